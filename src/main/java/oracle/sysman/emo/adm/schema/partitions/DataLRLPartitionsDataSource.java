/*
 * Backs the table of local index partitions for a range/list composite table, adding one
 * OneDataRPartitionAttributes row for each table partition read from sys.dba_tab_partitions in
 * partition position order. Local view, default usage, column setup and tablespace defaults are
 * handed to an IndexPartitionsUtil that shares m_partitions and m_defaultTS with this class.
 * Subpartitions are fetched lazily for the current partition, and editing mode defers to the
 * superclass for the read-only rules and subpartition loading.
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
 * DataLRLPartitionsDataSource implements the data source for
 * local index partitions on range/list composite tables.
 *
 */

public class DataLRLPartitionsDataSource extends DataRLPartitionsDataSource
{
  /**
   * Helper created in the constructor and used by all the local-view and tablespace methods.
   */
  IndexPartitionsUtil m_util = null;

  public DataLRLPartitionsDataSource(DataPartitions partObj, String title, Locale locale)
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

  /**
   * m_currPart is cast here, so it must hold a OneDataRPartitionAttributes.
   */
  public void setHideSubs()
  {
    ((OneDataRPartitionAttributes)m_currPart).setSubsHidden(true);
  }

  public boolean getUsingDefault()
  {
    return m_util.getUsingDefault(m_partitions);
  }

  public void setTablespaces()
  {
    m_util.setTablespaces(this, m_defaultTS);
  }

  public void setSubTablespaces()
  {
    m_util.setSubTablespaces(this, m_defaultTS);
  }

  protected OneDataPartitionAttributes getOneNewSub()
  {
    return null;
  }

  /**
   * When not editing, columns other than column 1 and the partition tablespace column are
   * read-only, and all columns are read-only if partitions are disabled.
   */
  public boolean isReadOnly(int row, int col)
  {
    if (isEditing())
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

      // From 8.1 on, the query returns subpartition_count; before that it returns a literal 0, so
      // getInt(5) works with either query.
      if(conn.isVersionEqualOrHigher("8.1"))
        stmt = conn.prepareStatement("SELECT partition_name, high_value, tablespace_name, 0, subpartition_count " + 
                                     "FROM sys.dba_tab_partitions " +
                                     "WHERE table_owner = ? AND table_name = ? ORDER BY partition_position");
      else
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
        // Column 4 is a constant 0 in both queries and is never read; column 5 carries the
        // subpartition count.
        currPartAttrs.setNumSubs(rset.getInt(5));

        // The shared helper parses the high_value text into the row's value list.
        m_util.parseValuesStr(partValStr, currPartAttrs.getValues(), m_partitions.getNumberColumns());

        addRow(currPartAttrs);
        m_numPartitionsAdded++;
      }
    }
    catch(SQLException e)
    {
      // SQL errors become AdminObjectException with the driver message, and the statement and
      // result set are closed in finally.
      throw new AdminObjectException("Failed to initialize local index partitions on composite table: " +
                                     e.getMessage());
    }
    finally
    {
      JDBCUtil.close(stmt,rset);
    }
  }

  /**
   * Outside editing, fetches the current partition's subpartitions only if isSubsInitialized is
   * false and then assigns the default subpartition tablespaces; during editing the superclass
   * does the work. Afterwards the subpartition table is reset to show its first row.
   */
  public void initSubpartitions()
  {
    if (isEditing())
      super.initSubpartitions();
    else
    {
      // Don't initialize if already initialized.
      if (!((OneDataRPartitionAttributes)m_currPart).isSubsInitialized())
      {
        try
        {
          int partType =
           ((DataPartitionsAttributes)m_partitions.getCurrentAttributes()).getObjectPartitionType();

          ((OneDataRPartitionAttributes)m_currPart).initDataSubpartitions(partType,
              m_partitions.getOnSchemaName(),
              m_partitions.getOnTableName(),
              m_partitions.getEMConnection(),
              (byte) 1);
        }
        catch(AdminObjectException e) { }

        m_util.setSubTablespaces(this, m_defaultTS);
      }
    }

    if(m_dataSubpartitionsUIDataSource != null)
      m_dataSubpartitionsUIDataSource.setIndexOfFirstVisibleRow(0);
  }
}
