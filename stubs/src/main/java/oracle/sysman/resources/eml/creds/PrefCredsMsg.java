// Stand-in for the console's base resource bundle PrefCredsMsg (bundle not available).
package oracle.sysman.resources.eml.creds;

import java.util.ListResourceBundle;

/** Base (English) texts of the preferred credentials pages. */
public class PrefCredsMsg extends ListResourceBundle
{
  private static final Object[][] CONTENTS = {
    { "DATABASE_PASSWORD", "Database password" },
    { "DATABASE_USERNAME", "Database username" },
    { "HOST_PASSWORD", "Host password" },
    { "HOST_USERNAME", "Host username" },
    { "PREFERRED_CREDENTIALS", "Preferred credentials" },
    { "ROLE", "Role" },
  };

  protected Object[][] getContents()
  {
    return CONTENTS;
  }
}
