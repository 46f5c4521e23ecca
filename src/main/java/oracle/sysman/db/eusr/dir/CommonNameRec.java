package oracle.sysman.db.eusr.dir;

import oracle.sysman.euser.AdminStringUtil;

   /**
    * This class is derived from {@link CorbaConverter}.
    * It encapsulates a directory entry identified by its
    * distinguished name and common name.
    */
public class CommonNameRec extends CorbaConverter
{
    protected String m_entryDN = null;
    protected String[] m_entryMultiName = null;
    protected String m_entryName = null;
    private AdminStringUtil m_util = null;
    /**
     * Constructor.
     */
    public CommonNameRec() {
        // Every constructor chains here, so the DN helpers below only see a null m_util if a
        // subclass overrides this behaviour.
        m_util = new AdminStringUtil();
    }
    
    /**
     * Constructor.
     * @param parentDN What it says.
     * @param entryName
     */
    public CommonNameRec(String parentDN, String entryName) {
        this();
        m_entryDN = parentDN;
        setName(entryName);
    }
    
    /**
     * Constructor.
     * @param dn     Where fully qualified DN.
     */
    public CommonNameRec(String dn) {
        this();
        setDN(dn);
    }
    
     /**
     * Get the name.
     * Falls back to the DN when no name is set.
     */
    public String getName() {
        // When no name is set, the method prints a stack trace and returns the DN instead. It
        // never throws to the caller.
        Object result = null;
        try {
            if (m_entryName == null) {
                result = m_entryDN;
                throw new Exception("getName: null!");
            }
            result = m_entryName;
        } catch (Exception e) { e.printStackTrace(); }
        return ((String)result);
    }
    /**
     * Get the multi-name.
     */
    public String[] getMultiName() { return m_entryMultiName; }
    
    /**
     * Get the distingushed name of the object.
     */
    public String getDN() { return m_entryDN; }
    
      
    /**
     * Return the parent distingushed name of the object.
     */
    public String getParentDN(final String fulDN) {
        String parentDN = null;
        if (m_util != null && fulDN != null) {
            // Takes the text right of the first comma. For example, "cn=a,ou=b,dc=c" gives
            // "ou=b,dc=c".
            try { parentDN = m_util.getRHS(fulDN, ","); }
            catch (Exception e) { e.printStackTrace(); }
        } else debug("getParentDN: not initialized!");
        // A null or empty parent becomes "", so callers never receive null.
        if (parentDN == null || parentDN.length() <= 0) parentDN = "";
        return parentDN;
    }
    
    /**
     * Return the parent distingushed name of the object.
     */
    public String getParentDN() {
        return getParentDN(m_entryDN);
    }
    /**
     * Return the common name of the object.
     */
    public String getDNFirstAttribute(final String fullDN, boolean bUseFullLhs) {
        String cn = null;
        Object result = null;
        if (m_util != null && fullDN != null) {
            try {
                // first RDN of the DN
                String lhs = m_util.getLHS(fullDN, ",", (false));
                // A DN with no comma is treated as a single RDN.
                if (lhs == null) lhs = fullDN;
                // When true, the whole RDN is returned, such as "cn=a". Otherwise only the value
                // after "=", such as "a".
                if (bUseFullLhs == true) cn = lhs;
                else cn = m_util.getRHS(lhs, "=");
            } catch (Exception e) { e.printStackTrace(); }
        } else debug("getDNDNFirstAttribute: not initialized!");
        // Falls back to the full DN when parsing yields nothing, so the result is null only when
        // the input is null.
        if (cn == null || cn.length() <= 0) cn = fullDN;
        return cn;
    }
    /**
     * Return the common name of the object (RHS).
     */
    public String getDNFirstAttribute(final String fullDN) { 
        return getDNFirstAttribute(fullDN, false);
    }
    
    /**
     * Return the common name of the object.
     */
    public String getDNFirstAttribute() { 
        return getDNFirstAttribute(m_entryDN);
    }
     
    /**
     * Set the name, usually during initialization.
     */
    public void setName(String entryName){ 
        // Keeps the multi-name in step as a one-element array, which overwrites any earlier
        // setMultiName value.
        String result[] = new String[1];
        result[0] = entryName;
        m_entryMultiName = result;
        m_entryName = entryName;
    }
      
    /**
     * Set the multi-name, usually during initialization.
     */
    public void setMultiName(String[] multiName) { m_entryMultiName = multiName; }
    
    /**
     * Set the distingushed name, usually during initialization.
     */
    public void setDN(String dn) { 
        m_entryDN = dn;
        // The name is always rederived from the DN's first RDN, so whatever setName stored before
        // is replaced.
        String entryName = getDNFirstAttribute(dn);
        setName(entryName);
    }
    
    /**
     * Set the distingushed name, usually during initialization.
     */
    public void setDN(final String baseDN, final String entryName, final String[] multiName)
    {
        try {
            // A null base is only logged. The DN is still built and will end in ",null".
            if (baseDN == null) throw new Exception("setDN null!");
        } catch (Exception e) { e.printStackTrace(); }
        // The name is overwritten by setDN(String) below: it becomes the first RDN value. The
        // multi-name is set after it, as setName there makes it a one-element array.
        m_entryName = entryName;
        // Example: base "ou=x" and name "bob" give "cn=bob,ou=x".
        setDN("cn=" + entryName + "," + baseDN);
        m_entryMultiName = multiName;
    }
    /**
     * Set the distingushed name, usually during initialization.
     */
    public void setDN(final String baseDN, final String[] multiName)
    {
        // Uses element 0 as the entry name. A null or empty array throws.
        setDN(baseDN, multiName[0], multiName);
    }
    /**
     * Set the distingushed name, usually during initialization.
     */
    public void setDN(final String baseDN, final String  entryName)
    {
        String[] result = new String[1];
        result[0] = entryName;
        setDN(baseDN, result);
    }
    /**
     * Override of java.lang.Object.toString()
     * @return String
     */
    public String toString()
    {
        // Shows the DN, while the subclasses show the name instead.
        return validString(m_entryDN);
    }
    /**
     * This is implemented to stifle calls
     * to getCorbaRec().
     * It does not return a corba struct.
     * @return null
     */
    public Object getCorbaRec()
    {
        return null;
    }
    /**
     * Attempt to get the cn attribute
     * from an assumed DN structure.
     * @param dn
     */
    public String getCommonName(final String dn)
    {
        String result = null;
        if (m_util != null){
            // Returns null when the util is unset. Otherwise the result depends on
            // AdminStringUtil.getAttr.
            result = m_util.getAttr(dn, ",", "cn");
        }
        return result;
    }
}
