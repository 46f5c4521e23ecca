/*
 * Groups real-time ASH rows and historical actionable waits into AshKeyAndData entries, one per
 * derived key, held in this list in first-seen order. Each add overload derives a key from the
 * row's concrete type, and for SMA rows also from the requested dimension. It then finds an
 * existing group by a linear equals scan, either starts a new group or hands the row to that
 * group, and raises the running maximum of any group's total count. Index accessors read a group's
 * front entry, its entry list or its total, and clear resets both the groups and the maximum.
 */
package oracle.sysman.emo.perf.metric.ash;

import java.util.ArrayList;

import oracle.sysman.emo.model.OraAction;
import oracle.sysman.emo.model.OraActionable;
import oracle.sysman.emo.model.OraActionableWait;
import oracle.sysman.emo.model.OraFile;
import oracle.sysman.emo.model.OraModule;
import oracle.sysman.emo.model.OraResource;
import oracle.sysman.emo.model.OraSQL;
import oracle.sysman.emo.model.OraSegment;
import oracle.sysman.emo.model.OraService;
import oracle.sysman.emo.model.OraSession;
import oracle.sysman.emo.perf.hist.Interval;

/**
 * List of AshKeyAndData entries, grouping data rows by key.
 */
public class AshDataList extends ArrayList
{
  /**
   * Largest getTotalCount of any group since the last clear; it is only ever raised in the add
   * overloads, so it does not fall until clear.
   */
  private int m_maximumCount = 0;

  /**
   * Key shapes for SMA rows: SMA keys on action.module.service, SM on module.service, and SERVICE
   * on the service alone.
   */
  public static final int DIMENSION_SMA = 0;
  public static final int DIMENSION_SM = 1;
  public static final int DIMENSION_SERVICE = 2;

  public void clear()
  {
    super.clear();
    m_maximumCount = 0;
  }

  /**
   * Rows of a type not matched below, and SMA rows with a dimension other than the three
   * constants, are dropped without changing the list or the maximum.
   */
  public void add(AshData ashData, int dimension)
  {
    Object key = null;

    // the following are for real time
    if (ashData instanceof AshSqlEventData)
    {
      key = ((AshSqlEventData) ashData).getKey();
    }
    else if (ashData instanceof AshSqlClassData)
    {
      key = ((AshSqlClassData) ashData).getKey();
    }
    else if (ashData instanceof AshSessionEventData)
    {
      // Session keys join id and serial number with a dot, e.g. session 123, serial 45 gives
      // "123.45", so the same id with a new serial forms a separate group.
      StringBuffer keyBuffer = new StringBuffer();
      keyBuffer.append(Long.toString(((AshSessionEventData) ashData).getSessionId()));
      keyBuffer.append(".");
      keyBuffer.append(Long.toString(((AshSessionEventData) ashData).getSessionSerialNumber()));
      key = keyBuffer.toString();
    }
    else if (ashData instanceof AshSessionClassData)
    {
      StringBuffer keyBuffer = new StringBuffer();
      keyBuffer.append(Long.toString(((AshSessionClassData) ashData).getSessionId()));
      keyBuffer.append(".");
      keyBuffer.append(Long.toString(((AshSessionClassData) ashData).getSessionSerialNumber()));
      key = keyBuffer.toString();
    }
    else if (ashData instanceof AshObjEventData)
    {
      key = new Long(((AshObjEventData) ashData).getObjNum());
    }
    else if (ashData instanceof AshObjClassData)
    {
      key = new Long(((AshObjClassData) ashData).getObjNum());
    }
    else if (ashData instanceof AshFileClassData)
    {
      key = new Integer(((AshFileClassData) ashData).getfileNum());
    }
    else if (ashData instanceof AshSessDetailData)
    {
      key = ((AshSessDetailData) ashData).getKey();
    }
    else if (ashData instanceof AshSqlDetailData)
    {
      AshSqlDetailData ashSqlDetailData = (AshSqlDetailData) ashData;
      StringBuffer keyBuffer = new StringBuffer();
      // The plan hash is part of the key, so one session running two plans forms two groups.
      keyBuffer.append(ashSqlDetailData.getSessionId());
      keyBuffer.append(".");
      keyBuffer.append(ashSqlDetailData.getSessionSerialNumber());
      keyBuffer.append(".");
      keyBuffer.append(ashSqlDetailData.getSqlPlanHash());
      key = keyBuffer.toString();
    }
    else if (ashData instanceof AshSMAClassData && dimension == DIMENSION_SMA)
    {
      // Action leads here, e.g. action A, module M, service S gives "A.M.S".
      StringBuffer keyBuffer = new StringBuffer();
      keyBuffer.append(((AshSMAClassData) ashData).getAction());
      keyBuffer.append(".");
      keyBuffer.append(((AshSMAClassData) ashData).getModule());
      keyBuffer.append(".");
      keyBuffer.append(((AshSMAClassData) ashData).getService());
      key = keyBuffer.toString();
    }
    else if (ashData instanceof AshSMAClassData && dimension == DIMENSION_SM)
    {
      StringBuffer keyBuffer = new StringBuffer();
      keyBuffer.append(((AshSMAClassData) ashData).getModule());
      keyBuffer.append(".");
      keyBuffer.append(((AshSMAClassData) ashData).getService());
      key = keyBuffer.toString();
    }
    else if (ashData instanceof AshSMAClassData && dimension == DIMENSION_SERVICE)
    {
      // Only the service is kept, so all modules and actions of one service fall into one group.
      key = new Long(((AshSMAClassData) ashData).getService());
    }
    else if (ashData instanceof AshSMAEventData && dimension == DIMENSION_SMA)
    {
      StringBuffer keyBuffer = new StringBuffer();
      keyBuffer.append(((AshSMAEventData) ashData).getAction());
      keyBuffer.append(".");
      keyBuffer.append(((AshSMAEventData) ashData).getModule());
      keyBuffer.append(".");
      keyBuffer.append(((AshSMAEventData) ashData).getService());
      key = keyBuffer.toString();
      
    }
    else if (ashData instanceof AshSMAEventData && dimension == DIMENSION_SM)
    {
      StringBuffer keyBuffer = new StringBuffer();
      keyBuffer.append(((AshSMAEventData) ashData).getModule());
      keyBuffer.append(".");
      keyBuffer.append(((AshSMAEventData) ashData).getService());
      key = keyBuffer.toString();      
      
    }
    else if (ashData instanceof AshSMAEventData && dimension == DIMENSION_SERVICE)
    {
      key = new Long(((AshSMAEventData) ashData).getService());      
    }
    else
    {
      return;
    }

    // A new key appends a group at the end, keeping first-seen order; a known key lets the group
    // merge or place the row itself.
    AshKeyAndData keyAndData = findDataForKey(key);
    if (keyAndData == null)
    {
      keyAndData = new AshKeyAndData(key, ashData);
      add(keyAndData);
    }
    else
    {
      keyAndData.addAshData(ashData);
    }

    // Checked after every add, since merging can lift an existing group's total past the current
    // maximum.
    int tmpCount = keyAndData.getTotalCount();
    if (tmpCount > m_maximumCount)
    {
      m_maximumCount = tmpCount;
    }
  }
  
  
  /**
   * Defaults to the full action.module.service key for SMA rows; other row types ignore the
   * dimension.
   */
  public void add(AshData ashData)
  {
    add(ashData, DIMENSION_SMA);
  }

  /**
   * Historical counterpart: a null wait, or one whose actionable is none of the listed types and
   * whose resource is neither segment nor file, is ignored.
   */
  public void add(OraActionableWait oraActionableWait, Interval interval)
  {
    Object key = null;

    if (oraActionableWait == null)
    {
      return;
    }
    OraActionable oraActionable = oraActionableWait.getActionable();
    OraResource oraResource = oraActionableWait.getResource();

    // Resource checks come before the actionable, so a wait on a segment is grouped by segment
    // number whatever its actionable is.
    if (oraResource != null && oraResource instanceof OraSegment)
    {
      key = new Long(((OraSegment) oraResource).getNumber());
    }
    else if (oraResource != null && oraResource instanceof OraFile)
    {
      key = new Long(((OraFile) oraResource).getNumber());
    }
    else if (oraActionable instanceof OraSession)
    {
      StringBuffer keyBuffer = new StringBuffer();
      keyBuffer.append(((OraSession) oraActionable).getId());
      keyBuffer.append(".");
      keyBuffer.append(((OraSession) oraActionable).getSerialNo());
      key = keyBuffer.toString();
    }
    else if (oraActionable instanceof OraSQL)
    {
      // Only the first element of the SQL key array is used, so keys differing only in later
      // elements share a group.
      key = ((OraSQL) oraActionable).getKey()[0];
    }
    else if (oraActionable instanceof OraService)
    {
      key = ((OraService) oraActionable).getName();
    }
    else if (oraActionable instanceof OraModule)
    {
      // Module and action keys lead with the service, the reverse of the real-time SMA keys, e.g.
      // service S, module M, action A gives "S.M.A".
      StringBuffer keyBuffer = new StringBuffer();
      keyBuffer.append(((OraModule) oraActionable).getService());
      keyBuffer.append(".");
      keyBuffer.append(((OraModule) oraActionable).getName());
      key = keyBuffer.toString();
    }
    else if (oraActionable instanceof OraAction)
    {
      StringBuffer keyBuffer = new StringBuffer();
      keyBuffer.append(((OraAction) oraActionable).getService());
      keyBuffer.append(".");
      keyBuffer.append(((OraAction) oraActionable).getModule());
      keyBuffer.append(".");
      keyBuffer.append(((OraAction) oraActionable).getName());
      key = keyBuffer.toString();
    }
    else
    {
      return;
    }

    AshKeyAndData keyAndData = findDataForKey(key);
    if (keyAndData == null)
    {
      // The interval is stored only when the group is created; later waits for this key are
      // measured over that first interval.
      keyAndData = new AshKeyAndData(key, oraActionableWait, interval);
      add(keyAndData);
    }
    else
    {
      keyAndData.addAshData(oraActionableWait);
    }

    int tmpCount = keyAndData.getTotalCount();
    if (tmpCount > m_maximumCount)
    {
      m_maximumCount = tmpCount;
    }

  }

  public int getMaximumCount()
  {
    return m_maximumCount;
  }

  /**
   * Returns the group's front entry, where AshKeyAndData.addAshData places unmerged rows whose
   * count beats every stored one.
   */
  public Object getAshData(int index)
  {
    return getAshKeyAndDataAt(index).getFirstData();
  }
  public ArrayList getAshDataList(int index)
  {
    return getAshKeyAndDataAt(index).getAshDataList();
  }

  public int getCount(int index)
  {
    return getAshKeyAndDataAt(index).getTotalCount();
  }

  private AshKeyAndData getAshKeyAndDataAt(int index)
  {
    return (AshKeyAndData) get(index);
  }

  /**
   * Linear scan calling equals on each stored key, returning null when none matches, so each add
   * costs time in proportion to the number of groups.
   */
  private AshKeyAndData findDataForKey(Object key)
  {
    for (int i = 0; i < size(); i++)
    {
      AshKeyAndData ashData = getAshKeyAndDataAt(i);
      if (ashData.getKey().equals(key))
        return ashData;
    }
    return null;
  }
  

}
