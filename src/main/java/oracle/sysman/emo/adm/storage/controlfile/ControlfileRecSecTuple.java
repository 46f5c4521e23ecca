/*
 * Holds one row of the control file's record section. The row has a type, a size, a total count, a
 * used count and a description, all kept as strings.
 */
package oracle.sysman.emo.adm.storage.controlfile;

public class ControlfileRecSecTuple
{
  	public String m_type;
    public String m_size;
    public String m_total;
    public String m_used;
    public String m_description;
  					
	/**
	 * Every field starts empty, so toString prints blanks instead of null for a default tuple.
	 */
	public ControlfileRecSecTuple()
	{
        m_type = "";
        m_size = "";
        m_total = "";
        m_used = "";
        m_description = "";               
	}
    /**
     * Arguments are stored as given without trimming or null checks.
     */
    public ControlfileRecSecTuple(String type, String size, String total,
                                    String used, String description)
    {
        m_type = type;
        m_size = size;
        m_total = total;
        m_used = used;
        m_description = description; 
    }
    public String toString()
    {
        // Unlike ControlfileImage, every field is printed; a null field appears as the text
        // "null".
        String ret = "ControlfileRecSecTuple :";
        ret += "  m_type = " + m_type + "\n";
        ret += "  m_size = " + m_size + "\n";        
        ret += "  m_total = " + m_total + "\n";                
        ret += "  m_used = " + m_used + "\n";                        
        ret += "  m_description = " + m_description;                                
        return ret;                    
    }
}
