package oracle.sysman.emo.util.sqlaccess;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.db.rsc.sqla.SqlAccessMsg;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Table data source for the SQL Access Advisor recommendations of one task; rows are cached
 * separately for the with-retained-actions and without-retained-actions views.
 */
public class AccessRecUIXDataSource extends UIXDataSource
{
  // Column indices for the "Recommendations" Table Layout
  // Index of the column that displays the icon of the implementation status.
  public static final int S_STATUS_COLUMN_IDX = 0;
  // Index of the column that displays the recommendation ID.
  public static final int S_REC_ID_COLUMN_IDX = 1;
  // Index of the column that displays the number of actions for the recommendation.
  private static final int S_ACTION_COLUMN_IDX = 2;
  // Index of the column that displays the cost improvement for the recommendation.
  private static final int S_COST_IMPR_COLUMN_IDX = 3;
  // Index of the column that displays the cost improvement percentage for the recommendation.
  private static final int S_COST_IMPR_PERC_COLUMN_IDX = 4;
  // Index of the column that displays the space consumption for the recommendation.
  private static final int S_SPACE_COLUMN_IDX = 5;
  // Index of the column that displays the affected statements for the recommendation.
  private static final int S_STMT_COLUMN_IDX = 6;

  /**
   * Must equal the length of m_columnTypes and the number of column index constants, since the
   * sorting-status loop in getData walks every column up to this bound.
   */
  private static final int S_NUM_COLS = 7;
  // Maximum number of bars to display on the "Recommendations" page.
  private static final int S_REC_MAX_BAR_COUNT = 20;
  // Column types in the data source
  private static final int[] m_columnTypes =
  {
    0,
    5,
    5,
    5,
    6,
    6,
    5
    };

  // String identifying the success status of a recommendation.
  private static final String S_SUCCESS_STATUS   = "SUCCESS";
  // String identifying the partial (warning) status of a recommendation.
  private static final String S_WARNING_STATUS   = "PARTIAL";
  // String identifying the failure status of a recommendation.
  private static final String S_FAILURE_STATUS   = "FAILED";

  private String m_successIcon = null;
  private String m_warningIcon = null;
  private String m_failureIcon = null;
  private String m_notImplIcon = null;
  private String m_successDesc = null;
  private String m_warningDesc = null;
  private String m_failureDesc = null;
  private String m_notImplDesc = null;

  private ArrayList m_allRows = null;

  private ArrayList m_noRetainsRows = null;

  private boolean m_bIs10gR2OrHigher = false;

  // Instance to format a number in MB.
  private NumberFormat m_nf_mb = null;

  private SimpleChartDataSource m_barDataSource;

  /**
   * Remembered so that switching between cached row sets in changeRetains keeps the user's sort;
   * starts as descending cost improvement, matching the query's ORDER BY.
   */
  private int m_prevSortColIdx = S_COST_IMPR_COLUMN_IDX;
  private boolean m_bPrevSortColAsc = false;

  public AccessRecUIXDataSource
    (
      EMConnection conn,
      final String taskId,
      final String taskName,
      final String ctxWorkload,
      final boolean bShowWithExtra,
      final boolean bRetainsActions,
      final String iconsPath,
      final Locale locale
    )
  {
    // m_columnTypes is passed to the superclass before any instance field is set, which is why it
    // must be static.
    super(m_columnTypes);
    setBlockSize(10);
    setLocale(locale);

    // Implementation status is only fetched through DBMS_ADVISOR.GET_REC_ATTRIBUTES when the
    // database is 10.2 or later; on older versions every row stays NOT_ATTEMPTED.
    m_bIs10gR2OrHigher = conn.isVersionEqualOrHigher("10.2.0.0.0");

    if(iconsPath != null)
    {
      m_successIcon = new StringBuffer(iconsPath).append("/images/okind_status.gif").toString();
      m_warningIcon = new StringBuffer(iconsPath).append("/images/warning.gif").toString();
      m_failureIcon = new StringBuffer(iconsPath).append("/images/critical.gif").toString();
      m_notImplIcon = new StringBuffer(iconsPath).append("/images/database/schema/notstartedind_status.gif").toString();
    }
    else
    {
      m_successIcon = "/images/okind_status.gif";
      m_warningIcon = "/images/warning.gif";
      m_failureIcon = "/images/critical.gif";
      m_notImplIcon = "/images/database/schema/notstartedind_status.gif";
    }

    final ResourceBundle nlsStr =
       ResourceBundle.getBundle(SqlAccessMsg.class.getName(), locale);

    m_successDesc = nlsStr.getString("SUCC_IMPL");
    m_warningDesc = nlsStr.getString("PART_IMPL");
    m_failureDesc = nlsStr.getString("FAIL_IMPL");
    m_notImplDesc = nlsStr.getString("NOT_IMPL");

    // Three fixed fraction digits, so 1.5 MB is shown as 1.500 in an English locale.
    m_nf_mb = DecimalFormat.getInstance(locale);
    m_nf_mb.setMinimumFractionDigits(3);
    m_nf_mb.setMaximumFractionDigits(3);

    getData(conn, taskId, taskName, ctxWorkload, bShowWithExtra, bRetainsActions);
  }

  /*
   * Switches between the rows with and without retained actions,
   * loading them from the database if they are not cached yet.
   *
   * @param conn       The Oracle connection to use to get the data.
   * @param bRetainsActions Include recommendations with retained actions.
   */
  public void changeRetains(EMConnection conn, final String taskId, final String taskName, final String ctxWorkload,
      final boolean bShowWithExtra, final boolean bRetainsActions)
  {
    // Reuses the cached row list for the requested view; a database round trip happens only the
    // first time each view is asked for.
    if(bRetainsActions && m_allRows != null)
    {
      m_rows = m_allRows;
      setRowCountInteger(m_rows.size());
    }
    else if(!bRetainsActions && m_noRetainsRows != null)
    {
      m_rows = m_noRetainsRows;
      setRowCountInteger(m_rows.size());
    }
    else
      getData(conn, taskId, taskName, ctxWorkload, bShowWithExtra, bRetainsActions);

    // Reapplies the last sort, which also resets the table to its first page.
    sort(m_prevSortColIdx, m_bPrevSortColAsc);
  }

  /**
   * Gets the recommendations data from the database tables.
   *
   * @param conn The Oracle connection to use to get the data.
   * @param bRetainsActions Include recommendations with retained actions.
   */
  private void getData(EMConnection conn, final String taskId, final String taskName, final String ctxWorkload,
      final boolean bShowWithExtra, final boolean bRetainsActions)
  {
    // Fills m_rows from the database and caches a copy under the view chosen by bRetainsActions.
    // Any SQL or other exception is swallowed, leaving the rows added so far and no cached copy,
    // so the next changeRetains call queries again.
    ResultSet rs = null;
    PreparedStatement pStmt = null;
    CallableStatement cStmt = null;

    // Clear all data.
    removeAllRows();
    // Every column is reset to the unsorted indicator before the default cost-improvement
    // indicator is set after loading.
    setRowCountInteger(0);

    // Set the column indicators to the default
    // status (no sort).
    for(int cnt = 0; cnt < S_NUM_COLS; cnt++)
      setColumnSortingStatus(cnt, 1);

    setShowAll(false);

    int rowIdx = -1;

    try
    {
      if(bRetainsActions)
      {
        // Benefit percentage is this recommendation's benefit over the summed benefit of all
        // ACTIONS recommendations of the task; DECODE yields 0 when that sum is 0 to avoid
        // division by zero. Example: benefits 30 and 70 give 30.0 and 70.0. Space is the summed
        // num_attr1 in MB, e.g. 3145728 becomes 3.0. Outer joins (+) keep recommendations with no
        // rec_sum row, whose statement count becomes 0.
        pStmt = conn.prepareStatement(
          "SELECT"
        +"   t.rec_id"
        +"   ,t.a_cnt"
        +"   ,DECODE(sumben,0,0,a.benefit)"
        +"   ,DECODE(sumben,0,0,(benefit/sumben)) * 100.0"
        +"   ,NVL(t.a_size / 1024 / 1024, 0)"
        +"   ,NVL(r.total_stmts,0)"
        +" FROM"
        +"   dba_advisor_sqla_rec_sum r"
        +"   , dba_advisor_recommendations a"
        +"   ,( SELECT"
        +"      task_id,rec_id"
        +"      ,count(*) a_cnt,sum(num_attr1) a_size"
        +"      FROM"
        +"       dba_advisor_actions"
        +"      WHERE"
        +"       task_id=:1"
        +"      GROUP BY task_id,rec_id )"
        +" t"
        +"   ,(SELECT NVL(sum(benefit),0) AS sumben from dba_advisor_recommendations"
        +"      WHERE TYPE = 'ACTIONS' AND task_id=:2)"
        +"  WHERE"
        +"    a.task_id = :3"
        +"    AND a.task_id = t.task_id"
        +"    AND a.rec_id = t.rec_id"
        +"    AND t.task_id = r.task_id(+)"
        +"    AND t.rec_id = r.rec_id(+)"
        +"    AND t.a_cnt > 0"
        + " \n ORDER BY 4 DESC");
      }
      else
      {
        // Same query with actions of command_id 20, 21 and 22 excluded from the count and size; a
        // recommendation left with no actions drops out through a_cnt > 0.
        pStmt = conn.prepareStatement(
          "SELECT"
        +"   t.rec_id"
        +"   ,t.a_cnt"
        +"   ,DECODE(sumben,0,0,a.benefit)"
        +"   ,DECODE(sumben,0,0,(benefit/sumben)) * 100.0"
        +"   ,NVL(t.a_size / 1024 / 1024, 0)"
        +"   ,NVL(r.total_stmts,0)"
        +" FROM"
        +"   dba_advisor_sqla_rec_sum r"
        +"   , dba_advisor_recommendations a"
        +"   ,( SELECT"
        +"      task_id,rec_id"
        +"      ,count(*) a_cnt,sum(num_attr1) a_size"
        +"      FROM"
        +"       dba_advisor_actions"
        +"      WHERE"
        +"       task_id=:1 AND command_id NOT IN (20,21,22)"
        +"      GROUP BY task_id,rec_id )"
        +" t"
        +"   ,(SELECT NVL(sum(benefit),0) AS sumben from dba_advisor_recommendations"
        +"      WHERE TYPE = 'ACTIONS' AND task_id=:2)"
        +"  WHERE"
        +"    a.task_id = :3"
        +"    AND a.task_id = t.task_id"
        +"    AND a.rec_id = t.rec_id"
        +"    AND t.task_id = r.task_id(+)"
        +"    AND t.rec_id = r.rec_id(+)"
        +"    AND t.a_cnt > 0"
        + "  ORDER BY 4 DESC");

      }
      // The same task id fills all three bind positions: the action subquery, the benefit total
      // and the outer filter.
      pStmt.setString(1, taskId);
      pStmt.setString(2, taskId);
      pStmt.setString(3, taskId);

      rs = pStmt.executeQuery();

      if(m_bIs10gR2OrHigher)
      {
//      Get implementation status of recommendation
        try
        {
          if(bShowWithExtra)
          {
            // With bShowWithExtra the workload is passed as a sixth argument; otherwise the
            // five-argument form is called.
            cStmt = conn.prepareCall(
            " BEGIN \n" +
            "  DBMS_ADVISOR.GET_REC_ATTRIBUTES(:1,:2,:3,:4,:5,:6); \n" +
            " END;");

            cStmt.setString(6, ctxWorkload);
          }
          else
            cStmt = conn.prepareCall(
            " BEGIN \n" +
            "  DBMS_ADVISOR.GET_REC_ATTRIBUTES(:1,:2,:3,:4,:5); \n" +
            " END;");

          // Task name, owner argument 0 and the attribute name are bound once; only the
          // recommendation id at position 2 changes per row.
          cStmt.setString(1, taskName);
          cStmt.setInt(3, 0);
          cStmt.setString(4, "IMPLEMENTATION_STATUS");
          // The status is returned as a VARCHAR.
          cStmt.registerOutParameter(5, Types.VARCHAR);
        }
        catch (Exception e)
        {
        }
      }

      // Holds the recommendation id read back from the row just filled, used as the per-row bind
      // value for the status call.
      Long obj = null;

      // Iterate over all the rows.
      while(rs.next())
      {
        // Add data for this row.
        rowIdx++;
        addRows(1);

        // ResultSet columns are 1-based while table columns are 0-based, so reusing the table
        // index reads the matching query column: table column 1 (rec id) is query column 1, and so
        // on through column 6.
        setDataAt(rowIdx, S_REC_ID_COLUMN_IDX,
                  new Long(rs.getLong(S_REC_ID_COLUMN_IDX)));

        setDataAt(rowIdx, S_ACTION_COLUMN_IDX,
                  new Long(rs.getLong(S_ACTION_COLUMN_IDX)));

        setDataAt(rowIdx, S_COST_IMPR_COLUMN_IDX,
                  new Long(rs.getLong(S_COST_IMPR_COLUMN_IDX)));

        setDataAt(rowIdx, S_COST_IMPR_PERC_COLUMN_IDX,
                  new Double(rs.getDouble(S_COST_IMPR_PERC_COLUMN_IDX)));

        setDataAt(rowIdx, S_SPACE_COLUMN_IDX,
                  new Double(rs.getDouble(S_SPACE_COLUMN_IDX)));

        setDataAt(rowIdx, S_STMT_COLUMN_IDX,
                  new Long(rs.getLong(S_STMT_COLUMN_IDX)));

        obj = (Long)getDataAt(rowIdx, S_REC_ID_COLUMN_IDX);

        // Status defaults to not attempted.
        setDataAt(rowIdx, S_STATUS_COLUMN_IDX, "NOT_ATTEMPTED");

        // If the prepareCall above failed, cStmt is null here and the exception is swallowed, so
        // the row keeps NOT_ATTEMPTED.
        if(m_bIs10gR2OrHigher)
        {
          try
          {
            cStmt.setInt(2, obj.intValue());
            cStmt.execute();
            setDataAt(rowIdx, S_STATUS_COLUMN_IDX, cStmt.getString(5));
          }
          catch (Exception e)
          {
          }
        }
      }

      // A copy is cached so later reassignment of m_rows does not alter the saved view.
      if(bRetainsActions)
        m_allRows = new ArrayList(m_rows);
      else
        m_noRetainsRows = new ArrayList(m_rows);

      // Set the sort indicator to the default sort column (Cost Impr.).
      setColumnSortingStatus(S_COST_IMPR_COLUMN_IDX, 3);
    }
    catch(SQLException ex)
    {
    }
    catch(Exception ex)
    {
    }
    finally
    {
      // Both statements are closed on every path, including when loading failed partway.
      JDBCUtil.close(pStmt, rs);
      JDBCUtil.close(cStmt);
    }
  }

  /*
   * Reloads the chart data.
   */
  public void rebuildChart()
  {
    // getStartIndex is 1-based; it is converted to a 0-based row index.
    int startIdx = getStartIndex() - 1;
    int iChartRecCount = 0;

    // With show-all the chart is capped at 20 bars from the current start; otherwise it shows the
    // rows of the current page, e.g. 23 rows, block size 10, start 21 gives 3 bars.
    if(isShowAll())
        iChartRecCount = Math.min(S_REC_MAX_BAR_COUNT, getLength());
    else
        iChartRecCount = Math.min(getBlockSize(), getLength()-startIdx);

    ArrayList chartData = new ArrayList(iChartRecCount);

    String recId = null;
    Long costImprPerc = null;

    for(int cnt = 0; cnt < iChartRecCount; cnt++)
    {
      recId = String.valueOf((Long)getDataAt(startIdx + cnt, S_REC_ID_COLUMN_IDX));
      // Bar height is the absolute cost improvement (a Long), not the percentage column, despite
      // the variable name.
      costImprPerc = ((Long)getDataAt(startIdx + cnt, S_COST_IMPR_COLUMN_IDX));
      chartData.add(new Object[] {recId, costImprPerc});
    }

    try
    {
      m_barDataSource = new SimpleChartDataSource(chartData);
    }
    catch(SQLException sqlex){}
    catch(Exception ex){}
  }

  /*
   * Gets the bar chart data source.
   *
   * @return SimpleChartDataSource.
   */
  public SimpleChartDataSource getBarDataSource()
  {
    return m_barDataSource;
  }

  /**
   * Gets the implementation status of the recommendation with the given id.
   * Used for status lamp.
   *
   * @param recId - Id of the recommendation.
   * @return String
   */
  public String  getStatusByRecID(Long recId)
  {
    // Returns SUCCESS when no row has the id; recId must not be null.
    String status = "SUCCESS";
    for(int i = 0; i < getLength(); i++)
    {
      long tempRecId = ((Long)getDataAt(i, S_REC_ID_COLUMN_IDX)).longValue();
      if(recId.longValue() == tempRecId)
      {
        status = (String)getDataAt(i, S_STATUS_COLUMN_IDX);
        break;
      }
    }

    return status;
  }

  /*
   * Returns the number of visible rows in the current page (display group).
   *
   * @return The number of rows in the current display group.
   */
  public int getNumVisibleRows()
  {
    int iLen = getLength();
    int iDispGroup = getBlockSize();

    if (isShowAll())
      return iLen;

    // Rows left from the current page start, e.g. 23 rows starting at 21 leave 3, fewer than the
    // block size of 10.
    int iMaxRow = iLen - (getStartIndex() - 1);

    return (iMaxRow < iDispGroup) ? iMaxRow : iDispGroup ;
  }

  public void sort(int sortColIdx, boolean bSortAscending)
  {
    m_prevSortColIdx = sortColIdx;
    m_bPrevSortColAsc = bSortAscending;

    // The superclass sort runs first; the page is reset afterwards so the user sees the top of the
    // new order.
    super.sort(sortColIdx, bSortAscending);

    // Revert to the first page.
    setStartIndex(1);
  }

  /**
   * @see oracle.sysman.emo.util.UIXDataSource#selectValue(RenderingContext rdCtx, Object column)
   */
  public Object selectValue(RenderingContext rdCtx, Object column)
  {
        Object value = null;

        value = super.selectValue(rdCtx, column);

        if (value == null)
        {
                // A status other than SUCCESS, PARTIAL or FAILED, including the NOT_ATTEMPTED
                // default or null, maps to the not-implemented icon and text.
                if (column.equals("statCol"))
                {
                        final String statusStr = (String)getDataAt(m_rowIndex, S_STATUS_COLUMN_IDX);

                        if(S_SUCCESS_STATUS.equals(statusStr))
                          value = m_successIcon;
                        else if(S_WARNING_STATUS.equals(statusStr))
                          value = m_warningIcon;
                        else if(S_FAILURE_STATUS.equals(statusStr))
                          value = m_failureIcon;
                        else
                          value = m_notImplIcon;
                }
                else if (column.equals("statDesc"))
                {
                        final String statusStr = (String)getDataAt(m_rowIndex, S_STATUS_COLUMN_IDX);

                        if(S_SUCCESS_STATUS.equals(statusStr))
                          value = m_successDesc;
                        else if(S_WARNING_STATUS.equals(statusStr))
                          value = m_warningDesc;
                        else if(S_FAILURE_STATUS.equals(statusStr))
                          value = m_failureDesc;
                        else
                          value = m_notImplDesc;
                }
                else if(column.equals("recIdCol"))
                {
                        value = getDataAt(m_rowIndex, S_REC_ID_COLUMN_IDX);
                }
                else if(column.equals("actionCol"))
                {
                        value = getDataAt(m_rowIndex, S_ACTION_COLUMN_IDX);
                }
                else if(column.equals("costImprCol"))
                {
                        value = getDataAt(m_rowIndex, S_COST_IMPR_COLUMN_IDX);
                }
                else if(column.equals("costImprPercCol"))
                {
                        value = getFormatDataAt(m_rowIndex, S_COST_IMPR_PERC_COLUMN_IDX);
                }
                else if(column.equals("spaceCol"))
                {
                        // shows up as MB value.
                        value = m_nf_mb.format(getDataAt(m_rowIndex, S_SPACE_COLUMN_IDX));
                }
                else if(column.equals("stmtCol"))
                {
                        value = getDataAt(m_rowIndex, S_STMT_COLUMN_IDX);
                }
                else if (column.equals("recIdClick"))
                {
                        // Builds client-side script that submits the review form with an event
                        // named rec_details followed by the recommendation id.
                        value = "submitForm('review',1,"
                                + "{event:'rec_details" + getDataAt(m_rowIndex, S_REC_ID_COLUMN_IDX) + "'});"
                                + "return false;";
                }

                else if(column.equals("statSort"))
                {
                  value = getColumnSortingStatusString(S_STATUS_COLUMN_IDX);
                }
                else if(column.equals("recIdSort"))
                {
                  value = getColumnSortingStatusString(S_REC_ID_COLUMN_IDX);
                }
                else if(column.equals("actionSort"))
                {
                  value = getColumnSortingStatusString(S_ACTION_COLUMN_IDX);
                }
                else if(column.equals("costImprSort"))
                {
                  value = getColumnSortingStatusString(S_COST_IMPR_COLUMN_IDX);
                }
                else if(column.equals("costImprPercSort"))
                {
                  value = getColumnSortingStatusString(S_COST_IMPR_PERC_COLUMN_IDX);
                }
                else if(column.equals("spaceSort"))
                {
                  value = getColumnSortingStatusString(S_SPACE_COLUMN_IDX);
                }
                else if(column.equals("stmtSort"))
                {
                  value = getColumnSortingStatusString(S_STMT_COLUMN_IDX);
                }


        }

        return value;
  }
}
