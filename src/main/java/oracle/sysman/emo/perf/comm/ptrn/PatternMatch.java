package oracle.sysman.emo.perf.comm.ptrn;

import java.util.AbstractList;
import java.util.ListIterator;

/**
 * A data container that collects, for a given <code>Pattern</code>,
 * all of the salient traits of a successful form match. These traits
 * are:
 * <ul>
 * <li>
 * The <code>Template</code> used for the match;
 * </li>
 * <li>
 * The particular form deemed by the template to be the match;
 * </li>
 * <li>
 * A list of any <code>TemplateFieldBinding</code>s emitted by the matching
 * of field matchers in the <code>Template</code>;
 * </li>
 * <li>
 * The owning <code>Pattern</code>.
 * </li>
 * </ul>
 */
public class PatternMatch
{
  protected Pattern m_pattern;
  protected Template m_origin;
  protected Object m_form;
  /**
   * Held as given, not copied; changes made to the list by its creator show through getBindings.
   */
  protected AbstractList m_bindings;

  /**
   * Constructs a new instance.
   *
   * @param pattern The owning pattern.
   * @param origin The <code>Template</code> used to match the form.
   * @param form The form supplied by the owning pattern's traversal
   *             which was matched.
   * @param bindings An ordered list of <code>TemplateFieldBinding</code>
   *                 objects which represent matches of the
   *                 <code>Template</code>'s fields.
   */
  PatternMatch(Pattern pattern, Template origin, Object form, AbstractList bindings)
  {
    // Only Pattern in this package constructs matches, pairing a form with the bindings its
    // template produced.
    m_pattern = pattern;
    m_origin = origin;
    m_form = form;
    m_bindings = bindings;
  }

  /**
   * @return the owning pattern.
   */
  public Pattern getPattern()
  {
    return m_pattern;
  }

  /**
   * @return the pattern's template that caused the match.
   */
  public Template getOrigin()
  {
    return m_origin;
  }

  /**
   * @return the form which was matched.
   */
  public Object getForm()
  {
    return m_form;
  }

  /**
   * @return an instance of <code>ListIterator</code> through all of the template
   *         bindings amassed during the match.
   */
  public ListIterator getBindings()
  {
    // Each call returns a new iterator starting at the first binding.
    return m_bindings.listIterator();
  }
}
