/*
 * Gives the Korean text for the archive log view under the ArchivelogMsgID keys, and
 * ResourceBundle.getBundle chooses it for Korean locales. The table has to keep every key the base
 * bundle has, or that label shows in English from the fallback.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

public class ArchivelogMsg_ko extends ListResourceBundle
{
	public Object[][] getContents()
  {
    return contents;
  }
  
  static final Object[][] contents =
  {
    {ArchivelogMsgID.TITLE_VIEW, ""+"아카이브 로그 보기"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_NAME, ""+"이름"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_SEQUENCE_NUM, ""+"시퀀스 번호"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_SIZE, ""+"크기(KB)"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_ARCHIVAL_TIME, ""+"아카이브 시간"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_FIRST_CHANGE_NUM, ""+"첫번째 변경 번호"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_FIRST_CHANGE_TIME, ""+"첫번째 변경 시간"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_LAST_CHANGE_NUM, ""+"마지막 변경 번호"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_LAST_CHANGE_TIME, ""+"마지막 변경 시간"},	//NLS-DEFAULT
  };
}
