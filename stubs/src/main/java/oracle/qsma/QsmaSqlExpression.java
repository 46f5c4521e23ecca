// Stand-in for the SQL parser's query block: select list, table list, where and the other clauses, or a set operation of query blocks.
package oracle.qsma;

public class QsmaSqlExpression extends QsmaSqlEntity
{
  static final int[] ORDER = { SELECT_LIST, TABLE_LIST, WHERE, START_WITH, CONNECT_BY, GROUP_BY, HAVING, ORDER_BY };

  /** 0 all rows, 1 DISTINCT, 2 UNIQUE. */
  private int m_duplicates;
  /** SELECT, UPDATE or DELETE; or a set operator (UNION ...) joining the child query blocks. */
  String m_kind = "SELECT";
  /** Text kept as written: an optimizer hint, or an UPDATE's SET part. */
  String m_hint;
  String m_setText;

  public QsmaSqlExpression()
  {
    super(EXPRESSION, "SELECT");
  }

  public boolean isSetOperation()
  {
    return !m_kind.equals("SELECT") && !m_kind.equals("UPDATE") && !m_kind.equals("DELETE");
  }

  public QsmaSqlEntity getSelectList() { return childOfType(SELECT_LIST); }
  public void setSelectList(QsmaSqlEntity e) { replaceChildOfType(SELECT_LIST, e, ORDER); }
  public QsmaSqlEntity getTableList() { return childOfType(TABLE_LIST); }
  public void setTableList(QsmaSqlEntity e) { replaceChildOfType(TABLE_LIST, e, ORDER); }
  public QsmaSqlEntity getWhere() { return childOfType(WHERE); }
  public void setWhere(QsmaSqlEntity e) { replaceChildOfType(WHERE, e, ORDER); }
  public QsmaSqlEntity getStartWith() { return childOfType(START_WITH); }
  public QsmaSqlEntity getConnectBy() { return childOfType(CONNECT_BY); }
  public QsmaSqlEntity getGroupBy() { return childOfType(GROUP_BY); }
  public QsmaSqlEntity getHaving() { return childOfType(HAVING); }
  public QsmaSqlEntity getOrderBy() { return childOfType(ORDER_BY); }

  public int getDuplicatesOption()
  {
    return m_duplicates;
  }

  public void setDuplicatesOption(int option)
  {
    m_duplicates = option;
  }
}
