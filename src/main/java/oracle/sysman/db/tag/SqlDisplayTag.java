/*
 * JSP tag that creates a SqlDisplayBean as its UI node and passes the SQL list binding through to
 * it.
 */
package oracle.sysman.db.tag;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.jsps.tags.BaseUINodeTag;

public class SqlDisplayTag  extends BaseUINodeTag
{
  protected SqlDisplayBean sqlDisplayBean;

 
  /**
  * initialize instance fields
  */
  protected void init()
  { 
    sqlDisplayBean              = null;
  }

  public SqlDisplayTag()
  {
    init();
  }

  public void release()
  {
    super.release();
    init();
  }
  
  protected MutableUINode createUINode() 
  {
    sqlDisplayBean = new SqlDisplayBean();
    return sqlDisplayBean;
  }

 

  /**
   * Parses the binding expression and stores it as a bound attribute, which the bean resolves
   * against the rendering context when it renders.
   */
  public void setSqlListBinding(String value)
  { 
    setBoundAttributeValue(Constants.SQL_LIST_ATTR, parseBoundValue(value) );
  }

 
}
