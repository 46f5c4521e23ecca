/*
 * Picks, per request, which registered data-source variant of a metric databean to instantiate,
 * and gives databeans shared helpers for reading JDBC results. Sources are registered with
 * registerSource and bean class names with registerClass; construct calls getSubclass, which asks
 * getSourceType to try registered sources in turn through qualify and then maps the first one that
 * qualifies, or the default source, to a class name. The database-version gate in qualify reads a
 * static cache that getDBVersion fills from the repository. The instance getters store any
 * SQLException in m_exception before rethrowing it as GetDataException, and doubleToString prints
 * numbers with at most two decimals.
 */
package oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.VersionUtil;

import org.apache.log4j.Category;

/**
 * All registries and the version cache are static, so every databean instance and request shares
 * them; only the exception field is per instance.
 */
public class DatabeanBase
{
  private static final Category m_log =
              Category.getInstance(DatabeanBase.class);

  /**
   * Count of key_partN_value columns that getCompKey resolves, and the length of the array it
   * returns.
   */
  public final static int MAX_COMPOSITE_KEYS = 5;

  /**
   * getMode only returns MTRX_DBCONTROL or MTRX_GRIDCONTROL; MTRX_SIZE is 3, one past the last
   * mode value, so it equals the number of modes.
   */
  public class SystemMode
  {
    public static final int MTRX_OTHER      = 0;
    public static final int MTRX_DBCONTROL  = 1;
    public static final int MTRX_GRIDCONTROL = 2;
    public static final int MTRX_SIZE       = 3;
  }


  /**
   * Each period is a distinct power of two, so several can be OR-ed into one int mask.
   */
  public class TimePeriod
  {
    public static final int MTRX_CURRENT    = 0x00000001;
    public static final int MTRX_HOUR       = 0x00000002;

    // 90 min data (last 1.5 hours)
    public static final int MTRX_90MIN       = 0x00000004;

    public static final int MTRX_DAY        = 0x00000008;
    public static final int MTRX_WEEK       = 0x00000010;
    public static final int MTRX_MONTH      = 0x00000020;
    public static final int MTRX_CUSTOM     = 0x00000040;
    /**
     * 0x7f is 1+2+4+8+0x10+0x20+0x40 = 127, so every period flag above is set.
     */
    public static final int MTRX_ALL        = 0x0000007f;
  }


  /**
   * Binds one value as target_type and returns every such target's name with its 'DBVersion'
   * property.
   */
  static private final String TARGET_QUERY =
	"select target_name, property_value from mgmt_targets tar, mgmt_target_properties prop where tar.target_guid = prop.target_guid and property_name = 'DBVersion' and target_type = ?";
  /**
   * Source type to a HashMap from the string lifeCycleGroup+lifeCycleQualifier to a
   * BeanRegistryItem, read by the six-argument qualify.
   */
  static HashMap m_registry = new HashMap();
  /**
   * Class type to a HashMap from source type to a fully qualified class name, filled by
   * registerClass and read by getSubclass.
   */
  static HashMap m_classRegistry = new HashMap();

  /**
   * Returned by getSourceType when no registered source qualifies; stays null until registerSource
   * is called with a null map.
   */
  static String m_defaultSourceType = null;
  /**
   * Holds the last SQLException caught by the getters below, so callers can inspect it after
   * catching GetDataException.
   */
  protected Exception m_exception = null;

  // cached DB versions, keyed by target type + target name
  static HashMap m_targetVersions = new HashMap();

  /**
   * A null map marks strSourceType as the fallback instead of adding it to m_registry, so the
   * default source is never tried by getSourceType's loop; a repeated source type replaces its
   * earlier map.
   */
  public static void registerSource (String strSourceType, HashMap map)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("registerSource: " + strSourceType);

    if (null == map)
      m_defaultSourceType = strSourceType;
    else
      m_registry.put (strSourceType, map);
  }

  /**
   * Synchronized on the class, so concurrent callers fill and read the shared cache one at a time.
   * A cache miss runs TARGET_QUERY and caches every returned target, then looks the requested one
   * up again.
   */
  public static synchronized String getDBVersion (ServletContext servletContext,
                                                  HttpServletRequest request,
                                                  String lifeCycleStatus,
                                                  String targetType)
  {
    OracleConnection conn = null;
    PreparedStatement stmt = null;
    ResultSet rset = null;

    // Key is the two strings joined, e.g. "oracle_database" + "orcl" gives "oracle_databaseorcl".
    String version = (String) m_targetVersions.get(lifeCycleStatus + targetType);

	if (m_log.isDebugEnabled())
	  m_log.debug("checking DB versions: type: " + lifeCycleStatus + " target: " + targetType);

    if (null == version)
    {
      try
      {
        ConnectionService connService =
              (ConnectionService) ServiceUtil.getService(servletContext,
                  ConnectionService.class.getName());
        conn = connService.getConnection(request);

        stmt = conn.prepareStatement(TARGET_QUERY);
        // The bound value is lifeCycleStatus, so one query lists all targets of that type and
        // warms the cache for all of them, not just targetType.
        stmt.setString(1, lifeCycleStatus);

        rset = stmt.executeQuery();

        while (rset.next())
        {
          String target = rset.getString(1);
          String atVersion = rset.getString(2);

          // don't update version if we've already gotten it
          version = (String) m_targetVersions.get(lifeCycleStatus + target);
          // The first row seen for a target wins; later rows, or later queries, never overwrite a
          // cached version.
          if (null == version)
            m_targetVersions.put(lifeCycleStatus + target, atVersion);
        }
      }
      catch (Exception e)
      {
        // Failures are logged only at debug level and swallowed; the method then returns whatever
        // the cache holds, possibly null.
        if (m_log.isDebugEnabled())
          m_log.debug(e, e);
      }
      finally
      {
        JDBCUtil.close(stmt, rset);
      }

      // Still null if the query failed or returned no row for this target, so such a target
      // re-runs the query on every call.
      version = (String) m_targetVersions.get(lifeCycleStatus + targetType);
    }
    if (m_log.isDebugEnabled())
      m_log.debug("DB Versions returned: " + version);

    return version;

  }

  /**
   * Only "oracle_database" passes the first gate; lifeCycleStatus must be non-null. The database
   * version must be known and not below 10.1.0 before the registry check in the six-argument
   * overload runs; otherwise the result is false.
   */
  public static boolean qualify(String strSourceType,
                                ServletContext context,
                                HttpServletRequest request,
                                String lifeCycleStatus,
                                String targetType,
                                String lifeCycleGroup,
                                String lifeCycleQualifier,
                                int timePeriod,
                                int systemMode,
                                boolean bQuickCheck)
  {
    boolean validDataSource = false;

    if (m_log.isDebugEnabled())
      m_log.debug("qualify called on: " +
                 strSourceType + ":" +
                 lifeCycleGroup + ":" +
                 lifeCycleQualifier + ":" +
                 timePeriod + ":" +
                 systemMode);

    // only Oracle database targets of version 10.1.0 or later are checked further
        if (lifeCycleStatus.equals("oracle_database"))
    {

      String dbVersion = getDBVersion(context, request, lifeCycleStatus, targetType);

          boolean continueWithSecondaryCheck = false;
      if (dbVersion == null || dbVersion.trim().length() == 0)
      {
        // unknown version: not qualified
      }
      else
      {
        int result = VersionUtil.compareVersion(dbVersion, "10.1.0");

            // Any result other than -1 from compareVersion lets the check continue; an empty or
            // missing version never reaches here.
            continueWithSecondaryCheck = (result != -1);
      }

      if (continueWithSecondaryCheck)
      {
            validDataSource = qualify(strSourceType, lifeCycleGroup, lifeCycleQualifier, timePeriod, systemMode, bQuickCheck);
      }
    }

    if (m_log.isDebugEnabled())
      m_log.debug("qualify: " + validDataSource);

    return validDataSource;
  }

  /**
   * strSourceType must be a key of m_registry; true only when a BeanRegistryItem exists for the
   * joined group and qualifier and that item's own qualify accepts the period, mode and
   * quick-check flag.
   */
  public static boolean qualify(String strSourceType,
                                String lifeCycleGroup,
                                String lifeCycleQualifier,
                                int timePeriod,
                                int systemMode,
                                boolean bQuickCheck)
  {
    boolean validDataSource = false;

    BeanRegistryItem bri = null;

    // Group "perf" with qualifier "cpu" looks up the key "perfcpu".
    bri = (BeanRegistryItem)
               (((HashMap) m_registry.get(strSourceType)).get (lifeCycleGroup+lifeCycleQualifier));

    if (null != bri)
      if (bri.qualify(lifeCycleGroup, lifeCycleQualifier, timePeriod, systemMode, bQuickCheck))
        validDataSource = true;

	  if (m_log.isDebugEnabled())
        m_log.debug("secondary qualify: " + validDataSource);

    return validDataSource;
  }

  /**
   * Returns the first registered source whose qualify succeeds, else m_defaultSourceType, which
   * may be null.
   */
  static String getSourceType(ServletContext context,
                              HttpServletRequest request,
                              String lifeCycleStatus,
                              String targetType,
                              String lifeCycleGroup,
                              String lifeCycleQualifier,
                              int timePeriod,
                              int systemMode)

  {
    String strSourceType = null;

    boolean bQuickCheck = false;
    // Grid Control mode asks each BeanRegistryItem for the quick check; other modes pass false.
    if (systemMode == SystemMode.MTRX_GRIDCONTROL)
      bQuickCheck = true;

        Set rset = m_registry.keySet();
    Iterator it = rset.iterator();
    // HashMap key order is unspecified, so when several sources qualify, which one wins is not
    // fixed by registration order.
    while (it.hasNext())
    {
      String key = (String)it.next();



      if (qualify(key, context, request, lifeCycleStatus, targetType, lifeCycleGroup, lifeCycleQualifier, timePeriod, systemMode, bQuickCheck))
      {
        strSourceType = key;
        break;
      }
    }

    // fall back to the default source type
    if (null == strSourceType)
      strSourceType = m_defaultSourceType;


    if (m_log.isDebugEnabled())
          m_log.debug("derived datasource type (" + lifeCycleGroup + ":" +
                                 lifeCycleQualifier + ":" +
                                 timePeriod + ":" +
                                 systemMode + "): " +
                                 strSourceType);
    return strSourceType;
  }

  /**
   * The initial MTRX_OTHER is always overwritten: embedded DB Console gives MTRX_DBCONTROL,
   * anything else MTRX_GRIDCONTROL.
   */
  public static int getMode(ServletContext context)
  {
    int systemMode = SystemMode.MTRX_OTHER;


    if(EMServletUtil.isEmbeddedDBConsoleMode(context))
    systemMode = SystemMode.MTRX_DBCONTROL;
        else
            systemMode = SystemMode.MTRX_GRIDCONTROL;




    return systemMode;
  }


  public Exception getException()
  {
    return m_exception;
  }


  public void setException(Exception exception)
  {
    m_exception = exception;
  }


    /**
     * The getters below share one pattern: read the value, and on SQLException record it via
     * setException before wrapping it in GetDataException.
     */
    public String getString(OracleCallableStatement cst, int index) throws GetDataException
  {
    String rset = null;
    try
    {
      rset = cst.getString(index);
    }
    catch (SQLException e)
    {
      setException(e);
      throw (new GetDataException(e));
    }
    return rset;
  }


  public String getString(ResultSet rset, String columnLabel) throws GetDataException
  {
    String val = null;
    try
    {
      val = rset.getString(columnLabel);
    }
    catch (SQLException e)
    {
      setException(e);
      throw (new GetDataException(e));
    }
    return val;
  }

  public String getString(ResultSet rset, int columnIndex) throws GetDataException
  {
    String val = null;
    try
    {
      val = rset.getString(columnIndex);
    }
    catch (SQLException e)
    {
      setException(e);
      throw (new GetDataException(e));
    }
    return val;
  }


  public int getInt(ResultSet rset, String columnLabel) throws GetDataException
  {
    int val = 0;
    try
    {
      val = rset.getInt(columnLabel);
    }
    catch (SQLException e)
    {
      setException(e);
      throw (new GetDataException(e));
    }
    return val;
  }


  public int getInt(ResultSet rset, int columnIndex) throws GetDataException
  {
    int val = 0;
    try
    {
      val = rset.getInt(columnIndex);
    }
    catch (SQLException e)
    {
      setException(e);
      throw (new GetDataException(e));
    }
    return val;
  }


  /**
   * Always reads the column named "collection_timestamp", so the result set must carry that
   * column.
   */
  public Timestamp getTimestamp(ResultSet rset) throws GetDataException
  {
    Timestamp val = null;
    try
    {
      val = rset.getTimestamp("collection_timestamp");
    }
    catch (SQLException e)
    {
      setException(e);
      throw (new GetDataException(e));
    }
    return val;
  }


  /**
   * len must be 0 to MAX_COMPOSITE_KEYS; 0 means read all five. On any SQLException the error is
   * logged and null is returned instead of a partial array.
   */
  public String[] getCompKey(ResultSet rset, int len)
  {
    String[] compKey = new String[ MAX_COMPOSITE_KEYS ];
    int[] index = new int[ MAX_COMPOSITE_KEYS ];
    int j;
    int fromEnd = len;
    if (0 == fromEnd)
      fromEnd = MAX_COMPOSITE_KEYS;
    try
    {
      // All five columns are resolved even when fewer are read, so the result set must contain
      // key_part1_value through key_part5_value or the whole call returns null.
      for (int i = 0; i < MAX_COMPOSITE_KEYS; ++i)
      {
        j = i + 1;
        index[i] = rset.findColumn( "key_part" + j + "_value" );
      }


      // With len 2, slots 0 and 1 get key_part1_value and key_part2_value, and slots 2 to 4 stay
      // null.
      for (int i = 0; i < fromEnd; ++i)
      {
        compKey[i] = rset.getString(index[i]);
      }
    }
    catch (SQLException e)
    {
      m_log.error (e.getMessage(), e);
      return null;
    }

    return compKey;
  }

  static HashMap getRegisteredClasses(String classType)
  {
    return (HashMap) m_classRegistry.get( classType );
  }


  static void setRegisteredClasses(String classType, HashMap map)
  {
    m_classRegistry.put(classType, map);
  }


  /**
   * Creates the per-type map on first use; registering the same class type and source type again
   * replaces the earlier class name.
   */
  public static void registerClass(String classType, String strSourceType, String strClassName)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("Registering class: " + strSourceType + " : " + strClassName);

    HashMap map = getRegisteredClasses(classType);
    if( null == map )
    {
      map = new HashMap();
      setRegisteredClasses( classType, map);
    }

    map.put( strSourceType, strClassName );
  }

  /**
   * Derives the source type for this request and returns the class name registered for it under
   * classType, or null when that source has no class registered.
   */
  static String getSubclass (String classType,
                             ServletContext context,
                             HttpServletRequest request,
                             String lifeCycleStatus,
                             String targetType,
                             String lifeCycleGroup,
                             String lifeCycleQualifier,
                             int timePeriod,
                             int systemMode)
  {
    HashMap map = getRegisteredClasses(classType);
    if( null == map )
      m_log.error("databeans for class '" + classType + "' not registered");

    return (String) map.get(getSourceType(context, request, lifeCycleStatus, targetType, lifeCycleGroup, lifeCycleQualifier, timePeriod, systemMode));
  }

  /**
   * Returns a new instance of the class registered for the derived source, or null when no class
   * name is found or reflection fails; failures are logged at error level, not thrown.
   */
  protected static Object construct (String classType,
                                     ServletContext context,
                                     HttpServletRequest request,
                                     String targetType,
                                     String lifeCycleStatus,
                                     String lifeCycleGroup,
                                     String lifeCycleQualifier,
                                     int timePeriod,
                                     int systemMode)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("requesting construct on: " + classType);

    // get the string representing the actual subclass name
    String className = getSubclass(classType, context, request, lifeCycleStatus, targetType, lifeCycleGroup, lifeCycleQualifier, timePeriod, systemMode);

    if (m_log.isDebugEnabled())
      m_log.debug("attempting to construct databean class: " + className);

    Object instance = null;

    // construct an object of the requested type
    try
    {
      if (null != className)
        instance = Class.forName(className).newInstance();
    }
    catch (ClassNotFoundException e)
    {
      m_log.error(e.getMessage(), e);
    }
    catch (IllegalAccessException e)
    {
      m_log.error(e.getMessage(), e);
    }
    catch (InstantiationException e)
    {
      m_log.error(e.getMessage(), e);
    }

    return instance;
  }

  /**
   * src must parse as a Java double; the output has zero to two fraction digits and no grouping,
   * e.g. "1234.567" gives "1234.57" and "3.0" gives "3", using the default locale's decimal
   * separator.
   */
  public static String doubleToString(String src) {
    NumberFormat nf = NumberFormat.getInstance();
    nf.setMinimumFractionDigits(0);
    nf.setMaximumFractionDigits(2);
    nf.setGroupingUsed(false);

    double dResult = new Double(src).doubleValue();

    return nf.format(dResult);
  }

  /**
   * Same formatting as the String overload without parsing, e.g. 0.5 gives "0.5".
   */
  public static String doubleToString(double dSrc) {
    NumberFormat nf = NumberFormat.getInstance();
    nf.setMinimumFractionDigits(0);
    nf.setMaximumFractionDigits(2);
    nf.setGroupingUsed(false);

    return nf.format(dSrc);
  }
}
