/*
 * Checked exception carrying a connection failure message as text.
 */
package oracle.sysman.db.dg.util;

public class ConnectException extends Exception
{
  public ConnectException(String s)
  {
    super(s);
  }
}
