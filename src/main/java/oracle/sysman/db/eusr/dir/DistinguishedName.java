package oracle.sysman.db.eusr.dir;

   /**
    * Holds a distinguished name.
    */
public class DistinguishedName
{
    protected String m_dn = null;
    /**
     * Construct this instance with values.
     * @param dn String.
     */
    public DistinguishedName(String dn)
    {
          // No validation is done. Null is stored as given.
          m_dn = dn;
    }
}
