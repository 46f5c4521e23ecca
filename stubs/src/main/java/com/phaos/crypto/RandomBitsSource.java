// Stand-in for the certificate toolkit's source of random bits: a SecureRandom.
package com.phaos.crypto;

import java.security.SecureRandom;

public class RandomBitsSource
{
  private static RandomBitsSource s_default;
  private SecureRandom m_random;

  public RandomBitsSource(SecureRandom random)
  {
    m_random = random;
  }

  public static synchronized RandomBitsSource getDefault()
  {
    if (s_default == null)
      s_default = new RandomBitsSource(new SecureRandom());
    return s_default;
  }

  public SecureRandom getSecureRandom()
  {
    return m_random;
  }
}
