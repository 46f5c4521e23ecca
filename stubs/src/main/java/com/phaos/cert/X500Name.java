// Stand-in for the certificate toolkit's distinguished name, built into a BouncyCastle X500Name.
package com.phaos.cert;

import java.util.Vector;

import com.phaos.ASN1.ASN1Object;
import com.phaos.ASN1.ASN1ObjectID;
import com.phaos.ASN1.ASN1String;

import org.bouncycastle.asn1.x500.AttributeTypeAndValue;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500NameBuilder;
import org.bouncycastle.asn1.x500.style.BCStyle;

public class X500Name
{
  private Vector m_types = new Vector();
  private Vector m_values = new Vector();

  public X500Name()
  {
  }

  public X500Name(org.bouncycastle.asn1.x500.X500Name name)
  {
    RDN[] rdns = name.getRDNs();
    for (int i = 0; i < rdns.length; i++)
    {
      AttributeTypeAndValue[] tv = rdns[i].getTypesAndValues();
      for (int j = 0; j < tv.length; j++)
        addComponent(new ASN1ObjectID(tv[j].getType()), new ASN1String(tv[j].getValue()));
    }
  }

  public void addComponent(ASN1ObjectID type, ASN1Object value)
  {
    m_types.addElement(type);
    m_values.addElement(value);
  }

  /** The value of the first component of the type, or null. */
  public ASN1Object getAttributeValue(ASN1ObjectID type)
  {
    for (int i = 0; i < m_types.size(); i++)
      if (m_types.elementAt(i).equals(type))
        return (ASN1Object) m_values.elementAt(i);
    return null;
  }

  public org.bouncycastle.asn1.x500.X500Name toBC()
  {
    X500NameBuilder b = new X500NameBuilder(BCStyle.INSTANCE);
    for (int i = 0; i < m_types.size(); i++)
      b.addRDN(((ASN1ObjectID) m_types.elementAt(i)).getOID(), ((ASN1Object) m_values.elementAt(i)).toBC());
    return b.build();
  }

  public String toString()
  {
    return toBC().toString();
  }
}
