/*
 * Gives the Spanish text for the archive log view, one entry per ArchivelogMsgID key.
 * ResourceBundle.getBundle also loads it for a locale such as es_MX, because no es_MX class exists
 * and the search tries es before the base bundle.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

public class ArchivelogMsg_es extends ListResourceBundle
{
	public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Keys must match the base bundle's keys exactly, or lookups fall through to its English text.
   */
  static final Object[][] contents =
  {
    {ArchivelogMsgID.TITLE_VIEW, ""+"Ver Archive Log"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_NAME, ""+"Nombre"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_SEQUENCE_NUM, ""+"Número de Secuencia"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_SIZE, ""+"Tamaño (KB)"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_ARCHIVAL_TIME, ""+"Hora de Archivado"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_FIRST_CHANGE_NUM, ""+"Número de Primer Cambio"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_FIRST_CHANGE_TIME, ""+"Hora de Primer Cambio"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_LAST_CHANGE_NUM, ""+"Número de Último Cambio"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_LAST_CHANGE_TIME, ""+"Hora de Último Cambio"},	//NLS-DEFAULT
  };
}
