/*
 * Korean bundle for the five unit keys, repeating the base UnitsMsg abbreviations without change.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

public class UnitsMsg_ko extends ListResourceBundle
{
  static final Object[][] contents = {
	{"BYTES", "B"},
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
