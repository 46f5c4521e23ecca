/*
 * Base for editable tables of ConsumerEnableInfo rows that a page fills in and then submits to
 * turn on statistics aggregation. Subclasses set the column name, type and sorting arrays and add
 * a first row in their init, supply blank rows through getDefaultRow, and read and write cells
 * themselves. execute then passes every row in m_rows, in list order, to the subclass's
 * enableStatAggr. Most table data source methods here return fixed answers: columns are visible,
 * cells are editable and rows are selectable, with no per-cell images, links or styles.
 */
package oracle.sysman.emo.perf.bean.cnsmr;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emo.adm.DBMonitoringObject;

import org.apache.log4j.Category;

public abstract class GeneralAdmin extends DBMonitoringObject
  implements TableUIDataSource
{

  /**
   * Defaults to the string "no"; this class only stores and returns it.
   */
  protected String showAll = "no";
  protected static final Category m_log = Category.getInstance("em.db.perf.cnsmr");
  
  
  /**
   * Starts at -1, but the constructor sets it to 0 right away.
   */
  protected int m_indexOfFirstVisibleRow = -1;

  /**
   * Parallel arrays indexed by column. Subclasses allocate all three with the same length in init.
   * getColumnCount reads only m_columnNames, so the same length must hold for getColumnType and
   * getColumnSortingStatus to accept every index below that count.
   */
  protected int m_columnTypes[];

  protected String m_columnNames[];

  protected int m_sortingStatus[];

  /**
   * Holds one ConsumerEnableInfo per table row. It stays null until addRows creates it, so
   * getRowCount and execute need addRows to have run first.
   */
  protected Vector m_rows;

  protected int m_selectedIndex;

  protected String m_refreshChoice;

  protected String m_source;

  protected String m_service;

  protected String m_module;

  protected boolean m_isRac;

  /**
   * Holds the bundle class once it is loaded, so loadClass runs only while this is null. The
   * bundle itself is looked up again on each getBundle call.
   */
  static Class topConsumersMsgClass;

  public GeneralAdmin()
  {
    m_refreshChoice = "RT_MAN";
    m_service = null;
    m_module = null;
    m_isRac = false;
    setIndexOfFirstVisibleRow(0);
  }

  public GeneralAdmin getTwoDUIDataSource()
  {
    return this;
  }

  public abstract String getTitle();

  public abstract String getPageDescText();

  public String getHeader()
  {
    return getTitle();
  }

  /**
   * Stops at the first row whose enableStatAggr throws. Rows before it have already been handled
   * and later rows are not tried.
   */
  public void execute()
    throws Exception
  {
    for(int i = 0; i < m_rows.size(); i++)
      enableStatAggr((ConsumerEnableInfo)m_rows.get(i));

  }

  protected abstract void enableStatAggr(ConsumerEnableInfo consumerenableinfo)
	    throws Exception;

  public boolean isRac()
  {
    return m_isRac;
  }

  public void setIsRac(boolean is_rac)
  {
    m_isRac = is_rac;
  }

  public void setSelectedIndex(int selected_index)
  {
    m_selectedIndex = selected_index;
  }

  public int getSelectedIndex()
  {
    return m_selectedIndex;
  }

  public void setRefreshChoice(String refresh_choice)
  {
    m_refreshChoice = refresh_choice;
  }

  public String getRefreshChoice()
  {
    return m_refreshChoice;
  }

  public void setSource(String source)
  {
    m_source = source;
  }

  public String getSource()
  {
    return m_source;
  }

  public void setService(String service)
  {
    m_service = service;
  }

  public String getService()
  {
    return m_service;
  }

  public void setModule(String module)
  {
    m_module = module;
  }

  public String getModule()
  {
    return m_module;
  }

  protected ResourceBundle getBundle()
  {
    // The loaded class is used only for its name, which is resolved against the locale from
    // getLocale.
    ResourceBundle resource_bundle = ResourceBundle.getBundle((topConsumersMsgClass == null ? (topConsumersMsgClass = loadClass("oracle.sysman.db.rsc.inst.TopConsumersMsg")) : topConsumersMsgClass).getName(), getLocale());
    return resource_bundle;
  }

  public abstract void validate(Hashtable hashtable);

  public String[] getColumnNames()
  {
    return m_columnNames;
  }

  public int getColumnCount()
  {
    return m_columnNames.length;
  }

  public int getColumnType(int column_index)
  {
    return m_columnTypes[column_index];
  }

  public int getColumnSortingStatus(int column_index)
  {
    return m_sortingStatus[column_index];
  }

  public int getRowCount()
  {
    return m_rows.size();
  }

  /**
   * Creates the row list on first use. Each call appends the given number of fresh default rows;
   * zero or a negative count adds none.
   */
  public void addRows(int number_of_added_rows)
  {
    if(m_rows == null)
      m_rows = new Vector();
    for(int i = 0; i < number_of_added_rows; i++)
      m_rows.add(getDefaultRow());

  }

  protected abstract ConsumerEnableInfo getDefaultRow();

  /**
   * insertRowAt, removeAllRows, moveRow and sort do nothing, so row order and count change only
   * through addRows and removeRowAt.
   */
  public void insertRowAt(int index)
  {
  }

  /**
   * Does nothing instead of throwing when there is no list or the index is at or past the end.
   */
  public void removeRowAt(int index)
  {
    if(m_rows == null || index >= m_rows.size())
      return;
    m_rows.remove(index);
    return;
  }

  public void removeAllRows()
  {
  }

  public void moveRow(int src_index, int dest_index)
  {
  }

  public boolean isReadOnly(int row_index, int column_index)
  {
    return false;
  }

  public void sort(int column, boolean ascending)
  {
  }

  /**
   * Returns the same fixed value for every column index. The alignment, item count, item layout
   * and spacing values below are also fixed per call.
   */
  public int getMaximumLength(int column_index)
  {
    return 10;
  }

  /**
   * Builds a new formatter with the default pattern on each call.
   */
  public DateFormat getDateFormat(int column_index)
  {
    return new SimpleDateFormat();
  }

  public String[] getEnumValues(int column_index)
  {
    return null;
  }

  public int getColumnAlignment(int column_index)
  {
    return 200;
  }

  public String getUrlAt(int row_index, int column_index)
  {
    return "";
  }

  public String getImageAt(int row_index, int column_index)
  {
    return null;
  }

  public String getImageWidthAt(int row_index, int column_index)
  {
    return null;
  }

  public String getShortDescAt(int row_index, int column_index)
  {
    return null;
  }

  public void setStyleClassAt(String style_class, int row_index, int column_index, int item_index)
  {
  }

  public void setStyleClassAt(String style_class, int row_index, int column_index)
  {
  }

  public String getStyleClassAt(int row_index, int column_index)
  {
    return null;
  }

  public String getStyleClassAt(int row_index, int column_index, int item_index)
  {
    return null;
  }

  public Object getInlineStyleAt(int row_index, int column_index, int item_index)
  {
    return null;
  }

  public Object getInlineStyleAt(int row_index, int column_index)
  {
    return null;
  }

  public void setOnClickAt(String on_click, int row_index, int column_index, int item_index)
  {
  }

  public String getOnClickAt(int row_index, int column_index, int item_index)
  {
    return null;
  }

  public String getOnClickAt(int row_index, int column_index)
  {
    return null;
  }

  public String getImageHeightAt(int row_index, int column_index)
  {
    return null;
  }

  public String getFormValueName(int column_index)
  {
    return null;
  }

  public boolean isColumnHidden(int column_index)
  {
    return false;
  }

  public boolean isRowSelectable(int row_index)
  {
    return true;
  }

  public int getIndexOfFirstVisibleRow()
  {
    return m_indexOfFirstVisibleRow;
  }

  public void setIndexOfFirstVisibleRow(int index_of_first_visible_row)
  {
    m_indexOfFirstVisibleRow = index_of_first_visible_row;
  }

  
  public String getShowAll() {
	return showAll;
}

public void setShowAll(String showAll) {
	this.showAll = showAll;
}

/**
 * Reports two items per cell for every column, yet getDataAt for an item returns null here.
 */
public int getItemCount(int column_index)
  {
    return 2;
  }

  public int getItemLayout(int column_index)
  {
    return 500;
  }

  public int getItemSpacing(int column_index)
  {
    return 5;
  }

  public int getItemType(int row_index, int item_index)
  {
    return 0;
  }

  public Object getDataAt(int row_index, int column_index, int item_index)
  {
    return null;
  }

  public String getImageAt(int row_index, int column_index, int item_index)
  {
    return null;
  }

  public String getImageWidthAt(int row_index, int column_index, int item_index)
  {
    return null;
  }

  public String getImageHeightAt(int row_index, int column_index, int item_index)
  {
    return null;
  }

  public String getShortDescAt(int row_index, int column_index, int item_index)
  {
    return null;
  }

  public String getUrlAt(int row_index, int column_index, int item_index)
  {
    return null;
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, so getBundle needs no
   * throws clause and a missing bundle class surfaces as an error.
   */
  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch(ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
