package oracle.sysman.emo.util.reorg;

import java.util.ResourceBundle;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rsc.reorg.ReorgMsg;

/**
 * Data source for the tablespace list of values. Columns 0 and 1 hold the name and the extent
 * management; columns 2 and 3 are derived from them when read.
 */
public class ReorgSelectTbspcUIDS extends ReorgUIDS
{
  /** Column data types */
  private static final int[] columnTypes =  {0, 
                                      0,
                                      105, 
                                      105}; 

  /** Column headings */
  private String[] columnNames = null;

  /** Column sort order */
  private int[] sortingStatus = {1,
                                        1, 
                                        1,
                                        1};

  private String m_selectionType = null;
  private ReorgSelectTbspcBean m_bean = null;
  
  /** Class Constructor */
  public ReorgSelectTbspcUIDS(String selectionType, ReorgSelectTbspcBean reorgSelectBean)
  {
    super (columnTypes);

    ResourceBundle msgBundle = ResourceBundle.getBundle(ReorgMsg.class.getName(),
                                                        reorgSelectBean.getLocale());

    columnNames = new String[columnTypes.length];
    columnNames[0] = msgBundle.getString("TABLESPACE");
    columnNames[1] = msgBundle.getString("EXTENT_MGMT");
    // The derived columns have empty headings.
    columnNames[2] = "";
    columnNames[3] = "";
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
    // Hook for Select Tablespace selection
    if (column == 2 && m_selectionType.equals("selectTablespace"))
    {
      // m_selectionType must not be null. In both branches column 2 returns the display-prepared
      // tablespace name.
      String name  = (String) super.getDataAt(row, 0);
      return BeanUtils.prepForDisplay(name);
    }
    else if (column == 2)
    {
      String name        = (String) super.getDataAt(row, 0);
      String emMgmt      = (String) super.getDataAt(row, 1);
      return BeanUtils.prepForDisplay(name);
    }
    else if (column == 3)
    {
      // Column 3 returns the extent management value unchanged, submitted under the form name
      // ExtentMgmt.
      return super.getDataAt(row, 1);
    }
    else
    {
      return super.getDataAt(row, column);
    }
  }

  /**
   * Returns the name of the form value.
   *
   * @param column - column number
   * @return varName - name of form variable
   */
  public String getFormValueName(final int column)
  {
    // Only column 3 has its own form field; every other column submits as Tablespace.
    if (column == 3)
      return "ExtentMgmt";
    else
      return "Tablespace";
  }

    public void sort(final int col, final boolean ascending) {
      super.sort(col, ascending);
    }
}
