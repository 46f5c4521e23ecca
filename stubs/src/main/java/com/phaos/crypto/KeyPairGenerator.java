// Stand-in (placeholder, being written).
package com.phaos.crypto;

public class KeyPairGenerator
{
}
