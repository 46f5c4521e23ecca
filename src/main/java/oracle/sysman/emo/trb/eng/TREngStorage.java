/*
 * Holds optional physical storage attributes for a database segment, pairing every value with a
 * "set" flag so that an attribute never given is told apart from one given a default-looking
 * value. Each setter raises its flag, and clearing a flag resets the value to -999, null or false.
 * mergeFrom fills in only the attributes this object lacks, taking them from another instance.
 * Static builders turn the set attributes into SQL text fragments, and writeAttributes writes them
 * as indented keyword lines through TREngTurboReorg.writeLine.
 */
package oracle.sysman.emo.trb.eng;

import java.io.IOException;
import java.io.OutputStreamWriter;

import oracle.sysman.emo.cmu.CMUtilIntKOrMDiffValue;
import oracle.sysman.emo.cmu.CMUtilIntUnlimDiffValue;

public class TREngStorage 
{
  /**
   * Values compared against m_extentParametersFrom in writeAttributes; TABLESPACE_DEFAULT is the
   * starting value and writes no line.
   */
  public static final int TABLESPACE_DEFAULT  = 1;
  public static final int CURRENT             = 2;
  public static final int SPECIFIED           = 3;

  /**
   * Sentinel held by every int attribute while its flag is false, so an int getter returns -999
   * for an unset attribute and callers must check the matching flag first.
   */
  private static int UNSET_INT_VALUE = -999;

  private String                m_tablespace                = null;
  private boolean             m_tablespaceSet             = false;
  /**
   * Not covered by anySet or mergeFrom; read only by writeAttributes.
   */
  private int                 m_extentParametersFrom      = TABLESPACE_DEFAULT;
  /**
   * Object-valued extents are emitted through their toString(), so a set flag with a null value
   * makes the clause builders throw NullPointerException.
   */
  private CMUtilIntKOrMDiffValue      m_initialExtent             = null;
  private boolean             m_initialExtentSet          = false;
  private CMUtilIntKOrMDiffValue      m_nextExtent                = null;
  private boolean             m_nextExtentSet             = false;
  private int       m_percentIncrease           = UNSET_INT_VALUE;
  private boolean             m_percentIncreaseSet        = false;
  private int       m_minExtents                = UNSET_INT_VALUE;
  private boolean             m_minExtentsSet             = false;
  private CMUtilIntUnlimDiffValue      m_maxExtents                = null;
  private boolean             m_maxExtentsSet             = false;
  private int       m_freelists                 = UNSET_INT_VALUE;
  private boolean             m_freelistsSet              = false;
  private int       m_freelistGroups            = UNSET_INT_VALUE;
  private boolean             m_freelistGroupsSet         = false;
  private int       m_percentFree               = UNSET_INT_VALUE;
  private boolean             m_percentFreeSet            = false;
  private int       m_percentUsed               = UNSET_INT_VALUE;
  private boolean             m_percentUsedSet            = false;
  private int       m_iniTrans                  = UNSET_INT_VALUE;
  private boolean             m_iniTransSet               = false;
  private int       m_maxTrans                  = UNSET_INT_VALUE;
  private boolean             m_maxTransSet               = false;
  /**
   * Flag and value are independent: getCompressionEnabled() returns false both when compression
   * was set off and when it was never set.
   */
  private boolean             m_compressionEnabled = false;
  private boolean             m_compressionEnabledSet= false;
  /**
   * The prefix length alone is enough to produce a COMPRESS clause; see getCompressClause.
   */
  private int       m_compressionPrefixLength = UNSET_INT_VALUE;
  private boolean             m_compressionPrefixLengthSet= false;
  private int       m_percentThreshold = UNSET_INT_VALUE;
  private boolean             m_percentThresholdSet       = false;
  private String                m_includingColumn = null;
  private boolean             m_includingColumnSet        = false;
  private int       m_chunk            = UNSET_INT_VALUE;
  private boolean             m_chunkSet                  = false;
  private int       m_percentVersion   = UNSET_INT_VALUE;
  private boolean             m_percentVersionSet         = false;
  private boolean             m_storeInRow               = false;
  private boolean             m_storeInRowSet              = false;
  /**
   * Written by getSizeClause and writeAttributes but not included in getAllStorageSQL.
   */
  private CMUtilIntKOrMDiffValue m_size = null;
  private boolean             m_sizeSet = false;

  
  /**
   * Returns true if any of the twenty per-attribute flags is raised; m_extentParametersFrom is not
   * checked, so a non-default extent source alone still gives false.
   */
  boolean anySet(){
    if (m_tablespaceSet||
	m_initialExtentSet||
	m_nextExtentSet||
	m_percentIncreaseSet||
	m_minExtentsSet||
	m_maxExtentsSet||
	m_freelistsSet||
	m_freelistGroupsSet||
	m_percentFreeSet||
	m_percentUsedSet||
	m_iniTransSet||
	m_maxTransSet||
	m_compressionEnabledSet||
	m_compressionPrefixLengthSet||
	m_percentThresholdSet||
	m_includingColumnSet||
	m_chunkSet||
	m_percentVersionSet||
	m_storeInRowSet||
	m_sizeSet){
      return true;
      }
    return false;
  }

  public String getTablespace () { return m_tablespace; }

  /**
   * Raises the flag even when s is null, so a null tablespace still counts as set and is passed to
   * quotate by writeAttributes.
   */
  public void setTablespace (String s) 
   {
    setTablespaceSet(true);
    m_tablespace = s;
   }
  
  public boolean getTablespaceSet () { return m_tablespaceSet; }

  /**
   * Clearing wipes the value; passing true only raises the flag and keeps whatever value is held,
   * possibly null.
   */
  public void setTablespaceSet (boolean b) 
   { 
    if (!b)
     { 
      m_tablespace = null;
     }

    m_tablespaceSet = b; 
   }


  public CMUtilIntKOrMDiffValue getInitialExtent () { return m_initialExtent; }

  /**
   * The flag is raised before assignment; the reference is stored as given, so later changes to i
   * are seen here.
   */
  public void setInitialExtent (CMUtilIntKOrMDiffValue i) 
   { 
    setInitialExtentSet(true);
    m_initialExtent = i; 
   }
  
  public boolean getInitialExtentSet () { return m_initialExtentSet; }

  /**
   * Same pattern as the tablespace flag: false resets the extent to null, true leaves it
   * untouched.
   */
  public void setInitialExtentSet (boolean b) 
   {
    if (!b)
     {
      m_initialExtent = null;
     }

    m_initialExtentSet = b; 
   }
   


  public CMUtilIntKOrMDiffValue getNextExtent () { return m_nextExtent; }

  public void setNextExtent (CMUtilIntKOrMDiffValue i) 
   { 
    setNextExtentSet(true);
    m_nextExtent = i; 
   }
  
  public boolean getNextExtentSet () { return m_nextExtentSet; }

  public void setNextExtentSet (boolean b) 
   {
    if (!b)
     {
      m_nextExtent = null;
     }

    m_nextExtentSet = b; 
   }


  /**
   * Returns -999 while the flag is false.
   */
  public int getPercentIncrease () { return m_percentIncrease; }

  public void setPercentIncrease (int i) 
   { 
    setPercentIncreaseSet(true);
    m_percentIncrease = i; 
   }
  
  public boolean getPercentIncreaseSet () { return m_percentIncreaseSet; }

  /**
   * Calling this with true on a never-set attribute marks -999 as a real value, which the builders
   * would then emit as "PCTINCREASE -999".
   */
  public void setPercentIncreaseSet (boolean b) 
   {
    if (!b)
     {
      m_percentIncrease = UNSET_INT_VALUE;
     }

    m_percentIncreaseSet = b; 
   }
   

  public int getMinExtents () { return m_minExtents; }

  public void setMinExtents (int i) 
   { 
    setMinExtentsSet(true);
    m_minExtents = i; 
   }
  
  public boolean getMinExtentsSet () { return m_minExtentsSet; }

  public void setMinExtentsSet (boolean b) 
   {
    if (!b)
     {
      m_minExtents = UNSET_INT_VALUE;
     }

    m_minExtentsSet = b; 
   }
   

  public CMUtilIntUnlimDiffValue getMaxExtents () { return m_maxExtents; }

  public void setMaxExtents (CMUtilIntUnlimDiffValue i) 
   { 
    setMaxExtentsSet(true);
    m_maxExtents = i; 
   }
  
  public boolean getMaxExtentsSet () { return m_maxExtentsSet; }

  /**
   * Clearing resets to null rather than to -999, because the value is an object type.
   */
  public void setMaxExtentsSet (boolean b) 
   {
    if (!b)
     {
      m_maxExtents = null;
     }

    m_maxExtentsSet = b; 
   }
   


  public int getFreelists () { return m_freelists; }

  public void setFreelists (int i) 
   { 
    setFreelistsSet(true);
    m_freelists = i; 
   }
  
  public boolean getFreelistsSet () { return m_freelistsSet; }

  public void setFreelistsSet (boolean b) 
   {
    if (!b)
     {
      m_freelists = UNSET_INT_VALUE;
     }

    m_freelistsSet = b; 
   }
   


  public int getFreelistGroups () { return m_freelistGroups; }

  public void setFreelistGroups (int i) 
   { 
    setFreelistGroupsSet(true);
    m_freelistGroups = i; 
   }
  
  public boolean getFreelistGroupsSet () { return m_freelistGroupsSet; }

  public void setFreelistGroupsSet (boolean b) 
   {
    if (!b)
     {
      m_freelistGroups = UNSET_INT_VALUE;
     }

    m_freelistGroupsSet = b; 
   }


  public int getPercentFree () { return m_percentFree; }

  public void setPercentFree (int i) 
   { 
    setPercentFreeSet(true);
    m_percentFree = i; 
   }
  
  public boolean getPercentFreeSet () { return m_percentFreeSet; }

  public void setPercentFreeSet (boolean b) 
   {
    if (!b)
     {
      m_percentFree = UNSET_INT_VALUE;
     }

    m_percentFreeSet = b; 
   }
   


  public int getPercentUsed () { return m_percentUsed; }

  public void setPercentUsed (int i) 
   { 
    setPercentUsedSet(true);
    m_percentUsed = i; 
   }
  
  public boolean getPercentUsedSet () { return m_percentUsedSet; }

  public void setPercentUsedSet (boolean b) 
   {
    if (!b)
     {
      m_percentUsed = UNSET_INT_VALUE;
     }

    m_percentUsedSet = b; 
   }
   


  public int getIniTrans () { return m_iniTrans; }

  public void setIniTrans (int i) 
   { 
    setIniTransSet(true);
    m_iniTrans = i; 
   }
  
  public boolean getIniTransSet () { return m_iniTransSet; }

  public void setIniTransSet (boolean b) 
   {
    if (!b)
     {
      m_iniTrans = UNSET_INT_VALUE;
     }

    m_iniTransSet = b; 
   }
   


  public int getMaxTrans () { return m_maxTrans; }

  public void setMaxTrans (int i) 
   { 
    setMaxTransSet(true);
    m_maxTrans = i; 
   }
  
  public boolean getMaxTransSet () { return m_maxTransSet; }

  public void setMaxTransSet (boolean b) 
   {
    if (!b)
     {
      m_maxTrans = UNSET_INT_VALUE;
     }

    m_maxTransSet = b; 
   }
   

  public boolean getCompressionEnabled () { return m_compressionEnabled; }

  public void setCompressionEnabled (boolean enabled) 
   { 
    setCompressionEnabledSet(true);
    m_compressionEnabled = enabled; 
   }
  
  public boolean getCompressionEnabledSet () { return m_compressionEnabledSet; }

  /**
   * Clearing restores false so an unset flag and a false value read the same through the getter.
   */
  public void setCompressionEnabledSet (boolean b) 
   {
    if (!b)
     {
      m_compressionEnabled = false;
     }

    m_compressionEnabledSet = b; 
   }
   
  
  public int getCompressionPrefixLength () { return m_compressionPrefixLength; }

  public void setCompressionPrefixLength (int i) 
   { 
    setCompressionPrefixLengthSet(true);
    m_compressionPrefixLength = i; 
   }
  
  public boolean getCompressionPrefixLengthSet () { return m_compressionPrefixLengthSet; }

  public void setCompressionPrefixLengthSet (boolean b) 
   {
    if (!b)
     {
      m_compressionPrefixLength = UNSET_INT_VALUE;
     }

    m_compressionPrefixLengthSet = b; 
   }
   
  public int getPercentThreshold () { return m_percentThreshold; }

  public void setPercentThreshold (int i) 
   { 
    setPercentThresholdSet(true);
    m_percentThreshold = i; 
   }
  
  public boolean getPercentThresholdSet () { return m_percentThresholdSet; }

  /**
   * PCTTHRESHOLD is emitted only by the index-organized table clause.
   */
  public void setPercentThresholdSet (boolean b) 
   {
    if (!b)
     {
      m_percentThreshold = UNSET_INT_VALUE;
     }

    m_percentThresholdSet = b; 
   }


  public String getIncludingColumn () { return m_includingColumn; }

  public void setIncludingColumn (String s) 
   { 
    setIncludingColumnSet(true);
    m_includingColumn = s; 
   }

  
  public boolean getIncludingColumnSet () { return m_includingColumnSet; }

  /**
   * Clearing resets the column name to null; a set name goes through quotate when emitted.
   */
  public void setIncludingColumnSet (boolean b) 
   {
    if (!b)
     {
      m_includingColumn = null;
     }

    m_includingColumnSet = b; 
   }

  public int getChunk () { return m_chunk; }
  
  public void setChunk (int i) 
  { 
    setChunkSet(true);
    m_chunk = i; 
  }
  
  public boolean getChunkSet () { return m_chunkSet; }
  
  /**
   * CHUNK and PCTVERSION below are emitted only in the LOB parameters clause.
   */
  public void setChunkSet (boolean b) 
  {
    if (!b)
    {
      m_chunk = UNSET_INT_VALUE;
    }
    
    m_chunkSet = b; 
  }
  
  public int getPercentVersion () { return m_percentVersion; }
  
  public void setPercentVersion (int i) 
  { 
    setPercentVersionSet(true);
    m_percentVersion = i; 
  }
  
  public boolean getPercentVersionSet () { return m_percentVersionSet; }
  
  public void setPercentVersionSet (boolean b) 
  {
    if (!b)
    {
      m_percentVersion = UNSET_INT_VALUE;
    }
    
    m_percentVersionSet = b; 
  }


  public boolean getStoreInRow () { return m_storeInRow; }
  
  public void setStoreInRow (boolean enable) 
  { 
    setStoreInRowSet(true);
    m_storeInRow = enable; 
  }
  
  public boolean getStoreInRowSet () { return m_storeInRowSet; }
  
  /**
   * Resets to false, so the getter cannot tell DISABLE from never set; check the flag first.
   */
  public void setStoreInRowSet (boolean b) 
  {
    if (!b)
    {
      m_storeInRow = false;
    }
    
    m_storeInRowSet = b; 
  }


  public CMUtilIntKOrMDiffValue getSize() { return m_size; }

  public void setSize (CMUtilIntKOrMDiffValue s) 
  {
    setSizeSet(true);
    m_size = s;
  }
  
  public boolean getSizeSet () { return m_sizeSet; }
  
  /**
   * Clearing resets the size object to null.
   */
  public void setSizeSet (boolean b) 
  {
    if (!b)
    {
      m_size = null;
    }
    
    m_sizeSet = b; 
  }

  /**
   * Copies each attribute from source only where this object's flag is false and source's flag is
   * true, so values already set here always win. For example, target PCTFREE 10 with source
   * PCTFREE 20 and PCTUSED 40 gives PCTFREE 10 and PCTUSED 40. Object values are shared by
   * reference, not cloned, and a null source throws NullPointerException. m_extentParametersFrom
   * is not merged.
   */
  public void mergeFrom(TREngStorage source)
  {
    if (!getTablespaceSet() && source.getTablespaceSet())
    {
      setTablespace(source.getTablespace());
    }
    
    if (!getInitialExtentSet() && source.getInitialExtentSet())
    {
      setInitialExtent(source.getInitialExtent());
    }
   
    if (!getNextExtentSet() && source.getNextExtentSet())
    {
      setNextExtent(source.getNextExtent());
    }
    
    // Each step goes through the public setter, which also raises this object's flag for the
    // copied attribute.
    if (!getPercentIncreaseSet() && source.getPercentIncreaseSet())
    {
      setPercentIncrease(source.getPercentIncrease());
    }
    
    if (!getMinExtentsSet() && source.getMinExtentsSet())
    {
      setMinExtents(source.getMinExtents());
    }
     
    if (!getMaxExtentsSet() && source.getMaxExtentsSet())
    {
      setMaxExtents(source.getMaxExtents());
    }
    
    if (!getFreelistsSet() && source.getFreelistsSet())
    {
      setFreelists(source.getFreelists());
    }
    
     
    if (!getFreelistGroupsSet() && source.getFreelistGroupsSet())
    {
      setFreelistGroups(source.getFreelistGroups());
    }
    
    if (!getPercentFreeSet() && source.getPercentFreeSet())
    {
      setPercentFree(source.getPercentFree());
    }
    
    if (!getPercentUsedSet() && source.getPercentUsedSet())
    {
      setPercentUsed(source.getPercentUsed());
    }
    
    // Compression enabled and prefix length merge separately, so the result can mix one field from
    // each object.
    if (!getCompressionEnabledSet() && source.getCompressionEnabledSet())
    {
      setCompressionEnabled(source.getCompressionEnabled());
    }
    
    if (!getCompressionPrefixLengthSet() && source.getCompressionPrefixLengthSet())
    {
      setCompressionPrefixLength(source.getCompressionPrefixLength());
    }
    
    if (!getPercentThresholdSet () && source.getPercentThresholdSet())
    {
      setPercentThreshold(source.getPercentThreshold());
    }
    
    if (!getIncludingColumnSet () && source.getIncludingColumnSet())
    {
      setIncludingColumn(source.getIncludingColumn());
    }

    if (!getChunkSet () && source.getChunkSet())
    {
      setChunk(source.getChunk());
    }

    if (!getPercentVersionSet () && source.getPercentVersionSet())
    {
      setPercentVersion(source.getPercentVersion());
    }

    if (!getStoreInRowSet () && source.getStoreInRowSet())
    {
      setStoreInRow(source.getStoreInRow());
    }

   
    if (!getSizeSet() && source.getSizeSet())
    {
      setSize(source.getSize());
    }
    
    if (!getIniTransSet() && source.getIniTransSet())
    {
      setIniTrans(source.getIniTrans());
    }
   
    
    if (!getMaxTransSet() && source.getMaxTransSet())
    {
      setMaxTrans(source.getMaxTrans());
    }
  }     
  
  /**
   * Concatenates the physical-attributes, index-organized-table and LOB clauses in that order; the
   * SIZE clause and tablespace are not included.
   */
  String getAllStorageSQL()
  {
    return TREngStorage.getAllStorageSQL(this);
  }
  
  /**
   * Only the physical-attributes builder checks for null; the other two dereference storage
   * directly, so a null argument throws NullPointerException.
   */
  static String getAllStorageSQL(TREngStorage storage)
  {
    StringBuffer buffer = new StringBuffer(500);
    
    buffer.append(getPhysicalAttributesClause(storage));
    buffer.append(getIndexOrganizedTableClause(storage));
    buffer.append(getLOBSpecificParametersClause(storage));
    
    return buffer.toString();
  }
  
  String getPhysicalAttributesClause()
  {
    return getPhysicalAttributesClause(this);
  }
  
  /**
   * Emits PCTFREE, PCTUSED, INITRANS and MAXTRANS in that fixed order, then the nested STORAGE
   * clause. Every fragment starts with a space so pieces join without separators: PCTFREE 10 plus
   * an initial extent whose toString() is 64K yields " PCTFREE 10 STORAGE ( INITIAL 64K)". A null
   * storage gives an empty string.
   */
  static String getPhysicalAttributesClause(TREngStorage storage)
  {
    StringBuffer buffer = new StringBuffer(500);
    
    if (storage != null)
    {
      if (storage.getPercentFreeSet())
	  {
	    buffer.append(" PCTFREE ");
	    buffer.append(storage.getPercentFree());
	  }
      
      if (storage.getPercentUsedSet())
	  {
	    buffer.append(" PCTUSED ");
	    buffer.append(storage.getPercentUsed());
	  }
      
      if (storage.getIniTransSet())
	  {
	    buffer.append(" INITRANS ");
	    buffer.append(storage.getIniTrans());
	  }
      
      if (storage.getMaxTransSet())
	  {
	    buffer.append(" MAXTRANS ");
	    buffer.append(storage.getMaxTrans());
	  }

      //Storage clause gets added here
      buffer.append(getStorageClause(storage));
    }
    return buffer.toString();
  }
  
  String getStorageClause()
  {
    return getStorageClause(this);
    
  }
  
  /**
   * Collects the extent and freelist keywords into a separate buffer first, so the STORAGE wrapper
   * is added only when at least one of them is set; with none set the result is empty instead of "
   * STORAGE ()".
   */
  static String getStorageClause(TREngStorage storage)
  {
    StringBuffer buffer = new StringBuffer(200);
    
    if (storage != null)
     {
      StringBuffer storageBuffer = new StringBuffer(200);
      if (storage.getInitialExtentSet()) 
       { 
        storageBuffer.append(" INITIAL ");
        // toString() is called directly, so a set flag with a null extent throws
        // NullPointerException.
        storageBuffer.append(storage.getInitialExtent().toString()); 
       }
      if (storage.getNextExtentSet()) 
       { 
        storageBuffer.append(" NEXT ");
        storageBuffer.append(storage.getNextExtent().toString()); 
       }
      if (storage.getMinExtentsSet()) 
       {
        storageBuffer.append(" MINEXTENTS ");
        storageBuffer.append(storage.getMinExtents());
       }
      if (storage.getMaxExtentsSet()) 
       {
        storageBuffer.append(" MAXEXTENTS ");
        storageBuffer.append(storage.getMaxExtents().toString());
       }
      if (storage.getPercentIncreaseSet()) 
       { 
        storageBuffer.append(" PCTINCREASE ");
        storageBuffer.append(storage.getPercentIncrease());
       }
      if (storage.getFreelistsSet()) 
       { 
        storageBuffer.append(" FREELISTS ");
        storageBuffer.append(storage.getFreelists());
       }
      if (storage.getFreelistGroupsSet()) 
       { 
        // The SQL keyword has a space here, unlike the FREELIST_GROUPS line written by
        // writeAttributes.
        storageBuffer.append(" FREELIST GROUPS ");
        storageBuffer.append(storage.getFreelistGroups());
       }
      
      // Length zero means no extent attribute was set; skipping the wrapper keeps empty
      // parentheses out of the output.
      if (storageBuffer.length() != 0)
       {
	buffer.append(" STORAGE (");
	buffer.append(storageBuffer.toString());
	buffer.append(")");
       }
     }
    return buffer.toString();
  }   

  String getIndexOrganizedTableClause()
  {
    return getIndexOrganizedTableClause(this);
  }

  /**
   * Order is PCTTHRESHOLD, then the compression fragment, then INCLUDING with the column name
   * passed through quotate.
   */
  static String getIndexOrganizedTableClause(TREngStorage storage)
  {
    StringBuffer buffer = new StringBuffer(200);
    
    if (storage.getPercentThresholdSet ())
    { 
      buffer.append(" PCTTHRESHOLD ");
      buffer.append(storage.getPercentThreshold());
     }
   
    buffer.append(getCompressClause(storage));
    
    if (storage.getIncludingColumnSet ())
     { 
      buffer.append(" INCLUDING ");
      buffer.append(TREngTurboReorg.quotate(storage.getIncludingColumn()));
     }
    
    return buffer.toString();
  }

  String getCompressClause()
  {
    return getCompressClause(this);
  }
  

  /**
   * Chooses between no text, NOCOMPRESS and COMPRESS. Nothing is written unless the enabled flag
   * or the prefix-length flag is set. NOCOMPRESS appears only when enabled is false and no prefix
   * length is set. A set prefix length forces COMPRESS even if enabled was set to false: enabled
   * false with prefix 2 gives " COMPRESS 2", while enabled true with no prefix gives " COMPRESS".
   */
  static String getCompressClause(TREngStorage storage)
  {
    StringBuffer buffer = new StringBuffer(50);
    
    boolean sizeSet = storage.getCompressionPrefixLengthSet();
   
    if (storage.getCompressionEnabledSet() || sizeSet)
    {  
      if (!storage.getCompressionEnabled() && !sizeSet)
       {
	 buffer.append(" NOCOMPRESS");
       }
      else
       {
	 buffer.append(" COMPRESS");
	 if (sizeSet)
	  {
	   buffer.append(" ");
	   buffer.append(storage.getCompressionPrefixLength());
	  }
       }
    }

    return buffer.toString();
  }  

  String getLOBSpecificParametersClause()
  {
    return getLOBSpecificParametersClause(this);
  }


  /**
   * Emits " ENABLE STORAGE IN ROW" or " DISABLE STORAGE IN ROW" when that flag is set, then CHUNK
   * and PCTVERSION if set; with nothing set the result is empty.
   */
  static String getLOBSpecificParametersClause(TREngStorage storage)
  {
    StringBuffer buffer = new StringBuffer(100);

    if (storage.getStoreInRowSet())
     {
      buffer.append(storage.getStoreInRow()? " ENABLE " : " DISABLE ");
      buffer.append("STORAGE IN ROW");
     }
    
    if (storage.getChunkSet())
     {
      buffer.append(" CHUNK ");
      buffer.append(storage.getChunk());
     }

    if (storage.getPercentVersionSet())
     {
      buffer.append(" PCTVERSION " + storage.getPercentVersion());
     }

    return buffer.toString();
  }
  
  String getSizeClause()
  {
    return getSizeClause(this);
  }

  /**
   * Not part of getAllStorageSQL, so callers needing SIZE must append this separately; a set flag
   * with a null size throws NullPointerException.
   */
  static String getSizeClause(TREngStorage storage)
  {
    StringBuffer buffer = new StringBuffer(100);

    if (storage.getSizeSet())
     {
      buffer.append(" SIZE ");
      buffer.append(storage.getSize().toString());
     }

    return buffer.toString();
  }
   
  /**
   * Writes one indented line per set attribute, using its own keywords (INIEXTENT, NEXTEXTENT,
   * FREELIST_GROUPS, COMPRESSION_ENABLED, STORE_IN_ROW) and an order that differs from the SQL
   * builders. IOException is passed on to the caller.
   */
  void writeAttributes(OutputStreamWriter fw, int currentIndent)
          throws IOException
  {
    if (m_tablespaceSet)
    {
      TREngTurboReorg.writeLine(fw, "TABLESPACE " +
				TREngTurboReorg.quotate(m_tablespace), currentIndent);
    }
    // The extent source is written only when it differs from TABLESPACE_DEFAULT; any value other
    // than CURRENT or SPECIFIED produces a line marked as unknown instead of failing.
    if (m_extentParametersFrom != TABLESPACE_DEFAULT)
    {
      if (m_extentParametersFrom == CURRENT)
      {
        TREngTurboReorg.writeLine(fw, "EXTENT_PARAMETERS_FROM CURRENT", currentIndent);
      }
      else if (m_extentParametersFrom == SPECIFIED)
      {
        TREngTurboReorg.writeLine(fw, "EXTENT_PARAMETERS_FROM SPECIFIED", currentIndent);
      }
      else
      {
        TREngTurboReorg.writeLine(fw, "EXTENT_PARAMETERS_FROM ** UNKNOWN VALUE ** ", currentIndent);
      }
    }

    if (m_initialExtentSet)
    {
      TREngTurboReorg.writeLine(fw, "INIEXTENT " + m_initialExtent.toString(), currentIndent);
    }
    if (m_nextExtentSet)
    {
      TREngTurboReorg.writeLine(fw, "NEXTEXTENT " + m_nextExtent.toString(), currentIndent);
    }
    if (m_percentIncreaseSet)
    {
      TREngTurboReorg.writeLine(fw, "PCTINCREASE " + m_percentIncrease, currentIndent);
    }
    if (m_minExtentsSet)
    {
      TREngTurboReorg.writeLine(fw, "MINEXTENTS " + m_minExtents, currentIndent);
    }
    if (m_maxExtentsSet)
    {
      TREngTurboReorg.writeLine(fw, "MAXEXTENTS " + m_maxExtents.toString(), currentIndent);
    }
    if (m_freelistsSet)
    {
      TREngTurboReorg.writeLine(fw, "FREELISTS " + m_freelists, currentIndent);
    }
    if (m_freelistGroupsSet)
    {
      TREngTurboReorg.writeLine(fw, "FREELIST_GROUPS " + m_freelistGroups, currentIndent);
    }
    if (m_percentFreeSet)
    {
      TREngTurboReorg.writeLine(fw, "PCTFREE " + m_percentFree, currentIndent);
    }
    if (m_percentUsedSet)
    {
      TREngTurboReorg.writeLine(fw, "PCTUSED " + m_percentUsed, currentIndent);
    }
    if (m_iniTransSet)
    {
      TREngTurboReorg.writeLine(fw, "INITRANS " + m_iniTrans, currentIndent);
    }
    if (m_maxTransSet)
    {
      TREngTurboReorg.writeLine(fw, "MAXTRANS " + m_maxTrans, currentIndent);
    }
    if (m_compressionEnabledSet)
    {
      // A false flag value is written with a "NO " prefix, so false gives "NO
      // COMPRESSION_ENABLED".
      TREngTurboReorg.writeLine(fw, (m_compressionEnabled? "" : "NO ") + "COMPRESSION_ENABLED", currentIndent);
    }
    if (m_compressionPrefixLengthSet)
    {
      TREngTurboReorg.writeLine(fw, "COMPRESSION_PREFIX_LENGTH " + m_compressionPrefixLength, currentIndent);
    }
    if (m_percentThresholdSet)
    {
      TREngTurboReorg.writeLine(fw, "PCTTHRESHOLD " + m_percentThreshold, currentIndent);
    }
    if (m_includingColumnSet)
    {
      TREngTurboReorg.writeLine(fw, "INCLUDING_COLUMN " + TREngTurboReorg.quotate(m_includingColumn), currentIndent);
    }
    if (m_chunkSet)
    {
      TREngTurboReorg.writeLine(fw, "CHUNK " + m_chunk, currentIndent);
    }
    if (m_percentVersionSet)
    {
      TREngTurboReorg.writeLine(fw, "PCTVERSION " + m_percentVersion, currentIndent);
    }
    if (m_storeInRowSet)
    {
      TREngTurboReorg.writeLine(fw, (m_storeInRow? "" : "NO ") + "STORE_IN_ROW", currentIndent);
    }

    if (m_sizeSet)
    {
      // String concatenation converts m_size, so a null size writes "SIZE null" here rather than
      // throwing as the toString() calls above would.
      TREngTurboReorg.writeLine(fw, "SIZE " + m_size, currentIndent);
    }

  }

   

}
