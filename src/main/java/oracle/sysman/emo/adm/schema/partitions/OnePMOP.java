/*
 * Holds the settings for one partition maintenance operation: an integer opcode, up to three index
 * values, up to four partition attribute objects, a local index list and a set of option flags.
 * Constructors that take three or four partitions derive idx2 and idx3 from idx1, and every
 * constructor except the opcode-only one copies the first partition's name once at construction.
 * initLocalIndexList builds entries from name/value pairs and picks which partition's name and
 * tablespace to attach by opcode and the subpartition flag, so the matching part fields must be
 * set before it is called. setPlaceIndexes also switches updateIndexes on.
 */
package oracle.sysman.emo.adm.schema.partitions;

import java.util.ArrayList;

/**
 * class that serves as container for partition maintenance operation attributes.
 */
public class OnePMOP
{
    /**
     * Marker for "not set": idx1, idx2, idx3 and degree start at -1 when no value is given, and
     * their getters return -1 until a setter is called.
     */
    private static final int UNINITIALIZED = -1;
    
    /**
     * Selects the branch in initLocalIndexList; only the values 1, 2, 4 and 10 add entries there,
     * and any other value leaves the list empty.
     */
    private int m_opcode;
    private boolean m_bIsSub;                   // indicate if this partition is subpartition
    private boolean m_bIsTemp;                  // indicate if this partition is temporary
    /**
     * Copied from part1's name when the object is built ("" if that partition is null, null for
     * the opcode-only constructor); setPart1 does not refresh it.
     */
    private String m_currName;
    private int m_idx1;
    private int m_idx2;
    private int m_idx3;
    private OneDataPartitionAttributes m_part1; // partition data
    /**
     * part2 is filled by the two-, three- and four-partition constructors, part3 by the three- and
     * four-partition ones, part4 only by the four-partition ones; the rest stay null until their
     * setters are called.
     */
    private OneDataPartitionAttributes m_part2;
    private OneDataPartitionAttributes m_part3;
    private OneDataPartitionAttributes m_part4;
    /**
     * Raw list whose elements are read back as OneLocalIndexAttributes; null until
     * setLocalIndexList or initLocalIndexList supplies one.
     */
    private ArrayList m_localIndexList;
    /**
     * Defaults to true, and setPlaceIndexes(true) forces it back to true.
     */
    private boolean m_bUpdateIndexes;
    private boolean m_bPlaceIndexes;
    /**
     * Defaults to -1, while m_bDefaultDegree defaults to true; the two are set independently.
     */
    private int m_degree;
    private boolean m_bParallel;
    private boolean m_bDefaultDegree;
    private boolean m_bKeepSpace;
    /**
     * Defaults to true, unlike m_bKeepSpace, which defaults to false.
     */
    private boolean m_bKeepSpaceEnabled;
    private boolean m_bMappingTable;
    private boolean m_bRebuildOnline;
    private boolean m_bComputeStats;
    private boolean m_bExchangeIndexes;
    /**
     * Defaults to true; the other option flags below default to false.
     */
    private boolean m_bMapRows;
    private boolean m_bStoreExceptions;
    /**
     * Name of the exceptions table; null until set, and independent of m_bStoreExceptions.
     */
    private String m_exceptionsTable;
    
    /**
     * Opcode-only form: all indexes are -1, all partitions are null, and the partition name is
     * null rather than "".
     */
    public OnePMOP(int opcode) 
    {
        m_idx1 = UNINITIALIZED;
        m_idx2 = UNINITIALIZED;
        m_idx3 = UNINITIALIZED;
        m_part1 = null;
        m_part2 = null;
        m_part3 = null;
        m_part4 = null;
        m_bIsSub = false;
        m_bIsTemp = false;
        // Left null here, so getPartitionName returns null for objects built this way.
        m_currName = null;
        m_opcode = opcode;
        m_localIndexList = null;
        m_bUpdateIndexes = true;
        m_bPlaceIndexes = false;
        m_degree = UNINITIALIZED;
        m_bParallel = false;
        m_bDefaultDegree = true;
        m_bKeepSpace = false;
        m_bKeepSpaceEnabled = true;
        m_bMappingTable = false;
        m_bRebuildOnline = false;
        m_bComputeStats = false;
        m_bExchangeIndexes = false;
        m_bMapRows = true;
        m_bStoreExceptions = false;
        m_exceptionsTable = null;
    }

    /**
     * Single-partition form: only idx1 and part1 are taken from the arguments, and idx2 and idx3
     * stay -1.
     */
    public OnePMOP(int idx1, int opcode, OneDataPartitionAttributes part) 
    {
        m_idx1 = idx1;
        m_idx2 = UNINITIALIZED;
        m_idx3 = UNINITIALIZED;
        m_part1 = part;
        m_part2 = null;
        m_part3 = null;
        m_part4 = null;
        m_bIsSub = false;
        m_bIsTemp = false;
        // A null partition gives an empty name instead of a NullPointerException.
        m_currName = (part == null) ? "" : part.getPartitionName();
        m_opcode = opcode;
        m_localIndexList = null;
        m_bUpdateIndexes = true;
        m_bPlaceIndexes = false;
        m_degree = UNINITIALIZED;
        m_bParallel = false;
        m_bDefaultDegree = true;
        m_bKeepSpace = false;
        m_bKeepSpaceEnabled = true;
        m_bMappingTable = false;
        m_bRebuildOnline = false;
        m_bComputeStats = false;
        m_bExchangeIndexes = false;
        m_bMapRows = true;
        m_bStoreExceptions = false;
        m_exceptionsTable = null;
    }

    /**
     * Same as the single-partition form, except the subpartition flag comes from the caller.
     */
    public OnePMOP(int idx1, int opcode, OneDataPartitionAttributes part, boolean bIsSub) 
    {
        m_idx1 = idx1;
        m_idx2 = UNINITIALIZED;
        m_idx3 = UNINITIALIZED;
        m_part1 = part;
        m_part2 = null;
        m_part3 = null;
        m_part4 = null;
        m_bIsSub = bIsSub;
        m_bIsTemp = false;
        m_currName = (part == null) ? "" : part.getPartitionName();
        m_opcode = opcode;
        m_localIndexList = null;
        m_bUpdateIndexes = true;
        m_bPlaceIndexes = false;
        m_degree = UNINITIALIZED;
        m_bParallel = false;
        m_bDefaultDegree = true;
        m_bKeepSpace = false;
        m_bKeepSpaceEnabled = true;
        m_bMappingTable = false;
        m_bRebuildOnline = false;
        m_bComputeStats = false;
        m_bExchangeIndexes = false;
        m_bMapRows = true;
        m_bStoreExceptions = false;
        m_exceptionsTable = null;
    }

    /**
     * Two-partition form: idx2 and idx3 stay -1, and the name comes from part1.
     */
    public OnePMOP(int idx1, int opcode, 
                   OneDataPartitionAttributes part1,
                   OneDataPartitionAttributes part2) 
    {
        m_idx1 = idx1;
        m_idx2 = UNINITIALIZED;
        m_idx3 = UNINITIALIZED;
        m_part1 = part1;
        m_part2 = part2;
        m_part3 = null;
        m_part4 = null;
        m_bIsSub = false;
        m_bIsTemp = false;
        m_currName = (part1 == null) ? "" : part1.getPartitionName();
        m_opcode = opcode;
        m_localIndexList = null;
        m_bUpdateIndexes = true;
        m_bPlaceIndexes = false;
        m_degree = UNINITIALIZED;
        m_bParallel = false;
        m_bDefaultDegree = true;
        m_bKeepSpace = false;
        m_bKeepSpaceEnabled = true;
        m_bMappingTable = false;
        m_bRebuildOnline = false;
        m_bComputeStats = false;
        m_bExchangeIndexes = false;
        m_bMapRows = true;
        m_bStoreExceptions = false;
        m_exceptionsTable = null;
    }

    /**
     * Two-partition form with the subpartition flag taken from the caller.
     */
    public OnePMOP(int idx1, int opcode, 
                   OneDataPartitionAttributes part1,
                   OneDataPartitionAttributes part2, boolean bIsSub) 
    {
        m_idx1 = idx1;
        m_idx2 = UNINITIALIZED;
        m_idx3 = UNINITIALIZED;
        m_part1 = part1;
        m_part2 = part2;
        m_part3 = null;
        m_part4 = null;
        m_bIsSub = bIsSub;
        m_bIsTemp = false;
        m_currName = (part1 == null) ? "" : part1.getPartitionName();
        m_opcode = opcode;
        m_localIndexList = null;
        m_bUpdateIndexes = true;
        m_bPlaceIndexes = false;
        m_degree = UNINITIALIZED;
        m_bParallel = false;
        m_bDefaultDegree = true;
        m_bKeepSpace = false;
        m_bKeepSpaceEnabled = true;
        m_bMappingTable = false;
        m_bRebuildOnline = false;
        m_bComputeStats = false;
        m_bExchangeIndexes = false;
        m_bMapRows = true;
        m_bStoreExceptions = false;
        m_exceptionsTable = null;
    }

    /**
     * Three-partition form: idx2 and idx3 are not passed in but computed from idx1.
     */
    public OnePMOP(int idx1, int opcode, 
                   OneDataPartitionAttributes part1,
                   OneDataPartitionAttributes part2,
                   OneDataPartitionAttributes part3) 
    {
        m_idx1 = idx1;
        // idx2 is two below idx1 and idx3 one below; for idx1 = 5 this gives 3 and 4, and for idx1
        // = 1 it gives -1 and 0, so idx2 then equals the -1 marker.
        m_idx2 = m_idx1 - 2;
        m_idx3 = m_idx1 - 1;
        m_opcode = opcode;
        m_part1 = part1;
        m_currName = (part1 == null) ? "" : part1.getPartitionName();
        m_part2 = part2;
        m_part3 = part3;
        m_part4 = null;
        m_bIsSub = false;
        m_bIsTemp = false;
        m_localIndexList = null;
        m_bUpdateIndexes = true;
        m_bPlaceIndexes = false;
        m_degree = UNINITIALIZED;
        m_bParallel = false;
        m_bDefaultDegree = true;
        m_bKeepSpace = false;
        m_bKeepSpaceEnabled = true;
        m_bMappingTable = false;
        m_bRebuildOnline = false;
        m_bComputeStats = false;
        m_bExchangeIndexes = false;
        m_bMapRows = true;
        m_bStoreExceptions = false;
        m_exceptionsTable = null;
    }

    /**
     * Three-partition form with the subpartition flag; idx2 and idx3 are derived as idx1 - 2 and
     * idx1 - 1.
     */
    public OnePMOP(int idx1, int opcode, 
                   OneDataPartitionAttributes part1,
                   OneDataPartitionAttributes part2,
                   OneDataPartitionAttributes part3, boolean bIsSub) 
    {
        m_idx1 = idx1;
        m_idx2 = m_idx1 - 2;
        m_idx3 = m_idx1 - 1;
        m_opcode = opcode;
        m_part1 = part1;
        m_currName = (part1 == null) ? "" : part1.getPartitionName();
        m_part2 = part2;
        m_part3 = part3;
        m_part4 = null;
        m_bIsSub = bIsSub;
        m_bIsTemp = false;
        m_localIndexList = null;
        m_bUpdateIndexes = true;
        m_bPlaceIndexes = false;
        m_degree = UNINITIALIZED;
        m_bParallel = false;
        m_bDefaultDegree = true;
        m_bKeepSpace = false;
        m_bKeepSpaceEnabled = true;
        m_bMappingTable = false;
        m_bRebuildOnline = false;
        m_bComputeStats = false;
        m_bExchangeIndexes = false;
        m_bMapRows = true;
        m_bStoreExceptions = false;
        m_exceptionsTable = null;
    }

    /**
     * Four-partition form; only here and in the next constructor is part4 set, and idx2 and idx3
     * are derived from idx1 as above.
     */
    public OnePMOP(int idx1, int opcode, 
                   OneDataPartitionAttributes part1, 
                   OneDataPartitionAttributes part2,
                   OneDataPartitionAttributes part3, 
                   OneDataPartitionAttributes part4) 
    {
        m_idx1 = idx1;
        m_idx2 = m_idx1 - 2;
        m_idx3 = m_idx1 - 1;
        m_opcode = opcode;
        m_part1 = part1;
        m_currName = (part1 == null) ? "" : part1.getPartitionName();
        m_part2 = part2;
        m_part3 = part3;
        m_part4 = part4;
        m_bIsSub = false;
        m_bIsTemp = false;
        m_localIndexList = null;
        m_bUpdateIndexes = true;
        m_bPlaceIndexes = false;
        m_degree = UNINITIALIZED;
        m_bParallel = false;
        m_bDefaultDegree = true;
        m_bKeepSpace = false;
        m_bKeepSpaceEnabled = true;
        m_bMappingTable = false;
        m_bRebuildOnline = false;
        m_bComputeStats = false;
        m_bExchangeIndexes = false;
        m_bMapRows = true;
        m_bStoreExceptions = false;
        m_exceptionsTable = null;
    }

    /**
     * Four-partition form with the subpartition flag; the other fields take the same defaults as
     * the other constructors.
     */
    public OnePMOP(int idx1, int opcode, 
                   OneDataPartitionAttributes part1,
                   OneDataPartitionAttributes part2, 
                   OneDataPartitionAttributes part3,
                   OneDataPartitionAttributes part4, boolean bIsSub) 
    {
        m_idx1 = idx1;
        m_idx2 = m_idx1 - 2;
        m_idx3 = m_idx1 - 1;
        m_opcode = opcode;
        m_part1 = part1;
        m_currName = (part1 == null) ? "" : part1.getPartitionName();
        m_part2 = part2;
        m_part3 = part3;
        m_part4 = part4;
        m_bIsSub = bIsSub;
        m_bIsTemp = false;
        m_localIndexList = null;
        m_bUpdateIndexes = true;
        m_bPlaceIndexes = false;
        m_degree = UNINITIALIZED;
        m_bParallel = false;
        m_bDefaultDegree = true;
        m_bKeepSpace = false;
        m_bKeepSpaceEnabled = true;
        m_bMappingTable = false;
        m_bRebuildOnline = false;
        m_bComputeStats = false;
        m_bExchangeIndexes = false;
        m_bMapRows = true;
        m_bStoreExceptions = false;
        m_exceptionsTable = null;
    }

    public int getOpcode() 
    {
        return m_opcode;
    }

    public void setOpcode(int opcode) 
    {
        m_opcode = opcode;
    }

    public boolean isSub() 
    {
        return m_bIsSub;
    }

    public void setIsSub(boolean bIsSub) 
    {
        this.m_bIsSub = bIsSub;
    }

    public boolean isTemp() 
    {
        return m_bIsTemp;
    }

    public void setIsTemp(boolean bIsTemp) 
    {
        this.m_bIsTemp = bIsTemp;
    }

    public int getIdx1() 
    {
        return m_idx1;
    }

    /**
     * Changes only idx1; idx2 and idx3 keep the values derived at construction.
     */
    public void setIdx1(int idx1) 
    {
        this.m_idx1 = idx1;
    }

    public int getIdx2() 
    {
        return m_idx2;
    }

    public void setIdx2(int idx2) 
    {
        this.m_idx2 = idx2;
    }

    public int getIdx3() 
    {
        return m_idx3;
    }

    public void setIdx3(int idx3) 
    {
        this.m_idx3 = idx3;
    }

    public OneDataPartitionAttributes getPart1() 
    {
        return m_part1;
    }

    /**
     * Does not update the cached partition name returned by getPartitionName.
     */
    public void setPart1(OneDataPartitionAttributes part1) 
    {
        this.m_part1 = part1;
    }

    public OneDataPartitionAttributes getPart2() 
    {
        return m_part2;
    }

    public void setPart2(OneDataPartitionAttributes part2) 
    {
        this.m_part2 = part2;
    }

    public OneDataPartitionAttributes getPart3() 
    {
        return m_part3;
    }

    public void setPart3(OneDataPartitionAttributes part3) 
    {
        this.m_part3 = part3;
    }

    public OneDataPartitionAttributes getPart4() 
    {
        return m_part4;
    }

    public void setPart4(OneDataPartitionAttributes part4) 
    {
        this.m_part4 = part4;
    }

    /**
     * Returns the name captured at construction, not the current part1's name.
     */
    public String getPartitionName() 
    {
        return m_currName;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it are seen by this object.
     */
    public ArrayList getLocalIndexList() 
    {
        return m_localIndexList;
    }

    public void setLocalIndexList(ArrayList localIndexList) 
    {
        this.m_localIndexList = localIndexList;
    }

    /**
     * Returns null when the list is unset or idx is at or past its size; a negative idx still
     * reaches ArrayList.get and throws.
     */
    public OneLocalIndexAttributes getLocalIndexAt(int idx) 
    {
        if ((m_localIndexList != null) && (idx < m_localIndexList.size()))
            return (OneLocalIndexAttributes)m_localIndexList.get(idx);
        else
            return null;
    }
    
    /**
     * Reads inIndexList as alternating name and value strings, building entries only while the
     * stored list is empty, so a second call after entries were added does nothing. An odd-length
     * input throws on the last get(i+1), and a null input throws a NullPointerException.
     */
    public void initLocalIndexList(ArrayList inIndexList)
    {
        if (m_localIndexList == null)
        {
            // Creates the list on demand so that the size check below never sees null.
            m_localIndexList = new ArrayList(10);
        }
        //
        //make sure it is empty
        //
        if (m_localIndexList.size() == 0)
        {
            OneLocalIndexAttributes localIndex;
            int low = 0;
            if (m_opcode == 2)
            {
                low = 1;
            }
            // the list holds (name, value) pairs
            for (int i = 0; i < inIndexList.size(); i += 2)
            {
                // Runs once per pair because i steps by 2; for [A, x, B, y] it handles (A, x) and
                // then (B, y).
                switch (m_opcode)
                {
                // Attaches part3 for a subpartition and part4 otherwise, so that field must be
                // non-null or the call throws a NullPointerException.
                case 1:
                    if (m_bIsSub)
                    {
                        localIndex =  new OneLocalIndexAttributes((String) inIndexList.get(i),
                                                                   (String) inIndexList.get(i+1),
                                                                   m_part3.getPartitionName(), 
                                                                   m_part3.getTablespace());
                    }
                    else
                    {
                        localIndex =  new OneLocalIndexAttributes((String) inIndexList.get(i),
                                                                   (String) inIndexList.get(i+1),
                                                                   m_part4.getPartitionName(), 
                                                                   m_part4.getTablespace());
                    }
                    m_localIndexList.add(localIndex);
                    break;
                // Adds two entries per pair, one for part2 and one for part3; two input pairs
                // therefore give four entries.
                case 2:
                    localIndex =  new OneLocalIndexAttributes((String) inIndexList.get(i),
                                                               (String) inIndexList.get(i+1),
                                                               m_part2.getPartitionName(), 
                                                               m_part2.getTablespace());
                    m_localIndexList.add(localIndex);
                    localIndex =  new OneLocalIndexAttributes((String) inIndexList.get(i),
                                                               (String) inIndexList.get(i+1),
                                                               m_part3.getPartitionName(), 
                                                               m_part3.getTablespace());
                    m_localIndexList.add(localIndex);
                    break;
                // Attaches part2 only, with one entry per pair.
                case 4:
                    localIndex =  new OneLocalIndexAttributes((String) inIndexList.get(i),
                                                               (String) inIndexList.get(i+1),
                                                               m_part2.getPartitionName(), 
                                                               m_part2.getTablespace());
                    m_localIndexList.add(localIndex);
                break;
                // Attaches part2 for a subpartition and part1 otherwise.
                case 10:
                    if (m_bIsSub)
                    {
                        localIndex =  new OneLocalIndexAttributes((String) inIndexList.get(i),
                                                                   (String) inIndexList.get(i+1),
                                                                   m_part2.getPartitionName(), 
                                                                   m_part2.getTablespace());
                    }
                    else
                    {
                        localIndex =  new OneLocalIndexAttributes((String) inIndexList.get(i),
                                                                   (String) inIndexList.get(i+1),
                                                                   m_part1.getPartitionName(), 
                                                                   m_part1.getTablespace());
                    }
                    m_localIndexList.add(localIndex);
                    break;
                // Other opcodes add nothing, so the list stays empty and a later call will try
                // again.
                default:
                    break;
                }
            }
        }
    }
    
    public boolean getUpdateIndexes() 
    {
        return m_bUpdateIndexes;
    }

    public void setUpdateIndexes(boolean bUpdateIndexes) 
    {
        this.m_bUpdateIndexes = bUpdateIndexes;
    }

    public boolean getPlaceIndexes() 
    {
        return m_bPlaceIndexes;
    }

    /**
     * Setting true also forces updateIndexes to true; setting false leaves updateIndexes as it
     * was.
     */
    public void setPlaceIndexes(boolean bPlaceIndexes) 
    {
        this.m_bPlaceIndexes = bPlaceIndexes;
        if (bPlaceIndexes)
            this.m_bUpdateIndexes = true;
    }

    public int getDegree() 
    {
        return m_degree;
    }

    /**
     * Does not clear m_bDefaultDegree; callers must set that flag separately.
     */
    public void setDegree(int degree) 
    {
        this.m_degree = degree;
    }

    public boolean getParallel() 
    {
        return m_bParallel;
    }

    public void setParallel(boolean bParallel) 
    {
        this.m_bParallel = bParallel;
    }

    public boolean getDefaultDegree() 
    {
        return m_bDefaultDegree;
    }

    public void setDefaultDegree(boolean bDefaultDegree) 
    {
        this.m_bDefaultDegree = bDefaultDegree;
    }

    public boolean getKeepSpaceEnabled() 
    {
        return m_bKeepSpaceEnabled;
    }

    public void setKeepSpaceEnabled(boolean bKeepSpaceEnabled) 
    {
        this.m_bKeepSpaceEnabled = bKeepSpaceEnabled;
    }

    public boolean getKeepSpace() 
    {
        return m_bKeepSpace;
    }

    public void setKeepSpace(boolean bKeepSpace) 
    {
        this.m_bKeepSpace = bKeepSpace;
    }

    public boolean getMappingTable() 
    {
        return m_bMappingTable;
    }

    public void setMappingTable(boolean bMappingTable) 
    {
        this.m_bMappingTable = bMappingTable;
    }

    public boolean getRebuildOnline() 
    {
        return m_bRebuildOnline;
    }

    public void setRebuildOnline(boolean bRebuildOnline) 
    {
        this.m_bRebuildOnline = bRebuildOnline;
    }

    public boolean getComputeStats() 
    {
        return m_bComputeStats;
    }

    public void setComputeStats(boolean bComputeStats) 
    {
        this.m_bComputeStats = bComputeStats;
    }

    public boolean getExchangeIndexes() 
    {
        return m_bExchangeIndexes;
    }

    public void setExchangeIndexes(boolean bExchangeIndexes) 
    {
        this.m_bExchangeIndexes = bExchangeIndexes;
    }

    public boolean getMapRows() 
    {
        return m_bMapRows;
    }

    public void setMapRows(boolean bMapRows) 
    {
        this.m_bMapRows = bMapRows;
    }

    public boolean getStoreExceptions() 
    {
        return m_bStoreExceptions;
    }

    public void setStoreExceptions(boolean bStoreExceptions) 
    {
        this.m_bStoreExceptions = bStoreExceptions;
    }

    public String getExceptionsTable() 
    {
        return m_exceptionsTable;
    }

    public void setExceptionsTable(String exceptionsTable) 
    {
        this.m_exceptionsTable = exceptionsTable;
    }
}
