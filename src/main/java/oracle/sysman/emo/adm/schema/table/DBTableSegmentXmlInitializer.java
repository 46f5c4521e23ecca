/*
 * Copies a table segment's storage settings from an XML description into the table's segment
 * attributes. initialize gets an accessor for the node and picks the segment attributes to fill:
 * first the segment stored for the current thread by setSegment, otherwise the table's own
 * attributes. It then runs three steps in a fixed order: read the XML values, derive the
 * tablespace and extent settings, then decide which fields are available for editing. One shared
 * instance serves all callers, so the segment is kept in a ThreadLocal rather than a plain field.
 */
package oracle.sysman.emo.adm.schema.table;

import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLAccessor;
import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLTableSegmentAccessor;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.sysman.emo.adm.schema.SchemaObjectSegment;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentAttributes;
import oracle.sysman.emo.adm.schema.SchemaObjectStorageClauseAttributes;
import oracle.sysman.emo.adm.schema.utilities.IOTAttributes;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;

public class DBTableSegmentXmlInitializer extends EMObjectXmlInitializer {
    private static DBTableSegmentXmlInitializer s_instance = null;

    /**
     * Creates the shared instance on the first call and returns it on every later call; the
     * private constructor leaves this as the only way to get one.
     */
    public static DBTableSegmentXmlInitializer instance() {
        if (s_instance == null) {
            s_instance = new DBTableSegmentXmlInitializer();
        }
        return s_instance;
    }

    private DBTableSegmentXmlInitializer() {
    }

    public void initialize(Attributes attributes, Node xml) throws AdminObjectException {
        if (xml == null) {
            throw new AdminObjectException("Invalid (null) xml for table initialization.");
        }
        TableAttributes tableAttributes = (TableAttributes) attributes;
        XMLAccessor accessor = XMLAccessor.getXMLAccessorForType(101, (XMLNode) xml);
        if (accessor == null) {
            throw new AdminObjectException("Invalid (null) Table Segment Accessor.");
        }
        SchemaObjectSegmentAttributes segAttrs = null;
        // The segment set by setSegment on this thread wins. When there is none, or it has no
        // current attributes, the table's own segment attributes are used, and initialization
        // fails if both are missing.
        SchemaObjectSegment segment = getSegment();
        if (segment != null) {
            segAttrs = (SchemaObjectSegmentAttributes) segment.getCurrentAttributes();
        }
        if (segAttrs == null && (segAttrs = tableAttributes.getSegmentAttributes()) == null) {
            throw new AdminObjectException("Null m_segment in DBTableSegmentXmlInitializer.");
        }
        // Marks the attributes as loaded from existing XML rather than from defaults, and as not
        // new; setStorageFlags sets new back to true for partitioned tables.
        segAttrs.setDefaultInitUsed(false);
        segAttrs.setNew(false);
        initSegmentAttributes(tableAttributes, segAttrs, accessor);
        // Runs after initSegmentAttributes because it reads the tablespace name that step just
        // stored. It runs before setStorageFlags because that step reads the auto segment
        // management flag set here.
        initTablespaceAttributes(segAttrs.getTblspcName(), segAttrs, segAttrs.isDefaultInitUsed(), accessor);
        setStorageFlags(attributes, segAttrs);
    }

    /**
     * Copies the tablespace name into the real tablespace name. When storage attributes exist, it
     * marks extents available, turns auto segment management off and sets extent allocation to 0.
     * A null name, as when the XML gave none, makes initialization fail.
     */
    private void initTablespaceAttributes(String name, SchemaObjectSegmentAttributes segAttrs, boolean useDefault, XMLAccessor accessor) throws AdminObjectException {
        if (name == null || segAttrs == null) {
            throw new AdminObjectException("Null tbsp name or segment attribute initializing tbsp attr.");
        }
        SchemaObjectStorageClauseAttributes storAttrs = segAttrs.getStorageAttributes();
        segAttrs.setRealTblspcName(name);
        if (storAttrs != null) {
            storAttrs.setExtentsAvailable(true);
            storAttrs.setAutoSegmentMgmt(false);
            segAttrs.setExtentAllocation((byte) 0);
        }
    }

    /**
     * Reads each numeric setting as a string and parses it. A null or non-numeric value throws
     * NumberFormatException, which is swallowed, so that setter is skipped and the field keeps its
     * prior value.
     */
    private void initSegmentAttributes(TableAttributes tableAttrs, SchemaObjectSegmentAttributes segAttrs, XMLAccessor accessor) throws AdminObjectException {
        XMLTableSegmentAccessor tableSegmentAccessor = (XMLTableSegmentAccessor) accessor;
        segAttrs.setTblspcName(tableSegmentAccessor.getTblspcName());
        try {
            segAttrs.setPctFree(Integer.parseInt(tableSegmentAccessor.getPctFree()));
        } catch (NumberFormatException e) {
        }
        try {
            segAttrs.setPctUsed(Integer.parseInt(tableSegmentAccessor.getPctUsed()));
        } catch (NumberFormatException e2) {
        }
        try {
            segAttrs.setInitTrans(Integer.parseInt(tableSegmentAccessor.getInitTrans()));
        } catch (NumberFormatException e3) {
        }
        try {
            segAttrs.setMaxTrans(Integer.parseInt(tableSegmentAccessor.getMaxTrans()));
        } catch (NumberFormatException e4) {
        }
        // A fresh storage object replaces any existing one, so a storage value not parsed below
        // comes from this object's constructor rather than from earlier state.
        segAttrs.setStorageAttributes(new SchemaObjectStorageClauseAttributes());
        try {
            // Extent sizes arrive in bytes and are stored divided by 1024 with integer division,
            // so 65536 becomes 64 and 1000 becomes 0.
            segAttrs.getStorageAttributes().setInitExtentSize(Integer.parseInt(tableSegmentAccessor.getInitExt()) / 1024);
        } catch (NumberFormatException e5) {
        }
        try {
            segAttrs.getStorageAttributes().setNextExtentSize(Integer.parseInt(tableSegmentAccessor.getNextExt()) / 1024);
        } catch (NumberFormatException e6) {
        }
        try {
            segAttrs.getStorageAttributes().setMinExtents(Integer.parseInt(tableSegmentAccessor.getMinExt()));
        } catch (NumberFormatException e7) {
        }
        try {
            segAttrs.getStorageAttributes().setMaxExtents(Integer.parseInt(tableSegmentAccessor.getMaxExt()));
        } catch (NumberFormatException e8) {
        }
        try {
            segAttrs.getStorageAttributes().setPctIncrease(Integer.parseInt(tableSegmentAccessor.getPctInc()));
        } catch (NumberFormatException e9) {
        }
        try {
            segAttrs.getStorageAttributes().setFreeLists(Integer.parseInt(tableSegmentAccessor.getLists()));
        } catch (NumberFormatException e10) {
        }
        try {
            segAttrs.getStorageAttributes().setFreeListGroups(Integer.parseInt(tableSegmentAccessor.getGroups()));
        } catch (NumberFormatException e11) {
        }
        segAttrs.getStorageAttributes().setBufferPool(tableSegmentAccessor.getBufferPool());
        segAttrs.setLogging(tableSegmentAccessor.getLogging());
        // Segment-level compression is read only for partitioned tables whose organization is not
        // 1. For organization 1 the same XML value goes to the IOT attributes below instead.
        if (tableAttrs.isPartitioned() && tableAttrs.getOrganization() != 1) {
            try {
                segAttrs.setCompress(Integer.parseInt(tableSegmentAccessor.getCompress()));
            } catch (NumberFormatException e12) {
            }
        }
        if (tableAttrs.getOrganization() == 1) {
            IOTAttributes iot = tableAttrs.getTableIOTAttr();
            // The IOT attributes object is created on demand so that the threshold and compression
            // values have somewhere to be stored.
            if (iot == null) {
                tableAttrs.setTableIOTAttr(new TableIOTAttributes());
                iot = tableAttrs.getTableIOTAttr();
            }
            try {
                iot.setPctThreshold(Integer.parseInt(tableSegmentAccessor.getPctThreshold()));
            } catch (NumberFormatException e13) {
            }
            try {
                iot.setCompress(Integer.parseInt(tableSegmentAccessor.getCompress()));
            } catch (NumberFormatException e14) {
            }
        }
    }

    /**
     * Sets which fields can be edited, based on segment management and table shape. With auto
     * segment management off, as initTablespaceAttributes leaves it, both pct used and free lists
     * are available. Partitioned tables are marked new. For organization 1, pct used is
     * unavailable, and pct free is available unless a segment on this thread is being edited with
     * non-default attributes.
     */
    public final void setStorageFlags(Attributes attributes, SchemaObjectSegmentAttributes segAttrs) {
        if (segAttrs != null) {
            boolean isAutoSegmentMgmt = segAttrs.getStorageAttributes().isAutoSegmentMgmt();
            segAttrs.setPctUsedAvailable(!isAutoSegmentMgmt);
            segAttrs.getStorageAttributes().setFreeListsAvailable(!isAutoSegmentMgmt);
        }
        if (((TableAttributes) attributes).isPartitioned()) {
            segAttrs.setNew(true);
        }
        if (((TableAttributes) attributes).getOrganization() == 1) {
            TableSegment segment = (TableSegment) getSegment();
            segAttrs.setPctUsedAvailable(false);
            if (segAttrs.isDefaultInitUsed() || segment == null || !segment.isEditing()) {
                segAttrs.setPctFreeAvailable(true);
            } else {
                segAttrs.setPctFreeAvailable(false);
            }
        }
    }

    /**
     * Returns the segment stored for the calling thread, or null when this thread has not called
     * setSegment.
     */
    public SchemaObjectSegment getSegment() {
        return (SchemaObjectSegment) this.m_segment.get();
    }

    /**
     * Must be called on the same thread before initialize for this segment's attributes to be
     * used; the value stays for later calls on that thread until it is replaced.
     */
    public void setSegment(SchemaObjectSegment segment) {
        this.m_segment.set(segment);
    }

    // Segment set by the calling thread, so threads sharing this singleton do not see each other's.
    private ThreadLocal m_segment = new ThreadLocal();
}
