// Stand-in for the certificate toolkit's algorithm identifiers, named as the JCA names them.
package com.phaos.crypto;

public class AlgID
{
  public static final AlgID rsaEncryption = new AlgID("1.2.840.113549.1.1.1", "RSA");
  public static final AlgID dsa = new AlgID("1.2.840.10040.4.1", "DSA");
  public static final AlgID sha_1 = new AlgID("1.3.14.3.2.26", "SHA-1");
  public static final AlgID md5 = new AlgID("1.2.840.113549.2.5", "MD5");

  private String m_oid;
  private String m_jcaName;

  public AlgID(String oid, String jcaName)
  {
    m_oid = oid;
    m_jcaName = jcaName;
  }

  public String getOID()
  {
    return m_oid;
  }

  public String getJCAName()
  {
    return m_jcaName;
  }

  public String toString()
  {
    return m_jcaName + " (" + m_oid + ")";
  }
}
