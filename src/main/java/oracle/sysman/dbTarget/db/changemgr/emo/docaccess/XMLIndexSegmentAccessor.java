/*
 * Reads the physical attributes of one index from the wrapped node. Tablespace, PCTFREE, INITRANS,
 * MAXTRANS and LOGGING sit under INDEX/INDEX_ATTRIBUTES, while extent sizes, free lists and buffer
 * pool sit one level deeper under its STORAGE child. Most getters hand back the element text
 * unchanged as a String and leave numeric parsing to callers. Logging alone is turned into an int
 * flag. Each call performs a new lookup, because no value is cached.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.docaccess;

import oracle.sysman.dbTarget.db.changemgr.emo.util.CMXMLUtils;
import oracle.xml.parser.v2.XMLNode;

public class XMLIndexSegmentAccessor extends XMLSchemaObjAccessor 
{
    public XMLIndexSegmentAccessor(XMLNode xmlNode) 
    {
        super(xmlNode);
    }
    public String getTblspcName() 
    {
        return CMXMLUtils.selectTextValue(getXmlNode(), X_TABLESPACE);
    }
    public String getPctFree() 
    {
        return CMXMLUtils.selectTextValue(getXmlNode(), X_PCTFREE);
    }
    public String getInitTrans() 
    {
        return CMXMLUtils.selectTextValue(getXmlNode(), X_INITRANS);
    }
    public String getMaxTrans() 
    {
        return CMXMLUtils.selectTextValue(getXmlNode(), X_MAXTRANS);
    }
    public String getInitExt() 
    {
        return CMXMLUtils.selectTextValue(getXmlNode(), X_INITEXT);
    }
    public String getNextExt() 
    {
        return CMXMLUtils.selectTextValue(getXmlNode(), X_NEXT);
    }
    public String getMinExt() 
    {
        return CMXMLUtils.selectTextValue(getXmlNode(), X_MINEXT);
    }
    public String getMaxExt() 
    {
        return CMXMLUtils.selectTextValue(getXmlNode(), X_MAXEXT);
    }
    public String getPctInc() 
    {
        return CMXMLUtils.selectTextValue(getXmlNode(), X_PCTINC);
    }
    public String getLists() 
    {
        return CMXMLUtils.selectTextValue(getXmlNode(), X_FREELISTS);
    }
    public String getGroups() 
    {
        return CMXMLUtils.selectTextValue(getXmlNode(), X_GROUPS);
    }  

    public String getBufferPool() 
    {
        return CMXMLUtils.selectTextValue(getXmlNode(), X_BUFFER_POOL);
    }
    /**
     * Returns 1 only for an exact, case-sensitive "Y" in LOGGING. "N", a lower-case "y", an absent
     * element or a null lookup result all give 0.
     */
    public int getLogging() 
    {
        int logFlag = -1;
        String logStr = CMXMLUtils.selectTextValue(getXmlNode(), X_LOGGING);
        if ((logStr != null) && logStr.equals("Y"))
            logFlag = 1;
        else
            logFlag = 0;
        return logFlag;
    }
    
    /**
     * Reports INDEX_ATTRIBUTES as the type element to the base class, even though the lookup paths
     * below begin one level higher, at INDEX.
     */
    protected String getTypePathElement()
    {
        return INDEX_ATTRIBUTES;
    }
    
    /**
     * Appends the tablespace, labelled "Indexspace Name", to the base class text.
     */
    public String toString() 
    {
        return  super.toString() + " Indexspace Name: " + getTblspcName() + "\n  ";
    }
    
    /**
     * These names must be declared before the paths built from them, because Java evaluates static
     * initialisers in textual order.
     */
    private static String INDEX = "INDEX";
    private static String PHYSICAL_PROPERTIES = "PHYSICAL_PROPERTIES";
    private static String INDEX_ATTRIBUTES = "INDEX_ATTRIBUTES";
    private static String STORAGE = "STORAGE";
    
    /**
     * The two bases differ only by the STORAGE step, so moving a field to the other base changes
     * which element is read. For example, X_NEXT expands to INDEX/INDEX_ATTRIBUTES/STORAGE/NEXT,
     * while X_PCTFREE expands to INDEX/INDEX_ATTRIBUTES/PCTFREE.
     */
    private static String X_BASE = INDEX+"/"+INDEX_ATTRIBUTES+"/";
    private static String X_STORAGE_BASE = INDEX+"/"+INDEX_ATTRIBUTES+"/"+STORAGE+"/";
    private static String X_TABLESPACE =  X_BASE+"TABLESPACE";
    private static String X_PCTFREE =  X_BASE+"PCTFREE";
    private static String X_INITRANS =  X_BASE+"INITRANS";
    private static String X_MAXTRANS =  X_BASE+"MAXTRANS";
    private static String X_INITEXT =  X_STORAGE_BASE+"INITIAL";
    private static String X_NEXT =  X_STORAGE_BASE+"NEXT";
    private static String X_MINEXT =  X_STORAGE_BASE+"MINEXTENTS";
    private static String X_MAXEXT =  X_STORAGE_BASE+"MAXEXTENTS";
    private static String X_PCTINC =  X_STORAGE_BASE+"PCTINCREASE";
    private static String X_FREELISTS =  X_STORAGE_BASE+"FREELISTS";
    private static String X_GROUPS =  X_STORAGE_BASE+"FREELIST_GROUPS";
    private static String X_BUFFER_POOL =  X_STORAGE_BASE+"BUFFER_POOL";
    private static String X_LOGGING =  X_BASE+"LOGGING";
    
}
