/*
 * Reads one rollback segment's settings from the ROLLBACK_SEGMENTS element under the wrapped node.
 * Each value is returned as raw document text, except isPublic, which gives a boolean. Size and
 * extent settings come from the STORAGE child.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.docaccess;

import oracle.sysman.dbTarget.db.changemgr.emo.util.CMXMLUtils;
import oracle.xml.parser.v2.XMLNode;

/**
 * Use this class to access rollback segment information from a
 * compare document.
 */
public class XMLRbSegmentAccessor extends XMLAccessor 
{ 
    public XMLRbSegmentAccessor(XMLNode p_doc)
    {
        super(p_doc);        
    }

    /**-----------------------------------------−
     * Name 
     *-----------------------------------------−*/ 
    public String getName() {
        // Returns the NAME text; toString also uses it.
        return CMXMLUtils.selectTextValue(getXmlNode(), X_NAME);
    }

    /**-----------------------------------------−
     * RB Segment tablespace
     *-----------------------------------------−*/
    public String getTablespace()
    {
        return CMXMLUtils.selectTextValue(getXmlNode(), X_TABLESPACE);
    }

    /**-----------------------------------------−
     *   public (true) or private (false)
     *-----------------------------------------−*/
    public boolean isPublic() {
        // True only when the PUBLIC text is exactly "Y"; no value or any other value counts as
        // private.
        return "Y".equals(CMXMLUtils.selectTextValue(getXmlNode(), X_PUBLIC));
    }

    /**
     * Sizes and extent counts are returned as the document text, unparsed, so converting units and
     * numbers is left to callers.
     */
    public String  getInitialSize() {
        return CMXMLUtils.selectTextValue(getXmlNode(), X_INITIAL_SIZE);
    }
    

    public String getNextSize() {
        return CMXMLUtils.selectTextValue(getXmlNode(), X_NEXT_SIZE);
    }

    public String getMinimumExtent() {
        return CMXMLUtils.selectTextValue(getXmlNode(), X_MINIMUM_EXTENT);
    }

    public String getMaximumExtent() {
        return CMXMLUtils.selectTextValue(getXmlNode(), X_MAXIMUM_EXTENT);
    }

    public String getOptimalSize() {
        return CMXMLUtils.selectTextValue(getXmlNode(), X_OPTIMAL);
    }
    
    
    public String getTypePathElement() {        
        // The same element name that X_BASE starts with.
        return XMLRbSegmentAccessor.ROLLBACK_SEGMENTS;
    }

    // ---------------------------------------------------------        
    // Constants.
    // ---------------------------------------------------------
    private static String ROLLBACK_SEGMENTS      = "ROLLBACK_SEGMENTS";

    /**
     * All paths are relative to the wrapped node, and each one starts with the ROLLBACK_SEGMENTS
     * element.
     */
    private static String X_BASE          = ROLLBACK_SEGMENTS + "/";
    private static String X_NAME          = X_BASE + "NAME";
    private static String X_PUBLIC        = X_BASE + "PUBLIC";
    private static String X_TABLESPACE    = X_BASE + "TABLESPACE";
    /**
     * The storage values below share the STORAGE parent.
     */
    private static String X_INITIAL_SIZE  = X_BASE + "STORAGE" + "/" + "INITIAL";
    private static String X_NEXT_SIZE     = X_BASE + "STORAGE" + "/" + "NEXT";
    private static String X_MINIMUM_EXTENT = X_BASE + "STORAGE" + "/" + "MINEXTENTS";
    private static String X_MAXIMUM_EXTENT = X_BASE + "STORAGE" + "/" + "MAXEXTENTS";
    private static String X_OPTIMAL       = X_BASE + "STORAGE" + "/" + "OPTIMAL";
        
    /**-----------------------------------------├ 
     *  _toString().
     *  Use only during development and testing.
    *-----------------------------------------├_*/
    public String toString()
    {        
        // Adds only the segment name to the superclass description.
        StringBuffer sb = new StringBuffer(super.toString());
        // Object Attributes..........................
        sb.append("  ");
        sb.append("Name: ");
        sb.append(getName());
        sb.append("\n");
        
        return sb.toString();
    }
            
}
