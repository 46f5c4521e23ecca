/*
 * Builds the queries that list what a table depends on and what depends on it, in rows of six
 * columns whose last column holds a partition or constraint name, or NULL. getDependencies first
 * calls checkTableType, which reads DBA_TABLES to set the partitioned and IOT flags, and those
 * flags pick which storage query is built. Separate SELECTs are gathered into a string array for
 * execute instead of one UNION. getDependents and getCheckDependents share one query layout, and
 * the second adds CHECK constraint rows.
 */
package oracle.sysman.emo.adm.showdep;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * This is a helper class for ShowDep module for Table objects.
 */
public class TableDependQuery extends DependQuery
{
  /**
   * Both flags are set only by checkTableType, which clears them first for each table.
   */
  private boolean m_partitioned = false;
  /**
   * m_bIOT marks an index-organized table, whose storage tablespaces are read from its IOT - TOP
   * index instead of from the table.
   */
  private boolean m_bIOT = false;

  public TableDependQuery(EMConnection conn)
  {
    super(conn);
  }

  public static String getQuerySourceType()
  {
    return "TABLE";
  }

  /**
   * Returns the dependency objects for the specified Table object. Performs a
   * join on <code>sys.obj$</code>, <code>sys.hist_head$</code>, and
   * <code>sys.user$</code>.
   *
   * @param name    the name of the Table object
   * @param owner   the name of the owner of the Table object
   *
   */
  public void getDependencies(String name, String owner)
    throws AdminObjectException
  {
    // The base call and checkTableType both get raw values. checkTableType escapes on its own, so
    // calling it after the escape below would double each quote twice, turning A'B into A''''B.
    super.getDependencies(name, owner);

    checkTableType(owner, name);
    name = escapeLiteral(name);
    owner = escapeLiteral(owner);

    String sql1;
    String cluster;

    // A non-negative comparison with 8.0 makes BOBJ# the cluster link column and adds a type
    // query; otherwise the column is CLU# and there is no type query.
    if (compareDBVersionTo("8.0") >= 0)
    {
      cluster = "BOBJ#";
      // Finds the object and array types used by this table's columns. Each column's coltype$ toid
      // is matched to a type$ row with typecode 108 or 122, which the decode names OBJECT TYPE or
      // ARRAY TYPE, so its NULL default never appears. The leading " UNION " is cut off later.
      sql1 = new StringBuffer(" UNION ")
      .append("SELECT distinct decode(tt.typecode, 108, 'OBJECT TYPE', 122, 'ARRAY TYPE', NULL), ")
      .append("ot.name, ut.name, 'HARD', 'TYPE', NULL ")
      .append("FROM sys.col$ c, sys.obj$ o, sys.hist_head$ h, sys.user$ u, ")
      .append("sys.coltype$ ac, sys.obj$ ot, sys.user$ ut, sys.type$ tt ")
      .append("WHERE o.obj# = c.obj# AND o.owner# = u.user# AND ")
      .append("c.obj# = h.obj#(+) AND c.intcol# = h.intcol#(+) AND ")
      .append("bitand(c.property, 32) = 0 /* not hidden column */ AND ")
      .append("c.obj# = ac.obj#(+) AND c.col# = ac.col#(+) AND ")
      .append("ac.toid = ot.oid$(+) AND ot.owner# = ut.user#(+) AND ")
      .append("(o.type# in (3, 4) /* cluster, view */  ")
      .append(" OR    (o.type# = 2     /* tables, excluding iot - overflow and nested tables */")
      .append("     AND     not exists (select null")
      .append("              from sys.tab$ t")
      .append("             where t.obj# = o.obj#")
      .append("               and (bitand(t.property, 512) = 512 or")
      .append("                         bitand(t.property, 8192) = 8192)))) AND ")
      .append("u.name = '").append(owner).append("' AND ")
      .append("o.name = '").append(name).append("'")
      .append("AND tt.toid = ac.toid ")
      .append("AND (tt.typecode = 108 OR tt.typecode = 122) ")
      .toString();
    }
    else
    {
      cluster = "CLU#";
      // The empty string marks that there is no type query, and the check before the array relies
      // on it.
      sql1 = "";
    }

    String sql4 = "";
    String sql5 = "";

    // There are four storage cases. A partitioned IOT reads the default and per-partition
    // tablespaces of its IOT - TOP index, and a partitioned heap table reads DBA_PART_TABLES and
    // DBA_TAB_PARTITIONS. A plain IOT reads its IOT - TOP index in DBA_INDEXES, and a plain table
    // reads DBA_TABLES, which gives no row for a temporary table. Before 8.0 both flags stay
    // false, so only the last case occurs.
    if (m_partitioned)
    {
      if (m_bIOT)
      {
        // The default tablespace comes from DBA_PART_INDEXES for the table's IOT - TOP index,
        // because an IOT keeps its rows in that index.
        sql4 = new StringBuffer(" UNION ")
            .append("SELECT 'TABLESPACE', p.DEF_TABLESPACE_NAME, NULL, 'HARD', 'STORAGE', NULL ")
            .append("FROM SYS.DBA_PART_INDEXES p, DBA_INDEXES i ")
            .append("WHERE p.owner = '").append(owner).append("' AND ")
            .append("p.table_name = '").append(name).append("' ")
            .append("AND i.owner = p.owner AND p.index_name = i.index_name AND ")
            .append("i.index_type = 'IOT - TOP'")
            .toString();

      // sql5 keeps its leading " UNION " because it is appended directly after sql4's query, so
      // the partition rows join the default-tablespace row in one statement. Its sixth column is
      // the partition name.
      sql5 = new StringBuffer(" UNION ")
           .append("SELECT 'TABLESPACE', p.TABLESPACE_NAME, NULL, 'HARD', 'STORAGE', p.PARTITION_NAME ")
           .append("FROM DBA_IND_PARTITIONS p, DBA_INDEXES i ")
           .append("WHERE p.index_owner = '").append(owner).append("' AND ")
           .append("p.index_owner = i.owner and ")
           .append("i.table_name = '").append(name).append("' and ")
           .append("i.index_name = p.index_name and ")
           .append("i.index_type = 'IOT - TOP'")
           .toString();
      } else
      {
        sql4 = new StringBuffer(" UNION ")
           .append("SELECT 'TABLESPACE', DEF_TABLESPACE_NAME, NULL, 'HARD', 'STORAGE', NULL ")
           .append("FROM SYS.DBA_PART_TABLES WHERE ")
           .append("owner = '").append(owner).append("' AND ")
           .append("table_name = '").append(name).append("'")
           .toString();

      sql5 = new StringBuffer(" UNION ")
           .append("SELECT 'TABLESPACE', TABLESPACE_NAME, NULL, 'HARD', 'STORAGE', PARTITION_NAME ")
           .append("FROM DBA_TAB_PARTITIONS WHERE ")
           .append("table_owner = '").append(owner).append("' AND ")
           .append("table_name = '").append(name).append("'")
           .toString();
      }
    } else
    {
      if (m_bIOT)
      {
        sql4 = new StringBuffer(" UNION ")
            .append("SELECT distinct 'TABLESPACE', TABLESPACE_NAME, NULL, 'HARD', 'STORAGE', NULL ")
            .append("FROM SYS.DBA_INDEXES WHERE ")
            .append("owner = '").append(owner).append("' AND ")
            .append("table_name = '").append(name).append("' AND index_type = 'IOT - TOP'" )
            .toString();
      }
      else
      {
      // Every branch sets sql4 with the " UNION " prefix, so the substring(7) below always has
      // that prefix to cut. sql5 stays empty when the table is not partitioned.
      sql4 = new StringBuffer(" UNION ")
            .append("SELECT distinct 'TABLESPACE', TABLESPACE_NAME, NULL, 'HARD', 'STORAGE', NULL ")
            .append("FROM SYS.DBA_TABLES WHERE ")
            .append("owner = '").append(owner).append("' AND ")
            .append("table_name = '").append(name).append("' AND TEMPORARY <> 'Y'")
            .toString();
      }
    }


    // The USER row for the owner runs as its own query. Example for a partitioned heap table: sql3
    // becomes the DBA_PART_TABLES SELECT, then " UNION ", then the DBA_TAB_PARTITIONS SELECT.
    String sql = new StringBuffer("SELECT 'USER', '").append(owner).append("', NULL, 'HARD', 'OWNER', NULL FROM DUAL ")
          .toString();

    // substring(7) drops the leading " UNION " so each query runs on its own
    String sql3 = new StringBuffer(sql4.substring(7))
    .append(sql5)
    .toString();

    // Reports the cluster that holds the table by joining tab$ on the version-chosen column (BOBJ#
    // or CLU#) to the cluster's obj$ and user$ rows. A table with a null link column matches
    // nothing and gives no row.
    String clustersql = new StringBuffer("SELECT distinct 'CLUSTER', CO.NAME, CU.NAME, 'HARD', 'CLUSTER', NULL ")
    .append("FROM SYS.OBJ$ O, SYS.USER$ U, SYS.TAB$ T, SYS.OBJ$ CO, SYS.USER$ CU ")
    .append("WHERE O.OWNER# = U.USER# AND CO.OWNER# = CU.USER# AND O.NAME = '").append(name).append("' ")
    .append("AND U.NAME = '").append(owner).append("' ")
    .append("AND T.OBJ# = O.OBJ# ")
    .append("AND T.").append(cluster).append(" = CO.OBJ#  ")
    .toString();

    // Foreign keys this table declares: each R constraint is matched through r_constraint_name and
    // r_owner to the constraint it references. This gives the referenced table, with this table's
    // constraint name in the sixth column.
    String fksql = new StringBuffer("SELECT distinct 'TABLE', other.table_name, other.owner, 'HARD', 'FK_REF_OBJECT', ")
    .append("this.constraint_name ")
    .append("FROM SYS.DBA_CONSTRAINTS this, SYS.DBA_CONSTRAINTS other ")
    .append("WHERE other.constraint_name = this.r_constraint_name AND ")
    .append("this.owner = '").append(owner).append("' AND this.table_name = '")
    .append(name).append("' ")
    .append("AND this.constraint_type = 'R' AND this.r_owner = other.owner")
    .toString();

    // The snapshot whose storage table (table_name) has this name and owner.
    String snapsql = new StringBuffer("SELECT distinct 'SNAPSHOT', name, owner, 'HARD', 'SNAPSHOT', NULL ")
    .append("FROM DBA_SNAPSHOTS WHERE table_name = '").append(name).append("' AND ")
    .append("owner = '").append(owner).append("'")
    .toString();

    String snaplogsql = new StringBuffer("SELECT distinct 'SNAPSHOT LOG', log_table, log_owner, 'HARD', 'SNAPSHOT_LOG', NULL ")
    .append("FROM DBA_SNAPSHOT_LOGS WHERE master = '").append(name).append("' AND ")
    .append("log_owner = '").append(owner).append("'")
    .toString();

    // The guard is needed because substring(7) on an empty string would throw
    // StringIndexOutOfBoundsException. Otherwise the " UNION " prefix is cut so the type query
    // stands alone.
    if (sql1.equals("")) {
      sql1 = "";
    }
    else
    {
      sql1 = sql1.substring(7);
    }

   // Seven separate queries in a fixed order; before 8.0 the sql1 slot holds an empty string.
   String arrsql[] = {clustersql, sql1, snapsql, snaplogsql, fksql, sql3, sql};

   execute(arrsql);
  }

  /**
   * Returns the dependent objects for the specified Table object.
   */
  public void getDependents(String name, String owner)
    throws AdminObjectException
  {
    // Gathers four queries. The first is a UNION of DBA_DEPENDENCIES references, triggers, indexes
    // and incoming foreign keys; the others find snapshots with this master, snapshot logs and
    // synonyms. They are passed in that order.
    super.getDependents(name, owner);
    name = escapeLiteral(name);
    owner = escapeLiteral(owner);

    StringBuffer partexcludesql = new StringBuffer();

    // From 8.0 on, IOT - TOP and LOB indexes are left out of the index rows; before that the
    // filter is empty.
    if (compareDBVersionTo("8.0") >= 0)
    {
      partexcludesql.append(" AND index_type != 'IOT - TOP' AND index_type != 'LOB'");
    }


    // Triggers that serve this table's snapshot logs (log_trigger) are left out of the trigger
    // rows. The last branch reverses the foreign-key join of getDependencies: it finds other
    // tables whose R constraints point at a constraint of this table and reports them with their
    // own constraint name.
    StringBuffer sql = new StringBuffer(
      "SELECT type, name, owner, 'SOFT', 'REFERENCED', NULL FROM SYS.DBA_DEPENDENCIES WHERE referenced_type = 'TABLE' AND ")
      .append("referenced_owner = '").append(owner).append("' AND ")
      .append("referenced_name = '").append(name).append("'")
      .append(" AND type != 'UNDEFINED'")
      .append(" UNION ")
      .append("SELECT 'TRIGGER', trigger_name, owner, 'HARD', 'ON_OBJECT', NULL ")
      .append("FROM SYS.DBA_TRIGGERS WHERE ")
      .append("table_owner = '").append(owner).append("' AND ")
      .append("table_name = '").append(name).append("' ")
      .append("AND trigger_name NOT IN ")
      .append("(SELECT log_trigger FROM SYS.DBA_SNAPSHOT_LOGS WHERE ")
      .append("log_owner = '").append(owner).append("' AND master = '")
      .append(name).append("') ")
      .append(" UNION ")
      .append("SELECT 'INDEX', index_name, owner, 'HARD', 'ON_OBJECT', NULL ")
      .append("FROM SYS.DBA_INDEXES WHERE ")
      .append("table_owner = '").append(owner).append("' AND ")
      .append("table_name = '").append(name).append("' ").append(partexcludesql)
      .append(" UNION ")
      .append("SELECT 'TABLE', other.table_name, other.owner, 'HARD', 'FK_REF_OBJECT', other.constraint_name ")
      .append("FROM SYS.DBA_CONSTRAINTS this, SYS.DBA_CONSTRAINTS other ")
      .append("WHERE this.constraint_name = other.r_constraint_name AND ")
      .append("this.owner = '").append(owner).append("' AND this.table_name = '")
      .append(name).append("' ")
      .append("AND other.constraint_type = 'R' AND other.r_owner = this.owner");
      // For synonyms, we should reference table and owner explicitly.
    StringBuffer sql1 = new StringBuffer(
      "SELECT distinct 'SYNONYM', synonym_name, owner, 'HARD', 'ON_OBJECT', NULL ")
      .append("FROM SYS.DBA_SYNONYMS WHERE ")
      .append("table_owner = '").append(owner).append("' AND ")
      .append("table_name = '").append(name).append("'");
    StringBuffer sql2 = new StringBuffer(
      "SELECT distinct 'SNAPSHOT', name, owner, 'HARD', 'ON_OBJECT', NULL ")
      .append("FROM SYS.DBA_SNAPSHOTS WHERE master = '")
      .append(name).append("' AND ")
      .append("master_owner = '").append(owner).append("'");
    StringBuffer sql3 = new StringBuffer(
      "SELECT distinct 'SNAPSHOT LOG', log_table, log_owner, 'HARD', 'ON_OBJECT', NULL ")
      .append("FROM SYS.DBA_SNAPSHOT_LOGS WHERE master = '")
      .append(name).append("' AND ")
      .append("log_owner = '").append(owner).append("'");

    // Synonyms go last even though sql1 is built first.
    String arr[] = {sql.toString(), sql2.toString(), sql3.toString(), sql1.toString()};

    execute(arr);
  }

  /**
   * Returns the dependent objects for the specified Table object, including
   * its check constraints.
   */
  public void getCheckDependents(String name, String owner)
    throws AdminObjectException
  {
    // Same queries as getDependents, including its base call, plus one branch listing this table's
    // check constraints (type C) as TABLE rows tagged CHECK, with the constraint name.
    super.getDependents(name, owner);
    name = escapeLiteral(name);
    owner = escapeLiteral(owner);

    StringBuffer partexcludesql = new StringBuffer();
    
    if (compareDBVersionTo("8.0") >= 0)
    {
      partexcludesql.append(" AND index_type != 'IOT - TOP' AND index_type != 'LOB'");
    }

    StringBuffer sql = new StringBuffer(
      "SELECT type, name, owner, 'SOFT', 'REFERENCED', NULL FROM SYS.DBA_DEPENDENCIES WHERE referenced_type = 'TABLE' AND ")
      .append("referenced_owner = '").append(owner).append("' AND ")
      .append("referenced_name = '").append(name).append("'")
      .append(" AND type != 'UNDEFINED'")
      .append(" UNION ")
      .append("SELECT 'TRIGGER', trigger_name, owner, 'HARD', 'ON_OBJECT', NULL ")
      .append("FROM SYS.DBA_TRIGGERS WHERE ")
      .append("table_owner = '").append(owner).append("' AND ")
      .append("table_name = '").append(name).append("' ")
      .append("AND trigger_name NOT IN ")
      .append("(SELECT log_trigger FROM SYS.DBA_SNAPSHOT_LOGS WHERE ")
      .append("log_owner = '").append(owner).append("' AND master = '")
      .append(name).append("') ")
      .append(" UNION ")
      .append("SELECT 'INDEX', index_name, owner, 'HARD', 'ON_OBJECT', NULL ")
      .append("FROM SYS.DBA_INDEXES WHERE ")
      .append("table_owner = '").append(owner).append("' AND ")
      .append("table_name = '").append(name).append("'").append(partexcludesql)
      .append(" UNION ")
      .append("SELECT 'TABLE', other.table_name, other.owner, 'HARD', 'FK_REF_OBJECT', other.constraint_name ")
      .append("FROM SYS.DBA_CONSTRAINTS this, SYS.DBA_CONSTRAINTS other ")
      .append("WHERE this.constraint_name = other.r_constraint_name AND ")
      .append("this.owner = '").append(owner).append("' AND this.table_name = '")
      .append(name).append("' ")
      .append("AND other.constraint_type = 'R' AND other.r_owner = this.owner")
      .append(" UNION ")
      .append("SELECT 'TABLE', table_name, owner, 'HARD', 'CHECK', constraint_name ")
      .append("FROM SYS.DBA_CONSTRAINTS ").append("WHERE owner = '").append(owner).append("' AND ")
      .append("table_name = '").append(name).append("' ")
      .append("AND constraint_type = 'C'");
      // For synonyms, we should reference table and owner explicitly.

    StringBuffer sql1 = new StringBuffer(
      "SELECT distinct 'SYNONYM', synonym_name, owner, 'HARD', 'ON_OBJECT', NULL ")
      .append("FROM SYS.DBA_SYNONYMS WHERE ")
      .append("table_owner = '").append(owner).append("' AND ")
      .append("table_name = '").append(name).append("'");

    StringBuffer sql2 = new StringBuffer(
      "SELECT distinct 'SNAPSHOT', name, owner, 'HARD', 'ON_OBJECT', NULL ")
      .append("FROM SYS.DBA_SNAPSHOTS WHERE master = '")
      .append(name).append("' AND ")
      .append("master_owner = '").append(owner).append("'");

    StringBuffer sql3 = new StringBuffer(
      "SELECT distinct 'SNAPSHOT LOG', log_table, log_owner, 'HARD', 'ON_OBJECT', NULL ")
      .append("FROM SYS.DBA_SNAPSHOT_LOGS WHERE master = '")
      .append(name).append("' AND ")
      .append("log_owner = '").append(owner).append("'");

    String arr[] = {sql.toString(), sql2.toString(), sql3.toString(), sql1.toString()};

    execute(arr);
  }

  public boolean isConstrRelevant()
  {
    return true;
  }

  protected void checkTableType(String owner, String name)
   throws AdminObjectException
  {
    // Clearing both flags first keeps a result from an earlier table from carrying over, including
    // when the version check returns early.
    m_partitioned = false;
    m_bIOT = false;

    // Below 8.0 the table is treated as neither partitioned nor IOT.
    if (compareDBVersionTo("8.0") < 0) return;

    owner = escapeLiteral(owner);
    name = escapeLiteral(name);

    StringBuffer sql = new StringBuffer(
      "SELECT partitioned, iot_type FROM sys.dba_tables ")
      .append("WHERE owner= '").append(owner).append("' AND ")
      .append("table_name= '").append(name).append("'");

    // Only the first row is read, with element 0 taken as partitioned and element 1 as iot_type.
    String arr[][] = initialize(sql.toString());

    // If the table is not found, no rows come back and both flags stay false.
    if (arr.length > 0)
    {
      // Putting the constant first in equals leaves the flag false when the column is null instead
      // of throwing.
      if ("YES".equals(arr[0][0]))
         m_partitioned = true;

      if ("IOT".equals(arr[0][1]))
          m_bIOT = true;

    }
  }

  /**
   * Doubles single quotes (A'B becomes A''B); null passes through.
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
