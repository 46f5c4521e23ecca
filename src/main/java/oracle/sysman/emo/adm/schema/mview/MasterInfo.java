/*
 * Holds one master table entry, with owner, table and type, set once by the constructor.
 */
package oracle.sysman.emo.adm.schema.mview;

class MasterInfo 
{
	public String m_owner;
	public String m_table;
	public String m_type;

	public MasterInfo(String sOwner, String sTable, String sType)
	{
		m_owner = sOwner;
    	m_table = sTable;
    	m_type = sType;		
	}
}
