/*
 * A role has neither dependencies nor dependents. The constructor sets both flags, and both query
 * methods do nothing.
 */
package oracle.sysman.emo.adm.showdep;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;

public class RoleDependQuery extends DependQuery
{
  public RoleDependQuery(EMConnection con)
  {
    super(con);
    // no dependents/dependencies for role objects
    setNoDependencies();
    setNoDependents();
  }
  public static String getQuerySourceType(){return "ROLE";}
  public void getDependencies(String name, String owner) throws AdminObjectException
  {
    // no dependencies
  }
  public void getDependents(String name, String owner) throws AdminObjectException
  {
    // no dependents
  }
}
