/*
 * Builds and runs the SQL that lists what a materialized view (snapshot) relies on and what relies
 * on it, one UNION query per direction. Each method hands the raw name and owner to the
 * DependQuery base method first, then doubles their single quotes with escapeLiteral and splices
 * the results into quoted literals. Every branch yields five columns: object type, name, owner, a
 * HARD or SOFT literal and a relation tag, and UNION drops rows repeated across branches.
 */
package oracle.sysman.emo.adm.showdep;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;

public class SnapshotDependQuery extends DependQuery
{
  public SnapshotDependQuery(EMConnection conn)
  {
    super(conn);
  }

  public static String getQuerySourceType()
  {
    return "MATERIALIZED_VIEW";
  }

  public void getDependencies(String name, String owner)
    throws AdminObjectException
  {
    // The base call gets the raw values; escaping happens only afterwards, so it never sees
    // doubled quotes.
    super.getDependencies(name, owner);
    name = escapeLiteral(name);
    owner = escapeLiteral(owner);

    StringBuffer sql;
    // A negative result selects the form below, which reads the master from DBA_SNAPSHOTS and
    // always types it TABLE; any other result uses DBA_MVIEW_DETAIL_RELATIONS.
    if (compareDBVersionTo("8.1.6") < 0)
    {
      // A local master (master_link null) gives a TABLE row from master and master_owner, while a
      // remote one gives a DBLINK row instead, because the two branches test master_link
      // oppositely. The last two branches join the snapshot's table_name to DBA_TABLES and
      // DBA_INDEXES under the same owner to report STORAGE tablespaces.
      sql = new StringBuffer(
        "SELECT 'USER', '").append(owner).append("', NULL, 'HARD', 'OWNER' ")
        .append("FROM DUAL").append(" UNION ")
        .append("SELECT 'TABLE', master, master_owner, 'HARD', 'ON_OBJECT' ")
        .append("FROM SYS.DBA_SNAPSHOTS ").append(" WHERE master_link IS NULL AND ")
        .append("name = '").append(name).append("' AND owner = '").append(owner).append("'")
        .append(" UNION ")
        .append("SELECT 'DBLINK', master_link, NULL, 'HARD', 'ON_OBJECT' ")
        .append("FROM SYS.DBA_SNAPSHOTS ").append(" WHERE master_link IS NOT NULL AND ")
        .append("name = '").append(name).append("' AND owner = '").append(owner).append("'")
        .append(" UNION ")
        .append("SELECT 'TABLESPACE', tbl.tablespace_name, NULL, 'HARD', 'STORAGE' ")
        .append("FROM sys.dba_snapshots ss, sys.dba_tables tbl ")
        .append("WHERE tbl.owner = '").append(owner).append("' AND ")
        .append("ss.name = '").append(name).append("' AND ss.owner = '").append(owner).append("' AND ")
        .append("tbl.table_name = ss.table_name")
        .append(" UNION ")
        .append("SELECT 'TABLESPACE', idx.tablespace_name, NULL, 'HARD', 'STORAGE' ")
        .append("FROM sys.dba_snapshots ss, sys.dba_indexes idx ")
        .append("WHERE idx.owner = '").append(owner).append("' AND ")
        .append("ss.name = '").append(name).append("' AND ss.owner = '").append(owner).append("' AND ")
        .append("idx.table_name = ss.table_name");
    }
    else
    {
      // Here the ON_OBJECT rows come from DBA_MVIEW_DETAIL_RELATIONS, which supplies each detail
      // object's own type, name and owner, so a master keeps its real type; the DBLINK and
      // tablespace branches are the same as in the older form.
      sql = new StringBuffer(
        "SELECT 'USER', '").append(owner).append("', NULL, 'HARD', 'OWNER' ")
        .append("FROM DUAL").append(" UNION ")
        .append("SELECT detailobj_type, detailobj_name, detailobj_owner, 'HARD', 'ON_OBJECT' ")
        .append("FROM SYS.DBA_MVIEW_DETAIL_RELATIONS ")
        .append("WHERE mview_name = '").append(name).append("' AND owner = '").append(owner).append("'")
        .append(" UNION ")
        .append("SELECT 'DBLINK', master_link, NULL, 'HARD', 'ON_OBJECT' ")
        .append("FROM SYS.DBA_SNAPSHOTS ").append(" WHERE master_link IS NOT NULL AND ")
        .append("name = '").append(name).append("' AND owner = '").append(owner).append("'")
        .append(" UNION ")
        .append("SELECT 'TABLESPACE', tbl.tablespace_name, NULL, 'HARD', 'STORAGE' ")
        .append("FROM sys.dba_snapshots ss, sys.dba_tables tbl ")
        .append("WHERE tbl.owner = '").append(owner).append("' AND ")
        .append("ss.name = '").append(name).append("' AND ss.owner = '").append(owner).append("' AND ")
        .append("tbl.table_name = ss.table_name")
        .append(" UNION ")
        .append("SELECT 'TABLESPACE', idx.tablespace_name, NULL, 'HARD', 'STORAGE' ")
        .append("FROM sys.dba_snapshots ss, sys.dba_indexes idx ")
        .append("WHERE idx.owner = '").append(owner).append("' AND ")
        .append("ss.name = '").append(name).append("' AND ss.owner = '").append(owner).append("' AND ")
        .append("idx.table_name = ss.table_name");
    }
    
    execute(sql.toString());
  }

  /**
   * Lists DBA_DEPENDENCIES rows that reference this name and owner as a VIEW, MATERIALIZED VIEW or
   * SNAPSHOT, plus the refresh groups (rname, rowner) holding this snapshot as a child. ORDER BY
   * type sorts the whole UNION by its first column.
   */
  public void getDependents(String name, String owner)
    throws AdminObjectException
  {
    super.getDependents(name, owner);
    name = escapeLiteral(name);
    owner = escapeLiteral(owner);

    StringBuffer sql = new StringBuffer(
      "SELECT type, name, owner, 'SOFT', 'REFERENCED' FROM SYS.DBA_DEPENDENCIES WHERE referenced_type IN ('VIEW', 'MATERIALIZED VIEW', 'SNAPSHOT') AND ")
      .append("referenced_owner = '").append(owner).append("' AND ")
      .append("referenced_name = '").append(name).append("'")
      .append(" UNION ")
      .append("SELECT 'REFRESH GROUP', rname, rowner, 'SOFT', 'SNAPSHOT' ")
      .append("FROM SYS.DBA_REFRESH_CHILDREN WHERE type = 'SNAPSHOT' AND ")
      .append("name = '").append(name).append("' AND owner = '").append(owner).append("'")
      .append(" ORDER BY type");
    execute(sql.toString());
  }

  /**
   * Doubles every single quote so the value fits inside a SQL quoted literal: A'B becomes A''B.
   * Null, empty and quote-free values come back as the same reference, and the eight extra
   * capacity leaves room for a few doubled quotes before the buffer grows.
   */
  private static String escapeLiteral(String value)
  {
    if (value == null || value.indexOf('\'') < 0)
      return value;
    StringBuffer buf = new StringBuffer(value.length() + 8);
    for (int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      buf.append(c);
      if (c == '\'')
        buf.append(c);
    }
    return buf.toString();
  }
}
