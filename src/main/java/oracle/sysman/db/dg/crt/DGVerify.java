package oracle.sysman.db.dg.crt;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.dg.util.StandbyTargetService;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.dg.util.VxxStandbyException;
import oracle.sysman.db.util.dbclone.DBCloneUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.util.DBVerify;

public class DGVerify extends DBVerify

/*
            checkSpace()                    -- This function make sure there is
                                               enough disk space available before
                                               creating the datafiles
 */
{
  // Probe the nearest existing parent directory of inDir and its write permission
  public static ArrayList validateDir(OracleConnection conn, String inHostname, String inUser, String inPasswd, String inDomain, String inDir, java.util.Locale inLocale) throws SQLException
  {
    // The script prints "<nearestExistingDir>:<permission>", and runPerlScript splits on ":" so
    // the directory lands at index 3 and the permission at index 4.
    String pathProbingPerlScript =
      "require \"$ENV{EMDROOT}/sysman/admin/scripts/db/db_common.pl\";\n" +
      "$location = $ARGV[0];\n" +
      "$existingDir = findNearestExistingParentDir($location);\n" +
      "$retVal = \"$existingDir\";\n" +
      "$retVal .= \":\";\n" +
      "$retVal .= dirWritePermission($existingDir);\n" +
      "print \"$retVal\";\n" +
      "exit 0;\n";
    String[] perlArgs =
    {inDir};

    // The host target name is looked up from inHostname because the script runs against the host
    // target, not the raw hostname.
    return runPerlScript(conn, StandbyTargetService.getHostTargetInfo(conn, inHostname).targetName, inUser, inPasswd, inDomain, pathProbingPerlScript,
                         perlArgs, ":", inLocale);
  } // end validateDir()

  /*************************************************************************

                          checkSpace()

                          This function make sure there is enough disk space available
                          in docreatedir before creating the data files.
                          minimumsize is given in MB, or in GB when sizefactor is "G".

*************************************************************************/
  public static void checkSpace(PageInfo info, String docreatedir, String minimumsize, String targetname, String targetuser, String targetpassword, Locale strLocale, ResourceBundle DGBundle, String sizefactor) throws VxxStandbyException,
      SQLException
  // make sure that the given dir is a valid dir path
  {
    // The directory is passed as a one-element message argument, so error text can name the
    // rejected path.
    String[] Arg =
    {docreatedir};
    ArrayList SpaceArray = new ArrayList();
    OracleConnection conn = StandbyUtil.getRepConnection(info);
    // Path syntax is checked against the target host's OS (Windows or not) before any remote call
    // is made.
    if (!DBCloneUtil.isPathValid(docreatedir, StandbyUtil.isArchNT(StandbyTargetService.getHostTargetInfo(conn, targetname).OS)))
      throw new VxxStandbyException(StandbyUtil.getMessage("INVALID_DIRECTORY", Arg, DGBundle));

    SpaceArray = getFreeSpace(conn, targetname, "host", targetuser, targetpassword, docreatedir, strLocale);
    // Slots 0 to 2 of the result are read without a size check, so getFreeSpace must always return
    // at least three entries.
    String FSname = (String) SpaceArray.get(0);
    String FSname_err_code = (String) SpaceArray.get(1);
    String FSname_err_msg = (String) SpaceArray.get(2);

    // Skip the free space checking if there is an error in getting the space
    if (FSname_err_msg.length() != 0)
    {
      StandbyUtil.logger.error("CreateBean.checkSpace(): Error: " + FSname_err_msg);
      return;
    } // end if (FSname_err_msg.length() != 0)

    // A size mismatch is logged here; a short result also ends the check without an error.
    if (SpaceArray.size() != 5)
    {
      if (StandbyUtil.logger.isDebugEnabled()) StandbyUtil.logger.debug("CreateBean.checkSpace(): " + docreatedir + " is invalid.");
      if (SpaceArray.size() < 5) return;
    } // end if (SpaceArray.size() != 5)

    // Both names read slot 4, which holds a byte count, despite the "MB" name.
    String mbfreespace = (String) SpaceArray.get(4);
    String bytefreespace = (String) SpaceArray.get(4);

    if (StandbyUtil.logger.isDebugEnabled()) StandbyUtil.logger.debug("CreateBean.checkSpace: bytes free space for " + docreatedir + " is " + bytefreespace);

    if (bytefreespace != null)
    {
      try
      {
        long MBFreeSpace = Long.parseLong(bytefreespace);
        // This factor converts minimumsize to bytes: 2^20 per MB, or 2^30 when sizefactor is "G".
        // For example, minimumsize "500" with "G" requires 500 * 1073741824 = 536870912000 bytes.
        long Min_FreeSpace_MB = (long) java.lang.Math.pow(2, 20);
        // minimum free space standard is minimumsize
        if (sizefactor.equals("G"))
        {
          Min_FreeSpace_MB = (long) java.lang.Math.pow(2, 30);
        }

        // Only a shortfall throws. Equal space passes.
        if ((Long.parseLong(minimumsize) * Min_FreeSpace_MB) > MBFreeSpace)
        {
          // throw an error
          Object[] tmparg =
          {Long.toString(MBFreeSpace), docreatedir};

          // The message reports the free byte count and the directory.
          throw new VxxStandbyException(StandbyUtil.getMessage("ADD_DRWIZ_OPTIONS_PAGE_SIZE_ERROR", tmparg, DGBundle));
        } // end max freespace comparation
      } catch (NumberFormatException ex)
      {
        // invalid free space returned ....
        StandbyUtil.logger.error("CreateBean.checkSpace(): NumberFormatException: " + ex.getMessage());
        // Unparsable free space, or an unparsable minimumsize, ends the check without an error.
        return;
      } // end catch
    } else
    {
      StandbyUtil.logger.error("CreateBean.checkSpace(): null return value");
      return;
    } // end else if( bytefreespace != null )

  } // end checkSpace()

  /**
   * Returns null when inDir already exists, and a warning message when it can be created. It
   * throws when it cannot be created or the check itself fails.
   */
  public static String validateDir(PageInfo info, String inDir, String inHostname, String inUser, String inPasswd, Locale inLocale, ResourceBundle rb) throws VxxStandbyException,
      SQLException
  {
    String[] Arg =
    {inDir};
    OracleConnection conn = StandbyUtil.getRepConnection(info);
    if (!DBCloneUtil.isPathValid(inDir, StandbyUtil.isArchNT(StandbyTargetService.getHostTargetInfo(conn, inHostname).OS)))
    {
      throw new VxxStandbyException(StandbyUtil.getMessage("INVALID_DIRECTORY", Arg, rb));
    }
    ArrayList valDirArray = new ArrayList();
    // "host" is passed as the domain argument.
    valDirArray = validateDir(conn, inHostname, "host", inUser, inPasswd, inDir, inLocale);
    String valDirStatus = (String) valDirArray.get(0);
    String valDirOutput = (String) valDirArray.get(1);
    String valDirErrMsg = (String) valDirArray.get(2);

    if (valDirErrMsg.length() != 0)
    {
      StandbyUtil.logger.error("CreateBean.dirExists(): Error: " + valDirErrMsg);
      throw new VxxStandbyException(valDirErrMsg);
    }

    String nearestExistingDir = "";
    String wPermission = "";
    if (valDirArray.size() >= 4)
      nearestExistingDir = (String) valDirArray.get(3);

    // An empty parent means no ancestor of inDir exists on the host.
    if (nearestExistingDir == null || nearestExistingDir.equals(""))
    {
      if (StandbyUtil.logger.isDebugEnabled()) StandbyUtil.logger.debug("CreateBean.validateDir(): " + inDir + " is invalid.");
      // impossible to be created
      throw new VxxStandbyException(StandbyUtil.getMessage("ADD_DRWIZ_SAD_CANNOT_CREATE_ERROR", Arg, rb));
    } else
    {
      // check write permission;
      // only issue warning when the directory does not exist
      // return if the directory exists
      if (nearestExistingDir.equals(inDir)) return null;

      // Only an explicit "NOK" or a null permission blocks. A missing fifth slot falls through to
      // the warning.
      if (valDirArray.size() >= 5)
      {
        wPermission = (String) valDirArray.get(4);
        if (StandbyUtil.logger.isDebugEnabled()) StandbyUtil.logger.debug("CreateBean.isSrcOptionPageValidatedForNewBS(): wPermission is " + wPermission);
        if (wPermission == null || wPermission.equals("NOK"))
        {
          if (StandbyUtil.logger.isDebugEnabled()) StandbyUtil.logger.debug("CreateBean.validateDir(): User " + inUser + " has no write permission in " + inDir);
          throw new VxxStandbyException(StandbyUtil.getMessage("ADD_DRWIZ_SAD_CANNOT_CREATE_ERROR", Arg, rb));
        }
      }
      //failed because the given directory does not exist currently
      //return a warning to let user to make decision
      if (StandbyUtil.logger.isDebugEnabled()) StandbyUtil.logger.debug("CreateBean.validateDir(): " + inDir + " does not exist.");
      // The caller decides whether to go ahead with creating the directory.
      return StandbyUtil.getMessage("ADD_DRWIZ_SAD_CREATE_WARN", Arg, rb);
    }
  } // end validateDir()

  /**
   * Returns true only when the remote mkdir reports "OK" in slot 3. A remote error is raised as
   * VxxStandbyException.
   */
  public static boolean mkDir(OracleConnection conn, String inDir, String inHostname, String inUser, String inPasswd, Locale inLocale) throws VxxStandbyException, SQLException
  {
    ArrayList mkDirArray = new ArrayList();
    mkDirArray = mkDir(conn, inHostname, "host", inUser, inPasswd, inDir, inLocale);
    String mkDirStatus = (String) mkDirArray.get(0);
    String mkDirOutput = (String) mkDirArray.get(1);
    String mkDirErrMsg = (String) mkDirArray.get(2);

    if (mkDirErrMsg.length() != 0)
    {
      StandbyUtil.logger.error("CreateJob.mkDir(): Error: " + mkDirErrMsg);
      throw new VxxStandbyException(mkDirErrMsg);
    }

    // Slot 3 is read unchecked, so a result of exactly three entries would throw
    // IndexOutOfBoundsException.
    String outVal = (String) mkDirArray.get(3);
    if (outVal.equals("OK")) return true;
    else
      return false;
  }

  /**
   * Returns the TNS_ADMIN path reported for inOracleHome on the host, or null when the script
   * output has no fourth slot.
   */
  public static String getTNSAdmin(OracleConnection conn,
                                   String inOracleHome,
                                   String inHostname,
                                   String inUser, String inPasswd, Locale inLocale) throws VxxStandbyException, SQLException
  {
    ArrayList tnsAdminArray = new ArrayList();
    tnsAdminArray = getTNS_ADMIN(conn, inHostname, "host", inUser, inPasswd, inLocale, inOracleHome);
    String tnsAdminStatus = (String) tnsAdminArray.get(0);
    String tnsAdminOutput = (String) tnsAdminArray.get(1);
    String tnsAdminErrMsg = (String) tnsAdminArray.get(2);

    if (tnsAdminErrMsg.length() != 0)
    {
      StandbyUtil.logger.error("DGVerify.getTNSAdmin(): Error: " + tnsAdminErrMsg);
      throw new VxxStandbyException(tnsAdminErrMsg);
    }

    if (tnsAdminArray.size() >= 4)
      return(String) tnsAdminArray.get(3);
    else
      return null;
  }

} // end DGVerify
