// Stand-in for the UI framework's style context (framework not available).
package oracle.cabo.style;

import oracle.cabo.share.nls.LocaleContext;

/**
 * The locale a style sheet is chosen for.
 */
public class StyleContext
{
  public StyleContext(LocaleContext localeContext)
  {
    _localeContext = localeContext;
  }

  public LocaleContext getLocaleContext()
  {
    return _localeContext;
  }

  private LocaleContext _localeContext;
}
