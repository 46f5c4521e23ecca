/*
 * Maps string keys to Traditional Chinese (Taiwan) texts for the workflow that creates a standby
 * database from a primary one. The texts cover backup directories, host credentials, file
 * locations, ASM and OMF notes, and error messages. It works through the standard
 * ListResourceBundle mechanism: the static contents table is handed out by getContents, and
 * _setParent links a fallback bundle. Some texts carry {n} placeholders in java.text.MessageFormat
 * syntax, which callers must fill. For example, DELETE_BS_MSG_PROMPT needs a directory, an amount
 * and a unit as arguments {0}, {1} and {2}.
 */
package oracle.sysman.db.dg.rsc;

/**
 * The class name ends in zh_TW, so ResourceBundle.getBundle can select it for that locale when
 * given the base name DGCloneMsg. The package supplies the rest of that name. Any key not listed
 * in contents is looked up in the parent bundle, if one is set. Otherwise getString throws
 * MissingResourceException.
 */
public class DGCloneMsg_zh_TW extends java.util.ListResourceBundle {

	/**
	 * Get the resources as an array.
	 * 
	 * @return the messages as a two dimensional array.
	 */
    public java.lang.Object[][] getContents() 
    {
        // The shared static array is returned as is, so every instance sees the same rows.
        // ListResourceBundle calls this on the first lookup and loads each key/value pair into its
        // own map. After that, the array is not read again. Each row must hold a non-null String
        // key followed by a non-null value, or loading fails with a NullPointerException.
        return contents;
    }
    
    /**
     * ResourceBundle.setParent is protected, so this public wrapper lets code outside the class
     * hierarchy chain a fallback bundle. After _setParent(base) is called, a key absent from
     * contents, such as one defined only in base, resolves from base instead of failing. If it is
     * called on a bundle obtained from getBundle, it replaces the parent that the loader set.
     */
    public void _setParent(java.util.ResourceBundle parent)
    {
    	// Only the parent link changes. The contents table and any map already loaded from it stay
    	// untouched.
    	super.setParent(parent);
    }
    
    /* constants - used in retrieving the message strings */
    static final Object[][] contents = 
    {
		{   "DELETE_BS_MSG_PROMPT"           ,
			"建立待命資料庫後刪除 {0} 目錄. 所需的最小磁碟空間為 {1} {2}."},
		{   "RETAIN_BS_MSG_PROMPT"           ,
			"保留 {0} 目錄, 供以後建立待命資料庫之用. 所需的最小磁碟空間為 {1} {2}."},
		{   "SELECT_DESTINATION_INSTRUCTION" ,
			"您可以在 Enterprise Manager 發現的任一「Oracle 本位目錄」中建立待命資料庫. 只會顯示符合主要主機作業系統之主機的「Oracle 本位目錄」.\n\n選取要建立待命資料庫的「Oracle 本位目錄」."},
    	{   "LOCATION_INSTRUCTION"           ,
			"選擇待命資料庫檔案的位置. 檔案名稱和位置可以與主要資料庫的相同, 或者可以將檔案置於「Oracle 最佳彈性架構 (OFA)」目錄結構中."},
    	{   "BACKUP_SET_LOCATION_INTRO"      ,
			"選擇要讓主要資料庫備份檔案可供待命主機存取的方法."},
    	{   "OPTIONS_DIFF_HOST_INSTRUCTION"  ,
    		"此選項需要使用待命主機的暫時位置來儲存自主要主機複製的主要資料庫備份檔案. 此目錄將會在待命資料庫建立後刪除."},
    	{   "OPTIONS_DIFF_HOST_INSTRUCTION2"  ,
    		"此選項不需要使用待命主機的暫時目錄. 會直接從待命主機存取主要資料庫備份."},
    	{   "NFS_MOUNT_OPTION"               ,
    		"使用網路路徑名稱直接從待命主機存取主要主機備份檔案目錄"},
    	{   "NFS_MOUNT_TIP"                  ,
    		"這是待命主機可以存取主要主機備份檔案目錄的網路 (例如 NFS) 路徑名稱."},
    	{   "SELECT_ORACLE_HOME_HEADER"      ,
			"待命資料庫位置"},
    	{   "SOURCE_DBNAME_PROMPT"           ,
			"主要資料庫"},
    	{   "SOURCE_HOSTNAME_PROMPT"         ,
    		"主要主機"},
    	{   "DESTINATION_HOSTNAME_PROMPT"     ,
    		"待命主機"},
    	{   "KEEP_SOURCE_DIR_PROMPT"         ,
			"將檔案名稱和位置保持與主要資料庫相同"},
    	{   "KEEP_SOURCE_DIR_HINT"           ,
			"將使用與主要資料庫相同的名稱和路徑建立資料庫檔案. 按一下「自訂」可自訂每個資料庫檔案的位置."},
    	{   "DESTINATION_SID_PROMPT"         ,
    		"待命資料庫"},
    	{   "DEST_DB_NAME_HEADER"            ,
			"待命資料庫"},
    	{   "DESTINATION_GLOBAL_NAME_PROMPT" ,
			"待命資料庫名稱"},
    	{   "NEW_BACKUP_SET_PROMPT"          ,
			"執行主要資料庫的即時備份"},
    	{   "EXISTING_BACKUP_SET_PROMPT"     ,
			"使用之前建立待命資料庫的備份"},
    	{   "OVERVIEW_TITLE"                 ,
			"待命資料庫建立簡介"},
    	{   "OPTIONS_SAME_HOST_INSTRUCTION"  ,
			"由於主要和待命資料庫都在相同的主機上, 因此會將待命資料庫檔案置於「Oracle 最佳彈性架構 (OFA)」目錄結構中. 按一下「自訂」可修改個別檔案的名稱."},
    	{   "OPTIONS_SAME_HOST_INSTRUCTION_9i"  ,
			"由於主要和待命資料庫都在相同的主機上, 因此會將待命資料庫檔案置於「Oracle 最佳彈性架構 (OFA)」目錄結構中. 按一下「自訂」可修改個別檔案的名稱."},
    	{   "OPTIONS_OMF_SAME_HOST_INSTRUCTION"  ,
			"由於主要資料庫使用 Oracle 管理的檔案 (OMF), 因此會將待命資料庫設定成使用 OMF, 以確保有對等的組態. 已為待命主機上的必要 OMF 位置選取預設值."},
    	{   "SOURCE_HOST_CREDENTIAL_HEADER"  ,
			"主要主機證明資料"},
    	{   "DEST_HOST_CREDENTIAL_HEADER"  ,
			"待命主機證明資料"},
    	{   "SOURCE_HOST_CREDENTIAL_INSTRUCTION" ,
			"輸入安裝主要資料庫 Oracle 伺服器的使用者證明資料."},
    	{   "EXIST_BS_HOST_CREDENTIAL_INSTRUCTION" ,
			"輸入可以存取現有備份之使用者的證明資料."},
    	{   "DEST_HOST_CREDENTIAL_INSTRUCTION" ,
			"請在下方輸入在選取之「Oracle 本位目錄」中安裝 Oracle 資料庫的使用者證明資料."},
    	{   "BACKUP_OPTIONS_HEADER"          ,
			"備份檔案目錄"},
    	{   "NEW_BACKUP_SET_INSTRUCTION"     ,
			"指定主要主機的位置, 以便在此建立目錄來儲存主要資料庫備份檔案."},
    	{   "NEW_BACKUP_SET_INSTRUCTION_TIP" ,
			"目錄可視情況保留, 供以後建立待命資料庫之用."},
    	{   "EXISTING_BACKUP_SET_INSTRUCTION",
			"在主要或待命主機上指定一個目錄, 這些主機包含先前建立待命資料庫時保留的備份檔案."},
    	{   "DATABASE_FILE_LOCATIONS_HEADER" ,
			"待命資料庫檔案位置"},
    	{   "WARNING_TITLE_TEXT"             ,
			"新增待命資料庫: 警告"},
    	{   "DEST_FILE_OVER_WRITE_SOURCE"    ,
			"下列檔案會覆寫主要資料庫檔案: "},
    	{   "OVERVIEW_NEW_BS",
    	    "將會建立待命資料庫 {0} 並新增至「資料保全組態」."},
    	{   "GLOBAL_DB_NAME_PROMPT"          ,
			"資料庫名稱"},
    	{   "REVIEW_SOURCE_HEADER"           ,
			"主要資料庫"},
    	{   "REVIEW_DESTINATION_HEADER"      ,
			"待命資料庫"},
    	{   "DATABASE_FILES_HEADER"          ,
			"待命資料庫檔案位置"},
    	{   "DATABASE_FILES_HEADER_1"        ,
			"待命資料庫儲存體"},
    	{   "SHARE_SOURCE_WORKING_DIR"       ,
			"共用主要工作目錄"},
    	{   "NETWORK_CONFIG_FILES_LOCATION_INSTRUCTION" ,
			"「資料保全」會將待命資料庫的組態資訊加到待命主機之指定目錄中的網路組態檔 (listener.ora 和 tnsnames.ora)."},
    	{   "DESTINATION_HOSTNAME_PROMPT"    ,
    		"待命主機"},
    	{   "SAVED_BS_LOCATION_PROMPT"       ,
			"備份檔案目錄"},
    	{   "BS_LOCATION_PROMPT"             ,
			"備份檔案目錄位置"},
    	{   "BS_LOCATION_ERR"                ,
			"必須指定備份檔案目錄."},
    	{   "EXISTING_BS_ERR"                ,
			"必須指定有效的備份檔案目錄."},
    	{   "SOURCE_BACKUP_PROMPT"           ,
			"備份檔案目錄"},
    	{   "EXISTING_BACKUP_SET_LOCATION_HINT" ,
			"此目錄包含先前建立待命資料庫時儲存的備份檔案."},
    	{   "BACKUP_SET_LOCATION_HEADER"     ,
			"待命主機備份檔案存取"},
    	{   "TRANSFER_FILE_OPTION"            ,
			"將主要主機備份檔案目錄的檔案傳輸至待命主機目錄"},
    	{   "SOURCE_BS_LOCATION_LABEL"            ,
			"主要主機備份檔案目錄"},
    	{   "DEST_BS_LOCATION_LABEL"            ,
			"待命主機網路路徑名稱"},
    	{   "COMPRESS_BACKUP_FILES_HINT"     ,
			"壓縮可減少備份檔案的大小和傳輸時間, 但也可能會減慢資料檔備份和復原的速度."},
    	{   "ASM_TARGET_NOT_EXIST_ERR"       ,
			"由於主要資料庫使用「自動儲存體管理 (ASM)」,「資料保全」將自動設定待命資料庫使用 ASM. 但是, 在選取的待命主機上沒有以 EM 目標管理的 ASM 執行處理. 若要在選取的主機上建立待命資料庫, 必須將 ASM 執行處理新增為 EM 目標."},
    	{   "SCHEDULE_INSTRUCTION"           ,
			"指定備份工作的名稱, 說明和開始時間."},
    	{   "RETAIN_WORKING_DIRECTORY"       ,
			"保留備份目錄"},
    	{ "SOURCE_NAME"                      ,
			"主要資料庫名稱"},
    	{ "NEW_NAME"                         ,
			"待命資料庫名稱"},
    	{ "SOURCE_MEMBER"                    ,
			"主要資料庫成員"},
    	{ "DEST_MEMBER"                      ,
			"待命資料庫成員"},

    	{ "SOURCE_DIR_OBJ_PATH"              ,
			"主要目錄路徑"},
    	{ "DIR_OBJ_PATH"              ,
			"待命目錄路徑"},
    	{ "SOURCE_DIR_OBJ_NAME"              ,
			"主要目錄名稱"},
    	{ "DEST_DIR_OBJ_NAME"              ,
			"待命目錄名稱"},
  	{ "DATABASE_NOT_OPEN"              ,
			"目標資料庫未開啟. 必須開啟資料庫才能新增待命資料庫."},
    	{ "COL_TO_LOCATION"              ,
			"待命位置"},
    	{ "COL_NAME"              ,
			"名稱"},
    	{ "COL_MEMBER"              ,
			"成員"},
    	{ "VIEW_REDOLOGS_CONTROLFILES_INSTRUCTION",
			"主要資料庫包含下列重做日誌檔和控制檔."},
    	{ "SAME_DIR_PROMPT"              ,
			"將所有檔案置於相同的目錄中"},
    	{ "CUSTOM_PROMPT"              ,
			"將檔案置於不同的目錄中"},
    	{ "DESTINATION_DBNAME_INSTRUCTION_PHYS",
			"提供新待命資料庫的執行處理名稱."},
    	{ "DG_COMPRESS_FILES"                 ,
			"壓縮備份檔案"},
        { "ASM_STANDBY"                       ,
            "由於主要資料庫使用「自動儲存體管理 (ASM)」,「資料保全」將自動設定待命資料庫使用 ASM. 需要在下面您選取的待命主機上發現 ASM 執行處理. 如有需要, 將提示您登入 ASM 執行處理."},
        { "ASM_STANDBY_TIP"                   ,
            "若在指定的待命主機上沒有執行中的 ASM 執行處理, 必須建立並發現它才能繼續建立待命資料庫."},
        { "STORAGE_TIP"                       ,
             "選擇要將資料庫檔案置放在慣用的檔案系統上還是原始裝置上."}
    };

}
