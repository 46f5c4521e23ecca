// Stand-in for the agent's instance script db_instance.pl on the host (get_db_status, change_db_state, startupWithInitParameters): the state of each target's instance, kept in the agent folder.
package oracle.sysman.emSDK.emd.comm;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.db.StandInDatabase;

/**
 * A script that requires db_instance.pl is answered here. The instance of a target starts in the
 * state its database's V$INSTANCE gives (OPEN, MOUNTED, STARTED); the statements change_db_state
 * runs (SHUTDOWN, STARTUP [nomount|mount], ALTER DATABASE MOUNT / OPEN) move it, and the state is
 * kept in db_instance/states.properties of the agent folder. get_db_status prints the state
 * (SHUTDOWN when down), get_db_open_resetlogs_option NOT ALLOWED for a mounted or open one. The script's database user must sign in to the target's database.
 * An instance that went down or came up has its availability uploaded to the repository.
 */
public class DbInstanceScript
{
  static final String LIBRARY = "/db_instance.pl\"";

  /**  $name = "text";  @list = (@list,$arrayElem);  @list = ();  call(); */
  private static final Pattern STEP = Pattern.compile(
    "\\$(\\w+)\\s*=\\s*\"((?:[^\"\\\\]|\\\\.)*)\"\\s*;|@(\\w+)\\s*=\\s*\\(\\s*@\\w+\\s*,\\s*\\$arrayElem\\s*\\)\\s*;"
    + "|@(\\w+)\\s*=\\s*\\(\\s*\\)\\s*;|^(\\w+)\\(\\);", Pattern.MULTILINE);

  private static final String[] LISTS = { "sqlListParseError", "sqlList", "sqlListNoError" };

  private String m_target;
  private String m_type;
  private boolean m_asm;
  private String m_state;
  /** The state the run started from. */
  private String m_before;
  private StringBuffer m_out = new StringBuffer();
  private boolean m_failed;

  private DbInstanceScript()
  {
  }

  /** The answer of a db_instance.pl script, or null for any other script. */
  public static synchronized RemoteOperationResult run(String script)
  {
    if (script == null || script.indexOf(LIBRARY) < 0)
      return null;
    return new DbInstanceScript().answer(script);
  }

  private RemoteOperationResult answer(String script)
  {
    Hashtable vars = new Hashtable();
    Hashtable lists = new Hashtable();
    for (int i = 0; i < LISTS.length; i++)
      lists.put(LISTS[i], new Vector());
    Matcher m = STEP.matcher(script);
    boolean signedIn = false;
    while (m.find() && !m_failed)
    {
      if (m.group(1) != null)
        vars.put(m.group(1), HostScript.unescape(m.group(2)));
      else if (m.group(3) != null)
        list(lists, m.group(3)).addElement(vars.get("arrayElem"));
      else if (m.group(4) != null)
        list(lists, m.group(4)).removeAllElements();
      else
      {
        if (!signedIn)
        {
          if (!signIn(vars))
            break;
          signedIn = true;
        }
        call(m.group(5), vars, lists);
      }
    }
    if (m_target != null && m_before != null && !m_state.equals(m_before))
      store();
    return new RemoteOperationResult(m_out.toString(), m_failed ? 1 : 0);
  }

  private static Vector list(Hashtable lists, String name)
  {
    Vector v = (Vector) lists.get(name);
    if (v == null)
    {
      v = new Vector();
      lists.put(name, v);
    }
    return v;
  }

  /** The target's instance and the script's database user: its database must take the user and password. */
  private boolean signIn(Hashtable vars)
  {
    m_target = (String) vars.get("target_name");
    m_type = (String) vars.get("target_type");
    m_asm = "osm_instance".equals(m_type);
    String kind = kind(m_target, (String) vars.get("oracle_sid"));
    m_state = states().getProperty(m_target == null ? "" : m_target);
    String user = (String) vars.get("username");
    String role = (String) vars.get("role");
    Connection c = null;
    try
    {
      if (user != null && user.length() > 0)
        c = StandInDatabase.signIn(kind, user, (String) vars.get("password"), role);
      else
        c = StandInDatabase.openRaw(kind);
      if (m_state == null)
      {
        ResultSet rs = c.createStatement().executeQuery("SELECT STATUS FROM V$INSTANCE");
        m_state = rs.next() ? rs.getString(1).toUpperCase() : "SHUTDOWN";
        rs.close();
      }
      m_before = m_state;
      return true;
    }
    catch (SQLException e)
    {
      m_out.append(e.getMessage()).append('\n');
      m_failed = true;
      return false;
    }
    finally
    {
      try { if (c != null) c.close(); } catch (SQLException e) { }
    }
  }

  /** The stand-in database of the target: its own (standin.database.<target or SID>) or the target database. */
  private static String kind(String target, String sid)
  {
    String kind = StandInDatabase.kindOf("(SID=" + target + ")");
    if (StandInDatabase.TARGET.equals(kind) && sid != null)
      kind = StandInDatabase.kindOf("(SID=" + sid + ")");
    return kind;
  }

  private void call(String fn, Hashtable vars, Hashtable lists)
  {
    if (fn.equals("get_db_status"))
      m_out.append(m_state).append('\n');
    else if (fn.equals("get_db_open_resetlogs_option"))
    {
      // no incomplete recovery is recorded: a mounted database opens without RESETLOGS
      if (m_state.equals("MOUNTED") || m_state.equals("OPEN"))
        m_out.append("NOT ALLOWED\n");
    }
    else if (fn.equals("change_db_state"))
    {
      for (int i = 0; i < LISTS.length && !m_failed; i++)
      {
        Vector v = list(lists, LISTS[i]);
        for (int j = 0; j < v.size() && !m_failed; j++)
          statement((String) v.elementAt(j));
      }
    }
    else if (fn.startsWith("startupWithInitParameters"))
    {
      statement("SHUTDOWN " + vars.get("shutdownMode"));
      if (!m_failed)
        statement("STARTUP " + vars.get("startupMode"));
      if (!m_failed && vars.get("archiveLogMode") != null)
        statement("ALTER DATABASE " + vars.get("archiveLogMode"));
    }
    else
    {
      m_out.append("Undefined subroutine &main::").append(fn).append(" called\n");
      m_failed = true;
    }
    AgentHome.record("db_instance.pl " + fn + " on " + m_target + ": " + m_state);
  }

  /** One statement of SQL*Plus as SYSDBA on the instance, with the instance's answer. */
  private void statement(String sql)
  {
    String s = sql == null ? "" : sql.trim().replaceAll(";$", "").trim().toUpperCase().replaceAll("\\s+", " ");
    boolean down = m_state.equals("SHUTDOWN");
    if (s.startsWith("SHUTDOWN"))
    {
      if (down)
      {
        error("ORA-01034: ORACLE not available");
        return;
      }
      if (m_asm)
        m_out.append("ASM diskgroups dismounted\nASM instance shutdown\n");
      else
      {
        if (m_state.equals("OPEN"))
          m_out.append("Database closed.\n");
        if (!m_state.equals("STARTED"))
          m_out.append("Database dismounted.\n");
        m_out.append("ORACLE instance shut down.\n");
      }
      m_state = "SHUTDOWN";
    }
    else if (s.startsWith("STARTUP"))
    {
      if (!down && s.indexOf("FORCE") < 0)
      {
        error("ORA-01081: cannot start already-running ORACLE - shut it down first");
        return;
      }
      boolean nomount = s.indexOf("NOMOUNT") >= 0;
      if (m_asm)
      {
        m_out.append("ASM instance started\n");
        if (!nomount)
          m_out.append("ASM diskgroups mounted\n");
        m_state = "STARTED";
        return;
      }
      m_out.append("ORACLE instance started.\n");
      m_state = "STARTED";
      if (nomount)
        return;
      m_out.append("Database mounted.\n");
      m_state = "MOUNTED";
      if (s.matches("STARTUP\\s+MOUNT\\b.*"))
        return;
      m_out.append("Database opened.\n");
      m_state = "OPEN";
    }
    else if (down)
      error("ORA-01034: ORACLE not available");
    else if (s.startsWith("ALTER DATABASE MOUNT"))
    {
      if (!m_state.equals("STARTED"))
        error("ORA-01100: database already mounted");
      else
      {
        m_out.append("Database altered.\n");
        m_state = "MOUNTED";
      }
    }
    else if (s.startsWith("ALTER DATABASE OPEN"))
    {
      if (m_state.equals("STARTED"))
        error("ORA-01507: database not mounted");
      else if (m_state.equals("OPEN"))
        error("ORA-01531: a database already open by the instance");
      else
      {
        m_out.append("Database altered.\n");
        m_state = "OPEN";
      }
    }
    else if (s.startsWith("ALTER DISKGROUP") && m_asm)
      m_out.append("Diskgroup altered.\n");
    else
      // a statement that changes no state is not run by the stand-in
      error("not run by the stand-in instance: " + sql.trim());
  }

  private void error(String text)
  {
    m_out.append(text).append('\n');
    m_failed = true;
  }

  private static File stateFile()
  {
    return new File(new File(AgentHome.home(), "db_instance"), "states.properties");
  }

  private static Properties states()
  {
    return AgentHome.loadProperties(stateFile());
  }

  private void store()
  {
    Properties p = states();
    p.setProperty(m_target, m_state);
    AgentHome.storeProperties(stateFile(), p, "instance states (db_instance.pl)");
    boolean up = !m_state.equals("SHUTDOWN");
    if (up == m_before.equals("SHUTDOWN"))
      AgentHome.uploadAvailability(m_target, m_type, up);
  }
}
