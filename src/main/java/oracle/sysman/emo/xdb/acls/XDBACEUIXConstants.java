/*
 * Names the keys the ACE table's renderer passes to XDBACEUIXBean.selectValue. They cover the
 * table-wide values (row data, row count, start index, block size and summary) and the per-row
 * values (column, link, click and image).
 */
package oracle.sysman.emo.xdb.acls;

/**
 * Interface <code>XDBACEUIXConstants</code> 
 */
public interface XDBACEUIXConstants
{
	// Common Attributes
	public static final String XDBACE_ROW_DATA_ATTR   = "rowData";
	public static final String XDBACE_NUM_ROWS_ATTR   = "numRows";
	public static final String XDBACE_START_INDEX_ATTR= "startIndex";
    public static final String XDBACE_PRINCIPAL_COL   = "acePrincipal";
    public static final String XDBACE_PRIVILEGE_COL   = "acePrivilege";
    public static final String XDBACE_GRANTED_COL     = "aceGranted";
    public static final String XDBACE_REMOVE_COL      = "aceRemove";

    public static final String XDBACE_TABLE_BLOCKSIZEBINDING = "blockSizeForTable";
    public static final String XDBACE_TABLE_SUMMARYBINDING   = "summaryForTable";

    public static final String XDBACE_DELETEROW_LINK   = "aceDeleteLink";
    public static final String XDBACE_PRINCIPAL_LOV_LINK ="acePrinLovLink";
    public static final String XDBACE_DELETEROW_CLICKBINDING ="aceDeleteClick";

    /**
     * selectValue returns the granted image path only for rows whose granted column is true.
     */
    public static final String XDBACL_GRANTED_IMAGE   = "grantImage";
}
