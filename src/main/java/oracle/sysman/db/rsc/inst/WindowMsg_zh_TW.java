/*
 * Supplies Traditional Chinese display text for the scheduler window screens as a list resource
 * bundle keyed by constant strings. ResourceBundle.getBundle chooses this class for the zh_TW
 * locale from its name suffix and instantiates it through the public no-argument constructor.
 * ListResourceBundle reads getContents to build its lookup table, and getString then maps each key
 * to its text. The keys are the same as in the Simplified Chinese bundle, so callers use one key
 * set for both locales.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * A key absent here falls back to the parent bundles that getBundle chains behind this one, and
 * MissingResourceException results when none of them defines it.
 */
public class WindowMsg_zh_TW
  extends ListResourceBundle
{

  /**
   * Constructor.
   */
  public WindowMsg_zh_TW()
  {
  }


  /**
   * Retrieve the contents.
   *
   * @return the contents.
   */
  public Object[][] getContents()
  {
    // Hands back the one static array on every call, without copying, with the key in column 0 and
    // the text in column 1. Texts with {0} carry a single MessageFormat-style argument slot that
    // the bundle leaves unfilled. The two newlines in DEL_QUES separate the question from the list
    // of jobs that follows.
    return contents;
  }

  // Window Scheduler Reports Panel
  static final Object[][] contents =
  {
    { "WINDOWS", "排程器視窗" } ,
    { "START_DATE", "開始日期" } ,
    { "NEXT_START_DATE", "下一次開啟日期" } ,
    { "END_DATE", "結束日期" } ,
    { "DURATION", "持續時間 (分鐘)" } ,
    { "WINDOW_TEXT", "下列是根據持續時間視窗指定資源使用限制的系統視窗." } ,
    { "NO_WINDOW", "找不到系統視窗." } ,

    // Create Window Panel
    { "WINDOW", "視窗" } ,
    { "SCHEDULE", "排程" } ,
    { "PRIORITY", "優先順序" } ,
    { "COMMENTS", "說明" } ,
    { "HIGH", "高" } ,
    { "LOW", "低" } ,
    { "SCHE_CAL", "使用行事曆" } ,
    { "SCHE_NAME", "使用現有的排程" } ,
    { "JOBS", "工作" } ,
    { "SCHEDULE_TYPE", "排程類型" } ,
    { "HOURS", "小時" } ,
    { "MINUTES", "分鐘" } ,
    { "CREATE_RESOURCE_PLAN", "建立資源規劃" } ,
    { "FORCE_DROP", "強制刪除" } ,
    { "OPEN", "開啟" } ,
    { "CLOSE", "關閉" } ,

    // Open Window Confirm Panel
    { "OPEN_WINDOW", "開啟視窗" } ,
    { "OPEN_WINDOW_TEXT", "為指定的持續時間提早並立即開啟視窗. 下次開啟時間未更新, 將會由先前排定的開啟來決定. 如果未指定「強制開啟」選項, 但目前的視窗在作用中, 則作業將會失敗 (如果視窗目前開啟, 作業就不會失敗). 如果目前開啟的視窗是 window_name, 則關閉時間會設定成系統日期加上指定的持續時間. 例如, 目前視窗的關閉時間會上移或下移, 但不會停止工作." } ,

    // Close window Confirm Panel
    { "CLOSE_WINDOW", "關閉視窗" } ,
    { "CLOSE_WINDOW_TEXT", "提前關閉目前作用中的視窗. 使用視窗當成它們的排程 (並且因此排程而在此視窗開始時啟動), 而且指示必須在關閉視窗時停止的工作, 都會全部停止." } ,
    { "FORCE_CLOSE", "強制關閉" } ,
    { "OPEN_WINDOW_BIND", "開啟視窗: {0}" } ,
    { "CLOSE_WINDOW_BIND", "關閉視窗: {0}" } ,
    { "SCHEDULE_NAME", "排程名稱" } ,

    // For New Scheduler Reports Panel
    { "VIEW_RESOURCE_PLAN", "檢視資源規劃" } ,
    { "CREATE_SCHEDULE", "建立排程" } ,
    { "SELECT_SCHEDULE", "選取排程" } ,
    { "FAILED_TO_LOAD_SCH_DETAIL", "無法載入選取之排程的詳細資訊." } ,

    // Details Panel
    { "DETAILS", "詳細資訊" } ,
    { "ACTIVE", "作用中" } ,
    { "FORCE_OPEN", "強制開啟" } ,
    { "DEL_QUES", "確定要刪除視窗 {0}?\n\n下列工作需要此視窗:" } ,
    { "DEL_MSG", "刪除視窗會造成這些工作無法再運作." } ,

    // Purge Log Panel
    { "PURGE_LOG", "整個清除日誌" } ,
    { "PURGE_ALL_LOGS", "將所有日誌整個清除" } ,
    { "SURE_PURGE_ALL", "要將所有日誌整個清除?" } ,
    { "SURE_PURGE", "要將工作 {0} 的多少日誌整個清除? " } ,
    { "PURGE_ALL", "全部整個清除" } ,
    { "PURGE_PART", "保留日誌天數" } ,
    { "WIN_PURGE", "已整個清除視窗 {0} 日誌." } ,
    { "WIN_PURGE_ALL", "已將所有日誌整個清除." } ,

    // Operation Details Panel
    { "OP_DETAIL", "作業明細" },
    { "LOG_ID", "日誌 ID" } ,
    { "LOG_DATE", "日誌日期" } ,
    { "NAME", "名稱" } ,
    { "OPERATION", "作業" } ,
    { "STATUS", "狀態" } ,
    { "USER_NAME", "使用者名稱" } ,
    { "LOG_INFO", "日誌資訊" } ,

    // Window Details Panel
    { "REQ_START_DATE", "要求開始日期" } ,
    { "ACT_START_DATE", "實際開始日期" } ,
    { "WINDOW_DURATION", "視窗持續時間" } ,
    { "ACT_DURATION", "實際持續時間" } ,
    { "INSTANCE_ID", "執行處理 ID" } ,

    // for buttons and labels
    { "OK", "確定" } ,
    { "GENERAL", "一般" } ,
    { "VIEW", "檢視" } ,
  };
}
