/*
 * Supplies Simplified Chinese display text for datafile pages as pairs of a String key and its
 * translated text, served through the ListResourceBundle lookup. ResourceBundle.getBundle picks
 * this class by its _zh_CN suffix when the DatafileMsg base name is asked for under that locale.
 * It calls getContents on first lookup and indexes the rows by key. Keys absent here fall through
 * to a parent bundle in the locale chain, if one exists. Texts with {0} or {1} placeholders are
 * returned unfilled, and the caller substitutes the values.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 * Declares nothing but the static table and the method that exposes it, so every instance serves
 * the same pairs.
 */
public class DatafileMsg_zh_CN extends ListResourceBundle
{
/**
 * Returns the static array itself rather than a copy, so a change a caller makes to a row reaches
 * every bundle instance that has not yet built its lookup.
 */
public Object[][] getContents()
{	
	return contents;
}
/**
 * Each row is a two-element array with the key first; a backslash written as '\\' in source is a
 * single backslash character in the text, and with a repeated key the later row would replace the
 * earlier one in the lookup map.
 */
static final Object[][] contents =
{
/* File Page Message Strings */
	{ "TITLE_GENERAL", "数据文件“一般信息”页" },
	{ "TITLE_VIEW"   , "查看数据文件" },
	{ "NAME"         , "名称" },
	{ "FILE_NAME"    , "文件名" },
	{ "FILE_PATH"    , "文件目录" },
	{ "PATH"         , "目录" },
	{ "TABLESPACE"   , "表空间" },
	{ "STATUS"       , "状态" },
	{ "FILE_SIZE"    , "文件大小" },
	{ "SIZE"         , "大小" },
	{ "FILE_SIZE_WITH_UNITS", "文件大小 ({0})" },
	{ "AUTO_EXTEND"  , "自动扩展" },
	{ "EXTEND_INCREMENT", "增量" },
	{ "EXTEND_MAX_SIZE", "最大文件大小" },
	{ "HDR_GENERAL"  , "一般信息" },
	{ "HDR_STORAGE"  , "存储" },
	{ "TAB_STORAGE"  , "存储布局" },
	{ "TXT_BYTES"    , "字节" },
	{ "TXT_K_BYTES"  , "KB" },
	{ "TXT_TM_BYTES" , "MB" },
	{ "TXT_G_BYTES"  , "GB" },
	{ "TXT_T_BYTES"  , "TB" },
	{ "TXT_ONLINE"   , "联机" },
	{ "TXT_OFFLINE"  , "脱机" },
	{ "TXT_RECOVER"  , "脱机 (需要恢复)" },
	{ "TXT_UNLIMITED", "无限制" },
	{ "TXT_VALUE"    , "值" },

	{ "EM2GO_AUTO_EXTEND"  , "自动扩展" },
	{ "TXT_AUTO_EXTEND"    , "数据文件满后自动扩展 (AUTOEXTEND)" },
	{ "TXT_PLACE_ONLINE"   , "是否确实要将数据文件 {0} 联机?" },
	{ "TXT_PLACE_ONLINES"  , "是否确实要将以下数据文件联机? {0}" },
	{ "TXT_TAKE_OFFLINE"   , "是否确实要将数据文件 {0} 脱机?" },
	{ "TXT_TAKE_OFFLINES"  , "是否确实要将以下数据文件脱机? {0}" },
	{ "TXT_PLACED_ONLINE"  , "数据文件 {0} 已联机。" },
	{ "TXT_PLACED_ONLINES" , "数据文件 {0} 已联机。" },
	{ "TXT_TAKEN_OFFLINE"  , "数据文件 {0} 已脱机。" },
	{ "TXT_TAKEN_OFFLINES" , "数据文件 {0} 已脱机。" }, 
	{ "ERR_PLACE_ONLINE"   , "将数据文件 {0} 联机失败, 出现以下错误: {1}。" }, 
	{ "ERR_TAKE_OFFLINE"   , "将数据文件 {0} 脱机失败, 出现以下错误: {1}。" },
  	{ "ADD_DATAFILE", "添加数据文件" },
	{ "TXT_YES", "是" },
	{ "TXT_NO", "否" },
	{ "TXT_EXAMINE_ERRORS", "检查并更正以下错误, 然后重试此操作。" },
	{ "TXT_SPECIFY_NAME", "必须指定数据文件名。" },
	{ "TXT_SPECIFY_PATH", "必须指定数据文件目录。" },
	{ "TXT_SPECIFY_DISK_GROUP", "必须指定磁盘组名。" },
	{ "TXT_SELECT_TABLESPACE", "必须选择表空间。" },
	{ "CREATE_DATAFILE", "创建数据文件" },
	{ "EDIT_DATAFILE", "编辑数据文件: {0}" },
	{ "ERROR_ENTER_VALID_NUMBER", "请输入有效数字" },
 	{ "ERROR_ENTER_TABLESPACE", "请输入表空间名" },
	{ "ERROR_ENTER_POSITIVE_INTEGER", "请输入正整数" },
 	{ "REUSE_EXISTING_FILE", "重用现有文件" },
	{ "STORAGE_TYPE", "存储类型" },
	{ "FILE_SYSTEM", "文件系统" },
	{ "OSM_DISK_GROUP", "自动存储管理" },
 	{ "DISK_GROUP", "磁盘组" },
	{"TEMPLATE","模板"},
	{"ALIAS_DIRECTORY","别名目录"},
	{"ALIAS_NAME","别名"},
	{"FILE_SIZE_UNIT", "文件大小单位"},
	{ "EXTEND_INCREMENT_UNIT", "增量单位" },
	{ "EXTEND_MAX_SIZE_UNIT", "最大文件大小单位" },	
	{"INVALID_PATH_CHAR","文件路径不能包含 '/' 和 '\\' 字符"},
	{"ERROR_INVALID_CHAR_ALIAS_PATH","别名目录包含无效的字符 '\\'。"},
	{"ERROR_SPECIFY_ALIAS_NAME","如果指定别名目录, 则也必须指定别名。"},
	{"ERROR_DISK_GROUP_ALIAS_PATH_DIFF_PART1","指定的磁盘组, "},
	{"ERROR_DISK_GROUP_ALIAS_PATH_DIFF_PART2","与“别名目录”字段中指定的磁盘组不匹配。"},
	{ "CANT_DROP", "无法删除数据文件" },
	{ "ERR_CANT_DROP", "无法删除数据文件 {0}。可能的原因包括: 数据文件非空, 数据文件是表空间中的第一个或唯一的数据文件, 或者数据文件或表空间是只读的。" },
	{ "ERR_SYSTEM_TS", "无法删除数据文件 {0}, 因为它属于 SYSTEM 表空间。" },
	{ "DROP_DF_WARN", "您已选择从数据库和文件系统中删除数据文件 {0}。数据文件一经删除, 则无法恢复。" },
	{ "CONTINUE", "是否确实要继续?" }



};
}
