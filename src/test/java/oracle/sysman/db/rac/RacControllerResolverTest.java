/*
 * Checks the RAC resolver's path rule through reflection, because constructClassNameFromPath
 * cannot be reached from this test. Folders under rac stay as packages without being renamed.
 */
package oracle.sysman.db.rac;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;

import org.junit.Test;

/** RacControllerResolver: rac/<folders>/<x> gives db.rac.<folders>.<X>Controller. */
public class RacControllerResolverTest
{
  private static final String P = "oracle.sysman.db.rac.";

  @Test
  public void racPathsKeepClusterAndConfFolders() throws Exception
  {
    Method m = RacControllerResolver.class.getDeclaredMethod("constructClassNameFromPath", new Class[] { String.class });
    m.setAccessible(true);
    RacControllerResolver r = new RacControllerResolver();
    assertEquals(P + "RacSitemapController", m.invoke(r, new Object[] { "rac/racSitemap" }));
    assertEquals(P + "cluster.RacClusterSitemapController", m.invoke(r, new Object[] { "rac/cluster/racClusterSitemap" }));
    // A leading slash is tolerated, and the conf folder keeps its name as the package.
    assertEquals(P + "conf.RacTargetDeleteController", m.invoke(r, new Object[] { "/rac/conf/racTargetDelete" }));
  }
}
