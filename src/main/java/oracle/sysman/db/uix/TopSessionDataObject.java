/*
 * Converts between statistic view names and their display labels, in both directions, using one
 * table. Each direction returns its input unchanged when nothing matches. The labels are resolved
 * through DBStr.getMessage once, when the class is initialized.
 */
package oracle.sysman.db.uix;

public class TopSessionDataObject implements DBConstants
{
  private static final String TOP_SESSIONS_HEADER_KEY = "topSessionsHeader";

  // each entry maps a view name (metric column) to its display label

  private static final int S_VIEW_COL = 0;
  private static final int S_LABEL_COL = 1;

  private static final String[][] S_VIEWS =
  {
    {"CPU used by this session",DBStr.getMessage("TS_CPU")},
    {"session pga memory",DBStr.getMessage("TS_PGA")},
    {"physical reads",DBStr.getMessage("TS_PHYS_READ")},
    {"sorts (disk)", DBStr.getMessage("TS_DISK_SORTS")},
    {"parse count (hard)",DBStr.getMessage("TS_HARD_PARSES")},
    {"parse count (total)",DBStr.getMessage("TS_TOTAL_PARSES")},
    {"session logical reads", DBStr.getMessage("TS_LOG_READS")}
  } ;

  /**
   * Scans in table order and stops at the first match, so an unknown name such as "foo" comes back
   * as "foo".
   */
  public static String getViewLabel (String viewName)
  {
    String viewLabel = viewName;
    for (int i=0; i<S_VIEWS.length; i++)
    {
        if (S_VIEWS[i][S_VIEW_COL].equals(viewName))
        {
          viewLabel = S_VIEWS[i][S_LABEL_COL];
          break;
        }
    }
    return viewLabel;
  }

  /**
   * Matches on the resolved label text; if two labels were equal, the first row would win.
   */
  public static String getViewName (String label)
  {
    String viewName = label;
    for (int i=0; i<S_VIEWS.length; i++)
    {
        if (S_VIEWS[i][S_LABEL_COL].equals(label))
        {
          viewName = S_VIEWS[i][S_VIEW_COL];
          break;
        }
    }
    return viewName;
  }
}
