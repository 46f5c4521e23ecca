// Stand-in for the certificate toolkit's ASN.1 object identifier.
package com.phaos.ASN1;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public class ASN1ObjectID extends ASN1Object
{
  public ASN1ObjectID(String dotted)
  {
    super(new ASN1ObjectIdentifier(dotted));
  }

  public ASN1ObjectID(ASN1ObjectIdentifier oid)
  {
    super(oid);
  }

  public ASN1ObjectIdentifier getOID()
  {
    return (ASN1ObjectIdentifier) m_value;
  }

  public boolean equals(Object o)
  {
    return o instanceof ASN1ObjectID && ((ASN1ObjectID) o).m_value.equals(m_value);
  }

  public int hashCode()
  {
    return m_value.hashCode();
  }

  public String toString()
  {
    return getOID().getId();
  }
}
