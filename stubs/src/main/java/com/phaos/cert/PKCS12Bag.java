// Stand-in for the certificate toolkit's PKCS#12 bag, with its local key ID and friendly name.
package com.phaos.cert;

import org.bouncycastle.asn1.DERBMPString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.pkcs.PKCS12SafeBag;
import org.bouncycastle.pkcs.PKCS12SafeBagBuilder;

public abstract class PKCS12Bag
{
  protected PKCS12Safe m_safe;
  private byte[] m_localKeyID;
  private String m_friendlyName;

  protected PKCS12Bag(PKCS12Safe safe)
  {
    m_safe = safe;
  }

  public void setLocalKeyID(byte[] id)
  {
    m_localKeyID = id;
  }

  public byte[] getLocalKeyID()
  {
    return m_localKeyID;
  }

  public void setFriendlyName(String name)
  {
    m_friendlyName = name;
  }

  public String getFriendlyName()
  {
    return m_friendlyName;
  }

  /** The bag's builder, before its attributes are added. */
  abstract PKCS12SafeBagBuilder builder(char[] password) throws Exception;

  PKCS12SafeBag build(char[] password) throws Exception
  {
    PKCS12SafeBagBuilder b = builder(password);
    if (m_friendlyName != null)
      b.addBagAttribute(PKCSObjectIdentifiers.pkcs_9_at_friendlyName, new DERBMPString(m_friendlyName));
    if (m_localKeyID != null)
      b.addBagAttribute(PKCSObjectIdentifiers.pkcs_9_at_localKeyId, new DEROctetString(m_localKeyID));
    return b.build();
  }
}
