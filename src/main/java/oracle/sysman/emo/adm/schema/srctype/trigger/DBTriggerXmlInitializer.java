package oracle.sysman.emo.adm.schema.srctype.trigger;

import java.util.StringTokenizer;

import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLAccessor;
import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLTriggerAccessor;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;

/**
 * This class initializes the contents of a trigger attributes instance from an
 * XML node.
 */
public class DBTriggerXmlInitializer extends EMObjectXmlInitializer {
    // ---------------------------- attributes
    /** This instance of the class. */
    private static DBTriggerXmlInitializer s_instance = null;

    // ----------------------------
    // instance()
    // ----------------------------

    /**
     * Get the instance of this singleton class.
     */
    public static DBTriggerXmlInitializer instance() {
        // The instance is created lazily without synchronization; a race may create a second
        // instance, and the class keeps no state between calls.
        if (s_instance == null)
            s_instance = new DBTriggerXmlInitializer();
        return s_instance;
    }

    // ----------------------------
    // initialize()
    // ----------------------------

    /**
     * This method initializes a trigger attributes instance from the given XML
     * node.
     * 
     * @param attributes
     *            the TriggerAttributes object to initialize.
     */
    public void initialize(Attributes attributes, Node xmlNode) throws AdminObjectException {
        if (xmlNode == null)
            throw new AdminObjectException("Invalid xml initialize for trigger");
        // 3 selects the trigger accessor
        XMLAccessor xmlTrigger = XMLAccessor.getXMLAccessorForType(3, (XMLNode) xmlNode);
        if (xmlTrigger == null) {
            throw new AdminObjectException("Invalid Trigger Accessor.");
        }
        initializeGeneral(attributes, xmlTrigger);
    }

    // ----------------------------
    // initializeGeneral()
    // ----------------------------

    /**
     * This method initialize attributes with XMLTriggerAccessor. The accessor has
     * been set with the given XMLNode.
     * 
     * @param attributes
     *            the TriggerAttributes object to initialize.
     * @param xmlItem
     *            the XMLTriggerAccessor object for initialize.
     */
    private void initializeGeneral(Attributes attributes, XMLAccessor xmlItem) throws AdminObjectException {
        XMLTriggerAccessor xmlTrigger = (XMLTriggerAccessor) xmlItem;
        TriggerAttributes syObjAttrs = (TriggerAttributes) attributes;
        syObjAttrs.m_schemaName = xmlTrigger.getSchemaName();
        syObjAttrs.setEnable(xmlTrigger.isEnable());

        String condition = xmlTrigger.getCondition();
        // An empty or missing condition leaves the condition already held in the attributes
        // unchanged.
        if (condition != null && condition.length() > 0)
            syObjAttrs.setCondition(condition);

        // For deciding for each row or statement
        if (xmlTrigger.isForEachRow()) {
            syObjAttrs.setForEachRow(true);
            String oldRef = xmlTrigger.getOldRef();
            if (oldRef != null)
                syObjAttrs.setOldRef(oldRef);
            String newRef = xmlTrigger.getNewRef();
            if (newRef != null)
                syObjAttrs.setNewRef(newRef);
        }
        String objType = xmlTrigger.getOnObjectType();
        if (objType != null)
            syObjAttrs.objectType = objType;
        syObjAttrs.setOnObject(xmlTrigger.getOnObject());
        syObjAttrs.setOnSchema(xmlTrigger.getOnSchema());
        syObjAttrs.setTriggerBody(xmlTrigger.getTriggerBody());
        syObjAttrs.setBeforeAfterInsteadof(xmlTrigger.getBeforeAfterInsteadof());
        String source = xmlTrigger.getSource();
        if (source != null)
            syObjAttrs.source = source;
        String updateInsert = xmlTrigger.getUpdateInsertDelete();
        // The flags are only ever set here, never cleared, so insert, update or delete flags
        // already set stay on.
        if (updateInsert != null) {
            if (updateInsert.indexOf("INSERT") != -1)
                syObjAttrs.setInsert(true);
            if (updateInsert != null && updateInsert.indexOf("DELETE") != -1)
                syObjAttrs.setDelete(true);
            if (updateInsert != null && updateInsert.indexOf("UPDATE") != -1)
                syObjAttrs.setUpdate(true);
        }
        String colList = xmlTrigger.getColumnList();
        if (colList != null && colList.length() > 0) {
            // The list is comma-separated; empty pieces are skipped, but spaces around names are
            // kept as they are.
            StringTokenizer onObjects = new StringTokenizer(colList, ",");
            while (onObjects.hasMoreElements()) {
                String oneColumn = (String) onObjects.nextElement();
                if (oneColumn != null && oneColumn.length() > 0) {
                    syObjAttrs.addColumnToOnUpdColumnList(oneColumn);
                }
            }
        }
    }
}
