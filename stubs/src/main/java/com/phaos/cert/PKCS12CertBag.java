// Stand-in for the certificate toolkit's PKCS#12 certificate bag.
package com.phaos.cert;

import org.bouncycastle.pkcs.PKCS12SafeBagBuilder;

public class PKCS12CertBag extends PKCS12Bag
{
  private X509 m_cert;

  public PKCS12CertBag(PKCS12Safe safe, X509 cert)
  {
    super(safe);
    m_cert = cert;
  }

  public X509 getCertificate()
  {
    return m_cert;
  }

  PKCS12SafeBagBuilder builder(char[] password) throws java.io.IOException
  {
    return new PKCS12SafeBagBuilder(m_cert.toBC());
  }
}
