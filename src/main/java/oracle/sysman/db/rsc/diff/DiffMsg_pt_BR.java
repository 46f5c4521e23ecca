/*
 * Brazilian Portuguese text for all nine DiffMsgID keys. A lookup for the pt_BR locale resolves
 * here first, and only keys missing from this table would fall back to a parent bundle.
 */
package oracle.sysman.db.rsc.diff;

import java.util.ListResourceBundle;

/**
 * This is the resource bundle for Portuguese-Brazil domain.
 */

public class DiffMsg_pt_BR extends ListResourceBundle
{
  /**
   * Returns the shared static table, which ListResourceBundle loads into its map.
   */
  public Object[][] getContents()
  {
    return contents;

  }

  /**
   * Keys are DiffMsgID constants; the text after each key is what a lookup returns, so edits to
   * punctuation or spacing show up directly in messages.
   */
  static final Object[][] contents =
  {
    {DiffMsgID.CANNOT_READ_FILE1   ,"Não é possível ler o arquivo1:"},
    {DiffMsgID.CANNOT_READ_FILE2   ,"Não é possível ler o arquivo2:"},
    {DiffMsgID.NOT_FOUND_FILE1     ,"Arquivo1 Não Encontrado:"},
    {DiffMsgID.NOT_FOUND_FILE2     ,"Arquivo2 Não Encontrado:"},
    {DiffMsgID.READ_ERROR_FILE1    ,"Erro de leitura no arquivo1: "},
    {DiffMsgID.READ_ERROR_FILE2    ,"Erro de leitura no arquivo2: "},
    {DiffMsgID.NULL_POINTER_OBJECT1,"Ponteiro Nulo no Objeto1:"},
    {DiffMsgID.NULL_POINTER_OBJECT2,"Ponteiro Nulo no Objeto2:"},
    {DiffMsgID.EXCEPTION            ,"Exceção: "}
  };
}
