/*
 * Table data source describing the columns for backup set details. The constructor loads localized
 * headings from the message bundle for the given locale, then passes the headings, the fixed
 * column types and the locale to the base class. The message class is resolved by name once and
 * cached in a static field shared by all instances.
 */
package oracle.sysman.emo.util.rec.bkpmgt;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Table data source for backup set details.
 */
public class BkpMgmtBSDetDS extends BkpMgmtBaseDataSource
{
    protected String[] COLUMNNAMES;
    /**
     * One type code for each column in display order. COLUMNNAMES is built to this array's length
     * and filled in the same order, so adding a column means changing both.
     */
    protected final static int[] COLUMNTYPES = {
        1,//BS Key
        1,//Pieces
        1,//Copies
        2,//Completion Time
        0, // Device Type
        1, //Size(Bytes)
        1, //Compression Ratio
        1, //Incremental Level
    };

    protected final static int COL_COMPRESSION_RATE_INDEX = 6;

    /**
     * Among the numeric columns, only index 6 (compression ratio) is reported as holding doubles.
     */
    protected boolean isColumnTypeDouble(int columnIndex){
	return (columnIndex == COL_COMPRESSION_RATE_INDEX);

    }

    public BkpMgmtBSDetDS(Locale locale) {
        // Must run before setColumnNames, because COLUMNNAMES is null until this fills it.
        initColumnNames(locale);
        setColumnNames(COLUMNNAMES);
        setColumnTypes(COLUMNTYPES);
        setLocale(locale);
    }

    protected void initColumnNames(Locale locale){
        Class cls;
        if (bkpMgmtMsgClass == null) {
            String cn = "oracle.sysman.db.rsc.rec.BkpMgmtMsg";
            bkpMgmtMsgClass = classForName(cn);
        }
        cls = bkpMgmtMsgClass;
        ResourceBundle r = ResourceBundle.getBundle(cls.getName(), locale);

        // resolve the localized column names from the resource bundle
        int i = 0;
        // Fills all eight slots; getString throws MissingResourceException if any key is missing
        // from the bundle.
        COLUMNNAMES = new String[COLUMNTYPES.length];
        COLUMNNAMES[i++] = r.getString("KEY");
        COLUMNNAMES[i++] = r.getString("PIECES");
        COLUMNNAMES[i++] = r.getString("COPIES");
        COLUMNNAMES[i++] = r.getString("COMPLETION_TIME");
        COLUMNNAMES[i++] = r.getString("DEVICES");
        COLUMNNAMES[i++] = r.getString("SIZE");
        COLUMNNAMES[i++] = r.getString("COMPRESSION_RATE");
        COLUMNNAMES[i++] = r.getString("INCREMENTAL_LEVEL");
    }


    static Class bkpMgmtMsgClass;
    static Class classForName(String cn){
        try{
            return Class.forName(cn);
        }catch(ClassNotFoundException e){
	    // Turns the checked exception into an Error, so the static helper needs no throws clause.
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
}
