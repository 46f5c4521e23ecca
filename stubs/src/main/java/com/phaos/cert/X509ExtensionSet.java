// Stand-in for the certificate toolkit's set of X.509 extensions.
package com.phaos.cert;

import java.util.Vector;

import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;

public class X509ExtensionSet
{
  private Vector m_exts = new Vector();

  public X509ExtensionSet()
  {
  }

  public X509ExtensionSet(Extensions exts)
  {
    org.bouncycastle.asn1.ASN1ObjectIdentifier[] oids = exts.getExtensionOIDs();
    for (int i = 0; i < oids.length; i++)
      m_exts.addElement(new X509Extension(exts.getExtension(oids[i])));
  }

  public void addExtension(X509Extension ext)
  {
    m_exts.addElement(ext);
  }

  public int size()
  {
    return m_exts.size();
  }

  public Extensions toBC()
  {
    Extension[] a = new Extension[m_exts.size()];
    for (int i = 0; i < a.length; i++)
      a[i] = ((X509Extension) m_exts.elementAt(i)).toBC();
    return new Extensions(a);
  }
}
