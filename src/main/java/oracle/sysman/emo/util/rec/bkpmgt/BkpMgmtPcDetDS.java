/*
 * Supplies localized headers and type codes for a nine-column backup piece table, in the same
 * order as the columns of BkpMgmtSQLList.getPieceDetails.
 */
package oracle.sysman.emo.util.rec.bkpmgt;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.rec.BkpMgmtMsg;

/**
 * Data source for the backup piece details table. It extends BkpMgmtBaseDataSource.
 */
public class BkpMgmtPcDetDS extends BkpMgmtBaseDataSource {
    protected String[] COLUMNNAMES;
	protected static final int[] COLUMNTYPES = {
			1, 0, 1, 1, 2, 0, 1, 0, 0
	};

    /**
     * Constructor
     * <br>This constructor internally calls initColumnNames()
     * 
     * @param locale
     */
    public BkpMgmtPcDetDS(Locale locale) {
        super();

        // Must come first: COLUMNNAMES stays null until this fills it, and setColumnNames reads it
        // on the next line.
        initColumnNames(locale);
        
        setColumnNames(COLUMNNAMES);
        setColumnTypes(COLUMNTYPES);
        setLocale(locale);
    }

    protected void initColumnNames(Locale locale) {
    	ResourceBundle rb = ResourceBundle.getBundle(BkpMgmtMsg.class.getName(),	locale);
    	int i = 0;
    	// Sized from COLUMNTYPES, so each of the nine keys below needs a matching type entry; a
    	// key missing from the bundle makes getString throw MissingResourceException.
    	COLUMNNAMES = new String[COLUMNTYPES.length];
    	COLUMNNAMES[i++] = rb.getString("BACKUP_SET");
    	COLUMNNAMES[i++] = rb.getString("TAG");
    	COLUMNNAMES[i++] = rb.getString("PIECE_NUMBER");
    	COLUMNNAMES[i++] = rb.getString("COPY_NUMBER");
    	COLUMNNAMES[i++] = rb.getString("COMPLETION_TIME");
    	COLUMNNAMES[i++] = rb.getString("DEVICE");
    	COLUMNNAMES[i++] = rb.getString("SIZE");
    	COLUMNNAMES[i++] = rb.getString("COMPRESSED");
    	COLUMNNAMES[i++] = rb.getString("NAME");
    }
}
