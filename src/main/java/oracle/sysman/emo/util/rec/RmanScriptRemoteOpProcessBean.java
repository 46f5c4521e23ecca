package oracle.sysman.emo.util.rec;

import java.util.ArrayList;

/**
 RmanScriptRemoteOpProcessBean is
 - a bean which runs an rman script through an RmanObject.
 - contains a thread for background processing
*/
public class RmanScriptRemoteOpProcessBean
{
  private boolean  m_processingDone = false;
  private Thread   m_progressThread = null;
  private ArrayList m_result = null;
  /**
    ID of the process.
  */
  private String m_processId = null;

  /**
    The RmanObject interfacing with the rman server.
  */
  private RmanObject m_rmanObj = null;

  /**
    The rman script to run.
  */
  private String m_rmanScript = null;

  /**
    The action associated with this process.
  */
  private String m_action = null;

  public RmanScriptRemoteOpProcessBean(RmanObject rmanObj, String rmanScript)
  {
    // the current time is used as the process ID
    m_processId = String.valueOf(System.currentTimeMillis());
    m_rmanObj = rmanObj;
    m_rmanScript = rmanScript;
  }

  public boolean processingDone() 
  { 
    return m_processingDone;
  }

  public ArrayList getResult() 
  {
    return m_result;
  }

  public String getRmanScript()
  {
    return m_rmanScript;
  }

  public String getProcessId()
  {
    return m_processId;
  }

  public void setAction(String action)
  {
    m_action = action;
  }

  public String getAction()
  {
    return m_action;
  }

  public void startProcessing() 
  {
    // start progress thread
    m_processingDone = false;
    // Each start clears the previous result. Starting again while a run is still going starts a
    // second thread that writes into the same fields.
    m_result         = null;
    m_progressThread = new Thread(new ProgressThread());
    m_progressThread.start();
  }

  private class ProgressThread implements Runnable 
  {
    public void run() 
    {
      // run rman script
      m_result = m_rmanObj.rmanScriptRemoteOp(m_rmanScript);
      // The flag is not volatile and no lock is taken, so a thread polling processingDone() may
      // not see the update. The result is written before the flag is set.
      m_processingDone = true;
    }
  }
}
