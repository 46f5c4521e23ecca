/*
 * Builds and expands the node tree shown by a TopologyHgridObject from the layout items of a
 * TopologyDataSource. initialize turns the source's root item into an expanded root node and adds
 * one node per direct child. It fills deeper levels through the recursive populateChildren, then
 * stores the source, tree and a selected row on the grid object. Click expansion finds the clicked
 * node's item by name, asks the source to load missing grandchild data and fills each child node.
 * Expand-all asks the source for every level and rebuilds the whole tree through initialize. Each
 * node is a DictionaryData with keys such as text, expandable, source and size, and its child
 * nodes sit in its nodes list.
 */
package oracle.sysman.emo.adm.storage;

import java.util.Hashtable;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.adm.stg.IOLayoutItem;
import oracle.sysman.db.adm.stg.LayoutItemList;
import oracle.sysman.db.adm.stg.TopologyDataSource;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class TopologyHgridHandler
{
  /**
   * Used only for debug messages about missing input or a sub-element count that cannot be parsed.
   */
  private static final Category m_log = Category.getInstance(TopologyHgridHandler.class.getName());

  protected final static String DATAFILE_KEY = "DATAFILE";
  protected final static String CONTROLFILE_KEY = "CONTROLFILE";
  protected final static String REDOLOG_KEY = "REDOLOG";
  protected final static String TEMPFILE_KEY = "TEMPFILE";
  protected final static String ARCHIVELOG_KEY = "ARCHIVELOG";
  protected final static String TABLE_KEY = "TABLE";
  protected final static String INDEX_KEY = "INDEX";
  protected final static String IO_TOP_HOST_DEVICE_KEY = "HOST DEVICE";
  protected final static String IO_TOP_PHYSICAL_DISK_KEY = "PHYSICAL DISK";
  protected final static String IO_TOP_STRIPED_PLEX_KEY = "STRIPE PLEX";
  protected final static String IO_TOP_SUB_DISK_KEY = "SUBDISK";
  protected final static String IO_TOP_SYMMETRIX_DEVICE_KEY = "SYMMETRIX DEVICE";
  protected final static String IO_TOP_SYMMETRIX_HYPER_KEY = "SYMMETRIX HYPER";
  protected final static String IO_TOP_VOLUME_KEY = "VOLUME";
  protected final static String IO_TOP_MIRROR_PLEX_KEY = "MIRROR PLEX";
  protected final static String IO_TOP_RAID5_PLEX_KEY = "RAID5 PLEX";
  protected final static String IO_TOP_CONCAT_PLEX_KEY = "CONCAT PLEX";
  protected final static String IO_TOP_SYMMETRIX_STRIPED_META_KEY = "SYMMETRIX STRIPED META";
  protected final static String IO_TOP_SYMMETRIX_CONCAT_META_KEY = "SYMMETRIX CONCAT META";
  /**
   * Maps a type key to the image path a node shows. The key is either the object type from
   * getObjectType or an item's trimmed, upper-cased description, and a key not in the map gives a
   * null source. Stripe and RAID5 plexes share one image, as do data files and temp files.
   */
  protected static Hashtable s_topologyImageMap;
  /**
   * Row that initialize selects for file-type trees; TABLE and INDEX trees use OBJ_SELECTED_ROWIDX
   * instead.
   */
  protected static final int FILE_SELECTED_ROWIDX = 1;
  protected static final int OBJ_SELECTED_ROWIDX = 2;

  static
  {
    // Filled once when the class loads; the methods here only read it afterwards.
    s_topologyImageMap = new Hashtable();
    s_topologyImageMap.put(DATAFILE_KEY, "/em/images/database/storage/datafile.gif");
    s_topologyImageMap.put(CONTROLFILE_KEY, "/em/images/database/storage/controlfile.gif");
    s_topologyImageMap.put(REDOLOG_KEY, "/em/images/database/storage/rdlggrp.gif");
    s_topologyImageMap.put(ARCHIVELOG_KEY, "/em/images/database/storage/archivelog.gif");
    s_topologyImageMap.put(TEMPFILE_KEY, "/em/images/database/storage/datafile.gif");
    s_topologyImageMap.put(TABLE_KEY, "/em/images/database/schema/table.gif");
    s_topologyImageMap.put(INDEX_KEY, "/em/images/database/schema/index.gif");

    s_topologyImageMap.put(IO_TOP_HOST_DEVICE_KEY, "/em/images/database/storage/ioTopHostDevice.gif");
    s_topologyImageMap.put(IO_TOP_PHYSICAL_DISK_KEY, "/em/images/database/storage/ioTopPhyDisk.gif");
    s_topologyImageMap.put(IO_TOP_STRIPED_PLEX_KEY, "/em/images/database/storage/ioTopStripedNRaid5Plex.gif");
    s_topologyImageMap.put(IO_TOP_SUB_DISK_KEY, "/em/images/database/storage/ioTopSubDisk.gif");
    s_topologyImageMap.put(IO_TOP_SYMMETRIX_DEVICE_KEY, "/em/images/database/storage/ioTopSymDev.gif");
    s_topologyImageMap.put(IO_TOP_SYMMETRIX_HYPER_KEY, "/em/images/database/storage/ioTopSymHyper.gif");
    s_topologyImageMap.put(IO_TOP_VOLUME_KEY, "/em/images/database/storage/ioTopVolume.gif");
    s_topologyImageMap.put(IO_TOP_MIRROR_PLEX_KEY, "/em/images/database/storage/ioTopMirrorPlex.gif");
    s_topologyImageMap.put(IO_TOP_RAID5_PLEX_KEY, "/em/images/database/storage/ioTopStripedNRaid5Plex.gif");
    s_topologyImageMap.put(IO_TOP_CONCAT_PLEX_KEY, "/em/images/database/storage/ioTopConcatPlex.gif");
    s_topologyImageMap.put(IO_TOP_SYMMETRIX_STRIPED_META_KEY, "/em/images/database/storage/ioTopSymmetrixStripedMeta.gif");
    s_topologyImageMap.put(IO_TOP_SYMMETRIX_CONCAT_META_KEY, "/em/images/database/storage/ioTopSymmetrixConcatMeta.gif");
  }

  //============================================================
  // base functions
  //============================================================

  public static void initialize(TopologyHgridObject hgridObj, TopologyDataSource dataSource)
  {
    // These early returns change nothing on the grid object, so its source and tree stay as they
    // were. The root-only return further down also exits before anything is stored.
    if (hgridObj == null || dataSource == null)
    {
      if (m_log.isEnabledFor(Priority.DEBUG))
        m_log.debug( " initialize(): Invalid hgridObj or dataSource" );

      return ;
    }

    LayoutItemList layoutItemList = dataSource.getData();

    // First check
    if (layoutItemList == null || layoutItemList.isEmpty())
    {
      if (m_log.isEnabledFor(Priority.DEBUG))
        m_log.debug( " initialize(): Empty topology item list" );

      return ;
    }

    DictionaryData rootNode = new DictionaryData();

    IOLayoutItem rootLayoutItem = layoutItemList.getRoot();

    // The source's numeric object type picks the root image key. An unknown type gives an empty
    // string, and the root then stays a plain DictionaryData with no text, image or child list.
    String objType = getObjectType( dataSource );

    // If the root item has no name, createRootNode returns null and addChildToParent then skips
    // every child for that null parent.
    if (objType.length() > 0)
      rootNode = createRootNode(null, objType, rootLayoutItem);

    // Topology tree has only root element
    if (rootLayoutItem.getChildrenCount() == 0)
    {
      return ;
    }

    int numChildren = rootLayoutItem.getChildrenCount();

    for (int i = 0; i < numChildren; i++)
    {
      // Children are stored as indexes into the flat item list, and an index that resolves to no
      // item is skipped.
      IOLayoutItem child = layoutItemList.findLayoutItemWithIndex(rootLayoutItem.getChildAt(i));

      if (child == null)
        continue;

      // Stays 0 when the count text is not a number, so such a child becomes a leaf unless it
      // already has loaded children.
      int numSubElements = 0;

      try
      {
        // Get Numsubelements from layout item
        numSubElements = Integer.parseInt(child.getNumSubElements());
      }
      catch (NumberFormatException nfe)
      {
        if (m_log.isEnabledFor(Priority.DEBUG))
          m_log.debug( " initialize(): NumberFormatException " );
      }

      DictionaryData childNode;

      // Example: an item reporting "3" sub-elements with no loaded children shows as collapsed, so
      // clicking it later can load those children.
      if (numSubElements > 0 || child.getChildrenCount() > 0)
      {
        // Create a collapsed node
        childNode = createNode(null, "collapsed", child);
      }
      else
      {
        // Create a leaf node
        childNode = createNode(null, "no", child);
      }

      if (childNode != null)
      {
        // Store children info in 2nd level nodes
        if (child.getChildrenCount() > 0)
        {
          // Only children already present in the list are filled here; the rest are filled when
          // their node is clicked.
          populateChildren(childNode, child, layoutItemList);
        }

        // Add node to parent
        addChildToParent(rootNode, childNode);
      }
    }

    // Stored only after the tree is built. Click expansion later reads the item list back from
    // this source.
    hgridObj.setTopologyDataSource(dataSource);
    hgridObj.setTreeData(rootNode);
    // Marks the grid as holding a successfully built tree; the value is only read through the
    // grid's private getter.
    hgridObj.setNodeValue( "okNode" );
    int selRow = hgridObj.getSelectedRow();

    // The selected row follows the object type: row 2 for TABLE or INDEX trees, row 1 otherwise.
    // It is written only when it differs.
    if ("TABLE".equals(objType) || "INDEX".equals(objType))
    {
      if (selRow != OBJ_SELECTED_ROWIDX)
      {
        hgridObj.setSelectedRow(OBJ_SELECTED_ROWIDX);
      }
    }
    else
    {
      if (selRow != FILE_SELECTED_ROWIDX)
      {
        hgridObj.setSelectedRow(FILE_SELECTED_ROWIDX);
      }
    }

    return;
  }

  //============================================================
  // expand function
  //============================================================
  public static void expandTreeOnClickNode(DataObject node,
                                           TopologyHgridObject hgrid)
  {
    if (node == null || hgrid == null)
      return;

    LayoutItemList layItemList = hgrid.getTopologyDataSource().getData();

    // The text field holds the item name that createNode copied from the layout item, so it serves
    // as the lookup key.
    String nodeName = (String) ((DictionaryData) node).selectValue(null, "text");

    if( nodeName != null && !nodeName.trim().equals( "" ))
    {
      nodeName = nodeName.trim();
      // A name with no matching item gives null, and expandTreeUpdate then returns without
      // changes.
      IOLayoutItem layItem = layItemList.findLayoutItemWithName(nodeName);

      expandTreeUpdate(layItem, (DictionaryData) node, hgrid);
    }

    return ;
  }

  public static void expandTreeOnExpandAll(TopologyHgridObject hgrid)
  {
    if (hgrid == null)
      return;

    DictionaryData rootNode = (DictionaryData) hgrid.getTreeData();
    TopologyDataSource dataSource = hgrid.getTopologyDataSource();

    // A grid with no tree yet is left alone. Otherwise the source loads every level, and
    // initialize rebuilds the tree from scratch, replacing the old root and reapplying the
    // selected row.
    if (rootNode == null || dataSource == null)
      return;

    // Perform recursive expansion of elements
    dataSource.getChildrenAtAllLevel();

    // Reinitialize tree with newly created layout item list
    initialize(hgrid, dataSource);

    return ;
  }

  //============================================================
  // private functions
  //============================================================

  private static void expandTreeUpdate(IOLayoutItem node,
                                       DictionaryData treeNode,
                                       TopologyHgridObject hgrid)
  {
    if (node == null || treeNode == null || hgrid == null)
      return;

    // Grandchildren data NOT available
    if (!node.getGrandChildrenDataAvailable())
    {
      // Loads the clicked item's grandchild records into the source before the item list is read
      // below, so each child node can be filled one level deeper.
      hgrid.getTopologyDataSource().addChildNodeInfo(node);
    }

    // Add Sub-elements to Tree
    DataObjectList list = (DataObjectList) treeNode.selectValue(null, "nodes");

    LayoutItemList layItemList = hgrid.getTopologyDataSource().getData();

    if (list != null)
    {
      // Each existing child node is matched to its item by its untrimmed text. Items without
      // children are marked not expandable, and the others get their own child nodes.
      int size = list.getLength();

      for (int i=0; i<size; i++)
      {
        DictionaryData currentNode = (DictionaryData) list.getItem(i);

        String nodeName = (String) currentNode.selectValue(null, "text");

        // do nothing for bad node name (e.g. null or empty)
        if (nodeName == null || nodeName.trim().equals( "" ))
          continue;

        IOLayoutItem layItem = layItemList.findLayoutItemWithName(nodeName);

        if (layItem != null)
        {
          // Example: if child A has two loaded children it gets two nodes under it; if child B has
          // none it is marked "no" and shows no expand control.
          if (layItem.getChildrenCount() == 0)
            currentNode.put("expandable", "no");
          else
            populateChildren(currentNode, layItem, layItemList);
        }
      }
    }
    return;
  }

  // Add a child tree node to its parent's node list
  private static void addChildToParent(DictionaryData parent,
                                       DictionaryData childNode)
  {
    if (parent == null || childNode == null)
      return;

    // Appends to the list kept under nodes. createNode and createRootNode always put an empty list
    // there, so nodes built by them have one to append to.
    GenDataObjectList listChildren =
      (GenDataObjectList) parent.selectValue(null, "nodes");

    if (listChildren == null)
    {
      listChildren = new GenDataObjectList(false);
    }

    listChildren.addItem(childNode);

    return;
  }

  private static String getObjectType(TopologyDataSource dataSource)
  {
    // The -1 used for a null source falls through the switch and gives an empty string, like any
    // code outside 1 to 6.
    int type = -1;
    if (dataSource != null)
      type = dataSource.getObjectType();

    switch (type)
    {
      case 1 :
        return DATAFILE_KEY;

      case 2 :
        return CONTROLFILE_KEY;

      case 3 :
        return REDOLOG_KEY;

      case 4 :
        return TEMPFILE_KEY;

      case 5 :
        return TABLE_KEY;

      case 6 :
        return INDEX_KEY;
    }

    return "";
  }

  private static void populateChildren(DictionaryData parentNode,
                                       IOLayoutItem parentItem,
                                       LayoutItemList list)
  {
    if (parentNode == null || parentItem == null ||
        list == null || list.isEmpty())
      return;

    // An unnamed parent is not filled, matching createNode, which builds no node for an unnamed
    // item.
    if (parentItem.getName() == null)
      return;

    DataObjectList parentChildrenList =
      (DataObjectList) parentNode.selectValue(null, "nodes");

    // A node that already has children is left as it is, so repeated clicks do not add duplicate
    // child nodes.
    if (parentChildrenList != null && parentChildrenList.getLength() > 0)
      return;

    new DictionaryData();

    int size = parentItem.getChildrenCount();

    for (int i = 0; i < size; i++)
    {
      IOLayoutItem childItem = list.findLayoutItemWithIndex(parentItem.getChildAt(i));

      // skip missing or unnamed children
      if (childItem == null || childItem.getName() == null)
        continue;
      
      DictionaryData newChildNode;

      // Unlike in initialize, an unparsable count skips the child entirely instead of treating it
      // as zero.
      int numSubElements = -1;

      try
      {
        // Get Numsubelements from layout item
        numSubElements = Integer.parseInt(childItem.getNumSubElements());
      }
      catch (NumberFormatException nfe)
      {
        if (m_log.isEnabledFor(Priority.DEBUG))
          m_log.debug(" populateChildren(): NumberFormatException ");
        // No tree node is created for a child with an unparsable count
        continue;
      }

      // Only the parsed count decides here. "0" gives a leaf even if the item has loaded children.
      // Any other value, negative included, gives a collapsed node that is filled recursively; the
      // recursion stops at items listing no children, because the loop then runs zero times.
      if (numSubElements == 0)
      {
        // Create a tree node with no children
        newChildNode = createNode(null, "no", childItem);
      }
      else
      {
        // Create a collapsed tree node
        newChildNode  = createNode(null, "collapsed", childItem);
        populateChildren(newChildNode, childItem, list);
      }

      addChildToParent(parentNode, newChildNode);
    }
    return;
  }

  /**
   * Root nodes start expanded and take their image from the object type rather than an item
   * description. They have selection disabled and carry no detail column values.
   */
  private static DictionaryData createRootNode(String destination,
                                    String type_s,
                                    IOLayoutItem currentNode)
  {
    // preliminary check
    if (currentNode == null || currentNode.getName()==null)
      return null;

    // Create root tree node
    DictionaryData node = new DictionaryData();

    node.put("text", currentNode.getName());
    node.put("expandable", "expanded");
    node.put("source", (String)TopologyHgridHandler.s_topologyImageMap.get( type_s ));
    node.put("height", "16");
    node.put("width", "16");

    node.put("nodes", new GenDataObjectList(false));

    node.put("selectionDisabled", Boolean.TRUE);

    return node;
  }

  /**
   * Builds one tree node from an item and copies each detail column value only when it is present.
   * The image comes from the item's trimmed, upper-cased description; for example " volume " maps
   * to the VOLUME image. Without a description the data file image is used and the node cannot be
   * selected.
   */
  private static DictionaryData createNode(String destination,
                                    String expandable,
                                    IOLayoutItem currentNode)
  {
    // preliminary check
    if (currentNode == null || currentNode.getName()==null)
      return null;

    // Create tree node
    DictionaryData node = new DictionaryData();

    node.put("text", currentNode.getName());

    // A null expandable leaves the key unset on the node.
    if (expandable != null)
      node.put("expandable", expandable);

    if(currentNode.getDescription()!=null)
      node.put("source", (String)TopologyHgridHandler.s_topologyImageMap.get( currentNode.getDescription().trim().toUpperCase() ));
    else 
    {
      node.put("source", (String)TopologyHgridHandler.s_topologyImageMap.get( DATAFILE_KEY));
      node.put("selectionDisabled", Boolean.TRUE);
    }
    
    node.put("height", "16");
    node.put("width", "16");

    // Add node details for column headings
    if(currentNode.getSize()!=null)
      node.put("size", currentNode.getSize());
    
    if(currentNode.getNumSubElements()!=null)
      node.put("children", currentNode.getNumSubElements());
    
    if(currentNode.getDescription()!=null)
      node.put("desc", currentNode.getDescription());
    
    if(currentNode.getType()!=null)
      node.put("type", currentNode.getType());
    
    if(currentNode.getStripeSize()!=null)
      node.put("stripe", currentNode.getStripeSize());

    // Every node starts with an empty child list, which addChildToParent appends to and
    // populateChildren checks for existing children.
    node.put("nodes", new GenDataObjectList(false));

    return node;
  }

  //============================================================
  // getter functions
  //============================================================

  public static Hashtable getTopologyImageMap()
  {
    // Returns the shared static map itself, so a caller's changes affect every node built
    // afterwards.
    return s_topologyImageMap;
  }

}
