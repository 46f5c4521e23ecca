// Stand-in (placeholder, being written).
package com.phaos.crypto;

public class AlgorithmIdentifierException extends Exception
{
  public AlgorithmIdentifierException() { super(); }
  public AlgorithmIdentifierException(String msg) { super(msg); }
}
