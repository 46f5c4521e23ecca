/*
 * Drives the servlet pages for creating, viewing, editing, compiling, loading and dropping Java
 * source objects in a database schema. getBean keeps one JavaSource bean in the page cache under
 * "objectBean" and sets its mode from the request's event. onEvent sends each event to a handler.
 * Most handlers first copy the submitted form into that bean through onSubmitForm, then commit,
 * compile, grant or edit rows. A handler either returns the page path to forward to, or registers
 * a redirect PageForward and returns null. setRequestAttributes builds or reuses the bean before
 * rendering and publishes it, a ResolverDataSource and the message bundles on the request. Cache
 * keys such as "mode", "trueOtype" and "tablerow" carry state from one request to the next.
 */
package oracle.sysman.db.adm.schm;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.AdminObjectInfoException;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObjectDescriptors;
import oracle.sysman.emo.adm.schema.java.LoadFile;
import oracle.sysman.emo.adm.schema.java.LoadFileDataSource;
import oracle.sysman.emo.adm.schema.java.ResolverDataSource;
import oracle.sysman.emo.adm.schema.java.javasource.JavaSource;

public class JavaSourceController extends SchemaObjectController
{
  
  /**
   * Returns the cached JavaSource bean, creating it through the superclass the first time in a
   * page flow. When the request already carries validation errors and a cancelURL, it redirects to
   * the schema object search page with the error text and returns null, so callers see null in
   * that case. The event then picks the bean mode: create and createLike give 0, edit gives 1,
   * view gives 2, and any other event keeps the mode the superclass set.
   */
  protected Object getBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // get event
	String event = request.getParameter("event");;
    // A missing event becomes the empty string, so the string comparisons below treat it as "no
    // event".
    if(event == null)
      event = "";
    Object objBean = getCachedObject(pageInfo,"objectBean");
    if (objBean == null)
    {
      objBean = super.getBean(pageInfo);
      // The "errors" attribute is one that onSubmitForm or an event handler placed on this same
      // request earlier.
      Hashtable errors = (Hashtable)request.getAttribute("errors");
      if (errors != null && !errors.isEmpty()
    		  && request.getParameter("cancelURL") != null)
      {
    	  final String EVENT    = "redisplay";
    	  final String CONTEXT_ROOT = "/console/database/databaseObjectsSearch";
    	  String mainText = "";
    	  // error in defaults
    	  Hashtable params = new Hashtable();
    	  params.put("event", EVENT);
    	  // String.valueOf turns an absent mainText entry into the text "null" instead of
    	  // throwing.
    	  params.put("operation_failed", String.valueOf(errors.get("mainText")));
    	  String urlWithOperation = URLUtil.getURL(request.getContextPath() + CONTEXT_ROOT, params); 
    	  // The object type parameters are appended with '&', which relies on the query string
    	  // that URLUtil.getURL built from params.
    	  String urlWithSchObjType = urlWithOperation + "&otype=schema&objectType=JAVASOURCE";
    	  // getFullUrl carries target, type, cancelURL, sname, oname and otype from the current
    	  // request into the redirect.
    	  PageForward pageForward = new PageForward(getFullUrl(urlWithSchObjType, pageInfo), true);
    	  setPageForward(pageInfo, pageForward);
    	  // The new bean is not cached on this path, so the next call builds it again.
    	  return null;
      }
      if (objBean != null )
      {
        if ("create".equals(event) ||
            "createLike".equals(event))
        {
          ((JavaSource)objBean).setMode (0);
        }
        else if( "view".equals(event))
          ((JavaSource)objBean).setMode(2);

        else if("edit".equals(event))
          ((JavaSource)objBean).setMode(1);
      }
      // Only a bean reached without a redirect is cached, so later calls in the same flow reuse it
      // and keep its mode.
      setCachedObject(pageInfo,"objectBean",objBean);
    }
    return objBean;
  }

  /**
   * returns the resolver bean 
   */
  protected ResolverDataSource getResolverBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // The resolver bean has its own cache entry. onEvent removes that entry on every event, so the
    // bean is normally rebuilt from the current JavaSource each time.
    ResolverDataSource resolverBean =
      (ResolverDataSource)getCachedObject(pageInfo,"resolverBean");
    JavaSource JavaSource =
      (JavaSource)getBean(pageInfo);
    // The ResolverDataSource is built only when nothing is cached, and it is tied to the
    // JavaSource bean with the object type "JAVASOURCE" and the context path.
    if (resolverBean == null)
    {
      if (JavaSource != null)
      {
        resolverBean =
          new ResolverDataSource(JavaSource,
                                  "JAVASOURCE",
                                  request.getContextPath());
      }
      // The list-of-values parameters come from the request's target, type, sname and oname. The
      // resolvers page is the page the list returns to.
      resolverBean.setLOVParams(
                          request.getParameter("target"),
                          request.getParameter("type"),
                          "/database/schema/java/resolversPage",
                          request.getParameter("sname"),
                          request.getParameter("oname")); 

      // The client locale is set so the resolver data renders localized text for this user.
      resolverBean.setLocale(NLSUtil.getClientLocale(request));

      // Caching here means the setup above runs once until the entry is removed.
      setCachedObject(pageInfo,"resolverBean",resolverBean);
    }
    return resolverBean;
  }

  protected void resetBean(PageInfo pageInfo)
  {
    // Clears the superclass state, then the object type remembered by addSearchSourceClassLink and
    // the resolver bean, so the next flow starts without them.
    super.resetBean(pageInfo);
    removeCachedObject(pageInfo,"trueOtype");
    removeCachedObject(pageInfo,"resolverBean");
  }
  
  //  ************************************************************ 
  //   EVENT HANDLING METHODS
  //  ************************************************************           

  /**
   * Handles the grant permission event.  Calls grantPermission() on the bean
   * @param pageInfo the pageInfo object
   * @throws ServletException
   * @throws IOException
   * @return the forwarded jsp page
   */

  static Class dbObjectMsgClass, javaSourceTypeMsgClass;
  
  /**
   * Validates the load page through onSubmitForm and returns to it with error attributes if
   * anything failed. Otherwise it asks the bean to grant permissions. On success the message is
   * built from JAVA_SOURCE_GRANT_PERM_SUC with the bean's file list as argument {0}. Every path
   * returns the load Java page.
   */
  public String handleGrantPermission(PageInfo pageInfo) 
      throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // classForName resolves the bundle class once and stores it in the static field. Only the
    // class name is passed to NLSUtil.getBundle, together with the request, to pick the bundle.
    ResourceBundle dboMsg =  NLSUtil.getBundle((dbObjectMsgClass == null ? dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg") : dbObjectMsgClass).getName(), request);  
    
    boolean errorFound = false;
    Hashtable errors = onSubmitForm(pageInfo);
    if(errors != null && !errors.isEmpty())
    {
      // messageType "error" together with the errors table is what the page reads to show the
      // failure banner.
      request.setAttribute("messageType","error");
      errors.put("titleText",dboMsg.getString("VALIDATION_ERROR"));
      errors.put("mainText",dboMsg.getString("CORRECT_ERROR"));
      request.setAttribute("errors",errors);
      return "/database/schema/java/javasource/loadJava";
    }
    JavaSource bean = (JavaSource)this.getBean(pageInfo);
    try
    {
      bean.grantPermission();
    }
    catch (AdminObjectException aoe)
    {
      request.setAttribute("messageType","error");      
      // The table returned by onSubmitForm is reused to carry the grant failure text.
      errors.put("titleText",dboMsg.getString("ERROR"));
      errors.put("mainText",aoe.getMessage());
      request.setAttribute("errors",errors);
      errorFound = true;
    }
    // The success message is produced only when grantPermission did not throw.
    if( ! errorFound )
    {
      ResourceBundle javaSourceTypeMsg =
        NLSUtil.getBundle((javaSourceTypeMsgClass == null ? javaSourceTypeMsgClass = classForName("oracle.sysman.db.rsc.schm.JavaSourceTypeMsg") : javaSourceTypeMsgClass).getName(), request); 
      MessageFormat mf =
        new MessageFormat(javaSourceTypeMsg.getString("JAVA_SOURCE_GRANT_PERM_SUC"));
      // The file list is the single argument {0} of the localized success pattern.
      Object arguments[]= {bean.getFilesList()};
      request.setAttribute("messageType", "info");
      errors.put( "titleText", dboMsg.getString( "UPDATE_MESSAGE" ) );
      errors.put( "mainText", mf.format( arguments ) );
      // The same table is published under "info", with messageType "info", so the page shows it as
      // a notice rather than an error.
      request.setAttribute("info", errors);
    }
    return "/database/schema/java/javasource/loadJava";
  }

  
  /**
   * handles compile  
   * @param pageInfo
   * @param event
   * @return the page to forward to, or null when redirected
   * @throws IOException 
   * @throws ServletException 
   */ 
  public String handleCompile( PageInfo pageInfo,String event  )
  throws ServletException, IOException
  {
    //submit the form
    onSubmitForm( pageInfo );
    //get the bean
    HttpServletRequest  request = pageInfo.getServletRequest();
    // Both bundles are looked up up front because the error and success branches below draw keys
    // from each.
    ResourceBundle javaSourceTypeMsg =
      NLSUtil.getBundle((javaSourceTypeMsgClass == null ? javaSourceTypeMsgClass = classForName("oracle.sysman.db.rsc.schm.JavaSourceTypeMsg") : javaSourceTypeMsgClass).getName(), request);  
    ResourceBundle dboMsg =  NLSUtil.getBundle((dbObjectMsgClass == null ? dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg") : dbObjectMsgClass).getName(), request);
    boolean errorFound = false;

    // The replace flag is turned on before commit, so committing works on the existing object as
    // well as a new one.
    JavaSource bean = (JavaSource)getBean(pageInfo);
    if(bean != null)
      bean.setReplace(true);
    Hashtable info =  new Hashtable();
    
    // The qualified name is schema, a dot, then name. For example, schema APP and name Hello give
    // "APP.Hello", the {0} argument of both compile messages.
    String javaSourceClassName =  
    getMainBeanSchema( bean )+"."+getMainBeanName( bean );
    
    // An AdminObjectInfoException is caught before AdminObjectException, so an informational
    // result from commit is not reported as an error.
    try
    {
      //commit it to db
      bean.commit();
    }
    catch( AdminObjectInfoException aoie )
    {
      //no error so nothing
    }
    catch( AdminObjectException e )
    {
      // A commit failure is stored as "errors" and stops the flow before compiling.
      info.put( "titleText" , dboMsg.getString( "ERROR" ));
      info.put( "mainText", e.getMessage() );
      request.setAttribute("errors" , info );
      errorFound = true;
    }
    if( errorFound == false )
    {
      //compile now
      try
      {
        // The bean is compiled only after a successful commit.
        bean.onCompile();
      }
      catch( AdminObjectException aoe )
      {
        // Only a failure whose text equals the localized NO_CONNECTION message is reported. For
        // any other compile exception the outcome is read later from bean.isValid().
        if (aoe.toString().equals(javaSourceTypeMsg.getString("NO_CONNECTION")))
        {
          info.put( "titleText" , dboMsg.getString( "SQL_ERROR" ));
          info.put( "mainText", aoe.toString() );
          request.setAttribute("errors" , info );
          errorFound = true;
        }
      }
    }
    if( errorFound == false )
    {
      // For "compile", valid source redirects to the search page with a success message and
      // returns null. Invalid source caches mode "edit" and falls through to show the errors.
      // "compilegeneral" always stays on the submitting page.
      if(event.equals("compile"))
      {  
        if (bean.isValid())
        {
          MessageFormat mf =
            new MessageFormat(javaSourceTypeMsg.getString("JAVA_SOURCE_HAS_BEEN_COMPILED_SUC_ARG"));
          
          String msgStr = mf.format(new Object[]{javaSourceClassName}); 
          
          //redirect to search java source or class page
          
          Hashtable table = new Hashtable();
          // The redirect carries operation_successful, event=redisplay, otype=schema and
          // objectType=JAVASOURCE, so the search page redisplays Java sources with the message.
          table.put("operation_successful", msgStr);
          table.put("event", "redisplay");
          table.put(  "otype", "schema");
          table.put(  "objectType", "JAVASOURCE");
          
          String url = URLUtil.getURL(request.getContextPath() + "/console/database/databaseObjectsSearch", 
                                      table);
          // getFullUrl adds the current target, type, cancelURL, sname, oname and otype to the
          // redirect.
          PageForward pageForward = new PageForward(getFullUrl(url, pageInfo), true);
          setPageForward(pageInfo, pageForward);
          return null;
        }
        else
          setCachedObject(pageInfo, "mode", "edit") ;
      }
      // Compiler errors are shown only when the compiled source is invalid.
      bean.setShowErrors( !bean.isValid());
      // The message key follows validity. "APP.Hello" gives either the success text or the
      // "compiled with errors" text, each with that name as {0}.
      String msgKey = bean.isValid() ? "JAVA_SOURCE_HAS_BEEN_COMPILED_SUC_ARG":
                                       "JAVA_SOURCE_HAS_BEEN_COMPILED_WITH_ERRORS_ARG";
      MessageFormat mf =  new MessageFormat( javaSourceTypeMsg.getString(msgKey));
      String argument = javaSourceClassName;
      info.put( "titleText" ,   //need updating java source message  
                dboMsg.getString( "UPDATE_MESSAGE" ) );
      info.put( "mainText", mf.format(new Object[] {argument}) );
      request.setAttribute("info" , info );
    }
    //forward to pageName 
    String nextPage = getPageName(pageInfo);
    // The next page is the submitting page's pageName. It is set back on the request so the
    // rendered page knows where it is, and it may be null.
    if(nextPage != null)
        request.setAttribute("pageName", nextPage);
    return nextPage;
  }
  
  protected String getPageName(PageInfo pageInfo)
  {
    // Reads the pageName request parameter, which names the page that posted the form.
    // onSubmitForm and the event handlers branch on it.
    return pageInfo.getServletRequest().getParameter("pageName");
  }
  /**
   * Handles the select resolver Schema popup handler.  Caches
   * the rowid and sets the return javscript on the request and
   * forwards to the popup jsp page.
   * @param pageInfo the pageInfo object
   * @throws ServletException
   * @throws IOException
   * @return the forwarded jsp page
   */
  protected String onSelectResolverSchemaName(PageInfo pageInfo)
                      throws ServletException, IOException
  {
    // Forwards to the resolver schema popup. The row the popup should fill is remembered in the
    // cache, so later popup requests such as search changes or goto still target that row.
    HttpServletRequest request = pageInfo.getServletRequest();
    String tablerow = request.getParameter("tablerow");
    // A row in the request replaces the cached one.
    if (tablerow != null)
      setCachedObject(pageInfo,"tablerow",tablerow);
    // Without a row in the request, the row cached from the first popup request is used.
    if (tablerow == null)
      tablerow = (String)getCachedObject(pageInfo,"tablerow");
    // The javascript selects into the opener form field "resolverUI:1:<row>". The row is escaped
    // so it cannot end the string literal. A missing row becomes the text "null" through
    // String.valueOf.
    request.setAttribute("selectResolverSchemaDestination",
                          "javascript:lovSelect(" +
                          "window.opener.document.foo['" +
                          "resolverUI:1:" +
                          escapeJavaScriptString(String.valueOf(tablerow)) + "'])");
    return "/database/schema/java/selectResolverSchemaPage";
  }  

  /**
   * Writes every character other than an ASCII letter, digit or underscore
   * as a unicode escape so the value stays inside a javascript string literal.
   */
  private static String escapeJavaScriptString(String value)
  {
    StringBuffer sb = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') ||
          (c >= '0' && c <= '9') || c == '_')
      {
        sb.append(c);
      }
      else
      {
        String hex = Integer.toHexString(c);
        sb.append("\\u");
        // Pads short hex values with leading zeros. For example, hex "a" becomes "000a".
        for (int j = hex.length(); j < 4; j++)
          sb.append('0');
        sb.append(hex);
      }
    }
    return sb.toString();
  }

  /**
   * Handles the select Schema popup handler.  Sets
   * the return javscript on the request and forwards
   * to the popup jsp page.
   * @param pageInfo the pageInfo object
   * @throws ServletException
   * @throws IOException
   * @return the forwarded jsp page
   */
  protected String onSelectSchemaName(PageInfo pageInfo)
                      throws ServletException, IOException
  {
    // Sets the popup's return javascript to fill the schemaName field of the opener form foo.
    HttpServletRequest request = pageInfo.getServletRequest();
    String javascriptFunction =
                          "javascript:lovSelect(" +
                          "window.opener.document.foo.schemaName)";
    request.setAttribute("selectSchemaDestination",javascriptFunction);
    // Also cached so setRequestAttributes can publish it again when a later request comes from the
    // select schema page.
    setCachedObject(pageInfo,"selectSchemaDestination",javascriptFunction);
    return "/database/schema/selectSchemaPage";
  }
 
  protected String handleSelectObjectTypeSchema(PageInfo pageInfo)
                      throws ServletException, IOException
  {
    // Same popup as onSelectSchemaName, but the selection fills the objectTypeSchema field of the
    // opener's objectPageForm.
    HttpServletRequest request = pageInfo.getServletRequest();
    String javascriptFunction =
                          "javascript:lovSelect(" +
                          "window.opener.document.objectPageForm.objectTypeSchema)";
    request.setAttribute("selectSchemaDestination",javascriptFunction);
    getCachedObject(pageInfo,"selectSchemaDestination",
                          "javascript:lovSelect(" +
                          "window.opener.document.objectPageForm.objectTypeSchema)");
    return "/database/schema/selectSchemaPage";
  }

  protected Hashtable onApply(PageInfo pageInfo)
    throws ServletException, IOException
  {
    // Applies the bean through the superclass. Afterwards it redirects differently for creation,
    // load mode and drop mode, or, in edit mode, turns on the error display the bean asks for.
    HttpServletRequest request = pageInfo.getServletRequest();
    JavaSource      bean    = (JavaSource)getBean(pageInfo);
    ResourceBundle dboMsg =  NLSUtil.getBundle((dbObjectMsgClass == null ? dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg") : dbObjectMsgClass).getName(), request);
    ResourceBundle javaSourceTypeMsg =
      NLSUtil.getBundle((javaSourceTypeMsgClass == null ? javaSourceTypeMsgClass = classForName("oracle.sysman.db.rsc.schm.JavaSourceTypeMsg") : javaSourceTypeMsgClass).getName(), request);
    // Creation is read before super.onApply runs, so the value reflects the state before the
    // apply.
    boolean creating = (bean != null && bean.isCreating());
    // Edited objects are always applied with replace turned on.
    if( bean != null && bean.isEditing())
    {
      bean.setReplace(true); //by default replace is on
    }
    Hashtable errors = super.onApply(pageInfo);
    // Any non-null result from the superclass means the apply failed, so no redirect is set.
    if( errors != null )
      return errors;
    // After a successful create, the return URL gets createOK=true, sname and oname, so the
    // caller's page can locate the new object.
    if( creating )
    {
      //change the return url to include the sname and oname and createOK to indicate creation success
      String url = (String)getCachedObject(pageInfo,"cancelURL");
      url = appendURLParam(url,"createOK","true");
      url = appendURLParam(url,"sname",bean.getAttrSchemaName());
      url = appendURLParam(url,"oname",bean.getAttrJavaObjectName());
      PageForward pageForward = new PageForward(url,true);
      setPageForward(pageInfo, pageForward);
    }
    // trueOtype is the object type cached by addSearchSourceClassLink. It decides which search
    // list the load or drop redirect returns to.
    String otype = (String)getCachedObject(pageInfo,"trueOtype");
    // After a load, the page redirects to the search page with LOAD_OPER_SUCC and returns null.
    // The object type falls back to JAVASOURCE when none is cached.
    if (bean.isLoadMode())
    {
      Hashtable params = new Hashtable();
      String EVENT = "redisplay";
      String CONTEXT_ROOT = "/console/database/databaseObjectsSearch";
      params.put("operation_successful", javaSourceTypeMsg.getString("LOAD_OPER_SUCC"));
      params.put("event", EVENT);
      params.put("otype", "schema");
      if( otype != null )
      {
        params.put("objectType", otype);
      }
      else
      {
        params.put("objectType", "JAVASOURCE");
      }
      String url = URLUtil.getURL(request.getContextPath() + CONTEXT_ROOT, params);
      PageForward pageForward = new PageForward(getFullUrl(url, pageInfo), true);
      setPageForward(pageInfo, pageForward);
      return null;
    }
    
    // After a drop, the same redirect is used with DROP_OPER_SUCC in place of the load message.
    if (bean.isDropMode())
    {
      Hashtable params = new Hashtable();
      String EVENT = "redisplay";
      String CONTEXT_ROOT = "/console/database/databaseObjectsSearch";
      params.put("operation_successful", javaSourceTypeMsg.getString("DROP_OPER_SUCC"));
      params.put("event", EVENT);
      params.put("otype", "schema");
      if( otype != null )
      {
        params.put("objectType", otype);
      }
      else
      {
        params.put("objectType", "JAVASOURCE");
      }
      String url = URLUtil.getURL(request.getContextPath() + CONTEXT_ROOT, params);
      PageForward pageForward = new PageForward(getFullUrl(url, pageInfo), true);
      setPageForward(pageInfo, pageForward);
      return null;
    }
    // The mode set as a request attribute takes precedence over the cached mode.
    String mode =  (String)request.getAttribute("mode");
    if ( mode == null)
       mode = (String)getCachedObject(pageInfo,"mode");
    if (mode != null && mode.equals("edit"))
    {
       // In edit mode, error display is turned on only when isViewShowErrors reports it.
       if (bean.isViewShowErrors())
         bean.setShowErrors(true);
    }
    
    return null;
  }
  
  protected String onEvent(String event,PageInfo pageInfo)
                              throws ServletException, IOException
  {
    // A null bean means getBean already registered a redirect, so nothing else is dispatched.
    Object objBean = getBean(pageInfo);
    if (objBean == null)
       return null ;

    String forwardPageName = null;
    if (event == null)
      event = "";
    HttpServletRequest request = pageInfo.getServletRequest();
    // Dropping the resolver bean makes the next getResolverBean call rebuild it from the current
    // JavaSource.
    removeCachedObject(pageInfo,"resolverBean");
    // Each event either returns its page at once, or sets forwardPageName and falls through to the
    // pageName fallback at the end.
    if (event.equals("compile")  ||  
        event.equals("compilegeneral") )
      forwardPageName= handleCompile( pageInfo , event );
    else if (event.equals("edit"))
    {
      // Caching "edit" lets getNavigatorPath, onApply and setRequestAttributes see edit mode on
      // later requests.
      setCachedObject(pageInfo,"mode","edit");
      JavaSource bean = (JavaSource)getBean(pageInfo);
      // Errors are shown only when the existing source is invalid.
      boolean isInvalid = bean.isValid() ? false : true;
      bean.setShowErrors(isInvalid);
      return "/database/schema/java/javasource/generalPage";
    }
    else if (event.equals("create") || event.equals("createLike"))
    {
      setCachedObject(pageInfo,"mode","create");
    }
    else if (event.equals("grantPermission"))
      forwardPageName = handleGrantPermission(pageInfo);      
    else if (event.equals("showErrors"))
    {
      forwardPageName = onShowErrors(pageInfo);
      return forwardPageName;
    }
    else if (event.equals("addRow"))
    {
      forwardPageName = onAddRow(pageInfo);
      return forwardPageName;
    }
    else if (event.equals("deleteRow"))
    {
      forwardPageName = onDeleteRow(pageInfo);
      return forwardPageName;
    }
    else if ((event.equals("") && "/database/schema/selectSchemaPage".equals(getPageName(pageInfo))) ||
             (event.equals("changeSchemaSearchCriteria")))
    {
      // An empty event posted from the select schema popup is treated like a change of search
      // criteria. The form is saved, the schema list is reset and the popup is shown again.
      onSubmitForm(pageInfo);
      ((JavaSource)getBean(pageInfo)).resetSchemaDataSource();
      onSelectSchemaName(pageInfo);
    }
    else if (event.equals("selectResolverSchema"))
    {
      forwardPageName = onSelectResolverSchemaName(pageInfo);
      return forwardPageName;
    }
    else if ((event.equals("") &&
             "/database/schema/java/selectResolverSchemaPage".equals(getPageName(pageInfo))) ||
             (event.equals("changeResolverSchemaSearchCriteria")))
    {
      // The resolver schema popup follows the same pattern. onSelectResolverSchemaName falls back
      // to the cached row.
      onSubmitForm(pageInfo);
      ((JavaSource)getBean(pageInfo)).resetSchemaDataSource();
      onSelectResolverSchemaName(pageInfo);
    }
    else if( event.equals("addRowLoadJava") || event.equals("addRowDropJava"))
    {
      onSubmitForm (pageInfo);
      int currentRowIndex;
      // The new row is added at the index equal to the current row count, and that index is
      // selected first. For example, with 2 rows, index 2 is selected and the blank LoadFile
      // becomes the third row.
      LoadFileDataSource loadFileSource = ((JavaSource)getBean(pageInfo)).getLoadFileDataSource();
      currentRowIndex = loadFileSource.getRowCount();
      loadFileSource.setSelectedIndex(currentRowIndex);
      loadFileSource.addRow( new LoadFile( "" ));
      if(event.equals("addRowLoadJava"))
        return "/database/schema/java/javasource/loadJava";
      else
        return "/database/schema/java/dropJavaPage";
    }
    else if(event.equals("deleteRowLoadJava") || event.equals("deleteRowDropJava"))
    {
      onSubmitForm( pageInfo );
      // The selected row index comes from the request and is parsed as an int. After the removal,
      // the selection is reset to the first row.
      int rowSelected = Integer.parseInt( request.getParameter ("loadFileUIDataSource:selected"));
      JavaSource bean =  ((JavaSource)getBean(pageInfo));
      bean.removeLoadFileRowAt( rowSelected);
      bean.getLoadFileDataSource().setSelectedIndex(0);
      if(event.equals("deleteRowLoadJava"))
        return "/database/schema/java/javasource/loadJava";
      else
        return "/database/schema/java/dropJavaPage";
    }
    else if (event.equals("selectSchemaName"))
       forwardPageName = onSelectSchemaName(pageInfo);
    else if (event.equals("selectObjectTypeSchema"))
       forwardPageName = handleSelectObjectTypeSchema(pageInfo);
    else if (event.equals("changeOnSchema"))
    {
       // The submitted form is saved and the combined schema and object selection page is shown
       // again.
       onSubmitForm(pageInfo);
       return "/database/schema/java/selectSchemaAndObjectPage";
    }
    else if (event.equals("view"))
    {
      // View mode is cached so setRequestAttributes makes the resolver bean read-only.
      setCachedObject(pageInfo,"mode","view");
      return "/database/schema/java/javasource/pageView";
    }
    else if (event.equals("loadjava"))
    {
      // The two modes are mutually exclusive, so drop mode is cleared before load mode is set.
      // onApply and getNavigatorPath branch on them.
      setCachedObject(pageInfo,"mode","loadjava");
      ((JavaSource)getBean(pageInfo)).setDropMode(false);
      ((JavaSource)getBean(pageInfo)).setLoadMode(true);
      return "/database/schema/java/javasource/loadJava";
    }
    else if (event.equals("dropjava"))
    {
      // The reverse order of loadjava: load mode is cleared, then drop mode is set.
      setCachedObject(pageInfo,"mode","dropjava");
      ((JavaSource)getBean(pageInfo)).setLoadMode(false);
      ((JavaSource)getBean(pageInfo)).setDropMode(true);
      return "/database/schema/java/dropJavaPage";
    }
    else if (event.equals("gotoValue1"))
    {
       // The gotoValue events are tab switches. Validation errors keep the user on the submitting
       // page. Otherwise they go to general (1), resolvers (2), load Java (3) or options (5).
       Hashtable errors = onSubmitForm(pageInfo);
       String pgName =  request.getParameter ("pageName");
       if(errors != null && !errors.isEmpty())
          return pgName;
       else
          return "/database/schema/java/javasource/generalPage";
    }
    else if (event.equals("gotoValue3"))
    {
       Hashtable errors = onSubmitForm(pageInfo);
       String pgName =  request.getParameter ("pageName");
       if(errors != null && !errors.isEmpty())
          return pgName;
       else
          return "/database/schema/java/javasource/loadJava";
    }
    else if (event.equals("gotoValue2"))
    {
       Hashtable errors = onSubmitForm(pageInfo);
       String pgName =  request.getParameter ("pageName");
       if(errors != null && !errors.isEmpty())
          return pgName;
       else
          {
            // The target page is set as pageName, so the rendered page and later submissions
            // identify it as the resolvers page.
            request.setAttribute("pageName",
                          "/database/schema/java/resolversPage");
            return "/database/schema/java/resolversPage";
          }
    }
    else if (event.equals("gotoValue5"))
    {
       Hashtable errors = onSubmitForm(pageInfo);
       String pgName =  request.getParameter ("pageName");
       if(errors != null && !errors.isEmpty())
          return pgName;
       else
          {
            // Likewise the options page becomes the current pageName.
            request.setAttribute("pageName",
                          "/database/schema/java/javasource/options");
            return "/database/schema/java/javasource/options";
          }
    }
    
    // The events that did not return early end here. The submitting page name is republished, and
    // it is also the page forwarded to when no handler chose one.
    String pageName = getPageName(pageInfo);


    if (pageName != null)
      pageInfo.getServletRequest().setAttribute("pageName",pageName);

    if (forwardPageName == null)
        forwardPageName = pageName;

    return forwardPageName;
  }
 
  protected Hashtable onSubmitForm(PageInfo pageInfo)
  {
      // Copies the request into the bean, or the resolver bean, according to which page posted.
      // Pages listed here also validate. Any errors are titled and published on the request and
      // returned. Otherwise the superclass result is returned. Pages not listed copy nothing here.
      HttpServletRequest request = pageInfo.getServletRequest();
      // default to the value passed in
      String pageName =  getPageName(pageInfo);
      Hashtable errors = new Hashtable();
      JavaSource bean =
                      (JavaSource)getBean(pageInfo);
      if ("/database/schema/java/javasource/generalPage".equals(pageName)) {
        // "compile" is never copied as a property. While creating, "noForce" and "replace" are
        // skipped too, so the request cannot set them.
        Vector excludedParams = new Vector();
        excludedParams.addElement("compile");
        if (bean.isCreating())
        {
          excludedParams.addElement("noForce");
          excludedParams.addElement("replace");
        }
        BeanUtils.setPropertiesFromRequest(bean,request,errors,excludedParams); 
        bean.validate(errors);
      }           
      else if ("/database/schema/java/resolversPage".equals(pageName))
      {
         // The resolvers page edits the resolver bean rather than the JavaSource.
         BeanUtils.setPropertiesFromRequest(getResolverBean(pageInfo),
                                         request,errors);
      }   
      else if ("/database/schema/java/javasource/options".equals(pageName))
      {
         // A checkbox that is unticked is absent from the request, so each option is true only
         // when its parameter is present at all.
         bean.setResolveOptions(request.getParameter("resolveOptions") != null);
         
         
         bean.setForceLoadOption(request.getParameter("forceLoadOption") != null);
         
         bean.setGrantExecuteLoadOption(request.getParameter("grantExecuteLoadOption") != null);
         bean.setCreateSynonymLoadOption(request.getParameter("createSynonymLoadOption") != null);
         bean.setOtherOptionsLoadOption(request.getParameter("otherOptionsLoadOption") != null);
         // The trailing list of the shuttle holds the chosen schemas, sent as one ";"-separated
         // hidden field.
         bean.setSelectSchemasList(getShuttleItems(request, "ObjectAttributes:trailing"));
         BeanUtils.setPropertiesFromRequest(bean,request,errors);         
         bean.validate(errors);
      }
      else if ("/database/schema/java/dropJavaPage".equals(pageName))
      {
         // On the drop page, the same rule as the checkboxes above applies: an absent parameter
         // means false.
         if(request.getParameter("dropCreatedSynonymOption") == null)
         {
           bean.setDropCreatedSynonymOption(false);
         }
         else
         {
           bean.setDropCreatedSynonymOption(true);
         }
         if(request.getParameter("otherOptionsLoadOption") == null)
         {
           bean.setOtherOptionsLoadOption(false);
         }
         else
         {
           bean.setOtherOptionsLoadOption(true);
         }
         BeanUtils.setPropertiesFromRequest(bean,request,errors);
      }
      else if ("/database/schema/java/javasource/loadJava".equals(pageName))
      {
         BeanUtils.setPropertiesFromRequest(bean,request,errors);         
         bean.validate(errors);
      }      
      ResourceBundle dbObjectMsg =
        NLSUtil.getBundle((dbObjectMsgClass == null ? dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg") : dbObjectMsgClass).getName(), request);
      
      // Generic title and main texts are added so the page shows a header over the field-level
      // errors.
      if(errors != null && !errors.isEmpty())
      {
        request.setAttribute("errors",errors);
        errors.put("titleText",dbObjectMsg.getString("VALIDATION_ERROR"));
        errors.put("mainText",dbObjectMsg.getString("CORRECT_ERROR"));
        return errors;
      }
      return super.onSubmitForm(pageInfo);
   }
  
  //  goto handler if this is a popup page
  protected String handleGoto(PageInfo pageInfo)
    throws ServletException, IOException
  {
    // The form is saved first. Only the two schema selection popups produce a page; for any other
    // page this returns null.
    onSubmitForm(pageInfo);
    
    // let's see if we are on select schema page.  If we aren't return null
    HttpServletRequest request = pageInfo.getServletRequest();
    String pgName =  getPageName(pageInfo);
    String forwardPageName = null; 
  
    if ((pgName != null) && pgName.equals("/database/schema/java/selectResolverSchemaPage")) 
    {
      onGoto(pageInfo);
      forwardPageName = onSelectResolverSchemaName(pageInfo);
    }  
    else if ((pgName != null) && pgName.equals("/database/schema/selectSchemaPage"))
    {
      onGoto(pageInfo);
      forwardPageName = onSelectSchemaName(pageInfo);
    }
    return forwardPageName;
  }
  
  //  ************************************************************ 
  //   SET REQUEST ATTRIBUTES 
  //  ************************************************************
  
  protected void setRequestAttributes(PageInfo pageInfo)
  {
    // Before rendering, chooses the JavaSource bean and puts it, the resolver bean, the bundles
    // and the popup destinations on the request.
    super.setRequestAttributes(pageInfo);
    JavaSource bean;
    HttpServletRequest request = pageInfo.getServletRequest();
    setLOVDestOnRequest(pageInfo);
    String event = request.getParameter("event");
    
    // loadjava and dropjava start from a new bean built through the factory for the otype's
    // descriptor with an empty name, not from the cached bean.
    if ("loadjava".equals(event) || "dropjava".equals(event))
    {
        String targetType = request.getParameter("otype");
        String objectType = DBObjectDescriptors.getDescriptor(targetType).getEMOClassName();

        AdminObjectContext context = new AdminObjectContext();
        try
        {
          bean = (JavaSource)AdminObjectFactory.getExistingObject(objectType, "", context, false);      
        }
        catch(AdminObjectException e)
        {
          // A factory failure publishes an SQL error with FAILED_TO_INITIALIZE followed by the
          // exception text, and skips the rest of the setup.
          Hashtable errMessage = new Hashtable();
          ResourceBundle dboMsg = NLSUtil.getBundle((dbObjectMsgClass == null ? dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg") : dbObjectMsgClass).getName(), request);
          errMessage.put("titleText",dboMsg.getString("SQL_ERROR"));
          errMessage.put("mainText",dboMsg.getString("FAILED_TO_INITIALIZE") +  e.getMessage());
          request.setAttribute("errors",errMessage);
          return;
  
        }
      
      
      // The new bean needs the page's connection and the client locale before it can work.
      bean.setEMConnection(getEMConnection(pageInfo));      
      bean.setLocale(NLSUtil.getClientLocale(request));
      
      if (event.equals("loadjava"))
      {
          bean.setDropMode(false);
          bean.setLoadMode(true);
      }
      else if (event.equals("dropjava"))
      {
          bean.setLoadMode(false);
          bean.setDropMode(true);
      }
    
      
    }
    else
    {
      bean  = (JavaSource)getBean(pageInfo);
    }
    // The chosen bean replaces both cache entries, so later getBean calls in this flow return it.
    setCachedObject(pageInfo,"objectBean",bean);
    setCachedObject(pageInfo,"mainEmoBean",bean);
    //first let's make sure that the URLPrefix in the bean is set with contextroot
    bean.setURLPrefix(request.getContextPath());
    //generate typeName mapping attribute
    request.setAttribute("JavaSourceTypeBundle", 
        (javaSourceTypeMsgClass == null ? javaSourceTypeMsgClass = classForName("oracle.sysman.db.rsc.schm.JavaSourceTypeMsg") : javaSourceTypeMsgClass).getName());
    // The bundle is published twice: by class name, and wrapped as a BundleDataObject.
    request.setAttribute("uixJavaSourceTypeBundle",
      new BundleDataObject((NLSUtil.getBundle
                            ((javaSourceTypeMsgClass == null ? javaSourceTypeMsgClass = classForName("oracle.sysman.db.rsc.schm.JavaSourceTypeMsg") : javaSourceTypeMsgClass).getName(), request))));
    
    request.setAttribute("objectBean",bean);
    request.setAttribute("mainEmoBean", bean);
    ResolverDataSource resolverBean = getResolverBean(pageInfo);
   
    // In view mode the resolver bean is made read-only. Any other cached mode makes it editable,
    // and with no mode it is left unchanged.
    String mode = (String)getCachedObject(pageInfo,"mode");
    if (mode != null)
    {
      if (mode.equals("view"))
        resolverBean.setReadOnly(true);
      else
        resolverBean.setReadOnly(false);
    }

    request.setAttribute("resolverBean",resolverBean); 
    // now let's set the stuff for the select schema name page
    String pageName = request.getParameter("pageName");
    // When the request comes from the select schema popup, the destination cached by
    // onSelectSchemaName is published again.
    if ((pageName != null) && pageName.equals ("/database/schema/selectSchemaPage"))
    {
      Object selectSchemaDestinationCache = getCachedObject(pageInfo,"selectSchemaDestination");
      request.setAttribute("selectSchemaDestination",selectSchemaDestinationCache); 

    }
  
  }

  private void setLOVDestOnRequest(PageInfo pageInfo)
  {
    // Uses the file name of the page being rendered, not the pageName parameter, to choose which
    // LOV destination attribute to set for the schema picker.
    String pageName = pageInfo.getFileName();
    if (("/database/schema/java/javasource/generalPage").equals(pageName))
        setNonModalLOVDest(pageInfo,"schemalovdest","/database/schema/javaSource","selectSchemaName",
                                        "/database/schema/java/javasource/generalPage","&mode=createMode");
    else if (("/database/schema/java/javasource/loadJava").equals(pageName))
        setNonModalLOVDest(pageInfo,"loadpgschemalovdest","/database/schema/javaSource","selectSchemaName",
                                        "/database/schema/java/javasource/loadJava","&mode=createMode");
    else if (("/database/schema/java/dropJavaPage").equals(pageName))
        setNonModalLOVDest(pageInfo,"droppgschemalovdest","/database/schema/javaSource","selectSchemaName",
                                        "/database/schema/java/dropJavaPage","&mode=createMode");
  }

  public Link[] getNavigatorPath( PageInfo pageInfo )
  {
    // Builds the breadcrumb trail: target links first, then either the Java search link for load
    // and drop or the search results plus a link that depends on the cached mode.
    JavaSource bean = (JavaSource)getBean( pageInfo );
    HttpServletRequest   request=pageInfo.getServletRequest();
    String mode = (String)getCachedObject(pageInfo,"mode");
    ResourceBundle javaSourceTypeMsg =
      NLSUtil.getBundle((javaSourceTypeMsgClass == null ? javaSourceTypeMsgClass = classForName("oracle.sysman.db.rsc.schm.JavaSourceTypeMsg") : javaSourceTypeMsgClass).getName(), request);
 
    Vector vect = new Vector();
    DBObjectLinkFactory.addTargetLinks(pageInfo,vect);
    // Load and drop flows link back to the Java source or class search page through
    // addSearchSourceClassLink.
    if (bean.isDropMode() || bean.isLoadMode())
        addSearchSourceClassLink(pageInfo,vect);
    else 
    {
      DBObjectLinkFactory.addSearchResultLink(pageInfo,vect);
    
      if (mode != null)
      {
        
        if(mode.equals("view"))
          DBObjectLinkFactory.addSchemaObjectLink(pageInfo,vect,javaSourceTypeMsg.getString("JAVASOURCE"));
        
        if(mode.equals("edit"))
        {
          String event = request.getParameter("event");
          DBObjectLinkFactory.addSchemaObjectLink(pageInfo,vect,javaSourceTypeMsg.getString("JAVASOURCE"));
        }
        if(mode.equals("create"))
          DBObjectLinkFactory.addCreateSchemaObjectLink(pageInfo,vect,javaSourceTypeMsg.getString("JAVASOURCE"));
       }
    }
   
    Link nav[] = null;
    // Load and drop end with a crumb that has an empty name and destination, labelled LOADJAVA or
    // DROPJAVA.
    if(bean.isDropMode() || bean.isLoadMode())
    {
      String name = "";
      Link dllink = new Link();
      dllink.setName(name);
      dllink.setDestination(name);
      if (bean.isDropMode())
          dllink.setText(javaSourceTypeMsg.getString("DROPJAVA"));
      else
          dllink.setText(javaSourceTypeMsg.getString("LOADJAVA"));
      vect.addElement(dllink);
    }
    // The vector is copied into an array sized exactly to its element count.
    nav = new Link[vect.size()];
    vect.copyInto(nav);
    return nav;
  }
  protected String getDefaultPage()
  {
    // The general page is the default page of this controller.
    return "/database/schema/java/javasource/generalPage";
  }

  //  ************************************************************ 
  //   VALIDATION METHOD 
  //  ************************************************************

  private String validateInput(Hashtable errors,PageInfo pageInfo)
  {
    // Runs validate, and on errors publishes them with fixed English texts and returns the
    // submitting page name. It returns null when there are no errors.
    String nextPage = null;
    validate(errors,pageInfo);
    if(!errors.isEmpty())
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      request.setAttribute("messageType","error");
      errors.put("titleText","Missing inputs");
      errors.put("mainText","Please correct the following errors");
      request.setAttribute("errors",errors);
      nextPage = getPageName(pageInfo);
      request.setAttribute("pageName",nextPage);
    }
    return nextPage;
  }

  private void validate(Hashtable errors,PageInfo pageInfo)
  {
    // Requires a non-empty object name and schema name. Each missing one adds its own key to
    // errors.
    JavaSource bean = (JavaSource)getBean(pageInfo);
    String JavaSourceName = bean.getJavaObjectName();
    if ((JavaSourceName == null) || (JavaSourceName.equals("")))
    {
      errors.put("javasourceNameType","JavaSource name must be specified");
    }
    String schemaname = bean.getSchemaName();
    if ((schemaname == null) ||  (schemaname.equals("")))
    {
      errors.put("schemaNameType","Schema name must be specified");
    }
  }

   protected String onShowErrors(PageInfo pageInfo)
      throws ServletException, IOException
   {
      onSubmitForm(pageInfo);
      JavaSource  bean = (JavaSource)getBean(pageInfo);
      // Each showErrors event toggles the bean's error display.
      bean.setShowErrors(!bean.getShowErrors());
      return "/database/schema/java/javasource/generalPage"; 
   }
   protected String onAddRow(PageInfo pageInfo)
   {
      onSubmitForm(pageInfo);
      JavaSource bean =  (JavaSource)getBean(pageInfo);
      // The form is saved before adding a row, so values already typed are kept.
      bean.addResolverRow();
      return "/database/schema/java/resolversPage"; 
   }
   protected String onDeleteLoadFileRow( PageInfo pageInfo )
   {
     onSubmitForm( pageInfo );
     HttpServletRequest request = pageInfo.getServletRequest();
     // The row index comes from the loadFileUIDataSource selection parameter.
     int rowSelected = Integer.parseInt (request.getParameter("loadFileUIDataSource:selected"));
     JavaSource bean =  (JavaSource)getBean(pageInfo);
     bean.removeLoadFileRowAt(rowSelected);
     return "/database/schema/java/javasource/loadJava";
   }
   
   protected String onDeleteRow(PageInfo pageInfo)
   {
      onSubmitForm(pageInfo);
      HttpServletRequest request = pageInfo.getServletRequest();
      // The resolver table's selected index is parsed as an int and narrowed to short for
      // removeResolverAt.
      int rowSelected = Integer.parseInt (request.getParameter("resolverUI:selected"));
      JavaSource bean =  (JavaSource)getBean(pageInfo);
      bean.removeResolverAt((short)rowSelected);
      return "/database/schema/java/resolversPage";
   } 
  private Vector getShuttleItems (HttpServletRequest request, String prefix)
  {
    // Splits the hidden "<prefix>:items" field on ';'. For example, "A;B" gives [A, B], and "A;;B"
    // also gives [A, B] because StringTokenizer skips empty tokens. A missing field gives an empty
    // vector.
    String hiddenDataSourceItems  =
    request.getParameter(prefix+":items");
    Vector items = new Vector();
    if (null != hiddenDataSourceItems)
    {
      StringTokenizer tokenizer =
      new StringTokenizer(hiddenDataSourceItems, ";");
      while (tokenizer.hasMoreTokens())
      {
        items.addElement (tokenizer.nextToken());
      }
    }  
    return items;
  }
  public void addSearchSourceClassLink(PageInfo pageInfo, Vector vector )
  {
     HttpServletRequest request = pageInfo.getServletRequest();
     ResourceBundle dboMsg =
          NLSUtil.getBundle((dbObjectMsgClass == null ? dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg") : dbObjectMsgClass).getName(), request);
     // The request's trueOtype wins over the cached one.
     String otype = request.getParameter("trueOtype");
     if( otype==null )
     {
         otype = (String)getCachedObject(pageInfo,"trueOtype");
     }
        
     Link link = new Link();
     link.setName("SEARCH_RESULTS");
     String event = "redisplay";
     // The link returns to the search page with redisplay and the current target, type and
     // cancelURL, followed by the object type.
     String urlWithoutOtype = ParamUtil.appendParams(request.getContextPath() +
                                                     "/console/database/databaseObjectsSearch?event=" + event,
                                                     "target,type,cancelURL", pageInfo.getServletRequest());
     link.setDestination(urlWithoutOtype + "&otype=" + otype);
     // we need page name now for JAVACLASS or pge name for JAVASOURCE
     if( otype!=null )
     {
       String pageName = "";
       // JAVASOURCE is labelled JAVASOURCES. Any other known type is labelled JAVACLASSES.
       if( otype.equals("JAVASOURCE"))
       {
         pageName =  dboMsg.getString("JAVASOURCES");
       }
       else
       {
         pageName =  dboMsg.getString("JAVACLASSES");
       }
       link.setText(pageName); 
     }
     vector.addElement(link);
     // Only the first type seen is cached. Later calls in the flow keep it, and onApply uses it
     // for its redirects.
     if ( getCachedObject(pageInfo,"trueOtype") == null )
     {
         setCachedObject(pageInfo,"trueOtype",otype);
     }
  
  }

  /** Returns javaSource help topic of specific page
   * @param pageInfo Page context data
   * @return name of help topic
   */
  protected String getHelpTopic(PageInfo pageInfo)
  {
    String topicName = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    // The page name is read from the cache, not the request. Unknown pages and a missing name both
    // give null.
    String pageName = (String)getCachedObject(pageInfo,"pageName");
    if (pageName == null)
        return null;

    if (pageName.equals("/database/schema/java/javasource/generalPage"))
        topicName = "oemdba_consens_java_source_general_page";
    else if (pageName.equals("/database/schema/java/resolversPage"))
        topicName = "oemdba_consens_java_source_resolvers_page";
    else if (pageName.equals("/database/schema/java/javasource/loadJava"))
        topicName = "oemdba_consens_load_java_general_page";
    else if (pageName.equals("/database/schema/java/javasource/options"))
        topicName = "oemdba_consens_load_java_options_page";
    
    return topicName;
  }

  private String getFullUrl(String url, PageInfo pageInfo )
  {
      // Appends target, type, cancelURL, sname, oname and otype from the current request, so a
      // redirect keeps the caller's context.
      return ParamUtil.appendParams(url, "target,type,cancelURL,sname,oname,otype", 
                                    pageInfo.getServletRequest());       
  }

  static Class classForName(String name)
  {
    try
    {
      // The checked ClassNotFoundException is rethrown as NoClassDefFoundError, so the bundle
      // lookups above need no try block and fail with an Error if the class is absent.
      return Class.forName(name);
    }
    catch (ClassNotFoundException cnfe)
    {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
