/*
 * Korean messages for the CMUMsgID keys; as in Japanese, {1} precedes {0}, since placeholders are
 * filled by index, not position.
 */
package oracle.sysman.db.rsc.reorg;

import java.util.ListResourceBundle;

public class CMUMsg_ko extends ListResourceBundle implements CMUMsgID{
  public Object[][] getContents() { return contents; }
  static final Object[][] contents =
  {
    { UNIQUENESS_EXCEPTION_MESSAGE, "고유 B 트리에 고유하지 않은 항목을 삽입해 보십시오." },
    { UNKNOWN_SCALE_VALUE, "{1}에 알 수 없는 배율 값 {0}이(가) 있습니다." },
    { DEFAULT_LABEL, "<기본값>" }
  };
}
