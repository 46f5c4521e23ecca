package oracle.sysman.emo.rac.services;

import oracle.sysman.db.rac.util.SrvctlServiceInfo;

import org.apache.log4j.Category;

/**
 * This bean manages a processing thread which performs an operation
 * or loads page data for the main or detail page.
 */
public class RacServicesProcessBean 
{
  // whether the processing done yet -- default to false
  private volatile boolean m_processingDone = false;
  
  // the thread that does the processing
  private Thread m_progressThread = null;
  
  // id of the progressThread
  private String m_processId = null;
  
  // RacServices object that will be used to perform
  // the operation
  private RacServices m_servicesObj = null;
  
  // the result of the operation 
  private SrvctlServiceInfo m_result = null;
  
  // operation type
  private int m_opType;
  
  // if this process object is for operation or page load
  private boolean m_isOpProcess = false;
  
  // if this process is for a service operation
  private boolean m_isServiceOp = false;
  
  // whether or not page load was for main page
  private boolean m_loadMainPage = false;

  // whether or not detail page should be reloaded
  private boolean m_doFullRefresh = false;
  
  // op / page load result status
  private boolean m_hasErr = false;
  private int m_errType;
  private String m_errMsg = null;
    
  /**
   * Creates an operation processing bean for the specified service operation
   * @param servicesObj object that will be used to execute the operation
   * @param opType the type of the operation to execute
   * @param isServiceOp whether or not it's a service operation
   */
  public RacServicesProcessBean(RacServices servicesObj, int opType, 
                                boolean isServiceOp)
  {
    // The ID is the creation time in milliseconds, so two beans built in the same millisecond
    // share an ID.
    m_processId = String.valueOf(System.currentTimeMillis());
    m_servicesObj = servicesObj;
    m_opType = opType;
    m_isServiceOp = isServiceOp;
    // Marks this bean as an operation; only startOpProcessing uses the op type and service flag.
    m_isOpProcess = true;
  }

  /**
   * Creates a bean that will manage a page load thread for the main
   * or detail page
   * @param servicesObj the object that will be used to load the page data
   * @param isMainPage whether or not the main page is being loaded
   * @param doFullRefresh whether the detail page should be reloaded
   */
  public RacServicesProcessBean(RacServices servicesObj, boolean isMainPage, boolean doFullRefresh)
  {
    m_processId = String.valueOf(System.currentTimeMillis());
    m_servicesObj = servicesObj;
    m_loadMainPage = isMainPage;
    // Page-load beans leave m_opType at 0 and m_isServiceOp false.
    m_isOpProcess = false;
    m_doFullRefresh = doFullRefresh;
  }
    
  /**
   * Method that checks if the op is done
   * @return boolean true if done, false otherwise
   */
  public boolean processingDone()
  {
    return m_processingDone;
  }
  
  /**
   * Method to get the process ID
   * @return String servlet progress ID for the operation
   */
  public String getProcessId() { return m_processId; }

  /**
   * Returns the operation type
   * @return int the operation type
   */
  public int getOpType()
  {
    return m_opType;
  }
  
  /**
   * Returns whether or not this process object is an operation
   * @return boolean true if this is an operation false o/w
   */
  public boolean isOpProcess()
  {
    return m_isOpProcess;
  }

  /**
   * Returns whether or not this is a service operation
   * @return boolean true if this is a service operation, false o/w 
   */
  public boolean isServiceOp()
  {
    return m_isServiceOp;
  }
  
  /**
   * Returns whether an error occured
   * @return boolean true if error occured, false o/w
   */
  public boolean hasError()
  {
    return m_hasErr;
  }
  
  /**
   * Returns the error type
   * @return int the error type
   */
  public int getErrorType()
  {
    return m_errType;
  }
  
  /**
   * Returns the error msg
   */
  public String getErrorMsg()
  {
    return m_errMsg;
  }
  
  /**
   * Returns whether the main page is being loaded
   * @return boolean whether the main page is being loaded
   */
  public boolean isMainPage()
  {
    return m_loadMainPage;
  }
  
  /**
   * Returns the result of the operation 
   * @return SrvctlServiceInfo result of the operation
   */
  public SrvctlServiceInfo getResult()
  {
    return m_result;  
  }
  
  /**
   * Starts processing the service operation
   */
  public void startOpProcessing()
  {
    // Done and result are reset before the thread starts, so a poller never sees results from an
    // earlier run.
    m_processingDone = false;
    m_result = null;
    // start the thread that will do the operation
    this.m_progressThread = new Thread(new OpThread());
    this.m_progressThread.start();
  }
  
  /**
   * Thread class which actually executes the operation
   */
  private class OpThread implements Runnable
  {
    public void run()
    {
      // execute operation on the service
      if (s_log.isDebugEnabled())
        s_log.debug("RacServicesProcessBean.OpThread.run: operation thread has been launched.");
      // The result is dereferenced at once, so doOperation must not return null, or the thread
      // dies and m_processingDone stays false.
      m_result = m_servicesObj.doOperation(m_opType, m_isServiceOp);
      // Error fields are copied before m_processingDone is set, so a caller that waits for done
      // can read them. m_processingDone is volatile, so a thread that sees done also sees
      // these writes.
      m_hasErr = m_result.hasError();
      m_errType = m_result.getErrorType();
      m_errMsg = m_result.getErrorMsg();
      // set variable to indicate that processing is done
      m_processingDone = true;
    }
  }

  /**
   * Starts page load processing for a main / detail page
   */
  public void startPageLoadProcessing()
  {
    m_processingDone = false;
    m_result = null;
    // check if it's a main or detail page load thread 
    if (m_loadMainPage)
      // start the thread that will do the op
      this.m_progressThread = new Thread(new MainPageLoadThread());
    else 
      this.m_progressThread = new Thread(new DetailPageLoadThread());
    // launch the thread
    this.m_progressThread.start();
  }
  
  /**
   * Thread class which actually loads the page data for main page
   */
  private class MainPageLoadThread implements Runnable
  {
    public void run()
    {
      // load the main page data
      if (s_log.isDebugEnabled())
        s_log.debug("RacServicesProcessBean.MainPageLoadThread.run: main page load thread has been launched.");
      // The main page thread leaves m_result null; callers read errors through the error getters,
      // not getResult.
      m_servicesObj.populateMainPage();
      m_hasErr = m_servicesObj.mainResultHasError();
      m_errType = m_servicesObj.getMainErrorType();
      m_errMsg = m_servicesObj.getMainErrorMsg();
      // set variable to indicate that processing is done
      m_processingDone = true;
    }
  }
  
  /**
   * Thread class which actually loads the page data for detail page
   */
  private class DetailPageLoadThread implements Runnable
  {
    public void run()
    {
      // load the detail page data
      if (s_log.isDebugEnabled())
        s_log.debug("RacServicesProcessBean.DetailPageLoadThread.run: detail page load thread has been launched.");
      // The full-refresh flag given to the constructor is passed through to the detail page load.
      m_servicesObj.populateDetailPage(m_doFullRefresh);
      m_hasErr = m_servicesObj.detailResultHasError();
      m_errType = m_servicesObj.getDetailErrorType();
      m_errMsg = m_servicesObj.getDetailErrorMsg();
      // set variable indicating that processing is done
      m_processingDone = true;
    }
  }

  private static Category s_log = Category.getInstance("em.rac.services");
}
