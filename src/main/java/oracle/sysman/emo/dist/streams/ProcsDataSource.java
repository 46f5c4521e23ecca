/*
 * Supplies a read-only table of processes, with each row a Vector whose first three Strings are
 * process name, queue and queue owner. The table starts empty and is filled by populateData. Cells
 * are passed through BeanUtils.prepForDisplay, and headers come from a resource bundle cached per
 * instance plus a fixed "Selected" column. ProcsUIDataSource, created lazily, wraps this object
 * and shows the process name in the selection column.
 */
package oracle.sysman.emo.dist.streams;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

import org.apache.log4j.Category;

public class ProcsDataSource extends AbstractTwoDDataSource
{
	private static final Category s_log = Category.getInstance("emo.streams");
	private String[] columnNameIDs = {
		"PN",
		"QUEUE",
		"QUEUE_OWNER"
	};

	/**
	 * Four entries, one for each column counted by getColumnCount; indexes outside 0..3 throw.
	 */
	private static final int[] columnTypes = {
		0,
		0,
		0,
		105
	};

	private String[] columnNames = null;
	private ProcsUIDataSource uiDS = null;

	private Vector data = null;

	public ProcsDataSource(Locale locale) {
		super();
		setLocale(locale);
    initDataSource();
	}

	/**
	 * The given Vector becomes the backing list, not a copy; null makes getRowCount throw
	 * NullPointerException.
	 */
	public void populateData(Vector vData) {
		data = vData;
	}

	/**
	 * Clears the shared vector in place, so a list passed to populateData is emptied for its owner
	 * as well.
	 */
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
			s_log.debug("ProcsDataSource : initDataSource => IN");

		if (data == null)
			data = new Vector();

		if (s_log.isDebugEnabled())
			s_log.debug("ProcsDataSource : initDataSource => OUT");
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
	    // The class is loaded once into the static field and its name is used as the bundle base
	    // name; a missing key throws MissingResourceException.
	    ResourceBundle messageBundle =  ResourceBundle.getBundle(
							   (strmSetupMsgClass == null
								  ? (strmSetupMsgClass = loadClass("oracle.sysman.db.rsc.streams.StrmSetupMsg"))
									: strmSetupMsgClass).getName(), getLocale()
						    );
	    columnNames = new String[4];
	    columnNames[0] = messageBundle.getString("PN");
	    columnNames[1] = messageBundle.getString("QUEUE");
			columnNames[2] = messageBundle.getString("QUEUE_OWNER");
			columnNames[3] = "Selected";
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

		// Out-of-range indexes and column 3 return "" rather than throwing.
		if (isValidColIndex(col) && isValidRowIndex(row))
		{
			// Each row must be a Vector holding Strings at indexes 0..2; any other shape throws
			// ClassCastException or ArrayIndexOutOfBoundsException.
			Vector rowData = (Vector) data.get(row);
			switch (col)
			{
				case 0: x = BeanUtils.prepForDisplay((String) rowData.get(0));
					break;
				case 1: x = BeanUtils.prepForDisplay((String) rowData.get(1));
					break;
				case 2: x = BeanUtils.prepForDisplay((String) rowData.get(2));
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

	public ProcsUIDataSource getUIDataSource()
	{
		if(uiDS == null){

			// Built on first request and reused afterwards.
			uiDS = new ProcsUIDataSource(this);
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
