// Stand-in for the certificate toolkit's crypto utilities, over BouncyCastle.
package com.phaos.utils;

import java.security.Provider;
import java.security.PublicKey;
import java.security.Security;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class CryptoUtils
{
  /** The BouncyCastle provider, registered once. */
  public static synchronized Provider provider()
  {
    Provider p = Security.getProvider(BouncyCastleProvider.PROVIDER_NAME);
    if (p == null)
    {
      p = new BouncyCastleProvider();
      Security.addProvider(p);
    }
    return p;
  }

  /** The key identifier of a public key: SHA-1 of its subjectPublicKey bits (RFC 5280, method 1). */
  public static byte[] generateKeyID(PublicKey key)
  {
    try
    {
      SubjectPublicKeyInfo info = SubjectPublicKeyInfo.getInstance(key.getEncoded());
      return java.security.MessageDigest.getInstance("SHA-1").digest(info.getPublicKeyData().getBytes());
    }
    catch (java.security.NoSuchAlgorithmException e)
    {
      throw new IllegalStateException(e.getMessage());
    }
  }
}
