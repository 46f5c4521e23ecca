package oracle.sysman.emo.net.common.addr;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.net.TNSAddress.SOException;
import oracle.net.config.AddressConfig;
import oracle.net.config.DescriptionConfig;
import oracle.net.config.SOExceptionConfig;
import oracle.net.nl.InvalidSyntaxException;
import oracle.net.nl.NVFactory;
import oracle.net.nl.NVNavigator;
import oracle.net.nl.NVPair;
import oracle.sysman.db.rsc.net.common.CommonMsg;
import oracle.sysman.emo.adm.Validation;
import oracle.sysman.emo.net.common.NetProperties;

import org.apache.log4j.Category;

/**
* A cover class for Protocol addresses, prvoides a handle to manipulate the
* Protocol address using selected methods in oracle.net.config.AddressConfig
*/
public abstract class ProtocolAddress implements Validation
{
  private static final Category s_log  = Category.getInstance("emo.net");

  /**
   * Package-visible so subclasses and the factory share the wrapped config.
   */
  AddressConfig        m_addr;
  DescriptionConfig m_desc;
  private Locale m_locale = Locale.getDefault();

  private Boolean m_imap = new Boolean("false");
  private Boolean m_presentation = new Boolean("false");
  /** IDs of available protocols */
  private static final String[] m_protocolIDs = { "TCP", "TCPS", "SDP", "IPC", "NAMED_PIPES" };
  /** IDs of detailed protocols */
  private static final String[] m_protocolDetailIDs = { "TCP_DETAIL", "TCPS_DETAIL", "SDP_DETAIL", "IPC_DETAIL", "NAMED_PIPES_DETAIL" };
  /** field ids */
  private static final String[]  ADV_ADDR_PARAM        = {};
  private static final String[]  ADV_ADDR_PARAM_IDS    = {};

  /** Show advanced params ? */
  private boolean m_bShowAdvParam = false;

  /**
   * Values whose NV syntax was rejected by setParam, keyed by parameter name. getParam checks them
   * before the address itself, so the user's text is shown again even though the address was not
   * changed.
   */
  protected Hashtable m_hash_invalid_NVs = new Hashtable(5);

  public void setDescriptionConfig(DescriptionConfig desc){
    m_desc = desc;
  }
  
 
  public void setImap(Boolean b){
	 if(s_log.isDebugEnabled()){
		 s_log.debug("@@@@@@@ setIMAP() :" +b);
	 }
	m_imap = b;
  }

  public Boolean getImap(){

	  
	 // Needs setDescriptionConfig first; with m_desc still null this throws NullPointerException.
	 // The two-argument getParam only returns IMAP, POP or null, so any PRESENTATION value other
	 // than IMAP reads as false.
	 String value = getParam(m_desc.toString(), "PRESENTATION");
	 
	 if (value == null)
		  m_imap = new Boolean("false");
	  else if (value.equals("IMAP"))
		  m_imap = new Boolean("true");
	  else
		  m_imap = new Boolean("false");
	  
	  if(s_log.isDebugEnabled()){
	 	 s_log.debug("@@@@@@@@ getIMAP() :" +m_imap);
	  } 
	  return m_imap;
   }

  /**
   * Returns the value last set or computed, without rereading the description.
   */
  public Boolean getNewImap(){
	  return m_imap;
  }
  
       
  public void setPresentation(Boolean b){
	  if(s_log.isDebugEnabled()){
		  s_log.debug("@@@@@@@ setPresentation() :" +b);
	  }
	m_presentation = b;
   }

  public Boolean getPresentation(){
				  
	  // True whenever a PRESENTATION entry exists in the description, whatever its value.
	  if (getParam(m_desc.toString(), "PRESENTATION") == null)
		  m_presentation = new Boolean("false");
	  else 
		  m_presentation = new Boolean("true");

	  if(s_log.isDebugEnabled()){
		  s_log.debug("@@@@@@@@ getPresentation() :" +m_presentation);
	  }

	  return m_presentation;
  }
       
  public Boolean getNewPresentation(){
	  return m_presentation;
 }


  public ProtocolAddress(AddressConfig addrConfig) 
  {
    m_addr = addrConfig;
    m_bShowAdvParam = false;
  }

  /**
   * If the template does not parse, the exception is only logged and m_addr stays null, so later
   * calls that use it throw NullPointerException.
   */
  protected ProtocolAddress(String strAddr) 
  {
    try 
    {
      m_addr = new AddressConfig(strAddr, null);
      m_bShowAdvParam = false;
    } 
    catch (SOExceptionConfig e) 
    {
       if(s_log.isDebugEnabled())s_log.debug("Protocol constructor: for [" +
               strAddr + "]: SOExceptionConfig thrown : " + e.getMessage());
    }
  }

  /**
   * Return the protocol for the address.
   * @return a protocol address
   * @see #AddressConfig
   */
  public String getProtocol() 
  {
    if(s_log.isDebugEnabled())s_log.debug("ProtocolAddress.getProtocol =" + m_addr.prot.toUpperCase());
    // Upper-cased so callers can compare against prefixes such as TCP or NMP directly.
    return m_addr.prot.toUpperCase();
  }

  /**
   * Return the address to us.
   * @return a protocol address
   * @see #AddressConfig
   */
  public AddressConfig getAddress() 
  {
    return m_addr;
  }

  /**
   * Look up the named parameter in the given NV string.
   * @return "IMAP" if its value is IMAP, "POP" for any other value,
   * null if the param was not found.
   */
  public String getParam(String strAddressConfig, String strParamValue) 
  {
    try 
    {
      String strValue = null;
      NVPair nvp = (new NVFactory()).createNVPair(strAddressConfig);
      NVPair rdp = (new NVNavigator()).findNVPair(nvp, strParamValue);

      // The value is reduced to a flag: only a case-insensitive IMAP match keeps its text, and
      // every other value becomes POP.
      if (rdp == null)
        strValue = null;
      else if (rdp.getAtom().equalsIgnoreCase("IMAP"))
        strValue = "IMAP";
      else
        strValue = "POP";

      if(s_log.isDebugEnabled())s_log.debug("@@@@@ getParam = " + strValue);
      if(s_log.isDebugEnabled())s_log.debug("@@@@@ getParam = " + (rdp != null ? rdp.getAtom() : "null"));

      return strValue;
    }
    catch (Exception e) 
    {
       if(s_log.isDebugEnabled())s_log.debug("@@@ getParam: for [" +
               strAddressConfig + "]"+ " : ExceptionConfig thrown : " + e.getMessage());
    }
    
    return null;
  }
  /**
   * A value kept aside in the invalid-values table takes priority over the one in the address
   * config.
   */
  public String getParam(String strParamValue) 
  {
    String strValue = null;
    try 
    {
      strValue = (String)m_hash_invalid_NVs.get(strParamValue);
    }
    catch (Exception e) 
    {
    }

    if (strValue != null) 
    {
      return strValue;
    }
    
    return m_addr.getProtocolParam(strParamValue);
  }

  public String getPrefix() 
  {
    return getProtocol();
  }
  
  /**
   * Set the local address (parameter value).
   * Values rejected as invalid syntax are kept aside and returned by getParam.
   */
  public void setParam(String strParamValue, String strValue) 
  {
    try 
    {
      if (strParamValue != null) 
      {
        // Clears any earlier rejected value first, so a successful set is not hidden by stale
        // text.
        m_hash_invalid_NVs.remove(strParamValue);
      }
      // Rebuilds the NV tree from the current address string and adds the pair if it is missing,
      // otherwise replaces its atom. The config is then reinitialised from the edited tree.
      NVPair nvp = (new NVFactory()).createNVPair(m_addr.addr);
      NVPair rdp = (new NVNavigator()).findNVPair(nvp, strParamValue);
      if (rdp == null) 
      {
        nvp.addListElement(new NVPair(strParamValue, strValue));
        if(s_log.isDebugEnabled())s_log.debug("Adding name" + strParamValue + "=" + strValue);
      } 
      else 
      {
        rdp.setAtom(strValue);
      }

      m_addr.initFromNVPair(nvp);

      if(s_log.isDebugEnabled())s_log.debug("new address = " + m_addr);
    } 
    catch (SOException e) 
    {
       if(s_log.isDebugEnabled())s_log.debug(e);
    } 
    catch (InvalidSyntaxException ise) 
    {
      // A rejected value is kept only when both name and value are present, since the table cannot
      // hold null keys or values.
      if (strParamValue == null || strValue == null) 
      {
      }
      else 
      {
        m_hash_invalid_NVs.put(strParamValue, strValue);
      }
    } 
    catch (Exception e) 
    {
       if(s_log.isDebugEnabled())s_log.debug("ProtocolAddress:setParam: for [" +
               m_addr.addr + "] name=" + strParamValue + " value=" + strValue +
               " : ExceptionConfig thrown : " + e.getMessage());
    }
  }

  
  /**
   * Locale used to look up display strings from the resource bundle
   */
  protected Locale getLocale() 
  {
    return m_locale;
  }

  public void setLocale(Locale locale) 
  {
    m_locale = locale;
  }
  
  /**
   * Return IDs of supported parameters
   */
   public abstract String[] getParams();
     
  /**
   * Return IDs  of supported parameter names
   */
  public abstract String[] getParamIDs();
  /**
   * Return IDs of supported advanced parameters
   */
  public String[] getAdvParams() 
  {
    return ADV_ADDR_PARAM;
  }

  /**
   * Return IDs  of supported advanced parameter names
   */
  public String[] getAdvParamIDs() 
  {
    return ADV_ADDR_PARAM_IDS;
  }

  /**
   * Return a descriptive string of this protocol address object.
   * @return descriptive string for use in displays.
   */
  public String getProtocolString() 
  {
    // Uses the subclass bundle key, looked up in CommonMsg for this object's locale.
    return getProtocolString(ResourceBundle.getBundle(CommonMsg.class.getName(), getLocale()));
  }

  /**
   * Protocol Address Stings - TCP, TCPS, etc
   */
  protected abstract String getProtocolString(ResourceBundle bundle);

  /**
   * Return a descriptive string of the parameters of this protocol address object.
   * @return address parameter string.
   */
  public String toAddressString() 
  {
    return toAddressStringImpl(ResourceBundle.getBundle(CommonMsg.class.getName(), getLocale()));
  }

  /**
   * Return a descriptive string of the parameters of this protocol 
   * address object.
   * @return descriptive string for use in displays.
   */
  private String toAddressStringImpl(ResourceBundle msgs) 
  {
    StringBuffer strBuf = new StringBuffer();
    String[] params = getParams();
    String[] paramIds = getParamIDs();

    // Relies on getParams and getParamIDs having equal length and matching order.
    for (int i = 0; i < params.length; ++i) 
    {
      strBuf.append(msgs.getString(paramIds[i]) + ": " + getParam(params[i]) + " ");
    }
    return strBuf.toString();
  }

  /**
   * Return a descriptive string (protocol + address string) of this protocol 
   * address object.
   * @return descriptive string for use in displays.
   */
  public String toString() 
  {
    ResourceBundle msgs = ResourceBundle.getBundle(CommonMsg.class.getName(), getLocale());

    StringBuffer strBuf = new StringBuffer(getProtocolString(msgs) + ": ");
    strBuf.append(toAddressStringImpl(msgs));
   
    return strBuf.toString();
  }

  
  /**
   * Validate that every parameter has a value
   * @param errors Hashtable of error messages hashed on parameter ID
   */
  public void validate(Hashtable errors) 
  {
    if(s_log.isDebugEnabled())s_log.debug("ProtocolAddress.validate");
    ResourceBundle msgs = ResourceBundle.getBundle(CommonMsg.class.getName(), getLocale());
    MessageFormat mf = new MessageFormat(msgs.getString("NO_PARAM_VALUE"));

    String[] params = getParams();
    String[] paramIds = getParamIDs();

    // A value that is missing or only whitespace records one localized error under that
    // parameter's resource ID. Existing entries in errors are kept or overwritten.
    for (int i = 0; i < params.length; ++i) 
    {
      String value = getParam(params[i]);
      if (value == null || value.trim().length() == 0) 
      {
        Object [] args = {msgs.getString(paramIds[i])};
        errors.put(paramIds[i], mf.format(args));
      }
    }
    if(s_log.isDebugEnabled())s_log.debug("ProtocolAddress.validate OUT: errors.isEmpty()=" + errors.isEmpty());
  }

  /**
   * Get the protocol prefix for a protocol string
   */
  public static String getProtocolPrefix(String strProt) 
  {
    // Matches on display protocol IDs, so the named-pipe ID maps to the NMP prefix. An unknown
    // value returns null.
    if (strProt.equalsIgnoreCase("TCP"))
      return "TCP";
    else if (strProt.equalsIgnoreCase("TCPS"))
      return "TCPS";
    else if (strProt.equalsIgnoreCase("IPC"))
      return IPCAddress.PROTOCOL_PREFIX;
    else if (strProt.equalsIgnoreCase(m_protocolIDs[4]))
      return NamedPipeAddress.PROTOCOL_PREFIX;
    else if (strProt.equalsIgnoreCase("SDP"))
      return SDPAddress.PROTOCOL_PREFIX;

    return null;
  }


  /**
   * Get the available (installed) protocols
   * If np property is null, assume Self-registered is turned off. And 
   * return TCP as the only available protocol
   */
  public static String[] getAvailableProtocolStrs(Locale locale, NetProperties np) 
  {
    return getProtocolStrs(locale, getAvailableProtocolIDs(locale, np));
  }

  /**
   * Get the available (installed) protocols
   * If np property is null, assume Self-registered is turned off. And 
   * return TCP as the only available protocol
   */
  public static String[] getAvailableProtocolIDs(Locale locale, NetProperties np) 
  {
    ArrayList arProt = new ArrayList();
    String strValue = null;
    
    if (np != null) 
    {
      strValue = np.getProperty("TCP");
      if (strValue != null && strValue.toUpperCase().equals("YES"))
        arProt.add(m_protocolIDs[0]);
      strValue = np.getProperty("TCPS");
      if (strValue != null && strValue.toUpperCase().equals("YES"))
        arProt.add(m_protocolIDs[1]);
      strValue = np.getProperty(IPCAddress.PROTOCOL_PREFIX);
      if (strValue != null && strValue.toUpperCase().equals("YES"))
        arProt.add(m_protocolIDs[3]);
      strValue = np.getProperty(NamedPipeAddress.PROTOCOL_PREFIX);
      if (strValue != null && strValue.toUpperCase().equals("YES"))
        arProt.add(m_protocolIDs[4]);
      strValue = np.getProperty(SDPAddress.PROTOCOL_PREFIX);
      if (strValue != null && strValue.toUpperCase().equals("YES"))
        arProt.add(m_protocolIDs[2]);
    }
    else
    {
      // With no properties only TCP is offered.
      arProt.add(m_protocolIDs[0]);
    }

    String[] strProt = new String[arProt.size()];
    arProt.toArray(strProt);
    
    return strProt;
  }

  /**
   * Get the display strings of all the protocols
   */
  public static String[] getAvailableProtocolStrs(Locale locale) 
  {
    return getProtocolStrs(locale, m_protocolIDs);
  }
      
  /**
   * Get the display string of the protocol ID
   */
  public static String getProtocolStr(Locale locale, String protID) 
  {
    return ResourceBundle.getBundle(CommonMsg.class.getName(), locale).getString(protID);
  }
      
  /**
   * Get the display strings of the specified protocol IDs
   */
  private static String[] getProtocolStrs(Locale locale, String[] protID) 
  {
    if(s_log.isDebugEnabled())s_log.debug("ProtocolAddress.getProtocolStrs IN");
    String[] strProt = new String[protID.length];

    if(s_log.isDebugEnabled())s_log.debug("Total avail prots =" + strProt.length);

    ResourceBundle msgs = ResourceBundle.getBundle(CommonMsg.class.getName(), locale);

    if(s_log.isDebugEnabled())s_log.debug("Adding prots");

    for (int i = 0; i < protID.length; i+=1) 
    {
      strProt[i] = msgs.getString(protID[i]);
    }

    if(s_log.isDebugEnabled())s_log.debug("ProtocolAddress.getProtocolStrs OUT");
    return strProt;
  }      
      
  /**
   * Get the (internal) Protocol IDs for a protocol string
   */
  public static String getProtocolID(String strProt, Locale locale) 
  {    
    ResourceBundle msgs = ResourceBundle.getBundle(CommonMsg.class.getName(), locale);
    for(int i = 0; i < m_protocolIDs.length; i+=1)
    {
      if (strProt.equals(msgs.getString(m_protocolIDs[i])))
      {
        return m_protocolIDs[i];
      }
    }

    return null;
  }      

  /**
   * Get the protocol prefix for a detailed protocol ID
   */
  public static String getProtocolPrefixForDetailedID(String strProt) 
  {
    // return protocol prefix
    if (strProt.equalsIgnoreCase(m_protocolDetailIDs[0]))
      return "TCP";
    else  if (strProt.equalsIgnoreCase(m_protocolDetailIDs[1]))
      return "TCPS";
    else if (strProt.equalsIgnoreCase(m_protocolDetailIDs[3]))
      return IPCAddress.PROTOCOL_PREFIX;
    else if (strProt.equalsIgnoreCase(m_protocolDetailIDs[4]))
      return NamedPipeAddress.PROTOCOL_PREFIX;
    else if (strProt.equalsIgnoreCase(m_protocolDetailIDs[2]))
      return SDPAddress.PROTOCOL_PREFIX;

    return null;
  }

  /**
   * Get the detailed protocol list. These are needed in the Net Naming
   * portion of Wizards.
   */
  public static String[] getAvailableDetailedProtocolStrs(Locale locale) 
  {  
    if(s_log.isDebugEnabled())s_log.debug("ProtocolAddress.getProtocolStr IN");

    String[] strProt = new String[m_protocolDetailIDs.length];

    if(s_log.isDebugEnabled())s_log.debug("Total avail prots =" + strProt.length);

    ResourceBundle msgs = ResourceBundle.getBundle(CommonMsg.class.getName(), locale);

    if(s_log.isDebugEnabled())s_log.debug("Adding prots");
    
    for(int i = 0; i < m_protocolDetailIDs.length; i+=1)
    {
      strProt[i] = msgs.getString(m_protocolDetailIDs[i]);
    }

    if(s_log.isDebugEnabled())s_log.debug("ProtocolAddress.getProtocolStr OUT");
    return strProt;
  }

  /**
   * Get the detailed protocol ID for the specified string.
   * @see getAvailableDetailedProtocolStrs
   */
  public static String getDetailedProtocolID(String strProt, Locale locale) 
  {
    ResourceBundle msgs = ResourceBundle.getBundle(CommonMsg.class.getName(), locale);
    
    for (int i = 0; i < m_protocolDetailIDs.length; i+=1)
    {
      if (strProt.equals(msgs.getString(m_protocolDetailIDs[i])))
      {
        return m_protocolDetailIDs[i];
      }
    }

    return null;
  }      

  /**
   * Returns true if passed in address is Equal to "this" address
   */
  public boolean equals(ProtocolAddress paOther)
  {
    if (paOther == null)
        return false;
    if (this == paOther)
        return true;
    
    try 
    {
      String strProt = getProtocol();
      String strProtOther = paOther.getProtocol();
      // Protocols match if both are null or they are equal ignoring case. The empty statement
      // stands for a match and the else branch rejects.
      if (strProt == null && strProtOther == null || (strProt != null
              && strProt.equalsIgnoreCase(strProtOther)) || (strProtOther != null
              && strProtOther.equalsIgnoreCase(strProt)))
        ;
      else {
        return false;
      }
      
      String[] params = getParams();
      // Compares only this object's getParams list, ignoring case. Any exception, for example a
      // null m_addr, counts as not equal.
      for (int i = 0; i < params.length; i+=1)
      {
        String strParam = getParam(params[i]);
        String strParamOther = paOther.getParam(params[i]);
        if((strParam == null && strParamOther == null) || (strParam != null && strParam.equalsIgnoreCase(strParamOther)) || (strParamOther != null && strParamOther.equalsIgnoreCase(strParam)));
        else {
          return false;
        }
      }
      return true;
    }
    catch (Exception e) 
    {
      return false;
    }
  }

  /**
   * Is the option to display advanced parameters turned on?
   * @return true if the option is turned on.
   * @see setShowAdvancedOptions
   */
  public boolean getShowAdvancedOptions() 
  {
    return m_bShowAdvParam;
  }

  /**
   * Turn on or off the display of advanced options.
   * @see getShowAdvancedOptions
   */
  public void setShowAdvancedOptions(boolean show) 
  {
    m_bShowAdvParam = show;
  }

    
  public static void main(String[] args)
    {
    }

}
