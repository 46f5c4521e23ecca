/*
 * Base bundle mapping the five unit keys to abbreviations; ResourceBundle falls back to it when a
 * locale bundle lacks a key.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

public class UnitsMsg extends ListResourceBundle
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
