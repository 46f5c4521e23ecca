package oracle.sysman.emo.model;

import java.sql.Timestamp;

import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.IntervalData;
import oracle.sysman.emo.perf.metric.OrderingSpecification;

/**
* Represents an Oracle Action, identified by its service, module and name.
*/
public class OraAction extends OraActionable
{
  /**
   * Together with the module's service and name, this name forms the key returned by getKey.
   */
  protected String m_name;
  protected OraModule m_module;

    // cached Class object of OraAction
    static Class oraActionClass;
    public static OraActionableWait[] getActionWaits(OraInstance instance, OraWaitClass owc, Interval interval)
    throws Exception
    {
      // The Class object is looked up once and cached in a static field. Concurrent first calls
      // may each look it up, which yields the same Class.
      return OraActionable.getActionableWaits(instance, (oraActionClass==null?(oraActionClass=classForName("oracle.sysman.emo.model.OraAction")):oraActionClass), owc, interval);
    }
    public static OraAction[] getWaitingActions(OraInstance instance, Interval interval, OraWaitClass owc, OrderingSpecification orderingspecification)
    throws Exception
    {
      return (OraAction[]) getWaitingActionables(instance, (oraActionClass==null?(oraActionClass=classForName("oracle.sysman.emo.model.OraAction")):oraActionClass), interval, owc, orderingspecification);
    }


  /**
   * Gets the key for this Action.
   *
   */
  public String[] getKey()
  {
    // The key is three parts: service name, module name, action name. The module must be non-null.
    return new String[] { m_module.getService().getName(), m_module.getName(), m_name };
  }

  /**
   * Gets the name of this Action.
   *
   */
  public String getName()
  {
    return(m_name);
  }

  /**
   * Statistics are not available for an Action; always returns null.
   *
   */
  public IntervalData getStatistic(String statName, Interval interval)
  throws Exception
  {
    return(null);
  }

  /**
   * Gets the service which contains this Action.
   *
   */
  public OraService getService()
  {
    return(m_module.getService());
  }

  /**
   * Gets the module which contains this Action.
   *
   */
  public OraModule getModule()
  {
    return(m_module);
  }

  /**
   * Wait events at a point in time are not available for an Action; always
   * returns null.
   *
   */
  public OraActionableWait getWaitEvent(Timestamp t)
  throws Exception
  {
    return(null);
  }

  /**
   * Package-private, so actions are created only inside the model package. No type id or metadata
   * facility is passed to the superclass.
   */
  OraAction(OraInstance instance, OraModule module, String name)
  {
    super(null, instance, null);
    m_name = name;
    m_module = module;
  }

  static Class classForName(String className)
  {
    try {
    return Class.forName(className);
    } catch (ClassNotFoundException e)
    {
      // A missing class is turned into an Error, so callers need not declare
      // ClassNotFoundException.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
