package oracle.sysman.emo.cmu;

import oracle.sysman.emo.trb.adap.TRDBAccessException;
import oracle.sysman.emo.trb.adap.TRDBCallableStatement;
import oracle.sysman.emo.trb.adap.TRDBResultSet;
import oracle.sysman.emo.trb.adap.TRDBStatement;
import oracle.sysman.emo.trb.eng.TREngDependRow;
import oracle.sysman.emo.trb.eng.TREngStorage;
import oracle.sysman.emo.trb.eng.TREngTurboReorg;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class CMFPWorkItem extends CMFPRoot
{

   /***************************************************************************
    ***************************************************************************
    **
    **  THE WORK ITEM CLASS
    **
    ***************************************************************************
    **************************************************************************/

   protected CMFPWorkItem (
                            TREngTurboReorg turboReorg,
                            TREngDependRow dr,
                            TREngStorage storage) throws TRDBAccessException
   {
      super (turboReorg);

      m_dr = dr;

      m_objSchema = m_dr.getDepSchema();
      m_objName = m_dr.getDepName();
      m_partName = m_dr.getPartitionName();

      //**********************************************
      //INITIALIZE ORIGINAL VALUES
      //**********************************************
      m_objType = m_dr.getDepType();
      m_storageType = m_dr.getStorageType();

      m_isPartition = m_dr.isPartition();
      m_isIOT = m_dr.isIOT();
      m_isIOTOverflow = m_dr.isIOTOverflow();
      m_isLOB = m_dr.isLOB();

      m_tablespaceOrig = m_dr.getTablespace();
      m_pctFreeOrig = m_dr.getPctFree();
      m_iniTransOrig = m_dr.getIniTrans();
      m_initialExtentOrig = m_dr.getInitialExtent();
      m_nextExtentOrig = m_dr.getNextExtent();
      m_pctIncreaseOrig = m_dr.getPctIncrease();
      // This reads the same value as the ini trans line above.
      m_iniTransOrig = m_dr.getIniTrans();
      m_minExtentsOrig = m_dr.getMinExtents();
      // Max extents is wrapped so that both a limited count and unlimited can be held. The new
      // value shares this object when no new setting is given.
      m_maxExtentsOrig = new CMUtilIntUnlimDiffValue (m_dr.getMaxExtents() );

      //
      //Note: without storage settings the new values default to the original ones
      //
      if (storage == null)
      {
         m_newValuesSet = false;

         //**********************************************
         //INITIALIZE NEW VALUES
         //**********************************************
         m_tablespaceNew = m_tablespaceOrig;
         m_pctFreeNew = m_pctFreeOrig;
         m_initialExtentNew = m_initialExtentOrig;
         m_nextExtentNew = m_nextExtentOrig;
         m_pctIncreaseNew = m_pctIncreaseOrig;
         m_iniTransNew = m_iniTransOrig;
         m_minExtentsNew = m_minExtentsOrig;
         m_maxExtentsNew = m_maxExtentsOrig;

      }//end if storage == null
      else
      {
         m_newValuesSet = true;

         //**********************************************
         //INITIALIZE NEW VALUES
         //**********************************************
         m_tablespaceNew = (storage.getTablespaceSet())? storage.getTablespace() : m_tablespaceOrig;
         m_pctFreeNew = (storage.getPercentFreeSet())? storage.getPercentFree() : m_pctFreeOrig;
         m_initialExtentNew = (storage.getInitialExtentSet())?
                              storage.getInitialExtent().intValue() : m_initialExtentOrig;
         m_nextExtentNew = (storage.getNextExtentSet())? storage.getNextExtent().intValue() : m_nextExtentOrig;
         m_pctIncreaseNew = (storage.getPercentIncreaseSet())? storage.getPercentIncrease() : m_pctIncreaseOrig;
         m_iniTransNew = (storage.getIniTransSet())? storage.getIniTrans() : m_iniTransOrig;
         m_minExtentsNew = (storage.getMinExtentsSet())? storage.getMinExtents() : m_minExtentsOrig;

         if (storage.getMaxExtentsSet())
         {
            // A max extents value marked unlimited is built with the no-argument constructor. A
            // limited value carries its integer.
            if (storage.getMaxExtents().isUnlimited()) //use "UNLIMITED"
            {
               m_maxExtentsNew = new CMUtilIntUnlimDiffValue();
            }
            else //use an integer value
            {
               m_maxExtentsNew = new CMUtilIntUnlimDiffValue( storage.getMaxExtents().getInteger().intValue());
            }
         }
         else
         {
            m_maxExtentsNew = m_maxExtentsOrig;
         }

      }//end if not storage == null


   }//end constructor
     // CMFPWorkItem(TREngTurboReorg,TREngDependRow,TREngStorage)

   /***************************************************************************
    **
    ** UNIQUE KEY ASSOCIATED WITH A WORK ITEM
    **
    ***************************************************************************/

   protected static String getKey (TREngDependRow dr)
   {
      String key = null;

      // The key separates partitions of the same object only when the row is a partition. The LOB
      // column, the type and the IOT overflow flag keep the different segments of one object
      // apart.
      if (dr.isPartition())
      {
         //the partition name has been supplied
         key = (new StringBuffer())
                  .append( dr.getDepSchema() ).append( "." )
                  .append( dr.getDepName() ).append( "." )
                  .append( dr.getPartitionName() ).append( "." )
                  .append( dr.getLOBColName() ).append( "." )
                  .append( dr.getDepType() ).append( "." )
                  .append( dr.isIOTOverflow() ).toString();
      }
      else
      {
         key = (new StringBuffer())
                  .append( dr.getDepSchema() ).append( "." )
                  .append( dr.getDepName() ).append( "." )
                  .append( dr.getLOBColName() ).append( "." )
                  .append( dr.getDepType() ).append( "." )
                  .append( dr.isIOTOverflow() ).toString();
      }

      return key;

   }// end getKey(TREngDependRow)

   /***************************************************************************
    **
    ** METHODS TO HANDLE STORAGE PARAMETERS
    **
    ***************************************************************************/
   public boolean newValuesSet()
   {
      return m_newValuesSet;
   }//end newValuesSet()

   //
   //Note: sets the new storage values unless they were already given at construction
   //
   public void updateNewValues (TREngStorage storage)
   {
      // The first set of storage values wins. Values given at construction, or by an earlier call,
      // are never replaced, because this call does not set the flag.
      if (m_newValuesSet) return; //values are known; no update needed

      //**********************************************
      //INITIALIZE NEW VALUES
      //**********************************************
      m_tablespaceNew = (storage.getTablespaceSet())? storage.getTablespace() : m_tablespaceOrig;
      m_pctFreeNew = (storage.getPercentFreeSet())? storage.getPercentFree() : m_pctFreeOrig;
      m_initialExtentNew = (storage.getInitialExtentSet())?
                           storage.getInitialExtent().intValue() : m_initialExtentOrig;
      m_nextExtentNew = (storage.getNextExtentSet())? storage.getNextExtent().intValue() : m_nextExtentOrig;
      m_pctIncreaseNew = (storage.getPercentIncreaseSet())? storage.getPercentIncrease() : m_pctIncreaseOrig;
      m_iniTransNew = (storage.getIniTransSet())? storage.getIniTrans() : m_iniTransOrig;
      m_minExtentsNew = (storage.getMinExtentsSet())? storage.getMinExtents() : m_minExtentsOrig;

      if (storage.getMaxExtentsSet())
      {
         if (storage.getMaxExtents().isUnlimited()) //use "UNLIMITED"
         {
            m_maxExtentsNew = new CMUtilIntUnlimDiffValue();
         }
         else //use an integer value
         {
            m_maxExtentsNew = new CMUtilIntUnlimDiffValue( storage.getMaxExtents().getInteger().intValue());
         }
      }
      else
      {
         m_maxExtentsNew = m_maxExtentsOrig;
      }

   }//end updateNewValues(TREngStorage)

   /***************************************************************************
    **
    ** ESTIMATING SPACE REQUIRED FOR THE WORK ITEM
    **
    ***************************************************************************/

   //
   // Note: The space will be different based upon method (FIT, REMOVE or scratch otherwise).
   //
   protected void estimateSpace (
                                  int method,
                                  CMFPSpaceUsage spaceUsage,
                                  String schemaName) throws TRDBAccessException
   {
      // FIT applies only when the object's new tablespace is the one being measured. REMOVE
      // applies only when its original tablespace is the one being measured. Anything else,
      // including a FIT or REMOVE whose tablespace does not match, is sized as scratch.
      if ( (method == FIT) && (m_tablespaceNew.equals(spaceUsage.getName()) ) )
      {
         m_estSpace = estimateObjForEventualFit (spaceUsage, schemaName);
      }
      else if ( (method == REMOVE) && (m_tablespaceOrig.equals(spaceUsage.getName())) )
      {
         m_estSpace = estimateObjForRemove (schemaName);
      }
      else //(SCRATCH)
      {
         m_estSpace = estimateObjForScratch (spaceUsage, schemaName);
      }

      if (s_log.isEnabledFor(Priority.DEBUG))
      {
         s_log.debug(
            (new StringBuffer())
            .append ("*** In CMFPWorkItem.estimateSpace: ")
            .append ("estimated space is: ")
            .append (m_estSpace).toString());
      }

   }//end estimateSpace(int,CMFPSpaceUsage,String)

   private int estimateObjForEventualFit (
                                           CMFPSpaceUsage spaceUsage,
                                           String schemaName) throws TRDBAccessException
   {
      int estimate = estimateObjFromAnalyze(spaceUsage,USED);

      // The code checks the failure flag here instead of comparing the estimate to -1, because the
      // flag stays set once any earlier analyze attempt has failed. For a cluster the flag is set
      // and the estimate stays -1.
      if ( m_isAnalyzedFailed ) //cannot use analyze to compute size
      {
         // The used space is scaled by the pct free change and rounded up. For example, 1000
         // Kbytes with pct free going from 10 to 20 gives a factor of 1.10, so the estimate is
         // 1100.
         estimate = (int) Math.ceil(
                        estimateObjFromDBMSSpace(USED,schemaName) * getPctFreeFactor(m_pctFreeOrig, m_pctFreeNew) );
      }

      return estimateExtents(spaceUsage, estimate);

   }// end estimateObjEventualFit(CMFPSpaceUsage,String)

   private int estimateObjForScratch (
                                       CMFPSpaceUsage spaceUsage,
                                       String schemaName) throws TRDBAccessException
   {
      //reuse a previously computed scratch estimate; otherwise compute and save it

      if (m_isScratchEstimated) return m_estForScratchTS;

      // The argument TOTAL selects the original pct free and ini trans when a table is estimated.
      // USED selects the new ones.
      m_estForScratchTS = estimateObjFromAnalyze(spaceUsage,TOTAL);

      // A result of -1 means analyze could not be used. Only then does the code fall back to the
      // total allocated space reported by the database.
      if ( m_estForScratchTS == -1 ) //cannot use analyze to compute size
      {
         m_estForScratchTS = estimateObjFromDBMSSpace(TOTAL,schemaName);
      }

      //adjust size before save; adjust for extents and block sizes
      m_estForScratchTS = estimateExtents(spaceUsage, m_estForScratchTS);

      //set true and also return
      return (m_isScratchEstimated = true) ? m_estForScratchTS : m_estForScratchTS;

   }//end estimateObjForScratch(CMFPSpaceUsage, String)

   private int estimateObjForRemove (String schemaName) throws TRDBAccessException
   {
      //no need to adjust size to a destination tablespace as only removing space from original tablespace
      return estimateObjFromDBMSSpace(TOTAL,schemaName);

   }//end estimateObjForRemove(String)

   //
   // Note: Returns -1 and marks analyze as failed when analyzed statistics cannot be used.
   //
   private int estimateObjFromAnalyze (
                                        CMFPSpaceUsage spaceUsage,
                                        boolean computeEventualFitSpace)
   {
      int estimate = -1;

      // Each early return leaves m_isAnalyzedFailed set. The flag is never cleared in this class,
      // so this object uses the fallback path from then on.
      if ( ! m_dr.isAnalyzed() )
      {
         m_isAnalyzedFailed = true; //indicate analyze failed
         return estimate;
      }

      if ( m_isIOTOverflow )
      {
         m_isAnalyzedFailed = true; //indicate analyze failed
         return estimate; //analyzed does not contain size for IOT overflow segment
      }

      try
      {
         int dstBlockSize = spaceUsage.getBlockSize();
         int srcBlockSize = m_dr.getTbspBlockSize();
         int pctFree = 0;
         int iniTrans = 0;

         //IOT tables are estimated as indexes
         if (m_isIOT) m_objType = 4;

         switch (m_objType)
         {
            case 0: //cluster
               m_isAnalyzedFailed = true; //indicate analyze failed
               break;
            case 4: //index
               estimate = estimateIndexSize ( getPctFreeFactor(m_pctFreeOrig, m_pctFreeNew),
                                              srcBlockSize, dstBlockSize);
               break;
            case 13: //table
               pctFree = (computeEventualFitSpace)? m_pctFreeNew : m_pctFreeOrig;
               iniTrans = (computeEventualFitSpace)? m_iniTransNew : m_iniTransOrig;
               estimate = estimateTableSize (pctFree, iniTrans, dstBlockSize);
               break;
         }

         //a lower bound of one destination block applies
         if ( (estimate != -1) && (estimate < dstBlockSize) ) estimate = dstBlockSize;
      }
      catch (Exception e)
      {
         m_isAnalyzedFailed = true; //indicate analyze failed
         return estimate;
      }

      if (s_log.isEnabledFor(Priority.DEBUG))
      {
         s_log.debug(
            (new StringBuffer())
            .append ("*** In CMFPWorkItem.estimateObjFromAnalyze: ")
            .append ("estFromAnalyze: ")
            .append (estimate).toString());
      }

      return estimate;

   }//end estimateObjFromAnalyze(CMFPSpaceUsage,boolean)

   private int estimateObjFromDBMSSpace (boolean isUsed, String sName) throws TRDBAccessException
   {
      if ( ! m_isDBQueried )
      {
         TRDBCallableStatement csUsage = null;

         try
         {
            String segName = getSegName();
            String segTypeName = getSegTypeName();
            String schemaName = (sName == null)? m_objSchema : sName;

            if ( ! m_isPartition )
            {
               //NOT(Partition)
               csUsage = getTargetDBAccess().createCallableStatement( CMFPSQLList.m_DBMSSpaceForNonPart );
            }
            else
            {
               //Partition
               csUsage = getTargetDBAccess().createCallableStatement( CMFPSQLList.m_DBMSSpaceForPart );
            }

            csUsage.bindParameter( schemaName );
            csUsage.bindParameter( segName );
            csUsage.bindParameter( segTypeName );

            // Seven numeric out parameters are registered. The code reads only positions 5 and 7,
            // and it relies on this order and count matching the SQL text.
            csUsage.registerOutParameter( 2 );
            csUsage.registerOutParameter( 2 );
            csUsage.registerOutParameter( 2 );
            csUsage.registerOutParameter( 2 );
            csUsage.registerOutParameter( 2 );
            csUsage.registerOutParameter( 2 );
            csUsage.registerOutParameter( 2 );

            // The partition name is bound after the out parameters, so its position follows the
            // three input binds and the seven outputs. Keep this order in line with the partition
            // SQL.
            if ( m_isPartition ) csUsage.bindParameter(m_partName);

            getTargetDBAccess().execute(csUsage);

            // Sizes from the space-usage call arrive in bytes and are kept in Kbytes by integer
            // division, so any part of a Kbyte is dropped; for example 1,049,000 bytes becomes
            // 1024. Out parameter 5 is taken as the total and out parameter 7 as the free amount,
            // and used is total minus free.
            m_estDBMSTotal = (int) (csUsage.getLong(5) / 1024L); //bytes to Kbytes
            int estDBMSFree = (int) (csUsage.getLong(7) / 1024L); //bytes to Kbytes
            m_estDBMSUsed = m_estDBMSTotal - estDBMSFree;

            // The result is cached only after a successful call. From then on both used and total
            // come from this single query, whatever isUsed or sName is passed later.
            m_isDBQueried = true;

         }// end try
         catch (TRDBAccessException e)
         {
            if (e.getExceptionType() == 1)
            {
               if (s_log.isEnabledFor(Priority.INFO))
               {
                  s_log.info(
                     (new StringBuffer())
                     .append ("*** In CMFPWorkItem.estimateObjFromDBMSSpace: ")
                     .append(e.getReason())
                     .append(" : ")
                     .append(e.getSQLStatement()).toString());
               }
            }

            // A failed query leaves m_isDBQueried false, so the next call queries again. Until
            // then both used and total read as zero Kbytes.
            m_estDBMSUsed = 0;
            m_estDBMSTotal = 0;
         }// end catch(TRDBAccessException)
         finally
         {
            // The statement is closed on both the success path and the failure path, so a failed
            // call does not keep a statement open.
            if (csUsage != null) csUsage.close();
            csUsage = null;
         }

      }//end if ( ! m_isDBQueried )

      if (s_log.isEnabledFor(Priority.DEBUG))
      {
         s_log.debug(
            (new StringBuffer())
            .append ("*** In CMFPWorkItem.estimateObjFromDBMSSpace: ")
            .append ("estDBMSUsed: ")
            .append (m_estDBMSUsed)
            .append(", estDBMSTotal: ")
            .append(m_estDBMSTotal).toString());
      }

      return (isUsed)? m_estDBMSUsed : m_estDBMSTotal;

   }//end estimate ObjFromDBMSSpace(boolean,String)

   /***************************************************************************
    **
    ** CONVENIENCE ROUTINES
    **
    ***************************************************************************/

   //
   // Note: factor by which the size changes when pct free changes; 1.0 if unknown or unchanged
   //
   private static double getPctFreeFactor (int originalPctFree, int newPctFree)
   {
      double factor = 1.0;

      if ( (originalPctFree < 0) || (newPctFree < 0) || (originalPctFree == newPctFree))
      {
         factor = 1.0;
      }
      else
      {
         // When pct free rises, more space is kept free, so the factor goes above 1. For example,
         // original 10 and new 30 gives (100 - 10 + 30) / 100 = 1.2. A negative value on either
         // side is treated as unknown.
         factor = ( 100.0 - originalPctFree + newPctFree) / 100.0;
      }

      return factor;
   }

   /***************************************************************************
    **
    ** SIZE ESTIMATION ROUTINES
    **
    ***************************************************************************/

   //
   // Note: An estimate of table size in Kbytes is returned based on the block size of the
   // destination tablespace, pct free and ini trans.
   //
   private int estimateTableSize (int pctFree, int initTrans, int dstBlockSize)
   {
      //ESTIMATE TABLESIZE
      int estTableSize = 0;
      int kilobyte = 1024;
      int dstBlkSizeInBytes = dstBlockSize * kilobyte;
      int tbspAvgRowLenOverhead = 2; //number bytes to record row len
      int tbspRowOverheadSize = 24; //bytes of overhead per transaction slot

      // A negative pct free or ini trans is treated as unset, so the floor values are 0 and 1.
      int minPctFree = Math.max(0 , pctFree);
      int minInitTrans = Math.max(1, initTrans);

      if (s_log.isEnabledFor(Priority.DEBUG))
      {
         s_log.debug ("*** estimateTableSize ***");
         s_log.debug ("*** dest block size: " + dstBlockSize);
         s_log.debug ("*** pctFree: " + minPctFree);
         s_log.debug ("*** iniTrans: " + minInitTrans);
         s_log.debug ("*** getAvgRowLen: " + m_dr.getAvgRowLen());
         s_log.debug ("*** getNumRows: " + m_dr.getNumRows());
      }

      //usable block bytes: (block size minus header and transaction slots) reduced by pct free
      int usableBlkSpaceInBytes = (int) Math.floor((dstBlkSizeInBytes - m_blockHeader - minInitTrans * tbspRowOverheadSize) * (1.0 - (minPctFree / 100.0)));

      //allow for row header and ensure that larger of actual average row size and minimum row size is observed
      int usableRowSpaceInBytes = (int) Math.floor ((usableBlkSpaceInBytes / (Math.max(m_dr.getAvgRowLen(), m_minRowSize) + tbspAvgRowLenOverhead)));

      //compute number of rows per block and ensure that minimum one row observed
      int numRowsPerBlk = (usableRowSpaceInBytes < 1)? 1 : usableRowSpaceInBytes;

      // For example, 10,000 rows at 71 rows per block gives 141 blocks, which at a block size of 8
      // is 1128 Kbytes.
      int numBlksNeeded = (int) Math.ceil ((double) m_dr.getNumRows() / (double) numRowsPerBlk);

      estTableSize = numBlksNeeded * dstBlockSize;

      if (s_log.isEnabledFor(Priority.DEBUG))
      {
         s_log.debug ("*** estimate (kbytes): " + estTableSize);
         s_log.debug ("*** *** ***");
      }

      return estTableSize;

   }// end estimateTableSize(int,int,int)

   //
   // Note: Index size is estimated based on leaf blocks in source database, increased by 5% for
   // segment header and bookkeeping, scaled by the pct free factor and converted to destination blocks.
   //
   private int estimateIndexSize (double srcToDestFactor, int srcBlockSize, int dstBlockSize)
   {
      int estSizeInDstBlockSize = 0;

      if (s_log.isEnabledFor(Priority.DEBUG))
      {
         s_log.debug ("*** estimateIndexSize ***");
         s_log.debug ("*** source block size: " + srcBlockSize);
         s_log.debug ("*** dest block size: " + dstBlockSize);
         s_log.debug ("*** pctFreeFactor: " + srcToDestFactor);
         s_log.debug ("*** getLeafBlocks: " + m_dr.getLeafBlocks());
      }

      // Five percent is added to the leaf blocks and the result is rounded up; for example, 100
      // leaf blocks become 105. The result is then converted from source block size to destination
      // block size.
      int estLeafBlocksAndOverhead = (int) Math.ceil (m_dr.getLeafBlocks() * 1.05);
      // Continuing the example with source block size 8, destination block size 16 and factor 1.0:
      // 105 * 8 / 16 = 52.5. This rounds up to 53 blocks, or 848 Kbytes.
      double srcFactor = estLeafBlocksAndOverhead * srcBlockSize * srcToDestFactor / dstBlockSize;
      int blocksNeeded = (int) Math.ceil (srcFactor);

      estSizeInDstBlockSize = blocksNeeded * dstBlockSize;

      if (s_log.isEnabledFor(Priority.DEBUG))
      {
         s_log.debug ("*** estimate size (kytes): " + estSizeInDstBlockSize);
         s_log.debug ("*** *** ***");
      }

      return estSizeInDstBlockSize;

   }// end estimateIndexSize(double,int,int)

   //
   // Note: The current size estimate is adjusted to the extent allocation of the tablespace;
   // 1 is returned for an unknown allocation type.
   //
   private int estimateExtents (
                                 CMFPSpaceUsage spaceUsage,
                                 int currentSizeEstimation)
   {
      // An allocation type outside 1 to 3 gives an estimate of 1, not the input size.
      int finalEstimate = 1;

      switch (spaceUsage.getAllocation())
      {
         case 1: //user allocation
            finalEstimate = estimateExtentsForUserAllocation(spaceUsage.getMinExtentSize(), currentSizeEstimation);
            break;

         case 2: //uniform allocation
            finalEstimate = estimateExtentsForUniformAllocation(spaceUsage.getUniAllocSize(), currentSizeEstimation);
            break;

         case 3: //auto allocation
            finalEstimate = estimateExtentsForAutoAllocation(currentSizeEstimation);
            break;
      }

      return finalEstimate;

   }//end estimateExtents(CMFPSpaceUsage,int)

   //
   // Note: The current estimate is rounded up to a whole number of uniform extents; a uniform
   // size below 1 is replaced by 1024.
   //
   private int estimateExtentsForUniformAllocation(int extentUniformSize, int currentSizeEstimation)
   {
      int estimate = currentSizeEstimation;

      if (s_log.isEnabledFor(Priority.DEBUG))
      {
         s_log.debug(
            (new StringBuffer())
            .append ("*** In CMFPWorkItem.estimateExtentsForUniformAllocation: ")
            .append ("currentEstimate: ")
            .append (estimate)
            .append(", uniAllocSize ")
            .append(extentUniformSize).toString());
      }

      // The new initial extent acts as a floor before rounding. For example, an estimate of 300
      // with a uniform size of 128 becomes 3 extents, or 384.
      if (m_initialExtentNew > estimate) estimate = m_initialExtentNew;
      // A uniform size below 1 is replaced by 1024 so the division below never divides by zero.
      if (extentUniformSize < 1) extentUniformSize = 1024;

      double numExtents = Math.ceil( ((double) estimate / (double) extentUniformSize));

      return (int) (numExtents * extentUniformSize);

   }//end estimateExtentsForUniformAllocation(int, int)

   //
   // Note: The current estimate (at least the initial extent) is rounded up to chunks of 1024
   // when larger than 1024, otherwise to chunks of 64.
   //
   private int estimateExtentsForAutoAllocation(int currentSizeEstimation)
   {
      int estimate = currentSizeEstimation;

      if (s_log.isEnabledFor(Priority.DEBUG))
      {
         s_log.debug(
            (new StringBuffer())
            .append ("*** In CMFPWorkItem.estimateExtentsForAutoAllocation: ")
            .append ("currentEstimate: ")
            .append (estimate).toString());
      }

      if (m_initialExtentNew > estimate) estimate = m_initialExtentNew;
      int subExtentSize;
      // For example, 1500 becomes 2048 in chunks of 1024, and 100 becomes 128 in chunks of 64. An
      // estimate of exactly 1024 still uses the 64 chunks.
      if (estimate > 1024)
      {
         subExtentSize = 1024;
      }
      else
      {
         subExtentSize = 64;
      }

      return (int) (Math.ceil( ((double) estimate / (double) subExtentSize)) * subExtentSize) ;

   }//end estimateExtentsForAutoAllocation(int)

   //
   // Note: Estimates the objects meets minimium number of extents based on initial, next and pct increase.
   // If the current size of the objs exceeds the extents, then return current size. The minimum number of
   // extents can be zero.
   //
   private int estimateExtentsForUserAllocation(int allocUnit, int currentSizeEstimation)
   {
      if (s_log.isEnabledFor(Priority.DEBUG))
      {
         s_log.debug(
            (new StringBuffer())
            .append ("*** In CMFPWorkItem.estimateExtentsForUserAllocation: ")
            .append ("minTSExtentSize: ")
            .append (allocUnit)
            .append(", currentEstimate: ")
            .append(currentSizeEstimation).toString());
      }

      m_estNumExtents = 0;

      int outstandingMinExtents = m_minExtentsNew;

      int useExtSize = m_initialExtentNew;
      int nextExtSize = m_nextExtentNew;
      int minPctIncrease = m_pctIncreaseNew;

      int modifiedInitExt = 0;
      int nextSize = 0;
      int totalNeededByMinExtent = 0;

      int estOverall = currentSizeEstimation;
      int estRemaining = estOverall;

      // Extents keep being added until the minimum extent count is reached and the estimate is
      // covered. The loop ends because each pass either returns or adds an extent of at least 1,
      // as long as the initial and next sizes are positive.
      while ( (m_estNumExtents < outstandingMinExtents) || (estRemaining > 0) )
      {
         if (m_estNumExtents == 0) //handle first extents
         {
            // An unknown initial extent returns the estimate unchanged, and the extent count stays
            // 0.
            if (useExtSize < 1) return estOverall; //initial extent unknown
            nextSize = modifiedInitExt = getChunk (useExtSize, allocUnit);
         }
         else if (m_estNumExtents == 1) //handle second extents
         {
            if (nextExtSize < 1)
            {
               // An unknown next size stops the loop. The larger of the estimate and the space
               // reserved so far is returned.
               return  (estOverall > totalNeededByMinExtent)? estOverall : totalNeededByMinExtent;
            }

            nextSize = getChunk (nextExtSize, allocUnit);
         }
         else //subsequent extents
         {
            //not possible to predict size of next extent based on previous
            if (minPctIncrease < 0)
            {
               return (estOverall > totalNeededByMinExtent)? estOverall : totalNeededByMinExtent;
            }

            // Each further extent grows by pct increase over the previous extent after rounding.
            // For example, a previous extent of 100 with an increase of 50 and an allocation unit
            // of 64 gives 150, which is rounded to 192.
            nextSize = getChunk( ( (int) ((1.0 * modifiedInitExt) * (100.0 + minPctIncrease) / 100.0)), allocUnit);
         }
         totalNeededByMinExtent += nextSize;
         estRemaining -= nextSize;
         // The variable now holds the previous extent size, not the initial extent. The growth
         // step above depends on this.
         modifiedInitExt=nextSize;
         m_estNumExtents++;
      }

      if (s_log.isEnabledFor(Priority.DEBUG))
      {
         s_log.debug(
            (new StringBuffer())
            .append ("*** In CMFPWorkItem.estimateExtentsForUserAllocation: ")
            .append ("m_numExtents: ")
            .append (m_estNumExtents).toString());
      }

      // The sum of the extents is returned, and it can exceed the estimate. For example, an
      // estimate of 250 with initial 100, next 100, increase 0 and minimum extents 1 gives 300.
      return totalNeededByMinExtent;

   }//end estimateExtentsForUserAllocation(int,int)

   private static int getChunk (int extentSize, int nextSizeMultiple)
   {
      if (nextSizeMultiple > 0) //adjust for next size multiple
        extentSize = (int) (Math.ceil (extentSize * 1.0 / nextSizeMultiple) * nextSizeMultiple);
      return extentSize;

   }//end getChunk(int,int)

   /***************************************************************************
    **
    ** CONVENIENCE ROUTINES
    **
    ***************************************************************************/

   protected String getObjName()
   {
      return m_objName;
   }

   protected int getObjType()
   {
      return m_objType;
   }

   protected int getEstimatedNumExtents()
   {
      return m_estNumExtents;
   }

   protected int getEstimatedSpace()
   {
      return m_estSpace;
   }

   protected CMUtilIntUnlimDiffValue getMaxExtents()
   {
      return m_maxExtentsNew;
   }

   private String getSegTypeName()
   {
      String segType = null;

      switch (m_objType)
      {
         case 0: //cluster

            segType = "CLUSTER";

            break;

         case 4: //index

            segType = "INDEX";

            if ( m_isPartition ) //handle partition index & subpartition index
            {
               // Storage type 2 is treated as a partition; any other value for a partitioned
               // object is treated as a subpartition. The same rule applies to tables below.
               segType = (m_storageType == 2)?
                         "INDEX PARTITION" : "INDEX SUBPARTITION";
            }

            break;

         case 13: //table

            segType = "TABLE";

            // An IOT's main segment is named as an index, and only its overflow segment is named
            // as a table.
            if (m_isIOT || m_isIOTOverflow) //handle IOT tables
            {
               if ( ! m_isPartition )
               {
                  segType = (m_isIOTOverflow)? "TABLE" : "INDEX";
               }
               else
               {
                  segType = (m_isIOTOverflow)? "TABLE PARTITION" : "INDEX PARTITION";
               }
            }
            else if ( m_isPartition ) //handle partition table & subpartition table
            {
               segType = (m_storageType == 2)?
                         "TABLE PARTITION" : "TABLE SUBPARTITION";
            }
            else if (m_isLOB) //handle LOB segment
            {
               segType = "LOB";
            }

            break;

         default:

            // An unknown type yields a placeholder text instead of failing. This text is then
            // passed to the database query as the segment type.
            segType = "** UNKNOWN TYPE " + m_objType + " **";

            break;
      }

      return segType;

   }//end getSegTypeName()

   private String getSegName() throws TRDBAccessException
   {
      String segName = m_objName;

      if (m_isIOT || m_isIOTOverflow) //handle IOT segments
      {
         segName = getIOTSegName();
      }
      else if (m_isLOB) //handle LOB segment
      {
         segName = getLOBSegName();
      }

      return segName;

   }//end getSegName()

   private String getIOTSegName() throws TRDBAccessException
   {
      TRDBStatement iotStmt = null;
      TRDBResultSet iotResultSet = null;
      String segName = null;

      // Whether the IOT is treated as partitioned depends on whether a partition name exists, not
      // on the partition flag. This also decides whether a third bind is added.
      boolean isPartitionedIOT = (m_partName == null)? false : true;

      try
      {
         if ( ! m_isIOTOverflow )
         {
            //try to access the index segment
            if (isPartitionedIOT == false)
            {
               //NOT(Partition)
               iotStmt = getTargetDBAccess().createStatement( CMFPSQLList.m_getIndexSegForIOT );
            }
            else
            {
               //Partition
               iotStmt = getTargetDBAccess().createStatement( CMFPSQLList.m_getIndexSegForPIOT );
            }
         } //end if ! m_isIOTOverflow
         else
         {
            //try to access the overflow segment
            if (isPartitionedIOT == false)
            {
               //NOT(Partition)
               iotStmt = getTargetDBAccess().createStatement( CMFPSQLList.m_getOverflowSegForIOT );
            }
            else
            {
               //Partition
               iotStmt = getTargetDBAccess().createStatement( CMFPSQLList.m_getOverflowSegForPIOT );
            }
         }//end else m_isIOTOverflow

         iotStmt.bindParameter( m_objName );
         iotStmt.bindParameter( m_objSchema );

         if (isPartitionedIOT != false) iotStmt.bindParameter( m_partName );

         iotResultSet = getTargetDBAccess().executeQuery(iotStmt);

         // Only the first row is used. If no row is found, the segment name is null, and the
         // caller passes that null to the space query.
         if ( iotResultSet.next() )
         {
            segName = iotResultSet.getString(1);
         }
         else
         {
            if (s_log.isEnabledFor(Priority.INFO))
            {
               s_log.info ("getIOTSegmentName: IOT segment not found in source database");
            }
         }
      }
      catch (TRDBAccessException e)
      {
         if (e.getExceptionType() == 1)
         {
            if (s_log.isEnabledFor(Priority.INFO))
            {
               s_log.info(
                  (new StringBuffer())
                  .append ("getIOTSegmentName: ")
                  .append (e.getReason())
                  .append (" : ")
                  .append (e.getSQLStatement()).toString());
            }
         }

         // The exception is logged only for type 1, but it is always rethrown. The space query's
         // own catch then sets its sizes to zero.
         throw e;
      }
      finally
      {
         if (iotResultSet != null) iotResultSet.close();
         iotResultSet = null;

         if (iotStmt != null) iotStmt.close();
         iotStmt = null;
      }

      return segName;

   }//end getIOTSegName()

   private String getLOBSegName() throws TRDBAccessException
   {
      TRDBStatement lobStmt = null;
      TRDBResultSet lobResultSet = null;
      String segName = null;

      try
      {
         //get segment name occupied by lob segment
         lobStmt = getTargetDBAccess().createStatement( CMFPSQLList.m_getSegForLOB );

         lobStmt.bindParameter( m_objName );
         lobStmt.bindParameter( m_objSchema );
         lobStmt.bindParameter( m_dr.getLOBColName() );

         lobResultSet = getTargetDBAccess().executeQuery(lobStmt);

         if ( lobResultSet.next() )
         {
            segName = lobResultSet.getString(1);
         }
         else
         {
            if (s_log.isEnabledFor(Priority.INFO))
            {
               s_log.info ("getLOBSegmentName: LOB segment not found in source database");
            }
         }
      }//end try
      catch (TRDBAccessException e)
      {
         if (e.getExceptionType() == 1)
         {
            if (s_log.isEnabledFor(Priority.INFO))
            {
               s_log.info(
                  (new StringBuffer())
                  .append ("getLOBSegmentName: ")
                  .append (e.getReason())
                  .append (" : ")
                  .append (e.getSQLStatement()).toString());
            }
         }

         throw e;
      }
      finally
      {
         if (lobResultSet != null) lobResultSet.close();
         lobResultSet = null;

         if (lobStmt != null) lobStmt.close();
         lobStmt = null;
      }

      return segName;

   }//end getLOBSegName()

   /***************************************************************************
    **
    ** CLASS MEMBERS
    **
    ***************************************************************************/

   private static final Category s_log = Category.getInstance("emo.cmu");

   protected static final int FIT = 1;
   protected static final int REMOVE = 2;

   private static final boolean TOTAL = false;
   private static final boolean USED = true;

   private static final int m_blockHeader = 86; //bytes block header size
   private static final int m_minRowSize = 9; //bytes minimum row size

   /***************************************************************************
    **
    ** THIS INSTANCE VARIABLES
    **
    ***************************************************************************/

   private TREngDependRow m_dr;

   private boolean m_newValuesSet;

   private String m_objSchema;
   private String m_objName; //table, index, or cluster
   private String m_partName;

   private int m_objType;
   private int m_storageType;
   private boolean m_isLOB;
   private boolean m_isIOT;
   private boolean m_isIOTOverflow;
   private boolean m_isPartition;

   private String m_tablespaceOrig;
   private int m_pctFreeOrig;
   private int m_iniTransOrig;
   private int m_initialExtentOrig;
   private int m_nextExtentOrig;
   private int m_pctIncreaseOrig;
   private int m_minExtentsOrig;
   private CMUtilIntUnlimDiffValue m_maxExtentsOrig;

   private String m_tablespaceNew;
   private int m_pctFreeNew;
   private int m_iniTransNew;
   private int m_initialExtentNew;
   private int m_nextExtentNew;
   private int m_pctIncreaseNew;
   private int m_minExtentsNew;
   private CMUtilIntUnlimDiffValue m_maxExtentsNew;

   private int m_estSpace; //estimated size of obj
   private int m_estForScratchTS; //estimated size of obj for scratch tablespace
   private int m_estDBMSUsed; //obtain obj query from dbms_space
   private int m_estDBMSTotal; //obtain obj query from dbms_space

   private boolean m_isAnalyzedFailed;
   private boolean m_isDBQueried;
   private boolean m_isScratchEstimated;

   private int m_estNumExtents;
   private boolean m_isSourceBlockSizeKnown;

   private int m_sourceBlockSize;

}//end class CMFPWorkItem
