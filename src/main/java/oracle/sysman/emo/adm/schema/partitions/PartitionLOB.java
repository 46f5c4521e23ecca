/*
 * Holds the storage settings of one partition LOB segment as a current attributes object plus an
 * original snapshot. Each initialize overload with arguments fills the current attributes and then
 * calls commonInit. The sources are tablespace defaults queried over JDBC, a copy of other
 * attributes or of another PartitionLOB, or a result-set row that describes an existing segment.
 * commonInit stores a clone as the original and marks the object initialized. revertChanges copies
 * that snapshot back. The SQL sent depends on the database version the connection reports.
 */
package oracle.sysman.emo.adm.schema.partitions;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.adm.schema.utilities.LobSegment;
import oracle.sysman.emo.adm.schema.utilities.LobSegmentAttributes;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class PartitionLOB extends LobSegment
{

	/**
	 * Attributes being edited. setCurrentAttributes and the initialize overloads replace the whole
	 * object.
	 */
	private LobSegmentAttributes m_currSegmentAttr = null;
	/**
	 * Snapshot taken by commonInit. revertChanges restores from it.
	 */
	private LobSegmentAttributes m_origSegmentAttr = null;
	private boolean m_bInitialized = false;

	public PartitionLOB (SchemaObject object)
	{
		super(object);
	}

	/**
	 * Starts a new segment. The discards argument is used as the name of the tablespace whose
	 * defaults are queried.
	 */
	public void initialize(EMConnection conn, String lobItem, String discards, boolean useAllCreateAttr)
	throws AdminObjectException
	{

		m_currSegmentAttr = new LobSegmentAttributes();
		m_currSegmentAttr.setLobItem(lobItem);
		initNewLOBSegmentAttributes(conn, discards);
		commonInit(true, useAllCreateAttr);
	}

	/**
	* Copies the given attributes, leaving the segment name empty.
	*/
	public void initialize(LobSegmentAttributes lobAttr, boolean useAllCreateAttr)
	{
		// The clone is installed before the name is cleared, because setCurrentAttributes assigns
		// the field that setSegmentName then acts on. The name is cleared on the clone, not on
		// lobAttr.
		setCurrentAttributes((LobSegmentAttributes)lobAttr.clone());
		m_currSegmentAttr.setSegmentName("");
		commonInit(true, useAllCreateAttr);
	}

	/**
	  * Copies the current attributes of the given LOB, leaving the segment name empty.
	  */
	public void initialize(PartitionLOB srcLob, boolean useAllCreateAttr)
	{
		setCurrentAttributes((LobSegmentAttributes)srcLob.getCurrentAttributes().clone());
		m_currSegmentAttr.setSegmentName("");
		commonInit(true, useAllCreateAttr);
	}

	/**
	 * The row's columns are read by position: 1 is the tablespace, 2 to 6 and 10 to 12 are
	 * storage, 13 is logging, and 18 to 23 are LOB settings. The caller's query must supply them
	 * in that order.
	 */
	public void initialize(EMConnection conn, ResultSet sResultSet, boolean useAllCreateAttr)
	throws AdminObjectException
	{
		m_currSegmentAttr = new LobSegmentAttributes();

		// Initialize the current attributes
		try
		{
			String tbsName = sResultSet.getString(1);

			// The tablespace lookup runs only for a non-empty name. With a null or empty name,
			// extent management and compression are not queried.
			if (tbsName != null && tbsName.length() > 0)
			{
				m_currSegmentAttr.setTblspcName(tbsName);
				m_currSegmentAttr.setRealTblspcName(tbsName);
				initLOBSegmentAttributes(conn, tbsName);
			}

			// storage
			m_currSegmentAttr.getStorageAttributes().setInitExtentSize (sResultSet.getInt(2));

			m_currSegmentAttr.getStorageAttributes().setNextExtentSize(sResultSet.getInt(3));

			m_currSegmentAttr.getStorageAttributes().setPctIncrease(sResultSet.getInt(4));

			m_currSegmentAttr.getStorageAttributes().setMinExtents(sResultSet.getInt(5));

			m_currSegmentAttr.getStorageAttributes().setMaxExtents(sResultSet.getInt(6));

			m_currSegmentAttr.getStorageAttributes().setFreeLists(sResultSet.getInt(10));

			m_currSegmentAttr.getStorageAttributes().setFreeListGroups(sResultSet.getInt(11));

			m_currSegmentAttr.getStorageAttributes().setBufferPool(sResultSet.getString(12));

			m_currSegmentAttr.setLogging(sResultSet.getInt(13));

			m_currSegmentAttr.setLobItem(sResultSet.getString(18));

			m_currSegmentAttr.setSegmentName(sResultSet.getString(19));

			m_currSegmentAttr.setChunk(sResultSet.getInt(20));

			m_currSegmentAttr.setPctVersion(sResultSet.getInt(21));

			m_currSegmentAttr.setCache(sResultSet.getByte(22));

			m_currSegmentAttr.setStorageInRow(sResultSet.getBoolean(23));

			// Marks the attributes as describing a segment that already exists.
			m_currSegmentAttr.setNew(false);
		}
		catch (SQLException sqlEx)
		{
			// SQL errors surface as AdminObjectException with the driver's message appended.
			throw new AdminObjectException("Failed to initialize partition LOB: " + sqlEx.getMessage());
		}

		m_currSegmentAttr.setDefaultInitUsed(false);
		commonInit(true, useAllCreateAttr);
	}

	/**
	 * Unlike the four-argument form, this reuses m_currSegmentAttr, so current attributes must
	 * already be set.
	 */
	public void initialize(EMConnection conn, String discards, boolean useAllCreateAttr)
	throws AdminObjectException
	{
		initNewLOBSegmentAttributes(conn, discards);
		commonInit(true, useAllCreateAttr);
	}

	private void initLOBSegmentAttributes(EMConnection conn, String tbsName)
	throws AdminObjectException
	{
		PreparedStatement s = null;
		ResultSet results = null;

		try
		{
			// A null connection is raised as an SQLException, so it ends in the same
			// AdminObjectException path as a query error.
			if (conn == null)
			{
				throw (new SQLException());
			}

			s = conn.prepareStatement(getInitLOBStorageSql(conn));

			s.setString(1, tbsName);

			results = s.executeQuery();

			// When no row comes back, the attributes are left as they were.
			if (results.next())
			{

				// Query column 1 is 1 for locally managed tablespaces, so extents are flagged as
				// available only for the others.
				m_currSegmentAttr.getStorageAttributes().setExtentsAvailable(!results.getBoolean(1));

				m_currSegmentAttr.getStorageAttributes().setAutoSegmentMgmt(results.getBoolean(2));

				// Compression arrives as 1, 0 or -1 from the version-specific query. Below 10.0 it
				// is always -1.
				m_currSegmentAttr.setCompress(results.getInt(3));
			}
		}
		catch (SQLException sqlEx)
		{
			throw (new AdminObjectException(
					   "Failed to initialize additional LOB segment attributes: " +
					   sqlEx.getMessage()));
		}
		finally
		{
			// The statement and the result set are closed whether or not the query failed.
			JDBCUtil.close(s, results);
		}
	}

	private void initNewLOBSegmentAttributes(EMConnection conn, String tbsName)
	throws AdminObjectException
	{
		PreparedStatement s = null;
		ResultSet results = null;

		// The name is stored before the query, so it stays set even when the lookup fails.
		m_currSegmentAttr.setTblspcName(tbsName);
		m_currSegmentAttr.setRealTblspcName(tbsName);

		try
		{
			if (conn == null)
			{
				throw (new SQLException());
			}

			s = conn.prepareStatement(getInitNewLOBStorageSql(conn));

			s.setString(1, tbsName);

			results = s.executeQuery();

			if (results.next())
			{
				// Extent sizes come back divided by 1024. A null size becomes -1024 / 1024 = -1,
				// and a value of 65536 becomes 64.
				m_currSegmentAttr.getStorageAttributes().setInitExtentSize (
					results.getInt(1));

				m_currSegmentAttr.getStorageAttributes().setNextExtentSize(
					results.getInt(2));

				m_currSegmentAttr.getStorageAttributes().setMinExtents (results.getInt(3));

				m_currSegmentAttr.getStorageAttributes().setMaxExtents (results.getInt(4));

				m_currSegmentAttr.getStorageAttributes().setPctIncrease (results.getInt(5));

				m_currSegmentAttr.setLogging(results.getInt(6));

				m_currSegmentAttr.getStorageAttributes().setExtentsAvailable(!results.getBoolean(7));

				m_currSegmentAttr.getStorageAttributes().setAutoSegmentMgmt(results.getBoolean(8));

				// Default values
				m_currSegmentAttr.getStorageAttributes().setFreeLists(1);

				m_currSegmentAttr.getStorageAttributes().setFreeListGroups(1);

				m_currSegmentAttr.getStorageAttributes().setBufferPool("DEFAULT");

			}
		}
		catch (SQLException sqlEx)
		{
			throw (new AdminObjectException(
					   "Failed to initialize new partition LOB segment: " +
					   sqlEx.getMessage()));
		}
		finally
		{
			JDBCUtil.close(s, results);
		}
	}

	/**
	 * Every caller passes true for setOriginal. The snapshot is a clone, so edits made through
	 * getCurrentAttributes act on a different object than the original.
	 */
	private void commonInit(boolean setOriginal, boolean useAllCreateAttr)
	{

		if (!useAllCreateAttr)
		{
			m_currSegmentAttr.setUseAllCreateAttr(false);
		}

		m_currSegmentAttr.setExtAttrsAvailable(false);

		if (setOriginal)
		{
			setOriginalAttributes ( (ComponentAttributes)m_currSegmentAttr.clone ());
		}

		m_bInitialized = true;
	}

	/**
	 * Does nothing until commonInit has stored a snapshot. A clone is restored, so the snapshot
	 * stays available for another revert.
	 */
	void revertChanges()
	{
		if (m_origSegmentAttr != null)
		{
			setCurrentAttributes ( (ComponentAttributes)m_origSegmentAttr.clone ());
		}
	}

	@Override
  public ComponentAttributes getCurrentAttributes()
	{
		return m_currSegmentAttr;
	}

	@Override
  public ComponentAttributes getOriginalAttributes()
	{
		return m_origSegmentAttr;
	}

	@Override
  public void setCurrentAttributes(ComponentAttributes ca)
	{
		m_currSegmentAttr = (LobSegmentAttributes)ca;
	}

	@Override
  public void setOriginalAttributes(ComponentAttributes ca)
	{
		m_origSegmentAttr = (LobSegmentAttributes)ca;
	}

	@Override
  public void initialize()
	{
	}

	@Override
  protected void setCurrentAndOriginal()
	{
	}

	public boolean isPLInitialized()
	{
		return m_bInitialized;
	}

	// Statements
	private String getInitLOBStorageSql(EMConnection conn)
	{
		// Based on database version, create proper statement
		if (conn.isVersionEqualOrHigher("10.0") == true)
		{
			// The query's columns match the reads in initLOBSegmentAttributes: 1 is extent
			// management, 2 is segment space management, and 3 is compression as 1, 0 or -1.
			return "SELECT "
				   + "DECODE(extent_management, 'LOCAL', 1, 0), "
				   + "DECODE(segment_space_management, 'AUTO', 1, 0), "
				   + "DECODE(def_tab_compression, 'ENABLED', 1, 'DISABLED', 0, -1) "
										 + "FROM sys.dba_tablespaces "
				   + "WHERE tablespace_name = ?";
		}

		// Before 10.0, compression is fixed at -1. Below 9.0, segment space management is also
		// fixed at 0.
		if (conn.isVersionEqualOrHigher("9.0") == true)
		{
			return "SELECT "
				   + "DECODE(extent_management, 'LOCAL', 1, 0), "
				   + "DECODE(segment_space_management, 'AUTO', 1, 0), "
				   + "-1 "
				   + "FROM sys.dba_tablespaces "
				   + "WHERE tablespace_name = ?";
		}
		else
		{
			return "SELECT "
				   + "DECODE(extent_management, 'LOCAL', 1, 0), "
				   + "0, "
				   + "-1 "
				   + "FROM sys.dba_tablespaces "
				   + "WHERE tablespace_name = ?";
		}
	}

	/**
	 * Nine-column query read by initNewLOBSegmentAttributes. The version branches differ only in
	 * columns 8 and 9, which older versions fix at 0 and -1 as in getInitLOBStorageSql.
	 */
	private String getInitNewLOBStorageSql(EMConnection conn)
	{
		if (conn.isVersionEqualOrHigher("10.0") == true)
		{
			return "SELECT "
				   + "(NVL(initial_extent, -1024) / 1024), "
				   + "(NVL(next_extent, -1024) / 1024), "
				   + "NVL(min_extents, -1), "
				   + "NVL(max_extents, -1), "
				   + "NVL(pct_increase, -1), "
				   + "DECODE(logging, 'LOGGING', 1, 0), "
				   + "DECODE(extent_management, 'LOCAL', 1, 0), "
				   + "DECODE(segment_space_management, 'AUTO', 1, 0), "
				   + "DECODE(def_tab_compression, 'ENABLED', 1, 'DISABLED', 0, -1) "
										 + "FROM sys.dba_tablespaces "
				   + "WHERE tablespace_name = ?";
		}

		if (conn.isVersionEqualOrHigher("9.0") == true)
		{
			return "SELECT "
				   + "(NVL(initial_extent, -1024) / 1024), "
				   + "(NVL(next_extent, -1024) / 1024), "
				   + "NVL(min_extents, -1), "
				   + "NVL(max_extents, -1), "
				   + "NVL(pct_increase, -1), "
				   + "DECODE(logging, 'LOGGING', 1, 0), "
				   + "DECODE(extent_management, 'LOCAL', 1, 0), "
				   + "DECODE(segment_space_management, 'AUTO', 1, 0), "
				   + "-1 "
				   + "FROM sys.dba_tablespaces "
				   + "WHERE tablespace_name = ?";
		}
		else
		{
			return "SELECT "
				   + "(NVL(initial_extent, -1024) / 1024), "
				   + "(NVL(next_extent, -1024) / 1024), "
				   + "NVL(min_extents, -1), "
				   + "NVL(max_extents, -1), "
				   + "NVL(pct_increase, -1), "
				   + "DECODE(logging, 'LOGGING', 1, 0), "
				   + "DECODE(extent_management, 'LOCAL', 1, 0), "
				   + "0, "
				   + "-1 "
				   + "FROM sys.dba_tablespaces "
				   + "WHERE tablespace_name = ?";
		}
	}
}
