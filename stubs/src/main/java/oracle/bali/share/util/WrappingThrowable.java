// Stand-in for the UI library's interface of exceptions that wrap another (library not available).
package oracle.bali.share.util;

/** An exception that wraps the Throwable that caused it. */
public interface WrappingThrowable
{
  /** The wrapped Throwable, or null. */
  public Throwable getRootCause();
}
