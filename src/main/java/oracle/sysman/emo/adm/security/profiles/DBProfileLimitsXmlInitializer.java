/*
 * Fills a profile's limit attributes from an XML document instead of the database. The Node entry
 * point checks the node, gets an XML accessor for it and hands off to the accessor overload. That
 * overload reads each resource by name and applies the same PRIVATE_SGA and verify-function
 * normalizations as DBProfileLimitsInitializer. It then derives the same four checkbox flags.
 */
package oracle.sysman.emo.adm.security.profiles;

import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLAccessor;
import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLProfileAccessor;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;

public class DBProfileLimitsXmlInitializer extends EMObjectXmlInitializer
{
  private static DBProfileLimitsXmlInitializer s_instance = null;

  /**
   * Creates the single instance on first call and returns that instance afterwards.
   */
  public static DBProfileLimitsXmlInitializer instance()
  {
    if (s_instance == null)
      s_instance = new DBProfileLimitsXmlInitializer();

    return s_instance;
  }
  
  private DBProfileLimitsXmlInitializer()
  {
  }

  public void initialize(Attributes atts, Node parentNode) throws AdminObjectException
  {
    // A null node or a null accessor ends in AdminObjectException before any attribute is touched.
    if (parentNode == null)
    {
      throw new AdminObjectException("Invalid xml initialize for Tablespace");
    }
    // 18 selects the profile accessor
    XMLAccessor xmlAccessor = XMLAccessor.getXMLAccessorForType( 18
                                                               , (XMLNode)parentNode
                                                               );
    if (xmlAccessor == null)
    {
      throw new AdminObjectException("Invalid Tablespace Accessor.");
    }

    initialize( atts
              , xmlAccessor
              );
  }

  /**
   * The accessor must be an XMLProfileAccessor; any other XMLAccessor fails the casts below with
   * ClassCastException.
   */
  public void initialize( Attributes   atts
                        , XMLAccessor  xmlAccessor
                        ) throws AdminObjectException
  {
    // Set the attributes directly specified in the Profile Limit Templates
    //
    ProfileAttributes    attrs = (ProfileAttributes)atts;
    // Values are written into the limits object already attached to the attributes, which must not
    // be null.
    ProfileLimitsAttributes pra  = attrs.m_profileLimitsAttributes;
    
    ((XMLProfileAccessor)xmlAccessor).setProfileAttributes();

    // Session
    //
    pra.cpuSess    = ((XMLProfileAccessor)xmlAccessor).getProfileAttributeValue("CPU_PER_SESSION");
    pra.cpuCall    = ((XMLProfileAccessor)xmlAccessor).getProfileAttributeValue("CPU_PER_CALL");
    pra.connectTime= ((XMLProfileAccessor)xmlAccessor).getProfileAttributeValue("CONNECT_TIME");
    pra.idleTime   = ((XMLProfileAccessor)xmlAccessor).getProfileAttributeValue("IDLE_TIME");
    pra.concurSess = ((XMLProfileAccessor)xmlAccessor).getProfileAttributeValue("SESSIONS_PER_USER");
    pra.readsSess  = ((XMLProfileAccessor)xmlAccessor).getProfileAttributeValue("LOGICAL_READS_PER_SESSION");
    pra.readsCall  = ((XMLProfileAccessor)xmlAccessor).getProfileAttributeValue("LOGICAL_READS_PER_CALL");
    // PRIVATE_SGA goes into a local so it can be rescaled before it is stored; unlike the database
    // path, a null value is stored as null.
    String value = ((XMLProfileAccessor)xmlAccessor).getProfileAttributeValue("PRIVATE_SGA");

    if (value != null)
    {
      // Integer division by 1024, e.g. "2048" becomes "2" and "3000" also becomes "2"; values that
      // are not numbers, other than DEFAULT and UNLIMITED, throw NumberFormatException.
      if (!value.equals("DEFAULT") && !value.equals("UNLIMITED"))
        value  = Integer.toString(Integer.parseInt(value) / 1024);
    }
    pra.privateSGA = value;
    pra.compLimit = ((XMLProfileAccessor)xmlAccessor).getProfileAttributeValue("COMPOSITE_LIMIT");
  
    // Password
    //
    pra.expireDays   = ((XMLProfileAccessor)xmlAccessor).getProfileAttributeValue("PASSWORD_LIFE_TIME");
    pra.lockDays     = ((XMLProfileAccessor)xmlAccessor).getProfileAttributeValue("PASSWORD_GRACE_TIME");
    pra.numPasswords = ((XMLProfileAccessor)xmlAccessor).getProfileAttributeValue("PASSWORD_REUSE_MAX");
    pra.keepDays     = ((XMLProfileAccessor)xmlAccessor).getProfileAttributeValue("PASSWORD_REUSE_TIME");
    pra.lockFor      = ((XMLProfileAccessor)xmlAccessor).getProfileAttributeValue("PASSWORD_LOCK_TIME");
    pra.lockAfter    = ((XMLProfileAccessor)xmlAccessor).getProfileAttributeValue("FAILED_LOGIN_ATTEMPTS");
    // The verify function comes from its own accessor call rather than from
    // getProfileAttributeValue.
    value            = ((XMLProfileAccessor)xmlAccessor).getPasswordFunctionName();

    // A missing function and UNLIMITED both map to "NULL", so complFunct is never null when the
    // equalsIgnoreCase test below reads it.
    if (value == null || value.equals("UNLIMITED"))
      value = "NULL";

    pra.complFunct = value;
    // enforceChkbox follows complFunct, as in the database path.
    pra.enforceChkbox = pra.complFunct.equalsIgnoreCase("NULL") ? false : true;
    // Each flag is false only when both of its fields read "Unlimited", ignoring case; e.g.
    // expireDays "UNLIMITED" with lockDays "unlimited" gives false, while "90" in either gives
    // true.
    pra.expireChkbox  = pra.expireDays.equalsIgnoreCase("Unlimited") &&
                        pra.lockDays.equalsIgnoreCase("Unlimited")     ? false : true;
    pra.historyChkbox = pra.numPasswords.equalsIgnoreCase("Unlimited") &&
                        pra.keepDays.equalsIgnoreCase("Unlimited")       ? false : true;
    pra.lockChkbox    = pra.lockAfter.equalsIgnoreCase("Unlimited") &&
                        pra.lockFor.equalsIgnoreCase("Unlimited")        ? false : true;
  }
}

/*
 DESCRIPTION
  
  This class sets the attributes of the limits section of a profile
  to their current values, read through the xml accessor when the
  profile beans attributes are set from an xml file.
 */
