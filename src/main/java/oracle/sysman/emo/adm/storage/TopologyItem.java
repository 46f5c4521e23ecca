/*
 * Holds one I/O layout element's attributes, copied from an IOLayoutItem in the constructor
 * together with the locale and connection, and builds two table models for it on demand: a
 * name/value detail table and a table of dependent files. Both tables are filled by
 * TopologyItemDataSource, which reads the connection, locale and index back from this object, so
 * those must be set before either populate method runs. populateElementDepend also turns the
 * dependent rows into a one-level tree (the element as root, each file as a leaf) for getTreeData,
 * and records the dependent count.
 */
package oracle.sysman.emo.adm.storage;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.adm.stg.IOLayoutItem;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class TopologyItem
{
  /**
   * Selects the detail query and row layout in TopologyItemDataSource; DEPEND_TYPEID selects the
   * dependent-file path.
   */
  public static final int DETAIL_TYPEID = 0;

  public static final int DEPEND_TYPEID = 1;

  private static final Category s_log = Category
      .getInstance(TopologyItem.class.getName());

  private int m_index;

  /**
   * Every string starts as "" so getters return an empty string before any value is set;
   * m_numDependents is only set by populateElementDepend and m_nodeValue only by setTreeData.
   */
  private String m_name = "", m_type = "", m_description = "",
      m_numSubElements = "", m_size = "", m_stripeSize = "", m_elementSize = "",
      m_numDependents = "", m_nodeValue = "", m_destination = "";

  private TopologyItemTableUI m_elemDetailTable, m_elemDependTable;

  /**
   * Root of the dependents tree, null until populateElementDepend has built it.
   */
  private DataObject m_rootNode;

  /**
   * Default only; the constructor replaces it with the caller's locale.
   */
  private Locale m_locale = Locale.US;

  private EMConnection m_conn;

  public TopologyItem(IOLayoutItem item, Locale locale, EMConnection conn)
  {
    initialize(item, locale, conn);
  }

  private void initialize(IOLayoutItem item, Locale locale, EMConnection conn)
  {
    if ((item == null) || (locale == null) || (conn == null))
    {
      if (s_log.isEnabledFor(Priority.DEBUG))
      {
        s_log.debug(" TopologyItem.initialize(): Unable to initialize. ");
      }
    }

    m_conn = conn;

    m_name = item.getName();
    m_type = item.getType();

    m_size = item.getSize();

    m_index = item.getIndex();

    m_locale = locale;

    m_stripeSize = item.getStripeSize();

    m_description = item.getDescription();

    m_elementSize = item.getElementSize();

    m_numSubElements = item.getNumSubElements();
  }

  /**
   * The table is rebuilt when it does not exist yet or its last fetch yielded no rows, so an empty
   * result is retried on the next call while a filled one is reused; fetch errors are written into
   * the given binding.
   */
  public void populateElementDetail(Hashtable fetchErrorMessageBinding)
  {
    if ((m_elemDetailTable == null)
        || (((TopologyItemDataSource) m_elemDetailTable.getTwoDDataSource())
            .getRowCount() <= 0))
    {
      setElemDetailTable(fetchErrorMessageBinding);
    }
  }

  /**
   * Uses the same build-or-reuse rule as the detail table, then rebuilds the tree from the
   * dependent rows on every call and stores the row count as text.
   */
  public void populateElementDepend(Hashtable fetchErrorMessageBinding)
  {
    if ((m_elemDependTable == null)
        || (((TopologyItemDataSource) m_elemDependTable.getTwoDDataSource())
            .getRowCount() <= 0))
    {
      setElemDependTable(fetchErrorMessageBinding);
    }

    // After the branch above the table is always set, so only the data source it wraps needs
    // checking.
    TopologyItemDataSource dataSrc = ((TopologyItemDataSource) m_elemDependTable
        .getTwoDDataSource());
    if (dataSrc == null)
    {
      return;
    }

    setTreeData(dataSrc);

    // These puts overwrite any titleText or mainText that a failed fetch already wrote, since a
    // failed fetch also leaves zero rows.
    if (dataSrc.getRowCount() <= 0)
    {
      fetchErrorMessageBinding.put("titleText", "NOT_FOUND");
      fetchErrorMessageBinding.put("mainText", "NO_DEPENDENT_FOUND");
    }

    // For example, three dependent files give "3".
    m_numDependents = Integer.toString(dataSrc.getRowCount());
  }

  public EMConnection getConnection()
  {
    return m_conn;
  }

  public Locale getLocale()
  {
    return m_locale;
  }

  public String getElemName()
  {
    return m_name;
  }

  public int getElemIndex()
  {
    return m_index;
  }

  public String getElemType()
  {
    return m_type;
  }

  public String getElemDesc()
  {
    return m_description;
  }

  public String getNumSubElem()
  {
    return m_numSubElements;
  }

  public String getObjSizeOnElem()
  {
    return m_size;
  }

  public String getStripeSize()
  {
    return m_stripeSize;
  }

  public String getElemSize()
  {
    return m_elementSize;
  }

  public TopologyItemTableUI getElemDetailTable()
  {
    return m_elemDetailTable;
  }

  public TopologyItemTableUI getElemDependTable()
  {
    return m_elemDependTable;
  }

  private void setElemDetailTable(Hashtable fetchErrorMessageBinding)
  {
    m_elemDetailTable = new TopologyItemTableUI(TopologyItemDataSource
        .getInstanceForDetail(this, fetchErrorMessageBinding));
  }

  private void setElemDependTable(Hashtable fetchErrorMessageBinding)
  {
    m_elemDependTable = new TopologyItemTableUI(TopologyItemDataSource
        .getInstanceForDepend(this, fetchErrorMessageBinding));
  }

  public DataObject getTreeData()
  {
    return m_rootNode;
  }

  public String getDestination()
  {
    return m_destination;
  }

  /**
   * A null path is ignored, so the previous destination ("" at first) is kept.
   */
  public void setDestination(String path)
  {
    if (path != null)
    {
      m_destination = path;
    }
  }

  /**
   * Builds the tree as nested DictionaryData: the root's text is the element name and it is marked
   * expanded only when rows exist; its icon is looked up by the trimmed, upper-cased description;
   * each row becomes a leaf child with a fixed file icon.
   */
  private void setTreeData(TopologyItemDataSource dataSrc)
  {
    boolean hasDependents = (dataSrc.getRowCount() > 0) ? true : false;
    DictionaryData map = new DictionaryData();
    map.put("text", m_name);

    if (hasDependents)
    {
      map.put("expandable", "expanded");
    }
    else
    {
      map.put("expandable", "no");
    }

    // With a null description the root gets no icon, size or expandAll keys at all.
    if (m_description != null)
    {
      String key = m_description.trim().toUpperCase();
      String imagePath = (String) TopologyHgridHandler.getTopologyImageMap()
          .get(key);
      map.put("source", imagePath);
      map.put("height", "16");
      map.put("width", "16");
      map.put("expandAll", Boolean.FALSE);
    }

    if (hasDependents)
    {
      GenDataObjectList mb = new GenDataObjectList(false);
      map.put("nodes", mb);

      ArrayList rows = dataSrc.getRows();
      for (int i = 0, rCount = rows.size(); i < rCount; i++)
      {
        String[] row = (String[]) rows.get(i);
        DictionaryData tMap = new DictionaryData();
        // A null or empty row still adds an empty child node, so the child count always equals the
        // row count.
        if ((row != null) && (row.length > 0))
        {
          tMap.put("text", row[0]);
          tMap.put("expandable", "no");
          tMap.put("source", "/em/images/database/storage/datafile.gif");
          tMap.put("height", "16");
          tMap.put("width", "16");
        }
        mb.addItem(tMap);
      }// for each row
    }

    m_rootNode = map;
    // Marks that a tree has been built; getNodeValue returns "" before the first call.
    m_nodeValue = "okNode";
  }

  public String getNodeValue()
  {
    return m_nodeValue;
  }

}// Class
