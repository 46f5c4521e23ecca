package oracle.sysman.db.adm.inst.rsrcmgr;

import oracle.sysman.db.adm.DBController;

/**
 * Common base of the resource manager controllers whose pages edit a
 * resource manager object through the admin object framework (resource
 * plans and consumer groups): create, edit, view, delete, show SQL, apply
 * and revert come from DBController; the subclasses add their tabs, beans
 * and pages.
 */
public abstract class RsrcmgrController extends DBController
{
  /** The url when it is a path on this server, else null. */
  protected static String getLocalURL(String url)
  {
    // Only a path with exactly one leading slash is kept: "//host/x" would name another host, and
    // a backslash is rejected because browsers may read it as a slash.
    if (null == url || !url.startsWith("/") || url.startsWith("//") || url.indexOf('\\') >= 0)
      return null;
    return url;
  }
}
