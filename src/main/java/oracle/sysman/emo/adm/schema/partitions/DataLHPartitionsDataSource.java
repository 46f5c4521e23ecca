package oracle.sysman.emo.adm.schema.partitions;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Data source for indexes partitioned by Local Hash
 */

public class DataLHPartitionsDataSource extends DataHPartitionsDataSource
{
	/**
	 * Helper that holds the local-index logic shared with the local range data source.
	 */
	IndexPartitionsUtil m_util = null;
	  
	/**
	 * Constructor.
	 */
	public DataLHPartitionsDataSource (DataPartitions dbObj, String dbVersion,
			Locale locale)
	{
		super(dbObj, dbVersion, locale);
		m_util = new IndexPartitionsUtil ();
	}

	public String getLocalView ()
	{
		return m_util.getLocalView(m_partitions);
	}

	public void setLocalView (String value) 
	{
		m_util.setLocalView(this, m_partitions, value);
	}

	public boolean getUsingDefault ()
	{
		return m_util.getUsingDefault(m_partitions);
	}
	
	public void setTablespaces ()
	{
		m_util.setTablespaces(this, m_defaultTS);
	}

	/**
	 * Is the given row / column read-only
	 * 
	 * @param row Zero-based row number
	 * @param col Zero-based column number
	 * 
	 * @return True if table cell is read only.
	 */
	public boolean isReadOnly (int row, int col)
	{
		/* While the parent is being edited, use the regular data source rules */
		if (m_partitions.isParentEditing())
		{
			// While the parent is being edited, cell rules come from the hash data source.
			return super.isReadOnly(row, col);
		}
			
		/* If for some reason the partitions are disabled (e.g. because base does not have
		 * tablespaces), then all the table cells are read only */
		if (getPartsDisabled() == true)
			return true;
		
		// Outside parent editing, every cell of an enabled hash local index is editable.
		return false;
	}

	/**
	 * Initialize local index partitions.
	 * 
	 * @throws AdminObjectException if the partitions cannot be read. 
	 */
	protected void initLocalPartitions ()
		throws AdminObjectException
	{
	    PreparedStatement ps = null;
	    ResultSet rs = null;
		String sql = null;
		EMConnection conn = m_partitions.getEMConnection();

		try
		{
			// Only the name and tablespace columns are read; the rows come in partition_position
			// order, so the local partitions line up with the table's partitions.
			sql = "SELECT partition_name, high_value, tablespace_name, 0, 0 FROM sys.dba_tab_partitions WHERE table_owner = ? AND table_name = ? ORDER BY partition_position";
			ps = conn.prepareStatement(sql);
			ps.setFetchSize(100);
			// The owner and name are those of the table the index is on, not of the index.
			ps.setString (1, m_partitions.getOnSchemaName());
			ps.setString (2, m_partitions.getOnTableName());
		    rs = ps.executeQuery();
		    while (rs.next())
		    {
		    	OneDataPartitionAttributes oneAttr = new OneDataPartitionAttributes();
		    	oneAttr.setPartitionName(rs.getString (1));
		    	oneAttr.setTablespace (rs.getString(3));
		    	addRow (oneAttr);
		    	// This count is kept alongside the rows that were added.
		    	m_numPartitionsAdded++;
		    }
		}
	    catch (SQLException e)
	    {
	    	// SQL failures are rethrown with the driver message attached; the finally block still
	    	// closes the statement and result set.
	    	throw new AdminObjectException ("Failed to initialize local index partitions on hash table: "
	    	+ e.getMessage());
	    }
	    finally
	    {
	    	JDBCUtil.close (ps, rs);
	    }
	}
	
}
