/*
 * Defines a twelve-column table whose headings are read from the BkpMgmtMsg bundle in the given
 * locale and whose types come from COLUMNTYPES. Columns 5 and 9 are dates, so their cells are
 * reformatted from timestamp text as rows load. Column 7 is also reported as a double, so its
 * cells go through formatDouble.
 */
package oracle.sysman.emo.util.rec.bkpmgt;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * This class defines the dataModel for the data file details backup management table
 *
 */
public class BkpMgmtDFDetDS extends BkpMgmtBaseDataSource
{
	protected String[] COLUMNNAMES;

	// column types: 0 string, 1 number, 2 date
	protected static final int[] COLUMNTYPES = 	{ 	1, 
																							0, 
			                          											1, 
                                        1,
                                        0, 
                                        2,
                                        1,
                                        1,
                                        1,
                                        2, 
                                        1, 
                                        1};
                                        
  /**
   * Matches the COMPRESSION_RATE heading at position 7. No data index map is set, so this is also
   * the index into each row array.
   */
  protected static final int COL_COMPRESSION_RATE_INDEX = 7;
  
  /**
   * Constructs table model and initializes the data
   * @param l  the locale used for column names and formatting
   */
	public BkpMgmtDFDetDS(Locale l)
  {
    super();
    // Fills COLUMNNAMES, which the next line stores. The bundle class is cached in this class's
    // own static field, separate from the other data sources.
    initColumnNames(l);
    this.setColumnNames(COLUMNNAMES);
    this.setColumnTypes(COLUMNTYPES);
    this.setLocale(l);
  }

	protected boolean isColumnTypeDouble(int i)
  {
  	// Column 7 is typed as a number, not a date, so createARowWrapper reaches this check for it
  	// and formats its cell with the locale.
  	return (BkpMgmtDFDetDS.COL_COMPRESSION_RATE_INDEX == i);
  }


  protected void initColumnNames(Locale loc)
  {
  	ResourceBundle bundle = ResourceBundle.getBundle( (bkpMgmtMsgClass == null ? (bkpMgmtMsgClass = loadClass("oracle.sysman.db.rsc.rec.BkpMgmtMsg")) : bkpMgmtMsgClass).getName(), loc);
    int ii = 0;    
    COLUMNNAMES = new String[COLUMNTYPES.length];
    COLUMNNAMES[ii++] = bundle.getString("DATAFILE_NUMBER");
    COLUMNNAMES[ii++] = bundle.getString("CONTAINED_IN");
    COLUMNNAMES[ii++] = bundle.getString("CONTAINER_KEY");
    COLUMNNAMES[ii++] = bundle.getString("SIZE");
    COLUMNNAMES[ii++] = bundle.getString("TABLESPACE");
    COLUMNNAMES[ii++] = bundle.getString("CHECKPOINT_TIME");
    COLUMNNAMES[ii++] = bundle.getString("INCREMENTAL_LEVEL");
    COLUMNNAMES[ii++] = bundle.getString("COMPRESSION_RATE");
    COLUMNNAMES[ii++] = bundle.getString("CORRUPTIONS");
    COLUMNNAMES[ii++] = bundle.getString("FILE_CREATION_TIME"); 
    COLUMNNAMES[ii++] = bundle.getString("FILE_CHECKPOINT_SCN");
    COLUMNNAMES[ii++] = bundle.getString("RESETLOGS_SCN");
  }

	// -------------------------------------------------------- [ vars ]
 	static Class bkpMgmtMsgClass;  
  
	// -------------------------------------------------------- [ static methods ]
	static Class loadClass(String s)
	{
		try
		{
			return Class.forName(s);
		}
		catch(ClassNotFoundException cnfe)
		{
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}  
  
}
