package oracle.sysman.emo.util.reorg;

import java.util.Vector;

import oracle.sysman.emo.trb.eng.TREngObject;

/**
 *  This class contains information about partitioned object. It stores 
 *  the partitions that are associated with the table.
 */
public class ReorgPartitionedObject
{

    // REORG Object for table
    private TREngObject m_reorgObject;
    
    // Vector for partitions
    private Vector m_partitions;

    /**
     * Starts with an empty partition list that callers fill through getPartitions.
     */
    public ReorgPartitionedObject(TREngObject reorgobj)
    {
        m_reorgObject = reorgobj;
        m_partitions = new Vector();
    }

    public TREngObject getReorgObject()
    {
        return m_reorgObject;
    }

    /**
     * Returns the live vector, so changes made by callers are stored here.
     */
    public Vector getPartitions()
    {
        return m_partitions;
    }
}
