package oracle.sysman.emo.model;

import java.sql.Timestamp;

import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.IntervalData;
import oracle.sysman.emo.perf.metric.OrderingSpecification;

/**
 * An application program module executing in an Oracle Instance.
 * <p>
 */
public class OraModule
  extends OraActionable
{

  //--------------------------------------------------------------------------
  // Public class methods

 /**
  * Get the actionable waits of a specified wait class for all
  * OraModules in the specified instance. This is a convenience method
  * which is equivalent to calling
  * OraActionable.getActionableWaits(instance,
  * oracle.sysman.emo.model.OraModule.class, owc, interval)
  * found in an Oracle Instance.
  * @param instance the Oracle database instance.
  * @param owc the wait class restricting the set of waits returned.
  * @param interval over which historical data requested
  * @return an array of the wait events.
  */
  public static OraActionableWait[] getModuleWaits(OraInstance instance,
      OraWaitClass owc, Interval interval)
    throws Exception
  {
    // Loads the class on first use and stores it in moduleClass; concurrent first calls may each
    // load it, which yields the same Class.
    return OraActionable.getActionableWaits(instance,
        (moduleClass == null
            ? (moduleClass = loadClass("oracle.sysman.emo.model.OraModule"))
            : moduleClass), owc, interval);
  }


 /*
  * Get the modules that are waiting as reported by OraActionableWait observations.
  * <p>
  * @param instance the Oracle Instance.
  * @return an array of modules.
  */
  public static OraModule[] getWaitingModules(OraInstance instance,
      Interval interval, OraWaitClass owc,
      OrderingSpecification orderSpec) throws Exception
  {
    // The cast holds only if the returned array was created with OraModule as its component type.
    return (OraModule[]) OraActionable.getWaitingActionables(instance,
        (moduleClass == null
            ? (moduleClass = loadClass("oracle.sysman.emo.model.OraModule"))
            : moduleClass), interval, owc, orderSpec);
  }


  //--------------------------------------------------------------------------
  // Implementation of the OraConcept interface

  public String [] getKey()
  {
    // Module name is relative to the service name
    String [] key = {m_service.getName(), m_name};
    return key;
  }


  //--------------------------------------------------------------------------
  // Public Methods

  /**
   * Get the module name.
   * <p>
   * @return the module name.
   */
  public String getName()
  {
    return m_name;
  }

  public OraService getService()
  {
    return m_service;
  }


  //--------------------------------------------------------------------------
  // Implementation of the OraActionable interface

  /**
   * Get the actions of this module.
   * <p>
   * @return the actions related to this module.
   */
  public OraAction[] getActions(Timestamp timestamp)
  {
    // Always an empty array, whatever the timestamp.
    return new OraAction [ 0 ];
  }


  public IntervalData getStatistic(String statisticName, Interval interval)
      throws Exception
  {
    // Always null for any statistic name; callers must handle null.
    return null;
  }


  /**
   * Get the OraActionableWait of this module.
   * @return always null.
   */
    public OraActionableWait getWaitEvent(Timestamp timestamp)
      throws Exception
  {
    return null;
  }


  //--------------------------------------------------------------------------
  // Package-private Methods

  /*
   * Construct a new OraModule
   * @param m the instance to which this module belongs.
   * @param service the service that the module ran under.
   * @param name the module name.
   */
  OraModule(OraInstance m, OraService service, String name)
  {
    // The first and third superclass arguments are passed as null; a module is identified by name
    // and service instead.
    super(null, m, null);
    m_name    = name;
    m_service = service;
  }


  //--------------------------------------------------------------------------
  // Protected Fields

  /**
   * The module name for this application.
   */
  protected String m_name;

 /**
  * Every OraModule is associated with exactly one service.
  */
  protected OraService m_service;


  //--------------------------------------------------------------------------
  // Class methods

  static Class loadClass(String name)
  {
    try
    {
      // Turns a missing class into NoClassDefFoundError, an unchecked error, so callers need not
      // declare ClassNotFoundException.
      return Class.forName(name);
    }
    catch (ClassNotFoundException cnfe)
    {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }


  //--------------------------------------------------------------------------
  // Private Attributes

 /**
  * A place to hang onto the Class for oracle.sysman.emo.model.OraModule.
  */
  static Class moduleClass;

}  // class OraModule
