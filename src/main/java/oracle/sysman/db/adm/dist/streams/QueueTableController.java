package oracle.sysman.db.adm.dist.streams;

import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.adm.AdminObjectInfoException;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.RootController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.dbTarget.db.emSDKOverride.util.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.Validation;
import oracle.sysman.emo.adm.schema.SchemaObjectSegment;
import oracle.sysman.emo.dist.streams.QueueMessageDetails;
import oracle.sysman.emo.dist.streams.QueueMessageList;
import oracle.sysman.emo.dist.streams.QueueSubsDataSource;
import oracle.sysman.emo.dist.streams.qtable.PayloadLobList;
import oracle.sysman.emo.dist.streams.qtable.QueueTable;
import oracle.sysman.emo.dist.streams.qtable.QueueTableList;
import oracle.sysman.emo.dist.streams.qtable.QueueTableLob;
import oracle.sysman.emo.dist.streams.qtable.QueueTablePayloadLOBs;
import oracle.sysman.emo.dist.streams.qtable.QueueTableSegment;

import org.apache.log4j.Category;

/**
 * @stereotype request-controller Controller for Managing Queue Tables
 */
public class QueueTableController extends StreamsController
{
    /*-- 
     *--======================================================================
     *-- Static Constants
     *--======================================================================
     --*/

    //-- Logger
    private static final Category s_log = Category.getInstance("eml.streams");
    
    //-- Define the page names for the files used in QTable Management
    private static final String QTABLE_GENERAL_PAGE =
        "/database/dist/streams/queue/qtable/qTableGeneral";
    
    private static final String QTABLE_STORAGE_PAGE =
        "/database/dist/streams/queue/qtable/qTableStorage";
    
    private static final String QTABLE_LOB_GENERAL_PAGE =
        "/database/dist/streams/queue/qtable/qTableLOBGeneral";
    
    private static final String QTABLE_LOB_PAGE =
        "/database/dist/streams/queue/qtable/qTableLOB";
    
    private static final String QTABLE_LIST_PAGE =
        "/database/dist/streams/queue/qtable/queueTableList";

    private static final String QTABLE_REDISPLAY_PAGE =
        "/console/database/dist/streams/queueTable";

    private static final String REDISPLAY_PAGE_PARAMS =
        "target," + "type," + "otype, oname, sname,objectType";

    private static final String MESSAGE_LIST_PAGE =
        "/database/dist/streams/queue/messageList";

    private static final String MESSAGE_DETAILS_PAGE =
        "/database/dist/streams/queue/messageDetails";

    private static final String SUBS_LOV_PAGE =
        "/database/dist/streams/queue/selectQueueSubs";


    private static final String MESSAGE_DETAILS_BEAN =
        "stateDetailsBean";

    private static final String SUBS_LOV_BEAN =
        "SUBS_LOV_BEAN";

    private static final String MESSAGE_LIST_BEAN =
        "messageListBean";

    private static final String MESSAGE_STATE_DETAILS_BEAN =
        "messageStateDetailsBean";

    
    private static final String QTABLE_LIST_BEAN =
        "qTableList";

    
    private static final String QTABLE_MAIN_BEAN =
        "qTableMainBean";
    
    private static final String QTABLE_LOB_SEG_BEAN =
        "lobSegBean";
    private static final String QTABLE_SEG_BEAN =
        "qTableSegment";
    
    private static final String PAYLOAD_LOBS_BEAN =
        "payloadLobsBean";
    
    private static final String QTABLE_NAME =
        "QTABLE_NAME";

    private static final String QTABLE_SCHEMA =
        "QTABLE_SCHEMA";

    private static final String ADMINISTRATION_URL =
        "AdministrationURL";

    private static final String TRANSFORMATIONS_URL =
        "TransformationsURL";



    /*-- 
     *--======================================================================
     *-- Controller Methods
     *--======================================================================
     --*/

    static Class aqMsgClass;

    static Class dbObjectMsgClass;

    static Class queueTableMsgClass;

    /**
     * Builds links for navigator
     *
     * @param  info           Cached page info
     * @return                An array of node objects
     */

    public Link[] getNavigatorPath(PageInfo info)
    {
        if (s_log.isDebugEnabled())
        {
            s_log.debug("QueueTableController : getNavigatorPath : IN");
        }
        //-- We are not using other means to retrieve the page from URL.
        //-- This will ensure uniformity as done in other places
        String fileName = info.getFileName();
        //-- Vector which will hold the Links
        Vector links = new Vector();
 
        //-- Adds the Database, Host and Instance Path to the navigation path
        DBObjectLinkFactory.addTargetLinks(info, links, 4);

        addMessageTabLink(info,links);

        //-- Adds the Queue Table URL to the navigation path
        addQTableLink(info,links);

        String oraBundle;
        String oname;
        String title;

        // The list page is the end of the path; every other page adds its own link after the
        // optional intermediate one.
        if (!fileName.equals(QTABLE_LIST_PAGE))
        {
            if (fileName.equals(MESSAGE_DETAILS_PAGE))
            {
                //-- Add Queue Name and Display Message Url
                if (aqMsgClass == null)
                    aqMsgClass = loadClass("oracle.sysman.db.rsc.streams.AQMsg");
                ResourceBundle bundle = ResourceBundle.getBundle(aqMsgClass.getName(),NLSUtil.getClientLocale(info.getServletRequest()));
                oname = getOname(info);
                title = bundle.getString("DISPLAY_MESSAGES")+": "+oname;
                DBObjectLinkFactory.addLink(info.getServletRequest(), links,
                                            "Display Messages",
                                            getDisplayMessagesListPageURL(info),
                                            null, null, title);
            }
            else
            {
                if(fileName.equals(QTABLE_LOB_PAGE))
                {
                    //-- Get the Queue table name 
                    if (dbObjectMsgClass == null)
                       dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg");
                    ResourceBundle rsr = ResourceBundle.getBundle(dbObjectMsgClass.getName(),
                                NLSUtil.getClientLocale(info.getServletRequest()));

                    oraBundle = rsr.getString("QTABLE");
                    
                    title = super.getHeader(info,oraBundle, getQueueTableAdminBean(info).getName());
                    DBObjectLinkFactory.addLink(info.getServletRequest(), links,
                                            "lob", getLobStorageRedisplayURL(info),
                                            null, null, title);
                    
                }
            }
            DBObjectLinkFactory.addLink(info.getServletRequest(), links,
                                        info.getPath(), "www", null, null,
                                        getHeader(info));
        }
        
        //-- Transform info
        Link[] result = new Link[links.size()];
        links.copyInto(result);

        if (s_log.isDebugEnabled())
        {
            s_log.debug("QueueTableController : getNavigatorPath : OUT");
        }
        return(result);
    }


    //-- Method to ensure we provide a different unique name
    //-- For caching page attributes
    // Override from DBController
    public String getCachedKey(PageInfo info, String sName)
    {
        String stModifiedName = null;
        HttpServletRequest request = info.getServletRequest();

        //-- Do not change the Qtable List. 
        if (sName.equals(QTABLE_LIST_BEAN))
            stModifiedName = sName;

        else
            stModifiedName = super.getCachedKey(info, sName);  

        return (stModifiedName);
    }
    
    // Overrides getHelpTopic() in RootController
    public String getHelpTopic(PageInfo info)
    {
        String filename = info.getFileName();
        String helpTopic = null;

        if ( filename.equals(QTABLE_LIST_PAGE) )
            helpTopic = "strms_cs_queue_tables";

        else if ( filename.equals(QTABLE_GENERAL_PAGE) )
        {
            QueueTable queueTableBean = getQueueTableAdminBean(info);
            if (queueTableBean.isCreating())
                helpTopic = "strms_cs_create_queue_table_general";
            else     // Edit Mode
                helpTopic = "strms_cs_edit_queue_table";
        }

        else if ( filename.equals(QTABLE_STORAGE_PAGE) )
        {
            QueueTable queueTableBean = getQueueTableAdminBean(info);
            if (queueTableBean.isCreating())
                helpTopic = "strms_cs_create_queue_table_storage";
            else     // Edit Mode
                helpTopic = "strms_cs_edit_queue_table_storage";
        }

        else if ( filename.equals(QTABLE_LOB_GENERAL_PAGE) )
        {
            QueueTable queueTableBean = getQueueTableAdminBean(info);
            if (queueTableBean.isCreating())
                helpTopic = "strms_cs_create_queue_table_lob_storage";
            else     // Edit Mode
                helpTopic = "strms_cs_edit_queue_table_lob_storage";
        }

        else if ( filename.equals(QTABLE_LOB_PAGE) )
        {
            //see if event parameter is available
            QueueTable queueTableBean = getQueueTableAdminBean(info);

            HttpServletRequest request = info.getServletRequest();
            String event = request.getParameter("event");

            // With no event parameter the LOB page gets no help topic and null is returned.
            if (event != null)
            {
                if ( event.equals("setDefaultLob") )
                    helpTopic = "strms_cs_set_default_lob_attributes";
                else
                {
                    //-- Payload type 0 is a RAW queue
                    if (queueTableBean.getPayloadType() == 0)
                        helpTopic = "strms_cs_specify_raw_lob_attributes";
                    else
                        helpTopic = "strms_cs_specify_lob_attributes";
                }
            }
        }

        else if ( filename.equals(MESSAGE_LIST_PAGE) )
            helpTopic = "strms_cs_messages_queue_table_name";

        else if ( filename.equals(MESSAGE_DETAILS_PAGE) )
            helpTopic = "strms_cs_message_details";

        else
            //pass it onto base class
            helpTopic = super.getHelpTopic(info);

        return helpTopic;
    }



    /**
     * Event handlers for the Queue Table List Page
     *
     */
    protected PageForward handleEvent(PageInfo info)
        throws ServletException, IOException
    {
        //-- Get the HTTP Servlet Request object
        HttpServletRequest request = info.getServletRequest();

        //-- Get the event parameter value
        String param = Em2goUtil.getParameterFromRequest(request, "event");

        //-- If this event is called from the show/hide sql event or
        //-- delete then we need to get the value back from the Queue Table List bean as the
        //-- Selected index may not be retrieved from the parameter list
        
        if ((param != null) && 
            (param.equals("edit") || 
             param.equals("delete") ||
             param.equals("displayMessages")))
        {
            String oname;
            String sname;

            // Prefers the row selected in the list bean. When no row parameter is sent, which
            // happens on show/hide SQL and similar round trips, the names come from the sname and
            // oname URL parameters instead.
            int selIndex = getSelectedIndex(info);

            if (selIndex  != -1)
            {
                //-- Get the Queue Table list bean
                QueueTableList listBean = (QueueTableList)getBean(info, 
                            request.getParameter("pageName"));
            
                // Column 0 of the list holds the queue table name and column 1 its schema.
                oname = (String)listBean.getDataAt(selIndex , 0);
                sname = (String)listBean.getDataAt(selIndex , 1);
            }
            else
            {
                if (s_log.isDebugEnabled())
                  s_log.debug("SelecteIndex is null .Will get from the URL");
                sname = request.getParameter("sname");
                oname = request.getParameter("oname");
            }
            
            if (s_log.isDebugEnabled())
            {
                s_log.debug("The selected queue table is " +oname+ " and the schema is " +sname);
            }
            
            //-- Set the actual values of oname and sname that we are looking at
            request.setAttribute("sname" , sname);
            request.setAttribute("oname" , oname);
        }

        //-- Fallback to the parent's method
        return(super.handleEvent(info));
    }

    /*---------------------------------------------------------------------*
     * Callback for all the events from the various Queue Table Pages
     * @param  nav_event_name                 name of event
     * @param  info                           cached page info
     * @return                                file to display next
     *---------------------------------------------------------------------
     */
    protected String onEvent(String nav_event_name, PageInfo info)
        throws ServletException, IOException
    {
        //-- Get the HTTP Servlet Request object
        HttpServletRequest request = info.getServletRequest();

        if (s_log.isDebugEnabled())
            s_log.debug("QueueTableController : onEvent -> IN Event is "+nav_event_name);

        //-- Handle the various events in the app
        if (nav_event_name == null || (nav_event_name.trim().equals("")) )
        {
            return QTABLE_LIST_PAGE;
        }

        if (nav_event_name.equals("search"))
        {
            onSubmitForm(info);
            onSearch(info);
            // Search stays on the page that submitted it, as named by the pageName parameter.
            return (request.getParameter("pageName"));
        }

        else if (nav_event_name.equals("create") || nav_event_name.equals("edit"))
        {
            //-- Display the Queue Table General Page
            return (QTABLE_GENERAL_PAGE);
        }

        else if (nav_event_name.equals("redisplay"))
        {
            return(onRedisplay(info));
        }

        // --------------------------------
        //    Queue Table Subtabs
        // --------------------------------
        
        else if (nav_event_name.equals("subTabGeneral"))
        {
            // Get all the changed properties from the form  
            Hashtable errorTbl = onSubmitForm(info);

            //if general page has errors, stay on that page else go to the General page.
            if (errorTbl != null && !errorTbl.isEmpty())  
            {
                //forward to error page                
                request.setAttribute("errors", errorTbl);
                return (request.getParameter("pageName"));
            }
            else
                return(QTABLE_GENERAL_PAGE);
        }


        else if (nav_event_name.equals("subTabStorage"))
        {
            // Get all the changed properties from the form  
            Hashtable errorTbl = onSubmitForm(info);

            //if general page has errors, stay on that page else go to the Storage page. 
            if (errorTbl != null && !errorTbl.isEmpty())  
            {   
                //forward to error page                
                request.setAttribute("errors", errorTbl);
                return (request.getParameter("pageName"));
            }
            else
                return(QTABLE_STORAGE_PAGE);
        }

        else if (nav_event_name.equals("subTabLOB"))
        {
            // Get all the changed properties from the form  
            Hashtable errorTbl = onSubmitForm(info);

            //if general page has errors, stay on that page else go to the General LOB page.
            if (errorTbl != null && !errorTbl.isEmpty())
            {
                //forward to error page                
                request.setAttribute("errors", errorTbl);
                return (request.getParameter("pageName"));
            }
            else
                return(QTABLE_LOB_GENERAL_PAGE);
        }

        //-- Should only get here as we click on success in error page theat the General LOB page has 
        //-- to be redisplayed with the new default LOb segment values
        else if ( nav_event_name.equals("redisplayLobStorage"))
        {
            return (QTABLE_LOB_GENERAL_PAGE);
        }

        //-- Sets the Payload List and switches to the Default LOB segment page. 
        else if ( nav_event_name.equals("setDefaultLob"))
        {
            PayloadLobList lobList = (getQueueTablePayloadLobsBean(info)).getLobListUI();

            int selIndex = -1;
            String str = request.getParameter("lobList:selected");

            if (str != null)
               selIndex = Integer.parseInt(str);
            // A selection of -1, meaning no lobList:selected parameter, leaves the list's previous
            // selection in place.
            if (selIndex != -1)
                lobList.setSelected(selIndex);

            //-- Get the Lob List Bean and Set this flag. This flag is used in the page 
            //-- to decide which LOB segment is to be displayed.
            //-- Choice 0 is the default LOB segment
            (getQueueTablePayloadLobsBean(info)).setLobChoice(0);
            return (QTABLE_LOB_PAGE);
        }

        //-- Sets the Payload List and switches to the Lob attribute page.
        else if ( nav_event_name.equals("setSpecificLob"))
        {
            PayloadLobList lobList = (getQueueTablePayloadLobsBean(info)).getLobListUI();

            int selIndex = -1;
            String str = request.getParameter("lobList:selected");
            if (str != null)
               selIndex = Integer.parseInt(str);
            if (selIndex != -1)
                lobList.setSelected(selIndex);

            //-- Get the Lob List Bean and Set this flag. This flag is used in the page 
            //-- to decide which LOB segment is to be displayed.
            //-- Choice 1 is a specific LOB attribute
            (getQueueTablePayloadLobsBean(info)).setLobChoice(1);
            //-- Now get the value of the lob attribute to be displayed
            int lobAttr = getSelectedLobIndex(info);
            (getQueueTablePayloadLobsBean(info)).setSelectedLob(lobAttr);
            return (QTABLE_LOB_PAGE);
        }

        //-- Apply the changes and Switch back to the Queue Table LOB Storage page
        //-- Also distinguish the default LOB segment case and the specific LOB segment case
        else if ( nav_event_name.equals("applyLob"))
        {
            Hashtable errorTbl = onSubmitForm(info);
            //forward to error page         if there are form submission errors
            if (errorTbl != null && !errorTbl.isEmpty())
            {
                request.setAttribute("errors", errorTbl);
                return (request.getParameter("pageName"));
            }

            QueueTablePayloadLOBs lobsBean = getQueueTablePayloadLobsBean(info);
            //-- The second case is handled in the onSubmitForm event
            if (lobsBean.getLobChoice() == 0)
            {
                //-- This will set the default LOB Attributes that we have selected
                //-- as the ones to be displayed in the List box
                lobsBean.saveLobDefaults();
            }

            return (QTABLE_LOB_GENERAL_PAGE);
        }


        else if ("changeTablespace".equals(nav_event_name))
        {
            Hashtable errorTbl = onSubmitForm(info);
            //forward to error page         if there are form submission errors
            if (errorTbl != null && !errorTbl.isEmpty())   
            {
               request.setAttribute("errors", errorTbl);
               return (request.getParameter("pageName"));
            }

            String newTablespace = request.getParameter("changeTablespace");

            // The current page is the LOB page here, so getBean returns a QueueTableLob segment,
            // either the default or the selected one.
            QueueTableLob lobSegBean = 
                (QueueTableLob)getBean(info, request.getParameter("pageName"));

            lobSegBean.changeTablespace(newTablespace);
            return QTABLE_LOB_PAGE;
        }

        
        // --------------------------------
        //    Queue Table Message Pages
        // --------------------------------

        else if (nav_event_name.equals("displayMessages"))
        {
            //-- Get the Parameter value 
            String is80Compatible = 
            request.getParameter("IS_80_COMPATIBLE");

            //-- This will happen if we have just selected the Queue Message's
            //-- link hence we will not have the IS_80_COMPATIBLE param
            if ( is80Compatible == null || is80Compatible.trim().equals(""))
            {
                //-- Get it from the Queue Table List
                int selIndex = getSelectedIndex(info);

                if (selIndex != -1)
                {
                //-- Get the Queue Table list 
                    QueueTableList listBean = getQueueTableList(info);
                    // Column 4 of the queue table list holds the compatibility setting; only an
                    // exact "8.0" marks the table as 8.0 compatible, which changes whether the
                    // message list shows the enqueue time.
                    String compat = (String)listBean.getDataAt(selIndex , 4);
                //-- Now use this to set the parameter so that the message
                //-- list knows whether to display the Enqueueu time field
                    if (compat != null && compat.trim().equals("8.0"))
                        request.setAttribute("IS_80_COMPATIBLE", "true");
                    else
                        request.setAttribute("IS_80_COMPATIBLE", "false");
                }
            }

            return (MESSAGE_LIST_PAGE);
        }

        else if (nav_event_name.equals("showStateDetails"))
        {
            removeCachedObject(info, MESSAGE_STATE_DETAILS_BEAN);
            return (MESSAGE_DETAILS_PAGE);
        }

        else if (nav_event_name.equals("dispLovValidationError"))
        {
            //-- Get the Error Message
            if (aqMsgClass == null)
                aqMsgClass = loadClass("oracle.sysman.db.rsc.streams.AQMsg");
            String errorMessage = NLSUtil.getBundle(aqMsgClass.getName(), request).getString("QUEUE_NOT_SELECTED");
            //-- Get the Resource Bundle
            if (dbObjectMsgClass == null)
                dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg");
            ResourceBundle bundle = NLSUtil.getBundle(dbObjectMsgClass.getName(), request);
            Hashtable errorTbl = new Hashtable();
            errorTbl.put("titleText", bundle.getString("ERRORS"));
            errorTbl.put("mainText", errorMessage);

            //-- Pass on it to the template
            request.setAttribute("errors", errorTbl);
            return (MESSAGE_LIST_PAGE);
        }

        else if (nav_event_name.equals("showSubsLov"))
        {
            removeCachedObject(info, SUBS_LOV_BEAN);
            return (SUBS_LOV_PAGE);
        }

        // Any event not handled above goes to the parent controller.
        return(super.onEvent(nav_event_name, info));
    }

    /**
     * Event handlers for the Queue Table On Apply
     *
     * @param  info      Cached page info
     */
    protected Hashtable onApply(PageInfo info)
        throws ServletException, IOException
    {
        HttpServletRequest request = info.getServletRequest();
        HttpSession        session = request.getSession(true);

        Hashtable retval = null;
        try
        {
            //-- Get the Main Bean
            Object mainBean = getMainBean(info);
            //-- Check for the instanceof
            if (mainBean instanceof AdminObject)
            {
                 AdminObject adminObject = (AdminObject)mainBean;
                 //-- Now check if we are creating a Queue Table. If yes set the mode to create
                 if (adminObject.isCreating())
                    request.setAttribute("mode", "create");
                 else
                    request.setAttribute("mode", "edit");
                 //-- Apply for the other cases like creating a Queue Table, doing Edit LOB 
                 adminObject.commit();

                 // The mode attribute was set just above from isCreating(), so it is never null
                 // here. It is read again after commit() because commit may change the bean's
                 // creating state.
                 if (request.getAttribute("mode").equals("create"))
                 {
                    String cancelURLSave = "";
                    // if cancel url exists in request then reset the cache manager
                    if (request.getParameter("cancelURL") != null)
                        cancelURLSave = request.getParameter("cancelURL");
                    else
                    {   // check if absent in cache manager, get it from session
                        cancelURLSave = (String)getCachedObject(info, "cancelURL");
                        if (cancelURLSave == null)
                            cancelURLSave = (String)session.getAttribute("cancelURL");
                    }
                    // only return to a page of this server
                    if (!isLocalURL(cancelURLSave))
                        cancelURLSave = getQueueTableRedisplayURL(info);

                    // get qtable name and its schema
                    QueueTable tmpBean = (QueueTable) getBean(info);
                    String qTableSchema = tmpBean.getSchemaName();
                    String qTableName = tmpBean.getName();
                    
                    //-- Reset the Cancel URL variable and append a message for successful creation 
                    PageForward pf = new PageForward(cancelURLSave + "&" + "createOK" + "=true" +
                                                     "&" + QTABLE_SCHEMA + "=" + qTableSchema +  "&" +
                                                     QTABLE_NAME + "=" +qTableName, true);
                    setPageForward(info, pf);
                 }
            }
        }
        catch (AdminObjectInfoException exception)
        {
            retval = catchAdminObjectInfoException(exception, info);
        }
        catch (AdminObjectException exception)
        {
             // Get the bundle
             if (dbObjectMsgClass == null)
                dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg");
             ResourceBundle bundle = NLSUtil.getBundle(dbObjectMsgClass.getName(), request);
             retval = new Hashtable();
             retval.put("titleText", bundle.getString("SQL_ERROR"));
             retval.put("mainText", exception.getMessage());
        }

        return(retval);
    }

    /**
     * Event handler for the Deletion of a Queue Table
     *
     * @param  info    Info
     * @return         Template file
     */
    protected String onDelete(PageInfo info)
        throws ServletException, IOException
    {
        //-- Get the Queue Table Display
        String msgText = getQueueTableDeleteMsg(info);

        if (msgText != null)
        {
            //-- Get the HTTP Servlet Request object
            HttpServletRequest request = info.getServletRequest();
    
            //-- Get the bundle
            if (dbObjectMsgClass == null)
               dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg");
            ResourceBundle bundle = NLSUtil.getBundle(dbObjectMsgClass.getName(), request);
    
            Hashtable msgTable = new Hashtable();
            msgTable.put("titleText", bundle.getString("CONFIRMATION"));
            msgTable.put("msgText",  msgText);
    
            //-- Store the message in the request
            request.setAttribute("msgTable", msgTable);
    
            //-- Store the URL for "Delete" action
            String deleteURL = getDeleteURL(info);
            request.setAttribute("deleteURL", deleteURL );
    
            //-- Store the URL for "Back" action
            String backURL = getQueueTableRedisplayURL(info);
            request.setAttribute("backURL", backURL);
    
            //-- Confirmation page
            return("/database/confirmation");
        }
        else
        {
            // do nothing
            return(null);
        }
    }


    /**
     * Returns the URL used to return from the Show SQL page
     */
    protected String getBackURL(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        String tmpURL = request.getContextPath() + "/console/" + info.getPath() +
            "?" + "event" + "=finishShowSql" + "&prevPage=" + request.getParameter("pageName");
        // sname is appended only when present, so the return URL never carries an empty schema
        // parameter.
        if (request.getParameter("sname") != null)
            tmpURL = ParamUtil.appendParams(tmpURL, "target,type,sname,oname,otype,objectType,cancelURL", request);
        else
            tmpURL = ParamUtil.appendParams(tmpURL, "target,type,oname,otype,objectType,cancelURL", request);
        return tmpURL;
    }

   /**
    * Returns the value for delete url 
    */
   protected String getDeleteURL(PageInfo info)
   {
        HttpServletRequest request = info.getServletRequest();

        HashMap deleteParams = new HashMap();
        String qTableName = getOname(info);
        String qTableSchemaName = getSname(info);

        deleteParams.put("oname", qTableName);
        deleteParams.put("sname", qTableSchemaName);
        deleteParams.put("event", "doDelete");
        String deleteURL = URLUtil.getURL(request.getContextPath() + QTABLE_REDISPLAY_PAGE,
                                          deleteParams);
        deleteURL = ParamUtil.appendParams(deleteURL, REDISPLAY_PAGE_PARAMS, request);
        return(deleteURL);
    }


    /**
     * Gets the message shown before deleting a Queue Table
     *
     * @param  info  Cached page information
     * @return preDeleteMsg  pre-delete message
     */
    private String getQueueTableDeleteMsg(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();

        //-- Get bundle locale
        if (dbObjectMsgClass == null)
           dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg");
        ResourceBundle dboBundle = NLSUtil.getBundle(dbObjectMsgClass.getName(), request);

        if (queueTableMsgClass == null)
           queueTableMsgClass = loadClass("oracle.sysman.db.rsc.streams.QueueTableMsg");
        ResourceBundle qbundle = NLSUtil.getBundle(queueTableMsgClass.getName(), request);

        String degName = getRealOType(info);
        String oname = getOname(info);
        String sname = BeanUtils.prepForDisplay(getSname(info));

        oname = BeanUtils.prepForDisplay(oname);
        // Prefixes the schema the same way as the success message, so the confirmation reads
        // schema.name.
        if (sname != null && !(sname.equals("")) )
            oname = sname + "." + oname;

        // The real object type is upper-cased and used as a bundle key to get its localized
        // display name.
        if (degName != null)
            degName = dboBundle.getString(degName.toUpperCase());

        // The SURE_DELETE pattern takes the type as argument 0 and the qualified name as argument
        // 1.
        String msgText = (new MessageFormat(dboBundle.getString("SURE_DELETE"))).
         format(new Object[] { degName, oname });

        msgText = msgText + qbundle.getString("DELETE_MSG");

        return msgText;
    }


    /**
     * Override doDelete
     */
    protected String onDoDelete(PageInfo info, String redisplayURL)
        throws ServletException, IOException
    {
        HttpServletRequest request = info.getServletRequest();

        // Call the base class.
        super.onDoDelete(info, redisplayURL);

        //if no error
        Hashtable errors = (Hashtable)request.getAttribute("errors");
        if (errors == null || errors.isEmpty())
        {
            // get constants for base class message
            // Get the bundle
            if (dbObjectMsgClass == null)
               dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg");
            ResourceBundle bundle = 
                NLSUtil.getBundle(dbObjectMsgClass.getName(), request);

            String tmpSchemaName = request.getParameter("sname");
            String tmpOname =  request.getParameter("oname");

            // prepare for display
            String schema = BeanUtils.prepForDisplay(tmpSchemaName);
            String oname = BeanUtils.prepForDisplay(tmpOname);
            // Here the redisplayURL argument is used as the object type key for the message
            // bundle, upper-cased before lookup.
            String degName = redisplayURL;

            // append
            if (degName != null)
                degName = bundle.getString(degName.toUpperCase());

            MessageFormat msg =
                new MessageFormat(bundle.getString("SUCCESS_DEL_OBJ_WITH_ARGS"));		

            // The name is shown as schema.name only when a non-empty schema is present.
            if (schema != null && !(schema.equals("")) )
            {	oname = schema + "." + oname;		}
		
            // forward to Success page		
            request.setAttribute("operation_successful",
                                 msg.format(new Object[] { degName, oname }));
        }

        // forward to Display Page		
        return onRedisplay(info);
    }


    //--Event Handler for redisplaying the Queue Table Node in the Navigator Tree
    protected String onRedisplay(PageInfo info)
    throws ServletException, IOException
    {
        //-- Force it to refresh
        refresh(info,QTABLE_LIST_PAGE);

        //-- Call the parent's method
        processOnRedisplay(info);

        //-- Fallback to Queue Table List Page
        return QTABLE_LIST_PAGE ;
    }

    /**
     * Handler for Search event on page.
     *
     * @param  info  Cached page information
     */
    protected void onSearch(PageInfo info)
    {
        if (s_log.isDebugEnabled())
            s_log.debug("QueueTableController.onSearch; IN");

        HttpServletRequest request = info.getServletRequest();
        String pageType = request.getParameter("pageName");

        // Throws NullPointerException when pageName is absent, since the comparison is made on the
        // parameter value.
        if (pageType.equals(QueueTableController.MESSAGE_LIST_PAGE))
        {
            //-- get the Queue Messages List
            QueueMessageList listBean = getQueueMessageList(info);
            //-- Must be non null
            if (listBean != null)
            {
               try
               {
                   //-- Populate the List
                   listBean.populate();
               }
               catch (SQLException e)
               {
                   // Get the bundle
                   if (dbObjectMsgClass == null)
                      dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg");
                   ResourceBundle bundle = NLSUtil.getBundle(dbObjectMsgClass.getName(), request);
                   Hashtable errorTbl = new Hashtable();
                   errorTbl.put("titleText", bundle.getString("SQL_ERROR"));
                   errorTbl.put("mainText", e.getMessage());

                   //-- Pass on it to the template
                   request.setAttribute("errors", errorTbl);
               }
            }
        }
        else if (pageType.equals(QueueTableController.SUBS_LOV_PAGE))
        {
            //-- get the subscription List
            QueueSubsDataSource listBean = getQueueSubsDataSource(info);
            //-- Must be non null
            if (listBean != null)
            {
                try
                {
                    //-- Populate the List
                    listBean.populate();
                }
                catch (SQLException e)
                {
                    // Ignore SQL exception. Up to page to handle
                }
            }
        }
        else
        {
            //Gets the Queue Table list 
            QueueTableList listBean = 
            (QueueTableList)getBean(info, QTABLE_LIST_PAGE);
    
            //-- must be non null
            if (listBean != null)
            {
                try
                {
                    //-- Refresh
                    listBean.populate(getEMConnection(info));
                }
                catch (SQLException e)
                {
                    // Get the bundle
                    if (dbObjectMsgClass == null)
                       dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg");
                    ResourceBundle bundle = 
                      NLSUtil.getBundle(dbObjectMsgClass.getName(), request);
                    Hashtable errorTbl = new Hashtable();
                    errorTbl.put("titleText", bundle.getString("SQL_ERROR"));
                    errorTbl.put("mainText", e.getMessage());
    
                    //-- Pass on it to the template
                    request.setAttribute("errors", errorTbl);
                }
            }
        }

        if (s_log.isDebugEnabled())
            s_log.debug("QueueTableController.onSearch: OUT");
    }


    /**
     * This method is called when the user clicks submit for any form
     * within this page.  It creates gets all of the settable properties
     * from the request and assigns them to the current bean in the cache
     * manager.
     *
     * @param   info      The PageInfo object to be used for this submission
     */
    protected Hashtable onSubmitForm (PageInfo info, Vector vector)
    {

       if (s_log.isDebugEnabled())
            s_log.debug("QueueTableController.onSubmitForm(): IN");
       //-- Get The HTTP Servlet Request object
       HttpServletRequest request = info.getServletRequest();

       String pageType = request.getParameter("pageName");
       Object bean = getBean(info,pageType);

       // No bean for the page means nothing to submit; callers treat a null result the same as no
       // errors.
       if (bean == null )
          return (null);

       //-- Create an hashtable for populating the thrown exceptions
       
       Hashtable errors = new Hashtable();
       if (pageType != null)
       {
           if( pageType.equals(QTABLE_GENERAL_PAGE))
           {
                // On the general page only these two properties are copied from the request,
                // replacing any vector passed in; other pages copy the given vector or every
                // settable property.
                vector = new Vector();
                vector.add("messageGroup");
                vector.add("allowSubs");
            }
       }
       if (null != vector)
            BeanUtils.setPropertiesFromRequest(bean, request, errors, vector);
       else
          BeanUtils.setPropertiesFromRequest(bean, request, errors);
    
       // Returns as soon as property conversion fails, so bean validation runs only on fully
       // populated input.
       if ( errors != null && !errors.isEmpty()) 
       {
          return (errors);
       }

       
       if (bean instanceof Validation)
       {
           //this is a bean that needs additional 
           //validation logic
           Validation validationBean = (Validation)bean;

           //perform any additional validation logic
           validationBean.validate(errors);

           // Title and main text are added only when validation found errors; callers treat a
           // non-empty table as "stay on this page".
           if (errors != null && !errors.isEmpty())
           {
               //-- Get The Resource Locale
               if (dbObjectMsgClass == null)
                  dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg");
               ResourceBundle bundle = NLSUtil.getBundle(dbObjectMsgClass.getName(), request);
               errors.put("titleText", bundle.getString("VALIDATION_ERROR"));
               errors.put("mainText",bundle.getString("EXAMINE_AND_CORRECT"));
           }
        }
        return(errors);
    }

  //-- This part of code is for Tab Support
  protected String getSubsLOVDestUrl(PageInfo info, String destPath, 
                          String eventName, String destination, String namevalue) 
  {
        HttpServletRequest request = info.getServletRequest ();
        
        String lovURL = new String();

        Hashtable params = new Hashtable();
        
        //-- Build the parameters of the URL to the controller.                                       
        params.put("event", eventName);
        params.put("target", request.getParameter("target"));
        params.put("type", request.getParameter("type"));
        params.put("pageName", destination);

        params.put("sname", getSname(info));
        params.put("oname", getOname(info));
        params.put("otype", "schema");
        params.put("objectType","QTABLE");

        //-- Add the IS_80_compatible parameter value
        //-- Get the Parameter value 
        String is80Compatible = 
            request.getParameter("IS_80_COMPATIBLE");
        // Request parameter first, then request attribute, because the displayMessages event
        // writes the flag as an attribute when the user arrived from the list link without the
        // parameter.
        if (is80Compatible == null || is80Compatible.trim().equals(""))
        {
            is80Compatible=
            (String) request.getAttribute("IS_80_COMPATIBLE");
        }

        
        // Added only when the parameter or the attribute is present, since a Hashtable cannot
        // hold null.
        if (is80Compatible != null)
            params.put("IS_80_COMPATIBLE", is80Compatible);

        //-- Now get the name value pair and check if it not null
        if ( namevalue != null)
        {
            // Expects namevalue in the form "<separator>key=value": the first character is skipped
            // before the key. A string without "=" throws StringIndexOutOfBoundsException.
            String key = namevalue.substring(1, namevalue.indexOf("="));
            String value = namevalue.substring(namevalue.indexOf("=") + 1);
            params.put(key ,value);
        }

        String destURL = request.getContextPath() + "/console" + destPath;
        lovURL = URLUtil.getURL(destURL, params);
        return (lovURL);
  }

    
   //--===========================================================================
   //--                Generic COntroller Methods
   //--===========================================================================
   /**
    * Returns a Databean Object based on page name 
    *
    * @param  info     Info
    * @param  pageName  Name of the page 
    * @return Object    Page Databean
    */
    protected Object getBean(PageInfo info, String pageName)
    {
       HttpServletRequest request = info.getServletRequest();
       //-- We treat all of them locally to avoid creating uncecessary JavaBeans
       //-- If no pageName is passed the Queue Table List page is assumed
       Object retval = null;

       // A missing page name means the queue table list.
       if (pageName == null)
           pageName = QTABLE_LIST_PAGE;

       if (pageName.equals(QTABLE_LIST_PAGE))
           retval = getQueueTableList(info);
       else if (pageName.equals(QTABLE_GENERAL_PAGE))
           retval = getQueueTableAdminBean(info);
       else if (pageName.equals(QTABLE_STORAGE_PAGE))
           retval = getQueueTableSegmentBean(info);
       else if (pageName.equals(QTABLE_LOB_GENERAL_PAGE))
           retval = (getQueueTablePayloadLobsBean(info)).getLobListUI();
       else if (pageName.equals(QTABLE_LOB_PAGE))
       {
          //-- depending on the lob choice set the bean
          QueueTablePayloadLOBs payload = getQueueTablePayloadLobsBean(info);
          //-- Check the Choice (0 is the default LOB segment)
          if (payload.getLobChoice() == 0)
               retval =  getQueueTableDefaultLOBSegmentBean(info);
          else
          {
               // The selected LOB index is set only by the setSpecificLob event, so this branch
               // depends on that event having run first.
               int lobIdx = payload.getSelectedLob();
               retval  =  payload.getLobSegment(lobIdx);
          }
       }
       else if (pageName.equals(MESSAGE_LIST_PAGE))
        retval = getQueueMessageList(info);
       else if (pageName.equals(MESSAGE_DETAILS_PAGE))
        retval = getQueueMessageStateDetailsBean(info);
       else if (pageName.equals(SUBS_LOV_PAGE))
        retval = getQueueSubsDataSource(info);
                            
       return retval;
    }


   /**
    * Top level method which initializes all the visual beans and retrievs
    * data from the cached bean
    * @param info     PageInfo object
    */
    protected void setRequestAttributes(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();

        // Call the base class.
        super.setRequestAttributes(info);

        String fileName = info.getFileName();

        if (fileName.equals(QTABLE_LIST_PAGE))
        {
            request.setAttribute(QTABLE_LIST_BEAN, getQueueTableList(info));

            String administrationURL = getAdministrationURL(info);
            String transformationsURL = getManageTransformationsURL(info);

            request.setAttribute(ADMINISTRATION_URL, administrationURL);
            request.setAttribute(TRANSFORMATIONS_URL, transformationsURL);

            if (getQueueTableList(info).isExcessRows())
            {
               String param = Em2goUtil.getParameterFromRequest(request, "event");
                // Get the bundle
                if (dbObjectMsgClass == null)
                   dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg");
                ResourceBundle bundle = NLSUtil.getBundle(dbObjectMsgClass.getName(), request);
    
                // A sort event gets the wording for sorting a truncated result; any other event
                // gets the general refine wording.
                String bundleStr = (param != null && (param.equalsIgnoreCase("sort")) )
                                ? "LRS_SORTING_REFINE" : "LRS_REFINE";

                MessageFormat msg = new MessageFormat(bundle.getString(bundleStr));		
    
                // The row cap shown in the message is the literal 2000 and must agree with the cap
                // the list applies.
                Object[] args = new Object[] {"2000"}; 
                Hashtable msgTbl = new Hashtable();
                msgTbl.put("titleText", bundle.getString("INFORMATION"));
                msgTbl.put("mainText",  msg.format(args));
    
                //-- Pass on it to the template
                request.setAttribute("info", msgTbl);
           }
        }
        //-- Set the beans for the Queue Table General page
        else if (fileName.equals(QTABLE_GENERAL_PAGE))
        {
            QueueTable adminBean = getQueueTableAdminBean(info);
            // In edit mode the segment bean is fetched here only for its side effect of
            // initializing it before the tabs are shown.
            if (adminBean.isEditing())
            {
                QueueTableSegment segBean = getQueueTableSegmentBean(info);
            }
            String cancelURL = request.getParameter("cancelURL");
            // The cancel URL is trimmed and must be a local path; otherwise the list redisplay URL
            // is used so the Cancel button can never lead off this server.
            if (cancelURL != null && !cancelURL.trim().equals("") && isLocalURL(cancelURL.trim()))
                    request.setAttribute("cancelURL", cancelURL.trim());
            else
                    request.setAttribute("cancelURL", getQueueTableRedisplayURL(info));
            request.setAttribute(QTABLE_MAIN_BEAN, getQueueTableAdminBean(info));
            request.setAttribute("selectedTab",new Integer(0));  
        }
        else if (fileName.equals(QTABLE_STORAGE_PAGE))
        {
            request.setAttribute(QTABLE_SEG_BEAN, getQueueTableSegmentBean(info));
            request.setAttribute("selectedTab",new Integer(1));
        }
        else if (fileName.equals(QTABLE_LOB_GENERAL_PAGE))
        {
            QueueTablePayloadLOBs payLOBs = getQueueTablePayloadLobsBean(info);
            request.setAttribute("selectedTab",new Integer(2));
            request.setAttribute("payloadLobs",payLOBs);
        }
        else if (fileName.equals(QTABLE_LOB_PAGE))
        {
            QueueTablePayloadLOBs payLOBs = getQueueTablePayloadLobsBean(info);
            if (payLOBs.getLobChoice() == 0)
            {
               request.setAttribute("lobSegment", getQueueTableDefaultLOBSegmentBean(info));
            }
            else
            {
               int lobIdx = payLOBs.getSelectedLob();
               Object attr =  payLOBs.getLobSegment(lobIdx);
               request.setAttribute("lobSegment", attr);
            }
            request.setAttribute("payloadLobs", payLOBs);
           
            String cancelUrl = request.getParameter("cancelURL");
            // A non-local or missing cancel URL is stored as null rather than replaced, so the LOB
            // page gets no cancel target at all.
            if (!isLocalURL(cancelUrl))
                cancelUrl = null;
            request.setAttribute("cancelURL",cancelUrl);
        }
       //-- Set the UIX Beans for the Message List Page
       else if (fileName.equals(MESSAGE_LIST_PAGE))
       {
           QueueMessageList msgBean = getQueueMessageList(info);
           request.setAttribute(MESSAGE_LIST_BEAN, msgBean);
           request.setAttribute("destination", QTABLE_REDISPLAY_PAGE);

           request.setAttribute("forQTable", new Boolean(true));

           request.setAttribute("snameForLov", getSname(info));
           request.setAttribute("onameForLov", getOname(info));

           //-- Changes FOR Tab Support Starts
           String urlLov = getSubsLOVDestUrl(info, "/database/dist/streams/queueTable", "showSubsLov",
                MESSAGE_LIST_PAGE, null);
           // Wraps the LOV URL in a client-side call so the picker opens only after the page's own
           // validation.
           String lovDest = "startLovAfterValidation('" + urlLov + "');";
           request.setAttribute("lovDest", lovDest);


           //-- Changes FOR Tab Support Ends

           if (msgBean.isExcessRows())
           {
               String param = Em2goUtil.getParameterFromRequest(request, "event");
               // Get the bundle
               if (dbObjectMsgClass == null)
                  dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg");
               ResourceBundle bundle = NLSUtil.getBundle(dbObjectMsgClass.getName(), request);

               String bundleStr = (param != null && (param.equalsIgnoreCase("sort")) )
                                ? "LRS_SORTING_REFINE" : "LRS_REFINE";

               MessageFormat msg = new MessageFormat(bundle.getString(bundleStr));		

               Object[] args = new Object[] {"2000"}; 
               Hashtable msgTbl = new Hashtable();
               msgTbl.put("titleText", bundle.getString("INFORMATION"));
               msgTbl.put("mainText",  msg.format(args));

               //-- Pass on it to the template
               request.setAttribute("info", msgTbl);
           }

       }
      else if (fileName.equals(MESSAGE_DETAILS_PAGE))
      {
          QueueMessageDetails msgBean = getQueueMessageStateDetailsBean(info);
          request.setAttribute(MESSAGE_DETAILS_BEAN, msgBean);
          request.setAttribute("destination", QTABLE_REDISPLAY_PAGE);
      }
      //-- Set the UIX Bean for the LOV Page.
      else if (fileName.equals(SUBS_LOV_PAGE))
      {
            QueueSubsDataSource subsBean = getQueueSubsDataSource(info);
            request.setAttribute(SUBS_LOV_BEAN, subsBean);

            request.setAttribute("destination", QTABLE_REDISPLAY_PAGE);
            String lovSelect = 
            "javascript:lovSelect(window.opener.document.messageList.fullConsName)";
            request.setAttribute("subsLovSelect", lovSelect);

            if (subsBean.isExcessRows())
            {
               String param = Em2goUtil.getParameterFromRequest(request, "event");
               // Get the bundle
               if (dbObjectMsgClass == null)
                  dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg");
               ResourceBundle bundle = NLSUtil.getBundle(dbObjectMsgClass.getName(), 
                                            request);
    
               String bundleStr = (param != null && (param.equalsIgnoreCase("sort")) )
                                ? "LRS_SORTING_REFINE" : "LRS_REFINE";

               MessageFormat msg = new MessageFormat(bundle.getString(bundleStr));		
    
               // The subscriber list uses the literal 1200 as its row cap in this message.
               Object[] args = new Object[] {"1200"}; 
               Hashtable msgTbl = new Hashtable();
               msgTbl.put("titleText", bundle.getString("INFORMATION"));
               msgTbl.put("mainText",  msg.format(args));
    
               //-- Pass on it to the template
               request.setAttribute("info", msgTbl);
           }

      }

      String header = getHeader(info);
      request.setAttribute("header", header);
      //-- Store it as the title so that we can display it
      request.setAttribute("title", getWindowTitleText(info)+header);
   }

   /**
    * Get the bean that was retrieved from the cache manager
    *
    * @param  info     Info
    * @return Object   Main bean
    */
    protected QueueTableSegment getQueueTableSegmentBean(PageInfo info)
    {
        QueueTableSegment retval = null;

        try
        {
          QueueTable qTable = getQueueTableAdminBean(info);
          if (qTable != null)
          {
              retval = qTable.getQueueTableSegment();
              // Every call initializes the segment bean again. An initialization failure is only
              // logged, so a segment that failed to initialize can still be returned.
              retval.initialize();
          }
       }
       catch (AdminObjectException exp)
       {
            if (s_log.isDebugEnabled())
              s_log.debug("Exception during segment bean initialization "+exp.toString());
       }

       return(retval);
    }

   /**
    * Gets the QueueTablePayloadLOBs Bean
    *
    * @param  info     Info
    * @return Object   Bean
    */
    protected QueueTablePayloadLOBs getQueueTablePayloadLobsBean(PageInfo info)
    {
        QueueTablePayloadLOBs retval = null;

        try
        {
          QueueTable qTable = getQueueTableAdminBean(info);
          if (qTable != null)
          {
             retval = qTable.getQueueTablePayloadLOBs();
             // Same rule as the segment bean: the payload LOB bean is initialized on every call
             // and failures are only logged.
             retval.initialize();
          }
        }
        catch (AdminObjectException exp)
        {
            if (s_log.isDebugEnabled())
              s_log.debug("Exception during PayloadLobs initialization  "+exp.toString());
        }
        return(retval);
    }


    /**
     * Get the bean for LOB segment storage page
     *
     * @param     info
     * @return    adminBean   Bean for LOB segment
     */
    protected QueueTableLob getQueueTableDefaultLOBSegmentBean(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();

        SchemaObjectSegment adminBean = null;

        //-- First Get the Queue Table Admin Bean
        QueueTable qTable = getQueueTableAdminBean(info);
        QueueTablePayloadLOBs lobBean = null;
        try
        {
            if (qTable != null)
               lobBean = qTable.getQueueTablePayloadLOBs();
            //-- Now get the Segment where the default LOB is to be set
            if (lobBean != null)
            {
              adminBean = lobBean.getDefaultLob();
              adminBean.initialize();
            }

        }
        catch (AdminObjectException exp)
        {
            //-- Dont possibly post any error if the Payload is Raw. Just log it
             if (s_log.isDebugEnabled())
              s_log.debug("Exception during default lob  initialization  "+exp.toString());
        }

        // The cast to QueueTableLob requires the default LOB to be a QueueTableLob; a null result
        // passes through unchanged.
        return (QueueTableLob) adminBean;
    }
  
    /**
     * Over-ridden to accept null fileName check. Don't care
     * Validates the file name for the incoming request
     *
     * @param fileName
     * @param info
     * @return boolean
     */
    protected boolean validateFileNameState(String fileName, PageInfo info)
    {
        // Any non-null file name is accepted, so the base class's stricter state check is skipped.
        return (fileName != null);
    }

    // Override from DBController to handle case when qtable,
    // event queue collectors, etc is not available since
    // we are using date specific keys that can expire.
    protected boolean handleCacheMgrTimeout(PageInfo info, String fileName)
    {
        if (s_log.isDebugEnabled())
            s_log.debug("QueueTableController:handleCacheMgrTimeout IN");

        HttpServletRequest request = info.getServletRequest();
        HttpSession session = request.getSession();
        String pageType = request.getParameter("pageName");
        String className = this.getClass().getName();

        if (s_log.isDebugEnabled())
        {
           s_log.debug(className + ": session last accessed time " +
                new Date(request.getSession().getLastAccessedTime()).toString());
           s_log.debug(className + ": current time in milliseconds is " + System.currentTimeMillis());
           s_log.debug(className + ": cachemgr timeout time " + RootController.CACHE_EXPIRATION_TIME);
           s_log.debug(className + ": current time in string format " + new Date().toString());
           s_log.debug(className + ": session id is " + session.getId());
        }
        // timed out?
        if ((System.currentTimeMillis() - session.getLastAccessedTime()) > RootController.CACHE_EXPIRATION_TIME)
        {
            if (s_log.isDebugEnabled())
                s_log.debug("Objects in the cachemgr have expired after cachemgrtimeout.");
            
            if (dbObjectMsgClass == null)
               dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg");
            ResourceBundle bundle = NLSUtil.getBundle(dbObjectMsgClass.getName(), request);
            
            String forwardURL = "";

            // goto Databases node
            HashMap urlParams = new HashMap();
            urlParams.put("timeout_msg", bundle.getString("OBJECT_TIMEOUT_MSG"));
            urlParams.put("event", "doLoad");
            urlParams.put("ctxType", "Databases");

            forwardURL = URLUtil.getURL(info.getServletRequest().getContextPath() +
                    "/console/database/instance/sitemap", urlParams);

            if (s_log.isDebugEnabled())
                s_log.debug("forwardURL is " + forwardURL);

            // Only target and type are carried over, since the queue table context is gone after
            // the timeout. Returning true tells the caller the forward has been set.
            setPageForward(info, new PageForward(
                ParamUtil.appendParams(forwardURL, "target,type", request), true));

            return true;
        }
        else
            return false;
    }

    /**
    * Returns a UIX Data Source based on page name.
    *
    * @param  info    PageIndo
    * @return Object  UIX Data Source
    */
  
   protected Object getUIXDataSource(PageInfo info)
   {
       HttpServletRequest request = info.getServletRequest();
       String pageType = request.getParameter("pageName");
       // Throws NullPointerException when the request has no pageName; pages without a UIX data
       // source get null.
       if (pageType.equals(MESSAGE_LIST_PAGE))
           return (getQueueMessageList(info));
       else if (pageType.equals(MESSAGE_DETAILS_PAGE))
           return (getQueueMessageStateDetailsBean(info));
       else if (pageType.equals(QTABLE_LIST_PAGE))
           return (getQueueTableList(info));
       else if (pageType.equals(QTABLE_LOB_GENERAL_PAGE))
           return (getQueueTablePayloadLobsBean(info)).getLobListUI();
       else if (pageType.equals(SUBS_LOV_PAGE))
           return (getQueueSubsDataSource(info));
       else
           return null;
   }
    
   /**
    * Forces refresh 
    *
    */
   private void refresh(PageInfo info,String pageType)
   {
        HttpServletRequest request = info.getServletRequest();

        //get the Queue Table list
        QueueTableList listBean = 
            (QueueTableList)getBean(info,pageType);

        //listBean must be non null
        if(listBean != null)
        {
            if (s_log.isDebugEnabled())
            s_log.debug("QueueTableController.refresh:IN");

            try
            {
              //refresh it
              listBean.populate(getEMConnection(info));
            }
            catch(Exception e)
            {
                // Get the bundle
                if (dbObjectMsgClass == null)
                   dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg");
                ResourceBundle bundle = NLSUtil.getBundle(dbObjectMsgClass.getName(), request);
                Hashtable errorTbl = new Hashtable();
                errorTbl.put("titleText", bundle.getString("SQL_ERROR"));
                errorTbl.put("mainText", e.getMessage());

                //-- Pass on it to the template
                request.setAttribute("errors", errorTbl);
            }
            if (s_log.isDebugEnabled())
            s_log.debug("QueueTableController.refresh:OUT");
        }
   }

   //-- Private Methods for getting and managing the beans
   
   //-- Begin methods for aq bean handling ------------
   
   //-- Managing the Queue Message Lists and States
   
   //-- Get the Queue Messages List
   private QueueMessageList getQueueMessageList(PageInfo info)
   {
       HttpServletRequest request = info.getServletRequest();
       QueueMessageList listBean = 
        (QueueMessageList)getCachedObject(info,MESSAGE_LIST_BEAN);

        //-- If null then create and store
        if (listBean == null)
        {
            String owner = getSname(info);
            String name  = getOname(info);
            String is80Compatible = 
                request.getParameter("IS_80_COMPATIBLE");
            if (is80Compatible == null || is80Compatible.trim().equals(""))
                is80Compatible = 
                    (String) request.getAttribute("IS_80_COMPATIBLE");

           //-- Only create the list when both the schema and the name are known
           if (owner != null && name != null)
           {
                //-- We want a Queue Message List
                listBean = new QueueMessageList(getEMConnection(info), 
                                                request.getParameter("type"),
                                                request.getParameter("target"),
                                                owner, name,
                                                NLSUtil.getClientLocale(request), 
                                                true, Boolean.valueOf(is80Compatible));
                // Once cached, the list keeps its compatibility flag; a later request with a
                // different IS_80_COMPATIBLE value does not rebuild it.
                setCachedObject(info,MESSAGE_LIST_BEAN,listBean);
           }
        }
       return listBean;
   }

   //-- Get the Queue Subscriptions 
   private QueueSubsDataSource getQueueSubsDataSource(PageInfo info)
   {
       HttpServletRequest request = info.getServletRequest();
       QueueSubsDataSource listBean = 
        (QueueSubsDataSource)getCachedObject(info,SUBS_LOV_BEAN);

        //-- If null then create and store
        if (listBean == null)
        {
            String owner = getSname(info);
            String name  = getOname(info);
            String queueName = request.getParameter("queueNameForSubs");
            String is80Compatible = request.getParameter("IS_80_COMPATIBLE");
            if (is80Compatible == null || is80Compatible.trim().equals(""))
                is80Compatible = (String) request.getAttribute("IS_80_COMPATIBLE");

           //-- Only create the data source when the schema, name and queue are known
           if (owner != null && name != null && queueName != null)
           {
                //-- We want a Queue Subs DataSource
                listBean = new QueueSubsDataSource(getEMConnection(info), 
                                                owner, name, queueName,
                                                NLSUtil.getClientLocale(request), 
                                                Boolean.valueOf(is80Compatible));
                try
                {
                    //-- Populate the List
                    listBean.populate();
                }
                catch (SQLException e)
                {
                    // Ignore SQL exception. Up to page to handle
                }
                setCachedObject(info,SUBS_LOV_BEAN,listBean);
                
           }
        }
       return listBean;
   }

   //-- Get the Queue Message State Details
   private QueueMessageDetails getQueueMessageStateDetailsBean(PageInfo info)
   {
       QueueMessageDetails mesgDetailsBean = 
        (QueueMessageDetails)getCachedObject(info,MESSAGE_STATE_DETAILS_BEAN);

       // Built only once per cache entry; the showStateDetails event removes the cached bean so a
       // new selection is loaded.
       if (mesgDetailsBean == null)
       {
            HttpServletRequest request = info.getServletRequest();
            //-- Get the Message List Bean 
            QueueMessageList msgListBean = getQueueMessageList(info);

            //-- Get the Selected index from the Request
            //-- For Message Details we use messageIndex so as not to mess with the 
            //-- selected index in the message List.

             int selIdx = getSelectedIndexForQueueMessage(info);

             String state = request.getParameter("state");
             
             try
             {
                 mesgDetailsBean = msgListBean.getMessageStateDetails(getEMConnection(info), selIdx, state);
             }
             catch (SQLException se)
             {
                 // Get the bundle
                 if (dbObjectMsgClass == null)
                    dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg");
                 ResourceBundle bundle = NLSUtil.getBundle(dbObjectMsgClass.getName(), request);
                 Hashtable errorTbl = new Hashtable();
                 errorTbl.put("titleText", bundle.getString("SQL_ERROR"));
                 errorTbl.put("mainText", se.getMessage());

                 //-- Pass on it to the template
                 request.setAttribute("errors", errorTbl);
             }
             //-- Set the Java bean so that it can be used later
             setCachedObject(info,MESSAGE_STATE_DETAILS_BEAN,mesgDetailsBean);
        }

        return mesgDetailsBean;
  }


   
   //-- Method to get the correct URL for display messages
   private String getDisplayMessagesListPageURL(PageInfo info)
   {
       HttpServletRequest request = info.getServletRequest();
       HashMap params = new HashMap();

       //-- Put the parameter and the value
       params.put("event", "displayMessages");

       String url = URLUtil.getURL(QTABLE_REDISPLAY_PAGE, params);
       //-- Append the Target, type, representtype, sname oname
       //-- We only need the Target and type since we have navigated
       //-- from the other path
       String replist = "target,type,otype, oname, sname,objectType,"+
                         "IS_80_COMPATIBLE"+",";

       url = ParamUtil.appendParams(url, replist, request);
       return (url);
   }
   
   private String getHeader(PageInfo info)
   {
       String fileName = info.getFileName();
       HttpServletRequest request = info.getServletRequest();

       String retStr=null;

       if (fileName != null)
       {
           if(fileName.equals(QTABLE_LIST_PAGE))
           {
               //-- Get the Queue Tables header
               if (queueTableMsgClass == null)
                   queueTableMsgClass = loadClass("oracle.sysman.db.rsc.streams.QueueTableMsg");
               ResourceBundle bundle = ResourceBundle.getBundle(queueTableMsgClass.getName(),
                   NLSUtil.getClientLocale(info.getServletRequest()));
               retStr = bundle.getString("QTABLES");
           }
           else if (fileName.equals(QTABLE_LOB_PAGE))
           {
               if (queueTableMsgClass == null)
                   queueTableMsgClass = loadClass("oracle.sysman.db.rsc.streams.QueueTableMsg");
               ResourceBundle bundle = ResourceBundle.getBundle(queueTableMsgClass.getName(),
                   NLSUtil.getClientLocale(info.getServletRequest()));
               QueueTablePayloadLOBs payload = getQueueTablePayloadLobsBean(info);
               if (payload.getLobChoice() == 0)
               {
                   retStr = bundle.getString("SET_DEF_LOB");
               }
               else
               {
                    retStr = bundle.getString("SET_SPECIFIC_LOB");
                    // Uses the stored selected LOB index; valid only after setSpecificLob has set
                    // it.
                    retStr += ": "+ payload.getLobAt(payload.getSelectedLob()).getLobAttrName();
               }
           }
           else if (fileName.equals(MESSAGE_LIST_PAGE))
           {
               //-- Get the Display Messages header with the queue table name
               if (aqMsgClass == null)
                   aqMsgClass = loadClass("oracle.sysman.db.rsc.streams.AQMsg");
               ResourceBundle bundle = ResourceBundle.getBundle(aqMsgClass.getName(),
                   NLSUtil.getClientLocale(info.getServletRequest()));
               String oname = getOname(info);
               retStr = bundle.getString("DISPLAY_MESSAGES")+": "+oname;
           }
           else if (fileName.equals(MESSAGE_DETAILS_PAGE))
           {
               //-- Get the Message Details header with the message state
               if (aqMsgClass == null)
                   aqMsgClass = loadClass("oracle.sysman.db.rsc.streams.AQMsg");
               ResourceBundle bundle = ResourceBundle.getBundle(aqMsgClass.getName(),
                   NLSUtil.getClientLocale(info.getServletRequest()));
               QueueMessageDetails details = 
                   getQueueMessageStateDetailsBean(info);
               MessageFormat  msg = new MessageFormat(bundle.getString("MESSAGE_DETAILS"));
               Object[] oarray = new Object[]{(details != null) ? details.getMessageState() : ""}; 
               retStr = msg.format(oarray);
           }
           else
           {
               if (dbObjectMsgClass == null)
                   dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg");
               // Default header for queue table editing pages; throws NullPointerException when
               // the main bean is not a QueueTable.
               retStr = super.getHeader(info, ResourceBundle.getBundle(dbObjectMsgClass.getName(),
                        NLSUtil.getClientLocale(
                            info.getServletRequest())).getString("QTABLE"), 
                        getQueueTableAdminBean(info).getName() );
           }
       }
       return retStr;
   }
   
   private String getQueueTableRedisplayURL(PageInfo info)
   {
       HttpServletRequest request = info.getServletRequest();
       HashMap params = new HashMap();
       
       //-- Put the parameter and the value
       params.put("event", "redisplay");
       String url = URLUtil.getURL(request.getContextPath() + QTABLE_REDISPLAY_PAGE, params);
       url = ParamUtil.appendParams(url, REDISPLAY_PAGE_PARAMS, request);
       return (url);
   }

   //-- Method to get the correct URL for redisplaying the url when the Lob storage is 
   //-- edited
   private String getLobStorageRedisplayURL(PageInfo info)
   {
       HttpServletRequest request = info.getServletRequest();
       HashMap params = new HashMap();

       //-- Put the parameter and the value
       params.put("event", "redisplayLobStorage");

       String url = URLUtil.getURL(QTABLE_REDISPLAY_PAGE, params);
       //-- Append the Target, type, representtype, sname oname
       //-- We only need the Target and type since we have navigated
       //-- from the other path
       String replist = REDISPLAY_PAGE_PARAMS + ",cancelURL";

       url = ParamUtil.appendParams(url, replist, request);
       return (url);
   }

   private void addQTableLink(PageInfo info, Vector links)
   {
       HttpServletRequest request = info.getServletRequest();

       String url = getQTableURLForNavigation(info);

       if (queueTableMsgClass == null)
           queueTableMsgClass = loadClass("oracle.sysman.db.rsc.streams.QueueTableMsg");
       ResourceBundle rsr = ResourceBundle.getBundle(queueTableMsgClass.getName(),
                    NLSUtil.getClientLocale(info.getServletRequest()));
       String title = rsr.getString("QTABLES");

       DBObjectLinkFactory.addLink(info.getServletRequest(), links,
                            "QTable URL", url, null, null, title);
   }

   private String getQTableURLForNavigation(PageInfo info)
   {
       HttpServletRequest request = info.getServletRequest();
       HashMap params = new HashMap();

       //-- Put the parameter and the value
       params.put("event", "redisplay");
       String url = URLUtil.getURL(QTABLE_REDISPLAY_PAGE, params);

       String replist = REDISPLAY_PAGE_PARAMS;
       url = ParamUtil.appendParams(url, replist, request);
       return (url);
   }
   
   

   //***** Private Method for managing the Queue Table Beans ****************
   
   //-- Get The QueueTable Bean 
   private QueueTable getQueueTableAdminBean(PageInfo info)
   {
       // Returns null when the main bean is not a QueueTable, for example on the list page;
       // callers that dereference the result rely on being on a queue table page.
       Object retVal = super.getBean(info);
       if (retVal instanceof QueueTable)
           return (QueueTable)retVal;
       else
           return null;
   }
   
   /**
    * Returns the list of Queue Tables
    *
    * @return listBean List bean - Queue Table LIst
    */
   private QueueTableList getQueueTableList(PageInfo info) 
   {


      HttpServletRequest request = info.getServletRequest();

      //get the Queue Table list from the cache
      QueueTableList listBean = (QueueTableList)getCachedObject(info,QTABLE_LIST_BEAN);

      //if not found create it
      if(listBean == null)
      {
            String type = request.getParameter("type");
            String target = request.getParameter("target");

            listBean = new QueueTableList(type, target, NLSUtil.getClientLocale(info.getServletRequest()));

            try
            {
                //populate the List
                listBean.populate(getEMConnection(info));
            }
            catch (SQLException e)
            {
                // Get the bundle
                if (dbObjectMsgClass == null)
                  dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg");
                ResourceBundle bundle = NLSUtil.getBundle(dbObjectMsgClass.getName(), request);
                Hashtable errorTbl = new Hashtable();
                errorTbl.put("titleText", bundle.getString("SQL_ERROR"));
                errorTbl.put("mainText", e.getMessage());

                //-- Pass on it to the template
                request.setAttribute("errors", errorTbl);
            }
            //set the bean in the cache mgr
            setCachedObject(info,QTABLE_LIST_BEAN, listBean);
       }

       return (listBean);
   }
   
   /**
    * Returns the rownumber of the selected row
    *
    * @param  info      PageInfo object
    * @return selected  Row number
    */
   protected int getSelectedIndexForQueueMessage(PageInfo info)
   {
      HttpServletRequest request = info.getServletRequest();
      int selectedIndex = 0;

      QueueMessageList listBean = (QueueMessageList) getBean(info, MESSAGE_LIST_PAGE);

      String param = request.getParameter("messageIndex");

      // Defaults to row 0 when no messageIndex is sent, so a missing parameter shows the first
      // message rather than failing. The message list's own selection is deliberately not used
      // here.
      if(param  != null)
         selectedIndex = Integer.parseInt(param);

      return(selectedIndex);
   }


    /**
     * Returns the rownumber of the selected row
     *
     * @param  info      PageInfo object
     * @return selected  Row number
     */
    private int getSelectedIndex(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        int selectedIndex = -1;

        QueueTableList listBean = getQueueTableList(info);

        String param = request.getParameter("qTableList:selected");

        // The list's selected parameter is a 1-based row on the visible page; adding the start
        // index converts it to an absolute 0-based row. Example: row 3 on a page whose start index
        // is 26 gives 3 + 26 - 1 = 28. A non-numeric value throws NumberFormatException.
        if(param  != null)
            selectedIndex = Integer.parseInt(param)+listBean.getStartIndex()-1;

        return(selectedIndex);
    }

    /**
     * Returns LOb attribute selected
     *
     * @param  info      PageInfo object
     * @return selected  Row number
     */
    private int getSelectedLobIndex(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        int selectedIndex = -1;

        PayloadLobList listBean = (getQueueTablePayloadLobsBean(info)).getLobListUI();

        String param = request.getParameter("lobList:selected");

        // Same conversion as for the queue table list: a 1-based visible row plus the list's start
        // index minus one gives the absolute LOB attribute index.
        if (param  != null)
            selectedIndex = Integer.parseInt(param)+listBean.getStartIndex()-1;

        return(selectedIndex);
    }

    /**
     * Checks that a URL is a path on this server (no scheme or host)
     *
     * @param  url   URL to check
     * @return true if the URL is a server relative path
     */
    private static boolean isLocalURL(String url)
    {
        // Accepts only server-relative paths: must start with a single "/", and "//" is rejected
        // because browsers read it as a scheme-relative URL pointing at another host. Null is
        // rejected, so callers fall back to a built-in URL.
        if (url == null || !url.startsWith("/") || url.startsWith("//"))
            return false;
        // Any control character, space, backslash or DEL makes the URL non-local; browsers may
        // strip or reinterpret these, turning "/\host" into an off-server address.
        for (int i = 0; i < url.length(); i++)
        {
            char c = url.charAt(i);
            if (c <= ' ' || c == '\\' || c == 0x7f)
                return false;
        }
        return true;
    }

     /**
      * Load a class determined by classname
      * @param  className - String
      * @return the loaded class
      */
      static Class loadClass(String className)
      {   
            try
            {   
                  // A missing resource class is rethrown as NoClassDefFoundError, so a wrong class
                  // name fails hard rather than leaving a null bundle.
                  return Class.forName(className);
            }
            catch (ClassNotFoundException e)
            {   
                  throw new NoClassDefFoundError(e.getMessage());
            }
      }
}
