// Stand-in (placeholder, being written).
package com.phaos.cert.extension;

public class BasicConstraintsExtension
{
}
