/*
 * Supplies the Japanese display text for a database configuration report and comparison screen:
 * page titles, headers, prompts, button labels, tab names, table column headings and comparison
 * result labels, each under a constant string key. The JDK's ResourceBundle machinery picks this
 * class by its _ja suffix when a Japanese locale is requested for the base name. It calls
 * getContents to build its lookup table, then answers getString or getObject by key. A key absent
 * here is looked up in the parent bundle chain, so only the keys given a Japanese text need to
 * appear.
 */
package oracle.sysman.db.rsc.rprt;

import java.util.ListResourceBundle;

/**
 * Must stay public with an accessible no-argument constructor, here the implicit one, because
 * ResourceBundle.getBundle creates it by reflection. The class name, not any field, ties the text
 * to the Japanese locale, so renaming the class or package detaches it from lookups.
 */
public class DBConfigCommonMsg_ja extends ListResourceBundle
{
	/**
	 * ListResourceBundle calls this when a value is first needed and copies each pair into its own
	 * map. Every pair must hold a String key and a non-null value, otherwise loading fails with an
	 * exception. If a key were listed twice, the later pair would replace the earlier one in that
	 * map without any error.
	 */
	public Object[][] getContents()
	{
		// Hands back the field itself rather than a copy, so every call returns the same array
		// instance.
		return contents;
	}

	/**
	 * Each row is a key and its text. Keys are case-sensitive and must match the caller's key
	 * exactly; if neither this bundle nor a parent has it, getString throws
	 * MissingResourceException. Values come back verbatim, including trailing spaces such as those
	 * in DATABASE_SHORT_PROMPT and DIFF_FILTER_PROMPT. The bundle performs no substitution, so the
	 * {0} in FIRST_DATABASE_COL or TABLESPACE_DDP stays literal until the caller formats the
	 * pattern; with the name DB1 that gives 第1データベース: DB1. Identical texts under different keys,
	 * such as SAME and COMP_RESULT_SAME, are allowed because only keys must be distinct.
	 */
	public final Object[][] contents = 
							{
		{"COMPARE_FIRST_TITLE",                 "Oracle Enterprise Manager - データベース構成の比較: 第1データベース"},
		{"COMPARE_SECOND_TITLE",                "Oracle Enterprise Manager - データベース構成の比較: 第2データベース"},
		{"DIFF_REPORT_TITLE",                   "Oracle Enterprise Manager - データベース構成の比較: 結果"},
		{"LAST_COLLECTED_CONFIGURATION_TITLE",  "Oracle Enterprise Manager - 最新の構成情報"},

		{"COMPARE_FIRST_HEADER",           		"データベース構成の比較: 第1データベース"},
		{"COMPARE_SECOND_HEADER",          		"データベース構成の比較: 第2データベース"},
		{"DIFF_REPORT_HEADER",             		"データベース構成の比較: 結果"},
		{"LAST_COLLECTED_CONFIGURATION_HEADER", "最新の構成情報"},
		{"SAVED_CONFIGURATION_HEADER",          "保存済の構成を表示"},
		{"DATABASE_CONFIGURATION_HEADER",       "データベース構成"},

		{"SEARCH_FOR_DATABASE",             "データベースの検索"},
		{"SELECT_FIRST_PROMPT",             "比較する第1データベースの選択"},
		{"SELECT_SECOND_PROMPT",            "比較する第2データベースの選択"},
		{"SELECT_SECOND_TO_COMPARE_PROMPT", "次のデータベースと比較する第2データベースを選択:"},
		{"FIRST_DATABASE_SELECTED",         "選択した第1データベース: "},
		{"DATABASE_SHORT_PROMPT",           "データベース "},
		{"HOST_SHORT_PROMPT",               "ホスト"},
		{"DIFF_FILTER_PROMPT",              "結果の表示 "},
		{"LAST_COLLECTED_AT_PROMPT",        "最新収集データの場所:"},
		{"SHOW_HISTORY_TEXT",               "履歴の表示"},
		{"SAVE_BUTTON_TEXT",                "保存"},
		{"COMPARE_CONFIG_BUTTON_TEXT",      "構成の比較"},
		{"COMPARE_CONFIG_JOB_BUTTON_TEXT",  "複数の構成と比較(ジョブ)"},
		{"CANCEL_BUTTON_TEXT",              "取消"},
		{"CONTINUE_BUTTON_TEXT",            "続行"},
		{"GO_BUTTON_TEXT",                  "実行"},
		{"BACK_BUTTON_TEXT",                "戻る"},
		{"COMPARE_BUTTON_TEXT",             "比較"},
		{"COMPARE_HOST_BUTTON_TEXT",        "ホストの比較"},
		{"FILTER_ALL_OPTION",               "すべて"},
		{"FILTER_DIFFERENT_OPTION",         "異なるオブジェクト"},
		{"GENERAL_TAB",                     "一般"},
		{"SGA_TAB",                         "システム・グローバル領域"},
		{"INIT_PARAMS_TAB",                 "初期化パラメータ"},
		{"TBSP_TAB",                        "表領域"},
		{"DATAFILE_TAB",                    "データファイル"},
		{"CONTROLFILE_TAB",                 "制御ファイル"},
		{"REDO_TAB",                        "REDOログ"},
		{"ROLLBACK_TAB",                    "ロールバック・セグメント"},
		{"HA_TAB",                          "高可用性"},
		{"OPTIONS_TAB",                     "オプション"},
		{"LICENSE_TAB",                     "ライセンス"},

		{"INIT_PARAMS_DISPLAY_NAME",            "初期化パラメータ"},
		{"INIT_PARAMS_HISTORY_DISPLAY_NAME",    "初期化パラメータの更新履歴"},
		{"DATAFILES_DISPLAY_NAME",              "データファイル"},
		{"REDO_DISPLAY_NAME",                   "REDOログ"},
		{"TABLESPACES_DISPLAY_NAME",            "表領域"},
		{"INSTANCEINFO_DISPLAY_NAME",           "データベースおよびインスタンス情報"},
		{"CONTROLFILES_DISPLAY_NAME",           "制御ファイル"},
		{"SGA_DISPLAY_NAME",                    "システム・グローバル領域"},
		{"ROLLBACKSEGS_DISPLAY_NAME",           "ロールバック・セグメント"},
		{"HA_DISPLAY_NAME",                     "高可用性情報"},
		{"LICENSE_DISPLAY_NAME",                "ライセンス"},
		{"OPTIONS_DISPLAY_NAME",                "オプション"},
		{"UNKNOWN_DISPLAY_NAME",                "不明なレポート・タイプ"},

		{"SQL_EXCEPTION",               "データベース・エラー: SQL例外"},
		{"COLLECTED_FROM_TARGET",       "ターゲットからの収集"},
		{"NO_DATA_FOUND",               "(データが見つかりません)"},
		{"DATABASE_NAME_COL",           "データベース名"},
		{"INSTANCE_NAME_COL",           "インスタンス名"},
		{"GLOBAL_DB_NAME_COL",          "グローバル名"},
		{"DB_VERSION_COL",              "バージョン"},
		{"HOST_NAME_COL",               "ホスト名"},
		{"INSTANCE_START_TIME_COL",     "インスタンス起動時間"},
		{"RESTRICTED_MODE_COL",         "制限モード"},
		{"ARCHIVE_LOG_MODE_COL",        "アーカイブ・ログ・モード"},
		{"PARAMETER_NAME_COL",          "パラメータ名"},
		{"VALUE_COL",                   "値"},
		{"DEFAULT_COL",                 "デフォルト"},
		{"DELTA_TIME_COL",              "デルタ時間"},
		{"OPERATION_COL",               "操作"},
		{"NAME_COL",                    "名前"},
		{"OLD_VALUE_COL",               "古い値"},
		{"NEW_VALUE_COL",               "新しい値"},
		{"SIZE_COL",                    "サイズ"},
		{"STATUS_COL",                  "ステータス"},
		{"TYPE_COL",                    "タイプ"},
		{"EXT_MANAGEMENT_COL",          "エクステント管理"},
		{"ALLOCATION_COL",              "割当て"},
		{"ENABLE_LOGGING_COL",          "ロギング有効化"},
		{"SIZE_M_COL",                  "サイズ(MB)"},
		{"FREE_PCT_COL",                "空き率"},
		{"INIT_EXT_K_COL",              "初期エクステント(KB)"},
		{"INCREASE_PCT_COL",            "増加率"},
		{"MAXIMUM_EXTENTS_COL",         "最大エクステント"},
		{"BLOCK_SIZE_COL",              "ブロック・サイズ(B)"},
		{"FILE_NAME_COL",               "ファイル名"},
		{"TABLESPACE_COL",              "表領域"},
		{"AUTO_COL",                    "自動拡張可"},
		{"INCREMENT_BLOCKS_COL",        "増分(ブロック)"},
		{"MAX_FILE_SIZE_M_COL",         "最大サイズ(MB)"},
		{"GROUP_NUM_COL",               "グループ番号"},
		{"MEMBERS_COL",                 "メンバー"},
		{"LOG_FILE_COL",                "ログ・ファイル"},
		{"ARCHIVED_COL",                "アーカイブ済"},
		{"SIZE_K_COL",                  "サイズ(KB)"},
		{"SEQUENCE_NUM_COL",            "順序番号"},
		{"FIRST_CHANGE_NUM_COL",        "最小SCN"},
		{"CREATION_DATE_COL",           "作成日"},
		{"LAST_CHANGE_SCN_COL",         "最終変更SCN"},
		{"LAST_MODIFIED_AT_COL",		"最終変更"},
		{"EXTENTS_COL",                 "エクステント"},
		{"INITIAL_SIZE_K_COL",          "初期サイズ(KB)"},
		{"NEXT_SIZE_K_COL",             "次のサイズ(KB)"},
		{"MAXIMUM_SESSIONS_COL",        "最大セッション"},
		{"WARNING_SESSIONS_COL",        "警告セッション"},
		{"CURRENT_SESSIONS_COL",        "現行セッション"},
		{"HIGHWATER_SESSIONS_COL",      "最高水位セッション"},
		{"MAXIMUM_USERS_COL",           "最大ユーザー"},
		{"PARAMETER_COL",               "パラメータ"},
		{"LAST_COLLECTION_TIME_COL",    "最新収集"},
		{"RESULT_COL",                  "結果"},
		{"FIRST_DATABASE_COL",          "第1データベース: {0}"},
		{"SECOND_DATABASE_COL",         "第2データベース: {0}"},

		{"TABLESPACE_NAME",         "表領域名"},
		{"ALLOCATION_TYPE",         "割当て"},
		{"CONTENTS",                "コンテンツ"},
		{"EXTENT_MANAGEMENT",       "エクステント管理"},
		{"INCREMENT_BY",            "増加率"},
		{"INITIAL_EXT_SIZE",        "初期エクステント"},
		{"LOGGING",                 "ロギング有効化"},
		{"MAX_EXTENTS",             "最大エクステント"},
		{"NEXT_EXTENT",             "次のエクステント"},
		{"STATUS",                  "ステータス"},
		{"TABLESPACE_SIZE",         "表領域サイズ"},
		{"TABLESPACE_USED_SIZE",    "使用済表領域サイズ"},

		{"FIRST_DB",                "第1データベース"},
		{"SECOND_DB",               "第2データベース"},
		{"FIRST_RACINST",           "第1クラスタ・データベース・インスタンス"},
		{"SECOND_RACINST",          "第2クラスタ・データベース・インスタンス"},
		{"RAC_PROMPT",              "クラスタ・データベース・インスタンス"},
		{"FORCE_LOGGING_COL",       "強制ロギング"},
		{"MTTR_COL",                "インスタンス・リカバリ時間(秒)"},
		{"LAST_BACKUP_COL",         "最終バックアップ"},
		{"CTL_AUTOBACKUP_STATE_COL",    "制御ファイルの自動バックアップ"},
		{"CTL_AUTOBACKUP_FORMAT_COL",   "制御ファイルの自動バックアップ形式"},
		{"REC_AREA_LOC_COL",        "フラッシュ・リカバリ領域の場所"},
		{"REC_AREA_SIZE_COL",       "フラッシュ・リカバリ領域サイズ(バイト)"},
		{"COMP_RESULT_SAME",          "同一"},
		{"COMP_RESULT_DIFF",          "異なるオブジェクト"},
		{"COMP_RESULT_NOTINFIRST",    "第1にはない"},
		{"COMP_RESULT_NOTINSECOND",   "第2にはない"},
		{"SAME",        "同一"},
		{"DIFFERENT",   "異なるオブジェクト"},
		{"RIGHT_ONLY",  "第1にはない"},
		{"LEFT_ONLY",   "第2にはない"},
		{"TABLESPACE_DDP",          "表領域: {0}"},
		{"DATAFILE_DDP",            "データファイル: {0}"},
		{"CONTROLFILE_DDP",         "制御ファイル: {0}"},
		{"REDOLOG_DDP",             "REDOログ: {0}"},
		{"ROLLBACKSEG_DDP",         "ロールバック・セグメント: {0}"},

		{"RAC_CHOICE",       "インスタンスの表示"},
		{"UNAVAILABLE",      "使用不可"},
		{"TIME_DETECTED",    "検出時間"}
	};

}
