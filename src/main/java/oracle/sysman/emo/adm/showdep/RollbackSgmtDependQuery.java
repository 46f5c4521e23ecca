/*
 * For a rollback segment, reports its tablespace as a single HARD STORAGE dependency with a NULL
 * owner. The constructor marks that there are no dependents.
 */
package oracle.sysman.emo.adm.showdep;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;

public class RollbackSgmtDependQuery extends DependQuery
{
  public RollbackSgmtDependQuery(EMConnection con)
  {
    super(con);
    // rollback segments have no dependents
    setNoDependents();
  }
  public static String getQuerySourceType(){return "ROLLBACK SEGMENT";}
  private static String escapeLiteral(String value)
  {
    return value == null ? null : value.replace("'", "''");
  }
  public void getDependencies(String name, String owner) throws AdminObjectException
  {
    super.getDependencies(name, owner);
    // Only the name is escaped: segments are matched on segment_name alone, and owner does not
    // appear in the SQL.
    name = escapeLiteral(name);

    String base_query1 = "SELECT 'TABLESPACE', tablespace_name, NULL, ";
    String base_query2 = "'HARD', 'STORAGE' FROM SYS.DBA_ROLLBACK_SEGS WHERE ";
    String base_query3 = "segment_name = \'";

    // A single SELECT with no UNION, so at most the rows matching that segment name come back.
    StringBuffer sql_buffer1 = new StringBuffer(base_query1);
    sql_buffer1.append(base_query2);
    sql_buffer1.append(base_query3);
    sql_buffer1.append(name);
    sql_buffer1.append("\'");

    execute(sql_buffer1.toString());
  }
  public void getDependents(String name, String owner) throws AdminObjectException
  {
    // no dependents
  }
}
