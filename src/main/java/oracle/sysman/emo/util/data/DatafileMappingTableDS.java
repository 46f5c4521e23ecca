/*
 * Two-column editable table source that reads and writes the ImportBean's source and destination
 * datafile name vectors directly, so edits reach the bean without a copy. The row count follows
 * the source vector. addRow and removeRow change both vectors together, keeping their lengths
 * equal, and move the selected index. Column headers come from the ImportMsg bundle and are built
 * once.
 */
package oracle.sysman.emo.util.data;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class DatafileMappingTableDS extends AbstractTwoDDataSource 
{
  private String[] m_columnNames = null;
 
  /**
   * Bundle keys for the headers; their count fixes the column count at two.
   */
  private static String[] m_columnNameIDs = { "SOURCE_DATAFILE",                                                "DESTINATION_DATAFILE" };

  private int[] m_columnTypes = { 0, 0 };

  private ImportBean               m_importbean;

  private int    m_selectedIndex = 0;
  private Locale m_locale        = Locale.getDefault();

  public DatafileMappingTableDS(ImportBean ib)
    {
      m_importbean = ib;
      // Headers are built once with the locale current at the first getColumnNames call, so a
      // later setLocale leaves them unchanged.
      setLocale(ib.getLocale());
    }

  protected Locale getLocale()
    {
      return m_locale;
    }

  public void setLocale(Locale l)
    {
      m_locale = l;
    }

  public int getColumnType(int column)
    {
      return m_columnTypes[column];
    }

  public int getColumnCount()
    {
      return m_columnNameIDs.length;
    }

  /**
   * Counts only the source vector; the destination vector is assumed to be the same length, which
   * addRow and removeRow keep.
   */
  public int getRowCount()
    {
      if (m_importbean.getSourceDatafileName() == null)
        return 0;
      
      return m_importbean.getSourceDatafileName().size();
    }

  public String[] getColumnNames()
    {
      if (m_columnNames == null)
      {
        m_columnNames = new String[m_columnNameIDs.length];
        ResourceBundle resbun = ResourceBundle.getBundle(((importMsgClass==null) ? (importMsgClass=classForName("oracle.sysman.db.rsc.impexp.ImportMsg")):importMsgClass).getName(), getLocale());
        for (int i = 0; i < m_columnNameIDs.length; i++)
          m_columnNames[i] = resbun.getString(m_columnNameIDs[i]);
      }
      
      return m_columnNames;
    }

  public boolean isReadOnly(int row, int column)
    {
      return false;  // all editable
    }

  public int getMaximumLength(int column)
    {
      return 40;
    }

  //get data from EMDataSource and put it to table UI
  public Object getDataAt(int row, int column)
    {
      // Columns other than 0 and 1 give null. A row out of range throws from Vector.elementAt.
      Object value = null;
      if(column == 0)
        value = m_importbean.getSourceDatafileName().elementAt(row);  
      else if (column == 1)
        value = m_importbean.getDestinationDatafileName().elementAt(row);

      return value;
    }

  //set EMDataSource by data in table UI
  public void setDataAt(int row, int column, Object value)
    {
      Vector data = null;
      if(column == 0)
      {
        data = m_importbean.getSourceDatafileName();  
      } 
      else if (column == 1)
      {
        data = m_importbean.getDestinationDatafileName();
      }
      // A value that is not a String throws ClassCastException. Writes to other columns are
      // dropped because data stays null.
      String element = (String)value;
      if (data != null)
      {
        data.setElementAt(element, row);
      }
    }
  
  /**
   * Appends an empty entry to both vectors and selects the new last row; e.g. with 2 rows the
   * sizes become 3 and the selected index becomes 2.
   */
  public void addRow()
  {
    Vector m_sourcename = m_importbean.getSourceDatafileName();
    Vector m_destinationname = m_importbean.getDestinationDatafileName();

    String element = "";
    m_sourcename.add(element);
    m_destinationname.add(element);
    m_selectedIndex = m_destinationname.size() - 1;
  }
  
  public void removeRow(int index)
  {
    Vector m_sourcename = m_importbean.getSourceDatafileName();
    Vector m_destinationname = m_importbean.getDestinationDatafileName();
    
    // If either vector is empty, nothing is removed and the selection is unchanged.
    if (m_sourcename.size()>0 && m_destinationname.size()>0 )
    {
      m_sourcename.removeElementAt(index);
      m_destinationname.removeElementAt(index);
    }
    else
    {
      return;
    }
    
    // The selection stays at index when a row still exists there, otherwise it moves up one.
    // Removing index 2 of 3 rows leaves 2 rows and selects 1; removing the only row selects -1.
    if (index < m_destinationname.size())
    {
      m_selectedIndex = index;
    }
    else
    {
      m_selectedIndex = (index)-1;
    }      
  }
  
  public int getSelectedIndex()
  {
    return m_selectedIndex;
  }
  
  public void setSelectedIndex(int index)
  {
    m_selectedIndex = index;
  }

    static Class classForName(String className)
    {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static Class importMsgClass;
}
