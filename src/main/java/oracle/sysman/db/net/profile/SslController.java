/*
 * Drives the SSL pages of a network profile: an SSL method page, an SSL parameters page and a
 * wallet page. setRequestAttributes finds or builds an SslAdminObject and stores it in the session
 * under SSL_ADMIN_BEAN, and every later handler reads it back through getBean, so that method must
 * have run in the session before events, apply or cancel can change anything. onEvent copies form
 * fields into the bean and picks the next page, onApply validates, applies and saves the bean
 * before redirecting to the profile page, and onCancel reverts it. Notices that onApply leaves in
 * the session are moved into the request by the next setRequestAttributes.
 */
package oracle.sysman.db.net.profile;

import java.io.IOException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.config.profile.ProfileAdminContext;
import oracle.sysman.emo.net.config.profile.ProfileAdminContextFactory;
import oracle.sysman.emo.net.config.profile.SslAdminObject;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

//------------------------------------------------------------------------------------------
/**
 * This class is an implementation that implements the different pages for SSL
 * configuration.
 */
public//-----------------------//
class SslController extends ProfileController
//-----------------------//
{

  /**
   * Page identifiers, compared with PageInfo.getFileName() and with the "pageName" request
   * parameter, and returned from the event handlers as destinations.
   */
  public static final String SSL_PAGE       = "/net/profile/sslPage";
  public static final String SSL_PARAM_PAGE = "/net/profile/sslparam";
  public static final String WALLET_PAGE    = "/net/profile/wallet";

  /**
   * Fully qualified name of SslAdminObject, resolved once when the class loads and cached in
   * sslAdminObjectClass; it is the class key passed to AdminObjectFactory.
   */
  public static final String SSL_ADMIN_CLASS = (((SslController.sslAdminObjectClass == null) ?
      (SslController.sslAdminObjectClass = classForName("oracle.sysman.emo.net.config.profile.SslAdminObject")) :
      SslController.sslAdminObjectClass)).getName();

  /**
   * Shared logger; every debug message is guarded by isDebugEnabled so no message strings are
   * built when debug is off.
   */
  private static final Category s_log = Category.getInstance("eml.net");

//-----------------------//
public void setRequestAttributes(PageInfo info)
//-----------------------//
{
  if (s_log.isDebugEnabled())
    s_log.debug("SslController : setRequestAttributes() : IN");

  HttpServletRequest req = info.getServletRequest();
  HttpSession sess = req.getSession();

  // Returns the bean already in the session, or builds a new one; the result is null when the
  // session has no WebConfigContext or creation throws.
  SslAdminObject adminObj = getSslAdminObject(info);

  // Kept in the session so that getBean finds the same object on later requests; under the servlet
  // API, storing null here removes the attribute.
  sess.setAttribute("SSL_ADMIN_BEAN", adminObj);

  // Also exposed on the request so the page being rendered can read the bean.
  req.setAttribute("SSL_ADMIN_BEAN", adminObj);

  // Moves the one-shot notices that onApply left in the session into the "info" and "warn" request
  // attributes, then removes them so each notice is shown only once; with no notice the attributes
  // are null.
  req.setAttribute("info", sess.getAttribute("infoMessage"));	
  sess.removeAttribute("infoMessage");
  req.setAttribute("warn", sess.getAttribute("warnMessage"));	
  sess.removeAttribute("warnMessage");
  // The parent sets its own attributes after the SSL ones.
  super.setRequestAttributes(info);

  if (s_log.isDebugEnabled())
    s_log.debug("SslController : setRequestAttributes() : OUT");
}

  /**
   * Maps the current page to its help topic id; any other page, or a null file name, gives null.
   */
  protected String getHelpTopic(PageInfo current) 
{ 
    String url = null;
    String currentPage = current.getFileName();
 
    if (currentPage != null)
    {
      if (currentPage.equals(SSL_PAGE))
      {
       url = "net_cs_profile_ssl_config";
      }
      else
      if (currentPage.equals(SSL_PARAM_PAGE))
      {
       url = "net_cs_profile_ssl_param";
      }
      else
      if (currentPage.equals(WALLET_PAGE))
      {
       url = "net_cs_profile_wallet";
      }      
    }

  return url;
}

//-----------------------//
protected String onEvent(String event, PageInfo info) throws ServletException,
    IOException
//-----------------------//
{
  if (s_log.isDebugEnabled())
    s_log.debug("SslController : onEvent() : IN ");

  HttpServletRequest req = info.getServletRequest();
  HttpSession sess = req.getSession();

  String pageName = req.getParameter("pageName");

  String destinationName = null;

  if (s_log.isDebugEnabled())
  {
    s_log.debug("SslController : PageInfo = " + info);
    s_log.debug("SslController : event = " + event);
  }

  // "continue" stores config and method and goes to the parameters page, "EDIT_WALLET" goes to the
  // wallet page without touching the bean, "ChangeMethod" stores sslMethod and config and goes to
  // the wallet page, and any other event reloads the SSL page. Both helpers return null when the
  // session has no bean.
  if (event.equals("continue"))
  {
    destinationName = handleContinue(info);
  }
  else
  if (event.equals("EDIT_WALLET"))
  {
    destinationName = WALLET_PAGE;
  }
  else
  if (event.equals("ChangeMethod"))
  {
    destinationName = handleChangeSslMethod(info);
  }
  else
  {
    destinationName = SSL_PAGE;
  }

  if (s_log.isDebugEnabled())
    s_log.debug("SslController : onEvent() : OUT: Destination=" + destinationName);

  return destinationName;
}

//-----------------------//
protected Hashtable onApply(PageInfo info) throws ServletException, IOException
//-----------------------//
{
  if (s_log.isDebugEnabled())
    s_log.debug("SslController : onApply() : IN");

  // ret is created only once the bean is modified and collects blocking errors keyed by the
  // localized field label; noticeHash collects non-blocking notices such as a missing directory
  // and later receives the title and main text.
  Hashtable ret = null;
  Hashtable noticeHash = new java.util.Hashtable();

  HttpServletRequest req = info.getServletRequest();
  String pageName = req.getParameter("pageName");

  // With no bean in the session, every step below is skipped and the request only redirects to the
  // profile page.
  SslAdminObject adminObj = (SslAdminObject) getBean(info);

  if (adminObj != null)
  {
    // Only the parameters page submits the cipher suite list, as one semicolon-separated value; an
    // absent parameter leaves the suites in the bean unchanged.
    if (pageName.equals(SSL_PARAM_PAGE))
    {
      //
      //we are at SSL Parameters page
      //
      String chiperSuites = req.getParameter("chiperSuites:trailing:items");

      if (chiperSuites != null)
      {
        adminObj.setChiperSuites(parseMethods(chiperSuites));
      }
    }

    // The wallet page sends only the configuration choice.
    if (pageName.equals(WALLET_PAGE))
    {
      adminObj.setConfiguration(req.getParameter("config"));
    }

    ResourceBundle rsc_net = ResourceBundle.getBundle(
        ((((netMsgClass == null) ?
          (netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg")) :
          netMsgClass)).getName()),
                                                      NLSUtil.getClientLocale(req));

    ResourceBundle rb = ResourceBundle.getBundle(
        ((((profileMsgClass == null) ?
          (profileMsgClass = classForName("oracle.sysman.db.rsc.net.profile.ProfileMsg")) :
          profileMsgClass)).getName()),
                                                 NLSUtil.getClientLocale(req));

    // An unmodified bean is not saved; instead a RESTORED_ORIGINAL warning is stored for the
    // profile page.
    if (adminObj.isModified(pageName))
    {
      if (ret == null)
        ret = new java.util.Hashtable();

      // The revocation check applies only on the parameters page, while the method-specific check
      // runs on every page.
      if (pageName.equals(SSL_PARAM_PAGE))
        validateRevocationCheck(ret, noticeHash, info);

      validateConfigMethod(ret, noticeHash, info);

      // Any validation error ends the apply here and the error table is returned, so nothing is
      // applied or saved; an empty table is dropped.
      if (ret != null)
      {
        if (ret.isEmpty() == false)
        {
          //we have errors
          return ret;
        }
        else
          ret = null;
      }

      // A non-empty result from applying the bean is returned as errors, and the profile is then
      // not saved.
      Hashtable atts = applyAdminObjectBean(info, adminObj);

      if (atts != null)
      {
        if (atts.isEmpty() == false)
        {
          return atts;
        }
      }

      // Writes the profile; a non-empty result is returned as errors and no saved notice is
      // stored.
      Hashtable atts2 = saveProfile(info);

      if (atts2 != null)
      {
        if (atts2.isEmpty() == false)
          return atts2;
      }

      // On success the title and a page-specific main text are added to noticeHash, which may
      // already hold missing-directory or missing-file notices from validation, so those are shown
      // with the saved message.
      if ( (atts2 == null) || (atts2.isEmpty()))
      {
        noticeHash.put("titleText", rsc_net.getString("INFO_TITLE"));

        if ( pageName.equals(WALLET_PAGE) )
          noticeHash.put("mainText", rb.getString("WALLET_SAVED"));
        else
          noticeHash.put("mainText", rb.getString("SSL_SAVED"));

        req.getSession().setAttribute("infoMessage", noticeHash);
      }
    }
    else
    {
      noticeHash.put("titleText", rsc_net.getString("INFO_TITLE"));
      noticeHash.put("mainText", rb.getString("RESTORED_ORIGINAL"));
      req.getSession().setAttribute("warnMessage", noticeHash);
    }
  }

  // Every path that does not return errors ends with a redirect to the profile page, and null is
  // returned.
  setPageForward(info,
      new oracle.sysman.emSDK.svlt.PageForward(
        getServletContextPath(req, "net/profile/profile"), true));

  if (s_log.isDebugEnabled())
    s_log.debug("SslController : onApply() : OUT");

  return null;
}

//-----------------------//
protected String onCancel(PageInfo info)
//-----------------------//
{
  if (s_log.isDebugEnabled())
    s_log.debug("SslController : onCancel() :IN");

  HttpServletRequest req = info.getServletRequest();

  SslAdminObject adminObj = (SslAdminObject) getBean(info);

  // A cancel with no bean in the session has nothing to revert.
  if (adminObj != null)
    adminObj.revert();

  // Cancel always redirects back to the profile page and returns no destination.
  setPageForward(info,
      new oracle.sysman.emSDK.svlt.PageForward(
        getServletContextPath(req, "net/profile/profile"), true));

  if (s_log.isDebugEnabled())
    s_log.debug("SslController : onCancel() : OUT");

  return null;
}

//-----------------------//
protected String onEdit(PageInfo info) throws ServletException, IOException
//-----------------------//
{
  if (s_log.isDebugEnabled())
    s_log.debug("SslController : onEdit() : IN ");

  if (s_log.isDebugEnabled())
    s_log.debug("SslController : onEdit() : OUT");

  // Edit always opens the SSL method page; the bean is built later by setRequestAttributes.
  return SSL_PAGE;
}

//-----------------------//
protected Object getBean(PageInfo info)
//-----------------------//
{
  if (s_log.isDebugEnabled())
    s_log.debug("SslController : getBean() : IN ");

  HttpSession session = info.getServletRequest().getSession();

  if (s_log.isDebugEnabled())
    s_log.debug("SslController : getBean() : OUT");

  // Null until setRequestAttributes has stored a bean in this session, or when building it failed.
  return session.getAttribute("SSL_ADMIN_BEAN");
}

//-----------------------//
protected String getDefaultPage()
//-----------------------//
{
  if (s_log.isDebugEnabled())
    s_log.debug("SslController : getDefaultPage() : IN");

  if (s_log.isDebugEnabled())
    s_log.debug("SslController : getDefaultPage() : OUT");
  // The SSL method page is the entry page.
  return SSL_PAGE;
}

//-----------------------//
protected void addBreadCrumbs(PageInfo info, Vector chain)
//-----------------------//
{
  if (s_log.isDebugEnabled())
    s_log.debug("SslController : addBreadCrumbs() : IN");

  HttpServletRequest req = info.getServletRequest();

  HttpSession session = req.getSession();
  // The parent's crumbs come first, so the SSL crumb is appended after them.
  super.addBreadCrumbs(info, chain);

  ResourceBundle rb = ResourceBundle.getBundle(
      ((((profileMsgClass == null) ?
        (profileMsgClass = classForName("oracle.sysman.db.rsc.net.profile.ProfileMsg")) :
        profileMsgClass)).getName()),
                                               NLSUtil.getClientLocale(req));

  String fileName = info.getFileName();

  // Each of the three pages appends one link; its name is first set to the path and then replaced
  // by the localized text, so the final name equals the text.
  if (fileName.equals(SSL_PAGE))
  {
    Link ssl_page_link = new Link();

    ssl_page_link.setName(info.getPath());
    ssl_page_link.setText(rb.getString("SSL"));
    ssl_page_link.setName(ssl_page_link.getText());
    ssl_page_link.setDestination(
        ServletUtil.getServletContextPath(req, "net/profile/ssl"));

    chain.addElement(ssl_page_link);
  }

  if (fileName.equals(SSL_PARAM_PAGE))
  {
    Link ssl_param__page_link = new Link();

    ssl_param__page_link.setName(info.getPath());
    ssl_param__page_link.setText(rb.getString("SSL_PARAM"));
    ssl_param__page_link.setName(ssl_param__page_link.getText());
    // The parameters crumb points to the same servlet path as the SSL method crumb.
    ssl_param__page_link.setDestination(
        ServletUtil.getServletContextPath(req, "net/profile/ssl"));

    chain.addElement(ssl_param__page_link);
  }

  if (fileName.equals(WALLET_PAGE))
  {
    Link wallet_page_link = new Link();

    wallet_page_link.setName(info.getPath());
    wallet_page_link.setText(rb.getString("WALLET"));
    wallet_page_link.setName(wallet_page_link.getText());
    // The wallet crumb has its own servlet path.
    wallet_page_link.setDestination(
        ServletUtil.getServletContextPath(req, "net/profile/wallet"));

    chain.addElement(wallet_page_link);
  }

  if (s_log.isDebugEnabled())
    s_log.debug("SslController : addBreadCrumbs() : OUT");
}

//-----------------------//
private SslAdminObject getSslAdminObject(PageInfo info)
//-----------------------//
{
SslAdminObject adminObj;

  if (s_log.isDebugEnabled())
    s_log.debug("SSLController : getSslAdminObject() : IN");

  HttpServletRequest req = info.getServletRequest();
  HttpSession session = req.getSession();

  //
  //Check if the SSL admin object already exists in the session.
  //
  adminObj = (SslAdminObject) session.getAttribute("SSL_ADMIN_BEAN");

  try
  {
    if (adminObj == null)
    {
      if (s_log.isDebugEnabled())
        s_log.debug("SslAdminObject does not exist in session.Creating new....");

      // get Context from session
      WebConfigContext context = (WebConfigContext) session.getAttribute(
          CONTEXT_ATTR);

      // Without a WebConfigContext in the session no bean is built and null is returned.
      if (context != null)
      {
        ProfileAdminContext profileContext = ProfileAdminContextFactory.
            getProfileAdminContext(context, NLSUtil.getClientLocale(req));

        // The bean comes from the factory keyed by the SslAdminObject class name and "SQLNET",
        // using a profile context built for the client locale.
        adminObj = (SslAdminObject) AdminObjectFactory.getExistingObject(
            SSL_ADMIN_CLASS, "SQLNET",
            profileContext, false);

        if (s_log.isDebugEnabled())
          s_log.debug("The SSL Admin object created is " + adminObj);

        // initialize runs before the locale is set.
        adminObj.initialize();

        adminObj.setLocale(NLSUtil.getClientLocale(req));
      }
    }
  }
  catch (Exception fe)
  {
    // Any exception from the context lookup, the factory or initialize is printed and the result
    // becomes null, the same outcome as a missing context.
    fe.printStackTrace();
    adminObj = null;
  }

  if (s_log.isDebugEnabled())
    s_log.debug("sslController : getSslAdminObject()  :  " + adminObj);

  if (s_log.isDebugEnabled())
    s_log.debug("SslController : getSslAdminObject() : OUT");

  return adminObj;
}

//-----------------------//
private String[] parseMethods(String methodsStr)
//-----------------------//
{
// StringTokenizer skips empty tokens, so "A;;B;" gives {"A","B"}; the array is sized by
// countTokens, so the loop fills it exactly, and an empty string gives an empty array.
StringTokenizer tokens = new StringTokenizer(methodsStr, ";");
String[] methods = new String[tokens.countTokens()];
int i = 0;

  while (tokens.hasMoreTokens())
  {
    methods[i] = tokens.nextToken();
    i++;
  }

  return methods;
}

//-----------------------//
private String handleContinue(PageInfo info)
//-----------------------//
{
// On success the next page is always the parameters page.
String nextPage = SSL_PARAM_PAGE;

  //
  //user has selected a method, we are now at SSL Param page.
  //
  SslAdminObject adminObj = (SslAdminObject) getBean(info);

  // A null destination is returned when the session has no bean.
  if (adminObj == null)
    return null;

  HttpServletRequest req = info.getServletRequest();

  String configuration = req.getParameter("config");
  String method = req.getParameter("method");

  if (s_log.isDebugEnabled())
  {
    s_log.debug("SslController  : handleContinue () : configuration =" +
        configuration);
    s_log.debug("SslController  : handleContinue () : method =" + method);
  }

  // Form values go into the bean as they are, including null when a parameter is absent.
  adminObj.setConfiguration(configuration);

  adminObj.setSslMethod(method);

  return nextPage;
}

//-----------------------//
private String handleChangeSslMethod(PageInfo info)
//-----------------------//
{
// Changing the method always leads to the wallet page.
String nextPage = WALLET_PAGE;

  SslAdminObject adminObj = (SslAdminObject) getBean(info);

  if (adminObj == null)
    return null;
  HttpServletRequest req = info.getServletRequest();

  // This form names the method field "sslMethod", unlike "method" in handleContinue.
  adminObj.setSslMethod(req.getParameter("sslMethod"));
  adminObj.setConfiguration(req.getParameter("config"));

  return nextPage;
}

//-----------------------//
private void validateConfigMethod(Hashtable errorHash, Hashtable noticeHash, PageInfo info)
//-----------------------//
{
SslAdminObject adminObj = (SslAdminObject) getBean(info);

  if (adminObj != null)
  {
    // Only "FILE", "ENTR" and "REG" have checks; any other method adds no errors or notices. The
    // comparisons are exclusive, so at most one check runs.
    String method = adminObj.getSslMethod();

    if (method.equals("FILE"))
      validateWalletDirectory(errorHash, noticeHash, info);

    if (method.equals("ENTR"))
      validateEntrust(errorHash, noticeHash, info);

    if (method.equals("REG"))
      validateMSRegistry(errorHash, info);
  }
}

//-----------------------//
private void validateRevocationCheck(Hashtable errorHash, Hashtable noticeHash, PageInfo info)
//-----------------------//
{
HttpServletRequest req = info.getServletRequest();
  HttpSession sess = req.getSession();

  SslAdminObject adminObj = (SslAdminObject) getBean(info);

  if (adminObj != null)
  {
    // Any revocation check other than "NONE" requires both a directory and a file name.
    if ( adminObj.getRevocationCheck().equals("NONE") == false )
    {
      String revocationDir = adminObj.getRevocationDir();
      String revocationFile = adminObj.getRevocationFile();

      // A null or whitespace-only directory is a blocking error keyed by the localized CRL
      // directory label.
      if ( (revocationDir == null) || (revocationDir.trim().length() == 0) )
      {
       ResourceBundle rb = ResourceBundle.getBundle(
         ((((profileMsgClass == null) ?
            (profileMsgClass = classForName("oracle.sysman.db.rsc.net.profile.ProfileMsg")) :
            profileMsgClass)).getName()),
            NLSUtil.getClientLocale(req));

       String crlLabel = rb.getString("CRL_DIR");
       errorHash.put(crlLabel, rb.getString("INVALID_CRLDIR"));
      }

      // A null or whitespace-only file name is a blocking error keyed by the CRL file label.
      if ( (revocationFile == null) || (revocationFile.trim().length() == 0) )
      {
       ResourceBundle rb = ResourceBundle.getBundle(
         ((((profileMsgClass == null) ?
            (profileMsgClass = classForName("oracle.sysman.db.rsc.net.profile.ProfileMsg")) :
            profileMsgClass)).getName()),
            NLSUtil.getClientLocale(req));

       String crlLabel = rb.getString("CRL_FILE");
       errorHash.put(crlLabel, rb.getString("INVALID_CRLFILE"));
      }

      // This test uses the untrimmed length, so a whitespace-only directory gets both the blank
      // error above and an existence check; a missing directory is only a notice and does not
      // block saving.
      if ( (revocationDir != null) && (revocationDir.length() > 0) )
      {
        if (directoryExists(revocationDir, info) == false)
        {
         ResourceBundle rb = ResourceBundle.getBundle(
         ((((profileMsgClass == null) ?
            (profileMsgClass = classForName("oracle.sysman.db.rsc.net.profile.ProfileMsg")) :
            profileMsgClass)).getName()),
            NLSUtil.getClientLocale(req));

         String crlLabel = rb.getString("CRL_DIR");
         noticeHash.put(crlLabel, rb.getString("DIR_NOT_EXIST"));
        }
      }

      // The full path joins the directory and file with the host's separator from the session's
      // WebConfigContext, so "/crl" and "a.crl" with "/" give "/crl/a.crl"; a missing file is only
      // a notice.
      if ( (revocationDir != null) && (revocationFile != null) && (revocationFile.length() > 0) )
      {
        String hostSeparator = ((WebConfigContext) sess.getAttribute(CONTEXT_ATTR)).getHost().getFileSeparator();
        String fullFile = revocationDir + hostSeparator + revocationFile;
        if (isFileExists(fullFile, info) == false)
        {
          ResourceBundle rb = ResourceBundle.getBundle(
         ((((profileMsgClass == null) ?
            (profileMsgClass = classForName("oracle.sysman.db.rsc.net.profile.ProfileMsg")) :
            profileMsgClass)).getName()),
            NLSUtil.getClientLocale(req));

          String crlLabel = rb.getString("CRL_FILE");
          noticeHash.put(crlLabel, rb.getString("FILE_NOT_EXIST"));
        }
      }
    }
   }
  }

//-----------------------//
private void validateWalletDirectory(Hashtable errorHash, Hashtable noticeHash, PageInfo info)
//-----------------------//
{
HttpServletRequest req = info.getServletRequest();
SslAdminObject adminObj = (SslAdminObject) getBean(info);

  if (adminObj != null)
  {
    String walletDir = adminObj.getWalletDir();

    // A null or whitespace-only wallet directory blocks saving.
    if ( (walletDir == null) || (walletDir.trim().length() == 0) )
    {
      ResourceBundle rb = ResourceBundle.getBundle(
          ((((profileMsgClass == null) ?
            (profileMsgClass = classForName("oracle.sysman.db.rsc.net.profile.ProfileMsg")) :
            profileMsgClass)).getName()),
                                                   NLSUtil.getClientLocale(req));

      String warningMsg = rb.getString("WALLET_DIR");
      errorHash.put(warningMsg, rb.getString("INVALID_WALLETDIR"));
    }

    // A non-empty directory that does not exist on the host adds only a notice keyed by the wallet
    // directory label.
    if ( (walletDir != null) && (walletDir.length() > 0) ) {
      if (directoryExists(walletDir, info) == false) {
        ResourceBundle rb = ResourceBundle.getBundle(
            ((((profileMsgClass == null) ?
              (profileMsgClass = classForName("oracle.sysman.db.rsc.net.profile.ProfileMsg")) :
              profileMsgClass)).getName()),
                                                     NLSUtil.getClientLocale(req));

        String warningMsg = rb.getString("WALLET_DIR");

        noticeHash.put(warningMsg, rb.getString("DIR_NOT_EXIST"));
      }
    }
  }
}

//-----------------------//
private void validateEntrust(Hashtable errorHash, Hashtable noticeHash, PageInfo info)
//-----------------------//
{
HttpServletRequest req = info.getServletRequest();
SslAdminObject adminObj = (SslAdminObject) getBean(info);

  if (adminObj != null)
  {
    String profileLocation = adminObj.getProfileLocation();
    String inifileLocation = adminObj.getInifileLocation();

    // A blank profile location blocks saving.
    if ( (profileLocation == null) || (profileLocation.trim().length() == 0) )
    {
      ResourceBundle rb = ResourceBundle.getBundle(
          ((((profileMsgClass == null) ?
            (profileMsgClass = classForName("oracle.sysman.db.rsc.net.profile.ProfileMsg")) :
            profileMsgClass)).getName()),
                                                   NLSUtil.getClientLocale(req));

      String warningMsg = rb.getString("PROFILE_LOCATION");
      errorHash.put(warningMsg, rb.getString("INVALID_PROFILE"));
    }

    // A blank ini file location blocks saving.
    if ( (inifileLocation == null) || (inifileLocation.trim().length() == 0) )
    {
      ResourceBundle rb = ResourceBundle.getBundle(
          ((((profileMsgClass == null) ?
            (profileMsgClass = classForName("oracle.sysman.db.rsc.net.profile.ProfileMsg")) :
            profileMsgClass)).getName()),
                                                   NLSUtil.getClientLocale(req));

      String warningMsg = rb.getString("INIFILE_LOCATION");
      errorHash.put(warningMsg, rb.getString("INVALID_INIFILE"));
    }

    // Existence is checked only when both locations are non-empty; each missing file adds its own
    // notice under its own label.
    if ( (profileLocation != null) && (inifileLocation != null) ) {
      if ( (profileLocation.length() > 0) && (inifileLocation.length() > 0) ) {
        if (isFileExists(profileLocation, info) == false) {
          ResourceBundle rb = ResourceBundle.getBundle(
              ((((profileMsgClass == null) ?
                (profileMsgClass = classForName("oracle.sysman.db.rsc.net.profile.ProfileMsg")) :
                profileMsgClass)).getName()),
                                                       NLSUtil.getClientLocale(req));

          String warningMsg = rb.getString("PROFILE_LOCATION");
          noticeHash.put(warningMsg, rb.getString("FILE_NOT_EXIST"));
        }

        if (isFileExists(inifileLocation, info) == false) {
          ResourceBundle rb = ResourceBundle.getBundle(
              ((((profileMsgClass == null) ?
                (profileMsgClass = classForName("oracle.sysman.db.rsc.net.profile.ProfileMsg")) :
                profileMsgClass)).getName()),
                                                       NLSUtil.getClientLocale(req));

          String warningMsg = rb.getString("INIFILE_LOCATION");

          noticeHash.put(warningMsg, rb.getString("FILE_NOT_EXIST"));
        }
      }
    }
  }
}

//-----------------------//
private void validateMSRegistry(Hashtable errorHash, PageInfo info)
//-----------------------//
{
HttpServletRequest req = info.getServletRequest();
SslAdminObject adminObj = (SslAdminObject) getBean(info);

  if (adminObj != null)
  {
    String registry = adminObj.getRegistryKey();

    // Only a null or blank registry key is checked; no existence test is made, so this check adds
    // no notices.
    if ( (registry == null) || (registry.trim().length() == 0) )
    {
      ResourceBundle rb = ResourceBundle.getBundle(
          ((((profileMsgClass == null) ?
            (profileMsgClass = classForName("oracle.sysman.db.rsc.net.profile.ProfileMsg")) :
            profileMsgClass)).getName()),
                                                   NLSUtil.getClientLocale(req));

      String clientWallet = rb.getString("MS_REGISTRY");
      errorHash.put(clientWallet, rb.getString("INVALID_REGISTRY"));
    }
  }
}

// Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
static Class classForName( String className )
{
    try
    {
        return Class.forName( className );
    }
    catch ( ClassNotFoundException cnfe )
    {
        throw new NoClassDefFoundError( cnfe.getMessage() );
    }
}
/**
 * Each of these three fields is filled on first use by the null-check-and-assign expressions above
 * and reused afterwards.
 */
static Class sslAdminObjectClass;
static Class netMsgClass;
static Class profileMsgClass;
}
