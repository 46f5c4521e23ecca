// Stand-in for the console framework's data source of the page header's navigation (breadcrumbs) (host not available).
package oracle.sysman.emSDK.nav;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

/**
 * Navigation data of the page header. "breadCrumbs" is the list of crumbs (text, destination),
 * starting with the console's home at the context root; "loginURL" and "contextRoot" give the
 * values it was built from.
 */
public class NavData
{
  private NavData()
  {
  }

  public static DataObject getBreadCrumbs(RenderingContext rc, String ctxRoot, String loginURL)
  {
    final String root = (ctxRoot == null) ? "/" : ctxRoot;
    final String login = loginURL;
    final String[][] crumbs = { { "Home", root } };
    final DataObjectList list = new DataObjectList()
    {
      public int getLength() { return crumbs.length; }

      public DataObject getItem(final int index)
      {
        return new DataObject()
        {
          public Object selectValue(RenderingContext ctx, Object key)
          {
            if ("text".equals(key))
              return crumbs[index][0];
            if ("destination".equals(key))
              return crumbs[index][1];
            return null;
          }
        };
      }
    };
    return new DataObject()
    {
      public Object selectValue(RenderingContext ctx, Object key)
      {
        if ("breadCrumbs".equals(key))
          return list;
        if ("loginURL".equals(key))
          return login;
        if ("contextRoot".equals(key))
          return root;
        return null;
      }
    };
  }
}
