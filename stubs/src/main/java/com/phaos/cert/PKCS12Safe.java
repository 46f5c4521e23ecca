// Stand-in (placeholder, being written).
package com.phaos.cert;

public class PKCS12Safe
{
}
