/*
 * Builds everything a confirmation page shows before a spec is deleted, a version is deleted or a
 * version's DDL is dropped: the icon path, the localized question, and the URLs behind the No and
 * Yes buttons. The constructor stores the request, the context and the item identifiers, then
 * calls initialize. initialize reads specType, cmCtxType and the target from the request first,
 * because the URL builders and the text builder that run next all use those fields. After
 * construction the object only serves getters, and its two setters let a caller replace either
 * button destination.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.comm;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMLinkUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMUIUtils;

/**
 * CMConfirm.java Container bean for confirmation page.
 * The bean stores information for main confirmation string, icon source string,
 *  confirmation involved GUID, name, version, action, and 'No', 'Yes' destination URL.
 */

public class CMConfirm
{
  private String m_guid;
  private String m_specGuid;
  private String m_name;
  private String m_version;
  private String m_action;

  private HttpServletRequest m_request;
  private ServletContext     m_context;
  private String m_controllerUrl;

  private String m_actNoDest;
  private String m_actYesDest;
  private String m_iconSrc;
  private String m_mainConfirmStr;

  private String m_target;
  private String m_targetType;
  /**
   * Context type passed to every link builder; it stays "central" when the request has no
   * cmCtxType parameter.
   */
  private String m_ctx = "central";
  /**
   * Spec type used when the request has no specType parameter; it picks both the link parameters
   * and the baseline or comparison word in the message.
   */
  private String m_specType = "BASELINES";
  private Locale m_locale;

  /**
   * Constructor
   */
  public CMConfirm(HttpServletRequest request, ServletContext context, String guid, String specGuid,
                   String name, String version, String action, String controllerUrl)
  {
    m_request = request;
    m_context = context;

    m_guid = guid;
    m_specGuid = specGuid;
    m_name = name;
    m_version = version;
    m_action = action;
    m_controllerUrl = controllerUrl;

    initialize();
  } // Constructor

  /**
   * Initialize variables.
   */
  private void initialize()
  {
    // Save current locale for later use.
    m_locale = m_request.getLocale();

    // Get the spec type (BASELINES/COMPARISONS).
    String strSpecType = CMUIUtils.getParameterValue(m_request, "specType");
    if (strSpecType != null) m_specType = strSpecType;

    String ParamValStr = CMUIUtils.getParameterValue(m_request, "cmCtxType");
    if (ParamValStr != null)  m_ctx = ParamValStr;

    // Get the passed-in target information.
    String[] strArray = CMUIUtils.getTargetInfo(m_request);
    // Target name and type are taken only when exactly two values come back; otherwise both stay
    // null and are passed to the link builders as null.
    if ((strArray != null) && (strArray.length == 2))
    {
      m_target = strArray[0]; //target name
      m_targetType = strArray[1];
    }

    // The icon path is rooted at the web application's context path, e.g. "/em" gives
    // "/em/images/confirmation.gif".
    m_iconSrc = new StringBuffer().append(m_request.getContextPath()).append("/").append("images/confirmation.gif").toString();

    // These run last because they read m_target, m_targetType, m_ctx and m_specType, which were
    // set above.
    initActNoDest();
    initActYesDest();
    setMainText();
  } // initialize

  /**
   * Initialize "No" button destination url.
   */
  private void initActNoDest()
  {
    // The controller URL is checked before the action, so a request coming from the spec list
    // always returns there with "refreshSpec", whatever the action. If no branch matches,
    // m_actNoDest stays null unless setActNoDest is called.
    if ("/database/changemgr/specList".equals(m_controllerUrl))
    {
      m_actNoDest = CMLinkUtils.getSpecListURL(m_context, m_target, m_targetType, m_ctx, m_specType, "refreshSpec");
    }
    else if ("deleteVersion".equals(m_action))
    {
      // Cancelling a version delete returns to the spec definition page, with the target, type,
      // specType and cmCtxType request parameters appended.
      m_actNoDest = ParamUtil.appendParams(CMLinkUtils.getSpecDefURL(m_context, m_specGuid, m_guid, m_name),
                                           "target,type,specType,cmCtxType", m_request);
    }
    else if ("dropVersionDDL".equals(m_action))
    {
      // Cancelling a DDL drop reopens the DDL view ("showVersionDDL") for the same version, passed
      // as the only extra parameter.
      HashMap<Object, Object> paramValueMap = new HashMap<Object, Object>(1, 1.0f);
      paramValueMap.put("version", m_version);
      m_actNoDest = CMLinkUtils.getSpecDefURLOnActionConfirmed(m_context, m_target, m_targetType, m_ctx, m_specType, m_guid, m_specGuid,
                                                                m_name, "showVersionDDL", paramValueMap);
    }
  } // initActNoDest

  /**
   * Initialize "Yes" button destination url.
   */
  private void initActYesDest()
  {
    // Identifiers of the item the confirmed action will work on; a spec delete sends only the GUID
    // and name, and the other actions also add the version.
    HashMap<Object, Object> mTmpMap = new HashMap<Object, Object>(3, 1.0f);
    mTmpMap.put("guidOperated", m_guid);
    mTmpMap.put("nameOperated", m_name);

    if ("deleteSpec".equals(m_action))
    {
      m_actYesDest = CMLinkUtils.getSpecListURLOnActionConfirmed(m_context, m_target, m_targetType, m_ctx, m_specType, "deleteSpecConfirmed", mTmpMap);
    }
    else
    {
      mTmpMap.put("versionOperated", m_version);

      // For an action other than deleteVersion or dropVersionDDL, strAction stays null and is
      // passed to the link builder as null.
      String strAction = null;
      if ("deleteVersion".equals(m_action))
      {
        strAction = "deleteVersionConfirmed";
      }
      else if ("dropVersionDDL".equals(m_action))
      {
        strAction = "dropVersionDDLConfirmed";
      }
      m_actYesDest = CMLinkUtils.getSpecDefURLOnActionConfirmed(m_context, m_target, m_targetType, m_ctx, m_specType, m_guid, m_specGuid, m_name, strAction, mTmpMap);
    }
  } // initActYesDest

  /**
   * Setup main confirmation string.
   *
   */
  private void setMainText()
  {
    // The message bundle is found by the class name cached in changeMgrCommonMsgClass, which is
    // loaded on first use, and it is localized to the request's locale.
    ResourceBundle rb =
        ResourceBundle.getBundle((changeMgrCommonMsgClass != null ? changeMgrCommonMsgClass :
        (changeMgrCommonMsgClass = loadClass("oracle.sysman.db.rsc.cm.ChangeMgrCommonMsg"))).getName()
        , m_locale);

    String strKey = null;

    if ("deleteSpec".equals(m_action))
    {
      strKey = "CONFIRM_DELETE";
    }
    else if ("deleteVersion".equals(m_action))
    {
      strKey = "CONFIRM_DELETE_VERSION";
    }
    else if ("dropVersionDDL".equals(m_action))
    {
      strKey = "CONFIRM_DELETE_DDL";
    }

    // For any other action strKey stays null, so m_mainConfirmStr stays null.
    if (strKey != null)
    {
      Object[] params = null;
      String strSpecType = null;

      // Chooses the lower-case word "baseline" or "comparison" from m_specType as message argument
      // {0}.
      if (CMUIUtils.isBaselineType(m_specType))
        strSpecType = CMUIUtils.getDisplayString(rb, "BASELINE_LOWER");
      else
        strSpecType = CMUIUtils.getDisplayString(rb, "COMPARISON_LOWER");

      String strName = m_name;
      // The version is attached to the name only when it is present and non-empty; otherwise the
      // plain name is used.
      if ((m_version != null) && (!m_version.equals("")))
        strName = CMUIUtils.getNameWithVersion(strName, m_version);

      // Argument {0} is the spec-type word and {1} is the name, possibly with its version.
      params = new Object[] {strSpecType, strName};

      m_mainConfirmStr = MessageFormat.format(CMUIUtils.getDisplayString(rb, strKey), params);
    }
  } // setMainText

  /**
   * Overwrites the URL the constructor computed, so it only has an effect when called after
   * construction.
   */
  public void setActNoDest(String strUrl)
  {
    m_actNoDest = strUrl;
  }

  public void setActYesDest(String strUrl)
  {
    m_actYesDest = strUrl;
  }

  public String getConfirmationIcon()
  {
    return m_iconSrc;
  }

  public String getMainConfirmationStr()
  {
    return m_mainConfirmStr;
  }

  public String getActNoDest()
  {
    return m_actNoDest;
  }

  public String getActYesDest()
  {
    return m_actYesDest;
  }

  // Loads a class by name; a missing class is rethrown as NoClassDefFoundError.
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


  /**
   * Lazily filled cache of the message class, shared by all instances; it is null until
   * setMainText first runs.
   */
  static Class changeMgrCommonMsgClass;

} // CMConfirm class
