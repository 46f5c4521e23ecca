package oracle.sysman.emo.adm.schema.utilities;

import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.adm.schema.SchemaObjectSegment;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentAttributes;

/**
 * The IOT overflow segments.
 */

public class IOTSegment extends SchemaObjectSegment
{
    private IOT m_parentIOT = null;

    /**
     * Creates the overflow segment of the given parent IOT
     *
     * @param parentIOT the parent admin object
     * @param parentIOTObj the parent IOT
     */
    public IOTSegment(SchemaObject parentIOT, IOT parentIOTObj) 
    {
        // The segment's current and original attributes live inside the parent IOT's attributes,
        // so the parent has to be set before any attribute access.
        setParentAdminObject(parentIOT);
        m_parentIOT = parentIOTObj;
    }
    
    /**
     * Returns the current attributes that describe this segment
     *
     * @return The Current attributes associated with this
     */
    public ComponentAttributes getCurrentAttributes()
    {
        // Never null, because the IOT attributes getter creates overflow attributes when none
        // exist.
        return ((IOTAttributes )m_parentIOT.getCurrentAttributes()).getOverflowAttrs();
    }

    /**
     * Sets the Current Attributes
     *
     * @param attrs The current attributes, may be null
     */
    public void setCurrentAttributes(ComponentAttributes attrs)
    {
        ((IOTAttributes )m_parentIOT.getCurrentAttributes()).setOverflowAttrs((SchemaObjectSegmentAttributes )attrs);
    }

    /**
     * Returns the Original attributes, this is null in an 
     * object creation context.
     *
     * @return The Original attributes for the maintainence of the 
     *         original values.
     */
    public ComponentAttributes getOriginalAttributes()
    {
        // Calls through the parent's original attributes without a null check, so this fails if
        // the parent has none.
        return ((IOTAttributes )m_parentIOT.getOriginalAttributes()).getOverflowAttrs();
    }

    /**
     * Sets the Original Attributes, for initialization purposes
     *
     * @param attrs The original attributes, may be null
     */
    public void setOriginalAttributes(ComponentAttributes attrs)
    {
        ((IOTAttributes )m_parentIOT.getOriginalAttributes()).setOverflowAttrs((SchemaObjectSegmentAttributes )attrs);
    }

    /**
     * Returns the parent IOT this is associate with
     *
     * @return parent IOT
     */
    public IOT getParentIOT()
    {
        return m_parentIOT;
    }

    /**
     * Sets the parent IOT this is associate with
     *
     * @param obj the parent IOT
     */
    public void setParentIOT(IOT obj)
    {
        m_parentIOT = obj;
    }

    /**
     * Resets necessary attributes when this is is moved to a new
     * tablespace
     *
     * @param tablespace the new tablespace
     */
    public void setTablespace(String tablespace)
    {
        // The storage reset only happens on a real change. getTablespace must not return null
        // here.
        if (getTablespace().equals(tablespace) == false)
        {
            storageNeedsInit();
            super.setTablespace(tablespace);
        }
    }
}
