/*
 * Runs a RacState call on a background thread and lets a caller poll for its outcome. Each start
 * method clears the done flag and the result, then launches a thread. That thread stores the
 * DBStateResult, copies its error flag, type and output into this bean, and sets the done flag
 * last. The done flag is volatile and written after the other fields, so a caller who sees
 * processingDone() return true also sees the result and error values written before it.
 */
package oracle.sysman.emo.rac.state;

import oracle.sysman.emo.util.DBStateResult;

import org.apache.log4j.Category;

public class RacStateProcessBean
{
  // Data Members
  private volatile boolean m_processingDone = false;
  private Thread        m_progressThread = null;
  private String        m_processId      = null;
  private RacState      m_stateObj       = null;
  private DBStateResult m_result    = null;
  private int           m_opType;
  private boolean       m_isOpProcess    = false;
  private boolean       m_hasErr         = false;
  private int           m_errType;
  private String        m_errMsg         = null;

  private static Category s_log = Category.getInstance("em.rac.state");

  // Constructor/Initializer(s)...

  public RacStateProcessBean (RacState state, boolean isOpProcess)
  {
    // The id is the creation time in milliseconds, so it is only as distinct as the clock reading.
    m_processId = String.valueOf(System.currentTimeMillis());
    m_stateObj  = state;
    m_isOpProcess = isOpProcess;
  }

  public boolean processingDone ()
  {
    return m_processingDone;
  }

  public String getProcessId ()
  {
    return m_processId;
  }

  public int getOpType ()
  {
    return m_opType;
  }

  public void setOpType (int opType)
  {
    // OperationThread reads this when it runs, so it must be set before startOperationProcessing
    // is called.
    m_opType = opType;
  }

  public boolean isOpProcess ()
  {
    return m_isOpProcess;
  }

  public boolean hasError ()
  {
    return m_hasErr;
  }

  public int getErrorType ()
  {
    return m_errType;
  }

  public String getErrorMsg ()
  {
    return m_errMsg;
  }

  public DBStateResult getResult ()
  {
    return m_result;
  }

  // Status Page ...
  public void startPageLoadProcessing ()
  {
    m_processingDone = false;
    m_result = null;
    // From here until the new thread stores its result, getResult returns null.
    m_progressThread = new Thread(new StatusPageLoadThread());
    m_progressThread.start();
  }

  private class StatusPageLoadThread implements Runnable
  {
    public void run ()
    {
      if (s_log.isDebugEnabled())
        s_log.debug("RacStateProcessBean.StatusPageLoadThread.run: status page load thread has been launched.");

      m_result = m_stateObj.populateStatusPage();
      m_hasErr = m_result.hasErr();
      m_errType = m_result.getErrorType();
      // The result's output is kept as the error message.
      m_errMsg = m_result.getOutput();
      m_processingDone = true;
    }
  }

  // On Demand
  public void startOperationProcessing ()
  {
    m_processingDone = false;
    m_result = null;
    m_progressThread = new Thread(new OperationThread());
    m_progressThread.start();
  }

  private class OperationThread implements Runnable
  {
    public void run ()
    {
      if (s_log.isDebugEnabled())
        s_log.debug("RacStateProcessBean.OperationThread.run: dbstate operation thread has been launched.");

      // Uses whatever m_opType holds at the moment the thread runs.
      m_result = m_stateObj.doOperation(m_opType);
      m_hasErr = m_result.hasErr();
      m_errType = m_result.getErrorType();
      m_errMsg = m_result.getOutput();
      m_processingDone = true;
    }
  }
}
