package oracle.sysman.emo.adm.schema.srctype.trigger;

/**
 * TriggerEvent is a helper class to hold for a ddl/database event
 * whether a trigger should fire when this event occurs.
 *
 */

public class TriggerEvent
{

public static final String DDL_EVENT = "DDL";

public static final String DATABASE_EVENT = "Database";

public String m_eventName;
public boolean m_fireTrigger;
public String m_eventType;

 /**
 * Constructor
 *
 */
public TriggerEvent() { }

public TriggerEvent(String eventName, boolean fireTrigger)
{
  m_eventName = eventName;
  m_fireTrigger = fireTrigger;
}

/**
 * This overloads equals rather than overriding it, so Vector lookups like contains still use
 * identity. Two null m_eventType values compare as equal.
 */
public boolean equals(TriggerEvent cola)
{
  return (cola.m_eventName.equals(this.m_eventName) &&
         (cola.m_fireTrigger == this.m_fireTrigger) &&
          (cola.m_eventType == null ? this.m_eventType == null
                                    : cola.m_eventType.equals(this.m_eventType)));
}

}
