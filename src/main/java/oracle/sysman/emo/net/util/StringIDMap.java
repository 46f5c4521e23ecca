package oracle.sysman.emo.net.util;

import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * A choice among a fixed set of options: each option has a message ID (displayed through the
 * bundle) and a type number (from the map of ID to Integer). The selection is kept as the
 * type and can be set by type, by ID or by displayed text.
 */
public class StringIDMap
{
  private String[] m_ids;
  private Map m_idToType;
  private String[] m_strs;
  private int m_type = -1;

  public StringIDMap(String[] ids, Map idToType, Locale locale, String bundleName)
  {
    m_ids = ids;
    m_idToType = idToType;
    m_strs = new String[ids.length];
    ResourceBundle bundle = null;
    try
    {
      bundle = ResourceBundle.getBundle(bundleName, locale == null ? Locale.getDefault() : locale);
    }
    catch (MissingResourceException e)
    {
    }
    for (int i = 0; i < ids.length; i++)
    {
      String s = ids[i];
      try
      {
        if (bundle != null)
          s = bundle.getString(ids[i]);
      }
      catch (MissingResourceException e)
      {
      }
      m_strs[i] = s;
    }
  }

  /** The message ID at a position of the list. */
  public String getID(int index)
  {
    return (index < 0 || index >= m_ids.length) ? null : m_ids[index];
  }

  /** The displayed texts, in list order. */
  public String[] getStrs()
  {
    return m_strs;
  }

  /** The type of the selected option, -1 when none is selected. */
  public int getType()
  {
    return m_type;
  }

  public void setType(int type)
  {
    m_type = type;
  }

  private int typeOf(int index)
  {
    Object t = (m_idToType == null) ? null : m_idToType.get(m_ids[index]);
    return (t instanceof Integer) ? ((Integer) t).intValue() : index;
  }

  /** The displayed text of the selected option, or null when none is selected. */
  public String getSelectedStr()
  {
    for (int i = 0; i < m_ids.length; i++)
      if (typeOf(i) == m_type)
        return m_strs[i];
    return null;
  }

  /** Selects the option with this ID or displayed text; unknown text leaves the selection. */
  public void setSelectedStr(String str)
  {
    if (str == null)
      return;
    for (int i = 0; i < m_ids.length; i++)
    {
      if (str.equals(m_ids[i]) || str.equals(m_strs[i]))
      {
        m_type = typeOf(i);
        return;
      }
    }
  }

  public String toString()
  {
    return "StringIDMap[type=" + m_type + ", selected=" + getSelectedStr() + "]";
  }
}
