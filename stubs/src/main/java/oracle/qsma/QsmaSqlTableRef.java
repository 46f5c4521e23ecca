// Stand-in for the SQL parser's table reference ([owner.]table[@link] [alias], or a derived table) and the columns validate() found for it.
package oracle.qsma;

import java.util.Vector;

public class QsmaSqlTableRef extends QsmaSqlEntity
{
  public static final String DERIVED = "DERIVED";

  private String m_owner;
  private String m_link;
  private String m_alias;
  private boolean m_derived;
  /** For an ANSI join: the join words (e.g. LEFT OUTER JOIN); the ON condition is the child of type JOIN_CONDITION. */
  String m_join;
  Vector m_select = new Vector();
  Vector m_where = new Vector();
  Vector m_startWith = new Vector();
  Vector m_connectBy = new Vector();
  Vector m_orderBy = new Vector();

  public QsmaSqlTableRef()
  {
    super(TABLE, "");
  }

  public QsmaSqlTableRef(String owner, String name, String link, String alias)
  {
    super(TABLE, name);
    m_owner = owner;
    m_link = link;
    m_alias = alias;
  }

  /** A derived table (a subquery in FROM), named DERIVED. */
  static QsmaSqlTableRef derived(QsmaSqlExpression query, String alias)
  {
    QsmaSqlTableRef t = new QsmaSqlTableRef(null, DERIVED, null, alias);
    t.m_derived = true;
    t.addChild(query);
    return t;
  }

  public String getOwnerName() { return m_owner; }
  public void setOwnerName(String owner) { m_owner = owner; }
  public String getLinkName() { return m_link; }
  public void setLinkName(String link) { m_link = link; }
  public String getAliasName() { return m_alias; }
  public void setAliasName(String alias) { m_alias = alias; }
  public boolean getDerived() { return m_derived; }

  public Vector getSelectColumns() { return m_select; }
  public QsmaSqlEntity getSelectColumn(int i) { return (QsmaSqlEntity) m_select.elementAt(i); }
  public Vector getWhereColumns() { return m_where; }
  public QsmaSqlEntity getWhereColumn(int i) { return (QsmaSqlEntity) m_where.elementAt(i); }
  public Vector getStartWithColumns() { return m_startWith; }
  public QsmaSqlEntity getStartWithColumn(int i) { return (QsmaSqlEntity) m_startWith.elementAt(i); }
  public Vector getConnectByColumns() { return m_connectBy; }
  public QsmaSqlEntity getConnectByColumn(int i) { return (QsmaSqlEntity) m_connectBy.elementAt(i); }
  public Vector getOrderByColumns() { return m_orderBy; }
  public QsmaSqlEntity getOrderByColumn(int i) { return (QsmaSqlEntity) m_orderBy.elementAt(i); }

  void clearColumns()
  {
    m_select.removeAllElements();
    m_where.removeAllElements();
    m_startWith.removeAllElements();
    m_connectBy.removeAllElements();
    m_orderBy.removeAllElements();
  }
}
