// Stand-in for the certificate toolkit's set of PKCS#9 attributes of a certificate request.
package com.phaos.cert;

import java.util.Enumeration;
import java.util.Vector;

import com.phaos.ASN1.ASN1ObjectID;

public class AttributeSet
{
  private Vector m_types = new Vector();

  public AttributeSet()
  {
  }

  void add(ASN1ObjectID type)
  {
    m_types.addElement(type);
  }

  /** The attribute types (ASN1ObjectID). */
  public Enumeration types()
  {
    return m_types.elements();
  }

  public int size()
  {
    return m_types.size();
  }
}
