package oracle.sysman.dbTarget.db.changemgr.emo.docaccess;

import java.util.HashMap;

import oracle.sysman.dbTarget.db.changemgr.emo.util.CMXMLUtils;
import oracle.xml.parser.v2.XMLNode;

/**
 * Use this class to access profile information from a compare
 * document.
 * 
 * @todo - add functions for retrieving the profiles.
 */
public class XMLProfileAccessor extends XMLAccessor 
{ 
    public XMLProfileAccessor(XMLNode p_xmlDoc)
    {
        super(p_xmlDoc);        
    }

    protected String getTypePathElement()
    {
        return PROFILE;
    }
    
    // get attribute name/value pairs after this is called.
    //
    public void setProfileAttributes()
    {
        // Names and values are read as parallel arrays, so the i-th value belongs to the i-th
        // name; values must be at least as long as names.
        String[] names =  CMXMLUtils.selectTextValues(getXmlNode(), X_NAME);            
        String[] values = CMXMLUtils.selectTextValues(getXmlNode(), X_VALUE);
        
        // Items with a null name are skipped; a repeated name keeps the last value. Calling this
        // again adds to, not replaces, earlier pairs.
        for (int i=0; i<names.length; i++)
            if ( names[i] != null )
                m_profileAttributes.put(names[i], values[i]);        
    }
    
    /**
     * Return the name of the password function if any. 
     *@return <code>String</code>.  
     */
    public String getPasswordFunctionName()
    {
        return CMXMLUtils.selectTextValue(getXmlNode(), X_PASS_FUNC_NAME);
    }
    
    /**
     * Return the value of the profile attribute.
     * @param <code>String</code> - profile attribute name.
     * @return <code>String</code> - value.
     */
    public String getProfileAttributeValue(String p_profileAttributeName)
    {
        // Returns null until setProfileAttributes has been called or for an unknown name.
        return (String) m_profileAttributes.get(p_profileAttributeName);    
    }
    
    // profile attributes name/value pairs are collected here for
    // a particular instance of an xml profile accessor.
    //
    private HashMap m_profileAttributes = new HashMap();
    
    // ---------------------------------------------------------        
    // Constants.
    // ---------------------------------------------------------
    private static String PROFILE = "PROFILE";
    private static String X_BASE = PROFILE + "/";    
    private static String X_NAME = X_BASE + "PROFILE_LIST/PROFILE_LIST_ITEM/" + "NAME";
    /**
     * This builds PROFILE//PASS_FUNC_NAME, with a double slash, unlike the other paths.
     */
    private static String X_PASS_FUNC_NAME = X_BASE + "/" + "PASS_FUNC_NAME";
    private static String X_VALUE = X_BASE + "PROFILE_LIST/PROFILE_LIST_ITEM/" + "VALUE";
    
    
    /**-----------------------------------------â”œ 
     *  _toString().
     *  Use only during development and testing.
    *-----------------------------------------â”œ_*/
    public String toString()
    {        
        StringBuffer sb =  new StringBuffer(super.toString());
                
        return sb.toString();
    }
           
}
