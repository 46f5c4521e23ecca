/*
 * Holds a table and column name pair, both starting as empty strings.
 */
package oracle.sysman.emo.adm.olap.dimension;

public class DimColumn
{
    public String tableName;
    public String columnName;

    public DimColumn()
    {
        tableName = new String();
        columnName = new String();
    }
}
