package oracle.sysman.emo.rac.perform.cnsmr;

import java.text.MessageFormat;

/**
 * Shows RAC details for a particular client
 */

public class RacClientDetails extends RacConsumerDetails {

  /**
   * Details page for one client, keyed by m_client with consumer type CLIENT.
   */
  public RacClientDetails() {
    super();
  }

  protected String getType() {
    return "CLIENT";
  }

  protected String getKey() {
    return m_client;
  }

  /**
   * Implementation of the abstract super method.
   * Generates and returns page header text.
   * @return String - page header
   */
  public String getHeader() {
    // Get the MessageFormat pattern for the header, then use it.
    String client = m_client;
    // m_client must not be null here; a blank name is shown as the localized UNNAMED label.
    if(client.trim().equals(""))
      client = getBundle().getString("UNNAMED");
    Object[] params = {client};
    return MessageFormat.format(getBundle().getString("CLIENT_DETAILS"), params);
  } // end getHeader()

  /**
   * Implementation of abstract super method.
   * @return String - always empty for a client.
   */
  public String getGeneralTabHeader() {
    // for a client, there is nothing else to show -- because
    // there is no clean way to relate an EM/A target to a client.
    return "";
  } // end getGeneralTabHeader()

  /**
   * Implementation of abstract super method.
   *  @return String - Message signifying absence of statistics.
   */
  public String getNoStatText() {
    return getBundle().getString("STAT_UNAVAILABLE_CLIENT");
  } // end getNoStatText()

  /**
   * Implementation of abstract super method.
   * @return RacTopConsumers object
   */
  public RacTopConsumers getDataSource() throws Exception {
    // for a client, we can not get the data source.
    return null;
  } // end getDataSource()

} // end class RacClientDetails
