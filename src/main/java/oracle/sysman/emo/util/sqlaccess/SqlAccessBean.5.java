package oracle.sysman.emo.util.sqlaccess;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class SqlAccessBean
{

String m_workloadTable = null; 
String m_hypo_schema = null;
String m_wkld_repos = null;

AccessInputParameters m_parameters = null;
boolean m_filterChecksDisabled = true;

boolean m_bHaveTaskParams = false;
private boolean m_bShowRetains = true;
private boolean m_bCreationCost = true;
  
// does the supplied tablespace exist?
public boolean isValidTablespace(String tsName)
{
  return isExisting(stringToSearchString(tsName), null, "SELECT count (*) FROM sys.dba_tablespaces where tablespace_name = ?");
}

public boolean isValidUser(String userName)
{
  return isExisting(stringToSearchString(userName), null, "SELECT count (*) FROM dba_users where username = ?");
}

public boolean isValidSTS(String sts)
{
  boolean stsExist = false;
  
  if ( sts!=null && sts.length()>0)
  {
    String schema = null;
    String name = sts;
    int  dotIndex = -1;
    // A dot at position 0 is not treated as a separator, so ".x" is looked up as one name.
    if ((dotIndex = sts.indexOf("."))>0)
    {
      schema = sts.substring(0, dotIndex);
      name = sts.substring(dotIndex+1);
    }
    if (schema != null)
      stsExist = isExisting(stringToSearchString(schema),
                            stringToSearchString(name), 
                            "SELECT count (*) FROM dba_sqlset_definitions where owner = ? AND name = ?");
    else if (getIs10gR2OrHigher())
      stsExist = isExisting(stringToSearchString(name), 
                            stringToSearchString(getSchemaFromTableDef(name)), 
                            "SELECT count (*) FROM dba_sqlset_definitions where name = ?");
    else
      stsExist = isExisting(stringToSearchString(name), 
                            null, 
                            "SELECT count (*) FROM dba_sqlset_definitions where name = ?");
  }
  return stsExist;
}

// does the supplied table exist?
public boolean isValidSchemaTable(String tabName, boolean hypoAllowed)
{
  boolean tbExist = false;

  if ( tabName!=null && tabName.length()>0)
  {
    // With no dot, the whole string is taken as the schema, not as the table.
    String schema = tabName;
    String name = null;
    int  dotIndex = -1;
    if ((dotIndex = tabName.indexOf("."))>0)
    {
      schema = tabName.substring(0, dotIndex);
      name = tabName.substring(dotIndex+1);
    }
    // A missing name or a "%" name, with or without quotes, checks only that the schema exists as
    // a user.
    if (hypoAllowed && 
       (!isValidString(name) || (name.equals("%"))|| (name.equals("\"%\""))))
      tbExist = isExisting(stringToSearchString(schema), 
                           null, 
                           "SELECT count (*) FROM dba_users where username = ?");
    else 
      tbExist = isExisting(stringToSearchString(schema), 
                           stringToSearchString(name), 
                           "SELECT count (*) FROM dba_tables WHERE owner = ? AND table_name = ?");
  }
  
  return tbExist;
}

// does the supplied user columns exist?
public boolean isValidUserColumns(String tabName)
{
  boolean userColumnsExist = false;
  String schema = tabName;
  String name = null;

  if ( tabName!=null && tabName.length()>0)
  {
    int  dotIndex = -1;
    if ((dotIndex = tabName.indexOf("."))>0)
    {
      schema = tabName.substring(0, dotIndex);
      name = tabName.substring(dotIndex+1);
    }
    userColumnsExist = doColsExist(stringToSearchString(schema), 
                                   stringToSearchString(name), 
                                   "SELECT count (*) FROM dba_tab_columns WHERE owner = ? AND table_name = ? AND column_name IN ('USERNAME','SQL_TEXT')");
  }
  
  return userColumnsExist;
}

// does the count query find the object?
private boolean isExisting(String p1, String p2, String p3)
{
  boolean bTbExist = false;
  PreparedStatement pstmt = null;
  ResultSet rs =null;
  try
  {
    // Without a first value the query is never run and the result is false.
    if (isValidString(p1))
    {
      pstmt = getEMConnection().prepareStatement(p3);
      if (isValidString(p1))
        pstmt.setString(1, p1);
      if (isValidString(p2))
        pstmt.setString(2, p2);
      rs = pstmt.executeQuery();    
      if (rs.next()) 
        bTbExist = (rs.getInt(1) > 0);
    }
  }
  catch(Exception e)
  {
    return bTbExist;
  }
  finally
  {
    JDBCUtil.close(pstmt, rs);
  }
    
  return bTbExist;  
}

// does the count query find exactly both columns?
private boolean doColsExist(String p1, String p2, String p3)
{
  boolean bColsExist = false;
  PreparedStatement pstmt = null;
  ResultSet rs =null;
  try
  {
    if (isValidString(p1))
    {
      pstmt = getEMConnection().prepareStatement(p3);
      if (isValidString(p1))
        pstmt.setString(1, p1);
      if (isValidString(p2))
        pstmt.setString(2, p2);
      rs = pstmt.executeQuery();    
      if (rs.next()) 
        bColsExist = (rs.getInt(1) == 2);
    }
  }
  catch(Exception e)
  {
    return bColsExist;
  }
  finally
  {
    JDBCUtil.close(pstmt, rs);
  }
    
  return bColsExist;
}

// remove quotes from quoted string
private String removeQuotes(String p1)
{
  String cp1 = p1!=null? p1.trim() : "";
  int l=cp1.length();

  // Only strings longer than 2 that both start and end with a quote are unquoted, so "\"\"" stays
  // as it is.
  if ((cp1.indexOf("\"")==0)&&(cp1.lastIndexOf("\"")==(l-1))&& l>2)
    cp1 = cp1.substring(1, l-1);
    
  return cp1;
}


/**
*  Add quotes to a string if it needs quotes
*  <br>
*  @param  p1 A string to check and add quotes if necessary
*  @return A string with quotes added, otherwise the same string as passed in
*/
public String addQuotes(String p1)
{
  String result = "";
  if (p1!=null && p1.length()>0)
  {
    String schema = null;
    String name = p1;
    int  dotIndex = -1;
    if ((dotIndex = p1.indexOf("."))>0)
    {
      schema = p1.substring(0, dotIndex);
      name = p1.substring(dotIndex+1);
    }

    // Names that are not already all upper case are quoted so the database keeps their case, e.g.
    // a.Tab becomes a."Tab".
    if (!name.toUpperCase().equals(name))
      name = "\"" + name + "\"";
    if (schema != null && !schema.toUpperCase().equals(schema))
      schema = "\"" + schema + "\"";

    if (schema != null)
      result = schema +"." + name;
    else
      result = name;
  }

  return result;
}

// remove quotes from quoted string, or convert to upper case if not a quoted string
private String stringToSearchString(String p1)
{
  String cp1 = p1!=null? p1.trim() : "";
  int l=cp1.length();

  // Example: "\"MyTab\"" becomes MyTab, while mytab becomes MYTAB, which matches how the data
  // dictionary stores unquoted names.
  if ((cp1.indexOf("\"")==0)&&(cp1.lastIndexOf("\"")==(l-1))&& l>2)
    cp1 = cp1.substring(1, l-1);
  else
    cp1 = cp1.toUpperCase();
    
  return cp1;
}

private boolean isValidString(String p1)
{
  return (p1!=null && p1.trim().length()>0);
}

// convert to upper if the text is not quoted but keep the quote
private String stringToUpperStringKeepQuote(String p1)
{
  String cp1 = p1!=null? p1.trim() : "";
  
  if (cp1.length()>0)
  {
    String schema = null;
    String name = p1;
    int  dotIndex = -1;
    if ((dotIndex = p1.indexOf("."))>0)
    {
      schema = p1.substring(0, dotIndex);
      name = p1.substring(dotIndex+1);
    }

    // Each part is upper-cased unless it is fully enclosed in quotes; the untrimmed input is
    // split, so leading spaces stay in the schema part.
    if (name.indexOf("\"")!=0 || name.lastIndexOf("\"")!=name.length()-1)
      name = name.toUpperCase();
    if (schema != null && (schema.indexOf("\"")!=0 || schema.lastIndexOf("\"")!=schema.length()-1))
      schema = schema.toUpperCase();

    if (schema != null)
      cp1 = schema +"." + name;
    else
      cp1 = name;
  }
    
  return cp1;
}

// take a comma separated list, convert each entry to upper case unless quoted, and join with ", "
private String  stringToUpperStringList(String p1)
{
  String delim   = "";
  StringBuffer rBuf = new StringBuffer();
  StringTokenizer tok;
  String s;
  if (isValidString(p1))
  {
      tok = new StringTokenizer(p1, ",");
      while (tok.hasMoreTokens()) 
      {
        // Blank entries are dropped, so "a,,b" becomes "A, B".
        if (isValidString(s = tok.nextToken()) &&
            isValidString(s = stringToUpperStringKeepQuote(s)))
        {
          rBuf.append(delim + s);
          delim = ", ";
        }
      }
    }
  return rBuf.toString();
}


public boolean getIs10gR1()
{
  // Any version below 10.2 is treated as 10gR1.
  return !getIs10gR2OrHigher();
}



public boolean getIs10gR2OrHigher()
{
  return getEMConnection().isVersionEqualOrHigher("10.2.0.0.0");
}

private String getUserFromConnection()
{
  String m_tuser = "";

  try
  {
    m_tuser = getEMConnection().getUserName();
  }
  catch (SQLException e)
  {
    ;
  }

  return m_tuser;
}

/**
 * Store the current bean property values in the task parameter EM_DATA
 * as a "|" separated list. SQL errors are ignored.
 */
public void saveEMData()
{
  CallableStatement cstmt = null;
  EMConnection conn = getEMConnection(); 
  String setParamSql = new String("begin dbms_advisor.set_task_parameter(:taskname,'EM_DATA',:taskparams); end;");
  StringBuffer params = new StringBuffer();
  String t1 = null;
  boolean isHypo = false;
  
  // The field order written here must match the order initParamValuesFromEMData reads them back,
  // since fields are matched by position only; a new field must be added at the same place in
  // both.
  params.append("10gR2");
  params.append("|");
  t1 = getWorkloadOption();
  params.append(t1);
  params.append("|");
  if (t1.equals("USER_DEFINED"))
  {
    params.append(m_workloadTable);
  }
  else if (t1.equals("HYPOTHETICAL"))
  {
    params.append(m_hypo_schema);
    isHypo = true;
  }
  else if (t1.equals("SQL_REPOSITORY"))
  {
    params.append(m_wkld_repos);
  }
  else
    params.append(" ");
  params.append("|");
  params.append(getValueOrDefault(9));
  params.append("|");
  params.append(getValueOrDefault(11));
  params.append("|");
  t1 = getValue(4);
  if (!m_filterChecksDisabled && t1 != null)
    params.append(t1);
  else
    params.append(getDefaultValue(4));
  params.append("|");
  t1 = getValue(5);
  if (!m_filterChecksDisabled && t1 != null)
    params.append(t1);
  else
    params.append(getDefaultValue(5));
  params.append("|");
  t1 = getValue(7);
  if (!m_filterChecksDisabled && getSelected(7) && t1 != null)
    params.append(t1);
  else
    params.append(getDefaultValue(7));
  params.append("|");
  if (isHypo)
  {
    // In hypothetical mode the valid table list is written as a single space so the field count
    // stays the same; on reading it back, isHypo keeps it from being applied.
    params.append(" ");
  }
  else
  {
    t1 = getValue(8);
    if (!m_filterChecksDisabled && t1 != null)
      params.append(t1);
    else
      params.append(getDefaultValue(8));
  }
  params.append("|");
  t1 = getValue(0);
  if (!m_filterChecksDisabled && getSelected(0) && t1 != null)
    params.append(t1);
  else
    params.append(getDefaultValue(0));
  params.append("|");
  t1 = getValue(1);
  if (!m_filterChecksDisabled && getSelected(1) && t1 != null)
    params.append(t1);
  else
    params.append(getDefaultValue(1));
  params.append("|");
  params.append(getValueOrDefault(2));
  params.append("|");
  params.append(getValueOrDefault(3));
  params.append("|");
  t1 = getValue(6);
  if (getSelected(6) && t1 != null)
  {
    AccessParameter ap = m_parameters.getParameter(17);
    try
    {
      Long v1 = new Long(ap.getValue());
      Long v2 = new Long(t1);
      // Stores the size in bytes: the entered size times the multiplier held by parameter 17, e.g.
      // 3 and 1073741824 give 3221225472. Non-numeric input falls back to the default.
      params.append(new Long(v2.longValue()*v1.longValue()).toString());
    }
    catch (Exception e)
    {
      params.append(getDefaultValue(6));
    }
  }
  else
    params.append(getDefaultValue(6));
  params.append("|");
  params.append(getValueOrDefault(10));
  params.append("|");
  params.append(getValueOrDefault(12));
  params.append("|");
  params.append(getValueOrDefault(13));
  params.append("|");
  params.append(getValueOrDefault(14));
  params.append("|");
  params.append(getValueOrDefault(15));
  params.append("|");
  params.append(getValueOrDefault(19));
  params.append("|");
  params.append(getValueOrDefault(20));
  params.append("|");  
  params.append(getValueOrDefault(21));
  params.append("|");  
  t1 = getValue(22);
  if (!m_filterChecksDisabled && t1 != null)
    params.append(t1);
  else
    params.append(getDefaultValue(22));
  params.append("|");
  t1 = getValue(23);
  if (!m_filterChecksDisabled && getSelected(23) && t1 != null)
    params.append(t1);
  else
    params.append(getDefaultValue(23));
  params.append("|");
  t1 = getValue(24);
  if (!m_filterChecksDisabled && getSelected(24) && t1 != null)
    params.append(t1);
  else
    params.append(getDefaultValue(24));
  params.append("|");
  t1 = getValue(25);
  if (!m_filterChecksDisabled && getSelected(25) && t1 != null)
    params.append(t1);
  else
    params.append(getDefaultValue(25));
  params.append("|");
  t1 = getValue(26);
  if (!m_filterChecksDisabled && t1 != null)
    params.append(t1);
  else
    params.append(getDefaultValue(26));
  params.append("|");
  t1 = getValue(27);
  if (!m_filterChecksDisabled && t1 != null)
    params.append(t1);
  else
    params.append(getDefaultValue(27));
  params.append("|");
  params.append(getValueOrDefault(28));
  params.append("|");
  params.append(getValueOrDefault(29));
  
  try
  {
    cstmt = conn.prepareCall(setParamSql);
    cstmt.setString(1,getTaskID());
    cstmt.setString(2, params.toString());
    cstmt.execute();
  }
  catch (SQLException e)
  {
    return;
  }
  finally
  {
    JDBCUtil.close(cstmt);
  }

}

// Restore the bean property values from the task parameter EM_DATA.
// Lists of 30 fields are read fully; older lists of 19 fields stop after the mv schema name.
private void initParamValuesFromEMData(String taskID)
{
  EMConnection conn = getEMConnection(); 
  ResultSet rs = null;
  PreparedStatement pstmt = null;
  String params = null;
  StringTokenizer tok = null;
  boolean isHypo = false;
  boolean is10i = false;
  

  try
  {
     String q = "SELECT parameter_value FROM dba_advisor_parameters WHERE task_id = :1 AND parameter_name = 'EM_DATA'";
     pstmt = conn.prepareStatement(q);
     pstmt.setString(1,taskID);
     rs = pstmt.executeQuery();
     if ( rs.next() )
     {
       params = rs.getString(1);
     }
   }
   catch (SQLException e)
   {
   }
   finally
   {
     JDBCUtil.close(pstmt, rs);
   }
   
   if (params != null)
   {
     tok = new StringTokenizer(params, "|");
     
     int t = tok.countTokens();
     // A list of 19 fields is read in the older layout and stops after the mv schema name; any
     // other count except 30 leaves every property unchanged.
     if (t != 30)
     {
      if (t == 19)
        is10i = true;
      else 
        return;
     }
     
     // version number
     tok.nextToken();
     params = tok.nextToken();
     // Each workload option except CACHE consumes the next field as its table, schema or
     // repository name; an unknown option still consumes it so later fields stay aligned.
     if (params != null && params.length()>0)
     {
        if (params.equals("CACHE"))
        {
          setWorkloadOption(params);
          params = tok.nextToken();
        }
        else if (params.equals("USER_DEFINED"))
        {
          setWorkloadOption(params);
          params = tok.nextToken();
          setWorkloadTable(params);
        }
        else if (params.equals("SQL_REPOSITORY"))
        {
          setWorkloadOption(params);
          params = tok.nextToken();
          setWkldRepos(params);
        }
        else if (params.equals("HYPOTHETICAL"))
        {
          setWorkloadOption(params);
          params = tok.nextToken();
          setHypoSchema(params);
          isHypo = true;
        }
        else 
          params = tok.nextToken();
     }
     
     params = tok.nextToken();
     setDmlCosting(params);
     
     params = tok.nextToken();
     setWorkloadScope(params);
     
     params = tok.nextToken();
     if (!"DBMS_ADVISOR.ADVISOR_UNLIMITED".equals(params))
     {
       setWorkloadFilterSelected("Yes");
       setSqlLimit(params);
     }
     else
       setDefaultOrigValue(4, true);
       
     params = tok.nextToken();
     if (!"OPTIMIZER_COST".equals(params))
     {
       setWorkloadFilterSelected("Yes");
       setWorkloadSqlOrderList(params);
     }
     else
       setDefaultOrigValue(5, true);
     
     params = tok.nextToken();
     if (!"DBMS_ADVISOR.ADVISOR_UNUSED".equals(params))
     {
       setWorkloadFilterSelected("Yes");
       setValidUsernameList(params);
       setSelected(7, true);
     }
     else
       setDefaultOrigValue(7, true);
     
     params = tok.nextToken();
     if (!isHypo && !"DBMS_ADVISOR.ADVISOR_UNUSED".equals(params))
     {
       setWorkloadFilterSelected("Yes");
       setValidTableList(params);
     }
     else
       setDefaultOrigValue(8, true);
         
     params = tok.nextToken();
     if ("DBMS_ADVISOR.ADVISOR_UNUSED".equals(params))
       setDefaultOrigValue(0, true);
     else
     {
       setWorkloadFilterSelected("Yes");
       setValidActionList(params);
       setSelected(0, true);
     }
         
     params = tok.nextToken();
     if ("DBMS_ADVISOR.ADVISOR_UNUSED".equals(params))
       setDefaultOrigValue(1, true);
     else  
     {
       setWorkloadFilterSelected("Yes");
       setValidModuleList(params);
       setSelected(1, true);
     }
         
     // execution type
     params = tok.nextToken();
     setExecutionType(params);
     
     // analysis mode
     params = tok.nextToken();
     setAnalysisMode(params);
     
     // max storage size
     params = tok.nextToken();
     if (!"DBMS_ADVISOR.ADVISOR_UNLIMITED".equals(params))
     {
       try
       {
         Long tb = new Long("1099511627776");
         Long gb = new Long("1073741824");
         Long mb = new Long("1048576");
         Long v = new Long(params);
         if (v.longValue() > tb.longValue())
         {
           // Example: 2199023255552 bytes is above 1099511627776, so the size is shown as 2 with a
           // multiplier of 1099511627776; division drops any remainder.
           setStorageSize(new Long(v.longValue()/tb.longValue()).toString());
           setSizeMultiplier("1099511627776");
         }
         else if (v.longValue() > gb.longValue())
         {
           setStorageSize(new Long(v.longValue()/gb.longValue()).toString());
           setSizeMultiplier("1073741824");
         }
         else
         {
           setStorageSize(new Long(v.longValue()/mb.longValue()).toString());
           // Values up to one gigabyte are shown in megabytes with the default multiplier, so
           // 5242880 bytes becomes 5.
           setDefaultOrigValue(17, true);
         }
       }
       catch (Exception e)
       {
         // A value that is not a whole number is kept as written, with no conversion.
         setStorageSize(params);
       }
       setStorageSizeSelected("yes");
     }
     else
       setDefaultOrigValue(6, true);
     
     // ordering of sql in result list
     params = tok.nextToken();
     setAnalysisSqlOrderList(params);
     
     // index tablespace name
     params = tok.nextToken();
     if (!"DBMS_ADVISOR.ADVISOR_UNUSED".equals(params))
       setIndexTablespace(params);
     else
       setDefaultOrigValue(12, true);
     
     // index schema name
     params = tok.nextToken();
     if (!"DBMS_ADVISOR.ADVISOR_UNUSED".equals(params))
       setIndexSchema(params);
     else
       setDefaultOrigValue(13, true);
     
     // mv tablespace name
     params = tok.nextToken();
     if (!"DBMS_ADVISOR.ADVISOR_UNUSED".equals(params))
       setMvTablespace(params);
     else
       setDefaultOrigValue(14, true);
     
     // mv schema name
     params = tok.nextToken();
     if (!"DBMS_ADVISOR.ADVISOR_UNUSED".equals(params))
       setMvSchema(params);
     else
       setDefaultOrigValue(15, true);
        
     if (!is10i)
     {
       // mv log tablespace name
       params = tok.nextToken();
       if (!"DBMS_ADVISOR.ADVISOR_UNUSED".equals(params))
         setMvlogTablespace(params);
       else
         setDefaultOrigValue(19, true);

       // journal level
       params = tok.nextToken();
       setJournalLevel(params);
       
       // creation cost
       params = tok.nextToken();  
       setCreationCost(params);
       
       // The flag is set only when the stored text is exactly "TRUE"; any other value clears it.
       m_bCreationCost = "TRUE".equals(params);

       // invalid table list
       params = tok.nextToken();
       if (!"DBMS_ADVISOR.ADVISOR_UNUSED".equals(params))
       {
         setWorkloadFilterSelected("Yes");
         setInvalidTableList(params);
       }
       else
         setDefaultOrigValue(22, true);

       // invalid action list
       params = tok.nextToken();
       if (!"DBMS_ADVISOR.ADVISOR_UNUSED".equals(params))
       {
         setWorkloadFilterSelected("Yes");
         setInvalidActionList(params);
         setSelected(23, true);
       }
       else
         setDefaultOrigValue(23, true);
         
       // invalid username list
       params = tok.nextToken();
       if (!"DBMS_ADVISOR.ADVISOR_UNUSED".equals(params))
       {
         setWorkloadFilterSelected("Yes");
         setInvalidUsernameList(params);
         setSelected(24, true);
       }
       else
         setDefaultOrigValue(24, true);
         
       // invalid module list
       params = tok.nextToken();
       if (!"DBMS_ADVISOR.ADVISOR_UNUSED".equals(params))
       {
         setWorkloadFilterSelected("Yes");
         setInvalidModuleList(params);
         setSelected(25, true);
       }
       else
         setDefaultOrigValue(25, true);
         
       // include sql list
       params = tok.nextToken();
       if (!"DBMS_ADVISOR.ADVISOR_UNUSED".equals(params))
       {
         setWorkloadFilterSelected("Yes");
         setValidSqlstringList(params);
       }
       else
         setDefaultOrigValue(26, true);
         
       // exclude sql list
       params = tok.nextToken();
       if (!"DBMS_ADVISOR.ADVISOR_UNUSED".equals(params))
       {
         setWorkloadFilterSelected("Yes");
         setInvalidSqlstringList(params);
       }
       else
         setDefaultOrigValue(27, true);

       // evaluation only
       params = tok.nextToken();
       setEvaluationOnly(params);
       
       // expiration
       params = tok.nextToken();
       setExpiration(params);        
     }
      
     // Evaluation-only tasks always show retained items.
     if (getIsEvalOnly())
       m_bShowRetains = true;
       
     // Set only after a list with a valid field count has been read.
     m_bHaveTaskParams = true;
  }
  return;
}

}
