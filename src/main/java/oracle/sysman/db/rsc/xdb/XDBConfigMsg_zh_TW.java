/*
 * Traditional Chinese counterpart for the zh_TW locale, holding the same XDB configuration keys as
 * the zh_CN table with Taiwan wording. ResourceBundle.getBundle picks it by the class-name suffix
 * when the requested locale is zh_TW. ListResourceBundle turns the returned array into its lookup
 * map once, on the first key read, and keys not listed here fall through to the parent bundle.
 */
package oracle.sysman.db.rsc.xdb;

import java.util.ListResourceBundle;

/**
 * Must stay public with a no-argument constructor, because getBundle creates the instance
 * reflectively.
 */
public class XDBConfigMsg_zh_TW extends ListResourceBundle
{
  
  /**
   * Supplies the raw pairs, while page code looks values up through getString rather than calling
   * this.
   */
  public Object[][] getContents()
  {
    // The same static array is returned on every call.
    return contents;
  }

  /**
   * Each row is a two-element pair of key then display text, and the key spelling must match the
   * other locale tables or lookups for that key skip this bundle. A null entry makes the table
   * load throw NullPointerException, and a duplicate key keeps the last value. The _INFO_1 and
   * _INFO_2 rows read as one phrase only when shown together in order, and the "*" token is the
   * marker the two restart notices refer to.
   */
  static final Object[][] contents =
  {
    {"XDBCONFIG_TITLE", "XDB 組態"},
    {"XDBCONFIG_PAGEDESC",
     "此處所列的參數由「Oracle XML DB 協定伺服器」所使用. 您只能編輯動態參數."},
    {"NOPARAMETERSFOUND", "找不到「XDB 組態參數」"},

    {"XDBPARAMTABLE_COL_BASIC","基本"}, 
    {"XDBPARAMTABLE_COL_CATEGORY","類別"}, 
    {"XDBPARAMTABLE_COL_DEFAULT","預設"}, 
    {"XDBPARAMTABLE_COL_DYNAMIC","動態"}, 
    {"XDBPARAMTABLE_COL_HELP","說明"}, 
    {"XDBPARAMTABLE_COL_NAME","名稱"}, 
    {"XDBPARAMTABLE_COL_REVISIONS","修訂版本"}, 
    {"XDBPARAMTABLE_COL_TYPE","類型"}, 
    {"XDBPARAMTABLE_COL_VALUE","值"}, 

    {"XDBCONFIG_PAGEINFO",
     "此處所列的參數為 XML 資料庫資源 /xdbConfig.xml 中的參數, 用來設定 Oracle XML DB 協定伺服器."},

    {"XDBCONFIG_DYNAMICPARAM_INFO", "* 表示需要重新啟動資料庫才能讓變更生效的參數."},

    {"XDBCONFIG_COMMONPROTOCOLS_HDR","FTP, HTTP 和 WebDAV 協定的一般參數"},
    {"XDBCONFIG_FTPPROTOCOL_HDR","FTP 協定參數"},
    {"XDBCONFIG_HTTPPROTOCOL_HDR","HTTP 協定參數"},

    {"XDBCONFIG_RELATEDLINKS","相關連結"},
    {"XDBCONFIG_MIMEMAPPINGS","Mime 對應"},
    {"XDBCONFIG_OTHERMAPPINGS","語言, 編碼和字元集對應"},
    {"XDBCONFIG_WELCOMELIST","歡迎檔案清單"},

    {"XDBCONFIG_SESSION_POOL_SIZE","階段作業集區大小"},
    {"XDBCONFIG_SESSPOOLSIZE_INFO","集區中的階段作業數目"},

    {"XDBCONFIG_CALLTIMEOUT","呼叫逾時 (秒)"},

    {"XDBCONFIG_SESSIONTIMEOUT","階段作業逾時 (秒)"},
    {"XDBCONFIG_SESSIONTIMEOUT_INFO_1","沒有協定特定值時"},
    {"XDBCONFIG_SESSIONTIMEOUT_INFO_2","所要使用的預設值"},


    {"XDBCONFIG_DEFLOCKTIMEOUT","預設鎖定逾時 (秒)"},

    {"XDBCONFIG_FTPPORT","FTP 連接埠"},

    {"XDBCONFIG_HTTPPORT","HTTP 連接埠"},

    {"XDBCONFIG_SERVERNAME","伺服器名稱"},

    {"XDBCONFIG_MAXHDRSIZE","標頭大小上限 (KB)"},

    {"XDBCONFIG_MAXREQBODY","要求主體大小上限 (MB)"},
    {"XDBCONFIG_MAXREQBODY_INFO", "會忽略超過此大小的資料"},

    {"XDBCONFIG_DEFCHARSET","預設 URL 字元集"},
    {"XDBCONFIG_DEFCHARSET_INFO_1","要求中未指定時所使用"},
    {"XDBCONFIG_DEFCHARSET_INFO_2","的「預設 URL 字元集」"},

    {"XDBCONFIG_STATIC_PARAMMSG","* 指示變更參數後, 需要重新啟動資料庫才會生效的參數."},
    {"XDBCONFIG_STATIC_PARAMTOKEN","*"},


    {"XDBCONFIG_NOUPDATE_MSG","您沒有修改 XDB 組態的更新權限."},

    // MIME mapping page
    {"XDBCONFIG_MIMEMAP_INFO","「XML 資料庫資源」未定義 MIME 類型時, 會使用這些 MIME 類型."},
    {"XDBCONFIG_EXTENSION","副檔名"}, 
    {"XDBCONFIG_MIMEMAP_MIMETYPE","MIME 類型"}, 
    {"XDBCONFIG_REMOVE","移除"},  
    {"XDBCONFIG_ADD5ROWS","新增 5 個資料列"},  
    {"XDBCONFIG_DELETE","刪除"},
    {"XDBCONFIG_NOMAPPINGS_FOUND", "找不到對應."},
    {"XDBCONFIG_NOFILES_FOUND", "找不到檔案."},
    {"XDBCONFIG_LANGMAP_HEADER", "語言對應"},
    {"XDBCONFIG_ENCODMAP_HEADER", "編碼對應"},
    {"XDBCONFIG_CHARSET_HEADER", "字元集對應"},
    {"XDBCONFIG_LANGMAP_LANG", "語言"},
    {"XDBCONFIG_LANGMAP_INFO","「XML 資料庫資源」未定義語言時, 會使用這些語言對應."},
    {"XDBCONFIG_ENCODMAP_INFO","「XML 資料庫資源」未定義編碼時, 會使用這些編碼對應."},
    {"XDBCONFIG_ENCODMAP_ENCODING", "編碼"},
    {"XDBCONFIG_CHARSET_INFO","「XML 資料庫資源」未定義字元集時, 會使用這些字元集對應."},
    {"XDBCONFIG_CHARMAP_CHARSET", "字元集"},
    {"XDBCONFIG_WELCOMEFILENAME", "檔案名稱"},
    {"XDBCONFIG_WELCOMEFILE_INFO", "伺服器所使用的歡迎檔案清單."},
    {"XDBCONFIG_WELCOMEFILEADD", "新增歡迎檔案"},

    {"XDBCONFIG_MAINPAGESAVE", "已順利修改「XDB 組態」"},
    {"XDBCONFIG_MIMEPAGESAVE", "已順利修改 MIME 對應"},
    {"XDBCONFIG_OTHERMAPPAGESAVE", "已順利修改對應"},
    {"XDBCONFIG_WELCOMEFILESAVE", "已順利修改歡迎檔案"},
    {"XDBCONFIG_NOCHANGES", "未進行任何變更"}
  };

}
