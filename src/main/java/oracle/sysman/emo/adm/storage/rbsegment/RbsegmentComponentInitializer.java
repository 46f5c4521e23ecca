/*
 * Loads one segment's component attributes from the database into the m_compAttributes of the
 * given RbsegmentAttributes, which must already be non-null. A first query joins the rollback
 * segment view with the tablespace view by segment name. Only for an ONLINE segment, two further
 * queries against v$rollstat and v$rollname add the optimal size and usage counters. Any
 * SQLException becomes an AdminObjectException, and the last statement and result set are closed
 * in finally.
 */
package oracle.sysman.emo.adm.storage.rbsegment;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class RbsegmentComponentInitializer extends EMObjectInitializer
{

  private static RbsegmentComponentInitializer s_instance = null;

  /**
   * Creates the single instance on the first call and returns it afterwards.
   */
  public static RbsegmentComponentInitializer getInstance()
  {
    if(s_instance == null)
      s_instance = new RbsegmentComponentInitializer();
    return s_instance;
  }

  private RbsegmentComponentInitializer()
  {
  }

  public void initialize(Attributes attributes, EMConnection connection) throws AdminObjectException
  {
    RbsegmentAttributes rbsegmentattributes = (RbsegmentAttributes)attributes;
    RbsegmentComponentAttributes rbsegmentcomponentattributes = rbsegmentattributes.m_compAttributes;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
       // A missing connection is routed through the SQLException handler so the caller sees an
       // AdminObjectException.
       if(connection == null) throw new SQLException();
      stmt = connection.prepareStatement
                              ("SELECT a.status, a.tablespace_name, a.owner, a.initial_extent/1024, " +
                               "a.next_extent/1024, a.min_extents, a.max_extents, b.EXTENT_MANAGEMENT, "  +
                               "b.ALLOCATION_TYPE, b.SEGMENT_SPACE_MANAGEMENT " +
                               "FROM sys.dba_rollback_segs a, dba_tablespaces b WHERE "+
                               "b.TABLESPACE_NAME=a.tablespace_name and a.segment_name = ?");
      // For example, a name given as "Rb1" with quotes is looked up as Rb1.
      String segmentName = rbsegmentattributes.name;
      // Strip the surrounding quotes of a quoted identifier
      if(segmentName.startsWith("\"") && segmentName.endsWith("\""))
        segmentName = segmentName.substring(1, segmentName.length() - 1);
      stmt.setString(1, segmentName);

      rs = stmt.executeQuery();
      rs.next();
      rbsegmentcomponentattributes.status = rs.getString(1);
      rbsegmentcomponentattributes.tablespace = rs.getString(2);
      rbsegmentcomponentattributes.type = rs.getString(3);
      // The query divides the extent sizes by 1024, so these strings hold the byte values scaled
      // down by 1024.
      rbsegmentcomponentattributes.initSize = rs.getString(4);
      rbsegmentcomponentattributes.nextSize = rs.getString(5);
      rbsegmentcomponentattributes.minimum = rs.getString(6);

      rbsegmentcomponentattributes.extent_management = rs.getString(8);
      rbsegmentcomponentattributes.allocation_type = rs.getString(9);
      rbsegmentcomponentattributes.segment_space_management = rs.getString(10);


      // An UNLIMITED max_extents leaves maximum unchanged; any other value is copied into maximum
      // with maximumOpt VALUE, which matches the check in validate.
      if(rs.getString(7).equals("UNLIMITED"))
        rbsegmentcomponentattributes.maximumOpt = "UNLIMITED";
      else
      {
        rbsegmentcomponentattributes.maximumOpt = "VALUE";
        rbsegmentcomponentattributes.maximum = rs.getString(7);
      }
      // For segments that are not ONLINE, optSize and the usage fields keep their previous values,
      // the empty defaults on a fresh object.
      if(rbsegmentcomponentattributes.status.equals("ONLINE"))
      {
        // Closes the first pair before the variables are reused; only the last pair is closed by
        // the finally block.
        rs.close();
        stmt.close();
        stmt = connection.prepareStatement("SELECT v.optsize/1024 FROM v$rollstat v, v$rollname n WHERE n.usn = v.usn AND n.name = ?");

        stmt.setString(1, segmentName);
        rs = stmt.executeQuery();
        rs.next();
        String optimalSize = rs.getString(1);
        // A null optimal size becomes "", which the view methods treat as no value and show
        // without a unit.
        rbsegmentcomponentattributes.optSize = optimalSize != null ? optimalSize : "";
        rs.close();
        stmt.close();

        // HWMSIZE is divided by 1024*1024 in the query, so hwmSize holds the byte value scaled
        // down by that factor.
        stmt = connection.prepareStatement("select WRAPS, SHRINKS,  HWMSIZE/(1024*1024), XACTS from v$rollstat a, v$rollname b where  a.USN=b.USN"+
                                                        "  and b.NAME = ?");

        stmt.setString(1, segmentName);
        rs = stmt.executeQuery();
        rs.next();
        rbsegmentcomponentattributes.wraps = rs.getString(1);
        rbsegmentcomponentattributes.shrinks = rs.getString(2);
        rbsegmentcomponentattributes.hwmSize = rs.getString(3);
        rbsegmentcomponentattributes.xacts = rs.getString(4);
      }
    }
    catch(SQLException e)
    {
        throw new AdminObjectException(e.getMessage());
    }
    finally
    {
        JDBCUtil.close(stmt, rs);
    }
  }


}
