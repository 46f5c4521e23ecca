/*
 * Hashtable of connections keyed by target name. addTarget names the key for the next
 * single-argument addConnection, which then clears it, so a connection added with no pending
 * target is dropped.
 */
package oracle.sysman.db.dg.util;

import java.util.Hashtable;

import oracle.sysman.util.jdbc.EMConnection;

public class DGConnectionMgr extends Hashtable
{

  private String nextTarget;

  public DGConnectionMgr()
  {
  }

  public void addTarget(String target)
  {
    nextTarget = target;
  }

  public void addConnection(EMConnection conn)
  {
    if (nextTarget != null)
      this.put(nextTarget, conn);

    // reset the nextTarget
    nextTarget = null;
  }

  public void addConnection(String target, EMConnection conn)
  {
    this.put(target, conn);
  }

  public EMConnection getConnection(String target)
  {
    return (EMConnection)this.get(target);
  }

}
