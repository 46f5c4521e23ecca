package oracle.sysman.db.tag;

import oracle.cabo.ui.MutableUINode;

/**
 * JSP tag that creates this package's SwitcherBean in place of the standard switcher node.
 */
public class SwitcherTag  extends oracle.cabo.ui.jsps.tags.SwitcherTag
{
  private SwitcherBean switcherBean;

 
  /**
  * initialize instance fields
  */
  protected void init()
  { 
    switcherBean = null;
  }


  public void release()
  {
    super.release();
    // Drops the bean reference when the container releases the tag so a reused instance starts
    // clean.
    init();
  }

  public SwitcherTag()
  {
    init();
  }
 
  /**
  * Factory Method that is over-ridden to create the
  * UINode instance for this tag.
  */
  protected MutableUINode createUINode() 
  {
    switcherBean = new SwitcherBean();
    return switcherBean;
  }


  public void setVersionAtLeast(String value)
  { 
    // The version is stored as a literal string, while the connection below is a binding resolved
    // at render time.
    setAttributeValue(Constants.VERSION_AT_LEAST_ATTR, value);
  }

  public void setConnectionBinding(String value)
  { 
    setBoundAttributeValue(Constants.CONNECTION_ATTR, parseBoundValue(value) );
  }


 
}
