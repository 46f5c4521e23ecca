package oracle.sysman.db.grp;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.db.rsc.inst.DBGrpMsg;
import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Class to control the state of the bottleneck graph.  This class takes
 * care of dealing with the 'view by' Select on the page.  And contains an 
 * instance of a SimpleChartDataSource and the image-map data for it.
 */
public class BottleneckBean  {

	private Locale m_locale;
    private String m_groupName;

	private int m_targetCnt = 0;

	private int m_viewbyIdx = 0;
	private SimpleChartDataSource m_chartDataSource;
	private EmChartImageMapDataSource m_imgMapDataSource;

	private Date m_xAxisMax;

	// for logging method calls in this class
	private static final Category s_log = Category.getInstance(BottleneckBean.class.getName());

	private static final int s_TOP_COUNT = 5; //max series to display
	
	
	public BottleneckBean() {
	}

	/**
	 * Set the Group-name of the targets to retrieve data for.
	 */
    public void setGroupName(String groupName) {
        m_groupName = groupName;
    }
	/**
	 * Set the Locale to use on HTML pages.
	 */
	public void setLocale(Locale locale) {
		m_locale = locale;
	}
	
	/**
	 * Retreive data from Repository and initialize chart data source.
	 */
	public void init(PageInfo pginfo) {
		ServletContext    context = pginfo.getServletContext();
		HttpServletRequest request = pginfo.getServletRequest();
	    request.getSession();

		//get parms to pass to SP:
		String viewby;
		float inc;
		float numIncs;

		switch(m_viewbyIdx) {
			case 0:
				viewby = "by2hr";
				// 0.083333334 days is 1/12 of a day, i.e. 2 hours; the procedure takes increments
				// in days.
				inc = 0.083333334f;		// 2 hrs
				numIncs = 1.0f;
				break;
			case 1:
				viewby = "byDay";
				inc = 1.0f;	 		// 1 day
				numIncs = 5.0f;	 	// 5 days
				break;
			case 2:
				viewby = "byWeek";
				inc = 7.0f;	 		// 7 days (1 week)
				numIncs = 60.0f;	// 60 weeks
				break;
			default:
				viewby = "by2hr";
				inc = 0.083333334f;
				numIncs = 1.0f;
		}

		//retrieve data from repository:
		ConnectionService connService = (ConnectionService)ServiceUtil.getService(context,ConnectionService.class.getName());
		OracleCallableStatement cstmt = null;
		ResultSet result = null;

		Vector dataV = new Vector(); //vector of type Object[], used to create SimpleCHartDataSource instance
		HashMap targets = new HashMap();	//maps instance-names/targets to series num.

		try {
			//create statement, bind values:
			cstmt =
				(OracleCallableStatement)(connService.getConnection(request)).prepareCall("begin emd_database.get_top_wait_instances(?,?,?,?,?); end;");

			int idx = 1;
			cstmt.setString(idx++, m_groupName);
			cstmt.setInt(idx++, s_TOP_COUNT);
			cstmt.setFloat(idx++, inc);
			cstmt.setFloat(idx++, numIncs);
			// The cursor is the fifth parameter; idx is 6 after this line, hence getCursor(idx -
			// 1) below.
			cstmt.registerOutParameter(idx++, OracleTypes.CURSOR);
			cstmt.execute();

			//retrieve data, add to hash_map data structure:
			result = cstmt.getCursor(idx - 1);

			// Reset so a repeated init does not count targets from a previous run.
			m_targetCnt=0;
			String prevTarget = null;
			while(result != null && result.next()) {
				idx = 1;
				String target = result.getString(idx++);
				Timestamp timestamp = result.getTimestamp(idx++);
				float waits = result.getFloat(idx++);

				// A new series number is assigned only on the first sighting of a target name, so
				// rows for one target need not be contiguous; numbers run 0, 1, 2 in first-seen
				// order.
				if(prevTarget == null || !prevTarget.equals(target)) {
					if(!targets.containsKey(target)) {
						targets.put(target, new Integer(m_targetCnt++));
					}
					prevTarget = target;
				}
				dataV.addElement(new Object[] { target, timestamp, new Float(waits)} );
				// The first row always sets the maximum, so m_xAxisMax from an earlier init call
				// never leaks into this one; later rows only move it forward.
				if(dataV.size() == 1 || timestamp.after(m_xAxisMax))
					m_xAxisMax = timestamp;
			}
		} catch(SQLException sqle) {
			if(s_log.isInfoEnabled()) {
				s_log.info(sqle,sqle);
			}
		} finally {
			JDBCUtil.close(cstmt,result);
		}

		//create image data source of result data:
		try {
			//create data source:
			m_chartDataSource = new SimpleChartDataSource(dataV);
		} catch (Exception e) {
			if(s_log.isInfoEnabled()) {
				s_log.info(e, e);
			}
		}

		//create an (image) map-data source for this data-source:
		Object[] keys = targets.keySet().toArray();
		// toArray never returns null; an empty map gives an empty array and an empty legend.
		if (keys == null) {
			keys = new Object[0];
		}
		// No per-point image-map links are built; only legend entries link to target pages.
		EmChartImageMapItem[][] graphItems = null;
		EmChartImageMapItem[] legendItems = new EmChartImageMapItem[keys.length];
		HashMap oList = new HashMap(1);
		oList.put("pageNum","2");
		for (int i=0; i < keys.length; i++) {
			String targetName = (String) keys[i];
			String url = TargetUtil.getTargetDest(context, request, null,targetName, "oracle_database", oList , null);
			EmChartImageMapItem item = new EmChartImageMapItem(targetName, url);
			// Legend slots are indexed by series number, not by key order, because HashMap key
			// order is unrelated to insertion order; each slot matches its series colour.
			legendItems[((Integer)targets.get(targetName)).intValue()] = item;
		}
		m_imgMapDataSource = new EmChartImageMapDataSource(graphItems, legendItems, null);
	}

	/**
	 * The select-idx should correspond to the template-variable which is set by
	 * the 'viewby' drop-down List.
	 */
    public void setViewby(int idx) {
		m_viewbyIdx = idx;
	}
	public int getViewby() {
		return m_viewbyIdx;
	}

	/**
	 * Get start (minimum x-value) of X-axis.
	 * Relies on setviewby() already being called.
	 */
	public Date getxAxisMin() {
		//minimum is (max-time)-(interval of the current view):
		if(m_xAxisMax == null) {
			return null;
		}

		long xAxisMin;
		long maxTime = m_xAxisMax.getTime(); //note: getTime() returns long

		switch(m_viewbyIdx) {
			// Any unknown index falls through to the 2-hour window, matching the default in init.
			default:
			case 0:
				xAxisMin = maxTime - (2*60*60*1000); //last 2 hrs
				break;
			case 1:
				xAxisMin = maxTime - (24*60*60*1000); //last day
				break;
			case 2:
				// 7*24*60*60*1000 = 604,800,000, which still fits in an int before widening to
				// long.
				xAxisMin = maxTime - (7*24*60*60*1000); //last week
				break;
		}
		return new Date(xAxisMin);
	}
	public Date getxAxisMax() {
		return m_xAxisMax;
	}
	
	/**
	 * Returns the chart data source for the bean.
	 */
 	public SimpleChartDataSource getChartSource() {
		return m_chartDataSource;
	}
	/**
	 * Returns the image-map data for this chart
	 */
	public EmChartImageMapDataSource getImageMapSource() {
		return m_imgMapDataSource;
	}

	/**
	 * get header for bottleneck chart:
	 */
	public String getChartHeader() {
		ResourceBundle resource = ResourceBundle.getBundle(DBGrpMsg.class.getName(), m_locale);
		// The count can never exceed s_TOP_COUNT unless the procedure returns more distinct
		// targets than requested; reaching it selects the header for a full top list.
		if(m_targetCnt >= s_TOP_COUNT) {
			return resource.getString("PCT_BOTTLENECK_HEADER");
		} else {
			return resource.getString("SHORT_PCT_BOTTLENECK_HEADER");
		}
	}
}
