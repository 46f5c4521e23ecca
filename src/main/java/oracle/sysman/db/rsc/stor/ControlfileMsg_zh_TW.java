/*
 * Supplies the Traditional Chinese texts for the control file pages, loaded by
 * ResourceBundle.getBundle for a zh_TW locale and read through the inherited ListResourceBundle
 * lookup. It has the same keys as the zh_CN bundle in this package, and patterns with {0} to {3}
 * are filled by MessageFormat in the argument order the callers pass.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 * Adds nothing besides getContents; getString and getObject come from ResourceBundle.
 */
public class ControlfileMsg_zh_TW extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this once per instance to build its key map, so a row changed in the
   * array after that first lookup is not seen by that instance.
   */
  public Object[][] getContents()
  {
    return contents;
  }
 
  /**
   * MessageFormat formats a Number argument with the locale's digit grouping, so a {1} of 12288
   * bytes prints as 12,288. The redo log pattern takes the group limit as {2} and the member limit
   * as {3}.
   */
  static final Object[][] contents = {
	  
	  // titles
	  { "CONTROLFILE_GENERAL_TITLE", "Oracle Enterprise Manager"+" - 控制檔記錄區段"},
	  { "CONTROLFILE_RECORD_SECTION_TITLE", "Oracle Enterprise Manager"+" - 控制檔一般"},
	  { "CONTROLFILES_TITLE", "Oracle Enterprise Manager"+" - 控制檔"},
	  { "SHOW_DESCRIPTION_TITLE", "Oracle Enterprise Manager"+" - 顯示說明"},
	  { "CONFIRMATION_TITLE", "確認"},

	  
	  // description names
	  { "GENERAL", "一般"},
	  { "ADVANCED", "進階" },
	  { "RECORD_SECTION", "記錄區段" },
	  
	  // Info Headers
	  { "CONTROLFILE_INFORMATION", "控制檔資訊" },
	  { "CONTROLFILE_RECORD_SECTION_INFORMATION", "控制檔記錄區段資訊" },
	  { "CONTROLFILE_RECORD_INFORMATION", "控制檔記錄資訊"},
	  
	  // labels
	  { "CONTROLFILES_DESCRIPTION", "控制檔會儲存資料庫實體結構的狀態. 對於資料庫作業很重要." },
	  { "DATABASE_ID", "資料庫 ID" },
	  { "CONTOLFILE_TYPE", "控制檔類型" },
	  { "CONTROLFILE_CREATION_DATE", "控制檔建立日期" },
	  { "CONTROLFILE_SEQUENCE_NUMBER", "控制檔序號" },
	  { "LAST_CHANGE_NUMBER", "上一次變更的編號" },
	  { "DATE_LAST_MODIFIED", "上次修改日期" },
	  { "AUTOBACKUPCTRLFILES", "控制檔自動備份" },
	  { "AUTOBACKUP_ENABLE_LINK", "按一下此處啟用" },
	  { "AUTOBACKUP_DISABLE_LINK", "按一下此處停用" },
	  { "ENABLED", "啟用"},
	  { "DISABLED", "停用" },
	  { "CONTROLFILE_MIRROR_IMAGES", "控制檔鏡射影像" },
	  { "ORACLE_STRONGLY_RECOMMENDS",
	   "Oracle 強烈建議您的資料庫至少要有兩個控制檔,分別在不同的磁碟上. 如果控制檔因磁碟故障而毀損, 就可以使用另一個磁碟上的完整控制檔複本回復. " 
	  +"您可以在資料庫的初始化參數檔指定它們的位置."},
	  { "BACKUP_TO_TRACE", "要追蹤的備份控制檔" },
	  { "VALID", "有效" },
	  { "VALID_CAPS", "VALID" },
	  { "FILE_NAME", "檔案名稱" },
	  { "FILE_DIRECTORY", "檔案目錄" },
	  { "TYPE", "類型" },
	  { "RECORD_SIZE", "記錄大小" },
	  { "RECORDS_TOTAL", "記錄總計" },
	  { "RECORDS_USED", "使用的記錄" },
	  { "DESCRIPTION", "說明" },
	  { "RECORD_SECTION_TYPE", "記錄區段類型" },

	  
	  // Msges
	  { "FAILED_BACKUP", "失敗的備份控制檔物件: " },
	  { "CONTROLFILE_RECSEC_REC_TOT_USD_DESC", "控制檔中目前配置給 {0} 記錄的空間總數 (位元組): {1}" },
	  { "CONTROLFILE_RECSEC_PARAMETER_DESC", "控制檔中目前配置給 {0} 記錄的空間總數 (位元組): {1}\n" + 
			  		"若要變更可以儲存的 {2} 記錄數目上限, 必須變更 CREATE CONTROLFILE 命令的 {3} 參數, 重新建立控制檔."},
	  { "CONTROLFILE_RECSEC_REDOLOG_DESC", "控制檔中目前配置給 {0} 記錄的空間總數 (位元組): {1}\n可以為資料庫建立重做日誌群組的數目上限: {2}\n每一個重做日誌群組的成員數目上限: {3}\n" +
	  		"若要變更重做日誌群組的數目上限, 必須變更 CREATE CONTROLFILE 命令的 MAXLOGFILES 參數, 重新建立控制檔. " +
	  		" 若要變更每一個重做日誌群組的成員數目上限, 必須變更 CREATE CONTROLFILE 命令的 MAXLOGMEMBERS 參數, 重新建立控制檔."},
	  { "ERROR", "錯誤" },
	  { "UPDATE_MESSAGE", "更新訊息"},
	  { "CONTROLFILE_SUCCESSFULLY_BACKED_UP","已順利將控制檔備份到 {0} 的追蹤" },
	  { "CONTROLFILES", "控制檔" },
	  { "BACKUP", "備份到追蹤" },
  
};

}
