/*
 * German bundle for the five unit keys; every value matches the base UnitsMsg table.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

public class UnitsMsg_de extends ListResourceBundle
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
