package oracle.sysman.emo.model;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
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
 * A resource object is one whose access is potentially observed to
 * incur wait events. An object having one or more TIMED_EVENTS
 * workload observable that relate it to a statistic that allows
 * anyone to see if the resource that it represents is in demand.
 *
 * Examples of resources: files, segments, datafiles,
 * tablespaces, dispatchers, etc.
 */
public abstract class OraResource
  extends OraConcept
  implements Observable
{

  //--------------------------------------------------------------------------
  // Public class methods

 /**
  * Get the OraActionableWaits of a specified wait class for each
  * OraResource in an array of resources found in an Oracle Instance.
  * <p>
  * @param resources the OraResources to consider.
  * @param owc the OraWaitClass of interest, or null for any class.
  * @return a sorted array of the waits.
  */
  public static OraActionableWait[] getActionableWaits(
      OraResource [] resources, Interval interval, OraWaitClass owc,
      OrderingSpecification ordering)
  {
    // Sort the collected waits with the given ordering.
    TreeSet sorted = new TreeSet(ordering);
    // The TreeSet drops waits the ordering compares as equal, so duplicates across resources
    // appear only once.
    for (int i = 0; i < resources.length; i++)
    {
      OraActionableWait [] someOraActionableWaits =
          resources[i].getActionableWaits(interval, owc);
      sorted.addAll(Arrays.asList(someOraActionableWaits));
    }
    // Apply the limit of the ordering ourselves.
    OraActionableWait [] result =
        new OraActionableWait [ordering.isUnlimited()
                                ? sorted.size()
                                : Math.min(sorted.size(), ordering.getLimit())];
    int i = 0;
    Iterator k = sorted.iterator();
    while (i < result.length && k.hasNext())
      result[i++] = (OraActionableWait) k.next();
    return result;
  }


 /**
  * Get the OraActionableWaits of a specified wait class for each
  * resource in an Oracle Instance.
  * @param owc the OraWaitClass of interest, or null for any class.
  * @return an array of the waits.
  */
  public OraActionableWait[] getActionableWaits(Interval interval,
      OraWaitClass owc)
  {
    ArrayList result = new ArrayList();
    // Locks on the list itself so that reset, iteration and add in other methods do not
    // interleave.
    synchronized (m_actionableWaits)
    {
      // Asking for a new interval clears the stored waits first, so the result may be empty until
      // waits are added again.
      _setInterval(interval);
      Iterator i = m_actionableWaits.iterator();
      while (i.hasNext())
      {
        OraActionableWait load = (OraActionableWait) i.next();
        // A null owc accepts every wait.
        if (owc == null || owc.includes(load))
          result.add(load);
      }
    }
    return (OraActionableWait[]) result.toArray(OraActionableWait.
        _ACTIONABLEWAIT_LIST_TYPE);
  }


  //--------------------------------------------------------------------------
  // Override other useful methods of OraConcept and Object to enhance
  // functionality of comparison, sorting, sifting, and display.

 /**
  * Get the fully-qualified name of this resource for display in UI.
  * This is such things as fully-qualified DataFile name, SegmentName,
  * Tablespace etc for its UI display value.
  * @return a human-readable String value for this resource
  * or null if not available (no NamedResource aliasing).
  */
  public abstract String getFullName();


 /**
  * Get the resource number.
  * @return the resource number.
  */
  public long getNumber()
  {
    return m_number;
  }


  //--------------------------------------------------------------------------
  // Implementation of the Observable interface

 /*
  * Get the aggregated wait time for this resource.
  * @return the wait time for this resource.
  */
  public IntervalData getWaitTime(Interval interval) throws Exception
  {
    IntervalData result = null;
    // Waits are summed only when the stored interval covers the request; otherwise an empty series
    // is returned rather than null.
    if (m_interval.includes(interval))
    {
      synchronized (m_actionableWaits)
      {
        for (int i = 0; i < m_actionableWaits.size(); i++)
        {
          IntervalData wt = ((OraActionableWait)m_actionableWaits.get(i)).
              getAverageTime(interval);
          // The first wait's series becomes the starting total; each later one is added to it.
          result = (result != null ? result.add(wt) : wt);
        }
      }
    }

    if (result == null)
      result = new IntervalDataSeries(interval);

    return result;
  }


 /*
  * Get the aggregated wait frequency for this resource.
  * @return the wait frequency for this resource.
  */
  public IntervalData getWaitFrequency(Interval interval) throws Exception
  {
    IntervalData result = null;
    // Same rule as getWaitTime: outside the stored interval the result is an empty series.
    if (m_interval.includes(interval))
    {
      synchronized (m_actionableWaits)
      {
        for (int i = 0; i < m_actionableWaits.size(); i++)
        {
          IntervalData wf = ((OraActionableWait)m_actionableWaits.get(i)).
              getFrequency(interval);
          result = (result != null ? result.add(wf) : wf);
        }
      }
    }

    if (result == null)
      result = new IntervalDataSeries(interval);

    return result;
  }


  /**
   * Get a measurement to this resource as is being "measured" by the specified
   * measurable entity.
   * <p>
   * Names ending in "wait_frequency" map to the wait frequency, names ending
   * in "wait_time" to the wait time; anything else yields NaN.
   * <p>
   * @param stat the measurable entity.
   * @return the measurement.
   */
  public double getMeasurement(Measurable stat, Interval interval)
    throws Exception
  {
    double result = Double.NaN;
    synchronized (m_actionableWaits)
    {
      // Runs under the same lock so the interval reset and the sum read one consistent list; this
      // is the same thread, so the nested lock inside the getters re-enters.
      _setInterval(interval);

      String fqName = stat.getName();
      if (null != fqName)
      {
        // Only the name suffix matters, e.g. "x.wait_frequency" sums frequencies; a null name or
        // any other suffix returns NaN.
        if (fqName.endsWith("wait_frequency"))
        {
          result = getWaitFrequency(interval).getSum();
        }
        else if (fqName.endsWith("wait_time"))
        {
          result = getWaitTime(interval).getSum();
        }
      }
    }
    return result;
  }


  //--------------------------------------------------------------------------
  // Protected class methods

 /**
  * Get the resources for which an OraActionableWait
  * of a specified wait class is currently observed to be in effect.
  *
  * @param clazz a class object derived from OraResource.
  * @param interval restrict the lookup to an interval.
  * @param owc the OraWaitClass for which the OraActionableWaits were observed.
  * @return the resources waited upon for the specified OraWaitClass.
  */
  protected static OraResource[] getWaitedOnResources(
      OraInstance instance, Class clazz, Interval interval, OraWaitClass owc,
      OrderingSpecification ordering)
    throws Exception
  {
    // Sort the collected resources with the given ordering.
    TreeSet sorted = new TreeSet(ordering);

    HashSet fileNumbers    = new HashSet();
    HashSet segmentNumbers = new HashSet();
    // Only classes derived from OraResource are collected; any other class yields a zero-length
    // array, though the name lookups below still run with empty lists.
    if ((resourceClass == null
                ? (resourceClass =
                    loadClass("oracle.sysman.emo.model.OraResource"))
                : resourceClass).isAssignableFrom(clazz))
    {
      // clazz is derived from OraResource
      OraActionableWait [] someOraActionableWaits =
          OraActionable.getActionableWaits(instance, clazz, owc, interval);
      for (int i = 0; i < someOraActionableWaits.length; i++)
      {
        OraResource resource = someOraActionableWaits[i].getResource();
        if (clazz.isInstance(resource))
        {
          // Numbers are gathered only for the exact file or segment class, not subclasses, so the
          // batch name lookups below cover those two types.
          if (clazz == (fileClass == null
                      ? (fileClass =
                          loadClass("oracle.sysman.emo.model.OraFile"))
                      : fileClass))
          {
            fileNumbers.add(new Long(resource.getNumber()));
          }
          else if (clazz == (segmentClass == null
                      ? (segmentClass =
                          loadClass("oracle.sysman.emo.model.OraSegment"))
                      : segmentClass))
          {
            segmentNumbers.add(new Long(resource.getNumber()));
          }
          sorted.add(resource);
        }
      }
    }
    // Names are resolved before ordering and the filter below, since getFullName returns null for
    // resources without a name.
    OraFile.lookupFileNames(instance, interval, new ArrayList(fileNumbers));
    OraSegment.lookupObjectNames(instance, interval, new ArrayList(segmentNumbers));

    // Apply the limit of the ordering ourselves.
    int limit  = (ordering.isUnlimited()
          ? 0            // treat 0 value as 'do all'
          : ordering.getLimit());
    ArrayList top = (limit > 0 ? new ArrayList(limit) : new ArrayList());
    int i = 0;
    Iterator k = sorted.iterator();
    // A limit of 0 means no limit; resources with a null full name are skipped and do not count
    // toward the limit.
    while ((limit == 0 || i < limit) && k.hasNext())
    {
      Object o = k.next();
      // Exclude unaliased resources from the Top Resources list.
      if (((OraResource) o).getFullName() != null)
      {
        top.add(o);
        i++;
      }
    }

    // Assume that the type of the array is clazz, which should be the case
    OraResource [] result = (OraResource []) Array.newInstance(clazz, i);
    top.toArray(result);
    return result;
  }


  //--------------------------------------------------------------------------
  // Package-private Methods
  void _addActionableWait(OraActionableWait OraActionableWait, Interval interval)
  {
    synchronized (m_actionableWaits)
    {
      // Adding under a new interval discards the waits recorded for the old one before storing
      // this wait.
      _setInterval(interval);
      m_actionableWaits.add(OraActionableWait);
    }
  }

  
  //--------------------------------------------------------------------------
  // Protected Constructors

 /**
  * The OraResourceObject is not public API. It is
  * logically abstract, and used to define the model.
  * Construct an OraResourceObject.
  *
  * @param m the instance.
  */
  protected OraResource(OraTypeId typeId, OraInstance m, MetadataFacility md)
  {
    super(typeId, m, md);
  }


  //--------------------------------------------------------------------------
  // Protected Attributes

  /**
   * Resource number (used for secondary lookup).
   */
  protected long m_number = -1;

  /**
   * Time interval from which these OraActionableWaits were observed.
   */
  protected Interval m_interval = null;

 /**
  * All of the observations of wait events for the resource.
  */
  protected ArrayList m_actionableWaits = new ArrayList();


  //--------------------------------------------------------------------------
  // Private Methods

  private void _setInterval(Interval interval)
  {
    // If current interval is not the intended one,
    // then discard pending, stale results.
    if (m_interval == null || ! m_interval.equals(interval))
    {
      // Clearing on any change of interval keeps waits from different intervals from being summed
      // together.
      m_interval = interval;
      m_actionableWaits.clear();
    }
  }


  //--------------------------------------------------------------------------
  // Class methods

  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException cnfe)
    {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }


  //--------------------------------------------------------------------------
  // Private Attributes
  static Class resourceClass;
  static Class fileClass;
  static Class segmentClass;

} // class OraResource
