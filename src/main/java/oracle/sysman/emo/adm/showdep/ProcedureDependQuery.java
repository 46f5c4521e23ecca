/*
 * For a procedure, both directions use inherited SQL builders: getDbaDependenciesAndOwner for
 * dependencies, and getDbaDependents with the string "7" for dependents. The result goes to
 * execute, and name and owner are passed unchanged.
 */
package oracle.sysman.emo.adm.showdep;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;

public class ProcedureDependQuery extends DependQuery
{
  public ProcedureDependQuery(EMConnection con)
  {
    super(con);
  }
  public static String getQuerySourceType(){return "PROCEDURE";}
  public void getDependencies(String name, String owner) throws AdminObjectException {
    super.getDependencies(name, owner);
    execute(getDbaDependenciesAndOwner(name, owner));
  }
  public void getDependents(String name, String owner)
    throws AdminObjectException
  {
    super.getDependents(name, owner);
    String query1 = getDbaDependents(name, owner, "7");
    execute(query1);
  }
}
