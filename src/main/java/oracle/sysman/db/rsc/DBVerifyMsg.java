/*
 * Holds the English messages for the error identifiers in DBVerifyMsgID, served through
 * ResourceBundle lookups. The localized classes shown here repeat the same keys in their own
 * tables. When a localized bundle lacks a key, ResourceBundle falls back through its parent chain,
 * which ends at this base class. Callers pass a DBVerifyMsgID constant to getString and receive
 * the message text, or get a MissingResourceException if no bundle in the chain has the key.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * Base bundle for the DBVerifyMsg family: ResourceBundle.getBundle returns it when no
 * locale-specific class matches, and uses it as the final parent for the localized ones.
 */
public class DBVerifyMsg extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this lazily on the first lookup and builds its key-to-message map
   * from the pairs. Later lookups use that map.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Keys come from DBVerifyMsgID so every locale table indexes identical strings. ERR_FAILEDFORK
   * and ERR_FAILEDEXEC map to the same text. The "\n\n" in ERR_ARCHIVE_DIR_ACCESS splits that
   * message into two paragraphs with a blank line between them.
   */
  static final Object[][] contents =
  {
    {DBVerifyMsgID.ERR_NOREPCON, "Repository connection argument is not set."},
    {DBVerifyMsgID.ERR_NOTARGET, "Target name or type arguments are not set."},
    {DBVerifyMsgID.ERR_NOCREDENTIALS, "Credential argument is not set."},
    {DBVerifyMsgID.ERR_NOFILE, "File name argument is not set."},
    {DBVerifyMsgID.ERR_NODIR, "Directory name argument is not set."},
    {DBVerifyMsgID.ERR_NOURL, "Unable to retrieve the URL from repository.  Check the specified target name and its corresponding target type.  Other possible causes: remote EMD is not pointing to the web server, or remote target information has not been loaded."},
    {DBVerifyMsgID.ERR_NOCLIENT, "Unable to create a remote EMD client."},
    {DBVerifyMsgID.ERR_NO_DBNAME, "Database name property is not set."},
    {DBVerifyMsgID.ERR_NO_OH, "Oracle home property is not set."},
    {DBVerifyMsgID.ERR_NO_LOCALSID, "Local SID property is not set."},
    {DBVerifyMsgID.ERR_REMOTEOPS, "The remote operation failed.  Possible causes: execution of remote perl script fails."},
    {DBVerifyMsgID.ERR_COMMEXCEPTION, "An exception was thrown by a remote operation.  Possible causes: remote EMD is not accessible."},
    {DBVerifyMsgID.ERR_EXTERNAL, "Error from external process."},
    {DBVerifyMsgID.ERR_NON_EXTERNAL, "Error from non-external process."},
    {DBVerifyMsgID.ERR_NOSETUID, "The command process was not setuid to root."},
    {DBVerifyMsgID.ERR_NOSUCHUSER, "The specified user does not exist on this system."},
    {DBVerifyMsgID.ERR_BADPASSWORD, "Verify that the username and password are correct."},
    {DBVerifyMsgID.ERR_FAILEDRUN, "You have specified a valid user name and password for the host, but the login process failed for an unknown reason."},
    {DBVerifyMsgID.ERR_FAILEDFORK, "There are not enough available processes to run the command on the remote host."},
    {DBVerifyMsgID.ERR_FAILEDEXEC, "There are not enough available processes to run the command on the remote host."},
    {DBVerifyMsgID.ERR_INTERRUPTED, "Something, possibly human intervention, stopped the remote command before completion on the remote system."},
    {DBVerifyMsgID.ERR_CONNUNKNOWN, "Remote operation failed due to unknown reason."},
    {DBVerifyMsgID.ERR_ARCHIVE_DIR_ACCESS, "In order to clone a RAC database, all threads must share a single local archived log destination, or the local archived log destinations for each thread must be accessible from every instance.\n\nQuit the wizard, reconfigure the database to meet this requirement, then retry the cloning operation."}
  };
}
