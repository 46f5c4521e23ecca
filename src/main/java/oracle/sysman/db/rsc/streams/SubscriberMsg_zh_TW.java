/*
 * Gives the Traditional Chinese texts for the zh_TW locale shown on the queue subscriber pages:
 * labels, hints, page instructions and validation errors, each found by an uppercase key. The
 * bundle loader makes one instance, asks getContents for the pairs on first use, and keeps them in
 * a map for later getString calls.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

public class SubscriberMsg_zh_TW extends ListResourceBundle
{
  /**
   * The public no-argument form is what getBundle needs to instantiate this class.
   */
  public SubscriberMsg_zh_TW()
  {
    super();
  }
  public Object[][] getContents()
  {
    // The shared static array is returned as is; each row pairs a String key with its text.
    return contents;
  }
  /**
   * If a key appears twice, the map built from these rows keeps the later text; keys absent here
   * fall back to the parent bundle.
   */
  static final Object[][] contents =
  {     
      {   "SUBSCRIBERS",                    "訂戶" },
      {   "SUBSCRIBER",                     "訂戶" },
      {   "NAME",                           "名稱" },
      {   "ADDRESS",                        "位址" },
      {   "DBLINK",                         "資料庫連結" },
      {   "RULE",                           "規則" },
      {   "TRANSFORMATION",                 "轉換" },
      {   "ADDRESS_HINT",                   " 以 schema.queuename 形式指定目的地佇列" },
      {   "CREATE_DBLINK",                  "建立資料庫連結" },
      {   "DEST_DB",                        "目的地資料庫" },
      {   "LOCAL_DB",                       "本機資料庫" },
      {   "REMOTE_DB",                      "遠端資料庫" },
      {   "RULE_HINT",                      "指定應用規則之訂閱的規則" },   
      {   "ADD_A_ROW",                      "新增其他資料列" },
      {   "NP_SUBSCRIBERS_INSTR",           "您可以使用此頁面來管理此「非永久」佇列的「訂戶」.「非永久佇列」的「訂戶」必須位於本機.「非永久佇列」不支援傳輸." },
      {   "NO_SUBSCRIBERS_FOUND",           "找不到訂戶" },
      {   "ERR_ADDRESS_NAME",               "如果指定資料庫連結值, 則必須同時指定位址. " },
      {   "SUBSCRIBER_SEARCH_INSTR",        "輸入名稱來篩選表格中顯示的訂戶清單." },
      {   "USER_MESSAGE",                   "指定使用者來與此安全佇列訂戶產生關聯" },
      {   "LOCAL_DBLINK_MESSAGE",           "指定一個值來使用繞回資料庫連結" },  
      {   "CREATE_SUBSCRIBER_INSTR",        "此頁面允許為選取的佇列建立訂戶. 目的地資料庫可以是遠端資料庫或區域資料庫. 如果選取目的地資料庫為區域資料庫, 則指定的使用者只會與安全佇列產生關聯. 選取「區域資料庫」加上「資料庫連結」代表繞回資料庫連結." },
      {   "ERR_SECURE_USER_NAME",           "使用者名稱不能留白" },
      {   "ERR_NAME_AND_ADDRESS",           "必須提供名稱或位址, 二者不可同時留白" },
      {   "ERR_ADDRESS_FORMAT",             "位址的格式必須為 Schema.Queuename"  },
      {   "ERR_SECURE_USER_PRIVILEGE",      "使用者不可以授與自己物件權限" },
      {   "CREATE_SUBSCRIBER",              "建立訂戶"},
      {   "SUBSCRIBERS_LIST",               "訂戶清單表格"}
  };
}
