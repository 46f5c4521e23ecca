package oracle.sysman.emo.cmu;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.reorg.CMUMsg;

public class CMUtilIntegerDiffValue extends CMUtilDiffValue
{
  /**
   * Makes the -1 message in the toString() language independent.
   */
  private ResourceBundle m_msgs = null;

  private Integer m_value;

  /**
   * Creates a new <code>CMUtilIntegerDiffValue</code> instance.
   *
   * @param value an <code>int</code> value
   */
  public CMUtilIntegerDiffValue(int value)
  {
    m_value = new Integer(value);
  }

  public boolean equals(Object o)
  {
    if(o == null) return false;

    if(o instanceof CMUtilIntegerDiffValue)
    {
      CMUtilIntegerDiffValue i = (CMUtilIntegerDiffValue) o;
      return intValue() == i.intValue();
    }

    return false;
  }

  public int intValue()
  {
    return m_value;
  }

  public String toString()
  {
    // -1 is shown as a localized message
    if(m_value.intValue() == -1) {
      // The bundle is loaded on first use with the current default locale and reused afterwards.
      if (m_msgs == null) {
        m_msgs =
          ResourceBundle.getBundle(CMUMsg.class.getName(), Locale.getDefault());
      }
      return m_msgs.getString("1003"); //$NON-NLS-1$
    } else {
      return m_value.toString();
    }
  }
}
