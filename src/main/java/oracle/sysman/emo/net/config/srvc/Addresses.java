/*
 * Manages the address list of a net service being edited, storing nothing itself: its current and
 * original attributes are the address lists inside the parent NetServiceAdminObject's connect
 * data. An edit starts with getNewAddress or getAddressObjectAt, which build an Address editor and
 * record a pending index; saveCurrentAddress then writes that editor's current attributes back,
 * appending when the index equals the count and replacing otherwise, and tells the lazily created
 * AddressesUI. Other methods insert, remove and read entries directly on the list.
 */
package oracle.sysman.emo.net.config.srvc;

import oracle.net.common.netObject.AddressList;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.net.common.addr.AddressFactory;
import oracle.sysman.emo.net.common.addr.ProtocolAddress;
import oracle.sysman.emo.net.config.ComponentNetworkObject;
import oracle.sysman.emo.net.config.NetObjectInitializer;

import org.apache.log4j.Category;

public class Addresses extends ComponentNetworkObject implements NetObjectInitializer
{
  private static final Category s_log =
    Category.getInstance("emo.net.config.srvc");

  public final static String ADDRESS_CLASS =
    oracle.sysman.emo.net.config.srvc.Address.class.getName();

  /**
   * The editor last handed out; saveCurrentAddress writes its current attributes back.
   */
  private Address m_addrItem = null;
  private AddressesUI m_addressesUIDS = null;
  /**
   * -1 means no edit pending; a value equal to the address count means the save appends.
   */
  protected int m_objectIndex = -1;


  public int getAddressesCount()
  {
    int addrNum = ((AddressesAttributes)getCurrentAttributes()).m_addressList.getNumAddresses();
    return (addrNum);
  }


  protected Address getAddressObject(AddressAttributes addrAttrs)
  {
    try
    {
      NetServiceAdminObject netServiceAdminObject =
        (NetServiceAdminObject)getParentAdminObject();

      // With no attributes, creates a new address using the protocol chosen on the parent;
      // otherwise fetches the existing object by name.
      if (addrAttrs == null)
      {
        m_addrItem = (Address)AdminObjectFactory.getObjectForCreate(
          ADDRESS_CLASS, netServiceAdminObject.getContext());
        String prefix = ProtocolAddress.getProtocolPrefix(
          netServiceAdminObject.getSelectedProtocolID());
        addrAttrs = new AddressAttributes();
        addrAttrs.m_address = AddressFactory.getAddress(prefix);
      }
      else
      {
        m_addrItem = (Address)AdminObjectFactory.getExistingObject(
          ADDRESS_CLASS, addrAttrs.name,
          netServiceAdminObject.getContext(), false);
      }
      initAddressObject(m_addrItem, addrAttrs);
    }
    catch (AdminObjectException ae)
    {
      // Any admin-object failure is reported to callers only as null.
      return null;
    }
    return(m_addrItem);
  }

  protected final static void initAddressObject(final Address addrItem,
                                                final AddressAttributes addrAttrs)
  {
    addrItem.setOriginalAttributes(addrAttrs);
    // Current becomes a clone, so current and original are separate objects.
    addrItem.setCurrentAttributes((AddressAttributes)addrAttrs.clone());
    addrItem.initializedWithAttributes();
  }

  public Address getNewAddress()
  {
    final Address addrItem = getAddressObject(null);
    // The count is taken after creation, so with 2 addresses the index is 2 and a save appends a
    // third.
    m_objectIndex = this.getAddressesCount();
    return(addrItem);
  }

  public Address getAddressObjectAt(int index)
  {
    final AddressesAttributes currAddrsAttrs =
      (AddressesAttributes)getCurrentAttributes();
    if (index >= currAddrsAttrs.m_addressList.getNumAddresses())
    {
      return null;
    }
    AddressAttributes addrAttrs = currAddrsAttrs.getAddressAt(index);
    // Recorded so a later save replaces this same position.
    m_objectIndex = index;
    m_addrItem = getAddressObject(addrAttrs);
    if (s_log.isDebugEnabled())
    {
      s_log.debug("Current address at index " + m_objectIndex + " =" + m_addrItem);
    }
    return(m_addrItem);
  }

  public AddressAttributes getAddressAt(int index)
  {
    final AddressesAttributes currAddrsAttrs =
      (AddressesAttributes)getCurrentAttributes();
    if (index >= currAddrsAttrs.m_addressList.getNumAddresses())
    {
      return null;
    }
    final AddressAttributes currAddrAttrs = currAddrsAttrs.getAddressAt(index);
    return(currAddrAttrs);
  }

  public void insertAddressAt(int index, final Address addrItem)
  {
    final AddressesAttributes currAddrsAttrs =
      (AddressesAttributes)getCurrentAttributes();

    final AddressList addrList = currAddrsAttrs.m_addressList;
    // An index below the count inserts before that entry, the count appends, and anything larger
    // is ignored.
    if (index < addrList.getNumAddresses())
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("Address " + AddressesAttributes.toAddress(addrItem.getProtocolAddress()) +
          " is being inserted at " + index);
      }
      addrList.insertAddressAt(
        AddressesAttributes.toAddress(addrItem.getProtocolAddress()), index);
      this.getAddressesUI().refreshRows();
    }
    else if (index == addrList.getNumAddresses())
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("Address " + addrItem + " is being inserted at the end");
      }
      this.addAddress(addrItem);
      this.getAddressesUI().refreshRows();
    }
  }

  /**
   * The pending index is cleared first, so a second call with no new edit does nothing: it returns
   * early because the pending index is negative.
   */
  public void saveCurrentAddress()
  {
    final int index = m_objectIndex;
    m_objectIndex = -1;
    if (s_log.isDebugEnabled())
    {
      s_log.debug("Save address at index " + index + " =" + m_addrItem);
    }
    final AddressesAttributes currAddrsAttrs =
      (AddressesAttributes)getCurrentAttributes();

    // Nothing is written for an index above the count or when no editor was handed out.
    if (index < 0 || index > currAddrsAttrs.m_addressList.getNumAddresses() || m_addrItem == null)
    {
      return;
    }
    // With 3 addresses, index 3 appends a fourth and index 1 replaces the second.
    if (index == currAddrsAttrs.m_addressList.getNumAddresses())
    {
      currAddrsAttrs.addAddress((AddressAttributes)m_addrItem.getCurrentAttributes());
      this.getAddressesUI().itemAdded();
    }
    else
    {
      currAddrsAttrs.setAddressAt(
        (AddressAttributes)m_addrItem.getCurrentAttributes(), index);
      this.getAddressesUI().itemChangedAt(index);
    }
  }

  public void removeAdressAt(int index)
  {
    final AddressesAttributes currAddrsAttrs =
      (AddressesAttributes)getCurrentAttributes();
    if (s_log.isDebugEnabled())
    {
      s_log.debug("Size of the addresses list " +
        currAddrsAttrs.m_addressList.getNumAddresses());
    }
    if (index >= currAddrsAttrs.m_addressList.getNumAddresses())
    {
      return;
    }

    if (s_log.isDebugEnabled())
    {
      AddressAttributes addrAttrs = currAddrsAttrs.getAddressAt(index);
      s_log.debug("Removing address: " + addrAttrs.toString());
    }
    // Attributes and UI are both changed at the same index so their rows stay aligned.
    currAddrsAttrs.removeAddressAt(index);
    this.getAddressesUI().removeItemAt(index);
  }

  public void addAddress(final Address addrItem)
  {
    final AddressesAttributes currAddrsAttrs =
      (AddressesAttributes)this.getCurrentAttributes();
    // Appends without telling the UI; insertAddressAt refreshes rows after calling this.
    currAddrsAttrs.addAddress((AddressAttributes)addrItem.getCurrentAttributes());
  }

  protected void setCurrentAndOriginal()
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("In Addresses: setCurrentAndOriginal");
    }
    final NetServiceAdminObject adminObject =
      (NetServiceAdminObject)getParentAdminObject();

    final NetServiceAttributes currAttrs =
      (NetServiceAttributes)adminObject.getCurrentAttributes();
    // Both parent lists are created if missing, so the getters below return a list rather than
    // null.
    if (currAttrs.m_connectData.m_addresses == null)
    {
      currAttrs.m_connectData.m_addresses = new AddressesAttributes();
    }
    if (s_log.isDebugEnabled())
    {
      s_log.debug("Curr m_addresses=" + currAttrs.m_connectData.m_addresses);
    }

    final NetServiceAttributes originalAttrs =
      (NetServiceAttributes)adminObject.getOriginalAttributes();
    if (originalAttrs.m_connectData.m_addresses == null)
    {
      originalAttrs.m_connectData.m_addresses = new AddressesAttributes();
    }
    if (s_log.isDebugEnabled())
    {
      s_log.debug("Orig m_addresses=" + originalAttrs.m_connectData.m_addresses);
    }
  }


  public ComponentAttributes getCurrentAttributes()
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("In Addresses: getCurrentAttributes");
    }
    final NetServiceAdminObject adminObject =
      (NetServiceAdminObject)getParentAdminObject();

    final NetServiceAttributes currAttrs =
      (NetServiceAttributes)adminObject.getCurrentAttributes();
    // Returns the parent's object itself, so changes through it change the parent's state.
    return currAttrs.m_connectData.m_addresses;
  }

  public ComponentAttributes getOriginalAttributes()
  {
    final NetServiceAdminObject adminObject =
      (NetServiceAdminObject)getParentAdminObject();

    final NetServiceAttributes originalAttrs =
      (NetServiceAttributes)adminObject.getOriginalAttributes();
    return originalAttrs.m_connectData.m_addresses;
  }

  public void setCurrentAttributes(ComponentAttributes attrs)
  {
    final NetServiceAdminObject adminObject =
      (NetServiceAdminObject)getParentAdminObject();

    final NetServiceAttributes currAttrs =
      (NetServiceAttributes)adminObject.getCurrentAttributes();
    // Replaces the parent's reference; this object keeps no copy.
    currAttrs.m_connectData.m_addresses = (AddressesAttributes)attrs;
  }

  public void setOriginalAttributes(ComponentAttributes attrs)
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("In Addresses: setOriginalAttributes");
    }
    final NetServiceAdminObject adminObject =
      (NetServiceAdminObject)getParentAdminObject();

    final NetServiceAttributes originalAttrs =
      (NetServiceAttributes)adminObject.getOriginalAttributes();
    originalAttrs.m_connectData.m_addresses = (AddressesAttributes)attrs;
  }

  public AddressesUI getAddressesUI()
  {
    if(m_addressesUIDS == null)
    {
      // Created once and reused, so selection and rows persist across calls.
      m_addressesUIDS = new AddressesUI(this);
    }
    return(m_addressesUIDS);
  }


  public NetObjectInitializer getInitializer()
  {
    return this;
  }

  public void initialize(Attributes attrs) throws AdminObjectException
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("In Addresses: initialize");
    }
    try
    {
      getAddressesUI().populate();
    }
    catch (Exception e)
    {
      // Any populate failure is rethrown keeping only its message.
      throw new AdminObjectException(e.getMessage());
    }
  }

  public void initCreating()
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("In Addresses: initCreating");
    }
    try
    {
      // Making the original a clone of the current gives a new service an unmodified baseline;
      // failures here are ignored.
      setOriginalAttributes((ComponentAttributes)getCurrentAttributes().clone());
      getAddressesUI().populate();
    }
    catch (Exception e)
    {
    }
  }

  public int getSelectedIndex()
  {
    // The selection is kept by the UI, not here.
    return getAddressesUI().getSelectedIndex();
  }

  public void setSelectedIndex(final int index)
  {
    getAddressesUI().setSelectedIndex(index);
  }
}
