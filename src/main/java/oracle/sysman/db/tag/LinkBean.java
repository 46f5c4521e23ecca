package oracle.sysman.db.tag;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;
import oracle.sysman.db.util.ParamUtil;

/**
 * Extends oracle.cabo.ui.beans.nav.LinkBean to support copying of request
 * parameters into the destination.
 */
public class LinkBean extends oracle.cabo.ui.beans.nav.LinkBean
{
  /**
   * Set the HttpServletRequest object from LinkTag
   * @param request
   */
  public void setRequest ( HttpServletRequest request )
  {
    this.request = request;
  }

  /**
   * Do the actual copying of parameters.
   * @param context RenderingContext object - helps in retrieving the
   *                bound values.
   * @param attrValue retrieved value for copyParams attribute.
   */
  protected void doCopyParams(RenderingContext context, String attrValue)
  {
    if (attrValue == null || attrValue.equals(""))
    {
      return;
    }

    Object d = getAttributeValue(UIConstants.DESTINATION_ATTR);

    if (d == null)
    {
      return;
    }

    String destination = null;

    if (d instanceof BoundValue)
    {
      BoundValue bv = (BoundValue)d;
      Object val = bv.getValue(context);

      if (val != null)
        destination = val.toString();
    }
    else
      destination = d.toString();

    if (destination == null)
    {
      return;
    }

    String newDest = ParamUtil.appendParams(destination, attrValue, request);
    setDestination(newDest);
  }


  /**
   * Overrides <code> render()</code> of LinkBean to process copyParams. The link's own
   * destination (a binding too) is put back after rendering, so a link rendered again, as a
   * table stamps it on each row, starts from that destination.
   */
  public void render(RenderingContext context, UINode node)
    throws IOException
  {
    Object val = null;
    Object dest = getAttributeValue(UIConstants.DESTINATION_ATTR);

    Object value = getAttributeValue(Constants.COPY_PARAMS_ATTR);

    if (value instanceof BoundValue)
    {
      val = ((BoundValue)value).getValue(context);
    }
    else
    {
      val = value;
    }

    if (val != null)
    {
      if (!(val instanceof String))
      {
        throw new RuntimeException("expecting string, found: " +
                val.getClass().getName());
      }

      doCopyParams(context, (String)val);
    }

    super.render(context, node);
    setAttributeValue(UIConstants.DESTINATION_ATTR, dest);
  }


  HttpServletRequest request;
}
