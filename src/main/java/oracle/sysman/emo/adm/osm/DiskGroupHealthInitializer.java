/*
 * Builds a two-level tree of DictionaryData nodes describing a disk group's I/O health, for
 * display. The root is labelled with the localized "DISKGROUP" text and the target name. It gets
 * one child per disk returned by the GV$ASM_DISK query, and each node carries response time,
 * throughput, I/O counts and error counts. A locale number format is stored in a thread-local at
 * the start of initialize and read by createNode and updateNode, so those helpers only work after
 * it is set on the same thread. The outcome goes back on healthObj: m_rootNode with "okNode", or
 * "errNode" with m_errMsg when the query fails.
 */
package oracle.sysman.emo.adm.osm;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class DiskGroupHealthInitializer {
    static Class osmObjectMsgClass;
    /**
     * The Class used for the logger category is resolved once by name through classForName and
     * cached in the static field declared at the end of the class.
     */
    private static final Category m_log = Category.getInstance(DiskGroupHealthInitializer.diskGroupHealthInitializerClass == null ? (DiskGroupHealthInitializer.diskGroupHealthInitializerClass = classForName("oracle.sysman.emo.adm.osm.DiskGroupHealthInitializer")) : DiskGroupHealthInitializer.diskGroupHealthInitializerClass);
    static ThreadLocal m_numberFormat = new ThreadLocal();

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so callers in field
     * initializers need no try block.
     */
    static Class classForName(String className) {
        Class classForName;
        try {
            classForName = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }

        return classForName;
    }

    public static void initialize(DiskGroupHealth healthObj, EMConnection conn) {
        String contextPath = healthObj.getContextPath();
        String imgOn = new StringBuffer().append(contextPath).append("/images/database/storage/ioTopVolume.gif").toString();
        String parentText = null;
        // The bundle's base name comes from the lazily cached Class, and the bundle is loaded for
        // the caller's locale.
        ResourceBundle genMsg = ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = classForName("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName(), healthObj.getLocale());
        parentText = new StringBuffer().append(genMsg.getString("DISKGROUP")).append(" - ").append(healthObj.getTargetName()).toString();
        String expandable = "expanded";
        // The root has no link destination and starts expanded; its metrics are filled in only
        // after every row has been read.
        DictionaryData rootNode = createRootNode(parentText, null, imgOn, expandable);
        // The format is replaced on each call with the caller's locale and capped at two fraction
        // digits, so a response of 1.23456 prints as "1.23" and 5.0 prints as "5".
        m_numberFormat.set(NumberFormat.getInstance(healthObj.getLocale()));
        ((NumberFormat) m_numberFormat.get()).setMaximumFractionDigits(2);
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            // Joins disks to their group on both group number and instance id, and filters by
            // group name, which is bound from the target name. Grouping by disk name sums each
            // disk's counters across instances, and ORDER BY 1 adds the children in name order.
            String sql = "SELECT GV$ASM_DISK.NAME, sum(GV$ASM_DISK.READS), sum(GV$ASM_DISK.WRITES), sum(GV$ASM_DISK.READ_ERRS), sum(GV$ASM_DISK.WRITE_ERRS), sum(GV$ASM_DISK.READ_TIME), sum(GV$ASM_DISK.WRITE_TIME), sum(GV$ASM_DISK.BYTES_READ), sum(GV$ASM_DISK.BYTES_WRITTEN) FROM  GV$ASM_DISKGROUP, GV$ASM_DISK  WHERE GV$ASM_DISKGROUP.GROUP_NUMBER = GV$ASM_DISK.GROUP_NUMBER AND GV$ASM_DISKGROUP.INST_ID = GV$ASM_DISK.INST_ID AND GV$ASM_DISKGROUP.NAME = ? GROUP BY GV$ASM_DISK.NAME ORDER BY 1";
            ps = conn.prepareStatement(sql);

            ps.setString(1, healthObj.getTargetName());
            rs = ps.executeQuery();
            // One-based column indexes that match the select list order.
            int name = 1;
            int reads = 2;
            int writes = 3;
            int rErrs = 4;
            int wErrs = 5;
            int rTime = 6;
            int wTime = 7;
            int bRead = 8;
            int bWritten = 9;
            int intTotalReads = 0;
            int intTotalWrites = 0;
            double dblTotalReadTime = 0.0;
            double dblTotalWriteTime = 0.0;
            int intTotalReadErrs = 0;
            int intTotalWriteErrs = 0;
            double dblTotalBytesRead = 0.0;
            double dblTotalBytesWritten = 0.0;
            DictionaryData diskGroupNode = null;
            Map urlParams = new HashMap();

            // The map is reused for every row, and each put overwrites the previous row's value.
            // The second put of "event" replaces "edit", so every link carries "diskProp" and that
            // row's disk name as "mname".
            while (rs != null && rs.next()) {
                String name_val = null;
                int reads_val = 0;
                int writes_val = 0;
                double rTime_val = 0.0;
                double wTime_val = 0.0;
                int rErrs_val = 0;
                int wErrs_val = 0;
                double bRead_val = 0.0;
                double bWritten_val = 0.0;
                String url = null;
                String img = null;
                name_val = rs.getString(name);
                reads_val = rs.getInt(reads);
                writes_val = rs.getInt(writes);
                rTime_val = rs.getDouble(rTime);
                wTime_val = rs.getDouble(wTime);
                rErrs_val = rs.getInt(rErrs);
                wErrs_val = rs.getInt(wErrs);
                bRead_val = rs.getDouble(bRead);
                bWritten_val = rs.getDouble(bWritten);
                urlParams.put("type", healthObj.getPageProperties().get("type"));
                urlParams.put("target", healthObj.getPageProperties().get("target"));
                urlParams.put("event", "edit");
                urlParams.put("oname", healthObj.getTargetName());
                urlParams.put("event", "diskProp");
                urlParams.put("mname", name_val);
                url = URLUtil.getURL(new StringBuffer().append(healthObj.getContextPath()).append("/console/database/osm/diskGroup").toString(), urlParams);
                img = new StringBuffer().append(healthObj.getContextPath()).append("/images/database/storage/ioTopPhyDisk.gif").toString();
                expandable = "no";

                // A row with a null disk name gets no child node but is still added to the totals
                // below.
                if (name_val != null) {
                    diskGroupNode = createNode(name_val, url, img, expandable, reads_val, writes_val, rTime_val, wTime_val, rErrs_val, wErrs_val, bRead_val, bWritten_val);
                    addChildToParent(rootNode, diskGroupNode);
                }

                intTotalReads += reads_val;
                intTotalWrites += writes_val;
                dblTotalReadTime += rTime_val;
                dblTotalWriteTime += wTime_val;
                intTotalReadErrs += rErrs_val;
                intTotalWriteErrs += wErrs_val;
                dblTotalBytesRead += bRead_val;
                dblTotalBytesWritten += bWritten_val;
            }

            // Root metrics are derived from the summed counters, so the root response is total
            // time over total I/Os, not an average of the children's formatted values.
            updateNode(rootNode, intTotalReads, intTotalWrites, dblTotalReadTime, dblTotalWriteTime, intTotalReadErrs, intTotalWriteErrs, dblTotalBytesRead, dblTotalBytesWritten);
            healthObj.m_rootNode = rootNode;
            healthObj.m_nodeValue = "okNode";
        } catch (SQLException e) {
            m_log.error(e.getMessage(), e);
            healthObj.m_nodeValue = "errNode";
            healthObj.m_errMsg = MessageFormat.format(genMsg.getString("ERR_GET_DISK_IO_DATA"), new Object[]{healthObj.getTargetName(), e.toString()});
        } finally {
            // Closing in finally releases the cursor and statement on both the success and the
            // error path.
            JDBCUtil.close(rs);
            JDBCUtil.close(ps);
        }
    }

    /**
     * Creates a child node that has both display attributes and computed metrics. The metric math
     * matches updateNode, so a child and the root are measured the same way.
     */
    private static DictionaryData createNode(String text, String dest, String source, String expandable, int reads, int writes, double rTime, double wTime, int rErrs, int wErrs, double bRead, double bWrite) {
        DictionaryData node = new DictionaryData();
        node.put("text", text);

        if (dest != null) {
            node.put("destination", dest);
        }

        // An icon, when given, is always sized 16 by 16.
        if (source != null) {
            node.put("source", source);
            node.put("height", "16");
            node.put("width", "16");
        }

        double response = 0.0;
        double throughput = 0.0;

        // Guards the division when the disk has no I/O, leaving response at 0.
        if ((reads + writes) > 0) {
            response = (rTime + wTime) / (reads + writes);
        } else {
            response = 0.0;
        }

        // Time per I/O is scaled by 1000, so read plus write time of 3.0 over 600 I/Os gives
        // 0.005, which becomes 5.
        response *= 1000;

        // Bytes moved are divided by time in units of 1024*1024. For example, 6291456 bytes over a
        // time of 3.0 gives 6291456 / (3 * 1048576) = 2.
        if ((rTime + wTime) > 0) {
            throughput = (bRead + bWrite) / ((rTime + wTime) * 1024 * 1024);
        } else {
            throughput = 0.0;
        }

        // Reads the format set in initialize; with no format set on this thread, get() returns
        // null and the cast call throws NullPointerException.
        node.put("response", ((NumberFormat) m_numberFormat.get()).format(response));
        node.put("throughput", ((NumberFormat) m_numberFormat.get()).format(throughput));
        node.put("io", String.valueOf(reads + writes));
        node.put("reads", String.valueOf(reads));
        node.put("writes", String.valueOf(writes));
        node.put("rerrs", String.valueOf(rErrs));
        node.put("werrs", String.valueOf(wErrs));

        if (expandable != null) {
            node.put("expandable", expandable);
        }

        // Leaf nodes also get an empty child list, so every node exposes the "nodes" key.
        GenDataObjectList nodes = new GenDataObjectList(false);
        node.put("nodes", nodes);
        return node;
    }

    /**
     * Same display attributes as createNode but no metrics; initialize adds those later through
     * updateNode.
     */
    private static DictionaryData createRootNode(String text, String dest, String source, String expandable) {
        DictionaryData node = new DictionaryData();
        node.put("text", text);

        if (dest != null) {
            node.put("destination", dest);
        }

        if (source != null) {
            node.put("source", source);
            node.put("height", "16");
            node.put("width", "16");
        }

        if (expandable != null) {
            node.put("expandable", expandable);
        }

        GenDataObjectList nodes = new GenDataObjectList(false);
        node.put("nodes", nodes);
        return node;
    }

    /**
     * Overwrites the metric keys of an existing node in place, using the same formulas and
     * thread-local format as createNode.
     */
    private static void updateNode(DictionaryData node, int reads, int writes, double rTime, double wTime, int rErrs, int wErrs, double bRead, double bWrite) {
        double response = 0.0;
        double throughput = 0.0;

        if ((reads + writes) > 0) {
            response = (rTime + wTime) / (reads + writes);
        } else {
            response = 0.0;
        }

        response *= 1000;

        if ((rTime + wTime) > 0) {
            throughput = (bRead + bWrite) / ((rTime + wTime) * 1024 * 1024);
        } else {
            throughput = 0.0;
        }

        node.put("response", ((NumberFormat) m_numberFormat.get()).format(response));
        node.put("throughput", ((NumberFormat) m_numberFormat.get()).format(throughput));
        node.put("io", String.valueOf(reads + writes));
        node.put("reads", String.valueOf(reads));
        node.put("writes", String.valueOf(writes));
        node.put("rerrs", String.valueOf(rErrs));
        node.put("werrs", String.valueOf(wErrs));
    }

    private static void addChildToParent(DictionaryData parent, DictionaryData child) {
        // Nodes built by createRootNode and createNode always carry a "nodes" list, so the child
        // is appended to the parent's own list.
        GenDataObjectList nodes = (GenDataObjectList) parent.selectValue(null, "nodes");

        if (nodes == null) {
            nodes = new GenDataObjectList(false);
        }

        nodes.addItem(child);
    }

    static Class diskGroupHealthInitializerClass;
}
