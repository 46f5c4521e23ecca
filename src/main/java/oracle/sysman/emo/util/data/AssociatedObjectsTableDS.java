package oracle.sysman.emo.util.data;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

/**
 * Class representing data for associated objects table in selection page
 */
public class AssociatedObjectsTableDS extends AbstractTwoDDataSource
{
  /** The column names */
  private String[] m_columnNames = null;
  /**
   * These keys are looked up in the message bundle by getColumnNames, and their count sets
   * getColumnCount; m_columnTypes must stay the same length and order.
   */
  private static String[] m_columnNameIDs = { "OBJECT_TYPE", "OBJECT_NAME" };

  /** The data type for each column of the table */
  private int m_columnTypes[] = { 4,  //Object Type
                                  0   //Object Name
                                };

  /** selected index. Start with the first row */
  private int m_selectedIndex = 0;

  /** The export bean */
  private ExportBean m_exportbean = null;

  /** The import bean */
  private ImportBean m_importbean = null;

  /** The locale */
  private Locale m_locale = Locale.getDefault();

  /** which object import or export*/
  private boolean m_isExport = true;

  /**
   * Constructor
   * @param exportBean - The export bean
   */
  public AssociatedObjectsTableDS(ExportBean exportBean)
  {
    // Exactly one of the two beans is set; m_isExport picks which one every other method reads, so
    // the bean passed in must not be null.
    m_exportbean = exportBean;
    m_importbean = null;
    m_isExport = true;
    setLocale(m_exportbean.getLocale());
  }

  /**
   * Import counterpart of the export constructor; the table then reads and writes the import
   * bean's object type and name lists.
   */
  public AssociatedObjectsTableDS(ImportBean importBean)
  {
    m_exportbean = null;
    m_importbean = importBean;
    m_isExport = false;
    setLocale(m_importbean.getLocale());
  }

  /**
   * Returns the locale
   * @return the locale
   */
  protected Locale getLocale()
  {
    return m_locale;
  }

  /**
   * Sets the locale
   * @param locale the locale
   */
  public void setLocale(Locale locale)
  {
    m_locale = locale;
  }
  
  /**
   * Gets the type of a column in a table.
   * @param colIndex column index
   * @return the type of the column
   */
  public int getColumnType(int colIndex)
  {
    return m_columnTypes[colIndex];
  }

  /**
   * Gets the number of columns in a table.
   * @return the number of columns in a table.
   */
  public int getColumnCount()
  {
    return m_columnNameIDs.length;
  }

  /**
   * Gets the number of rows in a table.
   * @return the number of rows in a table.    
   */
  public int getRowCount()
  {
    // A null type list counts as an empty table; the name list is assumed to be the same length as
    // the type list.
    if (m_isExport)
    {
      if (null == m_exportbean.getObjectTypes())
        return 0;
      else
        return m_exportbean.getObjectTypes().size();
    }
    else
    {
      if (null == m_importbean.getObjectTypes())
        return 0;
      else
        return m_importbean.getObjectTypes().size();
    }
  }

  /**
   * Gets the column names.
   * @return the column names
   */
  public String[] getColumnNames()
  {
    int numNames = 0;
    if (m_columnNames == null)
    {
      // Names are resolved once with the locale current at first call and cached; a later
      // setLocale does not change them.
      m_columnNames = new String[m_columnNameIDs.length];
      numNames = m_columnNameIDs.length; 
      // The bundle name is taken from the loaded class, so the class must exist at runtime or
      // loadClass throws NoClassDefFoundError.
      String mS = (exportMsgClass != null ?  exportMsgClass : (exportMsgClass = AssociatedObjectsTableDS.loadClass("oracle.sysman.db.rsc.impexp.ExportMsg"))).getName();
      ResourceBundle rb = ResourceBundle.getBundle(mS, getLocale());

      for (int i = 0; i < numNames; i++)
      {
        m_columnNames[i] = rb.getString(m_columnNameIDs[i]);
      }

   }
    return m_columnNames;
  }

  /**
   * Returns whether or not the cell is read only or editable.
   * @param rowIndex row index
   * @param columnIndex column index
   * @return <code>true</code> if read only, <code>false</code> if editable.
   */
  public boolean isReadOnly(int rowIndex,
                            int columnIndex)
  {
    return false;
  }

  /**
   * Returns the maximum length of the column
   * @param colIndex the column index
   * @return the maximum length of the column
   */
  public int getMaximumLength(int colIndex)
  {
    return 50;
  }

  /**
   * Returns data at the given row/col index
   * @param rowIndex the row index
   * @param columnIndex the column index
   * @return the data value
   */
  public Object getDataAt(int rowIndex,
                          int columnIndex)
  {
    Object objs = null;
    // Column 0 reads the type list and column 1 the name list at the same row; any other column
    // yields null.
    if (columnIndex == 0)  //object types
    {
      if (m_isExport)
        objs = m_exportbean.getObjectTypes().elementAt(rowIndex);
      else
        objs = m_importbean.getObjectTypes().elementAt(rowIndex);
    }
    else if (columnIndex == 1)  //names
    {
      if (m_isExport)
        objs = m_exportbean.getObjectNames().elementAt(rowIndex);
      else
        objs = m_importbean.getObjectNames().elementAt(rowIndex);
    }
    return objs;
  }

  /**
   * Sets data at the given row/column index
   * @param rowIndex the row index
   * @param columnIndex the cloumn index
   * @param value the data value
   */
  public void setDataAt(int rowIndex,
                        int columnIndex,
                        Object value)
  {
    if (columnIndex == 0)  //object type
    {
      Vector objs = null;
      if (m_isExport)
        objs = m_exportbean.getObjectTypes();
      else
        objs = m_importbean.getObjectTypes();
      // Values are cast to String, so a non-String value throws ClassCastException; an
      // out-of-range row throws from setElementAt.
      objs.setElementAt((String)value, rowIndex);
    }
    else if (columnIndex == 1)  //names
    {
      Vector objs = null;
      if (m_isExport)
        objs = m_exportbean.getObjectNames();
      else
        objs = m_importbean.getObjectNames();
      objs.setElementAt((String)value, rowIndex);              
    }
  }

  /**
   * Add a new row
   */
  public void addRow()
  {
    Vector objs = null;
    Vector objs1 = null;
    if (m_isExport)
    {
      objs = m_exportbean.getObjectTypes();
      objs1 = m_exportbean.getObjectNames();
    }
    else
    {
      objs = m_importbean.getObjectTypes();
      objs1 = m_importbean.getObjectNames();
    }
    // Both lists get an empty entry together so they stay the same length, and the new last row
    // becomes selected.
    String name = "";
    objs.add(name);
    objs1.add(name);
    m_selectedIndex = objs1.size() - 1;
  }

  /**
   * Remove a row. Nothing is removed if the table is empty.
   */
  public void removeRow(int i)
  {
    Vector objs = null;
    Vector objs1 = null;
    if (m_isExport)
    {
      objs = m_exportbean.getObjectTypes();
      objs1 = m_exportbean.getObjectNames();
    }
    else
    {
      objs = m_importbean.getObjectTypes();
      objs1 = m_importbean.getObjectNames();
    }
    // Check to make sure there are elements to remove.
    if ((objs.size() > 0) && (objs1.size() > 0))
    {
      // The guard only checks that the lists are non-empty; an index outside either list still
      // throws.
      objs.removeElementAt(i);
      objs1.removeElementAt(i);

      //adjust the current row index
      if (i  < objs1.size())
        m_selectedIndex = i;
      else
        m_selectedIndex = i - 1;
    }
  }

  /**
   * Returns the row index of the current selected table row.
   * @return the row index of the current selected table row.
   */
  public int getSelectedIndex()
  {
    return m_selectedIndex;
  }

  /**
   * Sets the row index of the currently selected row.
   */
  public void setSelectedIndex(int rowIndex)
  {
    m_selectedIndex = rowIndex;
  }
  
  public String[] getEnumValues(int colIndex)
  {
    switch(colIndex)
    {
      case 0:
        // Only the object type column offers a fixed choice list; the name column is free text.
        if (m_isExport)
          return m_exportbean.getAllObjectTypes();
        else
          return m_importbean.getAllObjectTypes();

      default: return null;
    }
  }
  
  /**
   * Reset the table
   */
  public void reset()
  {
    if (m_isExport)
    {
      // Fresh lists replace the old ones rather than clearing them, so any caller still holding
      // the old vectors keeps their contents.
      m_exportbean.setObjectTypes(new Vector());
      m_exportbean.setObjectNames(new Vector());
    }
    else
    {
      m_importbean.setObjectTypes(new Vector());
      m_importbean.setObjectNames(new Vector());
    }
  }
  
  /**
   * Returns null when there are no duplicate types, else the message for the first type that
   * occurs again later.
   */
  public String validate()
  {
    String strMessage = null;
    Vector objs = null;
    if (m_isExport)
      objs = m_exportbean.getObjectTypes();
    else
      objs = m_importbean.getObjectTypes();
    
    if (objs.size() <= 0)
      return strMessage;
    
    for (int i=0; i<objs.size(); i++)
    {
      String strTmp = (String)objs.get(i);
      // lastIndexOf differs from i exactly when the same type occurs again further on; for types
      // [A, B, A], i = 0 reports A.
      if ((objs.lastIndexOf(strTmp)) != i)
      {
        String mS = (exportMsgClass != null ?  exportMsgClass : (exportMsgClass = AssociatedObjectsTableDS.loadClass("oracle.sysman.db.rsc.impexp.ExportMsg"))).getName();
        ResourceBundle rb = ResourceBundle.getBundle(mS, getLocale());
        strMessage = rb.getString("ASSOCIATED_OBJECTS_DUPLICATE_ERROR");
        MessageFormat mf = new MessageFormat(strMessage);
        Object args[] = {strTmp};
        return mf.format(args);
      }        
    }
      
    return strMessage;
  }

  /**
   * Loads the class with the given name.
   * @param s the class name
   * @return the loaded class
   */
  static Class loadClass(String s)
  {
    try
    {
      return Class.forName(s);
    } catch(ClassNotFoundException e)
    {
      // Turns the checked exception into an Error so callers need no throws clause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  /**
   * Cached on first use by getColumnNames or validate; unsynchronized, so concurrent first calls
   * may each load it.
   */
  static Class exportMsgClass;

}
