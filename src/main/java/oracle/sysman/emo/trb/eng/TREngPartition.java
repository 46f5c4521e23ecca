/*
 * Describes one partition of a reorganized object: its inherited name and storage, optional LOB
 * columns and subpartitions, and overflow settings, and writes them as nested text blocks. Both
 * lists stay null until the first add, and their getters and lookups return null rather than
 * creating anything. writeAttributes writes the storage block, then one BEGIN/END block per LOB
 * column and per subpartition, then the overflow storage.
 */
package oracle.sysman.emo.trb.eng;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Enumeration;
import java.util.Vector;

public class TREngPartition extends TREngSubobject
{
    /**
     * Vectors of TREngLOBColumn and TREngSubpartition; null means none were added.
     */
    private Vector m_lobCols;
    private Vector m_subParts;

    // overflow information
    private boolean m_reorganizeOverflow;
    /**
     * Null unless set; only a non-null value produces an OVERFLOW_STORAGE block.
     */
    private TREngStorage m_overflowStorage;


    public TREngPartition(String partName)
    {
        super(partName);

        m_lobCols = null;
        m_subParts = null;

        m_reorganizeOverflow = false;
        m_overflowStorage = null;
    }


    public String getPartitionName()
    {
        return m_soName;
    }


    public boolean hasLOBColumns()
    {
        // False when the list was never created, and also when it is empty.
        return m_lobCols != null && m_lobCols.size() > 0;
    }


    public void addLOBColumn(TREngLOBColumn inLOBCol)
    {
        if (m_lobCols == null)
            m_lobCols = new Vector();

        // No duplicate check is made; if two columns share a name, getLOBColumn returns the first
        // one added.
        m_lobCols.addElement(inLOBCol);
    }


    /**
     * Returns null when no column has this exact name or no column was ever added.
     */
    public TREngLOBColumn getLOBColumn(String inColName)
    {
        TREngLOBColumn rtnVal = null;           // return value

        if (m_lobCols != null)
        {
            Enumeration iter = m_lobCols.elements();
            while (iter.hasMoreElements())
            {
                TREngLOBColumn lobCol = (TREngLOBColumn)iter.nextElement();
                if (lobCol.getColumnName().equals(inColName))
                {
                    rtnVal = lobCol;
                    break;
                }
            }
        }

        return rtnVal;
    }


    /**
     * Returns the stored list itself, or null when no LOB column was added; check hasLOBColumns
     * first.
     */
    public Vector getLOBColumns()
    {
        return m_lobCols;
    }


    public boolean hasSubpartitions()
    {
        return m_subParts != null && m_subParts.size() > 0;
    }


    public void addSubpartition(TREngSubpartition inSubpart)
    {
        if (m_subParts == null)
            m_subParts = new Vector();

        // Insertion order is kept and is the order in which writeSubpartitionBlocks emits the
        // blocks.
        m_subParts.addElement(inSubpart);
    }


    /**
     * Null when no subpartition was added, so callers should test hasSubpartitions first.
     */
    public Vector getSubpartitions()
    {
        return m_subParts;
    }


    /**
     * First subpartition whose name equals the argument exactly, or null.
     */
    public TREngSubpartition getSubpartition(String inSubpartName)
    {
        TREngSubpartition rtnVal = null;           // return value

        if (m_subParts != null)
        {
            Enumeration iter = m_subParts.elements();
            while (iter.hasMoreElements())
            {
                TREngSubpartition subPart = (TREngSubpartition)iter.nextElement();
                if (subPart.getSubpartitionName().equals(inSubpartName))
                {
                    rtnVal = subPart;
                    break;
                }
            }
        }

        return rtnVal;
    }


    public void setReorganizeOverflow(boolean inReorgOFlow)
    {
        m_reorganizeOverflow = inReorgOFlow;
    }


    public boolean getReorganizeOverflow()
    {
        return m_reorganizeOverflow;
    }


    public void setOverflowStorage(TREngStorage inOverflowStorage)
    {
        m_overflowStorage = inOverflowStorage;
    }


    /**
     * May return null; unlike TREngObject.getOverflowStorage this getter never creates a storage.
     */
    public TREngStorage getOverflowStorage()
    {
        return m_overflowStorage;
    }


    /**
     * Fixed output order: the partition's storage block, LOB column blocks, subpartition blocks,
     * then the overflow storage; each nested body is written one indent level deeper than its
     * BEGIN and END lines.
     */
    void writeAttributes(OutputStreamWriter inOut, int inIndentLevel)
        throws IOException
    {
        TREngObjectReorg.writeStorageBlock(inOut, "STORAGE",
                                                 getStorage(), inIndentLevel);

        writeLobColumnBlocks(inOut, inIndentLevel);
        writeSubpartitionBlocks(inOut, inIndentLevel);
        writeOverflowStorageBlock(inOut, inIndentLevel);
    }


    private void writeLobColumnBlocks(OutputStreamWriter inOut, int inIndentLevel)
        throws IOException
    {
        if (hasLOBColumns())
        {
            Enumeration iter = m_lobCols.elements();
            while (iter.hasMoreElements())
            {
                TREngLOBColumn lobCol = (TREngLOBColumn)iter.nextElement();

                // For example, a column LOB1 at indent 2 gives a BEGIN LOB_COLUMN line with the
                // quotated name at level 2, its storage at level 3, and the matching END line back
                // at level 2.
                TREngTurboReorg.writeLine(inOut, "BEGIN LOB_COLUMN " +
                                        TREngTurboReorg.quotate(lobCol.getColumnName()),
                                        inIndentLevel);

                // Raising and then lowering the parameter keeps END and the next BEGIN aligned
                // with this one; the caller's value is unaffected since ints are passed by value.
                inIndentLevel = inIndentLevel + 1;
                TREngObjectReorg.writeStorageBlock(inOut, "STORAGE", lobCol.getStorage(), inIndentLevel);
                inIndentLevel = inIndentLevel - 1;

                TREngTurboReorg.writeLine(inOut, "END LOB_COLUMN " +
                                        TREngTurboReorg.quotate(lobCol.getColumnName()),
                                        inIndentLevel);
            }
        }
    }


    private void writeSubpartitionBlocks(OutputStreamWriter inOut, int inIndentLevel)
        throws IOException
    {
        if (hasSubpartitions())
        {
            Enumeration iter = m_subParts.elements();
            while (iter.hasMoreElements())
            {
                TREngSubpartition subpart = (TREngSubpartition)iter.nextElement();

                TREngTurboReorg.writeLine(inOut, "BEGIN SUBPARTITION " +
                                        TREngTurboReorg.quotate(subpart.getSubpartitionName()),
                                        inIndentLevel);

                inIndentLevel = inIndentLevel + 1;
                TREngObjectReorg.writeStorageBlock(inOut, "STORAGE", subpart.getStorage(), inIndentLevel);
                inIndentLevel = inIndentLevel - 1;

                TREngTurboReorg.writeLine(inOut, "END SUBPARTITION " +
                                        TREngTurboReorg.quotate(subpart.getSubpartitionName()),
                                        inIndentLevel);
            }
        }
    }


    private void writeOverflowStorageBlock(OutputStreamWriter inOut, int inIndentLevel)
        throws IOException
    {
        if (m_overflowStorage != null)
        {
            TREngTurboReorg.writeLine(inOut, "BEGIN OVERFLOW_STORAGE", inIndentLevel);

            inIndentLevel = inIndentLevel + 1;
            // Written through the storage's own writeAttributes rather than through
            // writeStorageBlock as the other storages are.
            m_overflowStorage.writeAttributes(inOut, inIndentLevel);
            inIndentLevel = inIndentLevel - 1;

            TREngTurboReorg.writeLine(inOut, "END OVERFLOW_STORAGE", inIndentLevel);
        }
    }

}
