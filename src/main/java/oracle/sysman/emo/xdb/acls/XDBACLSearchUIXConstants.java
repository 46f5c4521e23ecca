/*
 * Defines the string keys that XDBACLSearchUIXBean.selectValue compares against the requested key
 * to pick its result, such as row cells, sort states, paging, search fields and selection flags.
 * selectValue tests the keys in a chain, so the first match wins, and an unknown key yields null.
 */
package oracle.sysman.emo.xdb.acls;

/**
 * Description : Interface used to define constants
 *               used by the XDBACL Search page (UIX).
 *
 */

public interface XDBACLSearchUIXConstants
{
  // Definitions for data for columns in table.
  public static final String   XDBACL_ROW_DATA_ATTR = "rowData";
  /**
   * Maps to the bean's current row count from getLength.
   */
  public static final String   XDBACL_NUM_ROWS_ATTR = "numRows";
  public static final String   XDBACL_START_INDEX_ATTR = "startIndex";
  public static final String   XDBACL_PAGE_DESTINATION = "pageDestination";
  public static final String   XDBACL_TABLE_ALTERNATEBINDING = "alternateTextForTable";
  /**
   * The bound block size is 10 after a search and 0 when none was run.
   */
  public static final String   XDBACL_TABLE_BLOCKSIZEBINDING = "blockSizeForTable";
  public static final String   XDBACL_TABLE_SUMMARYBINDING = "summaryForTable";

  /**
   * Owner and name keys return raw cell values, while the date keys return dates formatted for the
   * request locale.
   */
  public static final String   XDBACLOWNER_COL = "xdbaclowner";
  public static final String   XDBACLNAME_COL = "xdbaclname";
  public static final String   XDBACLDATECREATED_COL = "xdbacldatecr";
  public static final String   XDBACLDATEMODIFIED_COL = "xdbacldatemod";
  /**
   * Sort keys return the column's sorting status string, not cell data.
   */
  public static final String   XDBACLOWNER_SORT_COL = "xdbsortaclowner";
  public static final String   XDBACLNAME_SORT_COL = "xdbsortaclname";
  public static final String   XDBACLDATECREATED_SORT_COL = "xdbsortacldatecr";
  public static final String   XDBACLDATEMODIFIED_SORT_COL = "xdbsortacldatemod";

  public static final String   XDBACL_LINKATTR_OBJECTS = "objLinkAttr";
  public static final String   XDBACL_SEARCHATTR_SCHEMANAME = "aclsearchschema";
  public static final String   XDBACL_SEARCHATTR_ACLNAME = "aclsearchname";
  /**
   * True only when there is more than one row and the mode is MULTIPLE_SELECTION.
   */
  public static final String   XDBACL_SEARCH_ENABLEMULTIPLE_SEL = "aclsrchmultiEnabled";
  public static final String   XDBACL_SEARCH_SELECT_MODE = "aclsrchmode";
  public static final String   XDBACL_SEARCH_SELECTED = "selected";
  public static final String   XDBACL_SEARCH_SWITCHMODEACTION = "aclsrchswitchmode";
  public static final String   XDBACL_SEARCH_SHOWMULTIPLE_SEL = "aclsrchshowmulti";
}
