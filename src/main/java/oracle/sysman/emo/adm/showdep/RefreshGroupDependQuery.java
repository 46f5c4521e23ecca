/*
 * Builds the dependency query for a refresh group; the constructor marks that there are no
 * dependents. It reports three kinds of dependency: the owning user, the rollback segment recorded
 * for the group, and every snapshot in the group. Each branch matches the group by rname and
 * rowner in DBA_REFRESH.
 */
package oracle.sysman.emo.adm.showdep;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;

public class RefreshGroupDependQuery extends DependQuery
{
  public RefreshGroupDependQuery(EMConnection con)
  {

    super(con);
    // refresh group objects have no dependents
    setNoDependents();
  }
  public static String getQuerySourceType(){return "REFRESH GROUP";}
  private static String escapeLiteral(String value)
  {
    return value == null ? null : value.replace("'", "''");
  }
  public void getDependencies(String name, String owner) throws AdminObjectException
  {
    super.getDependencies(name, owner);
    name = escapeLiteral(name);
    owner = escapeLiteral(owner);

    // base_query2 to base_query4 join into one SELECT on DBA_REFRESH, and base_query5 to
    // base_query7 into a second one that joins DBA_SNAPSHOTS.
    String base_query1 = "SELECT 'USER', '";
    String base_query2 = "SELECT 'ROLLBACK SEGMENT', rollback_seg, null, ";
    String base_query3 = "'HARD', 'STORAGE' FROM SYS.DBA_REFRESH WHERE ";
    String base_query4 = "rname = \'";
    String base_query5 = "SELECT 'SNAPSHOT', ss.name, ss.owner, 'HARD', 'SNAPSHOT' ";
    String base_query6 = "FROM SYS.DBA_SNAPSHOTS ss, SYS.DBA_REFRESH rg WHERE ";
    String base_query7 = "rg.rname = \'";

    StringBuffer sql_buffer1 = new StringBuffer(base_query1);
    sql_buffer1.append(owner);
    sql_buffer1.append("\', NULL, \'HARD\', \'OWNER\' ");
    sql_buffer1.append("FROM DUAL");
    sql_buffer1.append(" UNION ");

    // dependent on rollback segment with which it was created
    sql_buffer1.append(base_query2);
    sql_buffer1.append(base_query3);
    sql_buffer1.append(base_query4);
    sql_buffer1.append(name);
    sql_buffer1.append("\' AND rowner = \'");
    sql_buffer1.append(owner);
    sql_buffer1.append("\' ");
    // A group without a rollback segment produces no row here rather than a row with a null name.
    sql_buffer1.append("AND rollback_seg IS NOT NULL");
    sql_buffer1.append(" UNION ");

    // dependent on all snapshots contained within the refresh group
    sql_buffer1.append(base_query5);
    sql_buffer1.append(base_query6);
    sql_buffer1.append(base_query7);
    sql_buffer1.append(name);
    sql_buffer1.append("\' AND rg.rowner = \'");
    sql_buffer1.append(owner);
    sql_buffer1.append("\' ");
    // refresh_group = refgroup links each snapshot to the group selected by rname and rowner, so
    // all of that group's snapshots are returned.
    sql_buffer1.append("AND ss.refresh_group = rg.refgroup");

    execute(sql_buffer1.toString());
  }
  public void getDependents(String name, String owner) throws AdminObjectException
  {
    // no dependents
  }
}
