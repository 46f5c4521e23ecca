/*
 * Builds a tree of disk I/O statistics for a storage target and stores it on the given OsmHealth
 * object. initialize runs one query that joins disk groups to their disks, sorted by group and
 * then by disk, and reads the rows once to build a root node, one child per disk group and one
 * grandchild per disk. Disk nodes get their figures when they are created. Group and root nodes
 * get their summed figures through updateNode or updateDisMountedNode after their rows are read.
 * Each node is a DictionaryData map of strings plus a "nodes" child list that addChildToParent
 * appends to. On success the tree and an ok marker are set on the health object; on a query error
 * an error marker and a localized message are set instead.
 */
package oracle.sysman.emo.adm.osm;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class OsmHealthInitializer
{
  /**
   * The logger is keyed on this class, which is looked up by name through loadClass and cached in
   * selfClass on first use.
   */
  private static final Category m_log = Category.getInstance(OsmHealthInitializer.selfClass == null ? (selfClass=loadClass("oracle.sysman.emo.adm.osm.OsmHealthInitializer")):OsmHealthInitializer.selfClass);

  /**
   * Reads the context path, locale, target name and target type from health. The connection is
   * used for one statement, which is closed in the finally block; the connection itself is not
   * closed here.
   */
  public static void initialize(OsmHealth health, EMConnection connection)
  {
    String rootImage = new StringBuffer().append(health.getContextPath()).append("/images/database/storage/ioTopSymDev.gif").toString();

    // Each message bundle is found by the name of a class loaded at run time and cached in a
    // static field. A missing class surfaces as NoClassDefFoundError from loadClass.
    ResourceBundle osmBundle = ResourceBundle.getBundle((objectMsgClass==null ?(objectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")):objectMsgClass).getName(), health.getLocale());
    String rootText = new StringBuffer().append(osmBundle.getString("OSM")).append(" - ").append(health.getTargetName()).toString();
    ResourceBundle dbBundle = ResourceBundle.getBundle((dbMsgClass==null ?(dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")):dbMsgClass).getName(), health.getLocale());
    // This localized not-available text replaces every figure on a dismounted group's node.
    String notAvailable = dbBundle.getString("N_A");

    // The root has no link and is drawn expanded. Its figures are filled in only after all rows
    // are read.
    DictionaryData rootNode = createRootNode(rootText, null, rootImage, "expanded");
    // Each call formats its nodes in its own locale. Output keeps at most two decimal places.
    NumberFormat numberFormat = NumberFormat.getInstance(health.getLocale());
    numberFormat.setMaximumFractionDigits(2);

    PreparedStatement stmt = null;
    ResultSet rs = null;
    try {
      // Ordering by group name and then disk name keeps all rows of one group together. The
      // change-of-name test below relies on this to start exactly one node per group.
      stmt = connection.prepareStatement("SELECT V$ASM_DISKGROUP.NAME, V$ASM_DISK.NAME, V$ASM_DISK.READS, V$ASM_DISK.WRITES, V$ASM_DISK.READ_ERRS, V$ASM_DISK.WRITE_ERRS, V$ASM_DISK.READ_TIME, V$ASM_DISK.WRITE_TIME, V$ASM_DISK.BYTES_READ, V$ASM_DISK.BYTES_WRITTEN, V$ASM_DISKGROUP.STATE FROM  V$ASM_DISKGROUP, V$ASM_DISK  WHERE V$ASM_DISKGROUP.GROUP_NUMBER = V$ASM_DISK.GROUP_NUMBER ORDER BY 1, 2");

      rs = stmt.executeQuery();

      // Column positions follow the order of the select list, so changing the query means changing
      // these.
      int groupNameCol = 1;
      int diskNameCol = 2;
      int readsCol = 3;
      int writesCol = 4;
      int readErrsCol = 5;
      int writeErrsCol = 6;
      int readTimeCol = 7;
      int writeTimeCol = 8;
      int bytesReadCol = 9;
      int bytesWrittenCol = 10;
      int stateCol = 11;

      // Totals of the current disk group, reset for each new group
      long groupReads = 0L;
      long groupWrites = 0L;
      double groupReadTime = 0.0D;
      double groupWriteTime = 0.0D;
      int groupReadErrs = 0;
      int groupWriteErrs = 0;
      double groupBytesRead = 0.0D;
      double groupBytesWritten = 0.0D;

      // Totals over all disk groups, shown on the root node
      long totalReads = 0L;
      long totalWrites = 0L;
      double totalReadTime = 0.0D;
      double totalWriteTime = 0.0D;
      int totalReadErrs = 0;
      int totalWriteErrs = 0;
      double totalBytesRead = 0.0D;
      double totalBytesWritten = 0.0D;

      // Tracks the group whose node is still open, so its totals can be written when the next
      // group begins or the rows run out.
      Object prevGroupName = null;
      String prevGroupState = null;
      DictionaryData groupNode = null;

      // One map is reused for every row's URL parameters and cleared at the top of each row.
      HashMap params = new HashMap();

      while ((rs != null) && (rs.next()))
      {
        String groupName = rs.getString(groupNameCol);
        String diskName = rs.getString(diskNameCol);
        String groupState = rs.getString(stateCol);

        params.clear();

        int reads = rs.getInt(readsCol);
        int writes = rs.getInt(writesCol);
        double readTime = rs.getDouble(readTimeCol);
        double writeTime = rs.getDouble(writeTimeCol);
        int readErrs = rs.getInt(readErrsCol);
        int writeErrs = rs.getInt(writeErrsCol);
        double bytesRead = rs.getDouble(bytesReadCol);
        double bytesWritten = rs.getDouble(bytesWrittenCol);

        params.put("type", health.getTargetType());
        params.put("target", health.getTargetName());
        params.put("event", "performanceTab");
        params.put("oname", groupName);

        // A new group name closes the previous group: its summed figures are written to its node,
        // and then the sums are reset. On the first row groupNode is null, so nothing is written.
        if (!groupName.equals(prevGroupName))
        {
          if (groupNode != null)
          {
            // A dismounted group shows the not-available text in every column instead of its sums.
            if ((prevGroupState != null) && (prevGroupState.equals("DISMOUNTED")))
              updateDisMountedNode(groupNode, groupReads, groupWrites, groupReadTime, groupWriteTime, groupReadErrs, groupWriteErrs, groupBytesRead, groupBytesWritten, notAvailable);
            else
            {
              updateNode(groupNode, groupReads, groupWrites, groupReadTime, groupWriteTime, groupReadErrs, groupWriteErrs, groupBytesRead, groupBytesWritten, numberFormat);
            }
          }

          String groupUrl = null;

          // A dismounted group gets no link, so its node is plain text.
          if ((groupState != null) && (groupState.equals("DISMOUNTED")))
          {
            groupUrl = null;
          }
          else
          {
            // The group link carries type, target, event performanceTab and the group name as
            // oname. It must be built before event is overwritten for the disk link below.
            groupUrl = URLUtil.getURL(new StringBuffer().append(health.getContextPath()).append("/console/database/osm/diskGroupHealth").toString(), params);
          }

          DictionaryData newGroupNode = createRootNode(groupName, groupUrl, new StringBuffer().append(health.getContextPath()).append("/images/database/storage/ioTopVolume.gif").toString(), "collapsed");

          addChildToParent(rootNode, newGroupNode);

          prevGroupName = groupName;
          groupNode = newGroupNode;
          prevGroupState = groupState;

          // The sums are reset so the new group starts from its first row, which is added below.
          groupReads = groupWrites = 0;
          groupReadTime = groupWriteTime = 0.0D;
          groupReadErrs = groupWriteErrs = 0;
          groupBytesRead = groupBytesWritten = 0.0D;
        }

        // For the disk link, event becomes diskProp and mname names the disk, while type, target
        // and oname stay as set above.
        params.put("event", "diskProp");
        params.put("mname", diskName);
        String diskUrl = null;
        if ((groupState == null) || (!groupState.equals("DISMOUNTED")))
          diskUrl = URLUtil.getURL(new StringBuffer().append(health.getContextPath()).append("/console/database/osm/diskGroup").toString(), params);
        String diskImage = new StringBuffer().append(health.getContextPath()).append("/images/database/storage/ioTopPhyDisk.gif").toString();

        // A row with a null disk name adds no disk node, but its figures still count in the group
        // sums and the overall sums.
        if (diskName != null)
        {
          DictionaryData diskNode = createNode(diskName, diskUrl, diskImage, "no", reads, writes, readTime, writeTime, readErrs, writeErrs, bytesRead, bytesWritten, numberFormat);

          addChildToParent(groupNode, diskNode);
        }

        groupReads += reads;
        groupWrites += writes;
        groupReadTime += readTime;
        groupWriteTime += writeTime;
        groupReadErrs += readErrs;
        groupWriteErrs += writeErrs;
        groupBytesRead += bytesRead;
        groupBytesWritten += bytesWritten;

        // The overall sums include dismounted groups, so the root's figures count their disks too.
        totalReads += reads;
        totalWrites += writes;
        totalReadTime += readTime;
        totalWriteTime += writeTime;
        totalReadErrs += readErrs;
        totalWriteErrs += writeErrs;
        totalBytesRead += bytesRead;
        totalBytesWritten += bytesWritten;
      }

      // The last group has no later change of name, so its figures are written here. If the query
      // returned no rows, groupNode is null and only the root is updated, with zero figures.
      if (groupNode != null)
      {
        if ((prevGroupState != null) && (prevGroupState.equals("DISMOUNTED")))
          updateDisMountedNode(groupNode, groupReads, groupWrites, groupReadTime, groupWriteTime, groupReadErrs, groupWriteErrs, groupBytesRead, groupBytesWritten, notAvailable);
        else {
          updateNode(groupNode, groupReads, groupWrites, groupReadTime, groupWriteTime, groupReadErrs, groupWriteErrs, groupBytesRead, groupBytesWritten, numberFormat);
        }
      }
      updateNode(rootNode, totalReads, totalWrites, totalReadTime, totalWriteTime, totalReadErrs, totalWriteErrs, totalBytesRead, totalBytesWritten, numberFormat);

      health.m_rootNode = rootNode;
      health.m_nodeValue = "okNode";
    }
    catch (SQLException e)
    {
      // On failure the root node is not stored. Callers see errNode and a message built from the
      // target name and the exception text.
      m_log.error(e.getMessage(), e);
      health.m_nodeValue = "errNode";
      health.m_errMsg = MessageFormat.format(osmBundle.getString("ERR_GET_DISK_IO_DATA"), new Object[] { health.getTargetName(), e.toString() });
    }
    finally
    {
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Builds a disk node with its figures already set, using the same arithmetic as updateNode.
   * Example: 3 reads and 1 write taking 0.2 and 0.2 give a response of (0.4 / 4) * 1000 = 100, and
   * 2097152 bytes over that 0.4 give a throughput of 2097152 / (0.4 * 1048576) = 5.
   */
  private static DictionaryData createNode(String text, String destination, String source, String expandable, long reads, long writes, double readTime, double writeTime, int readErrs, int writeErrs, double bytesRead, double bytesWritten, NumberFormat numberFormat)
  {
    DictionaryData node = new DictionaryData();

    node.put("text", text);
    if (destination != null)
    {
      node.put("destination", destination);
    }

    // An image is always given a size of 16 by 16.
    if (source != null)
    {
      node.put("source", source);
      node.put("height", "16");
      node.put("width", "16");
    }

    // Each ratio is guarded against a zero divisor and falls back to 0. Response is the combined
    // time per I/O times 1000. Throughput is the combined bytes per unit of combined time, divided
    // by 1024 * 1024.
    double responseTime = (reads + writes > 0 ? (readTime + writeTime) / (reads + writes) : 0.0D) * 1000.0D;
    double throughput = readTime + writeTime > 0.0D ? (bytesRead + bytesWritten) / ((readTime + writeTime) * 1024.0D * 1024.0D) : 0.0D;
    node.put("response", numberFormat.format(responseTime));
    node.put("throughput", numberFormat.format(throughput));
    // The io count is reads plus writes, added as long.
    node.put("io", String.valueOf(reads + writes));
    node.put("reads", String.valueOf(reads));
    node.put("writes", String.valueOf(writes));
    node.put("rerrs", String.valueOf(readErrs));
    node.put("werrs", String.valueOf(writeErrs));
    if (expandable != null)
      node.put("expandable", expandable);
    // Every node gets an empty child list, even disk nodes, which never receive children.
    GenDataObjectList children = new GenDataObjectList(false);

    node.put("nodes", children);

    return node;
  }

  /**
   * Sets the same keys as createNode but no figures; it is used for the root and group nodes,
   * whose sums are known only later.
   */
  private static DictionaryData createRootNode(String text, String destination, String source, String expandable) {
    DictionaryData node = new DictionaryData();

    node.put("text", text);
    if (destination != null)
      node.put("destination", destination);
    if (source != null)
    {
      node.put("source", source);
      node.put("height", "16");
      node.put("width", "16");
    }
    if (expandable != null)
      node.put("expandable", expandable);
    GenDataObjectList children = new GenDataObjectList(false);

    node.put("nodes", children);

    return node;
  }

  /**
   * Overwrites the figure keys on an existing node. It is called once per group, and once for the
   * root after all rows are summed.
   */
  private static void updateNode(DictionaryData node, long reads, long writes, double readTime, double writeTime, int readErrs, int writeErrs, double bytesRead, double bytesWritten, NumberFormat numberFormat) {
    double responseTime = (reads + writes > 0 ? (readTime + writeTime) / (reads + writes) : 0.0D) * 1000.0D;
    double throughput = readTime + writeTime > 0.0D ? (bytesRead + bytesWritten) / ((readTime + writeTime) * 1024.0D * 1024.0D) : 0.0D;
    node.put("response", numberFormat.format(responseTime));
    node.put("throughput", numberFormat.format(throughput));
    node.put("io", String.valueOf(reads + writes));
    node.put("reads", String.valueOf(reads));
    node.put("writes", String.valueOf(writes));
    node.put("rerrs", String.valueOf(readErrs));
    node.put("werrs", String.valueOf(writeErrs));
  }

  /**
   * Only the text in value is used and the numeric arguments are ignored, so the node shows the
   * same text in every figure column.
   */
  private static void updateDisMountedNode(DictionaryData node, long reads, long writes, double readTime, double writeTime, int readErrs, int writeErrs, double bytesRead, double bytesWritten, String value)
  {
    node.put("response", value);
    node.put("throughput", value);
    node.put("io", value);
    node.put("reads", value);
    node.put("writes", value);
    node.put("rerrs", value);
    node.put("werrs", value);
  }

  /**
   * Appends to the list stored under "nodes". Nodes built by createNode and createRootNode always
   * have one, so the list found is the parent's own.
   */
  private static void addChildToParent(DictionaryData parent, DictionaryData child) {
    GenDataObjectList children = (GenDataObjectList)parent.selectValue(null, "nodes");

    if (children == null)
    {
      children = new GenDataObjectList(false);
    }

    children.addItem(child);
  }

  static Class selfClass;
  static Class objectMsgClass;
  static Class dbMsgClass;
  /**
   * Resolves a class by name and turns a missing class into NoClassDefFoundError. It fills the
   * cached class fields on first use.
   */
  static Class loadClass (String className)
  {
     try
     {
     return  Class.forName (className);
     }catch (ClassNotFoundException e)
     {
        throw new NoClassDefFoundError(e.getMessage());
     }
  }
}
