/*
 * Serves a list page of net services and the pages reached from it: selecting, adding, searching,
 * clearing, sorting, jumping to a row, deleting, and saving the whole list as a file. Slow actions
 * (search, goto, sort) first save their inputs in a session Hashtable whose key is DETAIL_HASH
 * plus the event name. They then show the progress page, whose completion URL comes back with
 * event=completeAction and previousEvent, and handleCompleteAction finishes the work and returns
 * to the saved page. Saving builds the file text into the session attribute tnsnamesContent, and a
 * later saveIt request sends that text as a download. Subclasses supply the services model, the
 * list page name and the path of the single-service controller.
 */
package oracle.sysman.db.net.srvc;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.net.common.netObject.NetService;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.net.NetController;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.net.common.ContextException;
import oracle.sysman.emo.net.common.IOHandlerFactory;
import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.config.srvc.NetObjectSearch;
import oracle.sysman.emo.net.config.srvc.NetServices;
import oracle.sysman.emo.net.config.srvc.SaveToFileBean;
import oracle.sysman.emo.net.config.srvc.Services;
import oracle.sysman.emo.net.config.srvc.ServicesUI;

import org.apache.log4j.Category;

/**
 *
 * This class should be extended to display a list of net services.
 *
 */
public abstract class ServicesController extends NetController
{

  // Logging category
   private static final Category s_log = Category.getInstance("eml.net.srvc");

   /**
    * Event that only moves the user to the save progress page; the file text is built later, when
    * a completeCreating event arrives.
    */
   public static final String SAVE_TO_FILE = "saveToFile";
   /**
    * Event that builds the file text from the current services model, in
    * handleCreateTnsnamesContent.
    */
   private static final String COMPLETE_CREATING="completeCreating";
   /**
    * Event caught in handleRequest before the normal dispatch, so that the response body is the
    * raw file text rather than a rendered page.
    */
   private static final String SAVE_IT = "saveIt";

   /**
    * Request attribute that carries the URL the progress page is given for when the action is
    * done; it always holds previousEvent and event=completeAction.
    */
   protected static final String ACTION_COMPLETE_URL = "actionCompleteURL";
   /**
    * Prefix of session keys; the event name is appended, e.g. "completeActionDetailHash" + "sort"
    * gives "completeActionDetailHashsort", which holds the Hashtable of inputs for that deferred
    * action.
    */
   protected static final String DETAIL_HASH = "completeActionDetailHash";
   /**
    * Parameter in the completion URL that names the action handleCompleteAction must finish:
    * search, goto or sort.
    */
   protected static final String PREVIOUS_EVENT = "previousEvent";
   protected static final String COMPLETE_ACTION = "completeAction";
   /**
    * Key, in every detail Hashtable, for the page name to return to once the deferred action is
    * done.
    */
   protected static final String RETURN_PAGE = "returnPage";
   /**
    * Not final; handleWait returns it and validateFileNameState accepts it, so both follow any
    * value it holds.
    */
   protected static String ACTION_PROGRESS_PAGE = "/net/generalActionProgress";

   /**
    * Page paths compared with PageInfo.getFileName() and with the pageName parameter to pick help
    * topics, beans, links and titles.
    */
   private static final String SAVE_PROGRESS_PAGE = "/net/netService/saveToFileProgress";
   private static final String SAVE_PAGE = "/net/netService/saveToFile";

   /**
    * The three Class fields start null and are filled by classForName the first time a bundle name
    * is needed; every use tests for null before loading.
    */
   static Class netMsgClass = null;
   static Class serviceMsgClass = null;
   static Class sdkUiMsgClass = null;

   /**
    * This method is used to return the help topic associated with the page that is getting
    *  displayed.
    * @return The topic id or null if none.
    */
   protected String getHelpTopic(PageInfo pageInfo)
   {
     String helpTopic = null;

     // Calling this to ensure there is a session before doing any processing
     pageInfo.getServletRequest().getSession(true);
     // Only the two save pages have topics here; any other page, or a null file name, gives null.
     String theFileName = pageInfo.getFileName();

     if (theFileName != null)
     {
       if (theFileName.equals(SAVE_PROGRESS_PAGE))
       {
         helpTopic = "net_cs_nets_saveToFileProgress";
       }
       else if (theFileName.equals(SAVE_PAGE))
       {
         helpTopic = "net_cs_nets_saveToFile";
       }
     }

     return helpTopic;
   }

   /**
    *  Verify that session state is valid for this controller to run.
    * @return true if present, false otherwise.
    */
   protected boolean validateSessionState(PageInfo pageInfo)
   {
      // getSession() with no argument creates a session when none exists, so this returns false
      // only when CONTEXT_ATTR has not been stored, as in a fresh session.
      HttpSession session = pageInfo.getServletRequest().getSession();
      return session.getAttribute(CONTEXT_ATTR) != null;
   }

   /**
    * Handles the events of the services list: service selection, add, search,
    * switching search panels, clear and saving to a file.
    *
    * @param  event     String
    * @param  pageInfo  PageInfo
    * @return           Name of the page to show, or null.
    * @throws ServletException
    * @throws java.io.IOException
    */
   protected String onEvent(String event, PageInfo pageInfo)
   throws ServletException, IOException{
     // Stays null unless the save or completeCreating branch sets it; the select and add branches
     // register a PageForward instead of naming a page.
     String sendTo = null;
     HttpServletRequest request = pageInfo.getServletRequest();
     HttpSession session = request.getSession();
     // NetMsg bundle in the client's locale, used below for the error title when search input
     // fails validation.
     ResourceBundle bundle = ResourceBundle.getBundle(((netMsgClass == null)? (netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg")) : netMsgClass).getName(), NLSUtil.getClientLocale(request));

     // Not part of the else-if chain below, so after this block the same event is still tested
     // against every later branch.
     if(NetServiceController.matchesANetServiceEvent(event))
     {
       // The name comes from the table selection, or else from the id parameter, page properties
       // or session; see getSelectedServiceName.
       String id = getSelectedServiceName(pageInfo);

       if (id != null)
       {
         if(s_log.isDebugEnabled())
         {
           s_log.debug("+++ Selected service name= "+id);
         }
         // The chosen name stays in the session under serviceNameUsed for the pages that follow.
         session.setAttribute("serviceNameUsed", id);
         Services services = getServices(pageInfo);
         if( services != null ){

           // Clear the cancel URL
           addCancelURL( pageInfo , null);

           // Before handing over to the single-service controller, the session gets this
           // controller's URL with event=show under netCreateOK, and the services model under
           // services.
           session.setAttribute("netCreateOK", getDefaultControllerURL(pageInfo.getServletRequest())+"?event="+"show" );
           session.setAttribute("services",services);
           // The name is URL-encoded, e.g. id "my svc" gives "...?id=my+svc&event=" followed by
           // the original event name.
           PageForward pf= new PageForward(getServletContextPath(request, getServiceController(pageInfo)) + "?"+"id"+"="+getURLEncodedParameter(id)+"&event="+event, true);
           setPageForward( pageInfo,pf);
         }
       }
     }

     // A plain if, not else-if: after this block an add event also runs through the chain below,
     // which has no add branch, so sendTo stays null.
     if (event.equals("add"))
     {
       Services services = getServices(pageInfo);
       if( services != null )
       {
         // Clear the cancel URL
         addCancelURL( pageInfo  , null);

         session.setAttribute("netCreateOK", getDefaultControllerURL(pageInfo.getServletRequest())+"?event="+"show" );
         session.setAttribute("services",services);
         // Same session setup as a selection, but the forward carries only event=add and no id.
         PageForward pf= new PageForward(getServletContextPath(request, getServiceController(pageInfo)) + "?event="+"add", true);
         setPageForward( pageInfo,pf);
       }
     }

     if (event.equals("search"))
     {
       // onSubmitForm applies the posted form; a null or empty error table counts as valid input.
       Hashtable errors = onSubmitForm (pageInfo);

       //Validate input
       if ((errors==null)||errors.isEmpty())
       {
         Services services = getServices(pageInfo);
         if (services != null )
         {
           // The search itself does not run here; the model and search id are saved in the
           // session, and handleCompleteAction runs the search once the progress page requests the
           // completion URL.
           Hashtable resultHash = new Hashtable();
           resultHash.put("services", services);

           String searchID = request.getParameter("searchID");
           if (searchID!=null)
           {
              // A missing searchID is stored as an empty string because a Hashtable throws on null
              // values.
              resultHash.put("searchID", request.getParameter("searchID"));
           } else resultHash.put("searchID", "");

           resultHash.put(RETURN_PAGE, request.getParameter("pageName"));

           // Stored under DETAIL_HASH + "search", the key handleCompleteAction reads for
           // previousEvent=search.
           session.setAttribute(DETAIL_HASH+event, resultHash);

           Hashtable params = new Hashtable();
           params.put(PREVIOUS_EVENT, "search");
           params.put("event", COMPLETE_ACTION);
           // Completion URL points back at the current page's controller path with
           // previousEvent=search and event=completeAction.
           request.setAttribute(ACTION_COMPLETE_URL, URLUtil.getURL(getServletContextPath(request, pageInfo.getFileName()),params));
           setProgressPageRequestAttributes(pageInfo,event);
           // Shows the progress page rather than the results, so the user sees progress while the
           // search waits.
           return handleWait(pageInfo);
         }
         else
         {
           // With no services model nothing is saved, and the page named by pageName is shown
           // again.
           return request.getParameter("pageName");
         }
       }
       else
       {
         // Invalid input redisplays the same page with the error table under the NetMsg
         // ERROR_TITLE.
         setErrorMessage( request
                        , bundle.getString("ERROR_TITLE")
                        , errors);
         return request.getParameter("pageName");
        }
     }

     else if (event.equals(COMPLETE_ACTION))
     {
       if (s_log.isDebugEnabled())
       {
         s_log.debug("The event is completeAction calling handleCompleteAction");
       }
       // Reached when the progress page requests the completion URL built by search, goto or sort.
       return handleCompleteAction(pageInfo);
     }
     else if ((event.equals("toSimpleSearch")) || (event.equals("toAdvancedSearch")))
     {
       // Ignore any errors when coming from this action
       onSubmitForm (pageInfo, false);

       Services services = getServices(pageInfo);
       if( services != null )
       {
         // Reset the search so the previous search results
         // aren't shown.  Only do this when toggling between
         // simple and advanced search panels.
         NetObjectSearch bean = services.getSearchObject();

         if (s_log.isDebugEnabled())
         {
           s_log.debug("In ServicesController.onEvent="+event+" searchBean="+bean);
         }
         if (bean != null)
         {
           bean.resetSearchCriteria();
           // The advanced flag is true only for toAdvancedSearch; toSimpleSearch clears it along
           // with the criteria.
           bean.setAdvanced(event.equals("toAdvancedSearch"));
         }
       }
       // Both panel toggles redisplay the page named by the pageName parameter.
       return request.getParameter("pageName");
     }
     else if (event.equals("clear"))
     {
         // User pressed the clear button on the search page so
       // reset the search object to unset any previous values.
       Services services = getServices(pageInfo);
       if (services != null)
       {
         NetObjectSearch bean = services.getSearchObject();
         if (s_log.isDebugEnabled())
         {
           s_log.debug("In ServicesController.onEvent: searchBean="+bean);
         }
         if (bean != null)
         {
           // Clears the criteria but, unlike the panel toggle, leaves the simple or advanced mode
           // unchanged.
           bean.resetSearchCriteria();
         }
       }
       return request.getParameter("pageName");
     }
     else if (event.equals(SAVE_TO_FILE))
     {
        // Only names the progress page; nothing is built yet.
        sendTo = SAVE_PROGRESS_PAGE;
     }
     else if (event.equals(COMPLETE_CREATING))
     {
       // Returns SAVE_PAGE when some entries were written, else the page from getNewPage with an
       // error or info message.
       sendTo = handleCreateTnsnamesContent(pageInfo);
     }

      return sendTo;
   }

   // Hook for subclasses; does nothing by default
   protected void setProgressPageRequestAttributes(PageInfo pageInfo, String event)
   {
   }

   /**
    * Applies the form, runs onGoto when a source table is named, then saves the return page and
    * shows the progress page; on completion only that page is returned.
    */
   protected String  handleGoto(PageInfo pageInfo) throws ServletException, IOException{
     HttpServletRequest request = pageInfo.getServletRequest();
     HttpSession session = request.getSession();
     ResourceBundle.getBundle(((netMsgClass == null)? (netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg")) : netMsgClass).getName(), NLSUtil.getClientLocale(request));

     // Form values are applied before the jump so the user's input is kept when the page is shown
     // again.
     onSubmitForm(pageInfo);

     //  Process goto request
     try
     {
       String source = request.getParameter("source");
       if (s_log.isDebugEnabled())
       {
         s_log.debug("in ServicesController.handleGoto source="+source);
       }
       // onGoto runs only for a non-empty source; any exception it throws becomes a
       // ServletException carrying only its toString text.
       if (( source != null )&&(!source.equals("")))
         onGoto( pageInfo );
     }catch(Exception e){
       if (s_log.isDebugEnabled())
       {
         s_log.debug(e);
       }
       throw new ServletException(e.toString());
     }

     // Only the return page is saved, since the goto work is already done; handleCompleteAction
     // just returns this page.
     Hashtable resultHash = new Hashtable();
     resultHash.put(RETURN_PAGE, request.getParameter("pageName"));
     session.setAttribute(DETAIL_HASH+"goto", resultHash);

     Hashtable params = new Hashtable();
     params.put(PREVIOUS_EVENT, "goto");
     params.put("event", COMPLETE_ACTION);
     request.setAttribute(ACTION_COMPLETE_URL, URLUtil.getURL(getServletContextPath(request, pageInfo.getFileName()),params));
     setProgressPageRequestAttributes(pageInfo,"goto");
     return handleWait(pageInfo);
   }

   /**
    * Applies the form, lets onSort save the sort inputs, then shows the progress page; the actual
    * sort runs in handleCompleteAction.
    */
   protected String  handleSort(PageInfo pageInfo) throws ServletException, IOException
   {
     HttpServletRequest request = pageInfo.getServletRequest();
     ResourceBundle.getBundle(((netMsgClass == null)? (netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg")) : netMsgClass).getName(), NLSUtil.getClientLocale(request));
     if (s_log.isDebugEnabled())
     {
       s_log.debug("ServicesController.handleSort IN");
     }

     onSubmitForm(pageInfo);

     onSort(pageInfo);

     Hashtable params = new Hashtable();
     params.put(PREVIOUS_EVENT, "sort");
     params.put("event", COMPLETE_ACTION);
     request.setAttribute(ACTION_COMPLETE_URL, URLUtil.getURL(getServletContextPath(request, pageInfo.getFileName()),params));
     setProgressPageRequestAttributes(pageInfo,"goto");
     return handleWait(pageInfo);
   }

   /**
    * Finds the table named by the source parameter and saves it with the value (column) and state
    * parameters under DETAIL_HASH + "sort".
    */
   protected void onSort(PageInfo pageInfo) throws ServletException, IOException
   {
     if (s_log.isDebugEnabled())
     {
       s_log.debug("ServicesController.onSort IN");
     }
     HttpServletRequest request = pageInfo.getServletRequest();
     try
     {
       String source = request.getParameter("source");
       if (s_log.isDebugEnabled())
       {
         s_log.debug("source="+source);
       }
       if (( source != null )&&(!source.equals("")))
       {
           Object sourceObject = getSourceObject( pageInfo,source);
           if (s_log.isDebugEnabled())
           {
             s_log.debug("sourceObject="+sourceObject);
           }
           // With no object for the source, nothing new is saved for this sort.
           if( sourceObject == null )
             return;

           // Sources that are not a TwoDDataSource are skipped the same way, with nothing stored.
           if( sourceObject instanceof TwoDDataSource ){
             TwoDDataSource twodSource = (TwoDDataSource)sourceObject;
             Hashtable resultHash = new Hashtable();
             resultHash.put("twoDDataSourceObject", twodSource);


             String value = request.getParameter("value");

             // value and state are stored only when present, because a Hashtable throws on null
             // values; handleCompleteAction treats a missing value as no sort.
             if( value != null )
               resultHash.put("value", value);


             String state = request.getParameter("state");
             if( state != null )
               resultHash.put("state", state);

             resultHash.put(RETURN_PAGE, request.getParameter("pageName"));
             request.getSession().setAttribute(DETAIL_HASH+"sort", resultHash);
           }
       }
    }catch(Exception e){
      if (s_log.isDebugEnabled())
       {
         s_log.debug(e);
       }
      throw new ServletException(e.toString());
    }
    if (s_log.isDebugEnabled())
    {
      s_log.debug("ServicesController.onSort OUT");
    }
   }

   /**
    * Default page shown while a deferred action waits; subclasses may return another page.
    */
   protected String handleWait(PageInfo pageInfo) throws ServletException, IOException
   {
      return ACTION_PROGRESS_PAGE;
   }

   /**
    * Finishes the action named by previousEvent using the Hashtable saved under DETAIL_HASH plus
    * that name, and returns the saved page. Search runs services.search with the stored id and
    * ignores any failure. Goto only returns the page. Sort parses value as a column index and
    * sorts the stored data source.
    */
   protected String  handleCompleteAction(PageInfo pageInfo)
   {
     HttpServletRequest request = pageInfo.getServletRequest();
     String previousEvent = request.getParameter(PREVIOUS_EVENT);
     if (previousEvent != null)
     {
       if (s_log.isDebugEnabled())
       {
         s_log.debug("The previous event is "+previousEvent);
       }
       if (previousEvent.equals("search"))
       {
         if (s_log.isDebugEnabled())
         {
           s_log.debug("The previous event is search");
         }
         Hashtable resultHash = (Hashtable)request.getSession().getAttribute(DETAIL_HASH+previousEvent);
            if (resultHash != null)
            {
              Services services  = (Services)resultHash.get("services");
              String searchID  = (String) resultHash.get("searchID");
              services.setSearchID(searchID);
              if (s_log.isDebugEnabled())
              {
                s_log.debug("@@@@@@@@ searchID "+searchID);
              }
              if (services != null) {
                  try
                  {
                       services.search(searchID);
                  }
                  catch(Exception e)
                  {
                      // a failed search is ignored
                  }
                }
              // The stored return page is given back even when the search threw.
              return (String)resultHash.get(RETURN_PAGE);
            }

       }
       else if (previousEvent.equals("goto"))
         {
           Hashtable resultHash = (Hashtable)request.getSession().getAttribute(DETAIL_HASH+previousEvent);
           if (resultHash != null)
           {
             return (String)resultHash.get(RETURN_PAGE);
           }
         }
       else if (previousEvent.equals("sort"))
       {
         Hashtable resultHash = (Hashtable)request.getSession().getAttribute(DETAIL_HASH+previousEvent);
         if (resultHash != null)
         {
           String value = (String)resultHash.get("value");
           if (s_log.isDebugEnabled())
           {
             s_log.debug("value="+value);
            }
            if( (value != null)&&(!value.equals("")) )
            {
              // The stored value must be a decimal integer; a non-numeric value throws
              // NumberFormatException out of this method.
              int intValue = Integer.parseInt(value);
              String sortState = (String)resultHash.get("state");
             if (s_log.isDebugEnabled())
              {
                 s_log.debug("state="+sortState);
              }
             TwoDDataSource ds = (TwoDDataSource)resultHash.get("twoDDataSourceObject");
             // The second argument is false only when state equals "ascending"; a null state or
             // any other text gives true.
             ds.sort(intValue, (sortState == null)?true:(!sortState.equals("ascending")));
             // Go back to the first row after sorting
             if (ds instanceof TableUIDataSource)
             {
               TableUIDataSource tds = (TableUIDataSource)ds;
                // Tables that report -1 for the first visible row are left alone; any other table
                // goes back to row 0 so the sorted data shows from the top.
                if (tds.getIndexOfFirstVisibleRow() != -1)
                {
                  tds.setIndexOfFirstVisibleRow(0);
                }
              }
              return (String)resultHash.get(RETURN_PAGE);
          }
        }
     }
     // Reached only when no branch returned: an unknown previous event, a missing detail entry, or
     // an empty sort value. The paths that return keep their entry until the next action of the
     // same kind replaces it.
     request.getSession().removeAttribute(DETAIL_HASH+previousEvent);
    }
    // Null when the request has no previousEvent parameter.
    return null;
  }

   protected boolean validateFileNameState(String reqPage, PageInfo pageInfo)
   {
      // The shared progress page is accepted for every controller state; any other page is checked
      // by the base class.
      if((reqPage != null) && (reqPage.equals(ACTION_PROGRESS_PAGE)))
      {
         if (s_log.isDebugEnabled())
         {
           s_log.debug("ServicesController:validateFileNameState: returning TRUE");
         }
         return true;
      }

      return super.validateFileNameState(reqPage, pageInfo);
  }

  public PageForward handleRequest(String pageName,
                                    Map parameters,
                                    Map properties,
                                    ServletContext servletContext,
                                    HttpServletRequest request,
                                    HttpServletResponse response
                                    )
        throws IOException, ServletException  {

        String event = request.getParameter( "event" );

        // saveIt is handled before the base dispatch, so the base page flow never writes to this
        // response.
        if ((event != null)&&event.equals(SAVE_IT))
        {
          return _handleSaveIt(pageName,
                               parameters,
                               properties,
                               servletContext,
                               request,
                               response);
        }
        return super.handleRequest( pageName
                                   ,parameters
                                   ,properties
                                   ,servletContext
                                   ,request
                                   ,response);

    }//handleRequest


  private PageForward _handleSaveIt(
                                    String pageName,
                                    Map parameters,
                                    Map properties,
                                    ServletContext servletContext,
                                    HttpServletRequest request,
                                    HttpServletResponse response)
   throws IOException, ServletException
   {
       // The PageInfo and header reads here have no effect on the response written below.
       new PageInfo(pageName,parameters,properties, servletContext, request, response);

       request.getContentType();

       request.getHeader("Content-Disposition");

       // Fixed download name sent in the Content-Disposition header.
       String fileName = "tnsnames.ora";

       try
       {
         PrintWriter out = response.getWriter();

         response.setContentType("application/text/plain");
         // An attachment disposition asks the browser to save the body as a file named
         // tnsnames.ora instead of showing it.
         response.setHeader("Content-Disposition", "attachment; filename="+fileName+";");
         // The text was stored in the session by handleCreateTnsnamesContent; if it is absent the
         // attribute is null, write throws, and the catch renders the normal page with an error
         // message.
         out.write(((String)request.getSession().getAttribute("tnsnamesContent")));
         out.flush();
         out.close();
       }
       catch (Exception e)
       {
         setErrorMessage(request,
                         NLSUtil.getBundle(((serviceMsgClass == null)? (serviceMsgClass = classForName("oracle.sysman.db.rsc.net.srvc.ServiceMsg")) : serviceMsgClass).getName(), request).getString("SAVE_TO_TNSNAMES"),
                         e.getMessage());
        return super.handleRequest( pageName
                                   ,parameters
                                   ,properties
                                   ,servletContext
                                   ,request
                                   ,response);
      }
      // A null PageForward, since the response body has already been written here.
      return null;
   } // _handleSaveIt

  protected String handleCreateTnsnamesContent(PageInfo pageInfo)
  {
      String sendTo = null;
      HttpServletRequest request = pageInfo.getServletRequest();
      // Starts as "true" and is set to "false" only once content has been stored, so every other
      // exit reports an error in creating.
      request.setAttribute("errorInCreating", "true");

      try
      {
        Services services = getServices(pageInfo);
        if (services != null)
        {
          // Only a NetServices model is written; any other model falls through to getNewPage with
          // no message.
          if (services instanceof NetServices)
          {
            StringBuffer buffer = new StringBuffer();

            int size = services.getServicesCount();
            if (s_log.isDebugEnabled())
            {
              s_log.debug("in _handleSaveToFile -->net Services count : "+size);
            }
            NetService service=null;
            StringBuffer errorBuffer = new StringBuffer();
            for (int i= 0; i< size; i++)
            {
              try
              {
                service=(NetService)services.getServiceAt(i);

                // Each entry becomes one line "name = <formatted service>" followed by a newline.
                buffer.append(service.getName() + " = "+service.toFormattedString()+"\n");
              }
              catch (Exception e)
              {
                // A service that fails to format is skipped; its name, followed by a space, is
                // collected for the message.
                errorBuffer.append(services.getNameAt(i) + " ");
              }
            }

            // Any written entry counts as success, even if others failed.
            if (buffer.length() != 0)
            {
              if (errorBuffer.length() > 0)
              {
                ResourceBundle serviceBundle = NLSUtil.getBundle(((serviceMsgClass == null)? (serviceMsgClass = classForName("oracle.sysman.db.rsc.net.srvc.ServiceMsg")) : serviceMsgClass).getName(), request);
                // A comment header is put in front of the entries, e.g. failures A and B give
                // "#<COULD_NOT_SAVE text>" then "#A B " and a blank line before the first entry.
                buffer.insert(0, "#" + serviceBundle.getString("COULD_NOT_SAVE") + "\n" + "#" + errorBuffer.toString() + "\n\n");
              }
              request.getSession().setAttribute("tnsnamesContent", buffer.toString());
              request.setAttribute("errorInCreating", "false");

              // Reset the cancel URL
              this.addCancelURL(pageInfo, null);
              // Goes straight to the save page; getNewPage is not called on this path.
              return SAVE_PAGE;
            }
            else // Output buffer is empty
            {
              ResourceBundle netBundle = NLSUtil.getBundle(((netMsgClass == null)? (netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg")) : netMsgClass).getName(), request);
              ResourceBundle serviceBundle = NLSUtil.getBundle(((serviceMsgClass == null)? (serviceMsgClass = classForName("oracle.sysman.db.rsc.net.srvc.ServiceMsg")) : serviceMsgClass).getName(), request);
              // Nothing was written: if some entries failed it is an error listing their names,
              // otherwise the list was empty and an info message says so.
              if (errorBuffer.length() > 0)
              {
                String titleText = serviceBundle.getString("SAVE_TO_TNSNAMES");
                String mainText = serviceBundle.getString("COULD_NOT_SAVE_ENTRIES_MSG") + "\n" + errorBuffer.toString();

                // Set up the error message
                setErrorMessage(request, titleText, mainText);
              }
              else
              {
                String titleText = serviceBundle.getString("SAVE_TO_TNSNAMES");
                String fmt = netBundle.getString("NO_RESULT_TO_SAVE");
                String msg[] = {titleText};
                // The NO_RESULT_TO_SAVE pattern gets the SAVE_TO_TNSNAMES title as its only
                // argument, {0}.
                String mainText = MessageFormat.format(fmt, msg);

                // Set up the info message
                setInfoMessage(request, titleText, mainText);
              }
            } // end else of if (buffer.length != 0)
          } // end if (services instanceof NetServices)
        } // if (services !=
      } // end try
      catch(Exception e)
      {
        setErrorMessage(request,
                        NLSUtil.getBundle(((serviceMsgClass == null)? (serviceMsgClass = classForName("oracle.sysman.db.rsc.net.srvc.ServiceMsg")) : serviceMsgClass).getName(), request).getString("SAVE_TO_TNSNAMES"),
                        e.getMessage());
      }
      // Every path except a successful save ends here.
      sendTo = getNewPage(pageInfo);
      return sendTo;
  }

  protected String getSelectedServiceName(PageInfo pageInfo){
      HttpServletRequest request = pageInfo.getServletRequest();
      HttpSession session = request.getSession();

      // Index of the row chosen in the servicesUI table; -1 means no table selection was made.
      int index = getSelectedIndex(pageInfo, "servicesUI");

      if( index != -1){
        Services services = getServices(pageInfo);
        if( services != null ){
          // The selection is stored in the model first, so the UI's absolute selected index
          // matches the row and the name can be read from its column 0.
          services.setSelectedIndex(index);
          ServicesUI servicesUI = services.getServicesUI();
          if( servicesUI != null  )
            return  (String)servicesUI.getDataAt(servicesUI.getAbsoluteSelectedIndex()  , 0) ;
        }
        // A table selection with no model or no UI gives null rather than falling back to the
        // other sources.
        return null;
      }
      else{
         // No table selection: look in the request, then the page
         // properties, then the session
         String selectedSrvc = request.getParameter("id");
         if( s_log.isDebugEnabled() )
           s_log.debug("From request-->selectedSrvc= "+selectedSrvc );
         if( selectedSrvc == null  ){
           selectedSrvc  = (String)pageInfo.getProperties().get("id");
           if( s_log.isDebugEnabled() )
             s_log.debug("From properties-->selectedSrvc= "+selectedSrvc );
           if( selectedSrvc == null  ){
             selectedSrvc  = (String)session.getAttribute("id");
             if( s_log.isDebugEnabled() )
               s_log.debug("From session-->selectedSrvc= "+selectedSrvc );
           }
         }

         // Null only when the request, the page properties and the session all lack id.
         return selectedSrvc ;
      }

   } //getSelectedServiceName

   protected Object getBean(PageInfo pageInfo)
   {
      // Uses the page named by the request's pageName parameter.
      return getBean(pageInfo, pageInfo.getServletRequest().getParameter( "pageName" ));
   }

   protected Object getBean(PageInfo pageInfo,String pagePath){
      HttpServletRequest request = pageInfo.getServletRequest();
      request.getSession();
      if (s_log.isDebugEnabled())
      {
        s_log.debug("ServicesController.getBean: IN");
      }
      String event = request.getParameter( "event" );

      if (s_log.isDebugEnabled())
      {
        s_log.debug("page in passed = ["+pagePath+"] Event="+event);
      }

      if (pagePath != null)
      {
         if (pagePath.equals(SAVE_PAGE))
         {
            // The save page binds to the services model itself.
            return getServices(pageInfo);
         }
         if (pagePath.equals(SAVE_PROGRESS_PAGE))
         {
            // A new bean in the client's locale is made on each call for the save progress page.
            return new SaveToFileBean(NLSUtil.getClientLocale(request));
         }
      }
      // Every other page, or a null path, gets the base class's bean.
      return super.getBean(pageInfo, pagePath);
   }

    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
        pageInfo.getServletRequest().getSession();
        if (s_log.isDebugEnabled())
        {
          s_log.debug("ServicesController.getNavigatorPath: IN");
        }

        String page = pageInfo.getFileName();
        if (s_log.isDebugEnabled())
        {
           s_log.debug("page in pageInfo = "+page);
        }

        Vector linkVector  = new Vector();
        // The navigation path is built per page; a page matching none of the four branches gets an
        // empty array.
        if(page.equals(getServicesPage()))
        {
            SrvcLinkFactory.addTargetLinks(pageInfo, linkVector);
            SrvcLinkFactory.addHostLink(pageInfo, linkVector);
            SrvcLinkFactory.addNetAdminLink(pageInfo, linkVector);
            SrvcLinkFactory.addServicesResultsLink(pageInfo, linkVector, getDefaultControllerURL(pageInfo.getServletRequest()));
        }
        else if (page.equals(SAVE_PAGE))
        {
            SrvcLinkFactory.addTargetLinks(pageInfo, linkVector);
            SrvcLinkFactory.addHostLink(pageInfo, linkVector);
            SrvcLinkFactory.addNetAdminLink(pageInfo, linkVector);
            SrvcLinkFactory.addServicesResultsLink(pageInfo, linkVector, getDefaultControllerURL(pageInfo.getServletRequest()));
            // The save page shows the list page's path with one more link to the save page.
            SrvcLinkFactory.addSaveTnsnamesFileLink(pageInfo, linkVector);
        }
        else if (page.equals(SAVE_PROGRESS_PAGE))
        {
          // Progress pages show only the target links.
          SrvcLinkFactory.addTargetLinks(pageInfo, linkVector);
        }
        else if (page.equals(ACTION_PROGRESS_PAGE))
        {
            SrvcLinkFactory.addTargetLinks(pageInfo, linkVector);
        }

        Link[] links = new Link[linkVector.size()];
        linkVector.copyInto(links);
        if (s_log.isDebugEnabled())
        {
          for (int x = 0; x < links.length; x++)
          {
             s_log.debug("link dest=["+links[x].getDestination()+"] name="+links[x].getText());
          }
          s_log.debug("ServicesController.getNavigatorPath: OUT");
        }
        return links;
    }

   protected PageForward prepareData(PageInfo  pageInfo) throws IOException,ServletException
   {
      // The base class prepares first; this method then only clears session state.
      super.prepareData(pageInfo);
      if (s_log.isDebugEnabled())
      {
         s_log.debug( "In ServicesController: prepareData" );
      }
      HttpSession  session = pageInfo.getServletRequest().getSession();
      String page = pageInfo.getFileName();

      if (s_log.isDebugEnabled())
      {
        s_log.debug("page for prepareData = "+page);
      }


      // Returning to the list page clears the selection, the per-service beans and any built file
      // text, so no earlier service or save carries over.
      if(page.equals(getServicesPage())){
        session.removeAttribute("id");
        session.removeAttribute("mainNetBean");
        session.removeAttribute("servicesUI:selected");
        session.removeAttribute("services");
        session.removeAttribute("service");
        session.removeAttribute("addresses");
        session.removeAttribute("addressesUI:selected");
        session.removeAttribute("connectionTester");
        session.removeAttribute("tnsnamesContent");
      }

      return null;
   }

   /**
    * Writes the model's change for the given name to the host in the session's WebConfigContext.
    * Returns null on success, or when there is no model or no context; a ContextException gives a
    * table with titleText and mainText.
    */
   private Hashtable saveNetService(PageInfo pageInfo, String name){
              Hashtable errors = null;
              HttpServletRequest request = pageInfo.getServletRequest();
              HttpSession session = request.getSession(true);
              try{
                Services services = getServices(pageInfo);
                  if( services != null ){
                    WebConfigContext config = (WebConfigContext)session.getAttribute(CONTEXT_ATTR);

                    // Without a context nothing is written and no error is reported.
                    if (config  != null)
                      services.saveService(IOHandlerFactory.getWebIOHandler( config.getHost(), pageInfo.getServletContext() , request), name);
                    }
              }catch(ContextException ex){
                errors = new Hashtable();
              errors.put("titleText", ResourceBundle.getBundle(((netMsgClass == null)? (netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg")) : netMsgClass).getName(), NLSUtil.getClientLocale(request)).getString("SAVE_MSG"));
              errors.put("mainText", ex.getMessage());
            }
            return errors;
      }

      /**
       * Fixed controller path, not supplied by subclasses.
       */
      public String getDefaultControllerPath(){
        return("net/srvc/localServices");
    }

    public void setAddtionalBeanPropertiesFromRequest(PageInfo pageInfo, Hashtable ignoreList){
          //need to set the search field values
           if (s_log.isDebugEnabled())
           {
             s_log.debug("In setAddtionalBeanPropertiesFromRequest: IN");
           }
           HttpServletRequest request = pageInfo.getServletRequest();
           pageInfo.getServletRequest().getSession();

           String pageName = request.getParameter("pageName");
           NetObjectSearch bean = null;

           if (s_log.isDebugEnabled())
           {
             s_log.debug("pageName:"+pageName);
           }
           // Only a post from the list page fills the search bean; any other page leaves bean null
           // and sets nothing.
           if ((pageName != null)&&(pageName.equals(getServicesPage())))
           {
              Services services = getServices(pageInfo);
              if (services != null)
              {
                bean = services.getSearchObject();
              }
              if (s_log.isDebugEnabled())
              {
                s_log.debug("net object search bean:"+bean);
              }
           }

           if (s_log.isDebugEnabled())
           {
             s_log.debug("Bean to set:"+bean);
           }
           if (bean != null)
           {
               // Copies matching request parameters onto the search bean, skipping names in
               // ignoreList.
               BeanUtils.setPropertiesFromRequest(bean,request,ignoreList);
           }
           if (s_log.isDebugEnabled())
           {
             s_log.debug("In setAddtionalBeanPropertiesFromRequest: OUT");
           }

      }

  /**
   * The back URL for navigational confirmations is controller-specific.
   *
   * @return String
   */
  protected String getBackURL(PageInfo pageInfo)
  {
    return getDefaultControllerURL(pageInfo.getServletRequest());
  }

  /**
   * Form-encodes the value as UTF-8, so spaces become '+' and other reserved characters become
   * %XX. A null value is returned as null, and if encoding fails the text is returned unencoded.
   */
  public String getURLEncodedParameter(String parameter)
  {
      if (parameter != null)
      {
         try
         {
            parameter = URLEncoder.encode(parameter, "UTF-8");
         }
         catch (Exception uee)
         {
           uee.printStackTrace();
         }
      }
      return parameter;
   }

  protected String getDeleteURL(PageInfo info)
  {
      String name  = getSelectedServiceName(info);
      name = getURLEncodedParameter(name);
      // Example: service "a b" gives "<controller URL>?event=doDelete&netOName=a+b".
      return getDefaultControllerURL(info.getServletRequest())+"?event="+"doDelete"+"&"+"netOName"+"="+name;
  }

   /**
   * Removes the service named in the request and saves the change.
   */
   protected String onDoDelete(PageInfo pageInfo) throws ServletException, IOException{
     HttpServletRequest request = pageInfo.getServletRequest();
     request.getSession();
     // netOName carries the name put in the URL by getDeleteURL.
     String item = request.getParameter("netOName");

     ResourceBundle bundle = ResourceBundle.getBundle(((netMsgClass == null)? (netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg")) : netMsgClass).getName(), NLSUtil.getClientLocale(request));

     if( item != null ){
       try{
         Services services = getServices(pageInfo);
         if( services != null ){
           if (s_log.isDebugEnabled())
           {
             s_log.debug("Deleting service name:"+item);
           }
           // The service is removed from the model first, and saveNetService then writes the
           // change for that name.
           services.remove(item);

           Hashtable errors = saveNetService(pageInfo,item);
           if (errors != null)
              setErrorMessage(request, bundle.getString("ERROR_TITLE"), errors);
         }
       }catch(Exception ex){
         if (s_log.isDebugEnabled())
         {
           s_log.debug(ex);
         }
         System.out.println("PRETTY UNUSUAL for this to get called");

         // Names containing multibyte characters get a specific message here. Any other exception
         // is logged at debug level and shown as a general error.
         String reqName = item.trim();


         // getBytes uses the platform's default charset, so any character that takes more than one
         // byte there makes the lengths differ, e.g. "abc" gives 3 and 3, while a name with one
         // accented letter under UTF-8 gives one more byte than characters.
         if (reqName.getBytes().length != reqName.length())
         {
           //
           // Here we compare the length of some trimmed string with its associated Bytes
           // If there are multibyte characters in the name, the 2 values will be different.
           //
           String errMsg = MessageFormat.format(bundle.getString("DELETE_NAME_INVALID_CHARS"), new Object[] { reqName });
           setErrorMessage(request, bundle.getString("ERROR_TITLE"), errMsg);
         }
         else
         {
           setErrorMessage(request, bundle.getString("ERROR_TITLE"), ex.getMessage());
         }
       }
     }
    // Always null; any message travels in the request attributes set above.
    return null;
  }

   protected void setRequestAttributes(PageInfo pageInfo){
      if (s_log.isDebugEnabled())
      {
        s_log.debug("ServicesController.setRequestAttributes: IN");
      }
      // The base class sets its attributes first; this method adds to them.
      super.setRequestAttributes( pageInfo );

      HttpServletRequest request = pageInfo.getServletRequest();
      request.getSession();
      String page = pageInfo.getFileName();
      if (s_log.isDebugEnabled())
      {
        s_log.debug("page in pageInfo = "+page);
      }

      // On the list page the model, its table UI and its search bean are exposed for rendering,
      // each only when present.
      if(page.equals(getServicesPage())){
        Services services = getServices(pageInfo);
        if( services != null ){
          request.setAttribute("services", services);
          ServicesUI servicesUI = services.getServicesUI();

          if (s_log.isDebugEnabled())
          {
            s_log.debug("In ServicesController.setRequestAttributes: servicesUI="+servicesUI);
          }

          if( servicesUI != null )
            request.setAttribute("servicesUI", servicesUI);
          NetObjectSearch bean = services.getSearchObject();
          if (s_log.isDebugEnabled())
          {
            s_log.debug("In ServicesController.setRequestAttributes: searchBean="+bean);
          }
          if (bean != null)
          {
            request.setAttribute("searchBean", bean);
          }
        }
      }
      else if 	(page.equals(SAVE_PROGRESS_PAGE))
      {
          String header = ResourceBundle.getBundle(((serviceMsgClass == null)? (serviceMsgClass = classForName("oracle.sysman.db.rsc.net.srvc.ServiceMsg")) : serviceMsgClass).getName(), NLSUtil.getClientLocale(request)).getString("SAVE_TO_TNSNAMES");
          request.setAttribute("header", header);
          // The TITLE pattern from the SDK bundle gets the header as argument 0; this bundle is
          // loaded in the default locale, not the client's.
          String strTitle = MessageFormat.format(ResourceBundle.getBundle(((sdkUiMsgClass == null)? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName()).getString("TITLE"), new Object[] { header });
          request.setAttribute("title", strTitle);

      }
      else if 	(page.equals(SAVE_PAGE))
      {
          String header = ResourceBundle.getBundle(((serviceMsgClass == null)? (serviceMsgClass = classForName("oracle.sysman.db.rsc.net.srvc.ServiceMsg")) : serviceMsgClass).getName(), NLSUtil.getClientLocale(request)).getString("SAVE_TO_TNSNAMES");
          request.setAttribute("header", header);
          String strTitle = MessageFormat.format(ResourceBundle.getBundle(((sdkUiMsgClass == null)? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName()).getString("TITLE"), new Object[] { header });
          request.setAttribute("title", strTitle);
      }

      // A netCreateOK or netUpdateOK parameter together with netOName shows a created or updated
      // message for that name; a failure there becomes an error message.
      if((request.getParameter("netCreateOK") != null)||(request.getParameter("netUpdateOK") != null))
      {
          if( request.getParameter("netOName") != null )
          {
            String name = request.getParameter("netOName");
            try
            {
              setCreateUpdateMessage(name, request);
            }
            catch (Exception e)
            {
              String errorTitle = ResourceBundle.getBundle(((netMsgClass == null)? (netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg")) : netMsgClass).getName(), NLSUtil.getClientLocale(request)).getString("ERROR_TITLE");
              setErrorMessage(request, errorTitle, e.getMessage());
            }
          }
      }
      // The services message bundle is wrapped as a data object for the page, and both bundle
      // class names are passed as plain strings.
      request.setAttribute("NetServiceBundle", new BundleDataObject(NLSUtil.getBundle( ((serviceMsgClass == null)? (serviceMsgClass = classForName("oracle.sysman.db.rsc.net.srvc.ServiceMsg")) : serviceMsgClass).getName(), request)));

      request.setAttribute("NetMsg", ((netMsgClass == null)? (netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg")) : netMsgClass).getName());
      request.setAttribute("ServiceMsg", ((serviceMsgClass == null)? (serviceMsgClass = classForName("oracle.sysman.db.rsc.net.srvc.ServiceMsg")) : serviceMsgClass).getName());

      if (s_log.isDebugEnabled())
      {
        s_log.debug("In request:  messageType=:"+request.getAttribute("messageType"));
        Hashtable errors = (Hashtable)request.getAttribute("errors");
        s_log.debug("In request:  ParameterNames.ERROR_TABLE_KEY=:"+errors);
        if (errors != null)
        {
          s_log.debug("In request:  ParameterNames.TITLE_TEXT=:"+errors.get("titleText"));
          s_log.debug("In request:  ParameterNames.MAIN_TEXT=:"+errors.get("mainText"));
        }
      }
      if (s_log.isDebugEnabled())
      {
        s_log.debug("ServicesController.setRequestAttributes: OUT");
     }
   }

   /**
    * Localized label for the object type, used as argument 0 of the created and updated messages.
    */
   protected String getObjectType(HttpServletRequest request)
   {
      return ResourceBundle.getBundle(((serviceMsgClass == null)? (serviceMsgClass = classForName("oracle.sysman.db.rsc.net.srvc.ServiceMsg")) : serviceMsgClass).getName(), NLSUtil.getClientLocale(request)).getString("NET_SERVICE");
   }



   /**
    * Subclasses return the controller path the select and add events forward to.
    */
   abstract protected String getServiceController(PageInfo pageInfo);

   /**
    * Subclasses return the list page's path; it drives session clearing, request attributes,
    * navigation links and search-bean updates.
    */
   abstract protected String getServicesPage();

   /**
    * Subclasses return the current services model; callers in this class treat null as nothing to
    * do.
    */
   abstract protected Services getServices(PageInfo pageInfo);


   private void setCreateUpdateMessage(String pName, HttpServletRequest request)
   {
      boolean b = false;
      // Created wins: when both netCreateOK and netUpdateOK are present, the creation texts are
      // used.
      if (request.getParameter("netCreateOK") != null)
         b = true;

      ResourceBundle bundle = ResourceBundle.getBundle(((serviceMsgClass == null)? (serviceMsgClass = classForName("oracle.sysman.db.rsc.net.srvc.ServiceMsg")) : serviceMsgClass).getName(), NLSUtil.getClientLocale(request));
      String msgStr = null;
      String bodyStr = null;
      // CREATION_MSG or UPDATE_MSG is formatted with {object type, name}, and that text becomes
      // argument 0 of ACTION_MSG for the body.
      Object [] msgArgs = new Object[]{getObjectType(request), pName};

      if (b)
         msgStr = MessageFormat.format(bundle.getString("CREATION_MSG"), msgArgs);
      else
        msgStr = MessageFormat.format(bundle.getString("UPDATE_MSG"), msgArgs);

        Object [] actionArgs = new Object[]{ msgStr};

      bodyStr = MessageFormat.format(bundle.getString("ACTION_MSG"), actionArgs);

      Hashtable errors = new Hashtable();
      // Save the messages from the messages bundle
      errors.put("mainText", bodyStr);

      if (b)
         errors.put("titleText", bundle.getString("CREATION_TITLE"));
      else
         errors.put("titleText", bundle.getString("UPDATE_TITLE"));

      // The info message uses the same errors table and attribute as error messages, and
      // messageType info tells them apart.
      request.setAttribute("messageType", "info");
      request.setAttribute("errors", errors);
   }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the inline bundle
     * lookups need no try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }
}//class ServicesController
