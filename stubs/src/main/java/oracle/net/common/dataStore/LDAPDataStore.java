// Stand-in for the network object library's directory data store: entries under an Oracle context of the directory stand-in.
package oracle.net.common.dataStore;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.net.common.netObject.DBService;
import oracle.net.common.netObject.NetObject;
import oracle.net.common.netObject.NetObjectException;
import oracle.net.common.netObject.NetService;
import oracle.net.common.netObject.Service;
import oracle.net.common.netObject.ServiceAlias;

public class LDAPDataStore extends DataStore
  implements NetServiceDataStorer, DBServiceDataStorer, ServiceAliasDataStorer, ServiceDataStorer
{
  private static final String NET_SERVICE = "orclNetService";
  private static final String DB_SERVICE = "orclDBServer";
  private static final String ALIAS = "orclNetServiceAlias";
  private static final String SERVICE = "orclService";

  private String[] m_servers;
  private String m_type;
  private String m_context;
  private int m_timeout;
  private int m_authType = -1;
  private String[] m_credentials;

  public LDAPDataStore(String[] servers, String type, String oracleContext)
  {
    this(servers, type, oracleContext, -1);
  }

  /**
   * Servers, type and timeout are only stored and reported by the getters in this stub, and every
   * lookup goes to the in-process LDAPDirectory, whereas the library's store connects to the
   * listed directory servers.
   */
  public LDAPDataStore(String[] servers, String type, String oracleContext, int timeout)
  {
    m_servers = servers == null ? new String[0] : servers;
    m_type = type;
    m_context = oracleContext;
    // an administrative context (the naming context of ldap.ora) holds its entries in cn=OracleContext below it
    if (oracleContext != null && oracleContext.length() > 0
        && !oracleContext.toLowerCase().replaceAll("\\s", "").startsWith("cn=oraclecontext"))
      m_context = "cn=OracleContext," + oracleContext;
    m_timeout = timeout;
  }

  public String[] getDirectoryServers() { return m_servers; }
  public String getDirectoryType() { return m_type; }
  public String getOracleContext() { return m_context; }
  public int getConnectionTimeout() { return m_timeout; }
  public int getAuthType() { return m_authType; }
  public String[] getCredentials() { return m_credentials; }

  /** Keeps the authentication (1 = user DN and password), checked when the caller binds (Config.bind). */
  public void setAuthInfo(int type, String[] credentials)
  {
    m_authType = type;
    m_credentials = credentials;
  }

  public boolean isAuthenticated()
  {
    return m_authType >= 0;
  }

  public void refresh()
  {
  }

  /** The first RDN's value of a DN. */
  public String getCN(String dn)
  {
    return LDAPDirectory.cn(dn);
  }

  /** The Oracle contexts in the directory (entries named cn=OracleContext), or this store's own. */
  public String[] getOracleContexts(String base, String server, String type) throws DataStoreException
  {
    // The server and type arguments are ignored in this stub: the search runs over LDAPDirectory
    // from base rather than over the named directory server.
    Vector v = LDAPDirectory.search(base == null ? "" : base, "orclContext", 2);
    if (v.size() == 0 && m_context != null)
      v.addElement(m_context);
    String[] out = new String[v.size()];
    v.copyInto(out);
    return out;
  }

  private String dn(String name)
  {
    return "cn=" + name + (m_context == null || m_context.length() == 0 ? "" : "," + m_context);
  }

  /** Handler of the entries of one object class; each change is written to the directory when it is made. */
  private abstract class Kind
  {
    final String m_class;

    Kind(String objectClass)
    {
      m_class = objectClass;
    }

    Enumeration names() throws DataStoreException
    {
      Vector dns = LDAPDirectory.search(m_context == null ? "" : m_context, m_class, 1);
      Vector v = new Vector();
      for (int i = 0; i < dns.size(); i++)
        v.addElement(LDAPDirectory.cn((String) dns.elementAt(i)));
      return v.elements();
    }

    NetObject get(String name) throws DataStoreException
    {
      Hashtable a = LDAPDirectory.read(dn(name));
      if (a == null)
        throw new DataStoreException("No directory entry " + dn(name));
      try
      {
        return make(name, a);
      }
      catch (NetObjectException e)
      {
        throw new DataStoreException(e);
      }
    }

    abstract NetObject make(String name, Hashtable attrs) throws NetObjectException;

    abstract String[] attrs(NetObject o);

    /** Adds or replaces the entry of the object. */
    void put(NetObject o) throws DataStoreException
    {
      String[] a = attrs(o);
      String[] all = new String[a.length + 4];
      all[0] = "objectclass";
      all[1] = m_class;
      all[2] = "cn";
      all[3] = o.getName();
      System.arraycopy(a, 0, all, 4, a.length);
      LDAPDirectory.write(dn(o.getName()), all);
    }

    void remove(String name) throws DataStoreException
    {
      LDAPDirectory.delete(dn(name));
    }
  }

  private final Kind m_net = new Kind(NET_SERVICE)
  {
    NetObject make(String name, Hashtable a) throws NetObjectException
    {
      return new NetService(name, (String) a.get("orclnetdescstring"));
    }

    String[] attrs(NetObject o)
    {
      return new String[] { "orclNetDescString", o.toValueString() };
    }
  };

  private final Kind m_db = new Kind(DB_SERVICE)
  {
    NetObject make(String name, Hashtable a) throws NetObjectException
    {
      String desc = (String) a.get("orclnetdescstring");
      return new DBService(name, (String) a.get("orclsystemname"), (String) a.get("orcloraclehome"),
                           (String) a.get("orclsid"), (String) a.get("orcldbglobalname"),
                           desc == null ? null : new NetService(name, desc));
    }

    String[] attrs(NetObject o)
    {
      DBService d = (DBService) o;
      return new String[] { "orclSystemName", d.getSystemName(), "orclOracleHome", d.getOracleHome(),
                            "orclSid", d.getSID(), "orclDBGlobalName", d.getGlobalName(),
                            "orclNetDescString", d.getNetService() == null ? null : d.getNetService().toValueString() };
    }
  };

  private final Kind m_alias = new Kind(ALIAS)
  {
    NetObject make(String name, Hashtable a)
    {
      return new ServiceAlias(name, (String) a.get("aliasedobjectname"), m_context);
    }

    String[] attrs(NetObject o)
    {
      return new String[] { "aliasedObjectName", ((ServiceAlias) o).getAliasedName() };
    }
  };

  private final Kind m_service = new Kind(SERVICE)
  {
    NetObject make(String name, Hashtable a)
    {
      return new Service(name, (String) a.get("orclnetdescstring"));
    }

    String[] attrs(NetObject o)
    {
      return new String[] { "orclNetDescString", o.toValueString() };
    }
  };

  public NetServiceHandler getNetServiceHandler()
  {
    return new LDAPNetServiceHandler()
    {
      public Enumeration enum_() throws DataStoreException { return m_net.names(); }
      public NetObject getElement(String n) throws DataStoreException { return m_net.get(n); }
      public void addElement(NetObject o) throws DataStoreException { m_net.put(o); }
      public void removeElement(String n) throws DataStoreException { m_net.remove(n); }
      public void save() { }
    };
  }

  public DBServiceHandler getDBServiceHandler()
  {
    return new DBServiceHandler()
    {
      public Enumeration enum_() throws DataStoreException { return m_db.names(); }
      public NetObject getElement(String n) throws DataStoreException { return m_db.get(n); }
      public void addElement(NetObject o) throws DataStoreException { m_db.put(o); }
      public void removeElement(String n) throws DataStoreException { m_db.remove(n); }
      public void save() { }
    };
  }

  public ServiceAliasHandler getServiceAliasHandler()
  {
    return new ServiceAliasHandler()
    {
      public Enumeration enum_() throws DataStoreException { return m_alias.names(); }
      public NetObject getElement(String n) throws DataStoreException { return m_alias.get(n); }
      public void addElement(NetObject o) throws DataStoreException { m_alias.put(o); }
      public void removeElement(String n) throws DataStoreException { m_alias.remove(n); }
      public void save() { }
    };
  }

  public ServiceHandler getServiceHandler()
  {
    return new ServiceHandler()
    {
      public Enumeration enum_() throws DataStoreException { return m_service.names(); }
      public NetObject getElement(String n) throws DataStoreException { return m_service.get(n); }
      public void addElement(NetObject o) throws DataStoreException { m_service.put(o); }
      public void removeElement(String n) throws DataStoreException { m_service.remove(n); }
      public void save() { }
    };
  }

  /** One key per directory and context (used to cache the contexts found). */
  public String toString()
  {
    StringBuffer sb = new StringBuffer("LDAPDataStore[");
    for (int i = 0; i < m_servers.length; i++)
      sb.append(i > 0 ? "," : "").append(m_servers[i]);
    return sb.append(";").append(m_type).append(";").append(m_context).append("]").toString();
  }
}
