package oracle.sysman.db.eusr.dir;

/*
* Attribute variant that holds a binary value in addition to the
* inherited string values.
*/
public class BinaryAttribute extends Attribute
{
    private byte[] m_bin = null;
    /**
     * Construct this instance with values.
     * @param attrName String - the attribute name.
     * @param attrVals String[] - an array of values.
     */
    public BinaryAttribute(String attrName, String[] attrVals)
    {
        super(attrName, attrVals);
    }
    
    // only the first binary value is kept
    public BinaryAttribute(String name, byte[][] values)
    {
        // The string values are left null, so the inherited toString() throws on instances built
        // this way.
        super(name, null);
        // Only element 0 is kept and later elements are dropped. An empty outer array throws
        // ArrayIndexOutOfBoundsException.
        m_bin = values[0];
    }
    
    public byte[] getBinaryValues()
    {
        return m_bin;
    }
    
    public void setBinaryValues(byte[] bin)
    {
        m_bin = bin;
    }
}
