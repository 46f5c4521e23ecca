/*
 * Defines, for several database metrics, a metric name together with a table describing that
 * metric's columns, plus the indices and type ids needed to read those tables. Each table is an
 * Object[][] whose rows are two-element pairs: the element at METRIC_COLDEF_NAME is the column
 * name string and the element at METRIC_COLDEF_TYPE is _NUMBER_TYPEID or _STRING_TYPEID. Row order
 * in a table fixes column order. The tables are built from the same string constants declared
 * beside them, so a column name is spelled once and shared by every reference.
 */
package oracle.sysman.emo.perf.metric.rt;

/**
 * DbMetricConstants - Constants.
 *
 */
public interface DbMetricConstants {
	// column definition indices -
	public static final int METRIC_COLDEF_NAME = 0;
	/**
	 * Derived from METRIC_COLDEF_NAME, so it is 1; for the row {"sqlText", _STRING_TYPEID} index 0
	 * gives "sqlText" and index 1 gives the type id.
	 */
	public static final int METRIC_COLDEF_TYPE = METRIC_COLDEF_NAME + 1;

	// column types -
	public static final Integer _NUMBER_TYPEID =
		new Integer(0);
	public static final Integer _STRING_TYPEID =
		new Integer(1);

	/**
	 * Metric name for the SQL text metric; the three column names below are reused as the first
	 * element of each row in SQLTEXT_METRIC_COLS.
	 */
	public static final String SQLTEXT_METRIC_NAME = "SESSION_SQL";
	public static final String SQLTEXT_COLNAME_SQLTEXT = "sqlText";
	public static final String SQLTEXT_COLNAME_COMMANDTYPE = "sqlCommand";
	public static final String SQLTEXT_COLNAME_ADDRESS = "address";
	/**
	 * Three rows: the SQL text and the address are strings, the command type is a number.
	 */
	public static final Object SQLTEXT_METRIC_COLS[][] = { 
			{SQLTEXT_COLNAME_SQLTEXT, _STRING_TYPEID},
			{SQLTEXT_COLNAME_COMMANDTYPE, _NUMBER_TYPEID }, 
			{SQLTEXT_COLNAME_ADDRESS, _STRING_TYPEID} };
	
	public static final String SQLCURSORSTATS_METRIC_NAME = "SESSION_CURSOR_STATS";	
	
	public static final String SQLCURSORSTATS_COLNAME_SHARABLEMEM = "sharableMem";
	public static final String SQLCURSORSTATS_COLNAME_EXECUTIONS = "executions";
	public static final String SQLCURSORSTATS_COLNAME_PARSECALLS = "parseCalls";
	public static final String SQLCURSORSTATS_COLNAME_ROWSPROCESSED = "rowsProcessed";
	public static final String SQLCURSORSTATS_COLNAME_ACTION = "action";
	public static final String SQLCURSORSTATS_COLNAME_MODULE = "module";
	public static final String SQLCURSORSTATS_COLNAME_PARSINGSCHEMA = "parsingSchema";
	public static final String SQLCURSORSTATS_COLNAME_CPUTIME = "cpuTime";
	public static final String SQLCURSORSTATS_COLNAME_ELAPSEDTIME = "elapsedTime";
	public static final String SQLCURSORSTATS_COLNAME_OPTIMIZERMODE = "optimizerMode";
	public static final String SQLCURSORSTATS_COLNAME_LOADS = "loads";
	public static final String SQLCURSORSTATS_COLNAME_INVALIDATIONS = "invalidations";
	public static final String SQLCURSORSTATS_COLNAME_LASTLOADTIME = "lastLoadTime";
	public static final String SQLCURSORSTATS_COLNAME_FETCHES = "fetches";
	public static final String SQLCURSORSTATS_COLNAME_HINTSETAPPLIED = "hintsetApplied";
	/**
	 * Fifteen rows in this order; the counters and the CPU and elapsed times are numbers, while
	 * action, module, parsing schema, optimizer mode, last load time and hint set are strings. The
	 * trailing comma after the last row adds no extra row.
	 */
	public static final Object SQLCURSORSTATS_METRIC_COLS[][] = {
				{SQLCURSORSTATS_COLNAME_SHARABLEMEM, _NUMBER_TYPEID},
				{SQLCURSORSTATS_COLNAME_EXECUTIONS, _NUMBER_TYPEID},
				{SQLCURSORSTATS_COLNAME_PARSECALLS, _NUMBER_TYPEID},
				{SQLCURSORSTATS_COLNAME_ROWSPROCESSED, _NUMBER_TYPEID},
				{SQLCURSORSTATS_COLNAME_ACTION, _STRING_TYPEID},
				{SQLCURSORSTATS_COLNAME_MODULE, _STRING_TYPEID},
				{SQLCURSORSTATS_COLNAME_PARSINGSCHEMA, _STRING_TYPEID},
				{SQLCURSORSTATS_COLNAME_CPUTIME, _NUMBER_TYPEID},
				{SQLCURSORSTATS_COLNAME_ELAPSEDTIME, _NUMBER_TYPEID},
				{SQLCURSORSTATS_COLNAME_OPTIMIZERMODE, _STRING_TYPEID},
				{SQLCURSORSTATS_COLNAME_LOADS, _NUMBER_TYPEID},
				{SQLCURSORSTATS_COLNAME_INVALIDATIONS, _NUMBER_TYPEID},
				{SQLCURSORSTATS_COLNAME_LASTLOADTIME, _STRING_TYPEID},
				{SQLCURSORSTATS_COLNAME_FETCHES,_NUMBER_TYPEID},
				{SQLCURSORSTATS_COLNAME_HINTSETAPPLIED,_STRING_TYPEID},
		};
	
	public static final String EXPLAINPLAN_METRIC_NAME = "EXPLAIN_PLAN";
	
	public static final String EXPLAINPLAN_COLNAME_ID = "id";
	public static final String EXPLAINPLAN_COLNAME_PARENTID = "parentId";
	public static final String EXPLAINPLAN_COLNAME_OPERATION = "operation";
	public static final String EXPLAINPLAN_COLNAME_OPTIONS = "options";
	public static final String EXPLAINPLAN_COLNAME_COST = "cost";
	public static final String EXPLAINPLAN_COLNAME_CARDINALITY = "cardinality";
	public static final String EXPLAINPLAN_COLNAME_BYTES = "bytes";
	public static final String EXPLAINPLAN_COLNAME_OBJECTOWNER = "objectOwner";
	public static final String EXPLAINPLAN_COLNAME_OBJECTNAME = "objectName";
	public static final String EXPLAINPLAN_COLNAME_OPTIMIZER = "optimizer";
	public static final String EXPLAINPLAN_COLNAME_OBJECTNODE = "objectNode";
	public static final String EXPLAINPLAN_COLNAME_OBJECTTYPE = "objectType";
	public static final String EXPLAINPLAN_COLNAME_CPUCOST = "cpuCost";
	public static final String EXPLAINPLAN_COLNAME_IOCOST = "ioCost";
	public static final String EXPLAINPLAN_COLNAME_TIME = "time";
	public static final String EXPLAINPLAN_COLNAME_ATTRIBUTE = "attribute";
	/**
	 * Sixteen rows; id, parentId, the three costs, cardinality, bytes and time are numbers, and
	 * the remaining columns are strings.
	 */
	public static final Object EXPLAINPLAN_METRIC_COLS[][] = {
				{EXPLAINPLAN_COLNAME_ID, _NUMBER_TYPEID},
				{EXPLAINPLAN_COLNAME_PARENTID, _NUMBER_TYPEID},
				{EXPLAINPLAN_COLNAME_OPERATION, _STRING_TYPEID},
				{EXPLAINPLAN_COLNAME_OPTIONS, _STRING_TYPEID},
				{EXPLAINPLAN_COLNAME_COST, _NUMBER_TYPEID},
				{EXPLAINPLAN_COLNAME_CARDINALITY, _NUMBER_TYPEID},
				{EXPLAINPLAN_COLNAME_BYTES, _NUMBER_TYPEID},
				{EXPLAINPLAN_COLNAME_OBJECTOWNER, _STRING_TYPEID},
				{EXPLAINPLAN_COLNAME_OBJECTNAME, _STRING_TYPEID},
				{EXPLAINPLAN_COLNAME_OPTIMIZER, _STRING_TYPEID},
				{EXPLAINPLAN_COLNAME_OBJECTNODE, _STRING_TYPEID},
				{EXPLAINPLAN_COLNAME_OBJECTTYPE, _STRING_TYPEID},
				{EXPLAINPLAN_COLNAME_CPUCOST, _NUMBER_TYPEID},
				{EXPLAINPLAN_COLNAME_IOCOST, _NUMBER_TYPEID},
				{EXPLAINPLAN_COLNAME_TIME, _NUMBER_TYPEID},
				{EXPLAINPLAN_COLNAME_ATTRIBUTE, _STRING_TYPEID},
		};

	public static final String SQL_PROFILE_STATUS_METRIC_NAME = "SQL_PROFILE_STATUS";
	public static final String SQL_PROFILE_NAME = "sqlProfileName";
	public static final String SQL_PROFILE_STATUS = "sqlProfileStatus";
	public static final String SQL_PROFILE_CATEGORY = "sqlProfileCategory";
	/**
	 * Two rows, status then category, both strings; SQL_PROFILE_NAME is declared beside them but
	 * has no row in this table.
	 */
	public static final Object SQL_PROFILE_STATUS_METRIC_COLS[][] = {
		{SQL_PROFILE_STATUS, _STRING_TYPEID},
		{SQL_PROFILE_CATEGORY, _STRING_TYPEID}
	};

}
