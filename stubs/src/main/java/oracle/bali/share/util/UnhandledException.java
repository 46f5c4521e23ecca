// Stand-in for the UI library's unchecked wrapper of a checked exception (library not available).
package oracle.bali.share.util;

/** Rethrows an exception the caller cannot handle as an unchecked one. */
public class UnhandledException extends RuntimeException implements WrappingThrowable
{
  private final Throwable m_cause;

  public UnhandledException(Throwable cause)
  {
    super((cause == null) ? null : cause.toString(), cause);
    m_cause = cause;
  }

  public Throwable getRootCause()
  {
    return m_cause;
  }
}
