/*
 * Supplies Simplified Chinese texts for the zh_CN locale as a ListResourceBundle, so
 * ResourceBundle lookups that resolve to the zh_CN member of this bundle family are answered from
 * the table below. ListResourceBundle calls getContents when it first needs its lookup map, puts
 * every pair into that map, and serves getString and getObject from it. Keys not in the table are
 * passed to the parent bundle, if the lookup chain has one. The class holds no state beyond the
 * static table, and it needs no setup.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * Keys fall into groups: CREDS_ labels, numeric message codes kept as strings, words for element
 * kinds such as TABLESPACE, and metric names whose _sht variants are short forms. Values with {n}
 * use MessageFormat placeholders, so formatting "3000" with "USERS" and "85%" gives "表空间 USERS 的
 * 85% 已满". Values "2009" and "2010" use %d instead and need String.format. Formatting "2009" with
 * 300 gives a text that ends in "设置为 300". Any new key must be unique, because a later duplicate
 * overwrites the earlier pair when the lookup map is built.
 */
public class oracle_database_ExtMsg_zh_CN extends ListResourceBundle {
    /**
     * Returns the mapping of message keys to messages.
     */
    @Override
    public Object[][] getContents() {
        // Returns the static array itself, with no copy. ListResourceBundle reads it when it
        // builds its map and throws NullPointerException if any key or value is null. Callers
        // should treat the array as read-only, because every instance shares it.
        return contents;
    }

    /**
     * This is the list of key, value pairs. The key is used to get the
     * corresponding value.
     */
    static final Object[][] contents = {
            {"CREDS_DATABASE_USERNAME", "CREDS_DATABASE_USERNAME"},
            {"CREDS_DATABASE_PASSWORD", "CREDS_DATABASE_PASSWORD"},
            {"CREDS_DATABASE_ROLE", "CREDS_DATABASE_ROLE"},
            {"CREDS_DATABASE_HOSTTYPE_USERNAME", "主机用户"},
            {"CREDS_DATABASE_HOSTTYPE_PASSWORD", "主机口令"},
            {"CREDS_DATABASE_DBCREDS", "CREDS_DATABASE_DBCREDS"},
            {"CREDS_DATABASE_DBHOSTCREDS", "CREDS_DATABASE_DBHOSTCREDS"},
            {"CREDS_NORMAL_USER", "普通用户名"},
            {"CREDS_NORMAL_PASSWORD", "普通口令"},
            {"CREDS_NORMAL_ROLE", "普通角色"},
            {"CREDS_SYSDBA_USER", "SYSDBA 用户名"},
            {"CREDS_SYSDBA_PASSWORD", "SYSDBA 口令"},
            {"CREDS_SYSDBA_ROLE", "SYSDBA 角色"},
            {"CREDS_DATABASE_NORMAL", "CREDS_DATABASE_NORMAL"},
            {"CREDS_DATABASE_SYSDBA", "CREDS_DATABASE_SYSDBA"},
            {"CREDS_HOST_USER", "主机用户名"},
            {"CREDS_HOST_PASSWORD", "主机口令"},
            {"CREDS_HOST", "主机身份证明"},
            {"2000", "检测到快照太旧的错误: SQL ID {0}, 快照 SCN {1}, 最近的 SCN {2}, 还原表空间 {3}, 当前的还原保留时间 {4}。"},
            {"2001", "检测到快照太旧的错误: SQL ID {0}, 快照 SCN {1}, 最近的 SCN {2}, 回退段 {3}。"},
            {"2002", "请运行还原指导。"},
            {"2003", "请检查回退段的使用情况。"},
            {"2004", "对可恢复会话 {0} (会话 ID 为 {1}) 的操作被挂起, 原因是表空间 {2} 中出现错误。错误消息为 {3}"},
            {"2005", "对可恢复会话 {0} (会话 ID 为 {1}) 的操作被挂起, 原因是回退段 {2} 中出现错误。错误消息为 {3}"},
            {"2006", "对可恢复会话 {0} (会话 ID 为 {1}) 的操作被挂起, 原因是 {2} 中出现错误。错误消息为 {3}"},
            {"2007", "对可恢复会话 {0} (会话 ID 为 {1}) 的操作被挂起, 原因是用户限额中出现错误。错误消息为 {2}"},
            {"2008", "请检查视图 dba_resumable。"},
            {"2009", "将初始化参数 undo_retention 设置为 %d"},
            {"2010", "将还原表空间的大小设置为 %d MB"},
            {"3000", "表空间 {0} 的 {1} 已满"},
            {"3001", "给表空间添加空间"},
            {"3500", "度量 \"{0}\" 位于 {1}"},
            {"3501", "文件 \"{2}\" 的度量 \"{0}\" 位于 {1}"},
            {"3502", "服务 \"{2}\" 的度量 \"{0}\" 位于 {1}"},
            {"3503", "事件类 \"{2}\" 的度量 \"{0}\" 位于 {1}"},
            {"3504", "运行 ADDM 以获得系统的详细性能分析资料。"},
            {"3505", "会话 {0} 正在阻塞 {1} 个其它会话"},
            {"3506", "实例 \"{1}\" 的度量 \"{0}\" 的阈值已更新"},
            {"3507", "查看 DBA_THRESHOLDS 视图以验证结果"},
            {"3508", "\"表空间的空间使用情况\" 度量的阈值已更新"},
            {"UNDO_TABLESPACE", "还原表空间"}, {"ROLLBACK_SEGMENT", "回退段"},
            {"TABLESPACE", "表空间"}, {"DATA_OBJECT", "数据对象"}, {"QUOTA", "限额"},
            {"CLUSTER_DATABASE_INSTANCE", "集群数据库实例"},
            {"instance_throughput_tabscanall_ps", "表扫描总数 - 10g 之前 (每秒)"},
            {"instance_throughput_tabscanall_pt", "表扫描总数 - 10g 之前 (每一事务处理)"},
            {"instance_throughput_tabscansall_ps", "表扫描总数 - 废弃 (每秒)"},
            {"instance_throughput_tabscansall_pt", "表扫描总数 - 废弃 (每一事务处理)"},
            {"instance_efficiency_pxdwngrd25_pt",
                    "降级 25% 或更多的并行执行 - 废弃 (每一事务处理)"},
            {"instance_efficiency_pxdwngrd25_pt_sht",
                    "PX 降级 >=25% - 废弃 (每一事务处理)"},
            {"instance_efficiency_pxdwngrd50_pt",
                    "降级 50% 或更多的并行执行 - 废弃 (每一事务处理)"},
            {"instance_efficiency_pxdwngrd50_pt_sht",
                    "PX 降级 >=50% - 废弃 (每一事务处理)"},
            {"instance_efficiency_pxdwngrd75_pt",
                    "降级 75% 或更多的并行执行 - 废弃 (每一事务处理)"},
            {"instance_efficiency_pxdwngrd75_pt_sht",
                    "PX 降级 >=75% - 废弃 (每一事务处理)"},
            {"instance_efficiency_pxdwngrd99_ps",
                    "降级的并行执行 - 废弃 (每秒)"},
            {"instance_efficiency_pxdwngrd99_ps_sht",
                    "PX 降级 - 废弃 - 废弃 (每秒)"},
            {"instance_efficiency_pxdwngrd99_pt",
                    "降级的并行执行 - 废弃 (每一事务处理)"},
            {"instance_efficiency_pxdwngrd99_pt_sht",
                    "PX 降级 - 废弃 (每一事务处理)"} };
}
