package oracle.sysman.db.rsc.rac;

import java.util.ListResourceBundle;

/**
 * RacRsrcplnMessage_ko provides Korean Strings for RacDatabase Administration GUI
 */

public class RacRsrcplnMsg_ko extends ListResourceBundle
{

  /**
   * Returns the contents of this ListResourceBundle.
   *
   * @return    the contents of this ListResourceBundle.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array; changes a caller makes to it affect every later Korean
    // lookup.
    return contents;
  }

  /**
    * Defines messages in Korean starting here. <b>Note: Make sure you
    * use the correctly formatted n number of tokens in the right order
    * as the {n} is replaced by n th items in the array given in the
    * Messages classes.    
    */
  static final Object[][] contents =
  {
     //  Active Resource Plan
    {RacRsrcplnMsgID.ACTIVERSPLNTITLE,                        "인스턴스 편집"},
    {RacRsrcplnMsgID.ACTIVERSPLNTITLE_1,                      "계획 활성화/비활성화: {0}"},
    {RacRsrcplnMsgID.CONFIRMATIONTITLE,                       "확인"},    
    {RacRsrcplnMsgID.ACT_DESC,                                "계획을 활성화하려면 계획을 적용하려는 인스턴스를 선택하고, 계획을 비활성화하려면 모든 인스턴스의 선택을 해제하십시오."},
    {RacRsrcplnMsgID.VALIDATEMSG1,                            "{0} 인스턴스는 현재 {1}을(를) 활성 계획으로 사용하고 있습니다. 활성 계획을 {2}(으)로 변경하겠습니까?"},  
    {RacRsrcplnMsgID.VALIDATEMSG2,                            "{0} 인스턴스는 현재 {1}을(를) 활성 계획으로 각각 사용하고 있습니다. 활성 계획을 {2}(으)로 변경하겠습니까?"},
    {RacRsrcplnMsgID.AVAILABLEINSTS,                          "사용 가능한 인스턴스"},
    {RacRsrcplnMsgID.ACTIVEINSTS,                             "선택된 인스턴스"},
    {RacRsrcplnMsgID.INSTANCES,                               "인스턴스"},
    {RacRsrcplnMsgID.ACT_INST_HINT,                           "이 목록에 인스턴스가 있으면 계획은 이러한 인스턴스에 대해 활성화됩니다."},
    {RacRsrcplnMsgID.EDITACTINST,                             "편집"},
    {RacRsrcplnMsgID.NONE,                                    "(없음)"},
    {RacRsrcplnMsgID.CHANGE_MADE_MSG,                         "변경 작업이 성공적으로 수행되었습니다."}
    
  };
}
