// Stand-in (placeholder, being written).
package com.phaos.utils;

public class CryptoUtils
{
}
