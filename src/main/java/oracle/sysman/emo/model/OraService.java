package oracle.sysman.emo.model;

import java.sql.Timestamp;

import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.IntervalData;
import oracle.sysman.emo.perf.metric.OrderingSpecification;

/**
 * Immutable class for a Net 8 service.
 * @see OraActionable
 */
public class OraService extends OraActionable
{
	protected String m_name;

	/**
	 * Gets the services with the most of a class of wait.
	 * @param inst the <code>OraInstance</code> to which the
	 * services belong.
	 * @param wc the wait class for which to get waits.
	 */
	public static OraActionableWait[] getServiceWaits(OraInstance inst,
		OraWaitClass wc, Interval i) throws Exception
	{
		// The class object is loaded on first use and cached in s_class_os, so later calls skip
		// the reflective lookup; two threads racing here both store the same class.
		return getActionableWaits(inst,
			(s_class_os == null) ?
			(s_class_os = loadClass("oracle.sysman.emo.model.OraService")) :
			s_class_os, wc, i);
	}

	/**
	 * Gets an ordered list of services.
	 * @param inst the <code>OraInstance</code> to which
	 * the services belong.
	 * @param spec the ordering specification.
	 */
	public static OraService[] getWaitingServices(OraInstance inst, Interval i, OraWaitClass wc, OrderingSpecification spec) throws Exception
	{
		return (OraService[])getWaitingActionables(inst, (s_class_os == null) ?
			(s_class_os = loadClass("oracle.sysman.emo.model.OraService")) : s_class_os,
			i, wc, spec);
	}
	/**
	 * The key is the service name alone, so two services with the same name on one instance share
	 * a key.
	 */
	public String[] getKey()
	{
		return new String[] { m_name };
	}

	/**
	 * Gets the name of the service.
	 * @return the name of the service.
	 */
	public String getName()
	{ return m_name; }

	/**
	 * No modules or actions are tracked per service, so these return empty arrays rather than
	 * null.
	 */
	public OraModule[] getModules(Timestamp when)
	{ return new OraModule[0]; }

	public OraAction[] getActions(Timestamp when)
	{ return new OraAction[0]; }
	
	public IntervalData getStatistic(String stat, Interval i) throws Exception
	{ return null; }

	public OraActionableWait getWaitEvent(Timestamp when) throws Exception
	{ return null; }

	OraService(OraInstance inst, String name)
	{
		// Unlike sessions, a service passes no type id and no metadata to the superclass.
		super(null, inst, null);
		m_name = name;
	}

	static Class s_class_os;
	static Class loadClass(String name)
	{
		// A missing class is rethrown as an Error, so callers declaring Exception do not see it as
		// a checked failure.
		try
		{ return Class.forName(name); }
		catch(ClassNotFoundException cnfe)
		{ throw new NoClassDefFoundError(cnfe.getMessage()); }
	}
}
