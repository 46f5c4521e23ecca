/*
 * Integer value that may instead be UNLIMITED, kept as a flag plus a CMUtilIntegerDiffValue; the
 * no-argument constructor starts unlimited with an integer of 0.
 */
package oracle.sysman.emo.cmu;

public class CMUtilIntUnlimDiffValue extends CMUtilDiffValue
{
  protected boolean m_isUnlimited = true;
  private CMUtilIntegerDiffValue m_iVal = null;

  public CMUtilIntUnlimDiffValue()
  {
    m_isUnlimited = true;
    m_iVal = new CMUtilIntegerDiffValue(0);
  }
  public CMUtilIntUnlimDiffValue(int value)
  {
    m_isUnlimited = false;
    m_iVal = new CMUtilIntegerDiffValue(value);
  }

  public boolean equals(Object o)
  {
    if(o == null) return false;

    if(o instanceof CMUtilIntUnlimDiffValue)
    {
      CMUtilIntUnlimDiffValue iunlim = (CMUtilIntUnlimDiffValue) o;
      // The stored integers are compared even when both values are unlimited, so two unlimited
      // values holding different integers are not equal.
      return (m_isUnlimited == iunlim.isUnlimited() && m_iVal.equals(iunlim.getInteger()));
    }

    return false;
  }

  public boolean isUnlimited()
  {
    return m_isUnlimited;
  }

  public void setUnlimited()
  {
    // The stored integer is kept and still takes part in equals.
    m_isUnlimited = true;
  }

  public CMUtilIntegerDiffValue getInteger()
  {
    return m_iVal;
  }

  public void setInteger(int value)
  {
    m_isUnlimited = false;
    m_iVal = new CMUtilIntegerDiffValue(value);
  }

  public String toString()
  {
    if (m_isUnlimited)
      return "UNLIMITED";
    else
      return getInteger().toString();
  }
}
