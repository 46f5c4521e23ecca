// Stand-in for the SQL parser's WHERE clause: its one child is the condition.
package oracle.qsma;

public class QsmaSqlWhere extends QsmaSqlEntity
{
  public QsmaSqlWhere()
  {
    super(WHERE, "WHERE");
  }
}
