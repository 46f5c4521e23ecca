package oracle.sysman.emo.adm.storage.tablespace.tblviewer;

import java.awt.Image;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

import oracle.viz.iview.ds.DataSource;
import oracle.viz.iview.ds.NodeContainer;
import oracle.viz.nodenet.InternalNetUtil;
import oracle.viz.nodenet.Link;
import oracle.viz.nodenet.LinkType;
import oracle.viz.nodenet.Node;
import oracle.viz.nodenet.NodeType;

/**
 *  DataSource that lays out the extents of a tablespace as nodes, filling
 *  the gaps between extents with free-space nodes.  Most of the generic
 *  DataSource operations are not supported and only log the call.
 *
 */
public
class TSDataSource extends DataSource {
  private boolean debug = false;
  /**
   * Writes only when the passed flag is true, so every call here is silent while debug and the
   * per-method trace flags stay false.
   */
  private void log(boolean debug, String s) {
    if (debug) {
      System.out.print("TSDataSource: ");
      System.out.println(s);
    }
  }

  //
  // Core data structures
  //
  /** A list of all of the tablespace's extents. */
  protected Vector extents = new Vector();
  /** A hash of segment names to nodes. */
  protected Hashtable nodeHash = new Hashtable();
  /** Cached version of the extents. */
  protected ExtentEntry[] extentsArray = null;
  /** Visualization data; cleared whenever the extents are re-sorted. */
  protected Hashtable vizData  = new Hashtable();
  /**
   * An empty typed array for toArray, so sorted results come back as ExtentEntry[].
   */
  private   ExtentEntry[] sortType = new ExtentEntry[0];
  protected int nextDataId = 0;

  // Per-instance prefix for attribute keys.
  private double MY_UNIQUE_ID = Math.random();
  private String MY_UNIQUE_ID_STR = String.valueOf(MY_UNIQUE_ID);
  
  /** Standard string identifying the VIZ_ATTR_TYPE for link descriptions. */
  private String LINKDESC_KEY = MY_UNIQUE_ID_STR + "viz$linkdesc"; 

  /** Standard string identifying the VIZ_ATTR_TYPE for node descriptions. */
  private String NODEDESC_KEY = MY_UNIQUE_ID_STR + "viz$nodedesc";

  //
  // DataSource-related stuff
  //
  /** Helpful data source utils. */
  protected TSDataSource.DataSourceUtil dataSourceUtil;

  //
  // Globals
  //

  public static final String SEGMENT_KEY = "SEGMENTNAME";

  public
  TSDataSource() {
    log(debug, "TSDataSource()");
    dataSourceUtil = new TSDataSource.DataSourceUtil(this);
  }

  /**
   *  Creates a new node that represents a set of extents in the tablespace.
   *  The nodes are identified by segmentName; if a node with this id already
   *  is displayed in the tablespace then it is re-used.  The nodes describe
   *  extents starting at index and of size size.  There should be numEntries
   *  entries in the index and size arrays.
   *
   * 
   * @param segmentName the name used to identify the segment.
   * @param numEntries number of entries in the  index and size arrays.
   * @param indexes index of the first block in each extent.
   * @param sizes size of each extent, >= 1.
   *
   * @return The newly created node (which is displayed by the tablespace), or
   * an already-existing node with the same segmentName if it already exists.
   */
  public Node
  createNode(String segmentName, int numEntries, int[] indexes, int[] sizes) {
    boolean trace = false;
    log(trace, "createNode('" + segmentName + "', numEntries = " +
        numEntries + ")");

    // Nodes are keyed by segment name. A repeated name reuses the node and adds more extents to
    // it, and the node's data id is taken from nextDataId only on first creation.
    Node ret = null;
    ret = (Node) nodeHash.get(segmentName);
    if (ret == null) {
      // Don't know about this node already; add it
      // Make a custom Viz node to hold the information
      ret = InternalNetUtil.createNode(new Integer(nextDataId++), null, this);
      ret.setAttribute(SEGMENT_KEY, segmentName);
      nodeHash.put(segmentName, ret);
      ret.setAttribute("Highlighted", Boolean.FALSE);
    }
    // indexes and sizes must hold at least numEntries elements. Extra elements are ignored, and
    // too few throw ArrayIndexOutOfBoundsException.
    for (int i = 0; i < numEntries; i++) {
      ExtentEntry ee = new ExtentEntry(ret, indexes[i], sizes[i]);
      extents.addElement(ee);
      log(trace, " adding extent: " + ee.toString());
    }
    // Clear cached array of extents for getNodes()
    extentsArray = null;
    return ret;
  }

  /**
   *  Creates a new node that represents a set of extents in the tablespace.
   *  The nodes are identified by segmentName; if a node with this id already
   *  is displayed in the tablespace then it is re-used.  The nodes describe
   *  extents starting at index and of size size.  There should be numEntries
   *  entries in the index and size arrays.
   *
   * 
   * @param segmentName the name used to identify the segment.
   * @param numEntries number of entries in the  index and size arrays.
   * @param indexes index of the first block in each extent.
   * @param sizes size of each extent, >= 1.
   * @param props array of property Hashtables to attach to extents
   *
   * @return The newly created node (which is displayed by the tablespace), or
   * an already-existing node with the same segmentName if it already exists.
   */
  public Node
  createNode(String segmentName, int numEntries, int[] indexes, int[] sizes,
	     Hashtable[] props) {
    boolean trace = false;
    log(trace, "createNode('" + segmentName + "', numEntries = " +
        numEntries + ",props)");

    Node ret = null;
    ret = (Node) nodeHash.get(segmentName);
    if (ret == null) {
      // Don't know about this node already; add it
      // Make a custom Viz node to hold the information
      ret = InternalNetUtil.createNode(new Integer(nextDataId++), null, this);
      ret.setAttribute(SEGMENT_KEY, segmentName);
      nodeHash.put(segmentName, ret);
      ret.setAttribute("Highlighted", Boolean.FALSE);
    }
    for (int i = 0; i < numEntries; i++) {
      // props must also hold at least numEntries elements.
      ExtentEntry ee = new ExtentEntry(ret, indexes[i], sizes[i], props[i]);
      extents.addElement(ee);
      log(trace, " adding extent: " + ee.toString());
    }
    // Clear cached array of extents for getNodes()
    extentsArray = null;
    return ret;
  }

  /**
   *  Creates a new node that represents a set of extents in the tablespace.
   *  The nodes are identified by segmentName; if a node with this id already
   *  is displayed in the tablespace then it is re-used.  The nodes describe
   *  extents starting at index and of size size.  There should be numEntries
   *  entries in the index and size arrays.
   *
   * 
   * @param segmentName the name used to identify the segment.
   * @param numEntries number of entries in the  index and size arrays.
   * @param indexes index of the first block in each extent.
   * @param sizes size of each extent, >= 1.
   * @param propsArr array of arrays of properties to attach to extents
   *
   * @return The newly created node (which is displayed by the tablespace), or
   * an already-existing node with the same segmentName if it already exists.
   */
  public Node
  createNode(String segmentName, int numEntries, int[] indexes, int[] sizes,
	     String[][] propsArr) {
    boolean trace = false;
    log(trace, "createNode('" + segmentName + "', numEntries = " +
        numEntries + ",propsArr)");

    Node ret = null;
    ret = (Node) nodeHash.get(segmentName);
    if (ret == null) {
      // Don't know about this node already; add it
      // Make a custom Viz node to hold the information
      ret = InternalNetUtil.createNode(new Integer(nextDataId++), null, this);
      ret.setAttribute(SEGMENT_KEY, segmentName);
      nodeHash.put(segmentName, ret);
      ret.setAttribute("Highlighted", Boolean.FALSE);
    }
    for (int i = 0; i < numEntries; i++) {
      // propsArr must also hold at least numEntries elements.
      ExtentEntry ee = new ExtentEntry(ret, indexes[i], sizes[i], propsArr[i]);
      extents.addElement(ee);
      log(trace, " adding extent: " + ee.toString());
    }
    // Clear cached array of extents for getNodes()
    extentsArray = null;
    return ret;
  }
  
  /**
   *  Called to get all of the nodes that should be displayed in the newly
   *  selected tablespace.
   *  @return A container holding all of the nodes.
   */
  protected NodeContainer
  getNodes() {
    // Return our custom NodeContainer with all of the extents
    boolean trace = false;

    log(trace, "getNodes()");
    TSNodeContainer c = new TSNodeContainer();

    // Sort the extents if needed; this list includes "free space" nodes,
    // so it won't be the same as the "extents" variable.
    if (extentsArray == null) {
      log(trace, " must resort extents (num=" + extents.size() + ")");
      // The TreeSet sorts by start index, and an extent with a duplicate start index is dropped
      // here.
      TreeSet ts = new TreeSet(extents);
      ExtentEntry[] ea = (ExtentEntry[]) ts.toArray(sortType);
      // scan extents and add "free space" nodes where there are holes
      int expectedIndex = 0;
      vizData.clear();

      for (int i = 0; i < ea.length; i++) {
        log(trace, " expected index = " + expectedIndex +
            ", found index = " + ea[i].index);
        // A gap becomes one free-space extent covering from expectedIndex up to this extent's
        // start. For example, with extents at 0 size 4 and at 10 size 2, free space of size 6 is
        // added at 4. No free space is added after the last extent. If an extent starts before
        // expectedIndex because extents overlap, the computed size is negative.
        if (ea[i].index != expectedIndex) {
          // Fill the hole with an extent of the shared free-space node
          String indexKey = "freeSpaceNode";
          int[] start = new int[1];
          start[0] = expectedIndex;
          int[] size = new int[1];
          size[0] = ea[i].index-expectedIndex;
	  // All gaps share a single "freeSpaceNode" node. This call only gets or creates that node
	  // and clears extentsArray, which is reset again at the end of this block.
	  Node node = this.createNode(indexKey, 0, start, size);
          // The entry is added to the set being iterated over through the snapshot ea, so it
          // appears in the final array without being rescanned.
          ts.add(new ExtentEntry(node, expectedIndex,
                                 ea[i].index-expectedIndex));
          expectedIndex = ea[i].index;
        }
        expectedIndex += ea[i].size;
        // Only real extents are added as viz nodes here, and a segment's node is added once per
        // extent it owns.
        c.addVizNode(ea[i].node);
      }
      extentsArray = (ExtentEntry[]) ts.toArray(sortType);
    }
    c.setExtents(extentsArray);
    return c;
  }

  //
  //  Miscellaneous other methods inherited from DataSource.
  //
  
  /**
   *  Unused.  Used to set the root node id.
   */
  public void setRoot(Object id) { log(debug, "setRoot(id=" + id + ")"); }
  /**
   *  Unused.  Used to set the root node id.
   */
  public void setRoot(Node n) { log(debug, "setRoot(node=" + n + ")"); }
  /**
   *  Unused.  Used to get the root node id.
   */
  public Object getRoot() { log(debug, "getRoot()"); return null; }
  /**
   *  Unused.  Used to set the depth to which nodes are expanded.
   */
  public void setDepth(int n) {log(debug, "setDepth(" + n + ")"); }
  /**
   *  Unused.  Used to get the depth to which nodes are expanded.
   */
  public int getDepth() {log(debug, "getDepth()"); return -1; }
  /**
   *  Unused.  Used to set a default node expansion.
   */
  public void setDefaultExpandNode(boolean b) {
    log(debug, "setDefaultExpandNode(" + b + ")");
  }
  /**
   *  Unused.  Used to set a default node expansion.
   */
  public boolean getDefaultExpandNode() {
    log(debug, "getDefaultExpandNode()"); return false;
  }
  /** Not supported in this datasource; only logs the call. */
  public void deleteLink(Link l) {
    log(debug, "deleteLink(" + l + ")");
  }
  /** Not supported in this datasource; only logs the call. */
  public void deleteNode(Node n) {
    log(debug, "deleteNode(" + n + ")");
  }
  /** Not supported in this datasource. */
  public Node createNode(NodeType nt) { log(debug, "createNode(" + nt + ")"); return null; }
  /** Not supported in this datasource. */
  public Node createNode() { log(debug, "createNode()"); return null; }
  /** Not supported in this datasource. */
  public Node createNode(String l) { log(debug, "createNode('" + l + "')"); return null; }
  /** Not supported in this datasource. */
  public Node createNode(Image img) { log(debug, "createNode(img=" + img + ")"); return null; }
  /** Not supported in this datasource. */
  public Node createNode(Object id) { log(debug, "createNode(id=" + id + ")"); return null; }
  /** Not supported in this datasource. */
  public Node createNode(Object id, String l) {
    log(debug, "createNode(id=" + id + ",'" + l + "')"); return null;
  }
  /** Not supported in this datasource. */
  public Node createNode(Object id, Image img) {
    log(debug, "createNode(id=" + id + ",img=" + img + ")"); return null;
  }
  /** Not supported in this datasource. */
  public Node createNode(NodeType nt, String l) {
    log(debug, "createNode(nt=" + nt + ",'" + l + "')"); return null;
  }
  /** Not supported in this datasource. */
  public Node createNode(NodeType nt, Image img) {
    log(debug, "createNode(nt=" + nt + ",img=" + img + ")"); return null;
  }
  /** Not supported in this datasource. */
  public Node createNode(Object id, NodeType type, String label) {
    log(debug, "createNode(id=" + id + ", " + type + ",'" + label +"')");
    return null;
  }
  /** Not supported in this datasource. */
  public Node createNode(Object id, NodeType nt, Image img) {
    log(debug, "createNode(id=" + id + ", " + nt + ",img=" + img + ")");
    return null;
  }
  /** Not supported in this datasource. */
  public NodeType createNodeType() { log(debug, "createNodeType()"); return null; }
  /** Not supported in this datasource. */
  public NodeType createNodeType(Object id) {
    log(debug, "createNodeType(" + id + ")"); return null;
  }
  /** Not supported in this datasource. */
  public NodeType createNodeType(NodeType parent) {
    log(debug, "createNodeType()"); return null;
  }
  /** Not supported in this datasource. */
  public NodeType createNodeType(Object id, NodeType parent) {
    log(debug, "createNodeType(" + id + ")"); return null;
  }
  /** Not supported in this datasource. */
  public Link createLink(Node source, Node target) {
    log(debug, "createLink(" + source + "," + target + ")"); return null;
  }
  /** Not supported in this datasource. */
  public Link createLink(Node source, Node target, LinkType type) {
    log(debug, "createLink(" + source + "," + target + "," + type + ")"); return null;
  }
  /** Not supported in this datasource. */
  public Link createLink(Node source, Node target, String l) {
    log(debug, "createLink(" + source + "," + target + ", '" + l + "')"); return null;
  }
  /** Not supported in this datasource. */
  public Link createLink(Node source, Node target, LinkType type, String l) {
    log(debug, "createLink(" + source + "," + target + "," + type + ",'" + l + "')"); return null;
  }
  /** Not supported in this datasource. */
  public LinkType createLinkType() { log(debug, "createLinkType()"); return null; }
  /** Not supported in this datasource. */
  public LinkType createLinkType(Object id) {
    log(debug, "createLinkType(id=" + id + ")"); return null;
  }
  /** Not supported in this datasource. */
  public LinkType createLinkType(LinkType parent) {
    log(debug, "createLinkType(par=" + parent + ")"); return null;
  }
  /** Not supported in this datasource. */
  public LinkType createLinkType(String l) {
    log(debug, "createLinkType('" + l + "')"); return null;
  }
  /** Not supported in this datasource. */
  public LinkType createLinkType(Object id, String l) {
    log(debug, "createLinkType(id=" + id + ",'" + l + "')"); return null;
  }
  /** Not supported in this datasource. */
  public LinkType createLinkType(LinkType parent, String l) {
    log(debug, "createLinkType(par=" + parent + ",'" + l + "')"); return null;
  }
  /** Not supported in this datasource. */
  public LinkType createLinkType(Object id, LinkType par, String l) {
    log(debug, "createLinkType(id=" + id + ",par=" + par +
        ",'" + l + "')"); return null;
  }
  /** Not supported in this datasource. */
  public Object[] searchForLabel(String l) {
    log(debug, "searchForLabel('" + l + "')"); return null;
  }
  /** Not supported in this datasource. */
  public Node getNodeById(Object id) {
    log(debug, "getNodeById(" + id + ")"); return null;
  }
  /** Not supported in this datasource. */
  public NodeType getNodeType(Object id) {
    log(debug, "getNodeType(" + id + ")"); return null;
  }
  /** Not supported in this datasource. */
  public LinkType getLinkType(Object id) {
    log(debug, "getLinkType(" + id + ")"); return null;
  }
  /** Not supported in this datasource. */
  public boolean getExpandNode(Node n) {
    log(debug, "getExpandNode(" + n + ")"); return false;
  }
  /** Not supported in this datasource. */
  public void setExpandNode(Node n, boolean b) {
    log(debug, "getExpandNode(" + n + ", "
			   + b + ")");
  }
  /**  Get a helpful DataSourceUtil. */
  public DataSource.DataSourceUtil getDataSourceUtil() { return dataSourceUtil; }
  /** Returns the key unchanged. */
  public String getSpecificKey(String key) { return key; }
  /**
   *   Clears all internal data structures.
   */
  public void
  clearAllData() {
    extents = new Vector();
    nodeHash = new Hashtable();
    extentsArray = null;
    vizData  = new Hashtable();
    sortType = new ExtentEntry[0];
    nextDataId = 0;
  }

  //
  // Helpful utils
  //
  /** Helpful data source utils. */
  public static class
  DataSourceUtil extends DataSource.DataSourceUtil {
    private final TSDataSource owner;
    /**
     * Keeps a typed reference to the owner so it can reach nodeHash and getNodes directly.
     */
    protected DataSourceUtil(TSDataSource ds) {
      super(ds);
      owner = ds;
    }

    /** Ensures that the node list is loaded. */
    public void loadNodes() { owner.getNodes(); }

    /** Gets an iterator to all of the nodes in the table. */
    public Iterator getNodeIterator() { return owner.nodeHash.values().iterator(); }

    /** Finds the node holding a given segment name, or null if not found. */
    public Node getNodeBySegmentName(String n) {
      return (Node) owner.nodeHash.get(n);
    }

    /** Unused. */
    public Iterator getNodeTypeIterator() { return null; }
    /** Unused. */
    public Iterator getNodeLinkIterator(Node n) { return null; }
    /** Unused. */
    public Vector getNodesInLevel(int depth) { return null; }
    /** Unused. */
    public Vector getNodesInLevel(Node max, int depth) { return null; }

  }
}
