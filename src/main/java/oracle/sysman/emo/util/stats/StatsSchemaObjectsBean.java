package oracle.sysman.emo.util.stats;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class StatsSchemaObjectsBean extends StatsUID
{
	/*********************************************************
	 * Static Constants
	 */
	private final static Category	s_log = Category.getInstance(StatsSchemaObjectsBean.statsSchemaObjectsBeanClass == null ? StatsSchemaObjectsBean.statsSchemaObjectsBeanClass = classForName("oracle.sysman.emo.util.stats.StatsSchemaObjectsBean") : StatsSchemaObjectsBean.statsSchemaObjectsBeanClass);

	/*********************************************************
	 * class members
	 */
	private String m_sname;
	private String m_oname;
	private String m_otype;
	private boolean m_launchedFromDBObjectsSearch;
	private String m_alternateText;
	private String m_target = null;
	private String m_type = null;
	
	private static int[] m_colTypes       = { 0,            0,          0,             0,                0,              0     };
	private String[] m_colNames  = { "Name",               "Type",     "Partitioned",         "Statistics Locked",                "Last Analyzed" };
	private static int[] m_colItemCount   = { 		-1,          -1,              -1,           -1,               -1,           -1    };

	// Names for item definitions
	public static final int SELECTION_NAME        = 0;
	public static final int SELECTION_TYPE        = 1;
	public static final int SELECTION_PART        = 2;
	public static final int SELECTION_STATS_LOCKED = 3;
	public static final int SELECTION_LAST_ANALYZED = 4;
    public static final int OBJECT_ID           = 5;
    
    // Static Property fields.
    static Class statsSchemaObjectsBeanClass;
    static Class dbObjectMsgClass;
                                   
  /********************************************
   * Main Class Constructors
   */

	public StatsSchemaObjectsBean()
	{
	}  
	
	public StatsSchemaObjectsBean(String key, String target, String type) {
      
		// The column types and item counts passed up here are static and shared by all instances.
		// The column names are set per instance.
		super(m_colTypes, m_colItemCount, key);
		m_target = target;
		m_type = type;

		setColumnNames(m_colNames);

		for (int i = 0; i < m_colNames.length; i++) 
		{
			// Every column starts with sorting status 1. After loading, the name column is set to
			// 2, which marks it as sorted ascending.
			setColumnSortingStatus(i, 1);
			if (m_colTypes[i] == 1)
			{
				// Type 1 columns sort numerically. All entries of m_colTypes are 0, so every
				// column currently uses the string comparator.
				setComparator(i, new StatsUIDComparatorNumeric(i));
			}
			else
			{
				setComparator(i, new StatsUIDComparatorString(i));
			}
		}
	}

  /******************************************
   * 
   * Initialization method
   */
	public String init(PageInfo pageInfo, Hashtable props, StatsBean baseBean)
	{
			
		String mainText = null;
		PreparedStatement prepStmt = null;
		ResultSet rset = null;
		String sqlCmd = null;
		String[] bindVars = null;
		String pageResult = null;

		pageInfo.getServletRequest();
        m_selectedRowsList = new ArrayList();
        
        // init the alternate text.
        m_alternateText = baseBean.getMessage("NO_OBJECT_FOUND");

		// Get the rows from the stat's table in the collection that need to
		// be dsiplayed.
        rows = new Vector(); 
		m_sname = baseBean.getSname();
		m_oname = baseBean.getOname();
		m_otype = baseBean.getObjType();
		m_launchedFromDBObjectsSearch = baseBean.getLaunchedFromDBObjectsSearch();
		
      try
      {
        EMConnection conn = getEMConnection(pageInfo);
          
		  String searchType      = baseBean.getSearchType();
		  String searchSchema    = SearchKeyUtils.convertSearchKey(baseBean.getSearchSchema());
		  String searchObjectName = SearchKeyUtils.convertSearchKey(baseBean.getSearchObjectName());
		  String searchPartitionName = SearchKeyUtils.convertSearchKey(baseBean.getSearchPartitionName());
		  String searchSubPartitionName = SearchKeyUtils.convertSearchKey(baseBean.getSearchSubPartitionName());

		  // set the size of the maxRows. Selecting 2001 rows allow
		  // us to throw the "RESULTSET_SIZE_EXCEEDED" error message if 
		  // more than 2000 rows are returned.
		  String maxRows = Integer.toString(2001);
			
		  if (searchType.equals("tables"))
		  {
		    // setup the sqlcmd for the return of the information needed
		    // to populate the list table.	
		    if (baseBean.getIfVersion10OrHigher())
		    {
		      	// Every query returns the fully qualified name as its first column, with each part
		      	// wrapped in double quotes and joined by dots. prepForDisplay relies on exactly
		      	// this quoting to split the name again, so the select list and that parser must
		      	// change together.
		      	sqlCmd = "select * from (select unique concat(concat('\"' || t.owner || '\"', '.'), '\"' || t.table_name || '\"') obj_name, 'Table' obj_type, "
						   + " t.partitioned, t.last_analyzed, s.stattype_locked from dba_tables t, dba_tab_statistics s "
						   + "where t.owner like ? and t.table_name like ? and t.owner = s.owner and t.table_name = s.table_name "
						   + ") where rownum <= ? ";
		      	// The bind values must follow the order of the '?' placeholders in sqlCmd: schema,
		      	// object name, then the row cap.
		      	bindVars = new String[] {searchSchema, searchObjectName, maxRows};
        	}
	    	else    	
	    	{
	    		sqlCmd = "select concat(concat('\"' || t.owner || '\"', '.'), '\"' || t.table_name || '\"'), 'Table', "
				       + " t.partitioned, t.last_analyzed from dba_tables t where t.owner like ? and t.table_name like ? "
				       + "AND rownum <= ? ";
				bindVars = new String[] {searchSchema, searchObjectName, maxRows};
	    	}
		  }
		  else if (searchType.equals("indexes"))
		  {
 		    if (baseBean.getIfVersion10OrHigher())
    		{   
		      sqlCmd = "select * from (select unique concat(concat('\"' || i.owner || '\"', '.'), '\"' || i.index_name || '\"') obj_name, 'Index' obj_type, "
			           + "i.partitioned, i.last_analyzed, s.stattype_locked  from dba_indexes i, dba_tab_statistics s where i.owner like "
			           + "? and i.index_name like ? and i.table_owner = s.owner and i.table_name = s.table_name ) where rownum <= ? ";
			  bindVars = new String[] {searchSchema, searchObjectName, maxRows};
		    }
		    else
		    {
		      sqlCmd = "select concat(concat('\"' || i.owner || '\"', '.'), '\"' || i.index_name || '\"'), 'Index', "
			           + "i.partitioned, i.last_analyzed  from dba_indexes i where i.owner like "
			           + "? and i.index_name like ? AND rownum <= ? ";
			  bindVars = new String[] {searchSchema, searchObjectName, maxRows};
		    }  
		  }
		  else if (searchType.equals("tableParts"))
		  {	
			// This branch runs only when a partition pattern is given and no subpartition pattern
			// is. In that case only partitions are listed, split by whether they have
			// subpartitions.
			if ((baseBean.getSearchPartitionName() != null) &&
				(!baseBean.getSearchPartitionName().equals("")) &&
				((baseBean.getSearchSubPartitionName() == null) ||
				 (baseBean.getSearchSubPartitionName().equals(""))) )
			{
 		      if (baseBean.getIfVersion10OrHigher())
     		  {   
		        sqlCmd = "select unique concat(concat(concat(concat( '\"' || p.table_owner || '\"', '.'), " +
					     " '\"' || p.table_name || '\"'), '.'), '\"' || p.partition_name || '\"'), 'Table Partition', " +
					     "'NO', p.last_analyzed, s.stattype_locked  from dba_tab_partitions p, dba_tab_statistics s  " +
					     "where p.table_owner like ? and p.table_name like ? and p.partition_name like ? " +
					     "and p.table_owner = s.owner and p.table_name = s.table_name and p.partition_name = s.partition_name " +
					     "and p.subpartition_count = 0 AND rownum <= ?  union select unique concat(concat(concat(concat('\"' " +
					     "|| p.table_owner || '\"', '.'), '\"' || p.table_name || '\"'), '.'),  " +
					     "'\"' || p.partition_name || '\"'), 'Table Partition', 'YES', p.last_analyzed, s.stattype_locked " +
					     " from dba_tab_partitions p, dba_tab_statistics s  where p.table_owner like ? " +
					     "and p.table_name like ? and p.partition_name like ? " +
					     "and p.table_owner = s.owner and p.table_name = s.table_name and p.partition_name = s.partition_name " +
					     "and p.subpartition_count > 0 AND rownum <= ? ";
			      // Each branch of the union has its own rownum limit, so the database can return
			      // up to twice maxRows rows. The 2000-row cap in the fetch loop is what bounds
			      // the list as a whole.
			      bindVars = new String[] {searchSchema, searchObjectName, searchPartitionName, maxRows,
										   searchSchema, searchObjectName, searchPartitionName, maxRows};
			    }  
			    else
			    {
			      // setup the sqlcmd for the return of the information needed
				  // to populate the list table.
			      sqlCmd = "select concat(concat(concat(concat('\"' || p.table_owner || '\"', '.'), '\"' || p.table_name || '\"'), " +
					  	   "'.'),  '\"' || p.partition_name || '\"'), 'Table Partition', "
						   + "'NO', p.last_analyzed  from dba_tab_partitions p where p.table_owner like "
						   + "? and p.table_name like ? and p.partition_name like ? "
						   + "and p.subpartition_count = 0 AND rownum <= ? "
			               + " union select concat(concat(concat(concat('\"' || table_owner || '\"', '.'), '\"' || table_name || '\"'), " +
						     "'.'), '\"' || partition_name || '\"'), 'Table Partition', 'YES', last_analyzed "
						   + " from dba_tab_partitions where table_owner like ? and table_name like ? "
						   + "and partition_name like ? and subpartition_count > 0 AND rownum <= ? ";
			      bindVars = new String[] {searchSchema, searchObjectName, searchPartitionName, maxRows,
									    searchSchema, searchObjectName, searchPartitionName, maxRows}; 			
			    }
		    }  
		    else if ((baseBean.getSearchSubPartitionName() != null) &&
			    	 (!baseBean.getSearchSubPartitionName().equals("")))
		    {	
	    	  // setup the sqlcmd for the return of the information needed
			  // to populate the list table.
			  if (baseBean.getIfVersion10OrHigher())
	   		  {   
			    sqlCmd = "select unique concat(concat(concat(concat(concat(concat('\"' || p.table_owner || '\"', '.'), " +
						 "'\"' || p.table_name || '\"'), '.'), '\"' || p.partition_name || '\"'), '.'), " +
						 "'\"' || p.subpartition_name || '\"'), 'Table Subpartition', 'NO', p.last_analyzed, " +
						 "s.stattype_locked  from dba_tab_subpartitions p, dba_tab_statistics s where p.table_owner like ? " +
						 "and p.table_name like ? and p.subpartition_name like ? and p.partition_name like ? and " +
						 "p.table_owner = s.owner and p.table_name = s.table_name and p.partition_name = s.partition_name and " +
						 "p.subpartition_name = s.subpartition_name AND rownum <= ? ";
			    // In this query the subpartition pattern comes before the partition pattern,
			    // because the placeholders appear in that order in the where clause.
			    bindVars = new String[] {searchSchema, searchObjectName, searchSubPartitionName,
			  					    	 searchPartitionName, maxRows};  	
			  }
			  else
			  {
			    sqlCmd = "select concat(concat(concat(concat(concat(concat('\"' || p.table_owner || '\"', '.'),  " +
						 "'\"' || p.table_name || '\"'), '.'), '\"' || p.partition_name || '\"'), '.'), " +
						 "'\"' || p.subpartition_name || '\"'), 'Table Subpartition', 'NO', p.last_analyzed " +
						 " from dba_tab_subpartitions p where p.table_owner like ? " +
						 "and p.table_name like ? and p.subpartition_name like ? and p.partition_name like ? " +
						 "AND rownum <= ? ";
			    bindVars = new String[] {searchSchema, searchObjectName, searchSubPartitionName, 
				    						 searchPartitionName, maxRows}; 	
			  }	  	
		    }
		    else
		    {
   		      // This branch runs when no partition or subpartition pattern is given, or when both
   		      // are. It unions partitions with and without subpartitions, plus subpartitions.
   		      if (baseBean.getIfVersion10OrHigher())
     		  {   
		        sqlCmd = "select unique concat(concat(concat(concat( '\"' || p.table_owner || '\"', '.'), " +
					     " '\"' || p.table_name || '\"'), '.'), '\"' || p.partition_name || '\"'), 'Table Partition', " +
					     "'NO', p.last_analyzed, s.stattype_locked  from dba_tab_partitions p, dba_tab_statistics s  " +
					     "where p.table_owner like ? and p.table_name like ? and p.partition_name like ? " +
					     "and p.table_owner = s.owner and p.table_name = s.table_name and p.partition_name = s.partition_name " +
					     "and p.subpartition_count = 0 AND rownum <= ?  union select unique concat(concat(concat(concat('\"' " +
					     "|| p.table_owner || '\"', '.'), '\"' || p.table_name || '\"'), '.'),  " +
					     "'\"' || p.partition_name || '\"'), 'Table Partition', 'YES', p.last_analyzed, s.stattype_locked " +
					     " from dba_tab_partitions p, dba_tab_statistics s  where p.table_owner like ? " +
					     "and p.table_name like ? and p.partition_name like ? " +
					     "and p.table_owner = s.owner and p.table_name = s.table_name and p.partition_name = s.partition_name " +
					     "and p.subpartition_count > 0 AND rownum <= ? " +
						 " union select unique concat(concat(concat(concat(concat(concat('\"' || p.table_owner || '\"', '.'), " +
						 "'\"' || p.table_name || '\"'), '.'), '\"' || p.partition_name || '\"'), '.'), " +
						 "'\"' || p.subpartition_name || '\"'), 'Table Subpartition', 'NO', p.last_analyzed, " +
						 "s.stattype_locked  from dba_tab_subpartitions p, dba_tab_statistics s where p.table_owner like ? " +
						 "and p.table_name like ? and p.subpartition_name like ? and p.partition_name like ? and " +
						 "p.table_owner = s.owner and p.table_name = s.table_name and p.partition_name = s.partition_name and " +
						 "p.subpartition_name = s.subpartition_name AND rownum <= ? ";
			    // There are 13 binds: 4 for each partition branch and 5 for the subpartition
			    // branch, in placeholder order.
			    bindVars = new String[] {searchSchema, searchObjectName, searchPartitionName, maxRows,
										 searchSchema, searchObjectName, searchPartitionName, maxRows,
									     searchSchema, searchObjectName, searchSubPartitionName, searchPartitionName, maxRows}; 

			  }
			  else
			  {
			    // setup the sqlcmd for the return of the information needed
				// to populate the list table.
			    sqlCmd = "select concat(concat(concat(concat('\"' || p.table_owner || '\"', '.'), '\"' || p.table_name || '\"'), " +
					  	 "'.'),  '\"' || p.partition_name || '\"'), 'Table Partition', "
						 + "'NO', p.last_analyzed  from dba_tab_partitions p where p.table_owner like "
						 + "? and p.table_name like ? and p.partition_name like ? "
						 + "and p.subpartition_count = 0 AND rownum <= ? "
			             + " union select concat(concat(concat(concat('\"' || table_owner || '\"', '.'), '\"' || table_name || '\"'), " +
						   "'.'), '\"' || partition_name || '\"'), 'Table Partition', 'YES', last_analyzed "
						 + " from dba_tab_partitions where table_owner like ? and table_name like ? "
						 + "and partition_name like ? and subpartition_count > 0 AND rownum <= ? " 
						 + " union select concat(concat(concat(concat(concat(concat('\"' || p.table_owner || '\"', '.'),  " +
						   "'\"' || p.table_name || '\"'), '.'), '\"' || p.partition_name || '\"'), '.'), " +
						     "'\"' || p.subpartition_name || '\"'), 'Table Subpartition', 'NO', p.last_analyzed " +
						     " from dba_tab_subpartitions p where p.table_owner like ? " +
						     "and p.table_name like ? and p.subpartition_name like ? and p.partition_name like ? " +
						     "AND rownum <= ? ";
				bindVars = new String[] {searchSchema, searchObjectName, searchPartitionName, maxRows,
									    searchSchema, searchObjectName, searchPartitionName, maxRows,
									    searchSchema, searchObjectName, searchSubPartitionName, 
									    searchPartitionName, maxRows}; 					  
			  }	
		    }  			  	
		  }
		  else if (searchType.equals("indexParts"))
		  {
			if ((baseBean.getSearchPartitionName() != null) &&
				(!baseBean.getSearchPartitionName().equals("")) &&
				((baseBean.getSearchSubPartitionName() == null) ||
				 (baseBean.getSearchSubPartitionName().equals(""))) )
			{
			  // setup the sqlcmd for the return of the information needed
			  // to populate the list table.
 		      if (baseBean.getIfVersion10OrHigher())
     		  {   
			    // Index partitions are joined to dba_tab_statistics through dba_indexes. As a
			    // result, the lock state shown is the one for the underlying table.
			    sqlCmd = "select unique concat(concat(concat(concat('\"' || p.index_owner || '\"', '.'), " +
						 "'\"' || p.index_name || '\"'), '.'), '\"' || p.partition_name || '\"'), " +
						 "'Index Partition', 'NO', p.last_analyzed, s.stattype_locked  from dba_ind_partitions p, " +
						 "dba_indexes i, dba_tab_statistics s   where p.index_owner like ? and p.index_name like ? " +
						 "and p.partition_name like ?  and p.index_owner = i.owner and p.index_name = i.index_name " +
						 "and i.table_owner = s.owner and i.table_name = s.table_name and p.subpartition_count = 0 " +
						 "AND rownum <= ?  union select unique concat(concat(concat(concat('\"' || p.index_owner || '\"', " +
						 "'.'), '\"' || p.index_name || '\"'), '.'), '\"' || p.partition_name || '\"'), " +
						 "'Index Partition', 'YES', p.last_analyzed, s.stattype_locked  from dba_ind_partitions p, " +
						 "dba_indexes i, dba_tab_statistics s   where p.index_owner like ? and p.index_name like ? " +
						 "and p.partition_name like ? and p.index_owner = i.owner and p.index_name = i.index_name " +
						 "and i.table_owner = s.owner and i.table_name = s.table_name  and p.subpartition_count > 0 " +
						 "AND rownum <= ? ";
			      bindVars = new String[] {searchSchema, searchObjectName, searchPartitionName, maxRows,
										   searchSchema, searchObjectName, searchPartitionName, maxRows};
			    }
			    else
			    {
			        
			    // setup the sqlcmd for the return of the information needed
		        // to populate the list table.
				sqlCmd = "select concat(concat(concat(concat('\"' || p.index_owner || '\"', '.'), " +
					  	 "'\"' || p.index_name || '\"'), '.'), '\"' || p.partition_name || '\"'), " +
					  	 "'Index Partition', 'NO', p.last_analyzed  from dba_ind_partitions p "
				  		 + "where p.index_owner like ? and p.index_name like ? and p.partition_name like ? "
				  		 + " and subpartition_count = 0 AND rownum <= ? "
			              + " union select concat(concat(concat(concat('\"' || index_owner || '\"', '.'), " +
						    "'\"' || index_name || '\"'), '.'), '\"' || partition_name || '\"'), " +
						    "'Index Partition', 'YES', last_analyzed "
				   		  + " from dba_ind_partitions where index_owner like ? and index_name like ? "
						  + "and partition_name like ? and subpartition_count > 0 AND rownum <= ? ";
				bindVars = new String[] {searchSchema, searchObjectName, searchPartitionName, maxRows,
						searchSchema, searchObjectName, searchPartitionName, maxRows};
			    }
		    }  
		    else if ((baseBean.getSearchSubPartitionName() != null) &&
			    (!baseBean.getSearchSubPartitionName().equals("")))
		    {
		  	  // setup the sqlcmd for the return of the information needed
			  // to populate the list table.
 		      if (baseBean.getIfVersion10OrHigher())
     		  {   
			    sqlCmd = "select unique concat(concat(concat(concat(concat(concat('\"' || p.index_owner || '\"', '.'), " +
					     "'\"' || p.index_name || '\"'), '.'), '\"' || p.partition_name || '\"'), '.'), " +
					     "'\"' || p.subpartition_name || '\"'), 'Index Subpartition', 'NO', p.last_analyzed, " +
					     "s.stattype_locked  from dba_ind_subpartitions p, dba_indexes i, " +
					     "dba_tab_statistics s   where p.index_owner like ? and p.index_name like ? and " +
					     "p.subpartition_name like ?  and p.partition_name like ? and p.index_owner = i.owner " +
					     "and p.index_name = i.index_name and i.table_owner = s.owner and i.table_name = s.table_name " +
					     " AND rownum <= ? ";
			    bindVars = new String[] {searchSchema, searchObjectName, searchSubPartitionName,
										 searchPartitionName, maxRows};
			  }
			  else
			  {
			    // setup the sqlcmd for the return of the information needed
				// to populate the list table.
			      sqlCmd = "select concat(concat(concat(concat(concat(concat('\"' || p.index_owner || '\"',  '.'), " +
				  	 "'\"' || p.index_name || '\"'), '.'), '\"' || p.partition_name || '\"'), '.'), " +
				  	 "'\"' || p.subpartition_name ||'\"'), 'Index Subpartition', "
			  		 + "'NO', p.last_analyzed from dba_ind_subpartitions p "
			  		 + "where p.index_owner like ? and p.index_name like ? and p.subpartition_name like ? "
			  		 + " and p.partition_name like ? AND rownum <= ? ";
			      bindVars = new String[] {searchSchema, searchObjectName, searchSubPartitionName,
				    						   searchPartitionName, maxRows};
			  }	  	
		    }  	
 		    else
		    {
 		      if (baseBean.getIfVersion10OrHigher())
	   		  {   
			    // setup the sqlcmd for the return of the information needed
				// to populate the list table.
			    sqlCmd = "select unique concat(concat(concat(concat('\"' || p.index_owner || '\"', '.'), " +
						 "'\"' || p.index_name || '\"'), '.'), '\"' || p.partition_name || '\"'), "
						 + "'Index Partition', 'NO', p.last_analyzed, s.stattype_locked  from dba_ind_partitions p, "
						 + "dba_indexes i, dba_tab_statistics s   where p.index_owner like ? and p.index_name like ? "
						 + "and p.partition_name like ?  and p.index_owner = i.owner and p.index_name = i.index_name "
						 + "and i.table_owner = s.owner and i.table_name = s.table_name "
						 + "and p.subpartition_count = 0 AND rownum <= ?  "
						 + "union select unique concat(concat(concat(concat('\"' || p.index_owner || '\"', '.'), "
						 + "'\"' || p.index_name || '\"'), '.'), '\"' || p.partition_name || '\"'), 'Index Partition', 'YES', "
						 + "p.last_analyzed, s.stattype_locked  from dba_ind_partitions p, dba_indexes i, "
						 + "dba_tab_statistics s   where p.index_owner like ? and p.index_name like ? "
						 + "and p.partition_name like ? and p.index_owner = i.owner and p.index_name = i.index_name "
						 + "and i.table_owner = s.owner and i.table_name = s.table_name  and p.subpartition_count > 0 "
						 + "AND rownum <= ?  union select unique concat(concat(concat(concat(concat(concat('\"' "
						 + "|| p.index_owner || '\"', '.'), '\"' || p.index_name || '\"'), '.'), "
						 + "'\"' || p.partition_name || '\"'), '.'), '\"' || p.subpartition_name || '\"'), "
						 + "'Index Subpartition', 'NO', p.last_analyzed, s.stattype_locked  from "
						 + "dba_ind_subpartitions p, dba_indexes i, dba_tab_statistics s   where "
						 + "p.index_owner like ? and p.index_name like ? and p.subpartition_name like ?  "
						 + "and p.partition_name like ? and p.index_owner = i.owner and p.index_name = i.index_name "
						 + "and i.table_owner = s.owner and i.table_name = s.table_name  AND rownum <= ? "; 
			  
			    bindVars = new String[] {searchSchema, searchObjectName, searchPartitionName, maxRows,
										 searchSchema, searchObjectName, searchPartitionName, maxRows,
										 searchSchema, searchObjectName, searchSubPartitionName, searchPartitionName, maxRows};
			  
			  }
			  else
			  {
			    // setup the sqlcmd for the return of the information needed
				// to populate the list table.
			    sqlCmd = "select concat(concat(concat(concat('\"' || p.index_owner || '\"', '.'), " +
					  	 "'\"' || p.index_name || '\"'), '.'), '\"' || p.partition_name || '\"'), " +
					     "'Index Partition', 'NO', p.last_analyzed  from dba_ind_partitions p " +
					     "where p.index_owner like ? and p.index_name like ? and p.partition_name like ? " +
					     " and subpartition_count = 0 AND rownum <= ? " + 
					     " union select concat(concat(concat(concat('\"' || index_owner || '\"', " +
						 "'.'), '\"' || index_name || '\"'), '.'), '\"' || partition_name || '\"'), " +
						 "'Index Partition', 'YES', last_analyzed "
				   		 + " from dba_ind_partitions where index_owner like ? and index_name like ? "
						 + "and partition_name like ? and subpartition_count > 0 AND rownum <= ? " +
						 " union select concat(concat(concat(concat(concat(concat('\"' || p.index_owner || '\"',  '.'), " +
						 "'\"' || p.index_name || '\"'), '.'), '\"' || p.partition_name || '\"'), '.'), " +
						 "'\"' || p.subpartition_name ||'\"'), 'Index Subpartition',"
				  		 + " 'NO', p.last_analyzed from dba_ind_subpartitions p "
				  		 + "where p.index_owner like ? and p.index_name like ? and p.subpartition_name like ? "
				  		 + " and p.partition_name like ? AND rownum <= ? ";
				bindVars = new String[] {searchSchema, searchObjectName, searchPartitionName, maxRows,
										 searchSchema, searchObjectName, searchPartitionName, maxRows,
										 searchSchema, searchObjectName, searchSubPartitionName, searchPartitionName, maxRows};
				  
			  }	
		    }  			  		
		  }
		  
		  //statement for the select portion of the bean.
		  prepStmt = conn.prepareStatement(sqlCmd);
		  // Rows are fetched from the database 100 at a time.
		  prepStmt.setFetchSize(100);
       		
          // bind all the variables to the query
		  for (int i =0; i < bindVars.length; i++)
		  {
			prepStmt.setString(i+1, bindVars[i]);
		  }
	       
		  // execute Query and return a result Set
		  rset = prepStmt.executeQuery();  
		  // The counter starts at -1 so that the first increment makes it the 0-based index of the
		  // row just added. That index is used with setDataAt and setIsDisabled.
		  int numRows = -1;

		  // sort and fill up the rows.
		  String locked = null;
		  boolean analyzeAnyDict = false;

		  // privilege that allows working on SYS objects
		  if (baseBean.getIfVersion10OrHigher())
		  {
		    // On version 10 or higher, SYS objects are workable with the analyze-any-dictionary
		    // privilege. On older versions, the SYS privilege check is used instead.
		    analyzeAnyDict = baseBean.getHasAnalyzeAnyDictPrivs();
		  }
		  else
		  {
			analyzeAnyDict = baseBean.getHasSysPrivs();
		  }
		   	
		  while ((rset!=null) && (rset.next()))
		  {
		    numRows++;
		    // numRows + 1 is the count of rows read so far. Rows 1 to 2000 are shown. Reading row
		    // 2001 means the limit was exceeded, which triggers the warning and ends the loop.
		    if ((numRows + 1) <= 2000)
			{	
			  addRows(1);
			  String objName = rset.getString(1);	
			  String objType = rset.getString(2);
			  String fancyObjName = prepForDisplay(objName, objType);
			  String partitioned = rset.getString(3);
			  Timestamp lastAn = rset.getTimestamp(4);

			  if (baseBean.getIfVersion10OrHigher())
		      {
		        // Only version 10 or higher queries have a fifth column. A non-null value is
		        // treated as "statistics locked". Below version 10, locked stays null for every
		        // row.
		        locked = rset.getString(5);
		      }

		      // if current user is not having 'analyze any' privilage or sys connection, do not highlight the SYS's objects
		      if (((fancyObjName.substring(0,fancyObjName.indexOf("."))).equalsIgnoreCase("SYS"))
		        && !analyzeAnyDict && !(baseBean.getTargetRole().equalsIgnoreCase("SYSDBA")))
		      {
		        setIsDisabled(numRows, true);
		      }
	
		      // if a list of objects are generated from a gather action
		      // and there are stats_locked objects in this list,
		      // checkboxes for locked objects should be disabled.
		      if ((baseBean.getActionType().equals("gather")) && !(locked == null))
		      {
			    setIsDisabled(numRows, true); 
		      }

		      // if a list of objects are generated from a delete action
		      // the checkboxes for the locked objects shoudl be disabled
		      // unless "forceDelete" is set to true.
		      if ((baseBean.getActionType().equals("delete")) && !(locked == null) && 
			      !(baseBean.getForceDelete()))
		      {
			    setIsDisabled(numRows, true); 
		      }	
		
			  if (baseBean.getIfVersion10OrHigher())
 		   	  {   
		        // Each action has its own rule for locked objects. Gather always disables the row.
		        // Delete disables it unless force-delete is set. Restore disables it unless
		        // force-restore is set.
		        if (!(locked == null))
		        {
		          setDataAt(numRows, SELECTION_STATS_LOCKED, baseBean.getMessage("YES"));
		          if (baseBean.getActionType().equals("gather"))
			      {
			        setIsDisabled(numRows, true);
			      }
		          else if ((baseBean.getActionType().equals("delete")) && !(baseBean.getForceDelete()))
			      {
			        setIsDisabled(numRows, true);
			      }
			      else if ((baseBean.getActionType().equals("restore")) && !(baseBean.getRestoreForce()))
			      {
			        setIsDisabled(numRows, true);
			      }
		        }
		        else
		        {
		          setDataAt(numRows, SELECTION_STATS_LOCKED, baseBean.getMessage("NO"));
            	}  
		      }
	    	  else
		      {
		        setDataAt(numRows, SELECTION_STATS_LOCKED, baseBean.getMessage("NO"));
			  }

			  setDataAt(numRows, SELECTION_NAME, fancyObjName);
			  setDataAt(numRows, SELECTION_TYPE, convertType(objType, baseBean));


			  // Only an explicit "NO" is shown as not partitioned. A null value falls through and
			  // is shown as YES.
			  if ((partitioned != null) && (partitioned.equalsIgnoreCase("NO")))
			  {
			    setDataAt(numRows, SELECTION_PART, (baseBean.getMessage("NO")));
			  }
			  else
			  {
			    setDataAt(numRows, SELECTION_PART, (baseBean.getMessage("YES")));
			  }
	
			  if (lastAn != null)
			  {
			    // lastAn = java.sql.Timestamp formatted.
			    setDataAt(numRows, SELECTION_LAST_ANALYZED, NLSUtil.getFormattedDate(baseBean.getLocale(), lastAn));
			  }
			  else
			  {
			    // A missing analysis time is stored as null rather than as formatted text.
			    setDataAt(numRows, SELECTION_LAST_ANALYZED, lastAn); 
			  }	
		
			  // OBJECT_ID records the row's position in fetch order, before any sort.
			  // getRowId(int) later looks a row up by this value after the rows have been
			  // reordered.
			  setDataAt(numRows, OBJECT_ID, new Integer(numRows));
			}
			else
			{
			  // set the main text and set the pageResult to 
			  // warning
			  mainText = baseBean.getMessage("RESULTSET_SIZE_EXCEEDED");
			  String numText = Integer.toString(2000);
			  String[] args = new String[] {numText, numText};

			  // Both placeholders in the message receive the 2000 limit.
			  props.put("mainText", (new MessageFormat(mainText)).format(args));
			  pageResult = "warning";	
			  break;
			}
		} // end of while loop

		// sort the set by name
	    sort(SELECTION_NAME, true);

		// set the sort Status of the column as ascending.
		setColumnSortingStatus(SELECTION_NAME, 2);

		// This returns null on success, or "warning" if the row limit was hit.
		return pageResult;
	   
      }
      catch (SQLException sqle)
      {
        /* Log an appropriate message */
        s_log.error(sqle.getMessage());
		
        // set the error title and main texts and set the pageResult to 
		// error
		ResourceBundle bundle = ResourceBundle.getBundle((dbObjectMsgClass == null ?
			 dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg") : dbObjectMsgClass).getName(), baseBean.getLocale());
		  
		String titleText = bundle.getString("ERRORS");
		props.put("titleText", titleText);
		mainText = sqle.getMessage();
		props.put("mainText", mainText);
		pageResult = "error";
	  }
      finally
      {
         // The statement and result set are closed on every path, including after an SQLException.
         JDBCUtil.close(prepStmt, rset);
      }

      // This is reached only after a SQLException has been handled, so it returns "error". The
      // titleText and mainText entries in props carry the details.
      return pageResult;
	}

	/*******************************************
	 * This is used to set the alternat text.
	 */
	public void setAlternateText(String value)
	{
		m_alternateText = value;
	}
	
	/**********************************************
	 * Returns the row number in the collection 
	 * given a specific id. Id is the row number
	 * obtained before a sort has been applied.
	 */
	public int getRowId(int id)
	{
	  // The start index is treated as 1-based, while the rows are 0-based. For example, start 11
	  // with block size 10 scans rows 10 to 19.
	  int lowerBlock = getStartIndex();
	  int upperBlock = lowerBlock - 1 + getBlockSize();
	  
	  for (int i = lowerBlock-1; (i < upperBlock) && (i < getLength()); i++)
      {
        // The OBJECT_ID cell is assumed to be non-null for every row in the block.
        Integer objectId = (Integer)getDataAt(i, OBJECT_ID);
        if (objectId.intValue() == id)
        {
			return i;
        }
      }
 
	  // -1 means the id was not found in the visible block.
	  return -1;
	}
	
	/***********************************************
	 * This returns the row number of the method
	 * that maches the input objectName. The 
	 * objectName is the first column of the object
	 * table.
	 */
	public int getRowId(String name)
	{
	    int lowerBlock = getStartIndex();
	    int upperBlock = lowerBlock - 1 + getBlockSize();
	   
	    // The scan also stops at getLength(), so a last block that is only partly filled is not
	    // read past its end.
	    for (int i = lowerBlock-1; (i < upperBlock) && (i < getLength()); i++)
        {
          String sName = (String)getDataAt(i, SELECTION_NAME);
          // Only rows in the current page block are searched, and names are matched exactly, case
          // included.
          if ((sName != null) && (sName.equals(name)))
		  {
            return i;
          }
        }
 
	    return -1;
	}

	/*****************************************************
	 * This builds the url to be fired when a remove  in
	 *  the list table occurs.
	 */
	private String getRemoveURL() {

		HashMap parameters = new HashMap();
		// m_rowIndex is the row currently being rendered. Its display name identifies the object
		// to remove.
		String objId = (String)getDataAt(m_rowIndex, SELECTION_NAME);
		parameters.put("event", "removeSchemaObjects");
		parameters.put("objId", objId);
		parameters.put("target", m_target);
		parameters.put("type", m_type);
		
		// pass along the search parameters if "add more objects" button was used.
		if ((m_sname != null) && (!(m_sname.equals(""))) && m_launchedFromDBObjectsSearch)
		{
			parameters.put("sname", m_sname);
		}
				
		if ((m_oname != null) && (!(m_oname.equals(""))) && m_launchedFromDBObjectsSearch)
		{
			parameters.put("oname", m_oname);
		}
				
		if ((m_otype != null) && (!(m_otype.equals(""))) && m_launchedFromDBObjectsSearch)
		{
			parameters.put("otype", m_otype);
		}

		return URLUtil.getURL("stats", parameters);
	}
	
	/*****************************************
	 * Method to select the correct value and return
	 * it to the faces page.
	 */
	public Object selectValue( RenderingContext renderingContext, Object key)
	{
		Object result = null;
		// An unrecognised key returns null.
		if (key.equals("rowData"))
		{
			result = getRowData();
		}
		else if(key.equals("numRows"))
		{
			result = new Integer(getLength());
		}
		else if(key.equals("startIndex"))
		{
			result = new Integer(getStartIndex());
		}
		else if(key.equals("selectType"))
		{
			result = getSelectType();
		}
		else if(key.equals("displayRemove"))
		{
			result = new Boolean(getDisplayRemove());
		}
		else if(key.equals("selected"))
		{
			result = new Boolean(isSelected(m_rowIndex));
		}
		else if(key.equals("sortNameAttr"))
		{
			result = getColumnSortingStatusString(SELECTION_NAME);
		}
		else if(key.equals("sortTypeAttr"))
		{
			result = getColumnSortingStatusString(SELECTION_TYPE);
		}
		else if(key.equals("sortPartitionedAttr"))
		{
			result = getColumnSortingStatusString(SELECTION_PART);
		}
		else if(key.equals("sortStatsLockedAttr"))
		{
			result = getColumnSortingStatusString(SELECTION_STATS_LOCKED);
		}
		else if(key.equals("sortLastAnalyzedAttr"))
		{
			result = getColumnSortingStatusString(SELECTION_LAST_ANALYZED);
		}
		else if(key.equals("isDisabled"))
		{
			result = new Boolean(isDisabled(m_rowIndex));
		}
		else if(key.equals("name"))
		{
			result = getDataAt(m_rowIndex, SELECTION_NAME);
		}
		else if(key.equals("type"))
		{
			result = getDataAt(m_rowIndex, SELECTION_TYPE);
		}
		else if(key.equals("partitioned"))
		{
			result = getDataAt(m_rowIndex, SELECTION_PART);
		}
		else if(key.equals("statsLocked"))
		{
			result = getDataAt(m_rowIndex, SELECTION_STATS_LOCKED);
		}
		else if(key.equals("lastAnalyzed"))
		{
			result = getDataAt(m_rowIndex, SELECTION_LAST_ANALYZED);
		}
		else if(key.equals("alternateText"))
		{
			result = m_alternateText;
		}
		else if(key.equals("removeSchemaObjects"))
		{
			result = getRemoveURL();
		}	
		return result;
	}
	
	/****************************************
	 * Copies all the selected rows in the current
	 * list table to the compRowBean collection. 
	 * Rows with parameters (schema, object name, type)
	 * already in the new collection will be ignored.
	 */
	public void copySelectedRows(PageInfo pageInfo, StatsSchemaObjectsBean compRowBean)
	{
		Iterator iter = m_selectedRowsList.iterator();
		pageInfo.getServletRequest();
		// Copied rows get new OBJECT_ID values that continue from the target bean's current row
		// count. This keeps ids unique in that bean.
		int rowIndex = compRowBean.getRowCount();
	  		
		while (iter.hasNext())
		{
			int selectedRowNum = ((Integer)iter.next()).intValue();
			// The same cell array is shared. Changing its OBJECT_ID below also changes it in this
			// bean's row.
			StatsUIDCell[] row = (StatsUIDCell[])rows.get(selectedRowNum);
			
			// change the objectId index of the row.
			row[OBJECT_ID].data = new Integer(rowIndex++);
			
						
			// check if the same object already exists in the comparison bean.
			// if so, ignore..
			String type = (String)this.getDataAt(selectedRowNum, SELECTION_TYPE);
			// A duplicate is one with an equal display name and equal display type. Such rows are
			// skipped, but they have still used up an id number.
			if (!compRowBean.objectInTable((String)this.getDataAt(selectedRowNum, SELECTION_NAME), type))
			{
			  compRowBean.addRow(row);
			}
		}
		
		// initially sort the added rows by name.
		compRowBean.sort(SELECTION_NAME, true);

		// set the sort Status of the column as ascending.
		compRowBean.setColumnSortingStatus(SELECTION_NAME, 2);
	}
	
	/**********************************************
	 * checks if the object (name, type) pair already exists
	 * in the object list table
	 */
	public boolean objectInTable(String name, String type)
	{
	  for (int i = 0; i < getRowCount(); i++)
	  {
	    String objName = (String)getDataAt(i, SELECTION_NAME);
	    String objType = (String)getDataAt(i, SELECTION_TYPE);
	    // The name and type cells are assumed to be non-null for every row.
	    if ((objName.equals(name)) && (objType.equals(type)))
	    {
		  return true;
	    }
	  }	
	  
	  return false;
	}

	/***********************************************
	 * Returns the display text for the object
	 * type returned by the search query.
	 */
	public String convertType(String type, StatsBean baseBean)
	{      
      // A null type, or any type not listed below, gives null.
      if (type == null)
	  {
	    return null;
	  }

	  if (type.equals("Table"))
      {
        return baseBean.getMessage("TABLES");
	  }
	  else if (type.equals("Index"))
	  {
	    return baseBean.getMessage("INDEXES");
	  }
	  else if (type.equals("Table Partition"))
	  {
	    return baseBean.getMessage("TABLE_PARTS");
	  }
	  else if (type.equals("Index Partition"))
	  {
	    return baseBean.getMessage("INDEX_PARTS");
	  }
      else if (type.equals("Table Subpartition"))
	  {
	    return baseBean.getMessage("TABLE_SUB_PARTS");
	  }
	  else if (type.equals("Index Subpartition"))
	  {
        return baseBean.getMessage("INDEX_SUB_PARTS");
      }
	  return null;
	}
	
	/************************************************
	 * This method converts an object name retrieved 
	 * by the search query into a fancy object name
	 * for display in the table. The fancy name does
	 * not contain type information.
	 */
	public String prepForDisplay(String name, String type)
	{
	  // With a null name or type, the input is returned unchanged. An unknown type also falls
	  // through and is returned unchanged.
	  if (type == null || name == null)
	  {
	    return name;
	  }

	  // objectName has format "\"SCHEMA\"", ".", "\"TYPE_NAME\""
	  if ((type.equals("Table")) || (type.equals("Index")))
  	  {
		// For example, "SCOTT"."EMP" (length 13) gives endSchema 6 and schema SCOTT. startOType is
		// 8, and substring(9, 12) gives EMP. The result is SCOTT.EMP.
		int lastIndex = name.length();
		
		// The search starts at index 1 to skip the opening quote, so endSchema is the schema's
		// closing quote.
		int endSchema = name.indexOf("\"", 1);

		String schema = name.substring(1, endSchema);
		
		// if the schema needs to be quoted, do it in the resulting string
		// if not, return without quoting
		if (schema.indexOf(".") >= 0)
		{
		  // A part containing a dot is quoted again so the dot is not read as a separator in the
		  // displayed name. Parts without a dot are left unquoted.
		  schema = "\"" + schema + "\"";
		}
		
		int startOType = name.indexOf("\"", endSchema +1);

		// The last part runs to one character before the end, which drops the closing quote.
		String objName = name.substring(startOType + 1, lastIndex-1);
		
		// if the object name needs to be quoted, do it in the resulting string
		// if not, return without quoting.
		if (objName.indexOf(".") >= 0)
		{
		  objName = "\"" + objName + "\"";
		}

		name = schema + "." + objName;
	  
	  }
	  // objectName has format "\"SCHEMA\"", ".", "\"TYPE_NAME\"", ".", "\"PART_NAME\""
	  else if ((type.equals("Table Partition")) || (type.equals("Index Partition")))
	  {
		int lastIndex = name.length();
		
		int endSchema = name.indexOf("\"", 1);

		String schema = name.substring(1, endSchema);
		
		// if the schema needs to be quoted, do it in the resulting string
		// if not, return without quoting
		if (schema.indexOf(".") >= 0)
		{
		  schema = "\"" + schema + "\"";
		}
		
		int startOType = name.indexOf("\"", endSchema +1);
		// With more parts to follow, the object name ends at its own closing quote rather than at
		// the end of the string.
		int endOType = name.indexOf("\"", startOType + 1);

		String objName = name.substring(startOType + 1, endOType);
		
		// if the object name needs to be quoted, do it in the resulting string
		// if not, return without quoting.
		if (objName.indexOf(".") >= 0)
		{
		  objName = "\"" + objName + "\"";
		}
		
		int startPart = name.indexOf("\"", endOType + 1);
		
		// The partition is the last part here, so it ends one character before the end of the
		// string.
		String partName = name.substring(startPart+1, lastIndex-1);
		
		// if the partition name needs to be quotes, do it.
		if (partName.indexOf(".") >= 0)
		{
		  partName = "\"" + partName + "\"";
		}
		
		name = schema + "." + objName + "." + partName;	
	  }
	  // objectName has format "\"SCHEMA\"", ".", "\"TYPE_NAME\"", ".", "\"PART_NAME\"", ".", "\"SUBPART_NAME\""
	  else if ((type.equals("Table Subpartition")) || (type.equals("Index Subpartition")))
	  {
		int lastIndex = name.length();
		
		int endSchema = name.indexOf("\"", 1);

		String schema = name.substring(1, endSchema);
		
		// if the schema needs to be quoted, do it in the resulting string
		// if not, return without quoting
		if (schema.indexOf(".") >= 0)
		{
		  schema = "\"" + schema + "\"";
		}
		
		int startOType = name.indexOf("\"", endSchema +1);
		int endOType = name.indexOf("\"", startOType + 1);

		String objName = name.substring(startOType + 1, endOType);

		
		// if the object name needs to be quoted, do it in the resulting string
		// if not, return without quoting.
		if (objName.indexOf(".") >= 0)
		{
		  objName = "\"" + objName + "\"";
		}

		
		int startPart = name.indexOf("\"", endOType + 1);
		int endPart = name.indexOf("\"", startPart + 1);
		
		String partName = name.substring(startPart+1, endPart);
		
		// if the partition name needs to be quotes, do it.
		if (partName.indexOf(".") >= 0)
		{
		  partName = "\"" + partName + "\"";
		}
		
		int startSubPart = name.indexOf("\"", endPart + 1);
		
		// The subpartition is the last part, so only its final closing quote is dropped.
		String subPartName = name.substring(startSubPart+1, lastIndex-1);
 		
		if (subPartName.indexOf(".") >= 0)
		{
		  subPartName = "\"" + subPartName + "\"";
		}	
		
		// For example, "S"."T"."P"."SP" becomes S.T.P.SP.
		name = schema + "." + objName + "." + partName + "." + subPartName;
	  }
			
	  return name;
	}

	/************************************************
	 * Loads a class by name, turning a missing class
	 * into a NoClassDefFoundError.
	 */
	static Class classForName(String className)
	{
	  try
	  {
	    return Class.forName(className);
	  }
	  catch (ClassNotFoundException e)
	  {
	    // A missing class is turned into an Error. Callers therefore get an unchecked failure
	    // instead of having to handle ClassNotFoundException.
	    throw new NoClassDefFoundError(e.getMessage());
	  }
	}
  
}
