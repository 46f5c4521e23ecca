// Stand-in for the UI framework's bound value interface (framework not available).
package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

/**
 * A value computed when a page is rendered.
 */
public interface BoundValue
{
  public Object getValue(RenderingContext context);
}
