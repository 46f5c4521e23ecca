// Stand-in for the network parameter library's error.
package oracle.net.nl;

public class NLException extends Exception
{
  public NLException()
  {
    super();
  }

  public NLException(String msg)
  {
    super(msg);
  }
}
