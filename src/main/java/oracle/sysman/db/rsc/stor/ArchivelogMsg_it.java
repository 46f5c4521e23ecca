/*
 * Gives the Italian text for the archive log view under the same nine ArchivelogMsgID keys.
 * ResourceBundle.getBundle chooses it for Italian locales, and getContents hands
 * ListResourceBundle this static table, which it reads into its lookup map on first use.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

public class ArchivelogMsg_it extends ListResourceBundle
{
	public Object[][] getContents()
  {
    return contents;
  }
  
  static final Object[][] contents =
  {
    {ArchivelogMsgID.TITLE_VIEW, ""+"Visualizza log di archivio"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_NAME, ""+"Nome"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_SEQUENCE_NUM, ""+"Numero sequenza"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_SIZE, ""+"Dimensione (KB)"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_ARCHIVAL_TIME, ""+"Ora di archiviazione"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_FIRST_CHANGE_NUM, ""+"Numero prima modifica"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_FIRST_CHANGE_TIME, ""+"Ora prima modifica"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_LAST_CHANGE_NUM, ""+"Numero ultima modifica"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_LAST_CHANGE_TIME, ""+"Ora ultima modifica"},	//NLS-DEFAULT
  };
}
