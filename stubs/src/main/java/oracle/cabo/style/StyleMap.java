// Stand-in for the UI framework's style map interface (framework not available).
package oracle.cabo.style;

/**
 * Finds the named styles of a style sheet.
 */
public interface StyleMap
{
  public Style getStyleByName(StyleContext context, String name);
}
