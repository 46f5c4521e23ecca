// Stand-in for the SQL parser's parse tree node: a typed, named node with ordered children.
package oracle.qsma;

import java.util.Enumeration;
import java.util.Vector;

public class QsmaSqlEntity
{
  public static final int RAW = 0;
  public static final int TOP = 1;
  public static final int TABLE_LIST = 2;
  public static final int COLUMN = 3;
  public static final int LITERAL = 4;
  public static final int FUNCTION = 5;
  public static final int ARITHMETIC = 6;
  public static final int WHERE = 7;
  public static final int REL_OPERATOR = 8;
  public static final int TABLE = 9;
  public static final int GROUP_BY = 10;
  public static final int HAVING = 11;
  public static final int ORDER_BY = 12;
  public static final int ORDER_ITEM = 13;
  public static final int CONNECT_BY = 14;
  public static final int START_WITH = 15;
  public static final int SELECT_LIST = 16;
  public static final int EXPRESSION_LIST = 17;
  public static final int JOIN_CONDITION = 18;
  public static final int EXPRESSION = 25;
  public static final int BIND_VARIABLE = 27;

  private int m_type;
  private String m_name;
  private QsmaSqlEntity m_parent;
  private Vector m_children = new Vector();
  /** Written inside parentheses. */
  boolean m_paren;
  /** Column alias of a select-list item. */
  String m_itemAlias;

  public QsmaSqlEntity(int type)
  {
    m_type = type;
  }

  public QsmaSqlEntity(int type, String name)
  {
    m_type = type;
    m_name = name;
  }

  public int getSqlType()
  {
    return m_type;
  }

  public String getName()
  {
    return m_name;
  }

  public void setName(String name)
  {
    m_name = name;
  }

  public QsmaSqlEntity getParentEntity()
  {
    return m_parent;
  }

  /** The nearest ancestor of the given type, or null. */
  public QsmaSqlEntity getParentItem(int type)
  {
    QsmaSqlEntity p = m_parent;
    while (p != null && p.m_type != type)
      p = p.m_parent;
    return p;
  }

  public Vector getChildren()
  {
    return m_children;
  }

  public Enumeration getChildElements()
  {
    return ((Vector) m_children.clone()).elements();
  }

  public int getChildCount()
  {
    return m_children.size();
  }

  public QsmaSqlEntity getChild(int i)
  {
    return (QsmaSqlEntity) m_children.elementAt(i);
  }

  public QsmaSqlEntity getLastChild()
  {
    return m_children.size() == 0 ? null : (QsmaSqlEntity) m_children.lastElement();
  }

  public void addChild(QsmaSqlEntity child)
  {
    insertChild(child, m_children.size());
  }

  /**
   * Adds the child at the index. A child that still has a parent is taken from it; when this node
   * has no parent yet, it takes the child's place there (so a new AND node given an existing
   * predicate stands where the predicate stood).
   */
  public void insertChild(QsmaSqlEntity child, int index)
  {
    if (child == null)
      return;
    QsmaSqlEntity old = child.m_parent;
    if (old != null && old != this)
    {
      int at = old.m_children.indexOf(child);
      old.m_children.removeElementAt(at);
      if (m_parent == null && this != old)
      {
        old.m_children.insertElementAt(this, at);
        m_parent = old;
      }
    }
    child.m_parent = this;
    m_children.insertElementAt(child, Math.min(Math.max(index, 0), m_children.size()));
  }

  public void deleteChild(QsmaSqlEntity child)
  {
    if (m_children.removeElement(child) && child.m_parent == this)
      child.m_parent = null;
  }

  /** The first child of the given type, or null. */
  QsmaSqlEntity childOfType(int type)
  {
    for (int i = 0; i < m_children.size(); i++)
      if (getChild(i).m_type == type)
        return getChild(i);
    return null;
  }

  /** Replaces the first child of the type (or adds the entity at the clause's place). */
  void replaceChildOfType(int type, QsmaSqlEntity e, int[] order)
  {
    QsmaSqlEntity old = childOfType(type);
    int at;
    if (old != null)
    {
      at = m_children.indexOf(old);
      deleteChild(old);
    }
    else
    {
      at = 0;
      int rank = rank(type, order);
      while (at < m_children.size() && rank(getChild(at).m_type, order) <= rank)
        at++;
    }
    if (e != null)
      insertChild(e, at);
  }

  private static int rank(int type, int[] order)
  {
    for (int i = 0; i < order.length; i++)
      if (order[i] == type)
        return i;
    return order.length;
  }

  public String toString()
  {
    return QsmaSqlPrinter.print(this, 0);
  }
}
