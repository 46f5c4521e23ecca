/*
 * Acts as the storage clause of a materialized view log but keeps no attributes of its own. Its
 * getters and setters read and write the storage attributes inside the segment attributes of the
 * parent MViewLog's current or original MViewLogAttributes. Changes made here therefore show up in
 * the parent's attributes and in the SQL built from them. When editing, initialize loads the
 * parent, then copies the current storage attributes into the original set as the baseline for
 * comparison.
 */
package oracle.sysman.emo.adm.schema.mvlog;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.schema.SchemaObjectStorageClause;
import oracle.sysman.emo.adm.schema.SchemaObjectStorageClauseAttributes;

public class MViewLogStorageClause extends SchemaObjectStorageClause
{
    /**
     * Empty because the current and original attributes live in the parent and are reached through
     * the accessors below.
     */
    protected void setCurrentAndOriginal()
    {
    }

    public ComponentAttributes getCurrentAttributes()
    {
        MViewLog mviewlog = (MViewLog)getParentAdminObject();
        MViewLogAttributes mviewlogattributes = (MViewLogAttributes)mviewlog.getCurrentAttributes();
        return mviewlogattributes.getSegmentAttributes().getStorageAttributes();
    }

    public ComponentAttributes getOriginalAttributes()
    {
        MViewLog mviewlog = (MViewLog)getParentAdminObject();
        MViewLogAttributes mviewlogattributes = (MViewLogAttributes)mviewlog.getOriginalAttributes();
        return mviewlogattributes.getSegmentAttributes().getStorageAttributes();
    }

    public void setCurrentAttributes(ComponentAttributes componentattributes)
    {
        MViewLog mviewlog = (MViewLog)getParentAdminObject();
        MViewLogAttributes mviewlogattributes = (MViewLogAttributes)mviewlog.getCurrentAttributes();
        mviewlogattributes.getSegmentAttributes().setStorageAttributes((SchemaObjectStorageClauseAttributes)componentattributes);
    }

    public void setOriginalAttributes(ComponentAttributes componentattributes)
    {
        MViewLog mviewlog = (MViewLog)getParentAdminObject();
        MViewLogAttributes mviewlogattributes = (MViewLogAttributes)mviewlog.getOriginalAttributes();
        mviewlogattributes.getSegmentAttributes().setStorageAttributes((SchemaObjectStorageClauseAttributes)componentattributes);
    }

    /**
     * Returns no initializer; initialize obtains values by initializing the parent instead.
     */
    public EMObjectInitializer getInitializer()
    {
        return null;
    }

    public void initialize()
    throws AdminObjectException
    {
        if(isEditing() && !isInitialized())
        {
            ((DBObject) getParentAdminObject()).initialize();
            // The clone is stored as the original, so current and original start out equal after
            // loading.
            ComponentAttributes componentattributes = (ComponentAttributes)getCurrentAttributes().clone();
            setOriginalAttributes(componentattributes);
            // Cleared after the copy so that loading does not count as a user modification.
            setModified(false);
            setInitialized(true);
        }
    }
}
