// Stand-in for the certificate toolkit's ASN.1 value, holding a BouncyCastle ASN.1 object.
package com.phaos.ASN1;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1String;

public class ASN1Object
{
  protected ASN1Encodable m_value;

  public ASN1Object(ASN1Encodable value)
  {
    m_value = value;
  }

  public ASN1Encodable toBC()
  {
    return m_value;
  }

  /** A string value as its text; other values as BouncyCastle writes them. */
  public String toString()
  {
    if (m_value instanceof ASN1String)
      return ((ASN1String) m_value).getString();
    return String.valueOf(m_value);
  }
}
