/*
 * Holds the Japanese translations of the same mapping-page keys, which ResourceBundle.getBundle
 * selects for a Japanese locale through the _ja class-name suffix. ListResourceBundle reads the
 * pairs from getContents on its first lookup and serves later getString calls from them. Missing
 * keys resolve through the parent bundle chain.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class RsrcMapMsg_ja extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }
    static final Object[][] contents =
    {
        {"GENERAL", "一般"},
        {"VIEW", "表示"},
        {"CONSUMER_GROUP_MAPPING", "リソース・コンシューマ・グループ・マッピング"},
        {"SESSION_LOGIN_ATTRIBUTE_MAPPING", "セッション・ログイン属性マッピング"},
        {"SESSION_RUNTIME_ATTRIBUTE_MAPPING", "セッション・ランタイム属性マッピング"},
        {"ATTRIBUTE_MAPPINGS", "属性マッピング"},
        {"CONSUMER_GROUP", "コンシューマ・グループ"},
        {"CONSUMER_GROUP_NAME", "コンシューマ・グループ名"},
        {"AVAILABLE_USERS", "使用可能なユーザー"},
        {"USER", "ユーザー"},
        {"ORACLE_USER_MAP", "Oracleユーザー・マップ"},
        {"CLIENT_OS_USER_MAP", "クライアントOSユーザー・マップ"},
        {"CLIENT_PROGRAM_MAP", "クライアント・プログラム・マップ"},
        {"CLIENT_MACHINE_MAP", "クライアント・マシン・マップ"},
        {"SERVICE_NAME_MAP", "サービス・マップ"},
        {"MODULE_NAME_MAP", "モジュール・マップ"},
        {"MODULE_NAME_AND_ACTION_MAP", "モジュールおよびアクション・マップ"},
        {"EXPLICIT_MAP", "明示的なマップ"},
        {"ORACLE_USER", "Oracleユーザー"},
        {"CLIENT_OS_USER", "クライアントOSユーザー"},
        {"CLIENT_PROGRAM", "クライアント・プログラム"},
        {"CLIENT_MACHINE", "クライアント・マシン"},
        {"SERVICE_NAME", "サービス"},
        {"MODULE_NAME", "モジュール"},
        {"SERVICE_MODULE", "サービスおよびモジュール"},
        {"MODULE_NAME_AND_ACTION", "モジュールおよびアクション"},
        {"SERVICE_MODULE_ACTION", "サービス、モジュールおよびアクション"},
        {"EXPLICIT", "明示的"},
        {"PRIORITIES", "優先順位"},
        {"PRIORITY_REORDER_TEXT", "マッピングのリストを並べ替えて優先順位を設定してください。リスト最上部のマッピングは優先順位が最も高くなります。"},
        {"EXPLICIT_PRIORITY_MSG", "「明示的」は、常に最上位の優先順位にする必要があります。"},
        {"ADD", "追加"},
        {"REMOVE", "削除"},
        {"ADD_ROW", "行の追加"},
        {"MAP_MODIFIED_MSG", "リソース・コンシューマ・グループは正常に変更されました。"},
        {"DUPLICATE_IN_COLUMN_MSG", "{0}列には重複値を含めることはできません。"},
        {"EMPTY_IN_COLUMN_MSG", "{0}列は空にすることはできません。"},
        {"RSRC_GROUP_MAPPING_TITLE", "Oracle Enterprise Manager - リソース・コンシューマ・グループ・マッピング"},
        {"RSRC_GROUP_MAPPING_GENERAL_TITLE", "Oracle Enterprise Manager - リソース・コンシューマ・グループ・マッピング - 一般"},
        {"RSRC_GROUP_MAPPING_VIEW_TITLE", "Oracle Enterprise Manager - リソース・コンシューマ・グループ・マッピング - ビュー"},
        {"SERVICE_MODULE_MAP", "サービスおよびモジュール・マップ"},
        {"SERVICE_MODULE_ACTION_MAP", "サービス、モジュールおよびアクション・マップ"},
        {"ACTION_NAME", "アクション"},
        {"AVAILABLE_SERVICES", "使用可能なサービス"},
        {"RSRC_MAPPING_INSTR", "セッション属性とコンシューマ・グループ間のマッピングを指定することによって、セッションにコンシューマ・グループを自動的に割り当てるように、リソース・マネージャを構成してください。"},
    };
}
