package oracle.sysman.db.rsc.rac;

import java.util.ListResourceBundle;

/**
 * RacRsrcplnMessage_zh_CN provides Simplified Chinese Strings for RacDatabase Administration GUI
 */

public class RacRsrcplnMsg_zh_CN extends ListResourceBundle
{

  /**
   * Returns the contents of this ListResourceBundle.
   *
   * @return    the contents of this ListResourceBundle.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array; changes a caller makes to it affect every later Simplified
    // Chinese lookup.
    return contents;
  }

  /**
    * Defines messages in Simplified Chinese starting here. <b>Note: Make sure you
    * use the correctly formatted n number of tokens in the right order
    * as the {n} is replaced by n th items in the array given in the
    * Messages classes.    
    */
  static final Object[][] contents =
  {
  //  Active Resource Plan
    {RacRsrcplnMsgID.ACTIVERSPLNTITLE,                        "编辑实例"},
    {RacRsrcplnMsgID.ACTIVERSPLNTITLE_1,                      "活动/停用计划: {0}"},
    {RacRsrcplnMsgID.CONFIRMATIONTITLE,                       "确认"},
    {RacRsrcplnMsgID.ACT_DESC,                                "要激活计划, 请选择要将计划应用到的实例。要停用计划, 请取消选择所有实例。"},
    {RacRsrcplnMsgID.VALIDATEMSG1,                            "实例 {0} 当前正在使用 {1} 作为其活动计划。是否确实要将其活动计划更改为 {2}?"},  
    {RacRsrcplnMsgID.VALIDATEMSG2,                            "实例 {0} 当前正在使用 {1} 作为其各自的活动计划。是否确定要将它们的活动计划更改为 {2}?"},
    {RacRsrcplnMsgID.AVAILABLEINSTS,                          "可用实例"},
    {RacRsrcplnMsgID.ACTIVEINSTS,                             "所选实例"},
    {RacRsrcplnMsgID.INSTANCES,                               "实例"},
    {RacRsrcplnMsgID.ACT_INST_HINT,                           "如果此列表中存在实例, 则计划处于活动状态, 可以供这些实例使用。"},
    {RacRsrcplnMsgID.EDITACTINST,                             "编辑"},
    {RacRsrcplnMsgID.NONE,                                    "(无)"},
    {RacRsrcplnMsgID.CHANGE_MADE_MSG,                         "已成功进行更改。"}
  };

}
