/*
 * Shared codes and labels for SQL diagnosis. They cover the severity levels behind the ranking
 * scale, the attribute, importance and confidence strings carried by problem factors, the numeric
 * problem class codes that SqlProblemClass dispatches on, and display labels.
 */
package oracle.sysman.emo.perf.bean.sql.eval;

public
class SqlProblemConstants
{
    /**
     * These two values are the bottoms of the critical and warning bands in SqlEvaluator's
     * 15-to-29 ranking, so changing them moves those bands.
     */
    public static final int SEVERITY_CRITICAL = 25;
    public static final int SEVERITY_WARNING = 20;

    public static final String ATTRIBUTE_SHARABLEMEMUSAGE = "SHARABLE MEMORY USAGE";
    public static final String ATTRIBUTE_PARSERATE = "PARSE RATE";
    public static final String ATTRIBUTE_OPERATION = "OPERATION";
    public static final String ATTRIBUTE_OBJECT = "OBJECT";

    public static final String IMPORTANCE_CRITICAL = "CRITICAL";
    public static final String IMPORTANCE_WARNING = "WARNING";
    public static final String IMPORTANCE_NOTICE = "NOTICE";

    public static final String CONFIDENCE_PROBLEMATIC = "PROBLEMATIC";
    public static final String CONFIDENCE_SUSPICIOUS = "SUSPICIOUS";
    public static final String CONFIDENCE_UNMEASURABLE = "UNMEASURABLE";


	/**
	 * Renumbering these changes both SqlProblemClass dispatch and SqlEvaluator.categorize, which
	 * splits the codes at 3.
	 */
	public static final int PROBLEMCLASS_NONE = -1;
	public static final int PROBLEMCLASS_SQLREUSE = 1;
	public static final int PROBLEMCLASS_SHARABLEMEMWASTE = 2;
	public static final int PROBLEMCLASS_PARSERATIO = 3;
	public static final int PROBLEMCLASS_LARGETABLESCANS = 4;
	public static final int PROBLEMCLASS_LARGEINDEXSCANS = 5;
	public static final int PROBLEMCLASS_LARGECARTESIANJOINS = 6;
	public static final int PROBLEMCLASS_LARGEOUTERJOINS = 7;
	public static final int PROBLEMCLASS_UNANALYZEDOBJECTS = 8;
	public static final int PROBLEMCLASS_NONMERGEABLEVIEWS = 10;

	/**
	 * Read in order, each label sits one position below the matching class code. For example,
	 * Inefficient Parse Ratio is at position 2, and PROBLEMCLASS_PARSERATIO is 3.
	 */
	public static final String[] PerfIssueLabels =
	{
	/* 0 */
		"Improper Use of Bind Variables",
		"Complexity Too High",
		"Inefficient Parse Ratio",
		"Large Full Table Scans Detected",
		"Large Full Index Scans Detected",
		"Large Cartesian Products Detected",
		"Large Outer Joins Detected",
		"Unanalyzed Objects Detected",
		"Unacceptable Response Time",
		"Non-Mergeable Views Detected"
	};
}
