// Stand-in for the certificate toolkit's X.509 certificate: read from DER, or issued from a request by a CA, over BouncyCastle.
package com.phaos.cert;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.Date;

import com.phaos.crypto.PrivateKey;
import com.phaos.utils.CryptoUtils;

import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

public class X509
{
  private X509CertificateHolder m_cert;
  // what an issued certificate was made from, to issue it again with other extensions
  private CertificateRequest m_request;
  private X509 m_issuer;
  private PrivateKey m_issuerKey;
  private BigInteger m_serial;
  private Date m_from;
  private Date m_to;

  /** Reads a DER certificate. */
  public X509(InputStream in) throws IOException
  {
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    byte[] b = new byte[4096];
    int n;
    while ((n = in.read(b)) > 0)
      buf.write(b, 0, n);
    m_cert = new X509CertificateHolder(buf.toByteArray());
  }

  /** Issues a certificate for the request's subject and key, signed by the CA, valid from now for the days given. */
  public X509(CertificateRequest request, X509 issuer, PrivateKey issuerKey, BigInteger serial, int validDays)
    throws IOException
  {
    m_request = request;
    m_issuer = issuer;
    m_issuerKey = issuerKey;
    m_serial = serial;
    m_from = new Date();
    m_to = new Date(m_from.getTime() + validDays * 86400000L);
    issue(null);
  }

  private void issue(X509ExtensionSet extensions) throws IOException
  {
    X509v3CertificateBuilder b = new X509v3CertificateBuilder(m_issuer.m_cert.getSubject(), m_serial, m_from, m_to,
                                                              m_request.getSubject().toBC(),
                                                              m_request.getPublicKeyInfo());
    if (extensions != null)
    {
      Extensions exts = extensions.toBC();
      org.bouncycastle.asn1.ASN1ObjectIdentifier[] oids = exts.getExtensionOIDs();
      for (int i = 0; i < oids.length; i++)
      {
        Extension e = exts.getExtension(oids[i]);
        b.addExtension(e);
      }
    }
    try
    {
      m_cert = b.build(new JcaContentSignerBuilder(m_issuerKey.signatureAlgorithm())
                         .setProvider(CryptoUtils.provider()).build(m_issuerKey.getJCAKey()));
    }
    catch (org.bouncycastle.operator.OperatorCreationException e)
    {
      throw new IOException(e.getMessage());
    }
  }

  /** Gives an issued certificate these extensions (it is signed again). */
  public void setExtensions(X509ExtensionSet extensions) throws IOException
  {
    if (m_request == null)
      throw new IOException("Only a certificate issued here can be given extensions");
    issue(extensions);
  }

  public byte[] getEncoded()
  {
    try
    {
      return m_cert.getEncoded();
    }
    catch (IOException e)
    {
      throw new IllegalStateException(e.getMessage());
    }
  }

  public X500Name getSubject()
  {
    return new X500Name(m_cert.getSubject());
  }

  public X500Name getIssuer()
  {
    return new X500Name(m_cert.getIssuer());
  }

  public BigInteger getSerialNumber()
  {
    return m_cert.getSerialNumber();
  }

  public X509CertificateHolder toBC()
  {
    return m_cert;
  }
}
