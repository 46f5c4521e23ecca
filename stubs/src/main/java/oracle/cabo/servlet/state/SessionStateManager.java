// Stand-in for the UI framework's session-held page state manager (framework not available).
package oracle.cabo.servlet.state;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.http.HttpSession;

/**
 * Keeps page states in the HTTP session, each under its own token.
 */
public class SessionStateManager implements StateManager, Serializable
{
  public static final String SESSION_KEY = "oracle.cabo.servlet.state.SessionStateManager";

  public static StateManager getStateManager(HttpSession session)
  {
    if (session == null)
      return null;
    synchronized (session)
    {
      SessionStateManager manager = (SessionStateManager)session.getAttribute(SESSION_KEY);
      if (manager == null)
      {
        manager = new SessionStateManager();
        session.setAttribute(SESSION_KEY, manager);
      }
      return manager;
    }
  }

  public synchronized MutableState getNewState()
  {
    HashState state = new HashState(String.valueOf(++_lastToken));
    _states.put(state.getToken(), state);
    return state;
  }

  public State getState(String token)
  {
    return (token == null) ? null : (State)_states.get(token);
  }

  private static class HashState implements MutableState, Serializable
  {
    HashState(String token)
    {
      _token = token;
    }

    public Object getValue(String key)
    {
      return (key == null) ? null : _values.get(key);
    }

    public void putValue(String key, Object value)
    {
      if (key == null)
        return;
      if (value == null)
        _values.remove(key);
      else
        _values.put(key, value);
    }

    public Enumeration getKeys()
    {
      return _values.keys();
    }

    public String getToken()
    {
      return _token;
    }

    private String _token;
    private Hashtable _values = new Hashtable();
  }

  private int _lastToken;
  private Hashtable _states = new Hashtable();
}
