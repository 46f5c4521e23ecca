package oracle.sysman.emo.adm.storage.tablespace;

import java.util.Hashtable;

import oracle.sysman.util.jdbc.EMConnection;

/**
 ** Progress bean that loads the segment list in a background thread.
 */
public class ShowSegmentsProcessBean
{
  private boolean m_processingDone = false;
  private Thread m_progressThread = null;
  private String m_processId = null;
  
  private EMConnection m_conn = null;
  private Hashtable m_errors = null;
  private ShowSegmentsBean m_bean = null;
  
  public ShowSegmentsProcessBean(EMConnection conn, ShowSegmentsBean bean)
  {
    // The start time in milliseconds serves as the process ID.
    m_processId = String.valueOf(System.currentTimeMillis());
    m_conn = conn;
    m_bean = bean;
    m_errors = new Hashtable();
  }
  
  public String getProcessId()
  {
    return m_processId;
  }
  
  public boolean processingDone()
  {
    return m_processingDone;
  }
  
  /**
   ** if any errors occurred return the mainText associated with error
   ** */
  public String getProcessingError()
  {
    // Returns only the "mainText" entry, which is null if some other key was stored.
    if (m_errors.size() > 0)
      return (String)m_errors.get("mainText");
    else
      return null;
  }
  
  public void startProcessing()
  {
    m_progressThread = new Thread(new ProgressThread());
    m_progressThread.start();
  }
  
  public void stopProcessing()
  {
    // Asks the bean to stop and marks the process done at once, so pollers stop waiting.
    m_bean.setStopInitSegments(true);
    // set to true just in case to allow client code
    // to get something back
    m_processingDone = true;
  }
  
  private void loadExtents()
  {
    // Clears any earlier stop request before the segments are loaded again.
    m_bean.setStopInitSegments(false);
    m_bean.initSegments(m_conn, m_errors);
    
    // Set even if errors were recorded; callers should check getProcessingError().
    m_processingDone = true;
  }
  
  private class ProgressThread implements Runnable
  {
    public void run()
    {
      loadExtents();
    }
  }
}
