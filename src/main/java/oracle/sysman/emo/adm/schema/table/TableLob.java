/*
 * A LOB segment that keeps no attributes of its own but reads and writes them inside its parent
 * Table's attributes. A flag picks between the table's default LOB attributes and those of the
 * currently selected LOB column. The selected column index always comes from the current column
 * attributes, even on the original side. When that index is outside 0 to one below the column
 * count, getters return null and setters do nothing. The original side also requires the selected
 * column to have an original counterpart, looked up by ordinal.
 */
package oracle.sysman.emo.adm.schema.table;

import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.adm.schema.utilities.LobSegment;
import oracle.sysman.emo.adm.schema.utilities.LobSegmentAttributes;

public class TableLob extends LobSegment {

    // true when this represents the table's default LOB attributes
    private boolean m_bDefaultTableLob = false;

    public boolean isDefaultTableLob() {
        return m_bDefaultTableLob;
    }

    public void setDefaultTableLob(boolean bDefaultTableLob) {
        this.m_bDefaultTableLob = bDefaultTableLob;
    }

    public TableLob(SchemaObject parentAdminObject) {
        super(parentAdminObject);
    }

    public EMObjectInitializer getInitializer() {
        // Creates the DBTableLobInitializer on first request and reuses it afterwards.
        if (super.getInitializer() == null) {
            setInitializer(new DBTableLobInitializer());
        }
        return super.getInitializer();
    }

    public EMObjectXmlInitializer getXmlInitializer() {
        // Returns whatever DBTableLobXmlInitializer.instance() gives rather than an initializer
        // built for this object.
        return DBTableLobXmlInitializer.instance();
    }

    public ComponentAttributes getCurrentAttributes() {
        LobSegmentAttributes lobattrs = null;
        // The parent admin object must be a Table, or this cast throws ClassCastException.
        TableAttributes tableAttrs = (TableAttributes) ((Table) getParentAdminObject())
                .getCurrentAttributes();
        if (isDefaultTableLob()) {
            lobattrs = tableAttrs.getTableColumnsAttr().getLobDefaultAttrs();
        }
        else
        {
            TableColumns tableColumns = ((Table) getParentAdminObject())
                    .getTableColumns();
            TableColumnsAttributes tableColAttrs = (TableColumnsAttributes) tableColumns
                    .getCurrentAttributes();
            int selectedLobCol = tableColAttrs.getSelectedLobCol();
            // Range check on the selection: with 3 columns, an index of -1 or 3 leaves the result
            // null.
            if (selectedLobCol > -1 && selectedLobCol < tableColumns.getNumberColumns()) {
                // getLobAttrs takes no column index; the check above only decides whether it is
                // returned.
                lobattrs = tableAttrs.getTableColumnsAttr().getLobAttrs();
            }
        }
        return lobattrs;
    }

    public void setCurrentAttributes(ComponentAttributes compAttr) {
        TableAttributes tableAttrs = (TableAttributes) ((Table) getParentAdminObject())
        .getCurrentAttributes();
        if (isDefaultTableLob()) {
            tableAttrs.getTableColumnsAttr().setLobDefaultAttrs(
                    (LobSegmentAttributes) compAttr);
        }
        else
        {
            TableColumns tableColumns = ((Table) getParentAdminObject())
                    .getTableColumns();
            TableColumnsAttributes tableColAttrs = (TableColumnsAttributes) tableColumns
            .getCurrentAttributes();
            int selectedLobCol = tableColAttrs.getSelectedLobCol();
            if (selectedLobCol > -1 && selectedLobCol < tableColumns.getNumberColumns()) {
                tableAttrs.getTableColumnsAttr().setLobAttrs((LobSegmentAttributes) compAttr);
            }
        }
    }

    public ComponentAttributes getOriginalAttributes() {
        LobSegmentAttributes lobattrs = null;
        TableAttributes tableAttrs = (TableAttributes) ((Table) getParentAdminObject())
        .getOriginalAttributes();
        if (isDefaultTableLob()) {
            lobattrs = tableAttrs.getTableColumnsAttr().getLobDefaultAttrs();
        }
        else
        {
            TableColumns tableColumns = ((Table) getParentAdminObject())
                    .getTableColumns();
            // Selection is taken from the current columns even when reading originals, so it
            // follows the edited state.
            TableColumnsAttributes tableColAttrs = (TableColumnsAttributes) tableColumns
                    .getCurrentAttributes();
            int selectedLobCol = tableColAttrs.getSelectedLobCol();
            // A selected column whose ordinal has no original column, such as one added during
            // this edit, gives null here.
            if (selectedLobCol > -1 && selectedLobCol < tableColumns.getNumberColumns() &&
                    // only if the selected column has an original counterpart
                    tableColumns.getOrigColumn(tableColumns.getColumnAt(selectedLobCol).getOrdinal()) != null) {
                lobattrs = tableAttrs.getTableColumnsAttr().getLobAttrs();
            }
        }
        return lobattrs;
    }

    public void setOriginalAttributes(ComponentAttributes compAttr) {
    TableAttributes tableAttrs = (TableAttributes) ((Table) getParentAdminObject())
        .getOriginalAttributes();
    if (isDefaultTableLob()) {
        tableAttrs.getTableColumnsAttr().setLobDefaultAttrs(
                (LobSegmentAttributes) compAttr);
    }
    else
    {
        TableColumns tableColumns = ((Table) getParentAdminObject())
        .getTableColumns();
        TableColumnsAttributes tableColAttrs = (TableColumnsAttributes) tableColumns
        .getCurrentAttributes();
        int selectedLobCol = tableColAttrs.getSelectedLobCol();
        // Same gates as getOriginalAttributes, so original attributes are never stored for a
        // column with no original counterpart.
        if (selectedLobCol > -1 && selectedLobCol < tableColumns.getNumberColumns() &&
                // only if the selected column has an original counterpart
                tableColumns.getOrigColumn(tableColumns.getColumnAt(selectedLobCol).getOrdinal()) != null) {
            tableAttrs.getTableColumnsAttr().setLobAttrs((LobSegmentAttributes) compAttr);
        }
    }
    }
}
