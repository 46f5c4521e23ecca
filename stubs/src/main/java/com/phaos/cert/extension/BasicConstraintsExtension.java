// Stand-in for the certificate toolkit's basic constraints extension.
package com.phaos.cert.extension;

import com.phaos.cert.X509Extension;

import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;

public class BasicConstraintsExtension extends X509Extension
{
  public BasicConstraintsExtension(boolean isCA, boolean critical)
  {
    super(Extension.basicConstraints, critical, new BasicConstraints(isCA));
  }
}
