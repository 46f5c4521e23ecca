/*
 * Copies a table's general settings and statistics from an XML description into its
 * TableAttributes. initialize gets an accessor for the node and hands it to
 * initializeGeneralAttributes. That method reads flags such as parallelism, organization and
 * partitioning, and replaces the table's statistics with a freshly built object. A single shared
 * instance is returned by instance().
 */
package oracle.sysman.emo.adm.schema.table;

import java.util.GregorianCalendar;

import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLAccessor;
import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLTableAccessor;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMUIUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;

public class DBTableXmlInitializer extends EMObjectXmlInitializer {
    private static DBTableXmlInitializer s_instance = null;

    /**
     * Creates the single instance on the first call; the private constructor leaves this as the
     * only way to get one.
     */
    public static DBTableXmlInitializer instance() {
        if (s_instance == null) {
            s_instance = new DBTableXmlInitializer();
        }
        return s_instance;
    }

    private DBTableXmlInitializer() {
    }

    public void initialize(Attributes attributes, Node xml) throws AdminObjectException {
        if (xml == null) {
            throw new AdminObjectException("Invalid (null) xml for table initialization.");
        }
        XMLAccessor accessor = XMLAccessor.getXMLAccessorForType(0, (XMLNode) xml);
        if (accessor == null) {
            throw new AdminObjectException("Invalid (null) Table Accessor.");
        }
        initializeGeneralAttributes((TableAttributes) attributes, accessor);
    }

    private void initializeGeneralAttributes(TableAttributes attributes, XMLAccessor accessor) throws AdminObjectException {
        XMLTableAccessor tabAcc = (XMLTableAccessor) accessor;
        boolean parallel = tabAcc.getParallel();
        // Degree is touched only for parallel tables. A table with default parallelism stores
        // parallel true, default degree true and degree -1, while a serial table keeps whatever
        // degree it already had.
        if (!parallel) {
            attributes.setParallel(false);
        } else {
            attributes.setParallel(true);
            boolean deg = tabAcc.getDegreeDefault();
            attributes.setDefaultDegree(deg);
            if (deg) {
                attributes.setDegree(-1);
            } else {
                attributes.setDegree(tabAcc.getDegree());
            }
        }
        attributes.setCache(tabAcc.getCache());
        // DBTableSegmentXmlInitializer reads organization and partitioning to choose its
        // compression and IOT branches, so these values need to be set before that initializer
        // runs on the same attributes.
        attributes.setOrganization(tabAcc.getOrganization());
        attributes.setPartitioned(tabAcc.getPartitioned());
        attributes.setMonitoring(tabAcc.getMonitoring());
        attributes.setTempType(tabAcc.getTempType());
        attributes.setObjNum(tabAcc.getObjNum());
        attributes.setRowMovement(tabAcc.getRowMovement());
        // A new statistics object replaces any earlier one, so every statistics field comes from
        // this XML.
        AnalyzeStatisticsAttributes statsAttrs = new AnalyzeStatisticsAttributes();
        String stats = tabAcc.getLastAnalyzed();
        // Null or "-1" means there is no analysis date. A string the date parser cannot read gives
        // null and also leaves the date unset.
        if (stats != null && !"-1".equals(stats)) {
            GregorianCalendar cal = CMUIUtils.getCalendarFromMDAPIDateString(stats);
            if (cal != null) {
                statsAttrs.setLastAnalyzed(cal);
            }
        }
        statsAttrs.setEmptyBlocks(tabAcc.getEmptyBlocks());
        statsAttrs.setAvgSpace(tabAcc.getAvgSpace());
        statsAttrs.setNumRows(tabAcc.getNumRows());
        statsAttrs.setSampleSize(tabAcc.getSampleSize());
        statsAttrs.setAvgRowLen(tabAcc.getAvgRowLen());
        statsAttrs.setChainCnt(tabAcc.getChainCnt());
        statsAttrs.setAvgSpaceFreelistBlocks(tabAcc.getAvgSpaceFreelistBlocks());
        statsAttrs.setNumFreelistBlocks(tabAcc.getNumFreelistBlocks());
        attributes.setTableStatsAttr(statsAttrs);
        attributes.setIsClusterTable(tabAcc.getIsClusterTable());
    }
}
