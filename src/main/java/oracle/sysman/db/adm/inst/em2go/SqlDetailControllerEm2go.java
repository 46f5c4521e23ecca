/*
 * Serves the two mobile SQL detail views, the SQL text view and the SQL statistics view, which are
 * chosen by the request's "pageNum" parameter. A load goes through onDoLoad, which copies request
 * values onto the SQLDetailUI bean, then through onLoad, which initialises the bean for the chosen
 * view and returns that view's path from getDefaultPage. Events skip the property copy and reload
 * the bean directly. getNavigatorPath builds the breadcrumb trail. setRequestAttributes publishes
 * one URL per view so each view can link to the other.
 */
package oracle.sysman.db.adm.inst.em2go;

import java.io.IOException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.em2go.LinkingUtilEm2go;
import oracle.sysman.db.adm.inst.SqlDetailController;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emo.perf.bean.sql.SQLDetail;
import oracle.sysman.emo.perf.bean.sql.SQLDetailUI;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class SqlDetailControllerEm2go extends SqlDetailController
{
    //These match the values of the "pageNum" parameter in the request.
    //They indicate which page, i.e. the View, in the page flow is being shown.     

    public final static String SQL_TEXT = "1";
    /**
     * getDefaultPage maps every "pageNum" value except this one, including a missing value, to the
     * text view.
     */
    public final static String SQL_STAT = "2"; 

  /**
     * Problems needs to be logged.
     */
    private static Category s_log = Category.getInstance(SqlDetailControllerEm2go.class);

    /////////////////////////////////////////////////////////////////////////
    //
    //    The following methods are overwriting the super class's methods.
    //     
    //    
    protected PageForward redirectIfNotLoggedIn(PageInfo pageInfo) throws ServletException, IOException
    {
        // A null forward from the superclass means no redirect is needed. Any non-null forward is
        // discarded and replaced by a redirect to the em2go login page, so the superclass's own
        // destination is never used.
        PageForward forward = super.redirectIfNotLoggedIn(pageInfo);
        if(forward == null)
        {
            return null;
        }
        else 
        {   
            String loginPath = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext()) 
                               + "/database/em2go/login";
            return new PageForward(loginPath, true);
        }
    }

    public String getDefaultPage(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();

        // The help topic is set on every call, and onLoad also calls this method, so every page
        // render sets it.
        Help.setHelpTopic(request, "oemdba_consens_sql_details_execution_plan_page");
        String pageNumber = request.getParameter("pageNum");
        // The comparison is made on the constant, so a missing parameter yields false rather than
        // a NullPointerException.
        if (SqlDetailControllerEm2go.SQL_STAT.equals(pageNumber))
            return "/database/em2go/instance/sql/sqlStats";
        else 
            return "/database/em2go/instance/sql/sqlText";

    }

    protected String onDoLoad(PageInfo pageInfo)
    {
        // Request values must reach the bean before onLoad calls init, which reads the bean's
        // state.
        setBeanProperties(pageInfo, getSQLDetailUIBean(pageInfo));
        return onLoad(pageInfo);
    }


    protected String onEvent(String string,PageInfo pageinfo) throws ServletException, IOException
    {
        // The event name is ignored, so every event simply reloads the current view.
        return onLoad(pageinfo);
    }

    private String onLoad(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String pageNumber = request.getParameter("pageNum");
        // Defaulting to SQL_TEXT keeps the equals call below from failing on a missing parameter.
        if (pageNumber == null) pageNumber = SqlDetailControllerEm2go.SQL_TEXT;

        EMConnection theConnection = getDBConnection(pageInfo);
        // Only "1" takes this branch. "2" and any other value fall to the mode-4 init below.
        if(pageNumber.equals(SqlDetailControllerEm2go.SQL_TEXT))
        {
            try
            { 
                SQLDetailUI theSqlDetailPage = getSQLDetailUIBean(pageInfo);
                // Only the text view turns off the text-state flag after init.
                theSqlDetailPage.init(theConnection, 1);

                theSqlDetailPage.setShowTextState(false);
            }
            catch(Exception e)
            {
                // Failures are logged and swallowed, so the view path below is still returned and
                // the page renders with whatever state the bean has.
                if (s_log.isEnabledFor(Priority.ERROR))
                {
                    s_log.error(e, e);
                }
            }
            
        }else{
            try
            {
                SQLDetailUI theSqlDetailPage = getSQLDetailUIBean(pageInfo);
                theSqlDetailPage.init(theConnection, 4);
            }
            catch(Exception e)
            {
                if (s_log.isEnabledFor(Priority.ERROR))
                {
                    s_log.error(e, e);
                }
            }
        }
        
        // For example, pageNum "2" returns ".../sqlStats", and null or "1" returns ".../sqlText".
        return getDefaultPage(pageInfo);
    }

    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
        Vector links = new Vector();

        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);
        
         //Add target database links
        DBObjectLinkFactory.addEm2GoTargetLinks(pageInfo, links);
        // The target name and type come from the session, not from the bean, and feed the Top SQL
        // URL.
        String targetName = (String) session.getAttribute("target");
        String targetType = (String) session.getAttribute("type");

        //Add "Top Sql" link
        Link topSQLLink = new Link();
        topSQLLink.setName("Top SQL");
        ResourceBundle rb = ResourceBundle.getBundle(oracle.sysman.db.rsc.inst.DBMsg.class.getName()
                                                     ,request.getLocale());
        topSQLLink.setText(rb.getString("TOP_SQL_HEADER"));

        String servletPath = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
        String linkUrl = null;
        SQLDetailUI sqlDetailPage = null;
        // The database version picks the Top SQL destination. Newer databases link to the
        // wait-details page under the console servlet path, and older ones link to the Top SQL
        // page under the context path.
        if(getSQLDetailUIBean(pageInfo).getIsVer10Higher())
            linkUrl = LinkingUtilEm2go.getWaitDetailsURL(servletPath, targetName, targetType, "Overview", "RT_MAN");
        else
            linkUrl = LinkingUtilEm2go.getTopSqlURL(request.getContextPath(), targetName, targetType, "doLoad");

        topSQLLink.setDestination(linkUrl);
        links.addElement(topSQLLink);
        
        //Add "SQL Details".
        Link sqlDetailsLink = new Link();
        sqlDetailsLink.setName("SQL Details");

        String pageName = null;
        sqlDetailPage = getSQLDetailUIBean(pageInfo);

        // The header text comes from the bean when one exists. Otherwise the key string itself
        // becomes the link text.
        if (sqlDetailPage != null){
            pageName = sqlDetailPage.getHeader();
        }else
        {
            pageName =  "PG_SQL_DETAILS";
        }
        // This last crumb gets no destination, because it stands for the current page.
        sqlDetailsLink.setText(pageName);        
        links.addElement(sqlDetailsLink);
                
        // The resulting order is: target links, then Top SQL, then SQL Details.
        Link[] naviPaths = new Link[links.size()];
        links.copyInto(naviPaths);
        return naviPaths;
                
    }

    protected void setRequestAttributes(PageInfo pageinfo)
    {
        // The superclass attributes are set first, and the two view links are added after them.
        super.setRequestAttributes(pageinfo);

        setLinkRequestAttributesForLink(pageinfo);

    }

    private void setLinkRequestAttributesForLink(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();

        SQLDetailUI sqlDetailPage = getSQLDetailUIBean(pageInfo);
        String targetName = sqlDetailPage.getTargetName();
        String targetType = sqlDetailPage.getTargetType();
         
        SQLDetail sqlDetailData =  sqlDetailPage.getSQLDetail(); 
        
        String servletPath = request.getContextPath();
        String linkDestionationUrl = null;
		// Newer databases identify the statement by its SQL id. Older ones need the hash value
		// plus the address from the loaded SQLDetail.
		if(sqlDetailPage.getIsVer10Higher())
			linkDestionationUrl = LinkingUtilEm2go.getSQLDetailsURL10g(servletPath, targetName, targetType, 
				sqlDetailData.getSqlId(), sqlDetailPage.getRefreshChoice(), null, null);
	    else
	    {
			String refreshChoice = request.getParameter("refreshChoice");
			if (refreshChoice == null || refreshChoice.length() == 0)
				sqlDetailPage.getRefreshChoice();
			linkDestionationUrl = LinkingUtilEm2go.getRTSQLDetailsURLPre10g(servletPath, targetName, targetType, 
																	sqlDetailData.getHashValue(), sqlDetailData.getAddress(), sqlDetailPage.getRefreshChoice(), null, null);
	    }

        
        //now we determine the links for each of possible pages
        //And then store them as request atrribute.

        //For SQL Page
        String pgageNumParamName = "&pageNum=";
        // The appended "&" assumes the base URL already carries a query string. For example,
        // "...?a=b" becomes "...?a=b&pageNum=1" for sqlTextDest and "...&pageNum=2" for
        // sqlStatDest.
        String sqlPageNumPrefix  = linkDestionationUrl + pgageNumParamName;
        request.setAttribute("sqlTextDest",    sqlPageNumPrefix + SQL_TEXT);
        request.setAttribute("sqlStatDest",    sqlPageNumPrefix + SQL_STAT);

    }
}
