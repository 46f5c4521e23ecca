// Stand-in for the server's sampling of active sessions: samples keep their age, so their times move with the clock (insert trigger of the seed's view).
package standin.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.h2.api.Trigger;

/**
 * INSTEAD OF INSERT trigger of a view whose second column is a sample time computed from the age the
 * base table keeps (V$ACTIVE_SESSION_HISTORY over STANDIN_ASH_SAMPLES): a row inserted into the view
 * goes into the base table with the age of its sample time, now minus that time in seconds, and the
 * view answers the sample time as now minus the age at any later time.
 */
public class SampleAges implements Trigger
{
  private String m_insert;

  public void init(Connection conn, String schema, String trigger, String table, boolean before, int type)
    throws SQLException
  {
    java.sql.ResultSet rs = conn.getMetaData().getColumns(null, schema, table, null);
    StringBuffer sql = new StringBuffer("INSERT INTO STANDIN_ASH_SAMPLES SELECT ");
    // Stores an age, so sample times move with the clock; the server's stay fixed.
    for (int i = 0; rs.next(); i++)
      sql.append(i == 0 ? "?" : i == 1 ? ", DATEDIFF('MILLISECOND', CAST(? AS TIMESTAMP), LOCALTIMESTAMP) / 1000.0" : ", ?");
    rs.close();
    m_insert = sql.append(" FROM DUAL").toString();
  }

  public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException
  {
    PreparedStatement ps = conn.prepareStatement(m_insert);
    for (int i = 0; i < newRow.length; i++)
      ps.setObject(i + 1, newRow[i]);
    ps.executeUpdate();
    ps.close();
  }

  public void close()
  {
  }

  public void remove()
  {
  }
}
