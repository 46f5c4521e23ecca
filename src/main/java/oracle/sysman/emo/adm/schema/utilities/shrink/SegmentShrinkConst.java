/*
 * Holds the string constants shared with SegmentShrink: names of request signals, form fields and
 * actions, and the SQL fragments its builders join into shrink statements.
 */
package oracle.sysman.emo.adm.schema.utilities.shrink;

public interface SegmentShrinkConst {
	
	/* signals + actions */
	 
	public static final String SQL_ERROR = "sqlError";
	public static final String ERR_TITLE = "titleText";
	public static final String ERR_TEXT  = "mainText";
	public static final String FORM      = "shrinkForm";
	public static final String FORM_VALUE  = "pageName";
	public static final String SHRINK_SINGLE_SEG = "shrinkSingleSeg";
	public static final String CASCADE             = "cascade";
	public static final String SHOWSQL             = "showSql";
	public static final String CANCEL              = "cancel";
	public static final String SCHEDULE            = "schedule";
	public static final String NEW_SELECTION       = "segSelection";
	public static final String SHRINK_OFFLINE      = "shrinkOffline";
	public static final String SUBMIT_JOB          = "submitJob";
	public static final String SUBMIT_DB_JOB       = "submitDBJob";
	public static final String OPT_SEG_ONLY        = "optSegOnly";
	public static final String OPT_SEG_CASCADE     = "optSegCascade";
	public static final String OPT_DEPENDENT_SEGS  = "optDependentSegs";
	public static final String BACK                = "shrinkBack";
    
	/**
	 * The spaces inside these fragments do the separating when they are joined, because the header
	 * clause ends in the object name with no space. S_CHECK has no trailing space because it ends
	 * the statement.
	 */
	public static final String S_ALTER        = "ALTER ";
	public static final String S_CASCADE      = "CASCADE ";
	public static final String S_SHRINK_SPACE = " SHRINK SPACE ";
	public static final String S_MODIFY       = " MODIFY ";
	public static final String S_CHECK        = "CHECK";
	public static final String S_DEFRAG       = "COMPACT ";
	public static final String S_PARTITION    = "PARTITION ";
	public static final String S_SUBPARTITION = "SUBPARTITION ";
	/**
	 * S_LOB and S_END_LOB enclose the LOB column name, giving " LOB( " + column + " ) ".
	 */
	public static final String S_LOB          = " LOB( ";
	public static final String S_END_LOB      = " ) ";
}
