/*
 * Holds the shared string keys and values for the Scheduler job class pages: page paths, request
 * parameter and event names, bean and bundle names, attribute names and logging level values.
 * ClassInitializer.getLogLevel turns the short LOG_ values read from the database into the DB_LOG_
 * PL/SQL constants. ClassSQLGenerator then writes those constants unquoted into DBMS_SCHEDULER
 * calls. Several constants share one value, so a comparison against one of them also matches the
 * others: MODE and STATE, DROP_PAGE and DROP_FORCE, and CLASSES_URL and JOB_CLASSES_PAGE.
 */
package oracle.sysman.emo.adm.instance.scheduler;

/*
**  Constants for the Scheduler job class pages
*/ 
public class ClassConstants
{
  /**
   * PAGE_PATH ends in "scheduler/", while the page names below sit under "schr/", so the two
   * prefixes do not point at the same folder.
   */
  public static final String PAGE_PATH  = "database/instance/scheduler/";
  //Names of the JSP pages
  public static final String CLASS_PAGE  = "database/instance/schr/class";
  public static final String CLASSES_PAGE  = "database/instance/schr/classes";
  public static final String CLASSES_URL = "classes";
  public static final String CLASS_URL = "class";
  public static final String CONFIRMATION  = "database/confirmation";
  /**
   * Unlike the other page paths, SQL_PAGE begins with a slash.
   */
  public static final String SQL_PAGE = "/database/showSQL";
  public static final String DROP_PAGE = "dropForce";
  public static final String JOBS_PAGE = "database/instance/schr/jobs";
  public static final String JOB_CLASSES_PAGE = "classes";
  public static final String GENERAL_PAGE = "classGeneral";
  public static final String VIEW_PAGE = "classView";
  public static final String RSCGRP_PAGE = "rscGrp";
  public static final String SERVICE_PAGE = "service";

  public static final String DEFAULT_BEAN  = "defaultBean";
  public static final String BUNDLE  = "bundle";
  public static final String DBOBJ_BUNDLE = "DBObjectBundle";
  public static final String LOGIN_BEAN  = "loginBean";
  public static final String OBJECT_BEAN = "objectBean";
  public static final String MAIN_EMO_BEAN = "mainEmoBean";
  public static final String UIX_DBOBJ_BUNDLE = "uixDBObjectBundle";
  public static final String RSC_BUNDLE = "ResourceBundle";
  public static final String PAGENAME  = "pageName";
  public static final String EVENT  = "event";
  public static final String REFRESH = "refresh";
  public static final String GO = "go";
  public static final String VALUE = "value";
  public static final String GOTO  = "goto";
  public static final String DELETE = "delete";
  public static final String DO_DELETE = "doDelete";
  public static final String STOP  = "stop";

  public static final String TITLE_TEXT = "titleText";
  public static final String MSG_TEXT  = "mainText";
  public static final String ERRORS  = "errors";
  public static final String INFO  = "info";
  public static final String CANCEL_URL = "cancelURL";
  public static final String REFRESH_DEST = "refreshDest";
  public static final String BACK_URL = "backURL";
  public static final String DELETE_URL = "deleteURL";
  public static final String MSG_TABLE = "msgTable";
  public static final String MSGTEXT = "msgText";
   
  public static final String SOURCE  = "source";
  public static final String FORCE_EVENT = "forceEvent";

    
  public static final String NAME  = "name";
  public static final String PRIORITY  = "priority";
  public static final String CONSUMER_GROUP  = "consumer_group";

  public static final String SERVICE  = "service";
    
  public static final String COMMENTS  = "comments";
  public static final String CLASS_DEST= "classDest";
  public static final String CLASS_NAME = "className";

  public static final String JTEXT  = "jtext";
  public static final String JVAL  = "jval";

  public static final String CREATE_LIKE = "create_like";
  public static final String RUN_NOW = "run_now";
  /**
   * MODE has the same text as STATE, so a parameter read under either name is the same parameter.
   */
  public static final String MODE = "state";
  public static final String CREATE = "create";
  public static final String EDIT = "edit";

  public static final String SNAME = "sname";
  public static final String ONAME = "oname";

  public static final String VIEW = "view";
  public static final String SHOW_SQL = "showSql";
  public static final String REVERT = "revert";
  public static final String CANCEL = "cancel";
  public static final String APPLY = "apply";
  public static final String CREATE_OK = "create_ok";
  public static final String SELECTED = "selected";
  public static final String DO_CREATE = "do_create";
  public static final String STATE  = "state";
  public static final String SORT = "sort";

  public static final String SELECT_RSCGRP = "selectRscGrp";
  public static final String CHANGE_RSCGRP = "changeRscGrp";
  public static final String SELECT_RSCGRP_DEST= "rscGrpDest";
  /**
   * A javascript: URL that calls lovSelect on the rscGroup field of the opener window's
   * generalForm, so the page that opens the resource group list must have a form and field with
   * exactly those names.
   */
  public static final String RSCGRP_DEST_VAL = "javascript:lovSelect(window.opener.document.generalForm.rscGroup)";
  public static final String RSCGRP_URL = "rscgrpURL";
  public static final String RSCGRP_TABLE = "rscGrpTable";

  public static final String SELECT_SERVICE = "selectService";
  public static final String CHANGE_SERVICE = "changeService";
  public static final String SELECT_SERVICE_DEST= "serviceDest";
  /**
   * Works like RSCGRP_DEST_VAL but targets the opener form's service field, which must exist under
   * that name.
   */
  public static final String SERVICE_DEST_VAL = "javascript:lovSelect(window.opener.document.generalForm.service)";
  public static final String SERVICE_URL = "serviceURL";
  public static final String SERVICE_TABLE = "serviceTable";

  public static final String DEFAULT_CLASS = "DEFAULT_CLASS";

  public static final int    BLOCK_SIZE = 25;
  /**
   * These are uppercase strings, not booleans, and are compared as text.
   */
  public static final String FALSE = "FALSE";
  public static final String TRUE = "TRUE";
  /**
   * Has the same value as DROP_PAGE, so a check against either constant matches "dropForce".
   */
  public static final String DROP_FORCE = "dropForce";
  public static final String JOBS_URL = "jobsURL";
  public static final String LOGGING_LEVEL = "logging_level";

  /**
   * These three are the raw logging_level texts that ClassInitializer.getLogLevel compares
   * against; any other text is treated like RUNS.
   */
  public static final String LOG_OFF = "OFF";
  public static final String LOG_RUNS = "RUNS";
  public static final String LOG_FULL = "FULL";

  /**
   * These are PL/SQL constant references rather than literals, and they match toPlsqlValue's
   * pattern, so "DBMS_SCHEDULER.LOGGING_FULL" is written into generated SQL without quotes.
   */
  public static final String DB_LOG_FULL = "DBMS_SCHEDULER.LOGGING_FULL";
  public static final String DB_LOG_RUNS = "DBMS_SCHEDULER.LOGGING_RUNS";
  public static final String DB_LOG_OFF = "DBMS_SCHEDULER.LOGGING_OFF";
    
  /**
   * Has the same text as the log_history parameter and attribute name that ClassSQLGenerator
   * writes into its SQL.
   */
  public static final String LOG_HISTORY = "log_history";
}
