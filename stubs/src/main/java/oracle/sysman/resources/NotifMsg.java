// Stand-in for the console's base resource bundle NotifMsg (bundle not available).
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/** Base (English) texts of the notification rule pages. */
public class NotifMsg extends ListResourceBundle
{
  private static final Object[][] CONTENTS = {
    { "CACHE_ERR_CONTINUE_MSG", "Continue to reload the data." },
    { "CACHE_ERR_HEADER_MSG", "Cache error" },
    { "CACHE_ERR_MSG", "The cached data could not be read." },
    { "CREATE_EDIT_NOTIF_RULE", "Create edit notif rule" },
    { "INDEXES", "Indexes" },
    { "SEARCH_AND_SELECT_INDEXES", "Search and select indexes" },
  };

  protected Object[][] getContents()
  {
    return CONTENTS;
  }
}
