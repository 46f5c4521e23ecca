/*
 * Lists the attributes of one enterprise user, identified by DN, as a read-only two-column table
 * of name and value. The constructor fetches the rows once through EuserAdmin, and the accessors
 * then index that list. getUrlAt returns null, so no cell carries a link.
 */
package oracle.sysman.db.eusr.usradm;

import java.util.ArrayList;

import oracle.sysman.db.eusr.EuserConstants;
import oracle.sysman.db.eusr.rsc.EuserMsg;
import oracle.sysman.db.eusr.rsc.EuserMsgID;

import org.apache.log4j.Category;

class EuserAttributeTable extends EuserAdminTable implements EuserConstants, EuserMsgID
{

    public EuserAttributeTable(String euserDN)
    {
        try
        {
            // get eUser attribute data
            EuserAdmin eUserAdmin = new EuserAdmin();
            // If this call throws, the stack trace is printed and rows keeps its null value, so
            // getRowCount and getDataAt depend on the lookup having succeeded.
            rows = eUserAdmin.getEuserAttributeData(euserDN);

        } catch (Exception ne)
        {
            ne.printStackTrace();
        }
    }

    public int getColumnCount()
    {
        return columnNames.length;
    }

    public int getRowCount()
    {
        return rows.size();
    }

    public Object getDataAt(int row, int col)
    {
        // row indexes the list from getEuserAttributeData, and col is passed straight to
        // EuserAdminRowData.getValue.
        EuserAdminRowData rowData = (EuserAdminRowData)rows.get(row);
        return rowData.getValue(col);
    }

    public String [] getColumnNames()
    {
        return columnNames;

    }

    public int getColumnType(int column)
    {
        return columnTypes[column];

    }

    public String getUrlAt(int row, int col)
    {
        return null;
    }

    private String columnNames [] = {(new EuserMsg()).getString("COL_ATTRIBUTE_NAME "), (new EuserMsg()).getString("COL_ATTRIBUTE_VALUE")};
    /**
     * Both columns carry type code 0, and the array is kept parallel to columnNames for
     * getColumnType.
     */
    private int columnTypes [] = {0 ,0};
    private ArrayList rows = null;
    private static final Category s_log = Category.getInstance("eml.euser.EuserAttributeTable");
}
