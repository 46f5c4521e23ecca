/*
 * Carries out user actions posted from the directory-server home and security events pages,
 * choosing the action by the "event" request parameter. Stop and restart read the selected row of
 * "runningInstTable" from the OidHomeData that OidController left in the session, then pass that
 * row's instance and configuration-set numbers to OidAdmin. Stop-all and start-init pass the
 * request's target and type straight to OidAdmin. New-instance alone produces a forward, a URL to
 * the new-instance page; every other path returns null.
 */
package oracle.sysman.db.eusr.oid;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.db.eusr.rsc.OidMsgID;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;

import org.apache.log4j.Category;

public class OidEventHandler implements OidConstants, OidMsgID
{

  /**
   * Returns null when the request or page properties are missing, when "event" is absent, or when
   * it matches none of the five names exactly, since comparison uses case-sensitive equals.
   */
  PageForward onHomePageEvent(PageInfo pageInfo)
                         throws IOException, ServletException
  {
    s_log.debug("OidEventHandler::onHomePageEvent");
    Map map = pageInfo.getProperties();
    HttpServletRequest request = pageInfo.getServletRequest();
    s_log.debug("onHomePageEvent: begin ");
    if(request == null || map == null)
      return null;
    String event = request.getParameter("event");
    s_log.debug("onHomePageEvent: event= " + event);
    PageForward forward = null;
    if(event != null )
    {
      if(event.equals("STOP_INSTANCE"))
      {
        s_log.debug("onHomePageEvent: STOP_INSTANCE ");
        forward = onStopInstance(pageInfo);
      }
      else if(event.equals("RESTART_INSTANCE"))
      {
        s_log.debug("handleHomePageEvent: RESTART_INSTANCE ");
        forward = onRestartInstance(pageInfo);
      }
      else if(event.equals("NEW_INSTANCE"))
      {
        s_log.debug("handleHomePageEvent: NEW_INSTANCE ");
        forward = onNewInstance(request, map);
      }
      else if(event.equals("STOP_ALL"))
      {
        s_log.debug("handleHomePageEvent: STOP_ALL ");
        forward = onStopAll(pageInfo);
      }
      else if(event.equals("START_INIT"))
      {
        s_log.debug("handleHomePageEvent: START_INIT ");
        forward = onStartInit(pageInfo);
      }
    }
    return forward;
  }

  /**
   * Returns null on every path, including for GET_SEC_EVENTS.
   */
  PageForward onSecurityPageEvent(PageInfo pageInfo)
                        throws IOException, ServletException
  {

    s_log.debug("OidEventHandler::onHomePageEvent");
    Map map = pageInfo.getProperties();
    HttpServletRequest request = pageInfo.getServletRequest();
    s_log.debug("onSecurityPageEvent: begin ");
    if(request == null || map == null)
      return null;
    String event = request.getParameter("event");
    s_log.debug("onSecurityPageEvent: event= " + event);
    PageForward forward = null;
    if(event != null )
    {
      if(event.equals("GET_SEC_EVENTS"))
      {
        s_log.debug("onSecurityPageEvent: GET_SEC_EVENTS ");
      }
    }
    return forward;
  }

  private PageForward onStopInstance(PageInfo pageInfo)
  {
    return onInstanceOperation(pageInfo, true);
  }

  private PageForward onRestartInstance(PageInfo pageInfo)
  {
    return onInstanceOperation(pageInfo, false);
  }

  /**
   * Shared by stop and restart, with isStopEvent choosing the action. Nothing is sent to OidAdmin
   * unless a session exists, a row is selected, the session bean exists and both cells are
   * non-null. Example: selected index 2, where row 2 holds "1" in column 0 and "3" in column 5.
   * Restart calls instanceOperation with "1" and "3" and false, while stop passes "1" with a null
   * configuration set and true.
   */
  private PageForward onInstanceOperation(PageInfo pageInfo, boolean isStopEvent)
  {
    Map map = pageInfo.getProperties();
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext servletContext = pageInfo.getServletContext();
    PageForward forward = null;
    String tgt = request.getParameter("target");
    String tgtType = request.getParameter("type");
    String ctxType = request.getParameter("ctxtype");
    s_log.debug("onInstanceOperation: req tgt = " + tgt);
    s_log.debug(": req tgtType = " + tgtType);
    s_log.debug("onInstanceOperation: req ctxType = " + ctxType);
    // The selection comes from form data submitted for the table named "runningInstTable". Only a
    // non-negative index lets the operation proceed.
    int selectIndex = getSelectedIndex(request, "runningInstTable");
    s_log.debug("onInstanceOperation: selected index = " + selectIndex);
    // getSession(false) creates no session. Without one, the home page's bean cannot exist, so the
    // operation is skipped.
    HttpSession session = request.getSession(false);
    s_log.debug("onInstanceOperation: session = " + session);
    if(session != null && selectIndex >= 0)
    {
      OidHomeData oidHome = (OidHomeData)session.getAttribute("oidHomeData");
      s_log.debug("onInstanceOperation:OidHomeData = " + oidHome);
      if(oidHome != null)
      {
        OidTableUI otui = oidHome.getOidTableUI();
        // The cast assumes the home bean's table is an OidRunningInstTable; any other table type
        // throws ClassCastException here.
        OidRunningInstTable orit = (OidRunningInstTable)otui.getTable();
        if(orit == null)
          return null;

        String instNum = null;
        // Column 0 of the row is read as the instance number and column 5 as the configuration-set
        // number. Both casts require String cells.
        String cfgInstNum = (String) orit.getDataAt(selectIndex, 0);
        String cfgSetNum = null;
        String cfgSetNumInd = (String) orit.getDataAt(selectIndex, 5);

        s_log.debug("onInstanceOperation: Instance Num = " + cfgInstNum);
        s_log.debug("onInstanceOperation: Configurate Set Num = " + cfgSetNumInd);

        if(cfgInstNum != null && cfgSetNumInd != null)
        {
          if(isStopEvent)
          {
            s_log.debug("onInstanceOperation: stop instance " + cfgInstNum + "...");
            OidAdmin.instanceOperation(pageInfo, tgt, tgtType, cfgInstNum, null, true);
          }
          else
          {
            s_log.debug("onInstanceOperation: restart instance " + cfgInstNum + "...");
            OidAdmin.instanceOperation(pageInfo, tgt, tgtType, cfgInstNum, cfgSetNumInd, false);
          }
        }
      }
    }

    return forward;
  }

  /**
   * Passes target and type from the request parameters, not from the page properties, to OidAdmin
   * without checking them for null.
   */
  private PageForward onStopAll(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String tgt = request.getParameter("target");
    String tgtType = request.getParameter("type");

    PageForward forward = null;
    s_log.debug("onStopAll:stop ALL instances begin...");
    OidAdmin.stopAllInstances(pageInfo, tgt, tgtType);

    if(true)
    {
      s_log.debug("onStopAll:stop Oid Monitor begin...");
    }

    return forward;
  }

  private PageForward onStartInit(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String tgt = request.getParameter("target");
    String tgtType = request.getParameter("type");

    PageForward forward = null;
    OidAdmin.startOidInit(pageInfo, tgt, tgtType);

    return forward;
  }

  /**
   * Builds contextPath + servletPath + "/euser/oid/newInstance", then has URLUtil.getURL append
   * the target properties. For example, context "/em" and servlet "/console" give
   * "/em/console/euser/oid/newInstance" plus the target parameters. The path ends with the suffix
   * OidController.prepareData maps to its new-instance page.
   */
  private PageForward onNewInstance(HttpServletRequest request, Map map)
  {
    String tgt = request.getParameter("target");
    String tgtType = request.getParameter("type");
    PageForward forward = null;
    s_log.debug("onStopInstance: req tgt = " + tgt);
    s_log.debug("onStopInstance: req tgtType = " + tgtType);
    String contextPath = request.getContextPath();
    String servletPath = request.getServletPath();
    String newInstancePageUrl = contextPath + servletPath + "/";
    String URL_CONTROLLER = "euser/oid/";
    String URL_CONTROLLER2 = "newInstance";
    String uri = newInstancePageUrl + URL_CONTROLLER + URL_CONTROLLER2;
    Map newInstancePageTgt = OidUtil.getTargetProp(tgt, tgtType);
    String newInstanceUrl = URLUtil.getURL(uri, newInstancePageTgt);
    forward = new PageForward(newInstanceUrl, true);
    return forward;
  }

  /**
   * Wraps the request as a data set scoped to tableName so SingleSelectionBean can read the
   * submitted selection for that one table.
   */
  private int getSelectedIndex(HttpServletRequest req, String tableName)
  {
    ServletRequestDataSet srds = new ServletRequestDataSet(req, tableName);
    return SingleSelectionBean.getSelectedIndex(srds);
  }

  /**
   * Same cached-class logger lookup as in OidController; oidEventHandlerClass has no initializer,
   * so the value assigned here is kept.
   */
  private static final Category s_log = Category.getInstance(OidEventHandler.oidEventHandlerClass == null ? (oidEventHandlerClass = classForName("oracle.sysman.db.eusr.oid.OidEventHandler")) : OidEventHandler.oidEventHandlerClass);

  // cached class used for the logger lookup
  static Class oidEventHandlerClass;

  // resolves a class by name for the logger lookup
  static  Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch(ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }



  public OidEventHandler()
  {
  }
}
