// Stand-in for an RMAN session on the agent's host (run by the RMAN library's br_rman): records each command and answers it from the stand-in database and the agent folder.
package oracle.sysman.emSDK.emd.comm;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The commands of $rman_script, run one by one after connecting to the target database (the
 * script's db_username/db_password, unless do_target_connect is NO) and to the recovery catalog
 * (rcvcat_username/rcvcat_password, when use_rcvcat is YES or a catalog user is given), both the
 * stand-in database. configure changes V$RMAN_CONFIGURATION; a disk channel's backup writes its
 * piece into the format's folder of the agent folder, a restore validate finds it, a delete of
 * the piece by tag removes it; delete backupset removes the set's rows; register, unregister and
 * resync work on the catalog's RC_DATABASE_INCARNATION, upgrade catalog on its RCVER; other commands
 * are recorded only. The first error stops the session with RMAN's error stack and br_rman's exit status 8.
 */
class RmanSession
{
  /** br_rman's exit status when RMAN stopped at an error. */
  static final int ERROR_STATUS = 8;
  /** The catalog version of the host's RMAN (the release of the agent's Oracle home). */
  static final String RMAN_VERSION = "10.02.00.01";

  /** Backup pieces written in this run by tag: Vector of host paths. */
  private static Hashtable s_pieces = new Hashtable();

  /** The RMAN configuration names, longest first (V$RMAN_CONFIGURATION.NAME). */
  private static final String[] CONFIG_NAMES = { "CONTROLFILE AUTOBACKUP FORMAT FOR DEVICE TYPE",
    "ARCHIVELOG BACKUP COPIES FOR DEVICE TYPE", "DATAFILE BACKUP COPIES FOR DEVICE TYPE", "SNAPSHOT CONTROLFILE NAME",
    "ARCHIVELOG DELETION POLICY", "DEFAULT DEVICE TYPE", "CONTROLFILE AUTOBACKUP", "ENCRYPTION FOR DATABASE",
    "ENCRYPTION ALGORITHM", "BACKUP OPTIMIZATION", "RETENTION POLICY", "AUXILIARY CHANNEL", "EXCLUDE FOR TABLESPACE",
    "DEVICE TYPE", "MAXSETSIZE", "CHANNEL" };

  private static final Pattern QUOTED = Pattern.compile("'([^']*)'");

  private Hashtable m_vars;
  private StringBuffer m_out = new StringBuffer();
  private Connection m_db;
  /** The format of each allocated channel (null: the recovery area), by channel name. */
  private Hashtable m_channels = new Hashtable();

  RmanSession(Hashtable vars)
  {
    m_vars = vars;
  }

  private String var(String name)
  {
    String v = (String) m_vars.get(name);
    return (v == null) ? "" : v;
  }

  /** Runs the session; the transcript and br_rman's exit status. */
  RemoteOperationResult run()
  {
    String script = var("rman_script");
    m_out.append("Recovery Manager: Release 10.2.0.1.0 - Production on ")
         .append(new SimpleDateFormat("EEE MMM d HH:mm:ss yyyy", Locale.US).format(new Date())).append("\n\n");
    try
    {
      m_db = WebRootScripts.database();
      try
      {
        connect();
        Vector commands = commands(script);
        for (int i = 0; i < commands.size(); i++)
        {
          String command = (String) commands.elementAt(i);
          AgentHome.record("rman: " + command + ";");
          m_out.append("\nRMAN> ").append(command).append(";\n");
          command(command);
        }
        m_out.append("\nRecovery Manager complete.\n");
        return new RemoteOperationResult(m_out.toString(), 0);
      }
      finally
      {
        m_db.close();
      }
    }
    catch (RmanError e)
    {
      m_out.append("\nRMAN-00571: ===========================================================\n")
           .append("RMAN-00569: =============== ERROR MESSAGE STACK FOLLOWS ===============\n")
           .append("RMAN-00571: ===========================================================\n")
           .append(e.getMessage()).append("\n\nRecovery Manager complete.\n");
      return new RemoteOperationResult(m_out.toString(), ERROR_STATUS);
    }
    catch (SQLException e)
    {
      m_out.append("\n").append(e.getMessage()).append("\n");
      return new RemoteOperationResult(m_out.toString(), ERROR_STATUS);
    }
  }

  /** Connects to the target database and the recovery catalog as the script asks. */
  private void connect() throws RmanError, SQLException
  {
    if (!"NO".equals(var("do_target_connect")))
    {
      String[] account = WebRootScripts.account(var("db_username"));
      if (account == null || !account[0].equals(var("db_password")))
        throw new RmanError("ORA-01017: invalid username/password; logon denied");
      m_out.append("connected to target database: ").append(query("SELECT NAME || ' (DBID=' || CAST(DBID AS BIGINT) || ')' FROM V$DATABASE"))
           .append("\n");
    }
    if ("YES".equals(var("use_rcvcat")) || var("rcvcat_username").length() > 0)
    {
      String[] account = WebRootScripts.account(var("rcvcat_username"));
      if (var("rcvcat_connect_string").length() == 0)
        throw new RmanError("RMAN-04004: error from recovery catalog database: ORA-12162: TNS:net service name is incorrectly specified");
      if (account == null || !account[0].equals(var("rcvcat_password")))
        throw new RmanError("RMAN-04004: error from recovery catalog database: ORA-01017: invalid username/password; logon denied");
      m_out.append("connected to recovery catalog database\n");
    }
    else if (!"NO".equals(var("do_target_connect")))
      m_out.append("using target database control file instead of recovery catalog\n");
  }

  /** The script's commands in order (those of a run block among them), without their semicolons. */
  static Vector commands(String script)
  {
    Vector v = new Vector();
    // The braces of a run block become plain separators, so its channels stay allocated after the
    // block, unlike RMAN, which releases them when the block ends; a semicolon inside quotes also
    // splits here, where RMAN's parser keeps quoted text whole.
    String text = script.replaceAll("(?i)\\brun\\s*\\{", ";").replace('}', ';');
    String[] parts = text.split(";");
    for (int i = 0; i < parts.length; i++)
    {
      String c = parts[i].trim().replaceAll("\\s+", " ");
      if (c.length() > 0)
        v.addElement(c);
    }
    return v;
  }

  private void command(String command) throws RmanError, SQLException
  {
    String c = command.toLowerCase();
    if (c.startsWith("configure "))
      configure(command.substring("configure ".length()).trim());
    else if (c.startsWith("allocate channel for maintenance"))
    {
      m_channels.put("ORA_MAINT_DISK_1", "");
      // Every channel here reports the fixed sid 141, while RMAN prints the id of the server
      // session it opened for that channel.
      m_out.append("allocated channel: ORA_MAINT_DISK_1\nchannel ORA_MAINT_DISK_1: sid=141 devtype=DISK\n");
    }
    else if (c.startsWith("allocate channel "))
      allocate(command);
    else if (c.startsWith("release channel "))
    {
      String name = command.substring("release channel ".length()).trim();
      m_channels.remove(name);
      m_out.append("released channel: ").append(name).append("\n");
    }
    else if (c.startsWith("backup ") && c.indexOf(" tag ") > 0)
      backup(command);
    else if (c.startsWith("restore ") && c.indexOf(" validate ") > 0)
      validate(command);
    else if ((c.startsWith("change backuppiece tag ") && c.endsWith(" delete"))
             || c.startsWith("delete noprompt backuppiece tag ") || c.startsWith("delete noprompt controlfilecopy tag "))
      deletePieces(command);
    else if (c.startsWith("delete noprompt backupset "))
      deleteBackupSet(command.substring("delete noprompt backupset ".length()).trim());
    else if (c.equals("register database"))
      register();
    else if (c.startsWith("unregister database"))
      unregister();
    else if (c.equals("resync catalog"))
      resync();
    else if (c.equals("upgrade catalog"))
      upgrade();
    // any other command is only recorded (run records each one), as the agent records the commands it runs
  }

  /** configure NAME VALUE (or NAME ... CLEAR): the row of V$RMAN_CONFIGURATION with that name (and device). */
  private void configure(String text) throws RmanError, SQLException
  {
    String upper = text.toUpperCase();
    String name = null;
    for (int i = 0; i < CONFIG_NAMES.length && name == null; i++)
      if (upper.startsWith(CONFIG_NAMES[i] + " ") || upper.equals(CONFIG_NAMES[i]))
        name = CONFIG_NAMES[i];
    if (name == null)
      throw new RmanError("RMAN-00558: error encountered while parsing input commands\n"
                          + "RMAN-01009: syntax error: found \"" + text + "\"");
    String value = text.substring(name.length()).trim();
    if (name.equals("DEFAULT DEVICE TYPE") || name.equals("MAXSETSIZE") || name.equals("SNAPSHOT CONTROLFILE NAME"))
      value = value.replaceFirst("(?i)^TO\\s+", "TO ");
    boolean clear = value.toUpperCase().endsWith("CLEAR");
    String device = device(name, value);
    PreparedStatement ps = m_db.prepareStatement("SELECT \"CONF#\", \"VALUE\" FROM V$RMAN_CONFIGURATION WHERE NAME = ? ORDER BY 1");
    ps.setString(1, name);
    ResultSet rs = ps.executeQuery();
    int conf = -1;
    while (rs.next() && conf < 0)
      if (device == null || device.equals(device(name, rs.getString(2))))
        conf = rs.getInt(1);
    ps.close();
    if (clear)
    {
      if (conf >= 0)
        update("DELETE FROM V$RMAN_CONFIGURATION WHERE \"CONF#\" = ?", new Object[] { new Integer(conf) });
      m_out.append("RMAN configuration parameters are successfully reset to default value\n");
      return;
    }
    if (conf >= 0)
      update("UPDATE V$RMAN_CONFIGURATION SET \"VALUE\" = ? WHERE \"CONF#\" = ?", new Object[] { value, new Integer(conf) });
    else
      update("INSERT INTO V$RMAN_CONFIGURATION (\"CONF#\", NAME, \"VALUE\") SELECT NVL(MAX(\"CONF#\"), 0) + 1, ?, ?"
             + " FROM V$RMAN_CONFIGURATION",
             new Object[] { name, value });
    // The replaced value is not printed under the old-parameters heading, unlike RMAN, which shows
    // the old CONFIGURE line there.
    m_out.append(conf >= 0 ? "old RMAN configuration parameters:\n" : "").append("new RMAN configuration parameters:\n")
         .append("CONFIGURE ").append(name).append(' ').append(value).append(";\n")
         .append("new RMAN configuration parameters are successfully stored\n");
  }

  /** The device type a device-bound setting is for (its value's first word, or the word after DEVICE TYPE); null for others. */
  private static String device(String name, String value)
  {
    if (value == null)
      return null;
    String upper = value.toUpperCase().trim();
    if (name.endsWith("DEVICE TYPE") && !name.equals("DEFAULT DEVICE TYPE"))
      return upper.split("\\s+")[0];
    if (name.endsWith("CHANNEL"))
    {
      int at = upper.indexOf("DEVICE TYPE ");
      return (at < 0) ? "" : upper.substring(at + "DEVICE TYPE ".length()).split("\\s+")[0];
    }
    return null;
  }

  /** allocate channel NAME [device] type DISK|SBT [format 'F']. */
  private void allocate(String command)
  {
    String[] words = command.split(" ");
    String name = words[2];
    Matcher f = Pattern.compile("(?i)\\bformat\\s+'([^']*)'").matcher(command);
    m_channels.put(name, f.find() ? f.group(1) : "");
    // Any SBT in the command makes the type SBT_TAPE, yet backup still writes that channel's piece
    // into a host folder, whereas RMAN hands tape pieces to the media manager.
    String type = command.toUpperCase().indexOf("SBT") > 0 ? "SBT_TAPE" : "DISK";
    m_out.append("allocated channel: ").append(name).append("\nchannel ").append(name).append(": sid=141 devtype=")
         .append(type).append("\n");
  }

  /** backup ... tag 'T': the piece is written to the disk channel's format folder (or the recovery area). */
  private void backup(String command) throws RmanError, SQLException
  {
    String tag = quoted(command.substring(command.toLowerCase().indexOf(" tag ")));
    String channel = null;
    String format = null;
    for (java.util.Enumeration e = m_channels.keys(); e.hasMoreElements() && channel == null;)
    {
      String name = (String) e.nextElement();
      if (!name.startsWith("ORA_MAINT"))
      {
        channel = name;
        format = (String) m_channels.get(name);
      }
    }
    if (channel == null)
    {
      channel = "ORA_DISK_1";
      format = "";
      m_out.append("allocated channel: ORA_DISK_1\nchannel ORA_DISK_1: sid=141 devtype=DISK\n");
    }
    String dir;
    // Only the folder part of the format is used: substitution variables such as %U are not
    // expanded as RMAN expands them, and the piece is always named tag_stamp.bkp.
    if (format.length() > 0)
      dir = (format.lastIndexOf('/') > 0) ? format.substring(0, format.lastIndexOf('/')) : "/";
    else
      dir = query("SELECT \"VALUE\" FROM V$PARAMETER WHERE NAME = 'db_recovery_file_dest'") + "/"
            + query("SELECT NAME FROM V$DATABASE") + "/backupset";
    String stamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    String piece = dir + "/" + tag + "_" + stamp + ".bkp";
    m_out.append("channel ").append(channel).append(": starting full datafile backupset\n")
         .append("channel ").append(channel).append(": specifying datafile(s) in backupset\n")
         .append("including current control file in backupset\n")
         .append("channel ").append(channel).append(": starting piece 1 at ").append(stamp).append("\n");
    File folder = AgentHome.file(dir);
    if (!folder.isDirectory() || !folder.canWrite())
      throw new RmanError("RMAN-03009: failure of backup command on " + channel + " channel at " + stamp + "\n"
                          + "ORA-19504: failed to create file \"" + piece + "\"\n"
                          + "ORA-27040: file create error, unable to create file\n"
                          + "Linux Error: 2: No such file or directory");
    try
    {
      // The piece holds one text line naming the tag, not the datafiles and control file RMAN
      // would write.
      AgentHome.write(piece, new ByteArrayInputStream(("controlfile backup " + tag + "\n").getBytes("UTF-8")));
    }
    catch (IOException e)
    {
      throw new RmanError("ORA-19504: failed to create file \"" + piece + "\"\n" + e.getMessage());
    }
    Vector pieces = (Vector) s_pieces.get(tag);
    if (pieces == null)
      s_pieces.put(tag, pieces = new Vector());
    pieces.addElement(piece);
    // The elapsed time is fixed at one second rather than measured.
    m_out.append("channel ").append(channel).append(": finished piece 1 at ").append(stamp).append("\n")
         .append("piece handle=").append(piece).append(" tag=").append(tag).append(" comment=NONE\n")
         .append("channel ").append(channel).append(": backup set complete, elapsed time: 00:00:01\n");
  }

  /** restore ... validate from tag 'T': the tag's piece must be there. */
  private void validate(String command) throws RmanError
  {
    String tag = quoted(command.substring(command.toLowerCase().indexOf(" tag ")));
    String piece = existingPiece(tag);
    if (piece == null)
      throw new RmanError("RMAN-03002: failure of restore command\nRMAN-06026: some targets not found - aborting restore\n"
                          + "RMAN-06024: no backup or copy of the control file found to restore");
    m_out.append("channel: reading from backup piece ").append(piece).append("\n")
         .append("channel: restored backup piece 1\npiece handle=").append(piece).append(" tag=").append(tag)
         .append("\nchannel: validation complete, elapsed time: 00:00:01\n");
  }

  /** change backuppiece tag 'T' delete (or delete noprompt backuppiece tag 'T'): the tag's pieces are removed. */
  private void deletePieces(String command) throws RmanError
  {
    String tag = quoted(command);
    // Only pieces this JVM wrote for the tag are deleted; the tag leaves s_pieces before the files
    // are removed, so a second delete of it fails even if a file could not be removed.
    Vector pieces = (Vector) s_pieces.remove(tag);
    int n = 0;
    for (int i = 0; pieces != null && i < pieces.size(); i++)
    {
      File f = AgentHome.file((String) pieces.elementAt(i));
      if (f.delete())
      {
        m_out.append("deleted backup piece\nbackup piece handle=").append(pieces.elementAt(i)).append("\n");
        n++;
      }
    }
    if (n == 0)
      throw new RmanError("RMAN-03002: failure of delete command\nRMAN-06168: no backup pieces with this tag found: " + tag);
    m_out.append("Deleted ").append(n).append(" objects\n");
  }

  /** delete noprompt backupset N: the set's pieces and rows are removed. */
  private void deleteBackupSet(String keys) throws RmanError, SQLException
  {
    String[] list = keys.split("\\s*,\\s*");
    int n = 0;
    for (int i = 0; i < list.length; i++)
    {
      Integer key;
      try
      {
        key = new Integer(list[i].trim());
      }
      catch (NumberFormatException e)
      {
        throw new RmanError("RMAN-00558: error encountered while parsing input commands\nRMAN-01009: syntax error: found \""
                            + list[i] + "\"");
      }
      PreparedStatement ps = m_db.prepareStatement(
        "SELECT RECID, CAST(STAMP AS BIGINT), HANDLE, DEVICE_TYPE FROM V$BACKUP_PIECE WHERE SET_COUNT = ? ORDER BY \"PIECE#\"");
      ps.setInt(1, key.intValue());
      ResultSet rs = ps.executeQuery();
      boolean found = false;
      while (rs.next())
      {
        if (!found)
          m_out.append("\nList of Backup Pieces\nBP Key  BS Key  Pc# Cp# Status      Device Type Piece Name\n")
               .append("------- ------- --- --- ----------- ----------- ----------\n");
        found = true;
        m_out.append(rs.getInt(1)).append("       ").append(key).append("       1   1   AVAILABLE   ")
             .append(rs.getString(4)).append("        ").append(rs.getString(3)).append("\n")
             .append("deleted backup piece\nbackup piece handle=").append(rs.getString(3)).append(" recid=")
             .append(rs.getInt(1)).append(" stamp=").append(rs.getLong(2)).append("\n");
        n++;
      }
      ps.close();
      if (!found)
        throw new RmanError("RMAN-03002: failure of delete command\nRMAN-20215: backup set not found\n"
                            + "RMAN-06159: error while looking up backup set " + key);
      Object[] b = new Object[] { key };
      // Only rows are removed; the piece files named by HANDLE stay on disk, whereas RMAN deletes
      // the physical pieces.
      update("DELETE FROM V$BACKUP_PIECE WHERE SET_COUNT = ?", b);
      update("DELETE FROM V$BACKUP_SET WHERE SET_COUNT = ?", b);
      update("DELETE FROM V$BACKUP_FILES WHERE BS_KEY = ?", b);
      update("DELETE FROM STANDIN_BACKUP_SET_DETAILS WHERE BS_KEY = ?", b);
      update("DELETE FROM STANDIN_BACKUP_PIECE_DETAILS WHERE BS_KEY = ?", b);
      update("DELETE FROM STANDIN_BACKUP_DATAFILE_DETAILS WHERE BTYPE = 'BACKUPSET' AND BTYPE_KEY = ?", b);
    }
    m_out.append("Deleted ").append(n).append(" objects\n");
  }

  /** register database: the target's incarnation goes into the catalog. */
  private void register() throws RmanError, SQLException
  {
    catalogNeeded("register");
    if (registered())
      throw new RmanError("RMAN-03009: failure of register command on default channel\n"
                          + "RMAN-20002: target database already registered in recovery catalog");
    // RESETLOGS_CHANGE# is fixed at 1 instead of the target's real resetlogs change number from
    // V$DATABASE.
    update("INSERT INTO RC_DATABASE_INCARNATION (DB_KEY, DBID, DBINC_KEY, NAME, RESETLOGS_CHANGE#, RESETLOGS_TIME,"
           + " CURRENT_INCARNATION, PARENT_DBINC_KEY) SELECT (SELECT NVL(MAX(DB_KEY), 0) + 1 FROM RC_DATABASE_INCARNATION),"
           + " DBID, (SELECT NVL(MAX(DBINC_KEY), 0) + 1 FROM RC_DATABASE_INCARNATION), NAME, 1, RESETLOGS_TIME, 'YES', NULL"
           + " FROM V$DATABASE", new Object[0]);
    m_out.append("database registered in recovery catalog\nstarting full resync of recovery catalog\nfull resync complete\n");
  }

  /** unregister database: the target's incarnations leave the catalog. */
  private void unregister() throws RmanError, SQLException
  {
    catalogNeeded("unregister");
    if (!registered())
      throw new RmanError("RMAN-03009: failure of unregister command on default channel\n"
                          + "RMAN-20001: target database not found in recovery catalog");
    String name = query("SELECT NAME FROM V$DATABASE");
    String dbid = query("SELECT CAST(DBID AS BIGINT) FROM V$DATABASE");
    update("DELETE FROM RC_DATABASE_INCARNATION WHERE DBID = (SELECT DBID FROM V$DATABASE)", new Object[0]);
    m_out.append("database name is \"").append(name).append("\" and DBID is ").append(dbid)
         .append("\ndatabase unregistered from the recovery catalog\n");
  }

  private void resync() throws RmanError, SQLException
  {
    catalogNeeded("resync");
    if (!registered())
      throw new RmanError("RMAN-03009: failure of resync command on default channel\n"
                          + "RMAN-20001: target database not found in recovery catalog");
    // Nothing is copied into the catalog, while RMAN's resync brings it up to date from the
    // target's control file.
    m_out.append("starting full resync of recovery catalog\nfull resync complete\n");
  }

  /** upgrade catalog (given twice, as RMAN asks): the catalog's version becomes this RMAN's. */
  private void upgrade() throws RmanError, SQLException
  {
    catalogNeeded("upgrade");
    m_out.append("recovery catalog owner is ").append(var("rcvcat_username").toUpperCase()).append("\n");
    if (m_vars.get("upgrade asked") == null)
    {
      m_vars.put("upgrade asked", "yes");
      m_out.append("enter UPGRADE CATALOG command again to confirm catalog upgrade\n");
      return;
    }
    if (query("SELECT COUNT(*) FROM RCVER WHERE VERSION = '" + RMAN_VERSION + "'").equals("0"))
      update("INSERT INTO RCVER (VERSION) VALUES (?)", new Object[] { RMAN_VERSION });
    m_out.append("recovery catalog upgraded to version ").append(RMAN_VERSION).append("\n")
         .append("DBMS_RCVMAN package upgraded to version ").append(RMAN_VERSION).append("\n")
         .append("DBMS_RCVCAT package upgraded to version ").append(RMAN_VERSION).append("\n");
  }

  private void catalogNeeded(String command) throws RmanError
  {
    if (!"YES".equals(var("use_rcvcat")) && var("rcvcat_username").length() == 0)
      throw new RmanError("RMAN-03002: failure of " + command + " command\n"
                          + "RMAN-06002: command not allowed when not connected to a recovery catalog");
  }

  private boolean registered() throws SQLException
  {
    return !query("SELECT COUNT(*) FROM RC_DATABASE_INCARNATION WHERE DBID = (SELECT DBID FROM V$DATABASE)").equals("0");
  }

  /** A piece of the tag in the agent folder: written in this run, or a backup piece of the database. */
  private String existingPiece(String tag)
  {
    // Only pieces recorded in s_pieces during this JVM's life are found, while RMAN looks the tag
    // up in the control file or catalog, backups of earlier runs included.
    Vector pieces = (Vector) s_pieces.get(tag);
    for (int i = 0; pieces != null && i < pieces.size(); i++)
      if (AgentHome.file((String) pieces.elementAt(i)).isFile())
        return (String) pieces.elementAt(i);
    return null;
  }

  private static String quoted(String text)
  {
    Matcher m = QUOTED.matcher(text);
    return m.find() ? m.group(1) : "";
  }

  private String query(String sql) throws SQLException
  {
    PreparedStatement ps = m_db.prepareStatement(sql);
    try
    {
      ResultSet rs = ps.executeQuery();
      return rs.next() ? String.valueOf(rs.getString(1)) : "";
    }
    finally
    {
      ps.close();
    }
  }

  private void update(String sql, Object[] binds) throws SQLException
  {
    PreparedStatement ps = m_db.prepareStatement(sql);
    try
    {
      for (int i = 0; i < binds.length; i++)
        ps.setObject(i + 1, binds[i]);
      ps.executeUpdate();
    }
    finally
    {
      ps.close();
    }
  }

  /** An RMAN error: its message stack. */
  private static class RmanError extends Exception
  {
    RmanError(String stack)
    {
      super(stack);
    }
  }
}
