/*
 * Ties the default audit options page to its data. The constructor gives the item fresh current
 * and original DefaultAuditOptionsAttributes. initialize passes the current ones and the item's
 * connection to the shared DBDefaultAuditOptionsInitializer, which fills them from the database,
 * and then runs the superclass initialization. getDefaultOptionsDataSource later turns the current
 * attributes into a DefaultAuditDataSource for display, using the client's locale and the URL
 * prefix. For that reason setUrlPrefix and initialize should run before its first call.
 */
package oracle.sysman.emo.adm.security.audit;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.EMObjectInitializer;

public class DefaultAuditOptionItem extends BaseAuditItem implements
    AuditConstants
{

  // DataSource for holding the results before they are displayed to the UI
  private DefaultAuditDataSource m_defOptDS = null;

  /**
   * Empty by default; the data source appends its destination path to the prefix, so an empty
   * prefix leaves the path as it is.
   */
  private String m_urlPrefix = "";

  public DefaultAuditOptionItem()
  {
    setCurrentAttributes(new DefaultAuditOptionsAttributes());
    setOriginalAttributes(new DefaultAuditOptionsAttributes());
  }

  public void setUrlPrefix(String prefix)
  {
    m_urlPrefix = prefix;
  }

  /**
   * Method getDefaultOptionsDataSource.
   * 
   * @param info
   *            PageInfo
   * @return DefaultAuditDataSource
   */
  public DefaultAuditDataSource getDefaultOptionsDataSource(PageInfo info)
  {
    if (m_defOptDS == null) // build the data source on first use
    {
      HttpServletRequest request = info.getServletRequest();
      // Built only once: later changes to the attributes, the locale or the prefix do not reach an
      // existing data source.
      m_defOptDS = new DefaultAuditDataSource(m_urlPrefix);
      m_defOptDS.setLocale(NLSUtil.getClientLocale(request));
      m_defOptDS
          .setValues((DefaultAuditOptionsAttributes) getCurrentAttributes());
    }
    return m_defOptDS;
  }
  
  public void initializeAll() throws AdminObjectException
  {
    // Nothing is read from the database while the item is being created.
    if (!isCreating())
      initialize();
  }
  
  public EMObjectInitializer getInitializer()
  {
    return DBDefaultAuditOptionsInitializer.getInstance();
  }
  
  public void initialize() throws AdminObjectException
  {
    // Fills the current attributes before the superclass initialization runs.
    getInitializer().initialize(this.getCurrentAttributes(),
        this.getEMConnection());
    super.initialize();
  }
}
