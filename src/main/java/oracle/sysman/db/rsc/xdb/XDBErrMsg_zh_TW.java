/*
 * Supplies Traditional Chinese (zh_TW) text for the same XML Database error keys as the zh_CN
 * bundle beside it, as a java.util.ListResourceBundle. ResourceBundle.getBundle selects it by its
 * _zh_TW suffix. Lookups of keys missing here fall back to the parent bundles of the same base
 * name.
 */
package oracle.sysman.db.rsc.xdb;

import java.util.ListResourceBundle;

public class XDBErrMsg_zh_TW extends ListResourceBundle
{
  /**
   * Each row is a {key, message} pair. The key set matches the zh_CN table entry for entry, so a
   * key resolves in both Chinese locales. The comma after the last row is legal in a Java array
   * initializer and adds no element.
   */
  static final Object[][] contents = { 

    { "NULL_CONNECTION", "未指定連線" },
    { "NULL_ATTRIBUTES", "未指定屬性" },
    { "INVALID_RESOURCE_FILE", "指定的「資源」檔案無效." },
    { "INVALID_RESOURCE_URL", "指定的「資源 URL」無效." },
    { "ERROR_READING_FROMURL", "讀取 URL 時發生錯誤." },  
    { "ERROR_SETTING_ACES", "設定「ACE 項目」時發生錯誤." },
    { "SCHEMA_MUST_SPECIFY", "必須指定「綱要」." },
    { "ACLFILENAME_MUST_SPECIFY", "必須指定「ACL 檔案名稱」." },
    { "ACLFOLDER_MUST_SPECIFY", "必須指定「ACL 資料夾」." },
    { "ACLACEDATA_MUST_SPECIFY", "至少必須指定一個 ACE 項目." },  
    { "ACLFILENAME_EXTN_XML", "「ACL 檔案名稱」的副檔名必須是 .xml." },
    { "RESCONTENTS_MUST_SPECIFY", "必須指定資源內容." }, 
    { "RESLOCALFILE_MUST_SPECIFY", "必須指定資源本機檔案路徑." }, 
    { "RESLOCATION_MUST_SPECIFY", "必須指定資源資料夾." }, 
    { "RESNAME_MUST_SPECIFY", "必須指定資源名稱." }, 
    { "RESURL_MUST_SPECIFY", "必須指定「資源 URL」." }, 
    { "XMLSCHEMACONTENTS_MUST_SPECIFY", "必須指定「XML 綱要內容」. " }, 
    { "XMLSCHEMALOCALFILE_MUST_SPECIFY", "必須指定「XML 綱要」本機檔案路徑. " }, 
    { "XMLSCHEMARES_MUST_SPECIFY", "必須指定「XML 綱要」的「XML 資料庫資源」." }, 
    { "XMLSCHEMAURLNAME_MUST_SPECIFY", "必須指定「XML 綱要 URL」名稱. " }, 
    { "XMLSCHEMAURL_MUST_SPECIFY", "必須指定「XML 綱要 URL」路徑. " }, 
    { "XMLSCHEMAURL_INVALID", "「XML 綱要 URL」的開頭必須是 http:// 或 https://" }, 
    { "INTEGER_GREATER_THAN_ZERO", "僅允許大於零的整數值." },
    { "INTEGER_NON_NEGATIVE", "僅允許大於或等於零的整數值." },
    { "NUMBER_GREATER_THAN_ZERO", "僅允許大於零的數值." },
    { "XDBCONFIG_MIMEMAP_EXTN_NONUM", "Mime 對應副檔名不能有數字值." },
    { "XDBCONFIG_HTTPSRVRNAME_MUST_SPECIFY", "必須指定「Http 伺服器名稱」." },
    { "XDB_SETUP_ERROR", "XML 資料庫設定錯誤" },
    { "XDB_NOT_INSTALLED", "未安裝「XML 資料庫」. " },

  }; 

  /**
   * ListResourceBundle reads this table once, on the first lookup, into its internal map. Later
   * getString calls use that map and do not call this method again.
   */
  public Object[][] getContents() 
  { 
    return contents;
  } 
}
