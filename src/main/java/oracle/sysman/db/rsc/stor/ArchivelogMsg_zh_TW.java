/*
 * Gives the Traditional Chinese text for the archive log view under the ArchivelogMsgID keys.
 * ResourceBundle.getBundle matches it for a zh_TW locale. A zh_CN locale never reaches it, since
 * none of the candidate names for that locale include TW.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

public class ArchivelogMsg_zh_TW extends ListResourceBundle
{
	public Object[][] getContents()
  {
    return contents;
  }
  
  static final Object[][] contents =
  {
    {ArchivelogMsgID.TITLE_VIEW, ""+"檢視存檔日誌"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_NAME, ""+"名稱"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_SEQUENCE_NUM, ""+"序號"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_SIZE, ""+"大小 (KB)"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_ARCHIVAL_TIME, ""+"存檔時間"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_FIRST_CHANGE_NUM, ""+"第一次變更的編號"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_FIRST_CHANGE_TIME, ""+"第一次變更時間"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_LAST_CHANGE_NUM, ""+"上一次變更的編號"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_LAST_CHANGE_TIME, ""+"上次變更時間"},	//NLS-DEFAULT
  };
}
