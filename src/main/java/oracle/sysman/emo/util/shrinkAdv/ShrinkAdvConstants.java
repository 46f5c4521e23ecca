/*
 * Shared String and int constants for the shrink advisor screens: radio-button ids, tablespace
 * property values, segment type texts, attribute keys for rendering and sorting, and icon paths.
 * Classes read them as ShrinkAdvConstants.X, as ShrinkAdvSchemaBean does. Since every value is a
 * compile-time constant, Java copies it into each class that uses it, so changing one here means
 * recompiling those classes as well.
 */
package oracle.sysman.emo.util.shrinkAdv;

/**
 * Every field in an interface is implicitly public, static and final, so the explicit static final
 * modifiers change nothing.
 */
public interface ShrinkAdvConstants
{
  /**
   * Four distinct lower-case ids; String.equals is case-sensitive, so a match needs this exact
   * text.
   */
  static final String DB_RADIO              = "dbradio";
  static final String TABLESPACE_RADIO      = "tablespaceradio";
  static final String SEGMENT_RADIO         = "segmentradio";    
  static final String SCHEMA_RADIO          = "schemaradio";
  
  /**
   * Upper-case values with no surrounding spaces; a lower-case text such as auto never equals
   * TB_AUTO.
   */
  static final String TB_AUTO          = "AUTO";
  static final String TB_MANUAL        = "MANUAL";  
  static final String TB_LOCAL         = "LOCAL";
  static final String TB_DICTIONARY    = "DICTIONARY"; 
  static final String TB_PERMANENT     = "PERMANENT";
  static final String TB_TEMPORARY     = "TEMPORARY";    

  /**
   * Row cap used by ShrinkAdvSchemaBean.init: the query asks for MAX_RESULTSET_SIZE+1 = 2001 rows,
   * and the loop stops before storing the 2001st, so at most 2000 rows are kept.
   */
  static final int    MAX_RESULTSET_SIZE   = 2000;  
  /**
   * Held as a String, not an int, so it must be parsed before any arithmetic; Integer.parseInt
   * gives 30.
   */
  static final String NUM_DAYS_TO_RETAIN   = "30";

  static final String DISPLAY_REMOVE   = "displayRemove";	  
  static final String OBJECT_ID        = "objectId";		  	    
  
  /**
   * Plain int codes, so they can serve as switch case labels or be compared with ==; the two
   * values must stay different for such a test to tell them apart.
   */
  static final int SHRINK_COMMAND = 36;
  static final int REORG_COMMAND  = 37;    
  
  /**
   * The _ATTR constants here and below are String keys; ShrinkAdvSchemaBean.selectValue compares
   * the property name it receives against such keys with equals, so the key's text is what has to
   * match.
   */
  static final String TITLE_TEXT_ATTR       = "titleText";
  static final String MAIN_TEXT_ATTR        = "mainText";  
  static final String ERRORS_ATTR           = "errors";
  static final String URLS_ATTR             = "urls";
  static final String MESSAGE_TYPE_ATTR     = "messageType";
  static final String MESSAGE_TYPE_WARNING = "warning";
  static final String MESSAGE_TYPE_ERROR   = "error";
  static final String MESSAGE_TYPE_INFO    = "info";
  
  static final String MULTI_SELECT          = "multiSelect";  
  static final String SINGLE_SELECT         = "singleSelect";  
  static final String RENDERED_ATTR         = "isRendered";
  static final String DISABLED_ATTR         = "isDisabled";  
  static final String ROW_NUM               = "rowNum";  
  static final String SELECT_TYPE_ATTR      = "selectType";  
  static final String SELECTED_ATTR         = "selected";
  static final String NAME_ATTR             = "name";  
  static final String TYPE_ATTR             = "type";    
  static final String TABLESPACE_ATTR       = "tablespace";    
  static final String PARTITIONED_ATTR      = "partitioned";
  static final String EXTENT_MANAGEMENT_ATTR= "extentManagement";    
  static final String SEG_MANAGEMENT_ATTR   = "segManagement";    
  static final String SIZE_ATTR             = "size";    
  static final String USED_ATTR             = "used";    
  static final String USED_PERCENT_ATTR     = "used_percent";    
  static final String USED_PERCENT_IMG_ATTR = "used_percent_img_attr";    
  /**
   * ShrinkAdvSchemaBean.selectValue answers these three keys with the row data, an Integer row
   * count and an Integer start index.
   */
  static final String ROW_DATA_ATTR	        = "rowData";
  static final String NUM_ROWS_ATTR 	    = "numRows";
  static final String START_INDEX_ATTR  	= "startIndex";  
  
  /**
   * Sort-status keys named after the column keys above; ShrinkAdvSchemaBean maps SORT_NAME_ATTR to
   * the sorting status string of its name column.
   */
  static final String SORT_NAME_ATTR     		 = "sortNameAttr";  
  static final String SORT_TYPE_ATTR     		 = "sortTypeAttr";  
  static final String SORT_TABLESPACE_ATTR       = "sortTablespaceAttr";  
  static final String SORT_PARTITIONED_ATTR      = "sortPartitionedAttr";    
  static final String SORT_EXT_ATTR			     = "sortExtAttr";  
  static final String SORT_SEG_MGMT_ATTR    	 = "sortSegMgmtAttr";    
  static final String SORT_SIZE_ATTR     		 = "sortSizeAttr";    
  static final String SORT_USED_ATTR     		 = "sortUsedAttr";    
  static final String SORT_USED_PER_ATTR  		 = "sortUsedPerAttr";  
  
  /**
   * Several texts contain a single space, as in TABLE PARTITION, and LOBSEGMENT's text is just
   * LOB, so a match must use these exact strings, not the constant names.
   */
  static final String TABLE                   = "TABLE";
  static final String INDEX                   = "INDEX";
  static final String TABLE_PARTITION         = "TABLE PARTITION"; 
  static final String TABLE_SUBPARTITION      = "TABLE SUBPARTITION"; 
  static final String INDEX_PARTITION         = "INDEX PARTITION"; 
  static final String INDEX_SUBPARTITION      = "INDEX SUBPARTITION";
  static final String LOBSEGMENT              = "LOB";
  static final String LOB_PARTITION           = "LOB PARTITION";
  static final String LOB_SUBPARTITION        = "LOB SUBPARTITION";   
    
  /**
   * String and int forms of the same value, 10; nothing ties them together, so changing one means
   * changing the other.
   */
  static final String S_BLOCK_SIZE = "10";         
  static final int    S_BLOCK_SIZE_INT = 10;     

  /**
   * Absolute paths under /em/images; S_INFO_ICON and S_F1_ICON point at the same image file.
   */
  static final String S_CRITICAL_ICON  = "/em/images/critical.gif";    
  static final String S_WARNING_ICON   = "/em/images/warning.gif";      
  static final String S_INFO_ICON      = "/em/images/infoicon_active.gif";      
  static final String S_ADD_ICON       = "/em/images/plus.gif";      
  static final String S_F1_ICON        = "/em/images/infoicon_active.gif";      
    
  static final String        SCHEMA_NAME_ATTR                = "schemaNameAttr";
  static final String        TABLESPACE_NAME_ATTR            = "tablespaceNameAttr";
  static final String        SEGMENT_ATTR                    = "segmentAttr";
  static final String        SEGMENT_TYPE_ATTR               = "segmentTypeAttr";
  static final String        RECOMMENDATION_ATTR             = "recommendationAttr";
  static final String        TIMESTAMP_ATTR                  = "timestampAttr";
  static final String        SORT_SCHEMA_NAME_ATTR           = "sortSchemaNameAttr";
  static final String        SORT_TABLESPACE_NAME_ATTR       = "sortTablespaceNameAttr";
  static final String        SORT_SEGMENT_ATTR               = "sortSegmentAttr";
  static final String        SORT_SEGMENT_TYPE_ATTR          = "sortSegmentTypeAttr";
  static final String        SORT_RECOMMENDATION_ATTR        = "sortRecommendationAttr";
  static final String        SORT_TIMESTAMP_ATTR             = "sortTimestampAttr";
  /**
   * Each RECOM_ data key has a RECOM_SORT_ key for the same column further down, e.g.
   * RECOM_SIZE_ATTR and RECOM_SORT_SIZE_ATTR.
   */
  static final String        RECOM_TS_ATTR                   = "recomTsAttr";
  static final String        RECOM_TS_LINK_ATTR              = "recomTsLinkAttr";
  static final String        RECOM_TS_DEST                   = "recomTsDest";
  static final String        RECOM_SCHEMA_ATTR               = "recomSchemaAttr";
  static final String        RECOM_OBJECT_NAME_ATTR          = "recomObjectNameAttr";  
  static final String        RECOM_PARTITION_NAME_ATTR       = "recomPartitionNameAttr";  
  static final String        RECOM_OBJECT_TYPE_ATTR          = "recomObjectTypeAttr";
  static final String        RECOM_SIZE_ATTR                 = "recomSizeAttr";
  static final String        RECOM_USED_SIZE_ATTR            = "recomUsedSizeAttr";
  static final String        RECOM_WASTED_SPACE_ATTR         = "recomWastedSpaceAttr";
  static final String        RECOM_WASTED_SPACE_PERCENT_ATTR = "recomWastedSpacePercentAttr";
  static final String        RECOM_TOTAL_ROWS_ATTR           = "recomTotalRowsAttr";
  static final String 		 RECOM_CHAINED_ROWS_ATTR         = "recomChainedRowsAttr";   
  static final String        RECOM_ACTIONS_ATTR              = "recomActionsAttr";      
  static final String        RECOM_TASK_NAME_ATTR            = "recomTaskNameAttr";
  static final String        RECOM_TASK_TIME_ATTR            = "recomTaskTimeAttr";      
  static final String        RECOM_ACTIONS_LINK_ATTR         = "recomActionsLinkAttr";
  static final String        RECOM_COMMAND_ID_ATTR           = "recomCommandIdAttr";        
  /**
   * The constant name is singular but its text is plural, recomRecommendationsAttr;
   * RECOM_SORT_RECOMMENDATION_ATTR does the same.
   */
  static final String        RECOM_RECOMMENDATION_ATTR       = "recomRecommendationsAttr";
  static final String        RECOM_SORT_TS_ATTR              = "recomSortTsAttr";
  static final String        RECOM_SORT_SCHEMA_ATTR          = "recomSortSchemaAttr";
  static final String        RECOM_SORT_OBJECT_NAME_ATTR     = "recomSortObjectNameAttr";  
  static final String        RECOM_SORT_PARTITION_NAME_ATTR  = "recomSortPartitionNameAttr";  
  static final String        RECOM_SORT_OBJECT_TYPE_ATTR     = "recomSortObjectTypeAttr";
  static final String        RECOM_SORT_SIZE_ATTR            = "recomSortSizeAttr";
  static final String        RECOM_SORT_USED_SIZE_ATTR       = "recomSortUsedSizeAttr";
  static final String        RECOM_SORT_WASTED_SPACE_ATTR    = "recomSortWastedSpaceAttr";
  static final String 		 RECOM_SORT_WASTED_SPACE_PERCENT_ATTR = "recomSortWastedSpacePercentAttr";  
  static final String        RECOM_SORT_TOTAL_ROWS_ATTR      = "recomSortTotalRowsAttr";
  static final String        RECOM_SORT_CHAINED_ROWS_ATTR    = "recomSortChainedRowsAttr";
  static final String        RECOM_SORT_ACTIONS_ATTR         = "recomSortActionsAttr";
  static final String        RECOM_SORT_RECOMMENDATION_ATTR  = "recomSortRecommendationsAttr";
  static final String        RECOM_SORT_TASK_NAME_ATTR           = "recomSortTaskNameAttr";
  static final String        RECOM_SORT_TASK_TIME_ATTR           = "recomSortTaskTimeAttr";
  static final String        RECOM_ACTION_ATTR               = "recomActionAttr";
  static final String        RECOM_ACTION2_ATTR              = "recomAction2Attr";    
  static final String        RECOM_ACTION3_ATTR              = "recomAction3Attr";      
  static final String        RECOM_OBJID_ATTR                = "recomObjIdAttr";    
  static final String 		 GET_OBJECT_GROWTH_DEST         = "getObjectGrowthTrend"; 

  
  /**
   * Plain English texts with embedded spaces; DELIMITER is the single character ':'.
   */
  static final String	ALLOCATED_SPACE	 	    = "Allocated Space";  
  static final String	USED_SPACE	 			= "Used Space";
  static final String	RECLAIMABLE_SPACE 		= "Reclaimable Space";    
  static final String	DELIMITER 		        = ":";    
    
  static final String	PERCENT_CHAINED         = "percent chained";  
  /**
   * These two keys have sort partners, SORT_PROCESSING_TIME_ATTR and SORT_REASON_ATTR, below.
   */
  static final String        PROCESSING_TIME_ATTR            = "processingTimeAttr";   
  static final String        REASON_ATTR                     = "reasonAttr";   

  static final String        SORT_PROCESSING_TIME_ATTR       = "sortProcessingTimeAttr";   
  static final String        SORT_REASON_ATTR                = "sortReasonAttr";     
  static final String		 REORG_OBJECT                    = "reorgObject";     
  static final String        SHRINK_OBJECT                  = "shrinkObject";
  static final String        OBJECT_LIST                     = "objectList";
  
  static final String		 SINGLE_OBJECT					 = "singleObject";  
  static final String		 SINGLE_TB						 = "singleTb";
}
