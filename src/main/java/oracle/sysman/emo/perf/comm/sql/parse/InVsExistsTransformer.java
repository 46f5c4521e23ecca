package oracle.sysman.emo.perf.comm.sql.parse;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.ListIterator;

import oracle.qsma.QsmaSqlEntity;
import oracle.qsma.QsmaSqlExpression;
import oracle.qsma.QsmaSqlLiteral;
import oracle.qsma.QsmaSqlRelOperator;
import oracle.qsma.QsmaSqlTableRef;
import oracle.qsma.QsmaSqlWhere;
import oracle.sysman.emo.perf.comm.ptrn.FormMismatchException;
import oracle.sysman.emo.perf.comm.ptrn.PatternMatch;
import oracle.sysman.emo.perf.comm.ptrn.TemplateFieldBinding;
import oracle.sysman.emo.perf.comm.ptrn.Transformer;

/**
 * A transformation of an <code>IN</code> subquery condition into an
 * equivalent <code>EXISTS</code> condition with a correlated subquery.
 */
public class InVsExistsTransformer implements Transformer
{
  /**
   * Returned by <code>getSupportedTransforms()</code> to represent the
   * transformation of <code>IN</code> to <code>EXISTS</code>
   * subqueries.
   */
  private static final String IN_TO_EXISTS_TRANSFORM =
                              "InToExistsTransform";

  public Object[] getSupportedTransforms()
  {
    return new Object[] {IN_TO_EXISTS_TRANSFORM};
  }

  public boolean applyTransform(Object id, PatternMatch fm)
         throws FormMismatchException
  {
    // Any other transform id is rejected with the pattern's class and the matched form.
    if (IN_TO_EXISTS_TRANSFORM.equals(id) == false)
      throw new FormMismatchException(fm.getPattern().getClass(), fm.getForm());

    // The template's field is expected to be bound to the IN node.
    Iterator fields = fm.getOrigin().fieldNameIterator();
    ListIterator bindings = fm.getBindings();

    // Only the first field and first binding are checked; if they do not line up, nothing changes
    // and true is still returned.
    if (fields.hasNext() && bindings.hasNext())
    {
      TemplateFieldBinding binding = (TemplateFieldBinding)bindings.next();
      if (fields.next().equals(binding.getFieldName()))
      {
        // Assumes the binding holds the IN node, as InSubqueryTemplate produces.
        QsmaSqlRelOperator inExpr = (QsmaSqlRelOperator)binding.getSubForm();

        QsmaSqlEntity inFrom = null;
        QsmaSqlExpression inSubQuery = null;

        Enumeration e = inExpr.getChildElements();
        if (e.hasMoreElements()) inFrom = (QsmaSqlEntity)e.nextElement();
        if (e.hasMoreElements()) inSubQuery = (QsmaSqlExpression)e.nextElement();

        if ((inFrom != null) && (inSubQuery != null))
        {
          // Turn the IN node into an EXISTS node (operator 17).
          inExpr.deleteChild(inFrom);
          inExpr.setOperator(17);
          inExpr.setName("EXISTS");

          QsmaSqlRelOperator existsClause = inExpr;

          // Keep the old select list for the join predicates, and
          // replace it with the literal 1.
          QsmaSqlEntity inSelectList = inSubQuery.getSelectList();

          QsmaSqlLiteral lit = new QsmaSqlLiteral();
          lit.setLongValue(1L);

          // The select list is replaced with the literal 1, since EXISTS only tests whether a row
          // exists.
          QsmaSqlEntity literalContainer = new QsmaSqlEntity(16);
          literalContainer.addChild(lit);

          inSubQuery.setSelectList(literalContainer);
          inSubQuery.setDuplicatesOption(0);

          // Modify all tables to have their own aliases:
          QsmaSqlEntity tableList = inSubQuery.getTableList();
          // Aliasing tables lets the join predicates tell subquery columns from outer ones.
          if (tableList != null)
          {
            Enumeration tableIter = tableList.getChildElements();
            while(tableIter.hasMoreElements())
            {
              QsmaSqlEntity qsw = (QsmaSqlEntity)tableIter.nextElement();
              if (qsw instanceof QsmaSqlTableRef)
                QueryTreePattern.aliasUniquely((QsmaSqlTableRef)qsw);
            }
          }

          // Find the node the join predicates are to be added to:
          // a new WHERE clause, or an AND node over the existing restriction.
          QsmaSqlWhere restrictionClause = (QsmaSqlWhere)inSubQuery.getWhere();
          QsmaSqlEntity joinClauseTarget = null;
          // With no WHERE clause the predicates go straight into a new one.
          if (restrictionClause == null)
          {
            QsmaSqlEntity newWhere = new QsmaSqlWhere();
            inSubQuery.setWhere(newWhere);
            joinClauseTarget = newWhere;
          }
          else
          {
            Enumeration whereIter = restrictionClause.getChildElements();
            if (whereIter.hasMoreElements())
            {
              QsmaSqlEntity firstPredicate = (QsmaSqlEntity)whereIter.nextElement();
              QsmaSqlRelOperator andNode = new QsmaSqlRelOperator();
              andNode.setOperator(9);
              andNode.setName("AND");
              joinClauseTarget = andNode;
              restrictionClause.deleteChild(firstPredicate);
              andNode.addChild(firstPredicate);
              restrictionClause.addChild(andNode);
            }
          }

          // Equate the old select list columns with the old IN operands,
          // ANDing the equalities together.
          QsmaSqlRelOperator eqNode = new QsmaSqlRelOperator();
          eqNode.setOperator(1);
          eqNode.setName("=");
          // Starts as a single equality; each further column pair wraps it in a new AND, e.g.
          // three pairs give AND(AND(a=x, b=y), c=z).
          QsmaSqlRelOperator joinClause = eqNode;
          Enumeration sqIter = inSelectList.getChildElements();
          Enumeration trIter = inFrom.getChildElements();
          // Pairs stop at the shorter list; if either has no children, the whole select list and
          // left operand are equated as single nodes.
          if (sqIter.hasMoreElements() && trIter.hasMoreElements())
          {
            eqNode.addChild((QsmaSqlEntity)sqIter.nextElement());
            eqNode.addChild((QsmaSqlEntity)trIter.nextElement());

            while (sqIter.hasMoreElements() && trIter.hasMoreElements())
            {
              QsmaSqlRelOperator branchNode = new QsmaSqlRelOperator();
              branchNode.setOperator(9);
              branchNode.setName("AND");
              branchNode.addChild(joinClause);
              joinClause = branchNode;

              QsmaSqlRelOperator qsw = new QsmaSqlRelOperator();
              qsw.setOperator(1);
              qsw.setName("=");
              qsw.addChild(
                      (QsmaSqlEntity)sqIter.nextElement());
              qsw.addChild(
                      (QsmaSqlEntity)trIter.nextElement());
              branchNode.addChild(qsw);
            }
          }
          else
          {
            eqNode.addChild(inSelectList);
            eqNode.addChild(inFrom);
          }

          // joinClause is always set here; if the existing WHERE had no children, joinClauseTarget
          // stays null.
          if (joinClause != null)
            joinClauseTarget.addChild(joinClause);
        }
      }
    }

    return true;
  }

}
