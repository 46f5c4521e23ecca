/*
 * Stores an ACL's file name, location, description and ACE list on top of SchemaAttributes. The
 * inherited name field holds the file name, and the inherited schema name is printed as the owner.
 */
package oracle.sysman.emo.xdb.acls;

import java.util.ArrayList;

import oracle.sysman.emo.adm.schema.SchemaAttributes;

/**
 * Class <code>XDBACLAttributes</code> contains the private variables
 * used to save the attributes of the ACL.
 */

public class XDBACLAttributes extends SchemaAttributes implements Cloneable
{
	/**
	 * Stores the ACL File Location
	 */
	private String m_strACLFileLocation;

	/**
	 * Stores the ACL description
	 */
	private String m_strACLDesc;
    
    /**
     * Starts as an empty list. setACEData stores the caller's list reference itself, so later
     * changes to that list show here.
     */
    private ArrayList m_arrACE = new ArrayList();

	public String getACLFileName(){return name;}
	
	public void setACLFileName(String strACLFileName)
	{
		name = strACLFileName;
	}

	public String getACLFileLocation(){return m_strACLFileLocation;}

	public void setACLFileLocation(String strFileLocation)
	{
		m_strACLFileLocation = strFileLocation;
	}

	public String getACLDescription(){return m_strACLDesc;}

	public void setACLDescription(String strDescription)
	{
		m_strACLDesc = strDescription;
	}


    public ArrayList getACEData(){return m_arrACE;}
    
    public void setACEData(ArrayList aceData)
    {
        m_arrACE = aceData;
    }
	
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		
		buffer.append("ACL File name is: "+name);
        buffer.append(",ACL File Owner is: "+getSchemaName());
		buffer.append(",ACL File Location is: "+m_strACLFileLocation);
		buffer.append(",ACL description is: "+m_strACLDesc);
        if(m_arrACE!=null)
            buffer.append(",ACE is: "+m_arrACE);
		
		return buffer.toString();
	}
	
	public boolean equals(Object textObject)
	{
		boolean is_same = false;
		if(this == textObject)
			is_same = true;
		else
		{
			if(textObject instanceof XDBACLAttributes)
			{
				XDBACLAttributes aclData = (XDBACLAttributes)textObject;
				// Equality looks only at the ACE lists, compared by ArrayList.equals: same size
				// and equal elements in the same order. Two ACLs with different names but the same
				// entries are therefore equal.
				if(this.m_arrACE.equals(aclData.m_arrACE))
					is_same = true;
			}
		}
		return is_same;
	}
	
	public Object clone()
	{
		// Delegates to SchemaAttributes.clone and narrows the result to this type.
		return (XDBACLAttributes)super.clone();
	}
}
