// Stand-in for the UI framework's data object interface (framework not available).
package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

/**
 * A source of values looked up by a key (the "select").
 */
public interface DataObject
{
  public Object selectValue(RenderingContext context, Object select);
}
