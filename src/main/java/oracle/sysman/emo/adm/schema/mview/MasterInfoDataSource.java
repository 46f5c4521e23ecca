/*
 * Presents the parent MView's master table list as a three-column table of strings. Each call
 * reads rows directly from getMasterInfoList. Column headers are looked up as keys in the
 * DBObjectMsg bundle for the current locale. getMasterInfoUI lazily creates a single UI wrapper
 * around this source.
 */
package oracle.sysman.emo.adm.schema.mview;

import java.util.ResourceBundle;

import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class MasterInfoDataSource extends AbstractTwoDDataSource 
{

	MView m_theMViewBean=null;
	
    public MasterInfoDataSource(MView theBean)
    {
       super();
       m_theMViewBean = theBean;       
    }

	public  MasterInfoUIDataSource getMasterInfoUI()
	{
		 if (m_masterInfoUIDS == null){
		 	m_masterInfoUIDS = new MasterInfoUIDataSource(this);
		 }
		 return m_masterInfoUIDS;                                                   
	}

	public int getColumnCount()
	{
		return columnNames.length;
	}

	public String[] getColumnNames()
	{
		ResourceBundle resbundle = ResourceBundle.getBundle(DBObjectMsg.class.getName(), getLocale());
		String[] cols=new String[columnNames.length];

		for (int i=0;i<columnNames.length;i++){
			// An empty key gives an empty header without a bundle lookup.
			if (columnNames[i].equals("")) cols[i]="";
			else cols[i] = resbundle.getString(columnNames[i]);
		}
		return cols;
	}

	public int getRowCount()
	{
		return m_theMViewBean.getMasterInfoList().size();
	}

	public Object getDataAt(int i, int j)
	{
		// Columns 0, 1 and 2 return owner, table and type; the third header key is LINK. Any other
		// column index returns null.
		MasterInfo mi = (MasterInfo)m_theMViewBean.getMasterInfoList().get(i);
		
		switch (j)
		{
		case 0: return mi.m_owner;
		case 1: return mi.m_table;
		case 2: return mi.m_type;
		}
		return null;
	}

	public int getColumnType(int i)
	{
		return columnTypes[i];
	}

	public int getMaximumLength(int i)
	{
		return 60;
	}



	private static final String columnNames[] = {
		"OWNER", 
		"NAME", 
		"LINK"
		};

	private static final int columnTypes[] = {
		0,
		0,
		0,
	};

	private MasterInfoUIDataSource m_masterInfoUIDS = null;

}
