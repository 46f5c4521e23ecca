// Stand-in for the network parameter library's lookup of named pairs in an NVPair tree.
package oracle.net.nl;

public class NVNavigator
{
  public NVNavigator()
  {
  }

  /** The first direct child of the pair with the given name (any case), or null. */
  public NVPair findNVPair(NVPair pair, String name)
  {
    if (pair == null || name == null)
      return null;
    for (int i = 0; i < pair.getListSize(); i++)
    {
      NVPair c = pair.getListElement(i);
      if (name.equalsIgnoreCase(c.getName()))
        return c;
    }
    return null;
  }

  /** The pair itself or the first pair below it, depth first, with the given name, or null. */
  public NVPair findNVPairRecurse(NVPair pair, String name)
  {
    if (pair == null || name == null)
      return null;
    if (name.equalsIgnoreCase(pair.getName()))
      return pair;
    for (int i = 0; i < pair.getListSize(); i++)
    {
      NVPair found = findNVPairRecurse(pair.getListElement(i), name);
      if (found != null)
        return found;
    }
    return null;
  }
}
