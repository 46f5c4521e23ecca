package oracle.sysman.emo.adm.schema.partitions;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 *  Data model for a single partition.  Range partitions contain data column data.
 *  A partition _may_ have partition segment columns and may contain subpartitions.<p>
 *  Note: all column data is assumed to be in the correct order according to column position!<p>
 *
 */
public class OneDataRPartitionAttributes extends OneDataPartitionAttributes 
{
  /**
   * Holds one string per partition key column, kept in column position order; the list is shared
   * with callers of getValues and setValues.
   */
  private ArrayList m_highValues; // of Strings for range partitions

  private ArrayList m_subpartitionsList = new ArrayList(10); // list of subpartitions

  private ArrayList m_saveSubList = null; // saved list of subpartitions

  /**
   * A value of -1 means no count was entered; the conversion to and from the display string goes
   * through BeanUtils.suppressValues.
   */
  private int       m_numSubpartitionsToAdd = -1; //number of new subpartitions to be created

  /**
   * Counts subpartitions added to the list, including those loaded from the database.
   * removeSubpartitionAt does not lower it; only decrementAdded does.
   */
  private int       m_numSubpartitionsAdded = 0; //number of subpartitions in list

  private int       m_numOrigSubpartitions = 0; //number of original subpartitions

  private boolean   m_bSubsInitialized = false; //true if subpartitions are initialized

  private boolean   m_bSubsNewlyInitialized = false; //true if subpartitions are newly initialized

  private boolean   m_bHideSubs = false; // flag to hide subpartitions

  private String    m_tablespaceListS = null; // formatted tablespace String
                                                 // used for display purposes

  private byte      m_numPendingSubPMOPs = 0; // number of subpartition PMOPs queued for this partition
  
  public OneDataRPartitionAttributes()
  {
    super();

    m_highValues = new ArrayList(5);
  }

  public ArrayList getValues()
  {
    return m_highValues;
  }

  public void setValues(ArrayList highValues)
  {
    m_highValues = highValues;
  }
  
  public boolean getPendingSubPMOPs()
  {
    return m_numPendingSubPMOPs > 0;
  }

  public void incrPendingSubPMOPs()
  {
    ++m_numPendingSubPMOPs;
  }

  public void decrPendingSubPMOPs()
  {
    // The counter is clamped at zero so an extra decrement cannot make it negative.
    if (m_numPendingSubPMOPs > 0)
      m_numPendingSubPMOPs--;
  }

  public void removeValueColAt(int col)
  {
    if (col < m_highValues.size())
      m_highValues.remove(col);
  }

  public ArrayList getSubpartitions()
  {
    return m_subpartitionsList;
  }

  public String getTablespaceListS()
  {
    // The display string is built once from the tablespace and cached; later tablespace changes do
    // not rebuild it unless it is set back to null.
    if (m_tablespaceListS == null && m_tablespace != null)
      m_tablespaceListS = BeanUtils.prepForDisplay(m_tablespace);

    return m_tablespaceListS;
  }

  public void setTablespaceListS(String tbsListS)
  {
    m_tablespaceListS = tbsListS;
  }

  public void saveSubs()
  {
    // This is a shallow copy, so revertSubs restores the list order and membership but not changes
    // made to the subpartition objects.
    m_saveSubList = (ArrayList) m_subpartitionsList.clone();
  }

  public void revertSubs()
  {
    // With no saved list the current list is kept, and the added count is still synced to its
    // size.
    if (m_saveSubList != null)
    {
      m_subpartitionsList = m_saveSubList;
    }

    m_numSubpartitionsAdded = m_subpartitionsList.size();
  }

  /**
   * Reset subpartitions and reassign original partition numbers according to list order.
   */
  public void resetSubs()
  {
    OneDataPartitionAttributes subPartition = null;

    // Each subpartition's original number becomes its current index, so after a reset the list
    // order is the original order.
    for (int ii = m_subpartitionsList.size()-1; ii >= 0; --ii)
    {
      subPartition = (OneDataPartitionAttributes) m_subpartitionsList.get(ii);
      subPartition.setOrigPartNum(ii);
      subPartition.reset();
    }

    m_numPendingSubPMOPs = 0;
  }

  /**
   * Reset during create-like.
   */
  public void resetCreateLike()
  {
    OneDataPartitionAttributes subPartition = null;
    PartitionSegment           segment      = null;
    
    for (int ii = m_subpartitionsList.size()-1; ii >= 0; --ii)
    {
      subPartition = (OneDataPartitionAttributes) m_subpartitionsList.get(ii);

      segment = subPartition.getSegment(false);
      
      if (segment != null)
        segment.resetCreateLike(); 
    }
  }
  
  public OneDataPartitionAttributes getSubpartitionAt(int index)
  {
    if (index >= m_subpartitionsList.size())
      return null;

    return (OneDataPartitionAttributes) m_subpartitionsList.get(index);
  }

  public int getNumberSubpartitions()
  {
    // Before the subpartitions are loaded the list is empty, so the count falls back to the number
    // recorded by setNumSubs or by the last initialization.
    return (m_subpartitionsList.size() > 0) ? m_subpartitionsList.size() : m_numOrigSubpartitions;
  }

  public void addSubpartition(OneDataPartitionAttributes subPartition)
  {
    m_subpartitionsList.add(subPartition);

    ++m_numSubpartitionsAdded;
  }

  public void addSubpartitionAt(OneDataPartitionAttributes subPartition, int pos)
  {
    // A position equal to the size appends; a larger position is ignored and the added count is
    // left unchanged.
    if (pos <= m_subpartitionsList.size())
    {
      m_subpartitionsList.add(pos, subPartition);

      ++m_numSubpartitionsAdded;
    }
  }

  public void removeSubpartitionAt(int index)
  {
    if (index < m_subpartitionsList.size())
      m_subpartitionsList.remove(index);
  }

  public void removeAllSubpartitions()
  {
    m_subpartitionsList.clear();

    m_bSubsInitialized      = false;
    m_bSubsNewlyInitialized = false;
    m_numSubpartitionsAdded = 0;
  }

  public String getNumSubparts()
  {
    return BeanUtils.suppressValues(m_numSubpartitionsToAdd);
  }

  public void setNumSubparts(String numSub)
  {
    m_numSubpartitionsToAdd = BeanUtils.suppressValues(numSub);
  }

  public int getNumSubpartsAdded()
  {
    return m_numSubpartitionsAdded;
  }

  public boolean isSubsInitialized()
  {
    return m_bSubsInitialized;
  }

  public boolean getSubsNewlyInitialized()
  {
    return m_bSubsNewlyInitialized;
  }

  public void setSubsNewlyInitialized(boolean bInit)
  {
    m_bSubsNewlyInitialized = bInit;
  }

  public boolean getSubsHidden()
  {
    return m_bHideSubs;
  }

  public void setSubsHidden(boolean bHideSubs)
  {
    m_bHideSubs = bHideSubs;
  }

  void decrementAdded()
  {
    --m_numSubpartitionsAdded;
  }

  public boolean getNewSubpartitions()
  {
    // Reports true only when more subpartitions were added than were originally present, for
    // example 5 added against 3 original.
    return (m_numSubpartitionsAdded - m_numOrigSubpartitions) > 0;
  }

  /**
   Method:	initDataSubpartitions
   Desc:	Initialize the subpartitions for this partition.
   @param partType - partition type 
   @param owner - partition parent owner 
   @param name - partition parent object name 
   @param conn - database connection
   @param objType - object type being initialized
   @exception AdminObjectException - initialization errors
   */
  public void initDataSubpartitions(int partType, String owner, String name, EMConnection conn, byte objType)
  throws AdminObjectException
  {
    // Object type 3 is treated as an index, and only indexes read the status column.
    boolean   bIsIndex = objType == 3;
    boolean   bIsHash = false;
    PreparedStatement stmt = null;
    ResultSet res = null;

    try
    {
      // Partition type 3 selects hash subpartitions; every other type is loaded as list
      // subpartitions with values.
      if (partType == 3)
        bIsHash = true;

      // Statement must be initialized based on object type
      
      if (bIsIndex)
      {
        // Before 9.2 the high_value column is selected as null so the column positions stay the
        // same for both query forms.
        if (conn.isVersionEqualOrHigher("9.2"))
          stmt = conn.prepareStatement("SELECT subpartition_name, high_value, tablespace_name, status " 
                                     + "FROM sys.dba_ind_subpartitions "
                                     + "WHERE index_owner = ? AND index_name = ? AND partition_name = ? ORDER BY subpartition_position");
        else
          stmt = conn.prepareStatement("SELECT subpartition_name, null, tablespace_name, status " 
                                     + "FROM sys.dba_ind_subpartitions "
                                     + "WHERE index_owner = ? AND index_name = ? AND partition_name = ? ORDER BY subpartition_position");
      }
      else
      {
        if (conn.isVersionEqualOrHigher("9.2"))
          stmt = conn.prepareStatement("SELECT subpartition_name, high_value, tablespace_name " 
                                     + "FROM sys.dba_tab_subpartitions "
                                     + "WHERE table_owner = ? AND table_name = ? AND partition_name = ? ORDER BY subpartition_position");
        else
          stmt = conn.prepareStatement("SELECT subpartition_name, null, tablespace_name " 
                                     + "FROM sys.dba_tab_subpartitions "
                                     + "WHERE table_owner = ? AND table_name = ? AND partition_name = ? ORDER BY subpartition_position");
      }

      stmt.setFetchSize(100);
      stmt.setString(1,owner);
      stmt.setString(2,name);
      // Subpartitions are looked up by the real partition name, not the display name.
      stmt.setString(3,getRealPartitionName());

      res = stmt.executeQuery();

      // The list is cleared only after the query succeeds, so a failed query leaves the earlier
      // list in place.
      m_subpartitionsList.clear();

      if (bIsHash)
        initHashSubpartitions(res, bIsIndex);
      else
        initListSubpartitions(res, bIsIndex);

      m_bSubsInitialized = true;

      // The loaded rows become the baseline for both counts, so getNewSubpartitions reports false
      // right after loading.
      m_numOrigSubpartitions  = m_subpartitionsList.size();
      m_numSubpartitionsAdded = m_numOrigSubpartitions;
    }
    catch(SQLException ex)
    {
      throw new AdminObjectException("Failed to initialize subpartitions: " + ex.getMessage());
    }
    finally
    {
      JDBCUtil.close(stmt, res);
    }
  }

  /**
   Method     : initHashSubpartitions
   Desc       : Initializes hash subpartitions for the current partition
   @param resSet -  result set
   @param bIsIndex - flag if this is an index
   @exception AdminObjectException - initialization errors
   */
  private void initHashSubpartitions(ResultSet resSet, boolean bIsIndex)
  throws AdminObjectException
  {
    int          pos = 0;
    OneDataPartitionAttributes subPartition = null;

    try
    {
      while (resSet.next())
      {
        subPartition = new OneDataPartitionAttributes();

        // Columns are read by position: 1 is the name, 3 is the tablespace, and 4 is the status,
        // which only the index query returns.
        subPartition.setPartitionName(resSet.getString(pos + 1));
        subPartition.setTablespace(resSet.getString(pos + 3));

        if (bIsIndex)
          subPartition.setStatus(resSet.getString(pos + 4));
        
        m_subpartitionsList.add(subPartition);
      }
    }
    catch(SQLException ex)
    {
      throw new AdminObjectException("Failed to initialize hash subpartitions: " + ex.getMessage());
    }
  }

  /**
   Method     : initListSubpartitions
   Desc       : Initializes list subpartitions for the current partition
   @param resSet -  result set
   @param bIsIndex - flag if this is an index
   @exception AdminObjectException - initialization errors
   */
  private void initListSubpartitions(ResultSet resSet, boolean bIsIndex)
  throws AdminObjectException
  {
    int          pos = 0;
    OneDataLPartitionAttributes subPartition = null;
    String       highStr   = null;

    try
    {
      while (resSet.next())
      {
        subPartition = new OneDataLPartitionAttributes();

        subPartition.setPartitionName(resSet.getString(pos + 1));
        highStr   = resSet.getString(pos + 2);
        subPartition.setTablespace(resSet.getString(pos + 3));

        if (bIsIndex)
          subPartition.setStatus(resSet.getString(pos + 4));

        // The value string from the database is split into at least one entry. For example, "'A',
        // 'B'" gives two entries, 'A' and 'B'.
        parseValuesStr(highStr, subPartition.getValues(), 1);
        
        m_subpartitionsList.add(subPartition);
      }
    }
    catch(SQLException ex)
    {
      throw new AdminObjectException("Failed to initialize list subpartitions: " + ex.getMessage());
    }
  }

  /**
   * Complete initialization.
   */
  public void finishSubsInit()
  {
      m_bSubsInitialized      = true;
      // Subpartitions count as newly initialized only when the partition itself is new.
      m_bSubsNewlyInitialized = m_bIsNew;

      m_numOrigSubpartitions  = m_subpartitionsList.size();
      m_numSubpartitionsAdded = m_numOrigSubpartitions;
  }

  /**
   * Set number of subpartitions.
   */
  public void setNumSubs(int numDB)
  {
    // Only the original count is set; the added count is left as it is.
    m_numOrigSubpartitions  = numDB;
  }

  /**
   * Split a value string at top-level commas into the given list and
   * pad the list with empty values up to the given minimum count.
   */
  private void parseValuesStr(String valStr, ArrayList cols, int minCols)
  {
    // A null valStr would throw here, which happens when the pre-9.2 query returns null for
    // high_value.
    StringBuffer myBuffer = new StringBuffer(valStr);
    int begPos = 0, endPos = 0;
    int parens = 0;
    int numCols = 0;
  
    for (endPos = 0; endPos < myBuffer.length(); ++endPos)
    {
      // Commas inside parentheses are not treated as separators, so "TO_DATE('a', 'b')" stays a
      // single entry.
      if (myBuffer.charAt(endPos) == '(')
        ++parens;
      else if (myBuffer.charAt(endPos) == ')')
        --parens;
      else if (myBuffer.charAt(endPos) == ',' && parens == 0)
      {
        cols.add(myBuffer.substring(begPos, endPos).trim());
  
        begPos = endPos + 1;
        ++numCols;
      }
    }
  
    // A trailing comma leaves no final entry, and an empty string adds nothing before the padding
    // step.
    if (endPos > begPos)
    {
      cols.add(myBuffer.substring(begPos, endPos).trim());
      ++numCols;
    }
  
    // Pad with empty values
    for (int ii = numCols; ii < minCols; ++ii)
    {
      cols.add("");
    }
  }
}
