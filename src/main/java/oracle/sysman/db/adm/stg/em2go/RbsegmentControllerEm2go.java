/*
 * Drives the em2go pages for an Rbsegment object. onEvent maps each request's event name either to
 * a page path or to a handler. Each handler returns a JSP path, builds a URL, or sets a page
 * forward and returns null. A chosen action takes two requests: onGoEvent sends SHRINK to its own
 * page, and for any other choice builds a confirmation page whose URL carries event
 * rbsegmentEvent; doRbsegmentEvent then issues the command and forwards back to the object search
 * with a result message. The component bean is cached per page, and the message bundle classes are
 * kept in static Class fields that are filled on first use.
 */
package oracle.sysman.db.adm.stg.em2go;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.stg.RbsegmentController;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.emo.adm.DBObjectDescriptor;
import oracle.sysman.emo.adm.DBObjectDescriptors;
import oracle.sysman.emo.adm.DBObjectsDataSource;
import oracle.sysman.emo.adm.SelectTablespaceObject;
import oracle.sysman.emo.adm.storage.rbsegment.Rbsegment;
import oracle.sysman.emo.adm.storage.rbsegment.RbsegmentComponent;

/**
 * Controller for Rbsegment.
 */
public class RbsegmentControllerEm2go extends RbsegmentController
{
    /**
     * Holds the Rbsegment class name. The ternary fills rbsegmentClass on first use, and a missing
     * class makes class initialisation fail with NoClassDefFoundError from classForName;
     * SELTBSPC_CLASS below follows the same pattern.
     */
    protected static final String RBSEGMENT_CLASS =
      (RbsegmentControllerEm2go.rbsegmentClass == null ?
       (RbsegmentControllerEm2go.rbsegmentClass = classForName("oracle.sysman.emo.adm.storage.rbsegment.Rbsegment")) :
       RbsegmentControllerEm2go.rbsegmentClass).getName();
    protected static final String SELTBSPC_CLASS =
      (RbsegmentControllerEm2go.selectTablespaceObjectClass == null ?
       (RbsegmentControllerEm2go.selectTablespaceObjectClass = classForName("oracle.sysman.emo.adm.SelectTablespaceObject")) :
       RbsegmentControllerEm2go.selectTablespaceObjectClass).getName();
    /**
     * The default and view paths are returned to the framework as the next page to show.
     */
    protected static final String EM2GO_DEFAULT_PAGE = "/database/em2go/storage/rbsegment/pageRbsegment";
    protected static final String EM2GO_VIEW_PAGE = "/database/em2go/storage/rbsegment/pageView";
    protected static final String EM2GO_CONFIRMATION_PAGE = "/database/em2go/confirmation";
    protected static final String EM2GO_SELECT_TABLESPACE_PAGE = "/database/em2go/selectTablespace";    
    /**
     * The controller and search paths are turned into URLs, either by prefixing the context path
     * and /console or through the bean's resolveURLPrefix.
     */
    protected static final String EM2GO_RBSEGMENT_CONTROLLER = "/database/em2go/storage/rbsegment";
    protected static final String EM2GO_SEARCH_CONTROLLER = "/database/em2go/databaseObjectsSearch";
    protected static final String EM2GO_DEFAULT_EVENT = "defaultEvent";
    
    /** Position of the object type column on the list result set with respect to the name column */
    protected static final int OBJECT_TYPE_OFFSET_FROM_NAME = 1;
    
    /**
     * Static caches of Class objects shared by all instances; each is set the first time its
     * ternary lookup finds it null.
     */
    static Class rbsegmentClass;
    static Class selectTablespaceObjectClass;
    static Class dbObjectMsgClass;
    static Class rbsegmentMsgClass;

 /** Default page for RBSEGMENT objects */
    protected String getDefaultPage()
    {
        return EM2GO_DEFAULT_PAGE;
    }//end getDefaultPage

    /**
     * Returns null when the event is null, when it is not recognised, or when its handler forwards
     * by itself, as doRbsegmentEvent does. Comparisons are case sensitive, so "Go" falls through
     * to null.
     */
    protected String onEvent(String returnEvent, PageInfo pageInfo) throws ServletException,
                                                IOException   
    {
        // no event given
        if(returnEvent == null)
            return null;
        else if(returnEvent.equals("selectTablespace"))
            return onSelectTablespaceEvent(pageInfo);
        else if(returnEvent.equals("changeTablespaceSearchCriteria"))
        {
            // Changing the search criteria resets the tablespace list to row 0 before onSubmitForm
            // runs, so the new result is not shown from the previous scroll offset; the same
            // selection page is then shown again.
            Rbsegment rbsegment = (Rbsegment)getRbsegmentComponentBean(pageInfo).getParentAdminObject();
            rbsegment.setSelectTablespacePageFirstVisibleRow(0);
            onSubmitForm(pageInfo);
            return onSelectTablespaceEvent(pageInfo);
        }
        else if (returnEvent.equals("go"))
        {
            return onGoEvent(pageInfo);
        }
        else if (returnEvent.equals("shrink"))
        {
            return doShrink(pageInfo);
        }        
        else if (returnEvent.equals("rbsegmentEvent"))
        {
            return doRbsegmentEvent(pageInfo);
        }
        else if (returnEvent.equals("view"))
        {
            // The view event needs no handler work and goes straight to the view JSP.
            return EM2GO_VIEW_PAGE;
        }
        return null;
    }//end onEvent

    /**
     * Puts controller specific attributes into request as expected by JSP pages.
     * These attributes typically include a link list, error messages etc.
     */
    protected void setRequestAttributes(PageInfo pageInfo)
    {
        super.setRequestAttributes(pageInfo);

        HttpServletRequest request = pageInfo.getServletRequest();
    }
    
    /**
     * Builds the trail in this order: target links, the search result link, then a link for this
     * Rbsegment. Its label joins the localized RB_SEGMENT string and the segment name through
     * getHeader. super.getBean must return a loaded Rbsegment, because getName is called on it
     * directly.
     */
    public Link[] getNavigatorPath(PageInfo pageInfo)
    {        
        HttpServletRequest request = pageInfo.getServletRequest();
        String event = request.getParameter("event");
        String headerString = getString("RB_SEGMENT", pageInfo); 
        Rbsegment rbs = (Rbsegment)super.getBean(pageInfo);
        String name = rbs.getName();
        Vector linkList = new Vector();
        DBObjectLinkFactory.addEm2GoTargetLinks(pageInfo, linkList);
        DBObjectLinkFactory.addEm2GoSearchResultLink(pageInfo, linkList);
        DBObjectLinkFactory.addRbsegmentLink(pageInfo, linkList, getHeader(pageInfo, headerString, name));
        // copyInto needs an array at least as long as the vector, so the array is sized from
        // linkList.size().
        Link[] linkArray = new Link[linkList.size()];
        linkList.copyInto(linkArray);
        return linkArray;
    }

    /** Returns the RbsegmentComponent bean, cached for the page. */
    protected RbsegmentComponent getRbsegmentComponentBean(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session     = request.getSession(true);

        // A component already cached for this page is reused as it is. Only a newly fetched
        // component from the Rbsegment has initialize called on it.
        RbsegmentComponent compBean = (RbsegmentComponent)getCachedObject(pageInfo, "rbsegmentComponent");
        if(compBean == null)
        {
            try
            {
                Rbsegment rbsegment = (Rbsegment)super.getBean(pageInfo);
                if (rbsegment != null)
                {
                    compBean = rbsegment.getRbsegmentComponent();
                    //Re-initialize all component attributes
                    compBean.initialize();
                }
            }
            catch(AdminObjectException adminObjectException)
            {
                // When loading fails, a table with titleText and mainText is placed under the
                // errors request attribute and the message is cached as the page error; the method
                // then returns null.
                Hashtable htErrors = new Hashtable();
                ResourceBundle rb = ResourceBundle.getBundle
                ((dbObjectMsgClass == null ?
                (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) :
                         dbObjectMsgClass).getName(),
                  NLSUtil.getClientLocale(request));
                htErrors.put("titleText", rb.getString("SQL_ERROR"));
                htErrors.put("mainText", adminObjectException.getMessage());
                request.setAttribute("errors", htErrors);
                setCachedError(pageInfo, htErrors.get("mainText"));
                compBean = null;
            }
        }
        
        String headerString = "";
        // set the page header
        headerString = getString("RB_SEGMENT", pageInfo);
        // The header is set and the component cached again on every call, cache hits included, so
        // the parent bean's header is rebuilt from the current RB_SEGMENT string and segment name.
        if (compBean != null)
        {
            String objName = compBean.getRbsegmentName();            
            Rbsegment bean = (Rbsegment)compBean.getParentAdminObject();
            bean.setHeader(getHeader(pageInfo, headerString, objName));
            
            setCachedObject(pageInfo, "rbsegmentComponent", compBean);
        }
        return compBean;
    }//end getRbsegmentComponentBean

    /**
     * Takes Rbsegment bean, gets its SelectTablespaceObject and passes on this object into the select tablespace page.
     */
    protected String onSelectTablespaceEvent(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();

        RbsegmentComponent compBean  = getRbsegmentComponentBean(pageInfo);
        Rbsegment rbsegment    = (Rbsegment)compBean.getParentAdminObject();
        SelectTablespaceObject stob = rbsegment.getSelectTablespaceObject();

        request.setAttribute("selectTablespaceBean", stob);
        // The destination is a javascript: URL that calls lovSelect on the tablespace field of
        // form foo in the window that opened the selection page.
        request.setAttribute("selectTablespaceDestination", "javascript:lovSelect(window.opener.document.foo.tablespace)");
        return EM2GO_SELECT_TABLESPACE_PAGE;
    }
    
    /**
     * Builds the URL that opens the list row at selectedIndex. Schema and name are read from the
     * columns the descriptor reports; an index of -1 means the column is absent, and its parameter
     * is left out. Example: with the name in column 2 and object type ALL_SCHEMA_TYPE, the real
     * type is read from column 3. The URL points to this controller with event go, plus a
     * cancelURL back to the search with event redisplay and the current target and type.
     */
    protected String onGoRbsegment(PageInfo pageInfo, int selectedIndex)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String actionPath = EM2GO_RBSEGMENT_CONTROLLER;
        HashMap param_map = new HashMap();         
        DBObjectsDataSource adminObject = (DBObjectsDataSource)getBean(pageInfo);
        DBObjectDescriptor dod = adminObject.getDescriptor();

        int sIdx = dod.getSchemaColumnIndex();
        int oIdx = dod.getNameColumnIndex();
        if (sIdx != -1)
        {
            param_map.put("sname", (String)adminObject.getDataAt(selectedIndex, sIdx));
        }
        if (oIdx != -1)
        {
            String ONAME = (String)adminObject.getDataAt(selectedIndex, oIdx);
            param_map.put("oname", ONAME);
        }

        String otype = adminObject.getObjectType();
        if (otype.equals("ALL_SCHEMA_TYPE"))
        {
            otype = (String)adminObject.getDataAt(selectedIndex, oIdx + OBJECT_TYPE_OFFSET_FROM_NAME);
        }

        param_map.put("otype", otype);

        String action_url = EM2GO_DEFAULT_PAGE;
 
        //set the page name for the current page name
        param_map.put("pageName", action_url);

        //set the cancel page
        String base_cancel_page_name = request.getContextPath() + "/console" + EM2GO_SEARCH_CONTROLLER + "?event=redisplay";
        String cancel_page_name = ParamUtil.appendParams(base_cancel_page_name, "target,type", request);
        param_map.put("cancelURL", cancel_page_name);
        param_map.put("event", "go");
        // optionChoice is copied unchanged, and may be null, so onGoEvent on the next request sees
        // the same choice.
        param_map.put("optionChoice", request.getParameter("optionChoice"));
        String final_action_page_name = URLUtil.getURL(request.getContextPath() + "/console" + actionPath, param_map);
        return  final_action_page_name;
    }

    /**
     * A null optionChoice gives null. SHRINK, in any letter case, goes to the shrink page; every
     * other choice builds a confirmation page. Only TAKE_OFFLINE and PLACE_ONLINE, matched case
     * sensitively, get a formatted message naming the segment. Any other choice shows an empty
     * message but still gets the rbsegmentEvent URL.
     */
    protected String onGoEvent(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session     = request.getSession(true);
        String optionChoice = request.getParameter("optionChoice");
        String rbSegmentName = request.getParameter("oname");
        if (optionChoice == null)
            return null;
        else if (optionChoice.equalsIgnoreCase("SHRINK"))
            return "/database/em2go/storage/rbsegment/pageShrink";
        else 
        {
            Hashtable htErrors = new Hashtable();
            ResourceBundle lrb = NLSUtil.getBundle
                (
                (rbsegmentMsgClass == null ? 
                    (rbsegmentMsgClass = classForName("oracle.sysman.db.rsc.stor.RbsegmentMsg")) : 
                    rbsegmentMsgClass).getName(),
                request
                );
            String msgText = "";
            MessageFormat mf = null;
            Object[] msgArgs = null;
            if (optionChoice.equals("TAKE_OFFLINE"))
            {
                msgArgs = new Object []
                {  
                    rbSegmentName
                };
                mf = new MessageFormat(lrb.getString("TXT_TAKE_OFFLINE"));
                msgText = mf.format(msgArgs);
            }
            else if (optionChoice.equals("PLACE_ONLINE"))
            {
                msgArgs = new Object []
                {  
                    rbSegmentName
                };
                mf = new MessageFormat(lrb.getString("TXT_PLACE_ONLINE"));
                msgText = mf.format(msgArgs);
            }
            // The title comes from the shared DBObjectMsg bundle. The table is exposed to the page
            // under msgTable.
            htErrors.put("titleText", NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request).getString("CONFIRMATION"));
            htErrors.put("msgText", msgText);
            request.setAttribute("msgTable", htErrors);
            HashMap param_map = new HashMap();
            param_map.put("event", "rbsegmentEvent");
            param_map.put("optionChoice", optionChoice);
            param_map.put("otype", "rbsegment");
            param_map.put("oname", rbSegmentName);
            param_map.put("pageName", EM2GO_CONFIRMATION_PAGE);
            Rbsegment bean = (Rbsegment)super.getBean(pageInfo);
            param_map.put("backURL", bean.resolveURLPrefix("/database/em2go/databaseObjectsSearch?event=redisplay"));
            // deleteURL is the confirm action: it points back to this controller with event
            // rbsegmentEvent and the choice and name, so doRbsegmentEvent can run the command.
            // backURL, both as a parameter and as an attribute, returns to the search with event
            // redisplay.
            request.setAttribute("deleteURL", URLUtil.getURL(bean.resolveURLPrefix(EM2GO_RBSEGMENT_CONTROLLER), param_map));
            request.setAttribute("backURL", bean.resolveURLPrefix("/database/em2go/databaseObjectsSearch?event=redisplay"));
            return  EM2GO_CONFIRMATION_PAGE;
        }
    }

    /**
     * Runs optionChoice on the segment named by oname through the RB_SEGMENT descriptor's command
     * handler, then redirects to the search controller with event redisplay. On success the
     * formatted text goes into operation_successful. On any exception the segment name and
     * exception text go into operation_failed. For choices other than TAKE_OFFLINE and
     * PLACE_ONLINE the text is empty. The method returns null because the next page is set through
     * setPageForward.
     */
    protected String doRbsegmentEvent(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String optionChoice = request.getParameter("optionChoice");
        String rbSegmentName = request.getParameter("oname");
        String rbSegmentType = "RB_SEGMENT";
        // The command handler sees the object only through this context, keyed by oname and otype.
        AdminObjectContext objContext = new AdminObjectContext();
        objContext.setContextAttribute("oname", rbSegmentName);
        objContext.setContextAttribute("otype", rbSegmentType);
        DBObjectDescriptor dod = DBObjectDescriptors.getDescriptor(rbSegmentType);
        DBObjectCommandHandler dch = dod.getCommandHandler();
        ResourceBundle lrb = NLSUtil.getBundle
                (
                (rbsegmentMsgClass == null ? 
                    (rbsegmentMsgClass = classForName("oracle.sysman.db.rsc.stor.RbsegmentMsg")) : 
                    rbsegmentMsgClass).getName(),
                request
                );
        HashMap params = new HashMap();
        try
        {
            dch.commandIssued(optionChoice, getEMConnection(pageInfo), objContext);
            String msgText = "";
            MessageFormat mf = null;
            Object[] msgArgs = null; 
            if (optionChoice.equals("TAKE_OFFLINE"))
            {
                msgArgs = new Object []
                {  
                    rbSegmentName
                };
                mf = new MessageFormat(lrb.getString("TXT_TAKEN_OFFLINE"));
                msgText = mf.format(msgArgs);
            }
            else if (optionChoice.equals("PLACE_ONLINE"))
            {
                msgArgs = new Object []
                {  
                    rbSegmentName
                };
                mf = new MessageFormat(lrb.getString("TXT_PLACED_ONLINE"));
                msgText = mf.format(msgArgs);
            }
            params.put("operation_successful",msgText);
        }
        catch (Exception e)
        {
            String msgText = "";
            MessageFormat mf = null;
            Object[] msgArgs = null; 
            if (optionChoice.equals("TAKE_OFFLINE"))
            {
                msgArgs = new Object []
                {  
                    rbSegmentName,
                    e.getMessage()
                };
                mf = new MessageFormat(lrb.getString("ERR_TAKE_OFFLINE"));
                msgText = mf.format(msgArgs);                
            }
            else if (optionChoice.equals("PLACE_ONLINE"))
            {
                msgArgs = new Object []
                {  
                    rbSegmentName,
                    e.getMessage()
                };
                mf = new MessageFormat(lrb.getString("ERR_PLACE_ONLINE"));
                msgText = mf.format(msgArgs); 
            }
            params.put("operation_failed", msgText);
        }
        params.put("event", "redisplay");
        Rbsegment bean = (Rbsegment)super.getBean(pageInfo);
        
        String act_url = bean.resolveURLPrefix(EM2GO_SEARCH_CONTROLLER);
        String final_act_url = URLUtil.getURL(act_url, params);
        // Copies target, type, oname and otype from the current request onto the URL, so the
        // search redisplay keeps the same target and object parameters.
        final_act_url = ParamUtil.appendParams(final_act_url, "target,type,oname,otype", pageInfo.getServletRequest());
        setPageForward(pageInfo, new PageForward(final_act_url, true));
        return null;
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so lookups can run
     * inside field initialisers and ternaries without a throws clause.
     */
    static Class classForName(String className)
    {
      try
      {
         return Class.forName(className);
      }
      catch (ClassNotFoundException _ex)
      {
         throw new NoClassDefFoundError(_ex.getMessage());
      }
    }
}//end RbsegmentControllerEm2go
