/*
 * Simplified Chinese text for every DiffMsgID key, so a lookup for the zh_CN locale finds all nine
 * messages here without falling back to DiffMsg.
 */
package oracle.sysman.db.rsc.diff;

import java.util.ListResourceBundle;

/**
 * This is the resource bundle for Simplified-Chinese domain.
 */

public class DiffMsg_zh_CN extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this to get the table it indexes by key.
   */
  public Object[][] getContents()
  {
    return contents;

  }

  /**
   * Rows keep the DiffMsgID constant as key and change only the text, which mixes Chinese wording
   * with the English file and object names.
   */
  static final Object[][] contents =
  {
    {DiffMsgID.CANNOT_READ_FILE1   ,"无法读取 file1:"},
    {DiffMsgID.CANNOT_READ_FILE2   ,"无法读取 file2:"},
    {DiffMsgID.NOT_FOUND_FILE1     ,"找不到 File1:"},
    {DiffMsgID.NOT_FOUND_FILE2     ,"找不到 File2:"},
    {DiffMsgID.READ_ERROR_FILE1    ,"读取 file1 时出错:"},
    {DiffMsgID.READ_ERROR_FILE2    ,"读取 file2 时出错:"},
    {DiffMsgID.NULL_POINTER_OBJECT1,"Object1 上的指针为空:"},
    {DiffMsgID.NULL_POINTER_OBJECT2,"Object2 上的指针为空:"},
    {DiffMsgID.EXCEPTION            ,"异常错误:"}
  };
}
