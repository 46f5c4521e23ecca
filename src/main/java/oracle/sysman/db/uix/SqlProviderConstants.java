/*
 * Shared names for the SQL display views: page-property and event names passed between views, keys
 * for data rows, image paths, numeric problem-reason codes, category bits with their display text,
 * and paging and truncation settings. Because it extends Constants, a class that implements it can
 * use both sets of names without qualifying them.
 */
package oracle.sysman.db.uix;

public
interface SqlProviderConstants
    extends Constants
{
  // -- some page properties used to hand info between views

  public static final String TARGETGUID_PAGE_PROPERTY = "targetGuid";
  /**
   * These page properties carry the identity of one collected statement from one view to the next.
   * Note that "childnum" here differs in case from ATTRIBUTE_CHILDNUM_KEY ("childNum"), so an
   * exact string lookup treats them as two keys.
   */
  public static final String COLLECTTIME_PAGE_PROPERTY = "collectTime";
  public static final String EVALTIME_PAGE_PROPERTY = "evalTime";
  public static final String DIGEST_PAGE_PROPERTY = "digest";
  public static final String CHILDNUM_PAGE_PROPERTY = "childnum";

  // Detail Page Properties in addition to TARGETGUID_PAGE_PROPERTY,
  // COLLECTTIME_PAGE_PROPERTY, DIGEST_PAGE_PROPERTY and CHILDNUM_PAGE_PROPERTY

  public static final String OBJECT_OWNER_PAGE_PROPERTY = "explainObjOwner";
  /**
   * These two names are added only on the detail page, alongside the four properties above.
   */
  public static final String OBJECT_NAME_PAGE_PROPERTY = "explainObjName";

  public static final String TARGET_TYPE_VALUE = "oracle_database";
  public static final String SUBSET_EVENT_NAME = "subset";
  /**
   * Event names. A handler matches on these strings, so renaming one on a single side breaks the
   * link.
   */
  public static final String EXPAND_SQLTEXT_EVENT_NAME = "toggleExpandSqlText";
  public static final String EXPAND_STEP_EVENT_NAME = "expandStep";

  /**
   * Names of parameters read from an event. The value "sqlText" is also SQLTEXT_PROBLEM_KEY, and
   * "schema" is also SQL_SCHEMA_KEY; they are separate constants, so changing one does not change
   * the other.
   */
  public static final String VALUE_EVENT_PROPERTY = "value";
  public static final String SOURCE_EVENT_PROPERTY = "source";
  public static final String SQLTEXT_EVENT_PROPERTY = "sqlText";
  public static final String SCHEMA_EVENT_PROPERTY = "schema";

  public static final String SQL_STATEMENT_KEY = "sqlStatement";

  public static final String SQLTEXT_HEADER_KEY = "sqlTextHdr";

  /**
   * Keys for one problem-summary row.
   */
  public static final String SQLTEXT_PROBLEM_KEY = "sqlText";
  public static final String CATEGORY_PROBLEM_KEY = "category";
  public static final String SEVERITY_PROBLEM_KEY = "severity";
  public static final String MAX_SEVERITY_PROBLEM_KEY = "maxSeverity";
  public static final String APPLICATION_KEY = "application";
  public static final String MODULE_PROBLEM_KEY = "module";
  public static final String DETAILLINK_PROBLEM_KEY = "detailEntryLink";

  public static final String APPLICATION_HEADER_KEY = "appHeader";
  /**
   * Same value as COLLECTTIME_PAGE_PROPERTY. COLLECTTIME_DISPLAY_KEY holds a separate display form
   * under its own key.
   */
  public static final String COLLECT_TIME_KEY = "collectTime";
  public static final String COLLECTTIME_DISPLAY_KEY = "collectTimeDisp";

  public static final String PROBLEM_ENTRY_KEY = "problem";

  public static final String ATTRIBUTE_CHILDNUM_KEY = "childNum";
  public static final String EXPAND_SQL_SUPPORTED_KEY = "expandSqlSupported";
  public static final String HAS_PROBLEM_SQL_KEY = "hasProblemSql";
  public static final String PROBLEMS_FOUND_KEY = "problemsFound";

  /**
   * "severity" is also SEVERITY_PROBLEM_KEY. If both kinds of entry sit in one map, they share a
   * single slot.
   */
  public static final String SEVERITY_INEFFICIENCY_KEY = "severity";
  public static final String SHORTDESC_INEFFICIENCY_KEY = "shortDesc";
  public static final String FULLDESC_INEFFICIENCY_KEY = "fullDesc";
  public static final String EVIDENCEDESC_KEY = "evidence";
  public static final String EVIDENCE_DEST_KEY = "evidenceDest";

  public static final String SQL_SCHEMA_KEY = "schema";
  public static final String SQLWORKBENCH_DEST_KEY = "workbenchDest";
  public static final String SQLWORKBENCH_ASSESS_DEST_KEY = "planAssessDest";
  public static final String SHOW_STATISTICS_KEY = "showStats";
  public static final String SHOW_PLAN_KEY = "showPlan";

  public static final String STATISTIC_KEY = "statistic";
  public static final String PLAN_KEY = "plan";
  public static final String VERSION_KEY = "version";

  /**
   * Keys for execution statistics of a statement, each naming one counter.
   */
  public static final String STATISTIC_NAME_KEY = "statName";
  public static final String STATISTIC_VALUE_KEY = "statValue";
  public static final String STATISTIC_DISKREADS_KEY = "diskReads";
  public static final String STATISTIC_BUFFERGETS_KEY = "bufferGets";
  public static final String STATISTIC_EXECUTIONS_KEY = "executions";
  public static final String STATISTIC_SHARABLEMEM_KEY = "sharableMem";
  public static final String STATISTIC_PARSECALLS_KEY = "parseCalls";
  public static final String STATISTIC_SORTS_KEY = "sorts";
  public static final String STATISTIC_ROWSPROCESSED_KEY = "rowsProcessed";

  public static final String PLAN_NODE_KEY = "planNode";

  public static final String OPTIMIZER_USED_KEY = "optimizerUsed";
  public static final String PLAN_ERROR_KEY = "planErrorText";

  /**
   * Keys for the columns of one explain-plan step row.
   */
  public static final String EXEC_ORDER_PLANSTEP_KEY = "execOrder";
  public static final String COST_PLANSTEP_KEY = "cost";
  public static final String CARDINALITY_PLANSTEP_KEY = "cardinality";
  public static final String KILOBYTES_PLANSTEP_KEY = "kbytes";
  public static final String OPERATION_PLANSTEP_KEY = "operation";
  public static final String IMAGES_PLANSTEP_KEY = "images";
  public static final String EXPAND_IMAGE_KEY = "expandImg";
  public static final String EXPANDDEST_PLANSTEP_KEY = "expandDest";
  public static final String OBJECT_PLANSTEP_KEY = "objectName";
  public static final String OBJECTDEST_PLANSTEP_KEY = "objectLink";

  public static final String TRUNCATE_KEY = "truncate";
  public static final String NO_TRUNCATE_KEY = "noTruncate";
  public static final String TRUNCATE_VERSIONS_DEST = "truncateVersionsDest";
  public static final String NO_TRUNCATE_VERSIONS_DEST = "noTruncateVersionsDest";

  public static final String INEFFICIENCY_HEADER_KEY = "detailHeader";
  public static final String VERSION_HEADER_KEY = "versionHeader";

  public static final String LEADING_IMAGE_KEY = "leadingImage";
  public static final String ATTENTION_STYLE_KEY = "highlightStyle";

  public static final String EXPAND_SQL_BUTTON_LABEL = "expandSqlButtonLabel";

  public static final String TRUE_VALUE = "true";
  public static final String FALSE_VALUE = "false";
  /**
   * Site-relative image paths. The first four sit under /images/sqlExplainPlan and the
   * expanded/collapsed pair under /cabo/images.
   */
  public static final String STEP_LINK_L_IMAGE_VALUE = "/images/sqlExplainPlan/blackLineL.gif";
  public static final String STEP_LINK_T_IMAGE_VALUE = "/images/sqlExplainPlan/blackLineT.gif";
  public static final String STEP_LINK_I_IMAGE_VALUE = "/images/sqlExplainPlan/blackLine1.gif";
  public static final String STEP_LINK_0_IMAGE_VALUE = "/images/sqlExplainPlan/empty.gif";
  public static final String STEP_EXPANDED_IMAGE_VALUE = "/cabo/images/tminusa.gif";
  public static final String STEP_COLLAPSED_IMAGE_VALUE = "/cabo/images/tplusa.gif";

  // tuning problem reasons
  public static final int    PROBLEM_REASON_SQLREUSE = 1;
  /**
   * Reason codes run from 1 to 10 with no gaps; 0 is not assigned to any reason.
   */
  public static final int    PROBLEM_REASON_SHARABLEMEMWASTE = 2;
  public static final int    PROBLEM_REASON_PARSERATIO = 3;
  public static final int    PROBLEM_REASON_LARGETABLESCANS = 4;
  public static final int    PROBLEM_REASON_LARGEINDEXSCANS = 5;
  public static final int    PROBLEM_REASON_LARGECARTESIANJOINS = 6;
  public static final int    PROBLEM_REASON_LARGEOUTERJOINS = 7;
  public static final int    PROBLEM_REASON_UNANALYZEDOBJECTS = 8;
  public static final int    PROBLEM_REASON_TOOSLOW = 9;
  public static final int    PROBLEM_REASON_NONMERGEABLE_VIEWS = 10;

  // text strings
  public static final String   PROBLEMSQL_SUMMARYPAGE_HEADER  = "Problem SQL";
  /**
   * These are literal English strings, not resource-bundle keys.
   */
  public static final String   PROBLEMSQL_DETAILPAGE_HEADER   = "Problem SQL Details: ";
  public static final String   PROBLEM_CATEGORY_SHAREDRESOUCES = "Waste of Shared Resources";
  public static final String   PROBLEM_CATEGORY_RESPONSETIME  = "Poor Response Time";

  /**
   * Upper-case literals that are compared as plain strings.
   */
  public static final String   CONF_PROBLEMATIC       = "PROBLEMATIC";
  public static final String   IMP_CRITICAL           = "CRITICAL";
  public static final String   IMP_WARNING            = "WARNING";

  // Various sets of values with maps between constants and text strings

  public static final int      PROBLEM_CATEGORYBIT_SHAREDRESOURCES = 1;
  /**
   * The category bits are distinct powers of two, so OR-ing them gives a mask from 0 to 3. For
   * example, both categories give 1 | 2 = 3.
   */
  public static final int      PROBLEM_CATEGORYBIT_RESPONSETIME = 2;

  /**
   * Index i describes the category whose bit is 1 << i: index 0 is bit 1 (shared resources) and
   * index 1 is bit 2 (response time).
   */
  public static final String[] PROBLEM_CATEGORY_DESCRIPTORS =
  {
      PROBLEM_CATEGORY_SHAREDRESOUCES
    , PROBLEM_CATEGORY_RESPONSETIME
  };

  /**
   * Indexed directly by the category mask: 0 means none, 1 shared resources, 2 response time and 3
   * both. Reordering entries or adding categories would break that mapping.
   */
  public static final String[] PROBLEM_DETAIL_DESCRIPTORS =
  {
      "No problems with this statement have been identified."
    , "This statement was found to use excessive library cache resources based on the problem(s) listed below."
    , "This statement was found to have poor response time based on the problem(s) listed below."
    , "This statement was found to have poor response time and to use excessive library cache resources based on the problem(s) listed below."
  };

  /**
   * Numbering starts at 1. The initial value is the very same Integer object as the minimum, so
   * the two match by both equals and ==.
   */
  public static final Integer    PROBLEM_TABLE_MINVALUE         = new Integer(1);
  public static final Integer    PROBLEM_TABLE_INITIALVALUE     = PROBLEM_TABLE_MINVALUE;
  public static final Integer    PROBLEM_TABLE_BLOCKSIZE        = new Integer(25);

  /**
   * The limit is an Integer while the no-limit choice is the String "all", so anything that holds
   * either value must be typed as Object.
   */
  public static final Integer    VERSIONS_TRUNCATION = new Integer(5);
  public static final String     VERSIONS_NO_TRUNCATION = "all";

}// end interface SqlProviderConstants
