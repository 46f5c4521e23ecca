// Stand-in for the UI framework's base JSP tag that builds a UI node (framework not available).
package oracle.cabo.ui.jsps.tags;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;

/**
 * A JSP tag that makes a UI node (createUINode), gives it the attributes set on the tag and adds
 * it to the node of the enclosing node tag. The page renderer is not part of this build, so the
 * node of an outermost tag is left in the request under UI_NODE_ATTRIBUTE.
 */
public abstract class BaseUINodeTag extends TagSupport
{
  public static final String UI_NODE_ATTRIBUTE = "oracle.cabo.ui.jsps.tags.uiNode";

  protected abstract MutableUINode createUINode();

  public PageContext getPageContext()
  {
    return pageContext;
  }

  public MutableUINode getUINode()
  {
    return _node;
  }

  public void setAttributeValue(AttributeKey key, Object value)
  {
    if (key == null)
      return;
    if (value == null)
      _attributes.remove(key);
    else
      _attributes.put(key, value);
  }

  public void setBoundAttributeValue(AttributeKey key, BoundValue value)
  {
    setAttributeValue(key, value);
  }

  /**
   * A binding names a page attribute ("name") or a value of a data object that is a page
   * attribute ("name@select"); it is read when the node renders.
   */
  public BoundValue parseBoundValue(String expression)
  {
    if (expression == null)
      return null;
    final PageContext context = pageContext;
    final String expr = expression.trim();
    return new BoundValue()
    {
      public Object getValue(RenderingContext rc)
      {
        int at = expr.indexOf('@');
        String name = (at < 0) ? expr : expr.substring(0, at);
        Object value = (context == null) ? null : context.findAttribute(name);
        if (at >= 0 && value instanceof DataObject)
          value = ((DataObject)value).selectValue(rc, expr.substring(at + 1));
        return value;
      }

      public String toString()
      {
        return "{" + expr + "}";
      }
    };
  }

  public int doStartTag() throws JspException
  {
    if (_node == null)
      _node = createUINode();
    return EVAL_BODY_INCLUDE;
  }

  public int doEndTag() throws JspException
  {
    if (_node == null)
      _node = createUINode();
    if (_node != null)
    {
      Enumeration keys = _attributes.keys();
      while (keys.hasMoreElements())
      {
        AttributeKey key = (AttributeKey)keys.nextElement();
        _node.setAttributeValue(key, _attributes.get(key));
      }
      Tag parent = getParent();
      if (parent instanceof BaseUINodeTag && ((BaseUINodeTag)parent).getUINode() != null)
        ((BaseUINodeTag)parent).getUINode().addIndexedChild(_node);
      else if (pageContext != null)
        pageContext.getRequest().setAttribute(UI_NODE_ATTRIBUTE, _node);
    }
    _node = null;
    _attributes.clear();
    return EVAL_PAGE;
  }

  public void release()
  {
    super.release();
    _node = null;
    _attributes.clear();
  }

  private MutableUINode _node;
  private Hashtable _attributes = new Hashtable();
}
