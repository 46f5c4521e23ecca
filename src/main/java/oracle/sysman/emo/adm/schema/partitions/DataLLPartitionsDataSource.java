/*
 * Supplies table rows for a local index whose rows mirror the range partitions of the table it is
 * built on. initLocalPartitions reads that table's partitions in position order and parses each
 * high value into per-column values. The local-view, default-usage and tablespace calls are
 * delegated to the IndexPartitionsUtil held in m_util. isReadOnly uses the parent rules while the
 * parent is being edited.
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
 * Datasource for local indexes partitioned by local ranges.
 */

public class DataLLPartitionsDataSource extends DataLPartitionsDataSource
{

	/**
	 * Set in the constructor right after super returns, and used by every local-view, tablespace
	 * and parsing call.
	 */
	IndexPartitionsUtil m_util = null;
	  
	/**
	 * Constructor.
	 */
	public DataLLPartitionsDataSource (DataPartitions dbObj, String dbVersion,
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

	public boolean isReadOnly (int row, int col)
	{
		// When the parent is not being edited, column 2 and disabled partitions are locked.
		if (m_partitions.isParentEditing()) {
			return super.isReadOnly(row, col);
		}
		
		/* If for some reason the partitions are disabled (e.g. because base does
		 * not have tablespaces), then all the table cells are read only */
		if (getPartsDisabled() == true)
			return true;
		
		/* all value cells are read only. */
		if (col == 2)
			return true;
		
		// Every other cell stays editable.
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
	    	// Column setup on m_partitions runs before any row is parsed with getNumberColumns
	    	// below.
	    	m_util.initLocalPartitionColumns(m_partitions, true);
		    
			// Binds the owner and name of the indexed table. Ordering by partition_position keeps
			// the index rows in the same order as the table's partitions, and the two constant
			// columns are not read.
			sql = "SELECT partition_name, high_value, tablespace_name, 0, 0 FROM sys.dba_tab_partitions WHERE table_owner = ? AND table_name = ? ORDER BY partition_position";
			ps = conn.prepareStatement(sql);
			ps.setFetchSize(100);
			ps.setString (1, m_partitions.getOnSchemaName());
			ps.setString (2, m_partitions.getOnTableName());
		    rs = ps.executeQuery();
		    while (rs.next())
		    {
		    	OneDataLPartitionAttributes oneAttr = new OneDataLPartitionAttributes();
		    	oneAttr.setPartitionName(rs.getString (1));

		    	String partVal = rs.getString (2);
		    	oneAttr.setTablespace (rs.getString(3));
		    	// Splits the table's high-value text into the partition's values list, sized by
		    	// the partition column count.
		    	m_util.parseValuesStr(partVal, 
		    			oneAttr.getValues(), m_partitions.getNumberColumns());
		    	addRow (oneAttr);
		    	m_numPartitionsAdded++;
		    }
		}
	    catch (SQLException e)
	    {
	    	// The SQL error is wrapped with only its message, so the original exception is not
	    	// carried along.
	    	throw new AdminObjectException ("Failed to initialize local index partitions on range table: "
	    	+ e.getMessage());
	    }
	    finally
	    {
	    	// Closes the statement and result set on both success and failure.
	    	JDBCUtil.close (ps, rs);
	    }
	}
	
}
