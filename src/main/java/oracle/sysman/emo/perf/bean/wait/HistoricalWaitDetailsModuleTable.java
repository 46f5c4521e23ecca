package oracle.sysman.emo.perf.bean.wait;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emo.adm.DBHistoricalObject;
import oracle.sysman.emo.model.OraActionableWait;
import oracle.sysman.emo.model.OraModule;
import oracle.sysman.emo.perf.metric.ash.AshKeyAndData;

/**
 * The module resource waiter table. The table has following columns:
 * Activity: number of waits for that object at particular sample time
 * Service: The service associated with the module Module: The module
 * associated with the wait
 * 
 *  
 */
public class HistoricalWaitDetailsModuleTable extends HistoricalWaitDetailsTable {

  private static final int COLUMN_ACTIVITY = 0;
  private static final int COLUMN_SERVICE = 1;
  private static final int COLUMN_MODULE = 2;

  /**
   * Constructor
   */
  protected HistoricalWaitDetailsModuleTable(DBHistoricalObject dbObj) {
    super(dbObj);
  }

  /**
   * Constructor
   */
  protected HistoricalWaitDetailsModuleTable(DBHistoricalObject dbObj,
      int maxRows) {
    super(dbObj);
    // The one argument parent constructor is used, so the row limit is set directly afterward.
    m_topCount = maxRows;
  }

  public void setActionableWaits(OraActionableWait[] actionableWaits) {
    super.setActionableWaits(actionableWaits);
  }

  public String getHeader() {
    return (getBundle()).getString("TOP_OBJ_FOR_EVENT");
  }

  /**
   * gets the URL of the ModuleName selected
   */

  protected String getUrlForKey(int row) {

    // The module comes from the actionable side of the wait, not its resource as in the file and
    // object tables.
    OraModule module = (OraModule) (((OraActionableWait) m_dataList
        .getAshData(row)).getActionable());

    String url = null;
    if (module != null)
    {
      // Service and module names are read back through getDataAt, so the link uses the same
      // resolved service name the cell shows.
      url = LinkingUtil.getSMDetailsURL(m_parentBean.getContextPath(),
          "doLoad", m_parentBean.getTargetName(),
          m_parentBean.getTargetType(),
          (String) getDataAt(row, COLUMN_SERVICE),
          (String) getDataAt(row, COLUMN_MODULE),
          "1", 
          "RT_15");
    }
    return url;
  }

  public String getUrlAt(int row, int col) {
    String url = null;
    if (COLUMN_MODULE == col) //Return URL for Module
    {
      url = getUrlForKey(row);
    } else if ((COLUMN_SERVICE == col) && //Return URL for Service
        ((OraModule) (((OraActionableWait) m_dataList.getAshData(row))
            .getActionable())) != null) {
      url = LinkingUtil.getServiceDetailsURL(m_parentBean.getContextPath(),
          "doLoad", m_parentBean.getTargetName(),
          m_parentBean.getTargetType(), (String) getDataAt(row,
              COLUMN_SERVICE), "1",
          "RT_15");
    }

    return url;
  }

  protected String getDisplayValueForKey(int row) {
    return ((OraModule) (((OraActionableWait) m_dataList.getAshData(row))
        .getActionable())).getName();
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
          100};
    }
    return m_columnTypes;
  }

  /**
   * Column description for the Module table
   * 
   * @returns String[] Column names
   */
  public String[] getColumnNames() {
    if (m_columnNames == null) {
      m_columnNames = new String[] {
          (getBundle()).getString("ACTIVITY_PER"),
          (getBundle()).getString("SERVICE"), getColumnNameForKey()};
    }
    return m_columnNames;
  }

  /**
   * gets the Data object for row r, column c: service name or module name
   */
  public Object getDataAt(int r, int c) {

    Object value = null;

    OraModule module = (OraModule) (((OraActionableWait) m_dataList
        .getAshData(r)).getActionable());

    switch (c) {
    // Activity returns null here; that column is drawn by the parent.
    case COLUMN_ACTIVITY:
      break;

    case COLUMN_SERVICE:
      //service
      value = _getServiceName(module.getService().getName());
      break;

    case COLUMN_MODULE:
      //Get the module name
      value = getDisplayValueForKey(r);
      break;
    }
    return value;
  }

  protected String getColumnNameForKey() {
    return (getBundle()).getString("MODULE");
  }

  /**
   * Resolves the service name for the given service number, falling back to
   * the number itself.
   */
  private String _getServiceName(String l) {
    String str = null;

    try {
      // Any failure, such as a name that does not parse as a long, leaves the result null so the
      // raw value is shown instead.
      str = _getValueResolver().getServiceName(Long.parseLong(l));
    } catch (Exception _ex) {
    }
    if (str == null)
      str = String.valueOf(l);
    return str;
  }

  /**
   * Comparator
   * 
   * @param o1
   *            Object to compare
   * @param o2
   *            Object to compare
   * @return comparision result.
   */
  public int compare(Object o1, Object o2) {

    // Activity sorting is left to the parent; service and module sort on the same text shown in
    // the cells.
    if (COLUMN_ACTIVITY == m_columnIndex) {
      return super.compare(o1, o2);
    }

    int result = 0;

    AshKeyAndData ash1 = (AshKeyAndData) o1;
    AshKeyAndData ash2 = (AshKeyAndData) o2;
    // Rows without an actionable wait on both sides compare as equal.
    if ((ash1.getFirstActionableWait() instanceof OraActionableWait)
        && (ash2.getFirstActionableWait() instanceof OraActionableWait)) {
      OraActionableWait resource1 = ash1.getFirstActionableWait();
      OraActionableWait resource2 = ash2.getFirstActionableWait();

      Comparable attr1 = null;
      Comparable attr2 = null;
      OraModule module1 = (OraModule) resource1.getActionable();
      OraModule module2 = (OraModule) resource2.getActionable();

      if (COLUMN_SERVICE == m_columnIndex) {
        //Service

        attr1 = _getServiceName(module1.getService().getName());
        attr2 = _getServiceName(module2.getService().getName());
      } else if (COLUMN_MODULE == m_columnIndex) {
        //Module
        attr1 = module1.getName();
        attr2 = module2.getName();
      }

      // Nulls sort first in ascending order, and two nulls are equal.
      if (attr2 == null) {
        result = (attr1 == null) ? 0 : 1;
      } else if (attr1 == null) {
        result = -1;
      } else {
        result = attr1.compareTo(attr2);
      }

    }

    // Descending order negates the result, moving nulls to the end.
    return (m_ascending) ? result : -result;
  }
}
