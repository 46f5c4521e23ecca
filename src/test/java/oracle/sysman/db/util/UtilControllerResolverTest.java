/*
 * Checks the utility resolver through reflection, because its constructClassNameFromPath cannot be
 * reached from here. The database segment is dropped, the folders stay as packages, and the last
 * segment has only its first letter raised.
 */
package oracle.sysman.db.util;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;

import org.junit.Test;

/** UtilControllerResolver: database/<folders>/<x> gives db.util.<folders>.<X>Controller. */
public class UtilControllerResolverTest
{
  private static final String P = "oracle.sysman.db.util.";

  @Test
  public void foldersBecomePackagesLastSegmentTheController() throws Exception
  {
    Method m = UtilControllerResolver.class.getDeclaredMethod("constructClassNameFromPath", new Class[] { String.class });
    m.setAccessible(true);
    UtilControllerResolver r = new UtilControllerResolver();
    assertEquals(P + "data.ExportController", m.invoke(r, new Object[] { "database/data/export" }));
    // tTS becomes TTS and dBClone becomes DBClone, because only the first letter is upper-cased
    // and the rest keeps its case.
    assertEquals(P + "data.TTSController", m.invoke(r, new Object[] { "database/data/tTS" }));
    assertEquals(P + "dbclone.DBCloneController", m.invoke(r, new Object[] { "/database/dbclone/dBClone" }));
    assertEquals(P + "stgAdv.SegFindingsController", m.invoke(r, new Object[] { "database/stgAdv/segFindings" }));
  }
}
