package oracle.sysman.emo.net.common.addr;

import java.util.ResourceBundle;

import oracle.net.config.AddressConfig;

/**
 * A TCP address under a different protocol name; it keeps all TCP parameters and accessors
 * unchanged.
 */
public class TCPSAddress extends TCPAddress
{

  //---------------------------------------------------------
  // public constants
  //---------------------------------------------------------
  public static final String PROTOCOL_PREFIX = "TCPS"; 
  
  //---------------------------------------------------------
  // Constructors
  //---------------------------------------------------------

  /**
   * Constructs a TCPSAddress object based upon 
   * the specified AddressConfig
   * 
   * @param ac AddressConfig
   */
  public TCPSAddress(AddressConfig ac)
  {
    super(ac);
  }

  /**
   * Constructs a TCPSAddress object with
   * minimal default parameters
   */
  public TCPSAddress()
  {
    // Calls the protected TCPAddress constructor so that PROTOCOL=TCPS is written into the default
    // descriptor.
    super(PROTOCOL_PREFIX);
  }
  
  //---------------------------------------------------------
  // protected methods
  //---------------------------------------------------------
  protected String getProtocolString(ResourceBundle bundle)
  {
    // Needed even though the body matches the parent: PROTOCOL_PREFIX here resolves to this
    // class's own "TCPS" constant, while the parent's method sees "TCP".
    return bundle.getString(PROTOCOL_PREFIX);
  }

}
