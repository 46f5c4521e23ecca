package oracle.sysman.db.eusr.dir;

   /**
    * This class is derived from {@link CorbaConverter}.
    * It encapsulates search filter addressable attribute
    * names together with their display alias.
    */
public class AttributeIdentifier extends CorbaConverter
{
    /**
     * Display text shown in the GUI. The identifier field holds the directory attribute name that
     * filters use.
     */
    private String m_alias;
    private String m_identifier;
    /**
     * Construct this instance.
     */
    public AttributeIdentifier()
    {
      ;
    }
    /**
     * Construct this instance with values.
     * @param alias String, the string which represents
     * the value on the GUI component.
     * @parm identifier String, the directory attribute name
     * that this list item represents.
     */
    public AttributeIdentifier(String alias, String identifier)
    {
        m_alias = alias;
        m_identifier = identifier;
    }
    /**
     * get the alias
     * @return String
     */
    public String getAlias()
    {
        return m_alias;
    }
    /**
     * Set the value.
     * @param identifier String
     */
    public void setValue(String identifier)
    {
        m_identifier = identifier;
    }
    /**
     * Set the alias.
     * @param alias String
     */
    public void setAlias(String alias)
    {
        m_alias = alias;
    }
    /**
     * Get the value.
     * @return String
     */
    public String getValue()
    {
        return m_identifier;
    }
    /**
     * Not yet implemented
     * @param identifier String
     * @return String
     */
    private String lookupAlias(final String identifier)
    {
        // Always returns "" and is never called from this class.
        return "";
    }
    /**
     * Override of java.lang.Object.toString
     * @return String
     */
    public String toString()
    {
        // Returns the display alias, so a list that displays this object
        // shows the alias; an item given no alias shows its identifier.
        return (m_alias != null) ? m_alias : m_identifier;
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
}
