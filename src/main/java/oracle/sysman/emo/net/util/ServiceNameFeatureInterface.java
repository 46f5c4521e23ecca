package oracle.sysman.emo.net.util;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;

import oracle.net.config.Config;

/**
 * Reads and writes the network parameter files (listener.ora, sqlnet.ora, tnsnames.ora and
 * the directory access file ldap.ora) and holds the data store of the net service names.
 */
public interface ServiceNameFeatureInterface
{
  /** Reads sqlnet.ora into the configuration. */
  public void initProfile(Config config, InputStreamReader in) throws Exception;

  /** Reads listener.ora into the configuration. */
  public void initListener(Config config, InputStreamReader in) throws Exception;

  /** Reads ldap.ora and makes the directory the data store of the names. */
  public void initLDAPDataSource(Config config, InputStreamReader in) throws Exception;

  /** Reads tnsnames.ora and makes it the data store of the names. */
  public void initFileDataSource(InputStreamReader in) throws Exception;

  /** Writes the listener parameters of the configuration in file layout. */
  public void writeListenerToStream(Config config, StringWriter out) throws IOException;

  /** Writes the net service names read by initFileDataSource in file layout. */
  public void writerTnsnamesToStream(StringWriter out) throws IOException;

  /** The first directory server of ldap.ora, or null. */
  public String getDirectoryServer();

  /** True once credentials for the directory were accepted. */
  public boolean isAuthenticated();

  /** Binds to the directory with {user DN, password}; throws when refused. */
  public void checkLDAPLogin(String[] credentials) throws Exception;
}
