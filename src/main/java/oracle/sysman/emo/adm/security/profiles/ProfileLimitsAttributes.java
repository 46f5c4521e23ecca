package oracle.sysman.emo.adm.security.profiles;

import oracle.sysman.emSDK.admObj.ComponentAttributes;

/**
 * The resource and password limits of a profile, as dba_profiles shows them (a number,
 * DEFAULT or UNLIMITED; PRIVATE_SGA in KB; the password function name or NULL), and the
 * check boxes of the password page.
 */
public class ProfileLimitsAttributes extends ComponentAttributes
{
  // resource limits
  public String cpuSess = "DEFAULT";
  public String cpuCall = "DEFAULT";
  public String connectTime = "DEFAULT";
  public String idleTime = "DEFAULT";
  public String concurSess = "DEFAULT";
  public String readsSess = "DEFAULT";
  public String readsCall = "DEFAULT";
  public String privateSGA = "DEFAULT";
  public String compLimit = "DEFAULT";

  // password limits
  public String expireDays = "DEFAULT";
  public String lockDays = "DEFAULT";
  public String numPasswords = "DEFAULT";
  public String keepDays = "DEFAULT";
  public String lockFor = "DEFAULT";
  public String lockAfter = "DEFAULT";
  /**
   * This holds the password function name, NULL for none, or DEFAULT, never a number.
   */
  public String complFunct = "DEFAULT";

  /**
   * All four check boxes start ticked.
   */
  public boolean expireChkbox = true;
  public boolean historyChkbox = true;
  public boolean enforceChkbox = true;
  public boolean lockChkbox = true;

  public ProfileLimitsAttributes()
  {
  }
}
