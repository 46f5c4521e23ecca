/*
 * Supplies the text for one locale of a Java resource bundle: a fixed table of message keys, such
 * as CREATE_HEADER, MVIEW_REFRESH_TYPE and MVIEW_FAILED_TUNE, each paired with a string value
 * written as Unicode escapes. The only state is the static contents array. getContents hands that
 * array to the ListResourceBundle superclass, which builds its key lookup from it on first use.
 * Callers then read values by key through the standard getString or getObject methods. The class
 * itself does no formatting and no validation.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * The class name follows the ResourceBundle naming rule of base name plus locale suffix. A
 * getBundle lookup of the family named MViewMsg for the zh_TW locale can therefore load this
 * class. The superclass already implements handleGetObject and getKeys, so getContents is the only
 * method needed. When getBundle links this bundle to a parent in its family, a key missing here is
 * looked up in that parent. A key missing from the whole chain makes getString throw
 * MissingResourceException.
 */
public class MViewMsg_zh_TW extends ListResourceBundle
{
  /**
   * Each row is a two-element array: the String key first, then its String value. Some values
   * contain MessageFormat-style indices, such as {0}.{1} in EDIT_HEADER or {0} and {1} in
   * MVIEW_AUTO_REFRESH. The bundle returns these markers literally and never fills them in. For
   * example, formatting the EDIT_HEADER value with the arguments A and B replaces its trailing
   * {0}.{1} with A.B. Some keys occur twice, including MVIEW_REFRESH, MVIEW_ON_DEMAND, MVIEW_NEVER
   * and MVIEW_TIME_CONSUMING_OP. The superclass loads the rows in order into a map, so the later
   * row's value is the one a lookup returns.
   */
  static final Object[][] contents = {
                                                                              {
                                                                         "CREATE_HEADER", 
                                                                         "\u5efa\u7acb\u5177\u9ad4\u5316\u8996\u89c0\u8868"
                                                                         }
                                    ,              {
                                                                    "EDIT_HEADER", 
                                                                    "\u7de8\u8f2f\u5177\u9ad4\u5316\u8996\u89c0\u8868: {0}.{1}"
                                                                    }
                                   ,              {
                                                                 "VIEW_HEADER", 
                                                                 "\u6aa2\u8996\u5177\u9ad4\u5316\u8996\u89c0\u8868: {0}.{1}"
                                                                 }
                                ,              {
                                                                      "REFRESH_HEADER", 
                                                                      "\u91cd\u65b0\u6574\u7406\u5177\u9ad4\u5316\u8996\u89c0\u8868: {0}.{1}"
                                                                      }
                                                             ,              {
                                                                    "EXPLAIN_NEW_MVIEW_HEADER", 
                                                                    "\u8aaa\u660e\u5177\u9ad4\u5316\u8996\u89c0\u8868"
                                                                    }
                                             ,              {
                                            "EXPLAIN_EXISTING_MVIEW_HEADER", 
                                            "\u8aaa\u660e\u5177\u9ad4\u5316\u8996\u89c0\u8868: {0}.{1}"
                                            }
          ,              {
                                       "TUNE_MVIEW_RESULT", 
                                       "\u5177\u9ad4\u5316\u8996\u89c0\u8868\u5efa\u8b70"
                                       }
                      ,              {
                                                    "IMPLEMENT_RECOMMENDATION", 
                                                    "\u5be6\u884c\u5efa\u8b70"
                                                    }
                                  ,              {
                             "CREATE_SQL_FROM_RECOMMENDATION", 
                             "\u7528\u65bc\u5efa\u7acb\u5177\u9ad4\u5316\u8996\u89c0\u8868\u7684 SQL \u5efa\u8b70"
                             }
          ,              {
                               "CREATE_SQL_FROM_ORIGINAL", 
                               "\u7528\u65bc\u5efa\u7acb\u5177\u9ad4\u5316\u8996\u89c0\u8868\u7684\u539f\u59cb SQL"
                               }
           ,              {
                                              "SHOW_ORIGINAL", 
                                              "\u986f\u793a\u7528\u65bc\u5efa\u7acb\u5177\u9ad4\u5316\u8996\u89c0\u8868\u7684\u539f\u59cb SQL"
                                              }
                 ,              {
                                                 "HIDE_ORIGINAL", 
                                                 "\u96b1\u85cf\u7528\u65bc\u5efa\u7acb\u5177\u9ad4\u5316\u8996\u89c0\u8868\u7684\u539f\u59cb SQL"
                                                 }
                      ,              {
                                                   "MATERIALIZED_VIEW", 
                                                   "\u5177\u9ad4\u5316\u8996\u89c0\u8868"
                                                   }
                                   ,              {
                                                  "MVIEW_GENERAL_TAB", 
                                                  "\u4e00\u822c"
                                                  }
                               ,              {
                                                 "MVIEW_REFRESH_TAB", 
                                                 "\u91cd\u65b0\u6574\u7406"
                                                 }
                         ,              {
                                                  "MVIEW_STORAGE_TAB", 
                                                  "\u5132\u5b58\u9ad4"
                                                  }
                          ,              {
                                           "MVIEW_INDEX_STORAGE_TAB", 
                                           "\u7d22\u5f15\u5132\u5b58"
                                           }
            ,              {
                                                "MVIEW_OTHER_OPTIONS", 
                                                "\u5176\u4ed6\u9078\u9805"
                                                }
                       ,              {
                                                 "MVIEW_OPTIONS_TAB", 
                                                 "\u9078\u9805"
                                                 }
                                     ,              {
                                                             "MVIEW_MASTER", 
                                                             "\u4e3b\u8981"
                                                             }
                                  ,              {
                                              "MVIEW_MASTER_INFO_TAB", "\u4e3b\u8981\u8868\u683c\u8cc7\u8a0a"
                                              }
           ,              {
                                     "MVIEW_MASTER_INFORMATION", "\u4e3b\u8981\u8cc7\u8a0a"
                                     }
             ,              {
                                    "MATERIALIZED_VIEW_DEFINITION", "\u5b9a\u7fa9"
                                    }
                         ,              {
                                                    "MVIEW_REFRESH", 
                                                    "\u91cd\u65b0\u6574\u7406"
                                                    }
                                  ,              {
                                                      "MVIEW_ANALYZE", 
                                                      "\u5206\u6790"
                                                      }
                                   ,              {
                                       "MVIEW_LAST_ANALYZE_DATE", "\u4e0a\u6b21\u5206\u6790\u65e5\u671f"
                                       }
             ,              {
                                   "MVIEW_REFRESH_STATE", "\u91cd\u65b0\u6574\u7406\u72c0\u614b"
                                   }
           ,              {
                                   "MVIEW_COMPILE_STATE", "\u7de8\u8b6f\u72c0\u614b"
                                   }
           ,              {
                                         "MVIEW_BUILT_FROM_TABLE", "\u5f9e\u8868\u683c\u7d44\u5efa"
                                         }
                   ,              {
                                 "MVIEW_WITH_REDUCED_PRECISION", "\u542b\u964d\u4f4e\u7684\u7cbe\u6e96\u5ea6"
                                 }
          ,              {
                          "MVIEW_BUILD_FROM_EXISTING_TABLE", "\u5f9e\u73fe\u6709\u7684\u8868\u683c\u7d44\u5efa"
                          }
               ,              {
                                                 "MVIEW_REFRESH", 
                                                 "\u91cd\u65b0\u6574\u7406"
                                                 }
                         ,              {
                                           "MVIEW_REFRESH_TYPE", "\u91cd\u65b0\u6574\u7406\u985e\u578b"
                                           }
                 ,              {
                                         "MVIEW_REFRESH_METHOD", "\u91cd\u65b0\u6574\u7406\u65b9\u6cd5"
                                         }
                 ,              {
                                     "MVIEW_REFRESH_INTERVAL", 
                                     "\u91cd\u65b0\u6574\u7406\u6642\u9593\u9593\u9694"
                                     }
               ,              {
                                "MVIEW_MASTER_RBS", "\u4e3b\u8981\u5012\u56de\u5340\u6bb5"
                                }
              ,              {
                                                     "MVIEW_LOCAL", 
                                                     "\u5340\u57df"
                                                     }
                                   ,              {
                                "MVIEW_LOCAL_RBS", "\u5340\u57df\u5012\u56de\u5340\u6bb5"
                                }
            ,              {
                                                   "MVIEW_SEGMENT", 
                                                   "\u5340\u6bb5"
                                                   }
                                  ,              {
                                                       "MVIEW_RBS", 
                                                       "\u5012\u56de\u5340\u6bb5"
                                                       }
                               ,              {
                            "MVIEW_USE_DEFAULT_RBS", "\u4f7f\u7528\u9810\u8a2d\u7684\u5012\u56de\u5340\u6bb5"
                            }
             ,              {
                                "MVIEW_LAST_REFRESH_DATE", "\u4e0a\u6b21\u91cd\u65b0\u6574\u7406\u65e5\u671f"
                                }
          ,              {
                               "MVIEW_REFRESH_GROUP", "\u91cd\u65b0\u6574\u7406\u7fa4\u7d44"
                               }
                ,              {
                                               "MVIEW_REWRITABLE", 
                                               "\u53ef\u91cd\u8907\u5beb\u5165"
                                               }
              ,              {
                                               "MVIEW_UPDATABLE", 
                                               "\u53ef\u66f4\u65b0"
                                               }
             ,              {
                                              "MVIEW_EXPLAIN", 
                                              "\u8aaa\u660e"
                                              }
               ,              {
                                                   "MVIEW_TUNE", 
                                                   "\u8abf\u6574"
                                                   }
                ,              {
                                       "MVIEW_TUNNING_HEADER", 
                                       "\u8abf\u6574"
                                       }
                  ,              {
                                            "MVIEW_STATUS", 
                                            "\u72c0\u614b"
                                            }
                     ,              {
                             "USE_SAME_STORAGE", 
                             "\u8207\u5177\u9ad4\u5316\u8996\u89c0\u8868\u5132\u5b58\u8a2d\u5b9a\u76f8\u540c"
                             }
              ,              {
                                "USE_STORAGE_SETTING", 
                                "\u4f7f\u7528\u4e0b\u5217\u7684\u5132\u5b58\u8a2d\u5b9a"
                                }
           ,              {
                              "CREATE_DEFAULT_INDEX", 
                              "\u4f7f\u7528\u4ee5\u4e0b\u8a2d\u5b9a\u503c\u5efa\u7acb\u9810\u8a2d\u7d22\u5f15"
                              }
              ,              {
                  "DONT_CREATE_DEFAULT_INDEX", 
                  "\u4e0d\u8981\u5728\u5177\u9ad4\u5316\u8996\u89c0\u8868\u5efa\u7acb\u9810\u8a2d\u7d22\u5f15"
                  }
             ,              {
                                                    "MVIEW_COMPILE_STATUS", 
                                                    "\u7de8\u8b6f\u72c0\u614b"
                                                    }
                              ,              {
                "MVIEW_ENABLE_QUERY_REWRITE", 
                "\u555f\u7528\u67e5\u8a62\u91cd\u65b0\u5beb\u5165\u7684\u5177\u9ad4\u5316\u8996\u89c0\u8868 (\u50c5\u7528\u65bc\u300c\u8cc7\u6599\u5009\u5132\u300d)"
                }
        ,              {
                                   "MVIEW_MAKE_UPDATABLE", 
                                   "\u5c07\u5177\u9ad4\u5316\u8996\u89c0\u8868\u8a2d\u5b9a\u6210\u53ef\u66f4\u65b0 (\u50c5\u7528\u65bc\u9032\u968e\u8907\u88fd)"
                                   }
           ,              {
                       "MVIEW_FROM_EXISTING_TABLE", 
                       "\u8868\u683c\u53ef\u4ee5\u8a3b\u518a\u70ba\u9810\u5148\u8d77\u59cb\u7684\u5177\u9ad4\u5316\u8996\u89c0\u8868, \u4f46\u6709\u4e0b\u5217\u9650\u5236: \u8868\u683c\u548c\u5177\u9ad4\u5316\u8996\u89c0\u8868\u5fc5\u9808\u8981\u6709\u76f8\u540c\u7684\u540d\u7a31\u548c\u76f8\u540c\u7684\u8cc7\u6599\u6b04\u5b9a\u7fa9, \u800c\u4e14\u53c8\u90fd\u96b8\u5c6c\u65bc\u76f8\u540c\u7684\u7db1\u8981."
                       }
          ,              {
                          "MVIEW_ANALYZE_MV_AFTER_CREATE", 
                          "\u5efa\u7acb\u5177\u9ad4\u5316\u8996\u89c0\u8868\u5f8c\u9032\u884c\u5206\u6790 (\u50c5\u7528\u65bc\u300c\u8cc7\u6599\u5009\u5132\u300d)"
                          }
                              ,              {
                                    "MVIEW_EXPLAIN_INST", 
                                    "\u6b64\u8aaa\u660e\u529f\u80fd\u53ef\u5354\u52a9\u60a8\u6c7a\u5b9a\u5177\u9ad4\u5316\u8996\u89c0\u8868\u53ef\u4ee5\u57f7\u884c\u7684\u4f5c\u696d.  \u7279\u5225\u662f, \u5b83\u6703\u6307\u51fa\u662f\u5426\u53ef\u5feb\u901f\u91cd\u65b0\u6574\u7406\u5177\u9ad4\u5316\u8996\u89c0\u8868, \u60a8\u53ef\u4ee5\u5728\u6b64\u5177\u9ad4\u5316\u8996\u89c0\u8868\u57f7\u884c\u7684\u67e5\u8a62\u91cd\u65b0\u5beb\u5165\u985e\u578b, \u4ee5\u53ca\u662f\u5426\u53ef\u57f7\u884c PCT \u91cd\u65b0\u6574\u7406."
                                    }
                          ,              {
                                       "MVIEW_TUNE_TIP", 
                                       "\u70ba\u4e86\u5f97\u5230\u6700\u4f73\u7684\u6548\u80fd, Oracle \u5efa\u8b70\u4f7f\u7528\u4e0b\u5217 SQL \u4f86\u5efa\u7acb\u5177\u9ad4\u5316\u8996\u89c0\u8868\u548c\u5176\u4ed6\u5fc5\u8981\u7684\u5143\u4ef6. \u6b64\u5efa\u8b70\u5305\u62ec\u5176\u4ed6\u9700\u6c42\u7684\u8003\u91cf, \u4f8b\u5982\u5177\u9ad4\u5316\u8996\u89c0\u8868\u65e5\u8a8c, \u5feb\u901f\u91cd\u65b0\u6574\u7406\u7684\u91cd\u65b0\u5beb\u5165\u7b49\u5316\u95dc\u4fc2, \u4ee5\u53ca\u4e00\u822c\u67e5\u8a62\u91cd\u65b0\u5beb\u5165. \u8acb\u6309\u4e00\u4e0b\u300c\u5be6\u884c\u5efa\u8b70\u300d \u63a5\u53d7\u6b64\u5efa\u8b70; \u5c07\u6703\u57f7\u884c\u6b64 SQL \u800c\u6368\u68c4\u60a8\u539f\u4f86\u7684\u300c\u5efa\u7acb\u5177\u9ad4\u5316\u8996\u89c0\u8868\u300d\u5c6c\u6027."
                                       }
                    ,              {
                                              "MVIEW_TUNE_INST", 
                                              "\u6309\u4e00\u4e0b\u300c\u8abf\u6574\u300d\u6309\u9215\u5c07\u4f7f\u5f8c\u7aef\u7522\u751f\u7528\u4f86\u5efa\u7acb\u6b64\u5177\u9ad4\u5316\u8996\u89c0\u8868\u7684\u6700\u4f73\u5316 SQL.  \u8996\u67e5\u8a62\u6587\u5b57\u7684\u8907\u96dc\u6027\u800c\u5b9a, \u5c07\u6703\u9700\u8981\u4e00\u9ede\u6642\u9593. \u4f7f\u7528\u8005\u5fc5\u9808\u6709 ADVISOR \u7cfb\u7d71\u6b0a\u9650\u624d\u80fd\u57f7\u884c\u6b64\u4f5c\u696d."
                                              }
                             ,              {
                                                "MVIEW_MV_QUERY", 
                                                "\u5177\u9ad4\u5316\u8996\u89c0\u8868\u67e5\u8a62"
                                                }
                           ,              {
                                     "INTERVAL_UNIT_OPTIONS_DAYS", 
                                     "\u5929"
                                     }
       ,              {
                                  "INTERVAL_UNIT_OPTIONS_HOURS", 
                                  "\u5c0f\u6642"
                                  }
      ,              {
                            "INTERVAL_UNIT_OPTIONS_MINUTES", 
                            "\u5206\u9418"
                            }
    ,              {
                         "INTERVAL_UNIT_OPTIONS_SECONDS", 
                         "\u79d2"
                         }
       ,              {
                            "DEFAULT", 
                            "<\u9810\u8a2d>"
                            }
        ,              {
                        "HOUR_OPTIONS_AM", 
                        "AM"
                        }
       ,              {
                    "HOUR_OPTIONS_PM", 
                    "PM"
                    }
  ,              {
                                            "MVIEW_FORCE_OPTION", 
                                            "\u5f37\u5236 - \u5982\u679c\u53ef\u4ee5\u7684\u8a71, \u905e\u589e\u91cd\u65b0\u6574\u7406. \u6216\u8005\u5982\u679c\u905e\u589e\u91cd\u65b0\u6574\u7406\u4e0d\u53ef\u884c\u6642, \u5b8c\u6574\u91cd\u65b0\u6574\u7406."
                                            }
                     ,              {
                                                "MVIEW_FAST_OPTION", 
                                                "FAST - \u589e\u91cf\u91cd\u65b0\u6574\u7406"
                                                }
                      ,              {
                                          "MVIEW_COMPLETE_OPTION", 
                                          "\u5b8c\u6574 - \u5b8c\u6574\u91cd\u65b0\u6574\u7406"
                                          }
                 ,              {
                                                        "MVIEW_PRIMARY_KEY", 
                                                        "\u4e3b\u7d22\u5f15\u9375"
                                                        }
                            ,              {
                                                                "MVIEW_ROW_ID", 
                                                                "\u8cc7\u6599\u5217 ID"
                                                                }
                        ,              {
                                                            "MVIEW_ON_DEMAND", 
                                                            "\u8996\u9700\u8981"
                                                            }
                    ,              {
                                                      "MVIEW_ON_EACH_COMMIT", 
                                                      "\u6bcf\u6b21\u78ba\u8a8d\u6642"
                                                      }
               ,              {
                                                                 "MVIEW_AUTO", 
                                                                 "\u81ea\u52d5\u65bc"
                                                                 }
                             ,              {
                                  "MVIEW_REFRESH_EVERY", "\u7136\u5f8c\u91cd\u65b0\u6574\u7406, \u6bcf\u9694"
                                  }
                           ,              {
                                                          "MVIEW_NEVER", 
                                                          "\u6c38\u4e0d\u91cd\u65b0\u6574\u7406"
                                                          }
              ,              {
                            "MVIEW_CONSIDER_FRESH", "\u7576\u6210\u662f\u65b0\u7684\u5177\u9ad4\u5316\u8996\u89c0\u8868"
                            }
          ,              {
                       "MVIEW_REFRESH_FROM_MASTER", 
                       "\u4f7f\u7528\u4e3b\u8981\u8868\u683c\u7684\u8cc7\u6599\u91cd\u65b0\u6574\u7406\u5177\u9ad4\u5316\u8996\u89c0\u8868"
                       }
          ,              {
                                "MVIEW_CONTINUE_REFRESH", 
                                "\u5ffd\u7565\u932f\u8aa4, \u7e7c\u7e8c\u91cd\u65b0\u6574\u7406"
                                }
               ,              {
                          "MVIEW_PUSH_CHANGES", 
                          "\u91cd\u65b0\u6574\u7406\u524d\u5c07\u5177\u9ad4\u5316\u8996\u89c0\u8868\u7684\u8b8a\u66f4\u690d\u5165\u4e3b\u8981\u8868\u683c"
                          }
               ,              {
                           "MVIEW_ANALYZE_AFTER_CREATE", 
                           "\u5efa\u7acb\u5177\u9ad4\u5316\u8996\u89c0\u8868\u5f8c\u9032\u884c\u5206\u6790 (\u50c5\u7528\u65bc\u8cc7\u6599\u5009\u5132)"
                           }
          ,              {
                                                             "ENABLED", 
                                                             "\u555f\u7528"
                                                             }
                                ,              {
                                                   "NAME_OF_CAPABILITY", 
                                                   "\u529f\u80fd\u540d\u7a31"
                                                   }
                        ,              {
                                                        "EXPLANATION", 
                                                        "\u8aaa\u660e"
                                                        }
                       ,              {
                                            "RELATED_INFORMATION", 
                                            "\u76f8\u95dc\u8cc7\u8a0a"
                                            }
            ,              {
                               "MVIEW_TIME_CONSUMING_OP", 
                               "\u9019\u9805\u4f5c\u696d\u975e\u5e38\u8017\u6642. \u8981\u73fe\u5728\u57f7\u884c?"
                               }
       ,              {
                                                        "POPULATE_MV", 
                                                        "\u7acb\u5373\u7522\u751f\u5177\u9ad4\u5316\u8996\u89c0\u8868."
                                                        }
                        ,              {
                               "MVIEW_NEED_MVIEW_NAME", 
                               "\u5fc5\u9808\u6307\u5b9a\u5177\u9ad4\u5316\u8996\u89c0\u8868\u540d\u7a31."
                               }
               ,              {
                               "MVIEW_NEED_TABLE_NAME", 
                               "\u5fc5\u9808\u6307\u5b9a\u8868\u683c\u540d\u7a31."
                               }
               ,              {
                                             "MVIEW_TABLE_FORMAT", 
                                             "\u683c\u5f0f\u662f\u7db1\u8981.\u8868\u683c."
                                             }
                   ,              {
                             "MVIEW_NEED_SCHEMA_NAME", 
                             "\u5fc5\u9808\u6307\u5b9a\u5177\u9ad4\u5316\u8996\u89c0\u8868\u6240\u5c6c\u7684\u7db1\u8981\u540d\u7a31."
                             }
               ,              {
                                        "MVIEW_NEED_DEFINE_QUERY", 
                                        "\u5fc5\u9808\u6307\u5b9a\u5b9a\u7fa9\u67e5\u8a62."
                                        }
                        ,              {
                             "MVIEW_NEED_SCHEDULE_DATE", 
                             "\u5fc5\u9808\u6307\u5b9a\u6392\u5b9a\u91cd\u65b0\u6574\u7406\u4f5c\u696d\u7684\u65e5\u671f."
                             }
               ,              {
                                             "MVIEW_NEED_INTEGER", 
                                             "\u5fc5\u9808\u6307\u5b9a\u6709\u6548\u7684\u6b63\u6574\u6578."
                                             }
                 ,              {
                                        "MVIEW_NEED_REFRESH_TYPE", 
                                        "\u5fc5\u9808\u6307\u5b9a\u91cd\u65b0\u6574\u7406\u985e\u578b."
                                        }
              ,              {
                             "MVIEW_TIME_CONSUMING_OP", 
                             "\u9019\u9805\u4f5c\u696d\u975e\u5e38\u8017\u6642. \u8981\u73fe\u5728\u57f7\u884c?"
                             }
        ,              {
                                                    "MVIEW_ON_COMMIT", 
                                                    "\u78ba\u8a8d\u6642"
                                                    }
                               ,              {
                                                         "MVIEW_ON_DEMAND", 
                                                         "\u8981\u6c42\u6642"
                                                         }
                              ,              {
                                                              "MVIEW_NEVER", 
                                                              "\u6c38\u9060\u4e0d\u8981"
                                                              }
                                 ,              {
                                   "MVIEW_THEN_REFRESH", "\u7136\u5f8c\u91cd\u65b0\u6574\u7406 -"
                                   }
                     ,              {
                                                            "MVIEW_EVERY", 
                                                            "\u6bcf"
                                                            }
                                  ,              {
                                                              "MVIEW_ON", 
                                                              "\u65bc"
                                                              }
                                   ,              {
                    "MVIEW_AUTO_REFRESH", "\u81ea\u52d5\u65bc {0}, \u7136\u5f8c\u6bcf {1} \u91cd\u65b0\u6574\u7406\u4e00\u6b21"
                    }
        ,              {
                     "MVIEW_AUTO_REFRESH_ON", "\u81ea\u52d5\u65bc {0}, \u7136\u5f8c\u65bc {1} \u91cd\u65b0\u6574\u7406"
                     }
         ,              {
                       "MVIEW_FAILED_ANALYZE", "\u7121\u6cd5\u5206\u6790\u5177\u9ad4\u5316\u8996\u89c0\u8868"
                       }
      ,              {
                       "MVIEW_FAILED_REFRESH", "\u7121\u6cd5\u91cd\u65b0\u6574\u7406\u5177\u9ad4\u5316\u8996\u89c0\u8868"
                       }
      ,              {
                       "MVIEW_FAILED_COMPILE", "\u7121\u6cd5\u7de8\u8b6f\u5177\u9ad4\u5316\u8996\u89c0\u8868"
                       }
      ,              {
                       "MVIEW_FAILED_EXPLAIN", "\u7121\u6cd5\u8aaa\u660e\u5177\u9ad4\u5316\u8996\u89c0\u8868"
                       }
      ,              {
             "MVIEW_FAILED_EXPLAIN_REWRITE", "\u7121\u6cd5\u8aaa\u660e\u91cd\u65b0\u5beb\u5165\u5177\u9ad4\u5316\u8996\u89c0\u8868"
             }
,              {
                           "MVIEW_FAILED_TUNE", 
                           "\u7121\u6cd5\u8abf\u6574\u5177\u9ad4\u5316\u8996\u89c0\u8868"
                           }
          ,              {
                    "MVIEW_NO_THICK_CONN", 
                    "\u7121\u6cd5\u8d77\u59cb\u5b8c\u6574\u7248\u9023\u7dda"
                    }
             ,              {
                          "MVIEW_SUCCESS_REFRESH", 
                          "\u5df2\u9806\u5229\u91cd\u65b0\u6574\u7406\u5177\u9ad4\u5316\u8996\u89c0\u8868 {0}."
                          }
             ,              {
                          "MVIEW_SUCCESS_COMPILE", 
                          "\u5df2\u9806\u5229\u7de8\u8b6f\u5177\u9ad4\u5316\u8996\u89c0\u8868 {0}."
                          }
             ,              {
                          "MVIEW_SUCCESS_ANALYZE", 
                          "\u5df2\u9806\u5229\u5206\u6790\u5177\u9ad4\u5316\u8996\u89c0\u8868 {0}."
                          }
             ,              {
                                          "ANALYZE_HEADER", 
                                          "\u5206\u6790\u5177\u9ad4\u5316\u8996\u89c0\u8868: {0}.{1}"
                                          }
            ,              {
                                            "GET_RECOMMENDATION", 
                                            "\u53d6\u5f97\u5efa\u8b70"
                                            }
       ,              {
                       "GET_RECOMMENDATION_INST", 
                       "\u7576\u60a8\u6307\u5b9a\u5177\u9ad4\u5316\u8996\u89c0\u8868\u7684\u5c6c\u6027\u4e4b\u5f8c, \u53ef\u4ee5\u4f7f\u7528\u300c\u53d6\u5f97\u5efa\u8b70\u300d\u4f86\u53d6\u5f97\u5177\u9ad4\u5316\u8996\u89c0\u8868\u548c\u652f\u63f4\u7d50\u69cb\u7684\u6700\u4f73\u5316 SQL."
                       }
 ,              {
                      "EVALUATE", 
                      "\u8a55\u4f30"
                      }
         ,              {
                "EXPLAIN_SQL_TEXT", 
                "\u8981\u8a55\u4f30\u7684 SQL"
                }
    ,              {
                   "EXPLAIN_REWRITE_TEXT1", 
                   "\u67e5\u8a62\u91cd\u5beb\u6703\u5c07\u4ee5\u8868\u683c\u6216\u8996\u89c0\u8868\u8868\u793a\u7684 SQL \u6558\u8ff0\u53e5\u8f49\u63db\u70ba\u4e00\u500b\u6558\u8ff0\u53e5, \u6b64\u6558\u8ff0\u53e5\u6703\u5b58\u53d6\u4e00\u6216\u591a\u500b\u660e\u7d30\u8868\u683c\u4e0a\u5b9a\u7fa9\u7684\u5177\u9ad4\u5316\u8996\u89c0\u8868. Oracle \u6703\u6bd4\u8f03\u4f7f\u7528\u6216\u4e0d\u4f7f\u7528\u91cd\u5beb\u7684\u67e5\u8a62\u6210\u672c, \u7136\u5f8c\u9078\u53d6\u6700\u4f4e\u6210\u672c\u7684\u66ff\u4ee3\u65b9\u6848."
                   }
 ,              {
                   "EXPLAIN_REWRITE_TEXT2", 
                   "\u4ee5\u4e0b\u8868\u683c\u986f\u793a\u67e5\u8a62\u91cd\u5beb\u5982\u4f55\u6539\u9032\u6b64 SQL \u7684\u6548\u80fd."
                   }
         ,              {
                "EXPLAIN_REWRITE_EXISTING_MVIEW_HEADER", "\u8aaa\u660e\u91cd\u5beb: {0}.{1}"
                }
   ,              {
                                                  "EXPLAIN_REWRITE", 
                                                  "\u8aaa\u660e\u91cd\u5beb"
                                                  }
                         ,              {
                              "QUERY_REWRITABLE", 
                              "\u67e5\u8a62\u5df2\u91cd\u5beb"
                              }
                    ,              {
                                              "MESSAGE", 
                                              "\u8a0a\u606f"
                                              }
                       ,              {
                                         "ORIGINAL_COST", 
                                         "\u539f\u59cb\u6210\u672c"
                                         }
 ,              {
                                        "REWRITTEN_COST", 
                                        "\u91cd\u5beb\u7684\u6210\u672c"
                                        }
,              {
                                      "REWRITTEN_TEXT", 
                                      "\u91cd\u5beb\u7684\u6587\u5b57"
                                      }
      ,              {
                              "QUERY_BLOCK", 
                              "\u67e5\u8a62\u5340\u584a"
                              }
                 ,              {
                            "MV_QUERY_REWRITTEN", 
                            "\u7528\u65bc\u67e5\u8a62\u91cd\u5beb\u7684\u5177\u9ad4\u5316\u8996\u89c0\u8868"
                            }
    ,              {
                                                         "QUERY", 
                                                         "\u67e5\u8a62"
                                                         }
                            ,              {
                                                     "NO_DATA", 
                                                     "(\u6c92\u6709\u8cc7\u6599)"
                                                     }
                     ,              {
                                                            "YES", 
                                                            "\u662f"
                                                            }
                                ,              {
                                                             "NO", 
                                                             "\u5426"
                                                             }
                               ,              {
                    "SUCCESS_CREATE_TUNED_MVIEWS_WITH_MLOG", 
                    "\u5df2\u9806\u5229\u5efa\u7acb\u300c\u5177\u9ad4\u5316\u8996\u89c0\u8868 {0}\u300d\u548c\u95dc\u806f\u7684\u300c\u5177\u9ad4\u5316\u8996\u89c0\u8868\u65e5\u8a8c\u300d."
                    }
,              {
                                                                                              "SUCCESS_CREATE_TUNED_MVIEWS_WITH_REWRITE_EQUIV", 
                                                                                              "\u5df2\u9806\u5229\u5efa\u7acb\u300c\u5177\u9ad4\u5316\u8996\u89c0\u8868 {0}\u300d\u548c\u95dc\u806f\u7684\u91cd\u5beb\u7b49\u5316\u7269\u4ef6."
                                                                                              }
         ,              {
                             "SUCCESS_CREATE_TUNED_MVIEWS_WITH_MLOG_REWRITE_EQUIV", 
                             "\u5df2\u9806\u5229\u5efa\u7acb\u300c\u5177\u9ad4\u5316\u8996\u89c0\u8868 {0}\u300d\u548c\u95dc\u806f\u7684\u300c\u5177\u9ad4\u5316\u8996\u89c0\u8868\u65e5\u8a8c\u300d\u4ee5\u53ca\u91cd\u5beb\u7b49\u5316\u7269\u4ef6."
                             }
                    ,              {
                                    "SUCCESS_CREATE_TUNED_MVIEWS", 
                                    "\u5df2\u9806\u5229\u5efa\u7acb\u300c\u5177\u9ad4\u5316\u8996\u89c0\u8868 {0}\u300d."
                                    }
   ,              {
                                                             "LEVEL", 
                                                             "\u5c64\u6b21"
                                                             }
                                ,              {
                             "ENFORCED", 
                             "\u5f37\u5236"
                             }
                   ,              {
                               "TRUSTED", 
                               "\u53d7\u4fe1\u4efb"
                               }
                ,              {
                    "STALE_TOLERATED", 
                    "\u904e\u6642\u5bb9\u932f"
                    }
  };

  /**
   * The ListResourceBundle superclass calls this method when a key is first looked up or the key
   * set is first requested, and it caches the map it builds. The array is read once per bundle
   * instance rather than on every getString call. Row order matters only where a key repeats,
   * because the later row wins.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy, so every call yields the same reference.
    // After the superclass has built its lookup map, later changes to the array's elements do not
    // affect lookups on that bundle instance. A row with a null key or value would make the
    // superclass throw NullPointerException while it builds the map.
    return contents;
  }
}
