/*
 * Carries an export validation message and can keep the exception that caused it, which
 * getNestedException returns.
 */
package oracle.sysman.emo.util.data;

public class ExportValidateException extends Exception
{
  private Exception nestedException = null;

  public ExportValidateException(String message)
  {
    super(message);
  }

  public ExportValidateException(Exception e)
  {
    // Throws NullPointerException if e is null.
    super(e.getMessage());
    this.nestedException = e;
  }

  public ExportValidateException(Exception e, String message)
  {
    super(message);
    this.nestedException = e;
  }

  public Exception getNestedException()
  {
    return nestedException;
  }
}
