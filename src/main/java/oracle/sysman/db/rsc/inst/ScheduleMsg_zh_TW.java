package oracle.sysman.db.rsc.inst;

/**
 * Schedule schedule messages for DIRES
 */
public class ScheduleMsg_zh_TW extends java.util.ListResourceBundle
{
  /**
   * Same contract as the zh_CN bundle: the returned array is the table itself, and
   * ListResourceBundle copies it into its lookup map on first use.
   */
  public Object[][] getContents()
  {
      return contents;
  }
  
  /**
   * The keys must stay identical to the zh_CN table, because callers look up the same names in
   * either locale. AM_LABEL and PM_LABEL are kept as the Latin "AM" and "PM" here. DATE_INPUT_TIP
   * spells the date out in words instead of the 2002-12-12 form, so a parser must not rely on the
   * tip's format.
   */
  static final Object[][] contents = 
  {
    {  "IMMEDIATELY",           "立即"                                      },  //"Immediately"
    {  "LATER",                 "稍後"                                         },  //"Later" 
    {  "START_HEADER",          "開始"                                         },  //"Start"
    {  "START_DATE",            "日期"                                         },  //"Date"
    {  "START_TIME",            "時間"                                         },  //"Time"
    {  "AM_LABEL",              "AM"                                         }, //"AM"
    {  "PM_LABEL",              "PM"                                         }, //"PM"
    {  "TIME_ZONE",             "時區"                                         }, //"Time Zone"
    {  "REPEAT_HEADER",         "重複"                                         },  //"Repeat"
    {  "ONE_TIME_ONLY",         "僅一次"                                     },  //"One Time Only"
    {  "INTERVAL",              "間隔"                                   },  //"Interval"
    {  "FREQUENCY",             "頻率"                                         },  //"Frequency"
    {  "SECONDS",               "秒"                                         },  //"Seconds"
    {  "MINUTES",               "分鐘"                                         },  //"Minutes"
    {  "HOURS",                 "小時"                                         },  //"Hours"
    {  "DAYS",                  "天"                                        },  //"Days"
    {  "WEEKS",                 "週"                                         },  //"Weeks"
    {  "MONTHS",                "月"                                       },  //"Months"
    {  "YEARS",                 "年"                                      },  //"Years"
    {  "REPEAT_UNTIL_HEADER",   "重複到"                          },  //"Repeat Until"
    {  "INDEFINITE_LABEL",      "無限期"                             },  //"Indefinite"
    {  "CUSTOM_LABEL",          "自訂"                                 },  //"Custom"
    {  "REPEAT_UNTIL_DATE",     "日期"                                         },  //"Date"
    {  "REPEAT_UNTIL_TIME",     "時間"                                         },  //"Time"
    {  "DATE_INPUT_TIP",        "(範例: 2002 年 12 月 12 日)"               },  //"(Example: 2002-12-12)"
    {  "END_TIME_IGNORE_TIP",   "(除了按照分鐘或小時重複外, 一律忽略.)"    },  //"(Ignored except for minutely and hourly repeats.)"
    {  "END_TIMEZONE_DESC",     "與開始時區相同"                         },  //"Same as Start"
    {  "BY_SECONDS",            "依秒數"                                          },  //"By Seconds"
    {  "BY_MONTHS",             "依月份"                                          },  //"By Months"
    {  "BY_YEARS",              "依年度"                                          },  //"By Years"
    {  "INTERVAL_SECONDS",      "間隔 (秒)"                               },  //"Interval (seconds)"
    {  "INTERVAL_MINUTES",      "間隔 (分鐘)"                               },  //"Interval (minutes)"
    {  "INTERVAL_HOURS",        "間隔 (小時)"                                 },  //"Interval (hours)"
    {  "INTERVAL_DAYS",         "間隔 (天)"                                   },  //"Interval (days)"
    {  "INTERVAL_WEEKS",        "間隔 (週)"                                  },  //"Interval (weeks)"
    {  "INTERVAL_MONTHS",       "間隔 (月)"                                 },  //"Interval (months)"
    {  "INTERVAL_YEARS",        "間隔 (年)"                                  },  //"Interval (years)"
    {  "AVAIL_START",           "可以啟動"                                 },  //"Available to Start"
    {  "NOT_AVAIL_AFTER",       "以下時間之後無法使用"                               },  //"Not Available After"
    {  "REPEAT_TIME",           "重複時間"                                },  //"Repeat Time"
    {  "HOUR",                  "時"                                          },  //"Hour"
    {  "MINUTE",                "分"                                          },  //"Minute"
    {  "SECOND",                "秒"                                          },  //"Second"
    {  "DB_TIME_ZONE",          "資料庫時區"                                   },  //"Database Time Zone"
    {  "CHANGE_TIMEZONE",       "變更時區"                                  },  //"Change Time Zone"
    {  "SELECT_TIME_ZONE",      "搜尋並選取: 排程器時區"              },  //"Search and Select: Scheduler Time Zone"
    {  "SEARCH_TIME_ZONE",      "搜尋時區"                        },  //"Search for Time Zones"
    {  "SEL_TIME_ZONE_REG",     "選取一個以區域為基礎的時區 (重複的工作會以調整日光節約時間後的時間為準)" },  //"Select a Time Zone with respect to return (The repeating jobs will be adjusted according to daylight savings time)
    {  "SEL_TIME_ZONE_OFF",     "選取一個固定的時區 (重複的工作不會以調整日光節約時間後的時間為準)" },  //"Select a Time Zone with respect to return (The repeating jobs will not be adjusted according to daylight savings time)"
    {  "SEARCH_HINT",           "依照預設, 搜尋會傳回以您輸入的字串為開頭所有符合的結果. 若要執行完全相符或區分大小寫的搜尋, 請用雙引號括住搜尋字串. 您可以在雙引號括住的字串中使用萬用字元符號 (%)." },  //"By default a search will return all matched items beginning with the string you enter. To do an exact match or case-sensitive match, enclose the string within double-quotes. You can use wild card % in the string enclosed within the quotes."
    {  "CAL_EXPRESSION",        "行事曆表示式"                                 },  //"Calendar Expression"
    {  "NEXT_FIVE_DATES",       "下 5 個排定的日期"                         },  //"Next Five Scheduled Dates"
    {  "REFRESH",               "重新整理"                                             },  //"Refresh"
    {  "DATE_COL",              "日期"                                         },  //"Date"
    {  "NO_SCHED_DATES",        "未排定任何日期"                                 },  //"No Scheduled Dates"
    {  "SEARCH_SEL_AGENT",      "搜尋並選取: 代理程式"                          },  //"Search and Select: Agent"
    {  "NO_AGENT_FOUND",        "找不到代理程式"                                  },  //"No agent found."
    {  "SEARCH_AGENT",          "搜尋代理程式"                                  },  //"Search for Agent"
    
  };
}
