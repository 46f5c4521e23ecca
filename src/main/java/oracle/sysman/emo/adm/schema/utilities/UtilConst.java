/*
 * Shared constants for the schema utilities: small byte codes, DDL keyword fragments, and the
 * string keys RelatedSegmentsUI uses for row data, request parameters and segment type checks. It
 * extends LobConst, so implementers see those constants as well.
 */
package oracle.sysman.emo.adm.schema.utilities;

public interface UtilConst extends LobConst
{     
     public static final String NA                             = "N/A";
     
     /**
      * The values overlap across groups (SEG_EA_USER and MAPPING_NA are both 0), so a code only
      * has meaning within its own group. PCTTHRESHOLD_DEFAULT is a plain number, 50.
      */
     public static final byte
     SEG_EA_USER                         = 0
     ,SEG_EA_UNIFORM                     = 1
     ,SEG_EA_SYSTEM                      = 2
     ,PCTTHRESHOLD_DEFAULT               = 50
     ,MAPPING_NA                         = 0
     ,MAPPING                            = 1
     ,NOMAPPING                          = 2;
     
     /**
      * Each fragment carries a leading and a trailing space, so fragments can be joined without
      * extra separators; S_MOVE + S_COMPRESS gives " MOVE  COMPRESS ".
      */
     public static final String
     S_ORGANIZATION_INDEX         = " ORGANIZATION INDEX "
     ,S_ADD_OVERFLOW              = " ADD OVERFLOW " 
     ,S_PCTTHRESHOLD              = " PCTTHRESHOLD "
     ,S_MAPPING                   = " MAPPING TABLE "
     ,S_NOMAPPING                 = " NOMAPPING "
     ,S_MOVE                      = " MOVE "
     ,S_COMPRESS                  = " COMPRESS "
     ,S_NOCOMPRESS                = " NOCOMPRESS "
     ,S_INCLUDING                 = " INCLUDING "
     ,S_OVERFLOW                  = " OVERFLOW "
     ;
     // keys for bean properties
     public static final String IOT_OVERFLOW_CLICKED = "overflowClicked";
     public static final String IOT_OVERFLOW_STORAGE = "iotStorageButton";
     
     // Multiselect labels
     public static final String RS_SELECT
                                           = "select";
     public static final String RS_MULTI_COL
                                           = "multiColsView";
     public static final String RS_SELECTED_IDX
                                           = "selectedIndexUI";
     public static final String RS_SELECTED_INDEX
                                           = "selectedIndex";
     public static final String RS_MULTI_SELECT
                                           = "multiSelectUI";
     public static final String RS_MULTI_SELECT_USED
                                           = "multiSelectUsed";
     public static final String RS_TABLE_DISABLED
                                           = "tableDisabled";
     public static final String RS_ROW_COUNT
                                           = "rowCountView";
     public static final String RS_BLOCKSIZE
                                           = "blockSize";
     public static final String RS_START_IDX
                                           = "startIndex";

     /**
      * These keys name the values in each table row; the NamedStringComparator and
      * DoubleComparator columns sort by them, so renaming one changes both storage and sorting.
      */
     public static final String RS_SCHEMA
                                           = "schema";
     public static final String RS_SEGMENT
                                           = "segment";
     public static final String RS_RELATED_SEGMENT
                                           = "relatedSegment";
     public static final String RS_TYPE
                                           = "type";
     public static final String RS_TABLESPACE
                                           = "tablespace";
     public static final String RS_SPACE_COLS_USED
                                           = "spaceColsUsed";
     public static final String RS_SPACE_USED
                                           = "spaceUsed";
     public static final String RS_SPACE_ALLOC
                                           = "spaceAlloc";
     public static final String RS_WASTED_SPACE
                                           = "wastedSpace";
     /**
      * Key of the segment id that getSelectedSegments uses to index the backend list.
      */
     public static final String RS_ID             = "id";

    // Misc labels
    public static final String RS_SEGMENT_TBL
                                          = "relatedSegsTable";
    /**
     * Multi-select checkbox parameter prefix; the row index is appended, so row 3 posts
     * "relatedSegsTable:selected:3".
     */
    public static final String RS_TBL_SELECTED_SEG
                                          = "relatedSegsTable"
                                            + ":selected"+":";
    /**
     * In single-select mode this one parameter carries the chosen row index as its value.
     */
    public static final String RS_TBL_SINGLE_SELECTED_SEG
                                          = "relatedSegsTable"
                                            + ":selected";
    /**
     * Posted row count; saveTableSelection loops over this many rows.
     */
    public static final String RS_TBL_LENGTH
                                          = "relatedSegsTable"
                                            + ":length";
    public static final String RS_REL_SEGS_BEAN
                                          = "relatedSegsBean";

    // Depedent segment types
    public static final String B_TABLE            = "TABLE";
    /**
     * These values are compared against a segment's dependent type string; the LOB partition and
     * subpartition types make initColumnsInfo show the LOB partition name instead of the segment
     * name.
     */
    public static final String B_NESTED_TABLE     = "NESTED TABLE";
    public static final String B_CLUSTER          = "CLUSTER";
    public static final String B_INDEX            = "INDEX";
    public static final String B_MVIEW            = "MATERIALIZED VIEW";
    public static final String B_MVIEW_LOG        = "MATERIALIZED VIEW LOG";
    public static final String B_ROLLBACK_SEG     = "ROLLBACK SEGMENT";
    public static final String B_TABLE_PART       = "TABLE PARTITION";
    public static final String B_TABLE_SUBPART    = "TABLE SUBPARTITION";
    public static final String B_INDEX_PART       = "INDEX PARTITION";
    public static final String B_INDEX_SUBPART    = "INDEX SUBPARTITION";
    public static final String B_LOBSEGMENT       = "LOBSEGMENT";
    public static final String B_LOB_PART         = "LOB PARTITION";
    public static final String B_LOB_SUBPART      = "LOB SUBPARTITION";
}
