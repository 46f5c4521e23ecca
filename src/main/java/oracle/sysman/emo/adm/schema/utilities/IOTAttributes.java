package oracle.sysman.emo.adm.schema.utilities;

import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentAttributes;

/**
 * This class contains basic attributes that define or belong to an 
 * IOT that should be displayed in the IOT properties user interface. This
 * may be a subset of all of the parameters that make up an IOT.
 */
public class IOTAttributes extends ComponentAttributes 
{
    public IOTAttributes()
    {
    }

    /**
     * Cloneable override
     */
    public Object clone()
    {
        // Unused; the clone built from super.clone() is what is returned.
        // super.clone() shares the overflow attributes object, so it is replaced with its own
        // clone below to keep edits to the copy out of the original.
        IOTAttributes iotAttrs = (IOTAttributes )super.clone();
        
        // The getter creates empty overflow attributes when none exist, so after this check the
        // clone always carries its own overflow attributes object.
        if (iotAttrs.getOverflowAttrs() != null)
            iotAttrs.setOverflowAttrs((SchemaObjectSegmentAttributes )getOverflowAttrs().clone());

        return iotAttrs;
    }

    /**
     * Private members which are returned when calling object's 
     * get methods
     */
    private int m_pctThreshold = 50;
    /**
     * -1 means no compression; isCompress and the create SQL both test against this value.
     */
    private int m_compress = -1; 
    
    /* Used to show if there is overflow info, used in generating SQL as well
     * as in the attributes page
     */
    private boolean m_bOverflow = false;

    /**
     * Null or blank means no INCLUDING clause is written when the table is created.
     */
    private String m_includingCol = null;
    private SchemaObjectSegmentAttributes m_overflowAttrs = null;

    /* Mapping values:
     * 0 - NONE - no mapping clause 
     * 1 - MAPPING TABLE
     * 2 - NOMAPPING
     */
    private byte m_mapping = (byte )0;

    /**
     * Sets the pct threshold used when this IOT has overflow segments
     *
     * @param pctThreshold The threshold
     */
    public void setPctThreshold(int pctThreshold)
    {
        // Values outside 1 to 50 fall back to 50, the value the create SQL treats as default and
        // leaves out; for example 0 or 75 is stored as 50.
        if (pctThreshold < 1 || pctThreshold > 50)
        {
            pctThreshold = 50;
        }

        m_pctThreshold = pctThreshold;
    }

    /**
     * Gets the pct threshold used when this IOT has overflow segments
     *
     * @return The threshold
     */
    public int getPctThreshold()
    {
        return m_pctThreshold;
    }
    
    /**
     * Sets the 'compression' keycount for the iot object. This must be a
     * lessthan the total keys in the iot or -1 to disable compression.
     *
     * @param compress The number of keys compress.
     */
    public void setCompress(int compress)
    {
        m_compress = compress;
    }

    /**
     * Gets the 'compression' keycount for the iot object. This must be a
     * lessthan the total keys in the iot or -1 to disable compression.
     *
     * @return The number of keys compress.
     */
    public int getCompress()
    {
        return m_compress;
    }

    /**
     * Finds out if the object is compressed or not
     *
     * @return boolean indicating if it is compressed
     */
    public boolean isCompress()
    {
        // Any value other than -1 counts as compressed, including 0, although the create SQL
        // writes COMPRESS only for values above 0.
        return (getCompress() != -1);
    }

    /**
     * Sets if the compress boolean is true or not, if false then compress
     * description is set to UNINITIALIZED.
     *
     * @param compress The value to tell whether this is compressed or not
     */
    public void setCompress(boolean compress)
    {
        // Passing true changes nothing; the count has to be given through setCompress(int).
        if (compress == false)
            setCompress(-1);
    }

    /**
     * Gets the prefix length associated with this IOT. Setting the length
     * explicitly makes the table to be compressed.
     */
    public int getPrefixLength()
    {
        // The prefix length and the compression count share one field.
        return getCompress();
    }

    /**
     * Sets the prefix length associated with this IOT. Setting the length
     * explicitly makes the table to be compressed.
     */
    public void setPrefixLength(int prefixLength)
    {
        setCompress(prefixLength);
    }

    /**
     * Gets whether this IOT has an overflow segment
     *
     * @return True/False indicating this
     */
    public boolean getOverflow()
    {
        return m_bOverflow;
    }

    /**
     * Sets whether this IOT has an overflow segment or not
     *
     * @param bOverflow Does this IOT have an overflow segment
     */
    public void setOverflow(boolean bOverflow)
    {
        m_bOverflow = bOverflow;
    }

    /**
     * Return whether or not the overflow segment is new or not
     *
     * @return whether the associated overflow seg is new or not new
     */
    public boolean getNewOverflow()
    {
        // With no overflow attributes yet, the segment is reported as new.
        boolean r_bRet = true;

        if (m_overflowAttrs != null)
            r_bRet = m_overflowAttrs.getNew();

        return r_bRet;
    }
    
    /**
     * Set whether or not the overflow segment is new or not
     *
     * @param b whether the associated overflow seg is new or not new
     */
    public void setNewOverflow(boolean b)
    {
        //If overflow attrs are not init -- should be no need to set b/c default is new
        if (m_overflowAttrs != null)
            m_overflowAttrs.setNew(b);
    }

    /**
     * Get the column name in the non-primary key column list of IOT
     */
    public String getIncludingCol()
    {
        return m_includingCol;
    }
    
    /**
     * Set the column name in the non-primary key column list of IOT
     */
    public void setIncludingCol(String includingCol)
    {
        m_includingCol = includingCol;
    }
    
    /**
     * Returns the IOT segment attributes;
     *
     */
    public SchemaObjectSegmentAttributes getOverflowAttrs()
    {
        // Created lazily, so this getter never returns null, and calling it also creates the
        // attributes as a side effect.
        if (m_overflowAttrs == null)
            m_overflowAttrs = new SchemaObjectSegmentAttributes();
        
        return m_overflowAttrs;
    }

    /**
     * Sets that overflow segment attributes
     *
     * @param attrs The new attributes
     */
    public void setOverflowAttrs(SchemaObjectSegmentAttributes attrs)
    {
        m_overflowAttrs = attrs;
    }
    
    /**
     * Returns the MAPPING/NOMAPPING/NONE value from this object
     *
     * @return The value indicated
     */
    public byte getMapping()
    {
        return m_mapping;
    }

    /**
     * Set the MAPPING/NOMAPPING/NONE value from this object
     *
     * @param _mapping the value
     */
    public void setMapping(byte _mapping)
    {
        m_mapping = _mapping;
    }
}
