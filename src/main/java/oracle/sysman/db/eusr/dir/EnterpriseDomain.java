package oracle.sysman.db.eusr.dir;

   /**
    * This class is derived from {@link CommonNameRec}.
    * It encapsulates an enterprise domain directory entry.
    */
public class EnterpriseDomain  extends CommonNameRec
{
    /**
     * Set only through setContext and not derived from the DN, so it is null until a caller sets
     * it.
     */
    private String m_context = null;
    
    /**
     * Construct this instance.
     */
    public EnterpriseDomain() {
      ;
    }
    /**
     * Construct this instance with values.
     * @param dn The fully qualified dn which this
     * instance represents.
     */
    public EnterpriseDomain(String dn) {
        // Like the other CommonNameRec subclasses, the name is taken from the first RDN.
        super(dn);
    }
    
    public void setContext(String context)
    {
        m_context = context;
    }
    public String getContext()
    {
        return m_context;
    }
    /**
     * Convenience method for referential jTable.
     * @return String
     */
    public String toString() { return getName(); }
}
