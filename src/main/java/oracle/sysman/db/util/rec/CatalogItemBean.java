package oracle.sysman.db.util.rec;

import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.util.rec.CatalogItemObject;

/**
 * Bean backing the recovery catalog item pages.
 */
public class CatalogItemBean extends CatalogItemObject
{

  // resource bundle
  private ResourceBundle catalogBundle;

  /**
   * Built once in the constructor from the request's context path; later requests with another
   * context path still see the first value.
   */
  private String m_fullDestination;

  // cached CatalogMsg class for the bundle lookup
  static Class catalogMsgClass;

  /**
   * The full destination is fixed here, so the PageInfo must carry a servlet request at
   * construction time.
   */
  public CatalogItemBean(PageInfo p)
  {
    super(p);
    setFullDestination(p);
  }

  public String getDestination()
  {
     return "/console/database/rec/catalogItem";
  }

  public void setFullDestination(PageInfo p)
  {
    HttpServletRequest requestObj = p.getServletRequest();
    String contextPath = requestObj.getContextPath();

    m_fullDestination = contextPath + "/console/database/rec/catalogItem";
  }

  public String getFullDestination()
  {
    return m_fullDestination;
  }

  /**
   * Gets the catalogBundle attribute of the CatalogItemBean object
   */
  public ResourceBundle getMsgBundle(PageInfo p)
  {
    // The bundle is loaded once per bean and kept; the locale of the first request that calls this
    // decides the language for every later getter.
    if (catalogBundle == null)
    {

      HttpServletRequest requestObj = p.getServletRequest();
      catalogBundle = NLSUtil.getBundle(
        (catalogMsgClass != null ? catalogMsgClass :
           (catalogMsgClass = classForName("oracle.sysman.db.rsc.rec.CatalogMsg"))).getName(),
        requestObj);

    }
    return catalogBundle;
  }

  /**
   * Ignores the given links; the train links are built by getTrainLinks.
   */
  public void setTrainLinks(Link[] trainLinks)
  {
  }

  /**
   * Gets the trainLinks attribute of the CatalogItemBean object
   */
  public String[] getTrainLinks()
  {
    Vector links = new Vector();
    Object bean = null;
    String trainLinks[];

    // catalogBundle is filled only by getMsgBundle, so that must run before this or any other text
    // getter, or these calls throw NullPointerException.
    links.addElement(catalogBundle.getString("ADD_CREDS_FUNC"));
    links.addElement(catalogBundle.getString("ADD_USER_FUNC"));
    links.addElement(catalogBundle.getString("ADD_REVIEW_FUNC"));

    // The order of the train steps here (credentials, user, review) is the page order; it must
    // stay in line with the count of 3 in getMaxPageSequence.
    trainLinks = new String[links.size()];
    links.copyInto(trainLinks);
    return trainLinks;
  }

  /**
   * Gets the maxPageSequence attribute of the CatalogItemBean object
   */
  public int getMaxPageSequence()
  {
    // Matches the three train links returned by getTrainLinks.
    return 3;
  }

  /**
    Gets the Intro1Text
    on the Add Recovery Page.
  */
  public String getAddIntro()
  {
    return catalogBundle.getString("ADD_REVIEW_INTRO1");
  }

  /**
   * Gets the addSummary attribute of the CatalogItemBean object
   */
  public DataObjectList getAddSummary()
  {
    GenDataObjectList table;

    // Rows are name/value pairs; the database and user rows always appear, the role and privilege
    // rows only when the catalog user lacks them.
    table = new GenDataObjectList(false);
    DictionaryData row;
    row = new DictionaryData();
    row.put("name",catalogBundle.getString("ADD_REVIEW_DATABASE"));
    String rcDatabase = getRcDatabase();
    row.put("value",rcDatabase);
    table.addItem(row);

    row = new DictionaryData();
    row.put("name",catalogBundle.getString("ADD_REVIEW_USER"));
    String rcUsername = getRcUsername();
    row.put("value",rcUsername);
    table.addItem(row);

    if (getNeedRmanRole())
    {
      row = new DictionaryData();
      row.put("name",catalogBundle.getString("ADD_REVIEW_ADD_ROLE"));
      // Both the role row and the privilege row show the same recovery catalog owner text as their
      // value.
      row.put("value",catalogBundle.getString("ROLE_RECOVERY_CATALOG_OWNER"));
      table.addItem(row);
    }

    if (getNeedRmanPriv())
    {
      row = new DictionaryData();
      row.put("name",catalogBundle.getString("ADD_REVIEW_ADD_PRIV"));
      row.put("value",catalogBundle.getString("ROLE_RECOVERY_CATALOG_OWNER"));
      table.addItem(row);
    }

    return table;
  }

  /**
   * Gets the databaseTitle attribute of the CatalogItemBean object
   */
  public String getDatabaseTitle()
  {
    // Any operation other than 0 or 1 leaves the title empty rather than failing.
    String title = "";

    // operation 0 is add, 1 is edit
    if (getCatalogOperation() == 0)
      title = catalogBundle.getString("ADD_DATABASE_TITLE");
    else if (getCatalogOperation() == 1)
      title = catalogBundle.getString("EDIT_DATABASE_TITLE");

    return title;
  }

  /**
   * Gets the databaseIntro attribute of the CatalogItemBean object
   */
  public String getDatabaseIntro()
  {
    String intro = "";

    // The intro wording differs between the embedded database console and the other console mode;
    // the second sentence is shared.
    if (getEmbeddedDBConsoleMode())
    {
      intro = catalogBundle.getString("ADD_DATABASE_INTRODB")
              + " "
              + catalogBundle.getString("ADD_DATABASE_INTRO2");
    }
    else
    {
      intro = catalogBundle.getString("ADD_DATABASE_INTROGC")
              + " "
              + catalogBundle.getString("ADD_DATABASE_INTRO2");
    }

    return intro;
  }

  /**
   * Gets the credentialsTitle attribute of the CatalogItemBean object
   */
  public String getCredentialsTitle()
  {
    String title = "";

    if (getCatalogOperation() == 0)
      title = catalogBundle.getString("ADD_CREDS_TITLE");
    else if (getCatalogOperation() == 1)
      title = catalogBundle.getString("EDIT_CREDS_TITLE");

    return title;
  }

  /**
   * Gets the userTitle attribute of the CatalogItemBean object
   */
  public String getUserTitle()
  {
    String title = "";

    if (getCatalogOperation() == 0)
      title = catalogBundle.getString("ADD_USER_TITLE");
    else if (getCatalogOperation() == 1)
      title = catalogBundle.getString("EDIT_USER_TITLE");

    return title;
  }

  /**
   * Gets the reviewTitle attribute of the CatalogItemBean object
   */
  public String getReviewTitle()
  {
    String title = "";

    if (getCatalogOperation() == 0)
      title = catalogBundle.getString("ADD_REVIEW_TITLE");
    else if (getCatalogOperation() == 1)
      title = catalogBundle.getString("EDIT_REVIEW_TITLE");

    return title;
  }

  // Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
  static Class classForName(String className)
  {
    try
    {
               // Loading by name means a missing message class only shows up at the first bundle
               // lookup, as an Error rather than a checked exception.
               return Class.forName(className);
    }
    catch (ClassNotFoundException cnfExc)
    {
       throw new NoClassDefFoundError(cnfExc.getMessage());
    }
  }
}
