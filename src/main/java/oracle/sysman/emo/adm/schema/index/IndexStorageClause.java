/*
 * Lets the storage clause editor read and write an index's storage settings. It keeps no copy of
 * its own: each getter and setter goes through the parent Index's current or original
 * IndexAttributes, down to the segment's storage attributes. The parent must be an Index whose
 * attributes are IndexAttributes, or the casts fail.
 */
package oracle.sysman.emo.adm.schema.index;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.schema.SchemaObjectStorageClause;
import oracle.sysman.emo.adm.schema.SchemaObjectStorageClauseAttributes;

public class IndexStorageClause extends SchemaObjectStorageClause
{
    protected void setCurrentAndOriginal()
    {
    }

    public ComponentAttributes getCurrentAttributes()
    {
        // Reads from the parent's current attributes, so changes made through the Index show up
        // here.
        return ((IndexAttributes)((Index)getParentAdminObject()).getCurrentAttributes()).getSegmentAttributes().getStorageAttributes();
    }

    public ComponentAttributes getOriginalAttributes()
    {
        return ((IndexAttributes)((Index)getParentAdminObject()).getOriginalAttributes()).getSegmentAttributes().getStorageAttributes();
    }

    public void setCurrentAttributes(ComponentAttributes attributes)
    {
        ((IndexAttributes)((Index)getParentAdminObject()).getCurrentAttributes()).getSegmentAttributes().setStorageAttributes((SchemaObjectStorageClauseAttributes)attributes);
    }

    public void setOriginalAttributes(ComponentAttributes attributes)
    {
        ((IndexAttributes)((Index)getParentAdminObject()).getOriginalAttributes()).getSegmentAttributes().setStorageAttributes((SchemaObjectStorageClauseAttributes)attributes);
    }

    public void initialize() throws AdminObjectException
    {
        // Runs only once and only when editing. It loads the parent first, so the current
        // attributes hold the stored values.
        if(isEditing() && !isInitialized())
        {
            ((DBObject)getParentAdminObject()).initialize();
            // Stores a clone of the loaded storage settings as the original, for later comparison
            // with the current ones.
            setOriginalAttributes((ComponentAttributes)getCurrentAttributes().clone());
            setModified(false);
            setInitialized(true);
        }
    }

    public EMObjectInitializer getInitializer()
    {
        // Returns null, since initialization is done by the parent Index.
        return null;
    }
}
