// Stand-in for the network object library's handler of one kind of entry in a data store.
package oracle.net.common.dataStore;

import java.util.Enumeration;

import oracle.net.common.netObject.NetObject;

public abstract class NetObjectHandler
{
  /** The names of the entries. */
  public abstract Enumeration enum_() throws DataStoreException;

  public abstract NetObject getElement(String name) throws DataStoreException;

  /** Adds or replaces the entry (a file store keeps it until save(), a directory writes it at once). */
  public abstract void addElement(NetObject object) throws DataStoreException;

  public abstract void removeElement(String name) throws DataStoreException;

  /** Writes the staged changes (none for a directory). */
  public abstract void save() throws DataStoreException;

  public boolean exists(String name) throws DataStoreException
  {
    for (Enumeration e = enum_(); e.hasMoreElements();)
      if (e.nextElement().toString().equalsIgnoreCase(name))
        return true;
    return false;
  }
}
