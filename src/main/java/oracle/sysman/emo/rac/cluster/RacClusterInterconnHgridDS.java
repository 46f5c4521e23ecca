/*
 * Turns a flat RacBaseDataSource into a tree for a hierarchical grid. For each row, the first
 * m_collapseCols-1 columns become nested parent nodes, merged when their text matches. The
 * remaining columns form a single leaf under the deepest parent. Every node is a DictionaryData
 * with keys such as "col1", "col2" and their dest/image or per-item variants, plus "nodes",
 * "expandable" and "objType". The tree and the header list are each built once and cached, so
 * setRemoveRoot, setExpanded and addExpandedNode only take effect if called before the first
 * getHgridDataTree, or if initHgridDataTree is called again.
 */
package oracle.sysman.emo.rac.cluster;

import java.util.Vector;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emo.rac.RacBaseDataSource;

public class RacClusterInterconnHgridDS
{

  private RacBaseDataSource m_ds             = null;
  /**
   * Kept at 2 or more by the constructor, so each row yields at least one parent level.
   */
  private int               m_collapseCols   = 2;
  private boolean           m_removeRoot     = false;
  private String            m_rootName       = "Root";
  private String            m_rootObjType    = null;

  private DictionaryData    m_hgridDataTree  = null;
  private GenDataObjectList m_hgridColumnHeaderData = null;
  private boolean           m_expanded       = true;
  /**
   * Node texts compared with equals against parent column text; a match forces "expanded"
   * regardless of m_expanded.
   */
  private Vector            m_expanedNodes   = new Vector();

  /*
   * p_rootName - text to be inserted at the root level
   * p_rootObjType - the object type for the the root level
   * p_ds - the data source.
   * p_collapseCols - the number of colums from the data source to collapse to build
   * the hierarchy. p_collapseCols=2 would collapse the 1st and 2nd columns to build a 2
   * level hierarchy and display the rest of the columns as leaf nodes.
   */
  public RacClusterInterconnHgridDS(String p_rootName, String p_rootObjType, RacBaseDataSource p_ds,
                             int p_collapseCols)
  {
    // A null name keeps the default "Root".
    if (p_rootName != null)
      m_rootName = p_rootName;
    m_rootObjType = p_rootObjType;
    m_ds = p_ds;

    // Values of 1 or less are ignored and the default 2 is kept.
    if (p_collapseCols > 1)
      m_collapseCols = p_collapseCols;
  }

  /*
   * default colllapseCols = 2
   */ 
  public RacClusterInterconnHgridDS(String p_rootName, String p_rootObjType, RacBaseDataSource p_ds)
  {
    this(p_rootName, p_rootObjType, p_ds, 2);
  }

  public void setRemoveRoot(boolean p_removeRoot)
  {
    m_removeRoot = p_removeRoot;
  }

  public void setExpanded(boolean p_expanded)
  {
    m_expanded = p_expanded;
  }

  public void addExpandedNode(String p_node)
  {
    m_expanedNodes.addElement(p_node);
  }

  public void initHgridDataTree()
  {
    m_hgridDataTree = null;
    GenDataObjectList list = new GenDataObjectList( false);

    String expandState = "expanded";
    if (!m_expanded)
      expandState = "collapsed";

    for (int row = 0; row < m_ds.getRowCount(); row++)
    {
      DictionaryData[] track = new DictionaryData[m_collapseCols];

      // Walks one level deeper for each collapsed column, beginning at the top-level list.
      GenDataObjectList prevlist = list;
      String colText = null;
      DictionaryData dict = null;
      for (int col = 0; col < m_collapseCols - 1; col++)
      {
        colText = (String)m_ds.getDataAt( row, col);
        // Rows with the same text at this level share a node. For example, rows (h1, eth0, …) and
        // (h1, eth1, …) produce a single h1 node holding two leaves.
        dict = getNodeByText( colText, prevlist);

        if( dict == null)
        {
        dict = new DictionaryData();
        dict.put( "col" + 1, colText);
        dict.put( "nodes", new GenDataObjectList( false));
        generateBindings(dict, m_ds, row, col, 1);
        setBinding(dict, "objType", m_ds.getObjectType( row, col));
          // The per-node expanded list overrides the global expand state.
          if (m_expanedNodes.contains( colText))
            dict.put( "expandable", "expanded");
          else
            dict.put( "expandable", expandState);
        prevlist.addItem(dict);
        }//end if

        // The next column's nodes are looked up and added in this node's children.
        prevlist = (GenDataObjectList)dict.selectValue( null, "nodes");
      }

      // Because m_collapseCols is at least 2, the loop above runs at least once and dict is the
      // deepest parent.
      addIFLeaf(dict, m_ds, row, m_collapseCols - 1);
    }

    // With no rows the tree stays null, so getHgridDataTree rebuilds it on every call.
    if( list.getLength() > 0)
    {
        // The root is dropped only when requested and exactly one top-level node exists; that node
        // then becomes the tree.
        if( m_removeRoot && list.getLength() == 1)
        {
            m_hgridDataTree = (DictionaryData) list.getItem(0);
        }
        else
        {
            // Add the root
            m_hgridDataTree = new DictionaryData();
            m_hgridDataTree.put( "col" + 1, m_rootName);
            m_hgridDataTree.put( "expandable", "expanded");
            m_hgridDataTree.put( "nodes", list);
            setBinding(m_hgridDataTree, "objType", m_rootObjType);
        }
    }
  }

  /**
   * Linear scan of "col1" values that returns the first match; p_txt must be non-null.
   */
  public DictionaryData getNodeByText(String p_txt, GenDataObjectList p_list)
  {
     int listSize = p_list.getLength();

     for( int ii = 0; ii < listSize; ii++)
     {
        DictionaryData dict = (DictionaryData) p_list.getItem( ii);
        String val = (String) dict.selectValue( null, "col1");
        if( p_txt.equals( val))
           return dict;
     }

     return null;
  }

  /**
   * Leaf keys are numbered from col1 at p_startCol. With p_startCol 1, column 1 becomes "col1" and
   * column 4 becomes "col4".
   */
  public void addIFLeaf(DictionaryData p_parent, RacBaseDataSource p_ds, int p_row, int p_startCol)
  {
    GenDataObjectList nodes = (GenDataObjectList)p_parent.selectValue( null, "nodes");

    if (nodes == null)
    {
      nodes = new GenDataObjectList( false);
      p_parent.put( "nodes", nodes);
    }

    DictionaryData dict = new DictionaryData();

    for (int col = p_startCol; col < p_ds.getColumnCount(); col++)
    {
      generateBindings(dict, p_ds, p_row, col, col - p_startCol + 1);
    }

    // The leaf's object type is taken from its first column.
    setBinding(dict, "objType", p_ds.getObjectType( p_row, p_startCol));
    nodes.addItem(dict);
  }

  private void generateBindings(DictionaryData p_dict, RacBaseDataSource p_ds, int p_row, int p_col, int p_level)
  {
    String colName = "col" + p_level;
    int dataType = p_ds.getColumnType( p_col);
    // Item columns produce "colN_i" for each item i, plus "colN_iimage" for item type 101 or
    // "colN_idest" for item type 100. For example, level 4 gives "col4_0", "col4_0dest", "col4_1"
    // and "col4_1image".
    if (dataType == 103)
    {
      int numItems = p_ds.getItemCount( p_col);
      for (int item = 0; item < numItems; item++)
      {
        String keyPrefix = colName + "_" + item;
        int itemType = p_ds.getItemType( p_col, item);
        if (itemType == 101)
        {
          setBinding(p_dict, keyPrefix + "image", p_ds.getImageAt( p_row, p_col, item));
        }
        else if (itemType == 100)
        {
          setBinding(p_dict, keyPrefix + "dest", p_ds.getUrlAt( p_row, p_col, item));
        }
        setBinding(p_dict, keyPrefix, p_ds.getDataAt( p_row, p_col, item));
      }
    }
    else
    {
      // Other columns produce "colN", plus "colNdest" for type 100 or "colNimage" for type 101.
      setBinding(p_dict, colName, p_ds.getDataAt( p_row, p_col));

      if (dataType == 100)
      {
        setBinding(p_dict, colName + "dest", p_ds.getUrlAt( p_row, p_col));
      }
      else if (dataType == 101)
      {
        setBinding(p_dict, colName + "image", p_ds.getImageAt( p_row, p_col));
      }

    }
  }

  private void setBinding(DictionaryData p_dict, String p_key, Object p_val)
  {
    // Null links, images or values add no key at all.
    if (p_key != null && p_val != null)
      p_dict.put( p_key, p_val);
  }

  public DictionaryData getHgridDataTree()
  {
    if (m_hgridDataTree == null)
      initHgridDataTree();
    return m_hgridDataTree;
  }

  /**
   * The arguments matter only on the first call, because later calls return the cached list.
   * Headers cover columns from m_collapseCols onward, with txt_Node inserted at position
   * columnIndex.
   */
  public GenDataObjectList getHGridColumnHeaderData(String txt_Node,
                                                    int columnIndex)
  {
    int count = 0;

    if (m_hgridColumnHeaderData == null)
    {
      GenDataObjectList headerList = new GenDataObjectList(false);
      DictionaryData dict = null;

      String[] colNames = m_ds.getColumnNames();

      for (int col = m_collapseCols; col < colNames.length; col++)
      {
        if (count == columnIndex && txt_Node != null)
        {
          dict = new DictionaryData();
          dict.put( "text", txt_Node);
          headerList.addItem( dict);
          count++;
        }

        dict = new DictionaryData();
        dict.put( "text", colNames[col]);
        String format = getColumnFormat( m_ds.getColumnAlignment( col));
        if (format != null)
          dict.put( "columnDataFormat", format);
        headerList.addItem(dict);

        count++;
      }

      // When columnIndex is past the last header, txt_Node is appended at the end. For example, 6
      // columns with collapse 2 and columnIndex 9 give four names followed by txt_Node.
      if (count <= columnIndex && txt_Node != null)
      {
        dict = new DictionaryData();
        dict.put( "text", txt_Node);
        headerList.addItem(dict);
      }

      m_hgridColumnHeaderData = headerList;
    }

    return m_hgridColumnHeaderData;
  }

  /**
   * Alignments other than 201, 202 and 203 map to null, so no columnDataFormat is set.
   */
  private String getColumnFormat(int alignment)
  {
    String format = null;

    if (202 == alignment)
      format = "numberFormat";
    else if (201 == alignment)
      format = "textFormat";
    else if (203 == alignment)
      format = "iconButtonFormat";

    return format;
  }

}
