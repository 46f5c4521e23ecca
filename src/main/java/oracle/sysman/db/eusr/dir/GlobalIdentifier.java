package oracle.sysman.db.eusr.dir;

   /**
    * Supplies a fixed identifier string.
    */
public class GlobalIdentifier
{
    
    /**
     * Every instance returns this same fixed value, since nothing assigns the field.
     */
    private String m_value = "000";
   /**
    * No-argument constructor for this Bean
    */
    public GlobalIdentifier()
    {
        ;
    }
    
    /**
     * Returns the identifier value.
     * @return final String
     */
    public String toString()
    {
        return m_value;
    }
}
