// Stand-in for the certificate toolkit's subject alternative name extension.
package com.phaos.cert.extension;

import com.phaos.cert.GeneralName;
import com.phaos.cert.X509Extension;

import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralNames;

public class SubjectAltNameExtension extends X509Extension
{
  public SubjectAltNameExtension(GeneralName name, boolean critical)
  {
    super(Extension.subjectAlternativeName, critical, new GeneralNames(name.toBC()));
  }
}
