// Stand-in for the server's PL/SQL blocks that open cursors: each `open ? for SELECT` runs on H2 with the block's binds (database server not available).
package standin.db;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sql.CLOB;
import oracle.sql.NUMBER;
import oracle.sql.RAW;

import org.apache.log4j.Category;

/**
 * One block `[declare v type := ?; ...] begin open ? for SELECT ...; ... end;`: on execute, each SELECT
 * opened for a cursor runs on H2, the declared variables replaced by their initial values (binds or
 * expressions; null without one), and getCursor(n) answers its rows. Other statements of the block are
 * not run (the block itself stays in the statement log); their binds only keep the positions.
 */
class CursorBlock
{
  private static final Pattern OPEN = Pattern.compile("(?is)^open\\s+\\?\\s+for\\s+((?:select|with)\\b.*)$");
  private static final Pattern VAR = Pattern.compile("(?is)^([A-Za-z_][\\w$#]*)\\s+(?:constant\\s+)?[^:]*?(?::=|\\bdefault\\b)\\s*(.*?)$");
  private static final Pattern NAME = Pattern.compile("^([A-Za-z_][\\w$#]*)\\b");
  private static Category s_log = Category.getInstance(CursorBlock.class.getName());

  private Connection m_raw;
  private Vector m_cursors = new Vector();     // Object[] {Integer cursor index, String select, Vector bind indexes}
  private Hashtable m_binds = new Hashtable(); // Integer -> value (this as null marker)
  private Hashtable m_open = new Hashtable();  // Integer cursor index -> result set

  /** The block's evaluator, or null when the statement opens no cursor for a SELECT. */
  static CursorBlock parse(String sql, Connection raw)
  {
    Vector pieces = split(sql);
    Hashtable vars = new Hashtable(); // upper-case name -> Object[] {expression, Vector binds}
    CursorBlock b = new CursorBlock();
    b.m_raw = raw;
    boolean body = false;
    for (int i = 0; i < pieces.size(); i++)
    {
      Object[] p = (Object[])pieces.elementAt(i);
      String text = ((String)p[0]).trim();
      Vector binds = (Vector)p[1];
      if (!body && text.regionMatches(true, 0, "declare", 0, 7))
        text = text.substring(7).trim();
      while (text.regionMatches(true, 0, "begin", 0, 5) && (text.length() == 5 || !Character.isLetterOrDigit(text.charAt(5))))
      {
        body = true;
        text = text.substring(5).trim();
      }
      if (!body)
      {
        Matcher m = VAR.matcher(text);
        if (m.matches())
        {
          String expr = m.group(2);
          int n = count(expr);
          vars.put(m.group(1).toUpperCase(), new Object[] {expr, new Vector(binds.subList(binds.size() - n, binds.size()))});
        }
        else if ((m = NAME.matcher(text)).find())
          vars.put(m.group(1).toUpperCase(), new Object[] {"NULL", new Vector()});
        continue;
      }
      Matcher m = OPEN.matcher(text);
      if (m.matches() && binds.size() > 0)
      {
        Vector rest = new Vector(binds.subList(1, binds.size()));
        Object[] sel = substitute(m.group(1), rest, vars);
        b.m_cursors.addElement(new Object[] {binds.elementAt(0), sel[0], sel[1]});
      }
    }
    return b.m_cursors.isEmpty() ? null : b;
  }

  /** Pieces of the block between semicolons outside literals, each with the indexes of its binds. */
  private static Vector split(String sql)
  {
    Vector out = new Vector();
    StringBuffer piece = new StringBuffer();
    Vector binds = new Vector();
    int n = 0;
    for (int i = 0; i < sql.length(); i++)
    {
      char c = sql.charAt(i);
      if (c == '\'' || c == '"')
      {
        int end = sql.indexOf(c, i + 1);
        end = end < 0 ? sql.length() - 1 : end;
        piece.append(sql.substring(i, end + 1));
        i = end;
        continue;
      }
      if (c == '-' && i + 1 < sql.length() && sql.charAt(i + 1) == '-')
      {
        int end = sql.indexOf('\n', i);
        i = end < 0 ? sql.length() : end;
        piece.append(' ');
        continue;
      }
      if (c == '?')
        binds.addElement(new Integer(++n));
      if (c == ';')
      {
        out.addElement(new Object[] {piece.toString(), binds});
        piece = new StringBuffer();
        binds = new Vector();
        continue;
      }
      piece.append(c);
    }
    out.addElement(new Object[] {piece.toString(), binds});
    return out;
  }

  private static int count(String s)
  {
    int n = 0;
    boolean quoted = false;
    for (int i = 0; i < s.length(); i++)
      if (s.charAt(i) == '\'')
        quoted = !quoted;
      else if (!quoted && s.charAt(i) == '?')
        n++;
    return n;
  }

  /** The SELECT with each declared variable (a name not qualified, not a call) replaced by its value. */
  private static Object[] substitute(String sel, Vector binds, Hashtable vars)
  {
    StringBuffer out = new StringBuffer();
    Vector outBinds = new Vector();
    int b = 0;
    for (int i = 0; i < sel.length(); )
    {
      char c = sel.charAt(i);
      if (c == '\'' || c == '"')
      {
        int end = sel.indexOf(c, i + 1);
        end = end < 0 ? sel.length() : end + 1;
        out.append(sel.substring(i, end));
        i = end;
      }
      else if (c == '?')
      {
        out.append(c);
        outBinds.addElement(binds.elementAt(b++));
        i++;
      }
      else if (Character.isLetter(c) || c == '_')
      {
        int end = i;
        while (end < sel.length() && (Character.isLetterOrDigit(sel.charAt(end)) || "_$#".indexOf(sel.charAt(end)) >= 0))
          end++;
        String word = sel.substring(i, end);
        String before = out.toString().trim();
        String after = sel.substring(end).trim();
        Object[] v = (Object[])vars.get(word.toUpperCase());
        if (v != null && !before.endsWith(".") && !after.startsWith(".") && !after.startsWith("("))
        {
          out.append('(').append(v[0]).append(')');
          outBinds.addAll((Vector)v[1]);
        }
        else
          out.append(word);
        i = end;
      }
      else
      {
        out.append(c);
        i++;
      }
    }
    return new Object[] {out.toString(), outBinds};
  }

  /** Handles binds, execution and cursor reads; answers `unhandled` for anything else. */
  Object invoke(Object proxy, Method m, Object[] args, Object unhandled) throws SQLException
  {
    String n = m.getName();
    int argc = args == null ? 0 : args.length;
    if (n.equals("clearParameters"))
    {
      m_binds.clear();
      return null;
    }
    if (n.equals("registerOutParameter"))
      return null;
    if (n.startsWith("set") && argc >= 2 && args[0] instanceof Integer)
    {
      Object v = args[1];
      if (v instanceof NUMBER)
        v = ((NUMBER)v).bigDecimalValue();
      else if (v instanceof RAW)
        v = ((RAW)v).getBytes();
      else if (v instanceof CLOB)
        v = ((CLOB)v).stringValue();
      m_binds.put(args[0], n.equals("setNull") || v == null ? this : v);
      return null;
    }
    if (n.equals("execute") || n.equals("executeUpdate"))
    {
      run(proxy);
      return n.equals("execute") ? (Object)Boolean.FALSE : (Object)new Integer(1);
    }
    if ((n.equals("getCursor") || n.equals("getObject")) && argc == 1 && m_open.containsKey(args[0]))
      return m_open.get(args[0]);
    return unhandled;
  }

  /** Runs each SELECT of the block; one H2 rejects is logged and answers an empty cursor. */
  private void run(Object proxy)
  {
    m_open.clear();
    for (int i = 0; i < m_cursors.size(); i++)
    {
      Object[] c = (Object[])m_cursors.elementAt(i);
      Vector binds = (Vector)c[2];
      String h2 = SqlRewriter.rewrite((String)c[1], m_raw);
      try
      {
        PreparedStatement ps = m_raw.prepareStatement(h2);
        for (int k = 0; k < binds.size(); k++)
        {
          Object v = m_binds.get(binds.elementAt(k));
          // A bind that was never set runs as null here, where the Oracle driver fails the call
          // for a missing IN or OUT parameter.
          ps.setObject(k + 1, v == this ? null : v);
        }
        m_open.put(c[0], StandInResultSet.wrap(ps.executeQuery(), proxy));
      }
      catch (SQLException e)
      {
        // A SELECT that H2 rejects only logs a warning and gives an empty cursor. The server would
        // raise the error on execute.
        s_log.warn("cursor query rejected by H2: " + h2 + ": " + e.getMessage());
        m_open.put(c[0], StandInStatement.empty(proxy));
      }
    }
  }
}
