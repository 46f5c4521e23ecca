// Stand-in for the console framework's help topic holder (host not available).
package oracle.sysman.emSDK.util.help;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;

/** The help topic of the page being rendered, kept as a request attribute. */
public class Help
{
  /** Request attribute holding the topic id. */
  public static final String HELP_TOPIC_ATTR = "oracle.sysman.emSDK.util.help.topic";

  private Help()
  {
  }

  public static void setHelpTopic(HttpServletRequest request, String topic)
  {
    if (request != null)
      request.setAttribute(HELP_TOPIC_ATTR, topic);
  }

  public static void setHelpTopic(BajaContext context, String topic)
  {
    if (context == null)
      return;
    ServletRequest request = context.getServletRequest();
    if (request != null)
      request.setAttribute(HELP_TOPIC_ATTR, topic);
  }

  public static String getHelpTopic(HttpServletRequest request)
  {
    Object topic = (request == null) ? null : request.getAttribute(HELP_TOPIC_ATTR);
    return (topic == null) ? null : topic.toString();
  }
}
