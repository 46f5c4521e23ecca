// Stand-in for the SQL parser: parses SQL text with JSqlParser into a QsmaSql parse tree, validates it and prints it back.
package oracle.qsma;

import java.util.Iterator;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import net.sf.jsqlparser.parser.CCJSqlParserUtil;
import net.sf.jsqlparser.statement.Statement;
import net.sf.jsqlparser.statement.Statements;

public class QsmaSql
{
  /** One parsing thread for all parsers, a daemon so it never keeps the process alive. */
  private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory()
  {
    public Thread newThread(Runnable r)
    {
      Thread t = new Thread(r, "sql-parser");
      t.setDaemon(true);
      return t;
    }
  });

  private QsmaSqlTopEntity m_tree;
  private QsmaParserCallback m_callback;
  private QsmaSqlValidationBase m_validator = new QsmaSqlValidationBase();
  private int m_flags;

  public QsmaSql()
  {
  }

  /**
   * Parses the text (one or more statements separated by ';'). With a callback set, the callback
   * is given the tree or the syntax error; otherwise a syntax error is thrown. The flags are kept;
   * the asynchronous flag is not needed (parsing is done at once).
   */
  public void parseBuffer(String sql, int flags, boolean async) throws QsmaException
  {
    m_flags |= flags;
    QsmaSqlTopEntity tree;
    try
    {
      tree = parse(sql);
    }
    catch (ParseException e)
    {
      if (m_callback == null)
        throw e;
      try
      {
        m_callback.processError(e);
      }
      catch (Exception ce)
      {
        throw new QsmaException(ce.getMessage(), ce);
      }
      return;
    }
    m_tree = tree;
    if (m_callback != null)
    {
      try
      {
        m_callback.processResults(tree);
      }
      catch (QsmaException e)
      {
        throw e;
      }
      catch (Exception e)
      {
        throw new QsmaException(e.toString(), e);
      }
    }
  }

  static QsmaSqlTopEntity parse(String sql) throws ParseException
  {
    if (sql == null)
      throw new ParseException("No SQL text");
    String text = sql.trim();
    while (text.endsWith(";") || text.endsWith("/"))
      text = text.substring(0, text.length() - 1).trim();
    Statements sts;
    try
    {
      sts = CCJSqlParserUtil.parseStatements(text, EXECUTOR, null);
    }
    catch (Exception e)
    {
      Throwable c = e.getCause() != null ? e.getCause() : e;
      throw new ParseException(c.getMessage() == null ? c.toString() : c.getMessage(), e);
    }
    QsmaSqlTopEntity top = new QsmaSqlTopEntity();
    for (Iterator it = sts.iterator(); it.hasNext();)
      top.addChild(QsmaSqlBuilder.statement((Statement) it.next()));
    return top;
  }

  public QsmaSqlEntity getTree()
  {
    return m_tree;
  }

  public void setTree(QsmaSqlTopEntity tree)
  {
    m_tree = tree;
  }

  /** The callback is told of each parse; its parameter 0 is this parser. */
  public void setParserCallback(QsmaParserCallback callback)
  {
    m_callback = callback;
    if (callback != null)
      callback.setParameter(0, this);
  }

  public void setValidationClass(QsmaSqlValidationBase validator)
  {
    m_validator = validator == null ? new QsmaSqlValidationBase() : validator;
  }

  public void setFlag(int flag)
  {
    m_flags |= flag;
  }

  public void clearFlag(int flag)
  {
    m_flags &= ~flag;
  }

  public int getFlags()
  {
    return m_flags;
  }

  /**
   * Resolves the column references of each query block to its table references (by alias or
   * table name; an unqualified column to the only table of its block) and records them by clause
   * on the table references; calls the validation class for each table and column reference.
   */
  public void validate() throws Exception
  {
    if (m_tree == null)
      throw new QsmaException("Nothing parsed");
    Vector exprs = new Vector();
    collect(m_tree, exprs);
    for (int i = 0; i < exprs.size(); i++)
    {
      Vector tables = tables((QsmaSqlExpression) exprs.elementAt(i));
      for (int t = 0; t < tables.size(); t++)
        ((QsmaSqlTableRef) tables.elementAt(t)).clearColumns();
    }
    for (int i = 0; i < exprs.size(); i++)
    {
      QsmaSqlExpression e = (QsmaSqlExpression) exprs.elementAt(i);
      Vector tables = tables(e);
      for (int t = 0; t < tables.size(); t++)
      {
        QsmaSqlTableRef ref = (QsmaSqlTableRef) tables.elementAt(t);
        if (!ref.getDerived() && !m_validator.validateTable(ref))
          return;
      }
      for (int c = 0; c < e.getChildCount(); c++)
      {
        QsmaSqlEntity clause = e.getChild(c);
        Vector cols = new Vector();
        columns(clause, cols);
        for (int k = 0; k < cols.size(); k++)
        {
          QsmaSqlColumnRef col = (QsmaSqlColumnRef) cols.elementAt(k);
          QsmaSqlTableRef ref = resolve(e, col);
          if (ref != null)
            bucket(ref, clause.getSqlType()).addElement(col);
          if (!m_validator.validateColumn(col))
            return;
        }
      }
    }
  }

  private static Vector bucket(QsmaSqlTableRef ref, int clause)
  {
    switch (clause)
    {
      case QsmaSqlEntity.SELECT_LIST: return ref.m_select;
      case QsmaSqlEntity.START_WITH: return ref.m_startWith;
      case QsmaSqlEntity.CONNECT_BY: return ref.m_connectBy;
      case QsmaSqlEntity.ORDER_BY: return ref.m_orderBy;
      default: return ref.m_where;
    }
  }

  private static void collect(QsmaSqlEntity e, Vector out)
  {
    if (e instanceof QsmaSqlExpression && !((QsmaSqlExpression) e).isSetOperation())
      out.addElement(e);
    for (int i = 0; i < e.getChildCount(); i++)
      collect(e.getChild(i), out);
  }

  private static Vector tables(QsmaSqlExpression e)
  {
    Vector v = new Vector();
    QsmaSqlEntity tl = e.getTableList();
    if (tl != null)
      for (int i = 0; i < tl.getChildCount(); i++)
        if (tl.getChild(i) instanceof QsmaSqlTableRef)
          v.addElement(tl.getChild(i));
    return v;
  }

  /** Column references under the entity, not entering nested query blocks; ON conditions count too. */
  private static void columns(QsmaSqlEntity e, Vector out)
  {
    if (e instanceof QsmaSqlColumnRef)
    {
      out.addElement(e);
      return;
    }
    for (int i = 0; i < e.getChildCount(); i++)
    {
      QsmaSqlEntity c = e.getChild(i);
      if (!(c instanceof QsmaSqlExpression))
        columns(c, out);
    }
  }

  private static QsmaSqlTableRef resolve(QsmaSqlExpression e, QsmaSqlColumnRef col)
  {
    String q = col.getAliasName();
    String o = col.getOwnerName();
    for (QsmaSqlEntity x = e; x != null; x = x.getParentEntity())
    {
      if (!(x instanceof QsmaSqlExpression))
        continue;
      Vector tables = tables((QsmaSqlExpression) x);
      if (q == null || q.length() == 0)
      {
        if (tables.size() == 1)
          return (QsmaSqlTableRef) tables.elementAt(0);
        if (tables.size() > 1)
          return null;
        continue;
      }
      for (int i = 0; i < tables.size(); i++)
      {
        QsmaSqlTableRef t = (QsmaSqlTableRef) tables.elementAt(i);
        if (t.getAliasName() != null && t.getAliasName().length() > 0)
        {
          if (t.getAliasName().equalsIgnoreCase(q) && (o == null || o.length() == 0))
            return t;
        }
        else if (q.equalsIgnoreCase(t.getName())
                 && (o == null || o.length() == 0 || o.equalsIgnoreCase(t.getOwnerName())))
          return t;
      }
    }
    return null;
  }

  /** The whole tree as SQL text, indented and wrapped to the width. */
  public String format(int indent, int width)
  {
    return format(m_tree, indent, width);
  }

  /** One part of the tree as SQL text, indented and wrapped to the width. */
  public String format(QsmaSqlEntity e, int indent, int width)
  {
    if (e == null)
      return "";
    return wrap(QsmaSqlPrinter.print(e, indent), indent, width);
  }

  public String prettyPrint(int indent, int width)
  {
    return format(indent, width);
  }

  /** Parses the text and gives it back laid out; this parser's own tree is not changed. */
  public String prettyPrint(String sql, int indent, int width) throws QsmaException
  {
    return format(parse(sql), indent, width);
  }

  /** Breaks lines longer than the width at a space outside quotes; continuation lines get four more spaces. */
  static String wrap(String text, int indent, int width)
  {
    StringBuffer out = new StringBuffer();
    String[] lines = text.split("\n", -1);
    for (int l = 0; l < lines.length; l++)
    {
      if (l > 0)
        out.append('\n');
      String line = (l == 0 ? pad(indent) : "") + lines[l];
      int lead = 0;
      while (lead < line.length() && line.charAt(lead) == ' ')
        lead++;
      String cont = pad(lead + 4);
      while (width > 0 && line.length() > width)
      {
        int brk = -1;
        char quote = 0;
        for (int i = 0; i < line.length() && (i <= width || brk < 0); i++)
        {
          char c = line.charAt(i);
          if (quote != 0)
          {
            if (c == quote)
              quote = 0;
          }
          else if (c == '\'' || c == '"')
            quote = c;
          else if (c == ' ' && i > lead + 4)
            brk = i;
        }
        if (brk < 0 || brk >= line.length() - 1)
          break;
        out.append(line.substring(0, brk)).append('\n');
        line = cont + line.substring(brk + 1);
      }
      out.append(line);
    }
    return out.toString();
  }

  private static String pad(int n)
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < n; i++)
      sb.append(' ');
    return sb.toString();
  }
}
