package oracle.sysman.emo.adm.schema.srctype.trigger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * A copy of an event list is identical to it: each event keeps its name, fire flag and event type.
 */
public class TriggerEventListTest
{
  @Test
  public void cloneKeepsTheEventType()
  {
    TriggerEventList list = new TriggerEventList();
    TriggerEvent event = new TriggerEvent("LOGON", true);
    event.m_eventType = TriggerEvent.DATABASE_EVENT;
    list.addColumn(event);

    TriggerEventList copy = (TriggerEventList) list.clone();
    assertEquals(1, copy.size());
    assertTrue(((TriggerEvent) copy.elementAt(0)).equals(event));
    assertEquals(TriggerEvent.DATABASE_EVENT, ((TriggerEvent) copy.elementAt(0)).m_eventType);
  }
}
