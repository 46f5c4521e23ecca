/*
 * Lets a mobile user type an SQL statement, run it and page through its result rows. State lives
 * between requests in two cached objects: "sqlexecbean", the TwoDDataSourceImpl holding the
 * result, and "sqlexecquery", the text of the last query that ran successfully. onEvent only
 * routes each event to the single sqlExec view, except that clearQuery also drops the cached
 * query. The real work happens in setRequestAttributes, which reads the "event" parameter again to
 * run the query, clear it or show the cached result. onGoto moves the first visible row for
 * paging. getBean and setRequestAttributes share the same rule for choosing between an empty-data
 * bean and the cached one.
 */
package oracle.sysman.db.adm.inst.em2go;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.inst.TopSqlsController;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.dbTarget.db.emSDKOverride.util.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.perf.bean.sqlexec.em2go.TwoDDataSourceImpl;

import org.apache.log4j.Category;

public class SqlExecutionControllerEm2go extends TopSqlsController
{
    
  
  /**
     * Problems needs to be logged.
     */
    private static final Category m_log = Category.getInstance("em.db.perf");
    
    public String getDefaultPage(PageInfo pageInfo)
    {
        return "/database/em2go/instance/sqlexec/sqlExec";
    }

    /**
     * Clearing both cache entries means the next request finds no query, so both getBean and
     * setRequestAttributes fall back to an empty-data bean.
     */
    protected void  resetBean(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);
        
        setCachedObject(pageInfo, "sqlexecbean", null);
        setCachedObject(pageInfo, "sqlexecquery", null);
    }

    protected String onEvent(String eventName,PageInfo pageinfo) throws ServletException, IOException
    {   
        // execQuery, nextPage and prevPage change nothing here. setRequestAttributes acts on the
        // event when it builds the view.
        if ("execQuery".equals(eventName))
        {
            return "/database/em2go/instance/sqlexec/sqlExec";
        }
        else if ("clearQuery".equals(eventName))
        {
            // The cached query is dropped before setRequestAttributes runs, so its first block
            // picks an empty-data bean instead of the old result.
            setCachedObject(pageinfo, "sqlexecquery", null);
            return "/database/em2go/instance/sqlexec/sqlExec";
        }
        else if("nextPage".equals(eventName))
        {
            return "/database/em2go/instance/sqlexec/sqlExec";
        }
        else if("prevPage".equals(eventName))
        {
            return "/database/em2go/instance/sqlexec/sqlExec";
        }
        else
        {
            // Any event not listed here is handled by TopSqlsController.
            return super.onEvent(eventName, pageinfo);            
        }
    }
    protected void onGoto(PageInfo pageInfo) throws ServletException, IOException
    {
        //a hook method
        HttpServletRequest request = pageInfo.getServletRequest();
        try
        {
            String source = "";
            // Outside the em2go app, source stays empty, so the paging update below is skipped.
            if (EMServletUtil.isEm2goApp(request))
                source = Em2goUtil.getParameterFromRequest(request,"source");
            TwoDDataSourceImpl sqlExecBean = (TwoDDataSourceImpl)getBean(pageInfo);
            if (source != null && !source.equals("") && sqlExecBean != null)
            {
                String value = request.getParameter("value");
                if (EMServletUtil.isEm2goApp(request))
                    value = Em2goUtil.getParameterFromRequest(request,"value");
                if(value != null && !value.equals(""))
                {
                    // "value" is a 1-based row number. For example, "11" becomes index 10 as the
                    // first visible row.
                    int index = Integer.parseInt(value);
                    index--;
                    (sqlExecBean.getSqlExecBeanEm2go()).setIndexOfFirstVisibleRow(index);
                    // The updated bean is cached again so later requests keep the new paging
                    // position.
                    setCachedObject(pageInfo,"sqlexecbean",sqlExecBean);
                }
            }
            
           
            
        } catch(Exception e)
        {
            logException(e);
            // Any failure, including a non-numeric "value" from parseInt, is logged and rethrown
            // as a ServletException.
            throw new ServletException(e.toString());
        }
    }


    protected void setRequestAttributes(PageInfo pageinfo) 
    {
        super.setRequestAttributes(pageinfo);
        HttpServletRequest request = pageinfo.getServletRequest(); 
        HttpSession session = request.getSession(true);
       
        request.setAttribute("oraclelogo", request.getContextPath()+ "/images/em2go/pdaOracle.gif");
         
        String event = Em2goUtil.getParameterFromRequest(request, "event"); 
        try
        {
          
         String queryString = request.getParameter("queryString");
         String query = (String)getCachedObject(pageinfo,"sqlexecquery");
         TwoDDataSourceImpl sqlExecBean = null; 
         
         // With no query in the request and none cached, an empty-data bean is shown. With a
         // cached query, the cached bean is reused so its paging position survives. When a query
         // text is present, an empty placeholder is used, and the execQuery branch below replaces
         // it.
         if(queryString == null || queryString.equals(""))
         {   
             //Forward Case, Next Page, Previous page Cases, event is null
        	 if((query == null || query.equals("")))
        	 {
        		// Supply Empty Data directly
                 sqlExecBean = new TwoDDataSourceImpl(request,"EMPTY DATA");
			 }else{
                // Get the existing bean from the session
	            sqlExecBean = (TwoDDataSourceImpl)getCachedObject(pageinfo, "sqlexecbean");
			 } 
        }
         else 
        {
            //event occured - Execute,Clear
           sqlExecBean = new TwoDDataSourceImpl(request,"EMPTY DATA");
        }      
        
        // These defaults hide the table. The event branches below overwrite them when there is a
        // result to show.
        setCachedObject(pageinfo, "sqlexecbean", sqlExecBean);
        request.setAttribute("dataSourceBeanEm2go", sqlExecBean);
        request.setAttribute("showTable","no");
        request.setAttribute("showSQLException","no");
          
       
    } catch(SQLException e)
    {
        String exceptionStr = e.toString();
        request.setAttribute("showTable","no");
        request.setAttribute("showSQLException","yes");
        request.setAttribute("sqlException", exceptionStr);
    }

        // The event comes from Em2goUtil rather than getParameter, the same way onGoto reads its
        // parameters.
        if ("execQuery".equals(event))
        {   
            String queryString = request.getParameter("queryString");
            if (queryString != null && !queryString.equals(""))
            {   
                try
                {
                   // One trailing semicolon is dropped before the statement runs. For example,
                   // "select * from dual;" becomes "select * from dual".
                   if (queryString.endsWith(";"))
                      queryString = queryString.substring(0,queryString.length()-1);  
                   TwoDDataSourceImpl sqlExecBean = new TwoDDataSourceImpl(request,queryString);
                   setCachedObject(pageinfo, "sqlexecbean", sqlExecBean);
                   request.setAttribute("dataSourceBeanEm2go", sqlExecBean);
                   request.setAttribute("showTable","yes");
                   request.setAttribute("showSQLException","no");
                   request.setAttribute("sqlQuery", queryString);
                   // The query text is cached only after the bean was built without an
                   // SQLException, so only successful queries are replayed by paging.
                   setCachedObject(pageinfo, "sqlexecquery", queryString);
                }catch(SQLException e)
                {   
                    String sqlException = e.toString();
                    // A message starting with "java.sql.SQLException: NOT QUERY" marks a statement
                    // that returned no rows, and the text after '~' is the affected-row count. For
                    // example, "...NOT QUERY~3" becomes "SQL executed fine. 3 row affected".
                    if (sqlException.startsWith("java.sql.SQLException: NOT QUERY"))
                    {
                        // the affected row count follows the '~'
                        int startIndex = sqlException.indexOf('~');
                        sqlException = sqlException.substring(startIndex+1);
                        request.setAttribute("sqlException", 
                        		"SQL executed fine. " + sqlException + " row affected");
                    }else{
                        request.setAttribute("sqlException", sqlException);
                    }
                    request.setAttribute("showTable","no");
                    request.setAttribute("showSQLException","yes");
                    request.setAttribute("sqlQuery", queryString);
                }
            }
            else
            {
                // An empty or missing statement only sets this prompt, and the table flags keep
                // their defaults from above.
                request.setAttribute("missingsql", "Please enter a sql command");
            }
        }
        else if ("clearQuery".equals(event)){
            request.setAttribute("sqlQuery", "");
        }
        else if ("goto".equals(event))
        {
            String queryString = request.getParameter("queryString");
            // A query in the request takes priority. Otherwise the query cached by the last
            // successful execQuery is used.
            if (queryString == null) queryString = (String)getCachedObject(pageinfo, "sqlexecquery");
            //queryString will have a value only when event is a navigation event.
            TwoDDataSourceImpl sqlExecBean  = (TwoDDataSourceImpl)getCachedObject(pageinfo, "sqlexecbean");
            // The cached bean is reused when present. It is rebuilt from the query text only when
            // the cache is empty.
            if(sqlExecBean == null)
            {
                try
                {
                    sqlExecBean = new TwoDDataSourceImpl(request,queryString);
                } catch(SQLException e)
                {
                    String sqlException = e.toString();
                        if (sqlException.startsWith("java.sql.SQLException: NOT QUERY"))
                        {
                            int startIndex = sqlException.indexOf('~');
                            sqlException = sqlException.substring(startIndex+1);
                            
                            // The count after '~' chooses between singular and plural. For
                            // example, "1" gives "1 row affected" and "5" gives "5 rows affected".
                            if (Integer.parseInt(sqlException) == 1)
                            	request.setAttribute("sqlException", 
                            			"SQL executed fine. " + sqlException + " row affected");
                            	else
                            request.setAttribute("sqlException", 
                            			"SQL executed fine. "+sqlException+" rows affected");
                        }else{
                            request.setAttribute("sqlException", sqlException);
                        }
                        request.setAttribute("showTable","no");
                        request.setAttribute("showSQLException","yes");
                  
                    
                }
            }
            // These attributes are set after the rebuild attempt whether or not it succeeded.
            request.setAttribute("dataSourceBeanEm2go",sqlExecBean);
            request.setAttribute("showTable", "yes");
            request.setAttribute("showSQLException","no");
            request.setAttribute("sqlQuery", queryString);
        }
        
        // Both message bundles are looked up for the request's locale and exposed for the view's
        // text.
        request.setAttribute("DBMsgBundle", new BundleDataObject(NLSUtil.getBundle(oracle.sysman.db.rsc.inst.DBMsg.class.getName(), request)));
        request.setAttribute("DBObjectMsgBundle", new BundleDataObject(NLSUtil.getBundle(oracle.sysman.db.rsc.DBObjectMsg.class.getName(), request)));
    
    }

    protected Object getBean(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);
        NLSUtil.getClientLocale(pageInfo.getServletRequest());
        TwoDDataSourceImpl sqlExecBean = null;
        String queryString = request.getParameter("queryString");
        String query = (String)getCachedObject(pageInfo,"sqlexecquery");

        try
        {
            // This follows the same selection rule as the first block of setRequestAttributes: an
            // empty-data bean when no query is known, otherwise the cached bean.
            if(queryString == null || queryString.equals(""))
            {
                if((query == null || query.equals("")))
                {
                    // Supply Zero Data
                    sqlExecBean = new TwoDDataSourceImpl(request,"EMPTY DATA");
                }
                else
                {
                   // Get the existing bean from the session
                   sqlExecBean = (TwoDDataSourceImpl)getCachedObject(pageInfo,"sqlexecbean");
                }
            }
            else
            {
                if (queryString.endsWith(";"))
                    queryString = queryString.substring(0,queryString.length()-1);  
                // When a query text is in the request, this still returns an empty-data bean.
                // Running the statement is left to setRequestAttributes.
                sqlExecBean = new TwoDDataSourceImpl(request,"EMPTY DATA");
            }
            
        } catch(SQLException e)
        {
            String exceptionStr = e.toString();
            // If building the bean fails, the cached bean is returned instead, and the error flags
            // are set for the view.
            sqlExecBean = (TwoDDataSourceImpl)getCachedObject(pageInfo, "sqlexecbean");
            request.setAttribute("showTable","no");
            request.setAttribute("showSQLException","yes");
            request.setAttribute("sqlException", exceptionStr);
        } 
        return (Object)sqlExecBean;
    }

	public Class getBeanClass(PageInfo pageinfo)
    {
        // Three bean classes are possible. SpotSql is used when both _isRealTime and _isSWRF are
        // true, TopSqlDeltaUIBeanEm2go when only _isRealTime is true, and TopSqlHist otherwise.
        if(_isRealTime(pageinfo))
        {
			if(_isSWRF(pageinfo))
			{
				return oracle.sysman.emo.perf.bean.sql.SpotSql.class;
			}
        
			return oracle.sysman.emo.perf.bean.sql.em2go.TopSqlDeltaUIBeanEm2go.class;
        }
        else
        {
			return oracle.sysman.emo.perf.bean.sql.TopSqlHist.class;
        }
    }

    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
        Vector links = new Vector();
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);

        //Add target database links
        DBObjectLinkFactory.addEm2GoTargetLinks(pageInfo, links);
        String targetName = (String) session.getAttribute("target");
        String targetType = (String) session.getAttribute("type");

        DBMonitoringLinkFactory.addSqlExecLinkEm2go(pageInfo, links);

        Link[] naviPaths = new Link[links.size()];
        links.copyInto(naviPaths);
        return naviPaths;                
    }

}
