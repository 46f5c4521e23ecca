/*
 * Gives the German text for the archive log view under the same nine ArchivelogMsgID keys as the
 * base bundle. ResourceBundle.getBundle picks this class for German locales by its _de suffix, and
 * a key missing here would resolve from the base ArchivelogMsg.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

public class ArchivelogMsg_de extends ListResourceBundle
{
	public Object[][] getContents()
  {
    return contents;
  }
  
  static final Object[][] contents =
  {
    {ArchivelogMsgID.TITLE_VIEW, ""+"Archive Log anzeigen"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_NAME, ""+"Name"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_SEQUENCE_NUM, ""+"Sequence-Nummer"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_SIZE, ""+"Größe (KB)"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_ARCHIVAL_TIME, ""+"Archivierungszeit"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_FIRST_CHANGE_NUM, ""+"Erste Änderungsnummer"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_FIRST_CHANGE_TIME, ""+"Erste Änderungszeit"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_LAST_CHANGE_NUM, ""+"Letzte Änderungsnummer"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_LAST_CHANGE_TIME, ""+"Letzte Änderungszeit"},	//NLS-DEFAULT
  };
}
