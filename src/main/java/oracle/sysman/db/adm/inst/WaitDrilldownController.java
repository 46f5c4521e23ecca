package oracle.sysman.db.adm.inst;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.BaseController;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.sesn.WaitingSessions;
import oracle.sysman.emo.perf.bean.wait.WaitDrilldown;
import oracle.sysman.util.gui.TimeUtil;

import org.apache.log4j.Category;

/**
 * The controller for the Wait Drilldown page.
 */
public class WaitDrilldownController extends BaseController {
  // Logger.
  private static Category s_log = Category.getInstance("em.db.perf.waits");

  /**
   * Return the default page for this controller.
   */
  public String getDefaultPage(PageInfo info) {
    return "/database/instance/waitevent/waitDrilldown";
  }

  /**
   * Return the class for the Bean associated with this controller.
   */
  public Class getBeanClass(PageInfo info) {
    return oracle.sysman.emo.perf.bean.wait.WaitDrilldown.class;
  }

  /**
   * Return the name of the Bean.
   */
  public String getDefaultBeanName(PageInfo info) {
    return "waitDrilldownBean";
  }

  /**
   * Gets called when events occur.  These events are typically events
   * such as button clicks.
   */
  protected String onEvent(String event, PageInfo info)
  throws ServletException, IOException {
    // Unknown events return null and fall through to default handling.
    if ("viewSessionDetail".equals (event))
      return onViewSessionDetail (info);

    if ("viewSQLDetail".equals (event))
      return onViewSQLDetail (info);

    return null;
  }

  /**
   * Called when the "view session details" radio button has
   * been selected
   */
  private String onViewSessionDetail(PageInfo info)
  {
    try
    {
      updateSelectedIndex (info);

      // Goto the link.
      WaitDrilldown bean              = (WaitDrilldown)getBean(info);
      WaitingSessions waitingSessions = bean.getWaitingSessions();
      // The selected index is relative to the visible rows, so the first visible row's offset is
      // added; for example, selection 2 with first visible row 20 reads row 22.
      int index                       = waitingSessions.getSelectedIndex() + 
                                        waitingSessions.getIndexOfFirstVisibleRow();
      // Column 1 holds the session detail URL for the row.
      String url                      = waitingSessions.getUrlAt(index, 1);

      // Any failure, including no selection or a bad index, is logged and the page is not
      // forwarded.
      setPageForward(info, new PageForward(url, true));
    }
    catch(Exception e)
    {
      logStackTrace(e);
    }

    return null;
  }

  /**
   * Called when the "view SQL details" radio button has
   * been selected.
   */
  private String onViewSQLDetail(PageInfo info)
  {
    try
    {
      updateSelectedIndex (info);

      // Goto the link.
      WaitDrilldown bean              = (WaitDrilldown)getBean(info);
      WaitingSessions waitingSessions = bean.getWaitingSessions();
      int index                       = waitingSessions.getSelectedIndex() + 
                                        waitingSessions.getIndexOfFirstVisibleRow();
      // Column 5 holds the SQL detail URL for the row; otherwise this mirrors onViewSessionDetail.
      String url                      = waitingSessions.getUrlAt(index, 5);

      setPageForward(info, new PageForward(url, true));
    }
    catch(Exception e)
    {
      logStackTrace(e);
    }

    return null;
  }

  /**
   * Update the selected index in the waiting session
   * bean.
   */
  private void updateSelectedIndex (PageInfo info) throws Exception
  {
    HttpServletRequest request = info.getServletRequest();
    String param               = request.getParameter("twoDUIDataSource:selected");
    // When the parameter is absent the bean's previous selection is left unchanged; a non-numeric
    // value throws NumberFormatException to the caller.
    int selectedIndex          = -1; 

    if (param != null)
    {
      selectedIndex = Integer.parseInt(param);

      WaitDrilldown bean = (WaitDrilldown)getBean (info);
      bean.getWaitingSessions().setSelectedIndex(selectedIndex);
    }
  }

  protected void setRequestAttributes(PageInfo info)
  {
    super.setRequestAttributes(info);
    HttpServletRequest request = info.getServletRequest();

    try
    {
      WaitDrilldown bean = (WaitDrilldown)getBean(info);
      String contextPath = request.getContextPath();

      // Put the bundle on the request.
      request.setAttribute("DBMsgBundle", new BundleDataObject(
	  NLSUtil.getBundle(DBMsg.class.getName(), request)));

      request.setAttribute("destURI", request.getRequestURI());

      // The wait drilldown page
      String url = LinkingUtil.getWaitingSessionsURL(
          contextPath, bean.getTargetName(),
          bean.getTargetType(), bean.getWaitClass());

      request.setAttribute("waitDrilldownDest", url);

      // The collected time range is shown with the waiting sessions URL as its refresh link.
      TimeUtil.setCollectedFromTo(request, bean.getStartDate(), bean.getEndDate(), url);
  
      // Images for the tip icon.
      request.setAttribute("tipImage", 
                            request.getContextPath() + "/images/tipicon_status.gif");

      url = LinkingUtil.getTopSessionsURL(
          contextPath, bean.getTargetName(), bean.getTargetType());
      request.setAttribute("topSessDest", url);
  
      url = LinkingUtil.getTopSqlURL(
          contextPath, bean.getTargetName(), bean.getTargetType(), "doLoad");
      request.setAttribute("topSqlDest", url);
  
      // The blocking sessions link is only offered on version 10 and higher targets.
      if (bean.getIs10iOrHigher())
      {
        url = LinkingUtil.getBlockingSessionsURL(
            contextPath, bean.getTargetName(), bean.getTargetType());
        request.setAttribute("blockingSessDest", url);
      }
  
      WaitingSessions waitingSessions = bean.getWaitingSessions();
  
      // Each follow-up link is set only when the waiting sessions contain that kind of event, so
      // the page shows only relevant drilldowns.
      if (waitingSessions.getHasEnqueueEvent())
      {
        url = LinkingUtil.getBlockingLocksURL(
            contextPath, bean.getTargetName(), bean.getTargetType());
        request.setAttribute("dbLocksDest", url);
      }
  
      if (waitingSessions.getHasLogFileSynchEvent())
      {
        // Built as a relative URL without the context path, and target name and type are appended
        // without URL encoding.
        url = "instanceActivity?event=doLoad&pageNum=1&target=" + 
              bean.getTargetName() + "&type=" + bean.getTargetType();
        request.setAttribute("instActDest", url);
      }
  
      if (waitingSessions.getHasLatchEvent())
      {
        url = LinkingUtil.getLatchAnalysisURL(
            contextPath, bean.getTargetName(), bean.getTargetType());
        request.setAttribute("latchAnalysisDest", url);
      }
    }
    catch(Exception e)
    {
      // Any failure is logged and the attributes set so far are kept, so the page still renders.
      logStackTrace(e);
    }
  }

  /**
   *  Issue the sort
   */
  protected void onSort(PageInfo info) throws ServletException, IOException {
    HttpServletRequest request = info.getServletRequest();
    try {
      // Parameters that define the sort
      String source = request.getParameter("source");
      // A missing or empty source means no sort is requested.
      if (source == null || source.equals("")) {
        return;
      }
      String selectedColumnString = request.getParameter("value");
      WaitDrilldown bean = (WaitDrilldown)getBean(info);

      // Sort the source object
      if (selectedColumnString != null && !selectedColumnString.equals("")) {
        int selectedColumn = Integer.parseInt(selectedColumnString);
        String order = request.getParameter("state");
        // Any state other than "ascending", including none, sorts high to low; sort takes a
        // descending flag, hence the negation.
        boolean lowToHigh = (order != null && order.equals("ascending")) ? true : false;
        if (source.equals("waitingSessions")) {
          bean.getWaitingSessions().sort(selectedColumn, !lowToHigh);
        }
        else {
          // Sources other than the two known tables are ignored.
          if (source.equals("topWaitEvents")) {
            bean.getTopWaitEvents().sort(selectedColumn, !lowToHigh);
          }
        }
        }
    }
    catch(Exception e) {
      logException(e);
      // Unlike the other handlers, sort errors are rethrown so the request fails.
      throw new ServletException(e.toString());
    }
  }

  public Link[] getNavigatorPath(PageInfo info) {
    // Creates a session if none exists before the navpath is built.
    info.getServletRequest().getSession(true);
    Vector vec = new Vector();

    DBMonitoringLinkFactory.addTargetLinks(info, vec, 2);

    Link plainText = new Link();
    // getPageHeader is called twice, so the bean lookup runs twice for one link.
    plainText.setName(getPageHeader(info));
    plainText.setDestination("");
    plainText.setText(getPageHeader(info));
    vec.add(plainText);

    Link[] result = new Link[vec.size()];
    vec.copyInto(result);

    return result;
  }

  /**
   * Return the page header for this controller.
   */
  protected String getPageHeader(PageInfo info) {
    WaitDrilldown bean = (WaitDrilldown)getBean(info);
    return bean.getHeader();
  }

  /**
   * Set the properties from the Bean.
   */
  protected void setBeanProperties(PageInfo info, DBMonitoringObject bean) {
    // Call super.
    super.setBeanProperties (info, bean);
  
    HttpServletRequest request = info.getServletRequest();

    try
    {
      WaitDrilldown wdb = (WaitDrilldown) bean;
      // Get the wait class and the wait event.
      String paramValue = request.getParameter("waitClass");

      // if wait class has been specified, then return.
      if (paramValue != null)
      {
        wdb.setWaitClass(paramValue);
        return;
      }

      // if user has not specified wait class then try to lookup
      // wait class by wait event.
      paramValue = request.getParameter("waitEvent");
      if (paramValue != null)
      {
        // The event is marked as specified so the bean resolves the wait class from it.
        wdb.setWaitEvent(paramValue);
        wdb.setWaitEventSpecified(true);
      }
    }
    catch(Exception e) {}
  }

  /**
   * Log the stack trace for the exception.
   */
  private static final void logStackTrace(Throwable exception)
  {
    // Instantiate a string writer object
    StringWriter stringWriter = new StringWriter(1000);

    // Get the stack trace of the exception and write out to the string
    exception.printStackTrace(new PrintWriter(stringWriter));

    // Send the stack trace to the log
    s_log.error(stringWriter.toString());
  }
}
