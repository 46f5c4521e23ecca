package oracle.sysman.emo.perf.comm.tune.idx;

import java.util.List;

/**
 * An index recommended by IndexRecommender, acts as a container for
 * an index, can return its name, and SQL to create the index.
 */
public class RecomIndex
{

    /** Name of index*/
    String m_name;
    /** Table this index is on*/
    IRTable m_table;
    /** Sequence number of this recommendation within one query optimization*/
    int m_seqNum;
    /** Array of columns this index is on*/
    IRCol[] m_cols;
    /** Temporary space required for index sort */
    long m_tempSpace;

    /**
     * Name and sequence number stay unset until setName or setSeqNum is called; the columns must
     * be set before getCreateSql, toString or equals is used, or m_cols is null.
     */
    RecomIndex( IRTable table)
    {
        m_table = table;
        m_name = null;
    }

    /** Returns the name of this index */
    public String getName()
    {
        if (m_name != null)
        {
            return m_name;
        }
        else
        {
            // no explicit name has been set, generate one
            StringBuffer buf = new StringBuffer();
            buf.append(m_table.getSchema() + ".");
            buf.append(m_table.getName());
            buf.append("_IDX_$");
            buf.append(m_seqNum);

            return buf.toString();
        }
    }

    /** Returns a sql string to create this index */
    public String getCreateSql(boolean virtual)
    {
        // The virtual form adds NOSEGMENT, giving an index with no storage that the optimizer
        // considers only while _use_nosegment_indexes is true for the session.
        if (virtual)
        {
            StringBuffer buf = new StringBuffer();
            buf.append("CREATE INDEX ");
            buf.append(getName());
            buf.append(" ON ");
            buf.append(m_table.getSchema());
            buf.append(".");
            buf.append(m_table.getName());
            buf.append(" ( ");
            buf.append(getColString());
            buf.append(" )");
            buf.append(" NOSEGMENT");

            return buf.toString();
        }
        else
        {
            StringBuffer buf = new StringBuffer();
            buf.append("CREATE INDEX ");
            buf.append(getName());
            buf.append(" ON ");
            buf.append(m_table.getSchema());
            buf.append(".");
            buf.append(m_table.getName());
            buf.append(" ( ");
            buf.append(getColString());
            buf.append(" )");

            return buf.toString();
        }
    }

    /**
     * Returns a sql string to drop this index
     */
    public String getDropSql()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("DROP INDEX ");
        buf.append(getName());

        return buf.toString();
    }
    
    /** Temporary space required for index sort */
    public long getTempSpace() { return m_tempSpace;}

    // Protected methods

    protected void setName(String name)
    {
        m_name = name;
    }

    protected void setSeqNum(int seqNum)
    {
        m_seqNum = seqNum;
    }
    
    protected void setTempSpace(long tempSpace) { m_tempSpace = tempSpace;}

    protected IRCol[] getCols()
    {
        return m_cols;
    }

    protected void setCols(IRCol[] cols)
    {
        m_cols = cols;
    }

    protected void setCols(List cols)
    {
        m_cols = new IRCol[cols.size()];
        for (int i = 0; i < cols.size(); i++)
            m_cols[i] = (IRCol) cols.get(i);
    }

    /** Returns a comma separated list of columns */
    private String getColString()
    {
        StringBuffer buf = new StringBuffer();

        int numCols = m_cols.length;
        for (int i = 0; i < numCols; i++)
        {
            buf.append(m_cols[i].getName() + ", ");
        }

        // strip last comma
        buf.deleteCharAt(buf.length() - 2);
        return buf.toString();
    }

    /**
     * Overloads rather than overrides Object.equals, so HashSet uses identity; RecomIndexSet.add
     * calls this version explicitly. The table is not compared, only the columns in order.
     */
    public boolean equals(RecomIndex rhs)
    {
        IRCol[] rhsCols = rhs.getCols();

        if (rhsCols.length != this.m_cols.length)
        {
            // can't be equal
            return false;
        }

        // lengths are same, and are
        // assumed to be in the same order.
        for (int i = 0; i < this.m_cols.length; i++)
        {
            IRCol col = rhsCols[i];
            if (!col.equals(this.m_cols[i]))
                return false;
        }

        return true;
    }

    protected IRTable getTable()
    {
        return m_table;
    }

    public String toString()
    {
        return getName() + "(" + getColString() + ")";
    }

}
