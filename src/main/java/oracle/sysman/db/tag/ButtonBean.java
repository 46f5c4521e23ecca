package oracle.sysman.db.tag;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;
import oracle.sysman.db.util.ParamUtil;

/**
 * Button that can carry selected request parameters onto its destination URL before rendering. The
 * request must be set by the tag before render runs, because doCopyParams passes it to ParamUtil.
 */
public class ButtonBean extends oracle.cabo.ui.beans.nav.ButtonBean
{
	HttpServletRequest request;

	public void setRequest(HttpServletRequest request)
	{
		this.request = request;
	}

	/**
	 * Does nothing when copyParams is null or empty, when no destination is set, or when a bound
	 * destination resolves to null. Otherwise it replaces the destination with the URL returned by
	 * ParamUtil.appendParams.
	 */
	protected void doCopyParams(RenderingContext context, String copyParams)
	{
		if ((copyParams == null) || copyParams.equals(""))
		{
			return;
		}

		Object o = this.getAttributeValue(UIConstants.DESTINATION_ATTR);
		if ( o == null )
		{
			return;
		}

		String destination = null;

		// A bound destination is resolved against this rendering context, so its value can differ
		// from one render to the next.
		if ( o instanceof BoundValue )
		{
			BoundValue boundValue = (BoundValue) o;

			Object value = boundValue.getValue(context);

			if ( value != null )
			{
				destination = value.toString();
			}
		}
		else
		{	
			destination = o.toString();
		}

		if ( destination == null )
		{
			return;
		}

		setDestination ( ParamUtil.appendParams(destination, copyParams, request) );
	}

	/**
	 * Copy params are applied before super.render so the rendered button uses the rewritten
	 * destination. The bean's own destination (a binding too) is put back after it, so a bean
	 * rendered again, as a table stamps it on each row, starts from that destination.
	 */
	@Override
	public void render(RenderingContext context, UINode node)
		throws IOException
	{
		Object data = getAttributeValue(UIConstants.DESTINATION_ATTR);
		Object o = getAttributeValue(Constants.COPY_PARAMS_ATTR);

		if ( o instanceof BoundValue )
		{
			BoundValue boundValue = (BoundValue) o;

			o = boundValue.getValue(context);
		}
		
		if ( o != null )
		{
			// A copyParams value that is neither null nor a String fails the render rather than
			// being converted with toString.
			if ( !(o instanceof String))
			{
				throw new RuntimeException("expecting string, found: " + o.getClass().getName());
			}

			String copyParam = (String) o;

			doCopyParams(context, copyParam);
		}

		super.render(context, node);
		setAttributeValue(UIConstants.DESTINATION_ATTR, data);
	}
}
