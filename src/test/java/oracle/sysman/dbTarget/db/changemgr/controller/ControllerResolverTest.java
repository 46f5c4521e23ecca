/*
 * Checks the change-management resolver: database/changemgr is dropped, and inside the capture and
 * compare folders every wizard step maps to a single controller per folder.
 */
package oracle.sysman.dbTarget.db.changemgr.controller;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The change-management resolver: two segments dropped, capture/compare collapsed, cmObjectList. */
public class ControllerResolverTest
{
  private static final String P = "oracle.sysman.dbTarget.db.changemgr.controller.";

  @Test
  public void captureCompareAndObjectList()
  {
    ControllerResolver r = new ControllerResolver();
    assertEquals(P + "SpecListController", r.constructClassNameFromPath("database/changemgr/specList"));
    // captureWizSource names a wizard step, not a class; the whole capture folder goes to
    // CaptureController.
    assertEquals(P + "capture.CaptureController", r.constructClassNameFromPath("database/changemgr/capture/captureWizSource"));
    assertEquals(P + "compare.CompareController", r.constructClassNameFromPath("database/changemgr/compare/compareWizLHS"));
    // cmObjectList gives CMObjectList, so the cm prefix is upper-cased as a whole rather than by
    // its first letter only.
    assertEquals(P + "CMObjectListController", r.constructClassNameFromPath("database/changemgr/cmObjectList"));
    assertEquals(P + "DiffViewerController", r.constructClassNameFromPath("database/changemgr/diffViewer"));
  }
}
