/*
 * Italian text for the nine diff message keys, which matches every key in DiffMsg, so lookups for
 * Italian locales need no fallback to the base table.
 */
package oracle.sysman.db.rsc.diff;

import java.util.ListResourceBundle;

/**
 * This is the resource bundle for Italian domain.
 */

public class DiffMsg_it extends ListResourceBundle
{
  /**
   * Gives ListResourceBundle the static table that it indexes by key on first use.
   */
  public Object[][] getContents()
  {
    return contents;

  }

  /**
   * Each row's first element must be the DiffMsgID constant, since lookups compare keys by string
   * value.
   */
  static final Object[][] contents =
  {
    {DiffMsgID.CANNOT_READ_FILE1   ,"Impossibile leggere file1: "},
    {DiffMsgID.CANNOT_READ_FILE2   ,"Impossibile leggere file2: "},
    {DiffMsgID.NOT_FOUND_FILE1     ,"File1 non trovato: "},
    {DiffMsgID.NOT_FOUND_FILE2     ,"File2 non trovato: "},
    {DiffMsgID.READ_ERROR_FILE1    ,"Errore di lettura su file1: "},
    {DiffMsgID.READ_ERROR_FILE2    ,"Errore di lettura su file2: "},
    {DiffMsgID.NULL_POINTER_OBJECT1,"Puntatore nullo su Object1: "},
    {DiffMsgID.NULL_POINTER_OBJECT2,"Puntatore nullo su Object2: "},
    {DiffMsgID.EXCEPTION            ,"Eccezione: "}
  };
}
