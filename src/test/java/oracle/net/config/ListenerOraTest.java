package oracle.net.config;

import java.io.File;
import java.io.FileWriter;
import java.util.Enumeration;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Reads a listener.ora with two listeners, changes one address, writes it and reads it back. */
public class ListenerOraTest
{
  @Test
  public void twoListenersChangeAddress() throws Exception
  {
    File home = new File("target/test-agent-" + System.nanoTime());
    try
    {
      check(home);
    }
    finally
    {
      delete(home);
    }
  }

  private static void delete(File f)
  {
    File[] kids = f.listFiles();
    for (int i = 0; kids != null && i < kids.length; i++)
      delete(kids[i]);
    f.delete();
  }

  private void check(File home) throws Exception
  {
    File admin = new File(home, "network/admin");
    admin.mkdirs();
    FileWriter w = new FileWriter(new File(admin, "listener.ora"));
    w.write("# test\n"
      + "LISTENER =\n  (DESCRIPTION_LIST =\n    (DESCRIPTION =\n"
      + "      (ADDRESS = (PROTOCOL = TCP)(HOST = db1.example.com)(PORT = 1521))\n    )\n  )\n"
      + "SID_LIST_LISTENER =\n  (SID_LIST =\n    (SID_DESC = (SID_NAME = ORCL)(ORACLE_HOME = /u01/db))\n  )\n"
      + "LISTENER2 = (ADDRESS = (PROTOCOL = IPC)(KEY = EXTPROC))\n"
      + "TRACE_LEVEL_LISTENER = OFF\n");
    w.close();

    Config config = new Config(home.getPath(), 1, null);
    String[] names = Listener.enumListeners(config);
    assertEquals(2, names.length);
    assertEquals("LISTENER", names[0]);
    assertEquals("LISTENER2", names[1]);

    Listener l = new Listener(config, "LISTENER");
    assertEquals("OFF", l.getParameter("TRACE_LEVEL"));
    assertEquals(1, l.enumSID_DESCs().length);
    DescriptionListConfig dl = (DescriptionListConfig) l.enumEndpoints().nextElement();
    DescriptionConfig d = (DescriptionConfig) dl.children.elementAt(0);
    AddressConfig a = (AddressConfig) d.children.elementAt(0);
    assertEquals("db1.example.com", a.getProtocolParam("HOST"));

    d.delChild(a);
    d.addChild(new AddressConfig("(ADDRESS=(PROTOCOL=TCP)(HOST=db2.example.com)(PORT=1522))", d));
    l.save(config, true);

    Config again = new Config(home.getPath(), 1, null);
    assertEquals(2, Listener.enumListeners(again).length);
    Listener back = new Listener(again, "LISTENER");
    Enumeration e = back.enumEndpoints();
    DescriptionConfig d2 = (DescriptionConfig) ((DescriptionListConfig) e.nextElement()).children.elementAt(0);
    AddressConfig a2 = (AddressConfig) d2.children.elementAt(0);
    assertEquals("TCP", a2.getProtocol());
    assertEquals("db2.example.com", a2.getProtocolParam("HOST"));
    assertEquals("1522", a2.getProtocolParam("PORT"));
    assertEquals("OFF", back.getParameter("TRACE_LEVEL"));
    assertEquals("(SID_DESC=(SID_NAME=ORCL)(ORACLE_HOME=/u01/db))", back.enumSID_DESCs()[0]);
    AddressConfig ipc = (AddressConfig) new Listener(again, "LISTENER2").enumEndpoints().nextElement();
    assertEquals("EXTPROC", ipc.getProtocolParam("KEY"));
  }
}
