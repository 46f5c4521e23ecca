/*
 * Supplies Simplified Chinese display text for the scheduler window screens as a resource bundle
 * keyed by constant strings. ResourceBundle.getBundle picks this class for the zh_CN locale by its
 * name suffix and creates it through the public no-argument constructor. ListResourceBundle then
 * calls getContents to build its key lookup, and getString returns the text for a key. The keys
 * match those of the Traditional Chinese bundle, so the same lookups work in either locale.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Any key not listed here is looked up in the parent bundle chain that getBundle sets up, and
 * getString throws MissingResourceException when no bundle in the chain has it.
 */
public class WindowMsg_zh_CN
  extends ListResourceBundle
{

  /**
   * Constructor.
   */
  public WindowMsg_zh_CN()
  {
  }


  /**
   * Retrieve the contents.
   *
   * @return the contents.
   */
  public Object[][] getContents()
  {
    // Returns the same static array on every call, without copying; each row holds a key at index
    // 0 and its text at index 1. Values containing {0} hold one MessageFormat-style placeholder
    // and come back unformatted, so the caller must fill it in. DEL_QUES uses two newlines to
    // leave a blank line before the list of dependent jobs.
    return contents;
  }

  // Window Scheduler Reports Panel
  static final Object[][] contents =
  {
    { "WINDOWS", "调度程序窗口" } ,
    { "START_DATE", "开始日期" } ,
    { "NEXT_START_DATE", "下次打开日期" } ,
    { "END_DATE", "结束日期" } ,
    { "DURATION", "持续时间 (分钟)" } ,
    { "WINDOW_TEXT", "以下是根据持续时间窗口指定资源使用限制的系统窗口。" } ,
    { "NO_WINDOW", "未找到系统窗口。" } ,

    // Create Window Panel
    { "WINDOW", "窗口" } ,
    { "SCHEDULE", "调度" } ,
    { "PRIORITY", "优先级" } ,
    { "COMMENTS", "说明" } ,
    { "HIGH", "高" } ,
    { "LOW", "低" } ,
    { "SCHE_CAL", "使用日历" } ,
    { "SCHE_NAME", "使用现有调度" } ,
    { "JOBS", "作业" } ,
    { "SCHEDULE_TYPE", "调度类型" } ,
    { "HOURS", "小时" } ,
    { "MINUTES", "分钟" } ,
    { "CREATE_RESOURCE_PLAN", "创建资源计划" } ,
    { "FORCE_DROP", "强制删除" } ,
    { "OPEN", "打开" } ,
    { "CLOSE", "关闭" } ,

    // Open Window Confirm Panel
    { "OPEN_WINDOW", "打开窗口" } ,
    { "OPEN_WINDOW_TEXT", "过早并且立即打开了指定持续时间的窗口。不更新下次打开时间, 该时间是由以前调度的打开时间决定的。 如果没有指定“强制打开”选项而且当前窗口处于活动状态, 那么除非此窗口当前是打开的, 否则操作将失败。如果当前打开的窗口等于 window_name, 则关闭时间将设置为系统时间加上指定的持续时间。例如, 上移或者下移当前窗口的关闭时间时, 不会停止任何作业。" } ,

    // Close window Confirm Panel
    { "CLOSE_WINDOW", "关闭窗口" } ,
    { "CLOSE_WINDOW_TEXT", "过早地关闭了当前的活动窗口。所有符合以下条件的作业都将停止: 将窗口用作为它们的调度并且根据调度在此窗口开始时启动的作业, 以及已经指明在关闭窗口时必须停止的作业。" } ,
    { "FORCE_CLOSE", "强制关闭" } ,
    { "OPEN_WINDOW_BIND", "打开窗口: {0}" } ,
    { "CLOSE_WINDOW_BIND", "关闭窗口: {0}" } ,
    { "SCHEDULE_NAME", "调度名称" } ,

    // For New Scheduler Reports Panel
    { "VIEW_RESOURCE_PLAN", "查看资源计划" } ,
    { "CREATE_SCHEDULE", "创建调度" } ,
    { "SELECT_SCHEDULE", "选择调度" } ,
    { "FAILED_TO_LOAD_SCH_DETAIL", "无法加载所选调度的详细信息。" } ,

    // Details Panel
    { "DETAILS", "详细资料" } ,
    { "ACTIVE", "活动" } ,
    { "FORCE_OPEN", "强制打开" } ,
    { "DEL_QUES", "是否确实要删除窗口 {0}?\n\n下列作业从属于此窗口:" } ,
    { "DEL_MSG", "删除此窗口将使这些作业停止工作。" } ,

    // Purge Log Panel
    { "PURGE_LOG", "清除日志" } ,
    { "PURGE_ALL_LOGS", "清除所有日志" } ,
    { "SURE_PURGE_ALL", "是否要清除所有日志? " } ,
    { "SURE_PURGE", "要清除作业 {0} 的多少日志? " } ,
    { "PURGE_ALL", "全部清除" } ,
    { "PURGE_PART", "日志的保留天数" } ,
    { "WIN_PURGE", "已清除窗口 {0} 的日志。" } ,
    { "WIN_PURGE_ALL", "已清除所有日志。" } ,

    // Operation Details Panel
    { "OP_DETAIL", "操作详细资料" },
    { "LOG_ID", "日志 ID" } ,
    { "LOG_DATE", "日志日期" } ,
    { "NAME", "名称" } ,
    { "OPERATION", "操作" } ,
    { "STATUS", "状态" } ,
    { "USER_NAME", "用户名" } ,
    { "LOG_INFO", "日志信息" } ,

    // Window Details Panel
    { "REQ_START_DATE", "请求开始日期" } ,
    { "ACT_START_DATE", "实际开始日期" } ,
    { "WINDOW_DURATION", "窗口持续时间" } ,
    { "ACT_DURATION", "实际持续时间" } ,
    { "INSTANCE_ID", "实例 ID" } ,

    // for buttons and labels
    { "OK", "确定" } ,
    { "GENERAL", "一般信息" } ,
    { "VIEW", "查看" } ,
  };
}
