/*
 * Controller for the control file pages. It routes tab, description, backup-to-trace and topology
 * events to page paths, and builds a Controlfile bean plus two table data sources made from it.
 * getControlfileBean is the hub: it returns the cached bean, or it creates, connects and
 * initializes a new one. When that fails it caches null and puts an error table on the request.
 * The two table beans wrap the control file bean and are cached under their own keys, so resetBean
 * and a request without pageName clear all three together to force a rebuild.
 */
package oracle.sysman.db.adm.stg;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.TopologyController;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.storage.controlfile.Controlfile;
import oracle.sysman.emo.adm.storage.controlfile.ControlfileImage;
import oracle.sysman.emo.adm.storage.controlfile.ControlfileRecSectionsTableDS;
import oracle.sysman.emo.adm.storage.controlfile.ControlfilesTableDS;
import oracle.sysman.emo.adm.storage.controlfile.DBControlfileInitializer;

public class ControlfileController extends DBController
{
  // Constants
  public static final String CONTROLFILE_CLASS
    = (ControlfileController.controlfileClass == null
       ? (ControlfileController.controlfileClass = loadClass
          ("oracle.sysman.emo.adm.storage.controlfile.Controlfile"))
       : ControlfileController.controlfileClass)
    .getName();
  // Beans
  private static final String CONTROLFILE_BEAN      = "controlfileBean";
  /**
   * Each bean key names both the cache entry used by getCachedObject and setCachedObject and the
   * request attribute the pages read.
   */
  private static final String CONTROLFILES_BEAN     = "controlfilesBean";
  private static final String RECSEC_BEAN           = "recsecBean";  
  // Events
  private static final String GENERAL_TAB           = "generalTab";  
  private static final String ADVANCED_TAB          = "advancedTab";  
  private static final String RECSEC_TAB            = "recsecTab";  
  private static final String BACKUP_TO_TRACE       = "backupToTrace";
  private static final String SHOW_DESC_EVENT       = "showdescription";  
  /**
   * GENERAL_PAGE doubles as the default page, so the general tab is what a request without
   * pageName lands on.
   */
  private static final String GENERAL_PAGE        
    = "/database/storage/controlfile/generalPage";  
  private static final String ADVANCED_PAGE        
    = "/database/storage/controlfile/advancedPage";
  private static final String RECSEC_PAGE        
    = "/database/storage/controlfile/recSectionPage";
  private static final String DESC_PAGE        
    = "/database/storage/controlfile/descriptionPage";
  private static final String TRACEFILE_SAVED_PAGE        
    = "/database/storage/controlfile/tracefileSavedPage";
  
  // ------------------------------------------------------------
  
  static Class controlfileClass;
  /**
   * Filled lazily by loadClass on first use and then reused for every later request.
   */
  static Class controlfileMsgClass;
  static Class dbObjectMsgClass;
  
  // Protected Methods

  protected String getHelpTopic(PageInfo pageInfo)
  {
    String helpTopic = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);

    // The topic follows the page name cached under pageName, not the request parameter. Any page
    // other than the three tab pages, such as the description or trace-file page, gets null.
    String pageName = (String)getCachedObject(pageInfo, "pageName");
    
    if (pageName == null)
      {
        return null;
      }
    else if (pageName.equals(GENERAL_PAGE)) 
      {
        helpTopic = "oemdba_consens_control_file_general_page";
      }
    else if (pageName.equals(ADVANCED_PAGE)) 
      {
        helpTopic = "oemdba_consens_control_file_advanced_page";
      }
    else if (pageName.equals(RECSEC_PAGE)) 
      {
        helpTopic = "oemdba_consens_control_file_record_section_page";
      }

    return helpTopic;
  }
  
  /**
   * Order matters here. A null event ends at once, and backup-to-trace and topology tab events are
   * handled whatever page sent them. Only after that are tab events matched against the sending
   * page.
   */
  protected String onEvent(String event, PageInfo pageInfo)
    throws ServletException, IOException
  {
    // Get the request object.
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    
    // Get parameters.
    String pageName = request.getParameter("pageName");
    
    // Events that are global to all pages are handled first.
    if (event == null)
      {
        return null;
      }
    else if (event.equals(BACKUP_TO_TRACE))
      {
        return onBackupToTrace(pageInfo);
      }
    else if (  event.equals("storageLayoutTab") 
        || event.equals("fileInfoTab"))
    {
      // Get the selected controlfile's information
      Controlfile bean = getControlfileBean(pageInfo);
      // A null bean means initialization failed; its error table is already on the request.
      if (bean == null)
        return null;
      
      // Example: with context path /em and a selected image whose path is /u01/ctl/ and name is
      // control01.ctl, the URL targets /em/console/database/topology. It carries
      // oname=/u01/ctl/control01.ctl, otype=CONTROLFILE and the event, plus the request's target
      // and type parameters.
      HashMap topologyMap = new HashMap();
      String pageURL = request.getContextPath();
      String oname = getOName(pageInfo);
      pageURL += "/console/database/topology";
      // Target parameter
      topologyMap.put("oname", oname);
      topologyMap.put("otype", "CONTROLFILE");
      topologyMap.put("event", event);
      pageURL = URLUtil.getURL( pageURL, topologyMap);
      // Preserve previous links
      pageURL = ParamUtil.appendParams(pageURL, "target,type",
                                       request);
      // The forward carries the navigation, so the method returns null instead of a page name.
      setPageForward(pageInfo, new PageForward(pageURL, true));
      return null;
    }
    else
      {
        // Without pageName, the cached beans are dropped so the default page gets rebuilt from
        // the database.
        if (pageName == null)
          {
            // With no pageName, all three cached beans are cleared together because the table
            // beans wrap the control file bean.
            setCachedObject(pageInfo, CONTROLFILE_BEAN, null);
            setCachedObject(pageInfo, CONTROLFILES_BEAN, null);
            setCachedObject(pageInfo, RECSEC_BEAN, null);
            return getDefaultPage();
          }
        else
          {
            // From the default (general) page and from the advanced page, each tab event puts the
            // bean on the request and returns the page for that tab.
            if (pageName.equals(getDefaultPage())) {
              if (event.equals(GENERAL_TAB)) 
                {
                  request.setAttribute(CONTROLFILE_BEAN, getControlfileBean(pageInfo));
                  return GENERAL_PAGE;
                }
              else if (event.equals(ADVANCED_TAB))
                {
                  request.setAttribute(CONTROLFILE_BEAN, getControlfileBean(pageInfo));
                  return ADVANCED_PAGE;
                }
              else if (event.equals(RECSEC_TAB))
                {
                  request.setAttribute(CONTROLFILE_BEAN, getControlfileBean(pageInfo));
                  return RECSEC_PAGE;
                }
            }
            else if (pageName.equals(ADVANCED_PAGE)) 
              {
                if (event.equals(GENERAL_TAB)) 
                  {
                    request.setAttribute(CONTROLFILE_BEAN, getControlfileBean(pageInfo));
                    return GENERAL_PAGE;
                  }
                else if (event.equals(ADVANCED_TAB))
                  {        
                    request.setAttribute(CONTROLFILE_BEAN, getControlfileBean(pageInfo));
                    return ADVANCED_PAGE;
                  }
                else if (event.equals(RECSEC_TAB))
                  {        
                    request.setAttribute(CONTROLFILE_BEAN, getControlfileBean(pageInfo));
                    return RECSEC_PAGE;
                  }
              } 
            else if (pageName.equals(RECSEC_PAGE)) 
              {
                if (event.equals(SHOW_DESC_EVENT)) 
                  {  
                    // The description page shows the section type and text straight from the
                    // request parameters, with a back link.
                    request.setAttribute("backURL", getBackURL(pageInfo));
                    request.setAttribute("secType", request.getParameter("secType"));
                    request.setAttribute("desc", request.getParameter("desc"));
                    return DESC_PAGE;
                  }
                else if (event.equals(GENERAL_TAB)) 
                  {
                    request.setAttribute(CONTROLFILE_BEAN, getControlfileBean(pageInfo));
                    return GENERAL_PAGE;
                  }
                else if (event.equals(ADVANCED_TAB))
                  {        
                    return ADVANCED_PAGE;
                  }
                else if (event.equals(RECSEC_TAB))
                  {        
                    request.setAttribute(CONTROLFILE_BEAN, getControlfileBean(pageInfo));
                    return RECSEC_PAGE;
                  }
              }
            
          }
          
      }
    
    // Reached when a known page gets an event it does not match, or when pageName names another
    // page.
    return null;
  }
   
  
  /**
   * Returns the name of the currently selected Oracle Object
   * @param pageInfo     request specific context
   * @return            string with the oname
   */
  private String getOName(PageInfo pageInfo)
  {
    String oname = "";
   
    // A negative index means no row is selected, and the name stays empty. Otherwise the index
    // picks an entry straight from the bean's image array.
    int controlfileIdx = 
      TopologyController.getIntValue(pageInfo, 
                                "controlfilesTableUI:selected");
    if (controlfileIdx >= 0)
    {
      ControlfileImage controlfileImage = 
        getControlfileBean(pageInfo).getControlfileImages()[controlfileIdx];
      if (controlfileImage != null)
      {
        // The path and the file name are joined with no separator added, so the path must already
        // end with one.
        oname = 
          controlfileImage.m_filepath + controlfileImage.m_name;
      }
    }
    return oname;
  }   
  
  protected Object getBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");
     
    // Every page gets the control file bean, whatever its pageName.
    return getControlfileBean(pageInfo);
   
  }
  
  protected String getDefaultPage()
  {
    return GENERAL_PAGE;
  }
   
  protected String getGraphLayoutPage() 
  {
    return "/database/storage/controlfile/ctlStorageLayout";
  }
  
  protected String getFileInfoPage() 
  {
    return "/database/storage/controlfile/ctlFileInfo";
  }
     
  /**
   * Handles requests to a page from outside the controller.
   *
   * @param pageInfo      request specific context.
   * @return              the internal (resource path) name of the next page.
   * @exception ServletException  thrown from service
   * @exception IOException       thrown from service
   */

  protected String handleGoto(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String source  = request.getParameter("source");

    return super.handleGoto(pageInfo);
  }

 /**
  * Backup the controlfile to a trace file.
  * @param pageInfo        the request specific context.
  */

 protected String onBackupToTrace(PageInfo pageInfo)
 {
   HttpServletRequest request = pageInfo.getServletRequest();
   HttpSession session = request.getSession(true);
   String traceFile = "";
   Controlfile bean = getControlfileBean(pageInfo);
   
   ResourceBundle resourceBundle = ResourceBundle.getBundle
     ((controlfileMsgClass == null
       ? (controlfileMsgClass = loadClass
          ("oracle.sysman.db.rsc.stor.ControlfileMsg"))
       : controlfileMsgClass)
      .getName(), NLSUtil.getClientLocale(request));

   // If the bean could not be built, its error is already on the request; the page falls back to
   // the error shown for a missing bean.
   if (bean == null)
     return null;

   try 
     {
       // backupToTrace returns the trace file name, which the success message below reports.
       traceFile = bean.backupToTrace();
     }
   catch (AdminObjectException e)
     {
       // On failure the error table goes on the request, and the sending page is shown again by
       // returning its pageName parameter.
       Hashtable errors = new Hashtable();
       errors.put("titleText", resourceBundle.getString("ERROR"));
       errors.put("mainText", e.getMessage());
       request.setAttribute("errors", errors);
       return request.getParameter("pageName");
     }

   Hashtable messages = new Hashtable();
   messages.put("titleText", resourceBundle.getString("UPDATE_MESSAGE"));
   // The pattern's {0} is replaced by the trace file name, so a file named ora_1.trc appears in
   // the message text.
   MessageFormat msgFmt = 
     new MessageFormat(resourceBundle.getString
                       ("CONTROLFILE_SUCCESSFULLY_BACKED_UP"));
   messages.put("msgText", msgFmt.format(new Object[]{traceFile}));
   request.setAttribute("msgTable", messages);
   request.setAttribute("backURL", getBackURL(pageInfo));
   return TRACEFILE_SAVED_PAGE;
 }
 

 // ------------------------------------------------------------
 
 /**
  * Set attributes for locales obtained from resource bundle
  * and the controlfile bean.
  *
  * @param pageInfo        the request specific context.
  */

 protected void setRequestAttributes(PageInfo pageInfo)
 {
   super.setRequestAttributes(pageInfo);
   
   HttpServletRequest request = pageInfo.getServletRequest();
   // The control file bean is fetched first, so the two table beans below find it in the cache
   // instead of building it again.
   request.setAttribute(CONTROLFILE_BEAN, getControlfileBean(pageInfo));
   request.setAttribute(CONTROLFILES_BEAN, getControlfilesBean(pageInfo));
   request.setAttribute(RECSEC_BEAN, getRecSectionBean(pageInfo));
  
   request.setAttribute
     ("controlfileBundle", new BundleDataObject
      (NLSUtil.getBundle
       ((controlfileMsgClass == null
         ? (controlfileMsgClass = loadClass
            ("oracle.sysman.db.rsc.stor.ControlfileMsg"))
         : controlfileMsgClass)
        .getName(), request)));
   
   // This attribute is only the bundle's class name as a string; the loaded bundle goes under
   // uixDBObjectBundle.
   request.setAttribute
     ("DBObjectBundle",
      (dbObjectMsgClass == null
       ? (dbObjectMsgClass = loadClass
          ("oracle.sysman.db.rsc.DBObjectMsg"))
       : dbObjectMsgClass)
      .getName());
   
   request.setAttribute
     ("uixDBObjectBundle", new BundleDataObject
      (NLSUtil.getBundle
       ((dbObjectMsgClass == null
         ? (dbObjectMsgClass = loadClass
            ("oracle.sysman.db.rsc.DBObjectMsg"))
         : dbObjectMsgClass)
        .getName(), request)));
 }
 
 protected void resetBean(PageInfo pageInfo)
 {
  super.resetBean(pageInfo);
  pageInfo.getServletRequest().getSession();

  // All three entries are cleared together; clearing only the control file bean would leave table
  // beans wrapping the old one.
  setCachedObject(pageInfo, CONTROLFILE_BEAN, null);
  setCachedObject(pageInfo, CONTROLFILES_BEAN, null);
  setCachedObject(pageInfo, RECSEC_BEAN, null);
 }
 

 protected Controlfile getControlfileBean(PageInfo pageInfo)
 {
   Controlfile bean = null;
   HttpServletRequest request = pageInfo.getServletRequest();
   HttpSession session = request.getSession(true);
   // The cache is checked first; a new bean is built only on a miss.
   bean = (Controlfile) getCachedObject(pageInfo, CONTROLFILE_BEAN);
  
   if (bean == null)
     {
       try
         {
           
           String event = request.getParameter("event");
           
           AdminObjectContext context = new AdminObjectContext();
            // The bean is created with an empty name and a fresh context. Its connection, locale
            // and initializer link are then set before initialize() is called.
            bean = (Controlfile) AdminObjectFactory.getExistingObject
             (CONTROLFILE_CLASS, "", context, false);
          
           bean.setEMConnection(getEMConnection(pageInfo));
           bean.setLocale(NLSUtil.getClientLocale(request));
           ((DBControlfileInitializer)bean.getInitializer()).setBean(bean);
           bean.initialize();
           // The URL prefix is set before setDefaultControllerURL, which resolves its path through
           // resolveURLPrefix.
           bean.setURLPrefix(request.getContextPath());
           setDefaultControllerURL(bean, request);

         }
       catch (AdminObjectException e)
         {
           // The failure is logged and put on the request as an error, and the half-built bean is
           // dropped, so callers get null and the page shows the error.
           logException(e);
           Hashtable errors = new Hashtable();
           errors.put("titleText", getString("SQL_ERROR", pageInfo));
           errors.put("mainText", getString("FAILED_TO_INITIALIZE", pageInfo) + e.getMessage());
           request.setAttribute("errors", errors);
           bean = null;
         }
     }

   // The result is written back even when it is null, so after a failed build the next call tries
   // again.
   setCachedObject(pageInfo, CONTROLFILE_BEAN, bean);

   return bean;
 }

 private ControlfileRecSectionsTableDS getRecSectionBean(PageInfo pageInfo)
 {
   ControlfileRecSectionsTableDS bean = null;
   HttpServletRequest request = pageInfo.getServletRequest();
   HttpSession session = request.getSession(true);
   bean = (ControlfileRecSectionsTableDS) getCachedObject(pageInfo, RECSEC_BEAN);
  
   if (bean == null)
     {
       Controlfile controlfile = getControlfileBean(pageInfo);
       // The data source wraps whatever getControlfileBean returns, null included, and stays
       // cached until a reset clears it.
       bean = new ControlfileRecSectionsTableDS(controlfile);
       setCachedObject(pageInfo, RECSEC_BEAN, bean);
     }
   
   return bean;
 }

 private ControlfilesTableDS getControlfilesBean(PageInfo pageInfo)
 {
   ControlfilesTableDS bean = null;
   HttpServletRequest request = pageInfo.getServletRequest();
   HttpSession session = request.getSession(true);
   bean = (ControlfilesTableDS) getCachedObject(pageInfo, CONTROLFILES_BEAN);
  
   if (bean == null)
     {
       Controlfile controlfile = getControlfileBean(pageInfo);
       // Built from the same cached control file bean as the record-section source, so both tables
       // show the same data.
       bean = new ControlfilesTableDS(controlfile);
       setCachedObject(pageInfo, CONTROLFILES_BEAN, bean);
     }
   
   return bean;
 }
  
  /**
   * This method sets the Controller used by the bean when navigating
   * to another page.
   * By default we are in the storage folder for controlfiles:
   * /database/storage/controlfile
   * For EM2Go we redirect to:
   * /database/em2go/storage/controlfile
   */
  protected void setDefaultControllerURL(Controlfile bean, 
                          HttpServletRequest request)
  {
    // EM2Go ?
    if ( EMServletUtil.isEm2goApp(request) )
    {
      // Em2go requests get the em2go path, so links the bean builds keep the user inside that app.
      bean.setDefaultControllerURL( bean.resolveURLPrefix( 
              "/database/em2go/storage/controlfile"));
    }
    else // "regular" console app
    {
      bean.setDefaultControllerURL( bean.resolveURLPrefix( 
                "/database/storage/controlfile"));
    }
  }
    
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    Vector linkVector = new Vector();

   // The description and trace-file pages get an empty breadcrumb trail. Every other page shows
   // the target links followed by the control file link.
   if (pageInfo.getFileName().equals(DESC_PAGE) || 
       pageInfo.getFileName().equals(TRACEFILE_SAVED_PAGE)) 
     {
     }
   else
     {
       DBObjectLinkFactory.addTargetLinks(pageInfo, linkVector);
       DBObjectLinkFactory.addControlfileLink(pageInfo, linkVector);
     }

    Link[] linkArray = new Link[linkVector.size()];
    linkVector.copyInto(linkArray);
 
    return linkArray;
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
        // The checked failure becomes an unchecked error, so the field initializers and request
        // handlers need no try block. A missing class fails class initialization or the request.
        throw new NoClassDefFoundError(e.getMessage());
      }
  }
}
