/*
 * Holds every setting of one materialized view as public fields with working defaults, together
 * with the string constants those fields are compared against. Initializers such as
 * DBMViewXmlInitializer and DBMViewTableSegmentXmlInitializer write into the fields directly.
 * clone gives a copy whose calendars and segment settings can be changed without touching the
 * original.
 */
package oracle.sysman.emo.adm.schema.mview;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import oracle.sysman.emo.adm.schema.SchemaAttributes;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentAttributes;

// attributtes

/**

 * Class MViewAttributes. 

 */

public class MViewAttributes     

    extends SchemaAttributes

{

  public static final String REFRESH_TYPE_FORCE = "FORCE";



  public static final String REFRESH_TYPE_FAST = "FAST";



  public static final String REFRESH_TYPE_COMPLETE = "COMPLETE";



  /**
   * Shares the text "yes" with KEY_YES, so either constant matches a field set from the other.
   */
  public static final String CREATE_DEFAULT_INDEX = "yes";



  public static final String DONT_CREATE_DEFAULT_INDEX = "no";



  public static final String INDEX_STORAGE_CHOICE_DO_NOT_CREATE = "doNotCreate";



  public static final String INDEX_STORAGE_CHOICE_SAME_AS_MV = "sameAsMV";



  public static final String INDEX_STORAGE_CHOICE_MY_SETTING = "myOwnSetting";



  public static final String REFRESH_METHOD_ROWID = "rowID";



  public static final String REFRESH_METHOD_PRIMARY_KEY = "primaryKey";



  public static final String REFRESH_INTERVAL_ON_DEMAND = "onDemand";



  public static final String REFRESH_INTERVAL_ON_COMMIT = "onEachCommit";

  

  public static final String REFRESH_INTERVAL_AUTO = "automaticallyOn";

  

  public static final String REFRESH_INTERVAL_NEVER = "never";



  public static final String REFRESH_OPTION_CONSIDER_FRESH = "considerFresh";



  public static final String REFRESH_OPTION_FROM_MASTER = "refreshFromMaster";



  /**
   * Lowercase yes, paired in the initializers with a literal "no". The parallel and logging
   * constants below use uppercase YES and NO, so values from the two groups do not compare equal.
   */
  public static final String KEY_YES = "yes";



  public static final String PARALLEL_OPTION_NO = "NO";



  public static final String PARALLEL_OPTION_YES = "YES";



  public static final String LOGGING_OPTION_YES = "YES";



  public static final String LOGGING_OPTION_NO = "NO";



  /**
   * Starting value of m_sLoggingOption until an initializer sets YES or NO.
   */
  public static final String LOGGING_OPTION_UNKNOWN = "UNKNOWN";



  public static final String CACHE_OPTION_Y = "Y" ;



  public static final String CACHE_OPTION_N = "N"; 



  public static final String DEFAULT_INTERVAL = "3";



  public static final String EVERY = "every";



  public static final String ON = "on";



  /**
   * Both formats give month-day-year with 24-hour time: the first in Java SimpleDateFormat
   * letters, the second as an Oracle SQL format model. A string written with one can therefore be
   * read with the other.
   */
  public static final String JAVA_DATE_FORMAT = "MM-dd-yyyy HH:mm:ss";



  public static final String SQL_DATE_FORMAT = "MM-dd-yyyy hh24:mi:ss";



  public static final String UNKNOWN = "Unknown";



  public MViewAttributes()

  {

    // Clears the inherited schema name to an empty string.
    m_schemaName = "";

  }



  /**
   * Only the two calendars and the two segment attribute objects are cloned here; deeper copying
   * of anything else depends on SchemaAttributes.clone. Both calendars must be non-null or this
   * throws NullPointerException, while null segment fields stay null in the copy.
   */
  public Object clone()

  {

    MViewAttributes mvObject = (MViewAttributes)super.clone();

    mvObject.m_analysisCalendar = (Calendar)m_analysisCalendar.clone();

    mvObject.m_refreshCalendar = (Calendar)m_refreshCalendar.clone();    

    if(mvObject.m_tableSegmentAttr != null)

      mvObject.m_tableSegmentAttr = (SchemaObjectSegmentAttributes)m_tableSegmentAttr.clone();

    if(mvObject.m_indexSegmentAttr != null)

      mvObject.m_indexSegmentAttr = (SchemaObjectSegmentAttributes)m_indexSegmentAttr.clone();

    return mvObject;

  }



  // member vars



  public SchemaObjectSegmentAttributes m_indexSegmentAttr = new SchemaObjectSegmentAttributes();

  /**
   * DBMViewTableSegmentXmlInitializer writes into this object when it has no segment of its own,
   * and stops with an exception if this field is null.
   */
  public SchemaObjectSegmentAttributes m_tableSegmentAttr = new SchemaObjectSegmentAttributes();

  public String  m_indexName = "";

  public String  m_tableName = "";

  public boolean isTableSegmentInitialized = false;

  public boolean isIndexSegmentInitialized = false;

  public Calendar m_analysisCalendar = new GregorianCalendar();

  public Calendar m_refreshCalendar  = new GregorianCalendar();

  public String  m_sLastAnalysisDate = "";

  public String  m_sCompileSatus = "";

  public String  m_sTablespaceName = "";

  public boolean m_bFromExistingTable = false;   

  /**
   * Read from XML only when m_bFromExistingTable is true, so it stays false otherwise.
   */
  public boolean m_bReducedPrecision = false;   

  public String  m_sRefreshState = "";

  public String  m_sCompileState = ""; 

  public String  m_sQueryText = ""; 

  public String  m_sCompileError = "Unknown";

  public String  m_sExistingTableName = ""; 

  public int     m_numIndexes = 0;

  public boolean m_bQueryRewrite = true; 

  public boolean m_bUpdatable = false;   

  public boolean m_bAnalyzeMV = true;

  public String  m_sParallelOption = "NO";   

  public String  m_sDegreeValue = "";		       

  public String  m_sDefaultDegree = "yes";            

  public String  m_sLoggingOption = LOGGING_OPTION_UNKNOWN;        

  public String  m_sCacheOption = CACHE_OPTION_N;  

  public String  m_sRefreshOption = REFRESH_OPTION_FROM_MASTER;   

  public String  m_sUseDefaultRS = KEY_YES;   

  public boolean m_bIngoreError = false; 

  public boolean m_bPushToMaster = false;

  public boolean m_bAnalyzeMVAfter = true;

  public Vector  m_rbSegLocalOptions = new Vector();

  public boolean m_bPopulateMV = true;    

  /**
   * Refresh type, method and interval start as FORCE, primary key and on demand, and are replaced
   * with the accessor's values on an XML load.
   */
  public String  m_sRefreshType = REFRESH_TYPE_FORCE; // default'ed to FORCE     

  public String  m_sRefreshMethod = REFRESH_METHOD_PRIMARY_KEY;        

  public String  m_sRefreshInterval = REFRESH_INTERVAL_ON_DEMAND;    

  public String  m_sScheduleDate = "";

  public String  m_sRefreshHour = "";

  public String  m_sRefreshMin = "";

  public String  m_sRefreshSec = "";

  public String  m_sNextDate = "";

  public String  m_sNextOnDate = "";

  public String  m_sRefreshNext = EVERY;              

  public String  m_sIntervalNum = DEFAULT_INTERVAL;

  public String  m_sIntervalUnit = "";    

  public String  m_sRbSegMaster = "";     

  /**
   * Holds "<Default>" instead of a segment name when m_sUseDefaultRS is yes.
   */
  public String  m_sRbSegLocal = "";      

  public String  m_sRefreshGroup = "";

  public String  m_sLastRefreshDate = "";

  public String  m_sIndexStorageChoice = INDEX_STORAGE_CHOICE_SAME_AS_MV  ;

  public String  m_sCreateIndex = CREATE_DEFAULT_INDEX;  // default'ed to YES     

  /**
   * Gets one MasterInfo appended on each DBMViewXmlInitializer.initialize call.
   */
  public Vector  m_masterInfoList = new Vector();

  public Vector  m_explainMVList = new Vector();

}
