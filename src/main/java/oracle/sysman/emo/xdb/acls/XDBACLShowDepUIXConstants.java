package oracle.sysman.emo.xdb.acls;

/**
 * Description : Interface used to define constants
 *               used by the XDBACL Show Dependent Resource page (UIX).
 *
 */

public interface XDBACLShowDepUIXConstants
{
   // Constants used in the Show Dependent Resource page.
   public static final String   SHOWDEP_ROW_DATA_ATTR = "rowData";
   /**
    * These keys are the names the Show Dependent Resource page uses to ask selectValue for data;
    * several share their values with the search page's keys.
    */
   public static final String   SHOWDEP_NUM_ROWS_ATTR = "numRows";
   public static final String   SHOWDEP_START_INDEX_ATTR = "startIndex";
   public static final String   SHOWDEP_HEADER_ATTR = "showDepHeader";
   public static final String   SHOWDEP_RESNAME_COLNAME = "showDepResName";
   public static final String   SHOWDEP_RESTYPE_COLNAME = "showDepResType";
   public static final String   SHOWDEP_TABLE_BLOCKSIZEBINDING = "blockSizeForTable";
   public static final String   SHOWDEP_TABLE_SUMMARYBINDING = "summaryForTable";
}
