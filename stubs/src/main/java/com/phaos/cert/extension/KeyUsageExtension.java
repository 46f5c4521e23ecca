// Stand-in for the certificate toolkit's key usage extension; bits are numbered as in X.509 (0 digitalSignature ... 8 decipherOnly).
package com.phaos.cert.extension;

import com.phaos.cert.X509Extension;

import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyUsage;

public class KeyUsageExtension extends X509Extension
{
  public KeyUsageExtension(int[] bits, boolean critical)
  {
    super(Extension.keyUsage, critical, new KeyUsage(flags(bits)));
  }

  private static int flags(int[] bits)
  {
    int f = 0;
    for (int i = 0; bits != null && i < bits.length; i++)
      f |= bits[i] < 8 ? 1 << (7 - bits[i]) : 1 << 15;
    return f;
  }
}
