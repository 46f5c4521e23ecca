// Stand-in for the certificate toolkit's ASN.1 string of a given tag (19 PrintableString, 12 UTF8String, 22 IA5String ...).
package com.phaos.ASN1;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.DERIA5String;
import org.bouncycastle.asn1.DERPrintableString;
import org.bouncycastle.asn1.DERUTF8String;

public class ASN1String extends ASN1Object
{
  public static final int PRINTABLE_STRING = 19;
  public static final int UTF8_STRING = 12;
  public static final int IA5_STRING = 22;

  public ASN1String(String value, int tag)
  {
    super(make(value, tag));
  }

  public ASN1String(ASN1Encodable value)
  {
    super(value);
  }

  /** A PrintableString falls back to UTF8String for text it cannot hold. */
  private static ASN1Encodable make(String value, int tag)
  {
    if (tag == PRINTABLE_STRING && DERPrintableString.isPrintableString(value))
      return new DERPrintableString(value);
    if (tag == IA5_STRING && DERIA5String.isIA5String(value))
      return new DERIA5String(value);
    return new DERUTF8String(value);
  }
}
