/*
 * Table data source that shows one row per protocol address, with the protocol name in the first
 * column and a label/value panel of the address's basic parameters in the second. setAddresses
 * must be called first. It loads the localized column headers, stores the address Vector and calls
 * populate, which builds the rows and resets sorting. The details column cannot be sorted.
 * getAddressAt reads the same Vector, so row indices match address indices.
 */
package oracle.sysman.emo.net.config.listener;

import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.UINode;
import oracle.sysman.db.rsc.net.common.CommonMsg;
import oracle.sysman.db.rsc.net.lsnr.ListenerMsg;
import oracle.sysman.emo.net.common.CommonDataSource;
import oracle.sysman.emo.net.common.addr.ProtocolAddress;

import org.apache.log4j.Category;

/**
 *
 * Class designed to define the columns and
 * header values for addresses currently configured in listener.ora
 *
 */
public class AddressesUI extends CommonDataSource
{
  private static final Category                     s_log =
    Category.getInstance("emo.net");

  //---------------------------------------------------------
  // private static variables
  //---------------------------------------------------------
  private static String[] m_columnNameIDs = 
  {
    "LISTENERS_PROTOCOL_COL",
    "DETAILS"
  };

  //---------------------------------------------------------
  // protected variables
  //---------------------------------------------------------
  protected Vector              m_addresses;

  //---------------------------------------------------------
  // private variables
  //---------------------------------------------------------
  // column types: protocol string, details UI node
  private static final int[] m_columnTypes =
  {
    0,
    108
  };

  private static int PROTOCOL_COL = 0;
  private static int PROTOCOL_DETAIL_COL = 1;

  //---------------------------------------------------------
  // Constructors
  //---------------------------------------------------------
  public AddressesUI()
  {
    // Passes the per-column type codes to the base data source.
    super(m_columnTypes);
  }

  public AddressesUI getAddressesUI()
  {
    return this;
  }

  ///////////////////////////////////////////////////////////
  //
  //  custom api methods
  //
  //////////////////////////////////////////////////////////
  //---------------------------------------------------------
  // API methods
  //---------------------------------------------------------

  public void setAddresses(Vector addresses, Locale locale)
  {
    // Headers are rebuilt on every call, so a new locale takes effect; a missing key makes
    // getString throw MissingResourceException.
    m_columnNames = new String[m_columnNameIDs.length];

    ResourceBundle bundle = null;

    bundle = ResourceBundle.getBundle(ListenerMsg.class.getName(), locale);

    for(int i = 0; i < m_columnNameIDs.length; i++)
    {
      m_columnNames[i] = bundle.getString(m_columnNameIDs[i]);
    }

    // The Vector is kept by reference, so later changes to it show up in getAddressAt but reach
    // the rows only when populate runs again.
    m_addresses = addresses;
    populate(locale);
  }

  //----------------------------------------------------------------
  // Populate Addresses Table.
  //----------------------------------------------------------------
  public void populate(Locale locale)
  {
    ProtocolAddress address;
    UINode addressUINode;
    ArrayList     dbProcesses = new ArrayList();

    // Requires m_addresses to have been set by setAddresses; an empty Vector gives an empty table.
    int addressCount = m_addresses.size();

    if ( s_log.isDebugEnabled() )
    {
      s_log.debug("address count : " + addressCount);
    }
    
    for(int i=0; i<addressCount; i++)
    {
      address = (ProtocolAddress)m_addresses.elementAt(i);
      address.setLocale(locale);

      if ( s_log.isDebugEnabled() )
      {
        s_log.debug("Added row for addresses At:  " + i + " : "
                    + address.getProtocolString());
      }

      addressUINode = getAddressUINodes(address, locale);
      // Each row is an Object[] in column order: protocol string, then details node. Because rows
      // are built in index order, add(i, ...) appends.
      dbProcesses.add(i, new Object[] {address.getProtocolString(), addressUINode});
    }

    // The whole row list is replaced, so the sort state is reset right after to match the new
    // rows.
    m_rows = dbProcesses;

    //
    // General Table maintenance calls
    //
    initializeColumnSortStatus();
    // Only the details column is blocked; the protocol column stays sortable.
    setNotSortableColumns(new int[]{ PROTOCOL_DETAIL_COL });
    setColumnComparators();
  }

  /**
   * Builds one label/value pair per basic parameter by reading getParams and getParamIDs as
   * parallel arrays. For a TCPAddress, HOST_FIELD labels the HOST value and PORT_FIELD labels
   * PORT. Labels come from the common message bundle, and advanced parameters are not shown.
   */
  private UINode getAddressUINodes(ProtocolAddress address, Locale locale)
  {
    UINode[] detailsUINode = new UINode[1];

    ResourceBundle bundle =
      ResourceBundle.getBundle(CommonMsg.class.getName(), locale);
    
    BaseMutableUINode mUiNode = getLabelValueLayoutUINode();
    String []allParams = address.getParams();
    String []allParamIDs = address.getParamIDs();
    for(int k=0; k<allParams.length; k++)
    {
      addLabelValue(mUiNode,
        bundle.getString(allParamIDs[k]), address.getParam(allParams[k]));
    }

    return mUiNode;
  }

   //----------------------------------------------------------------
   // Get an address for a specified position in the table.  Throws
   // an IndexOutOfBounds exception if the position is invalid.
   //----------------------------------------------------------------
   public ProtocolAddress getAddressAt(int i)
   {
     return (ProtocolAddress)m_addresses.elementAt(i);
   }
}
