/*
 * Adapts a public list of network addresses for the admin object layer by converting each entry to
 * and from the ProtocolAddress carried inside an AddressAttributes. Reads go Address, then its NV
 * string, then an AddressConfig, then AddressFactory, which builds a ProtocolAddress. Writes go
 * the other way: the ProtocolAddress's addr string is parsed into an NVPair, which becomes an
 * Address. A failed conversion is logged at debug level and yields null, and add and set then
 * leave the list unchanged. m_addressList must be assigned from outside before any instance method
 * runs.
 */
package oracle.sysman.emo.net.config.srvc;

import oracle.net.TNSAddress.SOException;
import oracle.net.common.addr.Address;
import oracle.net.common.netObject.AddressList;
import oracle.net.config.AddressConfig;
import oracle.net.nl.NLException;
import oracle.net.nl.NVFactory;
import oracle.net.nl.NVPair;
import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.net.common.addr.AddressFactory;
import oracle.sysman.emo.net.common.addr.ProtocolAddress;

import org.apache.log4j.Category;

public class AddressesAttributes extends ComponentAttributes
{
    private static final Category s_log = Category.getInstance("emo.net.config.srvc");
    /**
     * Public and never set by the constructor, so it stays null until a caller assigns it; every
     * instance method dereferences it.
     */
    public AddressList m_addressList;

    public AddressesAttributes()
    {
    }

    public void removeAddressAt(int index)
    {
        this.m_addressList.removeAddressAt(index);
    }

    /**
     * If the conversion fails, toAddress returns null, and nothing is added to the list.
     */
    public void addAddress(AddressAttributes attributes)
    {
        Address address = toAddress(attributes.m_address);
        if (address != null)
        {
            this.m_addressList.addAddress(address);
        }
    }

    /**
     * The returned object is rebuilt from the address's string form on each call. Edits to it
     * reach the list only when passed back through setAddressAt, and its m_address is null if the
     * conversion failed.
     */
    public AddressAttributes getAddressAt(int index)
    {
        Address address = this.m_addressList.getAddressAt(index);

        if (s_log.isDebugEnabled())
        {
            s_log.debug("AddressListAttributes.getAddressAt: get add at " + index);
        }

        AddressAttributes attributes = new AddressAttributes();
        attributes.m_address = toProtocolAddress(address);
        return attributes;
    }

    public void setAddressAt(AddressAttributes attributes, int index)
    {
        if (s_log.isDebugEnabled())
        {
            s_log.debug("AddressListAttributes.setAddressAt: set add=[" + attributes.m_address.getAddress().addr + "] at " + index);
        }

        // Conversion runs before the list is touched, so an unparsable address leaves the existing
        // entry in place rather than deleting it.
        Address address = toAddress(attributes.m_address);
        if (address == null)
        {
            return;
        }
        // Removing and then inserting at the same index keeps the replaced entry in its original
        // position.
        this.m_addressList.removeAddressAt(index);
        this.m_addressList.insertAddressAt(address, index);
    }

    /**
     * Any exception is caught and turned into a null result, including a NullPointerException from
     * a null argument, because the dereference on the parse line sits inside the try.
     */
    public static Address toAddress(ProtocolAddress protocolAddress)
    {
        Address address = null;

        try
        {
            if (s_log.isDebugEnabled())
            {
                s_log.debug("AddressListAttributes.toAddress: set add=[" + protocolAddress.getAddress().addr + "]");
            }

            NVFactory factory = new NVFactory();
            NVPair pair = factory.createNVPair(protocolAddress.getAddress().addr);
            address = new Address(pair);
        }
        catch (Exception e)
        {
            if (s_log.isDebugEnabled())
            {
                s_log.debug(e);
            }
        }

        return address;
    }

    /**
     * Round-trips through text: the Address is serialized with toNVString, loaded into an
     * AddressConfig, and AddressFactory picks the matching ProtocolAddress subtype. Every catch
     * clause only logs, so callers must handle a null result.
     */
    public static ProtocolAddress toProtocolAddress(Address address)
    {
        ProtocolAddress protocolAddress = null;

        try
        {
            if (s_log.isDebugEnabled())
            {
                s_log.debug("AddressListAttributes.toProtocolAddress");
            }

            AddressConfig config = new AddressConfig();

            if (s_log.isDebugEnabled())
            {
                s_log.debug("NV STRING= " + address.toNVString());
            }

            config.initFromString(address.toNVString());
            protocolAddress = AddressFactory.getAddress(config);
        }
        catch (SOException e)
        {
            if (s_log.isDebugEnabled())
            {
                s_log.debug(e);
            }
        }
        catch (NLException e)
        {
            if (s_log.isDebugEnabled())
            {
                s_log.debug(e);
            }
        }
        catch (Exception e)
        {
            if (s_log.isDebugEnabled())
            {
                s_log.debug(e);
            }
        }

        if (s_log.isDebugEnabled())
        {
            s_log.debug("AddressListAttributes.toProtocolAddress: returnung add=[" + (protocolAddress == null ? null : protocolAddress.getAddress().addr));
        }

        return protocolAddress;
    }
}
