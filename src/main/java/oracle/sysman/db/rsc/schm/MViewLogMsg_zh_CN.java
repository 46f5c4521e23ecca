/*
 * Provides the Simplified Chinese texts for the materialized view log screens, which getBundle
 * selects by the _zh_CN suffix. ListResourceBundle reads the pairs through getContents and falls
 * back to parent bundles for keys missing here.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class MViewLogMsg_zh_CN extends ListResourceBundle {
  public Object[][] getContents() {
    return contents; 
  }  
  /**
   * Under MessageFormat, VIEW_MVLOG_HEADER with arguments A and B becomes "查看实体化视图日志: A.B". Each
   * key must match its counterpart in the other locale tables exactly, or lookups fall through.
   */
  static final Object[][] contents = {
    {"SCHEMA_TABLE_LABEL", "方案.表" },
    {"LOG_TABLE", "日志表"},
    {"MASTER_TABLE", "主体表"},
    {"REFRESH_TYPES", "刷新类型"},
    {"VALUE_OPTIONS", "值选项"},
    {"SELECT_COLUMN_INST", "从需要过滤的源表列列表中选择列"},
    {"SELECT_TABLE_INST", "使用手电筒选择主体表, 然后单击“开始”按钮设置适当的状态"},

    {"ROW_ID", "行 ID"},
    {"PRIMARY_KEY", "主键"},
    {"INCLUDE_NEW_VALUES", "包含新值"},
    {"WITH_SEQUENCE_VALUES", "使用序列值"},
    {"FILTER_COLUMNS", "过滤列"},
    {"DEFAULT", "默认值"},
    {"CREATE_HEADER", "创建实体化视图日志"},
    {"EDIT_HEADER", "编辑实体化视图日志:"},
    {"VIEW_HEADER", "查看实体化视图日志:"},
    {"PARALLEL_OPTION", "并行 - 允许您创建实体化视图日志并以并行方式加载。"},
    {"LOGGING_OPTION", "事件记录 - 生成重做日志。更新较慢, 但可恢复。"},
    {"CACHE_OPTION", "高速缓存 - 将经常访问的数据放在缓冲区高速缓存的顶端。"},
    {"MVLOG_NEW_VALUE_OPT", "除非已添加新的过滤列, 否则不能更改使用新值选项。"},
    {"MVLOG_NEED_MTABLE_NAME", "指定主体表名。"},
    {"MVLOG_NEED_SCHEMA_NAME", "指定方案名。"},
    {"MVLOG_NEED_TBSP_NAME", "指定表空间名。"},
    {"MVLOG_NEED_REFRESH_TYPE", "应至少选择其中一种刷新类型。"},
    {"MVLOG_NEED_FILTER_COLUMNS", "首先指定一些过滤列。"},
    {"MVLOG_POPULATE_COLUMNS", "置入列"},
    {"EDIT_MVLOG_HEADER", "编辑实体化视图日志: {0}.{1}"},
    {"VIEW_MVLOG_HEADER", "查看实体化视图日志: {0}.{1}"},
  }; 
}
