/*
 * A node container that carries the tablespace's extents, in display order, for TSLayout to read.
 */
package oracle.sysman.emo.adm.storage.tablespace.tblviewer;

import oracle.viz.iview.ds.NodeContainer;

public class TSNodeContainer extends NodeContainer {

  private boolean debug = false;

  private void log(boolean doit, String msg) {
    if(doit) {
      System.out.print("TSNodeC: ");
      System.out.println(msg);
    }
  }

  protected TSNodeContainer() {
    log(debug, "TSNodeContainer()");
  }

  /**
   * TSLayout reads extents.length directly, so this must be set before layout runs.
   */
  protected ExtentEntry[] extents = null;

  public ExtentEntry[] getExtents() {
    return extents;
  }

  protected void setExtents(ExtentEntry[] extents) {
    this.extents = extents;
  }
}
