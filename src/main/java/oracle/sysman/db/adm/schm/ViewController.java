/*
 * Runs the server side of a multi-page form for creating, viewing, editing and compiling a
 * database view; the form has general, options and object pages. onEvent maps each request's event
 * name to a handler. Most handlers first call onSubmitForm, which copies request parameters into
 * the View bean and validates them, and then pick the next page path. getViewBean keeps that bean
 * in the page cache under "objectBean" and sets its mode from the request's event, so nearly every
 * method reads and changes the same cached object. Outcomes go on the request as "errors" or
 * "info" tables, each with titleText and mainText entries for the page to show.
 */
package oracle.sysman.db.adm.schm;

import java.io.IOException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMLinkUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.schema.table.XmlTypeCommandHandler;
import oracle.sysman.emo.adm.schema.view.View;
import oracle.sysman.emo.adm.schema.view.XmlTypeViewAttributes;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

public class ViewController extends SchemaObjectController {
  /**
   * Mode values compared with View.getMode(); CREATE is 0 and EDIT is 1, the same literals
   * onCreate and onEdit pass to setMode.
   */
  public static final int UNDEFINE = -1;
  public static final int CREATE = 0;
  public static final int CREATE_LIKE = 2;
  public static final int EDIT = 1;
  /**
   * Holds the fully qualified name of the View class. It is resolved once at class initialisation
   * through loadClass, and the Class object is kept in viewClass.
   */
  public static final String VIEW_CLASS = ((ViewController.viewClass == null) ? (ViewController.viewClass = loadClass("oracle.sysman.emo.adm.schema.view.View")) : ViewController.viewClass).getName();

  /**
   * Logger for this package's category; the only call in this class logs the XML option flag in
   * setRequestAttributes.
   */
  private static Category cat = Category.getInstance("oracle.sysman.db.adm.schm");
  
  /**
   * Reads the schema name from the "sname" request parameter; returns null when the parameter is
   * absent.
   */
  protected String getSchemaName (PageInfo pageInfo) {
    HttpServletRequest req = pageInfo.getServletRequest();
    return req.getParameter("sname");
  }
 
  /**
   * Reads the object name from the "oname" request parameter; returns null when absent.
   */
  protected String getObjectName (PageInfo pageInfo) {
    HttpServletRequest req = pageInfo.getServletRequest();
    return req.getParameter("oname");
  }
 
  /**
   * Builds the per-object cache key for an edit bean, for example schema "HR" and view "EMP_V"
   * give "editViewBean_HR.EMP_V".
   */
  private String getEditAttribute (String sname, String oname) {
    return "editViewBean_" + sname + "." + oname;
  }
  
  /**
   * Chooses the cache key for stored errors from the bean's mode. EDIT gives
   * "viewError_<sname>.<oname>" from the request parameters, CREATE gives the fixed "viewError",
   * and any other mode, such as the 2 set for "view", leaves the key null.
   */
  private String getErrorAttribute (PageInfo pageInfo) {
    View v = getViewBean(pageInfo);
    int mode = v.getMode();
    String key = null;

    if (mode == EDIT) {
      String sname = getSchemaName(pageInfo);
      String oname = getObjectName(pageInfo);
      key = "viewError_" + sname + "." + oname;
    }
    else 
    if (mode == CREATE)
      key = "viewError";
    
    return key;
  }

  /**
   * Drops the cached bean for the current mode. CREATE removes the fixed "viewBean" entry, while
   * EDIT removes the per-object key built from the bean's own schema and view names rather than
   * from the request. Other modes leave the cache untouched.
   */
  protected void cleanupBean (PageInfo pageInfo) {
    View v = getViewBean(pageInfo);
    int mode = v.getMode();

    if (mode == CREATE)
      removeCachedObject(pageInfo, "viewBean");
    else
    if (mode == EDIT) {
      View e = getViewBean(pageInfo);
      String key = getEditAttribute(e.getSchemaName(), e.getViewName());
      removeCachedObject(pageInfo, key);
    }
  }

  /**
   * Reads the submitted page path from the "pageName" request parameter; returns null when absent.
   */
  protected String getPageName (PageInfo pageInfo) {
    return pageInfo.getServletRequest().getParameter("pageName");
  }

  /**
   * Stores an error table under the mode-dependent key from getErrorAttribute, removing any
   * earlier entry first so only the latest errors remain.
   */
  private void setViewError (Hashtable errors, PageInfo pageInfo) { 
    String key = getErrorAttribute(pageInfo);
    Hashtable o = null;

    if (getCachedObject(pageInfo, key) != null)
      removeCachedObject(pageInfo, key);

    setCachedObject(pageInfo, key, errors);
  }
  
  /**
   * Removes the error table stored under the mode-dependent key, if there is one.
   */
  private void removeViewError (PageInfo pageInfo) {
    String key = getErrorAttribute(pageInfo);
    Hashtable o = null;

    if (getCachedObject(pageInfo, key) != null)
      removeCachedObject(pageInfo, key);
  }

  /**
   * Echoes the submitted page name back onto the request as an attribute so the next page can read
   * it.
   */
  protected String getNewPage (PageInfo pageInfo) {
    String pageName = getPageName(pageInfo);
    pageInfo.getServletRequest().setAttribute("pageName", pageName);
    return pageName;
  }

   /**
   * Handle the cancel event  
   *
   * @param pageInfo object that wraps the request
   * @return absolute JSP file name for next page
   */
  protected String handleCancel (PageInfo pageInfo)
    throws ServletException, IOException {

    // The cancel URL is read before the bean and its error entry are cleared; after this, the next
    // request starts without the edited bean or stale errors.
    String url;
    url = this.getCancelURL(pageInfo);
    cleanupBean(pageInfo);
    removeViewError(pageInfo);

    return url;
  }
  
  /**
   * Create-like always opens the general page and publishes that path as "pageName" for the page
   * to use.
   */
  protected String handleCreateLike(PageInfo pageInfo)
      throws ServletException, IOException
  {
       HttpServletRequest req = pageInfo.getServletRequest();

       req.setAttribute("pageName", "/database/schema/view/generalPage");
       return ("/database/schema/view/generalPage");
  }
   /**
   * Handle the create/edit continuation event
   *
   * @param pageInfo object that wraps the request
   * @return absolute JSP file name for next page
   */
  protected String handleCreateEdit (PageInfo pageInfo)
    throws ServletException, IOException {

       // Besides routing to the general page, clears any stored error table so earlier errors are
       // not shown on the new form.
       HttpServletRequest req = pageInfo.getServletRequest();

       req.setAttribute("pageName", "/database/schema/view/generalPage");
       removeViewError(pageInfo);
       
        return "/database/schema/view/generalPage";

  }

  /**
   * Handle the select object type schema event
   *
   * @param pageInfo object that wraps the request
   * @return absolute JSP file name for next page
   */
  protected String handleSelectObjectTypeSchema (PageInfo pageInfo)
    throws ServletException, IOException {

    HttpServletRequest req = pageInfo.getServletRequest();  
    // The destination script fills the objectTypeSchema field of the opener window's
    // objectPageForm. It is put on the request for this render and in the cache for later
    // requests.
    String destination = "javascript:lovSelect(window.opener.document.objectPageForm.objectTypeSchema)";
    req.setAttribute("selectSchemaDestination",destination);
    setCachedObject(pageInfo, "selectSchemaDestination", destination);
    
    View v = this.getViewBean(pageInfo);
    String searchCriteria = v.getSelectUserObjectSearchCriteria();
    String destLovSchemaName = v.getDestLovSchemaName();

    // Normalises a null search criterion to the empty string so the selection page gets a non-null
    // value.
    if(searchCriteria==null || searchCriteria.equals(""))
      v.setSelectUserObjectSearchCriteria("");

    // When no schema has been chosen for the list of values yet, it defaults to the view's own
    // schema.
    if(destLovSchemaName==null || destLovSchemaName.equals(""))
      v.setDestLovSchemaName(v.getSchemaName());

    return "/database/schema/view/selectObjectTypeSchema";
   
  }

   /**
    * Compiles the view, and commits it first when the event is "compilecommit". A non-empty errors
    * table stops everything and returns to the submitted page with a validation message. A failed
    * commit sets flagError, which skips compiling, and a failed compile switches to edit mode and
    * returns the general page. A successful compile puts a success "info" table on the request;
    * "compilecommit" then returns the submitted page and "compile" returns the general page.
    */
   public String onCompile( PageInfo pageInfo, 
                            String event,
                            Hashtable errors) 
   throws ServletException, IOException
   {

      HttpServletRequest req = pageInfo.getServletRequest();
      ResourceBundle dbObjectResBundle =
       NLSUtil.getBundle(((dbObjectMsgClass == null) ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), req);
      ResourceBundle viewResBundle =  NLSUtil.getBundle(((viewTypeMsgClass == null) ? (viewTypeMsgClass = loadClass("oracle.sysman.db.rsc.schm.ViewTypeMsg")) : viewTypeMsgClass).getName(), req);
      String compileSuccessMsg = "";
      boolean flagError = false;
      Hashtable info = new Hashtable();
      String pageName ="";

      // onEvent passes null here for "compile", so only "compilecommit" can be stopped by
      // validation errors.
      if((errors!= null) && (!errors.isEmpty()))
      {
           req.setAttribute("messageType", "error");
           info.put("titleText", dbObjectResBundle.getString("VALIDATION_ERROR"));
           info.put("mainText", viewResBundle.getString("QUERY_MUST_SPECIFY"));
           req.setAttribute("errors", errors);
           pageName  = getPageName(pageInfo);

           if(pageName!=null)
           {
              req.setAttribute("pageName", pageName);
              setCachedObject(pageInfo,"pageName",pageName);
           }

          // Returns null when the request carried no pageName.
          return pageName;
      }
      View v = getViewBean(pageInfo);

     if(event.equals("compilecommit"))
     {
          try 
          {
	                      v.commit();
	            }
           catch (AdminObjectException aoe) 
            {
              	// A commit failure whose message equals the localised RESTORED_ORIGINAL text is
              	// not treated as an error, so flagError stays false and compilation still runs.
              	if(!aoe.getMessage().equals(dbObjectResBundle.getString("RESTORED_ORIGINAL"))) 
              	{
               	  req.setAttribute("messageType", "error");
                  info.put("titleText", dbObjectResBundle.getString("SQL_ERROR"));
		                info.put("mainText",aoe.getMessage());
		                req.setAttribute("errors", info);
		                // The SQL error table goes on the request under "errors", and flagError
		                // later suppresses both the compile step and the success message.
		                flagError = true;
               	}
            }
     }  
    
    
 if(!flagError)
 {
         try
         {
             v.onCompile();
         }catch (AdminObjectException aoe)
            {
		  info.put("titleText", dbObjectResBundle.getString("SQL_ERROR"));
		  info.put("mainText", aoe.getMessage());
		  req.setAttribute("errors",info);
		  // When the bean reports errors to show after a failed compile, the show-errors flag is
		  // switched on so the general page displays them.
		  if(v.isShowError()){
		      v.setShowErrorsFlag(true);
		  }
		  // The bean and the cached "mode" both switch to edit, so the general page reopens for
		  // correcting the view.
		  v.setEditMode();
		  setCachedObject(pageInfo,"mode", "edit");
		  return ("/database/schema/view/generalPage");
	    }
    }
    
      // The success text is looked up even after a flagged commit failure, but it is only placed
      // on the request when flagError is false.
      compileSuccessMsg = NLSUtil.getBundle(((viewTypeMsgClass == null) ? (viewTypeMsgClass = loadClass("oracle.sysman.db.rsc.schm.ViewTypeMsg")) : viewTypeMsgClass).getName(), req).getString("VIEW_COMPILE_SUCCESS");

       if(!flagError)
       {
		        info.put("titleText", dbObjectResBundle.getString("UPDATE_MESSAGE"));
		        info.put("mainText", compileSuccessMsg);
		        req.setAttribute("info", info);
       } 
       
       if(event.equals("compilecommit"))
       {
             // For compilecommit the user stays on the submitted page, whose path is also cached
             // for getHelpTopic.
             pageName = this.getPageName(pageInfo);
             if(pageName!=null)           	
             {
              req.setAttribute("pageName", pageName);
              setCachedObject(pageInfo,"pageName",pageName);
             }
       }
       else        
        pageName ="/database/schema/view/generalPage";
            
        return pageName;

   }

  /**
   * Routes a tab event to its page once the form has been submitted. A non-empty hash from
   * onSubmitForm keeps the user on the submitted page and adds titleText and mainText to that same
   * table. Otherwise tabgotoValue1, tabgotoValue2 and tabgotoValue3 open the general, options and
   * object pages and cache the path for getHelpTopic. Any other value returns null.
   */
  protected String onTabGoto(PageInfo pageInfo, Hashtable hash, String tabSelect) throws ServletException, IOException {
    HttpServletRequest req = pageInfo.getServletRequest();
    ResourceBundle dbObjectResBundle =  NLSUtil.getBundle(((dbObjectMsgClass == null) ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), req);

    if(hash != null && !hash.isEmpty()){
			req.setAttribute("messageType", "error");
			hash.put("titleText", dbObjectResBundle.getString("VALIDATION_ERROR"));
			hash.put("mainText", dbObjectResBundle.getString("CORRECT_ERROR"));
			req.setAttribute("errors",hash);
			String pageName  = getPageName(pageInfo);
            if (pageName!=null)
            	req.setAttribute("pageName", pageName);
            return pageName;                           
    }
	
    // redirect to page corresponding to selected tab
    if (tabSelect.equals("tabgotoValue1"))
    {
	req.setAttribute("pageName", "/database/schema/view/generalPage");
        setCachedObject(pageInfo,"pageName","/database/schema/view/generalPage");
	return "/database/schema/view/generalPage";
    }
    else 
    if (tabSelect.equals("tabgotoValue2"))
    {
    	Hashtable hErrors = new Hashtable();

        req.setAttribute("pageName", "/database/schema/view/optionsPage");
        setCachedObject(pageInfo,"pageName","/database/schema/view/optionsPage");
        return "/database/schema/view/optionsPage";
    }
    else 
    if (tabSelect.equals("tabgotoValue3"))
    {
        req.setAttribute("pageName", "/database/schema/view/objectPage");
        // Before the object page is shown, a bean opened from an XML view source is switched to
        // define type 2, the value onSubmitForm handles as XML type attributes.
        checkForXmlViewSourcePage(pageInfo);
        setCachedObject(pageInfo,"pageName","/database/schema/view/objectPage");
        return("/database/schema/view/objectPage");            
    }
    return null;
   }

  /**
   * Points the schema list of values at the schemaName field of the opener window's "foo" form, on
   * the request and in the cache, and opens the schema selection page.
   */
  protected String onSelectSchemaName(PageInfo pageInfo) throws ServletException, IOException {
       pageInfo.getServletRequest().setAttribute("selectSchemaDestination","javascript:lovSelect(window.opener.document.foo.schemaName)");
       setCachedObject(pageInfo,"selectSchemaDestination","javascript:lovSelect(window.opener.document.foo.schemaName)");
       return "/database/schema/selectSchemaPage";
   }

  /**
   * Publishes everything the view pages render on the request: the bean under "objectBean" and
   * "mainEmoBean", the XML option flag, the XML attributes bean when relevant, bundle names and
   * bundle data objects. The superclass attributes are set first.
   */
  protected void setRequestAttributes(PageInfo pageInfo) {
       super.setRequestAttributes(pageInfo);
       HttpServletRequest req = pageInfo.getServletRequest();

       // Registers the list-of-values return target that matches the page being rendered.
       setLOVDestOnRequest(pageInfo); 

       View gb = getViewBean(pageInfo);
       req.setAttribute("objectBean", gb);
       setCachedObject(pageInfo,"objectBean",gb); 

       req.setAttribute("mainEmoBean",gb);
       /*Check whether the XML DB option is supported by the connected database*/
       
       String xmlEnabledFlag = "";      
       //Skip the checking tests for xdb if xmlInit is requested
       if (!isXmlInitRequested(pageInfo))
       {
         // The connection is asked whether option code 22 is supported, and the boolean becomes
         // the string "true" or "false". When xmlInit is requested the query is skipped and "TRUE"
         // is used instead.
         xmlEnabledFlag = String.valueOf(gb.getEMConnection().isOptionSupported((short) 22));
       } else
         xmlEnabledFlag = "TRUE";
       
       cat.debug("XdbEnabled Flag is " + xmlEnabledFlag);
       req.setAttribute("xdbEnabled",xmlEnabledFlag);
       
       // The XML attributes bean is exposed only for define type 2, the same value for which
       // onSubmitForm stores and validates XML type state.
       if (gb.getDefineTypeUsing() == 2)
          req.setAttribute("XMLTypeTable_Bean", gb.getXmlViewAttribs());

       /*Set the request parameters for accessing the errormessages of the Views*/
       req.setAttribute("DBObjectBundle", (dbObjectMsgClass==null ? (dbObjectMsgClass=loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName()) ;
       req.setAttribute("ViewTypeBundle",(viewTypeMsgClass==null ? (viewTypeMsgClass=loadClass("oracle.sysman.db.rsc.schm.ViewTypeMsg")) : viewTypeMsgClass).getName());

       String destination = "javascript:lovSelect(window.opener.document.foo.schemaName)";
       req.setAttribute("selectSchemaDestination",destination);
	  // The bundles are also wrapped as BundleDataObject values for the UIX pages.
	  req.setAttribute("uixDBObjectBundle", new BundleDataObject(NLSUtil.getBundle((dbObjectMsgClass==null ? (dbObjectMsgClass=loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), req)));
	  req.setAttribute("uixViewTypeBundle", new BundleDataObject(NLSUtil.getBundle((viewTypeMsgClass==null ? (viewTypeMsgClass=loadClass("oracle.sysman.db.rsc.schm.ViewTypeMsg")) : viewTypeMsgClass).getName(), req)));

   }

  /**
   * Chooses the list-of-values destination from the current file name. The general page gets the
   * schema name list, which returns with "&mode=createMode". The object page gets the object-type
   * schema list, and any other page gets none.
   */
  private void setLOVDestOnRequest(PageInfo pageInfo) {
    String page = pageInfo.getFileName();
    String parentFilePath = "/database/schema/view";

    if ("/database/schema/view/generalPage".equals(page)) {
      setNonModalLOVDest(pageInfo,"schemalovdest",parentFilePath,"selectSchemaName",
                         "/database/schema/view/generalPage", "&mode=createMode");
    } else if ("/database/schema/view/objectPage".equals(page)) {
      setNonModalLOVDest(pageInfo,"objectlovdest",parentFilePath,"selectObjectTypeSchema",
                         "/database/schema/view/objectPage",null);
    }
  }


  /**
   * The XML attributes entry on the request is nulled before the superclass reset runs.
   */
  public void resetBean(PageInfo pageInfo) {
      HttpServletRequest req = pageInfo.getServletRequest();
      req.setAttribute("XMLTypeTable_Bean", null);
      super.resetBean(pageInfo);
  }


   /**
    * Routes the base class's bean lookups through getViewBean, so its caching and mode handling
    * apply there as well.
    */
   protected Object getBean(PageInfo pageInfo)
   {
       return getViewBean(pageInfo);
   }

   /**
    * Returns the cached "objectBean", or the superclass bean when nothing is cached. Its mode is
    * then set from the event: "create" or "createLike" give CREATE, "view" gives 2 and "edit"
    * gives EDIT, while other events keep the current mode. The result is cached again under
    * "objectBean", even when it is null.
    */
   public View getViewBean (PageInfo pageInfo)
   {
     HttpServletRequest req = pageInfo.getServletRequest();
     String event = req.getParameter("event");
     if(event==null)
       event="";

     View tb = (View) getCachedObject(pageInfo,"objectBean");

     if (tb == null)
      tb = (View) super.getBean(pageInfo);

     if (tb!=null) 
     {
        if("create".equals(event) || "createLike".equals(event))
          tb.setMode(CREATE);
        else if ("view".equals(event))
          tb.setMode(2);
        else if ("edit".equals(event))
          tb.setMode(EDIT);
     }

     setCachedObject(pageInfo, "objectBean", tb);
     return tb;
   }
   
   /**
   * Handle submit from forms.
   *
   * @param pageInfo object that wraps the request
   */
   protected Hashtable onSubmitForm (PageInfo pageInfo) {

     // Copies the submitted form into the bean using rules for each page, then validates it. The
     // returned table gets titleText and mainText only when errors were found. Returns null when
     // there is no bean.
     View sb = getViewBean(pageInfo);

    if (sb == null)
      return null;

    HttpServletRequest req = pageInfo.getServletRequest();

    String pageName = req.getParameter("pageName");
    
    // get list of fields to be ignored at different pages
    Hashtable errors = new Hashtable();

    // A missing page name becomes "", which matches none of the known pages and falls through to
    // copying every property.
    if (pageName == null)
      pageName = "";

    if (pageName.equals("/database/schema/view/generalPage"))
    {
        Vector exclusions = new Vector();
        // On the general page "replace" is passed as an exclusion to BeanUtils; the options page
        // passes "force" and "restriction".
        exclusions.addElement("replace");

        BeanUtils.setPropertiesFromRequest(sb, req, errors, exclusions);

    }
    else if (pageName.equals("/database/schema/view/optionsPage"))
    {	
        Vector exclusions = new Vector();
        exclusions.addElement("force");
        exclusions.addElement("restriction");

        BeanUtils.setPropertiesFromRequest(sb, req, errors, exclusions);
    }       
    else if ("/database/schema/view/objectPage".equals(pageName)){
          // Define type 1 carries two shuttle lists as semicolon-separated parameters. For example
          // "A;B;;C" yields [A, B, C], because StringTokenizer skips empty tokens and returns no
          // delimiters. A missing parameter gives an empty vector, which empties the list on the
          // bean.
          if (sb.getDefineTypeUsing() == 1 ){
          
             // Get the data from the table and set in the bean.
             String value = req.getParameter( "ObjectAttributes:trailing:items" );
             Vector trailingAttr = new Vector();
             if ( value != null ) {
                StringTokenizer tokenizer = new StringTokenizer( value, ";", false );
                while ( tokenizer.hasMoreTokens() ) {
                    trailingAttr.addElement( tokenizer.nextToken() );
                }
             }
             // The trailing list becomes the object identifier attributes, and the leading list
             // below becomes the available attributes.
             sb.setObjectIDAttrList( trailingAttr );
             
             String value2 = req.getParameter( "ObjectAttributes:leading:items" );
             Vector leadingAttr = new Vector();
             if ( value2 != null ) {
                StringTokenizer tokenizer = new StringTokenizer( value2, ";", false );
                while ( tokenizer.hasMoreTokens() ) {
                    leadingAttr.addElement( tokenizer.nextToken() );
                }
             }
              sb.setAvailableObjectAttributes(leadingAttr); 
             // Process the useOID combo box
             Vector exclusions = new Vector();
             // useOID is excluded from the generic copy while the remaining fields are copied.
             exclusions.addElement("useOID");
             BeanUtils.setPropertiesFromRequest( sb, req, errors, exclusions );

          } else if (sb.getDefineTypeUsing() == 2){
           // For define type 2 the XML state is taken from the request first, so
           // validateXmlTypeViewAttributes checks the submitted values before the remaining
           // properties are copied.
           storeXmlTypeState(req, sb);
           sb.validateXmlTypeViewAttributes(errors, sb.getXmlViewAttribs());
           BeanUtils.setPropertiesFromRequest(sb, req, errors);
           }
    } 
    else {
        BeanUtils.setPropertiesFromRequest(sb, req, errors);
    }

    // pageName is non-null here after the earlier defaulting, so validation runs for every submit,
    // with "" when no page was named.
    if (pageName != null)
      sb.validate(errors, pageName);

     ResourceBundle dbObjectResBundle =
                   NLSUtil.getBundle(((dbObjectMsgClass == null) ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), req);

    
    
    // errors is always a new table here, so callers test whether it is empty rather than whether
    // it is null.
    if((errors!= null) && (!errors.isEmpty()))
     {
        req.setAttribute("messageType", "error");
        errors.put("titleText", dbObjectResBundle.getString("VALIDATION_ERROR"));
        errors.put("mainText", dbObjectResBundle.getString("CORRECT_ERROR"));
     }
     return errors;
  }

/**
* Handles the create event: sets create mode and clears the cached bean.
*
* @param pageInfo object that wraps the request
*/

  protected void onCreate(PageInfo pageInfo)
  {
  
      // Sets create mode on the bean and in the cache, then clears the cached bean so the next
      // getViewBean call falls back to the superclass bean.
      View tb = getViewBean(pageInfo); 
      if (tb != null)
        tb.setMode(0);
      setCachedObject(pageInfo, "mode", "create");
        setCachedObject(pageInfo,"objectBean",null);
      
  }
   /**
    * Handles cancel button event.
    */

  protected String onCancel(PageInfo pageInfo)
  {
      // Clears any cached SQL error and forwards to the cached cancel URL with the PageForward
      // flag set to true. It returns null, leaving navigation to that forward.
      removeCachedObject(pageInfo, "sqlError");
      setPageForward(pageInfo, new PageForward((String)getCachedObject(pageInfo,"cancelURL"), true));
      return null;
  }

  /**
   * Handles view button event
   *
   */

  protected void onView(PageInfo pageInfo)
    throws ServletException, IOException {

    // Puts the bean in mode 2 and records "view" as the cached mode.
    View tb = getViewBean(pageInfo);

    if (tb != null)
      tb.setMode(2);

    setCachedObject(pageInfo, "mode", "view");

  }

  /**
   * Handles edit button event
   *
   */

  protected void onEdit(PageInfo pageInfo)
    throws ServletException, IOException {

    // Puts the bean in EDIT mode and removes the cached bean, so the next lookup takes the
    // superclass bean.
    View tb = getViewBean(pageInfo);

    if (tb != null)
      tb.setMode(1);

    setCachedObject(pageInfo, "mode", "edit");
    removeCachedObject(pageInfo,"objectBean");
  }


  /**
   * Handle simple events.
   *
   * @param event event name
   * @param pageInfo object that wraps the request
   */

  protected String onEvent(String event, PageInfo pageInfo)
    throws ServletException, IOException {

    // Dispatches the request's event name to the matching handler and returns the next page path.
    // A null result covers an unknown event, a missing bean and the events handled without a page
    // path.
    HttpServletRequest req = pageInfo.getServletRequest();

    // get the bean 
    View tb = getViewBean(pageInfo);
    if (tb == null)
      return null;
    // The source page is set from "otype" on every event, before any handler runs, so
    // getNavigatorPath and checkForXmlViewSourcePage see the current source.
    checkSource(req, tb);

  Hashtable hash;

    if (event.equals("view")) {
      onView(pageInfo); // set view mode and store page name in cache
      // The view page path is cached so getHelpTopic can find its topic.
      setCachedObject(pageInfo, "pageName", "/database/schema/view/viewPage");
      return "/database/schema/view/viewPage";
    }
    else if (event.equals("defineTypeUsing")) {
      // Submitting the form stores the newly chosen define type on the bean before the object page
      // is redisplayed; the returned errors are not shown.
      Hashtable errors = onSubmitForm (pageInfo);
      return "/database/schema/view/objectPage";
    }
    else if (event.equals( "xmlSchemaSelected")) {
        storeXmlTypeState(req, tb);
        // After a schema is chosen, the storage options toggle is hidden until parse_schema
        // succeeds and sets it to "yes".
        tb.getXmlViewAttribs().setShowStorageOptionsToggle("no");
        return "/database/schema/view/objectPage";
    }
    else if (event.equals( "parse_schema")) {
        handleParseXmlSchema(pageInfo, tb);
        return "/database/schema/view/objectPage";
    } else if(event.equals("compile")){
        // "compile" ignores the validation result by passing null, while "compilecommit" passes it
        // so any validation error stops the commit.
        Hashtable hErrors = onSubmitForm(pageInfo);
        return onCompile(pageInfo, event, null);
    }
    else if (event.equals("compilecommit")) {
        Hashtable hErrors = onSubmitForm(pageInfo);
        return onCompile(pageInfo, event, hErrors);
    }
    else if (event.equals("edit")) {
        onEdit(pageInfo);
        // onEdit removes the cached bean, but onSubmitForm caches it again through getViewBean, so
        // it is removed a second time to make the next request reload it.
        Hashtable hErrors = onSubmitForm(pageInfo);
        removeCachedObject(pageInfo,"objectBean");
	setCachedObject(pageInfo,"pageName","/database/schema/view/generalPage");
        return "/database/schema/view/generalPage";
      }
     else if (event.equals("showErrors")) {
        // The show-errors flag is toggled before the form is submitted.
        onShowErrors(pageInfo);
        Hashtable hErrors = onSubmitForm(pageInfo);
        return "/database/schema/view/generalPage";

    } else if (event.equals("tabgotoValue1") || event.equals("tabgotoValue2") || event.equals("tabgotoValue3")) {
        // After routing, the cached bean is cleared so the next request takes the bean from the
        // superclass lookup.
        hash = onSubmitForm(pageInfo);
        String nextPage = onTabGoto(pageInfo, hash, event);
        setCachedObject(pageInfo,"objectBean",null);
        return nextPage;
    }
   else if (event.equals("create")){
        // "create" and the "createLike" branch below run the same steps: submit, set create mode,
        // clear the cached bean and cache the general page path.
        hash = onSubmitForm(pageInfo);
        onCreate(pageInfo);
        removeCachedObject(pageInfo,"objectBean");
        setCachedObject(pageInfo,"pageName","/database/schema/view/generalPage");
        return "/database/schema/view/generalPage";
    }
    else if (event.equals("createLike")){
        hash = onSubmitForm(pageInfo);
        onCreate(pageInfo);
        removeCachedObject(pageInfo,"objectBean");
        setCachedObject(pageInfo,"pageName","/database/schema/view/generalPage");
        return "/database/schema/view/generalPage";
    }
    else if (event.equals("selectSchemaName"))
	      return onSelectSchemaName(pageInfo);
    else if (event.equals("cancel"))
        return onCancel(pageInfo);

    else if (event.equals("selectObjectTypeSchema"))
	      return handleSelectObjectTypeSchema(pageInfo);

    else if (event.equals("changeSelectRetUserObjectSearchCriteria")) {
	Hashtable errors = onSubmitForm(pageInfo);
	// The bean is fetched again after the submit, and the first visible row of the user-object
	// search results is reset so the new criteria display from the top.
	tb=getViewBean(pageInfo);
    tb.setViewSelectUserObjectDataSourceIndexOfFirstVisibleRow();
    
	return ("/database/schema/view/selectObjectTypeSchema");

    } else if (event.equals("") && "/database/schema/selectSchemaPage".equals(getPageName(pageInfo))) {
       // An empty event from the schema selection page resets the schema data source and reopens
       // the selection. The path from onSelectSchemaName is discarded, so this branch returns
       // null, as the changeSchemaSearchCriteria branch does.
       Hashtable errors = onSubmitForm(pageInfo);
       tb=getViewBean(pageInfo);
       tb.resetSchemaDataSource();  
       onSelectSchemaName(pageInfo);
    } else if (event.equals("changeSchemaSearchCriteria")) {
       Hashtable errors = onSubmitForm(pageInfo);
       tb=getViewBean(pageInfo);
       tb.resetSchemaDataSource();
       onSelectSchemaName(pageInfo);
    }
    else if(event.equals("getObjectType"))
    {
      hash = onSubmitForm(pageInfo);
      tb=getViewBean(pageInfo);
      // Marks the bean to refresh its object identifier data; no page path is returned.
      tb.setRefreshOID(true);
      return null;
    }

 return null;
  }
      
  /**
   * Applies the view. For an XMLVIEW target in CREATE mode the XML attributes are validated first,
   * and any errors are returned without applying. Otherwise the superclass apply runs. After a
   * clean apply in EDIT mode the bean is refreshed, and a refresh failure is returned as a
   * SQL_ERROR table.
   */
  protected Hashtable onApply(PageInfo pageInfo)
    throws ServletException, IOException {
      HttpServletRequest req = pageInfo.getServletRequest();
      View view = getViewBean(pageInfo);
      String targetType = req.getParameter("otype");
      Hashtable errors = new Hashtable();

      // The otype match here ignores case, unlike checkSource, which needs exactly "XMLVIEW".
      if ((targetType != null) && (targetType.equalsIgnoreCase("XMLVIEW")) && (CREATE == view.getMode()) )
      {
        view.validateXmlTypeViewAttributes(errors, view.getXmlViewAttribs());
      }
      if ((errors == null) || (errors.isEmpty()) == true)
      {
      errors = super.onApply(pageInfo);
     
      // Any non-null result from the superclass, even an empty one, lets the bean turn on its
      // show-errors flag if it has errors to show.
      if (errors != null)
       {
         if(view.isShowError())
         {
           view.setShowErrorsFlag(true);
         }
       }
      if ((view != null) && (errors == null || errors.isEmpty()))
      {
       if (view.getMode() == EDIT)
        {  
		      try
		      {
              // The refresh follows a successful commit in edit mode; a failure replaces the empty
              // errors with a new table holding the SQL error message.
              view.refreshAfterCommit();
        }
        catch(AdminObjectException ex)
          {
            ResourceBundle dbObjectResBundle =    NLSUtil.getBundle(((dbObjectMsgClass == null) ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), req); 
            errors      = new Hashtable(); 
            errors.put("titleText", dbObjectResBundle.getString("SQL_ERROR"));
            errors.put( "mainText", ex.getMessage());
          }
      }
      }
      return errors;
    }

      return errors;
   }

   
   /**
    * Builds the breadcrumb links: the change management path when xmlInit is requested, otherwise
    * target links, a search result link and an object link. The search link is labelled XMLVIEWS
    * when the source page is 2, set by checkSource for otype "XMLVIEW". The object link is a
    * create link while creating, gets an empty label for the "view" event, and gets the VIEW label
    * otherwise.
    */
   public Link[] getNavigatorPath (PageInfo pageInfo)
{   
      if (isXmlInitRequested(pageInfo))
      {
       return CMLinkUtils.getCMNavigatorPath(pageInfo , "VIEW");      
      }
     HttpServletRequest req = pageInfo.getServletRequest();
      View view = this.getViewBean(pageInfo);

    if (view == null) 
      return null;
        
   
      Vector path = new Vector();
      ResourceBundle dbObjectResBundle =
     		NLSUtil.getBundle(((dbObjectMsgClass == null) ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), req); 

    DBObjectLinkFactory.addTargetLinks(pageInfo, path);

    if (view.getSourcePage() == 2)
    {
      DBObjectLinkFactory.addSearchResultLink(pageInfo, path, dbObjectResBundle.getString("XMLVIEWS"));
    } else {
      DBObjectLinkFactory.addSearchResultLink(pageInfo, path);
    }

    if (view.isCreating())
      DBObjectLinkFactory.addCreateSchemaObjectLink(pageInfo, path, dbObjectResBundle.getString("VIEW"));
    else {
      String str = req.getParameter("event");
      if (str != null && str.equals("view"))
        DBObjectLinkFactory.addSchemaObjectLink(pageInfo, path, "");
      else
        DBObjectLinkFactory.addSchemaObjectLink(pageInfo, path, dbObjectResBundle.getString("VIEW"));
    }

    // The Vector is copied into an array whose size equals the number of links collected.
    Link[] links = new Link[path.size()];
    path.copyInto(links);

    return links;
  }


   /**
    * Default URL for the view pages, under the request's context path.
    */
   protected String getDefaultViewURL (PageInfo pageInfo) {
    String path = pageInfo.getServletRequest().getContextPath();
    return path + "/console/database/schema/view";
  }

  /**
   * The default destination is the database objects search page with event=redisplay; no init
   * variables are passed, since hInitVar is null.
   */
  protected String getDefaultURL (PageInfo pageInfo) {
    Hashtable hParams, hInitVar = null;
    //get default url
    hParams = new Hashtable();
    hParams.put("event", "redisplay");
    String path = pageInfo.getServletRequest().getContextPath();
    return PageUtil.getDestination(path + "/console/database/databaseObjectsSearch",    hInitVar, hParams);
  }
  
  /**
   * Flips the show-errors flag on each call, true to false and false to true, and stays on the
   * general page.
   */
  protected String onShowErrors(PageInfo pageInfo) throws ServletException, IOException{
     View bean = getViewBean(pageInfo);
     boolean isErrorDisplay = !(bean.getShowErrorsFlag());
     bean.setShowErrorsFlag(isErrorDisplay);

     return ("/database/schema/view/generalPage");
     
   }

   /**
    * Maps the cached page path to a help topic; a missing path or any unlisted page gives null.
    */
   protected String getHelpTopic(PageInfo pageInfo)
   {    
    String helpTopic = null;

    String pageName = (String) getCachedObject(pageInfo, "pageName");    
    
    if(pageName == null)
      return null;
   
    if (pageName.equals("/database/schema/view/generalPage"))
    { 
       helpTopic = "oemdba_consens_views_general_page";
    } 
    else if (pageName.equals("/database/schema/view/viewPage"))
    { 
       helpTopic = "oemdba_consens_views_view_page"; 
    } 
    else if (pageName.equals("/database/schema/view/optionsPage")) 
    { 
       helpTopic = "oemdba_consens_views_options_page"; 
    }
     
    else if (pageName.equals("/database/schema/view/objectPage")) 
    { 
       helpTopic = "oemdba_consens_views_object_page";
    }
    return helpTopic;

   }
   
   /**
    * A view opened from the XML view source (source page 2) is forced to define type 2 before the
    * object page renders.
    */
   private void checkForXmlViewSourcePage(PageInfo pageInfo) {

    View tb = this.getViewBean(pageInfo);
    if (tb.getSourcePage() == 2)
    {
      tb.setDefineTypeUsing(2);
    }
  }

   /**
    * Stores the submitted XML state and then, for a non-blank schema URL, parses its elements
    * using the bean's connection and the schema owner. On success the storage options toggle is
    * set to "yes". A parse failure goes to the helper with the schema message bundle. A null or
    * whitespace-only URL puts an ERR_XML_SCHEMA_NULL error table on the request.
    */
   private void handleParseXmlSchema (PageInfo pageInfo, View tb) {
      HttpServletRequest req = pageInfo.getServletRequest();
      storeXmlTypeState(req, tb);
      XmlTypeViewAttributes xmlTypeViewBean = tb.getXmlViewAttribs();

      String schemaURLString = xmlTypeViewBean.getSchemaURL();

      if (schemaURLString != null &&
          schemaURLString.trim().length() != 0) 
      {
        try
        {
          xmlTypeViewBean.setElementCollection(XmlTypeCommandHandler.
              getInstance().parseXmlElements(tb.getEMConnection(),
                  schemaURLString, xmlTypeViewBean.getSchemaOwner()));

          //set toggle value to show
          xmlTypeViewBean.setShowStorageOptionsToggle("yes");
        }
        catch (AdminObjectException e)
        {  
          TableXmlTypeControllerHelper helper = new TableXmlTypeControllerHelper();
          helper.manageParseXmlSchemaException(pageInfo, schemaURLString, e, tb.getXDBSchemaMSGBundle());
        }
      }
      else 
      {
        Hashtable errors = new Hashtable();
        handleXmlErrorCondition(req, tb, errors, "XML_SCHEMA", "ERR_XML_SCHEMA_NULL");
        req.setAttribute("errors", errors);
      }
  }

  /**
   * Copies the XML type fields from the request into the bean's XML attributes. Boolean.valueOf
   * gives true only for "true" in any letter case, so "yes" counts as false.
   */
  private void storeXmlTypeState (HttpServletRequest req, View tb) {
    XmlTypeViewAttributes xmlTypeViewBean = tb.getXmlViewAttribs();

    String unparsedSchemaURL = req.getParameter("schemaURL");
    xmlTypeViewBean.setCompleteXmlSchema(unparsedSchemaURL);
    String schemaElement = req.getParameter("schemaElement");
    xmlTypeViewBean.setSchemaElement(schemaElement);

    String schemaBased =  req.getParameter("schemaBased");
    if ( schemaBased != null) {
      xmlTypeViewBean.setSchemaBased(Boolean.valueOf(schemaBased));
    }
    // When the view is not schema based, owner, URL and element are cleared, overriding the
    // element just read from the request.
    if (!xmlTypeViewBean.isSchemaBased()) {
      xmlTypeViewBean.setSchemaOwner(null);
      xmlTypeViewBean.setSchemaURL(null);
      xmlTypeViewBean.setSchemaElement(null);
    }

    String oid = req.getParameter("objectIdentifier");
    // The XPath query is kept only when the objectIdentifier parameter is present and true; when
    // it is present and false the query is cleared, and when it is absent nothing changes.
    if (oid != null) {
      xmlTypeViewBean.setObjectIdentifier(Boolean.valueOf(oid));
      if (xmlTypeViewBean.isObjectIdentifier()) {
        xmlTypeViewBean.setXpathQuery(req.getParameter("xpathQuery"));
      }
      else {
        xmlTypeViewBean.setXpathQuery(null);
      }
    }
    // The attributes object is written back onto the bean after the changes.
    tb.setXmlViewAttribs(xmlTypeViewBean);
  }

  /**
   * Common method to handle XML error conditions. Sets the appropriate generic
   * error messages
   *
   * @param req http request
   * @param view the view bean
   * @param errors error hashtable
   * @param key string resource key
   * @param messageKey message body resource key
   */
  private void handleXmlErrorCondition(HttpServletRequest req, View view, Hashtable errors,
                                       String key, String messageKey)
  {
    // The entry's key is the localised text for key and its value the localised text for
    // messageKey, both from the bean's XML schema bundle.
    errors.put(view.getXDBSchemaMSGBundle().getString(key), view.getXDBSchemaMSGBundle().getString(messageKey));
    ResourceBundle dbObjectResBundle =
    NLSUtil.getBundle(((dbObjectMsgClass == null) ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), req);
    errors.put("titleText", dbObjectResBundle.getString("VALIDATION_ERROR"));
    errors.put("mainText", dbObjectResBundle.getString("CORRECT_ERROR"));
  }
  /**
   * Records where the view came from: otype exactly "XMLVIEW" sets source page 2, and anything
   * else, including a missing parameter, sets 1.
   */
  private void checkSource (HttpServletRequest req, View tb) {
    String targetType = req.getParameter("otype");
    if ((targetType != null) && (targetType.equals("XMLVIEW"))) {
      tb.setSourcePage((short) 2);
    } else 
      tb.setSourcePage((short) 1);
  }
  
  /**
   * Class references filled on first use by the null-check-and-assign expressions used throughout
   * this class, so each name is normally resolved once.
   */
  static Class viewClass;
  static Class dbObjectMsgClass;
  static Class viewTypeMsgClass;

  /**
   * Resolves a class by name and turns ClassNotFoundException into NoClassDefFoundError, an Error,
   * so callers need no checked exception handling.
   */
  static Class loadClass(String s) {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
