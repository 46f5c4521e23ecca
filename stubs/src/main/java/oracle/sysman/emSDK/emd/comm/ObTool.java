// Stand-in for the tape backup tool (obtool) on the agent's host: keeps the hosts, devices and media families made, and lists them.
package oracle.sysman.emSDK.emd.comm;

import java.io.File;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Properties;
import java.util.TreeSet;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ObTool
{
  /** The command of the tool script:  $ob_command = "...";  */
  private static final Pattern COMMAND = Pattern.compile("\\$ob_command\\s*=\\s*\"((?:[^\"\\\\]|\\\\.)*)\"\\s*;");
  private static final Pattern SUB = Pattern.compile("(mk|ch|rm|ls)(dev|host|mf)");
  /** Options that take no value. */
  private static final String[] FLAGS = { "gui", "inservice", "notinservice", "vidunique", "short", "long", "nohierarchy",
    "reservations", "description", "force", "nowait", "nocomment" };
  /** Option and the attribute line it gives in a listing, for each kind. */
  private static final String[][] LABELS = {
    { "dev", "type", "Device type" }, { "dev", "library", "Library" }, { "dev", "dte", "DTE" },
    { "dev", "attach", "Attachment" }, { "host", "roles", "Roles" }, { "host", "access", "Access mode" },
    { "host", "ip", "IP address" }, { "host", "ndmpport", "NDMP port" }, { "mf", "comment", "Comment" },
    { "mf", "writewindow", "Write window" }, { "mf", "retain", "Keep volume set" } };

  /** The tool's output for the script's command; null when the script runs no tool command. */
  public static String answer(String script)
  {
    Matcher m = COMMAND.matcher(script == null ? "" : script);
    if (!m.find())
      return null;
    Vector words = words(m.group(1).replaceAll("\\\\(.)", "$1"));
    int sub = -1;
    for (int i = 0; i < words.size() && sub < 0; i++)
      if (SUB.matcher((String) words.elementAt(i)).matches())
        sub = i;
    if (sub < 0)
      return null;
    Matcher s = SUB.matcher((String) words.elementAt(sub));
    s.matches();
    String op = s.group(1), kind = s.group(2), name = null;
    Properties attrs = new Properties();
    for (int i = sub + 1; i < words.size(); i++)
    {
      String w = (String) words.elementAt(i);
      if (!w.startsWith("--"))
        name = w;
      else if (w.equals("--inservice") || w.equals("--notinservice"))
        attrs.setProperty("In service", w.equals("--inservice") ? "yes" : "no");
      else if (w.equals("--vidunique"))
        attrs.setProperty("Volume ID used", "unique to this media family");
      else if (!java.util.Arrays.asList(FLAGS).contains(w.substring(2)) && i + 1 < words.size())
      {
        String v = (String) words.elementAt(++i);
        for (int k = 0; k < LABELS.length; k++)
          if (LABELS[k][0].equals(kind) && LABELS[k][1].equals(w.substring(2)))
            attrs.setProperty(LABELS[k][2], v);
      }
    }
    File f = new File(new File(AgentHome.home(), "ob"), kind + ".properties");
    Properties known = AgentHome.loadProperties(f);
    if (op.equals("ls"))
      return list(known, name);
    if (name == null)
      return "";
    if (op.equals("rm"))
      known.remove(name);
    else
    {
      Properties old = decode(op.equals("ch") ? known.getProperty(name, "") : "");
      old.putAll(attrs);
      known.setProperty(name, encode(old));
    }
    AgentHome.storeProperties(f, known, "objects made with the tape backup tool on this host");
    return "";
  }

  /** name:  then one  "    Attribute: value"  line each, for every object (or the one named). */
  private static String list(Properties known, String name)
  {
    StringBuffer sb = new StringBuffer();
    for (Enumeration e = Collections.enumeration(new TreeSet(known.keySet())); e.hasMoreElements();)
    {
      String n = (String) e.nextElement();
      if (name != null && !name.equals(n))
        continue;
      sb.append(n).append(":\n");
      Properties a = decode(known.getProperty(n));
      for (Enumeration k = Collections.enumeration(new TreeSet(a.keySet())); k.hasMoreElements();)
      {
        String key = (String) k.nextElement();
        sb.append("    ").append(key).append(": ").append(a.getProperty(key)).append("\n");
      }
    }
    return sb.toString();
  }

  /**
   * The words of a command line; quotes group words and are dropped, and within them a backslash
   * escapes a backslash, a quote, $ or `, as the shell reads them.
   */
  private static Vector words(String line)
  {
    Vector v = new Vector();
    Matcher m = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"|(\\S+)").matcher(line);
    while (m.find())
      v.addElement(m.group(1) != null ? m.group(1).replaceAll("\\\\([\\\\\"$`])", "$1") : m.group(2));
    return v;
  }

  private static String encode(Properties p)
  {
    StringBuffer sb = new StringBuffer();
    for (Enumeration e = p.keys(); e.hasMoreElements();)
    {
      String k = (String) e.nextElement();
      sb.append(sb.length() > 0 ? "\t" : "").append(k).append('=').append(p.getProperty(k));
    }
    return sb.toString();
  }

  private static Properties decode(String s)
  {
    Properties p = new Properties();
    String[] parts = s == null ? new String[0] : s.split("\t");
    for (int i = 0; i < parts.length; i++)
      if (parts[i].indexOf('=') > 0)
        p.setProperty(parts[i].substring(0, parts[i].indexOf('=')), parts[i].substring(parts[i].indexOf('=') + 1));
    return p;
  }
}
