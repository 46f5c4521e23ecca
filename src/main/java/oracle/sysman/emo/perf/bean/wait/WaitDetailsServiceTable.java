package oracle.sysman.emo.perf.bean.wait;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshDataList;
import oracle.sysman.emo.perf.metric.ash.AshKeyAndData;
import oracle.sysman.emo.perf.metric.ash.AshSMAClassData;
import oracle.sysman.emo.perf.metric.ash.AshSMAEventData;
import oracle.sysman.emo.perf.metric.rt.PerfColorUtil;

/**
 * Table of the top services for a wait; rows hold AshSMAClassData for CPU or overview and
 * AshSMAEventData otherwise.
 */
public class WaitDetailsServiceTable extends WaitDetailsTable
{
  protected static final int COLUMN_SERVICE = 1;

  /**
   * Constructor to create new instance
   * @param objMonitoringObj The parent monitoring object
   */
  protected WaitDetailsServiceTable(DBMonitoringObject objMonitoringObj)
  {
    super(objMonitoringObj);
  }

  // Fills the table from a flat array of data
  void setData(AshData[] data, int sampleCount)
  {
    m_ashDataList = new AshDataList();
    for (int i=0; i<data.length; i++)
    {
      // Every entry is added with the same argument 2, so both setData variants fill the list the
      // same way.
      m_ashDataList.add(data[i], 2);
    }
    m_sampleCount = sampleCount;
    initTwoDDataSource();
  }

  // Fills the table from data grouped per class.
  void setData(AshData[][] data, int sampleCount)
  {
    // Add the data given to the data list
    m_ashDataList = new AshDataList();
    for (int i=0; i< data.length; i++)
    {
      for (int j=0; j<data[i].length; j++)
      {
        m_ashDataList.add(data[i][j], 2);
      }
    }

    m_sampleCount = sampleCount;
    initTwoDDataSource();
  }

  /**
   * Returns the header string.
   */
  public String getHeader()
  {
    return(getBundle().getString("TOP_SERVICES"));
  }

  /**
   * Method called by the super class helper methods (getUrlAt,
   * _compareEvents) to get the URL for a given key.
   */
  protected String getUrlForKey(int rowIndex)
  {
    return(getUrlAt(rowIndex, COLUMN_SERVICE));
  }

  /**
   * Returns the URL for the given event. Used by the JSP table renderer to
   * create the link.
   */
  public String getUrlAt(int rowIndex, int columnIndex)
  {

    String url = null;

    if (columnIndex == COLUMN_SERVICE)
      url = LinkingUtil.getServiceDetailsURL(m_parentBean.getContextPath(),
                                             "doLoad",
                                             m_parentBean.getTargetName(),
                                             m_parentBean.getTargetType(),
                                             (String)this.getDataAt(rowIndex, COLUMN_SERVICE),
                                             "1", "RT_15");

    return(url);
  }

  /**
   * Returns the AshData at the given row
   */
  public AshData getAshData(int rowIndex)
  {
    return (AshData)m_ashDataList.getAshData(rowIndex);
  }

  /**
   * Method called by getColumnNames to get the column name for the column
   * that specifies the key display value.
   */
  protected String getColumnNameForKey()
  {
    return(getBundle().getString("SERVICE_HEADER"));
  }

  /**
   * Method called by getDataAt to get the key display value
   */
  protected String getDisplayValueForKey(int rowIndex)
  {
    // There is no separate key column; the service column itself acts as the key.
    return null;
  }

  /**
   * Method called for sort by key.
   */
  protected int compareKeys(AshData one, AshData two, boolean ascending)
  {
    // Sorting by key means sorting by service, as column 0 uses the same dispatch.
    return(compareKeys(one, two, ascending, 0));
  }

  /**
   * Method called by compareEvents which needs to handle different keys
   */
  protected int compareKeys(AshData one, AshData two, boolean ascending, int columnIndex)
  {
    int cmp = 0;

    // Only the service column is compared here; other columns leave cmp at 0, so those rows count
    // as equal.
    switch (columnIndex)
    {
      case COLUMN_SERVICE:
        String service1 = _isCpuOrOverview() ? _getServiceName(((AshSMAClassData)one).getService()) :
                          _getServiceName(((AshSMAEventData)one).getService());
        String service2 = _isCpuOrOverview() ? _getServiceName(((AshSMAClassData)two).getService()) :
                          _getServiceName(((AshSMAEventData)two).getService());

        if (ascending)
          cmp = service1.compareTo(service2);
        else
          cmp = service2.compareTo(service1);
        break;
    }
    return(cmp);
  }

  /**
   * Method called by compareEvents
   */
  protected int _compareEvents(Object one, Object two, boolean ascending, int columnIndex)
  {
    // Handle nulls, put last
    if (one == null && two == null)
      return(0);

    if (one == null && two != null)
      return(1);

    if (one != null && two == null)
      return(-1);

    int cmp = 0;

    AshKeyAndData eventOne = (AshKeyAndData)one;
    AshKeyAndData eventTwo = (AshKeyAndData)two;

    switch (columnIndex)
    {
      // Column 0 sorts by total sample count over all data for the key, not by the first entry
      // alone.
      case 0:
        int count1 = eventOne.getTotalCount();
        int count2 = eventTwo.getTotalCount();

        if (ascending)
          cmp = (count1 > count2 ? 1 : (count1 < count2 ? -1 : 0));
        else
          cmp = (count2 > count1 ? 1 : (count2 < count1 ? -1 : 0));
        break;
      default:
        cmp = compareKeys(eventOne.getFirstAshData(), eventTwo.getFirstAshData(), ascending, columnIndex);
        break;
    }
    return(cmp);
  }

  /**
   * Returns the column types.
   */
  public int[] getColumnTypes()
  {
    if (m_columnTypes == null)
      m_columnTypes =  new int[]{103,
                                 100};
    return m_columnTypes;
  }

  /**
   * Returns the column names.
   */
  public String[] getColumnNames()
  {
    if (m_columnNames == null)
      m_columnNames  =  new String[]{getBundle().getString("ACTIVITY_PER"),
                                 getColumnNameForKey()};
    return m_columnNames;
  }

  /**
   * Returns the data to be rendered for the given table cell.
   */
  public Object getDataAt(int rowIndex, int columnIndex)
  {
    if(columnIndex == COLUMN_SERVICE)
    {
      return _isCpuOrOverview() ? _getServiceName(((AshSMAClassData)m_ashDataList.getAshData(rowIndex)).getService()) :
             _getServiceName(((AshSMAEventData)m_ashDataList.getAshData(rowIndex)).getService());
    }
    else
    {
      return(super.getDataAt(rowIndex, columnIndex));
    }
  }

  /**
   * Method which allows inheriting classes to alter the look of the table.
   */
  public Object getDataAt(int rowIndex, int columnIndex, int dataType)
  {
    // CPU views pass the CPU color so the activity bars match the CPU charts.
    if (_isCpu())
      return(super.getDataAt(rowIndex, columnIndex, dataType, PerfColorUtil.CPU_COLOR));
    else
      return(super.getDataAt(rowIndex, columnIndex, dataType));
  }

  private String _getServiceName(long serviceNum)
  {
    String serviceName = null;
    try
    {
      // A resolver failure is ignored; the raw service number is then shown instead of a name.
      serviceName = _getValueResolver().getServiceName(serviceNum);
      }catch(Exception e)
      {}

      if (serviceName == null)
        serviceName = String.valueOf(serviceNum);

      return(serviceName);
  }

  protected boolean _isCpu()
  {
    return(((WaitDetails)m_parentBean).isCpu());
  }

  protected boolean _isOverview()
  {
    return(((WaitDetails)m_parentBean).isOverview());
  }

  protected boolean _isCpuOrOverview()
  {
    return(_isCpu() || _isOverview());
  }

}
