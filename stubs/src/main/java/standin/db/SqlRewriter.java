// Stand-in database's statement policy and rewriter of the server dialect into H2's (database server not available).
package standin.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.jsqlparser.expression.Alias;
import net.sf.jsqlparser.expression.BinaryExpression;
import net.sf.jsqlparser.expression.Expression;
import net.sf.jsqlparser.expression.ExpressionVisitorAdapter;
import net.sf.jsqlparser.expression.Function;
import net.sf.jsqlparser.expression.JdbcParameter;
import net.sf.jsqlparser.expression.StringValue;
import net.sf.jsqlparser.expression.OracleHierarchicalExpression;
import net.sf.jsqlparser.expression.LongValue;
import net.sf.jsqlparser.expression.Parenthesis;
import net.sf.jsqlparser.expression.TimeKeyExpression;
import net.sf.jsqlparser.expression.operators.arithmetic.Addition;
import net.sf.jsqlparser.expression.operators.arithmetic.Subtraction;
import net.sf.jsqlparser.expression.operators.conditional.AndExpression;
import net.sf.jsqlparser.expression.operators.relational.ExpressionList;
import net.sf.jsqlparser.expression.operators.relational.OldOracleJoinBinaryExpression;
import net.sf.jsqlparser.expression.operators.relational.ParenthesedExpressionList;
import net.sf.jsqlparser.parser.CCJSqlParserUtil;
import net.sf.jsqlparser.schema.Column;
import net.sf.jsqlparser.schema.Table;
import net.sf.jsqlparser.statement.Statement;
import net.sf.jsqlparser.statement.delete.Delete;
import net.sf.jsqlparser.statement.insert.Insert;
import net.sf.jsqlparser.statement.select.FromItem;
import net.sf.jsqlparser.statement.select.Join;
import net.sf.jsqlparser.statement.select.OrderByElement;
import net.sf.jsqlparser.statement.select.ParenthesedSelect;
import net.sf.jsqlparser.statement.select.PlainSelect;
import net.sf.jsqlparser.statement.select.Select;
import net.sf.jsqlparser.statement.select.SelectItem;
import net.sf.jsqlparser.statement.select.SetOperationList;
import net.sf.jsqlparser.statement.select.WithItem;
import net.sf.jsqlparser.statement.update.Update;

import org.apache.log4j.Category;

public class SqlRewriter
{
  /** Queries and DML: run on H2 (after rewriting). */
  public static final int EXECUTE = 0;
  /** PL/SQL blocks, calls and server-only DDL: recorded, not executed, answered with success. */
  public static final int RECORD_ONLY = 1;
  /** Other statements (DDL H2 may know): tried on H2; a form H2 cannot run is recorded only. */
  public static final int TRY = 2;

  private static Category s_log = Category.getInstance(SqlRewriter.class.getName());

  /** Name of the marker function that stands for the server's (+) while a statement is rewritten. */
  private static final String OJ = "STANDIN_OJ";
  private static final String OJ_COLUMN =
    "((?:[A-Za-z_][\\w$#]*|\"[^\"]+\")(?:\\s*\\.\\s*(?:[A-Za-z_][\\w$#]*|\"[^\"]+\"))*)\\s*\\(\\s*\\+\\s*\\)";

  private static final String XML_EXTRACT =
    "(?i)\\b([A-Za-z_][\\w$#]*(?:\\.[A-Za-z_][\\w$#]*)?)\\.extract\\(\\s*('(?:[^']|'')*')\\s*,\\s*('(?:[^']|'')*')\\s*\\)\\.get(?:String|Clob)Val\\(\\)";
  private static final String[] EXECUTE_WORDS = {"SELECT", "WITH", "INSERT", "UPDATE", "DELETE", "MERGE", "VALUES", "("};
  private static final String[] RECORD_WORDS = {"BEGIN", "DECLARE", "CALL", "EXEC", "EXECUTE", "?", "GRANT", "REVOKE",
    "AUDIT", "NOAUDIT", "ANALYZE", "EXPLAIN", "LOCK", "SHUTDOWN", "STARTUP", "RECOVER", "PURGE", "FLASHBACK",
    "ASSOCIATE", "DISASSOCIATE"};
  private static final String[] SERVER_OBJECTS = {"TABLESPACE", "USER", "ROLE", "PROFILE", "DATABASE", "SYSTEM",
    "SESSION", "DIRECTORY", "ROLLBACK", "MATERIALIZED", "SNAPSHOT", "CLUSTER", "DIMENSION", "OUTLINE", "CONTEXT",
    "LIBRARY", "JAVA", "TYPE", "PACKAGE", "PROCEDURE", "FUNCTION", "TRIGGER", "OPERATOR", "INDEXTYPE",
    "CONTROLFILE", "PFILE", "SPFILE", "DISKGROUP", "RESOURCE", "EDITION", "FLASHBACK", "RESTORE"};

  /** Tells what the stand-in does with a statement: EXECUTE, RECORD_ONLY or TRY. */
  public static int classify(String sql)
  {
    String[] w = words(sql, 6);
    if (w.length == 0)
      return RECORD_ONLY;
    if (in(w[0], EXECUTE_WORDS))
      return EXECUTE;
    if (in(w[0], RECORD_WORDS))
      return RECORD_ONLY;
    if (w[0].equals("CREATE") || w[0].equals("ALTER") || w[0].equals("DROP"))
    {
      for (int i = 1; i < w.length; i++)
      {
        String s = w[i];
        if (s.equals("OR") || s.equals("REPLACE") || s.equals("PUBLIC") || s.equals("SHARED")
            || s.equals("BIGFILE") || s.equals("SMALLFILE") || s.equals("TEMPORARY") || s.equals("UNDO"))
          continue;
        return in(s, SERVER_OBJECTS) ? RECORD_ONLY : TRY;
      }
    }
    return TRY;
  }

  /** True when H2's error means it does not know the form (syntax or feature), not a failure of the statement. */
  public static boolean isUnknownForm(SQLException e)
  {
    int c = e.getErrorCode();
    return c == 42000 || c == 42001 || c == 50100;
  }

  /**
   * True when H2's error means the statement names an object H2 does not hold: a seeded user's
   * schema or an object the seed describes only in the dictionary (schema, table, view, sequence,
   * index, constraint or trigger not found).
   */
  public static boolean isMissingObject(SQLException e)
  {
    int c = e.getErrorCode();
    return c == 90079 || c == 42102 || c == 42103 || c == 90037 || c == 90036 || c == 42112 || c == 90057 || c == 90042;
  }

  /**
   * Forms the parser rewrites: DATE minus a date (a number of days; a date by its form on the right, or SYSDATE on the left
   * of a column or function), BITAND on NUMBER values, REGEXP_REPLACE without a replacement.
   */
  private static final String TYPED_FORMS = "(?is).*(-\\s*(trunc\\s*\\(\\s*)?(sysdate|systimestamp|current_date|current_timestamp"
    + "|to_date\\s*\\(|to_timestamp\\s*\\(|last_day\\s*\\(|add_months\\s*\\(|next_day\\s*\\()|\\b(bitand|regexp_replace)\\s*\\("
    + "|\\b(sysdate|current_date)\\s*\\)?\\s*-\\s*[A-Za-z_]).*";
  /** A bind alone in a select list (after SELECT or a comma, before a comma or FROM) of a statement with a set operation. */
  private static final String SET_BINDS = "(?is)(?=.*\\b(union|intersect|minus|except)\\b).*(\\bselect|,)\\s*\\?\\s*(,|\\bfrom\\b).*";
  private static final String XML_ARGS = "\\s*\\(\\s*([A-Za-z_][\\w$#.]*)\\s*,\\s*('(?:[^']|'')*')\\s*(?:,\\s*('(?:[^']|'')*')\\s*)?\\)";

  /**
   * Forms of the server's dialect that H2 lacks, rewritten on the statement's text: EXTRACT(TIMEZONE_REGION
   * FROM x) is 'UNKNOWN' (the seed's times carry offsets, not regions); LENGTHB and INSTRB count bytes as
   * OCTET_LENGTH and INSTR do; a RAW compared with IN (select RAWTOHEX(raw column) ...) compares the RAW
   * values, as the server converts the hex text back; extract(x, path[, ns]).getStringVal() and
   * extractValue(x, path[, ns]) read the XML through the seed's STANDIN_XML_EXTRACT (extractValue: the text);
   * updateXML(x, path, value ..[, ns]) is the seed's STANDIN_XML_UPDATE;
   * a bare column named INTERVAL is quoted; a package function called in a query, pkg.fn(...), is the
   * seed's alias PKG_FN where one exists, and table(pkg.fn(...)) its result set; schema.pkg.fn without
   * parentheses (a function of no arguments) is PKG_FN() too. The repository's DECRYPT(x) of one argument is x (its
   * stand-in keeps values as given), and hex text of an id (16 digits or more) compared with a RAW column (column or
   * alias.column = 'hex'; a column named alone: RAW in every table) is the RAW of those digits, as the server converts it.
   */
  static String dialect(String s, Connection conn)
  {
    String masked = mask(s);
    Matcher d = Pattern.compile("(?i)(?<![\\w$#.\"])decrypt\\s*\\(").matcher(masked);
    while (d.find())
    {
      int close = closing(s, d.end() - 1);
      if (close > 0 && mask(s.substring(d.end(), close)).replaceAll("\\([^()]*\\)", "").indexOf(',') < 0)
      {
        s = s.substring(0, d.start()) + s.substring(d.end() - 1);
        masked = mask(s);
        d = d.pattern().matcher(masked);
      }
    }
    Matcher h = Pattern.compile("(?i)(?<![\\w$#\"])(?:([A-Za-z_][\\w$#]*)\\.)?([A-Za-z_][\\w$#]*)\\s*(?:=|<>|!=)\\s*('[0-9A-F]{16,}')").matcher(s);
    StringBuffer hex = new StringBuffer();
    while (conn != null && h.find())
    {
      String table = h.group(1);
      Matcher t = Pattern.compile(NAMED_TABLE + "\\s+(?:as\\s+)?"
        + Pattern.quote(String.valueOf(table)) + "(?![\\w$#.])").matcher(masked);
      table = table != null && t.find() ? t.group(1) : table;
      h.appendReplacement(hex, Matcher.quoteReplacement(masked.charAt(h.start()) == s.charAt(h.start()) && rawColumn(conn, table, h.group(2), masked)
        ? s.substring(h.start(), h.start(3)) + "STANDIN_HEXTORAW(" + h.group(3) + ")" : h.group()));
    }
    s = h.appendTail(hex).toString();
    s = rowBinds(s);
    Matcher m = Pattern.compile("(?i)\\bextract\\s*\\(\\s*timezone_(region|abbr)\\s+from\\b").matcher(s);
    while (m.find())
    {
      int end = closing(s, s.indexOf('(', m.start()));
      if (end < 0)
        break;
      s = s.substring(0, m.start()) + "'UNKNOWN'" + s.substring(end + 1);
      m = m.pattern().matcher(s);
    }
    s = xml(s, "(?i)\\bextract" + XML_ARGS + "\\s*\\.\\s*get(?:String|Clob)Val\\s*\\(\\s*\\)", "STANDIN_XML_EXTRACT(", ")");
    s = xml(s, "(?i)\\bextractValue" + XML_ARGS, "REGEXP_REPLACE(STANDIN_XML_EXTRACT(", "), '<[^>]*>', '')");
    s = outside(s, "(?i)(?<![\\w$#.\"])updateXML\\s*\\(", "STANDIN_XML_UPDATE(");
    s = outside(s, "(?i)\\blengthb\\s*\\(", "OCTET_LENGTH(");
    s = outside(s, "(?i)\\binstrb\\s*\\(", "INSTR(");
    s = outside(s, "(?i)\\bin\\s*\\(\\s*select\\s+rawtohex\\s*\\(\\s*([\\w$#.]+)\\s*\\)", "IN (select $1");
    s = raw(s);
    s = outside(s, "(?i)(?<![\\w$#\"])interval\\b(?!\\s*['\"])(?!\\s*(day|year|month|hour|minute|second)\\b)", "\"INTERVAL\"");
    String[] w = words(s, 1);
    if (conn == null || w.length == 0 || !(w[0].equals("SELECT") || w[0].equals("WITH") || w[0].equals("(")))
      return s;
    String mask = mask(s);
    m = Pattern.compile("(?<![\\w$#.\"])(?:[A-Za-z_][\\w$#]*\\.)?([A-Za-z_][\\w$#]*)\\.([A-Za-z_][\\w$#]*)\\s*\\(").matcher(mask);
    StringBuffer out = new StringBuffer();
    int at = 0;
    while (m.find())
    {
      String alias = (m.group(1) + "_" + m.group(2)).toUpperCase();
      if (!routine(conn, alias))
        continue;
      int open = m.end() - 1;
      int close = closing(mask, open);
      Matcher t = Pattern.compile("(?i)\\btable\\s*\\(\\s*$").matcher(mask.substring(at, m.start()));
      int tableEnd = t.find() ? closing(mask, at + t.start() + t.group().indexOf('(')) : -1;
      if (close < 0 || (tableEnd >= 0 && mask.substring(close + 1, tableEnd).trim().length() > 0))
        tableEnd = -1;
      out.append(s.substring(at, tableEnd >= 0 ? at + t.start() : m.start())).append(alias).append(s.substring(open, close + 1));
      at = tableEnd >= 0 ? tableEnd + 1 : close + 1;
      m.region(at, mask.length());
    }
    s = out.append(s.substring(at)).toString();
    // a package function of no arguments named without parentheses, schema.pkg.fn or pkg.fn (when the statement names no
    // table or alias pkg, that is pkg nowhere but before a dot): the alias PKG_FN()
    mask = mask(s);
    m = Pattern.compile("(?<![\\w$#.\"])([A-Za-z_][\\w$#]*\\.)?([A-Za-z_][\\w$#]*)\\.([A-Za-z_][\\w$#]*)(?![\\w$#.\"(]|\\s*[.(])").matcher(mask);
    out = new StringBuffer();
    at = 0;
    while (m.find())
    {
      String alias = (m.group(2) + "_" + m.group(3)).toUpperCase();
      if (m.group(1) == null && Pattern.compile("(?i)(?<![\\w$#\"])" + Pattern.quote(m.group(2)) + "(?![\\w$#\"]|\\s*\\.)").matcher(mask).find()
        || !routine(conn, alias))
        continue;
      out.append(s.substring(at, m.start())).append(alias).append("()");
      at = m.end();
    }
    return out.append(s.substring(at)).toString();
  }

  /** Replaces each match of an XML function's form by the seed's function, the namespaces NULL when not given. */
  private static String xml(String s, String form, String before, String after)
  {
    Matcher m = Pattern.compile(form).matcher(s);
    StringBuffer out = new StringBuffer();
    while (m.find())
      m.appendReplacement(out, Matcher.quoteReplacement(before + m.group(1) + ", " + m.group(2) + ", "
        + (m.group(3) == null ? "NULL" : m.group(3)) + after));
    m.appendTail(out);
    return out.toString();
  }

  /** The statement with the inside of literals and quoted names blanked, so that forms are sought outside them. */
  static String mask(String s)
  {
    char[] c = s.toCharArray();
    for (int i = 0; i < c.length; i++)
      if (c[i] == '\'' || c[i] == '"')
      {
        char q = c[i];
        for (i++; i < c.length && c[i] != q; i++)
          c[i] = ' ';
      }
    return new String(c);
  }

  /** Replaces a form found outside literals and quoted names. */
  private static String outside(String s, String form, String replacement)
  {
    Matcher m = Pattern.compile(form).matcher(mask(s));
    StringBuffer out = new StringBuffer();
    int at = 0;
    while (m.find())
    {
      out.append(s.substring(at, m.start()));
      String r = replacement;
      for (int g = m.groupCount(); g >= 1; g--)
        r = r.replace("$" + g, m.group(g) == null ? "" : s.substring(m.start(g), m.end(g)));
      out.append(r);
      at = m.end();
    }
    return out.append(s.substring(at)).toString();
  }

  /**
   * HEXTORAW and RAWTOHEX as the server has them (H2's Oracle mode makes characters of the digits and
   * lower-case digits of the bytes): the stand-in's STANDIN_HEXTORAW and STANDIN_RAWTOHEX.
   */
  static String raw(String s)
  {
    s = outside(s, "(?i)(?<![\\w$#.\"])hextoraw\\s*\\(", "STANDIN_HEXTORAW(");
    return outside(s, "(?i)(?<![\\w$#.\"])rawtohex\\s*\\(", "STANDIN_RAWTOHEX(");
  }

  /** STANDIN_HEXTORAW: the bytes of hexadecimal text (an odd count of digits has a leading 0). */
  public static byte[] hexToRaw(String s)
  {
    if (s == null)
      return null;
    s = s.trim().length() % 2 == 1 ? "0" + s.trim() : s.trim();
    byte[] b = new byte[s.length() / 2];
    for (int i = 0; i < b.length; i++)
      b[i] = (byte)Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
    return b;
  }

  /** STANDIN_RAWTOHEX: the upper-case hexadecimal digits of the bytes. */
  public static String rawToHex(byte[] b)
  {
    if (b == null)
      return null;
    StringBuffer hex = new StringBuffer();
    for (int i = 0; i < b.length; i++)
      hex.append(Character.toUpperCase(Character.forDigit((b[i] >> 4) & 15, 16)))
         .append(Character.toUpperCase(Character.forDigit(b[i] & 15, 16)));
    return hex.toString();
  }

  /** Index of the parenthesis closing the one at open (outside literals), or -1. */
  static int closing(String s, int open)
  {
    String t = mask(s);
    int depth = 0;
    for (int i = open; i >= 0 && i < t.length(); i++)
      if (t.charAt(i) == '(')
        depth++;
      else if (t.charAt(i) == ')' && --depth == 0)
        return i;
    return -1;
  }

  /** True when the database defines a function of this name (a seed alias). */
  private static boolean routine(Connection conn, String name)
  {
    try
    {
      PreparedStatement ps = conn.prepareStatement("SELECT COUNT(*) FROM INFORMATION_SCHEMA.ROUTINES WHERE ROUTINE_NAME = ?");
      ps.setString(1, name);
      ResultSet rs = ps.executeQuery();
      boolean found = rs.next() && rs.getInt(1) > 0;
      ps.close();
      return found;
    }
    catch (SQLException e)
    {
      return false;
    }
  }

  /** A table or view a statement names after FROM, JOIN or a comma (group 1: its name without the schema). */
  private static final String NAMED_TABLE = "(?i)(?:\\bfrom|\\bjoin|,)\\s*(?:[A-Za-z_][\\w$#]*\\.)?([A-Za-z_][\\w$#]*)";
  private static final Pattern NAMED_TABLES = Pattern.compile(NAMED_TABLE);

  /**
   * True when every column of this name the database holds is RAW (VARBINARY): in the table or view named; for a column
   * named alone, in the tables the statement (masked) names after FROM, JOIN or a comma, or in every table where none of
   * those holds it.
   */
  private static boolean rawColumn(Connection conn, String table, String name, String masked)
  {
    List tables = new ArrayList();
    if (table != null)
      tables.add(table);
    else
      for (Matcher t = NAMED_TABLES.matcher(masked); t.find();)
        tables.add(t.group(1));
    int[] n = columns(conn, tables, name);
    if (table == null && n[0] == 0 && !tables.isEmpty())
      n = columns(conn, new ArrayList(), name);
    return n[0] > 0 && n[0] == n[1];
  }

  /** The count of columns of this name in the tables (all tables when none is given), and of those RAW (VARBINARY). */
  private static int[] columns(Connection conn, List tables, String name)
  {
    StringBuffer sql = new StringBuffer("SELECT COUNT(*), COUNT(CASE WHEN DATA_TYPE = 'BINARY VARYING' THEN 1 END)"
      + " FROM INFORMATION_SCHEMA.COLUMNS WHERE COLUMN_NAME = UPPER(?)");
    for (int i = 0; i < tables.size(); i++)
      sql.append(i == 0 ? " AND TABLE_NAME IN (UPPER(?)" : ", UPPER(?)").append(i == tables.size() - 1 ? ")" : "");
    try
    {
      PreparedStatement ps = conn.prepareStatement(sql.toString());
      ps.setString(1, name);
      for (int i = 0; i < tables.size(); i++)
        ps.setString(i + 2, (String)tables.get(i));
      ResultSet rs = ps.executeQuery();
      int[] n = rs.next() ? new int[] {rs.getInt(1), rs.getInt(2)} : new int[2];
      ps.close();
      return n;
    }
    catch (SQLException e)
    {
      return new int[2];
    }
  }

  /** A row of columns IN rows of binds, (a, b) IN ((?, ?), (?, ?)). */
  private static final Pattern ROW_BINDS = Pattern.compile("(?i)(?<![\\w$#\"])\\(\\s*([A-Za-z_][\\w$#.]*(?:\\s*,\\s*[A-Za-z_][\\w$#.]*)+)\\s*\\)"
    + "\\s*in\\s*\\(((?:\\s*,?\\s*\\(\\s*\\?(?:\\s*,\\s*\\?)*\\s*\\))+)\\s*\\)");

  /**
   * A row of columns IN rows of binds becomes the rows' equalities joined by OR, the same test, so that each bind takes
   * its column's type, as the server compares them (hex text bound for a RAW column is that RAW).
   */
  static String rowBinds(String s)
  {
    Matcher m = ROW_BINDS.matcher(mask(s));
    StringBuffer out = new StringBuffer();
    int at = 0;
    while (m.find())
    {
      String[] columns = m.group(1).split("\\s*,\\s*");
      String binds = m.group(2).replaceAll("\\s", "");
      StringBuffer row = new StringBuffer("(?");
      for (int i = 1; i < columns.length; i++)
        row.append(",?");
      row.append(")");
      if (!(binds + ",").replace(row + ",", "").isEmpty())
        continue;
      StringBuffer test = new StringBuffer("(");
      for (int r = 0; r < (binds.length() + 1) / (row.length() + 1); r++)
      {
        test.append(r == 0 ? "(" : " OR (");
        for (int i = 0; i < columns.length; i++)
          test.append(i == 0 ? "" : " AND ").append(columns[i]).append(" = ?");
        test.append(")");
      }
      out.append(s.substring(at, m.start())).append(test).append(")");
      at = m.end();
    }
    return out.append(s.substring(at)).toString();
  }

  /**
   * The server's answer to an H2 error where the two differ: a name already used by a table, view or index
   * (H2's 42101, 42111) is ORA-00955, which callers that create their work tables test for.
   */
  public static SQLException serverError(SQLException e)
  {
    if (e.getErrorCode() == 42101 || e.getErrorCode() == 42111)
      return new SQLException("ORA-00955: name is already used by an existing object", "42000", 955, e);
    return e;
  }

  /** Rewrites a statement of the server's dialect into H2's form. Returns it unchanged when nothing needs doing. */
  public static String rewrite(String sql, Connection conn)
  {
    String s = versions(oracleForms(strip(sql)));
    // a global temporary table that keeps its rows on commit: H2's temporary tables keep them
    s = s.replaceFirst("(?is)^(\\s*create\\s+global\\s+temporary\\s+table\\b.*?)\\s+on\\s+commit\\s+preserve\\s+rows$", "$1");
    // XMLType methods: x.col.extract('path', 'namespaces').getStringVal() (or getClobVal()) becomes the seed's function
    if (s.indexOf(".extract(") >= 0)
      s = s.replaceAll(XML_EXTRACT, "STANDIN_XML_EXTRACT($1, $2, $3)");
    s = dialect(s, conn);
    // x.col.getClobVal() (or getStringVal()) of an XMLType column the seed holds as text: the column itself
    if (s.indexOf("Val()") >= 0)
      s = s.replaceAll("(?i)\\b([A-Za-z_][\\w$#]*\\.[A-Za-z_][\\w$#]*)\\.get(?:String|Clob)Val\\(\\)", "$1");
    if (s.indexOf("(+)") < 0 && !s.matches("(?s).*\\(\\s*\\+\\s*\\).*")
        && !s.matches("(?is).*\\bconnect\\s+by\\b.*") && !s.matches(TYPED_FORMS) && !(s.indexOf('?') >= 0 && mask(s).matches(SET_BINDS)))
      return s;
    // column(+) becomes STANDIN_OJ(column), which the parser takes anywhere (inside functions, IN, IS NULL)
    // Binds become ?1, ?2 ... (H2 binds by that number), so moving conditions keeps each value in its place.
    String marked = numberBinds(s).replaceAll(OJ_COLUMN, OJ + "($1)");
    try
    {
      Statement st = CCJSqlParserUtil.parse(marked);
      new OuterJoins(conn).statement(st);
      return st.toString().replaceAll(OJ + "\\(([^()]*)\\)", "$1");
    }
    catch (Exception e)
    {
      s_log.info("cannot rewrite into H2's form: " + s + ": " + e.getMessage());
      return s;
    }
  }

  /** A bound of a version query's window: MINVALUE, MAXVALUE, or terms (numbers, literals, names, calls) joined by operators. */
  private static final String TERM = "(?:\\d+(?:\\.\\d+)?|'[^']*'|interval\\s*'[^']*'\\s*[A-Za-z]+|[A-Za-z_][\\w$#.]*(?:\\s*\\((?:[^()]|\\([^()]*\\))*\\))?)";
  private static final String BOUND = "(?:minvalue|maxvalue|" + TERM + "(?:\\s*(?:[-+*/]|\\|\\|)\\s*" + TERM + ")*)";
  private static final Pattern VERSIONS_BETWEEN = Pattern.compile("(?i)\\bversions\\s+between\\b");
  private static final Pattern VERSIONS = Pattern.compile("(?i)(?<![\\w$#.\"])((?:([A-Za-z_][\\w$#]*)\\.)?([A-Za-z_][\\w$#]*))\\s+versions\\s+between\\s+(scn|timestamp)\\s+("
    + BOUND + ")\\s+and\\s+(" + BOUND + ")(?:\\s+(?!(?:where|order|group|having|connect|start|union|intersect|minus|join|left|right|inner|full|cross"
    + "|natural|on|fetch|for)\\b)([A-Za-z_][\\w$#]*))?(?![\\w$#.(])");

  /**
   * A flashback version query, table VERSIONS BETWEEN SCN|TIMESTAMP low AND high [alias]: the table's current rows, each
   * the version that the change of FLASHBACK_TRANSACTION_QUERY to that row (ROW_ID, the row's _ROWID_) committed within
   * the window started (VERSIONS_STARTSCN, STARTTIME, XID and OPERATION from it); a row with no such change has the
   * pseudo-columns NULL, as the server has them for a row unchanged in the window. Older versions are not kept.
   */
  static String versions(String s)
  {
    if (!VERSIONS_BETWEEN.matcher(s).find())
      return s;
    Matcher m = VERSIONS.matcher(mask(s));
    StringBuffer out = new StringBuffer();
    int at = 0;
    while (m.find())
    {
      String alias = m.group(7) != null ? s.substring(m.start(7), m.end(7)) : s.substring(m.start(3), m.end(3));
      String owner = m.group(2) != null ? "'" + m.group(2).toUpperCase() + "'" : "@STANDIN_USER";
      String column = m.group(4).equalsIgnoreCase("scn") ? "STANDIN_T.COMMIT_SCN" : "STANDIN_T.COMMIT_TIMESTAMP";
      String low = s.substring(m.start(5), m.end(5)), high = s.substring(m.start(6), m.end(6));
      out.append(s.substring(at, m.start())).append("(SELECT STANDIN_V.*, STANDIN_T.COMMIT_SCN VERSIONS_STARTSCN,"
        + " CAST(STANDIN_T.COMMIT_TIMESTAMP AS TIMESTAMP) VERSIONS_STARTTIME, CAST(NULL AS NUMBER) VERSIONS_ENDSCN, CAST(NULL AS TIMESTAMP) VERSIONS_ENDTIME,"
        + " STANDIN_T.XID VERSIONS_XID, CAST(SUBSTR(STANDIN_T.OPERATION, 1, 1) AS VARCHAR2(1)) VERSIONS_OPERATION FROM ")
        .append(s.substring(m.start(1), m.end(1))).append(" STANDIN_V LEFT JOIN FLASHBACK_TRANSACTION_QUERY STANDIN_T ON STANDIN_T.TABLE_OWNER = ")
        .append(owner).append(" AND STANDIN_T.TABLE_NAME = '").append(m.group(3).toUpperCase())
        .append("' AND STANDIN_T.ROW_ID = CAST(STANDIN_V._ROWID_ AS VARCHAR2(19))")
        .append(low.equalsIgnoreCase("minvalue") ? "" : " AND " + column + " >= " + low)
        .append(high.equalsIgnoreCase("maxvalue") ? "" : " AND " + column + " <= " + high).append(") ").append(alias);
      at = m.end();
    }
    return out.append(s.substring(at)).toString();
  }

  /**
   * Small forms H2 lacks, outside literals and comments: COUNT(UNIQUE x) and SELECT UNIQUE become DISTINCT, and named
   * or numbered binds (:1, :name) become ? (the server binds them by position, as ? is bound).
   */
  static String oracleForms(String sql)
  {
    if (sql.indexOf(':') < 0 && !sql.matches("(?is).*\\b(unique|nvl)\\b.*"))
      return sql;
    StringBuffer out = new StringBuffer();
    int i = 0;
    int len = sql.length();
    while (i < len)
    {
      char c = sql.charAt(i);
      int end = i + 1;
      if (c == '\'' || c == '"')
      {
        end = sql.indexOf(c, i + 1);
        end = end < 0 ? len : end + 1;
        out.append(sql.substring(i, end));
      }
      else if (c == '-' && i + 1 < len && sql.charAt(i + 1) == '-')
      {
        end = sql.indexOf('\n', i);
        end = end < 0 ? len : end;
        out.append(sql.substring(i, end));
      }
      else if (c == '/' && i + 1 < len && sql.charAt(i + 1) == '*')
      {
        end = sql.indexOf("*/", i + 2);
        end = end < 0 ? len : end + 2;
        out.append(sql.substring(i, end));
      }
      else if (c == ':' && i + 1 < len && Character.isLetterOrDigit(sql.charAt(i + 1))
               && (i == 0 || !Character.isLetterOrDigit(sql.charAt(i - 1))))
      {
        while (end < len && (Character.isLetterOrDigit(sql.charAt(end)) || sql.charAt(end) == '_'))
          end++;
        out.append('?');
      }
      else
      {
        while (end < len && sql.charAt(end) != '\'' && sql.charAt(end) != '"' && sql.charAt(end) != ':'
               && sql.charAt(end) != '-' && sql.charAt(end) != '/')
          end++;
        out.append(sql.substring(i, end).replaceAll("(?i)\\bcount\\s*\\(\\s*unique\\b", "count(distinct")
                   .replaceAll("(?i)\\bselect(\\s+)unique\\b", "select$1distinct")
                   // NVL keeps the first argument's type: a character sql_id with a numeric default
                   .replaceAll("(?i)\\b(nvl\\s*\\(\\s*[\\w$#.]*sql_id\\s*,\\s*)0\\s*\\)", "$1'0')"));
      }
      i = end;
    }
    return out.toString();
  }

  /** Numbers the bind markers outside literals, identifiers and comments: ? becomes ?1, ?2 ... */
  public static String numberBinds(String sql)
  {
    StringBuffer out = new StringBuffer();
    int n = 0;
    int i = 0;
    int len = sql.length();
    while (i < len)
    {
      char c = sql.charAt(i);
      int end = i + 1;
      if (c == '\'' || c == '"')
      {
        end = sql.indexOf(c, i + 1);
        end = end < 0 ? len : end + 1;
      }
      else if (c == '-' && i + 1 < len && sql.charAt(i + 1) == '-')
      {
        end = sql.indexOf('\n', i);
        end = end < 0 ? len : end;
      }
      else if (c == '/' && i + 1 < len && sql.charAt(i + 1) == '*')
      {
        end = sql.indexOf("*/", i + 2);
        end = end < 0 ? len : end + 2;
      }
      else if (c == '?' && !(i + 1 < len && Character.isDigit(sql.charAt(i + 1))))
      {
        out.append('?').append(++n);
        if (i + 1 < len && (Character.isLetterOrDigit(sql.charAt(i + 1)) || sql.charAt(i + 1) == '_'))
          out.append(' ');
        i++;
        continue;
      }
      out.append(sql.substring(i, end));
      i = end;
    }
    return out.toString();
  }

  /** Removes a trailing semicolon or slash and surrounding blanks. */
  public static String strip(String sql)
  {
    String s = sql == null ? "" : sql.trim();
    while (s.endsWith(";") || s.endsWith("/"))
      s = s.substring(0, s.length() - 1).trim();
    return s;
  }

  private static boolean in(String w, String[] list)
  {
    for (int i = 0; i < list.length; i++)
      if (list[i].equals(w))
        return true;
    return false;
  }

  /** First words of a statement, upper case, after comments and an opening brace. */
  static String[] words(String sql, int max)
  {
    String s = sql == null ? "" : sql;
    // drop leading comments
    while (true)
    {
      s = s.trim();
      if (s.startsWith("--"))
      {
        int nl = s.indexOf('\n');
        s = nl < 0 ? "" : s.substring(nl + 1);
      }
      else if (s.startsWith("/*"))
      {
        int end = s.indexOf("*/");
        s = end < 0 ? "" : s.substring(end + 2);
      }
      else if (s.startsWith("{"))
        s = s.substring(1);
      else
        break;
    }
    List out = new ArrayList();
    int i = 0;
    while (i < s.length() && out.size() < max)
    {
      char c = s.charAt(i);
      if (Character.isWhitespace(c)) { i++; continue; }
      if (c == '(' || c == '?')
      {
        out.add(String.valueOf(c));
        i++;
        continue;
      }
      int j = i;
      while (j < s.length() && (Character.isLetterOrDigit(s.charAt(j)) || s.charAt(j) == '_' || s.charAt(j) == '$'))
        j++;
      if (j == i) { i++; continue; }
      out.add(s.substring(i, j).toUpperCase());
      i = j;
    }
    return (String[])out.toArray(new String[out.size()]);
  }

  /**
   * Turns the server's (+) outer joins of every query block into LEFT JOIN ... ON, and CONNECT BY into recursive queries;
   * gives a type to a column of a set operation that is a bind in every branch (H2 cannot type it, the server can).
   */
  private static class OuterJoins extends ExpressionVisitorAdapter
  {
    private Connection m_conn;
    /** Types of the columns an INSERT ... SELECT fills, in its order (null: none or unknown). */
    private List m_insertTypes;
    /** The query block whose expressions are being visited (its from items type a date difference's right side). */
    private PlainSelect m_block;

    OuterJoins(Connection conn)
    {
      m_conn = conn;
    }

    void statement(Statement st)
    {
      if (st instanceof Select)
        select((Select)st);
      else if (st instanceof Insert && ((Insert)st).getSelect() != null)
      {
        Insert ins = (Insert)st;
        m_insertTypes = columnTypes(ins.getTable(), ins.getColumns());
        select(ins.getSelect());
        m_insertTypes = null;
      }
      else if (st instanceof Update && ((Update)st).getWhere() != null)
        ((Update)st).getWhere().accept(this);
      else if (st instanceof Delete && ((Delete)st).getWhere() != null)
        ((Delete)st).getWhere().accept(this);
    }

    void select(Select s)
    {
      if (s == null)
        return;
      List types = m_insertTypes;
      m_insertTypes = null;
      if (s.getWithItemsList() != null)
        for (Iterator it = s.getWithItemsList().iterator(); it.hasNext(); )
          select(((WithItem)it.next()).getSelect());
      if (s instanceof PlainSelect)
        plain((PlainSelect)s);
      else if (s instanceof SetOperationList)
      {
        for (Iterator it = ((SetOperationList)s).getSelects().iterator(); it.hasNext(); )
          select((Select)it.next());
        setBinds((SetOperationList)s, types);
      }
      else if (s instanceof ParenthesedSelect)
      {
        m_insertTypes = types;
        select(((ParenthesedSelect)s).getSelect());
      }
    }

    public void visit(ParenthesedSelect s)
    {
      select(s);
    }

    public void visit(Select s)
    {
      select(s);
    }

    /**
     * A column that is a bare bind in every branch of a set operation: the first branch's bind is cast to the
     * type of the insert's column it fills (when the set operation is an INSERT's query), else to VARCHAR.
     */
    private void setBinds(SetOperationList s, List types)
    {
      List lists = new ArrayList();
      for (Iterator it = s.getSelects().iterator(); it.hasNext(); )
      {
        Select b = (Select)it.next();
        while (b instanceof ParenthesedSelect)
          b = ((ParenthesedSelect)b).getSelect();
        if (!(b instanceof PlainSelect) || ((PlainSelect)b).getSelectItems() == null)
          return;
        lists.add(((PlainSelect)b).getSelectItems());
      }
      if (lists.isEmpty())
        return;
      List first = (List)lists.get(0);
      for (int i = 0; i < first.size(); i++)
      {
        boolean binds = true;
        for (Iterator it = lists.iterator(); binds && it.hasNext(); )
        {
          List l = (List)it.next();
          binds = i < l.size() && ((SelectItem)l.get(i)).getExpression() instanceof JdbcParameter;
        }
        if (!binds)
          continue;
        SelectItem si = (SelectItem)first.get(i);
        String type = types != null && i < types.size() && types.get(i) != null ? (String)types.get(i) : "VARCHAR";
        try
        {
          si.setExpression(CCJSqlParserUtil.parseExpression("CAST(" + si.getExpression() + " AS " + type + ")"));
        }
        catch (Exception e)
        {
          s_log.info("cannot give a bind a type: " + e.getMessage());
        }
      }
    }

    /**
     * H2's types of a table's columns (the named ones, in their order, or all), from its catalogue; the table of
     * the current schema first. Null when the table is not found.
     */
    private List columnTypes(Table t, List columns)
    {
      if (m_conn == null || t == null || t.getName() == null)
        return null;
      try
      {
        PreparedStatement ps = m_conn.prepareStatement(
          "SELECT TABLE_SCHEMA, UPPER(COLUMN_NAME), DATA_TYPE, CHARACTER_MAXIMUM_LENGTH, NUMERIC_PRECISION, NUMERIC_SCALE "
          + "FROM INFORMATION_SCHEMA.COLUMNS WHERE UPPER(TABLE_NAME) = ? AND (? IS NULL OR UPPER(TABLE_SCHEMA) = ?) "
          + "ORDER BY CASE WHEN TABLE_SCHEMA = SCHEMA() THEN 0 ELSE 1 END, TABLE_SCHEMA, ORDINAL_POSITION");
        String schema = t.getSchemaName() == null ? null : unquote(t.getSchemaName()).toUpperCase();
        ps.setString(1, unquote(t.getName()).toUpperCase());
        ps.setString(2, schema);
        ps.setString(3, schema);
        ResultSet rs = ps.executeQuery();
        List names = new ArrayList();
        List types = new ArrayList();
        String first = null;
        while (rs.next())
        {
          if (first == null)
            first = rs.getString(1);
          if (!first.equals(rs.getString(1)))
            break;
          String type = rs.getString(3);
          if (rs.getObject(5) != null && (type.equals("NUMERIC") || type.equals("DECIMAL")))
            type += "(" + rs.getLong(5) + ", " + rs.getLong(6) + ")";
          else if (rs.getObject(4) != null && type.indexOf("CHAR") >= 0)
            type += "(" + rs.getLong(4) + ")";
          names.add(rs.getString(2));
          types.add(type);
        }
        ps.close();
        if (first == null || columns == null || columns.isEmpty())
          return first == null ? null : types;
        List out = new ArrayList();
        for (Iterator it = columns.iterator(); it.hasNext(); )
        {
          int i = names.indexOf(unquote(((Column)it.next()).getColumnName()).toUpperCase());
          out.add(i < 0 ? null : types.get(i));
        }
        return out;
      }
      catch (SQLException e)
      {
        return null;
      }
    }

    private static String unquote(String name)
    {
      return name.startsWith("\"") && name.endsWith("\"") && name.length() > 1 ? name.substring(1, name.length() - 1) : name;
    }

    /**
     * DATE minus a date is a number of days on the server: the seconds between them over 86400. The right side is
     * a date by its form, or, when the left side is a DATE by its form, by H2's type of it over the block's from items.
     */
    public void visit(Subtraction s)
    {
      super.visit(s);
      if (isDate(s.getRightExpression()) || isDay(s.getLeftExpression()) && dateOfRows(s.getRightExpression()))
      {
        try
        {
          s.setLeftExpression(CCJSqlParserUtil.parseExpression("(DATEDIFF('SECOND', " + s.getRightExpression() + ", "
            + s.getLeftExpression() + ") / 86400.0)"));
          s.setRightExpression(new LongValue(0));
        }
        catch (Exception e)
        {
          s_log.info("cannot rewrite a date difference: " + e.getMessage());
        }
      }
    }

    /** BITAND takes the server's NUMBER values (H2's DECFLOAT) as whole numbers; REGEXP_REPLACE without a replacement removes the matches. */
    public void visit(Function f)
    {
      super.visit(f);
      if ("REGEXP_REPLACE".equalsIgnoreCase(f.getName()) && f.getParameters() != null && f.getParameters().size() == 2)
        ((List)f.getParameters()).add(new StringValue(""));
      if ("BITAND".equalsIgnoreCase(f.getName()) && f.getParameters() != null)
      {
        List args = new ArrayList();
        try
        {
          for (Iterator it = f.getParameters().iterator(); it.hasNext(); )
            args.add(CCJSqlParserUtil.parseExpression("CAST(" + it.next() + " AS BIGINT)"));
          f.setParameters(new ExpressionList(args));
        }
        catch (Exception e)
        {
          s_log.info("cannot rewrite BITAND: " + e.getMessage());
        }
      }
    }

    /** True for an expression that is a DATE (not a timestamp) by its form: SYSDATE, TO_DATE, TRUNC or ROUND of a date ... */
    private static boolean isDay(Expression e)
    {
      if (e instanceof Parenthesis)
        return isDay(((Parenthesis)e).getExpression());
      if (e instanceof ParenthesedExpressionList && ((ParenthesedExpressionList)e).size() == 1)
        return isDay((Expression)((ParenthesedExpressionList)e).get(0));
      if (e instanceof Function && in(((Function)e).getName().toUpperCase(), new String[] {"TRUNC", "ROUND"}))
        return isDate(e);
      if (e instanceof Function)
        return in(((Function)e).getName().toUpperCase(), new String[] {"SYSDATE", "TO_DATE", "LAST_DAY", "ADD_MONTHS", "NEXT_DAY"});
      if (e instanceof TimeKeyExpression)
        return in(((TimeKeyExpression)e).getStringValue().toUpperCase(), new String[] {"SYSDATE", "CURRENT_DATE"});
      return e instanceof Column && in(((Column)e).getColumnName().toUpperCase(), new String[] {"SYSDATE", "CURRENT_DATE"});
    }

    /** True when H2 types the expression, read over the current block's from items, as a date or timestamp (nothing is run). */
    private boolean dateOfRows(Expression e)
    {
      if (m_conn == null || m_block == null || e instanceof LongValue || e instanceof JdbcParameter || e instanceof StringValue)
        return false;
      StringBuffer q = new StringBuffer("SELECT ").append(e);
      if (m_block.getFromItem() != null)
        q.append(" FROM ").append(m_block.getFromItem());
      if (m_block.getJoins() != null)
        for (Iterator it = m_block.getJoins().iterator(); it.hasNext(); )
        {
          Join j = (Join)it.next();
          q.append(j.isSimple() ? ", " : " ").append(j);
        }
      try
      {
        PreparedStatement ps = m_conn.prepareStatement(q.toString().replaceAll(OJ + "\\(([^()]*)\\)", "$1"));
        try
        {
          int type = ps.getMetaData().getColumnType(1);
          return type == java.sql.Types.TIMESTAMP || type == java.sql.Types.DATE;
        }
        finally
        {
          ps.close();
        }
      }
      catch (SQLException x)
      {
        return false;
      }
    }

    /** True for an expression that is a date whatever its columns: SYSDATE, a date function, a date plus or minus days. */
    private static boolean isDate(Expression e)
    {
      if (e instanceof Parenthesis)
        return isDate(((Parenthesis)e).getExpression());
      if (e instanceof ParenthesedExpressionList && ((ParenthesedExpressionList)e).size() == 1)
        return isDate((Expression)((ParenthesedExpressionList)e).get(0));
      if (e instanceof Column)
        return in(((Column)e).getColumnName().toUpperCase(), new String[] {"SYSDATE", "SYSTIMESTAMP", "CURRENT_DATE"});
      if (e instanceof TimeKeyExpression)
        return true;
      if (e instanceof Addition || e instanceof Subtraction)
        return isDate(((BinaryExpression)e).getLeftExpression()) && !isDate(((BinaryExpression)e).getRightExpression());
      if (!(e instanceof Function))
        return false;
      Function f = (Function)e;
      String n = f.getName().toUpperCase();
      if (n.equals("TRUNC") || n.equals("ROUND"))
        return f.getParameters() != null && f.getParameters().size() > 0 && isDate((Expression)f.getParameters().get(0));
      return in(n, new String[] {"SYSDATE", "SYSTIMESTAMP", "TO_DATE", "TO_TIMESTAMP", "LAST_DAY", "ADD_MONTHS", "NEXT_DAY"});
    }

    private void fromItem(FromItem f)
    {
      if (f instanceof Select)
        select((Select)f);
    }

    private void plain(PlainSelect ps)
    {
      // nested query blocks first
      fromItem(ps.getFromItem());
      if (ps.getJoins() != null)
        for (Iterator it = ps.getJoins().iterator(); it.hasNext(); )
          fromItem(((Join)it.next()).getRightItem());
      PlainSelect outer = m_block;
      m_block = ps;
      if (ps.getSelectItems() != null)
        for (Iterator it = ps.getSelectItems().iterator(); it.hasNext(); )
        {
          Expression e = ((SelectItem)it.next()).getExpression();
          if (e != null)
            e.accept(this);
        }
      if (ps.getWhere() != null)
        ps.getWhere().accept(this);
      if (ps.getHaving() != null)
        ps.getHaving().accept(this);
      m_block = outer;
      convert(ps);
      connectBy(ps);
    }

    /**
     * CONNECT BY over a single from item becomes a recursive query: the rows START WITH names are
     * level 1, each row whose CONNECT BY condition holds against a row of level n (PRIOR) is level n + 1.
     */
    private void connectBy(PlainSelect ps)
    {
      OracleHierarchicalExpression h = ps.getOracleHierarchical();
      if (h == null || m_conn == null || ps.getFromItem() == null || h.getConnectExpression() == null
          || (ps.getJoins() != null && !ps.getJoins().isEmpty()))
        return;
      FromItem f = ps.getFromItem();
      Alias alias = f.getAlias();
      f.setAlias(null);
      String src = f.toString();
      f.setAlias(alias);
      List cols = columnsOf("SELECT * FROM " + src);
      if (cols == null || cols.isEmpty())
        return;
      String self = alias == null ? null : alias.getName();
      if (h.getStartExpression() != null)
        qualify(h.getStartExpression(), self, "S");
      List conj = new ArrayList();
      flatten(h.getConnectExpression(), conj);
      for (Iterator it = conj.iterator(); it.hasNext(); )
      {
        Expression e = (Expression)it.next();
        if (e instanceof OldOracleJoinBinaryExpression && ((OldOracleJoinBinaryExpression)e).getOraclePriorPosition() != 0)
        {
          OldOracleJoinBinaryExpression b = (OldOracleJoinBinaryExpression)e;
          boolean priorRight = b.getOraclePriorPosition() == 2;
          qualify(priorRight ? b.getRightExpression() : b.getLeftExpression(), self, "P");
          qualify(priorRight ? b.getLeftExpression() : b.getRightExpression(), self, "S");
          b.setOraclePriorPosition(0);
        }
        else
          qualify(e, self, "S");
      }
      StringBuffer list = new StringBuffer();
      StringBuffer sList = new StringBuffer();
      for (int i = 0; i < cols.size(); i++)
      {
        list.append(i > 0 ? "," : "").append(cols.get(i));
        sList.append(i > 0 ? ",S." : "S.").append(cols.get(i));
      }
      String inner = "WITH RECURSIVE STANDIN_SRC(" + list + ") AS (SELECT * FROM " + src + "), STANDIN_CB(" + list
        + ",STANDIN_LEVEL) AS (SELECT " + sList + ", 1 FROM STANDIN_SRC S"
        + (h.getStartExpression() != null ? " WHERE " + h.getStartExpression() : "")
        + " UNION ALL SELECT " + sList + ", P.STANDIN_LEVEL + 1 FROM STANDIN_SRC S, STANDIN_CB P WHERE "
        + and(conj) + " AND P.STANDIN_LEVEL < 100) SELECT * FROM STANDIN_CB";
      try
      {
        ParenthesedSelect p = new ParenthesedSelect();
        p.setSelect((Select)CCJSqlParserUtil.parse(inner));
        p.setAlias(alias != null ? alias : new Alias("STANDIN_H", false));
        ps.setFromItem(p);
        ps.setOracleHierarchical(null);
      }
      catch (Exception e)
      {
        s_log.info("cannot rewrite CONNECT BY: " + e.getMessage());
        return;
      }
      ExpressionVisitorAdapter level = new ExpressionVisitorAdapter()
      {
        public void visit(Column c)
        {
          if (c.getTable() == null && "LEVEL".equalsIgnoreCase(c.getColumnName()))
            c.setColumnName("STANDIN_LEVEL");
        }

        public void visit(ParenthesedSelect s)
        {
        }
      };
      if (ps.getSelectItems() != null)
        for (Iterator it = ps.getSelectItems().iterator(); it.hasNext(); )
        {
          SelectItem si = (SelectItem)it.next();
          if (si.getExpression() != null)
          {
            boolean isLevel = si.getExpression() instanceof Column && si.getAlias() == null
              && "LEVEL".equalsIgnoreCase(((Column)si.getExpression()).getColumnName());
            si.getExpression().accept(level);
            if (isLevel)
              si.setAlias(new Alias("LEVEL", false));
          }
        }
      if (ps.getWhere() != null)
        ps.getWhere().accept(level);
      if (ps.getOrderByElements() != null)
        for (Iterator it = ps.getOrderByElements().iterator(); it.hasNext(); )
          ((OrderByElement)it.next()).getExpression().accept(level);
    }

    /** Qualifies the from item's columns of an expression (unqualified or under its alias) with a new qualifier. */
    private static void qualify(Expression e, final String self, final String to)
    {
      e.accept(new ExpressionVisitorAdapter()
      {
        public void visit(Column c)
        {
          Table t = c.getTable();
          if (t == null || t.getName() == null || (self != null && self.equalsIgnoreCase(t.getName())))
            c.setTable(new Table(to));
        }

        public void visit(ParenthesedSelect s)
        {
        }
      });
    }

    /** Column names of a query, from H2's description of it (nothing is run). */
    private List columnsOf(String sql)
    {
      try
      {
        PreparedStatement ps = m_conn.prepareStatement(sql);
        try
        {
          java.sql.ResultSetMetaData md = ps.getMetaData();
          List out = new ArrayList();
          for (int i = 1; i <= md.getColumnCount(); i++)
            out.add(md.getColumnLabel(i));
          return out;
        }
        finally
        {
          ps.close();
        }
      }
      catch (SQLException e)
      {
        return null;
      }
    }

    private void convert(PlainSelect ps)
    {
      if (ps.getWhere() == null || ps.getFromItem() == null)
        return;
      List conj = new ArrayList();
      flatten(ps.getWhere(), conj);
      // from items by alias or table name
      List items = new ArrayList();
      List keys = new ArrayList();
      items.add(ps.getFromItem());
      keys.add(key(ps.getFromItem()));
      if (ps.getJoins() != null)
        for (Iterator it = ps.getJoins().iterator(); it.hasNext(); )
        {
          Join j = (Join)it.next();
          if (!j.isSimple())
            return; // already in ANSI form
          items.add(j.getRightItem());
          keys.add(key(j.getRightItem()));
        }
      List[] on = new List[items.size()];
      List rest = new ArrayList();
      boolean any = false;
      for (Iterator it = conj.iterator(); it.hasNext(); )
      {
        Expression e = (Expression)it.next();
        int idx = -1;
        List markedCols = markedColumns(e);
        if (!markedCols.isEmpty())
          idx = tableOfColumns(markedCols, items, keys);
        else if (e instanceof OldOracleJoinBinaryExpression)
        {
          OldOracleJoinBinaryExpression b = (OldOracleJoinBinaryExpression)e;
          int side = b.getOldOracleJoinSyntax();
          if (side != 0)
          {
            Expression marked = side == 2 ? b.getRightExpression() : b.getLeftExpression();
            idx = tableOf(marked, items, keys);
            if (idx >= 0)
              b.setOldOracleJoinSyntax(0);
          }
        }
        if (idx < 0)
          rest.add(e);
        else
        {
          if (on[idx] == null)
            on[idx] = new ArrayList();
          on[idx].add(e);
          any = true;
        }
      }
      if (!any)
        return;
      // required items first (as cross joins), then the optional ones, each after the items its ON names
      List order = new ArrayList();
      Set placed = new HashSet();
      for (int i = 0; i < items.size(); i++)
        if (on[i] == null)
        {
          order.add(new Integer(i));
          placed.add(keys.get(i));
        }
      if (order.isEmpty())
        return;
      List pending = new ArrayList();
      for (int i = 0; i < items.size(); i++)
        if (on[i] != null)
          pending.add(new Integer(i));
      while (!pending.isEmpty())
      {
        int pick = 0;
        for (int p = 0; p < pending.size(); p++)
        {
          int i = ((Integer)pending.get(p)).intValue();
          Set refs = new HashSet();
          for (Iterator it = on[i].iterator(); it.hasNext(); )
            refs.addAll(qualifiers((Expression)it.next()));
          refs.remove(keys.get(i));
          if (placed.containsAll(refs))
          {
            pick = p;
            break;
          }
        }
        Integer i = (Integer)pending.remove(pick);
        order.add(i);
        placed.add(keys.get(i.intValue()));
      }
      List joins = new ArrayList();
      for (int k = 1; k < order.size(); k++)
      {
        int i = ((Integer)order.get(k)).intValue();
        Join j = new Join();
        j.setRightItem((FromItem)items.get(i));
        if (on[i] == null)
          j.setCross(true);
        else
        {
          j.setLeft(true);
          j.setOnExpression(and(on[i]));
        }
        joins.add(j);
      }
      ps.setFromItem((FromItem)items.get(((Integer)order.get(0)).intValue()));
      ps.setJoins(joins);
      ps.setWhere(rest.isEmpty() ? null : and(rest));
    }

    private static Expression and(List l)
    {
      Expression e = (Expression)l.get(0);
      for (int i = 1; i < l.size(); i++)
        e = new AndExpression(e, (Expression)l.get(i));
      return e;
    }

    private static void flatten(Expression e, List out)
    {
      if (e instanceof Parenthesis && ((Parenthesis)e).getExpression() instanceof AndExpression)
        flatten(((Parenthesis)e).getExpression(), out);
      else if (e instanceof ParenthesedExpressionList && ((ParenthesedExpressionList)e).size() == 1
               && ((ParenthesedExpressionList)e).get(0) instanceof AndExpression)
        flatten((Expression)((ParenthesedExpressionList)e).get(0), out);
      else if (e instanceof AndExpression)
      {
        flatten(((BinaryExpression)e).getLeftExpression(), out);
        flatten(((BinaryExpression)e).getRightExpression(), out);
      }
      else
        out.add(e);
    }

    private static String key(FromItem f)
    {
      if (f.getAlias() != null)
        return f.getAlias().getName().toUpperCase();
      if (f instanceof Table)
        return ((Table)f).getName().toUpperCase();
      return "";
    }

    /** Qualifiers (upper case) of the columns an expression names; "" for unqualified ones. */
    private static Set qualifiers(Expression e)
    {
      final Set out = new HashSet();
      e.accept(new ExpressionVisitorAdapter()
      {
        public void visit(Column c)
        {
          Table t = c.getTable();
          out.add(t == null || t.getName() == null ? "" : t.getName().toUpperCase());
        }
      });
      return out;
    }

    /** Columns marked with (+) in an expression (arguments of the marker function). */
    private static List markedColumns(Expression e)
    {
      final List cols = new ArrayList();
      e.accept(new ExpressionVisitorAdapter()
      {
        public void visit(Function f)
        {
          if (OJ.equalsIgnoreCase(f.getName()) && f.getParameters() != null)
          {
            for (Iterator it = f.getParameters().iterator(); it.hasNext(); )
            {
              Object p = it.next();
              if (p instanceof Column)
                cols.add(p);
            }
          }
          else
            super.visit(f);
        }

        public void visit(ParenthesedSelect s)
        {
        }
      });
      return cols;
    }

    /** Index of the from item the marked side's columns belong to, or -1. */
    private int tableOf(Expression marked, List items, List keys)
    {
      final List cols = new ArrayList();
      marked.accept(new ExpressionVisitorAdapter()
      {
        public void visit(Column c)
        {
          cols.add(c);
        }
      });
      return tableOfColumns(cols, items, keys);
    }

    private int tableOfColumns(List cols, List items, List keys)
    {
      for (Iterator it = cols.iterator(); it.hasNext(); )
      {
        Column c = (Column)it.next();
        Table t = c.getTable();
        if (t != null && t.getName() != null)
        {
          int i = keys.indexOf(t.getName().toUpperCase());
          if (i >= 0)
            return i;
        }
        else
        {
          int i = owner(c.getColumnName(), items);
          if (i >= 0)
            return i;
        }
      }
      return -1;
    }

    /** Finds which of the tables holds an unqualified column, from H2's catalogue. */
    private int owner(String column, List items)
    {
      if (m_conn == null)
        return -1;
      for (int i = 0; i < items.size(); i++)
      {
        if (!(items.get(i) instanceof Table))
          continue;
        Table t = (Table)items.get(i);
        try
        {
          PreparedStatement ps = m_conn.prepareStatement(
            "SELECT COUNT(*) FROM INFORMATION_SCHEMA.COLUMNS WHERE UPPER(TABLE_NAME) = ? AND UPPER(COLUMN_NAME) = ?");
          ps.setString(1, t.getName().toUpperCase());
          ps.setString(2, column.toUpperCase());
          ResultSet rs = ps.executeQuery();
          boolean found = rs.next() && rs.getInt(1) > 0;
          rs.close();
          ps.close();
          if (found)
            return i;
        }
        catch (SQLException e)
        {
          return -1;
        }
      }
      return -1;
    }
  }
}
