// Stand-in for running the console's web-root scripts (WEB-INF/perl: rman_o.pl, clone_util_10_2.pl) on the agent's host: answers their calls from the agent's data.
package oracle.sysman.emSDK.emd.comm;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.db.StandInDatabase;

/**
 * A script the console sends to the agent that carries one of the stand-in libraries of the web
 * root (recognized by the library's first line) is answered here: the RMAN library's br_rman runs
 * the commands of $rman_script in an RMAN session of the stand-in (RmanSession), the clone
 * library's checks are answered from the agent folder and the stand-in database.
 */
public class WebRootScripts
{
  /** First line of the RMAN library stand-in (web root WEB-INF/perl/db/rman/rman_o.pl). */
  static final String RMAN_LIB = "# Stand-in for the console's RMAN script library rman_o.pl";
  /** First line of the clone library stand-in (web root WEB-INF/perl/clone_util_10_2.pl). */
  static final String CLONE_LIB = "# Stand-in for the console's clone and convert check library clone_util_10_2.pl";

  /** A scalar set in the script:  $name = $ARGV[n];  $name = q'text';  $name = 'text';  my $name = 'text'; */
  private static final Pattern ARGV = Pattern.compile("\\$(\\w+)\\s*=\\s*\\$ARGV\\[(\\d+)\\]\\s*;");
  private static final Pattern QUOTED = Pattern.compile("\\$(\\w+)\\s*=\\s*q?'((?:[^'\\\\]|\\\\.)*)'\\s*;");
  private static final Pattern DOUBLE = Pattern.compile("\\$(\\w+)\\s*=\\s*\"((?:[^\"\\\\]|\\\\.)*)\"\\s*;");
  /** A call of the clone library whose result the script prints ($v = f($a, $b); $v .= f($a);), a text it appends ($retVal .= "###";) or a result it starts with ($retVal = "$v";). */
  private static final Pattern CALL = Pattern.compile("\\$\\w+\\s*\\.?=\\s*(\\w+)\\(([^()]*)\\)\\s*;|\\$retVal\\s*\\.=\\s*\"([^\"$]*)\"\\s*;"
                                                     + "|\\$retVal\\s*=\\s*\"\\$(\\w+)\"\\s*;");

  private WebRootScripts()
  {
  }

  /** The answer of a script carrying a web-root library, or null for any other script. */
  public static RemoteOperationResult run(String script, String[] args)
  {
    if (script == null)
      return null;
    if (script.indexOf(RMAN_LIB) >= 0 && script.indexOf("&br_rman(") >= 0)
      return new RmanSession(variables(script, args)).run();
    if (script.indexOf(CLONE_LIB) >= 0)
      return clone(script, variables(script, args));
    return null;
  }

  /** The script's scalars: those bound to the command line and those given a literal text. */
  static Hashtable variables(String script, String[] args)
  {
    Hashtable vars = new Hashtable();
    int shift = (args != null && args.length > 0 && "-".equals(args[0])) ? 1 : 0;
    Matcher m = ARGV.matcher(script);
    while (m.find())
    {
      int i = Integer.parseInt(m.group(2)) + shift;
      vars.put(m.group(1), (args != null && i < args.length && args[i] != null) ? args[i] : "");
    }
    m = QUOTED.matcher(script);
    while (m.find())
      vars.put(m.group(1), m.group(2).replaceAll("\\\\(.)", "$1"));
    m = DOUBLE.matcher(script);
    while (m.find())
      vars.put(m.group(1), m.group(2).replaceAll("\\\\(.)", "$1"));
    return vars;
  }

  /** The clone library's calls the script makes after the library, answered in order with the texts it appends. */
  private static RemoteOperationResult clone(String script, Hashtable vars)
  {
    String calls = script.substring(script.indexOf(CLONE_LIB));
    int end = calls.indexOf("\n1;");
    if (end >= 0)
      calls = calls.substring(end + 3);
    StringBuffer out = new StringBuffer();
    Matcher m = CALL.matcher(calls);
    while (m.find())
    {
      if (m.group(3) != null || m.group(4) != null)
      {
        String v = (m.group(3) != null) ? m.group(3) : (String) vars.get(m.group(4));
        out.append(v == null ? "" : v);
        continue;
      }
      String[] p = m.group(2).split(",");
      for (int i = 0; i < p.length; i++)
      {
        String name = p[i].trim().replaceAll("^\\$", "");
        String v = (String) vars.get(name);
        p[i] = (v == null) ? "" : v;
      }
      String answer = cloneCheck(m.group(1), p);
      if (answer == null)
        continue;
      String target = m.group(0).replaceAll("^\\$(\\w+).*$", "$1").trim();
      vars.put(target, answer);
      if (m.group(0).indexOf(".=") >= 0 || target.equals("retVal"))
        out.append(answer);
    }
    AgentHome.record("clone library answered: " + out);
    return new RemoteOperationResult(out.toString(), 0);
  }

  /** One check of the clone library for its arguments (paths on the host, under the agent folder). */
  private static String cloneCheck(String fn, String[] p)
  {
    String a0 = (p.length > 0) ? p[0] : "";
    if (fn.equals("testLocalConnection"))
      return (AgentHome.file(a0).isDirectory() && p.length > 3 && sysdba(p[2], p[3])) ? "OK" : "NOK";
    if (fn.equals("findNearestExistingParentDir"))
    {
      String dir = a0;
      while (dir.length() > 0 && !AgentHome.file(dir).isDirectory())
        dir = (dir.lastIndexOf('/') > 0) ? dir.substring(0, dir.lastIndexOf('/')) : "";
      return dir;
    }
    if (fn.equals("dirWritePermission"))
      return (AgentHome.file(a0).isDirectory() && AgentHome.file(a0).canWrite()) ? "OK" : "NOK";
    if (fn.equals("getFreeSpace"))
      return String.valueOf(AgentHome.file(a0).getUsableSpace() / 1024);
    if (fn.equals("getUniqueDirName"))
    {
      String dir = a0;
      for (int i = 1; AgentHome.file(dir).exists(); i++)
        dir = a0 + i;
      return dir;
    }
    if (fn.equals("isOwnerOfOracleExecutable"))
      return (AgentHome.file(p.length > 1 ? p[1] : "").isDirectory() && hostAccount(a0)) ? "OK" : "NOK";
    if (fn.equals("getFilesSize"))
    {
      long size = 0;
      String[] files = a0.split(":::");
      for (int i = 0; i < files.length; i++)
        if (files[i].trim().length() > 0)
          size += AgentHome.file(files[i].trim()).length();
      return String.valueOf(size);
    }
    return null;
  }

  /** Whether the host has the account (host-accounts.properties of the agent folder). */
  static boolean hostAccount(String user)
  {
    return AgentHome.hostAccounts().getProperty(user) != null;
  }

  /** Whether the stand-in database takes the user and password as SYSDBA. */
  static boolean sysdba(String user, String password)
  {
    String[] account = account(user);
    return account != null && account[0].equals(password) && account[1] != null && account[1].indexOf("SYSDBA") >= 0;
  }

  /** The stand-in database's account of the user: {password, allowed roles}, or null. */
  static String[] account(String user)
  {
    try
    {
      Connection c = database();
      try
      {
        PreparedStatement ps = c.prepareStatement(
          "SELECT PASSWORD, ALLOWED_ROLES FROM STANDIN_ACCOUNTS WHERE USERNAME = UPPER(?)");
        ps.setString(1, user);
        ResultSet rs = ps.executeQuery();
        return rs.next() ? new String[] { rs.getString(1), rs.getString(2) } : null;
      }
      finally
      {
        c.close();
      }
    }
    catch (SQLException e)
    {
      return null;
    }
  }

  /** A connection to the stand-in database of the managed host (standin.target.url). */
  static Connection database() throws SQLException
  {
    return StandInDatabase.openRaw(StandInDatabase.TARGET);
  }
}
