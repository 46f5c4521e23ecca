// Stand-in for the certificate toolkit's PKCS#12 wallet: safes of keys and certificates, written with a password MAC, over BouncyCastle.
package com.phaos.cert;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

import com.phaos.utils.CryptoUtils;

import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.pkcs.PKCS12PfxPdu;
import org.bouncycastle.pkcs.PKCS12PfxPduBuilder;
import org.bouncycastle.pkcs.PKCS12SafeBag;
import org.bouncycastle.pkcs.jcajce.JcePKCS12MacCalculatorBuilder;
import org.bouncycastle.pkcs.jcajce.JcePKCSPBEOutputEncryptorBuilder;

public class PKCS12
{
  private char[] m_password = new char[0];
  private Vector m_safes = new Vector();

  public PKCS12()
  {
  }

  public void setPassword(String password)
  {
    m_password = password == null ? new char[0] : password.toCharArray();
  }

  public void addAuthSafe(PKCS12Safe safe)
  {
    m_safes.addElement(safe);
  }

  /** Writes the wallet (DER). Safes above the lowest protection level are encrypted with the password. */
  public void output(OutputStream out) throws IOException
  {
    try
    {
      PKCS12PfxPduBuilder b = new PKCS12PfxPduBuilder();
      for (int i = 0; i < m_safes.size(); i++)
      {
        PKCS12Safe safe = (PKCS12Safe) m_safes.elementAt(i);
        Vector bags = safe.bags();
        PKCS12SafeBag[] built = new PKCS12SafeBag[bags.size()];
        for (int j = 0; j < built.length; j++)
          built[j] = ((PKCS12Bag) bags.elementAt(j)).build(m_password);
        if (safe.getProtectionLevel() > PKCS12Safe.NO_PROTECTION)
          b.addEncryptedData(new JcePKCSPBEOutputEncryptorBuilder(PKCSObjectIdentifiers.pbeWithSHAAnd3_KeyTripleDES_CBC)
                               .setProvider(CryptoUtils.provider()).build(m_password), built);
        else
          for (int j = 0; j < built.length; j++)
            b.addData(built[j]);
      }
      PKCS12PfxPdu pdu = b.build(new JcePKCS12MacCalculatorBuilder().setProvider(CryptoUtils.provider()), m_password);
      out.write(pdu.getEncoded());
      out.flush();
    }
    catch (IOException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new IOException("Cannot write the PKCS#12 wallet: " + e.getMessage());
    }
  }
}
