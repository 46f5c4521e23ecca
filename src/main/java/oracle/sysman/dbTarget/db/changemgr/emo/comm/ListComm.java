/*
 * Loads the header data for one version of a baseline or comparison spec from the repository and
 * exposes it to list pages through getters. The constructor runs two queries on one repository
 * connection. The first reads the name, owner and formatted creation time. For a baseline it also
 * reads the source name, and for a comparison the left and right source descriptors. The second
 * query collects the distinct object types present at that version and builds the search-type
 * choice list, headed by an all-types entry. The search filter fields are mutable through setters,
 * and clearSearchFilters resets them.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.comm;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMDBUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMUIUtils;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Presentation bean for CM List pages.
 */
public class ListComm
{

  public static String s_beanKey = "listCommBean";

  /**
   * Decides baseline versus comparison through CMUIUtils, both when choosing the queries in
   * initialize and in the boolean getters.
   */
  private String m_specType;
  private String m_name;
  private String m_owner;
  private String m_source;
  private String m_creationDate;
  private String m_selectSchemaDestination;
  private int m_version;

  private String m_searchType;      // "ALL_SCHEMA_TYPES" or an object type id
  private String m_searchSchema;    // optional, only used when search by object name.
  private String m_searchObjectName;
  /**
   * Filled in initialize with the all-types entry first, then one entry per known object type
   * found at this version; each entry has localized "text" and a "value" holding the type id as a
   * string.
   */
  private GenDataObjectList m_searchTypes;
  
  /**
   * The left and right fields are filled only for comparison specs; for a baseline spec they stay
   * null.
   */
  private String m_leftSource;
  private String m_leftSourceType;
  private String m_leftVersion;
  private String m_leftId;
  
  private String m_rightSource;
  private String m_rightSourceType;
  private String m_rightVersion;
  private String m_rightId;

  public ListComm(HttpServletRequest request, ServletContext context, String specGuid, String specType, int specVersion)
   throws SQLException
  {
    initialize(request,context,specGuid,specType, specVersion);
  }

  /**
   * Returns a boolean despite the get prefix so pages can bind it; it delegates to CMUIUtils using
   * the spec type given to the constructor.
   */
  public boolean getBaselineType()
  {
    return CMUIUtils.isBaselineType(m_specType);
  }

  public boolean getComparisonType()
  {
    return CMUIUtils.isComparisonType(m_specType);
  }

  public String getName()
  {
    return m_name;
  }

  public String getOwner()
  {
    return m_owner;
  }

  public String getSource()
  {
    return m_source;
  }

  public String getCreationDate()
  {
    return m_creationDate;
  }

  public String getSelectSchemaDestination()
  {
    return m_selectSchemaDestination;
  }

  /**
   * The int version is returned as a string for page binding.
   */
  public String getVersion()
  {
    return String.valueOf(m_version);
  }

  public String getSearchType()
  {
    return m_searchType;
  }

  public void setSearchType(String searchType)
  {
    m_searchType = searchType;
  }

  public String getSearchSchema()
  {
    return m_searchSchema;
  }

  public void setSearchSchema(String searchSchema)
  {
    m_searchSchema = searchSchema;
  }

  public String getSearchObjectName()
  {
    return m_searchObjectName;
  }

  public void setSearchObjectName(String searchObjectName)
  {
    m_searchObjectName = searchObjectName;
  }

  /**
   * Restores the type default that initialize sets, but leaves schema and name as empty strings,
   * whereas after construction they are null.
   */
  public void clearSearchFilters()
  {
    m_searchType = "ALL_SCHEMA_TYPES";
    m_searchSchema = "";
    m_searchObjectName = "";
  }

  public DataObjectList getSearchTypes()
  {
    return m_searchTypes;
  }
  
  public String getLeftSource()
  {
    return m_leftSource;
  }

  public String getLeftSourceDisplay()
  {
    // A database source shows its bare name; any other source type shows the name combined with
    // the left version by CMUIUtils.
    return getLeftSourceDatabase() ? m_leftSource : CMUIUtils.getNameWithVersion(m_leftSource, m_leftVersion);
  }
  
  /**
   * Renders the source/type node with source type specific icon for a left database source.
   */
  public boolean getShowLeftTypeDatabase()
  {
    // For baseline specs, getComparisonType makes this false without consulting the unset left
    // type.
    return (getComparisonType() && getLeftSourceDatabase());
  }

  /**
   * Renders the source/type node with source type specific icon for a left baseline source.
   */
  public boolean getShowLeftTypeBaseline()
  {
    return (getComparisonType() && getLeftSourceBaseline());
  }
  
  /**
   * Renders the source/type node with source type specific icon for a right database source.
   */
  public boolean getShowRightTypeDatabase()
  {
    return (getComparisonType() && getRightSourceDatabase());
  }

  /**
   * Renders the source/type node with source type specific icon for a right baseline source.
   */
  public boolean getShowRightTypeBaseline()
  {
    return (getComparisonType() && getRightSourceBaseline());
  }
  
  public boolean getLeftSourceBaseline()
  {
    return CMUIUtils.isSourceTypeBaseline(m_leftSourceType);
  }

  public boolean getLeftSourceDatabase()
  {
    return CMUIUtils.isSourceTypeDatabase(m_leftSourceType);
  }

  public String getLeftVersion()
  {
    return m_leftVersion;
  }  
  
  public String getLeftId()
  {
    return m_leftId;
  }
  
  public String getRightSource()
  {
    return m_rightSource;
  }

  public String getRightSourceDisplay()
  {
    // Same rule as the left display: database sources show the bare name, and others get the right
    // version appended by CMUIUtils.
    return getRightSourceDatabase() ? m_rightSource : CMUIUtils.getNameWithVersion(m_rightSource, m_rightVersion);
  }

  public boolean getRightSourceBaseline()
  {
    return CMUIUtils.isSourceTypeBaseline(m_rightSourceType);
  }

  public boolean getRightSourceDatabase()
  {
    return CMUIUtils.isSourceTypeDatabase(m_rightSourceType);
  }

  public String getRightVersion()
  {
    return m_rightVersion;
  }

  public String getRightId()
  {
    return m_rightId;
  }

  
  
  // Private implementation below.

  private void initialize(HttpServletRequest request, ServletContext context, String specGuid, String specType,
        int specVersion)
   throws SQLException
  {
    m_selectSchemaDestination = "TODO";  // TODO: what should this point to? 

    // Matches the value of the all-types entry added below, so the list initially selects all
    // types.
    m_searchType = "ALL_SCHEMA_TYPES";    
    
    m_version = specVersion;
    m_specType = specType;

    String sql;
    // The connection is closed in the finally block together with the second statement and result
    // set, also when a query fails.
    Connection connection=CMDBUtils.getRepConnection(request, context);
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    // Computed once and used to pick each query, the timestamp and name columns to read, and which
    // fields get filled.
    boolean isBaselineType=CMUIUtils.isBaselineType(m_specType);

    try{

    if(isBaselineType)
    {
      // Joins the version row to the baseline header; the first parameter is the GUID as a hex
      // string converted to raw, and the second is the version number.
      sql ="select blv.capture_time as capture_time, blv.timezone_region, bl.baseline_owner as baseline_owner, " +
           "bl.baseline_name as baseline_name, bl.source_name as source_name from mgmt_cm_baseline_versions blv, " +
           "mgmt_cm_baselines bl where blv.baseline_guid = bl.baseline_guid and " +
           "blv.baseline_guid = hextoraw(?) and blv.baseline_version = (?) ";
    }
    else
    {
      // Same shape as the baseline query, but it also returns the name, type, version and id of
      // both compared sources.
      sql ="select cv.comparison_time as comparison_time, cv.timezone_region, c.comparison_owner as comparison_owner, " +
           "c.comparison_name as comparison_name, c.comparison_ss as ss_guid, c.left_name as left_source, c.left_type as left_source_type, " +
           "c.left_version as left_version, c.left_id as left_id, c.right_name as right_source, c.right_type as right_source_type, " +
           "c.right_version as right_version, c.right_id as right_id from mgmt_cm_comparison_versions cv, mgmt_cm_comparisons c " +
           "where cv.comparison_guid = c.comparison_guid and cv.comparison_guid = hextoraw(?) and cv.comparison_version = (?) ";
    }    
    pstmt = connection.prepareStatement(sql);
    pstmt.setString(1, specGuid);
    pstmt.setInt(2, specVersion);
    rs = pstmt.executeQuery();
    // Only the first row is read; if no row matches, the name, owner, date and source fields
    // remain null.
    if(rs.next())
    {
      // The timestamp column depends on the spec kind, and it is formatted with the row's stored
      // timezone region and the request locale.
      m_creationDate = CMUIUtils.getFormattedReposUTCWithTZ(
        rs.getTimestamp(isBaselineType ? "capture_time" : "comparison_time"), rs.getString("timezone_region"), request.getLocale());

      m_name = isBaselineType ? rs.getString("baseline_name") : rs.getString("comparison_name");
      m_owner = isBaselineType ? rs.getString("baseline_owner") : rs.getString("comparison_owner");
      if(isBaselineType)
      {
        m_source = rs.getString("source_name");
      }
      if(!isBaselineType)
      {
        m_leftSource = rs.getString("left_source");
        m_leftSourceType = rs.getString("left_source_type");
        m_leftVersion = rs.getString("left_version");
        m_leftId = rs.getString("left_id");
        m_rightSource = rs.getString("right_source");
        m_rightSourceType = rs.getString("right_source_type");
        m_rightVersion = rs.getString("right_version");
        m_rightId = rs.getString("right_id");
      }
    }
    
    // Closes the first statement and result set before the variables are reused, since the finally
    // block only closes whatever they hold at the end.
    JDBCUtil.close(pstmt, rs);
    
    if(isBaselineType)
    {
      // Object rows are valid for a version range, so the version is bound twice; for example, a
      // row with first_version 2 and last_version 5 is included for version 3 but not for version
      // 6.
      sql ="select distinct (object_type) as object_type from mgmt_cm_baseline_objects where baseline_guid = hextoraw(?) and " +
            "first_version <= (?) and last_version  >= (?) ";
    }
    else
    {
      sql ="select distinct (object_type) as object_type from mgmt_cm_comparison_objects where comparison_guid = hextoraw(?) and " +
            "first_version <= (?) and last_version  >= (?) ";
    }
    pstmt = connection.prepareStatement(sql);
    pstmt.setString(1, specGuid);
    pstmt.setInt(2, specVersion);
    pstmt.setInt(3, specVersion);
    rs = pstmt.executeQuery();  
    // Type labels come from the DBObjectMsg bundle in the request locale.
    ResourceBundle objectMsgBundle =
      ResourceBundle.getBundle(DBObjectMsg.class.getName(), request.getLocale());
    m_searchTypes = new GenDataObjectList();
    DictionaryData dd = new DictionaryData();
    dd.put("text", CMUIUtils.getDisplayString(objectMsgBundle, "ALL_SCHEMA_TYPES"));
    dd.put("value", "ALL_SCHEMA_TYPES");
    m_searchTypes.addItem(dd);

    Object anchorString = null;
    Object typeIdAnchor = null;
    while(rs.next())
    {
      // The int column is boxed so it can be used as the key for the lookup in
      // SpecListDescriptors.s_typeIdBitMap.
      Integer typeId = new Integer(rs.getInt("object_type"));
      String typeName = (String)SpecListDescriptors.s_typeIdBitMap.get(typeId);
      // only object types with a known name are offered
      if(typeName != null)
      {
        dd = new DictionaryData();
        dd.put("text", CMUIUtils.getDisplayString(objectMsgBundle, typeName));
        dd.put("value", typeId.toString());
        m_searchTypes.addItem(dd);
      }
    }
    }catch(SQLException e)
    { 
       throw e;
    }
    finally
    {
      // Runs on both success and failure, releasing the connection along with the second statement
      // and result set.
      JDBCUtil.close(connection, pstmt, rs);
    }
  }

}
