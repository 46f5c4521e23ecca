package oracle.sysman.emo.net.common.addr;

import java.util.ResourceBundle;

import oracle.net.config.AddressConfig;

/**
 * IPC address with a single KEY parameter.
 */
public class IPCAddress extends ProtocolAddress 
{
  public static final String PROTOCOL_PREFIX = "IPC";

  /**
   * <code>ADDR_FORMAT</code> string that is used to instantiate a address.
   * This string is used when a address string is not supplied in the constructor.
   */
  public static final String ADDR_FORMAT              = "(ADDRESS=(PROTOCOL=" + PROTOCOL_PREFIX + ")(KEY=))";

  private static final String ADDR_PARAM_KEY           = "KEY";
  /**
   * Parallel arrays: ADDR_PARAM[i] is the NV name and ADDR_PARAM_IDS[i] its resource key, so both
   * must keep the same length and order.
   */
  private static final String[] ADDR_PARAM              = {ADDR_PARAM_KEY};
  private static final String[] ADDR_PARAM_IDS          = {"KEY_FIELD"};

  public IPCAddress(AddressConfig addr) 
  {
    super(addr);
  }
  /**
   * Starts from the template with an empty KEY, so getKey returns whatever the parsed empty value
   * gives until setKey is called.
   */
  public IPCAddress() 
  {
    super(ADDR_FORMAT);
  }

  public String getKey()
  { 
    return getParam(ADDR_PARAM_KEY);
  }

  public void setKey(String key)
  {
    setParam(ADDR_PARAM_KEY, key);
  }
  public String[] getParams() 
  {
    return ADDR_PARAM;
  }
  public String[] getParamIDs() 
  {
    return ADDR_PARAM_IDS;
  }

  protected String getProtocolString(ResourceBundle msgs) 
  {
    // The bundle key matches the IPC entry of the protocol ID list in ProtocolAddress.
    return msgs.getString("IPC");
  }
}
