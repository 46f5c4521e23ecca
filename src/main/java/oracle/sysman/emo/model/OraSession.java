package oracle.sysman.emo.model;

import java.sql.Timestamp;

import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.IntervalData;
import oracle.sysman.emo.perf.hist.MetadataFacility;
import oracle.sysman.emo.perf.hist.OraTypeId;
import oracle.sysman.emo.perf.metric.OrderingSpecification;

/**
 * Class for a session.
 * @see OraActionable
 */
public class OraSession extends OraActionable
{
	protected String m_id;
	protected String m_serialNo;
	protected String m_userId;
	protected String m_user;
	protected String m_program;

	/**
	 * Gets the sessions with the most of a class of wait.
	 * @param inst the <code>OraInstance</code> to which the
	 * sessions belong.
	 * @param wc the wait class for which to get waits.
	 */
	public static OraActionableWait[] getSessionWaits(OraInstance inst,
		OraWaitClass wc, Interval i) throws Exception
	{
		// Same lazy caching as in OraService; this s_class_os field is separate, so each class
		// caches only itself.
		return getActionableWaits(inst,
			(s_class_os == null) ?
			(s_class_os = loadClass("oracle.sysman.emo.model.OraSession")) :
			s_class_os, wc, i);
	}

	/**
	 * Gets an ordered list of sessions.
	 * @param inst the <code>OraInstance</code> to which
	 * the session belong.
	 * @param spec the ordering specification.
	 */
	public static OraSession[] getWaitingSessions(OraInstance inst, Interval i, OraWaitClass wc, OrderingSpecification spec) throws Exception
	{
		// The cast holds only if getWaitingActionables builds its array with the class passed in.
		return (OraSession[])getWaitingActionables(inst, (s_class_os == null) ?
			(s_class_os = loadClass("oracle.sysman.emo.model.OraSession")) : s_class_os,
			i, wc, spec);
	}
	/**
	 * A session is keyed by id plus serial number, so a reused id with a new serial number is a
	 * different session.
	 */
	public String[] getKey()
	{
		return new String[] { m_id, m_serialNo };
	}

	/**
	 * Gets the id of the session.
	 * @return the id of the session.
	 */
	public String getId()
	{ return m_id; }

	/**
	 * Gets the serial number of the session.
	 * @return the serial number of the session.
	 */
	public String getSerialNo()
	{ return m_serialNo; }

	/**
	 * Gets the user id of the session.
	 * @return the user id of the session.
	 */
	public String getUserId()
	{ return m_userId; }

	/**
	 * Sets the user id of the session.
	 * @param userId the user id of the session.
	 */
	public void setUserId(String userId)
	{ m_userId = userId; }

	/**
	 * Gets the user name of the session.
	 * @return the user name of the session.
	 */
	public String getUser()
	{ return m_user; }

	/**
	 * Sets the user name of the session.
	 * @param user the user name of the session.
	 */
	public void setUser(String user)
	{ m_user = user; }

	/**
	 * Checks if the user name of the session is known.
	 * @return <code>true</code> if the user name of the session
	 * is set, <code>false</code> otherwise.
	 */
	public boolean userExists()
	{ return m_user != null; }

	/**
	 * Gets the program name of the session.
	 * @return the program name of the session.
	 */
	public String getProgram()
	{ return m_program; }

	/**
	 * Sets the program name of the session.
	 * @param program the program name of the session.
	 */
	public void setProgram(String program)
	{ m_program = program; }

	/**
	 * These per-session lookups return null, not empty results, so callers must check for null.
	 */
	public IntervalData getStatistic(String stat, Interval i) throws Exception
	{ return null; }

	public OraActionableWait getWaitEvent(Timestamp when) throws Exception
	{ return null; }

	public OraWait getWait(String event)
	{ return null; }

	/**
	 * Every other constructor funnels here, so the type id is always SESSION.
	 */
	OraSession(OraInstance inst, String id, String serialNo, MetadataFacility meta)
	{
		super(OraTypeId.SESSION, inst, meta);
		m_id = id;
		m_serialNo = serialNo;
	}

	/**
	 * "%" as the serial number is the same wildcard getKey passes for the shared pool, so this
	 * session's key is meant to match any serial number for the id.
	 */
	OraSession(OraInstance inst, String id, MetadataFacility meta)
	{ this(inst, id, "%", meta); }

	/**
	 * Here the serial number and metadata stay null, so getKey yields { id, null }.
	 */
	OraSession(OraInstance inst, String id)
	{ this(inst, id, null, null); }

	OraSession(OraInstance inst, String id, String serialNo)
	{ this(inst, id, serialNo, null); }

	static Class s_class_os;
	static Class loadClass(String name)
	{
		try
		{ return Class.forName(name); }
		catch(ClassNotFoundException cnfe)
		{ throw new NoClassDefFoundError(cnfe.getMessage()); }
	}
}
