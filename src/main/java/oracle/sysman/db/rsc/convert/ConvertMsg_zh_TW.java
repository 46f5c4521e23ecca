/*
 * Supplies the Traditional Chinese (Taiwan) text for a wizard that moves a database onto ASM
 * storage: page titles, instructions, button and field labels, and error and warning messages,
 * each looked up by a fixed string key. The class holds no logic of its own. The contents field
 * holds key/value pairs, and getContents hands that array to ListResourceBundle, which turns it
 * into its lookup table. Callers then read entries through the standard ResourceBundle methods,
 * for example getString("YES") returns "是". Some values contain numbered placeholders such as {0}
 * or {1}; the bundle returns them unchanged, so the caller fills them in when it formats the text.
 */
package oracle.sysman.db.rsc.convert;

import java.util.ListResourceBundle;

/**
 * The _zh_TW suffix is the naming rule ResourceBundle.getBundle uses to match a bundle class to
 * the zh_TW locale, so the class name must keep that exact form. Lookups go through the lookup
 * table that ListResourceBundle builds on first use from getContents, not through this class
 * directly. A key missing from the array throws MissingResourceException unless a parent bundle
 * set by getBundle supplies it.
 */
public class ConvertMsg_zh_TW extends ListResourceBundle
{


  /**
   * Each row is a two-element array: the key first, then the displayed text. ListResourceBundle
   * copies the rows into its lookup table in array order, so a key that appears twice keeps the
   * later row's value, and a null key or value makes that load throw NullPointerException. Keys
   * are matched exactly, case included, so a renamed key must match what callers request.
   * Placeholders are positional. For example, DISKGROUP_SIZE_TOO_SMALL expects four arguments, {0}
   * to {3}. Formatting it with fewer arguments leaves the unfilled braces in the text, so a
   * translation must keep the same numbered slots as the other locales' entries for that key.
   */
  public final Object[][] contents =
  {
    { "SOURCE_OPTIONS",                     "移轉選項"},
    { "DESTINATION_OPTIONS",                "磁碟群組選項"},
    { "SCHEDULE",                          "排程"},
    { "REVIEW",                             "複查"},

    //wizard buttons
    { "CANCEL_BUTTON_TEXT",           "取消"},
    { "CONTINUE_BUTTON",              "繼續"},
    { "SELECT_BUTTON_TEXT",           "選取"},
    { "GO_BUTTON_TEXT",               "執行"},
    { "CUSTOMIZE_BUTTON_TEXT",        "自訂"},
    { "MULTIPLEX_BUTTON_TEXT",        "多工"},
    { "OK_BUTTON_TEXT",               "確定"},
    { "SUBMIT_BUTTON_TEXT",           "送出工作"},
    { "VIEW_STATUS_BUTTON_TEXT",      "檢視狀態"},
    { "RETURN_BUTTON_TEXT",            "返回"},

    //Ui fields
    { "DATABASE",                       "資料庫"},
    { "ASM_INSTANCE_NAME_PROMPT",       "ASM 執行處理"},
    { "HOST_PROMPT",                    "主機"},
    { "SEARCH",                         "搜尋"},
    { "RESULTS",                        "結果"},
    { "USERNAME_PROMPT",                "使用者名稱"},
    { "PASSWORD_PROMPT",                "密碼"},
    { "DESCRIPTION_PROMPT",             "說明"},
    { "NAME_PROMPT",                    "名稱"},
    { "GLOBAL_DB_NAME_PROMPT",          "唯一的資料庫名稱"},
    { "DB_VERSION_PROMPT",              "資料庫版本"},
    { "OS_TYPE_PROMPT",                 "作業系統"},
    { "ORACLE_HOME_PROMPT",             "Oracle 本位目錄"},
    { "SID_PROMPT",                     "執行處理名稱"},
    { "MB",                             "MB"},
    { "BACKUP_FILES",                   "備份檔案"},
    { "YES",                            "是"},
    { "NO",                             "否"},
    { "LOGGED_IN_AS",                   "登入身份"},
    { "NONE",                           "無"},
    { "ALL",                            "全部"},
    { "ENABLED",                        "啟用"},
    { "DISABLED",                       "停用"},
    { "ON",                             "開啟"},
    { "OFF",                            "關閉"},
    { "HOT",                            "熱"},
    { "COLD",                           "冷"},

    //Error Messages
    { "ERR_TITLE_TEXT",
      "錯誤"},
    { "ERR_MAIN_TEXT",
      "檢查並更正下列錯誤, 然後重試作業."},
    { "WARNING_TITLE_TEXT",
      "Oracle Enterprise Manager ({0}) - 移轉資料庫至 ASM: 警告"},
    { "WARNING_HEADER_TEXT",
      "移轉資料庫至 ASM: 警告"},
    { "WARNING_MAIN_TEXT",
      "請檢查下列警告, 然後繼續作業."},
    { "INFO_TITLE_TEXT",
      "資訊"},
    { "INFO_MAIN_TEXT",
      "請檢查下列資訊, 然後繼續作業."},
    { "INSUFFICIENT_SPACE_ERR",
      "磁碟空間不足."},
    {"HOST_USERNAME_ERR",
            "必須指定主機使用者名稱."},
    {"HOST_PASSWORD_ERR",
            "必須指定主機密碼."},


     {"SQL_EXCEPTION_ERR",
                               "SQL 異常狀況"},
     {"REMOTE_OP_ERROR",
                               "遠端作業錯誤"},
     {"INVALID_REP",
                               "儲存區域連線無效"},
     {"INVALID_TGT",
                               "無效的目標名稱."},
     {"INTERNAL_ERR",
                               "內部錯誤"},
     {"GENERAL_ERROR",
                               "錯誤"},
     {"GENERAL_WARNING",
                               "警告"},
     {"EXCEPTION",
                               "異常狀況"},
     {"WANT_TO_CONTINUE",
                               "您要繼續嗎?"},
     {"NO_WRITE_PERMISSION",
         "指定的使用者沒有指定位置的寫入權限."},
     {"NO_READ_PERMISSION",
         "指定的使用者沒有指定位置的讀取權限."},
     {"DIR_PATH_INVALID",
         "指定的目錄路徑對於目標平台無效."},
     {"RESERVED_STRING_USED",
         "':::' 和 '###' 字串是此應用程式的保留字串, 無法使用."},
     {"RESERVED_STRING_USED_BY_SOURCE",
         "':::' 和 '###' 字串是此應用程式的保留字串, 無法使用. 請按一下「自訂」進行變更."},
     {"LOCATION_NOT_EXIST",
         "指定的位置不存在."},
     {"DATABASE_NOT_OPEN",
         "目標資料庫未開啟. 必須開啟資料庫才能執行「移轉資料庫至 ASM」."},
     {"TARGET_IS_REPOSITORY",
         "目標資料庫正在管理 Enterprise Manager 的儲存區域. 必須關閉「移轉資料庫至 ASM」並重新啟動資料庫來完成移轉作業, 讓 Web 伺服器停止服務. "},
     {"AGENT_VERSION",
         "管理所選目標的代理程式與 Oracle Management Server 不相容."},


     {"NO_ITEMS_FOUND",                    "(找不到項目)"},

     // Migrate to ASM Navigation Page
     {"STARTING_PAGE_TITLE",
       "Oracle Enterprise Manager ({0}) - 移轉資料庫至 ASM: ASM 執行處理"},
     {"STARTING_PAGE_HEADER",
       "移轉資料庫至 ASM: ASM 執行處理"},
     {"CREATE_ASM_INSTRUCTION",
       "若要將選取的資料庫移轉至「自動儲存體管理 (ASM)」, 必須建立 ASM 執行處理. 設定磁碟群組必須要有 ASM 執行處理. 按一下「繼續」按鈕後, 就會在資料庫「Oracle 本位目錄」中建立並啟動 ASM 執行處理."},
     {"ASM_TARGET_NOT_EXIST",
       "ASM 執行處理應該在主機 {0} 上並當作 Enterprise Manager 目標來管理. 如果 ASM 執行處理已經存在, 請提供連線資訊並按一下「繼續」按鈕, 將它新增為 Enterprise Manager 目標. 否則, 請在將它新增為 Enterprise Manager 目標之前, 先使用 DBCA 在此主機上建立一個 ASM 執行處理."},
     {"ASM_TARGET_EXIST",
       "ASM 執行處理已經在主機 {0} 上並當作 Enterprise Manager 目標管理. 如果未登入, 請輸入 SYS 密碼, 然後按一下「繼續」按鈕來連線指定的目標."},


     // Connect to ASM
     {"CONNECT_ASM_HEADER",
       "ASM 執行處理連線"},

     // Create ASM Instance
     {"CREATE_ASM_HEADER",
       "建立 ASM 執行處理"},
     {"SYS_USERNAME_PROMPT",    "SYS 使用者名稱"},
     {"SYS_PASSWORD_PROMPT",    "SYS 密碼"},
     {"CONFIRM_SYS_PASSWORD_PROMPT",  "確認 SYS 密碼"},
     {"DISK_STRING", "磁碟字串"},

     // Add ASM Instance
     {"ADD_ASM_HEADER",
       "新增 ASM 執行處理作為 EM 目標"},
     {"ASM_TARGET_NAME",    "目標名稱"},
     {"ROLE",  "角色"},
     {"PORT",   "連接埠"},
     {"SID",   "SID"},

     // ASM Instance Navigation Page
     {"OVERVIEW_TITLE", "簡介"},
     {"OVERVIEW_P1",
       "「自動儲存體管理 (ASM)」是 Oracle Database 10g 中的新功能, 可讓您免於管理檔案和磁碟.「移轉資料庫至 ASM」工具可送出將您的資料庫移轉至 ASM 的工作."},
     {"OVERVIEW_P2",
       "在使用此工具之前, 您應先閱讀說明主題 {0}. 此簡介說明了您可以選擇的重要選項, 這些選項將影響到資料庫停止工作的時間. {1}"},
     {"OVERVIEW_P3",
       "您可以選擇移轉資料庫檔案, 復原相關檔案, 以及固定初始化參數檔 (spfile).「移轉資料庫至 ASM」工作會使用 RMAN 將您的資料庫轉換至 ASM."},


     {"OVERVIEW_P2_0",                    "「移轉資料庫至 ASM」簡介"},
     {"OVERVIEW_P2_1",
       "在使用此工具之前, 必須在目標資料庫所在的主機上設定並執行 ASM 執行處理."},
     {"OVERVIEW_SOURCE",
       "「移轉資料庫至 ASM」會使用 RMAN 將資料庫儲存體轉換為 ASM. 執行移轉處理作業需要 ASM 執行處理和已設定的磁碟群組. 可以移轉下列檔案:"},
     {"OVERVIEW_SOURCE1",
                       "-- 資料庫檔案"},
     {"OVERVIEW_SOURCE2",
                       "-- 瞬間復原區域中的檔案"},
     {"OVERVIEW_SOURCE3",
                       "-- 固定初始化參數檔 (spfile)"},
     {"OVERVIEW_OPERATION",
        "「移轉資料庫至 ASM」會執行下列作業:"},
     {"OVERVIEW_OPERATION1",
                       "-- 修改初始化參數"},
     {"OVERVIEW_OPERATION2",
                       "-- 回復舊的控制檔"},
     {"OVERVIEW_OPERATION3",
                       "-- 將資料庫檔案備份為複本, 並切換為使用複本"},
     {"OVERVIEW_OPERATION4",
                       "-- 移轉線上日誌檔和瞬間復原區域中的其他檔案"},
     {"OVERVIEW_OPERATION5",
                       "-- 以相同的 DBNAME, DBID, 和 SID 開啟新的資料庫"},

     {"SEARCH_SELECT_DISKGROUP",      "搜尋並選取: 磁碟群組"},

     // Search and Select: Disk Group
     {"SEARCH_INSTRUCTION",
      "若要尋找項目, 請在文字欄位中輸入文字, 然後選取「執行」按鈕. 若要查看所有項目的清單, 請清除搜尋方塊, 然後按一下「執行」按鈕."},
     {"SEARCH_DISKGROUP",                "搜尋磁碟群組"},
     {"DISK_GROUP_NAME",                 "磁碟群組"},
     {"STATE",                           "狀態"},
     {"REDUNDANCY",                      "冗餘"},
     {"SIZE_MB",                         "大小 (MB)"},
     {"PHYSICAL_FREE",                   "實際可用 (MB)"},
     {"LOGICAL_FREE",                    "邏輯可用 (MB)"},
     {"NO_DISK_GROUP_SPECIFIED",
      "未指定磁碟群組. 請在文字欄位中指定磁碟群組."},
     {"DISK_GROUP_NOT_FOUND",
      "在 Oracle Enterprise Manager 管理的磁碟群組清單中找不到指定的磁碟群組.  請指定 Oracle Enterprise Manager 管理的磁碟群組."},
     {"VERIFY_ERROR",
      "發生未預期的錯誤, 請檢查儲存區域連線."},

     // Add ASM instance Error Messages
     {"ASM_TARGET_NAME_ERR",
      "必須指定目標名稱以新增 ASM 執行處理."},
     {"ASM_ORACLE_HOME_ERR",
      "必須指定 ASM 執行處理的「Oracle 本位目錄」."},
     {"ASM_PORT_ERR",
      "必須指定連接埠以連線到 ASM 執行處理."},
     {"ASM_SID_ERR",
      "必須指定 ASM 執行處理的 SID."},
     {"ASM_CONN_ERR",
      "無法連線到指定的 ASM 執行處理."},
     {"ADD_ASM_TARGET_ERR",
      "無法將指定的 ASM 執行處理新增為 Enterprise Manager 目標."},
      {"ASM_CONN_ERR_RAC",
        "無法連線到部分管理執行中資料庫執行處理的 ASM 執行處理, 這些執行處理是移轉叢集資料庫所必須的."},
      {"HOST_ASM_NUMBER_NOT_MATCH",
       "執行中資料庫執行處理的數目超過可用的 ASM 執行處理的數目."},
      {"HOST_ASM_NAME_NOT_MATCH",
       "部分執行中資料庫執行處理不是由相同主機上的執行中 ASM 執行處理所管理."},
      {"DG_BROKER_START_ON",
       "初始化參數 DG_BROKER_START 設為 TRUE, 這可能導致「移轉資料庫至 ASM」無法正常運作. 請將此參數設為 FALSE 後再繼續."},
      {"ASM_PORT_OUT_OF_RANGE",
        "指定的連接埠號碼超出範圍. 有效的連接埠號碼介於 0 到 65535 之間."},
      {"LARGE_POOL_SIZE_TOO_SMALL",
        "初始化參數 LARGE_POOL_SIZE 小於 {0} MB, 這將導致 RMAN 在進行移轉時失敗. 請將此參數設為 (或大於) {1} MB."},

     // Source Options Navigation Page
     {"SOURCE_OPTIONS_TITLE",
       "Oracle Enterprise Manager ({0}) - 移轉資料庫至 ASM: 移轉選項"},
     {"SOURCE_OPTIONS_HEADER",
       "移轉資料庫至 ASM: 移轉選項"},
     {"SOURCE_OPTIONS_1_INSTRUCTION",
       "指定要移轉到「自動儲存體管理 (ASM)」的檔案. 若要移轉資料庫檔案, 需要工作目錄來儲存原始資料庫的復原檔案, 以免在進行移轉時失敗."},
     {"SOURCE_OPTIONS_HEADER_1",
                       "要移轉的檔案"},
     {"DATABASE_FILES",
                       "資料庫檔案 (資料檔, 控制檔, 重做日誌檔, 暫時檔)"},
     {"RECOVERY_AREA_FILES",
                       "復原相關檔案 (存檔的日誌檔, 備份片段, 資料檔複本, 控制檔複本)"},
     {"RECOVERY_AREA_FILES_HINT_0",
                       "核取此選項, 設定瞬間復原區域及選擇性移轉所有復原相關檔案."},
     {"RECOVERY_AREA_FILES_HINT",
                 "所有復原相關檔案都會移轉至瞬間復原區域. 來源檔案將在移轉後刪除."},
     {"RECOVERY_AREA_FILES_HINT_NO_ARCH",
                 "除了存檔日誌檔之外, 所有復原相關檔案會移轉至瞬間復原區域. 因為目標資料庫未使用瞬間復原區域來存檔, 所以不會移轉存檔日誌檔. 來源檔案會在移轉後刪除."},
     {"SPFILE",
                       "固定初始化參數檔 (spfile)"},
     {"ARCHIVE_LOGS_TO_BE_MIGRATED",
                       "要刪除的存檔日誌檔"},
     {"DATABASE_FILES_HINT_ARCHIVELOG",
                       "將關閉並重新啟動資料庫以執行移轉."},
     {"DATABASE_FILES_HINT_NOARCHIVELOG",
                       "將關閉並重新啟動資料庫來執行移轉. 由於資料庫為 NOARCHIVELOG 模式, 所以會在進行移轉工作時關閉. 將執行磁碟空間不充份式的移轉. 如果需要短暫的停止工作時間, 請將資料庫切換為 ARCHIVELOG 模式, 然後套用此設定."},
     {"COLD_MIGRATION",
                       "磁碟空間不充份式的移轉"},
     {"COLD_MIGRATION_HINT",
                       "會在進行移轉工作時關閉資料庫. 將在停止工作時間執行完整的資料庫複製."},
     {"HOT_MIGRATION",
                       "磁碟空間充份式的移轉"},
     {"HOT_MIGRATION_HINT",
                       "將資料庫的停止工作時間降至最低, 但整個移轉時間可能會變的比較長. 將執行線上的完整資料庫複製, 然後在停止工作時間執行增量備份和資料庫復原."},
     {"SUSPEND_SWITCH_DATABASE",
                       "切換資料庫至 ASM 之前先暫停移轉工作"},
     {"SUSPEND_SWITCH_DATABASE_HINT",
                       "當資料庫關閉時, 可以讓您控制資料庫. 工作暫停之後, 使用工作狀態頁面上的「繼續」按鈕, 關閉資料庫並繼續移轉"},

     {"WORKING_DIR_LOCATION",
                       "工作目錄位置"},
     {"WORKING_DIR_LOCATION_HINT",
                       "將在此位置建立子目錄 {0}, 需要 {1} MB 的磁碟空間, 才能儲存在移轉失敗時, 用來復原原始資料庫的檔案."},

      {"INIT_ORA_PATH",
                        "初始化參數檔"},
      {"INIT_ORA_PATH_HINT",
                        "此檔案目前由目標資料庫使用中, 而且會在移轉處理作業時修改."},
      {"PARALLELISM",
                        "平行程度"},
      {"PARALLELIZE_FILE_COPY",
                        "平行化檔案複製作業"},
      {"PARALLELIZE_FILE_COPY_HINT",
                        "複製作業更快速, 但是使用更多程式實際執行資源. 複製時, 資料庫和其他應用程式可能會發生效能變慢. 會配置多個 RMAN 通道."},

     {"SOURCE_OPTIONS_HEADER_2",
                       "來源資料庫配置"},

     {"DELETE_SOURCE_DATABASE",
                                 "移轉後刪除來源資料庫中相對應的檔案"},

     {"SOURCE_HOST_CREDENTIAL_HEADER",
                       "主機證明資料"},
     {"SOURCE_HOST_CREDENTIAL_INSTRUCTION",
                       "輸入擁有資料庫 Oracle 伺服器安裝之使用者的證明資料."},
     {"SYSDBA_MEMBER_ERR",
                       "指定的使用者不是 DBA 成員. 因為您不是以 SYSDBA 角色連線資料庫, 所以需要有 DBA 成員身份."},
     {"SOURCE_HOST_CREDENTIAL_ERR",
                       "指定的使用者必須擁有來源資料庫 Oracle 伺服器安裝."},
     {"INIT_ORA_LOCATION_ERR",
                       "指定的初始化參數檔不存在."},
     {"INIT_ORA_PERMISSION_ERR",
                       "指定的使用者沒有指定之初始化參數檔的寫入權限."},
     {"ASM_PASSWORD_ERR",
                       "必須指定 ASM 執行處理密碼."},
     {"INIT_FILE_ERR",
                       "必須指定初始化參數檔, 因為未使用 SPFILE."},
     {"NO_MIGRATION_OPTION_ERR",
                       "未選取移轉的檔案類型. 請指定至少一種檔案類型."},
     {"ASM_CONNECTION_ERR",
                       "無法連線到管理的 ASM 執行處理."},

    {"WORK_LOCATION_NOT_EXIST",
                              "指定的路徑 {0} 無效."},
    {"WORK_LOCATION_PERMISSION_ERR",
                              "指定的使用者沒有 {0} 中的寫入權限."},
    {"WORK_LOCATION_UNIQUE_SUBDIR",
                              "尋找唯一的子目錄 {0} 時發生錯誤."},
    {"INIT_FILE_NOT_EXIST",
                              "指定的初始化參數檔 {0} 不存在."},
    {"INIT_FILE_PERMISSION_ERR",
                              "指定的使用者沒有儲存初始化參數檔 {0} 的位置中的寫入權限."},
    {"WORK_LOCATION_SPACE_NOT_ENOUGH",
                              "需要位置 {1} 下 {0} MB 的暫時可用空間, 以儲存失敗時進行復原用的所有線上日誌."},
    {"WORK_LOCATION_NOT_SPECIFIED",
                              "必須指定失敗時進行復原用的工作目錄位置."},
    {"WORKING_DIR_LOCATION_NOT_EXIST_WARN",
                              "指定的工作目錄位置 {0} 不存在, 將會自動建立. 要繼續?"},
    {"WORK_LOCATION_SUB_DIR_INVALID",
                              "工作目錄底下的預設子目錄已經存在. 將會建立一個唯一的子目錄 {0}."},


     // Destination Options Navigation Page
     {"DESTINATION_OPTIONS_TITLE",
       "Oracle Enterprise Manager ({0}) - 移轉資料庫至 ASM: 磁碟群組選項"},
     {"DESTINATION_OPTIONS_HEADER",
       "移轉資料庫至 ASM: 磁碟群組選項"},
     {"DESTINATION_OPTIONS_INSTRUCTION_1",
       "指定資料庫區域和瞬間復原區域要使用的磁碟群組. 若要建立新的磁碟群組或將磁碟新增至現有的磁碟群組, 請取消此精靈, 並移至 ASM 執行處理首頁來設定磁碟群組, 然後重新啟動此精靈."},
     {"DESTINATION_OPTIONS_INSTRUCTION_2",
       "指定資料庫檔案和 (或) 復原相關檔案所使用的磁碟群組."},
     {"DESTINATION_OPTIONS_INSTRUCTION_2_TIP",
       "若需要建立新的磁碟群組或新增磁碟至現有的磁碟群組, 請按一下「管理磁碟群組」."},

     {"MANAGE_DISK_GROUPS",
                                 "管理磁碟群組"},
     {"DATABASE_FILE_LOCATIONS_HEADER",
                       "資料庫區域"},
     {"CONVERT_LOCATION_INSTRUCTION",
                       "指定建立資料檔, 暫時檔, 重做日誌檔和控制檔的位置. 您可以按一下「自訂」, 為每一個表格空間自訂儲存體."},
     {"DATABASE_AREA_INSTRUCTION_TIP",
                       "按一下「多工」, 設定要在多個位置中建立的重做日誌檔和控制檔. 如果未指定多工位置, 這些檔案會建立在資料庫和瞬間復原區域."},
     {"RECOVERY_AREA_INSTRUCTION_TIP",
                       "除非指定多工位置, 否則將在兩個資料庫和瞬間復原區域中建立重做日誌檔和控制檔."},
     {"LOCATION_INSTRUCTION",
                       "指定建立資料檔, 暫時檔, 重做日誌檔, 和控制檔的位置. 或者, 您可以按一下「自訂」按鈕, 為每一個表格空間自訂儲存體."},
     {"LOCATION_INSTRUCTION_COLD",
                       "由於資料庫為 NOARCHIVELOG 模式, 因此只有在停止工作期間才會執行整個資料庫備份. 如果資料庫為 ARCHIVELOG 模式, 則只會執行增量備份和資料庫復原, 以縮短停止工作時間. 若要縮短停止工作期間, 請將資料庫切換至 ARCHIVELOG 模式, 再繼續接下來的作業."},
      {"LOCATION_INSTRUCTION_HOT",
                       "由於資料庫為 ARCHIVELOG 模式, 所以會在停止工作期間執行增量備份和資料庫復原. 若要指定更精確的計劃停止工作時間, 請核取「將資料庫切換至 ASM 之前先暫停工作」選項, 以暫停關閉資料庫."},

      {"TOTAL_SPACE_PROMPT",
                       "需要的總磁碟空間"},
      {"SPFILE_LOCATION",
                      "SPFILE 位置"},
      {"MIGRATE_SPFILE",
                      "將 SPFILE 移轉至資料庫區域"},
      {"CREATE_SPFILE",
                        "在資料庫區域中建立 SPFILE"},
      {"CONVERT_SPFILE_HINT",
                     "移轉的資料庫將使用這個 SPFILE."},

      {"DELETE_DATABASE_FILES",
                                 "移轉後刪除來源資料庫檔案"},
      {"DELETE_DATABASE_FILES_HINT",
                                 "移轉處理作業會刪除來源資料庫檔案, 原始資料庫將無法復原."},
      {"TABLESPACE_STORAGE",
                       "表格空間儲存體"},
      {"REDOLOG_CONTROLFILE_LOCATION",
                       "重做日誌和控制檔位置"},


     {"DEFAULT"                    , "預設"},
     {"CUSTOMIZED"                 , "自訂"},
     {"MULTIPLEXED"                , "已進行多工"},

     {"APPLIED"     , "已順利套用自訂資料檔位置."},
     {"REVERTED"    , "已回復自訂資料檔位置."},
     {"CANCELLED"    , "已取消自訂資料檔位置."},
     {"MULTIPLEX_APPLIED"    , "已順利套用重做日誌檔和控制檔多工設定."},
     {"MULTIPLEX_CANCELLED"    , "已取消重做日誌檔和控制檔多工設定."},

     {"RECOVERY_AREA_FILE_LOCATIONS_HEADER",
                       "瞬間復原區域"},
     {"LOCATION_INSTRUCTION2",
                       "指定要建立之復原相關檔案的位置 (存檔的重做日誌檔, 備份檔等)."},
     {"CREATE_RECOVERY_AREA_AND_MIGRATE_FILES",
                       "設定瞬間復原區域並移轉復原相關檔案 (最少的磁碟空間需求是 {0} MB)"},
     {"CREATE_RECOVERY_AREA_ONLY",
                       "設定瞬間復原區域但不移轉復原相關檔案 (最小磁碟空間需求為 {0} MB)"},
     {"CREATE_RECOVERY_AREA_ONLY_HINT",
                       "將在此位置設定一個指定大小的瞬間復原區域."},
     {"CREATE_RECOVERY_AREA_SIZE",
                       "預設的瞬間復原區域大小與來源資料庫相同. Oracle 建議瞬間復原區域至少要有所有資料庫檔案的兩倍大小."},
     {"CREATE_RECOVERY_AREA_SIZE_1",
                       "預設的瞬間復原區域大小設為資料庫大小的兩倍. Oracle 建議瞬間復原區域至少要有所有資料庫檔案的兩倍大小."},
     {"DF_DISKGROUP_ERR",
                       "必須指定一個磁碟群組來保存移轉的資料庫檔案."},
     {"RF_DISKGROUP_ERR",
                       "必須指定一個用來建立瞬間復原區域和 (或) 保存移轉之檔案的磁碟群組."},
     {"DISKGROUP_NOT_ENOUGH_SPACE_ERR",
                       "指定的磁碟群組沒有足夠的邏輯可用空間可以保留檔案."},
     {"DISKGROUP_INVALID_NAME",
                       "指定的磁碟群組名稱無效."},
     {"NO_CONFIGURED_DISKGROUP",
                       "找不到已設定的磁碟群組."},
     {"DISKGROUP_NAME_INVALID",
                       "下列磁碟群組名稱無效: {0}."},
     {"DISKGROUP_SIZE_TOO_SMALL",
                       "磁碟群組 {0} 需要的邏輯可用空間為 {1} MB. 但可用的邏輯可用空間為 {2} MB. 已指定移轉下列項目至這些磁碟群組: {3}."},
     {"CONVERT_SPFILE_ERROR",
                    "在指定的資料庫區域中找不到 SPFILE 的唯一名稱."},
     {"DISKGROUP_DISMOUNTED_ERROR",
                    "未掛載指定的磁碟群組."},
     {"RECOVERY_AREA_SIZE_ERR",
                    "復原區域大小必須是特定範圍內的正整數. 請參閱 Oracle 文件, 瞭解可接受的值."},
     {"WANT_TO_CONTINUE_OR_NOT",
                    "按一下「是」繼續, 或按「否」再按「自訂」進行變更."},
     {"RECOVERY_AREA_SIZE_WARN",
                    "磁碟群組 {0} 上指定的瞬間復原區域大小不足資料庫大小的兩倍. 要繼續?"},
     {"RECOVERY_AREA_SIZE_WARN_1",
                    "磁碟群組 {0} 的可用空間不足資料庫大小的兩倍. 要繼續?"},

     // MultiplexLocations Navigation Page
     {"MULTIPLEX_REDOLOGS_CONTROLFILES_TITLE",
       "Oracle Enterprise Manager ({0}) - 磁碟群組選項: 多工重做日誌檔和控制檔"},
     {"MULTIPLEX_REDOLOGS_CONTROLFILES_HEADER",
       "磁碟群組選項: 多工重做日誌檔和控制檔"},
     {"MULTIPLEX_REDOLOGS_CONTROLFILES_INSTRUCTION",
       "Oracle 建議將重做日誌檔和控制檔寫入不同磁碟的多個位置上, 以提供較好的容錯能力. 若您在此指定一或多個位置, 重做日誌檔和控制檔將分別置於這些位置. 若您未指定任何位置, 這些檔案將分別置於資料庫區域和瞬間復原區域."},

     {"MULTIPLEX_HEADER",
       "多工重做日誌檔和控制檔"},
     {"LOCATION_1",
       "位置 1"},
     {"LOCATION_2",
       "位置 2"},
     {"LOCATION_3",
       "位置 3"},
     {"LOCATION_4",
       "位置 4"},
     {"LOCATION_5",
       "位置 5"},

     // View Redo Logs and Control Files Navigation Page
     {"VIEW_REDOLOGS_CONTROLFILES_TITLE",
       "Oracle Enterprise Manager ({0}) - 磁碟群組選項 - 多工重做日誌檔和控制檔: 檢視重做日誌檔和控制檔"},
     {"VIEW_REDOLOGS_CONTROLFILES_HEADER",
       "多工重做日誌檔和控制檔: 檢視重做日誌檔和控制檔"},
     {"VIEW_REDOLOGS_CONTROLFILES_INSTRUCTION",
       "目標資料庫包含下列重做日誌檔和控制檔."},
     {"VIEW_REDOLOGS_CONTROLFILES",
       "檢視重做日誌檔和控制檔"},

     {"VIEW_REDOLOGS_CONTROLFILES_INST_ON_MULTIPLEX",
       "指定 5 個建立重做日誌檔和控制檔的不同位置. Oracle 建議您將這些位置分散在不同的磁碟, 以提供更佳的容錯能力."},
     {"VIEW_REDOLOGS_CONTROLFILES_INST_ON_MULTIPLEX_TIP",
       "若要決定相關檔案的數目和大小, 請按一下「檢視重做日誌檔和控制檔」."},

     // Customize Datafile Locations Navigation Storage Page
     {"CUSTOMIZE_DESTINATION_OPTIONS_TITLE",
       "Oracle Enterprise Manager ({0}) - 磁碟群組選項: 自訂表格空間儲存體"},
     {"CUSTOMIZE_DESTINATION_OPTION_HEADER",
       "磁碟群組選項: 自訂表格空間儲存體"},
     {"CUSTOMIZE_INSTRUCTION",
       "覆寫所有表格空間的儲存體或為以下每個表格空間選擇不同的磁碟群組."},
     {"CUSTOMIZE_DATAFILE_HEADER",                     "自訂表格空間儲存體"},
     {"DATAFILES_HEADER",                 "表格空間"},
     {"POPULATE_PROMPT",                "為所有表格空間設定儲存體"},

     // Customize Datafile Locations Navigation Storage Page for ASM
     {"CUSTOMIZE_DESTINATION_OPTIONS_TITLE_ASM",
       "Oracle Enterprise Manager ({0}) - 磁碟群組選項: 自訂表格空間儲存體"},
     {"CUSTOMIZE_DESTINATION_OPTION_HEADER_ASM",
       "磁碟群組選項: 自訂表格空間儲存體"},
     {"CUSTOMIZE_INSTRUCTION_ASM",
       "覆寫所有表格空間的儲存體或為以下每個表格空間選擇不同的磁碟群組."},
     {"TABLESPACE_HEADER",                 "表格空間"},
     {"POPULATE_PROMPT_ASM",                "為所有表格空間設定儲存體"},
     {"COL_NAME",                "來源名稱"},
     {"COL_TO_LOCATION",                "目標位置"},
     {"COL_STATUS",                "狀態"},
     {"COL_SIZE",                "大小 (MB)"},
     {"COL_CONTENTS",                "類型"},
     {"CONTROLFILES_HEADER",                "控制檔"},
     {"LOGFILES_HEADER",                "日誌檔"},
     {"COL_GROUP",                        "群組"},
     {"COL_MEMBER",                        "來源成員"},
     {"TEMPFILES_HEADER",                "暫時檔"},

      {"DEST_FILE_ERR",
                       "無法接受下列磁碟群組設定, 原因在各名稱之後:"},
      {
       "DEST_FILE_INVALID",
       "檔案位置或目錄路徑無效."
       },
      {
       "DEST_DIR_PERMISSION",
       "指定的使用者沒有建立這些檔案或目錄所需的寫入權限."
      },
      {
       "DEST_FILE_OVER_WRITE_SOURCE",
       "下列檔案會覆寫來源資料庫檔案:"
      },
      {
       "DEST_FILE_SIZE_TOO_LARGE",
       "這些檔案的總大小是 {0} KB, 已超過指定磁碟區的可用空間 {1} KB. "
      },
      {
       "DEST_FILE_DUPLICATE",
       "這些磁碟群組名稱已使用於一個以上的多工位置."
      },
      {
       "DEST_FILE_LOCATION_EMPTY",
       "磁碟群組名稱名稱不能是空的."
      },
      {
       "DEST_FILE_INVALID_CHAR",
       "這些檔案位置或目錄路徑包含無效的字元."
      },
      {
       "DEST_FILE_DISMOUNTED",
       "未掛載這些磁碟群組或這些磁碟群組無效."
      },
      {
       "DEST_FILE_EXIST",
       "下列檔案已經存在而且將被覆寫:"
      },
      {
       "DEST_FILE_WARN",
       "檢查關於下列檔案指定的問題: "
      },
      {
       "DEST_FILE_EXIST_MORE",
       "這些檔案已經存在而且將被覆寫."
      },
      {
       "DEST_DIR_NEW",
       "這些檔案的目錄不存在, 將會自動建立."
      },
      {
       "DIR_OBJ_PATH_NEW",
       "這些目錄物件的目錄路徑不存在, 將自動建立. "
      },

      // View Recovery Related Files
      {
       "VIEW_RECOVERY_RELATED_FILES_TITLE",
       "Oracle Enterprise Manager ({0}) - 磁碟群組選項: 檢視復原相關檔案"
      },
      {
       "VIEW_RECOVERY_RELATED_FILES_HEADER",
       "磁碟群組選項: 檢視復原相關檔案"
      },
      {
       "VIEW_RECOVERY_RELATED_FILES_INSTRUCTION",
       "目標資料庫已存取下列復原相關檔案. 若選擇了「設定瞬間復原區域和移轉復原相關檔案」選項, 這些檔案將移轉到 ASM."
      },
      {
       "VIEW_RECOVERY_RELATED_FILES",
       "檢視復原相關檔案"
      },
      {
       "TYPE",
       "類型"
      },
      {
       "TYPE_ARCHIVED_LOG",
       "存檔日誌"
      },
      {
       "TYPE_BACKUP_PIECE",
       "備份片段"
      },
      {
       "TYPE_DATAFILE_COPY",
       "資料檔複製"
      },

      {
       "TYPE_CONTROLFILE_COPY",
       "控制檔複製"
      },

      // Migrate Different Archive Logs Navigation Page
     {      "MIGRATE_DIFFERENT_ARCHIVE_LOGS_TITLE",
            "Oracle Enterprise Manager ({0}) - 磁碟群組選項: 移轉不同的存檔日誌檔"
      },
      {
       "MIGRATE_DIFFERENT_ARCHIVE_LOGS_HEADER",
       "磁碟群組選項: 移轉不同的存檔日誌檔"
      },
      {
       "MIGRATE_DIFFERENT_ARCHIVE_LOGS_INSTRUCTION",
       "建議您將線上重做日誌檔和控制檔寫入不同磁碟的多個位置, 以提供更佳的容錯能力."
      },
      {
       "ARCHIVE_LOGS_HEADER",
       "移轉不同的存檔日誌檔"
      },
      {
       "ARCHIVE_LOGS_NAME",
       "名稱"
      },
      {
       "ARCHIVE_LOGS_VALUE",
       "值"
      },

     // Schedule Navigation Page
     {"SCHEDULE_TITLE",
       "Oracle Enterprise Manager ({0}) - 移轉資料庫至 ASM: 排程"},
     {"SCHEDULE_HEADER",
       "移轉資料庫至 ASM: 排程"},
     {"SCHEDULE_INSTRUCTION",
       "指定移轉工作的名稱與說明. 指定開始工作的日期."},
     {"JOB_HEADER",
       "工作名稱與說明"},
     {"JOB_NAME_PROMPT",
       "工作名稱"},
     {"DEFAULT_JOB_NAME_PREFIX",
       "ASMMigrate"},
     {"JOB_NAME_EMPTY",
       "需要有工作名稱."},
     {"JOB_NAME_EXIST",
       "指定的工作名稱已經在儲存區域中."},

     // Review Navigation Page
     {"REVIEW_TITLE",
       "Oracle Enterprise Manager ({0}) - 移轉資料庫至 ASM: 複查"},
     {"REVIEW_HEADER",
       "移轉資料庫至 ASM: 複查"},
      {"OVERVIEW_NEW_BS",
                        "將把主機 {1} 上的資料庫 {0} 移轉至 Oracle 本位目錄 {2} 中的「自動儲存體管理」."},
      {"DETAILS_HEADER",
                        "要移轉的表格空間和檔案"},
      {"DATABASE_CONFIGURATION_HEADER",
                        "資料庫組態"},
      {"MIGRATION_SPECIFICATION_HEADER",
                        "移轉設定"},
      {"JOB_NAME",
                        "工作名稱"},
      {"JOB_SCHEDULE",
                        "已排定"},
      {"IMMEDIATELY",
                        "立即"},
      {"REVIEW_SOURCE_HEADER",
                        "來源資料庫"},
      {"DATABASE_USERNAME",
                        "資料庫使用者名稱"},
      {"HOST_USERNAME",
                        "主機使用者名稱"},
      {"MIGRATE_RECOVERY_FILES",
                        "移轉復原相關檔案"},
      {"RECOVERY_FILES",
                        "復原相關檔案"},

      {"RECOVERY_AREA_SIZE",
                        "瞬間復原區域大小 (MB)"},

      {"TEMP_LOG_LOCATION",
                         "工作目錄"},
      {"UNIQUE_SPFILE_NAME",
                        "要建立的 SPFILE"},
      {"BLOCK_CHANGE_TRACKING",
                        "區塊變更追蹤"},
      {"FLASHBACK_DATABASE",
                        "倒溯資料庫"},
      {"ARCHIVING_MODE",
                        "存檔模式"},
      {"MIGRATION_TYPE",
                        "移轉模式"},

      {"MIGRATE_ARCHIVED_LOGS",
                        "將存檔日誌檔移轉至瞬間復原區域"},

     // Submit Confirmation Page
     {"SUBMIT_CONFIRMATION_TITLE",
       "Oracle Enterprise Manager ({0}) - 移轉資料庫至 ASM: 確認"},
     {"SUBMIT_CONFIRMATION_HEADER",
       "移轉資料庫至 ASM: 確認"},
     {"SUBMIT_SUC_TITLETEXT", "送出成功"},
     {"SUBMIT_SUC_MESSAGE",
      "已順利送出您的移轉要求. 請按一下「檢視狀態」來檢視移轉工作的狀態. 請按一下「確定」結束此階段作業. {0}"},
     {"SUBMIT_SUC_MESSAGE_1",
      "因為目標資料庫正在管理 Enterprise Manager 的儲存區域, 所以您將無法在資料庫停止工作期間檢視工作狀態或執行部份 Enterprise Manager 作業. 若要在儲存區域資料庫停止工作期間檢查移轉工作處理作業, 可以檢視指定之工作目錄下的日誌檔."},

     // Submit Error Page
     {"SUBMIT_ERROR_TITLE",
      "Oracle Enterprise Manager ({0}) - 移轉資料庫至 ASM: 錯誤"},
     {"SUBMIT_ERROR_HEADER",
      "移轉資料庫至 ASM: 錯誤"},
     {"SUBMIT_FAIL",
      "無效的移轉 bean 物件.  送出失敗."},

     // remote ops
     {"UNSUPPORTED_FILE_PATH",
      "發現不支援的檔案路徑."},

     // PLSQL exception in RemoteOps
     {"PLSQL_EXCEPTION_IN_REMOTE_OPS",
      "進行遠端作業時發生一些 SQL 或 PL/SQL 異常狀況. 請將 Perl 命令檔追蹤設定為 DEBUG 模式, 讓來源主機上的 Enterprise Manager 代理程式 (emagent_perl.trc) 檢視詳細資訊."}
  };

  /**
   * Get the contents array for this ResourceBundle
   *
   * @return Object[][]
   */
  public Object[][] getContents()
  {
    // Returns the field itself rather than a copy. This works because ListResourceBundle asks for
    // the contents lazily, on the first lookup, after this instance's field initializer has
    // already run. A call made during the superclass constructor would instead see the field still
    // null.
    return contents;
  }
}
