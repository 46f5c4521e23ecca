// Stand-in (placeholder, being written).
package com.phaos.cert;

public class PKIX
{
}
