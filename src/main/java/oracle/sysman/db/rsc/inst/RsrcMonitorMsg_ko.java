/*
 * Korean texts for the resource monitor, supplied as key/value rows to ListResourceBundle, which
 * getBundle picks for a Korean locale; callers see only the keys, and each key resolves to one
 * Korean label or message.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Holds no fields beyond the static table and adds no lookup logic; key resolution, key
 * enumeration and parent fallback all come from ListResourceBundle and ResourceBundle.
 */
public class RsrcMonitorMsg_ko extends ListResourceBundle
{
  /**
   * Exposes the table to the superclass, which builds its key map from it lazily on the first
   * request.
   */
  public Object[][] getContents() { return contents; }
  /**
   * As in the Japanese bundle, the Hangul texts are literal characters, so compiling needs the
   * matching source encoding. The title keeps its English product prefix, and OTHER_GROUPS stays
   * as written because it names a consumer group.
   */
  static final Object[][] contents =
  {
    { "RSRC_MONITORS",            "리소스 모니터"                       },
    { "CONSUMER_GROUP_STATISTICS","소비자 그룹 통계"             },
    { "ACTIVE_PLAN_PROMPT",       "활성 리소스 계획"            },
    { "AVAILABLE_PLANS_PROMPT",   "사용 가능한 리소스 계획"             },
    { "CONSUMER_GROUP",           "소비자 그룹"                   },
    { "ACTIVE_SESSIONS",          "활성 세션"                  },
    { "SESSIONS_WAITING",         "대기 중인 세션"                      },
    { "REQUESTS",                 "요청"                            },
    { "CPU_WAIT_TIME",            "CPU 대기 시간"                           },
    { "CPU_WAITS",                "CPU 대기"                               },
    { "CONSUMED_CPU_TIME",        "CPU 소모 시간"                          },
    { "YIELDS",                   "산출"                                  },
    { "REL_CPU_TIME_CONSUMED",    "소비된 상대 CPU 시간"                 },
    { "TOTAL_CPU_WAIT_TIME",      "총 CPU 대기 시간"                        },
    { "ACTIVATE",                 "활성화"                           },
    { "EDIT",                     "편집"                                   },
    { "REFRESH",                  "새로 고침"                            },
    { "RESET",                    "재설정"                               },
    { "SHOW_ELAPSED_STATISTICS",  "경과된 통계 표시"                       },
    { "LAST_RESET_PROMPT",        "경과된 통계 시작 시간"                     },
    { "NOT_RESET",                "(재설정되지 않음)"                       },
    { "AUTOMATICALLY_30SEC",      "자동(30초)"                         },
    { "MANUALLY",                 "수동"                                   },
    { "NO_ITEMS_FOUND",           "항목을 찾을 수 없음"                    },
    { "NO_ACTIVE_PLAN_NAME",      "<활성 계획 없음>"                 },
    { "NO_ACTIVE_PLAN",           "활성 계획 없음"                 },
    { "NO_ACTIVE_PLAN_EDIT_ERROR","편집할 계획을 선택해야 합니다."                },
    { "PLAN_ACTIVATED_MSG",       "리소스 계획이 성공적으로 활성화되었습니다."                   },
    { "PLAN_DEACTIVATED_MSG",     "리소스 계획이 성공적으로 비활성화되었습니다."               },
    { "OTHER_GROUPS_EDIT_MSG",    "OTHER_GROUPS 소비자 그룹은 편집할 수 없습니다."             },
    { "RSRC_MONITORS_TITLE",      "Oracle Enterprise Manager - 리소스 모니터"             },

  };


}
