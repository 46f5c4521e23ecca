/*
 * Builds the pie chart of wait activity over a historical interval, with one slice per top session
 * or SQL (the actionables) or per top resource. The two setters filter their input, and each
 * setter clears the other kind, so only one kind feeds the chart at a time. The nested data source
 * reads those arrays while holding the parent bean's detail lock. It turns each of the top entries
 * into a percentage of m_sampleCount, adds an "other" slice for the remainder, and attaches SQL
 * detail links to an image map. An exception passed to setException is rethrown on the next chart
 * data request, and no data is built.
 */
package oracle.sysman.emo.perf.bean.wait;

import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.chart.ChartDataByKey;
import oracle.sysman.emSDK.chart.ChartDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emo.adm.TimeInterval;
import oracle.sysman.emo.model.OraActionable;
import oracle.sysman.emo.model.OraActionableWait;
import oracle.sysman.emo.model.OraResource;
import oracle.sysman.emo.model.OraSQL;
import oracle.sysman.emo.model.OraSession;
import oracle.sysman.emo.model.OraWaitClass;
import oracle.sysman.emo.perf.hist.ExceptionLogger;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.metric.OrderingSpecification;

public class HistoricalWaitDetailsPie extends WaitDetailsPieJspBean
{
    /**
     * Parent bean that supplies the locale, time intervals, target details, the detail lock and
     * the lookup of user names from user ids.
     */
    protected HistoricalWaitDetails m_parentBean;

    /**
     * Filtered sessions or SQL. When this is non-null it takes precedence over m_resources in the
     * chart data and in the labels.
     */
    protected OraActionable[]       m_actionables;

    /**
     * Filtered resources, charted only while m_actionables is null.
     */
    protected OraResource[]         m_resources;

    /**
     * Interval used to read wait frequencies and to resolve user names. setActionables reads it,
     * so the interval should be set before the actionables.
     */
    protected Interval              m_interval;

    // chart data source
    protected WrappedChartDataSource m_dataSource;

    // lazily resolved resource bundle classes
    static Class statspackMsgClass;

    /**
     * Resolved on first use by getKeyDisplayValue and getHeader, then reused.
     */
    static Class dbMsgClass;

    public HistoricalWaitDetailsPie(HistoricalWaitDetails parent)
    {
        m_parentBean = parent;
        m_actionables = null;
        m_resources = null;
        m_interval = null;
        // The data source keeps a reference back to this bean, so each chart request reads
        // whatever arrays are current at that moment.
        m_dataSource = new WrappedChartDataSource(this);
    }

    public HistoricalWaitDetailsPie(HistoricalWaitDetails parent, int topCount)
    {
        this(parent);
        // The top count caps the number of named slices and the length of the arrays that the
        // getters return.
        super.setTopCount(topCount);
    }

    /**
     * Returns a new array holding at most m_topCount leading entries. For example, 12 actionables
     * with a top count of 10 give 10 entries. If nothing is set, the result is an empty array.
     */
    public OraActionable[] getActionables()
    {
        int n = (m_actionables == null ? 0 : Math.min(m_actionables.length,
                m_topCount));
        OraActionable[] rc = new OraActionable[n];
        for (int i = 0; i < n; ++i)
            rc[i] = m_actionables[i];
        return rc;
    }

    /**
     * Keeps, in input order, only the actionables that pass _isValidActionable. Sessions are
     * grouped by user id, their names are fetched in one batch for m_interval, and each name is
     * written onto every session of that user.
     */
    public void setActionables(OraActionable[] actionables)
    {
        ArrayList newList = new ArrayList();
        // get unique users being profiled
        if (actionables != null)
        {
            int n = actionables.length;
            // get userName of each session icon
            HashMap users = new HashMap(n);
            for (int i = 0; i < n; ++i)
            {
                OraActionable a = actionables[i];
                // A logger is created for each element, under the same name that the data source
                // uses.
                ExceptionLogger logger = new ExceptionLogger(
                        "em.database.HistoricalWaitDetails");
                if (a instanceof OraSession)
                {
                    if (logger.isDebugEnabled())
                    {
                        OraSession session = (OraSession) a;
                        logger.debug(new StringBuffer(
                                "Adding session [SID:").append(session.getId())
                                .append(", Serial#:").append(
                                        session.getSerialNo()).append("]...")
                                .toString());
                    }
                    try
                    {

                        // If reading the user id throws, the error is logged and that session is
                        // left out of the name lookup. It can still be kept below if it is valid.
                        Long userId = new Long(((OraSession) a).getUserId());
                        ArrayList icons = (ArrayList) (users.get(userId));
                        if (icons == null)
                        {
                            icons = new ArrayList();
                            users.put(userId, icons);
                        }
                        icons.add(a);
                    }
                    catch (Exception e)
                    {
                        if (logger.isErrorEnabled())
                        {
                            logger.error(new StringBuffer().append(e).append(
                                    ": ").append(e.getMessage()).toString());
                            logger.logStackTrace(e);
                        }
                    }
                }
                // Validity is checked separately from the grouping, so a session that is later
                // dropped as invalid can still receive a user name.
                if (HistoricalWaitDetails._isValidActionable(a))
                    newList.add(a);
                else if (logger.isDebugEnabled())
                {
                    StringBuffer b = new StringBuffer(
                            "Ignoring invalid actionable: ").append(a.getClass()
                            .getName());
                    // The first key element, when present, names the ignored actionable in the
                    // debug message.
                    String[] key = a.getKey();
                    if (key != null && key.length > 0)
                        b.append(" named ").append(key[0]);
                    logger.debug(b.toString());
                }
            }
            // update user property of various OraSession icons
            Set set = users.keySet();
            // The map keys are copied into an array so that names[i] can be matched with
            // userIds[i] in the loop below.
            int sz = set.size();
            long[] userIds = new long[sz];
            int j = 0;
            for (Iterator i = set.iterator(); i.hasNext();)
                userIds[j++] = ((Long) i.next()).longValue();

            // The lookup runs even when no sessions were seen, and it is then given an empty id
            // array.
            String[] names = m_parentBean.getInstance().userNamesFromUserIds(
                    userIds, m_interval);
            for (int i = 0; i < sz; ++i)
            {
                ArrayList icons = (ArrayList) (users
                        .get(new Long(userIds[i])));
                for (Iterator j2 = icons.iterator(); j2.hasNext();)
                {
                    OraSession os = (OraSession) j2.next();
                    os.setUser(names[i]);
                }
            }
        }
        m_actionables = (OraActionable[]) newList.toArray(new OraActionable[0]);
        // Clearing the resources makes the actionables the only source for the chart.
        m_resources = null;
    }

    /**
     * Returns a new array holding at most m_topCount leading resources, or an empty array if none
     * are set.
     */
    public OraResource[] getResources()
    {
        int n = (m_resources == null ? 0 : Math.min(m_resources.length,
                m_topCount));
        OraResource[] rc = new OraResource[n];
        for (int i = 0; i < n; ++i)
            rc[i] = m_resources[i];
        return rc;
    }

    /**
     * Keeps only the resources that pass _isValidResource, in input order, and clears the
     * actionables so that the resources drive the chart.
     */
    public void setResources(OraResource[] resources)
    {
        ArrayList newList = new ArrayList();
        if (resources != null)
        {
            for (int i = 0; i < resources.length; ++i)
            {
                OraResource r = resources[i];
                if (HistoricalWaitDetails._isValidResource(r))
                    newList.add(r);
            }
        }
        m_resources = (OraResource[]) newList.toArray(new OraResource[0]);
        m_actionables = null;
    }

    public int getSampleCount()
    {
        return m_sampleCount;
    }

    public void setSampleCount(int n)
    {
        m_sampleCount = n;
    }

    public Interval getInterval()
    {
        return m_interval;
    }

    public void setInterval(Interval interval)
    {
        m_interval = interval;
    }

    public String getSampleCountMessage()
    {
        // The parent initializes its detail data first, before the message is built by the
        // superclass.
        m_parentBean._initializeDetail();
        return super.getSampleCountMessage();
    }

    public ChartDataSource getPieDataSource() throws Exception
    {
        // Returns the same data source instance on every call.
        return m_dataSource;
    }

    public void setException(Exception e)
    {
        // The stored exception is thrown by the next getData call instead of building chart data.
        m_dataSource.setException(e);
    }

    void reset()
    {
        // Only the actionables are cleared here, so resources that were set earlier stay in place.
        super.reset();
        m_actionables = null;
    }

    protected boolean _isDataAvailable()
    {
        return (m_actionables != null && m_actionables.length > 0)
                || (m_resources != null && m_resources.length > 0);
    }

    /**
     * Builds a slice label. A session shows its user name, or the DROPPED_USER text when no user
     * exists, followed by its id in parentheses, such as "SCOTT(42)". Any other actionable shows
     * its first key element, and a resource shows its full name. An index out of range, or a null
     * entry, gives "---".
     */
    protected String getKeyDisplayValue(int index)
    {
        String rc = "---";
        if (m_actionables != null && index >= 0 && index < m_actionables.length)
        {
            OraActionable a = m_actionables[index];
            if (a != null)
            {
                String[] key = a.getKey();
                if (a instanceof OraSession)
                {
                    OraSession os = (OraSession) a;
                    StringBuffer sb = new StringBuffer();
                    if (os.userExists())
                        sb.append(os.getUser());
                    else
                        sb.append(ResourceBundle.getBundle((dbMsgClass == null
                                ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg"))
                                : dbMsgClass).getName(), m_parentBean
                                .getLocale()).getString("DROPPED_USER"));
                    sb.append('(').append(os.getId()).append(')');
                    rc = sb.toString();
                }
                else if (key != null && key.length > 0)
                {
                    rc = key[0];
                }
            }
        }
        else if (m_resources != null && index >= 0 && index < m_resources.length)
        {
            OraResource r = m_resources[index];
            if (r != null)
                rc = r.getFullName();
        }
        return rc;
    }

    /**
     * Only SQL entries get a URL, the SQL details link built from the hash value. All other
     * entries give null, which leaves their slice without a link.
     */
    protected String getUrlForKey(int index)
    {
        String rc = null;
        if (m_actionables != null && index >= 0 && index < m_actionables.length)
        {
            OraActionable a = m_actionables[index];
            // Only SQL are wired.
            if (a instanceof OraSQL)
            {
                TimeInterval statspackInterval = m_parentBean.getTimeInterval();
                String startTimeInterval = null, endTimeInterval = null;
                if (statspackInterval != null)
                {
                    // The bounds are passed as milliseconds since the epoch, written as decimal
                    // strings.
                    Timestamp ts1 = statspackInterval.getInterval()
                            .getStartTime();
                    Timestamp ts2 = statspackInterval.getInterval()
                            .getEndTime();
                    if (ts1 != null)
                        startTimeInterval = Long.toString(ts1.getTime());
                    if (ts2 != null)
                        endTimeInterval = Long.toString(ts2.getTime());
                }

                // Both the outer and the detail bounds stay null when the parent has no time
                // interval.
                Interval tmpInt = m_parentBean.getDetailInterval();
                String tmpStartTimeInterval = null, tmpEndTimeInterval = null;
                if (statspackInterval != null)
                {
                    Timestamp ts1 = tmpInt.getStartTime();
                    Timestamp ts2 = tmpInt.getEndTime();

                    if (ts1 != null)
                        tmpStartTimeInterval = Long.toString(ts1.getTime());
                    if (ts2 != null)
                        tmpEndTimeInterval = Long.toString(ts2.getTime());
                }

                rc = LinkingUtil.getSQLDetailsURL10g(
                        m_parentBean.getContextPath(),
                        m_parentBean.getTargetName(),
                        m_parentBean.getTargetType(),
                        ((OraSQL) a).getHashValue(),
                        null,
                        "HIST_CUST",
                        startTimeInterval,
                        endTimeInterval,
                        tmpStartTimeInterval,
                        tmpEndTimeInterval,
                        null,
                        "2"
                );
            }
        }
        return rc;
    }

    /**
     * Slice and sample count texts come from this bundle, in the parent bean's locale.
     */
    protected ResourceBundle getBundle()
    {
        return ResourceBundle.getBundle((statspackMsgClass == null
                ? (statspackMsgClass = classForName("oracle.sysman.db.rsc.inst.StatspackMsg"))
                : statspackMsgClass).getName(), m_parentBean.getLocale());
    }
    
    /**
     * Chooses the header key from the type of the first actionable, sessions or SQL, and formats
     * it with the parent's wait class. When resources are charted, or the array is empty, the
     * result is null.
     */
    public String getHeader()
    {
    	 String key = null;
    	 ResourceBundle rsc = ResourceBundle.getBundle((dbMsgClass == null
                 ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg"))
                 : dbMsgClass).getName(), m_parentBean
                 .getLocale());
        if (m_actionables != null && m_actionables.length > 0)
        {
            if (m_actionables[0] instanceof OraSession)
                key = "TOP_SESS_FOR_CLASS";
            else
            	key = "TOP_SQL_FOR_CLASS";
            return MessageFormat.format(rsc.getString(key),
                   m_parentBean.getWaitClass());
        }
        else
            return null;
    }

    protected String getSampleCountMessageId()
    {
        return "WAITCLASS_SAMPLECOUNT_LABEL";
    }

    /**
     * Sums the frequency sums over m_interval of the actionable waits for the given wait class and
     * ordering, then truncates to an int. For example, sums of 3.0 and 4.5 give 7. When no
     * actionables are set, the count becomes 0.
     */
    void _countSamples(OraWaitClass wc, OrderingSpecification ordering)
    {
        double rc = 0;
        if (m_actionables != null)
        {
            OraActionableWait[] waits = OraActionable.getActionableWaits(
                    m_actionables, m_interval, wc, ordering);
            for (int i = 0; i < waits.length; ++i)
                rc += waits[i].getFrequency(m_interval).getSum();
        }
        m_sampleCount = new Double(rc).intValue();
    }

    /**
     * A missing class is turned into a NoClassDefFoundError, so the field initializers that call
     * this need no checked exception.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    // used to marshal access to HistoricalWaitDetails (for feeding actionables
    // and statspackInterval)
    // and also marshal exception to be thrown here
    static class WrappedChartDataSource extends ChartDataSource
    {
        /**
         * Exception waiting to be rethrown. Reads and writes go through the synchronized accessors
         * or synchronized getData.
         */
        private Exception           m_x;

        private final HistoricalWaitDetailsPie   pie;

        WrappedChartDataSource(HistoricalWaitDetailsPie pie)
        {
            super();
            this.pie = pie;
            m_x = null;
        }

        public synchronized Exception getException()
        {
            return m_x;
        }

        public synchronized void setException(Exception x)
        {
            m_x = x;
        }

        /**
         * Holds this object's monitor and then the parent's detail lock, in that order, while
         * reading the pie's arrays, so the setters the parent calls under that lock do not
         * interleave with the read.
         */
        protected synchronized Vector getData(boolean groupFlag,
                ServletContext applicationContext, HttpServletRequest request)
                throws Exception
        {
            Vector rc = null;
            Object parentLock = pie.m_parentBean._getDetailLock();
            synchronized (parentLock)
            {
                // A stored exception short-circuits the build and is thrown to the chart caller.
                if (m_x == null)
                {
                    try
                    {
                        if (pie._isDataAvailable())
                        {
                            ResourceBundle rb = ResourceBundle
                                    .getBundle(
                                            (statspackMsgClass == null
                                                    ? (statspackMsgClass = classForName("oracle.sysman.db.rsc.inst.StatspackMsg"))
                                                    : statspackMsgClass)
                                                    .getName(),
                                            pie.m_parentBean.getLocale());
                            String otherLabel = rb
                                    .getString("WAITCLASS_ENTITIES_OTHER");

                            // The actionables win whenever they are non-null, even when empty, but
                            // _isDataAvailable has already ruled out the case where both are
                            // empty.
                            boolean ashReporting = (pie.m_actionables != null);
                            Object[] icons = (ashReporting ? (Object[]) pie.m_actionables
                                    : (Object[]) pie.m_resources);
                            // n counts the slices, including the possible other slice, and l
                            // counts the named slices. With a top count of 5 and 8 entries, n is 6
                            // and l is 5, giving five named slices plus other. With 4 entries,
                            // both are 4 and there is no other slice.
                            int n = Math.min(icons.length, pie.m_topCount + 1);
                            int l = Math.min(pie.m_topCount, n);
                            rc = new Vector(n);

                            Double[][] data = new Double[n][1];
                            // s is the total sample count, and r starts there and falls by each
                            // named slice's quantity, leaving what the other slice shows.
                            double s = pie.m_sampleCount;
                            double r = s;
                            EmChartImageMapItem[][] chartItems = new EmChartImageMapItem[1][n];
                            int i = 0;
                            for (; i < l; ++i)
                            {
                                double quantity = (ashReporting
                                        ? ((OraActionable[]) icons)[i]
                                                .getWaitFrequency(
                                                        pie.m_interval).getSum()
                                        : ((OraResource[]) icons)[i]
                                                .getWaitFrequency(pie.m_interval)
                                                .getSum());
                                // A quantity of 30 out of a sample count of 120 gives a slice of
                                // 25.0.
                                data[i][0] = new Double(100 * quantity / s);
                                String keyValue = pie.getKeyDisplayValue(i);
                                ChartDataByKey beanData = new ChartDataByKey(
                                        keyValue);
                                beanData.setData(data[i]);
                                rc.addElement(beanData);
                                r -= quantity;
                                String tmp = pie.getUrlForKey(i);
                                if (tmp != null)
                                {
                                    chartItems[0][i] = new EmChartImageMapItem(
                                            keyValue, tmp);
                                }
                            }
                            // The other slice appears only when entries exceed the top count. Its
                            // value is the remainder's percentage: for example, 90 of 120 samples
                            // named gives 25.0.
                            if (n == l + 1)
                            {
                                data[i][0] = new Double(100 * r / s);
                                ChartDataByKey beanData = new ChartDataByKey(
                                        otherLabel);
                                beanData.setData(data[i]);
                                rc.addElement(beanData);
                                // The other slice gets an image map entry with no URL only when
                                // the entry at that index, the first one beyond the top count,
                                // would itself have a link.
                                if (pie.getUrlForKey(i) != null)
                                {
                                    chartItems[0][i] = new EmChartImageMapItem(
                                            otherLabel, null);
                                }
                            }
                            // When the first slice has no link, the whole image map is cleared,
                            // whatever the later slices have.
                            if (chartItems[0][0] == null)
                                pie.m_imageMap.setDataItems((EmChartImageMapItem[][]) null);
                            else
                                pie.m_imageMap.setDataItems(chartItems);
                        }
                        else
                        {
                            // With no data, an empty vector is returned rather than null.
                            rc = new Vector();
                        }
                    }
                    catch (Error e)
                    {
                        // Errors and runtime exceptions are logged with their stack trace and
                        // rethrown unchanged. Checked exceptions pass through without being
                        // logged.
                        ExceptionLogger logger = new ExceptionLogger(
                                "em.database.HistoricalWaitDetails");
                        if (logger.isErrorEnabled())
                            logger.logStackTrace(e);
                        throw e;
                    }
                    catch (RuntimeException e)
                    {
                        ExceptionLogger logger = new ExceptionLogger(
                                "em.database.HistoricalWaitDetails");
                        if (logger.isErrorEnabled())
                            logger.logStackTrace(e);
                        throw e;
                    }
                }
                else
                {
                    throw m_x;
                }
            }
            return rc;
        }
    }
}
