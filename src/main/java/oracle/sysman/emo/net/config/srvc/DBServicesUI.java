package oracle.sysman.emo.net.config.srvc;

import org.apache.log4j.Category;

/**
 * Object allowing services to be presented in tabular form.
 */
public class DBServicesUI extends NetServicesUI
{
  private final static Category s_log = Category.getInstance("emo.net.config.srvc");

  /**
   * Obtains ID of column used to store DB service
   * names.
   *
   * @return ID of column used to store the DB service names.
   */
  protected static String getNameColumn() { return "DB_SERVICE_NAME_COL"; }

  /**
   * Creates a new user interface object for the specified
   * services.
   *
   * @param dbServices services to create UI class for
   */
  public DBServicesUI(Services dbServices)
  {
    super(dbServices);
  }
}
