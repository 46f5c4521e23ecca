// Stand-in for the certificate toolkit's PKCS#12 key bag: the private key, shrouded with the wallet password.
package com.phaos.cert;

import com.phaos.crypto.PrivateKey;
import com.phaos.utils.CryptoUtils;

import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.pkcs.PKCS12SafeBagBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS12SafeBagBuilder;
import org.bouncycastle.pkcs.jcajce.JcePKCSPBEOutputEncryptorBuilder;

public class PKCS12KeyBag extends PKCS12Bag
{
  private PrivateKey m_key;

  public PKCS12KeyBag(PKCS12Safe safe, PrivateKey key)
  {
    super(safe);
    m_key = key;
  }

  PKCS12SafeBagBuilder builder(char[] password) throws Exception
  {
    return new JcaPKCS12SafeBagBuilder(m_key.getJCAKey(),
      new JcePKCSPBEOutputEncryptorBuilder(PKCSObjectIdentifiers.pbeWithSHAAnd3_KeyTripleDES_CBC)
        .setProvider(CryptoUtils.provider()).build(password));
  }
}
