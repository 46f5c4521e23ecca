/*
 * Maps the Statspack message keys to Simplified Chinese labels, served by ResourceBundle for the
 * zh_CN locale.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 *  Statspack resource Simplified Chinese bundle.
 */

public class StatspackMsg_zh_CN extends ListResourceBundle {

    /**
     * The {0} slot can sit anywhere in a value: WAITCLASS_HEADER here places it mid-sentence
     * rather than at the end, as the other locales do.
     */
    public Object[][] getContents() {
        // Returns the shared static table that ListResourceBundle reads on first lookup.
        return contents;
    }

  //LOCALIZE THE TEXT ON RHS
    static final Object[][] contents = {
        // TEXT LABELS
        {"STAT_NAME", "统计信息名称" },
        {"VALUE", "值" },
        {"PER_SEC", "每秒" },
        {"PER_TRANS", "每一事务处理" },
        {"LOAD_PROFILE", "加载概要文件" },
        {"REDO_SIZE", "重做大小" },
        {"LOGICAL_READS", "逻辑读取次数" },
        {"BLOCK_CHANGES", "块更改数" },
        {"PHYSICAL_READS", "物理读取数" },
        {"PHYSICAL_WRITES", "物理写入数" },
        {"USER_CALLS", "用户调用数" },
        {"PARSES", "语法分析数" },
        {"HARD_PARSES", "硬性语法分析数" },
        {"SORTS", "排序数" },
        {"LOGONS", "登录数" },
        {"EXECUTES", "执行数" },
        {"TRANSACTIONS", "事务处理" },
        {"WAITCLASS_HEADER", "等待类 {0} 的详细资料" },
        {"WAITCLASS_SAMPLECOUNT_LABEL", "样本总计: {0}" },
        {"WAITCLASS_ENTITIES_OTHER", "其它"},
        {"WAITCLASS_DETAILHEADER_SESSIONTAB", "按事件排序的顶级会话"},
        {"WAITCLASS_DETAILHEADER_SQLTAB", "按事件排序的顶级 SQL" }
      };
}
