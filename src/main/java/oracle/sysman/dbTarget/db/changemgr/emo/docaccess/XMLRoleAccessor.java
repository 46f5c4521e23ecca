package oracle.sysman.dbTarget.db.changemgr.emo.docaccess;

import oracle.sysman.dbTarget.db.changemgr.emo.util.CMXMLUtils;
import oracle.xml.parser.v2.XMLNode;

/**
 * Use this class to extract role information from the compare
 * document.  Provides password/authentication info.
 *
 */
public class XMLRoleAccessor extends XMLGranteeAccessor 
{       
    public XMLRoleAccessor(XMLNode p_doc)
    {
        super(p_doc);
    }
    
    /** -----------------------------------------—
     * get new password/authentication method
    *-----------------------------------------—*/
    public String getPassword() 
    {
        // Returns the text as stored, covering either a password or an authentication method.
        return CMXMLUtils.selectTextValue(getXmlNode(), X_PASSWORD);
    }        
    
    protected String getTypePathElement()
    {
        return XMLRoleAccessor.ROLE;
    }
        
    private static String ROLE = "ROLE";
    private static String X_BASE = ROLE + "/";
    private static String X_PASSWORD = X_BASE + "PASSWORD";
    
    
    /**-----------------------------------------— 
     *  _toString().
     *  Use while developing and testing with methods.
    *-----------------------------------------—_*/
    public String toString()
    {
        StringBuffer sb = new StringBuffer(super.toString());

        sb.append("  ");
        sb.append("Password/authentication: ");
        // The value passes through nin before being printed.
        sb.append(nin(getPassword()));
        sb.append("\n  ");
        
        return sb.toString();
    }
        
}
