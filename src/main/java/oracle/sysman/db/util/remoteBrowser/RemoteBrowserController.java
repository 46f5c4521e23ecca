/*
 * Drives a remote directory browser page around one cached RemoteBrowser bean. Named events, plus
 * sort and goto requests for the "rbTbl" table, go to that bean. Each event handler clears earlier
 * cached messages, calls the bean, and forwards either to the browse page or to the credentials
 * page. onEvent then stores any messages the bean reported in both the cache and the request.
 * setRequestAttributes copies the bean and those cached messages into request attributes so later
 * renders see them.
 */
package oracle.sysman.db.util.remoteBrowser;

import java.io.IOException;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.DBController;
import oracle.sysman.emSDK.creds.CredsBean;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.util.remoteBrowser.RemoteBrowser;
import oracle.sysman.emo.util.remoteBrowser.RemoteBrowserConst;

public class RemoteBrowserController extends DBController implements RemoteBrowserConst {

    /**
     * Serves as both the cache key and the request attribute name for the bean; the static
     * setInitialHostPrefs uses the same key together with this class's name.
     */
    private static final String  RB_BEAN    = "remoteBrowserBean";


    /**
     * Exposes the bean, its host credentials bean as "credsBean", and the three message entries
     * that putAnyMsgsInCache stored in the cache.
     */
    protected void setRequestAttributes(PageInfo pageInfo) {

        super.setRequestAttributes(pageInfo);
        HttpServletRequest  request = pageInfo.getServletRequest();
        RemoteBrowser  rb =  (RemoteBrowser) getBean(pageInfo);
        request.setAttribute(RB_BEAN, rb);
        request.setAttribute("credsBean", rb.getHostBean());

        request.setAttribute("rbMessageType", getCachedObject(pageInfo, "rbMessageType"));
        request.setAttribute("rbErrors", getCachedObject(pageInfo, "rbErrors"));
        request.setAttribute("rbMessageTypes", getCachedObject(pageInfo, "rbMessageTypes"));


    }


    /**
     * Creates the bean on first use from the request, the client locale and the context path, and
     * caches it; later calls return the cached bean. Messages are cleared only when a new bean is
     * made, so old messages do not appear with it.
     */
    protected Object getBean (PageInfo pageInfo) {

       HttpServletRequest  httpServletRequest = pageInfo.getServletRequest();
       RemoteBrowser rbBean = (RemoteBrowser) getCachedObject(pageInfo, RB_BEAN);
       if (rbBean == null)
       {
         removeAnyMsgsInCache(pageInfo);
         rbBean = new RemoteBrowser(httpServletRequest, NLSUtil.getClientLocale(httpServletRequest),
                                     httpServletRequest.getContextPath());
         setCachedObject(pageInfo, RB_BEAN, rbBean);
      }

      return  rbBean;
    }


    /**
     * Acts only when source is "rbTbl", where "value" is the column position. A non-numeric value
     * throws NumberFormatException, and a missing one skips the sort. The forward target is always
     * the browse page.
     */
    protected String  handleSort (PageInfo pageInfo)
                                                            throws ServletException, IOException {
      HttpServletRequest request = pageInfo.getServletRequest();
      String source = request.getParameter("source");
      String positionString = request.getParameter("value");

      if ("rbTbl".equals(source))
      {
        RemoteBrowser rbBean = (RemoteBrowser) getBean(pageInfo);
        if (positionString != null) {
          int position = Integer.parseInt (positionString);

          String  columnSortingStatus = rbBean.getColumnSortingStatusString(position);


        // The second argument is false only when the column status is exactly "ascending"; null or
        // any other status gives true, so repeated sorts on one column alternate the flag.
        rbBean.sort(position,
                    columnSortingStatus == null || 
                    !columnSortingStatus.equals("ascending"));
          rbBean.setValidSelection(rbBean.getTypeOfBrowser());

        }

        request.setAttribute(RB_BEAN, rbBean);

      }


      return  "/database/remoteBrowser/remoteBrowser";
    }


    /**
     * super.handleGoto runs first. "all" turns show-all on and resets the start to 1, a numeric
     * value sets the start index, and a missing value also resets it to 1.
     */
    protected String  handleGoto (PageInfo pageInfo)
                                                            throws ServletException, IOException {
      HttpServletRequest request = pageInfo.getServletRequest();
      String source = request.getParameter("source");
      String positionString = request.getParameter("value");

      if ("rbTbl".equals(source))
      {
        super.handleGoto(pageInfo);
        RemoteBrowser rbBean = (RemoteBrowser) getBean(pageInfo);
        boolean showAll = "all".equals(positionString);
        rbBean.setShowAll(showAll);

        if (!showAll && positionString != null) {
          int position = Integer.parseInt (positionString);
          rbBean.setStartIndex (position);
        } else {
          rbBean.setStartIndex (1);
        }
        request.setAttribute(RB_BEAN, rbBean);

      }


      return "/database/remoteBrowser/remoteBrowser";
    }


    /**
     * The main message defaults to the ERR_DIRECTORY text, which is shown if errors are reported
     * and no branch replaces it. An event name that matches no branch calls saveAllData and does
     * not clear the cached messages.
     */
    protected String  onEvent (String eventName, PageInfo pageInfo) throws ServletException, 
                                                                                          IOException {

      HttpServletRequest request = pageInfo.getServletRequest();
      RemoteBrowser rbBean = (RemoteBrowser) getBean(pageInfo);
      Hashtable messageTypes = new Hashtable();
      Hashtable msgs = new Hashtable();
      String message = rbBean.getRbMsg("ERR_DIRECTORY");
      String forwardUrl = "/database/remoteBrowser/remoteBrowser";

      // After init, valid credentials open the browse page; otherwise the credentials page is
      // shown.
      if("rbLaunchWindow".equals(eventName))
      {
        removeAnyMsgsInCache(pageInfo);
        rbBean.init(pageInfo, messageTypes, msgs);
        if(rbBean.isCredentialsValid())
          forwardUrl = "/database/remoteBrowser/remoteBrowser";
        else
          forwardUrl = "/database/remoteBrowser/remoteBrowserCred";
      } else if("rbTestConnection".equals(eventName))
      {
        removeAnyMsgsInCache(pageInfo);

        // A failed test switches the main message to ERR_BAD_CREDS and returns to the credentials
        // page. A passing test saves the credentials before going to the directory.
        if(rbBean.testHostCredentials(request, messageTypes, msgs) == false) {
          message = rbBean.getRbMsg("ERR_BAD_CREDS");
                forwardUrl = "/database/remoteBrowser/remoteBrowserCred";


        }
        else {
          rbBean.getHostBean().saveCreds(pageInfo);
          rbBean.gotoDirectory(true, request, messageTypes, msgs);
          forwardUrl = "/database/remoteBrowser/remoteBrowser";
        }
      } else if("rbChangeConnection".equals(eventName))
      {
        removeAnyMsgsInCache(pageInfo);
        rbBean.changeHostCreds(request, messageTypes, msgs);
        forwardUrl = "/database/remoteBrowser/remoteBrowserCred";
      } else if("rbCancelChangeConnection".equals(eventName))
      {
        removeAnyMsgsInCache(pageInfo);
        rbBean.cancelChangeHostCreds(request);
        forwardUrl = "/database/remoteBrowser/remoteBrowser";
      } else if("rbGotoDirectory".equals(eventName))
      {
        removeAnyMsgsInCache(pageInfo);
        rbBean.gotoDirectory(false, request, messageTypes, msgs);
      } else if("rbGotoSubDirectory".equals(eventName))
      {
        removeAnyMsgsInCache(pageInfo);
        rbBean.gotoSubDirectory(request, messageTypes, msgs);
      } else if ("rbGotoBreadcrumbDirectory".equals(eventName))
      {
        removeAnyMsgsInCache(pageInfo);
        rbBean.gotoDirectory(true, request, messageTypes, msgs);
      }
      else
      {
        rbBean.saveAllData(request, messageTypes, msgs);
      }

      // If no errors were reported, the main message becomes the no-items or max-items text and is
      // stored as info. If those checks also leave messageTypes empty, putAnyMsgsInCache stores
      // nothing. Any reported entry makes the messages be stored as an error.
      if (messageTypes.isEmpty())
      {
        if(rbBean.noItemsFound(messageTypes, msgs))
          message = rbBean.getRbMsg("INFO_NO_ITEMS_MATCHING_SEARCH", new Object[]{rbBean.getSearchCriteria()});
        else if(rbBean.foundMaxItems(messageTypes, msgs))
          message = rbBean.getRbMsg("INFO_MORE_THAN_2000_ITEMS");
        putAnyMsgsInCache(pageInfo, message, messageTypes, msgs, false);
      } else
        putAnyMsgsInCache(pageInfo, message, messageTypes, msgs, true);

      return forwardUrl;
    }


  /**
   * Static entry point that needs no controller instance. It finds or creates the bean under this
   * class's name and RB_BEAN, in the same way getBean builds it, then passes the credentials to
   * it.
   */
  public static final void setInitialHostPrefs(PageInfo pageInfo, CredsBean creds)
  {
    HttpServletRequest  httpServletRequest = pageInfo.getServletRequest();
    RemoteBrowser rbBean = (RemoteBrowser)getCachedObject(pageInfo, RemoteBrowserController.class.getName(), RB_BEAN);

    if (rbBean == null){
      rbBean = new RemoteBrowser(httpServletRequest, NLSUtil.getClientLocale(httpServletRequest),
                                     httpServletRequest.getContextPath());

      setCachedObject(pageInfo, RemoteBrowserController.class.getName(), RB_BEAN, (Object) rbBean);

    }

    rbBean.setInitialHostPrefs(creds);
  }

  /**
   * Returns origKey unchanged, so cache keys are used exactly as given.
   */
  public String getCachedKey(PageInfo pageInfo, String origKey)
  {
    return origKey;
  }
  /**
   * Returns at once when there are no message types. Otherwise it adds the title and main text to
   * messageTypes. Type, messageTypes and msgs are written both to the cache and to the request:
   * the request serves the current forward, and the cache serves later renders through
   * setRequestAttributes. The cache key "rbErrors" holds messageTypes and "rbMessageTypes" holds
   * msgs.
   */
  private final void putAnyMsgsInCache(PageInfo pageInfo, String mainMsg, Hashtable messageTypes, Hashtable msgs, boolean isError)
  {
    if (messageTypes == null || messageTypes.isEmpty())
        return;
    HttpServletRequest  httpServletRequest = pageInfo.getServletRequest();
    RemoteBrowser rbBean = (RemoteBrowser) getBean(pageInfo);
    String titleName = null;
    String messageType = null;
    String msg = rbBean.getRbMsg("ERROR");
    if(isError)
    {
      messageType = "error";
      titleName = rbBean.getRbMsg("ERROR");
    } else
    {
      messageType = "info";
      titleName = rbBean.getRbMsg("INFO");
    }
    messageTypes.put("rbTitleText", titleName);
    messageTypes.put("rbMainText", mainMsg);

    setCachedObject(pageInfo, "rbMessageType", messageType);
    httpServletRequest.setAttribute("rbMessageType", messageType);
    setCachedObject(pageInfo, "rbErrors", messageTypes);
    httpServletRequest.setAttribute("rbErrors", messageTypes);
    setCachedObject(pageInfo, "rbMessageTypes", msgs);
    httpServletRequest.setAttribute("rbMessageTypes", msgs);
  }

  /**
   * Clears all three message entries together so the next render shows no earlier message.
   */
  private final void removeAnyMsgsInCache(PageInfo pageInfo)
  {
    removeCachedObject(pageInfo, "rbMessageType");
    removeCachedObject(pageInfo, "rbErrors");
    removeCachedObject(pageInfo, "rbMessageTypes");
  }
}
