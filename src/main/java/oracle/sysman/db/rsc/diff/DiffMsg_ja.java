/*
 * Japanese text for every DiffMsgID key, so a ResourceBundle lookup for this locale is answered
 * here without falling back to DiffMsg.
 */
package oracle.sysman.db.rsc.diff;

import java.util.ListResourceBundle;

/**
 * This is the resource bundle for Japanese domain.
 */

public class DiffMsg_ja extends ListResourceBundle
{
  /**
   * Returns the static array that ListResourceBundle loads into its key map.
   */
  public Object[][] getContents()
  {
    return contents;

  }

  /**
   * The English names file1, file2, Object1 and Object2 stay inside the translated text; only the
   * surrounding words change.
   */
  static final Object[][] contents =
  {
    {DiffMsgID.CANNOT_READ_FILE1   ,"file1を読取りできません: "},
    {DiffMsgID.CANNOT_READ_FILE2   ,"file2を読取りできません: "},
    {DiffMsgID.NOT_FOUND_FILE1     ,"file1が見つかりません: "},
    {DiffMsgID.NOT_FOUND_FILE2     ,"file2が見つかりません: "},
    {DiffMsgID.READ_ERROR_FILE1    ,"file1の読取りエラー: "},
    {DiffMsgID.READ_ERROR_FILE2    ,"file2の読取りエラー: "},
    {DiffMsgID.NULL_POINTER_OBJECT1,"Object1のNULLポインタ: "},
    {DiffMsgID.NULL_POINTER_OBJECT2,"Object2のNULLポインタ: "},
    {DiffMsgID.EXCEPTION            ,"例外: "}
  };
}
