// Stand-in (placeholder, being written).
package com.phaos.ASN1;

public class ASN1String
{
}
