/*
 * Loads a table's general properties and statistics from the database into a TableAttributes
 * object. initialize gets a query from getGeneralInitializationSQL, binds the owner and the table
 * name, and passes the first row to initializeGeneralAttributes. That method reads the row by
 * fixed column positions 1 through 18, so every variant of the query must return the same columns
 * in the same order. The last-analyzed time comes back as text and is parsed with a date formatter
 * that each instance creates once and keeps.
 */
package oracle.sysman.emo.adm.schema.table;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class DBTableInitializer extends EMObjectInitializer
{
  /**
   *  Method for Table-specific attributes.
   */
  public void initialize(Attributes attrs, EMConnection conn) 
    throws AdminObjectException 
  {
    // The cast needs TableAttributes. Any other type throws ClassCastException, which the catch
    // below does not handle.
    TableAttributes tAttrs = (TableAttributes)attrs;
    PreparedStatement pStmt = null;
    ResultSet rSet = null;

    try {

      // NOTE: Parameter starts at 1.
      int param = 1;

      // A missing connection is raised as an SQLException so that the catch below wraps it like
      // any other database failure.
      if (conn == null)
        throw new SQLException();

   // Prepare the query.
   String sql = getGeneralInitializationSQL(conn);
   pStmt = conn.prepareStatement(sql);

   // Set the parameters.
   pStmt.setString(param++, tAttrs.getSchemaName()); // Owner.
   // Every query variant has exactly these two placeholders, owner first and then table name.
   pStmt.setString(param++, tAttrs.getName()); // Table name.
   // Execute query and process results.
   rSet = pStmt.executeQuery();

   // Only the first row is read. When no row matches, the general attributes keep their earlier
   // values, but the original name is still recorded below.
   if (rSet.next()) {
     initializeGeneralAttributes(tAttrs, rSet, conn);
   }
   tAttrs.setOrigObjName(tAttrs.getName());

    } catch (SQLException e) {
      throw new AdminObjectException("Failed initialize Table object: " + e.getMessage());
    } finally {
      // This runs on success and on failure, so the statement and the result set are released even
      // when the query or a setter throws.
      JDBCUtil.close(pStmt, rSet);
    }
  }

  /**
   * Responsible for initializing the table's general attributes.
   */
  protected void initializeGeneralAttributes(TableAttributes tAttrs, 
    ResultSet rSet, EMConnection conn) throws AdminObjectException 
  {
    try {

      // Degree.
      String degree = rSet.getString(1).trim();
      // The privileged queries left-pad the degree to ten characters, which is why it is trimmed.
      // A null degree arrives as 1 and means no parallelism. 32767 arrives as DEFAULT and is
      // stored as -1 with the default flag set. Other text, for example '4', becomes degree 4, and
      // text that is not a number makes parseInt throw NumberFormatException.
      if (degree.equals("1")) {
        tAttrs.setParallel(false);
      }
      else {
        tAttrs.setParallel(true);
        // degree is DEFAULT or number.
        if (degree.equals("DEFAULT")) {
          tAttrs.setDefaultDegree(true);
          tAttrs.setDegree(-1);
        }
        else {
          tAttrs.setDefaultDegree(false);
          tAttrs.setDegree(Integer.parseInt(degree));
        }
      }
   
      // Cache.
      tAttrs.setCache(rSet.getString(2).trim().equals("Y"));

      // IOT type. 
      int organization = rSet.getInt(3);
      // Every query returns 1 or 0 here, so this value is the same across queries.
      tAttrs.setOrganization(organization);

      // partitioned.
      tAttrs.setPartitioned(rSet.getBoolean(4));

      // Monitoring.
      tAttrs.setMonitoring(rSet.getString(5).trim().equals("YES"));

      // Temporary Type.
      tAttrs.setTempType(rSet.getInt(6));

      // Object Number.
      tAttrs.setObjNum(rSet.getLong(7));

      // row movement enabled/disabled.
      tAttrs.setRowMovement(rSet.getByte(8));

      // Statistics

      AnalyzeStatisticsAttributes aStatsAttr = new AnalyzeStatisticsAttributes();

      // Last analyzed.
      Calendar timestamp = new GregorianCalendar();
      // The inner try stops a missing or malformed timestamp from failing the whole load.
      try {
        // The queries format the time as year-day-month with a 24-hour clock, and the formatter
        // pattern mirrors that. A null column or a parse error reaches the catch, and lastAnalyzed
        // stays unset.
        timestamp.setTime(getSqlDateFormat().parse(rSet.getString(9)));
        aStatsAttr.setLastAnalyzed(timestamp);
      } catch (Exception e) {
        // Ignore if the parse fails.
      }
      
      // Empty blocks.
      aStatsAttr.setEmptyBlocks(rSet.getString(10));

      // Average Space.
      aStatsAttr.setAvgSpace(rSet.getString(11));

      // Number of rows.
      aStatsAttr.setNumRows(rSet.getString(12));

      // Sample size.
      aStatsAttr.setSampleSize(rSet.getString(13));

      // Average Row Length.
      aStatsAttr.setAvgRowLen(rSet.getString(14));

      // Chain count.
      aStatsAttr.setChainCnt(rSet.getString(15));

      // Average space freelist blocks.
      aStatsAttr.setAvgSpaceFreelistBlocks(rSet.getString(16));

      // Number of freelist blocks.
      aStatsAttr.setNumFreelistBlocks(rSet.getString(17));

      // The privileged queries return a cluster name only when bit 1024 of the table property is
      // set. A null or blank name means the table is not clustered.
      String cluster_name = rSet.getString(18);
      // Cluster Table.
      tAttrs.setIsClusterTable(cluster_name != null && cluster_name.trim().length() > 0);
      
      // The statistics are attached only after every column has been read. An SQLException partway
      // through leaves the previous statistics in place.
      tAttrs.setTableStatsAttr(aStatsAttr);

    } catch (SQLException e) {
      // Only the text of the SQLException is carried over; the exception itself is not chained.
      throw new AdminObjectException("Failed initialize Table object: " + e.getMessage());
    }
  }


  /**
   * Returns the appropriate query to get the table attribute properties.
   * Depending on the connection's privileges and database version, different details will be retrieved.
   */
  protected String getGeneralInitializationSQL(EMConnection conn) 
  {
     // This query is kept only when the connection has the extra privileges and the version is
     // below 8.1. It reads DBA_TABLES and returns constants for monitoring ('NO'), object number
     // (-1) and row movement (0). In every variant, missing statistics come back as -1.
     String sql = 
       "SELECT NVL(DEGREE, '1'), NVL(CACHE, 'N'), DECODE(iot_type, 'IOT', 1, 0), DECODE(partitioned, 'YES', 1, 0), 'NO', DECODE(DURATION, 'SYS$TRANSACTION', 2, 'SYS$SESSION', 1, 0), -1, 0, " +
       "to_char(last_analyzed, 'YYYY-DD-MM HH24:MI:SS') last_analyzed, nvl(empty_blocks, -1) empty_blocks, nvl(avg_space, -1) avg_space, " + 
       "nvl(num_rows, -1) num_rows, nvl(sample_size, -1) sample_size, " + 
       "nvl(avg_row_len, -1) avg_row_len, nvl(chain_cnt, -1) chain_cnt, nvl(avg_space_freelist_blocks, -1) avg_space_freelist_blocks, " + 
       "nvl(num_freelist_blocks, -1) num_freelist_blocks, cluster_name " +
       "FROM sys.dba_tables " + 
       "WHERE owner = ? AND table_name = ?";
     // The version checks go from newest to oldest, so a 10.x database takes the first branch even
     // though it also passes the 8.1 test.
     if (conn.hasAdditionalDbappsPrivs()) {
       if (conn.isVersionEqualOrHigher("10.0")) {
        // Reads the dictionary tables directly. Property bit 64 marks an IOT and bit 32 marks a
        // partitioned table. Duration is 0 when bit 2 of o.flags is clear; otherwise bit 8388608
        // chooses 1 or 2, the same codes the view queries give for SYS$SESSION and
        // SYS$TRANSACTION. Row movement is 1 when flag bit 131072 is set and 2 otherwise.
        sql = 
         "SELECT lpad(decode(t.degree, 32767, 'DEFAULT', nvl(t.degree,1)),10) degree, " + 
         "lpad(decode(bitand(t.flags, 8), 8, 'Y', 'N'),5) cache, " +
         "decode(bitand(t.property, 64), 64, 1, 0) iot, " +
         "decode(bitand(t.property, 32), 32, 1, 0) part, " +
         "'NO' monitoring, " + 
         "decode(bitand(o.flags, 2), 0, 0, decode(bitand(t.property, 8388608), 8388608, 1, 2)) duration, " +
         "o.obj#, decode(bitand(t.flags, 131072), 131072, 1, 2), " +  //row_movement
         "to_char(t.analyzetime, 'YYYY-DD-MM HH24:MI:SS') last_analyzed, nvl(decode(bitand(t.property, 64), 0, t.empcnt, null), -1) empty_blocks, " + 
         "nvl(t.avgspc, -1) avg_space, nvl(t.rowcnt, -1) num_rows, nvl(t.samplesize, -1) sample_size, " + 
         "nvl(t.avgrln, -1) avg_row_len, nvl(t.chncnt, -1) chain_cnt, nvl(t.avgspc_flb, -1) avg_space_freelist_blocks, " +
         "nvl(decode(bitand(t.property, 64), 0, t.flbcnt, null), -1) num_freelist_blocks, decode(bitand(t.property, 1024), 0, null, co.name) " + 
          "FROM sys.user$ u, sys.obj$ o, sys.tab$ t, sys.obj$ co " +
          "WHERE u.name = ? AND o.name = ? AND o.owner# = u.user# AND o.obj# = t.obj# AND bitand(t.property, 1) = 0 " +
          "AND t.bobj# = co.obj#(+)";
       }  
       else  if (conn.isVersionEqualOrHigher("8.1")) {
         // Returns the same columns as the 10.0 query, except that monitoring is YES when bit
         // 2097152 of t.flags is set.
         sql = 
         "SELECT lpad(decode(t.degree, 32767, 'DEFAULT', nvl(t.degree,1)),10) degree, " + 
         "lpad(decode(bitand(t.flags, 8), 8, 'Y', 'N'),5) cache, " + 
         "decode(bitand(t.property, 64), 64, 1, 0) iot, " +
         "decode(bitand(t.property, 32), 32, 1, 0) part, " +
         "decode(bitand(t.flags, 2097152), 2097152, 'YES', 'NO') monitoring, " + 
         "decode(bitand(o.flags, 2), 0, 0, decode(bitand(t.property, 8388608), 8388608, 1, 2)) duration, " +
         "o.obj#, decode(bitand(t.flags, 131072), 131072, 1, 2), " +  //row_movement
         "to_char(t.analyzetime, 'YYYY-DD-MM HH24:MI:SS') last_analyzed, nvl(decode(bitand(t.property, 64), 0, t.empcnt, null), -1) empty_blocks, " + 
         "nvl(t.avgspc, -1) avg_space, nvl(t.rowcnt, -1) num_rows, nvl(t.samplesize, -1) sample_size, " + 
         "nvl(t.avgrln, -1) avg_row_len, nvl(t.chncnt, -1) chain_cnt, nvl(t.avgspc_flb, -1) avg_space_freelist_blocks, " +
         "nvl(decode(bitand(t.property, 64), 0, t.flbcnt, null), -1) num_freelist_blocks, decode(bitand(t.property, 1024), 0, null, co.name) " + 
          "FROM sys.user$ u, sys.obj$ o, sys.tab$ t, sys.obj$ co  " +
          "WHERE u.name = ? AND o.name = ? AND o.owner# = u.user# AND o.obj# = t.obj# AND bitand(t.property, 1) = 0 " +
          "AND t.bobj# = co.obj#(+)";
       } 
     }
     else {
      // Without the extra privileges, every version uses DBA_TABLES. Row movement is 1 when
      // ENABLED and 2 otherwise, and the object number is always -1.
      sql = 
       "SELECT NVL(DEGREE, '1'), NVL(CACHE, 'N'), DECODE(iot_type, 'IOT', 1, 0), DECODE(partitioned, 'YES', 1, 0), NVL(MONITORING, 'NO'), " +
       "DECODE(DURATION, 'SYS$TRANSACTION', 2, 'SYS$SESSION', 1, 0), -1, decode(row_movement, 'ENABLED', 1, 2), " +
       "to_char(last_analyzed, 'YYYY-DD-MM HH24:MI:SS') last_analyzed, nvl(empty_blocks, -1) empty_blocks, nvl(avg_space, -1) avg_space, " +
       "nvl(num_rows, -1) num_rows, nvl(sample_size, -1) sample_size, " + 
       "nvl(avg_row_len, -1) avg_row_len, nvl(chain_cnt, -1) chain_cnt, nvl(avg_space_freelist_blocks, -1) avg_space_freelist_blocks, " +
       "nvl(num_freelist_blocks, -1) num_freelist_blocks, cluster_name " +
       "FROM sys.dba_tables " + 
       "WHERE owner = ? AND table_name = ?";
     }

    return sql;
  }

  /**
   * Locale.US makes parsing independent of the JVM default locale.
   */
  private SimpleDateFormat getSqlDateFormat() {
    if (m_sqlDateFormat == null) {
        m_sqlDateFormat = new SimpleDateFormat("yyyy-dd-MM HH:mm:ss", Locale.US);
    }
    return m_sqlDateFormat;
  }
  
  private SimpleDateFormat m_sqlDateFormat = null;
}
