package oracle.sysman.emo.util.rec.bkpmgt;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.rec.BkpMgmtMsg;

/**
 *  Data source for information on Permanent Control File Check Points.
 */

public class BkpMgmtPCCFDetDS extends BkpMgmtBaseDataSource
{

	// members
	// ---------------------------------------------------------------------------------
	protected String[] COLUMNNAMES = null; // data source column names (i18n)
	/**
	 * Seven columns, matching the seven names in initColumnNames and in the same order.
	 */
	protected final static int COLUMNTYPES[] =
	{
	  0, 0,
	  0, 2,
	  2, 2,
	  0
	};  // what type each column is

	// constructor
	// ---------------------------------------------------------------------------------
	/**
	 *   Default constructor.
	 *   @param  locale  the locale to use
	 */
	public BkpMgmtPCCFDetDS(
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
	*  initialize column names
	*  @param  locale  the locale to use
	*/
	protected void  initColumnNames(
	  Locale  locale)
	{
		ResourceBundle      colNamesRB  =
		  ResourceBundle.getBundle(BkpMgmtMsg.class.getName(), locale);
		int     k = 0;     // current column index
		// Seven keys are read below; the array length comes from COLUMNTYPES, so the two lists
		// must stay equal in size.
		COLUMNNAMES = new String[COLUMNTYPES.length];
		COLUMNNAMES[k++] = colNamesRB.getString("KEY");
		COLUMNNAMES[k++] = colNamesRB.getString("NAME");
		COLUMNNAMES[k++] = colNamesRB.getString("SIZE");
		COLUMNNAMES[k++] = colNamesRB.getString("COMPLETION_TIME");
		COLUMNNAMES[k++] = colNamesRB.getString("FILE_CREATION_TIME");
		COLUMNNAMES[k++] = colNamesRB.getString("CHECKPOINT_TIME");
		COLUMNNAMES[k++] = colNamesRB.getString("FILE_CHECKPOINT_SCN");
	}

} // class BkpMgmtPCCFDetDS
