/*
 * Search failure carrying an optional numeric code and reason text, both shown by toString.
 */
package oracle.sysman.db.eusr.net;

public class NNFLSearchObjectException extends Exception 
{ 
  /**
   * Stays -1 unless the two-argument constructor supplies a code.
   */
  public int m_hint = -1;
  public String m_reason = null;
	
	public NNFLSearchObjectException() 
	{}

	public NNFLSearchObjectException( String s ) 
	{ 
		super( s );
    m_reason = s;
	}

	public NNFLSearchObjectException( String s, int hint ) 
	{ 
		super( s );
    m_hint = hint;
    m_reason = s;
	}
	
  public String toString()
  {
    return(  "NNFLSearchObjectException: GUI Data Exception\n" +
             "[ Code: " + m_hint + "] " + m_reason );
  } // toString
  
}
