// Stand-in for the UI framework's page state manager interface (framework not available).
package oracle.cabo.servlet.state;

/**
 * Makes new page states and finds them again by their token.
 */
public interface StateManager
{
  public MutableState getNewState();

  public State getState(String token);
}
