/*
 * Backs a view of the top SQL statements drawn from active-session history. It loads the
 * ASH_ROLLUP metric for the target, fills the table data source with SQL-level data and feeds the
 * leading rows into a pie chart. init must run first because it creates the wait chart and the pie
 * and does the first load. After that, updateSlider reloads both for the slider's right edge, and
 * sort re-ranks the table and refreshes the pie. The right edge is shared state: 0 or null means
 * the current time, and the start time and slider bounds form a five-minute window ending there.
 */
package oracle.sysman.emo.perf.bean.sql;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.sqlt.SQLTuningSet;
import oracle.sysman.emo.perf.bean.wait.WaitEventAreaChart;
import oracle.sysman.emo.perf.bean.wait.WaitRollupAreaChart;
import oracle.sysman.emo.perf.metric.ash.AshProcessedData;
import oracle.sysman.emo.perf.metric.ash.AshSystemLevel;
import oracle.sysman.emo.perf.metric.ash.DimensionData;
import oracle.sysman.util.jdbc.EMConnection;

public class SpotSql extends DBMonitoringObject {
	
	private ResourceBundle m_resBundle = null;	
	protected int m_refreshChoice;
	private WaitRollupAreaChart m_waitChart;
	protected SpotSqlTableDS m_spotSqlTable;
	protected SpotSqlPie m_pieChart;
	private boolean m_useSVG = true;
	/**
	 * Width of the detail window: 5 * 60 * 1000 = 300000 ms, so a right edge of 1,000,000 gives a
	 * left edge of 700,000.
	 */
	static long RT_DETAIL_WINDOW_MILLI = 5 * 60 * 1000L;
	/**
	 * Granularity handed to the timestamp lookup in _getMetricResult.
	 */
	private static long SLIDER_GRANULARITY_SHORT_MILLI = 15 * 1000L;
	private static long SLIDER_GRANULARITY_LONG_MILLI = 60 * 1000L;
	/**
	 * Number of leading rows passed on to the pie chart, both on load and after sort.
	 */
	protected static int TOP_COUNT = 5;
	/**
	 * Slider right edge in milliseconds; the constructor sets it to 0, which the getters read as
	 * "now".
	 */
	protected Long m_rightEdge;
	/*
	 * Protected variables to hold the STS description and name
	 */
	protected String m_StsDescription;
	protected String m_stsName;
	/** the owner of STS **/
	protected String m_stsOwner;
	/**
	 * Class whose name is the resource bundle base; it is loaded on first use and then kept for
	 * all instances.
	 */
	static Class dbMsgClass;
	
	
	
	/**
	 * constructor
	 */
	public SpotSql() {
		super();
		m_spotSqlTable = new SpotSqlTableDS(this);
		m_rightEdge=new Long(0L);
		// -1 stands for no refresh rate chosen yet.
		m_refreshChoice=-1;
	}

	/**
	 * updateSlider, getWaitAreaChart and setUseSVG(false) use the wait chart created here, and the
	 * pie stays null until this runs. The table gets its connection before the first load.
	 */
	protected void init(EMConnection conn) throws Exception {
		m_waitChart=new WaitRollupAreaChart(this);
		m_pieChart = new SpotSqlPie(this);
        // The locale must reach the pie before it fetches any text, because the pie caches its
        // bundle with the first locale it sees.
        m_pieChart.setLocale(getLocale());
		m_spotSqlTable.setConnection(conn);
		MetricResult metricResult= collectMetricResult();
		_setUpPieAndTable(metricResult);
	}

	/**
	 * sets the refresh rate
	 * @param refreshChoice, refresh rate selected
	 */
	public void setRefreshChoice(int refreshChoice) {
		this.m_refreshChoice=refreshChoice;
	}


	/**
	 * sets the useSVG property; without SVG the wait chart slider sticks to the right.
	 * @param useSVG
	 */
	public void setUseSVG(boolean useSVG) {
		this.m_useSVG=useSVG;
		// m_waitChart is only created in init, so passing false requires init to have run.
		if(!useSVG) m_waitChart.setStuckRight(true);
	}

	/**
	 * indicates whether Wait Event area chart uses SVG or not.
	 * @return true if SVG is used
	 */
	public boolean getUseSVG() {
		return this.m_useSVG;
	}

	/**
	 * refresh rate choice accessor
	 * @return refresh rate selected
	 */
	public int getRefreshChoice() { return m_refreshChoice; }

	public MetricResult collectMetricResult() throws Exception {
		MetricResult result= null;
		// The latest ASH_ROLLUP result for this target, used for the initial load.
		result = DBUtil.getMetricResult(getServletRequest(), getTargetName(), getTargetType(), "ASH_ROLLUP");
		return result;
	}

	/**
	 * A null result leaves the table and pie holding their previous data.
	 */
	protected void _setUpPieAndTable(MetricResult metricResult) {
		if (metricResult!=null){
			AshProcessedData _ashPr=(AshProcessedData)metricResult.getDataObject();
			DimensionData dimensionData = _ashPr.getDimensionData(0);
			//values dimension- 0, levelIndex of SQL id within sql grouping is - 2.
			ArrayList sortedContainer = m_spotSqlTable.setData(dimensionData.getLevelDataForWaitState(0,2,AshSystemLevel.ALL_STATE_INDEX)
				,   dimensionData.getLevelCountForWaitState(0,2,AshSystemLevel.ALL_STATE_INDEX),
				dimensionData.getLevelDataForWaitState(0,2,AshSystemLevel.ALL_STATE_INDEX),
				dimensionData.getLevelCountForWaitState(0,2,AshSystemLevel.ALL_STATE_INDEX),
				dimensionData.getLevelDataForWaitState(0,2,AshSystemLevel.ALL_STATE_INDEX),
				dimensionData.getLevelCountForWaitState(0,2,AshSystemLevel.ALL_STATE_INDEX), TOP_COUNT);
			// Sort column 2 makes the pie header the one for ordering by activity.
			m_pieChart.setData(sortedContainer,2); // set the new topfive.

		}

	}

	/**
	 * accessor to table uids for the spot sql table
	 * @return twoDuids
	 */
	public SpotSqlTableUIDS getTwoDUIDataSource()
	{
		return m_spotSqlTable.getSpotSqlTableUIDS();
	}

	/**
	 * accessor to underlying table ds of the spot sql table
	 * @return table data source
	 */
	public SpotSqlTableDS getTableDataSource()
	{
		return m_spotSqlTable;
	}

	public String getStsDescription()
	{
		return m_StsDescription;
	}

	public void setStsDescription(String s)
	{
		m_StsDescription = s;
	}

	public String getStsName() {
		return m_stsName;
	}

	public void setStsName(String s) {
		m_stsName = s;
	}

	public String getStsOwner() {
		return m_stsOwner;
	}
	
	public void setStsOwner(String owner) {
		m_stsOwner = owner;
	}

	public String doCreateSTS() {
		// Passes the name, owner and description held by this bean; validate checks only the name.
		return m_spotSqlTable.doCreateSTS(m_stsName,m_stsOwner,m_StsDescription);	
	}
	
	/**
	 * Create a SQLTuningSet bean for STS create operation
	 * @param conn
	 * @return SQLTuningSet
	 * @throws SQLException
	 */
	public SQLTuningSet createSQLTuningSetBean (EMConnection conn) throws SQLException {
		return m_spotSqlTable.createSQLTuningSetBean(conn, m_stsName,m_stsOwner,m_StsDescription);
	}

	public void validate(Hashtable errorinfo){
		String key;
		// The first call loads and caches the class; a missing class surfaces as
		// NoClassDefFoundError through classForName.
		Class C= dbMsgClass==null? (dbMsgClass=SpotSql.classForName("oracle.sysman.db.rsc.inst.DBMsg")):dbMsgClass;
		ResourceBundle message = ResourceBundle.getBundle(C.getName(), getLocale());

		// A null or empty name adds one entry, keyed by the localized field label.
		if(m_stsName == null || m_stsName.equals(""))
		{
			key = message.getString("NAME");
			errorinfo.put(key, message.getString("ENTER_VALID_NAME"));
		}
	}

	/** accessor for pie */
	public SpotSqlPie getTopSqlPie() {
		return m_pieChart;
	}
 
	/** accessor for piechart*/
	public boolean getShowPieChart()
	{
		return m_spotSqlTable.getShowPieChart();
	}

	public void sort(int colToSortOn, boolean colToSortOnAsc) {

		// sortAndGetTop may return null, in which case the pie keeps its old data.
		ArrayList topcontainer = m_spotSqlTable.sortAndGetTop(TOP_COUNT, colToSortOn, colToSortOnAsc);
		// reset the piedata on the Top sql docs.
		if (topcontainer != null)
		{
			m_pieChart.setData(topcontainer, colToSortOn);
		}

	}

	public String getHeader() {
		return getBundle().getString("SPOT_SQL");
	}

	/** get Resource Bundle for localized strings */
	private ResourceBundle getBundle() {		
		// The bundle is cached with the locale of the first call, so later locale changes do not
		// affect it.
		if (m_resBundle == null) {			
			Class clazz = dbMsgClass==null?(dbMsgClass=SpotSql.classForName("oracle.sysman.db.rsc.inst.DBMsg")):dbMsgClass;					
			m_resBundle = ResourceBundle.getBundle(clazz.getName(), getLocale());
		}
		return m_resBundle;
	}
	
	public Date getDate() {
		return new Date();
	}
	public WaitEventAreaChart getWaitAreaChart() {
		return m_waitChart.getWaitAreaChart();
	}
	public void updateSlider(Long newLeft, Long newRight) throws Exception{

		// setSlider returns the new right edge, which drives both this reload and the start-time
		// and slider getters.
		m_rightEdge=m_waitChart.setSlider(true,null,null,newLeft, newRight);
		MetricResult metricResult = _getMetricResult(m_rightEdge);
		_setUpPieAndTable(metricResult);
	}

	public String getStartTime() {
		
		// With a right edge of 1,000,000 the start is 700,000; with 0 or null it is the current
		// time minus five minutes, formatted for the locale.
		long endTime= m_rightEdge!=null&&m_rightEdge.longValue()!=0?m_rightEdge:now().getTime();
		long diff=endTime - RT_DETAIL_WINDOW_MILLI;
		Date startTime = new Date(diff);
		return NLSUtil.getFormattedDate(getLocale(), startTime);
	}

	public long getSliderRight() {
		return m_rightEdge==null||m_rightEdge.longValue()==0?now().getTime():m_rightEdge;

	}
	public long getSliderLeft() {
		return getSliderRight() - RT_DETAIL_WINDOW_MILLI;
	}

	protected MetricResult _getMetricResult(Long timestamp) throws Exception {
		MetricResult result= null;
		// The 15-second granularity lookup runs first, and only a null answer triggers the
		// getMetricResultAtTime fallback.
		result = DBUtil.getMetricForTimestamp(getServletRequest(), getTargetName(), getTargetType(), "ASH_ROLLUP", null, timestamp,SLIDER_GRANULARITY_SHORT_MILLI);
		if(result==null)
		result =DBUtil.getMetricResultAtTime(getServletRequest(), getTargetName(), getTargetType(), "ASH_ROLLUP", null,timestamp);
		return result;
	}

	/**
	 * Turns the checked ClassNotFoundException into an error, so the inline cache expressions need
	 * no try block.
	 */
	static Class classForName(String cls) {		
		try {
			return Class.forName(cls);
		} catch(ClassNotFoundException e) {			
			throw new NoClassDefFoundError(e.getMessage());
		}		
	}	
}
