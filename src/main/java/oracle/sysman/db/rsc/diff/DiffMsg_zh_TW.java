/*
 * Traditional Chinese text for all nine diff message keys. A lookup for the zh_TW locale is
 * answered from this table, and only absent keys would fall back to a parent bundle.
 */
package oracle.sysman.db.rsc.diff;

import java.util.ListResourceBundle;

/**
 * This is the resource bundle for Chinese-Traditional domain.
 */

public class DiffMsg_zh_TW extends ListResourceBundle
{
  /**
   * Returns the static array that ListResourceBundle turns into its key map.
   */
  public Object[][] getContents()
  {
    return contents;

  }

  /**
   * Unlike zh_CN, file and object names are translated here, so the two Chinese tables cannot be
   * kept in step by copying rows.
   */
  static final Object[][] contents =
  {
    {DiffMsgID.CANNOT_READ_FILE1   ,"無法讀取檔案 1:"},
    {DiffMsgID.CANNOT_READ_FILE2   ,"無法讀取檔案 2:"},
    {DiffMsgID.NOT_FOUND_FILE1     ,"找不到檔案 1:"},
    {DiffMsgID.NOT_FOUND_FILE2     ,"找不到檔案 2:"},
    {DiffMsgID.READ_ERROR_FILE1    ,"檔案 1 讀取錯誤:"},
    {DiffMsgID.READ_ERROR_FILE2    ,"檔案 2 讀取錯誤:"},
    {DiffMsgID.NULL_POINTER_OBJECT1,"物件 1 的「空值指標」:"},
    {DiffMsgID.NULL_POINTER_OBJECT2,"物件 2 的「空值指標」:"},
    {DiffMsgID.EXCEPTION            ,"異常狀況: "}
  };
}
