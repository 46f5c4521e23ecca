package oracle.sysman.emo.adm.schema.table;

import java.util.List;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.schema.utilities.LobSegmentAttributes;

/**
 * The column list of one table, used both as the current and as the original state that the
 * SQL generator compares, with the column selected in the pages and the table's default LOB
 * storage.
 */
public class TableColumnsAttributes extends ComponentAttributes
{
    // Each element is a OneTableColumnAttributes
    private Vector m_columnList = new Vector();

    // 0 = columns defined one by one, 1 = defined by a query, 3 = XMLType table
    private int m_definedUsing = 0;
    private String m_defineSQL = null;

    private int m_selectedIndex = 0;
    /**
     * -1 means no LOB column is selected. getColumnAt returns null for it, so getLobAttrs returns
     * null and setLobAttrs does nothing.
     */
    private int m_selectedLobCol = -1;

    private LobSegmentAttributes m_lobDefaultAttrs = null;

    public TableColumnsAttributes()
    {
    }

    /**
     * Clones these attributes together with a copy of every column; the copies point at the
     * clone as their parent.
     */
    public Object clone()
    {
        TableColumnsAttributes copy = (TableColumnsAttributes)super.clone();
        // A fresh Vector means the copy never shares this object's column list. Current and
        // original states are kept as separate copies for comparison, and a shared list would show
        // every edit in both.
        copy.m_columnList = new Vector();
        for (int i = 0; i < m_columnList.size(); i++)
        {
            OneTableColumnAttributes col =
                (OneTableColumnAttributes)((OneTableColumnAttributes)m_columnList.elementAt(i)).clone();
            // Each column copy is pointed at the clone, so a column's parent is always the object
            // whose list holds it.
            col.setTableColumnsAttrs(copy);
            copy.m_columnList.addElement(col);
        }
        if (m_lobDefaultAttrs != null)
            copy.m_lobDefaultAttrs = (LobSegmentAttributes)m_lobDefaultAttrs.clone();
        return copy;
    }

    public int getDefinedUsing()
    {
        return m_definedUsing;
    }

    public void setDefinedUsing(int using)
    {
        m_definedUsing = using;
    }

    public String getDefineSQL()
    {
        return m_defineSQL;
    }

    public void setDefineSQL(String sql)
    {
        m_defineSQL = sql;
    }

    public int getSelectedIndex()
    {
        return m_selectedIndex;
    }

    public void setSelectedIndex(int index)
    {
        m_selectedIndex = index;
    }

    public int getSelectedLobCol()
    {
        return m_selectedLobCol;
    }

    public void setSelectedLobCol(int index)
    {
        m_selectedLobCol = index;
    }

    public int getColumnCount()
    {
        return m_columnList.size();
    }

    /**
     * The column list itself (not a copy), so sorting it reorders the table's columns.
     */
    public List getColumnList()
    {
        return m_columnList;
    }

    /**
     * Returns the column at the index, or null when the index is out of range.
     */
    public OneTableColumnAttributes getColumnAt(int nth)
    {
        if (nth < 0 || nth >= m_columnList.size())
            return null;
        return (OneTableColumnAttributes)m_columnList.elementAt(nth);
    }

    /**
     * Returns the column whose dictionary column id matches, or null when none does.
     */
    public OneTableColumnAttributes getColumnWithID(int colID)
    {
        for (int i = 0; i < m_columnList.size(); i++)
        {
            OneTableColumnAttributes col = (OneTableColumnAttributes)m_columnList.elementAt(i);
            // The first match wins, so with duplicate ids the earliest column is returned.
            if (col.getColID() == colID)
                return col;
        }
        return null;
    }

    public OneTableColumnAttributes getColumnWithID(short colID)
    {
        return getColumnWithID((int)colID);
    }

    public void addColumn(OneTableColumnAttributes column)
    {
        // The parent is set before the column joins the list, the same as in addColumnAt.
        column.setTableColumnsAttrs(this);
        m_columnList.addElement(column);
    }

    /**
     * Inserts the column at the index; an index past the end appends.
     */
    public void addColumnAt(OneTableColumnAttributes column, int index)
    {
        column.setTableColumnsAttrs(this);
        // A negative index also appends, as does an index equal to the size.
        if (index < 0 || index >= m_columnList.size())
            m_columnList.addElement(column);
        else
            m_columnList.insertElementAt(column, index);
    }

    public void removeColumnAt(int nth)
    {
        // An index out of range is ignored. The selected and selected-LOB indexes are left as they
        // are.
        if (nth >= 0 && nth < m_columnList.size())
            m_columnList.removeElementAt(nth);
    }

    public void removeAllColumns()
    {
        m_columnList.removeAllElements();
    }

    /**
     * The LOB storage of the selected LOB column, or null when no column is selected.
     */
    public LobSegmentAttributes getLobAttrs()
    {
        // LOB storage follows m_selectedLobCol, while spatial attributes follow m_selectedIndex.
        // The two selections are independent.
        OneTableColumnAttributes col = getColumnAt(m_selectedLobCol);
        return (col == null) ? null : col.getLobAttrs();
    }

    public void setLobAttrs(LobSegmentAttributes attrs)
    {
        OneTableColumnAttributes col = getColumnAt(m_selectedLobCol);
        if (col != null)
            col.setLobAttrs(attrs);
    }

    /**
     * The LOB storage that new LOB columns of this table start from.
     */
    public LobSegmentAttributes getLobDefaultAttrs()
    {
        return m_lobDefaultAttrs;
    }

    public void setLobDefaultAttrs(LobSegmentAttributes attrs)
    {
        m_lobDefaultAttrs = attrs;
    }

    /**
     * The spatial attributes of the selected column, or null when no column is selected.
     */
    public TableSpatialAttributes getSpatialAttrs()
    {
        OneTableColumnAttributes col = getColumnAt(m_selectedIndex);
        return (col == null) ? null : col.getSpatialAttrs();
    }

    public void setSpatialAttrs(TableSpatialAttributes attrs)
    {
        OneTableColumnAttributes col = getColumnAt(m_selectedIndex);
        if (col != null)
            col.setSpatialAttrs(attrs);
    }
}
