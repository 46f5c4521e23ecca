// Stand-in for the agent's host side: its folder (standin.agent.home, seeded from standin/agent/), command record and repository link.
package oracle.sysman.emSDK.emd.comm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

import org.apache.log4j.Category;

public class AgentHome
{
  private static Category s_log = Category.getInstance(AgentHome.class.getName());

  /** Commands recorded since start, newest last. */
  private static Vector s_commands = new Vector();

  /** Files of the managed host a fresh agent folder starts with (resources under standin/agent/). */
  private static final String[] SEED = { "u01/app/db_1/network/admin/ldap.ora", "network/admin/directory.ldif",
    "host-accounts.properties", "u01/app/db_1/bin/sqlldr", "u01/oradata/db1/system01.dbf",
    "u01/oradata/db1/undotbs01.dbf", "u01/oradata/db1/sysaux01.dbf", "u01/oradata/db1/users01.dbf",
    "collections/oracle_database/DB1.properties", "u01/app/db_1/network/tools/NetProperties",
    "u01/app/db_1/network/admin/listener.ora", "u01/app/db_1/network/admin/tnsnames.ora",
    "u01/app/db_1/network/admin/sqlnet.ora", "u01/app/crs/network/tools/NetProperties",
    "u01/app/db_1/network/log/listener.log",
    "u01/app/db_1/network/trace/listener.trc", "u01/app/db_1/rdbms/log/EXPDAT.DMP",
    "u01/app/db_1/rdbms/log/export.log",
    "u01/tts/sales.dmp", "u01/tts/sales01.dbf", "u01/tts/sales02.dbf", "u01/app/oracle/dbs/spfiledb1.ora" };
  /** The folder seeded in this run. */
  private static File s_seeded;

  public static File home()
  {
    File f = new File(System.getProperty("standin.agent.home", "target/agent"));
    if (!f.exists())
      f.mkdirs();
    seed(f);
    return f;
  }

  /** Once a run for each folder, copies the seed files the folder lacks. */
  private static synchronized void seed(File home)
  {
    if (home.equals(s_seeded))
      return;
    s_seeded = home;
    for (int i = 0; i < SEED.length; i++)
    {
      InputStream in = AgentHome.class.getClassLoader().getResourceAsStream("standin/agent/" + SEED[i]);
      try
      {
        if (in != null && !new File(home, SEED[i]).exists())
          write(SEED[i], in);
      }
      catch (IOException e)
      {
        s_log.warn("cannot seed " + SEED[i], e);
      }
      finally
      {
        try { if (in != null) in.close(); } catch (IOException e) {}
      }
    }
  }

  /** Maps a path on the managed host to a file under the agent folder. */
  public static File file(String path)
  {
    if (path == null)
      path = "";
    String p = path.replace('\\', '/');
    if (p.length() > 1 && p.charAt(1) == ':')
      p = p.substring(2);
    while (p.startsWith("/"))
      p = p.substring(1);
    File root = home();
    if (p.startsWith(root.getPath().replace('\\', '/') + "/"))
      return new File(p);
    return new File(root, p);
  }

  public static InputStream open(String path) throws IOException
  {
    return new FileInputStream(file(path));
  }

  public static void write(String path, InputStream in) throws IOException
  {
    File f = file(path);
    if (f.getParentFile() != null)
      f.getParentFile().mkdirs();
    OutputStream out = new FileOutputStream(f);
    try
    {
      byte[] b = new byte[4096];
      int n;
      while ((n = in.read(b)) > 0)
        out.write(b, 0, n);
    }
    finally
    {
      out.close();
    }
  }

  /** The properties a stand-in tool keeps in the agent folder; none when the file is missing or unreadable. */
  /** The host's accounts (host-accounts.properties of the folder): user=password. */
  public static Properties hostAccounts()
  {
    return loadProperties(new File(home(), "host-accounts.properties"));
  }

  public static Properties loadProperties(File f)
  {
    Properties p = new Properties();
    try
    {
      if (f.isFile())
      {
        FileInputStream in = new FileInputStream(f);
        p.load(in);
        in.close();
      }
    }
    catch (IOException e)
    {
    }
    return p;
  }

  public static void storeProperties(File f, Properties p, String comment)
  {
    try
    {
      f.getParentFile().mkdirs();
      FileOutputStream out = new FileOutputStream(f);
      p.store(out, comment);
      out.close();
    }
    catch (IOException e)
    {
    }
  }

  /** Records a command the agent was asked to run; nothing is run. */
  public static synchronized void record(String command)
  {
    String line = new Date() + " " + command;
    s_commands.addElement(line);
    s_log.info("agent command recorded (not run): " + command);
    try
    {
      PrintWriter w = new PrintWriter(new FileWriter(new File(home(), "commands.log"), true));
      w.println(line);
      w.close();
    }
    catch (IOException e)
    {
      s_log.warn("cannot write commands.log", e);
    }
  }

  public static synchronized Vector commands()
  {
    return (Vector) s_commands.clone();
  }

  /**
   * The agent's availability upload for a target it saw go down or come up: the target's
   * MGMT_CURRENT_AVAILABILITY row (inserted when it has none) gets status 1 (up) or 0 (down), since now.
   */
  public static void uploadAvailability(String name, String type, boolean up)
  {
    Connection c = null;
    try
    {
      c = repository();
      Timestamp now = new Timestamp(System.currentTimeMillis() / 1000 * 1000);
      PreparedStatement ps = c.prepareStatement("MERGE INTO MGMT_CURRENT_AVAILABILITY (TARGET_GUID, CURRENT_STATUS,"
        + " START_COLLECTION_TIMESTAMP, LAST_UPDATED_TIME) KEY (TARGET_GUID) SELECT TARGET_GUID, ?, ?, ? FROM MGMT_TARGETS"
        + " WHERE TARGET_NAME = ? AND TARGET_TYPE = ?");
      ps.setInt(1, up ? 1 : 0);
      ps.setTimestamp(2, now);
      ps.setTimestamp(3, now);
      ps.setString(4, name);
      ps.setString(5, type);
      ps.executeUpdate();
      ps.close();
    }
    catch (SQLException e)
    {
      s_log.warn("repository: " + e.getMessage());
    }
    finally
    {
      try { if (c != null) c.close(); } catch (SQLException e) { }
    }
  }

  /** A connection to the repository stand-in database (standin.repository.url). */
  public static Connection repository() throws SQLException
  {
    String url = System.getProperty("standin.repository.url",
                                    "jdbc:h2:mem:repository;MODE=Oracle;DB_CLOSE_DELAY=-1");
    return DriverManager.getConnection(url, System.getProperty("standin.repository.user", "sa"),
                                       System.getProperty("standin.repository.password", ""));
  }
}
