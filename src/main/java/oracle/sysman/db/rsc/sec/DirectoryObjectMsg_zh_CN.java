/*
 * Provides the Simplified Chinese messages for the directory object screens, handed to
 * ResourceBundle as key and text pairs for the zh_CN locale.
 */
package oracle.sysman.db.rsc.sec;

import java.util.ListResourceBundle;

/**
 * Its 27 keys are the same ones the Korean, Brazilian Portuguese and Traditional Chinese tables in
 * this package define, so a key found in one locale is also found in the others.
 */
public class DirectoryObjectMsg_zh_CN extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this on the first lookup and copies the rows into its own map, so
     * later lookups do not read the array again.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each row is a key and then its text. Keys are compared exactly and are case-sensitive, so a
     * caller asking for dir_name_blank instead of DIR_NAME_BLANK misses this row.
     */
    static final Object[][] contents =
    {
        { "CREATE_DIRECTORY_OBJECT"      ,
          "创建目录对象" },
        { "EDIT_DIRECTORY_OBJECT"      ,
          "编辑目录对象: {0}" },
        { "DELETE_DIRECTORY_OBJECT"      ,
          "删除目录对象: {0}" },
        { "DIRECTORY_NAME"      ,
          "目录名" },
        { "DIRECTORY_PATH"      ,
          "目录路径" },
        { "READ_ACCESS"      ,
          "读访问权限" },
        { "WRITE_ACCESS"      ,
          "写访问权限" },
        { "DIR_NAME_BLANK"      ,
          "目录名不能为空" },
        { "DIR_PATH_BLANK"      ,
          "目录路径不能为空" },
        { "DIRECTORY_PRIVILEGES"      ,
          "目录权限" },
        { "DIRECTORY_PRIVILEGES_CHANGED"      ,
          "已更改对目录对象的权限" },
        { "NULL_CONNECTION"      ,
          "数据库连接不可用" },
        { "NULL_ATTRIBUTES"      ,
          "目录对象属性为空" },
        { "GENERAL_TAB"      ,
          "一般信息" },
        { "PRIVILEGE_TAB"      ,
          "权限" },
        { "TEST_FILE_SYSTEM"      ,
          "测试文件系统" },
        { "USER_NAME"      ,
          "用户名" },
        { "REMOVE"      ,
          "移去" },
        { "HOST_LOGIN_HEADER"      ,
          "主机登录" },
        { "PATH_CONFIRM_HEADER"      ,
          "路径确认" },
        { "AVAILABLE_USERS"      ,
          "可用用户" },
        { "SELECT_USER_HEADER"      ,
          "选择用户" },
        { "USER_LIST_MSG"      ,
          "此页显示对此目录具有权限的用户的列表" },
        { "DIR_EXIST_MSG"      ,
          "目录 {0} 存在" },
        { "DIR_NOT_EXIST_MSG"      ,
          "目录 {0} 不存在" },
        { "NOT_SYSDBA_INFO"      ,
          "您未以 SYSDBA 权限登录。无法分配对目录对象的权限" },
        { "PERM_NO_CHANGE",
          "您没有对用户权限进行任何更改。只有在更改了权限的情况下才显示“显示 SQL”"},
    };
}
