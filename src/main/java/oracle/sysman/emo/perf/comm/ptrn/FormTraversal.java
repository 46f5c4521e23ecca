package oracle.sysman.emo.perf.comm.ptrn;

import java.util.Iterator;

/**
 * An <code>Iterator</code> which successively returns forms which are
 * to be processed.<br/>
 * The most-common use of this interface will be to
 * supply a more-general "bag" of forms out of which those which satisfy the
 * requirements of a particular processor can be allowed to pass.
 */
public interface FormTraversal extends Iterator
{
  /**
   * @return the compound form over whose parts the traversal
   *         iterates.
   */
  Object getGlobalForm();

  /**
   * Sets the compound form over whose parts the traversal iterates,
   * resetting the traversal.
   */
  void setGlobalForm(Object form) throws FormMismatchException;

  /**
   * Notifies the traversal of a pattern match on the given form.
   */
  void notifyOfMatch(Object form);
}
