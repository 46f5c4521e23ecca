/*
 * Japanese bundle; BYTES is spelled out in katakana, while the larger units keep the base
 * abbreviations.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

public class UnitsMsg_ja extends ListResourceBundle
{
  static final Object[][] contents = {
	{"BYTES", "バイト"},
	{"KBYTES", "KB"},
	{"MBYTES", "MB"},
	{"GBYTES", "GB"},
	{"TBYTES", "TB"}
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
