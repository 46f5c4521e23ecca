/*
 * Samples per-session Oracle statistics from v$session and v$sesstat on a collector thread and
 * turns them into a metric result with one row per session. getData drives each sample. It caches
 * the statistic-name table and the result header, then queries the tracked statistic values. It
 * merges them into a session list kept in the collector thread state, so deltas can be taken
 * between samples, and finally adds resumable-suspend state and per-session user details. The
 * first sample, and any sample after an HTTP session asks for a statistic not yet collected, is
 * followed one second later by a second sample so that deltas exist. setOption lets browser
 * sessions add a statistic for five minutes at a time and waits up to fifteen seconds for a sample
 * to use it.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpSession;

import oracle.cabo.share.util.FastMessageFormat;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricColType;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorThread;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Subclasses can replace the SQL texts, the way a session id is read and bound, and whether an
 * instance-name column and a status-driven activity flag are used, through showInstName and
 * getInstName.
 */
public class DbTopSessDelta extends MetricCached
	implements DbFilterConstants
{
	/**
	 * Status and timeout of one suspended resumable session, read from v$resumable and kept in
	 * m_resumableTable keyed by sid.
	 */
	private class ResumableDS
	{
		public String m_state,m_timeout;
		public ResumableDS(String state, String timeout)
		{
			m_state = state; m_timeout = timeout;
		}
	}

	/**
	 * Rebuilt by each get_resumable_info call, so it holds only sessions suspended at the latest
	 * sample; it stays empty for versions below 901.
	 */
	private Hashtable m_resumableTable = new Hashtable();

	// oracle version for v8i
	protected final static int VERSION_8i = 810;
	/**
	 * Set from the target at the start of each getData call; comparisons against 1020, 901 and
	 * VERSION_8i pick SQL texts and extra columns.
	 */
	protected int dbVersion;

	/**
	 * False until the first getData pass; while false, the full session query is used and no
	 * fixed_table_sequence is bound.
	 */
	protected boolean m_done_first_sample = false;
	/**
	 * Timestamp in milliseconds of the sample in progress, handed to the sort entries when values
	 * are recorded.
	 */
	protected long m_cur_sample_time = 0;

	/**
	 * Built once by _getTypeHeader and reused; its column count sizes every ValueRow.
	 */
	private TypeHeader m_header = null;
	/**
	 * Statistic names in statistic# order, filled together with the name-to-statistic# map
	 * m_statMap by _getStatNames and not reloaded after a successful load.
	 */
	private String[] m_statNames = null;
	private HashMap m_statMap = null;

	/**
	 * Maps a sid to a SessNonStatObj; _getSessNonStatMap rebuilds it when it is older than 300000
	 * ms, which is five minutes.
	 */
	private HashMap m_sessNonStatMap = null;
	private long m_sessNonStatMapLastUpdateTime = 0;
	private static final long s_SESSNONSTATMAP_UPDATE_INTERVAL = 300000L;

	/**
	 * Maps an HTTP session id to an OptionEntry, so each browser session contributes at most one
	 * extra statistic; access is guarded by synchronizing on the map itself.
	 */
	protected HashMap m_options = new HashMap();
	/**
	 * Monitor that setOption waits on and that getData notifies after the extra one-second sample
	 * has run.
	 */
	protected Object m_optionEvaulated = new Object();

	/**
	 * Sorted set of the options used by the last _getOptions call; setOption checks it to decide
	 * whether a new collection pass is needed.
	 */
	private Map m_lastCollectedStatMap = null;
	/**
	 * Set by setOption to make getData take an immediate second sample; getData clears it again.
	 */
	protected boolean m_optionChanged = false;
	private Object m_optionChangedLock = new Object();

	private static final long s_OPTION_TIMEOUT_INTERVAL = 300000L; // 5 min

	/**
	 * Lazily built set view of s_NONOPTIONAL_METRICS. These statistics are always collected, and
	 * two of them feed the percentage columns.
	 */
	private static HashMap s_nonoptionalMetricsMap = null;
	private static final String[] s_NONOPTIONAL_METRICS = new String[]{
		"CPU used by this session",
		"parse count (hard)",
		"parse count (total)",
		"physical reads",
		"session logical reads",
		"session pga memory",
		"sorts (disk)"
	};

	/**
	 * Statistics reported by their current value rather than by their change since the last
	 * sample; checked through s_isCumulativeStat.
	 */
	private static HashMap s_cumulativeStatMap = null;
	private static final String[] s_cumulativeStat = new String[]{
		"session pga memory",
		"session pga memory max",
		"session uga memory",
		"session uga memory max",
		"logons current",
		"opened cursors current",
		"process last non-idle time",
		"session cursor cache count",
		"OS Process heap size",
		"OS Process stack size"
	};

	private static final Category m_log = Category.getInstance("em.db.perf.session");

	/**
	 * Longest time setOption waits for a collection pass to pick up a new option.
	 */
	private static final int TIMEOUT_IN_MILLISECONDS = 15000;

	/**
	 * User, process and program details for one sid, from v$session joined to v$process;
	 * m_serialNum shows whether the sid now belongs to a different session.
	 */
	private class SessNonStatObj
	{
		public String m_serialNum;
		public String m_status;
		public String m_DBUser;
		public String m_OSUser;
		public String m_PID;
		public String m_machine;
		public String m_program;

		public SessNonStatObj(String serial, String status, String DBUser,
				String OSUser, String PID, String machine, String program)
		{
			m_serialNum = serial;
			m_status = status;
			m_DBUser = DBUser;
			m_OSUser = OSUser;
			m_PID = PID;
			m_machine = machine;
			m_program = program;
		}
	}

	public DbTopSessDelta()
	{
		super();
	}

	/**
	 * Records the statistic chosen by an HTTP session together with its last access time, which
	 * _getOptions uses to expire the choice after five minutes. Always-collected statistics are
	 * ignored. If the option was not in the last collected set, the collector thread is woken and
	 * this call waits up to TIMEOUT_IN_MILLISECONDS for getData to notify that a sample including
	 * the option has run. An interrupt just ends the wait early.
	 */
	public void setOption(HttpSession session, Object option)
	{
		if (s_getNonOptionalMetricsMap().containsKey(option))
			return;

		synchronized (m_options)
		{
			m_options.put(session.getId(),
				new OptionEntry(option, session.getLastAccessedTime()));
		}

		if (m_lastCollectedStatMap == null
			|| !m_lastCollectedStatMap.containsKey(option))
		{
			m_optionChanged = true;
			MetricCollectorThread collectorThread = getCollectorThread();
			synchronized (collectorThread)
			{
				collectorThread.notify();
			}

			synchronized (m_optionEvaulated)
			{
				try
				{
					m_optionEvaulated.wait(TIMEOUT_IN_MILLISECONDS);
				}
				catch (InterruptedException ie)
				{
				}
			}
		}
	}

	/**
	 * Takes one sample and returns the metric result. The stats collector from the thread state
	 * supplies deltas for stat numbers 6 and 14, passed on as physReadsDelta and bufGetsDelta,
	 * which scale the per-session percentage columns. On the first call, or after setOption
	 * flagged a change, this pass only primes the session list. It then sleeps one second and
	 * calls itself for a sample one second later, so the returned result carries real deltas.
	 */
	protected MetricResult getData(
		java.util.Date collectDate, Object threadState) throws Exception
	{
		MetricResult result = new MetricResult();
		PreparedStatement sessionPrepStmt = null;
		ResultSet rset = null;

		Connection collectorConn = null;
		DbMetricStatsCollector threadStateCapturer = null;

		// Refreshed on every pass because the SQL choices below depend on it.
		dbVersion = getCollectorThread().getTarget().getVersion();

		try
		{
			collectorConn = (Connection) getCollectorThread()
				.getDedicatedConnection();
			result.setTypeHdr(_getTypeHeader(collectorConn));
			m_cur_sample_time = collectDate.getTime();

			// The collector class is loaded by name once and cached in
			// dbMetricStatsCollectorClass.
			threadStateCapturer = (DbMetricStatsCollector) getCollectorThread()
				.getThreadState(dbMetricStatsCollectorClass == null
				? (dbMetricStatsCollectorClass = loadClass("oracle.sysman.emo.perf.metric.rt.DbMetricStatsCollector"))
				: dbMetricStatsCollectorClass, collectDate);

			// statistics we're tracking
			double physReadsDelta = 0.0, bufGetsDelta = 0.0;

			if (m_log.isDebugEnabled())
			{
				m_log.debug("collectDate = " + collectDate.toString());
			}

			// Passing !m_done_first_sample picks the full query on the first pass and the
			// fixed_table_sequence-filtered query afterwards; _getSessions binds the extra
			// parameter under the same flag.
			sessionPrepStmt = _getStatement(collectorConn,
				!m_done_first_sample);
			physReadsDelta = threadStateCapturer
				.getDeltaValueByStatNum(6);
			bufGetsDelta = threadStateCapturer
				.getDeltaValueByStatNum(14);

			// if delta value is negative, make sure to set it to zero,
			// so we don't get weird percentages.
			if (physReadsDelta < 0)
			{
				physReadsDelta = 0;
				bufGetsDelta = 0;
			}

			_getSessions(collectorConn, sessionPrepStmt, bufGetsDelta,
				physReadsDelta);

			// get second sample if first...
			if (!m_done_first_sample || m_optionChanged)
			{
				// Both flags are cleared before the recursive call, so the nested pass takes the
				// normal path and does not recurse again.
				m_done_first_sample = true;
				m_optionChanged = false;
				Thread.sleep(1000L);

				// The nested pass uses the session list and LONG_SEQUENCE this pass left in the
				// thread state, so its deltas span about one second.
				result = getData(new Date(collectDate.getTime() + 1000L),
					threadState);

				// Notify only after the metric is evaluated
				// one more time after the option is changed
				synchronized (m_optionEvaulated)
				{
					m_optionEvaulated.notifyAll();
				}

				return result;
			}

			physReadsDelta = threadStateCapturer
				.getDeltaValueByStatNum(6);
			bufGetsDelta = threadStateCapturer
				.getDeltaValueByStatNum(14);
			if (physReadsDelta < 0)
			{
				physReadsDelta = 0;
				bufGetsDelta = 0;
			}

			// Must run before _updateResult, which reads m_resumableTable.
			get_resumable_info(collectorConn);
			_updateResult(collectorConn, result);

			setMetricResult(result);
		}
		catch (Exception exc)
		{
			throw exc;
		}
		finally
		{
			// Only the session statement is closed here; _getSessions closes its own result set,
			// so rset stays null.
			oracle.sysman.util.jdbc.JDBCUtil.close(sessionPrepStmt, rset);
		}

		return result;
	}

	// Allow subclasses to specify SQL
	protected String getSessionStatsSql(boolean firstTime)
	{
		// Versions 1020 and above add sql_trace as a seventh column, which _getSessions reads only
		// under the same test. In every variant, {0} is replaced by the placeholder list in
		// _getStatement.
		String sql = "";

		if (firstTime)
		{
			sql = dbVersion >= 1020
				? "SELECT /*+ ORDERED */ sess.sid, sess.serial#, " +
				"sess.fixed_table_sequence,        " +
				"stat.statistic#, stat.value, sess.status, sess.sql_trace " +
				"FROM (select sid, serial#, status, fixed_table_sequence, sql_trace  from v$session ) sess " +
				", (select sid, statistic#, value  from v$sesstat " +
				"where value > 0 and  " +
				"statistic# IN ({0}) " +
				") stat " +
				"WHERE stat.sid = sess.sid "
				: "SELECT /*+ ORDERED */ sess.sid, sess.serial#, " +
				"sess.fixed_table_sequence,        " +
				"stat.statistic#, stat.value, sess.status " +
				"FROM (select sid, serial#, status, fixed_table_sequence  from v$session ) sess " +
				", (select sid, statistic#, value  from v$sesstat " +
				"where value > 0 and  " +
				"statistic# IN ({0}) " +
				") stat " +
				"WHERE stat.sid = sess.sid ";
		}

		else
		{
			// Later samples keep only active or killed sessions and sessions whose
			// fixed_table_sequence is at or above the bound value, so that ? comes before the IN
			// list. Quotes are doubled because this text is a FastMessageFormat pattern.
			sql = dbVersion >= 1020
				? "SELECT /*+ ORDERED */ sess.sid, sess.serial#, " +
				"sess.fixed_table_sequence,        "  +
				"stat.statistic#, stat.value, sess.status, sess.sql_trace " +
				"FROM (select sid, serial#, status, fixed_table_sequence, sql_trace from v$session " +
				" where status = ''ACTIVE'' or fixed_table_sequence >= ? " +
				" or status = ''KILLED'') sess, " +
				"(select sid, statistic#, value from v$sesstat " +
				" where value > 0 and statistic# in " +
				" ({0}) ) stat " +
				" where  sess.sid = stat.sid "
				: "SELECT /*+ ORDERED */ sess.sid, sess.serial#, " +
				"sess.fixed_table_sequence,        "  +
				"stat.statistic#, stat.value, sess.status "  +
				"FROM (select sid, serial#, status, fixed_table_sequence from v$session " +
				" where status = ''ACTIVE'' or fixed_table_sequence >= ? " +
				" or status = ''KILLED'') sess, " +
				"(select sid, statistic#, value from v$sesstat " +
				" where value > 0 and statistic# in " +
				" ({0}) ) stat " +
				" where  sess.sid = stat.sid ";
		}

		return sql;
	}

	/**
	 * Builds one ? per collected statistic id (three ids give "?, ?, ?"), substitutes that list
	 * for {0} and binds the ids. On later samples binding starts at parameter 2, because parameter
	 * 1 is the fixed_table_sequence that bindFixedTableSeq binds in _getSessions.
	 */
	protected PreparedStatement _getStatement(Connection collectConn, boolean firstTime)
		throws SQLException
	{
		String sql = getSessionStatsSql(firstTime);
		// This call also refreshes the option set and m_lastCollectedStatMap through _getOptions.
		int[] statIds = _getCollectedStatIds();
		StringBuffer tmpBuf = new StringBuffer();

		for (int i = 0; i < statIds.length; i++)
		{
			tmpBuf.append("?");
			if (i != (statIds.length - 1))
				tmpBuf.append(", ");
		}

		sql = new FastMessageFormat(sql).format(new Object[]
		{
			tmpBuf
		});
		if (m_log.isDebugEnabled())
			m_log.debug("collection sql = " + sql);

		PreparedStatement sessionPrepStmt = collectConn.prepareStatement(sql);
		sessionPrepStmt.setFetchSize(100);

		int paramIndex = firstTime ? 1 : 2;

		for (int i = 0; i < statIds.length; i++)
		{
			sessionPrepStmt.setInt(i + paramIndex, statIds[i]);
		}
		// The id list is rebuilt only for the debug log.
		if (m_log.isDebugEnabled())
		{
			tmpBuf = new StringBuffer();
			for (int i = 0; i < statIds.length; i++)
			{
				tmpBuf.append(statIds[i]);
				if (i != (statIds.length - 1))
				{
					tmpBuf.append(", ");
				}
			}
			m_log.debug("ids = " + tmpBuf);
		}

		return sessionPrepStmt;
	}

	/**
	 * Returns statistic# ids with the always-collected names first, then the current options in
	 * sorted order; seven fixed names and two options give nine ids. Needs m_statMap, which
	 * _getTypeHeader loads earlier in getData.
	 */
	private int[] _getCollectedStatIds()
	{
		String[] options = _getOptions();
		int[] ids = new int[options.length + s_NONOPTIONAL_METRICS.length];

		int i = 0;
		for (; i < s_NONOPTIONAL_METRICS.length; i++)
		{
			ids[i] = _getStatId(s_NONOPTIONAL_METRICS[i]);
		}
		for (; i < options.length + s_NONOPTIONAL_METRICS.length; i++)
		{
			ids[i] = _getStatId(options[i - s_NONOPTIONAL_METRICS.length]);
		}

		return ids;
	}

	/**
	 * Runs the prepared statement and merges its rows into the session list stored in the
	 * collector thread state. Each row is one statistic of one session, so rows are first grouped
	 * by sid into SessionStatEntry arrays indexed by statistic#. Known sessions get new values and
	 * deltas, and new sids are appended. A sid whose serial changed is treated as a new session.
	 * The list and the highest fixed_table_sequence seen are written back to the thread state only
	 * if the query succeeds.
	 */
	protected void _getSessions(Connection collectConn,
		PreparedStatement sessionPrepStmt, double bufGetsDelta,
		double physReadsDelta) throws Exception
	{
		ArrayList sessionList = (ArrayList) getCollectorThread()
			.getThreadState("SESSION_LIST");

		// No list yet means this is the first pass on this collector thread.
		if (sessionList == null)
		{
			sessionList = new ArrayList();
		}
		else
		{
			// reset deltas and flags of known sessions, so display
			// routine can sort based on delta values correctly.
			for (int i = 0; i < sessionList.size(); i++)
			{
				DbTopSessSortEntry sse = (DbTopSessSortEntry) (sessionList
					.get(i));
				// Sessions that this query does not return therefore end up inactive with zero
				// deltas.
				sse.resetDeltas();
				sse.setActive(false);
				sse.setKilled(false);
			}
		}

		// Highest fixed_table_sequence seen so far, starting at 0 and raised by each returned row.
		Long longSequence = (Long) getCollectorThread().getThreadState(
			"LONG_SEQUENCE");

		if (longSequence == null)
		{
			longSequence = new Long(0);
		}

		// bind fixed_table_sequence field, only used for subsequent
		// querys when we query sub-set of processes, otherwise we use
		// status field!
		if (m_done_first_sample)
		{
			bindFixedTableSeq(sessionPrepStmt, longSequence);
		}

		if (m_log.isDebugEnabled())
		{
			m_log.debug("fixed_table_sequence = " + longSequence.longValue());
		}

		String[] statNames = _getStatNames(collectConn);

		ResultSet rset = null;

		try
		{
			rset = sessionPrepStmt.executeQuery();

			HashMap statmap = new HashMap(97);

			while (rset.next())
			{
				int colIndex = 1;

				String cur_sid = null;
				String cur_serial = null;
				long fixedTableSeq = 0;
				int stat_num = 0;
				long stat_val = 0;
				String status = "";
				String sql_trace = "";

				// A one-element array lets getSessionID read the id and advance the column index,
				// so subclasses can read more id columns.
				int [] tmpIntArray = new int[1];
				tmpIntArray[0] = colIndex;

				cur_sid = getSessionID(tmpIntArray, rset);

				colIndex = tmpIntArray[0];

				cur_serial = rset.getString(colIndex++);
				fixedTableSeq = rset.getLong(colIndex++);
				stat_num = rset.getInt(colIndex++);
				stat_val = rset.getLong(colIndex++);
				status = rset.getString(colIndex++);
				// sql_trace exists only in the 1020+ query and stays null otherwise.
				sql_trace = dbVersion >= 1020
				 ? rset.getString(colIndex++) : null;

				// reset longSequence if fixedTableSeq is gt it
				if (fixedTableSeq > longSequence.longValue())
				{
					longSequence = new Long(fixedTableSeq);
				}

				// The key is the sid string, so all statistic rows of one sid collect into one
				// entry.
				SessionStatEntry sse = (SessionStatEntry) statmap.get(cur_sid);

				if (sse == null)
				{
					// Size is the number of statistic names plus two percentage slots; values are
					// stored at their statistic#, so stat_num must stay below that size.
					sse = new SessionStatEntry(cur_serial,
						statNames.length + 2, status, sql_trace);
					statmap.put(cur_sid, sse);
				}
				sse.statValue[stat_num] = stat_val;
			}

			Iterator it = statmap.entrySet().iterator();
			while (it.hasNext())
			{
				Map.Entry entry = (Map.Entry) it.next();
				String key = (String) entry.getKey();
				SessionStatEntry sse = (SessionStatEntry) entry.getValue();

				// Looks up the existing entry for this sid through a key-only DbTopSessSortEntry.
				int index = sessionList.indexOf(new DbTopSessSortEntry(key));
				DbTopSessSortEntry topSessEntry;

				if (index == -1)
				// didn't find entry
				{
					// A new session is recorded with its current values; no percentages are
					// computed for it on this pass.
					topSessEntry = new DbTopSessSortEntry(key, sse.statValue,
						sse.statValue.length, m_cur_sample_time);
					topSessEntry.m_secondary_name = sse.serialNum;
					topSessEntry.setActive(true);
					topSessEntry.setSqlTrace(sse.sqlTrace);
					sessionList.add(topSessEntry);
				}
				else
				// modify exiting entry
				{
					topSessEntry = (DbTopSessSortEntry) (sessionList.get(index));

					// KILLED takes precedence; with showInstName the active flag follows the row
					// status, and otherwise any returned session counts as active.
					if (sse.status.equals("KILLED"))
					{
						topSessEntry.setKilled(true);
					}
					else if (showInstName() && sse != null)
					{
						topSessEntry.setActive(sse.status.equals("ACTIVE"));
					}
					else
					{
						topSessEntry.setActive(true);
					}

					topSessEntry.setSqlTrace(sse.sqlTrace);

					// see if serial numbers match
					if (topSessEntry.m_secondary_name.equals(sse.serialNum))
					{
						// Same serial, so the new values give deltas against the previous sample.
						topSessEntry.updateSortEntry(sse.statValue,
							sse.statValue.length, m_cur_sample_time);
					}
					else // otherwise must be different session
					{
						// replace cur value and serial number w/o
						// recording delta.
						topSessEntry.m_secondary_name = sse.serialNum;
						// A new serial on the same sid means a different session, so its values
						// restart with no delta.
						topSessEntry.resetValues(sse.statValue,
							sse.statValue.length, 0);
					}
					// Percentages use the deltas just recorded and the deltas passed in from
					// getData.
					_updateComputedValues(topSessEntry, physReadsDelta,
						bufGetsDelta);
				}
			}
		}
		catch (Exception e)
		{
			if (m_log.isEnabledFor(Priority.ERROR))
			{
				m_log.error("Failed to get statistics for active sessions.", e);
			}

			// Rethrown after logging, so the thread state keeps the previous list and sequence.
			throw e;
		}
		finally
		{
			oracle.sysman.util.jdbc.JDBCUtil.close(rset);
		}

		getCollectorThread().setThreadState("SESSION_LIST", sessionList);
		getCollectorThread().setThreadState("LONG_SEQUENCE", longSequence);
	}

	/**
	 * Reads the session id at idx[0] and advances idx[0] past it; an override must leave idx[0] at
	 * the serial# column.
	 */
	protected String getSessionID(int[] idx, ResultSet rset)
		throws SQLException
	{
		return rset.getString(idx[0]++);
	}

	/**
	 * Binds parameter 1, the fixed_table_sequence lower bound, which _getStatement leaves free on
	 * later samples.
	 */
	protected void bindFixedTableSeq(PreparedStatement stmt, Long seq)
		throws SQLException
	{
		stmt.setLong(1, seq.longValue());
	}

	/**
	 * Turns each entry of the stored session list into a ValueRow. Cumulative statistics are
	 * written as current values and the others as deltas, followed by the two percentage slots,
	 * status, user details, resumable state and, for 1020+, sql_trace. A row is added to the
	 * result only when user details were found for its session. Expects the list and m_header to
	 * be set by the same getData pass.
	 */
	protected void _updateResult(Connection collectConn, MetricResult result)
		throws Exception
	{
		ValueRow row;
		ArrayList sessionList = (ArrayList) getCollectorThread()
			.getThreadState("SESSION_LIST");

		for (int i = 0; i < sessionList.size(); i++)
		{
			DbTopSessSortEntry topSessEntry = (DbTopSessSortEntry) (sessionList
				.get(i));

			row = new ValueRow(m_header.getColTypes().size());
			row.setResult(result);

			if (showInstName())
			{
				row.setValue("instName",
					getInstName(topSessEntry.m_name, true));

			}
			// With false, getInstName yields the session id part; the base version returns the
			// name unchanged in both cases.
			row.setValue("sessId", getInstName(topSessEntry.m_name, false));
			row.setValue("sessSerial", topSessEntry.m_secondary_name);

			int statIndex = 0;

			// Uses the cached names loaded with a connection in _getTypeHeader.
			String[] statNames = _getStatNames();

			for (; statIndex < statNames.length; statIndex++)
			{
				// if it is cumulative stat, we are not interested in deltas
				if (s_isCumulativeStat(statNames[statIndex]))
					row.setValue(statNames[statIndex], topSessEntry.m_values[statIndex]);
				else
					row.setValue(statNames[statIndex], topSessEntry.m_delta_values[statIndex]);
			}
			// After the loop, statIndex equals statNames.length, which indexes the two percentage slots.
			row.setValue("sessPercPhysReads", topSessEntry.m_delta_values[statIndex++]);
			row.setValue("sessPercLogReads", topSessEntry.m_delta_values[statIndex++]);

			// May run a single-session query when the cached details are missing or belong to an
			// older serial.
			SessNonStatObj sessNonStatObj = _getSessNonStatObj(collectConn,
				topSessEntry.m_name, topSessEntry.m_secondary_name);

			// A session that is neither killed nor returned by this sample's query shows INACTIVE.
			row.setValue("sessStatus", topSessEntry.isKilled() ? "KILLED"
				: (topSessEntry.isActive() ? "ACTIVE" : "INACTIVE"));
			if (sessNonStatObj != null)
			{
				row.setValue("sessUser", sessNonStatObj.m_DBUser);
				row.setValue("sessOsUser", sessNonStatObj.m_OSUser);
				row.setValue("sessDbOsPid", sessNonStatObj.m_PID);
				row.setValue("sessMachine", sessNonStatObj.m_machine);
				row.setValue("sessProgram", sessNonStatObj.m_program);

				result.addValueRow(row);
			}

			// Keyed by the same sid string as the session entry; sessions that are not suspended
			// get empty strings.
			ResumableDS rsmRow = (ResumableDS)m_resumableTable.get(topSessEntry.m_name);
			if (rsmRow != null)
			{
				row.setValue("sessState", rsmRow.m_state);
				row.setValue("resumableTimeout", rsmRow.m_timeout);
			}
			else
			{
				row.setValue("sessState", "");
				row.setValue("resumableTimeout", "");
			}

			if (dbVersion >= 1020)
			{
				row.setValue("sessSqlTrace", topSessEntry.getSqlTrace());
			}
		}
	}

	// Allows subclass to override just to make session sets unique.
	protected String getInstName(String name, boolean bReturnInstName)
	{
		return name;
	}

	/**
	 * The parameters are received in the order (physReadsDelta, bufGetsDelta), and the caller
	 * passes them in that order. Each session delta is shown as a percent of the
	 * instance delta, capped at 100. Example: 50 reads out of 200 gives 25.
	 */
	protected void _updateComputedValues(DbSortEntry sse, double physReadsDelta,
		double bufGetsDelta)
	{
		// The last two slots of the delta array hold the percentages: length minus 2 for physical
		// reads and length minus 1 for logical reads. A result above 100 is capped, so 300 reads
		// against a delta of 200 gives 150, stored as 100. A zero delta gives 0.
		float[] deltaValues = sse.getDeltaValues();
		// set physical reads delta value
		int deltaIndex = deltaValues.length - 2;
		if (physReadsDelta > 0)
		{
			deltaValues[deltaIndex] = (float) (deltaValues[_getStatId("physical reads")]
				/ physReadsDelta) * 100;
			if (deltaValues[deltaIndex] > 100)
			{
				deltaValues[deltaIndex] = 100;
			}
		}
		else
		{
			deltaValues[deltaIndex] = 0;
		}

		deltaIndex = deltaValues.length - 1;
		if (bufGetsDelta > 0)
		{
			deltaValues[deltaIndex] = (float) (deltaValues[_getStatId("session logical reads")]
				/ bufGetsDelta) * 100;
			if (deltaValues[deltaIndex] > 100)
			{
				deltaValues[deltaIndex] = 100;
			}
		}
		else
		{
			deltaValues[deltaIndex] = 0;
		}
		sse.setDeltaValues(deltaValues);
	}


	protected void get_resumable_info(Connection collectConn) throws Exception
	{
		// v$resumable is queried only for versions 901 and above; below that, m_resumableTable
		// keeps its previous content.
		if (dbVersion < 901)
			return;

		PreparedStatement resumableStmnt = null;
		ResultSet rset = null;

		try
		{
			resumableStmnt = collectConn.prepareStatement(
			  "SELECT status, sid, timeout FROM v$resumable WHERE status= 'SUSPENDED'");

			rset = resumableStmnt.executeQuery();
			// A fresh table on each pass, so sessions no longer suspended disappear; it is keyed
			// by the sid in column 2.
			m_resumableTable = new Hashtable();

			while (rset.next())
			{
			  m_resumableTable.put(rset.getString(2), new ResumableDS(rset.getString(1), rset.getString(3)));
			}
		}
		catch (Exception exc)
		{
			throw exc;
		}
		finally
		{
			oracle.sysman.util.jdbc.JDBCUtil.close(resumableStmnt, rset);
		}

		return;
	}

	protected boolean showInstName()
	{
		// The base collector has no instance column and treats every returned session as active; a
		// subclass returning true adds instName and uses the row status.
		return false;
	}

	protected TypeHeader _getTypeHeader(Connection collectConn) throws Exception
	{
		// Built once per object; _updateResult fills the columns by name. They are: optional
		// instName, sid, serial, one numeric column per statistic name, six text columns, two
		// percentages, resumable state and timeout, and sql_trace on 1020+.
		if (m_header == null)
		{
			TypeHeader header = new TypeHeader();

			if (showInstName())
				header.addColType(new ColType("instName", Metric.TYPES[1]));

			header.addColType(new ColType("sessId", Metric.TYPES[0]));
			header.addColType(new ColType("sessSerial", Metric.TYPES[1]));

			// This call loads m_statNames and m_statMap for the rest of the pass.
			String[] statNames = _getStatNames(collectConn);
			for (int i = 0; i < statNames.length; i++)
			{
				header.addColType(new MetricColType(statNames[i],
					Metric.TYPES[0], 0));
			}

			header.addColType(new ColType("sessStatus", Metric.TYPES[1]));
			header.addColType(new ColType("sessUser", Metric.TYPES[1]));
			header.addColType(new ColType("sessOsUser", Metric.TYPES[1]));
			header.addColType(new ColType("sessDbOsPid", Metric.TYPES[1]));
			header.addColType(new ColType("sessMachine", Metric.TYPES[1]));
			header.addColType(new ColType("sessProgram", Metric.TYPES[1]));

			header.addColType(new MetricColType("sessPercPhysReads",
				Metric.TYPES[0], 2));
			header.addColType(new MetricColType("sessPercLogReads",
				Metric.TYPES[0], 2));

			header.addColType(new MetricColType("sessState",
				Metric.TYPES[1]));
			header.addColType(new MetricColType("resumableTimeout",
				Metric.TYPES[1]));

			if (dbVersion >= 1020)
			{
				header.addColType(new ColType("sessSqlTrace", Metric.TYPES[1]));
			}

			m_header = header;
		}
		return m_header;
	}

	private int _getStatId(String name)
	{
		// Throws NullPointerException for a name missing from m_statMap, so _getStatNames must
		// have run first.
		return ((Integer) m_statMap.get(name)).intValue();
	}

	private String[] _getStatNames() throws Exception
	{
		// Passes no connection, so it works only once the names are cached.
		return _getStatNames(null);
	}

	protected String getStatNameSql()
	{
		return "SELECT name, statistic# FROM v$statname ORDER BY statistic#";
	}

	/**
	 * Loads every statistic name and its statistic# once, in statistic# order, into m_statNames
	 * and m_statMap; later calls return the cache and ignore the connection.
	 */
	protected String[] _getStatNames(Connection collectConn) throws Exception
	{
		if (m_statNames == null)
		{
			// These are set before the query runs. If it fails, m_statNames is cleared again so a
			// later call retries.
			m_statNames = new String[0];
			m_statMap = new HashMap();

			PreparedStatement statStmt = null;
			ResultSet rset = null;

			try
			{
				statStmt = collectConn.prepareStatement(getStatNameSql());
				statStmt.setFetchSize(100);
				rset = statStmt.executeQuery();

				String name;
				int id;
				ArrayList statList = new ArrayList();

				while (rset.next())
				{
					name = rset.getString(1);
					id = rset.getInt(2);
					statList.add(name);
					m_statMap.put(name, new Integer(id));
				}

				m_statNames = new String[statList.size()];

				for (int i = 0; i < m_statNames.length; i++)
				{
					m_statNames[i] = (String) statList.get(i);
				}
			}
			catch (SQLException exc)
			{
				m_statNames = null;
				logStackTrace(exc);
				throw exc;
			}
			finally
			{
				oracle.sysman.util.jdbc.JDBCUtil.close(statStmt, rset);
			}
		}

		return m_statNames;
	}

	// Allow derived classes to provide sql
	protected String getSessNonStatObjSql(int dbVersion)
	{
		// Single-session detail query bound by sid. From VERSION_8i the user falls back to four
		// characters starting five from the end of the process program; earlier versions fall back
		// to the background process name.
		String sql="";
		if (dbVersion >= VERSION_8i)
			sql="SELECT s.serial#,s.status,NVL(s.username,SUBSTR(p.program,-5,4)), " +
					"      RTRIM(s.osuser),p.spid,s.machine,s.program " +
					"FROM v$session s, v$bgprocess bg, v$process p " +
					"WHERE s.sid = ? AND p.addr = s.paddr AND " +
					"bg.paddr(+) = s.paddr";
		else // dbVersion < VERSION_8i
			sql="SELECT s.serial#,s.status,NVL(s.username,bg.name),RTRIM(s.osuser), "+
					"      p.spid,s.machine,s.program "+
					"FROM v$session s, v$bgprocess bg, v$process p "+
					"WHERE s.sid = ? AND p.addr = s.paddr AND "+
					"bg.paddr(+) = s.paddr";

		return sql;
	}

	protected void setSessNonStatObj(PreparedStatement ps, String index)
		throws SQLException
	{
		ps.setString(1, index);
	}

	protected SessNonStatObj _getSessNonStatObj(Connection collectConn,
		String sessId, String serialNum) throws Exception
	{
		// Returns details for one sid from the periodically rebuilt map. When the map has no entry
		// or its serial differs, it queries just that sid and stores the answer back in the map.
		// If that query finds no row, the old entry, which may be null, is returned.
		HashMap tableMap = _getSessNonStatMap(collectConn);

		SessNonStatObj sessObj = (SessNonStatObj) tableMap.get(sessId);

		if (sessObj == null || sessObj.m_serialNum.equals(serialNum) == false)
		{
			PreparedStatement pstmt = null;
			ResultSet rset = null;
			try
			{
				String sql = getSessNonStatObjSql(dbVersion);

				pstmt = collectConn.prepareStatement(sql);
				pstmt.setFetchSize(100);
				setSessNonStatObj(pstmt, sessId);

				rset = pstmt.executeQuery();
				if (rset.next())
				{
					String serial = rset.getString(1);
					String status = rset.getString(2);
					String user = rset.getString(3);
					String osuser = rset.getString(4);
					// getInt returns 0 for a NULL spid, so pid then becomes "0".
					String pid = String.valueOf(rset.getInt(5));
					String machine = rset.getString(6);
					String program = rset.getString(7);

					sessObj = new SessNonStatObj(serial, status, user, osuser,
						pid, machine, program);
					tableMap.put(sessId, sessObj);
				}
			}
			catch (SQLException exc)
			{
				logStackTrace(exc);
				throw exc;
			}
			finally
			{
				oracle.sysman.util.jdbc.JDBCUtil.close(pstmt, rset);
			}
		}

		return sessObj;
	}

	protected String getSessNonStatMapSql(int dbVersion)
	{
		String sql = "";

		if (dbVersion >= VERSION_8i)
			sql="SELECT s.sid,s.serial#,s.status, "+
				"       NVL(s.username,SUBSTR(p.program,-5,4)),RTRIM(s.osuser), "+
				"      p.spid,s.machine,s.program "+
				"FROM v$session s, v$bgprocess bg, v$process p "+
				"WHERE p.addr = s.paddr AND bg.paddr(+) = s.paddr";
		else
			sql="SELECT s.sid,s.serial#,s.status,NVL(s.username,bg.name), "+
				"      RTRIM(s.osuser),p.spid,s.machine,s.program "+
				"FROM v$session s, v$bgprocess bg, v$process p "+
				"WHERE p.addr = s.paddr AND bg.paddr(+) = s.paddr";
		return sql;
	}

	protected HashMap _getSessNonStatMap(Connection collectConn) throws Exception
	{
		// Rebuilds the sid map of session details when it is absent or older than five minutes.
		// The new map replaces the old one only after a complete read; on failure the old map and
		// timestamp remain, so the next call retries.
		if (m_sessNonStatMap == null
			|| (System.currentTimeMillis() - m_sessNonStatMapLastUpdateTime) >
				s_SESSNONSTATMAP_UPDATE_INTERVAL)
		{
			HashMap tableMap = new HashMap();
			PreparedStatement pstmt = null;
			ResultSet rset = null;

			try
			{
				String sql = getSessNonStatMapSql(dbVersion);

				pstmt = collectConn.prepareStatement(sql);
				pstmt.setFetchSize(100);
				rset = pstmt.executeQuery();

				String tempSID, serial, status, user, osuser, pid, machine,
					program;

				while (rset.next())
				{
					int colIndex = 1;

					int [] tmpIntArray = new int[1];
					tmpIntArray[0] = colIndex;
					// Same column-advancing id read as in _getSessions, so a subclass id spans the
					// same columns here.
					tempSID = getSessionID(tmpIntArray, rset);
					colIndex = tmpIntArray[0];

					serial = rset.getString(colIndex++);
					status = rset.getString(colIndex++);
					user = rset.getString(colIndex++);
					osuser = rset.getString(colIndex++);
					pid = String.valueOf(rset.getInt(colIndex++));
					machine = rset.getString(colIndex++);
					program = rset.getString(colIndex++);

					tableMap.put(tempSID, new SessNonStatObj(serial, status,
						user, osuser, pid, machine, program));
				}
			}
			catch (Exception exc)
			{
				logStackTrace(exc);
				throw exc;
			}
			finally
			{
				oracle.sysman.util.jdbc.JDBCUtil.close(pstmt, rset);
			}

			m_sessNonStatMap = tableMap;
			m_sessNonStatMapLastUpdateTime = System.currentTimeMillis();
		}

		return m_sessNonStatMap;
	}

	private static boolean s_isCumulativeStat(String stat)
	{
		// Built lazily; the map is filled in a local variable before being assigned.
		if (s_cumulativeStatMap == null)
		{
			HashMap tmp = new HashMap(13);
			for (int i = 0; i < s_cumulativeStat.length; i++)
			{
				tmp.put(s_cumulativeStat[i], null);
			}
			s_cumulativeStatMap = tmp;
		}

		// Values are null; only the presence of a key matters.
		return s_cumulativeStatMap.containsKey(stat);
	}

	private String[] _getOptions()
	{
		// Collects the live options, dropping any whose HTTP session was last accessed more than
		// five minutes ago. A TreeMap removes duplicates and sorts the options, so two browser
		// sessions choosing the same statistic give one id and the SQL order is stable. The result
		// also becomes m_lastCollectedStatMap for setOption.
		long curTime = System.currentTimeMillis();
		TreeMap tmpMap = new TreeMap();

		synchronized (m_options)
		{
			for (Iterator iter = m_options.entrySet().iterator(); iter.hasNext();)
			{
				OptionEntry optionEntry = (OptionEntry) ((Map.Entry) iter
					.next()).getValue();

				if ((curTime - optionEntry.lastAccessedTime) > s_OPTION_TIMEOUT_INTERVAL)
				{
					if (m_log.isDebugEnabled())
						m_log.debug(optionEntry.option + " is timed out");

					// Removed through the iterator while the m_options lock is held.
					iter.remove();
				}
				else
				{
					tmpMap.put(optionEntry.option, null);
				}
			}
		}
		m_lastCollectedStatMap = tmpMap;

		String[] options = new String[tmpMap.size()];
		int i = 0;
		for (Iterator iter = tmpMap.keySet().iterator(); iter.hasNext();)
		{
			options[i++] = (String) iter.next();
		}

		return options;
	}

	private static Map s_getNonOptionalMetricsMap()
	{
		// Built lazily; setOption rejects these names because they are always collected.
		if (s_nonoptionalMetricsMap == null)
		{
			HashMap tmp = new HashMap();
			for (int i = 0; i < s_NONOPTIONAL_METRICS.length; i++)
			{
				tmp.put(s_NONOPTIONAL_METRICS[i], null);
			}
			s_nonoptionalMetricsMap = tmp;
		}

		return s_nonoptionalMetricsMap;
	}

	// ---- static helper methods -------------------------------------

	private static final void logStackTrace(Throwable t)
	{
		// Writes the full stack trace to the log as one error entry.
		StringWriter sw = new StringWriter(1000);
		t.printStackTrace(new PrintWriter(sw));
		m_log.error(sw.toString());
	}

	// for static class initialization delegation
	static Class loadClass(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException cnfe)
		{
			// convert checked exception to an uncheck exception that
            // won't have to be declared.
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	/**
	 * Cache for the DbMetricStatsCollector class, filled on first use in getData.
	 */
	static Class dbMetricStatsCollectorClass = null;

	/**
	 * Per-sample holder for one sid's serial, status, sql_trace and statistic values indexed by
	 * statistic#.
	 */
	private static class SessionStatEntry
	{
		String serialNum;
		long[] statValue;
		String status;
		String sqlTrace;

		SessionStatEntry(String serialNum, int size, String status, String sqlTrace)
		{
			this.serialNum = serialNum;
			statValue = new long[size];
			this.status = status;
			this.sqlTrace = sqlTrace;
		}
	}

	/**
	 * One HTTP session's chosen statistic and its last access time when chosen; _getOptions drops
	 * the entry five minutes after that time unless setOption records it again.
	 */
	private static class OptionEntry
	{
		Object option;
		long lastAccessedTime;

		OptionEntry(Object option, long lastAccessedTime)
		{
			this.option = option;
			this.lastAccessedTime = lastAccessedTime;
		}
	}
}
