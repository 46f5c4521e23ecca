/*
 * Backs a snapshot-selection page by keeping one SelectSnapshotsBean per session in the
 * CacheManager service under the name "snapshotsBean". getBean builds that bean by reflection on
 * first use, sets its properties and initializes it with the request's EM connection before
 * caching it. The selectStartSnapshot and selectEndSnapshot events expose the bean's two-D data
 * source as a request attribute and record in the session which opener field a choice is sent back
 * to. Goto requests scroll the same data source to a one-based row. Class objects are resolved by
 * name on first use and kept in static fields.
 */
package oracle.sysman.db.adm.inst;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.BaseController;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.perf.bean.SelectSnapshotsBean;
import oracle.sysman.emo.perf.bean.SnapshotsTwoDDataSource;

import org.apache.log4j.Category;

public class SelectsnapshotsController extends BaseController
{
    /**
     * Used only by logStackTrace, which writes the whole stack trace as one error entry.
     */
    private static Category  s_log     = Category.getInstance("em.db.perf.misc");
    /**
     * Filled on first use by getBeanClass or getBean; later calls reuse the stored Class.
     */
    static Class                       selectSnapshotsBeanClass;
    static Class                       dbMsgClass;
    
    public SelectsnapshotsController()
      {
        super();
      }

    public String getDefaultPage(PageInfo pageinfo) {
      return("/database/instance/selectSnapshotPage");
    }

    public Class getBeanClass(PageInfo pageinfo)  {
      // The first call resolves the class by name, and a missing class surfaces as
      // NoClassDefFoundError from classForName.
      return (selectSnapshotsBeanClass==null)? (selectSnapshotsBeanClass = classForName("oracle.sysman.emo.perf.bean.SelectSnapshotsBean")): selectSnapshotsBeanClass;
    }
    
    /**
     * Cache key shared by getBean and getSelectSnapshotsBean, so changing it means beans cached
     * under the old name are no longer found.
     */
    protected String getDefaultBeanName(PageInfo pageinfo) { return("snapshotsBean"); }
    
    public boolean isLoginRequired(PageInfo pageinfo)  {   return(true);  }
    
    protected void setRequestAttributes(PageInfo pageinfo)
    {
        super.setRequestAttributes(pageinfo);
        HttpServletRequest httprequest = pageinfo.getServletRequest();
        // Creates the session if there is none; the returned session is not used here.
        httprequest.getSession(true);
        // Loads the DBMsg bundle localized for this request and wraps it so the page can read it
        // as the DBMsgBundle attribute.
        BundleDataObject bundledataobject = new BundleDataObject(NLSUtil.getBundle(((dbMsgClass==null)?(dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")):dbMsgClass).getName(), httprequest));
        httprequest.setAttribute("DBMsgBundle", bundledataobject);
    }

    protected SelectSnapshotsBean getSelectSnapshotsBean(PageInfo pageinfo)
    {
        // Checks the cache first and falls back to getBean, which repeats the lookup and creates
        // the bean; the result is null when creation failed.
        HttpSession session = pageinfo.getServletRequest().getSession(true);     // Get the session
        ServletContext servletContext = pageinfo.getServletContext();             // Get the servlet context

        CacheManager cm = (CacheManager)
               ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

        // Get the bean
        SelectSnapshotsBean bean =  (SelectSnapshotsBean) cm.getCachedObject(session, getDefaultBeanName(pageinfo));
        if (bean == null)   // Cache has expired or doesn't exist, create new
        {
          bean = (SelectSnapshotsBean)getBean(pageinfo);
        }
        return bean;

    }
    protected void onGoto(PageInfo pageInfo) throws ServletException, IOException                                       
    {             
        HttpServletRequest oHttpServletRequest = pageInfo.getServletRequest();
        int index = 0;                   
        try  {                    
          String source = oHttpServletRequest.getParameter("source");     
          String val = null;                 
          // Both source and value must be non-empty, otherwise nothing is scrolled and no
          // attribute is set.
          if((source != null) && (!(source.equals("")))) 
          {         
             val = oHttpServletRequest.getParameter("value");        
             if((val != null) && (!(val.equals(""))))
             {                 
               // The requested value is one-based, the row index is zero-based
               index = Integer.parseInt(val) - 1;
               // For example, value "11" gives index 10, which becomes the first visible row; a
               // non-numeric value throws before the source is checked and is only logged below.
               if(source.equals("selectSnapshotUIDataSource")) 
               {                 
                 SelectSnapshotsBean oSelectSnapshotsBean = getSelectSnapshotsBean(pageInfo);//FROM THE SESSION   
                 SnapshotsTwoDDataSource oTwoDDataSource = oSelectSnapshotsBean.getSnapshotsTwoDDataSource();
                 oTwoDDataSource.setIndexOfFirstVisibleRow(index);
                
                 // Same attribute name onEvent uses, so the page reads the data source the same
                 // way after a goto or an event.
                 oHttpServletRequest.setAttribute("selectSnapshotUIDataSourceBean", oTwoDDataSource);  
               }                 
             }
           }            
         }    
        catch(Exception e) {                    
          // Any failure, including a bad number or a null bean, is only logged and the request
          // carries on.
          logStackTrace(e);                    
        }                
      }
    
    protected Object getBean(PageInfo pageinfo)
    {
        HttpSession session = pageinfo.getServletRequest().getSession(true);
        ServletContext servletContext = pageinfo.getServletContext();

        CacheManager cm = (CacheManager)
               ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

        // Get the cached version of the bean if available
        SelectSnapshotsBean bean =  (SelectSnapshotsBean) cm.getCachedObject(session, getDefaultBeanName(pageinfo));        
         if (bean == null)   // Cache has expired or doesn't exist, create new
        {
          try
          {
            // Needs a public no-argument constructor; any reflection failure falls into the catch
            // below.
            bean = (SelectSnapshotsBean)(selectSnapshotsBeanClass==null? selectSnapshotsBeanClass = classForName("oracle.sysman.emo.perf.bean.SelectSnapshotsBean"): selectSnapshotsBeanClass).newInstance(); 
            setBeanProperties(pageinfo, bean);
            // init runs only after the properties are set, and receives this request's EM
            // connection.
            bean.init(getEMConnection(pageinfo));    // Done only when bean is intialized.
          }
          catch (Exception ex)
          {
            logStackTrace(ex);
            bean = null;
          }
          // If newInstance or init threw, the bean is dropped and nothing is cached, so the next
          // request tries again.
          if (bean != null)
            cm.setCachedObject(session, getDefaultBeanName(pageinfo), bean, Long.MAX_VALUE);
       }
        // May be null when creation failed, and callers must allow for that.
        return bean;
    }
    
    protected String onEvent(String event, PageInfo pageInfo) throws ServletException, IOException
    {
          HttpServletRequest request = pageInfo.getServletRequest();
          HttpSession session = request.getSession(true);
          
          // An event matching neither name skips both branches and only renders the default page.
          if(event.equals("selectStartSnapshot"))
          {
            SelectSnapshotsBean oSelectSnapshotsBean = getSelectSnapshotsBean(pageInfo);//FROM THE SESSION   
            SnapshotsTwoDDataSource oTwoDDataSource = oSelectSnapshotsBean.getSnapshotsTwoDDataSource();
            request.setAttribute("selectSnapshotUIDataSourceBean", oTwoDDataSource); 
            // Kept in the session rather than the request, so it stays in place for later requests
            // until the other event overwrites it with the end-time field.
            String selectSnapshotDest =  new String("javascript:lovSelect(window.opener.document.foo.startSnapshotTime)");
            session.setAttribute("selectSnapshotDestination", selectSnapshotDest);
          }
          else  if(event.equals("selectEndSnapshot"))
            {
              SelectSnapshotsBean oSelectSnapshotsBean = getSelectSnapshotsBean(pageInfo);//FROM THE SESSION   
              SnapshotsTwoDDataSource oTwoDDataSource = oSelectSnapshotsBean.getSnapshotsTwoDDataSource();
              request.setAttribute("selectSnapshotUIDataSourceBean", oTwoDDataSource);
              String selectSnapshotDest =  new String("javascript:lovSelect(window.opener.document.foo.endSnapshotTime)");
              session.setAttribute("selectSnapshotDestination", selectSnapshotDest);
            }
          // Render the select page            
          return getDefaultPage(pageInfo);    
        }
    
    private static final void logStackTrace(Throwable t)
      {
        // The capacity only sizes the initial buffer and does not limit the trace length.
        StringWriter writer = new StringWriter(1000);
        t.printStackTrace(new PrintWriter(writer));
        s_log.error(writer.toString());
      }
    static Class classForName(String className)
    {
        try
        {
            // Turns the checked exception into an error so the inline lazy lookups need no try
            // block.
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
