/*
 * Traditional Chinese messages for the zh_TW locale, kept as a separate bundle from zh_CN because
 * lookup matches the country suffix.
 */
package oracle.sysman.db.rsc.reorg;

import java.util.ListResourceBundle;

public class CMUMsg_zh_TW extends ListResourceBundle implements CMUMsgID{
  public Object[][] getContents() { return contents; }
  static final Object[][] contents =
  {
    { UNIQUENESS_EXCEPTION_MESSAGE, "嘗試將非唯一的項目插入唯一的 btree." },
    { UNKNOWN_SCALE_VALUE, "{1} 中的不明比例值 {0}." },
    { DEFAULT_LABEL, "<預設>" }
  };
}
