package oracle.sysman.emo.adm.instance.rsrcgrp;

import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.emo.adm.instance.rsrcutil.SQLHelper;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Description: users that can be added to a consumer group (helper). Each row becomes an
 * RsrcgrpUserAttributes with the user name and current initial group.
 */
public class RsrcgrpSQLAvailUserHelper extends SQLHelper
{
  public RsrcgrpSQLAvailUserHelper()
  {
  }

  public RsrcgrpSQLAvailUserHelper(EMConnection db)
  {
    super(db);
  }

  protected Object getFromResultSet() throws SQLException
  {
    Vector users = new Vector();
    while (m_result.next())
    {
      RsrcgrpUserAttributes userAttributes = new RsrcgrpUserAttributes(m_result.getString(1));
      String initialGroup = m_result.getString(2);
      // A null initial group is stored as empty, so comparisons against a group name never see
      // null.
      userAttributes.currentInitialGroup = (initialGroup == null) ? "" : initialGroup;
      users.addElement(userAttributes);
    }
    return users;
  }

  /**
   * The keys bind the LIKE pattern of the user name; without keys every user is listed.
   */
  public Object executeQuery(Vector keys)
  {
    // "%" as the LIKE pattern matches every user name. Keys that are passed in are bound as given.
    if (keys == null || keys.size() == 0)
    {
      keys = new Vector();
      keys.addElement("%");
    }
    return super.executeQuery(RsrcgrpSQLList.RsrcgrpAvailableUsers, keys);
  }
}
