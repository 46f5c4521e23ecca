/*
 * Checks that the report resolver chooses its controller from the folder after database/reports,
 * not from the last segment. search gives search.SearchConfigController, rules gives
 * rules.RulesController, and anything else gives ReportsController.
 */
package oracle.sysman.db.rprt;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The report resolver: a search or rules folder picks that controller, else ReportsController. */
public class ControllerResolverTest
{
  private static final String P = "oracle.sysman.db.rprt.";

  @Test
  public void searchRulesOrReports()
  {
    ControllerResolver r = new ControllerResolver();
    assertEquals(P + "ReportsController", r.constructClassNameFromPath("database/reports"));
    assertEquals(P + "ReportsController", r.constructClassNameFromPath("database/reports/reports"));
    assertEquals(P + "rules.RulesController", r.constructClassNameFromPath("database/reports/rules"));
    assertEquals(P + "search.SearchConfigController", r.constructClassNameFromPath("database/reports/search/search"));
    // search with no further segment still selects the search controller.
    assertEquals(P + "search.SearchConfigController", r.constructClassNameFromPath("database/reports/search"));
  }
}
