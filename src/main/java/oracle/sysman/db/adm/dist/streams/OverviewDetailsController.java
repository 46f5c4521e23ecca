/*
 * Drives the Streams overview-details pages: the queue propagation errors list, the details of one
 * propagation error, and the list of all capture, propagation or apply errors. onEvent turns the
 * request's event into one of these page paths. setRequestAttributes then fills the request for
 * whichever page pi.getFileName() names, and getNavigatorPath and getHeader build the breadcrumb
 * and heading from the same file name. The two list beans persist between requests through
 * getCachedObject and setCachedObject. The propagation list is kept under one fixed key and is
 * built and populated on first use; the streams errors list is kept under a key suffixed with the
 * connection's user name. The "pageName" request parameter, rather than the file name, picks the
 * bean that form submission and the UIX data source work on.
 */
package oracle.sysman.db.adm.dist.streams;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.streams.AQMsg;
import oracle.sysman.db.rsc.streams.StreamsMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.dbTarget.db.emSDKOverride.util.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.dist.streams.PropagationErrorsList;
import oracle.sysman.emo.dist.streams.StreamsErrorsList;
import oracle.sysman.emo.util.UIXDataSource;

import org.apache.log4j.Category;

public class OverviewDetailsController extends StreamsController
{

    // for logging
    private static final Category s_log = Category.getInstance("eml.streams");

    /**
     * Page path of the propagation errors list; it is also what onEvent, onRedisplay and getBean
     * fall back to when no event or page name is given.
     */
    private static final String PROPAGATION_ERRORS_LIST_PAGE = "/database/dist/streams/queue/propagationErrorsList";

    private static final String PROPAGATION_ERRORS_LIST_BEAN = "propagationErrorsListBean";

    private static final String PROPAGATION_ERROR_DETAILS_PAGE = "/database/dist/streams/queue/propagationErrorDetails";

    /**
     * Console path that the breadcrumb link points back to; getOverviewDetialsURLForNavigation
     * adds event=redisplay so onEvent repopulates the list on arrival.
     */
    private static final String PROPAGATION_ERRORS_REDISPLAY_PAGE = "/console/database/dist/streams/overviewDetails";

    /**
     * Comma-separated names handed to ParamUtil.appendParams for the redisplay URL; they are the
     * same target and type parameters getPropgationErrorsList reads to build its bean.
     */
    private static final String REDISPLAY_PAGE_PARAMS = "target,type";

    private static final String STREAMS_ERRORS_PAGE = "/database/dist/streams/allErrors";

    private static final String STREAMS_ERRORS_EVENT = "streamsErrors";

    /**
     * Base cache key only: getStreamsErrorsList appends "_" and the connection's user name, so
     * each database user name gets its own list.
     */
    private static final String STREAMS_ERRORS_BEAN = "streamsErrorsBean";

    /**
     * Builds the breadcrumb from target links, the overview tab, and then either the all-errors
     * link or the propagation-list link, followed by a trailing link titled with getHeader.
     */
    public Link[] getNavigatorPath(final PageInfo pi)
    {
        if (s_log.isDebugEnabled())
        {
            s_log.debug("OverviewDetailsController : getNavigatorPath : IN");
        }

        final String fileName = pi.getFileName();
        final Vector hierarchy = new Vector();

        DBObjectLinkFactory.addTargetLinks(pi, hierarchy, 4);
        this.addOverviewTabLink(pi, hierarchy);
        this.addOverviewDetailsLink(pi, hierarchy);

        // The trailing header link is skipped on the list page itself, because
        // addOverviewDetailsLink has already added a link to that list.
        if (!fileName.equals(PROPAGATION_ERRORS_LIST_PAGE))
        {
            DBObjectLinkFactory.addLink(pi.getServletRequest(), hierarchy, pi.getPath(), "www", null, null, this.getHeader(pi));
        }

        // copyInto fills an array of exactly the collected size in insertion order, which is the
        // breadcrumb order.
        final Link[] links = new Link[hierarchy.size()];
        hierarchy.copyInto(links);

        if (s_log.isDebugEnabled())
        {
            s_log.debug("OverviewDetailsController : getNavigatorPath : OUT");

        }

        return links;
    }

    /**
     * Only the propagation errors list has a help topic of its own; every other page uses the base
     * class topic.
     */
    public String getHelpTopic(final PageInfo pi)
    {
        final String fileName = pi.getFileName();
        String helpTopic = null;

        if (fileName.equals(PROPAGATION_ERRORS_LIST_PAGE))
        {
            helpTopic = "strms_cs_queue_propagation_errors";

        }
        else
        {
            helpTopic = super.getHelpTopic(pi);
        }

        return helpTopic;
    }

    /**
     * Maps the incoming event to the page to be displayed. An empty event shows the propagation errors list;
     * unknown events are passed on to the base class.
     * 
     * @param String
     *            event The event to be processed.
     * @param PageInfo
     *            pi-The Page Info object for the current flow
     * @exception ServletException
     * @exception java.io.IOException
     * @return <String> - the page to be displayed
     */
    protected String onEvent(final String event, final PageInfo pi) throws ServletException, IOException
    {
        if (s_log.isDebugEnabled())
        {
            s_log.debug("OverviewDetailsController : onEvent -> IN");
        }

        final HttpServletRequest req = pi.getServletRequest();

        // A null or blank event shows the propagation errors list as cached, without a new search.
        if ((event == null) || event.trim().equals(""))
        {
            if (s_log.isDebugEnabled())
            {
                s_log.debug("OverviewDetailsController : onEvent, event: " + event);
            }

            return PROPAGATION_ERRORS_LIST_PAGE;
        }
        else if (event.equals("search"))
        {
            // Form values are copied into the bean before searching; the null field vector selects
            // the BeanUtils overload without a field list. onSubmitForm picks its bean from the
            // "pageName" parameter, which defaults to the propagation list when absent.
            this.onSubmitForm(pi, null);
            this.onSearch(pi);

            return PROPAGATION_ERRORS_LIST_PAGE;
        }
        else if (event.equals("showDetails"))
        {
            // The details page is filled later in setRequestAttributes from the ROW_INDEX
            // parameter.
            return PROPAGATION_ERROR_DETAILS_PAGE;
        }
        else if (event.equals("redisplay"))
        {
            // Unlike "redisplayErrorsList", this repopulates the list and runs the base redisplay
            // processing first.
            return this.onRedisplay(pi);

        }
        else if (event.equals("redisplayErrorsList"))
        {
            return PROPAGATION_ERRORS_LIST_PAGE;
        }
        else if (event.equals(STREAMS_ERRORS_EVENT))
        {
            return STREAMS_ERRORS_PAGE;
        }
        else
        {
            return super.onEvent(event, pi);
        }
    }
    /** 
     * Resets and repopulates the propagation errors list; on failure an error message is put on the request.
     * 
     * @param pi The page info object.
     */
    protected void onSearch(final PageInfo pi)
    {
        if (s_log.isDebugEnabled())
        {
            s_log.debug("OverviewDetailsController.onSearch; IN");
        }

        final HttpServletRequest request = pi.getServletRequest();
        final String pagename = request.getParameter("pageName");

        // The bean is fetched by the fixed list page name, not the "pageName" parameter, so a
        // search always acts on the propagation list. If the list is not yet cached,
        // getPropgationErrorsList populates it once and the populate below runs the query a second
        // time.
        final PropagationErrorsList errorsList = (PropagationErrorsList) this.getBean(pi,
                PROPAGATION_ERRORS_LIST_PAGE);

        if (errorsList != null)
        {
            errorsList.reset();

            try
            {
                errorsList.populate();
            }
            catch (final Exception e)
            {
                if (s_log.isDebugEnabled())
                {
                    s_log.debug("Exception caught while populating UIXDatasource in search");
                }

                // Failures do not propagate; they reach the page only through the message table
                // stored as the "errors" request attribute, titled with the SQL_ERROR text.
                e.printStackTrace();

                final ResourceBundle msgBundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
                final Hashtable errmsg = new Hashtable();
                errmsg.put("titleText", msgBundle.getString("SQL_ERROR"));

                if (e.getMessage() != null)
                {
                    errmsg.put("mainText", e.getMessage());
                }

                errmsg.put("mainText", e.toString());
                request.setAttribute("errors", errmsg);
            }
        }

        if (s_log.isDebugEnabled())
        {
            s_log.debug("OverviewDetailsController.onSearch: OUT");
        }
    }

    /**
     * A file name is valid when it is not null.
     */
    protected boolean validateFileNameState(final String fileName, final PageInfo pi)
    {
        return (fileName != null);
    }

    protected Object getBean(final PageInfo pi)
    {
        return super.getBean(pi);
    }

    /** 
     * Returns the data source for the given page; a null page name means the propagation errors list.
     * 
     * @param pi The page info object.
     * @param pagename
     */
    protected Object getBean(final PageInfo pi, final String pagename)
    {
        final HttpServletRequest req = pi.getServletRequest();
        UIXDataSource uixds = null;

        String pageName = pagename;

        // A missing page name, as when onSubmitForm finds no "pageName" parameter, means the
        // propagation list.
        if (pageName == null)
        {
            pageName = PROPAGATION_ERRORS_LIST_PAGE;
        }

        if (pageName.equals(PROPAGATION_ERRORS_LIST_PAGE))
        {
            uixds = this.getPropgationErrorsList(pi);
        }

        if (pageName.equals(STREAMS_ERRORS_PAGE))
        {
            uixds = this.getStreamsErrorsList(pi);
        }

        if (s_log.isDebugEnabled())
        {
            s_log.debug("OverviewDetailsController:getBean(pageInfo, pageName) => Returned bean: " + uixds);
        }

        // Any page other than the two list pages leaves uixds null; onSubmitForm then returns null
        // without copying request values.
        return uixds;
    }

    /** 
     * Copies the request parameters into the bean of the current page and returns the errors found.
     * 
     * @param pi The page info object.
     * @param validVectorFields
     */
    protected Hashtable onSubmitForm(final PageInfo pi, final Vector validVectorFields)
    {
        if (s_log.isDebugEnabled())
        {
            s_log.debug("OverviewDetailsController.onSubmitForm(): IN");
        }

        final HttpServletRequest req = pi.getServletRequest();

        // The bean is chosen by the submitting form's "pageName" parameter, not by
        // pi.getFileName(), so the form decides which list receives the values.
        final String pageName = req.getParameter("pageName");

        final Object currentBean = this.getBean(pi, pageName);

        Hashtable errors = null;

        if (s_log.isDebugEnabled())
        {
            s_log.debug("PageName: " + pageName + "  Bean: " + currentBean);
        }

        if (currentBean == null)
        {
            if (s_log.isDebugEnabled())
            {
                s_log.debug("SOMETHING WRONG. Bean is null. RETURNING.... ");
            }

            return null;
        }

        // BeanUtils is given this table to record problems in. The method returns null only when
        // there is no bean; otherwise it returns this table, which is empty when nothing was
        // recorded.
        errors = new Hashtable();

        if (null != validVectorFields)
        {
            BeanUtils.setPropertiesFromRequest(currentBean, req, errors, validVectorFields);
        }
        else
        {
            BeanUtils.setPropertiesFromRequest(currentBean, req, errors);
        }

        if ((errors != null) && !errors.isEmpty())
        {
            return errors;
        }

        if (s_log.isDebugEnabled())
        {
            s_log.debug(" OverviewDetailsController.onSubmitForm(): OUT : errors => " + errors);
        }

        return errors;
    }

    /** 
     * @param pi The page info object.
     */
    protected void setRequestAttributes(final PageInfo pi)
    {
        // Base attributes are set first, so any attribute of the same name set below replaces the
        // base value.
        super.setRequestAttributes(pi);

        final HttpServletRequest request = pi.getServletRequest();
        final String pageInfo = pi.getFileName();

        // Any exception in the page branches, such as a missing or non-numeric ROW_INDEX or a
        // missing streamsType, is caught below and shown as an "errors" message; header and title
        // are still set afterwards.
        try
        {
            if (pageInfo.equals(PROPAGATION_ERRORS_LIST_PAGE))
            {
                final PropagationErrorsList bean = (PropagationErrorsList) this.getBean(pi,
                        PROPAGATION_ERRORS_LIST_PAGE);
                request.setAttribute(PROPAGATION_ERRORS_LIST_BEAN, bean);

                // When isExcessRows is true, an information message asks the user to refine the
                // list. A "sort" event, matched without regard to case, gets the sort-specific
                // wording instead.
                if (bean.isExcessRows())
                {
                    final String currentEvent = Em2goUtil.getParameterFromRequest(request, "event");
                    final ResourceBundle msgBundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
                    MessageFormat mf = null;

                    if ((currentEvent != null) && currentEvent.equalsIgnoreCase("sort"))
                    {
                        mf = new MessageFormat(msgBundle.getString("LRS_SORTING_REFINE"));
                    }
                    else
                    {
                        mf = new MessageFormat(msgBundle.getString("LRS_REFINE"));
                    }

                    // The single element fills placeholder {0} of whichever message was chosen.
                    final Object[] args =
                    { "2000" };
                    final Hashtable infoMessages = new Hashtable();
                    infoMessages.put("titleText", msgBundle.getString("INFORMATION"));
                    infoMessages.put("mainText", mf.format(args));
                    request.setAttribute("info", infoMessages);
                }
            }
            else if (pageInfo.equals(PROPAGATION_ERROR_DETAILS_PAGE))
            {
                // ROW_INDEX indexes a row of the cached list bean. A missing value or non-numeric
                // text makes the Integer constructor throw NumberFormatException, which the catch
                // below reports.
                final String viewIndex = request.getParameter("ROW_INDEX");
                final int currentViewIndex = new Integer(viewIndex).intValue();
                final String ERROR_DETAILS_MESSAGE = "ERROR_DETAILS_MESSAGE";
                final PropagationErrorsList bean = this.getPropgationErrorsList(pi);

                if (bean != null)
                {
                    // Columns 0, 2, 3, 4 and 5 of the selected row become request attributes;
                    // column 1 is not read here.
                    request.setAttribute("QUEUE_NAME", bean.getDataAt(currentViewIndex, 0));
                    request.setAttribute("DESTINATION", bean.getDataAt(currentViewIndex, 2));
                    request.setAttribute("FAILURES", bean.getDataAt(currentViewIndex, 3));
                    request.setAttribute("LAST_ERROR_TIME", bean.getDataAt(currentViewIndex, 4));
                    request.setAttribute("LAST_ERROR_MESSAGE", bean.getDataAt(currentViewIndex, 5));
                }

                final ResourceBundle dbRB = NLSUtil.getBundle(AQMsg.class.getName(), request);
                final ResourceBundle dbMsgRB = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);

                final Hashtable errmsg = new Hashtable();
                final MessageFormat mf = new MessageFormat(dbRB.getString(ERROR_DETAILS_MESSAGE));
                // DESTINATION is read back from the attribute just set, so it is null when the
                // bean was null. The queue name comes from getCurrentQueueName, which prefers a
                // non-blank QUEUE_NAME request parameter over the attribute set above.
                final String destName = (String) request.getAttribute("DESTINATION");
                final Object[] messageParams =
                { this.getCurrentQueueName(pi), destName };

                request.setAttribute("ErrorDetailsInfo", mf.format(messageParams));
            }
            else if (pageInfo.equals(STREAMS_ERRORS_PAGE))
            {
                // streamsType selects capture, propagation or apply errors. The cached list is
                // repopulated on every display of this page using the current EM connection.
                final String streamsType = request.getParameter("streamsType");
                final StreamsErrorsList streamsListBean = this.getStreamsErrorsList(pi);
                streamsListBean.populateList(this.getEMConnection(pi), streamsType);

                request.setAttribute("StreamsErrorsList", streamsListBean);
                String streamNameHeader = "";
                final ResourceBundle rBundle = NLSUtil.getBundle(StreamsMsg.class.getName(), request);

                // Each known type sets the name-column header and the time-column flag, and only
                // propagation shows the time column. Any other value leaves the header empty and
                // SHOW_TIME_COLUMN unset.
                if (streamsType.equals("capture"))
                {
                    streamNameHeader = rBundle.getString("CAPTURE_NAME");
                    request.setAttribute("SHOW_TIME_COLUMN", "hide");
                }

                if (streamsType.equals("propagation"))
                {
                    streamNameHeader = rBundle.getString("PROPAGATE_NAME");
                    request.setAttribute("SHOW_TIME_COLUMN", "show");
                }

                if (streamsType.equals("apply"))
                {
                    streamNameHeader = rBundle.getString("APPLY_NAME");
                    request.setAttribute("SHOW_TIME_COLUMN", "hide");
                }

                final String streamsErrorString = this.getStreamsErrorPageLink(pi);

                request.setAttribute("TITLE", streamsErrorString);
                // The same type-specific text from getStreamsErrorPageLink serves as page title,
                // window-title suffix and breadcrumb label.
                request.setAttribute("WINDOW_TITLE", this.getWindowTitleText(pi) + streamsErrorString);
                // OK_BINDING holds the Streams overview URL built from the current target and type
                // parameters.
                request.setAttribute("OK_BINDING", this.getStreamsOverviewPageURL(pi));
                request.setAttribute("STREAMS_NAME_HEADER", streamNameHeader);
            }
        }
        catch (final Exception e)
        {
            if (s_log.isDebugEnabled())
            {
                s_log.error(e);
                s_log.debug("EXCEPTION ! ! ! ! ! " + e.toString());
            }

            final ResourceBundle dbMsgRB = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
            final Hashtable errmsg = new Hashtable();
            errmsg.put("titleText", dbMsgRB.getString("ERRORS"));

            // An exception without a message yields a table that carries only the title.
            if (e.getMessage() != null)
            {
                errmsg.put("mainText", e.getMessage());
            }

            request.setAttribute("errors", errmsg);
        }

        // getHeader yields null for pages other than the two propagation pages; the all-errors
        // page gets its heading from the TITLE attribute set above.
        final String header = this.getHeader(pi);
        request.setAttribute("header", header);
        request.setAttribute("title", super.getWindowTitleText(pi) + header);

    }

    /**
     * Returns the data source of the page named by the "pageName" request parameter, or null if there is none.
     */
    protected Object getUIXDataSource(final PageInfo pi)
    {
        final HttpServletRequest req = pi.getServletRequest();
        Object content = null;
        final String pageName = pi.getServletRequest().getParameter("pageName");

        // Unlike getBean, a missing pageName here yields null rather than the propagation list.
        if ((pageName != null) && pageName.equals(PROPAGATION_ERRORS_LIST_PAGE))
        {
            content = this.getPropgationErrorsList(pi);
        }
        else if ((pageName != null) && pageName.equals(STREAMS_ERRORS_PAGE))
        {
            content = this.getStreamsErrorsList(pi);
        }

        return content;
    }

    /**
     * Repopulates the propagation list, then runs the base class redisplay processing, and always
     * returns the list page.
     */
    protected String onRedisplay(final PageInfo pi) throws ServletException, IOException
    {
        this.onSearch(pi);
        this.processOnRedisplay(pi);
        return PROPAGATION_ERRORS_LIST_PAGE;
    }

    /**
     * Derives the heading from the file name. The list page uses the list's own localized header;
     * the details page uses the ERROR_DETAILS text, ": " and the current queue name. Other pages
     * and a null file name give null.
     */
    private String getHeader(final PageInfo pi)
    {
        final String strPageName = pi.getFileName();
        final HttpServletRequest req = pi.getServletRequest();

        final ResourceBundle bundle = ResourceBundle.getBundle(AQMsg.class.getName(),
                NLSUtil.getClientLocale(pi.getServletRequest()));

        String header = null;

        if (strPageName != null)
        {
            if (strPageName.equals(PROPAGATION_ERRORS_LIST_PAGE))
            {
                // This call creates and populates the list if it is not cached yet.
                header = this.getPropgationErrorsList(pi).getHeader(NLSUtil.getClientLocale(pi.getServletRequest()));
            }
            else if (strPageName.equals(PROPAGATION_ERROR_DETAILS_PAGE))
            {
                final String bean = this.getCurrentQueueName(pi);
                header = bundle.getString("ERROR_DETAILS") + ": " + bean;
            }
        }

        return header;
    }

    /** 
     * Returns the cached propagation errors list, creating and populating it on first use.
     * 
     * @param pi The page info object.
     */
    private PropagationErrorsList getPropgationErrorsList(final PageInfo pi)
    {
        final HttpServletRequest request = pi.getServletRequest();
        PropagationErrorsList propErrorsList = (PropagationErrorsList) this.getCachedObject(pi,
                PROPAGATION_ERRORS_LIST_BEAN);

        // On a cache miss the list is built from the EM connection and the target and type request
        // parameters. On a hit the cached list is returned as is, without comparing target or
        // type.
        if (propErrorsList == null)
        {
            final String targetGUID = request.getParameter("target");
            final String targetType = request.getParameter("type");

            propErrorsList = new PropagationErrorsList(this.getEMConnection(pi), targetGUID, targetType);

            try
            {
                propErrorsList.populate();
            }
            catch (final SQLException e)
            {
                final ResourceBundle msgBundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
                final Hashtable errmsg = new Hashtable();
                errmsg.put("titleText", msgBundle.getString("SQL_ERROR"));
                errmsg.put("mainText", e.getMessage());
                request.setAttribute("errors", errmsg);
            }

            this.setCachedObject(pi, PROPAGATION_ERRORS_LIST_BEAN, propErrorsList);
        }

        if (s_log.isDebugEnabled())
        {
            s_log.debug("OverviewDetailsController:getPropgationErrorsList():OUT: The propErrorsList bean returned is "
                    + propErrorsList);
        }

        return propErrorsList;
    }

    /**
     * Keeps one StreamsErrorsList per connection user name. The locale is set on every call so a
     * cached list follows the current client's locale; rows are loaded separately by populateList
     * in setRequestAttributes.
     */
    private StreamsErrorsList getStreamsErrorsList(final PageInfo pi)
    {
        final HttpServletRequest request = pi.getServletRequest();
        StreamsErrorsList streamsErrorsList = (StreamsErrorsList) this.getCachedObject(pi, STREAMS_ERRORS_BEAN + "_"
                + this.getEMConnection(pi).getUsername());

        if (streamsErrorsList == null)
        {
            streamsErrorsList = new StreamsErrorsList(NLSUtil.getClientLocale(request));
            this.setCachedObject(pi, STREAMS_ERRORS_BEAN + "_" + this.getEMConnection(pi).getUsername(),
                    streamsErrorsList);
        }

        streamsErrorsList.setLocale(NLSUtil.getClientLocale(request));
        return streamsErrorsList;
    }

    /**
     * On the all-errors page the link is titled with the type-specific text from
     * getStreamsErrorPageLink. On every other page it points to the propagation list through the
     * redisplay URL, labelled with the localized QUEUE_PROPAGATION_ERRORS text.
     */
    private void addOverviewDetailsLink(final PageInfo pi, final Vector hierarchy)
    {
        final HttpServletRequest req = pi.getServletRequest();

        if (pi.getFileName().equals(STREAMS_ERRORS_PAGE))
        {
            final String streamsErrorPageString = this.getStreamsErrorPageLink(pi);
            DBObjectLinkFactory.addLink(pi.getServletRequest(), hierarchy, "Overview Details URL", "wwww", null,
                    null, streamsErrorPageString);
        }
        else
        {
            final String overViewDetailsURL = this.getOverviewDetialsURLForNavigation(pi);
            final String linkString = ResourceBundle.getBundle(
                    AQMsg.class.getName(),
                    NLSUtil.getClientLocale(pi.getServletRequest())).getString("QUEUE_PROPAGATION_ERRORS");

            DBObjectLinkFactory.addLink(pi.getServletRequest(), hierarchy, "Overview Details URL", overViewDetailsURL,
                    null, null, linkString);
        }
    }

    /**
     * Picks the title text by the streamsType parameter; null or an unrecognized type keeps the
     * generic STREAMS_ERROR_PAGE text. For example, streamsType=apply gives ALL_APPLY_ERRORS.
     */
    public String getStreamsErrorPageLink(final PageInfo pi)
    {
        final HttpServletRequest request = pi.getServletRequest();
        final ResourceBundle bundle = ResourceBundle.getBundle(StreamsMsg.class.getName(),
                NLSUtil.getClientLocale(pi.getServletRequest()));
        String linkString = bundle.getString("STREAMS_ERROR_PAGE");
        final String streamsType = request.getParameter("streamsType");

        if (streamsType != null)
        {
            if (streamsType.equals("capture"))
            {
                linkString = bundle.getString("ALL_CAPTURE_ERRORS");
            }

            if (streamsType.equals("propagation"))
            {
                linkString = bundle.getString("ALL_PROPAGATION_ERRORS");
            }

            if (streamsType.equals("apply"))
            {
                linkString = bundle.getString("ALL_APPLY_ERRORS");
            }
        }

        return linkString;
    }

    /**
     * Starts from the redisplay page URL with event=redisplay, then has ParamUtil.appendParams add
     * the target and type parameters of the current request.
     */
    private String getOverviewDetialsURLForNavigation(final PageInfo pi)
    {
        final HttpServletRequest request = pi.getServletRequest();
        final Map redisplayParams = new HashMap();
        redisplayParams.put("event", "redisplay");
        return ParamUtil.appendParams(URLUtil.getURL(PROPAGATION_ERRORS_REDISPLAY_PAGE, redisplayParams),
                REDISPLAY_PAGE_PARAMS, request);
    }

    /**
     * A non-blank QUEUE_NAME request parameter wins. Otherwise the QUEUE_NAME attribute set from
     * the selected row in setRequestAttributes is used, and the result is null if neither exists.
     */
    private String getCurrentQueueName(final PageInfo pi)
    {
        String queueName = null;
        String viewIndex = null;
        final HttpServletRequest request = pi.getServletRequest();

        viewIndex = request.getParameter("QUEUE_NAME");

        if (viewIndex == null || viewIndex.trim().equals(""))
        {
            viewIndex = (String) request.getAttribute("QUEUE_NAME");
        }

        queueName = viewIndex;
        return queueName;
    }

    /**
     * Only the target and type parameters that are present are copied into the query, and the
     * overview path is prefixed with the request's context path.
     */
    private String getStreamsOverviewPageURL(final PageInfo pi)
    {
        final HttpServletRequest request = pi.getServletRequest();
        final Map redisplayParams = new HashMap();
        String target = request.getParameter("target");

        if (target != null)
        {
            redisplayParams.put("target", target);
        }

        target = request.getParameter("type");

        if (target != null)
        {
            redisplayParams.put("type", target);
        }

        target = URLUtil.getURL(request.getContextPath() + "/console/database/dist/streams/streamsOverview",
                redisplayParams);

        if (s_log.isDebugEnabled())
        {
            s_log.debug("OverviewDetailsController:getStreamsOverviewPageURL() " + target);
        }

        return target;
    }

    /**
     * The column id "StreamsErrorsList", the same name as the request attribute set for the
     * all-errors page, resolves to the cached streams list for the current user name; every other
     * id goes to the base class.
     */
    protected Object getSourceObject(final PageInfo pi, final String columnId) throws IntrospectionException,
            InvocationTargetException, IllegalAccessException
    {
        if ((columnId != null) && columnId.equals("StreamsErrorsList"))
        {
            return this.getStreamsErrorsList(pi);
        }

        return super.getSourceObject(pi, columnId);
    }

}
