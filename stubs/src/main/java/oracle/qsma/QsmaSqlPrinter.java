// Stand-in helper of the SQL parser: writes a parse tree back as SQL text, one clause a line.
package oracle.qsma;

final class QsmaSqlPrinter
{
  private QsmaSqlPrinter() {}

  static String print(QsmaSqlEntity e, int indent)
  {
    StringBuffer sb = new StringBuffer();
    write(sb, e, pad(indent));
    return sb.toString();
  }

  private static String pad(int n)
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < n; i++)
      sb.append(' ');
    return sb.toString();
  }

  /** Writes the entity; ind is the indentation of the current line. */
  static void write(StringBuffer sb, QsmaSqlEntity e, String ind)
  {
    if (e == null)
      return;
    boolean paren = e.m_paren || (e instanceof QsmaSqlExpression && e.getParentEntity() != null
                                  && e.getParentEntity().getSqlType() != QsmaSqlEntity.TOP
                                  && e.getParentEntity().getSqlType() != QsmaSqlEntity.TABLE
                                  && !(e.getParentEntity() instanceof QsmaSqlExpression));
    if (paren)
      sb.append('(');
    String inner = paren ? ind + "  " : ind;
    switch (e.getSqlType())
    {
      case QsmaSqlEntity.TOP:
        for (int i = 0; i < e.getChildCount(); i++)
        {
          if (i > 0)
            sb.append(";\n").append(ind);
          write(sb, e.getChild(i), ind);
        }
        break;
      case QsmaSqlEntity.EXPRESSION:
        expression(sb, (QsmaSqlExpression) e, inner);
        break;
      case QsmaSqlEntity.SELECT_LIST:
      case QsmaSqlEntity.GROUP_BY:
      case QsmaSqlEntity.ORDER_BY:
        list(sb, e, ind, ", ");
        break;
      case QsmaSqlEntity.EXPRESSION_LIST:
        sb.append('(');
        list(sb, e, ind, ", ");
        sb.append(')');
        break;
      case QsmaSqlEntity.ORDER_ITEM:
        list(sb, e, ind, " ");
        if (e.getName() != null && e.getName().length() > 0)
          sb.append(' ').append(e.getName());
        break;
      case QsmaSqlEntity.TABLE_LIST:
        for (int i = 0; i < e.getChildCount(); i++)
        {
          QsmaSqlEntity t = e.getChild(i);
          if (i > 0)
          {
            if (t instanceof QsmaSqlTableRef && ((QsmaSqlTableRef) t).m_join != null)
              sb.append('\n').append(ind).append("  ").append(((QsmaSqlTableRef) t).m_join).append(' ');
            else
              sb.append(", ");
          }
          write(sb, t, ind);
        }
        break;
      case QsmaSqlEntity.TABLE:
        table(sb, (QsmaSqlTableRef) e, ind);
        break;
      case QsmaSqlEntity.COLUMN:
        column(sb, (QsmaSqlColumnRef) e);
        break;
      case QsmaSqlEntity.REL_OPERATOR:
        relop(sb, (QsmaSqlRelOperator) e, ind);
        break;
      case QsmaSqlEntity.FUNCTION:
      {
        String n = e.getName();
        boolean distinct = n.endsWith("#DISTINCT");
        sb.append(distinct ? n.substring(0, n.length() - 9) : n).append('(');
        if (distinct)
          sb.append("DISTINCT ");
        list(sb, e, ind, ", ");
        sb.append(')');
        break;
      }
      case QsmaSqlEntity.ARITHMETIC:
        list(sb, e, ind, " " + e.getName() + " ");
        break;
      case QsmaSqlEntity.WHERE:
      case QsmaSqlEntity.HAVING:
      case QsmaSqlEntity.START_WITH:
      case QsmaSqlEntity.CONNECT_BY:
      case QsmaSqlEntity.JOIN_CONDITION:
        list(sb, e, ind, " AND ");
        break;
      default:
        if (e.getChildCount() > 0)
          list(sb, e, ind, ", ");
        else
          sb.append(e.getName() == null ? "" : e.getName());
    }
    if (paren)
      sb.append(')');
    if (e.m_itemAlias != null)
      sb.append(' ').append(e.m_itemAlias);
  }

  private static void list(StringBuffer sb, QsmaSqlEntity e, String ind, String sep)
  {
    for (int i = 0; i < e.getChildCount(); i++)
    {
      if (i > 0)
        sb.append(sep);
      write(sb, e.getChild(i), ind);
    }
  }

  private static void expression(StringBuffer sb, QsmaSqlExpression e, String ind)
  {
    if (e.m_kind.equals("RAW"))
    {
      sb.append(e.getName());
      return;
    }
    if (e.isSetOperation())
    {
      int n = 0;
      for (int i = 0; i < e.getChildCount(); i++)
      {
        QsmaSqlEntity c = e.getChild(i);
        if (c.getSqlType() == QsmaSqlEntity.ORDER_BY)
        {
          sb.append('\n').append(ind).append("ORDER BY ");
          write(sb, c, ind);
          continue;
        }
        if (n++ > 0)
          sb.append('\n').append(ind).append(e.m_kind).append('\n').append(ind);
        write(sb, c, ind);
      }
      return;
    }
    if (e.m_kind.equals("UPDATE"))
    {
      sb.append("UPDATE ");
      write(sb, e.getTableList(), ind);
      sb.append('\n').append(ind).append("SET ").append(e.m_setText);
    }
    else if (e.m_kind.equals("DELETE"))
    {
      sb.append("DELETE FROM ");
      write(sb, e.getTableList(), ind);
    }
    else
    {
      sb.append("SELECT ");
      if (e.m_hint != null)
        sb.append(e.m_hint).append(' ');
      if (e.getDuplicatesOption() == 1)
        sb.append("DISTINCT ");
      else if (e.getDuplicatesOption() == 2)
        sb.append("UNIQUE ");
      write(sb, e.getSelectList(), ind);
      if (e.getTableList() != null)
      {
        sb.append('\n').append(ind).append("FROM ");
        write(sb, e.getTableList(), ind);
      }
    }
    clause(sb, "WHERE", e.getWhere(), ind);
    clause(sb, "START WITH", e.getStartWith(), ind);
    if (e.getConnectBy() != null)
      clause(sb, e.getConnectBy().getName(), e.getConnectBy(), ind);
    clause(sb, "GROUP BY", e.getGroupBy(), ind);
    clause(sb, "HAVING", e.getHaving(), ind);
    clause(sb, "ORDER BY", e.getOrderBy(), ind);
  }

  private static void clause(StringBuffer sb, String keyword, QsmaSqlEntity c, String ind)
  {
    if (c == null || c.getChildCount() == 0)
      return;
    sb.append('\n').append(ind).append(keyword).append(' ');
    write(sb, c, ind);
  }

  private static void table(StringBuffer sb, QsmaSqlTableRef t, String ind)
  {
    if (t.getDerived())
    {
      QsmaSqlEntity q = t.getChildCount() > 0 ? t.getChild(0) : null;
      sb.append("(");
      write(sb, q, ind + "  ");
      sb.append(")");
    }
    else
    {
      if (t.getOwnerName() != null && t.getOwnerName().length() > 0)
        sb.append(t.getOwnerName()).append('.');
      sb.append(t.getName());
      if (t.getLinkName() != null && t.getLinkName().length() > 0)
        sb.append('@').append(t.getLinkName());
    }
    if (t.getAliasName() != null && t.getAliasName().length() > 0)
      sb.append(' ').append(t.getAliasName());
    for (int i = 0; i < t.getChildCount(); i++)
      if (t.getChild(i).getSqlType() == QsmaSqlEntity.JOIN_CONDITION)
      {
        sb.append(" ON ");
        write(sb, t.getChild(i), ind);
      }
  }

  private static void column(StringBuffer sb, QsmaSqlColumnRef c)
  {
    if (c.getOwnerName() != null && c.getOwnerName().length() > 0)
      sb.append(c.getOwnerName()).append('.');
    if (c.getAliasName() != null && c.getAliasName().length() > 0)
      sb.append(c.getAliasName()).append('.');
    sb.append(c.getWildcard() ? "*" : c.getName());
  }

  private static String symbol(QsmaSqlRelOperator r)
  {
    switch (r.getOperator())
    {
      case QsmaSqlRelOperator.EQ: return "=";
      case QsmaSqlRelOperator.NE: return r.getName() != null && r.getName().length() > 0 ? r.getName() : "<>";
      case QsmaSqlRelOperator.LT: return "<";
      case QsmaSqlRelOperator.GT: return ">";
      case QsmaSqlRelOperator.LE: return "<=";
      case QsmaSqlRelOperator.GE: return ">=";
      case QsmaSqlRelOperator.LIKE: return "LIKE";
      case QsmaSqlRelOperator.NOT_LIKE: return "NOT LIKE";
      case QsmaSqlRelOperator.AND: return "AND";
      case QsmaSqlRelOperator.OR: return "OR";
      case QsmaSqlRelOperator.NOT_IN: return "NOT IN";
      case QsmaSqlRelOperator.IN: return "IN";
      case QsmaSqlRelOperator.BETWEEN: return "BETWEEN";
      case QsmaSqlRelOperator.NOT_BETWEEN: return "NOT BETWEEN";
      case QsmaSqlRelOperator.IS_NULL: return "IS NULL";
      case QsmaSqlRelOperator.IS_NOT_NULL: return "IS NOT NULL";
      case QsmaSqlRelOperator.EXISTS: return "EXISTS";
      case QsmaSqlRelOperator.NOT_EXISTS: return "NOT EXISTS";
      case QsmaSqlRelOperator.NOT: return "NOT";
      default: return r.getName();
    }
  }

  private static void operand(StringBuffer sb, QsmaSqlRelOperator r, int i, String ind)
  {
    QsmaSqlEntity c = r.getChild(i);
    boolean wrap = !c.m_paren && c instanceof QsmaSqlRelOperator
      && ((QsmaSqlRelOperator) c).getOperator() == QsmaSqlRelOperator.OR
      && r.getOperator() != QsmaSqlRelOperator.OR;
    if (r.m_prior == i + 1)
      sb.append("PRIOR ");
    if (wrap)
      sb.append('(');
    write(sb, c, ind);
    if (wrap)
      sb.append(')');
    if (r.m_outerJoin == i + 1)
      sb.append("(+)");
  }

  private static void relop(StringBuffer sb, QsmaSqlRelOperator r, String ind)
  {
    int op = r.getOperator();
    int n = r.getChildCount();
    String sym = symbol(r);
    if (op == QsmaSqlRelOperator.AND || op == QsmaSqlRelOperator.OR)
    {
      for (int i = 0; i < n; i++)
      {
        if (i > 0)
          sb.append('\n').append(ind).append("  ").append(sym).append(' ');
        operand(sb, r, i, ind);
      }
      return;
    }
    if (op == QsmaSqlRelOperator.NOT || op == QsmaSqlRelOperator.EXISTS || op == QsmaSqlRelOperator.NOT_EXISTS)
    {
      sb.append(sym).append(' ');
      for (int i = 0; i < n; i++)
      {
        QsmaSqlEntity c = r.getChild(i);
        boolean wrap = !c.m_paren && !(c instanceof QsmaSqlExpression) && op == QsmaSqlRelOperator.NOT;
        if (wrap)
          sb.append('(');
        write(sb, c, ind);
        if (wrap)
          sb.append(')');
      }
      return;
    }
    if (op == QsmaSqlRelOperator.IS_NULL || op == QsmaSqlRelOperator.IS_NOT_NULL)
    {
      operand(sb, r, 0, ind);
      sb.append(' ').append(sym);
      return;
    }
    if ((op == QsmaSqlRelOperator.BETWEEN || op == QsmaSqlRelOperator.NOT_BETWEEN) && n == 3)
    {
      operand(sb, r, 0, ind);
      sb.append(' ').append(sym).append(' ');
      operand(sb, r, 1, ind);
      sb.append(" AND ");
      operand(sb, r, 2, ind);
      return;
    }
    for (int i = 0; i < n; i++)
    {
      if (i > 0)
        sb.append(' ').append(sym).append(' ');
      boolean list = (op == QsmaSqlRelOperator.IN || op == QsmaSqlRelOperator.NOT_IN) && i == 1
        && r.getChild(i).getSqlType() != QsmaSqlEntity.EXPRESSION_LIST
        && !(r.getChild(i) instanceof QsmaSqlExpression) && !r.getChild(i).m_paren;
      if (list)
        sb.append('(');
      operand(sb, r, i, ind);
      if (list)
        sb.append(')');
    }
    if (r.m_symbol != null)
      sb.append(' ').append(r.m_symbol);
  }
}
