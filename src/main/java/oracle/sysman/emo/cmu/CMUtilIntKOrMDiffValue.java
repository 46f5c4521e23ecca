/*
 * Integer value with a scale of 1, 2 or 3, which toString renders as a trailing blank, K or M.
 * Equality also requires the same scale, and a value of -1 makes doesNotExist true.
 */
package oracle.sysman.emo.cmu;

public class CMUtilIntKOrMDiffValue extends CMUtilIntegerDiffValue
{
  private int m_scale;

  public CMUtilIntKOrMDiffValue(int value)
  {
    super(value);
    m_scale = 1;
  }
  
  public CMUtilIntKOrMDiffValue(int value, int scale) throws CMUtilAssertionException
  {
    super(value);
    setScale(scale);
  }

  public boolean doesNotExist() {
      return intValue() == -1;
  }
  
  public boolean equals(Object o)
  {
    if(o == null) return false;

    if(o instanceof CMUtilIntKOrMDiffValue)
    {
      CMUtilIntKOrMDiffValue ikm = (CMUtilIntKOrMDiffValue) o;
      return super.equals(ikm) && m_scale == ikm.getScale();
    }

    return false;
  }
  
  public int getScale() 
  {
    return m_scale;
  }

  public void setScale(int scale) throws CMUtilAssertionException
  {
    // A scale outside 1 to 3 is rejected with message 1002, formatted with the bad scale and this
    // method's name.
    if(scale != 1 && scale != 2 && scale != 3)
    {
      Object[] args = new Object[2];
      args[0] = Integer.toString(scale);
      args[1] = "CMUtilIntKOrMDiffValue.setScale()";
      
      throw new CMUtilAssertionException(CMUtilMsgs.getMessage("1002",args));
    }
    m_scale = scale;
  }

  public String toString()
  {
    int scale;
    switch (m_scale)
    {
    case 1:
      scale = ' ';
      break;
    case 2:
      scale = 'K';
      break;
    case 3:
      scale = 'M';
      break;
    default:
      scale = '?';
      break;
    }
    // For example, 512 with scale 2 prints "512 K", while scale 1 prints 512 followed by two
    // spaces.
    return super.toString() + " " +(char) scale;
  }
}
