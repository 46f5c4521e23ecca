package oracle.sysman.db.net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** NetControllerResolver: net/<folders>/<x>, and an em2go segment as sub-package and suffix. */
public class NetControllerResolverTest
{
  private static final String P = "oracle.sysman.db.net.";

  @Test
  public void netPathsAndEm2goSegment()
  {
    NetControllerResolver r = new NetControllerResolver();
    // "net" is the package root db.net itself and is not repeated as a sub-package.
    assertEquals(P + "AdministrationController", r.constructClassNameFromPath("net/administration"));
    assertEquals(P + "listener.ListenerController", r.constructClassNameFromPath("net/listener/listener"));
    assertEquals(P + "srvc.NetServiceWizardController", r.constructClassNameFromPath("net/srvc/netServiceWizard"));
    // An em2go segment becomes a sub-package after the folders, plus the suffix "Em2go" on the
    // class name.
    assertEquals(P + "em2go.LoginControllerEm2go", r.constructClassNameFromPath("net/em2go/login"));
    assertEquals(P + "listener.em2go.ListenerControllerEm2go", r.constructClassNameFromPath("net/em2go/listener/listener"));
    // the em2go flag does not stay set for the next path
    assertEquals(P + "LoginController", r.constructClassNameFromPath("net/login"));
  }
}
