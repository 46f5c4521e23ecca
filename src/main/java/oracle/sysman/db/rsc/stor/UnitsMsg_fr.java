/*
 * French bundle; the units use octet-based abbreviations (O, Ko, Mo, Go, To) instead of the base B
 * and KB forms.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

public class UnitsMsg_fr extends ListResourceBundle
{
  static final Object[][] contents = {
	{"BYTES", "O"},
	{"KBYTES", "Ko"},
	{"MBYTES", "Mo"},
	{"GBYTES", "Go"},
	{"TBYTES", "To"}
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
