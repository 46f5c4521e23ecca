/*
 * Supplies the Simplified Chinese texts for the control file pages as a ListResourceBundle.
 * ResourceBundle.getBundle loads this class for a zh_CN locale, ListResourceBundle calls
 * getContents to build its key lookup, and callers then fetch titles, labels and MessageFormat
 * patterns by key. The keys match those of the zh_TW bundle in this package, so a key added here
 * needs a row there too to be translated in both.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 * Keeps no state of its own; every lookup goes through the inherited ResourceBundle methods, which
 * read the table below.
 */
public class ControlfileMsg_zh_CN extends ListResourceBundle
{

  /**
   * Called by ListResourceBundle when it first needs a key; each row must hold a non-null String
   * key and a non-null value, or loading the lookup throws NullPointerException.
   */
  public Object[][] getContents()
  {
    // Returns the shared static table itself rather than a copy, so every instance reads the same
    // rows. The string concatenations in it are compile-time constants, so a split such as
    // "重新"+"创建" yields one unbroken word.
    return contents;
  }
 
  /**
   * Each row is a key and a value. Values with {0}, {1} are MessageFormat patterns, and the
   * argument order is fixed by the callers. In the redo log message, the group and member limits
   * are {2} and {3}.
   */
  static final Object[][] contents = {
	  
	  // titles
	  { "CONTROLFILE_GENERAL_TITLE", "Oracle Enterprise Manager"+" - 控制文件记录段"},
	  { "CONTROLFILE_RECORD_SECTION_TITLE", "Oracle Enterprise Manager"+" - 控制文件一般信息"},
	  { "CONTROLFILES_TITLE", "Oracle Enterprise Manager"+" - 控制文件"},
	  { "SHOW_DESCRIPTION_TITLE", "Oracle Enterprise Manager"+" - 显示说明"},
	  { "CONFIRMATION_TITLE", "确认"},

	  
	  // description names
	  { "GENERAL", "一般信息"},
	  { "ADVANCED", "高级" },
	  { "RECORD_SECTION", "记录文档段" },
	  
	  // Info Headers
	  { "CONTROLFILE_INFORMATION", "控制文件信息" },
	  { "CONTROLFILE_RECORD_SECTION_INFORMATION", "控制文件记录段信息" },
	  { "CONTROLFILE_RECORD_INFORMATION", "控制文件记录信息"},
	  
	  // labels
	  { "CONTROLFILES_DESCRIPTION", "控制文件存储数据库物理结构的状态。它对于数据库操作是至关重要的。" },
	  { "DATABASE_ID", "数据库 ID" },
	  { "CONTOLFILE_TYPE", "控制文件类型" },
	  { "CONTROLFILE_CREATION_DATE", "控制文件创建日期" },
	  { "CONTROLFILE_SEQUENCE_NUMBER", "控制文件序列号" },
	  { "LAST_CHANGE_NUMBER", "上一个更改号" },
	  { "DATE_LAST_MODIFIED", "上次修改日期" },
	  { "AUTOBACKUPCTRLFILES", "控制文件自动备份" },
	  { "AUTOBACKUP_ENABLE_LINK", "单击此处可启用" },
	  { "AUTOBACKUP_DISABLE_LINK", "单击此处可禁用" },
	  { "ENABLED", "启用"},
	  { "DISABLED", "禁用" },
	  { "CONTROLFILE_MIRROR_IMAGES", "控制文件镜像" },
	  { "ORACLE_STRONGLY_RECOMMENDS", "Oracle 强烈建议您的数据库至少有两个控制文件并位于不同的磁盘中。如果一个控制文件因磁盘故障而损坏, 则能够使用另一个磁盘上的控制文件的完整副本来复原。您可以在数据库的初始化参数文件中指定它们的位置。"},
	  { "BACKUP_TO_TRACE", "将控制文件备份到跟踪文件" },
	  { "VALID", "有效" },
	  { "VALID_CAPS", "VALID" },
	  { "FILE_NAME", "文件名" },
	  { "FILE_DIRECTORY", "文件目录" },
	  { "TYPE", "类型" },
	  { "RECORD_SIZE", "记录大小" },
	  { "RECORDS_TOTAL", "记录总计" },
	  { "RECORDS_USED", "已使用的记录" },
	  { "DESCRIPTION", "说明" },
	  { "RECORD_SECTION_TYPE", "记录文档段类型" },

	  
	  // Msges
	  { "FAILED_BACKUP", "备份控制文件对象失败: " },
	  { "CONTROLFILE_RECSEC_REC_TOT_USD_DESC", "控制文件中当前分配给 {0} 记录的空间总量 (字节数): {1}" },
	  { "CONTROLFILE_RECSEC_PARAMETER_DESC", "控制文件中当前分配给 {0} 记录的空间总量 (字节数): {1}\n要更改能够存储的 {2} 记录的最大数量, 必须重新"+"创建控制文件, 使用 CREATE CONTROLFILE 命令更改 {3} 参数。"},
	  { "CONTROLFILE_RECSEC_REDOLOG_DESC", "控制文件中当前分配给 {0} 记录的空间总量 (字节数): {1}\n可以为此数据库"+"创建的重做日志组的最大数量: {2}\n每个重做日志组的最大成员数: {3}\n要更改重做日志组的最大数量, 必须重新创建控制文件, 使" +
	  		"用 CREATE CONTROLFILE 命令更改 MAXLOGFILES 参数。要更改每个重做日志组的最大成员数, 必须重新创建控制文件, 使用 CREATE CONTROLFILE 命令更改 MAXLOGMEMBERS 参数。"},
	  { "ERROR", "错误" },
	  { "UPDATE_MESSAGE", "更新消息"},
	  { "CONTROLFILE_SUCCESSFULLY_BACKED_UP","已成功将控制文件备份到 {0} 处的跟踪文件" },
	  { "CONTROLFILES", "控制文件" },
	  { "BACKUP", "备份到跟踪文件" },
  
};

}
