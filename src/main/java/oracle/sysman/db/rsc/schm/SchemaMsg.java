package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Base bundle for the schema messages, used by ResourceBundle lookup when no closer locale
 * bundle exists; it carries every key of its locale bundles and its callers, in English.
 */
public class SchemaMsg extends ListResourceBundle
{
  /**
   * Returns the shared table itself rather than a copy; ListResourceBundle reads it once into its
   * own lookup map, so changing the array after first use has no effect on loaded bundles.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Each row is {key, text}; keys must be unique, and text with {0} is a MessageFormat pattern
   * whose argument is filled in by the caller.
   */
  static final Object[][] contents = {
     {"DEFAULT_NONE", "<None>"},
     {"ATTRIBUTES", "Attributes"},
     {"SPECIFIC_ATTRIBUTES", "Attributes of {0}"},
     {"DEFINITION", "Definition"},
     {"SIZE", "Size"},
     {"SCALE", "Scale"},
     {"OEM_TITLE", "Oracle Enterprise Manager - {0}"},
     {"INSERT", "Insert"},
     {"PARTITIONS", "Partitions"},
     {"SPACE_USAGE_TITLE", "Page Use of Space"},
     {"SPACE_USAGE", "Use of Space"},
     {"SPACE_USAGE_TREND", "Tendency of Use of Space"},
     {"SPACE_USAGE_TREND_TITLE", "Tendency of Use of Space for {0} {1}"},
     {"SPACE_USED", "Used Space (MB)"},
     {"SPACE_ALLOCATED", "Space Assigned (KB)"},
     {"WASTED_SPACE", "Space Wasted (%)"},
     {"ALLOCATED", "Assigned"},
     {"MB_USED", "MB Used"},
     {"MB_ALLOCATED", "MB Assigned"},
     {"KB_USED", "KB Used"},
     {"KB_ALLOCATED", "KB Assigned"},
     {"PROJECTED", "Foreseen"},
     {"SEGMENTS_INSTRUCTION", "The dependent segments are all the segments that compose this object of the database. The database recopila and stores information of use of historical space in these segments. The tendency of use of space shows these historical data. Can generate  a prediction of use of space entering a future date and doing click in the button 'Freshen'. The obtaining of the tendency of use of space is an operation that can take."},
     {"CANNOT_SHOW_CHART_MSG", "The tendency of use of space is not available for this segment. Only it will appear if they have  recopilado sufficient historical data for the segment."},
     {"SPACE_USAGE_REFRESH_TIP", "It select a segment and do click in the button 'Freshen' to see the tendency of use of space."},
     {"SPACE_USAGE_TREND_TIP", "When entering a future date, will generate  a prediction on the use of space in this date. The obtaining of the tendency of use of space is an operation that can take enough time."},
     {"SHRINK_TITLE", "Page Reduce Segment"},
     {"SHRINK_HEADER", "Reduce Segment: {0}.{1}"},
     {"SHRINK_OPT_PG_HEADER", "Reduce Segment: Options"},
     {"SHRINK_INSTRUCTIONS", "The operation of compact reduction the space fragmentado and, optionally, releases the space. The operation of reduction will take some time in making  and will schedule  like work."},
     {"SHRINK_OPT_HEADER", "Options of Reduction"},
     {"SHRINK_OPT_OFFLINE", "Compact Segments and Release Space"},
     {"SHRINK_OPT_OFFLINE_TEXT", "This function will compact the segments and will release the space recovered in the tablespace. During the short phase of release of space, any cursor that do reference to this segment will be able to invalidate  and can that the surgeries of the segment see  affected."},
     {"SHRINK_OPT_ONLINE", "Compact Segments"},
     {"SHRINK_OPT_ONLINE_TEXT", "The compactaci\u00f3n will reduce the data of the segment without releasing the space recovered. After compacting the data, the space recovered can release  quickly executing the function Compact Segments and Release Space."},
     {"SHRINK_SEGMENT_HEADER", "Selection of Segment"},
     {"SHRINK_THIS_SEG", "Reduce {0}.{1} Only"},
     {"SHRINK_CASCADE", "Reduce {0}.{1} and All the Dependent Segments"},
     {"SHRINK_RELATED_SEGS", "Reduce Dependent Segments Selected"},
     {"SHRINK_TBL_ROWMOVE_ERR", "To reduce the segment of table {0}.{1}, the movement of rows has to be actuated in the segment. At present, the movement of rows is desactivado in this segment."},
     {"SHRINK_MVIEW_ROWMOVE_ERR", "To reduce {0}.{1}, the movement of rows has to be actuated in the segment of table {2}.{3}. At present, the movement of rows is desactivado in this segment."},
     {"SHRINK_TABLESPACE_ERR", "The reduction only is available for segments in tablespaces with management of local extensions and management of automatic segments. The segment {0}.{1} it is in a tablespace with management of extensions {2} and management of segments {3}."},
     {"AVG_SPC_FREELIST_BLKS", "Half space of Blocs of the List of Free Blocs"},
     {"NUM_FREELIST_BLKS", "Number of Blocs of the List of Free Blocs"},
     {"NEVER_ANALYZED", "Never Analyzed"},
     {"N_A", "n/a"},
     {"SHRINK_JOB_PG_HEADER", "Reduce Segment: Schedule"},
     {"SUBMIT_JOB_FAILED_EXC", "Submitting the job failed with an exception : {0}"},
     {"JOB_NAME", "Job Name"},
     {"JOB_DESC", "Description"},
     {"SCHED_OPT_HDR", "Option of Planning"},
     {"HOST_CRED_HDR", "Host Credentials"},
     {"DATABASE_CRED_HDR", "Database Credentials"},
     {"USERNAME", "Username"},
     {"PASSWORD", "Password"},
     {"MSG_NO_JOB_NAME", "A job name has not been specified. A job name is required."},
     {"MSG_NO_HOST_USER_NAME", "A host user name has not been specified. A host user name is required."},
     {"MSG_NO_HOST_PASSWORD", "A host password has not been specified. A host password is required."},
     {"MSG_NO_TARGET_USER_NAME", "A database user name has not been specified. A database user name is required."},
     {"MSG_NO_TARGET_PASSWORD", "A database password has not been specified. A database password is required."},
     {"MSG_HOST_NOT_VERIFIED", "The host credentials are not verified."},
     {"MSG_TARGET_NOT_VERIFIED", "The database credentials are not verified."},
     {"JOB_INSTR", "will send  a work so that it believes the object. The work can send  so that it execute  immediately or in a back date."},
     {"SQL_SCRIPT_LENGTH", "The size of the PL SQL Script is greater than the limit set by the Job System. Copy the PL SQL Sript and execute it directly on the target, or reduce the number of objects to be analyzed."},
     {"CLUSTER_COLUMNS", "Columns of Cluster"},
     {"SEGMENTS", "Segments"},
     {"RELATED_SEGMENTS", "Dependent Segments"},
     {"SELECT_SEGMENTS", "Select this Dependent Segment"},
     {"MAPPING_TABLE", "Use Table of Assignment"},
     {"PARALLEL_DEGREE", "Parallel Degree"},
     {"FROM", "From"},
     {"TO", "To"},
     {"PRIVILEGE", "Privilege"},
     {"GRANTEE", "Grantee"},
     {"GRANTOR", "Otorgante"},
     {"GRANT_OPTION", "Grant Option"},
     {"GRANT_NEW_PRIV_TXT", "Award New Privilege"},
     {"DELETE_OBJ_PRIV_TXT", "Suppress Privilege of Object"},
     {"REVOKE_PRIV_CASCADE_OPT", "CASCADE CONSTRAINTS: it Erases any restriction of referential integrity that has defined the user revoked by means of the privilege REFERENCES."},
     {"REVOKE_PRIV_FORCE_OPT", "FORCE: It revokes the privilege EXECUTE in the clear-cut type by the user with dependencies of table or type."},
     {"TASK_EXISTS", "The name of task already is into use. It enter another name of task."},
     {"SPACE_USAGE_INFO_NONE_PRIV_USER", "The user connected does not have sufficient privileges to obtain data of the use of space of segment."},
     {"SPACE_USAGE_TREND_NONE_PRIV_USER", "The user connected does not have sufficient privileges to obtain data of the tendency of growth of object."},
     {"SPACE_USAGE_NO_HIST_DATA", "There is not sufficient historical data to present the chart of tendency of growth of object."},
     {"SPACE_USAGE_INVALID_DATE", "The date specified is not valid. There will be available data for the dates selected."}
  };
}
