// Stand-in for the UI framework's rendering context of a servlet page (framework not available).
package oracle.cabo.servlet.ui;

import javax.servlet.ServletConfig;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;

/**
 * The rendering context of one page of a request: it knows the request context and the page.
 */
public class BajaRenderingContext extends ServletRenderingContext
{
  public static final String BAJA_NAMESPACE = "http://xmlns.oracle.com/uix/baja";
  public static final String BAJA_CONTEXT_PROPERTY = "bajaContext";
  public static final String PAGE_PROPERTY = "page";

  public BajaRenderingContext(BajaContext context, Page page)
  {
    this(context, page, null);
  }

  public BajaRenderingContext(BajaContext context, Page page, ServletConfig config)
  {
    super(context == null ? null : context.getServletRequest(),
          context == null ? null : context.getServletResponse(), config);
    _context = context;
    _page = page;
  }

  /**
   * The request context of a page's rendering context (null when there is none).
   */
  public static BajaContext getBajaContext(RenderingContext context)
  {
    if (context instanceof BajaRenderingContext)
      return ((BajaRenderingContext)context)._context;
    return (context == null) ? null :
      (BajaContext)context.getProperty(BAJA_NAMESPACE, BAJA_CONTEXT_PROPERTY);
  }

  public static Page getPage(RenderingContext context)
  {
    if (context instanceof BajaRenderingContext)
      return ((BajaRenderingContext)context)._page;
    return (context == null) ? null : (Page)context.getProperty(BAJA_NAMESPACE, PAGE_PROPERTY);
  }

  public BajaContext getBajaContext()
  {
    return _context;
  }

  public Page getPage()
  {
    return _page;
  }

  private BajaContext _context;
  private Page _page;
}
