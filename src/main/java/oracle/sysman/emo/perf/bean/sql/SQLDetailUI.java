/*
 * Backs the SQL detail page by wrapping a SQLDetail model and turning its SqlEntity statistics,
 * SQL text, plan hash list and activity data into localized strings, option lists, table rows and
 * chart data sources for the page bindings. init loads the model over a connection, and
 * initVersion records version and feature flags that later decide which rows, options and sections
 * appear; until initVersion runs those flags stay false. Child data sources for plans, tuning
 * recommendations, profiles, problems and session activity are built on first request and cached;
 * changes of plan hash or refresh criteria drop some of them. The explain-rewrite part runs
 * DBMS_MVIEW.EXPLAIN_REWRITE into a REWRITE_TABLE over the stored connection, keeps the result
 * rows, and serves them to row getters through a shared cursor that some getters advance.
 */
package oracle.sysman.emo.perf.bean.sql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.util.ColumnInfo;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.adm.TimeInterval;
import oracle.sysman.emo.adm.schema.mview.ExplainRewrite;
import oracle.sysman.emo.perf.bean.sql.plan.ExecutionPlan;
import oracle.sysman.emo.perf.bean.sql.plan.ExecutionPlanUI;
import oracle.sysman.emo.perf.metric.rt.PerfColorUtil;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/** UI Data Source for SQL Detail page.
 */
public class SQLDetailUI extends DBMonitoringObject
{
	// UI constants
	private static final int TEXT_LENGTH = 400;
	/**
	 * Together with TEXT_LENGTH this bounds the collapsed preview built in getShowTextIcon: longer
	 * text, or text with more than five lines, is cut and gets a show/hide toggle.
	 */
	private static final int NUM_LINES = 5;
	private static final String STEXT = "stext";
	private static final String SVAL = "sval";
	/**
	 * RT_15, RT and HIST are the SVAL values of the three refresh options from getViewDataList;
	 * setRefreshChoice treats only HIST as historical mode.
	 */
	private static final String RT_15 = "RT_15";
	private static final String RT = "RT_MAN";
	private static final String HIST = "HIST_CUST";
	/**
	 * Option value meaning all plans; getPlanHashList offers it only when two or more plans exist,
	 * and getShowMoreThanOnePlansInChart compares the selected hash against it.
	 */
	private static final String ALL = "-1";

	/**
	 * Page name and event parameter key used by getPlanHashLink when building the chart legend
	 * links.
	 */
	private static final String SQL_DETAIL_URL = "sqlDetail";
	private static final String EVENT = "event";
	private static final String DO_LOAD = "doLoad";

	/**
	 * Divisor applied to CPU, elapsed and other time values before they are shown with two
	 * decimals; for example 2,500,000 is shown as "2.50".
	 */
	private static final double MSEC = 1000000;

	/**
	 * Row indexes (EXECUTES to FETCHES) and column indexes (NAME to PER_ROW) into the 7 by 4
	 * execution statistics grid built by getExecStatData; the row order here is the display order.
	 */
	private static final int ES_TABLE_ROW_NUM = 7;
	private static final int ES_TABLE_COL_NUM = 4;
	private static final int EXECUTES = 0;
	private static final int CPU_TIME = 1;
	private static final int BUFFER_GETS = 2;
	private static final int DISK_READS = 3;
	private static final int DIRECT_WRITES = 4;
	private static final int ROWS = 5;
	private static final int FETCHES = 6;
	private static final int NAME = 0;
	private static final int TOTAL = 1;
	private static final int PER_EXEC = 2;
	private static final int PER_ROW = 3;

	/**
	 * Dictionary keys of the four columns of each statistics row, filled in the constructor in
	 * column-index order so esValues[i][j] lands under m_ESTableColId[j].
	 */
	private String[] m_ESTableColId = new String[ES_TABLE_COL_NUM];

	/**
	 * Created once and reloaded in place by init, so every getter reads whatever the last init
	 * loaded.
	 */
	private SQLDetail m_sqlDetail = new SQLDetail();

	private HashMap m_breadCrumbs = null;

	private Locale m_locale = Locale.getDefault();
	protected String m_currentUrl = "";

	protected boolean m_useSVG = true;

	/**
	 * These lists are rebuilt on every call to their getters; the fields only keep the last list
	 * returned.
	 */
	private GenDataObjectList m_viewDataList = null;
	private GenDataObjectList m_planHashList = null;
	private GenDataObjectList m_viewChartList = null;

	/**
	 * Cached child sources, created on first request. resetUIAttributes drops the tuning and
	 * profile sources, and the plan UI is dropped when the plan hash value changes.
	 */
	private TuningRecommsTableUIDS m_tuningRecommsUIDS = null;
	private SQLPOtnsTableUIDS m_sqlProfOtnsUIDS = null;
	private SessActivityRTBean m_sessRTActivity = null;
	private SessActivityHistBean m_sessHistActivity = null;
	private ExecutionPlanUI m_planUI = null;

	/**
	 * m_limitedSqlText is computed on the first getShowTextIcon call and kept afterwards, with
	 * m_showTextIcon recording whether the text was cut; m_isShowTextState true means the cut form
	 * is shown.
	 */
	private boolean m_showTextIcon = false;
	private String m_limitedSqlText = null;
	private boolean m_isShowTextState = true;
	private boolean m_isHideStatsState = false;
	/**
	 * Starts in automatic real-time mode; setRefreshChoice also switches the model's realtime
	 * flag.
	 */
	private String m_refreshChoice = RT_15;
	private String m_viewChart = "ELAPSED_EXEC";

	/**
	 * Six colors in the same order as the six slices built by initActivityChartData, so color i
	 * paints slice i.
	 */
	private final ArrayList m_activityColors = new ArrayList(6);
	private SimpleChartDataSource m_activityDS = null;

	protected SqlProblemsUIDataSource m_sqlProblemUIDS = null;

	// database version and features
	private boolean m_bSWRF = false;
	/**
	 * Set by initVersion from version checks on the connection; while they are false,
	 * version-gated statistics rows, chart options and sections stay hidden.
	 */
	private boolean m_b10g = false;
	private boolean m_b10g2 = false;
	private boolean m_b92 = false;
	private boolean m_b90 = false;
	private boolean m_b8i = false;

	/**
	 * Set from outside; in historical mode getShowStats hides statistics when this is true and no
	 * stats were found.
	 */
	private boolean m_statsDBErr = false;

	/**
	 * Explain-rewrite state: dataExplainRewrite holds result rows (null means not loaded yet),
	 * rowDataExplainRewrite is the current row read by the row getters, iRowIndex is the
	 * zero-based cursor, iBlockSize is the page size and bShowAll lifts that limit.
	 */
	private boolean bDiscloseExplainRewrite = false;
	private ArrayList dataExplainRewrite = null;
	private ExplainRewrite rowDataExplainRewrite = null;
	private int iBlockSize = 25;
	private int iRowIndex = 0;
	private boolean bShowAll = false;

	/**
	 * Connection kept from the last init or initVersion; refreshDataExplainRewrite issues all its
	 * statements over it.
	 */
	private EMConnection m_connection = null;

	/* Execution Statistics Table */
	private ColumnInfo[] m_execStatColHeader = new ColumnInfo[ES_TABLE_COL_NUM];
	/**
	 * One reused list: getExecStatColHeader sets its column info and getExecStatData empties and
	 * refills its rows on each call.
	 */
	private GenDataObjectList m_execStatData = null;

	/** logger*/
	final static Category s_log = Category.getInstance("em.db.perf.sql");

	// message bundle
	static private Class sqlMsgClass;
	/**
	 * Bundle classes are resolved through loadClass on first use and cached here; only their names
	 * are passed to ResourceBundle.getBundle.
	 */
	static private Class dbMsgClass;
	static private Class sdkUiMsgClass;
	static private Class mViewMsgClass;

	public SQLDetailUI()
	{
		// Runs before setLocale can be called, so this first lookup uses the default locale; it
		// also resolves and caches sqlMsgClass.
		ResourceBundle msgRB = ResourceBundle.getBundle(((sqlMsgClass == null)
				? (sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass)
				.getName(), getLocale());

		// Color order must stay aligned with the slice order in initActivityChartData.
		m_activityColors.add(PerfColorUtil.APPLICATION_COLOR);
		m_activityColors.add(PerfColorUtil.CLUSTER_COLOR);
		m_activityColors.add(PerfColorUtil.CONCURRENCY_COLOR);
		m_activityColors.add(PerfColorUtil.getWaitColor());
		m_activityColors.add(PerfColorUtil.USERIO_COLOR);
		m_activityColors.add(PerfColorUtil.CPU_COLOR);

		// Created once here; later calls only change its columns and rows.
		m_execStatData = new GenDataObjectList(false);

		m_ESTableColId[NAME] = "name";
		m_ESTableColId[TOTAL] = "total";
		m_ESTableColId[PER_EXEC] = "per execute";
		m_ESTableColId[PER_ROW] = "per row";

	}

	public DataObjectList getExecStatColHeader()
	{
		// Builds localized titles for the four columns, with an empty title over the row-name
		// column, and stores them on the same list that getExecStatData fills.
		ResourceBundle msgRB = ResourceBundle.getBundle(((sqlMsgClass == null)
				? (sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass)
				.getName(), getLocale());

		m_execStatColHeader[NAME] = new ColumnInfo("", null, true);
		m_execStatColHeader[TOTAL] = new ColumnInfo(msgRB.getString("ES_TOTAL"),
				null, true);
		m_execStatColHeader[PER_EXEC] = new ColumnInfo(msgRB
				.getString("ES_PER_EXEC"), null, true);
		m_execStatColHeader[PER_ROW] = new ColumnInfo(msgRB
				.getString("ES_PER_ROW"), null, true);

		m_execStatData.setColumnInfo(m_execStatColHeader);

		return m_execStatData.getColumnData();
	}

	// sqlDetail.stats
	public DataObjectList getExecStatData()
	{
		ResourceBundle msgRB = ResourceBundle.getBundle(((sqlMsgClass == null)
				? (sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass)
				.getName(), getLocale());

		// Values come from the entity loaded by the last init.
		SqlEntity sqlE = m_sqlDetail.getSqlEntity();

		String esValues[][] = new String[ES_TABLE_ROW_NUM][ES_TABLE_COL_NUM];

		// empty the table data. 
		for (int i = m_execStatData.getLength() - 1; i >= 0; i--)
			m_execStatData.removeActualItem(i);

		esValues[EXECUTES][NAME] = msgRB.getString("ES_EXECUTES");
		esValues[CPU_TIME][NAME] = msgRB.getString("ES_CPU_TIME");
		esValues[BUFFER_GETS][NAME] = msgRB.getString("ES_BUFFER_GETS");
		esValues[DISK_READS][NAME] = msgRB.getString("ES_DISK_READS");
		esValues[DIRECT_WRITES][NAME] = msgRB.getString("ES_DIRECT_WRITES");
		esValues[ROWS][NAME] = msgRB.getString("ES_ROWS");
		esValues[FETCHES][NAME] = msgRB.getString("ES_FETCHES");

		
		// Raw counters indexed by the same row constants as esValues.
		long[] values = new long[ES_TABLE_ROW_NUM];

		values[EXECUTES] = sqlE.getExecutions();
		values[CPU_TIME] = sqlE.getCpuTime();
		values[BUFFER_GETS] = sqlE.getBufferGets();
		values[DISK_READS] = sqlE.getDiskReads();
		values[DIRECT_WRITES] = sqlE.getDirectWrites();
		values[ROWS] = sqlE.getRowsProcessed();
		values[FETCHES] = sqlE.getFetches();

		// Total column: CPU time is divided by MSEC and shown with two decimals, every other total
		// is a whole number; for example a CPU time of 3,000,000 shows as "3.00".
		for (int i = 0; i < ES_TABLE_ROW_NUM; i++)
			esValues[i][TOTAL] = (CPU_TIME == i) ? formatDoubleValue(values[i]
					/ MSEC) : formatLongValue(values[i]);

		// With zero or negative executions the whole per-execution column becomes ES_NA, so
		// nothing is divided by zero. Otherwise each row is divided by the execution count: 10
		// buffer gets over 4 executions show "2.50", and the executions row itself is fixed at
		// "1".
		if (values[EXECUTES] <= 0)
			for (int i = 0; i < ES_TABLE_ROW_NUM; i++)
				esValues[i][PER_EXEC] = msgRB.getString("ES_NA");
		else
		{
			for (int i = 0; i < ES_TABLE_ROW_NUM; i++)
			{
				if (EXECUTES == i)
					esValues[i][PER_EXEC] = "1";
				else
					esValues[i][PER_EXEC] = (CPU_TIME == i) ? formatDoubleValue(values[i]
							/ MSEC / values[EXECUTES])
							: formatDoubleValue(values[i] * 1.0 / values[EXECUTES]);
			}
		}
		// Same scheme per processed row, with ES_NA for zero or fewer rows. CPU is divided by MSEC
		// before the row count: 2,000,000 over 4 rows gives "0.50".
		if (values[ROWS] <= 0)
			for (int i = 0; i < ES_TABLE_ROW_NUM; i++)
				esValues[i][PER_ROW] = msgRB.getString("ES_NA");
		else
		{
			for (int i = 0; i < ES_TABLE_ROW_NUM; i++)
			{
				if (ROWS == i)
					esValues[i][PER_ROW] = "1";
				else
					esValues[i][PER_ROW] = (CPU_TIME == i) ? formatDoubleValue(values[i]
							/ MSEC / values[ROWS])
							: formatDoubleValue(values[i] * 1.0 / values[ROWS]);
			}
		}

		for (int i = 0; i < ES_TABLE_ROW_NUM; i++)
		{
			// Hide cpuTime for database under Oracle 9.0 version
			// Hide direct writes for database under Oracle 10.0 version
			// Hide fetches for database under Oracle 9.2 version.
			if ((CPU_TIME == i && m_b90 == false)
					|| (DIRECT_WRITES == i && m_b10g == false)
					|| (FETCHES == i && m_b92 == false))
				continue;
			// Rows hidden by version are skipped entirely, so the table has between four and seven
			// rows.
			DictionaryData row = new DictionaryData();
			for (int j = 0; j < ES_TABLE_COL_NUM; j++)
			{
				row.put(m_ESTableColId[j], esValues[i][j]);
			}
			m_execStatData.addItem(row);
		}

		return m_execStatData;
	}

	public DataObjectList getExecStatColFormats()
	{
		// Column formats in the same order as the statistics columns: text for the name, numbers
		// for the rest, with the total column fixed at 18% width. A new list is built on each
		// call.
		GenDataObjectList esColFormats = new GenDataObjectList(false);

		DictionaryData data = new DictionaryData();
		data.put("columnDataFormat", "textFormat");
		esColFormats.addItem(data);

		data = new DictionaryData();
		data.put("columnDataFormat", "numberFormat");
		data.put("width", "18%");
		esColFormats.addItem(data);

		data = new DictionaryData();
		data.put("columnDataFormat", "numberFormat");
		esColFormats.addItem(data);

		data = new DictionaryData();
		data.put("columnDataFormat", "numberFormat");
		esColFormats.addItem(data);

		return esColFormats;
	}

	/** get sql detail */
	public SQLDetail getSQLDetail()
	{
		return m_sqlDetail;
	}

	/** get SQL session activity */
	public SessActivityDetails getSessionActivity(EMConnection conn)
	{
		String sqlID = m_sqlDetail.getSqlId();
		String planHash = m_sqlDetail.getPlanHashValue();

		// Picks the bean by the current mode; each kind is created once and kept, so switching
		// back reuses the earlier bean. The SVG flag is copied only at creation, so a later
		// setUseSVG call does not reach an existing bean.
		if (isRealtime() == true)
		{
			if (m_sessRTActivity == null)
			{
				m_sessRTActivity = new SessActivityRTBean(this);
				m_sessRTActivity.setUseSVG(m_useSVG);
			}
			return m_sessRTActivity;
		}
		else
		{
			if (m_sessHistActivity == null)
			{
				m_sessHistActivity = new SessActivityHistBean(this);
				m_sessHistActivity.setUseSVG(m_useSVG);
			}
			return m_sessHistActivity;
		}

	}

	/** set breadCrumbs */
	public void setBreadCrumbs(HashMap breadCrumbs)
	{
		m_breadCrumbs = breadCrumbs;
	}

	/** get breadCrumbs */
	public HashMap getBreadCrumbs()
	{
		return m_breadCrumbs;
	}

	/** set locale */
	public void setLocale(Locale locale)
	{
		m_locale = locale;
	}

	/** get locale */
	public Locale getLocale()
	{
		return m_locale;
	}

	public void setUseSVG(boolean b)
	{
		m_useSVG = b;
	}

	public boolean getUseSVG()
	{
		return m_useSVG;
	}

	/* 
	 * Format sql text to meet the requirements in UI design
	 */
	public boolean getShowTextIcon()
	{
		// The preview is computed once. The loop reads characters until the text ends, 401
		// characters have been read, or a sixth line starts. A 1,000-character single-line text
		// stops with i at 401 and keeps the first 400 characters; with many short lines, the fifth
		// newline ends the scan and is itself dropped, so five lines are kept.
		if (m_limitedSqlText == null)
		{
			String sqlText = m_sqlDetail.getSqlText();
			if (sqlText != null && sqlText.length() > 0)
			{
				int length = sqlText.length();
				char nextChar = ' ';
				int i = 0;
				int numOfLines = 1;
				while (i < length && i <= TEXT_LENGTH
						&& numOfLines <= NUM_LINES)
				{

					nextChar = sqlText.charAt(i++);
					if (nextChar == '\n')
						numOfLines++;
				}
				// Reaching the end means nothing was cut: the whole text is kept and no toggle is
				// needed, even when the fifth newline is the last character.
				if (i >= length)
				{
					m_limitedSqlText = sqlText;
					m_showTextIcon = false;
				}
				else
				{
					m_limitedSqlText = sqlText.substring(0, i - 1);
					m_showTextIcon = true;
				}
			}

			// Null or empty text leaves an empty preview and no icon, and the non-null value marks
			// the cache as filled.
			if (m_limitedSqlText == null)
			{
				m_limitedSqlText = "";
				m_showTextIcon = false;
			}
		}

		return m_showTextIcon;
	}

	public void setShowTextState(boolean bState)
	{
		m_isShowTextState = bState;
	}

	public boolean getShowTextState()
	{
		// The text counts as collapsed only when it was really cut and the user has not expanded
		// it.
		return (getShowTextIcon() && m_isShowTextState);
	}

	public String getSWRF()
	{
		return m_sqlDetail.getSWRF();
	}

	public boolean isInitialized(int flag)
	{
		return m_sqlDetail.isInitialized(flag);
	}

	public boolean getDisclosedIcon()
	{
		// The disclosure icon is the inverse of the collapsed state.
		return !getShowTextState();
	}

	// get the "show" or "hide" prefix text to the expandable root node.
	public String getDisclosedText()
	{
		ResourceBundle msgRB = ResourceBundle.getBundle(((sqlMsgClass == null)
				? (sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass)
				.getName(), getLocale());
		// Collapsed text offers SHOW and expanded text offers HIDE.
		return getShowTextState() ? msgRB.getString("SHOW") : msgRB.getString("HIDE");
	}

	/*
	 * Get sql in text format and append "..." if needed
	 */
	public String getFormatedSqlText()
	{
		// Collapsed text gets "..." appended to the cut preview; in every other case the full text
		// is returned, with null turned into an empty string.
		if (getShowTextIcon() && getShowTextState())
		{
			return m_limitedSqlText + "...";
		}
		else
		{
			String sqlText = m_sqlDetail.getSqlText();
			if (sqlText == null)
				sqlText = "";
			return sqlText;
		}
	}

	/** Get a vector which contains formatted sql text */
	public Vector getSqlList()
	{
		Vector sql = new Vector(1);
		sql.addElement(getFormatedSqlText());
		return sql;
	}

	public String getHeader()
	{
		ResourceBundle oMsgRB = ResourceBundle.getBundle(((dbMsgClass == null)
				? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass)
				.getName(), getLocale());

		MessageFormat oMf = new MessageFormat(oMsgRB.getString("SQL_DETAILS"));

		// The title argument is the SQL id, falling back to the hash value, and stays empty when
		// neither is set.
		String astrMsgArgs[] = new String[]
		{ "" };
		String strId = m_sqlDetail.getSqlId();
		if (strId != null)
		{
			astrMsgArgs[0] = strId;
		}
		else
		{
			strId = m_sqlDetail.getHashValue();
			if (strId != null)
			{
				astrMsgArgs[0] = strId;
			}
		}
		return oMf.format(astrMsgArgs);
	}

	public GenDataObjectList getViewDataList()
	{
		ResourceBundle msgRB = ResourceBundle.getBundle(((dbMsgClass == null)
				? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass)
				.getName(), getLocale());

		// Three refresh options whose SVAL values are the ones setRefreshChoice compares.
		m_viewDataList = new GenDataObjectList(false);
		DictionaryData data;

		data = new DictionaryData();
		data.put(STEXT, msgRB.getString("REAL_TIME_AUTO_15_SEC"));
		data.put(SVAL, RT_15);
		m_viewDataList.addItem(data);

		data = new DictionaryData();
		data.put(STEXT, msgRB.getString("REAL_TIME_MANUAL"));
		data.put(SVAL, RT);
		m_viewDataList.addItem(data);

		data = new DictionaryData();
		data.put(STEXT, msgRB.getString("HISTORICAL"));
		data.put(SVAL, HIST);
		m_viewDataList.addItem(data);

		return m_viewDataList;
	}

	public void setRefreshChoice(String choice)
	{
		m_refreshChoice = choice;
		// Only HIST selects historical mode; null or any other value keeps real time.
		if (m_refreshChoice != null && HIST.equals(m_refreshChoice))
			m_sqlDetail.setRealtime(false);
		else
			m_sqlDetail.setRealtime(true);
	}

	public String getRefreshChoice()
	{
		return m_refreshChoice;
	}

	public boolean isRealtime()
	{
		return m_sqlDetail.isRealtime();
	}

	// For db version under 9.0, the elapsed time option is not shown.

	public GenDataObjectList getViewChartList()
	{
		ResourceBundle msgRB = ResourceBundle.getBundle(((sqlMsgClass == null)
				? (sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass)
				.getName(), getLocale());

		m_viewChartList = new GenDataObjectList(false);
		DictionaryData data;

		// The elapsed-time option needs version 9.0 or higher, so it is missing until initVersion
		// has set m_b90.
		if (getIsVer90Higher())
		{
			data = new DictionaryData();
			data.put(STEXT, msgRB.getString("ELAPSED_EXEC"));
			data.put(SVAL, "elapsedTime");
			m_viewChartList.addItem(data);
		}

		data = new DictionaryData();
		data.put(STEXT, msgRB.getString("NUM_EXEC"));
		data.put(SVAL, "exec");
		m_viewChartList.addItem(data);

		data = new DictionaryData();
		data.put(STEXT, msgRB.getString("DISK_READS_PER_EXEC"));
		data.put(SVAL, "diskReads");
		m_viewChartList.addItem(data);

		data = new DictionaryData();
		data.put(STEXT, msgRB.getString("BUF_GETS_PER_EXEC"));
		data.put(SVAL, "bufGets");
		m_viewChartList.addItem(data);

		return m_viewChartList;
	}

	public void setViewChart(String choice)
	{
		m_viewChart = choice;
		// Choosing a chart also clears the model's ASH flag.
		m_sqlDetail.setIsAsh(false);
	}

	public String getViewChart()
	{
		return m_viewChart;
	}

	public boolean getMoreThanOnePlans()
	{
		// False when the model has no plan hash list.
		ArrayList planHashList = m_sqlDetail.getPlanHashList();
		return planHashList != null && planHashList.size() > 1;
	}

	public String getShowMoreThanOnePlansInChart()
	{
		// Several plans are charted only when more than one plan exists and the selected hash is
		// "-1".
		if (!getMoreThanOnePlans())
			return "false";
		else if (ALL.equals(m_sqlDetail.getPlanHashValue()))
			return "true";
		else
			return "false";
	}

	public GenDataObjectList getPlanHashList()
	{
		ResourceBundle msgRB = ResourceBundle.getBundle(((sqlMsgClass == null)
				? (sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass)
				.getName(), getLocale());

		m_planHashList = new GenDataObjectList(false);

		// One option per plan hash, preceded by an ALL option when there are two or more. A hash
		// of "0" is labelled N_A for PL/SQL and UNKNOWN otherwise but keeps "0" as its value; for
		// example hashes "0" and "123" give ALL/-1, UNKNOWN/0 and 123/123.
		ArrayList planHashList = m_sqlDetail.getPlanHashList();
		int size = planHashList.size();
		DictionaryData data;

		if (size > 1)
		{
			data = new DictionaryData();
			data.put(STEXT, msgRB.getString("ALL"));
			data.put(SVAL, ALL);
			m_planHashList.addItem(data);
		}

		String phv;
		for (int i = 0; i < size; i++)
		{
			data = new DictionaryData();
			phv = (String) planHashList.get(i);
			if ("0".equals(phv))
			{
				String label;
				if (m_sqlDetail.isPLSQL())
				{
					// The DBMsg bundle is loaded only when a PL/SQL label is needed.
					ResourceBundle dbMsgRB = ResourceBundle.getBundle(
							((dbMsgClass == null)
									? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg"))
									: dbMsgClass).getName(), getLocale());
					label = dbMsgRB.getString("N_A");
				}
				else
					label = msgRB.getString("UNKNOWN");
				data.put(STEXT, label);
			}
			else
				data.put(STEXT, phv);
			data.put(SVAL, phv);
			m_planHashList.addItem(data);
		}

		return m_planHashList;
	}

	public void setPlanHashValue(String planHashValue)
	{
		String oldPlanHashValue = m_sqlDetail.getPlanHashValue();

		m_sqlDetail.setPlanHashValue(planHashValue);

		// Only a non-null different value drops the cached plan UI; getExecutionPlanUI compares
		// hashes itself, so a stale cache is rebuilt there too.
		if (planHashValue != null && !planHashValue.equals(oldPlanHashValue))
		{
			m_planUI = null;
		}
	}

	public String getPlanHashValue()
	{
		return m_sqlDetail.getPlanHashValue();
	}

	// Loading data from database
	public void init(EMConnection conn, int criteria) throws Exception
	{
		// Order matters: cached child sources are dropped according to the criteria bits before
		// the model reloads, so their next getters rebuild from the fresh data.
		m_connection = conn;
		resetUIAttributes(criteria);
		m_sqlDetail.init(conn, criteria);
	}

	public void initVersion(EMConnection conn)
	{
		m_connection = conn;
		// The SWRF flag read by getIsSWRF and getSqlTunable comes from feature index 0 of the
		// connection.
		m_bSWRF = conn.isFeatureEnabled(0);
		m_b10g2 = conn.isVersionEqualOrHigher("10.2");
		m_b10g = conn.isVersionEqualOrHigher("10.0");
		m_b92 = conn.isVersionEqualOrHigher("9.2");
		m_b90 = conn.isVersionEqualOrHigher("9.0");
		m_b8i = conn.isVersionEqualOrHigher("8");

		// The default chart follows the version, and setViewChart also clears the model's ASH
		// flag; explain-rewrite data is reset and collapsed so the next request queries again.
		String defaultChart = m_b90 ? "elapsedTime" : "exec";
		setViewChart(defaultChart);

		// Init for Explain Rewrite
		resetExplainRewrite(); // by default, not shown
		setDiscloseExplainRewrite(false);
	}

	protected void init(EMConnection conn) throws Exception
	{
		m_connection = conn;
		// Reloads the model without touching the cached child sources.
		m_sqlDetail.init(conn);
	}

	/** get data source that feeds the tuning recommendation table */
	public TuningRecommsTableUIDS getTuningRecommsTableUIDS()
	{
		if (m_tuningRecommsUIDS == null)
		{
			// Built once from the recommendations loaded at that moment; init with bit 0x100 set
			// clears it so the next call picks up reloaded data.
			SqlRecomHistTwoDDS dds = new SqlRecomHistTwoDDS(m_sqlDetail
					.getSQLTuningRecomms());
			dds.setLocale(getLocale());
			m_tuningRecommsUIDS = new TuningRecommsTableUIDS(dds);
			m_tuningRecommsUIDS.setSQLDetailUI(this);
		}
		return m_tuningRecommsUIDS;
	}

	/** get data source that feeds the SQL profiles and outlines table */
	public SQLPOtnsTableUIDS getSQLPOtnsTableUIDS()
	{
		if (m_sqlProfOtnsUIDS == null)
		{
			// Built once from the profiles and outlines loaded at that moment; init with bit 0x80
			// set clears it.
			SQLPOtnsTwoDDS dds = new SQLPOtnsTwoDDS(m_sqlDetail
					.getSQLProfAndOutlines());
			dds.setLocale(getLocale());
			m_sqlProfOtnsUIDS = new SQLPOtnsTableUIDS(dds);
		}
		return m_sqlProfOtnsUIDS;
	}

	/**
	 * get data source that feeds the execution plan tree table 
	 */
	public ExecutionPlanUI getExecutionPlanUI()
	{
		if (m_planUI != null)
		{
			// Discard the cached plan UI if the plan hash value has changed.
			String phv = m_sqlDetail.getPlanHashValue();
			ExecutionPlan ep = m_planUI.getExecutionPlan();
			String oldPhv = null;
			if (ep != null)
				oldPhv = ep.getPlanHashValue();
			// A null current hash, or a cached plan without a hash, also forces a rebuild, so with
			// no hash selected a new ExecutionPlanUI is built on every call.
			if ((phv == null || !phv.equals(oldPhv)))
				m_planUI = null;
		}

		if (m_planUI == null)
		{
			// The new UI wraps the model's execution plan as it stands now.
			m_planUI = new ExecutionPlanUI(this, m_sqlDetail.getExecutionPlan());
		}
		return m_planUI;
	}

	public void setCurrentUrl(String url)
	{
		m_currentUrl = url;
	}

	public String getCurrentUrl()
	{
		return m_currentUrl;
	}

	/** 
	 * Return true if SQL text is available.
	 */
	public boolean isSQLTextAvailable()
	{
		String text = m_sqlDetail.getSqlText();
		return (text != null) && (text.length() > 0);
	}

	// Some loaded data needs to be reset base upon the refresh criteria
	// (0x100: tuning recommendations, 0x80: SQL profiles and outlines)
	protected void resetUIAttributes(int criteria)
	{
		// Each test passes when its bit is set, whatever the other bits; for example criteria
		// 0x180 clears both sources.
		if ((criteria & 0x100) > 0)
			m_tuningRecommsUIDS = null;
		if ((criteria & 0x80) > 0)
			m_sqlProfOtnsUIDS = null;
	}

	private void initActivityChartData()
	{
		ResourceBundle msgRB = ResourceBundle.getBundle(((sqlMsgClass == null)
				? (sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass)
				.getName(), getLocale());
		// Zero or negative elapsed time gives the chart a null data array. Otherwise each wait
		// class and CPU is kept only when it is at least 0.05% of elapsed time, and what is left
		// of elapsed time forms a remaining slice under the same threshold.
		SqlEntity sqlE = m_sqlDetail.getSqlEntity();

		if (sqlE.getElapsedTime() <= 0)
		{
			Object[][] sqlActivityData = null;

			m_activityDS = new SimpleChartDataSource(sqlActivityData);
		}
		else
		{
			// For example, with elapsed time 1,000,000 an application wait of 400 is 0.0004 of it
			// and drawn as 0, while 600 is kept.
			long aPWait = ((double) sqlE.getAPWait() / (double) sqlE.getElapsedTime()) < 0.0005	? 0 : sqlE.getAPWait();
			long cLWait = ((double) sqlE.getCLWait() / (double) sqlE.getElapsedTime()) < 0.0005	? 0 : sqlE.getCLWait();
			long cCWait = ((double) sqlE.getCCWait() / (double) sqlE.getElapsedTime()) < 0.0005	? 0 : sqlE.getCCWait();
			long iOWait = ((double) sqlE.getIOWait() / (double) sqlE.getElapsedTime()) < 0.0005	? 0 : sqlE.getIOWait();
			long cpuTime = ((double) sqlE.getCpuTime() / (double) sqlE.getElapsedTime()) < 0.0005 ? 0 : sqlE.getCpuTime();
			
			// We compute the remaining db time after subtracting the other times
			long remainDbTime = sqlE.getElapsedTime()-aPWait-cLWait-cCWait-iOWait-cpuTime;
			//If it is near zero, it is not worth drawing. To keep UI clean, don't draw.
			remainDbTime = ((double) remainDbTime / (double) sqlE.getElapsedTime()) < 0.0005 ? 0 : remainDbTime;
			
			// Slice order matches m_activityColors.
			Object[][] sqlActivityData =
			{
					{ msgRB.getString("AP_WAITS"), new Long(aPWait) },
					{ msgRB.getString("CL_WAITS"), new Long(cLWait) },
					{ msgRB.getString("CC_WAITS"), new Long(cCWait) },
					{ msgRB.getString("REMAIN_WAITS"), new Long(remainDbTime) },
					{ msgRB.getString("USER_IO_WAITS"), new Long(iOWait) },
					{ msgRB.getString("CPU"), new Long(cpuTime) } };

			m_activityDS = new SimpleChartDataSource(sqlActivityData);
		}
	}

	public ArrayList getActivityColors()
	{
		return m_activityColors;
	}

	public SimpleChartDataSource getActivityDataSource()
	{
		// Rebuilt on every call from the current entity.
		initActivityChartData();
		return m_activityDS;
	}

	// UI Tag related
	public void setHideStats(boolean isStatsShown)
	{
		m_isHideStatsState = isStatsShown;
	}

	public boolean getHideStats()
	{
		return m_isHideStatsState;
	}

	public String getStatsText()
	{
		ResourceBundle msgRB = ResourceBundle.getBundle(((sqlMsgClass == null)
				? (sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass)
				.getName(), getLocale());
		// The stored flag chooses the label: true shows HIDE_OTHER_STATS, false shows
		// SHOW_OTHER_STATS.
		return getHideStats() ? msgRB.getString("HIDE_OTHER_STATS") : msgRB
				.getString("SHOW_OTHER_STATS");
	}

	private String formatDoubleValue(double value)
	{
		DecimalFormatSymbols dfs = new DecimalFormatSymbols(getLocale());
		// Two decimals, at least one integer digit and no grouping; 1234.567 becomes "1234.57".
		DecimalFormat df = new DecimalFormat("#0.00");

		return df.format(value);
	}

	private String formatLongValue(long value)
	{
		DecimalFormatSymbols dfs = new DecimalFormatSymbols(getLocale());
		// Whole number with no grouping; 1234567 becomes "1234567".
		DecimalFormat df = new DecimalFormat("#0");

		return df.format(value);
	}

	public String getElapsedTime()
	{
		// Time getters divide by MSEC and show two decimals.
		return formatDoubleValue(m_sqlDetail.getSqlEntity().getElapsedTime()
				/ MSEC);
	}

	public String getCpuTime()
	{
		return formatDoubleValue(m_sqlDetail.getSqlEntity().getCpuTime() / MSEC);
	}

	public String getWaitTime()
	{
		SqlEntity sqlE = m_sqlDetail.getSqlEntity();

		// Wait time is elapsed minus CPU: 5,000,000 and 3,000,000 give "2.00".
		return formatDoubleValue((sqlE.getElapsedTime() - sqlE.getCpuTime())
				/ MSEC);
	}

	public String getSqlExecTime()
	{
		SqlEntity sqlE = m_sqlDetail.getSqlEntity();

		// Time in SQL itself is elapsed time minus Java and PL/SQL execution time.
		return formatDoubleValue((sqlE.getElapsedTime()
				- sqlE.getJavaExecTime() - sqlE.getPLSQLExecTime())
				/ MSEC);
	}

	public String getPlsqlExecTime()
	{
		return formatDoubleValue(m_sqlDetail.getSqlEntity().getPLSQLExecTime()
				/ MSEC);
	}

	public String getJavaExecTime()
	{
		return formatDoubleValue(m_sqlDetail.getSqlEntity().getJavaExecTime()
				/ MSEC);
	}

	public String getModule()
	{
		// Null text fields come back as empty strings so callers can render and compare them
		// directly.
		String module = m_sqlDetail.getSqlEntity().getModule();
		if (module == null)
			module = "";
		return module;
	}

	public String getAction()
	{
		String action = m_sqlDetail.getSqlEntity().getAction();
		if (action == null)
			action = "";
		return action;
	}

	public String getParsingSchema()
	{
		String schema = m_sqlDetail.getSqlEntity().getParsingSchema();
		if (schema == null)
			schema = "";
		return schema;
	}

	public String getParsingUser()
	{
		String user = m_sqlDetail.getSqlEntity().getParsingUser();
		if (user == null)
			user = "";
		return user;
	}

	public boolean getShowUser()
	{
		// The parsing user is shown only in real time and when it differs from the schema; the
		// empty-string defaults make two missing values equal, which hides it.
		return getIsRealTime() && !getParsingUser().equals(getParsingSchema());
	}

	public boolean getProgramNameAndLineNumberExisted()
	{
		// Only the program name is tested here, while getProgramNameAndLineNumber also needs an
		// owner, so a name without an owner reports true here but shows NOT_APPLICABLE there.
		boolean result = false;
		SqlEntity sqlE = m_sqlDetail.getSqlEntity();
		String programName = sqlE.getProgramName();
		if (programName != null && programName.length() > 0)
			result = true;

		return result;
	}

	public String getProgramNameAndLineNumber()
	{
		String result = null;
		SqlEntity sqlE = m_sqlDetail.getSqlEntity();
		String programName = sqlE.getProgramName();
		String owner = sqlE.getProgramOwner();

		if (owner != null && owner.length() > 0 && programName != null
				&& programName.length() > 0)
		{
			StringBuffer sb = new StringBuffer(owner);
			sb.append('.').append(programName).append(" (").append(
					sqlE.getProgramLineNum()).append(")");
			result = sb.toString();
		}

		if (result == null || result.length() == 0)
		{
			ResourceBundle msgRB = ResourceBundle.getBundle(
					((sdkUiMsgClass == null)
							? (sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg"))
							: sdkUiMsgClass).getName(), getLocale());
			result = msgRB.getString("NOT_APPLICABLE");
		}

		return result;
	}

	public String getProgramURL()
	{
		String url = null;
		SqlEntity sqlE = m_sqlDetail.getSqlEntity();
		String programOwner = sqlE.getProgramOwner();
		String programName = sqlE.getProgramName();
		String programType = sqlE.getProgramType();
		String type = null;

		// A link is built only for package bodies, procedures and functions with owner and name
		// present; any other type, or a missing field, returns null.
		if (programOwner != null && programName != null && programType != null)
		{
			// Map the program type to the object type used in the link.
			if ("PACKAGE BODY".equals(programType))
				type = "PACKAGE_BODY";
			else if ("PROCEDURE".equals(programType))
				type = "PROCEDURE";
			else if ("FUNCTION".equals(programType))
				type = "FUNCTION";

			if (type != null)
			{
				url = LinkingUtil.getObjectURL("view", programOwner,
						programName, type, getContextPath(),
						getCurrentUrl(), getTargetName(), getTargetType());
			}
		}

		return url;
	}

	public String getSharableMem()
	{
		// Memory sizes are divided by 1024 and shown with two decimals: 3072 becomes "3.00".
		return formatDoubleValue(m_sqlDetail.getSqlEntity().getSharableMem()
				/ 1024.0);
	}

	public String getTotalSharableMem()
	{
		return formatDoubleValue(m_sqlDetail.getSqlEntity()
				.getTotalSharableMem()
				/ 1024.0);
	}

	public String getFirstLoadTime()
	{
		Date date = m_sqlDetail.getSqlEntity().getFirstLoadTime();
		// A missing date shows as an empty string; others are formatted for the page locale.
		if (date == null)
			return "";

		return NLSUtil.getFormattedDate(getLocale(), date);
	}

	public String getLastLoadTime()
	{
		Date date = m_sqlDetail.getSqlEntity().getLastLoadTime();
		if (date == null)
			return "";

		return NLSUtil.getFormattedDate(getLocale(), date);
	}

	public int getInvalidations()
	{
		return m_sqlDetail.getSqlEntity().getInvalidations();
	}

	public int getNumberOfChildCursors()
	{
		return m_sqlDetail.getSqlEntity().getNumberOfChildCursors();
	}

	public int getLoadedVersions()
	{
		return m_sqlDetail.getSqlEntity().getLoadedVersions();
	}

	public long getParseCalls()
	{
		return m_sqlDetail.getSqlEntity().getParseCalls();
	}

	public int getHardParse()
	{
		// Hard parses are reported from the entity's load count.
		return m_sqlDetail.getSqlEntity().getLoads();
	}

	public String getFetchPerExec()
	{
		SqlEntity sqlE = m_sqlDetail.getSqlEntity();
		// Executions are read as a double so the division is in floating point; zero executions
		// give an empty string, and 7 fetches over 2 executions give "3.50".
		double num = sqlE.getExecutions();
		if (num == 0)
			return "";
		else
			return formatDoubleValue(sqlE.getFetches() / num);
	}

	public String getRowsPerFetch()
	{
		SqlEntity sqlE = m_sqlDetail.getSqlEntity();
		// Divides by the fetch count instead; zero fetches give an empty string.
		double num = sqlE.getFetches();
		if (num == 0)
			return "";
		else
			return formatDoubleValue(sqlE.getRowsProcessed() / num);
	}

	public long getExecutions()
	{
		return m_sqlDetail.getSqlEntity().getExecutions();
	}

	public String getEndFetchExec()
	{
		SqlEntity sqlE = m_sqlDetail.getSqlEntity();
		double num = sqlE.getExecutions();
		if (num == 0)
			return "";
		else
			return formatDoubleValue(sqlE.getEndFetchCount() / num);
	}

	public String getFetchedAllRows()
	{
		ResourceBundle msgRB = ResourceBundle.getBundle(((sqlMsgClass == null)
				? (sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass)
				.getName(), getLocale());

		SqlEntity sqlE = m_sqlDetail.getSqlEntity();
		double num = sqlE.getExecutions();
		// Percentage of executions that reached end of fetch: 3 end-fetches over 4 executions give
		// "75.00". Zero executions give ES_NA rather than an empty string.
		if (num == 0)
			return msgRB.getString("ES_NA");
		else
			return formatDoubleValue((sqlE.getEndFetchCount() / num) * 100.0);
	}

	public String getRowsPerExec()
	{
		SqlEntity sqlE = m_sqlDetail.getSqlEntity();
		double num = sqlE.getExecutions();
		if (num == 0)
			return "";
		else
			return formatDoubleValue(sqlE.getRowsProcessed() / num);
	}

	public String getBufGetsPerExec()
	{
		SqlEntity sqlE = m_sqlDetail.getSqlEntity();
		double num = sqlE.getExecutions();
		if (num == 0)
			return "";
		else
			return formatDoubleValue(sqlE.getBufferGets() / num);
	}

	public String getDiskReadsPerExec()
	{
		SqlEntity sqlE = m_sqlDetail.getSqlEntity();
		double num = sqlE.getExecutions();
		if (num == 0)
			return "";
		else
			return formatDoubleValue(sqlE.getDiskReads() / num);
	}

	public String getDiskWritesPerExec()
	{
		SqlEntity sqlE = m_sqlDetail.getSqlEntity();
		double num = sqlE.getExecutions();
		if (num == 0)
			return "";
		else
			return formatDoubleValue(sqlE.getDirectWrites() / num);
	}

	public String getPersistentMem()
	{
		return formatDoubleValue(m_sqlDetail.getSqlEntity().getPersistentMem()
				/ 1024.0);
	}

	public String getRuntimeMem()
	{
		return formatDoubleValue(m_sqlDetail.getSqlEntity().getRuntimeMem()
				/ 1024.0);
	}

	public int getParsingUserId()
	{
		return m_sqlDetail.getSqlEntity().getParsingUserId();
	}

	public int getParsingSchemaId()
	{
		return m_sqlDetail.getSqlEntity().getParsingSchemaId();
	}

	public int getSerialAborts()
	{
		return m_sqlDetail.getSqlEntity().getSerialAborts();
	}

	public String getIsRemote()
	{
		ResourceBundle msgRB = ResourceBundle.getBundle(((sqlMsgClass == null)
				? (sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass)
				.getName(), getLocale());
		// Only "N" maps to NO; any other value shows YES.
		return m_sqlDetail.getSqlEntity().getIsRemote().equals("N") ? msgRB
				.getString("NO") : msgRB.getString("YES");
	}

	public String getIsObsolete()
	{
		ResourceBundle msgRB = ResourceBundle.getBundle(((sqlMsgClass == null)
				? (sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass)
				.getName(), getLocale());
		// Same mapping as getIsRemote: only "N" maps to NO.
		return m_sqlDetail.getSqlEntity().getIsObsolete().equals("N") ? msgRB
				.getString("NO") : msgRB.getString("YES");
	}

	public int getChildLatch()
	{
		return m_sqlDetail.getSqlEntity().getChildLatch();
	}

	public boolean getIsStatsFound()
	{
		return m_sqlDetail.getSqlEntity().getIsStatsFound();
	}

	public boolean getShowStats()
	{
		SqlEntity sqlE = m_sqlDetail.getSqlEntity();

		// Stats are shown when found; otherwise in real time only when activity data exists, and
		// in historical mode unless a statistics error was recorded.
		if (getIsStatsFound())
			return true;
		else if (getIsRealTime())
		{
			Vector v = m_sqlDetail.getExecActivityData();
			return (v.size() > 0) ? true : false;
		}
		else
		{
			return getStatsDBErr() ? false : true;
		}
	}

	public boolean getIsRealTime()
	{
		return m_sqlDetail.isRealtime();
	}

	private String getPlanHashLink(String planHashValue, PageInfo pageInfo)
	{

		// Builds a sqlDetail URL that fires changePlanHash for this SQL id and hash, then carries
		// over the request's target and type parameters.
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		HashMap params = new HashMap();
		params.put(EVENT, "changePlanHash");
		params.put("sql_id", m_sqlDetail.getSqlId());
		params.put("planHashValue", planHashValue);
		String locationID = URLUtil.getURL(SQL_DETAIL_URL, params, null,
				true);
		locationID = ParamUtil.appendParams(locationID, "target,type",
				servletRequest);
		return locationID;
	}
	
	public EmChartImageMapDataSource getExecActivityImageMap(PageInfo pageInfo)
	{
		// Null when there is no activity data. For PL/SQL a single N_A legend links to plan hash
		// "0"; otherwise one legend item is made per distinct plan hash, in first-seen order, each
		// linking to its plan.
		Vector vec = m_sqlDetail.getExecActivityData();
		int size = vec.size();
	
		if (size == 0)
			return null;

		EmChartImageMapDataSource imageMapDS = new EmChartImageMapDataSource();
		ArrayList legendList = new ArrayList();
		if (m_sqlDetail.isPLSQL())
		{
			// combineDataPoints works on copies, so the rows in the model's vector keep their own
			// plan hashes.
			vec = combineDataPoints(vec);
			String planHashValue = "0";
			ResourceBundle msgRB = ResourceBundle.getBundle(((dbMsgClass == null)
					? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg"))
					: dbMsgClass).getName(), getLocale());
			String legendName = msgRB.getString("N_A");
			EmChartImageMapItem mapItem = new EmChartImageMapItem(legendName,
					getPlanHashLink(planHashValue, pageInfo));
			legendList.add(mapItem);
		}
		else
		{
			HashMap hash = new HashMap();
			for (int i = 0; i < size; i++)
			{
				Object[] data = (Object[]) vec.get(i);
				String planHashValue = (String) data[0];
				if (!hash.containsKey(planHashValue))
				{
					hash.put(planHashValue, planHashValue);
					String legendName = planHashValue;
					if ("0".equals(legendName))
					{
						ResourceBundle msgRB = ResourceBundle.getBundle(
								((sqlMsgClass == null)
										? (sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg"))
										: sqlMsgClass).getName(), getLocale());
						legendName = msgRB.getString("UNKNOWN");
						// Changes the first row seen with hash "0" in the vector from
						// getExecActivityData to the UNKNOWN label; the legend link still uses
						// "0", and later rows with "0" are not visited here.
						data[0] = legendName;
					}
					EmChartImageMapItem mapItem = new EmChartImageMapItem(
							legendName, getPlanHashLink(planHashValue, pageInfo));
					legendList.add(mapItem);

				}
			}
		}
		imageMapDS.setLegendItems((EmChartImageMapItem[]) legendList
				.toArray(new EmChartImageMapItem[0]));

		return imageMapDS;
	}
	
		
	public SimpleChartDataSource getExecActivityDS()
	{
		try
		{
			// Any exception while building yields null instead of a chart source.
			return new SimpleChartDataSource(m_sqlDetail.getExecActivityData());
		}
		catch (Exception e)
		{
			return null;
		}
	}

	public ExecActivityBean getExecActivityBean()
	{
		return m_sqlDetail.getExecActivityBean();
	}

	public String getSelectedSnapshotTime()
	{
		// Empty when no range is selected; otherwise both ends are formatted and placed in the
		// FROM_TO message.
		Date[] times = getExecActivityBean().getIconStartEndTime();
		if (times == null)
			return "";

		String startTimeStr = NLSUtil.getFormattedDate(getLocale(), times[0]);
		String endTimeStr = NLSUtil.getFormattedDate(getLocale(), times[1]);

		ResourceBundle msgRB = ResourceBundle.getBundle(((sqlMsgClass == null)
				? (sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass)
				.getName(), getLocale());

		MessageFormat oMf = new MessageFormat(
				msgRB.getString("FROM_TO"));

		return oMf.format(new String[]
		{ startTimeStr, endTimeStr });
	}

	// database features and version checks

	/** return true if sql defails page is for SWRF */
	public boolean getIsSWRF()
	{
		return m_bSWRF;
	}

	/** return true if database version is 10.2 or above */
	public boolean getIsVer10_2Higher()
	{
		return m_b10g2;
	}

	/** return true if database version is 10.0 or above */
	public boolean getIsVer10Higher()
	{
		return m_b10g;
	}

	/** return true if database version is 9.2 or above */
	public boolean getIsVer92Higher()
	{
		return m_b92;
	}

	/** return true if database version is 9.0 or above */
	public boolean getIsVer90Higher()
	{
		return m_b90;
	}

	/** return true if database version is 8i or above */
	public boolean getIsVer8iHigher()
	{
		return m_b8i;
	}

	/** return true if the PL/SQL section should be displayed */
	public boolean getShowPlsql()
	{
		// The PL/SQL section needs 10.0 or higher and real-time mode.
		return m_b10g && getIsRealTime();
	}

	public boolean getIsRT10()
	{
		// True for 10.0 and higher in either mode, and for any version in real time.
		return (m_b10g || getIsRealTime());
	}
	
	/** return true if the Real Time(RT) Statistics section should be displayed */
	public boolean getIsRTand90()
	{
		return m_b90 && getIsRealTime();
	}
	
	/** return true if the Historical(HT) Statistics section should be displayed */
	public boolean getIsHT8()
	{
		// True only below 9.0, or before initVersion, in historical mode.
		return (!m_b90 && !getIsRealTime());
	}
	public String getSqlProblemsExist()
	{
		if (m_sqlDetail.getSqlEntity().getSqlProblems().size() == 0)
		{
			return "false";
		}
		else
		{
			return "true";
		}
	}

	public SqlProblemsUIDataSource getProblemsUIDataSource()
	{
		if (m_sqlProblemUIDS == null)
		{
			// Built once with the locale and context path of that moment; later changes to either
			// do not reach it.
			m_sqlProblemUIDS = new SqlProblemsUIDataSource(m_sqlDetail);
			m_sqlProblemUIDS.setLocale(getLocale());
			m_sqlProblemUIDS.setContextPath(getContextPath());
		}

		return m_sqlProblemUIDS;
	}

	/** return true if the Historical(HT) Statistics section should be displayed */
	public boolean getIsHist10()
	{
		// True for 10.0 and higher, or for any version in historical mode.
		return (m_b10g || getIsRealTime() == false);
	}

	public String getSqlTuningUrl(String target)
	{
		SQLDetail sqlDetail = getSQLDetail();
		String sqlId = sqlDetail.getSqlId();
		String planHash = null;

		// The plan hash is passed only when the model marks it valid, otherwise null.
		if (sqlDetail.isPlanHashValueValid() == true)
			planHash = sqlDetail.getPlanHashValue();

		if (sqlDetail.isRealtime() == true)
		{
			return LinkingUtil.getSqlTuningOneStmtURL(getContextPath(),
					getTargetName(), getTargetType(), sqlId, planHash, target);
		}
		else
		{
			// Historical links add the snapshot range; ids of zero or less are passed as null.
			long num = sqlDetail.getBeginSnapId();
			String sBegSnap = (num > 0 ? String.valueOf(num) : null);

			num = sqlDetail.getEndSnapId();
			String sEndSnap = (num > 0 ? String.valueOf(num) : null);

			return LinkingUtil.getSqlTuningOneStmtURLHist(getContextPath(),
					getTargetName(), getTargetType(), sqlId, planHash, target,
					sBegSnap, sEndSnap);
		}
	}
	
	/** set master time interval */
	public void setMasterTimeInterval(TimeInterval masterTI)
	{
		m_sqlDetail.setMasterTimeInterval(masterTI);
	}

	/** get master time interval */
	public TimeInterval getMasterTimeInterval()
	{
		return m_sqlDetail.getMasterTimeInterval();
	}

	/** set detail time interval */
	public void setDetailTimeInterval(TimeInterval detailTI)
	{
		m_sqlDetail.setDetailTimeInterval(detailTI);
	}

	/** get detail time interval */
	public TimeInterval getDetailTimeInterval()
	{
		return m_sqlDetail.getDetailTimeInterval();
	}
	
	public void setStatsDBErr(boolean bError)
	{
		m_statsDBErr = bError;
	}
	
	public boolean getStatsDBErr()
	{
		return m_statsDBErr;
	}

	public static boolean canHaveExecutionPlan(EMConnection conn, int iCommandType) throws SQLException
	{
		// The connection turns the command code into its type name; only SELECT, INSERT, DELETE
		// and UPDATE can have a plan.
		String strSqlType = conn.getSqlType(iCommandType);
		if (!"SELECT".equals(strSqlType) && !"INSERT".equals(strSqlType)
				&& !"DELETE".equals(strSqlType) && !"UPDATE".equals(strSqlType))
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	public boolean getSqlTunable(EMConnection conn)
	{
		// Never tunable without SWRF. Loaded plans make it tunable; otherwise the command type
		// decides, and a SQLException while checking leaves it false.
		if(!m_bSWRF){
			return false;
		}
		boolean v = false;
		if (m_sqlDetail != null)
		{
			HashMap hplanmap = m_sqlDetail.getPlans();
			if (hplanmap != null && hplanmap.size() > 0)
			{
				v = true;
			}
			else try
			{
				v = canHaveExecutionPlan(conn, m_sqlDetail.getCommandType());
			}
			catch (SQLException e)
			{
			}
		}
		return v;
	}
	

	/** For Statistics section, check this to show not found table. */
	public boolean getIsStatsNotFound()
	{
		return !getIsStatsFound();
	}
	
	//  For SQLExplainRewrite
	public void resetExplainRewrite()
	{
		// Null data makes the next getTableData or getExplainRewriteable run the explain-rewrite
		// query again.
		dataExplainRewrite = null;
		iRowIndex = 0;
		bShowAll = false;
	}
	
	public String getShowExplainRewrite()
	{
		String strText = m_sqlDetail != null ? m_sqlDetail.getSqlText()	: null;
		return getShowExplainRewrite(strText);
	}
	
	public String getShowExplainRewrite(String strText)
	{
		// Keywords are matched anywhere in the uppercased text; the section also needs version 9.0
		// or higher.
		strText = (strText != null) ? strText.toUpperCase() : null;
		
		return (getIsVer90Higher() && strText != null &&
				(strText.indexOf("SELECT") >= 0 || strText.indexOf("UPDATE") >= 0 || 
				 strText.indexOf("INSERT") >= 0 || strText.indexOf("CREATE TABLE") >= 0 ||
				 strText.indexOf("CREATE OUTLINE") >= 0)) ?
				"true" : "false";
	}

	public void setDiscloseExplainRewrite(boolean b)
	{
		bDiscloseExplainRewrite = b;
	}

	public boolean getDiscloseExplainRewrite()
	{
		return bDiscloseExplainRewrite;
	}

	public void setShowAll(boolean b)
	{
		bShowAll = b;
	}
	
	public boolean isShowAll()
	{
		return bShowAll;
	}
	
	public String getShowAll()
	{
		// Show-all is offered only when at most 500 rows were loaded; unloaded data gives "no".
		return (dataExplainRewrite != null && dataExplainRewrite.size() <= 500) ? "yes" : "no";
	}
	
	public int getBlockSize()
	{
		return iBlockSize;
	}
	
	public int getStartIndex()
	{
		// One-based start index for the table, while iRowIndex itself is zero-based.
		return iRowIndex + 1;
	}

	public int getLength()
	{
		return dataExplainRewrite != null ? dataExplainRewrite.size() : 0;
	}
						
	public String getExplainRewriteable()
	{
		boolean b = false;
		
		// Loads the data on first use. With no rows it sets an empty current row and returns an
		// empty string, so the row getters that follow do not see null.
		if (dataExplainRewrite == null)
		{
			getTableData();
		}
		if (dataExplainRewrite == null || dataExplainRewrite.isEmpty())
		{
			rowDataExplainRewrite = new ExplainRewrite("","");
			return "";
		}
		else
		{
			// From 10.2 the answer is YES when any row is rewriteable and the cursor is not moved,
			// leaving getExplainRewriteMessage to advance it; before 10.2 each call takes the next
			// row and reports on that row alone.
			if (getIsVer10_2Higher())
			{
				for(int i=0; i<dataExplainRewrite.size(); i++)
				{
					if (((ExplainRewrite)dataExplainRewrite.get(i)).isRewriteable())
					{
						b = true;
						break;
					}
				}
				rowDataExplainRewrite = (ExplainRewrite)dataExplainRewrite.get(iRowIndex);
			}
			else
			{
				rowDataExplainRewrite = (ExplainRewrite)dataExplainRewrite.get(iRowIndex++);
				b = rowDataExplainRewrite.isRewriteable();
			}
		}
		return getNLSMsg(b ? "YES" : "NO");
	}
	
	public boolean getIsExplainRewritten()
	{
		// Reads the current row, which getExplainRewriteable or getExplainRewriteMessage sets, so
		// one of them must run first.
		return rowDataExplainRewrite.isRewriteable();
	}
	
	public boolean getIsShowExplainRewrittenColumn()
	{
		return (!getIsVer10_2Higher());
	}
	
	public String getMaterializedView()
	{
		// A non-empty owner is joined with a dot: owner S and name MV give "S.MV"; an empty owner
		// gives just the name.
		String strOwner = rowDataExplainRewrite.getOwner();
		if (strOwner != null && strOwner.length() > 0)
			strOwner += ".";
		return strOwner + rowDataExplainRewrite.getMVName();
	}
	
	public String getExplainRewriteQuery()
	{
		return rowDataExplainRewrite.getQuery();
	}
	
	public String getExplainRewriteMessage()
	{
		// From 10.2 this getter advances the cursor, so each rendered row has to call it once and
		// in order; any getter read before it in a row sees the previous row.
		if (getIsVer10_2Higher())
			rowDataExplainRewrite = (ExplainRewrite)dataExplainRewrite.get(iRowIndex++);
		return rowDataExplainRewrite.getMessage();
	}
	
	public boolean getIsShowExplainRewriteRewrittenText()
	{
		return getIsVer10_2Higher() && rowDataExplainRewrite.isRewriteable();
	}
	
	public String getExplainRewriteRewrittenText()
	{
		return rowDataExplainRewrite.getRewrittenText();
	}
	
	public String getExplainRewriteOrginalCost()
	{
		// Costs and the query block number are shown only for rewriteable rows; other rows get
		// empty strings.
		return rowDataExplainRewrite.isRewriteable() ? ""+rowDataExplainRewrite.getOrginalCost() : "";
	}
	
	public String getExplainRewriteRewrittenCost()
	{
		return rowDataExplainRewrite.isRewriteable() ? ""+rowDataExplainRewrite.getRewrittenCost() : "";
	}
	
	public String getQueryBlockNumber()
	{
		return rowDataExplainRewrite.isRewriteable() ? ""+rowDataExplainRewrite.getQueryBlockNumber() : "";
	}
		
	public String getExplainRewriteMVOwner()
	{
		return rowDataExplainRewrite.getOwner();
	}
	
	public String getExplainRewriteMVName()
	{
		return rowDataExplainRewrite.getMVName();
	}
	
	public String getExplainRewriteMaterializedView()
	{
		String result = "";
		String delimiter = "";

		// From 10.2 this lists each distinct non-empty materialized view across all rows, joined
		// with ", " in first-seen order, so rows naming A, B, A give "A, B"; earlier versions use
		// the current row only.
		if (getIsVer10_2Higher() && !dataExplainRewrite.isEmpty())
		{
			ArrayList temp = new ArrayList();
			String str_view = "";
			for(int i=0; i<dataExplainRewrite.size(); i++)
			{
				str_view = ((ExplainRewrite)dataExplainRewrite.get(i)).getMaterializedView();
				if (str_view != null && str_view.length() > 0 && !temp.contains(str_view))
				{
					temp.add(str_view);
					result += delimiter + str_view;
					delimiter = ", ";
				}
			}
			
		}
		else
		{
			result = rowDataExplainRewrite.getMaterializedView();
		}
		
		return result;
	}
	
	
	public GenDataObjectList getTableData()
	{
		String strText = m_sqlDetail != null ? m_sqlDetail.getSqlText()	: null;
		return getTableData(strText);
	}
	
	public GenDataObjectList getTableData(String strText)
	{
		// The table only needs a row count, so it holds one placeholder object repeated: up to the
		// block size of 25 unless show-all is set, for example 40 results give 25 rows. The real
		// values are read through the row getters and their cursor.
		DictionaryData placeholder = new DictionaryData();
		GenDataObjectList genList = new GenDataObjectList(false);
		int irowLength = 0;

		if (dataExplainRewrite == null)
		{
			refreshDataExplainRewrite(strText);
		}
		
		if (dataExplainRewrite != null && !dataExplainRewrite.isEmpty())
		{
			irowLength = (isShowAll() || getBlockSize() > dataExplainRewrite.size()) ? 
					dataExplainRewrite.size() : getBlockSize();
				
			for(int i=0; i<irowLength; i++)
			{
				genList.addItem(placeholder);
			}
		}
		return genList;
	}			

	public Hashtable refreshDataExplainRewrite(String sqlText)
	{
		OracleCallableStatement cs = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		Hashtable htb = new Hashtable();
		// The list is replaced first, so a skipped or failed run still leaves a non-null list; a
		// failure adds one row that carries the error message.
		dataExplainRewrite = new ArrayList();
		String statement_id = "";
		
		boolean bCreateTable = true;
		boolean b10Higher = getIsVer10Higher();
		
		// Runs only for 9.0 or higher, with a connection and non-blank text; otherwise the result
		// stays empty.
		if (getIsVer90Higher() && m_connection != null && 
				(sqlText != null && sqlText.trim().length() > 0))
		{
			
			try {
				// A failing count, as when the table does not exist, leaves bCreateTable true so
				// the table is created below.
				ps = m_connection.prepareStatement("SELECT count(*) FROM REWRITE_TABLE");
				rs = ps.executeQuery();
				while(rs.next())
				{
					bCreateTable = rs.getInt(1) < 0 ? true :  false;
				}
			}
			catch(SQLException sqle){}
			finally
			{
				closeJDBC(ps);
				closeJDBC(rs);
			}

			try 
			{
				// The current time in milliseconds tags this run's rows in the shared table, so
				// they can be read and deleted on their own.
				statement_id = "" + (new java.util.Date()).getTime();
	
				if (bCreateTable)
				{
					// The column layout depends on version: 10.0 adds message-detail and cost
					// columns, and 10.2 further adds query_block_no and rewritten_txt.
					String sql = b10Higher ?
							"CREATE TABLE REWRITE_TABLE(statement_id VARCHAR2(30),mv_owner VARCHAR2(30),mv_name VARCHAR2(30),sequence INTEGER,query VARCHAR2(2000),message VARCHAR2(512),pass VARCHAR2(3),mv_in_msg VARCHAR2(30),measure_in_msg VARCHAR2(30),join_back_tbl VARCHAR2(30),join_back_col VARCHAR2(30),original_cost INTEGER,rewritten_cost INTEGER,flags INTEGER,reserved1 INTEGER,reserved2 VARCHAR2(10))" 
							: "CREATE TABLE REWRITE_TABLE(statement_id VARCHAR2(30),mv_owner VARCHAR2(30),mv_name VARCHAR2(30),sequence INTEGER,query VARCHAR2(2000),message VARCHAR2(512),pass VARCHAR2(3),flags INTEGER,reserved1 INTEGER,reserved2 VARCHAR2(256))"; 
					if (m_b10g2)
					{
						sql = "CREATE TABLE REWRITE_TABLE(statement_id VARCHAR2(30),mv_owner VARCHAR2(30),mv_name VARCHAR2(30),sequence INTEGER,query VARCHAR2(2000),query_block_no INTEGER,rewritten_txt VARCHAR2(2000),message VARCHAR2(512),pass VARCHAR2(3),mv_in_msg VARCHAR2(30),measure_in_msg VARCHAR2(30),join_back_tbl VARCHAR2(30),join_back_col VARCHAR2(30),original_cost INTEGER,rewritten_cost INTEGER,flags INTEGER,reserved1 INTEGER,reserved2 VARCHAR2(10))";
					}
					ps = m_connection.prepareStatement(sql);
					ps.execute();
					closeJDBC(ps);
				}
					
				// Passes the text without trailing semicolons, an empty view name and this run's
				// id; the procedure writes its findings into REWRITE_TABLE.
				cs = (OracleCallableStatement)m_connection.prepareCall("BEGIN DBMS_MVIEW.EXPLAIN_REWRITE(?, ?, ?); END;");
				
				cs.clearParameters();
				cs.setString(1, stripSemiColons(sqlText));
				cs.setString(2, "");
				cs.setString(3, statement_id);
		
				cs.execute();
		
				// Each select list matches the ExplainRewrite constructor used for that version
				// below, with rows in sequence order.
				String sql = b10Higher ?
						"SELECT QUERY, MESSAGE, ORIGINAL_COST, REWRITTEN_COST FROM rewrite_table where STATEMENT_ID=? ORDER BY sequence"
						: "SELECT QUERY, MESSAGE FROM rewrite_table where STATEMENT_ID=? ORDER BY sequence";
				if (m_b10g2)
				{
					sql = "SELECT QUERY, MESSAGE, ORIGINAL_COST, REWRITTEN_COST, MV_OWNER, MV_NAME, QUERY_BLOCK_NO, REWRITTEN_TXT FROM rewrite_table where STATEMENT_ID=? ORDER BY sequence";
				}

				ps = m_connection.prepareStatement(sql);
				ps.setString(1, statement_id);
				rs = ps.executeQuery();
		
				while (rs.next())
				{
					if (m_b10g2)
					{
						dataExplainRewrite.add(new ExplainRewrite(rs.getString(1),rs.getString(2), rs.getInt(3), rs.getInt(4), rs.getString(5), rs.getString(6), rs.getInt(7), rs.getString(8)));
					}
					else
					{
						if (b10Higher)
						{
							dataExplainRewrite.add(new ExplainRewrite(rs.getString(1),rs.getString(2), rs.getInt(3), rs.getInt(4)));
						}
						else
						{
							dataExplainRewrite.add(new ExplainRewrite(rs.getString(1),rs.getString(2)));
						}
					}
				}
				
				closeJDBC(rs);
				closeJDBC(ps);
				closeJDBC(cs);
				rs = null;
				ps = null;
				cs = null;
				
				// This run's rows are deleted, and the table is dropped once no rows from any run
				// remain; a failing drop is ignored.
				ps = m_connection.prepareStatement("DELETE FROM rewrite_table where STATEMENT_ID=?");
				ps.setString(1, statement_id);
				ps.execute();
				
				closeJDBC(ps);
				ps = null;
				
				bCreateTable = false;

				// drop the rewrite table once it is empty
				ps = m_connection.prepareStatement("SELECT count(*) FROM REWRITE_TABLE");
				rs = ps.executeQuery();
				while(rs.next())
				{
					bCreateTable = rs.getInt(1) <= 0 ? true :  false;
				}
				closeJDBC(ps);
				closeJDBC(rs);
				
				if (bCreateTable)
				{
					try {
						m_connection.executeDDL("DROP TABLE REWRITE_TABLE");
					} catch (Exception e) {}
				}

			} 
			catch (SQLException e) 
			{
				// A SQL failure replaces the returned table with a title and the driver message
				// and adds that message as a result row; rows read before the failure stay in the
				// list.
				htb= new Hashtable();
				htb.put("titleText", getNLSMsg("MVIEW_FAILED_EXPLAIN_REWRITE"));
				htb.put("mainText", e.getMessage());
				dataExplainRewrite.add(new ExplainRewrite("", e.getMessage()));
			}
			finally
			{
				closeJDBC(cs);
				closeJDBC(ps);
				closeJDBC(rs);
			}
		}
		
		return htb;
	}
	
	public String stripSemiColons( String strSQLText )
	{
		String strTemp = strSQLText ;
		// Removes one character per pass from the untrimmed end while the trimmed text ends with a
		// semicolon, so "SELECT 1; " loses the space, then the semicolon, giving "SELECT 1".
		while ( strTemp.trim ().endsWith ( ";" ))
		{
			strTemp = strTemp.substring ( 0, strTemp.length () - 1 ) ;
		}
		return strTemp ;
	}
	public String getNLSMsg(String key)
	{
		// Explain-rewrite messages come from the MView bundle, loaded per call for the page
		// locale.
		ResourceBundle msgRB = ResourceBundle.getBundle(((mViewMsgClass == null)
				? (mViewMsgClass = loadClass("oracle.sysman.db.rsc.schm.MViewMsg")) : mViewMsgClass)
				.getName(), getLocale());

		return msgRB.getString(key);
	}
	
	private void closeJDBC(Object resource){
		try {
			// Closes a statement or result set, ignoring nulls, other types and any error from
			// close.
			if (resource != null)
			{
				if (resource instanceof PreparedStatement)
				{
					((PreparedStatement)resource).close();
				}
				else if (resource instanceof OracleCallableStatement)
				{
					((OracleCallableStatement)resource).close();
				}
				else if (resource instanceof ResultSet)
				{
					((ResultSet)resource).close();
				}
			}
			
		} catch (Exception e) {
			
		}
	}

	/**
	 * Merges the rows of the execution activity data that share the same time into one row, adding
	 * up the values in index 2. A copy of the first row for each time is kept with its plan hash set
	 * to "0", so the input rows are not changed. The order of the output follows the HashMap,
	 * not the input.
	 */
	private Vector combineDataPoints(Vector data)
	{
		Vector vdata;
		int size = data.size();
		if (size == 0)
			return data;
		vdata = new Vector(size);
		// The structure is: Plan hash value, Time, Value 
		HashMap map = new HashMap(size);
		for (int i = 0; i < size; ++i)
		{
			Object[] datarow = (Object[]) data.get(i);
			Date time = (Date) datarow[1];
			// Rows are keyed by their Date; the first row for a time is cloned and later rows add
			// their value into that clone. For example rows (A, t1, 5) and (B, t1, 7) merge into
			// ("0", t1, 12).
			Object[] row = (Object[]) map.get(time);
			if (row != null)
			{
				long val = ((Long) datarow[2]).longValue() + ((Long)row[2]).longValue();
				row[2] = new Long(val);
			}
			else
			{
				Object[] copy = datarow.clone();
				copy[0] = "0"; // it means unknown or PL/SQL
				map.put(time, copy);
			}
		}

		return new Vector(map.values());
	}
// loads a message bundle class by name
    static Class loadClass(String className)
    {
        try
        {
            // Turns a missing bundle class into NoClassDefFoundError, an Error, so the lazy bundle
            // lookups need no checked exception handling.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
