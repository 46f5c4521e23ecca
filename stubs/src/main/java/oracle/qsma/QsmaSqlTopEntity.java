// Stand-in for the SQL parser's tree root: the parsed statements, one expression each.
package oracle.qsma;

import java.util.Vector;

public class QsmaSqlTopEntity extends QsmaSqlEntity
{
  public QsmaSqlTopEntity()
  {
    super(TOP, "TOP");
  }

  public Vector getExpressions()
  {
    return getChildren();
  }

  public int getExpressionCount()
  {
    return getChildCount();
  }

  public QsmaSqlEntity getExpression(int i)
  {
    return getChild(i);
  }
}
