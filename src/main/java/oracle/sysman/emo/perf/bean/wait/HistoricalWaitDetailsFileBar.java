/*
 * Supplies the data for a historical per-file wait view with two columns: each file's percentage
 * of the sampled waits, and each file's average wait time. The top files are listed, and when
 * there are more files than the limit, the rest are folded into one leading "other" row. setFiles
 * and setInterval load the state. Two WrappedChartDataSource objects turn it into chart label
 * rows, and three WrapperMap views expose per-row rendered flags and formatted labels, keyed by
 * 1-based position strings. All mutable state is guarded by the monitor of m_files. The sample
 * total is computed inside setFiles from the interval set at that moment.
 */
package oracle.sysman.emo.perf.bean.wait;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.chart.ChartDataByKey;
import oracle.sysman.emSDK.chart.ChartDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emo.model.OraFile;
import oracle.sysman.emo.perf.hist.ExceptionLogger;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.metric.Measurable;
import oracle.sysman.emo.perf.metric.impl.OraWaitMeasurables;

public class HistoricalWaitDetailsFileBar extends WaitDetailsFileBarJspBean
{

    /**
     * topCount is the number of files shown on their own rows, so a view can show up to topCount +
     * 1 rows once the "other" row is counted. The count and time data sources and label maps are
     * each bound to one measurable, which selects which branch of getData and _getValue they take.
     * m_rendered has no measurable, so it answers with Boolean row-visibility flags instead of
     * labels.
     */
    public HistoricalWaitDetailsFileBar(HistoricalWaitDetails parent, int topCount)
    {
        m_parentBean = parent;
        m_topCount = topCount;
        m_files = new ArrayList();
        m_waitFreqDataSource = new WrappedChartDataSource(this, OraWaitMeasurables.ASH_WAIT_FILE_FREQ);
        m_waitTimeDataSource = new WrappedChartDataSource(this, OraWaitMeasurables.ASH_WAIT_FILE_TIME);
        m_rendered = new WrapperMap();
        m_countLabel = new WrapperMap(OraWaitMeasurables.ASH_WAIT_FILE_FREQ);
        m_timeLabel = new WrapperMap(OraWaitMeasurables.ASH_WAIT_FILE_TIME);
    }

    /**
     * Returns a snapshot array taken under the lock, so callers can iterate it without holding the
     * monitor and without seeing later setFiles changes.
     */
    public OraFile[] getFiles()
    {
        OraFile copy[];
        synchronized(m_files)
        {
            copy = (OraFile[])m_files.toArray(new OraFile[m_files.size()]);
        }
        return copy;
    }

    /**
     * Replaces the list in the given order, and that order decides which files become the top
     * rows. A null array leaves the list empty. The sample total is recomputed here using the
     * current m_interval, so a later setInterval call does not update it until setFiles is called
     * again.
     */
    public void setFiles(OraFile files[])
    {
        synchronized(m_files)
        {
            m_files.clear();
            int size = files != null ? files.length : 0;
            for(int i = 0; i < size; i++)
                m_files.add(files[i]);

            m_sampleCount = _getSampleCount();
        }
    }

    public Interval getInterval()
    {
        Interval interval;
        synchronized(m_files)
        {
            interval = m_interval;
        }
        return interval;
    }

    public void setInterval(Interval interval)
    {
        synchronized(m_files)
        {
            m_interval = interval;
        }
    }

    public ChartDataSource getCountDataSource()
        throws Exception
    {
        return m_waitFreqDataSource;
    }

    public ChartDataSource getWaitTimeDataSource()
        throws Exception
    {
        return m_waitTimeDataSource;
    }

    public Map getColumnRendered()
    {
        return m_rendered;
    }

    public Map getCountColumnLabel()
    {
        return m_countLabel;
    }

    public Map getTimeColumnLabel()
    {
        return m_timeLabel;
    }

    /**
     * Formats the sample total into the localized sample-count message for the parent bean's
     * locale. The message class is resolved by name on first use and cached in the static field.
     */
    public String getSampleCountMessage()
    {
        String msg;
        synchronized(m_files)
        {
            if(statspackMsgClass == null)
                statspackMsgClass = classForName("oracle.sysman.db.rsc.inst.StatspackMsg");
            ResourceBundle rb = ResourceBundle.getBundle(statspackMsgClass.getName(), m_parentBean.getLocale());
            msg = MessageFormat.format(rb.getString("WAITCLASS_SAMPLECOUNT_LABEL"), new Object[] {
                new Long(m_sampleCount)
            });
        }
        return msg;
    }

    /**
     * Replaces the shared image-map source under the lock. Each later getData call writes its data
     * and legend items into whatever instance this leaves in place.
     */
    protected void _refreshImageMapDataSource()
        throws Exception
    {
        synchronized(m_files)
        {
            m_imageMapDataSource = new EmChartImageMapDataSource();
        }
    }

    /**
     * Data counts as available as soon as at least one file is loaded, even if reading that file's
     * wait values fails later.
     */
    boolean _isDataAvailable()
    {
        boolean isDataAvailable;
        synchronized(m_files)
        {
            isDataAvailable = m_files.size() > 0;
        }
        return isDataAvailable;
    }

    /**
     * Stores the same exception in both data sources, so the next getData call on either one
     * throws it instead of building rows.
     */
    void _setException(Exception e)
    {
        m_waitFreqDataSource.setException(e);
        m_waitTimeDataSource.setException(e);
    }

    /**
     * Percentage rounded to two decimals, and 0 when the denominator is not positive. For example,
     * 37 of 120 gives 30.8333…, which Math.round(3083.33) turns into 3083, so the result is 30.83.
     */
    private static float _getSamplePercent(double numerator, double denominator)
    {
        double ratio = 0.0D;
        if(denominator > 0.0D)
            ratio = (numerator / denominator) * 100D;
        float percent = (float)Math.round(ratio * 100D) / 100F;
        return percent;
    }

    /**
     * Divides the total time scaled by 1000 by the wait count and rounds to three decimals, giving
     * 0 when the count is not positive. For example, a time of 2.5 over 4 waits gives 2500 / 4 =
     * 625.0.
     */
    private static float _getAverageTime(double waitTime, double waitCount)
    {
        double avg = 0.0D;
        if(waitCount > 0.0D)
            avg = (waitTime * 1000D) / waitCount;
        float rounded = (float)Math.round(avg * 1000D) / 1000F;
        return rounded;
    }

    /**
     * Sums each file's wait frequency over m_interval. A file whose value cannot be read is logged
     * and contributes nothing, so the total can be lower than the true count. This is only called
     * from setFiles, while the lock is already held.
     */
    private long _getSampleCount()
    {
        long sampleCount = 0L;
        int size = m_files.size();
        for(int i = 0; i < size; i++)
            try
            {
                sampleCount += (long)((OraFile)m_files.get(i)).getWaitFrequency(m_interval).getSum();
            }
            catch(Throwable th)
            {
                ExceptionLogger logger = new ExceptionLogger("em.database.HistoricalWaitFileDetails");
                if(logger.isErrorEnabled())
                {
                    logger.error((new StringBuffer()).append("Unable to get cached wait frequency for file ").append(((OraFile)m_files.get(i)).getName()).toString());
                    logger.logStackTrace(th);
                }
            }

        return sampleCount;
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the lazy lookups
     * need no throws clause.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Holds the files in display order, and its monitor is the single lock for every field here,
     * including the nested sources' stored exception.
     */
    protected final ArrayList m_files;
    protected Interval m_interval;
    /**
     * The total sampled wait count from the last setFiles call. It is the denominator for each
     * percentage and the base from which the "other" row's frequency is derived.
     */
    protected long m_sampleCount;
    protected final WrappedChartDataSource m_waitFreqDataSource;
    protected final WrappedChartDataSource m_waitTimeDataSource;
    protected final Map m_rendered;
    protected final Map m_countLabel;
    protected final Map m_timeLabel;
    /**
     * Message class resolved lazily by classForName and then reused by every instance and nested
     * object.
     */
    static Class statspackMsgClass = null;

    /**
     * Static nested class, so it reaches its bar's fields only through the explicit bar reference,
     * and it locks on bar.m_files like the outer class.
     */
    static class WrappedChartDataSource extends ChartDataSource
    {

        public Exception getException()
        {
            Exception e;
            synchronized(bar.m_files)
            {
                e = m_x;
            }
            return e;
        }

        public void setException(Exception e)
        {
            synchronized(bar.m_files)
            {
                m_x = e;
            }
        }

        /**
         * Builds one row of label strings for the chart. With topCount 5 and 8 files, count is
         * min(6, 8) = 6 and reservedPosition is 1: files 0 to 4 fill slots 1 to 5, and slot 0
         * holds the aggregate of files 5 to 7. With 3 files, count is 3, nothing is reserved, and
         * files 0 to 2 fill slots 0 to 2. With no files, an empty vector is returned.
         */
        protected Vector getData(boolean wasErrorRecoderd, ServletContext cxt, HttpServletRequest req)
            throws Exception
        {
            Vector chartData;
            synchronized(bar.m_files)
            {
                // A stored exception is rethrown on every call until setException replaces it.
                if(m_x != null)
                    throw m_x;
                if(statspackMsgClass == null)
                    statspackMsgClass = classForName("oracle.sysman.db.rsc.inst.StatspackMsg");
                ResourceBundle rb = ResourceBundle.getBundle(statspackMsgClass.getName(), bar.m_parentBean.getLocale());
                rb.getString("WAITCLASS_ENTITIES_OTHER");
                int size = bar.m_files.size();
                int count = Math.min(bar.m_topCount + 1, size);
                int reservedPosition = size > bar.m_topCount ? 1 : 0;
                chartData = new Vector(1);
                String labels[][] = new String[1][count];
                EmChartImageMapItem mapItem[][] = new EmChartImageMapItem[1][count];
                if(size > 0)
                {
                    OraFile file;
                    double sampleCount = bar.m_sampleCount;
                    m_m.getUnits();
                    int index = 0;
                    // The "other" frequency starts at the full sample total, and each top file's
                    // frequency is subtracted from it. What remains is credited to the files
                    // beyond the top rows.
                    if(m_m == OraWaitMeasurables.ASH_WAIT_FILE_FREQ)
                    {
                        double otherFreq = sampleCount;
                        int i = 0;
                        if(reservedPosition != 0)
                            index = 1;
                        for(; i < count - reservedPosition; i++)
                        {
                            file = (OraFile)bar.m_files.get(i);
                            double fileFreq = file.getWaitFrequency(bar.m_interval).getSum();
                            otherFreq -= fileFreq;
                            labels[0][index] = String.valueOf(HistoricalWaitDetailsFileBar._getSamplePercent(fileFreq, sampleCount));
                            index++;
                        }

                        if(reservedPosition != 0)
                        {
                            labels[0][0] = String.valueOf(HistoricalWaitDetailsFileBar._getSamplePercent(otherFreq, sampleCount));
                        }
                    } else
                    if(m_m == OraWaitMeasurables.ASH_WAIT_FILE_TIME)
                    {
                        double otherTime = 0.0D;
                        double otherFreq = sampleCount;
                        int i = 0;
                        if(reservedPosition != 0)
                            index = 1;
                        for(; i < count - reservedPosition; i++)
                        {
                            file = (OraFile)bar.m_files.get(i);
                            double fileTime = file.getWaitTime(bar.m_interval).getSum();
                            double fileFreq = file.getWaitFrequency(bar.m_interval).getSum();
                            labels[0][index] = String.valueOf(HistoricalWaitDetailsFileBar._getAverageTime(fileTime, fileFreq));
                            index++;
                            otherFreq -= fileFreq;
                        }

                        for(; i < size; i++)
                        {
                            file = (OraFile)bar.m_files.get(i);
                            double fileTime = file.getWaitTime(bar.m_interval).getSum();
                            otherTime += fileTime;
                        }

                        if(reservedPosition != 0)
                        {
                            labels[0][0] = String.valueOf(HistoricalWaitDetailsFileBar._getAverageTime(otherTime, otherFreq));
                        }
                    }
                    ChartDataByKey chartDataSet = new ChartDataByKey("");
                    chartDataSet.setData(labels[0]);
                    chartData.addElement(chartDataSet);
                }
                // The legend uses the same item objects as the single data row, and both arrays
                // are published to the image-map source that _refreshImageMapDataSource created.
                EmChartImageMapItem legendMapItem[] = new EmChartImageMapItem[count];
                for(int i = 0; i < count; i++)
                    legendMapItem[i] = mapItem[0][i];

                bar.m_imageMapDataSource.setDataItems(mapItem);
                bar.m_imageMapDataSource.setLegendItems(legendMapItem);
            }
            return chartData;
        }

        private Exception m_x;
        private Measurable m_m;
        private final HistoricalWaitDetailsFileBar bar;

        WrappedChartDataSource(HistoricalWaitDetailsFileBar bar, Measurable m)
        {
            super();
            this.bar = bar;
            m_m = m;
            m_x = null;
        }
    }


    /**
     * A read-only Map view for page expressions, keyed by 1-based position strings such as "1" and
     * "2". Every mutating method throws UnsupportedOperationException. With no measurable, it acts
     * as the rendered map and its values are Booleans. With a measurable, its values are formatted
     * file labels.
     */
    class WrapperMap
        implements Map
    {

        public void clear()
        {
            throw new UnsupportedOperationException();
        }

        /**
         * A key is present when it parses to a position inside the legend. For the rendered map,
         * that range is always 1 to topCount + 1. A non-numeric or null key fails inside the try
         * block and is reported as absent.
         */
        public boolean containsKey(Object key)
        {
            synchronized(m_files)
            {
                boolean isKey;
                try
                {
                    int index = _toLegendPosition(key);
                    isKey = index >= 0 && index < (m_m != null ? _getLegendSize() : m_topCount + 1);
                }
                catch(Exception e)
                {
                    isKey = false;
                }
                return isKey;
            }
        }

        public boolean containsValue(Object value)
        {
            throw new UnsupportedOperationException();
        }

        public Set entrySet()
        {
            throw new UnsupportedOperationException();
        }

        /**
         * Any key that cannot be parsed gives null rather than an exception.
         */
        public Object get(Object key)
        {
            Object value;
            synchronized(m_files)
            {
                try
                {
                    value = _getValue(_toLegendPosition(key));
                }
                catch(Exception e)
                {
                    value = null;
                }
            }
            return value;
        }

        /**
         * The rendered map is never empty, while a label map is empty only when no files are
         * loaded.
         */
        public boolean isEmpty()
        {
            boolean isEmpty;
            synchronized(m_files)
            {
                isEmpty = m_m != null && m_files.size() == 0;
            }
            return isEmpty;
        }

        /**
         * Keys are rebuilt on each call as the strings "1" to size, where size is the legend size
         * or, for the rendered map, topCount + 1.
         */
        public Set keySet()
        {
            HashSet keys;
            synchronized(m_files)
            {
                keys = new HashSet();
                int size = m_m != null ? _getLegendSize() : m_topCount + 1;
                for(int i = 0; i < size; i++)
                    keys.add(Integer.toString(i + 1));

            }
            return keys;
        }

        public Object put(Object key, Object value)
        {
            throw new UnsupportedOperationException();
        }

        public void putAll(Map m)
        {
            throw new UnsupportedOperationException();
        }

        public Object remove(Object key)
        {
            throw new UnsupportedOperationException();
        }

        /**
         * Repeats the _getLegendSize formula inline, so the two must be changed together.
         */
        public int size()
        {
            int size;
            synchronized(m_files)
            {
                size = m_m != null ? Math.min(m_files.size(), m_topCount + 1) : m_topCount + 1;
            }
            return size;
        }

        public Collection values()
        {
            ArrayList values;
            synchronized(m_files)
            {
                int size = m_m != null ? _getLegendSize() : m_topCount + 1;
                values = new ArrayList(size);
                for(int j = 0; j < size; j++)
                    values.add(_getValue(j));

            }
            return values;
        }

        /**
         * Converts a 1-based key to a 0-based slot, so "1" becomes 0. Parsing fails for a
         * non-numeric key, and key.toString fails for null.
         */
        private int _toLegendPosition(Object key)
            throws NumberFormatException
        {
            return Integer.parseInt(key.toString()) - 1;
        }

        private int _getLegendSize()
        {
            return m_m != null ? Math.min(m_files.size(), m_topCount + 1) : m_topCount + 1;
        }

        /**
         * When files exceed topCount, slot 0 is the "other" row, and every later slot is shifted
         * down by one to reach its file. For example, with topCount 5 and 8 files, slot 2 maps to
         * file 1. Without that overflow, slots map directly to files. An index outside the list
         * fails inside the try block and yields null.
         */
        private Object _getValue(int index)
        {
            Object value = null;
            int size = m_files.size();
            if(m_m == null)
                return new Boolean(index >= 0 && index < Math.min(size, m_topCount + 1));
            try
            {
                String label = null;
                float sampelPercent = 0.0F;
                if(size > m_topCount)
                {
                    if(index == 0)
                    {
                        if(statspackMsgClass == null)
                            statspackMsgClass = classForName("oracle.sysman.db.rsc.inst.StatspackMsg");
                        ResourceBundle rb = ResourceBundle.getBundle(statspackMsgClass.getName(), m_parentBean.getLocale());
                        label = rb.getString("WAITCLASS_ENTITIES_OTHER");
                        if(m_m == OraWaitMeasurables.ASH_WAIT_FILE_FREQ)
                        {
                            double topFreq = 0.0D;
                            for(int i = 0; i < m_topCount; i++)
                            {
                                OraFile file = (OraFile)m_files.get(i);
                                double fileFreq = file.getWaitFrequency(m_interval).getSum();
                                topFreq += fileFreq;
                            }

                            // The "other" share is whatever part of the sample total the first
                            // topCount files do not account for, matching the frequency branch of
                            // getData.
                            sampelPercent = HistoricalWaitDetailsFileBar._getSamplePercent(m_sampleCount - topFreq, m_sampleCount);
                        } else
                        if(m_m == OraWaitMeasurables.ASH_WAIT_FILE_TIME)
                        {
                            double topFreq = 0.0D;
                            double otherTime = 0.0D;
                            int i = 0;
                            for(; i < m_topCount; i++)
                            {
                                OraFile file = (OraFile)m_files.get(i);
                                double fileFreq = file.getWaitFrequency(m_interval).getSum();
                                topFreq += fileFreq;
                            }

                            for(; i < size; i++)
                            {
                                OraFile file = (OraFile)m_files.get(i);
                                double fileTime = file.getWaitTime(m_interval).getSum();
                                otherTime += fileTime;
                            }

                            // Uses the same leftover-frequency denominator as getData, so the
                            // table label and the chart label agree.
                            sampelPercent = HistoricalWaitDetailsFileBar._getAverageTime(otherTime, m_sampleCount - topFreq);
                        }
                    } else
                    {
                        index--;
                    }
                }
                if(label == null)
                {
                    OraFile file = (OraFile)m_files.get(index);
                    label = file.getName();
                    if(m_m == OraWaitMeasurables.ASH_WAIT_FILE_FREQ)
                    {
                        double fileFreq = file.getWaitFrequency(m_interval).getSum();
                        sampelPercent = HistoricalWaitDetailsFileBar._getSamplePercent(fileFreq, m_sampleCount);
                    } else
                    if(m_m == OraWaitMeasurables.ASH_WAIT_FILE_TIME)
                    {
                        double fileTime = file.getWaitTime(m_interval).getSum();
                        double fileFreq = file.getWaitFrequency(m_interval).getSum();
                        sampelPercent = HistoricalWaitDetailsFileBar._getAverageTime(fileTime, fileFreq);
                    }
                }
                // The count map passes the percentage as a float, while the time map passes it
                // already converted to a string. Any exception above leaves value null.
                if(m_m == OraWaitMeasurables.ASH_WAIT_FILE_FREQ)
                    value = formatCountFileLabel(label, sampelPercent);
                else
                if(m_m == OraWaitMeasurables.ASH_WAIT_FILE_TIME)
                    value = formatTimeFileLabel(label, Float.toString(sampelPercent));
            }
            catch(Exception ex) { }
            return value;
        }

        private Measurable m_m;

        /**
         * A null measurable makes this a rendered-flag map, and that is what the no-argument
         * constructor creates.
         */
        WrapperMap(Measurable m)
        {
            m_m = m;
        }

        WrapperMap()
        {
            this(null);
        }
    }

}
