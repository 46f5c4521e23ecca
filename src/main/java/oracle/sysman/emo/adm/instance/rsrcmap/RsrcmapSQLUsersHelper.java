/*
 * Lists the database user names that match a LIKE pattern, sorted by name, and wraps each one in
 * an RsrcmapUserAttributes.
 */
package oracle.sysman.emo.adm.instance.rsrcmap;

import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.emo.adm.instance.rsrcutil.SQLHelper;
import oracle.sysman.util.jdbc.EMConnection;

public class RsrcmapSQLUsersHelper extends SQLHelper
{
  public RsrcmapSQLUsersHelper() { super(); }

  public RsrcmapSQLUsersHelper(EMConnection conn) 
  { super(conn); }

  protected Object getFromResultSet() throws SQLException
  {
    // An empty result gives an empty vector, not null.
    Vector usersVector = new Vector();

    while ( m_result.next() )
    {
      RsrcmapUserAttributes rmuAttr = new RsrcmapUserAttributes();
      rmuAttr.user = m_result.getString(1);
      usersVector.addElement(rmuAttr);
    }
    return usersVector;
  }

  public Object executeQuery(Vector args)
  {
    // With no arguments, the pattern "%" is bound, so every user is listed.
    if (null == args)
    {
      args = new Vector();
      args.addElement("%");
    }
    return super.executeQuery("SELECT username FROM sys.dba_users WHERE username like ? ORDER BY 1", args);
  }
}
