/*
 * Serves the rollback segment pages by turning each request event into a page name to render, or
 * into a redirect. The events handled are create, view, shrink, take offline or place online, and
 * tablespace selection. It also chooses help topics and the navigation path, and copies form
 * fields into the segment bean or the tablespace selection object. The handlers share state
 * through cached entries: the built component under "rbsegmentComponent", the current page name,
 * and a list of names selected on the search page under "RB_SEGMENT@@multiOpOnames". Going offline
 * or online takes two requests: onGoEvent shows a confirmation page whose link carries event
 * "rbsegmentEvent", and doRbsegmentEvent then runs the command and redirects to the filtered
 * cancel URL with the outcome.
 */
package oracle.sysman.db.adm.stg;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.stor.RbsegmentMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMLinkUtils;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.emo.adm.DBObjectDescriptors;
import oracle.sysman.emo.adm.DBObjectsDataSource;
import oracle.sysman.emo.adm.SelectTablespaceObject;
import oracle.sysman.emo.adm.storage.rbsegment.Rbsegment;
import oracle.sysman.emo.adm.storage.rbsegment.RbsegmentComponent;

public class RbsegmentController extends StorageObjectController
{

    protected static final String RBSEGMENT_CLASS = Rbsegment.class.getName();
    protected static final String SELTBSPC_CLASS = SelectTablespaceObject.class.getName();
    /**
     * Main edit page: it is returned for create events, assumed by getHelpTopic when no page name
     * is cached, and matched by onSubmitForm through getDefaultPage.
     */
    protected static final String DEFAULT_PAGE = "/database/storage/rbsegment/pageRbsegment";
    protected static final String SHRINK_PAGE = "/database/storage/rbsegment/pageShrink";
    /**
     * Shrink page variant that getShrinkPage picks when EMServletUtil reports the em2go
     * application.
     */
    protected static final String EM2GO_SHRINK_PAGE = "/database/em2go/storage/rbsegment/pageShrink";
    protected static final String VIEW_PAGE = "/database/storage/rbsegment/pageView";
    /**
     * setRequestAttributes stops early for this page name, and onGoEvent sends it as the pageName
     * parameter of the confirm link.
     */
    protected static final String CONFIRMATION_PAGE = "/database/confirmation";
    /**
     * When a "goto" event names this page, getBean and setRequestAttributes work on the tablespace
     * selection object instead of the segment.
     */
    protected static final String SELECT_TABLESPACE_PAGE = "/database/selectTablespace";
    protected static final String RBSEGMENT_CONTROLLER = "/database/storage/rbsegment";
    protected static final String SEARCH_CONTROLLER = "/database/databaseObjectsSearch";
    protected static final String DEFAULT_EVENT = "defaultEvent";

    /**
     * onSubmitForm compares the posted pageName against this value to decide when to bind the
     * segment type and run validation.
     */
    protected String getDefaultPage()
    {
        return DEFAULT_PAGE;
    }

    /**
     * A topic from the superclass always wins. Otherwise the cached page name picks one of three
     * topics, and a missing name counts as the default page. Any other page, such as the
     * tablespace list, yields null.
     */
    protected String getHelpTopic(PageInfo pinfo)
    {
        String helpTopic = super.getHelpTopic(pinfo);
        if(helpTopic != null)
            return helpTopic;
        HttpServletRequest servletRequest = pinfo.getServletRequest();
        String event = servletRequest.getParameter("event");
        String pageName = (String)getCachedObject(pinfo, "pageName");
        if(pageName == null)
        {
            pageName = DEFAULT_PAGE;
        }
        if(pageName.equals(DEFAULT_PAGE))
            helpTopic = "oemdba_consens_rollback_segment_page";
        else
        if(pageName.equals(VIEW_PAGE))
            helpTopic = "oemdba_consens_rollback_segment_view_page";
        else
        if(pageName.equals(SHRINK_PAGE))
            helpTopic = "oemdba_consens_shrink_segments_page";
        return helpTopic;
    }

    /**
     * Returns the page to render, or null when the response has been redirected through a page
     * forward or the event is not recognised; a null event also yields null.
     */
    protected String onEvent(String event, PageInfo pinfo)
        throws ServletException, IOException
    {
        if(event == null)
            return null;
        if(event.equals("selectTablespace"))
            return onSelectTablespaceEvent(pinfo);
        if(event.equals("changeTablespaceSearchCriteria"))
        {
            ((Rbsegment)getRbsegmentComponentBean(pinfo).getParentAdminObject()).setSelectTablespacePageFirstVisibleRow(0);
            // Binds the posted criteria before the list is shown again; onSubmitForm picks the
            // tablespace selection object when pageName names the select page.
            onSubmitForm(pinfo);
            return onSelectTablespaceEvent(pinfo);
        }
        if(event.equals("go"))
            return onGoEvent(pinfo);
        if(event.equals("shrink"))
            return doShrink(pinfo);
        if(event.equals("rbsegmentEvent"))
            return doRbsegmentEvent(pinfo);
        if(event.equals("view"))
        {
            // Uses the superclass bean directly instead of building the component; a null bean
            // still leads to the view page, just without the locale units set.
            Rbsegment bean = (Rbsegment)super.getBean(pinfo);
            if(bean != null)
                bean.setResourceBundleUnits(NLSUtil.getClientLocale(pinfo.getServletRequest()));
            return VIEW_PAGE;
        }
        if(event.equals("create") || event.equals("createLike"))
        {
            HttpServletRequest servletRequest = pinfo.getServletRequest();
            Rbsegment bean = (Rbsegment)getRbsegmentComponentBean(pinfo).getParentAdminObject();
            // Rollback segments cannot be created when the database uses automatic undo management
            if(bean.isAutoUndoMode())
            {
                ResourceBundle dbObjectMsgBundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), servletRequest);
                ResourceBundle rbsegmentMsgBundle = NLSUtil.getBundle(RbsegmentMsg.class.getName(), servletRequest);
                setCachedError(pinfo, rbsegmentMsgBundle.getString("AUTO_UNDO_MGMT_DB"));
                setPageForward(pinfo, new PageForward(appendSharedKeyParamToURL(cancelURLParam(servletRequest), getErrorKey(pinfo)), true));
                return null;
            }
            // Create and create-like differ only in the bean the superclass supplies; both render
            // the main page.
            return DEFAULT_PAGE;
        }
        return null;
    }

    /**
     * Swaps in the tablespace selection object only for "goto" requests on the tablespace page, so
     * paging there moves through the tablespace list; every other request gets the superclass
     * bean.
     */
    protected Object getBean(PageInfo pinfo)
    {
        HttpServletRequest servletRequest = pinfo.getServletRequest();
        String event = servletRequest.getParameter("event");
        if(event != null && event.equals("goto"))
        {
            String pageName = servletRequest.getParameter("pageName");
            if(pageName != null)
            {
                if(pageName.equals(SELECT_TABLESPACE_PAGE))
                    return ((Rbsegment)getRbsegmentComponentBean(pinfo).getParentAdminObject()).getSelectTablespaceObject();
            }
        }
        return super.getBean(pinfo);
    }

    /**
     * The bundle attributes are set for every page, including the confirmation page, which then
     * returns before the component lookup.
     */
    protected void setRequestAttributes(PageInfo pinfo)
    {
        super.setRequestAttributes(pinfo);
        HttpServletRequest servletRequest = pinfo.getServletRequest();
        String controllerName = pinfo.getFileName();
        servletRequest.setAttribute("rbsegmentBundle", RbsegmentMsg.class.getName());
        servletRequest.setAttribute("uixRbsegmentBundle", new BundleDataObject(NLSUtil.getBundle(RbsegmentMsg.class.getName(), servletRequest)));
        if(controllerName == null)
            controllerName = "";
        if(controllerName.equals(CONFIRMATION_PAGE))
            return;
        servletRequest.setAttribute("rbsegmentComponent", getRbsegmentComponentBean(pinfo));
        // The non-modal tablespace list destination is registered only for requests that are not
        // XML initialisation requests.
        if(!isXmlInitRequested(pinfo))
            setNonModalLOVDest(pinfo, "tbspLovDest", "/database/storage/rbsegment", "selectTablespace", "/database/storage/rbsegment/pageRbsegment", "&otype=RB_SEGMENT");
        String event = servletRequest.getParameter("event");
        // Paging or sorting on the tablespace page arrives without the selectTablespace event, so
        // the same two attributes that onSelectTablespaceEvent sets are exposed again here.
        if(event != null && (event.equals("goto") || event.equals("sort")) && controllerName != null && controllerName.equals("/database/selectTablespace"))
        {
            servletRequest.setAttribute("selectTablespaceBean", ((Rbsegment)getRbsegmentComponentBean(pinfo).getParentAdminObject()).getSelectTablespaceObject());
            servletRequest.setAttribute("selectTablespaceDestination", "javascript:lovSelect(window.opener.document.foo.tablespace)");
        }
    }

    /**
     * Clears the three cached entries so that the next getRbsegmentComponentBean call builds a
     * fresh component from the current bean.
     */
    protected void resetBean(PageInfo pinfo)
    {
        super.resetBean(pinfo);
        // Makes sure an HTTP session exists before the cache entries are written.
        pinfo.getServletRequest().getSession(true);
        setCachedObject(pinfo, "rbsegmentComponent", null);
        setCachedObject(pinfo, "selectTablespaceBean", null);
        setCachedObject(pinfo, "pageName", null);
    }

    /**
     * Chooses the bind target from the posted pageName. Returns null when there is no bean,
     * otherwise an error table that is empty when binding and validation passed.
     */
    protected Hashtable onSubmitForm(PageInfo pinfo)
    {
        HttpServletRequest servletRequest = pinfo.getServletRequest();
        String pageName = servletRequest.getParameter("pageName");
        Hashtable htErrors = new Hashtable();
        Object bean_ = super.getBean(pinfo);
        if(bean_ == null)
            return null;
        if(pageName != null)
        {
            if(pageName.equals(getDefaultPage()))
            {
                BeanUtils.setPropertiesFromRequest(bean_, servletRequest, htErrors);
                // On the main page the segment is bound first, then the component receives the
                // request with a list naming only "rbsegmentType", and validate adds its findings
                // last to the same table.
                RbsegmentComponent bean = getRbsegmentComponentBean(pinfo);
                Vector vec = new Vector();
                vec.addElement("rbsegmentType");
                BeanUtils.setPropertiesFromRequest(bean, servletRequest, htErrors, vec);
                Rbsegment rbsegment = (Rbsegment)bean_;
                rbsegment.validate(htErrors);
            } else
            if(pageName.equals(SELECT_TABLESPACE_PAGE))
            {
                SelectTablespaceObject selTbspObject = ((Rbsegment)getRbsegmentComponentBean(pinfo).getParentAdminObject()).getSelectTablespaceObject();
                BeanUtils.setPropertiesFromRequest(selTbspObject, servletRequest, htErrors);
            } else
            {
                BeanUtils.setPropertiesFromRequest(bean_, servletRequest, htErrors);
            }
        } else
        {
            BeanUtils.setPropertiesFromRequest(bean_, servletRequest, htErrors);
        }
        // A non-empty table also gets title and main text entries; other keys added by binding or
        // validation stay in it.
        if(htErrors != null && !htErrors.isEmpty())
        {
            ResourceBundle dbObjectMsgBundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), servletRequest);
            ResourceBundle rbsegmentMsgBundle = NLSUtil.getBundle(RbsegmentMsg.class.getName(), servletRequest);
            htErrors.put("titleText", dbObjectMsgBundle.getString("VALIDATION_ERROR"));
            htErrors.put("mainText", rbsegmentMsgBundle.getString("TXT_EXAMINE_ERRORS"));
        }
        return htErrors;
    }

    /**
     * XML initialisation requests take the change management path. Otherwise the path is target
     * links, then the search results link, then this segment's link titled with the type text and
     * segment name.
     */
    public Link[] getNavigatorPath(PageInfo pinfo)
    {
        if(isXmlInitRequested(pinfo))
            return CMLinkUtils.getCMNavigatorPath(pinfo, "RB_SEGMENT");
        HttpServletRequest servletRequest = pinfo.getServletRequest();
        String event = servletRequest.getParameter("event");
        String objTypeText = getString("RB_SEGMENT", pinfo);
        // The name is read straight from the superclass bean, so this path expects that bean to be
        // present.
        oracle.sysman.emo.adm.storage.rbsegment.Rbsegment theBean = (oracle.sysman.emo.adm.storage.rbsegment.Rbsegment)super.getBean(pinfo);
        String name = theBean.getName();
        Vector vec = new Vector();
        DBObjectLinkFactory.addTargetLinks(pinfo, vec);
        DBObjectLinkFactory.addSearchResultLink(pinfo, vec);
        DBObjectLinkFactory.addRbsegmentLink(pinfo, vec, getHeader(pinfo, objTypeText, name));
        Link as[] = new Link[vec.size()];
        vec.copyInto(as);
        return as;
    }

    /**
     * Builds the component once and caches it. Every call, cached or new, refreshes the parent
     * segment's locale units and header from the current request before returning. On
     * AdminObjectException the SQL error goes into the "errors" request attribute and the cached
     * error, and null is returned.
     */
    protected RbsegmentComponent getRbsegmentComponentBean(PageInfo pinfo)
    {
        HttpServletRequest servletRequest = pinfo.getServletRequest();
        servletRequest.getSession(true);
        RbsegmentComponent rbsegmentComponent = (RbsegmentComponent)getCachedObject(pinfo, "rbsegmentComponent");
        if(rbsegmentComponent == null)
            try
            {
                Rbsegment theBean = (Rbsegment)super.getBean(pinfo);
                if(theBean != null)
                {
                    rbsegmentComponent = theBean.getRbsegmentComponent();
                    // The component is initialised before it is cached, so later calls get an
                    // already initialised one.
                    rbsegmentComponent.initialize();
                }
            }
            catch(AdminObjectException exception)
            {
                ResourceBundle dbObjectMsgBundle = ResourceBundle.getBundle(DBObjectMsg.class.getName(), NLSUtil.getClientLocale(servletRequest));
                Hashtable errors = new Hashtable();
                errors.put("titleText", dbObjectMsgBundle.getString("SQL_ERROR"));
                errors.put("mainText", exception.getMessage());
                servletRequest.setAttribute("errors", errors);
                setCachedError(pinfo, errors.get("mainText"));
                rbsegmentComponent = null;
            }
        // A null bean or a failed lookup leaves no component, so null is returned and nothing is
        // cached.
        if(rbsegmentComponent == null)
            return null;
        // These steps run for a cached component too, so a change of client locale between
        // requests still reaches the units and header.
        String objTypeText = getString("RB_SEGMENT", pinfo);
        String rbsegmentText = rbsegmentComponent.getRbsegmentName();
        Rbsegment rbSegment = (Rbsegment)rbsegmentComponent.getParentAdminObject();
        rbSegment.setResourceBundleUnits(NLSUtil.getClientLocale(servletRequest));
        rbSegment.setHeader(getHeader(pinfo, objTypeText, rbsegmentText));
        setCachedObject(pinfo, "rbsegmentComponent", rbsegmentComponent);
        return rbsegmentComponent;
    }

    /**
     * Exposes the tablespace selection object and a script destination that writes the chosen
     * value into the opener window's tablespace field.
     */
    protected String onSelectTablespaceEvent(PageInfo pinfo)
    {
        HttpServletRequest servletRequest = pinfo.getServletRequest();
        servletRequest.setAttribute("selectTablespaceBean", ((Rbsegment)getRbsegmentComponentBean(pinfo).getParentAdminObject()).getSelectTablespaceObject());
        servletRequest.setAttribute("selectTablespaceDestination", "javascript:lovSelect(window.opener.document.foo.tablespace)");
        return SELECT_TABLESPACE_PAGE;
    }

    /**
     * Clears cached state first, so the component is rebuilt on the next lookup. A null
     * optionChoice yields null, and SHRINK goes straight to the shrink page without confirmation.
     * Any other choice builds the confirmation page; a choice other than the two handled leaves
     * the message empty.
     */
    protected String onGoEvent(PageInfo pinfo)
    {
        resetBean(pinfo);
        HttpServletRequest servletRequest = pinfo.getServletRequest();
        servletRequest.getSession(true);
        String optionChoice = servletRequest.getParameter("optionChoice");
        String cancelURL;
        String oname = servletRequest.getParameter("oname");
        String otype = "RB_SEGMENT";
        boolean multiOp = false;
        Vector vec = null;
        // A cached name list means several segments were selected in the search page
        if((vec = (Vector)getCachedObject(pinfo, "", otype + "@@" + "multiOpOnames")) != null)
            multiOp = true;
        if(optionChoice == null)
            return null;
        if(optionChoice.equals("SHRINK"))
            return SHRINK_PAGE;
        cancelURL = cancelURLParam(servletRequest);
        Hashtable htConf = new Hashtable();
        ResourceBundle rbsegmentMsgBundle = NLSUtil.getBundle(RbsegmentMsg.class.getName(), servletRequest);
        MessageFormat msgForm = null;
        Object objArray[] = null;
        String confirmMsg = "";
        if(optionChoice.equals("TAKE_OFFLINE"))
        {
            if(!multiOp)
            {
                msgForm = new MessageFormat(rbsegmentMsgBundle.getString("TXT_TAKE_OFFLINE"));
                objArray = (new Object[] {oname});
                confirmMsg = msgForm.format(objArray);
            } else
            {
                msgForm = new MessageFormat(rbsegmentMsgBundle.getString("TXT_TAKE_OFFLINES"));
                // Joins names with ", " and no trailing separator: for the list R1, R2, R3 the
                // loop gives "R1, R2, R3", and that string is the single argument to the message.
                String strArray = "";
                int numObjects = vec.size();
                for(int i = 0; i < numObjects; i++)
                {
                    strArray += (String)vec.elementAt(i);
                    if(i != numObjects - 1)
                        strArray += ", ";
                }
                confirmMsg = msgForm.format(new Object[] {
                    strArray
                });
            }
        } else
        if(optionChoice.equals("PLACE_ONLINE"))
        {
            if(!multiOp)
            {
                msgForm = new MessageFormat(rbsegmentMsgBundle.getString("TXT_PLACE_ONLINE"));
                objArray = (new Object[] {oname});
                confirmMsg = msgForm.format(objArray);
            } else
            {
                msgForm = new MessageFormat(rbsegmentMsgBundle.getString("TXT_PLACE_ONLINES"));
                String strArray = "";
                int numObjects = vec.size();
                for(int i = 0; i < numObjects; i++)
                {
                    strArray += (String)vec.elementAt(i);
                    if(i != numObjects - 1)
                        strArray += ", ";
                }
                confirmMsg = msgForm.format(new Object[] {
                    strArray
                });
            }
        }
        htConf.put("titleText", NLSUtil.getBundle(DBObjectMsg.class.getName(), servletRequest).getString("CONFIRMATION"));
        htConf.put("msgText", confirmMsg);
        servletRequest.setAttribute("msgTable", htConf);
        // The confirm link points back at this controller with event "rbsegmentEvent", so
        // accepting runs doRbsegmentEvent with the same option, type and name.
        Map cparams = new HashMap();
        cparams.put("event", "rbsegmentEvent");
        cparams.put("optionChoice", optionChoice);
        cparams.put("otype", otype);
        cparams.put("oname", oname);
        cparams.put("pageName", CONFIRMATION_PAGE);
        Rbsegment theBean = (Rbsegment)super.getBean(pinfo);
        // Back and cancel both carry the filtered cancel URL, so either one returns to the same
        // page.
        cparams.put("backURL", cancelURL);
        cparams.put("cancelURL", cancelURL);
        String deleteURL = URLUtil.getURL(theBean.resolveURLPrefix("/database/storage/rbsegment"), cparams);
        // Copies the "target" and "type" parameters of the current request onto the confirm link,
        // so the follow-up request keeps them.
        deleteURL = ParamUtil.appendParams(deleteURL, "target,type", servletRequest);
        servletRequest.setAttribute("deleteURL", deleteURL);
        servletRequest.setAttribute("backURL", cancelURL);
        return CONFIRMATION_PAGE;
    }

    /**
     * Binds the request into the segment, discarding any binding errors, then shrinks it. On
     * failure it stays on the shrink page (standard or em2go) with an "errors" attribute. On
     * success it clears the cached error and forwards to the cancel URL with a success message;
     * without a usable cancel URL it returns null and no forward is set.
     */
    protected String doShrink(PageInfo pinfo)
    {
        HttpServletRequest servletRequest = pinfo.getServletRequest();
        servletRequest.getSession(true);
        Rbsegment rbSegment = (Rbsegment)super.getBean(pinfo);
        BeanUtils.setPropertiesFromRequest(rbSegment, servletRequest, new Hashtable());
        Hashtable errors = new Hashtable();
        rbSegment.shrinkRbsegment(errors);
        ResourceBundle rbsegmentMsgBundle = NLSUtil.getBundle(RbsegmentMsg.class.getName(), servletRequest);
        String returnURL = cancelURLParam(servletRequest);
        if(errors != null && !errors.isEmpty())
        {
            errors.put("titleText", rbsegmentMsgBundle.getString("TXT_SHRINK_ERROR"));
            errors.put("mainText", errors.get("mainText"));
            servletRequest.setAttribute("errors", errors);
            return getShrinkPage(servletRequest);
        }
        setCachedError(pinfo, null);
        if(returnURL != null)
        {
            returnURL = appendURLParam(returnURL, "operation_successful", rbsegmentMsgBundle.getString("TXT_SHRINK_SUCCESSFUL"));
            setPageForward(pinfo, new PageForward(returnURL, true));
        }
        return null;
    }

    /**
     * Runs the chosen command through the command handler of the RB_SEGMENT descriptor. The
     * context holds either the selected name list or the single name, never both. The request
     * always ends in a page forward, to an empty URL when there is no usable cancel URL.
     */
    protected String doRbsegmentEvent(PageInfo pinfo)
    {
        HttpServletRequest servletRequest = pinfo.getServletRequest();
        String optionChoice = servletRequest.getParameter("optionChoice");
        String oname = servletRequest.getParameter("oname");
        String otype = "RB_SEGMENT";
        boolean multiOp = false;
        Vector vec = null;
        if((vec = (Vector)getCachedObject(pinfo, "", otype + "@@" + "multiOpOnames")) != null)
            multiOp = true;
        AdminObjectContext aoContext = new AdminObjectContext();
        aoContext.setContextAttribute("otype", otype);
        if(multiOp)
            aoContext.setContextAttribute("onames", vec);
        else
            aoContext.setContextAttribute("oname", oname);
        DBObjectCommandHandler cmdHandler = DBObjectDescriptors.getDescriptor(otype).getCommandHandler();
        ResourceBundle rbsegmentMsgBundle = NLSUtil.getBundle(RbsegmentMsg.class.getName(), servletRequest);
        boolean callSuccess = true;
        String confirmMsg = "";
        Object objArray[] = null;
        try
        {
            // Messages are built only after the call returns, so a thrown exception skips the
            // success text and goes to the failure text instead.
            cmdHandler.commandIssued(optionChoice, getEMConnection(pinfo), aoContext);
            objArray = null;
            if(optionChoice.equals("TAKE_OFFLINE"))
            {
                if(!multiOp)
                {
                    MessageFormat msgForm = new MessageFormat(rbsegmentMsgBundle.getString("TXT_TAKEN_OFFLINE"));
                    objArray = (new Object[] {oname});
                    confirmMsg = msgForm.format(objArray);
                } else
                {
                    MessageFormat msgForm = new MessageFormat(rbsegmentMsgBundle.getString("TXT_TAKEN_OFFLINES"));
                    String strArray = "";
                    int numObjects = vec.size();
                    for(int i = 0; i < numObjects; i++)
                    {
                        strArray += (String)vec.elementAt(i);
                        if(i != numObjects - 1)
                            strArray += ", ";
                    }
                    confirmMsg = msgForm.format(new String[] {
                        strArray
                    });
                }
            } else
            if(optionChoice.equals("PLACE_ONLINE"))
            {
                if(!multiOp)
                {
                    MessageFormat msgForm = new MessageFormat(rbsegmentMsgBundle.getString("TXT_PLACED_ONLINE"));
                    objArray = (new Object[] {oname});
                    confirmMsg = msgForm.format(objArray);
                } else
                {
                    MessageFormat msgForm = new MessageFormat(rbsegmentMsgBundle.getString("TXT_PLACED_ONLINES"));
                    String strArray = "";
                    int numObjects = vec.size();
                    for(int i = 0; i < numObjects; i++)
                    {
                        strArray += (String)vec.elementAt(i);
                        if(i != numObjects - 1)
                            strArray += ", ";
                    }
                    confirmMsg = msgForm.format(new String[] {
                        strArray
                    });
                }
            }
        }
        catch(Exception e)
        {
            callSuccess = false;
            objArray = null;
            // In multi-select mode there is no single name, so the name argument {0} is empty and
            // {1} carries the exception message.
            String synonymName = multiOp ? "" : oname;
            objArray = (new Object[] {
                synonymName, e.getMessage()
            });
            if(optionChoice.equals("TAKE_OFFLINE"))
            {
                MessageFormat msgForm = new MessageFormat(rbsegmentMsgBundle.getString("ERR_TAKE_OFFLINE"));
                confirmMsg = msgForm.format(objArray);
            } else
            if(optionChoice.equals("PLACE_ONLINE"))
            {
                MessageFormat msgForm = new MessageFormat(rbsegmentMsgBundle.getString("ERR_PLACE_ONLINE"));
                confirmMsg = msgForm.format(objArray);
            }
        }
        String returnURL = "";
        String cancelURL = cancelURLParam(servletRequest);
        if(cancelURL != null)
            returnURL = appendURLParam(cancelURL, callSuccess ? "operation_successful" : "operation_failed", confirmMsg);
        setPageForward(pinfo, new PageForward(returnURL, true));
        return null;
    }

    /**
     * Reads the search page's cached data source, stored under that controller's class-name
     * prefix, and fails when it is absent. Multiple selection needs a non-empty cached name list,
     * and a single selection needs "oname". If any selected segment shows ONLINE in the search
     * rows, an error is cached and false is returned. For example, with names A and B where B's
     * row reads ONLINE, the loop stops at B.
     */
    protected boolean validateDelete(PageInfo pinfo)
    {
        HttpServletRequest servletRequest = pinfo.getServletRequest();
        servletRequest.getSession(true);
        String oname = servletRequest.getParameter("oname");
        Vector vec = null;
        boolean multiOp = false;
        String cxPrefix = "oracle.sysman.db.adm.DatabaseObjectsSearchController";
        String otype = "RB_SEGMENT";
        DBObjectsDataSource dbObjectsDataSource = (DBObjectsDataSource)getCachedObject(pinfo, cxPrefix, "objectSearchBean@@" + otype);
        if(dbObjectsDataSource == null)
            return false;
        if(dbObjectsDataSource.isMultipleSelection())
        {
            multiOp = true;
            vec = (Vector)getCachedObject(pinfo, "", "RB_SEGMENT@@multiOpOnames");
            if(vec == null || vec.size() == 0)
                return false;
        } else
        if(oname == null)
            return false;
        // Online rollback segments cannot be deleted
        if(!multiOp)
        {
            if(isRbsegmentOnline(dbObjectsDataSource, oname))
            {
                ResourceBundle rbsegmentMsgBundle = NLSUtil.getBundle(RbsegmentMsg.class.getName(), servletRequest);
                setCachedError(pinfo, rbsegmentMsgBundle.getString("TXT_DELETE_ONLINE_ERROR"));
                return false;
            } else
            {
                return true;
            }
        }
        for(int i = 0; i < vec.size(); i++)
        {
            String rbsegmentName = (String)vec.elementAt(i);
            if(isRbsegmentOnline(dbObjectsDataSource, rbsegmentName))
            {
                ResourceBundle rbsegmentMsgBundle = NLSUtil.getBundle(RbsegmentMsg.class.getName(), servletRequest);
                setCachedError(pinfo, rbsegmentMsgBundle.getString("TXT_DELETE_ONLINE_ERROR"));
                return false;
            }
        }

        return true;
    }

    /**
     * Scans every result row, with the name in column 0 and the status in column 1. The first
     * matching row with status ONLINE returns true; a name with no row, or only non-ONLINE rows,
     * returns false.
     */
    private boolean isRbsegmentOnline(DBObjectsDataSource dbObjectsDataSource, String rbsegmentName)
    {
        for(int i = 0; i < dbObjectsDataSource.getRowCount(); i++)
        {
            String name = (String)dbObjectsDataSource.getDataAt(i, 0);
            if(rbsegmentName.equals(name))
            {
                String status = (String)dbObjectsDataSource.getDataAt(i, 1);
                if(status.equals("ONLINE"))
                    return true;
            }
        }

        return false;
    }

    /**
     * Returns the "cancelURL" parameter unchanged only if it passes these checks, else null. Any
     * control character rejects it. A value without a scheme is accepted unless it starts with
     * "//", "\" or "/\". A value with a scheme must contain no backslash and must parse as http or
     * https with a host equal, ignoring case, to the request's server name; the port is not
     * compared.
     */
    private static String cancelURLParam(HttpServletRequest servletRequest)
    {
        String url = servletRequest.getParameter("cancelURL");
        if(url == null)
            return null;
        for(int i = 0; i < url.length(); i++)
            if(Character.isISOControl(url.charAt(i)))
                return null;
        String trimmed = url.trim();
        // A leading letter followed by letters, digits, "+", "." or "-" and then a colon marks a
        // scheme. So "/em/page" is relative, while "ftp:x" goes on to the absolute checks and is
        // rejected.
        if(!trimmed.matches("^[A-Za-z][A-Za-z0-9+.\\-]*:.*"))
        {
            if(trimmed.startsWith("//") || trimmed.startsWith("\\") || trimmed.startsWith("/\\"))
                return null;
            // The untrimmed value is returned, so any surrounding whitespace in the parameter is
            // kept.
            return url;
        }
        if(trimmed.indexOf('\\') >= 0)
            return null;
        try
        {
            // A string that cannot be parsed as a URL falls through to the null result below.
            URL parsed = new URL(trimmed);
            String protocol = parsed.getProtocol();
            String host = parsed.getHost();
            if(("http".equalsIgnoreCase(protocol) || "https".equalsIgnoreCase(protocol)) && host != null && host.equalsIgnoreCase(servletRequest.getServerName()))
                return url;
        }
        catch(MalformedURLException e)
        {
        }
        return null;
    }

    /**
     * Chosen per request, so an em2go client that fails a shrink goes back to the em2go page.
     */
    protected String getShrinkPage(HttpServletRequest servletRequest)
    {
        return EMServletUtil.isEm2goApp(servletRequest) ? EM2GO_SHRINK_PAGE : SHRINK_PAGE;
    }
}
