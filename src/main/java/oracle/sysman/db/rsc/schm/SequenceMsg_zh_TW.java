/*
 * Supplies Traditional Chinese text for the sequence screens as a ListResourceBundle that
 * ResourceBundle.getBundle selects for zh_TW. Lookups check this table first, then the zh bundle
 * and the base bundle, in that order. Keys are the same literal strings used by the other sequence
 * bundles, and a key missing from all of them ends in MissingResourceException.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Stateless; each instance returns the same static contents.
 */
public class SequenceMsg_zh_TW extends ListResourceBundle
{
  /**
   * Key/value pairs; keys must be unique non-null Strings. The header texts keep the {0}.{1}
   * MessageFormat slots. The cycle-values text ends with a trailing space and the error texts
   * start with a leading space, and both are returned exactly as stored because getString does no
   * trimming.
   */
  static final Object[][] contents = {
    {"SEQUENCE"                       , "順序"                   },
    {"GENERAL"                        , "一般"                   },
    {"CREATE_SEQUENCE"                , "建立序列"               },
    {"VIEW_SEQUENCE"                  , "檢視序列"               },
    {"EDIT_SEQUENCE"                  , "編輯序列"               },
    {"EDIT_SEQ_HEADER"                , "編輯順序: {0}.{1}"      },
    {"VIEW_SEQ_HEADER"                , "檢視順序: {0}.{1}"      },
    {"TYPE"                           , "類型"                   },
    {"ASCENDING"                      , "遞增"                   },
    {"DESCENDING"                     , "遞減"                   },
    {"MINIMUM"                        , "最小值"                 },
    {"MAXIMUM"                        , "最大值"                 },
    {"VALUE"                          , "值"                     },
    {"UNLIMITED"                      , "無限"                   },
    {"INITIAL"                        , "起始"                   },
    {"INTERVAL"                       , "間隔"                   },
    {"LAST_NUMBER"                    , "最後一個數字"           },
    {"CYCLE_VALUES_CHECKBOX"          , "循環值 - 順序將會在到達限制時循環回到起始處 "},
    {"ORDER_VALUES_CHECKBOX"          , "順序值 - 會依序產生順序數字"},
    {"CACHE_OPTIONS"                  , "快取記憶體選項"         },
    {"USE_CACHE"                      , "使用快取"               },
    {"NO_CACHE"                       , "不使用快取"             },
    {"CACHE_SIZE"                     , "快取大小"               },
    {"CACHE_DEFAULT_OPTION"           , "使用預設的快取記憶體大小"},
    {"CACHE_SPECIFIC_OPTION"          , "使用特定的快取記憶體大小"},
    {"CACHE_NONE_OPTION"              , "不使用快取記憶體"       },
    {"NO_NAME_ERROR"                  , " 必須指定名稱"          },
    {"NO_SCHEMA_ERROR"                , " 必須指定綱要"          },
    {"MAXVAL_NOT_INT_ERROR"           , " 最大值必須是整數"      },
    {"MINVAL_NOT_INT_ERROR"           , " 最小值必須是整數"      },
    {"INITIAL_NOT_INT_ERROR"          , " 起始值必須是整數"      },
    {"INTERVAL_NOT_INT_ERROR"         , " 間隔必須是整數"        },
    {"INTERVAL_ZERO_ERROR"            , " 間隔不能為 0"          },
    {"CACHE_NEG_ERROR"                , " 快取記憶體必須是非負數"},
  };

  /**
   * Returns the static table itself, so changing one of its rows would change what this bundle can
   * serve.
   */
  public Object[][] getContents() { return contents; }
}
