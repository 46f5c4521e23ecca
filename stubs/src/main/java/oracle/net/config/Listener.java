// Stand-in for the network configuration library's listener: one listener's entries in listener.ora.
package oracle.net.config;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import oracle.net.nl.NLException;
import oracle.net.nl.NLParamParser;
import oracle.net.nl.NVFactory;
import oracle.net.nl.NVPair;

public class Listener
{
  private static final String SID_LIST = "SID_LIST_";
  private String m_name;
  private Vector m_endpoints = new Vector();
  private Vector m_sidDescs = new Vector();
  /** Parameters as pairs named without the _LISTENERNAME suffix. */
  private Vector m_params = new Vector();

  /** Reads the listener's address entry, its SID_LIST_name entry and its PARAMETER_name entries. */
  public Listener(Config config, String name) throws ListenerException
  {
    m_name = name;
    NLParamParser p = config.getNlpa(Config.LISTENER);
    NVPair entry = p.getNLPListElement(name);
    try
    {
      if (entry != null)
        for (int i = 0; i < entry.getListSize(); i++)
        {
          SchemaObjectConfig so = SchemaObjectConfig.createConfig(entry.getListElement(i));
          if (so != null)
            m_endpoints.addElement(so);
        }
    }
    catch (SOExceptionConfig e)
    {
      throw new ListenerException(e.errno, e.getMessage());
    }
    NVPair sl = p.getNLPListElement(SID_LIST + name);
    if (sl != null)
      for (int i = 0; i < sl.getListSize(); i++)
      {
        NVPair list = sl.getListElement(i);
        for (int j = 0; j < list.getListSize(); j++)
          m_sidDescs.addElement(list.getListElement(j).toString());
      }
    String suffix = "_" + name.toUpperCase();
    String[] names = p.getNLPAllNames();
    for (int i = 0; i < names.length; i++)
    {
      String n = names[i].toUpperCase();
      if (n.endsWith(suffix) && !n.equals(SID_LIST + name.toUpperCase()) && n.length() > suffix.length())
        m_params.addElement(new NVPair(names[i].substring(0, n.length() - suffix.length()),
                                       p.getNLPListElement(names[i]).valueToString()));
    }
  }

  public String getName()
  {
    return m_name;
  }

  private static boolean isEndpoint(NVPair p)
  {
    for (int i = 0; i < p.getListSize(); i++)
    {
      String n = p.getListElement(i).getName().toUpperCase();
      if (n.equals("ADDRESS") || n.equals("ADDRESS_LIST") || n.equals("DESCRIPTION") || n.equals("DESCRIPTION_LIST"))
        return true;
    }
    return false;
  }

  /** Names of the listeners in listener.ora: entries whose value holds addresses or descriptions. */
  public static String[] enumListeners(Config config)
  {
    NLParamParser p = config.getNlpa(Config.LISTENER);
    Vector v = new Vector();
    for (int i = 0; i < p.getNLPListSize(); i++)
    {
      NVPair e = p.getNLPListElement(i);
      if (!e.getName().toUpperCase().startsWith(SID_LIST) && isEndpoint(e))
        v.addElement(e.getName());
    }
    String[] out = new String[v.size()];
    v.copyInto(out);
    return out;
  }

  /** The listeners that have an address with the given host (any case). */
  public static String[] enumListeners(Config config, String host) throws ListenerException
  {
    String[] all = enumListeners(config);
    Vector v = new Vector();
    for (int i = 0; i < all.length; i++)
    {
      if (host == null || new Listener(config, all[i]).toString().toUpperCase().indexOf("HOST=" + host.toUpperCase()) >= 0)
        v.addElement(all[i]);
    }
    String[] out = new String[v.size()];
    v.copyInto(out);
    return out;
  }

  public static boolean exists(Config config, String name)
  {
    return config.getNlpa(Config.LISTENER).getNLPListElement(name) != null;
  }

  /** Removes the listener's entries and writes listener.ora. */
  public static void delete(Config config, String name) throws ListenerException
  {
    NLParamParser p = config.getNlpa(Config.LISTENER);
    removeAll(p, name);
    write(config);
  }

  private static void removeAll(NLParamParser p, String name)
  {
    p.removeNLPListElement(name);
    p.removeNLPListElement(SID_LIST + name);
    String suffix = "_" + name.toUpperCase();
    String[] names = p.getNLPAllNames();
    for (int i = 0; i < names.length; i++)
      if (names[i].toUpperCase().endsWith(suffix))
        p.removeNLPListElement(names[i]);
  }

  private static void write(Config config) throws ListenerException
  {
    try
    {
      config.save(Config.LISTENER);
    }
    catch (IOException e)
    {
      throw new ListenerException(3, e.getMessage());
    }
  }

  public Enumeration enumEndpoints()
  {
    return m_endpoints.elements();
  }

  public String[] enumEndpointsArray()
  {
    String[] out = new String[m_endpoints.size()];
    for (int i = 0; i < out.length; i++)
      out[i] = String.valueOf(m_endpoints.elementAt(i));
    return out;
  }

  public int numOfEndpoints()
  {
    return m_endpoints.size();
  }

  public void remEndpoints()
  {
    m_endpoints.removeAllElements();
  }

  /** Replaces the endpoints with the given elements (SchemaObjectConfig, or their NV text). */
  public void setEndpoints(Vector endpoints) throws ListenerException, SOExceptionConfig
  {
    Vector v = new Vector();
    for (int i = 0; i < endpoints.size(); i++)
    {
      Object o = endpoints.elementAt(i);
      if (o instanceof SchemaObjectConfig)
        v.addElement(o);
      else if (o != null)
      {
        SchemaObjectConfig so = SchemaObjectConfig.createConfig(SchemaObjectConfig.parse(o.toString()));
        if (so == null)
          throw new SOExceptionConfig(2, "Not an address or description: " + o);
        v.addElement(so);
      }
    }
    m_endpoints = v;
  }

  /** Each SID_DESC as (SID_DESC=...) text. */
  public String[] enumSID_DESCs()
  {
    String[] out = new String[m_sidDescs.size()];
    m_sidDescs.copyInto(out);
    return out;
  }

  public void setSID_DESCs(String[] descs)
  {
    m_sidDescs = new Vector();
    for (int i = 0; descs != null && i < descs.length; i++)
      if (descs[i] != null)
        m_sidDescs.addElement(descs[i]);
  }

  /** Adds a static service for the SID (with its Oracle home when asked). */
  public void addSidDesc(String sid, boolean withHome)
  {
    delSidDesc(sid);
    String home = System.getProperty("standin.agent.home", "target/agent");
    m_sidDescs.addElement("(SID_DESC=(SID_NAME=" + sid + ")" + (withHome ? "(ORACLE_HOME=" + home + ")" : "") + ")");
  }

  public void delSidDesc(String sid)
  {
    for (int i = m_sidDescs.size() - 1; i >= 0; i--)
    {
      String s = ((String) m_sidDescs.elementAt(i)).toUpperCase().replaceAll("\\s", "");
      if (s.indexOf("(SID_NAME=" + sid.toUpperCase() + ")") >= 0)
        m_sidDescs.removeElementAt(i);
    }
  }

  private int paramIndex(String name)
  {
    for (int i = 0; i < m_params.size(); i++)
      if (((NVPair) m_params.elementAt(i)).getName().equalsIgnoreCase(name))
        return i;
    return -1;
  }

  public String getParameter(String name)
  {
    int i = paramIndex(name);
    return i < 0 ? null : ((NVPair) m_params.elementAt(i)).valueToString();
  }

  public void setParameter(String name, String value)
  {
    remParameter(name);
    if (value != null)
      m_params.addElement(new NVPair(name, value));
  }

  public void remParameter(String name)
  {
    int i = paramIndex(name);
    if (i >= 0)
      m_params.removeElementAt(i);
  }

  /** Each parameter as NAME=VALUE. */
  public String[] enumParamsArray()
  {
    String[] out = new String[m_params.size()];
    for (int i = 0; i < out.length; i++)
    {
      NVPair p = (NVPair) m_params.elementAt(i);
      out[i] = p.getName() + "=" + p.valueToString();
    }
    return out;
  }

  /** Writes the listener's entries into listener.ora. */
  public void save(Config config, boolean overwrite) throws ListenerException
  {
    saveAs(config, overwrite, m_name);
  }

  /** Writes the listener's entries under the given name (the entries of the old name are left as they are). */
  public void saveAs(Config config, boolean overwrite, String name) throws ListenerException
  {
    NLParamParser p = config.getNlpa(Config.LISTENER);
    if (!overwrite && p.getNLPListElement(name) != null && !name.equalsIgnoreCase(m_name))
      throw new ListenerException(4, "Listener " + name + " exists");
    NVPair old = p.getNLPListElement(name);
    removeAll(p, name);
    if (old != null)
      p.addNLPListElement(old);
    NVPair entry = new NVPair(name);
    for (int i = 0; i < m_endpoints.size(); i++)
      entry.addListElement(((SchemaObjectConfig) m_endpoints.elementAt(i)).toNVPair());
    p.addNLPListElement(entry);
    try
    {
      if (m_sidDescs.size() > 0)
      {
        NVPair list = new NVPair("SID_LIST");
        NVFactory f = new NVFactory();
        for (int i = 0; i < m_sidDescs.size(); i++)
          list.addListElement(f.createNVPair((String) m_sidDescs.elementAt(i)));
        NVPair sl = new NVPair(SID_LIST + name);
        sl.addListElement(list);
        p.addNLPListElement(sl);
      }
      for (int i = 0; i < m_params.size(); i++)
      {
        NVPair prm = (NVPair) m_params.elementAt(i);
        p.addNLPListElement(prm.getName() + "_" + name + "=" + prm.valueToString());
      }
    }
    catch (NLException e)
    {
      throw new ListenerException(1, e.getMessage());
    }
    m_name = name;
    write(config);
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer("(" + m_name + "=");
    for (int i = 0; i < m_endpoints.size(); i++)
      sb.append(m_endpoints.elementAt(i));
    return sb.append(")").toString();
  }
}
