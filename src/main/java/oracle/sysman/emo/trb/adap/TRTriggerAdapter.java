package oracle.sysman.emo.trb.adap;

import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.schema.srctype.trigger.Trigger;

/**
 *  This class is the Trigger specific subclass of TRSourceObjectAdapter wrapping the EMO implementation objects.
 */
public class TRTriggerAdapter extends TRSourceObjectAdapter
{
  
  protected DBObject getNewEmoObj()
  {
    return new Trigger();
  }
  /*
   * The EMO implementation object.
   */
  private Trigger getTriggerImpl()
  {
    return (Trigger)getEmoObj();
  }

  /*
   * EMO implementation call
   */
  public void setOnTable(String str) throws TRDBObjectException
  {
    // Setting the table sets the trigger's on-object, so the name need not be a table.
    getTriggerImpl().setOnObject(str);
  }

  /*
   * EMO implementation call
   */
  public String getOnSchema() throws TRDBObjectException
  {
    return getTriggerImpl().getOnSchema();
  }

  /*
   * EMO implementation call
   */
  public String getOnTable() throws TRDBObjectException
  {
    return getTriggerImpl().getOnObject();
  }

  /*
   * EMO implementation call
   */
  public boolean getEnabled() throws TRDBObjectException
  {
    // This reports the enabled state read from the Trigger object.
    return getTriggerImpl().isEnable();
  }
}
