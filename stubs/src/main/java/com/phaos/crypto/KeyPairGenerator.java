// Stand-in for the certificate toolkit's key pair generator, over the JCA generator.
package com.phaos.crypto;

public class KeyPairGenerator
{
  private java.security.KeyPairGenerator m_gen;

  private KeyPairGenerator(java.security.KeyPairGenerator gen)
  {
    m_gen = gen;
  }

  public static KeyPairGenerator getInstance(AlgID alg) throws AlgorithmIdentifierException
  {
    try
    {
      return new KeyPairGenerator(java.security.KeyPairGenerator.getInstance(alg.getJCAName()));
    }
    catch (java.security.NoSuchAlgorithmException e)
    {
      throw new AlgorithmIdentifierException(e.getMessage());
    }
  }

  public void initialize(int bits, RandomBitsSource random)
  {
    m_gen.initialize(bits, random.getSecureRandom());
  }

  public KeyPair generateKeyPair()
  {
    return new KeyPair(m_gen.generateKeyPair());
  }
}
