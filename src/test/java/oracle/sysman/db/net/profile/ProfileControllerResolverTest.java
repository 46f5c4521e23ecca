/*
 * Checks that the profile resolver first looks the last segment up in a fixed table, where several
 * pages can share one controller, and otherwise falls back to capitalising the segment.
 */
package oracle.sysman.db.net.profile;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** ProfileControllerResolver: its fixed table first, then the network resolver's rule. */
public class ProfileControllerResolverTest
{
  private static final String P = "oracle.sysman.db.net.profile.";

  @Test
  public void tableEntriesThenNetworkRule()
  {
    ProfileControllerResolver r = new ProfileControllerResolver();
    // logging and tracing both resolve to LogTraceController, so two pages share one controller.
    assertEquals(P + "LogTraceController", r.constructClassNameFromPath("net/profile/logging"));
    assertEquals(P + "LogTraceController", r.constructClassNameFromPath("net/profile/tracing"));
    assertEquals(P + "SslController", r.constructClassNameFromPath("net/profile/wallet"));
    assertEquals(P + "RoutingController", r.constructClassNameFromPath("net/profile/advanced"));
    assertEquals(P + "NamingController", r.constructClassNameFromPath("net/profile/naming"));
    // profile is not in the table, so the network rule names it ProfileController.
    assertEquals(P + "ProfileController", r.constructClassNameFromPath("net/profile/profile"));
  }
}
