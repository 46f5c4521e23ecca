package oracle.sysman.emo.dist.streams;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

import org.apache.log4j.Category;

/**
 * Data Source Object to store and manage Schema name's
 *
 */
public class SchemaDataSource extends AbstractTwoDDataSource
{

	private static final Category s_log = Category
			.getInstance("emo.streams");

	/**
	 * Two named columns. getColumnCount adds one for the select box, giving 3, which matches the
	 * three entries in columnTypes.
	 */
	private String [] columnNameIDs =
	{"SCHEMA", "REMOVE"};

	private static final int [] columnTypes =
	{106, 102,
		105};

	private String [] columnNames = null;

	private SchemaUIDataSource uiDS = null;

	private Vector data = null; // acts as the datastore

	private String contextPath = null;

	private String targetName = null;

	private String targetType = null;

	// initial size of the vector object
	private int INITIAL_SIZE = 5;

	/**
	 * This is the number of rows add5Rows appends, so changing it changes that count despite the
	 * method name.
	 */
	private int INCREMENTAL_SIZE = 5;

	/**
	 * Create an Instance of the Data Source
	 *
	 * @param loc Locale object
	 * @param path The context path used for images etc.
	 * @param targetName Target for which schema is to be specified
	 * @param targetType target type
	 */
	public SchemaDataSource(Locale loc, String path, String targetName,
			String targetType)
	{
		contextPath = path;
		this.targetName = targetName;
		this.targetType = targetType;
		setLocale(loc);
		initDataSource();
	}


	/**
	 * Populate the data Store
	 *
	 * @param data The Vector containing all schema name's
	 */
	public void populateData(Vector data)
	{
		// The caller's Vector is kept by reference, so later row edits, deletes and resetData act
		// on that same Vector.
		this.data = data;
	}


	/**
	 * Return the populated data
	 *
	 * @return The populated data
	 */
	public Vector getPopulatedData()
	{
		return data;
	}


	/**
	 * Clear the internal Data Store.
	 */
	public void resetData()
	{
		// Clears in place rather than replacing the Vector, so the store stays non-null and keeps
		// its identity.
		if (data != null && !data.isEmpty())
		{
			data.removeAllElements();
		}
	}


	public int getColumnType(int index)
	{
		return columnTypes[index];
	}


	/**
	 * Deletes a row from the table
	 *
	 * @param row The row index which needs to be deleted
	 */
	public void deleteRow(int row)
	{
		// An out-of-range row throws ArrayIndexOutOfBoundsException.
		data.removeElementAt(row);
	}


	/**
	 * Saves a name which was entered in the LOV text box
	 *
	 * @param savedData Array containing the LOV Data
	 */
	public void saveLovData(String [] savedData)
	{
		final int length = savedData.length;
		if (s_log.isDebugEnabled())
		{
			for (int i = 0; i < length; i++)
			{
				s_log.debug("### SchemaDataSource saveData : " + savedData[i]);
			}
		}
		// The loop runs over the current row count, so savedData needs at least that many entries.
		// Extra entries are ignored.
		int size = data.size();
		for (int i = 0; i < size; i++)
			((LovObj) data.elementAt(i)).setName(savedData[i]);
		if (s_log.isDebugEnabled())
		{
			s_log.debug("SchemaDataSource :: saveData => OUT");
		}
	}


	/**
	 * Add 5 rows to the datastore
	 */
	public void add5Rows()
	{
		if (s_log.isDebugEnabled())
		{
			s_log.debug("SchemaDataSource :: add5Rows => IN");
		}
		// data can be null here only after populateData(null). In that case no rows are added.
		if (data != null)
		{
			for (int i = 0; i < INCREMENTAL_SIZE; i++)
				data.addElement(new LovObj());
		}
		if (s_log.isDebugEnabled())
		{
			s_log.debug("SchemaDataSource :: add5Rows => OUT");
		}
	}


	/**
	 * Initialize the data source. adds 5 rows to the data store
	 */
	private void initDataSource()
	{
		if (s_log.isDebugEnabled())
		{
			s_log.debug("SchemaDataSource : initDataSource => IN");
		}
		// A new store starts with five blank rows, so the table opens with five empty entries.
		if (data == null)
		{
			data = new Vector(INITIAL_SIZE);
			data.addElement(new LovObj());
			data.addElement(new LovObj());
			data.addElement(new LovObj());
			data.addElement(new LovObj());
			data.addElement(new LovObj());
		}
		if (s_log.isDebugEnabled())
		{
			s_log.debug("SchemaDataSource : initDataSource => OUT");
		}
	}


	public int getColumnCount()
	{
		// to take care of the 1 extra column which a Select Box
		return columnNameIDs.length + 1;
	}


	public String [] getColumnNames()
	{
		if (columnNames == null)
		{
			ResourceBundle rb = ResourceBundle.getBundle(
					((strmSetupMsgClass != null) ? strmSetupMsgClass
							: (strmSetupMsgClass = loadClass(
									"oracle.sysman.db.rsc.streams.StrmSetupMsg"))).getName(),
									getLocale());
			// The array is sized 3 to match getColumnCount. The last name labels the select-box
			// column and is not read from the bundle.
			columnNames = new String[3];
			columnNames[0] = rb.getString("SCHEMA");
			columnNames[1] = rb.getString("REMOVE");
			columnNames[2] = "Selected";
		}

		return columnNames;
	}


	/**
	 * @return false for the schema name column, true for all other columns
	 */
	public boolean isReadOnly(int row, int col)
	{
		// Only the schema name column is editable.
		return (col == 0) ? false : true;
	}


	public int getRowCount()
	{
		return data.size();
	}


	public Object getDataAt(int row, int column)
	{
		String returnValue = "";
		// An invalid index returns an empty string instead of throwing. Valid columns other than 0
		// also return an empty string.
		if (isValidColIndex(column) && isValidRowIndex(row))
		{
			LovObj lobjS = (LovObj) data.get(row);
			switch (column)
			{
			case 0:
				returnValue = BeanUtils.prepForDisplay(lobjS.getName());
				break;
			}
		}
		else
		{
			if (s_log.isDebugEnabled())
			{
				s_log.debug("Row Index : " + row);
				s_log.debug("Column Index : " + column);
			}
		}
		return returnValue;
	}


	public void setDataAt(int row, int column, Object value)
	{
		if (s_log.isDebugEnabled())
		{
			s_log.debug("SetDAta At : ");
			s_log.debug("Row : " + row + " Column : " + column);
		}
		// Unlike getDataAt, this does no bounds check, so a bad row throws. Writes to columns
		// other than 0 are ignored.
		LovObj ltemp = (LovObj) data.elementAt(row);
		switch (column)
		{
		case 0:
			ltemp.setName((String) value);
			break;
		}
	}


	public SchemaUIDataSource getUIDataSource()
	{
		// The UI source is created once and then reused, so it keeps the context path and target
		// given at first use.
		if (uiDS == null)
		{
			uiDS = new SchemaUIDataSource(this, contextPath, targetName,
					targetType);
		}
		return uiDS;
	}


	private boolean isValidRowIndex(int rowIndex)
	{
		return (rowIndex > -1) && (rowIndex < data.size());
	}


	private boolean isValidColIndex(int colIndex)
	{
		return (colIndex > -1) && (colIndex < getColumnCount());
	}

	static Class strmSetupMsgClass;

	static Class loadClass(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException classNotFoundException)
		{
			throw new NoClassDefFoundError(classNotFoundException.getMessage());
		}
	}
}
