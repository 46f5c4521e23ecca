package oracle.sysman.db.dg;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.db.dg.util.DBInfo;
import oracle.sysman.db.dg.util.InstanceInfo;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * A superclass for all  DGBroker processing beans.
 * 
 */
public abstract class ProcessBean
{
  public static int SLOW = 1;
  public static int MEDIUM = 3;
  public static int PERSTEP = 5;

  protected String              primaryTarget = "";
  protected String              standbyTarget = "";
  protected String              stbyEMName = "";
  protected String              prmyEMName = "";
  protected String              primaryTargetType = "";
  protected String              standbyTargetType = "";
  protected String              primaryTargetAlertContentURL = "";
  protected String              standbyTargetAlertContentURL = "";

  public ResourceBundle         m_DGBundle = null;
  protected OracleConnection    repSess = null;
  protected PageInfo            m_pageInfo;
  private boolean               m_showCancel = true;
  private boolean               m_showAlertLogs = false;
  private Thread                progressThread = null;
  protected boolean             m_bWarnings = false;
  private String                WARNING;
  private final int             MAX_NOT_FINISHED = 95;
  private boolean               m_processingDone = false;
  protected boolean             m_processingCancelled = false;
  public String[]               m_steps;
  public int                    m_numberOfStepsCompleted = 0;
  private int                   m_percentComplete = 0;
  private int                   m_refreshType = MEDIUM;
  protected StringBuffer        m_output;
  protected static String       NL = "\n";
  private String                m_error;

  /**
   * Standard constructor
   * @param DGBundle The resource bundle
   * @param p        The page info
   */
  public ProcessBean(ResourceBundle DGBundle, PageInfo p)
  {
    m_DGBundle = DGBundle;
    m_pageInfo = p;
    WARNING =  m_DGBundle.getString("VERIFY_WARNING");
  }

  /**
   * Main method: This should only be called from the
   * <code>handleEvent</code> method in
   * the subclass.  If called otherwise, it will subvert the state the bean.
   */
  public void startProcessing()
  {
    //Set initial state
    m_output = new StringBuffer("");
    m_bWarnings = false;
    m_processingDone = false;
    m_processingCancelled = false;
    m_numberOfStepsCompleted = 0;
    // A fresh step array is built on each run. getAllStepsData() and numSteps() read it, so it
    // must be set before the worker thread starts.
    m_steps = initSteps();
    m_percentComplete = 0;
    //Start executing in background
    progressThread = new Thread(new ProgressThread());
    // The method returns right after start, without waiting for execute() to finish.
    progressThread.start();
  }

  public final int numSteps()
  {
    return m_steps.length;
  }

  /**
   * utility method to sleep for a given number of seconds.
   * @param sec The number of seconds to sleep
   */
  public void sleep(int sec)
  {
    try
    {
      Thread.sleep(1000*sec);
    }
    catch (InterruptedException ie){}
  }

  /**
   * Abstract method: Gets info  to display in processing/success messages.
   * @return String   The processing header.
   */
  public abstract String getHeader();

  /**
   * Abstract method: Gets info to display in processing/success messages.
   * @return String  The processing title.
   */
  public abstract String getTitle();

  /**
   * Abstract method: Gets info  to display in processing/success messages.
   * @return String  The processing description.
   */
  public abstract String getDescription();

  /**
   * Abstract method: Gets the long form description text.
   * @return String  The long form description text.
   */
  public abstract String getLongDescription();

  /**
   * Abstract method: Sets up the array of processing steps.
   * @return String[]  The array of processing steps.
   */
  protected abstract String[] initSteps();

  /**
   * Abstract method: The main workhorse method.  This is where we do the work
   * from the background thread.
   */
  protected abstract void execute();

  /** Abstract method: Gets unique page name (URL) for the
   * processing page displayed in the framework
   * @return String The page name.
   */
  protected abstract String getPageName();

  /**
   *  Gets the page name to which we forward in case of error during processing
   * @return String The destination page name.
   */
  protected abstract String getDestination();

  public void setPageInfo(PageInfo p)
  {
    m_pageInfo = p;
  }

  /**
   * This method "iterates" over all the processing steps and 
   * whether they are rendered (checked) or not (current).
   * It's returned as a DataObjectList for better iteration from the jsp.
   * @return DataObjectList The data.
   */
  public final DataObjectList getAllStepsData()
  {
    // This returns null rather than an empty list if processing has never started.
    if (m_steps == null)
      return null;
    GenDataObjectList doList = new GenDataObjectList(false);

    for (int i=0; i<m_steps.length; i++)
    {
      DictionaryData dd = new DictionaryData();
      // A step is marked done if its index is below the completed count. The step at exactly the
      // count is marked current, and later steps are marked neither.
      if (i < m_numberOfStepsCompleted)
      {
        dd.put("renderedDone", new Boolean(true));
        dd.put("current", new Boolean(false));
      }
      else
      if (i == m_numberOfStepsCompleted)
      {
        dd.put("renderedDone", new Boolean(false));
        dd.put("current", new Boolean(true));
      }
      else
      {
        dd.put("renderedDone", new Boolean(false));
        dd.put("current", new Boolean(false));
      }

      dd.put("text", m_steps[i]);
      doList.addItem(dd);
    }
    return doList;
  }

  public final void setDGBundle(ResourceBundle bundle)
  {
    m_DGBundle = bundle;
    // The array returned here is discarded, so m_steps keeps the strings from the previous bundle
    // until the next startProcessing().
    initSteps();
  }

  /**
   * @return boolean   Flag indicating whether the processing is done.
   */
  public final boolean processingDone()
  {
     return m_processingDone;
  }

  /**
   * This is called from subclasses when the processing is done.
   * It ends the processing progress bar.
   */
  public final void setProcessingDone()
  {
     m_processingDone = true;
     // The repository session is released as soon as work finishes. A later getRepSess() opens a
     // new one.
     cleanup();
  }
  
  /**
   * Default cancel button.
   */
  public String getCancelButton()
  {
    return m_DGBundle.getString("CANCEL");
  }

  /**
   * Call when each step is done to increment the number of completed steps.
   */
  public final void nextStep()
  {
    m_numberOfStepsCompleted++;
  }

  public void cancelProcessing()
  {
    // The session is closed even when processing already finished. The cancel message and flag are
    // only set while work is still in progress.
    cleanup();
    if (m_processingDone)
      return;

    writeProgress(m_DGBundle.getString("PROCESSING_CANCELLED"));

    if (StandbyUtil.logger.isInfoEnabled())
       StandbyUtil.logger.info ("ProcessBean.cancelProcessing!");
    // This only sets a flag. The worker thread is not interrupted, so execute() has to poll
    // processingCancelled() to stop early.
    m_processingCancelled = true;
  }

  public void handleCancel()
  {
      cleanup();
  }

  public void cleanup()
  {
      try
      {
         if (repSess != null)
         {
             if (StandbyUtil.logger.isInfoEnabled())
                  StandbyUtil.logger.info ("ProcessBean.cleanup: closing rep session.");
             JDBCUtil.close(repSess);
             repSess = null;
         }
      }
      catch (Exception e) { }
  }

  public OracleConnection getRepSess()
  {
    if (repSess == null)
    {
      getRepSession();
    }
    return repSess;
  }

  public void getRepSession()
  {
    // The session is reset to null first. If opening fails, callers see null rather than a stale,
    // closed session.
    repSess = null;

    try
    {
      repSess = StandbyUtil.getPrivateRepConnection(m_pageInfo);
    }
    catch (SQLException sqle)
    {
       StandbyUtil.logger.error("ProcessBean:getRepSession(): SQLException " + sqle);
       // On a SQL failure the error is also reported through the page. Any other failure is only
       // logged.
       StandbyUtil.handleError(m_pageInfo, sqle, m_DGBundle);
    }
    catch (Exception e)
    {
       StandbyUtil.logger.error("ProcessBean:getRepSession(): Exception " + e);
    }
  }

  /**
   * @return boolean   Flag indicating whether the processing has been
   * cancelled.
   */
  public final boolean processingCancelled()
  {
    return m_processingCancelled;
  }

  /**
   * @param  String   A line of progress to be written to the log.
   */
  public final void writeProgress(String _progress)
  {
    m_output.append(_progress + NL);
  }
  
  public final void writeProgressNONL(String _progress)
  {
    m_output.append(_progress);
  }
  
  /**
   * Writes a warning line to the progress output.
   * @param  String   A line of progress to be written to the log.
   */
  public void writeProgressWarn(String _progress)
  {
    m_bWarnings = true;
    // The localized warning prefix is read once, in the constructor.
    m_output.append(WARNING + _progress + NL);
  }

  /**
   * It's called to get the output data
   * to be written to the progress area. 
   * @return String  The output string.  
   */
  public final String getOutput()
  {
    return m_output.toString();
  }

  /**
   * The details of the logic
   * depend on whether refresh time per step is set or not.
   * @return int   The level of completion of the progress bar.
   */
  public final int getPercentCompleteData()
  {
    if (m_refreshType != PERSTEP)
    {  
      /*
      * If we finished everything, ignore the MAX_NOT_FINISHED
      */
      if ((m_processingDone) || (m_numberOfStepsCompleted == numSteps()))
      {
        return 100;
      }

      // Outside PERSTEP mode the bar moves by m_refreshType on every poll, whatever the real
      // progress. Each call to this getter therefore advances it. With MEDIUM (3), the bar reaches
      // 96 after 32 polls and is then held at MAX_NOT_FINISHED.
      m_percentComplete += m_refreshType;

      // The bar is held at 95 until every step is done, so it never shows complete while work is
      // still running. m_percentComplete keeps rising past 95 underneath; only the returned value
      // is clamped.
      if ((m_percentComplete > MAX_NOT_FINISHED) && (m_numberOfStepsCompleted < numSteps()))
        return MAX_NOT_FINISHED;
    }
    else
    {
      // No steps are complete yet, so this returns 0 without dividing. An empty step array would
      // make the division below throw.
      if (m_numberOfStepsCompleted == 0)
      return 0;

      // Each completed step is worth an equal share, rounded down. With 3 steps and 1 done this
      // gives 1*100/3 = 33, and with 2 done it gives 66. The cap only matters if nextStep() runs
      // more times than there are steps.
      m_percentComplete = m_numberOfStepsCompleted*100/numSteps();
      if (m_percentComplete > 100)
        m_percentComplete = 100;
    }
    return m_percentComplete;
  }

  /**
   * @param int   The number of the step in question.
   * @return boolean   Whether the step has been completed or not.
   */
  public final boolean isStepRendered(int step)
  {
    if (step < m_numberOfStepsCompleted)
      return true;
    return false;
  }

  public final void setError(String err)
  {
    m_error = err;
  }

  public final String getError()
  {
    return m_error;
  }

  /**
   * prevent rendering of the results JSP from continuing
   */
  public final boolean processingError()
  {
    if (m_error != null)
    {
      return true;
    }
    return false;
  } 

  /**
   * Default method to set if the Monitor Alert Log flag.
   */
  public void showAlertLogs(boolean b) 
  { 
    m_showAlertLogs = b; 
  }

  /**
   * Returns true if this is processing monitors and there is an alert log to
   * show.
   */
  public boolean getShowAlertLogs() 
  { 
    // In DGTestMode this returns true even when no alert-log URL is set.
    return ((m_showAlertLogs && 
      (!primaryTargetAlertContentURL.equals("") || 
      !standbyTargetAlertContentURL.equals(""))) || 
      StandbyUtil.getDGMode("DGTestMode"));
    //true if we want to test monitoring without a valid target
  }

  /**
   * Default method to sets whether to show the cancel button or not.
   */
  public void setShowCancel(boolean b) 
  { 
    m_showCancel = b; 
  }

  /**
   * Default method to find out whether to show the cancel button or not.
   */
  public boolean getShowCancel() 
  { 
    return m_showCancel; 
  }
  
  /**
   * Default method to find out whether to show the cancel button or not.
   */
  public boolean getShowNoCancel() 
  { 
    return !m_showCancel; 
  }

  /**
   * Set the type of refresh to use, PERSTEP or a percentage increment.
   */
  public void setRefreshType(int type)
  {
    m_refreshType = type;
  }


  /**
   * Method to set up the alert log target.
   * Needed for the alert log popup window
   * which needs to know which target's 
   * alert (or trace) logs to display.
   */
  public void setAlertLogTarget(DBInfo dbInfo, String emTarget)
  {
    //if rac and get master
    if (dbInfo.isRAC())
    {
      InstanceInfo sinfo = dbInfo.getMasterEMDInfo();
      if (sinfo != null)
      {
        // For RAC, the master instance's name is registered first with no EM name. The
        // database-level call below then overwrites the same primary or standby slot, so the
        // database name is the one kept.
        setAlertLogName(sinfo.getName(), null, dbInfo.isPrimary());
      }
    }
    setAlertLogName(dbInfo.getName(), emTarget, dbInfo.isPrimary());
  }

  /**
   * Method to set up the alert log target.
   */
  public void setAlertLogName(String name, String emName, boolean primary)
  {
    // A null or empty EM target name falls back to the database name.
    if (emName == null || emName.equals(""))
      emName = name;

      if (primary)
      {
         primaryTarget = name;
         prmyEMName = emName;
      }
      else
      {
         standbyTarget = name;
         stbyEMName = emName;
      }

      String              targetType = "oracle_database";
      String              urlPath = "database/monitoring/alertLogContent";

      HttpServletRequest req = m_pageInfo.getServletRequest();
      String contextPath = req.getContextPath();
      String pageUrl =  contextPath +  "/console/" + urlPath;
 
      Hashtable param = new Hashtable();
      Hashtable pageflowParam = new Hashtable(); 
      param.put("type",targetType);
      param.put("target",emName);
      pageflowParam.put("event", "doLoad");
      String uixUrl = URLUtil.getUixURL(req, m_pageInfo.getServletResponse(), m_pageInfo.getServletContext(),
                                  pageUrl, param,  pageflowParam);

      // Only the slot matching the primary flag is updated. The other role's URL keeps its earlier
      // value.
      if (primary)
         primaryTargetAlertContentURL = uixUrl;
      else
         standbyTargetAlertContentURL = uixUrl;
  }

  /**
   * Columns are rendered individually.
   */
  public boolean getShowStandbyAlertLog()
  {
    return (getShowAlertLogs() && !standbyTargetAlertContentURL.equals(""));
  }

  public boolean getShowPrimaryAlertLog()
  {
    return (getShowAlertLogs() && !primaryTargetAlertContentURL.equals(""));
  }

  public String getPrimaryTarget()
  {
    return primaryTarget;
  }

  public String getPrmyEMName()
  {
    return prmyEMName;
  }

  public String getStandbyTarget()
  {
    return standbyTarget;
  }

  public String getStbyEMName()
  {
    return stbyEMName;
  }

  public String getPrimaryTargetAlertURL()
  {
    return primaryTargetAlertContentURL;
  }

  public String getStandbyTargetAlertURL()
  {
    return standbyTargetAlertContentURL;
  }

  /**
   * Default method to sets whether to show a warning when the cancel button is pressed.
   */
  public boolean getShowCancelWarn() 
  { 
    return false; 
  }

  /**
   * Default method to return the warning to show if the ShowWarning is true.
   */
  public String getCancelWarn() 
  { 
    return ""; 
  }

  /**
   * Default method to return the warning type to show if there IS a ShowWarning.
   */
  public String getCancelWarnType() 
  { 
    return "none"; 
  }

  private class ProgressThread implements Runnable
  {
    /**
     * This does not override the outer handleCancel(). Nothing in the thread calls it.
     */
    public boolean handleCancel()
    {
      writeProgress(m_DGBundle.getString("PROCESSING_CANCELLED"));
      return false;
    }
    public void    run()
    {
      execute();
    }
  }
}
