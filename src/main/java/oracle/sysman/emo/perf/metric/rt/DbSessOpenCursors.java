/*
 * Collects the open cursors of one session as a metric result with one row per distinct statement.
 * The session id comes in as jobData and is bound into one of two grouped queries over
 * v$open_cursor. The database version chooses together the query, the static column header and how
 * result columns map to row values. The result is passed to setMetricResult and also returned.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;

import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class DbSessOpenCursors extends MetricCached
{
	/**
	 * Collects the open cursors of the session whose sid is passed as jobData.
	 */
	@Override
	protected MetricResult getData(Date jobStartTime, Object jobData)
		throws Exception
	{
	    if (m_log.isDebugEnabled())
		    m_log.debug("DbSessOpenCursors.getData() in Thread: "
			    + getCollectorThread().getName());
	
		MetricResult data = new MetricResult();
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		Connection conn = null ;
		try {
			conn = (Connection)getCollectorThread().getConnection();
			// This one flag drives three matching choices: the query, the header and the column
			// mapping in the loop. If they disagree, values land under the wrong column names.
			boolean isDBHigher10i =
				((EMConnection)conn).isVersionEqualOrHigher("10");
			// jobData must be a String; any other type fails this cast and goes through the catch
			// block below.
			String sid = (String)jobData;
			if(isDBHigher10i)
			{
				pstmt =
					conn.prepareStatement(
						DbSessOpenCursorsSQLList.GetSessOpenCur10i);
				pstmt.setFetchSize(100);
				data.setTypeHdr(s_header_10i);
			}
			else
			{
				pstmt =
					conn.prepareStatement(
						DbSessOpenCursorsSQLList.GetSessOpenCur);
				pstmt.setFetchSize(100);
				data.setTypeHdr(s_header);
			}
			pstmt.setString(1, sid);
			rset = pstmt.executeQuery();
			while (rset.next())
			{
				// Each grouped row becomes one value row. The names used in setValue must match
				// those added to the selected header in the static block.
				ValueRow row = addValueRow(data);
				//Using column based fetch
				if(isDBHigher10i)
				{
					row.setValue("sqlId", rset.getString(1));
					row.setValue("sqlText", rset.getString(2));
					row.setValue("count", rset.getInt(3));
				}
				else
				{
					row.setValue("hashValue", rset.getString(1));
					row.setValue("addr", rset.getString(2));
					row.setValue("sqlText", rset.getString(3));
					row.setValue("count", rset.getInt(4));
				}
			}
			setMetricResult(data);
		}
		catch (Exception e1)
		{
		    if (m_log.isEnabledFor(Priority.ERROR))
			    m_log.error("ERROR in DbSessOpenCursors.getData(): "
				    + e1.toString(), e1);
		    // The exception is logged and then rethrown, so the caller still sees the failure; the
		    // finally block runs either way.
		    throw e1;
		}
		finally
		{
			// Closes on both the success and failure paths; pstmt and rset may still be null if
			// the failure came before they were created.
			JDBCUtil.close(conn, pstmt, rset);
		}
		return data;
	}

	//-----------------------------------------------------------------------
	// Section: Private Constants
	//-----------------------------------------------------------------------
    private static TypeHeader s_header = null;
    private static TypeHeader s_header_10i = null;
	/**
	 * Both headers are built once, at class load. Column order follows the select list of the
	 * matching query, and count is given a different type index from the text columns.
	 */
	static
	{
		s_header = new TypeHeader();
		s_header.addColType(
				new ColType(
					"hashValue",
					Metric.TYPES[1]));
		s_header.addColType(
				new ColType(
					"addr",
					Metric.TYPES[1]));
		s_header.addColType(
				new ColType(
					"sqlText",
					Metric.TYPES[1]));
		s_header.addColType(new ColType("count", Metric.TYPES[0]));		
		s_header_10i = new TypeHeader();
		s_header_10i.addColType(
				new ColType(
					"sqlId",
					Metric.TYPES[1]));
		s_header_10i.addColType(
				new ColType(
					"sqlText",
					Metric.TYPES[1]));
		s_header_10i.addColType(new ColType("count", Metric.TYPES[0]));

	}

	//-----------------------------------------------------------------------
	// Section: Private Fields
	//-----------------------------------------------------------------------
	private static final Category m_log =
	    Category.getInstance("em.db.perf.session");

} // End Class Definition
