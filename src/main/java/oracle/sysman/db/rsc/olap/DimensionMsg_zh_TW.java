/*
 * Supplies Traditional Chinese (Taiwan) text for the OLAP dimension screens as a Java resource
 * bundle: a fixed table of string keys mapped to display strings, from tab labels and window
 * titles to confirmation prompts and validation errors. ResourceBundle.getBundle selects this
 * class by its _zh_TW suffix when asked for that locale and creates it through the public
 * no-argument constructor. On the first key lookup, ListResourceBundle calls getContents once and
 * copies the table into its own map. Callers then fetch values with getString(key); values with
 * {0}-style markers come back unformatted and need a formatter such as MessageFormat to fill in
 * their arguments.
 */
package oracle.sysman.db.rsc.olap;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle so that only the table has to be supplied; key lookup, caching and
 * fallback come from the superclass. A key not found in this table is passed on to the parent
 * bundle, if getBundle attached one. getString throws MissingResourceException when no bundle in
 * the chain has the key. Distinct keys may share a value: HIERARCHIES, HIERARCHICAL and HIERARCHY
 * all map to 階層, so each key's text can be changed without touching the others.
 */
public  class DimensionMsg_zh_TW extends ListResourceBundle {
  /**
   * Must stay public and take no arguments, because getBundle creates bundle classes reflectively
   * through such a constructor. Adding parameters or narrowing access would stop this class from
   * loading as a bundle.
   */
  public DimensionMsg_zh_TW() {
  }
  
  /**
   * Returns the shared static table itself rather than a copy. ListResourceBundle calls this once,
   * on the first lookup, and builds a key-to-value map from the rows. Each row is read as {key,
   * value} with the key cast to String, and a null key or value raises NullPointerException at
   * that point. If a key appeared twice, the later row would replace the earlier one in that map.
   * For example, getString("EDIT_DIM") returns "編輯維度: {0}" unchanged; formatted with MessageFormat
   * and the argument SALES, it becomes "編輯維度: SALES".
   */
  public Object[][] getContents() {
    return contents;
  }
  
  /**
   * Key/value rows for this locale; a value is only found here when the caller passes exactly the
   * same key string. Numbered markers fix argument order, not position in the sentence.
   * MSG_DELETE_CONFIRMATION_LEVEL_QUESTION takes {0} level, {1} type and {2} table in that order.
   * ERR_MULTI_SAME_TYPE_LEVELS_FOR_HIER mentions {1} before {0}, so callers must still pass the
   * type first and the hierarchy second. The \" escapes put literal double quotes around the named
   * object. The array reference is final but its rows are not; since the map is built once,
   * editing a row after the first lookup does not change what getString returns.
   */
  static final Object[][] contents = {

  {"ATTRIBUTES"          ,        "屬性"},
  {"HIERARCHIES"           ,      "階層"},
  {"OLAP_OPTIONS"      ,          "OLAP 選項"},
  {"JOIN_KEYS"          ,         "結合索引鍵"},
  {"DETAILS"          ,           "詳細資訊"},
  {"LEVELS"            ,          "層次"},
  {"TABLE"            ,           "表格"},
  {"COLUMNS"           ,          "資料欄"},
  {"HIERARCHICAL"     ,           "階層"},
  {"LEVEL"              ,         "層次"},
  {"HIERARCHY"          ,         "階層"},
  {"ATTRIBUTE"          ,         "屬性"},
  {"ASCENDING"           ,        "遞增"},
  {"DESCENDING"           ,       "遞減"},
  {"COMP"                ,        "元件"},
  {"TYPE"                ,        "類型"},
  {"DISP_NAME"          ,         "顯示名稱"},
  {"DESCR"              ,         "說明"},
  {"ATTRIB_SRC_COL"     ,        "屬性來源資料欄"},
  {"LEVEL_SRC_COLS"      ,       "層次 [屬性來源資料欄]"},
  {"PARENT"            ,         "父項層次"},
  {"CHILD"              ,        "子項層次"},
  {"LEVEL_PAIR"          ,       "父/子項層次配對"},
  {"PARENT_COL"         ,        "父項資料欄"},
  {"CHILD_COL"           ,       "子項資料欄"},
  {"DISP_LEVELS"        ,         "顯示層次"},
  {"DISP_LEV_JKS"      ,          "顯示層次與結合索引鍵"},
  {"MODIFY_LEVELS"       ,        "編輯階層層次"},
  {"DISP_JOIN_COLS"       ,       "顯示結合資料欄"},
  {"ADD_HIER"          ,          "新增階層"},
  {"ADD_LEVEL"              ,     "新增層次"},
  {"ADD_ATTR"              ,      "新增屬性"},
  {"EDIT_HIER"                       ,   "編輯階層"},
  {"EDIT_LEVEL"                            ,"編輯層次"},
  {"EDIT_ATTR"                               ,"編輯屬性"},
  {"MODIFY_JKS"                             ,"修改結合索引鍵"},
  {"LEVELS_FOR"                            ,"{0} 的層次"},
  {"JOINS_FOR_PAR_LEV"                    , "父項層次 {0} 的結合"},
  {"VALID"              ,        "有效"},
  {"NOT_VALID"           ,       "無效"},
  {"DATA_MODEL"           ,      "資料模型"},
  {"DISP_NAME_DESC"     ,        "顯示名稱與說明"},
  {"NORMAL"              ,       "一般"},
  {"TIME"                 ,      "時間"},
  {"LEVEL_NAME"            ,     "層次名稱"},
  {"HIER_NAME"              ,    "階層名稱"},
  {"ATTRIB_TYPE"            ,    "屬性類型"},
  {"PLURAL_NAME"             ,   "複數名稱"},
  {"DEF_DISP_HIER"            ,  "預設顯示階層"},
  {"PRIMARY_ORDER"             , "主要順序"},
  {"SECONDARY_ORDER"                , "次要順序"},
  {"NO_LEVEL_ATTRS"                   , "沒有層次屬性"},
  {"CREATE_DIM"                   , "建立維度"},
  {"EDIT_DIM"                    , "編輯維度: {0}"},
  {"VIEW_DIM"                      , "檢視維度: {0}"},
  {"TITLE_GENERAL"          ,        "Oracle Enterprise Manager - 維度一般"},
  {"TITLE_LEVELS"        ,           "Oracle Enterprise Manager - 維度層次"},
  {"TITLE_ATTRIBUTES"     ,          "Oracle Enterprise Manager - 維度屬性"},
  {"TITLE_HIERARCHIES"      ,        "Oracle Enterprise Manager - 維度階層"},
  {"TITLE_OLAP_OPTIONS"         ,    "Oracle Enterprise Manager - 維度 OLAP 選項"},
  {"TITLE_JOIN_KEYS"            ,    "Oracle Enterprise Manager - 維度結合索引鍵"},
  {"TITLE_MODIFY_JKS"                  ,"Oracle Enterprise Manager - 修改結合索引鍵"},
  {"TITLE_ADD_HIER"                        ,"Oracle Enterprise Manager - 新增階層"},
  {"TITLE_ADD_LEVEL"                         ,"Oracle Enterprise Manager - 新增層次"},
  {"TITLE_ADD_ATTR"                            ,"Oracle Enterprise Manager - 新增屬性"},
  {"TITLE_MOD_HIER_LEVELS"                   ,"Oracle Enterprise Manager - 修改階層層次"},
  {"TITLE_VIEW"                                    ,"Oracle Enterprise Manager - 維度"},
  {"TITLE_DELETE_ATTRIBUTE"                        ,"刪除屬性"},
  {"TITLE_DELETE_HIERARCHY"                                         ,"刪除階層"},
  {"TITLE_DELETE_LEVEL"                                            ,"刪除層次"},
  {"MESSAGE_TYPE_CONFIRMATION"                                           ,"確認"},
  {"MESSAGE_TYPE_INFORMATION"                                                  ,"資訊"},
  {"MSG_DELETE_CONFIRMATION_ATTRIBUTE_BODY"                                          ,"刪除屬性會移除所選的屬性及其與此維度相關的所有資料."},
  {"MSG_DELETE_CONFIRMATION_ATTRIBUTE_QUESTION"                             ,"確定要刪除屬性 \"{0} (類型: {1})\"?"},
  {"MSG_DELETE_CONFIRMATION_HIERARCHY_BODY"                                           ,"刪除階層會移除所選的階層及其與此維度相關的所有資料."},
  {"MSG_DELETE_CONFIRMATION_HIERARCHY_QUESTION"                              ,"確定要刪除階層 \"{0} (層次:{1})\"?"},
  {"MSG_DELETE_CONFIRMATION_LEVEL_BODY"                                          ,"刪除層次會移除所選的層次及其與此維度相關的所有資料."},
  {"MSG_DELETE_CONFIRMATION_LEVEL_QUESTION"                                  ,"確定要刪除層次 \"{0} (類型:{1}, 表格:{2})\"?"},
  {"MSG_DIMENSION_ATTRIBUTE_ONE_LONG"                                         ,"每個維度只能指定一個「完整說明」類型的屬性."  },
  {"MSG_DIMENSION_ATTRIBUTE_ONE_SHORT"                                       ,"每個維度只能指定一個「簡短說明」類型的屬性."  },
  {"MSG_TEXT_CONFIRM_TIP"                                                       ,"這會產生這項作業的 SQL. 當您按維度特性頁面中的「套用」按鈕時才會執行此 SQL."  },
  {"BUTTON_NO"                                                                ,"否"  },
  {"BUTTON_YES"                                                                   ,"是"  },
  {"ATTRIBUTE_NORMAL"                                                               ,"一般"  },
  {"ATTRIBUTE_LONG_DESCRIPTION"                                                      ,"完整說明"  },
  {"ATTRIBUTE_SHORT_DESCRIPTION"                                                         ,"簡要說明"  },
  {"ATTRIBUTE_TYPE_END_DATE"                                                 ,"結束日期"  },
  {"ATTRIBUTE_TYPE_TIME_SPAN"                                                   ,"時間範圍"  },
  {"TIME_DIMENSION_LEVEL_DAY"                                                      ,"天"  },
  {"TIME_DIMENSION_LEVEL_MONTH"                                                         ,"月"  },
  {"TIME_DIMENSION_LEVEL_QUARTER"                                                    ,"季"  },
  {"TIME_DIMENSION_LEVEL_YEAR"                                                      ,"年"  },
  {"TIME_DIMENSION_ATTRIBUTE_END_DATE"                                             ,"End_Date"  },
  {"TIME_DIMENSION_ATTRIBUTE_TIME_SPAN"                                                ,"Time_Span"  },
  {"SELECT_TABLE"                                                             ,"選取表格"  },
  {"SELECT_A_TABLE"                                                            ,"選取表格"  },
  {"SELECT_TABLE_FROM_LIST"                                                          ,"從以下清單選取表格."  },
  {"SELECT_COLUMNS"                                                           ,"選取資料欄"  },
  {"SELECT_COLUMNS_FROM_LIST"                                                        ,"從以下清單選取資料欄."  },
  {"SELECTED_COLUMNS"                                                        ,"選取的資料欄"  },
  {"AVAILABLE_COLUMNS"                                                       ,"可用的資料欄"  },
  {"POPULATE_COLUMNS"                                                           ,"產生資料欄"  },
  {"SELECTED_ATTRIBUTES"                                                      ,"選取的屬性"  },
  {"AVAILABLE_ATTRIBUTES"                                                     ,"可用的屬性"  },
  {"LEVEL_ATTRIBUTE"                                                           ,"層次屬性"  },
  {"SELECT_LEVELS"                                                         ,"選取層次"  },
  {"SELECT_LEVELS_FROM_LIST"                                                      ,"從以下清單選取層次."  },
  {"SELECTED_LEVELS"                                                      ,"選取的層次"  },
  {"AVAILABLE_LEVELS"                                                       ,"可用的層次"  },
  {"NONE"                                                           ,"無"  },
  {"BUTTON_GO"                                                      ,"執行"  },
  {"MSG_TEXT_SEARCH_ITEM"                                                ,"若要尋找項目, 請在文字欄位中輸入文字, 然後選取「執行」按鈕. 若要查看所有項目的清單, 請清除搜尋方塊, 然後按一下「執行」按鈕."  },
  {"MSG_TEXT_SEARCH_TABLE"                                                ,"搜尋表格"},
  {"ERR_DIMENSION_EXISTS"                  ,"已經有指定之名稱的維度."                 },
  {"ERR_LEVEL_EXISTS"                            ,"已經有指定之名稱的層次."               },
  {"ERR_HIERARCHY_EXISTS"                                ,"已經有指定之名稱的階層."           },
  {"ERR_ATTRIBUTE_EXISTS"                                        ,"已經有指定之名稱的屬性."       },
  {"ERR_HIERARCHY_MIN_LEVEL"                                           ,"每個階層至少必須包含一個父項和一個子項層次. 請至少為階層指定兩個層次." },
  {"ERR_MSG_INVALID_SCHEMA"                  ,"無效的項目, 必須指定有效的綱要名稱."                 },
  {"ERR_NO_NEW_LEVEL_ATTRIBUTE"                            ,"沒有可供屬性新增的層次."               },
  {"ERR_NO_ATTRIBUTE_SOURCE_COLUMN"                                        ,"您必須選取一個「屬性來源資料欄」."       },
  {"ERR_NO_DIM_NAME"                                           ,"必須指定維度名稱." },
  {"ERR_NO_HIER_NAME"                  ,"必須指定階層名稱."},
  {"ERR_NO_LEVEL_NAME"                            ,"必須指定層次名稱."},
  {"ERR_NO_ATTR_NAME"                                        ,"必須指定屬性名稱."},
  {"ERR_DIM_INIT"                                           ,"無法初始化維度物件: {0}." },
  {"ERR_CLIENT_LOCALE"                  ,"錯誤 - NLSUtil.getClientLocale() 傳回空值"},
  {"ERR_GENERAL"                            ,"處理維度物件時發生錯誤."},
  {"ERR_METADATA"                                        ,"此維度沒有 Oracle OLAP 服務所需的完整描述資料. 可能因為它是建立在舊版的 Oracle 資料庫中, 或者是由「EM 主控台」以外的應用程式所建立.「EM 主控台」會自動產生有效的預設維度描述資料, 供 Oracle OLAP 服務使用. 請複查描述資料變更, 並視需要做進一步的修改, 然後按一下「套用」送出變更."},
  {"ERR_MIN_LEVEL"                                           ,"每個階層至少必須包含一個父項和一個子項層次. 請至少為階層指定兩個層次." },
  {"ERR_INVALID_NUMBER_OF_LEVEL"                  ,"維度至少要有一個層次."                 },
  {"ERR_INVALID_LEVELS_FOR_HIER"                            ,"階層 {0} 的層次無效."               },
  {"ERR_INVALID_JOINKEYS_FOR_HIER"                                        ,"階層 {0} 的結合索引鍵無效"       },
  {"ERR_AT_LEAST_ONE_COLUMN_FOR_EACH_LEVEL"                                           ,"每個層次至少必須有一個資料欄." },
  {"ERR_MULTI_SAME_TYPE_LEVELS_FOR_HIER"                  ,"{1} 階層中有一個以上之 {0} 類型的層次, 而這是無效的. 請做變更."}
  };
  
}
