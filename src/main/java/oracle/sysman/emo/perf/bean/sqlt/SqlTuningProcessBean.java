/*
 * Runs the creation and execution of a SQL tuning task on a background thread, while a caller
 * polls its progress. startProcessing starts ProgressThread, which picks one path by m_mode:
 * create and run at once for one statement, create and execute by schedule for one statement or an
 * existing STS, or create a new STS first and then tune it. Each successful step increments
 * numberOfStepsCompleted, and any failure stores a localized message in m_error and sets
 * m_encounterErrors. Once the worker sets m_executeSubmitted, processingDone() asks the task (and
 * its job) for status and counts the execute step. The setters the chosen mode reads, and setMode,
 * must be called before startProcessing.
 */
package oracle.sysman.emo.perf.bean.sqlt;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

// Creates (and, depending on the mode, runs or schedules) a SQL tuning task in a
// separate thread. Callers poll the progress through the percent completed, the
// step list and processingDone().
public class SqlTuningProcessBean
{

  /**
   * Mode values tested in ProgressThread.run to choose the processing path; only
   * RUN_IMMEDIATELY_FOR_NEW_SQL_SET changes the step count.
   */
  public static final int RUN_NOW_FOR_ONE_SQL = 1;
  public static final int RUN_IMMEDIATELY_FOR_ONE_SQL = 2;
  public static final int RUN_IMMEDIATELY_FOR_SQL_SET = 3; // used on an existing STS
  public static final int RUN_IMMEDIATELY_FOR_NEW_SQL_SET = 4; // used for a new STS and immediate tuning

  // Input data
  private int m_mode = RUN_NOW_FOR_ONE_SQL;
  
  // Processing data
  private boolean m_executeSubmitted = false;
  private boolean m_processingDone = false;
  private boolean m_processingCancelled = false;
  private boolean m_encounterErrors = false;
  private Thread m_progressThread = null;
  private String m_error = null;
  
  // Output data
  private int[] m_attrs = null;
  /**
   * Set once from the construction time in milliseconds, so callers can tell runs apart.
   */
  private String m_processId = null;
  
  // Local input data
  private Locale m_locale = null;
  private EMConnection m_conn = null;
  
  private String m_taskName = null;
  
  private SQLStmt m_sqlStmt = null;
  private String m_stsName = null;
  private String m_stsOwner = null;
  private ScheduleBean m_schedule = null;
  private TuningTask m_task = null;
  private boolean m_jobCreated = false;
  private SQLTuningSet m_sts = null;
  
  // Progress is measured in steps: create task and execute task, plus a
  // create STS step when tuning a new STS.
  public int NUM_STEPS = 2;
  /**
   * Incremented by the worker thread for each create step and by processingDone() for the execute
   * step; read by the progress and step-list getters.
   */
  public int numberOfStepsCompleted = 0;
  
    static final Category s_log = Category.getInstance( "em.db.perf.sql" );
    static Class sqlMsgClass;
    
  public SqlTuningProcessBean(Locale locale)
  {
    m_processId = String.valueOf(System.currentTimeMillis());
    m_locale = locale;
  }
  
  public int numSteps()
  {
    return NUM_STEPS;
  }
  
  public int getPercentCompleteData()
  {
    if (numberOfStepsCompleted == 0)
      return 0;
      
    // Integer division truncates, e.g. 2 of 3 steps gives 200/3 = 66.
    int result = numberOfStepsCompleted*100/NUM_STEPS;
    
    // Just in case
    if (result > 100)
      result = 100;

    return result;
  }

  public DataObjectList getAllStepsData()
  {
      // The message bundle is located through a class object that classForName loads once and
      // caches in sqlMsgClass.
      ResourceBundle msgs =  ResourceBundle.getBundle( ((sqlMsgClass == null) ? ( sqlMsgClass = classForName( "oracle.sysman.db.rsc.inst.SQLMsg" ) ) : sqlMsgClass).getName(), m_locale );    

      GenDataObjectList gdolist= new GenDataObjectList(false);
      DictionaryData item;
      
      // Steps below the completed count are marked done, the step at the count is current and
      // later ones are pending; e.g. with 1 of 2 completed, step 0 is done and step 1 is current,
      // and once all are completed no step is current.
      for (int i = 0; i < NUM_STEPS; i++)
      {
        item = new DictionaryData();
        if (i < numberOfStepsCompleted)
        {
          item.put("renderedDone", new Boolean(true));
          item.put("current", new Boolean(false));
        }
        else if (i == numberOfStepsCompleted)
        {
          item.put("renderedDone", new Boolean(false));
          item.put("current", new Boolean(true));
        }
        else
        {
          item.put("renderedDone", new Boolean(false));
          item.put("current", new Boolean(false));
        }

        String stepText = "";

        // With a new STS the labels shift by one, so index 0 is the create STS step and the
        // execute label moves to index 2.
        if (m_mode == RUN_IMMEDIATELY_FOR_NEW_SQL_SET)
        {
          if (i == 0)
            stepText = msgs.getString("CREATE_STS_STEP");
          else if (i == 1)
            stepText = msgs.getString("CREATE_TASK_STEP");
          else if (i ==2)
            stepText = msgs.getString("EXECUTE_TASK_STEP");
        }
        else
        {
          if (i == 0)
            stepText = msgs.getString("CREATE_TASK_STEP");
          else if (i ==1)
            stepText = msgs.getString("EXECUTE_TASK_STEP");
        }
        item.put("text", stepText);
        gdolist.addItem(item);
      }
      
      return gdolist;
  }
  
  public boolean encounterErrors()
  {
    return m_encounterErrors;
  }

  public boolean processingCancelled()
  {
    return m_processingCancelled;
  }

  public boolean processingDone()
  {
    // Before the worker has finished submitting, this returns the stored flag, which
    // startProcessing reset to false.
    if (m_executeSubmitted)
    {
      // A missing task or task name means creation failed, so the run never reports done and the
      // caller must check encounterErrors().
      if ((m_task == null) || (m_taskName == null))
      {
        m_processingDone = false;
      }
      else if (numberOfStepsCompleted == NUM_STEPS)
      {
        m_processingDone = true;
      }
      else
      {
        try
        {
          String status = m_task.getTaskStatus(m_taskName);

          // INITIAL or EXECUTING means the task is still running; any other status ends processing
          // and counts the execute step.
          if (status.equals("INITIAL") ||
              status.equals("EXECUTING"))
          {
            if (m_jobCreated)
            {
              // Any other job status means the job failed
              String jobStatus = m_task.getJobStatus(m_taskName);
              
              // A null job status is treated as still pending; an unexpected status records an
              // error but leaves the done flag unchanged, so the caller learns of the failure only
              // through encounterErrors().
              if ((jobStatus != null) &&
                  !jobStatus.equals("SCHEDULED") &&
                  !jobStatus.equals("RUNNING") &&
                  // just in case
                  !jobStatus.equals("SUCCEEDED"))
              {
                ResourceBundle msgs =
                  ResourceBundle.getBundle(((sqlMsgClass == null) ? (sqlMsgClass = classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                                            m_locale);    

                m_error = msgs.getString("TUNING_SQL_STMT_ERROR");
                Object params[] = {jobStatus};
                m_error += MessageFormat.format(msgs.getString("JOB_STATUS_MSG"), params);
                m_encounterErrors = true;              
              }
              // else just spin till the status != INITIAL or EXECUTING or
              // in the above case SCHEDULED
              // Do nothing and therefore the UI will continue constantly asking.
            }
            else
              m_processingDone = false;
          }
          else
          {
            m_processingDone = true;
            numberOfStepsCompleted++;  // track the execute step
          }
        }
        catch (SQLException e)
        {          
          String ornamsg = e.getMessage();
          
          ResourceBundle msgs =
             ResourceBundle.getBundle(((sqlMsgClass == null) ? (sqlMsgClass = classForName("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                                       m_locale);    
  
          m_error = msgs.getString("TUNING_SQL_STMT_ERROR") + ornamsg;
          m_encounterErrors = true;
          // A failed status query reports not done and flags an error rather than throwing.
          return false;
        }
      }
    }
    
    return m_processingDone;
  }
  
  public void setMode(int mode)
  {
    // Only this mode changes the step count, raising it to 3; call this before reading the steps
    // or the percentage.
    if (mode == RUN_IMMEDIATELY_FOR_NEW_SQL_SET)
    {
      // For this one, we have a create STS step
      NUM_STEPS = 3;
    }
    m_mode = mode;
  }

  public void setEMConnection(EMConnection conn)
  {
    m_conn = conn;
  }
  
  public void setSqlStmt(SQLStmt sqlStmt)
  {
    m_sqlStmt = sqlStmt;
  }
  
  public void setSTSName(String stsName)
  {
    m_stsName = stsName;
  }

  public void setSTSOwner(String stsOwner)
  {
    m_stsOwner = stsOwner;
  }
  
  public void setTask(TuningTask task)
  {
    m_task = task;
  }

  public void setSTS(SQLTuningSet sqlSTS)
  {
    m_sts = sqlSTS;
  }
  
  public void setScheduleBean(ScheduleBean scheduleBean)
  {
    m_schedule = scheduleBean;
  }
  
  public String getError()
  {
    return m_error;
  }
  
  public int[] getAttrs()
  {
    return m_attrs;
  }

  public String getProcessId()
  {
    return m_processId;
  }

  public void cancelProcessing()
  {
    m_processingCancelled = true;
  }

  public void startProcessing()
  {
    m_processingDone = false;
    m_processingCancelled = false;
    m_encounterErrors = false;
    m_error = null;
    
    // The worker runs asynchronously, so this returns at once and progress is read by polling.
    m_progressThread = new Thread(new ProgressThread());
    m_progressThread.start();
  }

  /**
   * Builds its own TuningTask on m_conn, replacing any task passed to setTask, always creates it
   * from SWRF data, and executes it synchronously. The execute step is not counted here;
   * processingDone() counts it after the task status leaves INITIAL/EXECUTING.
   */
  private void createRunTaskForOneStmt()
  {
    ResourceBundle msgs =  ResourceBundle.getBundle( ((sqlMsgClass == null) ? ( sqlMsgClass = classForName( "oracle.sysman.db.rsc.inst.SQLMsg" ) ) : sqlMsgClass).getName(), m_locale );    
    m_task = new TuningTask();

    try
    {
      m_task.initialize(m_conn);
    }
    catch (Exception e)
    {
      String ornamsg = e.getMessage();
      m_error = msgs.getString("CREATE_TASK_ERROR") + ornamsg;
      m_encounterErrors = true;
      return;
    }
    
    try
    {
      m_taskName = m_task.createFromSWRFForOneSQL(m_sqlStmt);
      numberOfStepsCompleted++;  // track the create task step
    }
    catch (SQLException e)
    {
      String ornamsg = e.getMessage();
      m_error = msgs.getString("CREATE_TASK_ERROR") + ornamsg;
      m_encounterErrors = true;
      return;
    }

    try
    {
      m_task.executeNow(m_taskName);
      m_attrs = m_task.getTaskDetailsForOneStmt(m_taskName);
    }
    catch (SQLException e)
    {
      String ornamsg = e.getMessage();
      m_error = msgs.getString("TUNING_SQL_STMT_ERROR") + ornamsg;
      m_encounterErrors = true;
      return;
    }
    
    // Executing without any task details is also reported as a tuning error.
    if (m_attrs == null)
    {
      m_error = msgs.getString("TUNING_SQL_STMT_ERROR");
      m_encounterErrors = true;
      return;
    }
  }
  
  protected void createTaskForOneStmt()
  {
    ResourceBundle msgs =  ResourceBundle.getBundle( ((sqlMsgClass == null) ? ( sqlMsgClass = classForName( "oracle.sysman.db.rsc.inst.SQLMsg" ) ) : sqlMsgClass).getName(), m_locale );    
    try
    {
      // A negative end snapshot id selects creation from the cursor cache; otherwise the task is
      // built from the SWRF snapshot range.
      if(m_sqlStmt.getEndSnapId()<0)
        m_taskName = m_task.createFromCacheForOneSQL(m_sqlStmt);
      else
        m_taskName = m_task.createFromSWRFForOneSQL(m_sqlStmt);
      numberOfStepsCompleted++;  // track the create task step
    }
    catch (SQLException e)
    {
      String ornamsg = e.getMessage();
      m_error = msgs.getString("CREATE_TASK_ERROR") + ornamsg;
      m_encounterErrors = true;

      return;
    }

    try
    {
      m_task.execute(m_schedule);
      // Marks that a scheduled job exists, so processingDone() also checks the job status while
      // the task is INITIAL or EXECUTING.
      m_jobCreated = true;
      m_attrs = m_task.getTaskDetailsForOneStmt(m_taskName);
    }
    catch (SQLException e)
    {
      String ornamsg = e.getMessage();
      m_error = msgs.getString("TUNING_SQL_STMT_ERROR") + ornamsg;
      m_encounterErrors = true;
      return;
    }
  }
  
  protected void createTaskForSTS()
  {
    ResourceBundle msgs =  ResourceBundle.getBundle( ((sqlMsgClass == null) ? ( sqlMsgClass = classForName( "oracle.sysman.db.rsc.inst.SQLMsg" ) ) : sqlMsgClass).getName(), m_locale );    
    try
    {
      // Uses the STS name and owner from the setters, or the values createSTS copied in for a new
      // set.
      m_taskName = m_task.createFromSTS(m_stsName,m_stsOwner);
      numberOfStepsCompleted++;  // track the create task for STS step
    }
    catch (SQLException e)
    {
      String ornamsg = e.getMessage();
      m_error = msgs.getString("CREATE_TASK_ERROR") + ornamsg;
      m_encounterErrors = true;
      return;
    }

    try
    {
      m_task.execute(m_schedule);
      m_jobCreated = true;
      m_attrs = m_task.getTaskDetailsForSTS(m_taskName);
    }
    catch (SQLException e)
    {
      String ornamsg = e.getMessage();
      m_error = msgs.getString("TUNING_SQL_STMT_ERROR") + ornamsg;
      m_encounterErrors = true;
    }
  }

  /**
   * Returns false on failure so the worker skips task creation for a set that was not created.
   */
  protected boolean createSTS()
  {
    ResourceBundle msgs =  ResourceBundle.getBundle( ((sqlMsgClass == null) ? ( sqlMsgClass = classForName( "oracle.sysman.db.rsc.inst.SQLMsg" ) ) : sqlMsgClass).getName(), m_locale );    
    try
    {
      m_sts.doCreateSTS(m_conn);
      // Copies the new set's name and owner so createTaskForSTS tunes the set just created.
      m_stsName = m_sts.getSTSName();
      m_stsOwner = m_sts.getSTSOwner();
      numberOfStepsCompleted++;  // track the create STS step
    }
    catch (SQLException e)
    {
      String ornamsg = e.getMessage();
      m_error = msgs.getString("CREATE_STS_ERROR") + ornamsg;
      m_encounterErrors = true;
      return false;
    }
    
    return true;
  }

  private class ProgressThread implements Runnable
  {
    public void run()
    {
      if (m_mode == RUN_NOW_FOR_ONE_SQL)
      {
        createRunTaskForOneStmt();
      }
      else
      if (m_mode == RUN_IMMEDIATELY_FOR_ONE_SQL)
      {
        createTaskForOneStmt();
      }
      else
      if (m_mode == RUN_IMMEDIATELY_FOR_SQL_SET)
      {
        // for instance, from existing STS
        createTaskForSTS();
      }
      else
      if (m_mode == RUN_IMMEDIATELY_FOR_NEW_SQL_SET)
      {
        // create the new STS first, then tune it
        if (createSTS())
          createTaskForSTS();
      }

      // Set even when a step failed, which lets processingDone() start answering; a missing task
      // name then keeps it returning false.
      m_executeSubmitted = true;
    }
  }
  
  // Sleeps for the given number of seconds.
  void sleep(int secs)
  {
    try
    {
      // An interrupt ends the sleep early and is silently ignored.
      Thread.sleep(secs*1000);
    }
    catch (InterruptedException e)
    {
    }
  }

    static Class classForName(String className)
    {
      try
      {
          // A missing class surfaces as NoClassDefFoundError, an unchecked error, so callers need
          // no checked-exception handling.
          return(Class.forName(className));
      }
      catch (ClassNotFoundException e)
      {
          throw new NoClassDefFoundError(e.getMessage());
      }
    }
}
