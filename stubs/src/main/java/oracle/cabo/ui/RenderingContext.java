// Stand-in for the UI framework's rendering context interface (framework not available).
package oracle.cabo.ui;

import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.style.StyleContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.io.OutputMethod;

/**
 * The state of one page render: properties, data objects, locale and the output.
 */
public interface RenderingContext
{
  public Object getProperty(String namespace, Object key);

  public void setProperty(String namespace, Object key, Object value);

  public DataObject getDataObject(String namespace, String name);

  public DataObject getCurrentDataObject();

  public LocaleContext getLocaleContext();

  public Configuration getConfiguration();

  public StyleContext getStyleContext();

  public OutputMethod getOutputMethod();
}
