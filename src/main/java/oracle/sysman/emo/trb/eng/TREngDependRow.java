package oracle.sysman.emo.trb.eng;

//
//  DESCRIPTION
//
//     A TREngDependRow represents a single reorg related storage segment or
//  piece of a segment.  The term 'storage segement' specifically refers to
//  non-cluster table, cluster, and index segments.
//
//     The storage segment type (table/cluster/index) and name can be
//  extracted from all rows.
//
//     If the dependent rows object is a segment for a portioned table/index
//  the partition name will be on the row.
//
//     If the dependent rows object is a LOB segment the lob column name will
//  be on the row.
//
//     The seg type is one of STORAGE, IOT_OVERFLOW_STORAGE, or LOB_STORAGE.
//  This determines if the segment is an independent segment for reorg
//  or if it is not related, an IOT index segment or IOT overflow segment.
//
//     The table name can be gotten from a 'storage' but must be explicity
//  obtained from the other types.
//
public class TREngDependRow
{
   /**
    * Type of the owning table or cluster, not of this row itself.
    */
   private int m_depType;
   private String m_depSchema = null;
   private String m_depName = null;
   private int m_storageType;
   private String m_partitionName = null;
   private String m_lobColName = null;

   private String  m_tbspName = null;
    /**
     * Holds one of LOGGING_UNKNOWN, LOGGING_YES or LOGGING_NO.
     */
    private int m_logging = TREngDependRow.LOGGING_UNKNOWN;
    private boolean m_userSpecified = false;
    private int m_tbspBlockSize;
    private int m_tbspMinExtLen;
    private boolean m_isIOT = false;

    private int m_pctFree;
    private int m_iniTrans;
    private int m_initialExtent;
    private int m_nextExtent;
    private int m_pctIncrease;
    private int m_minExtents;
    private int m_maxExtents;
    private boolean m_isAnalyzed;
    /**
     * m_stat1 and m_stat2 mean different things depending on the segment: for a table, average row
     * length and row count; m_stat1 also serves as leaf blocks for an index.
     */
    private int m_stat1;
    private int m_stat2;

   // The six possible dependent row (or 'storage') types
   public final static int STORAGE             = 1;
   /**
    * These values are compared against getStorageType(); isIOTOverflow relies on
    * IOT_OVERFLOW_STORAGE.
    */
   public final static int PARTITION_STORAGE   = 2;
   public final static int IOT_OVERFLOW_STORAGE= 3;
   public final static int LOB_INDEX_STORAGE   = 4;
   public final static int LOB_STORAGE         = 5;
   public final static int SUBPARTITION_STORAGE = 6;

   // Logging types
   final static int LOGGING_UNKNOWN = 0;
   final static int LOGGING_YES = 1;
   final static int LOGGING_NO  = 2;

   //------------------------------------------------------------------------
   //  CONSTRUCTOR         for a normal dependent row
   //------------------------------------------------------------------------
   public TREngDependRow(
      int                  depType,          // belongs to table or cluster
      String               depSchema,        // the schema/owner of table/clus.
      String               depName,          // the name of the table/clus.
      int                  storageType,      // dep row type (see above for types)
      String               partitionName,    // name of the partition (or null)
      String               LOBColName,       // name of the LOB col (or null)
      boolean              userSpecified,    // tablespace has been specifically specified by user
      String               tbspName,         // name of the tablespace
      int                  tbspBlocksize,    // blocksize of the tablespace
      int                  tbspMinExtLen,    // Minimum Extent length of the tablespace
      int                  pctFree,          // percent free
      int                  iniTrans,         // INIT TRANS value
      int                  initialExtent,    // initial Extent (in blocks)
      int                  nextExtent,       // next extent (in blocks)
      int                  pctIncrease,      // Percent increase
      int                  minExtents,       // if cluster, min extents, else min extent len
      int                  maxExtents,       // if cluster, max extents, else max extent len
      boolean              isAnalyzed,       // are the stats for this row in Oracle?
      int                  stat1,
      int                  stat2,
      int                  logging_num,      // logging (0 unknown, 1 yes, 2 no)
      boolean              isIOT             //If target dependent object is an IOT Table
      )
   {
      // Values are stored exactly as given; nothing is checked, and null partition or LOB names
      // mean "whole object" and "not a LOB".
      m_depType   = depType;
      m_depSchema = depSchema;
      m_depName   = depName;
      m_storageType = storageType;

      m_partitionName = partitionName;
      m_lobColName    = LOBColName;

      m_tbspName      = tbspName;
       m_userSpecified = userSpecified;
       m_tbspBlockSize = tbspBlocksize;
       m_tbspMinExtLen = tbspMinExtLen;

       m_pctFree = pctFree;
       m_iniTrans = iniTrans;
       m_initialExtent = initialExtent;
       m_nextExtent = nextExtent;
       m_pctIncrease = pctIncrease;
       m_minExtents = minExtents;
       m_maxExtents = maxExtents;
       m_isAnalyzed = isAnalyzed;
       m_stat1 = stat1;
       m_stat2 = stat2;

       // logging stuff
       m_logging = logging_num;

       // IOT Flag
       m_isIOT = isIOT;
   }


   //------------------------------------------------------------------------
   //  CONSTRUCTOR         for a dependent row with default storage values
   //------------------------------------------------------------------------
   public TREngDependRow(
      int                  depType,          // belongs to table or cluster
      String               depSchema,        // the schema/owner of table/clus.
      String               depName,          // the name of the table/clus.
      int                  storageType,      // dep row type (see above for types)
      String               partitionName,    // name of the partition (or null)
      String               LOBColName,       // name of the LOB col (or null)
      String               tbspName,         // name of the tablespace
      boolean              isIOT             //If target dependent object is an IOT Table
      )
   {
      // This constructor sets neutral defaults, with INITRANS at 1 and everything else zero or
      // false, for the values that are filled in later.
      m_depType   = depType;
      m_depSchema = depSchema;
      m_depName   = depName;
      m_storageType = storageType;

      m_partitionName = partitionName;
      m_lobColName    = LOBColName;

      m_tbspName      = tbspName;

      // The rest is initialized later
       m_userSpecified = false;
       m_tbspBlockSize = 0;
       m_tbspMinExtLen = 0;
       m_pctFree = 0;
       // INITRANS defaults to 1 rather than 0.
       m_iniTrans = 1;
       m_initialExtent = 0;
       m_nextExtent = 0;
       m_pctIncrease = 0;
       m_minExtents = 0;
       m_maxExtents = 0;
       m_isAnalyzed = false;
       m_stat1 = 0;
       m_stat2 = 0;

       // logging stuff
       m_logging = LOGGING_UNKNOWN;

       // IOT Flag
       m_isIOT = isIOT;
   }
   //------------------------------------------------------------------------
   //     SELECTORS
   //------------------------------------------------------------------------

   public int getDepType()
   {  return m_depType;  }

   public String getDepSchema()
   {  return m_depSchema;  }

   public String getDepName()
   {  return m_depName;  }

   //------------------------------------------------------------------------
   //   GET STORAGE TYPE
   //------------------------------------------------------------------------
   /**
    *  GET STORAGE TYPE
    *
    *  The storage type will be one of:
    *
    *  STORAGE
    *  IOT_OVERFLOW_STORAGE   The segment belongs to the overflow
    *                         portion of an indexed organized table.
    *  LOB_STORAGE
    */
   public int  getStorageType()
   {  return m_storageType;  }

   //------------------------------------------------------------------------
   //   GET PARTITION NAME
   //------------------------------------------------------------------------
   /**
    *  GET PARTITION NAME
    *
    *  If non-null, this is the name of the parition which requires a reorg.
    *  This row describes a segment for a partition.
    */
   public String getPartitionName()
   {  return m_partitionName;  }

   //------------------------------------------------------------------------
   //   IS PARTITION
   //------------------------------------------------------------------------
   /**
    *  IS PARTITION
    *
    *  True if this row belongs to a partition and false if it belongs to the
    *  entire object.
    */
   public boolean isPartition()
   {  return (m_partitionName != null);  }

   //------------------------------------------------------------------------
   //   GET LOB COL NAME
   //------------------------------------------------------------------------
   /**
    *  GET LOB COL NAME
    *
    *  If non-null, this is the name of the lob col which requires a reorg.
    *  This row describes a lob segment.
    */
   public String getLOBColName()
   {  return m_lobColName;  }

   //------------------------------------------------------------------------
   //   IS LOB
   //------------------------------------------------------------------------
   /**
    *  IS LOB
    *
    *  True if this row describes a lob seg.
    */
   public boolean isLOB()
   {  return (m_lobColName != null);  }

   //------------------------------------------------------------------------
   //   GET TABLESPACE
   //------------------------------------------------------------------------
   public String getTablespace()
   {  return m_tbspName;  }

    //------------------------------------------------------------------------
    //   GET TABLESPACE BLOCK SIZE
    //------------------------------------------------------------------------
    public int getTbspBlockSize()
    {  return m_tbspBlockSize;  }

    //------------------------------------------------------------------------
    //   GET TABLESPACE MINIMUM EXTENT LENGTH
    //------------------------------------------------------------------------
    public int getTbspMinExtLen()
    {  return m_tbspMinExtLen;  }

    //------------------------------------------------------------------------
    //   IS ANALYZED
    //------------------------------------------------------------------------
    public boolean isAnalyzed()
    {  return m_isAnalyzed;  }

    //------------------------------------------------------------------------
    //   GET PCT FREE
    //------------------------------------------------------------------------
    public int getPctFree()
    {  return m_pctFree;  }

    //------------------------------------------------------------------------
    //   GET INTI TRANS
    //------------------------------------------------------------------------
    public int getIniTrans()
    {  return m_iniTrans;  }

    //------------------------------------------------------------------------
    //   GET INITIAL EXTENT
    //------------------------------------------------------------------------
    public int getInitialExtent()
    {  return m_initialExtent;  }

    //------------------------------------------------------------------------
    //   GET NEXT EXTENT
    //------------------------------------------------------------------------
    public int getNextExtent()
    {  return m_nextExtent;  }

    //------------------------------------------------------------------------
    //   GET PCT INCREASE
    //------------------------------------------------------------------------
    public int getPctIncrease()
    {  return m_pctIncrease;  }

    //------------------------------------------------------------------------
    //   GET MIN EXTENTS/ MIN LENGTH
    //------------------------------------------------------------------------
    public int getMinExtents()
    {  return m_minExtents;  }

    //------------------------------------------------------------------------
    //   GET MAX EXTENTS/ MAX LENGTH
    //------------------------------------------------------------------------
    public int getMaxExtents()
    {  return m_maxExtents;  }

    //------------------------------------------------------------------------
    //   GET AVERAGE ROW LENGTH
    //------------------------------------------------------------------------
    public int getAvgRowLen()
    {  return m_stat1;  }

    //------------------------------------------------------------------------
    //   GET NUMBER OF ROWS
    //------------------------------------------------------------------------
    public int getNumRows()
    {  return m_stat2;  }

    //------------------------------------------------------------------------
    //   GET LEAF BLOCKS
    //------------------------------------------------------------------------
    public int getLeafBlocks()
    {  return m_stat1;  }

    //------------------------------------------------------------------------
    //   IS IOT
    //------------------------------------------------------------------------
    public boolean isIOT()
    {  return m_isIOT;  }

    //------------------------------------------------------------------------
    //   IS IOTOverflow
    //------------------------------------------------------------------------
    public boolean isIOTOverflow()
    {  return (getStorageType() == IOT_OVERFLOW_STORAGE);  }

    //------------------------------------------------------------------------
    //   DOES IT LOGGING
    //------------------------------------------------------------------------
    int getLogging()
    {  return m_logging;  }

    //------------------------------------------------------------------------
    //   Does user specify the tablespace explicitly
    //------------------------------------------------------------------------
    boolean getIsUserSpecified() {return m_userSpecified;}

}
