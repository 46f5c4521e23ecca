package oracle.sysman.emo.adm.schema.index;

import oracle.sysman.emo.adm.schema.SchemaAttributes;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentAttributes;
import oracle.sysman.emo.adm.schema.partitions.DataPartitionsAttributes;

/**
 * Holds the state of one index. Most fields are public and written directly by the initializers.
 */
public class IndexAttributes extends SchemaAttributes
{
	//	flags
	//
	public final	static int		UNINITIALIZED = -1;
												// Index is a single column bitmap index
	public	boolean		m_bBitmap				= false;
												// Index status (VALID, UNUSABLE)
	public	String		m_status				= null;
												// Index is on a table or on a cluster.
	public	boolean		m_bOnTable				= true;
	public	String		m_onSchemaName			= null;
	public	String		m_onObjectName			= null;
	private	boolean		m_onPartitioned			= false;

	public	boolean		m_bUnique				= false;
	public	boolean		m_bNosort				= false;
												// Index is partitioned (separately)
	public	boolean		m_bPartitioned			= false;
												// Index is reverse key index
	public  boolean		m_bReverse				= false;
												// Index is bitmap join
	public  boolean		m_bBitmapJoin			= false;
												// Index is functional index
	public	boolean		m_bFunctionalIndex		= false;
	public  boolean		m_bFunctionalIndexEnabled= false;


	public	boolean		m_bOnline				= false;
	public	boolean		m_bComputeStatistics	= false;
	public	boolean		m_bUsable				= true;
		
												// Index is compress
	public	boolean		m_bCompress				= false;
	/**
	 * Set to 0 in the constructor, but the XML initializer uses -1 to mean unspecified.
	 */
	public	int			m_prefixLength			= 0;

                                                //parallel
	public	boolean		m_bParallel				= false;
	public	boolean		m_bDefaultDegree		= true;
	/**
	 * UNINITIALIZED (-1) means no explicit value. It is used together with m_bDefaultDegree or
	 * m_bDefaultInstancesNumber.
	 */
	public	int			m_degree				= UNINITIALIZED;
	public	boolean		m_bDefaultInstancesNumber= true;
	public	int			m_instancesNumber		= UNINITIALIZED;

	//	data part objects
	public	IndexColumnsAttributes		m_indColAttr			= null;
	public	IndexSpatialAttributes      m_indSpatialAttr        = null;
	private	boolean						m_bSpatialIndex;

	//	partitioning information
	private	boolean					m_bHidePartitions		= false;
	private	DataPartitionsAttributes m_idxPartAttr			= null;
	private boolean					m_bInitializeAll		= false;

	public	String	m_lastAnalyzed			= null;
	public	String	m_blevel				= null;
	public	String	m_distinctKeys			= null;
	public	String	m_clusteringFactor		= null;
	public	String	m_leafBlocks			= null;
	public	String	m_avgLeafBlocksPerKey	= null;
	public	String	m_avgDataBlocksPerKey	= null;
	public	String	m_numRows				= null;
	public	String	m_sampleSize			= null;

	//
	//	constructor
	//
	public IndexAttributes()
	{
		//	call base class
		super();

		m_bBitmap				= false;
		m_bBitmapJoin			= false;
		m_bOnTable				= true;
		m_bNosort				= false;
		m_bUsable				= true;
		
		m_bCompress				= false;
		m_prefixLength			= 0;

		m_bParallel             = false;
		m_bDefaultDegree        = true;
		m_degree                = UNINITIALIZED;
		m_bDefaultInstancesNumber= true;
		m_instancesNumber       = UNINITIALIZED;
		m_bFunctionalIndex		= false;
		m_bFunctionalIndexEnabled= false;
		m_onPartitioned			= false;
	}

	public	String	getName()
	{
		return( name );
	}

	public	String	getObjectSchema()
	{
		return( m_onSchemaName );
	}

	public	String	getObjectName()
	{
		return( m_onObjectName );
	}

	public	boolean		getOnPartitioned()
	{
		return( m_onPartitioned );
	}

	public	void	setOnPartitioned( boolean flag )
	{
		m_onPartitioned	= flag;
	}
	//	internal method to see if this is a Function Based Index
	public	boolean	isFunctionalIndex()
	{
	    // Throws NullPointerException when the column attributes have not been set. This reads the
	    // column-level flag, not m_bFunctionalIndex.
	    return( m_indColAttr.m_bFuncIdx );
	}

	/**
	 * Column, spatial and segment attributes are cloned so the copy can change without affecting
	 * this object.
	 */
	public	Object	clone()
	{
		IndexAttributes	clone	= (IndexAttributes)super.clone();

		if( m_indColAttr != null )
			clone.m_indColAttr	=	(IndexColumnsAttributes)m_indColAttr.clone();
		if( m_indSpatialAttr != null )
			clone.m_indSpatialAttr  = (IndexSpatialAttributes)m_indSpatialAttr.clone();

		//	patch clone to clone seg attr
		if( this.getSegmentAttributes() != null )
		{
			clone.setSegmentAttributes( (SchemaObjectSegmentAttributes)this.getSegmentAttributes().clone() );
		}
      
		// The check is on the clone's field, which still refers to this object's partitions after
		// super.clone. The copy comes from revert(), not clone().
		if(clone.m_idxPartAttr != null)
			clone.m_idxPartAttr = (DataPartitionsAttributes)m_idxPartAttr.revert();
		
		//shallow copy
		clone.m_bSpatialIndex = m_bSpatialIndex;
		
		return( clone );
	}

	public IndexSpatialAttributes getSpatialAttr()
	{
		return (m_indSpatialAttr);
	}

	public DataPartitionsAttributes getDataPartitionsAttr()
	{
		return (m_idxPartAttr);
	}

	public void setDataPartitionsAttr(DataPartitionsAttributes attr)
	{
		m_idxPartAttr = attr;
	}
	/**
	* Indicates whether this index is a spatial index or not.
	*/
	public boolean isSpatial()
	{
		return m_bSpatialIndex;
	}

	public void setIsSpatial (boolean sp)
	{
		m_bSpatialIndex = sp;
	}
	
	public boolean isPartitioned()
	{
		return m_bPartitioned;
	}

	//	Setter for variable m_bHidePartitions
	public void setHidePartitions( boolean m_bHidePartitions )
	{
		this.m_bHidePartitions = m_bHidePartitions;
	}

	//	Getter for variable m_bHidePartitions
	public boolean getHidePartitions()
	{
		return m_bHidePartitions;
	}
	//	Setter for variable m_bInitializeAll
	public void setInitializeAll( boolean m_bInitializeAll )
	{
		this.m_bInitializeAll = m_bInitializeAll;
	}

	//	Getter for variable m_bInitializeAll
	public boolean getInitializeAll()
	{
		return m_bInitializeAll;
	}

}
