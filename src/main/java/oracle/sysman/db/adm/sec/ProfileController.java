package oracle.sysman.db.adm.sec;

import java.io.IOException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.sec.ProfileMsg;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.BeanUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.security.profiles.ProfileBean;


/**
 * Controller of the database profile pages (database/security/profile):
 * create, create like, edit and view a profile, with a general tab (the
 * name and the resource limits) and a password tab (the password limits).
 * Create, edit, view, delete, show SQL, apply and revert are served by
 * DBController with the profile admin object; this class adds the pages,
 * the tabs and the form fields.
 */
public class ProfileController extends SecurityObjectController
{

  public static final String PROFILE_CLASS = "oracle.sysman.emo.adm.security.profiles.ProfileBean";

  /**
   * Session attribute removed whenever create, edit or view starts, so no earlier profile carries
   * over.
   */
  private static final String OBJECT_BEAN   = "objectBean";

  // events of the tabs
  private static final String GENERAL_TAB   = "generalTab";
  private static final String PASSWORD_TAB  = "passwordTab";

  // pages
  private static final String GENERAL_PAGE  = "/database/security/profiles/profileGeneral";
  private static final String PASSWORD_PAGE = "/database/security/profiles/profilePassword";
  private static final String VIEW_PAGE     = "/database/security/profiles/profileView";

  /**
   * Chooses help by the page shown; any other page falls back to the general page topic.
   */
  protected String getHelpTopic(PageInfo info)
  {
    String fileName = info.getFileName();
    if (GENERAL_PAGE.equals(fileName))
      return "profile_cs_general_page";
    if (PASSWORD_PAGE.equals(fileName))
      return "profile_cs_password_page";
    if (VIEW_PAGE.equals(fileName))
      return "profile_cs_view_page";
    return getDefaultHelpTopic(info);
  }

  protected String getDefaultHelpTopic(PageInfo info)
  {
    return "profile_cs_general_page";
  }

  protected String getDefaultPage()
  {
    return GENERAL_PAGE;
  }

  /**
   * Create, edit and view start from a fresh bean; the tabs keep the
   * fields of the page they leave and stay on it when a field is wrong.
   */
  protected String onEvent(String event, PageInfo info)
    throws ServletException, IOException
  {
    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession(true);
    String pageName = request.getParameter("pageName");

    // Cancel is handled before any form field is read.
    if (event.equals("cancel"))
      return onCancel(info);

    if (event.equals("create") || event.equals("createLike") || event.equals("edit"))
    {
      // Create, create like and edit all start on the general tab with a fresh bean.
      session.removeAttribute(OBJECT_BEAN);
      resetBean(info);
      return GENERAL_PAGE;
    }

    if (event.equals("view"))
    {
      session.removeAttribute(OBJECT_BEAN);
      resetBean(info);
      return VIEW_PAGE;
    }

    // Switching tabs saves the fields of the page being left. On an error the user stays on that
    // page (pageName) with the errors shown.
    if (event.equals(GENERAL_TAB) || event.equals(PASSWORD_TAB))
    {
      Hashtable errors = onSubmitForm(info);
      if (errors != null && !errors.isEmpty())
      {
        request.setAttribute("errors", errors);
        return pageName;
      }
      return event.equals(GENERAL_TAB) ? GENERAL_PAGE : PASSWORD_PAGE;
    }

    // Any other event shows the posted page again.
    return pageName;
  }

  private ProfileBean getProfileBean(PageInfo info)
  {
    Object bean = getMainBean(info);
    return (bean instanceof ProfileBean) ? (ProfileBean)bean : null;
  }

  /**
   * Takes the fields of the submitted page into the profile: the name
   * (when creating) and the limits shown on the page (each field names a
   * property of the limits bean).
   */
  protected Hashtable onSubmitForm(PageInfo info)
  {
    Hashtable errors = new Hashtable();
    ProfileBean bean = getProfileBean(info);
    if (bean == null)
      return errors;

    HttpServletRequest request = info.getServletRequest();
    String pageName = request.getParameter("pageName");

    // A post without pageName is treated as the general page.
    if (pageName == null || GENERAL_PAGE.equals(pageName))
    {
      String name = request.getParameter("profileName");
      // The name is taken only while creating, so an existing profile is never renamed here.
      // Surrounding blanks are trimmed.
      if (name != null && bean.isCreating())
        bean.setProfileName(name.trim());
      BeanUtil.setPropertiesFromRequest(bean.getProfileLimitsBean(), request, errors);
      // Only the general page validates. Password limits are stored without a check here.
      bean.validate(errors);
    }
    else if (PASSWORD_PAGE.equals(pageName))
    {
      BeanUtil.setPropertiesFromRequest(bean.getProfileLimitsBean(), request, errors);
    }

    // Title and main text are added only when there is an error, so an empty table still means
    // success.
    if (!errors.isEmpty())
    {
      ResourceBundle b = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
      errors.put("titleText", b.getString("VALIDATION_ERROR"));
      errors.put("mainText", b.getString("CORRECT_ERROR"));
    }
    return errors;
  }

  protected void setRequestAttributes(PageInfo info)
  {
    super.setRequestAttributes(info);
    HttpServletRequest request = info.getServletRequest();

    ProfileBean bean = getProfileBean(info);
    if (bean != null)
    {
      // The same bean is published under both objectBean and profileBean for the pages.
      request.setAttribute("objectBean", bean);
      request.setAttribute("profileBean", bean);
      request.setAttribute("profileLimitsBean", bean.getProfileLimitsBean());
    }

    ResourceBundle profileBundle = NLSUtil.getBundle(ProfileMsg.class.getName(), request);
    request.setAttribute("profileBundle", new BundleDataObject(profileBundle));
    request.setAttribute("profileBundleName", ProfileMsg.class.getName());
  }

  public Link[] getNavigatorPath(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    Vector vector = new Vector();

    DBObjectLinkFactory.addTargetLinks(info, vector);
    // Breadcrumb: the target links, then the profile search, then the profile name when known, as
    // a last entry with no link.
    DBObjectLinkFactory.addLink(request, vector, info.getPath(),
                                "/console/database/databaseObjectsSearch?event=redisplay&otype=PROFILE",
                                "target,type,otype", "Profiles",
                                NLSUtil.getBundle(DBObjectMsg.class.getName(), request)
                                       .getString("PROFILE"));

    ProfileBean bean = getProfileBean(info);
    if (bean != null && bean.getProfileName() != null)
    {
      Link l = new Link();
      String header = bean.getProfileName();
      l.setName(header);
      l.setText(header);
      vector.addElement(l);
    }

    Link[] links = new Link[vector.size()];
    vector.copyInto(links);
    return links;
  }
}
