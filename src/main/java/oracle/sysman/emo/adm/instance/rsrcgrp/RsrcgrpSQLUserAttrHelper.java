/*
 * Runs RsrcgrpSQLList.RsrcgrpSelectedUsers and turns each row into an RsrcgrpUserAttributes,
 * collecting them in a Vector in result order.
 */
package oracle.sysman.emo.adm.instance.rsrcgrp;

import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.emo.adm.instance.rsrcutil.SQLHelper;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Description: Database Resource Group User Attributes (helper)
 * 
 */

public class RsrcgrpSQLUserAttrHelper extends SQLHelper
{
  
  public RsrcgrpSQLUserAttrHelper()
  {
  }
  
  public RsrcgrpSQLUserAttrHelper(EMConnection db)
  {
    super(db);
  }
  
  protected Object getFromResultSet() throws SQLException
  {
    Vector userAttributesList = new Vector();
    RsrcgrpUserAttributes userAttributes = null;
        
    while (m_result.next())
    {
      userAttributes = new RsrcgrpUserAttributes();
      userAttributes.user = m_result.getString(1);
      String admin = m_result.getString(2);
      // The admin option is true only for the exact text YES, and the grant_option column must not
      // be null since equals is called on it.
      userAttributes.adminOption = new Boolean(admin.equals("YES"));
      String initial = m_result.getString(3);
      // The initial group flag follows the same YES rule, and the initial_group column must
      // likewise be non-null.
      userAttributes.initialGroup = new Boolean(initial.equals("YES"));
      userAttributes.currentInitialGroup = m_result.getString(4);
      
      userAttributesList.addElement(userAttributes);
    }
    
    return userAttributesList;
  }

  public Object executeQuery(Vector aRoleNameSet) 
  {
    // The given Vector is passed through as the bind values for the selected-users query.
    return super.executeQuery( RsrcgrpSQLList.RsrcgrpSelectedUsers, aRoleNameSet );
  }

}
