package oracle.sysman.emo.util.data;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.impexp.MonitorMsg;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

/**
 * Exposes the bean's thread object names, types and percent done as a three-column table; it can
 * be written through setDataAt but reports every cell as read-only.
 */
public class MonitorThreadsTableDS extends AbstractTwoDDataSource {

  // table column names (translated on first request)
  private String[] m_columnNames = null;

  // table column resource IDs
  private static String[] m_columnNameIDs =
  {
     "NAME", "TYPE", "PERCENT_DONE"
  };

  // column types: all text
  private int[] m_columnTypes =
  {
     0,
     0,
     0
  };
  
  private MonitorBean m_monitorBean;
  /**
   * Held only for getSelectedIndex and setSelectedIndex; this class does not read it otherwise.
   */
  private int             m_selectedIndex=0;

  // locale used to translate the column names
  private Locale m_locale = Locale.getDefault();

  public MonitorThreadsTableDS(MonitorBean monitorBean) {
    super();
    m_monitorBean = monitorBean;
    // The locale must be set before the column names are first translated, since getColumnNames
    // caches them.
    setLocale(m_monitorBean.getLocale());
  }


  protected Locale getLocale() {
    return m_locale;
  }

  public void setLocale(Locale locale) {
    m_locale = locale;
  }


  /* (non-Javadoc)
   * @see TwoDDataSource#getColumnType(int)
   */
  public int getColumnType(int column) {
    // Throws ArrayIndexOutOfBoundsException for a column outside 0 to 2.
    return m_columnTypes[column];
  }


  /* (non-Javadoc)
   * @see TwoDDataSource#getColumnCount()
   */
  public int getColumnCount() {
    return m_columnNameIDs.length;
  }


  /* (non-Javadoc)
   * @see TwoDDataSource#getRowCount()
   */
  public int getRowCount() {

    // A null name list counts as an empty table; the type and percent vectors are assumed to be as
    // long as the name list.
    if (m_monitorBean.getThreadObjectNames() == null) {
      return 0;
    }
    return m_monitorBean.getThreadObjectNames().size();
  }


  /* (non-Javadoc)
   * @see TwoDDataSource#getColumnNames()
   */
  public String[] getColumnNames() {
    if (m_columnNames==null) {
      m_columnNames = getTranslatedText(m_columnNameIDs);
    }

    return m_columnNames;
  }


  /**
   * Translatate the argument resource IDs into corresponding resource values for the current locale and return them in a new array.
   * IDs missing from the monitor bundle are looked up in the common DB object bundle.
   * @param resourceIDs               array of resource IDs to be translated
   * @return String[]                 array of translated resource values
   */
  private String[] getTranslatedText(String[] resourceIDs) {
    if (resourceIDs==null) {
      return null;
    }
    int size = resourceIDs.length;
    String[] text = new String[size];

    ResourceBundle rb1   = ResourceBundle.getBundle(MonitorMsg.class.getName(), getLocale());
    // Both bundles are loaded before the loop, so a missing common bundle fails even when every ID
    // is in the monitor bundle.
    ResourceBundle rbCmn = ResourceBundle.getBundle(DBObjectMsg.class.getName(), getLocale());
    String resValue;

    for (int i=0; i < size; i++) {
      try {
        resValue = rb1.getString(resourceIDs[i]);
      } catch (MissingResourceException mre) {
        // The fallback is not guarded, so an ID missing from both bundles throws
        // MissingResourceException to the caller.
        resValue = rbCmn.getString(resourceIDs[i]);
      }
      text[i] = resValue;
    }

    return text;
  }


  /**
   * @see TwoDDataSource#isReadOnly(int, int)
   */
  public boolean isReadOnly(int row, int column) {
    // table is always read only
    return true;
  }


  /* (non-Javadoc)
   * @see TwoDDataSource#getMaximumLength(int)
   */
  public int getMaximumLength(int column) {
    switch (column) {
      case 0:                     //name
        return 40;
      case 1:                     //type
        return 25;
      case 2:                     //percent_done
        // Columns outside 0 to 2 fall through and return 0.
        return 10;
    }
    return 0;
  }


  /**
   * For a given column index, returns the Vector containing the data for that column.
   * @param column                column index
   * @return Vector               Vector containing all row data for a particular column.
   */
  private Vector getVectorAt(int column) {
    Vector vect = null;
    switch (column) {
      case 0:                 //name
        vect = m_monitorBean.getThreadObjectNames();
        break;
      case 1:                 //type
        vect = m_monitorBean.getThreadObjectTypes();
        break;
      case 2:               //percent done
        vect = m_monitorBean.getThreadPercentsDone();
        break;
    }
    return vect;
  }


  /* (non-Javadoc)
   * @see TwoDDataSource#getDataAt(int, int)
   */
  public Object getDataAt(int row, int column) {
    Vector vect = getVectorAt(column);
    if(vect == null) return null;
    return vect.elementAt(row);
  }


  /* (non-Javadoc)
   * @see TwoDDataSource#setDataAt(int, int, Object)
   */
  public void setDataAt(int row, int column, Object value) {
    Vector vect = getVectorAt(column);
    if(vect == null) return;
    // Changes the bean's vector in place; a value that is not a String throws ClassCastException.
    vect.setElementAt((String)value, row);
  }


  /**   This method returns the array index of the selected object.
  *
  *    @return int                     array index of the selected object (default = 0).
  */
  public int getSelectedIndex() {
    return m_selectedIndex;
  }


  /**  Sets the default row for this datasource.
  *
  *    @param index                    array index of the selected row.
  *
  */
  public void setSelectedIndex(int index) {
    m_selectedIndex = index;
  }
}
