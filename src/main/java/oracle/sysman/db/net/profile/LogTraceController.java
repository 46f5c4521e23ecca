package oracle.sysman.db.net.profile;

import java.io.IOException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.creds.OracleHomeCredsBean;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.net.common.Host;
import oracle.sysman.emo.net.common.IOHandlerFactory;
import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.config.profile.LoggerAdminObject;
import oracle.sysman.emo.net.config.profile.ProfileAdminContext;
import oracle.sysman.emo.net.config.profile.ProfileAdminContextFactory;
import oracle.sysman.emo.net.config.profile.TracerAdminObject;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class LogTraceController extends ProfileController
{

  // Fully qualified class names of the admin objects
  public static final String TRACER_ADMIN_CLASS = classForName("oracle.sysman.emo.net.config.profile.TracerAdminObject").getName();
  public static final String LOGGER_ADMIN_CLASS = classForName("oracle.sysman.emo.net.config.profile.LoggerAdminObject").getName();  
    
  // category for log4j logger
  private static final Category s_log = Category.getInstance("eml.net");
  
  // constants
  private static final String LOG_PAGE = "/net/profile/logging";
  private static final String TRACE_PAGE = "/net/profile/tracing";
  
  public LogTraceController()
  {
  }
  
  /**
  * Set the request attributes specific to each page
  *
  * @param info The PageInfo object corresponding to the current request.
  */
  public void setRequestAttributes(PageInfo info)
  {
    if(s_log.isDebugEnabled())  
      s_log.debug("LogTraceController : setRequestAttributes() : IN");
    
    // Beans are stored in both session and request: the request copy serves the current render,
    // the session copy lets later apply or cancel requests reach the same edited object.
    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession();
    
    // set the application specific attributes depending on the page
    String fileName = info.getFileName();
    if(fileName != null)
    {
      if(fileName.equals(TRACE_PAGE))
      {
        TracerAdminObject bean = getTracerAdminObject(info);
        session.setAttribute("TRACER_ADMIN_BEAN",bean); 
        request.setAttribute("TRACER_ADMIN_BEAN",bean); 
      }
      else if(fileName.equals(LOG_PAGE))
      {
         LoggerAdminObject bean = getLoggerAdminObject(info);
         session.setAttribute("LOGGER_ADMIN_BEAN",bean); 
         request.setAttribute("LOGGER_ADMIN_BEAN",bean); 
      }        
    }
    // for the info message case
    request.setAttribute("info", session.getAttribute("infoMessage"));
    session.removeAttribute("infoMessage");
    
   
    // now call the parent to set the common attributes
    super.setRequestAttributes(info);
    if(s_log.isDebugEnabled()) 
      s_log.debug("LogTraceController : setRequestAttributes() : OUT");
  }
  
  /**
  * Overrides the addBreadCrumbs() method of the parent class, to add
  * to the breadcrumb the current page's info.
  */
  public void addBreadCrumbs(PageInfo info, Vector breadCrumbs)
  {
    if(s_log.isDebugEnabled())    
      s_log.debug("LogTraceController : addBreadCrumbs() : IN");
    
    HttpServletRequest request = info.getServletRequest();  
    HttpSession session = request.getSession();
    
    super.addBreadCrumbs(info, breadCrumbs);
    
    String fileName = info.getFileName();
    Link link       = new Link();
    link.setName(info.getPath());
    ResourceBundle profileMsg = ResourceBundle.getBundle(classForName("oracle.sysman.db.rsc.net.profile.ProfileMsg").getName(), NLSUtil.getClientLocale(request));
    
    // fileName is used without a null check here, unlike setRequestAttributes; any page other than
    // tracing gets the logging breadcrumb.
    if(fileName.equals(TRACE_PAGE))
    {
      link.setText(profileMsg.getString("TRACING"));
      // The link name is replaced by the localized text, so the path set just above is
      // overwritten.
      link.setName(link.getText());  
      link.setDestination(ServletUtil.getServletContextPath(request,"net/profile/tracing"));
    }
    else
    {
      link.setText(profileMsg.getString("LOGGING"));
      link.setName(link.getText());  
      link.setDestination(ServletUtil.getServletContextPath(request,"net/profile/logging"));
    }

    breadCrumbs.addElement(link);
    if(s_log.isDebugEnabled())
      s_log.debug("LogTraceController : addBreadCrumbs() : OUT");
  }
  
  /**
  * Get help topic based on the current page name.
  *
  * @param info The PageInfo object for the current request.
  * @return Context sensitive help topic
  */
  protected String getHelpTopic(PageInfo info)
  {
    String fileName  = null;
    String helpTopic = null;
    fileName         = info.getFileName();
    
    if(fileName != null)
    {
      // Returns null for any other page, including a null file name.
      if(fileName.equals(LOG_PAGE))
        helpTopic = "net_cs_profile_logging";
      else if(fileName.equals(TRACE_PAGE))
        helpTopic = "net_cs_profile_tracing";
    }
    return helpTopic;
  }
  
  /**
  * Overrides the parent method to return the appropriate
  * bean corresponding to the page name.
  *
  * @param info The PageInfo object for the current request.
  * @return Bean for the current page.
  */
  protected Object getBean(PageInfo info)
  {
    if(s_log.isDebugEnabled())      
      s_log.debug("LogTraceController : getBean() : IN");
    
    HttpServletRequest request = info.getServletRequest();
    HttpSession session        = request.getSession();
    
    // The bean is chosen by the submitted "pageName" parameter rather than the file name, because
    // apply and cancel arrive as posts from the form, not as page renders.
    String pageName            = request.getParameter("pageName");
    if(pageName != null)
    {
      if(s_log.isDebugEnabled())
        s_log.debug("LogTraceController  : getBean () : Page Name = " + pageName);

      if(pageName.equals(TRACE_PAGE))
      {
        if(s_log.isDebugEnabled())
          s_log.debug("Returning the Tracer Bean....");
        return session.getAttribute("TRACER_ADMIN_BEAN") ;
      }
      else if(pageName.equals(LOG_PAGE))
      {
        if(s_log.isDebugEnabled())
          s_log.debug("Returning the Logger Bean....");
        return session.getAttribute("LOGGER_ADMIN_BEAN");
      }
    }
    
    if(s_log.isDebugEnabled())
      s_log.debug("LogTraceController : getBean() : OUT");

    return super.getBean(info);
  }
  
  /**
  * This handles all events specific to this type of request.
  * The method is responsible for doing the control
  * action for the operation - the control action can be causing
  * the model to change or other persistence related actions.
  *
  * @param event The event name (e.g. add, apply, edit, etc)
  *        info Info for the current request
  * @return the name of the page to be included/forwarded to
  */
  protected String onEvent(String event, PageInfo info)
      throws ServletException, IOException
  {
     if(s_log.isDebugEnabled()) 
      s_log.debug("LogTraceController: OnEvent() : IN");
     
     HttpServletRequest request = info.getServletRequest();
     HttpSession session        = request.getSession(true);
     String pageForward         = null;

     // An unknown event returns null as the forward page.
     if(event.equals("edit_trace"))
     {
       TracerAdminObject bean = getTracerAdminObject(info);
       // A null bean is not stored, so any earlier session bean stays in place while the page is
       // still forwarded to.
       if(bean != null)
       {
         if(s_log.isDebugEnabled())
         {
          s_log.debug("Server Dir Name : " + bean.getServerDirName());
          s_log.debug("Server File Name : " + bean.getServerFileName());
          s_log.debug("Server Trace Level : " + bean.getServerTraceLevel());
        }
        
         session.setAttribute("TRACER_ADMIN_BEAN",bean);
         request.setAttribute("TRACER_ADMIN_BEAN",bean);   
       }   
       pageForward = TRACE_PAGE;      
     }
     else if(event.equals("edit_log"))
     {
       LoggerAdminObject bean = getLoggerAdminObject(info);
       if(bean != null)
       {
         session.setAttribute("LOGGER_ADMIN_BEAN",bean);
         request.setAttribute("LOGGER_ADMIN_BEAN",bean);   
       } 
       pageForward = LOG_PAGE;      
     }
     
     if(s_log.isDebugEnabled()) 
      s_log.debug("LogTraceController: OnEvent() : OUT");
     return pageForward;
  }
  
  /**
  * This handles all apply events specific to this type of request.
  * This method can be overidden by sub-controllers to perform the control
  * action for the apply operation - the control action can be causing
  * the model to change or other persistence related actions.
  *
  * @param info Info for the current request
  * @return Hashtable containing any errors
  */
  protected Hashtable onApply(PageInfo info)
      throws ServletException, IOException
  { 
    if(s_log.isDebugEnabled()) 
      s_log.debug("LogTraceController  : onApply() :  IN");

    Hashtable htErrors     = new Hashtable();
    HttpServletRequest request  = info.getServletRequest();
    String pageName        = request.getParameter("pageName");
    boolean bApplyFailed   = false;
    boolean bModifyObject  = false;
    
    // pageName comes straight from the request and is dereferenced without a null check, so a
    // request without "pageName" throws NullPointerException here; getBean and onCancel guard
    // against this but onApply does not.
    if(pageName.equals(TRACE_PAGE))
    {
      // getBean returns the bean stored in the session by setRequestAttributes or onEvent; if the
      // page was never rendered in this session it falls through to the parent and the cast may
      // fail or yield null.
      TracerAdminObject bean = (TracerAdminObject)getBean(info);
      if(bean != null)
      {
        // An unchecked HTML checkbox is not submitted at all, so absence of the parameter is the
        // only signal for false; this must run before isModified() is read so the change is
        // counted.
        if(request.getParameter("uniqueTrcFileName") == null  )
          bean.setUniqueTrcFileName(false);
        else
          bean.setUniqueTrcFileName(true);
      }
      
      if(bean != null && s_log.isDebugEnabled())
      {
        s_log.debug("Before Saving the Tracing.......");
        s_log.debug("TRACE_LEVEL_CLIENT     : " + bean.getClientTraceLevel()   );
        s_log.debug("TRACE_FILE_CLIENT      : " + bean.getClientFileName()     );
        s_log.debug("TRACE_DIRECTORY_CLIENT : " + bean.getClientDirName()      );
        s_log.debug("TRACE_UNIQUE_CLIENT    : " + bean.getUniqueTrcFileName()  );
        s_log.debug("TRACE_LEVEL_SERVER     : " + bean.getServerTraceLevel()   );
        s_log.debug("TRACE_FILE_SERVER      : " + bean.getServerFileName()     );
        s_log.debug("TRACE_DIRECTORY_SERVER : " + bean.getServerDirName()      );
      }

      // Both directory checks run before returning, so the user sees errors for client and server
      // directories together; the logging branch below instead stops at the first missing
      // directory.
      if(bean != null)
      {
        //check the directory names existence
        if(!isDirectoryExists(bean.getClientDirName(),info))
          htErrors.put("clientDirName",ResourceBundle.getBundle(classForName("oracle.sysman.db.rsc.net.profile.ProfileMsg").getName(),NLSUtil.getClientLocale(request)).getString("CLEINT_TRC_DIR_NOTEXIST"));
        if(!isDirectoryExists(bean.getServerDirName(),info))
          htErrors.put("serverDirName",ResourceBundle.getBundle(classForName("oracle.sysman.db.rsc.net.profile.ProfileMsg").getName(),NLSUtil.getClientLocale(request)).getString("SERVER_TRC_DIR_NOTEXIST"));
      
        // Read before applying, because the flag decides both whether anything is written and
        // which info message is shown afterwards.
        bModifyObject = bean.isModified();
      
        if(htErrors != null)
          if(!htErrors.isEmpty())
            return htErrors;
      
        // Apply pushes bean values into the admin object, then saveProfile persists the profile;
        // the order matters since saving before applying would write the old values. Any non-empty
        // error table aborts without showing an info message.
        if(bModifyObject)
        {
          htErrors = applyAdminObjectBean(info, bean);
          if(htErrors != null)
            if(!htErrors.isEmpty())
              return htErrors;
           
          htErrors = saveProfile(info);
          if(htErrors != null)
            if(!htErrors.isEmpty())
              return htErrors;
        }
      
        // Reached only with no errors. An unmodified bean still gets a message, reporting that the
        // original values were restored.
        if((htErrors == null) || htErrors.isEmpty())
        {
          Hashtable htMessage      = new Hashtable();
          ResourceBundle commonMsgs= ResourceBundle.getBundle(classForName("oracle.sysman.db.rsc.net.NetMsg").getName(),NLSUtil.getClientLocale(request));
          ResourceBundle profileMsg= ResourceBundle.getBundle(classForName("oracle.sysman.db.rsc.net.profile.ProfileMsg").getName(), NLSUtil.getClientLocale(request));
          htMessage.put("titleText",commonMsgs.getString("INFO_TITLE")); 
        
          if(bModifyObject)
            htMessage.put("mainText",profileMsg.getString("TRACE_SAVED"));
          else
            htMessage.put("mainText",profileMsg.getString("RESTORED_ORIGINAL"));
        
          // Stored in the session rather than the request because the response redirects to the
          // profile page; setRequestAttributes moves it to the request and removes it so it is
          // shown once.
          request.getSession().setAttribute("infoMessage", htMessage);     
        }
      }
      
      if(bean != null && s_log.isDebugEnabled())
      {
        s_log.debug("After Saving the Tracing.......");
        s_log.debug("TRACE_LEVEL_CLIENT     : " + bean.getClientTraceLevel()   );
        s_log.debug("TRACE_FILE_CLIENT      : " + bean.getClientFileName()     );
        s_log.debug("TRACE_DIRECTORY_CLIENT : " + bean.getClientDirName()      );
        s_log.debug("TRACE_UNIQUE_CLIENT    : " + bean.getUniqueTrcFileName()  );
        s_log.debug("TRACE_LEVEL_SERVER     : " + bean.getServerTraceLevel()   );
        s_log.debug("TRACE_FILE_SERVER      : " + bean.getServerFileName()     );
        s_log.debug("TRACE_DIRECTORY_SERVER : " + bean.getServerDirName()      );
      }
    }
    else if(pageName.equals(LOG_PAGE))
    {
      LoggerAdminObject bean = (LoggerAdminObject)getBean(info);
      if(bean != null && s_log.isDebugEnabled())
      {
        s_log.debug("Before Saving the Logging...");
        s_log.debug("LOG_DIRECTORY_SERVER     : " + bean.getServerDirName()   );
        s_log.debug("LOG_FILE_SERVER          : " + bean.getServerFileName()   );
        s_log.debug("LOG_DIRECTORY_CLIENT     : " + bean.getClientDirName()   );
        s_log.debug("LOG_FILE_CLIENT          : " + bean.getClientFileName()   );
      }
      
      // Unlike the tracing branch, each missing directory returns immediately, so only one
      // directory error is reported per submit.
      if(bean != null)
      {
        //check the directory names existence

        if(!isDirectoryExists(bean.getClientDirName(),info))
        {
          htErrors.put("clientDirName",ResourceBundle.getBundle(classForName("oracle.sysman.db.rsc.net.profile.ProfileMsg").getName(),NLSUtil.getClientLocale(request)).getString("CLEINT_LOG_DIR_NOTEXIST"));
          return htErrors;
        }
        if(!isDirectoryExists(bean.getServerDirName(),info))
        {
          htErrors.put("serverDirName",ResourceBundle.getBundle(classForName("oracle.sysman.db.rsc.net.profile.ProfileMsg").getName(),NLSUtil.getClientLocale(request)).getString("SERVER_LOG_DIR_NOTEXIST"));
          return htErrors;  
        }
        
        bModifyObject = bean.isModified();
        
        if(htErrors != null)
          if(!htErrors.isEmpty())
            return htErrors;
      
        if(bModifyObject)
        {
          htErrors = applyAdminObjectBean(info, bean);
          if(htErrors != null)
            if(!htErrors.isEmpty())
              return htErrors;
        
          htErrors = saveProfile(info);
          if(htErrors != null)
            if(!htErrors.isEmpty())
              return htErrors;
        }
      
        if((htErrors == null) || htErrors.isEmpty())
        {
           Hashtable htMessage = new Hashtable();
           ResourceBundle commonMsgs= ResourceBundle.getBundle(classForName("oracle.sysman.db.rsc.net.NetMsg").getName(),NLSUtil.getClientLocale(request));
           ResourceBundle profileMsg=  ResourceBundle.getBundle(classForName("oracle.sysman.db.rsc.net.profile.ProfileMsg").getName(), NLSUtil.getClientLocale(request));
         
           htMessage.put("titleText",commonMsgs.getString("INFO_TITLE")); 
           if(bModifyObject)
             htMessage.put("mainText",profileMsg.getString("LOG_SAVED"));
           else
             htMessage.put("mainText",profileMsg.getString("RESTORED_ORIGINAL"));
        
           request.getSession().setAttribute("infoMessage", htMessage);
        }
      }  
    }

    // webContext is fetched but not used further in this method.
    WebConfigContext webContext = (WebConfigContext)request.getSession(true).getAttribute(CONTEXT_ATTR);
    // Both success and failure set this forward to the profile overview page; callers decide from
    // the returned error table whether it is followed.
    setPageForward(info, new PageForward(getServletContextPath(request, "net/profile/profile"), true));

    if(s_log.isDebugEnabled())
      s_log.debug("LogTraceController : onApply() :  OUT");
    
    return htErrors;     
  }
  
  /**
  * This handles all Cancel events specific to this type of request.
  * This method can be overidden by sub-controllers to perform the control
  * action for the Cancel operation - the control action can be causing
  * the model to change or other persistence related actions.
  *
  * @param info Info for the current request
  * @return the name of the page to be included/forwarded to
  */
  protected String onCancel(PageInfo info)
  {
    if(s_log.isDebugEnabled())   
      s_log.debug("LogTraceController : onCancel() :IN");

    HttpServletRequest request = info.getServletRequest();
    String pageName            = request.getParameter("pageName");
    if(pageName != null)
    {
      if(pageName.equals(TRACE_PAGE))
      {
        if(s_log.isDebugEnabled()) 
          s_log.debug("Reverting the Tracer Object...");
        
        TracerAdminObject bean = getTracerAdminObject(info);
        // getTracerAdminObject returns null when object creation throws or no WebConfigContext is
        // in session, so revert() is skipped in those cases.
        if(bean != null)
          bean.revert();
      }
      else if(pageName.equals(LOG_PAGE))
      {
        if(s_log.isDebugEnabled()) 
          s_log.debug("Reverting the Logger Object...");
        
        LoggerAdminObject bean = getLoggerAdminObject(info);
        if(bean != null)
          bean.revert();
      }
    }

    // Cancel always goes back to the profile overview; returning null leaves navigation to this
    // page forward.
    setPageForward(info, 
                   new PageForward(getServletContextPath(request,
                                    "net/profile/profile"), true)); 
    if(s_log.isDebugEnabled())  
      s_log.debug("LogTraceController : onCancel() : OUT");
    return null;
  }
  
  /**
  * Gets the TracerAdminObject from the session, or create a new TracerAdminObject
  * if one doesn't exist. This method is to be called to get the bean associated
  * with the current page.
  *
  * @param info The PageInfo object corresponding to the current request.
  * @return Bean for the current request.
  */
  private TracerAdminObject getTracerAdminObject( PageInfo info )
  {
    if(s_log.isDebugEnabled()) 
      s_log.debug("LogTraceController : getTracerAdminObject() : IN");
    HttpServletRequest request = info.getServletRequest();
    HttpSession session        = request.getSession();
    // The session holds one bean per page type, so edits survive across requests until apply or
    // cancel; a new one is created only when none is cached.
    TracerAdminObject bean     = (TracerAdminObject)        session.getAttribute("TRACER_ADMIN_BEAN");
    
    try
    {
      if( bean == null )
      {
        if(s_log.isDebugEnabled()) 
        s_log.debug("TracerAdminObject" + " does not exist in session. Creating new...");
        
        WebConfigContext webContext = (WebConfigContext)session.getAttribute(CONTEXT_ATTR);
        // Without a configuration context no bean is created and null is returned, with no error
        // message set.
        if (webContext != null)
        {
            ProfileAdminContext profileContext = ProfileAdminContextFactory.getProfileAdminContext(webContext,NLSUtil.getClientLocale(request));
          // obtain the tracer admin object for the SQLNET profile
          bean = (TracerAdminObject)AdminObjectFactory.getExistingObject(TRACER_ADMIN_CLASS, "SQLNET", profileContext, false);
          if(s_log.isDebugEnabled()) 
            s_log.debug("The Tracing Admin Object created is  " + bean);
          // initialize and set the locale
          bean.initialize();
          bean.setLocale(NLSUtil.getClientLocale(request));
        }
      }
    }
    catch (Exception e)
    {
      setErrorMessage(request,ResourceBundle.getBundle(classForName("oracle.sysman.db.rsc.net.NetMsg").getName(),NLSUtil.getClientLocale(request)).getString("ERROR_TITLE"),e.toString());
      if(s_log.isDebugEnabled()) 
        s_log.error("Exception thrown in getTracing AdminObject" + e.toString(),e);
      // Any failure while creating the bean is shown to the user as an error message and reported
      // as null; callers must handle a null bean.
      return null;
    }
    
    if(s_log.isDebugEnabled()) 
      s_log.debug("LogTraceController : getTracerAdminObject() :  OUT");
    return bean;
  }
  
  /**
  * Gets the LoggerAdminObject from the session, or create a new LoggerAdminObject
  * if one doesn't exist. This method is to be called to get the bean associated
  * with the current page.
  *
  * @param info The PageInfo object corresponding to the current request.
  * @return Bean for the current request.
  */
  private LoggerAdminObject getLoggerAdminObject( PageInfo info )
  {
    if(s_log.isDebugEnabled()) 
      s_log.debug("LogTraceController: getLoggerAdminObject() : IN");

    HttpServletRequest request = info.getServletRequest();
    HttpSession session         = request.getSession();
    // Same caching rule as the tracer bean, under the "LOGGER_ADMIN_BEAN" session key.
    LoggerAdminObject bean      = (LoggerAdminObject)        session.getAttribute("LOGGER_ADMIN_BEAN");
    
    try
    {  
      if( bean == null )
      {
        if(s_log.isDebugEnabled()) 
          s_log.debug("LoggerAdminObject" + " does not exist in session.Creating new");
        WebConfigContext webContext = (WebConfigContext)session.getAttribute(CONTEXT_ATTR);

        if (webContext!= null)
        {
          ProfileAdminContext profileContext = ProfileAdminContextFactory.getProfileAdminContext(webContext,NLSUtil.getClientLocale(request));
          // obtain the logger admin object for the SQLNET profile
          bean = (LoggerAdminObject)AdminObjectFactory.getExistingObject(LOGGER_ADMIN_CLASS, "SQLNET", profileContext, false);
          if(s_log.isDebugEnabled()) 
            s_log.debug("The Logger Admin Object created is  " + bean);
          // initialize and set the locale
          bean.initialize();
          bean.setLocale(NLSUtil.getClientLocale(request));
        }
      }
    }
    catch (Exception e)
    {
      setErrorMessage(request,ResourceBundle.getBundle(classForName("oracle.sysman.db.rsc.net.NetMsg").getName(),NLSUtil.getClientLocale(request)).getString("ERROR_TITLE"),e.toString());
      if(s_log.isDebugEnabled()) 
        s_log.error("Exception thrown in getLoggerAdminObject" + e.toString(),e);
      return null;
    }
    
    if(s_log.isDebugEnabled()) 
      s_log.debug("LogTraceController: getLoggerAdminObject() :  OUT");
    return bean;
  }
   
   private boolean isDirectoryExists(String name, PageInfo info)
   {
      if(s_log.isDebugEnabled())
      {
        s_log.debug("LogTraceController: isDirectoryExists() : IN");
      }
      
      // A null directory counts as existing, so an unset directory never blocks apply.
      if (name == null)
        return true;
        
      HttpServletRequest request = info.getServletRequest();  
      // Assumes a WebConfigContext is in the session; without one this throws
      // NullPointerException.
      WebConfigContext webContext = (WebConfigContext)info.getServletRequest().getSession().getAttribute(CONTEXT_ATTR);
      String oracleHome           = webContext.getOracleHome();
      Host host                   = webContext.getHost();
      String[] creds              = host.getCredentials(oracleHome);

      // The check runs on the managed host using credentials for its Oracle home, not on the web
      // server's own file system.
      boolean bExists = IOHandlerFactory.getWebIOHandler(host,info.getServletContext(), request).directoryExists(host.getHostName(), name,creds);
      
      if(s_log.isDebugEnabled())
      {
        s_log.debug("LogTraceController: isDirectoryExists() : OUT");
        s_log.debug("Directory exists =  " + bExists );
      }
      return bExists;
   }

   /**
    * Builds a credentials bean from the context credentials; creds must hold at least the user
    * name and password, or indexing throws ArrayIndexOutOfBoundsException.
    */
   private OracleHomeCredsBean getOracleHomeCredsBean(PageInfo info)
   {
     WebConfigContext webContext = (WebConfigContext)info.getServletRequest().getSession().getAttribute(CONTEXT_ATTR);
     String oracleHome           = webContext.getOracleHome();
     // Obtain the credentials for this node
     String[] creds = webContext.getCredentials();   
     // Now setup the OracleHomeCredsBean field
     OracleHomeCredsBean OCBean = new OracleHomeCredsBean(info , "host1.example", "host",oracleHome);
     OCBean.setUserName(creds[0]);
     OCBean.setSecretPassword(creds[1]);
     OCBean.setSavePrefCreds( true );
     return OCBean;  
   }
   
   static Class classForName(String s)
   {
    try
    {
      // Resolves a class by name at class-load time; a missing class becomes NoClassDefFoundError,
      // so the static constants fail to initialise instead of throwing a checked exception later.
      return Class.forName(s);
    }
    catch(ClassNotFoundException e)
    {
      // Rethrown as an Error so callers, including static field initialisers, need no try/catch.
      throw new NoClassDefFoundError(e.getMessage());
    }
    }
 }
