/*
 * Tag that creates a FormBean for each use and passes it the current HTTP request in doEndTag,
 * before the superclass finishes the tag, so the bean has the request when it appends copied
 * parameters.
 */
package oracle.sysman.db.tag;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import oracle.cabo.ui.MutableUINode;

public class FormTag extends oracle.cabo.ui.jsps.tags.FormTag
{
	private FormBean formBean;

	public FormTag()
	{
		super();
		init();
	}

	protected void init()
	{
		formBean = null;
	}

	public void release()
	{
		super.release();
		init();
	}

	protected MutableUINode createUINode()
	{
		formBean = new FormBean();
		return formBean;
	}

	public int doEndTag() throws JspException
	{
		HttpServletRequest request = (HttpServletRequest) getPageContext().getRequest();

		// Needs createUINode to have set formBean first; after release it is null again.
		formBean.setRequest(request);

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
