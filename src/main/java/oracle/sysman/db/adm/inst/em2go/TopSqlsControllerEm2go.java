package oracle.sysman.db.adm.inst.em2go;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.inst.TopSqlsController;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.adm.TimeInterval;
import oracle.sysman.emo.perf.bean.sql.SpotSql;
import oracle.sysman.emo.perf.bean.sql.TopSqlDeltaUIBean;
import oracle.sysman.emo.perf.bean.sql.TopSqlHist;
import oracle.sysman.emo.perf.bean.sql.em2go.TopSqlDeltaUIBeanEm2go;
import oracle.sysman.util.gui.TimeUtil;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Controller Class for handling top SQL of an Em2go deployment.
 */
 
public class TopSqlsControllerEm2go
    extends TopSqlsController
{

    private static final String ATTR_TIME_INTERVAL = "tib";
    
    private static final String PROP_REFRESH_CHOICE = "refreshChoice";

    private static final Category s_log = Category.getInstance("em.db.perf.sql.em2go");

    private static final String HIST_BEAN_KEY = "topSqlHistBean";
    private static final String SPOT_BEAN_KEY = "topSqlsBeanEm2go";

    static Class spotSqlEm2goClass;
    static Class topSqlDeltaUIBeanEm2goClass;
    static Class topSqlHistClass;
    static Class dbObjectMsgClass;
    static Class dbMsgClass;

    /**
     * Get the bean class associated with this EM page controller.
     * @param   pageInfo  encapsulates the HTTP request and response objects for the page
     * @return  the Class object for the bean
     */
    public Class getBeanClass(PageInfo pageInfo)
    {
        // Real-time mode picks a SWRF or delta bean. Otherwise the historical TopSqlHist bean is
        // used. Other casts in this class depend on this choice.
        if (_isRealTime(pageInfo))
        { 
            if (_isSWRF(pageInfo))
                return (spotSqlEm2goClass == null ? (spotSqlEm2goClass = loadClass("oracle.sysman.emo.perf.bean.sql.em2go.SpotSqlEm2go")) : spotSqlEm2goClass);
            else
                return (topSqlDeltaUIBeanEm2goClass == null ? (topSqlDeltaUIBeanEm2goClass = loadClass("oracle.sysman.emo.perf.bean.sql.em2go.TopSqlDeltaUIBeanEm2go")) : topSqlDeltaUIBeanEm2goClass);
        }
        else
            return (topSqlHistClass == null ? (topSqlHistClass = loadClass("oracle.sysman.emo.perf.bean.sql.TopSqlHist")) : topSqlHistClass);

    }
    
    /**
     * Redirect for log in overwritten to go to EM2Go login.
     * @param  pageInfo  encapsulates the HTTP request and response objects for the page
     * @return  a PageForward object if redirect is required.
     */
    protected PageForward redirectIfNotLoggedIn(PageInfo pageInfo)
            throws ServletException, IOException
    {
        PageForward pf = super.redirectIfNotLoggedIn(pageInfo);
        // When the base class asks for a redirect (a non-null result), it is replaced by the em2go
        // login page. A null result stays null, so no redirect happens.
        return (pf == null) ? pf : new PageForward(new StringBuffer().append(EMServletUtil.getConsoleServletPath(pageInfo.getServletContext())).append("/database/em2go/login").toString(), true);
    }


    /**
     * Returns the name of the EM2GO variant of the JSP for this page.
     * @param pageInfo Contains the HttpServletRequest and HttpServletResponse information.
     * @return page String.
     */
    public String getDefaultPage(PageInfo pageInfo)
    {
        // The SWRF JSP matches the SWRF bean chosen in getBeanClass.
        if (_isSWRF(pageInfo))
            return "/database/em2go/instance/sql/topSqlSwrf";
        
        return "/database/em2go/instance/sql/topSqls";
    }
    
    /**
     * Overrides <code>onEvent</code> method of TopSqlsController and handles event relative to current controller
     * The overridden methods deal with the onUpdateView and onAssessSqls calls 
     * in order to proceed further for EM2GO.
     * @param event String
     * @param pageInfo Contains the HttpServletRequest and HttpServletResponse information.
     * @exception ServletException if the event handling fails
     * @exception IOException if the event handling fails
     * @return String Name of the next page or null to stay on the current page
     */
    protected String onEvent(String event, PageInfo pageInfo)
            throws ServletException, IOException
    {
        String selectedIndexStr =
            pageInfo.getServletRequest().getParameter("twoDUIDataSource:selected");

        // The selection from the table is applied before the event is dispatched, so handlers see
        // the new row. A non-numeric value throws NumberFormatException.
        if (selectedIndexStr != null)
        {

            int selectedIndex = Integer.parseInt(selectedIndexStr);
            // The cast depends on the same real-time and SWRF checks that getBeanClass used to
            // pick the bean type.
            if (_isRealTime(pageInfo) && _isSWRF(pageInfo))
            {
                ((SpotSql)
                        getTopSqlsBean(pageInfo)).getTableDataSource().setSelectedIndex(selectedIndex);
            }
            else if (_isRealTime(pageInfo))
            {
                ((TopSqlDeltaUIBeanEm2go)
                        getTopSqlsBean(pageInfo)).setSelectedIndex(selectedIndex);
            }
            else
            {
                ((TopSqlHist)
                        getTopSqlsBean(pageInfo)).setSelectedIndex(selectedIndex);
                        
                // update the existing destinations that use selected snapshot value
                setSnapshotLOVDests(pageInfo);
            }
        }

        // Only the selection update runs when there is no event. Unknown events also return null,
        // and nothing is passed to super.onEvent.
        if (event == null)
            return null;

        if (event.equals("updateView") || event.equals("setTimes"))
            return onUpdateView(pageInfo);
        else if (event.equals("refresh"))
            return onRefresh(pageInfo);
        else if (event.equals("sqlAssessment"))
            // the SWRF bean's assessment of the selected statement is its SQL Tuning Advisor
            return (_isRealTime(pageInfo) && _isSWRF(pageInfo)) ? super.onEvent("sqlTuning", pageInfo) : onAssessSqls(pageInfo);

        else if (event.equals("viewDetail"))
        {
            return onViewDetail(pageInfo);
        }
        return null;
    }
    
    /**
     * The SWRF bean of a 10g database in real time shows a selected row's detail through the row's
     * SQL link; the other beans go the parent's way.
     */
    protected String onViewDetail(PageInfo pageInfo)
    {
        if (!(_isRealTime(pageInfo) && _isSWRF(pageInfo)))
            return super.onViewDetail(pageInfo);
        SpotSql bean = (SpotSql)getTopSqlsBean(pageInfo);
        setPageForward(pageInfo, new PageForward(bean.getTwoDUIDataSource().getUrlAt(getSelectedIndex(pageInfo), 0), true));
        return null;
    }

    /**
     * Overridden the <code>setRequestAttributes</code> method of TopSqlsController and set required attributes
     * relative to current controller for servlet request
     * The overridden methods deal with the Load Database Object, TimeRange,
     * SnapshotRange and RefreshChoice
     * which are essential for page load.
     * @param  pageInfo  encapsulates the HTTP request and response objects for the page
     */
    protected void setRequestAttributes(PageInfo pageInfo)
    {
        super.setRequestAttributes(pageInfo);
        
        HttpServletRequest request = pageInfo.getServletRequest();

        try
        {

            Help.setHelpTopic(request,"oemdba_consens_top_sql_page");

            request.setAttribute("oraclelogo", new StringBuffer().append(request.getContextPath()).append("/images/em2go/pdaOracle.gif").toString());

            // Load Database Object
            DBMonitoringObject bean =
                    (DBMonitoringObject)getBean(pageInfo);       
            // With no bean, the method returns early. is10DB at the end is then skipped as well,
            // because return leaves the whole method.
            if (bean == null)
                return;
            
            // The refresh URL is built from the current servlet path and forces refreshChoice=0.
            // Target values are not URL-encoded.
            String refreshUrl = new StringBuffer().append(request.getContextPath()).append("/console").append(request.getPathInfo()).append("?").append("event=refresh").append("&target=").append(bean.getTargetName()).append("&type=").append(bean.getTargetType()).append("&").append(PROP_REFRESH_CHOICE).append("=").append("0").toString();
                     
            // set watermark attributes
            if(_isRealTime(pageInfo) && !_isSWRF(pageInfo) && bean != null)
                TimeUtil.setCollectedFromTo(request,
                ((TopSqlDeltaUIBean)bean).getStartDate(),
                ((TopSqlDeltaUIBean)bean).getEndDate(), refreshUrl);

            request.setAttribute(getDefaultBeanName(pageInfo), bean);

            request.setAttribute("refreshImage", getImagePath(pageInfo, "images/refresh.gif"));

            // Date style MEDIUM with time style LONG, in the request locale, for the refresh
            // timestamp shown on the page.
            DateFormat dateTimeFormatter =
            DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG,
                                        request.getLocale());

            String nowString = dateTimeFormatter.format(new Date());

            request.setAttribute("refreshTime", nowString);
            request.setAttribute("refreshDest", refreshUrl);
            
            request.setAttribute("uixDBObjectBundle", new BundleDataObject(NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request)));
            request.setAttribute("DBMsgBundle", new BundleDataObject(NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request)));
            // DBMsgBundle and ResourceBundle are built from the same DBMsg class and published
            // under two attribute names.
            request.setAttribute("ResourceBundle", new BundleDataObject(NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request)));
          
            request.setAttribute("dataSourceBeanEm2go", bean);
            
            // refreshChoice is 1 in historical mode and 0 in real time. This differs from the 0
            // that refreshUrl always sends.
            if (!_isRealTime(pageInfo))
            {
                // Load Refresh choice.
                request.setAttribute(PROP_REFRESH_CHOICE,
                                     new Integer(1));                       

                // Set snapshot LOV destinations
                setSnapshotLOVDests(pageInfo);
                
                Object timeIntervalObject = null;

                HttpSession session = request.getSession(true);
                // The time interval is read from the controller cache under "tib" and is published
                // only when it is present.
                TimeInterval timeInterval = (TimeInterval)getCachedObject(pageInfo, ATTR_TIME_INTERVAL);
                if (timeInterval != null)
                {
                    request.setAttribute(ATTR_TIME_INTERVAL, timeInterval);
                }       
                
            }
            else
            {
                request.setAttribute(PROP_REFRESH_CHOICE,new Integer(0));
            }

            String contextName = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
            request.setAttribute("bc1Str", new StringBuffer().append("Database: ").append(bean.getTargetName()).toString());
        
            request.setAttribute("bc1Dest", new StringBuffer().append(contextName).append("/database/em2go/instance/sitemap?event=doLoad").append("&target=").append(bean.getTargetName()).append("&type=").append(bean.getTargetType()).append("&pageNum=1").toString());

        }
        catch(Exception e)
        {
            // Any failure in the block is only logged, so the page renders with whatever
            // attributes were set before the failure.
            if(s_log.isEnabledFor(Priority.ERROR))
                s_log.error("Can't set request attributes : ", e);
        }

        // Outside the try, so is10DB is set even when the block above failed, but not after the
        // early return.
        request.setAttribute("is10DB", String.valueOf(isVersion10iOrHigher(pageInfo)));


    }

    /**
     * Navigator Path used when rendering NavBar
     * @param pageInfo Contains the HttpServletRequest and HttpServletResponse information.
     * @return Links[] Link's array consisting of Links for Navigator
     */
    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
        // Navigator
        Vector linkVector = new Vector();

        HttpServletRequest request =
            pageInfo.getServletRequest();

        HttpSession session =
            request.getSession(true);

        DBObjectLinkFactory.addEm2GoTargetLinks(pageInfo,linkVector);

        String target   = (String)session.getAttribute("target");
        String type     = (String)session.getAttribute("type");

        Link link  = new Link();

        link.setName("Top SQL");

        // getString throws MissingResourceException if TOP_SQL_HEADER is absent from the bundle.
        link.setText(ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request.getLocale()).getString("TOP_SQL_HEADER"));

        linkVector.addElement(link);

        // Converting Vector to Link[]
        Link[] linkArray = new Link[linkVector.size()];
        linkVector.copyInto(linkArray);

        return linkArray;
    }

    /**
     * Returns beanName.
     * @param pageInfo Contains the HttpServletRequest and HttpServletResponse information.
     * @return beanName
     */
    public String getDefaultBeanName(PageInfo pageInfo)
    {
        // All bean variants are published under the same attribute name, whatever class
        // getBeanClass chose.
        return SPOT_BEAN_KEY;
    }
    
    protected boolean isVersion10iOrHigher(PageInfo pageInfo)
    {
        EMConnection conn = getEMConnection(pageInfo);

        // A missing connection counts as older than 10.1, not as an error.
        return conn != null && conn.isVersionEqualOrHigher("10.1.0.0");
    }

    static Class loadClass(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException classNotFoundException)
        {
           throw new NoClassDefFoundError(classNotFoundException.getMessage());
        }
    }

}
