/*
 * Drives the multi-page wizard that adds database targets found by discovery, or edits one
 * monitored target's configuration. Each request enters handleEvent, which first checks a
 * privilege cached in the session. It then either handles a direct event (cancel, refresh, sync
 * drilldown, ASM config, view job) or copies the form into the current bean with onSubmitForm,
 * picks a page number in getDisplayPage and renders it through setPage. State lives in the HTTP
 * session: add mode keeps one list bean per emdUrl, and edit mode keeps one bean per target.
 * getListBean and getBean create them lazily and cleanUp removes them. Discovery and saving run on
 * background threads that set flags on those beans, and later "refresh" requests poll those flags.
 */
package oracle.sysman.db.conf;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.db.adm.RootController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.creds.DBCredsBean;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * The request hooks below (handleEvent, prepareData, getPageHeader, getNavigatorPath) all read the
 * same request parameters: mode, pageName, event, target, type and emdUrl. An absent mode is
 * treated as "add" almost everywhere.
 */
public class DBConfigController extends RootController
{
  // A category for various messages to be logged
  private static final Category m_log = Category.getInstance("em.db.perf.sitemap");

  // Prefix of the help topics
  private static final String HELP_PREFIX = "oem_admin_cs_db_";

  // The controller path
  public static final String CONTROLLER_PATH = "/console/database/config";

  // Cached class references, loaded on first use
  static Class dbConfigMsgClass;
  /**
   * Each of these is filled by loadClassByName the first time one of the inline ternaries finds it
   * null, and is reused afterwards. Only getName() is ever used: as a resource bundle name, as a
   * service key, or as the prefix of a session attribute name.
   */
  static Class connectionServiceClass;
  static Class dbConfigListUIClass;
  static Class dbConfigUIClass;
  static Class dbObjectMsgClass;
  static Class dbConfigSyncMsgClass;


  // Required method that returns the navigation path
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    // Builds the breadcrumb as the root link, a "targets" link, then a link named after ctxType.
    // In the cluster add flow, extra links follow depending on the file name setPage chose.
    // ctxType comes from the request parameter when present, otherwise from the bean remembered in
    // the session.
    String ctxType = null;
    Vector  retList = new Vector();
    Link link;

    // The first two links carry a name only, with no destination or text.
    link = new Link();
    link.setName("/");
    retList.addElement(link);

    link = new Link();
    link.setName("targets");
    retList.addElement(link);

    link = new Link();
    ResourceBundle bundle;

    HttpServletRequest request = pageInfo.getServletRequest();
    ctxType = request.getParameter("ctxType");
    String mode = request.getParameter("mode");
    // Defaults to "add" in the same way as getMode and getBean, so all three agree on which bean a
    // request without a mode refers to.
    if (mode == null)
      mode = "add";

    if (mode.equals("add"))
    {
      // get the bean.
      DBConfigListUI listBean = getListBean(pageInfo);

      if (ctxType == null)
      {
        // No ctxType parameter: reuse the value an earlier request stored on the session list
        // bean.
        ctxType = listBean.getCtxType();
      }
      else
      {
        // Store the parameter on the list bean so that later requests in the same add flow, which
        // may not carry ctxType, show the same title.
        listBean.setCtxType(ctxType);
      }
    }
    else
    {
      // Any mode other than "add" asks getBean. For "edit" that is the per-target DBConfigUI; for
      // any other mode it is whatever sits under the "DBConfig" attribute, possibly nothing.
      DBConfigUI bean = (DBConfigUI) getBean(pageInfo);
      if (null != bean)
        ctxType = bean.getCtxType();
    }
    if (ctxType == null)
    {
      // Fallback title when neither the request nor a bean supplies one.
      ctxType = "Databases";
    }
    // ctxType contains the default menu title
    link.setName(ctxType);
    retList.addElement(link);

    // cluster pages get extra links
    if (mode.equals("add"))
    {
      // Returns the same session instance that was fetched above, keyed by emdUrl.
      DBConfigListUI listBean = getListBean(pageInfo);
      if (listBean.isInCluster())
      {
        bundle = NLSUtil.getBundle((dbConfigMsgClass == null ? (dbConfigMsgClass = loadClassByName("oracle.sysman.db.rsc.conf.DBConfigMsg")) : dbConfigMsgClass).getName(), request);

        Link selectHostLink = new Link();

        HashMap pageParams = new HashMap();
        // These values come from request attributes, not parameters, so they hold whatever setPage
        // stored during this request. A missing attribute puts null into the map.
        pageParams.put("pageName", (String) request.getAttribute("pageName"));
        pageParams.put("target", (String) request.getAttribute("target"));
        pageParams.put("mode", (String) request.getAttribute("mode"));
        pageParams.put("emdUrl", (String) request.getAttribute("emdUrl"));
        pageParams.put("returnUrl", (String) request.getAttribute("returnUrl"));
        // With event "cancel" and pageName "cluster" or "discover", handleEvent takes its
        // list-flow cancel branch, which drops the list bean and forwards to its return URL.
        pageParams.put("event", "cancel");

        selectHostLink.setDestination(URLUtil.getURL(request.getContextPath()+CONTROLLER_PATH, pageParams));

        selectHostLink.setText(bundle.getString("SEL_HOST_TITLE"));

        Link clusterFoundLink = new Link();
        // The destination is the URL that setPage builds for page 14. Until the cluster page has
        // been shown once, the list bean may hold no link.
        clusterFoundLink.setDestination(listBean.getClusterFoundPageLink());
        clusterFoundLink.setText(bundle.getString("CLUSTER_FOUND_TITLE"));

        Link headerLink = new Link();
        headerLink.setText(listBean.getHeader());

        String pageName = pageInfo.getFileName();
        // The cluster page adds the host-selection and cluster links. The discover page adds those
        // two plus a text-only link carrying the list bean's header. Any other file name adds
        // nothing.
        if (pageName.equals("database/config/cluster"))
        {
          retList.addElement(selectHostLink);
          retList.addElement(clusterFoundLink);
        }
        else if (pageName.equals("database/config/discover"))
        {
          retList.addElement(selectHostLink);
          retList.addElement(clusterFoundLink);
          retList.addElement(headerLink);
        }
      }
    }

    // Converts the Vector into the array the caller expects, keeping the order root, targets,
    // context, then any cluster links.
    Link retArray[] = new Link[retList.size()];
    retList.copyInto(retArray);

    return retArray;
  }

  // Checks the CREATE_TARGET privilege of a user in the repository
  public static boolean hasCreateTargetPriv(OracleConnection dbConn, String user)
  {
    // Calls the repository function mgmt_user.has_priv with the user and "CREATE_TARGET". Only a
    // returned 1 counts as granted. Any other number, or any exception while preparing or running
    // the call, yields false.
    OracleCallableStatement ocstmt = null;
    boolean hasPriv = false;
    int result = 0;

    try
    {
      // Anonymous block whose first bind receives the function's return value, which is registered
      // as an INTEGER out parameter below.
      String sql = "begin ? := mgmt_user.has_priv(?,?); end; ";

      ocstmt = (OracleCallableStatement)dbConn.prepareCall(sql);
      ocstmt.clearParameters();
      ocstmt.registerOutParameter(1, java.sql.Types.INTEGER);

      ocstmt.setString(2,user);
      ocstmt.setString(3,"CREATE_TARGET");

      ocstmt.execute();
      // result stays 0 when execute throws, so the check below reports false.
      result = ocstmt.getInt(1);

    }
    catch (Exception e)
    {
      // no privilege is assumed on any failure
    }
    finally
    {
      // Both the connection passed in and the statement go to JDBCUtil.close. checkPriv fetches a
      // fresh connection for each check and does not use it again afterwards.
      JDBCUtil.close(dbConn,ocstmt);
    }

    if (result == 1)
    {
      hasPriv = true;
    }

    return hasPriv;
  }


  // Checks the OPERATOR_TARGET privilege of a user on a target
  public static boolean hasPrivOnTarget(OracleConnection dbConn, String user, String targetType, String targetName)
  {
    // Same repository function in its five-argument form, asking for "OPERATOR_TARGET" on one
    // target. Only SQLException is caught here; other runtime exceptions reach the caller.
    OracleCallableStatement ocstmt = null;
    int hasPriv = 0;
    try
    {
      String sql = "begin ? := mgmt_user.has_priv(?,?,?,?); end; ";
      ocstmt = (OracleCallableStatement)dbConn.prepareCall(sql);

      ocstmt.registerOutParameter(1, java.sql.Types.INTEGER);
      ocstmt.setString(2,user);
      ocstmt.setString(3,"OPERATOR_TARGET");
      // The bind order is target name, then type, which is the reverse of this method's parameter
      // order.
      ocstmt.setString(4,targetName);
      ocstmt.setString(5,targetType);

      ocstmt.execute();
      hasPriv = ocstmt.getInt(1);
    }
    catch(SQLException e)
    {
      // no privilege is assumed on any failure
    }
    finally
    {
      // The close runs only when prepareCall returned a statement.
      if( ocstmt != null)
      {
        JDBCUtil.close(dbConn,ocstmt);
      }
    }

    // As with the create check, only exactly 1 means the privilege is held.
    if (hasPriv == 1)
    {
      return true;
    }
    else
    {
      return false;
    }
  }
  // end method

  private boolean checkPriv(PageInfo pageInfo)
  {
    // Returns whether the logged-in user may add targets (any mode other than "edit") or operate
    // this target ("edit"). The result is cached in the session, so the repository is asked once
    // per key.
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    String user = LoginUtil.getUserName(session);
    String mode = getMode(pageInfo);
    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");
    String privAttrName = "";
    if ("edit".equals(mode))
    {
      privAttrName = "ConfPrivEdit_";
    }
    else
    {
      privAttrName = "ConfPrivAdd_";
    }
    // Example key for add mode with user "u": "ConfPrivAdd_u".
    privAttrName += user;
    // Example key for edit mode, user "u", type "oracle_database", name "db1":
    // "ConfPrivEdit_u_15:oracle_database_db1". The length prefix keeps type "a_b" with name "c"
    // ("3:a_b_c") apart from type "a" with name "b_c" ("1:a_b_c"). A null type is counted as
    // "null", length 4.
    if ("edit".equals(mode))
    {
      // the edit privilege is held per target
      privAttrName += "_" + String.valueOf(targetType).length() + ":" + targetType
                      + "_" + targetName;
    }


    // See if this priv has already been checked
    Boolean privResult = (Boolean) session.getAttribute(privAttrName);
    // Both true and false are cached, so a denial stays in force for the rest of the session.
    if (privResult != null)
      return privResult.booleanValue();

    // get the connection obj
    boolean hasPriv = false;
    ConnectionService conSvc = null;
    OracleConnection conn = null;
    // The connection service is looked up by class name in the servlet context.
    conSvc = (ConnectionService) ServiceUtil.getService(pageInfo.getServletContext(), (connectionServiceClass == null ? (connectionServiceClass = loadClassByName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());

    boolean connectionFailed = false;
    try
    {
      conn = conSvc.getConnection(request);
    }
    catch(SQLException se)
    {
      // A failed connection leaves hasPriv false, and that false is cached below like a real
      // denial.
      connectionFailed = true;
    }
    if (!connectionFailed)
    {
      if ("edit".equals(mode))
      {
        hasPriv = hasPrivOnTarget(conn, user, targetType, targetName);
      }
      else
      {
        hasPriv = hasCreateTargetPriv(conn, user);
      }
    }

    // Stored before the message is set, so the next request returns early from the cache.
    session.setAttribute(privAttrName, new Boolean(hasPriv));

    if (!hasPriv)
    {
      // Tells the error page which denial text to show.
      if ("edit".equals(mode))
        request.setAttribute("privMsg", "edit");
      else
        request.setAttribute("privMsg", "add");
    }

    return hasPriv;
  }

  /**
   * Returns the add-flow list bean stored in the session under the class name plus "_" plus
   * emdUrl. For example, with no emdUrl parameter the key ends in "_null". If the bean is missing
   * it is created. When the constructor throws, an errors table goes on the request and null is
   * returned.
   */
  private DBConfigListUI getListBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession        session = request.getSession (true);
    String emdUrl = request.getParameter("emdUrl");

    String attName = ((dbConfigListUIClass == null ? (dbConfigListUIClass = loadClassByName("oracle.sysman.db.conf.DBConfigListUI")) : dbConfigListUIClass).getName())+"_"+emdUrl;
    DBConfigListUI listBean = (DBConfigListUI) session.getAttribute(attName);

    try {
      if (listBean == null)
      {
        listBean = new DBConfigListUI(emdUrl, pageInfo);
      }
      // Stored again even when it was already present, so the attribute always points at the
      // returned instance.
      session.setAttribute(attName, listBean);
    }
    catch(Exception e)
    {
      ResourceBundle bundle = NLSUtil.getBundle((dbConfigMsgClass == null ? (dbConfigMsgClass = loadClassByName("oracle.sysman.db.rsc.conf.DBConfigMsg")) : dbConfigMsgClass).getName(),request);

      // The error table uses the titleText and mainText keys that the pages read.
      Hashtable errors = new Hashtable();
      errors.put("titleText", bundle.getString("ERROR"));
      errors.put("mainText", e.getMessage());

      request.setAttribute("errors", errors);
    }

    return listBean;
  }

  /**
   * Returns the mode parameter, or "add" when absent. The "edit" test leaves the value as it was,
   * so any other string, such as "view", comes back unchanged.
   */
  private String getMode(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String mode = request.getParameter("mode");
    if (mode == null)
      mode = "add";
    if (mode.equals("edit"))
      mode = "edit";
    return mode;
  }

  /**
   * Returns the bean the current page works on. In add mode this is the list bean's selected
   * target bean, or its ASM bean on the asmConfig page; neither is stored under its own attribute
   * here. In edit mode it is the per-target bean, keyed by the class name plus "_" plus target and
   * created on first use. Any other mode reads the "DBConfig" attribute and creates nothing.
   */
  protected Object getBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession        session = request.getSession (true);
    String attName = "DBConfig";
    String emdUrl = request.getParameter("emdUrl");
    String target = request.getParameter("target");
    String mode   = request.getParameter("mode");
    String targetType = request.getParameter("type");

    if (mode == null)
      mode = "add";

    if (mode.equals("add"))
    {
      // get the bean.
      DBConfigListUI listBean = getListBean(pageInfo);
      Object targetBean = null;
     
      String pageName = request.getParameter("pageName");

      // The ASM page works on an ASMConfigUI instead of a DBConfigUI, so callers that cast the
      // result must not be on that page.
      if ( null!=pageName && "asmConfig".equals(pageName) )
            targetBean = listBean.getSelectedAsmBean(pageInfo);
      else
      targetBean = listBean.getSelectedBean();

      return targetBean;
    }
    else
    {
      if (mode.equals("edit"))
      {
        attName = (dbConfigUIClass == null ? (dbConfigUIClass = loadClassByName("oracle.sysman.db.conf.DBConfigUI")) : dbConfigUIClass).getName()+"_"+target;
      }
    }

    // For non-add modes the bean is looked up under either the per-target key or "DBConfig".
    Object bean = session.getAttribute(attName);

    try {
      if (bean == null)
      {
        if (mode.equals("edit"))
        {
          // RAC targets get the RAC subclass, whose instance list the racInstProperties page and
          // the RAC events in getDisplayPage rely on.
          if ("rac_database".equals(targetType))
          {
            bean = new RACDBConfigUI(target, emdUrl, pageInfo);
          }
          else
          {
            bean = new DBConfigUI(target, emdUrl, pageInfo);
          }
        }
        // For a mode other than "add" or "edit" nothing was constructed, so null is stored here.
        session.setAttribute(attName, bean);
      }
    }
    catch(Exception e)
    {
      // A failing constructor leaves bean null, puts the message on the request and logs the
      // stack. invalidDBConfigUI later turns the null into a forward to the home page.
      ResourceBundle bundle = NLSUtil.getBundle((dbConfigMsgClass == null ? (dbConfigMsgClass = loadClassByName("oracle.sysman.db.rsc.conf.DBConfigMsg")) : dbConfigMsgClass).getName(),request);

      Hashtable errors = new Hashtable();
      errors.put("titleText", bundle.getString("ERROR"));
      errors.put("mainText",  e.getMessage());

      request.setAttribute("errors", errors);
      logStackTrace(e);
    }

    return bean;
  }

  /**
   * Drops the conversation's session bean. In edit mode that is the per-target bean; in any other
   * non-null mode it is the list bean for this emdUrl. Each bean gets its own cleanUp call before
   * removal.
   */
  private void cleanUp(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession        session = request.getSession (true);
    String attName = "";
    String emdUrl = request.getParameter("emdUrl");
    String target = request.getParameter("target");
    String mode = request.getParameter("mode");
    DBConfigListUI listBean = null;
    DBConfigUI bean = null;

    // Without a mode parameter attName stays "", so nothing is removed.
    if (mode != null)
    {
      if (mode.equals("edit"))
      {
        attName = (dbConfigUIClass == null ? (dbConfigUIClass = loadClassByName("oracle.sysman.db.conf.DBConfigUI")) : dbConfigUIClass).getName()+"_"+target;
        bean = (DBConfigUI) session.getAttribute(attName);
        if (null != bean)
          bean.cleanUp();
      }
      else
      {
        attName = (dbConfigListUIClass == null ? (dbConfigListUIClass = loadClassByName("oracle.sysman.db.conf.DBConfigListUI")) : dbConfigListUIClass).getName()+"_"+emdUrl;
        listBean = (DBConfigListUI) session.getAttribute(attName);
        if (null != listBean)
          listBean.cleanUp();
      }
    }
    session.removeAttribute(attName);
  }



  /**
   * Puts the error title and message on the request whenever any error was collected.
   */
  private boolean validatePropsOnly(PageInfo pageInfo, Hashtable errors)
  {
    return validatePropsOnly(pageInfo, errors, true);
  }

  /**
   * Reads the property table from the request and pushes it into the bean. ":length" gives the row
   * count and ":propTab:i" gives row i. Rows are matched by index with the bean's required-flag
   * list and name list. Returns false when there is no bean, or when setReqAttr is set and the
   * errors table is not empty. With setReqAttr false it returns true and leaves the errors to the
   * caller.
   */
  private boolean validatePropsOnly(PageInfo pageInfo, Hashtable errors, boolean setReqAttr)
  {
    boolean valid = true;

    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle bundle = NLSUtil.getBundle((dbConfigMsgClass == null ? (dbConfigMsgClass = loadClassByName("oracle.sysman.db.rsc.conf.DBConfigMsg")) : dbConfigMsgClass).getName(),request);

    // get the bean.
    DBConfigUI bean = (DBConfigUI) getBean(pageInfo);
    if (null == bean)
      return false;

      // see if continuing after invalid creds
      String pageName = request.getParameter("pageName");
      // The confirmContinue page has no property table, and confirming there means the user
      // accepted the data as it is, so no check runs.
      if (pageName != null)
      {
        if (pageName.equals("confirmContinue"))
          return true;
      }

    // determine whether we are rac instance properties
    if (pageName != null)
    {
      // On the RAC instance page the rows belong to the selected instance, not to the database
      // bean.
      if (pageName.equals("racInstProperties"))
        bean= ((RACDBConfigUI)bean).getSelectedRacInstance(pageInfo);
    }

    // validate the properties table
    String length = request.getParameter(":length");
    ArrayList propsModList = null;
    if (length != null)
    {
      ArrayList reqList = bean.getPropsReqList();
      ArrayList nameList = bean.getPropsNameList();
      propsModList = new ArrayList();
      // A non-numeric ":length" throws NumberFormatException out of this method.
      int len = Integer.parseInt(length);
      for (int i=0; i<len; i++)
      {
        // Example: with ":length" = 3 and only rows 0 and 2 sent, the list becomes ["v0", "",
        // "v2"]. The "" keeps later rows aligned with reqList and nameList, and row 1 is not
        // checked for being required.
        String val = request.getParameter((":propTab:")+i);
        if (val == null)
        {
          // add an entry for removed field
          propsModList.add("");
        }
        else
        {
          propsModList.add(val);
          // if field is required, check for something being typed in
          String req = ((String) reqList.get(i));
          if (req != null)
          {
            if (req.equals("yes"))
            {
              if ((val == null) || (val.equals("")))
              {
                // Errors are keyed by property name, so a page can show the message next to that
                // field.
                errors.put((String) nameList.get(i), bundle.getString("PROP_SPECIFIED"));
              }
            }
          }
        }
      }
    }
    // updateProps receives the same errors table and may add its own entries. These count in the
    // test below.
    if (propsModList != null)
    {
      // get params into DBConfigUI obj
      bean.updateProps(propsModList, pageInfo, errors);
    }

    // The table may already hold entries from the caller, such as validateTargetName, so those
    // also make this call return false.
    if (setReqAttr && !errors.isEmpty())
    {
      errors.put("titleText", bundle.getString("VALIDATE_ERROR"));
      errors.put("mainText", bundle.getString("CORRECT_ERRORS"));
      request.setAttribute("errors", errors);
      valid = false;
    }

    return valid;
  } // end func validatePropsOnly

  /**
   * Checks only the login fields of the sync drilldown through the bean's validateSyncLogin. On
   * any error the usual title and message go on the request and false is returned.
   */
  private boolean validateSyncPage(PageInfo pageInfo)
  {
    boolean valid = true;
    Hashtable errors = new Hashtable();
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle bundle = NLSUtil.getBundle((dbConfigMsgClass == null ? (dbConfigMsgClass = loadClassByName("oracle.sysman.db.rsc.conf.DBConfigMsg")) : dbConfigMsgClass).getName(),request);

    validateSyncLogin(pageInfo, errors);

    if (! errors.isEmpty())
    {
      errors.put("titleText", bundle.getString("VALIDATE_ERROR"));
      errors.put("mainText", bundle.getString("CORRECT_ERRORS"));
      request.setAttribute("errors", errors);
      valid = false;
    }

    return valid;
  } // end func validateSyncPage

  /**
   * Checks the selected ASM bean in a fixed order: password, its confirmation, then a live
   * connection. Each step runs only if the previous one passed, so at most one step's errors are
   * reported.
   */
  private boolean validateAsmConfigPage(PageInfo pageInfo)
  {
    boolean valid = true;
    Hashtable errors = new Hashtable();
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle bundle = NLSUtil.getBundle((dbConfigMsgClass == null ? (dbConfigMsgClass = loadClassByName("oracle.sysman.db.rsc.conf.DBConfigMsg")) : dbConfigMsgClass).getName(),request);
    ASMConfigUI asmConfig = getListBean(pageInfo).getSelectedAsmBean(pageInfo);
    asmConfig.initErrorTypes();
    valid = asmConfig.validateMonitorUserPassword(pageInfo, errors);
    if( valid )
        valid = asmConfig.validateConfirmMonitorUserPassword(pageInfo, errors);
    if( valid )     
     valid = asmConfig.validateConnection( pageInfo , errors );

    // An error entry forces false even when the last step returned true.
    if (! errors.isEmpty())
    {
      errors.put("titleText", bundle.getString("VALIDATE_ERROR"));
      errors.put("mainText", bundle.getString("CORRECT_ERRORS"));
      request.setAttribute("errors", errors);
      valid = false;
    }

    return valid;

   }//end validateASMConfigPage

  /**
   * Full check of the properties page. It checks the name and the property table first. Only when
   * both are clean does it call the bean's validatePropsData, which examines the data itself.
   */
  private boolean validateProps(PageInfo pageInfo)
  {
    boolean valid = false;
    Hashtable errors = new Hashtable();
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle bundle = NLSUtil.getBundle((dbConfigMsgClass == null ? (dbConfigMsgClass = loadClassByName("oracle.sysman.db.rsc.conf.DBConfigMsg")) : dbConfigMsgClass).getName(),request);

    // Resolved to the RAC instance here because validatePropsData must run on the same bean whose
    // rows were just parsed. The two helpers below each resolve their own bean again.
    DBConfigUI bean = (DBConfigUI) getBean(pageInfo);

    // determine whether we are rac instance properties
    String pageName = request.getParameter("pageName");
    if (pageName != null)
    {
      if (pageName.equals("racInstProperties"))
        bean= ((RACDBConfigUI)bean).getSelectedRacInstance(pageInfo);
    }

    validateTargetName(pageInfo, errors);
    // The two-argument form also puts its errors on the request.
    validatePropsOnly(pageInfo, errors);

    if (! errors.isEmpty())
    {
      errors.put("titleText", bundle.getString("VALIDATE_ERROR"));
      errors.put("mainText", bundle.getString("CORRECT_ERRORS"));
      request.setAttribute("errors", errors);
      return valid;
    }

    String mode = request.getParameter("mode");
    valid = bean.validatePropsData(pageInfo);

    return valid;
  } // end func validateProps

  /**
   * Adds a "targetName" error when the current bean, or the selected RAC instance, has a null or
   * empty target name. It also returns false when no bean exists.
   */
  private boolean validateTargetName(PageInfo pageInfo, Hashtable errors)
  {
    boolean valid = true;

    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle bundle = NLSUtil.getBundle((dbConfigMsgClass == null ? (dbConfigMsgClass = loadClassByName("oracle.sysman.db.rsc.conf.DBConfigMsg")) : dbConfigMsgClass).getName(),request);

    // get the bean.
    DBConfigUI bean = (DBConfigUI) getBean(pageInfo);

    // determine whether we are rac instance properties
    String pageName = request.getParameter("pageName");
    if (pageName != null)
    {
      if (pageName.equals("racInstProperties"))
        bean= ((RACDBConfigUI)bean).getSelectedRacInstance(pageInfo);
    }

    String targetName = null;
    if (null != bean)
      targetName = bean.getTargetName();

    if (targetName == null || targetName.equals(""))
    {
      valid = false;
      if (null == errors)
      {
        errors = new Hashtable();
      }

      errors.put("targetName", bundle.getString("NAME_SPECIFIED"));
    }

    return valid;
  } // end func validateTargetName

  /**
   * Needs getBean to return a DBConfigUI; with no bean this throws NullPointerException.
   */
  private void validatePkgs(PageInfo pageInfo)
  {
    DBConfigUI bean = (DBConfigUI) getBean(pageInfo);
    bean.validatePkgs();
  } // end func validatePkgs

  /**
   * Delegates the credentials-page check to the bean; the same non-null precondition applies.
   */
  private boolean validateLogin(PageInfo pageInfo)
  {
    DBConfigUI bean = (DBConfigUI) getBean(pageInfo);
    return bean.validateLogin(pageInfo);
  } // end func validateLogin

  /**
   * Used by validateSyncPage; the bean adds its own entries to the given errors table.
   */
  private boolean validateSyncLogin(PageInfo pageInfo, Hashtable errors)
  {
    DBConfigUI bean = (DBConfigUI) getBean(pageInfo);
    return bean.validateSyncLogin(pageInfo, errors);
  }


  /**
   * Returns the bean's verdict on the parameters page, after clearing the install flag when the
   * form did not send it.
   */
  private boolean validateParams(PageInfo pageInfo)
  {
    DBConfigUI bean = (DBConfigUI) getBean(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    String instPkgs = request.getParameter("installDM");
    // A cleared checkbox sends no parameter at all, so the flag is reset here before the bean
    // validates.
    if (instPkgs == null)
      bean.setInstallDM(false);

    return bean.validateParams(pageInfo);
  } // end func validateParams


  /**
   * Maps the current request to the number of the page to render next; setPage turns each number
   * into a file name. The starting value comes from the mode (edit starts on properties, add
   * follows discovery state). Then the first matching event, or pageName, branch below may replace
   * it.
   */
  private int getDisplayPage(PageInfo pageInfo)
  {
    int page = 0;
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");
    String event = request.getParameter("event");
    String mode   = request.getParameter("mode");
    String returnUrl = request.getParameter("returnUrl");
    ResourceBundle bundle = NLSUtil.getBundle((dbConfigMsgClass == null ? (dbConfigMsgClass = loadClassByName("oracle.sysman.db.rsc.conf.DBConfigMsg")) : dbConfigMsgClass).getName(),request);
    ResourceBundle objectBundle = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClassByName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),request);

    if (pageName == null)
      pageName = "";
    if (event == null)
      event = "";
    if (mode == null)
      mode = "";
    if (returnUrl == null)
      returnUrl = "";

    if (mode.equals("edit"))
    {
      // An edit conversation starts on the properties page.
      page = 0;
    }
    else
    {
      // Reread without the "" default, so the list bean keeps its stored return URL when the
      // parameter is absent.
      returnUrl = request.getParameter("returnUrl");

      // get the bean.
      DBConfigListUI listBean = getListBean(pageInfo);
      if (returnUrl != null)
      {
        listBean.setReturnUrl(returnUrl);
      }

      // The link that setPage builds for the cluster page comes back here and shows that page
      // again.
      if (event.equals("showClusterFoundPage"))
      {
        return 14;
      }
      // Undiscovered cluster host, not yet on the progress page: show the cluster page so the user
      // chooses the scope before discovery starts.
      if ( !listBean.isDiscovered() && listBean.isInCluster() && !"discoveryProgress".equals(pageName))
      {
        page = 14;
      }
      else if (! listBean.isDiscovered() && !"discoveryProgress".equals(pageName))
      {
        // spawn a new thread to get the target list.
        Thread discoveryThread = new Thread(new DiscoveryThread(listBean, pageInfo));
        // Discovery runs off the request thread and sets the list bean's discovered flag when
        // done. Page 10 is the progress page, which later requests poll.
        discoveryThread.start();
        page = 10;
      }
      else if (! listBean.isDiscovered() && "discoveryProgress".equals(pageName))
      {
        // Discovery already running: keep showing progress without starting another thread.
        page = 10;
      }
      else // if isDiscovered
      {
        // Discovery finished: show the discover list, with any discovery errors copied onto the
        // request.
        page = 9;
        // handle errors
        listBean.setDiscoveryErrorsOnRequest(pageInfo);
      }
    }

    // Events submitted from the discover list. The table parameters are parsed first so that each
    // event sees the latest selections.
    if ("discover".equals(pageName))
    {
        DBConfigListUI listBean = getListBean(pageInfo);
        listBean.parseTableParams(pageInfo);

        if ("goto".equals(event))
        {
          // The source names which of the list's tables the navigation belongs to.
          String source = request.getParameter("source");
          if ("db".equals(source))
            listBean.handleNavigation(pageInfo);
          else if ("listener".equals(source))
            listBean.handleListenerNav(pageInfo);
          else if ("osm".equals(source))
            listBean.handleOsmNavigation(pageInfo);
        }
        else if ("ok".equals(event))
        {
          // "ok" commits every selected change at once.
          Hashtable errors = new Hashtable();
          boolean valid = listBean.validateChanges(pageInfo, errors);
          if(valid)
          {
            // spawn a new Thread to commit changes
            EMConnection repConn = null;
            try
            {
              // The private repository connection is passed to SavingThread, which closes it when
              // it finishes.
              repConn = getPrivateRepConnection(pageInfo);
              Thread jt = new Thread(new SavingThread(listBean, repConn, bundle));
              // Cleared before start, so a refresh arriving immediately still sees "not committed"
              // and stays on the saving page.
              listBean.setCommitted(false);
              jt.start();
              // Page 18 is the saving-progress page. If the connection fails, page keeps its
              // earlier value and the SQL message goes into errors.
              page = 18;
            }
            catch (SQLException se) {
              errors.put("titleText", bundle.getString("ERROR"));
              errors.put("mainText", se.toString());
              request.setAttribute("errors", errors);
              logStackTrace(se);
            }
          }

          // Resulting pages: invalid input keeps the current page with validation errors. Valid
          // input with nothing selected shows an information message. A connection failure has put
          // entries into errors, so it falls to page 6 (progress) with that message.
          if(!valid)
          {
            errors.put("titleText", bundle.getString("VALIDATE_ERROR"));
            errors.put("mainText", bundle.getString("CORRECT_ERRORS"));
            request.setAttribute("errors", errors);
          }
          else if (errors.isEmpty() && !listBean.hasSelected())
          {
            Hashtable info = new Hashtable();
            info.put("titleText", objectBundle.getString("INFORMATION"));
            info.put("mainText", "No targets were selected.");
            request.setAttribute("info", info);
          }
          else if (page != 18)
          {
            page = 6;
          }
        }
        else if ("manual_conf".equals(event))
        {
          // manual_conf lets the user add a target by hand. createNewTarget returns the new bean
          // or null; null falls back to the discover list.
          returnUrl = request.getParameter("returnUrl");
          if (returnUrl == null)
          {
            returnUrl = "";
          }

          DBConfigUI bean = listBean.createNewTarget(pageInfo);
          if (bean != null)
          {
            bean.setReturnUrl(returnUrl);
            page = 0;
          }
          else
          {
            page = 9;
          }
        }
        else if ("rac_manual_conf".equals(event))
        {
          // The RAC counterpart of manual_conf, using createNewRACTarget.
          returnUrl = request.getParameter("returnUrl");
          if (returnUrl == null)
          {
            returnUrl = "";
          }

          DBConfigUI bean = listBean.createNewRACTarget(pageInfo);
          if (bean != null)
          {
            bean.setReturnUrl(returnUrl);
            page = 0;
          }
          else
          {
            page = 9;
          }
        }
        else if (event.startsWith("hgd"))
        {
          // Events whose name starts with "hgd" belong to the tree table and keep the user on the
          // list.
          listBean.doHgridEvent(pageInfo);
          page = 9;
        }
        else
        {
          returnUrl = request.getParameter("returnUrl");
          String action = null;
          if (returnUrl == null)
          {
            returnUrl = "";
          }
          // Any other event is a command letter followed by more text. Events of length one are
          // ignored and the page stays as computed above.
          action = request.getParameter("event");
          if ((action != null) && (action.length() > 1))
          {
            DBConfigUI selBean = listBean.getSelectedBean();
            if ( selBean != null )
              selBean.setReturnUrl(returnUrl);
            // Only the first character is read here: 'a' opens the ASM page, 'c' the properties
            // page of the selected target, 'm' its metric thresholds. Example: an event "c3" shows
            // page 0.
            char cmd = action.charAt(0);
            if (cmd == 'a')
            {
              return 17;
            }
            else if (cmd == 'c')
            {
              // makeOriginalCopy runs before editing starts, so the bean keeps a copy of its
              // values from before the edit.
              page = 0;
              if ( selBean != null )
                selBean.makeOriginalCopy();
            }
            else if (cmd == 'm')
            {
              if ( selBean != null )
              {
                // The metrics are loaded for the target's current monitoring state number, and the
                // same number is set as the displayed level.
                int st = selBean.getMonitorStateNo();
                // load the metrics data for the monitoring state
                selBean.getMetricsData(pageInfo, st);
                // get corresponding metrics information for the level
                selBean.setLevel(st);
                handleMetricsEvent(request);
              }
              // display the appropriate metrics info
              page = 11;
            }
          }
        }
   }
    else if ("goto".equals(event))
    {
      // Wizard navigation by step number. The "value" parameter must be present, since a null
      // value throws NullPointerException here.
      String val = request.getParameter("value");
      if (val.equals("1"))
      {
        // Step 1 is the properties page.
        page = 0;
      }
      else if (val.equals("2"))
      {
        // get the bean
        page = 2;
        // Step 2 defaults to the packages page. Coming from properties or credentials it may be
        // redirected as below.
        DBConfigUI bean = (DBConfigUI) getBean(pageInfo);
        if ("properties".equals(pageName))
        {
          // The name and the property table are checked into a local table first. validateProps
          // repeats those checks and adds the data check, whose failures are told apart below.
          Hashtable errors = new Hashtable();
          validateTargetName(pageInfo, errors);
          validatePropsOnly(pageInfo, errors);
          boolean validToData = validateProps(pageInfo);
          // Plain field errors keep the user on properties with the standard title and message.
          if (!errors.isEmpty())
          {
            // there are validation errors that haven't even been checked
            // for valid creds.
            errors.put("titleText", bundle.getString("VALIDATE_ERROR"));
            errors.put("mainText", bundle.getString("CORRECT_ERRORS"));
            request.setAttribute("errors", errors);
            page = 0;
          }
          else if (!validToData && !unamePwdFailure(pageInfo))
          {
            // there are no validation errors, but there is
            // invalid data.  The entire form must be checked
            // again next time through
            page = 15;
          }
          else if (!validToData && unamePwdFailure(pageInfo))
          {
            // there are no validation errors yet, but the data is
            // invalid and the problem is with the credentials
            page = 0; //  Stay on the properties page
          }
          else if (bean.isMount()) // mount instance
            page = 5;
          else if (bean.isGE101()) // version >= 10.1
          {
            // From this version on no packages are installed, so the flow goes to credentials when
            // the bean needs them and otherwise to the summary.
            bean.setInstallPkgs("0");
            if (bean.isCredentials()) // get the credentials
              page = 4;
            else
              page = 5;
          }
          else
          {
            // Older versions stay on the packages page, after the bean has checked which packages
            // are present.
            validatePkgs(pageInfo);
          }
        }
        else if ("credentials".equals(pageName))
        {
          // Going back from credentials skips the packages page for these versions.
          if (bean.isGE101())
            page = 0; // no packages page needed
        }
      }
      else if (val.equals("3"))
      {
        // go to the credentials page
        page = 4;

        // Step 3 defaults to credentials. Coming from packages with nothing to install and no
        // credentials needed, it jumps to the summary.
        DBConfigUI bean = (DBConfigUI) getBean(pageInfo);
        if ("packages".equals(pageName))
        {
          if ("0".equals(bean.getInstallPkgs()))
          {
            if (!bean.isCredentials())
              page = 5; // go to the summary page
          }
        }
      }
      else if (val.equals("4"))
      {
        // get the bean
        page = 3;
        // Step 4 defaults to the parameters page.
        DBConfigUI bean = (DBConfigUI) getBean(pageInfo);
        if ("credentials".equals(pageName))
        {
          // A failed login check keeps the user on credentials.
          if (!validateLogin(pageInfo))
            page = 4; // do not navigate
          else
          {
            // Nothing to install means no parameters are needed, so go to the summary.
            if ("0".equals(bean.getInstallPkgs()))
              page = 5; // summary
          }
        }
        else if ("summary".equals(pageName))
        {
          // Backward navigation from the summary mirrors the forward path above, so the user
          // returns to whichever page led there.
          if (bean.isMount())
            page = 0;
          else if (bean.isGE101()) // version >= 10.1
          {
            if (bean.isCredentials()) // get the credentials
              page = 4;
            else
              page = 0;
          }
          else
          {
            if ("0".equals(bean.getInstallPkgs()))
            {
              if (bean.isCredentials())
                page = 4;
              else
                page = 2; // credentials not needed
            }
          }
        }
      }
      else if (val.equals("5"))
      {
        // Step 5 is the summary, unless the parameters page fails validation.
        page = 5;
        if ("parameters".equals(pageName))
        {
          if (!validateParams(pageInfo))
            page = 3;
        }
      }
    } // end - if event = goto
    else if ("changeRole".equals(event))
    {
      // A role change reparses the rows without putting errors on the request (setReqAttr false)
      // and redisplays the same page, so the form reflects the new role.
      Hashtable errors = new Hashtable();
      validatePropsOnly(pageInfo, errors, false);
      
          // determine whether we are rac instance properties
          if (pageName != null)
          {
            if (pageName.equals("racInstProperties"))
            {
              page = 13;
            }
            else
            {
              page = 0;
            }
          }
          else
          {
            page = 0;
          }
     
    } // end - if event = changeRole
    else if ("testConn".equals(event))
    {
      Hashtable errors = new Hashtable();
      // For RAC instances the connection test runs on the selected instance's bean.
      DBConfigUI bean = (DBConfigUI) getBean(pageInfo);
      
          // determine whether we are rac instance properties
          if (pageName != null)
          {
            if (pageName.equals("racInstProperties"))
            {
              // get the bean.
              bean= ((RACDBConfigUI)bean).getSelectedRacInstance(pageInfo);
              page = 13;
            }
            else
            {
              page = 0;
            }
          }
          else
          {
            page = 0;
          }
      
      // validatePropsOnly resolves its own bean; the test runs only when the rows are valid.
      boolean validToData = validatePropsOnly(pageInfo, errors);
      if(validToData)
        bean.testConnection(pageInfo);
    } // end - if event = testConn
    else if ("finish_props".equals(event))
    {
      // go to the summary page
      page = 5;
    } // end - event = finish_props
    else if ("finish".equals(event))
    {
      // In add mode, finishing a target hands it back to the list bean and returns to the discover
      // list. Nothing is saved until "ok" on that list.
      if ("add".equals(mode))
      {
        DBConfigUI bean = (DBConfigUI) getBean(pageInfo);
        if (bean != null)
          bean.onOK();
        // get the list bean and add the target
        getListBean(pageInfo).addTarget(pageInfo);
        page = 9;
      }
      else
      {
        // spawn a new Thread to commit changes
        page = 6;
        // In any other mode the edited bean is saved on a background thread. Page 6 is the
        // fallback when the repository connection cannot be opened.
        DBConfigUI bean = (DBConfigUI) getBean(pageInfo);
        EMConnection repConn = null;
        try
        {
          repConn = getPrivateRepConnection(pageInfo);
          Thread jt = new Thread(new SavingThread(bean, repConn, bundle));
          // Reset before start so that refresh polls on the saving page until the thread reports
          // completion.
          bean.setCommitted(false);
          jt.start();
          page = 18;
        }
        catch (SQLException se) {
          Hashtable errors = new Hashtable();
          errors.put("titleText", bundle.getString("ERROR"));
          errors.put("mainText", se.toString());
          request.setAttribute("errors", errors);
          logStackTrace(se);
        }

        // Only a failed connection leaves page different from 18.
        if ( page != 18 )
          page = 6;
      }

    } // end - event = finish
    else if ("gotoInst".equals(event))
    {
      // Refreshes the privilege and package information before the packages page is shown.
      DBConfigUI bean = (DBConfigUI) getBean(pageInfo);
      // get the privileges
      bean.checkPrivs(pageInfo);

      // validate the packages
      bean.validatePkgs();
      page = 2;
    } // end - if event = gotoInst
    else if ("view_thres".equals(event))
    {
      // The three threshold views differ only in the level passed to both getMetricsData and
      // setLevel (0, 1 or 2). All three show page 7.
      DBConfigUI bean = (DBConfigUI) getBean(pageInfo);
      bean.getMetricsData(pageInfo, 0);
      bean.setLevel(0);
      handleMetricsEvent(request);
      page = 7;
    }
    else if ("view_rec_thres".equals(event))
    {
      DBConfigUI bean = (DBConfigUI) getBean(pageInfo);
      bean.getMetricsData(pageInfo, 1);
      bean.setLevel(1);
      handleMetricsEvent(request);
      page = 7;
    }
    else if ("view_comp_thres".equals(event))
    {
      DBConfigUI bean = (DBConfigUI) getBean(pageInfo);
      bean.getMetricsData(pageInfo, 2);
      bean.setLevel(2);
      handleMetricsEvent(request);
      page = 7;
    }
    else if ("ok_t".equals(event))
    {
      // Returns to the discover list. getPageHeader also uses this event to take the list bean's
      // header.
      page = 9;
    }
    else if ("metrics".equals(pageName))
    {
      // These two branches test pageName, not the event, so they only catch tree events (expand,
      // focus and so on) that no earlier event branch matched.
      handleMetricsEvent(request);
      page = 7;
    }
    else if ("metricst".equals(pageName))
    {
      handleMetricsEvent(request);
      page = 11;
    }   
    else if ("selectDefTbsp".equals(event))
    {
      // The selection page gets a script URL that writes the chosen tablespace into the matching
      // field of the opener's form.
      request.setAttribute("tablespace", "javascript:lovSelect(window.opener.document.paramForm.spDefTbsp)");
      page = 8;
    }
   else if ("selectTmpTbsp".equals(event))
    {
      request.setAttribute("tablespace", "javascript:lovSelect(window.opener.document.paramForm.spTmpTbsp)");
      page = 8;
    }
    // RAC instance events
    else if("finishRacInst".equals(event))
    {
        // Finishing an instance uses the same three outcomes as the properties page: confirmation
        // page, stay on the instance page for credential errors, or accept and return to the
        // database properties.
        boolean valid = validateProps(pageInfo);
        if(!valid && !unamePwdFailure(pageInfo))
        {
            page = 15;
        }
            else if(!valid && unamePwdFailure(pageInfo))
        {
          // the data is invalid and the problem is with the credentials
            page = 13; //  Stay on the racInstProperties page
        }
            else
        {
        // Reached only when validation passed; the RAC bean merges the instance and the flow
        // returns to page 0.
        RACDBConfigUI racBean = (RACDBConfigUI) getBean(pageInfo);
        racBean.doFinishRacInstance(pageInfo);
        page = 0;
        }
    }
    else if("cancelRacInst".equals(event))
    {
        // Discards the instance edit and returns to the database properties.
        RACDBConfigUI racBean = (RACDBConfigUI) getBean(pageInfo);
        racBean.doCancelRacInstance(pageInfo);
        page = 0;
    }
    else if("addRacInst".equals(event))
    {
        // The database rows must be valid before a new instance is started. doNewRacInstance
        // reports whether the instance page is needed.
        Hashtable errors = new Hashtable();
        boolean validToData = validatePropsOnly(pageInfo, errors);
        page = 0;
        if(validToData)
        {
            RACDBConfigUI racBean = (RACDBConfigUI) getBean(pageInfo);
            boolean isAddNeeded = racBean.doNewRacInstance(pageInfo);
            if(isAddNeeded)
                page = 13;
        }
        else
        {
            // not adding instance
            page = 0;
        }
    }
    else if("editRacInst".equals(event) || "editInstanceByClick".equals(event))
    {
        // Editing an instance, through the button or by clicking the row, follows the same pattern
        // as adding one.
        Hashtable errors = new Hashtable();
        boolean validToData = validatePropsOnly(pageInfo, errors);
        page = 0;
        if(!validToData)
        {
            //validation failed
            page = 0;
        }
        else
        {
            RACDBConfigUI racBean = (RACDBConfigUI) getBean(pageInfo);
            boolean isEditNeeded = racBean.doEditRacInstance(pageInfo);
            if(isEditNeeded)
            {
                page = 13;
            }
            else
            {
                page = 0;
            }
        }
    }
    else if("deleteRacInst".equals(event))
    {
        // Errors from this check are collected in a throwaway table. Deleting runs only when the
        // database rows are valid, and the user stays on page 0 either way.
        boolean validToData = validatePropsOnly(pageInfo, new Hashtable());
        page = 0;
        if(validToData)
        {
            RACDBConfigUI racBean = (RACDBConfigUI) getBean(pageInfo);
            racBean.doDeleteRacInstance(pageInfo);
            page = 0;
        }
        else
        {
            page = 0;
        }
    }
    else if("discover".equals(event))
    {
      // A repeated discovery from the cluster page: scope "cluster" widens it to the whole
      // cluster, and any other value keeps it to the host.
      String scope = request.getParameter("scope");
      DBConfigListUI listBean = getListBean(pageInfo);
      if("cluster".equals(scope))
        listBean.setClusterWideDiscovery(true);
      else
        listBean.setClusterWideDiscovery(false);
      // Cleared before the thread starts, so the progress page waits for this run instead of
      // seeing the previous result.
      listBean.setDiscovered(false);

      Thread discoveryThread = new Thread(new DiscoveryThread(listBean, pageInfo));
      discoveryThread.start();
      page = 10;
    }
        else if(event.equals("confirm_no"))
        {
      // "from" is the page that led to the confirmation, stored by setPage case 15. "No" returns
      // there.
      String from = request.getParameter("from");
      if("racInstProperties".equals(from))
        page = 13;
      else
        page = 0;
        }
        else if(event.equals("confirm_yes"))
        {
      // Accepting invalid instance data finishes the instance. For the main properties the user
      // moves on to the summary.
      String from = request.getParameter("from");
      if("racInstProperties".equals(from))
      {
        ((RACDBConfigUI)getBean(pageInfo)).doFinishRacInstance(pageInfo);
        page = 0;
      }
      else
      {
        page = 5;
      }
        }

    return page;
  }

  // Utility routine
    private boolean unamePwdFailure(PageInfo pageInfo)
    {
    // True when the request's errors table mentions ORA-01005 or ORA-01017, or when
    // accountLockFailure holds. getDisplayPage and needsSyncDbmDrilldown use this to tell
    // credential failures from other data errors.
    boolean returnVal = false;
        HttpServletRequest request = pageInfo.getServletRequest();

        returnVal = hasOraError(pageInfo, "ORA-01005") || hasOraError(pageInfo, "ORA-01017") ||
                    accountLockFailure(pageInfo);
        return returnVal;
    }

  // Utility routine
  private boolean accountLockFailure(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Same search for the codes ORA-28000 and ORA-28001.
    return hasOraError(pageInfo, "ORA-28000") 
           || hasOraError(pageInfo, "ORA-28001");
  }

  // Utility routine
    private boolean hasOraError(PageInfo pageInfo, String oraError)
    {
        // Searches the values, not the keys, of the "errors" request attribute for the code as a
        // substring. Values must be Strings, since a different type throws ClassCastException. No
        // table means false.
        boolean returnVal = false;
        HttpServletRequest request = pageInfo.getServletRequest();
        Hashtable errors = (Hashtable) request.getAttribute("errors");
        if(errors != null && oraError != null)
    {
            for(Enumeration errorsElts = errors.elements(); null!= errorsElts && errorsElts.hasMoreElements();)
      {
        String tmp = (String)errorsElts.nextElement();
        if(tmp != null && -1 != tmp.indexOf(oraError))
      {
          returnVal = true;
                break;
      }
            }
        }
        return returnVal;
    }

    private String getCancelURL(PageInfo pageInfo)
  {
    // Builds the URL that restarts the add flow on the current path. It keeps the returnUrl,
    // ctxType and emdUrl query parameters and fixes type to "oracle_database" and mode to "add".
    HttpServletRequest request = pageInfo.getServletRequest();
    Map params = pageInfo.getQueryParams();
    HashMap hmap = new HashMap();
    Object val = null;
    val = params.get("returnUrl");
    // The value is read before params is tested, so params must not be null here.
    if (null != params)
      hmap.put("returnUrl", val);

    val = params.get("ctxType");
    if (null != params)
      hmap.put("ctxType", val);

    val = params.get("emdUrl");
    if (null != params)
      hmap.put("emdUrl", val);

    hmap.put("type", "oracle_database");
    hmap.put("mode", "add");

    String returnUrl = URLUtil.getURL(request.getPathInfo(), hmap, null, true);

    return returnUrl;
  }

  /**
   * Sets which page will be displayed.
   *
   * @param   page        indicates the page that will be displayed
   */
  private void setPage(PageInfo pageInfo, int page)
  {
    // Copies target, mode and emdUrl to request attributes, with "" for absent values.
    // getNavigatorPath reads them back from there.
    HttpServletRequest request = pageInfo.getServletRequest();
    String target = request.getParameter("target");
    String mode   = request.getParameter("mode");
    String emdUrl = request.getParameter("emdUrl");

    ResourceBundle bundle = NLSUtil.getBundle((dbConfigMsgClass == null ? (dbConfigMsgClass = loadClassByName("oracle.sysman.db.rsc.conf.DBConfigMsg")) : dbConfigMsgClass).getName(),request);

    if (target == null) target = "";
    if (mode == null) mode = "";
    if (emdUrl == null) emdUrl = "";

    request.setAttribute("target", target);
    request.setAttribute("mode", mode);
    request.setAttribute("emdUrl", emdUrl);

    // Most cases cast to DBConfigUI, so those pages need a non-null edit or selected bean.
    // invalidDBConfigUI ensures this before handleEvent calls here.
    Object bean = getBean(pageInfo);
    DBConfigListUI listBean = null;
    ASMConfigUI asmBean = null;

    switch (page)
    {
      case 0: // Primary Props page
        // Runs before the header is set; it may add a sync instruction to the request's errors
        // table.
        setSyncDrilldownDisplay(pageInfo);
        ((DBConfigUI) bean).setHeader(((DBConfigUI) bean).getPropsHeader());
        request.setAttribute("pageName", "properties");
        pageInfo.setFileName("database/config/properties");
        request.setAttribute("defaultBean", bean);
        Help.setHelpTopic(request, HELP_PREFIX + "properties");
        break;

      case 2: // Packages page
        ((DBConfigUI) bean).setHeader(((DBConfigUI) bean).getPackageHeader());
        request.setAttribute("pageName", "packages");
        pageInfo.setFileName("database/config/packages");
        request.setAttribute("defaultBean", bean);
        Help.setHelpTopic(request, HELP_PREFIX + "packages");
        break;

      case 3: // Parameters page
        ((DBConfigUI) bean).setHeader(((DBConfigUI) bean).getParamsHeader());
        ((DBConfigUI) bean).setParameters(pageInfo);
        request.setAttribute("pageName", "parameters");
        pageInfo.setFileName("database/config/parameters");
        request.setAttribute("defaultBean", bean);
        Help.setHelpTopic(request, HELP_PREFIX + "parameters");
        break;

      case 4: // Credentials page
        ((DBConfigUI) bean).setHeader(((DBConfigUI) bean).getCredentialsHeader());
        request.setAttribute("pageName", "credentials");
        pageInfo.setFileName("database/config/credentials");
        request.setAttribute("defaultBean", bean);
        Help.setHelpTopic(request, HELP_PREFIX + "credentials");
        break;

      case 5: // Summary page
        ((DBConfigUI) bean).setHeader(((DBConfigUI) bean).getSummaryHeader());
        ((DBConfigUI) bean).setParameters(pageInfo);
        request.setAttribute("pageName", "summary");
        pageInfo.setFileName("database/config/summary");
        request.setAttribute("defaultBean", bean);
        Help.setHelpTopic(request, HELP_PREFIX + "summary");
        break;

      case 6: // Progress page
        // With no bean, the progress page reports for the list bean instead.
        if (bean != null)
        {
          ((DBConfigUI) bean).setHeader(((DBConfigUI) bean).getProgressHeader());
          request.setAttribute("defaultBean", bean);
        }
        else // it is a list bean
        {
          listBean = getListBean(pageInfo);
          if (listBean != null)
            listBean.setHeader(listBean.getProgressHeader());
          request.setAttribute("defaultBean", listBean);
        }
        request.setAttribute("pageName", "progress");
        pageInfo.setFileName("database/config/progress");
        Help.setHelpTopic(request, HELP_PREFIX + "progress");
        break;

      case 7: // Metrics page
        ((DBConfigUI) bean).setHeader(((DBConfigUI) bean).getMetricsHeader());
        request.setAttribute("pageName", "metrics");
        pageInfo.setFileName("database/config/metrics");
        request.setAttribute("defaultBean", bean);
        Help.setHelpTopic(request, HELP_PREFIX + "metrics");
        break;

      case 8: // Tablespace LOV page
        request.setAttribute("pageName", "selectTablespace");
        pageInfo.setFileName("database/config/selectTablespace");
        request.setAttribute("defaultBean", bean);
        Help.setHelpTopic(request, HELP_PREFIX + "selectTablespace");
        break;

      case 9: // discovery page for DBConfigListUI
        // The cancel URL becomes both the request's returnUrl and the list bean's, so later
        // cancels reach the same place.
        String returnUrl = getCancelURL(pageInfo);
        request.setAttribute("returnUrl", returnUrl);
        listBean = getListBean(pageInfo);
        listBean.setReturnUrl(returnUrl);

        listBean.setHeader(listBean.getDiscoveredLabel());
        request.setAttribute("pageName", "discover");
        pageInfo.setFileName("database/config/discover");
        request.setAttribute("defaultBean", listBean);
        Help.setHelpTopic(request, HELP_PREFIX + "discover");
        break;

      case 10: // discovery progress page for DBConfigListUI
        listBean = getListBean(pageInfo);
        // set the returnUrl
        request.setAttribute("returnUrl", listBean.getReturnUrl(pageInfo));
        listBean.setHeader(listBean.getDiscoveredLabel());
        request.setAttribute("pageName", "discoveryProgress");
        pageInfo.setFileName("database/config/discoveryProgress");
        request.setAttribute("defaultBean", listBean);
        Help.setHelpTopic(request, HELP_PREFIX + "discover");
        break;

      case 11: // Metricst page
        ((DBConfigUI) bean).setHeader(((DBConfigUI) bean).getMetricsTHeader());
        request.setAttribute("pageName", "metricst");
        pageInfo.setFileName("database/config/metricst");
        request.setAttribute("defaultBean", bean);
        Help.setHelpTopic(request, HELP_PREFIX + "metricst");
        break;

      case 13: // Properties page for RACDBConfigUI for  new and edit instance
        request.setAttribute("pageName","racInstProperties");
        pageInfo.setFileName("database/config/racInstProperties");
        // The page binds to the selected RAC instance, not to the database bean.
        request.setAttribute("defaultBean", ((RACDBConfigUI)bean).getSelectedRacInstance(pageInfo));
        Help.setHelpTopic(request, "rac_cs_configure_database_properties_add_edit_instance_page");
        break;

      case 14: // RAC Cluster page
        String cancelUrl = getCancelURL(pageInfo);
        request.setAttribute("returnUrl", cancelUrl);
        // We are using the same bean used for the discover page
        listBean = getListBean(pageInfo);
        request.setAttribute("pageName", "cluster");
        pageInfo.setFileName("database/config/cluster");
        request.setAttribute("defaultBean", listBean);
        Help.setHelpTopic(request, "rac_cs_add_database_specify_source_page");

        HashMap pageParams = new HashMap();
        pageParams.put("pageName", "cluster");
        pageParams.put("target", target);
        pageParams.put("mode", mode);
        pageParams.put("emdUrl", emdUrl);
        pageParams.put("returnUrl", cancelUrl);
        pageParams.put("event", "showClusterFoundPage");
        // The link carries event "showClusterFoundPage", which getDisplayPage maps straight back
        // to page 14. getNavigatorPath shows it as a breadcrumb.
        listBean.setClusterFoundPageLink(URLUtil.getURL(request.getContextPath()+CONTROLLER_PATH, pageParams));
        break;

    case 15: // Confirm continue invalid credentials
        ((DBConfigUI) bean).setHeader(((DBConfigUI) bean).getPropsHeader());
        request.setAttribute("pageName", "confirmContinue");
        pageInfo.setFileName("database/config/confirmContinue");
        request.setAttribute("defaultBean", bean);
        Help.setHelpTopic(request, HELP_PREFIX + "properties");
        // Saves the submitting page's name so that confirm_yes and confirm_no know where to
        // return.
        request.setAttribute("from", request.getParameter("pageName"));
        break;

        // FOR DB_LOGIN SYNC JSPS
        case 16 : // db_login sync drilldown within primary properties page
            ((DBConfigUI) bean).setHeader(((DBConfigUI) bean).getPropsHeader());
            request.setAttribute("pageName", "syncDrilldown");
            pageInfo.setFileName("database/config/syncDrilldown");
            request.setAttribute("defaultBean", bean);
            // The drilldown page reads the same bean under a second name for its credential
            // fields.
            request.setAttribute("credsBean", bean);
            Help.setHelpTopic(request, HELP_PREFIX + "properties");
            request.setAttribute("from", request.getParameter("pageName"));
            break;

        case 17 : // ASMConfig page
            listBean = getListBean(pageInfo);
        asmBean = listBean.getSelectedAsmBean(pageInfo);
            request.setAttribute("pageName", "asmConfig");
            pageInfo.setFileName("database/config/asmConfig");
            request.setAttribute("defaultBean", asmBean);
            Help.setHelpTopic(request, HELP_PREFIX + "asmConfig");

            break;
        case 18 : // Saving Progress page
      // Only the list-bean case stores a returnUrl attribute; for an edit bean the page has none.
      // A page number with no case, such as 1 or 12, leaves the file name unchanged.
      if (bean != null)
      {
        ((DBConfigUI) bean).setHeader(((DBConfigUI) bean).getProgressHeader());
        request.setAttribute("defaultBean", bean);
      }
      else // it is a list bean
      {
        listBean = getListBean(pageInfo);
        if (listBean != null)
        {
          listBean.setHeader(listBean.getProgressHeader());
          request.setAttribute("defaultBean", listBean);
          request.setAttribute("returnUrl", listBean.getReturnUrl(pageInfo));
        }
      }
      request.setAttribute("pageName", "savingProgress");
      pageInfo.setFileName("database/config/savingProgress");
      Help.setHelpTopic(request, HELP_PREFIX + "discover");
            break;
    } // end switch
  } // end func setPage

  /**
   * Checks whether the page needs a bean that has not been built.
   *
   * @param   dest        The page to display.
   * @param   pageInfo    PageInfo that is used to get the current bean
   *                      (if one has already been built).
   *
   * @return  true if the page needs a bean and none is available
   */
  private boolean invalidDBConfigUI(int dest, PageInfo pageInfo)
  {
    // Pages 6, 9, 10, 14 and 18 can render from the list bean alone. Every other page needs
    // getBean to return something, and when it returns null, handleEvent forwards to the home
    // page.
    boolean invalid = false;
    switch(dest)
    {
      case 6:
      case 9:
      case 10:
      case 14:
      case 18:
        break;
      default:
        invalid = (null == getBean(pageInfo));
        break;
    }
    return invalid;
  }

  /**
   * Extracts fields from the submitted form/page.  The bean property that
   * belongs to the pageInfo is filled in with this information.
   *
   * @param   pageInfo    PageInfo that is used to get the
   *                      DBConfigUI (if one has already been built).
   *
   * @return  hashtable with errors from converting request params to
   *          bean properties
   */
  protected Hashtable onSubmitForm(PageInfo pageInfo)
  {
    // Copies the submitted fields onto the page's bean through BeanUtils. On the RAC instance page
    // the selected instance is used instead. Returns the conversion errors, or null when no bean
    // exists.
    Object bean = getBean(pageInfo);
    if (bean == null)
      return null;

    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");

    if (pageName != null)
    {
      if (pageName.equals("racInstProperties"))
        // get the bean.
        bean= ((RACDBConfigUI)bean).getSelectedRacInstance(pageInfo);
    }

    if (null == bean)
      return null;

    Hashtable errors = new Hashtable();
    Vector ignore = null;
        // In repository mode the drilldown must not copy savePrefCreds from the request, so that
        // property goes on the ignore list.
        if (null != pageName && "syncDrilldown".equals(pageName) &&
                        bean instanceof DBCredsBean && ((DBCredsBean)bean).getRepMode())
        {
      // do not set savePrefCreds from the request in repository mode
      ignore = new Vector();
      ignore.addElement("savePrefCreds");

        }
        BeanUtils.setPropertiesFromRequest(bean, request, errors, ignore);

        return errors;
  } // end onSubmitForm

    /**
     * Changes the monitoring password in the database. For an edited target ("1") it also pushes
     * the change to the agent, then records the new value in the bean's properties. On success it
     * shows an info message, clears the request errors, saves credentials when editing and resets
     * the drilldown state.
     */
    protected boolean onSyncDbmPassword(PageInfo pageInfo)
    {
        Hashtable errors = new Hashtable();
        DBConfigUI bean = (DBConfigUI)getBean(pageInfo);
        boolean isSuccess = false;
        boolean isEditTarget  = false;

        if(null != bean)
        {
            isEditTarget = bean.getIsEdit().equals("1");

            try
    {
                // The agent is updated only after the database change succeeded, and the
                // properties take the new password only on that path.
                isSuccess = bean.AlterDbmPasswordInDatabase(pageInfo,errors);
                if(isSuccess)
      {
                    if(isEditTarget)
                        isSuccess = bean.AlterDbmPassordInAgent(pageInfo,errors);
      bean.setDbmPasswordInProps(bean.getSyncDbmPassword());
    }
            }
            catch(Exception e)
            {
                // Unexpected error
                logStackTrace(e);
            }
        }  // end if 
             
        if(isSuccess)
        {
            Hashtable info = new Hashtable();
            HttpServletRequest request = pageInfo.getServletRequest();
            ResourceBundle bundle = NLSUtil.getBundle((dbConfigMsgClass == null ? (dbConfigMsgClass = loadClassByName("oracle.sysman.db.rsc.conf.DBConfigMsg")) : dbConfigMsgClass).getName(),request);
            ResourceBundle syncBundle = NLSUtil.getBundle((dbConfigSyncMsgClass == null ? (dbConfigSyncMsgClass = loadClassByName("oracle.sysman.db.rsc.conf.DBConfigSyncMsg")) : dbConfigSyncMsgClass).getName(),request);
            // The message key depends on whether the target is new or edited.
            String successMsg = "SYNC_SUCCESS_ADD";   

        if(isEditTarget)
                successMsg = "SYNC_SUCCESS_EDIT";

            info.put("titleText", bundle.getString("SUCCESS"));
            info.put("mainText", syncBundle.getString(successMsg));
            request.setAttribute("info", info);
    // Clearing the errors stops any earlier sync instruction or credential error from showing with
    // the success message.
    request.setAttribute("errors", null);

            if(isEditTarget)
                bean.saveCreds(pageInfo);

    cleanupSyncDrilldown(pageInfo);
        }

        return isSuccess;  
    } // end of onSyncDbmPassword()

    private void cleanupSyncDrilldown(PageInfo pageInfo)
    {
        // Resets the bean's sync fields and reloads its credentials for the current target name.
        DBConfigUI bean = (DBConfigUI)getBean(pageInfo);
        if(null != bean)
        {
           bean.initSyncParams(pageInfo);
           bean.initCreds(pageInfo, bean.getTargetName());

           // leave repository mode when a monitoring password is present
                    if(! DBConfigUI.isEmpty(bean.getDbmPassword()))
           {
               // Once a monitoring password is known, the bean stops using repository mode.
               bean.setRepMode(false);
           }
        }
    }


  /**
   * Handles page flow events.
   *
   * @param   PageInfo    PageInfo that is used to get
   *                      the DBConfigUI (if one has already been built)
   */

        protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException {
    // Checks the privilege first, for every request. Then direct events are handled, each
    // returning a forward or rendering its own page. Everything else goes through onSubmitForm,
    // getDisplayPage, invalidDBConfigUI and setPage. Returning null lets the framework render the
    // file name chosen on pageInfo.
    HttpServletRequest request = pageInfo.getServletRequest();

    // Check to see if user has proper priv
    if (!checkPriv(pageInfo)) {
        // handle insufficient privileges
        pageInfo.setFileName("database/config/error");
        // The error page links back to the return URL. Example: an empty returnUrl gives the
        // context path plus servlet path plus "/home".
        String returnUrl = request.getParameter("returnUrl");
        if((returnUrl == null) || (returnUrl.equals(""))) {
            returnUrl = "home";
        }
        request.setAttribute("errorDest", request.getContextPath()+ request.getServletPath() + "/" + returnUrl);
        return null;
    }

    String event = request.getParameter("event");
    String pageName = request.getParameter("pageName");
    String mode   = request.getParameter("mode");

    if (event != null)
    {
      if(event.equals("cancel"))
      {
        String returnUrl = "";
        // Cancels from the list flow: the cluster page, the discover page, or the progress page in
        // add mode.
        boolean discoveredState = null!=pageName && ("cluster".equals(pageName) || "discover".equals(pageName) || (("progress".equals(pageName) && "add".equals(mode))) );

        if(discoveredState)
        {
          // An empty return URL is replaced by the targets page below.
          returnUrl = new String();
          DBConfigListUI listBean = getListBean(pageInfo);
          if(null != listBean)
            returnUrl = listBean.getReturnUrl(pageInfo);
          if(DBConfigUI.isEmpty(returnUrl))
            returnUrl = "targets"+"$ctxType=Databases";
          // The whole list conversation is dropped, discovered results included.
          cleanUp(pageInfo);
        }
        else if ( "syncDrilldown".equals(pageName) )
        {
          // Cancelling the drilldown returns to the properties page with a fresh credential state
          // and no error banner.
          cleanupSyncDrilldown(pageInfo);
          request.setAttribute("errors", null);
          setPage(pageInfo, 0);
          return null; // Let the framework render the page..
        }
        else if ("asmConfig".equals(pageName))
        {
                // Cancelling ASM configuration returns to the discover list without the ASM
                // selection.
                getListBean(pageInfo).clearSelectedAsmBean();
          request.setAttribute("errors", null);
          setPage(pageInfo, 9);
          return null; // Let the framework render the page..
        }
        else
        {
          DBConfigUI bean = (DBConfigUI) getBean(pageInfo);
          if(bean != null)
          {
            returnUrl = bean.getReturnUrl();
          }
          // Edit cancels drop the per-target bean. Add cancels keep the list bean, and its
          // discovered results, but let the target bean undo its changes and clear the selection.
          if("edit".equals(mode))
          {
            cleanUp(pageInfo);
          }
          else
          {
            if(bean != null)
              // call the onCancel so that any cleanup can be done
              bean.onCancel();

            DBConfigListUI listBean = getListBean(pageInfo);
            if(listBean != null)
              listBean.resetSelectedIndex();
          }
        }
        // The return URL is made relative to the servlet path, for example
        // ".../targets$ctxType=Databases" on the fallback above.
        returnUrl = request.getContextPath()+request.getServletPath() + "/" + returnUrl;
        return new PageForward(returnUrl, true); 
      }
      else if ( "refresh".equals(event) )
      {
        // discovery progress: show the discover page once discovery is done
        if ( "progress".equals(pageName) && "add".equals(mode) )
        {
          DBConfigListUI listBean = getListBean(pageInfo);
          if ( listBean.isDiscovered() )
          {
            setPage(pageInfo, 9);
            // handle errors
            listBean.setDiscoveryErrorsOnRequest(pageInfo);
            return null; // Let the framework render the page..
          }
        }
        else if ("savingProgress".equals(pageName))
        {
          // if the changes are committed, show the progress page, otherwise
          // show the savingProgress page
          if ("add".equals(mode))
          {
            DBConfigListUI listBean = getListBean(pageInfo);
            if ( listBean.isCommitted() )
        {
              setPage(pageInfo, 6);
              setRequestAttributesFromHashtable(request, listBean.getReqAttr());
              // isJob tells the progress page that the add created a job.
              if (listBean.hasAddJob())
                request.setAttribute("isJob", "1");
            }
          else
              setPage(pageInfo, 18);
          }
          else
          {
            DBConfigUI bean = (DBConfigUI) getBean(pageInfo);
            if ( bean.isCommitted() )
            {
              setPage(pageInfo, 6);
              setRequestAttributesFromHashtable(request, bean.getReqAttr());
            }
            else
          setPage(pageInfo, 18);
          }

          return null; // Let the framework render the page..
        }
      }
            else if ( "syncDrilldown".equals(event) )
            {
                // The drilldown opens only from the properties page, with the credential state
                // reset first.
                if("properties".equals(pageName))
                {
                    cleanupSyncDrilldown(pageInfo);
                    setPage(pageInfo, 16);
                    return null; // Let the framework render the page..
                }
            }
            else if ( "roleSwitch".equals(event) )
            {
                // on submit, the bean should be updated to reflect new role setting.
                onSubmitForm(pageInfo); 
                
                DBCredsBean.reloadCreds(pageInfo, (DBConfigUI)getBean(pageInfo));

                setPage(pageInfo, 16);
                return null; // Let the framework render the page..
            }
            else if ( "syncDrilldown".equals(pageName) && "ok".equals(event) )
      {
                // The form is copied into the bean before validation. If validation or the sync
                // fails, the drilldown stays open (16); otherwise the properties page is shown
                // (0).
                onSubmitForm(pageInfo);
                
                boolean isSuccess = false;
                int disp = 0;
                
                if(validateSyncPage(pageInfo))
                    isSuccess = onSyncDbmPassword(pageInfo);

                if(!isSuccess)
                    disp = 16;

        setPage(pageInfo, disp);
        return null; // Let the framework render the page..
      }
            // following is for asmConfig pages, save button on click
            else if ( "asmConfig".equals(pageName) && "ok".equals(event) )
            {
        // Saving ASM settings returns to the discover list on success and stays on the ASM page
        // otherwise.
        onSubmitForm(pageInfo);

        boolean isSuccess = false;
                int disp = 9;

                if(validateAsmConfigPage(pageInfo))
        {
          DBConfigListUI listBean = getListBean(pageInfo);
          isSuccess = listBean.saveASMConfigChanges(pageInfo);
        }

                if(!isSuccess)
                    disp = 17;

        setPage(pageInfo, disp);
        return null; // Let the framework render the page..
      }
            // following is for asmConfig pages, test db button  on click
            else if ( "asmConfig".equals(pageName) && "testConn".equals(event) )
      {
        onSubmitForm( pageInfo );

        // The connection test always redisplays the ASM page; a success adds an info message.
        int disp = 17;

        ResourceBundle bundle = NLSUtil.getBundle((dbConfigMsgClass == null ? (dbConfigMsgClass = loadClassByName("oracle.sysman.db.rsc.conf.DBConfigMsg")) : dbConfigMsgClass).getName(), request );
        Hashtable info = new Hashtable();
          
        if( validateAsmConfigPage( pageInfo ) )
        {
          info.put( "titleText", bundle.getString("SUCCESS") );
          info.put( "mainText", bundle.getString("CONN_SUC") );
          // set Info into Request
          request.setAttribute( "info", info );
        }
        else
            disp = 17; // means stay on page

        setPage( pageInfo , disp );
        return null;
      }
            else if ( "viewJob".equals(event) )
            {
                String jobURL = null;
                // Only an edit bean can supply its own job URL; otherwise the jobs table is shown.
                if ("edit".equals(mode))
                {
                    DBConfigUI bean = (DBConfigUI)getBean(pageInfo);
                    jobURL = bean.getJobURL();
                }

                if(jobURL == null || jobURL.equals(""))
                {
                    jobURL = request.getContextPath()+request.getServletPath() + "/" + "jobs/jobsTable";
                }

                // The conversation is finished once the user leaves for the job, so its session
                // bean is dropped.
                cleanUp(pageInfo);
                return new PageForward(jobURL, true);
            }
    }

    // No event and no mode marks the first request of a conversation. A host outside a cluster
    // with no host name cannot be configured, so the user is sent home.
    if ( (null == event) && (null == mode) )
    { // is first panel in a conversation
      DBConfigListUI listBean = getListBean(pageInfo);
      boolean isCluster = listBean.isInCluster();
      if ( (!isCluster) )
      {
        if ((DBConfigUI.isEmpty(listBean.getHostName())) )
        {
          return getConsoleHomePageForward(pageInfo);
        }
      }
    }
    // the discover page does not submit bean properties

    if ( !"discover".equals(pageName) )
      onSubmitForm(pageInfo);


    int nextPage = getDisplayPage(pageInfo);

    // Protects setPage's casts: a page that needs a bean that is not available sends the user
    // home.
    if ( invalidDBConfigUI(nextPage, pageInfo) )
      return getConsoleHomePageForward(pageInfo);

    setPage(pageInfo, nextPage);
    return null; // Let the framework render the page..
  } // end func handleEvent

  /**
   * Prints the current thread's stack to standard error, drops the conversation's session bean and
   * forwards to the console home page.
   */
  private PageForward getConsoleHomePageForward(PageInfo pageInfo)
  {
    Thread.currentThread().dumpStack();
    HttpServletRequest request = pageInfo.getServletRequest();
    String homeURL = request.getContextPath()+request.getServletPath() + "/" + "home";
    cleanUp(pageInfo);
    return new PageForward(homeURL, true);
  }


  /**
   * Handles events from the metrics page.
   *
   * @param   request     Used to set any request attributes
   */
  private void handleMetricsEvent(HttpServletRequest request)
  {
    // Turns tree events from the metrics pages into a ClientStateHGridDataProxy stored as the
    // "proxy" request attribute. root falls back to the "_root" parameter.
    String event = request.getParameter("event");
    String state = request.getParameter("state");
    String root = request.getParameter("root");
    String node = request.getParameter("node");
    if(root==null) root = request.getParameter("_root");

    /* Check for expand/collapse/focus events */
    ClientStateHGridDataProxy proxy;
    // expand opens one node. focus re-roots the tree. expandAll and collapseAll pass true and
    // false. Any other event gets a default proxy.
    if ("expand".equals(event))
    {
      proxy = new ClientStateHGridDataProxy(state,root,node);
    }
    else if ("focus".equals(event))
      proxy = new ClientStateHGridDataProxy(state,root);
    else if ("expandAll".equals(event))
      proxy = new ClientStateHGridDataProxy(state,root,true);
    else if ("collapseAll".equals(event))
      proxy = new ClientStateHGridDataProxy(state,root,false);
    else
    {
      proxy = new ClientStateHGridDataProxy();
    }
    proxy.setBreadCrumbsEnabled(false);

    request.setAttribute("proxy", proxy);
  }

  /**
   * Puts the resource bundles on the request before the page is displayed.
   *
   * @param   pageInfo    PageInfo of the current request.
   */
    protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException {
    // Puts the message bundles the pages use on the request before rendering, then continues with
    // the superclass's preparation.
    HttpServletRequest request = pageInfo.getServletRequest();

    BundleDataObject bundleDataObject = new BundleDataObject(NLSUtil.getBundle((dbConfigMsgClass == null ? (dbConfigMsgClass = loadClassByName("oracle.sysman.db.rsc.conf.DBConfigMsg")) : dbConfigMsgClass).getName(),request));

    request.setAttribute("configBundle", bundleDataObject);

    bundleDataObject = new BundleDataObject(NLSUtil.getBundle((dbConfigSyncMsgClass == null ? (dbConfigSyncMsgClass = loadClassByName("oracle.sysman.db.rsc.conf.DBConfigSyncMsg")) : dbConfigSyncMsgClass).getName(),request));

    request.setAttribute("configSyncBundle", bundleDataObject);

    // This attribute holds only the bundle's class name, while "uixDBObjectBundle" below holds the
    // wrapped bundle itself.
    request.setAttribute("DBObjectBundle",(dbObjectMsgClass == null ? (dbObjectMsgClass = loadClassByName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName());
    bundleDataObject = new BundleDataObject(NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClassByName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request));
    request.setAttribute("uixDBObjectBundle", bundleDataObject);

    return super.prepareData(pageInfo);
  } // end func prepareData

  /**
   * Returns the header for a page.
   *
   * @param   pageInfo    PageInfo that is used to get
   *                      the DBConfigUI bean
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
    // Chooses the header from the file name that setPage selected. The RAC instance page uses the
    // instance's properties header, and the cluster page uses a fixed title. Other pages use the
    // request's pageName parameter and event.
    String header = "";
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");
    Object bean = getBean(pageInfo);
    String pageName = pageInfo.getFileName();
    if (pageName.equals("database/config/racInstProperties"))
    {
      return ((RACDBConfigUI)bean).getSelectedRacInstance(pageInfo).getPropsHeader();
    }
    else
    if (pageName.equals("database/config/cluster"))
    {
      ResourceBundle bundle = NLSUtil.getBundle((dbConfigMsgClass == null ? (dbConfigMsgClass = loadClassByName("oracle.sysman.db.rsc.conf.DBConfigMsg")) : dbConfigMsgClass).getName(),request);
      return bundle.getString("CLUSTER_FOUND_TITLE");
    }
    else
    {
        String pageNameControlled = request.getParameter("pageName");

        // This tests the submitting page's name, so the header comes from the ASM bean that
        // getBean returns on that page.
        if (null!=pageNameControlled && "asmConfig".equals(pageNameControlled))
        {
          header = ((ASMConfigUI)bean).getHeader();
        }
        else {
          // After "ok_t", or when no target bean exists, the list bean's header is used.
          if (bean != null && !"ok_t".equals(event))
          {
            header = ((DBConfigUI)bean).getHeader();
          }
          else // target list bean
          {
            DBConfigListUI listBean = getListBean(pageInfo);
            header = listBean.getHeader();
          }
        }
        return header;
    }
  } // end func getPageHeader

  /**
   * Specific log entry for stack traces.
   */
  private static final void logStackTrace(Throwable t)
  {
    // The whole stack trace becomes one error entry in m_log.
    StringWriter buff = new StringWriter(1000);
    PrintWriter pw = new PrintWriter(buff);
    t.printStackTrace(pw);
    m_log.error(buff.toString());
  }

  // FOR DB_LOGIN SYNC JSPS
    private String getString(Class clazz, String key, PageInfo pageInfo)
    {
        // Looks up one key in the bundle named after the given class, for the request's locale.
        HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle bundle = NLSUtil.getBundle( clazz.getName(), request );

        return bundle.getString( key );
    }

    /**
     * Decides whether the properties page offers the monitoring-password sync. It applies only to
     * database and RAC database targets, and never on the RAC instance page. The answer depends on
     * whether the target is new or edited.
     */
    private boolean needsSyncDbmDrilldown(PageInfo pageInfo)
    {
        boolean rc = false;
        DBConfigUI bean = (DBConfigUI)getBean(pageInfo);
        Hashtable errors = new Hashtable();
        if(null == bean)
            return rc;
        
        HttpServletRequest request = pageInfo.getServletRequest();
        String pageName = request.getParameter("pageName");
        // not offered on the RAC instance page
        if (pageName != null)
        {
            if (pageName.equals("racInstProperties"))
            return false;
        }
        String targetType = bean.getTargetType();
        if(! ("oracle_database".equalsIgnoreCase(targetType) || "rac_database".equalsIgnoreCase(targetType)) )
            return false;

        // New target ("0"): only the default monitor user can sync, and only when a password and
        // name are entered and the errors show an account lock.
        if(bean.getIsEdit().equals("0"))
        {
            // Creds MUST be entered for non-default monitor user
            if(bean.getUsesDefaultMonitorUser())
        {
                if(!DBConfigUI.isEmpty(bean.getDbmPassword())
                   && !DBConfigUI.isEmpty(bean.getTargetName())
                   && accountLockFailure(pageInfo))
          {
          rc = true;
                    // A sync will follow, so the bean leaves repository mode.
                    bean.setRepMode(false);
        }
                else if(!DBConfigUI.isEmpty(bean.getTargetName()))
        {
                    // With a name but no lock, the password is checked into a local table that is
                    // then discarded, and no sync is offered.
                    bean.validateDbmPassword(pageInfo, errors, true);
          rc = false;
        }
                else
        {
          rc = false;
        }
      }
            else
      {     
                return false;
            }
        }
        else // target is being edited
        {
            // Edited target: a failed password check means no sync.
            if(! bean.validateDbmPassword(pageInfo, errors, false))
                return false;

            errors = (Hashtable)request.getAttribute("errors");
            Hashtable info = (Hashtable)request.getAttribute("info");

            // When the request carries neither errors nor info, the full properties check runs so
            // that credential errors, if any, reach the request before the tests below.
            if(isEmpty(errors))
            {
                if(isEmpty(info))
                    validateProps(pageInfo);
            }

            // a changed dbsnmp password without an account lock needs no sync
            if ( !accountLockFailure(pageInfo) 
         && bean.dbmPasswordHasChanged() )
                return false;

            // Otherwise sync is offered exactly when the errors show a credential failure.
            rc = unamePwdFailure(pageInfo);
        }
    

        return rc;
    }

  /**
   * Treats a null table like an empty one.
   */
  private boolean isEmpty(Hashtable hTable)
  {
    return ((null==hTable) || (hTable.isEmpty()));
  }

    private void setSyncDrilldownDisplay(PageInfo pageInfo)
    {
        // A true result requires accountLockFailure or unamePwdFailure to have found a code, and
        // both find nothing without an "errors" attribute. So the table read below is present
        // whenever isEnabled is true.
        boolean isEnabled = needsSyncDbmDrilldown(pageInfo);

        HttpServletRequest request = pageInfo.getServletRequest();
        DBConfigUI bean = (DBConfigUI)getBean(pageInfo);
        bean.setSyncEnabled(isEnabled);
       
        if( isEnabled )
        {
            ResourceBundle bundle = NLSUtil.getBundle((dbConfigSyncMsgClass == null ? (dbConfigSyncMsgClass = loadClassByName("oracle.sysman.db.rsc.conf.DBConfigSyncMsg")) : dbConfigSyncMsgClass).getName(),request);
      Hashtable errors = (Hashtable)request.getAttribute("errors");
      // The entry is keyed by the message text itself and carries the instruction for the sync
      // button.
      errors.put(bundle.getString("CHANGE_DBSNMP_PWD"), bundle.getString("SYNC_BUTTON_INSTR"));
            request.setAttribute("errors", errors);
        }
    }

  /**
   * Gets a private repository connection from the connection service. The caller owns it:
   * SavingThread closes it after committing.
   */
  private EMConnection getPrivateRepConnection (PageInfo pageInfo) throws SQLException
  {
    EMConnection dbConn = null;
    HttpServletRequest req = pageInfo.getServletRequest();

    // get the connectionService
    ConnectionService connSvc= (ConnectionService) ServiceUtil.getService(pageInfo.getServletContext(), (connectionServiceClass == null ? (connectionServiceClass = loadClassByName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());

    // Get the connection
    dbConn = (EMConnection)connSvc.getPrivateConnection(req);
    return dbConn;
  }

  /**
   * Copies every key of the table onto the request as an attribute of the same name. The keys must
   * be Strings.
   */
  private void setRequestAttributesFromHashtable(HttpServletRequest req, Hashtable ht)
  {
    Enumeration en = ht.keys();
    String name = null;
    while (en.hasMoreElements())
    {
      name = (String) en.nextElement();
      req.setAttribute(name, ht.get(name));
    }
  }

  // Commits the monitoring configuration changes in the background
  private class SavingThread implements Runnable
  {
    /**
     * Exactly one of m_listBean and m_bean is set, depending on the constructor. run uses
     * whichever is non-null.
     */
    private DBConfigListUI m_listBean;
    private EMConnection   m_repConn;
    private ResourceBundle m_bundle;
    private DBConfigUI     m_bean;

    /**
     * Saves all pending changes of the add-flow list.
     */
    SavingThread(DBConfigListUI bean, EMConnection connection, ResourceBundle bundle)
    {
      m_listBean = bean;
      m_repConn = connection;
      m_bundle = bundle;
      m_bean = null;
    }

    /**
     * Saves one edited target.
     */
    SavingThread(DBConfigUI bean, EMConnection connection, ResourceBundle bundle)
    {
      m_bean = bean;
      m_repConn = connection;
      m_bundle = bundle;
      m_listBean = null;
    }

    /**
     * Runs the commit on the private connection. Failures go into the bean's request-attribute
     * table, where the refresh handler picks them up. The finally block closes the connection and
     * then marks the bean committed.
     */
    public void run()
    {
      try
      {
        if(null != m_bean)
          m_bean.commitChanges(m_repConn, false);
        else if(null != m_listBean)
          m_listBean.commitChanges(m_repConn);
      }
      catch(Exception e)
      {
        Hashtable errors = new Hashtable();
        errors.put("titleText", m_bundle.getString("ERROR"));
        errors.put("mainText", e.toString());
        // m_bean is tested first, matching the commit branch above.
        if (null != m_bean)
          m_bean.getReqAttr().put("errors", errors);
        else if (null != m_listBean)
          m_listBean.getReqAttr().put("errors", errors);
      }
      finally
      {
        try
        {
          if(null != m_repConn)
            m_repConn.close();
        }
        catch(Exception e)
        {
        }

        // Set even after a failure, so the saving page stops polling and shows the outcome.
        if (null != m_bean)
          m_bean.setCommitted(true);
        else if (null != m_listBean)
          m_listBean.setCommitted(true);
      }
    }
  } // end - private class SavingThread

  // Runs the discovery in the background
  private class DiscoveryThread implements Runnable
  {
    /**
     * Holds the list bean and the PageInfo of the request that started discovery.
     */
    private DBConfigListUI m_listBean;
    private PageInfo       m_pageInfo;

    DiscoveryThread(DBConfigListUI bean, PageInfo pageInfo)
    {
      m_listBean = bean;
      m_pageInfo = pageInfo;
    }

    public void run()
    {
      // doDiscovery sets the discovered flag that getDisplayPage and the refresh handler test.
      m_listBean.doDiscovery(m_pageInfo);
    }
  } // end private class discovery thread

    // Loads the class with the given name for the cached class fields
    static Class loadClassByName(String name)
    {
        // Used by the cached class fields. A missing class becomes a NoClassDefFoundError carrying
        // the same message, which callers need not catch.
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException cne)
        {
            throw new NoClassDefFoundError(cne.getMessage());
    }
    }

} // end class DBConfigController
