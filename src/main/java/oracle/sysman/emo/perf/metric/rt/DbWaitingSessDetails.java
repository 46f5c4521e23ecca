/*
 * Collects one row per database session currently waiting in a given wait class, using a live JDBC
 * query. getData takes the wait class as its context and picks a query by database version. It
 * maps each result row onto the column names declared in the static type header and passes the
 * three wait parameters, with the row, to WaitParamTranslator. The finished result is stored
 * through setMetricResult and also returned. Any failure is logged with a full stack trace and
 * rethrown.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;

import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorWarningException;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.VersionUtil;

import org.apache.log4j.Category;

/**
 * This class represents the session details behind a wait event.
 */
public class DbWaitingSessDetails extends MetricCached
{
	/**
	 * Column layout attached to every result this class produces: twenty named columns, built once
	 * in the static initializer.
	 */
	private static TypeHeader s_header;
	/**
	 * Logger for the em.db.perf.waits category; in this class only logStackTrace writes to it.
	 */
	private static Category s_log;


	//-------------------------------------------------------------------------
	//  Constructor method
	//-------------------------------------------------------------------------

	/**
	 * Constructs an instance of DbWaitingSessDetails.
	 */
	public DbWaitingSessDetails()
	{
		super();
	}


	//-------------------------------------------------------------------------
	//  Implement MetricCached abstract methods
	//-------------------------------------------------------------------------

	@Override
	protected MetricResult getData(Date timestamp, Object context) throws Exception
	{
		// The context must be the wait class name as a String. A null context stops collection
		// with a warning exception before any connection is taken, and a non-String context fails
		// the cast.
		String sWaitClass = null;
		if(context != null)
		{
			sWaitClass = (String)context;
		}
		else
		{
			throw new MetricCollectorWarningException("DbWaitingSessDetails.getData(): Error, expected wait class context, none provided.");
		}
		EMConnection conn = null;
		MetricResult metricResult = new MetricResult();
		metricResult.setTypeHdr(s_header);
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		try
		{
			// The connection comes from the collector thread and is passed to JDBCUtil.close in
			// the finally block, together with the statement and result set.
			conn = (EMConnection) getCollectorThread().getConnection();

			// compareVersion returning anything but -1 means the version is not below 10, so these
			// databases filter v$session directly on its wait_class column. The outer join on
			// v$bgprocess lets NVL fall back to the background process name when a session has no
			// username.
			if (VersionUtil.compareVersion(conn.getDBVersion(), "10") != -1)
			{
				pstmt = conn.prepareStatement(
						"SELECT s.sid, s.event, s.p1, s.p2, s.p3, s.status, NVL(s.username, bg.name), RTRIM(s.osuser), p.spid, s.machine, s.program, s.module, s.sql_hash_value, s.sql_address " +
						" FROM v$session s, v$process p, v$bgprocess bg" +
						" WHERE s.wait_class = ?" +
						"  AND p.addr = s.paddr" +
						" AND bg.paddr(+) = s.paddr "
				);

				pstmt.setString(1, sWaitClass);
			}
			else
			{
				// pre-10 databases: query by the wait events of the class
				String[] asWaitEvents = WaitsList.getWaitEvents(sWaitClass, conn);
				// Without any events for the class there is nothing to filter on, so collection
				// stops with a warning exception.
				if(asWaitEvents != null && asWaitEvents.length != 0)
				{
					// The event names are joined into a quoted IN list, and WaitSQLList builds the
					// details query around it. For example, events a and b give " 'a' , 'b' ".
					pstmt = conn.prepareStatement(WaitSQLList.getWaitDetailsQuery(createInClauseString(asWaitEvents)));
				}
				else
				{
					throw new MetricCollectorWarningException("DbWaitingSessDetails.getData(): Error, no wait events found for this class.");
				}
			}

			// Rows are fetched from the database in batches of 100.
			pstmt.setFetchSize(100);
			rset = pstmt.executeQuery();
			ValueRow row = null;

			while (rset.next())
			{
				// Each session becomes one value row. Columns 3 to 5 hold the wait parameters:
				// they are not set directly but converted to BigInteger and passed, with the row,
				// to the translator obtained for this connection.
				row = addValueRow(metricResult);
				row.setValue("sessId", rset.getString(1));
				row.setValue("waitEvent", rset.getString(2));

				row.setValue("sessStatus", rset.getString(6));
				row.setValue("sessUser", rset.getString(7));
				row.setValue("sessOsUser", rset.getString(8));
				row.setValue("sessDbOsPid", rset.getString(9));
				row.setValue("sessMachine", rset.getString(10));
				row.setValue("sessProgram", rset.getString(11));
				row.setValue("sessModule", rset.getString(12));
				row.setValue("sqlHashValue", rset.getString(13));
				row.setValue("sqlAddress", rset.getString(14));

				// translate parameters
				WaitParamTranslator.getWaitParamTranslator(conn).translateParams(conn, row,
																				 rset.getBigDecimal(3).toBigInteger(),
																				 rset.getBigDecimal(4).toBigInteger(),
																				 rset.getBigDecimal(5).toBigInteger());
			}

			// The result is stored through setMetricResult only after every row has been read, so
			// an exception during the loop skips this call.
			setMetricResult(metricResult);
		}
		catch (Exception re)
		{
			// The full stack trace goes to the log before the same exception is rethrown to the
			// caller.
			logStackTrace(re);
			throw re;
		}
		finally
		{
			JDBCUtil.close(conn, pstmt, rset);
		}

		return metricResult;
	}

	//-------------------------------------------------------------------------
	//	Private implementation methods
	//-------------------------------------------------------------------------

	/**
	  * Constructs the list part of an "in" expression as a string from the
	  * values of a string array.  For example, if the String array
	  * { "foo", "bar" } were passed in, the value returned would be
	  * " 'foo' , 'bar' ".
	  * @param asInValues The values to be included in the string.
	  * @return The "in expression" list, as a string.
	 */
	private static String createInClauseString(String[] asInValues)
	{
		// Each value is wrapped in single quotes with a space on each side, and values are
		// separated by commas, so { "x" } gives " 'x' ". An empty array gives an empty string,
		// which getData never passes because it checks the length first.
		StringBuffer sb = new StringBuffer();

		for (int i = 0; i < asInValues.length; i++)
		{
		    if (i != 0)
		    {
				sb.append(",");
		    }

			sb.append(new StringBuffer(" '").append(asInValues[i]).append("' ").toString());
		}

		return sb.toString();
	}

	//-------------------------------------------------------------------------
	//	Static initializers
	//-------------------------------------------------------------------------

	static
	{
		// Column order here defines the header, and rows set their values by these names. The p1
		// to p3 groups, with their isPnTrans and pnType columns, are not set by getData itself.
		s_header = new TypeHeader();
		s_header.addColType(new ColType("sessId", Metric.TYPES[0]));
		s_header.addColType(new ColType("waitEvent", Metric.TYPES[1]));
		s_header.addColType(new ColType("p1", Metric.TYPES[0]));
		s_header.addColType(new ColType("isP1Trans", Metric.TYPES[1]));
		s_header.addColType(new ColType("p1Type", Metric.TYPES[1]));
		s_header.addColType(new ColType("p2", Metric.TYPES[0]));
		s_header.addColType(new ColType("isP2Trans", Metric.TYPES[1]));
		s_header.addColType(new ColType("p2Type", Metric.TYPES[1]));
		s_header.addColType(new ColType("p3", Metric.TYPES[0]));
		s_header.addColType(new ColType("isP3Trans", Metric.TYPES[1]));
		s_header.addColType(new ColType("p3Type", Metric.TYPES[1]));
		s_header.addColType(new ColType("sessStatus", Metric.TYPES[1]));
		s_header.addColType(new ColType("sessUser", Metric.TYPES[1]));
		s_header.addColType(new ColType("sessOsUser", Metric.TYPES[1]));
		s_header.addColType(new ColType("sessDbOsPid", Metric.TYPES[1]));
		s_header.addColType(new ColType("sessMachine", Metric.TYPES[1]));
		s_header.addColType(new ColType("sessProgram", Metric.TYPES[1]));
		s_header.addColType(new ColType("sessModule", Metric.TYPES[1]));
		s_header.addColType(new ColType("sqlHashValue", Metric.TYPES[0]));
		s_header.addColType(new ColType("sqlAddress", Metric.TYPES[0]));

		s_log = Category.getInstance("em.db.perf.waits");
	}

	private static final void logStackTrace(Throwable t)
	{
		// The stack trace is rendered into a string so it is logged as a single error message;
		// 1000 is only the writer's initial buffer size.
		StringWriter sw = new StringWriter(1000);
		PrintWriter pw = new PrintWriter(sw);

		t.printStackTrace(pw);
		s_log.error(sw.toString());
	}
}
