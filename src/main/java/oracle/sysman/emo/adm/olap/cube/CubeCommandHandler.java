/*
 * Supplies cube-specific SQL to the generic DBObjectCommandHandler. The two delete hooks build
 * drop statements with CubeSQLGenerator.getDropCube and pass each one through doSubs. Every
 * command is forwarded unchanged to the superclass. The constructor is private, so the one shared
 * instance comes only from getInstance, which creates it lazily.
 */
package oracle.sysman.emo.adm.olap.cube;

import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.util.jdbc.EMConnection;

public class CubeCommandHandler
  extends DBObjectCommandHandler
{

  private static CubeCommandHandler s_CubeCommandHandler = null;

  private CubeCommandHandler() {}

  public static CubeCommandHandler getInstance()
  {
    // Creates the instance on the first call and returns that same object on every later call.
    if (s_CubeCommandHandler == null)
    {
      s_CubeCommandHandler = new CubeCommandHandler();
    }
    return s_CubeCommandHandler;
  }

  // --------------------------------------------------------------------
  // Public
  // --------------------------------------------------------------------

  public Object commandIssued(String sCommand, EMConnection c, AdminObjectContext oCntxt)
    throws SQLException, DBObjectCommandException, AdminObjectException
  {
    //
    // Let the DBObjectCommandHandler handle whatever it can deal with
    //
    return(super.commandIssued(sCommand, c, oCntxt));
  }

  public String getCreateURL(PageInfo pInfo)
  {
    // Returns null; no create URL is built for cubes here.
    return(null);
  }

  // --------------------------------------------------------------------
  // Protected
  // --------------------------------------------------------------------

  ///////////////////////////////////////////////////////////////////////////////
  // DBObjectCommandHandler Impl.

  protected String getDeleteSQL(AdminObjectContext oCntxt)
    throws DBObjectCommandException
  {
    // The schema comes from the "sname" context attribute and the cube name from getObjectName,
    // and the drop statement then goes through doSubs with null as its second argument.
    return doSubs(CubeSQLGenerator.getDropCube((String)(oCntxt.getContextAttribute("sname")),
                                              getObjectName(oCntxt)), null);
  }

  protected String[] getDeleteSQLs(AdminObjectContext oCntxt)
    throws DBObjectCommandException
  {
    Vector vSchemas = (Vector)(oCntxt.getContextAttribute("snames"));
    Vector vObjects = (Vector)(oCntxt.getContextAttribute("onames"));
    // The array is sized by onames, and both vectors are read at the same index, so snames must
    // hold at least as many entries or elementAt throws ArrayIndexOutOfBoundsException. For
    // example, snames [A, B] with onames [C1, C2] yields two statements, one dropping C1 in A and
    // one dropping C2 in B. An empty onames gives an empty array.
    String[] sSQL = new String[vObjects.size()];

    for (int i=0; i<sSQL.length; ++i)
    {
      sSQL[i] = doSubs(CubeSQLGenerator.getDropCube((String)vSchemas.elementAt(i),
                                                    (String)vObjects.elementAt(i)), null);
    }

    return(sSQL);
  }

}
