/*
 * Gives the Japanese text for the archive log view under the ArchivelogMsgID keys, and
 * ResourceBundle.getBundle selects it for Japanese locales by its _ja suffix. The values are
 * non-ASCII literals, so the source encoding must match what the compiler is told.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

public class ArchivelogMsg_ja extends ListResourceBundle
{
	public Object[][] getContents()
  {
    return contents;
  }
  
  static final Object[][] contents =
  {
    {ArchivelogMsgID.TITLE_VIEW, ""+"アーカイブ・ログの表示"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_NAME, ""+"名前"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_SEQUENCE_NUM, ""+"順序番号"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_SIZE, ""+"サイズ(KB)"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_ARCHIVAL_TIME, ""+"アーカイブの時間"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_FIRST_CHANGE_NUM, ""+"最初の変更番号"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_FIRST_CHANGE_TIME, ""+"最初の変更時間"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_LAST_CHANGE_NUM, ""+"最終変更番号"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_LAST_CHANGE_TIME, ""+"最終変更時間"},	//NLS-DEFAULT
  };
}
