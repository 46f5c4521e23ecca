package oracle.sysman.emo.util.sqlaccess;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class SqlAccessBean
{
  String m_rec_id = null;
  String m_exec_id = null;
  Vector m_sqllist;
  String m_workload_filter_selected = "No";
  String m_task_name = null;
  String m_taskowner     = null;
  private int m_recommendation_count = 0;
  String m_taskID = null;
  String m_advisorTaskId = null;
  
  ResourceBundle m_rb       = null;
  
  AccessRecUIXDataSource         m_accessRecUIDataSource              = null;
  AccessRecActionsUIXDataSource  m_accessRecActionsUIDataSource       = null;
  AccessRecStmtsUIXDataSource    m_accessRecStmtsUIDataSource         = null;
  AccessJournalUIXDataSource     m_accessRecDetailsUIDataSource       = null;
  AccessWorkloadUIXDataSource    m_accessWorkloadUIDataSource         = null;
  AccessOptionsUIXDataSource      m_accessReviewInputUIDataSource       = null;

  String m_recView =  "SUMM";  
  boolean m_filterChecksDisabled = true;
  boolean m_bTaskExists = false;
  
  boolean m_bHaveTaskParams = false;
  
  String m_path = null;

  AccessTasksTemplatesUIXDataSource m_accessTasksTemplatesUIDataSource = null;

  private String m_currentTaskId = "-1";

  private String m_taskMsg = null;
  private String m_templateMsg = null;
  private String m_defTemplateMsg = null;
  private boolean m_loadedTemplates = false;

  private String m_defEMTaskName = null;
  private int m_defEMTaskId;
  private String m_defEMWkldName = null;
  private int m_defEMWkldId;
  
  private String m_selectionType = null;
  private String m_selectionName = null;

  private boolean m_bShowRetains = true;
  private boolean m_bShowAffectedSQL = true;
  private boolean m_bImpExitOnError = true;

  private String m_actionsTablespace = null;
  private String m_actionsSchema = null;

  private boolean m_bIsCreating = true;

  public void initParamValuesFromTaskOrTemplate()
  {
    // The table reports a 1-based page start and a 0-based row within the page, so start 26 with
    // row 3 gives absolute row 28 (index 28).
    int index = (getAccessTasksTemplatesTableUI().getStartIndex()-1) + 
      getAccessTasksTemplatesTableUI().getSelectedIndex();
    String taskString = (String) getAccessTasksTemplatesTableUI().getDataAt(index,4);
   // Selecting the row already loaded does nothing, so repeated submits keep any edits made since
   // the last load.
   if (!m_currentTaskId.equals(taskString))
   {
     // "-1" means nothing has been loaded yet, so there are no earlier settings to clear.
     if (!m_currentTaskId.equals("-1"))
     {
       //Reset old settings
       resetAllParameters();
     }
     m_selectionType = (String) getAccessTasksTemplatesTableUI().getDataAt(index,3);
     m_selectionName = (String) getAccessTasksTemplatesTableUI().getDataAt(index,0);
     // Column 3 holds the kind of row; it is compared against the task, default-template and
     // template labels, which must be set before this runs or the equals call fails on null.
     if (m_taskMsg.equals(m_selectionType))
     {
       //If a task was selected then init task id's
       initTaskInfoFromTask(taskString);
       // The task ids are cleared after initTaskInfoFromTask so that the task- and name-based
       // lookups resolve again for the newly selected row instead of using cached values.
       m_advisorTaskId = null;
       m_bTaskExists = false;
       m_task_name = null;
       m_taskID = null;
       initParamValuesFromTask(taskString);
     }
     else
     {
       if (m_defTemplateMsg.equals(m_selectionType))
         initParamValuesFromDefTemplate();
       else
         initParamValuesFromTemplate(taskString,m_selectionName);
     }
     // Recorded only after the parameters load, so the comparison above sees the row whose values
     // are now in the bean.
     m_currentTaskId = taskString;
   }
  }

  public void initParamValuesFromTask(String taskId)
  {
    // Before a task has started, its workload views hold nothing to read, so values come from the
    // stored EM data instead.
    if (!getTaskStarted())
    { //Task not started yet, so read from EMDATA.
      initParamValuesFromEMData(taskId);
      return;
    }
    EMConnection conn = getEMConnection();
    ResultSet rs = null;
    PreparedStatement stmt = null;
    try
    {
      // Only the first mapped workload's data source is used; with no mapped workload the source
      // parameter stays as it was.
      stmt = conn.prepareStatement("SELECT s.data_source FROM dba_advisor_sqlw_sum s, dba_advisor_sqla_wk_map m WHERE m.task_id = :1 AND m.workload_id = s.workload_id");
      stmt.setString(1,taskId);
      rs = stmt.executeQuery();
      String dataSource = null;
      if (rs.next())
      {
        dataSource = rs.getString(1);
        if (dataSource != null)
          processSourceParam(dataSource);
      }
    }
    catch (SQLException e) {} // Do not display an error in this case
    finally
    { JDBCUtil.close(stmt,rs); }
    // The statement and result set from the first query were closed in its finally block, so the
    // variables can be reused here.
    try
    {
      stmt = conn.prepareStatement("SELECT w.parameter_name, w.parameter_value FROM dba_advisor_sqlw_parameters w, dba_advisor_sqla_wk_map m WHERE m.task_id = :1 AND m.workload_id = w.workload_id");
      stmt.setString(1,taskId);
      rs = stmt.executeQuery();
      // The false flag marks these as non-default workload values; initParamValuesFromDefTemplate
      // passes true.
      loadWorkloadParams(stmt,rs,false);
      // The first statement is replaced here without being closed; only the last statement and
      // result set reach the finally block.
      stmt = conn.prepareStatement("SELECT parameter_name, parameter_value FROM dba_advisor_parameters WHERE task_id = :1 AND parameter_name IN ('EXECUTION_TYPE','MODE','STORAGE_CHANGE','DML_VOLATILITY','ORDER_LIST','WORKLOAD_SCOPE','DEF_INDEX_TABLESPACE','DEF_INDEX_OWNER','DEF_MVIEW_TABLESPACE','DEF_MVIEW_OWNER','DEF_MVLOG_TABLESPACE','DAYS_TO_EXPIRE','JOURNALING','CREATION_COST','EVALUATION_ONLY','SHOW_RETAINS','IMPLEMENT_EXIT_ON_ERROR')");
      stmt.setString(1,taskId);
      rs = stmt.executeQuery();
      loadTaskParams(stmt,rs);
    }
    catch (SQLException e) {}
    finally
    { JDBCUtil.close(stmt,rs); }
    // Set even when a query failed, because SQL errors are ignored on purpose here.
    m_bHaveTaskParams = true;
  }

  private void initParamValuesFromTemplate(String taskId, String templateName)
  {
    EMConnection conn = getEMConnection();
    ResultSet rs = null;
    PreparedStatement stmt = null;

    try
    {
      // Templates are matched by name and by the connected user, so another user's template with
      // the same name is never picked.
      stmt = conn.prepareStatement("SELECT workload_id FROM dba_advisor_sqlw_templates WHERE workload_name = :1 AND owner = :2");
      stmt.setString(1,templateName);
      stmt.setString(2,getUserFromConnection());
      rs = stmt.executeQuery();
      if (rs.next())
      {
        // The template's workload statement is closed before stmt is reused, because the finally
        // block closes only the latest one.
        int templateId = rs.getInt(1);
        JDBCUtil.close(stmt,rs);
        stmt = conn.prepareStatement("SELECT parameter_name, parameter_value FROM dba_advisor_sqlw_parameters WHERE workload_id = :1 AND workload_name = :2");
        stmt.setInt(1,templateId);
        stmt.setString(2,templateName);
        rs = stmt.executeQuery();
        loadWorkloadParams(stmt,rs,false);
      } //Workload id associated with advisor template not found
      else
      {
        // With no workload recorded for the template, the filters go back to defaults rather than
        // keeping values from an earlier selection.
        setAllWorkloadFilterDefaults();
        JDBCUtil.close(stmt,rs);
      }
      stmt = conn.prepareStatement("SELECT parameter_name, parameter_value FROM dba_advisor_parameters WHERE task_id = :1 AND task_name = :2 AND parameter_name IN ('EXECUTION_TYPE','MODE','STORAGE_CHANGE','DML_VOLATILITY','ORDER_LIST','WORKLOAD_SCOPE','DEF_INDEX_TABLESPACE','DEF_INDEX_OWNER','DEF_MVIEW_TABLESPACE','DEF_MVIEW_OWNER','DEF_MVLOG_TABLESPACE','DAYS_TO_EXPIRE','JOURNALING','CREATION_COST','EVALUATION_ONLY','SHOW_RETAINS','IMPLEMENT_EXIT_ON_ERROR')");
      // taskId comes from the table as a string; a non-numeric value throws NumberFormatException,
      // which the SQLException handler does not catch.
      stmt.setInt(1,Integer.parseInt(taskId));
      stmt.setString(2,templateName);
      rs = stmt.executeQuery();
      loadTaskParams(stmt,rs);
    }
    catch (SQLException e) {}
    finally
    { JDBCUtil.close(stmt,rs); }
  }

  public void initParamValuesFromDefTemplate()
  {
    EMConnection conn = getEMConnection();
    ResultSet rs = null;
    PreparedStatement stmt = null;

    // This can be called directly as well as from initParamValuesFromTaskOrTemplate, so it clears
    // earlier values itself.
    if (!(m_currentTaskId.equals("-1")))
    { //Reset old settings
       resetAllParameters();
    }
    try
    {
      // Loads the default task and workload names and ids once; if that call failed, the queries
      // below match nothing and the parameters stay reset.
      getDefTemplateIds();

      stmt = conn.prepareStatement("SELECT parameter_name, parameter_value FROM dba_advisor_sqlw_parameters WHERE workload_id = :1 AND workload_name = :2");
      stmt.setInt(1,m_defEMWkldId);
      stmt.setString(2,m_defEMWkldName);
      rs = stmt.executeQuery();
      loadWorkloadParams(stmt,rs,true);

      stmt = conn.prepareStatement("SELECT parameter_name, parameter_value FROM dba_advisor_parameters WHERE task_id = :1 AND task_name = :2 AND parameter_name IN ('EXECUTION_TYPE','MODE','STORAGE_CHANGE','DML_VOLATILITY','ORDER_LIST','WORKLOAD_SCOPE','DEF_INDEX_TABLESPACE','DEF_INDEX_OWNER','DEF_MVIEW_TABLESPACE','DEF_MVIEW_OWNER','DEF_MVLOG_TABLESPACE','DAYS_TO_EXPIRE','JOURNALING','CREATION_COST','EVALUATION_ONLY','SHOW_RETAINS','IMPLEMENT_EXIT_ON_ERROR')");
      stmt.setInt(1,m_defEMTaskId);
      stmt.setString(2,m_defEMTaskName);
      rs = stmt.executeQuery();
      loadTaskParams(stmt,rs);

      m_selectionType = m_templateMsg;
      m_selectionName = m_defEMTaskName;
      // 30 is treated as a value that was never changed, so the database's default advisor expiry
      // replaces it when one exists.
      if ("30".equals(getExpiration()))
      { //Pull in default for DB expiration from default advisor
        stmt = conn.prepareStatement("SELECT parameter_value FROM dba_advisor_def_parameters WHERE parameter_name = 'DAYS_TO_EXPIRE' AND advisor_name = 'Default Advisor'");
        rs = stmt.executeQuery();
        if (rs.next())
        {
          // The parameter is reset before the new value is set so the database default is taken as
          // the base value, not as a user edit.
          resetParam(29);
          setExpiration(rs.getString(1));
        }
      }
    }
    catch (SQLException e) {}
    finally
    { JDBCUtil.close(stmt,rs); }
  }

  private void getDefTemplateIds()
  {
    // The default names are loaded at most once per bean; a null name means either not loaded yet
    // or an earlier load failed, so a failure is retried next time.
    if (m_defEMTaskName == null)
    {
      EMConnection conn = getEMConnection();
      CallableStatement cstmt = null;
      
      //If it is null, load the values
      try
      {
        cstmt = conn.prepareCall(" BEGIN " +
          "  DBMS_ADVISOR.GET_ACCESS_ADVISOR_DEFAULTS(:1,:2,:3,:4); " +
          " END;");
          
        // The out parameters follow the procedure's order: task name, task id, workload name,
        // workload id.
        cstmt.registerOutParameter(1, Types.VARCHAR);
        cstmt.registerOutParameter(2, Types.INTEGER);
        cstmt.registerOutParameter(3, Types.VARCHAR);
        cstmt.registerOutParameter(4, Types.INTEGER);

        cstmt.execute();

        m_defEMTaskName = cstmt.getString(1);
        m_defEMTaskId = cstmt.getInt(2);
        m_defEMWkldName = cstmt.getString(3);
        m_defEMWkldId = cstmt.getInt(4);
      }
      catch (SQLException e) {}
      finally
      { JDBCUtil.close(cstmt); }
    }
  }
  public void setSqlList(String sqlString)
  {
    m_sqllist = new Vector(1);
    m_sqllist.add(sqlString);
  }

  /**
   * Only action types 1 and 3 replace the list; any other value keeps the previous SQL list.
   */
  public void setSqlList(int actionType)
  {
    if (actionType == 1)
    {
      StringBuffer sqlImplementStatement = generateSQLScript(true);
      m_sqllist = new Vector(1);
      m_sqllist.add(sqlImplementStatement.toString());
    }
    else if (actionType == 3)
      m_sqllist = getImplementScript();
  }

  public void setActionSqlList(String dataSource, String implementAction)
  {
    m_sqllist = getActionSql(dataSource,implementAction);
  }

  public void setStmtSqlList(String dataSource, String implementAction)
  {
    m_sqllist = getFullSqlStmt(dataSource,implementAction);
  }

  public Vector getSqlList()
  {
    return m_sqllist;
  }
  public Vector getShowMeTheSql()
  {
    return m_sqllist;
  }
  public String getRecView()
  {
    return m_recView;
  }
  public void setRecView(String currentView)
  {
    m_recView = currentView;
  }
  public boolean getIsSummView()
  {
    return "SUMM".equals(m_recView);
  }
  public boolean getIsRecView()
  {
    return "REC".equals(m_recView);
  }
  public boolean getIsSqlView()
  {
    return "SQL".equals(m_recView);
  }
  public boolean getIsTaskView()
  {
    return "TASK".equals(m_recView);
  }

  /**
   * The data source is built once with the task, owner and retains settings current at that
   * moment; later changes go through changeRetains or refreshRecActions.
   */
  public AccessRecUIXDataSource getAccessRecTableUI()
  {
    if ( m_accessRecUIDataSource == null)
    {
      m_accessRecUIDataSource = 
        new AccessRecUIXDataSource( getEMConnection() ,
                                      m_advisorTaskId,
                                      getTaskName(),
                                      m_taskowner,
                                      getIsNotOwner(),
                                      m_bShowRetains,
                                      m_path,
                                      getLocale());
    }
    return m_accessRecUIDataSource;
  }
  public AccessJournalUIXDataSource getAccessRecDetailsTableUI()
  {
    if ( m_accessRecDetailsUIDataSource == null)
    {
      m_accessRecDetailsUIDataSource = 
        new AccessJournalUIXDataSource( getEMConnection(),
                                        m_advisorTaskId,
                                        m_path,getLocale());
    }
    return m_accessRecDetailsUIDataSource;
  }
  public AccessTasksTemplatesUIXDataSource getAccessTasksTemplatesTableUI()
  {
    if ( m_accessTasksTemplatesUIDataSource == null)
    {
      m_accessTasksTemplatesUIDataSource = new AccessTasksTemplatesUIXDataSource(m_rb,getLocale());
    }
    return m_accessTasksTemplatesUIDataSource;
  }

  private void loadTasksTemplates()
  {
    // The template list is read once per bean; later calls keep the current page and selection.
    if (!m_loadedTemplates)
    {
      getDefTemplateIds();

      // Table pages hold 25 rows; select the page and row of the default task
      int defTaskIndex =
        getAccessTasksTemplatesTableUI().getData(getEMConnection(),m_defEMTaskName);
      // With 25 rows per page, default row 57 gives page start 51 and row 7 within the page.
      getAccessTasksTemplatesTableUI().
        setStartIndex((defTaskIndex/25)*25+1);
      setSelectedIndex(defTaskIndex%25);
      m_loadedTemplates = true;
    }
  }

  public AccessOptionsUIXDataSource getAccessReviewInputTableUI()
  {
    if ( m_accessReviewInputUIDataSource == null)
    {
      m_accessReviewInputUIDataSource = 
        new AccessOptionsUIXDataSource(m_rb,this,m_bIsCreating,m_path);
    }
    return m_accessReviewInputUIDataSource;
  }

  public void refreshReviewInputs(Hashtable uiErrors)
  {
    // Refreshed only if the table was already built, so this never creates it.
    if (m_accessReviewInputUIDataSource != null)
    {
      m_accessReviewInputUIDataSource.getData();
    }
    if (getAllWorkloadFiltersDisabled())
    {
      uiErrors.put("titleText", m_rb.getString("INFORMATION"));
      uiErrors.put("mainText",  m_rb.getString("FILTER_WARN"));
    }
  }

  public void setTablespaceAllActions()
  {
    getAccessRecActionsTableUI().setTablespaces(m_actionsTablespace);
  }

  public void setSchemaAllActions()
  {
    getAccessRecActionsTableUI().setSchemas(m_actionsSchema);
  }

  public AccessRecActionsUIXDataSource getAccessRecActionsTableUI()
  {
    if ( m_accessRecActionsUIDataSource == null)
    {
      m_accessRecActionsUIDataSource = 
        new AccessRecActionsUIXDataSource(getEMConnection(),		 
                                            m_rec_id,
                                            m_advisorTaskId,
                                            getTaskName(),
                                            m_rb,
                                            m_taskowner,
                                            getIsNotOwner(),
                                            m_bShowRetains,
                                            m_path,getLocale());
    }
    return m_accessRecActionsUIDataSource;
    
  }
  public void updateRecActions(Hashtable uiErrors)
  {
    if (m_accessRecActionsUIDataSource != null )
    {
      m_accessRecActionsUIDataSource.validateData(getEMConnection(),uiErrors);
      // Changes are written only when validation reported no errors.
      if ((uiErrors == null) || (uiErrors.isEmpty()))
      {
        m_accessRecActionsUIDataSource.setData(getEMConnection());
      }
    }
  }
  public void refreshRecActions(boolean changeView)
  {
    if (m_accessRecActionsUIDataSource != null )
    {
      this.m_accessRecActionsUIDataSource.getData(getEMConnection(),m_advisorTaskId,m_rec_id,m_bShowRetains);
    }
    // Returning to the first page only on a change of view keeps the user's page on a plain
    // refresh.
    if ((changeView) && (m_accessRecActionsUIDataSource != null ))
    {
      this.m_accessRecActionsUIDataSource.setStartIndex(1);
    }
    if (m_accessRecStmtsUIDataSource != null )
    {
      this.m_accessRecStmtsUIDataSource.getData(getEMConnection(),m_advisorTaskId,m_rec_id,m_bShowRetains);
    }
    if (changeView && (m_accessRecStmtsUIDataSource != null ))
    {
      this.m_accessRecStmtsUIDataSource.setStartIndex(1);
    }
    // Cleared so that a bulk schema or tablespace entered for the old data is not applied to the
    // reloaded rows.
    m_actionsSchema = null;
    m_actionsTablespace = null;
  }

  public AccessRecStmtsUIXDataSource getAccessRecStmtsTableUI()
  {
  	if (m_accessRecStmtsUIDataSource == null)
    {
      m_accessRecStmtsUIDataSource =
        new AccessRecStmtsUIXDataSource(getEMConnection(),
                                          m_advisorTaskId,
                                          m_rec_id,
                                          m_bShowRetains,getLocale());
    }
    return m_accessRecStmtsUIDataSource;
    
  }
  public AccessWorkloadUIXDataSource getAccessWorkloadTableUI()
  {
  	if ( m_accessWorkloadUIDataSource == null)
    {
      m_accessWorkloadUIDataSource = 
        new AccessWorkloadUIXDataSource(getEMConnection(),
                                          m_advisorTaskId,
                                          m_bShowRetains,
                                          m_bShowAffectedSQL,getLocale());
    }
    return m_accessWorkloadUIDataSource;
  }
  public SimpleChartDataSource getSqlBarDataSource()
  {
    getAccessWorkloadTableUI().rebuildChart();
    return (getAccessWorkloadTableUI().getBarDataSource());
  }
  public SimpleChartDataSource getRecBarDataSource()
  {
    getAccessRecTableUI().rebuildChart();
    return (getAccessRecTableUI().getBarDataSource());
  }

  public void changeRetains()
  {
  	getAccessRecTableUI().changeRetains(getEMConnection(),
                                        m_advisorTaskId,
                                        getTaskName(),
                                        m_taskowner,
                                        getIsNotOwner(),
                                        m_bShowRetains);
    getAccessWorkloadTableUI().changeRetains(getEMConnection(),
                                               m_advisorTaskId,
                                               m_bShowRetains,
                                               m_bShowAffectedSQL);
    // The show-retains task parameter is stored only on 10gR2 or higher; older versions keep it in
    // this bean only.
    if (this.getIs10gR2OrHigher())
      setShowRetainsTaskParameter();
  }

  public boolean getShowRetains()
  {
    return m_bShowRetains;
  }

  public void setShowRetains(boolean bShowRetains)
  {
    // Evaluation-only tasks always keep the current setting; getEvaluationOnly must not return
    // null here.
    if (this.getIsNotEvalOnly())
      m_bShowRetains = bShowRetains;
  }
  public void changeShowAffectedSQL()
  {
    getAccessWorkloadTableUI().changeRetains(getEMConnection(),
                                               m_advisorTaskId,
                                               m_bShowRetains,
                                               m_bShowAffectedSQL);
  }

  public boolean getShowAffectedSQL()
  {
    return m_bShowAffectedSQL;
  }

  public void setShowAffectedSQL(boolean bShowAffectedSQL)
  {
    m_bShowAffectedSQL = bShowAffectedSQL;
  }

  public boolean getImpExitOnError()
  {
    return m_bImpExitOnError;
  }

  public void setImpExitOnError(boolean bImpExitOnError)
  {
    // On versions before 10gR2 the change is ignored, so the value cannot differ from the task
    // parameter.
    if (getIs10gR2OrHigher())
    {
      m_bImpExitOnError = bImpExitOnError;
      setImpExitOnErrorTaskParameter();
    }
  }

  public String getActionsSchema()
  {
    return m_actionsSchema;
  }

  public void setActionsSchema(String actionsSchema)
  {
    m_actionsSchema = actionsSchema;
  }

  public boolean getCanSetActionsSchema()
  {
    return getAccessRecActionsTableUI().getHasEditableSchema();
  }

  public String getActionsTablespace()
  {
    return m_actionsTablespace;
  }

  public void setActionsTablespace(String actionsTablespace)
  {
    m_actionsTablespace = actionsTablespace;
  }

  public boolean getCanSetActionsTablespace()
  {
    return getAccessRecActionsTableUI().getHasEditableTablespace();
  }

  public boolean getHaveSQLStatements()
  {
    return getAccessRecStmtsTableUI().getHaveSQLStatements();
  }

  public boolean getIsNotOwner()
  {
    // A task with no owner set counts as owned, so owner-only controls stay enabled.
    boolean bNotOwner = false; //return false if owner is null
    if (m_taskowner != null)
    {
      bNotOwner = !(m_taskowner.equalsIgnoreCase(getSchemaFromTableDef("")));
    }
    return bNotOwner;
  }

  public boolean getIsEvalOnly()
  {
    return (getEvaluationOnly().equals("TRUE"));
  }
  /**
   * Not the negation of getIsEvalOnly: a value other than TRUE or FALSE makes both false.
   */
  public boolean getIsNotEvalOnly()
  {
    return (getEvaluationOnly().equals("FALSE"));
  }
  
  public boolean getIsNotOwnerOrIsEvalOnly()
  {
    return ((getIsNotOwner()) || (getIsEvalOnly()));
  }
  public boolean getActionsAreEditable()
  {
    if (getIsEvalOnly())
      return false;
    else
      return getAccessRecActionsTableUI().haveEditableFields();
  }

  public boolean getActionsAreNotEditable()
  {
    return !getActionsAreEditable();
  }
  public boolean getHaveMultRecs()
  {
    return (m_recommendation_count >1 );
  }

  public boolean getHaveAnyRecs()
  {
    return (m_recommendation_count > 0);
  }
  public void setWorkloadFilterSelected(String workloadFiltersUsed)
  {
    m_workload_filter_selected = workloadFiltersUsed;
    // Any value other than "Yes", including other letter case, turns the filters off and clears
    // their selections.
    if (workloadFiltersUsed.equals("Yes"))
    { //Workload filter requested so enable checkboxes and defaults on filters
      m_filterChecksDisabled = false;
      setAllWorkloadFilterSelections(true);
    }
    else
    { 
      //Reset filters
      m_filterChecksDisabled = true;
      setAllWorkloadFilterSelections(false);
    }
  }
   public void setExecId(String execId)
  {
    this.m_exec_id = execId;
  }
  public String getExecId()
  {
    return m_exec_id;
  }

  public String getTaskName()
  {
    EMConnection conn = getEMConnection();
    ResultSet rs = null;
    PreparedStatement stmt = null;
    // The name is looked up once and cached; initParamValuesFromTaskOrTemplate clears it when
    // another task is selected.
    if (m_task_name == null)
    {
      if (m_advisorTaskId == null)
      {
        // With no advisor task id yet, the EM task id is used as the name.
        m_task_name = getTaskID();
      }
      else
      {
        try
        {
            stmt = conn.prepareStatement("SELECT task_name from dba_advisor_tasks where task_id = :1");
            stmt.setString(1,m_advisorTaskId);
            rs = stmt.executeQuery();
            // If several rows match, the last one wins; with none, the name stays null and is
            // looked up again next call.
            while (rs.next())
            {
              m_task_name = rs.getString(1);
            }
        }
        catch (SQLException e) {}
        finally
        { JDBCUtil.close(stmt,rs); }
      }
    }
    return m_task_name;
  }

  public String getAdvisorTaskId()
  {
    return m_advisorTaskId;
  }

}
