/*
 * Holds the editable settings of one named listener: its endpoint addresses, static service
 * descriptions, logging, tracing and password, all read from and written back through a Listener
 * object taken from the configuration of a ConfigContext. init must run first. It loads the
 * Listener, derives default log and trace paths under the context's home directory, and fills the
 * fields that the getters and setters then expose to a form. Setters raise isModified only when a
 * value really changes. validate checks the edited state, and save removes and rewrites the
 * listener parameters from the fields and saves the listener under its name. The address methods
 * walk the nested description-list, description, address-list and address nodes of the endpoint
 * tree and edit that tree in place.
 */
package oracle.sysman.emo.net.config.listener;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.net.TNSAddress.SOException;
import oracle.net.config.AddressConfig;
import oracle.net.config.AddressListConfig;
import oracle.net.config.Config;
import oracle.net.config.DescriptionConfig;
import oracle.net.config.DescriptionListConfig;
import oracle.net.config.Listener;
import oracle.net.config.ListenerException;
import oracle.net.config.SOExceptionConfig;
import oracle.net.config.SchemaObjectConfig;
import oracle.net.nl.NVFactory;
import oracle.net.nl.NVNavigator;
import oracle.net.nl.NVPair;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.net.common.ConfigContext;
import oracle.sysman.emo.net.common.Host;
import oracle.sysman.emo.net.common.TargetInfo;
import oracle.sysman.emo.net.common.addr.AddressFactory;
import oracle.sysman.emo.net.common.addr.ProtocolAddress;
import oracle.sysman.emo.net.config.NetworkObjectAttributes;
import oracle.sysman.emo.net.util.RepConversion;
import oracle.sysman.emo.net.util.WorkBench;

import org.apache.log4j.Category;

/**
 * A form-backing bean whose fields mirror one listener's parameters; address edits change the held
 * Listener at once, while logging, tracing, service and password fields reach it only when save
 * runs.
 */
public class ListenerBean extends NetworkObjectAttributes implements Cloneable 
{
  private static final Category s_log = Category.getInstance("emo.net");

  private static final String DEFAULT_NAME = "LISTENER";

  private static final String USER_TRACE_LEVEL = "USER";
  private static final String ADMIN_TRACE_LEVEL = "ADMIN";
  private static final String SUPPORT_TRACE_LEVEL = "SUPPORT";
  
  /**
   * Resource keys for the trace level descriptions, in the same user, admin, support order as
   * m_traceLevelIDs.
   */
  private static String[]  m_traceLevelDescIDs = 
  {
      "TRACE_LEVEL_DESC_USER",
      "TRACE_LEVEL_DESC_ADMIN",
      "TRACE_LEVEL_DESC_SUPPORT"
  };

  /**
   * Resource keys for the three trace levels. m_traceLevelID always holds one of these, and
   * setTraceLevelStr and getTraceLevelStrs translate between them and localized display text by
   * position.
   */
  private static String[]  m_traceLevelIDs = 
  {
      "TRACE_LEVEL_USER",
      "TRACE_LEVEL_ADMIN",
      "TRACE_LEVEL_SUPPORT"
  };
  
  /**
   * Edited static service lists. When save finds either of them null, it rebuilds it from the
   * listener's current SID descriptions.
   */
  public StaticServicesAttributes m_dbServices;
  public StaticServicesAttributes m_otherServices;
  
  /**
   * Together with m_presentation, selects the PRESENTATION value written with new addresses: IMAP
   * when both flags are true, POP when only m_presentation is true, none otherwise.
   */
  private Boolean m_imap = new Boolean("false");  
  private Boolean m_presentation = new Boolean("false");
  private ConfigContext m_context;
  private Listener    m_listener;
  private String      m_LogFile;
  private String      m_confirmPasswd;
  private String      m_logFileDef;
  private String      m_newPasswd;
  private String      m_oldPasswd;
  private String      m_separator;
  /**
   * Conversion of the first stored password entry, made once in init. It is empty when no password
   * is stored, and confirmPasswd compares entered passwords against it.
   */
  private String      m_storedEncryptedPasswd;
  private String      m_traceFile;
  private String      m_traceFileDef;
  private String      m_traceLevelID;
  private TargetInfo  m_targetInfo;
  
  /**
   * Password entries parsed from the PASSWORDS parameter. It is empty when none are stored, and
   * save writes the new encrypted password into slot 0.
   */
  private String[]    m_storedPasswdList;
  /**
   * Set by the field setters whenever a value differs from the one held; nothing in this class
   * clears it again.
   */
  private boolean     isModified         = false;
  // logging status 
  private boolean     m_bLoggingStatus;
  // password required status 
  private boolean     m_bPswdRqdStatus;
  private boolean     m_bState;
  // trace status 
  private boolean     m_bTraceStatus;
  /**
   * Last description node entered by addAddressConfigs. It is a field, not a local, so it is not
   * reset between calls, and each address is linked to the description most recently entered, in
   * this call or an earlier one.
   */
  DescriptionConfig descObj = null;
  /**
   * Message bundle class, loaded on first use by whichever bundle lookup runs first and then
   * reused.
   */
  static Class listenerMsgClass;
  
  /**
   * Creates a new instance of ListenerBean
   */
  public ListenerBean()
  {
    // Leaves the bean unbound. getAddresses copes with a null listener, but most other methods
    // dereference m_listener and need init first.
    m_listener = null;
    name = null;
  }

  /**
   * Creates a new instance of ListenerBean
   * 
   * @param listenerName
   * @throws ListenerException
   */
  public ListenerBean(ConfigContext context, String listenerName) throws ListenerException 
  {
    // Binds the bean to the context's configuration and loads the named listener, or picks a free
    // default name when listenerName is null.
    init(context, listenerName);
  }

  /**
   * @return
   */
  public Vector getAddresses()
  {
    // Flattens the whole endpoint tree into ProtocolAddress objects in document order; the result
    // is empty when no listener is bound.
    Vector addresses = new Vector();
    
    if (m_listener != null)
    addAddressConfigs(m_listener.enumEndpoints(), addresses);
    
    return addresses;
  }
  /**
   * @return
   */
  public String getBestTCPPort()
  {
    Vector addresses = getAddresses();
    String port =null;
    for (int i = 0; i < addresses.size(); i++)
    {
      // Protocol is matched without regard to case, so tcp and TCP both qualify.
      if (((ProtocolAddress)addresses.elementAt(i)).getProtocol().equalsIgnoreCase("TCP") &&
          ! ((ProtocolAddress)addresses.elementAt(i)).getParam("HOST").equalsIgnoreCase("127.0.0.1"))
      {        
        port=((ProtocolAddress)addresses.elementAt(i)).getParam("PORT");         
        if (s_log.isDebugEnabled())
          s_log.debug("Considering -->port="+port);
        if(port.equalsIgnoreCase("1521"))
         break; 
      }      
    }
    if (s_log.isDebugEnabled())
      s_log.debug("FOUND -->port=["+port+"]");
    
      return port;
   }

  
  /**
   * @return
   */
  public boolean isChangingPassword()
  {
    // True when a password is required and a non-empty new one was entered, or when no password is
    // required but stored entries exist, which save will then remove. Example: required is false
    // with one stored entry gives true.
    if((m_bPswdRqdStatus && (m_newPasswd != null && m_newPasswd.length() > 0)) ||
       (!m_bPswdRqdStatus && (m_storedPasswdList.length > 0)))
    {   
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * @param confirmPasswd
   */
  public void setConfirmPassword(String confirmPasswd)
  {
    // The argument must be non-null because equals is called on it; setSecretConfirmPassword
    // filters null before calling here.
    if (!confirmPasswd.equals(m_confirmPasswd))
      isModified = true;
    
    m_confirmPasswd = confirmPasswd;
    
    if (s_log.isDebugEnabled())
      s_log.debug("ListenerBean: IN setConfirmPassword");
  }

  /**
   * @return
   */
  public String getConfirmPassword()
  {
    return m_confirmPasswd;
  }
  
  
  /**
   * get the address handler in a vector
   *
   * @return database service handler in a vector
   */
  public Vector getDBServices() 
  {
    if (s_log.isDebugEnabled())
      s_log.debug("In ListenerBean.getDBServices");
    
    // Parses each SID description string into a StaticServiceAttributes and keeps only those whose
    // m_bDbService flag is set. getOtherServices keeps the rest, so the two lists partition the
    // parsable entries.
    Vector dbServices = new Vector();
    StaticServiceAttributes staticService;
         
    NVFactory factory = new NVFactory();
    
    String[] sidDescs = m_listener.enumSID_DESCs();
    for (int i=0; i<sidDescs.length; i++)
    {
      if (s_log.isDebugEnabled())
        s_log.debug("sidDescs[" + i + "]=" + sidDescs[i]);
      staticService = new StaticServiceAttributes();
      
      try
      {
        staticService.init(factory.createNVPair(sidDescs[i]));
        // A new object is built per entry, so a half-initialised one from a failed parse is simply
        // dropped.
        if (staticService.m_bDbService)
          dbServices.addElement(staticService);
      }
      catch (Exception exc)
      {
        // entries that cannot be parsed are skipped
      }
      
    }
    
    if (s_log.isDebugEnabled())
      s_log.debug("OUT ListenerBean.getDBServices");
    
    return dbServices;
  }

  /**
   * @param imap
   *          the IMAP flag to set
   */
  public void setIMAP(Boolean imap)
  {
    if (s_log.isDebugEnabled())
      s_log.debug("@@@@@@@ setIMAP() :" + imap);
    m_imap = imap;
  }

  /**
   * 
   * @return
   */
  public Boolean getIMAP()
  {
    // A null set through setIMAP is replaced by false here, so callers never receive null.
    if (m_imap == null)
    {
      m_imap = new Boolean("false");
    }
    if (s_log.isDebugEnabled())
      s_log.debug("@@@@@@@@ getIMAP() :" + m_imap);
    return m_imap;
  }
  
  /**
   * @return
   */
  public Listener getListenerObject()
  {
    return m_listener;
  }

  /**
   * @param logFile
   *          log file
   */
  public void setLogFile(String logFile)
  {
    if (s_log.isDebugEnabled())
      s_log.debug("ListenerBean.setLogFile==> " + logFile);
    
    // m_LogFile must already be non-null, which init ensures; an identical value leaves isModified
    // unchanged.
    if (!m_LogFile.equals(logFile))
      isModified = true;
    
    m_LogFile = logFile;
  }

  /**
   * @return
   */
  public String getLogFile()
  {
    if (s_log.isDebugEnabled())
      s_log.debug("ListenerBean.getLogFile==> " + m_LogFile);
    
    return m_LogFile;
  }

  /**
   * @param loggingStatus
   *          logging status
   */
  public void setLoggingStatus(boolean loggingStatus)
  {
    if (s_log.isDebugEnabled())
      s_log.debug("ListenerBean.setLoggingStatus==> " + loggingStatus);
    
    // Flag setters like this one compare with the held value first, so repeated form posts of the
    // same value do not mark the bean modified.
    if (m_bLoggingStatus != loggingStatus)
      isModified = true;
    
    m_bLoggingStatus = loggingStatus;
  }

  /**
   * @return
   */
  public boolean getLoggingStatus()
  {
    if (s_log.isDebugEnabled())
      s_log.debug("ListenerBean.getLoggingStatus==> " + m_bLoggingStatus);
    
    return m_bLoggingStatus;
  }
  
  /**
   * @return
   */
  public boolean isModified()
  {
    if (s_log.isDebugEnabled())
      s_log.debug("@@@@@ ListenerBean: isModified() = " + isModified);
    return isModified;
  }

  /**
   * @param name
   */
  public void setName(String name)
  {
    this.name = name;
  }

  /**
   * @return
   */
  public String getName()
  {
    return name;
  }

  /**
   * @param newPassword
   *          new password
   */
  
  public void setNewPassword(String newPassword)
  {
    // Compared with the held value before assignment; the argument must be non-null.
    if (!newPassword.equals(m_newPasswd))
      isModified = true;
    
    m_newPasswd = newPassword;
    
    if (s_log.isDebugEnabled())
      s_log.debug("ListenerBean: IN setNewPassword");
  }

  /**
   * @return
   */
  public String getNewPassword()
  {
    return m_newPasswd;
  }

  /**
   * @param oldPassword
   *          old password
   */
  public void setOldPassword(String oldPassword)
  {
    if (!oldPassword.equals(m_oldPasswd))
      isModified = true;
    
    m_oldPasswd = oldPassword;
  }

  /**
   * @return
   */
  public String getOldPassword()
  {
    return m_oldPasswd;
  }

  /**
   * @return
   */
  public boolean getOldPasswordDisabled()
  {
    // The old password field is disabled exactly when no encrypted password was stored at load
    // time.
    return isNoPreviousPassword();
  }
 
  /**
   * get other services (other than db services)
   *
   * @return other service handler in a vector
   */
  public Vector getOtherServices() 
  {
    if (s_log.isDebugEnabled())
      s_log.debug("IN ListenerBean.getOtherServices");
    Vector otherServices = new Vector();
    StaticServiceAttributes staticService;
        
    NVFactory factory = new NVFactory();
    
    // Same parse as getDBServices with the opposite filter, so each parsable entry lands in
    // exactly one of the two lists.
    String[] sidDescs = m_listener.enumSID_DESCs();
    for (int i=0; i<sidDescs.length; i++)
    {
      if (s_log.isDebugEnabled())
        s_log.debug("sidDescs[" + i + "]=" + sidDescs[i]);
      staticService = new StaticServiceAttributes();
      
      try
      {
        staticService.init(factory.createNVPair(sidDescs[i]));
        if (!staticService.m_bDbService)
          otherServices.addElement(staticService);
        
      }
      catch (Exception exc)
      {
        // entries that cannot be parsed are skipped
      }
      
    }
    if (s_log.isDebugEnabled())
      s_log.debug("OUT ListenerBean.getOtherServices");
    return otherServices;
  }
  
  /**
   * Set a parameter option
   * 
   * @param config
   * @param opt -  name of the a parameter
   * @param val -  Value of parameter name
   */
  public  static void setParam(DescriptionConfig config, String opt, String val ) 
  {   
    
    try {

    // Round-trips the description through its name-value text. The pair named opt is found
    // anywhere in the tree, then added, updated or removed, and the config is re-initialised from
    // the edited tree.
    NVFactory factory = new NVFactory();
    
    NVPair nvPair = factory.createNVPair(config.toString());
    NVNavigator nv = new NVNavigator();
  
    NVPair nvp = nv.findNVPair(nvPair,opt);
  
    // An absent name takes this add branch even when val is null.
    if (nvp == null) 
    {
      nvPair.addListElement(new NVPair(opt,val));
      if (s_log.isDebugEnabled())
        s_log.debug("@@@@@@@ setParam Adding name " + opt + " = "+ val);
    } 
    else 
    {
      if (s_log.isDebugEnabled())
        s_log.debug("@@@@@@@ setParam Updating name " + opt + " = "+ val);
      // A non-null value overwrites the existing atom in place, which keeps the pair's position in
      // the list.
      if (val != null)
      {
        nvp.setAtom(val);
      }
      else
      {
        // A null value removes the pair, but only when it is a direct element of the top-level
        // list; a match found deeper in the tree stays.
        int size = nvPair.getListSize();
        for (int i=0; i<size; i++)
        {
          NVPair nvPair2 = nvPair.getListElement(i);
          if (s_log.isDebugEnabled())
          {
            s_log.debug("@@@@@@@ " + i + " = "+ nvPair2.toString());              
            s_log.debug("@@@@@@@ nvPair.equals(nvp) = "+ nvPair2.equals(nvp));              
          }
          if (nvPair2.equals(nvp))
          {
            nvPair.removeListElement(i);
            break;
          }
        }
      }
    }
    
    // Without this step the edits would remain only in the temporary parsed copy.
    config.initFromNVPair(nvPair);
    
    if (s_log.isDebugEnabled())
      s_log.debug("@@@@@ setParam new address = "+config);
    } 
    catch (SOException ex) 
    {
      if (s_log.isDebugEnabled())
        s_log.debug(ex);
    }
    catch (Exception ex) 
    {
      if (s_log.isDebugEnabled())
        s_log.debug("DescriptionConfig:setParam: for ["+config.toString()+
                  "] name="+opt+" value="+val+" : ExceptionConfig thrown : " +
                  ex.getMessage());
    } 
  }
     

  
  /**
   * Get the presentation type held by a parameter of an address
   * 
   * @param address - address string to search
   * @param opt -  name of the parameter
   * @return "IMAP", "POP" or null if the parameter is absent
   */
  public  String getParam(String address, String opt ) 
  {   
    // Parses the address text and reports the named parameter as "IMAP" when its atom equals IMAP
    // in any case, and "POP" for any other value. Example: a value of imap gives "IMAP", a value
    // of raw gives "POP". A parse failure is logged and yields null.
    String presentation = null;
    
    try {

    NVFactory factory = new NVFactory();
    
    NVPair nvPair = factory.createNVPair(address);
    NVNavigator nv = new NVNavigator();
  
    NVPair nvp = nv.findNVPair(nvPair,opt);
  
    if (nvp == null) 
    {
      presentation = null;
    } 
    else 
    {
      if (nvp.getAtom().equalsIgnoreCase("IMAP"))
        presentation = "IMAP";
      else
        presentation = "POP";
    }
    
    if (s_log.isDebugEnabled())
    {
      s_log.debug("@@@@@ getParam = " + presentation);
      s_log.debug("@@@@@ getParam = " + (nvp != null ? nvp.getAtom(): "null"));
    }
    } 
    catch (Exception ex) 
    {
      if (s_log.isDebugEnabled())
        s_log.debug("@@@ getParam: for ["+address+
                  "]" +               
                  " : ExceptionConfig thrown : " +
                  ex.getMessage());
    } 
    return presentation;
  }
  /**
   * @param passwordReqdStatus
   *          password Required status
   */
  public void setPasswordReqdStatus(boolean passwordReqdStatus)
  {
    if (s_log.isDebugEnabled())
      s_log.debug("ListenerBean.setPasswordReqdStatus==> " + passwordReqdStatus);
    
    // Turning this off makes save remove the PASSWORDS parameter and isChangingPassword report
    // true while stored entries exist.
    if (m_bPswdRqdStatus != passwordReqdStatus)
      isModified = true;
    
    m_bPswdRqdStatus = passwordReqdStatus;
  }

  /**
   * @return
   */
  public boolean getPasswordReqdStatus()
  {
    if (s_log.isDebugEnabled())
      s_log.debug("ListenerBean.getPasswordReqdStatus==> " + m_bPswdRqdStatus);
    
    return m_bPswdRqdStatus;
  }

  /**
   * @param presentation
   */
  public void setPresentation(Boolean presentation)
  {
    if (s_log.isDebugEnabled())
      s_log.debug("@@@@@@@ setPresentation() :" + presentation);
    m_presentation = presentation;
  }

  /**
   * @return
   */
  public Boolean getPresentation()
  {
    if (m_presentation == null)
    {
      m_presentation = new Boolean("false");
    }
    if (s_log.isDebugEnabled())
      s_log.debug("@@@@@@@@ getPresentation() :" + m_presentation);
    return m_presentation;      
  }
  /**
   * @param confirmPasswd
   *         Secrete confirmed password
   */
  public void setSecretConfirmPassword(String confirmPasswd)
  {
    // The masked placeholder shown by getSecretConfirmPassword is ignored here, so posting an
    // unchanged masked field back leaves the real value and isModified as they were.
    if (confirmPasswd != null && !confirmPasswd.equals("**********"))
      setConfirmPassword(confirmPasswd);
  }

  /**
   * @return secrete confirmed password string
   */
  public String getSecretConfirmPassword()
  {
    // Never returns the real value, only an empty string or a fixed mask, so a form can show
    // whether a value exists.
    if (m_confirmPasswd == null || m_confirmPasswd.equals(""))
      return "";
    else
      return "**********";
  }
  
  /**
   * @param newPassword
   *          secret new password
   */
  
  public void setSecretNewPassword(String newPassword)
  {
    if (s_log.isDebugEnabled())
      s_log.debug("ListenerBean: IN setSecretNewPassword");
    // Like the other secret setters, null and the mask string are dropped before delegating.
    if (newPassword != null && !newPassword.equals("**********"))
      setNewPassword(newPassword);
  }

  /**
   * @return
   */
  public String getSecretNewPassword()
  {
    if (m_newPasswd == null || m_newPasswd.equals(""))
      return "";
    else
      return "**********";
  }
  
  /**
   * @param oldPassword
   *          secret old password
   */
  public void setSecretOldPassword(String oldPassword)
  {
    if (oldPassword != null && !oldPassword.equals("**********"))
      setOldPassword(oldPassword);
  }

  /**
   * @return
   */
  public String getSecretOldPassword()
  {
    if (m_oldPasswd == null || m_oldPasswd.equals(""))
      return "";
    else
      return "**********";
  }

  /**
   * @param state
   */
  public void setState(boolean state)
  {
    m_bState = state;
    if (s_log.isDebugEnabled())
      s_log.debug("ListenerBean: IN setState: " + state);
  }

  /**
   * @return
   */
  public boolean getState()
  {
    return m_bState;
  }

  /**
   * @return
   */
  public String getStoredEncryptedPassword()
  {
    // Returns the raw first entry as stored in the parameter, not the converted form held in
    // m_storedEncryptedPasswd.
    return m_storedPasswdList.length > 0 ? m_storedPasswdList[0] : "";
  }

  /**
   * @param targetInfo
   */
  public void setTargetInfo(TargetInfo targetInfo)
  {
    m_targetInfo = targetInfo;
    if (s_log.isDebugEnabled())
      s_log.debug("ListenerBean: IN setTargetInfo: ");
  }

  /**
   * @return
   */
  public TargetInfo getTargetInfo()
  {
    return m_targetInfo;
  }
  
  /**
   * @param traceFile
   *          trace file
   */
  public void setTraceFile(String traceFile)
  {
    if (s_log.isDebugEnabled())
      s_log.debug("ListenerBean.setTraceFile==> " + traceFile);
    
    // Requires the non-null trace path that init sets.
    if (!m_traceFile.equals(traceFile))
      isModified = true;
    
    m_traceFile = traceFile;
  }

  /**
   * @return
   */
  public String getTraceFile()
  {
    if (s_log.isDebugEnabled())
      s_log.debug("ListenerBean.getTraceFile==> " + m_traceFile);
    
    return m_traceFile;
  }

  /**
   * @param levelStr
   *          trace level description
   */
  public void setTraceLevelStr(Locale locale, String levelStr)
  {
    if (s_log.isDebugEnabled())
      s_log.debug("ListenerBean: IN setTraceLevelStr: " + levelStr);
    
    // Maps a localized display string back to its level key by comparing it with each key's text
    // in the given locale. Text that matches no level leaves m_traceLevelID unchanged.
    ResourceBundle bundle = ResourceBundle.getBundle(
                                (listenerMsgClass == null? (listenerMsgClass = loadClass("oracle.sysman.db.rsc.net.lsnr.ListenerMsg")): listenerMsgClass).getName(), 
                                locale);
    
    for (int i = 0; i < m_traceLevelIDs.length; i++)
    {
      if (levelStr.equals(bundle.getString(m_traceLevelIDs[i])))
      {
        if (s_log.isDebugEnabled())
          s_log.debug("ListenerBean.setTraceLevelID==> " + levelStr);
        
        // Only a real change of level marks the bean modified.
        if (!m_traceLevelID.equals(m_traceLevelIDs[i]))
          isModified = true;
        
        m_traceLevelID = m_traceLevelIDs[i];        
        
        break;
      }
    }    
  }
  
  /**
   * @return
   */
  public String getTraceLevelStr(Locale locale)
  {
    // Throws the bundle's MissingResourceException if the bundle lacks the current key.
    ResourceBundle bundle = ResourceBundle.getBundle(
                                (listenerMsgClass == null? (listenerMsgClass = loadClass("oracle.sysman.db.rsc.net.lsnr.ListenerMsg")): listenerMsgClass).getName(), 
                                locale);
    
    return bundle.getString(m_traceLevelID);
  }
  
  /**
   * get trace level description
   *
   * @return trace level description
   */
  public String[] getTraceLevelStrs(Locale locale)
  {
    // Display strings come back in m_traceLevelIDs order, so index i of the result corresponds to
    // key i.
    String[] ret = new String[m_traceLevelIDs.length];

    ResourceBundle bundle = ResourceBundle.getBundle(
                                (listenerMsgClass == null? (listenerMsgClass = loadClass("oracle.sysman.db.rsc.net.lsnr.ListenerMsg")): listenerMsgClass).getName(), 
                                locale);
    for (int i = 0; i < m_traceLevelIDs.length; i++)
    {
      ret[i] = bundle.getString(m_traceLevelIDs[i]);
    }

    return ret;
  }

  /**
   * @param tracingStatus
   *          tracing status
   */
  public void setTracingStatus(boolean tracingStatus)
  {
    if (s_log.isDebugEnabled())
      s_log.debug("ListenerBean.setTracingStatus==> " + tracingStatus);
    
    // The level itself is kept separately, so switching tracing off and on again keeps the chosen
    // level for save.
    if (m_bTraceStatus != tracingStatus)
      isModified = true;
    
    m_bTraceStatus = tracingStatus;
  }

  /**
   * @return
   */
  public boolean getTracingStatus()
  {
    if (s_log.isDebugEnabled())
      s_log.debug("ListenerBean.getTracingStatus==> " + m_bTraceStatus);
    
    return m_bTraceStatus;
  } 

  /**
   * @param addressConfig
   */
  public void addAddress(AddressConfig addressConfig)  
  {
    if (s_log.isDebugEnabled())
      s_log.debug("@@@@@@@@ ListenerBean: addAddress for :" + addressConfig.addr);    
    // Both Boolean flags are unboxed here; IMAP needs both set, POP needs only m_presentation.
    String presentation = null;
    
    if(m_presentation && m_imap)
      presentation = "IMAP";
    if(m_presentation && !m_imap)
      presentation = "POP";
    
    // Walks the endpoint tree with a stack of enumerations and containers to learn the last
    // description list (descList), the last description (desc) and a container holding an address
    // (addrParent). These choose how the new address is attached below.
    Enumeration children = m_listener.enumEndpoints();
    SchemaObjectConfig node = null;
    SchemaObjectConfig addrParent = null;
    SchemaObjectConfig descList = null;
   
    DescriptionConfig desc = null;
    Stack stack = new Stack();
    
    // isA(): 0 = address, 1 = address list, 2 = description, 3 = description list
    stack.push(children);
    while(!stack.empty())
    {
      children = (Enumeration)stack.peek();
      if(children.hasMoreElements())
      {
        node = (SchemaObjectConfig)children.nextElement();
        // On reaching an address, its enumeration and the container beneath it are popped. The
        // rest of that container's siblings are not visited, and the popped container becomes
        // addrParent.
        if(node.isA() == 0)
        {
          stack.pop();     //pop the enumeration
          if(!stack.empty()) addrParent = (SchemaObjectConfig)stack.pop();
          if (s_log.isDebugEnabled())
            s_log.debug("@@@@@@@@@@ SchemaObjectConfig : " + node.toString());
        }
        else if(node.isA() == 3)
        {
          // The container is pushed beneath its child enumeration, so both are discarded together
          // once the children run out.
          stack.push(node);
          Enumeration eenum = ((DescriptionListConfig)node).children.elements();
          descList = ((DescriptionListConfig)node);
          if (s_log.isDebugEnabled())
            s_log.debug("@@@@@@@@@@ DescriptionListConfig : " + ((DescriptionListConfig)node).toString());
          stack.push(eenum);
        }
        else if(node.isA() == 2)
        {
          // desc keeps the last description entered; the second branch below copies it into the
          // new description list.
          desc = ((DescriptionConfig)node);
          stack.push(node);
          Enumeration eenum = ((DescriptionConfig)node).children.elements();
          if (s_log.isDebugEnabled())
            s_log.debug("@@@@@@@@@@ DescriptionConfig : " + ((DescriptionConfig)node).toString());
          stack.push(eenum);
        }
        else if(node.isA() == 1)
        {
          // An address list is not descended into; it is only remembered as the parent of
          // addresses.
          addrParent = node;
        }
      }
      else
      {
        // An exhausted enumeration is popped together with the container pushed beneath it.
        stack.pop();
        if(!stack.empty()) stack.pop();
      }
      
    }
  
    // With a description list present, the new address is appended to it as its own description,
    // leaving existing descriptions untouched.
    if (descList != null)
    {
      if (s_log.isDebugEnabled())
        s_log.debug("Add to DESC_LIST :" + descList);
      
      String newDescListStr = null;
      // Example: with presentation POP and address A, the appended text is
      // (DESCRIPTION=(ADDRESS_LIST=A)(PRESENTATION = POP)).
      if(presentation == null)
        newDescListStr = "(DESCRIPTION="+"(ADDRESS_LIST="+addressConfig.addr+"))";
      else
        newDescListStr = "(DESCRIPTION="+"(ADDRESS_LIST="+addressConfig.addr+")"+"(PRESENTATION = "+presentation+"))";
      try
      {
        descList.addChild(new DescriptionConfig(newDescListStr, null));
      }
      catch (SOExceptionConfig err)
      {
        if (s_log.isDebugEnabled())      
          s_log.debug("ListenerBean: SOExceptionConfig thrown when setting end points: err#:"+err.errno);
      }
      
      if (s_log.isDebugEnabled())
        s_log.debug("DESC_LIST : " + descList.toString());
      
    }
    else if (addrParent != null && descList == null)
    {      
      try 
      {
        // Append DESC_LIST=...
        Vector vec = new Vector();
         
        // Builds a new description list holding a description for the new address followed by the
        // text of desc, the last description found.
        String newDescListStr = null;
        if(presentation == null)
          newDescListStr = "(DESCRIPTION_LIST="+"(DESCRIPTION="+"(ADDRESS_LIST="+addressConfig.addr+"))"+desc.toString()+")";
        else
          newDescListStr = "(DESCRIPTION_LIST="+"(DESCRIPTION="+"(ADDRESS_LIST="+addressConfig.addr+")"+"(PRESENTATION = "+presentation+"))"+desc.toString()+")";

        if (s_log.isDebugEnabled())      
          s_log.debug("@@@@@@@@@@ ListenerBean: DESCRIPTION_LIST : "+newDescListStr);      
        
        // The whole endpoint set is replaced by this single list, so top-level endpoints other
        // than the copied description are not carried over.
        vec.addElement(new DescriptionListConfig(newDescListStr,null));
        m_listener.remEndpoints();
        m_listener.setEndpoints(vec);
      }
      catch (SOExceptionConfig err) 
      {
        if (s_log.isDebugEnabled())      
          s_log.debug("ListenerBean: SOExceptionConfig thrown when setting end points: err#:"+err.errno);
      }
      catch (ListenerException ex) 
      {
        if (s_log.isDebugEnabled())      
          s_log.debug("ListenerBean: ListenerException thrown when setting end points: err#:"+ex.errno);
      }
    }
    else
    {
      // With no endpoints at all, a fresh single-entry DESCRIPTION_LIST becomes the whole endpoint
      // set; addresses standing alone at the top level are kept after it.
      try 
      {
        // Append DESC_LIST=... 
        Vector vec = new Vector();
          
        String newDescListStr = null;
        if(presentation == null)
          newDescListStr = "(DESCRIPTION_LIST="+"(DESCRIPTION="+"(ADDRESS_LIST="+addressConfig.addr+")))";
        else
          newDescListStr = "(DESCRIPTION_LIST="+"(DESCRIPTION = (PRESENTATION="+presentation+") (ADDRESS_LIST= "+addressConfig.addr+")))";

        if (s_log.isDebugEnabled())      
          s_log.debug("@@@@@@@@@@ ListenerBean: DESCRIPTION_LIST : "+newDescListStr);      
        
        vec.addElement(new DescriptionListConfig(newDescListStr,null));
        // Existing top-level endpoints are appended after the new list, so nothing already
        // configured is lost.
        for (Enumeration oldEndpoints = m_listener.enumEndpoints(); oldEndpoints.hasMoreElements(); )
          vec.addElement(oldEndpoints.nextElement());
        m_listener.setEndpoints(vec);                
      }
      catch (SOExceptionConfig err) 
      {
        if (s_log.isDebugEnabled())      
          s_log.debug("ListenerBean: SOExceptionConfig thrown when setting end points: err#:"+err.errno);
      }
      catch (ListenerException ex) 
      {
        if (s_log.isDebugEnabled())      
          s_log.debug("ListenerBean: ListenerException thrown when setting end points: err#:"+ex.errno);
      }
    }
    
    if (s_log.isDebugEnabled())
      s_log.debug("ListenerBean: addAddress OUT");
  }

  
  public synchronized Object clone()
  {
    ListenerBean bean = null;
    try
    {
      // super.clone makes a shallow copy, then initialize reloads the listener and every field
      // init sets from the saved configuration. Unsaved edits in those fields do not carry over,
      // while fields init leaves alone, such as the service lists and the flags, still share or
      // copy the original's values.
      bean = (ListenerBean) super.clone();
      bean.initialize(this);
    }
    catch (Exception exc)
    {
    }
    return bean;
  }
  
  public ProtocolAddress cloneAddress(ProtocolAddress protAddr)
  {
    
    // Loads a fresh copy of the listener from the configuration and returns its stored address
    // that equals protAddr, with the two buffer-size parameters taken from protAddr.
    Config config = m_context.getConfig();
    Listener listener = null;
    try 
    {
      listener = new Listener(config,name);
    } 
    catch (ListenerException err) 
    {
      if (s_log.isDebugEnabled())
      s_log.debug("ListenerException error#="+err.errno);
    }
    
    if(protAddr != null)
    {
      // Addresses come from the fresh listener, not m_listener, so they reflect saved state rather
      // than pending edits.
      Enumeration listenerEndPoints = listener.enumEndpoints();
      Vector vec = new Vector();
      addAddressConfigs(listenerEndPoints, vec);
      for(int i = 0 ; i < vec.size() ; i++)
      {
        ProtocolAddress p = (ProtocolAddress)vec.get(i);
        // Matching uses ProtocolAddress.equals, so the stored and given objects may differ in
        // other parameters.
        if(p.equals(protAddr))
        {
          if(s_log.isDebugEnabled())
            s_log.debug("Match Found : Old Address "+protAddr.getAddress()+" New address "+p.getAddress());
          String oldValue = protAddr.getParam("SEND_BUF_SIZE");
          String newValue = p.getParam("SEND_BUF_SIZE");
          
          // A buffer size present on protAddr is copied over. When protAddr has none but the
          // stored address does, the stored value is set to an empty string. When neither has one,
          // nothing changes.
          if(oldValue != null)
          {
            p.setParam("SEND_BUF_SIZE",oldValue);
          }
         else if(newValue != null)
          {
           p.setParam("SEND_BUF_SIZE","");
          }
          
          oldValue = protAddr.getParam("RECV_BUF_SIZE");
          newValue = p.getParam("RECV_BUF_SIZE");
          if(oldValue != null)
          {
            p.setParam("RECV_BUF_SIZE",oldValue);
          }
          else  if(newValue != null)
          {
            p.setParam("RECV_BUF_SIZE","");
          }
          
          return p;
        }
      }
      if(s_log.isDebugEnabled())
        s_log.debug("Listener address not found in listener.ora.Could be a newly created address ");
      // No stored match, such as for an address added in this session, returns the given object
      // unchanged.
      return protAddr;
    }
    else
    {
      if(s_log.isDebugEnabled())
        s_log.debug("ListenerBean.cloneAddress : original protocol address is null");
      return null;
    }
  }
  
  
  /**
   * @param addressConfig
   */
  public void  deleteAddress(AddressConfig addressConfig)  
  {
    if (s_log.isDebugEnabled())
      s_log.debug("ListenerBean: deleteAddress for :" + addressConfig);    
    
    // Deletion is a replacement with null, which also triggers cleanup of emptied containers.
    replaceAddress(addressConfig,null);
    if (s_log.isDebugEnabled())
      s_log.debug("ListenerBean: deleteAddress OUT");
  }
  
  /**
   * @param listenerName
   * @throws ListenerException 
   */
  public void init(ConfigContext context, String listenerName) throws ListenerException
  {
    // Must run before any method that touches m_listener or the derived paths; the context is kept
    // for save and cloneAddress.
    m_context = context;
    
    int index = 0;    
    Config config = m_context.getConfig();
    Host host = m_context.getHost();
    
    if (s_log.isDebugEnabled())
    {
      s_log.debug("ListenerBean: constructor IN name=" + listenerName);
      s_log.debug("Listener.ora file =" + config.getFilename(3));
    }
    
    // With no name given, the first unused name of the form LISTENER0, LISTENER1 and so on is
    // chosen, compared without regard to case.
    if (listenerName == null)
    {
      String[] lisNames = Listener.enumListeners(config);
      if (s_log.isDebugEnabled())
        s_log.debug("Creating a listener total lises="+lisNames.length);
      name =  DEFAULT_NAME + index;  
      for (int i =0;i< lisNames.length; i++)
      {
        if (name.equalsIgnoreCase(lisNames[i]))
        {
          name =  DEFAULT_NAME + ++index;
          if (s_log.isDebugEnabled())
          {
            s_log.debug("Listener with name ="+lisNames[i]+" exists");
            s_log.debug("Considering new name ="+name);
          }
          // Resetting to -1 restarts the scan at index 0 after the loop increment, because a later
          // candidate might clash with an earlier entry. Example: existing LISTENER1 and LISTENER0
          // in that order lead to LISTENER0, then LISTENER1 after the restart, then LISTENER2.
          i = -1;
        }
      }
      if (s_log.isDebugEnabled())
        s_log.debug("Setting new name ="+name);
      
    }
    else
    {
      name = listenerName;    
    }
          
    try 
    {
      // Failure is logged and rethrown, so the bean is left without a listener.
      m_listener = new Listener(config,name);
    } 
    catch (ListenerException err) 
    {
      if (s_log.isDebugEnabled())
        s_log.debug("ListenerException error#="+err.errno);
      throw err;
    }
    
    
    String networkDirName = "network";

    m_separator = host.getFileSeparator();
    // Default paths are home/network/log/NAME.log and home/network/trace/NAME.trc. save compares
    // the edited paths against these to decide whether to write explicit file and directory
    // parameters.
    m_logFileDef = m_context.getOracleHome() + m_separator + networkDirName + m_separator + "log" + m_separator + name + ".log";
    m_traceFileDef = m_context.getOracleHome() + m_separator + networkDirName + m_separator + "trace" + m_separator + name + ".trc";
    
    // fetch the trace content.
    String tracing = m_listener.getParameter("TRACE_LEVEL");
    if (s_log.isDebugEnabled())
      s_log.debug("TRACE_LEVEL -->"+tracing);
    // Tracing counts as on for any TRACE_LEVEL value other than OFF in any case; an absent
    // parameter means off.
    m_bTraceStatus = tracing != null && (!tracing.equalsIgnoreCase("OFF"));
    if (s_log.isDebugEnabled())
      s_log.debug("m_bTraceStatus -->"+m_bTraceStatus);
    // OFF, absent or unrecognised levels map to the user level key, so a level is always selected
    // even while tracing is off.
    m_traceLevelID = mapTraceLevelToID(tracing);
    if (s_log.isDebugEnabled())
      s_log.debug("m_traceLevelID -->"+m_traceLevelID);
    
    String traceName = m_listener.getParameter("TRACE_FILE");
    String traceDir = m_listener.getParameter("TRACE_DIRECTORY");
    if (s_log.isDebugEnabled())
      s_log.debug("Tracing --> FileName="+traceName+"  dir="+traceDir);
    
    // A missing file name or directory falls back independently to the matching part of the
    // default path. Example: only TRACE_DIRECTORY=/t set gives /t plus the separator plus
    // NAME.trc.
    if (traceName == null)
      traceName = host.getFileName(m_traceFileDef);
    if (traceDir == null)      
      traceDir = host.getFileParent(m_traceFileDef);
    // The file name and directory are joined with the host's separator, as for the log file below.
    m_traceFile = traceDir + m_separator + traceName;
    if (s_log.isDebugEnabled())
      s_log.debug("m_traceFile -->"+m_traceFile);
    
    // fetch the logging field 
    String logging = m_listener.getParameter("LOGGING");
    if (s_log.isDebugEnabled())
      s_log.debug("LOGGING -->"+logging);
    // Same rule as tracing: any LOGGING value other than OFF, in any case, enables logging.
    m_bLoggingStatus = logging != null && (!logging.equalsIgnoreCase("OFF"));
    if (s_log.isDebugEnabled())
      s_log.debug("m_bLoggingStatus -->"+m_bLoggingStatus);
    
    String logName = m_listener.getParameter("LOG_FILE");
    String logDir = m_listener.getParameter("LOG_DIRECTORY");
    if (s_log.isDebugEnabled())
      s_log.debug("Logging --> FileName="+logName+"  dir="+logDir);
    
    if (logName == null)
      logName = host.getFileName(m_logFileDef);
    if (logDir == null)      
      logDir = host.getFileParent(m_logFileDef);
    m_LogFile = logDir + m_separator + logName;
    if (s_log.isDebugEnabled())
      s_log.debug("m_LogFile=" + m_LogFile);
 
    
    // Set password 
    String passwds = m_listener.getParameter("PASSWORDS");
    // A missing PASSWORDS parameter yields an empty array, which makes passwords not required.
    m_storedPasswdList = convertToPasswords(passwds);
    m_bPswdRqdStatus = m_storedPasswdList.length != 0;
    
    // Only the first entry is converted; confirmPasswd checks against this converted form.
    if (m_bPswdRqdStatus)
      m_storedEncryptedPasswd = new String(RepConversion.nibbles2bArray(m_storedPasswdList[0].getBytes()));
    else
      m_storedEncryptedPasswd = "";
    if (s_log.isDebugEnabled())
    {
      s_log.debug("@@@@@@@ PASSWORDS " + (passwds != null ? "**********" : "null"));
      s_log.debug("@@@@@@@ PASSWORDS " + (m_storedEncryptedPasswd.length() > 0 ? "**********" : ""));
    }
    
    // Entry fields start empty, so validation and save see no new password until the form sets
    // one.
    m_oldPasswd = "";
    m_newPasswd = "";
    m_confirmPasswd = "";
     
    if (s_log.isDebugEnabled())
    {
      // Builds the endpoint list only for debug output.
      String[] endpoints = m_listener.enumEndpointsArray();
      
      for ( int i=0; i<endpoints.length ; i++ )
        s_log.debug("@@@@@ Listener.enumEndpointsArray(" + i + "): " + endpoints[i]);
    }
    
    if (s_log.isDebugEnabled())
      s_log.debug("ListenerBean: constructor OUT");
  }
  
  public void    initialize(ListenerBean lb) throws ListenerException
  {
    // Re-reads everything from lb's context and name, not from lb's in-memory fields.
    init(lb.m_context,lb.name);
  }
  
  /**
   * @param args
   */
  public static void main(String[] args)
  {    
    // Stand-alone diagnostic: lists each listener found in a fixed home directory, prints its
    // parameters, removes its PASSWORDS and LOGGING parameters, saves it and exits.
    try
    {
      String[] data={};
      
      System.out.println("create config:");
      Config config = new Config("d:\\oracle92\\ora92", 1, null);
      System.out.println("Config created:");
      System.out.println("Setting listenr file");
      System.out.println("listener file set:="+config.getFilename(3));
      
      String[] name2 = Listener.enumListeners(config);
      if(s_log.isDebugEnabled())
        System.out.println("#listeners="+name2.length);
      for(int i = 0 ; i <name2.length ; i++)
      {
        System.out.println("Listener["+i+"]="+name2[i]);
        System.out.println("Getting details for listener-->");
        
        Listener listener = new Listener(config, name2[i]);
         System.out.println("listener created:");
          
        String[] endpointsArray = listener.enumEndpointsArray();
        for(int p=0;p<endpointsArray.length;p++)
        {
        }
       
        String[] sidDescsArray = listener.enumSID_DESCs();
        for (int p = 0; p < sidDescsArray.length; p++)
        {
        }
       
          String[] paramsArray = listener.enumParamsArray();
          for(int p=0;p<paramsArray.length;p++)
          {
            System.out.println("Parameter["+p+"]="+paramsArray[p]);
          }
          System.out.println("Removing password and logging");
          listener.remParameter("PASSWORDS");
          listener.remParameter("LOGGING");
          System.out.println("Removing password and logging DONE!!");
          // Each listener is saved right after its two parameters are removed, so the changes are
          // written to the configuration.
          listener.save(config, true);
      }
      
      System.exit(0);
    }
    catch (Exception Exception)
    {
      System.out.println("Exception:\n\n");
      Exception.printStackTrace();
     
      
      System.out.println(Exception.getMessage());
      System.out.println("\nAfter getMessage:\n\n");
    }
  } 
  
  /**
   * @param levelID
   * @return
   */
  public static String mapIDToTraceLevel(String levelID)
  {
    // Converts a level key back to the parameter value; null or unknown keys fall back to USER.
    String retVal = USER_TRACE_LEVEL;
    
    if (levelID != null && levelID.equalsIgnoreCase("TRACE_LEVEL_ADMIN"))
      retVal = ADMIN_TRACE_LEVEL;
    else if (levelID != null && levelID.equalsIgnoreCase("TRACE_LEVEL_SUPPORT"))
      retVal = SUPPORT_TRACE_LEVEL;
    
    return retVal;
  }
  
  /**
   * @param traceLevel
   * @return
   */
  public static String mapTraceLevelToID(String traceLevel)
  {
    // The inverse of mapIDToTraceLevel, matching without regard to case; any other value,
    // including OFF and null, gives the user key.
    String retVal = "TRACE_LEVEL_USER";
    
    if (traceLevel != null && traceLevel.equalsIgnoreCase(ADMIN_TRACE_LEVEL))
      retVal = "TRACE_LEVEL_ADMIN";
    else if (traceLevel != null && traceLevel.equalsIgnoreCase(SUPPORT_TRACE_LEVEL))
      retVal = "TRACE_LEVEL_SUPPORT";
    
    return retVal;
  }
  /**
   * @param oldAddress
   * @param newAddress
   */
  public void replaceAddress(ProtocolAddress oldAddress, ProtocolAddress newAddress)  
  {
    // Both arguments are dereferenced, so neither may be null here; use deleteAddress to remove an
    // address.
    replaceAddress(oldAddress.getAddress(),newAddress.getAddress());
  }
    
  /**
   * @param origAddress
   * @param newAddress
   */
  public void replaceAddress(AddressConfig origAddress, AddressConfig newAddress)  
  {
    if (s_log.isDebugEnabled())
      s_log.debug("ListenerBean: replaceAddress:IN");
      
    // Finds origAddress in the endpoint tree and removes it from its parent container. It then
    // either attaches newAddress in a fresh description or, for a pure delete, prunes containers
    // left without addresses.
    if ( origAddress != null)
    {
      Enumeration children = m_listener.enumEndpoints();
      SchemaObjectConfig parentObj = null;
      SchemaObjectConfig descList = null;
      DescriptionConfig parentDesc = null;
      SchemaObjectConfig node = null;
      Stack stack = new Stack();
      
      // Children of a container are pushed with the container beneath them and visited only after
      // the current enumeration is exhausted. Popping them sets parentObj to the container whose
      // children are then being scanned.
      while (true)
      {
        if ( children.hasMoreElements() )
        {
          node = (SchemaObjectConfig)children.nextElement();
          
          if ( node.isA() == 3)
          {
            stack.push(node);
            descList = (DescriptionListConfig)node;
            Enumeration eenum = ((DescriptionListConfig)node).children.elements();
            stack.push(eenum);
          }
          else if ( node.isA() == 2)
          {
            stack.push(node);
            Enumeration eenum = ((DescriptionConfig)node).children.elements();
            
            if (s_log.isDebugEnabled())      
              s_log.debug("@@@@@ ReplaceAddress DescriptionConfig"+node.toString());   
            // parentDesc is the last description whose text contains the original address text;
            // this is the description that the later branches edit or remove.
            if (node.toString().indexOf(origAddress.toString()) != -1)
            {
              parentDesc = (DescriptionConfig)node;
              if (s_log.isDebugEnabled())
              {
                s_log.debug("@@@@@ ReplaceAddress #####obj.toString()"+node.toString());      
                s_log.debug("@@@@@ ReplaceAddress #####origAddress.toString()"+origAddress.toString());      
              }
            }
            stack.push(eenum);
          }
          else if ( node.isA() == 1)
          {
            stack.push(node);
            // put an emumeration object for the children enumeration 
            stack.push((((AddressListConfig)node)).children.elements());
          }
          // Addresses are matched by object identity, so origAddress must be a node taken from
          // this listener's tree, for example through a ProtocolAddress from getAddresses.
          if ( node.isA() == 0 && 
               origAddress == node)
          {
            // parentObj stays null while top-level endpoints are scanned, so an address standing
            // directly at the top level is never matched for removal.
            if(parentObj != null)
            {
              if (s_log.isDebugEnabled())
              {
                s_log.debug("@@@@@ ReplaceAddress origAddress"+origAddress.toString());  
                s_log.debug("@@@@@ ReplaceAddress newAddress"+(newAddress != null?newAddress.toString():"null"));    
                s_log.debug("@@@@@ ReplaceAddress parentObj"+(parentObj != null?parentObj.toString():"null")); 
                s_log.debug("@@@@@ ReplaceAddress parentDesc"+(parentDesc != null?parentDesc.toString():"null")); 
                s_log.debug("@@@@@ ReplaceAddress descList"+(descList != null?descList.toString():"null")); 
              }
              // The address is removed before the new one is placed, so the emptiness checks below
              // already see the reduced containers.
              parentObj.delChild(origAddress);
              
              String presentation = null;
              
              // The presentation choice follows the same IMAP or POP rule as addAddress.
              if(m_presentation && m_imap)
                presentation = "IMAP";
              if(m_presentation && !m_imap)
                presentation = "POP";
              
              if ( newAddress != null)
              {
                 
                // An address list emptied by the removal is dropped from its description.
                if ( parentObj.isA() == 1 && (((AddressListConfig)parentObj)).children.size() == 0)
                  parentDesc.delChild( parentObj );//remove the empty address lists
                
                /** If this is a last address in a description element, and the description has only Key-Value pair
                 *  as a child besides the address list then we need to create a new description list.
                 */
                boolean hasPresentation = isPresentationExists(parentDesc);                  
                boolean lastEndPoint = false;                
                int size = parentDesc.children.size(); 
                // The description counts as spent when nothing is left, or only its PRESENTATION
                // entry.
                if ( size == 0 || (size == 1 && hasPresentation))
                {
                  lastEndPoint = true;
                }
                  
                // Without a description list, the endpoints are replaced by a new list whose first
                // description holds the new address. The old description follows it unless it was
                // spent.
                if ( descList == null )
                {
                  String newDescListStr = null;
                              
                  if(presentation == null)
                  {
                    if(lastEndPoint)
                    {
                      newDescListStr = "(DESCRIPTION_LIST="+"(DESCRIPTION="+"(ADDRESS_LIST="+newAddress.addr+")))";
                    }
                    else
                    {
                      // Example: old description D still holding another address and new address N
                      // give (DESCRIPTION_LIST=(DESCRIPTION=(ADDRESS_LIST=N))D).
                      newDescListStr = "(DESCRIPTION_LIST="+"(DESCRIPTION="+"(ADDRESS_LIST="+newAddress.addr+"))"+parentDesc.toString()+")";
                    }
                  }
                  else
                  {
                    if(lastEndPoint)
                    {
                     newDescListStr = "(DESCRIPTION_LIST="+"(DESCRIPTION="+"(ADDRESS_LIST="+newAddress.addr+")"+"(PRESENTATION = "+presentation+")))";
                    }
                    else
                    {
                      newDescListStr = "(DESCRIPTION_LIST="+"(DESCRIPTION="+"(ADDRESS_LIST="+newAddress.addr+")"+"(PRESENTATION = "+presentation+"))"+parentDesc.toString()+")";
                    }
                  }
                  try 
                  {
                    Vector vec = new Vector();
                    if (s_log.isDebugEnabled())
                      s_log.debug("@@@@@ ReplaceAddress #1 desc_list "+newDescListStr);  
                    vec.addElement(new DescriptionListConfig(newDescListStr,null));
                    m_listener.remEndpoints();
                    m_listener.setEndpoints(vec);                     
                  }
                  catch (SOExceptionConfig err) 
                  {
                    if (s_log.isDebugEnabled())      
                      s_log.debug("ListenerBean: SOExceptionConfig thrown when setting end points: err#:"+err.errno);
                  }
                  catch (ListenerException ex) 
                  {
                    if (s_log.isDebugEnabled())      
                      s_log.debug("ListenerBean: ListenerException thrown when setting end points: err#:"+ex.errno);
                  }
                 
                }
                else if (descList != null)
                {
                  String newDescStr = null;
                  
                  // Inside an existing description list, a spent description is removed, and the
                  // new address is always appended as a separate description.
                  if(lastEndPoint)
                    descList.delChild(parentDesc);//remove the Description that contains only key-value and an address list  
                  
                  if(presentation == null)
                      newDescStr = "(DESCRIPTION="+"(ADDRESS_LIST="+newAddress.addr+"))";
                    else
                      newDescStr = "(DESCRIPTION="+"(ADDRESS_LIST="+newAddress.addr+")"+"(PRESENTATION = "+presentation+"))";
                    
                  try 
                  {
                    descList.addChild(new DescriptionConfig(newDescStr,null));
                    
                    if (s_log.isDebugEnabled())
                      s_log.debug("@@@@@ ReplaceAddress #2 desc_list "+descList.toString());                     
                  }
                  catch (SOExceptionConfig err) 
                  {
                    if (s_log.isDebugEnabled())      
                      s_log.debug("ListenerBean: SOExceptionConfig thrown when setting end points: err#:"+err.errno);
                  }
                }
              }
              else
              {               
                // Remove all the un-necessary layers to cleanup the listener.ora
                removeEmptyAddressContainer(m_listener.enumEndpoints(), null);
              }
              s_log.debug("@@@@@ After ReplaceAddress parentDesc"+(parentDesc != null?parentDesc.toString():"null"));                       
              break;
            }
          }
        }
        else
        {
          // When the stack empties, the whole tree has been scanned without a match and the method
          // returns without changes.
          if ( stack.empty() )
            break;
          // The child enumeration sits above its container on the stack, so these two pops restore
          // a matching pair.
          children = (Enumeration)stack.pop();
          parentObj = (SchemaObjectConfig)stack.pop();         
        }
      }
    }
    else 
    {
      if (s_log.isDebugEnabled())
        s_log.debug("ListenerBean.editAddress : orig protocol address or new protocol address is null"); 
    }
    
    if (s_log.isDebugEnabled())
      s_log.debug("ListenerBean:replaceAddress :OUT");
  }
  
  /**
   * @param config
   * @throws AdminObjectException
   */
  public void save (Config config) throws AdminObjectException 
  {
    
    // Each group of parameters is removed before being written, so stale file or directory entries
    // never survive a change back to defaults.
    m_listener.remParameter("LOGGING");    
    m_listener.remParameter("LOG_FILE");
    m_listener.remParameter("LOG_DIRECTORY");
    
    if (m_bLoggingStatus) 
    {
      m_listener.setParameter("LOGGING", "on");
      // Explicit file and directory parameters are written only when the path differs from the
      // default derived in init.
      if (!m_logFileDef.equals(m_LogFile)) 
      {
        Host host = m_context.getHost();
        m_listener.setParameter("LOG_FILE", host.getFileName(m_LogFile));
        m_listener.setParameter("LOG_DIRECTORY", host.getFileParent(m_LogFile));      
      }
    }
    else 
    {
      m_listener.setParameter("LOGGING", "OFF");
    }
    
    // Tracing is written the same way as logging, with its level translated from the key.
    m_listener.remParameter("TRACE_LEVEL");
    m_listener.remParameter("TRACE_FILE");
    m_listener.remParameter("TRACE_DIRECTORY");
    
    
    if (m_bTraceStatus) 
    {
      // Example: key TRACE_LEVEL_ADMIN is written as ADMIN.
      m_listener.setParameter("TRACE_LEVEL", mapIDToTraceLevel(m_traceLevelID));
      if (!m_traceFileDef.equals(m_traceFile)) 
      {
        Host host = m_context.getHost();
        m_listener.setParameter("TRACE_FILE", host.getFileName(m_traceFile));
        m_listener.setParameter("TRACE_DIRECTORY", host.getFileParent(m_traceFile));      
      }
      
    }
    else 
    {
      m_listener.setParameter("TRACE_LEVEL", "OFF");
    }
    if (s_log.isDebugEnabled())
    {
      s_log.debug("ListenerBean:save m_dbServices ="+m_dbServices);
      if(m_dbServices != null)
        s_log.debug("ListenerBean:save m_dbServices list="+m_dbServices.m_staticServiceList);
      s_log.debug("ListenerBean:save m_otherServices ="+m_otherServices);
      if(m_otherServices != null)
        s_log.debug("ListenerBean:save m_otherServices list ="+m_otherServices.m_staticServiceList);
    }
    
    // Service lists never edited are rebuilt from the listener, so save still rewrites the
    // existing SID descriptions unchanged.
    if(m_dbServices == null)
    {
      m_dbServices = new StaticServicesAttributes();
      m_dbServices.m_staticServiceList = getDBServices();
    }
    if(m_otherServices == null)
    {
      m_otherServices = new StaticServicesAttributes();
      m_otherServices.m_staticServiceList = getOtherServices();
    }
    // Database services are written first, then the others, replacing all SID descriptions in one
    // call.
    String[] sidDescs = new String[m_dbServices.m_staticServiceList.size()+m_otherServices.m_staticServiceList.size()];
    int index =0;
    for(int i = 0 ;i<m_dbServices.m_staticServiceList.size();i++)
    {
      sidDescs[index++] = ((StaticServiceAttributes)m_dbServices.m_staticServiceList.elementAt(i)).toString();
    }
    for (int i=0; i<m_otherServices.m_staticServiceList.size(); i++)
    {
       sidDescs[index++] = ((StaticServiceAttributes)m_otherServices.m_staticServiceList.elementAt(i)).toString();
    }
    m_listener.setSID_DESCs(sidDescs);    
    
    // A new password, when entered, is encrypted with WorkBench.encrypt and replaces entry 0;
    // other stored entries are kept as they are.
    if (m_bPswdRqdStatus) 
    {
      String newPassword = null;
      if(m_newPasswd != null && m_newPasswd.length() > 0)
      {
        newPassword = WorkBench.encrypt(m_newPasswd);
      }
      if (s_log.isDebugEnabled())
      {
        s_log.debug("@@@@@@@ ListenerBean:m_oldPasswd = " + getSecretOldPassword());
        s_log.debug("@@@@@@@ ListenerBean:m_newPasswd = " + getSecretNewPassword());
        s_log.debug("@@@@@@@ ListenerBean:newPassword = " + (newPassword != null ? "**********" : "null"));
      }
      // With nothing stored yet, a one-slot array is created for the new entry.
      if (m_storedPasswdList.length == 0)
        m_storedPasswdList = new String[1];
      
      // With no new password entered, entry 0 keeps its stored value.
      if(newPassword != null)
        m_storedPasswdList[0] = newPassword;
        
      String passwdString = m_storedPasswdList[0];
      // Several entries are joined into a parenthesised list. Example: entries e1 and e2 give "(
      // e1 , e2 )", which convertToPasswords splits back into e1 and e2.
      if (m_storedPasswdList.length > 1)
      {
        StringBuffer passwds = new StringBuffer();
        passwds.append("( ");
        for (int i = 0; i < m_storedPasswdList.length; i++)
        {
          if (i != 0)
            passwds.append(" , ");
          passwds.append(m_storedPasswdList[i]);
        }
        passwds.append(" )");
        passwdString = passwds.toString();
      }
      
      // A single entry is written bare, without parentheses.
      m_listener.setParameter("PASSWORDS", passwdString);
    }
    else 
    {
      // When passwords are not required, every stored entry is dropped.
      m_listener.remParameter("PASSWORDS");
    }
    
    try 
    {
      // Saves under the bean's current name; failures are rethrown as AdminObjectException with
      // the same message.
      m_listener.saveAs(config, true, name);
    }
    catch (ListenerException e) 
    {
      throw new AdminObjectException(e.getMessage());
    }
    
  }

  /**
   * @param errors
   * @param locale
   */
  public void validate(Hashtable errors, Locale locale)
  {
    if (s_log.isDebugEnabled())
      s_log.debug("ListenerBean.validate IN");
    
    
    // Collects problems into errors, keyed by form field, with localized messages; an empty table
    // afterwards means the state passed every check.
    ResourceBundle bundle = ResourceBundle.getBundle(
                (listenerMsgClass == null? (listenerMsgClass = loadClass("oracle.sysman.db.rsc.net.lsnr.ListenerMsg")): listenerMsgClass).getName(), 
                locale);
    
    // A listener must keep at least one address somewhere in its endpoint tree.
    if (!hasAnyAddress(m_listener.enumEndpoints()))
      errors.put("ADDRESSES_HDR", bundle.getString("NO_ADDRESS"));  
    
    if (s_log.isDebugEnabled())
      s_log.debug("this.name = [" + name +"]");
    // A name made only of whitespace counts as missing.
    if (name == null || name.trim().length() == 0)
      errors.put("NAME_FIELD", bundle.getString("NO_NAME"));
    
    // Password check
    validatePasswd(errors, bundle);  

    // check existence of log file
    if (m_bLoggingStatus
        && (m_LogFile == null || m_LogFile.trim().length() == 0))
      errors.put("LOG_FILE", 
                  bundle.getString("NO_LOG_FILE"));
        
    // check existence of trace file
    if (m_bTraceStatus 
        && (m_traceFile == null || m_traceFile.trim().length() == 0))
      errors.put("TRACE_FILE", 
                  bundle.getString("NO_TRACE_FILE"));  
            
    if (s_log.isDebugEnabled())
      s_log.debug("ListenerBean.validate OUT: errors.isEmpty()=" + errors.isEmpty()); 
  }

  /**
   * @param errors
   * @param bundle
   */
  public void validatePasswd(Hashtable errors, ResourceBundle bundle)
  {
    if (s_log.isDebugEnabled())
      s_log.debug("ListenerBean.validatePasswd IN:");
    if (s_log.isDebugEnabled())
      s_log.debug("m_bPswdRqdStatus =" + m_bPswdRqdStatus);
    
    // Condition 1: Password require status is not checked
    if (!m_bPswdRqdStatus)
      return;
    
    // Condition 2: Password require status is checked and no previous password
    if (isNoPreviousPassword())
    {
      // no old password provided because none needed
      // New password must be provided and must match confirmed password  
      if (m_newPasswd.length() == 0)
        errors.put("NEW_PASSWORD", 
                   bundle.getString("NEW_PASSWORD_NEEDED"));
      else if ((m_newPasswd.length() != 0 || m_confirmPasswd.length() != 0)
               && m_newPasswd.compareTo(m_confirmPasswd) != 0)
          errors.put("NEW_PASSWORD", 
                     bundle.getString("PASSWORDS_DONOT_MATCH"));
    }
    // Condition 3: Password require status is checked and password exists
    else
    {
      // Both old and new passwd are optional
      if (m_oldPasswd.length() != 0 ||
          m_newPasswd.length() != 0 || m_confirmPasswd.length() != 0)
      {
        // Old password must equal to the encrypted password
        if (!confirmPasswd(m_oldPasswd))
          errors.put("OLD_PASSWORD", 
                     bundle.getString("INCORRECT_PASSWORD"));
    
        // New password must match confirmed password if any
        if ((m_newPasswd.length() != 0 || m_confirmPasswd.length() != 0)
            && m_newPasswd.compareTo(m_confirmPasswd) != 0)
          errors.put("NEW_PASSWORD", 
                     bundle.getString("PASSWORDS_DONOT_MATCH"));
      }
    }
    if (s_log.isDebugEnabled())
      s_log.debug("ListenerBean.validatePasswd OUT:");  
  }
  
  /**
   * True when no password was stored at load time, as decided by init.
   */
  private boolean isNoPreviousPassword()
  {
    return m_storedEncryptedPasswd.length() == 0;
  }
  
  /**
   * Recursively descends through description lists, descriptions and address lists, appending one
   * ProtocolAddress per address node in document order. Null inputs are ignored.
   */
  private void addAddressConfigs( Enumeration children, Vector vec )
  {      
    if ( children == null || vec == null)
      return;

    SchemaObjectConfig node = null;
                                      
    while ( children.hasMoreElements() )
    {         
      node = (SchemaObjectConfig) children.nextElement();
      
      if ( node.isA() == 0 )
      {
        ProtocolAddress pa = AddressFactory.getAddress((AddressConfig)node);
        // The address is linked to descObj, the description most recently entered, or to null if
        // none has been entered yet.
        if (s_log.isDebugEnabled() && descObj != null)         
          s_log.debug("@@@@@@@ ListenerBean.addAddressConfigs DESC: "+descObj.toString());
        pa.setDescriptionConfig(descObj);
        vec.addElement(pa);        
      }
      else if (node.isA() == 3)
      {       
        addAddressConfigs(((DescriptionListConfig)node).children.elements(), vec);        
      }
      else if (node.isA() == 2)
      {
         // descObj is set before descending, so addresses inside this description are linked to
         // it.
         descObj = (DescriptionConfig)node;        
         addAddressConfigs(((DescriptionConfig)node).children.elements(), vec);        
      }
      else if (node.isA() == 1)
      {
          addAddressConfigs(((AddressListConfig)node).children.elements(), vec);            
      }                         
    }    
  }

  
  /**
   * Checks an entered old password against the stored one. With none stored, only an empty entry
   * passes.
   */
  private boolean confirmPasswd(String enteredPasswd)
  {
    String text = null;
    
    if (m_storedEncryptedPasswd.length() == 0)
    {
      if (enteredPasswd.length() == 0)
        return true;
      else
        return false;
    }
    // The entered text is passed through WorkBench.getEncryptBytes and compared as a string with
    // the converted stored value; an exact match is required.
    text = new String(WorkBench.getEncryptBytes(enteredPasswd));
    
    if (m_storedEncryptedPasswd.compareTo(text) == 0)
      return true;
    else
      return false;
  }
  
  /**
   * Splits a PASSWORDS value on parentheses and commas and trims each piece. Example: "( e1 , e2
   * )" gives e1 and e2, and a bare e1 gives just e1.
   */
  private String[] convertToPasswords(String passwds)
  {
      ArrayList list = new ArrayList();
    try {  
      // A null value makes the StringTokenizer constructor throw, which the catch turns into an
      // empty result.
      StringTokenizer st = new StringTokenizer(passwds, "(,)");
      
      while (st.hasMoreTokens()) 
      {
        String token = st.nextToken();
        // Tokens are never empty, so this check passes every one; a token made only of spaces is
        // still kept as an empty string after trimming.
        if (token.length() > 0)
          list.add(token.trim());
      }
      
    }
    catch (Exception exc) 
    {
      // a missing parameter yields no passwords
    }
    
    String dbStr[] = new String[list.size()];
    list.toArray(dbStr);

    return dbStr;
  }
  
  /**
   * @param children
   * @return
   */  
  private boolean hasAnyAddress(Enumeration children)  
  {
    // Searches the endpoint tree for any address node and returns true at the first one; a null
    // enumeration means no addresses.
    if (children == null)
      return false;

    Stack stack = new Stack();
    SchemaObjectConfig node = null;
    
    stack.push(children);
    while (!stack.empty())
    {
      // Nested enumerations are pushed without switching to them. Each is taken up only once the
      // current one is exhausted and the top of the stack is popped into children.
      if (children.hasMoreElements())
      {
        node = (SchemaObjectConfig)children.nextElement();
        if (node.isA() == 0)
        {
          return true;
        }
        else if (node.isA() == 3)
        {
         
          Enumeration eenum = ((DescriptionListConfig)node).children.elements();
          stack.push(eenum);
        }
        else if (node.isA() == 2)
        {
          
          Enumeration eenum = ((DescriptionConfig)node).children.elements();
          stack.push(eenum);
        }
        else if (node.isA() == 1)
        {
          // put an emumeration object for the children enumeration 
          stack.push((((AddressListConfig)node)).children.elements());
        }                  
      }
      else 
      {        
        // The loop ends once the popped enumeration is exhausted and the stack is empty.
        children = (Enumeration)stack.pop();
      }
    }    
    return false;
  }

  /**
   * Reports whether a PRESENTATION pair appears anywhere in the description's parsed text; parse
   * failures report false.
   */
  private boolean isPresentationExists(DescriptionConfig desc)
  {
    boolean retVal = false;
    try 
    {
      NVFactory factory = new NVFactory();
      
      NVPair nvPair = factory.createNVPair(desc.toString());
      NVNavigator nv = new NVNavigator();
    
      NVPair nvp = nv.findNVPair(nvPair,"PRESENTATION");
    
      if (nvp == null) 
      {
        retVal = false;
      } 
      else 
      {
        retVal = true;
      }

      if (s_log.isDebugEnabled())
      {
        s_log.debug("@@@@@ isPresentationExists " + retVal);     
      }
    } 
    catch (Exception ex) 
    {
      if (s_log.isDebugEnabled())
        s_log.debug("DescriptionConfig:setParam: for ["+desc.toString()+
                    "]  : ExceptionConfig thrown : " +
                    ex.getMessage());
    }   
    return retVal;
  }
  
  /**
   * Walks the tree and deletes, from their parent, descriptions and address lists that no longer
   * contain any address. Containers that still hold addresses are searched further, and
   * description lists are always descended into.
   */
  private void removeEmptyAddressContainer(Enumeration children, SchemaObjectConfig parentObj)
  {
    SchemaObjectConfig delObj = null;   
    Vector vec = null;
    
    while (children.hasMoreElements())
    {
      delObj = (SchemaObjectConfig)children.nextElement();
      vec = null;
      // A description list is searched but never deleted itself, so vec stays null and the loop
      // moves on.
      if (delObj.isA() == 3)
      {
        removeEmptyAddressContainer(((DescriptionListConfig)delObj).children.elements(), delObj);
      }
      else if (delObj.isA() == 2)
      {
        vec = ((DescriptionConfig)delObj).children;
      }
      else if (delObj.isA() == 1)
      {
        vec = ((AddressListConfig)delObj).children;
      }
      // Plain address nodes leave vec null and are skipped.
      if (vec == null )
      {
        continue;
      }
      else if (hasAnyAddress(vec.elements()))
      {
        // A container that still holds an address is searched for emptier children, with itself as
        // their parent.
        removeEmptyAddressContainer(vec.elements(), delObj);
      }
      else if (parentObj != null)
      { 
        if (s_log.isDebugEnabled())                              
          s_log.debug("\nNo end point , delete the container from ="+parentObj);
        // Only containers with a known parent are deleted, so empty top-level endpoints remain.
        parentObj.delChild(delObj);
        if (s_log.isDebugEnabled())   
          s_log.debug("Resultant parent="+parentObj+"\n");
      }      
    }
  }

  /**
   * Loads the named class. A missing class is raised as NoClassDefFoundError, so callers need no
   * checked exception handling.
   */
  static Class loadClass(String className)                      
  {                          
        try                         
        {                           
            return Class.forName(className);                        
        }                           
        catch(ClassNotFoundException _ex)                     
        {                           
            throw new NoClassDefFoundError(_ex.getMessage());               
        }                           
  }    
}
