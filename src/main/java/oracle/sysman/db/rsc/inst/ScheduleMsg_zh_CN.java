package oracle.sysman.db.rsc.inst;

/**
 * Schedule schedule messages for DIRES
 */
public class ScheduleMsg_zh_CN extends java.util.ListResourceBundle
{
  /**
   * Returns the shared table itself rather than a copy; ListResourceBundle reads it once on first
   * lookup to build its key map, so changes made to the array after that are not seen.
   */
  public Object[][] getContents()
  {
      return contents;
  }
  
  /**
   * Each row is a {key, value} pair. Keys are literal strings, not SchedulesMsgID constants, so
   * they must match what callers pass to getString exactly, including case. A key missing here
   * falls back to the parent bundle for the base name. If two rows had the same key, the later row
   * would replace the earlier one when ListResourceBundle builds its map. The trailing comma after
   * the last row is legal in a Java array initializer.
   */
  static final Object[][] contents = 
  {
    {  "IMMEDIATELY",           "立即"                                      },  //"Immediately"
    {  "LATER",                 "以后"                                         },  //"Later" 
    {  "START_HEADER",          "开始"                                         },  //"Start"
    {  "START_DATE",            "日期"                                         },  //"Date"
    {  "START_TIME",            "时间"                                         },  //"Time"
    {  "AM_LABEL",              "上午"                                         }, //"AM"
    {  "PM_LABEL",              "下午"                                         }, //"PM"
    {  "TIME_ZONE",             "时区"                                         }, //"Time Zone"
    {  "REPEAT_HEADER",         "重复"                                         },  //"Repeat"
    {  "ONE_TIME_ONLY",         "仅一次"                                     },  //"One Time Only"
    {  "INTERVAL",              "时间间隔"                                   },  //"Interval"
    {  "FREQUENCY",             "频率"                                         },  //"Frequency"
    {  "SECONDS",               "秒"                                         },  //"Seconds"
    {  "MINUTES",               "分钟"                                         },  //"Minutes"
    {  "HOURS",                 "小时"                                         },  //"Hours"
    {  "DAYS",                  "天"                                        },  //"Days"
    {  "WEEKS",                 "周"                                         },  //"Weeks"
    {  "MONTHS",                "月"                                       },  //"Months"
    {  "YEARS",                 "年"                                      },  //"Years"
    {  "REPEAT_UNTIL_HEADER",   "一直重复到"                          },  //"Repeat Until"
    {  "INDEFINITE_LABEL",      "不确定"                             },  //"Indefinite"
    {  "CUSTOM_LABEL",          "定制"                                 },  //"Custom"
    {  "REPEAT_UNTIL_DATE",     "日期"                                         },  //"Date"
    {  "REPEAT_UNTIL_TIME",     "时间"                                         },  //"Time"
    {  "DATE_INPUT_TIP",        "(例如: 2002-12-12)"               },  //"(Example: 2002-12-12)"
    {  "END_TIME_IGNORE_TIP",   "(除非按分钟或小时重复, 否则忽略。)"    },  //"(Ignored except for minutely and hourly repeats.)"
    {  "END_TIMEZONE_DESC",     "与开始时区相同"                         },  //"Same as Start"
    {  "BY_SECONDS",            "按秒"                                          },  //"By Seconds"
    {  "BY_MONTHS",             "按月"                                          },  //"By Months"
    {  "BY_YEARS",              "按年"                                          },  //"By Years"
    {  "INTERVAL_SECONDS",      "时间间隔 (秒)"                               },  //"Interval (seconds)"
    {  "INTERVAL_MINUTES",      "时间间隔 (分钟)"                               },  //"Interval (minutes)"
    {  "INTERVAL_HOURS",        "时间间隔 (小时)"                                 },  //"Interval (hours)"
    {  "INTERVAL_DAYS",         "时间间隔 (天)"                                   },  //"Interval (days)"
    {  "INTERVAL_WEEKS",        "时间间隔 (周)"                                  },  //"Interval (weeks)"
    {  "INTERVAL_MONTHS",       "时间间隔 (月)"                                 },  //"Interval (months)"
    {  "INTERVAL_YEARS",        "时间间隔 (年)"                                  },  //"Interval (years)"
    {  "AVAIL_START",           "可用于启动"                                 },  //"Available to Start"
    {  "NOT_AVAIL_AFTER",       "之后不可用"                               },  //"Not Available After"
    {  "REPEAT_TIME",           "重复时间"                                },  //"Repeat Time"
    {  "HOUR",                  "小时"                                          },  //"Hour"
    {  "MINUTE",                "分钟"                                          },  //"Minute"
    {  "SECOND",                "秒"                                          },  //"Second"
    {  "DB_TIME_ZONE",          "数据库时区"                                   },  //"Database Time Zone"
    {  "CHANGE_TIMEZONE",       "更改时区"                                  },  //"Change Time Zone"
    {  "SELECT_TIME_ZONE",      "搜索和选择: 调度程序时区"              },  //"Search and Select: Scheduler Time Zone"
    {  "SEARCH_TIME_ZONE",      "搜索时区"                        },  //"Search for Time Zones"
    {  "SEL_TIME_ZONE_REG",     "选择某个区域时区 (重复作业将依据夏令时调整)" },  //"Select a Time Zone with respect to return (The repeating jobs will be adjusted according to daylight savings time)
    {  "SEL_TIME_ZONE_OFF",     "选择固定时区 (重复作业将不依据夏令时调整)" },  //"Select a Time Zone with respect to return (The repeating jobs will not be adjusted according to daylight savings time)"
    {  "SEARCH_HINT",           "默认情况下, 搜索将返回以输入的字符串开始的所有匹配结果。要进行精确匹配或大小写匹配, 请在搜索字符串前后加上英文双引号。在带英文双引号的字符串中, 可以使用通配符 (%)。" },  //"By default a search will return all matched items beginning with the string you enter. To do an exact match or case-sensitive match, enclose the string within double-quotes. You can use wild card % in the string enclosed within the quotes."
    {  "CAL_EXPRESSION",        "日历表达式"                                 },  //"Calendar Expression"
    {  "NEXT_FIVE_DATES",       "下 5 个调度日期"                         },  //"Next Five Scheduled Dates"
    {  "REFRESH",               "刷新"                                             },  //"Refresh"
    {  "DATE_COL",              "日期"                                         },  //"Date"
    {  "NO_SCHED_DATES",        "未调度日期"                                 },  //"No Scheduled Dates"
    {  "SEARCH_SEL_AGENT",      "搜索和选择: 代理"                          },  //"Search and Select: Agent"
    {  "NO_AGENT_FOUND",        "未找到代理。"                                  },  //"No agent found."
    {  "SEARCH_AGENT",          "搜索代理"                                  },  //"Search for Agent"
    

  };
}
