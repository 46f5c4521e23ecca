/*
 * French text for all nine DiffMsgID keys; a ResourceBundle lookup under a French locale finds
 * each message here before any parent table is consulted.
 */
package oracle.sysman.db.rsc.diff;

import java.util.ListResourceBundle;

/**
 * This is the resource bundle for French domain.
 */

public class DiffMsg_fr extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this to load the table below into its lookup map.
   */
  public Object[][] getContents()
  {
    return contents;

  }

  /**
   * Entries keep a space before each colon, following French punctuation, and each key is a
   * DiffMsgID constant so it lines up with the other tables.
   */
  static final Object[][] contents =
  {
    {DiffMsgID.CANNOT_READ_FILE1   ,"Impossible de lire file1 : "},
    {DiffMsgID.CANNOT_READ_FILE2   ,"Impossible de lire file2 : "},
    {DiffMsgID.NOT_FOUND_FILE1     ,"File1 introuvable : "},
    {DiffMsgID.NOT_FOUND_FILE2     ,"File2 introuvable : "},
    {DiffMsgID.READ_ERROR_FILE1    ,"Erreur de lecture dans file1 : "},
    {DiffMsgID.READ_ERROR_FILE2    ,"Erreur de lecture dans file2 : "},
    {DiffMsgID.NULL_POINTER_OBJECT1,"Pointeur NULL dans Object1 : "},
    {DiffMsgID.NULL_POINTER_OBJECT2,"Pointeur NULL dans Object2 : "},
    {DiffMsgID.EXCEPTION            ,"Exception : "}
  };
}
