/*
 * Checks that Integrity's initialize reads an sqlnet.ora through a ConfigContext, matches checksum
 * type names regardless of case, maps them to display names, and drops names the page does not
 * offer. The static context helper writes the given text to network/admin/sqlnet.ora under a new
 * temporary directory and builds a Config on that home. It returns a proxy that answers only
 * getConfig. EncryptionTest reuses the same helper.
 */
package oracle.sysman.emo.net.config.profile;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;

import oracle.net.config.Config;
import oracle.sysman.emo.net.common.ConfigContext;

import org.junit.Test;

/**
 * A profile listing its checksum types in lower case, or with a type the page does not offer,
 * loads the known types by their display names.
 */
public class IntegrityTest
{
  /**
   * Display names the assertions expect for the profile's sha1 and md5 entries.
   */
  private static final String SHA1 = "Secure Hash Algorithm(SHA-1)";
  private static final String MD5 = "Message Digest 5(MD5)";

  @Test
  public void lowerCaseAndUnknownTypesLoad() throws Exception
  {
    Integrity integrity = new Integrity();
    // The server lists sha1 in lower case plus SHA256, which the page does not offer; the client
    // lists only md5.
    integrity.initialize(context("SQLNET.CRYPTO_CHECKSUM_SERVER = REQUESTED\n"
                                 + "SQLNET.CRYPTO_CHECKSUM_TYPES_SERVER = (sha1, SHA256)\n"
                                 + "SQLNET.CRYPTO_CHECKSUM_TYPES_CLIENT = (md5)\n"));

    assertArrayEquals(new String[] { SHA1 }, integrity.getServerAlgorithms());
    // The available lists hold offered types not chosen on that side. The server chose SHA-1, so
    // MD5 remains; the client chose MD5, so SHA-1 remains. SHA256 appears in neither list.
    assertArrayEquals(new String[] { MD5 }, integrity.getAvailableServerAlgorithms());
    assertArrayEquals(new String[] { MD5 }, integrity.getClientAlgorithms());
    assertArrayEquals(new String[] { SHA1 }, integrity.getAvailableClientAlgorithms());
  }

  /** A context whose configuration reads the given sqlnet.ora; no installed components are known. */
  static ConfigContext context(String sqlnet) throws Exception
  {
    // A fresh temporary home per call keeps each test's profile separate from the others.
    File home = Files.createTempDirectory("profile").toFile();
    File admin = new File(home, "network/admin");
    admin.mkdirs();
    FileWriter out = new FileWriter(new File(admin, "sqlnet.ora"));
    out.write(sqlnet);
    out.close();
    final Config config = new Config(home.getPath(), 1, null);
    return (ConfigContext) Proxy.newProxyInstance(ConfigContext.class.getClassLoader(), new Class[] { ConfigContext.class },
      new InvocationHandler()
      {
        public Object invoke(Object proxy, Method method, Object[] args)
        {
          // Every method other than getConfig returns null.
          return method.getName().equals("getConfig") ? config : null;
        }
      });
  }
}
