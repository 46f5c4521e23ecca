/*
 * Gathers the settings of one database table: scalar options such as organization, temporary type,
 * object number, parallel degree, caching, monitoring, partitioning and clustering. It also holds
 * attached objects for columns, constraints, partitions, IOT attributes and statistics. Most
 * members are plain getters and setters over these fields, while the name and segment attributes
 * are inherited from SchemaAttributes. clone replaces attached objects in the copy with copies of
 * their own (partitions through revert), and getPrimaryKeyName reaches the key through the
 * constraints object.
 */
package oracle.sysman.emo.adm.schema.table;

import oracle.sysman.emo.adm.schema.SchemaAttributes;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentAttributes;
import oracle.sysman.emo.adm.schema.partitions.DataPartitionsAttributes;

public class TableAttributes extends SchemaAttributes
{
	private int     m_organization  = 0;
	private int     m_tempType      = 0;
	/**
	 * Starts at -1, as do m_numIndexes and m_degree; the other numeric fields start at 0.
	 */
	private long    m_objNum        = -1L;
	private int		m_tableType		= 0;
	
	private int     m_numIndexes    = -1;
	private byte    m_rowMovement   = 0;
	
	private int			m_degree 		= -1;
	private boolean		m_bParallel 	= false;
	/**
	 * Starts true, unlike every other flag here, which starts false.
	 */
	private boolean		m_bDefaultDegree = true;
	private boolean		m_bCache 		= false;
	private boolean     m_bMonitoring   = false;
	private boolean		m_bPartitioned 	= false;
	private boolean		m_bHidePartitions = false;
	private boolean 	m_bInitializeAll = false;
	private boolean 	m_bClustered = false;
	/**
	 * Public and accessed directly; no accessors exist for the cluster schema or cluster name.
	 */
	public String 		m_clusterSchemaName = "";	
	public String 		m_clusterName = "";

	private TableColumnsAttributes 		m_tabColAttr 	= null;
	private TableConstraintsAttributes 	m_tabConAttr 	= null;
	private DataPartitionsAttributes 	m_tabPartAttr 	= null;
	private TableIOTAttributes 			m_tabIOTAttr 	= null;
	/**
	 * Every attached object starts null, which is why clone and getPrimaryKeyName test for null
	 * before using one.
	 */
	private AnalyzeStatisticsAttributes m_tabStatsAttr 	= null;
	
	/**   
	 * Creates a deep copy of this table attributes object. 
	 * Only the following member objects need to be cloned.
	 *    Columns Attributes
	 *    Constraints Attributes
	 *    Storage Attributes
	 *    IOT Attributes
	 *    Partition Attributes
	 */
	
	public Object clone() 
	{   
        TableAttributes clonedAttr = null;
        Object obj = null;           
        // The superclass clone must return a TableAttributes, or the cast on the next line throws
        // ClassCastException.
        obj = super.clone();
        clonedAttr = (TableAttributes) obj;       
        // Each test reads the copy's field, then assigns it a clone of this object's own field.
        if(clonedAttr.m_tabColAttr != null)
        	clonedAttr.m_tabColAttr = (TableColumnsAttributes) m_tabColAttr.clone();
        if(clonedAttr.m_tabConAttr != null)
        	clonedAttr.m_tabConAttr = (TableConstraintsAttributes) m_tabConAttr.clone();
        if(clonedAttr.getSegmentAttributes() != null)
        	clonedAttr.setSegmentAttributes((SchemaObjectSegmentAttributes) this.getSegmentAttributes().clone());
        if(clonedAttr.m_tabIOTAttr != null)
        	clonedAttr.m_tabIOTAttr = (TableIOTAttributes) m_tabIOTAttr.clone();
        // Partitions are copied with revert rather than clone, so the copy receives whatever
        // object revert returns.
        if(clonedAttr.m_tabPartAttr != null)
            clonedAttr.m_tabPartAttr = (DataPartitionsAttributes) m_tabPartAttr.revert();
        // The table type is set on the copy explicitly after the attached objects; m_tabStatsAttr
        // is not replaced in this method.
        clonedAttr.setTableType(m_tableType);
        return clonedAttr;
	}
	
	/** 
	 * Accessor methods for members 
	 */
	public String getName() 
	{
		// name is the field inherited from SchemaAttributes.
		return name;
	} 
	
	public void setName(String name) 
	{
		this.name = name;
	} 
	
	public int getOrganization() 
	{
		return m_organization;
	} 
	
	public void setOrganization(int oranization) 
	{
		this.m_organization = oranization;
	} 
	public int getTempType() 
	{
		return m_tempType;
	} 
	
	public void setTempType(int tempType) 
	{
		this.m_tempType = tempType;
	} 
	
	public long getObjNum() 
	{
		return m_objNum;
	} 
	
	public void setObjNum(long objNum) 
	{
		this.m_objNum = objNum;
	} 

	
	public int getNumIndexes() 
	{
		return m_numIndexes;
	} 
	
	public void setNumIndexes(int numIndexes) 
	{
		this.m_numIndexes = numIndexes;
	} 
	

	public byte getRowMovement() 
	{
		return m_rowMovement;
	} 
	
	public void setRowMovement(byte rowMovement) 
	{
		this.m_rowMovement = rowMovement;
	}	
	
	/**
	 * Only the flag is kept here; the cluster's schema and name live in the public fields above.
	 */
	public boolean getIsClusterTable() 
	{
		return m_bClustered;
	} 
	
	public void setIsClusterTable(boolean m_bClustered) 
	{
		this.m_bClustered = m_bClustered;
	}
	
    /**
     * @return Returns the m_degree.
     */
    public int getDegree() 
    {
        return m_degree;
    }
    /**
     * @param m_degree The m_degree to set.
     */
    public void setDegree(int m_degree) 
    {
        this.m_degree = m_degree;
    }
    
    /**
     * @return Returns the m_bParallel.
     */
    public boolean getParallel() 
    {
        return m_bParallel;
    }
    /**
     * @param bParallel The m_bParallel to set.
     */
    public void setParallel(boolean bParallel) 
    {
        this.m_bParallel = bParallel;
    }
    
     /**
     * @return Returns the m_bDefaultDegree.
     */
    public boolean getDefaultDegree() 
    {
        return m_bDefaultDegree;
    }
    /**
     * @param bDefaultDegree The m_bDefaultDegree to set.
     */
    public void setDefaultDegree(boolean bDefaultDegree) 
    {
        this.m_bDefaultDegree = bDefaultDegree;
    }
    
    /**
     * @return Returns the m_bCache.
     */
    public boolean getCache() 
    {
        return m_bCache;
    }
    /**
     * @param bCache The m_bCache to set.
     */
    public void setCache(boolean bCache) 
    {
        this.m_bCache = bCache;
    }
    
    /**
     * @return Returns the m_bMonitoring.
     */
    public boolean getMonitoring() 
    {
        return m_bMonitoring;
    }
    
    /**
     * @param bMonitoring The m_bMonitoring to set.
     */
    public void setMonitoring(boolean bMonitoring) 
    {
        this.m_bMonitoring = bMonitoring;
    }
    
    /**
     * @return Returns the m_bPartitioned.
     */
    public boolean isPartitioned() 
    {
        return m_bPartitioned;
    }
    /**
     * @param bPartitioned The m_bPartitioned to set.
     */
    public void setPartitioned(boolean bPartitioned) 
    {
        this.m_bPartitioned = bPartitioned;
    }
  
    /** 
     * Methods for accessing extended attributes 
     */
    public TableColumnsAttributes getTableColumnsAttr() 
	{
		return m_tabColAttr;
	} 
    public void setTableColumnsAttr(TableColumnsAttributes tabColAttr) 
	{
		this.m_tabColAttr = tabColAttr;
	} 
    /**
     * Accessors and modifiers for Constraints
     */
    public TableConstraintsAttributes getConstraintsAttr() 
	{
		return m_tabConAttr;
	} 
    public void setConstraintsAttr(TableConstraintsAttributes 
									tabConAttr) 
	{
		this.m_tabConAttr = tabConAttr;
	} 

    /**
     * Accessors and modifiers for DataPartitions
     */
    public DataPartitionsAttributes getDataPartitionsAttr() 
	{
		return m_tabPartAttr;
	} 
    public void setDataPartitionsAttr(DataPartitionsAttributes 
    								tabPartAttr) 
	{
		this.m_tabPartAttr = tabPartAttr;
	}
    
    public TableIOTAttributes getTableIOTAttr() 
	{
		return m_tabIOTAttr;
	} 
   
    public void setTableIOTAttr(TableIOTAttributes tabIOTAttr) 
	{
		this.m_tabIOTAttr = tabIOTAttr;
	} 
    public AnalyzeStatisticsAttributes getTableStatsAttr() 
	{
		return m_tabStatsAttr;
	} 
    public void setTableStatsAttr(AnalyzeStatisticsAttributes tabStatsAttr) 
	{
		this.m_tabStatsAttr = tabStatsAttr;
	} 
    
    /**
     * Returns an empty string when there are no constraints or no primary key; otherwise it
     * returns the key constraint's own name.
     */
    public String getPrimaryKeyName() 
    {
    	String pkName = "";
    	if (m_tabConAttr != null)
    	{
    		OneTableConstraintAttributes pk = m_tabConAttr.getPrimaryKey();
    		pkName = (pk == null) ? "" : pk.getConstraintName();
    	}
    	
    	return pkName;
    } 

    public void setHidePartitions(boolean bHidePartitions) 
    {
    	this.m_bHidePartitions = bHidePartitions;
    }

    public boolean getHidePartitions()
    {
    	return m_bHidePartitions;
    }
    
    public void setInitializeAll(boolean bInitializeAll) 
    {
		this.m_bInitializeAll = bInitializeAll;
	}

	public boolean getInitializeAll()
	{
	   	return m_bInitializeAll;		
	}

	public int getTableType() 
	{
		return m_tableType;
	}

	/**
	 * clone also copies this value into every copy.
	 */
	public void setTableType(int tableType) 
	{
		this.m_tableType = tableType;
	}


	
}
