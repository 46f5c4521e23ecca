/*
 * Gives the French text for the archive log view under the ArchivelogMsgID keys. An fr_CA locale
 * finds no fr_CA class, so ResourceBundle.getBundle falls back to this fr bundle, and keys absent
 * here would come from the base ArchivelogMsg.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

public class ArchivelogMsg_fr extends ListResourceBundle
{
	public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * ListResourceBundle rejects a null key or value with an exception when it loads this table.
   */
  static final Object[][] contents =
  {
    {ArchivelogMsgID.TITLE_VIEW, ""+"Visualiser le journal d'archivage"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_NAME, ""+"Nom"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_SEQUENCE_NUM, ""+"Numéro de séquence"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_SIZE, ""+"Taille (Ko)"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_ARCHIVAL_TIME, ""+"Heure d'archivage"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_FIRST_CHANGE_NUM, ""+"Numéro de la première modification"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_FIRST_CHANGE_TIME, ""+"Heure de la première modification"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_LAST_CHANGE_NUM, ""+"Numéro de la dernière modification"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_LAST_CHANGE_TIME, ""+"Heure de la dernière modification"},	//NLS-DEFAULT
  };
}
