package oracle.sysman.emo.perf.bean.sqlt;

import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Tuning task results that can be browsed. It loads and caches the tuning results such as
 * statements, actions, errors and miscellaneous findings on request.
 * 
 * Either the task id (setTaskId) or the task name (setTaskName) must be supplied;
 * the other one is queried when needed.
 */

public class TuningResults extends DBMonitoringObject
{
  static final Category s_log = Category.getInstance("em.db.perf.sql");
  
  /* attributes */
  private EMConnection connection;
  private String taskName;
  private int taskId = -1;
  private String taskStatus;
  private int recommendationCount = -1;
  private Hashtable taskParams;
  private int tunedObjectType = -1;
  private String tunedStmtSignature;
  private String tunedStsName;
  private String tunedStsOwner;
  private int tunedStsId = -1;
  private Date executionStartDate;
  private Date executionEndDate;

  private Vector resultStmts;
  private long m_lastUpdatedTime;
  
  // constants
  public final static int TYPE_STMT = 7;
  public final static int TYPE_STS = 8;

  /**
   * This is called automatically when the bean is instantiated.
   * @param connection the connection to the database of interest.
   */
  protected void init(EMConnection connection) throws Exception
  {
    this.connection = connection;
  }
  
  /**
   * Return EMConnection object.
   */
  public EMConnection getEMConnection()
  {
    return connection;
  }

  /**
   * Return the name for this tuning results page
   * @return new header
   */
  public String getHeader()
  {  
    // sqlMsgClass is resolved once and cached in a static field. A missing class surfaces as
    // NoClassDefFoundError.
    ResourceBundle bundle = ResourceBundle.getBundle(sqlMsgClass == null ?
                 (sqlMsgClass = classForName("oracle.sysman.db.rsc.inst.SQLMsg")).getName() : sqlMsgClass.getName(), getLocale());
    
    try
    {
      // getTaskName may query the database; on any failure the header is shown without the name.
      return bundle.getString("RST_PAGE_HEADER") + getTaskName();
    }
    catch(Exception e)
    {
      return bundle.getString("RST_PAGE_HEADER");
    }
  }

  /* access methods */
  /**
   * Return tuning task name, which will be obtained if not set.
   * @return tuning task name
   */
  public String getTaskName() throws SQLException, SQLTuningException
  {
    // queryTaskLog needs the id. If only a name was given, it is used first to look the id up; if
    // neither was given, SQLTuningException is thrown from queryTaskId.
    if (taskName == null) {
      queryTaskLog();
    }
    return taskName;
  }
  /**
   * Set tuning task name.
   * @param newTaskName tuning task name
   */
  public void setTaskName(String newTaskName)
  {
    taskName = newTaskName;
  }
  /**
   * Set tuning task id.
   * @param newTaskId tuning task id
   */
  public void setTaskId(int newTaskId)
  {
    taskId = newTaskId;
  }
  /**
   * Get the task id from the task name.
   */
  private void queryTaskId() throws SQLException, SQLTuningException
  {
    // Without the name the id cannot be looked up. Since queryTaskLog needs the id, a bean with
    // neither name nor id fails here.
    if (taskName == null)
    {
      ResourceBundle bundle = ResourceBundle.getBundle(sqlMsgClass == null ?
               (sqlMsgClass = classForName("oracle.sysman.db.rsc.inst.SQLMsg")).getName() : sqlMsgClass.getName(), getLocale());
      String msg = bundle.getString("TASKNAME_ID_UNKNOWN");
      throw new SQLTuningException(msg);
    }

    PreparedStatement statement = null;
    ResultSet resultSet = null;
    
    try
    {
      statement = connection.prepareStatement(TuningSQL.getTaskId);
      statement.setString(1, taskName);
      // The lookup is also filtered by the connected user's name, so tasks with the same name in
      // other schemas are not matched.
      statement.setString(2, connection.getUsername());
      resultSet = statement.executeQuery();
      
      if (resultSet.next())
      {
        taskId = resultSet.getInt(1);
      }
    }
    finally
    {
      JDBCUtil.close(statement, resultSet);
    }
  }

  /**
   * Return task id, which will be obtained if not set.
   * @return task id
   */
  public int getTaskId() throws SQLException, SQLTuningException
  {
    // -1 means not yet known. A task name that matches no row for the current user leaves taskId
    // at -1, and the next call queries again.
    if (taskId == -1)
    {
      queryTaskId();
    }
    return taskId;
  }
  /**
   * Get the task information recorded for this task.
   */
  private void queryTaskLog() throws SQLException, SQLTuningException
  {
    PreparedStatement statement = null;
    ResultSet resultSet = null;

    try
    {
      statement = connection.prepareStatement(TuningSQL.getTaskLog);
      statement.setInt(1, getTaskId());
      resultSet = statement.executeQuery();

      // One row fills name, status, count and both dates together, so any of their getters loads
      // all five. A null status or date in that row makes its getter query again on every call.
      if (resultSet.next())
      {
        taskName = resultSet.getString(1);
        taskStatus = resultSet.getString(2);
        recommendationCount = resultSet.getInt(3);
        executionStartDate = resultSet.getTimestamp(4);
        executionEndDate = resultSet.getTimestamp(5);
      }
      else
      {
        ResourceBundle bundle = ResourceBundle.getBundle(sqlMsgClass == null ?
                 (sqlMsgClass = classForName("oracle.sysman.db.rsc.inst.SQLMsg")).getName() : sqlMsgClass.getName(), getLocale());
        
        String taskIdString = String.valueOf(getTaskId());
        Object[]args = new Object[]{taskIdString};
        String errorMessage = MessageFormat.format(bundle.getString("NO_TASK_LOG_FOUND"), args);
        throw new InvalidTaskException(errorMessage);
      }
    }
    finally
    {
      JDBCUtil.close(statement, resultSet);
    }
  }

  /**
   * Return the execution start date.
   * @return execution start date
   */
  public Date getExecutionStartDate() throws SQLException, SQLTuningException
  {
    if (executionStartDate == null)
    {
      queryTaskLog();
    }
    return executionStartDate;
  }
  
  /**
   * Return the execution end date.
   * @return execution end date
   */
  public Date getExecutionEndDate() throws SQLException, SQLTuningException
  {
    if (executionEndDate == null)
    {
      queryTaskLog();
    }
    return executionEndDate;
  }

  /**
   * Return the task status, which will be obtained if not set.
   * @return task status
   */
  public String getTaskStatus() throws SQLException, SQLTuningException
  {  
    if (taskStatus == null)
    {
      queryTaskLog();
    }
    return taskStatus;
  }
  /**
   * Return the number of recommendations of this tuning task.
   * @return recommendation count
   */
  public int getRecommendationCount() throws SQLException, SQLTuningException
  {
    if (recommendationCount == -1)
    {
      queryTaskLog();
    }
    return recommendationCount;
  }
  /**
   * Get the parameters for the given task.
   */
  private void queryTaskParams() throws SQLException, SQLTuningException
  {
    taskParams = new Hashtable();

    PreparedStatement statement = null;
    ResultSet resultSet = null;
    try
    {
      statement = connection.prepareStatement(TuningSQL.getParams);
      statement.setInt(1, getTaskId());
      resultSet = statement.executeQuery();
      
      while (resultSet.next())
      {
        String paramName = resultSet.getString(1);
        String paramValue = resultSet.getString(2);
        taskParams.put(paramName, paramValue);
      }
    }
    finally
    {
      JDBCUtil.close(statement, resultSet);
    }
  }

  /**
   * Return the tuning mode, which will be obtained if not set.
   * @return tuning mode
   */
  public String getTuningMode() throws SQLException, SQLTuningException
  {
    if (taskParams == null)
    {
      queryTaskParams();
    }
    String mode = (String) taskParams.get("MODE");
    if(mode == null)
    {
      ResourceBundle bundle = ResourceBundle.getBundle(sqlMsgClass == null ?
               (sqlMsgClass = classForName("oracle.sysman.db.rsc.inst.SQLMsg")).getName() : sqlMsgClass.getName(), getLocale());
      Object[] args = new Object[]{"MODE"};
      String msg = MessageFormat.format(bundle.getString("TASK_PARAM_NOT_FOUND"), args);
      throw new SQLTuningException(msg);  
    }
    else
      return mode;
  }
  
  /**
   * Return the time limit, which will be obtained if not set.
   * @return time limit, -1 if unlimited
   */
  public int getTimeLimitSeconds() throws SQLException, SQLTuningException
  {
    if (taskParams == null)
    {
      queryTaskParams();
    }
    String limitSecondsStr = (String) taskParams.get("TIME_LIMIT");
    if (limitSecondsStr != null)
    {
      // "UNLIMITED" maps to -1; any other value must be a plain integer, e.g. "1800" gives 1800.
      if (limitSecondsStr.equals("UNLIMITED"))
        return -1;
    
      int limitSeconds = -1;
      try
      {
        limitSeconds = Integer.parseInt(limitSecondsStr);
      }
      catch (NumberFormatException ne)
      {
        throw new SQLTuningException(ne.toString());
      }
      return limitSeconds;
    }
    else
    {
      ResourceBundle bundle = ResourceBundle.getBundle(sqlMsgClass == null ?
               (sqlMsgClass = classForName("oracle.sysman.db.rsc.inst.SQLMsg")).getName() : sqlMsgClass.getName(), getLocale());
      Object[] args = new Object[]{"TIME_LIMIT"};
      String msg = MessageFormat.format(bundle.getString("TASK_PARAM_NOT_FOUND"), args);
      throw new SQLTuningException(msg);  
    }
  }

  /**
   * Return the advisor object id associated with this task, parsed from the
   * TARGET_OBJECTS task parameter.
   * @return advisor object id
   */
  public int getAdvisorObjectId() throws SQLException, SQLTuningException
  {
    if (taskParams == null)
    {
      queryTaskParams();
    }
    // The param value is expected to be the single advisor object id as a decimal integer, e.g.
    // "3" gives 3. A list or non-number ends in InvalidTaskException.
    String advisorObjectIdStr = (String) taskParams.get("TARGET_OBJECTS");
    if(advisorObjectIdStr == null)
    {
      ResourceBundle bundle = ResourceBundle.getBundle(sqlMsgClass == null ?
               (sqlMsgClass = classForName("oracle.sysman.db.rsc.inst.SQLMsg")).getName() : sqlMsgClass.getName(), getLocale());
      Object[] args = new Object[]{"TARGET_OBJECTS"};
      String msg = MessageFormat.format(bundle.getString("TASK_PARAM_NOT_FOUND"), args);
      throw new SQLTuningException(msg);  
    } 

    int advisorObjectId = -1;
    try
    {
      advisorObjectId = Integer.parseInt(advisorObjectIdStr);
    }
    catch (NumberFormatException ne)
    {
      ResourceBundle bundle = ResourceBundle.getBundle(sqlMsgClass == null ?
               (sqlMsgClass = classForName("oracle.sysman.db.rsc.inst.SQLMsg")).getName() : sqlMsgClass.getName(), getLocale());
      Object[] args = new Object[]{"TARGET_OBJECTS", advisorObjectIdStr};
      String msg = MessageFormat.format(bundle.getString(" TASK_PARAM_INVALID"), args);
      throw new InvalidTaskException(msg);
    }
    return advisorObjectId;
  }
  /**
   * Get the attributes of the source object (object type and statement
   * signature or STS name and owner).
   */
  private void queryAdvisorObjectAttribs() throws SQLException, SQLTuningException
  {
    int taskId = getTaskId();
    int advisorObjectId = getAdvisorObjectId();
    
    PreparedStatement statement = null;
    ResultSet resultSet = null;
      
    try
    {
      if (connection.isVersionEqualOrHigher("10.2.0.0.0"))
      {   
        statement = connection.prepareStatement(TuningSQL.getObjAttr);
      }
      else
      {
        statement = connection.prepareStatement(TuningSQL.getObjAttr_PRE10gR2);
      }
      statement.setInt(1, taskId);
      statement.setInt(2, advisorObjectId);
      resultSet = statement.executeQuery();
      
      if (resultSet.next())
      {
        String type = resultSet.getString(1);
        // Any type other than "SQL" is treated as an STS, so the default branch below is never
        // reached.
        if ("SQL".equals(type))
        {
          tunedObjectType = TYPE_STMT;
        }
        else
        {
          tunedObjectType = TYPE_STS;
        } 

        switch(tunedObjectType)
        {
        case(TYPE_STMT): 
          tunedStmtSignature = resultSet.getString(2);
          break;
        case(TYPE_STS):
          tunedStsName = resultSet.getString(2);
          // The owner column is read only on 10.2 and later. Before that tunedStsOwner stays null,
          // and getTunedStsOwner queries the attributes again each time it is called.
          if (connection.isVersionEqualOrHigher("10.2.0.0.0"))
          {
            tunedStsOwner = resultSet.getString(3);
          }
          break;
        default:
          ResourceBundle bundle = ResourceBundle.getBundle(sqlMsgClass == null ?
                   (sqlMsgClass = classForName("oracle.sysman.db.rsc.inst.SQLMsg")).getName() : sqlMsgClass.getName(), getLocale());
          Object[] args = new Object[]{String.valueOf(tunedObjectType)};
          String msg = MessageFormat.format(bundle.getString("INVALID_TUNED_OBJECT_TYPE"), args);
          throw new SQLTuningException(msg);  
        }
      }
      else
      {
        ResourceBundle bundle = ResourceBundle.getBundle(sqlMsgClass == null ?
                 (sqlMsgClass = classForName("oracle.sysman.db.rsc.inst.SQLMsg")).getName() : sqlMsgClass.getName(), getLocale());
        String objectIdStr = String.valueOf(advisorObjectId);
        Object[] args = new Object[]{objectIdStr};
        String errorMsg = MessageFormat.format(bundle.getString("ADVISOR_OBJ_NOT_FOUND"), args);
        throw new SQLTuningException(errorMsg);  
      }
    }
    finally
    {
      JDBCUtil.close(statement, resultSet);
    }
  }
   
  /**
   * The type of the object to be tuned, TYPE_STMT or TYPE_STS as defined in this class.
   * @return tuned object type
   */
  public int getTunedObjectType() throws SQLException, SQLTuningException
  {
    if(tunedObjectType == -1)
      queryAdvisorObjectAttribs();
    return tunedObjectType;
  }
  
  /**
   * STS name in STS format. Name only, not schema-qualified.
   * @return STS name
   */
  public String getTunedStsName() throws SQLException, SQLTuningException
  {
    // For a single-statement task the STS name stays null, so each call repeats the attribute
    // query.
    if(tunedStsName == null)
      queryAdvisorObjectAttribs();
    return tunedStsName;
  }
  
  /**
   * STS owner in STS format.
   * @return STS owner
   */
  public String getTunedStsOwner() throws SQLException, SQLTuningException
  {
    if(tunedStsOwner == null)
      queryAdvisorObjectAttribs();
    return tunedStsOwner;
  }
  
  /**
   * STS id, needed for STS mode.
   * @return STS ID
   */
  public int getTunedStsId() throws SQLException, SQLTuningException
  {
    if(tunedStsId == -1)
    {
      // The id is resolved from the STS name and owner through SQLTuningSet. Any failure to
      // initialize it is reported as UNKNOWN_INTERNAL_ERROR with the cause text.
      SQLTuningSet tunedSts = new SQLTuningSet();
      tunedSts.setLocale(this.getLocale());

      try
      {
        tunedSts.initialize(connection);
      }
      catch(Exception e)
      {
        ResourceBundle bundle = ResourceBundle.getBundle(sqlMsgClass == null ?
                 (sqlMsgClass = classForName("oracle.sysman.db.rsc.inst.SQLMsg")).getName() : sqlMsgClass.getName(), getLocale());
        Object[] args = new Object[]{e.toString()};
        String msg = MessageFormat.format(bundle.getString("UNKNOWN_INTERNAL_ERROR"), args);
        throw new SQLTuningException(msg);  
      }

      tunedSts.setSTSName(getTunedStsName());
      tunedSts.setSTSOwner(getTunedStsOwner());
      tunedStsId = tunedSts.getId();
    }
    return tunedStsId;
  }
  
  /**
   * A method to get the result statements according to the task type.
   */
  private void queryResultStmts() throws SQLException, SQLTuningException
  {      
    if(getTunedObjectType() == TYPE_STS)
      queryResultStmtsForSTS();
    else
      queryResultStmtsForOneSQL();
  }

  /**
   * Retrieve the result statements associated with this STS.
   */
  private void queryResultStmtsForSTS() throws SQLException, SQLTuningException
  {
    resultStmts = new Vector();
    int taskId = getTaskId();
    int stsId = getTunedStsId();
    
    PreparedStatement statement = null;
    ResultSet resultSet = null;

    try
    {
      statement = connection.prepareStatement(TuningSQL.getResultStmts);
      statement.setInt(1, taskId);
      statement.setInt(2, stsId);
      resultSet = statement.executeQuery();
      
      while (resultSet.next())
      {
        int advisorObjectId = resultSet.getInt(1);
        String signature = resultSet.getString(2);
        Clob sqlTextClob = resultSet.getClob(3);
        String planName = resultSet.getString(4);
        // only the first 1000 characters of the text are kept
        String sqlText = sqlTextClob.getSubString(1, 1000);
        // The full length is kept next to the truncated text, so callers can tell a text longer
        // than 1000 characters was cut.
        long textLength = sqlTextClob.length();
        
        SQLStmt stmt = new SQLStmt(signature, textLength, sqlText, advisorObjectId, 
                                   taskId, planName);
        
        resultStmts.addElement(stmt);
      }
    }
    finally
    {
      JDBCUtil.close(statement, resultSet);
    }
  }

  /**
   * Retrieve the result statements for a task tuning a single statement,
   * so that they can be handled like those of an STS.
   */
  private void queryResultStmtsForOneSQL() throws SQLException, SQLTuningException
  {
    resultStmts = new Vector();
    int taskId = getTaskId();
    int advisorObjectId = getAdvisorObjectId();
    
    PreparedStatement statement = null;
    ResultSet resultSet = null;

    try
    {
      statement = connection.prepareStatement(TuningSQL.getResultStmtForOneSQL);
      statement.setInt(1, taskId);
      statement.setInt(2, advisorObjectId);
      resultSet = statement.executeQuery();
           
      while (resultSet.next())
      {
        String signature = resultSet.getString(1);
        Clob sqlTextClob = resultSet.getClob(2);
        // Same truncation as for an STS. The plan name is null because a single statement has
        // none.
        String sqlText = sqlTextClob.getSubString(1, 1000);
        long textLength = sqlTextClob.length();
        
        // Every row gets the task's single advisor object id, so later lookups by id match the
        // first statement only.
        SQLStmt stmt = new SQLStmt(signature, textLength, sqlText, advisorObjectId, taskId, null);
      
        resultStmts.addElement(stmt);
      }
    }
    finally
    {
      JDBCUtil.close(statement, resultSet);
    }
  }       

  /**
   * Look for the target statement object according to the advisor object id.
   * @return SQLStmt object with the given advisor object id
   */
  public SQLStmt findStmtByAdvisorObjectId(int advisorObjectId) throws SQLException, SQLTuningException
  {
    // This makes sure the statements are loaded before searching. It is also called from inside
    // the loading of actions, errors and miscs, where the list is already set.
    getStmtActionOverview();
    int size = resultStmts.size();
    for(int i=0; i<size; i++)
    {
      SQLStmt stmt = (SQLStmt)resultStmts.elementAt(i);
      if(stmt.advisorObjectId == advisorObjectId)
        return stmt;
    }

    ResourceBundle bundle = ResourceBundle.getBundle(sqlMsgClass == null ?
             (sqlMsgClass = classForName("oracle.sysman.db.rsc.inst.SQLMsg")).getName() : sqlMsgClass.getName(), getLocale());
    String objectIdStr = String.valueOf(advisorObjectId);
    Object[] args = new Object[]{objectIdStr};
    String errorMsg = MessageFormat.format(bundle.getString("ADVISOR_OBJ_NOT_FOUND"), args);
    throw new SQLTuningException(errorMsg);  
  }  
  
  /**
   * The result statements are obtained in queryResultStmts()-- this one focuses on actions.
   * Get all the recommended actions, then set them to the corresponding statement object. 
   */
  private void queryResultActions() throws SQLException, SQLTuningException
  {
    SQLStmt stmt = null;
    int lastAdvisorObjectId = -1;
    
    PreparedStatement statement = null;
    ResultSet resultSet = null;
    
    try
    {
      statement = connection.prepareStatement(TuningSQL.getActionSummary);
      statement.setInt(1, getTaskId());
      resultSet = statement.executeQuery();
      
      // when the advisor object id changes, look up the new statement object;
      // otherwise the cached statement object is reused.
      while (resultSet.next())
      {
        int aoId = resultSet.getInt(1);
        String action = resultSet.getString(2);
      
        // The lookup goes through findStmtByAdvisorObjectId, which calls getStmtActionOverview;
        // resultStmts is already non-null at this point, so no nested reload happens. The cache
        // only saves repeated scans when rows for one advisor object id come back next to each
        // other. An id with no matching statement throws ADVISOR_OBJ_NOT_FOUND and aborts the
        // whole load.
        if(aoId != lastAdvisorObjectId)
        {
          stmt = findStmtByAdvisorObjectId(aoId);
          lastAdvisorObjectId = aoId;
        }
        // Only these action names set a flag; any other action is ignored.
        if("GATHER TABLE STATISTICS".equals(action) || "GATHER INDEX STATISTICS".equals(action))
        {
          stmt.statisticsRecommendation = true;
        }
        else if("ACCEPT SQL PROFILE".equals(action))
        {
          stmt.hintsetRecommendation = true;
        }
        else if("CREATE INDEX".equals(action))
        {
          stmt.indexRecommendation = true;
        }
        else if("RESTRUCTURE SQL".equals(action) || 
                "REWRITE QUERY".equals(action))
        {
          stmt.rewriteRecommendation = true;
        }
      }
    }
    finally
    {
      JDBCUtil.close(statement, resultSet);
    }
  }
  
  /**
   * The result statements are obtained in queryResultStmts()-- this one focuses on errors.
   * Mark every statement that has an error. 
   */
  private void queryResultErrors() throws SQLException, SQLTuningException
  {
    SQLStmt stmt = null;
    int lastAdvisorObjectId = -1;
    
    PreparedStatement statement = null;
    ResultSet resultSet = null;
    try
    {      
      statement = connection.prepareStatement(TuningSQL.getErrorSummary);
      statement.setInt(1, getTaskId());
      resultSet = statement.executeQuery();

      while (resultSet.next())
      {
        int aoId = resultSet.getInt(1);

        if(aoId != lastAdvisorObjectId)
        {
          stmt = findStmtByAdvisorObjectId(aoId);
          lastAdvisorObjectId = aoId;
        }
        stmt.error = true;
      }
    }
    finally
    {
      JDBCUtil.close(statement, resultSet);
    }
  }
  
  /**
   * The result statements are obtained in queryResultStmts()-- this one focuses on miscs.
   * Mark every statement that has a miscellaneous recommendation. 
   */
  private void queryResultMiscs() throws SQLException, SQLTuningException
  {
    SQLStmt stmt = null;
    int lastAdvisorObjectId = -1;
    
    PreparedStatement statement = null;
    ResultSet resultSet = null;

    try
    {      
      statement = connection.prepareStatement(TuningSQL.getMiscSummary);
      statement.setInt(1, getTaskId());
      resultSet = statement.executeQuery();
    
      while (resultSet.next())
      {
        int aoId = resultSet.getInt(1);

        if(aoId != lastAdvisorObjectId)
        {
          stmt = findStmtByAdvisorObjectId(aoId);
          lastAdvisorObjectId = aoId;
        }
        stmt.miscRecommendation = true;
      }
    }
    finally
    {
      JDBCUtil.close(statement, resultSet);
    }
  }
     
  /**
   * Return the result statements with their actions, errors and miscs,
   * which will be queried if not loaded yet.
   */
  public Vector getStmtActionOverview() throws SQLException, SQLTuningException
  {
    if(resultStmts == null)
    {
      queryResultStmts();
      // With no statements, the action, error and misc queries are skipped. Any row from them
      // would have no statement to attach to, and findStmtByAdvisorObjectId would throw.
      if(resultStmts == null || resultStmts.size()==0)
        return resultStmts;
    
      // These three must run after queryResultStmts because they only set flags on statements that
      // already exist. A failure part way leaves resultStmts non-null, so later calls return the
      // partly flagged list without querying again.
      queryResultActions();
      queryResultErrors();
      queryResultMiscs();
    }
  
    return resultStmts;
  }
  
  /**
   * Return the matrix showing action overview (text/links) for all statements.
   */
  public OverviewMatrix getActionOverviewMatrix() throws SQLException, SQLTuningException
  {
    OverviewMatrix tuningResultMatrix = new OverviewMatrix(getStmtActionOverview(),getContextPath(),getTargetName(), getTargetType());

    return tuningResultMatrix;
  }

  /**
   * Return the text report of the tuning task.
   */
  public String getReportAsText()  throws SQLException, SQLTuningException
  {
    String taskName = getTaskName();
    
    // The name can come back null when only a task id was set and the task log row has a null
    // name; an empty name is rejected too, since the report is keyed by name, not id.
    if (taskName == null || taskName.equals(""))
    {
      throw new SQLTuningException("internal error: task name not supplied");
    }

    String sqlText = "SELECT dbms_sqltune.report_tuning_task(?) FROM dual";
    PreparedStatement stmt = null;
    ResultSet resultSet = null;
    StringBuffer report = new StringBuffer();

    try
    {
      stmt = connection.prepareStatement(sqlText);
      stmt.setString(1, taskName);
      resultSet = stmt.executeQuery();
      String outputLine;

      while (resultSet.next())
      {
        outputLine = resultSet.getString(1);
        if(outputLine != null)
        {
          report.append(outputLine);
        }
        report.append("\n");
      }
    }
    finally
    {
      JDBCUtil.close(stmt, resultSet);
    }
    
    return report.toString();
  }

  /**
   * Return the last modified time for the recommendations.
   * @return last modified time
   */
  public String getLastUpdatedTime()
  {
    // The date and time are formatted in the bean's locale.
    return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, getLocale()).format(new Date(m_lastUpdatedTime));
  }
  /**
   * Reload the tuning results. Task information that is not loaded yet is
   * queried, and the result statements are retrieved again from the database.
   */
  public void reload() throws SQLException, SQLTuningException
  {
    // These run in dependency order. queryTaskLog needs the task id, and queryAdvisorObjectAttribs
    // needs the id and the TARGET_OBJECTS param. Each getter would load on demand anyway; this
    // only makes sure they are filled before the timestamp is taken.
    if (taskName == null)
      queryTaskLog();
    if (taskId == -1)
      queryTaskId();
    if (taskParams == null)
      queryTaskParams();
    if (tunedObjectType == -1)
      queryAdvisorObjectAttribs();
    
    // Clearing the cache forces getStmtActionOverview to query the statements and all flags again.
    // Task name, id, params and object attributes stay cached once loaded and are not refreshed
    // here.
    resultStmts = null;
    getStmtActionOverview();
    // This is set only after a successful reload. Until then it stays 0, so getLastUpdatedTime
    // formats the epoch.
    m_lastUpdatedTime = System.currentTimeMillis();
  }

  static Class sqlMsgClass;
  static Class classForName(String s_className)
  {
    try
    {
      return Class.forName(s_className);
    }
    catch(ClassNotFoundException e)
    {
      // The checked exception becomes an Error, so callers need no throws clause for it.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
