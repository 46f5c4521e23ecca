// Stand-in for the certificate toolkit's X.509 extension, holding a BouncyCastle Extension.
package com.phaos.cert;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.Extension;

public class X509Extension
{
  private Extension m_ext;

  public X509Extension(Extension ext)
  {
    m_ext = ext;
  }

  protected X509Extension(ASN1ObjectIdentifier oid, boolean critical, ASN1Encodable value)
  {
    try
    {
      m_ext = new Extension(oid, critical, value.toASN1Primitive().getEncoded());
    }
    catch (IOException e)
    {
      throw new IllegalArgumentException(e.getMessage());
    }
  }

  public Extension toBC()
  {
    return m_ext;
  }

  public boolean getCritical()
  {
    return m_ext.isCritical();
  }

  public String toString()
  {
    return m_ext.getExtnId().getId() + (m_ext.isCritical() ? " (critical)" : "");
  }
}
