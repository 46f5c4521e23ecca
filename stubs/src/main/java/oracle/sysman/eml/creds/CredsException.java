// Stand-in for the console's credential validation error (framework not available).
package oracle.sysman.eml.creds;

public class CredsException extends Exception
{
  public CredsException(String msg)
  {
    super(msg);
  }
}
