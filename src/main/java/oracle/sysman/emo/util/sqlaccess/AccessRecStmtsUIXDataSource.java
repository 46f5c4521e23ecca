package oracle.sysman.emo.util.sqlaccess;

import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/*
 * Generate a UIXDataSource for the workload statements of a task or recommendation
 */
public class AccessRecStmtsUIXDataSource extends UIXDataSource
{
  // the columns in the query
  private static final int S_REC_STMT_SQL_COLUMN_IDX            = 0;
  /**
   * These indices follow the order of the SELECT lists below; column k of the result set is index
   * k-1.
   */
  private static final int S_REC_STMT_SQLTEXT_COLUMN_IDX        = 1;
  private static final int S_REC_STMT_REC_ID_COLUMN_IDX         = 2;
  private static final int S_ORIG_COST_COLUMN_IDX               = 3;
  private static final int S_NEW_COST_COLUMN_IDX                = 4;
  private static final int S_COST_IMPR_COLUMN_IDX               = 5;
  private static final int S_COST_IMPR_PERC_COLUMN_IDX          = 6;
  private static final int S_EXECUTIONS_COLUMN_IDX              = 7;
  /**
   * Must equal the length of m_columnTypes and the number of selected columns.
   */
  private static final int S_NUM_COLS                           = 8;

  // the size of the SQL length to show
  private static final int S_MAX_SQL_LENGTH = 300;

  // the column types for this data source
  private static final int[] m_columnTypes = {
    5,          // sql id
    0,          // sql text
    5,          // rec id
    5,          // original cost
    5,          // new cost
    5,          // cost improvement
    6,          // cost improvement %
    5           // # of executions
  };
  
  private boolean m_bHaveStatements = false;

  /**
   * Construct the statements data source
   * @param taskId task id
   * @param recId recommendation id ("0" means workload-level statements)
   */
  public AccessRecStmtsUIXDataSource(EMConnection db, String taskId, String recId, boolean bAccepted, Locale locale)
  {
    // set the column types
    super(m_columnTypes);

    // initialize the data source
    setBlockSize(10);
    
    // set the locale
    setLocale(locale);

    // do the initial query
    getData(db, taskId, recId, bAccepted);
  }

  /**
   * Collect the data
   * @param taskId task id
   * @param recId recommendation id ("0" means workload-level statements)
   * @param bAccepted for workload-level statements, true to count all actions of the
   *        accepted recommendations, false to ignore actions with command ids 20, 21 and 22
   */
  public void getData(EMConnection db, String taskId, String recId, boolean bAccepted)
  {
    ResultSet rset = null;
    PreparedStatement pstmt = null;
    // Throws NumberFormatException on a non-numeric recId; this happens before the try block, so
    // it is not caught here.
    int nRecId = Integer.valueOf(recId).intValue();

    // first remove all the rows
    removeAllRows();
    setRowCountInteger(0);
    
    // initialize the column sorting status
    for (int n = 0; n < S_NUM_COLS; n++) {
      setColumnSortingStatus(n, 1);
    }

    // don't show all rows
    setShowAll(false);

    // put all the data into the data source
    int n = -1;
    try {
      // A non-zero recId shows one recommendation, so the rec id column is hidden; "0" shows the
      // whole workload with rec ids shown.
      if (nRecId != 0) {
        // statements for a particular recommendation
        String sStmtsForRequestedRecommendation =
          " SELECT " +
          "   sql_id " +
          "   ,sql_text " +
          "   ,rec_id " +
          "   ,precost " +
          "   ,postcost " +
          "   ,precost - postcost " +
          "   ,DECODE(precost,0,0,((precost-postcost)/precost )*100) " +
          "   ,executions " +
          "   FROM dba_advisor_sqla_wk_stmts " +
          " WHERE " +
          "   task_id = :1 AND rec_id = :2 ORDER BY 6 DESC";
        pstmt = db.prepareStatement(sStmtsForRequestedRecommendation);
        setColumnRendered(S_REC_STMT_REC_ID_COLUMN_IDX, false);
      } else {
        if (bAccepted) {
          // statements for accepted recommendations
          String sStmtsForAcceptedRecommendations =
            "SELECT " +
            " sa.sql_id " +
            " ,sa.sql_text " +
            " ,sa.rec_id " +
            " ,sa.precost " +
            " ,sa.postcost " +
            " ,sa.precost - sa.postcost " +
            " ,DECODE(sa.precost,0,0,((sa.precost-sa.postcost)/sa.precost)*100) " +
            " ,sa.executions" +
            " FROM " +
            " dba_advisor_sqla_wk_stmts sa, " +
            " dba_advisor_recommendations r" +
            " WHERE " +
            "  sa.task_id = :1 " +
            "  AND sa.task_id = r.task_id " +
            " AND sa.rec_id = r.rec_id " +
            " AND r.annotation_status = 'ACCEPT' " +
            " AND (SELECT COUNT(*) FROM dba_advisor_actions WHERE task_id = :2 AND rec_id = sa.rec_id) > 0 " +
            "  ORDER BY 6 DESC";
          pstmt = db.prepareStatement(sStmtsForAcceptedRecommendations);
        } else {
          // statements for accepted recommendations, ignoring actions with command ids 20, 21 and 22
          String sStmtsForTaskWithSomeAcceptedRecommendations =
            "SELECT " +
            " sa.sql_id " +
            " ,sa.sql_text " +
            " ,sa.rec_id " +
            " ,sa.precost " +
            " ,sa.postcost " +
            " ,sa.precost - sa.postcost " +
            " ,DECODE(sa.precost,0,0,((sa.precost-sa.postcost)/sa.precost)*100) " +
            " ,sa.executions" +
            " FROM " +
            " dba_advisor_sqla_wk_stmts sa, " +
            " dba_advisor_recommendations r" +
            " WHERE " +
            "  sa.task_id = :1 " +
            "  AND sa.task_id = r.task_id " +
            " AND sa.rec_id = r.rec_id " +
            " AND r.annotation_status = 'ACCEPT' " +
            " AND (SELECT COUNT(*) FROM dba_advisor_actions WHERE task_id = :2 " +
            "  AND rec_id = sa.rec_id AND command_id NOT IN (20,21,22)) > 0 " +
            "  ORDER BY 6 DESC";
          pstmt = db.prepareStatement(sStmtsForTaskWithSomeAcceptedRecommendations);
        }
        setColumnRendered(S_REC_STMT_REC_ID_COLUMN_IDX, true);
      }
      // Both placeholders take the task id for workload queries; a single recommendation binds its
      // numeric id second.
      pstmt.setString(1, taskId);
      if (nRecId != 0) {
        pstmt.setInt(2, nRecId);
      } else {
        pstmt.setString(2, taskId);
      }
      rset = pstmt.executeQuery();
      Object[] columnData = null;
      n = -1;
      while(rset.next()) {
        n++;
        // Rows are added one at a time, so n always stays the index of the last row.
        addRows(1);
        setDataAt(n, S_REC_STMT_SQL_COLUMN_IDX, new Long(rset.getLong(1)));
  
        // Get sql string
        Clob clob = (Clob)rset.getObject(2);
        // clob.length() returns a long; converting to int assumes the text is under 2^31
        // characters.
        int sqlLen = new Long(clob.length()).intValue();
  
        // Get the statement string
        if (sqlLen <= S_MAX_SQL_LENGTH) {
          setDataAt(n, S_REC_STMT_SQLTEXT_COLUMN_IDX,
                    clob.getSubString(1, sqlLen));
        } else {
          setDataAt(n, S_REC_STMT_SQLTEXT_COLUMN_IDX,
                    new StringBuffer().append(clob.getSubString(1, S_MAX_SQL_LENGTH)).append("...").toString());
        }
  
        // rec id, costs and executions
        setDataAt(n, S_REC_STMT_REC_ID_COLUMN_IDX, new Long(rset.getLong(3)));
        setDataAt(n, S_ORIG_COST_COLUMN_IDX, new Long(rset.getLong(4)));
        setDataAt(n, S_NEW_COST_COLUMN_IDX, new Long(rset.getLong(5)));
        setDataAt(n, S_COST_IMPR_COLUMN_IDX, new Long(rset.getLong(6)));
        setDataAt(n, S_COST_IMPR_PERC_COLUMN_IDX, new Double(rset.getDouble(7)));
        setDataAt(n, S_EXECUTIONS_COLUMN_IDX, new Long(rset.getLong(8)));
      }

      // sort
      setColumnSortingStatus(S_COST_IMPR_COLUMN_IDX, 3);
      
      // remember whether we have any statements
      m_bHaveStatements = (n != -1);
    } catch (SQLException sqle) {
      throw new RuntimeException(sqle);
    } catch (Exception e) {
      throw new RuntimeException(e);
    } finally {
      // Closes the statement and result set on every path, including after an exception.
      JDBCUtil.close(pstmt, rset);
    }
  }
  
  /**
   * Flag indicating whether we have SQL statements
   */
  public boolean getHaveSQLStatements() { return m_bHaveStatements; }
  
  // after sorting, go back to the first row
  public void sort(int columnId, boolean ascending) {
    // do parent class sort
    super.sort(columnId, ascending);
  
    // restart at the first row
    setStartIndex(1);
  }  

  // define the data for UIX for non-SQL data values
  public Object selectValue(RenderingContext context, Object data)
  {
    Object value = null;
    // The parent class handles shared keys first; only a null result falls through to the keys of
    // this table.
    value = super.selectValue(context, data);
    if (value == null) {
      // not one of the ones handled in the UIXDataSource, so get data explicitly
      if (data.equals(AccessParameterConstants.S_SQLID_COL)) {
        value = getDataAt(m_rowIndex, S_REC_STMT_SQL_COLUMN_IDX);
      } else if (data.equals(AccessParameterConstants.S_SQL_TEXT_COL)) {
        value  = getDataAt(m_rowIndex, S_REC_STMT_SQLTEXT_COLUMN_IDX);
      } else if (data.equals(AccessParameterConstants.S_RECID_COL)) {
        value  = getDataAt(m_rowIndex, S_REC_STMT_REC_ID_COLUMN_IDX);
      } else if (data.equals(AccessParameterConstants.S_ORIG_COST_COL)) {
        value = getDataAt(m_rowIndex, S_ORIG_COST_COLUMN_IDX);
      } else if (data.equals(AccessParameterConstants.S_NEW_COST_COL)) {
        value = getDataAt(m_rowIndex, S_NEW_COST_COLUMN_IDX);
      } else if (data.equals(AccessParameterConstants.S_COST_IMPR_COL)) {
        value = getDataAt(m_rowIndex, S_COST_IMPR_COLUMN_IDX);
      } else if (data.equals(AccessParameterConstants.S_COST_IMPR_PERC_COL)) {
        // The percentage is returned in its formatted form, unlike the raw Long values in the
        // other columns.
        value = getFormatDataAt(m_rowIndex, S_COST_IMPR_PERC_COLUMN_IDX);
      } else if (data.equals(AccessParameterConstants.S_EXEC_COL)) {
        value = getDataAt(m_rowIndex, S_EXECUTIONS_COLUMN_IDX);
      } else if (data.equals(AccessParameterConstants.S_SQLID_CLICK)) {
        // view sql handler
        final StringBuffer sHandlerFor = 
          new StringBuffer().append("submitForm('access',1,{event:'show_sql")
          .append(getDataAt(m_rowIndex, S_REC_STMT_REC_ID_COLUMN_IDX)).append(":")
          .append(getDataAt(m_rowIndex, S_REC_STMT_SQL_COLUMN_IDX))
          .append("'});return false;");
        // return the handler we constructed
        value = sHandlerFor.toString();
      } else if (data.equals(AccessParameterConstants.S_SORT_SQLID)) {
        value = getColumnSortingStatusString(S_REC_STMT_SQL_COLUMN_IDX);
      } else if (data.equals(AccessParameterConstants.S_SORT_SQL_TEXT)) {
        value = getColumnSortingStatusString(S_REC_STMT_SQLTEXT_COLUMN_IDX);
      } else if (data.equals(AccessParameterConstants.S_SORT_RECID)) {
        value = getColumnSortingStatusString(S_REC_STMT_REC_ID_COLUMN_IDX);
      } else if (data.equals(AccessParameterConstants.S_SORT_ORIG_COST)) {
        value = getColumnSortingStatusString(S_ORIG_COST_COLUMN_IDX);
      } else if (data.equals(AccessParameterConstants.S_SORT_NEW_COST)) {
        value = getColumnSortingStatusString(S_NEW_COST_COLUMN_IDX);
      } else if (data.equals(AccessParameterConstants.S_SORT_COST_IMPR)) {
        value = getColumnSortingStatusString(S_COST_IMPR_COLUMN_IDX);
      } else if (data.equals(AccessParameterConstants.S_SORT_COST_IMPR_PERC)) {
        value = getColumnSortingStatusString(S_COST_IMPR_PERC_COLUMN_IDX);
      } else if (data.equals(AccessParameterConstants.S_SORT_EXEC)) {
        value = getColumnSortingStatusString(S_EXECUTIONS_COLUMN_IDX);
      } else if (data.equals(AccessParameterConstants.S_ALLRECS_FLAG)) {
        // True only in workload mode, where the rec id column is shown.
        value = new Boolean(isColumnRendered(S_REC_STMT_REC_ID_COLUMN_IDX));
      }
    }
    return value;
  }
}
