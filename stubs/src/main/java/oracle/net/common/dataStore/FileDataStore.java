// Stand-in for the network object library's file data store: the net service names of tnsnames.ora.
package oracle.net.common.dataStore;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import oracle.net.common.netObject.NetObject;
import oracle.net.common.netObject.NetObjectException;
import oracle.net.common.netObject.NetService;
import oracle.net.config.Config;
import oracle.net.nl.NLException;
import oracle.net.nl.NLParamParser;
import oracle.net.nl.NVPair;

public class FileDataStore extends DataStore implements NetServiceDataStorer
{
  private Config m_config;
  private NLParamParser m_nlpa;

  /** tnsnames.ora of the configuration. */
  public FileDataStore(Config config)
  {
    m_config = config;
    m_nlpa = config.getNlpa(Config.TNSNAMES);
  }

  /** Net service names already read (e.g. from a stream). */
  public FileDataStore(NLParamParser nlpa)
  {
    m_nlpa = nlpa;
  }

  public void refresh() throws DataStoreException
  {
    String f = m_nlpa.getFilename();
    if (f == null)
      return;
    try
    {
      m_nlpa = new NLParamParser(f);
      if (m_config != null)
        m_config.setFilename(Config.TNSNAMES, f);
    }
    catch (IOException e)
    {
      throw new DataStoreException(e);
    }
    catch (NLException e)
    {
      throw new DataStoreException(e);
    }
  }

  public NLParamParser getNLParams()
  {
    return m_nlpa;
  }

  public NetServiceHandler getNetServiceHandler()
  {
    return new NetServiceHandler()
    {
      public Enumeration enum_()
      {
        Vector v = new Vector();
        String[] names = m_nlpa.getNLPAllNames();
        for (int i = 0; i < names.length; i++)
          v.addElement(names[i]);
        return v.elements();
      }

      public NetObject getElement(String name) throws DataStoreException
      {
        NVPair p = m_nlpa.getNLPListElement(name);
        if (p == null)
          throw new DataStoreException("No net service name " + name);
        try
        {
          return new NetService(p.getName(), p.valueToString());
        }
        catch (NetObjectException e)
        {
          throw new DataStoreException(e);
        }
      }

      public void addElement(NetObject object) throws DataStoreException
      {
        try
        {
          m_nlpa.addNLPListElement(object.getName() + "=" + object.toValueString());
        }
        catch (NLException e)
        {
          throw new DataStoreException(e);
        }
      }

      public void removeElement(String name)
      {
        m_nlpa.removeNLPListElement(name);
      }

      public void save() throws DataStoreException
      {
        if (m_nlpa.getFilename() == null)
          return;
        try
        {
          m_nlpa.saveNLParams();
        }
        catch (IOException e)
        {
          throw new DataStoreException(e);
        }
      }
    };
  }

  public String toString()
  {
    return "FileDataStore[" + m_nlpa.getFilename() + "]";
  }
}
