/*
 * Drives the first steps of a transportable-tablespace wizard from a servlet controller. It
 * dispatches named events, shows the transport-type page, and on continue builds either a generate
 * (PLUG_OUT) or an integrate (PLUG_IN) wizard bean, caches it under the matching sibling
 * controller's name and redirects there. While a background step runs, refresh requests poll the
 * cached bean and route to the previous or the next page depending on how it ended. Shared state
 * lives in the base controller's cache: the wizard beans, the tablespace table beans and the
 * cancel URL, which resetBean clears and getCancelURL fills. Sort, goto, cancel and the request
 * attributes every wizard page reads are handled here too.
 */
package oracle.sysman.db.util.data;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.impexp.ExportMsg;
import oracle.sysman.db.rsc.impexp.ImportMsg;
import oracle.sysman.db.rsc.impexp.TransportMsg;
import oracle.sysman.db.util.DBJobController;
import oracle.sysman.db.util.DBLoginUtil;
import oracle.sysman.emSDK.creds.DBHostCredsBean;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.util.data.GenerateTTSObject;
import oracle.sysman.emo.util.data.IntegrateTTSObject;
import oracle.sysman.emo.util.data.TTSUtil;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class TTSController extends DBJobController implements TTSConstants
{
  /**
   * Log category used throughout this controller: onGoto logs at error level, onSubmitForm and
   * resetBean at debug level.
   */
  protected static final Category m_logger = Category.getInstance("em.jobs.dbclone");

  /**
   * Handles the specified event. 
   * 
   * @param     event      event to handle
   * @param     pageInfo   page info of the request
   * @return    the name of the page to display, or null
   */
  protected String onEvent(String event, PageInfo pageInfo) throws ServletException, IOException 
  {
     
     // Dispatches on the event name; the event must be non-null because equals is called on it,
     // and any unmatched name yields null.
     if (event.equals("tts")) {
       return onTransportEvent(pageInfo);
     } 
     else if (event.equals("transportContinue")) {
       return onContinueEvent(pageInfo);
     }
     else if (event.equals("refresh")) {
       return handleRefreshEvent(pageInfo);
     }
     else if (event.equals("populateDfDir")){
       return handlePopulateAllDir(pageInfo);
     }
    return null;
  }
  
  
  /**
   * Polled while a wizard step runs in the background; whether the bean is done, whether it
   * failed, and which kind of processing it ran together decide the page returned. With no cached
   * bean the same page is simply shown again.
   */
  public String handleRefreshEvent(PageInfo pageInfo)
  {
    HttpServletRequest servletRequest = pageInfo.getServletRequest();
    String pageName = servletRequest.getParameter("pageName");
    Hashtable errors = new Hashtable();
    
    ResourceBundle transportBundle = NLSUtil.getBundle(TransportMsg.class.getName(),servletRequest);
    TTSBean ttsBean =  (TTSBean)getBean(pageInfo);
    
    if(ttsBean == null)
    {
      return pageName;
    }
    else if(!ttsBean.processingDone())
    {
      // While processing is still running, the page is re-rendered with its navigation targets and
      // the bean, so the progress view can keep polling.
      servletRequest.setAttribute("prevPage",servletRequest.getParameter("prevPage"));
      servletRequest.setAttribute("nextPage",servletRequest.getParameter("nextPage"));
      servletRequest.setAttribute("processBean", ttsBean);
      return pageName;
    }
    else
    {
      String result = null;
      if(ttsBean.processingError())
      {
        // The title depends on the processing kind, and other kinds get no title.
        if(ttsBean.getProcessingType().equals("processRead"))
        {
          String summary = transportBundle.getString("ERROR_READ_FAILED_TITLE");
          errors.put("titleText",summary);
        }
        else if(ttsBean.getProcessingType().equals("processCheckContainment"))
        {
          String summary = transportBundle.getString("ERROR_CONTAINMENT_FAILED_TITLE");
          errors.put("titleText",summary);
        }
        
        String detail = ttsBean.getError();
        // The errors attribute is set only when the detail text is non-blank, so a failure with
        // empty detail returns to the previous page without any message.
        if(detail!=null && !detail.trim().equals("")) {
          errors.put("mainText",ttsBean.getError());
          servletRequest.setAttribute("errors", errors);
        }
        // An integrate bean is rewound to its first step: train index 0 and nav value 1.
        if (ttsBean instanceof IntegrateTTSBean) {
          
          ((IntegrateTTSBean)ttsBean).setTrainIndex(Integer.parseInt("1") -1);
          ((IntegrateTTSBean)ttsBean).setNavValue(Integer.parseInt("1"));
        }
        return servletRequest.getParameter("prevPage");
      }
      else
      {
        result = servletRequest.getParameter("nextPage");
      }
      
      // For a same-page containment check, either outcome is reported as an informational message
      // keyed by the button label, and the flow still moves on to nextPage. The cast assumes this
      // processing type comes from a GenerateTTSBean.
      if(ttsBean.getProcessingType().equals("processCheckContainmentSamePage"))
      {
        if(((GenerateTTSBean)ttsBean).isViolationListEmpty()) {
         
          String summary="CHECK_CONTAINMENT_SUCC";
          errors.put(transportBundle.getString("CHECK_CONTAINMENT_BUTTON"), transportBundle.getString(summary));
        }
        else {
         
          String summary="CHECK_CONTAINMENT_FAILED";
          errors.put(transportBundle.getString("CHECK_CONTAINMENT_BUTTON"),transportBundle.getString(summary));
        }
        
        servletRequest.setAttribute("info", errors);
        
      }
      
      // For a containment check done during navigation, any violation becomes an error, the
      // generate bean is rewound to step one (index 0, nav 1) and the user goes back; with no
      // violations the result stays nextPage.
      if(ttsBean.getProcessingType().equals("processCheckContainment"))
      {
        if(!((GenerateTTSBean)ttsBean).isViolationListEmpty()) {
        
          String summary="CHECK_CONTAINMENT_FAILED";
          errors.put(transportBundle.getString("CHECK_CONTAINMENT_BUTTON"),transportBundle.getString(summary));
          servletRequest.setAttribute("errors", errors);
          ((GenerateTTSBean)ttsBean).setTrainIndex(Integer.parseInt("1") -1);
          ((GenerateTTSBean)ttsBean).setNavValue(Integer.parseInt("1"));
          return servletRequest.getParameter("prevPage");//go back to previous page
        }
     }

    return result;    
  }
}

  /**
   * Fills every new datafile directory from the default directory. The base controller's
   * onSubmitForm runs before the bean's values are read. Returns null when there is no bean, and
   * otherwise the same page.
   */
  public String handlePopulateAllDir(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");
    ResourceBundle bundle = NLSUtil.getBundle(TransportMsg.class.getName(),request);
    TTSBean bean = (TTSBean)getBean(pageInfo);
    onSubmitForm(pageInfo);
    if(bean!=null) {
      //if it is validated from "convert to target format" page but  "convert at source" checkbox is not checked then throw an error.
      if(pageName.equalsIgnoreCase("/database/data/ttsGenerateConversion") && !bean.m_ttsAttributes.convertDatafile){
        Hashtable errors = new Hashtable();
        String summary = bundle.getString("CONVERSION_AT_SOURCE");
        String detail = bundle.getString("ERROR_CHOOSE_CONVERT_AT_SOURCE");
        errors.put(summary,detail);
        request.setAttribute("errors",errors);

        return pageName;
      }else {
        // A null or blank default directory leaves the datafile directories unchanged.
        String defaultDatafileDir = bean.getDefaultDatafileDir();
        if(defaultDatafileDir!=null && defaultDatafileDir.trim().length()!=0){
          bean.populateAllNewDatafilesDir(defaultDatafileDir);
        }
      }
    }else{
      return null;
    }
  return pageName;
  }

  /**
   * Method validateFileNameState
   * 
   * @param value     a  String
   * @param pageInfo  a  PageInfo
   * 
   * @return a boolean value as to whether the filename is valid
   */
  protected boolean validateFileNameState(String value, PageInfo pageInfo) 
  {
    // Only null is rejected, so an empty or blank name counts as valid.
    return value != null;
  }
  
  /**
   * Moves the first visible row of the table data source named by the
   * "source" parameter to the row given by the "value" parameter.
   */
  protected void onGoto(PageInfo pageInfo) throws ServletException, IOException {
    HttpServletRequest request = pageInfo.getServletRequest();
    try {
      String sourceArg = request.getParameter("source");
      if (sourceArg == null || sourceArg.equals("")) {
        return;
      }
      Object bean = getSourceObject(pageInfo, sourceArg);
      if (bean == null)
        return;
      if (bean instanceof TableUIDataSource) {
        TableUIDataSource tds = (TableUIDataSource)bean;
        String value = request.getParameter("value");
        if (value != null && !value.equals("")) {
          // The "value" parameter is a 1-based row number, so "11" makes row index 10 the first
          // visible row.
          tds.setIndexOfFirstVisibleRow(Integer.parseInt(value)-1);
        }
      }
    } catch (Exception ex) {
      // A non-numeric value or a failed property lookup is logged and rethrown as a
      // ServletException.
      if (m_logger.isEnabledFor(Priority.ERROR)) {
        m_logger.error("DBCloneController.onGoto(): Exception: " + ex);
      }
      throw new ServletException(ex.toString());
    }
 }

  /**
   * Handles the "Cancel" event.
   * 
   * @return the name of the file to display
   */
  protected String onCancel(PageInfo pageInfo)
  {
    TTSBean bean = (TTSBean)getBean(pageInfo);

    if (bean != null) {
    }

    // The wizard beans are cleared before the URL is resolved. The cached cancel URL is then
    // dropped, so a later wizard resolves it afresh.
    resetBean(pageInfo);
    String cancelURL = getCancelURL(pageInfo);

    removeCachedObject(pageInfo, "cancelURL");

    // If an error is cached under this controller's error key, the key is appended to the URL so
    // the destination page can show it. Null is returned because the redirect is carried by the
    // PageForward.
    if (isCachedError(pageInfo, getErrorKey(pageInfo))) {
      cancelURL = appendSharedKeyParamToURL(cancelURL, getErrorKey(pageInfo));
    }
    setPageForward(pageInfo, new PageForward(cancelURL, true));
   
    return null;
  }
 
  /**
   * Returns the cancel URL for the controller. It tries to get it in this order:
   * (1) from the cache, (2) from the request, (3) from the base controller.
   * 
   * @return the cancel URL
   */
  protected String getCancelURL(PageInfo pageInfo) {
  
    String cancelURL = null;
    
    // check cache
    String cachedURL = (String)getCachedObject(pageInfo, "cancelURL");
    if (cachedURL != null && !cachedURL.equals("")) {
      return cachedURL;
    }
    // check request
    cancelURL = pageInfo.getServletRequest().getParameter("cancelURL");
    // A URL from the request is used only when isLocalURL accepts it; when it is rejected or
    // absent, the base controller's URL is taken.
    if (cancelURL == null || !isLocalURL(cancelURL)) {
      cancelURL = super.getCancelURL(pageInfo);
    }
 
    // Only a non-empty result is cached; when nothing is found, "" is returned and nothing is
    // cached.
    if (cancelURL != null && !cancelURL.equals("")) {
      // put in cache, so we can retrieve it next time
      setCachedObject(pageInfo, "cancelURL", cancelURL);
      return cancelURL;
    }
    else return "";
  }

  /**
   * Returns whether the URL refers to a location within this application,
   * i.e. it has neither a scheme nor a host part.
   */
  private static boolean isLocalURL(String url)
  {
    // The URL is trimmed first, and any control character or backslash makes it non-local.
    String u = url.trim();
    for (int i = 0; i < u.length(); i++) {
      if (u.charAt(i) < ' ' || u.charAt(i) == '\\') {
        return false;
      }
    }
    // A leading "//" names a host without a scheme, so it is rejected.
    if (u.startsWith("//")) {
      return false;
    }
    int colon = u.indexOf(':');
    // With no colon there can be no scheme, so for example "/em/console/x" is accepted.
    if (colon < 0) {
      return true;
    }
    for (int i = 0; i < colon; i++) {
      char c = u.charAt(i);
      if (c == '/' || c == '?' || c == '#') {
        return true;
      }
    }
    return false;
  }

  /**
   * Method setRequestAttributes
   * 
   * @param pageInfo  a  PageInfo
   */
  protected void setRequestAttributes(PageInfo pageInfo)
  {
    // Base attributes are set first, then the target user and name, the transport type and the
    // four message bundles wrapped for the UI layer.
    super.setRequestAttributes(pageInfo);
    
    HttpServletRequest servletRequest = pageInfo.getServletRequest();
    
    
    if (servletRequest != null)
    {
      servletRequest.setAttribute("targetUserName", DBLoginUtil.getUsername(pageInfo));
      servletRequest.setAttribute("targetDBName", servletRequest.getParameter("target"));
    
      // Any other value, including a missing one, is stored as PLUG_OUT; the PLUG_IN comparison
      // ignores case.
      if ("PLUG_IN".equalsIgnoreCase(servletRequest.getParameter("transportTablespaceType")))
        servletRequest.setAttribute("transportTablespaceType", "PLUG_IN");
      else
        servletRequest.setAttribute("transportTablespaceType", "PLUG_OUT");

      servletRequest.setAttribute("transportBundle", 
               new BundleDataObject(NLSUtil.getBundle(TransportMsg.class.getName(), servletRequest)));
      servletRequest.setAttribute("exportBundle", 
               new BundleDataObject(NLSUtil.getBundle(ExportMsg.class.getName(), servletRequest)));
      servletRequest.setAttribute("importBundle", 
               new BundleDataObject(NLSUtil.getBundle(ImportMsg.class.getName(), servletRequest))); 
      servletRequest.setAttribute("DBObjectBundle", 
               new BundleDataObject(NLSUtil.getBundle(DBObjectMsg.class.getName(), servletRequest)));

      String transportTablespaceType = servletRequest.getParameter("transportTablespaceType");
      String dbName = servletRequest.getParameter("target");
      String ns = servletRequest.getParameter("type");
      // A fresh credentials bean for the target database and its type is exposed to the page on
      // every request.
      servletRequest.setAttribute("credsBean", new DBHostCredsBean(pageInfo, dbName, ns));

      // mapping help URL
      Help.setHelpTopic(servletRequest, TTSUtil.mapTTSHelpPage(pageInfo.getFileName()));

    }
    
  }

  /**
   * Method handleSort
   * 
   * @param pageInfo  a  PageInfo
   * @return the name of the page to display
   */
  protected String handleSort(PageInfo pageInfo) throws ServletException, IOException
  {
    onSubmitForm(pageInfo);
    
    HttpServletRequest request = pageInfo.getServletRequest();
    String fileName = request.getParameter("pageName");
    
    try {
      // A missing source, bean or column value leaves the page unchanged; a non-numeric column or
      // a sort failure becomes a ServletException.
      String sourceArg = request.getParameter("source");
      if (sourceArg == null || sourceArg.equals("")) {
        return fileName;
      } 
      Object bean = getSourceObject(pageInfo, sourceArg);
      if (bean == null)
        return fileName;
      if (bean instanceof TwoDDataSource) {
        TwoDDataSource tds = (TwoDDataSource)bean;
        String value = request.getParameter("value");
        if (value == null || value.equals("")) {
          return fileName;
        }
        int columnIndex = Integer.parseInt(value);
        value = request.getParameter("state");
        // The "state" parameter carries the current order: "ascending" makes this sort descending,
        // and anything else (or nothing) sorts ascending, so repeated clicks toggle. After
        // sorting, the view scrolls back to the first row.
        boolean ascending = (value == null || !value.equals("ascending"));
        tds.sort(columnIndex, ascending);
        if (tds instanceof TableUIDataSource) {
          ((TableUIDataSource)tds).setIndexOfFirstVisibleRow(0);
        }
      }
    } catch (Exception ex) {
      throw new ServletException(ex.toString()); 
    }
    return fileName;
  }

  /**
   * Returns the datasource with the specified name. 
   * 
   * @param pageInfo    page info of the request
   * @param name        specifies the name of datasource
   */
  protected Object getSourceObject(PageInfo pageInfo, String name) 
    throws IntrospectionException, InvocationTargetException, 
           IllegalAccessException 
  {
    Object mainBean = getBean(pageInfo); 
    if (mainBean == null)
       return null;
    else
    {
      // The name is read as a bean property of the cached wizard bean, so "source" parameters must
      // match a property name on that bean; null is returned when there is no bean.
      return BeanUtils.readBeanProperty(mainBean, name);
    }
  }

  /**
   * Resolves a URL and returns a net URL.

   * @param     pageInfo page info of the request
   * @param     url      the URL to be resolved
   * @return    Resolved URL.
   */
  public String resolveURLPrefix(PageInfo pageInfo, String url) 
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String common_url = request.getContextPath();
    common_url += "/console";

    // For example, context path "/em" and url "/database/data/x" give
    // "/em/console/database/data/x".
    return common_url + url;
  }

  /**
   * Handles the tts event from the db instance page.
   * 
   * @param     pageInfo    page info of the request
   * @return    the transport type page
   */
  private String onTransportEvent(PageInfo pageInfo)
    throws ServletException
  {
    // Always the transport-type page; no state is changed.
    String nextPage = "/database/data/transportType";
    return nextPage;

  }
  
  /**
   * Handles the continue after processing the transport type 
   * by forwarding to the appropriate controller.
   * 
   * @param     pageInfo    page info of the request
   * @return    the name of the next page to display, or null when forwarded.
   */
  private String onContinueEvent(PageInfo pageInfo)
     throws ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String dbName = request.getParameter("target");
    String ns = request.getParameter("type");
    String nextPageType = request.getParameter("transportTablespaceType");
    String appName = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
    // The new bean is built and validated first; on errors the transport-type page is shown again
    // with them.
    Hashtable errors = onSubmitForm(pageInfo, nextPageType);
    
    if(errors!=null && !errors.isEmpty()) 
    {
      request.setAttribute("errors",errors);
      return "/database/data/transportType";
    }      
    // Each branch redirects to the matching wizard with its start event plus the target name and
    // type; any other type sets no forward. Null is returned in every case past validation.
    if ("PLUG_OUT".equals(nextPageType))
    {
        String url = appName + "/database/data/generateTTS" + 
        "?event=" + "generatetts" + "&target=" + dbName + "&type=" + ns;
      setPageForward(pageInfo, new PageForward(url, true));
    }
    else if ("PLUG_IN".equals(nextPageType))
    { 
      String url = appName + "/database/data/integrateTTS" + 
        "?event=" + "integratetts" + "&target=" + dbName + "&type=" + ns;
    
      setPageForward(pageInfo, new PageForward(url, true));
    } 
    return null;
  }

  /**
   * Creates the wizard bean for the chosen transport type, saves the host
   * credentials from the request and validates the general page.
   * @return the validation errors, or null when no bean could be created
   */
  private Hashtable onSubmitForm(PageInfo pageInfo,String nextPageType)
  {
    Hashtable errorTable = new Hashtable();
    try
    {
      // Earlier wizard beans are dropped before a new one is created and cached.
      resetBean(pageInfo);
      TTSBean ttsBean = getTTSBean(pageInfo, nextPageType);

      // Null here, unlike an empty table, means no bean exists for the transport type; the caller
      // then proceeds as if there were no errors.
      if (ttsBean == null)
        return null;
      HttpServletRequest request = pageInfo.getServletRequest();
      DBHostCredsBean dbHostCredsBean = ttsBean.getDBHostCredsBean(pageInfo, request.getParameter("target"),request.getParameter("type"));
      if (dbHostCredsBean != null)
      {
        // Request parameters fill the credentials, which are saved and copied into the bean's TTS
        // object as host user and password. The general page is then validated into the same
        // table, and the credentials are saved again only if no errors were found.
        BeanUtils.setPropertiesFromRequest(dbHostCredsBean, request,errorTable);
        dbHostCredsBean.saveCreds(pageInfo);
        if (ttsBean instanceof GenerateTTSBean) 
        {
          ((GenerateTTSBean)ttsBean).getTTSObject().setHostUserName(dbHostCredsBean.getUserName());
          ((GenerateTTSBean)ttsBean).getTTSObject().setHostPassword(dbHostCredsBean.getPassword());
          GenerateTTSBean ttsBeanObj = (GenerateTTSBean)ttsBean;
          ttsBeanObj.validateTTSGeneralPage(errorTable);          
        }
        else if (ttsBean instanceof IntegrateTTSBean)
        {
          ((IntegrateTTSBean)ttsBean).getTTSObject().setHostUserName(dbHostCredsBean.getUserName());
          ((IntegrateTTSBean)ttsBean).getTTSObject().setHostPassword(dbHostCredsBean.getPassword());
          IntegrateTTSBean ttsBeanObj = (IntegrateTTSBean)ttsBean;  
          ttsBeanObj.validateTTSGeneralPage(errorTable);          
        }
        if(errorTable.isEmpty()) 
        {
          dbHostCredsBean.saveCreds(pageInfo);
        }
      }
      
      // When any error exists, a generic title and main text from the export bundle are added
      // under "titleText" and "mainText".
      if(errorTable!=null && !errorTable.isEmpty()) 
      {
        ResourceBundle exportBundle = ResourceBundle.getBundle(ExportMsg.class.getName(), NLSUtil.getClientLocale(request));
        String summary = exportBundle.getString("ERROR_VALIDATION_TITLE");
        String detail = exportBundle.getString("ERROR_VALIDATION_TEXT");
        errorTable.put("titleText",summary);
        errorTable.put("mainText",detail);
      }    
    } 
    catch(Exception e)
    {
      // Exceptions are only logged at debug level, and the errors gathered so far are returned.
      m_logger.debug("Exception: " + e);
    }
    return errorTable;
  }

  protected TTSBean getTTSBean(PageInfo pageInfo, String nextPageType)
  {
    HttpServletRequest servletRequest = pageInfo.getServletRequest();
    TTSBean ttsBean = null;
    GenerateTTSObject ttsObject = null;
    IntegrateTTSObject integrateTTSObject = null;
    
    String dbName = servletRequest.getParameter("target");
    String ns = servletRequest.getParameter("type");
      
    EMConnection targetConnection = getEMConnection(pageInfo);
    EMConnection repositoryConnection = getEMConnection(pageInfo);

    Locale locale = NLSUtil.getClientLocale( servletRequest );

    try 
    {
      // Generate beans get 6 navigation steps and integrate beans 5. Each is cached in the
      // namespace of the controller that the continue event redirects to ("generateBean" or
      // "integrateBean"), so that controller can find it.
      if ("PLUG_OUT".equals(nextPageType))
      {
        ttsObject = new GenerateTTSObject();
        initializeBean(ttsObject, pageInfo);            
        ttsBean = new GenerateTTSBean();
        ((GenerateTTSBean)ttsBean).setTTSObject(ttsObject);
        // init takes the connections, name and type from the TTS object that initializeBean
        // filled, plus the client locale.
        ttsBean.init(ttsObject.getTargetConnection(), (EMConnection) ttsObject.getRepositoryConnection(), ttsObject.getTargetName(), ttsObject.getTargetType(),locale);
        ttsBean.setMaxNavValue(6);
        setCachedObjectWithClassName(pageInfo, "oracle.sysman.db.util.data.GenerateTTSController", "generateBean", ttsBean);
      }
      else if ("PLUG_IN".equals(nextPageType))
      {
        integrateTTSObject = new IntegrateTTSObject();
        initializeBean(integrateTTSObject, pageInfo);          
        ttsBean = new IntegrateTTSBean();
        ((IntegrateTTSBean)ttsBean).setTTSObject(integrateTTSObject);
        ttsBean.init(integrateTTSObject.getTargetConnection(), (EMConnection) integrateTTSObject.getRepositoryConnection(), integrateTTSObject.getTargetName(), integrateTTSObject.getTargetType(),locale);
        ttsBean.setMaxNavValue(5);
        setCachedObjectWithClassName(pageInfo, "oracle.sysman.db.util.data.IntegrateTTSController", "integrateBean", ttsBean);
      } 

    }
    catch(Exception e) 
    {
      // An exception here is printed and can leave ttsBean null, which callers treat as no bean.
      e.printStackTrace();
    }

    Hashtable errors = new Hashtable();

    if(errors!=null && !errors.isEmpty()) 
    {
      servletRequest.setAttribute("errors",errors);
    }      
    // no bean is created for an unknown transport type
    if (ttsBean != null)
    {
      // Nav value 1 starts the wizard at its first step.
      ttsBean.setNavValue(1);
    }
    
    return ttsBean;
  }
  
  protected void resetBean(PageInfo pageInfo)
  {
    // After the base reset, this controller's cached wizard beans and tablespace table beans are
    // cleared.
    super.resetBean(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    setCachedObject(pageInfo, "generateBean", null);
    setCachedObject(pageInfo, "integrateBean", null);
    setCachedObject(pageInfo, "availableTbsTableBean", null);
    setCachedObject(pageInfo, "selectedTbsTableBean", null);
    if (m_logger.isDebugEnabled())
    {
      m_logger.debug("### TTSController resetBean() ###");
    }
  }
}
