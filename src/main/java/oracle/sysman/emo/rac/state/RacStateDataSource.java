/*
 * Supplies the rows and columns of the instance status table, one row per instance in the stored
 * SrvctlDatabaseInfo, showing instance name, a status icon, host name and a hidden instance ID
 * column. RacState creates it, sets its DBInfo from each status query and reads the DBInfo back,
 * so both share one object. Cell values come from getDataAt, except in the status column, whose
 * data is empty and whose icon comes from getImageAt.
 */
package oracle.sysman.emo.rac.state;

import java.util.ResourceBundle;

import oracle.sysman.db.rac.util.SrvctlDatabaseInfo;
import oracle.sysman.db.rac.util.SrvctlServiceInfo;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;

import org.apache.log4j.Category;

public class RacStateDataSource extends SimpleTableUIDataSource
{
  public static final int INSTNAMECOL = 0;
  public static final int STATUSCOL = 1;
  public static final int NODENAMECOL = 2;


  private String m_dbName;
  private SrvctlDatabaseInfo m_dbInfo;
  private SrvctlServiceInfo m_versInfo;
  private ResourceBundle m_comMsgBundle;
  private String m_targetName;  //db target name
  private String m_targetType;  //target type
  private String m_contextPath;


  public RacStateDataSource(ResourceBundle comMsgBundle)
  {
	  m_comMsgBundle = comMsgBundle;
	  // Starts at the first row; RacState.getSelectedInstIndexes reads this offset.
	  setIndexOfFirstVisibleRow(0);
  }


  /**
   * Column order must match INSTNAMECOL, STATUSCOL and NODENAMECOL; the last, empty ID gets no
   * localized header.
   */
  private static final String[] columnNameIDs =  {"INSTANCE_NAME", "CURRENT_STATUS", "HOST_NAME", "" };
  // text, image, text, hidden
  private static final int[] columnTypes = {0, 101, 0, 105};



  public String[] getColumnNames()
  {
	  String[] retVal = new String[columnNameIDs.length];
	  for(int i=0; i<columnNameIDs.length; i++)
	  {
      // The empty ID marks the hidden column, which is not looked up in the bundle.
      if( columnNameIDs[i].equals("") )
      {
        retVal[i] = "";
      }
      else
      {
        retVal[i] = m_comMsgBundle.getString(columnNameIDs[i]);
      }
	  }
	  return retVal;
  }


  public int getColumnCount()
  {
	  return columnNameIDs.length;
  }

  public int getRowCount()
  {
     if(m_dbInfo != null)
	 {
		// With no DBInfo, the table has no rows.
		return(m_dbInfo.getNumInstances());
	 }
	 return 0;
  }

  public int getColumnType(int col)
  {
	  // Indexes past the four columns throw from the array access.
	  return columnTypes[col];
  }


  public Object getDataAt(int row, int col)
  {
    if(col == INSTNAMECOL)
    {
      return(m_dbInfo.getInstanceName(row));
    }
    else if(col == NODENAMECOL)
    {
      return(m_dbInfo.getNodeName(row));
    }
    else if(col == STATUSCOL)
    {
      return "";
    }
    else
    {
      // The last column holds the instance ID, the same kind of ID that RacState.setMask resolves
      // to a row.
      if (col == (columnTypes.length-1))
      {
        return(m_dbInfo.getID(row));
      }
      else
      {
        return "";
      }
    }
  }

  public String getFormValueName(int row)
  {
    // Every row uses the same form field name, instid.
    return "instid";
  }


  /**
    For the 'Status' column, returns the path of the icon for the instance's current status.

    @return: - the icon path, or null for any other column.
   */
  public String getImageAt(int rowIndex, int colIndex)
  {
	  if(colIndex == STATUSCOL) {
		  return(getStatusImage(rowIndex));
	  }
	  else {
		  return(null);
	  }
  }

	public boolean isReadOnly(int rowindex, int colindex)
	{
    return true;
	}


	public String getUrlAt(int r, int col)
	{
		return null;
	}



  public String getStatusImage(int index)
  {
    // Stopped is checked first, then started; an instance in neither state gets the third icon.
    if(m_dbInfo.isInstStopped(index))
    {
      return "/em" + MetricUtil.getAvailShortIconSource(0);
    }
    else if(m_dbInfo.isInstStarted(index))
    {
      return "/em" + MetricUtil.getAvailShortIconSource(1);
    }
    else
    {
      return "/em" + MetricUtil.getAvailShortIconSource(6);
    }
  }

  public SrvctlDatabaseInfo getDBInfo()
  {
    return m_dbInfo;
  }

  public void setDBInfo(SrvctlDatabaseInfo info)
  {
    m_dbInfo = info;
  }

  public String getTargetName()
  {
    return m_targetName;
  }

  public void setTargetName(String name)
  {
    m_targetName = name;
  }

  public String getTargetType()
  {
    return m_targetType;
  }

  public void setTargetType(String type)
  {
    m_targetType = type;
  }

  public String getContextPath()
  {
    return m_contextPath;
  }

  public void setContextPath(String path)
  {
    m_contextPath = path;
  }

  private static Category s_log = Category.getInstance("em.rac.state");

}
