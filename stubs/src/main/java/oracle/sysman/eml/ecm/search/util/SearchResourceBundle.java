// Stand-in for the configuration search pages' message bundle (framework not available).
package oracle.sysman.eml.ecm.search.util;

import java.util.ListResourceBundle;

public class SearchResourceBundle extends ListResourceBundle
{
  private static final Object[][] CONTENTS = {
    { "ERR_INVNUMBER", "The value of {0} must be a number." },
  };

  protected Object[][] getContents()
  {
    return CONTENTS;
  }
}
