// Stand-in for the console framework's handler of pages that include other handlers' parts (host not available).
package oracle.sysman.emSDK.svlt;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * A page handler whose page includes a part served by an IncludedPageHandler: the handler's own
 * event runs first (handleParentEvent), then the included part prepares its data.
 */
public abstract class IncludingPageHandler extends PageHandler
{
  protected PageForward handleEvent(PageInfo pageInfo)
    throws ServletException, IOException
  {
    PageForward forward = handleParentEvent(pageInfo);
    return handleIncludedEvent(pageInfo, forward);
  }

  /** The including page's own event; by default prepares its data. */
  protected PageForward handleParentEvent(PageInfo pageInfo)
    throws IOException, ServletException
  {
    return prepareData(pageInfo);
  }

  /**
   * Lets the included part for the page prepare its data, unless the parent event already
   * forwards elsewhere.
   */
  protected PageForward handleIncludedEvent(PageInfo pageInfo, PageForward pageForward)
    throws IOException, ServletException
  {
    if (pageForward != null)
      return pageForward;
    IncludedPageHandler included = getIncludedPageHandler(pageInfo, pageInfo.getPath());
    if (included != null)
      included.prepareData(pageInfo);
    return null;
  }

  /** The handler of the part included in the page at the given path, or null. */
  protected abstract IncludedPageHandler getIncludedPageHandler(PageInfo pageInfo, String pagePath);
}
