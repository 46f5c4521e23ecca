package oracle.sysman.emo.util.data;

import oracle.sysman.emo.util.DBJobObject;

/**
 *  Class to perform processing for export/import estimate in separate
 *  thread.
 *
 */
public class EstimateResultsProcessBean
{
  /**
   * This field and m_processingDone are written by the worker thread and read by other threads,
   * so both are volatile.
   */
  private volatile String m_error=null;
  private Thread progressThread=null;
  // If processingDone is true, it may mean it is done successfully or
  // failed. If m_error is not null, it failed, otherwise, it is successful done.
  private volatile boolean m_processingDone = true;
  private DBJobObject m_bean=null;

  public EstimateResultsProcessBean(DBJobObject bean)
  {
    m_bean = bean;
  }
  /**
   *  start estimating in separate thread. Once done, m_error
   *  will hold the error message if it failed. If m_error
   *  is null, it was successful.
   */
  public void startProcessing()
  {
    // Flags are reset before the thread starts, so a poller never sees the previous run's result
    // as current.
    m_processingDone = false;
    m_error = null;

    // Call in separate thread 
    progressThread = new Thread(new ProgressThread());
    progressThread.start();
  }

  public final boolean processingDone()
  {
    return m_processingDone;
  }

  /**
   *  Set processing done to true right now. 
   */
  public final void setProcessingDone()
  {
    // This can mark the work as done while the worker is still running. The worker will set it to
    // true again when it finishes.
    m_processingDone = true;
  }
  public final String getError()
  {
    return m_error;
  }

  /**
   *  Indicate if failed or not
   */
  public final boolean processingError()
  {
    if(m_error != null)
      return true;
    else
      return false;
  }
  
  /**
   * Only ExportBean and ImportBean get an estimate. Any other DBJobObject, or a null bean,
   * finishes at once with no error.
   */
  private class ProgressThread implements Runnable
  {
    public void run()
    {
      try
      {
        if(m_bean != null)
        {
          if(m_bean instanceof ExportBean)
            ((ExportBean)m_bean).estimateNow();
          else if(m_bean instanceof ImportBean)
            ((ImportBean)m_bean).estimateNow();
        }  
      }
      catch(Exception e)
      {
        m_error = (e.getMessage() != null) ? e.getMessage() : e.toString();
      }
      // Set this to true in any case even if something failed
      m_processingDone = true;
    }
  }

}
