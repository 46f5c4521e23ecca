/*
 * Finds what a tablespace, matched only by the name in sourceName, is built on and what is stored
 * in or assigned to it. Each method calls the inherited method of the same name, then builds SQL
 * text over SYS views and base tables and hands it to the inherited execute. Dependencies are the
 * data and temp files. Dependents are rollback segments, users, quota holders, clusters, tables,
 * indexes, partitions and LOB columns. Only sourceName is escaped and embedded; ns plays no part
 * in either query.
 */
package oracle.sysman.emo.adm.showdep;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;

public class TablespaceDependQuery extends DependQuery
{
  /**
   * Returns the fixed key 'TABLESPACE'; being static, it can be read without a connection.
   */
  public static String getQuerySourceType()
  { return ("TABLESPACE");
  }

  public TablespaceDependQuery(EMConnection conn)
  { super(conn);
  }


  /**
   * Returns true unconditionally, whatever the connection or database version.
   */
  public boolean isConstrRelevant()
  { return (true);
  }

  // doubles single quotes so a name can be embedded in a SQL string literal
  private static String escapeQuotes(String value)
  { return (value == null ? null : value.replace("'", "''"));
  }

  /**
   * Both selects give five columns: 'DATAFILE', the file path, a NULL owner, 'HARD' and 'STORAGE'.
   * UNION removes a path listed twice. A tablespace with no files, or an unknown name, yields no
   * rows.
   */
  public void getDependencies(String sourceName, String ns)
    throws AdminObjectException
  { super.getDependencies(sourceName, ns);

    // Escapes the name before embedding it, so TS'1 becomes TS''1. A null name stays null and is
    // concatenated as the text null.
    sourceName = escapeQuotes(sourceName);

    // data files and temp files of the tablespace
    String stmt = 
    "SELECT 'DATAFILE', file_name, NULL, 'HARD', 'STORAGE' " +
        "FROM SYS.DBA_DATA_FILES " + 
        "WHERE " + 
          "tablespace_name = '" + sourceName + "'" + 
    " UNION " + 
    "SELECT 'DATAFILE', file_name, NULL, 'HARD', 'STORAGE' " +
        "FROM SYS.DBA_TEMP_FILES " + 
        "WHERE " + 
          "tablespace_name = '" + sourceName + "'" ;


    execute(stmt);

  }

  /**
   * The executed statement starts with rollback segments from UNDO$ in this tablespace, skipping
   * status$ 1 and names whose first seven characters are '_SYSSMU'. Users are then split three
   * ways by comparing their data and temp tablespace numbers. A user with only the default
   * tablespace here gets DEF_TABLESPACE, and one with only the temp tablespace here gets
   * TEMP_TABLESPACE. A user whose default and temp tablespaces are both this one gets a single
   * DEF_AND_TEMP_TABLESPACE row instead of two. Quota holders from DBA_TS_QUOTAS follow as
   * TABLESPACE_QUOTA.
   */
  public void getDependents(String sourceName, String ns)
    throws AdminObjectException
  { super.getDependents(sourceName, ns);

    // Only sourceName is embedded anywhere in this method, so ns is left as passed.
    sourceName = escapeQuotes(sourceName);

    // STORAGE dependants (i.e., tables for Oracle < 8.0 and 
    // index, constr, lob, etc for Oracle >= 8.0
    String indexList = "";
    String indexQuery = "";

    String tableQuery = "";
    String lobQuery = "";

    String segmentQuery = "";



    if (compareDBVersionTo("8.0") >= 0)
    { indexQuery = " UNION " + 

                   "SELECT " + 

                   "DECODE( index_type" + 
                          ", 'LOB', 'TABLE'" +
                          ", 'IOT - TOP', 'TABLE'" +
                          ", 'INDEX')" +
                   ",  " +

                   "DECODE( index_type" + 
                          ", 'LOB', table_name" + 
                          ", 'IOT - TOP', table_name" + 
                          ", index_name)" +
                   ",  " +

                   "DECODE( index_type" + 
                          ", 'LOB', table_owner" + 
                          ", 'IOT - TOP', table_owner" + 
                          ", owner)" + 
                   ",  " + 

                   "'HARD',  " +

                   "DECODE( index_type" +
                          ", 'LOB', 'LOB_INDEX_STORAGE'" +
                          ", 'STORAGE')" + 
                   ", NULL " +
                   "FROM " +  
                   "SYS.DBA_INDEXES " + 
                   "WHERE " + 
                   "tablespace_name = '" + sourceName +"'";

       // factors in the partitions of partitioned IOTs
       tableQuery = " UNION " + 
                     // normal tab partition
                    "SELECT 'TABLE', " +
                    "p.table_name, p.table_owner, 'HARD', '" + 
                    "PARTITION_STORAGE" + "', " +
                    "PARTITION_NAME " +
                    "FROM SYS.DBA_TAB_PARTITIONS p, " + 
                         "SYS.DBA_TABLES t " + 
                    "WHERE p.tablespace_name = '" + sourceName + "'" + 
                          " AND " + 
                          "p.table_name = t.table_name AND " +
                          "p.table_owner = t.owner " +
                          "AND (t.iot_type != 'IOT_OVERFLOW' " +
                          "OR t.iot_type IS NULL)" +
                    " UNION " + 
                     // Index-anytype-partition
                   "SELECT 'INDEX', " +
                    "p.index_name, p.index_owner, 'HARD', '" + 
                    "PARTITION_STORAGE" + "', " +
                    "PARTITION_NAME " + 
                    "FROM SYS.DBA_IND_PARTITIONS p, " + 
                         "SYS.DBA_INDEXES i " + 
                    "WHERE p.tablespace_name = '" + sourceName + "'" + 
                          " AND " + 
                          "p.index_name = i.index_name " + 
                          "AND p.index_owner = i.owner " +
                          "AND i.index_type != 'LOB' " +
                          "AND i.index_type != 'IOT - TOP'" +
                    " UNION " + 
                    "SELECT 'TABLE', " +
                    "table_name, table_owner, 'HARD', '" + 
                    "PARTITION_STORAGE" + "', " +
                    "partition_name " + 
                    "FROM sys.dba_ind_partitions p, " +
                         "sys.dba_indexes i " + 
                    "WHERE p.tablespace_name = '" + sourceName + "'" + 
                          " AND " + 
                          "p.index_name = i.index_name " + 
                          "AND p.index_owner = i.owner " +
                          "AND i.index_type = 'IOT - TOP'" +
                     " UNION " + 
                    "SELECT 'TABLE', " +
                    "t.iot_name, t.owner, 'HARD', '" + 
                    "IOT_OVERFLOW_STORAGE" + "', " +
                    "partition_name " + 
                    "FROM sys.dba_tab_partitions p, " +
                        "sys.dba_tables t " +
                    "WHERE p.tablespace_name = '" + sourceName + "'" +
                        " AND " +
                        "p.table_name = t.table_name " +
                        "AND p.table_owner = t.owner " +
                        "AND t.iot_type = 'IOT_OVERFLOW'" +
                      " UNION " + 

                     // normal partitioned table's DEF_TABLESPACE
                     "SELECT 'TABLE', " +
                     "pt.table_name, pt.owner, 'HARD', '" + 
                     "DEF_TABLESPACE" + "', " +
                     "NULL " +
                     "FROM SYS.DBA_PART_TABLES pt, " + 
                          "SYS.DBA_TABLES t " + 
                     "WHERE pt.def_tablespace_name = '" + sourceName + "'" + 
                      " AND " + 
                      "pt.table_name = t.table_name " +
                       "AND pt.owner = t.owner " +
                       "AND (t.iot_type != 'IOT_OVERFLOW' " +
                       "OR t.iot_type IS NULL)" +
                     " UNION " + 

                      // index partition's DEF_TABLESPACE
                     "SELECT 'INDEX', " +
                     "i.index_name, i.owner, 'HARD', '" + 
                     "DEF_TABLESPACE" + "', " +
                     "NULL " +
                     "FROM SYS.DBA_PART_INDEXES pi, " + 
                          "SYS.DBA_INDEXES i " + 
                     "WHERE i.partitioned = 'YES' " +
                         "AND i.index_type != 'LOB' " +
                         "AND i.index_name = pi.index_name " + 
                         "AND i.owner = pi.owner " + 
                         "AND pi.def_tablespace_name = " +
                                            "'" + sourceName + "'";

       String noClusterFilter = " AND iot_name IS NULL";
       // overflow segments of IOTs
       String iotOverflowQuery = 
       " UNION " + 
       "SELECT 'TABLE', " +
       "iot_name, owner, 'HARD', '" + 
       "IOT_OVERFLOW_STORAGE" + "', " +
       "NULL " +
       "FROM SYS.DBA_TABLES " +
       "WHERE " +
       "tablespace_name = '" + sourceName + "' " +
       "AND iot_name IS NOT NULL";
   
      if (compareDBVersionTo("8.1") >= 0)
      { // Handling of missing tablespace Subpartition's def_tablespace
         // and Tables
         tableQuery += " UNION " + "SELECT 'TABLE', " + 
           "table_name, table_owner, 'HARD', '" + 
            "PARTITION_STORAGE" + "', " +
           "PARTITION_NAME " +
           "FROM SYS.DBA_TAB_SUBPARTITIONS " +
           "WHERE tablespace_name = '" + sourceName + "'";

      }

      lobQuery = " UNION " +  "SELECT 'TABLE', " + 
                             "table_name, l.owner, 'HARD', '" + 
                              "LOB_STORAGE" + "', " +
                             "column_name " +
      "FROM SYS.DBA_LOBS l, SYS.DBA_SEGMENTS s WHERE l.segment_name = " +
      "s.segment_name and s.tablespace_name = '" +
       sourceName + "'" ;

    }
    else
    { tableQuery = " UNION " + 

                   "SELECT 'INDEX', " +
                   "index_name, owner, 'HARD', 'STORAGE', NULL " + 
                   "FROM SYS.DBA_INDEXES " + 
                   "WHERE tablespace_name = '" + sourceName +"'";
    }

    // After clusters from clu$, table partitions are labelled by decoding iot_type. An
    // 'IOT_OVERFLOW' table is reported under its iot_name and owner with IOT_OVERFLOW_STORAGE; any
    // other table is reported under its own name with PARTITION_STORAGE. The sixth column carries
    // the partition name. Index partitions of 'IOT - TOP' indexes appear as their table, and LOB
    // indexes are left out. The DEF_TABLESPACE branch keeps tables with a null iot_type through
    // the explicit IS NULL test, because a != comparison with null matches nothing.
    segmentQuery = 
            "  SELECT " +
            "'ROLLBACK SEGMENT' segment_name "  +
            ", u.name, NULL, 'HARD', 'STORAGE', NULL   " +
            "FROM  " +
            "SYS.UNDO$ u, sys.ts$ ts " +
            "WHERE ts.name = '" + sourceName + "' and u.ts#=ts.ts#  and " +
            " u.status$ != 1 and substr(u.name,1,7) != '_SYSSMU' " +
            " UNION  " +
            // user's default tablespace dependents
            " SELECT 'USER',   u.name, NULL, 'SOFT', " + 
            "'DEF_TABLESPACE', " +
                    "NULL" +
            " FROM sys.user$ u, sys.ts$ dts " +
            " WHERE   dts.name = '" + sourceName + "' " +
            "and u.datats# = dts.ts#  and u.tempts# != u.datats# and " +
            " u.type# = 1  UNION   " +
            // user's temp tablespace dependents
            "SELECT 'USER',   u.name, NULL, 'SOFT', " + 
                    "'TEMP_TABLESPACE', NULL " +
            "FROM sys.user$ u, sys.ts$ tts " +
            " WHERE   tts.name = '" + sourceName + "' " +
            "and u.tempts# = tts.ts#  and u.tempts# != u.datats# and " +
            " u.type# = 1   UNION   " +
             // user's default+temp tablespace dependent
            "SELECT 'USER',   u.name, NULL, 'SOFT', " + 
                    "'DEF_AND_TEMP_TABLESPACE', NULL " +
            "FROM sys.user$ u, " +
            " sys.ts$ tts WHERE   tts.name = '" + sourceName + "' " +
            "and u.tempts# = tts.ts#  and u.tempts# = u.datats# and " +
            " u.type# = 1     UNION       " +
             // user's tablespace quota tablespace dependent
            "SELECT 'USER',   " +
                    "username, NULL, 'SOFT', " +
                    "'TABLESPACE_QUOTA', NULL " +
            "FROM SYS.DBA_TS_QUOTAS " +  
            "  WHERE tablespace_name = '" + sourceName + "'  " +
            " UNION   " +
            // cluster dependents
            "SELECT 'CLUSTER', o.name, u.name, " +
                    "  'HARD', 'STORAGE', NULL " +
            "FROM  sys.ts$ ts, sys.clu$ clu, sys.obj$ o, " +
                  "sys.user$ u WHERE   ts.name =  '" + sourceName + "'" +
                " and clu.ts# = ts.ts# and o.obj# = clu.obj# and u.user# = " +
                " o.owner#      UNION   " +
             // handle table partitions plus IOT partitions plus 
             // it's overflow

            "SELECT 'TABLE'," +
              "DECODE(t.iot_type,'IOT_OVERFLOW', t.iot_name, " +
                                " p.table_name)," +
                "DECODE(t.iot_type,'IOT_OVERFLOW', t.owner," +
                                  "p.table_owner), " +
            " 'HARD', " +
            "    DECODE(t.iot_type, " +
                        " 'IOT_OVERFLOW','IOT_OVERFLOW_STORAGE'," +
                        "'PARTITION_STORAGE'), " +
            " partition_name " +
            "FROM sys.dba_tab_partitions p, sys.dba_tables t " +
            "WHERE " +
            " p.tablespace_name = '" + sourceName + "' " +
            "AND p.table_name = t.table_name AND " +
            " p.table_owner = t.owner " +
             "  UNION "  +
            " SELECT decode(i.index_type,'IOT - TOP','TABLE','INDEX'), " +
            "decode(i.index_type,'IOT - TOP',i.table_name,p.index_name)" +
           ",  decode(i.index_type,'IOT - TOP',i.table_owner," + 
                                             "p.index_owner), " + 
           " 'HARD', '" + 
                    "PARTITION_STORAGE" + "', " +
                    "PARTITION_NAME " + 
                    "FROM SYS.DBA_IND_PARTITIONS p," + 
                         " SYS.DBA_INDEXES i " + 
                    "WHERE p.tablespace_name = '" + sourceName + "'" + 
                          " AND " + 
                    "p.index_name =  i.index_name " + 
                    "AND p.index_owner = i.owner AND i.index_type != 'LOB' " + 
                    " UNION " + 

                     // normal partitioned table's DEF_TABLESPACE
                    "SELECT " +
                    "'TABLE', " +
                    "pt.table_name, pt.owner, 'HARD', '" + 
                     "DEF_TABLESPACE" + "', " +
                     "NULL " +
                     "FROM   SYS.DBA_PART_TABLES pt, " + 
                          "SYS.DBA_TABLES t " + 
                     "WHERE pt.def_tablespace_name = " +
                     "  '" + sourceName + "'" +
                    " AND " + 
                     "pt.table_name = t.table_name AND pt.owner = t.owner " +
                       "AND  (t.iot_type != 'IOT_OVERFLOW' " +
                       "OR t.iot_type IS NULL) " +
                     " UNION " + 
                      // index partition's DEF_TABLESPACE
                     " SELECT " +
                    "'INDEX', " +
                     " i.index_name, i.owner, 'HARD', '" + 
                     "DEF_TABLESPACE" + "', " +
                     "NULL " +
                     "FROM  SYS.DBA_PART_INDEXES pi, " + 
                          "SYS.DBA_INDEXES i " + 
                     "WHERE i.partitioned = 'YES' AND  i.index_type != 'LOB' " +
                         "AND i.index_name = pi.index_name AND i.owner = " + 
                         " pi.owner " + 
                         "AND pi.def_tablespace_name = " +
                                        "'" + sourceName + "' " +
                     " UNION " + 
                     // handle table subpartitions
                     "  SELECT 'TABLE', " +
                    "  table_name, table_owner, 'HARD', '" + 
                      "PARTITION_STORAGE" + "', " +
                    "PARTITION_NAME FROM " +
                    "  SYS.DBA_TAB_SUBPARTITIONS " +
                    "WHERE tablespace_name = '" + sourceName + "' " + 
                    "    UNION "  +
                    "  SELECT " +
                    "  DECODE( i.type#, 8, 'TABLE'" +
                             ", 4, 'TABLE'" +
                             ", 'INDEX')" +
                    ", " +
                    "  DECODE( i.type#, 8, io.name" + 
                             ", 4, io.name" + 
                             ", o.name)" +
                    ", " +
                    "    DECODE( i.type#, 8, iu.name" +
                               ",4, iu.name" +
                               ", u.name)" + 
                    ", " +
                    "  'HARD',  " +
                    "DECODE( i.type#, 8, 'LOB_INDEX_STORAGE'" +
                              ", 'STORAGE'), " + 
                    "NULL " +
                    "  FROM " +
                    "sys.ts$ ts, sys.ind$ i, sys.user$ u, sys.user$ iu, " +
                       "sys.obj$ o, sys.obj$ " +
                    " io WHERE " +
                    "  ts.name = '" + sourceName + "' and i.ts# = ts.ts# " +
                    "  and bitand(i.flags, 4096) = 0 " +
                    "  and bitand(i.property, 34) = 0 " +
                    "  and i.type# != 9 " +
                    "  and u.user# = o.owner#" + 
                    "  and o.obj# = i.obj# " +
                    "  and i.bo# = io.obj# " +
                    "  and io.owner# = iu.user# " +
                    "  UNION " +
                    "  select 'TABLE'," +
                    "o.name, u.name, " +
                    " 'HARD'," +
                    "'LOB_STORAGE',decode(bitand(c.property, 1), 1, " +
                     "ac.name, c.name) " +
                    " from sys.obj$ o, sys.col$ c, sys.attrcol$ ac, " +
                    "sys.tab$ ta, " +
                    "      sys.lob$ l, sys.obj$ lo, sys.obj$ io, " +
                    "sys.user$ u, sys.ts$ ts " +
                    " where " +
                    "  ts.name = '" + sourceName + "' " +
                    "  and o.owner# = u.user#" +
                    "  and o.obj# = c.obj# " +
                    "  and c.obj# = l.obj# " +
                    "  and c.intcol# = l.intcol# " +
                    "   and l.lobj# = lo.obj# " +
                    "   and l.ind# = io.obj# " +
                    "  and l.ts# = ts.ts# " +
                    "  and c.obj# = ac.obj#(+) " +
                    "  and c.intcol# = ac.intcol#(+) " +
                    "  and bitand(c.property,32768) != 32768" +
                    "          /* not unused column */ " +
                    "  and o.obj# = ta.obj# " +
                    "  and bitand(ta.property, 32) != 32" +
                    "          /* not partitioned table */ " +
                    " union all " +
                    "  select 'TABLE'," +
                    "o.name"+
                    ", u.name" +
                    ", 'HARD','LOB_STORAGE'" +
                    ",decode(bitand(c.property,  1), 1, ac.name," +
                                                    " c.name) " +
                    "  from sys.obj$ o, sys.col$ c, " +
                    "sys.attrcol$ ac, sys.partlob$ plob, " +
                    "      sys.lob$ l, sys.obj$ lo, sys.obj$ io, " +
                    "sys.ts$ ts1, sys.tab$ ta, " +
                    "      sys.partobj$ po, sys.ts$ ts2, sys.user$ u " +
                    " where " +
                    "    ts1.name = '" + sourceName + "' " +
                    "  and o.owner# = u.user# " +
                    "  and o.obj# = c.obj# " +
                    "  and c.obj# = l.obj# " +
                    "  and c.intcol# = l.intcol# " +
                    "  and l.lobj# = lo.obj# " +
                    "  and l.ind# = io.obj# " +
                    "  and l.lobj# = plob.lobj# " +
                    "  and plob.defts# = ts1.ts# (+) " +
                    "  and c.obj# = ac.obj#(+) " +
                    "  and c.intcol# = ac.intcol#(+) " +
                    "  and bitand(c.property,32768) != 32768" +
                    "          /* not unused column */ " +
                    "  and o.obj# = ta.obj# " +
                    "  and bitand(ta.property, 32) = 32" +
                    "                /* partitioned table */ " +
                    "  and o.obj# = po.obj# " +
                    "  and po.defts# = ts2.ts# " +
                    "    UNION " +
                    // handle clusters plus IOT tables
           "  select 'TABLE'," +
           "  decode((bitand(t.property, 512)+bitand(t.flags, " +
               " 536870912)),0, o.name, co.name), " +
           "              u.name, 'HARD', " +
           "decode((bitand(t.property, 512)+bitand(t.flags, " +
               " 536870912)),0, 'STORAGE'," +
                         "'IOT_OVERFLOW_STORAGE'), NULL " +
           "    FROM " +
           "    sys.ts$ ts, sys.tab$ t, sys.seg$ s ,sys.user$ u, " +
           "sys.obj$ co, sys.obj$ o, " +
           "      sys.obj$ cx, sys.user$ cu " +
           " where "  + 
           "  ts.name = '" + sourceName  + "' " + 
           "    and t.ts# = ts.ts# " +
           "  and bitand(t.property, 4194400) = 0 " +
           "  and bitand(t.property, 1) = 0 " +
           "    and t.file# = s.file# (+) " +
           "  and t.block# = s.block# (+) " +
           "  and t.ts# = s.ts# (+) " +
           "  and o.owner# = u.user# " +
           "  and o.obj# = t.obj# " +
           "  and t.bobj# = co.obj# (+) " +
           "  and t.dataobj# = cx.obj# (+) " +
           "   and cx.owner# = cu.user# (+) "  +
           "     and cx.owner# = cu.user# (+) "
           ;


    // The statement ends with table subpartitions, then indexes from ind$, where type# 8 or 4 is
    // reported as the base object reached through bo#, with 8 labelled LOB_INDEX_STORAGE. LOB
    // columns follow, named from attrcol$ when bit 1 of col$.property is set. For tables from
    // tab$, bit 512 of property plus bit 536870912 of flags sums to 0 when neither bit is set,
    // reporting the table itself with STORAGE. Any other sum reports co.name with
    // IOT_OVERFLOW_STORAGE, yet the owner still comes from o. Every row has six columns.
    execute(segmentQuery);
  }
}
