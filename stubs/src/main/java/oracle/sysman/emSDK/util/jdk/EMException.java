// Stand-in for the console framework's general checked exception (host not available).
package oracle.sysman.emSDK.util.jdk;

/** A checked exception carrying a message for the user. */
public class EMException extends Exception
{
  public EMException(String message)
  {
    super(message);
  }
}
