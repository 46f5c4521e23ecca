/*
 * Serves the snapshot selection page: a localized header naming the target, and a table data
 * source over the instance's snapshot timestamps. A failed timestamp lookup is logged and replaced
 * by an empty array, so the table renders with no rows instead of throwing.
 */
package oracle.sysman.emo.perf.bean;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.emo.adm.DBHistoricalObject;
import oracle.sysman.emo.perf.hist.NoSuchInstanceException;

import org.apache.log4j.Category;

public class SelectSnapshotsBean extends DBHistoricalObject {
  private static Category s_log = Category
      .getInstance("em.db.perf.misc");

  public String getHeader() {
    ResourceBundle rb = ResourceBundle.getBundle(DBMsg.class.getName(),
        getLocale());
    MessageFormat form = new MessageFormat(rb.getString("HOMEPAGE_HEADER"));
    // The target name fills the first placeholder of the header message.
    return form.format(new String[] { getTargetName() });
  }

  public void doGetData() throws Exception {

  }

  public SnapshotsTwoDDataSource getSnapshotsTwoDDataSource() {
    Timestamp[] timestamps;
    try {
      timestamps = m_oraInstance.getSnapshotTimestamps();
    } catch (SQLException sqlExp) {
      // Both failure paths fall back to zero rows and log the cause at error level.
      timestamps = new Timestamp[0];
      s_log
          .error(" - SelectSnapshotsBean.getSnapshotsTwoDDataSource() failed with SQLException: "
              + sqlExp.toString());
    } catch (NoSuchInstanceException instExp) {
      timestamps = new Timestamp[0];
      s_log
          .error(" - SelectSnapshotsBean.getSnapshotsTwoDDataSource() failed with NoSuchInstanceException: "
              + instExp.toString());
    }
    SnapshotsTwoDDataSource ds = new SnapshotsTwoDDataSource(getLocale(),
        timestamps);
    // Destination is set to an empty string rather than left null.
    ds.setDestination("");
    return ds;
  }
}
