// Stand-in for the network configuration library's connect-descriptor element (address, address list, description, description list).
package oracle.net.config;

import java.util.Vector;

import oracle.net.TNSAddress.SOException;
import oracle.net.nl.NLException;
import oracle.net.nl.NVFactory;
import oracle.net.nl.NVPair;

public abstract class SchemaObjectConfig
{
  public static final int ADDRESS = 0;
  public static final int ADDRESS_LIST = 1;
  public static final int DESCRIPTION = 2;
  public static final int DESCRIPTION_LIST = 3;

  public SchemaObjectConfig parent;
  public Vector children = new Vector();
  /** Pairs of this element that are not child elements (CONNECT_DATA, LOAD_BALANCE ...). */
  protected Vector m_other = new Vector();

  /** ADDRESS=0, ADDRESS_LIST=1, DESCRIPTION=2, DESCRIPTION_LIST=3. */
  public abstract int isA();

  protected abstract String keyword();

  public void addChild(SchemaObjectConfig child)
  {
    if (child != null)
      child.parent = this;
    children.addElement(child);
  }

  public void delChild(SchemaObjectConfig child)
  {
    children.removeElement(child);
  }

  /** Reads the element's children and other pairs from an NV tree. */
  public void initFromNVPair(NVPair pair) throws SOException
  {
    children = new Vector();
    m_other = new Vector();
    for (int i = 0; i < pair.getListSize(); i++)
    {
      NVPair c = pair.getListElement(i);
      SchemaObjectConfig so = create(c);
      if (so != null)
        addChild(so);
      else
        other(c);
    }
  }

  protected void other(NVPair c)
  {
    m_other.addElement(c);
  }

  public NVPair toNVPair()
  {
    NVPair p = new NVPair(keyword());
    for (int i = 0; i < children.size(); i++)
      if (children.elementAt(i) != null)
        p.addListElement(((SchemaObjectConfig) children.elementAt(i)).toNVPair());
    for (int i = 0; i < m_other.size(); i++)
      p.addListElement((NVPair) m_other.elementAt(i));
    return p;
  }

  public String toString()
  {
    return toNVPair().toString();
  }

  /** Reads the element from (KEYWORD=...) text. */
  public void initFromString(String text) throws SOException, NLException
  {
    initFromNVPair(new NVFactory().createNVPair(text));
  }

  /** As create(NVPair), with the error reported as SOExceptionConfig. */
  static SchemaObjectConfig createConfig(NVPair pair) throws SOExceptionConfig
  {
    try
    {
      return create(pair);
    }
    catch (SOException e)
    {
      throw new SOExceptionConfig(1, e.getMessage());
    }
  }

  /** Reads this element from text, with the error reported as SOExceptionConfig. */
  void init(String text) throws SOExceptionConfig
  {
    try
    {
      initFromNVPair(parse(text));
    }
    catch (SOException e)
    {
      throw new SOExceptionConfig(1, e.getMessage());
    }
  }

  static NVPair parse(String text) throws SOExceptionConfig
  {
    try
    {
      return new NVFactory().createNVPair(text);
    }
    catch (NLException e)
    {
      throw new SOExceptionConfig(1, e.getMessage());
    }
  }

  /** The element for a pair named ADDRESS, ADDRESS_LIST, DESCRIPTION or DESCRIPTION_LIST, else null. */
  public static SchemaObjectConfig create(NVPair pair) throws SOException
  {
    String n = pair.getName().toUpperCase();
    SchemaObjectConfig so;
    if (n.equals("ADDRESS"))
      so = new AddressConfig();
    else if (n.equals("ADDRESS_LIST"))
      so = new AddressListConfig();
    else if (n.equals("DESCRIPTION"))
      so = new DescriptionConfig();
    else if (n.equals("DESCRIPTION_LIST"))
      so = new DescriptionListConfig();
    else
      return null;
    so.initFromNVPair(pair);
    return so;
  }
}
