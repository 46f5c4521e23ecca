/*
 * Presents one named property's per-instance values as a two-column table of instance name and
 * value. The constructor stores the property name and calls getData, which builds PropertyInfo
 * rows from the database's current properties. getDataAt reads the name and value back out of
 * those rows. The value column is editable except for FlashRecoveryArea, and getMaximumLength
 * widens it for StandbyArchiveLocation.
 */
package oracle.sysman.db.dg.util;

import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.db.dg.ConfigBean;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class RACProperty extends SimpleTableUIDataSource
{
    private Vector              origList        = null;
    /**
     * PropertyInfo rows with the instance name in name and the property value in value.
     */
    private Vector              currentList   = null;
    private Hashtable            changeList    = null;
    private DBInfo              dbInfo;
    private ConfigInfo          config          = null;
    private ConfigBean          configBean;
    private TableInfo           tableInfo;

    public static final int 	INST_COLUMN_INDEX    = 0;
    public static final int 	VALUE_COLUMN_INDEX    = 1;
    public static final int 	MAX_COLS    = 2;
    public String[] 		m_columnNames;
    public String prop;

    RACProperty(ConfigBean cb, DBInfo dbInfo, String prop)
    {
	configBean=cb;
	initializeStrings();
	if (configBean==null) return;
	this.prop = prop;
	config=configBean.getConfig();
	this.dbInfo = dbInfo;
	setTwoDDataSource(this);
	getData();
    }

    private void initializeStrings()
    {
	m_columnNames = new String[MAX_COLS];
	m_columnNames[INST_COLUMN_INDEX]       = configBean.getBundle().getString("INSTANCE_NAME");
	m_columnNames[VALUE_COLUMN_INDEX]       = configBean.getBundle().getString("VALUE");
    }

    /**
    * Builds one row per instance from the current per-instance property values.
    */
    public void getData()
    {
	currentList = new Vector();

	Vector instList = dbInfo.getInstanceList();

	for (int i=0; i < instList.size(); i++)
	{
		InstanceInfo iInfo = (InstanceInfo) instList.elementAt(i);

		Hashtable currentProps = dbInfo.getCurrentProps();

		// Keys take the form prop:1:index, e.g. StandbyArchiveLocation for instance 2 gives
		// StandbyArchiveLocation:1:2.
		String key  = prop  + ":1:" + i;

		String value = (String)currentProps.get(key);
		if (value != null )
		{
			PropertyInfo pInfo = new PropertyInfo(iInfo.getInstanceName(), value,0,null);
			currentList.add(pInfo);
		}
		else
		{
			// Instances without a value are logged and skipped, so row numbers can differ from
			// instance positions.
			StandbyUtil.logger.error("RACProperty.getData: RAC property not found : " + key);
		}
	}
    }

  public ConfigInfo getConfig()
  { return config; }

  public int getColumnCount()
  { return m_columnNames.length; }

  public int getColumnType(int columnIndex)
  { return columnTypes[columnIndex]; }

  public String[] getColumnNames()
  {
  	 return null;
  }

  public int getColumnSortingStatus(int columnIndex)
  {
    return 0;
  }

  public int getRowCount()
  {
  	if (currentList==null)
  		return  0;

	return currentList.size();
  }

  public Object getDataAt(int row, int column)
  {
  	PropertyInfo pInfo = (PropertyInfo) currentList.elementAt(row);

  	// Column 0 gives the instance name, column 1 the value, and any other index null.
  	switch (column)
  	{
  		case INST_COLUMN_INDEX:
  			return pInfo.name;
  		case VALUE_COLUMN_INDEX:
  			return pInfo.value;
  		default:
  			return null;
  	}
  }

  public void setDataAt(int row, int column, Object val)
  { }

  public boolean isReadOnly(int row, int column)
  {
  	// FlashRecoveryArea is read-only in every column; for other properties only the value column
  	// (1) is editable.
  	if (prop.equals("FlashRecoveryArea"))
  	{
  		return true;
  	}
  	else if (column == 1)
  	{
  		return false;
  	}
	else
		return true;

  }

  public void sort(int columnIndex, boolean isAscending)
  { }


  // sorting status per column
  private int[] sortingStatus = { 1, 1};

  // the column types
  public final int[] columnTypes = { 0, 0};


  public int getMaximumLength(int columnIndex)
  {
    // The instance column allows 10; the value column allows 30 for StandbyArchiveLocation and 10
    // otherwise; any other index allows 5.
    switch (columnIndex)
    {
    	case 0:
    		return 10;
    	case 1:
    		if (prop.equals("StandbyArchiveLocation"))
    		{
    			return 30;
    		}
    		else
    		{
    			return 10;
    		}
    	default:
    		return 5;
    }

  }
}
