/*
 * Gives the Japanese labels and messages of the scheduler schedule screens as key/text pairs in a
 * ListResourceBundle. ResourceBundle.getBundle chooses it for Japanese locales by its "_ja"
 * suffix. Lookups then match the same exact, case-sensitive keys as the other locale classes, so
 * getString("QUEUE") returns "キュー".
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * This class is used to contain the static NSL Message Strings for translation.
 **/
public class SchedulesMsg_ja extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this on its first lookup to load the rows into its table, and it
     * returns the shared static array.
     */
    public Object[][] getContents()
    {
        return contents;
    }
    /**
     * All values are Strings, so getString can read each entry. The two "SCHEDULE" rows both hold
     * "スケジュール", so that text comes back for the key whichever row is kept.
     */
    static final Object[][] contents = {
        {"SCHEDULES", "スケジューラのスケジュール"},
        {"SCHEDULE", "スケジュール"},
        {"CREATE_SCHEDULE", "スケジュールの作成"},
        {"VIEW", "表示"},
        {"EDIT", "編集"},
        {"DELETE", "削除"},
        {"CREATE_LIKE", "類似作成"},
        {"NAME", "名前"},
        {"OWNER", "所有者"},
        {"COMMENT", "説明"},
        {"REF_DATE", "開始日"},
        {"END_DATE", "終了日"},
        {"EDIT_SCHEDULE", "スケジュールの編集: "},
        {"VIEW_SCHEDULE", "スケジュールの表示: "},
        {"GENERAL", "一般"},
        {"SCHEDULE", "スケジュール"},
        {"OPTIONS", "オプション"},
        {"ERROR", "ERROR"},
        {"NO_ITEM_FOUND", "項目が見つかりません。"},
        {"NAME_SPECIFY", "名前を指定する必要があります"},
        {"OWNER_SPECIFY", "所有者を指定する必要があります"},
        {"RELATED_LINK", "関連リンク: "},
        {"JOBS", "ジョブ"},
        {"FORCE_DROP", "削除の強制"},
        {"NO_SCHEDULES_FOUND","スケジュールが見つかりません"},
        {"SEL_OWNER_DESC","クリックして所有者を選択"},
        {"SEL_QUEUE_DESC","クリックしてキューを選択します。セキュアなキューの場合、エージェント名が必須です。"},
        {"CREATE", "作成"},
        {"FORCE_YES","スケジュールを削除すると、すべての依存オブジェクトを使用できなくなります。"},
        {"FORCE_NO", "依存オブジェクトがある場合は、これは削除されません。"},
        {"SCHEDULE_TYPE", "スケジュール・タイプ"},
        {"QUEUE_NAME", "キュー名"},
        {"QUEUE", "キュー"},
        {"AGENT_NAME", "エージェント名"},
        {"CONDITION", "条件"},
        {"STANDARD", "標準"},
        {"USE_EVENT", "イベント"},
        {"CALENDAR", "カレンダ(非推奨)"},
        {"ICAL", "カレンダ"},
        {"SEARCH_AND_SELECT_QUEUE", "検索と選択: キュー"},
        {"SEARCH_FOR_QUEUE", "キューの検索"},
        {"HIDDEN", "非表示"},
        {"CALENDAR_NOT_SUPPORTED", "「カレンダ」のスケジュール・タイプは、現在サポートされていません"},
        {"QUEUE_LOV", "キューの変更"},
        {"EVENT_PARAMETERS", "イベント・パラメータ"}
        
    };
}
