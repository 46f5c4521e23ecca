// Stand-in for the certificate toolkit's general name (e-mail address, DNS name, URI ...).
package com.phaos.cert;

public class GeneralName
{
  /** The kinds of general name, with their tag numbers. */
  public static class Type
  {
    public static final Type RFC822_NAME = new Type(org.bouncycastle.asn1.x509.GeneralName.rfc822Name);
    public static final Type DNS_NAME = new Type(org.bouncycastle.asn1.x509.GeneralName.dNSName);
    public static final Type URI = new Type(org.bouncycastle.asn1.x509.GeneralName.uniformResourceIdentifier);

    final int m_tag;

    private Type(int tag)
    {
      m_tag = tag;
    }
  }

  private org.bouncycastle.asn1.x509.GeneralName m_name;

  public GeneralName(Type type, String value)
  {
    m_name = new org.bouncycastle.asn1.x509.GeneralName(type.m_tag, value);
  }

  public org.bouncycastle.asn1.x509.GeneralName toBC()
  {
    return m_name;
  }

  public String toString()
  {
    return m_name.getName().toString();
  }
}
