// Stand-in for the display settings of a job type, read from the repository (job system not available).
package oracle.sysman.emSDK.job.dtd;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

public class DisplayInfo
{
  private String m_jobType;
  private Hashtable m_sources = new Hashtable();

  public DisplayInfo(String jobType)
  {
    m_jobType = jobType;
  }

  public String getJobTypeName() { return m_jobType; }

  public UriSource getUriSource(int use)
  {
    return (UriSource) m_sources.get(new Integer(use));
  }

  /** Reads the job type's pages from MGMT_JOB_TYPE_URI_INFO; false when it has none. */
  public boolean initFromDataSource(Connection conn) throws SQLException
  {
    PreparedStatement ps = conn.prepareStatement(
      "SELECT uri_use, uri, uri_class FROM mgmt_job_type_uri_info WHERE job_type = ?");
    try
    {
      ps.setString(1, m_jobType);
      ResultSet rs = ps.executeQuery();
      while (rs.next())
        m_sources.put(new Integer(rs.getInt(1)), new UriSource(rs.getInt(1), rs.getString(2), rs.getString(3)));
      rs.close();
    }
    finally
    {
      ps.close();
    }
    return !m_sources.isEmpty();
  }
}
