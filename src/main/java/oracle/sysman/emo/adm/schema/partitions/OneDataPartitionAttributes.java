package oracle.sysman.emo.adm.schema.partitions;

import java.util.ArrayList;

import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.adm.schema.utilities.LobSegmentAttributes;

/**
 * OneDataPartitionAttributes stores the partition specific attributes
 * of a single partition.
 */
public
class OneDataPartitionAttributes extends ComponentAttributes
{
   /**
    * Marks a partition that has no original position, that is, a new one.
    */
   private static final int      UNINITIALIZED                 = -1;
   protected String              m_partitionName               = null;
   protected String              m_tablespace                  = null;
   protected String              m_status                      = "";

   protected String              m_overflowTablespace          = null; // for IOTs with overflow
   private   int                 m_origPartNum                 = UNINITIALIZED;
   protected boolean             m_bIsNew                      = false;
   private   boolean             m_bIsNewStorage               = false;
   private   boolean             m_bCanEdit                    = false;
   private   boolean             m_bCanEditValues              = false;
   private   PartitionSegment    m_segment                     = null;
   private   PartitionSegment    m_overflowSegment             = null; // for IOTs with overflow
   private   PartitionStats      m_stats                       = null;
   private   String              m_realPartitionName           = null;
   private   String              m_realTablespace              = null;
   private   ArrayList           m_LOBs                        = null;
   private   boolean             m_bConvertedDates             = false;
   /**
    * Stored as a byte, so more than 127 increments would wrap negative and getPendingPMOPs would
    * report false.
    */
   private   byte                m_numPendingPMOPs             = 0;

   /**
    * Default empty constructor
    */
   public
   OneDataPartitionAttributes()
   {
   }

   /**
    * Return the partition name.
    * @return  partition name as a string
    */
   public String
   getPartitionName()
   {
      return m_partitionName;
   }

   /**
    * Set the partition name.
    * @param   partitionName
    * Partition name for this partition
    * @return  none
    */
   public void
   setPartitionName(String partitionName)
   {
      // The first name set is kept as the real name and later renames leave it alone, so the
      // original name stays available for SQL.
      if (m_partitionName == null)
      {
         this.m_realPartitionName = partitionName;
      }
      this.m_partitionName = partitionName;
   }


   /**
    * Return the partition name which can change on modification.
    * @return  String partition name
    */
   public String
   getRealPartitionName()
   {
      // Falls back to the current name when no real name was recorded.
      if (m_realPartitionName !=  null)
      {
         return m_realPartitionName;
      }
      else
      {
         return m_partitionName;
      }
   }

   /**
    * Return the tablespace of the partition.
    * @return  tablespace as a string
    */
   public String
   getTablespace()
   {
      return m_tablespace;
   }


   /**
    * Set the tablespace of the partition.
    * @param   tablespace
    * Tablespace string
    * @return  none
    */
   public void
   setTablespace(String tablespace)
   {
      // The first tablespace set becomes the real one. Later changes that differ ignoring case
      // drop the segment, so a stale segment is not reused.
      if (m_tablespace == null)
      {
         this.m_realTablespace = tablespace;
      }
      else
      {
         if (!m_tablespace.equalsIgnoreCase(tablespace))
         {
            // If the tablespace has been modified, null out the
            // segment so that it can be reset.
            this.m_segment = null;
         }
      }
      this.m_tablespace = tablespace;
   }

   /**
    * Set the tablespace of the partition.
    * @param   tablespace
    * Tablespace string
    * @param   real
    * Real tablespace string
    * @return  none
    */
   public void
   setTablespace(String tablespace, String real)
   {
      // Sets both values directly, with no segment reset, so callers control whether a change is
      // detected.
      this.m_tablespace = tablespace;
      this.m_realTablespace = real;
   }

   /**
    * Set the tablespace name without affecting the internal order
    * @param   tablespace
    * Tablespace string
    * @return  none
    */
   public void
   setTablespaceName(String tablespace)
   {
      // Unlike setTablespace, the segment is kept and updated here, so storage settings made
      // earlier survive.
      if (m_tablespace == null)
      {
         this.m_realTablespace = tablespace;
      }

      this.m_tablespace = tablespace;

      // If this is called while setting up segments right after the
      // wizard is created, then m_segment won't be set. If called
      // later to initialize new partitions, m_segment should have
      // been set properly and we can set the tablespace just to
      // maintain any property changes performed before a tablespace.
      if (m_segment != null)
      {
         this.m_segment.setTablespace(tablespace);
      }
   }

   /**
    * Return the overflow tablespace of the partition.
    * @return  tablespace as a string
    */
   public String
   getOverflowTablespace()
   {
      return m_overflowTablespace;
   }

   /**
    * Set the overflow tablespace of the partition.
    * @param   tablespace
    * Tablespace string
    * @return  none
    */
   public void
   setOverflowTablespace(String tablespace)
   {
      // Unlike setTablespace, a first value does not record a real overflow tablespace.
      if (m_overflowTablespace != null)
      {
         if (!m_overflowTablespace.equalsIgnoreCase(tablespace))
         {
            // If the overflow tablespace has been modified, null out
            // the overflow segment so that it can be reset.
            this.m_overflowSegment = null;
         }
      }
      this.m_overflowTablespace = tablespace;
   }

   /**
    * Return the partition status.
    * @return  status as a string
    */
   public String
   getStatus()
   {
      return m_status;
   }

   /**
    * Set the partition status.
    * @param   status
    * Status string
    * @return  none
    */
   public void
   setStatus(String status)
   {
      // A null status is ignored, so the status never becomes null.
      if (status != null)
         this.m_status = status;
   }

   /**
    * Set the overflow tablespace name without affecting the
    * internal order
    * @param   tablespace
    * Tablespace string
    * @return  none
    */
   public void
   setOverflowTablespaceName(String tablespace)
   {
      this.m_overflowTablespace = tablespace;

      // If this is called while setting up segments right after the
      // wizard is created, then m_overflowSegment won't be set. If called
      // later to initialize new partitions, m_overflowSegment should have
      // been set properly and we can set the tablespace just to
      // maintain any property changes performed before a tablespace.
      // for IOTs with overflow
      if (m_overflowSegment != null)
      {
         this.m_overflowSegment.setTablespace(tablespace);
      }
   }

   /**
    * Return the value of m_realTablespace if it is set, otherwise
    * the value of m_tablespace.
    * @return  tablespace as string
    */
   public String
   getRealTablespace()
   {
      if (m_realTablespace != null)
      {
         return m_realTablespace;
      }
      else
      {
         return m_tablespace;
      }
   }

   /**
    * Return whether the tablespace has to be changed.
    * @return  boolean if tablespace is changed
    */
   public boolean
   isNewTablespace()
   {
      // Reports no change when either value is unset; the comparison ignores case.
      if (m_realTablespace == null || m_tablespace == null)
      {
         return false;
      }
      return !m_realTablespace.equalsIgnoreCase(m_tablespace);
   }

   /**
    * Return the original order of this partition within the list of partitions
    * on this index or table. If UNINITIALIZED, then this is a new partition.
    * @return  original partition number
    */
   public int
   getOrigPartNum()
   {
      return m_origPartNum;
   }

   /**
    * Set the original order of this partition within the list of partitions
    * on this index or table. If UNINITIALIZED, then this is a new partition.
    * @param   origPartNum
    * Original partition order number
    * @return  none
    */
   public void
   setOrigPartNum(int origPartNum)
   {
      this.m_origPartNum = origPartNum;
   }

   /*
    * Return whether the partition is created or is a modification on
    * an existing partition.
    * @return  boolean whether partition is created or new
    */
   public boolean
   getIsNew()
   {
      return m_bIsNew;
   }

   /**
    * Set whether the partition is created or is a modification on
    * an existing partition.
    * @param   isNew
    * boolean whether this is a created or new partition
    * @return  none
    */
   public void
   setIsNew(boolean isNew)
   {
      this.m_bIsNew = isNew;
   }
   /*
    * Return whether the storage clause for the partition is created or
    * is a modification on the existing storage.
    * @return  boolean whether storage clause is based on a created or
    *          new partition
    */
   boolean
   getIsNewStorage()
   {
      return m_bIsNewStorage;
   }

   /**
    * Set whether the partition storage clause is created or is a
    * modification on existing partition
    * @param   isNewStorage
    * boolean whether this is a created or new partition storage clause
    * @return  none
    */
   void
   setIsNewStorage(boolean isNewStorage)
   {
      this.m_bIsNewStorage = isNewStorage;
   }

   /**
    * Get whether editing this partition should be allowed.
    * @return  boolean indicating whether to allow editing operations
    */
   boolean
   getCanEdit()
   {
      return m_bCanEdit;
   }

   /**
    * Set whether editing this partition should be allowed.
    * @param   canEdit
    * boolean indicating whether to allow editing operations
    * @return  none
    */
   void
   setCanEdit(boolean canEdit)
   {
      this.m_bCanEdit = canEdit;
   }

   /**
    * Get whether we can modify the value of this partition.
    * @param   none
    * @return  boolean indicating whether the value of this partition
    *          can be modified
    */
   boolean
   getCanEditValues()
   {
      return m_bCanEditValues;
   }

   /**
    * Set whether we can modify the value of this partition.
    * @param   canEditValues
    * Boolean indicating whether we can modify this partition or not
    * @return  none
    */
   void
   setCanEditValues(boolean canEditValues)
   {
      this.m_bCanEditValues = canEditValues;
   }

   /**
    * Return the partition segment of the table space.
    * @param   bCreate
    * If true, create a segment if it is not initialized
    * @return  partition segment
    */
   public PartitionSegment
   getSegment(boolean bCreate)
   {
      // Segments, overflow segments and stats are created on demand only when bCreate is true;
      // otherwise null may be returned.
      if (m_segment == null && bCreate)
      {
         m_segment = new PartitionSegment();
      }
      return m_segment;
   }

   /**
    * Set the partition segment of the table space.
    * @param   segment
    * Partition segment of the table space
    * @return  none
    */
   public void
   setSegment(PartitionSegment segment)
   {
      this.m_segment = segment;
   }

   /**
    * Return the partition segment of the overflow table space.
    * @param   bCreate
    * If true, create a segment if it is not initialized
    * @return  partition segment
    */
   public PartitionSegment
   getOverflowSegment(boolean bCreate)
   {
      if (m_overflowSegment == null && bCreate)
      {
         m_overflowSegment = new PartitionSegment();
      }
      return m_overflowSegment;
   }

   /**
    * Set the partition segment of the overflow table space.
    * @param   overflowSegment
    * Partition segment of the overflow table space
    * @return  none
    */
   public void
   setOverflowSegment(PartitionSegment overflowSegment)
   {
      this.m_overflowSegment = overflowSegment;
   }

   /**
    * Return the partition segment of the table space for a given LOB
    * item.
    * @param   bCreate
    * If true, create a segment if it is not initialized
    * @return  PartitionLOB
    *          The partition segment of the LOB segment
    */
   public PartitionLOB
   getLOB(boolean bCreate, SchemaObject parentObj, String lobItem)
   {
      PartitionLOB lob = null;
      boolean bFound = false;
      if (m_LOBs == null)
      {
         m_LOBs = new ArrayList(10);
      }
      LobSegmentAttributes lobAttr = null;
      // Finds a LOB by item name; entries with null attributes are skipped.
      for (int i = 0; i < m_LOBs.size(); i++)
      {
         lob = (PartitionLOB) m_LOBs.get(i);
         lobAttr = (LobSegmentAttributes) lob.getCurrentAttributes();
         if (lobAttr != null && lobAttr.getLobItem().equals(lobItem))
         {
            bFound = true;
            break;
         }
      }
      // When nothing matches and bCreate is false, null is returned.
      if (!bFound && bCreate)
      {
         lob = new PartitionLOB(parentObj);
         m_LOBs.add(lob);
      }
      else if (!bFound)
      {
         lob = null;
      }
      return lob;
   }

   /**
    * Return the partition segment of the table space for the given LOB
    * item.
    * @param   i
    * Position in LOB list
    * @return  PartitionLOB
    *          The partition segment of the LOB segment
    */
   public PartitionLOB
   getLOB(int i)
   {
      // Throws NullPointerException if no LOB was ever added, because m_LOBs is created lazily.
      if (i >= m_LOBs.size())
         return null;
      return (PartitionLOB) m_LOBs.get(i);
   }

   /**
    * Set the partition segment of the table space for the given LOB
    * item.
    * @param   lob
    * The partition segment of the LOB segment
    * @return  none
    */
   public void
   setLOB(PartitionLOB lob)
   {
      if (m_LOBs == null)
      {
         m_LOBs = new ArrayList(10);
      }
      m_LOBs.add(lob);
   }

   /**
    * Return the number of LOB items for this partition. If none
    * return 0.
    * @param   none
    * @return  int  Number of LOBs for this partition
    */
   public int
   getNumLOBs()
   {
      if (m_LOBs == null)
         return 0;
      return m_LOBs.size();
   }

   /**
    * Return the partition stats object.
    * @param   bCreate
    * If true, create an instantiation if it is not initialized
    * @return  partition stats object
    */
   public PartitionStats
   getStats(boolean bCreate)
   {
      if (m_stats == null && bCreate)
      {
         m_stats = new PartitionStats();
      }
      return m_stats;
   }

   /**
    * Reset a partition and all its objects.
    * @param   none
    * @return  none
    */
   void
   reset()
   {
      // Clears the edit flags and pending count, resets the segments in place, drops stats and
      // makes the current name the real name. The tablespaces and LOBs are not reset.
      m_bIsNew            = false;
      m_bIsNewStorage     = false;
      m_bCanEdit          = false;
      m_bCanEditValues    = false;
      m_numPendingPMOPs   = 0;
      if (m_segment != null)
      {
         m_segment.reset();
      }
      if (m_overflowSegment != null)
      {
         m_overflowSegment.reset();
      }
      m_stats             = null;
      m_realPartitionName = m_partitionName;
   }

   /**
    * Return whether this partition has modified dates that were
    * formerly entered as Calendar objects, but are from the database
    * (hence strings).
    * @return  boolean whether the dates were recently converted
    */
   public boolean
   getConvertedDates()
   {
      return m_bConvertedDates;
   }

   /**
    * Set whether this partition has modified dates that were formerly
    * entered as Calendar objects, but are from the database (hence
    * strings).
    * @param   bConvertedDates
    * boolean whether the dates were recently converted
    * @return  none
    */
   public void
   setConvertedDates(boolean bConvertedDates)
   {
      this.m_bConvertedDates = bConvertedDates;
   }

   /**
    * Return whether this partition contains pending PMOPs
    * @return  boolean whether there are pending PMOPs
    */
   public boolean
   getPendingPMOPs()
   {
      return m_numPendingPMOPs > 0;
   }

   /**
    * Increment the number of pending PMOPs for this partition.
    * @return  none
    */
   public void
   incrPendingPMOPs()
   {
      m_numPendingPMOPs++;
   }

   /**
    * Decrement the number of pending PMOPs for this partition.
    * @return  none
    */
   public void
   decrPendingPMOPs()
   {
      // Never goes below zero, so extra decrements are harmless.
      if (m_numPendingPMOPs > 0)
      {
         m_numPendingPMOPs--;
      }
   }

   /**
    * These do nothing here; subclasses that keep values or subpartitions provide the behaviour.
    */
   public void
   removeValueColAt(int index)
   {
      // NOOP
   }
   
   public void
   revertSubs()
   {
      // NOOP
   }
   
   public void
   resetSubs()
   {
      // NOOP
   }
   
   public void
   resetCreateLike()
   {
      // NOOP
   }
   
   

   public Object
   clone()
   {         
      Object x = null;
        
      // Relies on ComponentAttributes.clone.
      x = super.clone();
      return ((OneDataPartitionAttributes) x);
   }     
}
