/*
 * Component attributes for one column of an index: its name, data type, descending flag and
 * position. Names are stored trimmed, and a null name becomes "", so getColumnName returns null
 * only if the name was never set.
 */
package oracle.sysman.emo.adm.schema.index;

import oracle.sysman.emSDK.admObj.ComponentAttributes;

public class OneIndexColumnAttributes extends ComponentAttributes
{     
    public String   m_name;
    public String   m_datatype;
    public boolean  m_bDesc = false;
    public int      m_position = 0;
    
	public String getColumnName()
	{
		return m_name;
	}	
	
	public void setColumnName(String columnName)
	{
		// Example: " COL1 " is stored as "COL1".
		if (columnName != null)
		{
			m_name = columnName.trim();
		}
		else
		{
			m_name = EMPTY;
		}
	}

	public String getDatatype() 
	{
		return m_datatype;
	}

	public void setDatatype(String datatype) 
	{
		m_datatype = datatype;
	}  
	
	/**
	 * Order is the m_position value, 0 unless it has been set.
	 */
	public int getOrder() 
	{
		return m_position;
	}
	
	private static final String EMPTY = "";
    
}
