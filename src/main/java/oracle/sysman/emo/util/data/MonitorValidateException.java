package oracle.sysman.emo.util.data;

/**
 * The MonitorValidateException holds a validation error, optionally
 * together with the exception that caused it.
 */

public class MonitorValidateException extends Exception {

  /**
   * The cause is kept here and not passed to the superclass, so getCause on this exception returns
   * null.
   */
  private Exception nestedException = null;

  public MonitorValidateException(String message) {
    super(message);
  }

  public MonitorValidateException(Exception exc) {
    // The message is copied from the wrapped exception and may be null.
    super(exc.getMessage());
    this.nestedException = exc;
  }

  public MonitorValidateException(Exception exc, String message) {
    super(message);
    this.nestedException = exc;
  }

  public Exception getNestedException(){
      return nestedException;
  }
  
}
