/*
 * SQL text used by TopologyItemDataSource. getElemDetails and getElemFileMapIndex take the element
 * index as bind parameters, while getElemFileDependent ends in "IN " and must be completed by
 * appending a parenthesized list of file map indexes.
 */
package oracle.sysman.emo.adm.storage;

public class TopologyItemSQLList
{
  public static final String getElemCompList = 
    "SELECT num_comp, " +
    "comp1_name, comp1_val, " +
    "comp2_name, comp2_val, " +
    "comp3_name, comp3_val, " +
    "comp4_name, comp4_val, " +
    "comp5_name, comp5_val " +
    "FROM V$MAP_COMP_LIST " +
    "WHERE ELEM_IDX = ?";

  public static final String getElemSuppInfo = 
    "SELECT num_attrb, " +
    "attrb1_name, attrb1_val, " +
    "attrb2_name, attrb2_val, " +
    "attrb3_name, attrb3_val, " +
    "attrb4_name, attrb4_val, " +
    "attrb5_name, attrb5_val " +
    "FROM V$MAP_EXT_ELEMENT " +
    "WHERE ELEM_IDX = ?";

  /**
   * Joins the component and attribute queries; UNION drops duplicate rows, and both placeholders
   * get the same index.
   */
  public static final String getElemDetails = 
    "SELECT num_comp, " +
    "comp1_name, comp1_val, " +
    "comp2_name, comp2_val, " +
    "comp3_name, comp3_val, " +
    "comp4_name, comp4_val, " +
    "comp5_name, comp5_val " +
    "FROM V$MAP_COMP_LIST " +
    "WHERE ELEM_IDX = ? " +
    "UNION " +
    "SELECT num_attrb, " +
    "attrb1_name, attrb1_val, " +
    "attrb2_name, attrb2_val, " +
    "attrb3_name, attrb3_val, " +
    "attrb4_name, attrb4_val, " +
    "attrb5_name, attrb5_val " +
    "FROM V$MAP_EXT_ELEMENT " +
    "WHERE ELEM_IDX = ?";

  public static final String getElemFileMapIndex =
    "SELECT DISTINCT file_map_idx " +
    "FROM V$MAP_FILE_IO_STACK " +
    "WHERE ELEM_IDX =?";

  /**
   * Joins the two file lists on file name and returns each name and id pair once.
   */
  public static final String getElemFileDependent = 
    "SELECT DISTINCT V$MAP_FILE.file_name, DBA_DATA_FILES.file_id " +
    "FROM V$MAP_FILE, DBA_DATA_FILES " +
    "WHERE V$MAP_FILE.file_name = DBA_DATA_FILES.file_name " +
    "AND V$MAP_FILE.file_map_idx IN ";

}// class TopologyItemSQLList
