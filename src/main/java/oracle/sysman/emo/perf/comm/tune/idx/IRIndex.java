package oracle.sysman.emo.perf.comm.tune.idx;

import java.util.List;

/**
 * Represents an existing database index for the Index Recommender
 */
class IRIndex
{
  private String    m_owner;         // owner of the index (not table)
  private String    m_name;          // name of index
  private List      m_colList;       // list of columns in index in index order
  
  /**
   * Instantiate an Index for the Index Recommender. This class added to prevent the 
   * Index Recommender from recommending an index that already exists.
   * @param owner The index owner
   * @param name The index name
   * @param colList The sorted list of columns in the index 
   */
  IRIndex(String owner, String name, List colList)
  {
    m_owner = owner;
    m_name = name;
    m_colList = colList;
  }
  
  /**
   * Return true of this index is redundant with <code>checkIndex</code>. To be
   * exact the index must have the same number of columns and the columns order must
   * exactly match the proposed index.
   *
   * @param checkIndex
   * @return boolean
   */
  public boolean equals(RecomIndex checkIndex)
  {
    // Compares names by position, so (A,B) and (B,A) are not redundant, while owner and table are
    // never checked.
    IRCol[] checkCols = checkIndex.getCols();
    // If the db index does not have the same number of columns do not consider equal
    if (m_colList.size() != checkCols.length)
      return false;

    // Iterate the cols and make sure they match
    for (int i = 0; i < checkCols.length; i++)
    {
      // The list holds column-name strings in COLUMN_POSITION order, as built by
      // IRTable.queryForIndexes.
      String col = (String)m_colList.get(i);
      
      // This proposed index column does not match the same position in the referenced 
      // index
      if (!col.equals(checkCols[i].getName()))
        return false;
    }
    
    // This index is redundant with respect to desired index.
    return true;
  }
}
