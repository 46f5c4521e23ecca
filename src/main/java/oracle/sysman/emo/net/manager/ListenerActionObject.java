package oracle.sysman.emo.net.manager;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.log4j.Category;

import oracle.sysman.emo.net.config.listener.ListenerBean;

/**
 * One state change of a listener (start, stop, restart, logging, tracing, making it a managed
 * target, ...), as the confirmation and progress pages show it: the listener, the action type
 * (ListenerManager constants), its argument (trace level, new port), the state before the
 * action and the texts that describe the operation and its outcome.
 */
public class ListenerActionObject
{
  private static Category s_log = Category.getInstance("oracle.sysman.emo.net.manager");
  private static final String MSG_BUNDLE = "oracle.sysman.db.rsc.net.lsnr.ListenerMsg";

  private String m_listenerName;
  private int m_actionType;
  private String m_arguments = "";
  private String m_targetName;
  private String m_password = null;
  private Locale m_locale = Locale.getDefault();

  private String m_okUrl = null;
  private String m_cancelUrl = null;
  private String m_originPage = null;
  private String m_defaultControllerURL = null;
  private int m_pageStatus = ListenerManager.UNKNOWN_ACTION;

  private String m_currentStateMsg = "";
  private String m_header = null;

  public ListenerActionObject(String listenerName, int actionType)
  {
    m_listenerName = listenerName;
    m_actionType = actionType;
    m_targetName = listenerName;
  }

  public String getListenerName() { return m_listenerName; }

  /** One of the action constants of ListenerManager. */
  public int getActionType() { return m_actionType; }

  /** The argument of the action: the trace level, or the new port of the target. */
  public String getArguments() { return m_arguments; }
  public void setArguments(String arguments) { m_arguments = (arguments == null) ? "" : arguments; }

  /**
   * The trace level a SET_TRACE action sets, as the listener page names it in the action's locale
   * (the texts Listeners.setTraceLevel compares it with): "off" or the level's name.
   */
  public String getTraceLevel()
  {
    return msg(isTraceOff() ? "TRACE_LEVEL_OFF" : ListenerBean.mapTraceLevelToID(m_arguments));
  }

  /** The managed target the listener is (or becomes). */
  public String getTargetName() { return m_targetName; }
  public void setTargetName(String targetName) { m_targetName = targetName; }

  public String getPassword() { return m_password; }
  public void setPassword(String password) { m_password = password; }

  public Locale getLocale() { return m_locale; }
  public void setLocale(Locale locale) { m_locale = (locale == null) ? Locale.getDefault() : locale; }

  public String getOkUrl() { return m_okUrl; }
  public void setOkUrl(String url) { m_okUrl = url; }

  public String getCancelUrl() { return m_cancelUrl; }
  public void setCancelUrl(String url) { m_cancelUrl = url; }

  public String getOriginPage() { return m_originPage; }
  public void setOriginPage(String page) { m_originPage = page; }

  public String getDefaultControllerURL() { return m_defaultControllerURL; }
  public void setDefaultControllerURL(String url) { m_defaultControllerURL = url; }

  /** The action the page was asked for. */
  public int getPageStatus() { return m_pageStatus; }
  public void setPageStatus(int status) { m_pageStatus = status; }

  private String msg(String key)
  {
    try
    {
      return ResourceBundle.getBundle(MSG_BUNDLE, m_locale).getString(key);
    }
    catch (MissingResourceException e)
    {
      s_log.warn("missing message " + key);
      return key;
    }
  }

  private String msg(String key, Object[] args)
  {
    return MessageFormat.format(msg(key), args);
  }

  /** Prefix of the message keys of this action. */
  private String keyPrefix()
  {
    switch (m_actionType)
    {
      case ListenerManager.START:        return "START";
      case ListenerManager.STOP:         return "STOP";
      case ListenerManager.RESTART:
      case ListenerManager.RELOAD:       return "RESTART";
      case ListenerManager.LOG_ENABLE:   return "LOG_ENABLE";
      case ListenerManager.LOG_DISABLE:  return "LOG_DISABLE";
      case ListenerManager.SET_TRACE:    return isTraceOff() ? "TRACE_DISABLE" : "TRACE_LEVEL";
      case ListenerManager.MAKE_TARGET:  return "MK_TARGET";
      case ListenerManager.LSNRCTRL_STATUS: return "LSNRCL_STATUS";
      default:                           return null;
    }
  }

  private boolean isTraceOff()
  {
    return m_arguments.length() == 0 || "OFF".equalsIgnoreCase(m_arguments);
  }

  /**
   * Reads the state of the listener that the action changes (running, logging or tracing, or
   * whether it is a managed target). A change the list asked for (CHANGE_STATE, CHANGE_LOGGING,
   * CHANGE_TRACE) becomes the action that state calls for: stop a running listener, start a
   * stopped one; turn logging off where it is on, else on; set the trace level.
   */
  public void updateCurrentState(ListenerManager manager)
  {
    ActionResult state = manager.getListenerState(m_listenerName);
    boolean running = state != null && state.wasSuccessful();
    if (m_actionType == ListenerManager.CHANGE_STATE)
      m_actionType = running ? ListenerManager.STOP : ListenerManager.START;
    else if (m_actionType == ListenerManager.CHANGE_TRACE)
      m_actionType = ListenerManager.SET_TRACE;
    else if (m_actionType == ListenerManager.CHANGE_LOGGING)
      m_actionType = (running && isLoggingOn(manager.getListenerLoggingState(m_listenerName)))
        ? ListenerManager.LOG_DISABLE : ListenerManager.LOG_ENABLE;
    switch (m_actionType)
    {
      case ListenerManager.LOG_ENABLE:
      case ListenerManager.LOG_DISABLE:
        if (!running)
          m_currentStateMsg = msg("LISTENER_DOWN_STATE");
        else
        {
          m_currentStateMsg = msg(isLoggingOn(manager.getListenerLoggingState(m_listenerName))
                                  ? "LOG_ENABLE_STATE" : "LOG_DISABLE_STATE");
        }
        break;
      case ListenerManager.SET_TRACE:
        if (!running)
          m_currentStateMsg = msg("LISTENER_DOWN_STATE");
        else
        {
          ActionResult trace = manager.getListenerTracingState(m_listenerName);
          String level = (trace == null) ? null : trace.getOutput();
          if (trace != null && trace.wasSuccessful() && level != null && level.trim().length() > 0
              && !"OFF".equalsIgnoreCase(level.trim()))
            m_currentStateMsg = msg("TRACE_ENABLE_STATE", new Object[] {level.trim()});
          else
            m_currentStateMsg = msg("TRACE_DISABLE_STATE");
        }
        break;
      case ListenerManager.MAKE_TARGET:
        m_currentStateMsg = msg("NO_TARGET_STATE");
        break;
      default:
        m_currentStateMsg = msg(running ? "START_STATE" : "STOP_STATE");
        break;
    }
    m_header = msg("CURRENT_STATE_HEADER", new Object[] {m_listenerName});
  }

  /** Whether the listener's log_status, as lsnrctl shows it, is on. */
  private static boolean isLoggingOn(ActionResult log)
  {
    return log != null && log.wasSuccessful() && log.getOutput() != null
      && "ON".equalsIgnoreCase(log.getOutput().trim());
  }

  /** The state of the listener before the action. */
  public String getCurrentStateMsg()
  {
    return m_currentStateMsg;
  }

  /** The header of the progress page: what is being done to which listener. */
  public void updateCurrentHeaderForProgress()
  {
    String prefix = keyPrefix();
    if (prefix == null)
      return;
    m_header = msg(prefix + "_PROCESS_DESC", new Object[] {m_listenerName, m_arguments});
  }

  public String getHeader()
  {
    if (m_header == null)
      m_header = msg("CURRENT_STATE_HEADER", new Object[] {m_listenerName});
    return m_header;
  }

  /** The name of the operation, e.g. "Stop Listener". */
  public String getOperationMsg()
  {
    switch (m_actionType)
    {
      case ListenerManager.LOG_ENABLE:  return msg("LOG_ENABLE_OP");
      case ListenerManager.LOG_DISABLE: return msg("LOG_DISABLE_OP");
      case ListenerManager.SET_TRACE:   return msg("SET_TRACE_OP");
      case ListenerManager.MAKE_TARGET: return msg("MAKE_TARGET");
      case ListenerManager.LSNRCTRL_STATUS: return msg("LSNRCL_STATUS_TITLE");
      default:
        String prefix = keyPrefix();
        return (prefix == null) ? msg("OPERATION") : msg(prefix + "_PROCESS_NAME");
    }
  }

  /** The title of the command output shown after the action. */
  public String getOutputDesc()
  {
    return msg("LSNRCTL_OUTPUT");
  }

  /** The outcome message of the action. */
  public String getOperationConfirmMsg(boolean success)
  {
    String prefix = keyPrefix();
    if (prefix == null || m_actionType == ListenerManager.LSNRCTRL_STATUS)
      return success ? "" : msg("NO_STATE_CHANGE");
    String second = (m_actionType == ListenerManager.MAKE_TARGET) ? "oracle_listener" : m_arguments;
    return msg(prefix + "_OPERATION_CNFM_" + (success ? "SUCC" : "FAIL"), new Object[] {m_listenerName, second});
  }

  public String toString()
  {
    return "ListenerActionObject[" + m_listenerName + ", " + m_actionType + ", " + m_arguments + "]";
  }
}
