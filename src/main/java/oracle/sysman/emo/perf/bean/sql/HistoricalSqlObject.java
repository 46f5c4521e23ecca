package oracle.sysman.emo.perf.bean.sql;

import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.ListIterator;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emo.perf.bean.sql.plan.SqlPlanStepEntity;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class HistoricalSqlObject extends SqlObject
{
  /**
   * Null unless set by the caller; it is bound as text_subset in the pre-10i lookup.
   */
  private String m_sqlTextSubset = null;
  /**
   * -1 means unset; getSqlTuningUrl uses the snap IDs only when both are positive.
   */
  private long   m_beginSnapId   = -1;
  private long   m_endSnapId     = -1;
  
  /**
   * turn off auto refresh for this object
   */
  public HistoricalSqlObject()
  {
    setAutoRefreshed( false );
  }

  /**
   * Return a URL from which a tuning report for this SQL statement
   * may be retrieved.
   *
   * @param tuningType the tuning type passed on to the link
   * @return the URL of the report
   */
  public String getSqlTuningUrl(String tuningType)
  {
    // If the begin and end snap ID are given,
    // then use the begin and end snap ID to get the SQL tuning
    // URL. Otherwise, use the begin and end timestamps to
    // look up the snap IDs for the tuning URL.
    long beginSnapId = getBeginSnapId();
    long endSnapId   = getEndSnapId();
    String strBeginSnapId = null;
    String strEndSnapId   = null;
    // Both snap IDs must be positive to be used; the -1 defaults, or any zero or negative value,
    // fall back to the timestamp lookup below.
    if (beginSnapId > 0 && endSnapId > 0)
    {
      strBeginSnapId = Long.toString( beginSnapId );
      strEndSnapId = Long.toString( endSnapId );
    }
    else
    {
      // get the snap id's for the timestamp but if there aren't any
      // snap ID's available, then these variables should be null
      try
      {
        // Both strings are set only after both lookups succeed. If either lookup throws, both stay
        // null and the link is built without a snapshot range.
        beginSnapId = m_oraInstance.getSnapIdForTimestamp( getBeginTimestamp() );
        endSnapId = m_oraInstance.getSnapIdForTimestamp( getEndTimestamp() );
        strBeginSnapId = Long.toString( beginSnapId );
        strEndSnapId = Long.toString( endSnapId );
      }
      catch (Exception e)
      {
        s_log.error( e, e );
      }
    }
    //the plan_hash_value is passed as a String only when not negative
    String strPlanHashValue = null;
    SqlEntity sqlEntityObj = getSqlEntityObject();
    // A negative plan hash value means none is known, so a null is passed to the link instead.
    if (sqlEntityObj.getPlanHashValue() >= 0)
      strPlanHashValue = "" +sqlEntityObj.getPlanHashValue();
    return LinkingUtil.getSqlTuningOneStmtURLHist( getContextPath(),
                                                   getTargetName(),
                                                   getTargetType(),
                                                   sqlEntityObj.getSignature(),
                                                   strPlanHashValue,
                                                   tuningType,
                                                   strBeginSnapId,
                                                   strEndSnapId );
  }

  /**
   * get the text subset of the SQL text
   * @return text subset of the SQL text
   */
  public String getSqlTextSubset() { return m_sqlTextSubset; }

  /**
   * set the text subset of the SQL text
   * @param sqlTextSubset text subset of the SQL text
   */
  public void setSqlTextSubset( String sqlTextSubset ) { m_sqlTextSubset = sqlTextSubset; }

  /**
   * get the first snapshot of snapshot interval for
   * retrieving statistics.
   * @return first snapshot
   */
  public long getBeginSnapId()
  {
    return m_beginSnapId;
  }

  /**
   * set the first snapshot of snapshot interval for
   * retrieving statistics.
   * @param beginSnapshot - first snapshot
   */
  public void setBeginSnapId( long beginSnapshot )
  {
    m_beginSnapId = beginSnapshot;
  }

  /**
   * get the second snapshot of snapshot interval for
   * retrieving statistics.
   * @return second snapshot
   */
  public long getEndSnapId()
  {
    return m_endSnapId;
  }

  /**
   * set the second snapshot of snapshot interval for
   * retrieving statistics.
   * @param endSnapshot - second  snapshot
   */
  public void setEndSnapId( long endSnapshot )
  {
    m_endSnapId = endSnapshot;
  }

  /**
   * initialize the SQL text for the SQL statement
   * @param con EMConnection object
   * @throws Exception 
   */
  protected void initSqlText(EMConnection con) throws Exception
  {
    SqlEntity sql = m_sql;

    // If the sql text has already been initialized, leave
    String sqlText = sql.getSqlText();
    // An empty string counts as not initialized, so the lookup runs again.
    if ((sqlText != null) && (sqlText.length() > 0))
    {
      // 1 = SQL text initialized
      setInitialized( 1 );
      return;
    }

    initSqlText( con, sql );
    // even if the sql text is not found, the SQLStatement object is considered
    // initialized, since it's result will not change
    setInitialized( 1 );
  }
  
  /**
   * initialize the explain plan information for the SQL statement.
   * This method will call initSqlText() if it has not already been
   * called.
   * @param con EMConnection object
   * @throws Exception 
   */
  protected void initExplainPlan(EMConnection con) throws Exception
  {
    // make sure the statement's text has been initialized
    if (!isInitialized( 1 ))
      initSqlText( con );

    // The end timestamp bounds which snapshot's plan is chosen.
    initExplainPlan( con, m_sql, getEndTimestamp() ); 
    // 2 = explain plan initialized
    setInitialized( 2 );
  }

  /**
   * initialize the SQL text for the SQL statement.
   *
   * If the historical SQL feature is enabled, the text is read from
   * dba_hist_sqltext, otherwise from the perfstat tables. If the
   * historical lookup finds nothing, the real-time lookup is tried.
   *
   * @param con EMConnection object
   * @param sql SqlEntity object
   */
  protected void initSqlText(EMConnection con, SqlEntity sql) throws Exception
  {
    // The flag is reset first, so a true value from an earlier lookup cannot survive a failed one.
    setSqlTextFound( false );

    // check to see whether the historical SQL feature (0) is enabled
    boolean historicalSql = con.isFeatureEnabled( 0 );

    // if this looks like a 10i database, then search for the
    // SQL text there
    if (con.isFeatureEnabled( 0 ))
      initSqlText10i( con, sql );

    // otherwise we need to find it in the 9i historical
    // SQL tables
    else
      initSqlTextPre10i( con, sql );

    // If the text was found for this statement, then clear
    // the text not found flag
    String sqlText = sql.getSqlText();
    if (sqlText != null && sqlText.length() > 0)
    {
      setSqlTextFound( true );
    }

    // otherwise fall back to the real-time lookup
    else if (historicalSql)
    {
      // The real-time fallback runs only when feature 0 is enabled. When the perfstat lookup finds
      // nothing, the text-found flag stays false.
      RealTimeSqlObject.initSqlText( con, sql, getTargetName(), getTargetType(), getBajaContext() );

      // If the text was found for this statement, then clear
      // the text not found flag
      sqlText = sql.getSqlText();
      if (sqlText != null && sqlText.length() > 0)
      {
        setSqlTextFound( true );
      }
    }
  }

  /**
   * initialize the SQL text for the SQL statement using an Oracle9i
   * or earlier repository.
   *
   * @param con EMConnection object
   * @param sql SqlEntity object
   */
  protected void initSqlTextPre10i(EMConnection con, SqlEntity sql)
    throws SQLException
  {
    StringBuffer buffer = new StringBuffer();
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      ps = con.prepareStatement( "SELECT sql_text, command_type FROM perfstat.stats$sqltext " +
                                 "WHERE hash_value = ? " +
                                 "and text_subset = ? " +
                                 "ORDER BY piece" );
      ps.setString( 1, sql.getHashValue() );
      ps.setString( 2, m_sqlTextSubset );
      rs = ps.executeQuery();
      // Text pieces are joined in piece order; the command type is read from the first piece only.
      boolean looped = false;
      while (rs.next())
      {
        buffer.append( rs.getString( 1 ) );
        if (!looped)
        {
          sql.setCommandType( rs.getInt( 2 ) );
          looped = true;
        }
      }
    }
    finally
    {
      JDBCUtil.close( ps, rs );
    }
    // With no rows the text becomes an empty string, not null, which the callers treat as not
    // found.
    sql.setSqlText( buffer.toString() );
  }

  /**
   * initialize the SQL text for the SQL statement using an
   * Oracle10g repository.
   *
   * @param con EMConnection object
   * @param sql SqlEntity object
   */
  static void initSqlText10i(EMConnection con, SqlEntity sql) throws Exception
  {
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      ps = con.prepareStatement( "SELECT sql_text, command_type " +
                                 "FROM dba_hist_sqltext " +
                                 "WHERE sql_id = :1 " +
                                 "AND dbid = :2" );
      ps.setString( 1, sql.getSignature() );
      ps.setLong( 2, con.getDBID() );

      rs = ps.executeQuery();
      int debugSqlTextLength = 0; 
      // Only the first row is used. With no row the SQL text and command type are left unchanged.
      if (rs.next())
      {
        Clob sqlClob = rs.getClob(1);
        // Clob.getSubString is 1-based, so this reads the whole CLOB.
        sql.setSqlText( sqlClob.getSubString( 1, (int) sqlClob.length() ) );
        sql.setCommandType( rs.getInt( 2 ) );

      }
    }
    finally
    {
      JDBCUtil.close( ps, rs );
    }
  }

  /**
   * get a plan hash value for the given SQL identifier.
   * @param con        EMConnection object
   * @param sql        SqlEntity object
   * @param timestamp  capture timestamp
   * @exception SQLException
   */
  protected static void findPlanHashValue10i(EMConnection con, SqlEntity sql, Timestamp timestamp)
    throws SQLException
  {
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      // check to see if this statement can have an explain plan
      int commandType = sql.getCommandType();
      if (!canHaveExecutionPlan( con, commandType ))
      {
        return;
      }

      String query;
      // rownum = 1 is applied in the outer query, after the inner ORDER BY. If it were in the
      // inner query, it would pick an arbitrary row before sorting. The latest snapshot wins, and
      // ties go to the row with the highest elapsed_time_total.
      if (timestamp == null)
        query = "SELECT p.plan_hash_value, p.snap_id, p.end_interval_time " +
                "from (" +
                "SELECT s.plan_hash_value, s.snap_id, t.end_interval_time " +
                "FROM dba_hist_sqlstat s, dba_hist_snapshot t " +
                "WHERE s.dbid = :1 " +
                "AND s.instance_number = :2 " +
                "AND s.sql_id = :3 " +
                "AND s.snap_id = t.snap_id " +
                "AND s.dbid = t.dbid " +
                "AND s.instance_number = t.instance_number " +
                "ORDER BY s.snap_id desc, elapsed_time_total desc" +
                ") p " +
                "WHERE rownum = 1";
      else
        query = "SELECT p.plan_hash_value, p.snap_id, p.end_interval_time " +
                "from (" +
                "SELECT s.plan_hash_value, s.snap_id, t.end_interval_time " +
                "FROM dba_hist_sqlstat s, dba_hist_snapshot t " +
                "WHERE s.dbid = :1 " +
                "AND s.instance_number = :2 " +
                "AND s.sql_id = :3 " +
                "AND s.snap_id = t.snap_id " +
                "AND s.dbid = t.dbid " +
                "AND s.instance_number = t.instance_number " +
                "AND t.end_interval_time <= :4 " +
                "ORDER BY s.snap_id desc, elapsed_time_total desc" +
                ") p " +
                "WHERE rownum = 1";
      ps = con.prepareStatement( query );

      long dbId = con.getDBID();
      int instanceNum = con.getInstanceNumber();

      // Placeholders are bound in order; after the third bind p is 4, which matches :4 in the
      // timestamp variant.
      int p = 1;
      ps.setLong( p++, dbId );
      ps.setInt( p++, instanceNum );
      ps.setString( p++, sql.getSqlId() );
      if (timestamp != null)
      {
        ps.setTimestamp( p, timestamp );
      }
      rs = ps.executeQuery();

      // If no row is found, the plan hash value is left as it was. The caller checks it again for
      // a value of zero or less.
      if (rs.next())
      {
        sql.setPlanHashValue( rs.getLong( 1 ) );
        sql.setPlanSnapId( rs.getLong( 2 ) );
        sql.setPlanCaptureTime( rs.getTimestamp( 3 ) );
      }
    }
    finally
    {
      JDBCUtil.close( ps, rs );
    }
  }

  /**
   * initialize the explain plan information for the SQL statement.
   * @param con        EMConnection object
   * @param sql        SqlEntity object
   * @param timestamp  end time stamp
   * @exception SQLException
   */
  protected static void initExplainPlan(EMConnection con, SqlEntity sql, Timestamp timestamp)
   throws SQLException
  {
    SqlPlanStepEntity topLevelStep = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      // releases before 9.0 have no stored explain plan
      if (!con.isVersionEqualOrHigher( "9.0" ))
        return;

      // if the version is 9.2 or higher, use the execution plan id
      // to exactly match the plan usage; if not, use the hash value
      // and text subset and join with perfstat.stats$sqlplanusage
      boolean oracle92OrHigher = con.isVersionEqualOrHigher( "9.2" );
      // historical SQL feature (0)
      boolean historicalSql = con.isFeatureEnabled( 0 );

      // if this is a 10g repo & db and there is no plan hash value assigned,
      // see if we can find it in the diagnostic repository.
      if (historicalSql && sql.getPlanHashValue()<=0)
      {
        findPlanHashValue10i( con, sql, timestamp );
        // The historical plan query needs a positive plan hash value, so without one no plan is
        // loaded.
        if (sql.getPlanHashValue() <= 0)
          return;
      }
      // if a time stamp is given, use this time stamp as the "capture time"
      // of the plan for the statement.  otherwise, ignore this
      else if (timestamp != null)
      {
        // The capture time is overwritten only when the plan hash value was already known or
        // feature 0 is disabled.
        sql.setPlanCaptureTime( timestamp );
      }
      
      String query;
      if (historicalSql)
        query = "SELECT p.cost, p.cardinality, p.bytes,  " +
                "p.operation, p.options, p.object_owner, " +
                "p.object_name, p.id, p.parent_id, " +
                "p.object_node, p.cpu_cost, p.io_cost, " +
                "time, p.plan_hash_value " +
                "FROM dba_hist_sql_plan p " +
                "WHERE p.dbid = :1 " +
                "AND p.sql_id = :2 " +
                "AND p.plan_hash_value =:3 " +
                "ORDER BY p.parent_id NULLS FIRST, " +
                "p.position";
      else if (oracle92OrHigher)
        query = "SELECT p.cost, p.cardinality, p.bytes,  " +
                "p.operation, p.options, p.object_owner, " +
                "p.object_name, p.id, p.parent_id, " +
                "p.object_node, p.cpu_cost, p.io_cost, " +
                "-1 time, pu.plan_hash_value " +
                "FROM perfstat.stats$sql_plan p, " +
                "(SELECT u.plan_hash_value, u.hash_value, " +
                "u.snap_id snap_id, " +
                "MAX(u.cost) " +
                "FROM perfstat.stats$sql_plan_usage u, " +
                "perfstat.stats$snapshot s " +
                "WHERE s.snap_time = :1 " +
                "AND s.dbid = :2 " +
                "AND s.instance_number = :3 " +
                "AND s.dbid = u.dbid " +
                "AND s.instance_number = u.instance_number " +
                "AND s.snap_id = u.snap_id " +
                "AND u.hash_value = :4 " +
                "AND u.text_subset = :5 " +
                "GROUP BY u.dbid, u.instance_number, " +
                "u.snap_id, u.hash_value, u.text_subset, " +
                "u.plan_hash_value) pu " +
                "WHERE p.plan_hash_value = pu.plan_hash_value " +
                "ORDER BY p.parent_id NULLS FIRST, " +
                "p.position";
      else
      {
        query = "SELECT p.cost, p.cardinality, p.bytes,  " +
                "p.operation, p.options, p.object_owner, " +
                "p.object_name, p.id, p.parent_id, " +
                "p.object_node, p.cpu_cost, p.io_cost, " +
                "-1 time, pu.plan_hash_value " +
                "FROM perfstat.stats$sql_plan p, " +
                "(SELECT u.plan_hash_value, u.hash_value, cost " +
                "FROM perfstat.stats$sql_plan_usage u " +
                "WHERE u.hash_value = :1 " +
                "AND u.text_subset = :2 " +
                "AND rownum = 1) pu " +
                "WHERE p.plan_hash_value = pu.plan_hash_value " +
                "ORDER BY p.parent_id NULLS FIRST, " +
                "p.position";
      }

      ps = con.prepareStatement( query );
      int i = 1;
      if (historicalSql)
      {
        long dbId = con.getDBID();
        ps.setLong( i++, dbId );
        ps.setString( i++, sql.getSignature() );
        ps.setLong( i, sql.getPlanHashValue() );
      }
      else if (oracle92OrHigher)
      {
        long dbId = con.getDBID();
        int instNum = con.getInstanceNumber();

        ps.setTimestamp( i++, timestamp );
        ps.setLong( i++, dbId );
        ps.setInt( i++, instNum );
        ps.setString( i++, sql.getHashValue() );
        // make sure the text passed to
        // the database is 31 chars max
        if (sql.getSqlText().length() > 31)
          ps.setString( i, sql.getSqlText().substring( 0, 31 ) );
        else
          ps.setString( i, sql.getSqlText() );
      }
      else
      {
        ps.setString( i++, sql.getHashValue() );
        // make sure the text passed to
        // the database is 31 chars max
        if (sql.getSqlText().length() > 31)
          ps.setString( i, sql.getSqlText().substring( 0, 31 ) );
        else
          ps.setString( i, sql.getSqlText() );
      }
      rs = ps.executeQuery();

      // create a list of steps
      ArrayList steps = new ArrayList( 32 );

      // This is used to keep track of the nodes that need a reference
      // to parent
      LinkedList planstackTest = new LinkedList();

      // the statement's current plan hash value
      long planHashValue = sql.getPlanHashValue();

      // add or change each entry in the step list
      while (rs.next())
      {
        // the plan step
        SqlPlanStepEntity step = null;

        // Use ID column, as the step ID, to construct the tree structure
        String operation = rs.getString( 4 );
        // ID 0 is the root step and has no parent.
        int id = rs.getInt( 8 );

        if (id != 0)
        {
          // get the parent ID
          int parent_id = rs.getInt( 9 );

          // parent ID != 0, get the parent step
          SqlPlanStepEntity parent = (SqlPlanStepEntity)steps.get( parent_id );

          // Construct the plan step
          step = new SqlPlanStepEntity( sql, parent, id, operation );

          // the parent has not been read yet, so remember this step
          // and attach its parent once all rows are read
          if (parent == null)
          {
            // store this step for future reference
            planstackTest.add( new Object[] {new Integer( parent_id ), step} );
          }
        }
        else
        {
          step = new SqlPlanStepEntity( sql, id, operation );
          // only the top-level step can be saved as the execution plan
          topLevelStep = step;
        }

        // Build step - read the row in
        step.setOptions( rs.getString( 5 ) );

        long cost = rs.getLong( 1 );
        // getLong returns 0 for SQL NULL, so NULL, zero and negative costs leave the step's value
        // unset. The same applies to the CPU, I/O and time columns.
        if (cost > 0)
        {
          step.setCost( cost );
        }
        step.setCardinality( rs.getLong( 2 ) );
        step.setBytes( rs.getLong( 3 ) );

        step.setObjectOwner( rs.getString( 6 ) );
        step.setObjectName( rs.getString( 7 ) );
        step.setObjectNode( rs.getString( 10 ) );

        long cpuCost = rs.getLong( 11 );
        if (cpuCost > 0)
        {
          step.setCpuCost( cpuCost );
        }
        long ioCost = rs.getLong( 12 );
        if (ioCost > 0)
        {
          step.setIoCost( ioCost );
        }
        long time = rs.getLong( 13 );
        if (time > 0)
        {
          step.setTime( time );
        }

        // A plan hash value is taken from the first row only when none was known. After that, it
        // is overwritten again only if that value was zero or less.
        if (planHashValue <= 0)
        {
          planHashValue =
              rs.getLong( 14 ); 
          sql.setPlanHashValue(planHashValue);
        }
        
        // store the newly instantiated step
        int currentSize = steps.size();
        // IDs index the list directly. For example, with size 3 and id 6, indices 3, 4 and 5 are
        // padded with null and the step lands at index 6. An ID below the size replaces whatever
        // is in that slot.
        if (id < currentSize) // the ID shouldn't be reused
        {
          steps.set( id, step );
        }
        else if (id >= currentSize)
        {
          while (currentSize++ < id)
            steps.add( null );
          steps.add( step );
        }
      }

      // attach the parents of steps that were read before their parent
      ListIterator planstackTestIterator = planstackTest.listIterator();
      // Rows come in parent_id, position order, so a parent may be read after its child. Parents
      // are linked only once every row is in the list.
      while (planstackTestIterator.hasNext())
      {
        Object[] entry = (Object[])planstackTestIterator.next();
        int parId = ((Integer)entry[0]).intValue();
        SqlPlanStepEntity orphanStep = (SqlPlanStepEntity)entry[1];
        orphanStep.setParent( (SqlPlanStepEntity)steps.get( parId ) );
      }

    }
    finally
    {
      JDBCUtil.close( ps, rs );
    }
    // update the sql statement with the execution plan
    sql.setPlan( topLevelStep );

    // indicate where the plan came from (2 = diagnostic repository)
    if (topLevelStep != null)
    {
      sql.setPlanDataSource( 2 );
    }
  }

}
