/*
 * Checks that RacRemoteOpProcessBean still reports completion, with an error message, when its
 * background run fails. The repository connection is a proxy that allows close and throws
 * IllegalStateException from every other call, so the run fails once it touches the repository.
 * The test then polls processingDone and reads mainText from the result.
 */
package oracle.sysman.emo.rac.recovery;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.util.jdbc.EMConnection;

import org.junit.Test;

/**
 * A cluster database restart (J197) whose background run throws: the poller sees the run finish,
 * with an error in the result instead of an empty (successful) one.
 */
public class RacRemoteOpProcessBeanTest
{
  @Test
  public void failedRestartFinishesWithError() throws Exception
  {
    EMConnection conn = (EMConnection) Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class[] {EMConnection.class}, new InvocationHandler()
      {
        public Object invoke(Object p, Method m, Object[] a)
        {
          // close is let through so that cleanup inside the bean does not raise a second error.
          if (m.getName().equals("close"))
            return null;
          throw new IllegalStateException("repository connection lost");
        }
      });
    Vector sqls = new Vector();
    sqls.addElement("alter database archivelog");
    RacRemoteOpProcessBean bean = new RacRemoteOpProcessBean(conn, "/u01/app/oracle", "rac11", "oracle",
      "oracle", "SYS", "change_on_install", "RAC1", "rac_database", sqls,
      ResourceBundle.getBundle("oracle.sysman.db.rsc.inst.RecoveryMsg", Locale.US), Locale.US, "MOUNT", "/usr/bin/perl");
    // startProcessing returns while the work runs in the background; the loop below waits for it.
    bean.startProcessing();
    // 100 polls of 100 ms bound the wait at about 10 seconds, and the loop stops early once
    // processingDone is true.
    for (int i = 0; i < 100 && !bean.processingDone(); i++)
      Thread.sleep(100);

    assertTrue("still running", bean.processingDone());
    // A null mainText would mean the failed run ended with an empty result, as a successful one
    // would.
    assertNotNull(bean.getResult().get("mainText"));
  }
}
