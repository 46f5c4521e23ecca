/*
 * Supplies the English text for the segment advisor screens as a java.util.ListResourceBundle.
 * Each message is a package-visible String constant, and the static contents table pairs a quoted
 * lookup key with each constant. ResourceBundle calls getContents, receives that table, and
 * afterwards answers getString lookups by key alone. The key is the quoted string in the table
 * row, not the field name, so same-package code can either read a field directly or go through the
 * bundle. Messages holding {0} expect one argument when the text is formatted.
 */
package oracle.sysman.db.rsc.shrinkAdv;

import java.util.ListResourceBundle;

/**
 * Must stay public with its implicit public no-argument constructor, because
 * ResourceBundle.getBundle instantiates bundle classes reflectively. Classes in the same package
 * named with a locale suffix, such as ShrinkAdvMsg_fr, use this class as their parent, so a key
 * they lack resolves to the English text here.
 */
public class ShrinkAdvMsg extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this the first time it must resolve a key and builds its own
   * key-to-value map from the rows it gets back. That is why lookups cost a map probe rather than
   * a scan. It returns the same static array on every call, with no copy made.
   */
  public Object[][] getContents()
  {
    // Each row of contents is a two-element array: the String key first, the message second. While
    // loading, ListResourceBundle throws NullPointerException on a row whose key or value is null.
    // A getString call for a key found in no row, here or in a parent, ends in
    // MissingResourceException.
    return contents;
  }

  /** 
   * Wizard Tab Labels
   *
   **/
  static final String TRAIN_START     = "Scope";
  /**
   * Like every field here, this is a compile-time constant. Classes in this package that name the
   * field directly get the text copied in by the compiler, so they must be recompiled after an
   * edit, while lookups through the bundle see the new text at once.
   */
  static final String TRAIN_OBJECTS   = "Objects";
  /**
   * Renaming one of these fields forces a matching edit to its row in contents, which refers to it
   * by name. The quoted key in that row stays as it was, so lookups by key keep working.
   */
  static final String TRAIN_OPTIONS   = "Options";
  /**
   * Tab labels are short single words, and each has its own key, so a translation can change one
   * tab without touching the others.
   */
  static final String TRAIN_SCHEDULE  = "Schedule";
  /**
   * Review is also the word used inside REVIEW_HEADER, which is a separate constant. Changing this
   * label does not change that header text.
   */
  static final String TRAIN_REVIEW    = "Review";  
  /**
   * TRAIN_TYPE, COLUMN_TYPE and TYPE all hold the text Type, but they are three keys. Editing or
   * translating one leaves the other two unchanged.
   */
  static final String TRAIN_TYPE      = "Type";  

  /*  Exception */
  final static String EXCEPTION = "Exception: {0}";

  /** 
   * Scope Page Labels
   **/

  final static String START_HEADER_BC               = "Segment Advisor: Scope";
  /**
   * Sits beside START_HEADER_BC as a second heading for the same first step. Both begin with the
   * same "Segment Advisor:" prefix used by the other step headers, so keep that prefix if the
   * wording changes.
   */
  final static String START_HEADER_LAUNCH_CONTEXT   = "Segment Advisor: Advisor Mode";
  /**
   * Plain sentence with no argument slot. It names both kinds of scope, individual schema objects
   * and whole tablespaces, which the two labels below give as choices.
   */
  final static String START_ADVICE_FOR              = "You can get advice on shrinking segments for individual schema objects or entire tablespaces.";
  /**
   * SCOPE_TABLESPACES, SCOPE_SCHEMAS and SCOPE_DATABASE are three sibling choice labels. Their
   * rows in contents use keys spelled exactly like the fields.
   */
  final static String SCOPE_TABLESPACES             = "Tablespaces";
  /**
   * Uses the words Schema Objects, matching the SELECT_OBJECTS_SCHEMA_OBJECTS_HEADER text, so the
   * scope choice and the later header read alike.
   */
  final static String SCOPE_SCHEMAS                 = "Schema Objects";
  /**
   * Third scope choice. Its text also appears inside RECOMMENDATIONS_DATABASE_TASK as "entire
   * database", written in lower case there.
   */
  final static String SCOPE_DATABASE                = "Database";
  /**
   * The word Limited in parentheses is what SCOPE_DETAILED_BRIEF_DESC calls "limited mode". Keep
   * the two in step if either is reworded.
   */
  final static String ADVISOR_PARAMETER_BRIEF       = "Analysis Based on Available Statistics (Limited)";
  /**
   * States a 30-second bound. MIN_TO_COMPLETE repeats the same 30 seconds, so the two texts only
   * agree while both are edited together.
   */
  final static String ADVISOR_PARAMETER_BRIEF_HINT  = "The analysis will finish within 30 seconds. Due to the time limitation, the advisor may not be able to finish evaluating all segments.";
  /**
   * Second hint for the brief mode, kept under its own key. It adds the rule that, without
   * statistics, this mode produces no recommendations.
   */
  final static String ADVISOR_PARAMETER_BRIEF_HINT2 = "The analysis will be based on statistics collected on the segment. In the absence of statistics, no recommendations will be generated.";
  /**
   * The word Comprehensive in parentheses matches the "comprehensive mode" wording of
   * SCOPE_DETAILED_BRIEF_DESC.
   */
  final static String ADVISOR_PARAMETER_DETAILED    = "Complete Analysis of All Segments (Comprehensive)";
  /**
   * This variant says the analysis will be scheduled as a job, and
   * ADVISOR_PARAMETER_DETAILED_HINT2 drops that clause. The caller picks whichever key fits.
   */
  final static String ADVISOR_PARAMETER_DETAILED_HINT = "The advisor will sample selected objects as needed, and generate more complete recommendations. The analysis may take a long time to finish and will be scheduled as a job.";  
  /**
   * Same advice as ADVISOR_PARAMETER_DETAILED_HINT, but led by the no-statistics case and without
   * any mention of a job.
   */
  final static String ADVISOR_PARAMETER_DETAILED_HINT2 = "In the absence of available statistics, the advisor will sample selected objects as needed, and generate more complete recommendations. The analysis may take a long time to finish.";
  /**
   * One sentence for each mode, in the order comprehensive then limited. It repeats the lower-case
   * mode words from the two parameter labels above.
   */
  final static String SCOPE_DETAILED_BRIEF_DESC     = "In comprehensive mode, the advisor samples selected objects as needed, and generates more complete recommendations. In limited mode, the advisor makes a quick recommendation using available statistics.";
  /**
   * Single-word heading. The text is the same as no other key here, so no other label shares this
   * edit.
   */
  final static String SCOPE_OVERVIEW                = "Overview";
  /**
   * Ends with a trailing space. If another string is appended directly after it, the space keeps
   * the two sentences apart.
   */
  final static String SCOPE_OVERVIEW_P1             = "The segment advisor determines whether objects have unused space that can be released, taking estimated future space requirements into consideration. The estimated future space calculation is based on historical trends. ";
  /**
   * Three literals joined by + that the compiler folds into one constant. The spaces at the ends
   * of the first two pieces are what separate "taking" from "estimated" and "is" from "based". The
   * result is P1's text plus one sentence on row chaining.
   */
  final static String SCOPE_OVERVIEW_P2             = "The segment advisor determines whether objects have unused space that can be released, taking " +
                                                      "estimated future space requirements into consideration. The estimated future space calculation is " +
                                                      "based on historical trends. It also detects row chaining issues for segments.";        
  /**
   * Has no {0} slot. Whatever the closing "here" should point to has to be supplied next to the
   * message rather than inside it.
   */
  final static String SCOPE_INFO1                   = "The automated segment analysis task for the entire database is enabled. It will evaluate all segments based on DML activity and historic data. Running this wizard is only necessary if you want to evaluate specific objects in the Comprehensive mode. The most recent findings is at here.";
  /**
   * Text that recommends enabling the automated analysis. Its final sentence repeats the last
   * sentence of SCOPE_INFO1 word for word.
   */
  final static String SCOPE_INFO2                   = "Oracle recommends you enable the Automated Segment analysis and you will get Segment Advice updates daily. It will evaluate all segments based on DML activity and historic data."; 
  
  /** 
   * Objects Page Labels
   **/

   
  final static String ADD                           = "Add";
  /**
   * Paired with ADD as the two list actions. Both are short verbs under their own keys.
   */
  final static String DELETE                        = "Delete";
  /**
   * Both tablespace headers and both schema-object headers follow the pattern "Segment Advisor: X"
   * and "X: Add". Keep the pattern if one of them changes.
   */
  final static String SELECT_OBJECTS_TABLESPACES_HEADER      = "Segment Advisor: Tablespaces";
  /**
   * The add-page variant of the tablespace header. It puts the object kind first and the action
   * after the colon.
   */
  final static String SELECT_OBJECTS_TABLESPACES_ADD_HEADER  = "Tablespaces: Add";
  /**
   * Object-list heading for the schema-object scope. Its wording matches SCOPE_SCHEMAS.
   */
  final static String SELECT_OBJECTS_SCHEMA_OBJECTS_HEADER   = "Segment Advisor: Schema Objects";
  /**
   * Add-page heading for schema objects, built the same way as
   * SELECT_OBJECTS_TABLESPACES_ADD_HEADER.
   */
  final static String SELECT_OBJECTS_SCHEMA_OBJECTS_ADD_HEADER = "Schema Objects: Add";
  /**
   * {0} appears twice, and both slots take the same first argument. Formatting with 500 gives
   * "greater than 500. Only the first 500 rows are displayed." The literal ends in a space, which
   * stays in the formatted result.
   */
  final static String RESULTSET_SIZE_EXCEEDED       = "The number of rows returned by the search is greater than {0}. "
	                                                    + "Only the first {0} rows are displayed. Please narrow your filter "
                                                      + "criteria and search again. ";
  /**
   * Heading over the two alternative texts AUTO_JOB_INFO_ENABLED and AUTO_JOB_INFO_DISABLED.
   */
  final static String AUTO_JOB_INFO_HDR             = "Automatic Segment Advisor Information";
  /**
   * Text for the enabled state. It ends by pointing to a link below, and the link itself is not
   * part of the message.
   */
  final static String AUTO_JOB_INFO_ENABLED         = "Beginning in Oracle Database 10.2, Oracle provides an "
                                                      + "Automatic Segment Advisor job which automatically "
                                                      + "detects segment issues. Any segment issues that have already "
                                                      + "been detected can be viewed using the link below.";
  /**
   * Text for the disabled state, joined from four pieces. The double spaces after the periods are
   * inside the literals, so they reach the screen unchanged.
   */
  final static String AUTO_JOB_INFO_DISABLED        = "Beginning in Oracle Database 10.2, Oracle provides an "
                                                      + "Automatic Segment Advisor job which automatically "
                                                      + "detects segment issues.  The advisor job is currently disabled.  "
                                                      + "Oracle recommends that the advisor job be enabled using the link below.";
  /**
   * Contains the job name AUTO_SPACE_ADVISOR_JOB literally. ACTION_AUTO_JOB repeats that name, so
   * both must change together if it changes.
   */
  final static String AUTO_TASK_STATUS              = "AUTO_SPACE_ADVISOR_JOB Status";
  /**
   * Capitalised Enabled and Disabled for standalone status values. RECOMMENDATIONS_ENABLED and
   * RECOMMENDATIONS_DISABLED hold lower-case forms for use mid-sentence.
   */
  final static String AUTOMATED_TASK_ENABLED     = "Enabled";
  /**
   * Second value of the status pair. There is no third state text, so any other status needs a new
   * key.
   */
  final static String AUTOMATED_TASK_DISABLED    = "Disabled";

  // Tablespaces

  
  final static String TS_ADD_TABLESPACE_INSTR       = "Add tablespaces to be checked by the Segment Advisor.";
  /**
   * Empty-list text for tablespaces. It has no trailing period, unlike the instruction sentence
   * above it.
   */
  final static String TS_NO_TABLESPACES             = "No tablespaces selected for analysis";
  /**
   * Table caption rather than visible heading text. It is kept distinct from the TABLESPACE column
   * label.
   */
  final static String TABLESPACES_TABLE             = "List of Tablespaces";

  // Schema Objects

  
  final static String SCHEMA_ADD_OBJECTS_INSTR      = "Add schema objects to be checked by the Segment Advisor.";
  /**
   * Empty-list text for schema objects, written the same way as TS_NO_TABLESPACES.
   */
  final static String SCHEMA_NO_OBJECTS             = "No schema objects selected for analysis";
  /**
   * Separates the state where no search has run from SCHEMA_NO_ITEMS_FOUND, where a search ran and
   * matched nothing.
   */
  final static String SCHEMA_NO_SEARCH              = "No search conducted";
  /**
   * Text for a search that ran and matched nothing. Compare SCHEMA_NO_SEARCH for the state before
   * any search.
   */
  final static String SCHEMA_NO_ITEMS_FOUND         = "No items found";

  // Schemas

  
  final static String SCHEMAS_ADD_SCHEMA_INSTR      = "Click Add to add schemas to be checked by the Segment Advisor.";
  /**
   * Schema counterpart of TS_NO_TABLESPACES. Its wording differs from NO_SCHEMAS, which describes
   * an empty search rather than an empty selection.
   */
  final static String SCHEMA_NO_SCHEMAS             = "No schemas selected for analysis";
  /**
   * SCOPE_SHOW_OPTIONS and SCOPE_HIDE_OPTIONS form a toggle pair that differs only in the first
   * word.
   */
  final static String SCOPE_SHOW_OPTIONS            = "Show Advanced Options";  
  /**
   * Opposite state of the toggle. It keeps the same "Advanced Options" wording as
   * ADVANCED_OPTIONS.
   */
  final static String SCOPE_HIDE_OPTIONS            = "Hide Advanced Options";  
  /**
   * Shared button text. Select pages use "click Go" in their instructions instead, so this word
   * does not appear in those sentences.
   */
  final static String SEARCH                        = "Search";
  /**
   * One of several keys whose text is just Tablespace (also TABLESPACE_LOV, TABLESPACE_TYPE and
   * RECOMMENDATIONS_TS). Each changes independently.
   */
  final static String TABLESPACE                    = "Tablespace";
  /**
   * Heading for available tablespaces. AVAIL_SCHEMA_OBJECTS uses the plainer word Results for the
   * schema side.
   */
  final static String AVAIL_TABLESPACE_OBJECTS      = "Available Tablespaces";
  /**
   * Generic Results caption for the schema search table. Its key name stays as it is, whatever the
   * text says.
   */
  final static String AVAIL_SCHEMA_OBJECTS          = "Results";
 
  // Search and Select: Tablespace Page
 
  
  final static String SEARCH_SEL_TBSPC_HDR      = "Search and Select: Tablespace";
  /**
   * Same text as SELECT_TABLESPACE_INSTR except the final plural. The matching headers
   * SEARCH_SEL_TBSPC_HDR and HDR_SEARCH_SEL_TABLESPACE are likewise identical but separate keys.
   */
  final static String SELECT_TBSPC_INSTR        = "To find a tablespace, enter all or part of the name in the search "
                                                  + "field, then click Go. To see a list of all tablespaces, clear the field "
                                                  + "and click Go.";
  /**
   * Column headings. COLUMN_SIZE and COLUMN_USED state megabytes and COLUMN_USED_PERCENT states a
   * percentage, so the figures placed under them must be in those units.
   */
  final static String COLUMN_NAME               = "Name";
  /**
   * Holds the text Type, like TYPE and TRAIN_TYPE, under its own key.
   */
  final static String COLUMN_TYPE               = "Type";
  /**
   * Heading for the column whose values DICTIONARY_TABLESPACE and LOCAL_TABLESPACE name.
   */
  final static String COLUMN_EXTENT_MANAGEMENT  = "Extent Management";
  /**
   * Megabytes, matching SIZE and RECOMMENDATIONS_SIZE, which also say (MB).
   */
  final static String COLUMN_SIZE               = "Size (MB)";
  /**
   * Used amount in megabytes. The percent form follows as a separate column.
   */
  final static String COLUMN_USED               = "Used (MB)";
  /**
   * Percentage heading. The value shown under it is whatever share of the total the page computes,
   * with the % sign carried in the heading rather than the value.
   */
  final static String COLUMN_USED_PERCENT       = "Used (%)";

  // Add Tablespaces Page
     
  final static String TS_ADD_OK_NO_ROWS_ERROR  = "No tablespace objects have been selected to add to the list of objects.  " +
                                                 "Specify search criteria, click Search and select objects in the table.";
  /**
   * Hover or accessibility text for a row selector, parallel to SELECT_SCHEMA and
   * SELECT_RECOMMENDATION.
   */
  final static String SELECT_TABLESPACE         =  "Click to select a Tablespace";    
  /**
   * Upper-case values naming the two extent management kinds that the COLUMN_EXTENT_MANAGEMENT
   * heading labels.
   */
  final static String DICTIONARY_TABLESPACE     =  "DICTIONARY";
  /**
   * Second extent management value, in capitals like DICTIONARY_TABLESPACE.
   */
  final static String LOCAL_TABLESPACE          =  "LOCAL";
  /**
   * States that tablespaces with manual segment space management cannot be chosen.
   * RELATED_SEGS_TIP words a similar rule in terms of dictionary-managed tablespaces.
   */
  final static String TABLESPACE_TYPE_TIP       =  "Manual segment space managed tablespaces cannot be selected to shrink.";

  // Search: Schema Object Page

  final static String TYPE                      = "Type";  
  /**
   * Catch-all entry for a type filter, set beside the singular type names that follow.
   */
  final static String ALL_TYPES                 = "All Types";
  /**
   * Segment type names in the singular. The field names stay plural as written.
   */
  final static String TABLES                    = "Table";
  /**
   * Index type label. Its partition and subpartition forms follow with the word appended.
   */
  final static String INDEXES                   = "Index";
  /**
   * Built as the base type plus Partition. The subpartition forms use the lower-case word
   * Subpartition.
   */
  final static String TABLE_PARTS               = "Table Partition";  
  /**
   * Same pattern as TABLE_PARTS, applied to indexes.
   */
  final static String INDEX_PARTS               = "Index Partition";  
  /**
   * Table subpartition label. Note the single word Subpartition, not Sub Partition.
   */
  final static String TABLE_SUB_PARTS           = "Table Subpartition";  
  /**
   * Index subpartition label, matching the form of TABLE_SUB_PARTS.
   */
  final static String INDEX_SUB_PARTS           = "Index Subpartition";
  /**
   * Keeps the acronym IOT unexpanded in the text. IOT_OVERFLOW_PART adds Partition.
   */
  final static String IOT_OVERFLOW              = "IOT Overflow";  
  /**
   * Partition form of the overflow label.
   */
  final static String IOT_OVERFLOW_PART         = "IOT Overflow Partition";
  /**
   * Lob is written in mixed case here and in the three labels below.
   */
  final static String LOBINDEX                  = "Lob Index";  
  /**
   * Holds just Lob. The longer Lob Partition and Lob Subpartition follow.
   */
  final static String LOBSEGMENT                = "Lob";  
  /**
   * Lob partition label, following the same suffix pattern as the table and index types.
   */
  final static String LOB_PARTITION             = "Lob Partition";
  /**
   * Lob subpartition label, following the same pattern.
   */
  final static String LOB_SUBPARTITION          = "Lob Subpartition";
  /**
   * Column heading Schema. RECOMMENDATIONS_SCHEMA and SCHEMA_LOV hold the same word under their
   * own keys.
   */
  final static String SCHEMA                    = "Schema";
  /**
   * The text is Object, not Name. COLUMN_NAME covers the Name heading.
   */
  final static String OBJECT_NAME               = "Object";
  /**
   * Segment column heading, with the same text as RECOMMENDATIONS_OBJECT.
   */
  final static String SEGMENT_NAME              = "Segment";
  /**
   * Partition and SUBPARTITION_NAME headings. They are empty-capable columns, since
   * non-partitioned objects have no partition name to show.
   */
  final static String PARTITION_NAME            = "Partition";
  /**
   * Subpartition heading, paired with PARTITION_NAME.
   */
  final static String SUBPARTITION_NAME         = "Subpartition";
  /**
   * Same text as COLUMN_SIZE but a separate key, so each table's heading can be changed alone.
   */
  final static String SIZE                      = "Size (MB)";
  /**
   * Heading for a yes/no column. YES and NO supply the cell text.
   */
  final static String PARTITIONED               = "Partitioned";
  /**
   * Row-selector text for schemas, parallel to SELECT_TABLESPACE.
   */
  final static String SELECT_SCHEMA             = "Click to select a Schema";    

  // Add Schema Objects Page

   
  final static String SCHEMA_ADD_OK_NO_ROWS_ERROR  = "No schema objects have been selected to add to the list of objects.  " +
                                                 "Specify search criteria, click Search and select objects in the table.";
  /**
   * SCHEMA_ADD_OK_NO_ROWS_ERROR just above and TS_ADD_OK_NO_ROWS_ERROR differ only in the object
   * kind they name, and both end with the same search instruction.
   */
  final static String SCHEMA_OBJECTS_TABLE      = "List of Schema Objects";
  
  // Search and Select: Schema Page

  
  final static String HDR_SEARCH_SEL_SCHEMA      = "Search and Select: Schema";
  /**
   * Joined from three pieces. The spaces at the end of the first two pieces keep "search" and
   * "field", and "the" and "field", apart.
   */
  final static String SELECT_SCHEMA_INSTR        = "To find a schema, enter all or part of the name in the search "+
	                                                 "field, then click Go. To see a list of all schemas, clear the " +
	           				                                     "field and click Go.";
  /**
   * Label for a schema list of values, with the same word as SCHEMA but a separate key.
   */
  final static String SCHEMA_LOV                 = "Schema";
  /**
   * Empty-result text for a schema search. Schemas is capitalised here, while NO_TABLESPACES uses
   * lower case.
   */
  final static String NO_SCHEMAS                 = "No Schemas found";
  
  // Search and Select: Tablespace Page

  final static String HDR_SEARCH_SEL_TABLESPACE  = "Search and Select: Tablespace";
  /**
   * Joined the same way as SELECT_SCHEMA_INSTR, with the spaces at piece ends doing the
   * separating.
   */
  final static String SELECT_TABLESPACE_INSTR    = "To find a tablespace, enter all or part of the name in the search "+
	                                                 "field, then click Go. To see a list of all tablespace, clear the " +
	           				                                     "field and click Go.";
  /**
   * Tablespace list-of-values label, in parallel with SCHEMA_LOV.
   */
  final static String TABLESPACE_LOV             =  "Tablespace";
  /**
   * Empty-result text for a tablespace search.
   */
  final static String NO_TABLESPACES             = "No tablespaces found";

  /** 
   * Options Page Labels
   **/
  final static String OPTIONS_HEADER            = "Segment Advisor: Options";
  /**
   * Same text as ADVISOR_MODE under another key.
   */
  final static String ADVISOR_PARAMETERS        = "Advisor Mode";
  /**
   * Short descriptions of the two modes, matching the longer hints on the scope step.
   */
  final static String ADVISOR_PARAMETER_BRIEF_DESC = "Advisor will make quick recommendations based on available statistics.";
  /**
   * Comprehensive-mode description, with the same content as ADVISOR_PARAMETER_DETAILED_HINT minus
   * the job clause.
   */
  final static String ADVISOR_PARAMETER_DETAILED_DESC = "Advisor will sample the selected objects directly as needed, generating more complete recommendations.";
  /**
   * Ends with a trailing space, so text appended directly after it, such as a unit, stays one
   * space apart.
   */
  final static String TIME_LIMIT                = "Time Limit for Analysis ";
  /**
   * Label that carries its unit, minutes, inside the text.
   */
  final static String TIME_LIMIT_SEC            = "Time Limit for Analysis (mins)";
  /**
   * TIME_LIMIT_LIMITED and TIME_LIMIT_UNLIMITED are the two choice labels. TIME_LIMIT_LIMITED_SECS
   * labels the minutes field that belongs to the limited choice.
   */
  final static String TIME_LIMIT_LIMITED        = "Limited";
  /**
   * Field label. The value entered beside it is read as minutes, according to the text.
   */
  final static String TIME_LIMIT_LIMITED_SECS   = "Time Limit (mins)";
  /**
   * The other choice of the limited/unlimited pair.
   */
  final static String TIME_LIMIT_UNLIMITED      = "Unlimited";
  /**
   * Counts days. MSG_RETENTION_RESULT_NAN states the accepted range for this value.
   */
  final static String RETAIN_ADVISOR_RESULTS    = "Advisory Results Retention (days)";  
  /**
   * Warning sentence with no argument. It stands apart from the option labels around it.
   */
  final static String SHRINK_OFFLINE            = "The shrink operation has a short phase during which queries on the objects could be disrupted.";    
  /**
   * Same words as the show/hide toggle labels after their first word.
   */
  final static String ADVANCED_OPTIONS          = "Advanced Options";  
  /**
   * Section heading with no argument.
   */
  final static String IMPLEMENTATION_OPTION     = "Implementation Options";
  /**
   * Text for an empty time limit. MSG_TIME_LIMIT_NAN covers a value that was entered but is out of
   * range.
   */
  final static String MSG_NO_TIME_LIMIT          = "A time limit has not been specified.";
  /**
   * States the accepted range as a number greater than 0, so 0 and negatives fall outside it. Any
   * check that raises this message should use the same bound.
   */
  final static String MSG_TIME_LIMIT_NAN         = "Time limit should be a number greater than 0";
  /**
   * Same range rule as MSG_TIME_LIMIT_NAN, applied to the retention value in days.
   */
  final static String MSG_RETENTION_RESULT_NAN  = "The Advisory Results Retention should be a number greater than 0";
  
  /** 
   * Schedule and Review Page Labels
   **/
  final static String SCHED_JOB_INFO_HDR        = "Job Information";
  /**
   * Same text as TASK_INFO_HDR under a different key.
   */
  final static String SCHED_TASK_INFO_HDR       = "Task Information";
  /**
   * Step header that follows the "Segment Advisor: X" pattern of the other steps.
   */
  final static String SCHEDULE_HEADER           = "Segment Advisor: Schedule";
  /**
   * Two literals joined by +. The space before "scheduled" sits at the end of the first piece.
   */
  final static String SCHEDULE_INSTR            = "This operation may be resource-intensive and should be " +
	                                                "scheduled during off-peak hours.";
  /**
   * Job and task name and description labels. Job and task each get a name field and a description
   * field.
   */
  final static String OPTIONS_JOB_NAME          = "Job Name";
  /**
   * Label for the job description, whose default text is DEFAULT_JOB_DESC.
   */
  final static String OPTIONS_JOB_DESC          = "Job Description";
  /**
   * Task name label, separate from the job name.
   */
  final static String OPTIONS_TASK_NAME         = "Task Name";    
  /**
   * Task description label.
   */
  final static String OPTIONS_TASK_DESC         = "Task Description";
  /**
   * Plain Schedule heading, shorter than SCHEDULE_HEADER.
   */
  final static String SCHED_OPTIONS_HEADER      = "Schedule";

  /**
   * States that the job name is required, so the form should not proceed with an empty name.
   */
  final static String MSG_NO_JOB_NAME           = "A job name has not been specified. A job name is required.";
  /**
   * Button text with no argument.
   */
  final static String SUBMIT                    = "Submit";
  /**
   * Default description text, given as a full phrase rather than a key reference.
   */
  final static String DEFAULT_JOB_DESC          = "Get shrink advice based on object growth trend";
  /**
   * Review step header, following the shared "Segment Advisor:" prefix.
   */
  final static String REVIEW_HEADER             = "Segment Advisor: Review";
  /**
   * Four pieces joined by +, each ending in a space that separates it from the next.
   */
  final static String REVIEW_INSTR              = "This page allows for review of your chosen input parameters " +
                                                  "to the Segment Advisor. The advisor will actually be submitted " +
                                                  "and run as a job. To Change any of these options you must use "+
                                                  "the Back button to revisit the page where the option was initially set.";
  /**
   * Heading for the chosen objects list. SELECTED_OBJECTS_TABLE is the table caption.
   */
  final static String SELECTED_OBJECTS          = "Selected Objects";
  /**
   * Same text as TABLESPACE, kept under a separate key.
   */
  final static String TABLESPACE_TYPE           = "Tablespace";
  /**
   * Heading for the review section on advisor options.
   */
  final static String ADVISOR_OPTIONS           = "Advisor Options";
  /**
   * Shares the text Advisor Mode with ADVISOR_PARAMETERS.
   */
  final static String ADVISOR_MODE              = "Advisor Mode";
  /**
   * Cell values for yes/no columns such as PARTITIONED.
   */
  final static String YES                       = "Yes";
  /**
   * Negative value of the pair.
   */
  final static String NO                        = "No";
  /**
   * Header for the SQL view reached from the review step.
   */
  final static String SHOW_SQL_HEADER           = "Review: Show SQL";
  /**
   * Captions for the two script parts. Creation comes first and execution second.
   */
  final static String CREATE_TASK_AND_OBJECTS   = "Create task and objects script";
  /**
   * Caption for the execution script.
   */
  final static String EXECUTE_TASK              = "Execute task script";
  /**
   * {0} takes the task name. Formatting with T1 gives "Advisor task created successfully: T1".
   */
  final static String TASK_CONFIRMATION         = "Advisor task created successfully: {0}";
  
  /**
  * Process screen
  **/
  final static String SELECTED_OBJECTS_TABLE    = "List of Selected Objects";
  /**
   * Progress header with no argument.
   */
  final static String PROGRESS_HEADER           = "Processing: Generating Segment Advisor Recommendations";
  /**
   * Status sentence for while recommendations are being produced.
   */
  final static String SHRINK_ADVISOR_SCR_INFO   = "The Segment Advisor Recommendations are being generated.";
  /**
   * Repeats the 30-second figure from ADVISOR_PARAMETER_BRIEF_HINT.
   */
  final static String MIN_TO_COMPLETE           = "The process may take up to 30 seconds to complete.";  
  /**
   * Short status line.
   */
  final static String IN_PROGRESS               = "Process is in progress.";  
  /**
   * Failure text without an argument, for cases with no exception to report.
   * CALL_SHRINK_ADV_FAILED_EXC carries one.
   */
  final static String CALL_SHRINK_ADV_FAILED    = "Segment Advisor call failed.";
  /**
   * {0} takes the exception text. With "timeout" it reads "Segment Advisor call failed with an
   * exception: timeout".
   */
  final static String CALL_SHRINK_ADV_FAILED_EXC= "Segment Advisor call failed with an exception: {0}";
  /**
   * Two pieces joined by +, with the separating space at the end of the first. It covers the case
   * where the limited mode was cut off.
   */
  final static String CALL_SHRINK_ADV_PARTIAL   = "Due to time limitation in the Limited Mode the Segment Advisor task was " +
                                                  "interrupted and only partial results will be available.";
  /**
   * States that the operation cannot be cancelled and continues after the browser closes.
   */
  final static String PROGRESS_TIP              = "This operation cannot be canceled. It will continue even if " +
                                                  "the browser window is closed.";
  /**
  * Recommendations Supplemental Page
  **/  
  final static String RECOMMENDATIONS_MIX       = "A mixture of Segments with different recommendations have been selected."
                                                 + " Select segments with the same kind of recommendation."; 
  /**
   * Plain heading. RECOMMENDATION_DETAIL_HDR adds the tablespace.
   */
  final static String RECOMMENDATION_DETAIL     = "Recommendation Details";
  /**
   * {0} takes a tablespace name. With USERS it reads "Recommendation Details for Tablespace:
   * USERS".
   */
  final static String RECOMMENDATION_DETAIL_HDR = "Recommendation Details for Tablespace: {0}";
  /**
   * Same text as SHOW_SHRINK_SQL_HDR, under another key.
   */
  final static String SHOW_SQL                  = "Show SQL";  
  /**
   * View label. ALL_RECOMMENDATIONS_HDR is the heading of that view.
   */
  final static String ALL_RECOMMENDATIONS_VIEW  = "All Recommendations";
  /**
   * Label for the recommendations produced by the last automatic run.
   */
  final static String RECOMMENDATIONS_LAST_RUN                = "Recommendations from Last Automatic Run";
  final static String IMPLEMENT                 = "Continue";
  /**
   * Same text as RECOMMENDATIONS_SHRINK under another key.
   */
  final static String SHRINK                    = "Shrink";
  /**
   * Button text with no argument.
   */
  final static String RETURN                    = "Return";
  /**
   * Same text as RECOMMENDATIONS_REORG under another key.
   */
  final static String REORGANIZE                = "Reorganize";
  final static String IMPLEMENT_ACTION          = "Implement";
  
  /** 
   * Recommendations Page Labels
   **/
  final static String TASK_INFO_HDR              = "Task Information";
  /**
   * Heading whose wording matches RECOMMENDATIONS_WASTED_SPACE, Reclaimable Space.
   */
  final static String RECOMMENDATION_OPTIONS_HDR = "Reclaimable Space By Segment";
  /**
   * Short heading. The text is just Recommendations, whatever the field name suggests.
   */
  final static String RECOMMENDATIONS_TO_SHRINK  = "Recommendations";
  /**
   * Link or button text for the full segment list.
   */
  final static String ALL_RECOMMENDATIONS        = "View all Segments";
  /**
   * {0} takes the task name. With T1 it reads "Segment Advisor Task: T1".
   */
  final static String RECOMMENDATIONS_HEADER            = "Segment Advisor Task: {0}";
  /**
   * The _TB variant speaks of a per-tablespace minimum summary and a details button.
   * RECOMMENDATIONS_INFO below speaks of per-segment figures and selecting a segment.
   */
  final static String RECOMMENDATIONS_INFO_TB           = "The following table contains the minimum reclaimable space summary for the " +
                                                          "evaluated segments in that tablespace. Based on growth trends, the advisor takes into consideration "+
                                                          "estimated future space requirements.  Oracle recommends shrinking or reorganizing "+
                                                          "these segments to release wasted space. Select the Recommendation Details button "+
                                                          "to view and implement the recommendations.";
  /**
   * Per-segment variant. Its pieces are joined with the separating spaces at the ends of the
   * earlier pieces.
   */
  final static String RECOMMENDATIONS_INFO              = "The following table contains the reclaimable space information for the evaluated segments " +
                                                          "in the selected tablespace. Based on growth trends, the advisor takes into consideration "+
                                                          "estimated future space requirements.  Oracle recommends shrinking or reorganizing "+
                                                          "these segments to release wasted space. Select the segment to implement the recommendation.";                                                        
  /**
   * Third variant, about individual segments and shrinking only.
   */
  final static String RECOMMENDATIONS_INFO2             = "The advisor has generated recommendations for the following segments. Based on growth trends, " +
                                                          "the advisor takes into consideration estimated future space requirements. Oracle recommends " +
                                                          "shrinking the segments to release wasted space. Select the Recommendation Details button " +
                                                          "to view and implement the recommendations.";
  /**
   * Texts for the empty cases. Each names what was missing: any recommendation, any selection, or
   * a selection of a given kind.
   */
  final static String RECOMMENDATIONS_NONE              = "No recommendations generated to shrink";
  /**
   * Text for no selection at all.
   */
  final static String RECOMMENDATIONS_NONE_SELECTED     = "No recommended segments have been selected";
  /**
   * Text for when nothing with a shrink recommendation is selected.
   */
  final static String RECOMMENDATIONS_NONE_SHRINK       = "No objects with Shrink Recommendation have been selected";
  /**
   * Reorganize counterpart of RECOMMENDATIONS_NONE_SHRINK.
   */
  final static String RECOMMENDATIONS_NONE_REORG        = "No objects with Reorganize Recommendation have been selected";  
  /**
   * Header that follows the "Shrink Segment: X" pattern shared with SHRINK_OPT_HEADER.
   */
  final static String SCHEDULE_SHRINK_HDR               = "Shrink Segment: Schedule";
  /**
   * Column headings for the recommendation table. Several repeat words held under other keys.
   */
  final static String RECOMMENDATIONS_TS                = "Tablespace";
  final static String RECOMMENDATIONS_SCHEMA            = "Schema";
  final static String RECOMMENDATIONS_OBJECT            = "Segment";
  final static String RECOMMENDATIONS_PARTITION         = "Partition";
  final static String RECOMMENDATIONS_OBJECT_TYPE       = "Segment Type";
  /**
   * Allocated, used and reclaimable space are all headed in megabytes, so their figures must be in
   * MB.
   */
  final static String RECOMMENDATIONS_SIZE              = "Allocated Space (MB)";
  final static String RECOMMENDATIONS_USED_SIZE         = "Used Space (MB)";
  /**
   * Reclaimable space in megabytes. The percent column follows.
   */
  final static String RECOMMENDATIONS_WASTED_SPACE      = "Reclaimable Space (MB)";
  /**
   * Percentage counterpart of RECOMMENDATIONS_WASTED_SPACE.
   */
  final static String RECOMMENDATIONS_WASTED_SPACE_PERCENT = "Reclaimable Space (%)";  
  /**
   * The Minimum form appears in the per-tablespace summary texts that mention the minimum
   * reclaimable space.
   */
  final static String RECOMMENDATIONS_MIN_WASTED_SPACE  = "Minimum Reclaimable Space (MB)";
  /**
   * Row count heading.
   */
  final static String RECOMMENDATIONS_TOTAL_ROWS        = "Total Rows";
  /**
   * Percentage of chained rows.
   */
  final static String RECOMMENDATIONS_CHAINED_ROWS      = "Chained Rows (%)";
  /**
   * Heading whose text is Recommendation, the singular.
   */
  final static String RECOMMENDATIONS_ACTION            = "Recommendation";
  /**
   * Link text for working on individual segments.
   */
  final static String RECOMMENDATIONS_IND_SEGS          = "Reclaim space for individual segments";
  /**
   * Text is Details, the same as AUTO_SEGMENTS_DETAILS.
   */
  final static String RECOMMENDATIONS                   = "Details";
  /**
   * Start time heading.
   */
  final static String RECOMMENDATIONS_START_TIME        = "Task Start Time";

  /**
   * Link text. OBJECT_GROWTH_TREND_HDR is the related heading.
   */
  final static String RECOMMENDATIONS_OBJ_GROWTH_TREND  = "View Segment Growth Trend";
  /**
   * Row-selector text, parallel to SELECT_SCHEMA.
   */
  final static String SELECT_RECOMMENDATION             = "Click to select a Recommendation";
  /**
   * Table caption.
   */
  final static String RECOMMENDATIONS_TABLE             = "List of Recommendations";
  /**
   * Heading Segment Findings, separate from ALL_OTHER_RECOMMENDATIONS, which holds Findings.
   */
  final static String RECOMMENDATIONS_FINDINGS          = "Segment Findings";
  /**
   * Action names for single recommendations.
   */
  final static String RECOMMENDATIONS_SHRINK            = "Shrink";
  final static String RECOMMENDATIONS_REORG             = "Reorganize";
  /**
   * Carries a space on each side so it can sit between two words. RECOMMENDATIONS_SHRINK + this +
   * RECOMMENDATIONS_REORG gives "Shrink or Reorganize", the same as
   * RECOMMENDATIONS_SHRINK_OR_REORG.
   */
  final static String RECOMMENDATIONS_OR                = " or ";
  /**
   * Ready-made form of the combined action.
   */
  final static String RECOMMENDATIONS_SHRINK_OR_REORG   = "Shrink or Reorganize";
  /**
   * Action text. The _SHRINK form adds "and Shrink".
   */
  final static String RECOMMENDATIONS_ENABLE_ROW_MOVEMENT          = "Enable Row Movement";
  final static String RECOMMENDATIONS_ENABLE_ROW_MOVEMENT_SHRINK   = "Enable Row Movement and Shrink";  
  /**
   * Both "No recommendation - ..." texts share the prefix and differ in the reason given.
   */
  final static String RECOMMENDATIONS_INSUFFICIENT_DATA         = "No recommendation - Insufficient historical data";
  final static String RECOMMENDATIONS_TYPE_NOT_SUPPORTED        = "No recommendation - Segment type not supported";
  /**
   * Ends in "is ", ready for a status word. Followed by RECOMMENDATIONS_ENABLED it reads "Segment
   * Advisor task for the entire database is enabled".
   */
  final static String RECOMMENDATIONS_DATABASE_TASK     = "Segment Advisor task for the entire database is ";
  /**
   * Label with no argument.
   */
  final static String RECOMMENDATIONS_EVALUATION_FREQUENCY     = "Evaluation frequency";  
  /**
   * Lower-case forms for use after RECOMMENDATIONS_DATABASE_TASK.
   */
  final static String RECOMMENDATIONS_ENABLED           = "enabled";
  final static String RECOMMENDATIONS_DISABLED          = "disabled";
  /**
   * Button texts. The verbs are capitalised, unlike the lower-case status words above.
   */
  final static String RECOMMENDATIONS_ENABLE            = "Enable";  
  final static String RECOMMENDATIONS_DISABLE            = "Disable";
  /**
   * Label followed by one of the two basis texts below.
   */
  final static String RECOMMENDATIONS_ANALYSIS_BASED     = "Analysis based on";
  /**
   * Basis text for analysis that uses statistics alone.
   */
  final static String RECOMMENDATIONS_ANALYSIS_STATS     = "Existing statistics only";
  /**
   * Basis text for analysis that also samples, matching the comprehensive mode.
   */
  final static String RECOMMENDATIONS_ANALYSIS_SAMPLING  = "Existing statistics and sampling";
  /**
   * Empty-result text for a segment list.
   */
  final static String FINDINGS_NONE                      = "No segments found";

  /**
   * All Recommendations View
   **/
  final static String ALL_RECOMMENDATIONS_HDR        = "Segment Advisor Recommendations";  
  /**
   * Seven pieces joined by +. Like the other _TB texts it describes the per-tablespace minimum
   * summary, here with results from automatic and user-scheduled runs.
   */
  final static String ALL_RECOMMENDATIONS_INFO_TB    = "Oracle uses the Automatic Segment Advisor job to detect segment issues regularly "   +
                                                       "within maintenance windows. The following table contains the minimum reclaimable "    +
                                                       "space summary for the evaluated segments in that tablespace. The recommendations "    +
                                                       "come from the most recent runs of automatic and user-scheduled segment advisor "      +
                                                       "jobs, and are based on the growth trend of the segment. Oracle recommends shrinking " +
                                                       "or reorganizing these segments to release unused space. Select the Recommendation "   +
                                                       "Details button to view and implement the recommendations.";

  /**
   * Here the space between "advisor" and "jobs" comes from the leading space of the next piece,
   * not the end of the previous one. Removing either side's space would run the words together.
   */
  final static String ALL_RECOMMENDATIONS_INFO       = "Oracle uses the Automatic Segment Advisor job to "                       + 
	                                                     "detect segment issues regularly within maintenance windows. "            +
                                                       "The following table contains the reclaimable space information for " + 
                                                       "the evaluated segments in the selected tablespace. The recommendations " +
                                                       "come from the most recent runs of automatic and user-scheduled segment advisor" + 
                                                       " jobs, and are based on the growth trend of the segment. " + 
                                                       "Oracle recommends shrinking or reorganizing "    +
                                                       "these segments to release unused space. Select the segment to implement the recommendation."; 
  /**
   * Short link text.
   */
  final static String VIEW_SEGMENTS                  = "View";

  /** 
   * Auto Job recommendations from last run.
   **/
  final static String AUTO_LAST_RUN_RECOMMENDATIONS_INFO_TB  =  "Oracle uses the Automatic Segment Advisor job to "    +
                                                                "detect segment issues regularly within maintenance windows. The following table " +
                                                                "contains the minimum reclaimable space summary for the "    +
                                                                "evaluated segments in that tablespace. The recommendations "    +
                                                                "come from the last run of the automatic segment advisor job.  Oracle recommends shrinking "  +
                                                                "or reorganizing these segments to release unused space. Select " +
                                                                "the Recommendation Details button to view and implement the recommendations.";

  /**
   * Differs from ALL_RECOMMENDATIONS_INFO only in naming the last automatic run as the source
   * rather than the most recent automatic and user-scheduled runs.
   */
  final static String AUTO_LAST_RUN_RECOMMENDATIONS_INFO        = "Oracle uses the Automatic Segment Advisor job to "  + 
	                                                                "detect segment issues regularly within maintenance windows. "               +
                                                                  "The following table contains the reclaimable space information for "    + 
                                                                  "the evaluated segments in the selected tablespace. The recommendations "    +
                                                                  "come from the last run of the automatic segment advisor job.  Oracle recommends " +
                                                                  "shrinking or reorganizing these segments to release unused space. Select "+ 
                                                                  "the segment to implement the recommendation."; 
   
  /** 
   * Shrink Advisor Options page Labels
   **/
  final static String SHRINK_OPT_HEADER                 = "Shrink Segment: Options";
  /**
   * Heading, paired with TABLESPACE_TOTAL_INFO.
   */
  final static String TABLESPACE_TOTAL_HDR              = "Reclaimable Space By Tablespace";
  /**
   * Two pieces, with the space at the end of the first.
   */
  final static String TABLESPACE_TOTAL_INFO             = "The following table shows a per tablespace summary of minimum reclaimable "    + 
                                                        "space for the evaluated segments.";
  /**
   * Column headings for the tablespace summary.
   */
  final static String SEG_SPACE_MGMT                    = "Segment Space Management";
  /**
   * Tablespace size in megabytes.
   */
  final static String TABLESPACE_SIZE                   = "Tablespace Size (MB)";
  /**
   * Percentage of the tablespace that was evaluated.
   */
  final static String EVALUATED_SIZE                    = "Evaluated Space (%)";

  /** 
   * Segment Advisor Central Page Labels
   **/
  final static String RELATED_LINKS                     = "Related Links";
  /**
   * Same text as CONFIG_HDR under another key.
   */
  final static String PREDEFINED_JOB_CONFIG             = "Automatic Segment Advisor Job";
  /**
   * Long form of RECOMMENDATIONS_LAST_RUN.
   */
  final static String RECOMMENDATIONS_AUTO_JOB_LAST_RUN = "Recommendations from Last Run of the Automatic Segment Advisor Job";
  /**
   * Related link label.
   */
  final static String ADVISOR_CENTRAL                   = "Advisor Central";
  /**
   * Link text for starting the advisor by hand.
   */
  final static String MANUAL_SEG_ADVISOR                = "Run Segment Advisor Manually";
  /**
   * Link text.
   */
  final static String JOB_SCHEDULER                     = "Job Scheduler";
  /**
   * Chained row heading. CHAINED_ROW_ANALYSIS_INFO and CHAINED_ROW_INFO are its long and short
   * texts.
   */
  final static String CHAINED_ROW_ANALYSIS              = "Chained Row Analysis";
  /**
   * The long form adds the automatic job background and the sources of the data.
   */
  final static String CHAINED_ROW_ANALYSIS_INFO         = "Oracle uses the Automatic Segment Advisor job to "    + 
	                                                        "detect segment issues regularly within maintenance windows. "   +
                                                          "The following table contains the segments that have chained "   + 
                                                          "rows. This information comes from all runs of the automatic segment "    +
                                                          "advisor job and any user scheduled segment advisor jobs.";
  /**
   * Short form without the job background.
   */
  final static String CHAINED_ROW_INFO                  = "The following table contains the segments that have chained rows.";
  /**
   * Column headings for processed-segment lists.
   */
  final static String PROCESSING_TIME                   = "Processing Time";
  /**
   * Heading that reads "Reason For Processing".
   */
  final static String REASON                            = "Reason For Processing";
  /**
   * Heading, paired with the SEGS_PROCESSED_LAST_RUN_INFO sentence.
   */
  final static String SEGS_PROCESSED_LAST_RUN           = "Segments Processed in the Last Run";
  /**
   * Sentence tied to the last automatic run.
   */
  final static String SEGS_PROCESSED_LAST_RUN_INFO      = "These segments were evaluated during the last run of the automatic segment advisor job.";
  /**
   * View label.
   */
  final static String ALL_SEGMENTS                      = "All Segments";
  /**
   * Heading shared in text with PREDEFINED_JOB_CONFIG.
   */
  final static String CONFIG_HDR                        = "Automatic Segment Advisor Job";
  /**
   * Section label.
   */
  final static String CONFIGURATION                     = "Configuration";
  /**
   * Heading for the last-run block.
   */
  final static String LAST_RUN_HDR                      = "Last Run";
  /**
   * Button text.
   */
  final static String CONFIG_BTN                        = "Configure";
  /**
   * Label whose status values come from AUTOMATED_TASK_ENABLED and AUTOMATED_TASK_DISABLED.
   */
  final static String AUTOMATED_TASK                    = "Job Status";
  /**
   * Just Time. LAST_RUN_TIME holds the longer form.
   */
  final static String LAST_RUN                          = "Time";
  /**
   * Long form of the time label.
   */
  final static String LAST_RUN_TIME                     = "Last Run Time";
  /**
   * Status heading.
   */
  final static String LAST_RUN_STATUS                   = "Status";
  /**
   * Next-run heading.
   */
  final static String NEXT_RUN                          = "Next Run";
  /**
   * Heading for the window group used by the next run.
   */
  final static String WINDOW_NEXT_RUN                   = "Window Group for Next Run";
  /**
   * Heading for earlier runs.
   */
  final static String RUN_HISTORY                       = "Previous Runs";
  /**
   * Four privilege texts that differ in who qualifies. This one names SYS, ALTER on the job, or
   * CREATE ANY JOB.
   */
  final static String SYS_PRIVS                         = "SYS user or user with ALTER privileges on the automatic segment advisor job or CREATE ANY JOB privilege can configure and view " +
                                                          "the automatic segment advisor job, and view previous runs";
  /**
   * Same as SYS_PRIVS without the CREATE ANY JOB clause.
   */
  final static String SYS_PRIVS2                        = "SYS user or user with ALTER privileges on the automatic segment advisor job can configure and view " +
                                                          "the automatic segment advisor job, and view previous runs";
  /**
   * Names SYSDBA alone.
   */
  final static String SYSDBA_PRIVS                      = "SYSDBA privileges are required to configure and view the automatic segment advisor job, and to view previous runs";
  /**
   * Names SYSDBA or SYSOPER.
   */
  final static String SYSDBA_OPER_PRIVS                 = "SYSDBA or SYSOPER privileges are required to configure and view the automatic segment advisor job, and to view previous runs";
  /**
   * Link text.
   */
  final static String AUTO_SEGMENTS_PROCESSED           = "View Processed Segments";
  /**
   * Same text as RECOMMENDATIONS.
   */
  final static String AUTO_SEGMENTS_DETAILS             = "Details";
  /**
   * Starts with a space so it can follow another word directly. Appended to "Run" it reads "Run
   * Duration (minutes)".
   */
  final static String RUN_DURATION                      = " Duration (minutes)";
  /**
   * Repeats the job name from AUTO_TASK_STATUS. The two pieces are joined with the space at the
   * end of the first.
   */
  final static String ACTION_AUTO_JOB                   = "A scheduler job has been automatically set up in your database to run the Segment Advisor (AUTO_SPACE_ADVISOR_JOB) "
                                                          + "within the indicated maintenance window group.";
  /**
   * Fallback text for a value that cannot be shown.
   */
  final static String NOT_AVAILABLE                     = "Unavailable";
 
  /** 
   *  Show SQL
   **/  
  final static String SHOW_SHRINK_SQL_HDR               = "Show SQL";
  /**
   * Heading for the growth trend view reached by RECOMMENDATIONS_OBJ_GROWTH_TREND.
   */
  final static String OBJECT_GROWTH_TREND_HDR           = "Object Growth Trend";
  /**
   * Instruction sentence.
   */
  final static String RELATED_SEGS_INSTR                = "Select the related segments you want to get shrink advice on";
  /**
   * Names two kinds that will not be selected: objects in dictionary-managed tablespaces and
   * tables without row movement. Ends with a trailing space.
   */
  final static String RELATED_SEGS_TIP                  = "Some objects cannot be selected to Shrink. Objects in dictionary "         + 
                                                          "managed tablespaces and tables that do not have row movement enabled will "  +
                                                          "not be selected. ";                    
  /**
   * Empty-list text, in the pattern of the other "No ... selected for analysis" messages.
   */
  final static String RELATED_SEGS_NO_OBJECTS           = "No related segments selected for analysis";
  /**
   * Heading.
   */
  final static String RELATED_SEGS_OBJ                  = "Related Segments";
  
  /**
   * {0} takes the exception text. The space before the colon is part of the literal, so "x" yields
   * "failed with an exception : x".
   */
  final static String SUBMIT_JOB_FAILED_EXC             = "Submitting the job failed with an exception : {0}";
  /**
   * {0} takes the error text for a launch failure.
   */
  final static String CANT_LAUNCH                       = "Error launching Shrink Advisor: {0}";                                                               
  /**
   * Two pieces joined by +, with the separating space at the end of the first.
   */
  final static String INSUFFICIENT_PRIVS                = "You have insufficient privileges to run the Advisor. " +
                                                          "See Help for information on which privileges are required.";
  /**
   * The text is Findings, which differs from RECOMMENDATIONS_FINDINGS.
   */
  final static String ALL_OTHER_RECOMMENDATIONS         = "Findings";
  /**
   * Product name used as a standalone label, and as the prefix of several headings above.
   */
  final static String SEGMENT_ADVISOR                   = "Segment Advisor";
  
   //---------------------------------------------------------------------//
   // Return a mapping of lookup key to messages 
   //---------------------------------------------------------------------//
   static final Object[][] contents =
   {
     // Wizard Tab Labels
     
     { "TRAIN_START",                       TRAIN_START},
     { "TRAIN_OBJECTS",                     TRAIN_OBJECTS},
     { "TRAIN_OPTIONS",                     TRAIN_OPTIONS},
     { "TRAIN_SCHEDULE",                    TRAIN_SCHEDULE},
     { "TRAIN_REVIEW",                      TRAIN_REVIEW},
     { "TRAIN_TYPE",                        TRAIN_TYPE},


      // Exception messages
      { "EXCEPTION",                         EXCEPTION},

     /** Scope labels **/
     { "START_HEADER_BC",                   START_HEADER_BC },     
     { "START_HEADER_LAUNCH_CONTEXT",       START_HEADER_LAUNCH_CONTEXT },     
     { "START_ADVICE_FOR",                  START_ADVICE_FOR },     
     { "SCOPE_TABLESPACES",                 SCOPE_TABLESPACES },     
     { "SCOPE_SCHEMAS",                     SCOPE_SCHEMAS },     
     { "SCOPE_DATABASE",                    SCOPE_DATABASE},     
     { "ADVISOR_PARAMETER_BRIEF",           ADVISOR_PARAMETER_BRIEF},
     { "ADVISOR_PARAMETER_BRIEF_HINT",      ADVISOR_PARAMETER_BRIEF_HINT},
     { "ADVISOR_PARAMETER_BRIEF_HINT2",     ADVISOR_PARAMETER_BRIEF_HINT2},
     { "ADVISOR_PARAMETER_DETAILED",        ADVISOR_PARAMETER_DETAILED},
     { "ADVISOR_PARAMETER_DETAILED_HINT",   ADVISOR_PARAMETER_DETAILED_HINT},
     { "ADVISOR_PARAMETER_DETAILED_HINT2",  ADVISOR_PARAMETER_DETAILED_HINT2},
     { "SCOPE_DETAILED_BRIEF_DESC",         SCOPE_DETAILED_BRIEF_DESC},
     { "SCOPE_OVERVIEW",                    SCOPE_OVERVIEW},
     { "SCOPE_OVERVIEW_P1",                 SCOPE_OVERVIEW_P1},
     { "SCOPE_OVERVIEW_P2",                 SCOPE_OVERVIEW_P2},  
     { "SCOPE_INFO1",                       SCOPE_INFO1},  
     { "SCOPE_INFO2",                       SCOPE_INFO2},  
      
     /** Objects page  labels *****/    
     { "ADD",                               ADD },
     { "DELETE",                            DELETE },
     { "SELECT_OBJECTS_TABLESPACES_HEADER",
                                            SELECT_OBJECTS_TABLESPACES_HEADER },
     { "SELECT_OBJECTS_TABLESPACES_ADD_HEADER",
                                            SELECT_OBJECTS_TABLESPACES_ADD_HEADER },
     { "SELECT_OBJECTS_SCHEMA_OBJECTS_HEADER",
                                            SELECT_OBJECTS_SCHEMA_OBJECTS_HEADER },
     { "SELECT_OBJECTS_SCHEMA_OBJECTS_ADD_HEADER",
                                            SELECT_OBJECTS_SCHEMA_OBJECTS_ADD_HEADER },
     { "RESULTSET_SIZE_EXCEEDED",           RESULTSET_SIZE_EXCEEDED },
     { "AUTO_JOB_INFO_HDR",                 AUTO_JOB_INFO_HDR},
     { "AUTO_JOB_INFO_ENABLED",             AUTO_JOB_INFO_ENABLED},
     { "AUTO_JOB_INFO_DISABLED",            AUTO_JOB_INFO_DISABLED},
     { "AUTO_TASK_STATUS",                  AUTO_TASK_STATUS},
     { "AUTOMATED_TASK_ENABLED",            AUTOMATED_TASK_ENABLED },
     { "AUTOMATED_TASK_DISABLED",           AUTOMATED_TASK_DISABLED },
     // Tablespaces
     { "TS_ADD_TABLESPACE_INSTR",           TS_ADD_TABLESPACE_INSTR},
     { "TS_NO_TABLESPACES",                 TS_NO_TABLESPACES},
     { "TABLESPACES_TABLE",                 TABLESPACES_TABLE},     
     

     // Schema Objects table
     { "SCHEMA_ADD_OBJECTS_INSTR",          SCHEMA_ADD_OBJECTS_INSTR},
     { "SCHEMA_NO_OBJECTS",                 SCHEMA_NO_OBJECTS},
     { "SCHEMA_NO_SEARCH",                  SCHEMA_NO_SEARCH},
     { "SCHEMA_NO_ITEMS_FOUND",             SCHEMA_NO_ITEMS_FOUND},
     
     // Schemas table
     { "SCHEMAS_ADD_SCHEMA_INSTR",          SCHEMAS_ADD_SCHEMA_INSTR},
     { "SCHEMA_NO_SCHEMAS",                 SCHEMA_NO_SCHEMAS},

     { "SCOPE_SHOW_OPTIONS",                SCOPE_SHOW_OPTIONS},
     { "SCOPE_HIDE_OPTIONS",                SCOPE_HIDE_OPTIONS},
     { "SEARCH",                            SEARCH},
     { "TABLESPACE",                        TABLESPACE},
     { "AVAIL_TABLESPACE_OBJECTS",          AVAIL_TABLESPACE_OBJECTS},
     { "AVAIL_SCHEMA_OBJECTS",              AVAIL_SCHEMA_OBJECTS},
     { "SEARCH_SEL_TBSPC_HDR",              SEARCH_SEL_TBSPC_HDR},
     { "SELECT_TBSPC_INSTR",                SELECT_TBSPC_INSTR},
     { "COLUMN_NAME",                       COLUMN_NAME},
     { "COLUMN_TYPE",                       COLUMN_TYPE},
     { "COLUMN_EXTENT_MANAGEMENT",          COLUMN_EXTENT_MANAGEMENT},
     { "COLUMN_SIZE",                       COLUMN_SIZE},
     { "COLUMN_USED",                       COLUMN_USED},
     { "COLUMN_USED_PERCENT",               COLUMN_USED_PERCENT},
     { "TS_ADD_OK_NO_ROWS_ERROR",           TS_ADD_OK_NO_ROWS_ERROR},
     { "SELECT_TABLESPACE",                 SELECT_TABLESPACE}, 
     { "DICTIONARY_TABLESPACE",             DICTIONARY_TABLESPACE}, 
     { "LOCAL_TABLESPACE",                  LOCAL_TABLESPACE}, 
     { "TABLESPACE_TYPE_TIP",               TABLESPACE_TYPE_TIP}, 
     { "TYPE",                              TYPE}, 
     { "ALL_TYPES",                         ALL_TYPES}, 
     { "TABLES",                            TABLES}, 
     { "INDEXES",                           INDEXES}, 
     { "TABLE_PARTS",                       TABLE_PARTS}, 
     { "INDEX_PARTS",                       INDEX_PARTS}, 
     { "TABLE_SUB_PARTS",                   TABLE_SUB_PARTS}, 
     { "INDEX_SUB_PARTS",                   INDEX_SUB_PARTS}, 
     { "IOT_OVERFLOW",                      IOT_OVERFLOW}, 
     { "IOT_OVERFLOW_PART",                 IOT_OVERFLOW_PART},
     { "LOBINDEX",                          LOBINDEX}, 
     { "LOBSEGMENT",                        LOBSEGMENT}, 
     { "LOB_PARTITION",                     LOB_PARTITION},
     { "LOB_SUBPARTITION",                  LOB_SUBPARTITION},
     { "SCHEMA",                            SCHEMA},
     { "OBJECT_NAME",                       OBJECT_NAME},
     { "SEGMENT_NAME",                      SEGMENT_NAME},
     { "PARTITION_NAME",                    PARTITION_NAME},
     { "SUBPARTITION_NAME",                 SUBPARTITION_NAME},
     { "SIZE",                              SIZE},
     { "PARTITIONED",                       PARTITIONED},
     { "SELECT_SCHEMA",                     SELECT_SCHEMA},
     { "SCHEMA_ADD_OK_NO_ROWS_ERROR",       SCHEMA_ADD_OK_NO_ROWS_ERROR},
     { "SCHEMA_OBJECTS_TABLE",              SCHEMA_OBJECTS_TABLE},
     { "HDR_SEARCH_SEL_SCHEMA",             HDR_SEARCH_SEL_SCHEMA},
     { "SELECT_SCHEMA_INSTR",               SELECT_SCHEMA_INSTR},
     { "SCHEMA_LOV",                        SCHEMA_LOV},
     { "NO_SCHEMAS",                        NO_SCHEMAS},
     
     { "HDR_SEARCH_SEL_TABLESPACE",         HDR_SEARCH_SEL_TABLESPACE},
     { "SELECT_TABLESPACE_INSTR",           SELECT_TABLESPACE_INSTR},
     { "TABLESPACE_LOV",                    TABLESPACE_LOV},
     { "NO_TABLESPACES",                    NO_TABLESPACES},
     
     /** Options **/
     { "OPTIONS_HEADER",                    OPTIONS_HEADER },     
     { "ADVISOR_PARAMETERS",                ADVISOR_PARAMETERS },     
     { "ADVISOR_PARAMETER_BRIEF_DESC",      ADVISOR_PARAMETER_BRIEF_DESC },     
     { "ADVISOR_PARAMETER_DETAILED_DESC",   ADVISOR_PARAMETER_DETAILED_DESC },
     { "TIME_LIMIT",                        TIME_LIMIT },     
     { "TIME_LIMIT_SEC",                    TIME_LIMIT_SEC },
     { "TIME_LIMIT_LIMITED",                TIME_LIMIT_LIMITED },     
     { "TIME_LIMIT_LIMITED_SECS",           TIME_LIMIT_LIMITED_SECS },     
     { "TIME_LIMIT_UNLIMITED",              TIME_LIMIT_UNLIMITED },     
     { "RETAIN_ADVISOR_RESULTS",            RETAIN_ADVISOR_RESULTS },  
     { "SHRINK_OFFLINE",                    SHRINK_OFFLINE },  
     { "ADVANCED_OPTIONS",                  ADVANCED_OPTIONS },  
     { "IMPLEMENTATION_OPTION",             IMPLEMENTATION_OPTION },
     { "MSG_NO_TIME_LIMIT",                  MSG_NO_TIME_LIMIT},
     { "MSG_TIME_LIMIT_NAN",                MSG_TIME_LIMIT_NAN},
     { "MSG_RETENTION_RESULT_NAN",         MSG_RETENTION_RESULT_NAN},
     
     /** Schedule and Options Labels **/
     { "SCHED_JOB_INFO_HDR",               SCHED_JOB_INFO_HDR},
     { "SCHED_TASK_INFO_HDR",              SCHED_TASK_INFO_HDR},     
     { "SCHEDULE_HEADER",                  SCHEDULE_HEADER },     
     { "SCHEDULE_INSTR",                   SCHEDULE_INSTR },     
     { "OPTIONS_JOB_NAME",                 OPTIONS_JOB_NAME },     
     { "OPTIONS_JOB_DESC",                 OPTIONS_JOB_DESC },
     { "OPTIONS_TASK_NAME",                OPTIONS_TASK_NAME },     
     { "OPTIONS_TASK_DESC",                OPTIONS_TASK_DESC },
     { "SCHED_OPTIONS_HEADER",             SCHED_OPTIONS_HEADER },
     { "MSG_NO_JOB_NAME",                  MSG_NO_JOB_NAME },
     { "SUBMIT",                           SUBMIT },
     { "DEFAULT_JOB_DESC",                 DEFAULT_JOB_DESC },
     { "REVIEW_HEADER",                    REVIEW_HEADER },
     { "REVIEW_INSTR",                     REVIEW_INSTR },
     { "SELECTED_OBJECTS",                 SELECTED_OBJECTS },
     { "TABLESPACE_TYPE",                  TABLESPACE_TYPE },
     { "ADVISOR_OPTIONS",                  ADVISOR_OPTIONS },
     { "ADVISOR_MODE",                     ADVISOR_MODE },
     { "YES",                              YES },
     { "NO",                               NO },
     { "SHOW_SQL_HEADER",                  SHOW_SQL_HEADER },
     { "CREATE_TASK_AND_OBJECTS",          CREATE_TASK_AND_OBJECTS },
     { "EXECUTE_TASK",                     EXECUTE_TASK },
     { "TASK_CONFIRMATION",                TASK_CONFIRMATION },
     { "SELECTED_OBJECTS_TABLE",           SELECTED_OBJECTS_TABLE},
     

     /** Progress monitor screen labels **/
     { "PROGRESS_HEADER",                  PROGRESS_HEADER},
     { "SHRINK_ADVISOR_SCR_INFO",          SHRINK_ADVISOR_SCR_INFO},
     { "MIN_TO_COMPLETE",                  MIN_TO_COMPLETE},

     { "IN_PROGRESS",                      IN_PROGRESS},
     { "CALL_SHRINK_ADV_FAILED",           CALL_SHRINK_ADV_FAILED},
     { "CALL_SHRINK_ADV_FAILED_EXC",       CALL_SHRINK_ADV_FAILED_EXC},
     { "CALL_SHRINK_ADV_PARTIAL",          CALL_SHRINK_ADV_PARTIAL},
     { "PROGRESS_TIP",                     PROGRESS_TIP},
     
     /** Recommendations Supplemental Labels **/
     { "RECOMMENDATIONS_MIX",             RECOMMENDATIONS_MIX},
     { "RECOMMENDATION_DETAIL",           RECOMMENDATION_DETAIL},
     { "RECOMMENDATION_DETAIL_HDR",       RECOMMENDATION_DETAIL_HDR},
     { "SHOW_SQL",                        SHOW_SQL},
     { "ALL_RECOMMENDATIONS_VIEW",        ALL_RECOMMENDATIONS_VIEW},
     { "RECOMMENDATIONS_LAST_RUN",        RECOMMENDATIONS_LAST_RUN},
     { "IMPLEMENT",                       IMPLEMENT},
     { "SHRINK",                          SHRINK},
     { "RETURN",                          RETURN},
     { "REORGANIZE",                      REORGANIZE},
     { "IMPLEMENT",                       IMPLEMENT_ACTION},
          
     /** Recommendations Page Labels **/
     { "TASK_INFO_HDR",                 TASK_INFO_HDR},
     { "RECOMMENDATION_OPTIONS_HDR",    RECOMMENDATION_OPTIONS_HDR},
     { "RECOMMENDATIONS_TO_SHRINK",     RECOMMENDATIONS_TO_SHRINK},
     { "ALL_RECOMMENDATIONS",           ALL_RECOMMENDATIONS},
     { "RECOMMENDATIONS_HEADER",        RECOMMENDATIONS_HEADER }, 
     { "RECOMMENDATIONS_INFO_TB",       RECOMMENDATIONS_INFO_TB },
     { "RECOMMENDATIONS_INFO",          RECOMMENDATIONS_INFO },
     { "RECOMMENDATIONS_INFO2",         RECOMMENDATIONS_INFO2},
     { "RECOMMENDATIONS_NONE",          RECOMMENDATIONS_NONE},
     { "RECOMMENDATIONS_NONE_SELECTED",   RECOMMENDATIONS_NONE_SELECTED},
     { "RECOMMENDATIONS_NONE_SHRINK",     RECOMMENDATIONS_NONE_SHRINK},
     { "RECOMMENDATIONS_NONE_REORG",      RECOMMENDATIONS_NONE_REORG},  
     { "SCHEDULE_SHRINK_HDR",             SCHEDULE_SHRINK_HDR},  
     { "RECOMMENDATIONS_TS",            RECOMMENDATIONS_TS},
     { "RECOMMENDATIONS_SCHEMA",        RECOMMENDATIONS_SCHEMA},
     { "RECOMMENDATIONS_OBJECT",        RECOMMENDATIONS_OBJECT},
     { "RECOMMENDATIONS_PARTITION",     RECOMMENDATIONS_PARTITION},
     { "RECOMMENDATIONS_OBJECT_TYPE",   RECOMMENDATIONS_OBJECT_TYPE},
     { "RECOMMENDATIONS_SIZE",          RECOMMENDATIONS_SIZE},
     { "RECOMMENDATIONS_USED_SIZE",     RECOMMENDATIONS_USED_SIZE},
     { "RECOMMENDATIONS_WASTED_SPACE",  RECOMMENDATIONS_WASTED_SPACE},  
     { "RECOMMENDATIONS_WASTED_SPACE_PERCENT", RECOMMENDATIONS_WASTED_SPACE_PERCENT},
     { "RECOMMENDATIONS_MIN_WASTED_SPACE",   RECOMMENDATIONS_MIN_WASTED_SPACE}, 
     { "RECOMMENDATIONS_TOTAL_ROWS", RECOMMENDATIONS_TOTAL_ROWS},
     { "RECOMMENDATIONS_CHAINED_ROWS", RECOMMENDATIONS_CHAINED_ROWS},
     { "RECOMMENDATIONS_ACTION",        RECOMMENDATIONS_ACTION},
     { "RECOMMENDATIONS_IND_SEGS",      RECOMMENDATIONS_IND_SEGS},
     { "RECOMMENDATIONS",               RECOMMENDATIONS},  
     { "RECOMMENDATIONS_START_TIME",    RECOMMENDATIONS_START_TIME},     
     { "RECOMMENDATIONS_OBJ_GROWTH_TREND",    RECOMMENDATIONS_OBJ_GROWTH_TREND},
     { "SELECT_RECOMMENDATION",         SELECT_RECOMMENDATION},
     { "RECOMMENDATIONS_TABLE",         RECOMMENDATIONS_TABLE}, 
     { "RECOMMENDATIONS_FINDINGS",      RECOMMENDATIONS_FINDINGS}, 
     { "RECOMMENDATIONS_SHRINK",         RECOMMENDATIONS_SHRINK},
     { "RECOMMENDATIONS_REORG",          RECOMMENDATIONS_REORG},  
     { "RECOMMENDATIONS_OR",             RECOMMENDATIONS_OR},  
     { "RECOMMENDATIONS_SHRINK_OR_REORG",     RECOMMENDATIONS_SHRINK_OR_REORG},
     { "RECOMMENDATIONS_ENABLE_ROW_MOVEMENT",          RECOMMENDATIONS_ENABLE_ROW_MOVEMENT},
     { "RECOMMENDATIONS_ENABLE_ROW_MOVEMENT_SHRINK",   RECOMMENDATIONS_ENABLE_ROW_MOVEMENT_SHRINK},  
     { "RECOMMENDATIONS_INSUFFICIENT_DATA",            RECOMMENDATIONS_INSUFFICIENT_DATA},
     { "RECOMMENDATIONS_TYPE_NOT_SUPPORTED",           RECOMMENDATIONS_TYPE_NOT_SUPPORTED},
     { "RECOMMENDATIONS_DATABASE_TASK",                RECOMMENDATIONS_DATABASE_TASK},
     { "RECOMMENDATIONS_EVALUATION_FREQUENCY",         RECOMMENDATIONS_EVALUATION_FREQUENCY},
     { "RECOMMENDATIONS_ENABLED",                      RECOMMENDATIONS_ENABLED},
     { "RECOMMENDATIONS_DISABLED",                     RECOMMENDATIONS_DISABLED},
     { "RECOMMENDATIONS_ENABLE",                       RECOMMENDATIONS_ENABLE},
     { "RECOMMENDATIONS_DISABLE",                      RECOMMENDATIONS_DISABLE},  
     { "RECOMMENDATIONS_ANALYSIS_BASED",               RECOMMENDATIONS_ANALYSIS_BASED},
     { "RECOMMENDATIONS_ANALYSIS_STATS",               RECOMMENDATIONS_ANALYSIS_STATS},
     { "RECOMMENDATIONS_ANALYSIS_SAMPLING",            RECOMMENDATIONS_ANALYSIS_SAMPLING},
     { "FINDINGS_NONE",                                FINDINGS_NONE},
     { "ALL_OTHER_RECOMMENDATIONS",                    ALL_OTHER_RECOMMENDATIONS},     
     
     /**  All Recommendations View **/
     { "ALL_RECOMMENDATIONS_HDR",             ALL_RECOMMENDATIONS_HDR},
     { "ALL_RECOMMENDATIONS_INFO_TB",         ALL_RECOMMENDATIONS_INFO_TB},
     { "ALL_RECOMMENDATIONS_INFO",            ALL_RECOMMENDATIONS_INFO},
     { "VIEW_SEGMENTS",                       VIEW_SEGMENTS},

     /** Auto Job recommendation **/
     { "AUTO_LAST_RUN_RECOMMENDATIONS_INFO_TB",    AUTO_LAST_RUN_RECOMMENDATIONS_INFO_TB},
     { "AUTO_LAST_RUN_RECOMMENDATIONS_INFO",       AUTO_LAST_RUN_RECOMMENDATIONS_INFO},


     /** Shrink Advisor Options page Labels **/
     { "SHRINK_OPT_HEADER",                  SHRINK_OPT_HEADER},
     { "TABLESPACE_TOTAL_HDR",              TABLESPACE_TOTAL_HDR},
     { "TABLESPACE_TOTAL_INFO",             TABLESPACE_TOTAL_INFO},
     { "SEG_SPACE_MGMT",                    SEG_SPACE_MGMT},
     { "TABLESPACE_SIZE",                   TABLESPACE_SIZE},
     { "EVALUATED_SIZE",                    EVALUATED_SIZE},

     /** Recommendation Shrink **/
     { "SHOW_SHRINK_SQL_HDR",                  SHOW_SHRINK_SQL_HDR},  
     { "OBJECT_GROWTH_TREND_HDR",              OBJECT_GROWTH_TREND_HDR},  
     { "RELATED_SEGS_INSTR",                   RELATED_SEGS_INSTR},
     { "RELATED_SEGS_TIP",                     RELATED_SEGS_TIP},
     { "RELATED_SEGS_NO_OBJECTS",              RELATED_SEGS_NO_OBJECTS},
     { "RELATED_SEGS_OBJ",                     RELATED_SEGS_OBJ},     

     /** Segment Advisor Central Page Labels **/
     { "RELATED_LINKS",                   RELATED_LINKS},  
     { "PREDEFINED_JOB_CONFIG",           PREDEFINED_JOB_CONFIG}, 
     { "RECOMMENDATIONS_AUTO_JOB_LAST_RUN",  RECOMMENDATIONS_AUTO_JOB_LAST_RUN},  
     { "ADVISOR_CENTRAL",                 ADVISOR_CENTRAL},
     { "MANUAL_SEG_ADVISOR",              MANUAL_SEG_ADVISOR},
     { "JOB_SCHEDULER",                   JOB_SCHEDULER},  
     { "CHAINED_ROW_ANALYSIS",            CHAINED_ROW_ANALYSIS},
     { "CHAINED_ROW_ANALYSIS_INFO",       CHAINED_ROW_ANALYSIS_INFO},
     { "CHAINED_ROW_INFO",                CHAINED_ROW_INFO},
     { "PROCESSING_TIME",                 PROCESSING_TIME},
     { "REASON",                          REASON},
     { "SEGS_PROCESSED_LAST_RUN",         SEGS_PROCESSED_LAST_RUN},
     { "SEGS_PROCESSED_LAST_RUN_INFO",    SEGS_PROCESSED_LAST_RUN_INFO},
     { "ALL_SEGMENTS",                    ALL_SEGMENTS},
     { "CONFIG_HDR",                      CONFIG_HDR},
     { "CONFIGURATION",                   CONFIGURATION},
     { "LAST_RUN_HDR",                    LAST_RUN_HDR},
     { "CONFIG_BTN",                      CONFIG_BTN},
     { "AUTOMATED_TASK",                  AUTOMATED_TASK},
     { "LAST_RUN",                        LAST_RUN},
     { "LAST_RUN_TIME",                   LAST_RUN_TIME},
     { "LAST_RUN_STATUS",                 LAST_RUN_STATUS},
     { "NEXT_RUN",                        NEXT_RUN},
     { "WINDOW_NEXT_RUN",                 WINDOW_NEXT_RUN},
     { "RUN_HISTORY",                     RUN_HISTORY},
     { "SYS_PRIVS",                       SYS_PRIVS},
     { "SYS_PRIVS2",                      SYS_PRIVS2},
     { "SYSDBA_PRIVS",                    SYSDBA_PRIVS},
     { "SYSDBA_OPER_PRIVS",               SYSDBA_OPER_PRIVS},
     { "AUTO_SEGMENTS_PROCESSED",         AUTO_SEGMENTS_PROCESSED},
     { "AUTO_SEGMENTS_DETAILS",           AUTO_SEGMENTS_DETAILS},
     { "RUN_DURATION",                    RUN_DURATION},
     { "ACTION_AUTO_JOB",                 ACTION_AUTO_JOB},
     { "NOT_AVAILABLE",                   NOT_AVAILABLE},

     // Error messages
     { "SUBMIT_JOB_FAILED_EXC",           SUBMIT_JOB_FAILED_EXC},
     { "CANT_LAUNCH",                     CANT_LAUNCH},
     { "INSUFFICIENT_PRIVS",              INSUFFICIENT_PRIVS},
     // Segment Advisor
     {  "SEGMENT_ADVISOR",                SEGMENT_ADVISOR}
   };
}
