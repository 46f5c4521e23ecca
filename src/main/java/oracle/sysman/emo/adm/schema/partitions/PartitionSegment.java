package oracle.sysman.emo.adm.schema.partitions;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.adm.schema.SchemaObjectSegment;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentAttributes;
import oracle.sysman.emo.adm.schema.index.Index;
import oracle.sysman.emo.adm.schema.table.Table;
import oracle.sysman.emo.adm.schema.table.TableAttributes;
import oracle.sysman.emo.adm.schema.table.TableIOT;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 *
 * Segment attributes of a table or index partition/subpartition.
 *
 *************************************************************************************/

public class PartitionSegment extends SchemaObjectSegment
{

	private SchemaObjectSegmentAttributes m_currSegmentAttr = null; // the current attribute set
	private SchemaObjectSegmentAttributes m_origSegmentAttr = null; // the original attribute set

	private boolean m_bInitialized = false;

	private boolean m_bAutoSegmentMgmt = true;
	private boolean m_bLocal = false;


	/**
	 * Initialize the partition segment using the parent Table or Index.
	 * Used while creating a partition table where the partition table
	 * segment attributes are inherited from the parent.
	 */
	public void initialize(SchemaObject source) {
		setParentAdminObject(source);

		// Get the parent attributes and clone locally.
		if (source instanceof Table) {
			// The parent's attributes are cloned so edits to this partition do not change the
			// parent segment.
			setCurrentAttributes((ComponentAttributes)((Table) source).getTableSegment().getCurrentAttributes().clone());
			m_bLocal = ((Table) source).getTableSegment().isLocallyManaged();
			m_bAutoSegmentMgmt = ((Table) source).getTableSegment().isAutoSegmentManagement();
		} else if (source instanceof Index) {
			setCurrentAttributes((ComponentAttributes)((Index) source).getIndexSegment().getCurrentAttributes().clone());
			m_bLocal = ((Index) source).getIndexSegment().isLocallyManaged();
			m_bAutoSegmentMgmt = ((Index) source).getIndexSegment().isAutoSegmentManagement();
		}

		// Ensure the components are "uninitialized" in the current set
		// and retain the parent's other properties
		m_currSegmentAttr.setCompress(-1);
		m_currSegmentAttr.setLogging(-1);

		// Set the new flag to true, since this is not yet initialized
		m_currSegmentAttr.setNew(true);

		// call the general-purpose init routine
		commonInit(source, true);
	}	// initialize(SchemaObject source)


	/**
	 * Initialize the partition segment using the parent PartitionSegment.
	 * Used while creating a partition table where the partition table
	 * segment attributes are inherited from the parent.
	 */
	public void initialize(PartitionSegment source) {
		// The parent is the source partition's parent Table or Index, not the source partition
		// itself, so all partitions share one parent.
		setParentAdminObject(source.getParentAdminObject());

		// Get the parent attributes and clone locally.
		setCurrentAttributes((ComponentAttributes) source.getCurrentAttributes().clone());
		m_bLocal = source.isLocallyManaged();
		m_bAutoSegmentMgmt = source.isAutoSegmentManagement();

		// Ensure the components are "uninitialized" in the current set
		// and retain the parent's other properties
		m_currSegmentAttr.setCompress(-1);
		m_currSegmentAttr.setLogging(-1);

		// Set the new flag to true, since this is not yet initialized
		m_currSegmentAttr.setNew(true);

		// call the general-purpose init routine
		commonInit((SchemaObject)(source.getParentAdminObject()), true);
	}	// initialize(PartitionSegment source)


	/**
	 * Initialize a new partition segment for a partition being added.
	 * sourceDefTablespace can be null.
	 */
	public void initialize(SchemaObject source, String sourceDefTablespace) throws AdminObjectException {
		setParentAdminObject(source);

		// A fresh attribute set rather than one inherited from a parent; values not returned by
		// the tablespace query keep their defaults.
		m_currSegmentAttr = new SchemaObjectSegmentAttributes();

		// Set up the properties
		initPartitionSegmentAttributes(source.getEMConnection(), sourceDefTablespace);

		commonInit(source, true);

	}	// initialize(SchemaObject source, String sourceDefTablespace)


	/**
	 * Initialize a partition segment for an existing partition or subpartition.
	 *
	 */
	public void initialize(SchemaObject source, OneDataPartitionAttributes attr, boolean isPartition) throws AdminObjectException {
		setParentAdminObject(source);

		// A fresh attribute set, filled from the data dictionary for the named existing partition
		// or subpartition.
		m_currSegmentAttr = new SchemaObjectSegmentAttributes();

		// set up the properties.
		initPartitionSegmentAttributes(source, attr.getRealPartitionName(), isPartition);

		// Tell the segment attrs that this is not a newly-created segment
		m_currSegmentAttr.setDefaultInitUsed(false);
		// Marks the segment as existing, unlike the inherit and add paths, which set or keep new =
		// true.
		m_currSegmentAttr.setNew(false);

		commonInit(source, true);
	}


	/**
	 * Initialize a partition segment for an existing partition/subpartition
	 * from a result set; isIOT selects the overflow segment layout.
	 *
	 */
	public void initialize(SchemaObject source, ResultSet rs, boolean isIOT) throws AdminObjectException {
		setParentAdminObject(source);

		m_currSegmentAttr = new SchemaObjectSegmentAttributes();

		// Set up the properties
		if (isIOT) {
			initOverflowSegment(source, rs);
		} else {
			initSegment(source, rs);
		}

		// Ensure the new Segment is tagged as non-new
		m_currSegmentAttr.setDefaultInitUsed(false);
		m_currSegmentAttr.setNew(false);

		commonInit(source, true);
	}	// initialize(SchemaObject source, ResultSet rs, boolean isIOT)


	/**
	 * Initialize the Data segment for a Partition/Subpartition
	 */
	private void initSegment(SchemaObject source, ResultSet rs) throws AdminObjectException {
		// Columns start at 3; columns 1 and 2 of this result set are not read here.
		try {
			// Expected columns:
			// (3) tablespace_name, (4) logging,
			// (5) initial extent, (6) next extent, (7) pct increase,
			// (8) min extents, (9) max extents,
			// (10,11,12) pct free, ini trans, max trans,
			// (13) freelists, (14) freelist groups, (15) buffer pool,
			// (16) locally managed, (17) auto segment management,
			// (18) pct used, (19) compression
			m_currSegmentAttr.getStorageAttributes().setInitExtentSize(rs.getInt(5));
			m_currSegmentAttr.getStorageAttributes().setNextExtentSize(rs.getInt(6));
			m_currSegmentAttr.getStorageAttributes().setMinExtents(rs.getInt(8));
			m_currSegmentAttr.getStorageAttributes().setMaxExtents(rs.getInt(9));
			m_currSegmentAttr.getStorageAttributes().setPctIncrease(rs.getInt(7));
			String tsName = rs.getString(3);
			m_currSegmentAttr.setTblspcName(tsName);
			m_currSegmentAttr.setRealTblspcName(tsName);
			m_currSegmentAttr.setPctFree(rs.getInt(10));
			m_currSegmentAttr.setInitTrans(rs.getInt(11));
			m_currSegmentAttr.setMaxTrans(rs.getInt(12));
			m_currSegmentAttr.getStorageAttributes().setFreeLists(rs.getInt(13));
			m_currSegmentAttr.getStorageAttributes().setFreeListGroups(rs.getInt(14));
			m_currSegmentAttr.getStorageAttributes().setBufferPool(rs.getString(15));
			m_currSegmentAttr.setPctUsed(rs.getInt(18));
			m_currSegmentAttr.setLogging(rs.getInt(4));
			m_currSegmentAttr.setCompress(rs.getInt(19));

			// Columns 16 and 17 are read as flags: a nonzero value gives true.
			m_bLocal = rs.getBoolean(16);
			m_bAutoSegmentMgmt = rs.getBoolean(17);
		} catch (SQLException e) {
			throw new AdminObjectException("Failed to initialize partition segment: " + e.getMessage());
		}
	}	// initSegment(SchemaObject source, ResultSet rs)

	/**
	 * Initialize the Overflow segment for a Partition/Subpartition of an IOT
	 */
	private void initOverflowSegment(SchemaObject source, ResultSet rs) throws AdminObjectException {
		try {
			// Expected columns:
			// tablespace_name,						(1)
			// initial extent,						(2)
			// next extent,							(3)
			// pct increase,						(4)
			// min extents,							(5)
			// max extents,							(6)
			// pct_free, ini_trans, max_trans,		(7,8,9)
			// freelists,							(10)
			// freelist groups,						(11)
			// buffer_pool,							(12)
			// logging,								(13)
			// locally managed,						(14)
			// auto segment management,				(15)
			// pct_used								(16)

			m_currSegmentAttr.getStorageAttributes().setInitExtentSize(rs.getInt(2));
			m_currSegmentAttr.getStorageAttributes().setNextExtentSize(rs.getInt(3));
			m_currSegmentAttr.getStorageAttributes().setMinExtents(rs.getInt(5));
			m_currSegmentAttr.getStorageAttributes().setMaxExtents(rs.getInt(6));
			m_currSegmentAttr.getStorageAttributes().setPctIncrease(rs.getInt(4));
			String tsName = rs.getString(1);
			m_currSegmentAttr.setTblspcName(tsName);
			m_currSegmentAttr.setRealTblspcName(tsName);
			m_currSegmentAttr.setPctFree(rs.getInt(7));
			m_currSegmentAttr.setInitTrans(rs.getInt(8));
			m_currSegmentAttr.setMaxTrans(rs.getInt(9));
			m_currSegmentAttr.getStorageAttributes().setFreeLists(rs.getInt(10));
			m_currSegmentAttr.getStorageAttributes().setFreeListGroups(rs.getInt(11));
			m_currSegmentAttr.getStorageAttributes().setBufferPool(rs.getString(12));
			m_currSegmentAttr.setPctUsed(rs.getInt(16));
			m_currSegmentAttr.setLogging(rs.getInt(13));
			// Set to -1, the same "not set" marker used when attributes are inherited.
			m_currSegmentAttr.setCompress(-1);	// compression is not read for
			// overflow segments

			m_bLocal = rs.getBoolean(14);
			m_bAutoSegmentMgmt = rs.getBoolean(15);
		} catch (SQLException e) {
			throw new AdminObjectException("Failed to initialize overflow segment: " + e.getMessage());
		}
	}	// initOverflowSegment()

	/**
	 * Initialize the partition segment given the part attributes result set.
	 *
	 */
	public void initialize(SchemaObject source, ResultSet rs) throws AdminObjectException {
		setParentAdminObject(source);

		m_currSegmentAttr = new SchemaObjectSegmentAttributes();
		// This block reads the same column layout as initSegment; a change to the query's columns
		// must be made in both places.
		try {
			// Expected columns:
			// (3) tablespace_name, (4) logging,
			// (5) initial extent, (6) next extent, (7) pct increase,
			// (8) min extents, (9) max extents,
			// (10,11,12) pct free, ini trans, max trans,
			// (13) freelists, (14) freelist groups, (15) buffer pool,
			// (16) locally managed, (17) auto segment management,
			// (18) pct used, (19) compression
			m_currSegmentAttr.getStorageAttributes().setInitExtentSize(rs.getInt(5));
			m_currSegmentAttr.getStorageAttributes().setNextExtentSize(rs.getInt(6));
			m_currSegmentAttr.getStorageAttributes().setMinExtents(rs.getInt(8));
			m_currSegmentAttr.getStorageAttributes().setMaxExtents(rs.getInt(9));
			m_currSegmentAttr.getStorageAttributes().setPctIncrease(rs.getInt(7));
			String tsName = rs.getString(3);
			m_currSegmentAttr.setTblspcName(tsName);
			m_currSegmentAttr.setRealTblspcName(tsName);
			m_currSegmentAttr.setPctFree(rs.getInt(10));
			m_currSegmentAttr.setInitTrans(rs.getInt(11));
			m_currSegmentAttr.setMaxTrans(rs.getInt(12));
			m_currSegmentAttr.getStorageAttributes().setFreeLists(rs.getInt(13));
			m_currSegmentAttr.getStorageAttributes().setFreeListGroups(rs.getInt(14));
			m_currSegmentAttr.getStorageAttributes().setBufferPool(rs.getString(15));
			m_currSegmentAttr.setPctUsed(rs.getInt(18));
			m_currSegmentAttr.setLogging(rs.getInt(4));
			m_currSegmentAttr.setCompress(rs.getInt(19));

			m_bLocal = rs.getBoolean(16);
			m_bAutoSegmentMgmt = rs.getBoolean(17);
		} catch (SQLException e) {
			throw new AdminObjectException("Failed to initialize partition segment: " + e.getMessage());
		}

		// The result set describes an existing segment, so it is tagged as not new before the
		// original set is captured.
		m_currSegmentAttr.setDefaultInitUsed(false);
		m_currSegmentAttr.setNew(false);
		commonInit(source, true);
	}	// initialize(SchemaObject source, ResultSet rs)

	public void initialize(Table source, TableIOT iot) {
		setParentAdminObject(source);

		// Clone a Table segment for use as the overflow segment
		setCurrentAttributes((ComponentAttributes)iot.getOverflowSegment().getCurrentAttributes().clone());
		m_bLocal = iot.getOverflowSegment().isLocallyManaged();
		m_bAutoSegmentMgmt = iot.getOverflowSegment().isAutoSegmentManagement();

		// Ensure the components are "uninitialized" in the current set
		// and retain the parent's other properties
		m_currSegmentAttr.setCompress(-1);
		m_currSegmentAttr.setLogging(-1);

		// Set the new flag to true, since this is not yet initialized
		m_currSegmentAttr.setNew(true);

		// call the general-purpose init routine
		commonInit(source, true);
	}	// initialize(Table source, TableIOT iot)

	/**
	 * Set member variable <code>m_bLocal</code> to <code>bool</code>.
	 * The input parameter bool is boolean.
	 *
	 */
	public void setLocallyManaged(boolean bool) { m_bLocal = bool; }

	/**
	 * Return the member variable <code>m_bLocal</code>.
	 *
	 * @return  boolean true if the segment is locally managed
	 */
	public boolean isLocallyManaged() { return m_bLocal; }

	/**
	 * Set member variable <code>m_bAutoSegmentMgmt</code> to <code>bool</code>.
	 * The input parameter bool is boolean.
	 *
	 */
	public void setAutoSegmentManagement(boolean bool) { m_bAutoSegmentMgmt = bool; }

	/**
	 * Return the member variable <code>m_bAutoSegmentMgmt</code>.
	 *
	 * @return  boolean true if auto segment management is set.
	 */	public boolean isAutoSegmentManagement() { return m_bAutoSegmentMgmt; }

	/**
	 * Get the current component attribute object of the segment.
	 *
	 * @return  ComponentAttributes containing all current attributes of the segment.
	 */	public ComponentAttributes getCurrentAttributes() { return m_currSegmentAttr; }

	/**
	 * Get the original component attribute object of the segment.
	 * Return a reference to the {@link oracle.sysman.emSDK.admObj.ComponentAttributes ComponentAttributes} member variable
	 * storing all the original attributes of the segment.
	 *
	 * @return ComponentAttributes containing all original attributes of the segment.
	 */

	public ComponentAttributes getOriginalAttributes() {
		return m_origSegmentAttr;
	}

	/**
	 * Set the current component attribute object of the segment.
	 */
	public void setCurrentAttributes (ComponentAttributes currentAttrs) {
		// The argument must be a SchemaObjectSegmentAttributes; any other ComponentAttributes
		// throws ClassCastException.
		m_currSegmentAttr = (SchemaObjectSegmentAttributes) currentAttrs;
	}

	/**
	 * Set the original component attribute object of the segment.
	 */
	public void setOriginalAttributes (ComponentAttributes origAttrs) {
		// Same cast rule as setCurrentAttributes; null is accepted and makes revertChanges do
		// nothing.
		m_origSegmentAttr = (SchemaObjectSegmentAttributes) origAttrs;
	}

	/**
	 * Set the current component attribute set to be the "original" starting point.
	 * A clone is made of the current attributes, and it is set
	 * as the original set to start working against.
	 */	public void reset() { setOriginalAttributes((ComponentAttributes) getCurrentAttributes().clone()); }

	/**
	 * Used when we are doing create-like.
	 */
	public void resetCreateLike() {
		// Only the new flag changes; the original attribute set is left as it was.
		m_currSegmentAttr.setNew(true);
	}

	/**
	 * Nothing to do for a partition segment.
	 */	protected void setCurrentAndOriginal() {
	}

	/**
	 * Get tablespace not applicable
	 *
	 *
	 */
	public Vector getTablespaces() {
		// Always a new empty Vector, so callers can add to it without affecting this object.
		return new java.util.Vector();
	}

	public void initialize(){
	}

	/**
	 * True once any initialize variant that calls commonInit has run; the no-argument initialize
	 * does not set it.
	 */
	public boolean isPSInitialized(){
		return m_bInitialized;
	}	// isPSInitialized()

	/**
	 * Must run after all attribute values are loaded and before the original set is cloned, so the
	 * original carries the same availability flags as the current set; otherwise current and
	 * original would differ right after initialization.
	 */
	private void commonInit(SchemaObject source, boolean setInitialized) {
		// If the new partition is locally managed, ensure the properties
		// are reset, since we cannot obtain sensible "free list" or
		// "pct used" values.
		if (m_bLocal) {
			// For locally managed segments the extent values are marked unavailable; pct used and
			// freelists are hidden only when automatic segment space management is also on.
			m_currSegmentAttr.getStorageAttributes().setExtentsAvailable(false);
			if (m_bAutoSegmentMgmt) {
				m_currSegmentAttr.setPctUsedAvailable(false);
				m_currSegmentAttr.getStorageAttributes().setFreeListsAvailable(false);
			}
		}  // endif locallyManaged

		// Set the original attributes if indicated
		if (setInitialized) {
			// A clone, not a shared reference, so later edits to the current set leave the
			// original baseline intact for revertChanges.
			setOriginalAttributes((ComponentAttributes) m_currSegmentAttr.clone());
		}
		// Set on every call, whether or not the original set was replaced.
		m_bInitialized = true;
	}   // commonInit()

	/**
	 * Revert changes made to the partitions object.
	 */
	void revertChanges() {
		// Restore the original attribute set
		if (m_origSegmentAttr != null) {
			// The original is cloned again so edits after a revert do not alter the baseline; if
			// no original was ever set, the current set is left unchanged.
			setCurrentAttributes((ComponentAttributes) m_origSegmentAttr.clone());
		}
	}	// revertChanges()

	private void initPartitionSegmentAttributes(EMConnection emConn, String sourceDefTablespace) throws AdminObjectException {
		PreparedStatement pstmt = null;
		ResultSet rs            = null;

		// Set the tablespace name
		m_currSegmentAttr.setTblspcName(sourceDefTablespace);
		m_currSegmentAttr.setRealTblspcName(sourceDefTablespace);

		try {
			// A missing connection is turned into an SQLException so it leaves through the same
			// AdminObjectException as a query failure; the message then has no SQL detail.
			if (emConn == null) {
				throw new SQLException();
			}

			// The query selects on tablespace name only, so the single bound parameter is the
			// default tablespace passed in.
			String sql  = getInitNewPartitionStorageSql(emConn);
			pstmt = emConn.prepareStatement(sql);
			// Set the tablespace name
			pstmt.setString(1, sourceDefTablespace);

			rs = pstmt.executeQuery();

			// With no matching tablespace the storage values stay at their defaults, but the
			// tablespace name set above is kept.
			if (rs.next()) {
				/* rs:
				 * NVL(initial_extent, -1024) / 1024, 	(1)
				 * NVL(next_extent, -1024) / 1024, 		(2)
				 * NVL(min_extents, -1),				(3)
				 * NVL(max_extents, -1),				(4)
				 * NVL(pct_increase, -1), 				(5)
				 * DECODE(logging, 'LOGGING', 1, 0), 	(6)
				 * DECODE(extent_management, 'LOCAL', 1, 0), (7)
				 * DECODE(segment_space_management, 'AUTO', 1, 0), (8)
				 * DECODE(def_tab_compression, 'ENABLED', 1,	// (9)
				 *     'DISABLED', 0, -1)
				 */
				m_currSegmentAttr.getStorageAttributes().setInitExtentSize(rs.getInt(1));
				m_currSegmentAttr.getStorageAttributes().setNextExtentSize(rs.getInt(2));
				m_currSegmentAttr.getStorageAttributes().setMinExtents(rs.getInt(3));
				m_currSegmentAttr.getStorageAttributes().setMaxExtents(rs.getInt(4));
				m_currSegmentAttr.getStorageAttributes().setPctIncrease(rs.getInt(5));
				m_currSegmentAttr.setLogging(rs.getInt(6));
				m_currSegmentAttr.setCompress(rs.getInt(9));

				// The DECODE columns are 1 or 0, so getBoolean maps 1 to true and 0 to false.
				m_bLocal = rs.getBoolean(7);
				m_bAutoSegmentMgmt = rs.getBoolean(8);
			}
		} catch (SQLException e) {
			throw new AdminObjectException("Failed to initialize partition segment: " + e.getMessage());
		}
		finally {
			// Runs on success and on failure, so the statement and result set are closed on every
			// path.
			JDBCUtil.close(pstmt, rs);
		}
	}	// initPartitionSegmentAttributes(EMConnection emConn, String sourceDefTablespace)


	private void initPartitionSegmentAttributes(SchemaObject source, String partname, boolean isPartition) throws AdminObjectException {
		PreparedStatement pstmt = null;
		ResultSet rs            = null;
		EMConnection emConn = source.getEMConnection();

		try {
			if (emConn == null) {
				throw new SQLException();
			}

			// The query depends on source type, IOT status, partition versus subpartition, and
			// server version.
			String sql   = getInitPartitionStorageSql(emConn, source, isPartition);
			pstmt	= emConn.prepareStatement(sql);

			pstmt.setString(1, source.getSchemaName());
			// The bound name must match the view chosen in getInitPartitionStorageSql: the primary
			// key name for an IOT (index partition view), the table or index name otherwise.
			if( source instanceof Table ) {
				if(((Table) source).isIOT()) {
					// The cast assumes a Table's current attributes are TableAttributes; any other
					// type throws ClassCastException here.
					TableAttributes attrs = (TableAttributes)((Table)source).getCurrentAttributes();
					pstmt.setString(2, attrs.getPrimaryKeyName());
				}
				else {
					pstmt.setString(2, source.getName());
				}
			} else {
				pstmt.setString(2, source.getName());
			}
			pstmt.setString(3, partname);

			rs = pstmt.executeQuery();

			// When no row matches, no exception is raised and every attribute keeps the default of
			// the freshly created attribute set, including the tablespace name.
			if (rs.next()) {
				/* rs:
				 * p.tablespace_name,	// (1)
				 * p.initial_extent,	// (2)
				 * p.next_extent, 		// (3)
				 * p.pct_increase, 		// (4)
				 * p.min_extent, 		// (5)
				 * p.max_extent, 		// (6)
				 * p.pct_free, 			// (7)
				 * p.ini_trans, 		// (8)
				 * p.max_trans, 		// (9)
				 * p.freelists, 		// (10)
				 * p.freelist_groups, 	// (11)
				 * p.buffer_pool, 		// (12)
				 * p.logging, 			// (13)
				 * "DECODE(t.extent_management, 'LOCAL', 1, 0), "+	// (14)
				 * "DECODE(t.segment_space_management, 'AUTO', 1, 0)," // (15)
				 * "p.pct_used or -1," 	// (16)
				 * "-1/DECODE(p.compression, 'ENABLED', 1, 'DISABLED', 0, -1)" // (17)
				 */

				// Tablespace value
				String tsName = rs.getString(1);
				m_currSegmentAttr.setTblspcName(tsName);
				m_currSegmentAttr.setRealTblspcName(tsName);

				m_currSegmentAttr.getStorageAttributes().setInitExtentSize(rs.getInt(2));
				m_currSegmentAttr.getStorageAttributes().setNextExtentSize(rs.getInt(3));
				m_currSegmentAttr.getStorageAttributes().setPctIncrease(rs.getInt(4));
				m_currSegmentAttr.getStorageAttributes().setMinExtents(rs.getInt(5));
				m_currSegmentAttr.getStorageAttributes().setMaxExtents(rs.getInt(6));
				m_currSegmentAttr.setPctFree(rs.getInt(7));
				m_currSegmentAttr.setInitTrans(rs.getInt(8));
				m_currSegmentAttr.setMaxTrans(rs.getInt(9));
				m_currSegmentAttr.getStorageAttributes().setFreeLists(rs.getInt(10));
				m_currSegmentAttr.getStorageAttributes().setFreeListGroups(rs.getInt(11));
				m_currSegmentAttr.getStorageAttributes().setBufferPool(rs.getString(12));
				m_currSegmentAttr.setLogging(rs.getInt(13));

				m_bLocal = rs.getBoolean(14);
				m_bAutoSegmentMgmt = rs.getBoolean(15);
				// For index sources column 16 is always -1, so pct used is set to -1 rather than
				// left at its default.
				m_currSegmentAttr.setPctUsed(rs.getInt(16));

				// Compress is not retrieved for index subpartitions.
				if(source instanceof Table) {
					m_currSegmentAttr.setCompress(rs.getInt(17));
				}
				else if(isPartition){
					m_currSegmentAttr.setCompress(rs.getInt(17));
				}
			}
		} catch (SQLException e) {
			throw new AdminObjectException("Failed to initialize partition segment: " + e.getMessage());
		}
		finally {
			JDBCUtil.close(pstmt, rs);
		}
	}	// initPartitionSegmentAttributes(SchemaObject source, String partname, boolean isPartition)

	private String getInitNewPartitionStorageSql(EMConnection emConn) {
		String sql = "";

		// Branches are tested newest first because isVersionEqualOrHigher is also true for every
		// lower threshold; moving an older branch up would make newer servers get the reduced
		// query.
		if (emConn.isVersionEqualOrHigher("10.0")) {
			sql = "SELECT "+
                "NVL(initial_extent, -1024) / 1024, "+					// (1)
                "NVL(next_extent, -1024) / 1024, "+						// (2)
                "NVL(min_extents, -1),"+								// (3)
                "NVL(max_extents, -1),"+								// (4)
                "NVL(pct_increase, -1), "+								// (5)
                "DECODE(logging, 'LOGGING', 1, 0), "+					// (6)
                "DECODE(extent_management, 'LOCAL', 1, 0), "+			// (7)
                "DECODE(segment_space_management, 'AUTO', 1, 0), "+		// (8)
                "DECODE(def_tab_compression, 'ENABLED', 1, "+			// (9)
                "'DISABLED', 0, -1) "+
                "FROM sys.dba_tablespaces "+
                "WHERE tablespace_name = ?";
		}
		else if (emConn.isVersionEqualOrHigher("9.0")) {
			// Column 9 is the constant -1 here, so compression reads as unknown on these servers
			// rather than enabled or disabled.
			sql = "SELECT "+
                "NVL(initial_extent, -1024) / 1024, "+					// (1)
                "NVL(next_extent, -1024) / 1024, "+						// (2)
                "NVL(min_extents, -1),"+								// (3)
                "NVL(max_extents, -1),"+								// (4)
                "NVL(pct_increase, -1), "+								// (5)
                "DECODE(logging, 'LOGGING', 1, 0), "+					// (6)
                "DECODE(extent_management, 'LOCAL', 1, 0), "+			// (7)
                "DECODE(segment_space_management, 'AUTO', 1, 0), "+		// (8)
                "-1 "+													// (9)
                "FROM sys.dba_tablespaces "+
                "WHERE tablespace_name = ?";
		}
		else {
			// Column 8 is the constant 0, so m_bAutoSegmentMgmt always ends up false for these
			// servers and commonInit never hides pct used or freelists.
			sql = "SELECT "+
                "NVL(initial_extent, -1024) / 1024, "+					// (1)
                "NVL(next_extent, -1024) / 1024, "+						// (2)
                "NVL(min_extents, -1),"+								// (3)
                "NVL(max_extents, -1),"+								// (4)
                "NVL(pct_increase, -1), "+								// (5)
                "DECODE(logging, 'LOGGING', 1, 0), "+					// (6)
                "DECODE(extent_management, 'LOCAL', 1, 0), "+			// (7)
                "0, "+													// (8) segment space mgmt not applicable
                "-1 "+													// (9)
                "FROM sys.dba_tablespaces "+
                "WHERE tablespace_name = ?";
		}
		return sql;
	}

	/**
	 * Every query built here binds owner, object name and partition or subpartition name in that
	 * order, and returns 17 columns in the same positions; initPartitionSegmentAttributes reads
	 * purely by position, so any new branch must keep that layout.
	 */
	private String getInitPartitionStorageSql(EMConnection emConn, SchemaObject source, boolean isPartition) {
		String sql = "";

		if ( source instanceof Table) {
			boolean isIOT = ((Table) source).isIOT();

			if( isPartition ) {
				if(!isIOT ) {
					if (emConn.isVersionEqualOrHigher("9.2")) {
						sql = "SELECT "+
                        "p.tablespace_name, "+									// (1)
                        "NVL(p.initial_extent, -1024) / 1024, "+				// (2)
                        "NVL(p.next_extent, -1024) / 1024, "+					// (3)
                        "NVL(p.pct_increase, -1), "+								// (4)
                        "NVL(p.min_extent, -1), "+								// (5)
                        "NVL(p.max_extent, -1), "+								// (6)
                        "p.pct_free, p.ini_trans, p.max_trans, "+				// (7,8,9)
                        "NVL(p.freelists, -1), "+								// (10)
                        "NVL(p.freelist_groups, -1), "+							// (11)
                        "p.buffer_pool, "+										// (12)
                        "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), "+			// (13)
                        "DECODE(t.extent_management, 'LOCAL', 1, 0), "+			// (14)
                        "DECODE(t.segment_space_management, 'AUTO', 1, 0)," +	// (15)
                        "p.pct_used," +											// (16)
                        "DECODE(p.compression, 'ENABLED', 1, 'DISABLED', 0, -1) " +	// (17)
                        "FROM sys.dba_tab_partitions p, sys.dba_tablespaces t "+
                        "WHERE p.table_owner = ? AND p.table_name = ? AND p.partition_name = ? "+
                        "AND (p.tablespace_name = t.tablespace_name) " ;
					}
					else if (emConn.isVersionEqualOrHigher("9.0")) {
						sql = "SELECT "+
                        "p.tablespace_name, "+									// (1)
                        "NVL(p.initial_extent, -1024) / 1024, "+				// (2)
                        "NVL(p.next_extent, -1024) / 1024, "+					// (3)
                        "NVL(p.pct_increase, -1), "+							// (4)
                        "NVL(p.min_extent, -1), "+								// (5)
                        "NVL(p.max_extent, -1), "+								// (6)
                        "p.pct_free, p.ini_trans, p.max_trans, "+				// (7,8,9)
                        "NVL(p.freelists, -1), "+								// (10)
                        "NVL(p.freelist_groups, -1), "+							// (11)
                        "p.buffer_pool, "+										// (12)
                        "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), "+			// (13)
                        "DECODE(t.extent_management, 'LOCAL', 1, 0), "+			// (14)
                        "DECODE(t.segment_space_management, 'AUTO', 1, 0),"+	// (15)
                        "p.pct_used, "+											// (16)
                        "-1 "+													// (17) implementation dependent
                        "FROM sys.dba_tab_partitions p, sys.dba_tablespaces t "+
                        "WHERE p.table_owner = ? AND p.table_name = ? AND p.partition_name = ? "+
                        "AND (p.tablespace_name = t.tablespace_name) " ;
					}
					else {
						sql = "SELECT "+
                        "p.tablespace_name, "+									// (1)
                        "NVL(p.initial_extent, -1024) / 1024, "+				// (2)
                        "NVL(p.next_extent, -1024) / 1024, "+					// (3)
                        "NVL(p.pct_increase, -1), "+							// (4)
                        "NVL(p.min_extent, -1), "+								// (5)
                        "NVL(p.max_extent, -1), "+								// (6)
                        "p.pct_free, p.ini_trans, p.max_trans, "+				// (7,8,9)
                        "NVL(p.freelists, -1), "+								// (10)
                        "NVL(p.freelist_groups, -1), "+							// (11)
                        "p.buffer_pool, "+										// (12)
                        "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), "+			// (13)
                        "DECODE(t.extent_management, 'LOCAL', 1, 0), "+			// (14)
                        "0," +													// (15) segment space mgmt n/a
                        "p.pct_used," +											// (16)
                        "-1 " +													// (17) implementation dependent
                        "FROM sys.dba_tab_partitions p, sys.dba_tablespaces t "+
                        "WHERE p.table_owner = ? AND p.table_name = ? AND p.partition_name = ? "+
                        "AND (p.tablespace_name = t.tablespace_name) " ;
					}
				}
				else {
					// IOT partitions are read from the index partition view keyed by index name,
					// which is why the caller binds the primary key name as the second parameter
					// for an IOT.
					if (emConn.isVersionEqualOrHigher("9.0")) {
						sql = "SELECT "+
                        "p.tablespace_name, "+									// (1)
                        "NVL(p.initial_extent, -1024) / 1024, "+				// (2)
                        "NVL(p.next_extent, -1024) / 1024, "+					// (3)
                        "NVL(p.pct_increase, -1), "+							// (4)
                        "NVL(p.min_extent, -1), "+								// (5)
                        "NVL(p.max_extent, -1), "+								// (6)
                        "p.pct_free, p.ini_trans, p.max_trans, "+				// (7,8,9)
                        "NVL(p.freelists, -1), "+								// (10)
                        "NVL(p.freelist_groups, -1), "+							// (11)
                        "p.buffer_pool, "+										// (12)
                        "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), "+			// (13)
                        "DECODE(t.extent_management, 'LOCAL', 1, 0), "+			// (14)
                        "DECODE(t.segment_space_management, 'AUTO', 1, 0), "+	// (15)
                        "-1, "+													// (16) implementation dep
                        "DECODE(p.compression, 'ENABLED', 1, 'DISABLED', 0, -1)"+ //(17)
                        " FROM sys.dba_ind_partitions p, sys.dba_tablespaces t "+
                        "WHERE p.index_owner = ? AND p.index_name = ? AND p.partition_name = ? "+
                        "AND p.tablespace_name = t.tablespace_name " ;
					}
					else {
						sql = "SELECT "+
                        "p.tablespace_name, "+									// (1)
                        "NVL(p.initial_extent, -1024) / 1024, "+				// (2)
                        "NVL(p.next_extent, -1024) / 1024, "+					// (3)
                        "NVL(p.pct_increase, -1), "+							// (4)
                        "NVL(p.min_extent, -1), "+								// (5)
                        "NVL(p.max_extent, -1), "+								// (6)
                        "p.pct_free, p.ini_trans, p.max_trans, "+				// (7,8,9)
                        "NVL(p.freelists, -1), "+								// (10)
                        "NVL(p.freelist_groups, -1), "+							// (11)
                        "p.buffer_pool, "+										// (12)
                        "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), "+			// (13)
                        "DECODE(t.extent_management, 'LOCAL', 1, 0), "+			// (14)
                        "0, "+													// (15) segment mgmt n/a
                        "-1, "+													// (16) implementation dep
                        "DECODE(p.compression, 'ENABLED', 1, 'DISABLED', 0, -1)"+ //(17)
                        " FROM sys.dba_ind_partitions p, sys.dba_tablespaces t "+
                        "WHERE p.index_owner = ? AND p.index_name = ? AND p.partition_name = ? "+
                        "AND p.tablespace_name = t.tablespace_name " ;
					}
				}
			}
			else {
				if (emConn.isVersionEqualOrHigher("9.0")) {
					// Column 17 is the constant -1 for table subpartitions. Because the source is
					// a Table, the caller still copies it, so compress ends up -1.
					sql = "SELECT "+
                    "p.tablespace_name, "+									// (1)
                    "NVL(p.initial_extent, -1024) / 1024, "+				// (2)
                    "NVL(p.next_extent, -1024) / 1024, "+					// (3)
                    "NVL(p.pct_increase, -1), "+							// (4)
                    "NVL(p.min_extent, -1), "+								// (5)
                    "NVL(p.max_extent, -1), "+								// (6)
                    "p.pct_free, p.ini_trans, p.max_trans, "+				// (7,8,9)
                    "NVL(p.freelists, -1), "+								// (10)
                    "NVL(p.freelist_groups, -1), "+							// (11)
                    "p.buffer_pool, "+										// (12)
                    "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), "+			// (13)
                    "DECODE(t.extent_management, 'LOCAL', 1, 0), "+			// (14)
                    "DECODE(t.segment_space_management, 'AUTO', 1, 0),"+	// (15)
                    "p.pct_used, "+											// (16)
                    "-1 "+													// (17) DEPENDENT
                    "FROM sys.dba_tab_subpartitions p, sys.dba_tablespaces t "+
                    "WHERE p.table_owner = ? AND p.table_name = ? AND p.subpartition_name = ? "+
                    "AND (p.tablespace_name = t.tablespace_name) " ;
				}
				else {
					sql = "SELECT "+
                    "p.tablespace_name, "+									// (1)
                    "NVL(p.initial_extent, -1024) / 1024, "+				// (2)
                    "NVL(p.next_extent, -1024) / 1024, "+					// (3)
                    "NVL(p.pct_increase, -1), "+							// (4)
                    "NVL(p.min_extent, -1), "+								// (5)
                    "NVL(p.max_extent, -1), "+								// (6)
                    "p.pct_free, p.ini_trans, p.max_trans, "+				// (7,8,9)
                    "NVL(p.freelists, -1), "+								// (10)
                    "NVL(p.freelist_groups, -1), "+							// (11)
                    "p.buffer_pool, "+										// (12)
                    "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), "+			// (13)
                    "DECODE(t.extent_management, 'LOCAL', 1, 0), "+			// (14)
                    "0,"+													// (15) DEPENDENT
                    "p.pct_used, "+											// (16)
                    "-1 "+													// (17) DEPENDENT
                    "FROM sys.dba_tab_subpartitions p, sys.dba_tablespaces t "+
                    "WHERE p.table_owner = ? AND p.table_name = ? AND p.subpartition_name = ? "+
                    "AND (p.tablespace_name = t.tablespace_name) " ;
				}
			}
		}
		else {
			// source is an INDEX
			if (isPartition) {
				if (emConn.isVersionEqualOrHigher("9.0")) {
					sql = "SELECT "+
                    "p.tablespace_name, "+									// (1)
                    "NVL(p.initial_extent, -1024) / 1024, "+				// (2)
                    "NVL(p.next_extent, -1024) / 1024, "+					// (3)
                    "NVL(p.pct_increase, -1), "+							// (4)
                    "NVL(p.min_extent, -1), "+								// (5)
                    "NVL(p.max_extent, -1), "+								// (6)
                    "p.pct_free, p.ini_trans, p.max_trans, "+				// (7,8,9)
                    "NVL(p.freelists, -1), "+								// (10)
                    "NVL(p.freelist_groups, -1), "+							// (11)
                    "p.buffer_pool, "+										// (12)
                    "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), "+			// (13)
                    "DECODE(t.extent_management, 'LOCAL', 1, 0), "+			// (14)
                    "DECODE(t.segment_space_management, 'AUTO', 1, 0), "+	// (15)
                    "-1, "+													// (16) implementation dep
                    "DECODE(p.compression, 'ENABLED', 1, 'DISABLED', 0, -1)"+ //(17)
                    " FROM sys.dba_ind_partitions p, sys.dba_tablespaces t "+
                    "WHERE p.index_owner = ? AND p.index_name = ? AND p.partition_name = ? "+
                    "AND p.tablespace_name = t.tablespace_name " ;
				} else {
					sql = "SELECT "+
                    "p.tablespace_name, "+									// (1)
                    "NVL(p.initial_extent, -1024) / 1024, "+				// (2)
                    "NVL(p.next_extent, -1024) / 1024, "+					// (3)
                    "NVL(p.pct_increase, -1), "+							// (4)
                    "NVL(p.min_extent, -1), "+								// (5)
                    "NVL(p.max_extent, -1), "+								// (6)
                    "p.pct_free, p.ini_trans, p.max_trans, "+				// (7,8,9)
                    "NVL(p.freelists, -1), "+								// (10)
                    "NVL(p.freelist_groups, -1), "+							// (11)
                    "p.buffer_pool, "+										// (12)
                    "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), "+			// (13)
                    "DECODE(t.extent_management, 'LOCAL', 1, 0), "+			// (14)
                    "0, "+													// (15) segment mgmt n/a
                    "-1, "+													// (16) implementation dep
                    "DECODE(p.compression, 'ENABLED', 1, 'DISABLED', 0, -1)"+ //(17)
                    " FROM sys.dba_ind_partitions p, sys.dba_tablespaces t "+
                    "WHERE p.index_owner = ? AND p.index_name = ? AND p.partition_name = ? "+
                    "AND p.tablespace_name = t.tablespace_name " ;
					}
			}
			else {
				if (emConn.isVersionEqualOrHigher("9.0")) {
					// Both pct used (16) and compression (17) are constants here; the caller skips
					// column 17 for index subpartitions and keeps the attribute object's own
					// compress value.
					sql = "SELECT "+
                    "p.tablespace_name, "+									// (1)
                    "NVL(p.initial_extent, -1024) / 1024, "+				// (2)
                    "NVL(p.next_extent, -1024) / 1024, "+					// (3)
                    "NVL(p.pct_increase, -1), "+							// (4)
                    "NVL(p.min_extent, -1), "+								// (5)
                    "NVL(p.max_extent, -1), "+								// (6)
                    "p.pct_free, p.ini_trans, p.max_trans, "+				// (7,8,9)
                    "NVL(p.freelists, -1), "+								// (10)
                    "NVL(p.freelist_groups, -1), "+							// (11)
                    "p.buffer_pool, "+										// (12)
                    "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), "+			// (13)
                    "DECODE(t.extent_management, 'LOCAL', 1, 0), "+			// (14)
                    "DECODE(t.segment_space_management, 'AUTO', 1, 0),"+	// (15)
                    "-1, "+													// (16) implementation dep
                    "-1 "+													// (17) DEPENDENT
                    "FROM sys.dba_ind_subpartitions p, sys.dba_tablespaces t "+
                    "WHERE p.index_owner = ? AND p.index_name = ? AND p.subpartition_name = ? "+
                    "AND p.tablespace_name = t.tablespace_name " ;
				} else {
					sql = "SELECT "+
                    "p.tablespace_name, "+									// (1)
                    "NVL(p.initial_extent, -1024) / 1024, "+				// (2)
                    "NVL(p.next_extent, -1024) / 1024, "+					// (3)
                    "NVL(p.pct_increase, -1), "+							// (4)
                    "NVL(p.min_extent, -1), "+								// (5)
                    "NVL(p.max_extent, -1), "+								// (6)
                    "p.pct_free, p.ini_trans, p.max_trans, "+				// (7,8,9)
                    "NVL(p.freelists, -1), "+								// (10)
                    "NVL(p.freelist_groups, -1), "+							// (11)
                    "p.buffer_pool, "+										// (12)
                    "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), "+			// (13)
                    "DECODE(t.extent_management, 'LOCAL', 1, 0), "+			// (14)
                    "0,"+													// (15) DEPENDENT
                    "-1, "+													// (16) implementation dep
                    "-1 "+													// (17) DEPENDENT
                    "FROM sys.dba_ind_subpartitions p, sys.dba_tablespaces t "+
                    "WHERE p.index_owner = ? AND p.index_name = ? AND p.subpartition_name = ? "+
                    "AND p.tablespace_name = t.tablespace_name " ;
					}
			}
		}
		return sql;
	}

}	// class PartitionSegment
