// Stand-in for the configuration pages' English message bundle (framework not available; no project file reads a key).
package oracle.sysman.eml.ecm;

import java.util.ListResourceBundle;

public class EcmEnglishMessages extends ListResourceBundle
{
  protected Object[][] getContents()
  {
    return new Object[0][];
  }
}
