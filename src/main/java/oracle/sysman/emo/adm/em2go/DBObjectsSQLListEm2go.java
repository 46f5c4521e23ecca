package oracle.sysman.emo.adm.em2go;

/**
 * Database object list queries
 */
public class DBObjectsSQLListEm2go
{
  /** Tablespace List Query, including local managed temp table space */
  public final static String TablespacesList =
    "SELECT  d.tablespace_name, "
    + "TO_CHAR(NVL(a.bytes / 1024 / 1024, 0),'99,999,990.900'), "
    + "TO_CHAR(NVL(a.bytes - NVL(f.bytes, 0), 0)/1024/1024,'99,999,999.999'), "
    + "TO_CHAR(NVL((a.bytes - NVL(f.bytes, 0)) / a.bytes * 100, 0), '990.00'), "
    + "d.contents, d.extent_management "
    + "FROM sys.dba_tablespaces d, "
    + "(select tablespace_name, sum(bytes) bytes from dba_data_files "
    +    "group by tablespace_name) a, "
    + "(select tablespace_name, sum(bytes) bytes from dba_free_space "
    +    "group by tablespace_name) f "
    + "WHERE d.tablespace_name = a.tablespace_name(+) "
    + "AND d.tablespace_name = f.tablespace_name(+) "
    + "AND NOT (d.extent_management like 'LOCAL' AND d.contents like 'TEMPORARY') and d.tablespace_name like ? "
    + "UNION ALL "
    + "SELECT  d.tablespace_name, "
    + "TO_CHAR(NVL(a.bytes / 1024 / 1024, 0),'99,999,990.900'), "
    + "TO_CHAR(NVL(t.bytes, 0)/1024/1024,'99,999,999.999'), "
    + "TO_CHAR(NVL(t.bytes / a.bytes * 100, 0), '990.00'), "
    + "d.contents, d.extent_management "
    + "FROM sys.dba_tablespaces d, "
    + "(select tablespace_name, sum(bytes) bytes from dba_temp_files "
    +    "group by tablespace_name) a, "
    + "(select  ss.tablespace_name , sum((ss.used_blocks*ts.blocksize))  bytes "
    +    "from gv$sort_segment ss, sys.ts$ ts "
    +   "where ss.tablespace_name = ts.name group by ss.tablespace_name) t "
    + "WHERE d.tablespace_name = a.tablespace_name(+) "
    + "AND d.tablespace_name = t.tablespace_name(+) "
    + "AND d.extent_management like 'LOCAL' AND d.contents like 'TEMPORARY' and d.tablespace_name like ? "
    + "ORDER BY 1";
  
  /** Tablespace List Query 8.0 version */
  public final static String Tablespaces80List =
    "SELECT  d.tablespace_name, "
    + "d.contents, "
    + "TO_CHAR(NVL(a.bytes / 1024 / 1024, 0),'99,999,990.900'), "
    + "TO_CHAR(NVL((a.bytes - NVL(f.bytes, 0))/1024/1024, 0),'99,999,999.999'), "
    + "TO_CHAR(NVL((a.bytes - NVL(f.bytes, 0)) / a.bytes * 100, 0), '990.00') "
    + "FROM sys.dba_tablespaces d, "
    + "(select tablespace_name, sum(bytes) bytes from dba_data_files "
    +    "group by tablespace_name) a, "
    + "(select tablespace_name, sum(bytes) bytes from dba_free_space "
    +    "group by tablespace_name) f "
    + "WHERE d.tablespace_name = a.tablespace_name(+) "
    + "AND d.tablespace_name = f.tablespace_name(+) "
    + "and d.tablespace_name like ?  ORDER BY 1";

  /** Role List query */
  public final static String RolesList =
    "SELECT role, password_required FROM sys.dba_roles WHERE upper(role) like ? ORDER BY 1";
}
