package oracle.sysman.emo.net.util;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;

import oracle.net.common.dataStore.DataStore;
import oracle.net.common.dataStore.FileDataStore;
import oracle.net.common.dataStore.LDAPDataStore;
import oracle.net.config.Config;
import oracle.net.nl.NLParamParser;

import org.apache.log4j.Category;

/**
 * The naming feature over the network configuration library: parses the files handed in as
 * streams and keeps the names data store (tnsnames.ora or the directory).
 */
public class ServiceNameFeature implements ServiceNameFeatureInterface
{
  private static Category s_log = Category.getInstance("emo.net");

  private DataStore m_dataStore = null;
  private NLParamParser m_tnsnames = null;
  private Config m_ldapConfig = null;
  private boolean m_authenticated = false;

  public ServiceNameFeature()
  {
  }

  /** The data store of the net service names, or null before one was read. */
  public DataStore getDataStore()
  {
    return m_dataStore;
  }

  public void initProfile(Config config, InputStreamReader in) throws Exception
  {
    config.setNlpa(Config.PROFILE, in);
  }

  public void initListener(Config config, InputStreamReader in) throws Exception
  {
    config.setNlpa(Config.LISTENER, in);
  }

  public void initLDAPDataSource(Config config, InputStreamReader in) throws Exception
  {
    config.setNlpa(Config.LDAP, in);
    config.netConfigUsesLDAP(true);
    m_ldapConfig = config;
    m_authenticated = false;
    m_dataStore = new LDAPDataStore(config.getDirectoryServers(), config.getDirectoryType(),
                                    config.namingContext(), config.getConnectionTimeout());
  }

  public void initFileDataSource(InputStreamReader in) throws Exception
  {
    m_tnsnames = new NLParamParser(in);
    m_dataStore = new FileDataStore(m_tnsnames);
  }

  public void writeListenerToStream(Config config, StringWriter out) throws IOException
  {
    config.getNlpa(Config.LISTENER).writeToStream(out, "listener.ora", config.getFilename(Config.LISTENER));
  }

  public void writerTnsnamesToStream(StringWriter out) throws IOException
  {
    if (m_tnsnames != null)
      m_tnsnames.writeToStream(out, "tnsnames.ora", m_tnsnames.getFilename());
  }

  public String getDirectoryServer()
  {
    if (m_ldapConfig == null)
      return null;
    String[] servers = m_ldapConfig.getDirectoryServers();
    return (servers == null || servers.length == 0) ? null : servers[0];
  }

  public boolean isAuthenticated()
  {
    return m_authenticated;
  }

  /**
   * Binds to the directory with the user DN and password; the directory data store then
   * works with these credentials.
   */
  public void checkLDAPLogin(String[] credentials) throws Exception
  {
    if (m_ldapConfig == null)
      throw new Exception("The directory is not configured");
    m_ldapConfig.bind(1, credentials);
    if (m_dataStore instanceof LDAPDataStore)
      ((LDAPDataStore) m_dataStore).setAuthInfo(1, credentials);
    m_authenticated = true;
    if (s_log.isDebugEnabled())
      s_log.debug("directory login of " + (credentials == null ? null : credentials[0]));
  }
}
