package oracle.sysman.emo.util.rec.bkpmgt;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.rec.BkpMgmtMsg;

/**
 *  Data source for information on Archived Logs.
 */

public class BkpMgmtLogDetDS extends BkpMgmtBaseDataSource
{

	// members
	// ---------------------------------------------------------------------------------
	protected String[] COLUMNNAMES = null; // data source column names (i18n)
	/**
	 * Nine columns, one per name in initColumnNames and in the same order.
	 */
	protected final static int COLUMNTYPES[] =
	{
	  0, 1,
	  1, 1,
	  1, 2,
	  2, 1,
	  1
	};  // what type each column is

	// static - column indexes, etc.
	// ---------------------------------------------------------------------------------
	protected static final int COL_COMPRESSION_RATE_INDEX = 7; // compression rate index

	// constructor
	// ---------------------------------------------------------------------------------
	/**
	*   Default constructor.
	*   @param  locale  the locale to use
	*/
	public BkpMgmtLogDetDS(
	  Locale  locale)
	{
		super();

		initColumnNames(locale);
		setColumnNames(COLUMNNAMES);
		setColumnTypes(COLUMNTYPES);
		setLocale(locale);
	}

	// methods
	// ---------------------------------------------------------------------------------
	/**
	* Indicates whether the column at the specified index is of the double type
	* @param   colIndex    the column index to use
	* @return  true if the column at the specified index is of the double type
	*          (e.g. for column compression rate)
	*/
	protected boolean  isColumnTypeDouble(
	  int colIndex)
	{
		// Only the compression rate column is treated as a double; every other column uses the
		// base type rules.
		return colIndex == COL_COMPRESSION_RATE_INDEX;
	}

	/**
	*  initialize column names
	*  @param  locale  the locale to use
	*/
	protected void  initColumnNames(
	  Locale  locale)
	{
		ResourceBundle      colNamesRB  =
		  ResourceBundle.getBundle(BkpMgmtMsg.class.getName(), locale);
		int     k = 0;
		// Nine keys are read, matching the nine entries in COLUMNTYPES.
		COLUMNNAMES = new String[COLUMNTYPES.length];
		COLUMNNAMES[k++] = colNamesRB.getString("CONTAINED_IN");
		COLUMNNAMES[k++] = colNamesRB.getString("CONTAINER_KEY");
		COLUMNNAMES[k++] = colNamesRB.getString("THREAD_NUMBER");
		COLUMNNAMES[k++] = colNamesRB.getString("SEQUENCE_NUMBER");
		COLUMNNAMES[k++] = colNamesRB.getString("SIZE");
		COLUMNNAMES[k++] = colNamesRB.getString("LOW_TIME");
		COLUMNNAMES[k++] = colNamesRB.getString("HIGH_TIME");
		COLUMNNAMES[k++] = colNamesRB.getString("COMPRESSION_RATE");
		COLUMNNAMES[k++] = colNamesRB.getString("RESETLOGS_SCN");
	}

} // class BkpMgmtLogDetDS
