/*
 * Holds the string keys shared by the schedule pages: page paths, URL names, bean and bundle
 * names, request parameter and event values, and javascript targets for the selection dialogs.
 * Schedule builds its dialog links from SCHEDULE_URL, EVENT, MODE, CREATE, EDIT, SNAME, ONAME,
 * SELECT_SNAME and SELECT_QNAME. It uses SCHEDULE_NAME and SCHEMA_NAME as validation error keys.
 */
package oracle.sysman.emo.adm.instance.scheduler;

public class ScheduleConstants
{
   // page locations
   public static final String PAGE_PATH                = "database/instance/scheduler/";

   /**
    * Page locations for the schema and queue selection pages, the list and detail pages,
    * confirmation, SQL display and jobs.
    */
   public static final String SELECT_SCHEMA_NAME       = "database/schema/selectSchemaPage";
   public static final String SELECT_QUEUE_NAME        = "database/schema/selectQueuePage";
   public static final String SCHEDULES_PAGE           = "database/instance/schr/schedules";
   public static final String SCHEDULE_PAGE            = "database/instance/schr/schedule";
   public static final String CONFIRMATION             = "database/confirmation";
   public static final String SQL_PAGE                 = "/database/showSQL";
   public static final String DROP_PAGE                = "dropForce";
   public static final String JOBS_PAGE                = "database/instance/schr/jobs";

   /**
    * Short page names; Schedule points every dialog link and getDestination at SCHEDULE_URL.
    */
   public static final String SCHEDULES_URL            = "schedules";
   public static final String SCHEDULE_URL             = "schedule";

   // pages
   public static final String SCHEDS_PAGE              = "scheds";
   /**
    * Further short page names for the list, history, general, schedule and view pages.
    */
   public static final String RUNNING_PAGE             = "running";
   public static final String UNSCHEDULED_PAGE         = "unscheduled";
   public static final String HISTORY_PAGE             = "history";
   public static final String GENERAL_PAGE             = "schedGeneral";
   public static final String SCHED_PAGE               = "schedSchedule";
   public static final String VIEW_PAGE                = "schedView";

   // Beans
   public static final String LOGIN_BEAN               = "loginBean";
   /**
    * Names for beans and resource bundles handled by the schedule pages.
    */
   public static final String DEFAULT_BEAN             = "defaultBean";
   public static final String OBJECT_BEAN              = "objectBean";
   public static final String BUNDLE                   = "bundle";
   public static final String MAIN_EMO_BEAN            = "mainEmoBean";
   public static final String SCHEDULE_BUNDLE          = "scheduleBundle";
   public static final String SCHEDULE_BEAN            = "scheduleBean";
   public static final String DBOBJ_BUNDLE             = "DBObjectBundle";
   public static final String UIX_DBOBJ_BUNDLE         = "uixDBObjectBundle";
   public static final String VIEW_SCHED_BEAN          = "viewSchedBean";
   public static final String RSC_BUNDLE               = "ResourceBundle";

   // page requests
   public static final String PAGENAME                 = "pageName";
   /**
    * Request parameter names and event values; EVENT is the key the dialog links use to carry the
    * requested action.
    */
   public static final String TAB1                     = "tab1";
   public static final String TAB2                     = "tab2";
   public static final String EVENT                    = "event";
   public static final String GOTO1                    = "goto1";
   public static final String GOTO2                    = "goto2";
   public static final String REFRESH                  = "refresh";
   public static final String GO                       = "go";
   public static final String VALUE                    = "value";
   public static final String GOTO                     = "goto";
   public static final String DELETE                   = "delete";
   public static final String DO_DELETE                = "doDelete";
   public static final String STOP                     = "stop";

   // forwards
   public static final String TITLE_TEXT               = "titleText";
   /**
    * Key names for message text, errors, information and navigation URLs.
    */
   public static final String MSG_TEXT                 = "mainText";

   public static final String ERRORS                   = "errors";
   public static final String INFO                     = "info";
   public static final String CANCEL_URL               = "cancelURL";
   public static final String REFRESH_DEST             = "refreshDest";
   public static final String BACK_URL                 = "backURL";
   public static final String DELETE_URL               = "deleteURL";
   public static final String MSG_TABLE                = "msgTable";
   public static final String MSGTEXT                  = "msgText";
   public static final String SOURCE                   = "source";
   public static final String JOBS_URL                 = "jobsURL";
   public static final String FORCE_EVENT              = "forceEvent";

   // other keywords
   public static final String NAME                     = "name";
   /**
    * Keywords for schedule fields, each the lowercase field name, with _ts variants next to the
    * two date keys.
    */
   public static final String OWNER                    = "owner";
   public static final String REXPR                    = "rexpr";
   public static final String REF_DATE                 = "ref_date";
   public static final String REF_DATE_TS              = "ref_date_ts";
   public static final String COMMENTS                 = "comments";
   public static final String END_DATE                 = "end_date";
   public static final String END_DATE_TS              = "end_date_ts";
   public static final String SCHED_DEST               = "schedDest";
   public static final String JTEXT                    = "jtext";
   public static final String JVAL                     = "jval";
   public static final String CREATE_LIKE              = "create_like";

   /**
    * MODE and STATE share the value state, so a link built with MODE, such as state=create, reads
    * the same under either name; CREATE and EDIT are the two mode values Schedule writes.
    */
   public static final String MODE                     = "state";
   public static final String CREATE                   = "create";
   public static final String EDIT                     = "edit";

   /**
    * In edit mode the dialog links carry the schema under sname and the schedule name under oname;
    * create mode sends neither.
    */
   public static final String SNAME                    = "sname";
   public static final String ONAME                    = "oname";

   /**
    * Event values sent by the dialog links: getQueueURL uses selectQueueName and getSchemaURL uses
    * selectSchemaName.
    */
   public static final String SELECT_SNAME             = "selectSchemaName";
   public static final String SELECT_QNAME             = "selectQueueName";

   /**
    * Further event values for search-criteria changes and agent lookup.
    */
   public static final String CHANGE_SCHEMA            = "changeSchemaSearchCriteria";
   public static final String CHANGE_QUEUE             = "changeQueueSearchCriteria";
   public static final String GET_AGENT                = "getAgent";

   /**
    * Action values for viewing, showing SQL, reverting, cancelling, applying, confirming and
    * creating.
    */
   public static final String VIEW                     = "view";
   public static final String SHOW_SQL                 = "showSql";
   public static final String REVERT                   = "revert";
   public static final String CANCEL                   = "cancel";
   public static final String APPLY                    = "apply";
   public static final String CREATE_OK                = "create_ok";
   public static final String SELECTED                 = "selected";
   public static final String DO_CREATE                = "do_create";
   public static final String STATE                    = "state";
   public static final String SORT                     = "sort";

   /**
    * Javascript targets for the selection dialogs; QUEUE_DEST_VAL calls lovSelect with no field,
    * while SCHEMA_DEST_VAL passes the schemaName field of generalForm in the opening window.
    */
   public static final String QUEUE_DEST_VAL           = "javascript:lovSelect()";
   public static final String SELECT_QUEUE_DEST        = "selectQueueDestination";
   public static final String SCHEMA_DEST_VAL          = "javascript:lovSelect(window.opener.document.generalForm.schemaName)";
   public static final String SELECT_SCHEMA_DEST       = "selectSchemaDestination";
   /**
    * Field keys; validate stores its errors under SCHEDULE_NAME and SCHEMA_NAME.
    */
   public static final String SCHEDULE_NAME            = "scheduleName";
   public static final String SCHEMA_NAME              = "schemaName";
   public static final String QUEUE_NAME               = "queueName";

   public static final int BLOCK_SIZE                  = 25;

   /**
    * Uppercase text forms of the two booleans.
    */
   public static final String FALSE                    = "FALSE";
   public static final String TRUE                     = "TRUE";

   /**
    * Same value as DROP_PAGE.
    */
   public static final String DROP_FORCE               = "dropForce";
   public static final String SCHEMA_URL               = "schemaURL";
   public static final String QUEUE_URL                = "queueURL";
   /**
    * Matches the form name given to each DBScheduleBean in ScheduleAttributes, which the
    * javascript targets here also address.
    */
   public static final String SCHEDULE_FORM            = "generalForm";
   /**
    * The time-zone target passes startTimeZoneSB of generalForm to lovSelectReload on the opening
    * window, while the agent target calls lovSelect on scheduleEventAgent without the reload.
    */
   public static final String SEL_TZ_DEST              = "javascript:lovSelectReload(window.opener, window.opener.document.generalForm.startTimeZoneSB, 'generalForm')";
   public static final String SEL_AGENT_DEST           = "javascript:lovSelect(window.opener.document.generalForm.scheduleEventAgent)";
}
