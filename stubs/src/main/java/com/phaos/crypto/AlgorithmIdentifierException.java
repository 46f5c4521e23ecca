// Stand-in for the certificate toolkit's error for an unknown or unusable algorithm.
package com.phaos.crypto;

public class AlgorithmIdentifierException extends Exception
{
  public AlgorithmIdentifierException()
  {
    super();
  }

  public AlgorithmIdentifierException(String msg)
  {
    super(msg);
  }
}
