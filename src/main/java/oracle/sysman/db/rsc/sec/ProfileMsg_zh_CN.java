/*
 * Supplies Simplified Chinese strings for the profile screens as a ListResourceBundle. getBundle
 * selects it for the zh_CN locale and reads the pairs once through getContents. Keys that are
 * absent here are served by the parent bundle.
 */
package oracle.sysman.db.rsc.sec;

import java.util.ListResourceBundle;

/**
 * Resource bundle class for Profile messages.
 *
 */
public class ProfileMsg_zh_CN extends ListResourceBundle
{
  /**
   * Exposes the static table without copying it. The bundle caches its contents after first use.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * A null key or value makes the bundle fail with NullPointerException when it loads.
   * EDIT_PROFILE keeps a {0} argument slot for the profile name.
   */
  static final Object[][] contents =
    new Object[][]
    {
      {"GENERAL", "一般信息"},
      {"PASSWORD", "口令"},
      {"CREATE_PROFILE", "创建概要文件"},
      {"EDIT_PROFILE", "编辑概要文件: {0}"},
      {"DETAILS", "详细资料"},
      {"DATABASE_SERVICES", "数据库服务"},
      {"HISTORY", "历史记录"},
      {"COMPLEXITY", "复杂性"},
      {"FAILED_LOGIN", "登录失败"},
      {"CPU_SESS", "CPU/会话 (秒/100)"},
      {"CPU_CALL", "CPU/调用 (秒/100)"},
      {"CONNECT_TIME", "连接时间 (分钟)"},
      {"IDLE_TIME", "空闲时间 (分钟)"},
      {"CONCUR_SESS", "并行会话数 (每用户)"},
      {"READS_SESS", "读取数/会话 (块)"},
      {"READS_CALL", "读取数/调用 (块)"},
      {"PRIVATE_SGA", "专用 SGA (KB)"},
      {"COMP_LIMIT", "组合限制 (服务单元)"},
      {"EXPIRE_DAYS", "有效期 (天)"},
      {"LOCK_DAYS", "最大锁定天数"},
      {"NUM_PASSWORDS", "保留的口令数"},
      {"KEEP_DAYS", "保留天数"},
      {"COMPL_FUNCT", "复杂性函数"},
      {"LOCK_AFTER", "锁定前允许的最大失败登录次数"},
      {"LOCK_FOR", "锁定天数"},
      {"NAME_ERROR", "必须指定概要文件。"},
      {"PASSWORD_REUSE_MAX_NOT_UNLIMITED_ERROR", "如果将保留口令的天数设置为整数值, 则要保留的口令数必须设置为 UNLIMITED"},
      {"PASSWORD_REUSE_TIME_NOT_UNLIMITED_ERROR", "如果要保留的口令数设置为整数值, 则保留它们的天数必须设置为 UNLIMITED"},
      {"PROFILE_GENERAL_TITLE", "Oracle Enterprise Manager - 概要文件一般信息"},
      {"PROFILE_PASSWORD_TITLE", "Oracle Enterprise Manager - 概要文件口令"},
      {"PROFILE_VIEW_TITLE", "Oracle Enterprise Manager - 概要文件视图"},
      {"SQL_ERROR", "SQL 错误"},
    };
}
