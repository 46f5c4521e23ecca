package oracle.sysman.db.util.rec;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.RootController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.util.rec.bkpmgt.GrpBkpDataSource;
import oracle.sysman.emo.util.rec.bkpmgt.GrpBkpObject;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class GrpBkpController extends RootController
{

    // //////////////////////////////////////////////////////////////////////////
    // Constants
    // //////////////////////////////////////////////////////////////////////////
    private final static Category m_logger = Category.getInstance("em.jobs");
    private final static String DEFAULT_PAGE = "/database/rec/grpbkp/grpBackups.jsp";
    private final static String GRPBKP_DS_BEAN = "grpBkpDatabaseSourceBean";

    /**
     * Gets object associated with a JSP page.
     * 
     * @param context
     *            Current page info context
     */
    protected Object getCachedObject(PageInfo context, String objectName)
    {
        // Cache key is objectName, then "@@sname" and/or "@@oname" when those request parameters
        // exist, e.g. "defaultBean@@S1@@O2". With neither present the plain objectName is used, so
        // requests naming different objects get separate cached entries.
        String compositeObjectName = "";
        if (context.getServletRequest().getParameter("sname") != null)
        {
            compositeObjectName = objectName + "@@" + (context.getServletRequest().getParameter("sname"));
        }
        if (context.getServletRequest().getParameter("oname") != null)
        {
            if (compositeObjectName.equals(""))
            {
                compositeObjectName = objectName + "@@" + (context.getServletRequest().getParameter("oname"));
            }
            else
            {
                compositeObjectName = compositeObjectName + "@@" + context.getServletRequest().getParameter("oname");
            }
        }

        Object cachedObj = null;
        if (compositeObjectName.equals(""))
        {
            cachedObj = super.getCachedObject(context, objectName);
        }
        else
        {
            cachedObj = super.getCachedObject(context, compositeObjectName);
        }
        return cachedObj;
    }

    /**
     * Gets the bean for this page.
     * 
     * @param context
     *            Current page info context
     * @return Bean object
     */
    protected Object getBean(PageInfo context)
    {
        // Builds the bean at most once per cache key. A target name is passed on only when type is
        // "composite" and target is non-empty; any other request gets a bean with an empty name.
        GrpBkpObject bean = (GrpBkpObject) getCachedObject(context, "defaultBean");
        if (bean == null)
        {
            HttpServletRequest request = context.getServletRequest();
            String namesParam = request.getParameter("target");
            String target_type = request.getParameter("type");
            if ((target_type == null) || !target_type.equals("composite") || namesParam == null || namesParam.length() <= 0)
            {
                bean = new GrpBkpObject(request.getLocale(), "");
            }
            else
            {
                bean = new GrpBkpObject(request.getLocale(), namesParam);
            }
            // Stores the new bean both as a request attribute and in the cache, so later calls in
            // the same request find it.
            setBean(context, bean);
        }

        return bean;
    }

    /**
     * Population of the Bean. In this case, it delegates the population
     * to the bean and caches the resulting data source.
     * 
     * @param context
     *            Current page info context
     */
    protected void populateGrpBkpDataSourceBean(PageInfo context)
    {
        // delegate this work to the bean itself
        GrpBkpObject bean = (GrpBkpObject) getBean(context);
        // Population needs the repository connection; getRepositoryConnection returns null when
        // the connection service throws SQLException, and that null is passed on here.
        bean.doPopulate(getRepositoryConnection(context));

        GrpBkpDataSource ds = bean.getGrpBkpDataSource();

        // Freshly populated data goes back to the first page of rows.
        ds.setIndexOfFirstVisibleRow(0);

        // Cached under its own name so sort handling can look it up again later.
        setCachedObject(context, GRPBKP_DS_BEAN, ds);
    }

    /**
     * The request attribute lets the JSP read the bean; the cached copy persists it across
     * requests under the same composite key.
     */
    protected void setBean(PageInfo context, Object bean)
    {
        context.getServletRequest().setAttribute("defaultBean", bean);
        String key = "defaultBean";
        if (context.getServletRequest().getParameter("sname") != null)
        {
            key = key + "@@" + context.getServletRequest().getParameter("sname");
        }
        if (context.getServletRequest().getParameter("oname") != null)
        {
            key = key + "@@" + context.getServletRequest().getParameter("oname");
        }
        setCachedObject(context, key, bean);
    }

    /**
     * Handles population request; applies form changes and populates the bean
     ***/
    protected void handlePopulate(PageInfo context) throws ServletException, IOException
    {
        // Form values are applied to the bean before population so the filters in the submitted
        // form take effect in this query.
        onSubmitForm(context);
        populateGrpBkpDataSourceBean(context);

        // get the cached bean to put it into the request
        GrpBkpObject grpBkpObject = (GrpBkpObject) getBean(context);
        // Puts the bean back into the request after population.
        setBean(context, grpBkpObject);
    }

    /**
     * Gets the data source bean for this page.
     * 
     * @param context
     *            Current page info context
     * @return Bean object for this page
     */
    protected Object getDataSourceBean(PageInfo context)
    {
        return getBean(context);
    }

    /**
     * Gets the specified data source object by name.
     * 
     * @param context
     *            Current page info context
     * @param dataSourceName
     *            Name of the data source object to look up. This name must
     *            correspond to a public property on the data source bean.
     * @return The requested data source object
     */
    protected Object getSourceObject(PageInfo context, String dataSourceName) throws IntrospectionException, InvocationTargetException, IllegalAccessException
    {
        // The data source name must be a readable property of the bean; null is returned when
        // there is no bean.
        Object dataSourceBean = getDataSourceBean(context);
        if (dataSourceBean == null)
        {
            return null;
        }
        return BeanUtils.readBeanProperty(dataSourceBean, dataSourceName);
    }

    // //////////////////////////////////////////////////////////////////////////
    // Helper methods
    // //////////////////////////////////////////////////////////////////////////

    /**
     * Get a logical connection to the repository
     * 
     * @param context
     *            The PageInfo context for this request
     */
    protected EMConnection getRepositoryConnection(PageInfo context)
    {
        // The class is loaded once and kept in a static field; later calls reuse it.
        ConnectionService conSvc = (ConnectionService) ServiceUtil.getService(context.getServletContext(),
                (connectionServiceClass == null ? (connectionServiceClass = loadClassForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
        EMConnection em_conn = null;

        try
        {
            // On SQLException the trace goes to the console and null is returned, so callers must
            // cope with a null connection.
            em_conn = (EMConnection) conSvc.getConnection(context.getServletRequest());
        }
        catch (SQLException e)
        {
            // we want to display error in console
            e.printStackTrace();
        }

        return em_conn;
    }

    /**
     * Apply criteria for a sort operation by updating sort criteria for the
     * specified data source.
     * 
     * @param context
     *            Current page info context
     */
    protected String handleSort(PageInfo context) throws ServletException, IOException
    {
        // apply any changes made
        onSubmitForm(context);

        HttpServletRequest request = context.getServletRequest();
        try
        {
            // The "source" parameter names the data source property to sort; when it is absent or
            // empty nothing is sorted.
            String sname = request.getParameter("source");
            if (sname != null && !sname.equals(""))
            {
                Object dataSource = getSourceObject(context, sname);
                if (dataSource == null)
                {
                    return DEFAULT_PAGE;
                }

                if (dataSource instanceof TwoDDataSource)
                {
                    TwoDDataSource tdDataSource = (TwoDDataSource) dataSource;
                    String column = request.getParameter("value");
                    if (column != null && !column.equals(""))
                    {
                        // A non-numeric "value" throws NumberFormatException, which the catch
                        // below turns into a ServletException.
                        int col = Integer.parseInt(column);
                        String state = request.getParameter("state");
                        // The flag is false only when state is exactly "ascending"; a missing or
                        // any other state gives true.
                        tdDataSource.sort(col, state != null ? state.equals("ascending") ? false : true : true);

                        // set the view

                        if (tdDataSource instanceof TableUIDataSource)
                        {
                            TableUIDataSource tuiDataSource = (TableUIDataSource) tdDataSource;
                            // After a sort the view returns to the first row so the top of the
                            // newly ordered data is shown.
                            tuiDataSource.setIndexOfFirstVisibleRow(0);
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Every failure here, including bean introspection errors, reaches the caller as a
            // ServletException carrying only the message text.
            throw new ServletException(e.toString());
        }
        // get the cached bean to put it into the request
        GrpBkpObject grpBkpObject = (GrpBkpObject) getBean(context);
        // Puts the bean back into the request so the page renders with the current state.
        setBean(context, grpBkpObject);

        return DEFAULT_PAGE;
    }

    // //////////////////////////////////////////////////////////////////////////
    // Event handling
    // //////////////////////////////////////////////////////////////////////////

    /**
     * Main event handler for this page. This is the default method, which is
     * called whenever a posted event isn't handled by an event-specific method.
     * 
     * @param context
     *            Current page info context
     */
    protected PageForward handleEvent(PageInfo context) throws ServletException, IOException
    {
        HttpServletRequest request = context.getServletRequest();
        String event = request.getParameter("event");

        // No event, an empty event or "filter" all repopulate; unknown events are handled as cache
        // manager timeouts.
        if (event == null || event.equals("") || event.equals("filter"))
        {
            // populate the data.
            handlePopulate(context);
        }
        else if (event.equals("sort"))
        {
            handleSort(context);
        }
        else
        {
            // Event relating to cache manager timeout.
            // Before following the destination check if the requested object is
            // still in cache
            handleCacheMgrTimeout(context, request.getParameter("otype"));
        }

        // Every event ends on the same page, and the refresh URL is always set; returning null
        // means no forward object.
        context.setFileName(DEFAULT_PAGE);
        setRequestAttributes(context);
        return null;
    }

    private void setRequestAttributes(PageInfo context)
    {
        HttpServletRequest request = context.getServletRequest();
        // The refresh URL carries target and type forward only when target was given, so a refresh
        // rebuilds the same composite bean.
        String sb_refreshUrl = request.getContextPath() + "/console/database/rec/grpBkp?";

        if (request.getParameter("target") != null)
        {
            String params = "target,type";
            sb_refreshUrl = ParamUtil.appendParams(sb_refreshUrl, params, request);
        }

        request.setAttribute("refreshDest", sb_refreshUrl);
    }

    /**
     * Called when the form has been submitted and any stored information needs
     * to be applied.
     * 
     * @param context
     *            Current page info context
     */
    protected Hashtable onSubmitForm(PageInfo context)
    {
        // apply any form changes
        Object dataSourceBean = getBean(context);
        if (dataSourceBean == null)
        {
            return null;
        }
        HttpServletRequest request = context.getServletRequest();
        // Collects per-property errors from copying request parameters onto the bean; null is
        // returned only when there is no bean.
        Hashtable errHash = new Hashtable();
        BeanUtils.setPropertiesFromRequest(dataSourceBean, request, errHash);
        return errHash;
    }

    /**
     * Returns the page header for this page
     * 
     * @param context
     *            Current page info context
     * 
     * @return the page header
     */
    protected String getPageHeader(PageInfo context)
    {
        HttpServletRequest request = context.getServletRequest();
        ResourceBundle rb;
        // get resources
        rb = ResourceBundle.getBundle((bkpMgmtMsgClass == null ? (bkpMgmtMsgClass = loadClassForName("oracle.sysman.db.rsc.rec.BkpMgmtMsg")) : bkpMgmtMsgClass).getName(),
                request.getLocale());
        return rb.getString("MANAGE_BACKUP_JOBS");
    }

    public Link[] getNavigatorPath(PageInfo context)
    {

        Vector vector = new Vector();
        // Outside embedded console mode the path is the standard tabs. Inside it, the path is the
        // target links followed by a link back to this page.
        if (!EMServletUtil.isEmbeddedDBConsoleMode(context.getServletContext()))
        {
            DBMonitoringLinkFactory.addTabsInfo(context, vector);
        }
        else
        {
            // when embedded dbconsole, navigator should be <target link>-><Tab
            // link>
            DBMonitoringLinkFactory.addTargetLinksNoLogin(context, vector, 0);
            Link link = new Link();
            link.setName("recoveryCatalog");
            link.setDestination(DEFAULT_PAGE);
            HttpServletRequest request = context.getServletRequest();
            link.setText(ResourceBundle.getBundle((bkpMgmtMsgClass == null ? (bkpMgmtMsgClass = loadClassForName("oracle.sysman.db.rsc.rec.BkpMgmtMsg")) : bkpMgmtMsgClass).getName(),
                    request.getLocale()).getString("MANAGE_BACKUP_JOBS"));
            vector.addElement(link);
        }

        Link[] navigator = new Link[vector.size()];
        vector.copyInto(navigator);
        return navigator;
    }

    static Class connectionServiceClass;

    static Class bkpMgmtMsgClass;

    /**
     * A missing class is rethrown as NoClassDefFoundError, an Error, so callers do not have to
     * declare it.
     */
    static Class loadClassForName(String arg)
    {
        try
        {
            return Class.forName(arg);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
