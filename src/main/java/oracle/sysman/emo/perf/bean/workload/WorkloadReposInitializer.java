/*
 * Fills a WorkloadReposBean's protected fields with three queries in fixed order: settings, then
 * the oldest snapshot with the snapshot count, then the baseline count. It also writes new
 * settings back through a callable statement. Each loader leaves the fields unchanged when its
 * query returns no row, and closes its statement and result set in finally. Each loader turns any
 * SQLException into a logged UnhandledException, so initialize stops at the first failure.
 * applyChanges instead reports failure through the error table it is given.
 */
package oracle.sysman.emo.perf.bean.workload;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.bali.share.util.UnhandledException;
import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class WorkloadReposInitializer
{
  public static void initialize(WorkloadReposBean bean, EMConnection emConn)
  {
    initializeSettings(bean, emConn);
    initializeSnapshotInfo(bean, emConn);
    initializeBaselineCount(bean, emConn);
  }

  private static void initializeSettings(WorkloadReposBean bean, EMConnection emConn)
  {
    PreparedStatement getSettings = null;
    ResultSet rset = null;
    try
    {
      // A missing connection is raised as an SQLException so it follows the same logging and
      // wrapping path as a failed query.
      if (emConn == null)
        throw new SQLException();

      // With the extra privileges, the control table is read directly by dbid. Otherwise the
      // dba_hist views need the dbid three times plus the instance number to pick that instance's
      // newest snapshot.
      if (emConn.hasAdditionalDbappsPrivs())
      {
        getSettings = emConn.prepareStatement(WorkloadReposSQLList.getSettings);
        getSettings.setLong(1, emConn.getDBID());
      }
      else
      {
        getSettings = emConn.prepareStatement(WorkloadReposSQLList.getSettingsNoPrivs);
        getSettings.setLong(1, emConn.getDBID());
        getSettings.setLong(2, emConn.getDBID());
        getSettings.setLong(3, emConn.getDBID());
        getSettings.setInt(4, emConn.getInstanceNumber());
      }
      rset = getSettings.executeQuery();

      // Store information in bean
      if (rset.next())
      {
        bean.m_retentionTime =  rset.getString(1);
        bean.m_snapInterval =  rset.getString(2);
        bean.m_mostRecentSnapTime = rset.getTimestamp(3);
      }

      // The bean treats the BASIC level of this parameter as collection off when computing the
      // next snapshot time.
      bean.m_collectionLevel = emConn.getDatabaseParameter("statistics_level");
    }
    catch (SQLException se)
    {
      logStackTrace(se);
      throw new UnhandledException(se);
    }
    finally
    {
      JDBCUtil.close(getSettings, rset);
    }
  }

  private static void initializeSnapshotInfo(WorkloadReposBean bean, EMConnection emConn)
  {
    PreparedStatement getSnapshotInfo = null;
    ResultSet rset = null;
    try
    {
      if (emConn == null)
        throw new SQLException();

      getSnapshotInfo = emConn.prepareStatement(WorkloadReposSQLList.getSnapshotInfo);
      getSnapshotInfo.setLong(1, emConn.getDBID());
      getSnapshotInfo.setInt(2, emConn.getInstanceNumber());
      getSnapshotInfo.setLong(3, emConn.getDBID());
      getSnapshotInfo.setInt(4, emConn.getInstanceNumber());
      rset = getSnapshotInfo.executeQuery();

      // Store information in bean
      if (rset.next())
      {
        // Column 1, the snapshot id, is not used. Column 2 is the end time of the snapshot with
        // the lowest id.
        bean.m_earliestSnapTime =  rset.getTimestamp(2);
        bean.m_snapshotCount = rset.getInt(3);
      }
    }
    catch (SQLException se)
    {
      logStackTrace(se);
      throw new UnhandledException(se);
    }
    finally
    {
      JDBCUtil.close(getSnapshotInfo, rset);
    }
  }

  private static void initializeBaselineCount(WorkloadReposBean bean, EMConnection emConn)
  {
    PreparedStatement getBaselinesCount = null;
    ResultSet rset = null;
    try
    {
      if (emConn == null)
        throw new SQLException();

      getBaselinesCount = emConn.prepareStatement(WorkloadReposSQLList.getBaselinesCount);
      getBaselinesCount.setLong(1, emConn.getDBID());
      rset = getBaselinesCount.executeQuery();

      // Store information in bean
      if (rset.next())
        bean.m_baselineCount =  rset.getInt(1);
    }
    catch (SQLException se)
    {
      logStackTrace(se);
      throw new UnhandledException(se);
    }
    finally
    {
      JDBCUtil.close(getBaselinesCount, rset);
    }
  }

  public static void applyChanges(WorkloadReposBean bean, EMConnection emConn,
                                  Hashtable errorTable)
  {
    OracleCallableStatement applyChanges = null;
    try
    {
      if (emConn == null)
        throw new SQLException();

      applyChanges = (OracleCallableStatement)
                     emConn.prepareCall(WorkloadReposSQLList.modifySnapshotSettings);

      // Same conversion as getSqlList: days times 1440 minutes, so 7 days is passed as "10080".
      if ("1".equals(bean.m_purgingChoice))
      {
        int retentionInDays = Integer.parseInt(bean.m_retentionTimeForSetting);
        applyChanges.setString(1, new Integer(1440*retentionInDays).toString());
      }
      else
        applyChanges.setString(1, "0");

      // The interval is bound exactly as entered, without being parsed again.
      if ("1".equals(bean.m_collectionChoice))
        applyChanges.setString(2, bean.m_snapIntervalForSetting);
      else
        applyChanges.setString(2, "0");

      applyChanges.execute();
    }
    catch (SQLException se)
    {
      // The failure is returned to the page through errorTable instead of being thrown, with the
      // driver message appended to the correction text.
      ResourceBundle rb_DBMsg = ResourceBundle.getBundle("oracle.sysman.db.rsc.inst.DBMsg", bean.getLocale());

      errorTable.put("titleText", rb_DBMsg.getString("VALIDATION_ERROR"));
      errorTable.put("mainText",
                     rb_DBMsg.getString("CORRECT_ERROR") + se.getMessage());
    }
    finally
    {
      JDBCUtil.close(applyChanges);
    }
  }

  private static Category s_log = Category.getInstance("em.db.perf.workload");

  public static final void logStackTrace(Throwable t)
  {
    StringWriter sw = new StringWriter(1000);
    t.printStackTrace(new PrintWriter(sw));
    s_log.error(sw.toString());
  }
}
