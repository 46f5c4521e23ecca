// Stand-in for the console framework's target-type metric label helper (host not available).
package oracle.sysman.emSDK.util.mtrx;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * Localizes metric labels and alert messages of a target type. Each target type may have two
 * resource bundles (generic and extended) named after the type; a text whose NLS id is not in
 * them is shown as the repository stored it.
 */
public class TargetMetricUtil
{
  private static final String BUNDLE_PREFIX = "oracle.sysman.resources.metrics.";

  private TargetMetricUtil()
  {
  }

  public static String getGenResourceBundleName(HttpServletRequest request, String targetType)
  {
    return BUNDLE_PREFIX + targetType + "Msg";
  }

  public static String getExtResourceBundleName(HttpServletRequest request, String targetType)
  {
    return BUNDLE_PREFIX + targetType + "ExtMsg";
  }

  /** The label of NLS id nlsId for the target type, or label when there is none. */
  public static String getLocalizedLabel(HttpServletRequest request, String targetType, String label,
                                         String nlsId)
  {
    String text = lookup(request, targetType, nlsId);
    return (text == null) ? label : text;
  }

  /**
   * The alert message of NLS id messageId (else the stored message) with its placeholders {0},
   * {1} ... filled from messageParams, a comma-separated list.
   */
  public static String getLocalizedSeverityMessage(HttpServletRequest request, String targetType,
                                                   String message, String messageId, String messageParams)
  {
    String text = lookup(request, targetType, messageId);
    if (text == null)
      text = message;
    if (text == null || messageParams == null || messageParams.length() == 0 || text.indexOf('{') < 0)
      return text;
    Vector params = new Vector();
    for (StringTokenizer st = new StringTokenizer(messageParams, ","); st.hasMoreTokens();)
      params.addElement(st.nextToken().trim());
    try
    {
      return new MessageFormat(text, NLSUtil.getClientLocale(request)).format(params.toArray());
    }
    catch (IllegalArgumentException e)
    {
      return text;
    }
  }

  /** The target type's display label, e.g. "oracle_database" -> "Database". */
  public static String getLocalizedTargetTypeLabel(HttpServletRequest request, String targetType)
  {
    String text = lookup(request, targetType, "TARGET_TYPE_LABEL");
    if (text != null || targetType == null)
      return text;
    String name = targetType.startsWith("oracle_") ? targetType.substring(7) : targetType;
    StringBuffer label = new StringBuffer();
    for (StringTokenizer st = new StringTokenizer(name, "_"); st.hasMoreTokens();)
    {
      String word = st.nextToken();
      if (label.length() > 0)
        label.append(' ');
      label.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
    }
    return label.toString();
  }

  private static String lookup(HttpServletRequest request, String targetType, String nlsId)
  {
    if (nlsId == null || nlsId.length() == 0 || targetType == null)
      return null;
    Locale locale = NLSUtil.getClientLocale(request);
    String[] names = { getExtResourceBundleName(request, targetType),
                       getGenResourceBundleName(request, targetType) };
    for (int i = 0; i < names.length; i++)
    {
      try
      {
        return ResourceBundle.getBundle(names[i], locale).getString(nlsId);
      }
      catch (MissingResourceException e)
      {
      }
    }
    return null;
  }
}
