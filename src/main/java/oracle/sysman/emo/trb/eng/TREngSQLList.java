/*
 * Holds, as package-level static strings, the SQL and PL/SQL text for a reorganization impact
 * analysis built around one work table, mgmt$reorg_objects, plus the script and log tables it
 * reads and writes. The load statements fill the work table from the sys dictionary tables.
 * getPLSQLBlock builds a block that empties the table and reloads every segment of one tablespace,
 * while each m_insert statement adds the rows for one named table, index, cluster, partition, LOB
 * or overflow segment. Update statements then raise obj_state, flags or degree on loaded rows, and
 * the select statements read back dependents, constraints, grants and script lines. The
 * propagation insert only finds rows with storage_type 1 and partition_type 1, which are exactly
 * the rows m_removeTopEntriesForPObjects deletes, so expansion must run before that delete. Every
 * '?' is a positional JDBC bind whose order follows its place in the text.
 */
package oracle.sysman.emo.trb.eng;

/**
 *  Utility class isolating all SQL sentences used by the Reorg Impact Engine
 *  
 */
public class TREngSQLList 
{

   /**
    * Get list of dependent objects 
    */
   static String m_getDepObjects =
     "SELECT   obj_type, obj_name, obj_owner, "                              // 1 2 3
      + "   partition_type, storage_type, "
      + "   partition_name, "                                                // 4 5 6
      + "   column_name, flags, "                                            // 7 8 
      + "   tablespace, tbsp_block_size, tbsp_min_ext_len, "                 // 9 10 11
      + "   pct_free, ini_trans, "                                           // 12 13
      + "   initial_extent, next_extent, pct_increase, "                     // 14 15 16
      + "   min_extents, max_extents, "                                      // 17 18
      + "   is_analyzed, stat1, stat2, "                                     // 19 20 21
      + "   online_reorg_type, logging, degree "                            // 22 23 24
      + "FROM   mgmt$reorg_objects "
      + "ORDER BY 1, 3, 2, 6, 5, 7 NULLS FIRST";

   /**
    * Get non-partitioned index dependent objects
    */
   static String m_depIndexesQuery_NonPartTables =
     "SELECT do.obj_owner, do.obj_name, u.name, o.name, "                     // 1 2 3 4
      + "   null, 0, do.storage_type, "                                      // 5 6 7 
      + "   ts.name, ts.blocksize/1024, ts.dflminlen, "                      // 8 9 10
      + "   i.pctfree$, "                                                    // 11
      + "   (s.iniexts * ts.blocksize)/1024, "                               // 12
      + "   decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024), " // 13
      + "   decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct), "     // 14
      + "   s.minexts, s.maxexts, "                                          // 15 16
      + "   decode(i.analyzetime, NULL, 0, 1), " + "   i.leafcnt, " 
      + "   to_number(NULL), "                                                // 17 18 19
      + "   decode(i.type#, 2, decode(bitand(i.property, 1024), 1024, 6, 2), " 
      + "      3, 1, decode(bitand(i.property, 16), 16, 5, "
      + "         decode(bitand(i.property, 4), 4, 5, "
      + "            decode(bitand(i.flags, 32), 32, 5," 
      + "               decode(bitand(i.flags, 128), 128, 5, 3))))), "                  // 20
      + "   decode(bitand(i.flags, 4), 0, 1, 2), " 
      + "   decode(i.degree, 32767, -1, nvl(i.degree,1)) "                  // 21 22
      + "FROM sys.ts$ ts, sys.user$ u, sys.seg$ s, sys.obj$ o, " 
      + "   sys.ind$ i, mgmt$reorg_objects do "
      + "WHERE do.obj_type = 13 " 
      + "   AND (do.storage_type = 1 OR do.storage_type = 5)"
      + "   AND i.type# not in (4, 8) " 
      + "   AND decode (bitand (i.property, 2), 2, 1, 0) = 0 "
      + "   AND do.base_obj_nbr = i.bo# " 
      + "   AND o.obj# = i.obj# " 
      + "   AND o.owner# = u.user# "
      + "   AND i.ts# = ts.ts# (+) " 
      + "   AND i.file# = s.file# (+) "
      + "   AND i.block# = s.block# (+) "
      + "   AND i.ts# = s.ts# (+) " 
      + "UNION "
        // Partitioned indexes
      + "SELECT do.obj_owner, do.obj_name, u.name, o.name, op.subname, 2, "
      + "   2, ts.name, ts.blocksize/1024, ts.dflminlen, "
      + "   ip.pctfree$, " 
      + "   (s.iniexts * ts.blocksize)/1024, " 
      + "   decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024),"
      + "   decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct),"
      + "   s.minexts, s.maxexts, "
      + "   decode(nvl(ip.analyzetime, i.analyzetime), NULL, 0, 1), "        
      + "   decode(ip.analyzetime, NULL, to_number(NULL), ip.leafcnt), "
      + "   to_number(NULL), "
      + "   decode(i.type#, 2, decode(bitand(i.property, 1024), 1024, 6, 2), " 
      + "      3, 1, decode(bitand(i.property, 16), 16, 5, "
      + "         decode(bitand(i.property, 4), 4, 5, "
      + "            decode(bitand(i.flags, 32), 32, 5," 
      + "               decode(bitand(i.flags, 128), 128, 5, 3))))), "
      + "   decode(mod(trunc(ip.flags / 4), 2), 0, 1, 2), " 
      + "   decode(i.degree, 32767, -1, nvl(i.degree,1)) "
      + "FROM sys.ts$ ts, sys.user$ u, " 
      + "   sys.seg$ s, sys.ind$ i, sys.obj$ op, " 
      + "   sys.obj$ o, sys.partobj$ po, sys.indpart$ ip, "
      + "   mgmt$reorg_objects do "
      + "WHERE do.obj_type = 13 " 
      + "   AND do.storage_type = 1 AND i.type# not in (4, 8) "
      + "   AND decode (bitand (i.property, 2), 2, 1, 0) = 1 "
      + "   AND do.obj_nbr = i.bo# " 
      + "   AND o.obj# = i.obj# " 
      + "   AND o.owner# = u.user# "
      + "   AND po.obj# = i.obj# " 
      + "   AND decode (bitand (po.flags, 1), 1, 1, 0) = 0 " 
      + "   AND ip.bo# = i.obj# "
      + "   AND ip.obj# = op.obj# " 
      + "   AND ip.ts# = ts.ts# "
      + "   AND ip.file# = s.file# " 
      + "   AND ip.block# = s.block# " 
      + "   AND ip.ts# = s.ts# "
      + "ORDER BY 1, 2, 3, 4, 5";

   /**
    * Get partitioned indexes dependent objects
    */
   static String m_depIndexesQuery_PartTables=
      "SELECT do.obj_owner, do.obj_name, u.name, o.name, NULL, 0, 1, "
      + "ts.name, ts.blocksize/1024, ts.dflminlen, "
      + "i.pctfree$, "
      + "(s.iniexts * ts.blocksize)/1024, "
      + "decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024),"
      + "decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct),"
      + "s.minexts, s.maxexts, "
      + "decode(i.analyzetime, NULL, 0, 1), i.leafcnt, to_number(NULL), "
      + "decode(i.type#, 2, decode(bitand(i.property, 1024), 1024, 6, 2), 3, 1, decode(bitand(i.property, 16), 16, 5, decode(bitand(i.property, 4), 4, 5, decode(bitand(i.flags, 32), 32, 5,decode(bitand(i.flags, 128), 128, 5, 3))))), "
      + "decode(bitand(i.flags, 4), 0, 1, 2), decode(i.degree, 32767, -1, nvl(i.degree,1)) "
      + "FROM sys.ts$ ts, sys.user$ u, sys.seg$ s, " 
      + "sys.obj$ o, sys.ind$ i, mgmt$reorg_objects do "
      + "WHERE do.obj_type = 13 "
      + "AND (do.storage_type = 2 OR "
      + "     do.storage_type = 6) "
      + "AND i.type# not in (4, 8) "
      + "AND decode (bitand (i.property, 2), 2, 1, 0) = 0 "
      + "AND do.base_obj_nbr = i.bo# "
      + "AND o.obj# = i.obj# "
      + "AND o.owner# = u.user# "
      + "AND i.ts# = ts.ts# (+) "
      + "AND i.file# = s.file# (+) "
      + "AND i.block# = s.block# (+) "
      + "AND i.ts# = s.ts# (+) "
      + "UNION " // Partitioned indexes
      + "SELECT do.obj_owner, do.obj_name, u.name, o.name, op.subname, 2, 2, "
      + "ts.name, ts.blocksize/1024, ts.dflminlen, "
      + "ip.pctfree$, "
      + "(s.iniexts * ts.blocksize)/1024, "
      + "decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024),"
      + "decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct),"
      + "s.minexts, s.maxexts, "
      + "decode(nvl(ip.analyzetime, i.analyzetime), NULL, 0, 1), "
      + "decode(ip.analyzetime, NULL, to_number(NULL), ip.leafcnt), to_number(NULL), "
      + "decode(i.type#, 2, decode(bitand(i.property, 1024), 1024, 6, 2), 3, 1, decode(bitand(i.property, 16), 16, 5, decode(bitand(i.property, 4), 4, 5, decode(bitand(i.flags, 32), 32, 5,decode(bitand(i.flags, 128), 128, 5, 3))))), "
      + "decode(mod(trunc(ip.flags / 4), 2), 0, 1, 2), decode(i.degree, 32767, -1, nvl(i.degree,1)) "
      + "FROM sys.ts$ ts, sys.user$ u, " 
      + "sys.seg$ s, sys.ind$ i, sys.obj$ op, " 
      + "sys.obj$ o, sys.partobj$ po, sys.indpart$ ip, "
      + "mgmt$reorg_objects do "
      + "WHERE do.obj_type = 13 "
      + "AND (do.storage_type = 2 OR do.storage_type = 6) "
      + "AND i.type# not in (4, 8) "
      + "AND decode (bitand (i.property, 2), 2, 1, 0) = 1 "
      + "AND do.base_obj_nbr = i.bo# "
      + "AND o.obj# = i.obj# "
      + "AND o.owner# = u.user# "
      + "AND po.obj# = i.obj# "
      + "AND decode (bitand (po.flags, 1), 1, 1, 0) = 0 "
      + "AND ip.bo# = i.obj# "
      + "AND ip.obj# = op.obj# "
      + "AND ip.ts# = ts.ts# "
      + "AND ip.file# = s.file# "
      + "AND ip.block# = s.block# "
      + "AND ip.ts# = s.ts# "
      + "UNION " // Partitions
      + "SELECT do.obj_owner, do.obj_name, u.name, o.name, op.subname, 3, do.storage_type, "
      + "ts.name, ts.blocksize/1024, ts.dflminlen, "
      + "ip.pctfree$, "
      + "(s.iniexts * ts.blocksize)/1024, "
      + "decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024),"
      + "decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct),"
      + "s.minexts, s.maxexts, "
      + "decode(nvl(ip.analyzetime, i.analyzetime), NULL, 0, 1), "
      + "decode(ip.analyzetime, NULL, to_number(NULL), ip.leafcnt), to_number(NULL), "
      + "decode(i.type#, 2, decode(bitand(i.property, 1024), 1024, 6, 2), 3, 1, decode(bitand(i.property, 16), 16, 5, decode(bitand(i.property, 4), 4, 5, decode(bitand(i.flags, 32), 32, 5,decode(bitand(i.flags, 128), 128, 5, 3))))), "
      + "decode(mod(trunc(ip.flags / 4), 2), 0, 1, 2), decode(i.degree, 32767, -1, nvl(i.degree,1)) "
      + "FROM sys.ts$ ts, sys.user$ u, " 
      + "sys.seg$ s, sys.ind$ i, sys.obj$ op, " 
      + "sys.obj$ o, sys.partobj$ po, sys.indpart$ ip, "
      + "mgmt$reorg_objects do "
      + "WHERE do.obj_type = 13 "
      + "AND do.storage_type = 2 "
      + "AND i.type# not in (4, 8) "
      + "AND decode (bitand (i.property, 2), 2, 1, 0) = 1 "
      + "AND do.base_obj_nbr = i.bo# "
      + "AND do.partition_position = ip.part# "
      + "AND o.obj# = i.obj# "
      + "AND o.owner# = u.user# "
      + "AND po.obj# = i.obj# "
      + "AND decode (bitand (po.flags, 1), 1, 1, 0) = 1 "
      + "AND ip.bo# = i.obj# "
      + "AND ip.obj# = op.obj# "
      + "AND ip.ts# = ts.ts# "
      + "AND ip.file# = s.file# "
      + "AND ip.block# = s.block# "
      + "AND ip.ts# = s.ts# "
      + "UNION " // Composite partitions
      + "SELECT do.obj_owner, do.obj_name, u.name, so.name, so.subname, 3, do.storage_type, "
      + "ts.name, ts.blocksize/1024, ts.dflminlen, "
      + "isp.pctfree$, "
      + "(s.iniexts * ts.blocksize)/1024, "
      + "decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024),"
      + "decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct),"
      + "s.minexts, s.maxexts, "
      + "decode(nvl(isp.analyzetime, nvl(icp.analyzetime, i.analyzetime)), NULL, 0, 1), "
      + "decode(isp.analyzetime, NULL, to_number(NULL), isp.leafcnt), to_number(NULL), "
      + "decode(i.type#, 2, decode(bitand(i.property, 1024), 1024, 6, 2), 3, 1, 3), "
      + "decode(mod(trunc(isp.flags / 4), 2), 0, 1, 2), decode(i.degree, 32767, -1, nvl(i.degree,1)) "
      + "FROM sys.ts$ ts, sys.user$ u, " 
      + "sys.seg$ s, sys.ind$ i, sys.obj$ so, "
      + "sys.tabsubpart$ tsp, sys.tabcompart$ tcp, sys.indcompart$ icp, "
      + " sys.indsubpart$ isp, mgmt$reorg_objects do "
      + "WHERE do.obj_type = 13\t"
      + "AND do.storage_type = 6 "
      + "AND i.type# not in (4, 8) "
      + "AND decode (bitand (i.property, 2), 2, 1, 0) = 1 "
      + "AND tsp.obj# = do.obj_nbr "
      + "AND tsp.pobj# = tcp.obj#  AND tcp.part# = icp.part# AND icp.bo# = i.obj# AND i.bo# = do.base_obj_nbr "
      + "AND icp.obj# = isp.pobj# AND isp.subpart# = tsp.subpart# AND isp.obj# = so.obj#\t"
      + "AND so.owner# = u.user# "
      + "AND isp.ts# = ts.ts# "
      + "AND isp.file# = s.file# "
      + "AND isp.block# = s.block# "
      + "AND isp.ts# = s.ts# "
      + "ORDER BY 1, 2, 3, 4, 5";

   /**
    * Set DEGREE to -2 for tables with LONG or object columns, nested tables
    * and tables with nested tables holding LOB columns
    */
   static String m_updateDegreeForLongsEtc =
        "UPDATE mgmt$reorg_objects "
      + "SET degree = -2 "
      + "WHERE obj_type = 13 " 
      + "   AND base_obj_nbr IN ( "
            // 1. Tables with LONG or object columns
         + "      SELECT t.obj# FROM sys.tab$ t, sys.col$ c, mgmt$reorg_objects do "
         + "         WHERE do.base_obj_nbr = t.obj# "
         + "            AND c.obj# = t.obj# "
         + "            AND type# in (8, 24, 58, 111, 121, 122, 123) "
         + "         UNION ALL "
            // 2. Nested Tables
         + "         SELECT t.obj# FROM sys.tab$ t, mgmt$reorg_objects do "
         + "            WHERE do.base_obj_nbr = t.obj# "
         + "               AND bitand( t.property, 64) = 64 "
         + "               AND bitand( t.property, 32) = 32 "
         + "         UNION ALL "
            // 3. Nested tables with LOB columns
         + "         SELECT t.obj# FROM sys.tab$ t, sys.col$ c, mgmt$reorg_objects do "
         + "            WHERE do.base_obj_nbr = t.obj# "
         + "               AND bitand( t.property, 64) = 64 "
         + "               AND c.obj# = t.obj# "
         + "               AND type# in (112, 113) "
         + "   ) ";

   /**
    * Flag tables containing a LONG or LONG RAW column
    */
   static String m_checkLongsSQL =
         "UPDATE mgmt$reorg_objects "
       + "SET obj_state = obj_state + 1 "
       + "WHERE (obj_owner, obj_name) in (SELECT obj_owner, obj_name FROM sys.col$ c, mgmt$reorg_objects do WHERE c.obj#=do.base_obj_nbr and type# in (8, 24))"; 
   
   /**
    * Get list of tables with LONG or LONG RAW
    */
   static String m_getLongsSQL = 
         "SELECT obj_owner, obj_name, obj_state FROM mgmt$reorg_objects "
       + "WHERE obj_type = 13 AND BITAND(obj_state, 1) = 1"; 
   
   /**
    * Flag tables with LONG columns that also have columns of other than basic types
    */
   static String m_checkIlegalLongsSQL = 
      "UPDATE mgmt$reorg_objects SET obj_state = obj_state + 8 "
      + "WHERE (obj_owner, obj_name) in "
      + "(SELECT obj_owner, obj_name " 
      + "FROM sys.col$ c, mgmt$reorg_objects do "
      + "WHERE c.obj#=do.base_obj_nbr and type# not in (1, 2, 8, 12, 23, 24, 96) and obj_type = 13 and BITAND(obj_state, 1) = 1)";
   
   /**
    * Flag tables containing a CLOB or BLOB column
    */
   static String m_checkLOBsSQL =
         "UPDATE mgmt$reorg_objects "
       + "SET flags = flags + 4 "
       + "WHERE obj_nbr IN "
       + "(SELECT DISTINCT do.obj_nbr FROM sys.col$ c, mgmt$reorg_objects do "
       + "WHERE c.obj# = do.base_obj_nbr AND type# in (112, 113))";

   /**
    * Get list of tables with LOB columns
    */
   static String m_getLOBsSQL = 
         "SELECT obj_owner, obj_name, flags FROM mgmt$reorg_objects "
       + "WHERE obj_type = 13 AND BITAND(flags, 4) = 4"; 

   /**
    * Set the Table algorithm to ALTER MOVE
    */
   static String m_setTableALTERMOVE="UPDATE mgmt$reorg_objects SET obj_state = 0" +
      "WHERE obj_owner = ? AND obj_name = ? AND obj_type = 13";
   
   /**
    * Get list of ref constraints 
    */
   static String m_getRefConstraintsSQL =
     "SELECT dt.obj_owner, dt.obj_name, "                                     // 1 2
        + "refr.owner, refr.table_name, "                                 // 3 4
        + "refr.constraint_name, "                                        // 5 
        + "cc.position, cc.column_name, "                                 // 6 7
        + "refr.r_constraint_name, "                                      // 8
        + "refr.delete_rule, refr.status, "                               // 9 10
        + "refr.deferrable, refr.deferred, "                              // 11 12 
        + "refr.validated, refr.rely " 
     + "FROM dba_constraints refr, "
        + "dba_constraints refd, "
        + "dba_cons_columns cc, "
        + "(SELECT distinct(obj_name), obj_owner FROM mgmt$reorg_objects "
           + "WHERE obj_type = 13 AND obj_state > 0) dt "
     + "WHERE refd.table_name = dt.obj_name "                            // Find referenced
        + "AND refd.owner = dt.obj_owner "                               // Owner and Name
        + "AND refd.constraint_name = refr.r_constraint_name "      
        + "AND refr.r_owner = dt.obj_owner "
        + "AND refr.constraint_type = 'R' "                                 // Get all children
        + "AND refr.constraint_name = cc.constraint_name "                  // Get children columns
        + "AND refr.owner = cc.owner "                      
     + "ORDER BY 1,2,3,4,5,6";
   
   /** 
    * Get all the objects depending on any object included in the table operation.
    */
   static String m_getTableDepSourceObjectsSQL = 
        "SELECT dt.obj_owner, dt.obj_name, " +  // 1 2
           "decode(o.type#, 4, 17, 5, 12, 6, 11, 7, 7, 8, 3, 9, 5, 11, 6, 12, 15, 42, 22, 13, 23, 14, 24, -1), " + // 3
           "o.name, u.name " + // 4, 5
        "FROM sys.obj$ o, "
           + "sys.disk_and_fixed_objects po, "
           + "sys.dependency$ d, "
           + "sys.user$ u, "
           + "sys.user$ pu, "
           + "mgmt$reorg_objects dt "
        + "WHERE dt.obj_type = 13 AND dt.obj_state != 0 " // Selects tables where there is an active reorg operation
           + "AND o.obj# = d.d_obj# " // objects depending on the table
           + "AND o.owner# = u.user# " // owner of the depending object
           + "AND po.obj# = d.p_obj# " // Relates to fixed objects with dependency$
           + "AND po.owner# = pu.user# " // to get the owner of the referenced object
           + "AND po.type# = 2 " //is a table
           + "AND decode(po.linkname, null, pu.name, po.remoteowner) = dt.obj_owner " // existing owner and name relationship
           + "AND po.name = dt.obj_name " 

        + "ORDER BY 1,2";
   
   
   /*
    * Get bitmap join indexes of tables with active operations on them
    */
   static String m_getBJIsOnTableSQL = 
      "SELECT do.obj_owner, do.obj_name, u.name, o.name, null, 0, do.storage_type, " // 5, 6, 7
      + "ts.name, ts.blocksize/1024, ts.dflminlen, " // 8, 9, 10
      + "i.pctfree$, " // 11
      + "(s.iniexts * ts.blocksize)/1024, " // 12
      + "decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024), " // 13
      + "decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct), " // 14
      + "s.minexts, s.maxexts, " // 15, 16
      + "decode(i.analyzetime, NULL, 0, 1), " + "i.leafcnt, to_number(NULL), " // 17, 18, 19
      + "decode(i.type#, 2, decode(bitand(i.property, 1024), 1024, 6, 2), 3, 1, " 
      + "decode(bitand(i.property, 16), 16, 5, " 
      + "decode(bitand(i.property, 4), 4, 5, " 
      + "decode(bitand(i.flags, 32), 32, 5," 
      + "decode(bitand(i.flags, 128), 128, 5, 3))))), " // 20
      + "decode(bitand(i.flags, 4), 0, 1, 2), decode(i.degree, 32767, -1, nvl(i.degree,1)) " // 21, 22
      + "FROM sys.ts$ ts, sys.user$ u, sys.seg$ s, " 
      + "sys.obj$ o, sys.ind$ i, sys.jijoin$ ji, mgmt$reorg_objects do "
      + "WHERE do.obj_type = 13 AND do.obj_state != 0 AND i.type# not in (4, 8) "
      + "AND decode (bitand (i.property, 2), 2, 1, 0) = 0 "
      + "AND do.base_obj_nbr = ji.tab2obj# "
      + "AND ji.obj# = i.obj# "
      + "AND o.obj# = i.obj# "
      + "AND o.owner# = u.user# "
      + "AND i.ts# = ts.ts# (+) "
      + "AND i.file# = s.file# (+) "
      + "AND i.block# = s.block# (+) "
      + "AND i.ts# = s.ts# (+) "
      + "UNION " // Partitioned indexes
      + "SELECT do.obj_owner, do.obj_name, u.name, o.name, op.subname, 3, do.storage_type, " // 5, 6, 7
      + "ts.name, ts.blocksize/1024, ts.dflminlen, " // 8, 9, 10
      + "ip.pctfree$, " // 11
      + "(s.iniexts * ts.blocksize)/1024, " // 12
      + "decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024), " // 13
      + "decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct), " // 14
      + "s.minexts, s.maxexts, " // 15, 16
      + "decode(nvl(ip.analyzetime, i.analyzetime), NULL, 0, 1), " // 17
      + "decode(ip.analyzetime, NULL, to_number(NULL), ip.leafcnt), to_number(NULL), " // 18, 19
      + "decode(i.type#, 2, decode(bitand(i.property, 1024), 1024, 6, 2), 3, 1, " 
      + "decode(bitand(i.property, 16), 16, 5, " 
      + "decode(bitand(i.property, 4), 4, 5, " 
      + "decode(bitand(i.flags, 32), 32, 5," 
      + "decode(bitand(i.flags, 128), 128, 5, 3))))), " // 20
      + "decode(mod(trunc(ip.flags / 4), 2), 0, 1, 2), decode(i.degree, 32767, -1, nvl(i.degree,1)) " // 21, 22
      + "FROM sys.ts$ ts, sys.user$ u, " 
      + "sys.seg$ s, sys.ind$ i, sys.obj$ op, " 
      + "sys.obj$ o, sys.partobj$ po, sys.indpart$ ip, "
      + "mgmt$reorg_objects do, sys.jijoin$ ji  "
      + "WHERE do.obj_type = 13 AND do.obj_state != 0 AND i.type# not in (4, 8) "
      + "AND decode (bitand (i.property, 2), 2, 1, 0) = 1 "
      + "AND do.base_obj_nbr = ji.tab2obj# "
      + "AND ji.obj# = i.obj# "
      + "AND o.obj# = i.obj# "
      + "AND o.owner# = u.user# "
      + "AND po.obj# = i.obj# "
      + "AND decode (bitand (po.flags, 1), 1, 1, 0) = 1 "
      + "AND ip.bo# = i.obj# "
      + "AND ip.obj# = op.obj# "
      + "AND ip.ts# = ts.ts# "
      + "AND ip.file# = s.file# "
      + "AND ip.block# = s.block# "
      + "AND ip.ts# = s.ts# "
      + "UNION " // Index subpartitions
      + "SELECT do.obj_owner, do.obj_name, u.name, so.name, so.subname, 3, do.storage_type, " // 5, 6, 7 
      + "ts.name, ts.blocksize/1024, ts.dflminlen, " // 8, 9, 10
      + "isp.pctfree$, " // 11
      + "(s.iniexts * ts.blocksize)/1024, " // 12
      + "decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024), " // 13
      + "decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct), " // 14
      + "s.minexts, s.maxexts, " // 15, 16
      + "decode(nvl(isp.analyzetime, nvl(icp.analyzetime, i.analyzetime)), NULL, 0, 1), " 
      + "decode(isp.analyzetime, NULL, to_number(NULL), isp.leafcnt), to_number(NULL), " 
      + "decode(i.type#, 2, decode(bitand(i.property, 1024), 1024, 6, 2), 3, 1, 3), " // 20
      + "decode(mod(trunc(isp.flags / 4), 2), 0, 1, 2), decode(i.degree, 32767, -1, nvl(i.degree,1)) " // 21, 22
      + "FROM sys.ts$ ts, sys.user$ u, " 
      + "sys.seg$ s, sys.ind$ i, sys.obj$ so, "
      + "sys.indcompart$ icp, "
      + " sys.indsubpart$ isp, mgmt$reorg_objects do, sys.jijoin$ ji "
      + "WHERE do.obj_type = 13 AND do.obj_state != 0 AND i.type# not in (4, 8) "
      + "AND decode (bitand (i.property, 2), 2, 1, 0) = 1 "
      + "AND icp.bo# = i.obj# " 
      + "AND do.base_obj_nbr = ji.tab2obj# "
      + "AND ji.obj# = i.obj# "
      + "AND icp.obj# = isp.pobj# AND isp.obj# = so.obj#\t"
      + "AND so.owner# = u.user# "
      + "AND isp.ts# = ts.ts# "
      + "AND isp.file# = s.file# "
      + "AND isp.block# = s.block# "
      + "AND isp.ts# = s.ts# "
      + "ORDER BY 1,2,3,4";
   
   /*
    * Get grants on tables with active operations on them
    */
   static String m_getGrantsOnTableSQL =          // 1      2            3                4              5                6                    7
      "SELECT tp.owner, tp.table_name, tp.grantor, tp.grantee, tp.privilege," 
      + " null,tp.grantable" 
   + " FROM dba_tab_privs tp, mgmt$reorg_objects do"
   + " WHERE do.obj_type = 13 AND tp.owner = do.obj_owner and tp.table_name = do.obj_name and do.obj_state > 0"
   + " UNION ALL"
   +      " SELECT cp.owner, cp.table_name, cp.grantor, cp.grantee, cp.privilege," 
      + " cp.column_name, cp.grantable"
      + " FROM dba_col_privs cp, mgmt$reorg_objects do"
      + " WHERE do.obj_type = 13 AND cp.owner = do.obj_owner and cp.table_name = do.obj_name and do.obj_state > 0"
   + " ORDER BY 1,2,3,4,5,6";

   /**
    * Get the tables and indexes stored in the clusters being reorganized
    */
   static String m_getClusterDependents =
      "SELECT do.obj_owner, do.obj_name, o.obj#, 13, u.name, o.name, t.bobj#, "
      + "ts.name, ts.blocksize/1024, ts.dflminlen, "
      + "t.pctfree$, t.initrans, "
      + "(s.iniexts * ts.blocksize)/1024, "
      + "decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024), "
      + "decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct), "
      + "s.minexts, s.maxexts, "
      + "decode(t.analyzetime, NULL, 0, 1), t.avgrln, t.rowcnt "
      + "FROM sys.ts$ ts, sys.user$ u, sys.seg$ s, sys.obj$ o, sys.tab$ t, mgmt$reorg_objects do "
      + "WHERE do.obj_type = 0 "
      + "    AND do.obj_nbr = t.bobj#"
      + "    AND o.obj# = t.obj#"
      + "    AND o.owner# = u.user#"
      + "    AND ts.ts# = t.ts#"
      + "    AND t.file# = s.file#"
      + "    AND t.block# = s.block#"
      + "    AND t.ts# = s.ts# "
      + "UNION " // Cluster indexes
      + "SELECT do.obj_owner, do.obj_name, o.obj#, 4, u.name, o.name, i.bo#, "
      + "ts.name, ts.blocksize/1024, ts.dflminlen, "
      + "i.pctfree$, to_number(NULL), "
      + "(s.iniexts * ts.blocksize)/1024, "
      + "decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024), "
      + "decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct), "
      + "s.minexts, s.maxexts, "
      + "decode(i.analyzetime, NULL, 0, 1), i.leafcnt, to_number(NULL) "
      + "FROM sys.ts$ ts, sys.user$ u, sys.seg$ s, sys.obj$ o, sys.ind$ i, mgmt$reorg_objects do "
      + "WHERE do.obj_type = 0"
      + "    AND do.obj_nbr = i.bo#"
      + "    AND o.obj# = i.obj#"
      + "    AND o.owner# = u.user#"
      + "    AND i.ts# = ts.ts#"
      + "    AND i.file# = s.file#"
      + "    AND i.block# = s.block#"
      + "    AND i.ts# = s.ts# "
      + "ORDER BY 1,2";

   /**
    * Add a cluster table to the list of objects
    */
   static String m_addClusterTableSQL =
      "INSERT INTO mgmt$reorg_objects "
         + "(obj_nbr, obj_type, obj_owner, obj_name, obj_state, base_obj_nbr, "
         + "storage_type, partition_type, partition_name, partition_position, column_name, "
         + "tablespace, tbsp_block_size, tbsp_min_ext_len, "
         + "pct_free, ini_trans, "
         + "initial_extent, next_extent, pct_increase, min_extents, max_extents, "
         + "is_analyzed, stat1, stat2, online_reorg_type, logging) "
      + "VALUES (?, ?, ?, ?, 4, ?, 1, 0, NULL, to_number(NULL), NULL, "
         + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0, 2)";

   /**
    * Mark a table as stored in a cluster
    */
   static String m_updateClusterTableSQL =
      "UPDATE mgmt$reorg_objects SET obj_state = obj_state + 4 "
      + "WHERE obj_type = 13 AND obj_owner = ? and obj_name = ?";

   /**
    * Get the database date
    */
   static String m_getSYSDATE = "SELECT to_char(sysdate,'DD-MON-YYYY   HH24:MI') FROM dual";
   
   /**
    * Returns the text of an anonymous PL/SQL block, not SQL that runs here, so the caller must
    * execute it as one call. The block empties mgmt$reorg_objects and reloads it with every
    * segment stored in the named tablespace. Each run discards all rows from any earlier load,
    * including states and flags that later updates added. inProgress only chooses the obj_state
    * literal written into the table-like branches. tablespaceName is placed in a quoted PL/SQL
    * literal, and the block looks up its number with a bind, so the name must match the stored
    * tablespace name exactly.
    */
   static String getPLSQLBlock(String tablespaceName, boolean inProgress){
      // obj_state given to the loaded tables
      int obj_state = 2;
      // Rows for tables, table partitions, subpartitions and LOB segments get this state as
      // literal text. Index, LOB index and overflow rows always get 0. When obj_state stays 0, the
      // dependency queries in this class that filter on obj_state > 0 or obj_state != 0 skip the
      // freshly loaded tables until another statement raises their state, for example
      // m_checkLongsSQL adding 1 or m_updateClusterTableSQL adding 4.
      if(!inProgress)
         obj_state  = 0;
          
      // StringBuffer.append(String) writes the four characters null for a null argument, so a null
      // tablespace name becomes the literal 'null' inside the block. Doubling each single quote
      // keeps a name such as A'B a single literal, written as 'A''B', so the quote cannot end the
      // string early.
      StringBuffer newBlock = new StringBuffer();
      // In the generated block, the TRUNCATE runs through EXECUTE IMMEDIATE because PL/SQL cannot
      // issue DDL directly. The SELECT ... INTO tsid raises NO_DATA_FOUND when no tablespace has
      // that name; nothing here catches it, so the error reaches the caller after the work table
      // has already been emptied. The single INSERT joins twelve SELECT branches with UNION, so
      // identical rows from different branches collapse into one. Each branch filters on its own
      // placeholder :1 to :12. Dynamic SQL binds placeholders by position, so the USING list
      // repeats tsid twelve times, and adding a branch needs one more tsid there. Numbers appended
      // from Java, such as 256 or 8, become plain digits in the text. The flags column is a sum of
      // decode terms. For example, a table whose property has bits 1 and 131072 set but not 8192,
      // and whose flags lack 536870912, gets 128 + 0 + 1024 = 1152.
      newBlock.append("DECLARE ")
         .append("  tsname   VARCHAR2(30) := '")
         .append(tablespaceName == null ? null : tablespaceName.replace("'", "''"))
         .append("'; ")
         .append("  tsid     NUMBER; ")
         .append("BEGIN ")
         .append("EXECUTE IMMEDIATE ")
         .append("   'TRUNCATE TABLE mgmt$reorg_objects'; ")
         .append("COMMIT; ")
         
         .append("EXECUTE IMMEDIATE ")
         .append("  'SELECT TS# FROM SYS.TS$ WHERE NAME = :1' INTO tsid USING tsname; ")
      
         .append("EXECUTE IMMEDIATE ")
         .append("  'INSERT INTO mgmt$reorg_objects ' || ")
         .append("\t'\t(obj_nbr, obj_type, obj_owner, obj_name, obj_state, base_obj_nbr, ' || ")
         .append("   '   storage_type, partition_type, partition_name, partition_position, column_name, flags, ' || ")
         .append("   '   tablespace, tbsp_block_size, tbsp_min_ext_len, ' || ") 
         .append("   '   pct_free, ini_trans, ' || ") 
         .append("   '   initial_extent, next_extent, pct_increase, min_extents, max_extents, ' || ")
         .append("   '   is_analyzed, stat1, stat2, online_reorg_type, logging, degree, seg_file_id, seg_block_id) ' || ")

         // Non Partitioned regular tables, IOTs, NTs
         .append("\t' SELECT o.obj#, 13, u.name, o.name, ").append(obj_state).append(", t.obj#, 1, 0, NULL, to_number(null), NULL, ' || ")

         // Table Properties
         .append("       'decode(bitand(t.property, 131072), 0, 0, 128) + ' || ") // Binary Row Dependencies
         .append("       '  decode (bitand (t.flags, 536870912), 0, 0, ").append(256).append(") + ' || ") // Online Row Order Reorg
         .append("       '  decode (bitand (t.property, 1), 1, ' || ")
         .append("       '    (decode (bitand (t.property, 8192), 8192, 512, 1024)), ' || ")
         .append("       '    0), ' || ")

         // Tablespace properties and table statistics
         .append("       'ts.name, ts.blocksize/1024, ts.dflminlen, ' || ")
         .append("       't.pctfree$, t.initrans, ' || ")
         .append("       '(s.iniexts * ts.blocksize)/1024, ' || ")
         
         // Segments information
         .append("       'decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024), ' || ")
         .append("       'decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct), ' || ")
      
         // Segment statistics and RoR support for IOTs
         .append("       's.minexts, s.maxexts, ' || ")
         .append("       'decode(t.analyzetime, NULL, 0, 1),  ceil(t.avgrln),  ceil(t.rowcnt), 0, ' || ")
         .append("       'decode(bitand(t.flags, 32), 0, 1, 2), ' || ")

         // Degree, Object file/Block ID's
         .append("       'decode(t.degree, 32767, -1, nvl(t.degree,1)), ' || ")
         .append("       's.file#, s.block# ' || ")      

         // Common Prefix
         .append("\t'FROM sys.ts$ ts, sys.user$ u, sys.seg$ s, sys.obj$ o, sys.tab$ t ' || ")
         .append("\t'WHERE o.owner# = u.user# ' || ")
         .append("\t    'AND o.obj# = t.obj# ' || ")
         .append("\t    'AND t.ts# = :1 ' || ")
         .append("       'AND t.ts# = ts.ts# ' || ")
         .append("       'AND t.file# = s.file# ' || ")
         .append("       'AND t.block# = s.block# ' || ")
         .append("       'AND t.ts# = s.ts# ' || ")
         .append("\t    'AND decode (bitand (t.property, 32), 32, 1, 0) = 0 ' || ")
         .append("\t    'AND decode (bitand (t.property, 64), 64, 1, 0) = 0 ' || ") // Filter out nested tables
         .append("\t    'AND decode (bitand (t.property, 512), 512, 1, 0) = 0 ' || ") // Filter out either IOTs or Overflow segments
         .append("       'AND decode (bitand (t.property, 1024), 1024, 1, 0) = 0 ' || ") // Filter out LOB segments
         .append("\t'UNION SELECT o.obj#, 4, u.name, o.name, 0, i.bo#, 1, 0, NULL, to_number(null), NULL, 1, ' || ")
         
         // Tablespace properties and index statistics
         .append("       'ts.name, ts.blocksize/1024, ts.dflminlen, ' || ")
         .append("       'i.pctfree$, to_number(NULL), ' || ") // PCT FREE, INITRANS
         .append("       '(s.iniexts * ts.blocksize)/1024, ' || ")
         
         // Segments information
         .append("       'decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024), ' || ")
         .append("       'decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct), ' || ")
      
         // Segment statistics and RoR support
         .append("       's.minexts, s.maxexts, ' || ")                                          
         .append("       'decode(i.analyzetime, NULL, 0, 1), i.leafcnt, to_number(NULL), ' || ") 
         .append("       'decode(i.type#, 2, decode(bitand(i.property, 1024), 1024, 6, 2), 3, 1, ' || ")
         .append("           'decode(bitand(i.property, 16), 16, 5, ' || ")
         .append("               'decode(bitand(i.property, 4), 4, 5, ' || ")
         .append("                   'decode(bitand(i.flags, 32), 32, 5, ' || ")
         .append("                       'decode(bitand(i.flags, 128), 128, 5, 3))))), ' || ") // End of SELECT list for regular indeces
         .append("       'decode(bitand(i.flags, 4), 0, 1, 2), ' || ") // Logging
         .append("       'decode(i.degree, 32767, -1, nvl(i.degree,1)), ' || ") // Degree, Object file/Block ID's
         .append("       's.file#, s.block# ' || ")      
         
         // Common Prefix
         .append("\t'FROM sys.ts$ ts, sys.user$ u, sys.seg$ s, sys.obj$ o, sys.ind$ i ' || ")
         .append("\t'WHERE o.owner# = u.user# ' || ")
         .append("  \t    'AND o.obj# = i.obj# ' || ")
         .append("\t    'AND i.ts# = :2 ' || ")
         // Indexes, tablespace and segment match clause
         .append("       'AND i.ts# = ts.ts# ' || ")
         .append("       'AND i.file# = s.file# ' || ")
         .append("       'AND i.block# = s.block# ' || ")
         .append("       'AND i.ts# = s.ts# ' || ")
         // Secondary objects exclusions
         .append("\t    'AND decode (bitand (i.property, 2), 2, 1, 0) = 0 ' || ")
         .append(" \t    'AND i.type# not in (4, 8) ' || ")
         
         .append("\t'UNION SELECT o.obj#, 13, u.name, tn.name, 0, tn.obj#, 1, 0, NULL, to_number(null), NULL, ' || ")
         
         // Table Properties
         .append("       '2 + decode(bitand(t.property, 131072), 0, 0, 128) + ' || ") // Binary Row Dependencies
         .append("       '  decode(bitand(t.flags, 268435456), 0, 0, ")
         .append(8)
         .append(") + ' || ") // Logical RowID
         .append("       '  decode (bitand (t.property, 8192), 0, 0, 512), ' || ") // NT property
         
         // Tablespace properties and LOB index statistics
         .append("       'ts.name, ts.blocksize/1024, ts.dflminlen, ' || ")
         .append("       'i.pctfree$, to_number(NULL), ' || ") // PCT FREE, INITRANS
         .append("       '(s.iniexts * ts.blocksize)/1024, ' || ")
         
         // Segments information
         .append("       'decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024), ' || ")
         .append("       'decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct), ' || ")
      
         // Segment statistics and RoR support
         .append("       's.minexts, s.maxexts, ' || ")
         .append("       'decode(i.analyzetime, NULL, 0, 1), i.leafcnt, to_number(NULL), ' || ")
         .append("       'decode(bitand(i.flags, 32), 32, 5, 4), ' || ") // RoR for LOB index
         .append("       'decode(bitand(i.flags, 4), 0, 1, 2), ' || ") // Logging
      
         // Degree, Object file/Block ID's
         .append("       'decode(t.degree, 32767, -1, nvl(t.degree,1)), ' || ")
         .append("       's.file#, s.block# ' || ")
         
         // Common Prefix
         .append("\t'FROM sys.ts$ ts, sys.user$ u, sys.seg$ s, sys.obj$ o, sys.ind$ i, sys.obj$ tn, sys.tab$ t ' || ")
         .append("\t'WHERE o.owner# = u.user# ' || ")
         .append("\t    'AND o.obj# = i.obj# ' || ")
         .append("  \t    'AND i.ts# = :3 ' || ")
         // Indexes, tablespace and segment match clause
         .append("\t    'AND i.ts# = ts.ts# ' || ")
         .append("       'AND i.file# = s.file# ' || ")
         .append("       'AND i.block# = s.block# ' || ")
         .append("       'AND i.ts# = s.ts# ' || ")

         // Link back to Base Object and Secondary objects exclusions
         .append("  \t    'AND i.bo# = tn.obj# ' || ")
         .append("       'AND tn.obj# = t.obj# ' || ")
         .append("  \t    'AND decode (bitand (i.property, 2), 2, 1, 0) = 0 ' || ")
         .append("\t    'AND i.type# = 4 ' || ")

         // Table Partitions and Subpartitions
         .append("\t'UNION SELECT o.obj#, 13, u.name, o.name, ").append(obj_state).append(", tp.bo#, 2, 1, o.subname, tp.part#, NULL, ' || ")
        
         // Table Property
         .append("       'decode(bitand(t.property, 131072), 0, 0, 128) + ' || ") // Binary Row Dependencies
         .append("       '  decode (bitand (t.flags, 536870912), 0, 0, ")
         .append(256)
         .append("), ' || ") // Online Row Order Reorg
         
         // Tablespace and Table Partition properties
         .append("       'ts.name, ts.blocksize/1024, ts.dflminlen, ' || ")
         .append("       'tp.pctfree$, tp.initrans, ' || ")
         
         // Segments information
         .append("       '(s.iniexts * ts.blocksize)/1024, ' || ")
         .append("       'decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024), ' || ")
         .append("       'decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct), ' || ")
      
         // Segment statistics and RoR support for IOTs
         .append("       's.minexts, s.maxexts, ' || ")
         .append("       'decode(nvl(tp.analyzetime, t.analyzetime), NULL, 0, 1),  ' || ")
         .append("       'decode(tp.analyzetime, NULL, to_number(NULL), ceil(tp.avgrln)), ' || ")
         .append("       'decode(tp.analyzetime, NULL, to_number(NULL), ceil(tp.rowcnt)), ' || ")
         .append("       '0, ' || ") // Online reorg type
         .append("       'decode(mod(trunc(tp.flags / 4), 2), 0, 1, 2), ' || ")
         
         // Degree, Object file/Block ID's
         .append("       'decode(t.degree, 32767, -1, nvl(t.degree,1)), ' || ")
         .append("       's.file#, s.block# ' || ")
         
         // Common Prefix
         .append("\t'FROM sys.ts$ ts, sys.user$ u, sys.seg$ s, sys.tab$ t, sys.obj$ o, sys.tabpart$ tp ' || ")
         .append("\t'WHERE o.owner# = u.user# ' || ")
         // Table Partition
         .append("  \t    'AND o.obj# = tp.obj# ' || ")
         // Table Partition, tablespace and segment match clause
         .append("\t    'AND tp.ts# = :4 ' || ")
         .append("\t    'AND tp.ts# = ts.ts# ' || ")
         .append("       'AND tp.file# = s.file# ' || ")
         .append("       'AND tp.block# = s.block# ' || ")
         .append("       'AND tp.ts# = s.ts# ' || ")
         // Link back to Base Object 
         .append("\t    'AND t.obj# = tp.bo# ' || ")
         // Secondary objects exclusions         
         .append("\t    'AND decode (bitand (t.property, 64), 64, 1, 0) = 0 ' || ")
         .append("\t    'AND decode (bitand (t.property, 512), 512, 1, 0) = 0 ' || ")
         
         // Indexes
         // Indexes - Part of SQL statement
         .append("\t'UNION SELECT o.obj#, 4, u.name, o.name, 0, ip.bo#, 2, decode (bitand(po.flags,1), 1, 3, 2), ' || ")
         
         // Index Partition
         .append("\t    'o.subname, ip.part#, NULL, 1, ' || ")
         
         // Tablespace and Index Partition properties
         .append("       'ts.name, ts.blocksize/1024, ts.dflminlen, ' || ")
         .append("       'ip.pctfree$, to_number(NULL), ' || ") // PCT FREE, INITRANS
         
         // Segments information
         .append("       '(s.iniexts * ts.blocksize)/1024, ' || ")
         .append("       'decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024), ' || ")
         .append("       'decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct), ' || ")
      
         // Segment statistics and RoR support for IOTs
         .append("       's.minexts, s.maxexts, ' || ")
         .append("       'decode(nvl(ip.analyzetime, i.analyzetime), NULL, 0, 1), ' || ")
         .append("       'decode(ip.analyzetime, NULL, to_number(NULL), ip.leafcnt), to_number(NULL), ' || ")
         .append("       'decode(i.type#, 2, decode(bitand(i.property, 1024), 1024, 6, 2), 3, 1, ' || ")
         .append("           'decode(bitand(i.property, 16), 16, 5, ' || ")
         .append("               'decode(bitand(i.property, 4), 4, 5, ' || ")
         .append("                   'decode(bitand(i.flags, 32), 32, 5, ' || ")
         .append("                       'decode(bitand(i.flags, 128), 128, 5, 3))))), ' || ") // End of SELECT list for indeces
         .append("       'decode(mod(trunc(ip.flags / 4), 2), 0, 1, 2), ' || ") // Logging
         
         // Degree, Object file/Block ID's
         .append("       'decode(i.degree, 32767, -1, nvl(i.degree,1)), ' || ")
         .append("       's.file#, s.block# ' || ") 
         
         // Common Prefix
         .append("\t'FROM sys.ts$ ts, sys.user$ u, sys.seg$ s, sys.ind$ i, sys.obj$ o, sys.partobj$ po, sys.indpart$ ip ' || ")
         .append("\t'WHERE o.owner# = u.user# ' || ")
         // Index Partition
         .append("\t    'AND o.obj# = ip.obj# ' || ")
         // Indexes, tablespace and segment match clause
         .append("\t    'AND ip.ts# = :5 ' || ")
         .append("\t    'AND ip.ts# = ts.ts# ' || ")
         .append("       'AND ip.file# = s.file# ' || ")
         .append("       'AND ip.block# = s.block# ' || ")
         .append("       'AND ip.ts# = s.ts# ' || ")
         // Link back to Base Object 
         .append("\t    'AND i.obj# = ip.bo# ' || ")
         .append("  \t    'AND po.obj# = i.obj# ' || ")
         .append("  \t    'AND decode (bitand (i.property, 2), 2, 1, 0) = 1 ' || ")
         // Secondary objects exclusions
         .append("       'AND i.type# not in (4, 8) ' || ")

         // IOT overflow segments
         // IOT Overflow Segments - Part of SQL statement
         .append("\t'UNION SELECT o.obj#, 13, u.name, tn.name, 0, tn.obj#, 3, 0, NULL, to_number(null), NULL, ' || ")
         
         // Overflow Segment properties
         .append("       '2, ' || ") // Flags
               
         // Tablespace and Overflow segments properties
         .append("       'ts.name, ts.blocksize/1024, ts.dflminlen, ' || ")
         .append("       't.pctfree$, t.initrans, ' || ")
         
         // Segments information
         .append("       '(s.iniexts * ts.blocksize)/1024, ' || ")
         .append("       'decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024), ' || ")
         .append("       'decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct), ' || ")
      
         // Segment statistics and RoR support for IOTs
         .append("       's.minexts, s.maxexts, ' || ")
         
         .append("       'decode(t.analyzetime, NULL, 0, 1),  ceil(t.avgrln),  ceil(t.rowcnt), 4, ' || ")
         .append("       'decode(bitand(t.flags, 32), 0, 1, 2), ' || ")
          
         // Degree, Object file/Block ID's
         .append("       'decode(iot.degree, 32767, -1, nvl(iot.degree,1)), ' || ")
         .append("       's.file#, s.block# ' || ")
          
         // Common Prefix
         .append("\t'FROM sys.ts$ ts, sys.user$ u, sys.seg$ s, sys.obj$ tn, sys.tab$ iot, sys.obj$ o, sys.tab$ t ' || ")
         .append("\t'WHERE o.owner# = u.user# ' || ")
          
         // IOT Joins
         .append("\t    'AND o.obj# = t.obj# ' || ")
          
         // RoR Flag, Tablespace and Table match clause
         .append("\t    'AND t.ts# = :6 ' || ")
         .append("  \t    'AND t.ts# = ts.ts# ' || ")
         .append("       'AND t.file# = s.file# ' || ")
         .append("       'AND t.block# = s.block# ' || ")
         .append("       'AND t.ts# = s.ts# ' || ")
         
         // Link back to Base Object 
         .append("\t    'AND tn.obj# = t.bobj# ' || ")
         .append("       'AND tn.obj# = iot.obj# ' || ")          
          
         // Secondary objects exclusions         
         .append("  \t    'AND decode (bitand (t.property, 32), 32, 1, 0) = 0 ' || ")
         .append("\t    'AND decode (bitand (t.property, 64), 64, 1, 0) = 0 ' || ")
         .append("\t    'AND decode (bitand (t.property, 512), 512, 1, 0) = 1 ' || ")
         
         // Non Partition LOB table properties (lob segments)
         // Non Partition LOB Table - Part of SQL statement
         .append("\t'UNION SELECT l.lobj#, 13, u.name, tn.name, ").append(obj_state).append(", tn.obj#, 5, 0, NULL, to_number(null), ' || ")
         
         // LOB Segment information
         .append("       'decode(bitand(c.property, 1), 1, ac.name, c.name), ' || ")
         .append("       'decode (bitand (t.property, 64), 64, 2, 0) + ' || ") // Nested Table of LOBs
         .append("         'decode (c.type#, 112, 0, 113, 0, ' || ").append(64).append(" || '), ' || ") // Flag for columns other than CLOB/BLOB
         
         // LOB tablespace and segment properties
         .append("       'ts.name, ts.blocksize/1024, ts.dflminlen, ' || ")
         .append("       'to_number(NULL), to_number(NULL), ' || ") // PCT FREE, INITRANS
         
         // Segments information
         .append("       '(s.iniexts * ts.blocksize)/1024, ' || ")
         .append("       'decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024), ' || ")
         .append("       'decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct), ' || ")
      
         .append("       's.minexts, s.maxexts, ' || ")
         
         // Statistics, RoR, Logging, Degree, Object file/Block ID's
         .append("       '0, to_number(NULL), to_number(NULL), 0, ' || ")
         .append("       'decode(bitand(l.flags, 18), 2, 2, 16, 2, 1), -1, ' || ")
         .append("       's.file#, s.block# ' || ")
          
         // Common Prefix
         .append("\t'FROM sys.ts$ ts, sys.user$ u, sys.seg$ s, sys.obj$ tn, sys.tab$ t, ' || ")
         .append("       'sys.obj$ io, sys.attrcol$ ac, sys.obj$ lo, sys.col$ c, sys.lob$ l ' || ")
         .append("\t'WHERE tn.owner# = u.user# ' || ") // User Match
          
         // LOB Joins
         .append("       'AND tn.obj# = c.obj# ' || ")
         .append("       'AND tn.obj# = t.obj# ' || ")
         .append("       'AND c.obj# = l.obj# ' || ")
         .append("       'AND c.intcol# = l.intcol# ' || ")
         .append("       'AND l.lobj# = lo.obj# ' || ")
         .append("       'AND l.ind# = io.obj# ' || ")
          
         // LOB Segment, Tablespace, Table and User Match
         .append("       'AND l.ts# = :7 ' || ")
         .append("       'AND l.ts# = ts.ts# ' || ")
         .append("       'AND l.file# = s.file# ' || ")
         .append("       'AND l.block# = s.block# ' || ")
         .append("       'AND l.ts# = s.ts# ' || ")
          
         // Attributes
         .append("       'AND c.obj# = ac.obj#(+) ' || ")
         .append("       'AND c.intcol# = ac.intcol#(+) ' || ")

         // Excluded Logical Columns
         .append("       'AND bitand(c.property,32768) != 32768 ' || ")
 
         // Partition LOB index (LOBINDEX)
         // Partition LOB index (LOBINDEX) - Part of SQL statement
         .append("\t'UNION SELECT o.obj#, 13, u.name, tn.name, 0, tn.obj#, 2, decode (bitand(po.flags,1), 1, 3, 2), ' || ")
         
         // Index Partition
         .append("\t    'o.subname, ip.part#, NULL, ' || ")
         
         // LOB index properties
         .append("       '2 + decode(bitand(t.property, 131072), 0, 0, 128) + ' || ") // Binary Row Dependencies
         .append("       'decode(bitand(t.flags, 268435456), 0, 0, ")
         .append(8)
         .append("), + ' || ") // Logical RowID
         
         // Tablespace and Overflow segments properties
         .append("       'ts.name, ts.blocksize/1024, ts.dflminlen, ' || ")
         .append("       'to_number(NULL), to_number(NULL), ' || ") // PCT Free, INITRANS
         
         // Segments information
         .append("       '(s.iniexts * ts.blocksize)/1024, ' || ")
         .append("       'decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024), ' || ")
         .append("       'decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct), ' || ")
         .append("       's.minexts, s.maxexts, ' || ")
      
        
         // Segment statistics and RoR support for IOTs
         .append("       'decode(nvl(ip.analyzetime, i.analyzetime), NULL, 0, 1), ' || ")
         .append("       'decode(ip.analyzetime, NULL, to_number(NULL), ip.leafcnt), 5, ' || ")
         .append("       '0, ' || ") // RoR support for bitmaps
         
         // Degree, Object file/Block ID's
         .append("       'decode(mod(trunc(ip.flags / 4), 2), 0, 1, 2), ' || ")
         .append("       'decode(t.degree, 32767, -1, nvl(t.degree,1)), ' || ")        
         .append("       's.file#, s.block# ' || ")
        
         // Common Prefix
         .append("\t'FROM sys.ts$ ts, sys.user$ u, sys.seg$ s, sys.ind$ i, sys.obj$ o, sys.obj$ tn, ' || ")
         .append("       'sys.tab$ t, sys.partobj$ po, sys.indpart$ ip ' || ")
         .append("\t'WHERE o.owner# = u.user# ' || ")
         // LOB index Partition
         .append("\t    'AND o.obj# = ip.obj# ' || ")
         // Indexes, tablespace and segment match clause
         .append("\t    'AND ip.ts# = :8 ' || ")
         .append("\t    'AND ip.ts# = ts.ts# ' || ")
         .append("       'AND ip.file# = s.file# ' || ")
         .append("       'AND ip.block# = s.block# ' || ")
         .append("       'AND ip.ts# = s.ts# ' || ")
         // Link back to Base Object 
         .append("\t    'AND i.obj# = ip.bo# ' || ")
         .append("       'AND po.obj# = i.obj# ' || ")
         .append("  \t    'AND decode (bitand (i.property, 2), 2, 1, 0) = 1 ' || ")
         .append("\t    'AND i.type# = 4 ' || ")
         .append("\t    'AND i.bo# = t.obj# ' || ")
         .append("\t    'AND t.obj# = tn.obj# ' || ")
     	
         // IOT overflow segments
         // IOT Overflow Partition SQL statement
         .append("\t'UNION SELECT o.obj#, 13, u.name, tbo.name, 0, tbo.obj#, 3, decode (bitand(po.flags,1), 1, 3, 2), ' || ")
         
         // Overflow Segment properties
         .append("\t    'o.subname, tp.part#, NULL, 2, ' || ")
         
         // Tablespace and Overflow segments properties
         .append("       'ts.name, ts.blocksize/1024, ts.dflminlen, ' || ")
         .append("       'tp.pctfree$, tp.initrans, ' || ") // PCT FREE, INITRANS
         
         // Segments information
         .append("       '(s.iniexts * ts.blocksize)/1024, ' || ")
         .append("       'decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024), ' || ")
         .append("       'decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct), ' || ")
      
         // Segment statistics and RoR support for IOTs
         .append("       's.minexts, s.maxexts, ' || ")
         .append("       'decode(nvl(tp.analyzetime, t.analyzetime), NULL, 0, 1), ' || ")
         .append("       'decode(tp.analyzetime, NULL, to_number(NULL), ceil(tp.avgrln)), ' || ")
         .append("       'decode(tp.analyzetime, NULL, to_number(NULL), ceil(tp.rowcnt)), ' || ")
          
         // Degree, Object file/Block ID's
         .append("       '5, ' || ") // RoR type
         .append("       'decode(mod(trunc(tp.flags / 4), 2), 0, 1, 2), ' || ")
         .append("       'decode(iot.degree, 32767, -1, nvl(iot.degree,1)), ' || ") // Degree
         .append("       's.file#, s.block# ' || ") // Object file/block ID's
          
         // Common Prefix
         .append("\t'FROM sys.ts$ ts, sys.user$ u, sys.seg$ s, sys.obj$ o, sys.obj$ tbo, ' || ")
         .append("       'sys.tab$ iot, sys.tab$ t, sys.partobj$ po, sys.tabpart$ tp ' || ")
         .append("\t'WHERE o.owner# = u.user# ' || ")
         // IOT Overflow Segment Join Clausse
         .append("\t    'AND o.obj# = tp.obj# ' || ")
         .append("  \t    'AND tp.ts# = :9 ' || ")
         .append("       'AND tp.ts# = ts.ts# ' || ")
         .append("       'AND tp.file# = s.file# ' || ")
         .append("       'AND tp.block# = s.block# ' || ")
         .append("       'AND tp.ts# = s.ts# ' || ")
         // Link back to Base/Overflow Segment
         .append("\t    'AND t.obj# = tp.bo# ' || ")
         .append("\t    'AND po.obj# = t.obj# ' || ")
         .append("\t    'AND decode (bitand (t.property, 32), 32, 1, 0) = 1 ' || ")         
         .append("  \t    'AND decode (bitand (t.property, 64), 64, 1, 0) = 0 ' || ")
         .append("  \t    'AND decode (bitand (t.property, 512), 512, 1, 0) = 1 ' || ")
         // Table Join
         .append("\t    'AND tbo.obj# = t.bobj# ' || ")
         // IOT Join
         .append("       'AND tbo.obj# = iot.obj# ' || ")

         // Partition LOB segments
         // Partition LOB segment SQL
          .append("   'UNION SELECT lf.fragobj#, 13, u.name, tbo.name, ").append(obj_state).append(", tbo.obj#, 2, 1, po.subname, lf.frag#, ' || ")                       
         
         // LOB information
         .append("       'decode(bitand(c.property, 1), 1, a.name, c.name), ' || ")
         .append("       'decode (bitand (t.property, 64), 64, 2, 0), ' || ") // NT in base table
         // Tablespace and Table properties
         .append("       'ts.name, ts.blocksize/1024, ts.dflminlen, ' || ")
         .append("       'to_number(NULL), to_number(NULL), ' || ") // PCT Free, INITRANS
         
         // Segments information
         .append("       '(s.iniexts * ts.blocksize)/1024, ' || ")
         .append("       'decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024), ' || ")
         .append("       'decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct), ' || ")
      
         // Segment statistics and RoR support for IOTs
         .append("       's.minexts, s.maxexts, ' || ")
         .append("       '0, to_number(NULL), to_number(NULL), 0, ' || ") // Is Analyzed, statistics, RoR type
         .append("       'decode(bitand(lf.fragflags, 18), 2, 2, 16, 2, 1), -1, ' || ") // Logging, Degree
         .append("       's.file#, s.block# ' || ") // Object file/block ID's
          
         // Common Prefix
         .append("   'FROM  sys.ts$ ts, sys.user$ u, sys.seg$ s, sys.obj$ tbo, sys.tab$ t, sys.attrcol$ a, sys.obj$ lo, ' || ")
         .append("       'sys.col$ c, sys.lob$ l, sys.obj$ lipo, sys.obj$ lpo, sys.obj$ po, sys.partobj$ pobj, ' || ")
         .append("       'sys.lobfrag$ lf ' || ")
         .append("   'WHERE tbo.owner# = u.user# ' || ")
         // Partition join
         .append("       'AND pobj.obj# = tbo.obj# ' || ")
         // Table Join
         .append("       'AND tbo.obj# = t.obj# ' || ")
         // LOB Tablespace and Segment Join
         .append("       'AND lf.ts# = :10 ' || ")
         .append("       'AND lf.ts# = ts.ts# ' || ") // tablespace join
         .append("       'AND lf.file# = s.file# ' || ")
         .append("       'AND lf.block# = s.block# ' || ")
         .append("       'AND lf.ts# = s.ts# ' || ")
         // Exclude composite partitions in the segment join
         .append("       'AND mod(pobj.spare2, 256) = 0 ' || ")
         
         // LOB Segment Join
         .append("       'AND tbo.obj# = c.obj# ' || ")
         .append("       'AND c.obj# = l.obj# ' || ")
         .append("       'AND c.intcol# = l.intcol# ' || ")
         .append("       'AND l.lobj# = lo.obj# ' || ")
         .append("       'AND l.lobj# = lf.parentobj# ' || ")
         .append("       'AND lf.tabfragobj# = po.obj# ' || ")
         .append("       'AND lf.fragobj# = lpo.obj# ' || ")
         .append("       'AND lf.indfragobj# = lipo.obj# ' || ") 
         // Excluded Logical Columns
         .append("       'AND bitand(c.property,32768) != 32768 ' || ")
         // Attributes
         .append("       'AND c.obj# = a.obj#(+) ' || ")
         .append("       'AND c.intcol# = a.intcol#(+) ' || ")

         // Table Subpartitions
         // Parts of SQL statement
         .append("   'UNION SELECT o.obj#, 13, u.name, bo.name, ").append(obj_state).append(", bo.obj#, 6, 1, ' || ")
         
         // Part Subpartition information         
         .append("       'o.subname, tsp.subpart#, NULL, 0, ' || ") // Flags
         
         // Subpartition tablespace and segment properties
         .append("       'ts.name, ts.blocksize/1024, ts.dflminlen, ' || ")
         .append("       'tsp.pctfree$, tsp.initrans, ' || ") // PCT FREE, INITRANS
         
         // Segments information          
         .append("       '(s.iniexts * ts.blocksize)/1024, ' || ")
         .append("       'decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024), ' || ")
         .append("       'decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct), ' || ")
      
         // Segment statistics and RoR support for IOTs
         .append("       's.minexts, s.maxexts, ' || ")
         .append("       'decode(nvl(tsp.analyzetime, nvl(tp.analyzetime, t.analyzetime)), NULL, 0, 1),  ' || ")
         .append("       'decode(tsp.analyzetime, NULL, to_number(NULL), ceil(tsp.avgrln)), ' || ")
         .append("       'decode(tsp.analyzetime, NULL, to_number(NULL), ceil(tsp.rowcnt)), ' || ")
          
         // Degree, Object file/Block ID's
         .append("       '0, ' || ") // RoR support for bitmaps
         .append("       'decode(mod(trunc(tsp.flags / 4), 2), 0, 1, 2), ' || ")
         .append("       'decode(t.degree, 32767, -1, nvl(t.degree,1)), ' || ") // Degree
         .append("       's.file#, s.block# ' || ") // Object file/block ID's
          
         // Common Prefix
         .append("   'FROM sys.ts$ ts, sys.user$ u, sys.seg$ s, sys.tab$ t, sys.obj$ o, sys.obj$ bo, ' || ")
         .append("       'sys.tabsubpart$ tsp, sys.tabcompart$ tp ' || ")
         .append("   'WHERE o.owner# = u.user# ' || ")
         // Joins
         .append("       'AND o.obj# = tsp.obj# ' || ")
         .append("       'AND bo.owner# = o.owner# ' || ")
         .append("       'AND bo.name = o.name ' || ")
         .append("       'AND bo.type# = 2 ' || ")
         .append("       'AND bo.obj# = t.obj# ' || ")
         .append("       'AND tsp.pobj# = tp.obj# ' || ")
         // Tablespace and segment
         .append("       'AND tsp.ts# = ts.ts# ' || ")
         .append("       'AND tsp.file# = s.file# ' || ")
         .append("       'AND tsp.block# = s.block# ' || ")
         .append("       'AND tsp.ts# = s.ts# ' || ")                  
         .append("       'AND ts.ts# = :11 ' || ")

         // Subpartition indexes
         // Index Subpartitions SQL statement
         .append("   'UNION SELECT o.obj#, 4, u.name, bo.name, 0, bo.obj#, 6, 3, ' || ")
         
         // Subpartition information
         .append("       'o.subname, isp.subpart#, NULL, 0, ' || ")
         
         // Tablespace and Index Partition properties
         .append("       'ts.name, ts.blocksize/1024, ts.dflminlen, ' || ")
         .append("       'isp.pctfree$, to_number(NULL), ' || ") // PCT FREE, INITRANS
         
         // Segments information          
         .append("       '(s.iniexts * ts.blocksize)/1024, ' || ")
         .append("       'decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024), ' || ")
         .append("       'decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct), ' || ")
      
         // Segment statistics and RoR support
         .append("       's.minexts, s.maxexts, ' || ")
         .append("       'decode(nvl(isp.analyzetime, nvl(icp.analyzetime, i.analyzetime)), NULL, 0, 1), ' || ")
         .append("       'decode(isp.analyzetime, NULL, to_number(NULL), isp.leafcnt), ' || ")
         .append("       'to_number(NULL), ' || ")          
         .append("       'decode(i.type#, 2, decode(bitand(i.property, 1024), 1024, 6, 2), 3, 1, 3), ' || ")
         .append("       'decode(mod(trunc(isp.flags / 4), 2), 0, 1, 2), ' || ")
         
         // Degree, Object file/Block ID's
         .append("       'decode(i.degree, 32767, -1, nvl(i.degree,1)), ' || ") // Degree
         .append("       's.file#, s.block# ' || ") // Object file/block ID's
         
         // Common Prefix
         .append("   'FROM sys.ts$ ts, sys.user$ u, sys.seg$ s, sys.ind$ i, sys.obj$ o, sys.obj$ bo, ' || ")
         .append("       'sys.indsubpart$ isp, sys.indcompart$ icp ' || ")
         .append("   'WHERE o.owner# = u.user# ' || ")
         // Joins
         .append("       'AND o.obj# = isp.obj# ' || ")
         .append("       'AND bo.owner# = o.owner# ' || ")
         .append("       'AND bo.name = o.name ' || ")
         .append("       'AND bo.type# = 1 ' || ")                  
         .append("       'AND bo.obj# = i.obj# ' || ")
         .append("       'AND isp.pobj# = icp.obj# ' || ")
         // Tablespace and segment
         .append("       'AND isp.ts# = ts.ts# ' || ")
         .append("       'AND isp.file# = s.file# ' || ")
         .append("       'AND isp.block# = s.block# ' || ")                  
         .append("       'AND isp.ts# = s.ts# ' || ")
         .append("       'AND ts.ts# = :12 ' ")

         // Bind the tablespace number to every placeholder
         .append("\tUSING tsid, tsid, tsid, tsid, tsid, tsid, tsid, tsid, tsid, tsid, tsid, tsid; ")
         .append("  COMMIT; ")
         .append("END;");      
      // Each call builds a new string from scratch, so the only inputs are the two arguments. The
      // block ends with COMMIT, so the reloaded rows are visible to other sessions as soon as it
      // finishes. The USING list and the placeholder count must stay equal whenever a UNION branch
      // is edited.
      return newBlock.toString();
   }
   
   // Get a list of segments that are not accounted for:
   static String m_getUnfoundSegments =
      "SELECT sds.owner, sds.segment_name," 
         + "sds.partition_name, sds.segment_type " 
         + "FROM sys.sys_dba_segs sds, mgmt$reorg_objects o " 
      + "WHERE sds.tablespace_name = ? " 
            + "AND o.seg_file_id (+) = sds.header_file " 
            + "AND o.seg_block_id (+) = sds.header_block " 
            + "AND o.seg_file_id is null";
   
   /**
    * Takes one bind, the tablespace name, and returns each user's quota on it as username, the
    * byte limit divided by 1024 (kilobytes, so 10485760 bytes gives 10240), and the block limit.
    * The max_blocks != 0 filter drops only zero quotas. Any nonzero value is returned, including
    * negative ones, so callers reading column 2 or 3 must handle values that are not plain sizes.
    */
   static String m_userTbspQuota = "SELECT username, max_bytes/1024, " //1, 2
      + "max_blocks FROM sys.dba_ts_quotas "
      + "WHERE tablespace_name = ? AND max_blocks !=0";
   
   /**
    * Uses the same tablespace bind and the same max_blocks != 0 filter as m_userTbspQuota but
    * returns only the username column. Both queries therefore list the same set of users for a
    * given tablespace, which lets a caller pair a quota capture with a later revert over the same
    * users.
    */
   static String m_userRevertTbspQuota = "SELECT username " // 1
      + "FROM sys.dba_ts_quotas "
      + "WHERE tablespace_name = ? AND max_blocks !=0";
   
   /**
    * Binds are owner first, then the nested table's name, the reverse of the m_insert statements,
    * which take the name before the owner. ntab$ links the nested table (ntab#) to its parent
    * table (obj#), and the query returns the parent's name. Column 1 is 1 when the parent's
    * property has bit 32 set; the table inserts map that same bit to partition_type 1. A name that
    * is not a nested table returns no rows, and a parent holding several matching nested table
    * entries can return several rows.
    */
   static String m_getParentTableInfo = 
      "SELECT decode (bitand (t.property, 32), 32, 1, 0), ot.name " // 1, 2
      + "FROM sys.ntab$ nt, sys.obj$ o, sys.user$ u, sys.tab$ t, sys.obj$ ot "
      + "WHERE u.name = ? AND o.name = ? "
      + "AND o.owner# = u.user# AND nt.ntab# = o.obj# AND nt.obj# = t.obj# " 
      + "AND t.obj# = ot.obj#";
   
   // check for the tablespace validity (status and not a UNDO RBS)
   static String m_getTablespaceValidity = "SELECT status, contents FROM sys.dba_tablespaces " // 1, 2
   + "WHERE tablespace_name = ?";
   
   // check if user's default tablespace is same as the tablespace
   static String m_userDefaultTablespace = 
         "SELECT 1 FROM dba_users WHERE upper(username) = upper(?) " // 1, 2
         + "AND default_tablespace = ?";

   // check if tablespace exists in database
   static String m_tsExists = 
         "SELECT 1 FROM sys.dba_tablespaces " 
         + "WHERE tablespace_name = ?";

   // check if datafile exists in database
   static String m_dfExists = 
         "SELECT 1 FROM sys.dba_data_files " 
         + "WHERE file_name = ?";

   /**
    * Takes one bind, the tablespace name, and lists the names of objects that DBA_RECYCLEBIN still
    * records in that tablespace. It returns one row per recycle-bin entry, so dropped objects with
    * the same original name can appear several times under their distinct recycle-bin names.
    */
   static String m_getTablespaceRecBinSegments = "SELECT object_name FROM DBA_RECYCLEBIN WHERE ts_name = ?";
   /**
    * Returns one row with the value 1 only when the bound name equals the database's
    * DEFAULT_PERMANENT_TABLESPACE property value, and no rows otherwise. The comparison is an
    * exact string match. Unlike m_userDefaultTablespace, which applies upper() only to the user
    * name, nothing here changes case, so the caller must pass the name exactly as stored.
    */
   static String m_getIsDefaultTablespace = "SELECT 1 FROM DATABASE_PROPERTIES WHERE property_name = 'DEFAULT_PERMANENT_TABLESPACE' AND property_value = ?";
  
   /**
    * LOAD PROCESS
    */
   
   static String m_insertTableSQL = 
         "INSERT INTO mgmt$reorg_objects " 
         + "(obj_nbr, obj_type, obj_owner, obj_name, obj_state, base_obj_nbr, " 
         + "   storage_type, partition_type, partition_name, partition_position, column_name, flags, " 
         + "   tablespace, tbsp_block_size, tbsp_min_ext_len, " 
         + "   pct_free, ini_trans, " 
         + "   initial_extent, next_extent, pct_increase, min_extents, max_extents, " 
         + "   is_analyzed, stat1, stat2, online_reorg_type, logging, degree) "
         
         // Non Partitioned regular tables, IOTs, NTs
         + "SELECT o.obj#, 13, u.name, o.name, ?, t.obj#, 1, " 
         + "   decode (bitand (t.property, 32), 32, 1, 0), NULL, to_number(NULL), NULL, " 
         + "   1 + decode(bitand(t.property,1024), 1024, 16, 0)"
                  // Binary Row Dependencies
         + "      + decode(bitand(t.property,131072), 131072, 128, 0)"
         + "      + decode(bitand (t.property, 1), 1, " 
         + "         (decode(bitand (t.property, 8192), 8192, 512, " 
		  	+ "            1024"
        + "            )), "   // End of NT flag
         + "       0), "    // Not a NT.
           
         // Tablespace properties and table statistics
         + "ts.name, ts.blocksize/1024, ts.dflminlen, " 
         + "t.pctfree$, t.initrans, "   //PCTFREE $, INITRANS
         + "(s.iniexts * ts.blocksize)/1024, " //iniextent, nextextent, pctincrease, min and maxexts
         
         // Segments information
         + "decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024), " 
         + "decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct), " 
      
         // Segment statistics and RoR support for IOTs
         + "s.minexts, s.maxexts, " 
         + "decode(t.analyzetime, NULL, 0, 1), ceil(t.avgrln), ceil(t.rowcnt), 0, " 
         + "decode(bitand(t.flags, 32), 0, 1, 2), decode(t.degree, 32767, -1, nvl(t.degree,1)) "
         
         + "FROM sys.ts$ ts, sys.seg$ s, sys.user$ u, sys.obj$ o, sys.tab$ t "
         + "WHERE o.name = ? AND u.name = ? AND o.owner# = u.user# " // table name and user
         + "AND o.obj# = t.obj# " // object object join
         + "AND t.ts# = ts.ts# AND t.file# = s.file# AND t.block# = s.block# AND t.ts# = s.ts# " // tablespace and segment
         + "AND decode (bitand (t.property, 512), 512, 1, 0) = 0 " // Filter out IOT or Overflow segments
         + "AND decode (bitand (t.property, 64), 64, 1, 0) = 0 " // Filter out NTs

         + "UNION SELECT i.obj#, 13, u.name, o.name, ?, t.obj#, 1, decode (bitand (t.property, 32), 32, 1, 0) , NULL, to_number(NULL), " // Part of SQL statement
         + "NULL, 3 "  // Cluster Property
         + "   + decode(bitand(t.property,131072), 131072, 128, 0)" // Binary Row Dependencies
         + "   + decode(bitand(t.flags,268435456), 268435456, "
         +      "8" // Logical RowID if exists and this is a RoR
         + "      , 0), "

         // Tablespace properties and index statistics
         + "ts.name, ts.blocksize/1024, ts.dflminlen, " 
         + "i.pctfree$, to_number(NULL), "               // PCTFree, INITRANS
         + "(s.iniexts * ts.blocksize)/1024, " 
         
         // Segments information
         + "decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024), " 
         + "decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct), " 
      
         // Segment statistics and RoR support
         + "s.minexts, s.maxexts, " 
         + "decode(i.analyzetime, NULL, 0, 1), i.leafcnt, to_number(NULL), " 
         + "decode(bitand(i.flags, 32), 32, 5, 4), decode(bitand(i.flags, 4), 0, 1, 2), " 
         + "decode(t.degree, 32767, -1, nvl(t.degree,1)) " // Degree
              
         + "FROM sys.ts$ ts, sys.seg$ s, sys.user$ u, sys.obj$ o, sys.ind$ i, sys.tab$ t "
         + "WHERE o.name = ? AND u.name = ? AND o.owner# = u.user# " // object - user join
         + "AND o.obj# = t.obj# AND t.obj# = i.bo# " // object - index join
         + "AND i.ts# = ts.ts# AND i.file# = s.file# AND i.block# = s.block# AND i.ts# = s.ts# "
         + "AND decode (bitand (t.property, 512), 512, 1, 0) = 0 " // Filter out all secondary object and IOTs
         + "AND decode (bitand (t.property, 64), 64, 1, 0) = 1 " // Include ONLY nested tables
         + "AND bitand(t.property, 1) = 0 "
         + "AND i.type# = 4 " // IOT top indexes only
          
         + "UNION SELECT o.obj#, 13, u.name, o.name, ?, t.obj#, 1, 1, NULL, to_number(NULL), " // Part of SQL statement
         + "NULL, 33, NULL, to_number(NULL), to_number(NULL), to_number(NULL), " 
         + "to_number(NULL), to_number(NULL), to_number(NULL), to_number(NULL), to_number(NULL), " 
         + "to_number(NULL), 0, to_number(NULL), to_number(NULL), 0, 0, -1 " 
         + "FROM sys.user$ u, sys.obj$ o, sys.tab$ t "
         + "WHERE o.name = ? AND u.name = ? AND o.owner# = u.user# " // object and user join
         + "AND o.obj# = t.obj# "                // object object join
         + "AND decode (bitand (t.property, 32), 32, 1, 0) = 1";
            
   /**
    * Takes four binds: index name, owner, then index name and owner again. The first branch needs
    * a segment through seg$ and ts$. The second branch joins neither, so a partitioned index still
    * yields a top-level row with flags 33 and NULL storage columns. These are the storage_type 1,
    * partition_type 1 rows that m_propRebuildToPartitions expands. online_reorg_type comes from a
    * decode chain: type# 2 gives 6 or 2 depending on property bit 1024, type# 3 gives 1, and any
    * other type gives 5 if one of the later bits is set, otherwise 3. For example, type# 1 with no
    * bits gives 3. A degree of 32767 maps to -1, and NULL maps to 1.
    */
   static String m_insertIndexSQL = 
      "INSERT INTO mgmt$reorg_objects " 
         + "(obj_nbr, obj_type, obj_owner, obj_name, obj_state, base_obj_nbr, " 
         + "   storage_type, partition_type, partition_name, partition_position, column_name, flags, " 
         + "   tablespace, tbsp_block_size, tbsp_min_ext_len, " 
         + "   pct_free, ini_trans, " 
         + "   initial_extent, next_extent, pct_increase, min_extents, max_extents, " 
         + "   is_analyzed, stat1, stat2, online_reorg_type, logging, degree) "
         + "SELECT o.obj#, 4, u.name, o.name, 0, i.bo#, 1, " 
         + "   decode (bitand (i.property, 2), 2, 1, 0), NULL, to_number(NULL), NULL, 1, " 
         + "   ts.name, ts.blocksize/1024, ts.dflminlen, i.pctfree$, to_number(NULL), " 
         + "   (s.iniexts * ts.blocksize)/1024, " 
         + "   decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024), " 
         + "   decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct), " 
         + "   s.minexts, s.maxexts, " 
         + "   decode(i.analyzetime, NULL, 0, 1), i.leafcnt, to_number(NULL), " 
         + "   decode(i.type#, 2, decode(bitand(i.property, 1024), 1024, 6, 2), " 
         + "      3, 1, decode(bitand(i.property, 16), 16, 5, " 
         + "         decode(bitand(i.property, 4), 4, 5, " 
         + "            decode(bitand(i.flags, 32), 32, 5," 
         + "               decode(bitand(i.flags, 128), 128, 5, 3))))), " 
         + "   decode(bitand(i.flags, 4), 0, 1, 2), " 
         + "   decode(i.degree, 32767, -1, nvl(i.degree,1)) " // Degree
         + "FROM sys.ts$ ts, sys.user$ u, sys.seg$ s, sys.obj$ o, sys.ind$ i " 
         + "WHERE o.name = ? AND u.name = ? AND o.owner# = u.user# " // object and user join
         + "AND o.obj# = i.obj# " // object - index join
         + "AND i.ts# = ts.ts# " // tablespace
         + "AND i.file# = s.file# " 
         + "AND i.block# = s.block# " // segment join
         + "AND i.ts# = s.ts# " 
         
         + "UNION SELECT o.obj#, 4, u.name, o.name, 0, i.bo#, 1, 1, NULL, to_number(NULL), " // Part of SQL statement
         + "NULL, 33, NULL, to_number(NULL), to_number(NULL), to_number(NULL), " 
         + "to_number(NULL), to_number(NULL), to_number(NULL), to_number(NULL), to_number(NULL), " 
         + "to_number(NULL), 0, to_number(NULL), to_number(NULL), 0, 0, -1 " 
         
         + "FROM sys.user$ u, sys.obj$ o, sys.ind$ i "
         + "WHERE o.name = ? AND u.name = ? AND o.owner# = u.user# " // object and user join
         + "AND o.obj# = i.obj# " // object - index join
         + "AND decode (bitand (i.property, 2), 2, 1, 0) = 1";  // Partitioned indexes
   
   /**
    * Takes two binds, cluster name then owner, and inserts one row with obj_type 0.
    * m_getClusterDependents selects rows with that same type to find the cluster's tables and
    * indexes. obj_state is fixed at 4, base_obj_nbr is NULL, and is_analyzed is 0 with NULL
    * statistics. The column list leaves out online_reorg_type and logging, so those get the work
    * table's column defaults. A cluster without a matching seg$ row inserts nothing, because every
    * join is an inner join.
    */
   static String m_insertClusterSQL = 
      "INSERT INTO mgmt$reorg_objects " 
         + "(obj_nbr, obj_type, obj_owner, obj_name, obj_state, base_obj_nbr, " 
         + "   storage_type, partition_type, partition_name, partition_position, column_name, flags, " 
         + "   tablespace, tbsp_block_size, tbsp_min_ext_len, " 
         + "   pct_free, ini_trans, " 
         + "   initial_extent, next_extent, pct_increase, min_extents, max_extents, " 
         + "   is_analyzed, stat1, stat2, degree) "
         + "SELECT o.obj#, 0, u.name, o.name, 4, to_number(NULL), 1, 0, NULL, to_number(NULL), NULL, 1, " 
         + "   ts.name, ts.blocksize/1024, ts.dflminlen, " 
         + "   c.pctfree$, c.initrans, "       
         + "   (s.iniexts * ts.blocksize)/1024, " 
         + "   decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024), " 
         + "   decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct), " 
         + "   s.minexts, s.maxexts, 0, " 
         + "   to_number(NULL), to_number(NULL), decode(c.degree, 32767, -1, nvl(c.degree,1)) " 
         + "FROM sys.ts$ ts, sys.user$ u, sys.seg$ s, sys.obj$ o, sys.clu$ c " 
         + "WHERE o.name = ? AND u.name = ? AND o.owner# = u.user# AND o.obj# = c.obj# " 
         + "AND c.ts# = ts.ts# " 
         + "AND c.file# = s.file# " 
         + "AND c.block# = s.block# " 
         + "AND c.ts# = s.ts#";

   /**
    * Takes eight binds in two groups: state, table name, owner and partition name for the
    * table-partition branch, then the same four again for the IOT top-index branch. The second
    * branch records the index partition with obj_type 13 under the table's name, so the row
    * appears with the table's partitions. Its flags start at 3 and add 128 and 8 from the base
    * table. For example, a table with both bits set gets 3 + 128 + 8 = 139. UNION ALL keeps every
    * row from both branches without removing duplicates.
    */
   static String m_insertTablePartitionSQL =          
      "INSERT INTO mgmt$reorg_objects " 
         + "(obj_nbr, obj_type, obj_owner, obj_name, obj_state, base_obj_nbr, " 
         + "   storage_type, partition_type, partition_name, partition_position, column_name, flags, " 
         + "   tablespace, tbsp_block_size, tbsp_min_ext_len, " 
         + "   pct_free, ini_trans, " 
         + "   initial_extent, next_extent, pct_increase, min_extents, max_extents, " 
         + "   is_analyzed, stat1, stat2, online_reorg_type, logging, degree) "
         
         + "SELECT o.obj#, 13, u.name, o.name, ?, tp.bo#, 2, 1, o.subname, tp.part#, NULL, " 
         + "   1 + decode(bitand(t.property,131072), 131072, 128, 0), "
                  // binary row dependencies from the base table
         + "   ts.name, ts.blocksize/1024, ts.dflminlen, " 
         + "   tp.pctfree$, tp.initrans, "       
         + "   (s.iniexts * ts.blocksize)/1024, " 
         + "   decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024), " 
         + "   decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct), " 
         + "   s.minexts, s.maxexts, " 
         + "   decode(nvl(tp.analyzetime, t.analyzetime), NULL, 0, 1), " 
         + "   decode(tp.analyzetime, NULL, to_number(NULL), ceil(tp.avgrln)), " 
         + "   decode(tp.analyzetime, NULL, to_number(NULL), ceil(tp.rowcnt)), 0, " 
         + "   decode(mod(trunc(tp.flags / 4), 2), 0, 1, 2), " 
         + "   decode(t.degree, 32767, -1, nvl(t.degree,1)) " 
         + "FROM sys.ts$ ts, sys.user$ u, sys.seg$ s, sys.tab$ t, sys.obj$ o, sys.tabpart$ tp "
         + "WHERE o.name = ? AND u.name = ? AND o.subname = ? AND o.owner# = u.user# " 
         + "AND o.obj# = tp.obj# " 
         + "AND tp.ts# = ts.ts# " 
         + "AND tp.file# = s.file# " 
         + "AND tp.block# = s.block# " 
         + "AND tp.ts# = s.ts# " 
         + "AND t.obj# = tp.bo#" 
         
         + " UNION ALL " // Part of SQL statement
         + "SELECT o.obj#, 13, u.name, tn.name, ?, t.obj#, 2, 1, o.subname, ip.part#, NULL, " 
         + "3 + decode(bitand(t.property,131072), 131072, 128, 0) "
                  // binary row dependencies from the base table
         + "    + decode(bitand(t.flags,268435456), 268435456, "
         +        "8" // logical RowID from the base table
         + "       , 0), " 
         
         + "ts.name, ts.blocksize/1024, ts.dflminlen, " 
         + "ip.pctfree$, to_number(NULL), "               // PCTFree, INITRANS
         + "(s.iniexts * ts.blocksize)/1024, " 
         + "decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024), " 
         + "decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct), " 
         + "s.minexts, s.maxexts, " 
         + "decode(nvl(ip.analyzetime, i.analyzetime), NULL, 0, 1), " 
         + "decode(ip.analyzetime, NULL, to_number(NULL), ip.leafcnt), to_number(NULL), 0, " 
         + "decode(mod(trunc(ip.flags / 4), 2), 0, 1, 2), " 
         + "decode(t.degree, 32767, -1, nvl(t.degree,1)) " 
         + "FROM sys.ts$ ts, sys.user$ u, sys.seg$ s, sys.obj$ tn, sys.tab$ t, sys.ind$ i, " 
         + "sys.obj$ o, sys.indpart$ ip "
         + "WHERE tn.name = ? AND u.name = ? AND o.subname = ? " 
         + "AND tn.obj# = t.obj# " 
         + "AND i.bo# = t.obj# " 
         + "AND o.owner# = u.user# " 
         + "AND o.obj# = ip.obj# " 
         + "AND ip.ts# = ts.ts# " 
         + "AND ip.file# = s.file# " 
         + "AND ip.block# = s.block# " 
         + "AND ip.ts# = s.ts# " 
         + "AND i.obj# = ip.bo# " 
         + "AND decode (bitand (i.property, 2), 2, 1, 0) = 1 " // Exclude non-partitioned indexes
         + "AND i.type# = 4";             // IOT top indexes only

   /**
    * Takes four binds: state, table name, owner and subpartition name. The subpartition's obj$ row
    * shares the table's owner and name, and its subname holds the subpartition name, so bo is
    * found by matching owner and name with type# 2. The row is analyzed if the subpartition, its
    * composite partition or the table has an analyze time. Row length and count are rounded up, so
    * an average row length of 57.3 is stored as 58. A subpartition without a segment inserts
    * nothing.
    */
   static String m_insertTableSubpartitionSQL = 
      "INSERT INTO mgmt$reorg_objects " 
         + "(obj_nbr, obj_type, obj_owner, obj_name, obj_state, base_obj_nbr, " 
         + "   storage_type, partition_type, partition_name, partition_position, column_name, flags, " 
         + "   tablespace, tbsp_block_size, tbsp_min_ext_len, " 
         + "   pct_free, ini_trans, " 
         + "   initial_extent, next_extent, pct_increase, min_extents, max_extents, " 
         + "   is_analyzed, stat1, stat2, online_reorg_type, logging, degree) "
         
         + "SELECT o.obj#, 13, u.name, bo.name, ?, bo.obj#, 6, 1, o.subname, tsp.subpart#, NULL, 1, " 
         + "ts.name, ts.blocksize/1024, ts.dflminlen, " 
         + "tsp.pctfree$, tsp.initrans, "       
         + "(s.iniexts * ts.blocksize)/1024, " 
         + "decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024), " 
         + "decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct), " 
         + "s.minexts, s.maxexts, " 
         + "decode(nvl(tsp.analyzetime, nvl(tp.analyzetime, t.analyzetime)), NULL, 0, 1), " 
         + "decode(tsp.analyzetime, NULL, to_number(NULL), ceil(tsp.avgrln)), " 
         + "decode(tsp.analyzetime, NULL, to_number(NULL), ceil(tsp.rowcnt)), 0, " 
         + "decode(mod(trunc(tsp.flags / 4), 2), 0, 1, 2), decode(t.degree, 32767, -1, nvl(t.degree,1)) "
         
         + "FROM sys.ts$ ts, sys.user$ u, sys.seg$ s, sys.tab$ t, sys.obj$ o, sys.obj$ bo, " 
         + "sys.tabsubpart$ tsp, sys.tabcompart$ tp "
         
         + "WHERE o.name = ?  and o.owner# = u.user# and u.name = ? " 
         + "AND o.subname = ? " 
         + "AND o.obj# = tsp.obj# " 
         + "AND bo.owner# = o.owner# " 
         + "AND bo.name = o.name " 
         + "AND bo.type# = 2 " 
         + "AND tsp.pobj# = tp.obj# " 
         + "AND tsp.ts# = ts.ts# " 
         + "AND tsp.file# = s.file# " 
         + "AND tsp.block# = s.block# " 
         + "AND tsp.ts# = s.ts# " 
         + "AND t.obj# = bo.obj#";

   /**
    * Binds are the state first, then, at the end of the WHERE clause, table name, owner, partition
    * name and column name. For columns with property bit 1, the column name is taken from the
    * outer-joined attrcol$ name; otherwise it is the plain column name. The same expression is
    * compared with the bound value. The mod(pobj.spare2, 256) = 0 test is the same
    * composite-partition exclusion used in getPLSQLBlock. Logging is 2 when fragflags masked by 18
    * is exactly 2 or 16, and 1 when it is 0 or 18. For example, fragflags 18 gives 1.
    * online_reorg_type and degree are left to the column defaults.
    */
   static String m_insertTableLOBPartitionSQL = 
      "INSERT INTO mgmt$reorg_objects " 
         + "(obj_nbr, obj_type, obj_owner, obj_name, obj_state, base_obj_nbr, " 
         + "   storage_type, partition_type, partition_name, partition_position, column_name, flags, " 
         + "   tablespace, tbsp_block_size, tbsp_min_ext_len, " 
         + "   pct_free, ini_trans, " 
         + "   initial_extent, next_extent, pct_increase, min_extents, max_extents, " 
         + "   is_analyzed, stat1, stat2, logging) "
         + "SELECT lf.fragobj#, 13, u.name, tbo.name, ?, tbo.obj#, 2, 1, " // Part of SQL statement
         + "po.subname, lf.frag#, decode(bitand(c.property, 1), 1, a.name, c.name), 1, " 
         + "ts.name, ts.blocksize/1024, ts.dflminlen, " 
         
         + "to_number(NULL), to_number(NULL), " 
         + "(s.iniexts * ts.blocksize)/1024, " 
         + "decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024), " 
         + "decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct), " 
         + "s.minexts, s.maxexts, " 
         + "0, to_number(NULL), to_number(NULL), " // Is analyzed, stat1, stat2
         + "decode(bitand(lf.fragflags, 18), 2, 2, 16, 2, 1) " // logging
         
         + "FROM sys.ts$ ts, sys.user$ u, sys.seg$ s, sys.obj$ tbo, sys.attrcol$ a, " 
         + "sys.obj$ lo, sys.col$ c, sys.lob$ l, sys.obj$ lipo, " 
         + "sys.obj$ lpo, sys.obj$ po, sys.partobj$ pobj, sys.lobfrag$ lf "
         
         + "WHERE tbo.owner# = u.user# " 
         + "AND pobj.obj# = tbo.obj# " 
         + "AND lf.ts# = ts.ts# " 
         + "AND mod(pobj.spare2, 256) = 0 "
         + "AND tbo.obj# = c.obj# " 
         + "AND c.obj# = l.obj# " 
         + "AND c.intcol# = l.intcol# " 
         + "AND l.lobj# = lo.obj# " 
         + "AND l.lobj# = lf.parentobj# " 
         + "AND lf.tabfragobj# = po.obj# " 
         + "AND lf.fragobj# = lpo.obj# " 
         + "AND lf.indfragobj# = lipo.obj# " 
         + "AND lf.file# = s.file# " 
         + "AND lf.block# = s.block# " 
         + "AND lf.ts# = s.ts# " 
         + "AND bitand(c.property,32768) != 32768 "
         + "AND c.obj# = a.obj#(+) " 
         + "AND c.intcol# = a.intcol#(+) " 
         + "AND tbo.name = ? AND u.name = ? AND po.subname = ? " 
         + "AND decode(bitand(c.property, 1), 1, a.name, c.name) = ?";

   /**
    * Takes four binds: state, IOT name, owner and partition name. tp is matched to a partition
    * object in the owner's schema that has the bound subname. Its tab$ row t must have property
    * bits 32 and 512 set and bit 64 clear, and t.bobj# leads back to the IOT. Degree is read from
    * the IOT's own tab$ row (iot), not from the overflow segment. partition_type is 3 when bit 1
    * of partobj$ flags is set, otherwise 2, and flags is fixed at 21.
    */
   static String m_insertTablePartitionOverflowSQL = 
      "INSERT INTO mgmt$reorg_objects " 
         + "(obj_nbr, obj_type, obj_owner, obj_name, obj_state, base_obj_nbr, " 
         + "   storage_type, partition_type, partition_name, partition_position, column_name, flags, " 
         + "   tablespace, tbsp_block_size, tbsp_min_ext_len, " 
         + "   pct_free, ini_trans, " 
         + "   initial_extent, next_extent, pct_increase, min_extents, max_extents, " 
         + "   is_analyzed, stat1, stat2, online_reorg_type, logging, degree) "
         + "SELECT o.obj#, 13, u.name, tbo.name, ?, tbo.obj#, 3, decode(bitand(po.flags,1), 1, 3, 2), " // Part of SQL statement
         + "o.subname, tp.part#, NULL, 21, " 
         
         + "ts.name, ts.blocksize/1024, ts.dflminlen, tp.pctfree$, tp.initrans, " 
         + "(s.iniexts * ts.blocksize)/1024, " 
         + "decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024), " 
         + "decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct), " 
         + "s.minexts, s.maxexts, " 
         + "decode(nvl(tp.analyzetime, t.analyzetime), NULL, 0, 1), " 
         + "decode(tp.analyzetime, NULL, to_number(NULL), ceil(tp.avgrln)), " 
         + "decode(tp.analyzetime, NULL, to_number(NULL), ceil(tp.rowcnt)), 0, " 
         + "decode(mod(trunc(tp.flags / 4), 2), 0, 1, 2), " 
         + "decode(iot.degree, 32767, -1, nvl(iot.degree,1)) " 
         
         + "FROM sys.ts$ ts, sys.user$ u, sys.seg$ s, sys.obj$ o, " 
         + "sys.obj$ tbo, sys.tab$ iot, sys.tab$ t, sys.partobj$ po, sys.tabpart$ tp "
         + "WHERE tbo.name = ? and u.name = ? and o.subname = ? AND o.owner# = u.user# AND o.obj# = tp.obj# " 
         + "AND tp.ts# = ts.ts# " 
         + "AND tp.file# = s.file# " 
         + "AND tp.block# = s.block# " 
         + "AND tp.ts# = s.ts# " 
         + "AND t.obj# = tp.bo# " 
         + "AND po.obj# = t.obj# " 
         + "AND decode (bitand (t.property, 32), 32, 1, 0) = 1 " 
         + "AND decode (bitand (t.property, 64), 64, 1, 0) = 0 " 
         + "AND decode (bitand (t.property, 512), 512, 1, 0) = 1 " 
         + "AND tbo.obj# = t.bobj# " 
         + "AND tbo.obj# = iot.obj#";         // clause ends
         
   /**
    * Takes three binds: index name, owner and partition name. No state bind exists, and obj_state
    * is always 0. partobj$ and ind$ are both joined through ip.bo#, so only partitions of a
    * partitioned index with a partobj$ row match. partition_type is 3 or 2 from bit 1 of the
    * partobj$ flags, matching the index-partition branch of getPLSQLBlock. The online_reorg_type
    * decode chain is the same as in m_insertIndexSQL.
    */
   static String m_insertIndexPartitionSQL = 
      "INSERT INTO mgmt$reorg_objects " 
         + "(obj_nbr, obj_type, obj_owner, obj_name, obj_state, base_obj_nbr, " 
         + "   storage_type, partition_type, partition_name, partition_position, column_name, flags, " 
         + "   tablespace, tbsp_block_size, tbsp_min_ext_len, " 
         + "   pct_free, ini_trans, " 
         + "   initial_extent, next_extent, pct_increase, min_extents, max_extents, " 
         + "   is_analyzed, stat1, stat2, online_reorg_type, logging, degree) "
         + "SELECT o.obj#, 4, u.name, o.name, 0, ip.bo#, 2, decode (bitand(po.flags,1), 1, 3, 2), " 
         + "o.subname, ip.part#, NULL, 1, " 
         
         + "ts.name, ts.blocksize/1024, ts.dflminlen, " 
         + "ip.pctfree$, to_number(NULL), "               // PCTFree, INITRANS
         + "(s.iniexts * ts.blocksize)/1024, " 
         + "decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024), " 
         + "decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct), " 
         + "s.minexts, s.maxexts, " 
         + "decode(nvl(ip.analyzetime, i.analyzetime), NULL, 0, 1), " 
         + "decode(ip.analyzetime, NULL, to_number(NULL), ip.leafcnt), to_number(NULL), " 
         + "decode(i.type#, 2, decode(bitand(i.property, 1024), 1024, 6, 2), " 
         + "   3, 1, decode(bitand(i.property, 16), 16, 5, " 
         + "      decode(bitand(i.property, 4), 4, 5, " 
         + "         decode(bitand(i.flags, 32), 32, 5, " 
         + "            decode(bitand(i.flags, 128), 128, 5, 3))))), " 
         + "decode(mod(trunc(ip.flags / 4), 2), 0, 1, 2), " 
         + "decode(i.degree, 32767, -1, nvl(i.degree,1)) " 
         
         + "FROM sys.ts$ ts, sys.user$ u, sys.seg$ s, sys.ind$ i, sys.obj$ o, " 
         + "sys.partobj$ po, sys.indpart$ ip "
         + "WHERE o.name = ? AND u.name = ? " 
         + "AND o.subname = ? AND o.owner# = u.user# " 
         + "AND o.obj# = ip.obj# " 
         + "AND po.obj# = ip.bo# " 
         + "AND i.obj# = ip.bo# " 
         + "AND ip.ts# = ts.ts# " 
         + "AND ip.file# = s.file# " 
         + "AND ip.block# = s.block# " 
         + "AND ip.ts# = s.ts#";                  // clause ends

   /**
    * Takes three binds: index name, owner and subpartition name. bo is the index's own obj$ row,
    * found by owner and name with type# 1, because the subpartition's obj$ row carries the same
    * name. partition_type is fixed at 3. online_reorg_type uses the short decode: type# 2 gives 6
    * or 2, type# 3 gives 1, and every other type gives 3, without the bit tests used for whole
    * indexes.
    */
   static String m_insertIndexSubpartitionSQL = 
      "INSERT INTO mgmt$reorg_objects " 
         + "(obj_nbr, obj_type, obj_owner, obj_name, obj_state, base_obj_nbr, " 
         + "   storage_type, partition_type, partition_name, partition_position, column_name, flags, " 
         + "   tablespace, tbsp_block_size, tbsp_min_ext_len, " 
         + "   pct_free, ini_trans, " 
         + "   initial_extent, next_extent, pct_increase, min_extents, max_extents, " 
         + "   is_analyzed, stat1, stat2, online_reorg_type, logging, degree) "
         + "SELECT o.obj#, 4, u.name, bo.name, 0, bo.obj#, 6, 3, o.subname, isp.subpart#, NULL, 1, "
         + "ts.name, ts.blocksize/1024, ts.dflminlen, " 
         + "isp.pctfree$, to_number(NULL), "               // PCTFree, INITRANS
         + "(s.iniexts * ts.blocksize)/1024, " 
         + "decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024), " 
         + "decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct), " 
         + "s.minexts, s.maxexts, " 
         + "decode(nvl(isp.analyzetime, nvl(icp.analyzetime, i.analyzetime)), NULL, 0, 1), " 
         + "decode(isp.analyzetime, NULL, to_number(NULL), isp.leafcnt), to_number(NULL), " 
         + "decode(i.type#, 2, decode(bitand(i.property, 1024), 1024, 6, 2), 3, 1, 3), "     
         + "decode(mod(trunc(isp.flags / 4), 2), 0, 1, 2), " 
         + "decode(i.degree, 32767, -1, nvl(i.degree,1)) " // Degree
         + "FROM sys.ts$ ts, sys.user$ u, sys.seg$ s, sys.ind$ i, sys.obj$ o, sys.obj$ bo, sys.indsubpart$ isp, " 
         + "sys.indcompart$ icp "
         + "WHERE o.name = ?  and o.owner# = u.user# and u.name = ? " 
         + "AND o.subname = ? " 
         + "AND o.obj# = isp.obj# " 
         + "AND bo.owner# = o.owner# " 
         + "AND bo.name = o.name " 
         + "AND bo.type# = 1 " 
         + "AND i.obj# = bo.obj# " 
         + "AND isp.pobj# = icp.obj# " 
         + "AND isp.ts# = ts.ts# " 
         + "AND isp.file# = s.file# " 
         + "AND isp.block# = s.block# " 
         + "AND isp.ts# = s.ts#"; 

   /**
    * Takes two binds, IOT name then owner, and inserts the IOT's overflow segment as obj_type 13
    * with storage_type 3, online_reorg_type 4 and obj_state 0. All four joins to ts$ and seg$ are
    * outer joins, so an overflow table row still inserts when its segment cannot be found, with
    * NULL tablespace and extent columns. Rows with property bit 32 or 64 set are excluded, and bit
    * 512 must be set.
    */
   static String m_insertIOTOverSQL = 
      "INSERT INTO mgmt$reorg_objects " 
         + "(obj_nbr, obj_type, obj_owner, obj_name, obj_state, base_obj_nbr, " 
         + "   storage_type, partition_type, partition_name, partition_position, column_name, flags, " 
         + "   tablespace, tbsp_block_size, tbsp_min_ext_len, " 
         + "   pct_free, ini_trans, " 
         + "   initial_extent, next_extent, pct_increase, min_extents, max_extents, " 
         + "   is_analyzed, stat1, stat2, online_reorg_type, logging, degree) "
         + "SELECT over.obj#, 13, u.name, iot.name, 0, iot.obj#, 3, 0, NULL, to_number(NULL), " 
         + "NULL, 3, " 
         + "ts.name, ts.blocksize/1024, ts.dflminlen, " 
         
         + "over.pctfree$, over.initrans, " 
         + "(s.iniexts * ts.blocksize)/1024, " 
         + "decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024), " 
         + "decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct), " 
         + "s.minexts, s.maxexts, " 
         + "decode(over.analyzetime, NULL, 0, 1), ceil(over.avgrln), ceil(over.rowcnt), 4, " 
         + "decode(bitand(over.flags, 32), 0, 1, 2), " 
         + "decode(over.degree, 32767, -1, nvl(over.degree,1)) " 
         + "FROM sys.ts$ ts, sys.user$ u, sys.seg$ s, sys.obj$ iot, sys.tab$ over "
         + "WHERE iot.name = ? AND u.name = ? " 
         + "AND iot.owner# = u.user# AND iot.obj# = over.bobj# " 
         + "AND over.ts# = ts.ts# (+) " 
         + "AND over.file# = s.file# (+) " 
         + "AND over.block# = s.block# (+) " 
         + "AND over.ts# = s.ts# (+) " 
         + "AND decode (bitand (over.property, 32), 32, 1, 0) = 0 " 
         + "AND decode (bitand (over.property, 64), 64, 1, 0) = 0 " // Filter out nested tables
         + "AND decode (bitand (over.property, 512), 512, 1, 0) = 1";// Lists ONLY Overflow segments

   /**
    * Takes three binds: table name, owner and column name. The column name is matched through the
    * same attribute-or-column expression used as column_name. The row's obj_nbr is the LOB segment
    * object, and storage_type 5 is the value that m_depIndexesQuery_NonPartTables accepts
    * alongside 1. The attrcol$ outer join keeps columns with no attribute row. Columns with
    * property bit 32768 set never match. PCT free, initrans and statistics are NULL, and
    * is_analyzed is 0.
    */
   static String m_insertLobSQL = 
      "INSERT INTO mgmt$reorg_objects " 
         + "(obj_nbr, obj_type, obj_owner, obj_name, obj_state, base_obj_nbr, " 
         + "   storage_type, partition_type, partition_name, partition_position, column_name, flags, " 
         + "   tablespace, tbsp_block_size, tbsp_min_ext_len, " 
         + "   pct_free, ini_trans, " 
         + "   initial_extent, next_extent, pct_increase, min_extents, max_extents, " 
         + "   is_analyzed, stat1, stat2, logging) " 
         + "SELECT l.lobj#, 13, u.name, tn.name, 0, tn.obj#, 5, 0, NULL, to_number(NULL), "       // Part of SQL statement
         + "decode(bitand(c.property, 1), 1, ac.name, c.name), "     // Column name (attribute name for ADT columns)
         + "1, " 
         
         + "ts.name, ts.blocksize/1024, ts.dflminlen, " 
         + "to_number(NULL), to_number(NULL), " // No PCT Free or Initrans.
         + "(s.iniexts * ts.blocksize)/1024, " 
         + "decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024), " 
         + "decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct), " 
         + "s.minexts, s.maxexts, " 
         + "0, to_number(NULL), to_number(NULL), " // ISANALYZED, STAT1, STAT2 
         + "decode(bitand(l.flags, 18), 2, 2, 16, 2, 1) " 
         
         + "FROM sys.ts$ ts, sys.user$ u, sys.seg$ s, sys.obj$ tn, sys.obj$ io, sys.attrcol$ ac, sys.obj$ lo, " 
         + "sys.col$ c, sys.lob$ l "
         + "WHERE  tn.name = ? AND u.name = ? " 
         + "AND decode(bitand(c.property, 1), 1, ac.name, c.name) = ? " 
         + "AND tn.owner# = u.user# " 
         + "AND tn.obj# = c.obj# " 
         + "AND c.obj# = l.obj# " 
         + "AND c.intcol# = l.intcol# " 
         + "AND l.lobj# = lo.obj# " 
         + "AND l.ind# = io.obj# " 
         + "AND l.ts# = ts.ts# " 
         + "AND l.file# = s.file# " 
         + "AND l.block# = s.block# " 
         + "AND l.ts# = s.ts# " 
         + "AND c.obj# = ac.obj#(+) " 
         + "AND c.intcol# = ac.intcol#(+) " 
         + "AND bitand(c.property,32768) != 32768";

   /**
    * PROPAGATION METHODS.
    */
   static String m_propRebuildToPartitions = 
       "INSERT into mgmt$reorg_objects "
      + "  (obj_nbr, obj_type, obj_owner, obj_name, obj_state, base_obj_nbr, "
      + "    storage_type, partition_type, partition_name, partition_position, column_name, flags,    "
      + "    tablespace, tbsp_block_size, tbsp_min_ext_len, "
      + "    pct_free, ini_trans, "
      + "    initial_extent, next_extent, pct_increase, min_extents, max_extents, "
      + "    is_analyzed, stat1, stat2, online_reorg_type, logging, degree) "

       // Table Partitions and Subpartitions
      + "SELECT tp.obj#, do.obj_type, do.obj_owner, do.obj_name, do.obj_state, tp.bo#, 2, 1, o.subname, tp.part#, NULL, "
      + "  33, ts.name, ts.blocksize/1024, ts.dflminlen, "
      + "  tp.pctfree$, tp.initrans, "       
      + "  (s.iniexts * ts.blocksize)/1024, "
      + "  decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024), "
      + "  decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct), "
      + "  s.minexts, s.maxexts, "
      + "  decode(nvl(tp.analyzetime, t.analyzetime), NULL, 0, 1), "
      + "  decode(tp.analyzetime, NULL, to_number(NULL), ceil(tp.avgrln)), "
      + "  decode(tp.analyzetime, NULL, to_number(NULL), ceil(tp.rowcnt)), 0, "
      + "  decode(mod(trunc(tp.flags / 4), 2), 0, 1, 2), decode(t.degree, 32767, -1, nvl(t.degree,1)) "
      + "FROM sys.ts$ ts, sys.seg$ s, sys.tab$ t, sys.obj$ o, sys.tabpart$ tp, mgmt$reorg_objects do "
      + "WHERE do.obj_type = 13 AND do.storage_type = 1 AND do.partition_type = 1 " 
      + "  AND do.obj_nbr = tp.bo# AND tp.obj# = o.obj# "
      + "  AND tp.ts# = ts.ts# AND tp.file# = s.file# AND tp.block# = s.block# AND tp.ts# = s.ts# "
      + "  AND t.obj# = do.obj_nbr "

      + "UNION ALL " // Index Partitions
      + "SELECT ip.obj#, do.obj_type, do.obj_owner, do.obj_name, do.obj_state, t.obj#, 2, 1, o.subname, ip.part#, NULL, "
      + "  35, ts.name, ts.blocksize/1024, ts.dflminlen, "
      + "  ip.pctfree$, to_number(NULL), "             // PCTFree, INITRANS
      + "  (s.iniexts * ts.blocksize)/1024, "
      + "  decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024), "
      + "  decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct), "
      + "  s.minexts, s.maxexts, "
      + "  decode(nvl(ip.analyzetime, i.analyzetime), NULL, 0, 1), "
      + "  decode(ip.analyzetime, NULL, to_number(NULL), ip.leafcnt), to_number(NULL), 0, "
      + "  decode(mod(trunc(ip.flags / 4), 2), 0, 1, 2), " 
      + "  decode(t.degree, 32767, -1, nvl(t.degree,1)) "
      + "FROM sys.ts$ ts, sys.seg$ s, sys.tab$ t, sys.ind$ i, sys.obj$ o, sys.indpart$ ip, mgmt$reorg_objects do "
      + "WHERE do.obj_type = 13 AND do.storage_type = 1 AND do.partition_type = 1 "
      + "  AND do.obj_nbr = t.obj# AND i.bo# = t.obj# " 
      + "  AND o.obj# = ip.obj# AND i.obj# = ip.bo# " 
      + "  AND ip.ts# = ts.ts# AND ip.file# = s.file# AND ip.block# = s.block# AND ip.ts# = s.ts# "
      + "  AND decode (bitand (i.property, 2), 2, 1, 0) = 1 AND i.type# = 4 " // Partitioned IOT top indexes only

      + "UNION ALL " // Table Subpartitions
      + "SELECT o.obj#, do.obj_type, do.obj_owner, do.obj_name, do.obj_state, do.obj_nbr, 6, 1, o.subname, tsp.subpart#, NULL," 
      + "  33, ts.name, ts.blocksize/1024, ts.dflminlen, "
      + "  tsp.pctfree$, tsp.initrans, "       
      + "  (s.iniexts * ts.blocksize)/1024, "
      + "  decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024), "
      + "  decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct), "
      + "  s.minexts, s.maxexts, "
      + "  decode(nvl(tsp.analyzetime, nvl(tp.analyzetime, t.analyzetime)), NULL, 0, 1), "
      + "  decode(tsp.analyzetime, NULL, to_number(NULL), ceil(tsp.avgrln)), "
      + "  decode(tsp.analyzetime, NULL, to_number(NULL), ceil(tsp.rowcnt)), 0, "
      + "  decode(mod(trunc(tsp.flags / 4), 2), 0, 1, 2), decode(t.degree, 32767, -1, nvl(t.degree,1)) " 
      + "FROM sys.ts$ ts, sys.seg$ s, sys.tab$ t, sys.obj$ o, sys.obj$ bo, sys.tabsubpart$ tsp, sys.tabcompart$ tp, mgmt$reorg_objects do "
      + "WHERE do.obj_type = 13 AND do.storage_type = 1 AND do.partition_type = 1 "
      + "  AND do.obj_nbr = bo.obj# AND bo.owner# = o.owner# AND bo.name = o.name "
      + "  AND o.obj# = tsp.obj# AND tsp.pobj# = tp.obj# "
      + "  AND tsp.ts# = ts.ts# AND tsp.file# = s.file# AND tsp.block# = s.block# AND tsp.ts# = s.ts# " 
      + "  AND t.obj# = do.obj_nbr "       

      + "UNION ALL " // Index Partitions (local indexes)
      + "SELECT ip.obj#, do.obj_type, do.obj_owner, do.obj_name, do.obj_state, ip.bo#, 2, decode (bitand(po.flags,1), 1, 3, 2), "
      + "  o.subname, ip.part#, NULL, 33, "
      + "  ts.name, ts.blocksize/1024, ts.dflminlen, "
      + "  ip.pctfree$, to_number(NULL), "             // PCTFree, INITRANS
      + "  (s.iniexts * ts.blocksize)/1024, "
      + "  decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024), "
      + "  decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct), "
      + "  s.minexts, s.maxexts, "
      + "  decode(nvl(ip.analyzetime, i.analyzetime), NULL, 0, 1), "
      + "  decode(ip.analyzetime, NULL, to_number(NULL), ip.leafcnt), to_number(NULL), "
      + "  decode(i.type#, 2, decode(bitand(i.property, 1024), 1024, 6, 2), 3, 1, "
      + "     decode(bitand(i.property, 16), 16, 5, decode(bitand(i.property, 4), 4, 5, "
      + "        decode(bitand(i.flags, 32), 32, 5, decode(bitand(i.flags, 128), 128, 5, 3))))), " 
      + "  decode(mod(trunc(ip.flags / 4), 2), 0, 1, 2), decode(i.degree, 32767, -1, nvl(i.degree,1)) "
      + "FROM sys.ts$ ts, sys.seg$ s, sys.ind$ i, sys.obj$ o, sys.partobj$ po, sys.indpart$ ip, mgmt$reorg_objects do "
      + "WHERE do.obj_type = 4 AND do.storage_type =  1 AND do.partition_type = 1 "
      + "  AND do.obj_nbr = ip.bo# AND do.obj_nbr = po.obj# "
      + "  AND ip.obj# = o.obj# "
      + "  AND ip.ts# = ts.ts# AND ip.file# = s.file# AND ip.block# = s.block# AND ip.ts# = s.ts# " 
      + "  AND i.obj# = do.obj_nbr "

      + "UNION ALL " // Index Subpartitions
      + "SELECT o.obj#, do.obj_type, do.obj_owner, do.obj_name, do.obj_state, do.obj_nbr, 6, 3, o.subname, isp.subpart#, NULL, 33,"
      + "  ts.name, ts.blocksize/1024, ts.dflminlen, "
      + "  isp.pctfree$, to_number(NULL), "    // PCTFree, INITRANS
      + "  (s.iniexts * ts.blocksize)/1024, "
      + "  decode(bitand(ts.flags, 3), 1, to_number(NULL), (s.extsize * ts.blocksize)/1024), "
      + "  decode(bitand(ts.flags, 3), 1, to_number(NULL), s.extpct), "
      + "  s.minexts, s.maxexts, "
      + "  decode(nvl(isp.analyzetime, nvl(icp.analyzetime, i.analyzetime)), NULL, 0, 1), "
      + "  decode(isp.analyzetime, NULL, to_number(NULL), isp.leafcnt), to_number(NULL), "
      + "  decode(i.type#, 2, decode(bitand(i.property, 1024), 1024, 6, 2), 3, 1, 3), "
      + "  decode(mod(trunc(isp.flags / 4), 2), 0, 1, 2), decode(i.degree, 32767, -1, nvl(i.degree,1)) "
      + "FROM sys.ts$ ts, sys.seg$ s, sys.ind$ i, sys.obj$ o, sys.obj$ bo,"
      + "sys.indsubpart$ isp, sys.indcompart$ icp, mgmt$reorg_objects do "
      + "WHERE do.obj_type = 4 AND do.storage_type = 1 AND do.partition_type = 1 "
      + "  AND do.obj_nbr = bo.obj# AND bo.owner# = o.owner# AND bo.name = o.name "
      + "  AND o.obj# = isp.obj# AND isp.pobj# = icp.obj# "
      + "  AND isp.ts# = ts.ts# AND isp.file# = s.file# AND isp.block# = s.block# AND isp.ts# = s.ts# "
      + "  AND i.obj# = do.obj_nbr";

   // Remove the top-level entries of partitioned objects
   static String m_removeTopEntriesForPObjects="DELETE FROM mgmt$reorg_objects "
       +" WHERE storage_type = 1"
       +" AND partition_type = 1";
   
   /* Select the log lines after a given line number */
   static String m_selectLogLines = 
      "SELECT log_line_no, log_line "
         + "FROM MGMT$REORG_IMPACT_LOG "
      + "WHERE log_line_no > ? "                // 1
      + "ORDER BY log_line_no ASC";

   /* Select the script lines ordered by section */
   static String m_PLSQLSelectScriptLines = 
      "SELECT script_step_no, script_line_type, script_section, script_line "
         + "FROM MGMT$REORG_SCRIPTS "
      + "ORDER BY "
         + "DECODE(script_section, "
            + "'ERROR', 0, "
            + "'PROCEED', 1, "
            + "'HANDLER', 2, "
            + "'CLEANUP', 3, 4), "
         + "script_line_no ASC";

   /**
    * Returns only COMMENT and PROCEED lines, with all COMMENT lines first and then PROCEED lines,
    * each in script_line_no order. For example, a COMMENT line numbered 40 still comes before a
    * PROCEED line numbered 1. The decode default of 1 is never reached, because the WHERE clause
    * admits only these two sections.
    */
   static String m_selectScriptLines = 
      "SELECT script_line_type, script_line "
         + "FROM MGMT$REORG_SCRIPTS "
      + "WHERE (script_section = 'PROCEED' OR script_section = 'COMMENT' ) "
      + "ORDER BY "
         + "decode(script_section, 'COMMENT', 0, 'PROCEED', 1, 1), "
         + "script_line_no ASC";

   /**
    * Returns every section, ordered COMMENT, PROCEED, REVERT, HANDLER, CLEANUP, and then any other
    * section value, all grouped at position 5. Within each section, rows follow script_line_no.
    * The five columns come in the order line number, section, type, step number, line. This
    * differs from m_PLSQLSelectScriptLines, so the column indexes used by readers cannot be shared
    * between the two.
    */
   static String m_selectRTSScriptLines = 
      "SELECT "
         + "script_line_no, script_section, script_line_type, script_step_no, script_line "
      + "FROM MGMT$REORG_SCRIPTS "
      + "ORDER BY "
         + "decode(script_section, 'COMMENT', 0, 'PROCEED', 1, 'REVERT', 2, 'HANDLER', 3, 'CLEANUP', 4, 5) ASC, "
         + "script_line_no ASC";    

 /* Insert a script line */
   static String m_saveScriptLines = 
      "INSERT into MGMT$REORG_SCRIPTS " 
         + "(script_line_no, script_step_no, script_line_type, script_section, script_line ) " 
      + "VALUES (?,?,?,?,?) ";
      
   /**
    * CanRedef
    */
   static String m_canRedef        = "BEGIN DBMS_REDEFINITION.CAN_REDEF_TABLE( ?, ? ); END;";
   /**
    * Binds owner and table name, like m_canRedef, but also passes
    * DBMS_REDEFINITION.CONS_USE_ROWID, so the check asks whether the table can be redefined by
    * rowid rather than by the default primary-key method. DBMS_REDEFINITION.CAN_REDEF_TABLE
    * reports an unsupported table by raising an error, so callers read the result from whether the
    * call throws.
    */
   static String m_canRedefRowid   = "BEGIN DBMS_REDEFINITION.CAN_REDEF_TABLE( ?, ?, " 
            + "DBMS_REDEFINITION.CONS_USE_ROWID ); END;";

}
