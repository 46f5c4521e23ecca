/*
 * Maps a protocol name, matched without regard to case, to the ProtocolAddress subclass that
 * handles it, and returns null for any other name. One overload wraps an existing AddressConfig,
 * and the other builds a blank address through the subclass's no-argument constructor.
 */
package oracle.sysman.emo.net.common.addr;

import oracle.net.config.AddressConfig;

///////////////////////////////////////////////////////////////////////////
//
// Class to instantiate specific implementation of a ProtocolAddress
//    Current implementations include TCP, TCPS, SDP, IPC and NamedPipe addresses
//
///////////////////////////////////////////////////////////////////////////

public class AddressFactory
{
  /**
   * For IPC and NMP the config is stored as is, so edits made through the returned object change
   * this same AddressConfig.
   */
  public static ProtocolAddress getAddress(AddressConfig addr) 
  {
    if (addr.prot.equalsIgnoreCase("TCP")) 
    {
      return new TCPAddress(addr);
    }
    else if (addr.prot.equalsIgnoreCase("TCPS")) 
    {
      return new TCPSAddress(addr);
    }
    else if (addr.prot.equalsIgnoreCase("IPC")) 
    {
      return new IPCAddress(addr);
    }
    else if (addr.prot.equalsIgnoreCase("NMP")) 
    {
      return new NamedPipeAddress(addr);
    }
    else if (addr.prot.equalsIgnoreCase("SDP")) 
    {
      return new SDPAddress(addr);
    }

    // Any other protocol, for example "UDP", falls through to null, so callers must check the
    // result.
    return null;
  }

  /**
   * Builds an address with no values filled in, so "nmp" and "NMP" both give an empty
   * NamedPipeAddress.
   */
  public static ProtocolAddress getAddress(String prot) 
  {
    if (prot.equalsIgnoreCase("TCP")) 
    {
      return new TCPAddress();
    }
    else if (prot.equalsIgnoreCase("TCPS")) 
    {
      return new TCPSAddress();
    }
    else if (prot.equalsIgnoreCase("IPC")) 
    {
      return new IPCAddress();
    }
    else if (prot.equalsIgnoreCase("NMP")) 
    {
      return new NamedPipeAddress();
    }
    else if (prot.equalsIgnoreCase("SDP")) 
    {
      return new SDPAddress();
    }

    return null;
  }

}
