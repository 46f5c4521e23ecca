package oracle.sysman.emo.xdb;

/**
 * Constants for use with the HGrid
 */

public class XDBHGridConstants
{

  /**
   * Key used as a node tag to identify
   * the id that identifies the node in the HGrid component.
   */
  public static final String UNIQUEID_KEY = "uniqueID";

  /**
   * Key used as a node tag to store an
   * array of child nodes for a given parent.
   */
  public static final String NODES_KEY = "nodes";

  /**
   * Key used as a node tag to store the
   * information of whether a given node can be expanded
   * or not.
   */
  public static final String EXPANDABLE_KEY = "expandable";

  /** Key used as a node tag to store whether
   * a node should be disabled in the HGrid view. This is typically
   * set when a depth limit has been reached.
   */
  public static final String DISABLED_KEY = "disabled";


  /** Key used as node tag to indicate to all
   *  disabled childnodes that they should be
   *  expanded down to the level that is allowed.
   */
  public static final String EXPANDALL_KEY = "expandAll";

  /**
   * Values for the expandable tag.
   * EXPANDED_VALUE is also used for the composite
   * node.
   */
  public static final String EXPANDED_VALUE = "expanded";
  /**
   * A collapsed node still has children that can be shown, while LEAF_VALUE marks a node with
   * none.
   */
  public static final String COLLAPSED_VALUE = "collapsed";
  /**
   * Leaf nodes carry "no" as their expandable tag rather than a separate state name.
   */
  public static final String LEAF_VALUE = "no";

  /**
   * Bindings in the HGrid server model
   */
  public static final String XDBRESNAME_BINDING = "resName";
  /**
   * Each binding name must match the key under which the server model stores that column.
   */
  public static final String XDBRESOWNER_BINDING = "resOwner";
  public static final String XDBRESDATECR_BINDING = "resDateCreated";
  public static final String XDBRESDATEMOD_BINDING = "resDateModified";
  public static final String XDBRESTYPE_BINDING = "resTypeBinding";
  public static final String XDBRESNAME_VIEWLINK = "resNameViewLink";
  public static final String XDBRESDISPNAME_BINDING = "resDispName";
  /**
   * Marks whether child data for a node has already been loaded.
   */
  public static final String XDBRESDATA_FETCHED = "dataFetched";

 /**
   *  Making constructor private because this is a static class
   */
  private XDBHGridConstants() {
  }
}
