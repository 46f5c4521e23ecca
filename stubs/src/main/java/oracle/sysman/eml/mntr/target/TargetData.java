// Stand-in for the monitoring framework's target display helpers: alert styles (framework not available).
package oracle.sysman.eml.mntr.target;

import oracle.cabo.style.CSSStyle;

public class TargetData
{
  /** Style of a warning alert count. */
  public static CSSStyle getWarningStyle()
  {
    CSSStyle s = new CSSStyle();
    s.setProperty("color", "#cc9900");
    s.setProperty("font-weight", "bold");
    return s;
  }

  /** Style of a critical alert count. */
  public static CSSStyle getCriticalStyle()
  {
    CSSStyle s = new CSSStyle();
    s.setProperty("color", "#cc0000");
    s.setProperty("font-weight", "bold");
    return s;
  }
}
