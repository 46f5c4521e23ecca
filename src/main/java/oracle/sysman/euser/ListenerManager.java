/*
 * Holds a producer's event listeners, keeping one listener in a field and switching to a vector
 * only when a second is added. Every method locks the manager, and getListeners returns a
 * snapshot.
 */
package oracle.sysman.euser;

import java.util.Enumeration;
import java.util.EventListener;
import java.util.Vector;

/**
 * This class is used by producers to manage their listeners.
 */

public class ListenerManager {

  private EventListener _listener;
  private Vector _listeners;

  /**
   * Add a listener.
   */
  public synchronized void addListener(EventListener l) {
    if (_listeners == null) {
      if (_listener == null) {
        _listener = l;
        return;
      }
      else {
        // On the second add, the lone listener moves into the vector first, so insertion order is
        // kept.
        _listeners = new Vector(2);
        _listeners.addElement(_listener);
        _listener = null;
      }
    }
    _listeners.addElement(l);
  }

  /**
   * Remove a listener.
   */
  public synchronized void removeListener(EventListener l) {
    if ((_listener != null) && (_listener == l)) {
      _listener = null;
    }
    else if (_listeners != null) {
      _listeners.removeElement(l);
    }
  }

  /**
   * Get an Enumeration of all listeners.
   */
  public synchronized Enumeration getListeners() {
    EventListener l1;
    Vector v1;

    if ((l1 = _listener) != null) {
      return new Single(l1);
    }
    if ((v1 = _listeners) == null) {
      // Gives null rather than an empty enumeration when no listener was added or the only one was
      // removed.
      return null;
    }
    else {
      // The clone means later adds or removes do not change an enumeration a caller is already
      // walking.
      final Vector v2 = (Vector) v1.clone();
      return v2.elements();
    }
  }

  /**
   * A very simple Enumeration over a single object.
   */
  private static class Single implements Enumeration {

    private Object pending;

    Single(Object o) {
      pending = o;
    }

    public boolean hasMoreElements() {
      return (pending != null);
    }

    public Object nextElement() {
      Object o = pending;

      pending = null;
      return o;
    }
  }
}
