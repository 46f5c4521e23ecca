/*
 * Supplies the SQL generator for control files as one lazily created shared instance; its drop
 * method returns null, so it produces no drop statements.
 */
package oracle.sysman.emo.adm.storage.controlfile;

import java.util.Vector;

import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

public class ControlfileSQLGenerator extends DBObjectSQLGenerator
{
    private static ControlfileSQLGenerator s_instance = null;

    public static ControlfileSQLGenerator getInstance()
    {
        if ( s_instance == null) 
        {
            s_instance = new ControlfileSQLGenerator();
        }

        return s_instance;
    }

    public Vector getDropSQLs(DBObject attribs)
    {
        return null;
    }
}
