// Stand-in for the UI framework's resource bundle data object (framework not available).
package oracle.cabo.ui.data;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.cabo.ui.RenderingContext;

/**
 * A data object answering each select with the bundle's text for that key (null when missing).
 */
public class BundleDataObject implements DataObject
{
  public BundleDataObject(ResourceBundle bundle)
  {
    _bundle = bundle;
  }

  public Object selectValue(RenderingContext context, Object select)
  {
    if (_bundle == null || select == null)
      return null;
    try
    {
      return _bundle.getObject(select.toString());
    }
    catch (MissingResourceException e)
    {
      return null;
    }
  }

  public ResourceBundle getBundle()
  {
    return _bundle;
  }

  private ResourceBundle _bundle;
}
