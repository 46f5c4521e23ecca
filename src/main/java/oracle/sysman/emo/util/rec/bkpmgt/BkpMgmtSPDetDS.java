/*
 * Builds localized headers for a three-column table whose order matches the columns of
 * BkpMgmtSQLList.getSPFileDetails, then passes headers, type codes and locale to the base data
 * source.
 */
package oracle.sysman.emo.util.rec.bkpmgt;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.rec.BkpMgmtMsg;

public class BkpMgmtSPDetDS extends BkpMgmtBaseDataSource 
{
	protected String[] COLUMNNAMES;
	protected static final int[] COLUMNTYPES = 
	{
			1, 2, 1
	};

	public BkpMgmtSPDetDS(Locale locale) 
    {
        super();
        
        // Runs before setColumnNames because COLUMNNAMES is null until it is filled here.
        initColumnNames(locale);
        setColumnNames(COLUMNNAMES);
        setColumnTypes(COLUMNTYPES);
        setLocale(locale);
    }

	 protected void initColumnNames(Locale locale) 
	 {
    	ResourceBundle rb = ResourceBundle.getBundle(BkpMgmtMsg.class.getName(),	locale);
    	int i = 0;
    	COLUMNNAMES = new String[COLUMNTYPES.length];
    	COLUMNNAMES[i++] = rb.getString("BACKUP_SET");
    	COLUMNNAMES[i++] = rb.getString("MODIFICATON_TIME");
    	COLUMNNAMES[i++] = rb.getString("SIZE");
	 }	
}
