// Stand-in for the console framework's handler of an included page part (host not available).
package oracle.sysman.emSDK.svlt;

/**
 * Prepares the data of a part included in another handler's page.
 */
public abstract class IncludedPageHandler
{
  /**
   * Prepares the data the included part needs.
   * @return false when the part has nothing to show
   */
  public abstract boolean prepareData(PageInfo pageInfo);
}
