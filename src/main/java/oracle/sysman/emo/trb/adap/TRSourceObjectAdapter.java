/*
 * Abstract, empty adapter base for source objects that adds nothing to TRDBObjAdapter.
 */
package oracle.sysman.emo.trb.adap;

public abstract class TRSourceObjectAdapter
  extends TRDBObjAdapter
{
  public TRSourceObjectAdapter()
  {
  }
}
