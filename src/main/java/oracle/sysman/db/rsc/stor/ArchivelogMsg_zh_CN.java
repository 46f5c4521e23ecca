/*
 * Gives the Simplified Chinese text for the archive log view under the ArchivelogMsgID keys.
 * Because the class is country-specific, a zh_CN locale finds it, while a bare zh locale falls
 * through to the base bundle.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

public class ArchivelogMsg_zh_CN extends ListResourceBundle
{
	public Object[][] getContents()
  {
    return contents;
  }
  
  static final Object[][] contents =
  {
    {ArchivelogMsgID.TITLE_VIEW, ""+"查看归档日志"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_NAME, ""+"名称"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_SEQUENCE_NUM, ""+"序列号"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_SIZE, ""+"大小 (KB)"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_ARCHIVAL_TIME, ""+"归档时间"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_FIRST_CHANGE_NUM, ""+"第一个更改号"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_FIRST_CHANGE_TIME, ""+"第一次更改时间"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_LAST_CHANGE_NUM, ""+"上一个更改号"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_LAST_CHANGE_TIME, ""+"上次更改时间"},	//NLS-DEFAULT
  };
}
