/*
 * Loads a consumer group's header fields into the group part of an RsrcgrpAttributes object set
 * through setAttributes. Rows are read in the column order of RsrcgrpSQLList.RsrcgrpGroupList:
 * name, mandatory flag, comments and CPU method.
 */
package oracle.sysman.emo.adm.instance.rsrcgrp;

import java.sql.SQLException;

import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.instance.rsrcutil.SQLHelper;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Description: Database Resource Group - Get the Database Resource Group
 * model given a consumer group name
 * 
 */

public class RsrcgrpSQLGroupHelper extends SQLHelper
{
  private Attributes m_attributes = null;
    
  public RsrcgrpSQLGroupHelper()
  {
  }
  
  public RsrcgrpSQLGroupHelper(EMConnection db)
  {
    super(db);
  }
  
  public void setAttributes(Attributes attributes) 
  {
    m_attributes = attributes;
  }

  public Attributes getAttributes() 
  {
    return m_attributes;
  }

  protected Object getFromResultSet() throws SQLException
  {
    // Without attributes there is nothing to fill or match against, so null is returned.
    if (null == m_attributes)
    {
        return null;
    }
        
    RsrcgrpAttributes rsrcgrpAttributes = (RsrcgrpAttributes) m_attributes;
    RsrcgrpGroupAttributes grpAttributes = rsrcgrpAttributes.m_rsrcgrpGroupAttributes; 

    // Every row is scanned and only rows whose first column equals the attributes' name are
    // copied. If several match, the last one wins; if none match, the fields keep their previous
    // values.
    while (m_result.next())
    {
      if (rsrcgrpAttributes.name.equals(m_result.getString(1)))
      {
        grpAttributes.groupName       = m_result.getString(1);
        grpAttributes.mandatory       = "YES".equals(m_result.getString(2));
        grpAttributes.description     = m_result.getString(3);
        grpAttributes.selectedSchedulingPolicyIndex = getSchedulingPolicyIndex(m_result.getString(4));
      }
    }

    return grpAttributes;
  }
  
  // 0 = round-robin, 1 = run-to-completion
  private int getSchedulingPolicyIndex(String policy)
  {
    // A null policy or "ROUND-ROBIN" gives 0, and any other value gives 1, the index
    // RsrcgrpSQLGenerator turns back into RUN-TO-COMPLETION.
    int index = 0;
    if (null != policy) 
    {
      if (!policy.equals("ROUND-ROBIN"))
      {
        index = 1;
      }
    }
    return index;
  }

};
