/*
 * Schema-object counterpart of the XDB base object. It stores the current request's page info and
 * servlet request, a mode, the request-parameter bean that sets the inherited locale, and a flag
 * saying whether file upload is used. getValidationMsg loads the XDB error bundle on its first
 * call and serves all later keys from it. Logging goes to one static category and drops DEBUG
 * messages when that level is off.
 */
package oracle.sysman.emo.xdb;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.adm.schema.SchemaObject;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public abstract class XDBBaseSchemaObject extends SchemaObject
{
  private static final Category m_logger = Category.getInstance("em.xdb");
  /**
   * Stored by setMode; a new object reports UNKNOWN_MODE until one is set.
   */
  public static final int UNKNOWN_MODE = -1;
  public static final int CREATE_MODE = 0;
  public static final int EDIT_MODE = 1;
  public static final int VIEW_MODE = 2;
  public static final int DELETE_MODE = 3;
  private PageInfo currentPageInfo = null;
  private HttpServletRequest currentHttpReq = null;
  private int m_iMode = -1;
  private XDBRequestParams m_objReqParams = null;
  private ResourceBundle m_objErrMsgBundle = null;
  private boolean m_bUseFileUpload = false;

  public XDBBaseSchemaObject()
  {
  }

  public XDBBaseSchemaObject(PageInfo objPageInfo)
  {
    this();
    currentPageInfo = objPageInfo;
    // Reading the request here means a null objPageInfo fails with NullPointerException.
    currentHttpReq = currentPageInfo.getServletRequest();
  }

  public PageInfo getCurrentPageInfo()
  {
    return currentPageInfo;
  }

  public void setCurrentPageInfo(PageInfo objPageInfo)
  {
    currentPageInfo = objPageInfo;
    // The request is taken from the new page info, replacing any request set separately.
    setCurrentServletReq(currentPageInfo.getServletRequest());
  }

  public HttpServletRequest getCurrentServletReq()
  {
    return currentHttpReq;
  }

  public void setCurrentServletReq(HttpServletRequest objHttpServletReq)
  {
    currentHttpReq = objHttpServletReq;
  }

  public Category getLogger()
  {
    return m_logger;
  }

  public int getMode()
  {
    return m_iMode;
  }

  public void setMode(int iMode)
  {
    m_iMode = iMode;
  }

  public void setRequestParams(XDBRequestParams objReqParamsBean)
  {
    m_objReqParams = objReqParamsBean;
    Locale objLocale = m_objReqParams.getLocale();
    // The bean's locale becomes this object's locale; a bundle already cached by getValidationMsg
    // keeps its earlier locale.
    setLocale(objLocale);
  }

  public XDBRequestParams getRequestParams()
  {
    return m_objReqParams;
  }

  public boolean isFileUpload()
  {
    return m_bUseFileUpload;
  }

  public void setFileUpload(boolean bUseFileUpload)
  {
    m_bUseFileUpload = bUseFileUpload;
  }

  protected void logMessage(String strMsg, Priority objLevel)
  {
    // DEBUG is rerouted so the enabled check applies; other levels log directly.
    if(((Object)objLevel).equals(Priority.DEBUG))
    {
      logDebugMessage(strMsg);
    } else
    {
      m_logger.log(objLevel, strMsg);
    }
  }

  protected void logException(String strMsg, Throwable objException, Priority objLevel)
  {
    if(((Object)objLevel).equals(Priority.DEBUG))
    {
      logDebugMessage(strMsg, objException);
    } else
    {
      m_logger.log(objLevel, strMsg, objException);
    }
  }

  protected void logDebugMessage(String strMsg)
  {
    if(m_logger.isDebugEnabled())
    {
      m_logger.log(Priority.DEBUG, strMsg);
    }
  }

  protected void logDebugMessage(String strMsg, Throwable objException)
  {
    if(m_logger.isDebugEnabled())
    {
      m_logger.log(Priority.DEBUG, strMsg, objException);
    }
  }

  protected String getValidationMsg(String strKey)
  {
    String strValidationMsg = "";
    if(m_objErrMsgBundle == null)
    {
      Locale objLocale = getLocale();
      // Falls back to the JVM default locale when none is set.
      if(objLocale == null) objLocale = Locale.getDefault();
      m_objErrMsgBundle = ResourceBundle.getBundle((xdbErrMsgClass == null ? (xdbErrMsgClass = classForName("oracle.sysman.db.rsc.xdb.XDBErrMsg")) : xdbErrMsgClass).getName(), objLocale);
    }
    // Missing keys raise MissingResourceException from getString.
    strValidationMsg = m_objErrMsgBundle.getString(strKey);
    return strValidationMsg;
  }

  static Class xdbErrMsgClass;

  static Class classForName(String className)
  {
    try
      {
	      return Class.forName(className);
      }
      catch(ClassNotFoundException e)
	  {
	      // ClassNotFoundException becomes NoClassDefFoundError, an unchecked Error.
	      throw new NoClassDefFoundError(e.getMessage());
	  }
  }

}
