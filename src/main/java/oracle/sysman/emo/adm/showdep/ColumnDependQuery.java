/*
 * Finds the constraints that involve one table column and reports each as a hard dependent row of
 * the owning table, with a sixth column holding the constraint name. Only the three-argument
 * getDependents does this; the two-argument lookups are empty. isConstrRelevant returns true, so
 * rows built from this query keep that constraint name. The SQL text is chosen by database
 * version.
 */
package oracle.sysman.emo.adm.showdep;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;

public class ColumnDependQuery extends DependQuery
{

    public ColumnDependQuery(EMConnection connection)
    {
        super(connection);
    }

    public static String getQuerySourceType()
    {
        return "COLUMN";
    }

    /**
     * Left empty, because a column is queried only through the three-argument getDependents.
     */
    public void getDependencies(String name, String schema)
        throws AdminObjectException
    {
    }

    public void getDependents(String name, String schema)
        throws AdminObjectException
    {
    }

    public void getDependents(String columnName, String tableName, String schema)
        throws AdminObjectException
    {
        // The superclass gets a combined label built from the unescaped values, for example EMP
        // and DEPTNO give EMP.DEPTNO.
        super.getDependents(new String(new StringBuffer().append(tableName).append(".").append(columnName).toString()), schema);
        columnName = escapeLiteral(columnName);
        tableName = escapeLiteral(tableName);
        schema = escapeLiteral(schema);
        String query;
        // The decode maps constraint types 1 and 7 to CHECK, 2 and 3 to UNIQUE, and 4 to
        // REFERENCES. In the first form, the outer join on attrcol$ lets the match use ac.name
        // when the low bit of col.property is set and col.name otherwise. The second form matches
        // col.name joined through col#.
        if(compareDBVersionTo("8.0") >= 0)
            query = new StringBuffer().append("SELECT 'TABLE', o.name, u.name, 'HARD', decode(cd.type#, 1, 'CHECK', 2, 'UNIQUE', 3, 'UNIQUE', 4, 'REFERENCES', 7, 'CHECK', '?'), c.name FROM sys.user$ u, sys.con$ c, sys.col$ col, sys.ccol$ cc, sys.cdef$ cd, sys.obj$ o, sys.attrcol$ ac WHERE c.owner# = u.user# AND c.con# = cd.con# AND cd.con# = cc.con# AND cc.obj# = col.obj# AND cc.intcol# = col.intcol# AND cc.obj# = o.obj# AND col.obj# = ac.obj#(+) AND col.intcol# = ac.intcol#(+) AND u.name = '").append(schema).append("' AND o.name = '").append(tableName).append("' ").append("AND decode(bitand(col.property, 1), 1, ac.name, col.name) = '").append(columnName).append("' ").append("AND cd.type# in (1,2,3,4,7) ").toString();
        else
            query = new StringBuffer().append("select 'TABLE', o.name, ou.name, 'HARD', decode(c.type, 1, 'CHECK', 2, 'UNIQUE', 3, 'UNIQUE',4, 'REFERENCES', 7, 'CHECK','?'), oc.name from sys.con$ oc, sys.con$ rc, sys.user$ ou, sys.user$ ru, sys.obj$ o, sys.cdef$ c, sys.col$ col, sys.ccol$ cc where oc.owner# = ou.user# and oc.con# = c.con# and c.obj# = o.obj# and c.rcon# = rc.con#(+) and rc.owner# = ru.user#(+) and c.type in (1, 2, 3, 4, 7) and c.con# = cc.con# and cc.obj# = col.obj# and cc.col# = col.col# and cc.obj# = o.obj# and ou.name = '").append(schema).append("' and o.name = '").append(tableName).append("' and col.name = '").append(columnName).append("'").toString();
        execute(query);
    }

    public boolean isConstrRelevant()
    {
        return true;
    }

    // Doubles single quotes so the value is safe inside a SQL string literal
    private static String escapeLiteral(String value)
    {
        return value == null ? null : value.replace("'", "''");
    }
}
