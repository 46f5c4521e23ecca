package oracle.sysman.emo.model;

import java.sql.Timestamp;

import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.IntervalData;
import oracle.sysman.emo.perf.metric.OrderingSpecification;

// TODO : JavaDoc
public class OraClient extends OraActionable
{
  protected String  m_name;

  public static OraActionableWait[] getClientWaits(OraInstance instance, OraWaitClass waitClass, Interval interval) throws Exception
  {
    // The class object is resolved lazily and cached in a static; concurrent first calls may each
    // resolve it, which yields the same Class.
    return (getActionableWaits(instance, (oraClientClass == null ? (oraClientClass = classForName("oracle.sysman.emo.model.OraClient")) : oraClientClass), waitClass, interval));
  }

  /**
   * Returns the waiting client processes in the specific
   * interval, sorted by the specified waitOrdering specification.
   *
   * @param  instance       instance from which waiting client processes
   * in the specific interval that should be returned.
   * @param  interval       an <code>Interval</code> that represents the time span
   * for which waiting client processes are returned.
   * @param  waitClass      a wait class that specifies a categorized domain of wait events
   * of which the returned <code>OraClient</code>s should have be blocked.
   * @param  waitOrdering   an <code>OrderSpecification</code> that specifies the ordering
   * that the returned <code>OraClient</code>s should be sorted with respect to.
   *
   * @return waiting <code>OraClient</code>s sorted by the specified ordering.
   *
   * @throws Exception in case there is a problem with the back end.
   */
  public static OraClient[] getWaitingClients(OraInstance instance, Interval interval, OraWaitClass waitClass, OrderingSpecification waitOrdering) throws Exception
  {
    // The cast requires getWaitingActionables to return an array whose runtime type is
    // OraClient[].
    return ((OraClient[])getWaitingActionables(instance, (oraClientClass == null ? (oraClientClass = classForName("oracle.sysman.emo.model.OraClient")) : oraClientClass), interval, waitClass, waitOrdering));
  }

  /**
   * @see oracle.sysman.emo.model.OraConcept#getKey()
   */
  public String[] getKey()
  {
    // The key is the name alone, so two clients with equal names compare as equal.
    return (new String[] {m_name});
  }

  /**
   * Returns client idenifying name.
   *
   * @return client identifying name.
   */
  public String getName()
  {
    return m_name;
  }

  /**
   * @see oracle.sysman.emo.model.OraActionable#getStatistic(String, Interval)
   */
  public IntervalData getStatistic(String statName, Interval interval) throws Exception
  {
    // TODO : not implemented
    return null;
  }

  /**
   * Returns the <code>OraActionableWait</code> object that stands for the wait event
   * that the cited client was blocked by at the specified instant.
   *
   * Not implemented; always returns <code>null</code>.
   *
   * @param timestamp a <code>Timestamp</code> that specifies the instant
   * for which the wait event is requested.
   *
   * @return <code>null</code>.
   *
   * @throws Exception in case there is a problem with the back end.
   */
  public OraActionableWait getWaitEvent(Timestamp timestamp) throws Exception
  {
    // TODO : not implemented
    return null;
  }

  OraClient(OraInstance instance, String name)
  {
    // A client has no type id or metadata facility.
    super(null, instance, null);
    m_name = name;
  }

  // Static
  static Class  classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException cnfe)
    {
      // Converted to an Error so callers need not handle a checked exception for a class name
      // fixed in code.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
  static Class  oraClientClass;
}
