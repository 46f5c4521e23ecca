/*
 * Controls the page that lists data pump jobs to monitor. A MonitorJobsBean is built from the
 * request's target and type parameters, the client locale, the context path and a cancel URL, then
 * cached under "monitorJobsBean". getBean, setRequestAttributes and getNavigatorPath all reuse
 * that cached bean. The "monitorJobs" event clears the cache and rebuilds the bean, and
 * "monitorCancel" forwards to the cancel URL. The cancel URL built here points back to this page
 * with the "monitorJobs" event, so following it rebuilds the bean.
 */
package oracle.sysman.db.util.data;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.util.DBJobController;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.util.data.MonitorJobsBean;

import org.apache.log4j.Category;

public class  MonitorJobsController extends DBJobController
{

  //Category handle for the logger
  private static final Category m_logger =
						   Category.getInstance("em.jobs.datapump");
  /**
   * onEvent returns the same path as a literal, so the two must change together.
   */
  private final static String JOBS_PAGE = "/database/data/monitorJobs";

  public static final String MONITOR_DATAPUMPJOBS_EVENT = "monitorJobs";
  public static final String MONITOR_DATAPUMPJOBS_CANCEL = "monitorCancel";


  protected Object getBean(PageInfo pageinfo)
  {
	return getMonitorJobsBean(pageinfo);
  }


  /**
   * A null event is treated as empty and ends at null. Only "monitorJobs" returns a page path;
   * "monitorCancel" sets a forward and also returns null.
   */
  protected String onEvent(String s, PageInfo pageinfo)
      throws ServletException, IOException
  {
	if(s == null)
       	      s = "";
  	
	if(s.equals(MONITOR_DATAPUMPJOBS_EVENT))
  	{
               // drop the cached bean so it is rebuilt from the request
               setCachedObject(pageinfo, "monitorJobsBean", null);
               // Rebuilding here makes the new bean take target and type from this request, not
               // from the request that built the old bean.
               getMonitorJobsBean(pageinfo);
               return "/database/data/monitorJobs";
  	} else
	if(s.equals(MONITOR_DATAPUMPJOBS_CANCEL))
		   setPageForward(pageinfo, new PageForward(getCancelURL(pageinfo), true));
	
	return null;
  }


  /**
   * While cached, the bean keeps the target, type and cancel URL of the request that first built
   * it; init gets the EM connection before the user name is set.
   */
  private MonitorJobsBean getMonitorJobsBean(PageInfo pageinfo)
  {
      HttpServletRequest request = pageinfo.getServletRequest();
      MonitorJobsBean monitorjobsbean = (MonitorJobsBean)getCachedObject(pageinfo, "monitorJobsBean");
      if(monitorjobsbean == null)
      {
          Locale locale = NLSUtil.getClientLocale(request);
          String target = request.getParameter("target");
          String type = request.getParameter("type");
          
	  String context = request.getContextPath();
	  String urlstring = generateCancelURL(request);
  
          monitorjobsbean = new MonitorJobsBean(locale, target, type, context, urlstring);	
	  monitorjobsbean.init(getEMConnection(pageinfo));
          monitorjobsbean.setEMUser(LoginUtil.getUserName(request));
          setCachedObject(pageinfo, "monitorJobsBean", monitorjobsbean);
      }
      return monitorjobsbean;
   }

   protected void setRequestAttributes(PageInfo pageinfo)
   {
       // The parent's attributes are set first, so any attribute set below with the same name
       // replaces the parent's value.
       super.setRequestAttributes(pageinfo);

       HttpServletRequest request = pageinfo.getServletRequest();

       request.setAttribute("monitorJobsBean",
                getMonitorJobsBean(pageinfo));

       request.setAttribute("monitorBundle",
            new BundleDataObject(
                 NLSUtil.getBundle(((monitorMsgClass == null)
           	  ? (monitorMsgClass = loadClass("oracle.sysman.db.rsc.impexp.MonitorMsg"))
	      		  : monitorMsgClass).getName(), request)));

       request.setAttribute("DBObjectBundle",
           new BundleDataObject(
                NLSUtil.getBundle(((dbObjectMsgClass == null)
            		  ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
            		  : dbObjectMsgClass).getName(), request)));
    }

  /**
   *  Generates the cancel URL to return back to the monitor jobs page
   */
  private String generateCancelURL(HttpServletRequest request)
  {
      String s = null;
      java.util.HashMap hashmap = new HashMap();
      hashmap.put("event", "monitorJobs");
      // Example: a context path of "/em" gives "/em/console/database/data/monitorJobs" with
      // event=monitorJobs, and the next step carries over the request's target, type and
      // cancelURL.
      s = URLUtil.getURL(request.getContextPath() + "/console" + MonitorJobsController.JOBS_PAGE, hashmap);

      //pass down to this page the following set of variables
      s = ParamUtil.appendParams(s, "target,type,cancelURL", request);
			    
      return s;
  }



    public Link[] getNavigatorPath(PageInfo pageinfo)
    {
        Link alink[] = null;
        HttpServletRequest request = pageinfo.getServletRequest();
        ResourceBundle.getBundle( ((monitorMsgClass == null) ?
            (monitorMsgClass = loadClass("oracle.sysman.db.rsc.impexp.MonitorMsg"))
                  : monitorMsgClass).getName(), NLSUtil.getClientLocale(request));

        Vector<Link> vector = new Vector<Link>();
        DBObjectLinkFactory.addTabsInfo(pageinfo, vector);	
		
        // Returns null when no bean is available; otherwise copies the tab links into an array of
        // the same size.
        if(getMonitorJobsBean(pageinfo) != null)
        {
           alink = new Link[vector.size()];
           vector.copyInto(alink);
        }

        return alink;
    }


  protected void setHelpTopic(PageInfo pageinfo)
  {
      Help.setHelpTopic(pageinfo.getServletRequest(), "oemdba_consens_monitor_data_pump_job_page");
  }


  /**
   * Same lazy-loading helper as in MonitorData: a missing class becomes NoClassDefFoundError.
   */
  static Class loadClass(String s)
  {
  	try
  	{
 		return Class.forName(s);
 	}
 	catch(ClassNotFoundException e)
 	{
		throw new NoClassDefFoundError(e.getMessage());
	}
  }

  static Class monitorMsgClass;

  static Class dbObjectMsgClass;

}
