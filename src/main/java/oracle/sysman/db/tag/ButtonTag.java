/*
 * Tag that builds a ButtonBean for each use and hands it the current HTTP request at the end of
 * the tag, so the bean can append copied parameters to its destination when it renders.
 */
package oracle.sysman.db.tag;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import oracle.cabo.ui.MutableUINode;

public class ButtonTag extends oracle.cabo.ui.jsps.tags.ButtonTag
{
	private ButtonBean buttonBean;

	public ButtonTag()
	{
		super();
		init();
	}

	protected void init()
	{
		buttonBean = null;
	}

	public void release()
	{
		super.release();
		init();
	}

	protected MutableUINode createUINode()
	{
		buttonBean = new ButtonBean();
		return buttonBean;
	}

	public int doEndTag() throws JspException
	{
		HttpServletRequest request = (HttpServletRequest) getPageContext().getRequest();

		// Relies on createUINode having run earlier in this tag's cycle, otherwise buttonBean is
		// still null here.
		buttonBean.setRequest(request);

		return super.doEndTag();
	}

	public void setCopyParams(String id)
	{
		setAttributeValue(Constants.COPY_PARAMS_ATTR, id);
	}

	public void setCopyParamsBinding(String id)
	{
		setBoundAttributeValue(Constants.COPY_PARAMS_ATTR, parseBoundValue(id));
	}
}
