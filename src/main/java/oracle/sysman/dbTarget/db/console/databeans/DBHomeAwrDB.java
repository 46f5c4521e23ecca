/*
 * Subclasses DBHomeBaseDB only to override getAlertData so that every call logs an error and
 * throws GetDataException; nothing else is overridden here.
 */
package oracle.sysman.dbTarget.db.console.databeans;

import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.GetDataException;

import org.apache.log4j.Category;

public class DBHomeAwrDB extends DBHomeBaseDB
{
    private static final Category m_log = Category.getInstance(DBHomeAwrDB.class);

    //////////////////////////////////////////////////////////////////
    // getAlertData() -- should never be called for AWR data beans
    //////////////////////////////////////////////////////////////////
    public DBHomeBaseDB.AlertData getAlertData() throws GetDataException
    {
       m_log.error("Invalid construction of this bean.");
       throw new GetDataException("Internal Error.  AWR Bean should never be used directly.");
    }
}
