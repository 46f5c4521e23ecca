package oracle.sysman.emo.perf.comm.ptrn;

/**
 * A strategy that attempts to match a named field of a
 * <code>Template</code> against a sub-form.  The <code>Template</code>
 * delegates the matching of each of its fields to an instance implementing
 * this interface, which on success produces a
 * <code>TemplateFieldBinding</code>.
 */
public interface TemplateFieldMatcher
{
  /**
   * Attempts to match a field name:sub-form pair.
   *
   * @param fieldName Name of the field in the template.
   * @param subForm A sub-form to match.
   */
  TemplateFieldBinding match(String fieldName, Object subForm)
                       throws TemplateMismatchException;
}
