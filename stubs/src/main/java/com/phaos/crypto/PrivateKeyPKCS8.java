// Stand-in for the certificate toolkit's password-encrypted PKCS#8 private key, over BouncyCastle.
package com.phaos.crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.phaos.utils.CryptoUtils;

import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;
import org.bouncycastle.pkcs.PKCS8EncryptedPrivateKeyInfo;
import org.bouncycastle.pkcs.PKCS8EncryptedPrivateKeyInfoBuilder;
import org.bouncycastle.pkcs.jcajce.JcePKCSPBEInputDecryptorProviderBuilder;
import org.bouncycastle.pkcs.jcajce.JcePKCSPBEOutputEncryptorBuilder;

public class PrivateKeyPKCS8
{
  private char[] m_password;
  private PrivateKey m_key;

  public PrivateKeyPKCS8(String password, PrivateKey key)
  {
    m_password = password == null ? new char[0] : password.toCharArray();
    m_key = key;
  }

  /** Reads and decrypts an encrypted PKCS#8 (DER) key. */
  public PrivateKeyPKCS8(String password, InputStream in) throws IOException
  {
    m_password = password == null ? new char[0] : password.toCharArray();
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    byte[] b = new byte[4096];
    int n;
    while ((n = in.read(b)) > 0)
      buf.write(b, 0, n);
    try
    {
      PKCS8EncryptedPrivateKeyInfo enc = new PKCS8EncryptedPrivateKeyInfo(buf.toByteArray());
      PrivateKeyInfo info = enc.decryptPrivateKeyInfo(
        new JcePKCSPBEInputDecryptorProviderBuilder().setProvider(CryptoUtils.provider()).build(m_password));
      m_key = new PrivateKey(new JcaPEMKeyConverter().setProvider(CryptoUtils.provider()).getPrivateKey(info));
    }
    catch (Exception e)
    {
      throw new IOException("Cannot read the encrypted private key: " + e.getMessage());
    }
  }

  public PrivateKey getKey()
  {
    return m_key;
  }

  /** Writes the key as encrypted PKCS#8 (DER, PBE with SHA-1 and triple DES). */
  public void output(OutputStream out) throws IOException
  {
    try
    {
      PrivateKeyInfo info = PrivateKeyInfo.getInstance(m_key.getJCAKey().getEncoded());
      PKCS8EncryptedPrivateKeyInfo enc = new PKCS8EncryptedPrivateKeyInfoBuilder(info).build(
        new JcePKCSPBEOutputEncryptorBuilder(PKCSObjectIdentifiers.pbeWithSHAAnd3_KeyTripleDES_CBC)
          .setProvider(CryptoUtils.provider()).build(m_password));
      out.write(enc.getEncoded());
      out.flush();
    }
    catch (org.bouncycastle.operator.OperatorCreationException e)
    {
      throw new IOException(e.getMessage());
    }
  }
}
