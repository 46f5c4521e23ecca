package oracle.sysman.emo.util;

/**
 * Holds data object and keeps track 
 * of some information about the cell. 
 * UIXDataSourceRow holds an array of UIXDataSourceCell(s).
 * 
 * @see UIXDataSourceRow
 */
public class UIXDataSourceCell
{
  // Read-only indicator
  private boolean m_bReadOnly = true;

  // Actual data object
  private Object  m_data = null;

  // Selected
  private Boolean m_selected = Boolean.FALSE;

  /**
   * Constructor
   */
  UIXDataSourceCell () {}

  /*
   * Set read-only indicator
   * @param bReadonly
   */
  void setReadOnly (boolean bReadOnly)
  {
    // Cells start out read-only until they are changed here.
    m_bReadOnly = bReadOnly;
  }

  /*
   * Get read-only indicator
   * @return m_bReadOnly
   */
  boolean getReadOnly ()
  {
    return m_bReadOnly;
  }

  /*
   * Set data object
   * @param data
   */
  void setData (Object data)
  {
    m_data = data;
  }

  /*
   * Get data object
   * @return m_data
   */
  Object getData ()
  {
    return m_data;
  }

  /**
   * Set selected
   * @param selected
   */
  void setSelected (boolean selected)
  {
    // Always holds one of the two shared Boolean constants and never null.
    if (selected)
    {
      m_selected = Boolean.TRUE;
    }
    else
    {
      m_selected = Boolean.FALSE;
    }
  }

  /**
   * Get selected
   * @return m_selected
   */
  Boolean getSelected ()
  {
    // The row keeps its own selected flag, and the data source reads only that one, not this cell
    // value.
    return m_selected;
  }
}
