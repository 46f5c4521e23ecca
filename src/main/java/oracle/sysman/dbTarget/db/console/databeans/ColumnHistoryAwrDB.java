/*
 * Builds per-key history rows for one metric column from AWR data fetched through an
 * AWRAgentQuery, then tags each key with its current alert severity read from the repository. init
 * stores the target, metric and period and creates the agent. populate runs the agent query for
 * that metric over the period converted by DatabeanUtil. getKeyData then groups the agent's rows
 * by key into min, max, running average and latest value, and joins severities with one SQL query.
 * Callers walk the result with KeyData.next and its getters, and close releases both the base bean
 * and the agent.
 */
package oracle.sysman.dbTarget.db.console.databeans;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.ColumnHistoryBaseDB;
import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.GetDataException;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/////////////////////////////////////////////////////////////////
// Databean for metric pages where no single value is required.
// These pages present a set of values.
/////////////////////////////////////////////////////////////////

public class ColumnHistoryAwrDB extends ColumnHistoryBaseDB
{
    private static final Category m_log = Category.getInstance(ColumnHistoryAwrDB.class);
    
    /**
     * Created fresh in each init call; populate fills it and KeyData reads its rows, so init must
     * come before both.
     */
    AWRAgentQuery         m_agent;
    HttpServletRequest    m_request;
    ServletContext        m_context;
    String                m_metricName;
    String                m_metricColumn;
    /**
     * Bean-level period code; populate converts it to an AWR period before querying, while
     * getTimePeriod returns it unconverted.
     */
    int                   m_timePeriod;
    
    public ColumnHistoryAwrDB()
    {
       super();                  
    }

    ////////////////////////////////////////////////////////////       
    // Connection-related operations
    ////////////////////////////////////////////////////////////       
    public void init(ServletContext ctx,
                     HttpServletRequest req,
                     String targetName,
                     String targetType,
                     String metricName,
                     String metricColumn,
                     String metricGroup,
                     int    timePeriod)
    {
       // Every argument also goes to the base bean; the severity query reads target and metric
       // through the parent's getters rather than through the fields kept here.
       super.init(ctx, req, targetName, targetType, 
                  metricName, metricColumn, metricGroup, timePeriod);
       m_agent = new AWRAgentQuery(ctx, req, targetName, targetType);   
       m_request = req;
       m_context = ctx;
       m_metricName = metricName;
       m_metricColumn = metricColumn;
       m_timePeriod = timePeriod;
    }


    public int getTimePeriod()
    {
       return m_timePeriod;
    }   

    /**
     * Returns true only when both the base populate and the agent query finish. Each of the four
     * agent exceptions is recorded with setException before being wrapped in GetDataException, so
     * the bean keeps the cause while the caller sees one exception type.
     */
    public boolean populate() throws GetDataException
    {
       if (m_log.isDebugEnabled())
          m_log.debug("Populating databean from AWR"); 
       boolean result = false; 
       try
       {
          super.populate();
          m_agent.executeQuery(m_metricName, m_metricColumn, null,
                               DatabeanUtil.BeanPeriodToAwrPeriod(m_timePeriod));
          result = true;
       }
       catch (NoSuchTargetException nste)
       {
          setException(nste);
          throw new GetDataException(nste);
       }
       catch (NoSuchMetricException nsme)
       {
          setException(nsme);
          throw new GetDataException(nsme);
       }
       catch (MetricGetException mge)
       {
          setException(mge);
          throw new GetDataException(mge);
       }
       catch (CommException ce)
       {
          setException(ce);
          throw new GetDataException(ce);
       }
       return result;
    }

    public void close()
    {
       // Closes the base bean before the agent; a KeyData already built keeps its own map, so its
       // getters still work afterwards.
       super.close();
       m_agent.close();
    }
    
    ////////////////////////////////////////////////////////////       
    // Data-related operations 
    ////////////////////////////////////////////////////////////       
    public ColumnHistoryBaseDB.KeyData getKeyData() throws GetDataException
    {   
       // Each call builds a new KeyData, which re-runs the aggregation and the severity query, and
       // replaces the one held in m_keyData.
       m_keyData = new KeyData(this);
       return m_keyData;
    }

    KeyData m_keyData;

    /**
     * Holds one KeyItem per distinct key, in HashMap order, and exposes a cursor over them.
     */
    public class KeyData extends ColumnHistoryBaseDB.KeyData
    {
       ColumnHistoryAwrDB  m_parent; 
       int                  m_rowPos;
       HashMap              m_rowMap;
       Iterator             m_rowIter;
       KeyItem              m_curRow;

       public KeyData(ColumnHistoryAwrDB parent) throws GetDataException
       {
          m_parent = parent;
          m_rowPos = -1;

          //////////////////////////
          // Aggregate metric data
          //////////////////////////
          aggregateMetric();
          
          ////////////////////////////////////////////////////////////////////////
          // Now join agent-returned agent metric data with severity information 
          ////////////////////////////////////////////////////////////////////////
          if (! m_rowMap.isEmpty())
          {
             // The join is skipped when no rows were aggregated, since getKeyClause would then
             // emit an empty IN list; a SQL failure is recorded on the outer bean and wrapped.
             try
             {
                joinSeverities();  
             }
             catch (SQLException sqle)
             {
                ColumnHistoryAwrDB.this.setException(sqle);
                throw new GetDataException(sqle);
             }
          }
          
          ////////////////////////////////////////////////////////////////////
          // after merge, get an iterator for the rows
          ////////////////////////////////////////////////////////////////////
          m_rowIter = m_rowMap.keySet().iterator();
       }

       // One bind placeholder per aggregated key, in key set order
       String getKeyClause()
       {
          // With three keys this yields "key_value in (?,?,?) ". The placeholders follow keySet
          // order, which joinSeverities reuses when binding, so the map must not change between
          // the two calls.
          String keyClause = "key_value in (";           
          Iterator ki = m_rowMap.keySet().iterator();
          while (ki.hasNext())
          {
             ki.next();
             keyClause = keyClause + "?"; 
             if (ki.hasNext()) 
                keyClause = keyClause + ",";   
          }
          keyClause = keyClause + ") ";
          return keyClause;   
       }

       /**
        * Runs one severity query for all aggregated keys and writes severity code, GUID and
        * collection timestamp into the matching KeyItem; keys without a current severity row keep
        * null in those fields.
        */
       void joinSeverities() throws SQLException
       {
          //////////////////////////////////////////////////////////////////////////////       
          // Load current severities for the aggregated keys
          //////////////////////////////////////////////////////////////////////////////
          String joinSql = 
             "SELECT distinct " + 
             "key_value, " + 
             "severity_code, " +
             "severity_guid, " +
             "collection_timestamp " +
             "FROM  MGMT_CURRENT_SEVERITY sev, MGMT_TARGETS tar, MGMT_METRICS met " +
             "WHERE sev.target_guid = tar.target_guid " +
             "AND sev.metric_guid = met.metric_guid " +
             "AND met.type_meta_ver = tar.type_meta_ver " +
             "AND met.target_type = ? " +
             "AND tar.target_name = ? " +
             "AND tar.target_type = ? " + 
             "AND met.metric_name = ? " + 
             "and met.metric_column = ? " +            
             "AND " + getKeyClause();
          
          if (m_log.isDebugEnabled())
          {
             m_log.debug("AWR: severity query is: '" + joinSql);
          }
          
          // The connection comes from the ConnectionService for this request and is handed to
          // JDBCUtil.close with the statement and result set in the finally block.
          ConnectionService connSvc = (ConnectionService)
             ServiceUtil.getService(m_context, ConnectionService.class.getName());
   
          OracleConnection conn = connSvc.getConnection(m_request);
          PreparedStatement stmt = null;
          ResultSet set = null;
          try
          {
             stmt = conn.prepareStatement(joinSql);
             int bindPos = 1;
             // The first five binds follow the placeholder order in joinSql; target type is bound
             // twice because both the metric table and the target table are filtered on it.
             stmt.setString(bindPos++, m_parent.getTargetType());
             stmt.setString(bindPos++, m_parent.getTargetName());
             stmt.setString(bindPos++, m_parent.getTargetType());
             stmt.setString(bindPos++, m_parent.getMetricName());
             stmt.setString(bindPos++, m_parent.getMetricColumn());
             // Key binds start at position 6 and follow the same keySet iteration as getKeyClause,
             // so each value lands on its own placeholder.
             Iterator ki = m_rowMap.keySet().iterator();
             while (ki.hasNext())
                stmt.setString(bindPos++, (String)ki.next());
             set = stmt.executeQuery();
          
             while (set.next())
             {
                String keyVal = set.getString(1);      
                // An unknown key ends the loop, so rows after it are not applied to any KeyItem.
                KeyItem row = (KeyItem)m_rowMap.get(keyVal);
                if (row == null) 
                {
                   m_log.error("AWR: severity query loaded unknown key: " + keyVal);
                   // The close call in the finally block below still runs after this early return.
                   return;    // fatal error
                }
   
                row.m_severity = set.getString(2);
                row.m_severityGuid = set.getString(3);
                row.m_lastAlertTime = set.getTimestamp(4);
             }
          }
          finally
          {
             JDBCUtil.close(conn, stmt, set);
          }
       }

       /////////////////////////////////////////////////////////////////////////////////////////////          
       /////////////////////////////////////////////////////////////////////////////////////////////          
       /////////////////////////////////////////////////////////////////////////////////////////////          
       // Aggregate time vs. count -- need min/max/running avg     
       ////////////////////////////////////////////////////////////////////////////////////////////          
       ////////////////////////////////////////////////////////////////////////////////////////////
       void aggregateMetric()
       {
          KeyItem keyitem;

          // Rebuilt from scratch on each call. A row with no key name stops the scan, so only keys
          // from rows before it are kept.
          m_rowMap = new HashMap(); 
          int rows = m_agent.numRows();
                
          // Tracks keys whose min and max are already set, so the first row of a key seeds them
          // instead of being compared with the 0.0 defaults.
          Set seenItems = new HashSet();
          for (int i=0; i < rows; i++)
          {
             String keyname = m_agent.getKeyName(i);
             if (keyname == null)
             {
                m_log.error("AWR query retrieved invalid data:  Non key metric");
                return;
             }
             
             ////////////////////////////////
             // Pull out values of interest
             ////////////////////////////////
             keyitem = (KeyItem)m_rowMap.get(keyname); 
             if (keyitem == null) 
             {
                keyitem = new KeyItem();
                keyitem.m_keyValue = keyname;
                m_rowMap.put(keyname, keyitem);
             }

             // The agent returns values as strings; each is parsed to a double here.
             double minVal = Double.valueOf(m_agent.getMetricMinValue(i)).doubleValue();
             double maxVal = Double.valueOf(m_agent.getMetricMaxValue(i)).doubleValue();
             double avgVal = Double.valueOf(m_agent.getMetricAvgValue(i)).doubleValue();             
             
             // Overwritten on every row, so the latest value and time come from the last row read
             // for that key, whatever its timestamp.
             keyitem.m_lastTime = m_agent.getTimeValue(i);
             keyitem.m_lastValue = doubleToString(avgVal);

             ///////////////////////////////////////////////////////////////////
             // Maintain min/max/sum data for multiple values of the same key
             ///////////////////////////////////////////////////////////////////
             if (! seenItems.contains(keyname))
             {
                seenItems.add(keyname);
                keyitem.m_maxValue = maxVal;
                keyitem.m_minValue = minVal;
             }
             else
             {
                if (minVal < keyitem.m_minValue) keyitem.m_minValue = minVal;
                if (maxVal > keyitem.m_maxValue) keyitem.m_maxValue = maxVal;
             }
             // Only averages are summed: rows (min 1, max 5, avg 3) and (min 0, max 4, avg 2) for
             // one key give min 0, max 5, sum 5 and count 2, so getAvgValue yields 2.5 while
             // getCurVal reflects 2.
             keyitem.m_runningSum += avgVal;
             keyitem.m_runningCount += 1;       
          }
       }
   
       ///////////////////////
       // Public accessors.
       ///////////////////////
       public boolean next()
       {
          // Advances over the key set captured at construction; every getter below reads m_curRow,
          // so it must follow a call to next that returned true.
          boolean hasNext;
          hasNext = m_rowIter.hasNext();
          if (hasNext) 
          {
             String nextKey = (String)m_rowIter.next();
             m_curRow = (KeyItem)m_rowMap.get(nextKey);
          }
          return hasNext;
       }

       public void setStringType()
       {
          // Only logs; AWR values stay numeric.
          m_log.error("INVALID call to setStringType.  no string types for AWR metrics");
       }

       public String getSeverity() { return m_curRow.m_severity; } 
       public String getSeverityGuid() { return m_curRow.m_severityGuid; } 
       public Timestamp getLastAlertTime() { return m_curRow.m_lastAlertTime; }
       public String getCurVal() { return m_curRow.m_lastValue; }
       public Timestamp getLastCollectionTime() { return m_curRow.m_lastTime; }
       public String getKeyValue() { return m_curRow.m_keyValue; }
       /**
        * Unweighted mean of the per-row averages; m_runningCount is at least 1 for any key in the
        * map, so the division is never by zero.
        */
       public String getAvgValue() { return doubleToString(m_curRow.m_runningSum / m_curRow.m_runningCount); }
       public String getMinValue() { return doubleToString(m_curRow.m_minValue); }
       public String getMaxValue() { return doubleToString(m_curRow.m_maxValue); }

       /**
        * Nothing to release: joinSeverities closes its own connection and the rows live in memory.
        */
       public void close() 
       { 
       } 
    }

    /**
     * Per-key accumulator: the value fields come from aggregateMetric, the severity fields from
     * joinSeverities.
     */
    private class KeyItem
    {
       String         m_keyValue;
       
       String         m_lastValue;
       Timestamp      m_lastTime;
       double         m_minValue;
       double         m_maxValue;
       double         m_runningSum;
       /**
        * Held as a double so the division in getAvgValue is floating point.
        */
       double         m_runningCount;
     
       String         m_severity;
       String         m_severityGuid;
       Timestamp      m_lastAlertTime;
    }
}
