/*
 * Fills a profile's limit attributes from the database. initialize queries sys.dba_profiles for
 * the profile named in the attributes and copies each resource's limit into the matching
 * ProfileLimitsAttributes field. Two of the values are normalized on the way, and the four
 * checkbox flags are then derived from the loaded values. SQL errors surface as
 * AdminObjectException, and the statement and result set are closed on every path.
 */
package oracle.sysman.emo.adm.security.profiles;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class DBProfileLimitsInitializer extends EMObjectInitializer
{
  private static DBProfileLimitsInitializer s_instance = null;

  /**
   * Creates the single instance on first call and returns that instance afterwards.
   */
  public static DBProfileLimitsInitializer getInstance()
  {
    if (s_instance == null)
      s_instance = new DBProfileLimitsInitializer();

    return s_instance;
  }

  private DBProfileLimitsInitializer()
  {
  }

  public void initialize(Attributes atts, EMConnection con) throws AdminObjectException
  {
    ProfileAttributes    attrs  = (ProfileAttributes)atts;
    // The limits object must already be attached to the attributes, because the assignments below
    // write into it directly.
    ProfileLimitsAttributes pra = attrs.m_profileLimitsAttributes;

    // Set the attributes directly specified in the Profile Limit Templates
    //
    PreparedStatement stmt = null;
    ResultSet         rs   = null;

    try
    {
      // A missing connection is reported like a query failure: the empty SQLException becomes an
      // AdminObjectException with a null message.
      if (con == null)
        throw new SQLException();

      stmt = con.prepareStatement("SELECT resource_name, limit FROM sys.dba_profiles WHERE profile = ? ORDER BY resource_name");
      stmt.setString(1, attrs.name);

      rs = stmt.executeQuery();
      
      while (rs.next())
      {
        String resource = rs.getString(1);
        String value = rs.getString(2);

        // Rows whose resource names are not listed here are ignored, and their fields stay as they
        // were.
        if (resource.equals("CPU_PER_SESSION"))
          pra.cpuSess = value;
        else if (resource.equals("CPU_PER_CALL"))
          pra.cpuCall = value;
        else if (resource.equals("CONNECT_TIME"))
          pra.connectTime = value;
        else if (resource.equals("IDLE_TIME"))
          pra.idleTime = value;
        else if (resource.equals("SESSIONS_PER_USER"))
          pra.concurSess = value;
        else if (resource.equals("LOGICAL_READS_PER_SESSION"))
          pra.readsSess = value;
        else if (resource.equals("LOGICAL_READS_PER_CALL"))
          pra.readsCall = value;
        else if (resource.equals("PRIVATE_SGA"))
        {
          if (!value.equals("DEFAULT") && !value.equals("UNLIMITED"))
          {
            // Integer division by 1024 drops the remainder, e.g. "1048576" becomes "1024" and
            // "1500" becomes "1"; a value that is not a decimal integer throws
            // NumberFormatException, which the SQLException handler does not catch.
            Integer i = Integer.parseInt(value) / 1024;
            value     = i.toString();
          }

          pra.privateSGA = value;
        }
        else if (resource.equals("COMPOSITE_LIMIT"))
          pra.compLimit = value;
        else if (resource.equals("PASSWORD_LIFE_TIME"))
          pra.expireDays = value;
        else if (resource.equals("PASSWORD_GRACE_TIME"))
          pra.lockDays = value;
        else if (resource.equals("PASSWORD_REUSE_MAX"))
          pra.numPasswords = value;
        else if (resource.equals("PASSWORD_REUSE_TIME"))
          pra.keepDays = value;
        else if (resource.equals("PASSWORD_LOCK_TIME"))
          pra.lockFor = value;
        else if (resource.equals("FAILED_LOGIN_ATTEMPTS"))
          pra.lockAfter = value;
        else if (resource.equals("PASSWORD_VERIFY_FUNCTION"))
        {
          // UNLIMITED for the verify function is stored as the literal "NULL", which enforceChkbox
          // below tests for.
          if (value.equals("UNLIMITED"))
            value = "NULL";

          pra.complFunct = value;
        }
      }

      // Each flag is false only when both of its fields read "Unlimited", ignoring case; e.g.
      // expireDays "180" with lockDays "UNLIMITED" gives true.
      pra.expireChkbox  = pra.expireDays.equalsIgnoreCase("Unlimited") &&
                          pra.lockDays.equalsIgnoreCase("Unlimited")     ? false : true;
      pra.historyChkbox = pra.numPasswords.equalsIgnoreCase("Unlimited") &&
                          pra.keepDays.equalsIgnoreCase("Unlimited")       ? false : true;
      pra.enforceChkbox = pra.complFunct.equalsIgnoreCase("NULL")          ? false : true;
      pra.lockChkbox    = pra.lockAfter.equalsIgnoreCase("Unlimited") &&
                          pra.lockFor.equalsIgnoreCase("Unlimited")        ? false : true;
    }
    catch (SQLException e)
    {
      throw new AdminObjectException(e.getMessage());
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }
}

/*
 DESCRIPTION
  
  This class sets the attributes of the limits section of a profile
  to their current values, read from the database.  Class also
  includes the sql call that gets profile attributes.
 */
