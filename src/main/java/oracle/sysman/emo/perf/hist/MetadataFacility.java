/*
 * Resolves a metric name to a new MetricDefinition by choosing a class name and instantiating it
 * reflectively. Names with the sysstat or parameter prefix go to fixed classes. Any other name is
 * looked up in a table, filled once in the constructor, that gives a short class name, which is
 * then qualified with this package. One shared instance is created lazily by the
 * getMetadataFacility methods and reused afterwards. Instantiation failures are logged through
 * HistoricalDataService and reported as MetricNotFoundException.
 */
package oracle.sysman.emo.perf.hist;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Hashtable;

import oracle.sysman.util.jdbc.EMConnection;

public class
  MetadataFacility
{
  public static final String SYSSTAT_PREFIX = "SYSSTAT_";
  
  private static String PACKAGE_NAME 
      = "oracle.sysman.emo.perf.hist";

  /**
   * Fully qualified names for Class.forName, such as "oracle.sysman.emo.perf.hist.SysstatMet".
   * They are computed at class initialization, which works because PACKAGE_NAME is declared above
   * them.
   */
  public static String SYSSTAT_METRIC_CLASS = PACKAGE_NAME+".SysstatMet";

  public static String PARAMETER_METRIC_CLASS = PACKAGE_NAME+".ParameterMet";

  /**
   * Maps a metric name to an unqualified class name in this package; it is a raw Hashtable, so
   * values are cast back to String on lookup.
   */
  private Hashtable m_metricsTable ;

  /**
   * Shared instance, created on the first request and never replaced.
   */
  private static MetadataFacility s_metadataFac ;

  public static MetadataFacility getMetadataFacility()
  {
    if (s_metadataFac == null)
      s_metadataFac = new MetadataFacility("9.0.1");
    return s_metadataFac ;
  }

  /**
   * The version matters only when no instance exists yet; otherwise the existing instance comes
   * back unchanged. The constructor does not read the version either way.
   */
  public static MetadataFacility getMetadataFacility(String version)
  {
    if (s_metadataFac == null)
      s_metadataFac = new MetadataFacility(version) ;
    return s_metadataFac ;
  }

  /**
   * The connection is not consulted; this behaves exactly like the no-argument form.
   */
  public static MetadataFacility getMetadataFacility(EMConnection conn)
  {
    return getMetadataFacility() ;
  }

  /**
   * Registers every top-SQL key under "SQLMet", so getMetricDefinition resolves all of them to
   * oracle.sysman.emo.perf.hist.SQLMet.
   */
  private MetadataFacility(String version)
  {
    m_metricsTable = new Hashtable();
    
    m_metricsTable.put(MetadataConstants.TOPSQL_BUFFER_GETS, "SQLMet");
    m_metricsTable.put(MetadataConstants.TOPSQL_CPU_TIME, "SQLMet");
    m_metricsTable.put(MetadataConstants.TOPSQL_DISK_READS, "SQLMet");
    m_metricsTable.put(MetadataConstants.TOPSQL_ELAPSED_TIME, "SQLMet");
    m_metricsTable.put(MetadataConstants.TOPSQL_EXECUTIONS, "SQLMet");
    m_metricsTable.put(MetadataConstants.TOPSQL_PARSE_CALLS, "SQLMet");
    m_metricsTable.put(MetadataConstants.TOPSQL_ROWS_PROCESSED, "SQLMet");
    m_metricsTable.put(MetadataConstants.TOPSQL_SHARABLE_MEM, "SQLMet");
    m_metricsTable.put(MetadataConstants.TOPSQL_VERSION_COUNT, "SQLMet");
    m_metricsTable.put(MetadataConstants.TOPSQL_SORTS, "SQLMet");
    m_metricsTable.put(MetadataConstants.TOPSQL_PER_EXEC_CPU, "SQLMet");
    m_metricsTable.put(MetadataConstants.TOPSQL_PER_EXEC_ELAPSED, "SQLMet");
    m_metricsTable.put(MetadataConstants.TOPSQL_PER_EXEC_GETS, "SQLMet");
    m_metricsTable.put(MetadataConstants.TOPSQL_PER_EXEC_READS, "SQLMet");
    m_metricsTable.put(MetadataConstants.TOPSQL_PER_EXEC_ROWS, "SQLMet");
    m_metricsTable.put(MetadataConstants.TOPSQL_PERCENT_OF_GETS, "SQLMet");
    m_metricsTable.put(MetadataConstants.TOPSQL_PERCENT_OF_READS, "SQLMet");
    m_metricsTable.put(MetadataConstants.TOPSQL_PERCENT_OF_ELAPSED, "SQLMet");
    m_metricsTable.put(MetadataConstants.TOPSQL_IOWAIT, "SQLMet");
    m_metricsTable.put(MetadataConstants.TOPSQL_CCWAIT, "SQLMet");
    m_metricsTable.put(MetadataConstants.TOPSQL_APWAIT, "SQLMet");
  }

  public MetricDefinition[]
    getMetricDefinitions()
  {
    /* :TODO: Fill up MetricDefinition[] list for all the metrics built into
     * this release.
    */
    return null;
  }

  public MetricDefinition[]
    getMetricDefinitions(String[] experNames)
      throws MetricNotFoundException
  {
    // Results keep the input order, with defins[i] coming from experNames[i]. An empty array gives
    // an empty result, and the first name that cannot be resolved throws and discards the rest.
    int size = experNames.length ;
    MetricDefinition[] defins = new MetricDefinition[size] ;
    for(int i=0; i<size; i++)
    {
      defins[i] = getMetricDefinition(experNames[i]);
    }
    return defins ;
  }

  public MetricDefinition
    getMetricDefinition(String experName)
      throws MetricNotFoundException
  {
    // For system stat get SysstatMet
    // for parameters get ParameterMet
    MetricDefinition retVal = null ;
    String metDefinClassName = null ;
    // The prefix tests run first, so a sysstat or parameter name never reaches the table.
    if(experName.startsWith(SYSSTAT_PREFIX))
    {
      metDefinClassName = SYSSTAT_METRIC_CLASS;
    }
    else if (experName.startsWith(MetadataConstants.PARAMETER_PREFIX))
    {
      metDefinClassName = PARAMETER_METRIC_CLASS;
    }
    else
    {
      // For a name with no table entry, className is null, but the concatenation still yields a
      // non-null string. The outcome is then decided by the reflective lookup below, not by the
      // null check.
      String className = (String)m_metricsTable.get(experName);
      metDefinClassName = PACKAGE_NAME+"."+className;
    }
  
    if (metDefinClassName != null)
    {
      try
      {
        // The class needs an accessible no-argument constructor for newInstance, and the cast
        // needs it to extend MetricDefinition. Each call returns a new object, which is then
        // stamped with the requested name.
        retVal = (MetricDefinition)Class.forName(metDefinClassName).newInstance() ;
        retVal.setMetricName(experName);
      }
      catch (ClassNotFoundException e)
      {
        // Each catch writes the full stack trace into a string for the error log, then rethrows
        // only the message. Callers therefore see a single checked exception type whether the
        // class is missing, abstract or inaccessible.
        StringWriter tmpSW = new StringWriter(1000);
        PrintWriter tmpWriter = new PrintWriter(tmpSW);
          e.printStackTrace(tmpWriter);
        HistoricalDataService.s_log.error(tmpSW.toString());
          throw new MetricNotFoundException(e.getMessage());
      }
      catch (InstantiationException e)
      {
        StringWriter tmpSW = new StringWriter(1000);
        PrintWriter tmpWriter = new PrintWriter(tmpSW);
          e.printStackTrace(tmpWriter);
        HistoricalDataService.s_log.error(tmpSW.toString());
          throw new MetricNotFoundException(e.getMessage());
      }
      catch (IllegalAccessException e)
      {
        StringWriter tmpSW = new StringWriter(1000);
        PrintWriter tmpWriter = new PrintWriter(tmpSW);
          e.printStackTrace(tmpWriter);
        HistoricalDataService.s_log.error(tmpSW.toString());
          throw new MetricNotFoundException(e.getMessage());
      }
    }
    else
    {
      throw new MetricNotFoundException("No class registered for the metric");
    }
    return retVal ;
  }

  public MetricDefinition[]
    getMetricDefinitions(OraTypeId oracleVersion)
  {
    return null ;
  }
}
