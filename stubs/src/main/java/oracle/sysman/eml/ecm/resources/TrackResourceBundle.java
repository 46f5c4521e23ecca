// Stand-in for the configuration tracking pages' message bundle (framework not available; no project file reads a key).
package oracle.sysman.eml.ecm.resources;

import java.util.ListResourceBundle;

public class TrackResourceBundle extends ListResourceBundle
{
  protected Object[][] getContents()
  {
    return new Object[0][];
  }
}
