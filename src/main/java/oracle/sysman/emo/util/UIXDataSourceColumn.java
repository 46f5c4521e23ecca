package oracle.sysman.emo.util;

import java.util.Comparator;

/**
 * Stores status information about the a column in
 * the UIXDataSource
 */
public class UIXDataSourceColumn
{
  // Rendered
  private boolean    m_bRendered    = true;

  // Comparator instance
  private Comparator m_comparator   = null;

  // Sorting status
  private int        m_sortingStatus = UIXDataSource.NOT_SORTED;

  /**
   * Constructor
   */
  UIXDataSourceColumn ()
  {
    // New columns are rendered and not sorted, with no comparator until one is set.
    super ();
  }

  /**
   * Get the rendered property 
   * @return true or false
   */
  boolean getRendered ()
  {
    return m_bRendered;
  }

  /*
   * Set the rendered property
   * @param bRendered
   */
  void setRendered (boolean bRendered)
  {
    m_bRendered = bRendered;
  }

  /*
   * Get comparator
   * @return comparator
   */
  Comparator getComparator ()
  {
    return m_comparator;
  }

  /*
   * Set comparator
   * @param comparator
   */
  void setComparator (Comparator comparator)
  {
    m_comparator = comparator;
  }

  /*
   * Get sorting status
   * @return integer sorting status
   */
  int getSortingStatus ()
  {
    return m_sortingStatus;
  }

  /*
   * Set sorting status
   * @param sortingStatus integer
   */
  void setSortingStatus (int sortingStatus)
  {
    m_sortingStatus = sortingStatus;
  }
}
