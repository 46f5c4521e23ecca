/*
 * Collects the SQL text run against an Oracle data dictionary to drive an export. It covers role
 * and privilege checks, the schemas, tables, partitions and tablespaces offered for selection,
 * directory objects and their paths, exportable object paths per export mode, the current system
 * change number and a count of Data Pump jobs with a given name. Table and partition lists come in
 * pairs: the 10g variant adds dropped = 'NO' (partitions do this by joining dba_tables), and the
 * Pre10g variant has no such filter, so the caller picks the one that suits the database. Many
 * list queries repeat the same twelve excluded schema names in full, so a change to that list has
 * to be made in each copy.
 */
package oracle.sysman.emo.util.data;

/**
 * Every member is a public static final String built only from literals, some joined with +, so
 * each is a compile-time constant that javac copies into any class that reads it; after editing a
 * query, recompile its callers or they keep the old text. Queries with two placeholders bind the
 * owner first and the table name second, in the order they appear in the WHERE clause. LIKE
 * placeholders get no wildcards added here, so callers supply % themselves; a bare name such as
 * EMP_A also matches EMPXA, because _ matches any one character.
 */
public class ExportSQLList
{
  // whether the account have a privilege to allow taking a export
  public static final String GetExportPrivilege  = "SELECT * FROM user_role_privs WHERE granted_role='DBA' OR granted_role='EXP_FULL_DATABASE'";

  // ExportFullDatabasePriv
  public static final String ExportFullDatabasePriv = "SELECT * FROM user_role_privs WHERE granted_role='EXP_FULL_DATABASE'";

  // GetOwnerTablesPre10g
  public static final String GetOwnerTablesPre10g              = "SELECT table_name FROM user_tables";

  // GetOwnerTables10g
  public static final String GetOwnerTables10g                 = "SELECT table_name FROM user_tables WHERE dropped = 'NO'";

  // GetOwnerTablesFilteredByTablePre10g
  public static final String GetOwnerTablesFilteredByTablePre10g = "SELECT table_name FROM user_tables WHERE table_name like ? ORDER BY table_name";

  // GetOwnerTablesFilteredByTable10g
  public static final String GetOwnerTablesFilteredByTable10g    = "SELECT table_name FROM user_tables WHERE table_name like ? AND dropped = 'NO' ORDER BY table_name";

  // GetOwnerPartitionsPre10g
  public static final String GetOwnerPartitionsPre10g          = "SELECT table_name, partition_name FROM sys.dba_tab_partitions ORDER BY table_name, partition_name";

  // GetOwnerPartitions10g
  public static final String GetOwnerPartitions10g             = "SELECT p.table_name, p.partition_name FROM sys.dba_tab_partitions p, sys.dba_tables t WHERE p.table_owner = t.owner AND p.table_name = t.table_name AND t.dropped = 'NO' ORDER BY p.table_name, p.partition_name";

  // GetOwnerPartitionsFilteredByTablePre10g
  public static final String GetOwnerPartitionsFilteredByTablePre10g = "SELECT table_owner, table_name, partition_name FROM sys.dba_tab_partitions where table_name like ? ORDER BY table_name, partition_name";

  // GetOwnerPartitionsFilteredByTable10g
  public static final String GetOwnerPartitionsFilteredByTable10g    = "SELECT p.table_owner, p.table_name, p.partition_name FROM sys.dba_tab_partitions p, sys.dba_tables t where p.table_name like ? AND p.table_owner = t.owner AND p.table_name = t.table_name AND t.dropped = 'NO' ORDER BY p.table_name, p.partition_name";

  // get the data file name associated with the system tablespace
  public static final String DatafileList       = "select d.name FROM v$datafile d, v$tablespace t WHERE t.name = 'SYSTEM' " +
                                                   " and t.ts# = d.ts#";

  // check wheter a schema is exist or not
  public static final String SchemaExist        = "SELECT username FROM dba_users WHERE username=:1";

  // list the schemas owning objects, excluding the system schemas
  public static final String GetSchemaList      = "select u.name username from sys.user$ u where u.type# = 1 and u.name not in('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB')  and exists (select o.owner# from sys.obj$ o where o.owner# = u.user#) order by u.name";

  // GetSchemaList_NoPrivs
  public static final String GetSchemaList_NoPrivs = "SELECT username FROM sys.dba_users WHERE exists (SELECT DISTINCT owner FROM sys.dba_objects WHERE owner NOT IN ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') AND username = owner) ORDER BY username";

  // GetFilteredSchemaList
  public static final String GetFilteredSchemaList = "select u.name username from sys.user$ u where u.type# = 1 and u.name not in('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB')  and exists (select o.owner# from sys.obj$ o where o.owner# = u.user#) and  u.name like ? order by u.name";

  // GetFilteredSchemaList_NoPrivs
  public static final String GetFilteredSchemaList_NoPrivs
                                                = "SELECT username FROM sys.dba_users WHERE exists (SELECT DISTINCT owner FROM sys.dba_objects WHERE " +
                                                  "owner NOT IN ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') AND username = owner) and username like ? " +
                                                  "ORDER BY username";


  // GetTablesListPre10g
  public static final String GetTablesListPre10g                     = "SELECT owner, table_name FROM sys.dba_tables where owner NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') ORDER BY owner, table_name";

  // GetTablesList10g
  public static final String GetTablesList10g                     = "SELECT owner, table_name FROM sys.dba_tables where owner NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB')   AND dropped = 'NO' ORDER BY owner, table_name";

  // GetTablesListFilteredBySchemaPre10g
  public static final String GetTablesListFilteredBySchemaPre10g     = "SELECT owner, table_name FROM sys.dba_tables where owner NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') AND owner like ? ORDER BY owner, table_name";

  // GetTablesListFilteredBySchema10g
  public static final String GetTablesListFilteredBySchema10g        = "SELECT owner, table_name FROM sys.dba_tables where owner NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') AND owner like ? AND dropped = 'NO' ORDER BY owner, table_name";

  // GetTablesListFilteredByExactSchemaPre10g
  public static final String GetTablesListFilteredByExactSchemaPre10g     = "SELECT owner, table_name FROM sys.dba_tables where owner NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') AND owner = ? ORDER BY owner, table_name";

  // GetTablesListFilteredByExactSchema10g
  public static final String GetTablesListFilteredByExactSchema10g        = "SELECT owner, table_name FROM sys.dba_tables where owner NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') AND owner = ? AND dropped = 'NO' ORDER BY owner, table_name";

  // GetTablesListFilteredByTablePre10g
  public static final String GetTablesListFilteredByTablePre10g     = "SELECT owner, table_name FROM sys.dba_tables where owner NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') AND table_name like ? ORDER BY owner, table_name";

  // GetTablesListFilteredByTable10g
  public static final String GetTablesListFilteredByTable10g        = "SELECT owner, table_name FROM sys.dba_tables where owner NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') AND table_name like ? AND dropped = 'NO' ORDER BY owner, table_name";

  // GetTablesListFilteredBySchemaAndTablePre10g
  public static final String GetTablesListFilteredBySchemaAndTablePre10g = "SELECT owner, table_name FROM sys.dba_tables where owner NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') AND owner like ? AND table_name like ? ORDER BY owner, table_name";

  // GetTablesListFilteredBySchemaAndTable10g
  public static final String GetTablesListFilteredBySchemaAndTable10g    = "SELECT owner, table_name FROM sys.dba_tables where owner NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') AND owner like ? AND table_name like ? AND dropped = 'NO' ORDER BY owner, table_name";

  // GetTablesListFilteredByExactSchemaAndTablePre10g
  public static final String GetTablesListFilteredByExactSchemaAndTablePre10g = "SELECT owner, table_name FROM sys.dba_tables where owner NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') AND owner = ? AND table_name like ? ORDER BY owner, table_name";

  // GetTablesListFilteredByExactSchemaAndTable10g
  public static final String GetTablesListFilteredByExactSchemaAndTable10g    = "SELECT owner, table_name FROM sys.dba_tables where owner NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') AND owner = ? AND table_name like ? AND dropped = 'NO' ORDER BY owner, table_name";

  // GetPartitionsListPre10g
  public static final String GetPartitionsListPre10g                 = "SELECT table_owner, table_name, partition_name FROM sys.dba_tab_partitions where table_owner NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') ORDER BY table_owner, table_name, partition_name";

  // GetPartitionsList10g
  public static final String GetPartitionsList10g                    = "SELECT p.table_owner, p.table_name, p.partition_name FROM sys.dba_tab_partitions p, sys.dba_tables t where p.table_owner NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') " +
                                                         " AND p.table_owner = t.owner AND p.table_name = t.table_name AND t.dropped = 'NO' ORDER BY p.table_owner, p.table_name, p.partition_name";

  // GetPartitionsListFilteredBySchemaPre10g
  public static final String GetPartitionsListFilteredBySchemaPre10g = "SELECT table_owner, table_name, partition_name FROM sys.dba_tab_partitions where table_owner NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') AND table_owner like ? ORDER BY table_owner, table_name, partition_name";

  // GetPartitionsListFilteredBySchema10g
  public static final String GetPartitionsListFilteredBySchema10g    = "SELECT p.table_owner, p.table_name, p.partition_name FROM sys.dba_tab_partitions p, sys.dba_tables t where p.table_owner NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB')" +
                                                         " AND p.table_owner like ? AND p.table_owner = t.owner AND p.table_name = t.table_name AND t.dropped = 'NO' ORDER BY p.table_owner, p.table_name, p.partition_name";

  // GetPartitionsListFilteredByExactSchemaPre10g
  public static final String GetPartitionsListFilteredByExactSchemaPre10g = "SELECT table_owner, table_name, partition_name FROM sys.dba_tab_partitions where table_owner NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') AND table_owner = ? ORDER BY table_owner, table_name, partition_name";

  // GetPartitionsListFilteredByExactSchema10g
  public static final String GetPartitionsListFilteredByExactSchema10g    = "SELECT p.table_owner, p.table_name, p.partition_name FROM sys.dba_tab_partitions p, sys.dba_tables t where p.table_owner NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB')" +
                                                            " AND p.table_owner = ?" +
                                                            " AND p.table_owner = t.owner AND p.table_name = t.table_name AND t.dropped = 'NO' ORDER BY p.table_owner, p.table_name, p.partition_name";

  // GetPartitionsListFilteredByTablePre10g
  public static final String GetPartitionsListFilteredByTablePre10g = "SELECT table_owner, table_name, partition_name FROM sys.dba_tab_partitions where table_owner NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') AND table_name like ? ORDER BY table_owner, table_name, partition_name";

  // GetPartitionsListFilteredByTable10g
  public static final String GetPartitionsListFilteredByTable10g    = "SELECT p.table_owner, p.table_name, p.partition_name FROM sys.dba_tab_partitions p, sys.dba_tables t where p.table_owner NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB')" +
                                                       " AND p.table_name like ? AND p.table_owner = t.owner AND p.table_name = t.table_name AND t.dropped = 'NO' ORDER BY p.table_owner, p.table_name, p.partition_name";

  // GetPartitionsListFilteredBySchemaAndTablePre10g
  public static final String GetPartitionsListFilteredBySchemaAndTablePre10g = "SELECT table_owner, table_name, partition_name FROM sys.dba_tab_partitions where table_owner NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') AND table_owner like ? AND table_name like ? ORDER BY table_owner, table_name, partition_name";

  // GetPartitionsListFilteredBySchemaAndTable10g
  public static final String GetPartitionsListFilteredBySchemaAndTable10g    = "SELECT p.table_owner, p.table_name, p.partition_name FROM sys.dba_tab_partitions p, sys.dba_tables t where p.table_owner NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB')" +
                                                                " AND p.table_owner like ? AND p.table_name like ?" +
                                                                " AND p.table_owner = t.owner AND p.table_name = t.table_name AND t.dropped = 'NO' ORDER BY p.table_owner, p.table_name, p.partition_name";

  // GetPartitionsListFilteredByExactSchemaAndTablePre10g
  public static final String GetPartitionsListFilteredByExactSchemaAndTablePre10g = "SELECT table_owner, table_name, partition_name FROM sys.dba_tab_partitions where table_owner NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB') AND table_owner = ? AND table_name like ? ORDER BY table_owner, table_name, partition_name";

  // GetPartitionsListFilteredByExactSchemaAndTable10g
  public static final String GetPartitionsListFilteredByExactSchemaAndTable10g    = "SELECT p.table_owner, p.table_name, p.partition_name FROM sys.dba_tab_partitions p, sys.dba_tables t where p.table_owner NOT IN  ('CTXSYS', 'DBSNMP', 'DIP', 'DMSYS', 'EXFSYS', 'LBACSYS', 'MDSYS', 'ORDPLUGINS', 'ORDSYS', 'SI_INFORMTN_SCHEMA', 'SYS', 'XDB')" +
                                                                   " AND p.table_owner = ?" +
                                                                   " AND p.table_name like ?" +
                                                                   " AND p.table_owner = t.owner AND p.table_name = t.table_name AND t.dropped = 'NO' ORDER BY p.table_owner, p.table_name, p.partition_name";

  // return a tablespace list for database export
  public static final String GetTablespaceList   = "SELECT tablespace_name FROM dba_tablespaces WHERE tablespace_name not in('SYSTEM','SYSAUX')  order by tablespace_name";

  /**
   * Reads user_tablespaces where GetTablespaceList reads dba_tablespaces, with the same SYSTEM and
   * SYSAUX exclusion and the same ordering, giving a second source for the same kind of list.
   * GetSchemaList_NoPrivs and GetFilteredSchemaList_NoPrivs pair with their counterparts the same
   * way, reading sys.dba_users and sys.dba_objects instead of sys.user$ and sys.obj$. The probes
   * SQL_CHECK_FOR_SELECT_ANY_DICTIONARY_PRIV and SQL_CHECK_FOR_DBA_ROLE select the constant 1 only
   * from rows naming the privilege or role, so they return no rows when the session does not hold
   * it.
   */
  public static final String GetTablespaceListNoPrivs = "SELECT tablespace_name FROM user_tablespaces WHERE tablespace_name not in('SYSTEM','SYSAUX')  order by tablespace_name";

  /**
   * Takes one ? bound to a LIKE pattern on tablespace_name. The SYSTEM and SYSAUX exclusion still
   * applies after the pattern, so binding SYS% returns neither of them, and binding % matches
   * every name the unfiltered list returns. Unlike GetTablespaceList, it names the view with the
   * sys. prefix, as the filtered schema, table and partition queries do.
   */
  public static final String GetFilteredTablespaceList = "SELECT tablespace_name FROM sys.dba_tablespaces WHERE tablespace_name LIKE ? AND tablespace_name not in('SYSTEM','SYSAUX')  order by tablespace_name";

  // get the current system change number
  public static final String GetCurrentSCN       = "SELECT dbms_flashback.get_system_change_number() FROM dual";

  // get directory object list
  public static final String GetDirectoryObjectList = "SELECT directory_name from all_directories order by directory_name";

  // get directory object physical path
  public static final String GetDirectoryPath = "SELECT directory_path FROM all_directories where directory_name = :1";

  // get read and write privileges on a directory object
  public static final String GetDirectoryPathPrivs = "select read, write FROM loader_dir_objs where name = :1";

  // get export object type list
  public static final String GetObjectTypeListDatabase = "SELECT object_path FROM database_export_objects where named='Y' order by object_path";

  /**
   * The four GetObjectTypeList queries differ only in the view they read: database_export_objects,
   * schema_export_objects, table_export_objects and tablespace_export_objects. Each returns one
   * column, object_path, keeps only rows whose named column is 'Y', and sorts by path, so a caller
   * can copy column 1 of each row into a list that is already in display order. Picking the
   * constant chooses which set of paths is offered, and none of the four takes a bind parameter,
   * so each can run as a plain statement.
   */
  public static final String GetObjectTypeListUser = "SELECT object_path FROM schema_export_objects where named='Y' order by object_path";

  /**
   * Reads table_export_objects and has the same single-column, named='Y' shape as the other
   * object-type queries. ORDER BY compares the paths as plain strings, so entries are sorted
   * alphabetically by their whole text rather than grouped by any structure inside the path.
   */
  public static final String GetObjectTypeListTable = "SELECT object_path FROM table_export_objects where named='Y' order by object_path";

  /**
   * Reads tablespace_export_objects with the same shape as the other three object-type queries.
   * When the view has no rows with named = 'Y', the query returns an empty result rather than an
   * error, so callers must handle an empty list.
   */
  public static final String GetObjectTypeListTablespaces = "SELECT object_path FROM tablespace_export_objects where named='Y' order by object_path";

  // check for the "SELECT ANY DICTIONARY" privilege
  public static final String SQL_CHECK_FOR_SELECT_ANY_DICTIONARY_PRIV = "select 1 from session_privs where privilege='SELECT ANY DICTIONARY'";

  // check for the "DBA" role
  public static final String SQL_CHECK_FOR_DBA_ROLE =
  "select 1 from user_role_privs where granted_role='DBA'";

  /**
   * count(*) with no GROUP BY returns exactly one row, so the caller reads column 1 of that row
   * without checking for an empty result. The stored name is upper-cased before the comparison but
   * the bound value is not, so the caller must upper-case it: for a job stored as ExpJob1, binding
   * EXPJOB1 yields 1 and binding ExpJob1 yields 0. A result of 0 means no row of dba_datapump_jobs
   * carries that name, and the count can exceed 1 because the query does not restrict the owner.
   */
  public static final String GetJobNameCount = "select count(*) from dba_datapump_jobs WHERE upper(job_name) =?";
}
