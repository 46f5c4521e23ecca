// Stand-in for the UI framework's style interface (framework not available).
package oracle.cabo.style;

/**
 * A set of CSS properties; parsed properties are read by key (for example the font families).
 */
public interface Style
{
  public static final String FONT_FAMILIES_KEY = "fontFamilies";

  public String getProperty(String name);

  public Object getParsedProperty(Object key);
}
