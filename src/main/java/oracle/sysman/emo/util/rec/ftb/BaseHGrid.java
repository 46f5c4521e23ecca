/*
 * Keeps a lazily built tree of DictionaryData nodes for a hierarchical grid, where each node holds
 * a string ID, a child list, an expandable flag and a selected flag. Subclasses build the tree in
 * getTreeData using createNode and addChildToParent, and getRootNode caches it until resetRootNode
 * clears it. IDs come from a per-instance counter, and lookups walk the tree depth-first by ID.
 * setSelectedRows reads the posted form to set or clear selected flags, which the
 * getAllSelectedItems methods then collect.
 */
package oracle.sysman.emo.util.rec.ftb;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.db.util.GenDataObjectList;

public abstract class BaseHGrid
{
  /**
   * Keys under which createNode stores each node's ID, child list, expand state and selection
   * flag.
   */
  protected static final String   UNIQUE_ID   = "uniqueID";
  protected static final String   NODES       = "nodes";
  protected static final String   EXPANDABLE = "expandable";
  protected static final String   SELECTED    = "selected";

  protected DictionaryData     m_rootNode = null;
  protected String             m_nodeValue;
  protected String             m_errMsg;
  /**
   * Next ID handed out by createUniqueID; set back to 0 only by resetRootNode.
   */
  private int                  m_uniqueID = 0;

  public DictionaryData getRootNode()
  {
    // Built once through the subclass's getTreeData; later calls return the same tree until
    // resetRootNode is called.
    if (m_rootNode == null) {
      m_rootNode = (DictionaryData)getTreeData();
    }

    return m_rootNode;
  }

  public void resetRootNode()
  {
    // Clearing the counter too means a rebuilt tree numbers its nodes from 0 again, so IDs posted
    // from an older page may name different nodes.
    m_rootNode = null;
    m_uniqueID = 0;
  }

  public String getNodeValue()
  {
    // Calls getTreeData directly, which is where subclasses set m_nodeValue, so the status is
    // filled in before it is returned.
    m_rootNode = (DictionaryData)getTreeData();
    return m_nodeValue;
  }

  public String getErrorMessage()
  {
    return m_errMsg;
  }

  protected void addChildToParent(DictionaryData parent, DictionaryData child)
  {
    GenDataObjectList children = (GenDataObjectList)parent.selectValue(null,
                                                                       NODES);
    if (children == null) {
      children = new GenDataObjectList(false);
    }
    children.addItem(child);
  }

  /**
   * Searches depth-first, checking a node before its children in list order, and returns the first
   * node whose ID equals uniqueID, or null when none does or root is null.
   */
  public DictionaryData getDataObject(String uniqueID, DictionaryData root)
  {
    if (root == null) {
      return null;
    }
    if (((String)root.selectValue(null, UNIQUE_ID)).equals(uniqueID)) {
      return root;
    } else { // search children
      GenDataObjectList children = (GenDataObjectList)root.selectValue(null,
                                                                       NODES);
      for (int i=0; i < children.getMax(); i++) {
        DictionaryData dictData = getDataObject(uniqueID,
                                                (DictionaryData)children.
                                                getItem(i));
        if (dictData != null) {
          return dictData;
        }
      }
    }
    return null;
  }

  // return an oracle.cabo.DictionaryData node with the titles parameter
  protected DictionaryData createNode(String[] titles, String expandable)
  {
    DictionaryData node = new DictionaryData();

    // create unique id for item
    String uniqueID = createUniqueID(titles);
    node.put(UNIQUE_ID, uniqueID);

    // create an empty list of children
    GenDataObjectList children = new GenDataObjectList(false);

    node.put(NODES, children);
    node.put(EXPANDABLE, expandable);
    node.put(SELECTED, new Boolean(false));

    return node;
  }

  public abstract GenDataObjectList getColumnFormats();

  /**
   * IDs are the counter as a decimal string, so the first three nodes get "0", "1" and "2"; the
   * titles are not used.
   */
  protected String createUniqueID(String[] titles)
  {
    String id = m_uniqueID + "";
    // assuming this method will be called for creating all nodes, m_uniqueID
    // should be incremeneted for each node
    m_uniqueID++;
    return id;
  }

  public abstract GenDataObjectList getColumnHeaderData();

  public abstract DataObject getTreeData();

  /**
   * Clears the selected flag on node and, recursively, on every descendant.
   */
  protected void resetSelectedForAllNodes(DictionaryData node)
  {
    if (node == null) {
      return;
    }

    node.put(SELECTED, new Boolean(false));

    GenDataObjectList children = (GenDataObjectList)node.selectValue(null,
                                                                     NODES);
    for (int i=0; i < children.getMax(); i++) {
      DictionaryData childObj = (DictionaryData)children.getItem(i);
      resetSelectedForAllNodes(childObj);
    }
  }

  // get all the tree selected items
  public ArrayList getAllSelectedItems()
  {
    return getAllSelectedItems(getRootNode());
  }

  /**
   * Looks only at parent's direct children; with onlySelectedTables true it keeps those whose
   * selected flag is true, otherwise it returns all of them in list order.
   */
  public ArrayList getChildItems(DictionaryData parent, boolean includeRoot,
                                 boolean onlySelectedTables)
  {
    if (parent == null) {
      return null;
    }

    ArrayList children = new ArrayList();

    GenDataObjectList childNodes = (GenDataObjectList)parent.selectValue(null,
      NODES);

    for (int i=0; i < childNodes.getMax(); i++) {
      DictionaryData childObj = (DictionaryData)childNodes.getItem(i);
      boolean selected = ( (Boolean)childObj.selectValue(null, SELECTED)).
        booleanValue();
      if (onlySelectedTables && selected) {
        children.add(childObj);
      } else if (!onlySelectedTables) {
        children.add(childObj);
      }
    }

    return children;
  }

  // parent node which all items need to be returned
  public ArrayList getAllSelectedItems(DictionaryData parent)
  {
    // Collects in pre-order, parent first if flagged and then each child's subtree in turn, so an
    // unselected root with selected child A and selected grandchild A1 yields [A, A1].
    if (parent == null) {
      return null;
    }

    ArrayList children = new ArrayList();
    if ( ( (Boolean)parent.selectValue(null, SELECTED)).booleanValue() == true) {
      children.add(parent);
    }

    GenDataObjectList childNodes = (GenDataObjectList)parent.selectValue(null,
      NODES);

    for (int i=0; i < childNodes.getMax(); i++) {
      DictionaryData childObj = (DictionaryData)childNodes.getItem(i);
      children.addAll(getAllSelectedItems(childObj));
    }
    return children;
  }

  /**
   * Request parameters are named prefix:column:row, e.g. prefix "deps", column "uniqueID" and row
   * 2 give "deps:uniqueID:2", and each holds the node ID shown in that row. The first pass sets
   * selected on the rows reported as selected; the second walks rows 0 to prefix:length minus 1
   * and clears the flag on every other row's node. Nodes whose rows were not posted keep their
   * flag.
   */
  public void setSelectedRows(HttpServletRequest request, String prefix,
                              String column)
  {
    // get indices of selected items
    int[] indices = SelectionUtils.
      getSelectedIndices(new ServletRequestDataSet(request, prefix));

    ArrayList uniqueIDs = new ArrayList();
    // get the uniqueID of the selected items and set them as selected
    for (int i=0; i < indices.length; i++) {
      StringBuffer sb = new StringBuffer();
      sb.append(prefix).append(":");
      sb.append(column).append(":");
      sb.append(indices[i]);
      String select = request.getParameter(sb.toString());
      uniqueIDs.add(select);

      // turn on selected for node with this uniqueID
      DictionaryData selectedObj = getDataObject(select, getRootNode());
      if (selectedObj != null) {
        selectedObj.put(SELECTED, new Boolean(true));
      }
    }

    // find out which items are not selected and set them as not selected
    String length = request.getParameter(prefix + ":length");
    int itemLength = 0;
    if (length != null) {
      // A non-numeric length value makes parseInt throw NumberFormatException.
      itemLength = Integer.parseInt(length);
    }
    for (int i=0; i < itemLength; i++) {
      StringBuffer sb = new StringBuffer();
      sb.append(prefix).append(":");
      sb.append(column).append(":");
      sb.append(i);
      String param = request.getParameter(sb.toString());
      // Compared by string equality, so a row stays selected if its ID appeared in the first pass.
      if (!uniqueIDs.contains(param)) {
        // this item is not selected
        DictionaryData notSelectedObj = getDataObject(param, getRootNode());
        if (notSelectedObj != null) {
          notSelectedObj.put(SELECTED, new Boolean(false));
        }
      }
    }
  }
}
