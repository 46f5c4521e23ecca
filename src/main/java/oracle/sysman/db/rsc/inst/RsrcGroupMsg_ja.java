/*
 * Provides the Japanese texts for the resource consumer group pages, which
 * ResourceBundle.getBundle resolves through the "_ja" suffix. The keys are the same 42 English
 * identifiers as in the French and Italian tables, and only the values are in Japanese.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * The bundle is loaded by class name like the other locale bundles, so the name and package must
 * stay as they are for Japanese lookups to find it.
 */
public class RsrcGroupMsg_ja extends ListResourceBundle
{
	/**
	 * Hands the static table to ListResourceBundle, which builds its key map from it on first use.
	 */
	public Object[][] getContents() { return contents; }

	/**
	 * DELETE and REMOVE both map to "削除", but lookups go by key, so the shared text causes no
	 * clash. In NUM_SELECTED_TIP the {0} sits in a different place than in the French and Italian
	 * texts, and MessageFormat fills it wherever it sits: with 4 it gives
	 * "以前表示したレコードから4行を選択しました。".
	 */
	static final Object[][] contents =
	{
			{ "GENERAL"                            , "一般" },
			{ "ROLES"                              , "ロール" },
			{ "ROLES_PROMPT"                       , "ロール" },
			{ "CONSUMER_GROUP"                     , "コンシューマ・グループ" },
			{ "CONSUMER_GROUP_NAME"                , "コンシューマ・グループ名" },
			{ "CONSUMER_GROUP_PROMPT"              , "コンシューマ・グループ" },
			{ "DESCRIPTION_PROMPT"                 , "説明" },
			{ "USER"                               , "ユーザー" },
			{ "ADMIN_OPTION"                       , "ADMIN OPTION" },
			{ "INITIAL_GROUP"                      , "初期グループ" },
			{ "CURR_INITIAL_GROUP"                 , "現行の初期グループ" },
			{ "CURR_INIT_CONS_GROUP"               , "現行の初期コンシューマ・グループ" },
			{ "AVAILABLE_ROLES"                    , "使用可能なロール" },
			{ "SELECTED_ROLES"                     , "選択したロール" },
			{ "AVAILABLE_USERS"                    , "使用可能なユーザー" },
			{ "SELECTED_USERS"                     , "選択したユーザー" },
			{ "USERS"                              , "ユーザー" },
			{ "SELECT_USERS_HDR"                   , "ユーザーの選択" },
			{ "SELECT"                             , "選択" },
			{ "ADD"                                , "追加" },
			{ "DELETE"                             , "削除" },
			{ "REMOVE"                             , "削除" },
			{ "NAME_ERROR"                         , "グループ名を指定する必要があります。" },
			{ "NAME_SPACE_ERROR"                   , "グループ名に空白を含めることはできません。" },
			{ "NAME_QUOTE_ERROR"                   , "グループ名に一重引用符を含めることはできません。" },
			{ "NAME_LEAD_NUMBER_ERROR"             , "グループ名の先頭を数値にすることはできません。" },
			{ "DUP_NAME_ERROR"                     , "この名前のグループはすでに存在します。" },
			{ "GROUP_DELETE_ERROR"                 , "プランが所有するグループは削除できません。" },
			{ "MANDATORY_GROUP_DELETE_ERROR"       , "必須グループは削除できません。" },
			{ "GROUP_MODIFIED_MSG"                 , "リソース・グループは正常に変更されました。" },
			{ "ENTER_SEARCH_FILTER_MSG"            , "表に表示されるデータをフィルタ処理するには、検索基準を入力してください。" },
			{ "NUM_SELECTED_TIP"                   , "以前表示したレコードから{0}行を選択しました。" },
			{ "RSRC_CONS_GROUP_MGMT"               , "リソース・コンシューマ・グループの管理" },
			{ "RSRC_GROUP_SELECT_USERS_TITLE"      , "Oracle Enterprise Manager - リソース・コンシューマ・グループのユーザーの選択" },
			{ "RSRC_GROUP_GENERAL_TITLE"           , "Oracle Enterprise Manager - リソース・コンシューマ・グループ一般" },
			{ "RSRC_GROUP_ROLES_TITLE"             , "Oracle Enterprise Manager - リソース・コンシューマ・グループのロール" },
			{ "RSRC_GROUP_VIEW_TITLE"              , "Oracle Enterprise Manager - リソース・コンシューマ・グループ・ビュー" },
			{ "RSRC_GROUP_ROLES_INSTR"             , "このコンシューマ・グループでセッションを実行する権限を選択したロールに付与してください。" },
			{ "RSRC_GROUP_SCHED_POLICY_INSTR"      , "コンシューマ・グループのセッション間のCPU割当てを指定するスケジュール・ポリシーを選択してください。" },
			{ "SCHEDULING_POLICY"                  , "スケジュール・ポリシー" },
			{ "ROUND_ROBIN"                        , "ラウンド・ロビン" },
			{ "RUN_TO_COMPLETION"                  , "完了まで実行" },
	};
}
