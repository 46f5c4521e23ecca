/*
 * Builds the DB_ASH_ROLLUP metric result by rolling raw ASH samples up through dimensions. Samples
 * come from a DbAshSubMetric kept as collector-thread state. A full rollup reprocesses a whole
 * window ending at a target time with fresh dimensions. An incremental rollup feeds only the
 * samples that left and entered the window since the last collection into dimensions kept in
 * fields across calls. A supplied context swaps the six built-in dimensions for its own filter and
 * single dimension, and suspending() discards the incremental state.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.util.Date;

import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emo.perf.metric.ash.AshClientDimension;
import oracle.sysman.emo.perf.metric.ash.AshDimension;
import oracle.sysman.emo.perf.metric.ash.AshFileDimension;
import oracle.sysman.emo.perf.metric.ash.AshObjDimension;
import oracle.sysman.emo.perf.metric.ash.AshProcessedData;
import oracle.sysman.emo.perf.metric.ash.AshRawData;
import oracle.sysman.emo.perf.metric.ash.AshSMADimension;
import oracle.sysman.emo.perf.metric.ash.AshSessionDimension;
import oracle.sysman.emo.perf.metric.ash.AshSqlDimension;
import oracle.sysman.emo.perf.metric.ash.DimensionData;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricColType;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Incremental state (the six dimension fields, m_ctxDim and m_init) is advanced only by
 * incremental calls; full rollups build local dimensions and leave that state untouched.
 */
public class DbAshRollupMetric extends MetricCached
{ 
  public DbAshRollupMetric()
  {
  }
  
  /**
   * The collector thread gets an incremental rollup over the field dimensions. The target's
   * current target time is passed either way, but the incremental path never reads it.
   */
  protected MetricResult getData(Date dateCollectedFor, Object context)
    throws Exception
  {
    // A call from outside the collector thread retrieves a full rollup, i.e no value
    // re-use is being done.
    
    return _getData(!getCollectorThread().isCollectorThread(Thread.currentThread()),
                    dateCollectedFor, context, getCollectorThread().getTarget().getTargetTime());
  }
  
  /**
   * Always a full rollup for an arbitrary time, stamped with this metric's collection date and
   * cached per time, so it cannot disturb the incremental dimensions.
   */
  protected MetricResult getMetricResultAtTime(Object context, long targetTime)
    throws Exception
  {
    return _getData(true, getCollectionDate(), context, targetTime);
  }
  
  /**
   * Returns null when the feature check fails. Otherwise the result carries s_header and either
   * the context dimension's data or an AshProcessedData with six entries. Any exception is logged
   * at ERROR on s_log and rethrown.
   */
  protected MetricResult _getData(boolean isFullRollup, Date dateCollectedFor, Object context, long targetTime)
    throws Exception
  {
    // If context is non-null, the raw data is filtered and rolled up through the
    // dimension created by the context
    
    MetricResult result = new MetricResult();
    
    //
    //-- --- DB_ASH_ROLLUP static header
    //
    result.setTypeHdr( s_header );
        
    EMConnection connection = null;        
    
    try
    {
      // ***********************
      // Version gating
      // ************************
      
      EMConnection oConn = (EMConnection) getCollectorThread().getConnection();
      
      // This return comes before the sub metric is fetched, so no slice is read and m_init stays
      // as it was.
      if( oConn.isFeatureEnabled(0) == false ) return null;
      
      // The sub metric is shared per collector thread; the third argument is true only on the
      // incremental path.
      DbAshSubMetric ashSubMetric =
        (DbAshSubMetric) getCollectorThread().getThreadState(DbAshSubMetric.class, dateCollectedFor, (isFullRollup ? false : true));
      
      AshCtx ashCtx = (AshCtx) context;
      AshRawData[] arrAshRawData = null;
      AshRawData[][] sliceArrAshRawData = null;
      Object snapData = null;
        
      if( isFullRollup == true )
      {
        // Full mode queries the database for a window of DbAshSubMetric.WINDOW_WIDTH_MILLI ending
        // at targetTime instead of reading the slices.
        arrAshRawData = ashSubMetric.getAshRawDataForTime(targetTime);
      }
      else
      {
        // In the two-slot array, slot 0 holds samples leaving the window and slot 1 samples
        // entering it; every processHierarchies call below relies on that order.
        if( m_init == false )
        {
          // This is the first run, so the middle and incremental slices are combined
          // and processed as one incremental slice
          
          AshRawData[] middleSlice = ashSubMetric.getAshRawDataSlice(DbAshSubMetric.MIDDLE_SLICE);
          AshRawData[] incrSlice = ashSubMetric.getAshRawDataSlice(DbAshSubMetric.INCR_SLICE);
          
          // A null slice counts as empty; for example, 40 middle and 3 incremental samples give a
          // 43-entry array, middle samples first.
          int len1 = middleSlice == null ? 0 : middleSlice.length;
          int len2 = incrSlice == null ? 0 : incrSlice.length;
          
          AshRawData[] combinedMiddleSlice = new AshRawData[len1 + len2];
          
          for( int i=0; i < len1; i++ ) combinedMiddleSlice[i] = middleSlice[i];
          for( int i=0; i < len2; i++ ) combinedMiddleSlice[i+len1] = incrSlice[i];
                    
          sliceArrAshRawData = new AshRawData[2][];
          // The leaving slot is empty because nothing has been added to the dimensions yet that
          // could leave.
          sliceArrAshRawData[0] = new AshRawData[0];
          sliceArrAshRawData[1] = combinedMiddleSlice;
        }
        else
        {
          // This is not the first run, so the current middle slice contents have been already
          // retrieved
          
          AshRawData[] incrSlice = ashSubMetric.getAshRawDataSlice(DbAshSubMetric.INCR_SLICE);
          // getSample has already moved the previous increment into the middle list, so only the
          // new increment and the samples aged out need processing.
          AshRawData[] decrSlice = ashSubMetric.getAshRawDataSlice(DbAshSubMetric.DECR_SLICE);
          
          sliceArrAshRawData = new AshRawData[2][];
          sliceArrAshRawData[0] = decrSlice;
          sliceArrAshRawData[1] = incrSlice;
        }
      }
                
      if( ashCtx != null )
      {
        // If ashCtx != null, then we filter the raw data and roll it up with the context's dimension
      
        AshRawData[] filteredStuff = ashCtx.filter(arrAshRawData);
        // In any one call only one of the two inputs is non-null, depending on the mode.
        AshRawData[][] filteredSliceStuff = ashCtx.filter(sliceArrAshRawData);
        AshDimension dim = null;
        Object data = null;
      
        if( isFullRollup == true )
          dim = ashCtx.createDimension();
        else
        {
          // Created on the first incremental call with a context and kept until suspending().
          if( m_ctxDim == null ) m_ctxDim = ashCtx.createDimension();
          dim = m_ctxDim;
        }
      
        if( isFullRollup == true )
          dim.processHierarchies(filteredStuff);
        else
        {
          dim.processHierarchies(filteredSliceStuff);
        
          // m_init is shared with the six-dimension branch, so whichever branch runs first ends
          // first-run merging for both.
          if( m_init == false ) m_init = true;
        }
      
        data = dim.getData();
      
        snapData = data;
      }
      else
      {
      
        // Without a context, samples roll up through six fixed dimensions whose outputs fill
        // AshProcessedData slots 0 to 5 in the order SQL, session, file, object, SMA, client.
        AshSqlDimension sqlDim = null;
        AshSessionDimension sessionDim = null;
        AshFileDimension fileDim = null;
        AshObjDimension objDim = null;
        AshSMADimension smaDim = null;
        AshClientDimension clientDim = null;
        
        if( isFullRollup == true )
        {
          sqlDim = new AshSqlDimension();
          sessionDim = new AshSessionDimension();
          fileDim = new AshFileDimension();
          objDim = new AshObjDimension();
          smaDim = new AshSMADimension();
          clientDim = new AshClientDimension();
        }
        else
        {
          sqlDim = m_sqlDim;
          sessionDim = m_sessionDim;
          fileDim = m_fileDim;
          objDim = m_objDim;
          smaDim = m_SMADim;
          clientDim = m_clientDim;
        }
      
        if( isFullRollup == true )
        {
          sqlDim.processHierarchies(arrAshRawData);
          sessionDim.processHierarchies(arrAshRawData);
          fileDim.processHierarchies(arrAshRawData);
          objDim.processHierarchies(arrAshRawData);
          smaDim.processHierarchies(arrAshRawData);
          clientDim.processHierarchies(arrAshRawData);
        }
        else
        {
          sqlDim.processHierarchies(sliceArrAshRawData);
          sessionDim.processHierarchies(sliceArrAshRawData);
          fileDim.processHierarchies(sliceArrAshRawData);
          objDim.processHierarchies(sliceArrAshRawData);
          smaDim.processHierarchies(sliceArrAshRawData);
          clientDim.processHierarchies(sliceArrAshRawData);
        
          if( m_init == false ) m_init = true;
        }
      
        // The slot indices are fixed; the first four dimensions are read with getData(0) and the
        // last two with getData(), so reordering these calls changes what each slot holds.
        AshProcessedData oData = new AshProcessedData(6);
        
        oData.setDimensionData(0, (DimensionData) sqlDim.getData(0));
        oData.setDimensionData(1, (DimensionData) sessionDim.getData(0));
        oData.setDimensionData(2, (DimensionData) fileDim.getData(0));
        oData.setDimensionData(3, (DimensionData) objDim.getData(0));
        oData.setDimensionData(4, (DimensionData) smaDim.getData());
        oData.setDimensionData(5, (DimensionData) clientDim.getData());
        
        snapData = oData;
        
        Category log = getTracingCategory();
           
        if( log != null )
        {
          // Only in incremental mode at debug level. After getSample, the middle plus incremental
          // lists hold the current window, so a from-scratch rollup of them should print the same
          // text as the incremental one. Any difference is logged with both texts, at the cost of
          // six extra dimensions per call.
          if( log.isDebugEnabled() && (isFullRollup == false) )
          {
            // In debug mode, snapshot the incremental result and compare against
            // the full rollup. 
            
            AshRawData[] middleSlice = ashSubMetric.getAshRawDataSlice(DbAshSubMetric.MIDDLE_SLICE);
            AshRawData[] incrSlice = ashSubMetric.getAshRawDataSlice(DbAshSubMetric.INCR_SLICE);
            
            int len1 = middleSlice == null ? 0 : middleSlice.length;
            int len2 = incrSlice == null ? 0 : incrSlice.length;
                  
            AshRawData[] combinedSlice = new AshRawData[len1 + len2];
                  
            for( int i=0; i < len1; i++ ) combinedSlice[i] = middleSlice[i];
            for( int i=0; i < len2; i++ ) combinedSlice[i+len1] = incrSlice[i];
            
            AshSqlDimension fullSqlDim = new AshSqlDimension();
            AshSessionDimension fullSessionDim = new AshSessionDimension();
            AshFileDimension fullFileDim = new AshFileDimension();
            AshObjDimension fullObjDim = new AshObjDimension();
            AshSMADimension fullSMADim = new AshSMADimension();
            AshClientDimension fullClientDim = new AshClientDimension();
            
            fullSqlDim.processHierarchies(combinedSlice);
            fullSessionDim.processHierarchies(combinedSlice);
            fullFileDim.processHierarchies(combinedSlice);
            fullObjDim.processHierarchies(combinedSlice);
            fullSMADim.processHierarchies(combinedSlice);
            fullClientDim.processHierarchies(combinedSlice);
            
            AshProcessedData fullData = new AshProcessedData(6);
        
            fullData.setDimensionData(0, (DimensionData) fullSqlDim.getData(0) ); 
            fullData.setDimensionData(1, (DimensionData) fullSessionDim.getData(0) );
            fullData.setDimensionData(2, (DimensionData) fullFileDim.getData(0) );
            fullData.setDimensionData(3, (DimensionData) fullObjDim.getData(0) );
            fullData.setDimensionData(4, (DimensionData) fullSMADim.getData() );
            fullData.setDimensionData(5, (DimensionData) fullClientDim.getData() );
                  
            // Check match
            String fullStr = fullData.toString();
            String incrStr = oData.toString();
          
            boolean match = false;
            
            if( fullStr.equals(incrStr.toString())  )
            {
              match = true;
            }
          
            if( match == false )
            {
              StringBuffer discrepancyMsg = new StringBuffer();
              
              discrepancyMsg.append("\n");
              discrepancyMsg.append("vvv Data Mismatch vvv\n");
              discrepancyMsg.append("--- Full Rollup\n");
              discrepancyMsg.append(fullStr);
              discrepancyMsg.append("\n");
              discrepancyMsg.append("--- Incr Rollup\n");
              discrepancyMsg.append(incrStr);
              discrepancyMsg.append("\n");
              discrepancyMsg.append("^^^ Data Mismatch ^^^");
              
              log.debug(discrepancyMsg.toString());
            }
          }
        }
      }
      
      
      result.setDataObject(snapData);
      
      // Full results are cached under their target time, which also becomes the compute time;
      // incremental results replace the current metric result.
      if( isFullRollup == true )
      {
        result.setComputeTime(targetTime);
        this.setMetricResultAtTime(result, targetTime);
      }
      else
        this.setMetricResult(result);
     
      return result;
      
    }
    catch( Exception ex )
    {
      if( s_log.isEnabledFor(Priority.ERROR) )
      { s_log.error(ex, ex); }
     
      throw ex;
    }
  }
  
  /**
   * The sub metric's thread state is cleared only when this metric has no context. All incremental
   * dimension state is then dropped, so no totals from before the pause carry over.
   */
  public void suspending()
  {
    if( getContext() == null )
      this.getCollectorThread().clearThreadState(DbAshSubMetric.class);
    
    // Incremental dimensions are rebuilt from the middle slice on the next collection.
    m_init = false;
    m_ctxDim = null;
    m_sqlDim = new AshSqlDimension();
    m_sessionDim = new AshSessionDimension();
    m_fileDim = new AshFileDimension();
    m_objDim = new AshObjDimension();
    m_SMADim = new AshSMADimension();
    m_clientDim = new AshClientDimension();
  };
    
  //--------------
  // MEMBERS
  //--------------
  
  private AshSqlDimension m_sqlDim = new AshSqlDimension();
  private AshSessionDimension m_sessionDim = new AshSessionDimension();
  private AshFileDimension m_fileDim = new AshFileDimension();
  private AshObjDimension m_objDim = new AshObjDimension();
  private AshSMADimension m_SMADim = new AshSMADimension();
  private AshClientDimension m_clientDim = new AshClientDimension();
  
  /**
   * Null until an incremental call with a context, and again after suspending().
   */
  private AshDimension m_ctxDim = null;
  
  /**
   * False until the first incremental rollup finishes; while false, the middle and incremental
   * lists are merged into one addition.
   */
  private boolean m_init = false;
  
  //--------------
  // STATICs
  //--------------
  
  private static TypeHeader s_header;

  static
  {
    // Built once and shared by every result; it declares a single column named dbObj.
    s_header = new TypeHeader();
    s_header.addColType(new MetricColType("dbObj", Metric.TYPES[1], 0));
  }

  /**
   * Receives errors from _getData; debug traces go to getTracingCategory() instead.
   */
  private static Category s_log = Category.getInstance("em.db.perf.sitemap");
  
}
