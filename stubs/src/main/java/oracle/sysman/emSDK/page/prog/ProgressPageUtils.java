// Stand-in for the console framework's helper sending a request to the progress page of a process (host not available).
package oracle.sysman.emSDK.page.prog;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;

/**
 * The stand-in console has no progress page to refresh: the process's steps run at once, in
 * this request, and the browser is sent back to the process's return URL with the success or
 * error event. The process stays in the session with its step results.
 */
public class ProgressPageUtils
{
  private ProgressPageUtils()
  {
  }

  public static PageForward getPageForwardForProgressPage(HttpServletRequest request,
                                                         ProcessBean bean)
  {
    bean.storeData(request);
    bean.run();
    String url = bean.getReturnURL();
    if (url == null || url.length() == 0)
      url = request.getRequestURI();
    String event = bean.isSuccessful() ? bean.getSuccessEventName() : bean.getErrorEventName();
    if (event != null && url.indexOf("event=") < 0)
      url = url + (url.indexOf('?') < 0 ? '?' : '&') + "event=" + event;
    return new PageForward(url, true);
  }
}
