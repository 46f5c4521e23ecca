/*
 * Serves a four-column table of activity, service, module and action for actionable waits, built
 * on HistoricalWaitDetailsTable. Each row's OraAction is read from m_dataList, and getDataAt pulls
 * the service, module and action names from it. Service values are hash strings that
 * _getServiceName turns into names, falling back to the raw string. getUrlAt turns the service,
 * module and action cells into drill-down links through LinkingUtil, while compare sorts by the
 * chosen column and leaves the activity column to the parent's ordering.
 */
package oracle.sysman.emo.perf.bean.wait;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emo.adm.DBHistoricalObject;
import oracle.sysman.emo.model.OraAction;
import oracle.sysman.emo.model.OraActionableWait;
import oracle.sysman.emo.perf.metric.ash.AshKeyAndData;

public class HistoricalWaitDetailsActionTable extends HistoricalWaitDetailsTable
{
  /**
   * These indexes are shared by getDataAt, getUrlAt and compare, and their order must match the
   * arrays built in getColumnTypes and getColumnNames.
   */
  private static final int COLUMN_ACTIVITY = 0;
  private static final int COLUMN_SERVICE = 1;
  private static final int COLUMN_MODULE = 2;
  private static final int COLUMN_ACTION = 3;


  protected HistoricalWaitDetailsActionTable(DBHistoricalObject targetInfo)
  {
    super(targetInfo);
  }


  /**
   * The caller's topCount is stored in m_topCount after the parent constructor has run.
   */
  protected HistoricalWaitDetailsActionTable(DBHistoricalObject targetInfo,
                                             int topCount)
  {
    super(targetInfo);

    m_topCount = topCount;
  }


  public void setActionableWaits(OraActionableWait[] actionableWaits)
  {
    super.setActionableWaits(actionableWaits);
  }


  public String getHeader()
  {
    return getBundle().getString("TOP_OBJ_FOR_EVENT");
  }

  protected String getUrlForKey(int row)
  {
    String sUrl = null;


    // Only rows whose actionable wait carries an action get a link; otherwise the method returns
    // null.
    if (((OraAction)((OraActionableWait)m_dataList.getAshData(row)).getActionable()) != null)
    {
      sUrl = LinkingUtil.getSMADetailsURL(m_parentBean.getContextPath(),
                                          "doLoad",
                                          m_parentBean.getTargetName(),
                                          m_parentBean.getTargetType(),
                                          (String)getDataAt(row, COLUMN_SERVICE),
                                          (String)getDataAt(row, COLUMN_MODULE),
                                          (String)getDataAt(row, COLUMN_ACTION),
                                          "RT_15");
    }

    return sUrl;
  }

  /**
   * Action cells link through getUrlForKey and may get null; module and service cells always build
   * a details URL; the activity column and any other index get null.
   */
  public String getUrlAt(int row, int column)
  {
    if (column == COLUMN_ACTION)
      return getUrlForKey(row);
    else if (column == COLUMN_MODULE)
      return LinkingUtil.getSMDetailsURL(m_parentBean.getContextPath(),
                                         "doLoad",
                                         m_parentBean.getTargetName(),
                                         m_parentBean.getTargetType(),
                                         (String)getDataAt(row, COLUMN_SERVICE),
                                         (String)getDataAt(row, COLUMN_MODULE),
                                         "1",
                                         "RT_15");
    else if (column == COLUMN_SERVICE)
      return LinkingUtil.getServiceDetailsURL(m_parentBean.getContextPath(),
                                              "doLoad",
                                              m_parentBean.getTargetName(),
                                              m_parentBean.getTargetType(),
                                              (String)getDataAt(row,
                                                                COLUMN_SERVICE),
                                              "1",
                                              "RT_15");
    else
      return null;
  }




  /**
   * This is the action column's display value, and getDataAt reaches it for COLUMN_ACTION.
   */
  protected String getDisplayValueForKey(int row)
  {
    OraAction oraAction = (OraAction)((OraActionableWait)m_dataList.getAshData(row)).getActionable();

    return oraAction.getName();
  }

  /** Provides the column type codes for the activity, service, module
   *  and action columns.
   */
  public int[] getColumnTypes()
  {
    // The array is built on the first call and cached, so later calls return the same instance.
    if (m_columnTypes == null)
    {
      m_columnTypes = new int[]{103,
                                100,
                                100,
                                100};
    }
    return m_columnTypes;
  }

  public String[] getColumnNames()
  {
    if (m_columnNames == null)
    {
      // The last header comes from getColumnNameForKey, so an override of that method renames the
      // action column here too.
      m_columnNames =
          new String[]{getBundle().getString("ACTIVITY_PER"),
                       getBundle().getString("SERVICE"),
                       getBundle().getString("MODULE"),
                       getColumnNameForKey()};
    }
    return m_columnNames;
  }

  public Object getDataAt(int row, int column)
  {
    // The activity column and unknown indexes fall to the default branch and return null from this
    // method.
    Object value = null;
    OraAction oraAction =
      (OraAction)((OraActionableWait)m_dataList.getAshData(row)).getActionable();

    switch (column)
    {
      case COLUMN_SERVICE:

        value = _getServiceName(oraAction.getService().getName());
        break;
      case COLUMN_MODULE:

        value = oraAction.getModule().getName();
        break;
      case COLUMN_ACTION:

        value = getDisplayValueForKey(row);
        break;
      default:

        break;
    }
    return value;
  }


  protected String getColumnNameForKey()
  {
    return getBundle().getString("ACTION");
  }

  /** _getServiceName does a lookup for the service name, however
   *  the method may return null/'not found' in a historical series
   *  therefore check for null at all cases
   */
  private String _getServiceName(String serviceHashStr)
  {
    String serviceName = null;

    // A hash string that does not parse as a long, or a failed lookup, is swallowed and leaves
    // serviceName null, which sends control to the fallback below.
    try
    {
      serviceName =
          _getValueResolver().getServiceName(Long.parseLong(serviceHashStr));
    }
    catch (Exception e)
    {
    }

    if (serviceName == null)
    {
      // When the lookup fails, the raw hash is shown instead; for example, an unresolved "12345"
      // displays as "12345", and a null input becomes the text "null".
      serviceName = String.valueOf(serviceHashStr);
    }

    return serviceName;
  }


  public int compare(Object firstObj, Object secondObj)
  {
    // Sorting by activity is left wholly to the parent comparator.
    if (m_columnIndex == COLUMN_ACTIVITY)
    {
      return super.compare(firstObj, secondObj);
    }

    Comparable comparableObj1 = null;
    Comparable comparableObj2 = null;

    String serviceName = null;
    String actionName = null;

    int result = 0;

    AshKeyAndData dataObj1 = (AshKeyAndData)firstObj;
    AshKeyAndData dataObj2 = (AshKeyAndData)secondObj;

    // If either row's first actionable wait is not an OraActionableWait, result stays 0 and the
    // two rows count as equal.
    if ((dataObj1.getFirstActionableWait() instanceof OraActionableWait) &&
        (dataObj2.getFirstActionableWait() instanceof OraActionableWait))
    {
      OraActionableWait oraActionableWait1 = dataObj1.getFirstActionableWait();

      OraActionableWait oraActionableWait2 = dataObj2.getFirstActionableWait();

      OraAction firstAction = null;
      OraAction secondAction = null;

      firstAction = (OraAction)oraActionableWait1.getActionable();

      secondAction = (OraAction)oraActionableWait2.getActionable();

      if (m_columnIndex == COLUMN_SERVICE)
      {
        comparableObj1 = _getServiceName(firstAction.getService().getName());
        // The second row's value is kept in both variables: actionName is tested for null and
        // serviceName is the compare target.
        serviceName = actionName = _getServiceName(secondAction.getService().getName());
      }
      else if (m_columnIndex == COLUMN_MODULE)
      {
        comparableObj1 = firstAction.getModule().getName();
        serviceName = actionName = secondAction.getModule().getName();
      }
      else if (m_columnIndex == COLUMN_ACTION)
      {
        comparableObj1 = firstAction.getName();
        serviceName = actionName = secondAction.getName();
      }

      // Nulls order as follows: both values null gives 0, only the second null gives 1, and only
      // the first null gives -1; otherwise compareTo decides, before m_ascending may flip the
      // sign.
      if (actionName == null)
      {
        result = (comparableObj1 == null) ? 0 : 1;
      }
      else
      {
        // Check for null argument.
        result = (comparableObj1 == null) ? -1 : comparableObj1.compareTo(
            serviceName);
      }
    }

    // Ascending vs. descending
    return (m_ascending) ? result : -result;
  }
}
