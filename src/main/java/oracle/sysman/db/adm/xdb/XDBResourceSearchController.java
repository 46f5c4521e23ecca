package oracle.sysman.db.adm.xdb;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.dbTarget.db.emSDKOverride.util.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.xdb.XDBRequestParams;
import oracle.sysman.emo.xdb.res.XDBResHGridAttributes;
import oracle.sysman.emo.xdb.res.XDBResHGridBean;
import oracle.sysman.emo.xdb.res.XDBResourceSearchUIXBean;
import oracle.sysman.emo.xdb.res.XDBResourceSelectObject;

/**
 * This page controller class takes care of server side page flow control.
**/
public class XDBResourceSearchController extends XDBRootController
{
       /**
        * Lazily filled by loadClass on first use and shared by every instance. A null value means
        * "not loaded yet", not "absent".
        */
       static Class xdbErrMsgClass;
       static Class dbObjectMsgClass;
       static Class xdbResMsgClass;

       /**
        * Method to Get the cached key used as the fileName for caching objects
        * Returns the qualified fileName
       **/
       public String getCachedKey(PageInfo pageInfo,String filename)
       {
              return filename;
       }


       /**
        * Handle events.
        * param pageInfo containing request data
        * returns PageForward as required or null (if page is to be presented)
      **/
        protected PageForward handleEvent(PageInfo pageInfo)
        throws ServletException, IOException
       {
           HttpServletRequest servletRequest = pageInfo.getServletRequest();

           /* VERIFY IF USER IS LOggedIn or not */
           PageForward checkResult = redirectIfNotLoggedIn(pageInfo);
           String filename = null;
           String event = Em2goUtil.getParameterFromRequest(servletRequest, "event");
           if (checkResult != null)
            return checkResult;

           if (!isXDBInstalled(pageInfo))
          {
             /**  XDB was  not installed  **/
             Hashtable errorsTable = new Hashtable();
             /* get NLS bundle class  */
             Class pagemessageclass = xdbErrMsgClass == null ? (xdbErrMsgClass = loadClass("oracle.sysman.db.rsc.xdb.XDBErrMsg")) : xdbErrMsgClass;
             ResourceBundle bundle = NLSUtil.getBundle(pagemessageclass.getName(), servletRequest);
             errorsTable.put("titleText", bundle.getString("XDB_SETUP_ERROR"));
             errorsTable.put("mainText",  bundle.getString("XDB_NOT_INSTALLED"));
             servletRequest.setAttribute("errors", errorsTable);
             // ProgramError XDB Not installed on the target

          }
         else
         {

               logDebugMessage("XDBResourceSearchController.handleEvent() called for event:" + event);

              // An empty event, as sent by a plain form submit, is treated as a search. A null
              // event instead matches no branch and falls through to the default page.
              if( (event != null ) && (event.length() == 0 )) {
                              /* display search page */
                event = "search";

              }
              // Branches that return a PageForward leave before the HGrid handling and page
              // caching below, so they never set a page name.
              if( event != null )
              {
                    if( event.equalsIgnoreCase( "search") )
                    {
                      /* display search results */
                        filename = onXDBResourceSearchEvent(pageInfo, true);
                    }
                    else if(event.equalsIgnoreCase("noSearch") )
                   {
                      /* Search was invoked but search criteria was ignored */
                      filename = onXDBResourceSearchEvent(pageInfo, false);
                   }
                  else if( event.equalsIgnoreCase("xdbResViewFlatList") )
                  {
                      /* display search results */
                      filename =  onXDBResourceSearchEvent(pageInfo, true);
                  }
                  else if( event.equalsIgnoreCase("create") )
                  {
                      return onCreate(pageInfo);
                  }
                  else if(event.equalsIgnoreCase("view") )
                  {
                      return onView(pageInfo);
                  }
                  else if(event.equalsIgnoreCase("edit") )
                  {
                      return onEdit(pageInfo);
                  }
                  else if(event.equalsIgnoreCase("delete") )
                  {
                     return onDeleteObject(pageInfo);
                  }
                  else  if( event.equalsIgnoreCase("redisplay") )
                  {
                      /* re display search page
                       * Refresh and show search results
                       */
                     onRefresh(pageInfo);
                     filename = onReDisplay(pageInfo);
                  }
                 else if( event.equalsIgnoreCase("doDelete") )
                 {
                    /* Call onDoDelete method of super class to perform delete operation */
                    filename = onDoDeleteEvent(pageInfo);
                 }
                 else if( event.equalsIgnoreCase("xdbResDisplayContents") )
                 {
                    /* Route the user to the Xmldb contents page */
                   return onDisplayContents(pageInfo);
                 }
                 else if( event.equalsIgnoreCase("xdbResViewHierarchy") )
                 {
                    filename = onViewHierarchyEvent(pageInfo);
                 }
                 else if( event.equalsIgnoreCase("goto"))
                 {
                    filename =  handleGoto(pageInfo);
                 }
                 else if( event.equalsIgnoreCase("sort"))
                 {
                    filename  = handleSort(pageInfo);
                 }
                 else
                 {
                    filename = onEvent(event, pageInfo);
                 }
              }

              /* handle the Hierarchical Event */
              handleHGridEvent(pageInfo);
           }

        // Use Default page if event not designated or specified
                if (filename == null)
                        filename = getDefaultPage();

                // If the chosen page does not match the cached state, the request is sent to the
                // session-timeout page. Only the target and type parameters are carried over.
                if(!validateFileNameState(filename, pageInfo)) {
                        StringBuffer url = new StringBuffer (servletRequest.getContextPath());
                        url.append("/console");
                        url.append("/database/sessionTimeout");
                        return (new PageForward(ParamUtil.appendParams(url.toString(),
                                "target,type",
                                servletRequest),
                               true));
                }
                // Cache the filename
                setCachedObject(pageInfo, "pageName", filename);
                // Return File Name - must avoid redirect because other objects/params may have been set
                pageInfo.setFileName(filename);
                // Generate Dynamic Attribute parameters To The Request
                setRequestAttributes(pageInfo);
                return null;
        }


   /**
    * handle Hierarchical Grid  Events
    * Will be invoked when an event arrives from Client Proxy .
   **/
    protected void handleHGridEvent(PageInfo pageInfo) throws ServletException, IOException
    {
      String root = null, state = null, nodeParam = null, node = null, event = null, source = null;
      HttpServletRequest request = pageInfo.getServletRequest();
      ClientStateHGridDataProxy proxy = null;
      /* check the parameters */
      if( getXDBResSelectObject(pageInfo).isHGridView() )
      {
         /*Log the parameters */
         source =  request.getParameter("source");
         state =  request.getParameter("state");
         root =   request.getParameter("root");
         nodeParam = request.getParameter("node");
         event =   request.getParameter("event");

         // Some client requests send the root under "_root" instead of "root".
         if( root == null )
         {
             root = request.getParameter("_root");
          }
          // The node parameter names the client row. The resource identity is read from the
          // matching "resHGrid:displayedItem:<node>" field.
          String dispItemNamePrefix = getDispItemParamName(nodeParam);
          node = request.getParameter(dispItemNamePrefix);
          logDebugMessage("############ handleHGridEvent method called for XDBResourceSearchController ....");
          logDebugMessage("source is:[" + source  + ", state is:[" + state + "], root is:[" + root + "], nodeParam is:[" + nodeParam +
                          "], node is:[" + node + "], and event is:[ " + event + "]");


          // Each grid action builds a proxy from the posted client state. An unknown or missing
          // event gives an empty proxy, which drops the client expansion state.
          if (event != null)
              if (event.equals("expand"))
                  proxy = new ClientStateHGridDataProxy(state, root, nodeParam);
              else if (event.equals("focus"))
                  proxy = new ClientStateHGridDataProxy(state, root);
              else if (event.equals("expandAll"))
                  proxy = new ClientStateHGridDataProxy(state, root, true);
              else if (event.equals("collapseAll"))
                  proxy = new ClientStateHGridDataProxy(state, root, false);
              else
                  proxy = new ClientStateHGridDataProxy();
          else
              proxy = new ClientStateHGridDataProxy();

          /* Now Update the  HGrid Bean with the specified data Proxy  */
          XDBResHGridBean uixHGridBean = getXDBResHGridBean(pageInfo);
          uixHGridBean.setProxy(proxy);

          // Check For Partial Expand and in that case do necessary
          // initialization to populate children
          Hashtable errors = new Hashtable();

          // Only a partial expand loads the children of the chosen folder; other actions rely on
          // the proxy state alone.
          if( "expand".equals(event) )
             uixHGridBean.updateTreeForFolder(getEMConnection(request),
                                           node, errors,
                                           getRequestParams(pageInfo),
                                           pageInfo.getProperties());

          /* Disable HGrid Breadcrumbs */

          proxy.setBreadCrumbsEnabled(false);


          /* Put the proxy object to the request  */
          request.setAttribute("proxy", proxy);
      }
      logDebugMessage("##################### XDBResourceSearchController.handleHGridEvent completed...");

    }


      /**
       * add breadcrumb for Xdb Resource Search Page
       *
       */
   protected void addPageBreadCrumbs(PageInfo pageInfo, String filename, Vector pathElements)
    {
       HttpServletRequest request = pageInfo.getServletRequest();
       Class pageMessageClass =  dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass;
       ResourceBundle bundle = NLSUtil.getBundle(pageMessageClass.getName(), request);
       // Search page breadcrumb
       if ("/database/xdb/res/searchPage".equals(filename) ) {
         Link curPageLink = new Link();
         curPageLink.setName(bundle.getString("XDBRESOURCES"));
         curPageLink.setDestination("");
         curPageLink.setText(bundle.getString("XDBRESOURCES"));
         pathElements.add(curPageLink);
       }

    }

    /**
     * Falls into the XDBResource page by setting the request parameters to begin create.
     * @param pageInfo
     * @return PageForward
    **/
   protected PageForward onCreate(PageInfo pageInfo)
    {
          HttpServletRequest request = pageInfo.getServletRequest();
          HashMap parameters = new HashMap();

          // Cancelling the create screen returns here with event=redisplay, so the search results
          // are reloaded rather than searched again.
          parameters.put("cancelURL", getCreateCancelURL(pageInfo));
          parameters.put("event", "create");
          parameters.put("otype","XDBRESOURCE");

        String createUrl = URLUtil.getURL(request.getContextPath() + "/console" + "/database/xdb/XDBResource", parameters);
          createUrl = ParamUtil.appendParams(createUrl, "target,type", request);
        logDebugMessage("XDBResourceSearchController.onCreate will create pageforward with createURL as:" +createUrl);
        return (new PageForward(createUrl, true));
    }

   /**
    * Falls into the XDBResource page with  event Edit to edit the resource
    *
    * @param pageInfo
    * @return PageForward
   **/
 protected PageForward onEdit(PageInfo pageInfo)
    {
      logDebugMessage("XDBResourceSearchController.onEdit() called..");
      return (createPageForwardForEvent(pageInfo, "edit"));
    }

  /**
    * Falls into the XDBResource page with event "xdbResDisplayContents"
    * for Display of Contents of a XMLdb Cluster.
    * @param pageInfo
    * @return PageForward
    */
   protected PageForward onDisplayContents(PageInfo pageInfo)
    {
      logDebugMessage("XDBResourceSearchController.onDisplayContents called.. ");
      /*Route to the page which is responsible for displaying Contents of XMLDB */
      return (createPageForwardForEvent(pageInfo, "xdbResDisplayContents"));
    }


      /**
       * Delete an Xmldb Resource from the Resource Cluster.
       * Forwards to the XDBResource page with the delete event.
       *
       * @param pageInfo
       *
       * @return forward to the XDBResource page
       *
       */
    protected PageForward onDeleteObject(PageInfo pageInfo)
    {

        logDebugMessage(" #### XDBResourceSearchController.onDeleteObject called... ");
       /* Will need to get the parameters from Inputs */
        onSubmitForm(pageInfo);

        HttpServletRequest servletRequest = pageInfo.getServletRequest();
        String sname = null, oname = null;
        String otype = "XDBRESOURCE";
        HashMap pageParams = new HashMap();


        /* make up a new URL to the XDBResource page for deleting this resource */
        XDBResourceSelectObject bean = getXDBResSelectObject(pageInfo);

       // The same index is read from whichever bean is visible, so it must refer to that view's
       // rows.
       int selIndex = getSelectedIndex(pageInfo);


      if( bean.isHGridView() )
      {
        oname = bean.getUIXHGridBean().getOName(selIndex);
        sname = bean.getUIXHGridBean().getSName(selIndex);
      }
      else
      {
         oname = bean.getUIXTableBean().getOName(selIndex);
         sname = bean.getUIXTableBean().getSName(selIndex);
      }

     pageParams.put("oname", oname );
     pageParams.put("sname", sname);
     pageParams.put("event", "delete");
     pageParams.put("otype", otype);
      /* Add to the XDBRESOURCE link so that the operation is performed, and the user is routed to Search page again */
     pageParams.put("backURL", getSearchRedisplayUrl(pageInfo));
     // This URL routes confirmation back to this controller as "doDelete" with the same row's
     // names.
     pageParams.put("deleteURL", getDeleteURL(pageInfo));

     String deleteUrl = URLUtil.getURL(servletRequest.getContextPath() + "/console" + "/database/xdb/XDBResource", pageParams);
     deleteUrl = ParamUtil.appendParams(deleteUrl, "target,type", servletRequest);

    logDebugMessage("XDBResourceSearchController.onEdit will create pageforward for delete with url:" + deleteUrl);
     return (new PageForward(deleteUrl, true));

    }

    /**
      * Destination of execution if form event is View
      *@param pageInfo
      *@return PageForward
     **/
  protected PageForward onView(PageInfo pageInfo)
   {

      logDebugMessage("XDBResourceSearchController.onView() called...");
      return(createPageForwardForEvent(pageInfo, "view"));
   }

  /**
   * getBean returns the main bean used
   * Constructs the main bean if one has not already been constructed
   *@param pageInfo
   * @return the XDBResourceSelectObject
   **/

     protected Object getBean(PageInfo pageInfo)
   {
      /* 1. get the current event */
             HttpServletRequest servletRequest = pageInfo.getServletRequest();
             // The event is read only for the debug log.
             String event =  servletRequest.getParameter("event");
            logDebugMessage("####### XDBResourceSearchController.getBean() called for event:[" +event +"]...");

          XDBResourceSelectObject bean = getXDBResSelectObject(pageInfo);
          logDebugMessage("####### XDBResourceSearchController.getBean() returns " +bean);

          return bean;

   }

   /** Bean elements required by page  **/
   protected void setRequestAttributes(PageInfo pageInfo)
   {
      logDebugMessage("################ XDBResourceSearchController.setRequestAttributes called..");
      super.setRequestAttributes(pageInfo);
      HttpServletRequest servletRequest = pageInfo.getServletRequest();

       /* 1. get the current event */
      String event =  Em2goUtil.getParameterFromRequest(servletRequest, "event");


      // Add The XDBResource Bundles as an object to Servlet Request

      Class messageClass =  xdbResMsgClass == null ? (xdbResMsgClass = loadClass("oracle.sysman.db.rsc.xdb.XDBResMsg")) : xdbResMsgClass;

      // Exposed on every request, whatever the page, so views can look up XDB resource strings.
      BundleDataObject xdbResBundle =  new BundleDataObject(NLSUtil.getBundle(messageClass.getName(), servletRequest));
      servletRequest.setAttribute("xdbResourceBundle", xdbResBundle);


      /** Handle the request appropriately for XDBRES_SEARCH_PAGE.     **/
    if( "/database/xdb/res/searchPage".equalsIgnoreCase(pageInfo.getFileName()) )
    {

        logDebugMessage("Setting resource attributes for XDBRES_SEARCH_PAGE");

          /** Set the attribute "mainSearchBean", to SelectionObject    */
          XDBResourceSelectObject bean = getXDBResSelectObject(pageInfo);
          servletRequest.setAttribute("mainSearchBean", bean);


                int totalCount = 0;
                boolean exceedRowCount;
                // The data bean and the row-limit flag come from whichever view is active. Any
                // mode that is not table view is treated as the hierarchy grid.
                if (bean.isTableView())
              {
                  XDBResourceSearchUIXBean uixTableBean = bean.getUIXTableBean();
                  servletRequest.setAttribute("dataBean", uixTableBean);
                  exceedRowCount = uixTableBean.isExceedRowCount();
              }
              else
              {
                 XDBResHGridBean hgridBean = bean.getUIXHGridBean();
                 servletRequest.setAttribute("dataBean", hgridBean);
                 exceedRowCount = hgridBean.isExceedRowCount();
              }
                if (exceedRowCount)
                 {
                      Class msgClass =  dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass;
                      ResourceBundle bundle = NLSUtil.getBundle(msgClass.getName(), servletRequest);
                       MessageFormat messageFormat;
                       // Sorting an over-limit result gets its own wording, since only the fetched
                       // rows were sorted.
                       if (event != null && event.equalsIgnoreCase("sort"))
                              messageFormat = new MessageFormat(bundle.getString("LRS_SORTING_REFINE"));
                       else
                              messageFormat = new MessageFormat(bundle.getString("LRS_REFINE"));

                      // The limit shown in the refine message is fixed text here, not read from
                      // the bean, so it must be changed in step with the bean's real row limit.
                      Object[] msgArguments =  { "2000"};
                      Hashtable refineMessage = new Hashtable();
                      refineMessage.put("titleText", bundle.getString("INFORMATION"));
                      refineMessage.put("mainText", messageFormat.format(msgArguments));
                      servletRequest.setAttribute("info", refineMessage);
                  }
        }
               logDebugMessage("################## XDBResourceSearchController.setRequestAttributes end..");
     }


    /**
     * submitForm() is called if pageInfo indicates a parameter
     * onSubmit was provided.
     * Sets information validated in the form
     * information into the bean and updates the view search mode.
     * @param pageInfo The PageInfo
     */

    protected Hashtable onSubmitForm(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();

        String fileName = request.getParameter("pageName");
        String currentEvent = null;

        if (fileName == null)
           fileName = pageInfo.getFileName();
        logDebugMessage("XDBResourceSearchController.submitForm called for page name: " +fileName +" with page info " +pageInfo);
          Hashtable errors = super.onSubmitForm(pageInfo);

          // Set the view search mode according to the current event
            currentEvent = request.getParameter("event");
            // Here, unlike in handleEvent, a blank event made of only spaces also counts as a
            // search.
            if( (currentEvent != null ) && (currentEvent.trim().length() == 0 ))
            {
              currentEvent = "search";
            }
            XDBResourceSelectObject  bean = (XDBResourceSelectObject)getBean(pageInfo);
            // Mode 0 is the flat list and 1 the hierarchy. A search with a non-empty name pattern
            // forces the flat list; with no pattern the current mode is kept.
            if ((currentEvent != null) && currentEvent.equals("xdbResViewFlatList"))
                bean.setViewSearchMode(0);
            else if ((currentEvent != null) && currentEvent.equals("xdbResViewHierarchy"))
                bean.setViewSearchMode(1);
            else if ((currentEvent != null) && currentEvent.equals("search") && (bean.getResNamePattern() != null) && (bean.getResNamePattern().length() > 0))
                bean.setViewSearchMode(0);

           logDebugMessage("XDBResourceSearchController.onSubmitForm ended...");

           return errors;
    }

     /**
        * getDefaultPage() Returns the name of the default page
        * used by the controller.
        *The search Results Page is the default page for this controller.
       */
     protected String getDefaultPage()
     {
         logDebugMessage("########### getDefaultPage called for XDBResourceSearchController");
         return "/database/xdb/res/searchPage";
     }

     /**
       * Get the Redisplay URL of the XDBRESOURCE search page used as the cancel URL
      * Actionhandler for create is Redisplay of the page
      *
      * Cancel Url Task of getting back to the Main search Page.
     */
   protected String getCreateCancelURL( PageInfo pageInfo)
   {
        HttpServletRequest servletRequest = pageInfo.getServletRequest();

         Hashtable params = new Hashtable();

         params.put("event", "redisplay");
         params.put("lastEvent", "create");
         String cancelUrl, generalCancelUrl;
         generalCancelUrl = URLUtil.getURL(servletRequest.getContextPath() + "/console" + "/database/xdb/XDBResourceSearch", params);
         cancelUrl = ParamUtil.appendParams(generalCancelUrl, "target,type,objectType,otype",  servletRequest);
         //Now Override the objectType parameter
         cancelUrl = cancelUrl + "&objectType=" + "XDBRESOURCE";
         logDebugMessage("getCreateCancelURL returned: " + cancelUrl);
         return(cancelUrl);


   }

   /**
    * get the index of the selected XDBResource
    * @param pageInfo
    * @return the selected index
    */
 protected int getSelectedIndex(PageInfo pageInfo)
   {
      logDebugMessage(" ##### XDBResourceSearchController.getSelectedIndex() called... ");

       int selectedHGridIndex = 0;
       HttpServletRequest servletRequest = pageInfo.getServletRequest();
       String uniqueID, hGridSelParam = null;


       XDBResourceSelectObject bean = getXDBResSelectObject(pageInfo);
       if( bean.isHGridView() )
       {

            hGridSelParam = servletRequest.getParameter("resHGrid:selected");
            logDebugMessage("Selected index returned:[" + hGridSelParam + "]...");

            // With no selection posted, the first displayed row (position 0) is assumed.
            if( hGridSelParam == null )
             hGridSelParam = "0";
            String uniqueIdParameter = "resHGrid:displayedItem:" +hGridSelParam;
            uniqueID = servletRequest.getParameter(uniqueIdParameter);
            logDebugMessage("uniqueID returned:[" + uniqueID + "]....");

            // In hierarchy view the posted "selected" value is a row position on the page, not a
            // data index. The hidden "displayedItem" field for that position holds the real index.
            // Example: selected=3 reads "resHGrid:displayedItem:3"; if that holds "17", row 17 is
            // used. A missing or non-numeric value throws NumberFormatException.
            selectedHGridIndex = Integer.parseInt(uniqueID);
         }
       else
       {
           //Get the selected rows index
           hGridSelParam = servletRequest.getParameter("resSearchTable:selected");
           XDBResourceSearchUIXBean uixTableBean = bean.getUIXTableBean();
           int logicalIndex = 0;
           if( hGridSelParam != null )
           {
             logicalIndex = Integer.parseInt(hGridSelParam ); /* offset =1*/
              // The table's "selected" value counts from 1 within the current page, while
              // getStartIndex gives the first row shown. Example: start 21 and selected 1 give
              // index 21 + 1 - 1 = 21. With no selection the index stays 0.
              selectedHGridIndex = uixTableBean.getStartIndex() + logicalIndex - 1;
           }
       }
        logDebugMessage(" #####  XDBResourceSearchController.getSelectedIndex() returned: " +selectedHGridIndex);
        return selectedHGridIndex;

  }

   /**
    *Returns a URL to delete  XDBRESOURCE Object
    * @param pageInfo the page context information
    * @return A URL String.
    *Request parameters are used to pass in information
    */
   protected String getDeleteURL(PageInfo pageInfo)
   {
        String deleteUrl = "";
        HttpServletRequest servletRequest = pageInfo.getServletRequest();
        HashMap pageParams = new HashMap();
        int rowIndex;
        XDBResourceSearchUIXBean uixTableBean;
        XDBResHGridBean uixHGridBean;
        String oname, sname;


        //Get the Selected Index
        rowIndex = getSelectedIndex(pageInfo);
        XDBResourceSelectObject bean = getXDBResSelectObject(pageInfo);

        if( bean.isHGridView() )
            {
               uixHGridBean = bean.getUIXHGridBean();
               oname = uixHGridBean.getOName(rowIndex);
               sname = uixHGridBean.getSName(rowIndex);
            }
      else
        {
            uixTableBean = bean.getUIXTableBean();
            oname = uixTableBean.getOName(rowIndex);
            sname = uixTableBean.getSName(rowIndex);
        }

      logDebugMessage("oname is:" + oname + ",sname is:" + sname + " for row index:" + rowIndex);

     //  The delete is routed back to the search controller
     String genUrl = servletRequest.getContextPath() + "/console" + "/database/xdb/XDBResourceSearch";
     pageParams.put("sname", sname);
     pageParams.put("oname", oname);
     pageParams.put("event", "doDelete");
     pageParams.put("otype", "XDBRESOURCE");
     pageParams.put("cancelURL", getSearchRedisplayUrl(pageInfo));
     pageParams.put("backURL", getSearchRedisplayUrl(pageInfo));
      // Marks the origin of the delete in the returned URL. The confirmation URL always comes back
      // with event doDelete, whichever view was active.
      pageParams.put("lastEvent",  "hGridSearch");
     // get the URL
     deleteUrl = URLUtil.getURL (genUrl, pageParams);
	   deleteUrl = ParamUtil.appendParams(deleteUrl, "target,type,objectType,otype",  servletRequest);
     logDebugMessage("XDBResourceSearchController.getDeleteURL returned: " + deleteUrl);
     return deleteUrl;
   }

  /**
    * Will be invoked when user chooses to delete a selected Xmldb Resource.
    *
    * @param pageInfo
    *@return String
   */

   protected String onDoDeleteEvent(PageInfo pageInfo) throws ServletException, IOException
   {

      logDebugMessage(" ###### XDBResourceSearchController.onDoDeleteEvent() called....");
      Hashtable errorsTable = null;

      /* First perform delete by invoking onDoDelete of the super class */

      onDoDelete(pageInfo, "XDBRESOURCE");

     HttpServletRequest servletRequest = pageInfo.getServletRequest();

     errorsTable = (Hashtable)servletRequest.getAttribute("errors");

    // A success message is built only when the delete left no errors; otherwise the errors stay on
    // the request for the page.
    if(( errorsTable == null  ) || (errorsTable.isEmpty() )  )
    {

         /* Successful resource deletion: set the operation successful message */
        Class msgClass =  dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass;
        ResourceBundle bundle = NLSUtil.getBundle(msgClass.getName(), servletRequest);

        /** now check for sname, oname   **/

           String resourceType= bundle.getString("XDBRESOURCE");
           String objectName  = servletRequest.getParameter("oname");
           String sname = servletRequest.getParameter("sname");

           MessageFormat messageFormat  = new MessageFormat(bundle.getString("SUCCESS_DEL_OBJ_WITH_ARGS"));
           // The object name comes from the request's "oname" parameter, which getDeleteURL put
           // there. The schema name is read but not used in the message.
           String successfulMsg = messageFormat.format(new Object[]{resourceType,  objectName});
           servletRequest.setAttribute("operation_successful", successfulMsg);
     }

       /* Refresh and redisplay */
      onRefresh(pageInfo);

     String filename = this.onReDisplay(pageInfo);
     logDebugMessage(" ###### XDBResourceSearchController.onDoDeleteEvent() returned page: "+filename);
     return filename;

  }


      /**
        * Method to perform search.
        * If search is indicated then the form data will be used but
        * if no search is indicated, the current criteria is ignored.
       */
   protected String onXDBResourceSearchEvent(PageInfo pageInfo, boolean doSearch)
   {
      logDebugMessage("XDBResourceSearchController.onXDBResourceSearchEvent called with search flag: " +doSearch);

       /* Use Utility function to do cleanup operations */
       resetBean(pageInfo);

       Hashtable errorsTable = new Hashtable();

       // Without a search, the form is not read. The bean keeps its defaults and the grid starts
       // from index 0 rather than 1.
       if( doSearch )
       {
            // Go Ahead and do SubmitForm operation on the current search criteria
          errorsTable = onSubmitForm(pageInfo);
       }

       XDBResourceSelectObject bean = (XDBResourceSelectObject) getBean(pageInfo);
       HttpServletRequest servletRequest = pageInfo.getServletRequest();
       Class pagemessageclass = xdbResMsgClass == null ? (xdbResMsgClass = loadClass("oracle.sysman.db.rsc.xdb.XDBResMsg")) : xdbResMsgClass;
       ResourceBundle xmldbresBundle = NLSUtil.getBundle(pagemessageclass.getName(), servletRequest);
       Class msgClass =  dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass;
       ResourceBundle bundle = NLSUtil.getBundle(msgClass.getName(), servletRequest);

      XDBRequestParams requestParams = getRequestParams(pageInfo, getSearchRedisplayUrl(pageInfo) );

        if( bean.isHGridView() )
        {
           XDBResHGridBean uixHGridBean = bean.getUIXHGridBean();
           uixHGridBean.setBaseHGridAttribs(XDBResHGridAttributes.getRootInstance());
           int initIndex = 0;
           if( doSearch )
              initIndex = 1;

           uixHGridBean.init(getEMConnection(pageInfo), errorsTable, requestParams, pageInfo.getProperties(), initIndex);

        }
      else /* If table bean is used */
         {
          XDBResourceSearchUIXBean uixTableBean = bean.getUIXTableBean();
          uixTableBean.init(getEMConnection(pageInfo), errorsTable, requestParams);
         }
            /* The destination page is still the search page */

           String filename =   "/database/xdb/res/searchPage";

          // Error titles are added only when errors exist, so an empty table never shows as an
          // error box.
          if(( errorsTable != null) && (!errorsTable.isEmpty() ) )
          {
              errorsTable.put("titleText", bundle.getString("ERRORS"));
              servletRequest.setAttribute("errors", errorsTable);
           }

            return(filename);

   }

   /**
    * This event is  triggered when user clicks Views->Hierarchical tab
    * @param pageInfo
    * @return the page name
    */
 protected String onViewHierarchyEvent(PageInfo pageInfo)
  {
     logDebugMessage(" ##### XDBResourceSearchController.onViewHierarchyEvent() called.....");
      String filename = "/database/xdb/res/searchPage";

        HttpServletRequest servletRequest = pageInfo.getServletRequest();
        Class pageMessageClass =  dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass;
        ResourceBundle bundle = NLSUtil.getBundle(pageMessageClass.getName(), servletRequest);
        Hashtable errorsTable = new Hashtable();
        // The table created above is replaced at once by the submit result. The grid is built only
        // if the form gave no errors.
        errorsTable = onSubmitForm(pageInfo);

   if((errorsTable == null) || (errorsTable.isEmpty() ) )
   {

      /* Locate the bean and do HGrid Init operation */
      XDBResHGridBean uixHGridBean = getXDBResHGridBean(pageInfo);
      uixHGridBean.setBaseHGridAttribs(XDBResHGridAttributes.getRootInstance());
      XDBRequestParams requestParams = this.getRequestParams(pageInfo, getSearchRedisplayUrl(pageInfo));
      uixHGridBean.init(getEMConnection(pageInfo), errorsTable , requestParams, pageInfo.getProperties(), 1);

   }
   if((errorsTable != null)  && (!errorsTable.isEmpty() ))
   {
      errorsTable.put("titleText", bundle.getString("ERRORS"));
      servletRequest.setAttribute("errors", errorsTable);
   }
    logDebugMessage(" ##### XDBResourceSearchController.onViewHierarchyEvent() completed.....");
    return filename;

  }

   /**
    * onRefresh() is called to refresh data in the bean.
    * It is used to provide data before each page is redisplayed.
    * @param pageInfo contains the request
    */
   protected void onRefresh(PageInfo pageInfo)
   {
                Hashtable errors = new Hashtable();
                XDBResourceSelectObject object = (XDBResourceSelectObject)getBean(pageInfo);
                 /* locate the bean and do initialization  of the Grid. */
                HttpServletRequest servletRequest = pageInfo.getServletRequest();
                Class pageMessageClass =  xdbResMsgClass == null ? (xdbResMsgClass = loadClass("oracle.sysman.db.rsc.xdb.XDBResMsg")) : xdbResMsgClass;
                ResourceBundle bundle = NLSUtil.getBundle(pageMessageClass.getName(), servletRequest);
                XDBRequestParams requestParams = getRequestParams( pageInfo, getSearchRedisplayUrl( pageInfo ) );
                if( object.isHGridView() )
                {
                   XDBResHGridBean hgridBean = getXDBResHGridBean(pageInfo);    // Get the HGridBean here
                   // Reloads the grid in the same mode it was last built in: 1 during a search, 0
                   // when browsing from the root.
                   int initIndex =( hgridBean.isInSearch() ? 1 : 0);
                   hgridBean.setBaseHGridAttribs(XDBResHGridAttributes.getRootInstance());
                   hgridBean.init(getEMConnection(pageInfo), errors,  requestParams,  pageInfo.getProperties(), initIndex);

                   ClientStateHGridDataProxy proxy = (ClientStateHGridDataProxy)hgridBean.getProxy();

                   // Exposed only when the grid already has a proxy. On a first load the page
                   // takes it from handleHGridEvent.
                   if(proxy != null  )
                   {
                      servletRequest.setAttribute("proxy", proxy);
                   }
                }
                else if( object.isTableView() )
                {
                        XDBResourceSearchUIXBean resourceBean = object.getUIXTableBean();
                        resourceBean.init( getEMConnection(pageInfo), errors,  requestParams );
                }

   }

 /**
  * Redisplay the search page.
  * Examines the request and sets the information or error messages
  * to be shown on the search page.
  *
  *@param pageInfo the page context information
  *@return fileName
  */
 protected String onReDisplay(PageInfo pageInfo)
 {

        String filename = "/database/xdb/res/searchPage";
        HttpServletRequest servletRequest = pageInfo.getServletRequest();


        String objectType = servletRequest.getParameter("otype");

        Class pageMessageClass =  dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass;
        ResourceBundle bundle = NLSUtil.getBundle(pageMessageClass.getName(), servletRequest);

        // Each message is taken from a request attribute set earlier in this request, else from a
        // URL parameter sent back by another page. The first one present decides which box is
        // shown.
        String operationSuccMsg = (String) servletRequest.getAttribute("operation_successful");
        if (operationSuccMsg == null)
        {
                operationSuccMsg = servletRequest.getParameter("operation_successful");
        }

        String operationInformation = (String) servletRequest.getAttribute("operation_information");
        if (operationInformation == null)
        {
                operationInformation = servletRequest.getParameter("operation_information");
        }
        String operationFailMsg =  (String) servletRequest.getAttribute("operation_failed");
        if (operationFailMsg == null)
        {
                operationFailMsg = servletRequest.getParameter("operation_failed");
        }

       if ( operationSuccMsg != null )
       {
          Hashtable info = new Hashtable();
          info.put("titleText", bundle.getString("UPDATE_MESSAGE"));
          info.put("mainText", operationSuccMsg);
          servletRequest.setAttribute("info", info);

       }
       else  if ( operationInformation != null )
       {
          Hashtable info = new Hashtable();
          info.put("titleText", bundle.getString("INFORMATION"));
          info.put("mainText", operationInformation);
          servletRequest.setAttribute("info", info);

       }
       else if( operationFailMsg != null )
       {
          Hashtable errors = new Hashtable();
          errors.put("titleText", bundle.getString("ERRORS"));
          errors.put("mainText", operationFailMsg);
          servletRequest.setAttribute("errors",errors);

       }
        else if (servletRequest.getParameter("createOK") != null)
           {
              String createSuccessMsg = null;
              String shareKey = servletRequest.getParameter("sharedKey");
              if (shareKey != null)
                createSuccessMsg = (String)this.getCachedInfo(pageInfo, shareKey);
             else
                createSuccessMsg = (String)this.getCachedInfo(pageInfo);
             // Builds a default message when no cached text exists, or when the cached text is
             // empty and createOK is "true". An empty cached text with another createOK value
             // shows nothing.
             if ((createSuccessMsg == null) || ((createSuccessMsg.length() == 0) && (servletRequest.getParameter("createOK").equals("true"))))
             {
                StringBuffer schemaName = new StringBuffer("");
                String sname = servletRequest.getParameter("sname");
                String oname = servletRequest.getParameter("oname");
                if (sname != null)
                   schemaName = schemaName.append(sname).append(".");
                if (oname != null)
                   schemaName = schemaName.append(oname);
                if (objectType != null)
                                objectType = bundle.getString(objectType.toUpperCase());
                if ((schemaName.length() > 0) && (objectType != null))
                {
                   MessageFormat messageFormat = new MessageFormat(bundle.getString("SUCCESS_CREATE_OBJ_WITH_ARGS"));
                   Object[] args = {objectType, schemaName};
                   createSuccessMsg = messageFormat.format(args);
                }
                else
                {
                   createSuccessMsg = bundle.getString("SUCCESS_CREATE_OBJ");
                }
             }
             if ((createSuccessMsg != null) && (createSuccessMsg.length() > 0))
             {
                Hashtable info = new Hashtable();
                info.put("titleText", bundle.getString("UPDATE_MESSAGE"));
                info.put("mainText", createSuccessMsg);
                servletRequest.setAttribute("info", info);
             }
           }
          else
           {

              String errorMessage = null;
                String shareKey = servletRequest.getParameter("sharedKey");
                if (shareKey != null)
                    errorMessage = (String)this.getCachedError(pageInfo, shareKey);
                else
                    errorMessage = (String)this.getCachedError(pageInfo);
             if ((errorMessage != null) && (errorMessage.length() > 0))
             {
                Hashtable errors = new Hashtable();
                errors.put("titleText", bundle.getString("ERRORS"));
                errors.put("mainText", errorMessage);
                servletRequest.setAttribute("errors", errors);
             }
        }

        return filename;
 }
       /**
        * Reset the XDBRESOURCE bean.
        *
        * @param pageInfo
        */
   protected void resetBean(PageInfo pageInfo)
   {
      logDebugMessage(" #### XDBResourceSearchController.resetBean() Called... ");

      super.resetBean(pageInfo);

      resetXDBResSelObject(pageInfo);

      logDebugMessage(" #### XDBResourceSearchController.resetBean() completed... ");
   }

     /**
      * Reset The XDBResource information bean
      *
      * @param pageInfo
      *
      */
   protected void resetXDBResSelObject(PageInfo pageInfo)
   {
      logDebugMessage(" #### XDBResourceSearchController.resetXDBResSelObject() called...");

      XDBResourceSelectObject selObject;
      selObject = getXDBResSelectObject(pageInfo);
      // The object is reset before it is removed from the cache, in case anything else still holds
      // a reference to it.
      selObject.reset();

      /* Now remove the object from the cache */
      removeCachedObject(pageInfo, "mainSearchBean" );

      logDebugMessage(" #### XDBResourceSearchController.resetXDBResSelObject() completed...");
   }

    /**
      * Redirect to the XDBRESOURCE page with the required event
      * for the currently selected resource.
      *
      */
             protected PageForward createPageForwardForEvent(PageInfo pageInfo, String event)
   {
         logDebugMessage("XDBResourceSearchController.createPageForwardForEvent called for event:" +event);
          HttpServletRequest servletRequest = pageInfo.getServletRequest();
          XDBResourceSelectObject bean;
          String oname = null, sname =null;
          HashMap params = new HashMap();
          int selIndex ;

       selIndex = getSelectedIndex(pageInfo);
       bean = getXDBResSelectObject(pageInfo);

      if( bean.isHGridView() )
      {
        oname = bean.getUIXHGridBean().getOName(selIndex);
        sname = bean.getUIXHGridBean().getSName(selIndex);
      }
      else
      {
         oname = bean.getUIXTableBean().getOName(selIndex);
         sname = bean.getUIXTableBean().getSName(selIndex);
      }

         logDebugMessage("oname is:" + oname + ",sname is:" + sname + " for row index:" + selIndex);
         params.put("cancelURL", getSearchRedisplayUrl( pageInfo ));
         params.put("oname", oname);
         params.put("sname", sname);
         params.put("event", event);
         params.put("otype", "XDBRESOURCE");
         String editUrl = null;
         String genUrl = servletRequest.getContextPath() + "/console" + "/database/xdb/XDBResource";
         editUrl = URLUtil.getURL (genUrl, params);
         editUrl = ParamUtil.appendParams(editUrl, "target,type",  servletRequest);

         logDebugMessage("XDBResourceSearchController.onEdit will create pageforward for event: " + event  +"with url:" + editUrl);
         return (new PageForward(editUrl, true));
   }


       /**
        * Determine and return the URL to which the search results should
        * be returned after it is redisplayed
        *
        * @param pageInfo
        */

   protected String getSearchRedisplayUrl(PageInfo pageInfo)
   {
          HttpServletRequest servletRequest = pageInfo.getServletRequest();
          Hashtable params;

         String url, genUrl;
         params = new Hashtable();
         params.put("event", "redisplay");
         genUrl = servletRequest.getContextPath() + "/console" + "/database/xdb/XDBResourceSearch";
         url = URLUtil.getURL (genUrl, params);
         url = ParamUtil.appendParams(url, "target,type,objectType,otype",  servletRequest);

        logDebugMessage("getSearchRedisplayUrl returned : " +url);

         return(url);

   }

  /**
    * getHelpTopic()
    * Return the help topic for the current page.
    *
    *
    *@param pageInfo
    *@return help topic
   */

    protected String getHelpTopic(PageInfo pageInfo)
    {
        String helpTopic = null;
        String filename = pageInfo.getFileName();
         logDebugMessage("#### XDBResourceSearchController.getHelpTopic called for page:[" + filename + "]...");

        if((filename != null) && (filename.equalsIgnoreCase("/database/xdb/res/searchPage")) )
        {
            helpTopic = "xmldb_cs_xml_database_resource_page";
         }
        logDebugMessage("#### XDBResourceSearchController.getHelpTopic returned:[" + helpTopic  + "]");
        return helpTopic;

    }

   /*
    *gets the HGridBean instance from XDBResourceSelectObject instance
   */
    protected XDBResHGridBean getXDBResHGridBean(PageInfo pageInfo)
   {

       logDebugMessage("#### XDBResourceSearchController.getXDBResHGridBean called....");
       XDBResourceSelectObject object = null;
       XDBResHGridBean hGridBean  = null;

       object = this.getXDBResSelectObject(pageInfo);
       hGridBean = object.getUIXHGridBean();
       logDebugMessage("#### XDBResourceSearchController.getXDBResHGridBean returned bean with hashCode :[" + hGridBean.hashCode() +  "]....");

       return (hGridBean);
   }

 /**
    * getSelectedResource() method to get the selected resource
    * there should be a selected resource when this method is invoked
    *
    * @param pageInfo
    */
   protected String getSelectedResource(PageInfo pageInfo)
   {
        logDebugMessage(" ###### XDBResourceSearchController.getSelectedResource() called....");
        String selResource = null;
        int rowIndex;
        XDBResHGridBean uixHGridBean = null;

        rowIndex = getSelectedIndex(pageInfo);
        uixHGridBean = this.getXDBResHGridBean(pageInfo);

        // This always uses the hierarchy bean, so the index from getSelectedIndex must come from
        // the hierarchy view.
        selResource = uixHGridBean.getSelectedResource(rowIndex);
        logDebugMessage(" ###### XDBResourceSearchController.getSelectedResource() returned: [" +selResource +"].....");

        return(selResource);
   }


   /*
    * get Page header for the Page.
    * @param pageInfo
    * @return header
    */
    protected String getPageHeader(PageInfo pageInfo)
    {
         String pageHeader = null;
         HttpServletRequest servletRequest = pageInfo.getServletRequest();
         String pageName = (String) getCachedObject(pageInfo, "pageName");
         logDebugMessage("### XDBResourceSearchController.getPageHeader() called for pageName:[ " + pageName + "]...");

         Class pageMessageClass =  dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass;
         ResourceBundle bundle = NLSUtil.getBundle(pageMessageClass.getName(), servletRequest);
         if(( "/database/xdb/res/searchPage").equals(pageName))
             pageHeader =  bundle.getString("XDBRESOURCES");

        logDebugMessage("### XDBResourceSearchController.getPageHeader() returned header:[ " +pageHeader +"]..");

         return pageHeader;
    }

  /** Find and  return the selection bean, creating and caching it if needed  */
       protected XDBResourceSelectObject getXDBResSelectObject(PageInfo pageInfo)
   {
     HttpServletRequest req = pageInfo.getServletRequest();
     logDebugMessage("#### XDBResourceSearchController.getXDBResSelectObject called...");
     // One selection object per cache key "mainSearchBean" is kept across requests and created on
     // first use. resetXDBResSelObject removes it.
     XDBResourceSelectObject object = (XDBResourceSelectObject) getCachedObject(pageInfo, "mainSearchBean");

     if (object == null)
            {
                 object = new XDBResourceSelectObject();
                 setCachedObject(pageInfo, "mainSearchBean", object);
                 logDebugMessage("NEW INSTANCE OF XDBResourceSelectObject is created...");
            }
      logDebugMessage(" #### XDBResourceSearchController.getXDBResSelectObject returned bean with hash code:[" + object.hashCode() + "]...");
    return object;
   }

  /**
    * handleGoto() Handles event to display a specified page.
    * This method is not valid for non-table beans
    * @param pageInfo
    */
   protected String handleGoto(PageInfo pageInfo) throws ServletException, IOException
   {
      logDebugMessage(" ##### XDBResourceSearchController.handleGoto called.. ");
        String filename = null, source = null, value = null;
        HttpServletRequest servletRequest = pageInfo.getServletRequest();
        filename =  super.handleGoto(pageInfo);
        source = servletRequest.getParameter("source");
        value = servletRequest.getParameter("value");
      logDebugMessage(" source is:" +source +" and value is:" +value);

            // A missing "source" parameter throws NullPointerException here. Only paging of the
            // search table is handled; other sources keep the page from the superclass.
            if(source.equalsIgnoreCase("resSearchTable") )
            {
                Object bean = getXDBResSelectObject(pageInfo);
               /* Now resync the search table back into the session bean */
                XDBResourceSearchUIXBean uixBean = ((XDBResourceSelectObject)bean).getUIXTableBean();
                if (value != null)
                uixBean.setStartIndex(Integer.parseInt(value));
             else
                uixBean.setStartIndex(1);
                servletRequest.setAttribute("mainSearchBean", bean);
                servletRequest.setAttribute("dataBean", uixBean);
                filename = "/database/xdb/res/searchPage";
            }
        logDebugMessage(" ##### XDBResourceSearchController.handleGoto completed.. ");
        return filename;

    }
  /**
     * handleSort() Handles event to sort a specified column.
     * @param pageInfo The PageInfo
    */
   protected String handleSort(PageInfo pageInfo) throws ServletException, IOException
   {

      logDebugMessage(" ##### XDBResourceSearchController.handleSort() method... ");
      String filename = null;
      String source = null, columnIndex = null;
        filename =   super.handleSort(pageInfo);

        HttpServletRequest servletRequest = pageInfo.getServletRequest();
        source = servletRequest.getParameter("source");
        columnIndex = servletRequest.getParameter("value");
        logDebugMessage("source is:" +source +"and value is:"+columnIndex);

        if(source.equalsIgnoreCase("resSearchTable"))
        {
             Object bean = getXDBResSelectObject(pageInfo);
            XDBResourceSearchUIXBean uixBean = ((XDBResourceSelectObject)bean).getUIXTableBean();
            if( columnIndex != null )
            {
               int colIndex = Integer.parseInt(columnIndex);
               String curSortStatus = uixBean.getColumnSortingStatusString(colIndex);
               boolean ascending;
               // A click toggles the direction. Only a column that is currently ascending turns
               // descending; any other status sorts ascending.
               if(curSortStatus == null)
                 ascending = true;
               else if(curSortStatus.equals("ascending"))
                      ascending = false;
               else
                  ascending = true;
               uixBean.sort(colIndex, ascending);
            }
            filename = "/database/xdb/res/searchPage";
            servletRequest.setAttribute("mainSearchBean", bean);
            servletRequest.setAttribute("dataBean", uixBean);


        }
       logDebugMessage(" ##### XDBResourceSearchController.handleSort() method... ");
        return filename;

    }

      /**
       * This method will tell  EMPage the context in which the data operation is being invoked
       * @param pageInfo
       * @return admin object context
       */

     protected AdminObjectContext getContextForOperation(PageInfo pageInfo)
     {
         logDebugMessage(" ##### XDBResourceSearchController.getContextForOperation() method called... ");
         HttpServletRequest servletRequest = pageInfo.getServletRequest();
         AdminObjectContext context = new AdminObjectContext();
         String sname, oname;

         sname = servletRequest.getParameter("sname");
         oname = servletRequest.getParameter("oname");

         // always indicate that we are working with the XDBRESOURCE object type
         context.setContextAttribute("otype", "XDBRESOURCE");

         // Empty names are left out, so the context carries only the object type when no row is
         // named.
         if( (sname != null) && ( !sname.equals("")))
         {
           context.setContextAttribute("sname", sname);
         }
         if( (oname != null ) && (!oname.equals("")))
         {
            context.setContextAttribute("oname", oname);
         }


         logDebugMessage(" ##### XDBResourceSearchController.getContextForOperation() method completed... ");
         return context;
     }


       /************************************************************/
   // PRIVATE METHOD

  private String getDispItemParamName(String nodeParam )
  {

         StringBuffer dispItemPrefix = new StringBuffer();
         dispItemPrefix.append("resHGrid");
         dispItemPrefix.append(":");
         dispItemPrefix.append("displayedItem");
         dispItemPrefix.append(":");
         dispItemPrefix.append(nodeParam);
         return dispItemPrefix.toString();
 }

    /**
     * Resolves a message-bundle class by name. The static fields above cache the result so each
     * class is looked up once; concurrent first calls may both load it, which only repeats an
     * idempotent lookup.
     */
    static Class loadClass(String className)
    {
        try
         {
                return Class.forName(className);
        }
       catch(ClassNotFoundException e)
        {
                // Turns the checked ClassNotFoundException into an Error, so callers need no try
                // block and a missing bundle class fails the request.
                throw new NoClassDefFoundError(e.getMessage());
          }
    }


 }
