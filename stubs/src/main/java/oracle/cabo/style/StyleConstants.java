// Stand-in for the UI framework's style constants (framework not available).
package oracle.cabo.style;

/**
 * Names of the style properties a rendering context carries.
 */
public interface StyleConstants
{
  public static final String STYLE_MAP_PROPERTY = "styleMap";
}
