// Stand-in for the certificate toolkit's PKIX object identifiers.
package com.phaos.cert;

import com.phaos.ASN1.ASN1ObjectID;

public class PKIX
{
  public static final ASN1ObjectID id_at_commonName = new ASN1ObjectID("2.5.4.3");
  public static final ASN1ObjectID id_at_countryName = new ASN1ObjectID("2.5.4.6");
  public static final ASN1ObjectID id_at_localityName = new ASN1ObjectID("2.5.4.7");
  public static final ASN1ObjectID id_at_stateOrProvinceName = new ASN1ObjectID("2.5.4.8");
  public static final ASN1ObjectID id_at_organizationName = new ASN1ObjectID("2.5.4.10");
  public static final ASN1ObjectID id_at_organizationalUnitName = new ASN1ObjectID("2.5.4.11");
  /** PKCS#9 extensionRequest. */
  public static final ASN1ObjectID extensionRequest = new ASN1ObjectID("1.2.840.113549.1.9.14");
}
