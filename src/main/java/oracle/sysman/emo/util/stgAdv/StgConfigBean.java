/*
 * Backs a page that configures a storage space check for one database target. It reads the check's
 * settings from the target's monitoring agent, lets the page edit them, validates them, and writes
 * them back. The constructor loads localized text. refreshData must run before any agent call:
 * setupTargetInfo reads the target GUID, agent URL and version from the repository, and
 * initAgentData then reads the agent's collection properties. Setters raise m_somethingChanged
 * only on a real change, and saveAgentData pushes settings to one or all agents and records
 * whether checking is on. Two TablespaceDataSet lists, search results and selected tablespaces,
 * are shown ten rows per page.
 */
package oracle.sysman.emo.util.stgAdv;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.Vector;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.PagedDataObjectList;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.NVProperty;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.emd.dtd.ItemProperty;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.VersionUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

/** StgConfigBean contains the needed attributes and methods
 *  to provide the data for the Space Config page.  It contacts
 *  the agent to populate itself, and propagates the changed
 *  data back to the agent.
 */

public class StgConfigBean
    implements StgAdvConstants
{
    /**
     * Set to true by initAgentData when the agent version compares greater than "10.1"; the label
     * methods below use it to choose between reclaimable-space and wasted-space wording and field
     * ids.
     */
    private Boolean              m_agentVerGT101       = new Boolean(false);
    private ResourceBundle       m_msgs                = null;
    private java.util.Locale     m_locale              = null;
    private String               m_emdURL              = null;
    private String               m_targetName          = null;
    private String               m_targetType          = null;
    private String               m_targetGuid          = null;
    private String               m_targetVersion       = null;
    private EMConnection         m_targetConn          = null;
    /**
     * Read only by saveAgentData, which casts each entry to String and uses it as an agent URL.
     */
    private Vector               m_racURLs             = null;
    
    public static final String  S_DEFAULT_MIN_SEG_SIZE        = "10";
    /**
     * Value an agent may report for an unset minimum segment size; initAgentData replaces it with
     * S_DEFAULT_MIN_SEG_SIZE before the page sees it.
     */
    public static final String  S_UNCONFIG_MIN_SEG_SIZE       = "-1";

    private String              m_numTablespaces      = null;
    private String              m_numSchemas          = null;
    private String              m_wasteMin            = null;
    private String              m_rowChainMin         = null;
    /**
     * Sorted schema names from the agent's schemas property; created only when that property
     * yields at least one token.
     */
    private TreeSet             m_schemas             = null;
    private String              m_checkWasteMsg       = null;
    private String              m_checkRowChainMsg    = null;
    private Boolean             m_checkWaste          = new Boolean(false);
    private Boolean             m_checkRowChain       = new Boolean(false);
    private Boolean             m_anyCheckEnabled     = new Boolean(false);
    /**
     * Keeps the default "10" when the agent's collection has no minimum size property.
     */
    private String              m_minSegSize          = S_DEFAULT_MIN_SEG_SIZE;

    private String              m_searchTablespace    = null;
    private TablespaceDataSet   m_tablespaceSearchData= null;
    /**
     * One-based index of the first row on the visible search page; paging code subtracts 1 to get
     * the list offset.
     */
    private int                 m_searchStartIndex    = 1;
    private TablespaceDataSet   m_selTSData           = null;
    /**
     * Same one-based convention as m_searchStartIndex, for the selected-tablespace table.
     */
    private int                 m_selTSStartIndex     = 1;

    private String              m_noAgentMsg          = null;
    private String              m_enabledMsg          = null;
    private String              m_disabledMsg         = null;

    /**
     * Filled by initStrings with three entries, so m_curPage must stay between 0 and 2.
     */
    private String[]            m_pageHeaders         = null;
    private int                 m_curPage             = 0;
    /**
     * Cleared at the start of initAgentData and set only at its end, so it stays false if reading
     * agent properties throws partway.
     */
    public  boolean             m_agentDataAvailable  = false;
    /**
     * Set by the setters, by adding or removing tablespaces, and checked first by saveAgentData,
     * which does nothing while it is false.
     */
    public  boolean             m_somethingChanged    = false;

    // for privilege grant
    public String               m_privUsername        = null;
    public String               m_privPassword        = null;
    /**
     * Role value sent with the grant request unless the page sets another.
     */
    public String               m_privRole            = "Normal";
    /**
     * Filled by checkPrivs from the target's UserName property; later sent to the grant metric and
     * shown in the grant instructions.
     */
    public String               m_monitorUser         = null;
    /**
     * True only after checkPrivs found no result rows; grantPrivs sets it back to false.
     */
    public Boolean              m_noPrivs             = new Boolean(false);


    // constants for interaction with the agent
    public static final String S_COLLECTION_NAME      = "StgPerf";
    /**
     * Together with S_COLLECTION_NAME, names the agent metric collection whose item properties
     * hold every setting this bean reads and writes.
     */
    public static final String S_METRIC_NAME          = "wastedSpace";
    public static final String S_TABLESPACE_PROP      = "tsNames";
    public static final String S_SCHEMA_PROP          = "schemas";
    public static final String S_WASTE_MIN_PROP       = "wasteMinValue";
    public static final String S_RC_MIN_PROP          = "rcMinValue";
    public static final String S_CHECK_WASTED         = "ckWasteSpc";
    public static final String S_CHECK_ROWCHAIN       = "ckRowChain";
    public static final String S_MIN_SEG_SIZE_PROP    = "minSegSize";
    /**
     * Joins tablespace and schema names in a single property value, e.g. "USERS;TOOLS".
     */
    public static final String S_PROP_SEPARATOR       = ";";
    /**
     * Metric queried by checkPrivs; any returned rows mean the monitoring user has enough
     * privileges.
     */
    public static final String S_GET_PRIV_METRIC      = "seg_find_privs";
    /**
     * Metric run by grantPrivs with the name/value properties below as its inputs.
     */
    public static final String S_GRANT_PRIV_METRIC    = "seg_grant_privs";
    
    public static final String S_USERNAME_PROP        = "UserName";
    public static final String S_PASSWORD_PROP        = "password";
    public static final String S_ROLE_PROP            = "Role";
    public static final String S_MONITOR_USER_PROP    = "monitorUser";    

    private static Category s_log =
        Category.getInstance("emo.util.StgAdv");
    
    /**
     * Only stores target identity and loads text; no repository or agent access happens until
     * refreshData.
     */
    public StgConfigBean (Locale locale, String targetName, String targetType)
        throws SQLException
    {
        m_targetName = targetName;
        m_targetType = targetType;
        m_locale = locale;
        initStrings (locale);
    }

    /**
     * Order matters: setupTargetInfo sets m_emdURL, which getEmdClient needs inside initAgentData.
     * Dropping the search data forces getTablespaceSearchData to rebuild it on the new target
     * connection.
     */
    public void refreshData (EMConnection dataConn, EMConnection targetConn)
        throws SQLException, CommException, NoSuchTargetException
    {
        // Reset the search data
        m_tablespaceSearchData = null;
        m_targetConn = targetConn;

        setupTargetInfo (dataConn);
        initAgentData();
    }

    private void initStrings(Locale locale)
    {
        ResourceBundle tempMsgs = null;
        // The message class is loaded once and cached in stgAdvMsgClass; its name is used as the
        // bundle base name for the given locale.
        tempMsgs = ResourceBundle.getBundle(
            (stgAdvMsgClass == null ?            
              (stgAdvMsgClass =
               loadClass("oracle.sysman.db.rsc.stgAdv.StgAdvMsg")) :
              stgAdvMsgClass).getName(), locale);
        m_msgs = tempMsgs;
        m_pageHeaders = new String[3];
        m_pageHeaders[0] = m_msgs.getString("PERF_HEADER");
        m_pageHeaders[1] = m_msgs.getString("ADD_TS_HEADER");
        m_pageHeaders[2] = m_msgs.getString("GRANT_PRIVS_HEADER");

        m_noAgentMsg = m_msgs.getString ("UNKNOWN");
        // Counts show the localized unknown text until agent data replaces them.
        m_numTablespaces = m_noAgentMsg;
        m_numSchemas = m_noAgentMsg;
        m_enabledMsg = m_msgs.getString ("ENABLED");
        m_disabledMsg = m_msgs.getString ("DISABLED");
    }


    private void initAgentData ()
        throws CommException, NoSuchTargetException, SQLException
    {
        // A fresh selected list replaces any earlier one, so repeated refreshes do not accumulate
        // tablespaces.
        m_selTSData       = new TablespaceDataSet(m_targetConn);
        m_agentDataAvailable = false;

        EMDClient emdClient = this.getEmdClient();
        // A version such as "10.2" compares greater and enables the newer wording; "10.1" itself
        // does not.
        if (VersionUtil.compareVersion(emdClient.getAgentVersion(), "10.1") > 0)
          m_agentVerGT101 = new Boolean(true);

        TargetCollection targetColl =
            emdClient.getActiveTargetCollection (m_targetType, m_targetName);

        MetricColl metricColl = targetColl.getCollectionItem (S_COLLECTION_NAME)
            .getMetricColl (S_METRIC_NAME);

        ItemProperty tsProp = metricColl.getItemProperty (S_TABLESPACE_PROP);
        // StringTokenizer skips empty tokens, so a value of ";" (what getPropertyString writes for
        // an empty list) reads back as zero tablespaces.
        StringTokenizer tokenizer =
            new StringTokenizer (tsProp.getValue(), S_PROP_SEPARATOR);

        int numTokens = tokenizer.countTokens();
        String value = null;
        if (numTokens > 0) {
            for (int i = 0; i < numTokens; i++) {
                value = tokenizer.nextToken();
                m_selTSData.add(value);
            }
        }
        
        ItemProperty schemaProp =
            metricColl.getItemProperty (S_SCHEMA_PROP);
        // For example "SCOTT;HR" gives m_numSchemas "2" and the set {HR, SCOTT}; ";" gives "0" and
        // leaves m_schemas as it was.
        tokenizer = new StringTokenizer (schemaProp.getValue(), S_PROP_SEPARATOR);
        numTokens = tokenizer.countTokens();
        if (numTokens > 0)
            m_schemas = new TreeSet();
        m_numSchemas = Integer.toString (numTokens);
        for (int i = 0; i < numTokens; i++) {
            value = tokenizer.nextToken();
            m_schemas.add (value);
        }

        m_wasteMin =
            metricColl.getItemProperty (S_WASTE_MIN_PROP).getValue();

        m_rowChainMin =
            metricColl.getItemProperty (S_RC_MIN_PROP).getValue();

        ItemProperty checkWastedProp =
            metricColl.getItemProperty (S_CHECK_WASTED);

        // Reset before both checks are read, so it ends true only if at least one of them is
        // enabled.
        m_anyCheckEnabled = new Boolean(false);
        // Only the exact text "true" enables the check; any other value, including "TRUE", counts
        // as disabled.
        if (checkWastedProp.getValue().equals("true")) {
            m_checkWasteMsg = m_enabledMsg;
            m_checkWaste = new Boolean(true);

            m_anyCheckEnabled = new Boolean(true);
        }
        else {
            m_checkWaste = new Boolean(false);
            m_checkWasteMsg = m_disabledMsg;
        }

        ItemProperty checkRowChainProp =
            metricColl.getItemProperty (S_CHECK_ROWCHAIN);

        if (checkRowChainProp.getValue().equals("true")) {
            m_checkRowChainMsg = m_enabledMsg;
            m_checkRowChain = new Boolean(true);

            m_anyCheckEnabled = new Boolean(true);
        }
        else {
            m_checkRowChainMsg = m_disabledMsg;
            m_checkRowChain = new Boolean(false);
        }

        ItemProperty minSizeProp =
            metricColl.getItemProperty (S_MIN_SEG_SIZE_PROP);

        // The property can be absent from the collection; then the current value is kept and
        // saveOneAgentData adds the property on the next save.
        if (minSizeProp != null) {
            m_minSegSize = minSizeProp.getValue();
            // an unconfigured value (-1) is shown as the default size
            if (m_minSegSize.equals(S_UNCONFIG_MIN_SEG_SIZE))
                m_minSegSize = S_DEFAULT_MIN_SEG_SIZE;
        }

        //Set Flag - Agent data Is available by now
        m_agentDataAvailable = true;
    }

    private EMDClient getEmdClient(String url)
    {
        // A new client is created on every call; nothing is cached between calls.
        EMDClient emdClient = EMDClient.createRemoteEMDClient(url);
        return emdClient;
    }
    
    private EMDClient getEmdClient()
    {
        EMDClient emdClient = EMDClient.createRemoteEMDClient(m_emdURL);
        return emdClient;
    }
    
    public String getPageHeader()
    {
        // Throws ArrayIndexOutOfBoundsException if setCurPage was given a value outside 0 to 2.
        return m_pageHeaders[m_curPage];
    }

    public void setCurPage(int curPage)
    {
        m_curPage = curPage;
    }

    public int getTablespaceCount ()
    {
        // Returns 0 before the first refresh, when no selected list exists.
        if(m_selTSData == null)return 0;
        return m_selTSData.getLength();
    }

    public int getNumSearchTablespaces ()
    {
            // Needs m_tablespaceSearchData built by getTablespaceSearchData; refreshData sets it
            // back to null.
            return m_tablespaceSearchData.getLength();
    }

    public String getSchemaCount ()
    {
        return m_numSchemas;
    }

    public String getWasteMin () {
        return m_wasteMin;
    }

    public void setWasteMin (String pctWasted) {
        // Equal values are ignored so merely resubmitting the form does not mark the bean changed;
        // a null argument never equals and is stored, marking a change.
        if (m_wasteMin != null && m_wasteMin.equals (pctWasted))
            return;
        m_wasteMin = pctWasted;
        m_somethingChanged = true;
    }

    public String getRowChainMin () {
        return m_rowChainMin;
    }

    public void setRowChainMin (String pctRowChain) {
        if (m_rowChainMin != null && m_rowChainMin.equals (pctRowChain))
            return;
        m_rowChainMin = pctRowChain;
        m_somethingChanged = true;
    }

    /**
     * Return the flag indicating if wasted space check should be performed.
     * @return Boolean true or false flag.
     */
    public Boolean getCheckWaste ()
    {
        return m_checkWaste;
    }

    /**
     * Return the localized String message for wasted space check state.
     * @return String for checking wasted space.
     */
    public String getCheckWasteMsg ()
    {
        return m_checkWasteMsg;
    }

    public boolean getCheckWasteAndAgentVerGT101()
    {
      // True only when the waste check is on and the agent uses the newer reclaimable-space
      // metric.
      return m_checkWaste.booleanValue() && getAgentVerGT101().booleanValue();
    }

    /**
     * Return the flag indicating if row chaining check should be performed.
     * @return Boolean true or false flag.
     */
    public Boolean getCheckRowChain () {
        return m_checkRowChain;
    }

    /**
     * Return the localized String message for row chaining check state.
     * @return String for checking row chaining.
     */
    public String getCheckRowChainMsg () {
        return m_checkRowChainMsg;
    }

    public Boolean getAnyCheckEnabled () {
        return m_anyCheckEnabled;
    }

    public String getTargetGuid() {
        return m_targetGuid;
    }

    public Boolean getWasteCheckEnabled() {
        return m_checkWaste;
    }

    public void setWasteCheckEnabled(Boolean wasteCheckEnabled) {
        // Boolean.equals compares values, so passing a new Boolean with the current value counts
        // as no change.
        if (m_checkWaste != null && m_checkWaste.equals (wasteCheckEnabled))
            return;
        m_checkWaste = wasteCheckEnabled;
        m_somethingChanged = true;
    }

    public Boolean getRowChainCheckEnabled() {
        return m_checkRowChain;
    }

    public void setRowChainCheckEnabled(Boolean rowChainCheckEnabled) {
        if (m_checkRowChain != null && m_checkRowChain.equals (rowChainCheckEnabled))
            return;
        m_checkRowChain = rowChainCheckEnabled;
        m_somethingChanged = true;
    }

    public String getMinSegSize () {
        return m_minSegSize;
    }

    public void setMinSegSize (String minSegSize) {
        if (m_minSegSize != null && m_minSegSize.equals (minSegSize))
            return;
        m_minSegSize = minSegSize;
        m_somethingChanged = true;
    }

    public Boolean getAgentVerGT101() {
        return m_agentVerGT101;
    }
    public Boolean getAgentVerLT102() {
        // Plain negation of m_agentVerGT101, so exactly one of the two version flags is true.
        return new Boolean (m_agentVerGT101.booleanValue() == false);
    }

    /**
     * Return name of type of check that is active.
     * @return Localized name of check that is active.
     */
    public String getSpaceCheckHdr ()
    {
        // Reloads the bundle only if m_msgs is null; initStrings normally set it in the
        // constructor.
        if(m_msgs==null)
          m_msgs = ResourceBundle.getBundle(
            (stgAdvMsgClass == null ?            
              (stgAdvMsgClass =
               loadClass("oracle.sysman.db.rsc.stgAdv.StgAdvMsg")) :
              stgAdvMsgClass).getName(), m_locale);

        // Agents above 10.1 get the reclaimable-space header, older ones the wasted-space header.
        if (getAgentVerGT101().booleanValue())
          return m_msgs.getString("RECLAIMABLE_SPACE_HDR");
        else
          return m_msgs.getString("WASTED_SPACE_HDR");
    }

    public String getSpaceCheckMB ()
    {
        if(m_msgs==null)
          m_msgs = ResourceBundle.getBundle(
            (stgAdvMsgClass == null ?            
              (stgAdvMsgClass =
               loadClass("oracle.sysman.db.rsc.stgAdv.StgAdvMsg")) :
              stgAdvMsgClass).getName(), m_locale);

        if (getAgentVerGT101().booleanValue())
          return m_msgs.getString("minReclaimSize");
        else
          return m_msgs.getString("minSegSize");
    }

    public String getSpaceCheckMBId ()
    {
        if(m_msgs==null)
          m_msgs = ResourceBundle.getBundle(
            (stgAdvMsgClass == null ?            
              (stgAdvMsgClass =
               loadClass("oracle.sysman.db.rsc.stgAdv.StgAdvMsg")) :
              stgAdvMsgClass).getName(), m_locale);

        // Returns the form field id, not display text; validateValues uses it as the error key so
        // the error lands on the field the page shows.
        if (getAgentVerGT101().booleanValue())
          return "minReclaimSize";
        else
          return "minSegSize";
    }

    public String getSpaceCheckPct() {
        if(m_msgs==null)
          m_msgs = ResourceBundle.getBundle(
            (stgAdvMsgClass == null ?            
              (stgAdvMsgClass =
               loadClass("oracle.sysman.db.rsc.stgAdv.StgAdvMsg")) :
              stgAdvMsgClass).getName(), m_locale);

        if (getAgentVerGT101().booleanValue())
          return m_msgs.getString("reclaimMin");
        else
          return m_msgs.getString("wasteMin");
    }

    public String getSpaceCheckPctId() {
        if(m_msgs==null)
          m_msgs = ResourceBundle.getBundle(
            (stgAdvMsgClass == null ?            
              (stgAdvMsgClass =
               loadClass("oracle.sysman.db.rsc.stgAdv.StgAdvMsg")) :
              stgAdvMsgClass).getName(), m_locale);

        // Same version rule as getSpaceCheckMBId, used as the error key for the percentage field.
        if (getAgentVerGT101().booleanValue())
          return "reclaimMin";
        else
          return "wasteMin";
    }

    public String getTablespaceHdr() {
        if(m_msgs==null)
          m_msgs = ResourceBundle.getBundle(
            (stgAdvMsgClass == null ?            
              (stgAdvMsgClass =
               loadClass("oracle.sysman.db.rsc.stgAdv.StgAdvMsg")) :
              stgAdvMsgClass).getName(), m_locale);

        if (getAgentVerGT101().booleanValue())
          return m_msgs.getString("TABLESPACE_RECLAIMABLE_HDR");
        else
          return m_msgs.getString("TABLESPACE_HDR");
    }

    public String getProbColTotalSpaceHdr() {
        if(m_msgs==null)
          m_msgs = ResourceBundle.getBundle(
            (stgAdvMsgClass == null ?            
              (stgAdvMsgClass =
               loadClass("oracle.sysman.db.rsc.stgAdv.StgAdvMsg")) :
              stgAdvMsgClass).getName(), m_locale);

        if (getAgentVerGT101().booleanValue())
          return m_msgs.getString("PROBCOL_ALLOCATED_SPACE");
        else
          return m_msgs.getString("PROBCOL_TOTAL_SPACE");
    }

    public String getProbColSpaceHdr() {
        if(m_msgs==null)
          m_msgs = ResourceBundle.getBundle(
            (stgAdvMsgClass == null ?            
              (stgAdvMsgClass =
               loadClass("oracle.sysman.db.rsc.stgAdv.StgAdvMsg")) :
              stgAdvMsgClass).getName(), m_locale);

          if (getAgentVerGT101().booleanValue())
            return m_msgs.getString("PROBCOL_RECLAIMABLE_SPACE");
          else
            return m_msgs.getString("PROBCOL_WASTED_SPACE");
      }

    public String getProblemCheck() {
      if(m_msgs==null)
        m_msgs = ResourceBundle.getBundle(
          (stgAdvMsgClass == null ?            
            (stgAdvMsgClass =
             loadClass("oracle.sysman.db.rsc.stgAdv.StgAdvMsg")) :
            stgAdvMsgClass).getName(), m_locale);

      if (getAgentVerGT101().booleanValue())
        return m_msgs.getString("RECLAIMABLE_SPACE_CHECK");
      else
        return m_msgs.getString("WASTED_SPACE_CHECK");
    }


    public String getSearchTablespace ()
    {
        return m_searchTablespace;
    }

    public void setSearchTablespace (String value)
    {
        m_searchTablespace = value;
    }

    public DataObjectList getTablespaceSearchData() throws SQLException
    {
        // Built lazily once per refresh; the :1 placeholder receives the search pattern in
        // updateSearchTablespaces. Only permanent tablespaces other than SYSTEM and SYSAUX can be
        // found.
        if (m_tablespaceSearchData == null) {
            m_tablespaceSearchData =
                new TablespaceDataSet (m_targetConn,
                    "SELECT tablespace_name FROM dba_tablespaces "
                    + "WHERE tablespace_name LIKE :1 "
                    + "AND contents = 'PERMANENT' "
                    + "AND tablespace_name != 'SYSTEM' "
                    + "AND tablespace_name != 'SYSAUX'");
        }

        // Ten rows per page from a zero-based offset; a start index of 21 gives offset 20 and
        // shows rows 21 to 30.
        DataObjectList list = 
            new PagedDataObjectList(m_tablespaceSearchData,
                                    10,
                                    m_searchStartIndex - 1);
        return list;
    }

    public int getSearchStartIndex ()
    {
        return m_searchStartIndex;
    }

    public void setSearchStartIndex(int value)
    {
        if (m_searchStartIndex == value)
            return;
        m_searchStartIndex = value;
    }

    public DataObjectList getSelectedTablespaces ()
        throws SQLException
    {
        if (m_selTSData == null) {
            // Guards against a call before refreshData by creating an empty list on the target
            // connection.
            m_selTSData = new TablespaceDataSet (m_targetConn);
        }

        DataObjectList list =
            new PagedDataObjectList(m_selTSData, 10,
                                    m_selTSStartIndex - 1);
        return list;
    }

    public int getSelTablespaceStartIndex () {
        return m_selTSStartIndex;
    }

    public void setSelTablespaceStartIndex (int index) {
        m_selTSStartIndex = index;
    }

    /** Get information about the target instance. */
    public void setupTargetInfo (EMConnection dataConn) throws SQLException
    {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {
            // Get Instance properties from the EMC Repository.
            String query = 
                "SELECT t.target_guid, t.emd_url, p.property_value " +
                  "FROM mgmt_targets t, mgmt_target_properties p " +
                 "WHERE t.target_name = :1 " +
                   "AND t.target_type = :2 " +
                   "AND t.target_guid=p.target_guid " +
                   "AND p.property_type = 'INSTANCE' " +
                   "AND p.property_name = 'Version'";
        
            stmt = dataConn.prepareStatement(query);
            stmt.setString(1, m_targetName);
            stmt.setString(2, m_targetType);
            rs = stmt.executeQuery();        
            // Only the first matching row is used; with no match the GUID, agent URL and version
            // keep their previous values, which are null on a fresh bean.
            if(rs.next())
            {
                m_targetGuid    = rs.getString(1);
                m_emdURL        = rs.getString(2);
                m_targetVersion = rs.getString(3);
            }

        } finally {
            JDBCUtil.close(dataConn, stmt, rs);
        }
    }

    public boolean getInstanceVersion_gte10()
    {
        boolean version_gte_10 = false;

        if( (null != m_targetVersion) && 
             (0 != m_targetVersion.trim().length()) )
        {
            // Any result other than -1 counts as at least 10.0, so "9.2" gives false and "10.2"
            // gives true; an empty or null version also gives false.
            int version_info = VersionUtil.compareVersion(m_targetVersion,"10.0");
            if(-1 != version_info) { version_gte_10 = true; }
        }

        return( version_gte_10 );
    }

    public String getAgentDataAvailable() { 
        // Returned as text for the page's data binding.
        if (m_agentDataAvailable )
            return "true";
        else
            return "false";
    }

    public void saveAgentData(EMConnection dataConn)
        throws SAXException, CommException, NoSuchTargetException,
               SQLException
    {
        // If nothing has changed, no action is required
        if(!m_somethingChanged)
        {
            return;
        }

        // Without a list of RAC agent URLs, only the target's
        // own agent is updated
        if (m_racURLs == null)
        {
            saveOneAgentData(getEmdClient());
        }
        else
        {
            // Make sure all agents are reachable before
            // updating any; a failed ping throws.
            int numAgents = m_racURLs.size();
            // Pinging every agent first means an unreachable node throws before any agent receives
            // new settings.
            for (int i = 0; i < numAgents; i++) 
            {
                if (s_log.isDebugEnabled())
                  s_log.debug("saveAgentData contact EmdClient "+m_racURLs.get(i));
                EMDClient emdClient = getEmdClient((String)(m_racURLs.get(i)));
                emdClient.ping ();
            }

            for (int i = 0; i < numAgents; i++) 
            {
                if (s_log.isDebugEnabled())
                  s_log.debug("Trying to saveAgentData "+m_racURLs.get(i));
                // Each agent gets the same values; if one save throws, later agents and the
                // repository update are skipped.
                saveOneAgentData(getEmdClient((String)(m_racURLs.get(i))));
                if (s_log.isDebugEnabled())
                  s_log.debug("Data saved "+m_racURLs.get(i));
            }
        }

        // Runs only after every agent save has succeeded.
        updateConfigState(dataConn);
    }

    /**
     * Reads the agent's current collection, overwrites the edited properties and saves the whole
     * collection back; the schemas property is not touched, so the agent keeps its own value.
     */
    private void saveOneAgentData(EMDClient emdClient)
        throws SAXException, CommException, NoSuchTargetException
    {
        TargetCollection targetColl =
            emdClient.getActiveTargetCollection (m_targetType, m_targetName);

        MetricColl metricColl = targetColl.getCollectionItem (S_COLLECTION_NAME)
            .getMetricColl (S_METRIC_NAME);

        // The selected list is flattened to the separator-joined form that initAgentData parses.
        metricColl.getItemProperty (S_TABLESPACE_PROP).setValue
            (getPropertyString (m_selTSData));

        ItemProperty checkWastedProp =
            metricColl.getItemProperty (S_CHECK_WASTED);
        
        if (m_checkWaste.booleanValue()) {
            checkWastedProp.setValue ("true");
        }
        else {
            checkWastedProp.setValue ("false");
        }

        ItemProperty checkRowChainProp =
            metricColl.getItemProperty (S_CHECK_ROWCHAIN);
        
        if (m_checkRowChain.booleanValue()) {
            checkRowChainProp.setValue ("true");
        }
        else {
            checkRowChainProp.setValue ("false");
        }

        metricColl.getItemProperty (S_WASTE_MIN_PROP).setValue
            (m_wasteMin);

        metricColl.getItemProperty (S_RC_MIN_PROP).setValue
            (m_rowChainMin);

        ItemProperty minSizeProp =
            metricColl.getItemProperty (S_MIN_SEG_SIZE_PROP);

        // The collection may lack this property; it is created and attached so the minimum size
        // still reaches the agent.
        if (minSizeProp == null) {
            minSizeProp = new ItemProperty ();
            minSizeProp.setName (S_MIN_SEG_SIZE_PROP);
            metricColl.addItemProperty (minSizeProp);
        }

        minSizeProp.setValue (m_minSegSize);

        emdClient.saveTargetCollection (targetColl);
    }


    /**
     * Builds the joined property value, e.g. USERS and TOOLS give "USERS;TOOLS". An empty or null
     * list gives ";", which the tokenizer reads back as zero names.
     */
    private String getPropertyString (TablespaceDataSet tsData) {

        if (tsData == null || tsData.getLength() == 0)
            return S_PROP_SEPARATOR;
        int numTablespaces = tsData.getLength();

        StringBuffer buf = new StringBuffer (tsData.getName(0));
        for (int i = 1; i < numTablespaces; i++) {
            buf.append (S_PROP_SEPARATOR);
            buf.append (tsData.getName(i));
        }
        return buf.toString();
    }


    /**
     * Checks all three values even after a failure so every bad field gets a message. Errors are
     * keyed by field id, so two errors for one field leave a single entry.
     */
    public boolean validateValues (Hashtable errors)
    {
        boolean isValidConfig = true;
        
        int pctMin = -1;
        try {
            pctMin = (Integer.parseInt (m_wasteMin));
        }
        catch (NumberFormatException nfe) {
            isValidConfig = false;
            errors.put(getSpaceCheckPctId(),
                       m_msgs.getString("BAD_PCT_VALUE"));
        }
        // Accepts 0 through 100; "100" passes and "101" fails.
        if (pctMin < 0 || pctMin > 100) {
            isValidConfig = false;
            errors.put(getSpaceCheckPctId(),
                       m_msgs.getString("BAD_PCT_VALUE"));
        }

        int pctChain = -1;
        try {
            pctChain = (Integer.parseInt (m_rowChainMin));
        }
        catch (NumberFormatException nfe) {
            isValidConfig = false;
            // Unlike the waste field, this key does not depend on the agent version.
            errors.put ("rowChainMin",
                        m_msgs.getString("BAD_PCT_VALUE"));
        }
        if (pctChain < 0 || pctChain > 100) {
            isValidConfig = false;
            errors.put ("rowChainMin",
                        m_msgs.getString("BAD_PCT_VALUE"));
        }

        float segSize = -1;
        try {
            // Parsed as a float, so "0.5" and "0" pass while "-1" or "abc" fail.
            segSize = (Float.parseFloat (m_minSegSize));
        }
        catch (NumberFormatException nfe) {
            isValidConfig = false;
            errors.put(getSpaceCheckMBId(),
                       m_msgs.getString("GT_ZERO"));
        }

        if (segSize < 0) {
            isValidConfig = false;
            errors.put(getSpaceCheckMBId(),
                       m_msgs.getString("GT_ZERO"));
        }

        return isValidConfig;
    }


    public void validatePrivInput(Hashtable errors)
    {
        // Only null is checked; an empty string passes. Error keys are the localized field labels
        // from the login resources.
        if (m_privUsername == null)
        {
            ResourceBundle rb = ResourceBundle.getBundle(
                (loginResourceClass == null ?
                  (loginResourceClass = 
                   loadClass("oracle.sysman.db.rsc.LoginResource")) :
                  loginResourceClass).getName(), m_locale);

            errors.put(rb.getString("username"),
                       rb.getString("userNameError"));
        }
        if (m_privPassword == null)
        {
            ResourceBundle rb = ResourceBundle.getBundle(
                (loginResourceClass == null ?
                  (loginResourceClass = 
                   loadClass("oracle.sysman.db.rsc.LoginResource")) :
                  loginResourceClass).getName(), m_locale);

            errors.put(rb.getString("password"),
                       rb.getString("passwordError"));
        }
    }

    
    public void updateSearchTablespaces ()
        throws SQLException
    {
        // Runs the search with m_searchTablespace as the LIKE pattern; getTablespaceSearchData
        // must have built the list first.
        m_tablespaceSearchData.sqlInit(m_searchTablespace);
    }

    public void updateSelectedTablespaces ()
        throws SQLException
    {
        // A change is recorded only when addSelected reports at least one tablespace added.
        if (m_selTSData.addSelected(m_tablespaceSearchData) > 0)
            m_somethingChanged = true;
    }

    public void removeSelectedTablespaces () 
        throws SQLException
    {
        // Marks a change even when nothing was selected for removal.
        m_selTSData.removeSelected();
        m_somethingChanged = true;
    }

    /**
     * Maps page-relative row selections onto whole-list indexes. "perfObjects" names the
     * selected-tablespace table and any other name the search table. With a start index of 11,
     * selection 2 marks list row 12.
     */
    public void setTableSelections(String tableName, int[] selections)
    {
        Object   ds = null;
        TablespaceDataSet tsSelection = null;
        int startIndex= 0;

        if (tableName.equals("perfObjects")) {
            ds = m_selTSData;
            startIndex = m_selTSStartIndex;
        }
        else {
            ds = m_tablespaceSearchData;
            startIndex = m_searchStartIndex;
        }

        tsSelection = (TablespaceDataSet)ds;

        if ( tsSelection != null) {
            // clear out existing selections on the current page
            for (int i = startIndex - 1;
                 i < Math.min (10 + startIndex - 1,
                               tsSelection.getLength());
                 i++) {
                tsSelection.setSelected (i, new Boolean(false));
            }

            // set selections based on current model
            for (int i = 0; i < selections.length; i++) {
                tsSelection.setSelected (selections[i] + startIndex - 1,
                                         new Boolean(true));
            }
        }
    }


    /**
     * Stores "true" when any check is enabled and at least one tablespace is selected, otherwise
     * "false".
     */
    private void updateConfigState (EMConnection dataConn)
        throws SQLException
    {
        String enabled = "false";

        if ((m_checkRowChain.booleanValue() ||
             m_checkWaste.booleanValue()) &&
            getTablespaceCount() > 0) {
            enabled = "true";
        }

        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try
        {
          // Updates the marker row for the target and inserts it only when no row was updated,
          // then commits inside the same block.
          String script ="BEGIN "
                        +"UPDATE mgmt_space_metrics "
                        +"SET value1 = ? "
                        +"WHERE target_guid = ? "
                        +"AND object='wastedSpaceEOF'; "
                        +"IF sql%rowcount = 0 then "                        
                        +"INSERT INTO mgmt_space_metrics "
                        +"VALUES(HEXTORAW(?), 'wastedSpace', SYSDATE, 'wastedSpaceEOF', "
                        +" 'client', '0', '0', '0', ?); "
                        +"END IF; "
                        +"COMMIT; "
                        +"END; ";
            
            pstmt = dataConn.prepareStatement(script);
            // The four placeholders are value, GUID for the update, GUID for the insert (converted
            // with HEXTORAW), and value again.
            pstmt.setString(1,enabled); 
            pstmt.setString(2,m_targetGuid);
            pstmt.setString(3,m_targetGuid);
            pstmt.setString(4,enabled); 
        
            pstmt.executeUpdate();
        
        }finally {
            JDBCUtil.close(dataConn, pstmt, rs);
        }
    }

    public void setLocale (java.util.Locale value)
    {         
        // Text is reloaded only when the locale actually changes.
        if (m_locale == null || !m_locale.equals (value)) {
            m_locale = value;
            initStrings (m_locale);
        }
    }

    public boolean checkPrivs( ) 
        throws CommException, MetricGetException, NoSuchMetricException,
               NoSuchTargetException, OperationException
    {
        // Privileges are needed only for the waste check, so with it off the check passes without
        // contacting the agent.
        if (!m_checkWaste.booleanValue())
            return true; // no test needed
        
        boolean hasPrivs = false;
        EMDClient emdClient = getEmdClient();

        MetricQuery metricQuery =
            new MetricQuery (m_targetType, m_targetName, 
                             S_GET_PRIV_METRIC);
        MetricResult result =
            emdClient.getMetric (metricQuery, false);
        // The target's UserName property is recorded whether or not privileges are present, for
        // use by grantPrivs and the instruction text.
        m_monitorUser = emdClient.getTarget (m_targetType, m_targetName, false)
            .getProperty( S_USERNAME_PROP );
        // Non-null value rows mean the privilege metric could read data.
        if (result.getValueRows() != null) {
            // if we get rows, we have sufficient privs
            hasPrivs = true;
            m_noPrivs = new Boolean (false);
        }
        else { // no rows; not enough privs
            m_noPrivs = new Boolean (true);
        }
        return hasPrivs;
    }

    public void grantPrivs( ) 
        throws CommException, MetricGetException, NoSuchMetricException,
               NoSuchTargetException, OperationException
    {
        // Cleared before the grant runs, so it reads false even if the request then throws.
        m_noPrivs = new Boolean (false);
        
        EMDClient emdClient = getEmdClient();
        
        NVProperty usernameProp =
            new NVProperty (S_USERNAME_PROP, m_privUsername, false);

        NVProperty passwordProp =
            new NVProperty (S_PASSWORD_PROP, m_privPassword, false);

        NVProperty roleProp =
            new NVProperty (S_ROLE_PROP, m_privRole, false);
            
        NVProperty monitorUserProp = 
            new NVProperty (S_MONITOR_USER_PROP, m_monitorUser, false);

        MetricQuery metricQuery =
            new MetricQuery (m_targetType, m_targetName,
                             S_GRANT_PRIV_METRIC);

        // The four properties are the inputs the grant metric receives; the metric result is not
        // examined.
        metricQuery.addNVProperty (usernameProp);
        metricQuery.addNVProperty (passwordProp);
        metricQuery.addNVProperty (roleProp);
        metricQuery.addNVProperty (monitorUserProp);

        emdClient.getMetric (metricQuery, false);
    }

    public String getGrantPrivsLink () {
        // Link back to this configuration page with the grantPrivs event.
        return getConfigURL ("grantPrivs");
    }

    public String getConfigURL (String event) {
        // The event, target name and target type become URL parameters for the "config" page.
        HashMap attrs = new HashMap ();
        attrs.put ("event", event);
        attrs.put ("target", m_targetName);
        attrs.put ("type", m_targetType);
        return URLUtil.getURL ("config", attrs);
    }

    public Boolean getNoPrivs () {
        return m_noPrivs;
    }

    public String getGrantPrivInstr () {
      MessageFormat form = 
        new MessageFormat (m_msgs.getString("GRANT_PRIVS_INSTR"));
      // m_monitorUser is the first argument of the message pattern; it is null until checkPrivs
      // has run.
      return form.format (new String[] { m_monitorUser });
    }

    public String getUsername () {
        return m_privUsername;
    }
    public void setUsername (String username) {
        m_privUsername = username;
    }

    public String getPassword () {
        return m_privPassword;
    }
    public void setPassword (String password) {
        m_privPassword = password;
    }

    public String getRole () {
        return m_privRole;
    }
    public void setRole (String role) {
        m_privRole = role;
    }
    
    public boolean somethingChanged()
    {
        return m_somethingChanged;
    }

    public boolean hasTargetPrivs(String privName, EMConnection dataConn)
        throws SQLException
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        int hasPrivs = 0;
        
        try
        {
            String query =
                "SELECT mgmt_user.has_priv(?, 'OPERATOR_TARGET', ?, ?) from DUAL";

            pstmt = dataConn.prepareStatement(query);

            pstmt.setString(1, privName);
            pstmt.setString(2, m_targetName);
            pstmt.setString(3, m_targetType);
            
            rs = pstmt.executeQuery();
            // The repository function is expected to return 1 when the privilege is held; no row
            // leaves 0 and gives false.
            if(rs.next())
            {
                hasPrivs = rs.getInt(1);
            }
        } finally {
            JDBCUtil.close(pstmt, rs);
        }
        
        return (hasPrivs == 1);
    }

    public void setRacURLs (Vector racURLs) {
        /* Agent URLs to update when saving; null means only
         * the target's own agent is used.
         */
        m_racURLs = racURLs;
    }

    // Cached resource classes, loaded by name on first use.
    static Class stgAdvMsgClass = null;
    /**
     * Cached like stgAdvMsgClass, for the login resource bundle used by validatePrivInput.
     */
    static Class loginResourceClass = null;
    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked Error, so the bundle lookups
     * can call it without declaring exceptions.
     */
    static Class loadClass(String name)
    {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException nce) {
            throw new NoClassDefFoundError(nce.getMessage());
        }
    }
}
