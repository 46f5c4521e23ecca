package oracle.sysman.db.eusr.dir;

import oracle.sysman.euser.AdminStringUtil;
import oracle.sysman.euser.BaseDataRec;

   /**
    * This class is derived from {@link BaseDataRec}.
    * It encapsulates a global role attribute string and
    * provides methods for splitting it into the database DN
    * and the role name.
    * Example:<code>ou=db_srv,ou=data_center,dc=root,Globalrole=user_admin</code>.
    */
public class GlobalRole extends BaseDataRec
{
    protected String m_globalRoleAttribute = null;
    /**
     * The separator is case-sensitive and includes the leading comma. It is used both to build the
     * attribute and to split it.
     */
    private String m_globalRoleSeperator = ",Globalrole=";
    /**
     * Constructor.
     */
    public GlobalRole() {
        // The helper object is created and dropped. Parsing uses the inherited getLHS and getRHS
        // methods instead.
        new AdminStringUtil();
    }
    /**
     * Constructor.
     * @param globalRoleAttribute Fully qualified global role.
     */
    public GlobalRole(final String globalRoleAttribute) {
        m_globalRoleAttribute = globalRoleAttribute;
    }
    
    /**
     * Constructor.
     * @param databaseDN The database DN e.g. <code>ou=db_srv,ou=data_center,dc=root</code>
     * @param roleName  The associated GlobalRole e.g. <code>user_admin</code>
     */
    public GlobalRole(final String databaseDN, final String roleName) {
        // Example: "ou=db,dc=r" with "admin" gives "ou=db,dc=r,Globalrole=admin".
        m_globalRoleAttribute = databaseDN + m_globalRoleSeperator + roleName;
    }
   
    public String getName() {
       return m_globalRoleAttribute;
    }
    /**
     * Set the globalRole attribute.
     * @param attribute String
     */
    public void setGlobalRoleAttribute(String attribute) {
        m_globalRoleAttribute = attribute;
    }
    
    /**
     * Get the database distinquished name of the object.
     * This is the LHS object of <code>ou=db_srv,ou=data_center,dc=root,Globalrole=user_admin</code>.
     * @return ou=db_srv,ou=data_center,dc=root
     */
    public String getDatabaseDN() {
        String result = null;
        // Splits at the separator. The result is null when the attribute is null.
        if (m_globalRoleAttribute != null) result = getLHS(m_globalRoleAttribute, m_globalRoleSeperator);
        return result;
    }
    
     /**
     * Get the role name of the object.
     * e.g. <code>ou=db_srv,ou=data_center,dc=root,Globalrole=user_admin</code>
     * @return user_admin
     */
    public String getRoleName() {
        String result = null;
        // The text after ",Globalrole=". For example, "...,Globalrole=user_admin" gives
        // "user_admin".
        if (m_globalRoleAttribute != null) result = getRHS(m_globalRoleAttribute, m_globalRoleSeperator);
        return result;
    }
    /**
     * Convenience method for referential jList.
     * @return String
     */
    public String toString()
    {
        return validString(m_globalRoleAttribute);
    }
}
