package oracle.sysman.emo.util.rec.bkpmgt;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.rec.BkpMgmtMsg;

/**
 *  Data source for information on Incremental Control File Check Points.
 */

public class BkpMgmtICCFDetDS extends BkpMgmtBaseDataSource
{

	// members
	// ---------------------------------------------------------------------------------
	protected String[] COLUMNNAMES = null; // data source column names (i18n)
	/**
	 * One entry per column, in display order; its length also sizes COLUMNNAMES, so adding a
	 * column means adding both a type here and a name in initColumnNames. The numeric codes are
	 * interpreted by the base data source.
	 */
	protected final static int COLUMNTYPES[] =
	{
	  1, 0,
	  1, 2,
	  1, 2,
	  2, 1
	};  // what type each column is

	// constructor
	// ---------------------------------------------------------------------------------
	/**
	*   Default constructor.
	*   @param  locale  the locale to use.
	*/
	public BkpMgmtICCFDetDS(
	  Locale  locale)
	{
		super();

		// Names must be built before setColumnNames is called, since the field is null until
		// initColumnNames runs.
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
		// Eight names are filled below, matching the eight types; a mismatch would leave a null
		// name or throw ArrayIndexOutOfBoundsException.
		COLUMNNAMES = new String[COLUMNTYPES.length];
		COLUMNNAMES[k++] = colNamesRB.getString("KEY");
		COLUMNNAMES[k++] = colNamesRB.getString("NAME");
		COLUMNNAMES[k++] = colNamesRB.getString("SIZE");
		COLUMNNAMES[k++] = colNamesRB.getString("COMPLETION_TIME");
		COLUMNNAMES[k++] = colNamesRB.getString("CORRUPTIONS");
		COLUMNNAMES[k++] = colNamesRB.getString("FILE_CREATION_TIME");
		COLUMNNAMES[k++] = colNamesRB.getString("CHECKPOINT_TIME");
		COLUMNNAMES[k++] = colNamesRB.getString("FILE_CHECKPOINT_SCN");
	}

} // class BkpMgmtICCFDetDS
