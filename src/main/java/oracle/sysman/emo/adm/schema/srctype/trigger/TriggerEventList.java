package oracle.sysman.emo.adm.schema.srctype.trigger;

import java.util.Vector;

/**
 * TriggerEventList is a helper class to hold a list of ddl/database
 * events and whether a trigger should fire when those events occur.
 *
 */

public class TriggerEventList extends Vector implements java.lang.Cloneable
{


 /**
 * Constructor
 *
 */



public TriggerEventList()
{
}

/**
 *
 * Add a new triggerEvent to the list
 *
 */
public void addColumn(TriggerEvent trigEvent)
{
  addElement(trigEvent);
}

/**
 *
 * Add a new triggerEvent to the list
 *
 */
public void addColumn(String eventName, boolean fireTrigger)
{
  TriggerEvent trigEvent = new TriggerEvent(eventName, fireTrigger);
  addElement(trigEvent);
} //addColumn

/**
 *
 * Remove all events
 *
 */

public void removeAllColumns()
{
  removeAllElements();
} //removeAllColumns

/**
 * Get an EventList whose contents are identical to this one.
 * */

 public Object clone()
 {
    TriggerEvent trigEvent;
    short i;
    TriggerEventList retval = new TriggerEventList();

    for(i=0; i<this.size(); i++) {
      trigEvent = (TriggerEvent) elementAt(i);
      retval.addColumn(trigEvent.m_eventName, trigEvent.m_fireTrigger);
      ((TriggerEvent) retval.lastElement()).m_eventType = trigEvent.m_eventType;
    }

    return retval;
  }

}
