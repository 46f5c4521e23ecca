// Stand-in helper of the network object library: named values kept in an NVPair list.
package oracle.net.common.netObject;

import oracle.net.nl.NLException;
import oracle.net.nl.NVFactory;
import oracle.net.nl.NVNavigator;
import oracle.net.nl.NVPair;

final class NVPairs
{
  private NVPairs() {}

  static NVPair parse(String text) throws NetObjectException
  {
    try
    {
      return new NVFactory().createNVPair(text);
    }
    catch (NLException e)
    {
      throw new NetObjectException(e.getMessage());
    }
  }

  static String get(NVPair p, String name)
  {
    NVPair c = new NVNavigator().findNVPair(p, name);
    return c == null ? null : c.valueToString();
  }

  /** Sets or (for null) removes a named value. */
  static void set(NVPair p, String name, String value)
  {
    for (int i = 0; i < p.getListSize(); i++)
      if (p.getListElement(i).getName().equalsIgnoreCase(name))
      {
        if (value == null)
          p.removeListElement(i);
        else
          p.getListElement(i).setAtom(value);
        return;
      }
    if (value != null)
      p.addListElement(new NVPair(name, value));
  }

  static void remove(NVPair p, String name)
  {
    for (int i = p.getListSize() - 1; i >= 0; i--)
      if (p.getListElement(i).getName().equalsIgnoreCase(name))
        p.removeListElement(i);
  }
}
