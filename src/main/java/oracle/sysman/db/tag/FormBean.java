/*
 * Form bean that, at render, can rewrite its destination URL by appending the parameters chosen by
 * the copyParams attribute. It does this with ParamUtil.appendParams and the request that FormTag
 * sets through setRequest. render resolves copyParams, requires a String, passes it to
 * doCopyParams, then renders the form.
 */
package oracle.sysman.db.tag;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;
import oracle.sysman.db.util.ParamUtil;

public class FormBean extends oracle.cabo.ui.beans.form.FormBean
{
	HttpServletRequest request;

	public void setRequest(HttpServletRequest request)
	{
		this.request = request;
	}

	/**
	 * Does nothing for a null or empty parameter list, a missing destination, or a binding that
	 * evaluates to null. Otherwise the resolved destination is rewritten and stored back with
	 * setDestination.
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

		String newUrl = ParamUtil.appendParams(destination, copyParams, request);

		setDestination(newUrl); 
	}

	@Override
	public void render(RenderingContext context, UINode node)
		throws IOException
	{
		Object data = null;
		Object o = getAttributeValue(Constants.COPY_PARAMS_ATTR);

		if ( o instanceof BoundValue )
		{
			BoundValue boundValue = (BoundValue) o;

			o = boundValue.getValue(context);
		}
		
		if ( o != null )
		{
			if ( !(o instanceof String))
			{
				throw new RuntimeException("expecting string, found: " + o.getClass().getName());
			}

			String copyParam = (String) o;

			doCopyParams(context, copyParam);
		}

		// Rendering happens after doCopyParams so the form is drawn with the rewritten
		// destination.
		super.render(context, node);
	}
}
