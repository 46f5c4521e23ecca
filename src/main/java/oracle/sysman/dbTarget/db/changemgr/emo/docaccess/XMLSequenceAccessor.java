/*
 * Reads one sequence's attributes through fixed paths under the SEQUENCE element. Most values come
 * back as raw text, while the cycle and order flags are turned into booleans. getTypePathElement
 * is fixed to "SEQUENCE" rather than using the type detected by the superclass.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.docaccess;

import oracle.sysman.dbTarget.db.changemgr.emo.util.CMXMLUtils;
import oracle.xml.parser.v2.XMLNode;

/**
 * Use this class to access sequence related stuff from a compare document.
 */
public class XMLSequenceAccessor extends XMLSchemaObjAccessor
{  

    /**-----------------------------------------,
     * Constructor takes an XML document.
    *-----------------------------------------,*/
    public XMLSequenceAccessor(XMLNode p_doc)
    {              
        super(p_doc);      
    }
    
  
    protected String getTypePathElement() {
        // A fixed name here, whereas other schema-object accessors return the detected type.
        return "SEQUENCE";
    }
    
    public String getSchemaName()
    {
        // Unlike the inherited getSchema, which builds its path from the detected type, this reads
        // the fixed SEQUENCE path.
        return CMXMLUtils.selectTextValue(getXmlNode(), X_SCHEMA);
    }
    
    public String getObjectName()
    {
        return CMXMLUtils.selectTextValue(getXmlNode(), X_NAME);
    }
  
    /**----------------------,
     * Minimum value.
    *----------------------,*/
    public String getMinVal()
    {
        return CMXMLUtils.selectTextValue(getXmlNode(), X_MINVALUE);
    }
  
    /**----------------------,
     * Maximum value.
    *----------------------,*/
    public String getMaxVal()
    {
        return CMXMLUtils.selectTextValue(getXmlNode(), X_MAXVALUE);
    }
  
    /**----------------------,
     * Increment.
    *----------------------,*/
    public String getInterval()
    {
        // Despite its name, this returns the INCREMENT value.
        return CMXMLUtils.selectTextValue(getXmlNode(), X_INCREMENT);
    }          
  
    /**----------------------,
     * Is cyclic?
    *----------------------,*/
    public boolean getCycle()
    {
        final String s = CMXMLUtils.selectTextValue(getXmlNode(), X_CYCLE);      
        // True only for exactly "Y"; null, empty text and any other value all give false.
        return (s != null && s.length() > 0 &&  "Y".equals(s) );
    }
  
    /**----------------------,
     * Guaranteed order?
    *----------------------,*/
    public boolean getOrder()
    {
        final String s = CMXMLUtils.selectTextValue(getXmlNode(), X_ORDER);
        // Same rule as getCycle, applied to the ORDER value.
        return (s != null && s.length() > 0 &&  "Y".equals(s) );
    }  
    
    /**----------------------,
     * Cache size.
    *----------------------,*/
    public String getCache()
    {
        return CMXMLUtils.selectTextValue(getXmlNode(), X_CACHE);    
    }
    
    /**----------------------,
     * Start with value.
    *----------------------,*/
    public String getLast()
    {
        // Despite its name, this returns the START_WITH value.
        return CMXMLUtils.selectTextValue(getXmlNode(), X_START_WITH);
    }




    // ---------------------------------------------------------        
    // Constants.
    private static final String X_BASE = "/SEQUENCE/";   
    /**
     * X_BASE starts with "/", where the other accessors in this package build their paths without
     * a leading slash.
     */
    private static final String X_SCHEMA = X_BASE + "SCHEMA";  
    private static final String X_NAME    = X_BASE +  "NAME";    
    private static final String X_MINVALUE = X_BASE + "MINVALUE";
    private static final String X_MAXVALUE = X_BASE + "MAXVALUE";
    private static final String X_INCREMENT = X_BASE + "INCREMENT";
    private static final String X_CYCLE = X_BASE + "CYCLE";
    private static final String X_ORDER = X_BASE + "ORDER";
    private static final String X_CACHE = X_BASE + "CACHE";
    private static final String X_START_WITH = X_BASE + "START_WITH";

        
    /**-----------------------------------------, 
    *  _toString().
    *  Use while developing and testing with methods.
    *-----------------------------------------,_*/
    public String toString()
    {  
        // Adds nothing beyond the superclass description.
        StringBuffer sb = new StringBuffer(super.toString());
        return sb.toString();
    }
    

}
