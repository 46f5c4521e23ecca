// Stand-in for the UI framework's locale context (framework not available).
package oracle.cabo.share.nls;

import java.util.Locale;
import java.util.TimeZone;

/**
 * The locale and time zone a page is formatted for.
 */
public class LocaleContext
{
  public LocaleContext(Locale locale)
  {
    _locale = (locale == null) ? Locale.getDefault() : locale;
  }

  public Locale getLocale()
  {
    return _locale;
  }

  public Locale getTranslationLocale()
  {
    return _locale;
  }

  public TimeZone getTimeZone()
  {
    return TimeZone.getDefault();
  }

  private Locale _locale;
}
