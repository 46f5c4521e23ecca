package oracle.sysman.emo.adm.schema.utilities;

import java.util.ResourceBundle;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.adm.schema.SchemaObjectSegment;

/**
 * This object is a collection of attributes that make up a SQL lob
 * segments, which are used as a utility object to describe LOB
 * segments. These segments in turn are found in LOB column objects.
 * <br> <br>
 */

public class LobSegment extends SchemaObjectSegment
{  
    private LobSegmentSQLGenerator m_lobSQLGenerator = null;
    private ResourceBundle m_dbMsgs = null;

    private boolean m_bLobNameDisabled = false;  //Used in disabling the LobName field

    /**
     * Creates the lob segment of the given parent object
     *
     * @param parentObj the parent object
     */
    public LobSegment(SchemaObject parentObj) 
    {
        setParentAdminObject(parentObj);

        //Bundle the NLS messages are fetched from
        m_dbMsgs = ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),parentObj.getLocale());
    }
    
    /**
     * Initializes the current and original attributes if
     * not already set.
     */
    protected void setCurrentAndOriginal()
    {
        // The casts only narrow the type and have no effect on the null tests.
        if ((LobSegmentAttributes )getCurrentAttributes() == null)
            setCurrentAttributes(new LobSegmentAttributes());
        
        if ((LobSegmentAttributes )getOriginalAttributes() == null)
            setOriginalAttributes(new LobSegmentAttributes());
    }

    /**
     * Returns the NLS msg for the given key
     */
    public String getNLSMsg(String key)
    {
        return m_dbMsgs.getString(key);
    }

    /**
     * Returns the SQL Generation Interface to be used for
     * generating this objects sql
     */
    public EMObjectSQLGenerator getSQLGenerator()
    {
        if (m_lobSQLGenerator == null)
            m_lobSQLGenerator = new LobSegmentSQLGenerator();

        return m_lobSQLGenerator;
    }
    
    public void initialize(boolean bCreation, boolean full) throws AdminObjectException
    {
        LobSegmentAttributes attrs = (LobSegmentAttributes )getCurrentAttributes();
        
        // Loads from the database only once, until storageNeedsInit clears both flags. Null
        // attributes skip the load silently.
        if (isInitialized() == false && attrs != null && attrs.getAttrsInitialized() == false)
        {
            super.initialize(bCreation, full);

            attrs.setAttrsInitialized(true);
        }
    }

    /**
     * Method called when something with the storage clause changes
     * such that no more attributes should be gotten from 
     * the database. 
     * <p>
     */
    public void storageNeedsInit()
    {
        LobSegmentAttributes atts = (LobSegmentAttributes )getCurrentAttributes();

        // Both flags are cleared, since initialize skips the load if either one is still set.
        setInitialized(false);
        // Throws if the current attributes are null.
        atts.setAttrsInitialized(false);
    }

    /**
     * Gets the segment name, or SYSTEM_ASSIGNED
     * 
     * @return the segment name
     */
    public String getSegmentName()
    {
        String ret = ((LobSegmentAttributes )getCurrentAttributes()).getSegmentName();

        //If it is empty put the NLS message for SYSTEM_ASSIGNED in the textinput, otherwise return nlsAdjusted name
        if (ret.equals(""))
            ret = getNLSMsg("SYSTEM_ASSIGNED");
        else
            ret = BeanUtils.prepForDisplay(ret);

        return ret;
    }

    /**
     * Sets the segment name or systemAssigned
     * 
     * @param segName the segment name
     */
    public void setSegmentName(String segName)
    {
        //The NLS SYSTEM_ASSIGNED text stands for an empty name
        if (segName.trim().equals(getNLSMsg("SYSTEM_ASSIGNED")))
            segName = "";
        
        ((LobSegmentAttributes )getCurrentAttributes()).setSegmentName(BeanUtils.prepForSQL(segName));
    }
    
    /**
     * Resets necessary attributes when this is is moved to a new
     * tablespace
     *
     * @param tablespace the new tablespace
     */
    public void setTablespace(String tablespace)
    {
        if (!getTablespace().equals(tablespace))
        {
            storageNeedsInit();
            super.setTablespace(tablespace);
        }
    }

    /**
     * Get whether this lob is stored in row
     *
     * @return whether this lob is stored in row
     */
    public boolean getStorageInRow()
    {
        return ((LobSegmentAttributes )getCurrentAttributes()).getStorageInRow();
    }
    
    /**
     * Set whether this lob is stored in row, unless the lob is disabled
     *
     * @param b whether this lob is stored in row
     */
    public void setStorageInRow(boolean b)
    {
        // A disabled LOB ignores the change without any notice.
        if(!isLobDisabled())
        {
            ((LobSegmentAttributes )getCurrentAttributes()).setStorageInRow(b);
        }
    }

    /**
     * Returns the Enum value of cache constant
     *
     * @return the value of cache
     */
    public byte getCache()
    {
        return ((LobSegmentAttributes )getCurrentAttributes()).getCache();
    }

    /**
     * Sets the enum value of cache constant
     */
    public void setCache(byte b)
    {
        ((LobSegmentAttributes )getCurrentAttributes()).setCache(b);
    }

    /**
     * Gets the chunk value for this lob
     *
     * @return the value
     */
    public String getChunk()
    {
        // The -1 sentinel is turned into display text by BeanUtils, and the setter reverses it.
        return BeanUtils.suppressValues(((LobSegmentAttributes )getCurrentAttributes()).getChunk());
    }

    /**
     * Sets the chunk value for this lob
     *
     */
    public void setChunk(String chunkTo)
    {
        int chunk = BeanUtils.suppressValues(chunkTo);
        ((LobSegmentAttributes )getCurrentAttributes()).setChunk(chunk);
    }

    /**
     * Get the unit of chunk
     *
     */
    public short getChunkUnit()
    {
        return ((LobSegmentAttributes )getCurrentAttributes()).getChunkUnit();
    }

    /**
     * Sets the chunk-unit value for this lob
     *
     */
    public void setChunkUnit(short unit)
    {
       ((LobSegmentAttributes )getCurrentAttributes()).setChunkUnit(unit);
    }

    /**
     * Get percent version value
     *
     * @return the value
     */
    public String getPctVersion()
    {
        return BeanUtils.suppressValues(((LobSegmentAttributes )getCurrentAttributes()).getPctVersion());
    }

    /**
     * Set percent version value
     *
     * @param pctVersion the value
     */
    public void setPctVersion(String pctVersion)
    {
        int newPctVersion = BeanUtils.suppressValues(pctVersion);
        ((LobSegmentAttributes )getCurrentAttributes()).setPctVersion(newPctVersion );
    }

    /**
     * Gets whether this is new or not
     *
     * @returns if the NEW flag is set
     */
    public boolean getNew()
    {
        return ((LobSegmentAttributes )getCurrentAttributes()).getNew();
    }

    /**
     * Sets the new flag for the segment 
     *
     * @param b whether this is new or not
     */
    public void setNew(boolean b)
    {
        ((LobSegmentAttributes )getCurrentAttributes()).setNew(b);
    }

    /**
     * Returns whether this lobItem is disabled or not
     *
     * @return if lob item is disabled
     */
    public boolean isLobDisabled()
    {
        return isDisabled();
    }

    /**
     * Returns whether lobname can be edited or not. Lobname is
     * disabled if (1) lob is disabled (2) LobName is not to be included in generated SQL
     *
     * @return the onBoolean
     */
    public boolean isLobNameDisabled()
    {
        return (m_bLobNameDisabled || isLobDisabled());
    }
    
    /**
     * Set lobname to be disabled or not
     *
     * @param the on flag
     */
    public void setLobNameDisabled(boolean b)
    {
        m_bLobNameDisabled = b;
    }

    /**
     * Class.forName failures come back as NoClassDefFoundError, so the constructor has no checked
     * exception to handle.
     */
    static Class loadClass(String name)
    {
        try {
            return Class.forName(name);
        } catch(ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }
    }

    static Class dbObjectMsgClass;

}
