package oracle.sysman.emo.adm.schema.utilities;

import oracle.sysman.emo.adm.schema.SchemaObjectSegmentAttributes;

/**
 * This class contains basic attributes that define or belong to a
 * LOB segment that should be displayed in the LOB segment properties
 * user interface. These attributes do not relate to the LOB object itself,
 * but the segment it occupies. These are the storage params and extent attributes.
 */
public class LobSegmentAttributes extends SchemaObjectSegmentAttributes
{
    /**
     * Private members which are returned when calling object's 
     * get methods
     */
    private String m_lobItem = "";
    /**
     * Never null; setters turn null and blank input into "", which the display code reads as
     * system-assigned.
     */
    private String m_segmentName    = "";
    private boolean m_bInRow = true;
    /**
     * Defaults to CACHE_OFF (2) from LobConst.
     */
    private byte  m_cache = 2;
    /**
     * -1 means unset, matching UNINITIALIZED.
     */
    private int m_chunk = -1;
    private short m_chunkUnit = 1;
    private int m_pctVersion = -1;
    private boolean m_bUseAllCreateAttr = true;
    private boolean m_bIncludeSegmentName = true;
    /**
     * Works together with the segment's own initialized flag; both gate the database load.
     */
    private boolean m_bAttrsInitialized = false; //Set once the segment attributes have been initialized
    
    public LobSegmentAttributes()
    {
    }
    
    /**
     * Get the LobItem full name, fully qualified
     * reference to the associated lob column
     * to which this lob segment corresponds
     *
     * @return the name of the fully qualified lob item
     */
    public String getLobItem()
    {
        return m_lobItem;
    }

    /**
     * Set the LobItem full name, fully qualified
     * reference to the associated lob column
     * to which this lob segment corresponds
     *
     * @param lobItem the name of the fully qualified lob item
     */
    public void setLobItem(String lobItem)
    {
        // Null or whitespace-only names are stored as "", so this value is never null.
        if (lobItem == null || lobItem.trim().length() == 0)
            lobItem = "";
        
        m_lobItem = lobItem;
    }

    /**
     * Get the SEGMENT_NAME.
     *
     * @return the SEGMENT_NAME
     */
    public String getSegmentName()
    {
        return m_segmentName;
    }

    /**
     * Set the SEGMENT_NAME.
     *
     * @param segName the SEGMENT_NAME
     */
    public void setSegmentName(String segName)
    {
        if (segName == null || segName.trim().length() == 0)
            segName = "";
        
        m_segmentName = segName;
    }

    /**
     * Get whether this lob is stored in row.
     *
     * @return whether this lob is stored in row
     */
    public boolean getStorageInRow()
    {
        return m_bInRow;
    }

    /**
     * Set whether this lob is stored in row.
     *
     * @param b whether this lob is stored in row
     */
    public void setStorageInRow(boolean b)
    {
        m_bInRow = b;
    }    
    
    /**
     * Get whether this lob is cache or not
     *
     * @return whether this lob is cache
     */
    public byte getCache()
    {
        return m_cache;
    }

    /**
     * Set the cache value of this lob
     *
     * @param b the cache value
     */
    public void setCache(byte b)
    {
        m_cache = b;
    }

    /**
     * Get the chunksize of this lob
     *
     * @return the chunk size
     */
    public int getChunk()
    {
        return m_chunk;
    }

    /**
     * Set the chunksize of this lob
     *
     * @param chunk the chunk size
     */
    public void setChunk(int chunk)
    {
        m_chunk = chunk;
    }

    /**
     * Get the chunk unit of this lob
     *
     * @return the chunk unit
     */
    public short getChunkUnit()
    {
        return m_chunkUnit;
    }

    /**
     * Set the chunk unit of this lob
     *
     * @param unit the chunk unit
     */
    public void setChunkUnit(short unit)
    {
        m_chunkUnit = unit;
    }

    /**
     * Get percent version of this lob
     *
     * @return the pctversion size
     */
    public int getPctVersion()
    {
        return m_pctVersion;
    }

    /**
     * Set the pctversion of this lob
     *
     * @param pctVersion the pctversion size
     */
    public void setPctVersion(int pctVersion)
    {
        m_pctVersion = pctVersion;
    }

    /**
     * Get whether include all create attrs or not
     *
     * @return the on-flag
     */
    public boolean getUseAllCreateAttr()
    {
        return m_bUseAllCreateAttr;
    }

    /**
     * Set whether include all create attrs or not
     *
     * @param the on-flag
     */
    public void setUseAllCreateAttr(boolean b)
    {
        m_bUseAllCreateAttr = b;
    }
    
    /**
     * Get whether include segmentname or not
     *
     * @return the on-flag
     */
    public boolean getIncludeSegmentName()
    {
        return m_bIncludeSegmentName;
    }

    /**
     * Set whether include segmentname or not
     *
     * @param the on-flag
     */
    public void setIncludeSegmentName(boolean b)
    {
        m_bIncludeSegmentName = b;
    }

    /**
     * Get whether attributes are initialized
     *
     * @return the on-flag
     */
    public boolean getAttrsInitialized()
    {
        return m_bAttrsInitialized;
    }

    /**
     * Set attributes are initialized
     *
     * @param the on-flag
     */
    public void setAttrsInitialized(boolean b)
    {
        m_bAttrsInitialized = b;
    }

}
