package oracle.sysman.db.eusr.dir;

   /**
    * This class is derived from {@link CommonNameRec}.
    * It encapsulates an enterprise database directory entry.
    */
public class EnterpriseDatabase  extends CommonNameRec
{
     /**
      * Neither field is read or written by this class. The DN and name come from CommonNameRec.
      */
     protected String m_enterpriseDatabaseDN = null;
     protected String m_enterpriseDatabaseName = null;

    /**
     * Construct this instance.
     */
    public EnterpriseDatabase() {
      ;
    }
    
    /**
     * Construct this instance with values.
     * @param dn The fully qualified dn which this
     * instance represents.
     */
    public EnterpriseDatabase(String dn) {
        // The name is derived from the first RDN of the dn.
        super(dn);
    }
     
    /**
     * Convenience method for referential jTable.
     * @return String
     */
    public String toString()
    {
        // Shows the name rather than the DN, for table display. When the name is null, getName()
        // falls back to the DN.
        return getName();
    }
}
