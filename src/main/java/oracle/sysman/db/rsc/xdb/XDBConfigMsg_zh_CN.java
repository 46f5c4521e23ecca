/*
 * Supplies Simplified Chinese text for the XDB configuration pages as a fixed table of
 * key-to-string pairs, which ResourceBundle.getBundle selects for the zh_CN locale. The table
 * covers page titles, parameter-table column headings, protocol parameter labels, the mapping and
 * welcome-file pages, and save messages. ListResourceBundle builds its key lookup from getContents
 * on first use, and a key missing here is looked up in the parent bundle instead.
 */
package oracle.sysman.db.rsc.xdb;

import java.util.ListResourceBundle;

/**
 * getBundle matches the zh_CN suffix in the class name against the requested locale, so renaming
 * the class detaches it from that locale.
 */
public class XDBConfigMsg_zh_CN extends ListResourceBundle
{
  

  /**
   * ListResourceBundle calls this, not the page code, which reads values through getString or
   * getObject.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself, not a copy.
    return contents;
  }

  /**
   * Each row is a key followed by its text, and a key must be spelled exactly as in the other
   * locale bundles to be found. A null in any pair throws NullPointerException when the table
   * loads, and a repeated key keeps the later text. Each _INFO_1 and _INFO_2 pair is one phrase
   * split over two keys.
   */
  static final Object[][] contents =
  {
    {"XDBCONFIG_TITLE", "XDB 配置"},
    {"XDBCONFIG_PAGEDESC",
     "此处列出的是 Oracle XML DB 协议服务器使用的参数。只能编辑动态参数。"},
    {"NOPARAMETERSFOUND", "未找到 XDB 配置参数"},

    {"XDBPARAMTABLE_COL_BASIC","基本"},
    {"XDBPARAMTABLE_COL_CATEGORY","类别"},
    {"XDBPARAMTABLE_COL_DEFAULT","默认值"},
    {"XDBPARAMTABLE_COL_DYNAMIC","动态"},
    {"XDBPARAMTABLE_COL_HELP","帮助"},
    {"XDBPARAMTABLE_COL_NAME","名称"},
    {"XDBPARAMTABLE_COL_REVISIONS","修订"},
    {"XDBPARAMTABLE_COL_TYPE","类型"},
    {"XDBPARAMTABLE_COL_VALUE","值"},

    {"XDBCONFIG_PAGEINFO",
     "此处列出的是 XML 数据库资源 /xdbConfig.xml 中的配置参数, 用于配置 Oracle XML DB 协议服务器。 "},

    {"XDBCONFIG_DYNAMICPARAM_INFO", "* 指出需要重新启动数据库才能使更改生效的参数。"},

    {"XDBCONFIG_COMMONPROTOCOLS_HDR","FTP, HTTP 和 WebDAV 协议的公用参数"},
    {"XDBCONFIG_FTPPROTOCOL_HDR","FTP 协议参数"},
    {"XDBCONFIG_HTTPPROTOCOL_HDR","HTTP 协议参数"},

    {"XDBCONFIG_RELATEDLINKS","相关链接"},
    {"XDBCONFIG_MIMEMAPPINGS","Mime 映射"},
    {"XDBCONFIG_OTHERMAPPINGS","语言, 编码和字符集映射"},
    {"XDBCONFIG_WELCOMELIST","欢迎文件列表"},

    {"XDBCONFIG_SESSION_POOL_SIZE","会话池大小"},
    {"XDBCONFIG_SESSPOOLSIZE_INFO","池中的会话数"},

    {"XDBCONFIG_CALLTIMEOUT","调用超时 (秒)"},

    {"XDBCONFIG_SESSIONTIMEOUT","会话超时 (秒)"},
    {"XDBCONFIG_SESSIONTIMEOUT_INFO_1","如果协议指定的值不可用"},
    {"XDBCONFIG_SESSIONTIMEOUT_INFO_2","将使用默认值"},


    {"XDBCONFIG_DEFLOCKTIMEOUT","默认锁定超时 (秒)"},

    {"XDBCONFIG_FTPPORT","FTP 端口"},

    {"XDBCONFIG_HTTPPORT","HTTP 端口"},

    {"XDBCONFIG_SERVERNAME","服务器名称"},

    {"XDBCONFIG_MAXHDRSIZE","最大标头大小 (KB)"},

    {"XDBCONFIG_MAXREQBODY","最大请求主体大小 (MB)"},
    {"XDBCONFIG_MAXREQBODY_INFO", "忽略超过此大小的数据"},

    {"XDBCONFIG_DEFCHARSET","默认 URL 字符集"},
    {"XDBCONFIG_DEFCHARSET_INFO_1","如果在请求中未指定"},
    {"XDBCONFIG_DEFCHARSET_INFO_2","将使用默认 URL 字符集"},

    {"XDBCONFIG_STATIC_PARAMMSG","* 表示如果参数已经更改, 则必须重新启动数据库更改的参数才能生效。"},
    {"XDBCONFIG_STATIC_PARAMTOKEN","*"},


    {"XDBCONFIG_NOUPDATE_MSG","您没有修改 XDB 配置的更新许可。"},

    // MIME mapping page
    {"XDBCONFIG_MIMEMAP_INFO","如果没有为 XML 数据库资源定义 MIME 类型, 将使用这些 MIME 类型。"},
    {"XDBCONFIG_EXTENSION","扩展"},
    {"XDBCONFIG_MIMEMAP_MIMETYPE","MIME 类型"}, 
    {"XDBCONFIG_REMOVE","移去"},  
    {"XDBCONFIG_ADD5ROWS","添加 5 行"},  
    {"XDBCONFIG_DELETE","删除"},
    {"XDBCONFIG_NOMAPPINGS_FOUND", "未找到映射。"},
    {"XDBCONFIG_NOFILES_FOUND", "未找到文件。"},
    {"XDBCONFIG_LANGMAP_HEADER", "语言映射"},
    {"XDBCONFIG_ENCODMAP_HEADER", "编码映射"},
    {"XDBCONFIG_CHARSET_HEADER", "字符集映射"},
    {"XDBCONFIG_LANGMAP_LANG", "语言"},
    {"XDBCONFIG_LANGMAP_INFO","如果没有为 XML 数据库资源定义语言, 将使用这些语言映射。"},
    {"XDBCONFIG_ENCODMAP_INFO","如果没有为 XML 数据库资源定义编码, 将使用这些编码映射。"},
    {"XDBCONFIG_ENCODMAP_ENCODING", "编码"},
    {"XDBCONFIG_CHARSET_INFO","如果没有为 XML 数据库资源定义字符集, 将使用这些字符集映射。"},
    {"XDBCONFIG_CHARMAP_CHARSET", "字符集"},
    {"XDBCONFIG_WELCOMEFILENAME", "文件名"},
    {"XDBCONFIG_WELCOMEFILE_INFO", "服务器使用的欢迎文件列表。"},
    {"XDBCONFIG_WELCOMEFILEADD", "添加欢迎文件"},

    {"XDBCONFIG_MAINPAGESAVE", "已成功修改 XDB 配置"},
    {"XDBCONFIG_MIMEPAGESAVE", "已成功修改 Mime 映射"},
    {"XDBCONFIG_OTHERMAPPAGESAVE", "已成功修改映射"},
    {"XDBCONFIG_WELCOMEFILESAVE", "已成功修改欢迎文件"},
    {"XDBCONFIG_NOCHANGES", "未进行任何更改"}
  };

}
