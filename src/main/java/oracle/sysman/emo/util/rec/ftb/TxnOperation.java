/*
 * Holds one operation of a transaction as four public strings. Both equality and hashing use all
 * four fields.
 */
package oracle.sysman.emo.util.rec.ftb;

public class TxnOperation
{
  public String operation;
  public String tableOwner;
  public String tableName;
  public String undoSQL;
    
  public TxnOperation(String operation, String tableOwner, String tableName, String undoSQL)
  {
    this.operation = operation;
    this.tableOwner = tableOwner;
    this.tableName = tableName;
    this.undoSQL = undoSQL;
  }
  
  public int hashCode()
  {
    // Sums the four field hash codes, so equal objects always hash alike. All four fields must be
    // non-null here and in equals.
    return (operation.hashCode() +
            tableOwner.hashCode() +
            tableName.hashCode() +
            undoSQL.hashCode());
  }
  
  public boolean equals(Object obj)
  {
    // Expects another TxnOperation; the cast is done without a type check.
    TxnOperation other = (TxnOperation)obj;
    return (operation.equals(other.operation) &&
            tableOwner.equals(other.tableOwner) &&
            tableName.equals(other.tableName) &&
            undoSQL.equals(other.undoSQL));
  }
  
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append(" operation = ").append(operation);
    sb.append(" tableOwner = ").append(tableOwner);
    sb.append(" tableName = ").append(tableName);
    sb.append(" undoSQL = ").append(undoSQL);
    
    return sb.toString();
  }
}
