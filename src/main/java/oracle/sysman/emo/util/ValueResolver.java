package oracle.sysman.emo.util;

import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import oracle.bali.share.collection.LRUCache;
import oracle.sysman.util.jdbc.ConnectionEvent;
import oracle.sysman.util.jdbc.ConnectionListener;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class ValueResolver implements ConnectionListener
{

	/**
	 * Creates the static resolver map on first call; callers then synchronize on the returned map,
	 * so it must be the same object for every caller.
	 */
	private static Map _getResolverMap() {
		if (m_resolverMap == null)
			m_resolverMap = new HashMap();
		return m_resolverMap;
	}

	/**
	 * Returns the DbidValueResolver for this dbid, creating it with this instance's connection on
	 * first request, so each dbid's lookups are loaded once per connection.
	 */
	private DbidValueResolver _getDbidValueResolver(long dbid) {
		if (m_dbidResolver == null)
			m_dbidResolver = new HashMap();
		Long key = new Long(dbid);
		DbidValueResolver resolver = (DbidValueResolver) m_dbidResolver.get(key);
		if (resolver == null) {
			resolver = new DbidValueResolver(dbid, m_conn);
			m_dbidResolver.put(key, resolver);
		}
		return resolver;
	}

	/**
	 * Returns null for a null connection. Otherwise the map lock makes check, create, store and
	 * listener registration one step, so two threads asking for the same connection get the same
	 * instance. A failing constructor query propagates and nothing is stored.
	 */
	public static ValueResolver getValueResolver(EMConnection conn) throws Exception
	{
		if (conn == null)
			return null;
		synchronized (_getResolverMap()) {
			ValueResolver vr = (ValueResolver) _getResolverMap().get(conn);
			if (vr == null) {
				vr = new ValueResolver(conn);
				_getResolverMap().put(conn, vr);
				conn.addConnectionListener(vr);
			}
			return vr;
		}
	}

	private ValueResolver(EMConnection conn) throws Exception
	{
		_createSqlCommandHash(conn);
		if (conn.isVersionEqualOrHigher("10.1.0.1"))
			_createServicesMap(conn);
		m_conn = conn;
	}

	public void connectionOpened(ConnectionEvent event)
	{
	}

	/**
	 * Removes this connection's resolver so the next getValueResolver call builds a fresh one with
	 * freshly loaded tables.
	 */
	public void connectionClosing(ConnectionEvent event)
	{
		synchronized (_getResolverMap()) {
			_getResolverMap().remove(event.getConnection());
		}
	}

	/**
	 * Returns null for a command number that audit_actions did not list.
	 */
	public String getSqlCommandName(int num)
	{
		return (String) m_sqlCommandNumToName.get(new Integer(num));
	}

	/**
	 * Fills the command-number-to-name map from audit_actions. The for-loop's update clause stores
	 * each row after its body has read it; if a number repeats, the last row wins.
	 */
	private void _createSqlCommandHash(EMConnection conn) throws SQLException
	{
		m_sqlCommandNumToName = new HashMap();
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			String sql = "SELECT action, name FROM audit_actions";
			pstmt = conn.prepareStatement(sql);
			pstmt.setFetchSize(100);
			rs = pstmt.executeQuery();
			Integer n = null;
			String name = null;
			for (; rs.next(); m_sqlCommandNumToName.put(n, name)) {
				n = new Integer(rs.getInt(1));
				name = rs.getString(2);
			}

		}
		finally {
			JDBCUtil.close(pstmt, rs);
		}
	}

	/**
	 * "-1" is handled before any query and maps to "CPU Used". Any exception while loading the
	 * map, including a failed query, is turned into a null result.
	 */
	public String getWaitClassName(String classNum)
	{
		if (classNum.equals("-1")) {
			return "CPU Used";
		}
		try {
			return (String) _getWaitClassMap().get(classNum);
		}
		catch (Exception e) {
			return null;
		}
	}

	/**
	 * Id 0 yields a single space. On a miss the whole services map is rebuilt from all_services
	 * and looked up once more, so each unknown id costs one full reload and still yields null if
	 * absent. If the reload fails, null is returned and an empty or partly filled map stays in
	 * place.
	 */
	public String getServiceName(long sid)
	{
		if (sid == 0L)
			return " ";
		String s = null;
		Long key = new Long(sid);
		if ((s = (String) m_servicesMap.get(key)) == null) {
			m_servicesMap.clear();
			m_servicesMap = null;
			try {
				_createServicesMap(m_conn);
			}
			catch (SQLException sqle) {
				s_log.error((new StringBuffer()).append("ValueResolver.getServiceName failed to create services map ").append(sqle).toString());
				if (s_log.isDebugEnabled())
					s_log.debug(sqle, sqle);
				return null;
			}
			s = (String) m_servicesMap.get(key);
		}
		return s;
	}

	/**
	 * Static convenience form. A null connection makes getValueResolver return null, the following
	 * call then throws, and the catch block logs it and returns null.
	 */
	public static String getServiceName(long sid, EMConnection conn)
	{
		try {
			ValueResolver vr = getValueResolver(conn);
			return vr.getServiceName(sid);
		}
		catch (Exception e) {
			s_log.error((new StringBuffer()).append("ValueResolver.getServiceName failed to get value resolver ").append(e).toString());
			if (s_log.isDebugEnabled())
				s_log.debug(e, e);
			return null;
		}
	}

	/**
	 * Maps each service's name_hash (as a Long) to its name; getServiceName looks ids up in this
	 * map.
	 */
	private void _createServicesMap(EMConnection conn) throws SQLException
	{
		m_servicesMap = new HashMap();
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			String sql = "SELECT name_hash, name FROM all_services";
			pstmt = conn.prepareStatement(sql);
			rs = pstmt.executeQuery();
			Long n = null;
			String name = null;
			for (; rs.next(); m_servicesMap.put(n, name)) {
				n = new Long(rs.getLong(1));
				name = rs.getString(2);
			}

		}
		finally {
			JDBCUtil.close(pstmt, rs);
		}
	}

	private HashMap _getWaitClassMap() throws SQLException
	{
		if (m_waitClassMap != null)
			return m_waitClassMap;
		HashMap map = new HashMap();
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			String sql;
			if (m_conn.isVersionEqualOrHigher("10.1.0.2"))
				sql = "SELECT UNIQUE(wait_class), wait_class# FROM v$event_name";
			else
				sql = "SELECT UNIQUE(class), class# FROM v$event_name";
			pstmt = m_conn.prepareStatement(sql);
			rs = pstmt.executeQuery();
			String clazz = null;
			for (; rs.next(); map.put(rs.getString(2), clazz))
				clazz = rs.getString(1);

		}
		finally {
			JDBCUtil.close(pstmt, rs);
		}
		m_waitClassMap = map;
		return m_waitClassMap;
	}

	/**
	 * Loads names only for ids not already in the map, all under the map's lock so getUserName
	 * never sees a half-filled map. For three missing ids the WHERE clause becomes " user# = ? or
	 * user# = ? or user# = ? ". The sys.user$ form is used when the connection reports additional
	 * dbapps privileges; otherwise all_users is queried.
	 */
	public void updateUsersMap(long userid[])
	{
		HashMap userMap = _getUsersMap();
		synchronized (userMap) {
			// A set, so an id passed twice is bound once.
			HashSet userIDs2Load = new HashSet();
			for (int i = 0; i < userid.length; i++) {
				Long luserid = new Long(userid[i]);
				if (!userMap.containsKey(luserid))
					userIDs2Load.add(luserid);
			}

			int n = userIDs2Load.size();
			if (n <= 0)
				return;
			Object temp[] = userIDs2Load.toArray();
			PreparedStatement pstmt = null;
			ResultSet rs = null;
			try {
				if (m_conn.hasAdditionalDbappsPrivs()) {
					StringBuffer buff = new StringBuffer("SELECT user#, name FROM sys.user$ WHERE ");
					for (int i = 0; i < n; i++) {
						buff.append(" user# = ? ");
						if (i < n - 1)
							buff.append("or");
					}

					pstmt = m_conn.prepareStatement(buff.toString());
					pstmt.setFetchSize(Math.min(n, 100));
				} else {
					StringBuffer buff = new StringBuffer("SELECT user_id, username FROM all_users WHERE ");
					for (int i = 0; i < n; i++) {
						buff.append(" user_id = ? ");
						if (i < n - 1)
							buff.append("or");
					}

					pstmt = m_conn.prepareStatement(buff.toString());
					pstmt.setFetchSize(Math.min(n, 100));
				}
				// Binds the ids in the set's toArray order, matching the placeholders one for one.
				for (int i = 0; i < n; i++)
					pstmt.setLong(i + 1, ((Long) temp[i]).longValue());

				rs = pstmt.executeQuery();
				long id;
				String name;
				// Ids the query does not return are never stored, so they are asked for again on
				// the next update.
				for (; rs.next(); userMap.put(new Long(id), name)) {
					id = rs.getLong(1);
					name = rs.getString(2);
				}

			}
			catch (SQLException sqle) {
				return;
			}
			finally {
				JDBCUtil.close(pstmt, rs);
			}
		}
	}

	/**
	 * The conn argument is ignored; the lookup uses this instance's connection.
	 */
	public void updateUsersMap(long userid[], EMConnection conn)
	{
		updateUsersMap(userid);
	}

	/**
	 * Returns null until updateUsersMap has loaded the id.
	 */
	public String getUserName(long userid)
	{
		HashMap userMap = _getUsersMap();
		synchronized (userMap) {
			return (String) userMap.get(new Long(userid));
		}
	}

	private HashMap _getUsersMap()
	{
		if (m_usersMap == null)
			m_usersMap = new HashMap();
		return m_usersMap;
	}

	/**
	 * Wraps a single id into a one-element array and unwraps the result, which is null when the
	 * object was not found.
	 */
	public DbObjAttr getDbObj(long DbObjId)
	{
		DbObjAttr dbobj = null;
		long tempArr[] = new long[1];
		tempArr[0] = DbObjId;
		DbObjAttr dbobjAr[] = getDbObj(tempArr);
		if (dbobjAr != null && dbobjAr.length > 0)
			dbobj = dbobjAr[0];
		return dbobj;
	}

	/**
	 * Returns an array parallel to dbObjId, with null where no object was found. Cached entries
	 * are handed out as clone() results, so callers cannot change the cached objects. The query
	 * runs outside the cache lock; the lock is taken again only to fill the gaps.
	 */
	public DbObjAttr[] getDbObj(long dbObjId[])
	{
		if (dbObjId == null)
			return null;
		DbObjAttr foundObjs[] = new DbObjAttr[dbObjId.length];
		DbObjAttr tempObjs;
		LRUCache dbObjCache = _getObjCache();
		// Keys only. Duplicate ids in the input collapse to one key and are queried once; found
		// rows later replace the null values.
		HashMap objs2Find = new HashMap();
		synchronized (dbObjCache) {
			for (int i = 0; i < dbObjId.length; i++) {
				Long key = new Long(dbObjId[i]);
				DbObjAttr fDbObjAttr = (DbObjAttr) dbObjCache.get(key);
				if (fDbObjAttr == null) {
					objs2Find.put(key, null);
					foundObjs[i] = null;
				} else {
					foundObjs[i] = (DbObjAttr) fDbObjAttr.clone();
				}
			}

		}
		if (objs2Find.size() == 0)
			return foundObjs;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			Object temp[] = objs2Find.keySet().toArray();
			int n = temp.length;
			// Exactly ten placeholders. For 23 missing ids the loop runs three statements binding
			// 10, 10 and 3 ids, the last one padded with seven NULLs, which match no row.
			String sql = "SELECT object_id, owner, object_name, object_type FROM dba_objects WHERE object_id in (?,?,?,?,?,?,?,?,?,?)";
			pstmt = m_conn.prepareStatement(sql);
			pstmt.setFetchSize(Math.min(10, 100));
			int i = 0;
			do {
				if (i >= n)
					break;
				// bind the next batch of ids; unused placeholders are bound to NULL
				for (int j = 0; j < 10; j++) {
					if (i < n)
						pstmt.setLong(j + 1, ((Long) temp[i++]).longValue());
					else
						pstmt.setNull(j + 1, Types.BIGINT);
				}

				// The update clause stores each row once its fields are read, keyed by the
				// returned object_id.
				for (rs = pstmt.executeQuery(); rs.next(); objs2Find.put(new Long(tempObjs.id), tempObjs)) {
					tempObjs = new DbObjAttr();
					int index = 1;
					tempObjs.id = rs.getLong(index++);
					tempObjs.schema = rs.getString(index++);
					tempObjs.name = rs.getString(index++);
					tempObjs.type = rs.getString(index++);
				}

				JDBCUtil.close(rs);
				rs = null;
			} while (true);
		}
		catch (SQLException sqle) {
			if (s_log.isEnabledFor(Priority.ERROR))
				s_log.error(sqle, sqle);
		}
		finally {
			JDBCUtil.close(pstmt, rs);
		}
		// Only objects actually found are cached and copied into the result; ids with no row stay
		// null and are queried again next time.
		synchronized (dbObjCache) {
			for (int i = 0; i < dbObjId.length; i++)
				if (foundObjs[i] == null) {
					Long key = new Long(dbObjId[i]);
					DbObjAttr fDbObjAttr = (DbObjAttr) objs2Find.get(key);
					if (fDbObjAttr != null) {
						dbObjCache.put(key, fDbObjAttr);
						foundObjs[i] = (DbObjAttr) fDbObjAttr.clone();
					}
				}

		}
		return foundObjs;
	}

	private LRUCache _getObjCache()
	{
		if (m_objCache == null)
			m_objCache = new LRUCache(47);
		return m_objCache;
	}

	/**
	 * Works like getDbObj for current datafiles, keyed by file number, joining v$tablespace to get
	 * each file's tablespace name. The result is parallel to dbFileNum with null for files not
	 * found.
	 */
	public DbFileAttr[] getDbFile(int dbFileNum[])
	{
		if (dbFileNum == null)
			return null;
		DbFileAttr foundFiles[] = new DbFileAttr[dbFileNum.length];
		DbFileAttr fileAttr;
		LRUCache dbFileCache = _getFileCache();
		HashMap files2Find = new HashMap();
		synchronized (dbFileCache) {
			for (int i = 0; i < dbFileNum.length; i++) {
				Integer key = new Integer(dbFileNum[i]);
				DbFileAttr fDbFileAttr = (DbFileAttr) dbFileCache.get(key);
				if (fDbFileAttr == null) {
					files2Find.put(key, null);
					foundFiles[i] = null;
				} else {
					foundFiles[i] = (DbFileAttr) fDbFileAttr.clone();
				}
			}

		}
		if (files2Find.size() == 0)
			return foundFiles;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			Object temp[] = files2Find.keySet().toArray();
			int n = temp.length;
			String sql = "SELECT df.file#, df.name, ts.name FROM v$datafile df, v$tablespace ts where df.ts# = ts.ts# and df.file# in (?,?,?,?,?,?,?,?,?,?)";
			pstmt = m_conn.prepareStatement(sql);
			pstmt.setFetchSize(Math.min(10, 100));
			int i = 0;
			do {
				if (i >= n)
					break;
				// Ten ids per query, padded the same way as in getDbObj.
				for (int j = 0; j < 10; j++) {
					if (i < n)
						pstmt.setInt(j + 1, ((Integer) temp[i++]).intValue());
					else
						pstmt.setNull(j + 1, Types.INTEGER);
				}

				for (rs = pstmt.executeQuery(); rs.next(); files2Find.put(new Integer(fileAttr.num), fileAttr)) {
					fileAttr = new DbFileAttr();
					int index = 1;
					fileAttr.num = rs.getInt(index++);
					fileAttr.name = rs.getString(index++);
					fileAttr.tablespaceName = rs.getString(index++);
				}

				JDBCUtil.close(rs);
				rs = null;
			} while (true);
		}
		catch (SQLException sqle) {
			if (s_log.isEnabledFor(Priority.ERROR))
				s_log.error(sqle, sqle);
		}
		finally {
			JDBCUtil.close(pstmt, rs);
		}
		synchronized (dbFileCache) {
			for (int i = 0; i < dbFileNum.length; i++)
				if (foundFiles[i] == null) {
					Integer key = new Integer(dbFileNum[i]);
					DbFileAttr fDbFileAttr = (DbFileAttr) files2Find.get(key);
					if (fDbFileAttr != null) {
						dbFileCache.put(key, fDbFileAttr);
						foundFiles[i] = (DbFileAttr) fDbFileAttr.clone();
					}
				}

		}
		return foundFiles;
	}

	/**
	 * Single-file form of getDbFile; null when the file was not found.
	 */
	public DbFileAttr getDbFile(int fileNum)
	{
		DbFileAttr dbFile = null;
		int tempArr[] = new int[1];
		tempArr[0] = fileNum;
		DbFileAttr dbFileAr[] = getDbFile(tempArr);
		if (dbFileAr != null && dbFileAr.length > 0)
			dbFile = dbFileAr[0];
		return dbFile;
	}

	/**
	 * Same cache, batch and merge steps as getDbFile, but reads dba_hist_datafile for the database
	 * in v$database and keeps its own cache, separate from current files. Rows are ordered by
	 * creation_change#, and as each row replaces the previous one for its file number, the last
	 * row read for a file is the one kept.
	 */
	public DbFileAttr[] getHistDbFile(int dbFileNum[])
	{
		if (dbFileNum == null)
			return null;
		DbFileAttr foundFiles[] = new DbFileAttr[dbFileNum.length];
		DbFileAttr fileAttr;
		LRUCache dbFileCache = _getHistFileCache();
		HashMap files2Find = new HashMap();
		synchronized (dbFileCache) {
			for (int i = 0; i < dbFileNum.length; i++) {
				Integer key = new Integer(dbFileNum[i]);
				DbFileAttr fDbFileAttr = (DbFileAttr) dbFileCache.get(key);
				if (fDbFileAttr == null) {
					files2Find.put(key, null);
					foundFiles[i] = null;
				} else {
					foundFiles[i] = (DbFileAttr) fDbFileAttr.clone();
				}
			}

		}
		if (files2Find.size() == 0)
			return foundFiles;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			Object temp[] = files2Find.keySet().toArray();
			int n = temp.length;
			String sql = "SELECT df.file#, df.filename, df.tsname FROM dba_hist_datafile df, v$database db WHERE df.dbid = db.dbid AND df.file# in (?,?,?,?,?,?,?,?,?,?) ORDER BY df.file#, df.creation_change#";
			pstmt = m_conn.prepareStatement(sql);
			pstmt.setFetchSize(Math.min(10, 100));
			int i = 0;
			do {
				if (i >= n)
					break;
				// Ten ids per query, padded the same way as in getDbObj.
				for (int j = 0; j < 10; j++) {
					if (i < n)
						pstmt.setInt(j + 1, ((Integer) temp[i++]).intValue());
					else
						pstmt.setNull(j + 1, Types.INTEGER);
				}

				for (rs = pstmt.executeQuery(); rs.next(); files2Find.put(new Integer(fileAttr.num), fileAttr)) {
					fileAttr = new DbFileAttr();
					int index = 1;
					fileAttr.num = rs.getInt(index++);
					fileAttr.name = rs.getString(index++);
					fileAttr.tablespaceName = rs.getString(index++);
				}

				JDBCUtil.close(rs);
				rs = null;
			} while (true);
		}
		catch (SQLException sqle) {
			if (s_log.isEnabledFor(Priority.ERROR))
				s_log.error(sqle, sqle);
		}
		finally {
			JDBCUtil.close(pstmt, rs);
		}
		synchronized (dbFileCache) {
			for (int i = 0; i < dbFileNum.length; i++)
				if (foundFiles[i] == null) {
					Integer key = new Integer(dbFileNum[i]);
					DbFileAttr fDbFileAttr = (DbFileAttr) files2Find.get(key);
					if (fDbFileAttr != null) {
						dbFileCache.put(key, fDbFileAttr);
						foundFiles[i] = (DbFileAttr) fDbFileAttr.clone();
					}
				}

		}
		return foundFiles;
	}

	/**
	 * Builds five lookups from one v$event_name query: event name to class, class to its events,
	 * event number to name, name to number, and event id to name. Names are interned since the
	 * same class strings recur on many rows.
	 */
	private void _setUpWaits10i()
	{
		// The maps are loaded once. A failed query still installs maps that may be empty or partly
		// filled; empty maps are loaded again on the next call.
		if (m_waitClassMap10i != null && m_waitEventMap10i != null && !m_waitEventMap10i.isEmpty())
			return;
		HashMap classMap = new HashMap();
		HashMap eventMap = new HashMap();
		HashMap eventNumNameMap = new HashMap();
		HashMap eventNameNumMap = new HashMap();
		HashMap eventIdNameMap = new HashMap();
		String sql;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			if (m_conn.isVersionEqualOrHigher("10.1.0.2"))
				sql = "select event#, event_id, name, wait_class from v$event_name";
			else
				sql = "select event#, event_id, name, class from v$event_name";
			stmt = m_conn.prepareStatement(sql);
			stmt.setFetchSize(100);
			rs = stmt.executeQuery();
			ArrayList events = null;
			String className = null;
			int count = 0;
			while (rs.next()) {
				count++;
				String eventName = null;
				int index = 1;
				int eventNumber = rs.getInt(index++);
				long eventID = rs.getLong(index++);
				eventName = rs.getString(index++);
				className = rs.getString(index++);
				if (eventName != null)
					eventName = eventName.intern();
				if (className != null)
					className = className.intern();
				eventMap.put(eventName, className);
				eventNumNameMap.put(new Integer(eventNumber), eventName);
				eventIdNameMap.put(new Long(eventID), eventName);
				eventNameNumMap.put(eventName, new Integer(eventNumber));
				if ((events = (ArrayList) classMap.get(className)) == null) {
					events = new ArrayList();
					classMap.put(className, events);
				}
				// Events keep query row order within their class list.
				events.add(eventName);
			}
			// replace each class's event list with an array
			String keys[] = (String[]) classMap.keySet().toArray(new String[classMap.keySet().size()]);
			for (int i = 0; i < keys.length; i++) {
				ArrayList events2 = (ArrayList) classMap.get(keys[i]);
				String tmp[] = new String[events2.size()];
				events2.toArray(tmp);
				classMap.put(keys[i], tmp);
			}

		}
		catch (SQLException sqle) {
			s_log.error(sqle, sqle);
		}
		finally {
			JDBCUtil.close(stmt, rs);
		}
		// All five fields are assigned together after the query, so the name-keyed and
		// number-keyed maps always come from the same load.
		m_waitClassMap10i = classMap;
		m_waitEventMap10i = eventMap;
		m_waitEventNumToNameMap10i = eventNumNameMap;
		m_waitEventNameToNumMap10i = eventNameNumMap;
		m_waitEventIdToNameMap10i = eventIdNameMap;
	}

	/**
	 * Computed once and kept, in the order of the class list from getNonDiscardedWaitClasses and
	 * then query order within each class. Classes with no events add nothing.
	 */
	public String[] getNonDiscardedWaitEvents()
	{
		if (m_nonDiscardedWaitEvents10i == null) {
			_setUpWaits10i();
			ArrayList nonDiscardedWaitEvents = new ArrayList();
			String waitEvents[] = null;
			String waitClasses[] = getNonDiscardedWaitClasses(m_conn);
			for (int i = 0; i < waitClasses.length; i++) {
				waitEvents = getWaitEvents(waitClasses[i]);
				if (waitEvents != null) {
					for (int j = 0; j < waitEvents.length; j++)
						nonDiscardedWaitEvents.add(waitEvents[j]);

				}
			}

			m_nonDiscardedWaitEvents10i = new String[nonDiscardedWaitEvents.size()];
			nonDiscardedWaitEvents.toArray(m_nonDiscardedWaitEvents10i);
		}
		return m_nonDiscardedWaitEvents10i;
	}

	/**
	 * Picks the class list that includes the cluster class when isRac is true, else the one
	 * without it.
	 */
	public static String[] getNonDiscardedWaitClasses(EMConnection conn)
	{
		if (isRac(conn))
			return DbConst.NON_DISCARDED_WAIT_CLASSES_WITH_CLUSTER;
		else
			return DbConst.NON_DISCARDED_WAIT_CLASSES_NO_CLUSTER;
	}

	public static boolean isRac(EMConnection conn)
	{
		return conn.isOptionSupported((short) 2);
	}

	/**
	 * Returns null for an event name the load did not see.
	 */
	public String getWaitClass(String eventName)
	{
		_setUpWaits10i();
		return (String) m_waitEventMap10i.get(eventName);
	}

	/**
	 * "CPU" maps to -1 without a query, the reverse of getEventNameFromNum(-1).
	 */
	public int getEventNumFromName(String eventName)
	{
		if ("CPU".equals(eventName))
			return -1;
		_setUpWaits10i();
		return ((Integer) m_waitEventNameToNumMap10i.get(eventName)).intValue();
	}

	/**
	 * This and the next three methods delegate to the resolver for the given dbid.
	 */
	public String getStatisticName(long dbid, long statId)
	{
		return _getDbidValueResolver(dbid).getStatisticName(statId);
	}

	public long getStatisticNumber(long dbid, String statisticName)
	{
		return _getDbidValueResolver(dbid).getStatisticNumber(statisticName);
	}

	public String getParameterName(long dbid, long parId)
	{
		return _getDbidValueResolver(dbid).getParameterName(parId);
	}

	public long getParameterNumber(long dbid, String parName)
	{
		return _getDbidValueResolver(dbid).getParameterNumber(parName);
	}

	/**
	 * Id -1 yields "CPU" without consulting the per-dbid resolver.
	 */
	public String getEventNameFromId(long dbid, long eventId)
	{
		if (eventId == -1L)
			return "CPU";
		else
			return _getDbidValueResolver(dbid).getEventNameFromId(eventId);
	}

	/**
	 * Uses this connection's own v$event_name load instead of a per-dbid resolver.
	 */
	public String getEventNameFromId(long eventId)
	{
		if (eventId == -1L)
			return "CPU";
		_setUpWaits10i();
		return (String) m_waitEventIdToNameMap10i.get(new Long(eventId));
	}

	public String getEventNameFromNum(int eventNum)
	{
		if (eventNum == -1)
			return "CPU";
		_setUpWaits10i();
		return (String) m_waitEventNumToNameMap10i.get(new Integer(eventNum));
	}

	/**
	 * Returns the stored array itself, so changes a caller makes to it show up in later calls;
	 * null for an unknown class.
	 */
	public String[] getWaitEvents(String waitClass)
	{
		_setUpWaits10i();
		return (String[]) m_waitClassMap10i.get(waitClass);
	}

	/**
	 * Loads statistic names and class labels into two parallel vectors, both in statistic# order,
	 * so index i in one matches index i in the other. DECODE turns the class code into a label,
	 * and unlisted codes become 'Other'.
	 */
	private void _getStatisticNamesAndClasses()
	{
		// A failed query leaves the vectors empty, and they are loaded again on the next call.
		if (m_sessionStatisticNames != null && m_sessionStatisticClasses != null && !m_sessionStatisticNames.isEmpty())
			return;
		m_sessionStatisticNames = new Vector(350, 50);
		m_sessionStatisticClasses = new Vector(350, 50);
		String sql;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			sql = "SELECT name, DECODE(class, 1, 'User', 2, 'Redo',  4, 'Enqueue', 8, 'Cache', 16, 'OS',  32, 'Parallel Server', 64, 'SQL', 40, 'Global Cache', 128, 'Debug','Other')  FROM v$statname ORDER BY statistic#";
			stmt = m_conn.prepareStatement(sql);
			stmt.setFetchSize(200);
			rs = stmt.executeQuery();
			int i = 0;
			do {
				if (!rs.next())
					break;
				m_sessionStatisticNames.add(i, rs.getString(1));
				m_sessionStatisticClasses.add(i, rs.getString(2).intern());
				i++;
			} while (true);
		}
		catch (SQLException sqle) {
			s_log.error(sqle, sqle);
		}
		finally {
			JDBCUtil.close(stmt, rs);
		}
	}

	/**
	 * The count and both getters below share the vectors, so indexes from 0 to
	 * getStatisticsCount() - 1 are valid; a larger index throws from elementAt.
	 */
	public int getStatisticsCount()
	{
		_getStatisticNamesAndClasses();
		return m_sessionStatisticNames.size();
	}

	public String getStatisticName(int i)
	{
		_getStatisticNamesAndClasses();
		return (String) m_sessionStatisticNames.elementAt(i);
	}

	public String getStatisticClass(int i)
	{
		_getStatisticNamesAndClasses();
		return (String) m_sessionStatisticClasses.elementAt(i);
	}

	/**
	 * Does nothing before 10.2, so older connections always get null from
	 * getValidValuesForParameter. The map is created only after the query starts, so a failure
	 * while preparing the statement leaves it null and retried, while a failure mid-read keeps a
	 * partial map for good.
	 */
	private void _initValidParameterValues()
	{
		if (!m_conn.isVersionEqualOrHigher("10.2") || m_validParameterValues != null)
			return;
		String sql;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			sql = "select name, value from v$parameter_valid_values";
			stmt = m_conn.prepareStatement(sql);
			rs = stmt.executeQuery();
			m_validParameterValues = new HashMap(50);
			do {
				if (!rs.next())
					break;
				String name = rs.getString(1);
				String value = rs.getString(2);
				Object values = m_validParameterValues.get(name);
				// Groups values by parameter name in row order, one list per name.
				if (values == null) {
					ArrayList arrayList = new ArrayList();
					arrayList.add(value);
					m_validParameterValues.put(name, arrayList);
				} else {
					((ArrayList) values).add(value);
				}
			} while (true);
		}
		catch (SQLException sqle) {
			s_log.error(sqle, sqle);
		}
		finally {
			JDBCUtil.close(stmt, rs);
		}
	}

	/**
	 * Returns the stored list itself, not a copy, or null when the parameter has no listed values.
	 */
	public ArrayList getValidValuesForParameter(String name)
	{
		_initValidParameterValues();
		ArrayList validValues = null;
		if (m_validParameterValues != null) {
			Object values = m_validParameterValues.get(name);
			if (values != null)
				validValues = (ArrayList) values;
		}
		return validValues;
	}

	private LRUCache _getFileCache()
	{
		if (m_fileCache == null)
			m_fileCache = new LRUCache(23);
		return m_fileCache;
	}

	private LRUCache _getHistFileCache()
	{
		if (m_histFileCache == null)
			m_histFileCache = new LRUCache(23);
		return m_histFileCache;
	}

	/**
	 * Loads SQL text for the given ids into the text cache; getSqlText reads it from there. Null
	 * or empty ids are skipped, and cached ids are not queried again. Nothing is queried unless
	 * isFeatureEnabled(0) is true; the mode flag picks current cursors (v$sql) or the history
	 * table.
	 */
	public void initSqlText(String sqlId[], boolean isRealTimeMode)
	{
		if (sqlId == null)
			return;
		String foundTexts[] = new String[sqlId.length];
		LRUCache sqlTextCache = _getSqlTextCache();
		HashMap texts2Find = new HashMap();
		synchronized (sqlTextCache) {
			for (int i = 0; i < sqlId.length; i++) {
				String key = sqlId[i];
				if (key == null || key.equals("")) {
					foundTexts[i] = "";
				} else {
					String fText = (String) sqlTextCache.get(sqlId[i]);
					if (fText == null) {
						texts2Find.put(key, null);
						foundTexts[i] = null;
					} else {
						foundTexts[i] = fText;
					}
				}
			}

		}
		if (texts2Find.size() == 0)
			return;
		boolean isOptionOn = m_conn.isFeatureEnabled(0);
		if (isRealTimeMode) {
			if (isOptionOn)
				initSQLTextForRT10i(sqlId, texts2Find);
		} else if (isOptionOn)
			initSQLTextForHist10i(sqlId, texts2Find);
		// Only ids for which text came back are cached; ids with no row stay absent and are
		// queried again next time.
		synchronized (sqlTextCache) {
			for (Iterator i = texts2Find.keySet().iterator(); i.hasNext();) {
				String key = (String) i.next();
				String text = (String) texts2Find.get(key);
				if (text != null)
					sqlTextCache.put(key, text);
			}

		}
	}

	/**
	 * Fills texts2Find in place with sql_id to text. A null text becomes "", and text longer than
	 * 256 characters is cut to 256 and gets "...", so a 300-character statement comes back as 259
	 * characters.
	 */
	public void initSQLTextForRT10i(String sqlIds[], HashMap texts2Find)
	{
		Object temp[] = texts2Find.keySet().toArray();
		int n = temp.length;
		String sql;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			sql = "SELECT sql_id,sql_text from v$sql  WHERE sql_id in (?,?,?,?,?,?,?,?,?,?)";
			pstmt = m_conn.prepareStatement(sql);
			pstmt.setFetchSize(Math.min(10, 100));
			// only the first batch of ids is looked up; unused placeholders are bound to NULL
			for (int i = 0; i < 10; i++) {
				if (i < n)
					pstmt.setString(i + 1, (String) temp[i]);
				else
					pstmt.setNull(i + 1, Types.VARCHAR);
			}
			for (rs = pstmt.executeQuery(); rs.next();)
			{
				String sqlId = rs.getString(1);
				String sqlText = rs.getString(2);
				if (sqlText == null)
					sqlText = "";
				if (sqlText.length() > 256)
					sqlText = (new StringBuffer()).append(sqlText.substring(0, 256)).append("...").toString();
				texts2Find.put(sqlId, sqlText);
			}

			JDBCUtil.close(rs);
			rs = null;
		}
		catch (SQLException sqle) {
			if (s_log.isEnabledFor(Priority.ERROR))
				s_log.error(sqle, sqle);
		}
		finally {
			JDBCUtil.close(pstmt, rs);
		}
	}

	/**
	 * Like initSQLTextForRT10i but reads the history table for this connection's dbid, bound at
	 * position 1, so the ids take positions 2 to 11.
	 */
	public void initSQLTextForHist10i(String sqlIds[], HashMap texts2Find)
	{
		Object temp[] = texts2Find.keySet().toArray();
		int n = temp.length;
		String sql;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			sql = "SELECT sql_id,sql_text from dba_hist_sqltext  WHERE dbid = :1 AND sql_id in (?,?,?,?,?,?,?,?,?,?)";
			pstmt = m_conn.prepareStatement(sql);
			pstmt.setLong(1, m_conn.getDBID());
			pstmt.setFetchSize(Math.min(10, 100));
			for (int i = 0; i < 10; i++)
				if (i < n)
					pstmt.setString(i + 2, (String) temp[i]);
				else
					pstmt.setNull(i + 2, Types.VARCHAR);

			for (rs = pstmt.executeQuery(); rs.next();)
			{
				String sqlId = rs.getString(1);
				Clob sqlText = rs.getClob(2);
				// Rows whose text is null are skipped and stay null in texts2Find, so they are not
				// cached.
				if (sqlText == null)
					continue;
				int clobLen = (int) sqlText.length();
				boolean clobTrimmed = false;
				if ((int) sqlText.length() > 256)
				{
					clobLen = 256;
					clobTrimmed = true;
				}
				String clobValue = "";
				// An empty CLOB gives ""; otherwise at most the first 256 characters are read,
				// with "..." added when text was cut.
				if ((int) sqlText.length() > 0)
				{
					clobValue = sqlText.getSubString(1L, clobLen);
					if (clobTrimmed)
						clobValue = (new StringBuffer()).append(clobValue).append("...").toString();
				}
				texts2Find.put(sqlId, clobValue);
			}

			JDBCUtil.close(rs);
			rs = null;
		}
		catch (SQLException sqle) {
			if (s_log.isEnabledFor(Priority.ERROR))
				s_log.error(sqle, sqle);
		}
		finally {
			JDBCUtil.close(pstmt, rs);
		}
	}

	/**
	 * Returns "" when the feature is off or the id is empty. Otherwise it only reads the cache and
	 * returns null for ids that initSqlText did not load or that have since dropped out of the
	 * cache.
	 */
	public String getSqlText(String sqlId)
	{
		LRUCache sqlTextCache = _getSqlTextCache();
		if (!m_conn.isFeatureEnabled(0) || sqlId == null || sqlId.equals(""))
			return "";
		else
			return (String) sqlTextCache.get(sqlId);
	}

	private LRUCache _getSqlTextCache()
	{
		if (m_sqlTextCache == null)
			m_sqlTextCache = new LRUCache(50);
		return m_sqlTextCache;
	}

	/**
	 * Connection to resolver, shared by every caller; guarded by synchronizing on the map itself.
	 */
	private static HashMap m_resolverMap;
	/**
	 * Matches the 256 used as the cut-off in both SQL text loaders.
	 */
	private static final int MAX_SQL_TEXT_SIZE = 256;
	/**
	 * Matches the ten placeholders in each batch query.
	 */
	public static final int MAX_SQLTEXT_BATCH_SIZE = 10;
	private EMConnection m_conn;
	private HashMap m_sqlCommandNumToName;
	private HashMap m_servicesMap;
	private HashMap m_usersMap;
	private LRUCache m_objCache;
	private HashMap m_waitClassMap;
	private LRUCache m_fileCache;
	private LRUCache m_histFileCache;
	private HashMap m_waitClassMap10i;
	private HashMap m_waitEventMap10i;
	private HashMap m_waitEventNumToNameMap10i;
	private HashMap m_waitEventNameToNumMap10i;
	private HashMap m_waitEventIdToNameMap10i;
	private String m_nonDiscardedWaitEvents10i[];
	private HashMap m_validParameterValues;
	private Vector m_sessionStatisticNames;
	private Vector m_sessionStatisticClasses;
	private LRUCache m_sqlTextCache;
	/**
	 * dbid (as Long) to its DbidValueResolver.
	 */
	private HashMap m_dbidResolver;
	private static Category s_log = Category.getInstance("em.db");

}
