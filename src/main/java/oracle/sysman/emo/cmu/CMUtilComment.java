/*
 * Deferred localizable message that stores a resource key and up to seven string arguments.
 * getMessage later looks the key up in a bundle the caller supplies and fills in the arguments
 * with MessageFormat. The constructors differ only in how many arguments they place in m_args. The
 * key-only constructor leaves m_args null, so the bundle text comes back unformatted.
 */
package oracle.sysman.emo.cmu;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class CMUtilComment {

  private String m_msgId = null;
  /**
   * Null differs from an empty array: with null, quotes and braces in the bundle text are returned
   * as they are instead of being parsed as a pattern.
   */
  private Object [] m_args = null;

  public CMUtilComment(String key, String arg1) {
    m_msgId = key;
    m_args = new Object[1];
    m_args[0] = (Object) arg1;
  }

  public CMUtilComment(String key,
                       String arg1,
                       String arg2) {
    m_msgId = key;
    m_args = new Object[2];
    m_args[0] = (Object) arg1;
    m_args[1] = (Object) arg2;
  }

  public CMUtilComment(String key,
                       String arg1,
                       String arg2,
                       String arg3) {
    m_msgId = key;
    m_args = new Object[3];
    m_args[0] = (Object) arg1;
    m_args[1] = (Object) arg2;
    m_args[2] = (Object) arg3;
  }

  public CMUtilComment(String key,
                       String arg1,
                       String arg2,
                       String arg3,
                       String arg4) {
    m_msgId = key;
    m_args = new Object[4];
    m_args[0] = (Object) arg1;
    m_args[1] = (Object) arg2;
    m_args[2] = (Object) arg3;
    m_args[3] = (Object) arg4;
  }

  public CMUtilComment(String key,
                       String arg1,
                       String arg2,
                       String arg3,
                       String arg4,
                       String arg5) {
    m_msgId = key;
    m_args = new Object[5];
    m_args[0] = (Object) arg1;
    m_args[1] = (Object) arg2;
    m_args[2] = (Object) arg3;
    m_args[3] = (Object) arg4;
    m_args[4] = (Object) arg5;
  }

  public CMUtilComment(String key,
                       String arg1,
                       String arg2,
                       String arg3,
                       String arg4,
                       String arg5,
                       String arg6) {
    m_msgId = key;
    m_args = new Object[6];
    m_args[0] = (Object) arg1;
    m_args[1] = (Object) arg2;
    m_args[2] = (Object) arg3;
    m_args[3] = (Object) arg4;
    m_args[4] = (Object) arg5;
    m_args[5] = (Object) arg6;
  }

  public CMUtilComment(String key,
                       String arg1,
                       String arg2,
                       String arg3,
                       String arg4,
                       String arg5,
                       String arg6,
                       String arg7) {
    m_msgId = key;
    m_args = new Object[7];
    m_args[0] = (Object) arg1;
    m_args[1] = (Object) arg2;
    m_args[2] = (Object) arg3;
    m_args[3] = (Object) arg4;
    m_args[4] = (Object) arg5;
    m_args[5] = (Object) arg6;
    m_args[6] = (Object) arg7;
  }

  public CMUtilComment(String key) {
    m_msgId = key;
    m_args = null;
  }

  /**
   * For example, the text "Table {0} in {1}" with arguments "T1" and "S1" yields "Table T1 in S1";
   * a missing key makes getString throw MissingResourceException.
   */
  public String getMessage(ResourceBundle rb) {
    String message;
    if (m_args == null) {
      message = rb.getString( m_msgId );
    } else {
      MessageFormat mf = new MessageFormat( rb.getString( m_msgId ) );
      message = mf.format( m_args );
    }
    return( message );
  }

  public String getMsgId() { return( m_msgId ); }
  /**
   * Returns the stored array itself, so changes the caller makes to it alter later messages.
   */
  public Object [] getArgs() { return( m_args ); }
}
