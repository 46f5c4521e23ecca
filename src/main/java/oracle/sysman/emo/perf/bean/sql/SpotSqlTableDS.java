/*
 * Builds the top-SQL activity table from ASH sample counts. setData merges three arrays of per-SQL
 * counts (all, wait and CPU) into one row per key. It then sorts the rows by activity, highest
 * first, and returns the leading rows as chart values. Cells show each count as a percentage of
 * the matching sample total, with two decimals. Sorting reorders the one shared row list in place
 * and scrolls the view back to the first row, so selection flags, links and tuning-set creation
 * all read rows by their current position.
 */
package oracle.sysman.emo.perf.bean.sql;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.sqlt.SQLStmt;
import oracle.sysman.emo.perf.bean.sqlt.SQLTuningSet;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshSqlClassData;
import oracle.sysman.emo.util.ValueResolver;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class SpotSqlTableDS extends AbstractTwoDDataSource
{
    /**
     * Column indexes shared by getDataAt, the comparator and the sorting-status array; columns 2
     * to 4 are the percentage columns that can feed the chart.
     */
    protected static final int SQL_ID_COLUMN = 0;

    protected static final int SQL_TYPE_COLUMN = 1;

    public static final int ACTIVE_PERCENT_COLUMN = 2;

    protected static final int CPU_PERCENT_COLUMN = 3;

    protected static final int WAIT_PERCENT_COLUMN = 4;

    /**
     * getColumnCount, the columnTypes array and m_sortingStatus all use the literal 5 rather than
     * this constant, so they must change together.
     */
    public static final int COLUMN_NUM = 5;

    /**
     * Rows per visible page; getSelection and saveSelection walk 10 rows from the first visible
     * row using the literal 10.
     */
    public static final int BLOCK_SIZE = 10;

    /**
     * Created on first use by getSpotSqlTableUIDS; sort resets its first visible row.
     */
    protected SpotSqlTableUIDS m_uiDataSource;

    private int m_selectedIndex;

    private String m_columnNames[];

    // per column: 1 = not sorted, 2 = ascending, 3 = descending
    protected int m_sortingStatus[];

    /**
     * One SpotSqlItem per distinct ASH key, in the current sort order; null until setData or
     * setTableData runs, which getRowCount treats as an empty table.
     */
    protected ArrayList m_tableData;

    /**
     * Sample totals used as denominators for the activity, CPU and wait percentages; a total of
     * zero makes that column show 0.00.
     */
    protected int m_samplesAll;

    protected int m_samplesCpu;

    protected int m_samplesWait;

    /**
     * Created from m_conn on the first command-name lookup and reused afterwards.
     */
    protected ValueResolver m_rtValueResolver;

    protected EMConnection m_conn;

    protected DBMonitoringObject m_parentBean;

    /**
     * A single comparator is reused across sorts; its column index also tells getShowPieChart
     * which column was sorted last.
     */
    protected RowComparator m_rowComparator;    
    
    public SpotSqlTableDS(DBMonitoringObject parentBean)
    {
        m_uiDataSource = null;
        m_selectedIndex = 0;
        m_rtValueResolver = null;
        m_conn = null;
        m_parentBean = parentBean;
        // Type code per column, indexed by column number: the SQL id gets 100, the command name 0
        // and the three percentage columns 1.
        columnTypes = (new int[] {
            100, 0, 1, 1, 1
        });

        // Every column starts as not sorted.
        m_sortingStatus = new int[5];
        for(int i = 0; i < 5; i++)
            m_sortingStatus[i] = 1;

    }

    protected void setConnection(EMConnection conn)
    {
        m_conn = conn;
    }

    /**
     * allData defines the rows. Each entry becomes an item keyed by getKey and holding its total
     * count, and wait and CPU counts are then attached by the same key. Wait or CPU entries
     * missing from allData are logged and dropped, and items absent from them keep a count of 0. A
     * duplicate key in allData keeps only the last entry. Rows are then sorted by activity,
     * highest first, and at most numValuesToShow items with a positive percentage are returned.
     */
    public ArrayList setData(AshData allData[], int samplesAll, AshData waitData[], int samplesWait, AshData cpuData[], int samplesCpu, 
            int numValuesToShow)
    {
        m_samplesAll = samplesAll;
        m_samplesWait = samplesWait;
        m_samplesCpu = samplesCpu;
        // load the samples from allData into the table
        HashMap itemMap = new HashMap();
        Object key = null;
        AshSqlClassData sqlDataItem = null;
        SpotSqlItem item = null;
        for(int i = 0; i < allData.length; i++)
        {
            sqlDataItem = (AshSqlClassData)allData[i];
            key = sqlDataItem.getKey();
            // The command name is resolved per row, and the first call may create the resolver
            // over m_conn.
            item = new SpotSqlItem(sqlDataItem.getSqlId(), _getCommandName(sqlDataItem.getSqlOpcode()), sqlDataItem.getSqlPlanHash(), sqlDataItem.getCount());
            itemMap.put(key, item);
        }

        for(int i = 0; i < waitData.length; i++)
        {
            sqlDataItem = (AshSqlClassData)waitData[i];
            key = sqlDataItem.getKey();
            item = (SpotSqlItem)itemMap.get(key);
            if(item == null)
            {
                if(s_log.isEnabledFor(Priority.ERROR))
                    s_log.error("Error - item appears in wait but not in all");
                continue;
            }
            item.m_waitCount = sqlDataItem.getCount();
        }

        for(int i = 0; i < cpuData.length; i++)
        {
            sqlDataItem = (AshSqlClassData)cpuData[i];
            key = sqlDataItem.getKey();
            item = (SpotSqlItem)itemMap.get(key);
            if(item == null)
            {
                if(s_log.isEnabledFor(Priority.ERROR))
                    s_log.error("Error - item appears in cpu but not in all");
                continue;
            }
            item.m_cpuCount = sqlDataItem.getCount();
        }

        m_tableData = new ArrayList(allData.length);
        // Copies the map's values in HashMap iteration order; the sort below sets their real
        // order.
        for(Iterator values = itemMap.values().iterator(); values.hasNext(); m_tableData.add(values.next()));
        ArrayList retVal = null;
        if(m_tableData == null)
            return retVal;
        // Sorting column 2 descending puts the busiest SQL first, and getTopValues relies on this
        // to stop at the first zero percentage.
        sort(2, false);
        retVal = getTopValues(numValuesToShow, 2);
        return retVal;
    }

    /**
     * Returns display strings: the SQL id, the command name, or a count as a percentage of its
     * sample total. Example: 30 of 120 samples gives 100.0 * 30 / 120 = 25.0, shown as 25.00. Any
     * other column yields null.
     */
    public Object getDataAt(int rowIndex, int columnIndex)
    {
        String retVal = null;
        double newCount = 0;
        switch(columnIndex)
        {
        case 0:
            retVal = String.valueOf(((SpotSqlItem)m_tableData.get(rowIndex)).m_sqlId);
            break;

        case 1:
            retVal = ((SpotSqlItem)m_tableData.get(rowIndex)).m_sqlCommandName;
            break;

        case 2:
            if(m_samplesAll > 0)
            {
                newCount = 100.0 * ((SpotSqlItem)m_tableData.get(rowIndex)).m_allCount / m_samplesAll;
                retVal = _formatData(newCount);
            } else
            {
                retVal = _formatData(0.0D);
            }
            break;

        case 3:
            if(m_samplesCpu > 0)
            {
                newCount = 100.0 * ((SpotSqlItem)m_tableData.get(rowIndex)).m_cpuCount / m_samplesCpu;
                retVal = _formatData(newCount);
            } else
            {
                retVal = _formatData(0.0D);
            }
            break;

        case 4:
            if(m_samplesWait > 0)
            {
                newCount = 100.0 * ((SpotSqlItem)m_tableData.get(rowIndex)).m_waitCount / m_samplesWait;
                retVal = _formatData(newCount);
            } else
            {
                retVal = _formatData(0.0D);
            }
            break;

        default:
            break;
        }
        return retVal;
    }

    /**
     * Numeric form of the same percentages, used for chart values; columns 0 and 1, unknown
     * columns and a zero sample total all give 0.0.
     */
    public double getDataValueAt(int rowIndex, int columnIndex)
    {
        double retVal = 0.0D;
        double newCount = 0;
        switch(columnIndex)
        {
        case 2:
            if(m_samplesAll > 0)
                newCount = 100.0 * ((SpotSqlItem)m_tableData.get(rowIndex)).m_allCount / m_samplesAll;
            break;

        case 3:
            if(m_samplesCpu > 0)
                newCount = 100.0 * ((SpotSqlItem)m_tableData.get(rowIndex)).m_cpuCount / m_samplesCpu;
            break;

        case 4:
            if(m_samplesWait > 0)
                newCount = 100.0 * ((SpotSqlItem)m_tableData.get(rowIndex)).m_waitCount / m_samplesWait;
            break;

        default:
            break;
        }
        retVal = newCount;
        return retVal;
    }

    protected SpotSqlItem getItemAt(int in)
    {
        return (SpotSqlItem)m_tableData.get(in);
    }

    /**
     * Maps an opcode to a command name through the resolver. If the lookup throws or finds
     * nothing, the opcode's digits are used, so the command-name column never holds null.
     */
    private String _getCommandName(int opcode)
    {
        String retVal = null;
        try
        {
            if(m_rtValueResolver == null)
                m_rtValueResolver = ValueResolver.getValueResolver(m_conn);
            retVal = m_rtValueResolver.getSqlCommandName(opcode);
        }
        catch(Exception e)
        {
            if(s_log.isEnabledFor(Priority.ERROR))
                s_log.error((new StringBuffer()).append("Could not resolve command id to name ").append(e).toString());
        }
        if(retVal == null)
            retVal = String.valueOf(opcode);
        return retVal;
    }

    protected static String _formatData(double data)
    {
        // The pattern keeps at least one integer digit and exactly two decimals, so 0.5 becomes
        // "0.50".
        return (new DecimalFormat("#0.00")).format(data);
    }

    public int getColumnCount()
    {
        return 5;
    }

    public int getColumnType(int columnIndex)
    {
        return columnTypes[columnIndex];
    }

    public String[] getColumnNames()
    {
        if(m_columnNames == null)
        {
            // Labels are loaded once in the parent bean's locale and cached, so later locale
            // changes are not picked up; the message class is looked up by name on first use and
            // kept in dbMsgClass.
            ResourceBundle rb = ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), m_parentBean.getLocale());
            m_columnNames = new String[5];
            m_columnNames[0] = rb.getString("SQL_ID");
            m_columnNames[1] = rb.getString("SQL_TYPE");
            m_columnNames[2] = rb.getString("ACTIVITY_PER");
            m_columnNames[3] = rb.getString("CPU_PER");
            m_columnNames[4] = rb.getString("WAIT_PER");
        }
        return m_columnNames;
    }

    public int getColumnSortingStatus(int columnIndex)
    {
        return m_sortingStatus[columnIndex];
    }

    /**
     * The pie chart shows before any sort and after a sort by a percentage column; sorting by SQL
     * id or type hides it.
     */
    boolean getShowPieChart()
    {
        if(m_rowComparator == null)
            return true;
        return 
            m_rowComparator.columnIndex == 2 || 
            m_rowComparator.columnIndex == 3 || 
            m_rowComparator.columnIndex == 4;
    }

    /**
     * Only the SQL id column links, and only when the id is non-null and not "0". The link carries
     * the plan hash, and the parent's slider bounds serve as the time window. The cast requires
     * the parent bean to be a SpotSql.
     */
    String getUrlAt(int rowIndex, int columnIndex)
    {
        String url = null;
        switch(columnIndex)
        {
        case 0:
            SpotSqlItem item = (SpotSqlItem)m_tableData.get(rowIndex);
            String sqlId = item.m_sqlId;
            if(sqlId != null && !"0".equals(sqlId))
            {
                String begin = (new Long(((SpotSql)m_parentBean).getSliderLeft())).toString();
                String end = (new Long(((SpotSql)m_parentBean).getSliderRight())).toString();
                url = LinkingUtil.getSQLDetailsURL10g(m_parentBean.getContextPath(), m_parentBean.getTargetName(), m_parentBean.getTargetType(), sqlId, String.valueOf(item.m_sqlPlanHash), "RT_MAN", null, null, begin, end, null, "2");
            }
            break;
        }
        return url;
    }

    /**
     * When the column is a percentage column that is not currently sorted, the first request sorts
     * it descending whatever ascending says and returns chart values. Otherwise it sorts as asked
     * and returns null.
     */
    ArrayList sortAndGetTop(int numValuesToShow, int columnIndex, boolean ascending)
    {
        ArrayList retVal = null;
        if(m_sortingStatus[columnIndex] == 1 && (columnIndex == 2 || columnIndex == 3 || columnIndex == 4))
        {
            sort(columnIndex, false);
            retVal = getTopValues(numValuesToShow, columnIndex);
        } else
        {
            sort(columnIndex, ascending);
        }
        return retVal;
    }

    /**
     * Walks rows in their current order and stops at numValuesToShow, at the end of the list, or
     * at the first percentage that is not positive, so callers must sort this column descending
     * first. Example: percentages 40, 25, 0, 10 with numValuesToShow 5 return only the first two.
     */
    protected ArrayList getTopValues(int numValuesToShow, int columnIndex)
    {
        ArrayList chartValues = new ArrayList();
        String sqlid = null;
        double percent = 0.0D;
        for(int i = 0; i < numValuesToShow && i < m_tableData.size(); i++)
        {
            percent = getDataValueAt(i, columnIndex);
            if(percent > 0.0D)
            {
                SpotSqlItem current = (SpotSqlItem)m_tableData.get(i);
                chartValues.add(new SqlValue(current.m_sqlId, new Long(current.m_sqlPlanHash), new Double(percent)));
            } else
            {
                return chartValues;
            }
        }

        return chartValues;
    }

    /**
     * An empty or missing table is left as is, including its sorting status and view position.
     * Otherwise Collections.sort, which is stable, reorders the list in place, so rows with equal
     * counts keep their previous relative order. Every other column is then marked unsorted and
     * the view scrolls back to row 0, which creates the UI data source if needed.
     */
    public void sort(int columnIndex, boolean ascending)
    {
        if(m_tableData == null || m_tableData.size() == 0)
            return;
        Collections.sort(m_tableData, getRowComparator(columnIndex, ascending));
        for(int i = 0; i < m_sortingStatus.length; i++)
            m_sortingStatus[i] = 1;

        m_sortingStatus[columnIndex] = ascending ? 2 : 3;
        SpotSqlTableUIDS uids = getSpotSqlTableUIDS();
        uids.setIndexOfFirstVisibleRow(0);
    }

    /**
     * Overwrites the shared comparator's column and direction, so anything already holding it sees
     * the new settings.
     */
    protected RowComparator getRowComparator(int columnIndex, boolean ascending)
    {
        if(m_rowComparator == null)
            m_rowComparator = new RowComparator(columnIndex, ascending);
        else
        {
            m_rowComparator.columnIndex = columnIndex;
            m_rowComparator.ascending = ascending;
        }
        return m_rowComparator;
    }

    public int getRowCount()
    {
        return m_tableData != null ? m_tableData.size() : 0;
    }

    public SpotSqlTableUIDS getSpotSqlTableUIDS()
    {
        if(m_uiDataSource == null)
            m_uiDataSource = new SpotSqlTableUIDS(this);
        return m_uiDataSource;
    }

    public void setSelectedIndex(int selectedIndex)
    {
        m_selectedIndex = selectedIndex;
    }

    public int getSelectedIndex()
    {
        return m_selectedIndex;
    }

    /**
     * Returns one map per visible row on the current page, up to 10, each holding that row's
     * selected flag under "selected"; rows past the end are skipped, so the last page can yield
     * fewer maps.
     */
    public ArrayList getSelection()
    {
        ArrayList tableData = new ArrayList();
        int offset = getSpotSqlTableUIDS().getIndexOfFirstVisibleRow();
        for(int i = 0; i < 10; i++)
        {
            HashMap rowData = new HashMap();
            if(i + offset >= getRowCount())
                continue;
            SpotSqlItem item = getItemAt(i + offset);
            rowData.put("selected", new Boolean(item.m_selected));
            tableData.add(rowData);
        }

        return tableData;
    }

    /**
     * selectedRows holds indexes relative to the first visible row. Flags on the current page are
     * cleared first, so selections on other pages stay intact, and then each listed row is
     * flagged. Example: with first visible row 20, selectedRows {0, 3} flags rows 20 and 23.
     */
    public void saveSelection(int selectedRows[])
    {
        if(getRowCount() == 0)
            return;
        for(int i = 0; i < 10; i++)
        {
            int offset = getSpotSqlTableUIDS().getIndexOfFirstVisibleRow();
            if(i + offset >= getRowCount())
                continue;
            SpotSqlItem item = getItemAt(i + offset);
            item.m_selected = false;
        }

        if(selectedRows == null || selectedRows.length == 0)
            return;
        for(int i = 0; i < selectedRows.length; i++)
        {
            SpotSqlItem item = getItemAt(selectedRows[i] + getSpotSqlTableUIDS().getIndexOfFirstVisibleRow());
            item.m_selected = true;
        }

    } 

    /**
     * Scans every row, not just the visible page.
     */
    public boolean somethingSelected()
    {
        for(int i = 0; i < getRowCount(); i++)
        {
            SpotSqlItem item = getItemAt(i);
            if(item.m_selected)
                return true;
        }

        return false;
    }

    public ArrayList getSelectedRows()
    {
        ArrayList retVal = new ArrayList();
        for(int i = 0; i < getRowCount(); i++)
        {
            SpotSqlItem item = getItemAt(i);
            if(item.m_selected)
                retVal.add(item);
        }

        return retVal;
    }

    /**
     * Returns the first selected row in the current sort order, or null if none is selected.
     */
    public String getFirstSelectedSqlId()
    {
        ArrayList retVal = new ArrayList();
        for(int i = 0; i < getRowCount(); i++)
        {
            SpotSqlItem item = getItemAt(i);
            if(item.m_selected)
                return item.m_sqlId;
        }

        return null;
    }

    public String getFirstSelectedSqlPlanHash()
    {
        ArrayList retVal = new ArrayList();
        for(int i = 0; i < getRowCount(); i++)
        {
            SpotSqlItem item = getItemAt(i);
            if(item.m_selected)
                return String.valueOf(item.m_sqlPlanHash);
        }

        return null;
    }

    /**
     * Order is wait, all, CPU; setTableData reads the list back in this same order.
     */
    public ArrayList getSamplesList()
    {
        ArrayList vals = new ArrayList();
        vals.add(new Integer(m_samplesWait));
        vals.add(new Integer(m_samplesAll));
        vals.add(new Integer(m_samplesCpu));
        return vals;
    }

    /**
     * Replaces the rows without re-sorting them or changing the sorting status; samples needs at
     * least three Integer entries in getSamplesList's order.
     */
    public void setTableData(ArrayList newData, ArrayList samples)
    {
        m_tableData = newData;
        m_samplesWait = ((Integer)samples.get(0)).intValue();
        m_samplesAll = ((Integer)samples.get(1)).intValue();
        m_samplesCpu = ((Integer)samples.get(2)).intValue();
    }

    public String doCreateSTS(String taskUid, String stsName, String tabSpaceName)
    {
       return null;
    }

    /**
     * Leaving the owner null makes it default to the connection's user name.
     */
    public SQLTuningSet createSQLTuningSetBean(EMConnection conn, String stsName, String stsDescription)
            throws SQLException
    {
        return createSQLTuningSetBean(conn, stsName, null, stsDescription);
    }

    /**
     * Builds one statement per selected row from its SQL id and plan hash and marks each with data
     * source 0. All statements are initialized together in one call over conn and then wrapped in
     * a tuning-set bean. A null owner falls back to conn's user name.
     */
    public SQLTuningSet createSQLTuningSetBean(EMConnection conn, String stsName, String stsOwner, String stsDescription)
            throws SQLException
    {
        Vector stmts = new Vector();
        for(int i = 0; i < getRowCount(); i++)
        {
            SpotSqlItem item = getItemAt(i);
            if(item.m_selected)
            {
                SQLStmt stmt = new SQLStmt(item.m_sqlId, null, item.m_sqlPlanHash);
                stmt.setDataSource(0);
                stmts.addElement(stmt);
            }
        }

        SQLStmt.initAll(conn, (SQLStmt[])stmts.toArray(new SQLStmt[0]));
        SQLTuningSet retVal = new SQLTuningSet();
        retVal.setSTSName(stsName);
        if(stsOwner == null)
            stsOwner = conn.getUserName();
        retVal.setSTSOwner(stsOwner);
        retVal.setSTSDescription(stsDescription);
        retVal.setStatements(stmts);
        return retVal;
    }

    /**
     * Loads a class by name and turns a missing class into NoClassDefFoundError; dbMsgClass is
     * filled through this on first use.
     */
    static Class classForName(String className)
    {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private static final Category s_log = Category.getInstance("em.db.perf.sql");

    static Class dbMsgClass;

    /**
     * One chart entry from getTopValues: a SQL id, its plan hash and a positive percentage.
     */
    public class SqlValue
    {

        String m_sqlId;

        Long m_sqlPlanHash;

        Double m_percent;

        public SqlValue(String sqlId, Long sqlPlanHash, Double value)
        {
            m_sqlId = sqlId;
            m_sqlPlanHash = sqlPlanHash;
            m_percent = value;
        }
    }

    /**
     * One table row. Counts are raw sample counts, and the CPU and wait counts stay 0 unless
     * setData finds matching entries. The selected flag lives on the item, so it survives paging
     * and re-sorting.
     */
    public class SpotSqlItem
    {
        public String m_sqlId;

        public long m_sqlPlanHash;

        int m_allCount;

        int m_cpuCount;

        int m_waitCount;

        String m_sqlCommandName;

        public boolean m_selected;

        private SpotSqlItem(String sqlId, String sqlCommandName, long sqlPlanHash, int allCount)
        {
            m_selected = false;
            m_sqlId = sqlId;
            m_sqlCommandName = sqlCommandName;
            m_sqlPlanHash = sqlPlanHash;
            m_allCount = allCount;
        }
    }

    class RowComparator
        implements Comparator
    {

        private int columnIndex;

        private boolean ascending;

        /**
         * Null items sort last in both directions. In column 0, null ids come first when ascending
         * and last when descending. Columns 2 to 4 compare raw counts instead of percentages,
         * which gives the same order because every row shares one denominator. An unknown column
         * treats all rows as equal.
         */
        public int compare(Object o1, Object o2)
        {
            if(o1 == null && o2 == null)
                return 0;
            if(o1 == null && o2 != null)
                return 1;
            if(o1 != null && o2 == null)
                return -1;
            SpotSqlItem item1 = (SpotSqlItem)o1;
            SpotSqlItem item2 = (SpotSqlItem)o2;
            int retVal = 0;
            switch(columnIndex)
            {
            case 0:
                String id1 = item1.m_sqlId;
                String id2 = item2.m_sqlId;
                if(id1 == null && id2 == null)
                    retVal = 0;
                else
                if(id2 == null)
                    retVal = ascending ? 1 : -1;
                else
                if(id1 == null)
                    retVal = ascending ? -1 : 1;
                else
                if(ascending)
                    retVal = item1.m_sqlId.compareTo(item2.m_sqlId);
                else
                    retVal = item2.m_sqlId.compareTo(item1.m_sqlId);
                break;

            case 1:
                if(ascending)
                    retVal = item1.m_sqlCommandName.compareTo(item2.m_sqlCommandName);
                else
                    retVal = item2.m_sqlCommandName.compareTo(item1.m_sqlCommandName);
                break;

            case 2:
                retVal = compareInts(item1.m_allCount, item2.m_allCount, ascending);
                break;

            case 3:
                retVal = compareInts(item1.m_cpuCount, item2.m_cpuCount, ascending);
                break;

            case 4:
                retVal = compareInts(item1.m_waitCount, item2.m_waitCount, ascending);
                break;

            default:
                retVal = 0;
                break;
            }
            return retVal;
        }

        /**
         * Returns -1, 0 or 1, and descending swaps the operands. Example: a 3 and b 5 give -1
         * ascending and 1 descending.
         */
        private int compareInts(int a, int b, boolean inAscending)
        {
            if(inAscending)
                return a <= b ? a >= b ? 0 : -1 : 1;
            else
                return b <= a ? b >= a ? 0 : -1 : 1;
        }

        /**
         * Two comparators are equal when both their column and their direction match.
         */
        public boolean equals(Object obj)
        {
            if(!(obj instanceof RowComparator))
                return false;
            RowComparator comparator = (RowComparator)obj;
            return comparator.columnIndex == columnIndex && comparator.ascending == ascending;
        }

        public RowComparator(int columnIndex, boolean ascending)
        {
            this.columnIndex = columnIndex;
            this.ascending = ascending;
        }
    }

} //end class
