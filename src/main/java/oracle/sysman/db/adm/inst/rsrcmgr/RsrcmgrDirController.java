/*
 * Routes the UI events of a resource directive editor to handlers that each return the next page
 * path, or null when navigation is left to a page forward or a superclass step. A parent
 * RsrcdirBean and the RsrcdirDirectiveBean taken from it are cached per session under
 * "rsrcdirBean" and "rsrcdirDirectiveBean". Form fields are copied into the directive bean and
 * validated, and any errors travel back on the "errors" request attribute. Apply, delete and
 * revert act on the parent bean, while cancel forwards to the cached "cancelURL". The parent bean
 * must be loadable before the directive bean can exist, and resetBean clears both so the next
 * access rebuilds them.
 */
package oracle.sysman.db.adm.inst.rsrcmgr;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.AdminObjectInfoException;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.SelectValueObject;
import oracle.sysman.emo.adm.Validation;
import oracle.sysman.emo.adm.instance.rsrcdir.RsrcdirBean;
import oracle.sysman.emo.adm.instance.rsrcdir.RsrcdirDirectiveBean;

/**
 * Extends DBController, which supplies the session cache (getCachedObject/setCachedObject),
 * localized strings and the default bean lookup used throughout.
 */
public class RsrcmgrDirController extends DBController
{
  /**
   * Static initializers run in textual order and rsrcdirBeanClass has no initializer of its own,
   * so it is still null here; the ternary therefore loads the class and stores it before its name
   * is read.
   */
  public static final String RSRCDIR_CLASS =
    (RsrcmgrDirController.rsrcdirBeanClass == null
     ? (RsrcmgrDirController.rsrcdirBeanClass = classForName("oracle.sysman.emo.adm.instance.rsrcdir.RsrcdirBean"))
     : RsrcmgrDirController.rsrcdirBeanClass).getName();

  // Page keys
  private static final String GENERAL_TAB = "generalTab";

  /**
   * Lazily filled Class caches: the next two are loaded on first use by setRequestAttributes or
   * getRsrcdirString and reused on later calls.
   */
  static Class rsrcdirBeanClass;
  static Class rsrcDirectiveMsgClass;
  static Class dbObjectMsgClass;

/**
 * Session cache key for the message of the last SQL error from an apply; cancel, create, edit,
 * view and a successful apply set it back to null.
 */
private static final String  SQL_ERROR = "sqlError";


/*
* Returns the help map for the current controller instance
*/
protected Map getHelpMap(PageInfo piInfo)
{
  // The superclass map is reused as is when it already has entries; only an empty map gets this
  // controller's two help keys added.
  Map mapHelp = super.getHelpMap(piInfo);
  if (!mapHelp.isEmpty())
  {
    return mapHelp;
  }
  mapHelp.put(GENERAL_TAB, "oemdba_consens_resource_consumer_group_directive_general_page");
  mapHelp.put("view",   "oemdba_consens_resource_consumer_group_directive_view_page");
  return mapHelp;
}


/*
*  Returns the default help key.
*/
protected String getDefaultHelpKey(PageInfo piInfo)
{
  return GENERAL_TAB;
}

/**
 * Get the &quot;create default&quot; page for this controller.
 */

  protected String getDefaultPage()
  {
    return "/database/instance/rsrcdir/rsrcdirGeneral";
  }



  private String getSelectDirectivePage()
  {
    return "/database/instance/rsrcdir/rsrcdirSelectGroupSubplan";
  }
/*
*  Called when event from UI is received. Returns URL for the next page as
*  as determined by the event
*/


protected String onEvent(String strEvent, PageInfo piInfo)
throws ServletException, IOException
{
  // Creates the session if absent so the cache lookups below have a session to read from.
  HttpServletRequest request = piInfo.getServletRequest();
  request.getSession(true);
  String strDefaultPage = getDefaultPage();
  String strPageName = null;
  String strNextPage = null;

  // The submitting page's path; null means the event came from outside this editor (for example a
  // list page), which selects the onGeneralEvent branch.
  strPageName = ((request.getParameter("pageName")));



  // Ensures the bean is loaded and cached
  RsrcdirBean rsrcdirBean = (RsrcdirBean)getRsrcdirBean(piInfo);

  // Cancel, tab and selectValue events are matched before the page name is examined, so they
  // behave the same from any page; a null event yields a null next page.
  if(strEvent == null)
    strNextPage = null;
  else if(strEvent.equals("cancel"))
    strNextPage = onCancel(piInfo);
  else if(strEvent.equals(GENERAL_TAB))
     strNextPage = handleTab(getDefaultPage(), piInfo);
  else if(strEvent.equals("sessionTab"))
     strNextPage = handleTab("/database/instance/rsrcdir/rsrcdirSession", piInfo);
  else if(strEvent.equals("selectValue"))
    strNextPage = onSelectValueEvent(piInfo);
  else if(strPageName == null) {
     resetBean(piInfo);
     strNextPage = onGeneralEvent(strEvent, piInfo);
  } else if(strPageName.equals(strDefaultPage)) {
     // On the general page only three event names are handled; any other event leaves the next
     // page null.
     if(strEvent.equals("selectDirective")) {
        strNextPage = onSelectDirectiveEvent(piInfo);
     } else if( strEvent.equals("selectButton") ) {
        strNextPage = handleSelectButton(piInfo);
     } else if( strEvent.equals("  ") )  {
        strNextPage = onSelectDirectivePageEvent(strEvent, piInfo);
     }
  } else if(strPageName.equals(getSelectDirectivePage())) {
     // On the group/subplan selection page every event submits the form and returns to the general
     // page.
     strNextPage = onSelectDirectivePageEvent(strEvent, piInfo);
  }

  return strNextPage;
}


/*
*  Handle data from a submitted form.
*/


  protected Hashtable onSubmitForm(PageInfo piInfo)
  {

     // Can return null when the directive bean could not be built and nothing stored an errors
     // table on the request.
     RsrcdirDirectiveBean rsrcdirDirectiveBean = getRsrcdirDirectiveBean(piInfo);
     HttpServletRequest request = piInfo.getServletRequest();
     // A directive bean that could not be built has put its error on the request.
     if (rsrcdirDirectiveBean == null)
        return (Hashtable)request.getAttribute("errors");
     request.getParameter("event");
     String formName = request.getParameter("pageName");
     Hashtable hashTableErrorBoxArgs = new Hashtable();

     // Only the general page binds request parameters into the directive bean, passing its
     // checkbox names; every other page uses the superclass binding.
     if((formName) != null && formName.equals(getDefaultPage())) {
        BeanUtils.setPropertiesFromRequest(rsrcdirDirectiveBean,
                                       request,
                                       hashTableErrorBoxArgs,
                                       rsrcdirDirectiveBean.getCheckboxNames());
     } else {
        hashTableErrorBoxArgs =  super.onSubmitForm(piInfo);
     }

     // Binding errors are returned as they stand, so validation runs only on a bean whose fields
     // bound cleanly.
     if ( hashTableErrorBoxArgs != null && !hashTableErrorBoxArgs.isEmpty() )
        return hashTableErrorBoxArgs;

     // Validation adds its entries to the same table; the boolean result is not used here, callers
     // test whether the table is empty.
     validateBean(rsrcdirDirectiveBean, piInfo, hashTableErrorBoxArgs);
     return hashTableErrorBoxArgs;
  }





  private boolean validateBean(Validation aBean, PageInfo pih,
                               Hashtable htError)
  {
      boolean bValid = true;

      // The parameter is already typed Validation, so this test is false only for a null bean, in
      // which case nothing is validated and true is returned.
      if( aBean instanceof Validation )
      {
         aBean.validate( htError );
         if( htError != null && !htError.isEmpty() )
         {
            // Title and main text are added only after the bean reported at least one field error,
            // so an empty table still means success.
            htError.put("titleText", getString("VALIDATION_ERROR", pih));
            htError.put("mainText", getString("CORRECT_ERROR", pih));
            bValid = false;
         }
      }
      return bValid;
  }


private String handleTab(String nextPage, PageInfo pih)
{
   // Shared by the general and session tabs: the current form is submitted first so switching tabs
   // cannot drop edits.
   HttpServletRequest     request = pih.getServletRequest();
   Hashtable               errors = null;

   String                  formName = request.getParameter("pageName");
   errors = onSubmitForm(pih);

   // On errors the user stays on the page that was submitted and the errors are exposed to it;
   // otherwise the tab's page is returned.
   if (errors != null && !errors.isEmpty())
   {
      request.setAttribute("errors", errors);
      nextPage = formName;
   }
   return nextPage;
}



private String onSelectValueEvent(PageInfo piInfo)
{
  HttpServletRequest request = piInfo.getServletRequest();
  String oname = request.getParameter("oname");

  StringBuffer strBuffDestination = new StringBuffer();
  // Builds a script URL that writes the picked value back into the opener's form field; for oname
  // "maxRate" the result is javascript:lovSelect(window.opener.document.directiveForm['maxRate']).
  strBuffDestination.append("javascript:lovSelect(window.opener.document.directiveForm[");
  // String.valueOf turns a missing oname into the text "null", giving the field index 'null'.
  strBuffDestination.append(toScriptString(String.valueOf(oname)));
  strBuffDestination.append("])");
  String strDestination = strBuffDestination.toString();

  SelectValueObject selectValueBean = this.getSelectValueBean(piInfo);
  // Without a selection bean there is no page to show, so null is returned.
  if (selectValueBean == null)
    return null;
  request.setAttribute("selectValueBean", selectValueBean);

  request.setAttribute("selectValueDestination", strDestination);
  return "/database/selectValue";
}


private static String toScriptString(String value)
{
  StringBuffer sb = new StringBuffer("'");
  for (int i = 0; i < value.length(); i++)
  {
    char c = value.charAt(i);
    if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')
        || (c >= '0' && c <= '9') || c == '_')
    {
      sb.append(c);
    }
    else
    {
      String hex = Integer.toHexString(c);
      sb.append("\\u");
      // A Java char is at most 0xFFFF, so its hex form has one to four digits and is left-padded
      // with zeros to exactly four.
      for (int j = hex.length(); j < 4; j++)
        sb.append('0');
      sb.append(hex);
    }
  }
  sb.append("'");
  return sb.toString();
}


private SelectValueObject getSelectValueBean(PageInfo piInfo)
{
   HttpServletRequest request = piInfo.getServletRequest();
   request.getSession(true);
   SelectValueObject selectValueBean  =
                (SelectValueObject)getCachedObject(piInfo,"selectValueBean");


   // The selection bean is built only once per session; its destination URL and client locale are
   // fixed at creation.
   if(selectValueBean == null ) {

      try {
         String className = "oracle.sysman.emo.adm.SelectValueObject";
         selectValueBean = (SelectValueObject)
                         AdminObjectFactory.getObjectForCreate(className);
         String strRootDir = "/database/instance/rsrcdir";
         String strDestination = resolveURLPrefix(piInfo,strRootDir);
                  selectValueBean.setDestination(strDestination);
         Locale locale = NLSUtil.getClientLocale(request);
         selectValueBean.setLocale(locale);

      } catch(AdminObjectException e) {
         // A creation failure is not cached, so the next request tries again.
         return null;
      }
   }


   String oname = request.getParameter("oname");

   RsrcdirDirectiveBean bean = getRsrcdirDirectiveBean(piInfo);
   if (bean == null)
      return null;
   // The choices are refreshed from the directive bean on every call, so the list always matches
   // the field named by oname.
   selectValueBean.setValues(bean.getValues(oname));

   setCachedObject(piInfo, "selectValueBean", selectValueBean);
   return selectValueBean;
}

/*
 * Get the &quot;currently selected&quot; bean for this controller.
 */
  protected Object getBean(PageInfo piInfo)
  {
    HttpServletRequest request = piInfo.getServletRequest();
    String formName = request.getParameter("pageName");
    Object returnBean = null;
    // Requests without a page name and every page other than general get the parent bean; only the
    // general page works on the directive bean.
    if (null == formName)
    {
      returnBean =  getRsrcdirBean(piInfo);
    }
    else
    {
       request.getParameter("event");
       if(formName.equals(getDefaultPage()))
          returnBean =  getRsrcdirDirectiveBean(piInfo);
       else
          returnBean =  getRsrcdirBean(piInfo);
    }
    return returnBean;
  }



/**
 * Returns the cached resource directive bean, creating it if needed.
 */
  protected Object getRsrcdirBean(PageInfo piInfo)
  {
    HttpServletRequest request = piInfo.getServletRequest();
    request.getSession(true);
    RsrcdirBean rsrcdirBean = (RsrcdirBean)getCachedObject(piInfo, "rsrcdirBean");
    Locale clientlocale;

    // On a cache miss the bean comes from the superclass lookup and, when both exist, is given the
    // client's locale.
    if (null == rsrcdirBean)
    {
      rsrcdirBean = (RsrcdirBean)super.getBean(piInfo);
      clientlocale = NLSUtil.getClientLocale(request);
      if(clientlocale != null && rsrcdirBean != null)
      {
        rsrcdirBean.setLocale(clientlocale);
      }
    }
    // The header is rebuilt on every call so it shows the bean's current name.
    if (null != rsrcdirBean)
       rsrcdirBean.setHeader(
       getHeader(piInfo, getString("RESOURCE_DIRECTIVE", piInfo), rsrcdirBean.getName()));
    // A null bean is cached as null, so a later call will try to load it again.
    setCachedObject(piInfo, "rsrcdirBean", rsrcdirBean);
    return rsrcdirBean;
  }



  private RsrcdirDirectiveBean getRsrcdirDirectiveBean(PageInfo piInfo)
  {
    HttpServletRequest request = piInfo.getServletRequest();
    request.getSession(true);
    RsrcdirDirectiveBean rsrcdirDirectiveBean =
           (RsrcdirDirectiveBean)getCachedObject(piInfo, "rsrcdirDirectiveBean");

    if (rsrcdirDirectiveBean == null)
    {

      try
      {
         RsrcdirBean parentBean = (RsrcdirBean)getRsrcdirBean(piInfo);
         // The directive bean is derived from the parent bean and stays null if the parent is
         // null; if it fails to initialize, its error is put on the request and it is null too.
         if(parentBean != null) {

            // The directive bean is initialized and then given the current connection before it is
            // cached.
            rsrcdirDirectiveBean = parentBean.getRsrcdirDirectiveBean();
            rsrcdirDirectiveBean.initialize();
            rsrcdirDirectiveBean.setEMConnection(getEMConnection(piInfo));
         }
      }
      catch (AdminObjectException e)
      {
         Hashtable errors = new Hashtable();
         errors.put("titleText", "SQL Error");
         // The failure message is the localized prefix followed by the exception's own message.
         errors.put("mainText", getString("FAILED_TO_INITIALIZE", piInfo) + e.getMessage());
         request.setAttribute("errors", errors);
         rsrcdirDirectiveBean = null;
      }

    }
    // Null is cached as well, so a failed build is retried on the next request.
    setCachedObject(piInfo, "rsrcdirDirectiveBean", rsrcdirDirectiveBean);
    return rsrcdirDirectiveBean;
  }


// Handles page navigation events
protected String handleGoto(PageInfo pih) throws ServletException, java.io.IOException
{
   HttpServletRequest        request = pih.getServletRequest();
   request.getParameter("source");


   Hashtable               errors = null;
   String                  formName = null;

   // The directive bean is exposed to the page before the form is submitted.
   RsrcdirDirectiveBean rsrcdirDirectiveBean = getRsrcdirDirectiveBean(pih);
   request.setAttribute("rsrcdirDirectiveBean", rsrcdirDirectiveBean);

   errors = onSubmitForm(pih);

   // On submit errors the user stays on the submitting page.
   if (errors != null && !errors.isEmpty())
   {
      request.setAttribute("errors", errors);
      formName = ((request.getParameter("pageName")));
      return formName;
   }

   // Return jsp page
   String pageName = ((request.getParameter("value")));
   // Only the target "general" maps to a page; any other value returns null.
   if (pageName.equals("general"))
   {
      return getDefaultPage();
   }

   formName = null;
   return formName;
}



/*
 * Set the request attributes
 */


  protected void setRequestAttributes(PageInfo piInfo)
  {
      super.setRequestAttributes(piInfo);
      HttpServletRequest request  = piInfo.getServletRequest();
      request.getSession(true);
      // Exposes the parent bean twice, under its own name and under the generic name the tab
      // rendering reads.
      RsrcdirBean aBean = (RsrcdirBean)getRsrcdirBean(piInfo);

      request.setAttribute("rsrcdirBean",  aBean);
      request.setAttribute("mainEmoBean",  aBean); // For tabs

      request.setAttribute("rsrcdirDirectiveBean", getRsrcdirDirectiveBean(piInfo));

      Class msgClass = (rsrcDirectiveMsgClass == null) ?
        (rsrcDirectiveMsgClass = classForName("oracle.sysman.db.rsc.inst.RsrcDirectiveMsg"))
				: rsrcDirectiveMsgClass;

      // Both message bundles are wrapped as UIX data objects for the page; the DBObject bundle's
      // class name is also exposed as a plain string.
      request.setAttribute("rsrcDirectiveBundle",
			   new BundleDataObject(NLSUtil.getBundle(msgClass.getName(), request)));
			   
      msgClass = (dbObjectMsgClass == null) ?
        (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))
	: dbObjectMsgClass;

      request.setAttribute("DBObjectBundle", msgClass.getName());

      request.setAttribute("uixDBObjectBundle",
			   new BundleDataObject(NLSUtil.getBundle(msgClass.getName(), request)));
  }

  /*
   *  Commits the bean. When creating a new object this method forwards
   *  the user to the cancel URL with a creation flag.
   *  @param  piInfo points to the current pageinfo object
   *  returns  null on success, otherwise the error arguments
   */
  protected Hashtable onApply(PageInfo piInfo)
  throws ServletException, IOException
  {

    Hashtable hashTableApplyReturn = null;
    try
    {
      HttpServletRequest request = piInfo.getServletRequest();
      request.getSession(true);
      RsrcdirBean rsrcdirBean = (RsrcdirBean)getRsrcdirBean(piInfo);
      // The mode is fixed before commit and stored on the request, where handleApply later reads
      // it to choose between staying on the page and leaving it.
      String mode = "edit";
      if (rsrcdirBean.isCreating()) mode = "create";
      request.setAttribute("mode", mode);

      rsrcdirBean.commit();

     if (mode.equals("create"))
      {
        // After a successful create the user is forwarded to the cancel URL with a flag appended;
        // a cancelURL of "list?x=1" yields "list?x=1&createOK=true".
        String strCancelURL = RsrcmgrController.getLocalURL((String)getCachedObject(piInfo,"cancelURL"));
        StringBuffer strBuff = new StringBuffer();
        strBuff.append(strCancelURL);
        strBuff.append("&");
        strBuff.append("createOK");
        strBuff.append("=");
        strBuff.append("true");
        String strURL = strBuff.toString();
        setPageForward(piInfo, new PageForward(strURL, true ));
      }
    }
    catch (AdminObjectInfoException e)
    {
      // Information exceptions are turned into an error table by the superclass helper; any other
      // admin failure becomes an "SQL Error" table. The method returns null on success.
      hashTableApplyReturn = catchAdminObjectInfoException(e, piInfo );
    }
    catch (AdminObjectException e)
    {
      // For SQL Error we hit here
      hashTableApplyReturn = new Hashtable();
      hashTableApplyReturn.put("titleText", "SQL Error");
      hashTableApplyReturn.put("mainText", e.getMessage());
    }
    return hashTableApplyReturn;
  }


protected String handleApply(PageInfo piInfo)
throws ServletException, IOException

  {

    // After the superclass step, the "errors" and "info" request attributes decide whether the
    // user stays on the current page.
    super.handleApply(piInfo);
    HttpServletRequest request = piInfo.getServletRequest();
    request.getSession(true);
    String  nextPage = null;

    Hashtable hashTableErrorBoxArgs = (Hashtable)request.getAttribute("errors");

    if( null != hashTableErrorBoxArgs && !hashTableErrorBoxArgs.isEmpty() )
    {
      // Check for Empty values & SQL exception
      String title =  (String)hashTableErrorBoxArgs.get("titleText");
      // Only errors titled "SQL Error" have their message cached under SQL_ERROR; every error
      // keeps the user on the submitting page.
      if(title.equals("SQL Error"))
      {
        String mainText =  (String)hashTableErrorBoxArgs.get("mainText");
        setCachedObject(piInfo, SQL_ERROR, mainText);
      }
      nextPage = ((request.getParameter("pageName")));
      return nextPage;
    }


    //We look for the "info" attribute to understand if there were any
    //information msg that might have been thrown. In that case the user
    //stays on the current page.
    hashTableErrorBoxArgs = (Hashtable)request.getAttribute("info");
    // Information messages also keep the user on the current page.
    if( null != hashTableErrorBoxArgs && !hashTableErrorBoxArgs.isEmpty() )
    {
        nextPage = ((request.getParameter("pageName")));
        return nextPage;
    }

    // Reaching here means the apply succeeded, so any cached SQL error is dropped.
    setCachedObject(piInfo,SQL_ERROR,null);

   //When editing, stay on the current page and show an update message.
    if(!((String)request.getAttribute("mode")).equals("create"))
    {
      hashTableErrorBoxArgs = new Hashtable();
      hashTableErrorBoxArgs.put("titleText", getString("UPDATE_MESSAGE", piInfo));
      hashTableErrorBoxArgs.put("mainText",
                                 getRsrcdirString("DIRECTIVE_MODIFIED_MSG",piInfo) );
      request.setAttribute("info", hashTableErrorBoxArgs);
      nextPage = ((request.getParameter("pageName")));
   }

   return nextPage;

  }






protected String onCancel(PageInfo piInfo)
  {
    HttpServletRequest request = piInfo.getServletRequest();
    request.getSession(true);
    // Returns null and leaves navigation to the page forward to the cached cancel URL.
    setCachedObject(piInfo, SQL_ERROR,null);
    String strCancelURL = RsrcmgrController.getLocalURL((String)getCachedObject(piInfo,"cancelURL"));
    setPageForward(piInfo, new PageForward(strCancelURL, true ));
    return null;
  }


protected void onRevert(PageInfo piInfo)
  throws ServletException, IOException
{
  // Reverts the cached parent bean in place; handleRevert adds the navigation.
  RsrcdirBean      rsrcdirBean = (RsrcdirBean)getRsrcdirBean(piInfo);
  rsrcdirBean.revert();
}


private String handleSelectButton(PageInfo pih)
{
   // Submits the form for its side effect on the bean; any errors are discarded and the general
   // page is always shown.
   onSubmitForm(pih);

   return getDefaultPage();
}


private String onSelectDirectiveEvent(PageInfo piInfo)
{
   HttpServletRequest request = piInfo.getServletRequest();
   // The selection page is told to close its window when a choice is made.
   request.setAttribute("selectDirectiveDestination", "javascript:lovClose()");

   return getSelectDirectivePage();
}



private String onSelectDirectivePageEvent(String strEvent, PageInfo piInfo)
{
   // Like handleSelectButton, submission errors are ignored and the general page is returned.
   onSubmitForm(piInfo);

   return getDefaultPage();
}

private String handleAdd(PageInfo pih) throws ServletException, java.io.IOException
{
   HttpServletRequest     request = pih.getServletRequest();
   String             nextPage = null;
   Hashtable               errors = null;
   String                  formName = null;


   // On errors the submitting page is shown with the errors; otherwise onAddEvent chooses the next
   // page.
   errors = onSubmitForm(pih);

   formName = ((request.getParameter("pageName")));

   if (errors != null && !errors.isEmpty())
   {
      request.setAttribute("errors", errors);
      nextPage = formName;
   }
   else
      nextPage = onAddEvent(pih);

   return  nextPage;
}

private String onAddEvent(PageInfo piInfo)
{
  return getDefaultPage();
}


protected String handleRevert(PageInfo pih) throws ServletException, java.io.IOException
{
   super.handleRevert(pih);
   HttpServletRequest     request = pih.getServletRequest();

   // Clears the session attribute named by SQL_ERROR directly, then returns to the submitting
   // page.
   request.getSession(true).setAttribute(SQL_ERROR, null);

   String  formName = null;
   formName = ((request.getParameter("pageName")));
   return formName;
}


  public Link[] getNavigatorPath(PageInfo piInfo)
  {
    // Breadcrumb links run in this order: target links, the search result link, then a link
    // labelled with the directive header.
    RsrcdirBean rsrcdirBean =
      (RsrcdirBean)getRsrcdirBean(piInfo);
	Vector pathList = new Vector();
    String label = getString("RESOURCE_DIRECTIVE", piInfo);
    String castName = rsrcdirBean.getName();

    DBObjectLinkFactory.addTargetLinks(piInfo, pathList);
    DBObjectLinkFactory.addSearchResultLink(piInfo, pathList);
    DBObjectLinkFactory.addRsrcdirLink(
      piInfo, pathList,getHeader(piInfo, label, castName));

    // The vector is copied into an array sized from its element count.
    Link[] links = new Link[pathList.size()];
    pathList.copyInto(links);

    return links;
  }

  protected void resetBean(PageInfo piInfo)
  {
    super.resetBean(piInfo);
    HttpServletRequest request = piInfo.getServletRequest();
    request.getSession(true);
    // Clearing all three entries makes the next getRsrcdirBean and getRsrcdirDirectiveBean calls
    // rebuild from the superclass lookup.
    setCachedObject(piInfo, "rsrcdirBean", null);
    setCachedObject(piInfo, "rsrcdirDirectiveBean", null);
    setCachedObject(piInfo, "rsrcdirDirectiveTableBean", null);
  }


private String onGeneralEvent( String strEvent, PageInfo piInfo )
  throws ServletException, IOException
{
  HttpServletRequest request = piInfo.getServletRequest();
  request.getSession(true);
  String nextPage = null;

  // Create and edit take the same path: fresh beans, no stale SQL error, then the general page.
  if( strEvent.equals( "create") )
  {
     resetBean(piInfo);
     setCachedObject(piInfo, SQL_ERROR,null);
     nextPage = getDefaultPage();
  }
  else if( strEvent.equals( "edit" ))
  {
     resetBean(piInfo);
     setCachedObject(piInfo, SQL_ERROR,null);
     nextPage = getDefaultPage();
  }
  else if( strEvent.equals( "view" ))
  {
     resetBean(piInfo);
     setCachedObject(piInfo, SQL_ERROR,null);
     nextPage = "/database/instance/rsrcdir/rsrcdirView";
  }
  else if( strEvent.equals( "delete" ))
  {
     resetBean(piInfo);
     // The bean is reset so the confirmation page shows freshly loaded data.
     nextPage = "/database/instance/rsrcdir/deleteRsrcdirConfirmation";
  }
  else if( strEvent.equals( "doDelete" ))
  {
     // A failed remove shows its message on the confirmation page; on success the next page stays
     // null.
     try
     {
        RsrcdirBean rsrcdirBean = (RsrcdirBean)getRsrcdirBean(piInfo);
        rsrcdirBean.remove();
     }
     catch (AdminObjectException e)
     {
        Hashtable errors = new Hashtable();
        errors.put("titleText", "SQL Error");
        errors.put("mainText", e.getMessage());
        request.setAttribute("errors", errors);
        nextPage = "/database/instance/rsrcdir/deleteRsrcdirConfirmation";
     }
  }
  else if( strEvent.equals("finishShowSql"))
  {
     // Returns whatever page was cached under "prevPage"; events that match no branch yield null.
     nextPage = (String)this.getCachedObject(piInfo, "prevPage");
  }

   return nextPage;
} // onGeneralEvent


  private Vector getShuttleItems(HttpServletRequest request, String shuttle)
  {
    // The shuttle list arrives as one parameter named "<shuttle>:items" with entries separated by
    // semicolons; "a;b;;c" yields a, b, c because StringTokenizer skips empty tokens, and an
    // absent parameter yields an empty vector.
    String form = request.getParameter(shuttle + ":items");
    Vector items = new Vector();

    if (null != form)
    {
      StringTokenizer st = new StringTokenizer(form, ";");

      while (st.hasMoreTokens())
      {
         items.addElement(st.nextToken());
      }
    }
      return items;
  }

  private String getRsrcdirString(String key, PageInfo pih)
  {
     Class msgClass = (rsrcDirectiveMsgClass == null) ?
        (rsrcDirectiveMsgClass = classForName("oracle.sysman.db.rsc.inst.RsrcDirectiveMsg"))
				: rsrcDirectiveMsgClass;

     // ResourceBundle.getString throws MissingResourceException when the key is not in the bundle.
     ResourceBundle bundle = getBundle(pih, msgClass.getName());
     return  bundle.getString(key);
  }

  private ResourceBundle getBundle(PageInfo pih, String bundle)
  {
    HttpServletRequest request = pih.getServletRequest();
    // The bundle is resolved from the request, so messages follow the client's locale.
    ResourceBundle res = NLSUtil.getBundle(bundle, request);
    return res;
  }


	static Class classForName (String className) {
		try {
			// The NoClassDefFoundError thrown below is unchecked, so a failure while initializing
			// RSRCDIR_CLASS fails initialization of the whole class.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// well, this is really un-recoverable... we may as well
			// throw a NoClassDefFound error now rather than wait for
			// it to happen later
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


} // class RsrcmgrDirController
