/*
 * Supplies Traditional Chinese (Taiwan) display text for database object commands as a
 * ListResourceBundle. The table is keyed by the seven command constants declared here plus three
 * literal error keys, and callers look a label up with getString on one of those keys.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

public class DBObjectCommandMsg_zh_TW extends ListResourceBundle
{
  /**
   * Each of the seven command keys below is this prefix followed by the command name, e.g. "DB_" +
   * "CREATE" gives "DB_CREATE".
   */
  public static final String DB_OBJECT_COMMAND_PREFIX      = "DB_";
  public static final String CREATE                        = "DB_CREATE";
  public static final String VIEW                          = "DB_VIEW";
  public static final String EDIT                          = "DB_EDIT";
  public static final String DELETE                        = "DB_DELETE";
  public static final String CREATE_LIKE                   = "DB_CREATE_LIKE";
  public static final String SHOW_DDL                      = "DB_SHOW_DDL";
  public static final String CREATE_SYNONYM                = "DB_CREATE_SYNONYM";

  public Object[][] getContents()
  {
    // Returns the shared static table itself, not a copy.
    return s_contents;  
  }

  /**
   * The last three rows use literal keys without the "DB_" prefix, so lookups must pass those
   * exact strings. A null key or value in any row makes ListResourceBundle throw
   * NullPointerException when the table is first loaded.
   */
  static final Object[][] s_contents = 
  {
    {CREATE,                "\u5EFA\u7ACB"},
    {VIEW,                  "\u6AA2\u8996"},
    {EDIT,                  "\u7DE8\u8F2F"},
    {DELETE,                "\u522A\u9664"},
    {CREATE_LIKE,           "\u5EFA\u7ACB\u76F8\u540C\u5167\u5BB9"},
    {SHOW_DDL,              "\u7522\u751F DDL"},
    {CREATE_SYNONYM,        "\u5EFA\u7ACB\u540C\u7FA9\u5B57"},   
    {"DATABASE_NOT_AVAILABLE", "\u6c92\u6709\u8cc7\u6599\u5eab\u9023\u7dda"},
    {"CONTEXT_NOT_AVAILABLE", "\u6c92\u6709 AdminObjectContext \u7684\u57f7\u884c\u8655\u7406"},
    {"PARAMETER_NOT_AVAILABLE", "\u6c92\u6709\u7528\u65bc\u57f7\u884c\u547d\u4ee4\u7684\u53c3\u6578"}    
  };
}
