// Stand-in for the UI framework's default style sheet (framework not available).
package oracle.cabo.style;

import java.util.Hashtable;

/**
 * The styles a page uses when no style sheet is configured: every named style is plain text in
 * the Java runtime's logical fonts, so charts fall back to fonts every runtime has.
 */
public class DefaultStyleMap implements StyleMap
{
  public static final String DEFAULT_FONT_FAMILY = "SansSerif, Dialog";

  public Style getStyleByName(StyleContext context, String name)
  {
    if (name == null)
      return null;
    synchronized (_styles)
    {
      CSSStyle style = (CSSStyle)_styles.get(name);
      if (style == null)
      {
        style = new CSSStyle();
        style.setProperty("font-family", DEFAULT_FONT_FAMILY);
        _styles.put(name, style);
      }
      return style;
    }
  }

  private Hashtable _styles = new Hashtable();
}
