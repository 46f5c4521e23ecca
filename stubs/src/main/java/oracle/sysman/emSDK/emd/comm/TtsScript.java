// Stand-in for the transportable tablespace scripts on the agent's host (tts.pl read_file_header, the data file check loop): answered from the agent folder's files and the managed database's datafiles.
package oracle.sysman.emSDK.emd.comm;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Category;

import standin.db.StandInDatabase;

public class TtsScript
{
  private static Category s_log = Category.getInstance(TtsScript.class.getName());

  /**  read_file_header( 'name:::name:::' ); */
  private static final Pattern READ_HEADER = Pattern.compile("read_file_header\\(\\s*'((?:[^'\\\\]|\\\\.)*)'\\s*\\)");
  /**  my @fileNames = split /$DELIMITER/, '...';  unshift(@fileNames,'...');  if($fileName eq '...' || -d $fileName) */
  private static final Pattern FILE_NAMES = Pattern.compile("@fileNames\\s*=\\s*split\\s*/\\$DELIMITER/\\s*,\\s*'((?:[^'\\\\]|\\\\.)*)'");
  private static final Pattern UNSHIFT = Pattern.compile("unshift\\(@fileNames\\s*,\\s*'((?:[^'\\\\]|\\\\.)*)'\\)");
  private static final Pattern NO_DIR = Pattern.compile("\\$fileName\\s+eq\\s+'((?:[^'\\\\]|\\\\.)*)'\\s*\\|\\|\\s*-d\\s+\\$fileName");

  private static final String DELIMITER = ":::";
  /**  a stand-in datafile's header line: "datafile N of tablespace T of DB, block size B, platform P ..." */
  private static final Pattern HEADER = Pattern.compile("^datafile \\S+ of tablespace ([\\w$#]+)");
  private static final Pattern BLOCK_SIZE = Pattern.compile("block size (\\d+)");
  private static final Pattern PLATFORM = Pattern.compile("platform (\\d+)");

  /** The output of one of the two scripts; null for any other script. */
  public static String answer(String script)
  {
    if (script == null)
      return null;
    Matcher h = READ_HEADER.matcher(script);
    if (h.find())
      return readFileHeader(split(HostScript.unescape(h.group(1))));
    Matcher f = FILE_NAMES.matcher(script);
    if (f.find() && script.indexOf("foreach $fileName(@fileNames)") >= 0)
    {
      Vector names = split(HostScript.unescape(f.group(1)));
      Matcher u = UNSHIFT.matcher(script);
      if (u.find())
        names.insertElementAt(HostScript.unescape(u.group(1)), 0);
      Matcher n = NO_DIR.matcher(script);
      return checkFiles(names, n.find() ? HostScript.unescape(n.group(1)) : null);
    }
    return null;
  }

  private static Vector split(String list)
  {
    Vector v = new Vector();
    String[] a = list.split(DELIMITER);
    for (int i = 0; i < a.length; i++)
      if (a[i].trim().length() > 0)
        v.addElement(a[i].trim());
    return v;
  }

  /**
   * Each file: a directory (or the script's no-directory mark) NOK:NOK:0:, else whether it exists
   * (OK: or NOK:), is readable, and its size.
   */
  private static String checkFiles(Vector names, String noDir)
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < names.size(); i++)
    {
      String name = (String) names.elementAt(i);
      File file = AgentHome.file(name);
      if (name.equals(noDir) || file.isDirectory())
        sb.append("NOK:NOK:0:");
      else if (!file.isFile())
        sb.append("NOK:").append("NOK:0:");
      else if (!file.canRead())
        sb.append("OK:NOK:");
      else
        sb.append("OK:OK:").append(file.length()).append(':');
    }
    return sb.toString();
  }

  /**
   * The header of each data file of the agent folder that was named: name, tablespace, block size
   * and platform of each file. A stand-in datafile's header is its first line ("... of tablespace T ...,
   * block size N, platform P ..."); a datafile of the database without one (its own files) has the
   * tablespace the database gives it, and the database's block size for it and its platform. Any other
   * file has no header to read.
   */
  private static String readFileHeader(Vector names)
  {
    StringBuffer errors = new StringBuffer();
    StringBuffer tuples = new StringBuffer();
    Connection c = null;
    try
    {
      c = StandInDatabase.openRaw(StandInDatabase.TARGET);
      ResultSet rs = c.createStatement().executeQuery("SELECT PLATFORM_ID FROM V$DATABASE");
      String platform = rs.next() ? rs.getString(1) : "";
      rs.close();
      for (int i = 0; i < names.size(); i++)
      {
        String name = (String) names.elementAt(i);
        File file = AgentHome.file(name);
        if (!file.isFile())
        {
          errors.append("ORA-27037: unable to obtain file status: ").append(name).append(' ');
          continue;
        }
        String header = firstLine(file);
        Matcher m = HEADER.matcher(header);
        String space = m.find() ? m.group(1).toUpperCase() : null;
        if (space != null)
        {
          Matcher b = BLOCK_SIZE.matcher(header);
          Matcher p = PLATFORM.matcher(header);
          tuples.append(DELIMITER).append(name).append(DELIMITER).append(space).append(DELIMITER)
            .append(b.find() ? b.group(1) : blockSize(c, space)).append(DELIMITER).append(p.find() ? p.group(1) : platform);
          continue;
        }
        PreparedStatement ps = c.prepareStatement("SELECT TABLESPACE_NAME FROM DBA_DATA_FILES WHERE FILE_NAME = ?");
        ps.setString(1, name);
        rs = ps.executeQuery();
        space = rs.next() ? rs.getString(1) : null;
        ps.close();
        if (space == null)
        {
          errors.append("ORA-27047: unable to read the header block of file ").append(name).append(' ');
          continue;
        }
        tuples.append(DELIMITER).append(name).append(DELIMITER).append(space).append(DELIMITER)
          .append(blockSize(c, space)).append(DELIMITER).append(platform);
      }
    }
    catch (SQLException e)
    {
      s_log.warn("read_file_header: " + e.getMessage());
      errors.append(e.getMessage());
    }
    finally
    {
      try { if (c != null) c.close(); } catch (SQLException e) { }
    }
    // a file whose header cannot be read gives no tuple (the script reports it on its log)
    if (errors.length() > 0)
      s_log.warn("read_file_header: " + errors.toString().trim());
    return tuples.length() == 0 ? "" : tuples.substring(DELIMITER.length());
  }

  /** The file's first line, empty when it cannot be read. */
  private static String firstLine(File file)
  {
    BufferedReader in = null;
    try
    {
      in = new BufferedReader(new FileReader(file));
      String line = in.readLine();
      return line == null ? "" : line;
    }
    catch (IOException e)
    {
      return "";
    }
    finally
    {
      try { if (in != null) in.close(); } catch (IOException e) { }
    }
  }

  private static String blockSize(Connection c, String space) throws SQLException
  {
    PreparedStatement ps = c.prepareStatement(
      "SELECT NVL((SELECT MAX(BLOCK_SIZE) FROM DBA_TABLESPACES WHERE TABLESPACE_NAME = ?),"
      + " (SELECT MAX(VALUE) FROM V$PARAMETER WHERE NAME = 'db_block_size')) FROM DUAL");
    ps.setString(1, space);
    ResultSet rs = ps.executeQuery();
    String v = rs.next() ? rs.getString(1) : "8192";
    ps.close();
    return v;
  }
}
