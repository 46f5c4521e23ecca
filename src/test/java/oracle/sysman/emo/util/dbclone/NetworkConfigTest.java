/*
 * Checks that NetworkConfig.addTNSEntry returns false when asked for an entry with a dedicated
 * server. The test writes three files into a temporary directory: a listener.ora with one TCP
 * address, and empty tnsnames.ora and sqlnet.ora files. It registers them under file indexes 3, 0
 * and 2 before asking for entry DB9 on LISTENER.
 */
package oracle.sysman.emo.util.dbclone;

import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import org.junit.Test;

/**
 * A tnsnames entry asked for with a dedicated server, which is not supported, is not reported as
 * added.
 */
public class NetworkConfigTest
{
  @Test
  public void dedicatedEntryIsNotReportedAdded() throws Exception
  {
    File dir = Files.createTempDirectory("netcfg").toFile();
    File listener = write(dir, "listener.ora",
      "LISTENER = (DESCRIPTION_LIST = (DESCRIPTION = (ADDRESS = (PROTOCOL = TCP)(HOST = dbhost1.example.com)(PORT = 1521))))\n");
    // tnsnames.ora starts empty, so any DB9 entry could come only from addTNSEntry.
    File tnsnames = write(dir, "tnsnames.ora", "");
    File sqlnet = write(dir, "sqlnet.ora", "");
    NetworkConfig config = new NetworkConfig("");
    config.setFilename(3, listener.getPath());
    config.setFilename(0, tnsnames.getPath());
    config.setFilename(2, sqlnet.getPath());

    assertFalse(config.addTNSEntry("LISTENER", "DB9"));
  }

  private static File write(File dir, String name, String text) throws Exception
  {
    File f = new File(dir, name);
    FileWriter out = new FileWriter(f);
    out.write(text);
    out.close();
    return f;
  }
}
