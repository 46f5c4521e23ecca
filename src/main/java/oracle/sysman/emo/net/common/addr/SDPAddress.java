/*
 * Treats SDP as TCP under another protocol name. It inherits TCP's fields and behavior and
 * overrides only the display label.
 */
package oracle.sysman.emo.net.common.addr;

import java.util.ResourceBundle;

import oracle.net.config.AddressConfig;

///////////////////////////////////////////////////////////////////////////
//
// Class representing SDP specific parameters
//
///////////////////////////////////////////////////////////////////////////
public class SDPAddress extends TCPAddress 
{
  public static final String PROTOCOL_PREFIX         = "SDP";

  public SDPAddress(AddressConfig addr) 
  {
    super(addr);
  }

  public SDPAddress() 
  {
    super(PROTOCOL_PREFIX);
  }

  protected String getProtocolString(ResourceBundle msgs) 
  {
    // The SDP prefix doubles as the bundle key, matching the base class's protocol ID.
    return msgs.getString(PROTOCOL_PREFIX);
  }
}
