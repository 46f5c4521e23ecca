// Stand-in for the UI framework's number validater (framework not available).
package oracle.cabo.ui.validate;

import java.math.BigDecimal;
import java.text.ParseException;

import oracle.cabo.share.nls.LocaleContext;

/**
 * Accepts a decimal number.
 */
public class DecimalValidater implements ClientValidater
{
  public DecimalValidater()
  {
  }

  public Object parseString(String text, LocaleContext context) throws ParseException
  {
    if (text == null || text.trim().length() == 0)
      return null;
    try
    {
      return new BigDecimal(text.trim());
    }
    catch (NumberFormatException e)
    {
      throw new ParseException(text, 0);
    }
  }
}
