package oracle.sysman.emo.util.sqlaccess;

import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.Vector;
import oracle.sysman.emo.adm.instance.scheduler.Job;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class SqlAccessBean
{
  String m_task_description = null;
  String m_taskowner        = null;
  String m_taskID           = null;
  String m_advisorTaskId    = null;
  ResourceBundle m_rb       = null;

  String m_implJobName = null;

  AccessRecUIXDataSource m_accessRecUIDataSource = null;
  AccessWorkloadUIXDataSource m_accessWorkloadUIDataSource = null;
  String m_jobErrorTitle     = null;
  String m_taskExistsError   = null;
  String m_jobExistsError    = null;
  String m_taskNameTooLong   = null;
  String m_jobNameTooLong    = null;
  String m_taskDescTooLong   = null;
  String m_jobScheName       = null;
  String m_jobScheWindow     = null;
  boolean m_bTaskExists      = false;
  private boolean m_bShowRetains    = true;
  private boolean m_bImpExitOnError = true;

  public void setTaskID(String taskId)
  {
    // blank values are ignored
    if (null != taskId && 0 < taskId.trim().length())
    {
      m_taskID = taskId;
    }
  }



  public String getImplJobName()
  {
    // The name is made lazily once and then kept, so repeated calls return the same name until a
    // non-blank one is set.
    if (null == m_implJobName || 0 == m_implJobName.trim().length())
      m_implJobName = generateTaskID(true);
    return m_implJobName;
  }

  public void setImplJobName(String implJobName)
  {
    // blank values are ignored
    if (null != implJobName && 0 < implJobName.trim().length())
    {
      m_implJobName = implJobName;
    }
  }

  private String generateTaskID(boolean bImplNewParam)
  {
    // nextInt gives 0 to 9999998, at most 7 digits. "SQLACCESSIMPL" plus the suffix is at most 20
    // characters and "SQLACCESS" plus the suffix at most 16, e.g. "SQLACCESS42", within the 30 and
    // 25 limits checked in the validators.
    String suffix = String.valueOf(new Random().nextInt(9999999));
    String orginalName = null;
    if (bImplNewParam)
      orginalName = "SQLACCESSIMPL";
    else
      orginalName = "SQLACCESS";
    StringBuffer sBufName = new StringBuffer();
    sBufName.append(orginalName);
    sBufName.append(suffix);
    return sBufName.toString();
  }

  /**
   * "SCOTT.EMP" gives "SCOTT"; a name with no dot falls back to the connected user.
   */
  private String getSchemaFromTableDef(String schemaTable)
  {
    int index = schemaTable.indexOf('.');
    if ( index == -1 )
    {
      return getUserFromConnection();
    }
    else
    {
      return schemaTable.substring(0, index);
    }
  }

  private String getTablenameFromTableDef(String schemaTable)
  {
    // With no dot, indexOf returns -1 and the start becomes 0, so "EMP" comes back whole.
    return schemaTable.substring(schemaTable.indexOf('.') + 1);
  }

  /**
   * Both ids are parsed before the try block, so a non-numeric string throws NumberFormatException
   * to the caller instead of returning an empty Vector.
   */
  private Vector getFullSqlStmt(String recIdStr, String sqlIdStr)
  {
    Clob clb = null;
    ResultSet rs    = null;
    PreparedStatement stmt = null;
    EMConnection conn = getEMConnection();
    Integer recId = new Integer(recIdStr);
    Integer sqlId = new Integer(sqlIdStr);
    Vector sql_text = new Vector();
    try
    {
      stmt = conn.prepareStatement( " SELECT \n" +
                                     "  sql_text \n" +
                                     " FROM \n" +
                                     "  dba_advisor_sqla_wk_stmts \n" +
                                     " WHERE \n" +
                                     "  sql_id = :1 AND rec_id = :2 AND task_id = :3");
      stmt.setInt(1, sqlId.intValue());
      stmt.setInt(2, recId.intValue());
      stmt.setString(3, m_advisorTaskId);
      rs = stmt.executeQuery();
      while (rs.next())
      {
        clb = (Clob)rs.getObject(1);
        long clblen = clb.length();
        int buffersize = 1000;
        long pos = 1L;
        // Chunks of up to 1000 characters, 1-based. If several rows match, their chunks are
        // appended one after another into the same Vector.
        while (pos < clblen + 1L)
        {
          String s = clb.getSubString( pos, buffersize );
          pos += s.length();
          sql_text.addElement(s);
        }
      }
    }
    catch (SQLException e)
    {
      return sql_text;
    }
    catch (Exception e)
    {
      return sql_text;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return sql_text;
  }

  /**
   * Returns the whole implementation script as ordered CLOB chunks of up to 2000 characters; any
   * failure yields the chunks read so far, possibly none, with no error to the caller.
   */
  public Vector getImplementScript()
  {
    CallableStatement stmt = null;
    EMConnection conn = getEMConnection();
    Vector  impScript = new Vector();
    try
    {
      // A task loaded by someone other than its owner needs the owner passed as the fifth
      // positional argument, so the two filter arguments are filled with null to reach it.
      boolean isNotOwnerTask = getIsNotOwner();
      if (isNotOwnerTask)
        stmt = conn.prepareCall( " BEGIN \n" +
                                 " :1 := DBMS_ADVISOR.GET_TASK_SCRIPT(:2,'IMPLEMENTATION',null,null,:3); \n" +
                                 " END;" );
      else
        stmt = conn.prepareCall( " BEGIN \n" +
                                 " :1 := DBMS_ADVISOR.GET_TASK_SCRIPT(:2,'IMPLEMENTATION'); \n" +
                                 " END;" );


      stmt.registerOutParameter( 1, Types.CLOB );
      stmt.setString( 2, getTaskName());
      if (isNotOwnerTask)
      {
        stmt.setString( 3, m_taskowner );
      }
      stmt.execute();
      Clob clb = stmt.getClob(1);
      long clblen = clb.length();
      int buffersize = 2000;
      long pos = 1L;
      // CLOB positions start at 1 and each step advances by the length actually returned. For a
      // 2500-character script this reads 2000 and then 500, stopping once pos reaches 2501.
      while ( pos < clblen + 1L )
      {
        String s = clb.getSubString( pos, buffersize );
        pos += s.length();
        impScript.addElement(s);
      }
    }
    catch (SQLException e)
    {
      return impScript;
    }
    catch (Exception e1)
    {
      return impScript;
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
    return impScript;
  }



  /**
   * Same script call as getImplementScript, narrowed by the action and SQL filters passed as the
   * third and fourth arguments.
   */
  private Vector getActionSql(String action, String ora_sql)
  {
    CallableStatement stmt = null;
    EMConnection conn = getEMConnection();
    Vector  actionSql = new Vector(10);
    try
    {
      boolean isNotOwnerTask = getIsNotOwner();
      if (isNotOwnerTask)
        stmt = conn.prepareCall( " BEGIN \n" +
                                 " :1 := DBMS_ADVISOR.GET_TASK_SCRIPT(:2,'IMPLEMENTATION',:3,:4,:5); \n" +
                                 " END;" );
      else
        stmt = conn.prepareCall( " BEGIN \n" +
                                 " :1 := DBMS_ADVISOR.GET_TASK_SCRIPT(:2,'IMPLEMENTATION',:3,:4); \n" +
                                 " END;" );


      stmt.registerOutParameter( 1, Types.CLOB );
      stmt.setString( 2, getTaskName());
      stmt.setString( 3, action);
      stmt.setString( 4, ora_sql);
      if (isNotOwnerTask)
      {
        stmt.setString( 5, m_taskowner );
      }
      stmt.execute();
      Clob clb = stmt.getClob(1);
      long clblen = clb.length();
      int buffersize = 2000;
      long pos = 1L;
      while ( pos < clblen + 1L )
      {
        String s = clb.getSubString( pos, buffersize );
        pos += s.length();
        actionSql.addElement(s);
      }
    }
    catch (SQLException e)
    {
      return actionSql;
    }
    catch (Exception e1)
    {
      return actionSql;
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
    return actionSql;
  }

  public List getRecSelection()
  {
    List returnValue = new ArrayList(10);
    //Init
    int firstVisibleRow = getAccessRecTableUI().getStartIndex() - 1;
    int visibleRows     = getAccessRecTableUI().getNumVisibleRows();
    boolean bTaskReadOnly = getIsNotOwner();
    Long   recId = null;
    String status = null;
    //prepare selection in rec
    for (int row = 0; row < visibleRows; row++)
    {
      HashMap aGroupSelection= new HashMap();
      recId = (Long)m_accessRecUIDataSource.getDataAt(firstVisibleRow + row, 1);
      String recIDStr = recId.toString();
      String annotationStatus = get_annotation_status(Integer.parseInt(recIDStr));
      status = (String)m_accessRecUIDataSource.getDataAt(firstVisibleRow + row, 0); //recommendation table status

      // A row is preselected only when it is marked ACCEPT and not yet implemented; a row with
      // status SUCCESS can never be reselected.
      if ( (annotationStatus.equals("ACCEPT")) && (!status.equals("SUCCESS")))
      {
        aGroupSelection.put("selected", new Boolean(true));
      }
      else
        aGroupSelection.put("selected", new Boolean(false));
      // A non-owner sees every row disabled; an owner sees only implemented rows disabled.
      if (bTaskReadOnly)
      {
        aGroupSelection.put("disabled", new Boolean(true));
      }
      else
      {
        aGroupSelection.put("disabled", new Boolean(status.equals("SUCCESS")));
      }
      returnValue.add(aGroupSelection);
    }
    return returnValue;
  }

  public List getSqlSelection()
  {
    List returnValue = new ArrayList(10);
    //Init
    int firstVisibleRow = getAccessWorkloadTableUI().getStartIndex() - 1;
    int visibleRows     = getAccessWorkloadTableUI().getNumVisibleRows();
    boolean bTaskReadOnly = getIsNotOwner();
    String status = null;
    String sqlId = null;
    //prepare selection in rec
    for (int row = 0; row < visibleRows; row++)
    {
      HashMap aGroupSelection= new HashMap();
      boolean bNoRec = false;
      // Column 2 holds a recommendation id; "0" means the statement has no recommendation, so its
      // row is always unselected and disabled.
      sqlId = ((Long)m_accessWorkloadUIDataSource.getDataAt(firstVisibleRow + row, 2)).toString();
      if (("0").equals(sqlId))
      {
        aGroupSelection.put("selected", new Boolean(false));
        bNoRec = true;
      }
      else
      {
        String annotationStatus = get_annotation_status(Integer.parseInt(sqlId));
        // The status comes from the recommendation table model, keyed by the same id.
        status = (String)(getAccessRecTableUI().getStatusByRecID(Long.valueOf(sqlId)));
        if ( (annotationStatus.equals("ACCEPT")) && (!status.equals("SUCCESS")))
        {
          aGroupSelection.put("selected", new Boolean(true));
        }
        else
          aGroupSelection.put("selected", new Boolean(false));
      }
      if ((!bTaskReadOnly) && (!bNoRec))
      {
        aGroupSelection.put("disabled", new Boolean(status.equals("SUCCESS")));
      }
      else
      {
        aGroupSelection.put("disabled", new Boolean(true));
      }
      returnValue.add(aGroupSelection);
    }
    return returnValue;
  }

  /**
   * Marks the row at the visible offset aIndex as ACCEPT. Does nothing for non-owners or for a
   * table name other than the two known ones.
   */
  public void addSelectedRec(int aIndex, String aTable)
  {
    int firstVisibleRow = getTableFirstVisibleRow(aTable);
    String status = null;
    String sqlId = null;
    Long  longSqlId = null;

    int index = firstVisibleRow + aIndex;
    //if the task is loaded by a non owner read only
    if (getIsNotOwner()) {return;}
    if (aTable.equals("accessRecTableUI"))
    {
      String recId = ((Long)m_accessRecUIDataSource.getDataAt(index, 1)).toString();
      status = (String)m_accessRecUIDataSource.getDataAt(index, 0); //recommendation table status
      markRecommendation(recId, "ACCEPT");
    }
    else if (aTable.equals("accessWorkloadTableUI"))
    {
      longSqlId = ((Long)m_accessWorkloadUIDataSource.getDataAt(index, 2));
      sqlId = longSqlId.toString();
      status = (String)(getAccessRecTableUI().getStatusByRecID(Long.valueOf(sqlId)));
      markRecommendation(sqlId, "ACCEPT");
    }
  }

  /**
   * Counterpart of addSelectedRec that marks the row IGNORE, with the same read-only and
   * table-name rules.
   */
  public void removeSelectedRec(int aIndex, String aTable)
  {
    int firstVisibleRow = getTableFirstVisibleRow(aTable);
    String status = null;
    String sqlId = null;
    Long  longSqlId = null;

    int index = firstVisibleRow + aIndex;
    //if the task is loaded by a non owner read only
    if (getIsNotOwner()) {return;}
    if (aTable.equals("accessRecTableUI"))
    {
      String recId = ((Long)m_accessRecUIDataSource.getDataAt(index, 1)).toString();
      status = (String)m_accessRecUIDataSource.getDataAt(index, 0); //recommendation table status
      markRecommendation(recId, "IGNORE");
    }
    else if (aTable.equals("accessWorkloadTableUI"))
    {
      longSqlId = ((Long)m_accessWorkloadUIDataSource.getDataAt(index, 2));
      sqlId = longSqlId.toString();
      status = (String)(getAccessRecTableUI().getStatusByRecID(Long.valueOf(sqlId)));
      markRecommendation(sqlId, "IGNORE");
    }
  }

  public void markRecommendation(String aRecId, String action)
  {
    CallableStatement stmt = null;
    EMConnection conn = getEMConnection();
    // A non-numeric id throws NumberFormatException here, outside the try block. Database errors
    // below are swallowed, so a failed mark is silent.
    Integer recId = new Integer(aRecId);

    try
    {
      stmt = conn.prepareCall(" BEGIN \n" +
                              " DBMS_ADVISOR.MARK_RECOMMENDATION(:1,:2,:3); \n" +
                              " END;");
      stmt.setString( 1, getTaskName());
      stmt.setInt( 2, recId.intValue());
      stmt.setString( 3, action);
      stmt.execute();
    }
    catch (SQLException e)
    {
      return;
    }
    catch (Exception e)
    {
      return;
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }


  /**
   * The flag is sent as the string "TRUE" or "FALSE". Errors are swallowed, leaving the task
   * parameter unchanged.
   */
  public void setShowRetainsTaskParameter()
  {
    CallableStatement stmt = null;
    EMConnection conn = getEMConnection();

    try
    {
      stmt = conn.prepareCall(" BEGIN " +
                              " DBMS_ADVISOR.SET_TASK_PARAMETER(:1,'SHOW_RETAINS',:2); " +
                              " END;");
      stmt.setString(1, getTaskName());
      if (m_bShowRetains)
        stmt.setString(2, "TRUE");
      else
        stmt.setString(2, "FALSE");
      stmt.execute();
    }
    catch (SQLException e)
    {
      return;
    }
    catch (Exception e)
    {
      return;
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }


  public void setImpExitOnErrorTaskParameter()
  {
    CallableStatement stmt = null;
    EMConnection conn = getEMConnection();

    try
    {
      stmt = conn.prepareCall(" BEGIN " +
                              " DBMS_ADVISOR.SET_TASK_PARAMETER(:1,'IMPLEMENT_EXIT_ON_ERROR',:2); " +
                              " END;");
      stmt.setString(1, getTaskName());
      if (m_bImpExitOnError)
        stmt.setString(2, "TRUE");
      else
        stmt.setString(2, "FALSE");
      stmt.execute();
    }
    catch (SQLException e)
    {
      return;
    }
    catch (Exception e)
    {
      return;
    }
    finally
    {
      JDBCUtil.close( stmt);
    }
  }


  /**
   * Returns null when no recommendation matches or the query fails. If several rows match, the
   * last one read wins.
   */
  public String get_annotation_status(int recId)
  {
    ResultSet rs    = null;
    PreparedStatement stmt = null;
    String annotation_status = null;
    EMConnection conn = getEMConnection();
    try
    {
      stmt = conn.prepareStatement(" SELECT \n" +
                                   "  annotation_status \n" +
                                   " FROM \n" +
                                   "  dba_advisor_recommendations \n" +
                                   "  WHERE \n" +
                                   "   rec_id = :1 \n" +
                                   "   AND task_id = :2 \n");
      stmt.setInt(1, recId);
      stmt.setString(2, m_advisorTaskId);
      rs      = stmt.executeQuery();
      while (rs.next())
      {
        annotation_status = (String)rs.getString(1);
      }
    }
    catch (SQLException e)
    {
      return annotation_status;
    }
    catch (Exception e)
    {
      return annotation_status;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return annotation_status;
  }

  /**
   *
   * @return the first visible row index
   * used by remove/addSelectedRec
   */
  private int getTableFirstVisibleRow(String tableName)
  {

    if (tableName.equals("accessRecTableUI"))
    {
      return getAccessRecTableUI().getStartIndex() - 1;
    }
    else if (tableName.equals("accessWorkloadTableUI"))
    {
      return getAccessWorkloadTableUI().getStartIndex() - 1;
    }
    // Unknown table names give offset 0.
    return 0;
  }



  public void checkRequiredPrivs(Hashtable errors)
  {
    PreparedStatement stmt = null;
    ResultSet rs    = null;
    EMConnection conn = getEMConnection();


    try
    {
      // Each privilege adds a distinct power-of-two weight, so the sum identifies the exact
      // combination. NVL turns the no-rows case into 0.
      stmt = conn.prepareStatement("SELECT NVL(SUM(CASE WHEN privilege='ADVISOR' THEN 4 WHEN privilege='CREATE JOB' THEN 1 WHEN privilege='CREATE ANY JOB' THEN 2 END),0) FROM session_privs WHERE privilege IN ('ADVISOR', 'CREATE JOB', 'CREATE ANY JOB')");

      rs = stmt.executeQuery();

      // 0 none of the privileges
      // 1 CREATE JOB
      // 2 CREATE ANY JOB
      // 3 CREATE JOB + CREATE ANY JOB
      // 4 ADVISOR
      // 5 ADVISOR + CREATE JOB
      // 6 ADVISOR + CREATE ANY JOB
      // 7 ADVISOR + CREATE JOB + CREATE ANY JOB

      boolean bFail = true;
      if (rs.next())
      {
        // Only 5, 6 and 7 pass: ADVISOR (4) plus at least one job privilege. ADVISOR alone (4)
        // still fails.
        if (rs.getInt(1) > 4) bFail = false;
      }

      if (bFail)
      {
        errors.put("titleText", m_rb.getString("PRIV_ERR"));

        // The wording of the privilege message depends on the database release.
        if (this.getIs10gR2OrHigher())
            errors.put("mainText",  m_rb.getString("INSUFFICIENT_PRIVS3"));
        else
            errors.put("mainText",  m_rb.getString("INSUFFICIENT_PRIVS"));
      }
      return;
    }
    catch(SQLException e)
    {
      errors.put("titleText", m_rb.getString("PRIV_ERR"));
      errors.put("mainText",  e.getMessage());
      return;
    }
    catch(Exception e)
    {
      errors.put("titleText", m_rb.getString("PRIV_ERR"));
      errors.put("mainText",  e.getMessage());
      return;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }

  public boolean hasAdvisorPriv()
  {
    PreparedStatement stmt = null;
    ResultSet rs    = null;
    EMConnection conn = getEMConnection();
    boolean hasAdvisorPriv = false;

    try
    {
      // sign(count(*)) yields only 0 or 1. Any error leaves the result false.
      stmt = conn.prepareStatement("SELECT sign(count(*)) FROM session_privs WHERE privilege = 'ADVISOR'");
      rs = stmt.executeQuery();
      if (rs.next())
      {
        if ( rs.getInt(1) > 0 )
          hasAdvisorPriv = true;
      }
    }
    catch(SQLException e)
    {
        return hasAdvisorPriv;
    }
    catch(Exception e)
    {
        return hasAdvisorPriv;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return hasAdvisorPriv;
  }


  //
  // Tests to see if the workload associated with the specified task is empty.
  public boolean getIsWorkloadEmpty(String task_name)
  {
    ResultSet rs    = null;
    PreparedStatement stmt = null;
    boolean isWorkloadEmpty = false;
    EMConnection conn = getEMConnection();

    try
    {
      stmt = conn.prepareStatement("SELECT COUNT(*) FROM dba_advisor_sqla_wk_stmts WHERE task_name = :1");
      stmt.setString(1, task_name);
      rs = stmt.executeQuery();
      // A query error also leaves this false, so a failed check reads as a non-empty workload.
      if ((rs.next()) && (rs.getInt(1) == 0))
      {
        isWorkloadEmpty = true;
      }
    }
    catch (SQLException e)
    {
      return isWorkloadEmpty;
    }
    catch (Exception e)
    {
      return isWorkloadEmpty;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return isWorkloadEmpty;
  }


  /**
   * @param	hashtable	a Map that receives the error title and text (out parameter)
   * Validates the task and scheduling inputs against the DB.
   */
  public void validateDBScheduleOptions(Hashtable hashtable, Job job)
  {
    PreparedStatement stmt = null;
    EMConnection conn = getEMConnection();
    boolean bExists = false;

    ResultSet rs = null;

    if (!m_bTaskExists)
    {
      String taskName = getTaskID();

      // First we test if the task name is too long
      if ((taskName != null) && (taskName.length() > 25))
      {
        hashtable.put("titleText", m_jobErrorTitle);
        hashtable.put("mainText", m_taskNameTooLong);
        return;
      }

      // Now we test if the task description is too long
      if ((m_task_description != null) && (m_task_description.length() > 256))
      {
        hashtable.put("titleText", m_jobErrorTitle);
        hashtable.put("mainText", m_taskDescTooLong);
        return;
      }

      // Then we test if a such task exists
      String username = getUserFromConnection();
      bExists = false;
      // Query errors are swallowed and add no entry, so an existence check that fails counts as
      // "does not exist" and validation goes on.
      try
      {
        stmt = conn.prepareStatement("SELECT count(*) from dba_advisor_tasks  where task_name = :1 and owner = :2 ");
        stmt.setString(1, taskName);
        stmt.setString(2, username);
        rs = stmt.executeQuery();
        if ((rs.next()) && (rs.getInt(1) > 0))
        {
          bExists = true;
        }
        if (bExists)
        {
          hashtable.put("titleText", m_jobErrorTitle);
          hashtable.put("mainText", m_taskExistsError);
        }
      }
      catch (SQLException e)
      {
      }
      catch (Exception e)
      {
      }
      finally
      {
        JDBCUtil.close(stmt, rs);
      }

      // Any entry in the table stops further checks, including entries the caller put there before
      // the call, so the table must arrive empty for every check to run.
      if (!(hashtable.isEmpty()))
      {
        return;
      }
      // Then we test if a job with the same name exists
      taskName = "ADV_" + taskName;
      bExists = false;
      try
      {
        stmt = conn.prepareStatement("SELECT count(*) from dba_scheduler_jobs  where job_name = :1 and owner = :2 ");
        stmt.setString(1, taskName);
        stmt.setString(2, username);
        rs = stmt.executeQuery();
        if ((rs.next()) && (rs.getInt(1) > 0))
        {
          bExists = true;
        }
        if (bExists)
        {
          hashtable.put("titleText", m_jobErrorTitle);
          hashtable.put("mainText", m_taskExistsError);
        }
      }
      catch (SQLException e)
      {
      }
      catch (Exception e)
      {
      }
      finally
      {
        JDBCUtil.close(stmt, rs);
      }

      if (!(hashtable.isEmpty()))
      {
        return;
      }
    }

    // Schedule checks run for new and existing tasks alike; only the name and existence checks
    // depend on m_bTaskExists.
    validateScheduleOptions(hashtable, job);
  }

  /**
   * @param    hashtable    a Map that receives the error title and text (out parameter)
   * Validates the implementation job inputs against the DB.
   * The parameter 'job' is a input parameter for scheduling information.
   */
  public void validateDBImplementOptions(Hashtable hashtable, Job job)
  {
    PreparedStatement stmt = null;
    EMConnection conn = getEMConnection();
    boolean bExists = false;
    ResultSet rs    = null;

    // First we test if the job name is too long
    String jobName = m_implJobName;
    if ((jobName != null) && (jobName.length() > 30))
    {
      hashtable.put("titleText", m_jobErrorTitle);
      hashtable.put("mainText", m_jobNameTooLong);
      return;
    }

    // Then we test if a job with the same name exists
    bExists = false;
    try
    {
      stmt = conn.prepareStatement("SELECT count(*) from dba_scheduler_jobs  where job_name = :1 and owner = :2 ");
      stmt.setString(1, jobName);
      stmt.setString(2, getUserFromConnection());
      rs = stmt.executeQuery();
      if ((rs.next()) && (rs.getInt(1) > 0))
      {
        bExists = true;
      }
      if (bExists)
      {
        hashtable.put("titleText", m_jobErrorTitle);
        hashtable.put("mainText", m_jobExistsError);
      }
    }
    catch (SQLException e)
    {
    }
    catch (Exception e)
    {
    }
    finally
    {
        JDBCUtil.close(stmt, rs);
    }

    if (!(hashtable.isEmpty()))
    {
      return;
    }

    validateScheduleOptions(hashtable, job);
  }

  private void validateScheduleOptions(Hashtable hashtable, Job job)
  {
    PreparedStatement stmt = null;
    EMConnection conn = getEMConnection();
    boolean bExists = false;
    ResultSet rs    = null;

    try
    {
      // Finally, we test if the Schedule Window or Schedule Name exists
      String scheduleType = job.getScheduleTypeBean().getUiScheduleType();
      // Only type "3" (named schedule) and type "4" (window) are checked against the database; any
      // other type adds no error.
      if ((scheduleType != null) && (scheduleType.equals("3")))
      {
        // a named schedule
        String schedName = job.getScheduleTypeBean().getScheduleName();

        // strip the prefix up to the first dot
        schedName = schedName.substring(schedName.indexOf(".")+1);

        stmt = conn.prepareStatement("select schedule_name from dba_scheduler_schedules where schedule_name = ?");
        stmt.setString(1, schedName);
        rs = stmt.executeQuery();
        bExists = false;
        if (rs.next())
        {
          bExists = true;
        }
        if (!bExists)
        {
          hashtable.put("titleText", m_jobErrorTitle);
          hashtable.put("mainText", m_jobScheName);
        }
      }
      else if ((scheduleType != null) && (scheduleType.equals("4")))
      {
        // a scheduler window or window group
        String windowName = job.getScheduleTypeBean().getWindowName();

        // strip the prefix up to the first dot
        windowName = windowName.substring(windowName.indexOf(".")+1);

        // Window groups are tried first and single windows only if no group matches; either one
        // counts as found.
        stmt = conn.prepareStatement("select window_group_name from dba_scheduler_window_groups where window_group_name = ?");
        stmt.setString(1, windowName.trim());
        rs = stmt.executeQuery();
        bExists = false;
        if (rs.next())
        {
          bExists = true;
        }
        if (!bExists)
        {
          // The first statement and result set are closed before the variables are reused, since
          // the finally block only closes the last pair.
          JDBCUtil.close( stmt, rs);
          stmt = conn.prepareStatement("select window_name from dba_scheduler_windows where window_name = ?");
          stmt.setString(1, windowName.trim());
          rs = stmt.executeQuery();
          if (rs.next())
          {
            bExists = true;
          }
        }

        if (!bExists)
        {
          hashtable.put("titleText", m_jobErrorTitle);
          hashtable.put("mainText", m_jobScheWindow);
        }
      }
    }
    catch (SQLException e)
    {
    }
    catch (Exception e)
    {
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }
  /**
   * @param    hashtable    a Map that receives error strings (out parameter)
   * Performs no validation and always returns true.
   */
  public boolean validateSchemaTable(Hashtable hashtable)
  {
      return true;
  }
}
