/*
 * Provides the Japanese strings for the resource group directive screens through the standard
 * ListResourceBundle mechanism. getBundle picks this class for Japanese locales, for example
 * Locale.JAPAN (ja_JP) after no ja_JP class is found. It then reads its key/value table via
 * getContents. Keys not present fall through to the parent bundle.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * The _ja suffix on the base name is what getBundle matches against the locale's language code.
 */
public class RsrcDirectiveMsg_ja extends ListResourceBundle
{
	/**
	 * The superclass reads this table once to fill its lookup map, so getString results come from
	 * that map.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
	
	/**
	 * The values are non-ASCII Java string literals, so this source must be compiled with the
	 * encoding it is saved in, or the text is garbled. As in the other locales, a null key or
	 * value throws NullPointerException on first lookup, a duplicate key keeps the later row, and
	 * the session pool method and keyword rows stay untranslated.
	 */
	static final Object[][] contents = 
	{
      { "RSRC_DIRECTIVE_MGMT",          "リソース・グループ・ディレクティブの管理"},
      { "GENERAL",                      "一般"},
      { "SESSION_LIMITS",               "セッション制限"},
      { "DIRECTIVE_NAME",               "グループ・ディレクティブ名"},
      { "DIRECTIVE_PROMPT",             "グループ・ディレクティブ"},
      { "DESCRIPTION_PROMPT",           "説明"},
      { "GROUP_DIRECTIVE",              "グループ・ディレクティブ"},
      { "GROUP_MAX_SESSIONS_PROMPT",    "グループ最大セッション"},
      { "PARALLEL_DEGREE_LIMIT_PROMPT", "並列度制限"},
      { "SWITCH_TIME_PROMPT",           "切替え時間"},
      { "CONNECT_TIME_PROMPT",          "接続時間(分)"},
      { "IDLE_TIME_IN_GROUP_PROMPT",    "グループのアイドル時間(秒)"},
      { "IDLE_TIME_SWITCH_PROMPT",      "アイドル時間の切替え"},
      { "ACTIVE_TIME_IN_CALL_PROMPT",   "コール単位の活動時間(秒)"},
      { "ACTIVE_TIME_IN_GROUP_PROMPT",  "グループ単位の活動時間(秒)"},
      { "GROUP_MEMORY_QUOTA_PROMPT",    "グループ・メモリー割当て制限"},
      { "TARGET_UNDO_QUOTA_PROMPT",     "ターゲットUNDO割当て制限"},
      { "SWITCH_PROMPT",                "切替え"},
      { "END_CALL_SWITCH_PROMPT",       "コール切替えの終了"},
      { "USE_ACTIVE_TIME_ESTIMATE_PROMPT", "推定されるアクティブ時間を使用"},
      { "IDLE_BLOCKER_TIME_PROMPT",     "アイドル・ブロッカー時間(秒)"},
      { "UNDO_QUOTA_PROMPT",            "UNDO割当て制限(%)"},
      { "TEMP_QUOTA_PROMPT",            "一時割当て制限(%)"},
      { "CPU_METHOD_PROMPT",            "CPUメソッド"},
      { "ACTIVE_SESS_POOL_MTH_PROMPT",  "アクティブ・セッションのプール・メソッド"},
      { "ACTIVE_SESSION_LIMIT_PROMPT",  "アクティブ・セッションの制限"},
      { "PRIVATE_MEMORY_TARGET_PROMPT", "プライベート・メモリー・ターゲット(%)"},
      { "GROUP_PRIVATE_MEMORY_TARGET_PROMPT", "グループ・プライベート・メモリー・ターゲット(%)"},
      { "LENIENT_SESS_POOL_MTH",        "ACTIVE_SESS_POOL_LENIENT"},
      { "STRICT_SESS_POOL_MTH",         "ACTIVE_SESS_POOL_STRICT"},
      { "EMPHASIS",                     "EMPHASIS"},
      { "PRIORITY",                     "PRIORITY"},
      { "UNLIMITED",                    "UNLIMITED"},
      { "TERMINATE",                    "TERMINATE"},
      { "NULL",                         "NULL"},
      { "SIXTY_SECS",                   "60秒"},
      { "HOME",                         "HOME"},
      { "MIDTIER_HDR",                  "中間層"},
      { "CLIENT_SERVER_HDR",            "クライアント/サーバー"},
      { "MIDTIER_CLIENT_SERVER_HDR",    "中間層とクライアント/サーバー"},
      { "NAME_ERROR",                   "グループ・ディレクティブ名を指定する必要があります。"},
      { "NAME_SPACE_ERROR",             "グループ・ディレクティブ名に空白を含めることはできません。"},
      { "DUP_NAME_ERROR",               "この名前のグループ・ディレクティブはすでに存在します。"},
      { "DIRECTIVE_DELETE_ERROR",       "プランが所有するグループ・ディレクティブは削除できません。"},
      { "DIRECTIVE_MODIFIED_MSG",       "リソース・グループ・ディレクティブは正常に変更されました。"},
      { "RSRC_DIRECTIVE_TITLE",         "Oracle Enterprise Manager - リソース・グループ・ディレクティブ"},
      { "RSRC_DIRECTIVE_GENERAL_TITLE", "Oracle Enterprise Manager - リソース・グループ・ディレクティブ一般"},
      { "RSRC_DIRECTIVE_SESSION_LIMITS_TITLE",   "Oracle Enterprise Manager - リソース・グループ・ディレクティブのセッション制限"},
      { "RSRC_DIRECTIVE_VIEW_TITLE",    "Oracle Enterprise Manager - リソース・グループ・ディレクティブ・ビュー"}
   };
}
