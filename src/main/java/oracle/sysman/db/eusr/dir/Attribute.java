package oracle.sysman.db.eusr.dir;

import java.io.ByteArrayOutputStream;

   /**
    * This class is derived from {@link CorbaConverter}.
    * It encapsulates a directory attribute name with 1..N values.
    */
public class Attribute extends CorbaConverter
{
    /**
     * Defaults to true, so a term is "and"-ed unless setAndFilter(false) is called.
     */
    private boolean m_bAndFilter = true;
    String m_attrName;
    String[] m_attrVals;
    /**
     * Construct this instance with values.
     * @param attrName String - the attribute name.
     * @param attrVals String[] - an array of values.
     */
    public Attribute(String attrName, String[] attrVals)
    {
        m_attrName = attrName;
        m_attrVals = attrVals;
    }
    /**
     * Get the attribute name.
     * @return String - the attribute name.
     */
    public String getType()
    {
        return m_attrName;
    }
    /**
     * Get the attribute values.
     * @return String[] - an array of values.
     */
    public String[] getValues()
    {
        return m_attrVals;
    }
    /**
     * Reset the attribute values.
     * @param attrVals String[]- an array of values.
     */
    public void resetValues(String[] attrVals)
    {
        m_attrVals = attrVals;
    }
    /**
     * This method serves as a <i>getter</i> for
     * directory attributes with binary values.
     * Its default implementation is "nop".
     * @return ByteArrayOutputStream[] always returns null;
     */
    public ByteArrayOutputStream[] getNoUTF8Values()
    {
        return null;
    }
    /**
     * Override of java.lang.Object.toString().
     * <b>This variation returns (attr, val) pairs such as
     * they would appear in a Filter.</b>
     * @return String
     */
    public String toString()
    {
        String cmpt;
        String val;
        String result = "";
        // Throws NullPointerException when the values are null, as they are after
        // BinaryAttribute's byte[][] constructor. An empty array yields "".
        int nbrVals = m_attrVals.length;
        for (int ii = 0; ii < nbrVals; ii++)
        {
            val = m_attrVals[ii];
            // Values are inserted as they are, with no filter escaping. For example, name "cn"
            // with values {"a","b"} gives "(cn=a)(cn=b)".
            cmpt = "(" + m_attrName + "=" + val + ")";
            result += cmpt;
        }
        return result;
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
     * Return AND filter flag for Filter construction.
     * @return boolean - true means the term is "and"-ed
     * to the terms already present.  False means the
     * term is "or"-ed.
     */
    public boolean isAndFilter()
    {
        return m_bAndFilter;
    }
    
    /**
     * Set the AND filter flag.
     * @param bAndFilter boolean
     */
    public void setAndFilter(boolean bAndFilter)
    {
        m_bAndFilter = bAndFilter;
    }
}
