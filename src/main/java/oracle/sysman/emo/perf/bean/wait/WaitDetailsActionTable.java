/*
 * Builds a table of ASH activity rows keyed by service, module and action. Column 0 is the
 * activity percentage, and columns 1 to 3 read service, module and action from each row's data.
 * Rows from one- or two-dimensional arrays are flattened into one AshDataList. Each read casts a
 * row to the class-based type in CPU or overview mode and to the event-based type otherwise. Each
 * key column links to a details page built from that row's values, and _compareEvents sorts by
 * total count for column 0 and by key strings for the rest. setData must run before any cell, URL
 * or sort call, since all of them read its list.
 */
package oracle.sysman.emo.perf.bean.wait;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshDataList;
import oracle.sysman.emo.perf.metric.ash.AshKeyAndData;
import oracle.sysman.emo.perf.metric.ash.AshSMAClassData;
import oracle.sysman.emo.perf.metric.ash.AshSMAEventData;
import oracle.sysman.emo.perf.metric.rt.PerfColorUtil;

public class WaitDetailsActionTable extends WaitDetailsTable {

    /**
     * Indices of the three key columns; column 0 and any other index fall through to the
     * superclass in getDataAt.
     */
    protected static final int COLUMN_SERVICE = 1;
    protected static final int COLUMN_MODULE  = 2;
    protected static final int COLUMN_ACTION  = 3;

    protected WaitDetailsActionTable(DBMonitoringObject parentBean) {
        super(parentBean);
    }

    void setData(AshData[] data, int m_sampleCount) {
        // A new list replaces any earlier one, so each call resets the table rather than appending
        // to it.
        m_ashDataList = new AshDataList();
        for (int i=0;i<data.length;i++) {
            m_ashDataList.add(data[i], 0);
        }
        this.m_sampleCount = m_sampleCount;
        // Called only after both the list and the sample count are set, so it sees the new values.
        initTwoDDataSource();
    }

    void setData(AshData[][] data, int m_sampleCount) {
        m_ashDataList = new AshDataList();
        // Rows are appended outer array first, then inner, so for a 2x3 input row 3 is data[1][0].
        for (int j=0;j<data.length;j++) {
            for (int i=0;i<data[j].length;i++) {
                m_ashDataList.add(data[j][i], 0);
            }
        }
        this.m_sampleCount = m_sampleCount;
        initTwoDDataSource();
    }

    public String getHeader() {
        return getBundle().getString("TOP_SMA");
    }

    protected String getUrlForKey(int row) {
        // The key of a row links to its action details page.
        return getUrlAt(row, COLUMN_ACTION);
    }

    protected String getDisplayValueForKey(int row) {
        return null;
    }

    public String getUrlAt(int row, int col) {
        // The module link carries the row's service and module, the service link only the service,
        // and the action link all three; the service passed is the resolved name or id string from
        // getDataAt.
        if (col == COLUMN_MODULE) {
            return
                LinkingUtil.getSMDetailsURL(
                    m_parentBean.getContextPath(),
                    "doLoad",
                    m_parentBean.getTargetName(),
                    m_parentBean.getTargetType(),
                    (String)getDataAt(row, COLUMN_SERVICE),
                    (String)getDataAt(row, COLUMN_MODULE),
                    "1",
                    "RT_15");
        } else
        if (col == COLUMN_SERVICE) {
            return
                LinkingUtil.getServiceDetailsURL(
                    m_parentBean.getContextPath(),
                    "doLoad",
                    m_parentBean.getTargetName(),
                    m_parentBean.getTargetType(),
                    (String)getDataAt(row, COLUMN_SERVICE),
                    "1",
                    "RT_15");
        }
        if (col == COLUMN_ACTION) {
            return
                LinkingUtil.getSMADetailsURL(
                    m_parentBean.getContextPath(),
                    "doLoad",
                    m_parentBean.getTargetName(),
                    m_parentBean.getTargetType(),
                    (String)getDataAt(row, COLUMN_SERVICE),
                    (String)getDataAt(row, COLUMN_MODULE),
                    (String)getDataAt(row, COLUMN_ACTION),
                    "RT_15");
        }
        // Column 0 and any unknown column have no link.
        return null;
    }

    public AshData getAshData(int row) {
        return (AshData)m_ashDataList.getAshData(row);
    }

    protected String getColumnNameForKey() {
        return getBundle().getString("ACTION_HEADER");
    }

    protected int compareKeys(AshData data1, AshData data2, boolean ascending) {
        return compareKeys(data1, data2, ascending, COLUMN_ACTION);
    }

    protected int compareKeys(AshData data1, AshData data2, boolean ascending, int sort) {
        int res = 0;
        switch (sort) {
        case COLUMN_SERVICE:
            // Services compare by the text from _getServiceName, which never returns null. So ids
            // without a resolved name compare as digit strings, and "10" sorts before "9".
            String service1 = _isCpuOrOverview() ? _getServiceName(((AshSMAClassData)data1).getService()) : _getServiceName(((AshSMAEventData)data1).getService());
            String service2 = _isCpuOrOverview() ? _getServiceName(((AshSMAClassData)data2).getService()) : _getServiceName(((AshSMAEventData)data2).getService());
            res = ascending ? service1.compareTo(service2) : service2.compareTo(service1);
            break;
        case COLUMN_MODULE:
            String module1 = _isCpuOrOverview() ? ((AshSMAClassData)data1).getModule() : ((AshSMAEventData)data1).getModule();
            String module2 = _isCpuOrOverview() ? ((AshSMAClassData)data2).getModule() : ((AshSMAEventData)data2).getModule();
            // Module and action are compared with a missing (null) value taken as an empty string.
            if (module1 == null) module1 = "";
            if (module2 == null) module2 = "";
            res = ascending ? module1.compareTo(module2) : module2.compareTo(module1);
            break;
        case COLUMN_ACTION:
            String action1 = _isCpuOrOverview() ? ((AshSMAClassData)data1).getAction() : ((AshSMAEventData)data1).getAction();
            String action2 = _isCpuOrOverview() ? ((AshSMAClassData)data2).getAction() : ((AshSMAEventData)data2).getAction();
            if (action1 == null) action1 = "";
            if (action2 == null) action2 = "";
            res = ascending ? action1.compareTo(action2) : action2.compareTo(action1);
            break;
        }
        return res;
    }

    protected int _compareEvents(Object o1, Object o2, boolean ascending, int sort) {
        // A null entry sorts after any non-null one in both directions.
        if (o1 == null && o2 == null) return 0;
        if (o1 == null && o2 != null) return 1;
        if (o1 != null && o2 == null) return -1;

        int res = 0;
        AshKeyAndData key1 = (AshKeyAndData)o1;
        AshKeyAndData key2 = (AshKeyAndData)o2;

        switch (sort) {
        case 0:
            // column 0 sorts by total sample count
            int count1 = key1.getTotalCount();
            int count2 = key2.getTotalCount();
            if (ascending) {
                // Yields 1, -1 or 0 from explicit comparisons; descending just swaps the operands,
                // so counts 5 and 3 give 1 ascending and -1 descending.
                res = (count1 > count2) ? 1 : ((count1<count2) ? -1 : 0);
            } else {
                res = (count2 > count1) ? 1 : ((count2<count1) ? -1 : 0);
            }
            break;
        default:
            // Key columns compare only the first AshData of each key.
            AshData data1 = key1.getFirstAshData();
            AshData data2 = key2.getFirstAshData();
            res = compareKeys(data1, data2, ascending, sort);
        }

        return res;
    }

    public int[] getColumnTypes() {
        if (m_columnTypes == null) {
            // Built on the first call and cached in the field, so later calls return the same
            // array.
            m_columnTypes = new int[] {
                103,
                100,
                100,
                100
            };
        }
        return m_columnTypes;
    }

    public String[] getColumnNames() {
        if (m_columnNames == null) {
            // Names are in the same order as the COLUMN_ indices; the last one comes from
            // getColumnNameForKey.
            m_columnNames = new String[] {
                getBundle().getString("ACTIVITY_PER"),
                getBundle().getString("SERVICE"),
                getBundle().getString("MODULE"),
                getColumnNameForKey()
            };
        }
        return m_columnNames;
    }

    public Object getDataAt(int row, int column) {
        if (column == COLUMN_MODULE) {
            // Module and action may be null here; compareKeys treats null as an empty string when
            // sorting.
            return  _isCpuOrOverview() ? ((AshSMAClassData)m_ashDataList.getAshData(row)).getModule() : ((AshSMAEventData)m_ashDataList.getAshData(row)).getModule();
        } else
        if (column == COLUMN_SERVICE) {
            return  _isCpuOrOverview() ? _getServiceName(((AshSMAClassData)m_ashDataList.getAshData(row)).getService()) : _getServiceName(((AshSMAEventData)m_ashDataList.getAshData(row)).getService());
        } else
        if (column == COLUMN_ACTION) {
            return _isCpuOrOverview() ? ((AshSMAClassData)m_ashDataList.getAshData(row)).getAction() : ((AshSMAEventData)m_ashDataList.getAshData(row)).getAction();
        }
        return super.getDataAt(row, column);
    }

    public Object getDataAt(int row, int column, int sample) {
        Object data = null;
        // In CPU mode the superclass is given the CPU color; otherwise the superclass chooses.
        if (_isCpu()) {
            return super.getDataAt(row, column, sample, PerfColorUtil.CPU_COLOR);
        }
        return super.getDataAt(row, column, sample);
    }

    // falls back to the numeric service id when no name can be resolved
    private String _getServiceName(long serviceId) {
        String name = null;
        try {
            // Any exception from the resolver is dropped and handled as if no name were found.
            name = _getValueResolver().getServiceName(serviceId);
        } catch (Exception e) {

        }
        if (name == null) {
            // For example, an unresolved id 42 is shown as "42".
            name = String.valueOf(serviceId);
        }
        return name;
    }

    protected boolean _isCpu() {
        return ((WaitDetails)m_parentBean).isCpu();
    }

    protected boolean _isOverview() {
        return ((WaitDetails)m_parentBean).isOverview();
    }
    protected boolean _isCpuOrOverview() {
        // This choice decides which data type every cell read and comparison casts a row to.
        return _isCpu() || _isOverview();
    }
}
