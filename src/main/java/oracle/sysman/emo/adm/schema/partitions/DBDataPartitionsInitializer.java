/*
 * Loads the partitioning layout of a table or index into its DataPartitionsAttributes by querying
 * the Oracle data dictionary views, and with extra privileges some base dictionary tables.
 * initialize picks the table or index path. The table path reads partition type, key columns,
 * optional subpartition key columns, the partition list and, in the short form, the names of local
 * indexes; the index path does the same for an index. Each step writes into the shared
 * DataPartitionsAttributes that later steps read, so the type must be set before the columns, and
 * the columns before the partitions. A getInitAll flag on the parent Table or Index selects either
 * a short listing or a full read of segment, overflow, LOB and subpartition storage. The SQL text
 * is chosen by database version.
 */
package oracle.sysman.emo.adm.schema.partitions;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.schema.SchemaAttributes;
import oracle.sysman.emo.adm.schema.index.Index;
import oracle.sysman.emo.adm.schema.index.IndexAttributes;
import oracle.sysman.emo.adm.schema.table.Table;
import oracle.sysman.emo.adm.schema.table.TableAttributes;
import oracle.sysman.emo.adm.schema.table.TableIOTAttributes;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * All fields are static, so every method works only on the attributes and connection passed in,
 * and one shared instance serves all callers.
 */
public class DBDataPartitionsInitializer extends EMObjectInitializer
{



	 /**
	  * Private so that instances come only from getInstance.
	  */
	 private DBDataPartitionsInitializer()
	{
	}

	 /**
	  * Creates the instance on the first call; later calls return that same object.
	  */
	 public static DBDataPartitionsInitializer getInstance()
	{
    if (s_instance == null)
      s_instance = new DBDataPartitionsInitializer();
    return s_instance;
	}

	 /**
	  * For databases older than 8.0, and for attribute types other than TableAttributes and
	  * IndexAttributes, nothing is read and the partition data stays as it was. Errors from either
	  * path reach the caller as AdminObjectException carrying the SQL error message.
	  */
	 public void initialize(Attributes attr, EMConnection edc)
			    throws AdminObjectException
	{
		
		// partitions are only read from 8.0 databases on
    if (edc.isVersionEqualOrHigher("8.0")) 
    {
    	// The instanceof checks select the path; each path then works on the
    	// DataPartitionsAttributes held by that attribute object.
    	if (attr instanceof TableAttributes)
    	{
    		initializeTable((TableAttributes)attr, edc);
    	}
    	else if (attr instanceof IndexAttributes)
    	{
    		initializeIndex((IndexAttributes)attr, edc);
    	}
    }
	}

	 /**
	  * Runs the table steps in dependency order. initDataPartitionType fills getPartitionType,
	  * which both the composite check below and initDataPartitions branch on.
	  * initDataPartitionColumns fills the column list whose size initDataRPartitions uses to pad
	  * parsed bound values. Moving these calls would make later steps read values left over from
	  * before.
	  */
	 private void initializeTable(TableAttributes attr, EMConnection edc) 
	                                                    throws AdminObjectException
	{
    DataPartitionsAttributes dataPartAttr = attr.getDataPartitionsAttr();

		// determine partition type
		initDataPartitionType(attr, edc);

		// initialize partition columns
		initDataPartitionColumns(attr, edc);

		// initialize subpartition columns for composite partitions (range-hash = 3, range-list = 4)
		if ((dataPartAttr.getPartitionType() == 3) ||
		    (dataPartAttr.getPartitionType() == 4))
		  initDataSubpartitionColumns(attr, edc);

		// initAll comes from the owning Table. True requests full storage data for each partition;
		// false gives the short listing, and only the short form also collects the table's local
		// partitioned indexes through initLocalIndexList.
		boolean initAll = ((Table)attr.getDataPartitionsAttr().getParentObject()).getInitializeAll();

		// initialize partition list
		initDataPartitions(attr, edc, initAll);

		// initialize local index list if needed
		if (!initAll)
			initLocalIndexList(attr, edc);
	}

	 /**
	  * Mirrors initializeTable for an index. The composite check uses getObjectPartitionType,
	  * which initIndexPartitionType sets only for LOCAL indexes, whose partitioning follows the
	  * table.
	  */
	 private void initializeIndex(IndexAttributes attr, EMConnection edc) 
	                                                    throws AdminObjectException
	{
    DataPartitionsAttributes dataPartAttr = attr.getDataPartitionsAttr();

		// Obtain partitioning type and subtype
		initIndexPartitionType(attr, edc);

		// Must run after initIndexPartitionType, which sets the partition type 5 that selects the
		// table-based column query.
		initIndexPartitionColumns(attr, edc);

		// initialize subpartition columns for composite partitions (range-hash = 3, range-list = 4)
		if ((dataPartAttr.getObjectPartitionType() == 3) ||
		    (dataPartAttr.getObjectPartitionType() == 4))
		  initIndexSubpartitionColumns(attr, edc);

		// Unlike the table path, no local index list is gathered here; initAll only decides which
		// partition query is used and whether storage is read.
		boolean initAll = ((Index)attr.getDataPartitionsAttr().getParentObject()).getInitializeAll();

		initIndexPartitions(attr, edc, initAll);
	}

	 /**
	  * Maps the table's partitioning_type and subpartitioning_type strings onto the numeric
	  * partition type. Example: RANGE with HASH subpartitioning first sets 0, then 3, and stores
	  * the default subpartition count from column 3. HASH alone gives 1 and LIST alone gives 2. A
	  * null or unknown type string leaves the value unchanged. The query binds owner, then table
	  * name.
	  */
	 private void initDataPartitionType(TableAttributes attr, EMConnection edc)
	    throws AdminObjectException
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
    DataPartitionsAttributes dataPartAttr;

		try 
		{
			// determine if table partitioned or not and partition type
			pstmt = edc.prepareStatement(getInitDataPartitionTypeSql(edc));
			pstmt.setString(1, attr.getSchemaName());
			pstmt.setString(2, attr.getName());
			rs = pstmt.executeQuery();

			dataPartAttr = attr.getDataPartitionsAttr();
			// No row means the table is not listed in dba_part_tables, so no partition type is
			// written.
			if (rs.next())
			{
				String type = rs.getString(1);
				if (type != null)
				{
					if (type.equals("RANGE"))
					{
						dataPartAttr.setPartitionType(0);

						// Subpartitioning is examined only for RANGE partitioning. A RANGE table
						// whose second column is null, or holds another string, stays at 0.
						type = rs.getString(2);
						if (type != null)
						{
							if (type.equals("HASH"))
							{
								dataPartAttr.setPartitionType(3);
								// Column 3 exists only in the 8.1 query. Before 8.1, column 2 is
								// the literal null, so this branch and this read are not reached.
								dataPartAttr.setNumDefSubs(rs.getInt(3));
							}
							else if (type.equals("LIST"))
							{
								dataPartAttr.setPartitionType(4);
								dataPartAttr.setNumDefSubs(rs.getInt(3));
							}
						}
					}
					else if (type.equals("HASH"))
						dataPartAttr.setPartitionType(1);
					else if (type.equals("LIST"))
						dataPartAttr.setPartitionType(2);
				}
			}
		}
		catch (SQLException e)
		{
			throw new AdminObjectException(
			    "Failed to initialize data partition type: " + e.getMessage());
		}
		finally 
		{
			JDBCUtil.close(pstmt, rs);
		}
	}

	/**
	 * Loads the partition key columns in key position order by joining the key column view to the
	 * table's column view on owner, table and column name. Each row becomes one
	 * OnePartitionColAttributes holding the column name and data type.
	 */
	protected void initDataPartitionColumns(TableAttributes attr, EMConnection edc)
	    throws AdminObjectException
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try 
		{
			// determine partition columns 
			pstmt = edc.prepareStatement(
					"SELECT t.column_name, t.data_type " +
					"FROM sys.dba_part_key_columns p, sys.dba_tab_columns t " +
					"WHERE p.owner = ? AND " +
            "p.name = ? AND " +
            "TRIM(p.object_type)='TABLE' AND " +
            "p.owner = t.owner AND " +
            "p.name = t.table_name AND " +
            "p.column_name = t.column_name " +
					"ORDER BY p.column_position");
			pstmt.setString(1, attr.getSchemaName());
			pstmt.setString(2, attr.getName());
			rs = pstmt.executeQuery();

			DataPartitionsAttributes dataPartAttr = attr.getDataPartitionsAttr();
			ArrayList partCols = dataPartAttr.getPartitionColumns();
			// Cleared before filling, so calling initialize again replaces the previous columns
			// instead of appending to them.
			partCols.clear();
			while (rs.next())
			{
				OnePartitionColAttributes partColAttr = new OnePartitionColAttributes(
							rs.getString(1), rs.getString(2));
				partCols.add(partColAttr);
			}
		}
		catch (SQLException e)
		{
			throw new AdminObjectException(
			    "Failed to initialize data partition columns: " + e.getMessage());
		}
		finally 
		{
			JDBCUtil.close(pstmt, rs);
		}
	}

	/**
	 * Same as initDataPartitionColumns, but it reads the subpartition key view and fills
	 * getSubpartitionColumns. initializeTable calls it only for types 3 and 4.
	 */
	protected void initDataSubpartitionColumns(TableAttributes attr, EMConnection edc)
	    throws AdminObjectException
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try 
		{
			// determine subpartition columns 
			pstmt = edc.prepareStatement(
					"SELECT t.column_name, t.data_type " +
					"FROM sys.dba_subpart_key_columns p, sys.dba_tab_columns t " +
					"WHERE p.owner = ? AND " +
            "p.name = ? AND " +
            "TRIM(p.object_type)='TABLE' AND " +
            "p.owner = t.owner AND " +
            "p.name = t.table_name AND " +
            "p.column_name = t.column_name " +
					"ORDER BY p.column_position");
			pstmt.setString(1, attr.getSchemaName());
			pstmt.setString(2, attr.getName());
			rs = pstmt.executeQuery();

			DataPartitionsAttributes dataPartAttr = attr.getDataPartitionsAttr();
			ArrayList partCols = dataPartAttr.getSubpartitionColumns();
			partCols.clear();
			while (rs.next())
			{
				OnePartitionColAttributes partColAttr = new OnePartitionColAttributes(
							rs.getString(1), rs.getString(2));
				partCols.add(partColAttr);
			}
		}
		catch (SQLException e)
		{
			throw new AdminObjectException(
			    "Failed to initialize data subpartition columns: " + e.getMessage());
		}
		finally 
		{
			JDBCUtil.close(pstmt, rs);
		}
	}

	/**
	 * Builds the partition list. It first works out whether the table is index-organized and has
	 * an overflow segment, then gets the matching query from getInitDataPartitionsSql. It binds
	 * the parameters that query expects and hands the open result set to the hash, list or range
	 * reader according to the partition type. The partitions of an IOT are read through its
	 * primary key index, so several branches bind the primary key name instead of the table name.
	 */
	protected void initDataPartitions(TableAttributes attr, EMConnection edc, boolean initAll)
	    throws AdminObjectException
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try 
		{
			  // get the partition attributes
					boolean bIot = 
					  ((Table)attr.getDataPartitionsAttr().getParentObject()).isIOT();
          if (bIot)
	          // IOT associated with table?
	          ((Table)attr.getDataPartitionsAttr().getParentObject()).getTableIOT().initialize();
            TableIOTAttributes iotAttr = 
                  (TableIOTAttributes)((Table)attr.getDataPartitionsAttr().getParentObject()).getTableIOT().getCurrentAttributes();
					boolean bIotOvf = iotAttr.isOverflow();

			// determine the IOT type
			int iotType = NO_IOT;
      // iotType combines the two flags. A table that is not index-organized is NO_IOT, an IOT with
      // an overflow segment is IOT_OVERFLOW, and any other IOT is IOT_ONLY. It selects the SQL and
      // later decides which column the readers take.
      if (bIot)
          iotType = (bIotOvf ? IOT_OVERFLOW : IOT_ONLY); 
      
			// initialize data partitions
            pstmt = edc.prepareStatement(getInitDataPartitionsSql(edc, initAll, (byte)iotType));
			// Fetching 100 rows per round trip cuts the number of network calls for tables with
			// many partitions.
			pstmt.setFetchSize(100);
			
			// if information for overflow segment needs to be displayed and overflow tablespace is no
			// more included in table partition view need to do more complex conditional selection 
			
			if (iotType == IOT_OVERFLOW && !initAll && edc.hasAdditionalDbappsPrivs() && edc.isVersionEqualOrHigher("9.0"))
			{
			    // This branch matches the dictionary-table query, which has twelve placeholders.
			    // The first nine are three blocks of index name, owner and table name, one block
			    // each for the indpart$, indcompart$ and indpart_param$ parts. The last three are
			    // owners for the table partition parts. The order of the setString calls must
			    // follow the placeholder order in that SQL, and the table constraints are
			    // initialized before getPrimaryKeyName is read.
			    String sOwner = attr.getSchemaName();
				// need to get names of primary key and overflow table for given table
				 ((Table)attr.getDataPartitionsAttr().getParentObject()).getTableConstraints().initialize();

				String sPrimaryKey = attr.getPrimaryKeyName();
				String sOverflowTable = attr.getName();
			    String sPKey = sPrimaryKey;
			    String sOvflTableName = sOverflowTable;
			    
			    // index partitions (indpart$)
			    pstmt.setString(1, sPKey);
			    pstmt.setString(2, sOwner);
			    pstmt.setString(3, sOvflTableName);
				
    			// composite index partitions (indcompart$)
	    		pstmt.setString(4, sPKey);
		    	pstmt.setString(5, sOwner);
		    	pstmt.setString(6, sOvflTableName);

    			// Placeholders 7 to 9 belong to the indpart_param$ block and take the same three
    			// values as the first two blocks.
    			pstmt.setString(7, sPrimaryKey);
    			pstmt.setString(8, sOwner);
    			pstmt.setString(9, sOverflowTable);
    			// Placeholders 10 to 12 are the owner filters of the three table partition
    			// subqueries: tabpart$ twice and tabcompart$.
    			pstmt.setString(10, sOwner);
   	  			pstmt.setString(11, sOwner);
      		    pstmt.setString(12, sOwner);
			}
			else
			{
				// Every other partition query takes the owner as placeholder 1. Placeholder 2 is
				// the primary key index name for an IOT and the table name otherwise.
				pstmt.setString(1, attr.getSchemaName());
				/* If it's IOT partition, set the primary key name */
				if (bIot)		
				{
		       		// need to get names of pkey for iot
		       		 ((Table)attr.getDataPartitionsAttr().getParentObject()).getTableConstraints().initialize();

					String sPrimaryKey = attr.getPrimaryKeyName();
					pstmt.setString(2, sPrimaryKey);

					// for IOT with overflow, add overflow table name
					if (iotType == IOT_OVERFLOW && !initAll)
					{
					   // Only the view-based overflow query, used without extra privileges or
					   // before 9.0, has a third placeholder. It matches t.iot_name against this
					   // table name to find the overflow table.
					   String sOverflowTable = attr.getName();
					   pstmt.setString(3, sOverflowTable);
					}
				}
				else  // regular table  partition 
				{
					// A table that is not index-organized is looked up in dba_tab_partitions by
					// its own name.
					String sTableName = attr.getName();
					pstmt.setString(2, sTableName);				
				}
			}
			
			rs = pstmt.executeQuery();
			
			DataPartitionsAttributes dataPartAttr = attr.getDataPartitionsAttr();
			// Values 1 and 2 select the hash and list readers. Any other value, including range 0
			// and composites 3 and 4, goes to initDataRPartitions, which also handles
			// subpartitions.
			int partType = dataPartAttr.getPartitionType();
			ArrayList partitions = dataPartAttr.getPartitions();
			partitions.clear();
			// hasLOBColumns decides whether each partition also gets its LOB segment read, which
			// happens only in the full form.
			boolean bLobInit =
					  ((Table)attr.getDataPartitionsAttr().getParentObject()).hasLOBColumns();

	// 1 = hash, 2 = list, otherwise range or composite
	if (partType == 1)
				initDataHPartitions(attr, partitions, rs, initAll, edc, bLobInit,(byte)iotType);
	else if (partType == 2)
				initDataLPartitions(attr, partitions, rs, initAll, edc, bLobInit, (byte)iotType);
			else
				initDataRPartitions(attr, partitions, rs, initAll, edc, partType, bLobInit, (byte)iotType);
		}
		catch (SQLException e)
		{
			throw new AdminObjectException(
			    "Failed to initialize data partitions: " + e.getMessage());
		}
		finally 
		{
			JDBCUtil.close(pstmt, rs);
		}
	}

	/**
	 * Reads the overflow segment storage for one partition of an IOT. The query finds the overflow
	 * table through dba_tables.iot_name and type IOT_OVERFLOW, then that table's partition with
	 * the same name, binding owner, IOT name and partition name. Column 1 is the overflow
	 * tablespace, and the rest of the row feeds the segment's initialize.
	 */
	void initOverflowSegment(TableAttributes attr, EMConnection edc,
	                         OneDataPartitionAttributes part)
	                                                 throws AdminObjectException
	{
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    
		try
		{
			// obtain attributes for overflow segment for a given partition
			pstmt = edc.prepareStatement(getInitIOTOverflowPartitionStorageSql(edc));
 			pstmt.setString(1, attr.getSchemaName());
			pstmt.setString(2, attr.getName());
			pstmt.setString(3, part.getPartitionName());
			rs = pstmt.executeQuery();
			
			// Only the first row is used. With no row, this call sets nothing on the partition.
			if (rs.next())
			{
				part.setOverflowTablespace(rs.getString(1));
				part.getOverflowSegment(true).initialize(
							  attr.getDataPartitionsAttr().getParentObject(), rs, true);
			}
		}
		catch (SQLException e)
		{
			throw new AdminObjectException(
			    "Failed to initialize IOT overflow segment: " + e.getMessage());
		}
		finally
		{
			JDBCUtil.close(pstmt, rs);
		}
	}

	/**
	 * Reads LOB storage for one partition, or with bSubPartition set for one subpartition; the
	 * name comes from part.getPartitionName. Three queries are possible: dba_lob_partitions for
	 * partitions, a join over base dictionary tables for subpartitions when extra privileges
	 * exist, and otherwise dba_lob_subpartitions. All three bind owner, table name and that
	 * partition name, in that order.
	 */
	void initLOBSegment(TableAttributes attr, EMConnection edc,
	                         OneDataPartitionAttributes part, boolean initAll,
	                         					boolean bSubPartition)
	                                                 throws AdminObjectException
	{
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    
		try
		{
			// obtain attributes for LOB segment for a given partition or subpartition;
			// with additional privileges subpartition LOBs are read from the dictionary tables
			  String sQueryStart = "SELECT p.tablespace_name, " +
			                       "DECODE(p.initial_extent, null, -1, 'DEFAULT', -1, p.initial_extent/1024), " +
			                       "DECODE(p.next_extent, null, -1, 'DEFAULT', -1, p.next_extent/1024), " +
			                       "DECODE(p.pct_increase, null, -1, 'DEFAULT', -1, p.pct_increase), " +
			                       "DECODE(p.min_extents, null, -1, 'DEFAULT', -1, p.min_extents), " +
			                       "DECODE(p.max_extents, null, -1, 'DEFAULT', -1, p.max_extents), -1, -1, -1, " +
			                       "DECODE(p.freelists, null, -1, 'DEFAULT', -1, p.freelists), " +
			                       "DECODE(p.freelist_groups, null, -1, 'DEFAULT', -1, p.freelist_groups), " +
			                       "p.buffer_pool, DECODE(p.logging, 'YES', 1, 'NO', 0, -1), -1, -1, -1, -1, ";
			  // sQueryStart yields columns 1 to 17: tablespace, five extent settings with -1 for
			  // null or DEFAULT (sizes in kilobytes), three -1 placeholders, freelists, freelist
			  // groups, buffer pool, logging as 1, 0 or -1, and four more -1 placeholders.
			  // sQueryEnd adds columns 18 to 23: LOB column name, LOB partition name, chunk,
			  // pctversion, a cache code of 1, 2, 3 or 0, and an in-row flag.
			  String sQueryEnd;
  			       if (!bSubPartition)
			       {
                       sQueryEnd = "p.column_name, p.lob_partition_name, NVL(p.chunk, -1), NVL(p.pctversion, -1), " +
                               "DECODE(p.cache, 'YES', 1, 'NO', 2, 'CACHEREADS', 3, 0), DECODE(p.in_row, 'YES', 1, 0) " +
                               "FROM sys.dba_lob_partitions p " +
             		               "WHERE p.table_owner = ? AND p.table_name = ? AND p.partition_name = ?";
			       }
				   else if(edc.hasAdditionalDbappsPrivs())
				   {
  			           // The privileged variant replaces sQueryStart as well. It computes the same
  			           // 23 columns in the same order from seg$, ts$, lobfrag$ and related tables,
  			           // so the row reader sees one layout whichever query ran. Extent sizes are
  			           // block counts multiplied by the tablespace block size, then divided by
  			           // 1024.
  			           sQueryStart = "SELECT ts.name tablespace_name, " +
			                       "DECODE((s.iniexts * ts.blocksize), NULL, -1, 'DEFAULT', -1, (s.iniexts * ts.blocksize)/1024) initial_extent, " +
			                       "DECODE(BITAND(ts.flags, 3), 1, -1, (s.extsize * ts.blocksize)/1024) next_extent, " +
			                       "DECODE(BITAND(ts.flags, 3), 1, -1, s.extpct) pct_increase, " +
			                       "DECODE(s.minexts, NULL, -1, 'DEFAULT', -1, s.minexts) min_extents, " +
			                       "DECODE(s.maxexts, NULL, -1, 'DEFAULT', -1, s.maxexts) max_extents, -1, -1, -1, " +
			                       "DECODE(s.lists, null, -1, 'DEFAULT', -1, DECODE(s.lists, 0, 1, s.lists)) freelists, " +
			                        "DECODE(s.groups, null, -1, 'DEFAULT', -1, DECODE(s.groups, 0, 1, s.groups)) freelist_groups, " +
			                        "DECODE(s.cachehint, 0, 'DEFAULT', 1, 'KEEP', 2, 'RECYCLE', NULL) buffer_pool, " +
			                        "DECODE(DECODE(BITAND(lf.fragflags, 18), 2, 'NO', 16, 'NO', 'YES'), 'YES', 1, 'NO', 0, -1) logging, " +
			                        "-1, -1, -1, -1, " +
			                        "DECODE(BITAND(c.property, 1), 1, a.name, c.name) column_name, " +
			                        "lspo.subname lob_subpartition_name, " +
			                        "NVL(lf.chunk * ts.blocksize,-1) chunk, " +
			                        "NVL(lf.pctversion$,-1) pct_version, " +
			                        "DECODE(BITAND(lf.fragflags,27), 1, 2, 2, 2, 8, 3, 16, 3, 1) cache, " +
			                        "DECODE(lf.fragpro, 0, 0, 1) in_row";
					       // Its three placeholders are owner, table name and the table
					       // subpartition name (spo.subname), in the same order as in the view
					       // queries.
					       sQueryEnd = " FROM sys.obj$ o, sys.col$ c, sys.lob$ l, sys.obj$ lo, sys.lobcomppart$ lcp, "+
				                                   "sys.obj$ lpo, sys.lobfrag$ lf, sys.obj$ lspo, "+
				                                   "sys.obj$ spo, sys.obj$ lispo, sys.partobj$ pobj, "+
				                                   "sys.ts$ ts, sys.seg$ s, sys.user$ u, sys.attrcol$ a "+
				                           "WHERE u.name = ? AND o.name = ? AND spo.subname = ? AND "+
				                                   "o.owner# = u.user# AND pobj.obj# = o.obj# AND "+
				                                   "MOD(pobj.spare2, 256) != 0 AND "+
				                                   "o.obj# = c.obj# AND c.obj# = l.obj# AND "+
				                                   "c.intcol# = l.intcol# AND l.lobj# = lo.obj# AND "+
				                                   "l.lobj# = lcp.lobj# AND lcp.partobj# = lpo.obj# AND "+
				                                   "lf.parentobj# = lcp.partobj# AND lf.tabfragobj# = "+
				                                   "spo.obj# AND lf.fragobj# = lspo.obj# AND "+
				                                   "lf.indfragobj# = lispo.obj# AND lf.file# = s.file# AND "+
				                                   "lf.block# = s.block# AND lf.ts# = ts.ts# AND s.ts# = "+
				                                   "ts.ts# AND BITAND(c.property,32768) != 32768 AND "+
				                                   "c.obj# = a.obj#(+) AND c.intcol# = a.intcol#(+)";
				   } else	{
            		       // Without extra privileges, subpartition LOBs come from
            		       // dba_lob_subpartitions, filtered by the table subpartition name.
            		       sQueryEnd = "p.column_name, p.lob_subpartition_name, NVL(p.chunk, -1), NVL(p.pctversion, -1), " +
            		          "DECODE(p.cache, 'YES', 1, 'NO', 2, 'CACHEREADS', 3, 0), DECODE(p.in_row, 'YES', 1, 0) " +
            		          "FROM sys.dba_lob_subpartitions p " +
             		          "WHERE p.table_owner = ? AND p.table_name = ? AND p.subpartition_name = ?";
				   	}
		    
			// The query is concatenated only after a branch has chosen both halves, so any change
			// to one half must keep the combined column order.
			String queryStr = sQueryStart+sQueryEnd;  		       		
            pstmt = edc.prepareStatement(queryStr);
		  	pstmt.setString(1, attr.getSchemaName());
		  	pstmt.setString(2, attr.getName());
		  	pstmt.setString(3, part.getPartitionName());						
	    	rs = pstmt.executeQuery();
      
	    	PartitionLOB lobSegment = null;
	    	// Each row makes a new PartitionLOB tied to the parent object and hands it to setLOB.
	    	// An empty result makes no call, so the partition's LOB is not touched.
	    	while (rs.next())
	    	{
	      		lobSegment = new PartitionLOB(
		    		attr.getDataPartitionsAttr().getParentObject());
	    		lobSegment.initialize(edc,rs,initAll);
	    		part.setLOB(lobSegment);
	    	}
		}
		catch (SQLException e)
		{
			throw new AdminObjectException(
			    "Failed to initialize partition LOB segment: " + e.getMessage());
		}
		finally
		{
			JDBCUtil.close(pstmt, rs);
		}
	}
	
	
	/**
	 * Reader for range and composite partitions, working on the result set opened in
	 * initDataPartitions. For each row it stores name and tablespace and splits the high_value
	 * bound into one string per partition key column. The full form also loads the main segment,
	 * the overflow segment, subpartitions with their storage and LOB segments, running further
	 * queries for each partition.
	 */
	private void initDataRPartitions(TableAttributes attr, ArrayList partitions,
	                                 ResultSet rs, boolean initAll, EMConnection edc,
	                                 int partType, boolean bLobInit, byte iotType )
	    throws AdminObjectException
	{
		try 
		{
			while (rs.next())
			{
				// create new partition object
				OneDataRPartitionAttributes partAttr = 
					                               new OneDataRPartitionAttributes();
				partAttr.setPartitionName(rs.getString(1));
				
				// Column 2 is high_value. parseValuesStr pads to the number of key columns, so
				// with two key columns and the bound "100" the values become "100" and "".
				String valuesStr = rs.getString(2);
				partAttr.setTablespace(rs.getString(3));

				// parse the partition strings
				parseValuesStr(valuesStr, partAttr.getValues(),
					attr.getDataPartitionsAttr().getPartitionColumns().size());

				// Segment storage is read from the same row, so this needs the full query's
				// columns. In the short form, types 3 and 4 take the subpartition count from
				// column 5, and any other IOT_OVERFLOW table takes the overflow tablespace from
				// column 4; other rows get neither.
				if (initAll)
				{
				  partAttr.getSegment(true).initialize(
				      attr.getDataPartitionsAttr().getParentObject(), rs, false);

				  // The overflow check asks the parent table's IOT attributes on every row instead
				  // of using iotType, so it applies whenever those attributes report an overflow
				  // segment.
				  if (((TableIOTAttributes)((Table)attr.getDataPartitionsAttr().getParentObject())
				          .getTableIOT().getCurrentAttributes()).isOverflow())
				    initOverflowSegment(attr, edc, partAttr);

          // Composite partitions need a second query for each partition. Passing hash true for
          // type 3 and false for type 4 selects the subpartition reader.
          if (partType == 3)
				    // get additional hash subpartitions information
				    initDataSubpartitionsFull(attr, partAttr, edc, true, bLobInit);
          else if (partType == 4)
				    // get additional list subpartitions information
				    initDataSubpartitionsFull(attr, partAttr, edc, false, bLobInit);

          // Reads the LOB storage of the partition itself; subpartition LOBs are read inside
          // initDataSubpartitionsFull.
          if (bLobInit)
	          initLOBSegment(attr, edc, partAttr,true, false);
				}
				else
				{
				  // may need to obtain extra information
				  if (partType == 3 || partType == 4)
					  // obtain number of subpartitions
					  partAttr.setNumSubs(rs.getInt(5));
				  else if (iotType == IOT_OVERFLOW)
					  // get the name of assoc.overflow tablespace
					  partAttr.setOverflowTablespace(rs.getString(4));
				}
				
				// add new partition to the list
				partitions.add(partAttr);
			}
		}
		catch (SQLException e)
		{
			throw new AdminObjectException(
			    "Failed to initialize RANGE data partitions: " + e.getMessage());
		}
	}

	/**
	 * Reader for hash partitions. Column 2 is not read because no bound list is kept for them.
	 * Otherwise it follows initDataRPartitions without subpartitions: the full form reads segment,
	 * overflow and LOB storage, and the short form reads only the overflow tablespace for
	 * IOT_OVERFLOW.
	 */
	private void initDataHPartitions(TableAttributes attr, ArrayList partitions,
	                                 ResultSet rs, boolean initAll, EMConnection edc,
	                                 boolean bLobInit, byte iotType )
	    throws AdminObjectException
	{
		try 
		{
			while (rs.next())
			{
				// create new partition object
				OneDataPartitionAttributes partAttr = new OneDataPartitionAttributes();
				partAttr.setPartitionName(rs.getString(1));
				// Column 3 is the partition tablespace in both the full and the short queries.
				partAttr.setTablespace(rs.getString(3));

				if (initAll)
				{
 				  partAttr.getSegment(true).initialize(
 				      attr.getDataPartitionsAttr().getParentObject(), rs, false);
 				  
 				  if (((TableIOTAttributes)((Table)attr.getDataPartitionsAttr().getParentObject())
 				          .getTableIOT().getCurrentAttributes()).isOverflow())
 				    initOverflowSegment(attr, edc, partAttr);
 				  // The LOB segment of this hash partition is read with its own query, keyed by
 				  // the partition name.
 				  if (bLobInit)
	                 	initLOBSegment(attr, edc, partAttr, false, false);
 				}
				else if (iotType == IOT_OVERFLOW)
					// get the name of assoc.overflow tablespace
					partAttr.setOverflowTablespace(rs.getString(4));
 				
				// add new partition to the list
				partitions.add(partAttr);
			}
		}
		catch (SQLException e)
		{
			throw new AdminObjectException(
			    "Failed to initialize HASH data partitions: " + e.getMessage());
		}
	}

	/**
	 * Reader for list partitions. Column 2 holds the partition's value list, split at top-level
	 * commas and padded to at least one entry. For example, "'EAST', 'WEST'" gives two entries and
	 * an empty string gives one empty entry.
	 */
	private void initDataLPartitions(TableAttributes attr, ArrayList partitions,
	                                 ResultSet rs, boolean initAll, EMConnection edc,
	                                 boolean bLobInit, byte iotType )
	    throws AdminObjectException
	{
		try 
		{
			while (rs.next())
			{
				// create new partition object
				OneDataLPartitionAttributes partAttr = 
					                               new OneDataLPartitionAttributes();
				partAttr.setPartitionName(rs.getString(1));

				// parse the partition strings
				String valuesStr = rs.getString(2);
				partAttr.setTablespace(rs.getString(3));
				parseValuesStr(valuesStr, partAttr.getValues(), 1);

				if (initAll)
				{
				  partAttr.getSegment(true).initialize(
				      attr.getDataPartitionsAttr().getParentObject(), rs, false);

				  if (((TableIOTAttributes)((Table)attr.getDataPartitionsAttr().getParentObject())
				          .getTableIOT().getCurrentAttributes()).isOverflow())
				    initOverflowSegment(attr, edc, partAttr);
				  // Full-form LOB read for this list partition. bSubPartition is false, so the
				  // partition-level LOB query is used.
				  if (bLobInit) 
			           initLOBSegment(attr, edc, partAttr, true, false);
				}
				else if (iotType == IOT_OVERFLOW)
					// get the name of assoc.overflow tablespace
					partAttr.setOverflowTablespace(rs.getString(4));
				
 				// add new partition to the list
				partitions.add(partAttr);
			}
		}
		catch (SQLException e)
		{
			throw new AdminObjectException(
			    "Failed to initialize LIST data partitions: " + e.getMessage());
		}
	}
	
	
	/**
	 * Reads every subpartition of one range partition with full storage and stores them on that
	 * partition. The query returns the subpartitions of the given table partition in position
	 * order, binding owner, table name and partition name. The hash flag picks the reader, and
	 * finishSubsInit runs once the list is filled.
	 */
	public void initDataSubpartitionsFull(
	           TableAttributes attr, OneDataRPartitionAttributes partition, EMConnection edc, 
	                                      boolean hash, boolean bLobInit) throws AdminObjectException
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try 
		{
			pstmt =
				edc.prepareStatement(getInitDataSubpartitionsSql(edc));

			// Fetching 100 rows per round trip reduces network calls when a partition has many
			// subpartitions.
			pstmt.setFetchSize(100);
			pstmt.setString(1, attr.getSchemaName());
			pstmt.setString(2, attr.getName());
			pstmt.setString(3, partition.getPartitionName());

			rs = pstmt.executeQuery();
			// Cleared after the query succeeds and before reading, so a repeated call replaces the
			// earlier subpartitions.
			partition.getSubpartitions().clear();

			if (hash)
				// handle hash subpartitions
				initHashSubpartitions(attr, rs, partition, edc, bLobInit);
			else
				// handle list subpartitions
				initListSubpartitions(attr, rs, partition, edc, bLobInit);

			// finish initialization
			partition.finishSubsInit();
		}
		catch (SQLException e)
		{
			throw new AdminObjectException(
			    "Failed to initialize subpartitions: " + e.getMessage());
		}
		finally
		{
			JDBCUtil.close(pstmt, rs);
		}
	}



	/**
	 * Builds one OneDataPartitionAttributes for each hash subpartition row and gives it a segment
	 * read from that same row. The type of attr decides whose parent object owns the segment. LOB
	 * segments are read only for tables, and only when bLobInit is set. The table and index paths
	 * both use this method, which is why attr is typed SchemaAttributes.
	 */
	private void initHashSubpartitions(SchemaAttributes attr, ResultSet rs,
	                                   OneDataRPartitionAttributes partition, EMConnection edc, boolean bLobInit)
	    throws AdminObjectException
	{
		try 
		{
			while (rs.next())
			{
				// create new subpartition object
				OneDataPartitionAttributes subpartAttr = new OneDataPartitionAttributes();
				subpartAttr.setPartitionName(rs.getString(1));
				subpartAttr.setTablespace(rs.getString(3));

				// subpartition always has segment
				PartitionSegment subpartSeg = subpartAttr.getSegment(true);
				// Any attr that is not a TableAttributes is cast to IndexAttributes. The callers
				// in this class pass only these two types.
				if(attr instanceof TableAttributes)
				{
				  subpartSeg.initialize(((TableAttributes)attr).getDataPartitionsAttr().getParentObject(), rs, false);
                  // A subpartition LOB is queried by the subpartition's own name, with
                  // bSubPartition true.
                  if (bLobInit)
	                 	initLOBSegment((TableAttributes)attr, edc, subpartAttr, false, true);
				} else {
					subpartSeg.initialize(((IndexAttributes)attr).getDataPartitionsAttr().getParentObject(), rs, false);
				}

				// add new subpartition to the list
				partition.getSubpartitions().add(subpartAttr);
			}
		}
		catch (SQLException e)
		{
			throw new AdminObjectException(
			    "Failed to initialize hash subpartitions: " + e.getMessage());
		}
	}

	/**
	 * List counterpart of initHashSubpartitions. It also parses column 2, the subpartition value
	 * list, into one entry per top-level comma, with at least one entry.
	 */
	private void initListSubpartitions(SchemaAttributes attr, ResultSet rs,
	                                   OneDataRPartitionAttributes partition, EMConnection edc, boolean bLobInit)
	    throws AdminObjectException
	{
		try 
		{
			while (rs.next())
			{
				// create new subpartition object
				OneDataLPartitionAttributes subpartAttr =
					                            new OneDataLPartitionAttributes();
				subpartAttr.setPartitionName(rs.getString(1));

				// parse the partition strings
				String valuesStr = rs.getString(2);
				subpartAttr.setTablespace(rs.getString(3));
				// A numValues of 1 pads only when no value was parsed, so an empty list string
				// still gives one empty entry.
				parseValuesStr(valuesStr, subpartAttr.getValues(), 1);

				// subpartition should always have segment
				PartitionSegment subpartSeg = subpartAttr.getSegment(true);
				
				// Same table-or-index split as for hash subpartitions; LOBs are read only on the
				// table side.
				if(attr instanceof TableAttributes)
				{
                  subpartSeg.initialize(((TableAttributes)attr).getDataPartitionsAttr().getParentObject(), rs, false);
                  if (bLobInit)
	                 	initLOBSegment((TableAttributes)attr, edc, subpartAttr,false, true);
				} else {
				   subpartSeg.initialize(((IndexAttributes)attr).getDataPartitionsAttr().getParentObject(), rs, false);
				 }

				// add new subpartition to the list
				partition.getSubpartitions().add(subpartAttr);
			}
		}
		catch (SQLException e)
		{
			throw new AdminObjectException(
			    "Failed to initialize list subpartitions: " + e.getMessage());
		}
	}

	/**
	 * Turns the partitioning type and locality of an index into the type codes used by the rest of
	 * the class. Example: a RANGE index with locality LOCAL and HASH subpartitioning gives
	 * partition type 5 and object type 3, while a global HASH index gives 7 and sets no object
	 * type. A null locality for RANGE or HASH leaves the partition type unset. For local indexes,
	 * the parent's partition view is also set to "0".
	 */
	private void initIndexPartitionType(IndexAttributes attr, EMConnection edc)
	    throws AdminObjectException
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
    DataPartitionsAttributes dataPartAttr;
		// subType is the plain scheme (0 range, 1 hash, 2 list). It becomes the object type when
		// no HASH or LIST subpartitioning is reported.
		int subType = 0;
		boolean bLocal = false;

		try 
		{
			// determine if index partitioned or not and partition type
			pstmt = edc.prepareStatement(getInitIndexPartitionTypeSql(edc));
			// before 9.2 the table owner is used, from 9.2 on the index owner
			if(!edc.isVersionEqualOrHigher("9.2"))
				pstmt.setString(1, attr.getObjectSchema());
			else
				pstmt.setString(1, attr.getSchemaName());
			// Placeholders 2 and 3 are the index name and the table name from getObjectName.
			pstmt.setString(2, attr.getName());
			pstmt.setString(3, attr.getObjectName());
			rs = pstmt.executeQuery();

			if (rs.next())
			{
				dataPartAttr = attr.getDataPartitionsAttr();
				String type = rs.getString(1);
				if (type != null)
				{	
					// First get index locality
					 String sIndexLocality = rs.getString(3);

					// local index = 5, global range = 6, global hash = 7
					if (type.equals("RANGE"))
					{
						// Locality is column 3 and is read before the branches because RANGE and
						// HASH both depend on it.
						subType = 0;
						if (sIndexLocality != null)
							if (sIndexLocality.equals("LOCAL"))
							{
								bLocal = true;

								dataPartAttr.setPartitionType(5);
							}
							else
								dataPartAttr.setPartitionType(6);
					}
					else if (type.equals("HASH"))
					{
						subType = 1;
						if (sIndexLocality != null)
							if (sIndexLocality.equals("LOCAL"))
							{
								bLocal = true;
								dataPartAttr.setPartitionType(5);
							}
							else
								dataPartAttr.setPartitionType(7);
					}
					else
					{
						// Any other type, such as LIST, is recorded as a local index without
						// checking locality.
						subType = 2;
						bLocal = true;
						dataPartAttr.setPartitionType(5);
					}
				}

				if(bLocal)  // if it's local index, look for subpartition
				{
					// Column 2 is the subpartitioning type. Before 8.1 it is the literal null,
					// which leads to the plain subType.
					type = rs.getString(2);
					if (type != null)
					{
						if (type.equals("HASH"))
							dataPartAttr.setObjectPartitionType(3);
						else if (type.equals("LIST"))
							dataPartAttr.setObjectPartitionType(4);
						else
							dataPartAttr.setObjectPartitionType(subType);
					}
					else
						dataPartAttr.setObjectPartitionType(subType);

        ((Index)attr.getDataPartitionsAttr().getParentObject()).getDataPartitions().setLocalView("0" );
				}
			}
		}
		catch (SQLException e)
		{
			throw new AdminObjectException(
			    "Failed to initialize index partition type: " + e.getMessage());
		}
		finally 
		{
			JDBCUtil.close(pstmt, rs);
		}
	}

	/**
	 * Loads the index's partition key columns in key position order, replacing the previous list.
	 * A local index (type 5) is keyed like its table, so the table's key columns are read using
	 * the table owner and name. A global index reads its own key columns and joins through
	 * dba_ind_columns to take each column's data type from the indexed table.
	 */
	protected void initIndexPartitionColumns(IndexAttributes attr, EMConnection edc)
	    throws AdminObjectException
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try 
		{
			boolean bLocalIx = false;

			DataPartitionsAttributes dataPartAttr = attr.getDataPartitionsAttr();
		
			// Is it local index?
			if (dataPartAttr.getPartitionType() == 5)
			  bLocalIx = true;

			// determine partition columns
			if (bLocalIx)
			{
				pstmt = edc.prepareStatement(
						"SELECT t.column_name, t.data_type " +
						"FROM sys.dba_part_key_columns p, sys.dba_tab_columns t " +
						"WHERE p.owner = ? AND " +
	          "p.name = ? AND " +
	          "TRIM(p.object_type)='TABLE' AND " +
	          "p.owner = t.owner AND " +
	          "p.name = t.table_name AND " +
	          "p.column_name = t.column_name " +
						"ORDER BY p.column_position");
				pstmt.setString(1, attr.getObjectSchema());
				pstmt.setString(2, attr.getObjectName());
			}
			else
			{
				pstmt = edc.prepareStatement(
						"SELECT t.column_name, t.data_type " +
						"FROM dba_part_key_columns p, sys.dba_tab_columns t, " +
						"dba_ind_columns i " +
						"WHERE p.owner = ? AND " +
	          "p.name = ? AND " +
	          "TRIM(p.object_type)='INDEX' AND " +
	          "p.owner = i.index_owner AND " +
	          "p.name = i.index_name AND " +
	          "p.column_name = i.column_name AND " +
	          "i.table_owner = t.owner AND " +
	          "i.table_name = t.table_name AND " +
	          "i.column_name = t.column_name " +
						"ORDER BY p.column_position");
				pstmt.setString(1, attr.getSchemaName());
				pstmt.setString(2, attr.getName());
			}
			
			rs = pstmt.executeQuery();
			ArrayList partCols = dataPartAttr.getPartitionColumns();
			partCols.clear();
			while (rs.next())
			{
				OnePartitionColAttributes partColAttr =
					                          new OnePartitionColAttributes(rs.getString(1),
					                                                        rs.getString(2));
				partCols.add(partColAttr);
			}
		}
		catch (SQLException e)
		{
			throw new AdminObjectException(
			    "Failed to initialize index partition columns: " + e.getMessage());
		}
		finally 
		{
			JDBCUtil.close(pstmt, rs);
		}
	}

	/**
	 * Opens the index partition query and hands the result set to a reader. Global range (6) and
	 * global hash (7) are chosen by partition type. A local index (5) is chosen by its object
	 * type: 1 goes to the hash reader, 2 to the list reader, and all other values to the range
	 * reader, which handles composite subpartitions. At the end, the parent index's partition data
	 * is marked enabled.
	 */
	protected void initIndexPartitions(IndexAttributes attr, EMConnection edc, boolean initAll)
	    throws AdminObjectException
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try 
		{
			DataPartitionsAttributes dataPartAttr = attr.getDataPartitionsAttr();
			
			int partType = dataPartAttr.getPartitionType();
			// -1 means no object type. getInitIndexPartitionsSql then selects the full query
			// whenever initAll is set.
			int subPartType = -1;

      // local indexes follow the partitioning of the table
      if (partType == 5)
				subPartType = dataPartAttr.getObjectPartitionType();

			// get the partitions
			pstmt = edc.prepareStatement(getInitIndexPartitionsSql(edc, initAll, subPartType));
			pstmt.setFetchSize(100);

			// Both index partition queries bind the index owner and the index name.
			pstmt.setString(1, attr.getSchemaName());
			pstmt.setString(2, attr.getName());
			rs = pstmt.executeQuery();

			ArrayList partitions = dataPartAttr.getPartitions();
			partitions.clear();
			// For type 6 the partition type itself is passed as subPartType. Since it is neither 3
			// nor 4, it takes the plain per-partition path in initIndexRPartitions.
			if (partType == 6)
			  initIndexRPartitions(attr, partitions, rs, initAll, edc, partType);
			else if (partType == 7)
				initIndexHPartitions(attr, partitions, rs, initAll);
			else if (subPartType == 1)
				initIndexHPartitions(attr, partitions, rs, initAll);
			else if (subPartType == 2)
				initIndexLPartitions(attr, partitions, rs, initAll);
			else
				initIndexRPartitions(attr, partitions, rs, initAll, edc, subPartType);

      ((Index)attr.getDataPartitionsAttr().getParentObject()).getDataPartitions().setEnabled(true);
		}
		catch (SQLException e)
		{
			throw new AdminObjectException(
			    "Failed to initialize index partitions: " + e.getMessage());
		}
		finally
		{
			JDBCUtil.close(pstmt, rs);
		}
	}

	/**
	 * Range reader for index partitions. subPartType 3 or 4 marks composite partitions: their
	 * query is the short one even in the full form, so the status in column 4 and the count in
	 * column 5 are present. In the full form their storage comes from initIndexSubpartitionsFull
	 * rather than from the row.
	 */
	private void initIndexRPartitions(IndexAttributes attr, ArrayList partitions,
	                                  ResultSet rs, boolean initAll, EMConnection edc,
	                                  int subPartType)
	    throws AdminObjectException
	{
		try
		{
			while (rs.next())
			{
				// create new partition object
				OneDataRPartitionAttributes partAttr = new OneDataRPartitionAttributes();
				partAttr.setPartitionName(rs.getString(1));
				String valuesStr = rs.getString(2);
				// Composite partitions read the status even with initAll, because
				// getInitIndexPartitionsSql returns the short query for them.
				partAttr.setTablespace(rs.getString(3));
				// column 4 holds the status only in the short query
				if (!initAll || subPartType == 3 || subPartType == 4)
					partAttr.setStatus(rs.getString(4));

				// parse the partition strings
				parseValuesStr(valuesStr, partAttr.getValues(),
					attr.getDataPartitionsAttr().getPartitionColumns().size());

				if (initAll)
				{
					if (subPartType == 3)
					{
						// The partition segment is filled from partAttr, not from rs, because the
						// short query row holds no storage columns. Partitions with a null or
						// empty tablespace get no segment here.
						if (partAttr.getTablespace() != null && partAttr.getTablespace().length() > 0)
						  partAttr.getSegment(true).initialize(
						      attr.getDataPartitionsAttr().getParentObject(), partAttr, true);

						// get additional subpartitions information
						initIndexSubpartitionsFull(attr, partAttr, edc, true);
					}
          else if (subPartType == 4)
          {
						if (partAttr.getTablespace() != null && partAttr.getTablespace().length() > 0)
						  partAttr.getSegment(true).initialize(
						      attr.getDataPartitionsAttr().getParentObject(), partAttr, true);

						// get additional subpartitions information
						initIndexSubpartitionsFull(attr, partAttr, edc, false);
					}
					else
					{
					  // Non-composite partitions in the full form read their storage from the
					  // current row of the full query.
					  partAttr.getSegment(true).initialize(
					      attr.getDataPartitionsAttr().getParentObject(), rs, false);
					}
				}
				else if (subPartType == 3 || subPartType == 4)
					// obtain number of subpartitions
					partAttr.setNumSubs(rs.getInt(5));

				// add new partition to the list
				partitions.add(partAttr);
			}
		}
		catch (SQLException e)
		{
			throw new AdminObjectException(
			    "Failed to initialize range index partitions: " + e.getMessage());
		}
	}

	/**
	 * Hash reader for index partitions. No bound values are parsed; the short form takes the
	 * status from column 4, and the full form takes segment storage from the row.
	 */
	private void initIndexHPartitions(IndexAttributes attr, ArrayList partitions,
	                                  ResultSet rs, boolean initAll)
	    throws AdminObjectException
	{
		try 
		{
			while (rs.next())
			{
				// create new partition object
				OneDataPartitionAttributes partAttr = new OneDataPartitionAttributes();
				partAttr.setPartitionName(rs.getString(1));
				partAttr.setTablespace(rs.getString(3));
				// column 4 holds the status only in the short query
				if (!initAll)
					partAttr.setStatus(rs.getString(4));

				if (initAll)
				{
				  partAttr.getSegment(true).initialize(
				      attr.getDataPartitionsAttr().getParentObject(), rs, false);
				}

				// add new partition to the list
				partitions.add(partAttr);
			}
		}
		catch (SQLException e)
		{
			throw new AdminObjectException(
			    "Failed to initialize index partitions: " + e.getMessage());
		}
	}

	/**
	 * Reader for local list index partitions. Like the hash reader, but it also parses column 2
	 * into the partition's value list.
	 */
	private void initIndexLPartitions(IndexAttributes attr, ArrayList partitions,
	                                  ResultSet rs, boolean initAll)
	    throws AdminObjectException
	{
		try 
		{
			while (rs.next())
			{
				// create new partition object
				OneDataLPartitionAttributes partAttr = new OneDataLPartitionAttributes();
				partAttr.setPartitionName(rs.getString(1));

				// parse the partition strings
				String valuesStr = rs.getString(2);
				partAttr.setTablespace(rs.getString(3));
				// column 4 holds the status only in the short query
				if (!initAll)
					partAttr.setStatus(rs.getString(4));
				// numValues is 1, so the list gets at least one entry even when column 2 is empty.
				parseValuesStr(valuesStr, partAttr.getValues(), 1);

				if (initAll)
				{
          partAttr.getSegment(true).initialize(
              attr.getDataPartitionsAttr().getParentObject(), rs, false);
				}

				// add new partition to the list
				partitions.add(partAttr);
			}
		}
		catch (SQLException e)
		{
			throw new AdminObjectException(
			    "Failed to initialize local index list partitions: " + e.getMessage());
		}
	}


	/**
	 * Index counterpart of initDataSubpartitionsFull, reading dba_ind_subpartitions by index
	 * owner, index name and partition name. Index subpartitions have no LOB read, so bLobInit is
	 * passed as false.
	 */
	public void initIndexSubpartitionsFull(
	        IndexAttributes attr, OneDataRPartitionAttributes partition, EMConnection edc, boolean hash)
		    throws AdminObjectException
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try 
		{
			pstmt =
				edc.prepareStatement(getInitIndexSubpartitionsSql(edc));

			pstmt.setFetchSize(100);
			pstmt.setString(1, attr.getSchemaName());
			pstmt.setString(2, attr.getName());
			pstmt.setString(3, partition.getPartitionName());

			rs = pstmt.executeQuery();
			partition.getSubpartitions().clear();

			// The same shared readers are used; because attr is an IndexAttributes, they take the
			// index branch.
			if (hash)
				// handle hash subpartitions
				initHashSubpartitions(attr, rs, partition, edc, false);
			else
				// handle list subpartitions
				initListSubpartitions(attr, rs, partition, edc, false);

			// finish initialization
			partition.finishSubsInit();
		}
		catch (SQLException e)
		{
			throw new AdminObjectException(
			    "Failed to initialize index subpartitions: " + e.getMessage());
		}
		finally
		{
			JDBCUtil.close(pstmt, rs);
		}
	}

	/**
	 * The subpartition key columns of a local composite index are those of its table, so the table
	 * owner and name from getObjectSchema and getObjectName are bound.
	 */
	protected void initIndexSubpartitionColumns(IndexAttributes attr, EMConnection edc)
	    throws AdminObjectException
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try 
		{
			// determine subpartition columns
			pstmt = edc.prepareStatement(
					"SELECT t.column_name, t.data_type " +
					"FROM sys.dba_subpart_key_columns p, sys.dba_tab_columns t " +
					"WHERE p.owner = ? AND " +
            "p.name = ? AND " +
            "TRIM(p.object_type)='TABLE' AND " +
            "p.owner = t.owner AND " +
            "p.name = t.table_name AND " +
            "p.column_name = t.column_name " +
            "ORDER BY p.column_position");
			pstmt.setString(1, attr.getObjectSchema());
			pstmt.setString(2, attr.getObjectName());
			rs = pstmt.executeQuery();
			DataPartitionsAttributes dataPartAttr = attr.getDataPartitionsAttr();
			ArrayList partCols = dataPartAttr.getSubpartitionColumns();
			partCols.clear();
			while (rs.next())
			{
				OnePartitionColAttributes partColAttr =
					                          new OnePartitionColAttributes(rs.getString(1),
					                            rs.getString(2));
				partCols.add(partColAttr);
			}
		}
		catch (SQLException e)
		{
			throw new AdminObjectException(
			    "Failed to initialize index subpartition columns: " + e.getMessage());
		}
		finally 
		{
			JDBCUtil.close(pstmt, rs);
		}
	}

	/**
	 * Collects the local partitioned indexes on the table whose type is NORMAL, BITMAP or CLUSTER.
	 * Rows are appended to getLocalIdxList as flat pairs, owner then index name, so two indexes
	 * give four entries with the owners at positions 0 and 2. The list is not cleared here.
	 */
	private void initLocalIndexList(TableAttributes attr, EMConnection edc)
	    throws AdminObjectException
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try 
		{
			DataPartitionsAttributes dataPartAttr = attr.getDataPartitionsAttr();
			
      pstmt = edc.prepareStatement(
        		"SELECT p.owner, p.index_name " + 
        		"FROM sys.dba_part_indexes p, sys.dba_indexes i "  +
        		"WHERE i.table_owner = ? AND " +
                "i.table_name = ? AND " +
                "p.locality = 'LOCAL' AND " +
                "i.index_type IN ('NORMAL','BITMAP','CLUSTER') AND "+
                "p.owner = i.owner AND " +
                "p.index_name = i.index_name AND " +
                "p.table_name = i.table_name");
        pstmt.setString(1, attr.getSchemaName());
        pstmt.setString(2, attr.getName());
      
			rs = pstmt.executeQuery();

      // list holds owner and index name pairs
      ArrayList localIdxList = dataPartAttr.getLocalIdxList();
			while (rs.next())
			{
				localIdxList.add(rs.getString(1));
				localIdxList.add(rs.getString(2));
			}
		}
		catch (SQLException e)
		{
			throw new AdminObjectException(
			    "Failed to initialize local index list: " + e.getMessage());
		}
		finally
		{
			JDBCUtil.close(pstmt, rs);
		}
	}

	//--- queries definitions section ---

	private String getInitDataPartitionTypeSql(EMConnection edc)
	{
		// From 8.1 on, the query adds the subpartitioning type and the default subpartition count.
		// The older form returns a null second column, so initDataPartitionType never reads column
		// 3.
		if (edc.isVersionEqualOrHigher("8.1"))
	      return 
					"SELECT partitioning_type, subpartitioning_type, def_subpartition_count " +
            "FROM sys.dba_part_tables " +
            "WHERE owner = ? AND table_name = ?";
		else
	      return 
					"SELECT partitioning_type, null " +
            "FROM sys.dba_part_tables " +
            "WHERE owner = ? AND table_name = ?";
	}

	private String getInitIndexPartitionTypeSql(EMConnection edc)
	{
		// Same version split for indexes. Column 3, locality, is present in both forms because
		// initIndexPartitionType reads it either way.
		if (edc.isVersionEqualOrHigher("8.1"))
	      return 
					"SELECT partitioning_type, subpartitioning_type, locality " +
					"FROM sys.dba_part_indexes " +
            "WHERE owner = ? AND index_name = ? AND table_name = ?";
		else
	      return 
					"SELECT partitioning_type, null, locality " +
					"FROM sys.dba_part_indexes " +
            "WHERE owner = ? AND index_name = ? AND table_name = ?";
	}

	private String getInitIOTOverflowPartitionStorageSql(EMConnection edc)
	{
		// Returns 17 columns: tablespace, initial and next extent in kilobytes, pct_increase, min
		// and max extents, pct_free, ini_trans, max_trans, freelists, freelist groups, buffer
		// pool, logging as 1, 0 or -1, local extent management as 1 or 0, automatic segment space
		// management as 1 or 0, pct_used, and a -1 placeholder. NVL(x, -1024)/1024 turns null into
		// -1 and 65536 bytes into 64. Before 9.0, column 15 is the constant 0.
		if (edc.isVersionEqualOrHigher("9.0"))
			return 
				"SELECT p.tablespace_name, (NVL(p.initial_extent, -1024) / 1024), " +
				"(NVL(p.next_extent, -1024) / 1024), " +
				"NVL(p.pct_increase, -1), NVL(p.min_extent, -1), NVL(p.max_extent, -1), " +
				"p.pct_free, p.ini_trans, p.max_trans, " +
				"NVL(p.freelists, -1), NVL(p.freelist_groups, -1), " +
				"p.buffer_pool, DECODE(p.logging, 'YES', 1, 'NO', 0, -1), " +
				"DECODE(ts.extent_management, 'LOCAL', 1, 0), " +
				"DECODE(ts.segment_space_management, 'AUTO', 1, 0), p.pct_used, -1 " +
				"FROM sys.dba_tab_partitions p, sys.dba_tables t, sys.dba_tablespaces ts " +
				"WHERE p.table_owner = ? AND " +
					"t.iot_name = ? AND t.iot_type = 'IOT_OVERFLOW' AND " +
					"p.table_owner = t.owner AND p.table_name = t.table_name AND " +
					"p.partition_name = ? AND " +
					"p.tablespace_name = ts.tablespace_name";
		else
			return 
				"SELECT p.tablespace_name, (NVL(p.initial_extent, -1024) / 1024), " +
				"(NVL(p.next_extent, -1024) / 1024), " +
				"NVL(p.pct_increase, -1), NVL(p.min_extent, -1), NVL(p.max_extent, -1), " +
				"p.pct_free, p.ini_trans, p.max_trans, " +
				"NVL(p.freelists, -1), NVL(p.freelist_groups, -1), " +
				"p.buffer_pool, DECODE(p.logging, 'YES', 1, 'NO', 0, -1), " +
				"DECODE(ts.extent_management, 'LOCAL', 1, 0), 0, p.pct_used, -1 " +
				"FROM sys.dba_tab_partitions p, sys.dba_tables t, sys.dba_tablespaces ts " +
				"WHERE p.table_owner = ? AND " +
					"t.iot_name = ? AND t.iot_type = 'IOT_OVERFLOW' AND " +
					"p.table_owner = t.owner AND p.table_name = t.table_name AND " +
					"p.partition_name = ? AND " +
					"p.tablespace_name = ts.tablespace_name";
	}

	private String getInitDataSubpartitionsSql(EMConnection edc)
	{
		// Returns 19 columns for each subpartition, in position order: name, high_value,
		// tablespace, logging, ten storage values, buffer pool, extent management, segment space
		// management, pct_used, and compression as 1, 0 or -1. Before 9.2, high_value is null and
		// compression is -1; before 9.0, segment space management is also 0. Column positions must
		// stay aligned across the three variants.
		if (edc.isVersionEqualOrHigher("9.2")) {
		      			return
				"SELECT p.subpartition_name, p.high_value, p.tablespace_name, " +
							 "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), " +
					     "(NVL(p.initial_extent, -1024) / 1024), " +
					     "(NVL(p.next_extent, -1024) / 1024), " +
					     "NVL(p.pct_increase, -1), NVL(p.min_extent, -1), " +
					     "NVL(p.max_extent, -1), p.pct_free, p.ini_trans, p.max_trans, " +
					     "NVL(p.freelists, -1), NVL(p.freelist_groups, -1), " +
					     "p.buffer_pool, DECODE(t.extent_management, 'LOCAL', 1, 0), " +
					     "DECODE(t.segment_space_management, 'AUTO', 1, 0), p.pct_used, DECODE(p.compression, 'ENABLED', 1, 'DISABLED', 0, -1) " +
					     "FROM sys.dba_tab_subpartitions p, " +
					     "sys.dba_tablespaces t " +
					     "WHERE p.table_owner = ? AND p.table_name = ? AND " +
					     "p.partition_name = ? AND " +
					     "p.tablespace_name = t.tablespace_name " +
	                     "ORDER BY p.subpartition_position";
		}
		else if (edc.isVersionEqualOrHigher("9.0"))
			return
				"SELECT p.subpartition_name, null, p.tablespace_name, " +
							 "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), " +
					     "(NVL(p.initial_extent, -1024) / 1024), " +
					     "(NVL(p.next_extent, -1024) / 1024), " +
					     "NVL(p.pct_increase, -1), NVL(p.min_extent, -1), " +
					     "NVL(p.max_extent, -1), p.pct_free, p.ini_trans, p.max_trans, " +
					     "NVL(p.freelists, -1), NVL(p.freelist_groups, -1), " +
					     "p.buffer_pool, DECODE(t.extent_management, 'LOCAL', 1, 0), " +
					     "DECODE(t.segment_space_management, 'AUTO', 1, 0), p.pct_used, -1 " +
					     "FROM sys.dba_tab_subpartitions p, " +
					     "sys.dba_tablespaces t " +
					     "WHERE p.table_owner = ? AND p.table_name = ? AND " +
					     "p.partition_name = ? AND " +
					     "p.tablespace_name = t.tablespace_name " +
	                     "ORDER BY p.subpartition_position";
		else
			return
				"SELECT p.subpartition_name, null, p.tablespace_name, " +
							 "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), " +
					     "(NVL(p.initial_extent, -1024) / 1024), " +
					     "(NVL(p.next_extent, -1024) / 1024), " +
					     "NVL(p.pct_increase, -1), NVL(p.min_extent, -1), " +
					     "NVL(p.max_extent, -1), p.pct_free, p.ini_trans, p.max_trans, " +
					     "NVL(p.freelists, -1), NVL(p.freelist_groups, -1), " +
					     "p.buffer_pool, DECODE(t.extent_management, 'LOCAL', 1, 0), 0, p.pct_used, -1 " +
					     "FROM sys.dba_tab_subpartitions p, " +
					     "sys.dba_tablespaces t " +
					     "WHERE p.table_owner = ? AND p.table_name = ? AND " +
					     "p.partition_name = ? AND " +
					     "p.tablespace_name = t.tablespace_name " +
	                     "ORDER BY p.subpartition_position";
	}

	/**
	 * Uses the same 19-column layout as the table subpartition query, read from
	 * dba_ind_subpartitions and filtered by index owner, with -1 in columns 18 and 19. Before 9.2
	 * the high_value column is null; before 9.0, segment space management is 0.
	 */
	private String getInitIndexSubpartitionsSql(EMConnection edc)
	{
		// pct_used and compression are not selected for index subpartitions
		if (edc.isVersionEqualOrHigher("9.2"))
			return
				"SELECT p.subpartition_name, p.high_value, p.tablespace_name, " +
					     "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), " +
					     "(NVL(p.initial_extent, -1024) / 1024), " +
					     "(NVL(p.next_extent, -1024) / 1024), " +
					     "NVL(p.pct_increase, -1), NVL(p.min_extent, -1), " +
					     "NVL(p.max_extent, -1), p.pct_free, p.ini_trans, p.max_trans, " +
					     "NVL(p.freelists, -1), NVL(p.freelist_groups, -1), " +
					     "p.buffer_pool, DECODE(t.extent_management, 'LOCAL', 1, 0), " +
					     "DECODE(t.segment_space_management, 'AUTO', 1, 0), -1, -1 " +
					     "FROM sys.dba_ind_subpartitions p, " +
					     "sys.dba_tablespaces t " +
					     "WHERE p.index_owner = ? AND p.index_name = ? AND " +
					     "p.partition_name = ? AND " +
					     "p.tablespace_name = t.tablespace_name " +
	                     "ORDER BY p.subpartition_position";
		else if (edc.isVersionEqualOrHigher("9.0"))
			return
				"SELECT p.subpartition_name, null, p.tablespace_name, " +
					     "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), " +
					     "(NVL(p.initial_extent, -1024) / 1024), " +
					     "(NVL(p.next_extent, -1024) / 1024), " +
					     "NVL(p.pct_increase, -1), NVL(p.min_extent, -1), " +
					     "NVL(p.max_extent, -1), p.pct_free, p.ini_trans, p.max_trans, " +
					     "NVL(p.freelists, -1), NVL(p.freelist_groups, -1), " +
					     "p.buffer_pool, DECODE(t.extent_management, 'LOCAL', 1, 0), " +
					     "DECODE(t.segment_space_management, 'AUTO', 1, 0), -1, -1 " +
					     "FROM sys.dba_ind_subpartitions p, " +
					     "sys.dba_tablespaces t " +
					     "WHERE p.index_owner = ? AND p.index_name = ? AND " +
					     "p.partition_name = ? AND " +
					     "p.tablespace_name = t.tablespace_name " +
	                     "ORDER BY p.subpartition_position";
		else
			return
				"SELECT p.subpartition_name, null, p.tablespace_name, " +
					     "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), " +
					     "(NVL(p.initial_extent, -1024) / 1024), " +
					     "(NVL(p.next_extent, -1024) / 1024), " +
					     "NVL(p.pct_increase, -1), NVL(p.min_extent, -1), " +
					     "NVL(p.max_extent, -1), p.pct_free, p.ini_trans, p.max_trans, " +
					     "NVL(p.freelists, -1), NVL(p.freelist_groups, -1), " +
					     "p.buffer_pool, DECODE(t.extent_management, 'LOCAL', 1, 0), " +
					     "0, -1, -1 " +
					     "FROM sys.dba_ind_subpartitions p, " +
					     "sys.dba_tablespaces t " +
					     "WHERE p.index_owner = ? AND p.index_name = ? AND " +
					     "p.partition_name = ? AND " +
					     "p.tablespace_name = t.tablespace_name " +
	                     "ORDER BY p.subpartition_position";
	}

	/**
	 * Chooses the partition query from initAll, iotType and version. The full form reads an IOT
	 * through dba_ind_partitions for its primary key index and other tables through
	 * dba_tab_partitions, using the 19-column storage layout. The short form returns four or five
	 * columns: column 4 is the overflow tablespace for IOT_OVERFLOW, the status for IOT_ONLY and
	 * the constant 0 otherwise, and column 5 is the subpartition count.
	 */
	private String getInitDataPartitionsSql(EMConnection edc, boolean initAll, byte iotType)
	{
		if (initAll)
		{
		  // partitions of an IOT are read from its primary key index
		  if (iotType != NO_IOT)
		  {
			// For an IOT, pct_used is fixed at -1. Before 9.0, segment space management is the
			// constant 0.
			if (edc.isVersionEqualOrHigher("9.0"))
				return 
					"SELECT p.partition_name, p.high_value, p.tablespace_name, " +
					  "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), " +
					  "(NVL(p.initial_extent, -1024) / 1024), " +
					  "(NVL(p.next_extent, -1024) / 1024), " +
					  "NVL(p.pct_increase, -1), NVL(p.min_extent, -1), " +
					  "NVL(p.max_extent, -1), p.pct_free, p.ini_trans, p.max_trans, " +
					  "NVL(p.freelists, -1), NVL(p.freelist_groups, -1), " +
					  "p.buffer_pool, DECODE(t.extent_management, 'LOCAL', 1, 0), " +
					  "DECODE(t.segment_space_management, 'AUTO', 1, 0), -1, " +
					  "DECODE(p.compression, 'ENABLED', 1, 'DISABLED', 0, -1) " +
				  "FROM sys.dba_ind_partitions p, " +
				  "sys.dba_tablespaces t " +
				  "WHERE index_owner = ? AND index_name = ? AND " +
				  "p.tablespace_name = t.tablespace_name " +
				  "ORDER BY p.partition_position";
			 else
				 return 
				 "SELECT p.partition_name, p.high_value, p.tablespace_name, " +
				   "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), " +
				   "(NVL(p.initial_extent, -1024) / 1024), " +
				   "(NVL(p.next_extent, -1024) / 1024), " +
				   "NVL(p.pct_increase, -1), NVL(p.min_extent, -1), " +
				   "NVL(p.max_extent, -1), p.pct_free, p.ini_trans, p.max_trans, " +
				   "NVL(p.freelists, -1), NVL(p.freelist_groups, -1), " +
				   "p.buffer_pool, DECODE(t.extent_management, 'LOCAL', 1, 0), 0, -1, " +
				   "DECODE(p.compression, 'ENABLED', 1, 'DISABLED', 0, -1) " +
				   "FROM sys.dba_ind_partitions p, " +
				   "sys.dba_tablespaces t " +
				   "WHERE index_owner = ? AND index_name = ? AND " +
				   "p.tablespace_name = t.tablespace_name " +
				   "ORDER BY p.partition_position";
	     } 
	  else 
	  {
      // Three version steps: 9.2 selects compression, 9.0 gives -1 for it, and older databases
      // also give 0 for segment space management.
      if (edc.isVersionEqualOrHigher("9.2"))
        return 
          "SELECT p.partition_name, p.high_value, p.tablespace_name, " +
           "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), " +
           "(NVL(p.initial_extent, -1024) / 1024), " +
           "(NVL(p.next_extent, -1024) / 1024), " +
           "NVL(p.pct_increase, -1), NVL(p.min_extent, -1), " +
           "NVL(p.max_extent, -1), p.pct_free, p.ini_trans, p.max_trans, " +
           "NVL(p.freelists, -1), NVL(p.freelist_groups, -1), " +
           "p.buffer_pool, DECODE(t.extent_management, 'LOCAL', 1, 0), " +
           "DECODE(t.segment_space_management, 'AUTO', 1, 0), p.pct_used, DECODE(p.compression, 'ENABLED', 1, 'DISABLED', 0, -1) " +
          "FROM sys.dba_tab_partitions p, " +
          "sys.dba_tablespaces t " +
          "WHERE p.table_owner = ? AND p.table_name = ? AND " +
          "p.tablespace_name = t.tablespace_name " +
          "ORDER BY partition_position";
      else if (edc.isVersionEqualOrHigher("9.0"))
        return 
          "SELECT p.partition_name, p.high_value, p.tablespace_name, " +
           "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), " +
           "(NVL(p.initial_extent, -1024) / 1024), " +
           "(NVL(p.next_extent, -1024) / 1024), " +
           "NVL(p.pct_increase, -1), NVL(p.min_extent, -1), " +
           "NVL(p.max_extent, -1), p.pct_free, p.ini_trans, p.max_trans, " +
           "NVL(p.freelists, -1), NVL(p.freelist_groups, -1), " +
           "p.buffer_pool, DECODE(t.extent_management, 'LOCAL', 1, 0), " +
           "DECODE(t.segment_space_management, 'AUTO', 1, 0), p.pct_used, -1 " +
          "FROM sys.dba_tab_partitions p, " +
          "sys.dba_tablespaces t " +
          "WHERE p.table_owner = ? AND p.table_name = ? AND " +
          "p.tablespace_name = t.tablespace_name " +
          "ORDER BY partition_position";
       else
         return 
          "SELECT p.partition_name, p.high_value, p.tablespace_name, " +
           "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), " +
           "(NVL(p.initial_extent, -1024) / 1024), " +
           "(NVL(p.next_extent, -1024) / 1024), " +
           "NVL(p.pct_increase, -1), NVL(p.min_extent, -1), " +
           "NVL(p.max_extent, -1), p.pct_free, p.ini_trans, p.max_trans, " +
           "NVL(p.freelists, -1), NVL(p.freelist_groups, -1), " +
           "p.buffer_pool, DECODE(t.extent_management, 'LOCAL', 1, 0), 0, p.pct_used, -1 " +
          "FROM sys.dba_tab_partitions p, " +
          "sys.dba_tablespaces t " +
          "WHERE p.table_owner = ? AND p.table_name = ? AND " +
          "p.tablespace_name = t.tablespace_name " +
          "ORDER BY partition_position";
	  }
		}
		else 
		{
			// The privileged 9.0 query unions three index partition sources and three table
			// partition sources from base dictionary tables. It joins them on table and partition
			// name and orders them by part#, which puts the table partition tablespace in column 4
			// beside each index partition. The view query in the else branch gets the same four
			// columns through dba_ind_partitions, dba_tab_partitions and dba_tables.
			if (iotType == IOT_OVERFLOW)
			{
			// for iot_overflow - different queries depending on privileges and version
			if (edc.hasAdditionalDbappsPrivs() && edc.isVersionEqualOrHigher("9.0"))
			return
	         "SELECT ind.partition_name, ind.high_value, ind.its_name, tab_part.ts_name "+
			 "FROM "+
			 /* index partitions (indpart$) */
			 "(SELECT io.subname partition_name, ip.hiboundval high_value, ts.name its_name, u.user# owner#, ot.name table_name, ip.part# "+ 
			 "FROM sys.obj$ io, sys.indpart$ ip, sys.ts$ ts, sys.user$ u, sys.tab$ t, sys.obj$ co, sys.obj$ ot "+
			 "WHERE io.name = ? AND u.name = ? "+
			 "AND BITAND(t.property, 512)+BITAND(t.flags, 536870912) != 0 "+
			 "AND BITAND(t.property, 512) = 512 "+ 
			 "AND co.name = ? "+
			 "AND io.obj# = ip.obj# "+
			 "AND ts.ts# = ip.ts# "+ 
			 "AND io.owner# = u.user# "+
			 "AND t.bobj# = co.obj# "+
			 "AND t.obj# = ot.obj# "+

			 "UNION ALL "+

			 /* composite index partitions (indcompart$) */
			 "SELECT io.subname partition_name, icp.hiboundval high_value, ts.name its_name, u.user# owner#, ot.name table_name, icp.part# "+
			 "FROM sys.obj$ io, sys.indcompart$ icp, sys.ts$ ts, sys.user$ u, sys.tab$ t, sys.obj$ co, sys.obj$ ot "+
			 "WHERE io.name = ? AND u.name = ? "+
			 "AND BITAND(t.property, 512)+BITAND(t.flags, 536870912) != 0 "+
			 "AND bitand(t.property, 512) = 512 "+  
			 "AND co.name = ? "+
			 "AND io.obj# = icp.obj# "+
			 "AND icp.defts# = ts.ts# (+) "+
			 "AND u.user# = io.owner# "+
			 "AND t.bobj# = co.obj# "+
			 "AND t.obj# = ot.obj# "+
			 "UNION ALL "+
			 /* index partitions without tablespace (indpart_param$) */
			 "SELECT io.subname partition_name, ip.hiboundval high_value, null its_name, u.user# owner#, ot.name table_name, ip.part# "+ 
			 "FROM sys.obj$ io, sys.indpart$ ip, sys.user$ u, sys.ind$ i, sys.indpart_param$ ipp, sys.tab$ t,sys.obj$ co, sys.obj$ ot "+
			 "WHERE io.name = ? AND u.name = ? "+
			 "AND BITAND(t.property, 512)+BITAND(t.flags, 536870912) != 0 "+
			 "AND BITAND(t.property, 512) = 512 "+ 
			 "AND co.name = ? "+
			 "AND io.obj# = ip.obj# "+
			 "AND io.owner# = u.user# "+
			 "AND ip.bo# = i.obj# "+
			 "AND ip.obj# = ipp.obj# "+
			 "AND t.bobj# = co.obj# "+
			 "AND t.obj# = ot.obj#) ind, "+ 
			 /* table partitions (tabpart$) */ 
			 "(SELECT o.name table_name, o.subname partition_name, ts.name ts_name "+
			 "FROM sys.obj$ o, sys.tabpart$ tp, sys.ts$ ts, sys.user$ u "+
			 "WHERE u.name = ? "+
			 "AND o.obj# = tp.obj# "+
			 "AND ts.ts# = tp.ts# "+
			 "AND u.user# = o.owner# "+
			 "UNION ALL "+
			 "SELECT o.name table_name, o.subname partition_name, null ts_name "+
			 "FROM sys.obj$ o, sys.tabpart$ tp, sys.user$ u "+
			 "WHERE u.name = ? "+
			 "AND o.obj# = tp.obj# "+
			 "AND o.owner# = u.user# "+
			 "AND tp.file#=0 and tp.block#=0 "+
	     /* composite table partitions (tabcompart$) */ 
			 "UNION ALL "+
			 "SELECT o.name table_name,  o.subname partition_name, ts.name ts_name "+
			 "FROM sys.obj$ o, sys.tabcompart$ tcp, sys.ts$ ts, sys.user$ u "+
			 "WHERE u.name = ? "+
			 "AND o.obj# = tcp.obj# "+
			 "AND tcp.defts# = ts.ts# "+
			 "AND u.user# = o.owner#) tab_part "+
	     "WHERE ind.partition_name = tab_part.partition_name "+
			 "AND ind.table_name = tab_part.table_name "+
			 "ORDER BY part#";
	      else // select index partition info only
		        return 
		            "SELECT i.partition_name, i.high_value, i.tablespace_name, p.tablespace_name " +
			        "FROM sys.dba_ind_partitions i, sys.dba_tab_partitions p, sys.dba_tables t " +
				    "WHERE index_owner = ? AND index_name = ? AND " +
					"t.iot_name = ? AND t.iot_type = 'IOT_OVERFLOW' AND " +
					"i.index_owner = p.table_owner AND " +
					"p.table_owner = t.owner AND p.table_name = t.table_name AND " +
					"p.partition_name = i.partition_name " +
		            "ORDER BY i.partition_position";
			}
			else if (iotType == IOT_ONLY)
				return 
					"SELECT partition_name, high_value, tablespace_name, status, 0 " +
		            "FROM sys.dba_ind_partitions " +
					"WHERE index_owner = ? AND index_name = ? " +
		            "ORDER BY partition_position";
			else if (edc.isVersionEqualOrHigher("8.1"))
				return 
					"SELECT partition_name, high_value, tablespace_name, 0, subpartition_count " +
		            "FROM sys.dba_tab_partitions " +
					"WHERE table_owner = ? AND table_name = ? " +
		            "ORDER BY partition_position";
			else
				return 
					"SELECT partition_name, high_value, tablespace_name, 0, 0 " +
		            "FROM sys.dba_tab_partitions " +
					"WHERE table_owner = ? AND table_name = ? " +
		            "ORDER BY partition_position";
		}
	}

	/**
	 * Returns the full storage query only when initAll is set and the index is not composite (3 or
	 * 4); composite partitions get the short status query.
	 */
	private String getInitIndexPartitionsSql(EMConnection edc, boolean initAll, int subPartType)
	{
		// composite partitions (3, 4) read their storage from the subpartitions
		if (initAll && subPartType != 3 
			       && subPartType != 4)
		{
			// Same 19-column layout as the IOT full query, with pct_used -1. Before 9.0, segment
			// space management is 0.
			if (edc.isVersionEqualOrHigher("9.0"))
				return 
					"SELECT p.partition_name, p.high_value, p.tablespace_name, " +
					  "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), " +
					  "(NVL(p.initial_extent, -1024) / 1024), " +
					  "(NVL(p.next_extent, -1024) / 1024), " +
					  "NVL(p.pct_increase, -1), NVL(p.min_extent, -1), " +
					  "NVL(p.max_extent, -1), p.pct_free, p.ini_trans, p.max_trans, " +
					  "NVL(p.freelists, -1), NVL(p.freelist_groups, -1), " +
					  "p.buffer_pool, DECODE(t.extent_management, 'LOCAL', 1, 0), " +
					  "DECODE(t.segment_space_management, 'AUTO', 1, 0), -1, " +
					  "DECODE(p.compression, 'ENABLED', 1, 'DISABLED', 0, -1) " +
			  "FROM sys.dba_ind_partitions p, " +
			  "sys.dba_tablespaces t " +
			  "WHERE index_owner = ? AND index_name = ? AND " +
			  "p.tablespace_name = t.tablespace_name " +
			  "ORDER BY p.partition_position";
			else
				return 
					"SELECT p.partition_name, p.high_value, p.tablespace_name, " +
					  "DECODE(p.logging, 'YES', 1, 'NO', 0, -1), " +
					  "(NVL(p.initial_extent, -1024) / 1024), " +
					  "(NVL(p.next_extent, -1024) / 1024), " +
					  "NVL(p.pct_increase, -1), NVL(p.min_extent, -1), " +
					  "NVL(p.max_extent, -1), p.pct_free, p.ini_trans, p.max_trans, " +
					  "NVL(p.freelists, -1), NVL(p.freelist_groups, -1), " +
					  "p.buffer_pool, DECODE(t.extent_management, 'LOCAL', 1, 0), 0, -1, " +
					  "DECODE(p.compression, 'ENABLED', 1, 'DISABLED', 0, -1) " +
			  "FROM sys.dba_ind_partitions p, " +
			  "sys.dba_tablespaces t " +
			  "WHERE index_owner = ? AND index_name = ? AND " +
			  "p.tablespace_name = t.tablespace_name " +
			  "ORDER BY p.partition_position";
    }
		else
		{
			// Five columns: name, high_value, tablespace, status and subpartition count. Before
			// 8.1 the count is the constant 0, so initIndexRPartitions then stores 0
			// subpartitions.
			if (edc.isVersionEqualOrHigher("8.1"))
	      return 
					"SELECT partition_name, high_value, tablespace_name, status, subpartition_count " +
		            "FROM sys.dba_ind_partitions " +
					"WHERE index_owner = ? AND index_name = ? " +
		            "ORDER BY partition_position";
			else
	      return 
					"SELECT partition_name, high_value, tablespace_name, status, 0 " +
		            "FROM sys.dba_ind_partitions " +
					"WHERE index_owner = ? AND index_name = ? " +
		            "ORDER BY partition_position";
		}
	}

	/**
	 * Splits a bound or value-list string at commas outside parentheses, trims each piece, then
	 * pads with empty strings up to numValues. Example: "TO_DATE(x, y), 5" with numValues 3 skips
	 * the inner comma because bl is 1, giving "TO_DATE(x, y)", "5" and "". An empty string adds
	 * numValues empty entries. Entries are appended to valuesList, which is not cleared.
	 */
	private void parseValuesStr(String values, ArrayList valuesList, int numValues)
	{
		StringBuffer temp = new StringBuffer(values);
		int bl = 0;
		int start = 0;
		int curValuesNum = 0;

		int i;
		// bl counts open parentheses, so commas inside function calls stay within one value; only
		// a comma seen at depth 0 closes a value.
		for (i = 0; i < temp.length(); i++)
		{
			if (temp.charAt(i) == '(')
				bl++;
			else if (temp.charAt(i) == ')')
				bl--;
			else if (temp.charAt(i) == ',' && bl == 0)
			{
				// The piece from start up to the comma is trimmed, so "5 , 6" gives "5" and "6".
				valuesList.add(temp.substring(start, i).trim());
				start = i+1;
				curValuesNum++;
			}
		}

		// After the loop, i equals the length. The text after the last top-level comma is added
		// only if characters follow it, so "5," gives just "5" before padding.
		if (i > start)
		{
			valuesList.add(temp.substring(start, i).trim());
			curValuesNum++;
		}

		// to account for any empty values
		for (int j = curValuesNum; j < numValues; j++)
			valuesList.add("");
	}

	private static final String LOCAL_TYPE = "LOCAL";

  /**
   * IOT kind codes, passed as a byte to getInitDataPartitionsSql and the partition readers: a
   * table that is not index-organized, an IOT without overflow, and an IOT with an overflow
   * segment.
   */
  private static final byte NO_IOT = 0;
  private static final byte IOT_ONLY = 1;
  private static final byte IOT_OVERFLOW = 2;

  /**
   * Set by the first call to getInstance and reused for every later call.
   */
  private static DBDataPartitionsInitializer s_instance = null;

}
