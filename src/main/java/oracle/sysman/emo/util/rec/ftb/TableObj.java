/*
 * Identifies a table by schema and table name, and equality, hashing and the printed form all come
 * from those two strings. StringComparator sorts on schemaName for column 0 and tableName for
 * column 1.
 */
package oracle.sysman.emo.util.rec.ftb;

/**
 * TableObj: Class represents a table in a schema
 */
public class TableObj
{
    String schemaName;
    String tableName;

    public TableObj(String schemaName, String tableName)
    {
        this.schemaName = schemaName;
        this.tableName = tableName;
    }

    public int hashCode()
    {
        return schemaName.hashCode() + tableName.hashCode();
    }

    public boolean equals(Object obj)
    {
        TableObj other = (TableObj)obj;
        return schemaName.equals(other.schemaName) && tableName.equals(other.tableName);
    }

    /**
     * Prints schema S and table T as S.T.
     */
    public String toString()
    {
    StringBuffer sb = new StringBuffer();
    sb.append(schemaName);
    sb.append(".");
    sb.append(tableName);
    return sb.toString();
    }
}
