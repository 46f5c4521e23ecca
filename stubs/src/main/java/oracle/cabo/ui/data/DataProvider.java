// Stand-in for the UI framework's data provider interface (framework not available).
package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

/**
 * Hands out named data objects to a page.
 */
public interface DataProvider
{
  public DataObject getDataObject(RenderingContext context, String namespace, String name);
}
