/*
 * Caches current metric values for a target, fetched in one AWRAgentQuery call, and serves them by
 * category, metric name and key. init must run first to store the servlet context and request and
 * to create the cache. cacheMetricData then fills the cache when the framework mode allows it, and
 * getMetricData looks values up with the same composite key that createHashKey builds.
 */
package oracle.sysman.dbTarget.db.console.databeans;

import java.sql.Timestamp;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.DatabeanBase;
import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.GetDataException;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;

import org.apache.log4j.Category;

/**
 * This class is meant to contain common data access methods to Oracle databases.
 */
public class DBCommonDB extends DatabeanBase
{
    private static final Category m_log = Category.getInstance(DBCommonDB.class);
    /**
     * Created by init; the other methods need init to have run first.
     */
    private HashMap currentValues = null;
    ServletContext           m_context = null;
    HttpServletRequest       m_request = null;

    /**
     * Only the context and request are kept; the target name and type are passed again to
     * cacheMetricData.
     */
    public void init(ServletContext ctx, HttpServletRequest req,
                     String targetName, String targetType)
    {
       m_context = ctx;
       m_request = req;
       
       currentValues = new HashMap(200);
    }
    
    public class MetricData
    {
       float m_curValue;
       Timestamp m_collectionTime;
       
       void setCurValue(float curValue) { m_curValue = curValue; }
       void setCollectionTime(Timestamp time) { m_collectionTime = time; }

       public float getCurValue() { return m_curValue; }
       public Timestamp getCollectionTime() { return m_collectionTime; }
    }

    public MetricData getMetricData(String metricCat, String metricName, String metricKey)
    {
       // Returns null when nothing was cached under this key; the debug log then shows -1 as the
       // value.
       MetricData data = (MetricData)currentValues.get(createHashKey(metricCat, metricName, metricKey));
       if (m_log.isDebugEnabled())
          m_log.debug("retrieving current data from agent for alert:  " + metricCat + 
                      " : " + metricName + 
                      " : " + metricKey + 
                      "   RESULT is: " + (data == null ? -1 : data.getCurValue()));

       return data;
    }

    /**
     * Agent data is only fetched when the framework data mode is 1.
     */
    public void cacheMetricData(String targetName, String targetType)
    throws oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.GetDataException
    {      
       int mode = DatabeanBase.getMode(m_context);
       if (1 == mode)
          getMetricDataFromAgent(targetName, targetType);
    }

    public void getMetricDataFromAgent(String targetName, String targetType)
    throws GetDataException
    {
       // A new agent per call; it is closed on each of the four wrapped failures and after the
       // rows have been copied.
       AWRAgentQuery agent = new AWRAgentQuery(m_context, m_request, targetName, targetType);
       try
       {
          agent.executeQuery(null, null, null, "AWR_HOUR");  
       }
       catch (NoSuchTargetException nste)
       {
          agent.close();
          throw new GetDataException(nste);      
       }
       catch (NoSuchMetricException nsme)
       {
          agent.close();
          throw new GetDataException(nsme);            
       }
       catch (MetricGetException mge)
       {
          agent.close();
          throw new GetDataException(mge);            
       }
       catch (CommException cne)
       {
          agent.close();
          throw new GetDataException(cne);            
       }

       //////////////////////////////////////////////
       // Loop through metrics, caching the results
       //////////////////////////////////////////////
       int rows = agent.numRows();
       if (m_log.isDebugEnabled())
          m_log.debug("caching current values from agent, count:" + rows);
       for (int i=0; i < rows; i++)
       {
          MetricData data = new MetricData();
          
          String metricKey = agent.getKeyName(i);
          String metricCat = agent.getMetricCategory(i);
          String metricName = agent.getMetricName(i);

          // Blank or single-space keys become null so they share the NONE slot in createHashKey.
          if (null == metricKey || metricKey.equals("") || metricKey.equals(" "))
             metricKey = null;
          
          data.setCurValue(Float.parseFloat(agent.getMetricValue(i)));
          data.setCollectionTime(agent.getTimeValue(i));
          // A later row with the same category, name and key replaces the earlier entry.
          currentValues.put(createHashKey(metricCat, metricName, metricKey), data);
       }
       agent.close();
    }

    protected String createHashKey(String metricCat, String metricName, String metricKey)
    {
       // metric Key might be null.
       if (null == metricKey || metricKey.equals("") || metricKey.equals(" "))
          metricKey = null;

       // For category "Load", name "cpu" and key " ", this gives "Load:cpu:NONE"; a null or empty
       // key gives the same string, so all three look up one entry.
       return metricCat + ":" + metricName + ":" + 
          (null == metricKey ? "NONE" : metricKey);
    }
}
