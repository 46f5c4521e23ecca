// Stand-in for the UI framework's accessibility mode setting (framework not available).
package oracle.cabo.share.config;

/**
 * Reads the "accessibilityMode" setting: "inaccessible" turns accessibility features off.
 */
public class AccessibilityMode
{
  public static final String ACCESSIBILITY_MODE_PROPERTY = "accessibilityMode";
  public static final String INACCESSIBLE_MODE = "inaccessible";

  public static boolean isInaccessibleMode(Configuration config)
  {
    if (config == null)
      return false;
    Object mode = config.getProperty(ACCESSIBILITY_MODE_PROPERTY);
    return (mode != null) && INACCESSIBLE_MODE.equalsIgnoreCase(mode.toString().trim());
  }
}
