package oracle.sysman.db.eusr.net;

import java.util.Vector;

import oracle.sysman.db.eusr.dir.Attribute;
import oracle.sysman.db.eusr.dir.BinaryAttribute;

/**
 * One entry found by an NNFLSearchObject search: its distinguished name and the attributes read
 * for it (plain attributes, or binary ones when the search fetched binary values).
 */
public class NNFLSearchEntry
{
  private String      m_name = null;
  private Attribute   m_attributes[] = null;

  public NNFLSearchEntry( String name, Attribute attributes[] )
  {
    m_name = name;
    m_attributes = ( attributes == null ) ? new Attribute[0] : attributes;
  }

  /**
   * The distinguished name of the entry.
   */
  public String getName()
  {
    return m_name;
  }

  /**
   * Every attribute of the entry, binary ones included.
   */
  public Attribute[] getAttributes()
  {
    return m_attributes;
  }

  /**
   * The attributes whose type is the given name (case ignored); empty if there is none. A null
   * name asks for every attribute of the entry.
   */
  public Attribute[] getAttributes( String type )
  {
    if ( type == null )
      return m_attributes;
    Vector found = new Vector();
    for ( int i = 0; i < m_attributes.length; i++ )
      if ( m_attributes[i] != null && m_attributes[i].getType() != null &&
           m_attributes[i].getType().equalsIgnoreCase( type ) )
        found.addElement( m_attributes[i] );
    Attribute result[] = new Attribute[ found.size() ];
    found.copyInto( result );
    return result;
  }

  /**
   * The binary attributes of the entry; empty for an entry read without binary values.
   */
  public BinaryAttribute[] getBinaryAttributes()
  {
    Vector found = new Vector();
    for ( int i = 0; i < m_attributes.length; i++ )
      if ( m_attributes[i] instanceof BinaryAttribute )
        found.addElement( m_attributes[i] );
    BinaryAttribute result[] = new BinaryAttribute[ found.size() ];
    found.copyInto( result );
    return result;
  }

  public String toString()
  {
    return "NNFLSearchEntry[" + m_name + "]";
  }
}
