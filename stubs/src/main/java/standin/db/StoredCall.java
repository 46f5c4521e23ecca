// Stand-in for the server's stored functions and procedures: a call is evaluated when the seed defines an alias PKG_FN for it (driver not available).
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

import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.BLOB;
import oracle.sql.RAW;
import oracle.sql.STRUCT;

import org.apache.log4j.Category;

/**
 * One call `begin [? :=] pkg.fn(args); end;` or `{[? =] call pkg.fn(args)}` whose alias PKG_FN exists:
 * the IN binds go to the alias as arguments and its answer to the one OUT parameter (the function
 * result, or the procedure's parameter registered as OUT; a cursor OUT reads the alias's result set).
 * Leading comments and a schema before pkg are skipped; pkg.fn without parentheses has no arguments. A
 * procedure with several OUT parameters passes them IN OUT: every argument goes to the alias, which answers
 * an array, one value per OUT parameter (for a cursor, the text of its query over the call's arguments; for an
 * object, STRUCT, the text of a query whose first row holds its attributes: a ROW value an object, an ARRAY a collection).
 * Named arguments (`name => value`) go to the alias in the order written. A BLOB the alias answers is the
 * LOB of a row where the seed also defines PKG_FN_WRITE: what the code writes into it goes to that alias.
 * A declare block made only of assignments (`x := expr;`, `? := expr;`) that calls several functions, or passes
 * its variables to one, runs step by step: `?` is the next bind, a name the block's variable, pkg.fn(args) its alias
 * (arguments as Java objects, so one alias serves the overloads), any other expression a SELECT. A function with
 * OUT arguments answers an Object[]: its result, then each argument's value after the call. Such a block may also call
 * procedures (`pkg.proc(args);`, two different ones or more): a procedure's alias answers one value per argument
 * (each OUT bind and variable takes its value after the call) or the values of its OUT binds in order. A begin block
 * of such procedure calls alone runs step by step too.
 */
class StoredCall
{
  private static final String NAME = "(?:[A-Za-z_][\\w$#]*\\.)?([A-Za-z_][\\w$#]*\\.[A-Za-z_][\\w$#]*)(?:\\s*\\(([^;]*)\\))?";
  private static final Pattern FORM = Pattern.compile("^\\s*(?:/\\*.*?\\*/\\s*)*(?:begin\\s+(\\?\\s*:=\\s*)?" + NAME
    + "\\s*;\\s*end\\s*;?|\\{\\s*(\\?\\s*=\\s*)?call\\s+" + NAME + "\\s*\\})\\s*$",
    Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
  private static final String NAMED = "^[A-Za-z_][\\w$#]*\\s*=>\\s*";

  private Connection m_raw;
  private String m_alias;
  private boolean m_function;
  private Vector m_args = new Vector();      // argument texts
  private Hashtable m_binds = new Hashtable(); // Integer -> value (null as a marker object)
  private Hashtable m_outs = new Hashtable();  // Integer -> Object[] {type, type name}
  private int m_out = -1;
  private Hashtable m_values = new Hashtable(); // OUT index -> answer (m_binds as null marker)
  private boolean m_wasNull = true;
  private boolean m_declared;                  // a declare block: IN binds in, OUT binds out, in order
  private String m_argSql;                     // the arguments as the alias took them, and their values
  private Vector m_argValues;
  private Vector m_steps;                      // a block of assignments: {target (null: a procedure call), expression, alias or null, Vector args}
  private Vector m_variables = new Vector();   // the block's declared variables (null until assigned)
  private static final Pattern ASSIGN = Pattern.compile("(?s)^\\s*(\\?|[A-Za-z_][\\w$#]*)\\s*:=\\s*(.*?)\\s*$");
  private static final Pattern CALL = Pattern.compile("(?s)^(?:[A-Za-z_][\\w$#]*\\.)?([A-Za-z_][\\w$#]*\\.[A-Za-z_][\\w$#]*)\\s*(?:\\((.*)\\))?$");
  private static final String VARIABLE = "[A-Za-z_][\\w$#]*";

  private static Category s_log = Category.getInstance(StoredCall.class.getName());

  /** The call's evaluator, or null when the statement is no such call or no alias exists. */
  static StoredCall parse(String sql, Connection raw)
  {
    // numbered or named binds (:1, :name) are bound by position, as ?
    Matcher m = FORM.matcher(SqlRewriter.oracleForms(sql));
    if (!m.matches())
      return declared(sql, raw);
    boolean fn = m.group(4) != null ? true : m.group(1) != null;
    String name = m.group(2) != null ? m.group(2) : m.group(5);
    String args = m.group(2) != null ? m.group(3) : m.group(6);
    args = args == null ? "" : args; // pkg.fn without parentheses: no arguments
    String alias = name.replace('.', '_').toUpperCase();
    if (!exists(raw, alias))
    {
      s_log.warn("no seed alias " + alias + " for the call, recorded only (its OUT binds answer null): " + sql);
      // A call without a seed alias is only recorded, and its OUT binds read null. The server
      // instead rejects a call to a function it does not know.
      return null;
    }
    StoredCall c = new StoredCall();
    c.m_raw = raw;
    c.m_alias = alias;
    c.m_function = fn;
    String[] list = args.trim().length() > 0 ? split(args, ',') : new String[0];
    for (int i = 0; i < list.length; i++)
      c.m_args.addElement(list[i].trim().replaceFirst(NAMED, ""));
    return c;
  }

  /**
   * A `declare ... begin ... end;` block that calls one package function with an alias: the block's IN
   * binds go to the alias in order, and its answer (an array, or one value) gives the block's OUT binds.
   */
  private static StoredCall declared(String sql, Connection raw)
  {
    if (!sql.matches("(?is)^\\s*declare\\b.*"))
      return sql.matches("(?is)^\\s*begin\\b.*") ? callsOnly(assignments(sql, raw)) : null; // a block of two procedure calls or more
    StoredCall steps = assignments(sql, raw);
    if (steps != null)
      return steps;
    Matcher m = Pattern.compile("(?<![\\w$#.\"'])([A-Za-z_][\\w$#]*\\.[A-Za-z_][\\w$#]*)\\s*\\(").matcher(sql.replaceAll("'[^']*'", "''"));
    String alias = null;
    while (m.find())
    {
      String a = m.group(1).replace('.', '_').toUpperCase();
      if (alias != null && !alias.equals(a) || !exists(raw, a))
        return null;
      alias = a;
    }
    if (alias == null)
      return null;
    StoredCall c = new StoredCall();
    c.m_raw = raw;
    c.m_alias = alias;
    c.m_declared = true;
    return c;
  }

  /** The steps of a begin block when they are procedure calls alone (null: it assigns a value, or is no such block). */
  private static StoredCall callsOnly(StoredCall c)
  {
    for (int i = 0; c != null && i < c.m_steps.size(); i++)
      if (((Object[])c.m_steps.elementAt(i))[0] != null)
        return null;
    return c;
  }

  /** A declare block of assignments only that calls several functions, or gives one its variables (null: none such). */
  private static StoredCall assignments(String sql, Connection raw)
  {
    Matcher b = Pattern.compile("(?is)^\\s*(?:declare\\b.*?)?\\bbegin\\b(.*)\\bend\\s*;?\\s*$").matcher(sql);
    if (!b.matches())
      return null;
    Vector steps = new Vector();
    int calls = 0;
    boolean named = false, procedures = false;
    Vector aliases = new Vector();
    String[] statements = split(b.group(1), ';');
    for (int i = 0; i < statements.length; i++)
    {
      if (statements[i].trim().length() == 0)
        continue;
      Matcher a = ASSIGN.matcher(statements[i]);
      Matcher f = CALL.matcher(a.matches() ? a.group(2) : statements[i].trim());
      if (!a.matches() && !f.matches())
        return null;
      String alias = null;
      Vector args = null;
      if (f.matches())
      {
        alias = f.group(1).replace('.', '_').toUpperCase();
        if (!exists(raw, alias))
          return null;
        calls++;
        procedures |= !a.matches();
        if (!aliases.contains(alias))
          aliases.addElement(alias);
        args = new Vector();
        String[] list = f.group(2) == null ? new String[0] : split(f.group(2), ',');
        for (int k = 0; k < list.length; k++)
          if (list[k].trim().length() > 0 || list.length > 1)
          {
            args.addElement(list[k].trim().replaceFirst(NAMED, ""));
            named |= ((String)args.lastElement()).matches(VARIABLE);
          }
      }
      steps.addElement(new Object[] {a.matches() ? a.group(1) : null, a.matches() ? a.group(2) : statements[i].trim(), alias, args});
    }
    // a block of procedure calls runs step by step when it calls two procedures or more (one: all its binds go to that one)
    if (calls < 2 && !(calls == 1 && named) || procedures && aliases.size() < 2)
      return null;
    StoredCall c = new StoredCall();
    c.m_raw = raw;
    c.m_steps = steps;
    Matcher d = Pattern.compile("(?is)^\\s*declare\\b(.*?)\\bbegin\\b").matcher(sql);
    String[] declared = d.find() ? split(d.group(1), ';') : new String[0];
    for (int i = 0; i < declared.length; i++)
      if (declared[i].trim().matches("(?s)" + VARIABLE + "\\s+.*"))
        c.m_variables.addElement(declared[i].trim().split("\\s+")[0].toLowerCase());
    return c;
  }

  /** The text's parts between separators outside quotes and parentheses. */
  static String[] split(String text, char separator)
  {
    Vector parts = new Vector();
    int depth = 0, from = 0;
    boolean quoted = false;
    for (int i = 0; i < text.length(); i++)
    {
      char ch = text.charAt(i);
      if (ch == '\'')
        quoted = !quoted;
      else if (!quoted && ch == '(')
        depth++;
      else if (!quoted && ch == ')')
        depth--;
      else if (!quoted && depth == 0 && ch == separator)
      {
        parts.addElement(text.substring(from, i));
        from = i + 1;
      }
    }
    parts.addElement(text.substring(from));
    return (String[])parts.toArray(new String[parts.size()]);
  }

  /** Runs a block of assignments in order; the OUT binds take what is assigned to them. */
  private void steps() throws SQLException
  {
    Hashtable vars = new Hashtable();
    int q = 1;
    for (java.util.Enumeration e = m_outs.keys(); e.hasMoreElements(); )
      m_values.put(e.nextElement(), m_binds);
    for (int i = 0; i < m_steps.size(); i++)
    {
      Object[] step = (Object[])m_steps.elementAt(i);
      int at = "?".equals(step[0]) ? q++ : 0;
      Object value;
      if (step[2] == null)
      {
        int[] next = {q};
        value = value((String)step[1], vars, next);
        q = next[0];
      }
      else
      {
        Vector args = (Vector)step[3];
        int[] places = new int[args.size()];
        StringBuffer sql = new StringBuffer("SELECT " + step[2] + "(");
        PreparedStatement ps;
        Vector values = new Vector();
        for (int k = 0; k < args.size(); k++)
        {
          String a = (String)args.elementAt(k);
          places[k] = a.equals("?") && m_outs.containsKey(new Integer(q)) ? q : 0;
          int[] next = {q};
          values.addElement(places[k] > 0 ? null : value(a, vars, next));
          q = places[k] > 0 ? q + 1 : next[0];
          sql.append(k == 0 ? "?" : ", ?");
        }
        ps = m_raw.prepareStatement(sql.append(")").toString());
        for (int k = 0; k < values.size(); k++)
          if (step[0] == null) // a procedure's alias takes its arguments by their types
            ps.setObject(k + 1, values.elementAt(k));
          else
            ps.setObject(k + 1, values.elementAt(k), java.sql.Types.JAVA_OBJECT);
        ResultSet rs = ps.executeQuery();
        value = rs.next() ? rs.getObject(1) : null;
        ps.close();
        if (value != null && value.getClass() == Object[].class && ((Object[])value).length == args.size() + 1)
        {
          Object[] after = (Object[])value;
          for (int k = 0; k < args.size(); k++)
            if (places[k] > 0)
              m_values.put(new Integer(places[k]), after[k + 1] == null ? m_binds : after[k + 1]);
            else if (((String)args.elementAt(k)).matches(VARIABLE))
              vars.put(((String)args.elementAt(k)).toLowerCase(), after[k + 1] == null ? m_binds : after[k + 1]);
          value = after[0];
        }
        else if (step[0] == null)
          outs(value, args, places, vars);
      }
      if (step[0] == null)
        continue;
      if (value instanceof java.sql.Array)
        value = ((java.sql.Array)value).getArray();
      if (at > 0)
        m_values.put(new Integer(at), value == null ? m_binds : value);
      else
        vars.put(((String)step[0]).toLowerCase(), value == null ? m_binds : value);
    }
  }

  /**
   * A procedure's answer in a block: an array of one value per argument gives each OUT bind and variable its value
   * after the call; another array, or one value, goes to the OUT binds in order.
   */
  private void outs(Object value, Vector args, int[] places, Hashtable vars) throws SQLException
  {
    if (value instanceof java.sql.Array)
      value = ((java.sql.Array)value).getArray();
    Object[] after = value instanceof Object[] ? (Object[])value : new Object[] {value};
    boolean each = value instanceof Object[] && after.length == args.size();
    for (int k = 0, o = 0; k < args.size(); k++)
      if (each && places[k] == 0 && m_variables.contains(((String)args.elementAt(k)).toLowerCase()))
        vars.put(((String)args.elementAt(k)).toLowerCase(), after[k] == null ? m_binds : after[k]);
      else if (places[k] > 0 && (each ? k : o) < after.length)
      {
        Object v = after[each ? k : o++];
        m_values.put(new Integer(places[k]), v == null ? m_binds : v);
      }
  }

  /** An expression's value: the next bind, a variable, or a SELECT of it over its binds (next[0]: the next bind's index). */
  private Object value(String expr, Hashtable vars, int[] next) throws SQLException
  {
    Object v;
    if (expr.equals("?"))
      v = m_binds.get(new Integer(next[0]++));
    else if (expr.matches(VARIABLE) && (vars.containsKey(expr.toLowerCase()) || m_variables.contains(expr.toLowerCase())))
      v = vars.get(expr.toLowerCase());
    else
    {
      PreparedStatement ps = m_raw.prepareStatement("SELECT " + SqlRewriter.raw(expr));
      for (int k = 1; k <= ps.getParameterMetaData().getParameterCount(); k++)
      {
        Object b = m_binds.get(new Integer(next[0]++));
        ps.setObject(k, b == m_binds ? null : b);
      }
      ResultSet rs = ps.executeQuery();
      v = rs.next() ? rs.getObject(1) : null;
      ps.close();
    }
    if (v instanceof ARRAY)
      v = ((ARRAY)v).getArray();
    if (v instanceof RAW)
      v = ((RAW)v).getBytes();
    return v == m_binds ? null : v;
  }

  private static boolean exists(Connection raw, String alias)
  {
    try
    {
      PreparedStatement ps = raw.prepareStatement("SELECT COUNT(*) FROM INFORMATION_SCHEMA.ROUTINES WHERE ROUTINE_NAME = ?");
      ps.setString(1, alias);
      ResultSet rs = ps.executeQuery();
      rs.next();
      boolean exists = rs.getInt(1) > 0;
      ps.close();
      return exists;
    }
    catch (SQLException e)
    {
      return false;
    }
  }

  /** Handles binds, execution and OUT reads; answers `unhandled` for anything else. */
  Object invoke(Object proxy, Method m, Object[] args, Object unhandled) throws SQLException
  {
    String n = m.getName();
    int argc = args == null ? 0 : args.length;
    if (n.equals("clearParameters"))
    {
      m_binds.clear();
      return null;
    }
    if (n.equals("registerOutParameter") && argc >= 2 && args[0] instanceof Integer)
    {
      m_outs.put(args[0], new Object[] {args[1], argc > 2 && args[2] instanceof String ? args[2] : null});
      return null;
    }
    if (n.startsWith("set") && argc >= 2 && args[0] instanceof Integer)
    {
      m_binds.put(args[0], n.equals("setNull") || args[1] == null ? (Object)m_binds : args[1]);
      return null;
    }
    if (n.equals("execute") || n.equals("executeUpdate"))
    {
      run(proxy);
      return n.equals("execute") ? (Object)Boolean.FALSE : (Object)new Integer(1);
    }
    if (n.equals("wasNull"))
      return Boolean.valueOf(m_wasNull);
    if (n.startsWith("get") && argc == 1 && args[0] instanceof Integer && m_values.containsKey(args[0]))
      return read(m, (Integer)args[0]);
    return unhandled;
  }

  /** Runs the alias with the IN binds and keeps its answer for the OUT parameter. */
  void run(Object proxy) throws SQLException
  {
    m_values.clear();
    if (m_steps != null)
    {
      steps();
      return;
    }
    int index = m_function ? 2 : 1;
    m_out = m_function ? 1 : -1;
    Vector outs = new Vector(); // OUT indexes when the procedure has several
    StringBuffer sql = new StringBuffer();
    Vector values = new Vector();
    if (m_declared)
    {
      int last = 0;
      for (java.util.Enumeration e = m_binds.keys(); e.hasMoreElements(); )
        last = Math.max(last, ((Integer)e.nextElement()).intValue());
      for (java.util.Enumeration e = m_outs.keys(); e.hasMoreElements(); )
        last = Math.max(last, ((Integer)e.nextElement()).intValue());
      for (int i = 1; i <= last; i++)
        if (m_outs.containsKey(new Integer(i)))
          outs.addElement(new Integer(i));
        else
        {
          Object v = m_binds.get(new Integer(i));
          values.addElement(v == m_binds ? null : v);
          sql.append(sql.length() == 0 ? "?" : ", ?");
        }
      m_out = outs.isEmpty() ? -1 : ((Integer)outs.elementAt(0)).intValue();
      if (outs.size() < 2)
        outs.clear();
    }
    for (int i = 0, q = index; !m_function && i < m_args.size(); i++)
    {
      String a = (String)m_args.elementAt(i);
      if (a.equals("?") && m_outs.containsKey(new Integer(q)))
        outs.addElement(new Integer(q));
      for (int k = a.indexOf('?'); k >= 0; k = a.indexOf('?', k + 1))
        q++;
    }
    if (outs.size() < 2)
      outs.clear();
    for (int i = 0; i < m_args.size(); i++)
    {
      String a = (String)m_args.elementAt(i);
      if (a.equals("?") && outs.isEmpty() && !m_function && m_outs.containsKey(new Integer(index)))
      {
        m_out = index++;
        continue;
      }
      for (int q = a.indexOf('?'); q >= 0; q = a.indexOf('?', q + 1))
      {
        Object v = m_binds.get(new Integer(index++));
        values.addElement(v == m_binds ? null : v);
      }
      sql.append(sql.length() == 0 ? "" : ", ").append(a);
    }
    Object[] out = (Object[])m_outs.get(new Integer(m_out));
    boolean cursor = out != null && ((Integer)out[0]).intValue() == OracleTypes.CURSOR;
    PreparedStatement ps = m_raw.prepareStatement((cursor ? "SELECT * FROM " : "CALL ") + m_alias + "(" + SqlRewriter.raw(sql.toString()) + ")");
    for (int i = 0; i < values.size(); i++)
      ps.setObject(i + 1, values.elementAt(i) instanceof RAW ? ((RAW)values.elementAt(i)).getBytes() : values.elementAt(i));
    ResultSet rs = ps.executeQuery();
    m_argSql = sql.toString();
    m_argValues = values;
    Object value;
    if (cursor)
      value = StandInResultSet.wrap(rs, proxy);
    else
    {
      value = rs.next() ? rs.getObject(1) : null;
      if (value instanceof java.sql.Array)
        value = ((java.sql.Array)value).getArray();
      if (value instanceof Object[] && out != null && ((Integer)out[0]).intValue() == OracleTypes.STRUCT)
        value = new STRUCT((String)out[1], (Object[])value);
      ps.close();
    }
    for (int i = 0; i < outs.size(); i++)
    {
      Object v = value instanceof Object[] && i < ((Object[])value).length ? ((Object[])value)[i] : null;
      // a cursor OUT of such a procedure: the alias answers the query, which reads the call's arguments as ?1, ?2 ...
      Object[] type = (Object[])m_outs.get(outs.elementAt(i));
      if (v instanceof String && ((Integer)type[0]).intValue() == OracleTypes.CURSOR)
      {
        PreparedStatement q = m_raw.prepareStatement((String)v);
        for (int k = 0; k < q.getParameterMetaData().getParameterCount(); k++)
          q.setObject(k + 1, values.elementAt(k));
        v = StandInResultSet.wrap(q.executeQuery(), proxy);
      }
      // an object OUT (STRUCT) likewise: the query's first row is the object's attributes (none: null)
      else if (v instanceof String && ((Integer)type[0]).intValue() == OracleTypes.STRUCT)
      {
        PreparedStatement q = m_raw.prepareStatement((String)v);
        for (int k = 0; k < q.getParameterMetaData().getParameterCount(); k++)
          q.setObject(k + 1, values.elementAt(k));
        v = attribute(q.executeQuery(), (String)type[1]);
        q.close();
      }
      m_values.put(outs.elementAt(i), v == null ? m_binds : v);
    }
    if (outs.isEmpty())
      m_values.put(new Integer(m_out), value == null ? m_binds : value);
  }

  /**
   * A query's value as the driver gives an object's attribute: a row (the first of a result set, or an H2 ROW value)
   * is an object (STRUCT) of its columns, an ARRAY a collection (ARRAY) of such values, a number a BigDecimal.
   */
  private static Object attribute(Object o, String typeName) throws SQLException
  {
    if (o instanceof ResultSet)
    {
      ResultSet r = (ResultSet)o;
      if (!r.next())
        return null;
      Object[] a = new Object[r.getMetaData().getColumnCount()];
      for (int i = 0; i < a.length; i++)
        a[i] = attribute(r.getObject(i + 1), null);
      return new STRUCT(typeName, a);
    }
    if (o instanceof java.sql.Array)
    {
      Object[] e = (Object[])((java.sql.Array)o).getArray();
      Object[] a = new Object[e.length];
      for (int i = 0; i < a.length; i++)
        a[i] = attribute(e[i], null);
      return new ARRAY(null, null, a);
    }
    if (o instanceof Number && !(o instanceof java.math.BigDecimal))
      return new java.math.BigDecimal(o.toString());
    return o;
  }

  /** The OUT value in the form the getter asks for. */
  private Object read(Method m, Integer i)
  {
    Object v = m_values.get(i) == m_binds ? null : m_values.get(i);
    m_wasNull = v == null;
    Class t = m.getReturnType();
    if (v == null)
      return StandInResultSet.defaultValue(t);
    if (v instanceof byte[] && (t == String.class || t == RAW.class))
      return t == String.class ? (Object)SqlRewriter.rawToHex((byte[])v) : new RAW((byte[])v);
    if (t == String.class)
      return v instanceof java.math.BigDecimal ? ((java.math.BigDecimal)v).stripTrailingZeros().toPlainString() : v.toString();
    if (v instanceof String && t.isPrimitive() && t != Boolean.TYPE)
      try { v = new java.math.BigDecimal(((String)v).trim()); } catch (NumberFormatException e) { return StandInResultSet.defaultValue(t); }
    if (v instanceof Number && t.isPrimitive())
    {
      Number num = (Number)v;
      if (t == Boolean.TYPE) return Boolean.valueOf(num.intValue() != 0);
      if (t == Long.TYPE) return new Long(num.longValue());
      if (t == Double.TYPE) return new Double(num.doubleValue());
      if (t == Float.TYPE) return new Float(num.floatValue());
      if (t == Short.TYPE) return new Short(num.shortValue());
      return new Integer(num.intValue());
    }
    if (java.util.Date.class.isAssignableFrom(t) && v instanceof String)
      try { v = java.sql.Timestamp.valueOf(((String)v).trim()); } catch (IllegalArgumentException e) { return null; }
    if (t == java.sql.Date.class && v instanceof java.util.Date)
      return new java.sql.Date(((java.util.Date)v).getTime());
    if (t == byte[].class && v instanceof String)
      return ((String)v).getBytes(java.nio.charset.StandardCharsets.UTF_8);
    if (t == ARRAY.class && v instanceof Object[])
      try { return new ARRAY(null, null, v); } catch (SQLException e) { return null; }
    if (t == java.math.BigDecimal.class && v instanceof Number)
      return new java.math.BigDecimal(v.toString());
    // a BLOB the alias answers is the driver's BLOB (the code casts it), whichever getter reads it; it is the
    // LOB of a row where the seed defines PKG_FN_WRITE: what the code writes to it goes there (the call's
    // arguments, then the LOB's bytes)
    if (v instanceof java.sql.Blob && (t == java.sql.Blob.class || t == BLOB.class))
      try
      {
        byte[] b = ((java.sql.Blob)v).getBytes(1, (int)((java.sql.Blob)v).length());
        return exists(m_raw, m_alias + "_WRITE") ? new BLOB(b, new RowLob(m_raw, m_alias + "_WRITE", m_argSql, m_argValues)) : new BLOB(b);
      }
      catch (SQLException e)
      {
        return null;
      }
    // Here an answer of any other type reads as the getter's default. The Oracle driver either
    // converts it or throws an SQLException, and never gives a default.
    return t.isInstance(v) ? v : StandInResultSet.defaultValue(t);
  }

  /** The row a LOB an alias answered belongs to: its bytes go through the alias PKG_FN_WRITE. */
  private static class RowLob implements BLOB.Sink
  {
    private Connection m_conn;
    private String m_write;
    private String m_args;
    private Vector m_values;

    RowLob(Connection conn, String write, String args, Vector values)
    {
      m_conn = conn;
      m_write = write;
      m_args = args;
      m_values = values;
    }

    public void write(byte[] bytes) throws SQLException
    {
      PreparedStatement ps = m_conn.prepareStatement("CALL " + m_write + "(" + SqlRewriter.raw(m_args)
                                                     + (m_args.length() == 0 ? "?" : ", ?") + ")");
      int i = 0;
      for (; i < m_values.size(); i++)
        ps.setObject(i + 1, m_values.elementAt(i) instanceof RAW ? ((RAW)m_values.elementAt(i)).getBytes() : m_values.elementAt(i));
      ps.setBytes(i + 1, bytes);
      ps.execute();
      ps.close();
    }
  }
}
