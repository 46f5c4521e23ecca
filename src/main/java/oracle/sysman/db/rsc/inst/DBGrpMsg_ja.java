/*
 * Maps the DBGrpMsg keys to Japanese text so getBundle can resolve them for a Japanese locale.
 * ListResourceBundle loads the table through getContents and serves lookups from its cached map.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

//this is the Japanese locale

public class DBGrpMsg_ja extends ListResourceBundle
{
    /**
     * The superclass calls this when it builds its lookup table, not on every getString call.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * The values are string literals in Japanese characters, so the source must be compiled with
     * an encoding that keeps them intact. The {0} in MAIN_HEADER stays as a placeholder.
     */
    final static Object contents[][] =
    {
	{"MAIN_HEADER", "データベース・グループ: {0}"},
	{"PCT_BOTTLENECK_HEADER", "待機時間順(%)の上位5つのデータベース"},
	{"ALERT_HISTORY_HEADER", "アラート履歴順の上位5のデータベース"},
	{"SHORT_PCT_BOTTLENECK_HEADER", "待機時間(%)"},
	{"SHORT_ALERT_HISTORY_HEADER", "アラート履歴"},
	{"DETAIL_HEADER", "データベース"},
	{"PERF_SUBTAB", "ホーム"},
	{"MAINTENANCE_SUBTAB", "メンテナンス"},
	{"HOURS_2", "過去2時間"},
	{"HOURS_24", "過去24時間"},
	{"DAYS_7",   "過去7日間"},
	{"NAME", "名前"},
	{"STATUS", "可用性"},
	{"ALERTS", "アラート"},
	{"RECOMM", "構成アドバイス"},
	{"POLICY_VIOLATIONS", "ポリシー違反"},
	{"BOTTLENECK_CHART_DESC", "このグラフは、この期間内で待機時間(%)内に最も変化のあったデータベースを示しています。"},
	{"ALERT_HIST", "アラート履歴"},
	{"NO_DATA_LEGEND","データなし"},
	{"STORAGE_ISSUES", "記憶域に関する問題"},
	{"PROBLEM_TBSP", "問題のある表領域"},
	{"ARCHIVE_AREA", "アーカイブ領域: %使用率"},
	{"DUMP_AREA", "ダンプ領域: %使用率"},
	{"SQL_ISSUES", "SQLに関する問題"},
	{"PROBLEM_SQL", "上位SQLレポート"},
	{"CONF_RECOM", "構成アドバイス"},
	{"RULE", "ルール"},
	{"DETECTED", "検出済"},
	{"HARD_SOFT_CONFIG", "デプロイ・サマリー"},
	{"SOFT_MAINTENANCE", "ソフトウェアのメンテナンス"},
	{"PATCH", "パッチ"},
	{"SEARCH", "検索"},
	{"COMPARE_HOSTS", "ホストの比較"},
	{"COMPARE_DATABASES", "データベースの比較"},
	{"FOUND_ON", "検出先"},
	{"ERROR", "エラー"},
	{"NO_RULE_FOUND", "ルールが見つかりません"},
	{"CONFIG_TYPES", "構成タイプ"},
	{"VIEW", "表示"},
	{"GO", "実行"},
	{"NO_DATA", "データが見つかりません"},
	{"DB_SOFTWARE", "データベース・ソフトウェア"},
	{"MESSAGE", "メッセージ"},
	{"DATABASES", "データベース"},
	{"VALUE", "値"},
	{"ADVICE", "アドバイス"}

    };
}
