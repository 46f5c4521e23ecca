package oracle.sysman.db.net.profile;

import java.io.IOException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.config.profile.AuthenticationAdminObject;
import oracle.sysman.emo.net.config.profile.ProfileAdminContext;
import oracle.sysman.emo.net.config.profile.ProfileAdminContextFactory;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Drives the authentication method page and its parameter page, keeping one
 * AuthenticationAdminObject per session under "AUTH_ADMIN_BEAN".
 */
public class AuthenticationController extends oracle.sysman.db.net.profile.ProfileController 
{

  public static final String AUTH_PAGE = "/net/profile/authentication";
  public static final String AUTH_PARAM_PAGE = "/net/profile/authenticationparam";
  
  /**
   * Resolved once at class load; classForName turns a missing class into NoClassDefFoundError, so
   * a bad name fails initialization of this whole controller.
   */
  public static final String AUTH_ADMIN_CLASS =
      (AuthenticationController.authenticationAdminObjectClass == null ? (authenticationAdminObjectClass =
          classForName("oracle.sysman.emo.net.config.profile.AuthenticationAdminObject")) : AuthenticationController.authenticationAdminObjectClass).getName();
  
  private static final Category s_log    = Category.getInstance("eml.net");
  
  /**
   * Sets the request attributes.
   * @param pageInfo PageInfo housing the request and response objects
  */
  public void
  setRequestAttributes(PageInfo pageInfo)
  {
    if(s_log.isDebugEnabled())
      s_log.debug("AuthenticationController : setRequestAttributes() : IN");

    HttpServletRequest request  = pageInfo.getServletRequest();
    // The bean is put in both session and request: the session copy survives across the two-page
    // flow, the request copy feeds the current JSP.
    HttpSession session = request.getSession();
    
    /** Get AuthenticationAdminObject Bean */
    AuthenticationAdminObject authAdminObject = getAuthAdminObject(pageInfo);
    session.setAttribute("AUTH_ADMIN_BEAN",authAdminObject);

    request.setAttribute("AUTH_ADMIN_BEAN", authAdminObject);
    // The info message set by onApply is shown once, then removed so it does not reappear on the
    // next render.
    request.setAttribute("info",session.getAttribute("infoMessage"));
    session.removeAttribute("infoMessage");
    
    super.setRequestAttributes(pageInfo);
    if(s_log.isDebugEnabled())
       s_log.debug("AuthenticationController : setRequestAttributes () : OUT");
  
 }

  /**
   * Returns the default controller path of the authentication page
   * @return String The default controller path to display
   */
  public String 
  getDefaultControllerPath()
  {
    return "net/profile/authentication";
  }
 
  /**
   * Returns page help topic
   * @param PageInfo : object encapsulating request and response objects
   * @return String : helptopic
   */
  protected String
  getHelpTopic(PageInfo pageInfo)
  { 
    String helpTopic = null; 
     
    String curName = pageInfo.getFileName();
 
    if ( curName != null)
    { 
      if (curName.equals(AUTH_PAGE))
      {
        helpTopic = "net_cs_profile_authentication_config";
      }
      else if (curName.equals(AUTH_PARAM_PAGE))
      {
        helpTopic = "net_cs_profile_authentication_parameters";
      }
    }
 
     return helpTopic;
  }    


  /**
   * Handles the events of the authentication pages.
   * @param event String An event that has been triggered.
   * @param page PageInfo PageInfo object to manipulate request and response objects
   * @return String The page to display next.
   */
  protected String
  onEvent(String event, PageInfo page)
  throws ServletException, IOException
  {
    if(s_log.isDebugEnabled())
       s_log.debug("AuthenticationController : onEvent() : IN ");

    String ret = null;
    HttpSession session = page.getServletRequest().getSession(); 

    if(s_log.isDebugEnabled())
    {
       s_log.debug("AuthenticationController : onEvent() : PageInfo = " + page);
       s_log.debug("AuthenticationController : onEvent() : event = " + event );
    }

    // Any event other than "continue" redisplays the authentication page; a null event throws
    // here.
    if ( event.equals("continue") )
      ret = handleContinue(page);
    else
      ret =  AUTH_PAGE;
   
    if(s_log.isDebugEnabled())
       s_log.debug("AuthenticationController : onEvent() : OUT");

   return ret;

  }

  
  /**
   * Save and apply the modifications
   * @param pageInfo the PageInfo object to manipulate request and response objects
   * @return a Hashtable with the errors encountered during processing
   */
  protected Hashtable
  onApply(PageInfo pageInfo)
  throws ServletException, IOException
  {
    if(s_log.isDebugEnabled())
       s_log.debug("AuthenticationController : onApply () : IN");
   
    /** Hashtable of errors encountered during processing*/
    Hashtable errors = null;
   
    /** Hashtable for information messages */
    Hashtable infoMsg = new Hashtable();
    
    /** boolean to monitor whether data has been modified or not*/
    boolean isModified = false;
   
    HttpServletRequest request = pageInfo.getServletRequest();
    // The result of this call is discarded.
    request.getParameter("pageName");

    // Get the AuthenticationAdminObject
    AuthenticationAdminObject authAdminObject = (AuthenticationAdminObject)getBean(pageInfo);

    // A missing bean leaves isModified false and no methods to check.
    if(authAdminObject != null)
    {
       isModified = authAdminObject.isModified();
    }
    String authMethods[] = (authAdminObject != null) ? authAdminObject.getAuthMethods() : null; 
    
    // errors is created only when methods exist; with no methods the later checks see null and go
    // straight to save or restore.
    if ( authMethods != null && authMethods.length > 0 )
    {
      if(errors == null)
        errors = new Hashtable();

      // Each method is checked on its own, so a list holding both KERBEROS5 and RADIUS collects
      // file errors for both before returning.
      for ( int i = 0 ; i < authMethods.length ; i++ )
      {
         String method = authMethods[i];
         
         // If KERBEROS5 is one of the AuthMethods specified by user, check the File Names
         if ( method.equals("KERBEROS5") )
             validateKerberos(errors, pageInfo);
             
         // If RADIUS is one of the AuthMethods specified by user, check the File Names
         if ( method.equals("RADIUS") )
             validateRadius(errors, pageInfo);
      }
    }

    if(errors != null && !errors.isEmpty())
    {
       return errors;
    }

    /** 
     * If values have been modified, capture the modifications from the jsp
     */
    if(isModified == true)
    {
       errors = applyAdminObjectBean(pageInfo, authAdminObject);

       if(errors != null && !errors.isEmpty())
       {
          return errors;
       }
    
       // Save runs only after the bean applied without errors, so a partly applied bean is never
       // written.
       errors = saveProfile(pageInfo);

       if(errors != null && !errors.isEmpty())
       {
          return errors;
       }
    }

    if((errors == null || errors.isEmpty()))
    {
       /*  
        * We've already saved the master & admin objects, generate info message.
      */
      ResourceBundle msgBundle =
        ResourceBundle.getBundle(
            (netMsgClass == null ? (netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg")) : netMsgClass).getName(), 
            NLSUtil.getClientLocale(request));

      ResourceBundle msgBundleProfile =
        ResourceBundle.getBundle(
            (profileMsgClass == null ? (profileMsgClass = classForName("oracle.sysman.db.rsc.net.profile.ProfileMsg")) : profileMsgClass).getName(), 
            NLSUtil.getClientLocale(request));

      infoMsg.put("titleText", msgBundle.getString("INFO_TITLE"));
      
      if(isModified == true)
      {
         infoMsg.put("mainText", msgBundleProfile.getString("AUTH_SAVED"));
      }
      else
      {
         infoMsg.put("mainText", msgBundleProfile.getString("RESTORED_ORIGINAL"));
      }
      request.getSession().setAttribute("infoMessage", infoMsg);
    }
    
    // Success always redirects to the main profile page; returning null signals no errors to the
    // caller.
    setPageForward(pageInfo,
                    new PageForward(getServletContextPath(request, "net/profile/profile"), true));

    if(s_log.isDebugEnabled())
       s_log.debug("AuthenticationController : onApply() : OUT");
        
    return null;
  }
  
  
  /** Get the Authentication admin obj stored in session.
    * @param pageInfo the PageInfo object to manipulate request and response objects
    * @return the Object stored in the current object model in the request's HttpSession if found
    */
  protected Object 
  getBean(PageInfo pageInfo) 
  {
    if(s_log.isDebugEnabled())
       s_log.debug("AuthenticationController : getBean() : IN ");

    HttpSession session = pageInfo.getServletRequest().getSession();

    if(s_log.isDebugEnabled())
       s_log.debug("AuthenticationController : getBean() : OUT");
   
    return session.getAttribute("AUTH_ADMIN_BEAN");
  
 }

/**
 * Cancel the modifications made to the current bean and forward to the main profile
 * page.
 * @param pageInfo the PageInfo object that's housing the request and response objects
 * @return null since the onCancel method is an event and therefore has no return value.
 */
protected String
onCancel(PageInfo pageInfo)
{
  if(s_log.isDebugEnabled())
     s_log.debug("AuthenticationController : onCancel() : IN");

  HttpServletRequest request = pageInfo.getServletRequest();
  AuthenticationAdminObject authAdminObject = getAuthAdminObject(pageInfo);

  // Revert acts on the session bean, so the discarded edits do not leak into the next visit; a
  // null bean from getAuthAdminObject has nothing to revert.
  if (authAdminObject != null)
    authAdminObject.revert();

  setPageForward(pageInfo,
                  new PageForward(getServletContextPath(request, "net/profile/profile"), true));

  if(s_log.isDebugEnabled())
     s_log.debug("AuthenticationController : onCancel() : OUT");
     
  return null;
}

  /**
   * Bread crumb callback method
   * @param pageInfo the PageInfo object 
   * @param links Vector to which bread crumb links are appended
   */
  protected void 
  addBreadCrumbs(PageInfo pageInfo, Vector links)
  {
    if (s_log.isDebugEnabled())
      s_log.debug("AuthenticationController : addBreadCrumbs() : IN");

    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();

    // add crumbs passed in.
    super.addBreadCrumbs(pageInfo, links);
  
    String curName = pageInfo.getFileName();
    
    // Add Authentication Crumb
    Link crumb = new Link();
    crumb.setName(pageInfo.getPath());
    ResourceBundle msgBundle =
      ResourceBundle.getBundle(
        (profileMsgClass == null ? (profileMsgClass = classForName("oracle.sysman.db.rsc.net.profile.ProfileMsg")) : profileMsgClass).getName(), 
        NLSUtil.getClientLocale(request));

    crumb.setText(msgBundle.getString("AUTH_TITLE"));
    // The name is set from the path and then overwritten by the localized text, so only the text
    // value is kept.
    crumb.setName(crumb.getText());
    crumb.setDestination(ServletUtil.getServletContextPath(request, "net/profile/authentication"));
    links.addElement(crumb);

    // A null file name throws here; on the parameter page a second crumb is appended after the
    // authentication crumb.
    if(curName.equals(AUTH_PARAM_PAGE))
    {
      Link crumb2 = new Link();
      crumb2.setName(pageInfo.getPath());
      crumb2.setText(msgBundle.getString("AUTH_PARAM_TITLE"));
      crumb2.setName(crumb2.getText());
      // Both crumbs point to the authentication page.
      crumb2.setDestination(ServletUtil.getServletContextPath(request, "net/profile/authentication"));
      links.addElement(crumb2);
    }
    
    if (s_log.isDebugEnabled())
      s_log.debug("AuthenticationController : addBreadCrumbs() : OUT");
  }

  
  /**
   *  Get Authentication Admin Object, from session. In case, there is no
   *  AuthenticationAdminobject in session, it will create a new one using (profileAdminContext)
   *  the wrapper context object.
   */
  private AuthenticationAdminObject 
  getAuthAdminObject(PageInfo pageInfo)
  {
    if(s_log.isDebugEnabled())
       s_log.debug("AuthenticationController : getAuthAdminObject() :  IN");
  
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    WebConfigContext context = null;
    ProfileAdminContext profileAdminContext = null;
   
    AuthenticationAdminObject authAdminObject =
       (AuthenticationAdminObject)session.getAttribute("AUTH_ADMIN_BEAN");

    try
    {
      if (authAdminObject == null)
      {
        if(s_log.isDebugEnabled())
          s_log.debug("AuhenticationAdminObject does not exist in session." +
                      "Creating new");

        // Without a WebConfigContext in session no bean is built and null is returned, so callers
        // must handle null.
        context = (WebConfigContext)session.getAttribute(CONTEXT_ATTR);

        if(context != null)
        {
          profileAdminContext = ProfileAdminContextFactory.getProfileAdminContext(context,
                                               NLSUtil.getClientLocale(request));

          // The object comes from the factory under the key "SQLNET" and is initialized and
          // localized before use; it is not stored in session here, only by setRequestAttributes.
          authAdminObject =
              (AuthenticationAdminObject)AdminObjectFactory.getExistingObject(AUTH_ADMIN_CLASS,
                                                               "SQLNET",
                                                               profileAdminContext,
                                                               false); 

        if(s_log.isDebugEnabled())
          s_log.debug("The Auth Admin object created is" + authAdminObject);
  
          authAdminObject.initialize();
          authAdminObject.setLocale(NLSUtil.getClientLocale(request));
        }
      }

    }
    catch (Exception e)
    {
      // set the authAdminObject to null incase of exception
      e.printStackTrace();
      // Any failure during lookup or initialization yields null rather than a half-initialized
      // object.
      authAdminObject = null;
    }
    
    if(s_log.isDebugEnabled())
       s_log.debug("AuthenticationController : getAuthAdminObject() : OUT");
  
   return authAdminObject;
  
 }

 /**
  * This method is used to handle the User Interaraction when user clicks 
  * on Continue button.
  * @param PageInfo : reference to PageInfo object that holds request and response objects.
  * @return String : The page flow control
  */
  private String 
  handleContinue(PageInfo pageInfo)
  {
    if(s_log.isDebugEnabled())
       s_log.debug("AuthenticationController : handleContinue() : IN");

    String destination = null;

    /** Get AuthenticationAdminObject */
    AuthenticationAdminObject authObjectMaster = 
                    (AuthenticationAdminObject) getBean(pageInfo);

    // Without a session bean the method returns null, leaving the page choice to the caller.
    if ( authObjectMaster == null )
          return destination;
          

    HttpServletRequest request = pageInfo.getServletRequest();

    // trim is called before the null check below, so a missing request parameter throws
    // NullPointerException rather than taking the empty branch.
    String selectedMethodArry = request.getParameter("methods:trailing:items").trim();

    if(s_log.isDebugEnabled())
       s_log.debug("Selected Authentication Methods : " + selectedMethodArry);


    // If the selected Methods string is empty, then no methods have been added
    if ( selectedMethodArry != null && selectedMethodArry.length() > 0)
    {
      // We get Auth Methods in a ";" separated form, so extract them and set them in AuthenticationAdminObject
      StringTokenizer tokenizer = new StringTokenizer(selectedMethodArry, ";");
      // Tokens are ";" separated and empty tokens are skipped, so "NTS;;RADIUS" gives two methods.
      String selectedMethodArray[] = new String[tokenizer.countTokens()];
      int i = 0;
      while ( tokenizer.hasMoreTokens())
      {
        selectedMethodArray[i] = tokenizer.nextToken();
        ++i;
      }
      
      // set the selected methods in the Authentication Object

      authObjectMaster.setAuthMethods(selectedMethodArray);
      
      // we have to show AUTHENTICATION PARAMETER page only if NTS is not selected
      // OR if more than 1 methods are selected
      if ( selectedMethodArray.length==1 )
      {
        // If NTS is the Method Selected, Save it to profile
        if (selectedMethodArray[0].equals("NTS"))
        {
          try
          {
            // The returned error table is checked here; on errors or failure the authentication
            // page is shown again with them instead of proceeding.
            Hashtable applyErrors = onApply(pageInfo);
            if (applyErrors != null && !applyErrors.isEmpty())
            {
              handleValidationError(pageInfo, applyErrors);
              destination = AUTH_PAGE;
            }
          }
          catch(Exception e)
          {
            e.printStackTrace();
            setErrorMessage(request, e.getMessage());
            destination = AUTH_PAGE;
          }
          
        }
        // In any other case, show AUTHENTICATION PARAMETER page
        else
        {
          destination = AUTH_PARAM_PAGE;
        }
      }
      else
      {
        // More than 1 methods are selected
        destination = AUTH_PARAM_PAGE;
      }
    }
    // No Methods selected, i.e the length of selectedMethodArry is 0
    else
    {
        // Disabling Authentication means no Methods are selected.
        authObjectMaster.setAuthMethods(null);

        try
       {
         onApply(pageInfo);
       }
       catch(Exception e)
       {
         e.printStackTrace();
       }
       if(s_log.isDebugEnabled())
       s_log.debug("Authentication Disabled...");
    }
 
    if(s_log.isDebugEnabled())
      s_log.debug("AuthenticationController : handleContinue() : OUT");

    return destination;
    
  }
  
  private void
  validateRadius(Hashtable errors, PageInfo pageInfo)
  {

    HttpServletRequest request = pageInfo.getServletRequest();

    AuthenticationAdminObject authAdminObject = (AuthenticationAdminObject)getBean(pageInfo);
 
    // Adds one error keyed by the localized field label; other errors already in the table are
    // kept.
    if ( !isFileExists(authAdminObject.getSecretFile(), pageInfo) )
    {
         ResourceBundle msgBundle =
                    ResourceBundle.getBundle((profileMsgClass == null ? (profileMsgClass = classForName("oracle.sysman.db.rsc.net.profile.ProfileMsg")) : profileMsgClass).getName(),
                                             NLSUtil.getClientLocale(request));

         errors.put(msgBundle.getString("SECRET_FILE"), msgBundle.getString("FILE_NOT_EXIST"));
    }

  }

  /**
   * Checks three Kerberos files independently, so every missing file adds its own entry rather
   * than stopping at the first.
   */
  private void
  validateKerberos(Hashtable errors, PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    AuthenticationAdminObject authAdminObject = (AuthenticationAdminObject)getBean(pageInfo);
 
    // check for Credential Cache File (.conf)
    
    if ( !isFileExists(authAdminObject.getCacheFile(), pageInfo) )
    {
         ResourceBundle msgBundle =
                    ResourceBundle.getBundle((profileMsgClass == null ? (profileMsgClass = classForName("oracle.sysman.db.rsc.net.profile.ProfileMsg")) : profileMsgClass).getName(),
                                             NLSUtil.getClientLocale(request));

         errors.put(msgBundle.getString("CREDENTIAL_CACHE_FILE"), msgBundle.getString("FILE_NOT_EXIST"));
    }

    // check for Realm Translation File (.conf)
    if ( !isFileExists(authAdminObject.getTranslationFile(), pageInfo) )
    {
         ResourceBundle msgBundle =
                    ResourceBundle.getBundle((profileMsgClass == null ? (profileMsgClass = classForName("oracle.sysman.db.rsc.net.profile.ProfileMsg")) : profileMsgClass).getName(),
                                             NLSUtil.getClientLocale(request));
         errors.put(msgBundle.getString("REALM_TRANSLATION_FILE"), msgBundle.getString("FILE_NOT_EXIST"));
    }
    
    // Check for Key Table File (.conf)

    if ( !isFileExists(authAdminObject.getKeyTable(), pageInfo) )
    {
         ResourceBundle msgBundle =
                    ResourceBundle.getBundle((profileMsgClass == null ? (profileMsgClass = classForName("oracle.sysman.db.rsc.net.profile.ProfileMsg")) : profileMsgClass).getName(),
                                             NLSUtil.getClientLocale(request));         
         errors.put(msgBundle.getString("KEY_TABLE"), msgBundle.getString("FILE_NOT_EXIST"));
    }
    
  }
  static Class authenticationAdminObjectClass;
  static Class netMsgClass;
  static Class profileMsgClass;
 
  /**
   * Converts the checked ClassNotFoundException into an Error so it can be used in static
   * initializers and expressions.
   */
  static Class classForName(String s)
  {
      try
  	{
  		return Class.forName(s);
  	}
  	catch(ClassNotFoundException e)
  	{
  		throw new NoClassDefFoundError(e.getMessage());
  	}
  }
  
}
