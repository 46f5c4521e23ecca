package oracle.sysman.emo.adm.schema.index;

import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLAccessor;
import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLIndexColumnsAccessor;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Class to initialize the index columns attributes from its XML representation.
 */

public class DBIndexColumnsXmlInitializer extends EMObjectXmlInitializer
{
    /** The only instance of the class */
    private static DBIndexColumnsXmlInitializer s_instance = null;

    private static final String X_COL_LIST_ITEM = "/INDEX/COL_LIST/COL_LIST_ITEM";

    /**
     * Gets the only instance of this class.
     *
     * @return the instance of the class
     */
    public static DBIndexColumnsXmlInitializer instance()
    {
        if (s_instance == null)
            s_instance = new DBIndexColumnsXmlInitializer();
        return s_instance;
    }

    /**
     * Constructor of DBIndexColumnsXmlInitializer.
     */
    private DBIndexColumnsXmlInitializer()
    {
    }

    /**
     * Initializes an attributes object from an XML node.
     *
     * @param  aao   the attributes object to initialize
     * @param  node  the XML node
     */
    public void initialize(Attributes aao, Node node) throws AdminObjectException
    {
         if (node == null)
            throw new AdminObjectException("Invalid xml initializing index columns");

        IndexAttributes       indAttrs         = (IndexAttributes)aao;
        IndexColumnsAttributes indColAttrs     = indAttrs.m_indColAttr;

		// Bitmap join columns span several tables, and that needs the database queries, so XML
		// input is refused for them.
		if(indAttrs.m_bBitmapJoin)
		{
			// Bit map joing has to be done via DB it self now.
			throw new AdminObjectException("Bit map joing index column xml initialization not supported");
		}
		
		NodeList indColsList = null;
		int listLen        = 0;

        // get list of columns
        try
        {
            // Any error from selectNodes, including runtime errors, becomes an
            // AdminObjectException.
            indColsList = ((XMLNode)node).selectNodes(X_COL_LIST_ITEM);
        }
        catch(Throwable j)
        {
			throw new AdminObjectException("Unable to obtain column list from xml.");
        }
		
        // When the list is empty, columns already present are left as they are; unlike the
        // database path, this path never clears existing columns.
        if( (indColsList != null) && ( (listLen = indColsList.getLength()) > 0))
        {
            for( int i = 0; i < listLen; i++)
            {
                Node indColNode = indColsList.item(i);
				indColAttrs.addColumn(initializeColumnAttributes(indColNode));
            }
        }
    }

    /**
     *  Initializes an index columns attributes from a given column node.
     *
     *  @param indColNode    the column node
     *  @return              the newly initialized index column attributes object
     */
	private OneIndexColumnAttributes initializeColumnAttributes(Node indColNode) throws AdminObjectException
	{
		OneIndexColumnAttributes   tca = new OneIndexColumnAttributes();		

		// The value 300 is the accessor type this code expects; whatever comes back is cast to
		// XMLIndexColumnsAccessor.
		XMLIndexColumnsAccessor xict = (XMLIndexColumnsAccessor)XMLAccessor.getXMLAccessorForType(300,(XMLNode)indColNode );
        if (xict == null)
			throw new AdminObjectException("Invalid Table Column Accessor.");

        try
        {
            String pos = xict.getPosition();
            // A missing or empty position leaves m_position at its default; a position that is not
            // a number throws and is turned into AdminObjectException below.
            if(pos != null && !pos.equals(""))
                tca.m_position = Integer.parseInt(pos);

            tca.m_name     = xict.getColumnName();
            tca.m_bDesc    = xict.getIsDesc();

		    String datatype = xict.getDataType();
            if (datatype != null && !datatype.equals(""))
                tca.m_datatype = datatype;
			else
                tca.m_datatype = "UNAVAILABLE";
		}
        catch (Throwable e)
        {
            throw new AdminObjectException(" Exception processing a col list item: " + e.getMessage());
		}

		return tca;
	}

}
