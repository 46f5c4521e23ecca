/*
 * Fills an index's general attributes from an XML node. initialize checks the node, gets an
 * accessor for type 1 and passes it to initializeGeneralAttributes. That method copies the indexed
 * object's names, the flags, the key-compression prefix length and the parallel settings into the
 * IndexAttributes.
 */
package oracle.sysman.emo.adm.schema.index;

import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLAccessor;
import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLIndexAccessor;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;

public class DBIndexXmlInitializer extends EMObjectXmlInitializer
{

	private static DBIndexXmlInitializer s_instance	= null;

	static public DBIndexXmlInitializer instance()
	{
		if( s_instance == null )
		{
			s_instance	= new DBIndexXmlInitializer();
		}
		return s_instance;
	}

	private	DBIndexXmlInitializer()
	{

	}

    // Initialize the attributes for this object from the input xml Document or Element
    public void initialize( Attributes attr,  Node node )
    throws	AdminObjectException
	{
		if( node == null )
		{
			throw new AdminObjectException( "Invalid (null) xml for index initialization." );
		}


		XMLNode xmlNode = ( XMLNode )node;
		// 1 selects the index accessor
		XMLAccessor accessor	= XMLAccessor.getXMLAccessorForType( 1,  xmlNode );
		if ( accessor == null )
		{
			throw new AdminObjectException( "Invalid (null) Index Accessor." );
		}
		// attr must be an IndexAttributes, or this cast throws ClassCastException.
		IndexAttributes indAttr = (IndexAttributes)attr;
		initializeGeneralAttributes( indAttr, accessor );
	}

	private void	initializeGeneralAttributes( IndexAttributes indAttr, XMLAccessor accessor )
  	throws AdminObjectException
	{
		int		iValue		= 0;

		XMLIndexAccessor indAccessor		= (XMLIndexAccessor)accessor;

		indAttr.m_onSchemaName			= indAccessor.getSchemaName();
		indAttr.m_onObjectName			= indAccessor.getObjectName();
		// For a cluster index, the cluster's schema and name replace the names read above and
		// m_bOnTable becomes false. Otherwise m_bOnTable keeps its earlier value, true by the
		// constructor's default.
		if( indAccessor.getIsOnCluster() )
		{
			indAttr.m_bOnTable			= false;
			indAttr.m_onSchemaName		= indAccessor.getClusterSchemaName();
			indAttr.m_onObjectName		= indAccessor.getClusterObjectName();
		}
		// Flags
		indAttr.m_bUnique				= indAccessor.getIsUnique();
		indAttr.m_bBitmap				= indAccessor.getIsBitmap();
		indAttr.m_status				= indAccessor.getStatus();
		indAttr.m_bBitmapJoin			= indAccessor.getIsBitmapJoin();
		indAttr.m_bCompress			= indAccessor.getIsCompress();
		indAttr.m_bFunctionalIndex		= indAccessor.getIsFunctional();
		indAttr.m_bPartitioned			= indAccessor.getIsPartition();
		indAttr.m_bReverse			= indAccessor.getIsReverse();
		indAttr.m_bFunctionalIndexEnabled	= indAccessor.getIsFunctionalEnabled();
		// Reset to -1 first, so -1 remains when the key-compress value is absent or not an
		// integer: "abc" leaves -1, while "3" sets 3.
		indAttr.m_prefixLength = -1;
		String pLen= indAccessor.getKeyCompress();
		if (pLen != null)
		{
			try
			{
				iValue = Integer.parseInt( pLen );
				indAttr.m_prefixLength = iValue;
			}
			catch (NumberFormatException e)
			{
				//	invalid numeric value, use saved value
			}
		}
		
		// parallel
		indAttr.m_degree					= -1;
		// All parallel fields are reset here, so values from an earlier load of the same
		// attributes cannot leak through. The instance count is never read from the XML: it stays
		// -1 and marked default.
		indAttr.m_bParallel 			= true;
		indAttr.m_bDefaultDegree		= true;
		indAttr.m_instancesNumber		= -1;
		indAttr.m_bDefaultInstancesNumber = true;
		if ( indAccessor.getParallel() == false )
		{
			indAttr.m_bParallel			= false;
		}
		else
		{
			indAttr.m_bParallel				= true;
			indAttr.m_bDefaultDegree = indAccessor.getDegreeDefault();
			// An explicit degree is read only when the accessor reports a non-default degree;
			// otherwise it stays -1.
			if( ! indAttr.m_bDefaultDegree )
			{
				indAttr.m_degree	= indAccessor.getDegree();
			}
			else
			{
				indAttr.m_degree				= -1;
			}
		}
	}
}
