/*
 * Holds the column-level description of one index: the ordered index columns, whether it is
 * function based, and for bitmap join indexes the dependent tables and the column pairs that join
 * them. The three vectors are public and are also reached through the add and get methods, so
 * callers and this class share the same lists. clone() builds new vectors and clones each column
 * and joining-column entry, so a copy can be edited without changing the source. sortByPosition()
 * relies on clone() to reorder the columns of a function-based index into their 1-based positions.
 */
package oracle.sysman.emo.adm.schema.index;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.ComponentAttributes;

public class IndexColumnsAttributes extends ComponentAttributes
{
    public boolean m_bFuncIdx = false;

    public String  m_aliasExpression = "";     // = "" for non-Function Based Index (FBI)

    /**
     * Elements are OneIndexColumnAttributes; clone() and sortByPosition() cast every element to
     * that type.
     */
    public Vector  m_columnList;

    //--- Join index specific
    public Vector                  m_joinIndexDependTables = new Vector();
    /**
     * Elements are IndexJoiningColumnsInfo, each cloned by clone().
     */
    public Vector                  m_joinIndexJoiningColumns = new Vector();

    public IndexColumnsAttributes ()
    {
        m_columnList = new Vector();
    }
    public Object clone ()
    {
        // The vectors are replaced below so the copy never shares a list with this object.
        IndexColumnsAttributes                c = (IndexColumnsAttributes) super.clone();

        c.m_bFuncIdx = m_bFuncIdx;

        OneIndexColumnAttributes          column;

        c.m_columnList = new Vector();

        for (int i = 0, size = m_columnList.size(); i < size; i++)
        {
            column  = (OneIndexColumnAttributes) m_columnList.elementAt(i);
            c.m_columnList.addElement(column.clone());
        }

        //----- Join index specifics -----
        c.m_joinIndexDependTables = new Vector();

        for (int i = 0, size = m_joinIndexDependTables.size(); i < size; i++)
        {
            // Table names are strings and cannot change, so the copy reuses the same string
            // objects.
            c.m_joinIndexDependTables.addElement(m_joinIndexDependTables.elementAt(i));
        }

        c.m_joinIndexJoiningColumns = new Vector();

        IndexJoiningColumnsInfo           joinColInfo;

        for (int i = 0, size = m_joinIndexJoiningColumns.size(); i < size; i++)
        {
            joinColInfo  = (IndexJoiningColumnsInfo) m_joinIndexJoiningColumns.elementAt(i);
            c.m_joinIndexJoiningColumns.addElement(joinColInfo.clone());
        }

        return c;
    }

    public void addColumn (OneIndexColumnAttributes column)
    {
        m_columnList.addElement(column);
    }

    public void removeAllColumns ()
    {
        m_columnList.removeAllElements();
    }

    /**
     * Sorts index columns by position in the funcidx case, does nothing
     * for non-funcidx indexes
     */
    public void sortByPosition ()
    {
        if (!m_bFuncIdx)
        {
            return;
        }

        if (getNumberColumns() < 2)
        {
            return;
        }
        // The snapshot lets the loop read every column while overwriting slots of m_columnList in
        // place. For positions 2,1 at indices 0,1: i=0 writes the position-2 column to index 1,
        // and i=1 writes the position-1 column to index 0. Positions must be distinct and lie in
        // 1..n, or setElementAt throws. Afterwards the list holds the snapshot's column clones,
        // not the objects that were in it before.
        IndexColumnsAttributes   orig = (IndexColumnsAttributes) this.clone();

        for (int i = 0; i < getNumberColumns(); i++)
        {
            OneIndexColumnAttributes  col = (OneIndexColumnAttributes) orig.m_columnList.elementAt(i);
            m_columnList.setElementAt(col, col.m_position - 1);
        }
    }

    /**
     * Updates index columns with the passed in vector
     */
    public void updateIndexColumns (Vector index_columns)
    {
        // The old contents are dropped first, so the list ends up holding exactly the passed
        // elements, in order.
        m_columnList.removeAllElements();

        for (byte i = 0; i < index_columns.size(); i++)
          m_columnList.addElement ((OneIndexColumnAttributes) index_columns.elementAt(i));

    }

    public int getNumberColumns ()
    {
        return m_columnList.size();
    }

    //---------------------------------------------
    // Join Index Specific method
    //---------------------------------------------
    public void addBitmapJoinDependTable( String tableName )
    {
        m_joinIndexDependTables.add( tableName );
    }

    public Vector getBitmapJoinDependTables()
    {
        // Returns the live vector, so a caller's changes go straight into this object.
        return m_joinIndexDependTables;
    }

    public void addBitmapJoinJoiningColumns( IndexJoiningColumnsInfo joiningColInfo )
    {
        m_joinIndexJoiningColumns.add( joiningColInfo );
    }

    public Vector getBitmapJoinJoiningColumns()
    {
        return m_joinIndexJoiningColumns;
    }

} // end of class IndexColumnsAttributes
