package oracle.sysman.emo.perf.comm.ptrn;

import java.util.AbstractList;
import java.util.ArrayList;

import org.apache.log4j.Category;

/**
 * Provides a general methodology for the detection of patterns
 * found in forms that are part of larger forms.<br/>
 * Patterns employ <code>Template</code>s to specify a structural arrangement
 * to detect in an applicable form or set of forms.
 * <br/><br/>
 * Each successful match is represented by a <code>PatternMatch</code>
 * object, which clients such as <code>Transformer</code>s can act upon.
 */
public abstract class Pattern
{     
  private static final Category s_log =
            Category.getInstance( "oracle.sysman.emo.perf.comm.ptrn.Pattern" );

  /** <code>Pattern</code>'s search criteria. */
  protected Template m_template;

  private Pattern()
  {
    ; // N/A
  }

  /**
   * Creates an instance for the particular template provided.
   *
   * @param tmpl A Template through which the pattern will search.
   */
  protected Pattern(Template tmpl)
  {
    m_template = tmpl;
  }

  /**
   * Sets the <code>Template</code> applied by the <code>Pattern</code>.
   */
  public void setTemplate(Template tmpl)
  {
    m_template = tmpl;
  }

  /**
   * @return the <code>FormTraversal</code> instance this implementation prefers
   *         to be used when the caller does not explicitly supply one.
   */
  public abstract FormTraversal getDefaultFormTraversal();

  /**
   * Returns a collection of <code>PatternMatch</code> objects by applying
   * the <code>Pattern</code>'s template to the forms supplied by
   * a default <code>FormTraversal</code> through the provided global form.
   *
   * @param form Refer to {@link #getAllMatchesIn(Object,FormTraversal)}.
   * @return The results of {@link #getAllMatchesIn(Object,FormTraversal)}.
   */
  public final AbstractList getAllMatchesIn(Object form)
                            throws FormMismatchException
  {
    return getAllMatchesIn(form, getDefaultFormTraversal());
  }

  /**
   * Returns a collection of <code>PatternMatch</code> objects by applying
   * the <code>Pattern</code>'s template to the forms supplied by
   * the traversal through the provided global form.
   *
   * @param form Pattern-acceptable form to be traversed.
   * @param traversal A traversal that successively supplies sub-forms of interest
   *                  for the <code>Pattern</code> to evaluate.
   *
   * @return a list containing the pattern match instances found
   */
  public final AbstractList getAllMatchesIn(Object form, FormTraversal traversal)
                            throws FormMismatchException
  {
    return getMatchesIn(form, traversal, false);
  }

  /**
   * Returns the first match found using the default traversal,
   * or <code>null</code> if there is none.
   */
  public final PatternMatch getFirstMatchIn(Object form)
                                        throws FormMismatchException
  {
    return getFirstMatchIn(form, getDefaultFormTraversal());
  }

  /**
   * Returns the first match found using the given traversal,
   * or <code>null</code> if there is none.
   */
  public final PatternMatch getFirstMatchIn(Object form, FormTraversal traversal)
                            throws FormMismatchException
  {
    PatternMatch rc = null;
    ArrayList matchList = getMatchesIn(form, traversal, true);
    // getMatchesIn with firstOnly stops after one match, so the size is either zero or one.
    if (matchList.size() == 1) {
      rc = (PatternMatch)matchList.get(0);
    }

    return rc;
  }

  /** @param firstOnly Signals termination of search at first match. */
  private final ArrayList getMatchesIn(Object form,
                                       FormTraversal traversal,
                                       boolean firstOnly)
                           throws FormMismatchException
  {
    ArrayList rcList = new ArrayList(2);

    // Saved so the caller's traversal is put back after the search, even when a mismatch is
    // thrown.
    Object rollbackForm = traversal.getGlobalForm();
    try {
      // May throw FormMismatchException before any form is visited; the finally block still
      // restores the prior form.
      traversal.setGlobalForm(form);
      while (traversal.hasNext())
      {
        Object nextForm = traversal.next();
        
        // Screen out forms the template is not prepared to process.
        if (!m_template.isFormApplicable(nextForm)) continue;
  
        try {
          // applyTo runs before the match is built, so a template mismatch adds nothing to the
          // list.
          rcList.add(new PatternMatch(this,
                                      m_template,
                                      nextForm,
                                      m_template.applyTo(nextForm)));
          // With firstOnly the list holds at most one match and notifyOfMatch is not called for
          // it.
          if (firstOnly) break;
          else traversal.notifyOfMatch(nextForm);
        }
        catch(TemplateMismatchException tme) {
          // A template mismatch on one form is logged and the search goes on with the next form.
          s_log.error(tme.getMessage());
        }
      }
    }
    finally {
      // Restoring may itself throw FormMismatchException if the saved form is not acceptable to
      // the traversal.
      traversal.setGlobalForm(rollbackForm);
    }

    return rcList;
  }
}
