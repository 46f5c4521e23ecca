/*
 * Variant of DBDatafileInitializer for release 8.0 with its own shared instance; it skips the
 * temp-file lookup and always marks the file as non-temporary.
 */
package oracle.sysman.emo.adm.storage.datafile;

import java.sql.SQLException;

import oracle.sysman.util.jdbc.EMConnection;

public class DBDatafileInitializer80 extends DBDatafileInitializer
{
    private static DBDatafileInitializer80 s_instance = null;

    /**
     * Hides the parent's static getInstance.
     */
    public static DBDatafileInitializer getInstance()
    {
        if (s_instance == null)
        {
            s_instance = new DBDatafileInitializer80();
        }
        return s_instance;
    }

    protected void checkForTempFiles(DatafileAttributes attr, EMConnection conn) throws SQLException
    {
        // Nothing to do in release 8.0
        attr.m_bTemp = false;
    }

}
