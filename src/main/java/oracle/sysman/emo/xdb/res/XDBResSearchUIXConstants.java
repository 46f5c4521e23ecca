/*
 * Defines only String constants that name the keys a resource search page uses: table data and
 * sort columns, table display settings, search criteria, selection mode and an object link
 * attribute. The interface has no methods, so code uses it by naming or implementing it, which
 * keeps each key written in one place.
 */
package oracle.sysman.emo.xdb.res;

public interface XDBResSearchUIXConstants
{
  // Table Data bindings
  public static final String XDBRES_ROW_DATA_ATTR   = "rowData";
  public static final String XDBRES_NUM_ROWS_ATTR = "numRows";
  public static final String XDBRES_START_INDEX_ATTR = "startIndex";
  /**
   * Each display column key has its own sort key below, and no pair is the same text (for example
   * name and sortNamecol), so a column key and a sort key never clash.
   */
  public static final String XDBRESNAME_COL = "name";
  public static final String XDBRESCREATED_COL =  "created";
  public static final String XDBRESMODIFIED_COL = "modified";
  public static final String XDBRESTYPE_COL = "type";
  public static final String XDBRESOWNER_COL = "owner";
  public static final String XDBRESNAME_SORT_COL = "sortNamecol";
  public static final String XDBRESCREATED_SORT_COL = "sortCreated";
  public static final String XDBRESMODIFIED_SORT_COL = "sortModified";
  public static final String XDBRESTYPE_SORT_COL = "sortType";
  public static final String XDBRESOWNER_SORT_COL = "sortOwnerCol";

  //Others

  public static final String XDBRES_PAGE_DESTINATION = "pageDestination";
  /**
   * The remaining keys are names only; the values, defaults and types of what they bind are not
   * defined here.
   */
  public static final String XDBRES_TABLE_ALTERNATEBINDING = "alternateTextForTable";
  public static final String XDBRES_TABLE_BLOCKSIZEBINDING = "blockSizeForTable";
  public static final String XDBRES_SEARCHATTR_SCHEMANAME = "schemaName";
  public static final String XDBRES_SEARCHATTR_RESSEARCHTYPE = "resSearchType";
  public static final String XDBRES_SEARCHATTR_RESNAME = "resSearchName";
  public static final String XDBRES_SEARCHATTR_RESFOLDERNAME = "resFolderName";
  public static final String XDBRES_SEARCHATTR_SEARCHWITHINFOLDER = "resSubFoldersSearch";
  public static final String XDBRES_SEARCH_MULTISELECTENABLED = "resMultiSelEnabled";
  public static final String XDBRES_SEARCH_SELECTMODE = "resSelectMode";
  public static final String XDBRES_SEARCH_MULTIMODE = "resMultiMode";
  public static final String XDBRES_SEARCH_SELECTED = "selected";
  public static final String XDBRES_SEARCH_SWITCHMODEACTION = "resSwitchModeAction";
  public static final String XDBRES_LINKATTR_OBJECTS = "objLinkAttr";



}
