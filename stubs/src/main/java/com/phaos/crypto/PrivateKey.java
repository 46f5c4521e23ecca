// Stand-in for the certificate toolkit's private key, holding a JCA private key.
package com.phaos.crypto;

public class PrivateKey
{
  private java.security.PrivateKey m_key;

  public PrivateKey(java.security.PrivateKey key)
  {
    m_key = key;
  }

  public java.security.PrivateKey getJCAKey()
  {
    return m_key;
  }

  public String getAlgorithm()
  {
    return m_key.getAlgorithm();
  }

  /** The JCA signature algorithm this key signs certificates with. */
  public String signatureAlgorithm()
  {
    String a = m_key.getAlgorithm();
    if (a.equalsIgnoreCase("DSA"))
      return "SHA256withDSA";
    if (a.equalsIgnoreCase("EC") || a.equalsIgnoreCase("ECDSA"))
      return "SHA256withECDSA";
    return "SHA256withRSA";
  }
}
