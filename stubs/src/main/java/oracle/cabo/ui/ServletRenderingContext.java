// Stand-in for the UI framework's servlet rendering context (framework not available).
package oracle.cabo.ui;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.style.StyleContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.io.OutputMethod;

/**
 * A rendering context for one servlet request: its properties, data objects and locale come from
 * the request; the output goes to the response's writer.
 */
public class ServletRenderingContext implements RenderingContext
{
  public static final String SERVLET_NAMESPACE = "http://xmlns.oracle.com/uix/servlet";
  public static final String REQUEST_PROPERTY = "request";
  public static final String RESPONSE_PROPERTY = "response";
  public static final String SERVLET_CONTEXT_PROPERTY = "servletContext";

  public ServletRenderingContext(HttpServletRequest request, HttpServletResponse response,
                                 ServletConfig config)
  {
    _request = request;
    _response = response;
    _config = config;
  }

  /**
   * The request of a servlet rendering context (or of the context a proxy stands for).
   */
  public static ServletRequest getServletRequest(RenderingContext context)
  {
    if (context instanceof ServletRenderingContext)
      return ((ServletRenderingContext)context).getHttpServletRequest();
    return (context == null) ? null :
      (ServletRequest)context.getProperty(SERVLET_NAMESPACE, REQUEST_PROPERTY);
  }

  public static ServletContext getServletContext(RenderingContext context)
  {
    if (context instanceof ServletRenderingContext)
      return ((ServletRenderingContext)context).getServletContext();
    return (context == null) ? null :
      (ServletContext)context.getProperty(SERVLET_NAMESPACE, SERVLET_CONTEXT_PROPERTY);
  }

  public HttpServletRequest getHttpServletRequest()
  {
    return _request;
  }

  public HttpServletResponse getHttpServletResponse()
  {
    return _response;
  }

  public ServletContext getServletContext()
  {
    if (_config != null)
      return _config.getServletContext();
    if (_request != null)
    {
      try
      {
        return _request.getServletContext();
      }
      catch (RuntimeException e)
      {
        return null;
      }
    }
    return null;
  }

  public Object getProperty(String namespace, Object key)
  {
    if (SERVLET_NAMESPACE.equals(namespace))
    {
      if (REQUEST_PROPERTY.equals(key))
        return _request;
      if (RESPONSE_PROPERTY.equals(key))
        return _response;
      if (SERVLET_CONTEXT_PROPERTY.equals(key))
        return getServletContext();
    }
    Object value = _properties.get(_key(namespace, key));
    if (value == null && oracle.cabo.style.StyleConstants.STYLE_MAP_PROPERTY.equals(key))
      value = oracle.cabo.style.CSSStyle.getDefaultStyleMap();
    return value;
  }

  public void setProperty(String namespace, Object key, Object value)
  {
    if (value == null)
      _properties.remove(_key(namespace, key));
    else
      _properties.put(_key(namespace, key), value);
  }

  /**
   * A data object is looked up among the properties, then among the request's attributes.
   */
  public DataObject getDataObject(String namespace, String name)
  {
    Object o = _properties.get(_key(namespace, name));
    if (o == null && _request != null && name != null)
      o = _request.getAttribute(name);
    return (o instanceof DataObject) ? (DataObject)o : null;
  }

  public DataObject getCurrentDataObject()
  {
    return _currentDataObject;
  }

  public void setCurrentDataObject(DataObject data)
  {
    _currentDataObject = data;
  }

  public LocaleContext getLocaleContext()
  {
    Locale locale = (_request == null) ? null : _request.getLocale();
    return new LocaleContext(locale == null ? Locale.getDefault() : locale);
  }

  public Configuration getConfiguration()
  {
    return new Configuration(_config, getServletContext());
  }

  public StyleContext getStyleContext()
  {
    return new StyleContext(getLocaleContext());
  }

  public OutputMethod getOutputMethod()
  {
    if (_out == null)
    {
      try
      {
        _out = new OutputMethod(_response == null ? null : _response.getWriter());
      }
      catch (IOException e)
      {
        _out = new OutputMethod(null);
      }
    }
    return _out;
  }

  private static String _key(String namespace, Object key)
  {
    return namespace + "#" + key;
  }

  private HttpServletRequest _request;
  private HttpServletResponse _response;
  private ServletConfig _config;
  private Hashtable _properties = new Hashtable();
  private DataObject _currentDataObject;
  private OutputMethod _out;
}
