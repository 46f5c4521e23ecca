/*
 * Japanese messages; the scale message places {1} before {0}, which indexed placeholders allow
 * without changing argument order.
 */
package oracle.sysman.db.rsc.reorg;

import java.util.ListResourceBundle;

public class CMUMsg_ja extends ListResourceBundle implements CMUMsgID{
  public Object[][] getContents() { return contents; }
  static final Object[][] contents =
  {
    { UNIQUENESS_EXCEPTION_MESSAGE, "一意のBツリーに一意でないエントリが挿入されようとしています。" },
    { UNKNOWN_SCALE_VALUE, "{1}のスケール値{0}が不明です。" },
    { DEFAULT_LABEL, "<デフォルト>" }
  };
}
