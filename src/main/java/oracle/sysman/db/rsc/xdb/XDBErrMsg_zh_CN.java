/*
 * Supplies Simplified Chinese (zh_CN) text for XML Database error messages as a
 * java.util.ListResourceBundle. ResourceBundle.getBundle picks it by its _zh_CN suffix when the
 * requested locale is zh_CN. Any key not found here is looked up in the parent bundles of the same
 * base name.
 */
package oracle.sysman.db.rsc.xdb;

import java.util.ListResourceBundle;

public class XDBErrMsg_zh_CN extends ListResourceBundle
{
  /**
   * Each row is a {key, message} pair. A key must match the caller's spelling exactly. On a miss
   * the lookup falls through to the parent bundles, and if none of them has the key, getString
   * throws MissingResourceException.
   */
  static final Object[][] contents = { 

    { "NULL_CONNECTION", "未指定连接" },
    { "NULL_ATTRIBUTES", "未指定属性" },
    { "INVALID_RESOURCE_FILE", "指定的资源文件无效。" },
    { "INVALID_RESOURCE_URL", "指定的资源 URL 无效。" },
    { "ERROR_READING_FROMURL", "读取 URL 时出错。" },  
    { "ERROR_SETTING_ACES", "设置 ACE 条目时出错。"},
    { "SCHEMA_MUST_SPECIFY", "必须指定方案。" },
    { "ACLFILENAME_MUST_SPECIFY", "必须指定 ACL 文件名。" },
    { "ACLFOLDER_MUST_SPECIFY", "必须指定 ACL 文件夹。" },
    { "ACLACEDATA_MUST_SPECIFY", "必须至少指定一个 ACE 条目。"},  
    { "ACLFILENAME_EXTN_XML", "ACL 文件名必须具有 .xml 扩展名。" },
    { "RESCONTENTS_MUST_SPECIFY", "必须指定资源内容。"}, 
    { "RESLOCALFILE_MUST_SPECIFY", "必须指定资源本地文件路径。" }, 
    { "RESLOCATION_MUST_SPECIFY", "必须指定资源文件夹。" }, 
    { "RESNAME_MUST_SPECIFY", "必须指定资源名。" }, 
    { "RESURL_MUST_SPECIFY", "必须指定资源 URL。" }, 
    { "XMLSCHEMACONTENTS_MUST_SPECIFY", "必须指定 XML 方案内容。" }, 
    { "XMLSCHEMALOCALFILE_MUST_SPECIFY", "必须指定 XML 方案本地文件路径。" }, 
    { "XMLSCHEMARES_MUST_SPECIFY", "必须指定 XML 方案的 XML 数据库资源。" }, 
    { "XMLSCHEMAURLNAME_MUST_SPECIFY", "必须指定 XML 方案 URL 名称。" }, 
    { "XMLSCHEMAURL_MUST_SPECIFY", "必须指定 XML 方案 URL 路径。" }, 
    { "XMLSCHEMAURL_INVALID", "XML 方案 URL 应该以 http:// 或 https:// 开头" }, 
    { "INTEGER_GREATER_THAN_ZERO", "只允许使用大于零的整数值。" },
    { "INTEGER_NON_NEGATIVE", "只允许使用大于或等于零的整数值。" },
    { "NUMBER_GREATER_THAN_ZERO", "只允许使用大于零的数值。" },
    { "XDBCONFIG_MIMEMAP_EXTN_NONUM", "Mime 映射扩展中不能包含数值。" },
    { "XDBCONFIG_HTTPSRVRNAME_MUST_SPECIFY", "必须指定 Http 服务器名。" },
    { "XDB_SETUP_ERROR", "XML 数据库设置错误" },
    { "XDB_NOT_INSTALLED", "未安装 XML 数据库。" },

  }; 

  /**
   * ListResourceBundle calls this the first time it needs a value and copies the rows into its own
   * map. A null key or value in the table raises NullPointerException at that point.
   */
  public Object[][] getContents() 
  { 
    return contents;
  } 
}
