/*
 * Controller for the archive log storage page. It names the default page and help topic, puts the
 * archive log and shared database object message bundles on each request, and builds the
 * breadcrumb trail. The message classes are looked up by name through loadClass on first use and
 * kept in static fields, so later requests reuse the cached Class objects.
 */
package oracle.sysman.db.adm.stg;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

public class ArchivelogController extends StorageObjectController
{
  // Constants
  public static final String ARCHIVELOG_CLASS
    = (ArchivelogController.archivelogClass == null
       ? (ArchivelogController.archivelogClass = loadClass
          ("oracle.sysman.emo.adm.storage.archivelog.Archivelog"))
       : ArchivelogController.archivelogClass)
    .getName();
  
  // ------------------------------------------------------------
  
  static Class archivelogClass;
  /**
   * Null until setRequestAttributes first needs the bundle; after that the loaded class is reused.
   */
  static Class archivelogMsgClass;
  static Class dbObjectMsgClass;
  
  // Protected Method
  
  protected String getDefaultPage()
  {
    return "database/storage/archivelog/pageView";
  }
  
  
  /**
   * Set attributes for locales obtained from resource bundle.
   * 
   * @param pageInfo
   *          the request specific context.
   */

  protected void setRequestAttributes(PageInfo pageInfo)
  {
    super.setRequestAttributes(pageInfo);
    
    HttpServletRequest request = pageInfo.getServletRequest();
    
    request.setAttribute
      ("ArchivelogBundle",
       new BundleDataObject
       (NLSUtil.getBundle
        ((archivelogMsgClass == null
          ? (archivelogMsgClass = loadClass
             ("oracle.sysman.db.rsc.stor.ArchivelogMsg"))
          : archivelogMsgClass)
         .getName(), request)));

    // DBObjectBundle holds only the bundle's class name as a string; uixDBObjectBundle, set next,
    // carries the bundle loaded for the request's locale.
    request.setAttribute
      ("DBObjectBundle",
       (dbObjectMsgClass == null
        ? (dbObjectMsgClass = loadClass
           ("oracle.sysman.db.rsc.DBObjectMsg"))
        : dbObjectMsgClass)
       .getName());
    
    request.setAttribute
      ("uixDBObjectBundle",
       new BundleDataObject
       (NLSUtil.getBundle
        ((dbObjectMsgClass == null
          ? (dbObjectMsgClass = loadClass
             ("oracle.sysman.db.rsc.DBObjectMsg"))
          : dbObjectMsgClass)
         .getName(), request)));
  }
  
  // ------------------------------------------------------------

  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    Vector linkVector = new Vector();

    // The call order sets the breadcrumb order: target links first, then the search result link,
    // with the archive log link last.
    DBObjectLinkFactory.addTargetLinks(pageInfo, linkVector);
    DBObjectLinkFactory.addSearchResultLink(pageInfo, linkVector);
    DBObjectLinkFactory.addArchivelogLink(pageInfo, linkVector);
    
    // The Vector is copied into an array of exactly its size, so an empty trail gives an empty
    // array, not null.
    Link[] linkArray = new Link[linkVector.size()];
    linkVector.copyInto(linkArray);
 
    return linkArray;
  }

  // ------------------------------------------------------------
  
 
  /**
   * Returns the help topic for the page.
   *
   * @param pageInfo      the request specific context.
   * @return              help topic
   */

  protected String getHelpTopic(PageInfo pageInfo)
  {
    return  "oemdba_consens_archive_logs_page";
  }
  
  // ------------------------------------------------------------

  static Class loadClass(String className)
  {
    try
      {
        return Class.forName(className);
      }
    catch (ClassNotFoundException e)
      {
        // The checked failure becomes an unchecked error, so the static field initializers and
        // setRequestAttributes need no try block. A missing class makes class initialization or
        // the request fail outright.
        throw new NoClassDefFoundError(e.getMessage());
      }
  }
}
