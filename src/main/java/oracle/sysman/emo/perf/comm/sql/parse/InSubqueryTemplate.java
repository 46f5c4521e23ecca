package oracle.sysman.emo.perf.comm.sql.parse;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.ListIterator;

import oracle.qsma.QsmaSql;
import oracle.qsma.QsmaSqlEntity;
import oracle.qsma.QsmaSqlExpression;
import oracle.qsma.QsmaSqlRelOperator;
import oracle.qsma.QsmaSqlValidationBase;
import oracle.qsma.QsmaSqlWhere;
import oracle.sysman.emo.perf.comm.ptrn.PatternMatch;
import oracle.sysman.emo.perf.comm.ptrn.Template;
import oracle.sysman.emo.perf.comm.ptrn.TemplateFieldBinding;
import oracle.sysman.emo.perf.comm.ptrn.TemplateFieldMatcher;
import oracle.sysman.emo.perf.comm.ptrn.TemplateMismatchException;

/**
 * A query-tree template describing an <code>IN</code> subquery condition
 * in the <code>WHERE</code> clause of a table expression.
 * <p>The matched node is a <code>QsmaSqlRelOperator</code> with the
 * <code>IN</code> operator whose second child is a subquery
 * (<code>QsmaSqlExpression</code>) whose select list contains no
 * wildcard column.</p>
 */
public class InSubqueryTemplate extends Template
                                implements TemplateFieldMatcher
{
  /**
   * The field name bound to the <code>IN</code> subquery condition of
   * a <code>QsmaSqlExpression</code>.
   */
  private static final String IN_SUBQUERY_FIELD = "InSubquery";
  
  
  /**
   * Test driver: <code>args[0]</code> is an SQL statement which is parsed,
   * matched against this template and transformed.
   */
  public static void main(String[] args)
  {
    if (args.length != 1) {
      return;
    }
    
    try {
      // Initialize the qsma.
      QsmaSql qsqlObj = new QsmaSql();
      // The numeric arguments and flag masks are passed to the parser as given.
      qsqlObj.parseBuffer(args[0], 4, false);
      qsqlObj.setFlag(0x00000008);
      qsqlObj.clearFlag(0x00000400);
      qsqlObj.setValidationClass(new QsmaSqlValidationBase());
      qsqlObj.validate();
  
      // Apply the template to target.
      Template tmpl = new InSubqueryTemplate();
      QueryTreePattern pattern = new QueryTreePattern(tmpl);
      ListIterator it =
        pattern.getAllMatchesIn(qsqlObj.getTree()).listIterator();
  
      // The do-while runs only when there is at least one match, so the else reports an empty
      // result.
      if (it.hasNext()) do {
        PatternMatch match = (PatternMatch)it.next();
        System.out.println(match.toString());

        System.out.println("Form -------> " +
                           qsqlObj.format(
                              (QsmaSqlExpression)match.getForm(), 0, 80));

        // Display the matched binding(s) from this template.
        StringBuffer bindingBuff = new StringBuffer();
        ListIterator bindingIter = match.getBindings();
        TemplateFieldBinding binding;
        while(bindingIter.hasNext())
        {
          binding = (TemplateFieldBinding)bindingIter.next();
          bindingBuff.append('[');
          bindingBuff.append(binding.getFieldName());
          bindingBuff.append(',');
          bindingBuff.append(
              qsqlObj.format((QsmaSqlEntity)binding.getSubForm(), 0, 80));
          bindingBuff.append(']');
          bindingBuff.append(' ');
        }
        System.out.println("Bindings ---> " + bindingBuff.toString());

        // Apply the first supported transform to the match.
        InVsExistsTransformer xfmr = new InVsExistsTransformer();
        Object[] xfmrs = xfmr.getSupportedTransforms();
        if (xfmrs.length > 0) {
          // The tree is validated before and after the transform so that format works on a
          // consistent tree.
          qsqlObj.validate();
          
          // The transform edits the parsed tree in place; later matches in this loop refer to
          // nodes of the changed tree.
          xfmr.applyTransform(xfmrs[0], match);
  
          // Regenerate and display the structure updated with the transform.
          qsqlObj.validate();
          System.out.println("Transformed to: ");
          System.out.println(qsqlObj.format(0, 80));
        }
        else System.out.println("No transformations possible.");

      } while(it.hasNext());
      else System.out.println("No matches found.");
    }
    catch(Throwable t)
    {
      System.err.println(t.getMessage());
      t.printStackTrace(System.err);
    } 
  }

  /**
   * Constructs a new instance.
   */
  public InSubqueryTemplate()
  {
    // The only field; getFieldMatcher rejects every other name.
    addFieldName(IN_SUBQUERY_FIELD);
  }

  public boolean isFormApplicable(Object form)
  {
    return form instanceof QsmaSqlExpression;
  }


  public TemplateFieldMatcher getFieldMatcher(String fieldName)
                              throws TemplateMismatchException
  {
    TemplateFieldMatcher tfm = null;
    // This object is its own matcher for its single field.
    if (IN_SUBQUERY_FIELD.equals(fieldName)) tfm = this;
    else throw new TemplateMismatchException(this, fieldName);

    return tfm;
  }


  public Iterator subFormIterator(Object form)
                  throws TemplateMismatchException
  {
    Iterator it = null;
    if (!(form instanceof QsmaSqlExpression)) {
      // An empty field name marks that the form, not a field, was rejected.
      throw new TemplateMismatchException(this, "");
    }

    QsmaSqlExpression expr = (QsmaSqlExpression)form;
    ArrayList sqas = new ArrayList(1);
    // Walks the WHERE conditions as relational operators; the first IN condition found is the only
    // sub-form offered.
    for (QsmaSqlRelOperator qexp :
           (Iterable<QsmaSqlRelOperator>)new WhereConditionList((QsmaSqlWhere)expr.getWhere()))
    {
      // Operator 12 is IN.
      if (qexp.getOperator() == 12)
      {
        sqas.add(qexp);
        // Only one in-sub-query will be evaluated.
        break;
      }
    }
    // No IN condition means the expression cannot satisfy the single field, so applyTo never sees
    // a short iterator.
    if (sqas.size() == 0)
      throw new TemplateMismatchException(this, IN_SUBQUERY_FIELD);
    else it = sqas.iterator();

    return it;
  }


  public TemplateFieldBinding match(String fieldName, Object f)
                              throws TemplateMismatchException
  {
    if (IN_SUBQUERY_FIELD.equals(fieldName) &&
        (f instanceof QsmaSqlRelOperator))
    {
      QsmaSqlRelOperator inRelOp = (QsmaSqlRelOperator)f;

      // Only IN conditions (operator 12) are accepted.
      if (12 != inRelOp.getOperator())
      {
        throw new TemplateMismatchException(this, fieldName);
      }

      // The second child must be a subquery whose select list
      // has no wildcard column.
      Enumeration e = inRelOp.getChildElements();
      QsmaSqlExpression subQuery = null;
      // A missing or non-subquery second child surfaces as NoSuchElementException or
      // ClassCastException, both reported as a mismatch.
      try {
        // Skip the left-hand operand of the IN condition.
        e.nextElement();

        subQuery = (QsmaSqlExpression)e.nextElement();
      }
      catch(Exception ex) {
        throw new TemplateMismatchException(this, fieldName);
      }
      // A wildcard select list gives no columns to equate with the IN operands, so such subqueries
      // are rejected.
      if (QueryTreePattern.columnListContainsWildcard(
            subQuery.getSelectList()))
      {
        throw new TemplateMismatchException(this, fieldName);
      }

      // The binding holds the IN operator node, not the subquery, which the transformer relies on.
      return new TemplateFieldBinding(fieldName, f);
    }
    else throw new TemplateMismatchException(this, fieldName);
  }
}
