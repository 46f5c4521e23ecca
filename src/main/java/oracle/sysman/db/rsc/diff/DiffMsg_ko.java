/*
 * Korean text for all nine diff message keys, so lookups under a Korean locale resolve here and
 * the base DiffMsg table is not consulted.
 */
package oracle.sysman.db.rsc.diff;

import java.util.ListResourceBundle;

/**
 * This is the resource bundle for Korean domain.
 */

public class DiffMsg_ko extends ListResourceBundle
{
  /**
   * ListResourceBundle reads this array once to build its lookup map.
   */
  public Object[][] getContents()
  {
    return contents;

  }

  /**
   * File1 and file2 entries use different particles, so the wording of each row is not a simple
   * copy with the number changed.
   */
  static final Object[][] contents =
  {
    {DiffMsgID.CANNOT_READ_FILE1   ,"file1을 읽을 수 없음: "},
    {DiffMsgID.CANNOT_READ_FILE2   ,"file2를 읽을 수 없음: "},
    {DiffMsgID.NOT_FOUND_FILE1     ,"File1을 찾을 수 없음: "},
    {DiffMsgID.NOT_FOUND_FILE2     ,"File2를 찾을 수 없음: "},
    {DiffMsgID.READ_ERROR_FILE1    ,"file1에 읽기 오류 발생: "},
    {DiffMsgID.READ_ERROR_FILE2    ,"file2에 읽기 오류 발생: "},
    {DiffMsgID.NULL_POINTER_OBJECT1,"Object1에 널 포인터가 있음: "},
    {DiffMsgID.NULL_POINTER_OBJECT2,"Object2에 널 포인터가 있음: "},
    {DiffMsgID.EXCEPTION            ,"예외 사항: "}
  };
}
