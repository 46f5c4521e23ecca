package oracle.sysman.emo.perf.comm.sql.parse;

import java.util.AbstractSet;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import oracle.qsma.QsmaSqlColumnRef;
import oracle.qsma.QsmaSqlEntity;
import oracle.qsma.QsmaSqlExpression;
import oracle.qsma.QsmaSqlTableRef;
import oracle.qsma.QsmaSqlTopEntity;
import oracle.sysman.emo.perf.comm.ptrn.FormMismatchException;
import oracle.sysman.emo.perf.comm.ptrn.FormTraversal;
import oracle.sysman.emo.perf.comm.ptrn.Pattern;
import oracle.sysman.emo.perf.comm.ptrn.Template;

/**
 * A pattern over QSMA SQL parse trees.  Its default
 * <code>FormTraversal</code>, the inner class <code>ExpressionTraversal</code>,
 * supplies the <code>QsmaSqlExpression</code>s of a
 * <code>QsmaSqlTopEntity</code> to the template.
 * <br/><br/>
 * It also hosts static helpers for inspecting and modifying query trees.
 */
public class QueryTreePattern extends Pattern
{
 
  /**
   * Helper to determine whether or not a list of columns contains a wildcard
   * column.
   */
  public static boolean columnListContainsWildcard(QsmaSqlEntity list)
  {
    boolean isWildcarded = false;

    // Stops at the first wildcard; entries that are not column references are skipped.
    for(Enumeration e = list.getChildElements();
        e.hasMoreElements() && !isWildcarded;)
    {
      QsmaSqlEntity node = (QsmaSqlEntity)e.nextElement();
      if ((Object)node instanceof QsmaSqlColumnRef)
      {
        isWildcarded |= ((QsmaSqlColumnRef)(Object)node).getWildcard();   
      }
    }
    return isWildcarded;
  }


  /**
   * Collects the table aliases used in <code>expr</code> and in all of
   * the expressions containing it.
   */
  static AbstractSet gatherAliasesOf(QsmaSqlExpression expr)
  {
    // Empty for a null expression, which ends the recursion at the top of the tree.
    HashSet aliases = new HashSet();
    if (expr != null)
    {
      // Get aliases in this expression:
      QsmaSqlEntity list = expr.getTableList();
      if (list != null)
      {
        QsmaSqlEntity ref;
        for (Enumeration e = list.getChildElements(); e.hasMoreElements();)
        {
          ref = (QsmaSqlEntity)e.nextElement();
          if (ref instanceof QsmaSqlTableRef)
          {
            String aliasName = ((QsmaSqlTableRef)ref).getAliasName();
            if (aliasName != null && aliasName.length() > 0)
            {
              aliases.add(aliasName);
            }
          }
        }
      }

      // Now add the aliases of the containing expressions.
      aliases.addAll(gatherAliasesOf(getContainingExpression(expr)));
    }

    return aliases;
  }


  /**
   * Finds the nearest ancestor of an entity that is an expression,
   * or <code>null</code> if there is none.
   */ 
  static QsmaSqlExpression getContainingExpression(QsmaSqlEntity entity)
  {
    QsmaSqlExpression expr = null;
    QsmaSqlEntity e;
    if (entity != null)
    {
      // Starts at the parent, so an expression passed in is never its own container.
      e = entity.getParentEntity();
      while (e != null && !(e instanceof QsmaSqlExpression))
      {
        e = e.getParentEntity();
      }
      expr = (QsmaSqlExpression)e;
    }
    return expr;
  }


  /**
   * Gives an unaliased table reference an alias not used in its
   * containing expressions: the first character of its name (or
   * <code>"v"</code> for derived tables), followed by a number if needed.
   * The table's column references are updated to the new alias.
   */
  public static void aliasUniquely(QsmaSqlTableRef ref)
  {
    String name = ref.getAliasName();
    // Tables that already have an alias are left untouched.
    if (name == null || name.length() == 0)
    {
      // Gather names and infer first character of actual name,
      AbstractSet aliases = gatherAliasesOf(getContainingExpression(ref));
      // A used base gets the smallest free numeric suffix: if "e" and "e0" are taken, the alias is
      // "e1".
      int suffix = 0;
      String base;
      if (ref.getDerived() == false)
      {
        // Takes the first character of the table name; an empty name makes substring throw.
        base = ref.getName().substring(0, 1);
      }
      else
      {
        base = "v";
      }
      if (aliases.contains(base))
      {
        while (aliases.contains(base + suffix))
        {
          suffix++;
        }
        base += suffix;
      }

      // change alias and patch columns to the alias.
      ref.setAliasName(base);
      Vector v;
      QsmaSqlEntity col;
      
      // Each column list of the table reference is rewritten to the new alias in turn.
      v = ref.getSelectColumns();
      for (int i = 0; i < v.size(); i++)
      {
        col = ref.getSelectColumn(i);
        if ((Object)col instanceof QsmaSqlColumnRef)
        {
          ((QsmaSqlColumnRef)(Object)col).setAliasName(base);
        }
      }
      
      v = ref.getWhereColumns();
      for (int i = 0; i < v.size(); i++)
      {
        col = ref.getWhereColumn(i);
        if ((Object)col instanceof QsmaSqlColumnRef)
        {
          ((QsmaSqlColumnRef)(Object)col).setAliasName(base);
        }
      }

      v = ref.getStartWithColumns();
      for (int i = 0; i < v.size(); i++)
      {
        col = ref.getStartWithColumn(i);
        if ((Object)col instanceof QsmaSqlColumnRef)
        {
          ((QsmaSqlColumnRef)(Object)col).setAliasName(base);
        }
      } 

      v = ref.getConnectByColumns();
      for (int i = 0; i < v.size(); i++)
      {
        col = ref.getConnectByColumn(i);
        if ((Object)col instanceof QsmaSqlColumnRef)
        {
          ((QsmaSqlColumnRef)(Object)col).setAliasName(base);
        }
      }
      
      v = ref.getOrderByColumns();
      for (int i = 0; i < v.size(); i++)
      {
        col = ref.getOrderByColumn(i);
        if ((Object)col instanceof QsmaSqlColumnRef)
        {
          ((QsmaSqlColumnRef)(Object)col).setAliasName(base);
        }
      }  
    }
  }

  
  /**
   * Traversal over the expressions of a <code>QsmaSqlTopEntity</code>.
   */
  class ExpressionTraversal implements FormTraversal
  {
    private Iterator m_expressionIter;

    {
      m_expressionIter = null;
    }

    public Object getGlobalForm()
    {
      // Always null, so Pattern's rollback clears this traversal after each search.
      return null;
    }

    public void setGlobalForm(Object form) throws FormMismatchException
    {
      if (form instanceof QsmaSqlTopEntity)
      {
        m_expressionIter = ((QsmaSqlTopEntity)form).getExpressions().iterator();
      }
      else
      {
        // A null form is accepted and empties the traversal; any other non-top-entity form is
        // rejected.
        if (form != null) {
          Class qpc = null;
          try {
            // If the lookup fails, qpc stays null and the exception constructor then fails on
            // getName.
            qpc =
              Class.forName("oracle.sysman.emo.perf.comm.sql.parse.QueryTreePattern");
          }
          catch(ClassNotFoundException cnfe) {
            // Do nothing.
          }
          throw new FormMismatchException(qpc, form);
        }
        m_expressionIter = null;
      }
    }

    public void notifyOfMatch(Object form)
    {
      ; // Do nothing: matches do not affect the traversal.
    }

    public boolean hasNext()
    {
      return m_expressionIter == null? false : m_expressionIter.hasNext();
    }

    public Object next()
    {
      return m_expressionIter == null? null : m_expressionIter.next();
    }

    public void remove()
    {
      // Does nothing rather than throwing, so callers get no signal that removal is unsupported.
      ; // Not supported.
    }
  }


  /**
   * Creates a new instance using the given template.
   */
  public QueryTreePattern(Template defaultTmpl)
  {
    super(defaultTmpl);
  }


  /**
   * Returns a new <code>ExpressionTraversal</code>.
   */
  public FormTraversal getDefaultFormTraversal()
  {
    // A fresh traversal per call, so searches that share this pattern do not share iteration
    // state.
    return new ExpressionTraversal();
  }
}
