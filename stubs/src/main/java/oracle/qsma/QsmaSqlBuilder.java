// Stand-in helper of the SQL parser: builds the parse tree from JSqlParser's statement objects.
package oracle.qsma;

import java.util.Iterator;
import java.util.List;

import net.sf.jsqlparser.expression.AnalyticExpression;
import net.sf.jsqlparser.expression.BinaryExpression;
import net.sf.jsqlparser.expression.DateTimeLiteralExpression;
import net.sf.jsqlparser.expression.DoubleValue;
import net.sf.jsqlparser.expression.Expression;
import net.sf.jsqlparser.expression.Function;
import net.sf.jsqlparser.expression.JdbcNamedParameter;
import net.sf.jsqlparser.expression.JdbcParameter;
import net.sf.jsqlparser.expression.LongValue;
import net.sf.jsqlparser.expression.NotExpression;
import net.sf.jsqlparser.expression.NullValue;
import net.sf.jsqlparser.expression.OracleHierarchicalExpression;
import net.sf.jsqlparser.expression.Parenthesis;
import net.sf.jsqlparser.expression.StringValue;
import net.sf.jsqlparser.expression.operators.arithmetic.Addition;
import net.sf.jsqlparser.expression.operators.arithmetic.Concat;
import net.sf.jsqlparser.expression.operators.arithmetic.Division;
import net.sf.jsqlparser.expression.operators.arithmetic.Multiplication;
import net.sf.jsqlparser.expression.operators.arithmetic.Subtraction;
import net.sf.jsqlparser.expression.operators.conditional.AndExpression;
import net.sf.jsqlparser.expression.operators.conditional.OrExpression;
import net.sf.jsqlparser.expression.operators.relational.Between;
import net.sf.jsqlparser.expression.operators.relational.EqualsTo;
import net.sf.jsqlparser.expression.operators.relational.ExistsExpression;
import net.sf.jsqlparser.expression.operators.relational.ExpressionList;
import net.sf.jsqlparser.expression.operators.relational.GreaterThan;
import net.sf.jsqlparser.expression.operators.relational.GreaterThanEquals;
import net.sf.jsqlparser.expression.operators.relational.InExpression;
import net.sf.jsqlparser.expression.operators.relational.IsNullExpression;
import net.sf.jsqlparser.expression.operators.relational.LikeExpression;
import net.sf.jsqlparser.expression.operators.relational.MinorThan;
import net.sf.jsqlparser.expression.operators.relational.MinorThanEquals;
import net.sf.jsqlparser.expression.operators.relational.NotEqualsTo;
import net.sf.jsqlparser.expression.operators.relational.OldOracleJoinBinaryExpression;
import net.sf.jsqlparser.schema.Column;
import net.sf.jsqlparser.schema.Table;
import net.sf.jsqlparser.statement.Statement;
import net.sf.jsqlparser.statement.delete.Delete;
import net.sf.jsqlparser.statement.select.AllColumns;
import net.sf.jsqlparser.statement.select.AllTableColumns;
import net.sf.jsqlparser.statement.select.FromItem;
import net.sf.jsqlparser.statement.select.Join;
import net.sf.jsqlparser.statement.select.OrderByElement;
import net.sf.jsqlparser.statement.select.ParenthesedSelect;
import net.sf.jsqlparser.statement.select.PlainSelect;
import net.sf.jsqlparser.statement.select.Select;
import net.sf.jsqlparser.statement.select.SelectItem;
import net.sf.jsqlparser.statement.select.SetOperationList;
import net.sf.jsqlparser.statement.update.Update;
import net.sf.jsqlparser.statement.update.UpdateSet;

final class QsmaSqlBuilder
{
  private QsmaSqlBuilder() {}

  /** One expression for a query, update or delete; other statements are kept as text. */
  static QsmaSqlEntity statement(Statement st)
  {
    if (st instanceof Select)
      return query((Select) st);
    if (st instanceof Update)
      return update((Update) st);
    if (st instanceof Delete)
      return delete((Delete) st);
    return new QsmaSqlEntity(QsmaSqlEntity.RAW, st.toString());
  }

  static QsmaSqlExpression query(Select s)
  {
    if (s instanceof ParenthesedSelect)
      return query(((ParenthesedSelect) s).getSelect());
    if (s instanceof SetOperationList)
    {
      SetOperationList so = (SetOperationList) s;
      QsmaSqlExpression e = new QsmaSqlExpression();
      List ops = so.getOperations();
      e.m_kind = ops.isEmpty() ? "UNION" : ops.get(0).toString().toUpperCase();
      e.setName(e.m_kind);
      for (Iterator it = so.getSelects().iterator(); it.hasNext();)
        e.addChild(query((Select) it.next()));
      if (so.getOrderByElements() != null)
        e.addChild(orderBy(so.getOrderByElements()));
      return e;
    }
    if (!(s instanceof PlainSelect))
    {
      QsmaSqlExpression e = new QsmaSqlExpression();
      e.m_kind = "RAW";
      e.setName(s.toString());
      return e;
    }
    PlainSelect ps = (PlainSelect) s;
    QsmaSqlExpression e = new QsmaSqlExpression();
    if (ps.getOracleHint() != null)
      e.m_hint = ps.getOracleHint().toString();
    if (ps.getDistinct() != null)
      e.setDuplicatesOption(ps.getDistinct().isUseUnique() ? 2 : 1);
    QsmaSqlColumnList sl = new QsmaSqlColumnList();
    for (Iterator it = ps.getSelectItems().iterator(); it.hasNext();)
    {
      SelectItem item = (SelectItem) it.next();
      QsmaSqlEntity x = expr(item.getExpression());
      if (item.getAlias() != null)
        x.m_itemAlias = item.getAlias().getName();
      sl.addChild(x);
    }
    e.addChild(sl);
    if (ps.getFromItem() != null)
    {
      QsmaSqlTableList tl = new QsmaSqlTableList();
      tl.addChild(fromItem(ps.getFromItem()));
      if (ps.getJoins() != null)
        for (Iterator it = ps.getJoins().iterator(); it.hasNext();)
          tl.addChild(join((Join) it.next()));
      e.addChild(tl);
    }
    if (ps.getWhere() != null)
      e.addChild(clause(new QsmaSqlWhere(), ps.getWhere()));
    OracleHierarchicalExpression h = ps.getOracleHierarchical();
    if (h != null)
    {
      if (h.getStartExpression() != null)
        e.addChild(clause(new QsmaSqlEntity(QsmaSqlEntity.START_WITH, "START WITH"), h.getStartExpression()));
      if (h.getConnectExpression() != null)
        e.addChild(clause(new QsmaSqlEntity(QsmaSqlEntity.CONNECT_BY, h.isNoCycle() ? "CONNECT BY NOCYCLE" : "CONNECT BY"),
                          h.getConnectExpression()));
    }
    if (ps.getGroupBy() != null && ps.getGroupBy().getGroupByExpressionList() != null)
    {
      QsmaSqlEntity g = new QsmaSqlEntity(QsmaSqlEntity.GROUP_BY, "GROUP BY");
      for (Iterator it = ((List) ps.getGroupBy().getGroupByExpressionList()).iterator(); it.hasNext();)
        g.addChild(expr((Expression) it.next()));
      e.addChild(g);
    }
    if (ps.getHaving() != null)
      e.addChild(clause(new QsmaSqlEntity(QsmaSqlEntity.HAVING, "HAVING"), ps.getHaving()));
    if (ps.getOrderByElements() != null)
      e.addChild(orderBy(ps.getOrderByElements()));
    return e;
  }

  private static QsmaSqlEntity clause(QsmaSqlEntity c, Expression x)
  {
    c.addChild(expr(x));
    return c;
  }

  private static QsmaSqlEntity orderBy(List items)
  {
    QsmaSqlEntity o = new QsmaSqlEntity(QsmaSqlEntity.ORDER_BY, "ORDER BY");
    for (Iterator it = items.iterator(); it.hasNext();)
    {
      OrderByElement el = (OrderByElement) it.next();
      QsmaSqlEntity item = new QsmaSqlEntity(QsmaSqlEntity.ORDER_ITEM, el.isAscDescPresent() ? (el.isAsc() ? "ASC" : "DESC") : "");
      item.addChild(expr(el.getExpression()));
      o.addChild(item);
    }
    return o;
  }

  private static QsmaSqlEntity update(Update u)
  {
    QsmaSqlExpression e = new QsmaSqlExpression();
    e.m_kind = "UPDATE";
    e.setName("UPDATE");
    QsmaSqlTableList tl = new QsmaSqlTableList();
    tl.addChild(fromItem(u.getTable()));
    e.addChild(tl);
    StringBuffer set = new StringBuffer();
    for (Iterator it = u.getUpdateSets().iterator(); it.hasNext();)
    {
      UpdateSet us = (UpdateSet) it.next();
      String cols = us.getColumns().toString();
      String vals = us.getValues().toString();
      set.append(set.length() > 0 ? ", " : "").append(cols).append(" = ").append(vals);
    }
    e.m_setText = set.toString();
    if (u.getWhere() != null)
      e.addChild(clause(new QsmaSqlWhere(), u.getWhere()));
    return e;
  }

  private static QsmaSqlEntity delete(Delete d)
  {
    QsmaSqlExpression e = new QsmaSqlExpression();
    e.m_kind = "DELETE";
    e.setName("DELETE");
    QsmaSqlTableList tl = new QsmaSqlTableList();
    tl.addChild(fromItem(d.getTable()));
    e.addChild(tl);
    if (d.getWhere() != null)
      e.addChild(clause(new QsmaSqlWhere(), d.getWhere()));
    return e;
  }

  private static QsmaSqlEntity fromItem(FromItem f)
  {
    String alias = f.getAlias() == null ? null : f.getAlias().getName();
    if (f instanceof Table)
    {
      Table t = (Table) f;
      String name = t.getName();
      String full = t.getFullyQualifiedName();
      int at = full == null ? -1 : full.lastIndexOf('@');
      String link = at > 0 ? full.substring(at + 1) : null;
      if (name != null && name.indexOf('@') > 0)
        name = name.substring(0, name.indexOf('@'));
      return new QsmaSqlTableRef(t.getSchemaName(), name, link, alias);
    }
    if (f instanceof ParenthesedSelect)
      return QsmaSqlTableRef.derived(query(((ParenthesedSelect) f).getSelect()), alias);
    return new QsmaSqlTableRef(null, f.toString(), null, null);
  }

  private static QsmaSqlEntity join(Join j)
  {
    QsmaSqlTableRef t = (QsmaSqlTableRef) fromItem(j.getRightItem());
    if (!j.isSimple())
    {
      String s = j.toString();
      int cut = s.toUpperCase().indexOf(" JOIN ");
      t.m_join = cut >= 0 ? s.substring(0, cut + 5).trim() : "JOIN";
      if (j.getOnExpressions() != null)
        for (Iterator it = j.getOnExpressions().iterator(); it.hasNext();)
        {
          QsmaSqlEntity on = new QsmaSqlEntity(QsmaSqlEntity.JOIN_CONDITION, "ON");
          on.addChild(expr((Expression) it.next()));
          t.addChild(on);
        }
    }
    return t;
  }

  private static QsmaSqlRelOperator rel(int op, String symbol)
  {
    QsmaSqlRelOperator r = new QsmaSqlRelOperator();
    r.setOperator(op);
    r.setName(symbol);
    return r;
  }

  static QsmaSqlEntity expr(Expression x)
  {
    if (x == null)
      return new QsmaSqlLiteral("NULL");
    if (x instanceof Parenthesis)
    {
      QsmaSqlEntity in = expr(((Parenthesis) x).getExpression());
      in.m_paren = true;
      return in;
    }
    if (x instanceof ParenthesedSelect)
      return query(((ParenthesedSelect) x).getSelect());
    if (x instanceof Column)
    {
      Column c = (Column) x;
      Table t = c.getTable();
      String owner = t == null ? null : t.getSchemaName();
      String table = t == null ? null : t.getName();
      return new QsmaSqlColumnRef(owner, table, c.getColumnName(), false);
    }
    if (x instanceof AllTableColumns)
    {
      Table t = ((AllTableColumns) x).getTable();
      return new QsmaSqlColumnRef(t.getSchemaName(), t.getName(), "*", true);
    }
    if (x instanceof AllColumns)
      return new QsmaSqlColumnRef(null, null, "*", true);
    if (x instanceof LongValue || x instanceof StringValue || x instanceof DoubleValue
        || x instanceof NullValue || x instanceof DateTimeLiteralExpression)
      return new QsmaSqlLiteral(x.toString());
    if (x instanceof JdbcParameter || x instanceof JdbcNamedParameter)
      return new QsmaSqlEntity(QsmaSqlEntity.BIND_VARIABLE, x.toString());
    if (x instanceof AndExpression || x instanceof OrExpression)
    {
      boolean and = x instanceof AndExpression;
      QsmaSqlRelOperator r = rel(and ? QsmaSqlRelOperator.AND : QsmaSqlRelOperator.OR, and ? "AND" : "OR");
      BinaryExpression b = (BinaryExpression) x;
      r.addChild(expr(b.getLeftExpression()));
      r.addChild(expr(b.getRightExpression()));
      return r;
    }
    if (x instanceof NotExpression)
    {
      QsmaSqlRelOperator r = rel(QsmaSqlRelOperator.NOT, "NOT");
      r.addChild(expr(((NotExpression) x).getExpression()));
      return r;
    }
    int cmp = x instanceof EqualsTo ? 1 : x instanceof NotEqualsTo ? 2 : x instanceof MinorThan ? 3
      : x instanceof GreaterThan ? 4 : x instanceof MinorThanEquals ? 5 : x instanceof GreaterThanEquals ? 6 : 0;
    if (cmp > 0)
    {
      OldOracleJoinBinaryExpression b = (OldOracleJoinBinaryExpression) x;
      QsmaSqlRelOperator r = rel(cmp, b.getStringExpression());
      r.m_outerJoin = b.getOldOracleJoinSyntax();
      r.m_prior = b.getOraclePriorPosition();
      r.addChild(expr(b.getLeftExpression()));
      r.addChild(expr(b.getRightExpression()));
      return r;
    }
    if (x instanceof LikeExpression)
    {
      LikeExpression l = (LikeExpression) x;
      QsmaSqlRelOperator r = rel(l.isNot() ? QsmaSqlRelOperator.NOT_LIKE : QsmaSqlRelOperator.LIKE,
                                 l.isNot() ? "NOT LIKE" : "LIKE");
      r.addChild(expr(l.getLeftExpression()));
      r.addChild(expr(l.getRightExpression()));
      if (l.getEscape() != null)
        r.m_symbol = "ESCAPE " + l.getEscape();
      return r;
    }
    if (x instanceof InExpression)
    {
      InExpression in = (InExpression) x;
      QsmaSqlRelOperator r = rel(in.isNot() ? QsmaSqlRelOperator.NOT_IN : QsmaSqlRelOperator.IN,
                                 in.isNot() ? "NOT IN" : "IN");
      r.m_outerJoin = in.getOldOracleJoinSyntax();
      r.addChild(list(in.getLeftExpression(), false));
      r.addChild(list(in.getRightExpression(), true));
      return r;
    }
    if (x instanceof Between)
    {
      Between b = (Between) x;
      QsmaSqlRelOperator r = rel(b.isNot() ? QsmaSqlRelOperator.NOT_BETWEEN : QsmaSqlRelOperator.BETWEEN,
                                 b.isNot() ? "NOT BETWEEN" : "BETWEEN");
      r.addChild(expr(b.getLeftExpression()));
      r.addChild(expr(b.getBetweenExpressionStart()));
      r.addChild(expr(b.getBetweenExpressionEnd()));
      return r;
    }
    if (x instanceof IsNullExpression)
    {
      IsNullExpression n = (IsNullExpression) x;
      QsmaSqlRelOperator r = rel(n.isNot() ? QsmaSqlRelOperator.IS_NOT_NULL : QsmaSqlRelOperator.IS_NULL,
                                 n.isNot() ? "IS NOT NULL" : "IS NULL");
      r.addChild(expr(n.getLeftExpression()));
      return r;
    }
    if (x instanceof ExistsExpression)
    {
      ExistsExpression ex = (ExistsExpression) x;
      QsmaSqlRelOperator r = rel(ex.isNot() ? QsmaSqlRelOperator.NOT_EXISTS : QsmaSqlRelOperator.EXISTS,
                                 ex.isNot() ? "NOT EXISTS" : "EXISTS");
      r.addChild(expr(ex.getRightExpression()));
      return r;
    }
    if (x instanceof Addition || x instanceof Subtraction || x instanceof Multiplication
        || x instanceof Division || x instanceof Concat)
    {
      BinaryExpression b = (BinaryExpression) x;
      QsmaSqlEntity a = new QsmaSqlEntity(QsmaSqlEntity.ARITHMETIC, b.getStringExpression());
      a.addChild(expr(b.getLeftExpression()));
      a.addChild(expr(b.getRightExpression()));
      return a;
    }
    if (x instanceof Function && !(x instanceof AnalyticExpression))
    {
      Function f = (Function) x;
      if (f.getKeep() == null && f.getOrderByElements() == null && f.getAttribute() == null)
      {
        QsmaSqlEntity fe = new QsmaSqlEntity(QsmaSqlEntity.FUNCTION, f.getName());
        if (f.isAllColumns())
          fe.addChild(new QsmaSqlColumnRef(null, null, "*", true));
        else if (f.getParameters() != null)
          for (Iterator it = ((List) f.getParameters()).iterator(); it.hasNext();)
            fe.addChild(expr((Expression) it.next()));
        if (f.isDistinct())
          fe.setName(f.getName() + "#DISTINCT");
        return fe;
      }
    }
    if (x instanceof ExpressionList)
      return list(x, true);
    return new QsmaSqlEntity(QsmaSqlEntity.RAW, x.toString());
  }

  /** A value list (a, b) as an EXPRESSION_LIST; a single value or a subquery as itself. */
  private static QsmaSqlEntity list(Expression x, boolean keepList)
  {
    if (x instanceof ExpressionList)
    {
      List items = (List) x;
      if (items.size() == 1 && !keepList)
        return expr((Expression) items.get(0));
      QsmaSqlEntity l = new QsmaSqlEntity(QsmaSqlEntity.EXPRESSION_LIST, "LIST");
      for (Iterator it = items.iterator(); it.hasNext();)
        l.addChild(expr((Expression) it.next()));
      return l;
    }
    return expr(x);
  }
}
