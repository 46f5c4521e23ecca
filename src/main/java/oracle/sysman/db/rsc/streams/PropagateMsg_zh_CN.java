/*
 * Supplies Simplified Chinese display text for the same streams propagation screens, under the
 * same keys as the Brazilian Portuguese bundle. Because the keys match, ResourceBundle.getBundle
 * can return this class for the zh_CN locale without the caller changing any key. Lookup, caching
 * and fallback to a parent bundle for absent keys are inherited from ListResourceBundle, which
 * reads getContents when the bundle is first used.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
 * Only getContents is overridden here. A key missing from this table and from every parent bundle
 * makes getString throw MissingResourceException.
 */
public class PropagateMsg_zh_CN extends ListResourceBundle
{
   /**
    * Returns the static array itself rather than a copy; each row is a String key and a non-null
    * value, as ListResourceBundle requires.
    */
   public Object[][] getContents()
   {
      return contents;
   }

  /**
   * START_TIME is listed twice with identical text, and the later row replaces the earlier one in
   * the base class's map, so lookups are unaffected. The {0} in SCHEDULE_UPDATED and SUCC_DROPPED
   * is filled in only when a caller formats the string with MessageFormat. ERROR_MSG_PVEINT starts
   * with a space because it is a fragment, not a full sentence.
   */
  static final Object[][] contents =
        {
                {"WAITING","处于 WAITING 状态的数量"},
                {"READY","处于 READY 状态的数量"},
                {"EXPIRED","处于 EXPIRED 状态的数量"},
                {"TOTAL_WAIT_TIME","总等待时间 (秒)"},
                {"AVG_WAIT_TIME","平均等待时间 (秒)"},
                {"BUF_Q_MESG_COUNT","缓冲队列中当前的消息总数"},
                {"BUF_Q_SPL_MESG","从缓冲队列中溢出到磁盘的溢出消息的当前数目"},
                {"TOTAL_NUM_OF_MSG_PROPAGATED","传播的消息总数"},
                {"TOTAL_NUM_OF_BYTE_PROPAGATED","传播字节总量"},
                {"TOTAL_NUM_OF_KBYTE_PROPAGATED","传播的总 KB 数"},
                {"TOTAL_PROP_TIME","总计传播时间 (秒)"},
                {"MAX_MESG_IN_PROP_WINDOW","传播窗口中的最大消息数"},
                {"AVG_MESG_IN_PROP_WINDOW","传播窗口中的平均消息数"},
                {"MAX_BYTE_IN_PROP_WINDOW","传播窗口中的最大字节数"},
                {"AVG_BYTE_IN_PROP_WINDOW","传播窗口中的平均字节数"},
                {"AVG_TIME_FOR_SINGLE_MSG","传播一条消息的平均时间 (秒)"},
                {"NUM_OF_FAILURES","当前传播中的失败次数"},
                {"LAST_ERROR_OCCURED_TIME","上次错误发生时间"},
				{"START_TIME","开始时间"},
				{"PROCESS_NAME","进程名"},
				{"START_TIME","开始时间"},
				{"SESSION_ID","会话 ID"},
				{"CLUSTER_DB","集群数据库实例"},
				{"VIEW_PROP_STATS","查看传播统计信息"},
				{"QUEUE","队列"},
				{"PROPAGATION","传播"},
				{"GENERAL","一般信息"},
				{"FAILURES","失败次数"},
				{"MESG_STATS","消息统计信息"},
				{"PROP_STATS","传播统计信息"},
				{"BUFQ_STATS","缓冲队列统计信息"},
				{"REFRESH","刷新"},
				{"READ","READY 状态"},
				{"WAIT","WAITING 状态"},
				{"EXPD","EXPIRED 状态"},
				{"BQMC","消息总数"},
				{"BQSM","溢出的消息数"},
				{"NOMSGS","消息数"},
				{"BUFF_Q","缓冲队列"},
				{"PERS_Q","持久队列"},
				{"CHART_INFO","显示处于“就绪”,“等待”和“失效”状态的消息数的时间系列图表。"},
				{"STRM_MSG","流"},
				{"CAPTURE","捕获"},
				{"PROPAGATE","传播"},
				{"APPLY","应用"},
				{"MSGNG","消息传送"},
				{"PROPAGATE_INFO","列出该数据库中的所有传播的表。"},
				{"VIEW","查看"},
				{"DELETE","删除"},
				{"STATISTICS","统计信息"},
				{"NAME","名称"},
				{"DATABASE","数据库"},
				{"PVRULESET","正规则集"},
				{"NVRULESET","负规则集"},
				{"SOURCEQ","源队列"},
				{"DEST_DB_LINK","目标数据库链接"},
				{"STATUS","状态"},
				{"STATE","状态"},
				{"NO_FAIL","自启动以来的失败次数"},
                {"MOST_RECENT_ERROR","错误"},
                
				{"RELATED_LINKS","相关链接"},
				{"STREAMS_REPL_SETUP_WIZ","全局流, 方案, 表和子集复制向导"},
				{"STREAMS_TBLSPC_REPL_SETUP_WIZ","流表空间复制向导"},
				{"REM_STRM_CONF","移去流配置"},
				{"SELECT_ONE_PROP","选择一个传播"},


				{"ERROR","错误"},
				{"ERROR_INFO","此页显示了最新错误及其日期和时间。"},
				{"ERROR_DATE","错误日期"},
				{"ERROR_TIME","时间"},
				{"ERROR_MSG","错误消息"},
				{"OK","确定"},

				{"TITLE","状态"},
				{"CURRENT_STATUS","当前状态"},
				{"ENABLED","启用"},
				{"DISABLED","禁用"},
				{"IMMEDIATELY","立即"},
				{"LATER","以后"},
				{"DATE","日期"},
				{"EXAMPLE","(例如: 02/16/2004)"},
				{"TIME","时间"},
				{"AM","上午"},
				{"PM","下午"},
				{"NEXT_TIME","下一次时间"},
				{"SIMPLE","简单"},
				{"REPEAT_PROP","重复传播"},
				{"BY_SECS","按秒"},
				{"BY_MINS","按分钟"},
				{"BY_HRS","按小时"},
				{"BY_DAYS","按天"},
				{"FREQUENCY","频率"},
				{"ADVANCED","高级"},
				{"ADVANCED_INFO","输入函数以评估下次传播的时间。"},
				{"DURATION_OF_PROP","传播持续时间"},
				{"INFINITE","无限"},
				{"FINITE","有限"},
				{"DURATION","持续时间"},
				{"SECS","秒"},
				{"MINS","分钟"},
				{"HOURS","小时"},
				{"DAYS","天"},
				{"LATENCY","等待时间"},
				{"LATENCY_INFO","在传播窗口中, 如果没有要传播到指定目标的消息, 则作业队列进程将不在指定等待时间内检查队列中的消息。如果等待时间为 0, 则作业队列进程将等待要入队到目标的消息。消息入队后, 将立即传播。请指定此参数以优化资源消耗。"},
				{"SPECIFY_MAX_TIME","指定消息在入队后等待传播的最长时间。"},
				{"CANCEL","取消"},
				{"ERROR_MSG_PVEINT"," 不是有效的正整数。请输入正整数值"},
				{"DROP_PROPAGATE_WARN","是否确实要删除传播?"},
				{"YES","是"},
				{"NO","否"},
				{"SCHEDULE_UPDATED","已成功更新传播 \"{0}\" 的调度"},
				{"SUCC_DROPPED","已成功删除传播 \"{0}\""},
				{"UPDATE_MSG","更新消息"},
				{"TIMESTAMP","上次刷新时间"},
				{"VIEW_DATA","查看数据"},
				{"NO_ITEM_FOUND","未找到数据"},
				{"MANUALLY","手动"},
				{"AUTOMATIC","自动 (每隔 60 秒)"},
				{"VIEW_PROP_DETAILS","查看传播详细资料"}

        };


}
