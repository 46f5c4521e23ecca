/*
 * Presents an export or import bean's filters as a two-column table of filter queries and filter
 * names. The constructor picks the bean, and isExport routes every call to it. Column 0 reads and
 * writes the bean's filter query vector and column 1 its filter table vector. addRow and removeRow
 * change both vectors together so they stay parallel by index. Row count follows the query vector,
 * and headers are translated once from the ExportMsg bundle and then cached.
 */
package oracle.sysman.emo.util.data;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.rsc.impexp.ExportMsg;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class FilterDataTableDS extends AbstractTwoDDataSource
{

  /**
   * Column indices shared by getDataAt, setDataAt and getMaximumLength.
   */
  public static final int QUERY_COLUMN_INDEX   = 0;
  public static final int TABLES_COLUMN_INDEX  = 1;
  public static final int INITIAL_SELECTED_INDEX = 0;


  public static final String DEFAULT_QUERY    = "";
  public static final String DEFAULT_TABLE    = "";

  /**
   * Filled on the first getColumnNames call and reused afterwards, so a later setLocale does not
   * retranslate the headers.
   */
  private String[] m_columnNames       = null;

  private static String[] m_columnNameIDs =
  {
      "FILTER_QUERY",
      "FILTER_NAME"
  };

  /**
   * One type code per column, indexed directly by getColumnType.
   */
  private int[] m_columnTypes = { 0, 0 };


  private ExportBean       m_exportbean;
  private ImportBean       m_importbean;
  /**
   * Moved by addRow and removeRow to point at the affected row.
   */
  private int              m_selectedIndex = INITIAL_SELECTED_INDEX;
  private Locale           m_locale        = Locale.getDefault();
  private boolean          isExport=true;

 public FilterDataTableDS(ExportBean bean)
 {
   m_exportbean = bean;
   m_importbean = null;
   isExport=true;
   setLocale(bean.getLocale());
 }
 public FilterDataTableDS(ImportBean bean)
 {
   m_exportbean = null;
   m_importbean = bean;
   isExport=false;
   setLocale(bean.getLocale());
 }


//---------------------AbstractTwoDDataSource Interface Methods --------

  protected Locale getLocale()
  {
    return m_locale;
  }

  public void setLocale(Locale locale)
  {
    m_locale     = locale;
  }

  public int getColumnType(int i)
  {
    return m_columnTypes[i];
  }

  public int getColumnCount()
  {
    return m_columnNameIDs.length;
  }

  public int getRowCount()
  {
    if (isExport)
    {
        // Rows are counted from the query vector only; a null vector gives zero rows.
        if (m_exportbean.getFilterQuerys() == null)
          return 0;
        else
          return m_exportbean.getFilterQuerys().size();

    }
    else
    {
        if (m_importbean.getFilterQuerys() == null)
          return 0;
        else
          return m_importbean.getFilterQuerys().size();
    }
  }

  public String[] getColumnNames()
  {
    // Headers are built only when not yet cached, using the locale in effect at that first call.
    if (m_columnNames == null)
    {
      m_columnNames = new String[m_columnNameIDs.length];
      ResourceBundle NLSMsg = ResourceBundle.getBundle(ExportMsg.class.getName(), getLocale());

      for (int i=0; i<m_columnNameIDs.length; i++)
        m_columnNames[i] = NLSMsg.getString(m_columnNameIDs[i]);
    }

    return m_columnNames;
  }


  public boolean isReadOnly(int row, int col)
  {
    // Every cell is reported read-only to the table.
    return true;
  }

  public int getMaximumLength(int col)
  {
    // For example, the query column allows 50 characters, the filter name column 30, and any other
    // index 40.
    switch(col)
    {
      case QUERY_COLUMN_INDEX:
         return 50;
      case TABLES_COLUMN_INDEX:
         return 30;
      default:
         return 40;
    }
  }

  public Object getDataAt(int row, int col)
  {
    Object obj = null;
    // Column 0 reads from the query vector, column 1 from the table vector, and any other column
    // returns null.
    if (col == QUERY_COLUMN_INDEX)
    {
        Vector filterquerys;
        if (isExport)
            filterquerys = m_exportbean.getFilterQuerys();
        else
            filterquerys = m_importbean.getFilterQuerys();

        obj=filterquerys.elementAt(row);
    }
    else
    {
        if (col == TABLES_COLUMN_INDEX)
        {
            Vector filtertables;
            if (isExport)
                filtertables = m_exportbean.getFilterTables();
            else
                filtertables = m_importbean.getFilterTables();
            obj=filtertables.elementAt(row);
        }
    }

    return obj;
  }

  public void setDataAt(int row, int col, Object obj)
  {
    if (col == QUERY_COLUMN_INDEX)
    {
        Vector filterquerys;
        if (isExport)
      filterquerys = m_exportbean.getFilterQuerys();
        else
            filterquerys = m_importbean.getFilterQuerys();
     // The value must be a String or the cast throws; columns other than 0 and 1 are ignored.
     filterquerys.setElementAt((String)obj, row);
    }
    else
    {
      if (col == TABLES_COLUMN_INDEX)
      {
          Vector filtertables;
                if (isExport)
                    filtertables = m_exportbean.getFilterTables();
        else
            filtertables = m_importbean.getFilterTables();
            filtertables.setElementAt((String)obj, row);
        }
        else
        {
        return;
        }
     }
  }

  public void addRow()
  {
      Vector e     = null;
      Vector t     = null;
      String dummy  = "";
      if (isExport)
      {
          e     = m_exportbean.getFilterQuerys();
          t     = m_exportbean.getFilterTables();
      }
      else
      {
          e     = m_importbean.getFilterQuerys();
          t     = m_importbean.getFilterTables();
      }
      // Both vectors get an empty entry so they stay the same length; with four filters the new
      // row is index 4 and becomes selected.
      e.add(dummy);
      t.add(dummy);
      m_selectedIndex = t.size()-1;
  }

  public void removeRow(int position)
  {
      Vector t=null;
      Vector e=null;
      if (isExport)
      {
          e=m_exportbean.getFilterQuerys();
          t=m_exportbean.getFilterTables();
      }
      else
      {
          e=m_importbean.getFilterQuerys();
          t=m_importbean.getFilterTables();
      }
    // Nothing is removed when either vector is already empty.
    if(e.size()<=0 || t.size()<=0)
    {
      return;
    }
    e.removeElementAt(position);
    t.removeElementAt(position);
    // Removing position 2 of three rows selects 1; removing the only row at 0 leaves the selection
    // at -1.
    if (position < t.size())
    {
      m_selectedIndex = position;
    }
    else
    {
      m_selectedIndex = position - 1;
    }

  }

  public int getSelectedIndex()
  {
    return m_selectedIndex;
  }

  public void setSelectedIndex(int i)
  {
    m_selectedIndex = i;
  }


}
