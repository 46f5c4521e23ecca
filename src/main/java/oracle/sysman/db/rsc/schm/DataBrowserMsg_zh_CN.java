/*
 * Provides the zh_CN-locale texts for the DataBrowserMsgID keys. Keys missing here fall back to
 * the default DataBrowserMsg table.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class DataBrowserMsg_zh_CN extends ListResourceBundle
{

    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Unlike the escaped ArrayTypeMsg tables, these texts are plain non-ASCII literals. They
     * compile correctly only if the source encoding matches.
     */
    static final Object contents[][] =
    {
        { DataBrowserMsgID.OPTION_HEADER, "细化对 {0} 的查询: {1}" }, 
        { DataBrowserMsgID.DISPLAY_CONTENTS_HEADER, "查看 {0} 的数据: {1}" },
        {
            DataBrowserMsgID.BIG_TABLE_TO_DISPLAY, "表 {0} 所含的行数大于 {1}。显示该表的所有列和行需要很长时间。"
        }, 
        {
            DataBrowserMsgID.BIG_VIEW_TO_DISPLAY, "视图 {0} 包含 {1} 行。显示该视图的所有列和行需要很长时间。"
        }, 
        { DataBrowserMsgID.WOULD_LIKE_TEXT, "是否愿意采取以下操作: " },
        { DataBrowserMsgID.DISPLAY_CONTENT_TIP, "以下各列的格式无法查看或者列过大无法显示, 建议将它们排除在结果集之外: {0}"},
        { DataBrowserMsgID.NEED_COLUMN_MSG, "至少选择一个要显示的列。" }
    };

}
