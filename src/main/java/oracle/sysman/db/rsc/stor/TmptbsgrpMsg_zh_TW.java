/*
 * Traditional Chinese (Taiwan) resource bundle for the temporary tablespace group screens. It maps
 * message keys to localized labels, prompts and errors, which callers look up through
 * ResourceBundle.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

public class TmptbsgrpMsg_zh_TW extends ListResourceBundle
{
  /**
   * Each key must match the key the caller looks up. In the two implicit-delete messages, {0} is a
   * MessageFormat argument slot for the group name.
   */
  static final Object[][] contents = {
    {"CHECK_DEFAULT_TEMP_GRP" , "設為預設暫時群組"},
    { "ADD_DEL_BTN" , "新增/移除" },
    { "TMPTBS" , "暫時表格空間" },
    { "TBSNAME_COLUMN" , "名稱" },
    { "AVAILTBS" , "可用的表格空間" },
    { "CONFIRMATION_MSG" , " 確定要執行?" },
    { "SELTBS" , "選取的表格空間" },
    { "SIZE" , "大小 (MB)" },
    { "CONFIRMATION_TITLE" , "確認" },
    { "ADD_TBS_TITLE" , "Oracle Enterprise Manager - 新增/移除暫時表格空間" },
    { "ADD_TBS_HEADER" , "新增/移除暫時表格空間" },
    { "NO_TBS_SELECTED" , "未選取表格空間" },
    { "TBSLIST_EMPTY_ERROR" , "若要建立暫時表格空間群組, 至少必須指定一個暫時表格空間給該群組." },
    { "OBJECT_CREATED_MSG" , ". 如果所有指定給該群組的表格空間都已經被移至此新的群組, 則該群組可能已經被刪除." },
    { "FAILED_TO_CREATELIKE" , "無法為「建立相同內容」作業選取預設暫時表格空間群組, 因為新建立的群組將會刪除預設群組, 而這是不允許的." },
    { "IMPLICIT_DELETE" , "表格空間群組 {0} 未包含任何暫時表格空間, 因此將會被刪除." },
    { "SUCCESS_IMPLICIT_DELETE" , "已順利刪除「暫時表格空間」群組 {0}." }
  };
  
  public Object[][] getContents()
  {
    return contents;
  }
}
