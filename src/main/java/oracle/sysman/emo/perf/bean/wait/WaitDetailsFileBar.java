/*
 * Builds the data behind two bar charts of the top data files by wait activity: each file's share
 * of the samples and its average wait time, along with labels, rendered-column flags and clickable
 * image-map entries. setData loads the rows and derives an "other" bucket when the list is full,
 * and every getter then lays columns out the same way, the other bucket first when its count is
 * above zero and the rows in reverse array order. File numbers are turned into names once per data
 * set through a ValueResolver on the parent connection and cached, and the image map stays cached
 * by the base class until setData clears it.
 */
package oracle.sysman.emo.perf.bean.wait;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.bali.share.util.IntegerUtils;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.chart.ChartDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshFileClassData;
import oracle.sysman.emo.util.DbFileAttr;
import oracle.sysman.emo.util.ValueResolver;

import org.apache.log4j.Category;

/**
 * Rendered wait detail file bar chart
 */
public class WaitDetailsFileBar extends WaitDetailsFileBarJspBean
{
    /**
     * Top file rows, each read as AshFileClassData; null until setData and after reset.
     */
    protected AshData[] m_ashData;
    protected int m_sampleCount;
    /**
     * Wait time and sample count of files outside the top list; both stay zero unless that list is
     * full.
     */
    protected long m_otherTime;
    protected int m_otherCount;
    private WaitDetails m_waitDetails;
    /**
     * File number to DbFileAttr cache built by _getFilenameMap and cleared by setData.
     */
    private Map m_filenameMap;


    private static Class dbMsgClass;
    private static Class fileBarClass;
    /**
     * Resolves this class on first use and keeps it in fileBarClass, the same pattern used for the
     * message bundle class.
     */
    private static Category s_log
            = Category.getInstance((fileBarClass == null
                                    ? (fileBarClass
                                            = classForName("oracle.sysman.emo.perf.bean.wait.WaitDetailsFileBar"))
                                    : fileBarClass));


    public WaitDetailsFileBar(DBMonitoringObject parentBean)
    {
        // Only the parent bean is set here; setData must run before any getter, and setWaitDetails
        // before the image map is built.
        m_parentBean = parentBean;
    }


    void setData(AshData[] ashData, int sampleCount, long totalTime, int topCount)
    {
        m_ashData = ashData;
        m_sampleCount = sampleCount;
        m_topCount = topCount;

        // a full top list means further files exist; sum them up as "other"
        if (m_ashData.length == m_topCount)
        {
            int otherCount = 0;
            long otherTime = 0;

            for(int i = 0; i < m_ashData.length; i++)
            {
                otherCount += m_ashData[i].getCount();
                otherTime += m_ashData[i].getTime();
            }

            // With 100 samples and 5 full top rows holding 60 samples, the other bucket gets 40;
            // its time is split from totalTime the same way.
            m_otherCount = m_sampleCount - otherCount;
            m_otherTime = totalTime - otherTime;
        }
        else
        {
            m_otherCount = 0;
            m_otherTime = 0;
        }

        // Both caches depend on the rows, so they are dropped to be rebuilt on next use.
        m_filenameMap = null;
        m_imageMapDataSource = null; // invalidate cache
    }

    void setWaitDetails(WaitDetails waitDetails)
    {
        m_waitDetails = waitDetails;
    }

    /**
     * Afterwards _isDataAvailable is false, so the base class shows its not-available message
     * until setData runs again.
     */
    void reset()
    {
        m_ashData = null;
        m_sampleCount = 0;
        m_otherTime = 0;
        m_otherCount = 0;

        m_waitDetails = null;
    }

    /**
     * get which columns are rendered
     */
    public Map getColumnRendered()
    {
        // Keys run from "1" to one past _sTOP_FILE_COUNT and only the first data-column keys are
        // true: 5 rows plus an other bucket turn on six keys, 3 rows alone turn on "1" to "3".
        int dataColumns = m_otherCount > 0 ? m_ashData.length + 1 : m_ashData.length;
        int allColumns = _sTOP_FILE_COUNT + 1;

        HashMap column_rendered = new HashMap(allColumns);

        for(int i = 0; i < allColumns; i++)
        {
            Boolean flag = Boolean.FALSE;
            if(i < dataColumns)
            {
                flag = Boolean.TRUE;
            }
            column_rendered.put(String.valueOf(i + 1), flag);
        }

        return column_rendered;
    }


    /**
    * get the column labels for the count chart
    */
    public Map getCountColumnLabel()
    {
        int allColumns = _sTOP_FILE_COUNT + 1;

        HashMap column_labels = new HashMap(allColumns);

        int index = 1;

        // The other bucket takes key "1", so the file keys after it follow the same order as the
        // data source columns.
        if (m_otherCount > 0)
        {
            Class msgClass = (dbMsgClass == null)
                             ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg"))
                             : dbMsgClass;

            ResourceBundle msg =
                    ResourceBundle.getBundle(msgClass.getName(), m_parentBean.getLocale());

            column_labels.put(String.valueOf(index),
                              formatCountFileLabel(msg.getString("OTHER"), getPercentFloat(m_otherCount)));

            index++;
        }

        // An unresolved file number, or a resolver that could not be obtained, falls back to the
        // bare number as the label.
        Map filenameMap = _getFilenameMap();

        for(int i = 0; i < m_ashData.length; i++)
        {

            // Reads rows last to first, the same order the data sources and image map use.
            AshFileClassData ashClassData = (AshFileClassData)m_ashData[m_ashData.length - i - 1];

            String filename = null;

            DbFileAttr fileAttr = (DbFileAttr)filenameMap.get(IntegerUtils.getInteger(ashClassData.getfileNum()));

            if(fileAttr != null)
            {
                filename = fileAttr.name;
            }
            else
            {
                // just use the integer, if failed to resolve filname
                filename = String.valueOf(ashClassData.getfileNum());
            }

            column_labels.put(String.valueOf(index),
                              formatCountFileLabel(filename, getPercentFloat(ashClassData.getCount())));

            index++;
        }

        return column_labels;
    }


    /**
    * get long form column label for time stat
    */

    public Map getTimeColumnLabel()
    {
        // Same key layout as the count labels, but each label carries the average wait in
        // milliseconds.
        int allColumns = _sTOP_FILE_COUNT + 1;

        HashMap column_labels = new HashMap(allColumns);


        int index = 1;

        if (m_otherCount > 0)
        {

            Class msgClass = (dbMsgClass == null)
                             ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg"))
                             : dbMsgClass;

            ResourceBundle msg =
                    ResourceBundle.getBundle(msgClass.getName(), m_parentBean.getLocale());

            column_labels.put(String.valueOf(index), formatTimeFileLabel(msg.getString("OTHER"),
                              getAvgTime(m_otherTime, m_otherCount)));

            index++;
        }

        Map filenameMap = _getFilenameMap();

        for(int i = 0; i < m_ashData.length; i++)
        {

            AshFileClassData ashClassData = (AshFileClassData)m_ashData[m_ashData.length - i - 1];

            String filename = null;

            DbFileAttr fileAttr = (DbFileAttr)filenameMap.get(IntegerUtils.getInteger(ashClassData.getfileNum()));

            if(fileAttr != null)
            {
                filename = fileAttr.name;
            }
            else
            {
                filename = String.valueOf(ashClassData.getfileNum());
            }

            column_labels.put(String.valueOf(index), formatTimeFileLabel(filename,
                              getAvgTime(ashClassData.getTime(), ashClassData.getCount())));

            index++;
        }

        return column_labels;
    }


    /**
    * get the DataSource for the count-based stack bar chart
    */
    public ChartDataSource getCountDataSource() throws Exception
    {
        if(m_ashData == null || m_ashData.length == 0)
        {
            return new SimpleChartDataSource(new String[0][0]);
        }

        int length = m_otherCount > 0 ? m_ashData.length + 1 : m_ashData.length;

        // One more cell for the leading empty string written below, so 5 files plus an other
        // bucket make 7 cells.
        length++;

        String[][] datas = new String[1][length];


        int i = 0;

        datas[0][i++] = "";


        if (m_otherCount > 0)
        {
            datas[0][i++] = getPercent(m_otherCount);
        }

        for(int j = 0; j < m_ashData.length; j++)
        {

            AshFileClassData ashDataFile = (AshFileClassData)m_ashData[m_ashData.length - j - 1];

            // Each cell is a sample share rounded to two decimals by getPercentFloat.
            datas[0][i++] = getPercent(ashDataFile.getCount());
        }

        if(m_otherCount > 0 || m_ashData.length > 0)
        {
            return new SimpleChartDataSource(datas);
        }
        else
        {
            return new SimpleChartDataSource(new String[0][0]);
        }



    }


    /**@inheritDoc**/
    public ChartDataSource getWaitTimeDataSource() throws Exception
    {
        if(m_ashData == null || m_ashData.length == 0)
        {
            return new SimpleChartDataSource(new String[0][0]);
        }

        int length = m_otherCount > 0 ? m_ashData.length + 1 : m_ashData.length;

        length++;

        String[][] datas = new String[1][length];



        int i = 0;

        datas[0][i++] = "";


        if (m_otherCount > 0)
        {
            datas[0][i++] = getAvgTime(m_otherTime, m_otherCount);
        }

        for(int j = 0; j < m_ashData.length; j++)
        {

            AshFileClassData ashDataFile = (AshFileClassData)m_ashData[m_ashData.length - j - 1];

            // Average wait per sample; the other bucket reaches getAvgTime only when its count is
            // above zero.
            datas[0][i++] = getAvgTime(ashDataFile.getTime(), ashDataFile.getCount());
        }

        if(m_otherCount > 0 || m_ashData.length > 0)
        {
            return new SimpleChartDataSource(datas);
        }
        else
        {
            return new SimpleChartDataSource(new String[0][0]);
        }



    }

    /**@inheritDoc**/
    protected void _refreshImageMapDataSource() throws Exception
    {
        // With no data the cache stays null, so getImageMapSource returns null.
        if(m_ashData == null)
        {
            return;
        }

        // Unlike the data sources, this row has no leading empty cell.
        int length = m_otherCount > 0 ? m_ashData.length + 1 : m_ashData.length;

        EmChartImageMapItem[][] imageMaps = new EmChartImageMapItem[1][length];


        int i = 0;

        if (m_otherCount > 0)
        {
            Class msgClass = (dbMsgClass == null)
                             ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg"))
                             : dbMsgClass;

            // The locale comes from m_waitDetails here, not from the parent bean as in the labels.
            ResourceBundle msg =
                    ResourceBundle.getBundle(msgClass.getName(), m_waitDetails.getLocale());

            imageMaps[0][i++] = new EmChartImageMapItem(msg.getString("ALL_OTHERS"), null);
        }

        Map filenameMap = _getFilenameMap();

        for(int j = 0; j < m_ashData.length; j++)
        {

            AshFileClassData ashDataFile = (AshFileClassData)m_ashData[m_ashData.length - j - 1];

            DbFileAttr fileAttr = (DbFileAttr)filenameMap.get(IntegerUtils.getInteger(ashDataFile.getfileNum()));

            String filename = null;
            if(fileAttr != null)
            {
                filename = fileAttr.name;
            }

            String imagemapLink = null;

            // Only resolved names get a link, built from the WaitDetails context path and target;
            // an unresolved file gets an item with a null name and a null link.
            if (filename != null)
            {
                imagemapLink = LinkingUtil.getObjectURL("edit", null, filename, "DATAFILE",
                                                        m_waitDetails.getContextPath(),
                                                        m_waitDetails.getContextPath() + "/console/database/databaseObjectsSearch?event=search",
                                                        m_waitDetails.getTargetName(),
                                                        m_waitDetails.getTargetType());
            }

            imageMaps[0][i++] = new EmChartImageMapItem(filename, imagemapLink);
        }



        // Copies the single row into a flat array, and both forms are passed to the data source.
        EmChartImageMapItem[] allImageMaps = new EmChartImageMapItem[imageMaps[0].length];

        for(int j = 0; j < allImageMaps.length; j++)
        {
            allImageMaps[j] = imageMaps[0][j];
        }

        m_imageMapDataSource =
                new EmChartImageMapDataSource(imageMaps, allImageMaps, null);
    }




    int getSampleCount()
    {
        return m_sampleCount;
    }

    /**@inheritDoc**/
    boolean _isDataAvailable()
    {
        return (m_ashData != null);

    }

    /**
     * Asks the resolver for every row's file number in one call and keys the results by their own
     * num field, so the order of the returned array does not matter and null entries are skipped.
     */
    protected Map _getFilenameMap()
    {

        if (m_filenameMap == null)
        {
            HashMap filenameMap = new HashMap();

            ValueResolver valueResolver = null;

            try
            {

                valueResolver = ValueResolver.getValueResolver(m_parentBean.getConnection());

            }

            catch (Exception ex)
            {
                // A failure to get a resolver is only logged at debug level; the empty map is
                // still cached, so labels show file numbers until the next setData.
                if(s_log.isDebugEnabled())
                {
                    s_log.debug(ex, ex);
                }
            }

            if(valueResolver != null)
            {
                int[] tempAshFileNumArr = new int[m_ashData.length];

                for(int i = 0; i < m_ashData.length; i++)
                {
                    tempAshFileNumArr[i] = ((AshFileClassData)m_ashData[i]).getfileNum();
                }

                DbFileAttr[] dbFileAttrs = valueResolver.getDbFile(tempAshFileNumArr);

                if(dbFileAttrs != null)
                {
                    for(int i = 0; i < dbFileAttrs.length; i++)
                    {
                        if(dbFileAttrs[i] != null)
                        {
                            filenameMap.put(IntegerUtils.getInteger(dbFileAttrs[i].num), dbFileAttrs[i]);

                        }
                    }
                }
            }

            m_filenameMap = filenameMap;

        }



        return m_filenameMap;
    }

    private float getPercentFloat(int count)
    {
        // 3 of 7 samples give 10000*3/7 = 4285.7, which rounds to 4286 and divides to 42.86.
        return (float)Math.round((10000f * (float)count / (float)m_sampleCount)) / 100f;
    }

    private String getPercent(int count)
    {
        // percentage
        return String.valueOf(getPercentFloat(count));


    }

    /**
     * Integer division drops fractions: a time of 45000 over 3 samples gives 45000 / 3000 = 15,
     * and a zero count throws ArithmeticException.
     */
    private String getAvgTime(long time, int count)
    {
        // in milliseconds
        return String.valueOf(time / (1000 * count));
    }


    /**
     * Loads a class by name, reporting a missing class as NoClassDefFoundError.
     */
    static Class classForName(String className)
    {
        // Because ClassNotFoundException is rethrown as NoClassDefFoundError, callers such as the
        // s_log initializer need no try block.
        Class convertedClass = null;

        try
        {
            convertedClass = Class.forName(className);
        }
        catch(ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }

        return convertedClass;
    }

}
