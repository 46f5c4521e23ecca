// Stand-in for the console framework's admin-object exception (framework not available).
package oracle.sysman.emSDK.admObj;

/**
 * Raised by admin objects, their factory and initializers. Callers show getMessage() to the user,
 * so a wrapped exception passes its own message on.
 */
public class AdminObjectException extends Exception
{
  public AdminObjectException()
  {
    super();
  }

  public AdminObjectException(String message)
  {
    super(message);
  }

  public AdminObjectException(Throwable cause)
  {
    super(cause == null ? null : cause.getMessage(), cause);
  }

  public AdminObjectException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
