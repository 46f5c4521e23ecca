/*
 * Supplies per-instance SQL statistics for one SQL on a cluster database as a two-dimensional data
 * source for the RAC_SQL_BY_INST metric, sorted by disk reads, with links on the instance-name and
 * SQL-id columns. getUrlAt builds the instance target name from the cluster target name and the
 * row's instance, then returns either a redirect URL or a console URL carrying the SQL id. It
 * reads the servlet request from the page info, so setPageInfo must run before any link is built.
 */
package oracle.sysman.emo.rac.perform.sql;

import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.perf.bean.sql.SqlUtil;
import oracle.sysman.emo.rac.RacMonitoringTwoDDataSource;

public class RacSqlByInstDS extends RacMonitoringTwoDDataSource
{
  /**
   * Each row pairs a column key with a metric column; row order fixes the indexes used elsewhere
   * (0 instance name, 1 SQL id, 2 disk reads).
   */
  private static final String[][] METRIC_COLUMNS =
  { 
    {"instName", "INSTANCE_NAME"},
    {"sqlId", "SQL_ID"},
    {"diskReads","DISK_READS"},
    {"bufferGets","BUFFER_GETS"},
    {"executions","EXECUTIONS"},
    {"sharableMem","SHARABLE_MEM"},
    {"sorts","SORTS"},
    {"parseCalls","PARSE_CALLS"}
  };
  
  private PageInfo m_pageInfo;

  public String[][] myGetColumns()
  {
    return METRIC_COLUMNS;
  }

  public String getMetricName()
  {
    return "RAC_SQL_BY_INST";
  }

  public int getSortBy()
  {
    // Index 2 is the diskReads row of METRIC_COLUMNS.
    return 2;
  }

  public String getUrlAt(int row, int column)
  {
    // only the instance name and SQL id columns are links
    switch(column)
    {
    // Columns 0 and 1 fall through to build a link; any other column, such as 3, gets null.
    case 0:
      case 1:
        break;
      default:
        return null;
    }

    // For cluster target "db1" and instance "db11" the lookup name is "db1_[INST]db11".
    StringBuffer racInstTargetNameBufer = new StringBuffer();
    racInstTargetNameBufer.append(super.getTargetName());
    racInstTargetNameBufer.append("_[INST]");
    racInstTargetNameBufer.append(getDataAt(row, 0));
    String racInstTargetName = RacTargetUtil.getRacInstTargetName(m_pageInfo, racInstTargetNameBufer.toString(), "oracle_database");
    String type = "oracle_database";
    HttpServletRequest request = m_pageInfo.getServletRequest();
    String sqlId = (String)getDataAt(row, 1);
    String contextPath = getContextPath();
    String url = SqlUtil.REAL_TIME_SQL_OBJ;
    String sqlLinkName = SqlUtil.SQL_KEY;
    Hashtable params = null;

    String sqlText = request.getParameter(sqlLinkName);

    // A request that carries the SQL key parameter is sent to a redirect URL with an empty context
    // instead of loading the SQL by id.
    if(sqlText != null)
    {
      Hashtable context = new Hashtable();
      return SqlUtil.getRedirectURL(m_pageInfo, context, racInstTargetName, type);
    }
    else
    {
      params = new Hashtable();
      params.put("event", "doLoad");
      params.put("target", racInstTargetName);
      params.put("type", type);
      params.put("sql_id", sqlId);
      return URLUtil.getURL(contextPath + "/console" + url, params, null, true);
    }
  }

  protected int[] getLinkColIndex()
  {
    return new int[] 
      { 0, 1 };
  }

  /**
   * getUrlAt reads the servlet request from this value, so it must be set before links are
   * requested.
   */
  public void setPageInfo(PageInfo pageInfo)
  {
    m_pageInfo = pageInfo;
  }
}
