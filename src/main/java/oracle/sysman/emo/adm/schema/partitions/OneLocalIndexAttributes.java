package oracle.sysman.emo.adm.schema.partitions;

/**
 Class:     OneLocalIndexAttributes
 Desc:      Represents the attributes of a single local index partition.
 */
public class OneLocalIndexAttributes 
{
  private String m_indexName          = null;
  private String m_partitionName      = null;
  private String m_indexSchemaName    = null;
  /**
   * The constructor sets this to the partition name; it can be changed separately with
   * setIndexPartitionName.
   */
  private String m_indexPartitionName = null; // equivalent partition name of parent
  private String m_tablespace         = null;  
  private PartitionSegment m_segment  = null; // segment attributes for this partition

  public OneLocalIndexAttributes()
  {
    super();
  }

  public OneLocalIndexAttributes(String indexSchemaName,
      String indexName,
      String partitionName,
      String tablespaceName)
  {
    m_indexSchemaName    = indexSchemaName;
    m_indexName          = indexName;
    m_partitionName      = partitionName;
    m_indexPartitionName = partitionName;
    m_tablespace         = tablespaceName;
  }
  
  /**
   * Set the name of the index.
   * @param indexName The name of the index for this partition.
   */
  public void setIndexName(String indexName)
  {
    m_indexName = indexName;
  }

  /**
   * Get the name of the index.
   * @return The name of the index for this partition.
   */
  public String getIndexName()
  {
    return m_indexName;
  }

  /**
   * Set the schema name of the index.
   * @param indexSchemaName The schema name of the index for this partition.
   */
  public void setIndexSchemaName(String indexSchemaName)
  {
    m_indexSchemaName = indexSchemaName;
  }

  /**
   * Get the schema name of the index.
   * @return The schema name of the index for this partition.
   */
  public String getIndexSchemaName()
  {
    return m_indexSchemaName;
  }

  
  /**
   * Set the partition name of the index.
   * @param partitionName The partition name of the index for this partition.
   */
  public void setPartitionName(String partitionName)
  {
    m_partitionName = partitionName;
  }

  /**
   * Get the partition name of the index.
   * @return The partition name of the index for this partition.
   */
  public String getPartitionName()
  {
    return m_partitionName;
  }

  /**
   * Set the equivalent partition name of the parent.
   * @param indexPartitionName The equivalent partition name of the parent.
   */
  public void setIndexPartitionName(String indexPartitionName)
  {
    m_indexPartitionName = indexPartitionName;
  }

  /**
   * Get the equivalent partition name of the parent.
   * @return The equivalent partition name of the parent.
   */
  public String getIndexPartitionName()
  {
    return m_indexPartitionName;
  }
  
  /**
   Method     : setTablespace
   Desc       : Set tablespace.
   @param tablespace -  tablespace name
   */
  public void setTablespace(String tablespace)
  {
    // A different tablespace, compared ignoring case, drops the segment attributes because they
    // belong to the old tablespace. A null on either side keeps the segment.
    if (tablespace != null && m_tablespace != null)
    {
      if (!m_tablespace.equalsIgnoreCase(tablespace))
      {
        m_segment = null;
      }
    }

    m_tablespace = tablespace;
  }

  /**
   Method     : getTablespace
   Desc       : Get tablespace.
   @return String - table space name for the index
   */
  public String getTablespace()
  {
    return m_tablespace;
  }

  /**
   Method     : getSegment
   Desc       : Return the segment attributes for this partition.
   @param bForceInit - create the segment attributes if not yet present
   @return PartitionSegment - segment attributes
   */
  public PartitionSegment getSegment(boolean bForceInit)
  {
    // Without bForceInit this method can return null; with bForceInit the segment is created once
    // and reused after that.
    if (m_segment == null && bForceInit)
    { 
      m_segment = new PartitionSegment();
    }

    return m_segment;
  }

  /**
   Method     : setSegment
   Desc       : Set the segment attributes for this partition
   @param segAttribs -  structure for the segment attributes
   */
  public void setSegment(PartitionSegment segAttribs)
  {
    m_segment = segAttribs;
  }
}
