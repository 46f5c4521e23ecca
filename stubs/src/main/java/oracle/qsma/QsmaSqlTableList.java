// Stand-in for the SQL parser's FROM list.
package oracle.qsma;

public class QsmaSqlTableList extends QsmaSqlEntity
{
  public QsmaSqlTableList()
  {
    super(TABLE_LIST, "TABLE_LIST");
  }
}
