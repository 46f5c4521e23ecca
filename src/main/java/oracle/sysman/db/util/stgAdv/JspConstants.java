/*
 * Holds the string constants shared by the storage advisor controllers and pages. These include
 * the event names compared with the "event" request parameter, attribute and sort-column names,
 * page sizes, the keys of the message table, and the names of form checkboxes and tables. The page
 * sizes appear both as String and as int, and each pair must keep the same value.
 */
package oracle.sysman.db.util.stgAdv;

/**
 * Storage Advisor constants definition class.
 *
 */

public class JspConstants
{
    /* Event names */
    public static final String DOLOAD = "doLoad";
	
    /**
     * Event names; ConfigController.handleEvent compares the "event" request parameter against the
     * ones it handles.
     */
    public static final String CONFIGURE = "configure";


    public static final String SHRINK = "shrink";


    public static final String REORG = "reorg";


    public static final String SHRINK_TBS = "shrinkTbs";


    public static final String REORG_TBS = "reorgTbs";


    /*  Event */
    public static final String SUBTAB_PERF = "subTabPerf";


    /* Event names */
    public static final String OK = "ok";


    /* Event names */
    public static final String CANCEL = "cancel";


    /* Event names */
    public static final String ADD_TABLESPACE = "addTS";


    /* Event names */
    public static final String ADD_TS_OK = "addTSOK";


    /**
     * TS_SEARCH, REMOVE and the grant events are each matched by exact string equality, so the
     * value must match what the page submits.
     */
    public static final String TS_SEARCH = "tsSearch";


    public static final String REMOVE = "remove";


    public static final String GRANT_PRIVS = "grantPrivs";


    public static final String GRANT_CANCEL = "grantCancel";


    public static final String GRANT_OK = "grantOK";

    /* row count for problem summary */
    public static final String PROBLEMS_BLOCK_SIZE = "10";


    /**
     * Must equal the string PROBLEMS_BLOCK_SIZE above.
     */
    public static final int PROBLEMS_BLOCK_SIZE_INT = 10;

    // Problems page attributes
    public static final String TIMESTAMP_ATTR = "timestamp";
    public static final String RECOMMENDATION_ATTR = "recommendations";
    public static final String RECOMMENDATION_COUNT_ATTR =
        "recommendationsCount";
    public static final String RECOMMENDATION_COUNT_LINK_ATTR =
        "recommendationsCountLink";
    public static final String SHOW_RECOMMENDATION = "showRecommendation";
    public static final String TOTAL_SPACE_ATTR = "totalSpace";
    public static final String WASTED_SPACE_ATTR = "wastedSpace";
    public static final String RECLAIMABLE_SPACE_ATTR = "reclaimableSpace";
    public static final String USED_SPACE_ATTR = "usedSpace";
    public static final String WASTED_SPACE_PERCENTAGE_ATTR =
        "wastedSpacePercentage";
    public static final String RECLAIMABLE_SPACE_PERCENTAGE_ATTR =
        "reclaimableSpacePercentage";
    public static final String TOTAL_ROWS_ATTR = "totalRows";
    public static final String ROW_CHAINING_ATTR = "rowChaining";
    public static final String REC_TEXT_ATTR = "recText";
    public static final String REC_LINK_ATTR = "recLink";
    public static final String REC_DEST_LINK_ATTR = "recDestLink";

    public static final String SEGMENT_TYPE_ATTR = "segment";
    public static final String SEGMENT_ATTR = "segmentType";
    public static final String SCHEMA_NAME_ATTR = "schema";
    public static final String TABLESPACE_NAME_ATTR = "tablespace";

    public static final String TABLESPACE_LINK_ATTR = "tablespaceLink";
    public static final String SEG_SPACE_MGMT_ATTR = "segSpaceMgmt";
    public static final String EXTENT_MGMT_ATTR = "extentMgmt";
    public static final String TABLESPACE_SIZE_ATTR = "tablespaceSize";
    public static final String EVALUATED_SIZE_ATTR = "evaluatedSize";
    public static final String SELECTED_ATTR = "isSelected";

    // Recomendation sorting columns
    public static final String SORT_RECOMMENDATION_ATTR = "sortRecommendations";
    public static final String SORT_RECOMMENDATION_COUNT_ATTR =
        "sortRecommendationsCount";

    // Segments sorting columns
    public static final String SORT_SEGMENT_TYPE_ATTR = "sortSegmentType";
    public static final String SORT_SEGMENT_ATTR = "sortSegment";
    public static final String SORT_SCHEMA_NAME_ATTR = "sortSchema";
    public static final String SORT_TABLESPACE_NAME_ATTR = "sortTablespace";

    // Tablespace sorting columns
    public static final String SORT_SEG_SPACE_MGMT_ATTR = "sortSegSpaceMgmt";
    public static final String SORT_EXTENT_MGMT_ATTR = "sortExtMgmt";
    public static final String SORT_TABLESPACE_SIZE_ATTR = "sortTablespaceSize";
    public static final String SORT_EVALUATED_SIZE_ATTR = "sortEvaluatedSize";


    // Measurments sorting columns
    public static final String SORT_TOTAL_SPACE_ATTR = "sortTotalSpace";
    public static final String SORT_USED_SPACE_ATTR = "sortUsedSpace";
    public static final String SORT_WASTED_SPACE_ATTR = "sortWastedSpace";
    public static final String SORT_WASTED_SPACE_PERCENTAGE_ATTR =
        "sortWastedSpacePercentage";
    public static final String SORT_RECLAIMABLE_SPACE_ATTR =
        "sortReclaimableSpace";
    public static final String SORT_RECLAIMABLE_SPACE_PERCENTAGE_ATTR =
        "sortReclaimableSpacePercentage";
    public static final String SORT_ROW_CHAINING_ATTR = "sortRowChaining";
    public static final String SORT_TOTAL_ROWS_ATTR = "sortTotalRows";

    public static final String SHOW_REC = "showRec";
    public static final String SHOW_NONE = "showNone";
    public static final String SHOW_MESSAGE = "showMessage";
    public static final String REC_DETAIL = "recDetail";

    /* row count for Add TS table */
    public static final String TS_BLOCK_SIZE = "10";
    /**
     * Must equal TS_BLOCK_SIZE above.
     */
    public static final int TS_BLOCK_SIZE_INT = 10;

    // error and confirmation attribute names
    public static final String ATTR_ERR_TITLE = "titleText";
    public static final String ATTR_ERR_TEXT = "mainText";
    /**
     * Request attribute and cache names under which the message table and its type ("info" or
     * "confirmation") are stored.
     */
    public static final String ATTR_ERRORS = "errors";
    public static final String ATTR_MSG_TYPE = "msgType";


    public static final String S_TRUE = "true";
    public static final String S_FALSE = "false";

    /**
     * Request property names handed to BeanUtils as checkboxes when the configure page is
     * submitted.
     */
    public static final String WASTE_ENABLED_CB = "wasteCheckEnabled";


    public static final String ROW_CHAIN_ENABLED_CB = "rowChainCheckEnabled";


    /**
     * Table names used both as ServletRequestDataSet names for reading selections and as the
     * "source" parameter when paging.
     */
    public static final String PERF_CONFIG_TABLE = "perfObjects";


    public static final String ADD_TS_TABLE = "tsSearchList";


    public static final String OBJ_IDX = "objIdx";

}
