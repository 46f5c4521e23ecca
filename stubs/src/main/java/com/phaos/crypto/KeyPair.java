// Stand-in for the certificate toolkit's key pair.
package com.phaos.crypto;

import java.security.PublicKey;

public class KeyPair
{
  private PrivateKey m_private;
  private PublicKey m_public;

  public KeyPair(java.security.KeyPair pair)
  {
    m_private = new PrivateKey(pair.getPrivate());
    m_public = pair.getPublic();
  }

  public PrivateKey getPrivate()
  {
    return m_private;
  }

  public PublicKey getPublic()
  {
    return m_public;
  }
}
