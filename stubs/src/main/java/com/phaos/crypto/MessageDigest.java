// Stand-in for the certificate toolkit's message digest, over the JCA digest.
package com.phaos.crypto;

public class MessageDigest
{
  private java.security.MessageDigest m_digest;

  private MessageDigest(java.security.MessageDigest d)
  {
    m_digest = d;
  }

  public static MessageDigest getInstance(AlgID alg) throws AlgorithmIdentifierException
  {
    try
    {
      return new MessageDigest(java.security.MessageDigest.getInstance(alg.getJCAName()));
    }
    catch (java.security.NoSuchAlgorithmException e)
    {
      throw new AlgorithmIdentifierException(e.getMessage());
    }
  }

  public byte[] computeDigest(byte[] data)
  {
    m_digest.reset();
    return m_digest.digest(data);
  }
}
