// Stand-in for the SQL parser's validation callbacks, called by validate() for each table and column reference.
package oracle.qsma;

public class QsmaSqlValidationBase
{
  public QsmaSqlValidationBase()
  {
  }

  /** Called for each table reference (not for derived tables); false stops the validation. */
  public boolean validateTable(QsmaSqlEntity table) throws Exception
  {
    return true;
  }

  /** Called for each column reference; false stops the validation. */
  public boolean validateColumn(QsmaSqlEntity column) throws Exception
  {
    return true;
  }
}
