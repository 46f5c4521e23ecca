package oracle.sysman.db.net;

/**
 * NetNavParams - the page names of the steps of the net service creation
 * wizard (net service name, protocol, protocol details, service), in
 * train order.
 */
public class NetNavParams
{
  public static final String NET_SRVC_NAME_PAGE = "/net/srvc/nswName";
  public static final String PROTOCOL_PAGE = "/net/srvc/nswProtocol";
  public static final String PROTOCOL_DETAILS_PAGE = "/net/srvc/nswProtocolDetails";
  public static final String SERVICE_PAGE = "/net/srvc/nswService";

  /**
   * Array order is the train order; getPage and getPageCount follow it, so a new step needs a
   * constant here in its place.
   */
  private static final String[] s_pages = {
    NET_SRVC_NAME_PAGE, PROTOCOL_PAGE, PROTOCOL_DETAILS_PAGE, SERVICE_PAGE };

  /** Number of wizard steps. */
  public static int getPageCount()
  {
    return s_pages.length;
  }

  /**
   * The page of the wizard step with the given 0-based index, or null if
   * there is no such step.
   */
  public static String getPage(int index)
  {
    if (index < 0 || index >= s_pages.length)
      return null;
    return s_pages[index];
  }
}
