/*
 * Lists the names of request parameters and request or session attributes used by the database
 * console pages, as string constants with no logic. LovController reads VALUE and PAGE_NAME
 * through these constants. Some values also appear as event names in EventNames ("createOK",
 * "redisplay"), so one string can play both roles. Values are case-sensitive and some differ from
 * their constant names, such as SELECTED_OTYPE ("selectedObjectType") and DATABASE_PAGE_NUM
 * ("dbPageNum"), so callers should use the constants.
 */
package oracle.sysman.db.adm;

/**
 * Holds ParameterNames used in the DB Web Console.
 */
   public class ParameterNames
   {

      public static final String SOURCE = "source";
      /**
       * LovController reads this parameter as a sort column in handleSort and as a page number, or
       * "all", in handleGoto, so its meaning depends on the handler.
       */
      public static final String VALUE = "value";
      public static final String EVENT = "event";
      public static final String SELECTED = "selected";
      /**
       * LovController compares this parameter with its own page path to decide whether to reuse
       * the cached bean.
       */
      public static final String PAGE_NAME = "pageName";
      public static final String SNAME = "sname";
      public static final String ONAME = "oname";
      public static final String OTYPE = "otype";
      public static final String SNAMES = "snames";
      public static final String ONAMES = "onames";
      public static final String TRUE_OTYPE = "trueOtype";
      public static final String DELETE_URL = "deleteURL";
      public static final String CREATE_URL = "createURL";
      public static final String BACK_URL = "backURL";
      public static final String CANCEL_URL = "cancelURL";
      public static final String CREATE_OK = "createOK";
      public static final String OPTION_CHOICE = "optionChoice";
      public static final String SELECTED_OPERATION_CHOICE = "selectedOperationChoice";
      public static final String REDISPLAY = "redisplay";

      // various names for build-in parameters
      public static final String COL_NAME = "colName";
      public static final String COL_INDEX = "colIndex";
      public static final String ROW_INDEX = "rowIndex";
      public static final String PARENT_COL_NAME = "parentColName";
      public static final String LOCALE = "locale";
      public static final String LAST_EVENT = "lastEvent";
      public static final String DATABASE_PAGE_NUM = "dbPageNum";
      public static final String FROM_TABLE = "fromTable";

      public static final String OBJECT_TYPE = "objectType";
      public static final String SHARED_KEY = "sharedKey";
      /**
       * The value "errors" matches the session attribute that SessionTimeoutController clears by
       * writing the same literal.
       */
      public static final String ERRORS = "errors";
      public static final String CACHED_KEY = "cachedKey";

      /**
       * This and the following "Bean" names give the attribute keys under which bean objects are
       * stored; each value is distinct, so one bean does not overwrite another.
       */
      public static final String DEFAULT_BEAN = "defaultBean";
      public static final String OBJECT_BEAN = "objectBean";
      public static final String MAIN_EMO_BEAN="mainEmoBean";

      public static final String CHOICE_BEAN="operationsChoiceBean";

      public static final String VIEW_BEAN = "viewBean";
      public static final String EDIT_VIEW_BEAN = "editViewBean";
      public static final String VIEWS_TABLEUI = "ViewsTableUI";
      public static final String DATA_SOURCE_BEAN = "dataSourceBean";
      public static final String FROM_SEARCH = "fromSearch";
      public static final String SELECTED_OTYPE = "selectedObjectType";
      /**
       * The plural SNAMES/ONAMES and these MULTI_OP names are separate keys for lists of schema
       * and object names.
       */
      public static final String MULTI_OP_SNAMES = "multiOpSnames";
      public static final String MULTI_OP_ONAMES = "multiOpOnames";
	  /**
	   * The three audit filter keys differ only by their prefix (obj, stmt, priv), one for each
	   * audit category.
	   */
	  public static final String OBJ_AUD_FILTER_COLS = "objAudFilterColumns";
	  public static final String STMT_AUD_FILTER_COLS = "stmtAudFilterColumns";
	  public static final String PRIV_AUD_FILTER_COLS = "privAudFilterColumns";
      public static final String AUDIT_OWNER="auditOwner";
      public static final String AUDIT_NAME="auditName";
      public static final String AUDIT_TYPE="auditType";
	  public static final String AUDIT_OPTIONS="auditOptions";
      public static final String DF_TABLESPACE = "dfTablespace";
      public static final String DF_TYPE = "dfType";

   }
