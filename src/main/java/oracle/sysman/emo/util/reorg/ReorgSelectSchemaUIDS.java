package oracle.sysman.emo.util.reorg;

import java.util.ResourceBundle;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rsc.reorg.ReorgMsg;

/**
 * Data source for the schema list of values. Column 0 holds the name; column 1 has no stored value
 * and is derived from column 0 when read.
 */
public class ReorgSelectSchemaUIDS extends ReorgUIDS
{
  /** Column data types */
  private static final int[] columnTypes =  {0, 
                                      105}; 

  /** Column headings */
  private String[] columnNames = null;

  /** Column sort order */
  private int[] sortingStatus = {1,
                                        1};

  private String m_selectionType = null;
  private ReorgSelectSchemaBean m_bean = null;
  
  /** Class Constructor */
  public ReorgSelectSchemaUIDS(String selectionType, ReorgSelectSchemaBean reorgSelectBean)
  {
    super (columnTypes);

    ResourceBundle msgBundle = ResourceBundle.getBundle(ReorgMsg.class.getName(),
                                                        reorgSelectBean.getLocale());

    columnNames = new String[columnTypes.length];
    columnNames[0] = msgBundle.getString("SCHEMA");
    // The derived column has an empty heading.
    columnNames[1] = "";
    setColumnNames(columnNames);

    m_selectionType = selectionType;
    m_bean = reorgSelectBean;

    indexOfFirstVisibleRow = 0;

    for(int i=0; i<columnNames.length; i++)
    {
      setColumnSortingStatus(i, 1);
      setComparator(i, new ReorgUIDSComparatorString(i));
    }
  }

  /**
    * Returns the data at the row, column.
    *
    * @param row the row of the data to be returned.
    * @param column the column of the data to be returned.
    * @return Object at the row, column.
    */
  public Object getDataAt (final int row, final int column)
  {
    // Hook for Select Schema selection
    if (column == 1 && m_selectionType.equals("selectSchema"))
    {
      // Both branches give the same result; column 1 is always the display-prepared form of the
      // name. m_selectionType must not be null, or the comparison throws.
      String name  = (String) super.getDataAt(row, 0);
      return BeanUtils.prepForDisplay(name);
    }
    else if (column == 1)
    {
      String name        = (String) super.getDataAt(row, 0);
      return BeanUtils.prepForDisplay(name);
    }
    return super.getDataAt(row, column);
  }

  /**
   * Returns the name of the form value.
   *
   * @param column - column number
   * @return varName - name of form variable
   */
  public String getFormValueName(final int column)
  {
    // Every column submits under the same form field name.
    return "Schema";
  }

    public void sort(final int col, final boolean ascending) {
      super.sort(col, ascending);
    }
}
