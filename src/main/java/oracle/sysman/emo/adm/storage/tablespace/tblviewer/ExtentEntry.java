/*
 * Records one extent as a block index and size, tied to a display node and optionally a property
 * table or array. The ordering uses only the start index, so a TreeSet like the one TSDataSource
 * builds keeps one entry per index.
 */
package oracle.sysman.emo.adm.storage.tablespace.tblviewer;

import java.util.Hashtable;

import oracle.viz.iview.util.UtilFunctions;
import oracle.viz.nodenet.Node;

/**
 *  A single entry in a list of extents; facilitates sorting.
 *
 */
public class ExtentEntry implements Comparable {

  public Node node;
  public int  index;
  public int  size;
  public Hashtable properties;
  public String[] propsArr;
  
  public
  ExtentEntry(Node node, int index, int size) {
    // A null node is only reported with a stack trace; the entry is still built.
    if (node == null) {
      System.err.println("extent entry constructor with node == null");
      UtilFunctions.printStackTrace(System.err);
    }
    this.node  = node;
    this.index = index;
    this.size  = size;
    this.properties = null;
    this.propsArr   = null;
  }

  public
  ExtentEntry(Node node, int index, int size, Hashtable props) {
    this.node  = node;
    this.index = index;
    this.size  = size;
    this.properties = props;
  }

  public
  ExtentEntry(Node node, int index, int size, String[] propsArr) {
    this.node  = node;
    this.index = index;
    this.size  = size;
    this.propsArr = propsArr;
  }

  public String
  toString() {
    StringBuffer sb = new StringBuffer("ExtentEntry(id=");
    if (node != null)
      sb.append(node.getDataId());
    else
      sb.append("null");
    sb.append(",idx=").append(index);
    sb.append(",sz=").append(size);
    if (properties != null) {
      sb.append(",props=").append(properties.size());
    }
    if (propsArr != null)
      sb.append(",propsArr=").append(propsArr.length);
    sb.append(")");
    return sb.toString();
  }

  /**
   * Equal indexes compare as 0 whatever their sizes or nodes, so a TreeSet drops the second entry
   * with the same index.
   */
  public int
  compareTo(Object o) {
    ExtentEntry e = (ExtentEntry) o;
    if (index < e.index)
      return -1;
    else if (index == e.index)
      return 0;
    return 1;
  }
}
