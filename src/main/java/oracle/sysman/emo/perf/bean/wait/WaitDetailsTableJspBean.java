/*
 * Supplies a two-column table (an activity count plus a key column defined by subclasses) to a
 * table UI through the TableUIDataSource interface. Subclasses supply the rows, cell data, URLs,
 * row comparisons and data availability. getTwoDUIDataSource drives setup: initTwoDDataSource
 * picks an empty or populated node and, when data exists, seeds the per-column sorting status and
 * asks the _doSort hook for a descending sort on the count column. Column names, header formats
 * and sorting status are built lazily and cached in fields. Localized text comes from a resource
 * bundle resolved with the parent bean's locale, so that bean must be set before any of them is
 * read.
 */
package oracle.sysman.emo.perf.bean.wait;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.HashMap;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emo.adm.DBMonitoringObject;

public abstract class WaitDetailsTableJspBean implements oracle.sysman.emSDK.data.TableUIDataSource
{
  /**
   * Holds the string "no" until the page sets it; here the value is only stored and returned.
   */
  protected String showAll = "no";
  protected ResourceBundle m_resBundle = null;
  protected DBMonitoringObject m_parentBean = null;
  /**
   * Reset to 0 by initTwoDDataSource whenever data is available, so each rebuild starts at the top
   * row.
   */
  protected int m_indexOfFirstVisibleRow = 0;
  /**
   * Cleared by reset(); nothing else here reads or writes it.
   */
  protected int m_sampleCount = 0;
 

  
  //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
  //++++++++++    UI Data Source
  //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
  

  protected int[] m_columnTypes;
  protected String[] m_columnNames;
  /**
   * One entry per column: 1 until sorted, then 2 for an ascending or 3 for a descending sort on
   * the sorted column. Stays null until getSortingStatus is first called.
   */
  protected int[] m_sortingStatus;
  /**
   * Either "emptyNode" or "okNode", set by initTwoDDataSource.
   */
  protected String m_node;
  protected RowComparator m_rowComparator;
  /**
   * Built once by getColumnHeaderFormat and reused on later calls.
   */
  protected Object[] m_columnHeaderNowrap = null;
  protected static final int COUNT_COLUMN = 0;
  protected static final int KEY_COLUMN = 1;
  protected static final int COLUMN_COUNT = 2;
  protected static final int WAIT_EVENT_COLUMN = 2;
  protected static final String _sELLIPSE = "...";
  /**
   * Names longer than 8 + 3 + 16 = 27 characters are shortened by formatFile to exactly 27
   * characters.
   */
  protected static final int _sFILENAME_START_LEN = 8;  // # of chars from beginning of file name
  protected static final int _sFILENAME_ELLIPSE_LEN = _sELLIPSE.length(); // 3
  protected static final int _sFILENAME_END_LEN = 16; // # of chars from end of file name
  protected static final int  _sFILENAME_UI_LENGTH = _sFILENAME_START_LEN + _sFILENAME_ELLIPSE_LEN + 
                                                     _sFILENAME_END_LEN;

  /**
   * Meet the requirements of TwoDView
   */
  public TableUIDataSource getTwoDUIDataSource()
  {
    // Runs on every call, so each request re-evaluates data availability and resets the sorting
    // and the first visible row.
    initTwoDDataSource();
    return this;
  }

  public String getNoDataMessage()
  {
    // Absence of data for the interval and data without activity get different messages, both read
    // from the resource bundle.
    if (!_isDataAvailable())
    {
      return getBundle().getString("NO_DATA_FOR_INTERVAL");
    }
    else
    {
      return getBundle().getString("NO_ACTIVITY_IN_INTERVAL");
    }
  }

  public String getNode()
  {
    return m_node;
  }

  /**
   * Returns the number of rows.
   */
  abstract public int getRowCount();

  /**
   * Returns an array of column type data.
   */
  public int[] getColumnTypes()
  {
    // Built once; the two fixed type codes belong to the count column and the key column, in that
    // order.
    if(m_columnTypes == null)
    {
      m_columnTypes = new int[] 
      {
        103,
        100,
      };
    }
    return m_columnTypes;
  }

  /**
   * Returns an array of column names.
   */
  public String[] getColumnNames()
  {
    if(m_columnNames == null)
    {
      // Reading the bundle needs m_parentBean with a locale; the second name comes from the
      // subclass.
      m_columnNames = new String[] 
      {
        getBundle().getString("ACTIVITY_PER"),
        getColumnNameForKey(),
      };
    }
    return m_columnNames;
  }
  
  /**
   * Returns an array of maps with nowrap specified to true
   */
  public Object[] getColumnHeaderFormat() 
  { 
    if(m_columnHeaderNowrap == null)
    {
      // A single map instance is placed in every slot, so a change to one entry shows up in all
      // columns.
      HashMap map = new HashMap(1);
      map.put("cellNoWrapFormat", Boolean.TRUE);
      
      Object[] langDirs = new Object[this.getColumnCount()];

      for (int i=0; i<langDirs.length; i++) 
      {
        langDirs[i] = map;
      }
      
      m_columnHeaderNowrap = langDirs;
    }
    
    return m_columnHeaderNowrap; 
  }
  

  /**
   * Returns the Header string.
   */
  public abstract String getHeader();


  /**
   * Returns the number of columns
   */
  public int getColumnCount()
  {
    // Derived from the column names, so the first call may load the resource bundle.
    return getColumnNames().length;
  }

  public int getColumnType(int columnIndex)
  {
    return getColumnTypes()[columnIndex];
  }

  public int getColumnSortingStatus(int columnIndex)
  {
    return getSortingStatus()[columnIndex];
  }

  public void sort(int columnIndex, boolean ascending)
  {
    // The base _doSort returns false, so statuses change only when a subclass override reports
    // that it sorted. m_sortingStatus is read directly here, so getSortingStatus must have run
    // first.
    if(_doSort(columnIndex, ascending))
    {
      // Every column that already has a status goes back to 1 before the chosen column is marked,
      // so at most one column shows as sorted; e.g. sort(0, false) on {1,1} gives {3,1}.
      for(int i=0; i<m_sortingStatus.length; i++)
      {
        if(m_sortingStatus[i] != 0)
        {
          m_sortingStatus[i] = 1;
        }
      }
      m_sortingStatus[columnIndex] = ascending ? 2 : 3;
    }
  }

  void reset()
  {
    m_sampleCount = 0;
  }

  public int getIndexOfFirstVisibleRow()
  {
    return m_indexOfFirstVisibleRow;
  }

  public void setIndexOfFirstVisibleRow(int indexOfFirstVisibleRow)
  {
    m_indexOfFirstVisibleRow = indexOfFirstVisibleRow;
  }

  public String getShowAll()
  {
    return showAll;
  }

  public void setShowAll(String showAll)
  {
    this.showAll = showAll;
  }

  public DateFormat getDateFormat(int columnIndex)
  {
    // Creates a new default-pattern formatter on every call; the column index is not used.
    return new SimpleDateFormat();
  }

  protected static String formatFile(String db)
  {
    // Null yields an empty string instead of an exception.
    if (db == null)
    {
      return "";
    }

    StringBuffer sb = new StringBuffer();
    // Example: a 40-character name keeps characters 0–7, adds "...", and keeps characters 24–39,
    // for 27 characters in all; names of 27 or fewer characters pass through unchanged.
    if (db.length() > _sFILENAME_UI_LENGTH)
    {
      sb.append(db.substring(0, _sFILENAME_START_LEN));
      sb.append(_sELLIPSE);
      sb.append(db.substring(db.length() - _sFILENAME_END_LEN, db.length()));
    }
    else
    {
      sb.append(db);
    }
 
    return sb.toString();
  }

  //Unsupported

  public void setDataAt(int rowIndex, int columnIndex, Object value) {}

  public boolean isReadOnly(int rowIndex, int columnIndex) { return true; }

  public void addRows(int rowCound) {}

  public void insertRowAt(int rowIndex) {}

  public void removeRowAt(int rowIndex) {}

  public void removeAllRows() {}

  public void moveRow(int oldRowIndex, int newRowIndex) {}

  public int getMaximumLength(int columnIndex) { return 10; }

  public String getImageAt(int rowIndex, int columnIndex) { return null; }

  public String getImageWidthAt(int rowIndex, int columnIndex) { return null; }

  public String getShortDescAt(int rowIndex, int columnIndex) {return null; }

  public void setStyleClassAt(String StyleClassValue, int rowIndex, int columnIndex, int itemIndex) {}

  public void setStyleClassAt(String StyleClassValue, int rowIndex, int columnIndex) {}

  public String getStyleClassAt(int rowIndex, int columnIndex) { return null; }

  public String getStyleClassAt(int rowIndex, int columnIndex, int itemIndex) { return null; }

  public Object getInlineStyleAt(int rowIndex, int columnIndex, int itemIndex) { return null; }

  public Object getInlineStyleAt(int rowIndex, int columnIndex) { return null; }

  public void setOnClickAt(String onClickValue, int rowIndex, int columnIndex, int itemIndex) {}

  public String getOnClickAt(int rowIndex, int columnIndex, int itemIndex) { return null; }

  public String getOnClickAt(int rowIndex, int columnIndex) { return null; }

  public String getImageHeightAt(int rowIndex, int columnIndex) { return null; }

  public String getFormValueName(int columnIndex) { return null; }

  public boolean isColumnHidden(int columnIndex) { return false; }

  public boolean isRowSelectable(int rowIndex) { return false; }

  public int getItemLayout(int itemIndex) { return 500; }

  public int getItemSpacing(int itemIndex) { return 5; }

  public Object getDataAt(int rowIndex, int columnIndex, int itemIndex) { return null; }

  public String getImageAt(int rowIndex, int columnIndex, int itemIndex) { return null; }

  public String getImageWidthAt(int rowIndex, int columnIndex, int itemIndex) { return null; }

  public String getImageHeightAt(int rowIndex, int columnIndex, int itemIndex) { return null; }

  public String getShortDescAt(int rowIndex, int columnIndex, int itemIndex) { return null; }

  public String getUrlAt(int rowIndex, int columnIndex, int itemIndex) { return null; }

  public String[] getEnumValues(int columnIndex) { return null; }


  public abstract String getUrlAt(int rowIndex, int columnIndex);

  public abstract Object getDataAt(int rowIndex, int columnIndex);

  /**
   * Default hook: it reports that no sort happened, so sort() leaves the statuses untouched;
   * subclasses reorder their rows and return true.
   */
  protected boolean _doSort(int columnIndex, boolean ascending)
  {
      return false;
  }

  protected abstract boolean _isDataAvailable();

  protected ResourceBundle getBundle()
  {
    if(m_resBundle == null)
    {
       // message class is resolved by name and cached
       if (dbMsgClass == null)
       {
         // The class is looked up by name once and kept in a static field shared by all instances;
         // if the class is missing, the lookup fails with NoClassDefFoundError.
         dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg");
       }
       // Uses the parent bean's locale, so the bundle stays in the locale that was in effect on
       // first use.
       m_resBundle = ResourceBundle.getBundle(dbMsgClass.getName(), m_parentBean.getLocale());
    }

    return m_resBundle;
  }

  protected void initTwoDDataSource()
  {
    if(!_isDataAvailable())
    {
      // With no data only the node is set; the sorting status and the first visible row keep their
      // earlier values.
      m_node = "emptyNode";
    }
    else
    {
      m_node = "okNode";

      //Initialized to the "no sort" order
      getSortingStatus();
      // The count column starts sorted descending, so the highest activity comes first when the
      // subclass implements _doSort.
      sort(COUNT_COLUMN, false);

      setIndexOfFirstVisibleRow(0);
    }
  }

  protected abstract String getColumnNameForKey();

  protected int[] getLinkColIndex()
  {
    // Returns a new array on each call; subclasses may override it to add link columns.
    return new int[] { COUNT_COLUMN };
  }

  protected boolean isLinkColIndex(int columnIndex)
  {
    boolean isLinkCol = false;
    // getLinkColIndex is called on every check, so an override should return the same indexes each
    // time. By default only column 0 matches.
    for (int i = 0; i < getLinkColIndex().length; i++) 
    {
      if (columnIndex == getLinkColIndex()[i])
      {
        isLinkCol = true;
        break;
      }
    }
    
    return isLinkCol;
  }

  /**
   * Compare two rows on the column indexed by columnIndex ascendingly or
   * descendingly depending on the parameter ascending
   */
  abstract protected int _compareEvents(Object o1, Object o2, boolean ascending, int columnIndex);

  protected RowComparator getRowComparator(int sortColumnIndex, boolean isAscending)
  {
    if(m_rowComparator == null)
    {
      // One comparator instance is reused, so later calls change the column and direction of any
      // comparator handed out earlier.
      m_rowComparator = new RowComparator(sortColumnIndex, isAscending);
    }
    else
    {
      m_rowComparator.columnIndex = sortColumnIndex;
      m_rowComparator.ascending = isAscending;
    }
    return m_rowComparator;
  }

  /**
   * Compare two rows whose column is indexed by columnIndex ascendingly
   * or descendingly depending on the parameter ascending
   */
  protected class RowComparator implements Comparator
  {
    //instance variables
    private int columnIndex;
    private boolean ascending;
  
    //constructor
    public RowComparator(int columnIndex, boolean ascending)
    {
      this.columnIndex = columnIndex;
      this.ascending = ascending;
    }
  
    /**
      * Compare two rows whose column is indexed by columnIndex
      *
      * @param o1         objects to compare
      * @param o2
      */
    public int compare(Object o1, Object o2)
    {
      // Delegates to the enclosing bean's _compareEvents with the current column and direction.
      return _compareEvents(o1, o2, ascending, columnIndex);
    }
  
    /**
      * Is comparator equal to another comparator.
      */
    public boolean equals(Object object)
    {
      if(!(object instanceof RowComparator))
      {
        return false;
      }
  
      RowComparator rc = (RowComparator)object;
      // Two comparators are equal when both the column and the direction match.
      return rc.columnIndex == columnIndex && rc.ascending == ascending;
    }
  }

  protected int[] getSortingStatus()
  {
    if(m_sortingStatus == null)
    {
      // Sized from getColumnCount, so building it also loads the column names and the bundle.
      m_sortingStatus = new int[getColumnCount()];
      // All columns start in the same unsorted state
      for(int i=0; i<getColumnCount(); i++)
      {
        m_sortingStatus[i] = 1;
      }
    }
    return m_sortingStatus;
  }

  protected String _formatData(double data)
  {
    // Uses the parent bean's locale for separators; the "#.00" pattern gives two decimals and no
    // leading zero, e.g. 3.14159 becomes "3.14" and 0.5 becomes ".50".
    DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance(m_parentBean.getLocale());
    df.applyPattern("#.00");

    return df.format(data);
  }
  static Class dbMsgClass;
   static Class classForName(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException e)
    {
      // Turns the checked lookup failure into an unchecked error, so callers such as getBundle
      // need no throws clause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  public int getItemCount(int rowIndex)
  {
    // Every row reports two items, which matches the two item types in getItemType.
    return COLUMN_COUNT;
  }
  
  public int getItemType(int rowIndex, int itemIndex)
  {
    // Item 0 gets one type code and every other index gets 0.
    if (itemIndex == 0)
    {
      return 108;
    }
    else
    {
      return 0;
    }
  }
  
  public int getColumnAlignment(int columnIndex)
  {
    // Only the count column gets a distinct alignment code; all other columns share one.
    if (columnIndex == COUNT_COLUMN)
    {
      return 201;
    }
    else
    {
      return 200;
    }
  }
  
  protected WaitDetailsTableJspBean(DBMonitoringObject parentBean)
  {
    // The parent bean supplies the locale for the bundle and for number formatting.
    this.m_parentBean = parentBean;
  }
  
}
