// Stand-in for the host pages' message bundle (framework not available; no project file reads a key).
package oracle.sysman.eml.host;

import java.util.ListResourceBundle;

public class HostResourceBundle extends ListResourceBundle
{
  protected Object[][] getContents()
  {
    return new Object[0][];
  }
}
