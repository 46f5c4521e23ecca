/*
 * Supplies per-host CPU load and page-scan rate rows, for up to five hosts of a cluster, to a
 * metric collector thread. For databases at 10.2.0.0.0 or higher, prePopulate, getData and
 * createEmptyMetric all hand off to one RacGVHostsData kept in the collector thread's state under
 * "RAC_HOSTS_COLLECTOR", which is created on first use. For older versions, prePopulate rebuilds
 * the last hour of history from the repository by grouping samples into time buckets, and getData
 * asks each host's agent client for its current Load metric. The host list comes from setOption
 * or, failing that, from the agent client table, and getDispHosts caps both. m_hasLoad is computed
 * once and attached to every result.
 */
package oracle.sysman.emo.rac.perform.metric.rt;

import HTTPClient.ProtocolNotSuppException;

import java.net.MalformedURLException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emo.perf.metric.eng.MetricColType;
import oracle.sysman.emo.perf.metric.rt.DbHost;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

  public class RacHosts extends DbHost
{
   /**
    * Width, in milliseconds, of the window resultAdded uses to merge samples into one history
    * point; 150000 ms is two and a half minutes.
    */
   public final int INTERVAL = 150000;
   /**
    * The repository query has exactly five host-name placeholders, and prePopulate pads up to this
    * count, so changing the value also means changing the SQL IN list to match.
    */
   public static final int MAX_HOSTS = 5;
   /**
    * Per-host cache of agent Load queries, created lazily by _getMetricQuery and keyed by host
    * name.
    */
   private Hashtable m_metricQueries; 

   /**
    * Column names of the rows built here; they match the three columns added to s_header in the
    * static block.
    */
   public static final String HOST_NAME = "hostName";
   public static final String CPU_LOAD_COL = "cpuLoad" ;
   public static final String PG_SCAN_RATE_COL = "pgScanRate";

    /**
     * Returns true only after history has been built and passed to prePopulateMetricHistory. A
     * missing connection, connection service or host list, or any exception, yields false.
     */
    protected boolean prePopulate()
  {
    Vector dataVec = null;
    dataVec = new Vector();

// Check for null connection on prePopulate()

      EMConnection conn = null;
      try
      {
          // A failure to get the collector connection is logged and returns false; a null
          // connection also returns false, without logging.
          conn = (EMConnection)((this.getCollectorThread()).getConnection());
          if (conn == null)
              return false;
      }
      catch (Exception ex)
      {
          if (s_log.isEnabledFor(Priority.ERROR))
              s_log.error(ex, ex);
          return false;
      }

      // Chooses the path: 10.2.0.0.0 and above read cluster-wide data through RacGVHostsData,
      // while older versions query the repository.
      boolean ver10g = conn.isVersionEqualOrHigher("10.2.0.0.0");
      Connection localConn = null;
      PreparedStatement        pstmt = null;
      ResultSet        rset = null;
    
      try
      {
        // Computed only once; later calls here and in getData reuse the cached Boolean.
        if (m_hasLoad == null)    // set m_hasLoad
        {
            m_hasLoad = _hasLoad();
        }

        if (ver10g)
        {
            // One RacGVHostsData per collector thread is shared with getData and createEmptyMetric
            // through this thread-state key, so whichever of them runs first creates and stores
            // it.
            RacGVHostsData hostsData = (RacGVHostsData)getCollectorThread().getThreadState("RAC_HOSTS_COLLECTOR");
            if (hostsData == null)
            {
                hostsData = new RacGVHostsData(getCollectorThread(), m_hasLoad);
                getCollectorThread().setThreadState("RAC_HOSTS_COLLECTOR", hostsData);
            }
            // prePopulateHosts fills dataVec, which is stored as history here and is also passed
            // to prePopulateMetricHistory after the try block.
            hostsData.prePopulateHosts(getCollectorThread(), dataVec);
            setMetricHistory(dataVec);
        }
        else
        {
            RacMetricCollectorTarget target = (RacMetricCollectorTarget)getCollectorThread().getTarget();
            ConnectionService conn_svc = target.getTargetFactory().getConnectionService();
            if (conn_svc == null)
                return false;
            // fetch the last hour of host load data from the repository
            long  now = target.getTargetTime();
            // 3600 * 1000 is 3,600,000 ms. With now = 7,200,000 the window is [3,600,000,
            // 7,200,000), matching the >= and < bounds in the SQL.
            long  last = now - 3600 * 1000;     // 1 hour ago
            // Maps each bucket's first timestamp to its MetricResult. Because TreeMap keeps keys
            // in ascending time, resultAdded and mapToHistory walk the buckets in order.
            TreeMap timemap = new TreeMap();
 
            Hashtable emdClients = target.getEMDClients();
            // The method stops only when both are null. If hosts were chosen but no clients exist,
            // the query still runs, because this path reads the repository rather than the agents.
            if (emdClients == null && m_hosts == null)   // no emd client, return
                return false;
   
    
        // if no hosts are chosen, show the first 5 hosts
    
              localConn = conn_svc.getPrivateConnection();

              // Joins raw samples to host targets and to the five Load columns, so each result row
              // carries one host, one timestamp and one column value, ordered by time and then
              // column. The type_meta_ver and category_prop conditions pair each metric definition
              // with the target's metadata, and a single space in a metric property matches any
              // target value.
              String       sql = "select t.target_name, r.collection_timestamp, r.value, m.metric_column from " +
                                 "mgmt_metrics_raw r, " +
                                 "     (select target_name, target_type, target_guid, timezone_delta, " +
                                 "             TYPE_META_VER, CATEGORY_PROP_1, CATEGORY_PROP_2, CATEGORY_PROP_3," +
                                 "             CATEGORY_PROP_4, CATEGORY_PROP_5 " +
                                 "      from mgmt_targets     " +
                                 "where target_name in (?, ?, ?, ?, ?) and " +
                                 "            target_type = ?) t, " +
                                 "     (select metric_column,metric_guid, " +
                                 "             TYPE_META_VER, CATEGORY_PROP_1, CATEGORY_PROP_2, CATEGORY_PROP_3," +
                                 "             CATEGORY_PROP_4, CATEGORY_PROP_5 " +
                                 "      from mgmt_metrics " +
                                 "      where target_type = 'host' and " +
                                 "      metric_name = 'Load' and " +
                                 "      metric_column in ('cpuLoad','cpuLoad_1min','cpuQLen','pgScanRate','pgTrnsfrRate')) m " +
                                 "where r.target_guid = t.target_guid and " +
                                 "      r.metric_guid = m.metric_guid and " +
                                 "      r.collection_timestamp >= ? and r.collection_timestamp < ? and " +
                                 "        m.type_meta_ver = t.type_meta_ver " +
                                 "        AND (m.category_prop_1 = t.category_prop_1 OR " +
                                 "                m.category_prop_1 = ' ') " +
                                 "        AND (m.category_prop_2 = t.category_prop_2 OR " +
                                 "                m.category_prop_2 = ' ') " +
                                 "        AND (m.category_prop_3 = t.category_prop_3 OR " +
                                 "                m.category_prop_3 = ' ') " +
                                 "        AND (m.category_prop_4 = t.category_prop_4 OR " +
                                 "                m.category_prop_4 = ' ') " +
                                 "        AND (m.category_prop_5 = t.category_prop_5 OR " +
                                 "                m.category_prop_5 = ' ') " +
                                 "order by r.collection_timestamp, m.metric_column";
            
              pstmt = localConn.prepareStatement(sql);
              int ibv = 1;
              // Holds at most MAX_HOSTS names, so the loop below never binds more than the five
              // name placeholders.
              Vector hostNames = getDispHosts(m_hosts, emdClients);
          
              if (hostNames == null || hostNames.size() == 0)   // not valid
                  return false;
    
              for (int i = 0; i< hostNames.size(); i++)
              {
                  String hostname = (String)hostNames.elementAt(i);
                  pstmt.setString(ibv++, hostname);
              }
              // With three hosts, parameters 1 to 3 get the names, 4 and 5 get empty strings, 6
              // gets "host", and 7 and 8 get the window bounds.
              for (int i = hostNames.size(); i< MAX_HOSTS; i++)
              {
                  pstmt.setString(ibv++, "");
              }
              pstmt.setString(ibv++, "host");
              // while the host name is not enough, add blank in the list and not show any blank row in metriresult
              // set five values to be safe

              Timestamp lastTS = new Timestamp(last);    // a hour ago
              pstmt.setTimestamp(ibv++, lastTS);
              Timestamp nowTS = new Timestamp(now);
              pstmt.setTimestamp(ibv++, nowTS);
    
              rset = pstmt.executeQuery();
    
              // A value of -1 means the row has no value for that column, and updateRow ignores
              // negatives. The locals are reset to -1 after every row, so each row contributes
              // only its own column.
              String      hostName = "";
                                          // assume cpuLoad is always there
              float          cpuLoad       = -1;
              float          cpuLoad_1min  = -1;
              float          cpuQLen       = -1;
              float          pgScanRate    = -1;
              float          pgTrnsfrRate  = -1;
    
              while (rset.next())
              {
                  int m = 1;
    
                  hostName = rset.getString(m++);
                  Timestamp ts = rset.getTimestamp(m++);
                    float value = rset.getFloat(m++);
                    String metricColumn = rset.getString(m++);

                  // Routes the row's single value by column name; any other name leaves every
                  // local at -1.
                  if (CPU_LOAD_COL.equals(metricColumn))
                  {
                      cpuLoad = value;
                  }
                  else if ("cpuLoad_1min".equals(metricColumn))
                  {
                      cpuLoad_1min = value;
                  }
                  else if ("cpuUtil".equals(metricColumn))
                  {
                        // The query only selects cpuLoad, cpuLoad_1min, cpuQLen, pgScanRate and
                        // pgTrnsfrRate, so this "cpuUtil" branch never matches and cpuQLen stays -1
                        // here.
                        cpuQLen = value;
                  }
                  else if (PG_SCAN_RATE_COL.equals(metricColumn))
                  {
                      pgScanRate = value;
                  }
                  else if ("pgTrnsfrRate".equals(metricColumn))
                  {
                      pgTrnsfrRate = value;
                  }
    
                  // Looks for an existing bucket within INTERVAL of this timestamp, so samples
                  // from one collection round that differ by a few seconds share one history
                  // point, keyed by the first timestamp seen.
                  MetricResult resu = resultAdded(ts, timemap);
        
                  if (resu == null)
                  {
                      // For a new bucket, the compute time is this row's timestamp and the bucket
                      // starts with a single row for this host.
                      resu = new MetricResult();
                      resu.setTypeHdr(s_header);
   
                      resu.setComputeTime(ts.getTime());
                      ValueRow row = addValueRow(resu);
                      row.setValue(HOST_NAME, hostName);
        
                      // The other locals are still -1 at this point, so updateRow only sets the
                      // column this row carries.
                      updateRow(row, cpuLoad, cpuLoad_1min, cpuQLen, pgScanRate, pgTrnsfrRate);
    
                      timemap.put(ts, resu);
                  }
                  else
                  {
                      // For an existing bucket, this host's row is reused if present, otherwise a
                      // new one is added. When several columns arrive for one host and bucket,
                      // each later row overwrites cpuLoad or pgScanRate with its own value, in the
                      // query's order.
                      ValueRow row = hasAdded(resu, hostName, HOST_NAME);    // hostName
                      if (row == null)
                      {
                          row = addValueRow(resu);                   // hostName
                          row.setValue(HOST_NAME, hostName);
                      }                       
                      updateRow(row, cpuLoad, cpuLoad_1min, cpuQLen, pgScanRate, pgTrnsfrRate);
                  }
            
                  if (m_hasLoad != null)
                      resu.setDataObject(m_hasLoad);

                  cpuLoad   = -1;
                  cpuLoad_1min = -1;     
                  cpuQLen   = -1;
                  pgScanRate = -1;
                  pgTrnsfrRate = -1;
              }
    
              // mapToHistory turns the bucket map into a Vector ordered by time.
              dataVec = mapToHistory(timemap);
              setMetricHistory(dataVec);
          }
      }
      catch (SQLException ex)
      {
        if (s_log.isEnabledFor(Priority.ERROR))
            s_log.error(ex, ex);

        return false;
      }
      catch (Exception ex)      // in case emd client exception
      {
        if (s_log.isEnabledFor(Priority.ERROR))
            s_log.error(ex, ex);

        return false;
      }
      finally
      {
          // Runs on every exit from the try block, including the early false returns, so the
          // private connection, statement and result set are handed to JDBCUtil.close even when
          // some were never opened.
          JDBCUtil.close(localConn, pstmt, rset);
      }

    // Reached only when the try block finished without returning. It uses the target's current
    // time and whichever dataVec the chosen path produced.
    prePopulateMetricHistory(getCollectorThread().getTarget().getTargetTime(), dataVec);
   
// return
      return true;
  }

/**
   * Create an empty MetricResult in case of no data used for rollup.
   *
   * @param time      Working time.
   *
   * @return MetricResult        Return an empty MetricResult object.
   */
   protected MetricResult createEmptyMetric(long time)
   {
        MetricResult  result = new MetricResult();
        result.setTypeHdr(s_header);

        result.setComputeTime(time);

        //get dataObject by caculating 
        RacGVHostsData hostsData = (RacGVHostsData)getCollectorThread().getThreadState("RAC_HOSTS_COLLECTOR");
        if (hostsData == null)
        {
            try
            {
                hostsData = new RacGVHostsData(getCollectorThread(), m_hasLoad);
                getCollectorThread().setThreadState("RAC_HOSTS_COLLECTOR", hostsData);
            }
            catch (Exception ex)
            {
                if(s_log.isDebugEnabled()) 
                    s_log.debug(ex,ex); 
            }
        }
        // An empty ArrayList is passed as the sample list, and RacGVHostsData decides what
        // rollUpData writes into the empty result.
        hostsData.rollUpData(result, new ArrayList());
        return result;
   }

  /**
   * For 10.2 and above, getHostsData fills a fresh result from the shared RacGVHostsData. Older
   * versions use _getData, and the compute time that _getData took from the agents is then
   * replaced by time. In both cases m_hasLoad is attached and the result is stored with
   * setMetricResult before it is returned.
   */
  protected MetricResult getData(Date time, Object filter)
  throws Exception
  {
    EMConnection conn = (EMConnection)((this.getCollectorThread()).getConnection());

    boolean ver10g = conn.isVersionEqualOrHigher("10.2.0.0.0");

// check load text
    if (m_hasLoad == null)    // set m_hasLoad
      m_hasLoad = _hasLoad();

// use the thread state data if version is 10.2 or higher
    MetricResult  result = null;
    if (ver10g)
    {
        result = new MetricResult();
        result.setTypeHdr(s_header);
    
        RacGVHostsData hostsData = (RacGVHostsData) getCollectorThread().getThreadState("RAC_HOSTS_COLLECTOR");
        if (hostsData == null)
        {
            hostsData = new RacGVHostsData(getCollectorThread(), m_hasLoad);
            getCollectorThread().setThreadState("RAC_HOSTS_COLLECTOR", hostsData);
        }
        hostsData.getHostsData(getCollectorThread(), time, result);
    }
    else  // if version is lower than 10.2, go to regular ways
    {
      result = _getData(time, filter);
      if (result != null)
        result.setComputeTime(time.getTime());
    }
        
// check & set dataobject
    if (m_hasLoad != null)
        result.setDataObject(m_hasLoad);

    setMetricResult(result);
    return result;
  }


  /**
   * Builds one row for each display host that has a client in emdClients, asking that agent for
   * its Load metric; hosts without a client get no row. Values default to 0, and an agent failure
   * is logged and writes 0.0 to both columns while keeping the row.
   */
  private MetricResult _getData(Date time, Object filter)
  throws Exception
  {
    // get emd clients
    Hashtable emdClients = ((RacMetricCollectorTarget) getCollectorThread().getTarget()).getEMDClients();

    MetricResult  result = new MetricResult();
    result.setTypeHdr(s_header);

    // hash table is empty, no result returned
    if (emdClients == null && m_hosts == null)    // no emd clients, no hosts
    {
        // Returns a result that holds only the header, not null, so getData can still set its
        // compute time and data object.
        return result;
    }

    Vector dispHosts = getDispHosts(m_hosts, emdClients);   // display host name
    for(int i=0; i<dispHosts.size(); i++)
    {
        String hostname = (String)dispHosts.elementAt(i);
        EMDClient client = null;

        client = (EMDClient)emdClients.get(hostname);
        if ((hostname == null) ||
            (client == null))
        {
            continue;
        }
        
        // Queries are cached per host, so repeated samples reuse the same MetricQuery.
        MetricQuery query = _getMetricQuery(hostname);

        ValueRow row = addValueRow(result);
        row.setValue(HOST_NAME, hostname);

        try
        {
            // The compute time is taken from each non-null agent result, so the last host queried
            // decides it.
            MetricResult temp = client.getMetric(query, false);
            if (temp != null)
              result.setComputeTime(temp.getComputeTime());

            // init host values
            float cpuLoad = 0;
            float pgScanRate = 0;

            if (temp != null && temp.getValueRows() != null)
            {
                // Only the first row of the agent result is read.
                ValueRow vr = (ValueRow)(temp.getValueRows().firstElement());

                if (vr != null)
                {
                    // The column checks are made against this result's header, s_header, and the
                    // first name found decides which agent column is read; the same pattern
                    // chooses between pgScanRate and pgTrnsfrRate below.
                    if (result.findColPos("cpuUtil") > -1)
                        cpuLoad = vr.getNumValue("cpuUtil");
                    else if (result.findColPos("cpuLoad_1min") > -1)
                        cpuLoad = vr.getNumValue("cpuLoad_1min");
                    else if (result.findColPos("cpuLoad") > -1)
                        cpuLoad = vr.getNumValue("cpuLoad");

                    if (result.findColPos(PG_SCAN_RATE_COL) > -1)
                        pgScanRate = vr.getNumValue(PG_SCAN_RATE_COL);
                    else if (result.findColPos("pgTrnsfrRate") > -1)
                        pgScanRate = vr.getNumValue("pgTrnsfrRate");
                }
           }

              row.setValue(CPU_LOAD_COL, cpuLoad);
              row.setValue(PG_SCAN_RATE_COL, pgScanRate);
        }

        catch(Exception ex)
        {
            row.setValue(CPU_LOAD_COL, 0.0F);
            row.setValue(PG_SCAN_RATE_COL, 0.0F);
            if (s_log.isEnabledFor(Priority.ERROR))
                s_log.error(ex, ex);
        }
    }
    
    return result;
  }

  
    /**
     * Copies the bucket results into a Vector in the ascending key order the TreeMap returns them,
     * skipping null keys.
     */
    private Vector mapToHistory(TreeMap map)
  {
    Vector  temp = new Vector();
        Timestamp   lastTS = null;

        Iterator   tsIter = map.keySet().iterator();

      MetricResult resu = null;

        while (tsIter.hasNext())
        {
            Timestamp ts = (Timestamp)tsIter.next();
            if (ts == null)
                continue;

            resu = (MetricResult)map.get(ts);

            if (lastTS == null)
                temp.add(resu);
            else
            {
                if (ts.getTime() > lastTS.getTime())
                {
                    temp.add(resu);      // add into vector
                    lastTS = ts;
                }
            }
        }

    return temp;
  }


  // check if the result is within INTERVAL milliseconds
  protected MetricResult resultAdded(Timestamp targetTime, TreeMap timemap)
  {    
        MetricResult result = null;
        // Scans keys in ascending order and returns the earliest bucket within the window, or null
        // if none matches. For example, with keys 0 and 200,000, a sample at 120,000 is 120,000
        // from the first key, under 150,000, so it joins that bucket; a sample at 330,000 is
        // 130,000 from the second key and joins that one.
        Iterator timeIter = timemap.keySet().iterator();
    
        while (timeIter.hasNext())
        {
            Timestamp ts = (Timestamp)timeIter.next();
      if (Math.abs(ts.getTime() - targetTime.getTime()) < INTERVAL)
        return ((MetricResult)timemap.get(ts));
    }

    return result;
  }

  // whether a data row is added, add by is, e.g. hostName
   protected ValueRow hasAdded(MetricResult result, String instName, String is)
   {
       // Returns the first row whose column named by is equals instName, or null when the result
       // has no rows. prePopulate calls it with HOST_NAME so each host appears only once per
       // bucket.
       Vector rows = result.getValueRows();

       if (rows == null || rows.size() == 0)
           return null;

       for (int i = 0; i<rows.size(); i++)
       {
           ValueRow vr = (ValueRow)rows.elementAt(i);

           if (vr.getValue(is).equals(instName))
               return vr;
       }
       return null;
   }


    public void setOption(HttpSession session, Object filter)
    {

          // The filter is cast to a Vector of host names. A null filter falls back to the first
          // agent-client hosts in getDispHosts, and reset and resetPrepopulate are then called
          // after the list is replaced.
          m_hosts = (Vector)filter;  

      reset();
          resetPrepopulate();
    }

    /**
     * Returns the cached Load query for the host, creating and caching it on the first request; a
     * null hostname returns null without a lookup.
     */
    private MetricQuery _getMetricQuery(String hostname)
    {
        MetricQuery query = null;

        if (m_metricQueries == null)       // m_metricQueries is null
        {
            m_metricQueries = new Hashtable();
        }

        if (hostname != null)
        {
            query = (MetricQuery)m_metricQueries.get(hostname);
            if (query == null)
            {
                query = new MetricQuery("host", hostname, "Load");
                if (query != null)
                    m_metricQueries.put(hostname, query);
            }
        }
        return query;
    }

      private EMDClient getEMDClient(Vector clients, String hostname)
      {
          EMDClient client = null;
          
          if (clients != null)
          {
              for (int i = 0; i<clients.size(); i++)
              {
                  try
                  {
                      client = (EMDClient)clients.elementAt(i);
              
                      if (client.getHost().equalsIgnoreCase(hostname))    
                          return client;
                      else        // check again with the short host names
                      {
                          String hname = client.getHost();
                          int pos = hostname.indexOf(".");
                          if (pos != -1)
                              hostname = hostname.substring(0, pos);
                          int pos1 = client.getHost().indexOf(".");
                          if (pos1 != -1)
                              hname = client.getHost().substring(0, pos1);
    
                          if (hname.equalsIgnoreCase(hostname))
                              return client;
                      }
                  }
                  catch(MalformedURLException mex)
                  {
                  }    
                  catch (ProtocolNotSuppException pex)
                  {
                  }
              }
          }
          return null;
      }

    /**
     * Chosen hosts take priority: the first min(size, MAX_HOSTS) entries are used and nulls are
     * skipped, so seven chosen hosts yield the first five. With no chosen hosts, the first
     * MAX_HOSTS keys are taken in the client Hashtable's enumeration order, which is unsorted. If
     * both are null, the result is an empty Vector.
     */
    private Vector getDispHosts(Vector hosts, Hashtable emdClients)
    {
        Vector dispHosts = new Vector();
        String target_name = null;

        if (hosts == null && emdClients != null)
        {
            int i =0;
            for (Enumeration enumer = emdClients.keys(); enumer.hasMoreElements() && i<MAX_HOSTS;i++)
            {
                target_name = (String)enumer.nextElement();
                if (target_name != null)
                    dispHosts.addElement(target_name);
            }
        } 
        else if (hosts != null)
        {
            int size = Math.min(hosts.size(), MAX_HOSTS);
            for (int i= 0; i<size; i++)
            {
                target_name = (String)hosts.elementAt(i);
                if (target_name != null)
                    dispHosts.addElement(target_name);
            }
        }
        return dispHosts;
    }

    /**
     * Picks one CPU figure by precedence (cpuQLen, then load1min, then load) and one paging figure
     * (pgScan before pgTrnsfr), treating negatives as absent; a column is written only when its
     * pick is non-negative. For example, load 1.2 and pgTrnsfr 40 with every other input -1 write
     * cpuLoad 1.2 and pgScanRate 40.
     */
    private void updateRow(ValueRow row, float load, float load1min, float cpuQLen, float pgScan, float pgTrnsfr)
    {
        float cpuLoad = -1;
        float pgScanRate = -1;
    
              if (cpuQLen >=0 )
              cpuLoad = cpuQLen;
              else if (load1min >=0)
              cpuLoad = load1min;
              else if (load >=0)
              cpuLoad = load;

              if (pgScan >=0)
              pgScanRate = pgScan;
              else if (pgTrnsfr >=0)
            pgScanRate = pgTrnsfr;

              if (cpuLoad >=0)
               row.setValue(CPU_LOAD_COL, cpuLoad);
              
              if (pgScanRate >=0)
               row.setValue(PG_SCAN_RATE_COL, pgScanRate);
     
    }

  /**
   * Shared by every result built in this class: hostName as TYPES[1], then cpuLoad and pgScanRate
   * as TYPES[0]. The static block below fills it once at class load.
   */
  protected static TypeHeader s_header = new TypeHeader();
  /**
   * Host names set by setOption; null means no explicit choice was made.
   */
  private Vector m_hosts = null;
  /**
   * Cached result of _hasLoad, null until first computed, and attached as the data object of each
   * result.
   */
  private Boolean m_hasLoad = null;
  private static Category s_log = Category.getInstance("oracle.sysman.emo.perf.metric.rt.RacMetricCollectorTarget");

  static
  {
      s_header.addColType(new MetricColType("hostName", Metric.TYPES[1]));
      s_header.addColType(new MetricColType("cpuLoad", Metric.TYPES[0],0));
      s_header.addColType(new MetricColType("pgScanRate", Metric.TYPES[0],0));
  }

}
