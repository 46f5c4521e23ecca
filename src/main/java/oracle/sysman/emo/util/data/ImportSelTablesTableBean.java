/*
 * Backs the selected-tables table in the import wizard while storing no lists itself: selected and
 * available tables are read from and written to the parent ImportBean. Entries are schema.table
 * strings. getDataAt splits them into two display columns, and getSelObjectNames joins chosen rows
 * back into that form. Most methods reach the parent, so it must be set first.
 */
package oracle.sysman.emo.util.data;

import java.util.Comparator;
import java.util.Enumeration;
import java.util.Vector;

public class ImportSelTablesTableBean extends SelTableBean
{
    private ImportBean m_parentBean = null;
    private TableComparator m_comparator = null;

    public void setParentBean(Object parentBean)
    {
        m_parentBean = (ImportBean)parentBean;
    }

    public Object getParentBean()
    {
        return (Object)m_parentBean;
    }

    public String getString(String s)
    {
            return m_parentBean.getString(s);
    }

    /**
     * Writes to the parent first and refreshes the data source only if one has been built; always
     * returns null.
     */
    public String setSelObjects(Vector v)
    {
        m_parentBean.setSelectedTables(v);

        if (m_tableDataSource != null)
        {
            m_tableDataSource.setTableData(v);
        }
        return null;
    }

    public Vector getSelObjects()
    {
        return m_parentBean.getSelectedTables();
    }

    public void setAvailObjects(Vector v)
    {
        m_parentBean.setAvailableTables(v);
    }

    public Vector getAvailObjects()
    {
        return m_parentBean.getAvailableTables();
    }

    public String[] getColumnNames()
    {

        String[] columnNames = new String[2];

        columnNames[0] = getString("SCHEMA");
        columnNames[1] = getString("TABLE");

        return columnNames;
    }

    public int getColumnCount()
    {
        return 2;
    }

    public Comparator getComparator()
    {
        if (m_comparator == null)
        {
            // Built on the first call and reused afterwards.
            m_comparator = new TableComparator(0);
        }

        return m_comparator;
    }

        public Object getDataAt(Object data, int col)
        {
            String tableName = (String)data;

            String schemaName = "";
            String tName = "";

            // Splits at the first dot: SCOTT.EMP gives SCOTT for column 0 and EMP for column 1,
            // and A.B.C gives A and B.C. A name with no dot or a leading dot, or a column other
            // than 0 or 1, returns the whole string.
            int startIndex = tableName.indexOf(".");

            if(startIndex > 0)
            {
                schemaName = tableName.substring(0, startIndex);
                tName      = tableName.substring(startIndex + 1);

                if(col == 0)
                {
                    return schemaName;
                }
                else if (col == 1)
                {
                    return tName;
                }
            }

        return tableName;
    }

    public Vector getSelObjectNames(Vector indexes)
    {
	Vector tables = new Vector();
	SelTableUIDataSource tabTable = getTableTable();
	int numRows = tabTable.getRowCount();
	String schema = null;
	String tableName = null;
	int index = 0;
	for (Enumeration e = indexes.elements(); e.hasMoreElements();)
	{
	    // Indexes arrive as decimal strings; a non-numeric one throws NumberFormatException, and
	    // one at or above the row count is skipped.
	    index = Integer.parseInt((String)e.nextElement());
	    if (index < numRows)
	    {
		schema = (String)tabTable.getDataAt(index, 0);
		tableName = (String)tabTable.getDataAt(index, 1);
		// Rejoins the two display columns into the schema.table form that getDataAt split apart.
		tables.addElement(schema + "." + tableName);
	    }
	}
	return tables;
    }

    // get the table table
    public SelTableUIDataSource getTableTable(boolean viewOnly)
    {
        // The data source is created once. Later calls reuse it, reapply viewOnly and reload the
        // current selection from the parent bean.
        if (m_tableUIDataSource == null)
        {
            m_tableDataSource = new SelTableDataSource(getSelObjects(), this);
            m_tableDataSource.setViewOnly(viewOnly);
            m_tableUIDataSource = new SelTableUIDataSource(m_tableDataSource);
        }
        else
        {
            m_tableDataSource.setViewOnly(viewOnly);
            m_tableDataSource.setTableData(getSelObjects());
        }

        return m_tableUIDataSource;
    }

    public SelTableUIDataSource getTableTable() {
        return getTableTable(false);
    }
}
