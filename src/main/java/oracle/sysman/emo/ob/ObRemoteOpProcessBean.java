/*
 * Runs one remote operation on its own thread so that a page can poll for completion and then read
 * the outcome. The first constructor takes an ObObject and an obtool command line. The second
 * takes the arguments for VolumesDS.populate, which returns the ObObject. Callers set the
 * destination, call startProcessing, poll processingDone, and then read getResult and the error,
 * warning and info tables, all of which come from the shared ObObject.
 */
package oracle.sysman.emo.ob;

import java.util.ArrayList;
import java.util.Hashtable;

import oracle.sysman.db.ob.VolumesDS;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Data Source for @refresh tag to fire off thread for
 * polling/interrogating/progress bar judgement.
 *
 */
public class ObRemoteOpProcessBean
{

  // === INSTANCE DATA MEMBERS ===
  // Instance private member variables:
  private boolean m_processingDone    = false;
  private Thread  m_progressThread    = null;
  private ArrayList m_result          = null;
  private String m_processId          = null;
  private ObObject m_obj              = null;
  private String m_action             = null;
  private String m_command            = null;
  private String m_destination        = null;

  // populate args
  private VolumesDS m_vds             = null;
  private String m_adminHost          = null;
  private String m_adminHostOSUser    = null;
  private String m_adminHostOSPass    = null;
  private String m_att1               = null;
  private String m_att2               = null;
  private PageInfo m_pageInfo         = null;
  private EMConnection m_repConn      = null;

          

  // IMPORTANT NOTE:
  //   Call closeRepConnection() to close the repository connection.
  public ObRemoteOpProcessBean(ObObject obj, String obCmd)
  {
    // The id is the creation time in milliseconds, as a decimal string.
    this.m_processId = String.valueOf(System.currentTimeMillis());
    this.m_obj = obj;
    this.m_command = obCmd;
  }
  
// Volumes
  public ObRemoteOpProcessBean(VolumesDS vds,
    String adminHost, String osUser, String osPass, String att1, String att2,
    EMConnection repConn, PageInfo pageInfo)
  {
    this.m_processId = String.valueOf(System.currentTimeMillis());
    this.m_vds           = vds;
    this.m_adminHost     = adminHost;
    this.m_adminHostOSUser = osUser;
    this.m_adminHostOSPass = osPass;
    this.m_att1          = att1;
    this.m_att2          = att2;
    this.m_repConn       = repConn;
    this.m_pageInfo        = pageInfo;
  }

  public boolean processingDone()
  {
    return m_processingDone;
  }

  public VolumesDS getVolumesDS()
  {
    return m_vds;
  }

  public ArrayList getResult()
  {
    return m_result;
  }

  public String getAction()
  {
    return m_action;
  }

  public void setAction(String act)
  {
    this.m_action = act;
  }

  public String getDestination()
  {
    return m_destination;
  }

  public void setDestination(String dest)
  {
    this.m_destination = dest;
  }

  public String getCommand()
  {
    return m_command;
  }

  public Hashtable getErrors()
  {
    Hashtable errors = new Hashtable();

    // The volumes constructor leaves m_obj null until populate returns one. An empty table is
    // returned then, so callers never get null.
    if(m_obj != null){
      errors = m_obj.getErrors();
    }
    return errors;
  }

  public Hashtable getWarnings()
  {
    Hashtable warnings = new Hashtable();
    if(m_obj != null){
      warnings = m_obj.getWarnings();
    }
    return warnings;
  }

  public Hashtable getInfo()
  {
    Hashtable info = new Hashtable();
    if(m_obj != null){
      info = m_obj.getInfo();
    }
    return info;
  }

  public String getProcessId()
  {
    return m_processId;
  }
  
  /**
   * The flag and the result are cleared before the thread starts, so a poll made during this run
   * cannot see values left from an earlier run.
   */
  public void startProcessing()
  {
    m_processingDone = false;

    // Reset m_result as each has a one-shot use
    m_result = null;

    // Start the worker thread
    m_progressThread = new Thread(new ProgressThread());
    m_progressThread.start();
  }

  // Thread to run the remote operation
  private class ProgressThread implements Runnable {
    public void run()
    {
                
      // The destination must be set before startProcessing, because it is dereferenced here. Only
      // "manageVolumes" takes the populate path; any other value runs m_command.
      if(m_destination.equals("manageVolumes")){
        try{
          // The returned ObObject replaces m_obj, so the table getters and closeRepConnection then
          // use it. If populate throws, m_obj keeps its earlier value and m_result stays null.
          m_obj =
              m_vds.populate(m_repConn,
                             m_adminHost,
                             m_adminHostOSUser, m_adminHostOSPass,
                             m_att1, m_att2, m_pageInfo);
        }catch(Exception e){
          e.printStackTrace();
        }
      }else{
        // Element 0 is the script's return code as a string. For a non-"0" code,
        // handleRemoteOpError copies elements 1 and 2 into the errors table and yields an empty
        // list. For "0", handleOBError returns the untitled lines from index 2 on.
        m_result = m_obj.runObCommand(m_command);
                
        // This check is to handle OB perl script error conditions
        // like secure shell not found on target.
        if (! ((String)m_result.get(0)).equals("0")) {
          m_result = m_obj.handleRemoteOpError(m_result);
        }       
        else {
          m_result = m_obj.handleOBError(m_result);
                
        }
      }
                
      // Processing is done
      m_processingDone = true;
    }
  }

    /**
     * Does nothing when no ObObject is held.
     */
    public void closeRepConnection() {
        if (m_obj != null) {
            m_obj.closeRepConnection();
        }
    }
}
