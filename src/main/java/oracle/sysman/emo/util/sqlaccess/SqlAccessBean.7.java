package oracle.sysman.emo.util.sqlaccess;
import java.util.ArrayList;
import java.util.ResourceBundle;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;

public class SqlAccessBean
{
  String               m_workloadTable = null;
  String               m_task_description = null;
  private int          m_recommendation_count = 0;

  String               m_hypo_schema = null;
  String               m_wkld_repos = null;

  ResourceBundle       m_rb = null;

  boolean              m_filterChecksDisabled = true;

  // used to translate DBMS_ADVISOR.ADVISOR_UNUSED
  String m_none = null;

  //***************************************************************************
  // Wizard state
  private String                   m_selectionName = null;
  private SimpleChartDataSource    m_sqlBreakdownDataSource = null;
  private SimpleChartDataSource    m_sqlRangeDataSource = null;


  // Results Summary Info
  private String       m_summStorageChange      = null;
  private String       m_summStorageChangeLabel = null;
  private String       m_notAvailable = null;

  private long       m_summStmtTotal     = 0;
  private long       m_summStmtInsert    = 0;
  private long       m_summStmtSelect    = 0;
  private long       m_summStmtUpdate    = 0;
  private long       m_summStmtDelete    = 0;
  private long       m_summStmtMerge     = 0;
  private long       m_summStmtSkipStats = 0;
  private long       m_summStmtSkipPrivs = 0;

  private Double[] m_summImpr = null;
  private String       m_summ1x    = null;
  private String       m_summ2x    = null;
  private String       m_summ4x    = null;
  private String       m_summ6x    = null;
  private String       m_summ8x    = null;
  private String       m_summ10x   = null;
  private String       m_summ10xPlus = null;

  private String       m_summOrigCost = null;
  private String       m_summNewCost  = null;
  private long       m_origCost     = 0;
  private long       m_newCost      = 0;

  //*****************************************************************************************
  // Include ("inc") or exclude choice for the action and module filter lists
  private String    m_includeActions = "inc";
  private String    m_includeModules = "inc";
  
  public String    getValidSqlstringListMsg()
  {
    String rslt = null;
    
    // While filter checks are disabled the message always shows the default, never the value the
    // user entered.
    if (m_filterChecksDisabled) 
    {
      rslt = getDefaultValue(26);
    }
    else
    {
      rslt = getValue(26);
    }

    // Both a missing value and the advisor's unused marker are shown as the localized "none" text.
    if (rslt == null ||
        rslt.equals("DBMS_ADVISOR.ADVISOR_UNUSED"))
    {
      rslt = m_none;
    }
    return rslt;
  }
//***************************************************************************
  public String    getInvalidSqlstringList()
  {
    return getValue(27);
  }
  /**
   * Blank or null input resets the parameter to its default instead of storing an empty list.
   */
  public void      setInvalidSqlstringList(String s)
  {
    if(s == null || s.trim().length() == 0)
    {
      revertToDefault(27);
      return;
    }

    setValue(27,
             stringToUpperStringList(s));
    setSelected(27, true);
  }
  public String    getInvalidSqlstringListMsg()
  {
    String rslt = null;
    
    if (m_filterChecksDisabled) 
    {
      rslt = getDefaultValue(27);
    }
    else
    {
      rslt = getValue(27);
    }

    if (rslt == null ||
        rslt.equals("DBMS_ADVISOR.ADVISOR_UNUSED"))
    {
      rslt = m_none;
    }
    return rslt;
  }

  public String    getIncludeActions() { return m_includeActions; }  
  /**
   * Exactly one of the two action filters is marked selected: "inc" selects the valid list (0),
   * anything else, including null, selects the invalid list (23).
   */
  public void      setIncludeActions(String s)
  {
    m_includeActions = s;
    if ("inc".equals(m_includeActions)) 
    {
      setSelected(0, true);
      setSelected(23, false);
    }
    else
    {
      setSelected(0, false);
      setSelected(23, true);
      
    }
  }
  public String    getValidActionList()
  {
    return getValue(0);
  }
  public void      setValidActionList(String s)
  {
    if(s == null || s.trim().length() == 0)
    {
      revertToDefault(0);
      return;
    }

    setValue(0,
             stringToUpperStringList(s));

// For 10g, selecting a value automatically checks
    if (getIs10gR1())
    {
      setSelected(0, true);
    }
  }
  public String     getValidActionListMsg()
  {
    String rslt = null;
    
    // A stored action list is shown only when filter checks are enabled and the list is selected;
    // otherwise the default is shown, even if a value was set.
    if (!m_filterChecksDisabled && getSelected(0))
    {
      // prev settings
      rslt = getValue(0);
    }
    else
    {
      // default settings
      rslt = getDefaultValue(0);
    }

    if (rslt == null ||
                rslt.equals("DBMS_ADVISOR.ADVISOR_UNUSED"))
    {
      rslt = m_none;
    }

    return rslt;
  }
  public String    getInvalidActionList()
  {
    return getValue(23);
  }
  public void      setInvalidActionList(String s)
  {
    if(s == null || s.trim().length() == 0)
    {
      revertToDefault(23);
      return;
    }

    setValue(23,
             stringToUpperStringList(s));
  }
  public String     getInvalidActionListMsg()
  {
    String rslt = null;
    
    if (!m_filterChecksDisabled && getSelected(23))
    {
      rslt = getValue(23);
    }
    else
    {
      rslt = getDefaultValue(23);
    }

    if (rslt == null ||
                rslt.equals("DBMS_ADVISOR.ADVISOR_UNUSED"))
    {
      rslt = m_none;
    }

    return rslt;
  }

  // The valid and invalid action lists are set to the *same* list;
  // the include/exclude choice decides which one is read back.
  public String getActionFilterList()
  {
    if ("inc".equals(m_includeActions)) { 
      return getValue(0);
    }
    else
    {
      return getValue(23);
    }
  }
  public void setActionFilterList(String s)
  {
    if(s == null || s.trim().length() == 0)
    {
      revertToDefault(0);
      revertToDefault(23);
    }
    else
    {
      // The list is upper-cased once and the same text is stored as both the valid and the invalid
      // action list; getActionFilterList picks one by the include choice.
      s = stringToUpperStringList(s);
      setValue(0, s);
      setValue(23, s);
    }
  }  

  public String    getIncludeModules() { return m_includeModules; }  
  /**
   * Exactly one of the two module filters is marked selected: "inc" selects list 1, any other
   * value, including null, selects list 25.
   */
  public void      setIncludeModules(String s)
  {
    m_includeModules = s;
    if ("inc".equals(m_includeModules)) 
    {
      setSelected(1, true);
      setSelected(25, false);
    }
    else
    {
      setSelected(1, false);
      setSelected(25, true);
    }
  }
  public String    getValidModuleList()
  {
    return getValue(1);
  }
  public void      setValidModuleList(String s)
  {
    if(s == null || s.trim().length() == 0)
    {
      revertToDefault(1);
      return;
    }

    setValue(1,
             stringToUpperStringList(s));

// For 10g, selecting a value automatically checks
    if (getIs10gR1())
    {
      setSelected(1, true);
    }
  }
  public String     getValidModuleListMsg()
  {
    String rslt = null;

    if (!m_filterChecksDisabled && getSelected(1))
    {
      rslt = getValue(1);
    }
    else
    {
      rslt = getDefaultValue(1);
    }

    if (rslt == null ||
                rslt.equals("DBMS_ADVISOR.ADVISOR_UNUSED"))
    {
      rslt = m_none;
    }

    return rslt;
  }

  public String    getInvalidModuleList()
  {
    return getValue(25);
  }
  public void      setInvalidModuleList(String s)
  {
    if(s == null || s.trim().length() == 0)
    {
      revertToDefault(25);
      return;
    }
    setValue(25,
             stringToUpperStringList(s));
  }
  public String     getInvalidModuleListMsg()
  {
    String rslt = null;

    if (!m_filterChecksDisabled && getSelected(25))
    {
      rslt = getValue(25);
    }
    else
    {
      rslt = getDefaultValue(25);
    }

    if (rslt == null ||
                rslt.equals("DBMS_ADVISOR.ADVISOR_UNUSED"))
    {
      rslt = m_none;
    }

    return rslt;
  }


  // The valid and invalid module lists are set to the *same* list;
  // the include/exclude choice decides which one is read back.
  public String getModuleFilterList()
  {
    if ("inc".equals(m_includeModules)) {
      return getValue(1);  
    }
    else 
    {
      return getValue(25);
    }
  }
  public void setModuleFilterList(String s)
  {
    // Empty or blank input reverts both module lists, so neither keeps an earlier value.
    if(s == null || s.trim().length() == 0)
    {
      revertToDefault(1);
      revertToDefault(25);
    }
    else
    {
      // The same upper-cased text goes to both module lists; the include/exclude choice decides
      // which one is read back and selected.
      s = stringToUpperStringList(s);
      setValue(1, s);
      setValue(25, s);
    }
  }  
  public String    getExecutionType()
  {
    return getValueOrDefault(2);
  }
  public void      setExecutionType(String s)
  {
    setValue(2,s);
  }
  public String    getExecutionTypeMsg()
  {
    String msg = null;

    // Evaluation-only overrides the execution type for the message; the type is not consulted at
    // all.
    if (getEvaluationOnly().equals("TRUE")) {
      return m_rb.getString("EVALUATION_ONLY");
    }
    
    String et = getExecutionType();
    if (et.equals("INDEX_ONLY"))
    {
      msg = m_rb.getString("INDEX_ONLY");
    }
    else if (et.equals("FULL"))
    {
      msg = m_rb.getString("ALL_TYPES");
    }
    else
    {
      // Any execution type other than INDEX_ONLY or FULL is reported as materialized views only.
      msg = m_rb.getString("MVIEW_ONLY");
    }

    return msg;
  }

  // maps the eval/exec option to a single GUI value
  public String getExecutionTypeGUI()
  {
    if (getEvaluationOnly().equals("TRUE")) {
      return "EVAL_ONLY";
    }
    else {
      return getExecutionType();
    }
  }

  /**
   * Choosing evaluation-only leaves the stored execution type unchanged; any other choice stores
   * the type and clears evaluation-only. A null argument throws.
   */
  public void   setExecutionTypeGUI(String s)
  {
    if (s.equals("EVAL_ONLY")) {
      setEvaluationOnly("TRUE");
    }
    else
    {
      setValue(2,s);
      setEvaluationOnly("FALSE");
    }
  }

  public String    getEvaluationOnly()
  {
    return getValueOrDefault(28);
  }
  public void      setEvaluationOnly(String b)
  {
    setValue(28, b);
  }
  public String    getAnalysisMode()
  {
    return getValueOrDefault(3);
  }
  public void      setAnalysisMode(String s)
  {
    setValue(3,s);
  }
  public String    getAnalysisModeMsg()
  {
    String msg = null;

    String am = getAnalysisMode();
    if (am.equals("LIMITED"))
    {
      msg = m_rb.getString("BRIEF");
    }
    else
    {
      // Every mode except LIMITED is reported as detailed.
      msg = m_rb.getString("DETAILED");
    }

    return msg;
  }

  public String    getDmlCosting()
  {
    return getValueOrDefault(9);
  }
  public void      setDmlCosting(String s)
  {
    setValue(9,s);
  }
  public String    getDmlCostingMsg()
  {
    String rslt = null;
    String dc = getDmlCosting();
    if (dc.equals("TRUE"))
    {
      rslt = m_rb.getString("WKLD_MIXED");
    }
    else
    {
      rslt = m_rb.getString("WKLD_READ_ONLY");
    }
    return rslt;
  }

  public String    getWorkloadScope()
  {
    return getValueOrDefault(11);
  }
  public void      setWorkloadScope(String s)
  {
    setValue(11,s);
  }
  public String getWorkloadScopeMsg()
  {
    String ws = getWorkloadScope();
    // The scope value itself is the resource key, so an unknown scope makes getString throw
    // MissingResourceException.
    return m_rb.getString(ws);
  }
  public boolean   getIsWorkloadFull()
  {
    String rslt = getValueOrDefault(11);
    return rslt.equals("FULL");
  }

  public String    getIndexSchema()
  {
    return getValue(13);
  }
  public void      setIndexSchema(String s)
  {
    if(s == null || s.trim().length() == 0)
    {
      revertToDefault(13);
      return;
    }

    // Schema and tablespace names keep their quotes while being upper-cased, unlike the filter
    // lists.
    setValue(13,
             stringToUpperStringKeepQuote(s));
  }
  public String    getIndexSchemaMsg()
  {
    String rslt = getIndexSchema();
    if (rslt == null ||
        rslt.equals("DBMS_ADVISOR.ADVISOR_UNUSED"))
    {
      rslt = m_none;
    }
    return rslt;
  }

  public String    getIndexTablespace()
  {
    return getValue(12);
  }
  public void      setIndexTablespace(String s)
  {
    if(s == null || s.trim().length() == 0)
    {
      revertToDefault(12);
      return;
    }

    setValue(12,
             stringToUpperStringKeepQuote(s));
  }
  public String    getIndexTablespaceMsg()
  {
    String rslt = getIndexTablespace();
    if (rslt == null ||
        rslt.equals("DBMS_ADVISOR.ADVISOR_UNUSED"))
    {
      rslt = m_none;
    }
    return rslt;
  }

  public String    getMvTablespace()
  {
    return getValue(14);
  }
  public void      setMvTablespace(String s)
  {
    if(s == null || s.trim().length() == 0)
    {
      revertToDefault(14);
      return;
    }

    setValue(14,stringToUpperStringKeepQuote(s));
  }
  public String    getMvTablespaceMsg()
  {
    String rslt = getMvTablespace();
    if (rslt == null ||
        rslt.equals("DBMS_ADVISOR.ADVISOR_UNUSED"))
    {
      rslt = m_none;
    }
    return rslt;
  }

  public String    getMvlogTablespace()
  {
    return getValue(19);
  }
  public void      setMvlogTablespace(String s)
  {
    if(s == null || s.trim().length() == 0)
    {
      revertToDefault(19);
      return;
    }

    setValue(19,
             stringToUpperStringKeepQuote(s));
  }
  public String    getMvlogTablespaceMsg()
  {
    String rslt = getMvlogTablespace();
    if (rslt == null ||
        rslt.equals("DBMS_ADVISOR.ADVISOR_UNUSED"))
    {
      rslt = m_none;
    }
    return rslt;
  }

  public String    getMvSchema()
  {
    return getValue(15);
  }
  public void      setMvSchema(String s)
  {
    if(s == null || s.trim().length() == 0)
    {
      revertToDefault(15);
      return;
    }

    setValue(15,
             stringToUpperStringKeepQuote(s));
  }
  public String    getMvSchemaMsg()
  {
    String rslt = getMvSchema();
    if (rslt == null ||
        rslt.equals("DBMS_ADVISOR.ADVISOR_UNUSED"))
    {
      rslt = m_none;
    }
    return rslt;
  }

  public String    getJournalLevel()
  {
    return getValueOrDefault(20);
  }
  public void      setJournalLevel(String s)
  {
    setValue(20,s);
  }
  public String getJournalLevelMsg()
  {
    String rslt = null;

    String s = getJournalLevel();
    // Each level is accepted either as a number or as a name; any other value, including null, is
    // reported as no journaling.
    if ("4".equals(s) ||
     "INFORMATION".equals(s))
    {
      rslt = m_rb.getString("J_BASIC");
    }
    else if ("9".equals(s) ||
     "INFORMATION6".equals(s))
    {
      rslt = m_rb.getString("J_FULL");
    }
    else if ("6".equals(s) ||
     "INFORMATION3".equals(s))
    {
      rslt = m_rb.getString("J_MODERATE");
    }
    else
    {
      rslt = m_rb.getString("J_NONE");
    }

    return rslt;
  }

  /**************************************************************************/
  // Access Advisor Basic Task Properties Accessors
  public String    getExpiration()     {
    return getValueOrDefault(29);
  }
  public void      setExpiration(String s)
  {
    // The advisor's unlimited constant is stored as the number 10000 rather than as the constant's
    // name.
    if("DBMS_ADVISOR.ADVISOR_UNLIMITED".equals(s))
      setValue(29,
               "10000");
    else
      setValue(29,s);}
  public String    getExpirationMsg()
  {
    String rslt = getExpiration();
    // Because the unlimited constant is rewritten on set, this check only matches when the value
    // came in unchanged by some other route, such as the default.
    if (rslt == null ||
        rslt.equals("DBMS_ADVISOR.ADVISOR_UNLIMITED"))
    {
      rslt = m_none;
    }
    return rslt;
  }

   /************************************************************************
   **********           SCRIPT                                   ***********
   ************************************************************************/
   // Builds the PL/SQL block that creates, configures and executes the task

    public StringBuffer generateSQLScript(boolean includeComment)
    {

        // The declared PL/SQL variables depend on the workload option, so the declare section and
        // the import section below must test the same option values.
        StringBuffer template = new StringBuffer("DECLARE \n\n taskname varchar2(30);");

        String workloadOption = getWorkloadOption();

        template.append("\n task_desc varchar2(256);");
        template.append("\n task_or_template varchar2(30);");
        template.append("\n task_id number;");
        template.append("\n wkld_name varchar2(30);");
        template.append("\n saved_rows number;");
        template.append("\n failed_rows number;");
        template.append("\n num_found number;");

        if (workloadOption.equals("USER_DEFINED"))
        {
          template.append("\n wkld_table varchar2(128);");
          template.append("\n wkld_owner varchar2(30);");
        }
        else if (workloadOption.equals("HYPOTHETICAL"))
        {
          template.append("\n hypo_schema varchar2(512);");
        }
        else if (workloadOption.equals("SQL_REPOSITORY"))
        {
          template.append("\n sts varchar2(256);");
          // sts_owner is declared only for 10gR2 or later, matching the owner-qualified
          // import_sqlwkld_sts call used when the release is not 10gR1.
          if (getIs10gR2OrHigher()) {
            template.append("\n sts_owner varchar2(30);");
          }
        }

        template.append("\n\n BEGIN");

        template.append("\n task_id := 0;");
        template.append("\n saved_rows := 0;");
        template.append("\n failed_rows := 0;");


        template.append("\n taskname := '");
        template.append(getTaskID());
        template.append("';");

        // quotes in the description are doubled to keep the PL/SQL literal intact
        template.append("\n task_desc := '");
        // A null description appends the text "null" inside the literal, giving the string 'null'
        // in the script.
        template.append(m_task_description == null ? null : m_task_description.replace("'", "''"));
        template.append("';");
        
        template.append("\n task_or_template := '");
        template.append(quoteLiteralText(m_selectionName));
        template.append("';");

        template.append("\n wkld_name := '");
        template.append(getTaskID()).append("_wkld");
        template.append("';");
        template.append("\n /* Create Task */");
        // With includeComment false the create_task call is emitted inside a comment, so the
        // script expects the task to exist already.
        if (includeComment)
        {
          template.append("\n dbms_advisor.create_task(DBMS_ADVISOR.SQLACCESS_ADVISOR,task_id,taskname,task_desc,task_or_template);");
        } else {
          template.append("\n /* dbms_advisor.create_task(DBMS_ADVISOR.SQLACCESS_ADVISOR,task_id,taskname,task_desc,task_or_template); */");
        }

       
        // The task could already exist in user_advisor_tasks and have recommendations from
        // a previous execution. This must be cleaned up else duplicated recos result.
        template.append("\n /* Reset Task */");
        // Reset comes after create so a task reused from an earlier run starts without its old
        // recommendations.
        template.append("\n dbms_advisor.reset_task(taskname);");

        // check workload exist first before create workload
        // create a SQL workload
        template.append("\n /* Create Workload */");
        // The workload is created only when no workload of that name exists, so the script can be
        // run again without a duplicate-name error.
        template.append("\n select count(*) into num_found from user_advisor_sqlw_sum where workload_name = wkld_name;");
        template.append("\n IF num_found = 0 THEN");
        template.append("\n dbms_advisor.create_sqlwkld(wkld_name,null);");
        template.append("\n END IF;");

        // the workload could already exist in user_advisor_sqlw_sum and have statements imported from a previous
        // execution, so all of its statements are removed
        template.append("\n /* Reset Workload */");
        template.append("\n dbms_advisor.reset_sqlwkld(wkld_name);");        
        

        // Check to see first if the link already exist between the task and workload before adding it.
        template.append("\n /* Link Workload to Task */");
        // The task-to-workload link is added only if it is not already present, keeping reruns
        // from adding it twice.
        template.append("\n select count(*) into num_found from user_advisor_sqla_wk_map where task_name = taskname and workload_name = wkld_name;");        
        // Link Workload to Task
        template.append("\n IF num_found = 0 THEN");
        template.append("\n dbms_advisor.add_sqlwkld_ref(taskname,wkld_name);");
        template.append("\n END IF;");
        
        template.append("\n /* Set Workload Parameters */");
        // Workload parameters are written before the import so the filters apply to the statements
        // that get imported.
        addAllParametersToSQL(template,0,true);
        if (getIs10gR2OrHigher()){
           addAllParametersToSQL(template,7,true);
        }
        addAllParametersToSQL(template,3,true);

        if (workloadOption.equals("CACHE"))
        {
          template.append("\n dbms_advisor.import_sqlwkld_sqlcache(wkld_name,'REPLACE',2,saved_rows,failed_rows);");
        }
        else if (workloadOption.equals("USER_DEFINED"))
        {
          template.append("\n wkld_owner := '");
          // Schema and table names are stripped of quotes and then have inner quotes doubled
          // before going into the literal.
          template.append(quoteLiteralText(removeQuotes(getSchemaFromTableDef(m_workloadTable)))).append("';");
          template.append("\n wkld_table := '");
          template.append(quoteLiteralText(removeQuotes(getTablenameFromTableDef(m_workloadTable)))).append("';");
          template.append("\n dbms_advisor.import_sqlwkld_user(wkld_name,'REPLACE',wkld_owner,wkld_table,saved_rows,failed_rows);");
        }
        else if (workloadOption.equals("HYPOTHETICAL"))
        {
          template.append("\n hypo_schema := '");
          template.append(quoteLiteralText(m_hypo_schema)).append("';");
          template.append("\n dbms_advisor.set_sqlwkld_parameter(wkld_name,'VALID_TABLE_LIST',hypo_schema);");
          template.append("\n dbms_advisor.import_sqlwkld_schema(wkld_name,'REPLACE',2,saved_rows,failed_rows);");
        }
        else if (workloadOption.equals("SQL_REPOSITORY"))
        {
          template.append("\n sts := '");
          template.append(quoteLiteralText(removeQuotes(getTablenameFromTableDef(m_wkld_repos)))).append("';");
          if (getIs10gR1()) {
            template.append("\n dbms_advisor.import_sqlwkld_sts(wkld_name,sts,'REPLACE',2,saved_rows,failed_rows);");
          } else {
            template.append("\n sts_owner := '");
            template.append(quoteLiteralText(removeQuotes(getSchemaFromTableDef(m_wkld_repos)))).append("';");
            template.append("\n dbms_advisor.import_sqlwkld_sts(wkld_name,sts_owner,sts,'REPLACE',2,saved_rows,failed_rows);");
          }
        }

        template.append("\n /* Set Task Parameters */");
        if (getIs10gR1())
        {
          // On 10gR1 only, implementation marking is turned off before the other task parameters
          // are set.
          template.append("\n dbms_advisor.set_task_parameter(taskname,'_MARK_IMPLEMENTATION','FALSE');");
        }
        // Task parameters are written last, just before execute_task, so the run uses them.
        addAllParametersToSQL(template,2,false);
        addAllParametersToSQL(template,3,false);

        template.append("\n /* Execute Task */");
        template.append("\n dbms_advisor.execute_task(taskname);");
        template.append("\n END;");

        return template;
    }

    // doubles single quotes so the value stays inside a PL/SQL string literal
    private static String quoteLiteralText(String s)
    {
        // Null passes through and is appended as the text "null".
        return s == null ? null : s.replace("'", "''");
    }

    public int       getSummRecCount()           { return m_recommendation_count; }


    public String getSummStorageChange() {
      // A storage change that was never filled in shows as the "not available" text.
      if (m_summStorageChange == null)
      return m_notAvailable;
      else
      return m_summStorageChange; }
    public String getSummStorageChangeLabel() { return m_summStorageChangeLabel; }

    public long      getSummStmtTotal()          { return m_summStmtTotal;     }
    public long      getSummStmtInsert()         { return m_summStmtInsert;    }
    public long      getSummStmtSelect()         { return m_summStmtSelect;    }
    public long      getSummStmtUpdate()         { return m_summStmtUpdate;    }
    public long      getSummStmtDelete()         { return m_summStmtDelete;    }
    public long      getSummStmtMerge()          { return m_summStmtMerge;     }
    public long      getSummStmtSkipStats()      { return m_summStmtSkipStats; }
    public long      getSummStmtSkipPrivs()      { return m_summStmtSkipPrivs; }

    public SimpleChartDataSource     getSqlBreakdownDataSource()
    {
        // The chart source is built once and cached; later cost changes are not reflected.
        if (m_sqlBreakdownDataSource == null)
        {
            ArrayList data = new ArrayList(1);     // 1 data values DML before and after

            Long origDO = new Long(m_origCost); // original SQL cost
            Long newDO  = new Long(m_newCost);  // improved SQL cost

            data.add(new Object[] {origDO, newDO});

            // If the chart source cannot be built the error is dropped and null is returned; the
            // next call tries again.
            try  {
                    m_sqlBreakdownDataSource = new SimpleChartDataSource(data);
            } catch (Exception e) {}
        }

        return m_sqlBreakdownDataSource;
    }

    public String getOrigCostLabel() { return m_summOrigCost; }
    public String getNewCostLabel()  { return m_summNewCost; }

    public SimpleChartDataSource     getSqlRangeDataSource()
    {
        if (m_sqlRangeDataSource == null)
        {
            ArrayList data = new ArrayList(7);     // 7 data values for each range
            // Without improvement figures all seven ranges are charted as zero.
            if (m_summImpr == null)
            {
                m_summImpr = new Double[7];
                
                for(int i=0; i < 7; i++)
                  {
                m_summImpr[i] = new Double(0);
              }
            }
            int i = 0;
            // The 1x range puts its value in the third column and the others in the second, so it
            // draws as a separate series; the seven rows consume m_summImpr[0] to [6].
            data.add(new Object[] {m_summ1x,    new Integer(0), m_summImpr[i++]});
            data.add(new Object[] {m_summ2x,    m_summImpr[i++],new Integer(0)  });
            data.add(new Object[] {m_summ4x,    m_summImpr[i++],new Integer(0)  });
            data.add(new Object[] {m_summ6x,    m_summImpr[i++],new Integer(0)  });
            data.add(new Object[] {m_summ8x,    m_summImpr[i++],new Integer(0)  });
            data.add(new Object[] {m_summ10x,   m_summImpr[i++],new Integer(0)  });
            data.add(new Object[] {m_summ10xPlus, m_summImpr[i],new Integer(0)  });

            try {
                    m_sqlRangeDataSource = new SimpleChartDataSource(data);
            } catch (Exception e) {}
        }

        return m_sqlRangeDataSource;
    }
}
