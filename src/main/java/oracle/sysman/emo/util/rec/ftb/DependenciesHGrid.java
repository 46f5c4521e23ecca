/*
 * Builds the grid tree for dependency selection: a root labelled from the resource bundle, one
 * expanded node per flashback table, and under each table one leaf per dependency, preset as
 * selected if the FlashbackObject already selects it. Nodes also carry owner, tableName and
 * disabled values. After a form post, setSelectedRows updates the node flags through the base
 * class and then writes each table's selected nodes back to the FlashbackObject as TableObj lists.
 * Errors while building are logged and reported through getNodeValue and getErrorMessage.
 */
package oracle.sysman.emo.util.rec.ftb;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.util.GenDataObjectList;

import org.apache.log4j.Category;

public class DependenciesHGrid
  extends BaseHGrid
{
  private FlashbackObject           m_object = null;
  private ResourceBundle            m_recoveryBundle;
  /**
   * Positions in the titles array passed to createNode.
   */
  private static final int       OWNER_COL_IDX = 0;
  private static final int TABLE_NAME_COL_IDX = 1;
  private static final int      DISABLED_COL_IDX = 2;

  public DependenciesHGrid(FlashbackObject object, ResourceBundle recoveryBundle)
  {
    m_object = object;
    m_recoveryBundle = recoveryBundle;
  }

  /**
   * The disabled value becomes a Boolean from its string, so "true" gives true and "false" gives
   * false; null entries are simply not stored.
   */
  protected DictionaryData createNode(String[] titles, String expandable)
  {
    DictionaryData node = super.createNode(titles, expandable);

    // if no titles passed up, return null
    if (titles == null) {
      return null;
    }

    if (titles[OWNER_COL_IDX] != null) {
      node.put("owner", titles[OWNER_COL_IDX]);
    }
    if (titles[TABLE_NAME_COL_IDX] != null ) {
      node.put("tableName", titles[TABLE_NAME_COL_IDX]);
    }
    if (titles[DISABLED_COL_IDX] != null) {
      node.put("disabled", new Boolean(titles[DISABLED_COL_IDX]));
    }

    return node;
  }

  public DataObject getTreeData()
  {
    // Returns the cached tree, so a rebuild needs resetRootNode first; m_nodeValue and m_errMsg
    // keep the values from the first build.
    if (m_rootNode != null) {
      return  m_rootNode;
    }
    // create treeTable
    // root node for table
    m_rootNode = createNode(new String[] {m_recoveryBundle.getString("TABLES"),
                            "","true"}, "expanded");
    // On a fresh counter the root already holds ID "0", the bundle's TABLES text under owner, an
    // empty tableName and disabled true.
    try {

      // get list of flashback tables
      ArrayList flashbackTables = m_object.getFlashbackTables();

      for (int i=0; i < flashbackTables.size(); i++) {
        DictionaryData parentNode = null;
        TableObj tableObj = (TableObj)flashbackTables.get(i);

        // get the table's dependencies
        ArrayList dependencies = m_object.getDependencies(tableObj);

        ArrayList selected = m_object.getSelectedDependencies(tableObj);

        // The table node is created on the first dependency, so its ID comes just before its
        // leaves' IDs; each leaf is not expandable and has disabled false, unlike table nodes.
        for (int j=0; j < dependencies.size(); j++) {

          TableObj depTableObj = (TableObj)dependencies.get(j);

          // check to see if parent is created, if not create one
          if (parentNode == null) {
            parentNode = createNode(new String[] {tableObj.schemaName,
                                    tableObj.tableName, "true"},
                                    "expanded");
          }
          // create the dependency's child node
          DictionaryData childNode = createNode(new String[] {
                                        depTableObj.schemaName,
                                        depTableObj.tableName,
                                        "false"}, "no");

          // if this table if among the selected dependencies, set its
          // selected value to true
          if (selected.contains(depTableObj)) {
            childNode.put(SELECTED, new Boolean(true));

          }
          // add child to parent
          addChildToParent(parentNode, childNode);
        }

        if (parentNode == null) { // i.e. no dependencies found
          parentNode = createNode(new String[] {tableObj.schemaName,
                                  tableObj.tableName, "true"},
                                  "expanded");
        }

        addChildToParent(m_rootNode, parentNode);
      }
      m_nodeValue = "okNode";
    } catch (Exception e) {
      // Any failure stops the build; tables added so far stay in the tree, the status becomes
      // errNode and the message is kept for getErrorMessage.
      StringBuffer sb = new StringBuffer();
      sb.append(e.getMessage());

      // log this error
      logStackTrace(e);

      m_nodeValue = "errNode";
      m_errMsg = sb.toString();
    }
    return m_rootNode;
  }

  public GenDataObjectList getColumnHeaderData()
  {
    GenDataObjectList columns = new GenDataObjectList(false);
    // create the values for columnHeaders
    DictionaryData columnDict = null;
    columnDict = new DictionaryData();
    columnDict.put("headerName", m_recoveryBundle.getString("TABLE_COL"));

    columns.addItem(columnDict);

    return columns;
  }

  public GenDataObjectList getColumnFormats()
  {
    GenDataObjectList formats = new GenDataObjectList(false);
    DictionaryData dict = null;
    dict = new DictionaryData();
    dict.put("columnDataFormat", "textFormat");
    dict.put("width", "40%");
    formats.addItem(dict);
    return formats;
  }

  /**
   * Both lookups search the whole tree by ID and return null when no node matches or the value was
   * not stored.
   */
  public String getOwnerByUniqueID(String uniqueID)
  {
    DictionaryData selectedObj = getDataObject(uniqueID, getRootNode());
    return selectedObj == null ? null :
        (String)selectedObj.selectValue(null, "owner");
  }

  public String getTableNameByUniqueID(String uniqueID)
  {
    DictionaryData selectedObj = getDataObject(uniqueID, getRootNode());
    return selectedObj == null ? null :
        (String)selectedObj.selectValue(null, "tableName");
  }

  // override setSelectedRows to also set the selected dependencies inside the
  // object
  public void setSelectedRows(HttpServletRequest request, String prefix,
                     String column)
  {
    // Must run first so the selected flags reflect the request before they are collected below.
    super.setSelectedRows(request, prefix, column);

    // now set the FlashbackObject selected dependencies
    GenDataObjectList rootNodes = (GenDataObjectList)getRootNode().
        selectValue(null, NODES);
    // For each table node directly under the root, collects flagged nodes in its subtree,
    // including the table node itself if flagged, and names the table by a new TableObj built from
    // the node's owner and tableName.
    for (int j=0; j < rootNodes.getMax(); j++) {
      DictionaryData childNode = (DictionaryData) rootNodes.getItem(j);

      // get this childs selected dependencies
      ArrayList selected = getAllSelectedItems(childNode);

      ArrayList deps = translateToTableObjs(selected);

      TableObj obj = translateToTableObj(childNode);

      m_object.setSelectedDependencies(obj, deps);
    }

  }


  private TableObj translateToTableObj(DictionaryData data)
  {
    TableObj obj = new TableObj((String)data.selectValue(null,"owner"),
                                (String)data.selectValue(null,"tableName"));
    return obj;
  }

  private ArrayList translateToTableObjs(ArrayList dataList)
  {
    ArrayList result = new ArrayList();
    for (int i=0; i < dataList.size(); i++) {
      result.add(translateToTableObj((DictionaryData)dataList.get(i)));
    }
    return result;
  }

  private static Category s_log = Category.getInstance("em.jobs");
  /**
   * Writes the full stack trace as one error entry in the em.jobs log category.
   */
  public static final void logStackTrace(Throwable throwable)
  {
    StringWriter writer = new StringWriter(1000);
    PrintWriter printWriter = new PrintWriter(writer);
    throwable.printStackTrace(printWriter);
    s_log.error(writer.toString());
  }

}
