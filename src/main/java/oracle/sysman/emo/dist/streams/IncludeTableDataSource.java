/*
 * Backs an editable table of SubsetObject rows, each holding a table name and a subset condition.
 * It starts with five blank rows and grows five at a time through add5Rows. Cells are read through
 * getDataAt and written back either one cell at a time (setDataAt, table name only) or all rows at
 * once (saveLovData). Column headers come from a resource bundle and are cached per instance, with
 * a fixed "Selected" fourth column. A paired IncludeTableUIDataSource is created lazily and reads
 * the same row vector through this object.
 */
package oracle.sysman.emo.dist.streams;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

import org.apache.log4j.Category;

public class IncludeTableDataSource extends AbstractTwoDDataSource
{
	private static final Category s_log = Category.getInstance("emo.streams");
	private String[] columnNameIDs = {
		"TABLE",
		"SUB_COND",
		"REMOVE"
	};

	/**
	 * Holds one entry per column reported by getColumnCount: three named columns plus the
	 * selection column. getColumnType indexes it directly, so any index outside 0..3 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final int[] columnTypes = {
		106,
		0,
		102,
		105
	};

	private String[] columnNames = null;
	private IncludeTableUIDataSource uiDS = null;

	private Vector data = null;

	private String contextPath = null;
	private String targetName = null;
	private String targetType = null;

	/**
	 * These sizes are instance fields, not constants, and are read only by initDataSource and
	 * add5Rows.
	 */
	private int INITIAL_SIZE = 5;
	private int INCREMENTAL_SIZE = 5;


	public IncludeTableDataSource(Locale locale, String contextPath, String targetName, String targetType) {
		super();
		this.contextPath = contextPath;
		this.targetName = targetName;
		this.targetType = targetType;
		setLocale(locale);
		initDataSource();
	}

	/**
	 * The caller's Vector becomes the backing list itself, so resetData and deleteRow later change
	 * the caller's vector too. Passing null makes getRowCount and saveLovData throw
	 * NullPointerException, and makes add5Rows do nothing.
	 */
	public void populateData(Vector vData) {
		data = vData;
	}


	public Vector getPopulatedData(){
		return data;
	}

	public void resetData(){
		if (data != null && !data.isEmpty())
			data.removeAllElements();
	}


	/**
	 * Column 0, the table name, is limited to 27 characters; every other column is limited to 15.
	 */
	public int getMaximumLength(int columnIndex)
		{
			//Max Length
			if (columnIndex == 0)
				return 27;

			return 15;
		}


	public int getColumnType(int columnIndex)
		{
			return columnTypes[columnIndex];
		}

	public void deleteRow(int rowIndex)
		{
			// Rows after rowIndex shift up by one. An index outside 0..size-1 throws, because
			// there is no range check here.
			data.removeElementAt(rowIndex);
		}

	/**
	 * Loops over the current row count, not valuesArr.length. For example, after one add5Rows call
	 * there are 10 rows, so valuesArr needs at least 10 rows of at least 2 entries each, or an
	 * ArrayIndexOutOfBoundsException is thrown.
	 */
	public void saveLovData(String[][] valuesArr) {

		int size = valuesArr.length;
		if (s_log.isDebugEnabled())
		{
			for (int j = 0; j < size; j++) {
				s_log.debug("### IncludeTableDataSource saveData : " + valuesArr[j]);
			}
		}

		int dataSize = data.size();
		SubsetObject rData = null;
		for (int i = 0; i < dataSize; i++) {
			rData = (SubsetObject) data.elementAt(i);
			rData.setTabName(valuesArr[i][0]);
			rData.setCondition(valuesArr[i][1]);
		}

		if (s_log.isDebugEnabled())
			s_log.debug("IncludTableDataSource :: saveData => OUT");

	}

	public void add5Rows()
	{
		if (s_log.isDebugEnabled())
			s_log.debug("IncludeTableDataSource :: add5Rows => IN");

		// If data was set to null through populateData, no rows are added and the method returns
		// silently.
		if (data != null)
		{
			for (int i = 0; i < INCREMENTAL_SIZE; i++)
			{
				data.addElement(new SubsetObject());
			}
		}
		if (s_log.isDebugEnabled())
			s_log.debug("IncludeTableDataSource :: add5Rows => OUT");

	}

	//Starts with INITIAL_SIZE empty rows
	private void initDataSource() {

		if (s_log.isDebugEnabled())
			s_log.debug("IncludeTableDataSource : initDataSource => IN");

		// Only fills rows when no vector exists yet; at construction time data is always null, so
		// five blank SubsetObjects are created.
		if (data == null) {
			data = new Vector(INITIAL_SIZE);
			for (int i = 0; i < INITIAL_SIZE; i++)
			{
				data.addElement(new SubsetObject());
			}
		}

		if (s_log.isDebugEnabled())
			s_log.debug("IncludeTableDataSource : initDataSource => OUT");
	}

	public int getColumnCount()
	{
		// The +1 is the "Selected" column, which has no entry in columnNameIDs. The count is
		// therefore 4, matching columnTypes and columnNames.
		return columnNameIDs.length+1;
	}

	public String[] getColumnNames()
	{
		//built once and cached

		if(columnNames == null )
		{
	    // The class object is loaded once into the static strmSetupMsgClass and its name is used
	    // as the bundle base name. A missing bundle or key throws at this point.
	    ResourceBundle messageBundle =  ResourceBundle.getBundle(
							  (strmSetupMsgClass == null ? (strmSetupMsgClass = loadClass("oracle.sysman.db.rsc.streams.StrmSetupMsg")) : strmSetupMsgClass).getName(), getLocale()
						    );
	    columnNames = new String[4];
	    columnNames[0] = messageBundle.getString("TABLE");
	    columnNames[1] = messageBundle.getString("SUB_COND");
			columnNames[2] = messageBundle.getString("REMOVE");
			columnNames[3] = "Selected";
		}

		return columnNames;
	}

	public boolean isReadOnly(int rowIndex, int columnIndex)
	{

		//only the table and condition columns are editable
		if(columnIndex != 0 && columnIndex != 1)
			return true;
		else
			return false;
	}


	public int getRowCount()
	{
		return data.size();
	}

	public Object getDataAt(int  row, int col)
	{
		// Out-of-range indexes and columns 2 and 3 all return this empty string instead of
		// throwing.
		Object x = "";

		if (isValidColIndex(col) && isValidRowIndex(row))
		{
			SubsetObject rowData = (SubsetObject) data.get(row);
			switch (col)
			{
				case 0: x = BeanUtils.prepForDisplay(rowData.getTabName());
					break;
				case 1: x = rowData.getCondition();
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

	public void setDataAt(int  row, int col, Object data1)
	{
		if (s_log.isDebugEnabled())
		{
			s_log.debug("SetDAta At : ");
			s_log.debug("Row : " + row + " Column : " + col);
	  }

		// Unlike getDataAt, this has no range check, so a bad row throws. Only column 0 is stored;
		// values for every other column, including the condition, are ignored here and only reach
		// the row through saveLovData.
		SubsetObject rowData = (SubsetObject) data.elementAt(row);

		switch (col)
		{
			case 0: rowData.setTabName((String) data1);
				break;
		}
	}

	public IncludeTableUIDataSource getUIDataSource()
	{
		// Created at most once per instance, so every caller shares one UI wrapper bound to this
		// data source.
		if(uiDS == null){

			uiDS = new IncludeTableUIDataSource(this, contextPath, targetName, targetType);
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

	/**
	 * A ClassNotFoundException is rethrown as NoClassDefFoundError, so callers see an unchecked
	 * error rather than a checked exception.
	 */
	static Class loadClass(String className)
  {
	  try{
		  return Class.forName(className);
	  }catch(ClassNotFoundException ex){
		  throw new NoClassDefFoundError(ex.getMessage());
	  }
  }

}
