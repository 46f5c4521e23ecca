// Stand-in for the UI framework's graphics helpers (framework not available).
package oracle.cabo.style.util;

import java.awt.GraphicsEnvironment;

/**
 * Font checks against the local graphics environment.
 */
public class GraphicsUtils
{
  /**
   * Whether the named font (a family or a logical font) is available; the graphics environment
   * argument may be null for the local one.
   */
  public static boolean isFontName(GraphicsEnvironment env, String name)
  {
    if (name == null)
      return false;
    String n = name.trim();
    String[] logical = {"Serif", "SansSerif", "Monospaced", "Dialog", "DialogInput"};
    for (int i = 0; i < logical.length; i++)
      if (logical[i].equalsIgnoreCase(n))
        return true;
    try
    {
      if (env == null)
        env = GraphicsEnvironment.getLocalGraphicsEnvironment();
      String[] families = env.getAvailableFontFamilyNames();
      for (int i = 0; i < families.length; i++)
        if (families[i].equalsIgnoreCase(n))
          return true;
    }
    catch (Throwable t)
    {
      // headless or no fonts: only the logical fonts count
    }
    return false;
  }
}
