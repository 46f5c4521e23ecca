package oracle.sysman.emo.util.rec.bkpmgt;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.rec.BkpMgmtMsg;

/**
 *  Data source for information on Incremental Data File Check Points.
 */

public class BkpMgmtICDFDetDS extends BkpMgmtBaseDataSource
{

	// members
	// ---------------------------------------------------------------------------------
	protected String[] COLUMNNAMES = null; // data source column names (i18n)
	/**
	 * Nine column types, one per name set in initColumnNames and in the same order; the array
	 * length sizes COLUMNNAMES.
	 */
	protected final static int COLUMNTYPES[] =
	{
		1, 1,
		0,
		0,
		2, 1,
		2, 2,
		1
	};  // what type each column is

	// constructor
	// ---------------------------------------------------------------------------------
	/**
	*   Default constructor.
	*   @param  locale  the locale to use.
	*/
	public BkpMgmtICDFDetDS(
	  Locale  locale)
	{
		super();

		// initColumnNames must run first, because COLUMNNAMES stays null until it does.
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
		// Nine keys are read below, one per entry in COLUMNTYPES; a missing key throws
		// MissingResourceException.
		COLUMNNAMES = new String[COLUMNTYPES.length];
		COLUMNNAMES[k++] = colNamesRB.getString("KEY");
		COLUMNNAMES[k++] = colNamesRB.getString("DATAFILE_NUMBER");
		COLUMNNAMES[k++] = colNamesRB.getString("NAME");
		COLUMNNAMES[k++] = colNamesRB.getString("SIZE");
		COLUMNNAMES[k++] = colNamesRB.getString("COMPLETION_TIME");
		COLUMNNAMES[k++] = colNamesRB.getString("CORRUPTIONS");
		COLUMNNAMES[k++] = colNamesRB.getString("FILE_CREATION_TIME");
		COLUMNNAMES[k++] = colNamesRB.getString("CHECKPOINT_TIME");
		COLUMNNAMES[k++] = colNamesRB.getString("FILE_CHECKPOINT_SCN");
	}

} // class BkpMgmtICDFDetDS
