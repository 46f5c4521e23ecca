/*
 * Holds one column of a table: the TableObj that owns it, the column name and its data type.
 * Equality and hashing use only the table and the column name. StringComparator reads columnName
 * and dataType directly when sorting on columns 0 and 1.
 */
package oracle.sysman.emo.util.rec.ftb;

/**
 * TabColumn: Class represents a column
 */
public class TabColumn
{
    TableObj tableObj; // qualified name of table
    String columnName;
    String dataType;
    String displayType;

    public TabColumn(TableObj tableObj, String columnName, String dataType)
    {
        this.tableObj = tableObj;
        this.columnName = columnName;
        this.dataType = dataType;
    }

    /**
     * Leaves dataType null, and equals still matches this column to one built with a data type.
     */
    public TabColumn(TableObj tableObj, String columnName)
    {
        this.tableObj = tableObj;
        this.columnName = columnName;
    }

    public int hashCode()
    {
        return tableObj.hashCode() + columnName.hashCode();
    }

    public boolean equals(Object obj)
    {
        TabColumn other = (TabColumn)obj;
        return tableObj.equals(other.tableObj)  && columnName.equals(other.columnName);
    }

    public String toString()
    {
        return columnName;
    }
}
