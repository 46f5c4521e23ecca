/*
 * Controller for the OSM configuration page. It caches one OsmConfig admin object per session
 * under a key built from the default bean name, target and type. getBean loads the object on a
 * cache miss, sets its connection and locale, and initializes it. onEvent "apply" copies request
 * parameters into the bean and commits them, while "revert" only drops the cache entry so the next
 * getBean reloads it. setRequestAttributes publishes the bean, a message bundle and navigation
 * URLs for the page, and getHelpTopic maps the page name to a help topic.
 */
package oracle.sysman.db.adm.osm;

import java.io.IOException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.db.rsc.osm.OsmObjectMsg;
import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.osm.OsmConfig;
import oracle.sysman.emo.adm.osm.OsmUtil;

import org.apache.log4j.Category;

public class OsmConfigController extends OsmController
{
  private static Category s_log = Category.getInstance("db.adm.osm.OSMConfigController");

  public OsmConfigController()
  {
  }

  /**
   * Besides naming the request attribute, this string is the prefix of the cache key.
   */
  protected String getDefaultBeanName()
  {
    return "osmConfigBean";
  }

  /**
   * The key must be built exactly as in getBean, including the "defaultTarget"/"defaultType"
   * substitution, or the removal misses. For example, a request with no parameters removes
   * "osmConfigBeandefaultTargetdefaultType".
   */
  protected void resetBean(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();

    String targetName = request.getParameter("target");
    if (targetName == null)
    {
      targetName = "defaultTarget";
    }

    String targetType = request.getParameter("type");
    if (targetType == null)
    {
      targetType = "defaultType";
    }

    HttpSession session = request.getSession(true);

    CacheManager cs = (CacheManager)ServiceUtil.
		      getService(info.getServletContext(),
	      "oracle.sysman.emSDK.svc.cache.CacheManager");
    cs.removeCachedObject(session, new StringBuffer().append(getDefaultBeanName()).append(targetName).
			append(targetType).
			toString());

  }

  protected Object getBean(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();

    String targetName = request.getParameter("target");
    if (targetName == null)
    {
      targetName = "defaultTarget";
    }

    String targetType = request.getParameter("type");
    if (targetType == null)
    {
      targetType = "defaultType";
    }

    HttpSession session = request.getSession(true);

    CacheManager cs =  (CacheManager)ServiceUtil.
		      getService(info.getServletContext(),
	      "oracle.sysman.emSDK.svc.cache.CacheManager");
    // The key is the bean name, target and type concatenated with no separator. For example,
    // target "t1" and type "tp" give "osmConfigBeant1tp".
    AdminObject bean = (AdminObject) cs.getCachedObject(session, (new StringBuffer()).append(getDefaultBeanName()).append(targetName).append(targetType).toString());
    if (bean == null)
    {
      try
      {
        AdminObjectContext ac = new AdminObjectContext();

        //don't need to instantiate it, just try to get the existing one
        bean = AdminObjectFactory.getExistingObject(OsmConfig.class.getName(),
            "config", ac, false);
	// Only a DBObject gets a connection, a locale and initialization. Both are set before
	// initialize() is called.
	if(bean instanceof DBObject)
	{
          DBObject dbObj = (DBObject)bean;
	  dbObj.setEMConnection(getOSMConnection( info ) );
          dbObj.setLocale(NLSUtil.getClientLocale( request ) );
	  dbObj.initialize();
	}
      }
      catch (Exception e)
      {
        s_log.error("error getting bean", e);
      }
      if (bean != null)
      {
        // The object is cached under the same key, so later getBean calls in the session find it
        // through getCachedObject until resetBean removes it.
        cs.setCachedObject(session, (new StringBuffer()).append(getDefaultBeanName()).append(targetName).append(targetType).toString(), bean, Long.MAX_VALUE);
      }
    }
    return bean;
  }

  /**
   * Always forwards to the configuration page. Apply runs only when a bean could be loaded; with
   * no bean, apply falls through and does nothing.
   */
  protected String onEvent(String eventName, PageInfo info) throws ServletException, IOException
  {
    String fwdPage = "/database/osm/osmConfig";
    Hashtable errors = new Hashtable();
    // The bean may be null if loading failed; apply is then skipped.
    DBObject serviceBean = (DBObject) (getBean(info));
    HttpServletRequest request = info.getServletRequest();
    if (eventName.equals("apply") && serviceBean != null)
    {
      // This bundle supplies the dialog titles and the RESTORED_ORIGINAL text that the exception
      // message is compared against.
      ResourceBundle rsc = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
      try
      {
        // Fields that cannot be applied are collected in errors rather than thrown; they are
        // shown and nothing is committed.
        BeanUtils.setPropertiesFromRequest(serviceBean, request, errors);
        if (!errors.isEmpty())
        {
          request.setAttribute(JspConstants.ATTR_ERRORS, errors);
          return fwdPage;
        }

        //if no exception thrown, then it is successful
        serviceBean.commit();
        // On success, the title comes from the DBObjectMsg bundle and the text from the OSM
        // bundle, published as "info".
        Hashtable iHashTable = new Hashtable();
        iHashTable.put(JspConstants.ATTR_ERR_TITLE, rsc.getString("UPDATE_MESSAGE"));
        iHashTable.put(JspConstants.ATTR_ERR_TEXT, NLSUtil.getBundle(OsmObjectMsg.class.getName(), request).getString("APPLY_SUCCESSFUL"));
        request.setAttribute("info", iHashTable);
      }
      catch (AdminObjectException aole)
      {
        String errorString = aole.getMessage();
        // A message that, once trimmed, equals the localized RESTORED_ORIGINAL text is shown as
        // info with no title. Any other message is shown as an error titled SQL_ERROR. The match
        // depends on the request's locale.
        if ((errorString != null) && (errorString.trim().equals(rsc.getString("RESTORED_ORIGINAL"))))
        {
          errors.put(JspConstants.ATTR_ERR_TEXT, errorString);
          request.setAttribute("info", errors);
        }
        else
        {
          errors.put(JspConstants.ATTR_ERR_TITLE, rsc.getString("SQL_ERROR"));
          errors.put(JspConstants.ATTR_ERR_TEXT, errorString);
          request.setAttribute(JspConstants.ATTR_ERRORS, errors);
        }
      }
    }
    else if (eventName.equals("revert"))
    {
      // Revert only removes the cache entry. The fresh load happens at the next getBean call, such
      // as the one in setRequestAttributes.
      resetBean(info);
    }
    return fwdPage;
  }

  protected String getPageHeader(PageInfo info)
  {
    OsmConfig theBean = (OsmConfig) (getBean(info));
    // Without a bean there is no header.
    if (theBean == null)
    {
      return null;
    }
    return (theBean).getHeader();
  }

  protected void setRequestAttributes(PageInfo info)
  {
    // The superclass attributes are set first. If no bean can be loaded, the method returns with
    // only those attributes.
    super.setRequestAttributes(info);
    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession();
    OsmConfig serviceBean = (OsmConfig) getBean(info);
    if (serviceBean == null)
    {
      return;
    }
    // The current PageInfo is given to the bean on every request, because the cached bean outlives
    // individual requests.
    serviceBean.setPageInfo(info);

    request.setAttribute(getDefaultBeanName(), serviceBean);

    ResourceBundle rsc = NLSUtil.getBundle(DBMsg.class.getName(), request);
    BundleDataObject bdo = new BundleDataObject(rsc);
    request.setAttribute("DBMsgBundle", bdo);

    // Only the sitemap URL adds event=doLoad; the others pass null extra parameters. All of them
    // are built by OsmUtil.getURL from the page properties.
    Hashtable params = new Hashtable();
    params.put("event", "doLoad");
    request.setAttribute("sitemapDest",
                         OsmUtil.getURL(new StringBuffer().append(request.getContextPath()).
                                            append("/console/database/osm/osmSitemap").toString(), info.getProperties(), params));
    request.setAttribute("healthDest",
                         OsmUtil.getURL(new StringBuffer().append(request.getContextPath()).
                                            append("/console/database/osm/osmHealth").toString(), info.getProperties(), null));
    request.setAttribute("adminDest",
                         OsmUtil.getURL(new StringBuffer().append(request.getContextPath()).
                                            append("/console/database/osm/osmAdmin").toString(), info.getProperties(), null));
    request.setAttribute("defaultURL",
                         OsmUtil.getURL(new StringBuffer().append(request.getContextPath()).
                                            append("/console/database/osm/osmConfig").toString(), info.getProperties(), null));

  }

  /**
   * Target links are added only in enterprise mode. Otherwise the result is an empty array rather
   * than null.
   */
  public oracle.sysman.emSDK.nav.Link[] getNavigatorPath(PageInfo info)
  {
    Vector links = new Vector();
    if (EMServletUtil.isEnterpriseMode(info.getServletContext()))
    {
      OsmLinkFactory.addTargetLinks(info, links, true);
    }
    oracle.sysman.emSDK.nav.Link ret[] = new oracle.sysman.emSDK.nav.Link[links.size()];
    links.copyInto(ret);
    return ret;
  }
  /**
   * The pageName parameter takes precedence over the file name. A page other than osmAdmin or
   * osmConfig, or no name at all, yields null.
   */
  protected String getHelpTopic(PageInfo pageInfo)
  {
    String helptopic = null;
    HttpServletRequest request = pageInfo.getServletRequest();

    //get page name
    String pagename = request.getParameter("pageName");
    if (pagename == null) {
      pagename = pageInfo.getFileName();
    }

    if (pagename == null) {
      return null;
    }
    if (pagename.equals("/database/osm/osmAdmin")) {
      // "ASM Administration"

      helptopic =
          "oemdba_consens_automated_storage_management_administration_page";
    }
    else if (pagename.equals("/database/osm/osmConfig")) {
      //"ASM configuration"
      helptopic =
          "oemdba_consens_automated_storage_management_configuration_page";
    }

    return helptopic;
  }

}
