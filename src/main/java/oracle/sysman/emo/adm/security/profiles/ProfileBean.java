/*
 * Bean for displaying, creating and editing a database profile. It starts with empty current and
 * original ProfileAttributes and supplies its initializers and SQL generator through overrides.
 * Limit settings go to a lazily built ProfileLimitsBean tied back to this bean. initializeAll
 * loads the profile and then its limits, but skips both while a new profile is being created.
 * getValues serves the choice list for each limit by field name.
 */
package oracle.sysman.emo.adm.security.profiles;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.sysman.util.jdbc.EMConnection;

import org.w3c.dom.Node;

public class ProfileBean extends DBObject
{
  private ProfileSQLGenerator         m_profileSQLGenerator   = null;
  private ProfileLimitsBean           m_profileLimitsBean     = null;

  // Lazily loaded message bundle class
  //
  static Class profileMsgClass;

  public ProfileBean()
  {
    super();

    // Both attribute sets are ProfileAttributes, the type the profile initializers cast to.
    setCurrentAttributes(new ProfileAttributes());
    setOriginalAttributes(new ProfileAttributes());
  }

  public void initializeAll() throws AdminObjectException
  {
    // A profile being created has nothing to read yet; for an existing profile, the profile itself
    // is initialized before its limits.
    if (!isCreating())
    {
      initialize();
      getProfileLimitsBean().initialize();
    } 
  }

  public void initializeAll( Node parentNode
                           , EMConnection   con
                           , String       catalog
                           , int        version
                           ) throws AdminObjectException
  {
    if (!isCreating())
    {
      initialize( parentNode
                , con
                , catalog
                , version
                );

      // Only the node is passed on here; the connection, catalog and version go to the
      // profile-level initialize alone.
      getProfileLimitsBean().initialize( parentNode
                                       );
    } 
  }

  public EMObjectXmlInitializer getXmlInitializer()
  {
    return DBProfileXmlInitializer.instance();
  }

  // Returns the profile limit bean
  //
  public ProfileLimitsBean getProfileLimitsBean()
  {
    // Built on first use and bound to this bean through setup, so every later caller shares one
    // limits bean.
    if (m_profileLimitsBean == null)
    {
      m_profileLimitsBean = new ProfileLimitsBean();
      m_profileLimitsBean.setup(this);
    }

    return m_profileLimitsBean;
  }

  public EMObjectSQLGenerator getSQLGenerator()
  {
    ProfileSQLGenerator gen = null;
    
    // Keeps the shared generator instance in this bean after the first call.
    if (m_profileSQLGenerator == null)
      m_profileSQLGenerator = ProfileSQLGenerator.getInstance();

    gen = m_profileSQLGenerator;

    return gen;
  }


  // Return initializers
  //
  public EMObjectInitializer getInitializer()
  {
    EMObjectInitializer init = null;

    // 0 is the database initialization type
    if (getInitializationType() == 0)
      init = DBProfileInitializer.getInstance();

    // Any initialization type other than 0 gives null.
    return init;
  }

  public String getProfileName()
  {
    return BeanUtils.prepForDisplay(getName());
  }

  public void setProfileName(String profileName)
  {
    // The name is stored through prepForSQL and read back through prepForDisplay in
    // getProfileName.
    setName(BeanUtils.prepForSQL(profileName));
  }

  public void validate(Hashtable errors)
  {
    // A null or empty display name adds a localized NAME_ERROR message under the key "Name"; a
    // valid name adds nothing.
    if (getProfileName() == null || getProfileName().equals(""))
    {
      // The message class is loaded once and kept in profileMsgClass, and its name selects the
      // bundle for the bean's locale.
      String msg = ResourceBundle.getBundle((profileMsgClass == null ? (profileMsgClass = loadClass("oracle.sysman.db.rsc.sec.ProfileMsg")) : profileMsgClass).getName(), getLocale()).getString("NAME_ERROR");
      errors.put("Name", msg);
    }
  }

  public Vector getValues(String whichList)
  {
    ProfileLimitsBean plb = getProfileLimitsBean();

    if (plb == null)
      return null;

    String[] values = null;

    // Names must match the limit fields exactly, case included, e.g. "cpuSess" returns
    // getCpuSessChoices; an unknown name leaves values null, and the method returns null.
    if (whichList.equals("cpuSess"))
      values = plb.getCpuSessChoices();
    else if (whichList.equals("cpuCall"))
      values = plb.getCpuCallChoices();
    else if (whichList.equals("connectTime"))
      values = plb.getConnectTimeChoices();
    else if (whichList.equals("idleTime"))
      values = plb.getIdleTimeChoices();
    else if (whichList.equals("concurSess"))
      values = plb.getConcurSessChoices();
    else if (whichList.equals("readsSess"))
      values = plb.getReadsSessChoices();
    else if (whichList.equals("readsCall"))
      values = plb.getReadsCallChoices();
    else if (whichList.equals("privateSGA"))
      values = plb.getPrivateSGAChoices();
    else if (whichList.equals("compLimit"))
      values = plb.getCompLimitChoices();
    else if (whichList.equals("expireDays"))
      values = plb.getExpireDaysChoices();
    else if (whichList.equals("lockDays"))
      values = plb.getLockDaysChoices();
    else if (whichList.equals("numPasswords"))
      values = plb.getNumPasswordsChoices();
    else if (whichList.equals("keepDays"))
      values = plb.getKeepDaysChoices();
    else if (whichList.equals("complFunct"))
      values = plb.getComplFunctChoices();
    else if (whichList.equals("lockAfter"))
      values = plb.getLockAfterChoices();
    else if (whichList.equals("lockFor"))
      values = plb.getLockForChoices();

    // The choices are copied into a new Vector, so callers can change it without touching the
    // array.
    if (values != null)
      return new Vector(Arrays.asList(values));        
    else
      return null;        
  }

  /**
    * Returns true iff the compatibility version of
    * the database is lower than 10.0.0.
    *
    */
  public boolean getDbVersionPre10()
  {
    return !getEMConnection().isCompatibleVersionEqualOrHigher("10.0.0");
  }

  /**
   * ClassNotFoundException is rethrown as NoClassDefFoundError, an unchecked Error, so validate
   * needs no throws clause for it.
   */
  static Class loadClass(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}

/*
 DESCRIPTION
  
  This class manages attributes and other objects used when displaying
  or creating profiles.
 */
