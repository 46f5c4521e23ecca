package oracle.sysman.emo.perf.comm.ptrn;

/**
 * Thrown by particular <code>Pattern</code> instances if their internal
 * implementation does not support the kind of data form passed
 * as the argument to one of their methods.
 */
public class FormMismatchException extends Exception
{
  protected Object m_actual;
  
  private FormMismatchException()
  {
    ; // N/A
  }
  
  private FormMismatchException(String s)
  {
    super(s);
  }
  
  /**
   * Returns a new instance.
   * 
   * @param patternClz The class of the pattern throwing the exception.
   * @param obj The form the pattern could not process.
   */
  public FormMismatchException(Class patternClz, Object obj)
  {
    // The message names the form's class, not its contents; a null form reads as "null instance"
    // rather than failing here.
    this(
       "Pattern " + patternClz.getName() +
       " cannot process " +
       (obj != null? obj.getClass().getName() : "null instance"));

    // Keeps the rejected form itself, which may be null.
    m_actual = obj;
  }
}
