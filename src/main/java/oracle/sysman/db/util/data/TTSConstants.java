/*
 * Collects the shared strings and numbers of a transportable tablespace wizard that has a generate
 * branch and an integrate branch. It holds page and controller paths, event names, request bean
 * names, table ids, wizard step indexes, datafile column indexes and option values. Fields of an
 * interface are implicitly public, static and final, so any class that implements it reads them
 * without qualification. Most paths start with TRANSPORT_ROOT, so changing that one string moves
 * every wizard page and controller together. Its log category is "em.jobs.dbclone", not the
 * "em.jobs.datapump" category used by the monitor classes.
 */
package oracle.sysman.db.util.data;

/**
 * To define TTS constants 
 * 
 */

public interface TTSConstants 
{
    //debug switch
    static final boolean DEBUG = false;

    //host target constants
    static final String HOST_TARGET_TYPE = "host";
    static final String DEFAULT_DIR_OBJECT = "EM_TTS_DIR_OBJECT";

    //log category
    static final String LOG_CATEGORY = "em.jobs.dbclone";

    static final String SOURCE_NAME = "source";
    static final String VALUE_NAME = "value";

    /**
     * "event" is the same key that MonitorData and MonitorJobsController put into their URL
     * parameter maps.
     */
    static final String EVENT_NAME = "event";
    static final String PAGE_NAME = "pageName";
    static final String SELECTED = "selected";

    /**
     * Each of these values equals its own field name, so a stored value maps straight back to its
     * constant.
     */
    static final String PLUG_OUT = "PLUG_OUT";
    static final String PLUG_IN = "PLUG_IN";

    static final String GENERATE_TTS = "GENERATE_TTS";
    static final String INTEGRATE_TTS = "INTEGRATE_TTS";

    static final String TRANSPORT_TBS_TYPE = 
	       "transportTablespaceType";

    /**
     * The trailing slash lets each path be formed by appending a bare name, e.g.
     * GENERATE_TTS_CONTROLLER becomes "/database/data/generateTTS".
     */
    static final String TRANSPORT_ROOT = "/database/data/";

    static final String GENERATE_TTS_CONTROLLER = 	 
	       TRANSPORT_ROOT + 
               "generateTTS";
    static final String INTEGRATE_TTS_CONTROLLER = 	 
	       TRANSPORT_ROOT + 
               "integrateTTS";
    /**
     * Kept apart from the page paths; MonitorJobsController builds a full URL as context path +
     * "/console" + page path.
     */
    static final String CONSOLE = "/console"; 
    /**
     * Resolves to "/database/data/tTS", with that exact casing.
     */
    static final String TTS_CONTROLLER = 
                        TRANSPORT_ROOT + 
			"tTS";

    //bean name on the request
    static final String AVAILABLE_TBS_BEAN = "availableTbsTableBean";
    static final String SELECTED_TBS_BEAN = "selectedTbsTableBean";

    /**
     * These event values are lower case and differ from GENERATE_TTS and INTEGRATE_TTS;
     * String.equals is case sensitive, so the two sets cannot be swapped.
     */
    static final String GENERATE_TTS_EVENT = "generatetts";
    static final String INTEGRATE_TTS_EVENT = "integratetts";
    static final String TRANSPORT_EVENT = "tts";
    static final String GOTO_EVENT = "goto";
    static final String TRANSPORT_CONTINUE_EVENT = "transportContinue";
    static final String SUBMIT_GENERATE_JOB_EVENT = "submitGenerateJob";
    static final String SUBMIT_INTEGRATE_JOB_EVENT = "submitIntegrateJob";



   static final String GENERATE_TTS_BEAN = "generateBean";
   static final String INTEGRATE_TTS_BEAN = "integrateBean";

   static final String PROCESSING_BEAN= "processBean";

   /**
    * The same-page variant has its own value, so a handler can tell the two containment checks
    * apart.
    */
   static final String PROCESSING_TYPE_CHECK_CONTAINMENT= "processCheckContainment";
   static final String PROCESSING_TYPE_CHECK_CONTAINMENT_SAME_PAGE= 
			      "processCheckContainmentSamePage";
   static final String PROCESSING_TYPE_READ= "processRead";

   //TTS JSPs.
   //first page, select either generate or integrate first
   static final String TTS_FRONT_LOADER_PAGE = 
			      TRANSPORT_ROOT + 
                              "transportType";


   //TTS generate pages
   static final String SELECT_TABLESPACES_PAGE = 
			      TRANSPORT_ROOT + 
                              "ttsGenerateSelectTablespaces";
   static final String AVAILABLE_TABLESPACES_PAGE = 
			      TRANSPORT_ROOT + 
                              "ttsGenerateAvailTablespaces";
   static final String GENERATE_OPTIONS_PAGE  = 
			      TRANSPORT_ROOT + 
                              "ttsGenerateOptions";
   static final String GENERATE_CONVERSION_PAGE  = 
			      TRANSPORT_ROOT + 
                              "ttsGenerateConversion";
   static final String GENERATE_FILES_PAGE = 
			      TRANSPORT_ROOT + 
                              "ttsGenerateFiles";
   /**
    * Generate and integrate each have their own create-directory page.
    */
   static final String GENERATE_CREATE_DIRECTORY_PAGE = 
			      TRANSPORT_ROOT + 
                              "ttsGenerateCreateDir";

   static final String INTEGRATE_CREATE_DIRECTORY_PAGE = 
			      TRANSPORT_ROOT + 
                              "ttsIntegrateCreateDir";

   static final String GENERATE_SCHEDULE_PAGE  = 
			      TRANSPORT_ROOT + 
                              "ttsGenerateSchedule";
   static final String GENERATE_REVIEW_PAGE  = 
			      TRANSPORT_ROOT + 
                              "ttsGenerateReview";
   static final String GENERATE_JOB_SUCCESS_PAGE = 
			      TRANSPORT_ROOT + 
                              "ttsGenerateStatusSuccess";
   static final String TTS_PROCESSING_PAGE = 
			      TRANSPORT_ROOT + 
                              "ttsProcessing";

   //TTS integrate JSPs
   static final String INTEGRATE_FILES_PAGE = 
			      TRANSPORT_ROOT + 
                              "ttsIntegrateFiles";
   static final String INTEGRATE_DATAFILE_COPY_PAGE = 
			      TRANSPORT_ROOT + 
                              "ttsIntegrateDatafileCopy";

   static final String INTEGRATE_OPTIONS_PAGE  = 
			      TRANSPORT_ROOT + 
                              "ttsIntegrateOptions";
   static final String INTEGRATE_SCHEDULE_PAGE  = 
			      TRANSPORT_ROOT + 
                              "ttsIntegrateSchedule";
   static final String INTEGRATE_REVIEW_PAGE  = 
			      TRANSPORT_ROOT + 
                              "ttsIntegrateReview";
   static final String INTEGRATE_JOB_SUCCESS_PAGE = 
			      TRANSPORT_ROOT + 
                              "ttsIntegrateStatusSuccess";


   //wizard step indexes
   final static String STEP_1_INDEX = "1";
   /**
    * Step indexes are strings, while the navigation limits below are ints, so comparing the two
    * needs a conversion.
    */
   final static String STEP_2_INDEX = "2";
   final static String STEP_3_INDEX = "3";
   final static String STEP_4_INDEX = "4";
   final static String STEP_5_INDEX = "5";
   final static String STEP_6_INDEX = "6";
   final static int INITIAL_NAV_VALUE = 1;
   /**
    * Both branches count from INITIAL_NAV_VALUE 1; generate ends at 6 and integrate at 5, so
    * STEP_6_INDEX lies beyond MAX_NAV_VALUE_INTEGRATE.
    */
   final static int MAX_NAV_VALUE_GENERATE = 6;
   final static int MAX_NAV_VALUE_INTEGRATE = 5;

   //datafile column indexes
   static final int DATAFILE_NAME_INDEX = 0;
   /**
    * Column indexes are zero-based: name at 0, new name at 1, size at 2.
    */
   static final int NEW_DATAFILE_NAME_INDEX = 1;

   static final int DATAFILE_SIZE_INDEX = 2;
   /**
    * Used as 1024 units per kilobyte, e.g. 2097152 / 1024 = 2048.
    */
   static final int SIZE_IN_KB = 1024;

   //popup messaging type
   static final java.lang.String ERROR = "error";
   /**
    * Popup type values are lower case, unlike most option values in this interface.
    */
   static final java.lang.String WARNING = "warning";
   static final java.lang.String INFO = "info";

   /**
    * Containment choices are the upper-case words "FULL" and "SELF".
    */
   static final String FULL_CONTAINMENT = "FULL";
   static final String SELF_CONTAINMENT = "SELF";

   /**
    * Conversion, copy and dump-format choices are stored as short upper-case codes, apart from the
    * mixed-case "POST_10g" and "PRE_10g".
    */
   static final String CONVERT_AT_SOURCE = "SOURCE";
   static final String CONVERT_AT_TARGET = "TARGET";
   static final String COPY_AUTOMATICALLY = "AUTO";
   static final String COPY_MANUALLY = "MANUAL";
   static final String DUMP_FILE_FORMAT_POST_10G = "POST_10g";
   static final String DUMP_FILE_FORMAT_PRE_10G = "PRE_10g";

   
   /**
    * "COPY" and "DO_NOT_COPY" are a separate pair from "AUTO" and "MANUAL" above.
    */
   static final String COPY_DATAFILES = "COPY";
   static final String DO_NOT_COPY_DATAFILES = "DO_NOT_COPY";
   


   /**
    * All event strings in this interface are distinct, so a handler comparing with equals matches
    * at most one of them.
    */
   static final String CHECK_CONTAINMENT_EVENT= "checkContainment";
   static final String ADD_ITEMS_EVENT= "addItems";
   static final String DELETE_ITEMS_EVENT= "deleteItems";
   static final String SELECT_ITEMS_EVENT = "selectItems";
   static final String CANCEL_SELECT_EVENT = "cancelSelect";
   static final String SEARCH_EVENT = "search";
   static final String ADD_DATAFILE_EVENT = "addDatafile";
   static final String DELETE_DATAFILE_EVENT = "deleteDatafile";
   static final String ADD_USER_EVENT = "addUser";
   static final String DELETE_USER_EVENT = "deleteUser";
   static final String POPULATE_FILES_EVENT = "populateFiles";
   static final String POPULATE_DF_DIR_EVENT = "populateDfDir";
   static final String OK_EVENT = "ok";
   static final String REFRESH_EVENT = "refresh";
   static final String NEXT_PAGE = "nextPage";
   static final String PREV_PAGE = "prevPage";



   //table ids for TTS JSPs
   static final String DF_TABLE = "datafilesTableUI";
   /**
    * Every table id here is distinct, so no two tables share an id.
    */
   static final String TABLESPACES_TABLE = "tablespaceTable";
   static final String AVAIL_TABLESPACES_TABLE = "availTablespaceTable";
   static final String SUMMARY_DF_TABLE = "summaryDatafilesTableUI";
   static final String DATAFILE_DEST_TABLE = "convertDatafileTableUI";
   static final String ADD_DATAFILE_TABLE = "addDatafileTableUI";
   static final String USER_MAPPING_TABLE = "userMappingTableUI";
   static final String USER_MAPPING_TABLE_SUMMARY = "summaryUserMappingTableUI";

   /**
    * Upper-case "JOB_NAME", unlike the lower-case job_name parameter read by MonitorDataSQLList.
    */
   static final String TRANSPORT_JOB_NAME = "JOB_NAME";

   //job scheduling choices
   static final String IMMEDIATE = "IMMEDIATE";

   /**
    * Scheduling values equal their field names: "IMMEDIATE" or "LATER".
    */
   static final String LATER = "LATER";

}
