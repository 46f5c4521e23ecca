// Stand-in for the certificate toolkit's PKCS#10 certificate request, over BouncyCastle.
package com.phaos.cert;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.PublicKey;

import com.phaos.ASN1.ASN1ObjectID;
import com.phaos.crypto.KeyPair;
import com.phaos.utils.CryptoUtils;

import org.bouncycastle.asn1.pkcs.Attribute;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.PKCS10CertificationRequestBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;

public class CertificateRequest
{
  private X500Name m_subject;
  private KeyPair m_keyPair;
  private X509ExtensionSet m_extensions;
  private PKCS10CertificationRequest m_request;

  /** A request for the subject's public key, signed with its private key by sign(). */
  public CertificateRequest(X500Name subject, KeyPair keyPair)
  {
    m_subject = subject;
    m_keyPair = keyPair;
  }

  /** Reads a DER request. */
  public CertificateRequest(InputStream in) throws IOException
  {
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    byte[] b = new byte[4096];
    int n;
    while ((n = in.read(b)) > 0)
      buf.write(b, 0, n);
    m_request = new PKCS10CertificationRequest(buf.toByteArray());
    m_subject = new X500Name(m_request.getSubject());
    Attribute[] ext = m_request.getAttributes(PKCSObjectIdentifiers.pkcs_9_at_extensionRequest);
    if (ext.length > 0 && ext[0].getAttrValues().size() > 0)
      m_extensions = new X509ExtensionSet(Extensions.getInstance(ext[0].getAttrValues().getObjectAt(0)));
  }

  /** Only the extension request attribute is supported. */
  public void addAttribute(ASN1ObjectID type, X509ExtensionSet extensions)
  {
    if (!type.equals(PKIX.extensionRequest))
      throw new IllegalArgumentException("Unsupported request attribute " + type);
    m_extensions = extensions;
  }

  public void sign() throws IOException
  {
    PublicKey pub = m_keyPair.getPublic();
    PKCS10CertificationRequestBuilder b = new JcaPKCS10CertificationRequestBuilder(m_subject.toBC(), pub);
    if (m_extensions != null)
      b.addAttribute(PKCSObjectIdentifiers.pkcs_9_at_extensionRequest, m_extensions.toBC());
    try
    {
      m_request = b.build(new JcaContentSignerBuilder(m_keyPair.getPrivate().signatureAlgorithm())
                            .setProvider(CryptoUtils.provider()).build(m_keyPair.getPrivate().getJCAKey()));
    }
    catch (org.bouncycastle.operator.OperatorCreationException e)
    {
      throw new IOException(e.getMessage());
    }
  }

  /** Writes the signed request (DER). */
  public void output(OutputStream out) throws IOException
  {
    if (m_request == null)
      throw new IOException("The certificate request is not signed");
    out.write(m_request.getEncoded());
    out.flush();
  }

  public X500Name getSubject()
  {
    return m_subject;
  }

  SubjectPublicKeyInfo getPublicKeyInfo()
  {
    return m_request.getSubjectPublicKeyInfo();
  }

  public AttributeSet getAttributes()
  {
    if (m_request == null)
      return null;
    AttributeSet s = new AttributeSet();
    Attribute[] a = m_request.getAttributes();
    for (int i = 0; i < a.length; i++)
      s.add(new ASN1ObjectID(a[i].getAttrType()));
    return s;
  }

  public X509ExtensionSet getExtensions()
  {
    return m_extensions;
  }
}
