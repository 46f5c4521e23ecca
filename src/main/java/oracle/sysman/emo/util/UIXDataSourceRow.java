package oracle.sysman.emo.util;

/**
 * Stores the UIXDataSourceCells and some status information
 * of a row structure. This class represents a row in the 
 * UIXDataSource.
 */
public class UIXDataSourceRow
{
  // row data
  protected UIXDataSourceCell[] m_cells             = null;
  /**
   * This flag is what UIXDataSource reports as the selection; the flags in the cells are separate.
   */
  protected Boolean             m_selected          = Boolean.FALSE;
  /**
   * Stored only; nothing in these classes reads it when selecting.
   */
  protected Boolean             m_selectionDisabled = Boolean.FALSE;

  /**
   * Constructor 
   * @param length
   *          the number of cells in the row
   */
  public UIXDataSourceRow (int length)
  {
    super ();

    m_cells = new UIXDataSourceCell[length];

    // Create an empty cell for each position in the row.
    for (int i = 0; i < length; i++)
    {
      m_cells[i] = new UIXDataSourceCell ();
    }
  }

  /**
   * Get cells
   * @return m_cells
   */
  public UIXDataSourceCell[] getCells ()
  {
    // Returns the row's own array, so changes made through it change the row.
    return m_cells;
  }

  /**
   * Get cell
   * @param cellIndex
   * @return m_cells[cellIndex]
   */
  public UIXDataSourceCell getCell (int cellIndex)
  {
    return m_cells[cellIndex];
  }

  /**
   * Get Selected
   * @return m_selected
   */
  public Boolean getSelected ()
  {
    return m_selected;
  }

  /**
   * Set Selected
   * @param selected
   */
  public void setSelected (Boolean selected)
  {
    m_selected = selected;
  }

  /**
   * Get Select Disabled
   * @return m_selectionDisabled
   */
  public Boolean getSelectDisabled ()
  {
    return m_selectionDisabled;
  }

  /**
   * Set Select Disabled
   * @param selectionDisabled
   */
  public void setSelectDisabled (Boolean selectionDisabled)
  {
    m_selectionDisabled = selectionDisabled;
  }
}
