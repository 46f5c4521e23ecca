/*
 * Provides Simplified Chinese text for the rollback segment screens, looked up by key through
 * ListResourceBundle. ResourceBundle.getBundle picks this class for a locale of language zh and
 * country CN. For keys not found here, it tries a class ending in _zh next and then the base name.
 * Entries with {0} or {1} carry slots for caller-supplied values, such as the segment name in
 * EDIT_RBSEG.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 * Left public with the default constructor so ResourceBundle can create it by reflection from the
 * derived class name.
 */
public class RbsegmentMsg_zh_CN extends ListResourceBundle 
{
  /**
   * Supplies the key/value rows to ListResourceBundle, which reads them to resolve keys on behalf
   * of callers.
   */
  public Object[][] getContents()
  {
    // Returns the one static array shared by all instances, not a copy.
    return contents;
  }

  /**
   * Each row is a String key followed by its text. Lookup is by key, so row order is free, and a
   * null key or value would fail when the table is loaded.
   */
  static final Object[][] contents = 
  {
    { "TITLE_GENERAL", "“回退段一般信息”页"}, 
    { "TITLE_VIEW", "查看回退段"}, 
    { "TITLE_SHRINK", "收缩回退段"},
    { "TAB_GENERAL", "一般信息"},
    { "TAB_EXTENTS", "区数"},
    { "LBL_NAME", "名称"},
    { "LBL_TABLESPACE", "表空间"},
    { "LBL_STATUS", "状态"},
    { "LBL_INIT_SIZE", "初始大小"},
    { "LBL_NEXT_SIZE", "下一个大小"},
    { "LBL_OPT_SIZE", "最佳大小"},
    { "LBL_MINIMUM_NUM", "最小数量"},
    { "LBL_MAXIMUM_NUM", "最大数量"},
    { "LBL_RBSEGMENT", "回退段"},
    { "LBL_SIZE", "大小"},
    { "LBL_PUBLIC", "公用"},
    { "LBL_WRAPS", "折行数"},
    { "LBL_SHRINKS", "收缩数"},
    { "LBL_HIGH_WATER_MARK", "高水位标记"},
    { "LBL_ACTIVE_TRANS", "活动事务处理"},
    { "TXT_PUBLIC", "公用"},
    { "TXT_BYTES", "字节"},
    { "TXT_K_BYTES", "KB"},
    { "TXT_M_BYTES", "MB"},
    { "TXT_ONLINE", "联机"},
    { "TXT_OFFLINE", "脱机"},
    { "TXT_UNLIMITED", "无限制"},
    { "TXT_VALUE", "值"},
    { "TXT_OPT_SIZE", "最佳大小"},
    { "TXT_YES", "是"},
    { "TXT_NO", "否"},
    { "DEF_SELECT", "<Select>"}, 
    { "TXT_EXAMINE_ERRORS", 
      "检查并更正以下错误, 然后重试此操作。"
    },
    { "TXT_SPECIFY_NAME", 
      "必须指定回退段名。"
    },
    { "TXT_SELECT_TABLESPACE", 
      "必须选择表空间。"
    },
    { "TXT_PLACE_ONLINE", 
      "是否确实要将回退段 {0} 联机?"
    },
    { "TXT_PLACE_ONLINES", 
      "是否确实要将以下回退段联机? {0}"
    },
    { "TXT_TAKE_OFFLINE", 
      "是否确实要将回退段 {0} 脱机?"
    },
    { "TXT_TAKE_OFFLINES", 
      "是否确实要将以下回退段脱机? {0}"
    },
    { "TXT_PLACED_ONLINE", 
      "已将回退段 {0} 联机。"
    },
    { "TXT_PLACED_ONLINES",
      "回退段 {0} 已联机。"
    },
    { "TXT_TAKEN_OFFLINE", 
      "已将回退段 {0} 脱机。"
    },
    { "TXT_TAKEN_OFFLINES",
      "已将回退段 {0} 脱机。"
    },
    { "ERR_PLACE_ONLINE", 
      "将回退段 {0} 联机失败, 错误为: {1}。"
    },
    { "ERR_TAKE_OFFLINE", 
      "将回退段 {0} 脱机失败, 错误为: {1}。"
    },
    { "TXT_SHRINK_SUCCESSFUL", 
      "收缩回退段成功。"
    },
    { "TXT_SHRINK_ERROR", 
      "收缩回退段出错"
    },
    { "TXT_MUST_BE_INTEGER", 
      "值必须为有效整数。"
    },
    { "TXT_MUST_BE_POSITIVE", 
      "值必须大于 0。"
    },
    { "TXT_DELETE_ONLINE_ERROR", 
      "不能删除处于联机状态的回退段。请先将该段脱机, 再删除它。"
    },
    { "CREATE_RBSEG", "创建回退段"},
    { "EDIT_RBSEG", "编辑回退段: {0}"},
    { "AUTO_UNDO_MGMT_DB",
      "无法创建回退段, 因为数据库处于自动还原管理模式。"
    },
    { "LBL_SIZE_UNIT", "大小单位"},
    { "LBL_INIT_SIZE_UNIT", "初始大小单位"},
    { "LBL_NEXT_SIZE_UNIT", "下一个大小单位"},
    { "LBL_OPT_SIZE_UNIT", "最佳大小单位"},
    { "EXTENT_MANAGEMENT", "区管理"},
    { "DICTIONARY", "字典"},
    { "LOCAL", "本地"}, 
    { "MIGRATED_LOCAL", "本地, 移植"}
  };
}
