/*
 * Gives the Brazilian Portuguese text for the archive log view under the ArchivelogMsgID keys. Its
 * name carries both language and country, so ResourceBundle.getBundle uses it for pt_BR. A plain
 * pt locale looks for pt and then the base bundle, and never reaches this class.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

public class ArchivelogMsg_pt_BR extends ListResourceBundle
{
	public Object[][] getContents()
  {
    return contents;
  }
  
  static final Object[][] contents =
  {
    {ArchivelogMsgID.TITLE_VIEW, ""+"Exibir Log de Arquivamento"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_NAME, ""+"Nome"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_SEQUENCE_NUM, ""+"Número da Seqüência"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_SIZE, ""+"Tamanho (K bytes)"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_ARCHIVAL_TIME, ""+"Horário de Arquivamento"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_FIRST_CHANGE_NUM, ""+"Número da Primeira Alteração"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_FIRST_CHANGE_TIME, ""+"Horário da Primeira Alteração"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_LAST_CHANGE_NUM, ""+"Número da Última Alteração"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_LAST_CHANGE_TIME, ""+"Horário da Última Alteração"},	//NLS-DEFAULT
  };
}
