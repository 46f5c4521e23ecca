/*
 * Abstract base for change-management controllers. Subclasses supply the default page, event
 * handling, the bean and its name. This class forms the compartment key, sends users back to a
 * referer after login, works out a cancel URL, and wraps the session cache service. The cache
 * helpers look up the CacheManager on each call. The info helpers share one private key, so info
 * saved by one request can be read or removed by a later request in the same session.
 */
package oracle.sysman.dbTarget.db.changemgr.controller;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.RootController;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMLinkUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMUIUtils;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;

public abstract class CMBaseController extends DBController {
    public static final String CM_CACHED_JOBNAME_KEY = "oracle.sysman.dbTarget.db.changemgr.controller.JOBNAME";

    private static final String CM_CACHED_INFO_KEY = "oracle.sysman.dbTarget.db.changemgr.controller.INFO";

    protected String getNewPage(final PageInfo pi) {
        return getDefaultPage(pi);
    }

    /**
     * The subclass key goes before "@@" and the parent key after it. Because getCMCompartmentKey
     * returns null by default, StringBuffer appends "null", giving a key like "null@@<parent
     * key>".
     */
    protected String getCompartmentKey(final PageInfo pi) {
        StringBuffer cKey = new StringBuffer();
        cKey.append(getCMCompartmentKey(pi));
        cKey.append("@@");
        cKey.append(super.getCompartmentKey(pi));
        return cKey.toString();
    }

    protected String getCMCompartmentKey(final PageInfo pi) {
        return null;
    }

    protected String handleGoto(final PageInfo pi) throws ServletException, IOException {
        return super.handleGoto(pi);
    }

    /**
     * A non-null forward from the parent means the user is not logged in. In that case a non-blank
     * referer URL becomes the post-login redirect. When the user is logged in, any leftover page
     * forward is cleared, so it does not take effect again.
     */
    protected PageForward redirectIfNotLoggedIn(final PageInfo pi) throws ServletException, IOException {
        PageForward pf = super.redirectIfNotLoggedIn(pi);
        if (pf != null) {
            final String url = getCMRefererUrl(pi.getServletRequest());
            if ((url != null) && !url.trim().equals("")) {
                setPostLoginRedirect(pi, url);
            }
        } else if (getPageForward(pi) != null) {
            setPageForward(pi, null);
        }
        return pf;
    }

    protected String getCMRefererUrl(final HttpServletRequest req) {
        return null;
    }

    /**
     * Tries sources in order and stops at the first non-empty one: the "cancelURL" request
     * parameter, then the cached "cancelURL" object, then a derived URL. With a specType, the
     * instance spec list is used only when cmCtxType is "instance" and both target and type are
     * non-empty; otherwise the central spec list is used.
     */
    protected String getDefaultCancelURL(final PageInfo pi)
      {
        final HttpServletRequest req = pi.getServletRequest();
        
        String cancelURL = CMUIUtils.getParameterValue(req, "cancelURL");
        if ((cancelURL == null) || cancelURL.equals(""))
        {
          cancelURL = (String) getCachedObject(pi, "cancelURL");
        }
        if ((cancelURL == null) || cancelURL.equals(""))
        {
          final ServletContext sc = pi.getServletContext();
          final String specType = CMUIUtils.getParameterValue(req, "specType");

         	if ((specType != null) && !specType.equals(""))
        	{
        	String ctxType = CMUIUtils.getParameterValue(req, "cmCtxType");
            String targetName = CMUIUtils.getParameterValue(req, "target");
            String targetType = CMUIUtils.getParameterValue(req, "type");

            
            if ("instance".equals(ctxType) && (targetName != null) && (targetType != null)
                    && (!targetName.equals("")) && (!targetType.equals(""))) {
            
              cancelURL = CMLinkUtils.getSpecListURL(sc,
                      targetName, targetType, ctxType, specType, "refreshSpec");
            }
          
          // fall back to the central spec list
          if ((cancelURL == null) || cancelURL.equals(""))
          {
            cancelURL = CMLinkUtils.getSpecListURL(pi.getServletContext(),null,null, "central", specType, "refreshSpec");
          }
        }
        else
        {
            // Without a specType, the cancel URL falls back to the console targets page, for
            // example "<console path>/targets$ctxType=Databases".
            final StringBuffer sb = new StringBuffer();
            sb.append(EMServletUtil.getConsoleServletPath(sc));
            sb.append("/");
            sb.append("targets");
            sb.append("$");
            sb.append("ctxType");
            sb.append("=");
            sb.append("Databases");
            cancelURL = sb.toString();
          }
        }
        return cancelURL;
       }
    

    protected String getHelpTopic(final PageInfo pi) {
        return null;
    }

    protected Object getHelpKey(final PageInfo pi) {
        return null;
    }

    public Link[] getNavigatorPath(final PageInfo pi) {
        return null;
    }

    protected abstract String getDefaultPage(final PageInfo pi);

    protected abstract String onEvent(String event, PageInfo pi) throws ServletException, IOException;

    /**
     * Drops the bean cached under the subclass bean name, so the next getBean starts fresh.
     */
    protected void resetBean(final PageInfo pi) {
        removeCachedObject(pi, getDefaultCMBeanName());
    }

    /**
     * The bean is exposed to the page only when both the bean and its name are non-null.
     */
    protected void setRequestAttributes(final PageInfo pi) {
        final HttpServletRequest req = pi.getServletRequest();
        final Object bean = getBean(pi);
        final String beanName = getDefaultCMBeanName();
        if ((bean != null) && (beanName != null)) {
            req.setAttribute(beanName, bean);
        }
    }

    protected abstract Object getBean(final PageInfo pi);

    protected abstract String getDefaultCMBeanName();

    protected Object getFromCache(final PageInfo pi, final String key) {
        final CacheManager cm =
          (CacheManager) ServiceUtil.getService(pi.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");
        // getSession(false) means reading never creates a session.
        return cm.getCachedObject(pi.getServletRequest().getSession(false), key);
    }

    protected void saveIntoCache(final PageInfo pi, final String key, final Object dataToCache) {
        // Null arguments make saving a silent no-op. Entries expire after
        // RootController.CACHE_EXPIRATION_TIME.
        if ((pi == null) || (key == null) || (dataToCache == null)) { return; }
        final CacheManager cm =
          (CacheManager) ServiceUtil.getService(pi.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");
        cm.setCachedObject(pi.getServletRequest().getSession(true), key, dataToCache, RootController.CACHE_EXPIRATION_TIME);
    }

    protected void removeFromCache(final PageInfo pi, final String key) {
        if ((pi == null) || (key == null)) { return; }
        final CacheManager cm =
          (CacheManager) ServiceUtil.getService(pi.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");
        // Unlike getFromCache, removal calls getSession(true), which creates a session if none
        // exists.
        cm.removeCachedObject(pi.getServletRequest().getSession(true), key);
    }

    protected Object getInfoFromCache(final PageInfo pi) {
        return getFromCache(pi, CM_CACHED_INFO_KEY);
    }

    protected void saveInfoIntoCache(final PageInfo pi, final Object dataToCache) {
        saveIntoCache(pi, CM_CACHED_INFO_KEY, dataToCache);
    }

    protected void removeInfoFromCache(final PageInfo pi) {
        removeFromCache(pi, CM_CACHED_INFO_KEY);
    }
}
