package oracle.sysman.emo.util.rec.bkpmgt;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.rec.BkpMgmtMsg;

/**
 *  Data source for information on Archived Logs.
 */

public class BkpMgmtPCLogDetDS extends BkpMgmtBaseDataSource
{

	// members
	// ---------------------------------------------------------------------------------
	protected String[] COLUMNNAMES = null; // data source column names (i18n)
	/**
	 * Eight columns, one per name in initColumnNames and in the same order.
	 */
	protected final static int COLUMNTYPES[] =
	{
	  1, 1,
	  1, 1,
	  2, 2,
	  2, 1
	};  // what type each column is

	// constructor
	// ---------------------------------------------------------------------------------
	/**
	*   Default constructor.
	*   @param  locale  the locale to use
	*/
	public BkpMgmtPCLogDetDS(
	  Locale locale)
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
	*  initialize column names
	*  @param  locale  the locale to use
	*/
	protected void  initColumnNames(
	  Locale  locale)
	{
		ResourceBundle      colNamesRB  =
		  ResourceBundle.getBundle(BkpMgmtMsg.class.getName(), locale);
		int     k = 0;
		// Eight keys are read, matching COLUMNTYPES, and initColumnNames must run before
		// setColumnNames.
		COLUMNNAMES = new String[COLUMNTYPES.length];
		COLUMNNAMES[k++] = colNamesRB.getString("COPY_KEY");
		COLUMNNAMES[k++] = colNamesRB.getString("THREAD_NUMBER");
		COLUMNNAMES[k++] = colNamesRB.getString("SEQUENCE_NUMBER");
		COLUMNNAMES[k++] = colNamesRB.getString("SIZE");
		COLUMNNAMES[k++] = colNamesRB.getString("COMPLETION_TIME");
		COLUMNNAMES[k++] = colNamesRB.getString("LOW_TIME");
		COLUMNNAMES[k++] = colNamesRB.getString("HIGH_TIME");
		COLUMNNAMES[k++] = colNamesRB.getString("RESETLOGS_SCN");
	}

} // class BkpMgmtPCLogDetDS
