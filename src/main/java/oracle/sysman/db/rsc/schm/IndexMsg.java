/*
 * Holds the English labels, page titles, tips and validation messages for the index pages and the
 * index wizard as a ListResourceBundle. Callers get each text by its key through ResourceBundle.
 * Keys whose text holds {0} or {1} expect MessageFormat arguments, for example HR and IX1 for
 * EDIT_INDEX_HEADER giving Edit Index: HR.IX1. Because the class name has no locale suffix,
 * getBundle uses it as the base bundle for the IndexMsg family whenever no class for a more
 * specific locale supplies a key.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
* This resource contains the Index Page and Wizard specific messages
*/
public class IndexMsg extends ListResourceBundle
{
	/**
	 * Rows are key and text pairs grouped by the screen that uses them. The texts built with + are
	 * constant expressions, so the compiler joins them into a single string; the pieces run
	 * together exactly as written, with no separator added. INDEX_ALIAS_FOR_TABLE takes one
	 * argument, so EMP gives Alias for table EMP. When a key appears in more than one row, the map
	 * keeps the value from the last row. PCT_FREE_SLOTS and INDEX_DIMS_FOR_GEODETIC_COLUMN only
	 * state their limits (0 to 50, and 2), and nothing in this class checks them. No key or value
	 * may be null.
	 */
	static final Object[][] contents = {
		
		// Populate Columns Dialog related strings	
		{"TABLE_COLS_HEADER"						, "Table Columns"},
		{"INDEXED_TBL_COLS_HEADER"				  , "Indexed Table Columns"},
		{"INDEXED_TBL_OBJ_HEADER"					, "Indexed Table Object"},
		{"INDEXED_OBJ"								, "Indexed Table Object"},
		{"NORMAL_INDEX"							   , "Normal"},
		{"BTREE_INDEX"							    , "Standard - B-tree"},
		{"BITMAP_INDEX"							   , "Bitmap"},

		// Table Related strings	
		{"SORTING_ORDER"							, "Sorting Order"},
		{"SCHEMA_INDEX"							   , "Schema.Index"},
		{"COLUMN_POSITION"						   , "Column Position"},
		{"ASC"										, "ASC"},
		{"DESC"									   , "DESC"},

		// Index Page Title Related strings
		{"GENERAL_TITLE"							, "Oracle Enterprise Manager - Index General Page"},
		{"STORAGE_TITLE"							, "Oracle Enterprise Manager - Index Storage Page"},
		{"OPTIONS_TITLE"							, "Oracle Enterprise Manager - Index Options Page"},

		// Index General Page Related strings
		{"INDEX_ON"								   , "Index On"},
		{"BASE_ON_TABLE"							, "Index is based on a Table"},
		{"BASE_ON_CLUSTER"						  , "Index is based on a Cluster"},
		{"BASED_OBJ_TYPE"						   , "Based Object Type"},
		{"INDEX_COLUMNS"							, "Index Columns"},
		{"POPULATE_COLUMNS_DESC"					  , "Select index columns and specify their orders from the table columns listed below."},
		{"POPULATE_COLUMNS"						   , "Populate Columns"},
		{"SHOW_COLUMNS"							   , "Show Columns"},
		{"INDEX_OPTIONS"							, "Index Options"},
		{"UNIQUE"								   , "Unique"},
		{"UNIQUE_TEXT"							   , "Unique - Specify that the value of the columns upon which the index is based must be unique."},
		{"REVERSE"								   , "Reverse"},
		{"REVERSE_TEXT"							   , "Reverse - Store the bytes of the index block in reverse order, excluding the row id."},
		{"PARALLEL"								   , "Parallel"},
		{"PARALLEL_DEGREE"						   , "Parallel Degree"},
		{"PARALLEL_TEXT"							, "Parallel - Use this option to change the default degree of parallelism for queries and DML on the index."},
		{"COMPRESS"								   , "Compress"},
		{"COMPRESS_TEXT"							, "Compress - Eliminate repeated occurrence of key column values, may substantially reduce storage."},
		{"PREFIX_LENGTH"							, "Prefix Length"},
		{"EXECUTE_OPTIONS"						  , "Execution Options"},
		{"ONLINE"									, "Online"},
		{"ONLINE_TEXT"							   , "Online - DML operations on the table will be allowed during creation/rebuilding of the index."},
		{"COMPUTE_STATISTICS"					   , "Compute Statistics"},
		{"COMPUTE_STATISTICS_TEXT"				  , "Compute Statistics - Collect statistics at relatively little cost during the creation/rebuilding of the index."},
		{"NO_SORT"								   , "NoSort"},
		{"NO_SORT_TEXT"							   , "No Sort - Rows will not be sorted when creating index since they are already in ascending order."},
		{"INSERT_COL_EXP"							 , "Add Column Expression"},
		{"DELETE_COL_EXP"						 , "Drop Column Expression"},
		{"COL_EXP"								  , "COLUMN EXPRESSION"},
		{"INVALID_ORDER"							, "You have entered one or more invalid order"},
		{"SPATIAL_ORDER_NOT_SELECTED"			   , "You have not selected spatial column for indexing"},
		{"INDEX_DIMS_FOR_GEODETIC_COLUMN"			, "The type of Spatial Column that you are Indexing is 'Geodetic'. The only allowed value for 'Number of Dimensions to Index' for a Geodetic Column is 2."},
		{"INDEX_ON_SPATIAL_COLUMN"				   , "The table you selected has one or more spatial columns." +
													 "Therefore the property pages for this table has changed." +
													 "The Spatial property pages has been added and Option " +
													 "and Partition property pages have been removed."},

		// Index Graph Tabs Related strings
		{"LAST_ANALYZED"							, "Last Analyzed"},
		{"BLEVEL"								   , "Blevel"},
		{"DISTINCT_KEYS"							, "Distinct Keys"},
		{"CLUSTERING_FACTOR"						, "Clustering Factor"},
		{"LEAF_BLOCKS"							   , "Leaf Blocks"},
		{"AVG_LEAF_BLOCKS_PER_KEY"				  , "Average Leaf Blocks Per Key"},
		{"AVG_DATA_BLOCKS_PER_KEY"				  , "Average Data Blocks Per Key"},
		{"NUM_ROWS"								   , "Number of Rows"},
		{"SAMPLE_SIZE"							    , "Sample Size"},
		{"INDEX_COLUMNS_TIP"						, "The indexed columns and their orders are indicated by the Order field"},
		{"SPATIAL_COLUMNS_TIP"					   , "This table has one or more SPATIAL columns. Index can either be created on one of the 'Spatial Columns', " +
													 "or one or more 'Non-Spatial Columns'."},
		{"SPATIAL_COLUMNS_TIP_SINGLE_SELECT"	  , "You cannot build a 'domain index' (spatial index) on more than one column."},		
		{"COLUMN_EXP_ALIAS_TIP"					   , "This alias is required if the column expression references any object type attributes or object type methods."},
		{"CREATE_INDEX"							   , "Create Index"},													   
		{"EDIT_INDEX"							   , "Edit Index"},													   
		{"VIEW_INDEX"							   , "View Index"},													   
		{"VIEW_INDEX_PARTITIONS"					, "View Index (Partitions)"},


		// Basic validation message
		{"PCT_FREE_SLOTS"						   , "The percentage of Free Slots in Index Tree can range from 0 to 50"},
		{"FREE_SLOTS_INDEX_TREE"						 , "Free slots in Index tree should be a number"},
		
		// Index Wizard specific error strings
		{"INDEX_NAME_MISSING"						 , "Index name must be specified"},
		{"INDEX_OBJ_SCHEMA_MISSING"				   , "Indexed object schema name must be specified"},
		{"INDEX_OBJ_NAME_MISSING"					  , "Indexed object name must be specified"},
		{"INDEX_OBJ_COLUMNS_ORDER_MISSING"			   , "Specify the index columns by selecting their order to create a new index"},
		{"INVALID_OBJ"							, "The indexed object has an invalid name or schema name"},
		{"INDEX_ALIAS_FOR_TABLE"					, "Alias for table {0}"},
		{"INDEX_POPULATE_INDEX_COLS"				,"Populate the indexed columns first."},

		// Parameterized Message Related strings
		{"EDIT_INDEX_HEADER"						, "Edit Index: {0}.{1}"},
		{"VIEW_INDEX_HEADER"						, "View Index: {0}.{1}"},
		{"VIEW_INDEX_HEADER"						, "View Index: {0}.{1}"},
		{"VIEW_INDEX_PARTITIONS_HEADER"			   , "View Index (Partitions): {0}.{1}"},
		{"PARTITION_NOT_AVAIL_FOR_CLUSTER"	  , "You are creating a cluster index. Partitioning is only supported for a table index whose underlying table is unclustered."},

	};

	/**
	 * ListResourceBundle calls this once, on its first lookup, and answers every later getString
	 * from the map it builds.
	 */
	public Object[][] getContents()
	{
		// Returns the shared static table itself, so any write into it is seen by every caller.
		return contents;
	}
}
