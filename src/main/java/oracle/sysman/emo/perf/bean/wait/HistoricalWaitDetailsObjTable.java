/*
 * Builds a four-column historical wait table whose rows are segments taken from actionable waits:
 * activity, a hidden object number, full object name and object type. Row data comes from
 * m_dataList, and before names, types or URLs are read, _lookupAttribute fills segment attributes
 * for every row in one batch. setActionableWaits re-arms that lookup for new data. Sorting by
 * activity defers to the base comparator, while other columns compare segment attributes with
 * nulls ranked low.
 */
package oracle.sysman.emo.perf.bean.wait;

import java.util.ArrayList;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emo.adm.DBHistoricalObject;
import oracle.sysman.emo.model.OraActionableWait;
import oracle.sysman.emo.model.OraSegment;
import oracle.sysman.emo.perf.metric.ash.AshKeyAndData;

/**
 * The table class for various segment resource. The table has following
 * columns: Activity: number of waits for that object at particular sample
 * time Object Number: The object number Object Name: The object name
 * Object Type: The attribute of the object
 *  
 */
public class HistoricalWaitDetailsObjTable extends HistoricalWaitDetailsTable {

  /**
   * Column indexes must match the order of getColumnNames and getColumnTypes.
   */
  private static final int COLUMN_ACTIVITY = 0;
  private static final int COLUMN_OBJ_NUMBER = 1;
  private static final int COLUMN_OBJ_NAME = 2;
  private static final int COLUMN_OBJ_TYPE = 3;

  /**
   * Constructor
   */
  protected HistoricalWaitDetailsObjTable(DBHistoricalObject dbObj) {
    super(dbObj);
  }

  /**
   * Constructor
   */
  protected HistoricalWaitDetailsObjTable(DBHistoricalObject dbObj,
      int topCount) {
    // Unlike the one-argument form, this stores the row limit in the inherited m_topCount after
    // base construction.
    super(dbObj);
    m_topCount = topCount;
  }

  public void setActionableWaits(OraActionableWait[] actionableWaits) {
    super.setActionableWaits(actionableWaits);
    // New waits bring new segments, so the next read must fetch attributes again.
    m_needLookup = true;
  }

  public String getHeader() {
    return (getBundle()).getString("TOP_OBJ_FOR_EVENT");
  }

  /**
   * gets the URL of the object selected
   */

  protected String getUrlForKey(int row) {
    _lookupAttribute();
    String url = null;

    OraActionableWait actionableWait = ((OraActionableWait) m_dataList
        .getAshData(row));
    OraSegment seg = ((OraSegment) actionableWait.getResource());

    // A row without a segment gets a null URL.
    if (seg != null) {

      // The back link points at the historic wait details for the parent's wait class, so
      // m_parentBean must be a HistoricalWaitDetails here or the cast fails.
      url = LinkingUtil.getObjectURL("view",
          seg.getSchema(), seg.getName(), seg.getObjectType(),
          m_parentBean.getContextPath(), (LinkingUtil
              .getWaitDetailsHistoricURL(m_parentBean.getContextPath(),
                                       m_parentBean.getTargetName(),
                                       m_parentBean.getTargetType(), 
                                       ((HistoricalWaitDetails) m_parentBean).getWaitClass())),
          m_parentBean.getTargetName(), m_parentBean.getTargetType());
    }
    return url;
  }

  public String getUrlAt(int row, int col) {
    _lookupAttribute();
    // The column is ignored, so every cell in a row links to the same object page.
    String url = getUrlForKey(row);
    return url;
  }

  protected String getDisplayValueForKey(int row) {
    _lookupAttribute();
    return ((OraSegment) (((OraActionableWait) m_dataList
        .getAshData(row)).getResource())).getFullName();
  }

  /**
   * Returns the type of each cell in the column
   * 
   * @return int[] Types of columns
   */
  public int[] getColumnTypes() {
    if (m_columnTypes == null) {
      m_columnTypes = new int[] {
          103, 100,
          100, 0};
    }
    return m_columnTypes;
  }

  /**
   * Column description for the Object table
   * 
   * @returns String[] Column names
   */
  public String[] getColumnNames() {
    if (m_columnNames == null) {
      m_columnNames = new String[] {
          (getBundle()).getString("ACTIVITY_PER"),
          getColumnNameForKey(),
          (getBundle()).getString("LOCK_OBJECT_NAME"),
          (getBundle()).getString("LOCK_OBJECT_TYPE")};
    }
    return m_columnNames;
  }

  /**
   * gets the Data object for row r, column c: object number, object name or
   * object type
   */
  public Object getDataAt(int r, int c) {
    _lookupAttribute();
    Object value = null;
    OraActionableWait actionableWait = (OraActionableWait) (m_dataList
        .getAshData(r));
    OraSegment seg = (OraSegment) actionableWait.getResource();

    switch (c) {
    case COLUMN_ACTIVITY:
      break;

    case COLUMN_OBJ_NUMBER: //Object Number
      value = new Long(seg.getNumber());
      break;

    case COLUMN_OBJ_NAME: //Object Name
      value = getDisplayValueForKey(r);
      // A missing name shows the bundle's UNAVAILABLE text instead of an empty cell.
      if (value == null) {
        value = (getBundle()).getString("UNAVAILABLE");
      }

      break;

    case COLUMN_OBJ_TYPE: //Object Type
      value = seg.getObjectType();
      if (value == null) {
        value = (getBundle()).getString("UNAVAILABLE");
      }
      break;
    }
    return value;
  }

  protected String getColumnNameForKey() {
    return (getBundle()).getString("OBJECT_NUMBER");
  }

  /**
   * The Object number column is always hidden
   */
  public boolean isColumnHidden(int column) {
    // The number still sits in the data and can be sorted on, but is never displayed.
    if (COLUMN_OBJ_NUMBER == column) {
      return true;
    }
    return false;
  }

  /**
   * Sorts the table rows by the selected column
   */
  public int compare(Object o1, Object o2) {
    // Activity sorting uses base data only, so the attribute lookup is skipped; other columns need
    // filled attributes before comparing.
    if (COLUMN_ACTIVITY != m_columnIndex) {
      _lookupAttribute();
    }

    if (COLUMN_ACTIVITY == m_columnIndex) {
      return super.compare(o1, o2);
    } else {

      int result = 0;

      AshKeyAndData ash1 = (AshKeyAndData) o1;
      AshKeyAndData ash2 = (AshKeyAndData) o2;
      // If either row lacks an actionable wait, result stays 0 and the rows tie.
      if ((ash1.getFirstActionableWait() instanceof OraActionableWait)
          && (ash2.getFirstActionableWait() instanceof OraActionableWait)) {
        OraActionableWait resource1 = ash1.getFirstActionableWait();
        OraActionableWait resource2 = ash2.getFirstActionableWait();

        Comparable attr1 = null;
        Comparable attr2 = null;
        OraSegment segment1 = (OraSegment) resource1.getResource();
        OraSegment segment2 = (OraSegment) resource2.getResource();
        if (COLUMN_OBJ_NUMBER == m_columnIndex) {
          //Object Number

          attr1 = new Long(segment1.getNumber());
          attr2 = new Long(segment2.getNumber());
        } else if (COLUMN_OBJ_NAME == m_columnIndex) {
          //Object Name

          attr1 = segment1.getFullName();
          attr2 = segment2.getFullName();
        } else { //Object Type

          attr1 = segment1.getObjectType();
          attr2 = segment2.getObjectType();
        }

        // Null ranks below any value: attr1 "EMP" against a null attr2 gives 1, both null give 0.
        if (attr2 == null) {
          result = (attr1 == null) ? 0 : 1;
        } else if (attr1 == null) {
          result = -1;
        } else {
          result = attr1.compareTo(attr2);
        }
      }

      // Descending order simply negates the ascending result.
      return (m_ascending) ? result : -result;
    }
  }

  private void _lookupAttribute() {
    // With a null or empty list the flag stays true, so a later call retries once rows exist.
    if (m_needLookup && (null != m_dataList) && (m_dataList.size() > 0)) {
      int size = m_dataList.size();
      ArrayList aList = new ArrayList(size);
      for (int i = 0; i < size; i++) {
        // Every row's segment is gathered so OraSegment.lookupAttributes can fill them all in one
        // call instead of per row.
        aList.add(i,
            ((OraSegment) ((OraActionableWait) m_dataList.getAshData(i))
                .getResource()));
      }

      OraSegment.lookupAttributes(aList);
      m_needLookup = false;
    }
  }

  /**
   * Starts true so the first read of any row triggers the lookup.
   */
  private boolean m_needLookup = true;

}
