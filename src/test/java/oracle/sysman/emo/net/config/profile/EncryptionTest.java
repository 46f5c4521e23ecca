package oracle.sysman.emo.net.config.profile;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * A profile that cannot be read fails the encryption page's load, as it does the other profile
 * pages', instead of leaving empty values that save would silently drop.
 */
public class EncryptionTest
{
  @Test
  public void unreadableProfileFailsTheLoad() throws Exception
  {
    Encryption encryption = new Encryption();
    try
    {
      encryption.initialize(IntegrityTest.context("SQLNET.CRYPTO_SEED = seed4321abcdefgh\nSQLNET.BROKEN = (ADDRESS = (HOST = x)\n"));
      fail("loaded an unreadable profile");
    }
    catch (RuntimeException e)
    {
      assertTrue(e.getMessage(), e.getMessage().startsWith("Unable to read the network profile: "));
    }
  }
}
