/*
 * Holds, as named string constants, the paths of the schema-management pages and the short
 * destination segments that go with them. The constants are grouped by object kind: general,
 * utilities, tables, partitions, partition wizard, indexes, synonyms, PL/SQL objects, privileges,
 * sequences, database links, triggers, views, materialized views and their logs, refresh groups,
 * Java and data browsing. Every value is a compile-time constant, so the compiler copies it into
 * each class that uses it. After changing a value, those classes must be recompiled or they keep
 * the old text.
 */
package oracle.sysman.db.adm.schm;

/**
 * Fields declared in an interface are implicitly public, static and final, so the explicit
 * modifiers below change nothing. Any class that implements this interface can use the names
 * without qualifying them.
 */
public interface SchemaPages
{


  /**
   * The only value that carries a query string, "event=redisplay". Code that adds more parameters
   * has to append them with "&", not "?". Unlike DB_OBJECT_SEARCH, it has no "/console" prefix.
   */
  public static final String OBJECT_SEARCH_REDISPLAY_PG = "/database/databaseObjectsSearch?event=redisplay";
  /**
   * Joining this with GEN_SCHEMA_DESTINATION and VIEW_DESTINATION gives exactly the text of
   * VIEW_DEFAULT_VIEW. Putting it before "/database/databaseObjectsSearch" gives DB_OBJECT_SEARCH,
   * and before "/database/schema/javaSource" gives JAVASOURCE_CTRL. Those values are spelled out
   * in full rather than built from this one, so a change here does not reach them.
   */
  public static final String GEN_DESTINATION = "/console";
  /**
   * Every page path in this interface except OBJECT_SEARCH_REDISPLAY_PG begins with "/database/",
   * and most begin with this value. The value is repeated literally in each of them rather than
   * joined in, so changing it leaves the page paths untouched.
   */
  public static final String GEN_SCHEMA_DESTINATION = "/database/schema";
  /**
   * JAVA_SCHEMA_SEARCH holds the same text as this constant. The two are separate literals, so
   * editing one does not update the other.
   */
  public static final String GEN_SCHEMA_PG = "/database/schema/selectSchemaPage";
  /**
   * Although it is grouped with the general pages, this path sits under the table folder
   * "/database/schema/table/".
   */
  public static final String GEN_SEARCH_SCHEMA_PG = "/database/schema/table/selectSearchSchemaPage";
  public static final String GEN_TABLESPACE_PG = "/database/schema/selectTablespacePage";
  public static final String GRANT_OBJECT_PRIVS_PG = "/database/schema/grantPrivileges";

  /**
   * Each utilities page path below starts with this value followed by a further segment. Shrink
   * pages add "/shrink/" before the page name.
   */
  public static final String UTIL_DESTINATION = "/database/schema/utilities";
  public static final String UTIL_SEGMENT_SHRINK_PG = "/database/schema/utilities/shrink/segmentShrink";
  public static final String UTIL_SHRINK_JOB_PG = "/database/schema/utilities/shrink/shrinkJobPage";
  public static final String UTIL_JOB_INCLUDE_PG = "/database/schema/utilities/jobInclude";
  public static final String UTIL_JOB_PG = "/database/schema/utilities/jobPage";
  public static final String SPACE_USAGE_PG = "/database/schema/utilities/spaceUsagePage";
  public static final String SPACE_USAGE_INCLUDE_PG = "/database/schema/utilities/spaceUsageInclude";

  /**
   * The destination constants hold a single short segment with a leading slash, such as "/table"
   * or "/index". The page constants hold full paths. The two kinds are not interchangeable.
   */
  public static final String TBL_DESTINATION = "/table";
  public static final String TBL_VIEW_PG = "/database/schema/table/viewTable";
  public static final String TBL_PART_VIEW_PG = "/database/schema/table/partitionsViewPage";
  public static final String TBL_DELETE_PG = "/database/schema/table/deleteTableConfirmation";
  public static final String TBL_GENERAL_PG = "/database/schema/table/generalPage";
  public static final String TBL_ORGANIZATION_PG = "/database/schema/table/tblOrgPage";
  public static final String TBL_COL_ATTR_PG = "/database/schema/table/attrDefaultPage";
  public static final String TBL_ABST_TYPE_PG = "/database/schema/table/abstTypePage";
  public static final String TBL_CONSTRAINT_PG = "/database/schema/table/constraintPage";
  public static final String TBL_CONSTRAINTS_PG = "/database/schema/table/constraintsPage";
  public static final String TBL_CLUSTER_COLUMNS_PG = "/database/schema/table/clusterColumnsPage";
  public static final String TBL_STORAGE_PG = "/database/schema/table/storagePage";
  public static final String TBL_OPTIONS_PG = "/database/schema/table/optionsPage";
  public static final String TBL_INDEXES_PG = "/database/schema/table/indexesPage";
  public static final String TBL_IOT_PG = "/database/schema/table/iotPage";
  /**
   * The only page constant with a file extension. It names the same folder and base name as
   * TBL_IOT_PG with ".jsp" added.
   */
  public static final String TBL_IOT_JSP_PG = "/database/schema/table/iotPage.jsp";
  public static final String TBL_SELECT_TBL_PG = "/database/schema/table/selectTablePage";
  public static final String TBL_IOTSTORAGE_PG = "/database/schema/table/iotStoragePage";
  public static final String TBL_DEF_LOB_ATTR_PG = "/database/schema/table/defaultLobStoragePage";
  public static final String TBL_COL_ATTR_NESTED_PG = "/database/schema/table/attrNestedPage";
  public static final String TBL_ESTIMATE_SIZE_PG = "/database/schema/table/estimateTableSizePage";
  public static final String TBL_STATS_PG = "/database/schema/table/statsPage";
  /**
   * Grouped with the table constants, but its path sits in the utilities folder, not under
   * "/database/schema/table/".
   */
  public static final String TBL_SPTL_SRIDS = "/database/schema/utilities/spatialSRIDs";

  /**
   * Ends with "/" so the suffixes below can be added straight on without a separator. A suffix
   * that begins with "/" would produce a double slash.
   */
  public static final String PARTITIONS_PG_PREFIX = "/database/schema/partitions/";
  /**
   * Concatenation of constant strings is itself a compile-time constant. For example, this yields
   * "/database/schema/partitions/dataPartitions", and the compiler inlines that full text wherever
   * it is used. Changing the prefix therefore changes every PARTITIONS_ and PART_WIZ_ value at
   * once, but only after the classes that use them are recompiled.
   */
  public static final String PARTITIONS_DATA_PG = PARTITIONS_PG_PREFIX + "dataPartitions";
  public static final String PARTITIONS_STORAGE_PG = PARTITIONS_PG_PREFIX + "dataPartitionsStorage";
  public static final String PARTITIONS_SUB_PG = PARTITIONS_PG_PREFIX + "dataSubpartitions";
  public static final String PARTITIONS_PMOP_PG = PARTITIONS_PG_PREFIX + "dataPMOP";
  public static final String PARTITIONS_IDX_PG = PARTITIONS_PG_PREFIX + "indexPartitions";
  public static final String PARTITIONS_IDX_SUB_PG = PARTITIONS_PG_PREFIX + "indexSubpartitions";
  public static final String PARTITIONS_IDX_PMOP_PG = PARTITIONS_PG_PREFIX + "indexPMOP";
  public static final String PARTITIONS_IDX_DELETE_PG = PARTITIONS_PG_PREFIX + "deleteIndexPartitionConfirmation";
  public static final String PARTITIONS_OVERFLOW_PG = PARTITIONS_PG_PREFIX + "dataPartitionsOverflow";
  public static final String PARTITIONS_LOB_PG = PARTITIONS_PG_PREFIX + "dataPartitionsLOB";
  public static final String PARTITIONS_DELETE_PG = PARTITIONS_PG_PREFIX + "deletePartitionConfirmation";
  public static final String PARTITIONS_ADD_PG = PARTITIONS_PG_PREFIX + "addPartitionConfirmation";
  public static final String PARTITIONS_TRUNCATE_PG = PARTITIONS_PG_PREFIX + "truncatePartitionConfirmation";
  public static final String PARTITIONS_REBUILD_PG = PARTITIONS_PG_PREFIX + "rebuildPartitionConfirmation";
  public static final String PARTITIONS_UNUSABLE_IDX_PG = PARTITIONS_PG_PREFIX + "unusableIndexesConfirmation";
  public static final String PARTITIONS_COALESCE_PG = PARTITIONS_PG_PREFIX + "coalescePartitionConfirmation";
  public static final String PARTITIONS_IDX_COALESCE_PG = PARTITIONS_PG_PREFIX + "coalesceIdxConfirmation";
  public static final String PARTITIONS_STATS_PG = PARTITIONS_PG_PREFIX + "dataPartitionsStats";
  public static final String PARTITIONS_PLACE_IDX_PG = PARTITIONS_PG_PREFIX + "placeLocalIndexes";
  public static final String PARTITIONS_IDX_ADD_PG = PARTITIONS_PG_PREFIX + "addIndexPartitionConfirmation";
  public static final String PARTITIONS_PLI_STORAGE_PG = PARTITIONS_PG_PREFIX + "placeLocalIndexStorage";
  public static final String PARTITIONS_DELETE_ALL_PG = PARTITIONS_PG_PREFIX + "deleteAllConfirmation";
  public static final String PARTITIONS_RECREATE_PG = PARTITIONS_PG_PREFIX + "recreateConfirmation";

  /**
   * The partition wizard pages share the partitions prefix, so they live in the same folder as the
   * partition maintenance pages. Their names all start with "wiz", and the subpartition steps add
   * "Sub".
   */
  public static final String PART_WIZ_METHOD_PG = PARTITIONS_PG_PREFIX + "wizMethod";
  public static final String PART_WIZ_MULTI_COLS_PG = PARTITIONS_PG_PREFIX + "wizMultiCol";
  public static final String PART_WIZ_SINGLE_COL_PG = PARTITIONS_PG_PREFIX + "wizSingleCol";
  public static final String PART_WIZ_PART_SPEC_PG = PARTITIONS_PG_PREFIX + "wizPartSpec";
  public static final String PART_WIZ_PART_DESC_PG = PARTITIONS_PG_PREFIX + "wizPartDesc";
  public static final String PART_WIZ_SUBPART_MULTI_COLS_PG = PARTITIONS_PG_PREFIX + "wizSubPartMultiCol";
  public static final String PART_WIZ_SUBPART_SINGLE_COL_PG = PARTITIONS_PG_PREFIX + "wizSubPartSingleCol";
  public static final String PART_WIZ_SUBPART_SPEC_PG = PARTITIONS_PG_PREFIX + "wizSubPartSpec";
  public static final String PART_WIZ_SUBPART_DESC_PG = PARTITIONS_PG_PREFIX + "wizSubPartDesc";
  public static final String PART_WIZ_TABLESPACES_PG = PARTITIONS_PG_PREFIX + "wizTablespaces";
  public static final String PART_WIZ_SUBPART_TABLESPACES_PG = PARTITIONS_PG_PREFIX + "wizSubTablespaces";

  /**
   * Index pages follow the same pattern as table pages: general, storage, options, view,
   * partitions view, size estimate and statistics pages, all under "/database/schema/index/".
   */
  public static final String INDEX_DESTINATION = "/index";
  public static final String INDEX_GENERAL_PG = "/database/schema/index/generalPage";
  public static final String INDEX_STORAGE_PG = "/database/schema/index/storagePage";
  public static final String INDEX_OPTIONS_PG = "/database/schema/index/optionsPage";
  public static final String INDEX_VIEW_PG = "/database/schema/index/viewPage";
  public static final String INDEX_PART_VIEW_PG = "/database/schema/index/partitionsViewPage";
  public static final String INDEX_ESTIMATE_SIZE_PG = "/database/schema/index/estimateIndexSizePage";
  public static final String INDEX_SPATIAL_PG = "/database/schema/index/createSpatialPage";
  public static final String INDEX_STATS_PG = "/database/schema/index/statisticsViewPage";

  public static final String SYNONYM_DESTINATION = "/synonym";
  public static final String SYNONYM_SEL_SCHEMA_OBJECT_PG = "/database/schema/synonym/selectDestSchemaAndObjectPage";
  public static final String SYNONYM_CREATE_PG = "/database/schema/synonym/createSynonymPage";
  public static final String SYNONYM_VIEW_PG = "/database/schema/synonym/viewSynonymPage";

  public static final String PACKAGE_DESTINATION = "/package";
  /**
   * Sits in the shared "plsqlobject" folder, as do PLSQLOBJECT_CREATE_PG and
   * PLSQLOBJECT_CREATE_CONFIRMATION below. Package, package body, procedure and function
   * destinations all sit alongside these shared pages.
   */
  public static final String PLSQLOBJECT_EDIT_PG = "/database/schema/plsqlobject/editPLSqlObjectPage";


  public static final String PACKAGEBODY_DESTINATION = "/packagebody";
  public static final String PROCEDURE_DESTINATION = "/procedure";
  public static final String FUNCTION_DESTINATION = "/function";

  public static final String PLSQLOBJECT_CREATE_PG = "/database/schema/plsqlobject/createPLSqlObjectPage";
  public static final String PLSQLOBJECT_CREATE_CONFIRMATION = "/database/schema/plsqlobject/createConfirmation";

  /**
   * Two separate destinations relate to object privileges: this one and GRANTPRIVS_DESTINATION.
   * Their pages sit directly under "/database/schema/", not in a folder of their own.
   */
  public static final String OBJPRIVS_DESTINATION = "/objectPrivs";
  public static final String GRANTPRIVS_DESTINATION = "/grantObjPrivs";
  public static final String OBJECT_PRIVS_MAIN_PG = "/database/schema/objPrivsMainPage";
  public static final String REVOKE_OBJ_PRIV_OPT_PG = "/database/schema/objPrivsDeleteOptionsPage";

  public static final String SEQUENCE_DESTINATION = "/sequence";
  public static final String SEQUENCE_CREATE_PG = "/database/schema/sequence/createSequencePage";
  public static final String SEQUENCE_EDIT_PG = "/database/schema/sequence/editSequencePage";

  public static final String DBLINK_DESTINATION = "/dbLink";

  public static final String TRIGGER_DESTINATION = "/trigger";
  public static final String TRIGGER_VIEW_PG = "/database/schema/trigger/triggerViewPage";
  public static final String TRIGGER_GENERAL_PG = "/database/schema/trigger/triggerGeneralPage";
  public static final String TRIGGER_EVENT_PG = "/database/schema/trigger/triggerEventPage";
  public static final String TRIGGER_ADVANCED_PG = "/database/schema/trigger/triggerAdvancedPage";

  public static final String VIEW_DESTINATION = "/view";
  public static final String VIEW_GENERAL_PAGE = "/database/schema/view/generalPage";
  public static final String VIEW_OPTIONS_PAGE = "/database/schema/view/optionsPage";
  public static final String VIEW_OBJECT_PAGE = "/database/schema/view/objectPage";
  public static final String VIEW_VIEW_PAGE = "/database/schema/view/viewPage";

  public static final String MV_DESTINATION = "/mView";
  public static final String MV_DELETE_CONFIRM_PG = "/database/schema/mview/deleteConfirmation";
  public static final String MV_GENERAL_PG = "/database/schema/mview/generalPage";
  public static final String MV_STORAGE_PG = "/database/schema/mview/storagePage";
  public static final String MV_INDEX_STORAGE_PG = "/database/schema/mview/indexStoragePage";
  public static final String MV_REFRESH_PG = "/database/schema/mview/refreshPage";
  public static final String MV_OPTIONS_PG = "/database/schema/mview/optionsPage";
  public static final String MV_VIEW_MV_PG = "/database/schema/mview/viewMVPage";
  public static final String MV_MASTER_INFO_PG = "/database/schema/mview/masterInfoPage";
  public static final String MV_LONG_OP_WARNING = "/database/schema/mview/longOpWarning";
  public static final String MV_REFRESH_OPTION = "/database/schema/mview/refreshOption";
  public static final String MV_EXPLAIN_MV = "/database/schema/mview/explainMV";
  public static final String MV_TUNE_RESULT_PG = "/database/schema/mview/tuneMViewResultsPage";
  public static final String MV_EXPLAIN_REWRITE = "/database/schema/mview/explainRewrite";

  /**
   * Grouped between the materialized view and log constants, but its path sits directly under
   * "/database/schema/", next to the general pages.
   */
  public static final String SELECT_SCHEMA_OBJECT_PG = "/database/schema/selectSchemaObjectPage";

  public static final String MVLOG_DESTINATION = "/mViewLog";
  public static final String MVLOG_GENERAL_PG = "/database/schema/mvlog/generalPage";
  public static final String MVLOG_STORAGE_PG = "/database/schema/mvlog/storagePage";
  public static final String MVLOG_OPTIONS_PG = "/database/schema/mvlog/optionsPage";
  public static final String MVLOG_VIEW_PG = "/database/schema/mvlog/viewPage";

  public static final String REFGROUP_DESTINATION = "/refGroup";
  public static final String REFGROUP_GENERAL_PG = "/database/schema/refgroup/generalPage";
  public static final String REFGROUP_VIEW_PG = "/database/schema/refgroup/viewPage";
  public static final String REFGROUP_MVIEW_PG = "/database/schema/refgroup/mvPage";
  public static final String REFGROUP_SETDATE_PG = "/database/schema/refgroup/setDatePage";
  public static final String REFGROUP_SETINTERVAL_PG = "/database/schema/refgroup/setIntervalPage";
  public static final String REFGROUP_SEL_MVIEW_PG = "/database/schema/refgroup/selectMViewPage";

  /**
   * Unlike OBJECT_SEARCH_REDISPLAY_PG, this value includes the "/console" prefix and carries no
   * query string. The two cannot be swapped for each other.
   */
  public static final String DB_OBJECT_SEARCH = "/console/database/databaseObjectsSearch";

  /**
   * These three constants give full paths starting with "/console", in the same form as
   * DB_OBJECT_SEARCH, rather than the "/database/..." page form.
   */
  public static final String JAVASOURCE_CTRL = "/console/database/schema/javaSource";
  public static final String JAVACLASS_CTRL = "/console/database/schema/javaClass";
  public static final String JAVA_CTRL = "/console/database/schema/java";

  /**
   * Resolver and schema selection pages for Java objects. The Java source pages sit one level
   * deeper, in "/database/schema/java/javasource/".
   */
  public static final String JAVA_RESOLVER_SEARCH = "/database/schema/java/selectResolverSchemaPage";
  /**
   * Has the same text as GEN_SCHEMA_PG, so both names lead to one page. The two are separate
   * literals and must be kept equal by hand if either changes.
   */
  public static final String JAVA_SCHEMA_SEARCH = "/database/schema/selectSchemaPage";
  public static final String JAVASOURCE_GENERAL_PG = "/database/schema/java/javasource/generalPage";
  public static final String JAVASOURCE_LOAD_PG = "/database/schema/java/javasource/loadJava";
  public static final String JAVA_DROP_PG = "/database/schema/java/dropJavaPage";
  public static final String JAVA_RESOLVERS_PG = "/database/schema/java/resolversPage";
  /**
   * These two names are aliases that copy the value of another constant. Changing
   * JAVASOURCE_LOAD_PG or JAVA_DROP_PG changes them as well.
   */
  public static final String LOADJAVA_PAGE = JAVASOURCE_LOAD_PG;
  public static final String DROPJAVA_PAGE = JAVA_DROP_PG;

  /**
   * Holds the "/console" prefix plus the schema and view segments in one literal. Compare
   * GEN_DESTINATION, GEN_SCHEMA_DESTINATION and VIEW_DESTINATION.
   */
  public static final String VIEW_DEFAULT_VIEW = "/console/database/schema/view";
  /**
   * These three hold the same text as VIEW_GENERAL_PAGE, VIEW_OPTIONS_PAGE and VIEW_OBJECT_PAGE.
   * Each pair is two independent literals, so a change to one member of a pair does not carry over
   * to the other.
   */
  public static final String VIEW_GENERAL_PG = "/database/schema/view/generalPage";
  public static final String VIEW_OPTIONS_PG = "/database/schema/view/optionsPage";
  public static final String VIEW_OBJECT_PG = "/database/schema/view/objectPage";

  /**
   * The data browsing pages sit directly under "/database/schema/", like the privilege pages.
   */
  public static final String DISPLAY_CONTENTS_DESTINATION = "/displayContents";
  public static final String DISPLAY_CONTENTS_PG = "/database/schema/displayContentsPage";
  public static final String DATA_BROWSING_OPTION_PG = "/database/schema/dataBrowsingOptionPage";

  /**
   * The last table page. It sits in the table folder like the other TBL_ pages but carries no TBL_
   * prefix.
   */
  public static final String ADD_ABSTRACT_DATATYPE_PG = "/database/schema/table/addAbstractDatatypePage";

}
