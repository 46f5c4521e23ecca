/*
 * Supplies German text for all nine DiffMsgID keys, so lookups for this locale find every message
 * here and never fall back to the base DiffMsg table.
 */
package oracle.sysman.db.rsc.diff;

import java.util.ListResourceBundle;

/**
 * This is the resource bundle for German domain.
 */

public class DiffMsg_de extends ListResourceBundle
{
  /**
   * Returns the static table as is; ListResourceBundle turns it into its lookup map.
   */
  public Object[][] getContents()
  {
    return contents;

  }

  /**
   * Keys must match DiffMsgID exactly, because a key missing or misspelled here makes the lookup
   * use the parent bundle's text instead.
   */
  static final Object[][] contents =
  {
    {DiffMsgID.CANNOT_READ_FILE1   ,"File1 kann nicht gelesen werden: "},
    {DiffMsgID.CANNOT_READ_FILE2   ,"File2 kann nicht gelesen werden: "},
    {DiffMsgID.NOT_FOUND_FILE1     ,"File1 nicht gefunden: "},
    {DiffMsgID.NOT_FOUND_FILE2     ,"File2 nicht gefunden: "},
    {DiffMsgID.READ_ERROR_FILE1    ,"Fehler beim Lesen von file1: "},
    {DiffMsgID.READ_ERROR_FILE2    ,"Fehler beim Lesen von file2: "},
    {DiffMsgID.NULL_POINTER_OBJECT1,"Null Pointer auf Object1: "},
    {DiffMsgID.NULL_POINTER_OBJECT2,"Null Pointer auf Object2: "},
    {DiffMsgID.EXCEPTION            ,"Exception: "}
  };
}
