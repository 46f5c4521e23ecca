/*
 * Reads and writes the limit values of one profile, held in a ProfileLimitsAttributes object that
 * sits inside the parent ProfileBean's current and original ProfileAttributes rather than in this
 * bean. Every accessor goes through attrs(), which fetches the parent's current attributes anew on
 * each call, so replacing that object through setCurrentAttributes is seen at once by all getters
 * and setters. Setters normalize typed input with limit(), and the choice getters build each
 * drop-down from the stored value. Loading and SQL are handed to the initializer and generator
 * singletons returned below, and the accessors need a non-null limits object in the current
 * attributes, which setCurrentAndOriginal provides.
 */
package oracle.sysman.emo.adm.security.profiles;

import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.ComponentDBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;

/**
 * The limits part of a profile (ProfileBean): its attributes live in the profile's attributes;
 * the pages set each limit by name and offer DEFAULT and UNLIMITED (plus the current value)
 * as choices.
 */
public class ProfileLimitsBean extends ComponentDBObject
{
  public ProfileLimitsBean()
  {
  }

  /**
   * The parent admin object must be a ProfileBean; any other parent makes this cast, and so every
   * accessor, throw ClassCastException.
   */
  private ProfileBean getProfile()
  {
    return (ProfileBean) getParentAdminObject();
  }

  public EMObjectInitializer getInitializer()
  {
    // A database initializer is returned only when the parent's initialization type is 0; for any
    // other type this gives null, while the XML initializer below is returned whatever the type.
    if (getProfile().getInitializationType() == 0)
      return DBProfileLimitsInitializer.getInstance();
    return null;
  }

  public EMObjectXmlInitializer getXmlInitializer()
  {
    return DBProfileLimitsXmlInitializer.instance();
  }

  public EMObjectSQLGenerator getSQLGenerator()
  {
    return ProfileLimitsSQLGenerator.getInstance();
  }

  public ComponentAttributes getCurrentAttributes()
  {
    // Can be null until setCurrentAndOriginal or setCurrentAttributes has filled the slot, in
    // which case the attrs() accessors throw NullPointerException.
    return ((ProfileAttributes) getProfile().getCurrentAttributes()).m_profileLimitsAttributes;
  }

  /**
   * Writes into the parent's attributes object, so the parent and this bean share the new limits
   * object from here on.
   */
  public void setCurrentAttributes(ComponentAttributes attrs)
  {
    ((ProfileAttributes) getProfile().getCurrentAttributes()).m_profileLimitsAttributes = (ProfileLimitsAttributes) attrs;
  }

  public ComponentAttributes getOriginalAttributes()
  {
    return ((ProfileAttributes) getProfile().getOriginalAttributes()).m_profileLimitsAttributes;
  }

  public void setOriginalAttributes(ComponentAttributes attrs)
  {
    ((ProfileAttributes) getProfile().getOriginalAttributes()).m_profileLimitsAttributes = (ProfileLimitsAttributes) attrs;
  }

  /**
   * Fills only an empty slot, keeping any limits already loaded, and gives current and original
   * separate objects so edits to the current limits leave the original untouched.
   */
  protected void setCurrentAndOriginal()
  {
    ProfileAttributes a = (ProfileAttributes) getProfile().getCurrentAttributes();
    if (a.m_profileLimitsAttributes == null)
      a.m_profileLimitsAttributes = new ProfileLimitsAttributes();
    a = (ProfileAttributes) getProfile().getOriginalAttributes();
    if (a.m_profileLimitsAttributes == null)
      a.m_profileLimitsAttributes = new ProfileLimitsAttributes();
  }

  private ProfileLimitsAttributes attrs()
  {
    return (ProfileLimitsAttributes) getCurrentAttributes();
  }

  /** A limit as typed: trimmed and upper-cased, empty meaning DEFAULT. */
  private static String limit(String value)
  {
    // For example " 10k " is stored as "10K", while null, "" or "   " become "DEFAULT".
    if (value == null || value.trim().length() == 0)
      return "DEFAULT";
    return value.trim().toUpperCase();
  }

  /** DEFAULT and UNLIMITED, and the current value when it is something else. */
  private static String[] choices(String current)
  {
    // For example "25" gives {DEFAULT, UNLIMITED, 25}, whereas "unlimited" or null give only the
    // two fixed entries, so the list never holds a value twice.
    if (current == null || "DEFAULT".equalsIgnoreCase(current) || "UNLIMITED".equalsIgnoreCase(current))
      return new String[] {"DEFAULT", "UNLIMITED"};
    return new String[] {"DEFAULT", "UNLIMITED", current};
  }

  /**
   * Each limit below follows the same pattern: the getter returns the stored text, the setter
   * stores limit(v), and the choices getter lists DEFAULT, UNLIMITED and the value when it differs
   * from both.
   */
  public String getCpuSess() { return attrs().cpuSess; }
  public void setCpuSess(String v) { attrs().cpuSess = limit(v); }
  public String[] getCpuSessChoices() { return choices(getCpuSess()); }

  public String getCpuCall() { return attrs().cpuCall; }
  public void setCpuCall(String v) { attrs().cpuCall = limit(v); }
  public String[] getCpuCallChoices() { return choices(getCpuCall()); }

  public String getConnectTime() { return attrs().connectTime; }
  public void setConnectTime(String v) { attrs().connectTime = limit(v); }
  public String[] getConnectTimeChoices() { return choices(getConnectTime()); }

  public String getIdleTime() { return attrs().idleTime; }
  public void setIdleTime(String v) { attrs().idleTime = limit(v); }
  public String[] getIdleTimeChoices() { return choices(getIdleTime()); }

  public String getConcurSess() { return attrs().concurSess; }
  public void setConcurSess(String v) { attrs().concurSess = limit(v); }
  public String[] getConcurSessChoices() { return choices(getConcurSess()); }

  public String getReadsSess() { return attrs().readsSess; }
  public void setReadsSess(String v) { attrs().readsSess = limit(v); }
  public String[] getReadsSessChoices() { return choices(getReadsSess()); }

  public String getReadsCall() { return attrs().readsCall; }
  public void setReadsCall(String v) { attrs().readsCall = limit(v); }
  public String[] getReadsCallChoices() { return choices(getReadsCall()); }

  /** In KB. */
  public String getPrivateSGA() { return attrs().privateSGA; }
  /**
   * The text is stored as typed, after trimming and upper-casing, with no unit conversion.
   */
  public void setPrivateSGA(String v) { attrs().privateSGA = limit(v); }
  public String[] getPrivateSGAChoices() { return choices(getPrivateSGA()); }

  public String getCompLimit() { return attrs().compLimit; }
  public void setCompLimit(String v) { attrs().compLimit = limit(v); }
  public String[] getCompLimitChoices() { return choices(getCompLimit()); }

  public String getExpireDays() { return attrs().expireDays; }
  public void setExpireDays(String v) { attrs().expireDays = limit(v); }
  public String[] getExpireDaysChoices() { return choices(getExpireDays()); }

  public String getLockDays() { return attrs().lockDays; }
  public void setLockDays(String v) { attrs().lockDays = limit(v); }
  public String[] getLockDaysChoices() { return choices(getLockDays()); }

  public String getNumPasswords() { return attrs().numPasswords; }
  public void setNumPasswords(String v) { attrs().numPasswords = limit(v); }
  public String[] getNumPasswordsChoices() { return choices(getNumPasswords()); }

  public String getKeepDays() { return attrs().keepDays; }
  public void setKeepDays(String v) { attrs().keepDays = limit(v); }
  public String[] getKeepDaysChoices() { return choices(getKeepDays()); }

  public String getLockFor() { return attrs().lockFor; }
  public void setLockFor(String v) { attrs().lockFor = limit(v); }
  public String[] getLockForChoices() { return choices(getLockFor()); }

  public String getLockAfter() { return attrs().lockAfter; }
  public void setLockAfter(String v) { attrs().lockAfter = limit(v); }
  public String[] getLockAfterChoices() { return choices(getLockAfter()); }

  /** The password verify function, NULL for none. */
  public String getComplFunct() { return attrs().complFunct; }
  /**
   * The name is upper-cased like the limits, and an empty entry becomes DEFAULT, not NULL, so
   * clearing the function takes an explicit "NULL".
   */
  public void setComplFunct(String v) { attrs().complFunct = limit(v); }

  public String[] getComplFunctChoices()
  {
    String cur = getComplFunct();
    // For example "my_fn" as stored ("MY_FN" after setComplFunct) gives {DEFAULT, NULL, MY_FN},
    // while "null" gives only {DEFAULT, NULL}.
    if (cur == null || "DEFAULT".equalsIgnoreCase(cur) || "NULL".equalsIgnoreCase(cur))
      return new String[] {"DEFAULT", "NULL"};
    return new String[] {"DEFAULT", "NULL", cur};
  }

  /**
   * The check boxes are read only here; this bean has no setters for them.
   */
  public boolean getExpireChkbox() { return attrs().expireChkbox; }
  public boolean getHistoryChkbox() { return attrs().historyChkbox; }
  public boolean getEnforceChkbox() { return attrs().enforceChkbox; }
  public boolean getLockChkbox() { return attrs().lockChkbox; }
}
