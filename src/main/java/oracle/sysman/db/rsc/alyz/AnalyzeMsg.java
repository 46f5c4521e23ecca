/*
 * Supplies the English text for a multi-step gather-statistics wizard as a ListResourceBundle. It
 * exposes the text in two separate forms. Public String constants can be referenced directly by
 * other classes. The contents table holds key/value pairs that ResourceBundle lookups resolve. The
 * table is grouped by wizard page: introduction, default method, object selection and
 * customization, schedule, review and confirmation. The constants are not entries in the table, so
 * looking one up through the bundle by its field name does not find its value.
 */
package oracle.sysman.db.rsc.alyz;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle builds its key lookup from whatever getContents returns and caches it, so a
 * subclass only has to supply the array. A null key or value in a row makes that load fail with a
 * NullPointerException.
 */
public class AnalyzeMsg extends ListResourceBundle 
{
	
	/**
	 * These are compile-time constants, so Java copies each value into every class that references
	 * it. Changing a value here takes effect in those classes only after they are recompiled too.
	 */
	public static final String COMPUTE = "Compute 100%";
	public static final String DELETE = "Delete";
	public static final String ESTIMATE = "Estimate";
	public static final String SEARCH = "Search";
	public static final String GO = "Go";
	
	//generic table labels
	public static final String SCHEMAS = "Schemas";
	/**
	 * TARGET_DATABASE has the same text as the STEP3_TARGET_PREFIX entry in the contents table,
	 * but the two are independent, so editing one does not change the other.
	 */
	public static final String TABLES = "Tables";
	public static final String INDEXES = "Indexes";
	public static final String TABLE_PARTITIONS = "Table Partitions";
	public static final String INDEX_PARTITIONS = "Index Partitions";
	public static final String TABLE_SUBPARTITIONS = "Table Subpartitions";
	public static final String INDEX_SUBPARTITIONS = "Index Subpartitions";
	public static final String TARGET_DATABASE = "Target Database";

	public static final String ALL_OBJECTS = "All Objects in Database";

	//generic column labels
	public static final String NAME = "Name";
	/**
	 * COLUMNS_TO_ANALYZE and OPTIONS repeat the text of the STEP3E_SCOPE and STEP3E_GATHER_OPTION
	 * table entries rather than reading it from them.
	 */
	public static final String TYPE = "Type";
	public static final String METHOD = "Method";
	public static final String SAMPLING = "Estimate Sampling";
	public static final String COLUMNS_TO_ANALYZE = "Create Histograms for";
	public static final String DEGREE = "Parallel Degree";
	public static final String GRANULARITY = "Granularity";
	public static final String CASCADE = "Cascade";
	public static final String OPTIONS = "Gathering Statistics on Objects";
	
	//generic table labels with and without indentation
	public static final String SORTABLE_DATABASE = "  DATABASE";
	/**
	 * The leading spaces decide the order under String.compareTo, because a space sorts before any
	 * letter. For example, "  TABLE  " against " INDEX  " compares a space with 'I' at the second
	 * character, so TABLE comes first. Sorted this way, the values fall in this order: database,
	 * schema, table, index, table partition, table subpartition, index partition, index
	 * subpartition. Adding or removing a space in any of them reorders the list, even though the
	 * visible word stays the same.
	 */
	public static final String SORTABLE_SCHEMA = "  SCHEMA";
	public static final String SORTABLE_TABLE = "  TABLE  ";
	public static final String SORTABLE_INDEX = " INDEX  ";
	public static final String SORTABLE_TABLE_PART = " TABLE PARTITION";
	public static final String SORTABLE_INDEX_PART = "INDEX PARTITION";
	public static final String SORTABLE_TABLE_SUBPART = " TABLE SUBPARTITION";
	public static final String SORTABLE_INDEX_SUBPART = "INDEX SUBPARTITION";
	
	//options on the gather statistics default page
	public static final String GATHER_AUTO = "Gather Auto";
	/**
	 * These four labels name the gather options offered on the default page. The matching
	 * descriptive sentences are the STEP3E_GATHER_* entries in the table.
	 */
	public static final String GATHER_STALE = "Gather Stale";
	public static final String GATHER_EMPTY = "Gather Empty";
	public static final String GATHER_ALL = "Gather All";
	
	//sampling values
	public static final String ROW = "Row";
	/**
	 * Each of these two words also begins the longer STEP2_ROW_SAMPLING and STEP2_BLOCK_SAMPLING
	 * descriptions, which are held separately in the table.
	 */
	public static final String BLOCK = "Block";

	//types of columns analyzed
	public static final String INDEXED_COLUMNS = "Indexed Columns";
	/**
	 * INDEXED_COLUMNS, HIDDEN_COLUMNS and ALL_COLUMNS have the same text as STEP3E_SCOPE_INDEXED,
	 * STEP3E_SCOPE_HIDDEN and STEP3E_SCOPE_ALL. A text change has to be made in both places to
	 * keep them matching.
	 */
	public static final String HIDDEN_COLUMNS = "Hidden Columns";
	public static final String ALL_COLUMNS = "All Columns";
	public static final String ALL = "All";
	
	//defaults for specific object customizations
	public static final String DEFAULT = "Default";
	/**
	 * PARTITION has the same text as the STEP3A_PARTITION table entry. These values are kept apart
	 * from the table, just like the other constants.
	 */
	public static final String GLOBAL = "Global";
	public static final String PARTITION = "Partition";
	public static final String SUBPARTITION = "Subpartition";	
	
	public static final String YES = "Yes";
	public static final String NO = "No";
	/**
	 * The header ends in two spaces so that text appended after it stays visually separated from
	 * the colon.
	 */
	public static final String OPTIONS_HEADER = "Gather Statistics Options:  ";
	/**
	 * Ends with a space so that a following word can be appended directly. Its text is identical
	 * to the STEP3E_APPLY_SETTINGS_TO_ALL entry in the table, but the two are stored separately.
	 */
	public static final String APPLYTOALL = "Apply the above options to all selected ";

/*==============================================================================
   All String Constants should be defined above.
  ==============================================================================*/

	public Object[][] getContents()
	{
		// Returns the same static array on every call, with no copy made. Because the bundle
		// caches its lookup after the first load, the texts it serves come from the rows as they
		// stood at that load.
		return contents;
	}

	/**
	 * Each row is a two-element {key, text} pair; callers fetch the text with getString using the
	 * key. STEP1_INTRO8 and SUCCESS_WITH_ARGS carry {0} and {1} placeholders in
	 * java.text.MessageFormat form. For example, formatting SUCCESS_WITH_ARGS with 42 as {0} gives
	 * "The Gather Statistics Job 42 has been submitted successfully". Under MessageFormat a single
	 * quote starts quoted text, so apostrophes such as the one in STEP2_INTRO1 must not be added
	 * to a pattern that gets formatted. The spacing inside the *_PART_HEAD values lines up their
	 * column names.
	 */
	static final Object[][] contents =
	{
		/*FOLLOWING:  General UI messages.  ================================================*/
		{ "WIZARD", "Gather Statistics Wizard"},

		/*FOLLOWING:  Introduction Page. ================================================*/
		{ "STEP1", "Introduction" },
		{ "STEP1_HEADER", "Gather Statistics Wizard:  Introduction" },

		{ "STEP1_INTRO1", "The Gather Statistics Wizard will guide you through the process of generating and modifying optimizer statistics. The statistics will be stored in the data dictionary and used by the cost-based optimizer. Up to date statistics can greatly improve the performance of SQL queries against your objects." },
		{ "STEP1_INTRO10i", " For 10i, Oracle recommends you to use automated tasks to generate statistics regularly within maintenance windows. " },
		{ "STEP1_INTRO2", "The gather statistics wizard allows you to:" },
		{ "STEP1_INTRO3", "- Collect Statistics" },
		{ "STEP1_INTRO4", "- Estimate Statistics" },
		{ "STEP1_INTRO5", "- Delete Statistics" },
		{ "STEP1_INTRO6", "First, you will be asked to specify the default options to collect statistics. Then, you can select the objects and customize the options to generate statistics. Finally, you can review your input and start or schedule the gather statistic task." },
		{ "STEP1_INTRO7", "This wizard should only be used for cases where automated tasks are inappropriate or disabled.  For example, you may want to gather statistics immediately, or your automated task failed to execute within a maintenance window, or you want to customize options to gather statistics." },
		{ "STEP1_INTRO8", "Gather statistics automated task is {0} for {1}" },
		{ "STEP1_AUTOMATED", "Automated Tasks" },
		{ "ENABLED", "enabled" },
		{ "DISABLED", "disabled" },

		{ "INVALID_SCHEMA", "Invalid Schema chosen" },
		{ "SYS_SYSTEM_RESTRICTED", "Objects in the SYS and SYSTEM schema cannot have statistics gathered on them." },
		{ "SYS", "SYS" },
		{ "SYSTEM", "SYSTEM" },

		/*FOLLOWING:  Default Method Page. ================================================*/
		{ "STEP2", "Default Method" },
		{ "STEP2_HEADER", "Gather Statistics Wizard:  Default Method" },

		{ "STEP2_INTRO1", "The method you've specified here will be used as default method for all selected objects.  The statistics will be stored in the data dictionary and used by the cost-based optimizer." },
		{ "STEP2_INTRO2", "Which one of the following methods would you like to choose?" },
		{ "STEP2_DEFAULT_OPTION1", "Compute statistics based on all the rows of the selected objects" },
		{ "STEP2_DEFAULT_OPTION2", "Estimate statistics based on some of the rows of the selected objects.  This method is faster but the statistic is less accurate." },
		{ "STEP2_DEFAULT_OPTION3", "Delete statistics" },
		{ "STEP2_DEFAULT_ESTIMATE", "Default Estimate (%) " },
		{ "STEP2_ESTIMATE_DEFAULTED", "Default - Oracle determines the best sample size for good statistics" },
		{ "STEP2_ESTIMATE_DEFINED", "Percentage" },
		{ "STEP2_ESTIMATE", "Estimate Percentage" },
		{ "STEP2_ROW_SAMPLING", "Row Sample - More accurate but may need to process more data" },
		{ "STEP2_BLOCK_SAMPLING", "Block Sample - More efficient if the data is randomly distributed on disk" },
		{ "STEP2_WARNING", "Going back to the default settings will result in those settings being propagated to all objects selected for analysis." },

		/*FOLLOWING:  Table Selection Page. ================================================*/
		{ "STEP3_TABLE_SELECTION", "Click to select an Object" },
		{ "STEP3_LIST", "List of Objects" },

		/*FOLLOWING:  Object Selection Page. ================================================*/
		{ "STEP3A", "Object Selection" },
		{ "STEP3A_SCHEMA_HEADER", "Search and Select:  Schemas" },
		{ "STEP3A_TABLE_HEADER", "Search and Select:  Tables" },
		{ "STEP3A_INDEX_HEADER", "Search and Select:  Indexes" },
		{ "STEP3A_TBLPART_HEADER", "Search and Select:  Table Partitions" },
		{ "STEP3A_NDXPART_HEADER", "Search and Select:  Index Partitions" },
		{ "STEP3A_PARTITION", "Partition" },
		{ "STEP3A_SCHEMAS", "Enter all or part of a schema name to filter schemas displayed in the result set below and select those from which statistics will be gathered." },
		{ "STEP3A_TABLES", "Enter all or part of a schema name and/or table name to filter tables displayed in the result set below and select those from which statistics will be gathered." },
		{ "STEP3A_INDEXES", "Enter all or part of a schema name and/or index name to filter indexes displayed in the result set below and select those from which statistics will be gathered." },
		{ "STEP3A_TABLE_PART", "Enter all or part of a schema name, the partitioned table name and/or partition name to filter partitions displayed in the result set below and select those from which statistics will be gathered." },
		{ "STEP3A_INDEX_PART", "Enter all or part of a schema name, partioned index name, and/or the partition name to filter partitions displayed in the result set below and select those from which statistics will be gathered." },
		{ "STEP3A_TABLE_PART_HEAD", "Schema                              Table                              Partition" },
		{ "STEP3A_INDEX_PART_HEAD", "Schema                              Index                              Partition" },
		{ "STEP3A_TIP", "Objects belonging to SYS or SYSTEM and those already selected on the Object Selection page will be excluded from the table above." },
		
		/*FOLLOWING:  Object Customization Page. ================================================*/
		{ "STEP3E", "Object Customization" },
		{ "STEP3E_INTRODUCTION", "The process by which statistics are gathered on the following object can be customized via these settings." },
		{ "STEP3E_OWNER", "Owner" },
		{ "STEP3E_NAME", "Name" },
		{ "STEP3E_TYPE", "Object Type" },
		{ "STEP3E_METHOD", "Method" },
		{ "STEP3E_PERCENTAGE", "Percentage (%)" },
		{ "STEP3E_PERCENTAGE_SUFFIX", "applies only when using estimate method.  If no percentage is given for the estimate method, the default estimate is assumed." },
		{ "STEP3E_SAMPLING", "Sample Method" },
		{ "STEP3E_SCOPE", "Create Histograms for" },
		{ "STEP3E_SCOPE_ALL", "All Columns" },
		{ "STEP3E_SCOPE_INDEXED", "Indexed Columns" },
		{ "STEP3E_SCOPE_HIDDEN", "Hidden Columns" },
		{ "STEP3E_IN_PARALLEL", "Gather statistics in Parallel" },
		{ "STEP3E_DEGREE", "Degree of Parallelism" },
		{ "STEP3E_GRANULARITY", "Granularity" },
		{ "STEP3E_CASCADE_OPTION", "Cascade - gather statistics on indexes too" },
		{ "STEP3E_GATHER_METHOD", "Gather Statistics Method" },
		{ "STEP3E_GATHER_OPTION", "Gathering Statistics on Objects" },
		{ "STEP3E_ADVANCED_OPTION", "Options" },
		{ "STEP3E_GATHER_AUTO", "Default - Oracle determines which objects needs new statistics " },
		{ "STEP3E_GATHER_STALE", "Objects with stale statistics " },
		{ "STEP3E_GATHER_EMPTY", "Objects without statistics " },
		{ "STEP3E_GATHER_SCHEMA", "All objects belonging to this schema " },
		{ "STEP3E_GATHER_DATABASE", "All objects belonging to this database " },
		{ "STEP3E_APPLY_SETTINGS_TO_ALL", "Apply the above options to all selected " },
		{ "STEP3E_DEGREE_DEFAULTED", "Default" },
		{ "STEP3E_DEGREE_DEFINED", "Degree" },
		{ "STEP3E_DEGREE_UNCHANGED", "Degree unchanged" },
		{ "STEP3E_DEGREE_WARNING", "Degree is a percentage and must be between 0 and 100." },
		{ "STEP3E_PERCENTAGE_UNCHANGED", "Percentage unchanged" },
		{ "STEP3E_PERCENTAGE_WARNING", "A percentage must be between 0 and 100." },

		/*FOLLOWING:  Object Selection Page. ================================================*/
		{ "STEP3", "Object Selection" },
		{ "STEP3_HEADER", "Gather Statistics Wizard:  Object Selection" },
		{ "STEP3_OBJECT_TYPES", "Object Types" },
		{ "STEP3_OPTIONS", "Options" },
		{ "STEP3_REMOVE", "Remove" },
		{ "STEP3_TARGET_PREFIX", "Target Database" },
		{ "STEP3_TARGET_SUFFIX", "(added to beginning of list.)" },

		{ "STEP3_INTRO1", "The gather statistics wizard allows you to gather statistics for database, schemas, tables, indexes, and their associated partitions." },
		{ "STEP3_INTRO2", "Which objects would you like to gather statistics on?" },
		{ "STEP3_HELP", "If you select the target database (shown below), statistics will be gathered for all the tables and indexes in that database. If you select a schema within the target database, statistics will be gathered for all the tables and indexes belonging to that schema.  Statistics may also be gathered on a per table or per index basis, effectively overriding any settings on these objects' parent schemas or database." },
		{ "STEP3_EDIT", "Options " },
		{ "STEP3_NO_OBJECTS", "Please select an object to gather statistics on." },

		/*FOLLOWING:  Schedule Page. ================================================*/
		{ "STEP4", "Schedule" },
		{ "STEP4_HEADER", "Gather Statistics Wizard: Schedule Analysis" },
		{ "STEP4_INTRO1", "You can gather statistics immediately or at a specified time.  When submitted to the job system, this job will be identified by the following Job ID." },
		{ "STEP4_INTRO2", "Provide a username and password to the machine on which this job is to be run." },
		{ "STEP4_TASK_ID", "Job ID" },
		{ "STEP4_RUN_IMMEDIATELY", "Run Immediately" },
		{ "STEP4_SCHEDULE_IN_NEXT_MAINTENANCE", "Schedule in next maintenance" },
		{ "STEP4_SCHEDULE_ON", "Schedule To Start at" },
		{ "STARTTIME", "Start Time" },
		{ "STARTDATE", "Start Date" },
		{ "STEP4_WINDOW", "window" },
		{ "STEP4_USERNAME", "Username" },
		{ "STEP4_PASSWORD", "Password" },
		{ "STEP4_HOST_CREDENTIALS", "Host Credentials" },
		{ "STEP4_SCHEDULE", "Schedule" },
		{ "STEP4_CREDENTIALS_USER_REQUIRED", "The Username field is required" },
		{ "STEP4_CREDENTIALS_PASSWORD_REQUIRED", "The Password field is required" },
		{ "STEP4_CREDENTIALS_REQUIRED", "The Username and Password fields are required" },
		{ "STEP4_REQUIRED_MISSING", "Required Fields Missing" },

		/*FOLLOWING:  Review Page. ================================================*/
		{ "STEP5", "Review" },
		{ "STEP5_INTRO1", "Review the following for accuracy and make changes as necessary:" },
		{ "STEP5_EXECUTION_TIME", "Execution Time" },
		{ "STEP5_INTRO2", "Generated SQL for gathering statistics"},
		{ "STEP5_HEADER", "Gather Statistics Wizard:  Review" },
		{ "STEP5_IMMEDIATELY", "Immediately" },
		{ "STEP5_RUN_NOW", "Finish" },
		{ "STEP5_RUN_LATER", "Submit" },


		/*FOLLOWING:  Verification Page. ================================================*/
		{ "STEP6_HEADER", "Gather Statistics Wizard:  Confirmation" },
		{ "STEP6_INTRO1", "The Gather Statistics task has been scheduled." },
		{ "SUCCESS_WITH_ARGS", "The Gather Statistics Job {0} has been submitted successfully" },
	};
}
