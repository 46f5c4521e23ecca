/*
 * Presents the addresses of an Addresses object as a two-column table: the protocol string, and a
 * details cell laid out as label/value pairs for each protocol parameter. populate loads the
 * localized headers using the parent NetworkObject's locale, builds every row, and then sets up
 * sorting and selects the first row. refreshRows rebuilds only the rows. itemAdded and
 * itemChangedAt keep single rows in step after the underlying Addresses changes.
 */
package oracle.sysman.emo.net.config.srvc;

import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.UINode;
import oracle.sysman.db.rsc.net.common.CommonMsg;
import oracle.sysman.db.rsc.net.lsnr.ListenerMsg;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emo.net.common.CommonDataSource;
import oracle.sysman.emo.net.common.addr.ProtocolAddress;
import oracle.sysman.emo.net.config.NetworkObject;

import org.apache.log4j.Category;

public class AddressesUI extends CommonDataSource
{
    private static final Category s_log = Category.getInstance("emo.net.config.srvc");
    /**
     * Resource keys for the column headers, in the same order as each row array: protocol first,
     * then details.
     */
    private static String[] m_columnNameIDs =
    {
        "LISTENERS_PROTOCOL_COL", "DETAILS"
    };
    private Addresses m_addresses;
    /**
     * Per-column type codes handed to the superclass; the array length must match the number of
     * columns.
     */
    private static final int[] m_columnTypes =
    {
        0, 108
    };

    public AddressesUI(Addresses addresses)
    {
        super(m_columnTypes);
        this.m_addresses = addresses;
    }

    public TwoDDataSource getDataSource()
    {
        return this;
    }

    /**
     * Only this method fills m_columnNames and sets up sorting and selection, so it must run
     * before refreshRows or the item callbacks are used.
     */
    public void populate()
    {
        NetworkObject parent = (NetworkObject)this.m_addresses.getParentAdminObject();
        this.m_columnNames = new String[m_columnNameIDs.length];
        ResourceBundle bundle = ResourceBundle.getBundle(ListenerMsg.class.getName(), parent.getLocale());

        for (int i = 0; i < m_columnNameIDs.length; ++i)
        {
            this.m_columnNames[i] = bundle.getString(m_columnNameIDs[i]);
        }

        // Rows are inserted in order 0..count-1 into a fresh list, so each add at index i is
        // effectively an append.
        this.m_rows = new ArrayList();
        int count = this.m_addresses.getAddressesCount();

        if (s_log.isDebugEnabled())
        {
            s_log.debug("Adresses count : " + count);
        }

        for (int i = 0; i < count; ++i)
        {
            this.changeDataAt(i, true);
        }

        // Sort status and comparators are set up after the rows exist; selection is then reset to
        // the first row.
        this.initializeColumnSortStatus();
        this.setColumnComparators();
        this.setSelectedIndex(0);
    }

    /**
     * Rebuilds the rows from the current Addresses without reloading headers or resetting sort and
     * selection.
     */
    public void refreshRows()
    {
        this.m_rows = new ArrayList();
        int count = this.m_addresses.getAddressesCount();

        if (s_log.isDebugEnabled())
        {
            s_log.debug("Adresses count : " + count);
        }

        for (int i = 0; i < count; ++i)
        {
            this.changeDataAt(i, true);
        }
    }

    /**
     * Assumes the new address was appended as the last entry. For example, if Addresses now holds
     * 3 entries, a row for index 2 is inserted.
     */
    public void itemAdded()
    {
        this.changeDataAt(this.m_addresses.getAddressesCount() - 1, true);
    }

    /**
     * Replaces an existing row, so the index must already have a row in m_rows.
     */
    public void itemChangedAt(int index)
    {
        this.changeDataAt(index, false);
    }

    // Builds the row for the address at the index; inserts it when adding, otherwise replaces it.
    private void changeDataAt(int index, boolean insert)
    {
        if (s_log.isDebugEnabled())
        {
            s_log.debug("AddressesUI.itemAdded IN");
        }

        ProtocolAddress address = this.m_addresses.getAddressAt(index).m_address;

        if (s_log.isDebugEnabled())
        {
            s_log.debug("Address At:  " + index + " : " + address.toString());
        }

        UINode detailsNode = this.getAddressUINodes(address, ((NetworkObject)this.m_addresses.getParentAdminObject()).getLocale());
        Object[] row = new Object[]
        {
            address.getProtocolString(), detailsNode
        };

        if (insert)
        {
            this.m_rows.add(index, row);
        }
        else
        {
            this.m_rows.set(index, row);
        }

        if (s_log.isDebugEnabled())
        {
            s_log.debug("AddressesUI.itemAdded OUT");
        }
    }

    /**
     * params and paramIDs are read as parallel arrays: the loop runs over params, taking each
     * label from the CommonMsg bundle by the ID at the same position and each value from getParam.
     */
    private UINode getAddressUINodes(ProtocolAddress address, Locale locale)
    {
        ResourceBundle bundle = ResourceBundle.getBundle(CommonMsg.class.getName(), locale);
        UINode[] nodes = new UINode[1];
        BaseMutableUINode layoutNode = this.getLabelValueLayoutUINode();
        String[] params = address.getParams();
        String[] paramIDs = address.getParamIDs();

        for (int i = 0; i < params.length; ++i)
        {
            this.addLabelValue(layoutNode, bundle.getString(paramIDs[i]), address.getParam(params[i]));
        }

        return layoutNode;
    }
}
