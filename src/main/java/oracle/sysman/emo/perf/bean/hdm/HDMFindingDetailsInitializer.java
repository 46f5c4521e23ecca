/*
 * Loads the details of one advisor finding into an HDMFindingDetails holder by querying the
 * advisor dictionary views over the given connection. initialize runs the loaders in a fixed
 * order. The recommendation loader fills fd.m_recDetailsList with one DictionaryData per
 * recommendation, each holding its action list and an empty rationale list. The object-info, SQL
 * tuning history and rationale loaders then find those entries by recID, actionID and object ID
 * and add keys to them. The findings tree loader builds a Finding hierarchy rooted at
 * fd.m_currentRootFinding. Loaders catch their own exceptions and store the message in
 * fd.m_lastError instead of throwing.
 */
package oracle.sysman.emo.perf.bean.hdm;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Hashtable;
import java.util.Locale;

import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emSDK.chart.ChartColorTable;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.util.DbObjAttr;
import oracle.sysman.emo.util.ValueResolver;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class HDMFindingDetailsInitializer
{
    /**
     * Logger written only by logStackTrace and, at debug level, by populateDatabaseObject.
     */
    private static Category s_log = Category.getInstance(HDMConstants.LOG_CATEGORY_NAME);

    /**
     * Zero-based positions of the findings tree query columns (finding_id, parent, message,
     * impact, level, more_info); the JDBC index of each is the value plus one.
     */
    protected static final int NUM_FINDINGSTREE_RESULTS_COLUMNS = 6;
    protected static final int FINDINGSTREE_ID_COLUMN = 0;
    protected static final int FINDINGSTREE_PARENT_ID_COLUMN = 1;
    protected static final int FINDINGSTREE_MESSAGE_COLUMN = 2;
    protected static final int FINDINGSTREE_IMPACT_COLUMN = 3;
    protected static final int FINDINGSTREE_LEVEL_COLUMN = 4;
    protected static final int FINDINGSTREE_ADDITIONAL_INFO_COLUMN = 5;

    /**
     * Zero-based positions of the recommendation query columns, matching its select list;
     * populateActionDS reads value plus one, so COMMAND_COLUMN 6 is rs.getString(7) and
     * RATIONALE_COLUMN 5 is the empty literal selected in place of a rationale.
     */
    static final int ACTION_ID_COLUMN = 0;
    static final int REC_ID_COLUMN = 1;
    static final int ACTION_MESSAGE_COLUMN = 2;
    static final int REC_BENEFIT_COLUMN = 3;
    static final int REC_TYPE_COLUMN = 4;
    static final int RATIONALE_COLUMN = 5;
    static final int COMMAND_COLUMN = 6;

    // Columns for the command ID, object ID and the attributes 1,2,3.
    static final int COMMAND_ID_COLUMN = 7;
    static final int OBJECT_ID_COLUMN = 8;
    static final int ATTR1_COLUMN = 9;
    static final int ATTR2_COLUMN = 10;
    static final int ATTR3_COLUMN = 11;

    /**
     * Total select-list width of the recommendation query: twelve columns, JDBC indexes 1 to 12.
     */
    static final int NUM_RESULTS_COLUMNS = 12;

    /**
     * Compared against the trimmed command_id of each action in populateActionDS; on a match the
     * action gets the alter-parameter URL, message and button text.
     */
    static final String ALTER_PARAMETER_COMMAND = "35";

    /**
     * Number of characters of SQL text kept in objectDetails before "..." is appended.
     */
    public static final int OBJECT_DETAILS_LENGTH = 80;

    /**
     * Runs the loaders in dependency order against one finding, identified by fd.m_taskID and
     * fd.m_currentFindingID, and stops calling further loaders once one has recorded an error.
     */
    public static void initialize(HDMFindingDetails fd, EMConnection conn) {

        // Cleared first because every later step is gated on m_lastError; a message left over from
        // an earlier call would otherwise skip all loading.
        fd.m_lastError = null;

        // Get the additional info details(stored in more_info column)
        initializeFindingDetails(fd, conn);

        // Load the Recommendations Details
        if (fd.m_lastError == null) {
            // Must run before the remaining steps, since they only enrich entries that this step
            // puts into fd.m_recDetailsList.
            initializeFindingRecDetails(fd, conn);
        }

        // Load the Rec object related details
        if (fd.m_lastError == null) {
            // Also triggers the SQL tuning history pass, which matches on the "objectID" key that
            // this step writes through populateObjectDetails, so the history pass has to follow
            // it.
            initializeRecObjectInfo(fd, conn);
        }

        // Rationales are attached to recommendation entries by recID, so an empty recommendation
        // list leaves every rationale row unused.
        if (fd.m_lastError == null) {
            // Load the Rationale details
            initializeRationale(fd, conn);
        }

        // The tree is independent of the recommendation list but still skipped if any earlier step
        // failed.
        if (fd.m_lastError == null) {
            // Load the Hierarchical tree
            initializeFindingsTree(fd, conn);
        }

    }

    /**
     * Reads more_info for the finding; a null column becomes "" and no matching row leaves
     * m_additionalInfo unchanged. Any failure also sets m_bFindingAvailable to false, besides
     * recording m_lastError.
     */
    private static void initializeFindingDetails(HDMFindingDetails fd, EMConnection conn) {
        String query = "";
        ResultSet rs = null;
        PreparedStatement pstmt = null;

        try {
            query = "SELECT more_info FROM dba_advisor_findings "
                    + "WHERE task_id=? AND finding_id=?";
            pstmt = conn.prepareStatement(query);
            pstmt.setString(1, fd.m_taskID);
            pstmt.setString(2, fd.m_currentFindingID);
            rs = pstmt.executeQuery();
            if (rs.next()) {
                String moreInfo = rs.getString(1);
                if (moreInfo == null) {
                    moreInfo = "";
                }
                fd.m_additionalInfo = moreInfo;
            }
        }
        catch (SQLException se) {
            String errorMsg = se.getMessage();

            fd.m_lastError = errorMsg;
            fd.m_bFindingAvailable = false;
            return;
        }
        catch (Exception e) {
            String errorMsg = e.getMessage();

            fd.m_lastError = errorMsg;
            fd.m_bFindingAvailable = false;
            return;


        }
        finally {
            // Runs on every path, including the early returns in the catch blocks, so the
            // statement and result set are always released.
            JDBCUtil.close(pstmt, rs);
        }
    }

    /**
     * Appends one entry per recommendation of the finding to the list already held in fd; the list
     * is not created or cleared here. Each entry carries recType, isSelected, selectionDisabled,
     * recID, recBenefit, recBenefitBar, recActionDetails, recRationaleDetails and
     * recRationaleExists.
     */
    private static void initializeFindingRecDetails(HDMFindingDetails fd, EMConnection conn) {
        String query = "";
        ResultSet rs = null;
        PreparedStatement pstmt = null;

        // Local alias of fd's list; a null list makes the first addItem throw, which the generic
        // catch records as m_lastError.
        GenDataObjectList m_recDetailsList = fd.m_recDetailsList;

        try {

            //  Include the Command in the query.
            query = "SELECT a.action_id, r.rec_id, a.message, r.benefit, r.type,'', "
                    + "a.command, a.command_id, a.object_id, a.attr1, a.attr2, a.attr3 "
                    + " FROM dba_advisor_recommendations r, "
                    + " dba_advisor_actions a "
                    + " WHERE r.task_id=? AND r.rec_id=a.rec_id AND r.task_id=a.task_id"
                    + " AND r.finding_id=? "
                    + " GROUP BY a.action_id,r.rec_id, a.message, r.benefit, r.type, "
                    + "a.command,a.command_id, a.object_id,a.attr1, a.attr2, a.attr3"
                    + " ORDER BY r.benefit DESC, r.rec_id";

            // Used for comparing and distinguishing the recommendations
            String recIDStr = "";

            // GROUP BY over every selected column drops duplicate join rows, and ORDER BY benefit
            // DESC puts the highest-benefit recommendation first in the list shown to the user.
            pstmt = conn.prepareStatement(query);
            pstmt.setString(1, fd.m_taskID);
            pstmt.setString(2, fd.m_currentFindingID);
            rs = pstmt.executeQuery();

            // This index represents the Action No. in the selected Recommendation
            int actionIndex = 1;

            // Starts empty so the first row always opens a new recommendation entry, provided its
            // rec_id is not itself the empty string.
            recIDStr = "";

            // List of action details for a Recommendation
            ListDataObjectList actionDetails = new ListDataObjectList();
            // Holds the action entry of the current row; a fresh DictionaryData is made for every
            // row, so actions never share a map.
            DictionaryData actionData = null;

            // Each row is one action; rows for the same recommendation extend its action list, a
            // new rec_id starts a new entry.
            while (rs.next()) {
                String recIDString = rs.getString(2);

                // Rows are grouped only when they arrive consecutively with the same rec_id. The
                // query orders by benefit and then rec_id, so the actions of one recommendation
                // arrive together even when benefits are equal. A null rec_id makes equals throw,
                // which ends the whole load with m_lastError set.
                if (recIDString.equals(recIDStr)) {
                    // we are processing for an already added Recommendation
                    // say, this is the 'ith' Action for that added Recommendation
                    // populate the Action Details for this Recommendation

                    actionData = new DictionaryData();
                    // include the commandID and attribute parameters to populate the object and action details
                    populateActionDS(fd, conn, rs, actionData);
                    // actionDetails is the same list object already stored under
                    // "recActionDetails", so the recommendation entry sees this action without
                    // being put again.
                    actionDetails.addItem(actionData);

                    // increment the action index
                    actionIndex++;
                }
                else {
                    // we are processing for an encountered Recommendation for the first time
                    // say, this is the 'ith' Recommendation and the action is the first action in
                    // that recommendation

                    // First, store details associated with Recommendation

                    // Action / Object Details
                    actionDetails = new ListDataObjectList();
                    // A new list per recommendation, so actions of one recommendation never leak
                    // into another.
                    actionData = null;

                    // This is a first action for this Recommendation
                    // set the Action index to 1 and store the details
                    // for the first action and add action details to the group
                    actionIndex = 1;

                    // ======== Get the RecommendationType value ============
                    String m_recType = rs.getString(5);
                    // A null or empty type is shown as "Uncategorized", so recType is never null
                    // afterwards.
                    if (m_recType == null || m_recType.equals("")) {
                        m_recType = "Uncategorized";
                    }

                    // store this val as the currently encountered recommendation's ID
                    recIDStr = recIDString;

                    /* Get Benefit Value */
                    String m_recBenefit = fd.getBenefitInPct(rs.getString(4));

                    // Rationale Details
                    ListDataObjectList rationaleDetails = new ListDataObjectList();

                    // Create Recommendation's ListDataObjectList Data Source Array
                    DictionaryData recInfoData = new DictionaryData();
                    recInfoData.put("recType", m_recType);
                    // SQL Tuning recommendations start preselected; initializeRecObjectInfo later
                    // clears isSelected for matched actions whose command_id is not "1".
                    boolean isRecTypeSQLTuning = m_recType != null && m_recType.equals("SQL Tuning");
                    recInfoData.put("isSelected", new Boolean(isRecTypeSQLTuning));
                    // The selection box starts disabled and is enabled only by
                    // initializeRecObjectInfo when an action carries command_id "1".
                    recInfoData.put("selectionDisabled", new Boolean(true));

                    // A rec_id that does not parse stays 0, so the later lookups by recID compare
                    // against 0 for that entry.
                    int recId = 0;
                    try {
                        recId = Integer.parseInt(recIDString);
                    }
                    catch (NumberFormatException nfe) {
                        // a non-numeric ID is stored as 0
                    }
                    // Stored as an Integer because the later loaders cast "recID" to Integer and
                    // compare intValue().
                    recInfoData.put("recID", new Integer(recId));
                    recInfoData.put("recBenefit", m_recBenefit);
                    // The bar uses the already formatted benefit string, so its widths and label
                    // come from the same value.
                    recInfoData.put("recBenefitBar", getRecBenefitBar(fd, m_recBenefit));

                    // RecommendationDetails -> ActionDetails  : Add the DS to this table -> Add populated DS to this object.
                    actionData = new DictionaryData();

                    // include the commandID and attribute param as well - store action related info in action list
                    // initially
                    populateActionDS(fd, conn, rs, actionData);
                    actionDetails.addItem(actionData);
                    recInfoData.put("recActionDetails", actionDetails);

                    // Starts empty; initializeRationale adds rationale entries to this list and
                    // flips recRationaleExists to "true".
                    recInfoData.put("recRationaleDetails", rationaleDetails);

                    // initialize rationaleExists = false
                    recInfoData.put("recRationaleExists", "false");
                    // Added after its first action, so the entry is complete when stored; later
                    // actions join through the shared actionDetails list.
                    m_recDetailsList.addItem(recInfoData);

                    // increment the action index
                    actionIndex++;
                }

            }

        }
        catch (SQLException se) {
            // Entries added before the failure stay in fd.m_recDetailsList; only the message is
            // recorded.
            String errorMsg = se.getMessage();

            fd.m_lastError = errorMsg;
            return;
        }
        catch (Exception e) {
            String errorMsg = e.getMessage();

            fd.m_lastError = errorMsg;
            return;
        }
        finally {
            JDBCUtil.close(pstmt, rs);
        }

    }

    /**
     * Reads every rationale of the task, not only those of this finding, and attaches each to the
     * recommendation entry with the same recID; rows whose rec_id has no entry are skipped with
     * continue. The outer joins (+) keep rationales that have no matching advisor object, with
     * null type and attributes.
     */
    protected static void initializeRationale(HDMFindingDetails fd, EMConnection conn) {
        String oid = null;

        String query = "";
        int recId = -1;
        ResultSet rs = null;
        PreparedStatement pstmt = null;

        // Rationale info is not kept in a separate ListDataObjectList;
        // it is stored inside the recommendations ListDataObjectList

        GenDataObjectList m_recDetailsList = fd.m_recDetailsList;

        try {
            // ====================== Query to get rationale list =========
            // 1. get oracle object details, if available.

            query = "SELECT r.message,r.object_id,r.rec_id,o.type_id, o.attr1, o.attr2, o.attr3, o.attr4 "
                    + "FROM dba_advisor_rationale r, dba_advisor_objects o "
                    + "WHERE r.task_id=? AND "
                    + "r.message IS NOT NULL AND "
                    + "r.task_id=o.task_id(+) AND "
                    + "r.object_id =o.object_id(+) "
                    + "ORDER BY r.task_id,r.rec_id";

            // Rows are ordered by rec_id, and the query excludes rationales with a null message.
            pstmt = conn.prepareStatement(query);
            pstmt.setString(1, fd.m_taskID);
            rs = pstmt.executeQuery();

            // Not reassigned inside the loop, so the recId test below passes for every row whose
            // rec_id is not -1 and each such rationale is added as its own entry.
            int recIndex = -1;

            // Rationale / Object Details
            DictionaryData rationaleData = null;

            while (rs.next()) {
                // A null list ends the method without setting m_lastError, leaving the rationale
                // lists untouched.
                if (m_recDetailsList == null) {
                    // nothing is fetched from the dba_advisor_recommendations table
                    return;
                }
                ListDataObjectList rationaleDetails;
                String message = rs.getString(1);
                oid = rs.getString(2);
                // getInt returns 0 for SQL NULL, so a rationale without rec_id is matched against
                // an entry whose recID is 0.
                recId = rs.getInt(3);
                int typeId = rs.getInt(4);
                String attr1 = rs.getString(5);
                String attr2 = rs.getString(6);
                String attr3 = rs.getString(7);
                // Kept as a Clob so populateObjectDetails can take only the first
                // OBJECT_DETAILS_LENGTH characters for a SQL statement.
                Clob attr4 = rs.getClob(8);

                if (recId != recIndex) {
                    rationaleDetails = null;
                    // get to the particular recommendation's datasource and access the
                    // Rationale details implanted in the DS.
                    // Only use the item from the list DS when it contains a matching ID.
                    DictionaryData m_recItem = null;
                    boolean rationaleMatchFound = false;

                    // Linear scan of the recommendation list per row; the cost grows with rows
                    // times recommendations.
                    for (int recItemsIndex = 0; recItemsIndex < m_recDetailsList.getLength();
                         recItemsIndex++) {
                        m_recItem = (DictionaryData)m_recDetailsList.getItem(recItemsIndex);
                        // Relies on initializeFindingRecDetails having stored "recID" as an
                        // Integer; another type would throw ClassCastException and end the load
                        // with m_lastError.
                        if (((Integer)m_recItem.selectValue(null, "recID")).intValue() ==
                                recId) {
                            rationaleMatchFound = true;
                            break;
                        }
                    }

                    // If we found the recommendation
                    if (rationaleMatchFound) {
                        // This list was put into the entry by initializeFindingRecDetails, so
                        // adding to it updates the entry in place.
                        rationaleDetails =
                                (ListDataObjectList)m_recItem.selectValue(null, "recRationaleDetails");
                    }
                    else {
                        // no Recommendation for this Rationale entry
                        continue;
                    }

                    // Fresh map per rationale, so the entries in one recommendation's list are
                    // independent.
                    rationaleData = new DictionaryData();

                    rationaleData.put("message", message);
                    rationaleData.put("oTypeId", new Integer(typeId));
                    // Stays "" unless populateObjectDetails replaces it, which it does for type 10
                    // always and for type 7 only when attr4 is not null.
                    rationaleData.put("objectDetails", "");

                    // The typeID decides whether the attrX values describe a dbObj or a sqlObj.
                    populateObjectDetails(fd, rationaleData, typeId, attr1, attr2, attr3, attr4);

                    // add this rationale to the Rationale Details list for this Recommendation
                    rationaleDetails.addItem(rationaleData);

                    // update the rationaleExists flag in the m_recItem
                    m_recItem.put("recRationaleExists", "true");
                }

            }

        }
        catch (SQLException se) {
            String errorMsg = se.getMessage();

            fd.m_lastError = errorMsg;
            return;
        }
        catch (Exception e) {
            String errorMsg = e.getMessage();

            fd.m_lastError = errorMsg;
            return;
        }
        finally {
            JDBCUtil.close(pstmt, rs);
        }
    }

    /**
     * CONNECT BY returns the subtree of the current finding in hierarchical depth-first order,
     * with LEVEL 1 for the starting row, and each row is linked into the tree as it arrives.
     * rootFindingFinding and lastFinding track the node that current children attach to. Example:
     * rows 1 (level 1), 2 (parent 1), 4 (parent 2), 3 (parent 1): row 1 becomes the root; 2
     * attaches to it; 4 misses the tracked ID 1, so getFinding(2, 2) finds node 2, which becomes
     * tracked; 3 misses 2, so getFinding(1, 1) returns the root and 3 attaches there.
     */
    private static void initializeFindingsTree(HDMFindingDetails fd, EMConnection conn) {
        String query = "";
        ResultSet rs = null;
        PreparedStatement pstmt = null;

        try {
            // Get the Findings Tree
            query = "SELECT "
                    + " finding_id,parent,message, impact,level,more_info"
                    + " FROM (SELECT finding_id,parent,message, impact,more_info"
                    + " FROM dba_advisor_findings WHERE task_id=?)X START WITH finding_id=? "
                    + " CONNECT BY parent=PRIOR finding_id";
            pstmt = conn.prepareStatement(query);
            pstmt.setString(1, fd.m_taskID);
            pstmt.setString(2, fd.m_currentFindingID);
            rs = pstmt.executeQuery();
            String moreInfo = null;
            // -1 means no root has been read yet, so the first row always becomes the root.
            int rootFindingFinding = -1;
            Finding lastFinding = null; // declared here so that it can be used for other children with same parent
            while (rs.next()) {
                Finding finding = new Finding();
                int findingID = rs.getInt(1);
                finding.setFindingID(findingID);
                // The impact below is computed in double arithmetic: impact 500 with
                // m_dbElapsedTime 2000 gives 25.0, and a zero elapsed time yields Infinity or NaN
                // rather than an exception.
                finding.setMessage(rs.getString(3));
                // impact as a percentage of the elapsed DB time
                finding.setImpact(((double)rs.getLong(4) * 100.0) /
                        fd.m_dbElapsedTime);
                int findingLevel = rs.getInt(5);
                finding.setLevel(findingLevel);
                moreInfo = rs.getString(6);
                if (moreInfo == null) {
                    moreInfo = "";
                }
                finding.setAdditionalInfo(moreInfo);

                // getInt returns 0 for a null parent; only the first row may have one, since
                // CONNECT BY links each later row to a parent.
                int parentID = rs.getInt(2);
                // The first row is the finding the query started from, so it becomes
                // fd.m_currentRootFinding, the node that getFinding later searches.
                if (rootFindingFinding == -1) {
                    // this is the 'ROOT' one.
                    finding.setParent(null);
                    rootFindingFinding = findingID;
                    lastFinding = finding;

                    // Should be set as the Current Root.
                    fd.m_currentRootFinding = finding;
                }
                else if (rootFindingFinding == parentID) {
                    // Same parent as the tracked node: attach directly without searching the tree.
                    finding.setParent(lastFinding);
                    lastFinding.addChild(finding);
                }
                else {
                    // get last non-leaf node at a higher level
                    lastFinding =
                            fd.m_currentRootFinding.getFinding(parentID, findingLevel - 1);
                    // set the 'rootFindingFinding' correctly
                    rootFindingFinding = lastFinding.getFindingID();

                    // set the parent
                    finding.setParent(lastFinding);
                    // add the 'child' to its 'correct' parent
                    lastFinding.addChild(finding);
                }
            }
        }
        catch (SQLException se) {
            String errorMsg = se.getMessage();

            fd.m_lastError = errorMsg;
            return;
        }
        catch (Exception e) {
            String errorMsg = e.getMessage();

            fd.m_lastError = errorMsg;
            return;
        }
        finally {
            JDBCUtil.close(pstmt, rs);
        }

    }

    // Attaches the object details and the command related details to the actions
    // of the recommendations.
    private static void initializeRecObjectInfo(HDMFindingDetails fd, EMConnection conn) {
        // Joins the advisor objects with the actions of this finding's recommendations and, for
        // each row, finds the recommendation entry by rec_id and the action by action_id and
        // object_id, then writes object details and command-specific URLs into that action. Rows
        // are ordered by rec_id so consecutive rows of one recommendation reuse lastRecData
        // instead of rescanning the list.
        String query = "";
        ResultSet rs = null;
        PreparedStatement pstmt = null;

        try {
            // ============================ Query to get object details =========
            query = "SELECT o.object_id, o.attr1,o.attr2, o.attr4,o.type_id,act.rec_id, act.action_id, act.command_id "
                    + "FROM (SELECT  task_id, object_id, attr1,attr2, attr4,type_id "
                    + "FROM dba_advisor_objects  WHERE task_id=?) o,"
                    + "(SELECT a.task_id,a.rec_id,a.action_id,a.command_id, a.object_id  FROM dba_advisor_actions a,dba_advisor_recommendations r "
                    + "WHERE r.task_id=? AND r.finding_id=? AND r.task_id=a.task_id AND "
                    + "r.rec_id=a.rec_id) act "
                    + "WHERE o.task_id=act.task_id AND "
                    + "o.object_id=act.object_id ORDER BY act.rec_id";

            // The task ID is bound twice, once for the object subquery and once for the action
            // subquery, followed by the finding ID.
            pstmt = conn.prepareStatement(query);
            pstmt.setString(1, fd.m_taskID);
            pstmt.setString(2, fd.m_taskID);
            pstmt.setString(3, fd.m_currentFindingID);
            rs = pstmt.executeQuery();
            String attr1 = null;
            String attr2 = null;

            // Hold state info about the currently processed recommendation
            int recIDIndex = -1;
            // Entry found for the previous rec_id, reused while rows keep the same rec_id.
            DictionaryData lastRecData = null;
            GenDataObjectList recDetails = fd.m_recDetailsList;
            DictionaryData recParentData = null;

            // State info related to each action for the recommendation
            // say 3 actions are there for this recommendation and each of them has
            // some command associated with each of them.
            DictionaryData actionData = null;

            // A null list reads no rows, but initializeSQLTuningHistory still runs afterwards.
            if (recDetails != null) {
                while (rs.next()) {

                    int oid = rs.getInt(1);
                    attr1 = rs.getString(2);
                    attr2 = rs.getString(3);
                    int typeId = rs.getInt(5);
                    int recIndex = rs.getInt(6);
                    int actIndex = rs.getInt(7);
                    String commandID = rs.getString(8);
                    String attr4 = "";
                    Clob attr4_clob = rs.getClob(4);
                    // set when the recommendation or the action is matched
                    boolean matchFound = false;

                    // Null attributes become "" before they reach populateObjectDetails and the
                    // URLs it builds.
                    if (attr1 == null) {
                        attr1 = "";
                    }
                    if (attr2 == null) {
                        attr2 = "";
                    }

                    // Only a change of rec_id triggers the scan; recIDIndex is updated before the
                    // continue, so it always holds the last rec_id seen.
                    if (recIndex != recIDIndex) {
                        // encountered a new Recommendation.
                        // Also can be a first time Recommendation.
                        for (int recItemsIndex = 0; recItemsIndex < recDetails.getLength();
                             recItemsIndex++) {
                            recParentData = (DictionaryData)recDetails.getItem(recItemsIndex);
                            if (((Integer)recParentData.selectValue(null, "recID")).intValue() ==
                                    recIndex) {
                                matchFound = true;
                                break;
                            }
                        }

                        // save the Data source for this Rec for succeeding rows
                        lastRecData = recParentData;
                        // Set the Recommendation Index for the next iteration
                        recIDIndex = recIndex;
                        // continue moves to the next row when no entry has this recID.
                        if (!matchFound) {
                            continue;
                        }
                    }
                    else {
                        recParentData = lastRecData;
                    }

                    // Search for the Matching Action and add the data for that particular action.
                    ListDataObjectList actionDetails =
                            (ListDataObjectList)recParentData.selectValue(null, "recActionDetails");

                    int actionDetailsLen = actionDetails.getLength();
                    for (int aIDIndex = 0; aIDIndex < actionDetailsLen; aIDIndex++) {
                        // search and break when found the particular action
                        actionData = (DictionaryData)actionDetails.getItem(aIDIndex);

                        Integer objectIDInDS =
                                (Integer)actionData.selectValue(null, "actionObjectID");
                        Integer actionIDInDS = (Integer)actionData.selectValue(null, "actionID");

                        String commandStr =
                                (String)recParentData.selectValue(null, "recType");

                        // An action matches only when both its action ID and the object ID stored
                        // by populateActionDS equal this row's; assigning the length ends the loop
                        // with actionData left at that action.
                        if (actionIDInDS.intValue() == actIndex &&
                                objectIDInDS.intValue() == oid) {
                            // Got the correct action for which we need to add attributes.
                            matchFound = true;
                            aIDIndex = actionDetailsLen;
                        }
                    }

                    // Fills the action at which the search stopped; attr3 is passed as "" because
                    // this query does not select it.
                    if (matchFound) {
                        // Populate the attribute details for the Action
                        populateObjectDetails(fd, actionData, typeId, attr1, attr2, "", attr4_clob);

                        // ======= Process Commands =========
                        // Populate Command & CommandParams for each action separately.
                        if (commandID != null && commandID.equals("1")) {
                                populateRunSqlTuningAdvisorAction(fd, conn, rs, actionData);
                                // Enables the selection box on the recommendation once any of its
                                // actions can run the tuning command.
                                recParentData.put("selectionDisabled",new Boolean(false));
                        }
                        else {
                            // Disable the tune checkbox
                             recParentData.put("isSelected",new Boolean(false));
                             // The segment advisor action reads column 2, the object's attr1, as
                             // the object number for populateDatabaseObject.
                             if (commandID != null && commandID.equals("34")) {
                                     populateRunSegmentAdvisorAction(fd, conn, rs, actionData);
                            }
                        }
                    }
                }
            }
        }
        catch (SQLException se) {
            String errorMsg = se.getMessage();

            fd.m_lastError = errorMsg;
        }
        catch (Exception e) {
            String errorMsg = e.getMessage();

            fd.m_lastError = errorMsg;
        }
        finally {
            JDBCUtil.close(pstmt, rs);
        }
        // Called after the finally block, so it runs even when this method recorded an error.
        initializeSQLTuningHistory(fd, conn);
    }

    // Put the flag for the actions whose SQL objects have a completed SQL tuning task.
    private static void initializeSQLTuningHistory(HDMFindingDetails fd, EMConnection conn) {

        // Finds SQL objects of completed tasks of advisor 4 across all tasks, then flags every
        // action whose "objectID" equals such an object's attr1 and gives it a history URL. Only
        // actions whose "objectID" was filled by populateObjectDetails for type 7 can match; the
        // others keep "" from populateActionDS.
        String query = "";
        ResultSet rs = null;
        PreparedStatement pstmt = null;

        GenDataObjectList recDetails = fd.m_recDetailsList;

        try {

            query = "SELECT o.attr1 FROM dba_advisor_log l, dba_advisor_objects o, dba_advisor_tasks t" +
                    " WHERE t.advisor_id=4 AND l.task_id=t.task_id AND l.status='COMPLETED'" +
                    " AND o.task_id=t.task_id AND o.type='SQL'";

            pstmt = conn.prepareStatement(query);

            rs = pstmt.executeQuery();

            while (rs.next()) {
                // A null list returns without recording an error.
                if (recDetails == null) {
                    // No objects associated with the recommendations.
                    return;
                }

                // Process the rs to get the object number.
                String oid = rs.getString(1);

                // Search for this object ID in our recDetails structure
                String oidInDS = null;

                DictionaryData recItem = null;

                for (int recItemsIndex = 0; recItemsIndex < recDetails.getLength(); recItemsIndex++)
                {
                    recItem = (DictionaryData)recDetails.getItem(recItemsIndex);
                    ListDataObjectList actDetails =
                            (ListDataObjectList)recItem.selectValue(null, "recActionDetails");

                    for (int actionDetailsIndex = 0; actionDetailsIndex < actDetails.getLength();
                         actionDetailsIndex++) {
                        DictionaryData actionItem = null;
                        actionItem = (DictionaryData)actDetails.getItem(actionDetailsIndex);
                        // A SQL object seen in several completed tasks matches repeatedly; the
                        // flag and URL are put again with the same values.
                        oidInDS = (String)actionItem.selectValue(null, "objectID");

                        if (oidInDS != null && oidInDS.equals(oid)) {
                            actionItem.put("sqlTuningHistoryAvailable", new Boolean(true));

                            // Plan hash value stored by populateObjectDetails; "" when the object
                            // had no attr2.
                            String planHashValue = (String)actionItem.selectValue(null, "attr2");

                            generateSQLTuningHistoryUrl(fd, actionItem, oidInDS, planHashValue);
                        }
                    }
                }
            }
        }
        catch (SQLException se) {
            String errorMsg = se.getMessage();

            fd.m_lastError = errorMsg;
        }
        catch (Exception e) {
            String errorMsg = e.getMessage();

            fd.m_lastError = errorMsg;
        }
        finally {
            JDBCUtil.close(pstmt, rs);
        }
    }

    /**
     * Stores a SQL details URL built like the objectDetailsUrl in populateObjectDetails, except
     * that the last argument is "4" instead of "1".
     */
    private static void generateSQLTuningHistoryUrl(HDMFindingDetails fd, DictionaryData ad,
                                                    String oidStr, String attr2Str) {
        Long sTime = new Long(fd.m_startPeriodDate.getTime());
        Long eTime = new Long(fd.m_endPeriodDate.getTime());
        String sStr = sTime.toString();
        String eStr = eTime.toString();

        ad.put("sqlTuningHistoryUrl",
               LinkingUtil.getSQLDetailsURL10g(fd.getContextPath(),
                                               fd.getTargetName(),
                                               fd.getTargetType(), oidStr,
                                               attr2Str, "HIST_CUST", null,
                                               null, null, null, null, "4"));
    }

    // For Action Dictionary data source objects.
    private static void populateActionDS(HDMFindingDetails fd, EMConnection conn,
                                         ResultSet rs, DictionaryData ad) throws
            SQLException {
        // Reads one row of the recommendation query by its JDBC indexes (action_id 1, message 3,
        // command 7, command_id 8, object_id 9) and writes default keys that later steps
        // overwrite.
        String actMessage = rs.getString(3);
        if (actMessage == null) {
            actMessage = "";
        }
        int actionID = rs.getInt(1);

        String command = rs.getString(7);

        // getInt yields 0 for a null object_id; initializeRecObjectInfo compares this value with
        // the joined object_id to find the action.
        Integer actObjectID = new Integer(rs.getInt(9));

        String actCommandIDStr = rs.getString(8);
        if (actCommandIDStr == null) {
            actCommandIDStr = "";
        }
        // Trimmed so the comparisons with "35" here and "1" and "34" later are not defeated by
        // padding.
        actCommandIDStr = actCommandIDStr.trim();

        ad.put("actionText", actMessage);
        ad.put("actionID", new Integer(actionID));
        ad.put("actionObjectID", actObjectID);
        ad.put("actionCommand", command);
        ad.put("actionCommandID", actCommandIDStr);
        // Starts as the command text; the populate methods for supported commands replace it with
        // button text.
        ad.put("actionCommandStr", command);
        // False until a command-specific populate method marks the action as runnable.
        ad.put("actionSupported", new Boolean(false));
        ad.put("objectDetails", "");
        // Placeholders so later lookups find a value; populateObjectDetails and the history pass
        // overwrite them.
        ad.put("objectID", "");
        ad.put("attr2", "");
        ad.put("sqlTuningHistoryAvailable", new Boolean(false));

        String oidStr = "";
        String objectDetails = "";

        // handle alter parameter command here
        if (actCommandIDStr.equals(ALTER_PARAMETER_COMMAND)) {
            // The result set is still on the current row, so the alter-parameter method can read
            // attr1 to attr3 at indexes 10 to 12.
            populateAlterParamAction(fd, conn, rs, ad);
        }

        return;
    }

    /**
     * Writes objectType, objectDetails and objectDetailsUrl into data for type 7 and type 10 only;
     * for any other type the map is left unchanged. Null attributes are treated as "".
     */
    private static void populateObjectDetails(HDMFindingDetails fd, DictionaryData data,
                                              int typeId, String attr1,
                                              String attr2, String attr3,
                                              Clob attr4) {
        String backUrl = generateBackUrl(fd);

        String oidStr = attr1;
        String attr2Str = attr2;

        if (oidStr == null) {
            oidStr = "";
        }
        if (attr2Str == null) {
            attr2Str = "";
        }

        // type 7: SQL statement, type 10: database object
        if (typeId == 7) {
            String objectDetails = "";
            data.put("objectType", "sql");
            data.put("objectID", oidStr);
            data.put("attr2", attr2Str);

            // Only the Clob reads throw SQLException; the URL is already stored by then, so a
            // failed read leaves objectDetails at its previous value.
            try {
                Long s = new Long(fd.m_startPeriodDate.getTime());
                Long e = new Long(fd.m_endPeriodDate.getTime());

                String startTime = s.toString();
                String endTime = e.toString();

                data.put("objectDetailsUrl",
                         LinkingUtil.getSQLDetailsURL10g(fd.getContextPath(),
                                                         fd.getTargetName(),
                                                         fd.
                        getTargetType(), oidStr,
                        attr2Str, "HIST_CUST", null,
                        null, null, null, null,
                        "1"));

                // Position 1 is the first character in JDBC; a 200-character statement keeps 80
                // characters followed by "...", while one of 80 or fewer gets no ellipsis.
                if (attr4 != null) {
                    objectDetails = attr4.getSubString((long)1, OBJECT_DETAILS_LENGTH);
                    if (attr4.length() > OBJECT_DETAILS_LENGTH) {
                        objectDetails = objectDetails + "...";
                    }
                    data.put("objectDetails", objectDetails);
                }
            }
            catch (SQLException se) {
                // Nothing to do
            }
        }
        else if (typeId == 10) {
            // Falls back to the object number text; once resolved it becomes schema.name, for
            // example schema "S" and name "T" give "S.T".
            String objectDetails = oidStr;
            data.put("objectType", "dbObject");

            DbObjAttr oracleDbObj = populateDatabaseObject(fd, oidStr);
            if (oracleDbObj != null) {
                objectDetails = oracleDbObj.schema + "." + oracleDbObj.name;
            }
            data.put("objectDetails", objectDetails);

            // generateDatabaseObjectLink returns "" for an unresolved object, so the detail text
            // may show without a link.
            data.put("objectDetailsUrl",
                     generateDatabaseObjectLink(fd, oracleDbObj));
        }
    }


    // If command is related to SqlTuningAdvisor
    // Populate the action URL and command button String.
    protected static void populateRunSqlTuningAdvisorAction(HDMFindingDetails fd
                                                            , EMConnection conn
                                                            , ResultSet rs
                                                            , DictionaryData ad) throws
            SQLException {
        // Reads columns 2 and 3 of whatever result set the caller passes; from
        // initializeRecObjectInfo these are the object's attr1 and attr2.
        String sqlidStr = rs.getString(2);
        String planHashValue = rs.getString(3);
        ad.put("actionSupported", new Boolean(true));

        Hashtable tmpHash = new Hashtable();

                // Hashtable rejects null values, so a null snapshot ID, sql id, target name or
                // type throws NullPointerException, which initializeRecObjectInfo records as
                // m_lastError; planHashValue is guarded for this reason.
                tmpHash.put("endSnapId", fd.m_endSnapID);
                tmpHash.put("beginSnapId", fd.m_startSnapID);
                tmpHash.put("sql_id", sqlidStr);
                // put planHashValue only if it is available
                if(planHashValue!=null && !planHashValue.equals("")){
                    tmpHash.put("planHashValue",planHashValue);
                }

                // valid values for target and type are required!!
                tmpHash.put("event", "oneStepTune");
                tmpHash.put("target", fd.getTargetName());
                tmpHash.put("type", fd.getTargetType());
                // After the tuning run the user is sent back to a reload of this finding's
                // details.
                tmpHash.put("processBackURL", generateReloadFindingsUrl(fd));

                // Builds the launch link from the context path and the parameters collected in
                // tmpHash.
                ad.put("actionUrl",
                   URLUtil.getURL(fd.getContextPath() +
                                  "/console/database/instance/sqltune", tmpHash));

                ad.put("sql_id", sqlidStr);
                // The button text replaces the raw command text set by populateActionDS.
                ad.put("actionCommandStr",fd.getSqlTuningButtonText());

    }

    // Populate the action URL and command button String for the segment advisor.
    protected static void populateRunSegmentAdvisorAction(HDMFindingDetails fd
                                                  , EMConnection conn
                                                  , ResultSet rs
                                                  , DictionaryData ad) throws
            SQLException {
        // Object number from column 2 of the caller's result set, resolved through
        // populateDatabaseObject.
        String oidStr = rs.getString(2);

                ad.put("actionSupported", new Boolean(true));

                // Null when the number does not parse or cannot be resolved; then the link carries
                // no object parameters.
                DbObjAttr tableInfo = populateDatabaseObject(fd, oidStr);

                Hashtable tmpHash = new Hashtable();
                // fill with attributes for the Object!!.
                String pageRefURL = generateBackUrl(fd);

                if(tableInfo!=null){
                    tmpHash.put("otype",tableInfo.type);
                    tmpHash.put("oname",tableInfo.name);
                    // The schema is added only when present and non-empty.
                    if(tableInfo.schema!=null && !tableInfo.schema.equals("")){
                        tmpHash.put("sname",tableInfo.schema);
                    }
                }
                tmpHash.put("target",fd.getTargetName());
                tmpHash.put("type",fd.getTargetType());
                tmpHash.put("pageName", "/database/shrinkAdv/scopeLaunchDirect");
                // Cancel returns to the finding details page rather than reloading it.
                tmpHash.put("hdmCancelUrl",pageRefURL);
                tmpHash.put("event","go");
                String actionURL = fd.getContextPath() + "/console/database/shrinkAdv/shrinkAdv";

                ad.put("actionUrl",URLUtil.getURL(actionURL,tmpHash));
                ad.put("actionCommandStr",fd.getSegmentAdvisorButtonText());

    }


    // Populated with the current values for Old Value and New Value
    protected static void populateAlterParamAction(HDMFindingDetails fd, EMConnection conn,
                                                   ResultSet rs, DictionaryData ad) throws
            SQLException {
        // attr1 is the parameter name looked up in v$system_parameter and passed to the link,
        // attr3 the value the link sets; attr2 is compared with the current value below.
        String parameterName = "";
        String recommendedVal = "";
        String currentVal = "";

        // Marks the action as runnable before any reads, so it stays marked even if a later line
        // throws.
        ad.put("actionSupported", new Boolean(true));

        String attr1str = rs.getString(10);
        String attr2str = rs.getString(11);
        String attr3str = rs.getString(12);

        if (attr1str == null) {
            attr1str = "";
        }
        if (attr2str == null) {
            attr2str = "";
        }
        if (attr3str == null) {
            attr3str = "";
        }
        ad.put("actionAttr1", attr1str);
        ad.put("actionAttr2", attr2str);
        ad.put("actionAttr3", attr3str);

        // Null when no row matches or the query fails.
        currentVal = initializeRecParameterInfo(conn, ad, attr1str, attr2str);
        // getNumberFormat leaves non-numeric values as they are: "1048576" becomes "1,048,576"
        // under a US locale, while "TRUE" stays "TRUE".
        String m_currentVal = getNumberFormat(currentVal, fd.getLocale());

        String m_recommendedVal = getNumberFormat(attr3str, fd.getLocale());

        String m_parameterName = getNumberFormat(attr2str, fd.getLocale());

        // It gets the current value from the instance rather than the action properties

        String msgStrParamString = "";
        MessageFormat formatter = null;
        String formatMessage = "";
        // These four values fill placeholders {0} to {3} of the resource-bundle templates, in this
        // order.
        Object[] formatArgs =
        {
            attr1str, m_currentVal, m_recommendedVal, m_parameterName
        };

        // A non-empty recommended value selects the common template; otherwise the template for a
        // missing recommended value is used.
        if (!attr3str.equals("")) {
            msgStrParamString = fd.m_rb.getString("IMPLEMENT_ALTER_PARAM_REC_COMMON");
            formatter = new MessageFormat(msgStrParamString);
            formatMessage = formatter.format(formatArgs);
        }
        else {
            msgStrParamString = fd.m_rb.getString("IMPLEMENT_ALTER_PARAM_NORECVAL");
            formatter = new MessageFormat(msgStrParamString);
            formatMessage = formatter.format(formatArgs);
        }

        // currentVal is null when the parameter is missing or the query fails. In that case the
        // confirmation text is not added.
        if (currentVal != null && !currentVal.equals(attr2str)) {
            // Appended when the raw current value differs from attr2: current "200" against attr2
            // "100" adds the confirmation, "100" against "100" does not.
            msgStrParamString = fd.m_rb.getString("IMPLEMENT_ALTER_PARAM_REC_COMFIRMATION");
            formatter = new MessageFormat(msgStrParamString);
            formatMessage += formatter.format(formatArgs);
        }

        // The link carries the parameter name, the new value, the reload URL for returning, the
        // built message and "info".
        ad.put("actionUrl", LinkingUtil.getInitParametersParamWithNewValueURL(fd.getContextPath(), fd.
                                                                              getTargetName(),
                fd.getTargetType(), attr1str,
                attr3str, generateReloadFindingsUrl(fd),
                formatMessage, "info"));
        ad.put("actionCommandStr", fd.getImplementButtonText());

    }

    /**
     * Returns the value of the named parameter, or null when there is no row or the query fails;
     * with several rows the last one wins, and a null value becomes "". The finally block closes
     * the statement before the caller receives the value.
     */
    private static String initializeRecParameterInfo(EMConnection conn,
                                                     DictionaryData ad,
                                                     String paramName,
                                                     String paramValue) {
        String query = "";
        ResultSet rs = null;
        PreparedStatement pstmt = null;
        String curValStr = null;

        try {
            query = "SELECT value FROM v$system_parameter WHERE name=?";
            pstmt = conn.prepareStatement(query);
            pstmt.setString(1, paramName);
            rs = pstmt.executeQuery();

            while (rs.next()) {
                curValStr = rs.getString(1);

                if (curValStr == null) {
                    curValStr = "";
                }
            }

            return curValStr;
        }
        catch (SQLException se) {
            return curValStr;
        }
        catch (Exception e) {
            return curValStr;
        }
        finally {
            JDBCUtil.close(pstmt, rs);
        }

    }

    /**
     * Writes the full stack trace of t as a single error-level log entry.
     */
    public static final void logStackTrace(Throwable t) {
        StringWriter sw = new StringWriter(1000);
        t.printStackTrace(new PrintWriter(sw));
        s_log.error(sw.toString());
    }

    /**
     * Resolves an object number to schema, name and type through fd's own connection; an
     * unparsable number, including "", or any resolver failure yields null and is logged only at
     * debug level.
     */
    private static DbObjAttr populateDatabaseObject(HDMFindingDetails fd,
                                                    String oid) {
        DbObjAttr dbObject = null;
        ValueResolver resolver = null;
        try {
            resolver = ValueResolver.getValueResolver(fd.getConnection());

            if (resolver != null) {
                dbObject = resolver.getDbObj(Long.parseLong(oid));
            }

        }
        catch (Exception e) {

            if (s_log.isDebugEnabled()) {
                s_log.debug(e, e);
            }

        }

        return dbObject;
    }

    /**
     * Builds a "view" link for the object, or "" when it could not be resolved.
     */
    private static String generateDatabaseObjectLink(HDMFindingDetails fd,
                                                     DbObjAttr dbObject) {
        String url = "";
        if (dbObject != null) {
            url = LinkingUtil.getObjectURL("view",
                                           dbObject.schema,
                                           dbObject.name,
                                           dbObject.type,
                                           fd.getContextPath(),
                                           null,
                                           fd.getTargetName(),
                                           fd.getTargetType());
        }
        return url;
    }

    /**
     * Link back to the details of the current task and finding; it differs from
     * generateReloadFindingsUrl only in the event it sends.
     */
    private static String generateBackUrl(HDMFindingDetails fd) {

        Hashtable tmpHash = new Hashtable();
        tmpHash.put(HDMConstants.TASK_ID_PARAM, fd.m_taskID);
        tmpHash.put(HDMConstants.FINDING_ID_PARAM, fd.m_currentFindingID);
        tmpHash.put("event", HDMConstants.FINDING_DETAILS_EVENT);
        tmpHash.put("target", fd.getTargetName());
        tmpHash.put("type", fd.getTargetType());
        String backUrl = URLUtil.getURL(fd.getContextPath()+"/console/database/instance/hdm",
                          tmpHash);
        return backUrl;
    }

    // URL that reloads the finding details for the current task_id and finding_id
    private static String generateReloadFindingsUrl(HDMFindingDetails fd)
    {
        // Same parameters as generateBackUrl but with the reload event.
        Hashtable tmpHash = new Hashtable();
        tmpHash.put(HDMConstants.TASK_ID_PARAM, fd.m_taskID);
        tmpHash.put(HDMConstants.FINDING_ID_PARAM, fd.m_currentFindingID);
        tmpHash.put("event", HDMConstants.FINDING_DETAILS_RELOAD_EVENT);
        tmpHash.put("target", fd.getTargetName());
        tmpHash.put("type", fd.getTargetType());
        String reloadUrl =URLUtil.getURL(fd.getContextPath()+"/console/database/instance/hdm",
                          tmpHash);
        return reloadUrl;
    }



    // helper methods
    private static String getNumberFormat(String number, Locale loc) {
        // Parses the text as a long and formats it with the locale's grouping; anything that fails
        // to parse, including null, is returned unchanged.
        Long longvalue = null;
        String format = null;
        try {

            longvalue = new Long(number);

            format = NumberFormat.getNumberInstance(loc).format(longvalue);


        }
        catch (Exception nfe) {

            format = number;

        }
        return format;
    }

    // Building Block for a single bean
    public static FlowLayoutBean getRecBenefitBar(HDMFindingDetails fd,
                                                  String benefit)
    {
        // getCigarWidths fills img0Width and img1Width for the benefit; the first segment uses the
        // benefit colour, the second the remaining colour. Both keys are expected once the map is
        // non-empty.
        FlowLayoutBean flayout = new FlowLayoutBean();

        Hashtable tmpHash = new Hashtable();
        fd.getCigarWidths(tmpHash, benefit);
        int imgNum = 2;
        String color = "";
        String width = "";
        if (tmpHash.size() > 0)
        {
            for (int j = 0; j < imgNum; j++)
            {
                if (j == 0)
                {
                    color = ChartColorTable.getDefault().getColorChip(fd.BENEFIT_COLOR);
                    width = (String)tmpHash.get("img" + j + "Width");

                }
                else if (j == 1)
                {
                    color = ChartColorTable.getDefault().getColorChip(fd.REMAINING_COLOR);
                    width = (String)tmpHash.get("img" + j + "Width");
                }
                // Zero-width segments are skipped, so a 100 percent or 0 percent benefit draws a
                // single colour.
                if (!width.equals("0"))
                {
                    ImageBean img = new ImageBean();
                    img.setSource(color);
                    img.setWidth(width);
                    img.setHeight(fd.IMAGE_HEIGHT);
                    flayout.addIndexedChild(img);
                }
            }
        }
        // A 4-pixel gap separates the bar from the benefit text, which is shown even when no
        // widths were returned.
        SpacerBean spacer = new SpacerBean();
        spacer.setWidth(4);
        flayout.addIndexedChild(spacer);
        StyledTextBean stxtbean = new StyledTextBean();
        stxtbean.setText(benefit);
        flayout.addIndexedChild(stxtbean);

        return flayout;
    }
}
