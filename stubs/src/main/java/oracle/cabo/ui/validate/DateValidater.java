// Stand-in for the UI framework's date validater (framework not available).
package oracle.cabo.ui.validate;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import oracle.cabo.share.nls.LocaleContext;

/**
 * Formats and parses dates in the page's locale. A style is a DateFormat style (SHORT, MEDIUM,
 * LONG, FULL); -1 stands for the default date style (SHORT with a four-digit year) and any other
 * negative value for "no time part".
 */
public class DateValidater implements ClientValidater
{
  public DateValidater()
  {
    this(-1, -2);
  }

  public DateValidater(int dateStyle, int timeStyle)
  {
    _dateStyle = dateStyle;
    _timeStyle = timeStyle;
  }

  public String formatObject(Object value, LocaleContext context)
  {
    if (value == null)
      return null;
    return _format(context).format(value);
  }

  public Object parseString(String text, LocaleContext context) throws ParseException
  {
    if (text == null || text.trim().length() == 0)
      return null;
    DateFormat format = _format(context);
    ParsePosition pos = new ParsePosition(0);
    Date date = format.parse(text.trim(), pos);
    if (date == null || pos.getIndex() != text.trim().length())
      throw new ParseException(text, pos.getErrorIndex() < 0 ? pos.getIndex() : pos.getErrorIndex());
    return date;
  }

  private DateFormat _format(LocaleContext context)
  {
    Locale locale = (context == null) ? Locale.getDefault() : context.getLocale();
    int dateStyle = (_dateStyle < 0) ? DateFormat.SHORT : _dateStyle;
    DateFormat format;
    if (_timeStyle == -1)
      format = DateFormat.getDateTimeInstance(dateStyle, DateFormat.SHORT, locale);
    else if (_timeStyle < 0)
      format = DateFormat.getDateInstance(dateStyle, locale);
    else
      format = DateFormat.getDateTimeInstance(dateStyle, _timeStyle, locale);
    if (format instanceof SimpleDateFormat)
    {
      SimpleDateFormat sdf = (SimpleDateFormat)format;
      String pattern = sdf.toPattern();
      if (pattern.indexOf("yyyy") < 0 && pattern.indexOf("yy") >= 0)
        sdf.applyPattern(pattern.replaceFirst("y+", "yyyy"));
    }
    format.setLenient(false);
    if (context != null)
      format.setTimeZone(context.getTimeZone());
    return format;
  }

  private int _dateStyle;
  private int _timeStyle;
}
