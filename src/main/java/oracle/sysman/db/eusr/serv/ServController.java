/*
 * Handles three form events for the directory service console pages: logging in to a directory,
 * changing a password and downloading a wallet. One ServBean per HTTP session, stored under
 * "servBean", holds the state between requests. Each request copies the bean and its directory
 * host, port, user and password into request attributes, then dispatches on the event name,
 * ignoring case. Each branch calls the bean, builds a message, error or download page, and sets a
 * breadcrumb index into the array from getBreadCrumbsLinks.
 */
package oracle.sysman.db.eusr.serv;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.eusr.EuserController;
import oracle.sysman.db.eusr.rsc.EuserMsg;
import oracle.sysman.db.eusr.rsc.EuserMsgID;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;

public class ServController extends EuserController implements EuserMsgID, ServConstants
{
 protected PageForward prepareData (PageInfo pi) throws ServletException, IOException
 {
  return super.prepareData (pi);
 }

 protected PageForward handleEvent (PageInfo pi) throws IOException, ServletException
 {
  HttpServletRequest request = pi.getServletRequest();
  HttpSession session = request.getSession();
  // The bean is created on the first request of a session, so later events reuse it and whatever
  // its login call stored.
  ServBean dataBean = (ServBean) session.getAttribute ("servBean");
  if (dataBean == null)
  {
   dataBean = new ServBean();
   session.setAttribute ("servBean", dataBean);
  }
  // These attributes are set before the event runs, so they show the bean's state from before this
  // request's login or change.
  request.setAttribute ("defaultBean", dataBean);
  request.setAttribute (NAME_DIRECTORY_HOST, dataBean.getDirectoryHost());
  request.setAttribute (NAME_DIRECTORY_PORT, dataBean.getDirectoryPort());
  request.setAttribute (NAME_DIRECTORY_USER, dataBean.getDirectoryUser());
  request.setAttribute (NAME_DIRECTORY_PASSWD, dataBean.getDirectoryPasswd());

  String event = request.getParameter (EVENT_NAME);

  if (event != null && event.equalsIgnoreCase (EVENT_SERV_LOGIN))
  {
   String directoryHost = request.getParameter (NAME_DIRECTORY_HOST);
   String directoryPort = request.getParameter (NAME_DIRECTORY_PORT);
   String directoryUser = request.getParameter (NAME_DIRECTORY_USER);
   String directoryPasswd = request.getParameter (NAME_DIRECTORY_PASSWD);

   PageForward next;
   try
   {
    // Any exception here leads to the generic failure page, and its details are dropped, unlike in
    // the wallet branch.
    dataBean.loginDirectory (directoryHost, directoryPort, directoryUser, directoryPasswd);
    next = getMessagePage (getStr("LOGIN_RESULT"), getStr("LOGIN_SUCCESSFUL"), "/console/euser/serv/login", pi);
   }
   catch (Exception ex)
   {
    next = getErrorPage (getStr("LOGIN_RESULT"), getStr("LOGIN_FAILED"), "/console/euser/serv/login", pi);
   }
   // Indexes 0, 1 and 2 must stay aligned with the Login, Change Password and Download Wallet
   // entries in getBreadCrumbsLinks.
   setBreadCrumbsLinksIndex (0);
   return next;
  }
  else if (event != null && event.equalsIgnoreCase (EVENT_CHANGE_PASSWD))
  {
   String oldPasswd = request.getParameter (NAME_OLD_PASSWD);
   String newPasswd = request.getParameter (NAME_NEW_PASSWD);
   String confirmPasswd = request.getParameter (NAME_CONFIRM_PASSWD);
   String passwdHint = request.getParameter (NAME_PASSWD_HINT);
   PageForward next;
   try
   {
    // A mismatch such as "abc" against "abd" jumps to the error page without calling changePasswd;
    // a null new password skips this check and goes to the bean as is.
    if (newPasswd != null && !newPasswd.equals (confirmPasswd))
     throw new Exception ("New password and confirmation do not match");
    dataBean.changePasswd (oldPasswd, newPasswd, confirmPasswd, passwdHint);
    next = getMessagePage (getStr("CHANGE_PASSWORD"), getStr("PASSWORD_HAS_BEEN_CHANGED"), "/console/euser/serv/changePasswd", pi);
   }
   catch (Exception ex)
   {
    next = getErrorPage (getStr("CHANGE_PASSWORD"), getStr("CHANGE_PASSWORD_FAILED"), "/console/euser/serv/changePasswd", pi);
   }
   setBreadCrumbsLinksIndex (1);
   return next;
  }
  else if (event != null && event.equalsIgnoreCase (EVENT_DOWNLOAD_WALLET))
  {
   // The index is set before the try block, so both the download page and the error page get it.
   setBreadCrumbsLinksIndex (2);
   String walletPasswd = request.getParameter (NAME_WALLET_PASSWD);
   String writeURL;
   try
   {
    // each download gets a folder of its own under an unguessable name, so no other user
    // finds or overwrites this wallet
    String walletDir = Long.toHexString (new SecureRandom().nextLong());
    writeURL = pi.getServletContext().getRealPath (DOWNLOAD_WALLET_URL);
    // The platform separator builds the file path on disk, while the link passed to the download
    // page is a URL joined with "/".
    String separator = (String) System.getProperties().get ("file.separator");
    writeURL = writeURL + separator + walletDir;
    new File (writeURL).mkdir();
    // The wallet file goes inside the new folder, but the download link points at the folder, not
    // at the file.
    dataBean.downloadWallet (walletPasswd, writeURL + separator + WALLET_FILENAME);
    return getDownloadPage (getStr("HEADER_DOWNLOAD_WALLET"), getStr("MSG_DOWNLOAD_WALLET_SUCCESSFUL"), "/console/euser/serv/changePasswd", DOWNLOAD_WALLET_URL + "/" + walletDir, pi);
   }
   catch (Exception ex)
   {
    // The exception's text is appended after " -- " so the error page shows the cause.
    String msg = getStr("MSG_DOWNLOAD_WALLET_FAILED") + " -- " +  ex.toString();
    return getErrorPage (getStr("HEADER_DOWNLOAD_WALLET"), msg, "/console/euser/serv/downloadWallet", pi);
   }
  }
  else if (event != null && event.equalsIgnoreCase ("xxx"))
  {
  }

  return null;
 }

 public Link[]  getBreadCrumbsLinks ()
 {
  // The fourth entry has an empty path; only positions 0 to 2 are chosen in handleEvent.
  Link[] links = {createLink ("Login", "/console/euser/serv/login", "login"),
                  createLink ("Change Password", "/console/euser/serv/changePasswd", "change"),
                  createLink ("Download Wallet", "/console/euser/serv/downloadWallet", "download"),
                  createLink (".","", "dummy")
                 };
  return links;
 }

 public int getGlobalHeaderLinksIndex()
 {
  return 2;
 }

 public String getDefaultPage ()
 {
  return "/console/euser/serv/login";
 }

 protected PageForward getDownloadPage (String title, String mainText, String goBackLink,
                                                                    String downloadLink, PageInfo pi) throws IOException, ServletException
 {
  HttpServletRequest request = pi.getServletRequest();
  request.setAttribute ("goBackLink", goBackLink);
  request.setAttribute ("download", downloadLink);
  // The download page reads goBackLink, download, and msgTable with titleText and mainText, all
  // set as request attributes here.
  pi.setFileName("euser/serv/downloadPage");
  Hashtable h = new Hashtable();
  h.put ("titleText", title);
  h.put ("mainText", mainText);
  request.setAttribute ("msgTable", h);
  return null;
 }

 public static String getStr (String key)
 {
  // A new EuserMsg is built for each lookup, so nothing is cached between calls.
  return new EuserMsg().getString (key);
 }
}
