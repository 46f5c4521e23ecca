package oracle.sysman.db.eusr.svc;

import com.phaos.ASN1.ASN1Object;
import com.phaos.ASN1.ASN1ObjectID;
import com.phaos.ASN1.ASN1String;
import com.phaos.cert.AttributeSet;
import com.phaos.cert.CertificateRequest;
import com.phaos.cert.GeneralName;
import com.phaos.cert.PKCS12;
import com.phaos.cert.PKCS12Bag;
import com.phaos.cert.PKCS12CertBag;
import com.phaos.cert.PKCS12KeyBag;
import com.phaos.cert.PKCS12Safe;
import com.phaos.cert.PKIX;
import com.phaos.cert.X500Name;
import com.phaos.cert.X509;
import com.phaos.cert.X509ExtensionSet;
import com.phaos.cert.extension.BasicConstraintsExtension;
import com.phaos.cert.extension.KeyUsageExtension;
import com.phaos.cert.extension.SubjectAltNameExtension;
import com.phaos.cert.extension.SubjectKeyIDExtension;
import com.phaos.crypto.AlgID;
import com.phaos.crypto.AlgorithmIdentifierException;
import com.phaos.crypto.KeyPair;
import com.phaos.crypto.KeyPairGenerator;
import com.phaos.crypto.MessageDigest;
import com.phaos.crypto.PrivateKey;
import com.phaos.crypto.PrivateKeyPKCS8;
import com.phaos.crypto.RandomBitsSource;
import com.phaos.utils.CryptoUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 *  Generates a user key pair and certificate request, signs the request
 *  with a CA key and packages the resulting certificate chain and private
 *  key into a PKCS#12 wallet.
 */
public class PhaosWallet
{
 public boolean DEBUG = false;

 public static final String algName  = "RSA"; // can be "DSA", "RSA"
 public static final String serialNo  = "12345";
 /**
  * Key size in bits, passed to KeyPairGenerator.initialize.
  */
 public static final int strength = 2048;

 // properties for certificates 
 int mode = 3;
 /**
  * Certificate lifetime in days, given to the X509 constructor in genPKCS12.
  */
 int validDays = 180;
 String caCertDER;
 String caKeyDER;
 String caKeyPasswd;

 // DN properties
 String country;
 String state;
 String loc;
 String org;
 String unit;
 String cn;
 String email;

 // properties for wallet
 String privatePasswd;

 byte[] userReqDER = null;
 byte[] userKeyDER = null;
 byte[] pkcs12Wallet = null;

 public PhaosWallet(){}

 /**
  * parameters of the CA
  */
 public void setCA (String caCertFile, String caKeyFile, String caKeyPass)throws Exception
 {
  // Checks both files and decrypts the CA key once, so that a wrong password fails here rather
  // than later in genPKCS12. Only the paths and the password are stored, and the files are read
  // again when the wallet is built.
  File caCert = new File(caCertFile);
  if(!caCert.exists() || !caCert.canRead())
   throw new Exception("ca-cert.der not exist or cannot be read");

  File caKey = new File(caKeyFile);
  if(!caKey.exists() || !caKey.canRead())
   throw new Exception("enc-ca-key.der not exist or cannot be read");

  try
  {
   // Any failure here, including an unreadable key file, is reported as a wrong password.
   PrivateKeyPKCS8 caPrivateKey
    = new PrivateKeyPKCS8(caKeyPass, new FileInputStream(caKeyFile));
  }
  catch(Exception e)
  {
   throw new Exception("CA password is not correct");
  }
  if(DEBUG)
   System.out.println("setCA correct");

  this.caCertDER = caCertFile;
  this.caKeyDER = caKeyFile;
  this.caKeyPasswd = caKeyPass;
 }

 public void setValidDays(int days)
 {
  validDays = days;
 }

 /**
  * attributes of the certificate
  */
 public void setAttributes(String coun, String stat, String locality, 
   String organization, String orgUnit, String commonName, String mail)
 {
  this.country = coun;
  this.state = stat;
  this.loc = locality;
  this.org = organization;
  this.unit = orgUnit;
  this.cn = commonName;
  this.email = mail;
 }

 /**
  * Parses comma-separated type=value pairs, e.g. "CN=user1, O=org1" sets cn and org. Unknown types
  * are ignored, and fields not named keep their previous values. A value containing ',' or '=' is
  * cut at that character.
  */
 public void setDN(String DN) throws Exception
 {
  StringTokenizer st = new StringTokenizer(DN,",");
  while(st.hasMoreTokens())
  {
   String token = st.nextToken();
   StringTokenizer tokenPair = new StringTokenizer(token,"=");
   // A pair with no value throws NoSuchElementException here. The exception is swallowed, so that
   // component is skipped.
   try
   {
    String type = tokenPair.nextToken();
    String value = tokenPair.nextToken();
    type = type.trim();
    value = value.trim();
    if(type.equalsIgnoreCase("C"))
     country = value;
    else if(type.equalsIgnoreCase("ST"))
     state = value;
    else if(type.equalsIgnoreCase("L"))
     loc = value;
    else if(type.equalsIgnoreCase("O"))
     org = value;
    else if(type.equalsIgnoreCase("OU"))
     unit = value;
    else if(type.equalsIgnoreCase("CN"))
     cn = value;
    else if(type.equalsIgnoreCase("MAIL"))
     email = value;
   }
   catch(Exception e){}
  }
 }

 public void setWalletPassword(String password)
 {
  privatePasswd = password;
 }

 /**
  * Only non-null after createWallet has succeeded.
  */
 public byte[] getWallet() throws Exception
 {
  if(pkcs12Wallet == null)
   throw new Exception("wallet is null");
  return pkcs12Wallet;
 }

 /**
  * Only cn and the password are required; the other DN fields may be empty. setCA must have been
  * called first, because genPKCS12 opens the stored CA file paths.
  */
 public void createWallet() throws Exception
 {
  if(cn == null || cn.length() <= 0)
   throw new Exception("genCertRequest: cn is empty");

  if(privatePasswd == null || privatePasswd.length() <= 0)
   throw new Exception("private password null");

  // Order matters: genPKCS12 reads userReqDER and userKeyDER, which genCertRequest produces.
  genCertRequest();
  genPKCS12();
  if(DEBUG)
   System.out.println("createWallet successful");
 }

 /**
  * Save the cert wallet into the disk
  */
 public void createPKCS12File(String walletFile) throws Exception
 {
  if(pkcs12Wallet == null)
   throw new Exception("wallet is null");

  FileOutputStream fos = new FileOutputStream(walletFile);
  fos.write(pkcs12Wallet);
  fos.close();
 }

 /**
  * Generate an X.509 Certificate Request
  */
 private void genCertRequest() throws Exception
 {
  // -- outStream -- the user's certificate request
  // -- outKey -- the user's encrypted PKCS#8 format private key
  ByteArrayOutputStream outStream = new ByteArrayOutputStream();
  ByteArrayOutputStream outKey = new ByteArrayOutputStream();

  // Generate key pair
  if(DEBUG)
   System.out.println("create KeyPairGenerator...");
  
  KeyPairGenerator pairGen;
  if(algName.equalsIgnoreCase("RSA"))
   pairGen = KeyPairGenerator.getInstance(AlgID.rsaEncryption);
  else
   pairGen = KeyPairGenerator.getInstance(AlgID.dsa);
  
  if(DEBUG)
   System.out.println("KeyPairGenerator init...");
  pairGen.initialize(strength, RandomBitsSource.getDefault());

  if(DEBUG)
   System.out.print("Generating key pair...");
  KeyPair keyPair = pairGen.generateKeyPair();
  if(DEBUG)
   System.err.println("done generating key pair");

  // save the private key into byte array, not the file
  new PrivateKeyPKCS8(privatePasswd, keyPair.getPrivate()).output(outKey);
  // The key is kept only in memory, encrypted with the wallet password. genPKCS12 decrypts it with
  // that same password.
  userKeyDER = outKey.toByteArray();
  outKey.close();

  // initialize certificate request
  X500Name subjectName = new X500Name();

  ASN1String Attr;
  if(country != null && country.length() > 0)
  {
   Attr = new ASN1String(country, 19);
   subjectName.addComponent(PKIX.id_at_countryName, Attr);
  }

  if(state != null && state.length() > 0)
  {
   Attr = new ASN1String(state, 19);
   subjectName.addComponent(PKIX.id_at_stateOrProvinceName, Attr);
  }

  if(loc != null && loc.length() > 0)
  {
   Attr = new ASN1String(loc, 19);
   subjectName.addComponent(PKIX.id_at_localityName, Attr);
  }

  if(org != null && org.length() > 0)
  {
   Attr = new ASN1String(org, 19);
   subjectName.addComponent(PKIX.id_at_organizationName, Attr);
  }

  if(unit != null && unit.length() > 0)
  {
   Attr = new ASN1String(unit, 19);
   subjectName.addComponent(PKIX.id_at_organizationalUnitName, Attr);
  }
 
  // cn is always added; createWallet has already rejected an empty one.
  Attr = new ASN1String(cn, 19);
  subjectName.addComponent(PKIX.id_at_commonName, Attr);

  CertificateRequest certRequest = new CertificateRequest(subjectName, keyPair);

  X509ExtensionSet xSet = new X509ExtensionSet();
  // Basic constraints and key usage are marked critical. The e-mail alt-name extension below is
  // added as non-critical.
  boolean isCriticalExt = true;
  boolean isCA = false;
  xSet.addExtension(new BasicConstraintsExtension(isCA, isCriticalExt));
  // key usage bit positions of the X.509 KeyUsage extension
  int[] keyUsage = {0, 3, 4, 1};
  xSet.addExtension(new KeyUsageExtension(keyUsage,
     isCriticalExt));
  if(email != null && email.length() > 0)
  {
   isCriticalExt = false;
   xSet.addExtension(new SubjectAltNameExtension(
   new GeneralName(GeneralName.Type.RFC822_NAME, email), isCriticalExt));
  }
  xSet.addExtension(
  new SubjectKeyIDExtension(
  CryptoUtils.generateKeyID(keyPair.getPublic())));

  // The extensions travel inside the request as an extensionRequest attribute. genPKCS12 reads
  // them back and sets them on the certificate.
  certRequest.addAttribute(PKIX.extensionRequest, xSet);
  certRequest.sign();
  certRequest.output(outStream);

  userReqDER = outStream.toByteArray();
  outStream.close();
 }

 /**
  * Export private key and certificate into PKCS#12 wallet
  */
 public void genPKCS12() throws Exception
 {
  //read certificate from the disk and put it into an X509 object that can be passed to PKCS12
  FileInputStream caCertFile = new FileInputStream(caCertDER);
  X509 caCert = new X509(caCertFile);

  //read CA Private key to create the certificate
  FileInputStream caPrivateKeyFile = new FileInputStream(caKeyDER);
  PrivateKeyPKCS8 caPrivateKey = new PrivateKeyPKCS8(caKeyPasswd, caPrivateKeyFile);
  PrivateKey caKey = caPrivateKey.getKey();

  // 63 random bits plus one gives a serial from 1 to 2^63, so it is never zero or negative.
  BigInteger serial = new BigInteger(63, new SecureRandom()).add(BigInteger.ONE);

  ByteArrayInputStream inStream = new ByteArrayInputStream(userReqDER);
  // parse the certificate request generated above
  CertificateRequest certRequest = new CertificateRequest(inStream);
  AttributeSet attributes = certRequest.getAttributes();

  if (false == (attributes == null))
  {
   if(DEBUG)
   {
    System.out.print("Cert Request Attributes:");
    Enumeration e = attributes.types();
    while (e.hasMoreElements())
     System.out.print(" "+(ASN1ObjectID) e.nextElement());
    System.out.println();
   }
  }
  // Create a certificate from the request
  X509 userCert = new X509(certRequest, caCert, caKey, serial, validDays);

  // copy the extensions of the request into the certificate
  X509ExtensionSet userSet = certRequest.getExtensions();
  if (false == (userSet == null)) 
   userCert.setExtensions(userSet);

  // read the user's private key written out by genCertRequest
  PrivateKeyPKCS8 userPrivateKey
      = new PrivateKeyPKCS8(privatePasswd, new ByteArrayInputStream(userKeyDER));

  // certificate chain: user certificate first, then the CA certificate
  Vector certificates = new Vector();
  // Order matters: createLocalKeyID, createFrienlyName and createCertSafe all treat element 0 as
  // the user certificate.
  certificates.addElement(userCert);
  certificates.addElement(caCert);
  pkcs12Wallet = createPKCS12 (userPrivateKey.getKey(), certificates, inStream); //here is PKCS#12 user wallet
  inStream.close();
 }

 /**
  * Build a password protected PKCS#12 wallet from the private key and certificate chain
  */ 
 public byte[] createPKCS12(PrivateKey pk, Vector certs, InputStream vc) throws IOException
 {
  // Returns null if writing the PKCS#12 fails. The stack trace is printed and nothing is thrown.
  byte[] ret = null;
  PKCS12 pkcs12 = new PKCS12();
  PrivateKey privateKey = pk;
  Vector inCerts = certs;
  // This is the same password that encrypted the user's PKCS#8 key in genCertRequest.
  pkcs12.setPassword(privatePasswd);
  byte[] keyID = null;
  String FN = null;
  if(inCerts.size() > 0)
   FN = createFrienlyName((X509)inCerts.elementAt(0));

  try
  {
   // If the key ID cannot be computed it stays null, and both bags are then created without a
   // local key ID.
   if(inCerts != null && inCerts.size() > 0)
    keyID = createLocalKeyID(inCerts);
  }
  catch(Exception e){}

  // The key safe is added before the certificate safe.
  createKeyAuthSafe(pkcs12, privateKey, FN, keyID);
  createCertSafe(inCerts, pkcs12, mode, keyID, FN);
  try
  {
   ByteArrayOutputStream out = new ByteArrayOutputStream();
   pkcs12.output(out);
   ret = out.toByteArray();
   out.close();
  }
  catch(Exception e)
  {
   e.printStackTrace();
  }

  return ret;
 }

 /**
  * The same keyID and FN are set on the user certificate bag, which lets the key be paired with
  * its certificate.
  */
 void createKeyAuthSafe (PKCS12 pkcs12, PrivateKey privateKey, String FN, byte[] keyID)
 {
  PKCS12Safe keySafe = new PKCS12Safe(pkcs12, mode);
  PKCS12Bag keyBag = new PKCS12KeyBag(keySafe, privateKey);
  if(keyID != null)
   keyBag.setLocalKeyID(keyID);
  if(FN != null)
   keyBag.setFriendlyName(FN);
  keySafe.addBag(keyBag);
  pkcs12.addAuthSafe(keySafe);
 }

 /**
  * Uses the SHA-1 digest (20 bytes) of the user certificate's encoding, so the key ID changes
  * whenever the certificate does.
  */
 byte[] createLocalKeyID(Vector certs) throws AlgorithmIdentifierException
 {
  // SHA-1 digest
  MessageDigest digest = null;
  try
  {
   digest = MessageDigest.getInstance(AlgID.sha_1);
  }
  catch(Exception e) {}
  // digest of the encoded user certificate serves as the local key ID
  byte[] localKeyID =
  digest.computeDigest(
  ((X509)certs.elementAt(0)).getEncoded());

  return localKeyID;
 }

 /**
  * Returns the subject CN, or the whole subject name when it has no CN.
  */
 String createFrienlyName(X509 cert)
 {
  ASN1Object FNName;
  FNName = cert.getSubject().getAttributeValue(PKIX.id_at_commonName);
  if(FNName != null)
   return FNName.toString();
  else
   return cert.getSubject().toString();
 }

 /**
  * Create a safe to hold certificate only self or certificate chain
  * @param certs An X509Certificate vector with the first object is User certificate
  * @param pfx The PKCS12 object that holds the certificates
  * @param level Protection level, see com.phaos.cert.PKCS12Safe
  * @param keyID A byte array represents the Key ID, may be null
  * @param fn Friendly name of the certificate, may be null
  */
 public void createCertSafe(Vector certs, PKCS12 pfx, int level, byte[] keyID, String fn)
 {
  // A null or empty vector adds no certificate safe.
  if(certs != null && certs.size() > 0)
  {
   PKCS12Safe safe = new PKCS12Safe(pfx, level);
   // Chain certificates are added from the last one down to index 1, and the user certificate goes
   // in last. For the two-element chain from genPKCS12, that is the CA certificate, then the user
   // certificate.
   for(int i = certs.size()-1; i > 0; i--)
   {
    safe.addBag(new PKCS12CertBag(safe, (X509)certs.elementAt(i)));
   }
   X509 userCert = (X509)certs.elementAt(0);
   PKCS12Bag certBag = new PKCS12CertBag(safe, userCert);
   if(keyID != null)
    certBag.setLocalKeyID(keyID);
   if(fn != null)
    certBag.setFriendlyName(fn);
   safe.addBag(certBag);
   pfx.addAuthSafe(safe);
  }
 }

 public void printAttributes()
 {
  System.out.println("printAttributes:");
  System.out.println("country="+country);
  System.out.println("state="+state);
  System.out.println("org="+org);
  System.out.println("unit="+unit);
  System.out.println("cn="+cn);
  System.out.println("email="+email);
 }
}
