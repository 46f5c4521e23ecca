/*
 * Defines a six-column table whose headings are read from the BkpMgmtMsg bundle for the given
 * locale and whose types come from COLUMNTYPES. The single date column, index 2, is reformatted
 * from timestamp text as rows load, and no column is formatted as a double.
 */
package oracle.sysman.emo.util.rec.bkpmgt;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * This class defines the dataModel for a details backup management table
 *
 */

public class BkpMgmtCFDetDS extends BkpMgmtBaseDataSource
{
  protected String[] COLUMNNAMES;

  // column types: 0 string, 1 number, 2 date
  protected static final int[] COLUMNTYPES =	{ 	
	  																						0, 
	  																						1, 
                                               2, 
                                               1, 
                                               1,
                                               1};

  /**
   * Constructs table model and initializes the data
   * @param l  the locale used for column names and formatting
   */
  public BkpMgmtCFDetDS(Locale l)
  {
    super();
    // Must run before setColumnNames, which stores the array it fills. setLocale comes last and is
    // still in time, because the date format is created only while rows load.
    initColumnNames(l);
    this.setColumnNames(COLUMNNAMES);
    this.setColumnTypes(COLUMNTYPES);
    this.setLocale(l);
  }
  
  protected boolean isColumnTypeDouble(int i)
  {
  	return false;
  }

  protected void initColumnNames(Locale loc)
  {
  	ResourceBundle bundle = ResourceBundle.getBundle(
  	  	(bkpMgmtMsgClass == null ? (bkpMgmtMsgClass = loadClass("oracle.sysman.db.rsc.rec.BkpMgmtMsg")) : bkpMgmtMsgClass).getName(), loc );
    int ii = 0;
    // Sized from COLUMNTYPES so that names and types stay one to one; the labels are assigned in
    // the order of the types.
    COLUMNNAMES = new String[COLUMNTYPES.length];   
    COLUMNNAMES[ii++] = bundle.getString("CONTAINED_IN");
    COLUMNNAMES[ii++] = bundle.getString("CONTAINER_KEY");
    COLUMNNAMES[ii++] = bundle.getString("CHECKPOINT_TIME");
    COLUMNNAMES[ii++] = bundle.getString("SIZE");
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
