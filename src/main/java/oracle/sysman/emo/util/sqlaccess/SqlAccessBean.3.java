package oracle.sysman.emo.util.sqlaccess;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class SqlAccessBean
{
  String              m_storage_size_selected            = "DBMS_ADVISOR.ADVISOR_UNLIMITED";
  String              m_workloadTable                    = null;
  String              m_origWorkloadTable                = null;

  String        m_task_name = null;
  String        m_task_description = null;
  Date          m_taskstartdate = null;
  Date          m_taskenddate = null;
  String        m_reviewTaskStartDate = null;
  String        m_taskerror = null;
  String        m_taskowner = null;
  private int   m_recommendation_count = 0;
  String        m_taskstatus = null;
  String        m_taskscope = null;
  String        m_tasktimelimit = null;
  String        m_hypo_schema = null;
  String        m_orig_hypo_schema = null;
  String        m_wkld_repos = null;
  String        m_orig_wkld_repos = null;
  String        m_taskID = null;

  String                      m_advisorTaskId = null;
  ResourceBundle              m_rb = null;
  private DateFormat          m_dateFormat = null;
  AccessRecUIXDataSource      m_accessRecUIDataSource = null;
  AccessInputParameters       m_parameters = null;
  String                      m_recView = "SUMM";
  boolean                     m_filterChecksDisabled = true;
  ListDataObjectList          m_taskErrorLines = null;
  String                      m_taskQSMError = null;
  String                      m_none = null;
  boolean                     m_bHaveTaskParams = false;
  private int                 m_prevJournalLevel = -1;
  private String              m_currentTaskId = "-1";
  private boolean             m_bIsQuickTune = false;
  private boolean             m_bImpExitOnError = true;

  public void initializeAdvisorData(String p_taskId)
  {
    ResultSet          rs0 = null;
    PreparedStatement  pstmt0 = null;
    EMConnection       ec = getEMConnection();

    m_advisorTaskId = p_taskId;
    m_task_name = null;
    m_task_description = null;
    m_taskstartdate = null;
    m_taskenddate = null;
    m_taskstatus = null;
    m_tasktimelimit = null;
    m_taskscope = null;
    m_taskerror = null;
    m_recommendation_count = 0;
    m_taskowner = null;

    try
    {
      pstmt0 =
        ec.prepareStatement("SELECT " +
                            "t.task_name, " + "t.description, " +
                            "cast(l.execution_start as TIMESTAMP),  " +
                            "cast(l.execution_end as TIMESTAMP), " +
                            "l.status, " +
                            "p.scope, " + "tl.time_limit, " +
                            "l.recommendation_count," + "t.owner " +
                            "FROM dba_advisor_tasks t, dba_advisor_log l, " +
                            "(select parameter_value scope from dba_advisor_parameters where task_id = :1 and Parameter_name = 'MODE') p, " +
                            "(select parameter_value time_limit from dba_advisor_parameters where task_id = :2 and Parameter_name = 'TIME_LIMIT') tl " +
                            "WHERE t.task_id = :3 " +
                            "AND t.task_id = l.task_id");
      pstmt0.setString(1, m_advisorTaskId);
      pstmt0.setString(2, m_advisorTaskId);
      pstmt0.setString(3, m_advisorTaskId);
      rs0 = pstmt0.executeQuery();

      // This loops over every joined row and keeps only the last one. Each dba_advisor_log row for
      // the task overwrites every field read here.
      while (rs0.next())
      {
        m_task_name = rs0.getString(1);
        m_task_description = rs0.getString(2);
        m_taskstartdate = rs0.getTimestamp(3);
        m_taskenddate = rs0.getTimestamp(4);
        m_taskstatus = rs0.getString(5);
        m_taskscope = rs0.getString(6);
        m_tasktimelimit = rs0.getString(7);
        m_recommendation_count = rs0.getInt(8);
        m_taskowner = rs0.getString(9);
        m_taskerror = "NO_ERROR";
      }

      // This throws NullPointerException when no row came back for the task id, because the status
      // stays null. The catch below only prints it, and m_taskerror is also left null, which
      // breaks the getters that call equals on it.
      if (m_taskstatus.equals("FATAL ERROR") ||
          m_taskstatus.equals("INITIAL"))
      {
        String job_name = "ADV_" + m_task_name;

        // The first statement and result set are closed before the variables are reused for the
        // second query. The finally block only closes whatever the variables hold at the end.
        JDBCUtil.close(pstmt0,
                       rs0);

        pstmt0 =
          ec.prepareStatement("SELECT additional_info " +
                              "FROM dba_scheduler_job_run_details " +
                              "WHERE job_name = :1");
        pstmt0.setString(1,
                         job_name);
        rs0 = pstmt0.executeQuery();

        // If the job has run several times, the additional_info of the last row read wins. A null
        // column, or no rows at all, ends in NO_ERROR below.
        while (rs0.next())
        {
          m_taskerror = rs0.getString(1);
        }

        if (m_taskerror == null)
        {
          m_taskerror = "NO_ERROR";
        }

        if (m_taskErrorLines == null)
        {
          m_taskErrorLines = new ListDataObjectList();
        }
        else
        {
          m_taskErrorLines.clear();
        }

        String            lineToCheck = null;
        DictionaryData    lineItem = null;
        int               i;

        m_taskQSMError = "";

        // The error text is split on newlines only. Empty lines are dropped, and every other line
        // is shown as a "text" row. The last line that starts with QSM becomes the one-line
        // summary.
        StringTokenizer st = new StringTokenizer(m_taskerror,
                                                 "\n");

        int n = st.countTokens();

        for (i = 0; i < n; ++i)
        {
          lineToCheck = st.nextToken();

          if (lineToCheck.length() > 0)
          {
            if (lineToCheck.startsWith("QSM"))
            {
              m_taskQSMError = lineToCheck;
            }

            lineItem = new DictionaryData();
            lineItem.put("text",
                         lineToCheck);
            m_taskErrorLines.addItem(lineItem);
          }
        }

        setRecView("TASK");
      }

      // A completed task whose workload is empty is reported as QSM774
      if (getIs10gR2OrHigher() &&
          m_taskstatus.equals("COMPLETED") &&
          getIsWorkloadEmpty(m_task_name))
      {
        m_taskQSMError =
          new MessageFormat(m_rb.getString("QSM774")).format(new Object[]
            {
              m_task_name
            });
        m_taskerror = "QSM774";
        setRecView("TASK");
      }

      initParamValuesFromTask(m_advisorTaskId);

      if (m_taskerror.indexOf("QSM-00774")!=-1)
      {
       m_taskerror = "QSM774";
      }
      else if (m_taskerror.indexOf("QSM-00506")!=-1)
      {
       m_taskerror = "QSM506";
      }
      else if (m_taskerror.indexOf("QSM-00507")!=-1)
      {
       m_taskerror = "QSM507";
      }
      else if (m_taskerror.indexOf("QSM-00793")!=-1)
      {
       m_taskerror = "QSM793";
      }

      getSummaryStats();
    }
    catch (SQLException e)
    {
      e.printStackTrace();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      JDBCUtil.close(pstmt0,
                     rs0);
      // This is cleared even if loading failed, so after any call to this method the bean is no
      // longer in creating state.
      m_bIsCreating = false;
    }
  }

  public void setIsQuickTune(
    boolean b)
  {
    m_bIsQuickTune = b;
  }

  public void setAdvisorTaskId(
    String advisorTaskId)
  {
    m_advisorTaskId = advisorTaskId;
  }

  public void setTaskDescription(
    String task_description)
  {
    this.m_task_description = task_description;
  }

  public String getTaskDescription()
  {
    // A blank description is replaced for good by a default that depends on quick-tune mode. Later
    // calls return the same stored text even if the mode changes.
    if (m_task_description == null || m_task_description.trim().length() == 0)
    {
      m_task_description =
          m_bIsQuickTune ? m_rb.getString("QT_TASK_DESC") : m_rb.getString("ADVISOR_NAME");
    }
    
	  return m_task_description;
  }


  public String getRecommendationHeader()
  {
    return (m_rb.getString("REVREC_TASKHEADER") + m_task_name);
  }

  public String getRecHeader()
  {
    if (this.getIsEvalOnly())
    {
      return m_rb.getString("REVREC_EVAL");
    }
    else
    {
      return m_rb.getString("REVREC_SELECT");
    }
  }

  public String getStmtHeader()
  {
    if (getIsEvalOnly())
    {
      return m_rb.getString("REVSQL_EVAL");
    }
    else
    {
      return m_rb.getString("REVSQL_SELECTSQL");
    }
  }

  /**
   * The return values 0 to 3 follow the order SUMM, REC, SQL, TASK. Any unknown view maps to 0,
   * the same as SUMM.
   */
  public int getRecViewSel()
  {
    if ("SUMM".equals(m_recView))
    {
      return 0;
    }

    if ("REC".equals(m_recView))
    {
      return 1;
    }

    if ("SQL".equals(m_recView))
    {
      return 2;
    }

    if ("TASK".equals(m_recView))
    {
      return 3;
    }

    // default
    return 0;
  }

  //
  // Storage Budget Info
  //
  public String getSizeMultiplier()
  {
    return getValueOrDefault(17);
  }

  public void setSizeMultiplier(
    String multiplier)
  {
    setValue(
        17,
        multiplier);
  }

  public String getStorageSize()
  {
    String result =
      getValueOrDefault(6);
    // UNLIMITED is shown as an empty field, not as the constant name.
    return (
        "DBMS_ADVISOR.ADVISOR_UNLIMITED".equals(result) ?
        "" :
        result);
  }

  /**
   * Null, blank, or the UNLIMITED constant all mean no limit. Each one reverts the parameter to
   * its default instead of storing the value. Only an explicit size sets the selected flag that
   * addAllParametersToSQL checks.
   */
  public void setStorageSize(
    String size)
  {
    if (size == null ||
        size.trim().length() == 0 ||
        size.equals("DBMS_ADVISOR.ADVISOR_UNLIMITED"))
    {
      revertToDefault(6);
      return;
    }

    setValue(
        6,
        size);
    setSelected(
        6,
        true);
  }

  public String getStorageSizeMsg()
  {
    String size =
      getValueOrDefault(6);
    if ("DBMS_ADVISOR.ADVISOR_UNLIMITED".equals(size))
    {
      return m_rb.getString("SQLACCESS_UNLIMITED");
    }
    // get units
    String units = getSizeMultiplier();

    if (units.equals("1048576"))
    {
      return size + " " + m_rb.getString("OPT_MB");
    }
    // Any multiplier other than 1048576 or 1073741824 is labelled as terabytes.
    if (units.equals("1073741824"))
    {
      return size + " " + m_rb.getString("OPT_GB");
    }
    else
    {
      return size + " " + m_rb.getString("OPT_TB");
    }
  }

  // Storage size is invalid unless it is UNLIMITED or > 0
  // OR when the workload is FULL
  public boolean isValidStorageSize()
  {
    String size =
      getValueOrDefault(6);

    if ("DBMS_ADVISOR.ADVISOR_UNLIMITED".equals(size))
    {
      return true;
    }

    try
    {
      // This fails for non-numeric text, which the catch reports as invalid. Zero or a negative
      // value is allowed only for a FULL workload.
      Long l = new Long(size);

      if ((l.longValue() <= 0) && !getIsWorkloadFull())
      {
        return false;
      }

      return true;
    }
    catch (Exception e)
    {
      return false;
    }
  }

  // SQL Ordering
  public String getAnalysisSqlOrderList()
  {
    return getValueOrDefault(10);
  }

  public void setAnalysisSqlOrderList(String order)
  {
    setValue(
        10,
        order);
  }

  public String getAnalysisSqlOrderListMsg()
  {
    return m_rb.getString(this.getAnalysisSqlOrderList());
  }

  // Storage Budget input type
  public String getStorageSizeSelected()
  {
    return m_storage_size_selected;
  }

  /**
   * Choosing UNLIMITED reverts the size parameter as well. This setter throws NullPointerException
   * on null.
   */
  public void setStorageSizeSelected(String choice)
  {
    if (choice.equals("DBMS_ADVISOR.ADVISOR_UNLIMITED"))
    {
      revertToDefault(6);
    }

    m_storage_size_selected = choice;
  }

  // Workload Form Info
  public String getCreationCost()
  {
    return getValueOrDefault(21);
  }

  public void setCreationCost(
    String creation)
  {
    setValue(
        21,
        creation);
  }

  private boolean  m_bIsCreating = true;
  private boolean  m_bCreationCost = true;

  public void setCreationCostSelected(
    boolean creation)
  {
    m_bCreationCost = creation;

    if (m_bCreationCost)
    {
      setCreationCost("TRUE");
    }
    else
    {
      setCreationCost("FALSE");
    }
  }

  public boolean getCreationCostSelected()
  {
    return m_bCreationCost;
  }

  public String getCreationCostMsg()
  {
    String value = getCreationCost();

    if (value.equals("TRUE"))
    {
      return m_rb.getString("USE_CREATION_COST");
    }
    else
    {
      return m_rb.getString("IGNORE_CREATION_COST");
    }
  }

  // Workload Input Info
  public String getWorkloadOption()
  {
    return getValueOrDefault(16);
  }

  public void setWorkloadOption(
    String option)
  {
    setValue(
        16,
        option);
  }

  public String getWorkloadOptionMsg()
  {
    String option = getWorkloadOption();

    if ("DBMS_ADVISOR.ADVISOR_UNUSED".equals(option))
    {
      return this.m_none;
    }
    else
    {
      return this.m_rb.getString(option);
    }
  }

  public boolean getIsWorkloadUser()
  {
    return "USER_DEFINED".equals(getWorkloadOption());
  }

  public boolean getIsWorkloadHypo()
  {
    return "HYPOTHETICAL".equals(getWorkloadOption());
  }

  public boolean getIsWorkloadSTS()
  {
    return "SQL_REPOSITORY".equals(getWorkloadOption());
  }

  // Schedule Info
  public String getScheduleOption()
  {
    return getValue(18);
  }

  public void setScheduleOption(
    String option)
  {
    setValue(
        18,
        option);
  }

  /**
   * This throws NullPointerException if no start date has been loaded or set.
   */
  public String getStartDate()
  {
    return (m_dateFormat.format(m_taskstartdate));
  }

  public String getTaskStartDate()
  {
    return (m_dateFormat.format(m_taskstartdate));
  }

  public String getReviewTaskStartDate()
  {
    if (getScheduleOption().equals("SCHEDULE"))
    {
      return (m_dateFormat.format(m_taskstartdate));
    }
    else if (getScheduleOption().equals("RUN"))
    {
      return m_rb.getString("REVI_IMMED");
    }
    else
    {
      return m_reviewTaskStartDate;
    }
  }

  public void setReviewTaskStartDate(String date)
  {
    m_reviewTaskStartDate = date;
  }

  public void setStartDate(Date date)
  {
    m_taskstartdate = date;
  }

  public String getTaskEndDate()
  {
    return (m_dateFormat.format(m_taskenddate));
  }

  public String getEndDate()
  {
    return (m_dateFormat.format(m_taskenddate));
  }

  public String getTaskScope()
  {
    return m_taskscope;
  }

  /**
   * This is true when there is an error or there are no recommendations, and false only when the
   * task succeeded with at least one recommendation.
   */
  public boolean getShowRecOk()
  {
    if ((m_taskerror.equals("NO_ERROR")) &&
        (m_recommendation_count > 0))
    {
      return false;
    }
    else
    {
      return true;
    }
  }

  public boolean getHaveTaskError()
  {
    return !(m_taskerror.equals("NO_ERROR"));
  }

  public boolean getHaveNoTaskError()
  {
    return m_taskerror.equals("NO_ERROR");
  }

  public String getTaskError()
  {
    return m_taskerror;
  }

  public String getTaskQSMError()
  {
    return m_taskQSMError;
  }

  public ListDataObjectList getTaskErrorLines()
  {
    return (m_taskErrorLines);
  }

  public String getTaskOwner()
  {
    return m_taskowner;
  }

  // Task Info
  public String getTaskStatus()
  {
    return m_taskstatus;
  }

  public boolean getTaskStarted()
  {
    if ((m_taskstatus != null) &&
        !m_taskstatus.equals("INITIAL"))
    {
      return true;
    }
    return false;
  }

  public boolean getHaveTaskParams()
  {
    return m_bHaveTaskParams;
  }

  public String getTaskTimeLimit()
  {
    return m_tasktimelimit;
  }

  /**
   * The running time is given in whole seconds, truncated, for example 90500 ms gives "90". It
   * returns null if either date is missing.
   */
  public String getTaskRunningTime()
  {
    if (m_taskenddate != null && m_taskstartdate != null)
    {
      long startms = m_taskstartdate.getTime();
      long endms = m_taskenddate.getTime();
      long diffms = endms - startms;
      long diffs = diffms / 1000;
      String sDiffs = "" + diffs;
      return sDiffs;
    }
    else
    {
      return null;
    }
  }

  // schemas for hypothetical workload mode
  public String getHypoSchema()
  {
    return m_hypo_schema;
  }

  /**
   * The first value set is kept as the original, so that isHypoSchemaModified can tell whether the
   * user changed it. resetAllParameters clears both values.
   */
  public void setHypoSchema(
    String schema)
  {
    m_hypo_schema = stringToUpperStringList(schema);

    if (m_orig_hypo_schema == null)
    {
      m_orig_hypo_schema = m_hypo_schema;
    }
  }

  /**
   * A change from null to a value, or from a value to null, counts as modified. Two equal non-null
   * strings do not.
   */
  boolean isHypoSchemaModified()
  {
    if (m_hypo_schema == null && m_orig_hypo_schema == null)
    {
      return false;
    }
    else if (m_hypo_schema != null && m_orig_hypo_schema != null)
    {
      if (m_hypo_schema.equals(m_orig_hypo_schema))
      {
        return false;
      }
      else
      {
        return true;
      }
    }
    else
    {
      return true;
    }
  }

  // workload repository for workload based on STS
  public String getWkldRepos()
  {
    return m_wkld_repos;
  }

  /**
   * The original is captured on the first set, as for the hypothetical schema. The value is
   * upper-cased by the helper, which keeps quoted parts as they are.
   */
  public void setWkldRepos(
    String repos)
  {
    m_wkld_repos = stringToUpperStringKeepQuote(repos);

    if (m_orig_wkld_repos == null)
    {
      m_orig_wkld_repos = m_wkld_repos;
    }
  }

  boolean isWkldReposModified()
  {
    if (m_wkld_repos == null && m_orig_wkld_repos == null)
    {
      return false;
    }
    else if (m_wkld_repos != null && m_orig_wkld_repos != null)
    {
      if (m_wkld_repos.equals(m_orig_wkld_repos))
      {
        return false;
      }
      else
      {
        return true;
      }
    }
    else
    {
      return true;
    }
  }

  //
  // Parameters access utility methods
  //
  private String getValue(
    int index)
  {
    return (m_parameters.getParameter(index).getValue());
  }

  private String getValueOrDefault(int index)
  {
    return (m_parameters.getParameter(index).getValueOrDefault());
  }

  private String getDefaultValue(
    int index)
  {
    return (m_parameters.getParameter(index).getDefaultValue());
  }

  boolean isDefaultOrigValue(
    int index)
  {
    return (m_parameters.getParameter(index).isDefaultOrigValue());
  }

  private void revertToDefault(
    int index)
  {
    m_parameters.m_all_params[index].revertToDefault();
  }

  private void resetParam(
    int index)
  {
    m_parameters.m_all_params[index].reset();
  }

  private void setValue(
    int    index,
    String value)
  {
    m_parameters.m_all_params[index].setValue(value);
  }

  private void setDefaultOrigValue(
    int     index,
    boolean isDefault)
  {
    m_parameters.m_all_params[index].setDefaultOrigValue(isDefault);
  }

  private void setSelected(
    int     index,
    boolean isSelected)
  {
    m_parameters.m_all_params[index].setSelected(isSelected);
  }

  boolean getSelected(
    int index)
  {
    return (m_parameters.getParameter(index).getSelected());
  }

  boolean getModified(
    int index)
  {
    return (m_parameters.getParameter(index).isModified());
  }

  // Generate DB Implementation SQL...
  public StringBuffer generateDBImplementationSQL()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("DECLARE \n\n taskname varchar2(30);");
    sb.append("\n\n BEGIN");
    sb.append("\n taskname := '");
    sb.append(escapeLiteral(this.getTaskName()));
    sb.append("';");

    if (this.getIs10gR2OrHigher())
    {
      int n = this.getAccessRecTableUI().getLength();
      Long recNumLong = null;
      int recNum = 0;
      String selected;
      String annotation;

      for (int i = 0; i < n; ++i)
      {
        recNumLong = (Long) (this.m_accessRecUIDataSource.getDataAt(i,
                                                          1));
        recNum = recNumLong.intValue();
        annotation = this.get_annotation_status(recNum);
        selected = (String)
          (this.m_accessRecUIDataSource.getDataAt(i,
                                          0));

        // Only recommendations annotated ACCEPT whose row status is not SUCCESS get an implement
        // call, so parts that already succeeded are not run again. Column 1 must hold a Long and
        // column 0 a String.
        if (annotation.equals("ACCEPT") && !selected.equals("SUCCESS"))
        {
          sb.append("\n dbms_advisor.implement_task(taskname,");
          sb.append(recNum);
          sb.append(",");
          // This appends the Java boolean as the literal true or false, which PL/SQL accepts as a
          // BOOLEAN argument.
          sb.append(m_bImpExitOnError);
          sb.append(");");
        }
      }
    }
    else
    {
      sb.append("\n dbms_advisor.implement_task(taskname);");
    }

    sb.append("\n END;");

    return sb;
  }

  /**
   * Each single quote is doubled, so O'X becomes O''X and can sit inside a '...' SQL literal. Null
   * input gives null, which StringBuffer.append writes as the text "null".
   */
  private static String escapeLiteral(String value)
  {
    if (value == null)
    {
      return null;
    }

    StringBuffer sb = new StringBuffer(value.length());

    for (int i = 0; i < value.length(); ++i)
    {
      char c = value.charAt(i);
      sb.append(c);

      if (c == '\'')
      {
        sb.append('\'');
      }
    }

    return sb.toString();
  }

  private void addAllParametersToSQL(
    StringBuffer sb,
    int          type,
    boolean      sql)
  {
    int                   i;
    AccessParameter param;

    for (i = 0; i < m_parameters.getParameterCount(); ++i)
    {
      param = m_parameters.getParameter(i);

      if (param.getType() == type)
      {
        // parameter 8 is not sent for a hypothetical workload
        if (!getIsWorkloadHypo() ||
            (i != 8))
        {
          // generate statement just for this param
          sb.append("\n dbms_advisor.");

          if (sql)
          {
            sb.append("set_sqlwkld_parameter(wkld_name,'");
          }
          else
          {
            sb.append("set_task_parameter(taskname,'");
          }

          sb.append(param.getName());
          sb.append("',");

          // Parameters 8, 22, 26 and 27 are sent quoted whenever they hold a value, even if not
          // selected. The default is sent unquoted when the filter checks are disabled or the
          // value is null.
          if ((i == 8) ||
              (i == 22) ||
              (i == 26) ||
              (i == 27))
          {
            if (!m_filterChecksDisabled &&
                (param.getValue() != null))
            {
              sb.append("'");
              sb.append(escapeLiteral(param.getValue()));
              sb.append("'");
            }
            else
            {
              sb.append(param.getDefaultValue());
            }
          }
          else if ((i == 0) ||
                   (i == 23) ||
                   (i == 7) ||
                   (i == 24) ||
                   (i == 1) ||
                   (i == 25))
          {
            if (!m_filterChecksDisabled &&
                param.getSelected() &&
                (param.getValue() != null))
            {
              sb.append("'");
              sb.append(escapeLiteral(param.getValue()));
              sb.append("'");
            }
            else
            {
              sb.append(param.getDefaultValue());
            }
          }
          else if (i == 4)
          {
            if (!m_filterChecksDisabled &&
                (param.getValue() != null))
            {
              sb.append("'");
              sb.append(escapeLiteral(param.getValue()));
              sb.append("'");
            }
            else
            {
              sb.append(param.getDefaultValue());
            }
          }
          else if (i == 5)
          {
            sb.append("'");
            sb.append("PRIORITY,");

            if (m_filterChecksDisabled)
            {
              sb.append(param.getDefaultValue());
            }
            else
            {
              sb.append(escapeLiteral(param.getValueOrDefault()));
            }

            sb.append("'");
          }
          else if (i == 6)
          {
            // storage size: default unless selected and numeric
            if (!param.getSelected())
            {
              sb.append(param.getDefaultValue());
            }
            else
            {
              // size unit conversion...multiplier times
              // size
              AccessParameter mult =
                m_parameters.getParameter(17);

              try
              {
                Long lmult = new Long(mult.getValue());
                Long lsize = new Long(param.getValue());
                // The stored size is in units and the multiplier is in bytes, so 5 with multiplier
                // 1048576 gives '5242880'. A non-numeric value or a null multiplier falls back to
                // the default. Overflow of the product is not checked.
                Long total = new Long(lsize.longValue() * lmult.longValue());
                sb.append("'");
                sb.append(total.toString());
                sb.append("'");
              }
              catch (Exception e)
              {
                sb.append(param.getDefaultValue());
              }
            }
          }
          else if (i == 10)
          {
            sb.append("'");
            sb.append("PRIORITY,");
            sb.append(escapeLiteral(param.getValueOrDefault()));
            sb.append("'");
          }
          else
          {
            // all other params send as is, quoted
            // or not, based on isAdvisorDefault().
            if (param.isAdvisorDefault())
            {
              sb.append(param.getValueOrDefault());
            }
            else
            {
              sb.append("'");
              sb.append(escapeLiteral(param.getValueOrDefault()));
              sb.append("'");
            }
          }

          sb.append(");");
        }
      }
    }
  }

  private void resetAllParameters()
  {
    // reset all AccessParameter data
    // invalidate hypo_schema and wkld_repos
    // invalidate workload table info
    int i;
    int n;

    n = m_parameters.getParameterCount();

    for (i = 0; i < n; ++i)
    {
      this.resetParam(i);
    }

    // The journal level, the originals of the schema and repository, and the task id are cleared
    // too, so the next task starts its change tracking from scratch.
    setWorkloadFilterSelected("No");

    m_prevJournalLevel = -1;
    m_hypo_schema = null;
    m_orig_hypo_schema = null;
    m_wkld_repos = null;
    m_orig_wkld_repos = null;
    m_workloadTable = null;
    m_origWorkloadTable = null;
    m_currentTaskId = "-1";
  }

  /**
   * The id is generated once and then cached. resetAllParameters does not clear m_taskID.
   */
  public String getTaskID()
  {
    if (m_taskID == null)
    {
      m_taskID = this.generateTaskID(false);
    }

    return m_taskID;
  }
}
