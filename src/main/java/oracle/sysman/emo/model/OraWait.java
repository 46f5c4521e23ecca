package oracle.sysman.emo.model;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;

import oracle.sysman.emo.perf.hist.InstanceShutdownException;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.IntervalDataSeries;
import oracle.sysman.emo.perf.hist.InvalidIntervalException;
import oracle.sysman.emo.perf.hist.KeyedMetricDefinition;
import oracle.sysman.emo.perf.hist.NoSuchInstanceException;
import oracle.sysman.emo.perf.hist.OraTypeId;
import oracle.sysman.emo.perf.hist.TopSpecification;
import oracle.sysman.emo.perf.metric.DeltaMetricComputation;
import oracle.sysman.emo.perf.metric.Measurable;
import oracle.sysman.emo.perf.metric.Observable;
import oracle.sysman.emo.perf.metric.OrderingSpecification;
import oracle.sysman.emo.perf.metric.impl.OraWaitMeasurables;
import oracle.sysman.emo.perf.metric.rt.WaitsList;

import org.apache.log4j.Priority;

/**
 * Immutable class for a wait event.
 * @see OraConcept
 * @see Observable
 * @see OraWaitProfile
 */
public class OraWait extends OraConcept
	implements Observable, OraWaitProfile
{
	static public final String EVENT_DBFILESCATTEREDREAD = "db file scattered read";
	static public final String EVENT_DBFILESEQUENTIALREAD = "db file sequential read";
	static public final String EVENT_BUFFERBUSYWAITS = "buffer busy waits";
	static public final String EVENT_FREEBUFFERWAITS = "free buffer waits";
	static public final String EVENT_WRITECOMPLETEWAITS = "write complete waits";

	static public final String METRIC_COUNT = "TOPEVENT_TOTALWAITS";
	static public final String METRIC_TIMEOUTS = "TOPEVENT_TOTALTIMEOUTS";
	static public final String METRIC_TIMEWAITED = "TOPEVENT_TIMEWAITEDMICRO";

	/**
	 * The event name is always the first element of a metric key array.
	 */
	static public final int KEYPOS_EVENT = 0;

	/**
	 * Returns the waits within a specified wait class.
	 * @return the waits within that wait class.
	 */
	public static OraWait[] getClassifiedWaits(OraInstance inst, OraWaitClass wc, Interval i) throws Exception
	{
		final String[][] events = wc.getEvents();
		final int numEvents = events.length;
		final OraWait[] waits = new OraWait[numEvents];

		// One computation filtered to the class name serves every event in the class; each wait
		// then reads its own series from it by key.
		final DeltaMetricComputation dmc = inst._getMonitoredInstance().computeMetric(
			OraWaitMeasurables.SYSTEM_EVENT_TIME_WAITED, i,
			new String[] { wc.getName() });

		for(int j=0; j<numEvents; j++)
			waits[j] = new OraWait(inst, events[j], dmc);

		return waits;
	}

	/**
	 * Returns the waits with the some measured metric over the
	 * interval specified.
	 * @return the waits found for the metric.
	 */
	public static OraWait[] getAllWaits(OraInstance inst, Measurable metric, Interval i)
		throws Exception
	{
		final ArrayList list = new ArrayList();
		// "%" requests every event key for the metric.
		final DeltaMetricComputation dmc = inst._getMonitoredInstance().computeMetric(metric, i, new String[] { "%" });

		Measurable tgtMeasurable = null;
		// The keys are taken from the measurable held by the computation that equals the requested
		// one; when none matches, the result is an empty array.
		for(Iterator it = dmc.getMeasurables().iterator(); it.hasNext(); )
		{
			final Measurable rs = (Measurable)it.next();
			if(metric.equals(rs))
			{ 
				tgtMeasurable = rs;
				break;
			}
		}

		if(tgtMeasurable != null)
		{
			for(Iterator it = dmc.getKeys(tgtMeasurable).iterator(); it.hasNext(); )
				list.add(new OraWait(inst, (String[])it.next(), dmc));
		}
		return (OraWait[])list.toArray(new OraWait[list.size()]);
	}

	/**
	 * Returns the waits with the some measured metric over the
	 * interval specified.
	 * @return the ordered list of top waits.
	 */
	public static OraWait[] getWaits(OraInstance inst, OrderingSpecification spec, Interval i)
		throws Exception
	{
		// The TreeSet sorts by spec; waits that spec compares as equal are merged, so fewer waits
		// than keys can come back.
		final TreeSet tree = new TreeSet(spec);
		final Measurable metric = spec.getMeasurable();
		final DeltaMetricComputation dmc = inst._getMonitoredInstance().computeMetric(metric, i, new String[] { "%" });

		Measurable targetMeasurable = null;
		for(Iterator it = dmc.getMeasurables().iterator(); it.hasNext(); )
		{
			final Measurable rs = (Measurable)it.next();
			if(metric.equals(rs))
			{
				targetMeasurable = rs;
				break;
			}
		}

		if(targetMeasurable != null)
		{
			for(Iterator it = dmc.getKeys(targetMeasurable).iterator(); it.hasNext(); )
				tree.add(new OraWait(inst, (String[])it.next(), dmc));
		}

		// The size is capped by the limit unless the spec is unlimited, e.g. 30 waits with limit
		// 10 gives 10.
		final OraWait[] orderedWaits = new OraWait[spec.isUnlimited() ?
			tree.size() : Math.min(tree.size(), spec.getLimit())];
		int j=0;
		for(Iterator it=tree.iterator(); j<orderedWaits.length && it.hasNext(); )
			orderedWaits[j++] = (OraWait)it.next();

		return orderedWaits;
	}

	/**
	 * Returns the waits with the some measured metric over the
	 * interval specified.
	 * @param inst the database instance whose waits are to
	 * be visited
	 * @param spec the metric definition
	 * @param interval the interval to compute over
	 * @return the waits identified by the metric's key values.
	 */
	public static OraWait[] getOrderedWaitsFor(OraInstance inst, KeyedMetricDefinition spec, Interval interval)
		throws SQLException, NoSuchInstanceException, InvalidIntervalException, InstanceShutdownException
	{
		final int CHECK_AVAIL_OR_RUN_BEFORE_SQL = -1;
		//a top count of -1 gets full validation; otherwise only availability is checked.
		final TopSpecification topSpec = spec.getTopSpec();
		// A top count of -1 runs full interval validation; any other count, or no top spec, only
		// checks availability.
		if(topSpec != null && topSpec.getCount() == CHECK_AVAIL_OR_RUN_BEFORE_SQL)
		{
			inst.validate(interval); 
		}
		else
		{
			inst.validateAvailable(interval);
		}
		//DONE with interval checking.
		
		final int maxConcurrency = 50;
		final ArrayList list = new ArrayList(maxConcurrency);
		String[][] events = null;
		spec.getMetricName();
		try
		{
			// NoSuchInstanceException propagates, but any other failure is logged and leaves
			// events null, giving an empty result.
			events = spec.getKeyValues(interval, inst.getDbId(), inst.getInstanceNumber());
		}
		catch(NoSuchInstanceException e)
		{
			throw e;
		}catch(Exception e)
		{
			//log and continue without key values
			if(s_log.isEnabledFor(Priority.ERROR))
				logStackTrace(e);
		}
		//identify a wait for each set of key values:
		if(events != null)
		{
			for(int i=0; i<events.length; i++)
			{
				// Waits are obtained through inst.identify rather than built here, so the instance
				// decides which object represents each key.
				list.add(inst.identify(OraTypeId.WAIT, events[i]));
			}
		}
		return (OraWait[])list.toArray(new OraWait[list.size()]);
	}

	public double getMeasurement(Measurable spec, Interval i) throws Exception
	{
		// A metric name not matched below yields NaN.
		double value = Double.NaN;
		final String target = spec.getName();
		if(METRIC_COUNT.equals(target))
			value = getCount(i).getDiff();
		else if(METRIC_TIMEOUTS.equals(target))
			value = getTimeouts(i).getDiff();
		else if(METRIC_TIMEWAITED.equals(target))
			value = getTotalTime(i).getDiff();
		return value;
	}

	public String[] getKey()
	{
		return new String[] { m_event };
	}

	/**
	 * Gets the name of the event.
	 * @return the name of the event.
	 */
	public String getEvent()
	{ return m_event; }

	/**
	 * Gets the wait class of the wait event.
	 * @return the wait class.
	 */
	public OraWaitClass getWaitClass()
	{
		// The wait class is looked up over the instance connection on every call, never cached.
		return m_instance.getWaitClass(WaitsList.getWaitClass(m_event,
			m_instance._getConnection()));
	}

	/**
	 * Gets the name of the event (the same as the event).
	 * @return the name of the event.
	 */
	public String getName()
	{ return getEvent(); }

	/**
	 * Gets the number of waits over the given interval.
	 */
	public IntervalDataSeries getCount(Interval i)
	{
		IntervalDataSeries ids;
		// A null interval or missing series gives an empty series for that interval instead of
		// null.
		if(m_count != null && i != null)
			ids = (IntervalDataSeries)m_count.subset(i);
		else
			ids = new IntervalDataSeries(i);
		return ids;
	}

	/**
	 * Gets the number of timeouts over the given interval.
	 */
	public IntervalDataSeries getTimeouts(Interval i)
	{
		IntervalDataSeries ids;
		if(m_timeouts != null && i != null)
			ids = (IntervalDataSeries)m_timeouts.subset(i);
		else
			ids = new IntervalDataSeries(i);
		return ids;
	}

	/**
	 * Gets the total time waited over the given interval.
	 */
	public IntervalDataSeries getTotalTime(Interval i)
	{
		IntervalDataSeries ids;
		if(m_totalTime != null && i != null)
			ids = (IntervalDataSeries)m_totalTime.subset(i);
		else
			ids = new IntervalDataSeries(i);
		return ids;
	}

	OraWait(OraInstance inst, String event)
	{
		super(OraTypeId.WAIT, inst, inst.getMetadata());
		m_event = event;
	}

	private OraWait(OraInstance inst, String[] keys, DeltaMetricComputation dmc)
	{
		// Only the three system-event measurables are stored; other measurables in the computation
		// are ignored and their series stay null.
		this(inst, keys[KEYPOS_EVENT]);
		for(Iterator it = dmc.getMeasurables().iterator(); it.hasNext(); )
		{
			final Measurable rs = (Measurable)it.next();
			if( rs.equals(OraWaitMeasurables.SYSTEM_EVENT_TOTAL_WAITS) )
				m_count = _encodeStartups(
					(IntervalDataSeries)dmc.getMetricDeltaValue(rs, keys));
			else if( rs.equals(OraWaitMeasurables.SYSTEM_EVENT_TOTAL_TIMEOUTS) )
				m_timeouts = _encodeStartups(
					(IntervalDataSeries)dmc.getMetricDeltaValue(rs, keys));
			else if( rs.equals(OraWaitMeasurables.SYSTEM_EVENT_TIME_WAITED) )
				m_totalTime = _encodeStartups(
					(IntervalDataSeries)dmc.getMetricDeltaValue(rs, keys));
		}
	}

	protected String m_event;

	protected IntervalDataSeries m_count;
	protected IntervalDataSeries m_timeouts;
	protected IntervalDataSeries m_totalTime;

	static final OraWait[] _LIST_TYPE = new OraWait[0];

	static final int WAITS_ALL = -1;
}
