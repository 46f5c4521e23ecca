package oracle.sysman.db.util.dbclone;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.util.cabo.BajaUtil;

/**
 * Publishes the database clone link to the CABO page and clears the clone bean cache on the session
 */
public class DBCloneData implements DBCloneConstants
{
    /**
     * Returns a dictionary with the clone wizard link under the key "DBCloneLink". It clears the
     * cached clone bean on the session as a side effect, so each page render starts the wizard
     * from a clean bean. The field and param arguments are not read.
     */
    public static DataObject getDBCloneLink(RenderingContext rc, String field, String param)
    {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);

        BajaRenderingContext.getPage(rc);

        DictionaryData dict     = new DictionaryData();
             
        // The link sends the resetECM event, which matches RESET_EVENT_ECM.
        dict.put("DBCloneLink", BajaUtil.getContextPath(bajaContext,"console/database/dbclone/dBClone?event=resetECM"));

        DBCloneBean.clearDBCloneBeanCache(bajaContext.getServletRequest().getSession());
        
        return dict; 
    }
}
