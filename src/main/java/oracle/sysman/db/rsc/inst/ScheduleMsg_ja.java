/*
 * Supplies the Japanese display strings for scheduling screens as key and value pairs.
 * ResourceBundle.getBundle finds this class by its base name plus the "_ja" suffix and calls
 * getContents once to fill a lookup table. It then answers getString by key, and a key absent here
 * is searched in less specific bundles of the same base name, if any.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * The class must stay public with its default no-argument constructor, because getBundle creates
 * it by reflection.
 */
public class ScheduleMsg_ja extends ListResourceBundle {
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Each row is a key and its value. A repeated key would overwrite the earlier row in the
	 * lookup table, and a null key or value makes loading throw NullPointerException. Values may
	 * repeat, as START_TIME and HOURS both do here.
	 */
	static final Object[][] contents = {
		{"IMMEDIATELY","即時"},
		{"LATER","後で"},
		{"START_HEADER", "開始"},
		{"START_DATE", "日付"},
		{"START_TIME", "時間"},
		{"AM_LABEL", "AM"},
		{"PM_LABEL", "PM"},
		{"TIME_ZONE", "タイムゾーン"},
		{"REPEAT_HEADER", "繰返し"},
		{"ONE_TIME_ONLY", "繰返しなし"},
		{"INTERVAL", "間隔"},
		{"FREQUENCY", "頻度"},
		{"SECONDS", "秒"},
		{"MINUTES", "分"},
		{"HOURS", "時間"},
		{"DAYS", "日"},
		{"WEEKS", "週"},
		{"MONTHS", "月"},
		{"YEARS", "年"},
		{"REPEAT_UNTIL_HEADER", "繰返し期限"},
		{"INDEFINITE_LABEL", "未定義"},
		{"CUSTOM_LABEL", "カスタム"},
		{"REPEAT_UNTIL_DATE", "日付"},
		{"REPEAT_UNTIL_TIME", "時間"},
		{"DATE_INPUT_TIP","(例: Dec-12-2002)"},
		{"END_TIME_IGNORE_TIP","(分または時間で繰り返す場合以外は無視されます。)"},
		{"END_TIMEZONE_DESC","開始時間帯と同じ"},
		{"BY_SECONDS","毎秒"},
		{"BY_MONTHS","月ごと"},
		{"BY_YEARS", "年ごと"},
		{"INTERVAL_SECONDS","間隔(秒)"},
		{"INTERVAL_MINUTES","間隔(分)"},
		{"INTERVAL_HOURS","間隔(時間)"},
		{"INTERVAL_DAYS","間隔(日)"},
		{"INTERVAL_WEEKS","間隔(週)"},
		{"INTERVAL_MONTHS","間隔(月)"},
		{"INTERVAL_YEARS","間隔(年)"},
		{"AVAIL_START","開始可能時間"},
		{"NOT_AVAIL_AFTER","終了期限"},
		{"REPEAT_TIME","繰返し時間"},
		{"HOUR","時"},
		{"MINUTE","分"},
		{"SECOND","秒"},
		{"DB_TIME_ZONE","データベースのタイムゾーン"},
		{"CHANGE_TIMEZONE","タイムゾーンの変更"},
		{"SELECT_TIME_ZONE","検索および選択: スケジューラのタイムゾーン"},
		{"SEARCH_TIME_ZONE","タイムゾーンの検索"},
		{"SEL_TIME_ZONE_REG","リージョンベースのタイムゾーンの選択(夏時間の調整後、ジョブが繰り返されます)"},
		{"SEL_TIME_ZONE_OFF","固定タイムゾーンの選択(夏時間の調整後、ジョブは繰り返されません)"},
		{"SEARCH_HINT","デフォルトでは、検索を行うと、入力した文字列で始まるすべての一致結果が戻されます。完全一致検索または大文字/小文字を区別する検索を実行するには、検索文字列を二重引用符で囲んでください。二重引用符で囲んだ文字列では、ワイルドカード記号(%)を使用できます。"},
		{"CAL_EXPRESSION","カレンダ式"},
		{"NEXT_FIVE_DATES","次の5つのスケジュール日"},
		{"REFRESH","リフレッシュ"},
		{"DATE_COL","日付"},
		{"NO_SCHED_DATES","スケジュールされている日付がありません"},
		{"SEARCH_SEL_AGENT","検索と選択: エージェント"},
		{"NO_AGENT_FOUND","エージェントが見つかりません"},
		{"SEARCH_AGENT","エージェントの検索"}
	};
}
