/*
 * Holds the state shared by XDB configuration detail pages: a destination string, the caller's
 * resource permission bits and the request parameters. From those it builds configuration page
 * URLs, answers read and update permission checks, and lazily builds and caches one mapping table
 * data source for each of four mapping types. It also routes log messages to the em.xdb logger so
 * that debug output is skipped when debug logging is off.
 */
package oracle.sysman.emo.xdb.config;

import oracle.sysman.emo.xdb.XDBRequestParams;
import oracle.sysman.emo.xdb.XDBUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public abstract class XDBConfigBaseDetailsBean
{
  // e-m logging variable
  private static final Category m_logger = Category.getInstance("em.xdb");

  private String m_strDestination;
  /**
   * Bit value 4 grants update and bit value 2 grants read; the same value is also passed to each
   * mapping data source built in getMappingDataSourceUI.
   */
  protected int m_iResPermission; // resource permissions on the general
                                  // properties UI element.

  protected XDBConfigMappingDataSourceUI m_mimeMappingDS    = null,

  m_langMappingDS    = null,

  m_encMappingDS     = null,

  m_charSetMappingDS = null;

  // welcome file data source
  protected XDBConfigWelcomeFileDataSourceUI m_welcomeFileDS = null;

  /**
   * Context for the configuration URLs and for newly built mapping data sources; it stays null
   * until setRequestParams is called.
   */
  protected XDBRequestParams m_objReqParams = null;

  public XDBConfigBaseDetailsBean(int iResPermission)
  {
    super();
    m_iResPermission = iResPermission;
  }

  public String getMimeMappingURL()
  {
    // Each URL getter passes the stored request params with a fixed page key, so the URL reflects
    // whatever params were set most recently.
    return XDBUtil.getXDBConfigURL(m_objReqParams, "xdbCfgSelMimeMapping");
  }

  public String getOtherMappingURL()
  {
    return XDBUtil.getXDBConfigURL(m_objReqParams, "xdbCfgSelOtherMapping");
  }

  public String getwelcomeListURL()
  {
    return XDBUtil.getXDBConfigURL(m_objReqParams, "xdbCfgWelcomeFile");
  }

  public String getDestination()
  {
    return m_strDestination;
  }

  public void setDestination(String strDestination)
  {
    m_strDestination = strDestination;
  }

  public int getAddRows()
  {
    return 5;
  }

  public void setRequestParams(XDBRequestParams objReqParams)
  {
    m_objReqParams = objReqParams;
  }

  public String getMaxDisplayRows()
  {
    return "10";
  }

  /**
   * Masks a single bit: with m_iResPermission 6 (binary 110) both this and isReadAllowed return
   * true; with 4 only this one does.
   */
  public boolean isUpdateAllowed()
  {
    // bit 4: write permission
    return (4 == (m_iResPermission & 4));
  }

  public boolean isReadAllowed()
  {
    // bit 2: read permission
    return (2 == (m_iResPermission & 2));
  }

  protected void logMessage(String msg, Priority logLevel)
  {
    // DEBUG goes through logDebugMessage so it is dropped when debug is off; any other level goes
    // straight to the logger, subject only to the logger's own level settings.
    if (logLevel.equals(Priority.DEBUG))
    {
      // debug messages are logged only if debug logging is enabled
      logDebugMessage(msg);
    }
    else
    {
      m_logger.log(logLevel, msg);
    }
  }

  protected void logException(String msg, Throwable t, Priority logLevel)
  {
    if (logLevel.equals(Priority.DEBUG))
    {
      // debug messages are logged only if debug logging is enabled
      logDebugMessage(msg, t);
    }
    else
    {
      m_logger.log(logLevel, msg, t);
    }
  }

  /**
   * Log message via e-m logger, at DEBUG level
   * 
   * @param msg
   */
  protected void logDebugMessage(String msg)
  {
    if (!m_logger.isDebugEnabled())
    {
      return;
    }
    else
    {
      m_logger.log(Priority.DEBUG, msg);
    }
  }

  /**
   * Log exception via e-m logger, at DEBUG level
   * 
   * @param msg
   * @param t
   */
  protected void logDebugMessage(String msg, Throwable t)
  {
    // check for debug logging
    if (!m_logger.isDebugEnabled())
    {

      return;
    }
    m_logger.log(Priority.DEBUG, msg, t);
  }

  /**
   * Builds at most one UI data source for each type from 0 to 3, so later calls return the same
   * cached object. Each is built with the request params and permission held at the moment of its
   * first call. Any other type returns null.
   */
  protected XDBConfigMappingDataSourceUI getMappingDataSourceUI(int iType)
  {
    XDBConfigMappingDataSourceUI objMappingDS = null;
    XDBConfigMappingDataSource objMappDS = null;

    // 0: mime type, 1: language, 2: encoding, 3: character set mappings
    switch (iType)
    {
      case 0:
        if (null == m_mimeMappingDS)
        {
          objMappDS = new XDBConfigMappingDataSource(iType, m_objReqParams, m_iResPermission);
          m_mimeMappingDS = new XDBConfigMappingDataSourceUI(objMappDS);
        }
        objMappingDS = m_mimeMappingDS;
      break;
      case 1:
        if (null == m_langMappingDS)
        {
          objMappDS = new XDBConfigMappingDataSource(iType, m_objReqParams, m_iResPermission);
          m_langMappingDS = new XDBConfigMappingDataSourceUI(objMappDS);
        }
        objMappingDS = m_langMappingDS;
      break;
      case 2:
        if (null == m_encMappingDS)
        {
          objMappDS = new XDBConfigMappingDataSource(iType, m_objReqParams, m_iResPermission);
          m_encMappingDS = new XDBConfigMappingDataSourceUI(objMappDS);
        }
        objMappingDS = m_encMappingDS;
      break;
      case 3:
        if (null == m_charSetMappingDS)
        {
          objMappDS = new XDBConfigMappingDataSource(iType, m_objReqParams, m_iResPermission);
          m_charSetMappingDS = new XDBConfigMappingDataSourceUI(objMappDS);
        }
        objMappingDS = m_charSetMappingDS;
      break;
      default:
    }
    return objMappingDS;
  }

  /**
   * Resets the cached mapping data source of the given type, if present
   * @param iType
   */
  protected void resetMappingDataSourceUI(int iType)
  {
    // Only a source that is already cached is reset; a type not yet built, or an unknown type,
    // does nothing. The cached object stays in place, so the next getMappingDataSourceUI call
    // returns that same object after its reset.
    switch (iType)
    {
      case 0:
        if (null != m_mimeMappingDS) m_mimeMappingDS.resetDataSource();
      break;
      case 1:
        if (null != m_langMappingDS) m_langMappingDS.resetDataSource();
      break;
      case 2:
        if (null != m_encMappingDS) m_encMappingDS.resetDataSource();
      break;
      case 3:
        if (null != m_charSetMappingDS) m_charSetMappingDS.resetDataSource();
      break;
      default:
    }
  }

}
