/*
 * Builds a sortable, pageable table of historical wait activity, where each row groups one or more
 * waits held in an AshDataList and is shown as an activity percentage plus a stacked-cigar chart
 * of per-event sample counts. setActionableWaits is the entry point. It refills the list, totals
 * the samples over m_interval into m_sampleCount, chooses the session or SQL column layout from
 * the first wait, sorts by activity descending, trims to m_topCount and resets paging. compare
 * drives Collections.sort through the shared m_columnIndex and m_ascending fields. getDataAt,
 * getUrlAt and getShortDescAt then read the sorted rows and build links through LinkingUtil, so
 * setInterval and setClassLevel must be called before setActionableWaits.
 */
package oracle.sysman.emo.perf.bean.wait;

import java.awt.Color;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.ResourceBundle;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.chart.ChartColorTable;
import oracle.sysman.emSDK.chart.ChartLegendEntry;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.StackedCigar;
import oracle.sysman.emo.adm.DBHistoricalObject;
import oracle.sysman.emo.adm.TimeInterval;
import oracle.sysman.emo.model.OraActionable;
import oracle.sysman.emo.model.OraActionableWait;
import oracle.sysman.emo.model.OraResource;
import oracle.sysman.emo.model.OraSQL;
import oracle.sysman.emo.model.OraSession;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.OraTypeId;
import oracle.sysman.emo.perf.metric.ash.AshDataList;
import oracle.sysman.emo.perf.metric.ash.AshKeyAndData;
import oracle.sysman.emo.perf.metric.rt.PerfColorUtil;
import oracle.sysman.emo.util.ValueResolver;

/**
 * Acts as its own Comparator: compare reads m_columnIndex and m_ascending, so the sort order comes
 * from instance state set just before each sort.
 */
public class HistoricalWaitDetailsTable extends WaitDetailsTableJspBean
           implements  Comparator
{
    /**
     * Rows of grouped waits, kept in the current sort order and cut down to m_topCount rows after
     * loading.
     */
    protected AshDataList    m_dataList;
    /**
     * Window over which each wait's frequency sum is taken; used for sample totals, chart values
     * and links.
     */
    protected Interval       m_interval;
    /**
     * Set from the first wait loaded; SESSION selects the four-column session layout, any other
     * type the SQL layout.
     */
    protected OraTypeId      m_actionableType;
    protected int            m_columnIndex;
    protected boolean        m_ascending;
    /**
     * When true, session user names are looked up after loading and chart segments link to
     * historic wait details instead of the wait histogram.
     */
    protected boolean        m_classLevel = false;
    /**
     * -1 keeps every row; any other value is the number of rows kept after sorting.
     */
    protected int          m_topCount = -1;

    /**
     * Column indexes of the session layout; the SQL layout below reuses indexes 1 and 2 for other
     * columns, so column checks also test m_actionableType.
     */
    private static final int ACTIVITY_COLUMN        = 0;
    private static final int SESSION_ID_COLUMN      = 1;
    private static final int USERNAME_COLUMN        = 2;
    private static final int PROGRAM_COLUMN         = 3;

    private static final int SQL_ID_COLUMN          = 1;
    private static final int SQL_OPCODE_COLUMN      = 2;


    /**
     * m_sampleCount stays -1 until setActionableWaits resets and totals it.
     */
    public HistoricalWaitDetailsTable(DBHistoricalObject parentBean)
    {
        super(parentBean);
        m_dataList = new AshDataList();
        m_sampleCount = -1 ;
    }

/**
 * Constructor for the HistoricalWaitDetailsTable object
 *
 * @param parentBean The parent bean
 * @param topCount The maximum number of rows kept, or -1 for all
 */
    public HistoricalWaitDetailsTable(DBHistoricalObject parentBean,
                                      int                topCount)
    {
        this(parentBean);
        m_topCount = topCount;
    }

    /**
     * Replaces all table data; a null or empty array leaves an empty table with a sample count of
     * 0.
     */
    public void setActionableWaits(OraActionableWait waits[])
    {

        m_dataList.clear();

        // keep track of total count for overall activity calculation
        m_sampleCount = 0;

        if (waits != null && waits.length > 0) {

            // The layout is chosen from the first element only, so every later wait is read as if
            // it had the same type.
            _determineActionableType( waits[0] );

            for (int i = 0; i < waits.length; ++i) {

                OraActionableWait wait       = waits[i];
                OraActionable     actionable = wait.getActionable();
                OraResource       resource   = wait.getResource();

                if( actionable != null ) {
                    // Skipped waits add nothing to m_sampleCount, so the percentages are relative
                    // to the kept waits only.
                    if( !HistoricalWaitDetails._isValidActionable( actionable ) ) continue;
                    m_dataList.add(wait, m_interval);
                    // Example: kept waits with sums 30 and 70 give m_sampleCount 100, and a row
                    // holding the 30 shows 30%.
                    m_sampleCount += wait.getFrequency(m_interval).getSum();
                }
                else if( resource != null ) {
                    if( !HistoricalWaitDetails._isValidResource( resource ) ) continue;
                    m_dataList.add(wait, m_interval);
                    m_sampleCount += wait.getFrequency(m_interval).getSum();
                }
            }
        }

        // Runs before trimming, so names are fetched for every loaded row.
        if( OraTypeId.SESSION.equals(m_actionableType) && m_classLevel) {
            _getUserNames();
        }

        // Both branches give ACTIVITY_COLUMN, so loading always starts sorted by activity.
        m_columnIndex = OraTypeId.SESSION.equals(m_actionableType) ? ACTIVITY_COLUMN : ACTIVITY_COLUMN;
        m_ascending = false;

        // getColumnCount depends on m_actionableType, so this must follow
        // _determineActionableType.
        int columnCount = getColumnCount();

        m_sortingStatus = new int[columnCount];

        // sorting status: 1 = unsorted, 2 = ascending, 3 = descending
        for(int i = 0; i < columnCount; i++)
            m_sortingStatus[i] = 1;

        sort(m_columnIndex, m_ascending);
        // Sorting status codes: 3 marks the activity column as descending, which matches the sort
        // just done.
        m_sortingStatus[m_columnIndex] = m_ascending ? 2 : 3;

        // Trimming follows the sort so the kept rows are the first m_topCount in activity order;
        // for example, topCount 5 with 8 rows clears rows 5 to 7.
        if( m_topCount != -1 && m_dataList.size() > m_topCount)
            m_dataList.subList(m_topCount, m_dataList.size()).clear();

        // Resets paging to the first row and, for SQL tables with feature 0 enabled, preloads SQL
        // text for the first rows.
        setIndexOfFirstVisibleRow( 0 );
    }

    public Interval getInterval()
    {
        return m_interval;
    }

    public void setInterval(Interval interval)
    {
        m_interval = interval;
    }

    /**
     * Cache for the message bundle class, filled on first use by getHeader or getDataAt.
     */
    private static Class dbMsgClass;
    public String getHeader()
    {
        String key = null;
        String params[] = null;
        String header = null;
        // Headers for overview mode come from the DBMsg bundle; loadClass raises
        // NoClassDefFoundError if that class cannot be found.
        ResourceBundle oracleMessagesBundle = ResourceBundle.getBundle(((dbMsgClass == null) ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) :  dbMsgClass).getName(), m_parentBean.getLocale());

        // Overview mode returns a fixed header; otherwise the header is a message from this bean's
        // bundle, formatted with the wait class name.
        if( OraTypeId.SESSION.equals(m_actionableType) )
        {
            if ( ((HistoricalWaitDetails)m_parentBean).isOverview())
            {
                header = oracleMessagesBundle.getString("TOP_SESSIONS_HEADER");
                return header;
            }
            else
            {
                key = "WAIT_EVENTS_SESS_FOR_CLASS";
                params = new String[] {((HistoricalWaitDetails)m_parentBean).getWaitClass()};
            }
        }
        else
        {
            if ( ((HistoricalWaitDetails)m_parentBean).isOverview() )

            {
                header = oracleMessagesBundle.getString("TOP_SQL_HEADER");
                return header;
            }
            else
            {
                key = "WAIT_EVENTS_SQL_FOR_CLASS";
                params = new String[] {((HistoricalWaitDetails)m_parentBean).getWaitClass()};
            }
        }
        // Both non-overview branches set key and params, so neither is null here.
        return MessageFormat.format(getBundle().getString(key), params);
    }

    public int getColumnCount()
    {
        // Session tables have four columns (PROGRAM_COLUMN + 1); other types use the count from
        // the parent class.
        return OraTypeId.SESSION.equals(m_actionableType)
                    ? PROGRAM_COLUMN + 1
                    : super.getColumnCount();

    }

    public int getRowCount()
    {
        return _isDataAvailable() ? m_dataList.size() : 0;
    }

    public int getSampleCount()
    {
        return m_sampleCount;
    }

    public void setSampleCount(int sampleCount)
    {
        m_sampleCount = sampleCount ;
    }
    public String getSampleCountMessage()
    {
        // Formats the total sample count held in m_sampleCount into the TOTAL_SAMPLE_COUNT
        // message.
        String msg = getBundle().getString("TOTAL_SAMPLE_COUNT");
        return MessageFormat.format(msg, new Object[] {new Integer(m_sampleCount)});
    }

    /**
     * Rows are compared by the key of the current column, taken from each row's first wait. If
     * either row has no first wait, the instanceof test fails and the rows count as equal. Nulls
     * rank below any key before the direction is applied.
     */
    public int compare(Object o1, Object o2)
    {
        int diff = 0;

        AshKeyAndData info1 = (AshKeyAndData) o1;
        AshKeyAndData info2 = (AshKeyAndData) o2;
        if(info1.getFirstActionableWait() instanceof OraActionableWait &&
           info2.getFirstActionableWait() instanceof OraActionableWait)
        {
            OraActionableWait a1 = info1.getFirstActionableWait();
            OraActionableWait a2 = info2.getFirstActionableWait();

            Comparable key1 = null;
            Comparable key2 = null;

            if( m_columnIndex == ACTIVITY_COLUMN )
            {
                // The activity column compares the row's total sample count.
                key1 = new Integer(info1.getTotalCount());
                key2 = new Integer(info2.getTotalCount());
            }
            else if ( OraTypeId.SESSION.equals(m_actionableType) )
            {
                switch (m_columnIndex)
                {
                    case SESSION_ID_COLUMN:
                        key1 = a1.getActionable().getKey()[0];
                        key2 = a2.getActionable().getKey()[0];
                        // Session ids are compared as Long where they parse, so "10" sorts after
                        // "9"; when parsing fails the exception is ignored and the string key is
                        // kept.
                        try { key1 = Long.valueOf(key1.toString());} catch (Exception ex) { }
                        try { key2 = Long.valueOf(key2.toString());} catch (Exception ex) { }
                        break;
                    case USERNAME_COLUMN:
                        key1 = ((OraSession)a1.getActionable()).getUser();
                        key2 = ((OraSession)a2.getActionable()).getUser();
                        break;
                    case PROGRAM_COLUMN:
                        key1 = ((OraSession)a1.getActionable()).getProgram();
                        key2 = ((OraSession)a2.getActionable()).getProgram();
                        break;
                }
            }
            else // SQL statement
            {
                switch(m_columnIndex)
                {
                    case SQL_ID_COLUMN:
                        // Rows without an actionable are resources, so their full name is used as
                        // the key.
                        if( a1.getActionable() == null ) key1 = a1.getResource().getFullName();
                        else key1 = a1.getActionable().getKey()[0];
                        if( a2.getActionable() == null ) key2 = a2.getResource().getFullName();
                        else key2 = a2.getActionable().getKey()[0];
                        break;
                    case SQL_OPCODE_COLUMN:
                        // Opcodes are compared by their resolved command names, the same text the
                        // column shows.
                        key1 = _getCommandName( ((OraSQL)a1.getActionable()).getSqlOpcode() );
                        key2 = _getCommandName( ((OraSQL)a2.getActionable()).getSqlOpcode() );
                        break;
                }
            }

            // Null keys: both null gives 0, only key1 non-null gives 1, only key1 null gives -1.
            if(key2 == null)
            {
                diff = key1 == null ? 0 : 1;
            }
            else if(key1 == null)
            {
                diff = -1;
            }
            else
            {
                diff = key1.compareTo(key2);
            }
        }

        // Descending order negates the result; for example, totals 30 and 70 give -1, which
        // becomes 1, so the 70 row comes first.
        diff = m_ascending ? diff : -diff;

        return diff;
    }

    /**
     * Sorts only when there are two or more rows; otherwise it returns false and leaves
     * m_columnIndex and m_ascending unchanged.
     */
    protected boolean _doSort(int columnIndex, boolean ascending)
    {
        boolean done = false;
        if(m_dataList.size() > 1)
        {
            m_columnIndex = columnIndex;
            m_ascending = ascending;
            Collections.sort(m_dataList, this);
            done = true;
        }
        return done;
    }

    /**
     * Links for three columns: SQL id opens SQL details, user name opens the user view, and
     * session id opens historical session details. Any other cell gets null.
     */
    public String getUrlAt(int row, int col)
    {
        String urlString = null;

        if( col == SQL_ID_COLUMN && OraTypeId.SQL.equals(m_actionableType) )
        {
            // The SQL details link takes the statement's hash value, not the displayed key.
            String sqlId = ((OraSQL)((OraActionableWait)m_dataList.getAshData(row)).getActionable()).getHashValue();
            HistoricalWaitDetails historicalWaitDetails = (HistoricalWaitDetails) m_parentBean;
            TimeInterval timeInterval = historicalWaitDetails.getTimeInterval();

            // Bounds of the custom time interval as epoch milliseconds; each stays null when that
            // bound is missing.
            String tisStrMin = null;
            String tisStrMax = null;

            if( timeInterval != null ) {
                Timestamp startTime = timeInterval.getInterval().getStartTime();
                Timestamp endTime   = timeInterval.getInterval().getEndTime();
                if( startTime != null) tisStrMin = Long.toString(startTime.getTime());
                if( endTime != null)   tisStrMax = Long.toString(endTime.getTime());
            }

            // Bounds of the detail interval as epoch milliseconds, passed as the second time
            // window of the link.
            Interval databaseInterval = historicalWaitDetails.getDetailInterval();
            String dbTisStrMin = null;
            String dbTisStrMax = null;

            if( timeInterval != null ) {

                Timestamp startTime = databaseInterval.getStartTime();
                Timestamp endTime   = databaseInterval.getEndTime();

                if( startTime != null) dbTisStrMin = Long.toString(startTime.getTime());
                if( endTime != null)   dbTisStrMax = Long.toString(endTime.getTime());
            }

            urlString = LinkingUtil.getSQLDetailsURL10g(historicalWaitDetails.getContextPath(), historicalWaitDetails.getTargetName(), historicalWaitDetails.getTargetType(), sqlId, null, "HIST_CUST", tisStrMin, tisStrMax, dbTisStrMin, dbTisStrMax, null, "2");
        }
        else if( col == USERNAME_COLUMN && OraTypeId.SESSION.equals(m_actionableType) ) {

            OraSession session = (OraSession)((OraActionableWait)m_dataList.getAshData(row)).getActionable();
            // Users whose userExists is false (shown with the dropped-user label) get no link.
            if ( session.userExists() ) {
                String contextPath     = m_parentBean.getContextPath();
                String targetName      = m_parentBean.getTargetName();
                String targetType      = m_parentBean.getTargetType();
                String wclsName        = ((WaitDetailsJspBean)m_parentBean).getWaitClass();
                String subtabUrl       = LinkingUtil.getWaitDetailsTabURL(contextPath, targetName, targetType, wclsName, null, m_interval);
                urlString              = LinkingUtil.getViewUserURL(contextPath, targetName, targetType, session.getUser(), subtabUrl );
            }

        }

        // This is not an else branch: for session tables, column 1 (SESSION_ID_COLUMN) links to
        // session details. Without Long slider positions the link carries no slider window.
        if( col == 1 && OraTypeId.SESSION.equals(m_actionableType) ) {

            // Builds the session details link from the session's id and serial number and the
            // custom time interval.
            OraActionableWait actionableWait = (OraActionableWait)m_dataList.getAshData(row);
            String sid      = ((OraSession)actionableWait.getActionable()).getId();
            String serial   = ((OraSession)actionableWait.getActionable()).getSerialNo();
            TimeInterval ti = ((HistoricalWaitDetails) m_parentBean).getTimeInterval();
            Timestamp startTime = ti.getInterval().getStartTime();
            Timestamp endTime   = ti.getInterval().getEndTime();
            WaitEventAreaChart wac = ((HistoricalWaitDetails) m_parentBean).getWaitAreaChart();

            String sliderLeft  = null;
            String sliderRight = null;
            // The slider window is passed only when both positions are Long; otherwise both
            // arguments are null.
            if( wac.getSliderLeft() instanceof Long && wac.getSliderRight() instanceof Long ) {
                sliderLeft  = String.valueOf( ((Long)wac.getSliderLeft()).longValue() );
                sliderRight = String.valueOf( ((Long)wac.getSliderRight()).longValue() );
            }

            // Below version 10.0 no link is built, so this column returns null.
            if ( m_parentBean.getConnection().isVersionEqualOrHigher("10.0") )
                urlString = LinkingUtil.getSessionDetailsHistoricalURL(m_parentBean.getContextPath(), "/console/database/instance/sessionDetails", "doLoad", m_parentBean.getTargetName(), m_parentBean.getTargetType(), sid, serial, "waitDetails", "2", Long.toString(startTime.getTime()), Long.toString(endTime.getTime()), sliderLeft, sliderRight);
        }

        return urlString;
    }

    /**
     * Returns null for tables that are not SQL tables; otherwise returns the row's actionable cast
     * to OraSQL.
     */
    public OraSQL getOraSQLAt(int row)
    {
        Object dataObj = null;
        if(OraTypeId.SQL.equals(m_actionableType))
            dataObj = ((OraActionableWait)m_dataList.getAshData(row)).getActionable();
        else
            dataObj = null;

        return (OraSQL) dataObj;
    }

    /**
     * Returns null for an empty table, a row out of range, or the activity column, which is filled
     * by the overload that takes a return type.
     */
    public Object getDataAt(int row, int col)
    {
        Object dataObj = null;

        if(_isDataAvailable() && row >= 0 && row < m_dataList.size())
        {
            OraActionableWait actionableWait = (OraActionableWait)m_dataList.getAshData(row);
            if(OraTypeId.SESSION.equals(m_actionableType))
            {
                OraSession session = (OraSession)actionableWait.getActionable();

                switch(col)
                {
                  case SESSION_ID_COLUMN:
                    dataObj = session.getId();
                    break;
                  case USERNAME_COLUMN:


                  {
                      String m_droppedUser = null;
                      // The bundle is looked up on each call to get the localized label for
                      // dropped users.
                      ResourceBundle oracleMessagesBundle = ResourceBundle.getBundle(((dbMsgClass == null) ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), m_parentBean.getLocale());
                      m_droppedUser = oracleMessagesBundle.getString("DROPPED_USER");

                      dataObj = session.userExists() ? session.getUser() : m_droppedUser;
                      break;
                  }
                  case PROGRAM_COLUMN:
                    dataObj = session.getProgram();
                    break;
                }
            }
            else
            {
                OraActionable act = actionableWait.getActionable();
                switch(col)
                {
                    case SQL_ID_COLUMN:
                        if( act != null ) {
                            // The first element of the actionable's key is the displayed id;
                            // resource rows show the resource's full name instead.
                            dataObj = act.getKey()[0];
                        }
                        else {
                            dataObj = actionableWait.getResource().getFullName();
                        }
                        break;
                    case SQL_OPCODE_COLUMN:
                        dataObj = _getCommandName( ((OraSQL)actionableWait.getActionable()).getSqlOpcode() );
                        break;
                }
            }
        }

        return dataObj;
    }

    /**
     * Resolves an opcode string to its command name through the connection's ValueResolver. Any
     * failure, such as a non-numeric opcode, or a null name falls back to the opcode text itself.
     */
    private String _getCommandName(String sqlOpcode)
    {
        String sqlCommandName = null;

        try {
            sqlCommandName = ValueResolver.getValueResolver( m_parentBean.getConnection() ).getSqlCommandName( Integer.valueOf(sqlOpcode) );
        }
        catch (Exception ex) {
            sqlCommandName = null;
        }

        if(sqlCommandName == null) sqlCommandName = String.valueOf(sqlOpcode);

        return sqlCommandName;
    }

    /**
     * returnType 1 gives the row's activity as a percentage of m_sampleCount; any other value
     * builds a one-bar stacked chart with one segment per wait in the row. A non-null rankColor
     * paints every segment that color and removes segment links.
     */
    public Object getDataAt(int row, int col, int returnType, java.awt.Color rankColor)
    {
    Object dataObj = null;
    if(_isDataAvailable() && row >= 0 && row < m_dataList.size())
    {
        // return type 1: activity percentage as text; otherwise a stacked cigar chart
        if(returnType == 1)
        {
            int activityCount = m_dataList.getCount(row);
            NumberFormat nf = DecimalFormat.getInstance(m_parentBean.getLocale());
            nf.setMinimumFractionDigits(0);
            nf.setMaximumFractionDigits(2);
            // Example: 37 of 120 samples formats as 30.83, with at most two fraction digits.
            dataObj = nf.format((100.0 * activityCount) / m_sampleCount) ;
            return dataObj;
        }
        else
        {
            // One legend entry and one value per wait; scale ends as the row's total, which sets
            // the bar width.
            ArrayList values = new ArrayList();
            ArrayList columns = new ArrayList();
            double scale = 0.0;
            ArrayList ashDataList = m_dataList.getAshDataList(row);
            for(int i = 0; i < ashDataList.size(); i++)
            {
                OraActionableWait item = (OraActionableWait) ashDataList.get(i);
                columns.add(new ChartLegendEntry(item.getEvent(), null,null ));
                values.add(new Double(item.getFrequency(m_interval).getSum()));
                scale += item.getFrequency(m_interval).getSum();
            }

            double v[] = new double[values.size()];
            for(int i = 0; i < v.length; i++)
                v[i] = ((Double)values.get(i)).doubleValue();

            ArrayList values2D = new ArrayList(1);
            values2D.add(v);

            String c[] = new String[v.length];

            // Segment colors come from the master chart's event-to-index map; an event missing
            // from the map takes the color at its own position i.
            HashMap masterChartColors = (( WaitDetailsJspBean ) m_parentBean).getMasterChartColors();
            ArrayList waitColorsTable = ((WaitDetailsJspBean)m_parentBean ).getWaitAreaChart().getWaitColorsTable();

            int ci = 0;
            EmChartImageMapItem d[][] = new EmChartImageMapItem[1][v.length];
            for(int i = 0; i < ashDataList.size(); i++)
            {
                OraActionableWait item = (OraActionableWait) ashDataList.get(i);
                double count = item.getFrequency(m_interval).getSum();
                String event = item.getEvent();
                String toolTip = event;
                Color color = null;
                if (rankColor != null)
                {
                    color = rankColor;
                }
                else
                {
                    Integer waitId = (Integer) masterChartColors.get(event);

                    if (waitId != null)
                    {
                        color = (Color) waitColorsTable.get(waitId);
                    }
                    else
                    {
                        color = (Color) waitColorsTable.get(i);
                    }
                }
                // ci is incremented once per iteration, so it always equals i here.
                c[ci] = ChartColorTable.getDefault().getColorChip(color);
                // The tooltip is the event name followed by its share of all samples in the table,
                // not of this row.
                toolTip += " (" + _formatData((100.0 * count) / m_sampleCount) + "%)";
                if( rankColor == null )
                {
                    String url = null;
                    // Class-level links carry the chart's slider window only when both slider
                    // positions are Long.
                    if(m_classLevel)
                    {
                        HistoricalWaitDetails histParentBean = ((HistoricalWaitDetails)m_parentBean);
                        WaitEventAreaChart wac = histParentBean.getWaitAreaChart();
                        if(wac.getSliderLeft() instanceof Long &&
                           wac.getSliderRight() instanceof Long) {
                            url = LinkingUtil.getWaitDetailsHistoricURL(m_parentBean.getContextPath(),
                                                                        m_parentBean.getTargetName(),
                                                                        m_parentBean.getTargetType(),
                                                                        event,
                                                                        ((HistoricalWaitDetails)m_parentBean).getTimeInterval().getInterval(),
                                                                        ((HistoricalWaitDetails)m_parentBean).getTabName(),
                                                                        ((Long)wac.getSliderLeft()).longValue(),
                                                                        ((Long)wac.getSliderRight()).longValue());
                        }
                        else
                        {
                            url = LinkingUtil.getWaitDetailsHistoricURL(m_parentBean.getContextPath(),
                                                                        m_parentBean.getTargetName(),
                                                                        m_parentBean.getTargetType(),
                                                                        event,
                                                                        ((HistoricalWaitDetails)m_parentBean).getTimeInterval().getInterval());
                        }

                    }
                    else
                    {
                        // Links that are not class-level go to the wait histogram of the event.
                        url = LinkingUtil.getWaitHistogramURL(m_parentBean.getContextPath(), m_parentBean.getTargetName(), m_parentBean.getTargetType(), event);
                    }
                    d[0][ci++] = new EmChartImageMapItem(toolTip, url);
                }
                else
                {
                    d[0][ci++] = new EmChartImageMapItem(toolTip, null);
                }
            }

            StackedCigar sc = new StackedCigar(values2D);
            sc.setColumns(columns);
            sc.setSegmentColorChips(c);
            // Bar width is proportional to the row total relative to the busiest row; for example,
            // total 40 with a maximum of 80 gives width 75.
            sc.setColumnWidth( (int) (150*scale/m_dataList.getMaximumCount()) );
            sc.setLegendLabel("dummy");
            sc.setSegmentDescriptors(d);

            // Only one series was added, so cigar 0 is the whole row.
            return sc.getCigar(0);
        }
    }
    return null;
    }

    public Object getDataAt(int row, int col, int returnType)
    {
      // The "CPU Used" wait class is drawn in the fixed CPU color, which also removes segment
      // links; other classes use per-event colors.
      if ("CPU Used".equals(((HistoricalWaitDetails)m_parentBean).getWaitClass()))
          return getDataAt(row, col, returnType, PerfColorUtil.CPU_COLOR) ;
      else
          return getDataAt(row, col, returnType, null) ;
    }

    protected boolean _isDataAvailable()
    {
        return m_dataList.size() > 0;
    }


    protected String getColumnNameForKey()
    {
        // Every branch below overwrites the "---" default: SID for sessions, the SQL hash label
        // for SQL, and the object name label for any other type.
        String name = "---";
        if( OraTypeId.SESSION.equals(m_actionableType) )
            name = getBundle().getString("LOCK_SID");
        else
            if( OraTypeId.SQL.equals(m_actionableType) )
            name = getBundle().getString("SQL_HASH");
        else
            name = getBundle().getString("LOCK_OBJECT_NAME");
        return name;
    }

    /**
     * Hook for subclasses to add an extra comparison of events.
     * Always returns 0 here.
     */
    protected int _compareEvents(Object    key1,
                                 Object    key2,
                                 boolean   ascending,
                                 int       derivedDiff)
    {
        return 0;
    }

    /**
     * Null type ids are ignored. SESSION sets four column types and names and marks activity as
     * sorted descending. SQL sets three columns. Any other type keeps the previous column setup.
     */
    void _setActionableType(OraTypeId typeId)
    {
        if( typeId != null ) {
            m_actionableType = typeId;

            if( OraTypeId.SESSION.equals(m_actionableType) ){

                m_columnTypes = new int [] {103, 100, 100, 0} ;

                m_columnNames = new String[] { getBundle().getString("ACTIVITY_PER"),
                                               getBundle().getString("LOCK_SID"),
                                               getBundle().getString("USR_NAME"),
                                               getBundle().getString("TS_PROGRAM")};

                // Both branches give ACTIVITY_COLUMN, so a session layout starts sorted by
                // activity, descending.
                m_columnIndex = OraTypeId.SESSION.equals(m_actionableType) ? ACTIVITY_COLUMN : ACTIVITY_COLUMN;
                m_ascending = false;

                int columnCount = getColumnCount();

                m_sortingStatus = new int[columnCount];

                for(int i = 0; i < columnCount; i++)
                    m_sortingStatus[i] = 1;

                m_sortingStatus[m_columnIndex] = m_ascending ? 2 : 3;

            }
            else if( OraTypeId.SQL.equals(m_actionableType) ) {

                // The SQL layout's key column name comes from getColumnNameForKey, which depends
                // on m_actionableType set above.
                m_columnTypes = new int [] {103, 100, 0} ;

                m_columnNames = new String[] { getBundle().getString("ACTIVITY_PER"),
                                               getColumnNameForKey(),
                                               getBundle().getString("SQL_TYPE")
                                               };
            }
        }
    }

    private void _determineActionableType(OraActionableWait sample)
    {
        OraActionable actionable = sample.getActionable();
        // Waits without an actionable are resources, so the resource's type id decides the layout.
        if( actionable != null ) {
            _setActionableType( actionable.getTypeId() );
        }
        else {
            _setActionableType( sample.getResource().getTypeId() );
        }
    }

/**
 * Looks up the user names for the sessions' user ids and sets them on the sessions.
 */
    protected void _getUserNames()
    {
        // User ids are parsed as long; a non-numeric id throws NumberFormatException out of
        // setActionableWaits.
        long userIds[] = new long[m_dataList.size()];
        for(int i = 0; i < m_dataList.size(); i++)
            userIds[i] = Long.parseLong(((OraSession)((OraActionableWait)m_dataList.getAshData(i)).getActionable()).getUserId());

        // A single lookup covers all rows; names are assigned back by array position, so the
        // result is read as index-aligned with userIds.
        String userNames[] = ((DBHistoricalObject)m_parentBean).getInstance().userNamesFromUserIds(userIds, m_interval);

        for(int i = 0; i < m_dataList.size(); i++)
            ((OraSession)((OraActionableWait)m_dataList.getAshData(i)).getActionable()).setUser(userNames[i]);

    }

  /**
   * Must be set before setActionableWaits to have user names looked up and class-level chart links
   * built.
   */
  protected void setClassLevel(boolean classLevel)
  {
      m_classLevel = classLevel ;
  }

  public String getShortDescAt(int rowNum, int colNum)
  {

    // With feature 0 enabled, the SQL id cell's short description is the SQL text; any lookup
    // failure gives an empty string.
    if( m_parentBean.getConnection().isFeatureEnabled(0) &&
        OraTypeId.SQL.equals(m_actionableType) && colNum == SQL_ID_COLUMN) {
          String sqlId = (String) getDataAt(rowNum, SQL_ID_COLUMN);
          try {
              return _getValueResolver().getSqlText( sqlId );
          }
          catch (Exception ex) {
              return "";
          }
    }
    else
      return super.getShortDescAt(rowNum, colNum);
  }


  /**
   * Besides setting the first visible row, this preloads SQL text for up to 10 rows starting at
   * row; for example, 25 rows from row 20 preload 5 ids. Lookup failures are ignored.
   */
  public void setIndexOfFirstVisibleRow(int row)
  {
      super.setIndexOfFirstVisibleRow(row);
      if( m_parentBean.getConnection().isFeatureEnabled(0) ) {
          if( OraTypeId.SQL.equals(m_actionableType) ) {

              int visibleRows = getRowCount() - row;
              if( visibleRows > 10 ) visibleRows = 10;
              // No rows remain from this position, so there is nothing to preload.
              if( visibleRows == 0 ) return;

              String args[] = new String[ visibleRows ];
              for(int i = 0; i < visibleRows; i++)
                  args[i] = (String)getDataAt(row+i, SQL_ID_COLUMN);

              try {
                  _getValueResolver().initSqlText( args, false );
              }
              catch (Exception ex) {
                  ;
              }
          }
      }
  }

  protected  ValueResolver _getValueResolver() throws Exception
  {
      return ValueResolver.getValueResolver( m_parentBean.getConnection() );
  }

    /**
     * Turns a missing class into NoClassDefFoundError, so callers need no checked exception
     * handling.
     */
    static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


}
