package oracle.sysman.db.uix.log;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;

/**
 * List of time interval choices for the alert log page, one row per ALERT_LOG_INTERVALS entry;
 * exactly one row is marked current at creation.
 */
class AlertLogTimeContextChoice implements DataObject, DataObjectList, AlertLogConstants
{
  DictionaryData[] m_data = new DictionaryData[ALERT_LOG_INTERVALS.length];
  int m_current;
  static Class dbMsgClass;

  /**
   * Labels come from the database message bundle for the given locale; a missing label key throws
   * MissingResourceException.
   */
  public AlertLogTimeContextChoice(Locale l)
  {    
    // Fill the locale specific data
    ResourceBundle bundle = ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), l);
    for (int i=0; i < m_data.length; i++) {
      m_data[i] = new DictionaryData();
      m_data[i].put(CURRENT_KEY,          Boolean.FALSE); 
      m_data[i].put(TIMELABEL_KEY,        bundle.getString(ALERT_LOG_INTERVALS[i][ALERT_LOG_INTERVAL_LABELDIM])); // label from Resourcebundle
      m_data[i].put(TIMEINTERVAL_KEY,     ALERT_LOG_INTERVALS[i][ALERT_LOG_INTERVAL_TIMEDIM]);
    }
    m_data[ALERT_LOG_INTERVAL_DEFAULT].put(CURRENT_KEY,  Boolean.TRUE); // current is set to default value    
  }

  /**
   * Returns the interval of the last row marked current, or null if none is marked.
   */
  public String getSelectedInterval()
  { 
    // Get the current selected interval
    String interVal = null;    
    for (int i=0; i < m_data.length; i++) {
      // Find the current selected one then return the string value of interval
      if (new Boolean(m_data[i].selectValue(null, CURRENT_KEY).toString()).booleanValue() == true) {
        interVal = m_data[i].selectValue(null, TIMEINTERVAL_KEY).toString();
      }
    } 
    return interVal;   
  }
  
  /**
   * An interval that matches no row leaves no row current, and getSelectedInterval then returns
   * null.
   */
  public void setSelectedInterval(String interval)
  { 
    // Set the selected interval
    for (int i=0; i < m_data.length; i++) {
      // Mark as current only the entry whose interval matches
      m_data[i].put(CURRENT_KEY, new Boolean( m_data[i].selectValue(null, TIMEINTERVAL_KEY).equals(interval)));
    }    
  }
  
  /**
   * Only TIMECONTEXTS_KEY resolves, to this list itself; any other key gives null.
   */
  public  Object selectValue(RenderingContext rc, Object key) 
  {
    Object value;
    if (TIMECONTEXTS_KEY.equals(key))
      value = this;
    else
      value = null;
    return value;
  }

  /**
   * Out of range indexes give null instead of throwing.
   */
  public  DataObject getItem(int i)
  {
    DataObject item = null;
    if ((i >= 0) && (i < m_data.length)) {
      item = m_data[i];
    }
    return item;
  }

  public  int getLength()
  {
    return m_data.length;
  }

  // Loads a class by name, failing with NoClassDefFoundError if it is missing
  static Class classForName(String s) 
  {
    try
    {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e)
    {
      // Turns the checked exception into an error so it can be used in a field initializer
      // expression.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
