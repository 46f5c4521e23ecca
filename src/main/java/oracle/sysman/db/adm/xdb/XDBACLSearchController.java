/*
 * Serves the XML DB ACL search page. handleEvent checks login and XDB installation, dispatches on
 * the "event" parameter, then caches the chosen page name and exposes the search bean on the
 * request. The result list lives in an XDBACLSearchUIXBean cached under "showResSearchBean";
 * almost every handler reaches it through getXDBACLSearchBean, which builds it on first use.
 * Create, view, edit and delete leave the page through console URLs to the XDBACL page that carry
 * a cancel or back URL pointing at this page's redisplay event. Multi-row deletes pass the chosen
 * schema and object names through cached vectors that onDoDeleteEvent and getContextForOperation
 * read back.
 */
package oracle.sysman.db.adm.xdb;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.dbTarget.db.emSDKOverride.util.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.xdb.XDBRequestParams;
import oracle.sysman.emo.xdb.acls.XDBACLSearchUIXBean;

/**
 * Controller for the XDB ACL search page.
 *
 */
public class XDBACLSearchController extends XDBRootController
{
  //--- resource bundle class declarations -------------------------------------------------
  private static Class xdbErrMsgClass = null;
  /**
   * Resource bundle classes are loaded lazily by classForName the first time a method needs them
   * and are then shared by every instance; this one is the DBObjectMsg bundle, used for
   * breadcrumbs, headers and most messages.
   */
  private static Class dbObjectMsgClass = null;
  /**
   * XDBResMsg bundle class, loaded on first use; its bundle is handed to each new search bean and
   * is loaded again in the search event.
   */
  private static Class xdbResMsgClass = null;

  // --------------------------------- Constructor --------------------------
  /**
  *   XDBACLSearchController constructor.
  */
  public XDBACLSearchController()
  {
  }



  // -------------------------  Implementation of abstract methods ----------

  /**
   *
   *  Returns cached key
   *
   * @param info   PageInfo object
   * @param forwardTo The name of the page that we are forwarding to
   * @return         cached key
   */
  public String getCachedKey(PageInfo info, String forwardTo)
  {
    // The cache key is just the target page name, so every request forwarding to the same page
    // uses the same key.
    return forwardTo;
  }


  /**
   * To add the bread crumbs for the page
   * @param info  PageInfo instance.
   * @param pageName  name of the page from which we are forwarding
   * @param breadCrumbs  Vector to which bread crumb links need to be added
   */
  protected void addPageBreadCrumbs(PageInfo info, String pageName, Vector breadCrumbs)
  {
      // Only the search page gets a crumb, labelled with the XDBACLS string; any other page name
      // adds nothing to the vector.
      logDebugMessage(" ##### XDBACLSearchController.addPageBreadCrumbs called ...");
      HttpServletRequest request = info.getServletRequest();

      // The ternary stores the loaded class in the static field on first use, so later calls skip
      // Class.forName.
      Class tempClass = dbObjectMsgClass == null ?
        (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass;
      ResourceBundle resBundle = NLSUtil.getBundle(tempClass.getName(), request);


      if ("/database/xdb/acls/searchPage".equals(pageName))
      {
        Link link = new Link();
        link.setName(resBundle.getString("XDBACLS"));
        // The crumb gets an empty destination, unlike a crumb built from a URL.
        link.setDestination("");
        link.setText(resBundle.getString("XDBACLS"));
        breadCrumbs.add(link);
      }
  }

  /**
   * To process create Event
   * @param info  PageInfo instance.
   */
  protected PageForward onCreate(PageInfo info)
  {
    logDebugMessage(" ##### XDBACLSearchController.onCreate called ...");

    HttpServletRequest request = info.getServletRequest();
    // Parameters for the XDBACL object page: "event=create" selects its create mode, and cancelURL
    // lets that page return here and redisplay the search list.
    HashMap params = new HashMap();
    params.put("cancelURL", getCreateCancelURL(info));
    params.put("event", "create");
    params.put("otype", "XDBACL");

    String createURL = request.getContextPath() + "/console" + "/database/xdb/XDBACL";
    createURL = URLUtil.getURL(createURL, params);
    // Copies the current request's target and type parameters onto the URL, so the create page
    // works against the same database target.
    createURL = ParamUtil.appendParams(createURL, "target,type", request);

    logDebugMessage("XDBACLSearchController.onCreate will create pageforward with createURL as"+
                          ":" + createURL );

    return new PageForward(createURL, true);
  }

  /**
   * Return the cancel url for the create page. Redisplay the search page.
   * @return the cancel url.
   */
  protected String getCreateCancelURL(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    // Hashtable of the redisplay event plus lastEvent=create, sent back to this controller when
    // the user cancels a create.
    Hashtable htParams = new Hashtable();
    htParams.put("event", "redisplay");
    htParams.put("lastEvent", "create");

    String cancelURL = request.getContextPath() + "/console" + "/database/xdb/XDBACLSearch";
    cancelURL = URLUtil.getURL(cancelURL, htParams);
    // Copies target, type, objectType and otype from the current request if present.
    cancelURL = ParamUtil.appendParams(cancelURL, "target,type,objectType,otype", request);

    // objectType=XDBACL is appended whatever the request carried, so the redisplayed search page
    // gets it.
    cancelURL = cancelURL + "&objectType=" +  "XDBACL";

    logDebugMessage("getCreateCancelURL returned: " + cancelURL);

    return cancelURL;
  }

  /**
   * To process edit Event
   * @param info  PageInfo instance.
   */
  protected PageForward onEdit(PageInfo info)
  {
    logDebugMessage(" ##### XDBACLSearchController.onEdit called ...");

    return createPageForwardForEvent(info, "edit");
  }

  /**
   * To process view Event
   * @param info  PageInfo instance.
   */
  protected PageForward onView(PageInfo info)
  {
    logDebugMessage(" ##### XDBACLSearchController.onView called ...");

    return createPageForwardForEvent(info, "view");
  }

  /**
   * To process delete Event
   * @param info  PageInfo instance.
   */
  protected PageForward onDeleteObject(PageInfo info)
  {
    logDebugMessage(" ##### XDBACLSearchController.onDeleteObject called ...");

    // In multi-selection mode this rebuilds the bean's selected indexes from the checkboxes in
    // this request, so the selections read below are current.
    onSubmitForm( info );

    HttpServletRequest request = info.getServletRequest();
    XDBACLSearchUIXBean  bean = getXDBACLSearchBean(info);
    boolean isMultiOperation = bean.isMultipleSelection();
    String otype = "XDBACL";
    HashMap params = new HashMap();

    // Clears names cached by an earlier multi-row delete. A single delete, or a multi delete with
    // nothing checked, then leaves no stale names for onDoDeleteEvent or getContextForOperation.
    removeCachedObject(info,"",otype+"@@"+"multiOpOnames");
    removeCachedObject(info,"",otype+"@@"+"multiOpSnames");

    if (!isMultiOperation)
    {
      logDebugMessage(" In Single Selection Mode... ");

      // Converts the page-relative radio selection into a row index in the bean; see
      // getSelectedIndex.
      int rowIndex = getSelectedIndex(info);
      String oname = bean.getOName(rowIndex);
      String sname = bean.getSName(rowIndex);

      params.put("oname", oname);
      params.put("sname", sname);
      params.put("event", "delete");
      params.put("otype", otype);
      // backURL returns to the redisplayed search list; deleteURL is the doDelete URL the
      // confirmation page calls after the user confirms.
      params.put("backURL", getSearchRedisplayUrl(info));
      params.put("deleteURL", getDeleteURL(info));

      String deleteURL = request.getContextPath() + "/console" + "/database/xdb/XDBACL";
      deleteURL = URLUtil.getURL(deleteURL, params);
      deleteURL = ParamUtil.appendParams(deleteURL, "target,type", request);

      logDebugMessage("XDBACLSearchController.onDelete will create pageforward for delete with "+
                             "url:" + deleteURL);

      return new PageForward(deleteURL, true);
    }
    else
    {
      logDebugMessage(" Search in multiple selection mode ");

      // If nothing is checked, hasSelections has already redisplayed the search page and stored an
      // error, and control falls to the final return.
      if (hasSelections(info))
        {
          Vector selections = getSelectedIndexes(info);

          Vector names = new Vector();
          Vector onames = new Vector();

          int size = selections.size();
          // Each selected index is looked up in the bean, giving parallel vectors: position i of
          // names and onames describe the same row.
          for (int i = 0; i < size; i++)
          {
            names.add(bean.getSName(((Integer) selections.get(i)).intValue()));
            onames.add(bean.getOName(((Integer) selections.get(i)).intValue()));
          }

          logDebugMessage("SNAMES are :" + names);
          logDebugMessage("ONAMES are: " + onames);

          // Both vectors are cached under "XDBACL@@"-prefixed keys. onDoDeleteEvent reads the
          // object names for its success message and getContextForOperation passes both on.
          setCachedObject(info,"",otype+"@@"+"multiOpSnames",names);
          setCachedObject(info,"",otype+"@@"+"multiOpOnames",onames);

          params.put("event", "delete");
          params.put("otype", otype);
          params.put("backURL", getSearchRedisplayUrl(info));
          // The doDelete URL is built by getDeleteURL from the current single-row selection.
          params.put("deleteURL", getDeleteURL(info));

          String deleteURL = request.getContextPath() + "/console" + "/database/xdb/XDBACL";
          deleteURL = URLUtil.getURL(deleteURL, params);
          deleteURL = ParamUtil.appendParams(deleteURL, "target,type", request);

          logDebugMessage("XDBResourceSearchController.onEdit will create pageforward "+
                            "for delete with url:" + deleteURL);

          return new PageForward(deleteURL, true);
        }

    }
    // Reached only in multi-selection mode with no checked rows. No forward is returned, and
    // hasSelections has already set the file name to the search page and put the error on the
    // request.
    return null;
  }

  /**
   * Returns the URL for performing the delete based on otype, oname, sname,
   * cancelURL and source. It redisplays the search page after deleting the
   * object.
   * @return the URL to be invoked on confirm page after user confirmation.
   */
  protected String getDeleteURL(PageInfo info)
  {
    logDebugMessage(" #### XDBACLSearchController.getDeleteURL() called... ");

    String deleteURL = "";
    HttpServletRequest request = info.getServletRequest();
    HashMap ht = new HashMap();

    // Row resolution is the same as for view and edit: the radio selection plus the bean's start
    // index.
    int selectedIndex = getSelectedIndex(info);
    XDBACLSearchUIXBean bean = getXDBACLSearchBean(info);
    String oname = bean.getOName(selectedIndex);
    String sname = bean.getSName(selectedIndex);

    logDebugMessage("oname is:"+oname +",sname is:"+sname+" for row index:"+selectedIndex);

    String urlStr = request.getContextPath() + "/console" + "/database/xdb/XDBACLSearch";

    ht.put("sname", sname);
    ht.put("oname", oname);
    // event=doDelete sent to XDBACLSearch comes back through handleEvent to onDoDeleteEvent, which
    // runs the delete and redisplays the list.
    ht.put("event", "doDelete");
    ht.put("otype", "XDBACL");
    // Cancel and back both go to the search redisplay URL, so the list is reloaded either way.
    ht.put("cancelURL", getSearchRedisplayUrl(info));
    ht.put("backURL", getSearchRedisplayUrl(info));

    deleteURL = URLUtil.getURL( urlStr, ht);
    // Adds target, type, objectType and otype from the current request if present.
    deleteURL = ParamUtil.appendParams(deleteURL, "target,type,objectType,otype", request);

    logDebugMessage(" #### XDBACLSearchController.getDeleteURL returned: "+deleteURL);

    return deleteURL;
  }

  /**
   * Redisplay the search page after deleting the object.
   */
  protected String onReDisplay(PageInfo info)
  {
    // The bean data is reloaded first, so the list shown reflects any delete or create that just
    // ran.
    logDebugMessage(" ##### XDBACLSearchController.onReDisplay called ...");

    //if user does a delete, recreate the field list to display list of refreshed data


    onRefresh(info);
    String forwardTo = null;
    HttpServletRequest request = info.getServletRequest();

    Class tempClass = dbObjectMsgClass == null ?
      (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass;
    ResourceBundle resBundle = NLSUtil.getBundle(tempClass.getName(), request);

    // Each message is looked up first as a request attribute, as onDoDeleteEvent sets in the same
    // request, then as a request parameter of the same name.
    String messageStr = (String)request.getAttribute("operation_successful");
    if (messageStr == null)
        messageStr = request.getParameter("operation_successful");
    String messageStr2 = (String)request.getAttribute("operation_information");
    if (messageStr2 == null)
        messageStr2 = request.getParameter("operation_information");
    String errorMessageStr= (String) request.getAttribute("operation_failed");
    if (errorMessageStr == null)
        errorMessageStr = request.getParameter("operation_failed");
    String messageKey = null;
    Hashtable info2;


    // Only one banner is set. The order is success, information, failure, a createOK message, then
    // any cached error.
    if (messageStr != null)
    {
        // Update operation successful
        info2 = new Hashtable();
        info2.put("titleText", resBundle.getString("UPDATE_MESSAGE"));
        info2.put("mainText", messageStr);
        request.setAttribute("info", info2);
    }
    else if (messageStr2 != null)
    {
        // Information
        info2 = new Hashtable();
        info2.put("titleText", resBundle.getString("INFORMATION"));
        info2.put("mainText", messageStr2);
        request.setAttribute("info", info2);
    }
    else if (errorMessageStr!= null)
    {
       //Operation failed
       info2=new Hashtable();
       info2.put("titleText", resBundle.getString("ERRORS"));
       info2.put("mainText", errorMessageStr);
       // A failure goes into the "errors" attribute with the ERRORS title; success and information
       // go into "info".
       request.setAttribute("errors", info2);
    }
    else if (request.getParameter("createOK") != null)
    {
          // With a sharedKey parameter the cached info is read under that key; otherwise the
          // controller's default cached info is used.
          String sharedKey = request.getParameter("sharedKey");
          if (sharedKey != null)
            messageKey = (String)getCachedInfo(info, sharedKey);
          else
            messageKey = (String)getCachedInfo(info);

          // No cached message: build the create success message from the request
          if (messageKey == null || messageKey.length() == 0 && request.getParameter("createOK").equals("true"))
          {
            MessageFormat mf = null;
            StringBuffer args = new StringBuffer("");
            // The label key is fixed; it is uppercased and looked up in the DBObjectMsg bundle to
            // name the object type in the message.
            String objectType = "XDBRESOURCE";

            String sname = request.getParameter("sname");
            String name = request.getParameter("oname");

            // Builds the object name from the parameters: sname SCOTT and oname ACL1 give
            // "SCOTT.ACL1"; only oname gives "ACL1"; only sname gives "SCOTT.".
            if(sname != null)
              args = args.append(sname).append(".");

            if(name != null)
               args = args.append(name);

            if(objectType != null)
               objectType = resBundle.getString(objectType.toUpperCase());

            // With a non-empty name, SUCCESS_CREATE_OBJ_WITH_ARGS is formatted with the type label
            // as {0} and the name as {1}; with no name, the plain SUCCESS_CREATE_OBJ text is used.
            if(args.length() > 0 && objectType != null)
            {
               mf = new MessageFormat(resBundle.getString("SUCCESS_CREATE_OBJ_WITH_ARGS"));
               messageKey  = mf.format(new Object[] { objectType, args });
            }
            else
               messageKey = resBundle.getString("SUCCESS_CREATE_OBJ");
          }

            // Create operation successful
            if (messageKey != null && messageKey.length() > 0)
            {
              // An empty or null message shows no banner, even though createOK was present.
              info2 = new Hashtable();
              info2.put("titleText", resBundle.getString("UPDATE_MESSAGE"));
              info2.put("mainText", messageKey);
              request.setAttribute("info", info2);
            }
    }
    else
    {
        Hashtable errorsInfo = null;
        // Something wrong with the processing. Show the errors
        Object key = null;
        // With no message attribute and no createOK, a cached error is looked up, under sharedKey
        // if the request has one, else under the default key.
        key = request.getParameter("sharedKey");
        if (key != null)
          {
            messageKey = (String)getCachedError(info,(String) key);
          }

        else
        {
          messageKey = (String)getCachedError(info);
        }

      // Only a non-empty cached error is shown.
      if (messageKey != null && messageKey.length() > 0)
      {
            errorsInfo = new Hashtable();
            errorsInfo.put("titleText", resBundle.getString("ERRORS"));
            errorsInfo.put("mainText", messageKey);
            request.setAttribute("errors", errorsInfo);
      }

    }

    // Every branch ends on the search page; only the banner varies.
    forwardTo = "/database/xdb/acls/searchPage";

    logDebugMessage(" ##### XDBACLSearchController.onReDisplay completed ...");

    return forwardTo;

  }

  /**
   * To refresh the data in the searchbean
   * @param info  PageInfo instance.
   */
  protected void onRefresh(PageInfo info)
  {
    logDebugMessage(" ##### XDBACLSearchController.onRefresh called ...");

    // Reset the search bean
    resetXDBACLSearchBean( info );

    // A fresh error table is handed to init here and is not placed on the request afterwards.
    Hashtable errors = new Hashtable();
    XDBACLSearchUIXBean bean = getXDBACLSearchBean(info);

    String searchRedisplayUrl = getSearchRedisplayUrl(info);
    // The request parameters given to the bean are built around the search redisplay URL.
    XDBRequestParams params = getRequestParams(info, searchRedisplayUrl);

      // Passes the bean's own isInSearch flag where the search event passes doSearch, so a refresh
      // keeps the bean in the same search or no-search state.
      bean.init (getEMConnection( info ), errors,params, bean.isInSearch());

    logDebugMessage(" ##### XDBACLSearchController.onRefresh completed...");

    return;
  }

  /**
   * Runs a confirmed delete, sets a success message when no errors were recorded, then reloads and
   * redisplays the search page.
   */
  protected String onDoDeleteEvent(PageInfo info) throws ServletException, IOException
  {
    logDebugMessage(" ##### XDBACLSearchController.onDoDeleteEvent called ...");

    String withAcl = null;
    // The shared root-controller delete runs first; any errors it reports are read back from the
    // "errors" request attribute just below.
    onDoDelete(info,"XDBACL");

    HttpServletRequest request = info.getServletRequest();
    Hashtable errors = (Hashtable)request.getAttribute("errors");
    // A success message is set only when the delete left no errors; otherwise onReDisplay shows
    // the errors already on the request.
    if (errors == null || errors.isEmpty())
    {

        XDBACLSearchUIXBean searchBean = getXDBACLSearchBean(info);
        boolean isMultiMode = searchBean.isMultipleSelection();

        ResourceBundle resBundle = NLSUtil.getBundle((dbObjectMsgClass == null ?
                                              (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) :
                                              dbObjectMsgClass).getName(), request);


        String objectsName = resBundle.getString("XDBACL");
        if (!isMultiMode)
        {

            logDebugMessage("Single selection delete...");

            // oname is the request parameter that getDeleteURL put on the doDelete URL.
            String oname = request.getParameter("oname");
            String sname = request.getParameter("sname");
            // Message arguments: the singular XDBACL label as {0} and the object name as {1}.
            MessageFormat mf = new MessageFormat(resBundle.getString("SUCCESS_DEL_OBJ_WITH_ARGS"));
            Object[] args = new Object[] {objectsName, oname};
            request.setAttribute("operation_successful", mf.format(args));
            logDebugMessage("Message is: ["+mf.format(args)+"]");
        }
        else
        {
            logDebugMessage("Multi selection delete...");

            // The plural label replaces the singular one for the multi-row message.
            objectsName = resBundle.getString("XDBACLS");
            Vector names = (Vector)getCachedObject(info,"","XDBACL"+"@@"+"multiOpSnames");

            // These are the names cached by onDeleteObject when the rows were selected.
            Vector onames = (Vector)getCachedObject(info,"","XDBACL"+"@@"+"multiOpOnames");
            int selSize = onames.size();

            StringBuffer objList = new StringBuffer();
            // Joins the cached object names with ", ": [A, B, C] becomes "A, B, C" for argument
            // {1} of the message.
            for (int i = 0; i < selSize; i++)
            {
              if (i > 0)
                objList.append(", ");
              objList.append(onames.get(i));
            }
            logDebugMessage("object list is:"+objList.toString());

            MessageFormat mf = new MessageFormat(resBundle.getString("SUCCESS_DEL_OBJS_WITH_ARGS"));
            Object[] args = new Object[] {objectsName, objList.toString()};
            request.setAttribute("operation_successful", mf.format(args));
            logDebugMessage("Message is: ["+mf.format(args)+"]");
        }


    }
    onRefresh(info);
    // onReDisplay picks up the operation_successful attribute set above, turns it into the info
    // banner, and returns the search page.
    withAcl = onReDisplay(info);
    logDebugMessage(" ##### XDBACLSearchController.onDoDeleteEvent completed and returned :"+withAcl);
    return withAcl;
  } //onDoDeleteEvent

  /**
   * This  method is used to set the XDBACLSearchUIXBean bean
   * into the request scope to reflect the changes to be done 
   * by the user. 
   */
  protected void setRequestAttributes(PageInfo info)
  {
    String pageName = info.getFileName();
    logDebugMessage(" ##### XDBACLSearchController.setRequestAttributes() called for "+pageName);

    HttpServletRequest request = info.getServletRequest();
    // Only the search page gets the bean as an attribute, under the same name the bean is cached
    // with.
    if (pageName.equalsIgnoreCase("/database/xdb/acls/searchPage"))
    {
        request.setAttribute("showResSearchBean",getXDBACLSearchBean(info));
    }

    logDebugMessage(" ##### XDBACLSearchController.setRequestAttributes() ended...");
    return;
  } //setRequestAttributes



  /**
   *  Get the default page
   */
  protected String getDefaultPage()
  {
    logDebugMessage("########### getDefaultPage called for XDBACLSearchController");

    return "/database/xdb/acls/searchPage";
  } //getDefaultPage

  /**
   * This method is used to get the MBean from the cache
   * If the bean is null, it creates a new instance of
   * the bean.
   * @return XDBACLSearchUIXBean - the MBean
   */
  protected XDBACLSearchUIXBean getXDBACLSearchBean(PageInfo  info )
  {

    // Reuses the bean from the controller cache when present, so selections, paging and sort state
    // carry across requests.
    XDBACLSearchUIXBean bean = (XDBACLSearchUIXBean)
          getCachedObject(info, "showResSearchBean");
    HttpServletRequest request = info.getServletRequest();

    if (bean == null)
    {
        Class tempClass = xdbResMsgClass == null ?
          (xdbResMsgClass = classForName("oracle.sysman.db.rsc.xdb.XDBResMsg") )
          : xdbResMsgClass;
        ResourceBundle resBundle = NLSUtil.getBundle(tempClass.getName(), info.getServletRequest());
        // A new bean gets the XDBResMsg bundle for the current request's locale and is cached at
        // once, so later calls in the same flow return the same instance.
        bean = new XDBACLSearchUIXBean(resBundle);
        setCachedObject(info, "showResSearchBean", bean);
        logDebugMessage(" ####### XDBACLSearchController.getXDBACLSearchBean(), CREATED NEW INSTANCE "+
                        "OF XDBACLSearchUIXBean ");

    }

    logDebugMessage(" ###### XDBACLSearchController.getXDBACLSearchBean() hashcode is :"+
                        bean.hashCode());
    return bean;
  } //getXDBACLSearchBean

  /**
    * To handle the search and noSearch events
    *
    * @param info - PageInfo object
    * @param doSearch - whether the search is to be run
    */
  protected String onXDBResourceSearchEvent(PageInfo info, boolean doSearch)
  {
    // resetBean removes the cached search bean, so the getXDBACLSearchBean call below builds a
    // fresh one for this search.
    resetBean( info );
    logDebugMessage(" ##### XDBACLSearchController.onXDBResourceSearchEvent called with search " +
                      "flag: "+doSearch);

    resetBean(info);
    Hashtable errors = new Hashtable();
    // Form submission runs before the bean is initialised; its returned errors are passed to init
    // and shown if non-empty.
    errors = onSubmitForm(info);

    XDBACLSearchUIXBean bean = getXDBACLSearchBean(info);
    HttpServletRequest request = info.getServletRequest();

    Class tempClass = xdbResMsgClass == null ?
      (xdbResMsgClass = classForName("oracle.sysman.db.rsc.xdb.XDBResMsg"))
      : xdbResMsgClass;
    ResourceBundle resBundle = NLSUtil.getBundle(tempClass.getName(), request);

    tempClass = dbObjectMsgClass == null ?
      (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))
      : dbObjectMsgClass;
    ResourceBundle resErrBundle = NLSUtil.getBundle(tempClass.getName(), request);


    //The initial time, schema name should be set to logged in user,
    //subsequently it should be the last selected schema during the session
    if (doSearch == false)
    {
        logDebugMessage("Bean.getSchemaName is: "+ bean.getSchemaName());

        if (bean.getSchemaName() == null || bean.getSchemaName().trim().length() == 0)
        {
            logDebugMessage("getLoggedInUserName() is: "+ getLoggedInUserName(info));

            bean.setSchemaName(getLoggedInUserName(info).toUpperCase());
        }
    }
    String redisplayURL = getSearchRedisplayUrl(info);
    XDBRequestParams params = getRequestParams(info, redisplayURL);
    // init loads the bean from the current connection and adds any problems to the errors table;
    // doSearch tells it whether to run the search.
    bean.init(getEMConnection(info),errors,params, doSearch);

    String withAcl = "/database/xdb/acls/searchPage";
    // Errors get the ERRORS title from the DBObjectMsg bundle and go on the request; the search
    // page is returned either way.
    if (errors != null && !errors.isEmpty())
    {
        errors.put("titleText", resErrBundle.getString("ERRORS"));
        request.setAttribute("errors",errors);
    }
    else
    {
        logDebugMessage(" ######## XDBACLSearchController.onXDBResourceSearchEvent returned search "+
                            "page: "+ withAcl);
    }
    return withAcl;
  }//onXDBResourceSearchEvent

  /**
   * Returns the XDBACLSearchUIXBean bean from the cache.
   *
   * @param info - PageInfo object
   */
  protected Object getBean(PageInfo info)
  {
    logDebugMessage("####################### XDBACLSearchController.getBean() called...");

    // Returns the same cached search bean that every other handler uses, creating it if needed.
    XDBACLSearchUIXBean bean = getXDBACLSearchBean(info);

    logDebugMessage("############### XDBACLSearchController.getBean() returned :"+bean);
    return bean;
  }//getBean()

  /**
   * This method is used to remove the cached info for bean
   */
  protected void resetBean(PageInfo info)
  {
    // Resets the superclass state and the schema-selection bean before this page's own bean.
    super.resetBean(info);
    resetSelectSchemaBean(info);

    // resetXDBACLSearchBean creates a bean if none is cached and clears its data. The cache entry
    // is then dropped, so the next getXDBACLSearchBean call builds a new bean.
    resetXDBACLSearchBean(info);
    removeCachedObject(info,"showResSearchBean");

    return;
  } // resetBean

  /*
  *  This method is used to reset the data of the XDBACLSearchUIXBean.
  *  It is called by <code> resetBean </code> and <code> onRefresh </code>.
  * @param info  PageInfo object
  */
  protected void resetXDBACLSearchBean(PageInfo info)
  {
    // Fetches through getXDBACLSearchBean, so a bean is created and cached first if none exists.
    XDBACLSearchUIXBean bean = getXDBACLSearchBean(info);
    bean.resetData();
    return;
  } //resetXDBACLSearchBean()

  
  /**
   * Calls the lower level methods based on the event in the 
   * request parameter. It calls <code>setRequestAttributes</code>
   * @param info  PageInfo Object. 
   */
  protected PageForward handleEvent(PageInfo info) throws IOException, ServletException
  {
    HttpServletRequest request = info.getServletRequest();

    // The login check comes first; a non-null forward sends the user elsewhere before any event is
    // handled.
    PageForward pageForward = redirectIfNotLoggedIn( info );
    String forward = null;
    String event = Em2goUtil.getParameterFromRequest(request, "event");    
    if (pageForward != null)
    {
        return pageForward;
    }

    logDebugMessage("XDBACLSearchController.handleEvent() called for event:"+event);

    // Without XDB installed no event is handled: an error is set and forward stays null, so the
    // default search page is shown with it.
    if (!isXDBInstalled(info))
    {
        Hashtable errorInfo = new Hashtable();
        Class tempClass = xdbErrMsgClass == null ?
       (xdbErrMsgClass = classForName("oracle.sysman.db.rsc.xdb.XDBErrMsg")) : xdbErrMsgClass;

        ResourceBundle strings = NLSUtil.getBundle(tempClass.getName(), request);

        errorInfo.put("titleText", strings.getString("XDB_SETUP_ERROR"));
        errorInfo.put("mainText", strings.getString("XDB_NOT_INSTALLED"));
        request.setAttribute("errors", errorInfo);
    }

     else if (event != null)
    { 
    	// Event names are matched ignoring case.
    	if (event.equalsIgnoreCase("search"))
    	{
            forward = onXDBResourceSearchEvent(info, true);
    	}
    	else if (event.equalsIgnoreCase("noSearch"))
        {
            forward = onXDBResourceSearchEvent(info, false);
        }
        else if (event.equalsIgnoreCase("create"))
        {
            // Create, view, edit and delete return their forward directly, skipping the page-state
            // check and setRequestAttributes below.
            return onCreate(info);
        }
        else if (event.equalsIgnoreCase("view"))
        {
            return onView(info);
        }
        else if (event.equalsIgnoreCase("edit"))
        {
            return onEdit(info);
        }
        else if (event.equalsIgnoreCase("delete"))
        {
            return onDeleteObject(info);
        }
        else if (event.equalsIgnoreCase("redisplay"))
        {
            forward = onReDisplay(info);
        }
        else if (event.equalsIgnoreCase("doDelete"))
        {
            forward = onDoDeleteEvent( info );
        }
        else
        {
            // Events not named here go to onEvent, which handles paging, sorting, schema selection
            // and selection-mode changes before deferring to the superclass.
            forward = onEvent(event, info);
        }
    } 
    // An event that produced no page, or no event at all, falls back to the search page.
    if (forward == null)
    {
        forward = getDefaultPage();
    }
    // If the page-state check fails, the user is sent to the session-timeout page with the target
    // and type parameters kept.
    if (!validateFileNameState(forward, info))
    {
        String forwardTo = request.getContextPath() + "/console/database/sessionTimeout";
        forwardTo = ParamUtil.appendParams(forwardTo, "target,type", request);
        return new PageForward(forwardTo, true);
    }
    else
    {
        // The page name is cached for getPageHeader and set as the file name that
        // setRequestAttributes then checks.
        setCachedObject(info, "pageName", forward);
        info.setFileName(forward);
    }
    setRequestAttributes(info);
    return null;
  }
    

  /**
   * Processes parameter value if the parameter value exists
   * @param event the event of the request
   * @param info an info object holding context and environment data.
   */
  protected String onEvent(String event, PageInfo info) throws ServletException, IOException
  {
    String forwardTo = null;
    String source = null;

    if (info != null)
      source = info.getServletRequest().getParameter("source");

    logDebugMessage("############ onEvent method called for XDBACLSearchController, event is: "+
                       event + " and source is: "+source);

    // Event names are matched ignoring case; each handler returns the page to show.
    if (event.equalsIgnoreCase("selectSchema"))
    {
      forwardTo = onXDBResourceSelectSchemaEvent(info);
    }
    else if (event.equalsIgnoreCase("changeSchemaSearchCriteria"))
    {
      forwardTo = onXDBResourceChangeSchemaEvent(info);
    }
    else if (event.equalsIgnoreCase("goto"))
    {
      forwardTo = handleGoto(info);
    }
    else if (event.equalsIgnoreCase("sort"))
    {
      forwardTo = handleSort(info);
    }
    else if (event.equalsIgnoreCase("switchSelectionMode"))
    {
      // Switching selection mode only resubmits the form, so the current checkbox selections are
      // recorded, and stays on the search page.
      Hashtable errors = onSubmitForm(info);

      forwardTo =  "/database/xdb/acls/searchPage";
        
    }
    // Any event not matched here, or a handler that returned null, is passed to the superclass.
    if (forwardTo ==  null)
      forwardTo = super.onEvent(event, info);

    logDebugMessage("##################### XDBACLSearchController.onEvent returned page:"+forwardTo);

    return forwardTo;
  } //onEvent()

  /**
    *  To get the index of the selected row.
    *  In case of multiple selections only one row is selected corresponding to the
    *  correct row number
    * @param info  PageInfo object
    */
  protected int getSelectedIndex( PageInfo info)
  {
    logDebugMessage(" ##### XDBACLSearchController.getSelectedIndex() called... ");
     
    HttpServletRequest request = info.getServletRequest();
    XDBACLSearchUIXBean bean = getXDBACLSearchBean(info);
    // With no selection parameter the index stays 0, the first row of the bean.
    int index = 0;

    // Name of the radio selection parameter of the results table.
    String rowIndex = request.getParameter("resSearchResultsTable:selected");
    logDebugMessage(" ##### XDBACLSearchController.getSelectedIndex(), resSearchResultsTable:selected returned: "+rowIndex);

    if (rowIndex != null)
    {
          // The parameter is parsed as an int; a non-numeric value throws NumberFormatException,
          // which is not caught here.
          int number = Integer.parseInt(rowIndex);
          // Worked example: start index 11 and a selected value of "3" give 11 + 3 - 1 = 13.
          index = bean.getStartIndex() + number -1;
    }

    logDebugMessage(" #####  XDBACLSearchController.getSelectedIndex() returned: "+ index);

    return index;
  }//getSelectedIndex
  
  /**
   * Processes a goto event by setting the <code>startIndex</code> 
   * attribute in the method binding where the formType matches 
   * the given source. 
   * @param info an info object holding context and environment data.
   * @throws ServletException
   * @throws IOException
   */
  protected String handleGoto(PageInfo info) throws ServletException, IOException
  {
    logDebugMessage(" ##### XDBACLSearchController.handleGoto called.. ");

	    String forwardTo = null;
	    HttpServletRequest request = info.getServletRequest();
	    String source = null;
	    String value = null; 

	    // Check GoToSelector Component

	    forwardTo = super.handleGoto(info);
			// The superclass goto handling runs first; its page is returned unless the source is
			// this page's results table.
			source = request.getParameter("source");
			value = request.getParameter("value");

	         logDebugMessage(" source is:"+source+" and value is:"+value);

		    // Handle the table's GoToSelector
		    if (source.equalsIgnoreCase("resSearchResultsTable")) 
            {
                // A goto on the results table moves the bean's start index to the given value, or
                // back to 1 when no value is sent.
                XDBACLSearchUIXBean bean = getXDBACLSearchBean(info);
                if(value != null)
                {
                    // A non-numeric value throws NumberFormatException here.
                    int iIndex = Integer.parseInt(value);
                    bean.setStartIndex(iIndex);
                }
                else
                    bean.setStartIndex(1);
                request.setAttribute("showResSearchBean",bean);
                // The bean is placed on the request and the search page returned, overriding the
                // superclass result.
                forwardTo = "/database/xdb/acls/searchPage";
		    }

                logDebugMessage(" ##### XDBACLSearchController.handleGoto completed.. ");

		    return forwardTo;
  }

 
  /**
   * Processes a sort event by setting the <code>currentColumn</code> 
   * attribute in the method binding whose formType matches the given 
   * source in the PageInfo object.
   * @param info an info object holding context and environment data.
   */
  protected String handleSort(PageInfo info) throws ServletException, IOException
  {
    logDebugMessage(" ##### XDBACLSearchController.handleSort() method... ");

    String forwardTo = null;

    // As with goto, the superclass handles the sort first and its page is kept unless the source
    // is the results table.
    forwardTo = super.handleSort(info);
    HttpServletRequest request = info.getServletRequest();
    String source = request.getParameter("source");
    String value = request.getParameter("value");

    logDebugMessage("source is:"+source + "and value is:"+value);

    // Handle table sorting
    if (source.equalsIgnoreCase("resSearchResultsTable")) 
    {
        XDBACLSearchUIXBean bean = getXDBACLSearchBean(info);
        if ( value != null)
        {
            // The value is the column number; its current sort status decides the new direction.
            int column = Integer.parseInt(value) ;
            String columnSortString = bean.getColumnSortingStatusString(column);
            
            // The direction toggles: a column marked "ascending" is sorted descending, and any
            // other status, including none, is sorted ascending.
            boolean ascending=(columnSortString == null || !columnSortString.equals("ascending"))
                                ? true : false ;
            
            bean.sort(column,ascending);

        }
        // The bean goes on the request even when no column value was sent.
        request.setAttribute("showResSearchBean",bean);
        forwardTo = "/database/xdb/acls/searchPage";
    }
    logDebugMessage(" ##### XDBACLSearchController.handleSort() method... ");

    return forwardTo;
  }//handleSort()
 
  /**
   * Returns the redisplay URL for search page.
   */
  protected String getSearchRedisplayUrl(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    Hashtable htParams = new Hashtable();
    // Only the redisplay event is set; no lastEvent is added, unlike the create cancel URL.
    htParams.put("event", "redisplay");
 
 

    String searchRedisplayURL = request.getContextPath() + "/console" + "/database/xdb/XDBACLSearch";
    searchRedisplayURL = URLUtil.getURL(searchRedisplayURL, htParams);
    // The target, type, objectType and otype parameters present on the current request are carried
    // over. This URL serves as the cancel and back URL for view, edit and delete.
    searchRedisplayURL = ParamUtil.appendParams(searchRedisplayURL, "target,type,objectType,otype", request);

    logDebugMessage("getSearchRedisplayUrl returned : " + searchRedisplayURL);

    return searchRedisplayURL;
  }

  /**
   * This method delegates the submit call to the root controller dealing
   * with the sections of the subclass.
   * @param info an info object holding context and environment data.
   * @return values - a Hashtable containing the replaced value of the parameters if any.
   */
  protected Hashtable onSubmitForm(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();	
    // The page name comes from the "pageName" parameter when the form sends it, else from the page
    // info's file name.
    String pageName = request.getParameter("pageName");	
	    if (pageName == null)
	      pageName = info.getFileName();

          logDebugMessage("XDBACLSearchController.submitForm called for page name: " +pageName +
                          " with page info " + info);

	    Hashtable errors = new Hashtable();
		// The superclass result is what this method returns; the work below only updates the
		// bean's selections.
		errors = super.onSubmitForm(info);

		if (pageName.equals("/database/xdb/acls/searchPage"))
	        {
                     XDBACLSearchUIXBean bean = getXDBACLSearchBean(info);
          	     // Only in multi-selection mode: the old selections are cleared and rebuilt from
          	     // this request's checkboxes.
          	     if (bean.isMultipleSelection())
            	     {
               		bean.resetSelectedIndexes();
			Vector indexes = new Vector();
               		// resSearchResultsTable:length gives the number of rows on the page; if it is
               		// missing or non-numeric, parseInt throws NumberFormatException.
               		int noOfRows = Integer.parseInt(request.getParameter("resSearchResultsTable:length"));
               		String selected ="resSearchResultsTable:selected:";
			String s = null;

			for (int i =0; i < noOfRows; i++ )
			{
				// Unchecked rows have no parameter. For example, length 3 with selected:0="4" and
				// selected:2="6" gives the index vector [4, 6].
				s = request.getParameter(selected+i);
				if (s != null)
					indexes.add( new Integer(s));
			}

               		bean.setSelectedIndexes(indexes);
                          logDebugMessage("Selected indexes set are:"+indexes);
            	   }
		}

  		logDebugMessage("XDBACLSearchController.onSubmitForm ended...");
            return errors;
  } //onSubmitForm()

  /**
   *
   * Get the list of indexes selected.
   */
  protected Vector getSelectedIndexes(PageInfo info)
  {
    Vector selections = new Vector();
 
    logDebugMessage(" #### XDBACLSearchController.getSelectedIndexes() called... ");

    XDBACLSearchUIXBean bean = getXDBACLSearchBean(info);
    // The bean's own vector is returned as set by onSubmitForm; it can be null or empty when
    // nothing was checked.
    selections = bean.getSelectedIndexes();

    logDebugMessage(" #### XDBACLSearchController.getSelectedIndexes() returned: "+selections);

    return selections;

  }//getSelectedIndexes()
  /**
   *
   * checks whether any rows are selected in the results table
   */
  protected boolean hasSelections(PageInfo info)
 {
    logDebugMessage("#### XDBACLSearchController.hasSelections called... ");

    boolean hasSelected = false;
    Vector selections = getSelectedIndexes(info);
    // An empty or null selection counts as no selection.
    if (selections != null && selections.size()>0)
        hasSelected = true;
    else
    {
      HttpServletRequest request = info.getServletRequest();
      ResourceBundle resBundle = NLSUtil.getBundle((dbObjectMsgClass == null ?
                                              (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) :
       dbObjectMsgClass).getName(), request);

      // With no selection the search page is redisplayed and the file name set. The error is
      // stored after onReDisplay, so it replaces any "errors" attribute onReDisplay set.
      setRequestAttributes(info);
      info.setFileName(onReDisplay(info));
      Hashtable info2 = new Hashtable();
      info2.put("titleText", resBundle.getString("ERRORS"));
      info2.put("mainText", resBundle.getString("ERROR_SELECT_VALUES"));
      request.setAttribute("errors", info2);
    }
    logDebugMessage("#### XDBACLSearchController.hasSelections ended and returns:[ "+
                             hasSelected +"]... ");

    return hasSelected;
 }//hasSelections()

  /**
   *
   *  The helptopic is used to display the online help for the particular file.
   */ 
  protected String getHelpTopic(PageInfo info)
  {
    String helpTopic = null;
    String pageName = info.getFileName();

    logDebugMessage("#### XDBACLSearchController.getHelpTopic called for page:"+
                             "["+pageName +"]...");
    // Only the search page has a help topic; any other page, or a null name, gives null.
    if( pageName != null )
        if (pageName.equalsIgnoreCase("/database/xdb/acls/searchPage"))
            helpTopic = "xmldb_cs_search_select_xdb_acl_files_page";

    logDebugMessage("#### XDBACLSearchController.getHelpTopic returned:"+
                             "["+helpTopic+"]");

    return helpTopic;
  }//getHelpTopic()

  /**
   *
   * Get the page Header information.
   */
  protected String getPageHeader(PageInfo info)
  {
    String header = null;
    HttpServletRequest request = info.getServletRequest();

    // The page name comes from the cache set by handleEvent, not from the page info's file name.
    String pageName = (String)getCachedObject(info, "pageName");
    logDebugMessage("### XDBACLSearchController.getPageHeader() called for pageName:[ "
                              + pageName + "]...");


    Class tempClass = (dbObjectMsgClass == null) ? (dbObjectMsgClass =
           classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass;
    ResourceBundle strings = NLSUtil.getBundle(tempClass.getName(),request);

    // Only the search page has a header; otherwise null is returned.
    if ("/database/xdb/acls/searchPage".equals(pageName))
        header = strings.getString("XDBACLS");

    logDebugMessage("### XDBACLSearchController.getPageHeader() returned header:[ "+header+"]..");

    return header;
  }//getPageHeader()


 /**
  * Builds the context for an operation: otype XDBACL, plus sname and oname when they are non-empty
  * request parameters.
  */
 protected AdminObjectContext getContextForOperation(PageInfo info)
 {
    logDebugMessage(" ##### XDBACLSearchController.getContextForOperation() method called... ");

    HttpServletRequest request = info.getServletRequest();
    AdminObjectContext applicationContext = new AdminObjectContext();

    String sname = request.getParameter("sname");
    String oname   = request.getParameter("oname");


    applicationContext.setContextAttribute("otype", "XDBACL");
    if ( sname != null && !sname.equals("") )
        applicationContext.setContextAttribute("sname", sname);
    if ( oname != null && !oname.equals("") )
        applicationContext.setContextAttribute("oname", oname);

    Object bean = getBean(info);
    // In multi-selection mode, the name vectors cached by onDeleteObject are added as "snames" and
    // "onames" when present.
    if (bean != null && bean instanceof XDBACLSearchUIXBean)
    {
        XDBACLSearchUIXBean searchBean = (XDBACLSearchUIXBean)bean;
        boolean isMultiMode =searchBean.isMultipleSelection();

        if (isMultiMode)
        {
            Vector snames  = (Vector)getCachedObject(info,"","XDBACL"+"@@"+"multiOpSnames");
            Vector onames = (Vector)getCachedObject(info,"","XDBACL"+"@@"+"multiOpOnames");

            if (snames != null )
              applicationContext.setContextAttribute("snames", snames);
            if (onames != null)
              applicationContext.setContextAttribute("onames", onames);
        }
    }
    logDebugMessage(" ##### XDBACLSearchController.getContextForOperation() method completed... ");

    return applicationContext;

  }//getContextForOperation

    /**
     * Create page forward to enter event of view or edit property page.
     * @param info a Page info object holding context data
     * @param event the event can be view, edit
     * @return a PageForward to forward to the appropriate view or edit page.
     */
    private PageForward createPageForwardForEvent(PageInfo info,String event)
    {
        logDebugMessage("XDBACLSearchController.createPageForwardForEvent called for event:" + event);
        HttpServletRequest request = info.getServletRequest();

        // The selected row is resolved as in getSelectedIndex, and its object and schema names are
        // read from the bean.
        int selectedIndex = getSelectedIndex(info);
        XDBACLSearchUIXBean bean = getXDBACLSearchBean(info);
        String oname = bean.getOName(selectedIndex);
        String sname = bean.getSName(selectedIndex);

        logDebugMessage("oname is:"+oname +",sname is:"+sname+" for row index:"+selectedIndex);


        // The search redisplay URL becomes the cancel URL, so leaving the view or edit page
        // reloads the list.
        String onextEventCancelURL = getSearchRedisplayUrl(info);

        HashMap params = new HashMap();
        params.put("cancelURL", onextEventCancelURL);
        params.put("sname", sname);
        params.put("oname", oname);
        params.put("event", event);
        params.put("otype", "XDBACL");


        // The event parameter puts the XDBACL page into view or edit mode; target and type are
        // copied from the current request.
        String url = request.getContextPath() + "/console" + "/database/xdb/XDBACL";
        url = URLUtil.getURL(url, params);
        url = ParamUtil.appendParams(url, "target,type", request);

        logDebugMessage("XDBACLSearchController.onEdit will create pageforward for event: " + event + "with " +
                         "url:" + url );
        return new PageForward(url, true);
    }

	/**
	 * Wraps Class.forName so the inline ternaries need no try block. A missing class becomes a
	 * NoClassDefFoundError, which is unchecked.
	 */
	static Class classForName(String classStr)
	{
		try
		{
			return Class.forName(classStr);
		}
		catch(ClassNotFoundException cnfe)
		{
			// The error carries only the message of the ClassNotFoundException; the original
			// exception is not attached.
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

} // XDBACLSearchController
