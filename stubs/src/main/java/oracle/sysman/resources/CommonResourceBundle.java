// Stand-in for the console's base resource bundle CommonResourceBundle (bundle not available).
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/** Base (English) common texts of the console pages: labels, titles and messages. */
public class CommonResourceBundle extends ListResourceBundle
{
  private static final Object[][] CONTENTS = {
    { "AVAILABILITY_AGENTDOWN", "Agent Down" },
    { "AVAILABILITY_BLACKOUT", "Blackout" },
    { "AVAILABILITY_DOWN", "Availability down" },
    { "AVAILABILITY_METRICERROR", "Metric Error" },
    { "AVAILABILITY_UNKNOWN", "Status Pending" },
    { "AVAILABILITY_UNREACHABLE", "Availability unreachable" },
    { "AVAILABILITY_UP", "Availability up" },
    { "AVAILABLE_PROPERTIES_OSCOMMAND_HINT", "Available properties oscommand hint" },
    { "AVAILABLE_PROPERTIES_SQLSCRIPT_HINT", "Available properties sqlscript hint" },
    { "CONFIRMATION", "Confirmation" },
    { "MAX_ROWS_EXCEEDED", "The search returned more than {0} rows. Only the first {0} rows are shown; refine the search." },
    { "MISSING_PARAMETER", "The required parameter {0} is missing." },
    { "SEVERITY_CLEAR", "Severity clear" },
    { "SEVERITY_CRITICAL", "Severity critical" },
    { "SEVERITY_INFORMATIONAL", "Severity informational" },
    { "SEVERITY_WARNING", "Severity warning." },
    { "TITLE_WITH_USER", "{1} (logged in as {0})" },
  };

  protected Object[][] getContents()
  {
    return CONTENTS;
  }
}
