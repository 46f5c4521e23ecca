package oracle.sysman.emo.net.util.agent;

/**
 * A failed operation on the host through the management agent.
 */
public class OperationException extends Exception
{
  public OperationException(String message)
  {
    super(message);
  }

  /**
   * The agent or JDBC exception is kept as the cause behind the message.
   */
  public OperationException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
