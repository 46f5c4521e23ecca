// Stand-in for the configuration pages' message bundle (framework not available; no project file reads a key).
package oracle.sysman.eml.ecm.util;

import java.util.ListResourceBundle;

public class EcmResourceBundle extends ListResourceBundle
{
  protected Object[][] getContents()
  {
    return new Object[0][];
  }
}
