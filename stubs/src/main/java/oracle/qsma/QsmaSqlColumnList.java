// Stand-in for the SQL parser's select list.
package oracle.qsma;

public class QsmaSqlColumnList extends QsmaSqlEntity
{
  public QsmaSqlColumnList()
  {
    super(SELECT_LIST, "SELECT_LIST");
  }
}
