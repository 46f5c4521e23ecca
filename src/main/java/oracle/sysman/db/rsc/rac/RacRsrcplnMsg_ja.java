package oracle.sysman.db.rsc.rac;

import java.util.ListResourceBundle;

/**
 * RacRsrcplnMessage_ja provides Japanese Strings for RacDatabase Administration GUI
 */

public class RacRsrcplnMsg_ja extends ListResourceBundle
{

  /**
   * Returns the contents of this ListResourceBundle.
   *
   * @return    the contents of this ListResourceBundle.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array; changes a caller makes to it affect every later Japanese
    // lookup.
    return contents;
  }

  /**
    * Defines messages in Japanese starting here. <b>Note: Make sure you
    * use the correctly formatted n number of tokens in the right order
    * as the {n} is replaced by n th items in the array given in the
    * Messages classes.    
    */
  static final Object[][] contents =
  {
    // Active Resource Plan
    {RacRsrcplnMsgID.ACTIVERSPLNTITLE,                        "インスタンスの編集"},
    {RacRsrcplnMsgID.ACTIVERSPLNTITLE_1,                      "プランのアクティブ化/非アクティブ化: {0}"},
    {RacRsrcplnMsgID.CONFIRMATIONTITLE,                       "確認"},    
    {RacRsrcplnMsgID.ACT_DESC,                                "プランをアクティブ化するには、プランを適用するインスタンスを選択します。プランを非アクティブ化するには、すべてのインスタンスを選択解除します。"},
    {RacRsrcplnMsgID.VALIDATEMSG1,                            "インスタンス{0}は現在アクティブ・プランとして{1}を使用しています。アクティブ・プランを{2}に変更しますか。"},  
    {RacRsrcplnMsgID.VALIDATEMSG2,                            "インスタンス{0}は現在アクティブ・プランとしてそれぞれ{1}を使用しています。アクティブ・プランを{2}に変更しますか。"},
    {RacRsrcplnMsgID.AVAILABLEINSTS,                          "使用可能なインスタンス"},
    {RacRsrcplnMsgID.ACTIVEINSTS,                             "選択したインスタンス"},
    {RacRsrcplnMsgID.INSTANCES,                               "インスタンス"},
    {RacRsrcplnMsgID.ACT_INST_HINT,                           "このリストにインスタンスがある場合、このインスタンスに対してプランはアクティブになります。"},
    {RacRsrcplnMsgID.EDITACTINST,                             "編集"},
    {RacRsrcplnMsgID.NONE,                                    "(なし)"},
    {RacRsrcplnMsgID.CHANGE_MADE_MSG,                         "変更は正常に完了しました。"}
    
  };

}
