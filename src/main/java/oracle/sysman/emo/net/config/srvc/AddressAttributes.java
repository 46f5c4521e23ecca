/*
 * Holds one protocol address as the attribute set of an Address, and offers a static loader that
 * fills a caller's vector with the services read from a data store. The loader sets LDAP
 * authentication when needed, refreshes the store, then collects database services, services and
 * net services for each storer interface the store implements.
 */
package oracle.sysman.emo.net.config.srvc;

import java.util.Enumeration;
import java.util.Vector;

import oracle.net.common.dataStore.DBServiceDataStorer;
import oracle.net.common.dataStore.DBServiceHandler;
import oracle.net.common.dataStore.DataStore;
import oracle.net.common.dataStore.DataStoreException;
import oracle.net.common.dataStore.LDAPDataStore;
import oracle.net.common.dataStore.NetServiceDataStorer;
import oracle.net.common.dataStore.NetServiceHandler;
import oracle.net.common.dataStore.ServiceDataStorer;
import oracle.net.common.dataStore.ServiceHandler;
import oracle.net.common.netObject.DBService;
import oracle.net.common.netObject.NetService;
import oracle.net.common.netObject.Service;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.net.common.addr.ProtocolAddress;

import org.apache.log4j.Category;

public class AddressAttributes extends Attributes
{
  private static final Category s_log =
    Category.getInstance("emo.net.config.srvc");

  /**
   * Public so Address and Addresses can read and replace it directly.
   */
  public ProtocolAddress m_address;

  public String toString()
  {
    // Requires m_address to be set.
    return(m_address.toString());
  }

  /**
   *  Adds the services held in the data store to items.
   */
  static public void load(DataStore ds, Vector items)
  {
    try
    {
      if (ds instanceof LDAPDataStore)
      {
        // Credentials are set before refresh so the LDAP read uses them.
        String[] auth = new String[2];
        auth[0] = "cn=orcladmin";
        auth[1] = "<password>";
        ((LDAPDataStore)ds).setAuthInfo(1, auth);
      }
      // Refreshing first makes the handlers list the store's current contents.
      ds.refresh();

      // DB Service
      if (ds instanceof DBServiceDataStorer)
      {
        DBService svc = null;
        DBServiceHandler dh =
          ((DBServiceDataStorer)ds).getDBServiceHandler();
        Enumeration e = dh.enum_();

        while (e.hasMoreElements())
        {
          // One unreadable entry is skipped and the loop continues with the rest.
          try
          {
            Object val = e.nextElement();
            svc = (DBService)dh.getElement(val.toString());
            items.addElement(svc);
          }
          catch (DataStoreException ex)
          {
          }
        }
      }

      // Service
      if (ds instanceof ServiceDataStorer)
      {
        Service pset = null;
        ServiceHandler ph =
          ((ServiceDataStorer)ds).getServiceHandler();
        Enumeration e = ph.enum_();

        while (e.hasMoreElements())
        {
          try
          {
            Object val = e.nextElement();
            pset = (Service)(Object)ph.getElement(val.toString());
            items.addElement(pset);
          }
          catch (DataStoreException ex)
          {
          }
        }
      }

      // Net Service
      if (ds instanceof NetServiceDataStorer)
      {
        NetService ns = null;
        NetServiceHandler nh =
          ((NetServiceDataStorer)ds).getNetServiceHandler();
        Enumeration noe = null;

        {
          // With no per-entry catch, a failing entry ends this loop and reaches the outer catch,
          // keeping the entries added so far.
          noe = nh.enum_();
          while (noe.hasMoreElements())
          {
            Object vals = noe.nextElement();
            ns = (NetService)nh.getElement(vals.toString());
            items.addElement(ns);
          }
        }
      }
    }
    catch (Exception e)
    {
      // Failures are only logged at debug level, so the caller gets a possibly partial vector with
      // no error signal.
      if (s_log.isDebugEnabled())
      {
        s_log.debug("Exception : " + e.getMessage());
      }
    }
  }
}
