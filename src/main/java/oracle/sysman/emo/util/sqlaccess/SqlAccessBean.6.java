package oracle.sysman.emo.util.sqlaccess;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import oracle.sysman.util.jdbc.JDBCUtil;

public class SqlAccessBean
{
	String m_workload_filter_selected = "No";
	ResourceBundle m_rb = null;

	boolean m_filterChecksDisabled = true;
	String m_none = (String) null;
	private int m_prevJournalLevel = -1;
    private boolean m_bShowRetains = true;
	private boolean m_bImpExitOnError = true;
	private boolean m_bCreationCost = true;

	private String m_includeUsers = "inc";

    /**
     * Reads name/value rows from a workload parameter query, copies each into the bean and marks
     * it either as user-selected or as left at its default. The statement and result set are
     * always closed here, even when reading fails.
     */
    private void loadWorkloadParams(PreparedStatement  stmt, ResultSet rset, boolean isDef )
    {
        String fName=null;
        String fValue=null;
        int journal_level_idx = 0;
        String validTabs = null;
        try
        {
            // Each row is column 1 = parameter name and column 2 = value. A null name would throw
            // on equals, so the query must not return one.
            while(rset.next())
            {
                fName = rset.getString(1);
                fValue = rset.getString(2);
                // The data source row only sets the workload option, so it skips the filter chain
                // below.
                if( (fName.equals("DEF_DATA_SOURCE")) )
                {
                    processSourceParam( fValue );
                    continue;
                }
                //---------------------------------------------------------------------------------------------------------

                if( fName.equals("ACTION_LIST") || fName.equals("VALID_ACTION_LIST") )
                {
                    // "UNUSED" means the filter is off. The slot is then recorded as at its
                    // default instead of being given a value.
                    if( !"UNUSED".equals(fValue) )
                    {
                    	// Any real filter value sets the "Yes" flag. It is never set back to "No"
                    	// in this loop.
                    	setWorkloadFilterSelected("Yes"); 
                        setValidActionList( fValue );
                    	setSelected(0, true);
                    }
                    else
                    	setDefaultOrigValue(0, true);
                }
                //---------------------------------------------------------------------------------------------------------

                else if( fName.equals("MODULE_LIST") || fName.equals("VALID_MODULE_LIST") )
                {
                    if( !"UNUSED".equals(fValue) )
                    {
                    	setWorkloadFilterSelected("Yes"); 
                        setValidModuleList( fValue );
                    	setSelected(1, true);
                    }
                    else
                    	setDefaultOrigValue(1, true);
                }
                //---------------------------------------------------------------------------------------------------------

                else if( fName.equals("SQL_LIMIT") )
                {
                    // An unlimited limit counts as the default and stores no value.
                    if( "UNLIMITED".equals(fValue) )
                    	setDefaultOrigValue(4, true);
                    else
                    // a limit of 25 among the default parameters is kept as the unselected default
                    if( isDef && "25".equals(fValue))
                    {
                        // The value is stored without marking the slot selected, so with default
                        // parameters 25 does not count as a user choice.
                        setSqlLimitNoSelect( fValue );
                    	setDefaultOrigValue(4, true);
                    }
                    else
                    {
                    	setWorkloadFilterSelected("Yes"); 
                    	setSqlLimit( fValue );
                    }
                }

                //---------------------------------------------------------------------------------------------------------

                else if( fName.equals("ORDER_LIST") )
                {
                	// Only the first matching metric is used, in this order. A list containing
                	// OPTIMIZER_COST is always treated as the default, whatever else it names.
                	if( fValue.indexOf("OPTIMIZER_COST") != -1 )
                		setDefaultOrigValue(5, true);
	                else if( fValue.indexOf("BUFFER_GETS") != -1 )
                    {            
                    	setWorkloadFilterSelected("Yes"); 
                        setWorkloadSqlOrderList("BUFFER_GETS");
                    }
                    else if( fValue.indexOf("CPU_TIME") != -1 )
                    {            
                    	setWorkloadFilterSelected("Yes"); 
                        setWorkloadSqlOrderList("CPU_TIME");
                    }
                    else if( fValue.indexOf("DISK_READS") != -1 )
                    {            
                    	setWorkloadFilterSelected("Yes"); 
                        setWorkloadSqlOrderList("DISK_READS");
                    }
                    else if( fValue.indexOf("ELAPSED_TIME") != -1 )
                    {            
                    	setWorkloadFilterSelected("Yes"); 
                        setWorkloadSqlOrderList("ELAPSED_TIME");
                    }
                    else if( fValue.indexOf("EXECUTIONS") != -1 )
                    {            
                    	setWorkloadFilterSelected("Yes"); 
                    	setWorkloadSqlOrderList("EXECUTIONS");
                    }
                }
                //---------------------------------------------------------------------------------------------------------

                else if( fName.equals("USERNAME_LIST") || fName.equals("VALID_USERNAME_LIST") )
                {
                    if( !"UNUSED".equals(fValue) )
                    {
                    	setWorkloadFilterSelected("Yes"); 
                        setValidUsernameList( fValue );
                    	setSelected(7, true);
                    }
                    else
                    	setDefaultOrigValue(7, true);
                }
                //---------------------------------------------------------------------------------------------------------

                else if( fName.equals("VALID_TABLE_LIST") )
                {
                    if(!"UNUSED".equals(fValue))
                    {
                    	// The table list is held back until every row has been read. Its meaning
                    	// depends on whether the workload is hypothetical, and the data source row
                    	// that decides this may come later in the result.
                    	validTabs = fValue;
                    }
                }//---------------------------------------------------------------------------------------------------------

                else if(fName.equals("JOURNALING"))
                {
                    // Journal rows may appear in both the workload and task parameters.
                    // processJournalLevel keeps only the highest level seen.
                    processJournalLevel( fValue);
                }//---------------------------------------------------------------------------------------------------------

                else if( fName.equals("INVALID_TABLE_LIST") )
                {
                    if( !"UNUSED".equals(fValue) )
                    {
                    	setWorkloadFilterSelected("Yes"); 
                        setInvalidTableList( fValue );
                    }
                    else
                    	setDefaultOrigValue(22, true);
                }
                //---------------------------------------------------------------------------------------------------------

                else if( fName.equals("INVALID_ACTION_LIST") )
                {
                    if( !"UNUSED".equals(fValue) )
                    {
                    	setWorkloadFilterSelected("Yes"); 
                        setInvalidActionList( fValue );
                    	setSelected(23, true);
                    }
                    else
                    	setDefaultOrigValue(23, true);
                }
                //---------------------------------------------------------------------------------------------------------

                else if( fName.equals("INVALID_USERNAME_LIST") )
                {
                    if( !"UNUSED".equals(fValue) )
                    {
                    	setWorkloadFilterSelected("Yes"); 
                        setInvalidUsernameList( fValue );
                    	setSelected(24, true);
                    }
                    else
                    	setDefaultOrigValue(24, true);
                }
                //---------------------------------------------------------------------------------------------------------

                else if( fName.equals("INVALID_MODULE_LIST") )
                {
                    if( !"UNUSED".equals(fValue) )
                    {
                    	setWorkloadFilterSelected("Yes"); 
                        setInvalidModuleList( fValue );
                    	setSelected(25, true);
                    }
                    else
                    	setDefaultOrigValue(25, true);
                }
                //---------------------------------------------------------------------------------------------------------

                else if( fName.equals("VALID_SQLSTRING_LIST") )
                {
                    if( !"UNUSED".equals(fValue) )
                    {
                    	setWorkloadFilterSelected("Yes"); 
                        setValidSqlstringList( fValue );
                    }
                    else
                    	setDefaultOrigValue(26, true);
                }
                //---------------------------------------------------------------------------------------------------------

                else if( fName.equals("INVALID_SQLSTRING_LIST") )
                {
                    if( !"UNUSED".equals(fValue) )
                    {
                    	setWorkloadFilterSelected("Yes"); 
                        setInvalidSqlstringList(  fValue );
                    }
                    else
                    	setDefaultOrigValue(27, true);
                }
            }
        }
        catch(SQLException e)
        {
        }
        finally
        {
    		JDBCUtil.close(stmt,rset);
        }
        // for a hypothetical workload the table list names the schema
        if(validTabs != null)
        {
        	// For a non-hypothetical workload, the held-back value becomes a real table filter.
        	if(!getIsWorkloadHypo())
        	{
        		setWorkloadFilterSelected("Yes"); 
        		setValidTableList( validTabs);
        	}
        	else
            {
        		setDefaultOrigValue(8, true);
        		// For a hypothetical workload, the same value is kept as the schema name and the
        		// table filter stays at its default.
        		setHypoSchema(validTabs);
            }
        }
        else
            setDefaultOrigValue(8, true);
    }

    /**
     * Maps a journal level given as a name or a digit to 0 through 9. "UNUSED" counts as 0.
     */
    private void processJournalLevel( String jLvl )
    {
        // An unrecognised string leaves -1. That never beats the stored level, which starts at -1,
        // so it changes nothing.
        int value1 = -1;
        if(jLvl.equals("UNUSED") || jLvl.equals("0"))
            value1 = 0;
        else if(jLvl.equals("FATAL") || jLvl.equals("1"))
            value1 = 1;
        else if(jLvl.equals("ERROR") || jLvl.equals("2"))
            value1 = 2;
        else if(jLvl.equals("WARNING") || jLvl.equals("3"))
            value1 = 3;
        else if(jLvl.equals("INFORMATION") || jLvl.equals("4"))
            value1 = 4;
        else if(jLvl.equals("INFORMATION2") || jLvl.equals("5"))
            value1 = 5;
        else if(jLvl.equals("INFORMATION3") || jLvl.equals("6"))
            value1 = 6;
        else if(jLvl.equals("INFORMATION4") || jLvl.equals("7"))
            value1 = 7;
        else if(jLvl.equals("INFORMATION5") || jLvl.equals("8"))
            value1 = 8;
        else if(jLvl.equals("INFORMATION6") || jLvl.equals("9"))
            value1 = 9;
        // only a higher journal level than the one seen before is kept
        if( value1 > m_prevJournalLevel )
        {
        	// The stored level only rises over the life of the bean. Example: "WARNING" (3) and
        	// then "2" keeps 3.
        	resetParam(20);
        	setJournalLevel(String.valueOf(value1));
            m_prevJournalLevel = value1;
        }
    }

    /*
     * Derives the workload option from the data source parameter; the name
     * after the first ':' of its first comma-separated entry is kept.
     */
    private void processSourceParam(String param )
    {
        // The first entry must contain at least one non-delimiter token. Otherwise nextToken
        // throws NoSuchElementException. Example: "USER:SCOTT.T,X" gives t = "USER:SCOTT.T" and
        // name = "SCOTT.T".
        StringTokenizer st1 = new StringTokenizer( param, "," );
        String t = st1.nextToken();
        
        StringTokenizer st = new StringTokenizer( t, ":" );
        st.nextToken(); // skip the leading token.
        
        String name = "";
        
        // With no ':' in the entry, name stays "".
        if( st.countTokens() > 0 )
        {
            name = st.nextToken();
        }
        
        // CACHE is matched in the first entry only, while the other kinds are matched anywhere in
        // the full parameter.
        if( t.indexOf("CACHE") != -1 )
        {
            setWorkloadOption("CACHE" );
            
        }
        else if( param.indexOf("USER") != -1 )
        {
            setWorkloadOption("USER_DEFINED" ); 
            // The name is quoted before it is stored as the table or repository name.
            setWorkloadTable(addQuotes(name));
        }
        else if( param.indexOf("STS") != -1 )
        {
            setWorkloadOption("SQL_REPOSITORY" );
            setWkldRepos(addQuotes(name));
        }
        else if( param.indexOf("SCHEMA") != -1 )
        {                                         
            setWorkloadOption("HYPOTHETICAL" );
        }
    }

    /**
     * Copies task-level parameters into the bean. The statement and result set are always closed
     * in the finally block.
     */
    private void loadTaskParams(PreparedStatement stmt, ResultSet rset)
    {
        String fName = null;
        String fValue = null;
        try
        {
            while(rset.next())
            {
                fName = rset.getString(1);
                fValue = rset.getString(2);
                if( fName.equals("EXECUTION_TYPE") )
                {
                    setExecutionType( fValue );
                }
                else if( fName.equals("MODE") )
                {
                    setAnalysisMode( fValue );
                }
                else if( fName.equals("STORAGE_CHANGE") )
                {
                    if( !"UNLIMITED".equals(fValue) )
                    {
                        // express the storage change in the largest fitting unit
                        try
                        {
                            // The thresholds are powers of 1024 (2^40, 2^30, 2^20). Integer
                            // division drops the remainder. Example: 3221225472 bytes is over 1 GB
                            // but not over 1 TB, giving size "3" and multiplier 1073741824.
                            Long tb = new Long("1099511627776");
                            Long gb = new Long("1073741824");
                            Long mb = new Long("1048576");
                            Long size = new Long(fValue);
                            // The comparisons are strict, so exactly 1 GB falls through to the MB
                            // branch and becomes "1024". A value of 1.5 GB becomes "1" GB.
                            if( size > tb )
                            {
                                setStorageSize( new Long(size.longValue() / tb.longValue()).toString() );
                                setSizeMultiplier("1099511627776");
                            }
                            else if( size > gb )
                            {
                                setStorageSize( new Long(size.longValue() / gb.longValue()).toString() );
                                setSizeMultiplier("1073741824");
                            }
                            else
                            {
                                setStorageSize( new Long(size.longValue() / mb.longValue()).toString() );
                                // Values of 1 GB or less are shown in MB. No multiplier is set, so
                                // slot 17 keeps its default.
                                setDefaultOrigValue(17, true);
                            }
                        }
                        catch(Exception e)
                        {
                            // A value that is not a number is stored exactly as read. It still
                            // counts as a selected storage size.
                            setStorageSize( fValue );
                        }
                        setStorageSizeSelected("yes");
                    }
                    else
                        setDefaultOrigValue(6, true);
                }
                else if( fName.equals("DML_VOLATILITY") )
                {
                    setDmlCosting( fValue );
                }
                else if( fName.equals("ORDER_LIST") )
                {
                    if( fValue.indexOf("OPTIMIZER_COST") != -1 )
                        setAnalysisSqlOrderList("OPTIMIZER_COST");
                    else if( fValue.indexOf("BUFFER_GETS") != -1 )
                        setAnalysisSqlOrderList("BUFFER_GETS");
                    else if( fValue.indexOf("CPU_TIME") != -1 )
                        setAnalysisSqlOrderList("CPU_TIME");
                    else if( fValue.indexOf("DISK_READS") != -1 )
                        setAnalysisSqlOrderList("DISK_READS");
                    else if( fValue.indexOf("ELAPSED_TIME") != -1 )
                        setAnalysisSqlOrderList("ELAPSED_TIME");
                    else if( fValue.indexOf("EXECUTIONS") != -1 )
                        setAnalysisSqlOrderList("EXECUTIONS");
                }
                else if( fName.equals("WORKLOAD_SCOPE") )
                {
                    setWorkloadScope( fValue );
                }
                else if( fName.equals("DEF_INDEX_TABLESPACE") )
                {
                    if( !"UNUSED".equals(fValue) )
                        setIndexTablespace( fValue );
                    else
                        setDefaultOrigValue(12, true);
                }
                else if( fName.equals("DEF_INDEX_OWNER") )
                {
                    if( !"UNUSED".equals(fValue) )
                        setIndexSchema( fValue );
                    else
                        setDefaultOrigValue(13, true);
                }
                else if( fName.equals("DEF_MVIEW_TABLESPACE") )
                {
                    if( !"UNUSED".equals(fValue) )
                        setMvTablespace( fValue );
                    else
                        setDefaultOrigValue(14, true);
                }
                else if( fName.equals("DEF_MVIEW_OWNER") )
                {
                    if( !"UNUSED".equals(fValue) )
                        setMvSchema( fValue );
                    else
                        setDefaultOrigValue(15, true);
                }
                else if( fName.equals("JOURNALING") )
                {
                    processJournalLevel( fValue );
                }
                else if( fName.equals("DEF_MVLOG_TABLESPACE") )
                {
                    if( !"UNUSED".equals(fValue) )
                        setMvlogTablespace( fValue );
                    else
                        setDefaultOrigValue(19, true);
                }
                else if( fName.equals("CREATION_COST") )
                {
                    setCreationCost( fValue );
                    // Only the exact string "TRUE" turns the flag on. Any other value, including
                    // lowercase, turns it off.
                    m_bCreationCost = "TRUE".equals(fValue);
                }
                else if( fName.equals("EVALUATION_ONLY") )
                {
                    setEvaluationOnly( fValue );
                }
                else if( fName.equals("SHOW_RETAINS") )
                {
                    // Only the exact string "FALSE" clears the flag. Any other value leaves it as
                    // it was.
                    if( fValue.equals("FALSE") )
                        m_bShowRetains = false;
                }
                else if( fName.equals("IMP_EXIT_ON_ERROR") )
                {
                    if( fValue.equals("FALSE") )
                        m_bImpExitOnError = false;
                }
                else if( fName.equals("DAYS_TO_EXPIRE") )
                {
                    setExpiration( fValue );
                }
            }
            // Evaluation-only tasks always show retains, whatever SHOW_RETAINS said. This check
            // runs after the loop so the order of the rows does not matter.
            if( getIsEvalOnly() )
                m_bShowRetains = true;
        }
        catch(SQLException e)
        {
            // On a read failure, the evaluation-only override above is skipped, but the finally
            // block still closes the statement.
            return;
        }
        finally
        {
            JDBCUtil.close(stmt,rset);
        }
    }

    /**
     * Applies one selected state to all twelve workload filter slots. The same slot set is used in
     * setAllWorkloadFilterDefaults and getAllWorkloadFiltersDisabled.
     */
    private void setAllWorkloadFilterSelections( boolean b )
    {
        setSelected(5, b);
        setSelected(4, b);
        setSelected(7, b);
        setSelected(24, b);
        setSelected(8, b);
        setSelected(22, b);
        setSelected(26, b);
        setSelected(27, b);
        setSelected(0, b);
        setSelected(23, b);
        setSelected(1, b);
        setSelected(25, b);
    }

    private void setAllWorkloadFilterDefaults()
    {
        setDefaultOrigValue(5, true);
        setDefaultOrigValue(4, true);
        setDefaultOrigValue(7, true);
        setDefaultOrigValue(24, true);
        setDefaultOrigValue(8, true);
        setDefaultOrigValue(22, true);
        setDefaultOrigValue(26, true);
        setDefaultOrigValue(27, true);
        setDefaultOrigValue(0, true);
        setDefaultOrigValue(23, true);
        setDefaultOrigValue(1, true);
        setDefaultOrigValue(25, true);
    }

    /**
     * True when filter checks are off, or when every workload filter slot holds its
     * "unlimited"/"unused" marker. The order-list slot 5 is not part of the test.
     */
    private boolean getAllWorkloadFiltersDisabled()
    {
        if(m_filterChecksDisabled)
            return true;
        if( getValueOrDefault(4).equals("DBMS_ADVISOR.ADVISOR_UNLIMITED")
            && getValueOrDefault(7).equals("DBMS_ADVISOR.ADVISOR_UNUSED")
            && getValueOrDefault(24).equals("DBMS_ADVISOR.ADVISOR_UNUSED")
            && getValueOrDefault(8).equals("DBMS_ADVISOR.ADVISOR_UNUSED")
            && getValueOrDefault(22).equals("DBMS_ADVISOR.ADVISOR_UNUSED")
            && getValueOrDefault(26).equals("DBMS_ADVISOR.ADVISOR_UNUSED")
            && getValueOrDefault(27).equals("DBMS_ADVISOR.ADVISOR_UNUSED")
            && getValueOrDefault(0).equals("DBMS_ADVISOR.ADVISOR_UNUSED")
            && getValueOrDefault(23).equals("DBMS_ADVISOR.ADVISOR_UNUSED")
            && getValueOrDefault(1).equals("DBMS_ADVISOR.ADVISOR_UNUSED")
            && getValueOrDefault(25).equals("DBMS_ADVISOR.ADVISOR_UNUSED") )
            return true;
        return false;
    }

    public boolean getFilterChecksDisabled()
    {
        return m_filterChecksDisabled;
    }

    public String getWorkloadFilterSelected( )
    {
        return m_workload_filter_selected;
    }
       
    public String getWorkloadSqlOrderList( )
    {
        return getValueOrDefault(5);
    }
    
    public void setWorkloadSqlOrderList( String wkld_list )
    {
    	// OPTIMIZER_COST is the default order, so choosing it clears any stored value instead of
    	// selecting the slot.
    	if( !"OPTIMIZER_COST".equals(wkld_list) )
    	{
            setValue(5, wkld_list );
        	setSelected(5, true);
    	}
    	else
    		revertToDefault(5);
    }
    
    public String getWorkloadSqlOrderListMsg()
    {
		String resString = null;
		String s;

		// With filter checks off, the default is always shown, whatever value is stored.
		if(m_filterChecksDisabled)
			s = getDefaultValue(5);
		else
		{
			s = getValueOrDefault(5);
		}
		// The slot value is used as the resource bundle key, so every possible order value needs
		// an entry there.
		resString = m_rb.getString(s);
		return resString;
    }
    
    public String getSqlLimit( )
    {
  		// Returns the stored value only. It may be null when the slot is at its default.
  		return getValue(4);
    }
    
    public void setSqlLimit( String w_limit )
    {
        // A blank or null limit clears the slot back to its default instead of storing empty text.
        if( w_limit == null || w_limit.trim().length() == 0 )
        {
        	revertToDefault(4);
        }
        else
        {
        	setValue(4, w_limit );
            setSelected(4, true);
        }
    }
    
    private void setSqlLimitNoSelect( String w_limit )
    {
        if( w_limit == null || w_limit.trim().length() == 0 )
        {
        	revertToDefault(4);
        }
        else
        {
        	setValue(4, w_limit );
        }
    }

    public String getSqlLimitMsg() 
    {
    	String s;
    	
    	if(m_filterChecksDisabled)
            s = getDefaultValue(4);
    	else
    		s = getValueOrDefault(4);

        // The unlimited marker is shown as localized text. Any other value is returned as stored.
        if((s != null) && s.equals("DBMS_ADVISOR.ADVISOR_UNLIMITED"))
			s = m_rb.getString("SQLACCESS_UNLIMITED");
    	return s;
    }
    
    public String getIncludeUsers( )
    {            
        return m_includeUsers;
        
    }
    /**
     * Including and excluding users are mutually exclusive. Exactly one of slots 7 and 24 ends up
     * selected, and any value other than "inc" means exclude.
     */
    public void setIncludeUsers( String includeUsers  )
    {            
        m_includeUsers = includeUsers;
        if("inc".equals(m_includeUsers))
        {
        	setSelected(7,  true);
        	setSelected(24,  false);
        }
        else
        {
        	setSelected(7,  false);
        	setSelected(24,  true);
        }
    }

    
    public String getValidUsernameList( )
    {
    	String uname_filter = getValue(7);
        // Returns null both when nothing is stored and when the stored value is the "unused"
        // marker.
        if(uname_filter == null || uname_filter.equals("DBMS_ADVISOR.ADVISOR_UNUSED"))
            uname_filter = null;
        return uname_filter;
    }
    
    public void setValidUsernameList( String username_list )
    {
        if( username_list == null ||  username_list.trim().length() == 0 )
        {
        	revertToDefault(7);
        }
        else
        {
        	// The list is normalized to upper case before it is stored.
        	setValue( 7, stringToUpperStringList(username_list));

            // The slot is only marked selected when getIs10gR1() is true. Otherwise the value is
            // stored without being selected.
            if( getIs10gR1() ) 
            {            
            	setSelected(7, true);
            }
        }
    }

    public String getValidUsernameListMsg()
    {
    	String s;
		// The stored list is shown only when checks are on and the slot is selected. Otherwise the
		// default is shown.
		if(!m_filterChecksDisabled && getSelected(7))
			s = getValue(7);
		else
			s = getDefaultValue(7);
       	// An absent or "unused" value is shown as m_none.
       	if(s == null || s.equals("DBMS_ADVISOR.ADVISOR_UNUSED"))
       		s = m_none;
    	return s;
    }
    
    public String getInvalidUsernameList( )
    {
    	String uname_filter = getValue(24);
        if(uname_filter == null || uname_filter.equals("DBMS_ADVISOR.ADVISOR_UNUSED"))
            uname_filter = null;
        return uname_filter;
    }
    
    public void setInvalidUsernameList( String username_list )
    {
        if( username_list == null ||  username_list.trim().length() == 0 )
        	revertToDefault(24);
        else
        {
            setValue( 24, stringToUpperStringList(username_list));
        }
    }
    
    public String getInvalidUsernameListMsg()
    {
    	String s;
	    
		if(!m_filterChecksDisabled && getSelected(24))
			s = getValue(24);
		else
			s = getDefaultValue(24);
       	if(s == null || s.equals("DBMS_ADVISOR.ADVISOR_UNUSED"))
       		s = m_none;
    	return s;
    }
    
    /**
     * Reads the include or exclude slot, depending on the current mode.
     */
    public String getUserFilterList() 
	{
		String uname_filter;
		if("inc".equals(m_includeUsers))
		{
        	uname_filter = getValue(7);
		}
		else
		{
        	uname_filter = getValue(24);
		}
        return uname_filter;
	}
    
    /**
     * The same list is written to both slots, so switching the include/exclude mode afterwards
     * keeps the list. Selection is not changed here.
     */
    public void setUserFilterList(String username_list) 
    {
        if( username_list == null ||  username_list.trim().length() == 0 )
        {
        	revertToDefault(7);
        	revertToDefault(24);
        }
        else
        {
        	username_list = stringToUpperStringList(username_list);
          	setValue( 7, username_list );
          	setValue( 24, username_list );
        }
	}    
    
    public String getValidTableList( )
    {
        return getValue(8);
    }
    
    public void setValidTableList( String tab_list )
    {
        if( tab_list == null || tab_list.trim().length() == 0 )
        {
        	revertToDefault(8);
        }
        else
        {
        	setValue( 8, stringToUpperStringList(tab_list) );
            setSelected(8, true);
        }
    }

    public String getValidTableListMsg()
    {
    	String s;
    	
    	// Unlike the username messages, this does not check whether the slot is selected.
    	if(m_filterChecksDisabled)
            s = getDefaultValue(8);
    	else
    		s = getValue(8);
       	if(s == null || s.equals("DBMS_ADVISOR.ADVISOR_UNUSED"))
       		s = m_none;
    	return s;
    }

    public String getInvalidTableList( )
    {
        return getValue(22);
    }
    
    public void setInvalidTableList( String tab_list )
    {
        if( tab_list == null || tab_list.trim().length() == 0 )
        {
        	revertToDefault(22);
        }
        else
        {
        	setValue( 22, stringToUpperStringList(tab_list) );
            setSelected(22, true);
        }
    }

    public String getInvalidTableListMsg()
    {
    	String s;
    	
    	if(m_filterChecksDisabled)
            s = getDefaultValue(22);
    	else
    		s = getValue(22);
       	if(s == null || s.equals("DBMS_ADVISOR.ADVISOR_UNUSED"))
       		s = m_none;
    	return s;
    }

    public String getValidSqlstringList( )
    {    	
        return getValue(26);
    }
    
    public void setValidSqlstringList( String l )
    {
        if( l == null || l.trim().length() == 0 )
        {
        	revertToDefault(26);
        }
        else
        {
        	setValue( 26,  stringToUpperStringList(l));
            setSelected(26, true);
        }
    }
}
