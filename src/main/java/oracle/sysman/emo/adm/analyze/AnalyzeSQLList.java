/*
 * Defines SQL text constants for choosing database objects to analyze: a query for tomorrow's
 * year, month and day, one for the instance version, four arrays of object-listing queries, and a
 * query for whether the SYS-owned GATHER_STATS_JOB scheduler job is enabled. Each array holds
 * seven SELECTs in the same order (schemas, tables, indexes, table partitions, index partitions,
 * table subpartitions, index subpartitions), and every SELECT returns three columns: owner, object
 * name and a type label. The arrays differ only in where tables and indexes are read from and
 * whether dropped objects are filtered out, so index i means the same object kind in each array.
 */
package oracle.sysman.emo.adm.analyze;

import oracle.sysman.emo.adm.schema.SchemaSQLList;

/**
 * Every member declared here is a static constant; the empty constructor does no setup.
 */
public class AnalyzeSQLList extends SchemaSQLList
{

  /**
   * Constructor
   */
  public AnalyzeSQLList()
  {

  }


  //SQL
  public final static String TOMORROW =
    "SELECT to_char(sysdate+1, 'YYYY'),to_char(sysdate+1, 'MM'), to_char(sysdate+1, 'DD') FROM dual";
  /**
   * Returns one row holding the version string of the instance the connection is attached to.
   */
  public final static String VERSION =
    "SELECT version FROM v$instance";

  /**
   * Object lists that skip dropped objects: the table and index queries test dropped='NO'
   * directly, and each partition or subpartition query joins back to its parent table or index so
   * that parts of a dropped parent are left out. Users SYS and SYSTEM are excluded at every level,
   * and the schema row uses a single space as its owner. Names are built by concatenation, so
   * subpartition SP1 of partition P1 of table SCOTT.T comes back as ('SCOTT', 'T:P1.SP1', ' TABLE
   * SUBPARTITION'), with the spaces in the label kept.
   */
  public final static String [] selectClauses10g =
    new String[]
    {
       // for schemas
      "SELECT ' ', username, '  SCHEMA' FROM sys.dba_users WHERE username not in ('SYS','SYSTEM') "
      // for tables
      ,"SELECT owner, table_name, '  TABLE  ' FROM sys.dba_tables WHERE owner not in ('SYS','SYSTEM') AND dropped='NO' "
      // for indices
      ,"SELECT owner, index_name, ' INDEX  ' FROM sys.dba_indexes WHERE owner not in ('SYS','SYSTEM') AND dropped='NO' "
      // for table partitions
      ,"SELECT p.table_owner, p.table_name||':'||p.partition_name, ' TABLE PARTITION' FROM sys.dba_tab_partitions p, sys.dba_tables t WHERE p.table_owner not in ('SYS','SYSTEM') AND t.owner = p.table_owner AND t.table_name = p.table_name AND t.dropped='NO' "
      // for index partitions
      ,"SELECT p.index_owner, p.index_name||':'||p.partition_name, 'INDEX PARTITION' FROM sys.dba_ind_partitions p, sys.dba_indexes i WHERE p.index_owner not in ('SYS','SYSTEM') AND i.owner = p.index_owner AND i.index_name = p.index_name AND i.dropped='NO' "
      // for table subpartitions
      ,"SELECT sp.table_owner, sp.table_name||':'||sp.partition_name||'.'||sp.subpartition_name, ' TABLE SUBPARTITION' FROM sys.dba_tab_subpartitions sp, sys.dba_tables t WHERE sp.table_owner not in ('SYS','SYSTEM') AND t.owner = sp.table_owner AND t.table_name = sp.table_name AND t.dropped='NO' "
      // for index subpartitions
      ,"SELECT sp.index_owner, sp.index_name||':'||sp.partition_name||'.'||sp.subpartition_name, 'INDEX SUBPARTITION' FROM sys.dba_ind_subpartitions sp, sys.dba_indexes i WHERE sp.index_owner not in ('SYS','SYSTEM') AND i.owner = sp.index_owner AND i.index_name = sp.index_name AND i.dropped='NO' "
    };


  /**
   * Same order and columns as selectClauses10g, but tables and indexes come from the dictionary
   * base tables user$, obj$, tab$ and ind$, joined on owner and object number. Bit tests on
   * tab$.property, ind$.flags and obj$.flags take the place of the dropped column. The schema
   * entry and all partition and subpartition entries are identical to the 10g array.
   */
  public final static String [] selectClausesSys10g =
    new String[]
    {
       // for schemas
      "SELECT ' ', username, '  SCHEMA' FROM sys.dba_users WHERE username not in ('SYS','SYSTEM') "
      // for tables
      ,"SELECT u.name owner, o.name table_name, '  TABLE  ' FROM sys.user$ u, sys.obj$ o, sys.tab$ t  where u.name not in ('SYS','SYSTEM') and o.owner#=u.user# and o.obj# = t.obj# and bitand(t.property, 1) = 0 and bitand(o.flags, 128) != 128 "
      // for indices
      ,"SELECT u.name owner, o.name index_name, '  INDEX  ' FROM sys.user$ u, sys.obj$ o, sys.ind$ t where u.name not in ('SYS','SYSTEM') and o.owner#=u.user# and o.obj# = t.obj# and bitand(t.flags, 4096) = 0 and bitand(o.flags, 128) != 128 "
      // for table partitions
      ,"SELECT p.table_owner, p.table_name||':'||p.partition_name, ' TABLE PARTITION' FROM sys.dba_tab_partitions p, sys.dba_tables t WHERE p.table_owner not in ('SYS','SYSTEM') AND t.owner = p.table_owner AND t.table_name = p.table_name AND t.dropped='NO' "
      // for index partitions
      ,"SELECT p.index_owner, p.index_name||':'||p.partition_name, 'INDEX PARTITION' FROM sys.dba_ind_partitions p, sys.dba_indexes i WHERE p.index_owner not in ('SYS','SYSTEM') AND i.owner = p.index_owner AND i.index_name = p.index_name AND i.dropped='NO' "
      // for table subpartitions
      ,"SELECT sp.table_owner, sp.table_name||':'||sp.partition_name||'.'||sp.subpartition_name, ' TABLE SUBPARTITION' FROM sys.dba_tab_subpartitions sp, sys.dba_tables t WHERE sp.table_owner not in ('SYS','SYSTEM') AND t.owner = sp.table_owner AND t.table_name = sp.table_name AND t.dropped='NO' "
      // for index subpartitions
      ,"SELECT sp.index_owner, sp.index_name||':'||sp.partition_name||'.'||sp.subpartition_name, 'INDEX SUBPARTITION' FROM sys.dba_ind_subpartitions sp, sys.dba_indexes i WHERE sp.index_owner not in ('SYS','SYSTEM') AND i.owner = sp.index_owner AND i.index_name = sp.index_name AND i.dropped='NO' "
    };

  /**
   * Variant with no dropped-object filtering: each query reads its dictionary view alone, so the
   * partition and subpartition queries have no join to their parent table or index.
   */
  public final static String [] selectClauses =
    new String[]
    {
       // for schemas
      "SELECT ' ', username, '  SCHEMA' FROM sys.dba_users WHERE username not in ('SYS','SYSTEM') "
      // for tables
      ,"SELECT owner, table_name, '  TABLE  ' FROM sys.dba_tables WHERE owner not in ('SYS','SYSTEM') "
      // for indices
      ,"SELECT owner, index_name, ' INDEX  ' FROM sys.dba_indexes WHERE owner not in ('SYS','SYSTEM') "
      // for table partitions
      ,"SELECT table_owner, table_name||':'||partition_name, ' TABLE PARTITION' FROM sys.dba_tab_partitions WHERE table_owner not in ('SYS','SYSTEM') "
      // for index partitions
      ,"SELECT index_owner, index_name||':'||partition_name, 'INDEX PARTITION' FROM sys.dba_ind_partitions WHERE index_owner not in ('SYS','SYSTEM') "
      // for table subpartitions
      ,"SELECT table_owner, table_name||':'||partition_name||'.'||subpartition_name, ' TABLE SUBPARTITION' FROM sys.dba_tab_subpartitions WHERE table_owner not in ('SYS','SYSTEM') "
      // for index subpartitions
      ,"SELECT index_owner, index_name||':'||partition_name||'.'||subpartition_name, 'INDEX SUBPARTITION' FROM sys.dba_ind_subpartitions WHERE index_owner not in ('SYS','SYSTEM') "
    };


  /**
   * Base-table variant without dropped-object filtering: tables and indexes come from user$, obj$,
   * tab$ and ind$ with the same property and flags bit tests as selectClausesSys10g, minus the
   * obj$.flags test. The other five entries match selectClauses exactly.
   */
  public final static String [] selectClausesSys =
    new String[]
    {
       // for schemas
      "SELECT ' ', username, '  SCHEMA' FROM sys.dba_users WHERE username not in ('SYS','SYSTEM') "
      // for tables
      ,"SELECT u.name owner, o.name table_name, '  TABLE  ' FROM sys.user$ u, sys.obj$ o, sys.tab$ t  where u.name not in ('SYS','SYSTEM') and o.owner#=u.user# and o.obj# = t.obj# and bitand(t.property, 1) = 0 "
      // for indices
      ,"SELECT u.name owner, o.name index_name, '  INDEX  ' FROM sys.user$ u, sys.obj$ o, sys.ind$ t where u.name not in ('SYS','SYSTEM') and o.owner#=u.user# and o.obj# = t.obj# and bitand(t.flags, 4096) = 0 "
      // for table partitions
      ,"SELECT table_owner, table_name||':'||partition_name, ' TABLE PARTITION' FROM sys.dba_tab_partitions WHERE table_owner not in ('SYS','SYSTEM') "
      // for index partitions
      ,"SELECT index_owner, index_name||':'||partition_name, 'INDEX PARTITION' FROM sys.dba_ind_partitions WHERE index_owner not in ('SYS','SYSTEM') "
      // for table subpartitions
      ,"SELECT table_owner, table_name||':'||partition_name||'.'||subpartition_name, ' TABLE SUBPARTITION' FROM sys.dba_tab_subpartitions WHERE table_owner not in ('SYS','SYSTEM') "
      // for index subpartitions
      ,"SELECT index_owner, index_name||':'||partition_name||'.'||subpartition_name, 'INDEX SUBPARTITION' FROM sys.dba_ind_subpartitions WHERE index_owner not in ('SYS','SYSTEM') "
    };


  /**
   * SQL query to determine whether auto-analyse gathering is enabled or not.
   */
  public static final String AUTO_JOB_ENABLED =
     "select enabled from dba_scheduler_jobs where job_name='GATHER_STATS_JOB' and owner='SYS'";
}
