package oracle.sysman.emo.perf.comm.ptrn;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Defines an extensible, self-evaluating structural template against which
 * general-purpose data forms can be matched by <code>Pattern</code>s.
 * <br/><br/>
 * A <code>Template</code> defines a collection of named fields, and
 * employs <code>TemplateFieldMatcher</code>s to determine if those fields
 * can be mapped to sub-forms in any given compound form.  Acting
 * upon the contents of the matched data forms is left to
 * <code>Pattern</code>s and their clients, such as
 * <code>Transformer</code>s.
 */
public abstract class Template
{
  /**
   * Insertion order is the order in which fields are paired with sub-forms in applyTo.
   */
  private ArrayList m_fieldNames = new ArrayList(4);

  protected Template()
  {
    ; // N/A
  }

  
  /**
   * Returns an iterator through the field names that have been added to
   * this template.
   */
  final public  Iterator fieldNameIterator()
  {
    return m_fieldNames.iterator();
  }


  /**
   * Adds a field to the list of names of fields known to the template.
   * Name meaning is deferred to the descendent class.  Duplicate field
   * names will be tolerated, though they cannot be disambiguated.
   * <code>null</code> names are ignored.
   *
   * @param fn The name of the field; representational semantics are
   *           specific to descendent class implementations.
   *
   */
  final protected void addFieldName(String fn)
  {
    if (fn != null) m_fieldNames.add(fn);
  }


  /**
   * Returns the <code>TemplateFieldMatcher</code> object
   * that can match the named field against a sub-form.
   * <br/><br/>
   * For all field names added by a descendent <code>Template</code>,
   * this method must return a legitimate <code>TemplateFieldMatcher</code>
   * implementation.
   *
   * @param fieldName The name of the field in the template.
   */
  public abstract TemplateFieldMatcher getFieldMatcher(String fieldName)
                                       throws TemplateMismatchException;


  /**
   * Matches an applicable data form with this template, pairing each
   * field with the next sub-form of the target.
   *
   * @return the list of <code>TemplateFieldBinding</code>s produced.
   */
  final AbstractList applyTo(Object target)
                     throws  TemplateMismatchException
  {
    ArrayList bindings = new ArrayList();
    TemplateFieldMatcher fieldMatcher = null;
    // Placeholder only; overwritten before first use.
    String fieldName = new String("");
    TemplateFieldBinding nextBinding = null;

    Iterator fieldIter = fieldNameIterator();
    Iterator tgtIter = subFormIterator(target);

    // Each field consumes exactly one sub-form, in order; surplus sub-forms are ignored, so a
    // template with no fields matches with an empty list.
    while (fieldIter.hasNext())
    {
      // Duplicate names each take their own sub-form, but both bindings carry the same name.
      fieldName = fieldIter.next().toString();
      if (!tgtIter.hasNext()) {
        // Target is not big enough to supply all fields.
        throw new TemplateMismatchException(this, fieldName);
      }

      // Match field to form element and collect result.
      fieldMatcher = getFieldMatcher(fieldName); 
      // The matcher may throw, which abandons the whole application with no partial bindings
      // returned.
      nextBinding = fieldMatcher.match(fieldName, tgtIter.next());
      bindings.add(nextBinding);
    }

    return bindings;
  }

  
  /**
   * A <code>Template</code> implementor should make its best attempt
   * to assess whether the would-be target form can, at all, be processed
   * by its own implementation.
   *
   * @param target The would-be form to which the <code>Template</code>
   *               is about to be applied.
   * @return <code>true</code> if the target can be processed; this
   *         default implementation accepts every form.
   */
  public boolean isFormApplicable(Object target)
  {
    // Subclasses narrow this as appropriate.
    return true;
  }


  /**
   * Returns an iterator through sub-elements contained by a compound data
   * form, used by <code>applyTo</code> to pair fields with sub-forms.
   */
  public abstract  Iterator   subFormIterator(Object target)
                            throws TemplateMismatchException;

}
