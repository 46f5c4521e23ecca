/*
 * Builds the RAC version of the advisor task model. On construction it reads every row of
 * gv$instance into an in-memory list of three-cell arrays. On first use, getRacInstsDS wraps that
 * list in a table data source sorted by instance name; later calls refresh the source with the
 * same list. The selected index, and an advisor data source fixed to the rac_database target type,
 * are kept as plain fields for the page that uses this object.
 */
package oracle.sysman.emo.rac.advfrwk;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emo.perf.bean.advfrwk.AdvisorTasksDataSource;
import oracle.sysman.emo.perf.bean.advfrwk.AdvisorTasksObject;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
*<DL>
*This class provides a RAC specific AdvisorTasksObject.
*</DL>
*/
public class RacAdvisorTasksObject extends AdvisorTasksObject
{
  /**
   * Initialize the DataSource.
   */
  public RacAdvisorTasksObject (EMConnection conn)
  {
    super(conn);
    // Runs once the superclass has its connection, so the instance list is filled once per object;
    // any later call to initInsts replaces the list.
    initInsts(conn);
  }

  /**
  * Get the running instances of the RAC database.
  */
  public void initInsts(EMConnection conn)
  {
    // Assigned before the null check, so callers get an empty list rather than null when no
    // connection is given.
    m_insts = new ArrayList();

    PreparedStatement pstmt = null;
    ResultSet         rset  = null;

    if (conn == null)
      return;

    String sql = "";
    try
      {
        sql = "select instance_name, instance_number, host_name from gv$instance";
        pstmt = conn.prepareStatement(sql);

        // Each row becomes an array of RacInstsDS.ALL_COLS cells in the column order RacInstsDS
        // defines; the instance number is kept as a string.
        for (rset = pstmt.executeQuery(); rset.next();)
          {
            Object[] row = new Object[RacInstsDS.ALL_COLS];
            row[RacInstsDS.NAME_COL]   = rset.getString(1);
            row[RacInstsDS.INSTID_COL] = rset.getString(2);
            row[RacInstsDS.NODE_COL]   = rset.getString(3);

            m_insts.add(row);
          }
      }
    catch (SQLException sqle)
      {
        // On a query failure the rows already read stay in m_insts and the error is only logged,
        // so the constructor still completes.
        RacTargetUtil.logStackTrace(s_log, "ERROR in RacAdvisorTasksObject.initInsts(): " + sqle.toString(), sqle);
        return;
      }
    finally
      {
        JDBCUtil.close(pstmt, rset);
      }
  }

  /**
   * Get the DataSource of the running instances
   */
  public RacInstsDS getRacInstsDS()
  {
    if (m_instsDS == null)
      {
        if (m_insts != null)
          {
            m_instsDS = new RacInstsDS(m_insts);
            m_instsDS.setLocale(this.getLocale());
            m_instsDS.setIndexOfFirstVisibleRow(0);
            m_instsDS.sort(RacInstsDS.NAME_COL, true);
          }
        else
          {
            m_instsDS = new RacInstsDS(new ArrayList());
          }
      }
    else
      {
        // Later calls hand the current list to the existing data source without sorting it again.
        m_instsDS.setObjects(m_insts);
      }

    return m_instsDS;
  }

  /**
   * Set the DataSource of the running instances
   */
  public void setRacInstsDS(RacInstsDS instsDS)
  {
    m_instsDS = instsDS;
  }

  /**
  * Set the selected instance.
  */
  public void setSelectedIndex(int idx)
  {
    m_selectedIndex = idx;
  }

  /**
  * Get the selected instance.
  */
  public int getSelectedIndex(){
    return m_selectedIndex;
  }

  /**
  * Get the AdvisorTasksDataSource for AdvisorTasksBean.
  */
  public AdvisorTasksDataSource getAdvisorTasksDataSource()
  {
    if (m_advisorTasksDS == null)
      {
        m_advisorTasksDS = new AdvisorTasksDataSource();
        m_advisorTasksDS.setTargetType("rac_database");
      }

    return m_advisorTasksDS;
  }

  private int m_selectedIndex = 0;
  private ArrayList  m_insts     = null;
  private RacInstsDS m_instsDS   = null;
  private static Category s_log = Category.getInstance("db.rac");
}
