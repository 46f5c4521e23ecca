/*
 * Spanish text for the nine diff message keys. It covers every key that DiffMsg defines, so a
 * ResourceBundle lookup under a Spanish locale is answered entirely from this table.
 */
package oracle.sysman.db.rsc.diff;

import java.util.ListResourceBundle;

/**
 * This is the resource bundle for Spanish domain.
 */

public class DiffMsg_es extends ListResourceBundle
{
  /**
   * Hands ListResourceBundle the shared static array, which it reads to build its key-to-message
   * map.
   */
  public Object[][] getContents()
  {
    return contents;

  }

  /**
   * Rows are {key, text} pairs in the same order as DiffMsg; only the text differs, and each keeps
   * the DiffMsgID constant as its key.
   */
  static final Object[][] contents =
  {
    {DiffMsgID.CANNOT_READ_FILE1   ,"No se puede leer el archivo 1: "},
    {DiffMsgID.CANNOT_READ_FILE2   ,"No se puede leer el archivo 2: "},
    {DiffMsgID.NOT_FOUND_FILE1     ,"No se ha encontrado el archivo 1: "},
    {DiffMsgID.NOT_FOUND_FILE2     ,"No se ha encontrado el archivo 2: "},
    {DiffMsgID.READ_ERROR_FILE1    ,"Error de lectura en el archivo 1: "},
    {DiffMsgID.READ_ERROR_FILE2    ,"Error de lectura en el archivo 2: "},
    {DiffMsgID.NULL_POINTER_OBJECT1,"Puntero nulo en el objeto 1: "},
    {DiffMsgID.NULL_POINTER_OBJECT2,"Puntero nulo en el objeto 2: "},
    {DiffMsgID.EXCEPTION            ,"Excepción: "}
  };
}
