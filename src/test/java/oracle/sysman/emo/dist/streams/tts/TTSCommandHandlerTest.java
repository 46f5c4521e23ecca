package oracle.sysman.emo.dist.streams.tts;

import static org.junit.Assert.fail;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;

import org.junit.Test;

/**
 * A destination that refuses the sign-in of the tablespace check is reported, not taken for one
 * that holds none of the selected tablespaces.
 */
public class TTSCommandHandlerTest
{
  @Test
  public void refusedDestinationIsReported() throws Exception
  {
    Vector selected = new Vector();
    selected.addElement("USERS");
    try
    {
      TTSCommandHandler.getInstance().checkIfTSExists("SYSTEM", "not_the_password",
        new String[] {"dbhost2.example.com", "1521", "db1sb"}, selected, new TTSBean(null, sourceConnection()));
      fail("the refused sign-in was taken for a destination without the tablespace");
    }
    catch (AdminObjectException e)
    {
    }
  }

  /** The bean's source connection, not used by the check: its global name query fails. */
  private static EMConnection sourceConnection()
  {
    return (EMConnection) Proxy.newProxyInstance(TTSCommandHandlerTest.class.getClassLoader(),
      new Class[] {EMConnection.class}, new InvocationHandler()
    {
      public Object invoke(Object p, Method m, Object[] a) throws SQLException
      {
        throw new SQLException("not connected");
      }
    });
  }
}
