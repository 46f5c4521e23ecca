/*
 * Builds the table of objects chosen for statistics work by copying rows from the schema or
 * schema-object selection held by a StatsBean, depending on its launch type, and answers rendering
 * lookups for the current row. It has five string columns. A schema launch fills only the name
 * column, so the type stays empty and isSchemaType reports true, which makes "isRendered" false.
 * convertType maps the object type labels to message texts taken from the StatsBean.
 */
package oracle.sysman.emo.util.stats;

import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

public class StatsSelectedObjectsBean
  extends StatsUID
{
  private static final Category m_log = Category.getInstance(StatsSelectedObjectsBean.class);
  private String m_searchSchema;
  private String m_searchObjectName;
  private String m_searchPartitionName;
  private static int[] m_colTypes = { 0, 0, 0, 0, 0 };
  
  private String[] m_colNames = { "Name", "Type", "Partitioned", "Statistics Locked", "Last Analyzed" };
  private static int[] m_colItemCount = { -1, -1, -1, -1, -1 };
  public static final int SELECTION_NAME = 0;
  public static final int SELECTION_TYPE = 1;
  public static final int SELECTION_PART = 2;
  public static final int SELECTION_STATS_LOCKED = 3;
  public static final int SELECTION_LAST_ANALYZED = 4;
  
  public StatsSelectedObjectsBean() {}
  
  /**
   * Every column type is 0, so each column gets a string comparator.
   */
  public StatsSelectedObjectsBean(String tableAttr)
  {
    super(m_colTypes, m_colItemCount, tableAttr);
    setColumnNames(this.m_colNames);
    for (int i = 0; i < this.m_colNames.length; i++)
    {
      setColumnSortingStatus(i, 1);
      if (this.m_colTypes[i] == 1) {
        setComparator(i, new StatsUIDComparatorNumeric(i));
      } else {
        setComparator(i, new StatsUIDComparatorString(i));
      }
    }
  }
  
  /**
   * Resets the rows and the current row to 0 before copying, so earlier contents are dropped. A
   * "schema" launch copies only names. A "tables" or "indexes" launch copies all five columns of
   * each row in the schema-object selection. A null or any other launch type leaves the table
   * empty.
   */
  public void init(PageInfo pageInfo, StatsBean statsBean)
  {
    this.rows = new Vector();
    this.m_rowIndex = 0;
    if ((statsBean.getLaunchType() != null) && (statsBean.getLaunchType().equals("schema")))
    {
      StatsSchemaBean schemaBean = statsBean.getSelectedSchema();
      for (int i = 0; i < schemaBean.getLength(); i++)
      {
        addRows(1);
        String name = (String)schemaBean.getDataAt(i, 0);
        setDataAt(i, 0, name);
      }
    }
    else if ((statsBean.getLaunchType() != null) && ((statsBean.getLaunchType().equals("tables")) || (statsBean.getLaunchType().equals("indexes"))))
    {
      StatsSchemaObjectsBean schemaObjBean = statsBean.getSelectedSchemaObj();
      for (int i = 0; i < schemaObjBean.getLength(); i++)
      {
        addRows(1);
        String name = (String)schemaObjBean.getDataAt(i, 0);
        String type = (String)schemaObjBean.getDataAt(i, 1);
        String partitioned = (String)schemaObjBean.getDataAt(i, 2);
        String statsLocked = (String)schemaObjBean.getDataAt(i, 3);
        String lastAnalyzed = (String)schemaObjBean.getDataAt(i, 4);
        setDataAt(i, 0, name);
        setDataAt(i, 1, type);
        setDataAt(i, 2, partitioned);
        setDataAt(i, 3, statsLocked);
        setDataAt(i, 4, lastAnalyzed);
      }
    }
  }
  
  /**
   * True when the type column of the row at m_rowIndex is null or empty, which holds for every row
   * filled from a schema launch.
   */
  public boolean isSchemaType()
  {
    String type = (String)getDataAt(m_rowIndex, 1);
    if ((type == null) || (type.equals(""))) {
      return true;
    }
    return false;
  }
  
  /**
   * "isRendered" is the negation of isSchemaType for the current row. Each sort attribute key maps
   * to its column's sorting status, and unknown keys give null.
   */
  public Object selectValue(RenderingContext rc, Object id)
  {
    Object value = null;
    if (id.equals("rowData")) {
      value = getRowData();
    } else if (id.equals("numRows")) {
      value = new Integer(getLength());
    } else if (id.equals("startIndex")) {
      value = new Integer(getStartIndex());
    } else if (id.equals("isRendered")) {
      value = new Boolean(!isSchemaType());
    } else if (id.equals("selectType")) {
      value = getSelectType();
    } else if (id.equals("selected")) {
      value = new Boolean(isSelected(m_rowIndex));
    } else if (id.equals("sortNameAttr")) {
      value = getColumnSortingStatusString(0);
    } else if (id.equals("sortTypeAttr")) {
      value = getColumnSortingStatusString(1);
    } else if (id.equals("sortPartitionedAttr")) {
      value = getColumnSortingStatusString(2);
    } else if (id.equals("sortStatsLockedAttr")) {
      value = getColumnSortingStatusString(3);
    } else if (id.equals("sortLastAnalyzedAttr")) {
      value = getColumnSortingStatusString(4);
    } else if (id.equals("isDisabled")) {
      value = new Boolean(isDisabled(m_rowIndex));
    } else if (id.equals("name")) {
      value = getDataAt(m_rowIndex, 0);
    } else if (id.equals("type")) {
      value = getDataAt(m_rowIndex, 1);
    } else if (id.equals("partitioned")) {
      value = getDataAt(m_rowIndex, 2);
    } else if (id.equals("statsLocked")) {
      value = getDataAt(m_rowIndex, 3);
    } else if (id.equals("lastAnalyzed")) {
      value = getDataAt(m_rowIndex, 4);
    }
    return value;
  }
  
  /**
   * Matches six labels exactly, with case-sensitive comparisons. A null label, or any label
   * outside those six, gives null.
   */
  public String convertType(String typeAttr, StatsBean statsBean)
  {
    if (typeAttr == null) {
      return null;
    }
    if (typeAttr.equals("Table")) {
      return statsBean.getMessage("TABLES");
    }
    if (typeAttr.equals("Index")) {
      return statsBean.getMessage("INDEXES");
    }
    if (typeAttr.equals("Table Partition")) {
      return statsBean.getMessage("TABLE_PARTS");
    }
    if (typeAttr.equals("Index Partition")) {
      return statsBean.getMessage("INDEX_PARTS");
    }
    if (typeAttr.equals("Table Subpartition")) {
      return statsBean.getMessage("TABLE_SUB_PARTS");
    }
    if (typeAttr.equals("Index Subpartition")) {
      return statsBean.getMessage("INDEX_SUB_PARTS");
    }
    return null;
  }
}
