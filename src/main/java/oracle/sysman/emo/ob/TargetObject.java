/*
 * Reads host names from the mgmt_targets table through the connection passed to each call, and
 * wraps each name in a TargetItem in the returned ArrayList. getHostList returns every host, while
 * searchHostList keeps only names that contain a filter text. Both methods log an SQLException,
 * close the statement and result set in finally, and return whatever items were collected, which
 * may be an empty list. The constructor passes its arguments unchanged to ObObject.
 */
package oracle.sysman.emo.ob;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
* The TargetObject class is a helper class that contains collections of different types of targets.
* Additionally, it has methods that allow how targets may be selected.
*/
public class TargetObject extends ObObject
{
  private static final Category m_logger = Category.getInstance("em.ob");
  private TargetItem[] m_targets = null;
  private ArrayList m_Targets = null;

  public TargetObject(EMConnection dscon,
                   ResourceBundle cmnbundle,
                   String user,
                   String profile,
                   String host,
                   PageInfo pageInfoObj
                  )
  {
    super(dscon, cmnbundle, user, profile, host, pageInfoObj);
  }

  /**
   * Uses the dscon argument for the query, not any connection held by the superclass. Each
   * returned item carries only a name; its selected value stays null.
   */
  public ArrayList getHostList(EMConnection dscon)
  {
    ArrayList my_hosts = new ArrayList();
    PreparedStatement ps = null;
    ResultSet rs = null;
    String q = null;

    String tgtStr = null;
    String tgt_name = null;
    TargetItem tgtitem = null;

    try
    {
      q = "select target_name FROM mgmt_targets where target_type = 'host'";
      ps = dscon.prepareStatement(q);
      rs = ps.executeQuery();

      while(rs.next())
      {
        // host name
        tgtStr = rs.getString(1);
        tgtitem = new TargetItem();
        tgtitem.setTarget(tgtStr);
        my_hosts.add(tgtitem);
      }
    }
    catch (SQLException e)
    {
      // After a failure the rows read so far are still returned, so an empty list can mean no
      // hosts or a failed query.
      m_logger.error("TargetsDS.getHostList() SQLException: " + e);
    }
    finally
    {
      JDBCUtil.close(ps,rs);
    }
    return my_hosts;
  }

  public ArrayList searchHostList(EMConnection dscon, String filter)
  {
    ArrayList my_hosts = new ArrayList();
    PreparedStatement ps = null;
    ResultSet rs = null;
    String q = null;

    // Add SQL wildcards for a "like" search
    StringBuffer tmpFilter = new StringBuffer("%");
    TargetItem tgtitem = null;
    String tgt_name = null;
    String tgtStr = null;
    // The % on both sides makes LIKE a substring match: filter "db" becomes "%db%" and matches
    // "proddb01". A % or _ inside the filter keeps its wildcard meaning, and a null filter becomes
    // "%null%".
    tmpFilter.append(filter);
    tmpFilter.append("%");

    try
    {
      q = "select target_name FROM mgmt_targets where target_type = 'host' and target_name like ?";
      ps = dscon.prepareStatement(q);
      // The pattern is bound as a parameter rather than joined into the SQL text.
      ps.setString(1, tmpFilter.toString());
      rs = ps.executeQuery();

      while(rs.next())
      {
        // host name
        tgtStr = rs.getString(1);
        tgtitem = new TargetItem();
        tgtitem.setTarget(tgtStr);
        my_hosts.add(tgtitem);
      }
    }
    catch (SQLException e)
    {
      m_logger.error("TargetsDS.searchHostList() SQLException: " + e);
    }
    finally
    {
      JDBCUtil.close(ps,rs);
    }
    return my_hosts;
  }
}
