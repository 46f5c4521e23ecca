/*
 * Collects the latest value of each registered data source for one target through SQL, caches the
 * values as metric results, and later replays the stored history into DataSource objects supplied
 * by the caller. A static map keyed by "targetName.targetType" holds one synchronized map from
 * metric ID to GUID for each target. Each instance binds to that map when it receives a collector
 * thread, and getData and prePopulate fill it from query rows. getCurrentDataSources reads the
 * same map to turn each DataSource's metric ID into a GUID and then matches history rows by GUID,
 * so a lookup only succeeds for IDs that one of those two methods has already stored.
 */
package oracle.sysman.emo.bsln;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricColType;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorTarget;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorThread;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/** Cached, aggregate epoch data source listing and counts.  The metric ID to
 * GUID mapping is shared among all instances for a given target.
 */
public class RegisteredDataSources 
       extends MetricCached
{ 
  /**
   * Leaves m_metricIdToGuid null, so getData returns an empty result and prePopulate returns
   * false, each after logging an error, until setCollectorThread supplies a non-null collector.
   */
  public RegisteredDataSources() 
  { ; }

  public RegisteredDataSources(String key,
                               MetricCollectorThread collector)
  { 
    super(key, collector);
    // Binds this instance to the shared ID-to-GUID map for the collector's target, creating the
    // map on first use; a null collector leaves the field null.
    _updateTargetMetricMapping(collector);
  }

  public void setCollectorThread(MetricCollectorThread collector)
  {
    super.setCollectorThread(collector);
    // Rebinding keeps the map matched to the new collector's target; passing null detaches it.
    _updateTargetMetricMapping(collector);
  }

  /** Retrieves the current data source collection metric values.
   */
  protected MetricResult getData(Date  now, Object  not_used)
  throws Exception
  {
    // Returned even when the map is unprepared, in which case it holds no rows and is not cached.
    MetricResult  result  = new MetricResult();

    if (m_metricIdToGuid != null)
    {
      Map        metricIdToGuid = m_metricIdToGuid;
      EMConnection    conn = null;
      PreparedStatement ps   = null;
      ResultSet         rs   = null;

      try
      {
        conn = (EMConnection) (getCollectorThread().getConnection());

        // Each row carries the GUID in column 1, the value in 2, the timestamp in 3, the metric ID
        // in 4 and the subinterval code in 5.
        ps = conn.prepareStatement(BaselineSQLList.CMD_DB_DS_LAST_MINUTE);

        rs = ps.executeQuery();

        // Transcribe the result-set into the result object.
        String guid     = null;
        Timestamp ts    = null;
        float  value    = 0.0f;
        String   subIvCd = null;

        while (rs.next()) 
        {
          guid     = rs.getString(1);
          ts       = rs.getTimestamp(3);
          value    = rs.getFloat(2);
          subIvCd  = rs.getString(5);
          
          // Records the ID-to-GUID pair on every row, so a later row with the same metric ID
          // overwrites the earlier GUID in the shared map.
          metricIdToGuid.put( 
                            new Integer(rs.getInt(4)), guid);

          // Set inside the loop, so a query that returns no rows leaves the result without a
          // header.
          result.setTypeHdr(s_header);
          ValueRow row = addValueRow(result);
          row.setValue(DATASOURCE_GUID, guid);
          row.setValue(DATASOURCE_VALUE, value);
          row.setValue(DATASOURCE_SUBINTERVAL_CODE, subIvCd);

        } // while (records)

        MetricCollectorTarget target =
          getCollectorThread().getTarget();

        // The compute time is the timestamp of the last row read; if there are no rows, the
        // target's own clock is used instead.
        result.setComputeTime((ts == null) ?
                              target.getTargetTime() : ts.getTime());

        // Caching happens only after a full read; a SQL exception skips it and propagates after
        // the finally block closes the resources.
        setMetricResult(result);
      } // try
      finally
      {
        JDBCUtil.close(conn, ps, rs);
      } // finally
    }
    else
    {
      BaselineEngine.s_log.error("RegisteredDataSources ID->GUID map is unprepared for getData()");
    }

    return result;
  }

  /** Pre-populates the current collection metric history with the most
   * recent hour's sample metrics.
   */
  protected boolean prePopulate()
  {
    // Stays true unless the map is unprepared or any step throws.
    boolean              rc = true;

    if (m_metricIdToGuid != null)
    {
      Map              metricIdToGuid = m_metricIdToGuid;

      // Translate each tuple in the result set to a metric result, adding to the 
      // current history list.
      EMConnection      conn = null;
      PreparedStatement ps   = null;
      ResultSet         rs   = null;

      try
      {
        // Ends up holding one MetricResult per distinct timestamp, ordered as the rows arrive.
        Vector        samples   = new Vector();

        // Translate this tuple into a representative metric result:
        Timestamp       ts        = null;
        MetricResult    result    = null;

        conn = (EMConnection) (getCollectorThread().getConnection());

        ps = conn.prepareStatement(BaselineSQLList.CMD_DB_DS_LAST_HOUR);

        rs = ps.executeQuery();

        // Transcribe the result-set into the result object.
        String    guid     = null;
        float     value    = 0.0f;
        String    hostName = null;
        String    subIvCd  = null;
        // Set to the epoch so that the first row normally opens a new sample.
        Timestamp last_ts  = new Timestamp( 0L );
        int       mrCt     = 0;

        while (rs.next()) 
        {
          guid     = rs.getString(1);
          ts       = rs.getTimestamp(3);
          value    = rs.getFloat(2);
          subIvCd  = rs.getString(5);

          // Rows are grouped by consecutive equal timestamps, so grouping only works if rows that
          // share a timestamp are adjacent. For example, rows at t1, t1, t2 give two results, one
          // with two value rows and one with one.
          if (!ts.equals(last_ts))
          {
            // New sample:
            if (mrCt != 0)
            {
              samples.add(result);
            }

            result  = new MetricResult();
            last_ts = ts;
            mrCt    ++;
          } // if (!ts.equals(last_ts))
          
          Integer metricId = new Integer(rs.getInt(4));
          // Only the rows of the first sample add ID-to-GUID pairs; later samples reuse those
          // pairs without changing them.
          if(mrCt == 1)
            metricIdToGuid.put( metricId, guid);

          result.setTypeHdr(s_header);
          ValueRow row = addValueRow(result);
          row.setValue(DATASOURCE_GUID, guid);
          row.setValue(DATASOURCE_VALUE, value);
          row.setValue(DATASOURCE_SUBINTERVAL_CODE, subIvCd);

          // Repeated on every row, but every row in a sample has the same timestamp, so the value
          // does not change within a sample.
          result.setComputeTime(ts.getTime());
        } // while (records)

        // Add last sample
        if(result != null)
          samples.add(result);

        MetricCollectorTarget target =
          getCollectorThread().getTarget();

        // Now, pad with places to indicate unused records:
        for (int ii  = samples.size(); ii < 60; ii ++)
        {
          // Inserts empty placeholders with compute time 0 at index 0 until there are 60 entries,
          // so the real samples stay at the end. For example, 45 samples get 15 placeholders in
          // front. A list that already has 60 or more entries is neither padded nor trimmed.
          MetricResult mr = new MetricResult();
          mr.setTypeHdr(s_header);
          mr.setComputeTime(0L);
          samples.add( 0, mr );
        }

        // Pre-populate the metric's history:
        prePopulateMetricHistory((ts == null) ?
                                 target.getTargetTime() : ts.getTime(),
                                 samples);
      } // try
      catch (Exception ex)
      {
        // Any failure, including SQL errors, is logged and reported as false instead of being
        // thrown; the finally block still closes the connection.
        BaselineEngine.s_log.error(ex.getMessage(),  ex);
        rc = false;
      } // catch (Exception ex)
      finally
      {
        JDBCUtil.close(conn, ps, rs);
      } // finally
    } // if (m_metricIdToGuid != null)
    else
    {
      BaselineEngine.s_log.error("RegisteredDataSources ID->GUID map is unprepared for prePopulate()");
      rc = false;
    }

    return rc;
  } // prePopulate()

  protected  long getDataWaitPeriod()
  {
    // Returns the 0 constant declared below.
    return _WAITPERIOD_FOREVER;
  }   // getDataWaitPeriod()

  /**
   * Fills each given DataSource with observations from the stored REGISTERED_DATASOURCES history.
   * The target name and type are taken from the first element only, so every element is treated as
   * belonging to that target.
   */
  static public void getCurrentDataSources(HttpServletRequest  req,
                                           DataSource[]        dataSources)
  throws Exception
  {
    Vector            values     = null;
        
    HashMap           guidToDS   = new HashMap();
    DataSource        ds         = null;
    // Fetch the current data source level:
    int               dsCt       = (dataSources != null) ? dataSources.length : 0;
    MetricResult      mr         = null;
    Timestamp         ts         = null;
    String            guid       = null;
    int               vrCt       = 0;
    double            value      = 0.0;
    String            subIvCd    = null;
                        
    if ((dataSources != null) && (0 < dsCt))
    {
      // Fetch the most recent data source measurements:
      values = DBUtil.getMetricHistory(req, 
                                       dataSources[0].getTargetName(),
                                       dataSources[0].getTargetType(),
                                       "REGISTERED_DATASOURCES");
      // The key is built the same way as in _updateTargetMetricMapping; it is null until some
      // instance has been bound to this target.
      Map metricIdToGuid =
        (Map) s_targetToMetric.get( new StringBuffer(dataSources[0].getTargetName()).append(
          '.').append(
          dataSources[0].getTargetType()).toString());

      if(metricIdToGuid != null)
      {
        // Clear old observations from the data sources so that samples of
        // different data sources are not mixed.
       
        // Get guids from Metric Ids
        for (int ii = 0; ii < dsCt; ii ++)
        {
          ds = dataSources[ii];
          guid = (String)metricIdToGuid.get( new Integer(ds.getMetricId()));
          // Observations are cleared even when the GUID lookup fails, so such a DataSource ends up
          // with none.
          ds._clearObservations();

          if (guid != null)
          {
            ds._setGuid(guid);
            // If two DataSources resolve to the same GUID, the later one replaces the earlier one
            // and alone receives observations.
            guidToDS.put(guid, ds);
          }
          else
          {
            BaselineEngine.s_log.error(
                new StringBuffer().append("GUID lookup for metric ID ").append(
                ds.getMetricId()).append(
                " failed").toString());
          }
        } // for (int ii = 0; ii < dataSources.length; ii ++)

        // Track the history by processing from oldest to most recent:
        vrCt = values.size();

        for (int ii = 0; ii < vrCt; ii ++)
        {
          // History results are processed in vector order. Each row whose GUID matches a
          // DataSource adds one observation stamped with that result's compute time; rows with
          // unknown GUIDs are skipped.
          mr = (MetricResult) values.get(ii);
          Vector rows = mr.getValueRows();
          if(rows != null)
          {
            int nRows = rows.size();
            ValueRow row = null;
          
            for(int i=0; i<nRows; i++)
            {
              row = (ValueRow)rows.get(i);
              ds = (DataSource) guidToDS.get(row.getValue(DATASOURCE_GUID));
              if(ds != null)
              {
                value   = row.getNumValue(DATASOURCE_VALUE);
                ts      = new Timestamp(mr.getComputeTime());
                subIvCd = row.getValue(DATASOURCE_SUBINTERVAL_CODE);
                    
                // Update this data source's value:
                ds._addObservation(value, ts, subIvCd);
              }
            } // for(i=0; i<nRows; i++)
          } // if(rows != null)
        } // for (int ii = 0; ii < vrCt; ii ++)
      }
      else
      {
        BaselineEngine.s_log.error("RegisteredDataSources ID->GUID map unprepared"
                                   + " after getMetricHistory()");
      }
    } // if ((dataSources != null) && (0 < dsCt))
    else
    {
      BaselineEngine.s_log.warn("RegisteredDataSources getCurrentDataSources"
                                + " with no data source list");
    }
  } // getCurrentDataSources()

  /**
   * Resolves the per-target map, or sets the field to null when there is no collector.
   */
  private void _updateTargetMetricMapping(MetricCollectorThread collector)
  {
    if(collector != null)
    {
      // Get mapping between Metric Id and GUID
      MetricCollectorTarget target = collector.getTarget();
      String targetMetricName = 
              new StringBuffer(target.getTargetName()).append(
              '.').append(
              target.getTargetType()).toString();
      
      // Synchronized since several clients may collect historic data
      // at the same time.

      synchronized(s_targetToMetric) 
      {
        // The check and the insert run under the same lock, so concurrent instances for one target
        // always end up sharing a single map.
        if (s_targetToMetric.containsKey(targetMetricName) )
          m_metricIdToGuid = (Map)s_targetToMetric.get(targetMetricName);
        else 
        {
          // Wrapped as synchronized because collection and getCurrentDataSources can read and
          // write it at the same time.
          m_metricIdToGuid = Collections.synchronizedMap(new HashMap());
          s_targetToMetric.put(targetMetricName, m_metricIdToGuid);
        }
      }
    }
    else  
      m_metricIdToGuid = null;
  }

  /**
   * Points to the shared per-target map owned by s_targetToMetric; it is not a private copy.
   */
  private Map                                      m_metricIdToGuid = null;
  /**
   * Maps "targetName.targetType" to a synchronized map from Integer metric ID to String GUID; the
   * shown code never removes entries.
   */
  private static HashMap                           s_targetToMetric = new HashMap();
  
  /**
   * These column names are the keys used when value rows are written and read back from history.
   */
  public static final String DATASOURCE_VALUE   = "dataSourceValue";
  public static final String DATASOURCE_GUID    = "dataSourceGuid";
  public static final String DATASOURCE_SUBINTERVAL_CODE = "dataSourceSubintervalCode";
  
  
  private static final long  _WAITPERIOD_FOREVER = 0L;

  /**
   * Shared column descriptor that is set on every result this class builds.
   */
  static public TypeHeader   s_header = new TypeHeader(); // the referent descriptor

  static
  {
    // Columns are declared in the order GUID, value, subinterval code; the GUID and subinterval
    // code share one Metric.TYPES entry and the value uses another.
    s_header.addColType(new MetricColType(DATASOURCE_GUID, Metric.TYPES[1], 0));
    s_header.addColType(new MetricColType(DATASOURCE_VALUE, Metric.TYPES[0], 0));
    s_header.addColType(new MetricColType(
                                          DATASOURCE_SUBINTERVAL_CODE, Metric.TYPES[1], 0));
  }
}
