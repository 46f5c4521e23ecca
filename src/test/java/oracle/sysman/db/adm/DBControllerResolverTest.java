/*
 * Checks how the database resolvers turn a request path into a fully qualified controller class
 * name, and how the base resolver hands out controller instances. The first two tests call
 * constructClassNameFromPath on a plain resolver and on an em2go resolver, and compare only
 * strings. The third test reaches the private getController by reflection and loads a real
 * controller. It checks that a second resolver returns the same object, and that an unknown page
 * ends in a ServletException.
 */
package oracle.sysman.db.adm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.servlet.ServletException;

import oracle.sysman.db.adm.stg.TablespaceController;

/**
 * The database resolvers' class names for the paths of JOBS.md: the first segment dropped, the
 * folder renames, the em2go sub-package and suffix, the group case, and one cached instance.
 */
public class DBControllerResolverTest
{
  /**
   * Prefix that every expected name starts with, except the group case, which lives under db.grp.
   */
  private static final String P = "oracle.sysman.db.adm.";

  @org.junit.Test
  public void dbResolverRenamesFoldersAndNamesTheLastSegment()
  {
    DBControllerResolver r = new DBControllerResolver();
    // The first segment, database, is dropped; with no folder left, login becomes LoginController
    // directly under the prefix.
    assertEquals(P + "LoginController", r.constructClassNameFromPath("database/login"));
    // A leading slash is accepted and gives the same kind of name as a path without one.
    assertEquals(P + "DatabaseObjectsSearchController", r.constructClassNameFromPath("/database/databaseObjectsSearch"));
    assertEquals(P + "inst.TopSessionsController", r.constructClassNameFromPath("database/instance/topSessions"));
    assertEquals(P + "schm.TableController", r.constructClassNameFromPath("database/schema/table"));
    assertEquals(P + "sec.UserController", r.constructClassNameFromPath("database/security/user"));
    // The showdep folder becomes the dep package, and only the first letter of the last segment is
    // raised, giving Showdep.
    assertEquals(P + "dep.ShowdepController", r.constructClassNameFromPath("database/showdep/showdep"));
    assertEquals(P + "stg.TablespaceController", r.constructClassNameFromPath("database/storage/tablespace"));
    // Nested folders are renamed one by one: schema to schm, then editor to edit.
    assertEquals(P + "schm.edit.TableController", r.constructClassNameFromPath("database/schema/editor/table"));
    assertEquals(P + "olap.CubeController", r.constructClassNameFromPath("database/olap/cube"));
  }

  @org.junit.Test
  public void em2goResolverUsesSubPackageSuffixAndGroupCase()
  {
    DBControllerResolver r = new Em2goDBControllerResolver();
    // The em2go segment leaves the folder path, comes back as a sub-package after the renamed
    // folders, and is appended to the class name as a suffix.
    assertEquals(P + "em2go.LoginControllerEm2go", r.constructClassNameFromPath("database/em2go/login"));
    assertEquals(P + "inst.em2go.SitemapControllerEm2go", r.constructClassNameFromPath("database/em2go/instance/sitemap"));
    assertEquals(P + "stg.em2go.TablespaceControllerEm2go", r.constructClassNameFromPath("database/em2go/storage/tablespace"));
    assertEquals(P + "sec.em2go.UserControllerEm2go", r.constructClassNameFromPath("database/em2go/security/user"));
    // A bare group page leaves the adm package altogether and names DBGrpControllerEm2go under
    // db.grp.em2go.
    assertEquals("oracle.sysman.db.grp.em2go.DBGrpControllerEm2go", r.constructClassNameFromPath("database/em2go/group"));
  }

  @org.junit.Test
  public void oneCachedControllerPerPathAndNoneForAnUnknownPath() throws Exception
  {
    DBControllerResolver r = new DBControllerResolver();
    // getController is private, so it is called by reflection, and anything it throws arrives
    // wrapped in InvocationTargetException.
    Method get = DBControllerResolver.class.getDeclaredMethod("getController", new Class[] { String.class });
    get.setAccessible(true);
    Object first = get.invoke(r, new Object[] { "database/storage/tablespace" });
    assertTrue(first instanceof TablespaceController);
    // A new resolver returns the very same instance, so the cache is not held per resolver object.
    assertSame(first, get.invoke(new DBControllerResolver(), new Object[] { "database/storage/tablespace" }));
    try
    {
      // A path with no matching controller must throw rather than return null.
      get.invoke(r, new Object[] { "database/storage/noSuchPage" });
      fail("no controller for an unknown path");
    }
    catch (InvocationTargetException e)
    {
      assertTrue(e.getCause() instanceof ServletException);
      // The message is passed as the assertion text, so a failure shows what was actually thrown.
      assertTrue(e.getCause().getMessage(), e.getCause().getMessage().startsWith("Invalid URL"));
    }
  }
}
