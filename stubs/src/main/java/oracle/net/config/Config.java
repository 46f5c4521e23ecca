// Stand-in for the network configuration library's configuration: the parameter files under the agent folder's network/admin.
package oracle.net.config;

import java.io.File;
import java.io.IOException;
import java.io.Reader;

import oracle.net.nl.NLException;
import oracle.net.nl.NLParamParser;
import oracle.net.nl.NVPair;

public class Config
{
  public static final int TNSNAMES = 0;
  public static final int LDAP = 1;
  public static final int PROFILE = 2;
  public static final int LISTENER = 3;
  private static final String[] FILES = { "tnsnames.ora", "ldap.ora", "sqlnet.ora", "listener.ora" };

  /** The home folder whose network/admin holds the files. */
  public String OraHomeDir;
  private String[] m_files = new String[FILES.length];
  private NLParamParser[] m_nlpa = new NLParamParser[FILES.length];
  private boolean m_useLDAP;
  private boolean m_bound;

  /** Files under home/network/admin; a null home means the agent folder (standin.agent.home, default target/agent). */
  public Config(String home, int mode, String tnsAdmin) throws ConfigException
  {
    OraHomeDir = home != null ? home : System.getProperty("standin.agent.home", "target/agent");
    String dir = tnsAdmin != null ? tnsAdmin : OraHomeDir + File.separator + "network" + File.separator + "admin";
    for (int i = 0; i < FILES.length; i++)
      m_files[i] = dir + File.separator + FILES[i];
  }

  /** As above, with the directory settings (ldap.ora) read from the reader. */
  public Config(String home, int mode, String tnsAdmin, Reader ldapOra) throws ConfigException
  {
    this(home, mode, tnsAdmin);
    try
    {
      m_nlpa[LDAP] = new NLParamParser(ldapOra);
      m_nlpa[LDAP].setFilename(m_files[LDAP]);
    }
    catch (Exception e)
    {
      throw new ConfigException(1, e.getMessage());
    }
  }

  public String getFilename(int kind)
  {
    return m_files[kind];
  }

  /** Sets the file for one kind; null keeps the parameters in memory only. Drops what was read before. */
  public void setFilename(int kind, String name)
  {
    m_files[kind] = name;
    m_nlpa[kind] = null;
  }

  /** The parameters of one file, read on first use. */
  public NLParamParser getNlpa(int kind)
  {
    if (m_nlpa[kind] == null)
    {
      try
      {
        m_nlpa[kind] = m_files[kind] == null ? new NLParamParser() : new NLParamParser(m_files[kind]);
      }
      catch (IOException e)
      {
        throw new IllegalStateException(e.getMessage());
      }
      catch (NLException e)
      {
        throw new IllegalStateException(m_files[kind] + ": " + e.getMessage());
      }
    }
    return m_nlpa[kind];
  }

  /** Replaces one file's parameters with those read from the reader. */
  public void setNlpa(int kind, Reader in) throws ConfigException
  {
    try
    {
      NLParamParser p = new NLParamParser(in);
      p.setFilename(m_files[kind]);
      m_nlpa[kind] = p;
    }
    catch (Exception e)
    {
      throw new ConfigException(1, e.getMessage());
    }
  }

  /** Writes one file back. */
  void save(int kind) throws IOException
  {
    NLParamParser p = getNlpa(kind);
    if (p.getFilename() != null)
      p.saveNLParams();
  }

  public boolean netConfigUsesLDAP()
  {
    return m_useLDAP;
  }

  public void netConfigUsesLDAP(boolean flag)
  {
    m_useLDAP = flag;
  }

  private String ldapParam(String name)
  {
    NVPair p = getNlpa(LDAP).getNLPListElement(name);
    return p == null ? null : p.valueToString();
  }

  /** Directory servers from ldap.ora's DIRECTORY_SERVERS, e.g. host:389:636. */
  public String[] getDirectoryServers()
  {
    String v = ldapParam("DIRECTORY_SERVERS");
    if (v == null)
      return new String[0];
    v = v.trim();
    if (v.startsWith("(") && v.endsWith(")"))
      v = v.substring(1, v.length() - 1);
    String[] parts = v.split(",");
    for (int i = 0; i < parts.length; i++)
      parts[i] = parts[i].trim();
    return parts;
  }

  /** ldap.ora's DIRECTORY_SERVER_TYPE (OID, AD ...), or null. */
  public String getDirectoryType()
  {
    return ldapParam("DIRECTORY_SERVER_TYPE");
  }

  /** sqlnet.ora's NAMES.LDAP_CONN_TIMEOUT in seconds, -1 when not set. */
  public int getConnectionTimeout()
  {
    NVPair p = getNlpa(PROFILE).getNLPListElement("NAMES.LDAP_CONN_TIMEOUT");
    try
    {
      return p == null ? -1 : Integer.parseInt(p.valueToString().trim());
    }
    catch (NumberFormatException e)
    {
      return -1;
    }
  }

  /** The default administrative context (ldap.ora's DEFAULT_ADMIN_CONTEXT), or null. */
  public String namingContext()
  {
    String v = ldapParam("DEFAULT_ADMIN_CONTEXT");
    if (v != null && v.length() > 1 && v.startsWith("\"") && v.endsWith("\""))
      v = v.substring(1, v.length() - 1);
    return v;
  }

  /** The naming contexts the directory stand-in (under the agent folder) holds; server and type are not needed. */
  public static String[] getNamingContexts(String server, String type) throws ConfigException
  {
    return new Config(null, 1, null).getDS().namingContexts();
  }

  /**
   * Binds to the directory stand-in. Mode 1 binds with credentials {user DN, password}; other modes
   * (anonymous, native) need none; the user's entry must hold the password.
   */
  public void bind(int mode, String[] credentials) throws ConfigException
  {
    if (!getDS().configured(this))
      throw new ConfigException(2, "The directory is not configured (no DIRECTORY_SERVERS in ldap.ora)");
    if (mode == 1 && (credentials == null || credentials.length < 2 || credentials[0] == null))
      throw new ConfigException(6, "A user name is needed to bind to the directory");
    if (mode == 1 && new oracle.net.ldap.NNFLWrapper().openBindConn(null, 0, credentials[0], credentials[1], 0, null) != 0)
      throw new ConfigException(7, "LDAP: error code 49 - Invalid Credentials");
    m_bound = true;
  }

  public boolean isBound()
  {
    return m_bound;
  }

  public DirectoryService getDS()
  {
    return new DirectoryService(this);
  }
}
