/*
 * Provides the Japanese texts for the DataBrowserMsgID keys. ResourceBundle selects this class for
 * a ja locale and falls back to the default table for any key missing here.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class DataBrowserMsg_ja extends ListResourceBundle
{

    /**
     * Returns the static table itself to ListResourceBundle.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Word order differs from the default, yet each value still has {0} before {1}, so the same
     * arguments fit. The comma after the last row adds no row.
     */
    static final Object contents[][] =
    {
        { DataBrowserMsgID.OPTION_HEADER, "{0}の再問合せ: {1}" },
        { DataBrowserMsgID.DISPLAY_CONTENTS_HEADER, "{0}のデータの表示: {1}" },
        {
            DataBrowserMsgID.BIG_TABLE_TO_DISPLAY,
            "表" + "{0}" +
                        "には" + "{1}" +
                        "行を超える行があります。表内のすべての列と行を表示するには時間がかかります。"
        },
        {
            DataBrowserMsgID.BIG_VIEW_TO_DISPLAY,
            "ビュー" + "{0}" +
                        "には" + "{1}" +
                        "行あります。ビュー内のすべての行と列を表示するには時間がかかります。"
        },
        { DataBrowserMsgID.WOULD_LIKE_TEXT, "次の操作を実行しますか: " },
        { DataBrowserMsgID.DISPLAY_CONTENT_TIP, "次の列は、書式が表示不可能であるか、表示するにはサイズが大きすぎます。次の結果セットから除外することをお薦めします: {0}" },
        { DataBrowserMsgID.NEED_COLUMN_MSG, "表示する列を1つ以上選択してください。" },
    };

}
