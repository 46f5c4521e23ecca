package oracle.sysman.db.adm.inst;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.BundleDataObject;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.db.adm.BaseController;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.adm.RootController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.sesn.ActiveSqls;
import oracle.sysman.emo.perf.bean.sql.SqlEntity;
import oracle.sysman.emo.perf.bean.sqlt.SQLTuningSet;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class ActiveSqlsController extends BaseController
{
    private static final Category s_log = Category.getInstance("em.db.perf.sql");
    static Class  activeSqlsClass        = null;
    static Class  dbMsgClass             = null;
    static Class  sqltuneControllerClass = null;
    static Class  dbObjectMsgClass       = null;
    
    public String getDefaultPage(PageInfo pageInfo)
    {
        return "/database/instance/session/activeSqls";
    }

    protected  String getPageHeader(PageInfo pageInfo)
    {
        return getActiveSqlsBean( pageInfo ).getHeader();
    }

    public Class getBeanClass(PageInfo pageInfo)
    {
        return (activeSqlsClass == null) ? (activeSqlsClass = loadClass("oracle.sysman.emo.perf.bean.sesn.ActiveSqls")) : activeSqlsClass;
    }

    public String getDefaultBeanName(PageInfo pageInfo)
    {
       return "activeSqlsBean";
    }
  
    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
        Vector linkVector = new Vector();
        DBMonitoringLinkFactory.addSessionTargetLinks(pageInfo, linkVector, 2);
        ActiveSqls activeSqlsBean = getActiveSqlsBean(pageInfo);
        if(activeSqlsBean != null)
            DBMonitoringLinkFactory.addTopSessionsLink(pageInfo, linkVector);
        if(activeSqlsBean != null)
            DBMonitoringLinkFactory.addPlainTextLink(pageInfo, linkVector, activeSqlsBean.getHeader());
        Link links[] = new Link[linkVector.size()];
        linkVector.copyInto(links); 
        return links;
    } 

    protected void setRequestAttributes(PageInfo pageInfo)
    {
      super.setRequestAttributes( pageInfo );
      HttpServletRequest request = pageInfo.getServletRequest();
      Help.setHelpTopic(request, "oemdba_consens_active_sql_page");
      try
      {
        request.setAttribute(
          "ResourceBundle",  
          new BundleDataObject( 
            NLSUtil.getBundle(
              ((dbMsgClass == null) ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(),
              request 
            )
            
          )
        );        
        request.setAttribute("dataSourceBean", getActiveSqlsBean(pageInfo));
        ActiveSqls activeSqlsBean = getActiveSqlsBean(pageInfo);  
        if(activeSqlsBean != null)
          request.setAttribute("topSqlUrl", LinkingUtil.getWaitDetailsURL(request.getContextPath(), 
              activeSqlsBean.getTargetName(),
              activeSqlsBean.getTargetType(),
              "Overview"
              )
          );  
      } // end try
      catch(Exception e)
      {   
          if(s_log.isEnabledFor(Priority.ERROR))
              s_log.error("Can't set request attributes : ", e);
      }

      Hashtable errHt = (Hashtable)getCachedObject(pageInfo, 
          ((sqltuneControllerClass == null) ? (sqltuneControllerClass = loadClass("oracle.sysman.db.adm.inst.SqltuneController")) : sqltuneControllerClass).getName(), 
          "sqlTuningTask_error");
      request.setAttribute("errorsSqlTuning", errHt);
      removeCachedObject(pageInfo,
          ((sqltuneControllerClass == null) ? (sqltuneControllerClass = loadClass("oracle.sysman.db.adm.inst.SqltuneController")) : sqltuneControllerClass).getName(), 
          "sqlTuningTask_error");

      Hashtable infoHt = (Hashtable)getCachedObject(pageInfo,
          ((sqltuneControllerClass == null) ? (sqltuneControllerClass = loadClass("oracle.sysman.db.adm.inst.SqltuneController")) : sqltuneControllerClass).getName(), 
          "sqlTuningTask_info");
      request.setAttribute("infoSqlTuning", infoHt);
      removeCachedObject(pageInfo,
          ((sqltuneControllerClass == null) ? (sqltuneControllerClass = loadClass("oracle.sysman.db.adm.inst.SqltuneController")) : sqltuneControllerClass).getName(), 
          "sqlTuningTask_info");
    }
 
    protected Object getBean(PageInfo pageInfo)
    {
        return getActiveSqlsBean( pageInfo );
    }

    protected ActiveSqls getActiveSqlsBean( PageInfo pageInfo )
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        return  (ActiveSqls) super.getBean( pageInfo );

    }

    protected String onEvent(String eventName, PageInfo pageInfo)throws ServletException, IOException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
    
        String temp = request.getParameter("twoDUIDataSource:selected");
        if(temp != null)
        {
            int selectedIndex = Integer.parseInt(temp);
            ActiveSqls activeSqlsBean = getActiveSqlsBean(pageInfo);  
            activeSqlsBean.setSelectedIndex(selectedIndex);
        }
        if(eventName.equals("sqlAssessment"))
        {
           return onSqlAssessment(pageInfo); 
        }
        else
        if(eventName.equals("sqlTuning"))
        {
           return onSqlTuning(pageInfo); 
        }
        return null;
    }  
    
    private String onSqlAssessment(PageInfo pageInfo)
    {
        ActiveSqls activeSqlsBean = getActiveSqlsBean(pageInfo);  
        String errTitle = null;
        String errMsg = null;
        try
        {
            activeSqlsBean.doSqlAssessment(getEMConnection( pageInfo ));
        }
        catch (Exception e)
        {
            errTitle = "Database Error";
            errMsg = e.toString();
        }
        if (errTitle != null)
        {
            Hashtable errValues = new Hashtable();
            errValues.put("titleText", errTitle);
            errValues.put("mainText", errMsg);      
            
            HttpServletRequest request = pageInfo.getServletRequest();
            request.setAttribute("error", errValues);      
        }
       
        return onDoLoad( pageInfo );
        
    }

    protected SQLTuningSet createSQLTuningSetBean(PageInfo pageInfo) throws SQLException
    {

        String stsName = "ACTIVE_SQL_" + (new Date()).getTime();
        String stsOwner = null;

        HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle resBundle = NLSUtil.getBundle(
                ((dbMsgClass == null) ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request);

        ActiveSqls activeSqlsBean = getActiveSqlsBean(pageInfo);
        activeSqlsBean.setStsName(stsName);
        activeSqlsBean.setStsOwner(getEMConnection(pageInfo).getUserName());
        activeSqlsBean.setStsDescription(resBundle.getString("STS_DESC_BY_ACTIVE_SQL"));

        SQLTuningSet sqlTuningSet = activeSqlsBean.createSQLTuningSetBean(
                getEMConnection( pageInfo ));

        return sqlTuningSet;
    }

    private String onSqlTuning(PageInfo pageInfo)
    {
        String forwardName = null;
        SQLTuningSet sqlTuningSet = null;
        Hashtable errorHTable = onSubmitForm(pageInfo);
        
        HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle resBundle = NLSUtil.getBundle(
                ((dbMsgClass == null) ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request);
        int retrievedRows = 0;
        ActiveSqls activeSqlsBean = getActiveSqlsBean(pageInfo);

        if (!activeSqlsBean.somethingSelected())
        {
          Hashtable errValues = new Hashtable();
          errValues.put("mainText", resBundle.getString("NO_STATEMENTS_SELECTED_ERROR"));

          request.setAttribute("intervalError", errValues);

          return getDefaultPage(pageInfo);
        }
        
        char shown = '\u0000';
        String targetRedirectURL = null;
        
        String backToActiveSqlsURL = LinkingUtil.getActiveSqlsURL(request.getContextPath(), 
            request.getParameter("target"),
            request.getParameter("type"), 
            request.getParameter("source"),
            request.getParameter("lastUpdatedTime"),
            request.getParameter("sids")
            );


        ArrayList selectedRows = activeSqlsBean.getSelectedRows();
        
        sqlTuningSet = null;
        if(selectedRows == null || selectedRows.size() <= 1)
        {
            // a single statement is selected.
            SqlEntity sqlEntity = activeSqlsBean.getFirstSelectedSqlEntity();
            targetRedirectURL = LinkingUtil.getSqlTuningOneStmtURL(request.getContextPath(),
                request.getParameter("target"), request.getParameter("type"), 
                sqlEntity.getSqlId(), String.valueOf(sqlEntity.getPlanHashValue()), 
                backToActiveSqlsURL);
        } 
        else
        {
        // multiple statements are selected, create SQLTuningSet bean and save it to cache.
        
            try
            {
                sqlTuningSet = createSQLTuningSetBean(pageInfo);
                
                RootController.setCachedObject(pageInfo,
                    ((sqltuneControllerClass == null) ? (sqltuneControllerClass = loadClass("oracle.sysman.db.adm.inst.SqltuneController")) : sqltuneControllerClass).getName(), 
                    "sts_bean@" + sqlTuningSet.getSTSName(),
                    sqlTuningSet);
                
                targetRedirectURL = LinkingUtil.getSqlTuningOptionsURL(request.getContextPath(),
                    request.getParameter("target"), request.getParameter("type"), 
                    sqlTuningSet.getSTSName(), backToActiveSqlsURL);
            }
            catch (SQLException e1)
            {
              Hashtable errValues = new Hashtable();
              ResourceBundle objBundle = NLSUtil.getBundle(
                  ((dbObjectMsgClass == null) ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
              errValues.put("titleText", objBundle.getString("DB_ERROR"));
              errValues.put("mainText", e1.getMessage());
              request.setAttribute("errors", errValues);
              return getDefaultPage(pageInfo);
            }       
        }
     
        setPageForward(pageInfo, new PageForward(targetRedirectURL, true));
        return null;
    }
    
    protected void setBeanProperties(PageInfo pageInfo, DBMonitoringObject dbObject)
    {
        ActiveSqls activeSqlsBean  = (ActiveSqls) dbObject;
        HttpServletRequest request = pageInfo.getServletRequest();
        activeSqlsBean.setSids(request.getParameter("sids"));
        activeSqlsBean.setLastUpdatedTime(request.getParameter("lastUpdatedTime"));
        String currentUrl = request.getRequestURI();
        String queryStr = request.getQueryString();
        if(queryStr != null) currentUrl += "?" + queryStr;
        activeSqlsBean.setCurrentUrl(currentUrl);

        activeSqlsBean.setSWRF(getEMConnection(pageInfo).isFeatureEnabled(0)); 
        super.setBeanProperties(pageInfo, dbObject);
    }
    
    protected void updateSelectedIndex(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String temp = request.getParameter("twoDUIDataSource:selected");
        if(temp != null)
        {
            int selectedIndex = Integer.parseInt(temp);
            ActiveSqls activeSqlsBean = getActiveSqlsBean(pageInfo);  
            activeSqlsBean.setSelectedIndex(selectedIndex);
        }       
    }

    protected Hashtable onSubmitForm(PageInfo pageInfo) 
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        Hashtable properties = new Hashtable();
        ActiveSqls activeSqlsBean  = getActiveSqlsBean(pageInfo);
        if(activeSqlsBean == null)
            return null;
        activeSqlsBean.saveSelection( SelectionUtils.getSelectedIndices(new ServletRequestDataSet(request, "twoDUIDataSource")));
        BeanUtils.setPropertiesFromRequest( activeSqlsBean, request, properties);
        return properties;
    }

    protected String handleSort(PageInfo pageInfo) throws ServletException, IOException
    {
        onSubmitForm(pageInfo); 
        onSort(pageInfo); 
        return  getDefaultPage( pageInfo );      
    }
    
    protected String handleGoto(PageInfo pageInfo) throws ServletException, IOException
    {
        onSubmitForm(pageInfo);  
        onGoto( pageInfo );
        return  getDefaultPage( pageInfo );
    }    
    
    static
    Class loadClass(String className)
    {
        Class cl = null;

        try { cl = Class.forName(className); }
        catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
        
        return cl;
    }
}
