/*
 * A shared single initializer for directive attributes: initialize only casts the attributes to
 * RsrcdirAttributes and loads nothing, so any other Attributes type throws a ClassCastException.
 */
package oracle.sysman.emo.adm.instance.rsrcdir;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;

public class DBRsrcdirInitializer extends EMObjectInitializer
{

    private static DBRsrcdirInitializer s_instance = null;

    public static DBRsrcdirInitializer getInstance()
    {
        if(s_instance == null)
            s_instance = new DBRsrcdirInitializer();
        return s_instance;
    }

    private DBRsrcdirInitializer()
    {
    }

    public void initialize(Attributes attributes, EMConnection conn)
        throws AdminObjectException
    {
        RsrcdirAttributes rsrcdirattributes = (RsrcdirAttributes)attributes;
    }
}
