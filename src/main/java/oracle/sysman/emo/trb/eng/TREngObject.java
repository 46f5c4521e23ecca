/*
 * Collects the reorganization settings for one database object: its type, schema and name, a
 * storage, lists of partitions and LOB columns, and overflow settings. The storage, overflow
 * storage and list getters create empty values on first use, so callers that must not add anything
 * test with the has methods instead. The two-argument find methods search by name and, when asked,
 * append a new entry for a missing name.
 */
package oracle.sysman.emo.trb.eng;

import java.util.Enumeration;
import java.util.Vector;

public class TREngObject
{
    private int m_objType;
    private String m_objSchema;
    private String m_objName;

    private TREngStorage m_storage;

    // partitions and LOB columns
    private Vector m_partitions;
    /**
     * Both lists stay null until set or first fetched; the find methods rely on the getters to
     * create them.
     */
    private Vector m_LOBColumns;

    // overflow information
  private boolean m_reorgOverflow = false;
  /**
   * Null until set or until getOverflowStorage is first called; hasOverflowStorage tells the cases
   * apart.
   */
  private TREngStorage m_overflowStorage;


    public TREngObject(int objType, String objSchema, String objName)
    {
        m_objType = objType;
        m_objSchema = objSchema;
        m_objName  = objName;
    }


    public int getObjectType()
    {
        return m_objType;
    }

    public String getObjectSchema()
    {
        return m_objSchema;
    }

    public String getObjectName()
    {
        return m_objName;
    }

    public void setStorage( TREngStorage inStorage )
    {
        m_storage = inStorage;
    }

    // Creates the storage if there is none; test with hasStorage() first to avoid that.
    public TREngStorage getStorage()
    {
        if( m_storage == null )
            m_storage = new TREngStorage();

        return m_storage;
    }


    public void setPartitions( Vector inPartitions )
    {
        m_partitions = inPartitions;
    }


    public Vector getPartitions()
    {
        // The created vector is kept, so later calls and additions from findPartition share the
        // same list.
        if( m_partitions == null )
            m_partitions = new Vector();
        return m_partitions;
    }


    /**
     * Never returns null: a missing partition is created and appended.
     */
    public TREngPartition findPartition( String inPartName )
    {
        return findPartition( inPartName, true );
    }


    /**
     * Pure lookup that returns null when no partition has this name.
     */
    public TREngPartition getPartition( String inPartName )
    {
        return findPartition( inPartName, false );
    }


    public TREngPartition findPartition( String inPartName, boolean inCreate )
    {
        TREngPartition rtnVal = null;           // return value

        // Linear scan by exact, case-sensitive name comparison; the first match is returned.
        Enumeration eParts = getPartitions().elements();
        while( eParts.hasMoreElements() )
        {
            TREngPartition part = (TREngPartition )eParts.nextElement();
            if( part.getPartitionName().equals( inPartName ) )
            {
                rtnVal = part;
                break;
            }
        }

        // For example, on an empty list findPartition("P1", true) appends a new P1 and returns it,
        // and a second call finds that same instance rather than adding a duplicate.
        if( rtnVal == null && inCreate )
        {
            rtnVal = new TREngPartition( inPartName );
            // The vector passed to setPartitions is stored by reference, so this addition also
            // shows up in the caller's vector.
            getPartitions().addElement( rtnVal );
        }

        return rtnVal;
    }


    public void setLOBColumns( Vector inLOBColumns )
    {
        m_LOBColumns = inLOBColumns;
    }


    public Vector getLOBColumns()
    {
        if( m_LOBColumns == null )
            m_LOBColumns = new Vector();
        return m_LOBColumns;
    }


    public TREngLOBColumn findLOBColumn( String inColName )
    {
        return findLOBColumn( inColName, true );
    }


    public TREngLOBColumn getLOBColumn( String inColName )
    {
        return findLOBColumn( inColName, false );
    }


    /**
     * Same lookup-or-create scheme as findPartition, applied to the LOB column list.
     */
    public TREngLOBColumn findLOBColumn( String inColName, boolean inCreate )
    {
        TREngLOBColumn rtnVal = null;           // return value

        Enumeration eLOBCols = getLOBColumns().elements();
        while( eLOBCols.hasMoreElements() )
        {
            TREngLOBColumn lobCol = (TREngLOBColumn )eLOBCols.nextElement();
            if( lobCol.getColumnName().equals( inColName ) )
            {
                rtnVal = lobCol;
                break;
            }
        }

        if( rtnVal == null && inCreate )
        {
            rtnVal = new TREngLOBColumn( inColName );
            getLOBColumns().addElement( rtnVal );
        }

        return rtnVal;
    }


    public void setReorganizeOverflow( boolean inReorgOFlow )
    {
        m_reorgOverflow = inReorgOFlow;
    }


    public boolean getReorganizeOverflow()
    {
        return m_reorgOverflow;
    }


    public void setOverflowStorage( TREngStorage inOverflowStorage )
    {
        m_overflowStorage = inOverflowStorage;
    }


    // Creates the overflow storage if there is none; test with hasOverflowStorage() first to avoid that.
    public TREngStorage getOverflowStorage()
    {
        if( m_overflowStorage == null )
            m_overflowStorage = new TREngStorage();

        return m_overflowStorage;
    }


    /**
     * Unlike getStorage, this test does not create a storage.
     */
    boolean hasStorage()
    {
        return m_storage != null;
    }


    boolean hasOverflowStorage()
    {
        return m_overflowStorage != null;
    }


    /**
     * False for an empty list as well as a null one, so an empty vector given to setPartitions
     * counts as no partitions.
     */
    boolean hasPartitions()
    {
        return m_partitions != null && !m_partitions.isEmpty();
    }


    boolean hasLOBColumns()
    {
        return m_LOBColumns != null && !m_LOBColumns.isEmpty();
    }

}
