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
    // A null array becomes an empty one, so every loop below can read its length without a null
    // check.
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
   * Every attribute of the entry without the given value (a group's default member DN, compared
   * as a DN: case and blanks after commas ignored); an attribute left with no value is dropped.
   * A null value asks for every attribute as it is.
   */
  public Attribute[] getAttributes( String value )
  {
    if ( value == null )
      return m_attributes;
    Vector found = new Vector();
    for ( int i = 0; i < m_attributes.length; i++ )
    {
      Attribute a = m_attributes[i];
      // Null, binary and valueless attributes are kept as they are; only plain string values are
      // compared with the given DN.
      if ( a == null || a instanceof BinaryAttribute || a.getValues() == null )
      {
        found.addElement( a );
        continue;
      }
      Vector vals = new Vector();
      for ( int j = 0; j < a.getValues().length; j++ )
        if ( !dn( a.getValues()[j] ).equals( dn( value ) ) )
          vals.addElement( a.getValues()[j] );
      // If every value was kept, nothing matched and the original attribute object is reused; if
      // none was kept, the attribute is dropped entirely.
      if ( vals.size() == a.getValues().length )
        found.addElement( a );
      else if ( vals.size() > 0 )
      {
        String kept[] = new String[ vals.size() ];
        vals.copyInto( kept );
        found.addElement( new Attribute( a.getType(), kept ) );
      }
    }
    Attribute result[] = new Attribute[ found.size() ];
    found.copyInto( result );
    return result;
  }

  private static String dn( String s )
  {
    // Only blanks around commas are removed, so "CN=Grp , O=Acme" becomes "cn=grp,o=acme", while
    // blanks around '=' still count; a null value compares as an empty string.
    return s == null ? "" : s.replaceAll( "\\s*,\\s*", "," ).toLowerCase();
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
