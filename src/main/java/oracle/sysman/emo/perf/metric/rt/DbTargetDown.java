package oracle.sysman.emo.perf.metric.rt;

import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.MetricResultSet;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricColType;
import oracle.sysman.util.jdk.VersionUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * This metric queries the status of the DB target.
 * In addition, column, error_msg, is provided for indicating any
 * relevant information if a problem occurs during collecting this metric.
 * This metric pulls Status and oraerr data from local database's
 * Response metric.
 *
 **/
public class DbTargetDown extends MetricCached
{
  // Metric to get the health check state
  private MetricQuery m_healthCheckQuery;

  /**
   * Built lazily on first use and reused, like the health check query.
   */
  private MetricQuery m_responseQuery;

  // For Response Metric
  // Constants representing response table column names.
  private static final String RESPONSE_STATUS_COL = "Status";

  private static final String RESPONSE_ORAERR_COL = "oraerr";

  // For Health Check Metric
  // Constants representing  column name.
  private static final String HC_STATE_COL = "State_Table";

  // Constants representing Listener properties
  // Listener Status column is obtained from the listener Response metric
  private static final String LISTENER_STATUS_COL = "Status";
  private static final String LISTENER_ORAERR_COL = "oraerr";
  private static final String LISTENER_TARGET_TYPE = "oracle_listener";
  private static final String LISTENER_MACHINE_PROP = "Machine";
  private static final String LISTENER_PORT_PROP = "Port";
  private static final String LISTENER_NAME_PROP = "LsnrName";
  private static final String LISTENER_ORAHOME_PROP = "OracleHome";
  private static final String LISTENER_LOCATION_PROP = "ListenerOraDir";
  
  // Constants representing DB properties
  private static final String DB_MACHINE_PROP = "MachineName";

  private static final String DB_PORT_PROP = "Port";

  private static final String DB_SID_PROP = "SID";

  private static final String DB_VERSION_PROP = "Version";

  private static final String DB_ORAHOME_PROP = "OracleHome";
  
  
  // Constants representing logical column names.
  public static final String LOGICAL_RESPONSE_STATUS_COL = RESPONSE_STATUS_COL;

  public static final String LOGICAL_RESPONSE_ORAERR_COL = RESPONSE_ORAERR_COL;

  public static final String LOGICAL_HC_STATE_COL = HC_STATE_COL;

  /**
   * The "LISTENER" suffix keeps listener columns apart from the database columns of the same name;
   * for example "Status" becomes "StatusLISTENER".
   */
  public static final String LOGICAL_LISTENER_STATUS_COL = (LISTENER_STATUS_COL + "LISTENER");

  public static final String LOGICAL_LISTENER_ORAERR_COL = (LISTENER_ORAERR_COL + "LISTENER");

  public static final String LOGICAL_LISTENER_TARGET_NAME = "LOGICAL_LISTENER_TARGET_NAME";

  public static final String LOGICAL_LISTENER_MACHINE_PROP = (LISTENER_MACHINE_PROP + "LISTENER");

  public static final String LOGICAL_LISTENER_PORT_PROP = (LISTENER_PORT_PROP + "LISTENER");

  public static final String LOGICAL_LISTENER_NAME_PROP = (LISTENER_NAME_PROP + "LISTENER");

  public static final String LOGICAL_LISTENER_ORAHOME_PROP = (LISTENER_ORAHOME_PROP + "LISTENER");  

  public static final String LOGICAL_LISTENER_LOCATION_PROP = (LISTENER_LOCATION_PROP + "LISTENER");  


  public static final String LOGICAL_DB_VERSION_PROP = DB_VERSION_PROP;

  public static final String LOGICAL_DB_MACHINE_PROP = DB_MACHINE_PROP;

  public static final String LOGICAL_DB_PORT_PROP = DB_PORT_PROP;

  public static final String LOGICAL_DB_SID_PROP = DB_SID_PROP;

  public static final String LOGICAL_DB_ORAHOME_PROP = DB_ORAHOME_PROP;

  public static final String ERROR_MSG_COL = "error_msg";

  // Constants representing metric names.
  public static final String METRIC_HEALTH_CHECK = "health_check";

  public static final String METRIC_RESPONSE = "Response";
  
  /**
   * Shares its value with METRIC_RESPONSE; it is queried against the listener target instead of
   * the database.
   */
  public static final String METRIC_LISTENER_RESPONSE = "Response";

  // Constants representing results indices.
  private static final int INDEX_RESPONSE = 0;

  private static final int INDEX_HEALTH_CHECK = 1;

  /**
   * Collects the status of the database target and its listener.
   **/
  protected MetricResult getData(Date collectionTime, Object xtraInput)
      throws Exception
  {
    MetricResultSet metRes = null;
    MetricResult res = null;
    // The extra input must hold the target URL at index 0 and a Boolean at index 1 that says
    // whether to collect the Response metric.
    Object[] xtraArr = (Object[]) xtraInput;

    String targetUrl = (String) xtraArr[0];
    boolean colResponse = ((Boolean) xtraArr[1]).booleanValue();

    EMDClient client = EMDClient.createRemoteEMDClient(targetUrl);

    ArrayList errors = new ArrayList(2);
    MetricResult mr = new MetricResult(); // mr == metric result

    mr.setTypeHdr(s_header);

    // The result always has exactly one value row; every step below fills its columns even when a
    // lookup fails.
    ValueRow vr = addValueRow(mr);

    // Metric collection time
    mr.setComputeTime(collectionTime.getTime());

    // DB properties to be set in MetricResult
    String version = "8.0"; // Default version
    String machine = null;
    String port = null;
    String sid = null;
    String oraHome = null;

    // Get information about the DB target
    try
    {
      TargetInstance targetInst = _getDatabaseTarget(client);
      if (targetInst != null)
      {
        version = targetInst.getProperty(DB_VERSION_PROP);
        machine = targetInst.getProperty(DB_MACHINE_PROP);
        port = targetInst.getProperty(DB_PORT_PROP);
        sid = targetInst.getProperty(DB_SID_PROP);
        oraHome = targetInst.getProperty(DB_ORAHOME_PROP);
      }
    } // end try
    catch (Exception ex)
    {
      handleException(ex, errors);
    }

    // A target without a Version property falls back to "8.0", which also keeps the health check
    // off in the version checks below.
    if (version == null)
    {
      version = "8.0"; // Default version
    }
    vr.setValue(LOGICAL_DB_VERSION_PROP, version);
    vr.setValue(LOGICAL_DB_MACHINE_PROP, machine);
    vr.setValue(LOGICAL_DB_PORT_PROP, port);
    vr.setValue(LOGICAL_DB_SID_PROP, sid);
    vr.setValue(LOGICAL_DB_ORAHOME_PROP, oraHome);

    // Get the Response and Health Check metric sets
    try
    {
      // On failure metRes stays null; the next block then throws on getResult, and that failure is
      // recorded as an error too while the defaults remain.
      metRes = _getDatabaseData(client, version, colResponse);
    }
    catch (Exception ex)
    {
      handleException(ex, errors);
    }

    // set all of the status values
    // none of these are required
    // first set defaults
    float status = -1.0f;
    String oraerr = "";
    try
    {
      if (colResponse)
      { // we are grabbing the response metric
        res = metRes.getResult(INDEX_RESPONSE);

        if (res != null)
        {
          Vector valRows = res.getValueRows();

          if (valRows != null)
          {
            // There should only be one metric row in the result set
            // But choose the last one, just in case we get more than one row.
            ValueRow valRow = (ValueRow) valRows.lastElement();
            if (valRow != null)
            {
              // check for the status column
              if (res.findColPos(RESPONSE_STATUS_COL) > -1)
              {
                status = getNumValue(valRow, RESPONSE_STATUS_COL);
              } // end if

              // check for the return code column
              if (res.findColPos(RESPONSE_ORAERR_COL) > -1)
              {
                oraerr = valRow.getValue(RESPONSE_ORAERR_COL);
              } // end if
            } // end if
          } // end if
        } // end if
      } // end if
    } // end try
    catch (Exception ex)
    {
      handleException(ex, errors);
    }

    vr.setValue(LOGICAL_RESPONSE_STATUS_COL, status);
    vr.setValue(LOGICAL_RESPONSE_ORAERR_COL, oraerr);

    // set the response state for the listener
    status = -1.0f;
    oraerr = "";
    String listener = null;
    String machineLISTENER = null;
    String portLISTENER = null;
    String lsnrNameLISTENER = null;
    String oraHomeLISTENER = null;
    String listenerOraDira = null;

    // Instead of the Header of a MetricResult, use DB machine and
    // port as key properties to identify the listener target associated
    // with a database target.
    try
    { 
      // A database without a matching listener leaves all listener columns null and the status at
      // -1.
      TargetInstance listenerInst = _getListenerTarget(client);
      if (listenerInst != null)
      { 
        // Get listener target instance Id
        listener = listenerInst.getName();
        // Get TNS listener properties
        machineLISTENER = listenerInst.getProperty(LISTENER_MACHINE_PROP);
        portLISTENER = listenerInst.getProperty(LISTENER_PORT_PROP);
        lsnrNameLISTENER = listenerInst.getProperty(LISTENER_NAME_PROP);
        oraHomeLISTENER = listenerInst.getProperty(LISTENER_ORAHOME_PROP);
        listenerOraDira = listenerInst.getProperty(LISTENER_LOCATION_PROP);
        // Get listener Status
        MetricQuery query = new MetricQuery(listenerInst.getType(), 
                                           listenerInst.getName(), 
                                           METRIC_LISTENER_RESPONSE);
        MetricResult mrListener = client.getMetric(query, false);
        if (mrListener != null)
        {
          Vector valRows = mrListener.getValueRows();

          if (valRows != null)
          {
            // The listener status is taken from the first row, while the database Response uses
            // the last.
            ValueRow valRow = (ValueRow) valRows.firstElement();
            if (valRow != null)
            {
              // check for the status column
              if (mrListener.findColPos(LISTENER_STATUS_COL) > -1)
              {
                status = getNumValue(valRow, LISTENER_STATUS_COL);
              } // end if

              // check for the return code column
              if (mrListener.findColPos(LISTENER_ORAERR_COL) > -1)
              {
                oraerr = valRow.getValue(LISTENER_ORAERR_COL);
              } // end if
            } // end if
          } // end if
        } // end if
      } // end if
    } // end try
    catch (Exception ex)
    {
      handleException(ex, errors);
    }
    vr.setValue(LOGICAL_LISTENER_STATUS_COL, status);
    vr.setValue(LOGICAL_LISTENER_ORAERR_COL, oraerr);
    vr.setValue(LOGICAL_LISTENER_TARGET_NAME, listener);
    vr.setValue(LOGICAL_LISTENER_MACHINE_PROP, machineLISTENER);
    vr.setValue(LOGICAL_LISTENER_PORT_PROP, portLISTENER);
    vr.setValue(LOGICAL_LISTENER_NAME_PROP, lsnrNameLISTENER);
    vr.setValue(LOGICAL_LISTENER_ORAHOME_PROP, oraHomeLISTENER);
    vr.setValue(LOGICAL_LISTENER_LOCATION_PROP, listenerOraDira);
    
        
    // set the result of the health_check metric.
    // set defaults
    int stateTable = -1;
    try
    {
      // Try pulling the health_check metric only against 10g and higher.
      if (-1 != VersionUtil.compareVersion(version, "10"))
      {
        // The health check result follows the response result, if any
        int resIndex = 0;
        if (colResponse) resIndex++;
        res = metRes.getResult(resIndex);

        if (res != null)
        {
          Vector valRows = res.getValueRows();

          if (valRows != null)
          {
            // There should only be one metric row in the result set
            // But choose the first one, just in case we get more than one row.
            ValueRow valRow = (ValueRow) valRows.firstElement();
            if (valRow != null)
            {
              // check for the status column
              if (res.findColPos(HC_STATE_COL) > -1)
              {
                stateTable = (int) getNumValue(valRow, HC_STATE_COL);
              } // end if
            } // end if
          } // end if
        } // end if
      } // end if
    } // end try
    catch (Exception ex)
    {
      handleException(ex, errors);
    }
    vr.setValue(LOGICAL_HC_STATE_COL, stateTable);

    // Set the first error message if there's a error... if there are more
    // error messages, they are logged in the em engine (Trace) log.
    // This column is put for the sake of reporting error situations.
    if (errors.size() == 0)
    {
      vr.setValue(ERROR_MSG_COL, (String) null);
    }
    else
    {
      vr.setValue(ERROR_MSG_COL, (String) errors.get(0));
    } // end if

    setMetricResult(mr);

    return (mr);
  } // end getData()

  /**
   * General Exception handler that catches all exceptions,
   * and logs the stack trace if verbose logging is on at debug level.
   **/
  private void handleException(Exception __ex, ArrayList __errors)
  {

    // Logs at debug level only; the message text, when present, is what reaches the error_msg
    // column.
    if (s_log.isEnabledFor(Priority.DEBUG))
    {
      s_log.debug(__ex, __ex);
    }

    String msg = __ex.getMessage();

    if (msg != null)
    {
      __errors.add(msg);
    } // end if
  } // end handleException()

  /**
   * Retrieve the data from the database.
   **/
  private MetricResultSet _getDatabaseData(EMDClient client,
                                           String version,
                                           boolean colResponse) throws Exception
  {
    MetricResultSet metRes = null;

    try
    {
      // Construct vector of queries to get against the database.
      // Response query
      Vector queries = new Vector(2);

      // Query order matters: getData finds the health check at index 0 or 1 depending on whether
      // this Response query is present.
      if (colResponse)
      {
        queries.add(_getResponseQuery()); // Response query
      }

      // Only pull health_check metric for database version 10g and higher
      if (-1 != VersionUtil.compareVersion(version, "10.0"))
      {
        queries.add(_getHealthCheckQuery());
      }

      // With neither query added, the empty vector is still passed to getMetrics.
      if ((client != null) && (queries != null))
      {
        metRes = client.getMetrics(queries, false);
      }
    } // end try
    catch (Exception ex)
    {
      s_log.error(ex, ex);
      throw ex;
    }
    return (metRes);
  } // end _getDatabaseData()

  /**
   * Convenience method to retrieve the MetricQuery for health check.
   **/
  private MetricQuery _getHealthCheckQuery()
  {
    // Built on first use and reused, so a later change to the collector's target is not picked up.
    if (m_healthCheckQuery == null)
    {
       DbMetricCollectorTarget target = (DbMetricCollectorTarget) getCollectorThread()
             .getTarget();

      m_healthCheckQuery = new MetricQuery(target.getTargetType(),
            target.getTargetName(), METRIC_HEALTH_CHECK);
    } // end if

    return (m_healthCheckQuery);
  } // end _getHealthCheckQuery()

  private MetricQuery _getResponseQuery()
  {
    if (m_responseQuery == null)
    {
       DbMetricCollectorTarget target = (DbMetricCollectorTarget) getCollectorThread()
             .getTarget();

      m_responseQuery = new MetricQuery(target.getTargetType(), target
            .getTargetName(), METRIC_RESPONSE);
    } // end if

    return (m_responseQuery);
  } // end _getResponseQuery()

  /**
   * Convenience routine to get TargetInstance for this database target.
   **/
  private TargetInstance _getDatabaseTarget(EMDClient client)
  {
     TargetInstance targetInst = null;

    try
    {
      DbMetricCollectorTarget target = (DbMetricCollectorTarget) getCollectorThread()
            .getTarget();
      // Errors are logged and swallowed, so callers receive null instead of an exception.
      targetInst = client
            .getTarget(target.getTargetType(), target.getTargetName());      
    }
    catch (Exception ex)
    {
      s_log.error(ex, ex);
    }

    return (targetInst);
  }
  
  /**
   * Convenience routine to get TargetInstance for the listener
   * that is associated with this database target. This routine
   * queries database target for machine and port properties and uses
   * these properties to search a listener instance with matching
   * machine and port properties.
   **/
  private TargetInstance _getListenerTarget(EMDClient client)
  {
     TargetInstance targetInst = null;
     TargetInstance[] targetInstances = null;
     try
     {
        DbMetricCollectorTarget target = (DbMetricCollectorTarget) getCollectorThread()
              .getTarget();
        TargetInstance dbTargetInst = client
              .getTarget(target.getTargetType(), target.getTargetName());
        targetInstances = client.getTargetInstances(LISTENER_TARGET_TYPE);
        // The listener is matched on the database machine and port properties; the first listener
        // whose Machine and Port both match is used.
        String dbMachine = dbTargetInst.getProperty(DB_MACHINE_PROP);
        String dbPort =dbTargetInst.getProperty(DB_PORT_PROP);
        if (targetInstances!=null)
        {
          for (int j=0; j < targetInstances.length; j++)
          {
             TargetInstance listenerInst = targetInstances[j];
             // A database without machine or port values throws here; the catch below logs it and
             // no listener is returned.
             if (dbMachine.equals(listenerInst.getProperty(LISTENER_MACHINE_PROP)) &&
                 dbPort.equals(listenerInst.getProperty(LISTENER_PORT_PROP)))
             {
                targetInst = listenerInst;
                break;
             }
          }
        }  
     }
     catch (Exception ex)
     {
       s_log.error(ex, ex);
     }
     
     
    return (targetInst);
  }
  
  
  /**
   * A routine to get the value of a column in a valueRow.
   * If exception occurs, set the value to -1 as a Float value.
   */
  public static float getNumValue(ValueRow valueRow, String columnName)
  {
    // -1 doubles as the unset value for status columns, so a read failure looks the same as a
    // missing value.
    float value = -1.0f;
    try
    {
      value = valueRow.getNumValue(columnName);
    }
    catch (Exception ex)
    {
      if (s_log.isEnabledFor(Priority.DEBUG))
      {
        s_log.debug(ex, ex);
      }
    }
    return value;
  }

  private static TypeHeader s_header = new TypeHeader();

  /**
   * Column order here sets the order of the result header; every key used with setValue in getData
   * must be declared here.
   */
  static
  {
    // create the TypeHeader
    // First set the error_msg column
    s_header.addColType(new MetricColType(ERROR_MSG_COL,
          Metric.TYPES[1], 0));

    // add the Status column
    s_header.addColType(new MetricColType(LOGICAL_RESPONSE_STATUS_COL,
          Metric.TYPES[0], 0));

    // add the oraerr column
    s_header.addColType(new MetricColType(LOGICAL_RESPONSE_ORAERR_COL,
          Metric.TYPES[1], 0));

    // add the health_check column
    s_header.addColType(new MetricColType(LOGICAL_HC_STATE_COL,
          Metric.TYPES[0], 0));

    // add the Listener Status column
    s_header.addColType(new MetricColType(LOGICAL_LISTENER_STATUS_COL,
          Metric.TYPES[0], 0));

    // add the oraerr column
    s_header.addColType(new MetricColType(LOGICAL_LISTENER_ORAERR_COL,
          Metric.TYPES[1], 0));
    
    // add the Listener target name
    s_header.addColType(new MetricColType(LOGICAL_LISTENER_TARGET_NAME,
        Metric.TYPES[1], 0));
    
    // add the  Listener properties 
    s_header.addColType(new MetricColType(LOGICAL_LISTENER_MACHINE_PROP,
        Metric.TYPES[1], 0));
    
    s_header.addColType(new MetricColType(LOGICAL_LISTENER_PORT_PROP,
        Metric.TYPES[1], 0));
    
    s_header.addColType(new MetricColType(LOGICAL_LISTENER_NAME_PROP,
        Metric.TYPES[1], 0));

    s_header.addColType(new MetricColType(LOGICAL_LISTENER_ORAHOME_PROP,
        Metric.TYPES[1], 0));

    s_header.addColType(new MetricColType(LOGICAL_LISTENER_LOCATION_PROP,
        Metric.TYPES[1], 0));

    // add DB properties
    s_header.addColType(new MetricColType(LOGICAL_DB_VERSION_PROP,
        Metric.TYPES[1], 0));

    s_header.addColType(new MetricColType(LOGICAL_DB_MACHINE_PROP,
        Metric.TYPES[1], 0));
       
    s_header.addColType(new MetricColType(LOGICAL_DB_PORT_PROP,
        Metric.TYPES[1], 0));
    
    s_header.addColType(new MetricColType(LOGICAL_DB_SID_PROP,
        Metric.TYPES[1], 0));

    s_header.addColType(new MetricColType(LOGICAL_DB_ORAHOME_PROP,
          Metric.TYPES[1], 0));
  }

  /** Default Logger */
  private static Category s_log = Category
        .getInstance("oracle.sysman.emo.perf.metric.rt.DbMetricCollectorTarget");
} // end class
