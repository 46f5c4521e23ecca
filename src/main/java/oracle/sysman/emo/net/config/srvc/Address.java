/*
 * Represents a single network address as an admin object whose current and original attributes
 * each hold one ProtocolAddress. It builds page titles and headers from resource bundles, choosing
 * a create or edit header, passes validation to the protocol address, and compares two addresses
 * by their TCP host and port or their IPC key.
 */
package oracle.sysman.emo.net.config.srvc;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.net.common.addr.IPCAddress;
import oracle.sysman.emo.net.common.addr.ProtocolAddress;
import oracle.sysman.emo.net.common.addr.TCPAddress;
import oracle.sysman.emo.net.config.NetObjectInitializer;
import oracle.sysman.emo.net.config.NetworkObject;

import org.apache.log4j.Category;

/**
 *  @noinspection StringConcatenationMissingWhitespace
 */
public class Address extends NetworkObject implements NetObjectInitializer
{
  private static final Category s_log =
    Category.getInstance("emo.net.config.srvc");

  public Address()
  {
    // Both sets start with no protocol address; Addresses.initAddressObject replaces them with
    // filled ones.
    setCurrentAttributes(new AddressAttributes());
    setOriginalAttributes(new AddressAttributes());
  }

  /**
   * Called after attributes are installed, so the object starts unmodified.
   */
  public void initializedWithAttributes()
  {
    setModified(false);
    setInitialized(true);
  }

  public ProtocolAddress getProtocolAddress()
  {
    // Reads the current attributes, so edits made on this object are what is returned.
    return (((AddressAttributes)getCurrentAttributes()).m_address);
  }

  public NetObjectInitializer getInitializer()
  {
    return this;
  }

  /**
   * Nothing to initialize.
   */
  public void initialize(Attributes attrs) throws AdminObjectException
  {
  }

  /**
   *  Method to return the title of this object
   *
   *  @return  title of the object
   */
  public String getTitle()
  {
    String[] args = new String[1];
    args[0] = getHeader();
    // The header becomes argument {0} of the TITLE pattern.
    return(MessageFormat.format(ResourceBundle.getBundle(oracle.sysman.emSDK.eml.SDKUIMsg.class.getName()).getString("TITLE"), args));
  }

  /**
   *  Method to get the header
   */
  public String getHeader()
  {
    ResourceBundle rb =
      ResourceBundle.getBundle(oracle.sysman.db.rsc.net.common.CommonMsg.class.getName(),
        getLocale());
    String header = null;
    if (isCreating())
    {
      header = rb.getString("ADDR_PAGE_HDR_CREATE");
    }
    else
    {
      // Edit mode needs a protocol address present, since its protocol string fills the pattern.
      header = new MessageFormat(rb.getString("ADDR_PAGE_HDR_EDIT")).
        format(new Object[]{getProtocolAddress().getProtocolString()});
    }

    return(header);
  }

  public void validate(Hashtable errors)
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("Address.validate IN");
    }
    // Errors are added to the caller's table; the result is shown only by whether it is empty.
    getProtocolAddress().validate(errors);
    if (s_log.isDebugEnabled())
    {
      s_log.debug("Address.validate OUT: errors.isEmpty()=" +
        errors.isEmpty());
    }
  }

  /**
   * An overload, not an override of equals(Object); TCP "DB1":"1521" matches "db1":"1521" because
   * hosts ignore case, but ports are compared exactly, and an address of mixed types gives false.
   */
  public boolean equals(Address addr)
  {
    boolean result = false;
    ProtocolAddress addr1 = this.getProtocolAddress();
    ProtocolAddress addr2 = addr.getProtocolAddress();

    if (addr1 instanceof TCPAddress && addr2 instanceof TCPAddress)
    {
      if (addr1 != null && addr2 != null)
      {
        String host1 = addr1.getParam("HOST");
        String port1 = addr1.getParam("PORT");
        String host2 = addr2.getParam("HOST");
        String port2 = addr2.getParam("PORT");
        if (host1 != null && port1 != null &&
          host2 != null && port2 != null)
        {
          if (host1.equalsIgnoreCase(host2) && port1.equals(port2))
          {
            result = true;
          }
        }
      }
    }

    if (addr1 instanceof IPCAddress && addr2 instanceof IPCAddress)
    {
      if (addr1 != null && addr2 != null)
      {
        String key1 = ((IPCAddress)addr1).getKey();
        String key2 = ((IPCAddress)addr2).getKey();
        if (key1 != null && key2 != null)
        {
          if (key1.equals(key2))
          {
            result = true;
          }
        }
      }
    }

    return result;
  }
}
