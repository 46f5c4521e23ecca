/*
 * Holds the Simplified Chinese messages for the remote file browser, chosen by
 * ResourceBundle.getBundle for the zh_CN locale and read through getContents. It carries the same
 * keys as the other locale classes in this package, so a caller can ask for, say, ERR_BAD_CREDS
 * without knowing the locale. Keys not listed here fall back to the parent bundle.
 */
package oracle.sysman.db.rsc.remoteBrowser;

import java.util.ListResourceBundle;

/**
 * The zh_CN suffix in the class name ties this bundle to the Chinese language with country CN
 * during bundle lookup.
 */
public class RemoteBrowserMsg_zh_CN
  extends ListResourceBundle
{
  /**
   * Key and message pairs are grouped by screen area, as the inline comments mark, and each
   * message here is a single literal rather than a + join. The {0} in TYPE_FILE, in the directory
   * errors, in the search message and in ERR_WRONG_AGENT_VERSION marks where one caller-supplied
   * value, such as a path, is placed.
   */
  static final Object[][] contents = {
     /* Browser Action Buttons   */
     {"SELECT_FILE",             "搜索和选择: 文件" },
     {"SELECT_DIR",              "搜索和选择: 目录" },
     {"SELECT_FILE_OR_DIR",      "搜索和选择: 文件或目录" },
     {"CANCEL",                  "取消" },
     {"SELECT",                  "选择" },
     {"CONTINUE",                "继续" },
     {"ERROR",                   "错误" },
     {"INFO",                    "信息" },

     /* Search                   */
     {"SEARCH",                  "文件名或目录名" },
     {"GO",                      "开始" },
     {"SEARCH_TIP",              "此搜索区分大小写。请使用 * 或 % 作为通配符。" },
     {"DIRECTORY_TIP",           "仅限目录路径, 无通配符。" },

     /* Host Credentials Panel   */ 
     {"HOST_TITLE",              "主机身份证明" },
     {"HOST_INFO",               "输入主机身份证明以浏览主机文件系统。" },
     {"HOST",                    "主机" },
     {"HOST_USER",               "主机用户名" },
     {"HOST_USER_PASS",          "主机用户名和口令" },
     {"CHANGE",                  "更改" },

     /* Error Messages           */
     {"ERR_BAD_CREDS",           "所提供的用户名或口令无效。请输入有效的主机身份证明, 然后单击“继续”按钮。" },

     /* Current Directory        */
     {"CURRENT_DIRECTORY",       "当前目录" },
     {"SET_DIRECTORY",           "在目录中搜索" },

     /* Directory Contents       */
     {"DIRECTORY_CONTENTS",      "目录内容。" },
     {"FILE",                    "文件" },
     {"TYPE_FILE",               "文件: {0}" },
     {"DIRECTORY",               "目录" },
     {"NO_ITEMS",                "未找到任何项。" },
     {"NO_LS_DONE",              "未执行查找。" },

     /* Remote File Information  */
     {"NAME",                    "名称" },
     {"TYPE",                    "类型" },
     {"OWNER",                   "所有者" },
     {"GROUP",                   "组" },
     {"SIZE",                    "大小 (KB)" },
     {"LAST_MODIFIED",           "上次修改时间" },

     /* Error Messages           */
     {"ERR_DIRECTORY",           "尝试访问指定的目录时出现错误。" },
     {"ERR_INVALID_DIRECTORY",   "无法访问目录 {0}。请检查目录名以确保所输入的目录有效。" },
     {"ERR_NO_READ_DIRECTORY",   "无法读取目录 {0}。该用户可能不具有读取此目录的许可。" },

     /* Information Messages     */
     {"INFO_NO_ITEMS_MATCHING_SEARCH",
                                 "未找到与搜索标准 {0} 相匹配的项目名。此搜索为大小写完全匹配搜索。如果您不想要完全匹配, 请使用通配符 (*) (即 *.txt 将返回以 .txt 结尾的所有项)。" },
     {"INFO_MORE_THAN_2000_ITEMS",
                                 "只能检索前 2000 行。请使用 \"搜索\" 细化该列表。" },
     {"INFO_SEARCH_CRITERIA",    "输入新的搜索标准。" },

     /* SQL Errors               */
     {"REP_CONNECTION",          "资料档案库连接" },
     {"ERR_NO_REPOSITORY_CONNECTION",     "资料档案库已丢失。" },
     {"ERR_SQL_EXECUTION",       "尝试执行 SQL 语句时出现错误。" },

     /* Agent Errors              */
     {"ERR_AGENT_KEY",          "代理" },
     {"ERR_WRONG_AGENT_VERSION", "必须使用 10.2 代理来浏览远程文件系统。{0} 版本的代理不具有此功能。" }
  };


  /**
   * Hands the shared static table to ListResourceBundle, which copies its pairs into its own
   * lookup map on first use.
   */
  public Object[][] getContents() { return contents; }
}
