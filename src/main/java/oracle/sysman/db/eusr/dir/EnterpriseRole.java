package oracle.sysman.db.eusr.dir;

   /**
    * This class is derived from {@link CommonNameRec}.
    * It encapsulates an enterprise role directory entry.
    */
public class EnterpriseRole  extends CommonNameRec
{
    /**
     * Null until set. The setter stores the caller's array reference, so later changes made
     * through either reference are visible to both.
     */
    private String[] m_globalRoleAttributes = null;
    /**
     * Construct this instance.
     */
    public EnterpriseRole() {
      ;
    }
    /**
     * Construct this instance with values.
     * @param dn The fully qualified dn which this
     * instance represents.
     */
    public EnterpriseRole(String dn) {
        // Builds from a full DN. The name is derived from its first RDN.
        super(dn);
    }
    /**
     * Get the global role attributes.
     * @return String[]
     */
    public String[] getGlobalRoleAttributes() {
        return m_globalRoleAttributes;
    }
    /**
     * Set (aka overwrite) the global role attributes.
     * Callers, be aware.
     * @param attributes The strings to set.
     */
    public void setGlobalRoleAttribues(String[] attributes) {
        // Replaces the attributes wholesale. It does not merge with the existing values.
        m_globalRoleAttributes = attributes;
    }
    /**
     * Convenience method for referential jTable.
     * @return String
     */
    public String toString() { return getName(); }
}
