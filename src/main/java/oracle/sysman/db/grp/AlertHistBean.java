/*
 * Builds the data and links for a group's alert history display, one row per database plus a
 * shared time axis. init runs a stored procedure that returns alert rows for the group over a
 * window picked by the view index. It keeps each row as target, timestamp and severity in a data
 * list, and collects target names as they change. It then fills one TimelineBean per target with
 * image and page URLs, and a final bean for the axis image. setGroupName, setLocale, setViewby and
 * setDetailsBean must be called before init or getChartHeader. AlertTLImageFactory reads
 * getDataList from an instance it finds in the session cache.
 */
package oracle.sysman.db.grp;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.db.rsc.inst.DBGrpMsg;
import oracle.sysman.emSDK.img.ImageUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class AlertHistBean {
  private Locale                  m_locale;
  private String                  m_groupName;
  private ArrayList               m_targetList;
  private TimelineBean[]          m_timelineBeans;
  private DBDetailsBean           m_detailsBean;
  private ArrayList               m_dataList;
  /**
   * Any value other than 1 or 2 falls through to the 2-hour default in init.
   */
  private int                     m_viewbyIdx = 0; // 0 for Last 2 houers, 1 for Last 24 hours, 2 for Last 7 days
  private static final Category   s_log         = Category.getInstance(DBDetailsBean.class.getName());
  /**
   * Passed as the second procedure argument, and compared in getChartHeader against the number of
   * targets found.
   */
  private static final int        s_TOP_COUNT   = 5; 

  /**
   * Key for the group name in the image URL parameters; AlertTLImageFactory reads the same key to
   * find the cached bean.
   */
  static String                   GROUP_NAME_PROPERTY = "group";

  public void setGroupName(String groupName) {
    m_groupName = groupName;
  }

  public void setLocale(Locale locale) {
    m_locale = locale;
  }
    
  public void init(PageInfo pInfo) {
      
    ServletContext context = pInfo.getServletContext();
    HttpServletRequest request = pInfo.getServletRequest();
    HttpSession session = request.getSession();
    
    ConnectionService dbService = null;

    String viewby = "by2hr";
    float factor = (float) 1.0/12f;
    
    switch (m_viewbyIdx) {
    case 1: // last 24 hours
      viewby = "byDay";
      factor = (float) 1.0;
      break;
    case 2: // last 7 days
      viewby = "byWeek";
      factor = (float) 7.0;
      break;
    }
    
    dbService = (ConnectionService)ServiceUtil.getService(context , ConnectionService.class.getName());

    Connection dbConnection = null;
    OracleCallableStatement stmt = null;
    ResultSet rSet = null;
    HashMap historyMetricData = null;
    int paramIdx = 1;
    historyMetricData = new HashMap();
    m_targetList = new ArrayList();
    
    try {
      dbConnection = dbService.getConnection(request);

      String sql = "begin emd_database.get_top_alert_instances(?,?,?,?); end;" ;
      stmt = (OracleCallableStatement)dbConnection.prepareCall (sql);
      
      paramIdx = 1;
      stmt.setString(paramIdx++, m_groupName);
      stmt.setInt(paramIdx++,s_TOP_COUNT);
      stmt.setFloat(paramIdx++,factor);
      // The fourth parameter is a ref cursor; paramIdx ends at 5, so paramIdx - 1 reads it back
      // below.
      stmt.registerOutParameter(paramIdx++,OracleTypes.CURSOR);
      stmt.execute();

      rSet = stmt.getCursor(paramIdx - 1);
      // Built only after execute succeeds; if the call throws, the list keeps its earlier value,
      // which is null on a first init.
      m_dataList = new ArrayList();
      while((rSet != null) && (rSet.next())) { 
        paramIdx = 1;
        String targetName = rSet.getString(paramIdx++);
        Timestamp timeStamp  = rSet.getTimestamp(paramIdx++);
        String severity  = rSet.getString(paramIdx++);
        // Checks only against the last name added, so a name is kept once only when its rows come
        // back next to each other; rows A,A,B,A give targets A,B,A.
        if ((m_targetList.size() == 0) || (!targetName.equals( (String)m_targetList.get(m_targetList.size()-1)))) {
          m_targetList.add(targetName);
        }
        Object[] oneAlert = new Object[3];
        oneAlert[0] = targetName;
        oneAlert[1] = timeStamp;
        oneAlert[2] = severity;
        m_dataList.add(oneAlert);
      }
    } catch (SQLException exception) {
      // SQL errors are logged at info level and not rethrown, so init goes on with whatever
      // targets were read, possibly none, leaving only the axis bean.
      if(s_log.isInfoEnabled()) s_log.info(exception, exception);
    } finally {
      JDBCUtil.close(stmt, rSet);
    }
    int i;
    // One slot more than the target count, so the axis bean fits after the per-target beans.
    m_timelineBeans = new TimelineBean[m_targetList.size()+1];
    for (i=0; i<m_targetList.size(); i++) {
      m_timelineBeans[i] = new TimelineBean();
      String targetName = (String)m_targetList.get(i);
      m_timelineBeans[i].setDbName(targetName);
      // m_detailsBean must already be set, or this throws NullPointerException.
      m_timelineBeans[i].setDbUrl(m_detailsBean.getTargetUrl(targetName));
      ArrayMap  ts = new ArrayMap(10);
      ts.put(GROUP_NAME_PROPERTY, m_groupName);
      ts.put("target", m_targetList.get(i));
      ts.put("type", "oracle_database");
      ts.put("imageName", "severityChart");
      ts.put("pageType", viewby);
      // Image URL is the image servlet path plus the factory name; imageName severityChart makes
      // the factory draw this target's severity strip.
      String imageStr = new StringBuffer(128).append(ImageUtil.getImageServletPath(context, request)).append("/").append(AlertTLImageFactory.NAME).toString();
      String destinationStr = PageUtil.getDestination(imageStr, null, ts);
      m_timelineBeans[i].setImgSrc(destinationStr);
      
      ArrayMap  chartParams = new ArrayMap(8);
      chartParams.put("target", m_targetList.get(i));
      chartParams.put("type", "oracle_database");
      String chartPageType = viewby;
      // The chart page link never gets by2hr; the 2-hour view links with byDay.
      if ("by2hr".equals(chartPageType))
          chartPageType = "byDay";
      chartParams.put("pageType", chartPageType);
      
      String chartPage = "monitoring/severityChart";
      ArrayMap  eventParams = new ArrayMap(1);
      eventParams.put("event", "doLoad");
      m_timelineBeans[i].setImgUrl(PageUtil.getDestination(request.getContextPath() + request.getServletPath() + "/" + chartPage, chartParams, eventParams));
      m_timelineBeans[i].setStatusImgSrc(m_detailsBean.getStatusImgSrc(targetName));
      m_timelineBeans[i].setStatusImgUrl(m_detailsBean.getStatusImgUrl(targetName));
    }
    // After the loop, i equals the target count, so this fills the extra last slot.
    m_timelineBeans[i] = new TimelineBean();
    ArrayMap  ts = new ArrayMap(5);
    Timestamp currentTs = new Timestamp(new Date().getTime());
    // Start of the window, e.g. for byWeek 7 * 86,400,000 = 604,800,000 ms before now.
    Timestamp startTS = new Timestamp(currentTs.getTime() - (long)(factor* 24 * 3600 * 1000));
    // This pattern must match the one AlertTLImageFactory.getTimeLine uses to parse startTime and
    // endTime.
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
    ts.put("startTime", sdf.format(startTS));
    ts.put("endTime", sdf.format(currentTs));
    ts.put("imageName", "timelineChart");
    ts.put("pageType", viewby);
    String imageStr = new StringBuffer(128).append(ImageUtil.getImageServletPath(context, request)).append("/").append(AlertTLImageFactory.NAME).toString();
    String destinationStr = PageUtil.getDestination(imageStr, null, ts);
    m_timelineBeans[i].setImgSrc(destinationStr);

  }

  public void setViewby(int viewby) {
    m_viewbyIdx = viewby;
  }

  public void setDetailsBean(DBDetailsBean detailsBean) {
    m_detailsBean = detailsBean;
  }

  public int getViewby() {
    return m_viewbyIdx;
  }
  
  public TimelineBean[] getTimelineBeans() {
    return m_timelineBeans;
  }

  public String getChartHeader() {
    ResourceBundle rscBundle = ResourceBundle.getBundle(DBGrpMsg.class.getName(), m_locale);
    // The longer header is used once the target count reaches s_TOP_COUNT; before init runs, the
    // short one is used.
    if ((m_targetList!=null) && (m_targetList.size()>=s_TOP_COUNT))
      return rscBundle.getString("ALERT_HISTORY_HEADER");
    else
      return rscBundle.getString("SHORT_ALERT_HISTORY_HEADER");
  }
  
  /**
   * Rows are in cursor order, each an Object[3] of target name, Timestamp and severity string.
   */
  ArrayList getDataList() {
    return m_dataList;
  }
}
