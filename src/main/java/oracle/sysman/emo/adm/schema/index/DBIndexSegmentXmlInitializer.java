package oracle.sysman.emo.adm.schema.index;

import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLAccessor;
import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLIndexSegmentAccessor;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.sysman.emo.adm.schema.SchemaObjectSegment;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentAttributes;
import oracle.sysman.emo.adm.schema.SchemaObjectStorageClauseAttributes;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;

/**
 * Fills an index segment's attributes from an XML node. It keeps the current segment in m_segment
 * per thread, so callers on other threads do not see each other's.
 */
public class DBIndexSegmentXmlInitializer extends EMObjectXmlInitializer
{
	private static DBIndexSegmentXmlInitializer s_instance	= null;

	static public DBIndexSegmentXmlInitializer instance()
	{
		// Lazy creation with no synchronization, so two threads arriving at once can each build an
		// instance.
		if( s_instance == null )
		{
			s_instance	= new DBIndexSegmentXmlInitializer();
		}

		return s_instance;
	}

	private	DBIndexSegmentXmlInitializer()
	{

	}

    // Initialize the attributes for this object from the input xml Document or Element
    public void initialize( Attributes attr,  Node node )
    throws	AdminObjectException
	{
		if( node == null )
		{
			throw new AdminObjectException( "Invalid xml initializing index segment." );
		}

		// The cast fails with ClassCastException unless attr is an IndexAttributes. The node must
		// likewise be an XMLNode.
		IndexAttributes idxAttr = (IndexAttributes)attr;
		XMLNode xmlNode = ( XMLNode )node;
		// 301 selects the index segment accessor
		XMLAccessor accessor	= XMLAccessor.getXMLAccessorForType( 301,  xmlNode );
		if ( accessor == null )
		{
			// make sure we have an accessor (should never happen)
			throw new AdminObjectException( "Invalid (null) Table Segment Accessor." );
		}

		// The segment set with setSegment comes first. When it is absent, or has no current
		// attributes, the parent index's segment attributes are used instead.
		SchemaObjectSegmentAttributes	segAttr = null;
		//	based on the current context, we intialize an existing or new segment
		if( getSegment() != null )
		{
			segAttr = (SchemaObjectSegmentAttributes)getSegment().getCurrentAttributes();
		}

		if( segAttr == null )
		{
			//	if we still have not been set by this point,
			//	fall back to the segment attributes of the
			//	parent index object
			segAttr	= idxAttr.getSegmentAttributes();
			if( segAttr == null )
			{
				//	we really should have a segment attributes at this point
				throw new AdminObjectException( "Null m_segment in DBIndexSegmentXmlInitializer." );
			}
		}
		//	always set default init to false
		segAttr.setDefaultInitUsed( false );
		//	always treated as an existing segment
		segAttr.setNew( false );

		// Order matters here. This step sets the tablespace name, and initTablespaceAttributes
		// reads it next and throws if it is still null.
		initSegmentAttributes( idxAttr, segAttr, accessor );

		//	initialize the tablespace related attributes
		initTablespaceAttributes(
			segAttr.getTblspcName(),
			segAttr,
			segAttr.isDefaultInitUsed(),
			accessor
		);

		//	handle partitioned/non-partitioned flags for segment
		setStorageFlags(
			attr,
			segAttr
		);
	}

    /**
     * Copies the tablespace name into the real tablespace name. Only when storage attributes exist
     * does it also fix extents as available, auto segment management as off and extent allocation
     * as 0. The defaultInitUsed and accessor arguments are never read.
     */
    private	void	initTablespaceAttributes(
			String					tblspcName,
			SchemaObjectSegmentAttributes	segAttr,
			boolean					defaultInitUsed,
			XMLAccessor				accessor
		) throws AdminObjectException
	{
		if( tblspcName == null || segAttr == null )
		{
			throw	new AdminObjectException( "Null tbsp name or segment attribute initializing tbsp attr." );
		}

		SchemaObjectStorageClauseAttributes	storageAttr	= segAttr.getStorageAttributes();

		//	set real name of tablespace
		segAttr.setRealTblspcName( tblspcName );

		if ( storageAttr != null )
		{
			//	extents available flag
			storageAttr.setExtentsAvailable( true );

			//	auto segment mgmt flag
			storageAttr.setAutoSegmentMgmt( false );

			segAttr.setExtentAllocation( (byte) 0 );
		}
	}

    private	void	initSegmentAttributes(
			IndexAttributes				idxAttr,
			SchemaObjectSegmentAttributes	segAttr,
			XMLAccessor				accessor
		) throws AdminObjectException
	{
		int		iValue = 0;
        // The cast throws ClassCastException unless type 301 produced an XMLIndexSegmentAccessor.
        XMLIndexSegmentAccessor tblAccessor	= ( XMLIndexSegmentAccessor )accessor;

		//
		// INDEX SEGMENT ATTRIBUTES
		//
        segAttr.setTblspcName( tblAccessor.getTblspcName() );

        // Each numeric field is parsed on its own, so one bad or missing value leaves only that
        // setting unchanged. Integer.parseInt throws NumberFormatException on null as well as on
        // non-numeric text, so absent values are skipped too.
        try
        {
			iValue = Integer.parseInt( tblAccessor.getPctFree() );
			segAttr.setPctFree( iValue );
		}
		catch(NumberFormatException e)
		{
			//	invalid numeric value, use saved value
		}

		try
        {
			iValue = Integer.parseInt( tblAccessor.getInitTrans() );
			segAttr.setInitTrans( iValue );
		}
		catch(NumberFormatException e)
		{
			//	invalid numeric value, use saved value
		}

		try
        {
			iValue = Integer.parseInt( tblAccessor.getMaxTrans() );
			segAttr.setMaxTrans( iValue );
		}
		catch(NumberFormatException e)
		{
			//	invalid numeric value, use saved value
		}

		//	WARNING!!!  Storage Clause must be created or the next setters
		//	will throw null pointer exception
		SchemaObjectStorageClauseAttributes storage = new SchemaObjectStorageClauseAttributes();
		// This replaces any storage clause the segment already had, so "use saved value" below
		// means this fresh object's defaults, not earlier storage values.
		segAttr.setStorageAttributes( storage );

		//
		// STORAGE ATTRIBUTES
		//
        try
        {
			iValue = Integer.parseInt( tblAccessor.getInitExt() );
			//	convert from bytes to KB.
			iValue = iValue / 1024;
			segAttr.getStorageAttributes().setInitExtentSize( iValue );
		}
		catch(NumberFormatException e)
		{
			//	invalid numeric value, use saved value
		}

		try
        {
			iValue = Integer.parseInt( tblAccessor.getNextExt() );
			//	convert from bytes to KB.
			iValue = iValue / 1024;
			segAttr.getStorageAttributes().setNextExtentSize( iValue );
		}
		catch(NumberFormatException e)
		{
			//	invalid numeric value, use saved value
		}

        try
        {
            iValue = Integer.parseInt( tblAccessor.getMinExt() );
			segAttr.getStorageAttributes().setMinExtents( iValue );
		}
		catch(NumberFormatException e)
		{
			//	invalid numeric value, use saved value
		}

        try
        {
            iValue = Integer.parseInt( tblAccessor.getMaxExt() );
			segAttr.getStorageAttributes().setMaxExtents( iValue );
		}
		catch(NumberFormatException e)
		{
			//	invalid numeric value, use saved value
		}

        try
        {
			iValue = Integer.parseInt( tblAccessor.getPctInc() );
			segAttr.getStorageAttributes().setPctIncrease( iValue );
		}
		catch(NumberFormatException e)
		{
			//	invalid numeric value, use saved value
		}

        try
        {
			iValue = Integer.parseInt( tblAccessor.getLists() );
			segAttr.getStorageAttributes().setFreeLists( iValue );
		}
		catch(NumberFormatException e)
		{
			//	invalid numeric value, use saved value
		}

        try
        {
			iValue = Integer.parseInt( tblAccessor.getGroups() );
			segAttr.getStorageAttributes().setFreeListGroups( iValue );
		}
		catch(NumberFormatException e)
		{
			//	invalid numeric value, use saved value
		}

		segAttr.getStorageAttributes().setBufferPool( tblAccessor.getBufferPool() );

		// The buffer pool and logging values are copied unparsed, so null passes through as it is.
		segAttr.setLogging( tblAccessor.getLogging() );
	}

	public	SchemaObjectSegment	getSegment()
	{
		return( (SchemaObjectSegment)m_segment.get() );
	}

	public	void		setSegment( SchemaObjectSegment segment )
	{
		m_segment.set( segment );
	}

	/**
	 * Runs after the segment was marked as existing in initialize. For a partitioned index it
	 * flips the segment back to new.
	 */
	public	void	setStorageFlags( Attributes attr, SchemaObjectSegmentAttributes segAttr )
	{
		//	all indexes do NOT have this value set
		segAttr.setPctUsedAvailable( false );

		//	determine if we are dealing with partitioned
		if( ((IndexAttributes)attr).isPartitioned() == true )
		{
			//	partitioned indexes are marked as new segments
			segAttr.setNew( true );
		}
	}


	//
	// PRIVATE GLOBAL VARIABLES
	//
	private ThreadLocal m_segment	= new ThreadLocal();
}
