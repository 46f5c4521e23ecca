/*
 * Supplies Simplified Chinese text for the dbsnmp password-change dialog and its
 * target-configuration messages, under the same 21 keys as the pt_BR and zh_TW bundles.
 * ResourceBundle lookup for the zh_CN locale selects this class by name suffix and builds its key
 * table from getContents on first use. For any key not listed here, lookup falls back to the
 * parent bundles.
 */
package oracle.sysman.db.rsc.conf;

import java.util.ListResourceBundle;

public class DBConfigSyncMsg_zh_CN extends ListResourceBundle {
    /**
     * Returns the static array itself, not a copy. Each row must hold a String key and a non-null
     * value, or ListResourceBundle fails when it loads the table.
     */
    public Object[][] getContents() {
        return contents;
    }
    /**
     * The joined literal pieces need no spaces between them, since this text runs without word
     * breaks. The {0} in UNABLE_TO_SAVE_TGT_MSG and TGTS_MISSING_MON_PWD is kept literally for the
     * caller to fill. SYNC_BUTTON_INSTR splits its two paragraphs with two newlines.
     */
    static final Object[][] contents = {
        {"CHANGE_DBSNMP_PWD", "更改 dbsnmp 口令"},
        {"SYNC_DRILLDOWN_EDIT_INSTR", "输入具有足够权限的用户名和用户"+
                                      "口令, 以变更此数据库中的 dbsnmp 口令。"+
                                      "输入新的 dbsnmp 口令, 并进行确认。单击"+
                                      "“确定”以设置数据库中的新的 dbsnmp 口令。"+
                                      "代理将该口令用作为新的监视程序口令。此操作"+
                                      "成功完成后, dbsnmp 用户将取消锁定。"},
        {"SYNC_DRILLDOWN_ADD_INSTR", "输入具有足够权限的用户名和用户"+
                                     "口令, 以变更此数据库中的 dbsnmp 口令。"+
                                     "输入新的 dbsnmp 口令, 并进行确认。单击"+
                                     "“确定”以设置数据库中的新的 dbsnmp 口令。"+
                                     "此操作成功完成后, dbsnmp 用户将取消锁定。"},
        {"SYNC_BUTTON_INSTR", "上面所示的错误消息指出, 由于代理无法"+
                              "登录, 因此无法监视此数据库。要更正这一问题, "+
                              "必须使监视程序口令与对应的 dbsnmp 数据库口令相匹配。\n\n"+
                              "要同时更改 dbsnmp 数据库口令和监视程序口令, "+
                              "请单击“更改 dbsnmp 口令”按钮。此操作还会取消锁"+
                              "定 dbsnmp 用户。"},
        {"USER_NAME", "用户名"},
        {"USER_PASSWD", "口令"},
        {"NEW_DBSNMP_PASSWD", "新的 dbsnmp 口令"},
        {"CONFIRM_DBSNMP_PASSWD", "确认新的 dbsnmp 口令"},
        {"SYNC_SUCCESS_EDIT", "已成功更改数据库和代理的 dbsnmp 口令。此新口令同时设置为下面所示的监视程序口令。"+
                              "该数据库中的 dbsnmp 用户将取消锁定。现在, "+
                              "您可以继续进行其它配置。或者, "+
                              "单击“取消”退出向导。"},
        {"SYNC_SUCCESS_ADD", "已成功更改数据库中的 dbsnmp 口令。此新口令同时设置为下面所示的监视程序口令。"+
                              "该数据库中的 dbsnmp 用户将取消锁定。现在, "+
                              "您可以继续配置此目标。或者, "+
                              "单击“取消”退出向导。"},
        {"CONFIRMATION_ERROR", "确认口令不匹配"},
        {"USERNAME_SPECIFIED", "请指定用户名"},
        {"PWD_SPECIFIED", "请指定口令"},
        {"CONNECTION_FAILURE", "连接失败"},
        {"FAILED_CONNECTION_MSG", "无法使用指定的身份证明进行连接"},
        {"UNABLE_TO_SAVE_TGT_MSG", " : 无法将目标保存到 {0}"},
        {"PARTIALLY_CONFIG_TGTS", "部分配置的目标"},
        {"TGTS_MISSING_MON_PWD", "{0} 个所选目标缺少监视程序口令。"},
        {"REPOSITORY", "资料档案库"},
        {"EMD", "emd"},
        {"PARTIAL_CONFIG_LEGEND", "具有此配置图标的目标只进行了部分配置。"+
                                  "要添加这些目标之一, 请单击配置列中的此图标, "+
                                  "然后完成配置。"}
    };
}
