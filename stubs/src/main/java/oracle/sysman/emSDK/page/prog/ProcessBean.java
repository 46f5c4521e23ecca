// Stand-in for the console framework's progress-page process: named steps run on a processing object (host not available).
package oracle.sysman.emSDK.page.prog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Category;

/**
 * A long operation shown on a progress page. Each step names a public no-argument method of the
 * processing object, run in order; a step fails when its method throws. With a method name set,
 * that one method runs all steps and reports them itself (setLastExecutedStep,
 * setSuccessForStep) through getProcessBean(). The page texts, the return URL and the events
 * to send back are kept here too.
 */
public class ProcessBean
{
  public static final String SESSION_ATTR = ProcessBean.class.getName();

  public static final int NOT_RUN = 0;
  public static final int SUCCEEDED = 1;
  public static final int FAILED = 2;

  private static final Category s_log = Category.getInstance(ProcessBean.class.getName());
  private static final ThreadLocal s_current = new ThreadLocal();

  private Vector m_stepIds = new Vector();
  private Vector m_stepTexts = new Vector();
  private int[] m_status = new int[0];
  private int m_lastExecutedStep = -1;
  private Object m_processingObject;
  private String m_methodName;
  private boolean m_clientUpdatedStatus;
  private String m_pageHeader;
  private String m_primaryMessage;
  private String m_secondaryMessage;
  private String m_returnURL;
  private String m_successEventName;
  private String m_errorEventName;
  private String m_cancelEventName;
  private String m_selectedGlobalTabOrButton;
  private String m_selectedGlobalHeader;
  private String m_helpTopic;
  private String m_errorMessage;
  private boolean m_done;

  public ProcessBean()
  {
  }

  /** The process whose steps are running on this thread, or null. */
  public static ProcessBean getProcessBean()
  {
    return (ProcessBean) s_current.get();
  }

  public void addStep(String stepId, String stepText)
  {
    m_stepIds.addElement(stepId);
    m_stepTexts.addElement(stepText);
    int[] status = new int[m_stepIds.size()];
    System.arraycopy(m_status, 0, status, 0, m_status.length);
    m_status = status;
  }

  public int getStepCount() { return m_stepIds.size(); }

  public String getStepText(int i) { return (String) m_stepTexts.elementAt(i); }

  public int getStepStatus(int i) { return m_status[i]; }

  public void setProcessingObject(Object processingObject) { m_processingObject = processingObject; }

  public void setMethodName(String methodName) { m_methodName = methodName; }

  public void setClientUpdatedStatus(boolean clientUpdated) { m_clientUpdatedStatus = clientUpdated; }

  public void setLastExecutedStep(int step) { m_lastExecutedStep = step; }

  public int getLastExecutedStep() { return m_lastExecutedStep; }

  public void setSuccessForStep(int step)
  {
    if (step >= 0 && step < m_status.length)
      m_status[step] = SUCCEEDED;
  }

  public void setPageHeader(String header) { m_pageHeader = header; }

  public String getPageHeader() { return m_pageHeader; }

  public void setPrimaryMessage(String msg) { m_primaryMessage = msg; }

  public String getPrimaryMessage() { return m_primaryMessage; }

  public void setSecondaryMessage(String msg) { m_secondaryMessage = msg; }

  public String getSecondaryMessage() { return m_secondaryMessage; }

  public void setReturnURL(String url) { m_returnURL = url; }

  public String getReturnURL() { return m_returnURL; }

  public void setSuccessEventName(String name) { m_successEventName = name; }

  public String getSuccessEventName() { return m_successEventName; }

  public void setErrorEventName(String name) { m_errorEventName = name; }

  public String getErrorEventName() { return m_errorEventName; }

  public void setCancelEventName(String name) { m_cancelEventName = name; }

  public String getCancelEventName() { return m_cancelEventName; }

  public void setSelectedGlobalTabOrButton(String name) { m_selectedGlobalTabOrButton = name; }

  public String getSelectedGlobalTabOrButton() { return m_selectedGlobalTabOrButton; }

  public void setSelectedGlobalHeader(String name) { m_selectedGlobalHeader = name; }

  public String getSelectedGlobalHeader() { return m_selectedGlobalHeader; }

  public void setHelpTopic(String topic) { m_helpTopic = topic; }

  public String getHelpTopic() { return m_helpTopic; }

  public String getErrorMessage() { return m_errorMessage; }

  public boolean isDone() { return m_done; }

  /** Whether every step ran and succeeded. */
  public boolean isSuccessful()
  {
    if (!m_done || m_errorMessage != null)
      return false;
    for (int i = 0; i < m_status.length; i++)
      if (m_status[i] != SUCCEEDED)
        return false;
    return true;
  }

  /** Keeps the process in the session, where the progress page finds it. */
  public void storeData(HttpServletRequest request)
  {
    HttpSession session = request.getSession(true);
    session.setAttribute(SESSION_ATTR, this);
  }

  /** The process kept in the session, or null. */
  public static ProcessBean getStoredData(HttpServletRequest request)
  {
    HttpSession session = request.getSession(false);
    return (session == null) ? null : (ProcessBean) session.getAttribute(SESSION_ATTR);
  }

  /** Runs the steps (once). */
  public synchronized void run()
  {
    if (m_done)
      return;
    Object previous = s_current.get();
    s_current.set(this);
    try
    {
      if (m_methodName != null)
      {
        invoke(m_methodName);
        if (!m_clientUpdatedStatus && m_errorMessage == null)
          for (int i = 0; i < m_status.length; i++)
            m_status[i] = SUCCEEDED;
        if (m_clientUpdatedStatus)
          for (int i = 0; i < m_status.length; i++)
            if (m_status[i] != SUCCEEDED)
              m_status[i] = FAILED;
      }
      else
      {
        for (int i = 0; i < m_stepIds.size(); i++)
        {
          m_lastExecutedStep = i;
          if (!invoke((String) m_stepIds.elementAt(i)))
          {
            m_status[i] = FAILED;
            break;
          }
          m_status[i] = SUCCEEDED;
        }
      }
    }
    finally
    {
      s_current.set(previous);
      m_done = true;
    }
  }

  private boolean invoke(String methodName)
  {
    if (m_processingObject == null)
    {
      m_errorMessage = "no processing object for step " + methodName;
      return false;
    }
    try
    {
      Method m = m_processingObject.getClass().getMethod(methodName, new Class[0]);
      m.invoke(m_processingObject, new Object[0]);
      return true;
    }
    catch (InvocationTargetException e)
    {
      Throwable cause = e.getTargetException();
      s_log.error("step " + methodName + " failed", cause);
      m_errorMessage = (cause.getMessage() == null) ? cause.toString() : cause.getMessage();
    }
    catch (Exception e)
    {
      s_log.error("step " + methodName + " cannot run", e);
      m_errorMessage = e.toString();
    }
    return false;
  }
}
