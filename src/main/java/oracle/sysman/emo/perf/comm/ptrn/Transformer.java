package oracle.sysman.emo.perf.comm.ptrn;

/**
 * An interface that prescribes a means to perform
 * programmatically-meaningful operations against the data forms involved
 * in <code>Pattern</code>s and <code>Template</code>s, using the
 * information collected in a <code>PatternMatch</code>.
 */
public interface Transformer
{

  /**
   * @return an array of objects that uniquely represent
   *         the types of transformations the processor can
   *         perform on target forms.
   */
  Object[] getSupportedTransforms();


  /**
   * Applies the identified transform to the data within the
   * <code>PatternMatch</code> supplied at the call.
   *
   * @param id <code>Transformer</code>-specific identifier of the operation
   *           to perform.
   * @param fm <code>PatternMatch</code> instance to serve as the source of
   *           data to process.
   * @return <code>true</code> if the transform was processed.
   * @throws FormMismatchException if the transformer cannot perform the
   *         requested operation on the match.
   */
  boolean applyTransform(Object id, PatternMatch fm)
          throws  FormMismatchException;
}
