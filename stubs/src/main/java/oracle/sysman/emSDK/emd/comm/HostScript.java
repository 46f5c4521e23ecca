// Stand-in for the agent's perl script library on the host: answers the file and directory checks a script calls from the agent folder (and makes a directory there), and the network connection test (through the listeners of Lsnrctl).
package oracle.sysman.emSDK.emd.comm;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HostScript
{
  /** Script variables bound to the command line:  $name = $ARGV[n];  or  my @name = ($ARGV[n]); */
  private static final Pattern ARG = Pattern.compile("[$@](\\w+)\\s*=\\s*\\(?\\$ARGV\\[(\\d+)\\]\\)?\\s*;");
  /** A call of a library function whose result is kept:  $v = f(...);  or  $v .= f(...); */
  private static final Pattern CALL = Pattern.compile("[$]\\w+\\s*\\.?=\\s*(\\w+)\\(([^()]*)\\)\\s*;");
  /** The text that follows each result: print "$v<d>"  or  $v .= "<d>" */
  private static final Pattern DELIM =
    Pattern.compile("print\\s+\"\\$\\w++([^\"$\\\\]+)\"|[$]\\w+\\s*\\.=\\s*\"([^\"$\\\\]+)\"\\s*;");

  private static final String[] KNOWN = { "filesExist", "dirExists", "dirsExist", "getFileSize", "getFilesSize",
    "filesReadPermission", "fileReadPermission", "dirReadPermission", "dirPermission", "dirsPermission",
    "dirWritePermission", "fileExecutePermission", "directoryListing", "getHostOS", "mkDir" };

  /**
   * The output of a script made only of library checks: each check's answer followed by the
   * script's delimiter; null when the script calls something else (the stand-in runs nothing).
   */
  public static String answer(String script, String[] args)
  {
    // Nothing is executed, unlike perl: only calls of the listed checks are answered, by pattern,
    // and any other call gives null.
    Matcher t = TEST.matcher(script == null ? "" : script);
    if (t.find())
      return testConnection(unescape(t.group(1)), unescape(t.group(2)), unescape(t.group(3)));
    if (script == null || script.indexOf("$ARGV") < 0 && script.indexOf("getHostOS") < 0)
      return null;
    Hashtable vars = new Hashtable();
    int shift = (args != null && args.length > 0 && "-".equals(args[0])) ? 1 : 0;
    Matcher a = ARG.matcher(script);
    while (a.find())
    {
      int i = Integer.parseInt(a.group(2)) + shift;
      if (args != null && i < args.length)
        vars.put(a.group(1), args[i] == null ? "" : args[i]);
    }
    String delim = "";
    Matcher d = DELIM.matcher(script);
    if (d.find())
      delim = d.group(1) != null ? d.group(1) : d.group(2);
    StringBuffer out = new StringBuffer();
    Matcher c = CALL.matcher(script);
    boolean any = false;
    while (c.find())
    {
      if (!Arrays.asList(KNOWN).contains(c.group(1)))
        return null;
      String[] p = c.group(2).split(",");
      for (int i = 0; i < p.length; i++)
      {
        String v = (String) vars.get(p[i].trim().replaceAll("^[$@](\\w+).*$", "$1"));
        p[i] = v == null ? "" : v;
      }
      out.append(check(c.group(1), p)).append(delim);
      any = true;
    }
    return any ? out.toString() : null;
  }

  /** The network library's connection test:  testConnection($oracleHome,$tnsAdmin,"descriptor","user","password") */
  private static final Pattern TEST = Pattern.compile(
    "testConnection\\(\\$\\w+,\\$\\w+,\"((?:[^\"\\\\]|\\\\.)*)\",\"((?:[^\"\\\\]|\\\\.)*)\",\"((?:[^\"\\\\]|\\\\.)*)\"\\)");

  static String unescape(String s)
  {
    return s.replaceAll("\\\\(.)", "$1");
  }

  /**
   * Prints nothing when a running listener at one of the descriptor's addresses serves its service
   * or SID (Lsnrctl) and the account of the stand-in database (standin.target.url) takes the
   * password; else the client's or server's error.
   */
  private static String testConnection(String descriptor, String user, String password)
  {
    String refused = Lsnrctl.connect(descriptor);
    if (refused != null)
      return refused;
    try
    {
      Connection c = DriverManager.getConnection(
        System.getProperty("standin.target.url", "jdbc:h2:mem:target;MODE=Oracle;DB_CLOSE_DELAY=-1"), "sa", "");
      PreparedStatement ps = c.prepareStatement("SELECT PASSWORD FROM STANDIN_ACCOUNTS WHERE USERNAME = UPPER(?)");
      ps.setString(1, user);
      ResultSet rs = ps.executeQuery();
      boolean ok = rs.next() && rs.getString(1).equals(password);
      c.close();
      return ok ? "" : "ORA-01017: invalid username/password; logon denied";
    }
    catch (SQLException e)
    {
      return e.getMessage();
    }
  }

  /** One check of the library for its arguments (paths on the host, under the agent folder). */
  private static String check(String fn, String[] p)
  {
    File f = AgentHome.file(p[0]);
    // This is a fixed property, linux by default, not the host's own system.
    if (fn.equals("getHostOS"))
      return System.getProperty("standin.agent.os", "linux");
    if (fn.equals("getFileSize") || fn.equals("getFilesSize"))
      return f.isFile() ? String.valueOf(f.length()) : "NOK";
    if (fn.equals("mkDir"))
      return f.isDirectory() || f.mkdirs() ? "OK" : "NOK";
    if (fn.equals("directoryListing"))
      return listing(f, p.length > 1 ? p[1] : ":::", p.length > 2 ? p[2] : "###", p.length > 3 ? p[3] : "");
    boolean ok;
    if (fn.startsWith("dir"))
      ok = f.isDirectory() && (fn.indexOf("Read") > 0 ? f.canRead() : fn.indexOf("Permission") < 0 || f.canWrite());
    else
      ok = f.isFile() && (fn.indexOf("Read") < 0 || f.canRead());
    return ok ? "OK" : "NOK";
  }

  /** One row a directory entry: name, DIR or FILE, owner, group, size, date; entries matching the pattern. */
  private static String listing(File dir, String col, String row, String match)
  {
    String glob = "\\Q" + (match == null || match.trim().length() == 0 ? "*" : match.trim()) + "\\E";
    String regex = glob.replace("*", "\\E.*\\Q").replace("?", "\\E.\\Q");
    File[] files = dir.listFiles();
    if (files == null)
      return "";
    Arrays.sort(files);
    // Owner and group are fixed values, not each file's real ones.
    String owner = System.getProperty("standin.agent.user", "oracle");
    SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < files.length; i++)
    {
      if (!files[i].isDirectory() && !files[i].getName().matches(regex))
        continue;
      if (sb.length() > 0)
        sb.append(row);
      sb.append(files[i].getName()).append(col).append(files[i].isDirectory() ? "DIR" : "FILE").append(col)
        .append(owner).append(col).append("dba").append(col).append(files[i].length()).append(col)
        .append(fmt.format(new Date(files[i].lastModified())));
    }
    return sb.toString();
  }
}
