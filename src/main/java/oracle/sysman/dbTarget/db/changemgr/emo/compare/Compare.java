package oracle.sysman.dbTarget.db.changemgr.emo.compare;

import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.db.rsc.cm.ChangeMgrCommonMsg;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.CMCommandHandler;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.CMCreds;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.CMWizBean;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.RenderingItemList;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.SpecListDescriptors;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.SpecifyScope;
import oracle.sysman.dbTarget.db.changemgr.emo.job.JobHandler;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMDBUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMUIUtils;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.ScheduleData;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/*
 *  DESCRIPTION
 *    Bean for comparing database or baseline objects
 */

public class Compare extends CMWizBean
{

   //
   //  Main flow step values
   //
   
   public static final int LHS_STEP =  1;    // Select Left (Source)
   public static final int RHS_STEP =  2;    // Select Right (Target)
   public static final int OBJECTS_STEP = 3; // Select Objects
   public static final int OPTIONS_STEP = 4; // Compare Options
   public static final int JOB_OPTIONS_STEP = 5; // Job options step
   public static final int REVIEW_STEP = 6;  // Review step

   //
   //  instance variables for Main flow
   //
   
   private String m_compareDest; // Application specific main dispatch URL
   
   private int    m_stepValue = LHS_STEP;
   
   // LHS
   private String   m_leftSource = "";           // Left Source name
   private String   m_leftSourceType = "D";      // Left Source Type
   private String   m_leftSourceTargetType = "oracle_database";   // Left Source Target Type
   private int      m_leftVersion = 1;           // Left Source Version (if baseline)
   private String   m_leftId = null;             // Left Source Id (guid, if baseline)

   // RHS
   private String   m_rightSource = "";          // Right Source name
   private String   m_rightSourceType = "D";     // Right Source Type 
   private String   m_rightSourceTargetType = "oracle_database";   // Right Source Target Type
   private int      m_rightVersion = 1;          // Right source version(if baseline)
   private String   m_rightId = null;            // Right source Id (guid, if baseline)

   private String m_leftDBName = ""; // temp variables to hold target name selection
   private String m_leftBLDisplayName = ""; // temp variable to hold target name selection
   private String m_rightDBName = ""; // temp variables to hold target name selection
   private String m_rightBLDisplayName = ""; // temp variable to hold target name selection

   private boolean m_leftSourceChanged = false;  // did left source change
   private boolean m_rightSourceChanged = false; // did right source change

   // Database Connection for the DB (target reg) source target
   private EMConnection m_leftTgtConn;
   private EMConnection m_rightTgtConn;

   // Database Connection user string
   private String m_leftTgtUser;
   private String m_rightTgtUser;

   //
   //  instance variables for branched flow of Specify Scope
   //
   
   private boolean m_isBranchedStepMap = false;      // Map Schemas step branch
   
   // Comparison options
   private boolean  m_ignorePhysical = false;        // ignore physical attributes
   private boolean  m_ignoreTbsp = false;            // ignore tablespace
   private String   m_matchCons = "BY_DEFINITION";    // match constraints
   private boolean  m_reportNameDiff = false;        // report constraint name difference
   private boolean  m_logicalSQL = false;            // do logical sql compare
   private boolean  m_compareStats = false;          // compare stats


   // Schema map table variables
   private boolean     m_schemaMapDisclosed = false;  // default to undisclosed state

   // the 'formats' of schema map columns
   private GenDataObjectList m_schemaMapColumnHeaders;
   private GenDataObjectList m_schemaMapColumnFormats;

   // Schema map table model for db mode
   private RenderingItemList m_schemaMap;

   // Schema map table model for object mode
   private RenderingItemList m_objModeSchemaMap;
   
   // table control selected row for db mode
   private int m_schemaMapValue;

   // table control selected row for Object mode
   private int m_objModeSchemaMapValue;

   // a set of all candidate left and right schemas (for validation)
   private HashSet m_lschemaSet;
   private HashSet m_rschemaSet;

   // Schema map table remove row dispatch event info
   private String m_removeRowDest;

   //
   // Log4j variables
   //
   private static final Category s_log =
     Category.getInstance(Compare.class);

   // Address of base servlet to invoke comparison objects
   // under Servlet Console
   private static final String s_compareRoot = "/database/changemgr/compare/compare";


   // Page item names for compareForm
   public static final String s_lschema = "lschema";
   public static final String s_rschema = "rschema";
   public static final String s_rowindex = "rowIndex";

   private static final String s_getBaselineId =
     "select baseline_guid " +
     "from mgmt_cm_baselines " +
     "where baseline_name = ? and baseline_owner = ? ";

   public static final String[] S_COMPARE_OPTION_CKBOXNAMES =
   {
      "ignorePhysical",
      "ignoreTbsp",
      "reportNameDiff",
      "logicalSQL",
      "compareStats",
   };

   /*** constructor, initialization ***/
   
   public Compare(HttpServletRequest request, ServletContext context)
     throws SQLException
   {      
      initialize(request, context);
   }

   private void initialize(HttpServletRequest request, ServletContext context)
     throws SQLException
   {
      m_request = request;
      m_context = context;
      
      // the page is served out of /console filter and servlet path
      m_console =
        EMServletUtil.getConsoleServletPath(context);

      m_compareDest =
        m_console + s_compareRoot;
   
      m_locale = request.getLocale();
   
      m_emUser = LoginUtil.getUserName(request);

      // initialize the empty schema map table (column headings, etc) upon 
      // creation of the bean. Do not require the model initially.
      initEmptySchemaMapTable();

      // Only the prefix of the JavaScript call is stored. getRemoveRowDest appends the row index
      // and the closing quote, brace and parenthesis.
      m_removeRowDest = "submitForm('compareForm',true," +
                        "{event:'removeSchmMapRow',rowIndex:'"; 

   }


   //
   // initialize schema map table 'formats' and an empty model.
   //
   private void initEmptySchemaMapTable()
   {

      ResourceBundle messages =
          ResourceBundle.getBundle(
            ChangeMgrCommonMsg.class.getName(), m_locale);

      // table column headers
      m_schemaMapColumnHeaders = new GenDataObjectList(false);

      DictionaryData schemaHeader = new DictionaryData();
      schemaHeader.put("text",    CMUIUtils.getDisplayString(
                                     messages, "LEFT_SCHEMA") );
      schemaHeader.put("value", "LEFT_SCHEMA");
      schemaHeader.put("sort", "no");
      m_schemaMapColumnHeaders.addItem(schemaHeader);

      schemaHeader = new DictionaryData();
      schemaHeader.put("text", CMUIUtils.getDisplayString(
                                   messages, "RIGHT_SCHEMA"));
      schemaHeader.put("value", "RIGHT_SCHEMA");
      schemaHeader.put("sort", "no");
      m_schemaMapColumnHeaders.addItem(schemaHeader);

      schemaHeader = new DictionaryData();
      schemaHeader.put("text", CMUIUtils.getDisplayString(
                                   messages, "REMOVE"));
      schemaHeader.put("sort", "no");
      m_schemaMapColumnHeaders.addItem(schemaHeader);

      // table column formats
      m_schemaMapColumnFormats = new GenDataObjectList(false);

      DictionaryData colFormat = new DictionaryData();
      colFormat.put("columnDataFormat", "textFormat");
      colFormat.put("width", "45%");
      m_schemaMapColumnFormats.addItem(colFormat);

      colFormat = new DictionaryData();
      colFormat.put("columnDataFormat", "textFormat");
      colFormat.put("width", "45%");
      m_schemaMapColumnFormats.addItem(colFormat);

      colFormat = new DictionaryData();
      colFormat.put("columnDataFormat", "iconButtonFormat");
      colFormat.put("width", "10%");
      m_schemaMapColumnFormats.addItem(colFormat);

   }

   /**
    *  Loads an existing comparison from the repository for create like mode:
    *  name, description, sources, options and schema map.
    *
    *  @param request
    *  @param context Servlet Context
    *  @param guid guid of the comparison to duplicate
    *  @param specGuid guid of the comparison's scope spec
    */
   public void initCreateLike(HttpServletRequest request, ServletContext context, String guid, String specGuid)
     throws SQLException
   {

      m_guid = guid;
      m_specGuid = specGuid;
      m_isCreateLike = true;

      m_request = request;
      m_context = context;
      
      Connection conn = null;
      PreparedStatement ps = null;
      ResultSet rs = null;

      try 
      {
         String compSql = "select " +  
                          "c.comparison_owner as owner, " +
                          "c.comparison_name as name, " +
                          "c.comparison_ss as ss_guid, " +
                          "c.description as description, " +
                          "c.left_name as left_source, " +
                          "c.left_type as left_source_type, " +
                          "c.left_version as left_version, " +
                          "c.left_id as left_id, " +
                          "c.right_name as right_source, "+
                          "c.right_type as right_source_type, " +
                          "c.right_version as right_version, " +
                          "c.right_id as right_id, " +
                          "ss.flags as flags " +
                          "from mgmt_cm_comparisons c, mgmt_cm_scopespecs ss " +
                          "where comparison_guid = hextoraw(?) " +
                          "and c.comparison_ss = ss.ss_guid ";
  
         conn = CMDBUtils.getRepConnection(m_request, m_context);
         ps = conn.prepareStatement(compSql);
         ps.setString(1, m_guid);
         
         rs = ps.executeQuery();

         if (rs.next()) {

            m_newName =    rs.getString("name");
            m_newDescription = rs.getString("description");
            m_leftSource = rs.getString("left_source");
            m_leftSourceType = rs.getString("left_source_type");
            m_leftId = rs.getString("left_id");
            m_rightSource = rs.getString("right_source");
            m_rightSourceType = rs.getString("right_source_type");
            m_rightId = rs.getString("right_id");
            
            // lowest bit of the scope spec flags
            m_grant = ((rs.getInt("flags") & 0x1) == 1);         

            setComparisonOptions(rs.getInt("flags"));

            // determine to assign database name or baseline name,
            // according to source type.
            if(isLeftSourceBaseline()) {
               m_leftVersion = rs.getInt("left_version");
               m_leftBLDisplayName = CMUIUtils.getNameWithVersion(m_leftSource, m_leftVersion);

            } else {
              m_leftDBName = m_leftSource; 

            }

            if(isRightSourceBaseline())  {
               m_rightVersion = rs.getInt("right_version");
               m_rightBLDisplayName = CMUIUtils.getNameWithVersion(m_rightSource, m_rightVersion);

            } else
              m_rightDBName = m_rightSource;

         }

         JDBCUtil.close(ps, rs);

         int schemaCount = 0;

         // the scope spec is in object mode if it has any names with match types
         String objModeOrNot = "select " +
                               "1 " +
                               "from mgmt_cm_scopespec_names " +
                               "where ss_guid = hextoraw(?) " +
                               "and match_types >=0";

         ps = conn.prepareStatement(objModeOrNot);

         ps.setString(1, m_specGuid);
         rs = ps.executeQuery();

         // determine whether it is schema mode or object mode.
         boolean objModeFlag = rs.next();

         JDBCUtil.close(ps, rs);

         // load the schema map of the comparison
         boolean firstRow = true; // the first row creates the table model

         String sql = "select " +  
                      "left_schema, " +
                      "right_schema " +
                      "from mgmt_cm_schema_maps " +
                      "where owner_id = hextoraw(?)";

         ps = conn.prepareStatement(sql);
         ps.setString(1, m_guid);
         rs = ps.executeQuery();

         while (rs.next()) {

            // The model is created only when at least one mapping row exists, so a comparison
            // without mappings leaves both models null.
            if (firstRow) {

               if(objModeFlag)
                 m_objModeSchemaMap = new RenderingItemList(true, 10);
               else
                 m_schemaMap = new RenderingItemList(true, 10);

               firstRow = false;
  
            }

            DictionaryData schemaConnector = 
              createNewMapEntry(rs.getString("left_schema"), rs.getString("right_schema"));

            if(objModeFlag)
              m_objModeSchemaMap.addItem(schemaConnector);
            else
              m_schemaMap.addItem(schemaConnector);

         }

       } catch (SQLException sqle) {
    
          throw sqle;
       
       } finally {
    
          JDBCUtil.close(conn, ps, rs);
       }

   }

   //
   // tiny helper that eliminates null values of schemas and generates a dictionary from them
   //
   private DictionaryData createNewMapEntry(String lschema, String rschema)
   {

      // Null schemas become "" so that trim() cannot fail and the row renders as blank fields.
      if (lschema == null) { lschema = ""; }
      if (rschema == null) { rschema = ""; }

      DictionaryData mapEntry = new DictionaryData();
      mapEntry.put(s_lschema, lschema.trim());
      mapEntry.put(s_rschema, rschema.trim());
      return mapEntry;

   }   

   // retrieve comparison flags for a comparison in question and adjust settings
   private void setComparisonOptions(int flags)
   {

      m_ignorePhysical = 
         SpecListDescriptors.getIgnorePhysicalAttributes(flags);

      m_ignoreTbsp = 
         SpecListDescriptors.getIgnoreTablespace(flags);

      // This mirrors getComparisonFlags: the name-difference flag is only read when constraints
      // are not matched by name, so the BY_NAME branch leaves m_reportNameDiff at its current
      // value.
      if (SpecListDescriptors.getMatchConstraintsByName(flags)) {  
 
         m_matchCons = "BY_NAME";

      } else {

         m_reportNameDiff = 
            SpecListDescriptors.getReportConstraintNameDiffs(flags);

      }

      m_logicalSQL = SpecListDescriptors.getLogicalSQLCompare(flags);

      m_compareStats = SpecListDescriptors.getCompareStats(flags);

   }

   /** Accessors for schema mode or database mode **/
   public void setTarget(String name)
   {
      if(m_stepValue == Compare.LHS_STEP) {

         setLeftDBName(name);

      } else if (m_stepValue == Compare.RHS_STEP) {

         setRightDBName(name);
      }
   }

   //
   // the target time zone is shown as long as the left or right source
   // is a database.
   //
   protected boolean getShowTargetTZ()
   { 
      return (getLeftSourceDatabase() || getRightSourceDatabase());
         
   }

   //
   // return L-schema lov dest considering renering model index
   //
   public String getLschemaLovOnClick()
   {
      // get renering index
      int index = getSchemaMapRenderingIndex();
   
      // mix index into lov
      String lovDest = "?lschema:rowIndex=" + index;

      // specGuid is appended only when there is one, so an unsaved scope sends no spec parameter
      // to the LOV.
      if(m_specGuid != null)
         lovDest += "&specGuid=" + m_specGuid;

      return m_compareDest + lovDest;
   }

   //
   // return R-schema lov dest considering renering model index
   //
   public String getRschemaLovOnClick()
   {
      // get renering index
      int index = getSchemaMapRenderingIndex();
   
      // mix index into lov
      String lovDest = "?rschema:rowIndex=" + index;

      if(m_specGuid != null)
         lovDest += "&specGuid=" + m_specGuid;

      return m_compareDest + lovDest;
   }

   /**
    *  Return rendering model index depending on the mode of comparison
    *
    *  @return index
    */
   private int getSchemaMapRenderingIndex()
   {
      // The result is -1 when the model for the current mode does not exist yet. That value is
      // then embedded in the LOV and remove-row URLs.
      int index = -1;

      if(!getObjectMode() && m_schemaMap != null)
         index = m_schemaMap.getRenderingRowIndex();
      else if(getObjectMode() && m_objModeSchemaMap != null)
         index = m_objModeSchemaMap.getRenderingRowIndex();

      return index;
   }

   /**
    *  Return remove row event dest
    *
    *  @return remove row event dest for the rendering row
    */
   public String getRemoveRowDest()
   {
      // get renering index
      int index = getSchemaMapRenderingIndex();

      // This closes the JavaScript call started in initialize; the row index is placed inside the
      // quoted rowIndex value.
      return m_removeRowDest + index + "'})";

   }

   /** Accessors for left Source (LHS)  **/

   // Name of Database target or baseline
   public String getLeftDBName()
   {
      return m_leftDBName;
   }
   
   public void setLeftDBName(String dbName)
   {

      if (getLeftSourceDatabase() &&
          m_leftDBName != null &&
          !m_leftDBName.equals(dbName))
      {
         m_leftSourceChanged = true;
      }
      m_leftDBName = dbName;
   }

   /*
    *   Store the baseline display name. This function parses the name
    *   and version seperately, and retrieves the ID of the baseline
    *   for internal reference.
    */
   public String getLeftBLName()
   {
      return m_leftBLDisplayName;
   }
   
   public void setLeftBLName(String displayName)
   {
      // A source change is flagged only when the side is already a baseline and the name actually
      // differs. A null previous name never counts as a change.
      if (isLeftSourceBaseline() &&
          m_leftBLDisplayName != null &&
          !m_leftBLDisplayName.equals(displayName))
      {
         m_leftSourceChanged = true;
      }
      m_leftBLDisplayName = displayName;
      // Version and name are parsed from the display form built by getNameWithVersion. The guid
      // lookup runs only when the left side is a baseline, and any failure is swallowed, which
      // leaves m_leftId unchanged.
      m_leftVersion = CMUIUtils.getVersionFromFullName(m_leftBLDisplayName);
      String blName = CMUIUtils.getNameFromFullName(m_leftBLDisplayName);
      if (isLeftSourceBaseline())
      {
         Connection connection = null;
         try
         {
            connection = CMDBUtils.getRepConnection(m_request, m_context);
            // The lookup filters on owner, so only baselines owned by the logged-in user resolve.
            // An unknown name gives null.
            m_leftId = getBaselineGuid(connection, blName,
                           LoginUtil.getUserName(m_request));
         }
         catch (Throwable exc)
         {
            if (s_log.isDebugEnabled())
            {
               s_log.debug("Exception obtaining left baseline guid:");
               exc.printStackTrace();
            }
         }
         finally
         {
            JDBCUtil.close(connection);
         }
      }
   }

   // Name of Database target or baseline
   public String getRightDBName()
   {
      return m_rightDBName;
   }
   
   public void setRightDBName(String dbName)
   {

      if (getRightSourceDatabase() &&
          m_rightDBName != null &&
          !m_rightDBName.equals(dbName)) {
         
         m_rightSourceChanged = true;

      }
      m_rightDBName = dbName;
   }

   /*
    *   Store the baseline display name. This function parses the name
    *   and version seperately, and retrieves the ID of the baseline
    *   for internal reference.
    */
   public String getRightBLName()
   {
      return m_rightBLDisplayName;
   }
   
   public void setRightBLName(String displayName)
   {
      if (isRightSourceBaseline() &&
          m_rightBLDisplayName != null &&
          !m_rightBLDisplayName.equals(displayName))
      {
         m_rightSourceChanged = true;
      }
      m_rightBLDisplayName = displayName;
      m_rightVersion = CMUIUtils.getVersionFromFullName(m_rightBLDisplayName);
      String blName = CMUIUtils.getNameFromFullName(m_rightBLDisplayName);
      if (isRightSourceBaseline())
      {
         Connection connection = null;
         try
         {
            connection = CMDBUtils.getRepConnection(m_request, m_context);
            m_rightId = getBaselineGuid(connection, blName,
                            LoginUtil.getUserName(m_request));
         }
         catch (Throwable exc)
         {
            if (s_log.isDebugEnabled())
            {
               s_log.debug("Exception obtaining right baseline guid:");
               exc.printStackTrace();
            }
         }
         finally
         {
            JDBCUtil.close(connection);
         }
      }
   }

   public String getLeftTgtUser()
   { return m_leftTgtUser; }

   /**
    *  Obtain Left Source Database connection for specfiy scope page
    */
   public Connection getSSConnection()
   {
      if(getLeftSourceDatabase())
         return getLeftTgtConnection();
      else
         return null; 
   }

   public String getSpecGuid()
   { return m_specGuid; }

   /** guid of the left baseline source, if any **/
   public String getGuid()
   {
      if (isLeftSourceBaseline())
      {
         Connection connection = null;
         try
         {
            connection = CMDBUtils.getRepConnection(m_request, m_context);
            // m_leftSource is only refreshed by getLeftSource, so a value that is out of date can
            // be looked up here.
            return getBaselineGuid(connection, m_leftSource,
                         LoginUtil.getUserName(m_request));
         }
         catch (Throwable exc)
         {
            if (s_log.isDebugEnabled())
            {
               s_log.debug("Exception obtaining baseline ss:");
               exc.printStackTrace();
            }
         }
         finally
         {
            JDBCUtil.close(connection);
         }
      }

      return null;
   }

   /** version of the left source **/
   public int getVersion()
   {  
      return getLeftVersion();
   }

   public Connection getLeftTgtConnection()
   {
      return m_leftTgtConn;
   }

   // setter to set connection
   public void setLeftTgtConnection(EMConnection conn)
   {
      m_leftTgtConn = conn;
      m_leftTgtUser = (conn == null) ? null : conn.getUsername();
   }


   public String getLeftSource()
   {
      // The left name is recomputed from whichever temporary field matches the current source
      // type, so switching types changes the name that is returned.
      m_leftSource = 
         (isLeftSourceBaseline() ? CMUIUtils.getNameFromFullName(m_leftBLDisplayName) : m_leftDBName);

      return m_leftSource;
   }

   public String getLeftSummaryDisplay()
   {
      return (isLeftSourceBaseline() ? m_leftBLDisplayName : m_leftDBName);
   }


   public String getLeftSourceType()
   {
      return m_leftSourceType;
   }
   
   public void setLeftSourceType(String sourceType)
   {
      if (m_leftSourceType != null &&
          !m_leftSourceType.equals(sourceType))
      {
         m_leftSourceChanged = true;
      }
      m_leftSourceType = sourceType;
      // This call is made for its side effect of refreshing m_leftSource for the new type.
      getLeftSource();
   }

   public String getLeftSourceTargetType()
   {
      return m_leftSourceTargetType;
   }

   public int getLeftVersion()
   {
      return m_leftVersion;
   }
   
   public void setLeftVersion(int v)
   {
      m_leftVersion = v;
   }

   public String getLeftId()
   {
      return m_leftId;
   }
   
   public void setLeftId(String id)
   {
      m_leftId = id;
   }

   public boolean isLeftSourceBaseline()
   {
      return CMUIUtils.isSourceTypeBaseline(m_leftSourceType);
   }

   public boolean getLeftSourceDatabase()
   {
      return CMUIUtils.isSourceTypeDatabase(m_leftSourceType);
   }

   /** Accessors for right Source  (RHS) **/

   public String getRightTgtUser()
   { return m_rightTgtUser; }

   public Connection getRightTgtConnection()
   {
      return m_rightTgtConn;
   }

   
   // setter to set connection
   public void setRightTgtConnection(EMConnection conn)
   {
      m_rightTgtConn = conn;
      m_rightTgtUser = (conn == null) ? null : conn.getUsername();
   }


   public String getRightSource()
   {
      m_rightSource = 
         (isRightSourceBaseline() ? CMUIUtils.getNameFromFullName(m_rightBLDisplayName) : m_rightDBName);

      return m_rightSource;
   }

   public String getRightSummaryDisplay()
   {
      return (isRightSourceBaseline() ? m_rightBLDisplayName: m_rightDBName);
   }
   
   public String getRightSourceType()
   {
      return m_rightSourceType;
   }
   
   public void setRightSourceType(String sourceType)
   {
      if (m_rightSourceType != null &&
          !m_rightSourceType.equals(sourceType))
      {
         m_rightSourceChanged = true;
      }
      m_rightSourceType = sourceType;
      // This call is made for its side effect of refreshing m_rightSource for the new type.
      getRightSource();
   }

   public String getRightSourceTargetType()
   {
      return m_rightSourceTargetType;
   }

   public int getRightVersion()
   {
      return m_rightVersion;
   }
   
   public void setRightVersion(int v)
   {
      m_rightVersion = v;
   }

   public String getRightId()
   {
      return m_rightId;
   }
   
   public void setRightId(String id)
   {
      m_rightId = id;
   }

   public boolean isRightSourceBaseline()
   {
      return CMUIUtils.isSourceTypeBaseline(m_rightSourceType);
   }

  public boolean getRightSourceDatabase()
  {
    return CMUIUtils.isSourceTypeDatabase(m_rightSourceType);
  }

   /**
    *  Create and submit comparison job
    *
    */
   public void doSubmitCompareJob()
     throws Throwable
   {
     
      // submit job
      submitJob();
      
   }

   /**
    *  Instantiate specify scope data model for later on dispatch for specify scope pages.
    */
   public void setSpecifyScope()
   {
      String dbVersion = "";
         
      // The database version is known only for a live left database. A baseline left side gives
      // "".
      if(m_leftTgtConn != null && getLeftSourceDatabase())
         dbVersion = m_leftTgtConn.getDBVersion();

      // The scope model is created once and kept across visits, so earlier selections survive.
      // Later calls only refresh the version and source info.
      if (m_specifyScope == null)
      {
         m_specifyScope = new SpecifyScope(m_request,
                                 m_context,
                                 dbVersion,
                                 "compareForm",
                                 m_isCreateLike,
                                 m_guid,
                                 m_specGuid);
         m_specifyScope.setComparison(true);
      }
      else
         m_specifyScope.updateVersion(dbVersion);

      // pass the left and right source info to the scope model
      m_specifyScope.setComparisonLeftSourceInfo(m_leftId, m_leftVersion, getLeftSourceDatabase(), getLeftTgtConnection());
      m_specifyScope.setComparisonRightSourceInfo(m_rightId, m_rightVersion, getRightSourceDatabase(), getRightTgtConnection());
   }

   /**
    *  Instantiate credentials data model for credentials page.
    */
   public void setCMCreds()
   {
      if (m_cmCreds == null)
      {
         m_cmCreds = new CMCreds(false);
      }
      
      m_cmCreds.initialize(m_request,
                           m_context,
                           m_leftTgtConn,
                           getLeftSourceDatabase(),
                           m_leftSource, //db name or bl name accroding to the source mode
                           m_leftSourceTargetType,
                           m_rightTgtConn,
                           getRightSourceDatabase(),
                           m_rightSource, //db name or bl name accroding to the source mode
                           m_rightSourceTargetType);
   }

   /**
    * Specify if in the branched flow for Map Schemas
    */
   public void setIsBranchedStepMap(boolean isBranched)
   { 
      m_isBranchedStepMap = isBranched; 
   }

   public boolean getIsBranchedStepMap()
   { 
      return m_isBranchedStepMap; 
   }

   /** Accessors for page navigation. **/

   public int getSelectedIndex()
   {
      // Steps are numbered from 1, while the train component's index is 0-based.
      return getStepValue() - 1;
   }

   public int getStepValue()
   {
      return m_stepValue;
   }

   /** setter for nav state values **/
   public void setStepValue(int stepValue)
   {
      // do not allow step value to go outside defined bounds
      if (stepValue > REVIEW_STEP ||
          stepValue < LHS_STEP)
         return;

     // if back to object selection step, and the left source changed since the last time,
     // reset the selected items and schema mappings.
     if(stepValue == OBJECTS_STEP && m_leftSourceChanged) {

        resetSelectedItems();
        resetSchemaMap();
        m_leftSourceChanged = false; // reset the flag
        m_rightSourceChanged = false; // reset the flag

     }

     m_stepValue = stepValue;
     
   }

  /*
    *  Reset list of selected schemas and objects upon returning to
    *  Objects selection step, since the left source may have changed.
    */
   private void resetSelectedItems()
   {
      if (m_specifyScope == null)
         return;

     m_specifyScope.resetSelectedSchemas();
     m_specifyScope.resetSelectedObjects();

   }

   /**
    * Dropping both models lets addRows or initCreateLike rebuild them lazily. Dropping only one
    * would leave stale rows in the mode that was not active.
    */
   private void resetSchemaMap()
   { 
      // throw previous rending model for schemas
      m_schemaMap = null;
      // throw rending model for objects
      m_objModeSchemaMap = null;
      
   }

   /**
    *  Returns the last step of the main flow
    *
    */
   public int getMaxStepValue()
   {
      return REVIEW_STEP;
   }

   public String getCompareDestination()
   {
      return m_compareDest;
   }

   /**
    * Provides title appropriate to step, including the branched
    * object selection and map schemas steps.
    */
   public String getTitleString()
   {
      ResourceBundle bundle =
      ResourceBundle.getBundle(ChangeMgrCommonMsg.class.getName(),
                               m_locale);

      switch (m_stepValue)
      {
         case LHS_STEP:    return CMUIUtils.getDisplayString(bundle,
                                               "COMPARE_SELECT_LEFT");           
         case RHS_STEP:    return CMUIUtils.getDisplayString(bundle,
                                               "COMPARE_SELECT_RIGHT");
         case OBJECTS_STEP: {

           if(m_isBranchedStep)
             return CMUIUtils.getDisplayString(bundle,
                    getObjectMode()? "OBJECTS_ADD" : "OBJECTS_ADD_SCHEMA");
           else if(m_isBranchedStepMap)
             return CMUIUtils.getDisplayString(bundle,
                                   "OBJECTS_MAP_SCHEMAS");
           else 
             return CMUIUtils.getDisplayString(bundle,
                                   "COMPARE_OBJECTS");
          
         }           
         case OPTIONS_STEP:    return CMUIUtils.getDisplayString(bundle,
                                               "COMPARE_OPTIONS");
         case JOB_OPTIONS_STEP: return CMUIUtils.getDisplayString(bundle,
                                             "COMPARE_JOB_OPTIONS");
         case REVIEW_STEP: return CMUIUtils.getDisplayString(bundle,
                                              "COMPARE_REVIEW");
      
      }

      return null;
   }

   /**
    * return a value indicating whether constraint name difference could be shown or not
    * 
    * @return true, if constraints are matched by definition.
    *
    */
   public boolean getShowReportNameDiff()
   {

     return "BY_DEFINITION".equals(m_matchCons);

   }

  /**
   * return a value indicating if it is necessary to display the content of the schema map disclosure span bar
   * 
   * @return true if there is at least one real schema mapping.
   *
   */
   public boolean getShowSchemaMapString()
   {

     GenDataObjectList schemaMapList = (GenDataObjectList)getSchemaMap();
     int schemaListSize = -1;
     
     // getMax is the slot count including empty slots, so a size of 0 or less means there is
     // nothing to display.
     if(schemaMapList == null || (schemaListSize = schemaMapList.getMax()) <= 0)
       return false;

     DictionaryData schemaConnector = null;
     String lSchemaName = null;
     String rSchemaName = null;
        
     for(int index = 0 ; index < schemaListSize; index++){

       schemaConnector = (DictionaryData) schemaMapList.getActualItem(index);
       
       if (schemaConnector == null) {

         continue; // skip the empty slot
             
        } else { 
            
          lSchemaName = (String) schemaConnector.selectValue(null, s_lschema);
          rSchemaName = (String) schemaConnector.selectValue(null, s_rschema); 

          // A row counts only when both sides are filled in and differ, ignoring case. Example:
          // scott→SCOTT is an identity mapping and is ignored.
          if(!isDummySchemaString(lSchemaName) && !isDummySchemaString(rSchemaName) &&
             !compareToSame(lSchemaName, rSchemaName) )
            return true;

        }

     }

    return false;
     
   }

   private static boolean isDummySchemaString(String name)
   {

     // The equalsIgnoreCase test repeats the equals test. A name is blank only when it is null or
     // whitespace.
     if(name == null || name.trim().equals("") || name.trim().equalsIgnoreCase(""))
        return true;
     else 
        return false;
   }

   private static boolean compareToSame(String name1, String name2)
   {

     if(name1!=null && name2!=null && name1.trim().equalsIgnoreCase(name2.trim()))
       return true;
     else 
       return false;
   }

   public void addRows()
   {
      DictionaryData schemaConnector = createNewMapEntry("", "");

      if(!getObjectMode()) {
         if (m_schemaMap == null)
             m_schemaMap = new RenderingItemList(true, 10);
          m_schemaMap.addItem(schemaConnector);
      } else {
        if (m_objModeSchemaMap == null)
         m_objModeSchemaMap = new RenderingItemList(true, 10);
        m_objModeSchemaMap.addItem(schemaConnector);
      }

   }

   public void discloseSchemaMap(boolean f)
   { m_schemaMapDisclosed = f; }

   public boolean getSchemaMapDisclosed()
   { return m_schemaMapDisclosed; }

  /**
   * Return a string displaying the schema mapping setting(s), in the format lSchema1<==>rSchema1, lSchema2<==>rSchema2, ...
   * No one side schema will be accepted if its counterpart is dummy (i.e ''); or has same content ('SCOTT<==>SCOTT', 'ai<==>ai', ...)   
   * 
   * @return schemaMapString which stands for the schema mapping setting(s), or null if there is none. 
   *
   */
   public String getSchemaMapString()
   {

      GenDataObjectList schemaMapList = (GenDataObjectList)getSchemaMap();
      int schemaListSize = -1;
     
      if(schemaMapList == null || (schemaListSize = schemaMapList.getMax()) <= 0)
         return null;

      StringBuffer schemaMapString = null;
      boolean inValid = true;
      DictionaryData schemaConnector = null;
      String lSchemaName = null;
      String rSchemaName = null;

      for(int index = 0 ; index < schemaListSize; index++){

         schemaConnector = (DictionaryData) schemaMapList.getActualItem(index);
       
         if (schemaConnector == null) {
            continue; // skip the empty slot

         } else { 
            
            lSchemaName = (String) schemaConnector.selectValue(null, s_lschema);
            rSchemaName = (String) schemaConnector.selectValue(null, s_rschema); 

            if(!isDummySchemaString(lSchemaName) && !isDummySchemaString(rSchemaName) &&
               !compareToSame(lSchemaName, rSchemaName) ) {

               if(schemaMapString == null)
                  schemaMapString = new StringBuffer();
               else
                  schemaMapString.append(", ");

               schemaMapString.append(lSchemaName).append("<==>").append(rSchemaName);

            }

         }

      }

      return (schemaMapString == null ? null : schemaMapString.toString()); 
   }


   /** 
    *  Returns column headers for current object. 
    *
    */
   public DataObjectList getColumnHeaders()
   { return m_schemaMapColumnHeaders; }

   /** 
    *  Returns column data formats for current object. 
    *
    */
   public DataObjectList getColumnFormats()
   { return m_schemaMapColumnFormats; }

   /**
    *  @return value of selected row
    */
   public int getMapSchemasTableValue()
   { 

     if(getObjectMode())
       return m_objModeSchemaMapValue; 
     else
       return m_schemaMapValue; 

   }

   /**     
     *  @param v selected row of the schema map table
     */
   public void setValue(int v)
   {
     if(getObjectMode())
        m_objModeSchemaMapValue = v; 
     else
        m_schemaMapValue = v;
   }

   /**     
     *  @return # of rows
     */
   public int getMapSchemasTableMaxValue()
   { 
     if(getObjectMode())
        return (m_objModeSchemaMap == null ? 0 : ((GenDataObjectList)m_objModeSchemaMap).getMax());
     else
        return (m_schemaMap == null ? 0 : ((GenDataObjectList)m_schemaMap).getMax());
   }

   /**     
     *  @return schema map model
     */
   public DataObjectList getSchemaMap()
   {

     if(getObjectMode())
        return (DataObjectList)m_objModeSchemaMap; 
     else
        return (DataObjectList)m_schemaMap;
      
   }

   /** 
    *  Whether or not an Lschema exists in the Lschema set 
    *
    *  @param Lschema name
    *  @return flag
    */
   private boolean lschemaExists(String schemaName)
   {
     return m_lschemaSet != null && m_lschemaSet.contains(schemaName);
   }

   /** 
    *  Whether or not an Rschema exists in the Rschema set 
    *
    *  @param Rschema name
    *  @return flag
    */
   private boolean rschemaExists(String schemaName)
   {
     return m_rschemaSet != null && m_rschemaSet.contains(schemaName);
   }

   /** 
    *  Create the Lschema set. 
    *
    */
   private void resetLschemaSet()
   {
     m_lschemaSet = new HashSet();
   }

   /** 
    *  Create the Rschema set. 
    *
    */
   private void resetRschemaSet()
   {
     m_rschemaSet = new HashSet();
   }

  /** 
    * Initialize the LSchemaSet with the schemas available from the left source if it is in the exclude mode;
    * otherwise with the selected items.
    */
   private void setLschemaSet()
   {

     if(getExcludeMode() )
       setAvailableSchemaSet(m_lschemaSet, true);
     else
       setFromSchemaList(m_lschemaSet);

   }

   /** 
    * Initialize the RSchemaSet with the schemas available from the right source.
    */
  private void setRschemaSet()
  {
   
    setAvailableSchemaSet(m_rschemaSet, false);
    
  }

  /*
   *  Adds the names of the selected schemas of the scope model to the given set
   * 
   */
   public void setFromSchemaList(HashSet selectedSchemasList)
   {

      if(selectedSchemasList == null || m_specifyScope == null || m_specifyScope.getSelectedItems() == null)
         return;

      GenDataObjectList selectedSchemas = (GenDataObjectList)m_specifyScope.getSelectedItems();
      int listSize = 0;
      DictionaryData singleSchema = null;
      String sname = null;

       if((listSize = selectedSchemas.getMax()) > 0) {
 
          for(int index = 0 ; index < listSize; index++) {

              singleSchema = (DictionaryData) selectedSchemas.getActualItem(index);

              if(singleSchema != null) {
                   
                 sname = (String)singleSchema.selectValue(null, "sname");
                 
                 if( sname != null && !selectedSchemasList.contains(sname) )
                   selectedSchemasList.add(sname);
                   
              }

         } 

      }

      return;

   }

   /** 
    *  Populate a set of available schema names, used to validate
    *  user selection. Always operate on LHS / RHS as requested.
    *  Baseline schemas come from the repository, database schemas
    *  from the source database connection.
    *
    *  @param schemaSet set to fill
    *  @param leftSide - true: Select Left (LHS) ; false for Select Right (RHS)
    */
   private void setAvailableSchemaSet(HashSet schemaSet, boolean leftSide)
   {
      if (schemaSet == null)
         return;

      // only used to retrieve baseline objects through left or right source
      boolean isLBaseline = (leftSide) ? isLeftSourceBaseline() : isRightSourceBaseline();
 
      // PUBLIC is added by the union because it is not a dba_users row, but it can still appear as
      // a schema. Binding "%" to the LIKE matches every name.
      String dbSchemaSql = 
        "select SCHEMA from (" +
        "select 'PUBLIC' as SCHEMA " +
        "from dual " +
        "union " +
        "select distinct username as SCHEMA " +
        "from dba_users " +
        ") where SCHEMA like ? " +
        "order by SCHEMA";

      // A baseline holds several versions. An object belongs to version v when first_version <= v
      // <= last_version, so the version is bound twice.
      String baselineSchemaSql = 
        "select distinct(object_schema) as SCHEMA " +
        "from mgmt_cm_baseline_objects " +
        "where baseline_guid  = hextoraw(?) " +
        "and first_version <= (?) " +
        "and last_version  >= (?) " +
        "and object_schema like ? " + 
        "order by object_schema";

      String selectedSchemaSql = (isLBaseline) ? baselineSchemaSql : dbSchemaSql; 
         
      Connection conn = null;
      PreparedStatement ps = null;
      ResultSet rs = null;
      
      // Need to get list of already included schemas when in
      // exclude mode, so that they are not included in the counterpart side
      // of schema selection.
      HashSet selectedSchemas = null;
      // In exclude mode the listed schemas are the excluded ones. They are gathered first so the
      // loop below can drop them, leaving only the schemas actually compared.
      if (getExcludeMode())
      {
         selectedSchemas = new HashSet();
         setFromSchemaList(selectedSchemas);
      
      }
   
      try 
      {
         if (isLBaseline) {

            conn = CMDBUtils.getRepConnection(m_request, m_context);
         
         } else {
              
            conn = (leftSide) ? getLeftTgtConnection() : getRightTgtConnection();

         }

         // For a database side with no live connection set, conn is null here. The resulting
         // exception is not an SQLException, so it is not caught by this method.
         ps = conn.prepareStatement(selectedSchemaSql);

         if (isLBaseline) {

           ps.setString(1, (leftSide) ? m_leftId : m_rightId);
           ps.setInt(2, (leftSide) ? m_leftVersion : m_rightVersion);
           ps.setInt(3, (leftSide) ? m_leftVersion : m_rightVersion);
           ps.setString(4, "%");
         
          } else {

           ps.setString(1, "%");

        }

         rs = ps.executeQuery();
         
         String schemaName = null;
         while (rs.next())
         {
            schemaName = rs.getString("SCHEMA");
            if (getExcludeMode() && selectedSchemas != null && selectedSchemas.contains(schemaName))
               continue;
            schemaSet.add(schemaName);
         }

       }
       catch (SQLException sqle) {

          if (s_log.isDebugEnabled())
             sqle.printStackTrace();

        } finally {

         // Only a repository connection opened here is closed. A database-side connection belongs
         // to the bean's m_leftTgtConn or m_rightTgtConn and must stay open for later pages, so
         // only its statement and result set are released.
         if (isLBaseline) {

            JDBCUtil.close(conn, ps, rs);

         } else {

            // do not close the 'live' connection yet
            JDBCUtil.close(ps, rs);
            
         }

       }
   }

   /**
    * Store requested change for individual schema item (right or left) in the set.
    * @param key - lschema or rschema
    * @param index
    * @param schemaName
    */
   public void updateSchemaMapAt(String key, int index, String schemaName)
   {   

     if (getSchemaMap() == null || key == null)
       return;
     
     GenDataObjectList schemaMapModel = (GenDataObjectList)getSchemaMap();

     int schemaListSize = schemaMapModel.getLength();

     // Indices are checked against getLength, so out-of-range row numbers from the page are
     // ignored rather than thrown.
     if (schemaListSize == 0 ||
          index < 0 || index >= schemaListSize)
         return;

     DictionaryData schemaConnector =  (DictionaryData)schemaMapModel.getItem(index);

      if (schemaConnector != null)
        schemaConnector.put(key, schemaName);

   }

   /**
    *  Update schema map entries with current values
    *  from page.
    */
   public void updateSchemaMap(HttpServletRequest request)
   {  

        // While the map section is collapsed, its fields are not on the page, so there is nothing
        // to read from the request.
        if(!m_schemaMapDisclosed)
            return;

        try
        {
                // The encoding has to be set before any parameter is read, or schema names would
                // be decoded with the container's default encoding.
                request.setCharacterEncoding("UTF-8");
         }
        catch (UnsupportedEncodingException exc)
        {
           s_log.error(exc.getMessage());
           exc.printStackTrace();
           return;
        }

       if(getObjectMode()){

          if ( m_objModeSchemaMap == null)
                return;

          updateSchemaMap(request,
                          (GenDataObjectList)m_objModeSchemaMap);

      } else {

         if ( m_schemaMap == null)
               return;

         updateSchemaMap(request,
                         (GenDataObjectList)m_schemaMap);
      }

   }

   private static void updateSchemaMap(HttpServletRequest request,
                                       GenDataObjectList dataObjects)
   {
      Enumeration params = request.getParameterNames();
      String paramName = null;
      String paramValue = null;
      int lastIndex = -1;
      int currIndex = -1;
      DictionaryData schemaConnector = null;
   
      // extract out individual paramaters
      while(params != null && params.hasMoreElements())
      {
         paramName = (String)params.nextElement();
         
         currIndex = -1;

         // Parameters without a ':' carry no row index and are not schema-map fields.
         if(paramName == null || (lastIndex = paramName.lastIndexOf(":")) == -1)
             continue;

         if((paramName.indexOf(s_lschema) != -1 || paramName.indexOf(s_rschema) != -1)) {

           paramValue = request.getParameter(paramName);
           
           try 
           {

             // The row index is the text after the last ':' in the parameter name, for example
             // "lschema:3" gives row 3. A non-numeric suffix throws, and the catch below only logs
             // it.
             currIndex = Integer.parseInt(paramName.substring(lastIndex + 1));

             schemaConnector = (DictionaryData)dataObjects.getItem(currIndex);
             
             if (schemaConnector == null || paramValue == null)
               continue;
  
            
             // in case it is 'left schema' map
             if (paramName.indexOf(s_lschema) >= 0)
                schemaConnector.put(s_lschema, paramValue.toUpperCase());
             else
                schemaConnector.put(s_rschema, paramValue.toUpperCase());
              
            }
            catch (Throwable e)
             {

                if (s_log.isDebugEnabled())
                    s_log.debug("fail update schema map: name=" + paramName + ", value=" + paramValue);
            
             }

         }

      }

   }

   /**
    *  Process NAV arrays command.
    *
    *  @param PageInfo pi
    *  @param String cmd
    */
   public void handleMapSchemasTableNav(PageInfo pi,
                                        String cmd)
   {
      GenDataObjectList schemaMap = (GenDataObjectList)getSchemaMap();

      if (schemaMap == null)
         return;

      HttpServletRequest request = pi.getServletRequest();

      updateSchemaMap(request);

      int mask = CMUIUtils.navigate(schemaMap, request);
		
      // A negative result from navigate means no row selection change, so the current value is
      // kept.
      if (mask >= 0)
         setValue(mask);

   }
   
   public String getSelectBLVersionDest()
   {
      // returns Servlet's service dispatch URL
      return m_compareDest;
   }

   /*** Accessors for compare options areas ***/

   public boolean getIgnorePhysical()
   { return m_ignorePhysical; }
         
   public void setIgnorePhysical(boolean v)
   { m_ignorePhysical = v; }

   /**
    *  @return String representation for option setting
    */  
   public String getIgnorePhysicalString()
   {
      return CMUIUtils.getYesNoString(m_locale, m_ignorePhysical);
   }

   public boolean getIgnoreTbsp()
   { return m_ignoreTbsp; }
         
   public void setIgnoreTbsp(boolean v)
   { m_ignoreTbsp = v; }

   /**
    *  @return String representation for option setting
    */  
   public String getIgnoreTbspString()
   {
      return CMUIUtils.getYesNoString(m_locale, m_ignoreTbsp);
   }

   public String getMatchCons()
   { return m_matchCons; }
         
   public void setMatchCons(String v)
   { m_matchCons = v; }

   /**
    *  @return String representation for option setting
    */  
   public String getMatchConsString()
   {
      ResourceBundle messages = 
        ResourceBundle.getBundle(ChangeMgrCommonMsg.class.getName(), m_locale); 

      return CMUIUtils.getDisplayString(messages, m_matchCons);
   }

   public boolean getReportNameDiff()
   { return m_reportNameDiff; }
         
   public void setReportNameDiff(boolean v)
   { m_reportNameDiff = v; }

   /**
    *  @return String representation for option setting
    */  
   public String getReportNameDiffString()
   {
      return CMUIUtils.getYesNoString(m_locale, m_reportNameDiff);
   }

   public boolean getLogicalSQL()
   { return m_logicalSQL; }
         
   public void setLogicalSQL(boolean v)
   { m_logicalSQL = v; }

   /**
    *  @return String representation for option setting
    */  
   public String getLogicalSQLString()
   {
      return CMUIUtils.getYesNoString(m_locale, m_logicalSQL);
   }

   public boolean getCompareStats()
   { return m_compareStats; }
         
   public void setCompareStats(boolean v)
   { m_compareStats = v; }

   /**
    *  @return String representation for option setting
    */  
   public String getCompareStatsString()
   {
      return CMUIUtils.getYesNoString(m_locale, m_compareStats);
   }


   /*** Accessors for job creation ***/

   public String getJobTarget()
   {
      // The job runs against the first database side found. When both sides are baselines, "" is
      // returned and the target type becomes "0".
      if(getLeftSourceDatabase())
         return m_leftSource;
      else if(getRightSourceDatabase())
         return m_rightSource;
      else
         return "";
   }

   public String getJobTargetType()
   {

      if(getLeftSourceDatabase())
         return m_leftSourceTargetType;
      else if(getRightSourceDatabase())
         return m_rightSourceTargetType;
      else
         return String.valueOf(0);
   }

   /** guid of the right baseline source, if any **/
   public String getLovBLGuid()
   {

     if(isRightSourceBaseline())
       return m_rightId;

     return null;

   }

   /** version of the right baseline source, if any **/
   public String getLovBLVersion()
   {  
     if(isRightSourceBaseline())
       return String.valueOf(m_rightVersion);
      
     return null;

   }

   private int getComparisonFlags()
   {

      int flags = 0;

      // Bits 4 through 128 hold the compare options. Bit 1 is never set here; m_grant is passed to
      // createScopeSpec separately, and initCreateLike reads it back from the lowest flag bit.
      if (m_ignorePhysical)
         flags += 4;

      if (m_ignoreTbsp)
         flags += 8;

      // Matching by name (16) and reporting name differences (32) are exclusive. When constraints
      // match by name, m_reportNameDiff is never encoded, whatever its value. Example: ignore
      // tablespace plus BY_NAME plus stats gives 8 + 16 + 128 = 152.
      if ("BY_NAME".equals(m_matchCons))
         flags += 16;
      else if (m_reportNameDiff)
         flags += 32;

      if (m_logicalSQL)
         flags += 64;

      if (m_compareStats)
         flags += 128;

      return flags;

   }

   /*
    *  Creates scope spec and comparison object, then
    *  schedules the comparison job.
    */
   private void submitJob()
     throws Throwable
   {
      Connection connection = null;
      JobHandler sd = null;
      String ssname = null;
      String sourceCreds = null;
      String targetCreds = null;
      String compGuid = null;
      String ssGuid = null;
      String leftTarget = null;
      String rightTarget = null;
      int leftVer ;
      int rightVer ;

      leftVer = m_leftVersion;
      rightVer = m_rightVersion;

      try
      {
         // create scope spec and comparison objects
         CMCommandHandler sch = CMCommandHandler.instance();

         if (sch != null)
         {
            if (m_specifyScope != null)
            {
               connection = CMDBUtils.getRepConnection(m_request, m_context);
               ssGuid = 
               sch.createScopeSpec(connection,
                                   getObjectMode(),
                                   m_specifyScope.getTypeCode(),
                                   m_grant,
                                   m_specifyScope.getIncludeAllFlag(),
                                   getComparisonFlags(),
                                   (getObjectMode() ?
								           null :
										   m_specifyScope.getSchemaNames()),
                                   (getObjectMode() ?
										   m_specifyScope.getObjects() :
										   null));
            }
            
            if (ssGuid != null)
            {
               if (getLeftSourceDatabase())
               {
                  leftTarget =
                            getTargetGuid(connection, m_leftSource, m_leftSourceTargetType);
                  // A database source is identified by its target guid alone, so its version is
                  // sent as 0. A baseline keeps the version held in the bean.
                  leftVer = 0;
               }
               else
               {
                  leftTarget = getBaselineGuid(connection, m_leftSource,
                     m_emUser);
               }
               
               if (getRightSourceDatabase())
               {
                  rightTarget =
                             getTargetGuid(connection, m_rightSource, m_rightSourceTargetType);
                  rightVer = 0;
               }
               else
               {
                  rightTarget = getBaselineGuid(connection, m_rightSource,
                     m_emUser);
               }
            }
            
            // The comparison is created only when the scope spec and both source guids were
            // resolved. Otherwise compGuid stays null and the job is still scheduled with a null
            // comparison guid.
            if (ssGuid != null &&
                leftTarget != null &&
                rightTarget != null)
            {
				   compGuid =  
                  sch.createComparison(connection, 
                                       m_newName, 
                                       m_emUser, 
                                       m_newDescription,
                                       ssGuid,
                                       m_leftSourceType,
                                       leftTarget,
                                       leftVer,
                                       m_rightSourceType,
                                       rightTarget,
                                       rightVer,
									            (GenDataObjectList)getSchemaMap());
            }
         }
         
         sd = JobHandler.instance();

         Schedule schedule = null;
         JobCredRecord jcr[] = null;
         String[] jobParams = null;

         if (m_scheduleBean != null)
         {
            schedule = (new ScheduleData(m_scheduleBean)).getSchedule();
         }

         if (m_cmCreds != null)
         {
            // Left target credentials (could be database target or repository)
            sourceCreds = m_cmCreds.getCredSetName();
            // Right target credentials (could be database target or repository)
            targetCreds = m_cmCreds.getRightCredSetName();
            // all creds for the compare job
            jcr = m_cmCreds.getCompareJobCreds();
         }

        //
        // baselines live in the repository target
        //       
         if(isLeftSourceBaseline())
           m_leftSourceTargetType = "oracle_emrep";

         if(isRightSourceBaseline())
           m_rightSourceTargetType = "oracle_emrep";

         // call job handler if it exists
         if (sd != null)
         {
            // connection is null here when m_specifyScope was null, because the repository
            // connection is only opened inside that branch.
            jobParams = sd.scheduleCompareJob(connection,
                           m_locale,
                           m_leftSource,
                           m_leftSourceTargetType,
                           m_rightSource,
                           m_rightSourceTargetType,
                           compGuid,
                           sourceCreds,
                           targetCreds,
                           schedule,
                           jcr);
         }

         // The handler's result is read positionally: index 0 is the job id, 1 the execution id, 2
         // the job name. A shorter or null array leaves all three unchanged, so m_jobId may still
         // hold a value from an earlier submission.
         if (jobParams != null && jobParams.length >= 3)
         {
            m_jobId = jobParams[0];
            m_execId = jobParams[1];
            m_jobName = jobParams[2];
         }

         // The job id is written back to the comparison only after the job handler produced one.
         // The same repository connection is still open until the finally block.
         if (sch != null &&
             compGuid != null &&
             m_jobId != null)
         {
            sch.setComparisonJobID(connection, compGuid, m_jobId);
         }

      }
      catch (Throwable e)
      {
         if (s_log.isDebugEnabled() &&
             e != null)
         {
            s_log.debug("  Exception submitting comparison job.  >>>  ");
            e.printStackTrace();
         }
         throw e;
      }
      finally
      {
         JDBCUtil.close(connection);
      }
   }

   /**
    *  Validates the data of the current step.
    *
    *  @return boolean false if any errors
    */
   public boolean validated(HttpServletRequest request,
                            ServletContext context)
   {
      boolean valid = true;

      Connection connection = null;

      Hashtable errors = new Hashtable();

      ResourceBundle messages =
        ResourceBundle.getBundle( ChangeMgrCommonMsg.class.getName(), m_locale);

      try
      {

         connection = CMDBUtils.getRepConnection(request, context);
            
         // LHS
         if (m_stepValue == Compare.LHS_STEP)
         {
            // Name
            if (!nameValidated(connection, "COMPARISONS"))
            {
               errors.put(CMUIUtils.getDisplayString(messages,
                            "COMPARISON_NAME"),
                          CMUIUtils.getDisplayString(messages,
                             "ERR_UNIQUE_NAME")); 
            }

            // if DatabaseLHS, check the source database
            if (getLeftSourceDatabase() && !sourceDatabaseValidated(connection, m_leftSource, m_leftSourceTargetType))
            {
               errors.put(CMUIUtils.getDisplayString(messages,
                                         "DATABASE"),
                          CMUIUtils.getDisplayString(messages,
                                         "ERR_SOURCE_DB")); 
               valid = false;
            }
            else if(isLeftSourceBaseline())
            {

               if (!sourceBaselineValidated(connection, m_leftSource, m_leftVersion))
               {
                  errors.put(CMUIUtils.getDisplayString(messages,
                                            "BASELINE_NAME"),
                             CMUIUtils.getDisplayString(messages,
                                            "ERR_SOURCE_BL"));
                  valid = false;
               }
            }
         }         
         // RHS step
         else if (m_stepValue == Compare.RHS_STEP)
         {
           // if DatabaseRHS, check the source database
            if (getRightSourceDatabase() && !sourceDatabaseValidated(connection, m_rightSource, m_rightSourceTargetType))
            {
               errors.put(CMUIUtils.getDisplayString(messages,
                                         "DATABASE"),
                          CMUIUtils.getDisplayString(messages,
                                         "ERR_SOURCE_DB")); 
               valid = false;
            }
            else if(isRightSourceBaseline())
            {
               if (!sourceBaselineValidated(connection, m_rightSource, m_rightVersion))
               {
                  errors.put(CMUIUtils.getDisplayString(messages,
                                            "BASELINE_NAME"),
                             CMUIUtils.getDisplayString(messages,
                                            "ERR_SOURCE_BL"));
                  valid = false;
               }
            }
         }      
         else if (m_stepValue == OBJECTS_STEP && !m_isBranchedStep && !m_isBranchedStepMap )
         {            
            // spec scope page validated?
            boolean scopeValid = scopeSpecValidated(errors, messages);

            // Validate the schema map only if the scope is valid
            if (scopeValid)
            {
               
               // An invalid schema map returns at once. setupMessaging has already been called
               // inside schemaMapValidated, and the finally block still closes the repository
               // connection.
               if (!schemaMapValidated(request))
                  return false;
                    
            }

           valid = scopeValid;
         
         }
         else if (m_stepValue == JOB_OPTIONS_STEP)
         {        
            // credentials needs validation
            valid = valid && credentialsValidated(connection, errors, messages );

         }

      }
      catch (Throwable e)
      {
         if (s_log.isDebugEnabled())
            e.printStackTrace();

         valid = false;
      }
      finally
      {
         JDBCUtil.close(connection);
      }

      // show any errors
      valid = valid && ((errors == null) || (errors.isEmpty()));

      if (!valid)
      {
         CMUIUtils.setupMessaging(request, // forms request
                                messages,
                                errors,
                                "error",
                                null,
                                "EXAMINE_ERRORS_MAIN");
      }
      return valid;
   }

   /**
    * Validate multi-rows of the schema map (if there is one).
    *
    * @param request
    * @return false if there are any requirements not satisfied by the set.
    */
   public boolean schemaMapValidated(HttpServletRequest request)
   {
     
      boolean isValid = true;
      GenDataObjectList schemaMap = (getObjectMode())?(GenDataObjectList)m_objModeSchemaMap:(GenDataObjectList)m_schemaMap;

      if (schemaMap == null)
        return isValid;
   
      int suppliedSchemasNameCount = 0;

      // iterate through vector of schema entries and validate them
      if((suppliedSchemasNameCount = schemaMap.getMax()) <= 0)
        return isValid;
 
      //  validate Lschema to match an entry from the LHS set
      //  validate Rschema to match an entry from the RHS set
      resetLschemaSet();
      resetRschemaSet();
      setLschemaSet();
      setRschemaSet();

      String lschema = null;
      String rschema = null;
      DictionaryData schemaConnector = null;
      Hashtable errors = new Hashtable();
      // These local sets catch duplicates inside the map itself. Each left schema and each right
      // schema may appear in at most one row. Example: rows A→X and A→Y fail on the second A.
      HashSet lschemaSet = new HashSet(suppliedSchemasNameCount);
      HashSet rschemaSet = new HashSet(suppliedSchemasNameCount);

      for(int index = 0; index < suppliedSchemasNameCount; index++)
      {
         // Any null slot in the list makes the whole map invalid. getShowSchemaMapString and
         // getSchemaMapString skip such slots instead.
         schemaConnector = (DictionaryData) schemaMap.getActualItem(index);
         
         if(schemaConnector != null) {
           lschema = (String) schemaConnector.selectValue(null, s_lschema);
           rschema = (String) schemaConnector.selectValue(null, s_rschema);
         } else {
            // the empty slot
            isValid = false;
             break;
         }
      
         // Both sides must belong to the candidate sets built just above. In include mode the left
         // set is the selected schemas; in exclude mode it is the available schemas minus the
         // excluded ones.
         if( !lschemaExists(lschema) || !rschemaExists(rschema) ||
             lschemaSet.contains(lschema) || rschemaSet.contains(rschema) )
         {
            isValid = false;
            break;
         }

         lschemaSet.add(lschema);
         rschemaSet.add(rschema);

      }

      if (!isValid)
      {
         ResourceBundle messages = 
            ResourceBundle.getBundle(ChangeMgrCommonMsg.class.getName(), m_locale); 
    
         errors.put(CMUIUtils.getDisplayString(messages, "MAPPED_SCHEMAS"),
                    CMUIUtils.getDisplayString(messages, "ERR_SCHEMAMAP")); 

         CMUIUtils.setupMessaging(request, // forms request
                                  messages,
                                  errors,
                                  "error",
                                  null,
                                  "EXAMINE_ERRORS_MAIN");
      }

     return isValid;
   }

   /**
    * mgmt_target.get_target_guid returns a RAW value, read back as its hex string. A null
    * connection gives null rather than an exception.
    */
   private static String getTargetGuid(Connection ab_conn,
                                       String ab_name,
                                       String ab_type)
     throws SQLException
   {
      if (ab_conn == null)
         return null;

      OracleCallableStatement ps = null;

      try
      {

         ps = (OracleCallableStatement)ab_conn.
            prepareCall("begin ? := mgmt_target.get_target_guid(?,?); end;");
      
         ps.registerOutParameter(1, OracleTypes.RAW);
         ps.setString(2, ab_name);
         ps.setString(3, ab_type);
         ps.execute();
         
         return ps.getString(1);

      }
      catch (SQLException exc)
      {

         throw exc;

      }
      finally
      {
         JDBCUtil.close(ps);

      }
   }

   /**
    * Only the first matching row is used. No row, or a null connection, gives null.
    */
   private static String getBaselineGuid(Connection ab_conn,
                                         String ab_name,
                                         String ab_username)
     throws SQLException
   {
      if (ab_conn == null)
         return null;

      PreparedStatement ps = null;
      ResultSet rs = null;

      try {

         ps = ab_conn.prepareStatement(s_getBaselineId);
         ps.setString(1, ab_name);
         ps.setString(2, ab_username);
       
         rs = ps.executeQuery();
       
         if (!rs.next())
            return null;

         String id = rs.getString("baseline_guid");

         return id;

      } catch (SQLException exc) {

         throw exc;

      } finally {
      
         JDBCUtil.close(ps,  rs);

      }

   }

}
