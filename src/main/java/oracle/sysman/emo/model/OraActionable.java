/*
 * Keeps the waits recorded for one object over one interval and aggregates them into wait time,
 * wait frequency and ranked lists. Waits come in through _addActionableWait. _addActionableWait,
 * getActionableWaits and getMeasurement first pass their interval to _setInterval, which empties
 * the list when the interval differs from the stored one, so the list only holds waits for
 * m_interval. Every method that touches the list after construction locks m_actionableWaits. The
 * static methods ask an OraInstance for its classified waits, keep those whose actionable or
 * resource is of a given class, and order and cap the result with an OrderingSpecification used as
 * a TreeSet comparator.
 */
package oracle.sysman.emo.model;

import java.lang.reflect.Array;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.TreeSet;

import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.IntervalData;
import oracle.sysman.emo.perf.hist.IntervalDataSeries;
import oracle.sysman.emo.perf.hist.MetadataFacility;
import oracle.sysman.emo.perf.hist.OraTypeId;
import oracle.sysman.emo.perf.metric.Measurable;
import oracle.sysman.emo.perf.metric.Observable;
import oracle.sysman.emo.perf.metric.OrderingSpecification;

/**
 * Subclasses supply statistics and per-point wait events, while this class keeps the
 * interval-bound list of waits and sums over it.
 */
public abstract class OraActionable extends OraConcept
    implements Observable
{

    protected OraActionable(OraTypeId oratypeid, OraInstance orainstance, MetadataFacility metadatafacility)
    {
        super(oratypeid, orainstance, metadatafacility);
        m_interval = null;
        // m_interval starts null, so the first _setInterval call always stores the interval it is
        // given.
        m_actionableWaits = new ArrayList();
    }
    /**
     * Interval the cached waits belong to; it stays null until a wait is added or queried.
     */
    protected Interval m_interval;
    /**
     * OraActionableWait entries for m_interval; this list is also the lock object for all wait
     * bookkeeping.
     */
    protected ArrayList m_actionableWaits;
    public static final String STATNAME_DBBLOCKCHANGES = "db block changes";
    public static final String STATNAME_EXECUTECOUNT = "execute count";
    public static final String STATNAME_LOGONSCUMULATIVE = "logons cumulative";
    public static final String STATNAME_PARSECOUNTTOTAL = "parse count (total)";
    public static final String STATNAME_PARSECOUNTHARD = "parse count (hard)";
    public static final String STATNAME_PARSETIMECPU = "parse time cpu";
    public static final String STATNAME_PHYSICALREADS = "physical reads";
    public static final String STATNAME_PHYSICALWRITES = "physical writes";
    public static final String STATNAME_REDOSIZE = "redo size";
    public static final String STATNAME_SESSIONLOGICALREADS = "session logical reads";
    public static final String STATNAME_USERCALLS = "user calls";
    public static final String STATNAME_USERCOMMITS = "user commits";
    public static final String STATNAME_PHYSICALREADSDIRECT = "physical reads direct";
    public static final String STATNAME_PHYSICALWRITESDIRECT = "physical writes direct";
    public static final String STATNAME_CONSISTENTCHANGES = "consistent changes";
    public static final String STATNAME_CPUUSED = "CPU used when call started";
    public static final String METNAME_BUFCACHEHIT = "SysBufCacheHitMet";
    public static final String METNAME_BUFCACHENOWAIT = "SysBufCacheNowaitMet";
    public static final String METNAME_BUFFERGETS = "SysBufferGetsMet";
    /**
     * Filled on first use by the inline lookups through classForName and reused afterwards.
     */
    static Class oraResourceClass;
    static Class oraActionableClass;

    public abstract IntervalData getStatistic(String statName, Interval interval)
        throws Exception;

    public abstract OraActionableWait getWaitEvent(Timestamp timestamp)
        throws Exception;

    /**
     * Merges the filtered waits of several actionables into one list ordered by the specification,
     * and waits the comparator ranks equal are kept once. Example: three actionables giving 4, 2
     * and 0 distinct waits with a limit of 5 build a set of 6 and return the first 5 in comparator
     * order; an unlimited specification returns all 6.
     */
    public static OraActionableWait[] getActionableWaits(OraActionable actionables[], Interval interval, OraWaitClass oraWaitClassFilter, OrderingSpecification orderingspecification)
    {
        TreeSet sorted = new TreeSet(orderingspecification);
        for(int i = 0; i < actionables.length; i++)
            sorted.addAll(Arrays.asList(actionables[i].getActionableWaits(interval, oraWaitClassFilter)));
        int size = sorted.size();
        if(!orderingspecification.isUnlimited())
            size = Math.min(size, orderingspecification.getLimit());
        OraActionableWait waits[] = new OraActionableWait[size];
        int k = 0;
        Iterator iter = sorted.iterator();
        // The loop stops at whichever runs out first, the array or the set, so the array is filled
        // exactly to its computed size.
        while(k < waits.length && iter.hasNext())
            waits[k++] = (OraActionableWait)iter.next();
        return waits;
    }

    /**
     * A new interval empties the cache first, so this can return nothing even when waits were
     * added earlier for another interval. A null filter keeps every wait.
     */
    public OraActionableWait[] getActionableWaits(Interval interval, OraWaitClass oraWaitClassFilter)
    {
        ArrayList matches = new ArrayList();
        synchronized (m_actionableWaits) {
            _setInterval(interval);
            for (Iterator iter = m_actionableWaits.iterator(); iter.hasNext();)
            {
                OraActionableWait oraactionablewait = (OraActionableWait)iter.next();
                if(oraWaitClassFilter == null || oraWaitClassFilter.includes(oraactionablewait))
                    matches.add(oraactionablewait);
            }
        }
        return (OraActionableWait[])matches.toArray(OraActionableWait._ACTIONABLEWAIT_LIST_TYPE);
    }

    public OraActionableWait[] getWaitEvents(Interval interval)
        throws Exception
    {
        return getActionableWaits(interval, null);
    }

    /**
     * Adds the average time of each cached wait over the requested interval into one IntervalData.
     */
    public IntervalData getWaitTime(Interval interval)
        throws Exception
    {
        Object result = null;
        // Only answers when the cached interval covers the request; otherwise, or with no cached
        // waits, an empty IntervalDataSeries for the interval is returned instead of null.
        if(m_interval.includes(interval))
        {
            synchronized(m_actionableWaits)
            {
                for(int i = 0; i < m_actionableWaits.size(); i++)
                {
                    IntervalData intervaldata = ((OraActionableWait)m_actionableWaits.get(i)).getAverageTime(interval);
                    if(result != null)
                        result = ((IntervalData) (result)).add(intervaldata);
                    else
                        result = intervaldata;
                }
            }
        }
        return result != null ? ((IntervalData) (result)) : new IntervalDataSeries(interval);
    }

    /**
     * Same aggregation as getWaitTime, adding each wait's frequency instead of its average time.
     */
    public IntervalData getWaitFrequency(Interval interval)
        throws Exception
    {
        Object result = null;
        if(m_interval.includes(interval))
        {
            synchronized(m_actionableWaits)
            {
                for(int i = 0; i < m_actionableWaits.size(); i++)
                {
                    IntervalData intervaldata = ((OraActionableWait)m_actionableWaits.get(i)).getFrequency(interval);
                    if(result != null)
                        result = ((IntervalData) (result)).add(intervaldata);
                    else
                        result = intervaldata;
                }
            }
        }
        return result != null ? ((IntervalData) (result)) : new IntervalDataSeries(interval);
    }

    public double getMeasurement(Measurable measurable, Interval interval)
        throws Exception
    {
        // Starts as NaN, which is returned when the measurable has no name or its name ends in
        // neither "wait_frequency" nor "wait_time".
        double d = (0.0D / 0.0D);
        synchronized (m_actionableWaits) {
            // After this call m_interval is the requested interval, so the includes check in the
            // getters compares against it. The getters' own synchronized blocks reenter the lock
            // already held here.
            _setInterval(interval);
            String name = measurable.getName();
            if(name != null)
                if(name.endsWith("wait_frequency"))
                    d = getWaitFrequency(interval).getSum();
                else
                if(name.endsWith("wait_time"))
                    d = getWaitTime(interval).getSum();
        }
        return d;
    }

    /**
     * Same class filter as the protected getActionableWaits below, but reads the instance's
     * overview waits and applies no wait-class filter.
     */
    public static OraActionableWait[] getActionableWaitsOverview(OraInstance orainstance, Class type, Interval interval)
        throws Exception
    {
        OraActionableWait waits[] = orainstance.getActionableClassifiedWaitsOverview(interval);
        int i = waits.length;
        // These flags tell whether type is a subtype of OraResource or of OraActionable; a type of
        // neither kind matches no wait.
        boolean resourceType = (oraResourceClass==null?(oraResourceClass=classForName("oracle.sysman.emo.model.OraResource")):oraResourceClass).isAssignableFrom(type);
        boolean actionableType = (oraActionableClass==null?(oraActionableClass=classForName("oracle.sysman.emo.model.OraActionable")):oraActionableClass).isAssignableFrom(type);
        java.util.ArrayList matches = new ArrayList(20);
        // A wait is kept when its actionable is an instance of type, or else when its resource is.
        for(int j = 0; j < i; j++)
            if(actionableType && type.isInstance(waits[j].getActionable()))
                matches.add(waits[j]);
            else
            if(resourceType && type.isInstance(waits[j].getResource()))
                matches.add(waits[j]);

        return (OraActionableWait[])matches.toArray(OraActionableWait._ACTIONABLEWAIT_LIST_TYPE);
    }

    /**
     * Collects the instance's waits for the wait class and interval, keeping those tied to an
     * object of the given class, as OraAction.getActionWaits does for OraAction.
     */
    protected static OraActionableWait[] getActionableWaits(OraInstance orainstance, Class type, OraWaitClass oraWaitClassFilter, Interval interval)
        throws Exception
    {
        OraActionableWait waits[] = orainstance.getActionableClassifiedWaits(oraWaitClassFilter, interval);
        int i = waits.length;
        boolean resourceType = (oraResourceClass==null?(oraResourceClass=classForName("oracle.sysman.emo.model.OraResource")):oraResourceClass).isAssignableFrom(type);
        boolean actionableType = (oraActionableClass==null?(oraActionableClass=classForName("oracle.sysman.emo.model.OraActionable")):oraActionableClass).isAssignableFrom(type);
        java.util.ArrayList matches = new ArrayList(20);
        for(int j = 0; j < i; j++)
            if(actionableType && type.isInstance(waits[j].getActionable()))
                matches.add(waits[j]);
            else
            if(resourceType && type.isInstance(waits[j].getResource()))
                matches.add(waits[j]);

        return (OraActionableWait[])matches.toArray(OraActionableWait._ACTIONABLEWAIT_LIST_TYPE);
    }

    /**
     * Ranks the actionables found through the instance's waits by the specification, capped by its
     * limit. Actionables the comparator ranks equal are stored once.
     */
    protected static OraActionable[] getWaitingActionables(OraInstance orainstance, Class type, Interval interval, OraWaitClass oraWaitClassFilter, OrderingSpecification orderingspecification)
        throws Exception
    {
        TreeSet sorted = new TreeSet(orderingspecification);
        // A type that is not an OraActionable subtype skips collection and yields an empty array.
        if((oraActionableClass==null?(oraActionableClass=classForName("oracle.sysman.emo.model.OraActionable")):oraActionableClass).isAssignableFrom(type))
        {
            OraActionableWait waits[] = getActionableWaits(orainstance, type, oraWaitClassFilter, interval);
            for(int i = 0; i < waits.length; i++)
            {
                OraActionable oraactionable = waits[i].getActionable();
                if(type.isInstance(oraactionable))
                    sorted.add(oraactionable);
            }
        }
        int j = sorted.size();
        if(!orderingspecification.isUnlimited())
            j = Math.min(j, orderingspecification.getLimit());
        // Array.newInstance gives the array the runtime component type of type, which lets callers
        // such as OraAction.getWaitingActions cast the result to OraAction[].
        OraActionable actionables[] = (OraActionable[])Array.newInstance(type, j);
        int k = 0;
        Iterator iter = sorted.iterator();
        while(iter.hasNext() && k < j) 
            actionables[k++] = (OraActionable)iter.next();
        return actionables;
    }

    /**
     * A different interval from the one cached drops the old waits first, so a caller loading
     * several waits must pass the same interval each time.
     */
    void _addActionableWait(OraActionableWait oraactionablewait, Interval interval)
    {
        synchronized(m_actionableWaits)
        {
            _setInterval(interval);
            m_actionableWaits.add(oraactionablewait);
        }
    }

    // Waits collected for a different interval are discarded.
    private void _setInterval(Interval interval)
    {
        // equals, not identity, decides whether the interval changed, so an equal but separate
        // Interval object keeps the cached waits.
        if(m_interval == null || !m_interval.equals(interval))
        {
            m_interval = interval;
            m_actionableWaits.clear();
        }
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError so the lazy lookups can
     * run inside expressions without a throws clause.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
