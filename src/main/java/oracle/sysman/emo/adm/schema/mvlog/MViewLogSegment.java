/*
 * Holds the segment attributes of a materialized view log, including its storage clause. The
 * storage clause is created on first request and tied to the parent MViewLog. Initialization runs
 * at most once, through the superclass.
 */
package oracle.sysman.emo.adm.schema.mvlog;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.sysman.emo.adm.schema.SchemaObjectSegment;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentAttributes;
import oracle.sysman.emo.adm.schema.SchemaObjectStorageClause;

public class MViewLogSegment extends SchemaObjectSegment
{
    public SchemaObjectStorageClause getStorageClause()
    {
        // Created lazily and set up with the parent, so its attributes resolve through that
        // object.
        if(m_storage == null)
        {
            m_storage = new MViewLogStorageClause();
            m_storage.setup((DBObject) getParentAdminObject());
        }
        return m_storage;
    }

    public void initialize()
    throws AdminObjectException
    {
        if(!isInitialized())
            super.initialize();
    }

    public EMObjectInitializer getInitializer()
    {
        // The database initializer is installed only for initialization type 0 but is returned for
        // any type, and tablespace editing is switched off on each call.
        if(((MViewLog)getParentAdminObject()).getInitializationType() == 0)
            setInitializer(DBMViewLogSegmentInitializer.getInstance());
        ((SchemaObjectSegmentAttributes)getCurrentAttributes()).setEditTblspcAvailable(false);
        return DBMViewLogSegmentInitializer.getInstance();
    }

    public EMObjectXmlInitializer getXmlInitializer()
    {
        return DBMViewLogSegmentXmlInitializer.instance();
    }
}
