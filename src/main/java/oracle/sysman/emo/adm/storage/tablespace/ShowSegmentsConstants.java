/*
 * String keys and two page sizes shared by the segment and extent pages; a bean's selectValue
 * compares the requested key against these values with equals and answers with table cells, sort
 * states or page text. The string values are what matter at run time, so renaming a constant is
 * harmless but changing its value changes what callers must pass. Keys tested in one selectValue
 * chain must stay distinct, because the first matching branch wins.
 */
package oracle.sysman.emo.adm.storage.tablespace;

/**
 ** Constant values used for JSPs involved in displaying segment list.
 */
public interface ShowSegmentsConstants
{
  public final static String S_RENDER_MODE_ATTR = "renderMode";
  /**
   * In SegmentExtentsBean.selectValue these two keys return the segment title built in init and
   * the destination, which is the urlPrefix followed by the tablespace console path, or that path
   * alone when the prefix is null.
   */
  public final static String S_PAGE_HEADER = "pageHeader";
  public final static String S_CURR_EXT_TIP = "currExtTip";
  public final static String S_PAGE_DESTINATION = "pageDestination";

  public final static String S_NAME_COL = "name";
  public final static String S_TYPE_COL = "type";
  public final static String S_SIZE_COL = "size";
  public final static String S_EXTENTS_COL = "extents";
  public final static String S_MAXEXT_COL = "maxext";
  public final static String S_NEXTEXT_COL = "nextext";
  public final static String S_PCTINCR_COL = "pctincr";

  // sorting status for columns
  public final static String S_SORT_NAME_COL = "sortNameCol";
  public final static String S_SORT_TYPE_COL = "sortTypeCol";
  public final static String S_SORT_SIZE_COL = "sortSizeCol";
  public final static String S_SORT_EXTENTS_COL = "sortExtentsCol";
  public final static String S_SORT_MAXEXT_COL = "sortMaxextCol";
  public final static String S_SORT_NEXTEXT_COL = "sortNextextCol";
  public final static String S_SORT_PCTINCR_COL = "sortPctincrCol";

  // show or hide columns:
  // Extents % column & filter (High Level Extents)
  public final static String S_SHOW_HLEXT_COL = "showHLExtCol";
  // Max Ext column & filter
  public final static String S_SHOW_MAXEXT_COL = "showMaxextCol";
  // next ext column & filter
  public final static String S_SHOW_NEXTEXT_COL = "showNextextCol";
  // pct increase column & filter
  public final static String S_SHOW_PCTINCR_COL = "showPctincrCol";

  public final static int S_BLOCK_SIZE_INT = 10;
  /**
   * SegmentExtentsBean sets its page size with a literal 25, not this constant, so editing this
   * value does not resize that table.
   */
  public final static int S_BLOCK_SIZE_25_INT = 25;

  public final static String S_SIZE_MB = "sizeMB";
  public final static String S_USED_MB = "usedMB";
  public final static String S_USED_PCT = "usedPct";
  public final static String S_BLOCKSIZE_KB = "blocksizeKB";
  public final static String S_EXT_MGMT = "extMgmt";
  public final static String S_SEG_MGMT = "segMgmt";
  public final static String S_AUTO_EXT = "autoExt";
  public final static String S_TOTAL_EXT = "totalExt";
  public final static String S_CURR_EXT = "currExt";

  // flag to indicate if this tablespace is in 9i or higher database
  public final static String S_DB_9i_OR_HIGHER = "9iOrHigher";

  // extent map
  public final static String S_HL_EXTENTS = "hlExtents";
  public final static String S_HL_IMAGE = "hlImage";
  public final static String S_HL_CLICK = "hlClick";
  public final static String S_SHOW_EXTENT_MAP = "showExtentMap";
  public final static String S_ZOOM_LEVEL = "zoomLevel";
  public final static String S_HAVE_EXTENTS = "haveExtents";
  public final static String S_PARTIAL_MAP = "partialMap";

  // search/filter
  public final static String S_NAME_FILTER = "nameFilter";
  public final static String S_TYPE_FILTER_OPTIONS = "typeFilterOptions";
  public final static String S_TYPE_FILTER = "typeFilter";
  public final static String S_TYPE_FILTER_VALUE = "typeFilterValue";
  public final static String S_SIZE_FILTER = "sizeFilter";
  public final static String S_EXTENTS_FILTER = "extentsFilter";

  // column name attributes for extent list
  public final static String S_EXTENT_ID_COL = "extid"; 
  /**
   * Together with S_EXTENT_ID_COL these pick columns 0 to 3 of the extent table at the current
   * row; extid, blockid and datafile return the raw cell, while extsize goes through
   * getFormatDataAt.
   */
  public final static String S_BLOCK_ID_COL = "blockid"; 
  public final static String S_EXTSIZE_COL = "extsize";
  public final static String S_DATAFILE_COL = "datafile";

  /**
   * Each sort key returns the sorting status string of its column; init sets every column to
   * status 1 and then the extent ID column to 2.
   */
  public final static String S_SORT_EXTENT_ID_COL = "sortExtid"; 
  public final static String S_SORT_BLOCK_ID_COL = "sortBlockid"; 
  public final static String S_SORT_EXTSIZE_COL = "sortExtsize";
  public final static String S_SORT_DATAFILE_COL = "sortDatafile";
  public final static String S_EXT_CLICK = "extClick";

  // images
  public final static String S_YELLOW_BOX_IMAGE = "yellowBox";
  public final static String S_MAGENTA_BOX_IMAGE = "magentaBox";
  public final static String S_BLACK_BOX_IMAGE = "blackBox";
  public final static String S_GREEN_BOX_IMAGE = "greenBox";
  public final static String S_CYAN_BOX_IMAGE = "cyanBox";

} // interface ShowSegmentsConstants
