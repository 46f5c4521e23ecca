// Stand-in for the UI framework's delegating rendering context (framework not available).
package oracle.cabo.ui;

import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.style.StyleContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.io.OutputMethod;

/**
 * A rendering context that hands every call on to the context getRenderingContext returns
 * (and answers null when that is null).
 */
public abstract class RenderingContextProxy implements RenderingContext
{
  protected abstract RenderingContext getRenderingContext();

  public Object getProperty(String namespace, Object key)
  {
    RenderingContext rc = getRenderingContext();
    return (rc == null) ? null : rc.getProperty(namespace, key);
  }

  public void setProperty(String namespace, Object key, Object value)
  {
    RenderingContext rc = getRenderingContext();
    if (rc != null)
      rc.setProperty(namespace, key, value);
  }

  public DataObject getDataObject(String namespace, String name)
  {
    RenderingContext rc = getRenderingContext();
    return (rc == null) ? null : rc.getDataObject(namespace, name);
  }

  public DataObject getCurrentDataObject()
  {
    RenderingContext rc = getRenderingContext();
    return (rc == null) ? null : rc.getCurrentDataObject();
  }

  public LocaleContext getLocaleContext()
  {
    RenderingContext rc = getRenderingContext();
    return (rc == null) ? null : rc.getLocaleContext();
  }

  public Configuration getConfiguration()
  {
    RenderingContext rc = getRenderingContext();
    return (rc == null) ? null : rc.getConfiguration();
  }

  public StyleContext getStyleContext()
  {
    RenderingContext rc = getRenderingContext();
    return (rc == null) ? null : rc.getStyleContext();
  }

  public OutputMethod getOutputMethod()
  {
    RenderingContext rc = getRenderingContext();
    return (rc == null) ? null : rc.getOutputMethod();
  }
}
