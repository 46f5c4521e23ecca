// Stand-in for the network parameter library's syntax error in a NAME=(KEY=VALUE) text.
package oracle.net.nl;

public class InvalidSyntaxException extends NLException
{
  public InvalidSyntaxException()
  {
    super();
  }

  public InvalidSyntaxException(String msg)
  {
    super(msg);
  }
}
