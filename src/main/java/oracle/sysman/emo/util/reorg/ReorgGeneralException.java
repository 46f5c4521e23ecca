package oracle.sysman.emo.util.reorg;

/**
 * ReorgGeneralException class to handle errors for
 * all operations on ReorgBean.
 * It is derived from the general Exception class
 * and has a constructor that accepts the error/exception message.
 *
 */
public class ReorgGeneralException extends Exception
{
  /**
   * Constructor to accept error message
   * @param p_msg string containing error message
   */
  public ReorgGeneralException(String p_msg)
  {
    // Only a message is kept; no cause is chained.
    super(p_msg);
  }
}
