// Stand-in for the certificate toolkit's PKCS#12 safe: bags kept together, in the clear or encrypted with the wallet password.
package com.phaos.cert;

import java.util.Vector;

public class PKCS12Safe
{
  /** Protection levels: bags in the clear, or the whole safe encrypted with the password. */
  public static final int NO_PROTECTION = 1;
  public static final int PASSWORD_PROTECTION = 3;

  private PKCS12 m_pfx;
  private int m_level;
  private Vector m_bags = new Vector();

  public PKCS12Safe(PKCS12 pfx, int level)
  {
    m_pfx = pfx;
    m_level = level;
  }

  public void addBag(PKCS12Bag bag)
  {
    m_bags.addElement(bag);
  }

  public int getProtectionLevel()
  {
    return m_level;
  }

  Vector bags()
  {
    return m_bags;
  }
}
