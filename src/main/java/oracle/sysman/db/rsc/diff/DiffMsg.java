/*
 * Default English text for diff error messages. ResourceBundle lookups keyed by DiffMsgID
 * constants land here, either directly or as a fallback after a locale-specific DiffMsg_xx table.
 */
package oracle.sysman.db.rsc.diff;

import java.util.ListResourceBundle;

public class DiffMsg extends ListResourceBundle 
{
  /**
   * ListResourceBundle calls this when it builds its key map and returns the shared static array
   * itself.
   */
  public Object[][] getContents()
  {
    return contents;

  }
  
  
  /**
   * Each row pairs a DiffMsgID key with message text ending in ": ", so extra detail can follow
   * the prefix.
   */
  static final Object[][] contents =
  {
    {DiffMsgID.CANNOT_READ_FILE1   ,"Cannot read file1: "},
    {DiffMsgID.CANNOT_READ_FILE2   ,"Cannot read file2: "},
    {DiffMsgID.NOT_FOUND_FILE1     ,"File1 Not Found: "},
    {DiffMsgID.NOT_FOUND_FILE2     ,"File2 Not Found: "},
    {DiffMsgID.READ_ERROR_FILE1    ,"Read error on file1: "},
    {DiffMsgID.READ_ERROR_FILE2    ,"Read error on file2: "},
    {DiffMsgID.NULL_POINTER_OBJECT1,"Null Pointer on Object1: "},
    {DiffMsgID.NULL_POINTER_OBJECT2,"Null Pointer on Object2: "},
    {DiffMsgID.EXCEPTION            ,"Exception: "}
  };
}
