// Stand-in for the console framework's URL generator choosing between a page and its small-screen (em2go) variant (host not available).
package oracle.sysman.emSDK.intg.em2go;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svlt.EMServletUtil;

/**
 * Builds the URL of a target's standard page, or of its em2go page when the request comes from
 * the em2go application (or always, when made with em2goOnly), with the target and type.
 */
public class URLGeneratorEm2go extends URLGenerator
{
  private String m_pageName;
  private String m_em2goPageName;
  private boolean m_em2goOnly;

  protected URLGeneratorEm2go(String pageName, String em2goPageName, String encodeType,
                              boolean em2goOnly)
  {
    m_pageName = pageName;
    m_em2goPageName = em2goPageName;
    m_em2goOnly = em2goOnly;
    setEncodeType(encodeType);
    setPageName(pageName);
    setProperties(new String[] { "target", "type" });
  }

  public static URLGeneratorEm2go getInstance(String pageName, String em2goPageName,
                                              String encodeType, boolean em2goOnly)
  {
    return new URLGeneratorEm2go(pageName, em2goPageName, encodeType, em2goOnly);
  }

  public synchronized String getURL(ServletContext context, ServletRequest request, Map data)
  {
    boolean em2go = m_em2goPageName != null
      && (m_em2goOnly || (request != null && EMServletUtil.isEm2goApp(request)));
    setPageName(em2go ? m_em2goPageName : m_pageName);
    try
    {
      return super.getURL(context, request, data);
    }
    finally
    {
      setPageName(m_pageName);
    }
  }
}
