/*
 * Wraps a table of servlet request parameters together with the request's locale and context path,
 * with getters for a few fixed keys and raw access to the rest. Each named getter looks its key up
 * twice and returns the value's toString, or null when the key is absent. XDBUtil.getURL reads the
 * context path, target and type from here, and a missing target is written into the link as the
 * text "null".
 */
package oracle.sysman.emo.xdb;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

/**
 * Class to provide access to Hashtable
 * of request parameters for the servlet request.
 */


public class XDBRequestParams
{
  private Locale      m_objLocale;
  /**
   * The caller's table itself is kept, not copied, so later changes to it show through every
   * getter; a null table makes each parameter getter throw NullPointerException.
   */
  private Hashtable    m_objParams;
  private String       m_strContextPath;

  public XDBRequestParams(Hashtable objParams,Locale objLocale,String strContextPath)
  {
    m_objLocale = objLocale;
    m_objParams = objParams;
    m_strContextPath = strContextPath;
  }

  public String getTarget()
  {
    return m_objParams.get("target") == null ? null : m_objParams.get("target").toString();
  }


  public String getTargetType()
  {
    return m_objParams.get("type") == null ? null : m_objParams.get("type").toString();
  }

  public String getCancelURL()
  {
    return m_objParams.get("cancelURL") == null? null : m_objParams.get("cancelURL").toString();
  }

  public String getContextPath()
  {
    return m_strContextPath;
  }

  public Locale getLocale()
  {
    return m_objLocale;
  }

  public String getPageName()
  {
    return m_objParams.get("pageName") == null ? null : m_objParams.get("pageName").toString();
  }

  public String getSource()
  {
    return m_objParams.get("source") == null ? null : m_objParams.get("source").toString();
  }


  public String getEvent()
  {
    return m_objParams.get("event") == null ? null : m_objParams.get("event").toString();
  }

  public Enumeration getParamNames()
  {
    return m_objParams.keys();
  }

  /**
   * Hashtable.get throws NullPointerException for a null key.
   */
  public Object getParamValue(Object objKey)
  {
    return m_objParams.get(objKey);
  }

  public String toString()
  {
    StringBuffer   objBuf = new StringBuffer();
    Object         objKey = null;
    Object         objValue = null;

    objBuf.append("contextPath is: " + m_strContextPath);
    objBuf.append(",locale is: " + m_objLocale);
    // Keys come out in the Hashtable's internal order, so the listed order is not the order the
    // parameters arrived in.
    Enumeration    objEnum = m_objParams.keys();

    while (objEnum.hasMoreElements())
    {
      objKey = objEnum.nextElement();
      objValue = m_objParams.get(objKey);

      objBuf.append(",");
      objBuf.append(objKey);
      objBuf.append(" has value: ");
      objBuf.append(objValue);
    }

    return objBuf.toString();
  }
}
