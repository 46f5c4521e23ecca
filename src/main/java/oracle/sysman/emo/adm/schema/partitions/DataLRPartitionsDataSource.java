/*
 * Backs the table of local index partitions for a range partitioned table. It reads the table's
 * partitions from sys.dba_tab_partitions in position order and adds one
 * OneDataRPartitionAttributes row for each. Local view, default usage and tablespaces are handed
 * to an IndexPartitionsUtil created in the constructor. Unlike the two composite variants, it
 * reads no subpartition count.
 */
package oracle.sysman.emo.adm.schema.partitions;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * DataLRPartitionsDataSource implements the data source for
 * local index partitions on range partitioned tables.
 *
 */

public class DataLRPartitionsDataSource extends DataRPartitionsDataSource
{
  IndexPartitionsUtil m_util = null;

  public DataLRPartitionsDataSource(DataPartitions partObj, String title, Locale locale)
  {
    super(partObj, title, locale);

    m_util = new IndexPartitionsUtil();
  }

  public String getLocalView()
  {
    return m_util.getLocalView(m_partitions);
  }

  public void setLocalView(String localView)
  {
    m_util.setLocalView(this, m_partitions, localView);
  }

  public boolean getUsingDefault()
  {
    return m_util.getUsingDefault(m_partitions);
  }

  public void setTablespaces()
  {
    m_util.setTablespaces(this, m_defaultTS);
  }

  /**
   * Editing state comes from m_partitions.isParentEditing() here. When not editing, only column 1
   * and the partition tablespace column can be edited, and only while partitions are not disabled.
   */
  public boolean isReadOnly(int row, int col)
  {
    if (m_partitions.isParentEditing())
      return super.isReadOnly(row,col);
    else if (getPartsDisabled())
      return true;
    else if (col != 1 && col != getPartTablespaceColIndex())
      return true;

    return false;
  }
      
  protected void initLocalPartitions() throws AdminObjectException
  {
    PreparedStatement stmt = null;
    ResultSet rset = null;
    int pos = -1;

    EMConnection conn = m_partitions.getEMConnection();

    try
    {
      // initialize column names
      m_util.initLocalPartitionColumns(m_partitions, true);
      if(getIsObjectComposite())
        m_util.initLocalPartitionColumns(m_partitions, false);

      // Columns 4 and 5 are constant zeros and are never read, so no subpartition count is set on
      // the rows.
      stmt = conn.prepareStatement("SELECT partition_name, high_value, tablespace_name, 0, 0 " + 
                                   "FROM sys.dba_tab_partitions " +
                                   "WHERE table_owner = ? AND table_name = ? ORDER BY partition_position");
      stmt.setFetchSize(100);
      stmt.setString(1, m_partitions.getOnSchemaName());
      stmt.setString(2, m_partitions.getOnTableName());

      rset = stmt.executeQuery();
      String partName = null; 
      String partTS = null; 
      String partValStr = null;
      OneDataRPartitionAttributes currPartAttrs = null;
      while(rset.next())
      {
        currPartAttrs = new OneDataRPartitionAttributes();
        
        pos = 1;
        partName = rset.getString(pos++);
        partValStr = rset.getString(pos++);
        partTS = rset.getString(pos++);

        currPartAttrs.setPartitionName(partName);
        currPartAttrs.setTablespace(partTS);

        // Turns the high_value text into the row's value list through the shared helper.
        m_util.parseValuesStr(partValStr, currPartAttrs.getValues(), m_partitions.getNumberColumns());

        addRow(currPartAttrs);
        m_numPartitionsAdded++;
      }
    }
    catch(SQLException e)
    {
      // SQL errors are wrapped in AdminObjectException with the driver message, and the statement
      // and result set are closed in finally either way.
      throw new AdminObjectException("Failed to initialize local index partitions on range table: " +
                                     e.getMessage());
    }
    finally
    {
      JDBCUtil.close(stmt,rset);
    }
  }
}
