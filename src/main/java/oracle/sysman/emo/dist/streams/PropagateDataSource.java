/*
 * Supplies a read-only table of propagations, with each row a Vector whose first five Strings are
 * name, source queue, source owner, destination queue and destination owner. The table starts
 * empty and is filled by populateData. Cells are passed through BeanUtils.prepForDisplay, and
 * headers come from a resource bundle cached per instance plus a fixed "Selected" sixth column.
 * PropagateUIDataSource, created lazily, wraps this object for display.
 */
package oracle.sysman.emo.dist.streams;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

import org.apache.log4j.Category;

public class PropagateDataSource extends AbstractTwoDDataSource
{
	private static final Category s_log = Category.getInstance("emo.streams");
	private String[] columnNameIDs = {
		"PN",
		"SRC_QUEUE",
		"SRC_QUEUE_OWNER",
		"DEST_QUEUE",
		"DEST_QUEUE_OWNER"
	};

	/**
	 * Six entries, one for each column counted by getColumnCount (five IDs plus the selection
	 * column).
	 */
	private static final int[] columnTypes = {
		0,
		0,
		0,
		0,
		0,
		105
	};

	private String[] columnNames = null;
	private PropagateUIDataSource uiDS = null;

	private Vector data = null;

	public PropagateDataSource(Locale locale) {
		super();
		setLocale(locale);
    initDataSource();
	}

	/**
	 * The caller's Vector becomes the backing list itself; resetData then empties that same
	 * vector.
	 */
	public void populateData(Vector vData) {
		data = vData;
	}

	public void resetData(){
		if (data != null && !data.isEmpty())
			data.removeAllElements();
	}


	public int getColumnType(int columnIndex)
		{
			return columnTypes[columnIndex];
		}


	private void initDataSource() {

		if (s_log.isDebugEnabled())
			s_log.debug("PropagateDataSource : initDataSource => IN");

		if (data == null)
			data = new Vector();

		if (s_log.isDebugEnabled())
			s_log.debug("PropagateDataSource : initDataSource => OUT");
	}

	public int getColumnCount()
	{
		return columnNameIDs.length+1;
	}

	public String[] getColumnNames()
	{
		//built once and cached

		if(columnNames == null )
		{
	    // Built once per instance; the bundle class is cached in the static field shared by all
	    // instances.
	    ResourceBundle messageBundle =  ResourceBundle.getBundle(
							   (strmSetupMsgClass == null
								  ? (strmSetupMsgClass = loadClass("oracle.sysman.db.rsc.streams.StrmSetupMsg"))
									: strmSetupMsgClass).getName(), getLocale()
						    );
	    columnNames = new String[6];
	    columnNames[0] = messageBundle.getString("PN");
	    columnNames[1] = messageBundle.getString("SRC_QUEUE");
			columnNames[2] = messageBundle.getString("SRC_QUEUE_OWNER");
	    columnNames[3] = messageBundle.getString("DEST_QUEUE");
			columnNames[4] = messageBundle.getString("DEST_QUEUE_OWNER");
			columnNames[5] = "Selected";
		}

		return columnNames;
	}

	public int getRowCount()
	{
		return data.size();
	}

	public Object getDataAt(int  row, int col)
	{
		Object x = "";

		// Out-of-range indexes and the selection column 5 fall through to the "" default.
		if (isValidColIndex(col) && isValidRowIndex(row))
		{
			// Each row must be a Vector with Strings at indexes 0..4, or the cast or get throws.
			Vector rowData = (Vector) data.get(row);
			switch (col)
			{
				case 0: x = BeanUtils.prepForDisplay((String) rowData.get(0));
					break;
				case 1: x = BeanUtils.prepForDisplay((String) rowData.get(1));
					break;
				case 2: x = BeanUtils.prepForDisplay((String) rowData.get(2));
					break;
				case 3: x = BeanUtils.prepForDisplay((String) rowData.get(3));
					break;
				case 4: x = BeanUtils.prepForDisplay((String) rowData.get(4));
					break;
			}
		}
		else
		{
			if (s_log.isDebugEnabled())
			{
				s_log.debug("Row Index : " + row);
				s_log.debug("Column Index : " + col);
			}
		}
		return x;
	}

	public PropagateUIDataSource getUIDataSource()
	{
		if(uiDS == null){

			uiDS = new PropagateUIDataSource(this);
	  }
	  return uiDS;
	}

	private boolean isValidRowIndex(int index)
	{
		return (index > -1) && (index  < data.size());

	}

	private boolean isValidColIndex (int index)
	{
		return (index > -1) && (index  < getColumnCount());
	}


	static Class strmSetupMsgClass;

	static Class loadClass(String className)
  {
	  try{
		  return Class.forName(className);
	  }catch(ClassNotFoundException ex){
		  throw new NoClassDefFoundError(ex.getMessage());
	  }
  }

}
