/*
 * Supplies the Japanese display strings for the search-and-select list-of-values screens: dialog
 * titles, column headings, button labels and help messages, each under a fixed string key. Java's
 * ResourceBundle lookup picks this class by its "_ja" suffix when a Japanese locale is requested.
 * A caller then fetches text by key, and ListResourceBundle answers from a map that it fills once,
 * on first use, from the array returned by getContents. A key not found here is passed on to
 * whatever parent bundle ResourceBundle has chained to this one, if any.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle already does all lookup, caching and key enumeration, so this subclass only
 * has to hand over its key/value pairs. Callers reach it through ResourceBundle.getBundle with the
 * base name and a locale, not by constructing it directly.
 */
public class LovMsg_ja extends ListResourceBundle
{

    static final Object[][] contents =
    {
        { "TITLE_GENERIC", "検索と選択" }, 
        { "TITLE_DIMENSION_OBJECT", "検索と選択: ディメンション・オブジェクト" }, 
        { "TITLE_DIMENSION_OWNER", "検索と選択: ディメンション所有者" }, 
        { "TITLE_FACT_SCHEMA", "検索と選択: ファクト・スキーマ" }, 
        { "TITLE_FACT_TABLE", "検索と選択: ファクト表" }, 
        { "TITLE_SCHEMA", "検索と選択: スキーマ" }, 
        { "TITLE_SCHEMA_TABLE", "検索と選択: スキーマと表" }, 
        { "TITLE_USER_OPEN", "検索と選択: ユーザー" }, 
        { "TITLE_RESTORE_POINT", "検索と選択: リストア・ポイント" }, 
        { "TITLE_TAG", "検索と選択: タグ" }, 
        { "TITLE_BACKUP_JOB", "検索と選択: バックアップ・ジョブ" }, 
        { "TITLE_TABLESPACE", "検索と選択: 表領域" }, 
        { "TITLE_SCHEMA_TRANSFORMATION", "検索と選択: 変換" }, 
        { "TITLE_SCHEMA_DBLINK", "検索と選択: データベース・リンク" }, 
        { "TITLE_SCHEMA_QTABLE", "検索と選択: キュー表" }, 
        { "TITLE_QUEUE", "検索と選択: キュー" }, 
        { "TITLE_PROXY_USER", "検索と選択: プロキシ・ユーザー" }, 
        { "TITLE_DIRECTORY", "検索と選択: ディレクトリ" }, 
        { "TITLE_TABLE", "検索と選択: 表" }, 
        { "TITLE_CONTEXT", "検索と選択: コンテキスト" }, 
        { "TITLE_VIEW", "検索と選択: ビュー" }, 
        { "TITLE_SEQUENCE", "検索と選択: 順序" }, 
        { "TITLE_PROCEDURE", "検索と選択: プロシージャ" }, 
        { "TITLE_FUNCTION", "検索と選択: ファンクション" }, 
        { "TITLE_PACKAGE", "検索と選択: パッケージ" },         
        { "TITLE_MVIEW", "検索と選択: マテリアライズド・ビュー" }, 
        { "TITLE_LIBRARY", "検索と選択: ライブラリ " }, 
        { "TITLE_OBJECTTYPE", "検索と選択: オブジェクト・タイプ" }, 
        { "TITLE_SYNONYM", "検索と選択: シノニム" }, 
        { "TITLE_TABLE_SYNONYM", "検索と選択: 表のシノニム" }, 
        { "TITLE_VIEW_SYNONYM", "検索と選択: ビューのシノニム" }, 
        { "TITLE_SEQUENCE_SYNONYM", "検索と選択: 順序のシノニム" },
        { "TITLE_PROCEDURE_SYNONYM", "検索と選択: プロシージャのシノニム" },
        { "TITLE_FUNCTION_SYNONYM", "検索と選択: ファンクションのシノニム" },
        { "TITLE_PACKAGE_SYNONYM", "検索と選択: パッケージのシノニム" },
        { "TITLE_MVIEW_SYNONYM", "検索と選択: マテリアライズド・ビューのシノニム" },
        { "TITLE_ARRAYTYPE_SYNONYM", "検索と選択: 配列型のシノニム" }, 
        { "TITLE_OBJECTTYPE_SYNONYM", "検索と選択: オブジェクト・タイプのシノニム" },         
        { "TITLE_TABLETYPE_SYNONYM", "検索と選択: 表タイプのシノニム" },         
        { "TITLE_CLUSTER", "検索と選択: クラスタ" },         
        { "TITLE_ALL_PROCEDURES", "検索と選択: プロシージャ" }, 
        { "TITLE_STRM_TYPE", "検索と選択: タイプ" }, 
        { "TITLE_RULESET", "検索と選択: ルール・セット" },      
        
        { "DIMENSION_OBJECT", "ディメンション・オブジェクト" }, 
        { "DIMENSION_OWNER", "ディメンション所有者" }, 
        { "EXTENT_MANAGEMENT", "エクステント管理" }, 
        { "FACT_SCHEMA", "ファクト・スキーマ" }, 
        { "FACT_TABLE", "ファクト表" }, 
        { "FACT_TYPE", "ファクト・タイプ" }, 
        { "SCHEMA", "スキーマ" }, 
        { "USER", "ユーザー" },
        { "RESTORE_POINT_NAME", "リストア・ポイント名" },
        { "CREATION_TIME", "作成時間" },
        { "GUARANTEED", "保証付き" },        
        { "STORAGE_SIZE", "記憶域のサイズ" }, 
        { "CREATION_SCN", "作成SCN" },
        { "TAG", "タグ" },
        { "BACKUP_JOB_NAME", "ジョブ名" },
        { "START_TIME", "開始時間" },
        { "SESSION_KEY", "セッション鍵" },
        { "SEGMENT_MANAGEMENT", "セグメント管理" }, 
        { "STATUS", "ステータス" }, 
        { "OWNER", "所有者" }, 
        { "TABLE", "表" }, 
        { "TABLE_NAME", "表名" }, 
        { "TABLESPACE", "表領域" },
        { "TABLESPACE_NAME", "表領域名" }, 
        { "TYPE", "タイプ" }, 
        { "TRANSFORMATION", "変換" }, 
        { "DBLINK", "データベース・リンク" },
        { "QTABLE", "キュー表" },    
        { "QUEUE", "キュー" },    
        { "PROXY", "プロキシ" },    
        { "CLIENT", "クライアント" },    
        { "NAME", "名前" },
        { "NAMESPACE", "ネームスペース" }, 
        { "PACKAGE", "パッケージ" }, 
        { "PATH", "パス" }, 
        { "OBJECT_SCHEMA", "オブジェクト・スキーマ" },    
        { "REF_OBJECT_NAME", "参照オブジェクト名" },    
        { "REF_OBJECT_TYPE", "参照オブジェクト・タイプ" },   
        // Buttons
        { "BUTTON_GO", "実行" }, 
        { "BUTTON_CANCEL", "取消" }, 
        { "BUTTON_SELECT", "選択" }, 
        // Messages
        { "MSG_NO_ITEMS_FOUND", "項目が見つかりません。" }, 
        { "MSG_TEXT_SEARCH_ITEM", "リストをフィルタ処理するか、リスト内で特定の項目を検索するには、テキスト・フィールドにテキストを入力して「実行」をクリックします。すべての項目を表示するには、検索ボックスに何も入力せずに「実行」をクリックします。" }, 
        { "MSG_TEXT_SEARCH_TIP", "デフォルトでは、検索を行うと、入力した文字列で始まるすべての一致結果(大文字/小文字の区別なし)が戻されます。完全一致検索または大文字/小文字を区別する検索を実行するには、検索文字列を二重引用符で囲んでください。二重引用符で囲んだ文字列では、ワイルドカード記号(%、*)を使用できます。" }, 
        { "SEARCH_FOR", "次を検索" },
        { "SEARCH_FOR_FACT_SCHEMA", "ファクト・スキーマの検索" },
        { "SEARCH_FOR_FACT_TABLE", "ファクト表の検索" },
        { "SEARCH_FOR_SCHEMA", "スキーマの検索" },
        { "SEARCH_FOR_TABLESPACE", "表領域の検索" },
        { "SEARCH", "検索" }, 
        { "SELECT", "選択" }, 
        { "RESULT", "結果" }, 
        { "SEARCH_SELECT_DISKGROUP", "検索と選択: ディスク・グループ" }, 
        { "SEARCH_DISKGROUP", "ディスク・グループの検索" }, 
        { "DISK_GROUP_NAME", "ディスク・グループ" }, 
        { "STATE", "状態" }, 
        { "REDUNDANCY", "冗長性" }, 
        { "SIZE_MB", "サイズ(MB)" }, 
        { "PHYSICAL_FREE", "物理的な空き領域(MB)" }, 
        { "LOGICAL_FREE", "論理的な空き領域(MB)" }, 

        //Directory Object
        { "SEARCH_SELECT_DIRECTORY_OBJECT", "検索と選択: ディレクトリ・オブジェクト" }, 
        { "SEARCH_DIRECTORY_OBJECT", "ディレクトリ・オブジェクトの検索" }, 
        { "DIRECTORY_NAME", "ディレクトリ名" }, 
        { "DIRECTORY_PATH", "ディレクトリ・パス" }, 
        
        { "STRM_TYPE", "タイプ" }, 
        { "STRM_OWNER", "所有者" }, 
        { "RULESET_OWNER", "ルール・セット所有者" }, 
        { "RULESET_NAME", "ルール・セット名" }, 
        
        { "ERROR_LOV_DESC", "無効なLOV収集" },
        
        { "XDBRES", "XMLデータベース・リソース" },
        { "XDBRES_OWNER", "スキーマ名" }, 
        { "XDBRES_TYPE", "タイプ" }, 
        { "XDBRES_FILE", "XMLデータベース・リソース・ファイル" },
        { "XDBRES_FOLDER", "XMLデータベース・リソース・フォルダ" },
        { "XDBRES_SCHEMAURL", "XMLスキーマURL" },
        { "XDBACL_PRINCIPAL_NAME", "プリンシパル名" },
        { "XDBACL_PRINCIPAL_TYPE", "プリンシパル・タイプ" },

        { "TITLE_XDBRES", "検索と選択: XMLデータベース・リソース" },
        { "TITLE_XDBRES_FILE", "検索と選択: XMLデータベース・リソース・ファイル" },
        { "TITLE_XDBRES_FOLDER", "検索と選択: XMLデータベース・リソース・フォルダ" },
        { "TITLE_XDBRES_XMLSCH", "検索と選択: XMLスキーマ" },
        { "TITLE_XDBACL_PRINCIPAL", "検索と選択: プリンシパル" },
        { "XDBRES_DISPNAME", "表示名" },
        { "OWNER_NAME", "所有者名" },
        { "OBJECT_NAME", "オブジェクト名" },
        { "PROCEDURE_NAME", "プロシージャ" },
        
        { "TITLE_PROGRAM_OPEN", "検索と選択: プログラム" },
        { "PROGRAM", "プログラム" },
        { "TITLE_CHAIN_OPEN", "検索と選択: チェーン" },
        { "CHAIN", "チェーン" },
        { "TITLE_EVSCHD_OPEN", "検索と選択: イベント・スケジュール" },
        { "EVENT_SCHEDULE", "イベント・スケジュール" },
        { "TITLE_USERS", "検索と選択: ユーザー" },

        { "TITLE_STS", "検索と選択: SQLチューニング・セット" },
        { "DESCRIPTION", "説明" },
        { "TITLE_USER_WORKLOAD", "検索と選択: ユーザー定義ワークロード" }
    };

    /**
     * ListResourceBundle.getContents() methods override
     *
     * @return resource contents
     */
    public Object[][] getContents() { return contents; }
}
