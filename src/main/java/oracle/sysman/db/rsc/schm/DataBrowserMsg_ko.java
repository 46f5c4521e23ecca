/*
 * Provides the Korean texts for the DataBrowserMsgID keys. ResourceBundle picks this class for a
 * ko locale and falls back to the default table for any missing key.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class DataBrowserMsg_ko extends ListResourceBundle
{

    /**
     * Returns the shared static table to ListResourceBundle.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * In the size warnings {0} sits inside the first literal, not in a literal of its own. The
     * joined constant still places {0} before {1}, as in the default.
     */
    static final Object contents[][] =
    {
        { DataBrowserMsgID.OPTION_HEADER, "{0}에 대한 질의 세분화: {1}" },
        { DataBrowserMsgID.DISPLAY_CONTENTS_HEADER, "{0}에 대한 데이터 보기: {1}" },
        {
            DataBrowserMsgID.BIG_TABLE_TO_DISPLAY,
            "{0} 테이블은 " + "{1}" +
                        "개 이상의 행을 포함합니다. 테이블의 모든 열과 행을 표시하는 데 많은 시간이 소요될 수 있습니다."
        },
        {
            DataBrowserMsgID.BIG_VIEW_TO_DISPLAY,

            "{0} 뷰는 " + "{1}" +
                        "개 이상의 행을 포함합니다. 뷰의 모든 열과 행을 표시하는 데 많은 시간이 소요될 수 있습니다."
        },
        { DataBrowserMsgID.WOULD_LIKE_TEXT, "수행할 작업:"},
        { DataBrowserMsgID.DISPLAY_CONTENT_TIP, "볼 수 없는 형식이거나 크기가 너무 커서 표시할 수 없으므로 결과 집합에서 제외시키려는 열: {0}" },
        { DataBrowserMsgID.NEED_COLUMN_MSG, "표시할 하나 이상의 열을 선택하십시오." }
    };

}
