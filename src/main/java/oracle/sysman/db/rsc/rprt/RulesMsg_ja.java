/*
 * Supplies the Japanese text for the configuration-advice report as a ListResourceBundle, which
 * ResourceBundle.getBundle chooses for a Japanese locale under the base name
 * oracle.sysman.db.rsc.rprt.RulesMsg. It uses the same keys in the same order as the Italian
 * variant. A page therefore looks up one key and gets whichever language the locale selects.
 */
package oracle.sysman.db.rsc.rprt;

import java.util.ListResourceBundle;

/**
 * Like the Italian class, it keeps no state beyond its contents table, and a key missing here
 * falls back through the parent bundle chain.
 */
public class RulesMsg_ja extends ListResourceBundle
{
  /**
   * Hands ListResourceBundle the field itself, not a copy, and the pairs are read into its lookup
   * map on the first key request.
   */
  public Object[][] getContents()
  {
     return contents;
  }

  /**
   * Japanese text is written as literal characters rather than Unicode escapes, so the source must
   * be compiled with an encoding that can represent them, such as UTF-8. REFRESHED_AT and
   * DATA_LAST_COLLECTED_AT end in a colon instead of a trailing space, and the breadcrumb starts
   * with ">" and no leading space.
   */
  public final Object[][] contents = 
  { 
     {"RULES_GENERAL_TITLE", "Oracle Enterprise Manager - 構成アドバイス"},
     {"RULES_GENERAL_HEADER", "構成アドバイス"},
     {"RULES_GENERAL_BREADCRUMB", "> 構成アドバイス"},
     {"VIEW_LAST_COLLECTED_CONFIGURATION_BUTTON", "構成の表示"},
     {"REFRESH_BUTTON","リフレッシュ"},
     {"CONTROL_FILES_MSG","2つ以上の制御ファイルを使用し、これらを異なるディスク上に多重化してください"},
     {"HIDDEN_PARAMETERS_MSG","Oracleマニュアルに記載されたパラメータを使用してください"},
     {"SPFILE_USAGE_MSG","変更を動的に更新するには、サーバー・パラメータ・ファイルを使用してください"},
     {"REDOLOG_FILES_MSG","3つ以上のREDOログ・ファイルを使用してください。"},
     {"SYSTEM_RB_MSG","UNDO領域には、SYSTEM表領域ではなく専用の領域を使用してください"},
     {"REDOLOG_SIZE_MSG","サイズが1MB以上のREDOログ・ファイルを使用してください"},
     {"BLOCK_CHECKSUM_MSG","パフォーマンスのオーバーヘッドを避けるため、db_block_checksumをTRUEに設定するのは、診断条件の場合のみにしてください"},
     {"DICTIONARY_TBSP_MSG","DICTIONARY表領域に均一エクステント・サイズを使用するか、またはローカル管理表領域を使用してください"},
     {"UNLIMITED_AUTOEXT_MSG","自動拡張可能データファイルには、最大サイズを指定してください"},
     {"UNDO_TBSP_MSG","手動UNDOおよびロールバック・セグメントを使用するかわりに、自動UNDO領域管理を使用してください"},
     {"FORCE_LOGGING_MSG", "プライマリ・データベースは強制ロギング・モードではありません。プライマリ・データベースを強制ロギング・モードにして(データベース強制ロギングに変更)、スタンバイ・データベースに伝播してはいけないプライマリ・データベースのロギングされていない直接書込みから保護することをお薦めします。"},
     {"RECOVERY_DEST_MSG", "フラッシュ・リカバリ領域の場所が設定されていません。すべてのリカバリ・コンポーネントに対して統合された記憶域の場所が提供されるよう、フラッシュ・リカバリ領域の場所を設定することをお薦めします。フラッシュ・リカバリ領域の場所は「リカバリ設定」から指定してください。"},
     {"RECOVERY_SIZE_MSG", "フラッシュ・リカバリ領域サイズは、データベース・サイズの3倍にすることをお薦めします。フラッシュ・リカバリ領域サイズは「リカバリ設定」から推奨値で設定してください。"},
     {"CONTROLFILE_AUTOBACKUP_MSG", "制御ファイルの自動バックアップが有効になっていません。制御ファイルのバックアップはバックアップおよびリカバリにおける重要な側面です。データベースをマウントまたはオープンするためのアクセス可能な制御ファイルをいつも保持するため、この機能を「バックアップ設定」で有効にします。"},
     {"RULE","ルール"},
     {"DATABASE_GROUP","データベース・グループ"},
     {"ERROR","エラー"},
     {"TARGET","ターゲット"},
     {"NO_DATA","データが見つかりません"},
     {"CONTROL_FILES","制御ファイル"},
     {"HIDDEN_PARAMETERS", "非表示パラメータ"},
     {"SPFILE_USAGE", "spfileの使用方法"},
     {"REDOLOG_FILES", "REDOログ・ファイル"},
     {"SYSTEM_RB", "SYSTEMロールバック・セグメント"},
     {"REDOLOG_SIZE", "REDOログ・サイズ"},
     {"BLOCK_CHECKSUM", "ブロック・チェックサム"},
     {"DICTIONARY_TBSP", "ディクショナリ表領域"},
     {"UNLIMITED_AUTOEXT", "無制限自動拡張"},
     {"UNDO_TBSP", "UNDO領域管理"},
     {"CONFIG_SETTINGS_STATUS", "構成設定ステータス"},
     {"NO_RECOMMENDED_SETTINGS","構成アドバイスが見つかりません。"},
     {"FORCE_LOGGING", "強制ロギング"},
     {"RECOVERY_DEST","フラッシュ・リカバリ領域の場所"},
     {"RECOVERY_SIZE","フラッシュ・リカバリ領域サイズ(MB)"},
     {"CONTROLFILE_AUTOBACKUP","制御ファイルの自動バックアップ"},
     {"REFRESHED_AT","リフレッシュ:"},
     {"DATA_LAST_COLLECTED_AT","最新データ収集:"},
     {"INTERNAL_ERR","内部エラー"},
     {"SQL_EXCEPTION","エラー: SQL例外"},
     {"INVALID_REP_TGT","無効なリポジトリ接続またはターゲット"},
     {"PAGE_REFRESHED","ページ・リフレッシュ"},

  };

}
