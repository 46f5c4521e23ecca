/*
 * Wraps one index-column node of a schema document and reads the column's name, data type,
 * position and descending flag from it. Each getter looks up a fixed element under the node held
 * by XMLSchemaObjAccessor, and nothing is cached between calls.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.docaccess;

import oracle.sysman.dbTarget.db.changemgr.emo.util.CMXMLUtils;
import oracle.xml.parser.v2.XMLNode;

public class XMLIndexColumnsAccessor extends XMLSchemaObjAccessor
{
    
    public XMLIndexColumnsAccessor(XMLNode xmlNode) 
    {
        super(xmlNode);
    }
    
    public String getColumnName() 
    {
        return CMXMLUtils.selectTextValue(getXmlNode(), X_NAME);
    }

    public String getDataType() 
    {
        return CMXMLUtils.selectTextValue(getXmlNode(), X_DATATYPE);
    }

    /**
     * Position comes back as the raw text of POS_NUM rather than a number, so callers that order
     * columns must parse it themselves.
     */
    public String getPosition() 
    {
        return CMXMLUtils.selectTextValue(getXmlNode(), X_POSNUM);
    }

    /**
     * Returns true only when a DESC element is found; a null wrapped node, a missing DESC element
     * or any Throwable from the lookup all give false.
     */
    public boolean getIsDesc() 
    {
        boolean isDesc = false;
        XMLNode xmlNode = getXmlNode();

        if (xmlNode == null)
            return false;
        XMLNode node = null;

        // A DESC element marks a descending column
        try {
            if (xmlNode.selectSingleNode(X_DESC) != null)
                isDesc = true;
            else
                isDesc = false;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return isDesc;
    }

    /**
     * Reports COL_LIST, not INDEX or COL_LIST_ITEM, as the type element for this accessor to its
     * base class.
     */
    protected String getTypePathElement()
    {
        return COL_LIST;
    }
    
    public String toString() 
    {
        return super.toString() + "  Column Name: " + getColumnName()+ "\n  ";
    }
    
    private static String X_NAME = "NAME";
    private static String X_DATATYPE = "DATATYPE";
    private static String X_POSNUM = "POS_NUM";
    private static String X_DESC = "DESC";
    
    private static String INDEX = "INDEX";
    private static String COL_LIST = "COL_LIST";
    private static String COL_LIST_ITEM = "COL_LIST_ITEM";
    
    
}
