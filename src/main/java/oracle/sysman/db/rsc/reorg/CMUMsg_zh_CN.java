/*
 * Simplified Chinese messages for the zh_CN locale; the scale message puts {1} before {0}, which
 * are filled by index.
 */
package oracle.sysman.db.rsc.reorg;

import java.util.ListResourceBundle;

public class CMUMsg_zh_CN extends ListResourceBundle implements CMUMsgID{
  public Object[][] getContents() { return contents; }
  static final Object[][] contents =
  {
    { UNIQUENESS_EXCEPTION_MESSAGE, "试图将不唯一的条目插入唯一的 btree。" },
    { UNKNOWN_SCALE_VALUE, "{1} 中存在未知的比例值 {0}。" },
    { DEFAULT_LABEL, "<默认>" }
  };
}
